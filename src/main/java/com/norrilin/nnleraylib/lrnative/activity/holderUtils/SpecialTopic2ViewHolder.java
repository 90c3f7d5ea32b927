/*
 * Binds a single topic entry as a card with one image and a title. The constructor only looks up
 * the three views. initData records the item with CacheManager and sets the outer margins, image
 * size and title text size on every bind, then loads the image and sets the title. release runs
 * the base cleanup first and then clears the Glide load on the image.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

public class SpecialTopic2ViewHolder extends LeRayViewHolder {
    private RelativeLayout rlSpecialStyleTwo;//整体
    private LRImageView ivSpecialScond;//专题图片
    private LRTextView tvspecialScondTitle;//专题标题


    public SpecialTopic2ViewHolder(View itemView) {//专题布局
        super(itemView);
        rlSpecialStyleTwo = (RelativeLayout) itemView.findViewById(R.id.rlSpecialStyleTwo);
        ivSpecialScond = (LRImageView) itemView.findViewById(R.id.ivSpecialScond);
        tvspecialScondTitle = (LRTextView) itemView.findViewById(R.id.tvspecialScondTitle);

    }
    @Override
    public void initData(final DisplayDatas displayDatas) {
        CacheManager.saveIndexItemModel(displayDatas);
        // Layout values here are applied on each bind, not once in the constructor. These margins
        // are passed as raw 26s rather than through calWidth.
        MethodBean.setViewMarginWithLinear(false, rlSpecialStyleTwo, 0, 0, 26, 26, 26, 26);
        LRImgLoadUtil.loadByDisplayType(ivSpecialScond, displayDatas.getIconUrl(), 27);
        // The image gets -1 as its width and the shared roll_height as its height.
        MethodBean.setViewMarginWithRelative(true, ivSpecialScond, -1, style.roll_height, 0, 0, 0, 0);
        MethodBean.setTextViewSize_30(tvspecialScondTitle);
        tvspecialScondTitle.setText(displayDatas.getTitle());
        MethodBean.setViewMarginWithRelative(false, tvspecialScondTitle, 0, 0, 26, 0, 26, 0);
    }

    @Override
    public void release() {
        // Base cleanup runs first, and then any pending load on the topic image is cancelled.
        super.release();
        if(ivSpecialScond!=null){
            Glide.with(mContext).clear(ivSpecialScond);
        }
    }
}
