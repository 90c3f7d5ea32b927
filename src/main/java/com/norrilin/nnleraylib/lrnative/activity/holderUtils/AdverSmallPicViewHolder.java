/*
 * View holder for a small-picture list entry with a title and an icon loaded through LRImgLoadUtil
 * with display type 19. initDatas caches the item, colours the title by the item's clicked state,
 * and wires a tap that opens the item. That tap then asks the adapter to rebind this row, which
 * runs initDatas again and re-applies the colour. release clears the icon's Glide request.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.view.View;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LeRayIndexAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

/**
 * 小图广告
 */
public class AdverSmallPicViewHolder extends LeRayViewHolder {
        LRTextView title;
        private   LRImageView image;
    public AdverSmallPicViewHolder(View view) {
         super(view);
        title = view.findViewById(R.id.news_title);
        image = view.findViewById(R.id.news_icon);
    }
    @Override
    public void initDatas(final DisplayDatas listBean, final LeRayIndexAdapter adapter) {
        if (listBean==null) {
            return ;
        }
        CacheManager.saveIndexItemModel(listBean);
        // The title colour depends on the item's click flag, so it is recomputed on every bind.
        OperationManagementTools.changeClickColor(mContext,listBean.isCLick(),title);
        title.setClickWeb(true);
        title.setText(listBean.getTitle());
        title.setLinlClick(itemView);
        LRImgLoadUtil.loadByDisplayType(image,listBean.getIconUrl(),19);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToView(mContext,listBean,adapter);
                // The position is read at tap time, so it follows moves of the row since bind;
                // notifyItemChanged then triggers a rebind of that row.
                int adapterPosition = getAdapterPosition();
                adapter.notifyItemChanged(adapterPosition);
            }
        });
    }

    @Override
    public void release() {
        // Clears the icon's Glide request through the holder's context.
        if (image != null) {
            Glide.with(mContext).clear(image);
        }
    }
}
