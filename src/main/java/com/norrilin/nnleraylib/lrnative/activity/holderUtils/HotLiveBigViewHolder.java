/*
 * Binds a single large live-stream card. The constructor sizes the cover, status badge, title, hot
 * count, name and head views once, and initData fills them from one DisplayDatas on each bind. The
 * cover is loaded through LRImageView with a placeholder, at the same width and height used for
 * its layout size. Clicking the card opens the live item through OperationManagementTools, and
 * release cancels the cover's Glide load.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

public class HotLiveBigViewHolder extends LeRayViewHolder {
    private IconTextView tvHead;
    private LRImageView ivHead;
    private LRTextView tvName;
    private LRTextView tvHotCount;
    private LRTextView tvTitle;
    private LinearLayout layoutLiveStatus;
    private LRImageView ivLiveImg;
    private LRImageView iconLiving;


    public HotLiveBigViewHolder(View itemView) {
        super(itemView);
        MethodBean.setMargin(itemView, style.DP_13, style.DP_14, style.DP_13, style.DP_16);
        ivLiveImg = (LRImageView) itemView.findViewById(R.id.ivLiveImg);
        MethodBean.setLayoutSize(ivLiveImg, style.DP_349, style.DP_196_5);

        layoutLiveStatus = (LinearLayout) itemView.findViewById(R.id.layoutLiveStatus);
        MethodBean.setTextViewSize_20((TextView) itemView.findViewById(R.id.tvStatusText));
        tvTitle = (LRTextView) itemView.findViewById(R.id.tvTitle);
        MethodBean.setMargin(tvTitle, style.DP_4, style.DP_8, style.DP_4, style.DP_4);
        MethodBean.setTextViewSize_32(tvTitle);
        tvHotCount = (LRTextView) itemView.findViewById(R.id.tvHotCount);
        MethodBean.setTextViewSize_20(tvHotCount);
        MethodBean.setViewMarginWithRelative(true, tvHotCount, 0,
                style.DP_20, 0, 0, style.DP_8, style.DP_9);
        //name
        tvName = (LRTextView) itemView.findViewById(R.id.tvName);
        MethodBean.setTextViewSize_20(tvName);
        MethodBean.setMargin(tvName, style.DP_4, 0, style.DP_8, 0);

        ivHead = (LRImageView) itemView.findViewById(R.id.ivHead);
        MethodBean.setViewMarginWithRelative(true, ivHead, style.DP_20,
                style.DP_20, style.DP_4, 0, 0, 0);
        tvHead = (IconTextView) itemView.findViewById(R.id.tvHead);
        MethodBean.setViewMarginWithRelative(true, tvHead, style.DP_20,
                style.DP_20, style.DP_4, 0, 0, 0);
        iconLiving = (LRImageView) itemView.findViewById(R.id.iconliving);
        MethodBean.setLayoutSize(iconLiving, style.DP_12, style.DP_12);
        // The image avatar is hidden here, and initData never makes it visible again.
        ivHead.setVisibility(View.GONE);
    }

    @Override
    public void initData(final DisplayDatas displayDatas) {
        // The four booleans and the 4 are passed straight to loadRadiuImage. The last two
        // arguments repeat the DP_349 by DP_196_5 size that the constructor set on ivLiveImg.
        ivLiveImg.loadRadiuImage(displayDatas.getIconUrl(), R.drawable.default_video_h, false, false, true, true, 4, style.DP_349, style.DP_196_5);
        // The living icon is loaded only for online items. Offline items hide the whole status
        // layout that contains it.
        if (displayDatas.isOnline()) {
            LRImgLoadUtil.loadLocal(iconLiving, R.drawable.icon_living);
            layoutLiveStatus.setVisibility(View.VISIBLE);
        } else {
            layoutLiveStatus.setVisibility(View.GONE);
        }
        tvTitle.setText(displayDatas.getTitle());
        tvHotCount.setText(MethodBean.getNumFormatW(displayDatas.getHotCount()));
        //用户
        if (displayDatas.getUser() != null) {
            tvName.setText(displayDatas.getUser().getNickName());
        }
        // The click listener is set on every bind so that it uses the current displayDatas and its
        // content id.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = mContext;
                OperationManagementTools.openLive(context, displayDatas, displayDatas.getContentid(), false);
            }
        });
    }


    @Override
    public void release() {
        // Only the cover image's Glide request is cleared here; the other views are left as they
        // are.
        if (ivLiveImg != null) {
            Glide.with(mContext).clear(ivLiveImg);
        }
    }
}
