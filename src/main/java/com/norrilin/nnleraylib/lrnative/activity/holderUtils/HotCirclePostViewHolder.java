/*
 * Binds one post row of a hot-circle list. The constructor looks up the title, comment count,
 * topic, image and divider views and applies fixed text sizes and margins once. initData fills
 * these views from a DisplayDatas on every bind. A recycled holder keeps its old views, so each
 * optional part (comment count, topic tag and the two dividers) is shown or hidden explicitly on
 * each bind. A click on the row opens the post detail screen with the bound item's publish time
 * and content id.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.DetailPostActivity2;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

public class HotCirclePostViewHolder extends LeRayViewHolder {


    private LRTextView tvTitle;
    private LRTextView tvHot;
    private LRTextView tvCount;
    private LRImageView ivImage;
    private View line1;
    private View line10;

    public HotCirclePostViewHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    /**
     * Runs once per holder, so the sizes and margins set here carry over to every rebind. tvTop
     * and ivComment are styled here but not kept in fields, because initData never changes them.
     */
    private void initViews(View v) {
        tvTitle = (LRTextView) v.findViewById(R.id.tvTitle);
        tvCount = (LRTextView) v.findViewById(R.id.tvCount);
        tvHot = (LRTextView) v.findViewById(R.id.tvHot);
        MethodBean.setTextViewSize_20(tvHot);
        ivImage = (LRImageView) v.findViewById(R.id.ivImage);
        line1 = v.findViewById(R.id.line1);
        line10 = v.findViewById(R.id.line10);

        TextView tvTop = (TextView) v.findViewById(R.id.tvTop);
        MethodBean.setTextViewSize_20(tvTop);
        ImageView ivComment = (ImageView) v.findViewById(R.id.ivComment);
        MethodBean.setItemReView(ivComment, 0);

        MethodBean.setLayoutMargin(tvCount, style.DP_18, 0, 0, 0);
        MethodBean.setLayoutMargin(tvHot, style.DP_18, 0, 0, 0);
        MethodBean.setTextViewSize_26(tvCount);
        MethodBean.setTextViewSize_32(tvTitle);
        MethodBean.setLayoutMargin(line1, style.DP_13, 0, style.DP_13, 0);
        MethodBean.setLayoutMargin(tvTitle, style.DP_13, style.DP_12, 0, 0);
        MethodBean.setViewMarginWithRelative(true, ivImage, style.DP_105, style.DP_70, style.DP_12, style.DP_15, style.DP_13, style.DP_15);

    }

    @Override
    public void initData(final DisplayDatas displayDatas) {
        // The listener is replaced on each bind so that it captures the current displayDatas and
        // not an earlier recycled item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailPostActivity2.lauch(mContext, displayDatas.getPubtime(), displayDatas.getContentid(), 0, "circle_tj_top_head");
            }
        });

        tvTitle.setText(displayDatas.getTitle());
        // A count of 0 or less hides the label completely; a count of 5 is shown as "5 评论".
        if (displayDatas.getCommentCount() > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(displayDatas.getCommentCount() + " 评论");
        } else {
            tvCount.setVisibility(View.GONE);
        }

        ivImage.loadImageWithDefault(displayDatas.getIconUrl(), R.drawable.nodata);
        // After each bind exactly one of the two divider views is visible, and isHasLine decides
        // which one.
        if (displayDatas.isHasLine()) {
            line10.setVisibility(View.VISIBLE);
            line1.setVisibility(View.GONE);
        } else {
            line10.setVisibility(View.GONE);
            line1.setVisibility(View.VISIBLE);
        }
        tvHot.setHtColor(R.color.ff8600);
        // Only the first topic is shown, wrapped in # on each side without doubling it: "news" and
        // "#news" both become "#news#". A lone "#" stays as it is, since it both starts and ends
        // with #.
        if (displayDatas.getTopics() != null && displayDatas.getTopics().size() > 0) {
            tvHot.setVisibility(View.VISIBLE);
            String hot = displayDatas.getTopics().get(0);
            if (!hot.startsWith("#") ) {
                hot = "#" + hot;
            }
            if (!hot.endsWith("#") ) {
                hot = hot + "#";
            }
            tvHot.setText(hot);
        } else {
            tvHot.setVisibility(View.GONE);
        }
    }

}
