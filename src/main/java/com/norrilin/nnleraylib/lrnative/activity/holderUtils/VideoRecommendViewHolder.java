/*
 * Binds a section that shows a horizontal strip of recommended videos under a heading. The
 * constructor sizes the header, the title and a "more" area and makes the RecyclerView scroll
 * horizontally. initData sets the heading, wires the "more" area to open the video player, and
 * builds a new adapter over the section's DisplayDatas list. Tapping a card opens the player with
 * the whole list, the tapped position and the group position. notityVideoDatas forwards range
 * updates to the adapter built by the latest initData.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.circle.SVideoPlayerActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class VideoRecommendViewHolder extends LeRayViewHolder {
    private RecyclerView videoRecycler;
    private LRTextView tvItemType;
    private BaseRecycleViewAdapter<DisplayDatas> videoAdapter;
    private View moveLayout;

    public VideoRecommendViewHolder(View itemView) {
        super(itemView);
        MethodBean.setLayoutSize(itemView.findViewById(R.id.rlSpecialLayout), 0, style.index_102);
        tvItemType = itemView.findViewById(R.id.tvItemType);
        MethodBean.setTextViewSize_32(tvItemType);
        MethodBean.setLayoutMargin(tvItemType, style.DP_9, 0, style.DP_13, 0);
        videoRecycler = itemView.findViewById(R.id.video_recycler);
        MethodBean.setRvHorizontal(videoRecycler, mContext);
        MethodBean.setTextViewSize_24(itemView.findViewById(R.id.moveText));
        moveLayout = itemView.findViewById(R.id.moveLayout);
        moveLayout.setPadding(style.DP_5, style.DP_5, style.DP_17, style.DP_5);
        MethodBean.setLayoutMargin(videoRecycler, 0, 0, 0, style.DP_18);
    }

    @Override
    public void initData(IndexDataBean.DisplaytypeBean displaytypeBean, final int groupPosition) {
        tvItemType.setText(displaytypeBean.getDisplayTypeDes());
        // The "more" area opens the player with only the context, without a list or a position.
        moveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SVideoPlayerActivity.launch(mContext);
            }
        });
        // A fresh adapter is created on every bind and replaces the previous one, so later range
        // updates reach only the list from the most recent bind.
        videoAdapter = new BaseRecycleViewAdapter<DisplayDatas>(mContext,
                R.layout.fish_tj_video_item,
                displaytypeBean.getDisplayDatas()) {
            @Override
            public void convert(BaseViewHolder holder, final DisplayDatas datas) {
                // Each card's data is read from the section list at the holder's adapter position
                // instead of from the datas argument, so the adapter's list and the section list
                // must keep the same order.
                final int adapterPosition = holder.getAdapterPosition();
                final DisplayDatas displayDatas = displaytypeBean.getDisplayDatas().get(adapterPosition);
                //最后一个显示右边margin
                if (adapterPosition == displaytypeBean.getDisplayDatas().size() - 1) {
                    MethodBean.setViewMarginWithLinear(true, holder.getView(R.id.layout), style.DP_210,
                            style.DP_298, style.DP_13, 0, style.DP_13, 0);
                } else {
                    MethodBean.setViewMarginWithLinear(true, holder.getView(R.id.layout), style.DP_210,
                            style.DP_298, style.DP_13, 0, 0, 0);
                }
                LRImageView imageView = holder.getView(R.id.ivImage);
                // The first media entry's little image is used only when the list is non-null and
                // non-empty and that URL is not empty. Otherwise null is passed, so
                // R.drawable.default_video_hr is shown instead.
                if (displayDatas.getMediaList() != null && displayDatas.getMediaList().size() > 0
                        && !TextUtils.isEmpty(displayDatas.getMediaList().get(0).getLittleImg())) {
                    imageView.loadImageWithInformation(displayDatas.getMediaList().get(0).getLittleImg(), R.drawable.default_video_hr, style.DP_4);
                } else {
                    imageView.loadImageWithInformation(null, R.drawable.default_video_hr, style.DP_4);
                }
                LRTextView textView = holder.getView(R.id.tvTitle);
                textView.setIgnoreHuati(true);
                textView.setPadding(style.DP_8, style.DP_5, style.DP_8, style.DP_8);
                textView.setText(displayDatas.getTitle());
                MethodBean.setTextViewSize_26(textView);
            }
        };
        // The clicked position indexes the same list handed to the player, and the groupPosition
        // captured at bind time is passed along with it.
        videoAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //视频跳转
                SVideoPlayerActivity.launch(mContext, displaytypeBean.getDisplayDatas(), position, groupPosition);
            }
        });
        videoRecycler.setAdapter(videoAdapter);

    }

    public void notityVideoDatas(int positionStart, int itemCount, List<DisplayDatas> list) {
        // videoAdapter is null until the first initData, so calls made earlier are dropped.
        // Otherwise the list is passed through as the change payload for the given range.
        if (videoAdapter != null) {
            videoAdapter.notifyItemRangeChanged(positionStart, itemCount, list);
        }
    }
}
