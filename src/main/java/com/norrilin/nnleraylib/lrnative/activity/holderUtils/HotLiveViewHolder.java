/*
 * Binds a titled section of live streams laid out as a two-column grid inside the holder. The
 * constructor styles the header and wires the more text to HotLiveMoreActivity. It also sets up
 * the inner RecyclerView with a spacing decoration and a grid, and fixes the more link's
 * visibility from isShow. initData sets the section title and installs a BaseRecycleViewAdapter
 * whose convert styles and fills each cell from one DisplayDatas, and whose item clicks open the
 * live at that position. release walks the attached cells and cancels their cover image loads.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.find.HotLiveMoreActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

public class HotLiveViewHolder extends LeRayViewHolder {
    private LRTextView tvMore;
    private LRTextView tvTypeName;
    private RecyclerView liveRecycler;

    public HotLiveViewHolder(View itemView, boolean isShow) {
        super(itemView);
        View rlSpecialLayout = itemView.findViewById(R.id.rlSpecialLayout);
        MethodBean.setViewMarginWithLinear(true, rlSpecialLayout,
                0, style.index_102,style.DP_13, 0, style.DP_17, 0);

        tvTypeName = (LRTextView) itemView.findViewById(R.id.tvItemType);
        MethodBean.setTextViewSize_32(tvTypeName);

        tvMore = (LRTextView) itemView.findViewById(R.id.moveText);
        MethodBean.setTextViewSize_24(tvMore);
        tvMore.setPadding(style.DP_5, style.DP_5, style.DP_5, style.DP_5);

        // The lambda reads mContext when the click happens, not when the listener is attached.
        tvMore.setOnClickListener((v) -> HotLiveMoreActivity.launch(mContext));
        liveRecycler = (RecyclerView) itemView.findViewById(R.id.live_recycler);
        // The decoration is added once, here. Adding it in initData would stack another copy of it
        // on every bind.
        liveRecycler.addItemDecoration(new HotLiveItemDecoration());
        MethodBean.setMargin(liveRecycler, style.DP_13,0, style.DP_13, 0);
        MethodBean.setRvGridLayoutNoScroll(liveRecycler, mContext, 2);
        // isShow is read only here, so the more link's visibility stays fixed for the holder's
        // lifetime.
        if(isShow) {
            tvMore.setVisibility(View.VISIBLE);
        }else {
            tvMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(final IndexDataBean.DisplaytypeBean displayTypeBean) {
        tvTypeName.setText(displayTypeBean.getDisplayTypeDes());
        // A new adapter is created on each bind over the bean's own list. The click handler below
        // indexes that same list by adapter position.
        BaseRecycleViewAdapter<DisplayDatas> liveAdapter = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.hot_live_item, displayTypeBean.getDisplayDatas()) {
            @Override
            public void convert(BaseViewHolder holder, DisplayDatas bean) {

                LRImageView ivLiveImg = (LRImageView) holder.getView(R.id.ivLiveImg);
                ivLiveImg.loadRadiuImage(bean.getIconUrl(), R.drawable.default_video_h_small, false, false, true, true, 4, style.DP_168, style.DP_94_5);
                MethodBean.setLayoutSize(ivLiveImg, style.DP_168, style.DP_94_5);

                LinearLayout layoutLiveStatus = (LinearLayout) holder.getView(R.id.layoutLiveStatus);
                MethodBean.setLayoutMargin(layoutLiveStatus, style.DP_5, style.DP_5,0,0);

                LRImageView iconLiving = (LRImageView) holder.getView(R.id.iconliving);
                MethodBean.setLayoutSize(iconLiving, style.DP_12, style.DP_12);
                // Offline items hide the whole status layout, so the living icon is loaded only
                // when it will be shown.
                if (bean.isOnline()) {
                    LRImgLoadUtil.loadLocal(iconLiving, R.drawable.icon_living);
                    layoutLiveStatus.setVisibility(View.VISIBLE);
                } else {
                    layoutLiveStatus.setVisibility(View.GONE);
                }
                TextView tvStatusText = (TextView) holder.getView(R.id.tvStatusText);
                MethodBean.setTextViewSize_20(tvStatusText);

                LRTextView tvTitle = (LRTextView) holder.getView(R.id.tvTitle);
                MethodBean.setMargin(tvTitle, style.DP_4,style.DP_8,style.DP_4,style.DP_4);
                MethodBean.setTextViewSize_24(tvTitle);
                tvTitle.setText(bean.getTitle());

                LRTextView tvHotCount = (LRTextView) holder.getView(R.id.tvHotCount);
                MethodBean.setTextViewSize_20(tvHotCount);
                MethodBean.setLayoutSize(tvHotCount,0,style.DP_20);
                tvHotCount.setPadding(0, 0, style.DP_5, 0);
                tvHotCount.setText(MethodBean.getNumFormatW(bean.getHotCount()));

                LRTextView tvName = (LRTextView) holder.getView(R.id.tvName);
                MethodBean.setTextViewSize_20(tvName);
                MethodBean.setMargin(tvName, style.DP_4, 0, style.DP_8, 0);
                if (bean.getUser() != null) {
                    tvName.setText(bean.getUser().getNickName());
                }
            }
        };
        liveAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DisplayDatas indexItemBean = displayTypeBean.getDisplayDatas().get(position);
                OperationManagementTools.openLive(mContext, indexItemBean, indexItemBean.getContentid(), false);
            }
        });
        liveRecycler.setAdapter(liveAdapter);
    }

    @Override
    public void release() {
        if (liveRecycler != null) {
            // getChildCount counts only attached children, so detached off-screen cells are not
            // visited.
            int childCount = liveRecycler.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = liveRecycler.getChildAt(i);
                if (view == null) {
                    continue;
                }
                LRImageView ivImage = (LRImageView) view.findViewById(R.id.ivLiveImg);
                if (ivImage != null) {
                    Glide.with(mContext).clear(ivImage);
                }
            }
        }
    }


    /**
     * Spaces the two grid columns by the parity of the adapter position. Odd positions (right
     * column) get a left inset and even positions (left column) get a right inset. Every position
     * past the first row (positions 0 and 1) also gets a top gap of DP_5.
     */
    private class HotLiveItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Splits the width left after the side margins, two cells and two data_style_4 amounts
            // evenly between the two insets. For example, if the width were 1000 and the terms
            // were 26, 168 each and 4 each, then spance = (1000 - 26 - 336 - 8) / 2 = 315.
            int spance = (WxApplication.WIDTH - style.DP_26 - style.DP_168 * 2 - style.data_style_4 * 2)/2;

            // getChildAdapterPosition returns -1 (NO_POSITION) for a view that is not tied to the
            // adapter. In Java -1 % 2 is -1, so such a view takes the else branch and gets no top
            // gap.
            int position = parent.getChildAdapterPosition(view);
            if (position % 2 == 1) {
                outRect.left = spance;
                if (position > 1) {
                    outRect.top = style.DP_5;
                }
            } else {
                outRect.right = spance;
                if (position > 1) {
                    outRect.top = style.DP_5;
                }
            }

        }
    }
}
