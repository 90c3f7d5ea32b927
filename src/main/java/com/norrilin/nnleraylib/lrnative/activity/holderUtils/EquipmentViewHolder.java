/*
 * Binds a feed entry as a row with a nickname, a title, one thumbnail and a comment count. A tap
 * opens the entry through jumpToView and asks the adapter to rebind its position so the new click
 * state can be drawn.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.view.View;
import android.widget.ImageView;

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

public class EquipmentViewHolder extends LeRayViewHolder {


    LRTextView name, title, comment;
    private LRImageView image;

    private ImageView ivReview;

    public EquipmentViewHolder(View itemView) {
        super(itemView);
        name = (LRTextView) itemView.findViewById(R.id.name);
        title = (LRTextView) itemView.findViewById(R.id.news_title);
        image = (LRImageView) itemView.findViewById(R.id.news_icon);
        comment = (LRTextView) itemView.findViewById(R.id.new_comment);
        MethodBean.setTextViewSize_20(comment);

        ivReview = itemView.findViewById(R.id.review);
        MethodBean.setLayoutMargin(ivReview, 0, MethodBean.calWidth(20), 0, MethodBean.calWidth(20));
    }

    @Override
    public void initDatas(final DisplayDatas listBean, final LeRayIndexAdapter adapter) {
        // The review icon's state comes only from getAct(); here, unlike the list holder, the
        // comment count never changes its visibility.
        MethodBean.setItemReView(ivReview, listBean.getAct());
        // Every bind writes the entry to the cache, including rebinds after a tap.
        CacheManager.saveIndexItemModel(listBean);
        // Title color follows the entry's clicked flag and is set on each bind, so recycled rows
        // lose an earlier color.
        OperationManagementTools.changeClickColor(mContext, listBean.isCLick(), title);

        // Without a user, the nickname from the previous bind stays on screen.
        if (listBean.getUser() != null) {
            name.setText(listBean.getUser().getNickname());
        }
        title.setText(listBean.getTitle());
        LRImgLoadUtil.loadByDisplayType(image, listBean.getIconUrl(), 17);

        // Comments must be non-null. "0" hides the count, and the else branch makes it
        // visible again for a recycled row.
        if (listBean.getComments().equals("0")) {
            comment.setVisibility(View.INVISIBLE);
        } else {
            comment.setVisibility(View.VISIBLE);
            comment.setText(listBean.getComments());
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listBean != null) {
                    OperationManagementTools.jumpToView(mContext, listBean, adapter);
                    // Read at click time so the rebind targets the row's current position.
                    int adapterPosition = getAdapterPosition();
                    adapter.notifyItemChanged(adapterPosition);
                }
            }
        });
    }

    @Override
    public void release() {
        if (image != null) {
            Glide.with(mContext).clear(image);
        }
        if (ivReview != null) {
            Glide.with(mContext).clear(ivReview);
        }
    }
}
