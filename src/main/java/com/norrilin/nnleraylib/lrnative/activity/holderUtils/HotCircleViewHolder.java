/*
 * Binds the horizontal hot-circle strip. initData shows the container and attaches a new
 * CircleHotsCircleAdapter when the DisplaytypeBean has items, and hides the container otherwise.
 * release clears the image loads in the strip's children, so it works on the RecyclerView that an
 * earlier initData filled.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.circle.adapter.CircleHotsCircleAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

public class HotCircleViewHolder extends LeRayViewHolder {
    //热门圈子
    private RelativeLayout rlIndexAllCircleLayout;
    private RecyclerView rvCircle;
    private LRTextView tvCircleLine;

    public HotCircleViewHolder(View view) {
        super(view);
        rlIndexAllCircleLayout = (RelativeLayout) view.findViewById(R.id.rlIndexAllCircleLayout);
        rvCircle = (RecyclerView) view.findViewById(R.id.rvCircleAttent);
        tvCircleLine = (LRTextView) view.findViewById(R.id.tvCircleLine);
    }

    @Override
    public void initData(IndexDataBean.DisplaytypeBean displaytypeBean, int pageType, String searchText) {
        super.initData(displaytypeBean, pageType, searchText);
        // Only pageType 2 repositions and shows the divider text view. Other page types leave it
        // as the layout or an earlier bind left it.
        if (pageType == 2) {
            MethodBean.setViewMarginWithRelative(false, tvCircleLine, 0,
                    0, style.index_36, style.data_style_26, style.index_36, style.index_23);
            tvCircleLine.setVisibility(View.VISIBLE);
        }
        if (displaytypeBean.getDisplayDatas() != null && displaytypeBean.getDisplayDatas().size() > 0) {
            rlIndexAllCircleLayout.setVisibility(View.VISIBLE);
            // A fresh adapter is built on every bind, and searchText is passed to it unchanged.
            MethodBean.setRvHorizontal(rvCircle, mContext);
            MethodBean.setViewMarginWithRelative(false, rvCircle, 0,
                    0, style.index_36, 0, style.index_36, 0);
            CircleHotsCircleAdapter circleAdapter = new CircleHotsCircleAdapter(displaytypeBean.getDisplayDatas(), mContext, searchText);
            rvCircle.setAdapter(circleAdapter);
        } else {
            // Hidden here; a recycled holder is made visible again above when later data is non-empty.
            rlIndexAllCircleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void release() {
        super.release();
        if (rvCircle == null) {
            return;
        }
        // Only children currently attached to the RecyclerView are visited. For each one, the
        // image with id column_img, if present, has its Glide request cleared using this holder's
        // context.
        final int childCount = rvCircle.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rvCircle.getChildAt(i);
            if (view == null) {
                continue;
            }
            LRImageView ivImage = (LRImageView) view.findViewById(R.id.column_img);
            if (ivImage != null) {
                Glide.with(mContext).clear(ivImage);
            }

        }
    }

}
