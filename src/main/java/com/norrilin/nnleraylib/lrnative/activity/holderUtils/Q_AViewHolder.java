/*
 * Binds a single question-and-answer list row: a title, an icon, an answer count and up to two
 * tags. initDatas caches the bound item, colours the title by the item's clicked flag, fills the
 * text and image, and shows or hides the two tag views according to how many tags exist. Tapping
 * the row calls OperationManagementTools.jumpToView with the item and adapter, then asks the
 * adapter to rebind this row. release cancels the Glide load on the icon.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.view.View;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LeRayIndexAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

/**
 * 问答列表条目
 */
public class Q_AViewHolder extends LeRayViewHolder {

    private LRTextView title,comment,type01,type02;
    private LRImageView image;
    private View mainView;
    private DisplayDatas dataBean;
    public Q_AViewHolder(View itemView) {
        super(itemView);
        mainView = itemView;
        title = itemView.findViewById(R.id.news_title);
        image = itemView.findViewById(R.id.news_icon);
        comment = itemView.findViewById(R.id.new_comment);
        // The answer count gets a left margin of calWidth(16) and top and bottom margins of
        // calWidth(20).
        MethodBean.setViewMarginWithRelative(false,comment,0,0,MethodBean.calWidth(16),MethodBean.calWidth(20),0,MethodBean.calWidth(20));

        type01 = itemView.findViewById(R.id.conment_type01);
        type02 = itemView.findViewById(R.id.conment_type02);
    }

    @Override
    public void initDatas(DisplayDatas dataBean, LeRayIndexAdapter adapter) {
        // Every bound item is passed to CacheManager on each bind, including rebinds triggered by
        // a tap.
        CacheManager.saveIndexItemModel(dataBean);
        // The title colour comes from the item's isCLick flag, so it is reapplied on every bind.
        OperationManagementTools.changeClickColor(mContext, dataBean.isCLick(), title);
        this.dataBean = dataBean;
        title.setClickWeb(true);
        title.setText(dataBean.getTitle());
        title.setLinlClick(mainView);
        // Loads the row icon from the item's icon URL through loadByDisplayType with display type
        // 12.
        LRImgLoadUtil.loadByDisplayType(image,dataBean.getIconUrl(),12);
        // The count is joined directly with "回答"; for example, an answer count of 3 shows "3回答".
        comment.setText(dataBean.getAnswerCount() + "回答");
        // With no tags, both tag views are hidden, so a recycled row never shows the tags of a
        // previous item.
        if (dataBean.getTags() == null || dataBean.getTags().size() == 0){
            type01.setVisibility(View.GONE);
            type02.setVisibility(View.GONE);
        }else{
            int tagCount = dataBean.getTags().size();
            // Size 1 shows one tag; sizes 2 and above show the first two tags.
            switch (tagCount) {
                case 0:
                    type01.setVisibility(View.GONE);
                    type02.setVisibility(View.GONE);
                    break;
                case 1:
                    type01.setText(dataBean.getTags().get(0));
                    type01.setVisibility(View.VISIBLE);
                    type02.setVisibility(View.GONE);
                    break;
                default:
                    type01.setText(dataBean.getTags().get(0));
                    type02.setText(dataBean.getTags().get(1));
                    type01.setVisibility(View.VISIBLE);
                    type02.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // The listener is replaced on each bind. It reads the dataBean field at tap time and uses
        // the adapter passed to this bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Q_AViewHolder.this.dataBean != null) {
                    OperationManagementTools.jumpToView(mContext, Q_AViewHolder.this.dataBean,adapter);
                    int position = getAdapterPosition();
                    // Rebinding this row reruns initDatas, which reapplies the title colour from
                    // the item's isCLick flag after the jump.
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public void release() {
        // Cancels any pending icon load so a reused row does not receive an image meant for its
        // previous item.
        if (image != null) Glide.with(mContext).clear(image);
    }
}
