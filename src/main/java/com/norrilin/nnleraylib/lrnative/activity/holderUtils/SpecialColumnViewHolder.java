/*
 * Binds one feed item into a card with the author's name, a linkable title, a large image, a
 * comment count and a corner tag, and opens the item's target when the card is tapped. The
 * constructor looks up the views once and sets their margins and text sizes from screen-scaled
 * values. initDatas fills the views for each item and keeps the item in a field that the click
 * listener reads later. release clears Glide loads on the two image views.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LeRayIndexAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.lrnative.view.RotateTextView;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

public class SpecialColumnViewHolder  extends LeRayViewHolder {

    private RelativeLayout rlMainLayout;
    private RelativeLayout rlMid;
    private LRTextView name;
    private LRTextView title;
    private LRImageView img;
    private RotateTextView ivLeftTopTag;
    private ImageView ivReview;
    private LRTextView comment;
    private LRTextView type01;
    private LRTextView type02;
    private LRTextView tvLine;
    /**
     * Item from the most recent bind. The click listener reads this field, not the bind parameter,
     * so a tap always acts on whichever item was bound last.
     */
    private DisplayDatas dataBean;
    private View mainView;

    public SpecialColumnViewHolder(View mainView) {
        super(mainView);
        this.mainView = mainView;
        rlMainLayout = (RelativeLayout) mainView.findViewById(R.id.rlMainLayout);
        tvLine = (LRTextView) mainView.findViewById(R.id.tvLine);
        MethodBean.setViewMarginWithRelative(false, tvLine, 0, 0, 0, StyleNumbers.I().DP_3, 0, 0);
        rlMid = (RelativeLayout) mainView.findViewById(R.id.rlMid);
        MethodBean.setLayoutMargin(rlMid, 0, style.DP_3, 0, 0);
        // Side margins of calWidth(26) on each side pair with the calWidth(52) taken off the image
        // width below, so the image fills the space between them.
        MethodBean.setViewMarginWithRelative(false, rlMainLayout, 0, 0, MethodBean.calWidth(26), StyleNumbers.getInstance().index_22, MethodBean.calWidth(26), 0);
        name = (LRTextView) mainView.findViewById(R.id.name);

        title = (LRTextView) mainView.findViewById(R.id.bigpic_title);

        img = (LRImageView) mainView.findViewById(R.id.ivBigImg);
        // Width comes from the shorter screen side, so the image is sized the same in portrait and
        // landscape. Height is the shared bigimage_height.
        MethodBean.setViewMarginWithRelative(true, img, Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) - MethodBean.calWidth(52), StyleNumbers.getInstance().bigimage_height, 0, 0, 0, 0);

        ivLeftTopTag = (RotateTextView) mainView.findViewById(R.id.ivleftTopTag);
        ivReview = (ImageView) mainView.findViewById(R.id.review);
        MethodBean.setViewMarginWithRelative(true, ivReview, StyleNumbers.getInstance().index_comment_25, StyleNumbers.getInstance().index_comment_26,
                0, MethodBean.calWidth(20), 0, 0);
        comment = (LRTextView) mainView.findViewById(R.id.new_comment);
        MethodBean.setTextViewSize_24(comment);
        MethodBean.setLayoutMargin(comment, 0, StyleNumbers.I().DP_16, 0, 0);
        MethodBean.setTextViewSize_24(name);
        MethodBean.setViewMarginWithRelative(false, comment, 0, 0, MethodBean.calWidth(16), MethodBean.calWidth(20),
                MethodBean.dip2px(mainView.getContext(), 4.0F), 0);

        type01 = (LRTextView) mainView.findViewById(R.id.conment_type01);
        type02 = (LRTextView) mainView.findViewById(R.id.conment_type02);

    }

    @Override
    public void initDatas(DisplayDatas dataBean, final LeRayIndexAdapter adapter) {
        MethodBean.setItemReView(ivReview, dataBean.getAct());
        CacheManager.saveIndexItemModel(dataBean);
        this.dataBean = dataBean;
        // The name is set only when the item carries a user object.
        if (dataBean.getUser() != null)
            name.setText(dataBean.getUser().getNickname());
        // The title is made web-clickable, and its link click is tied to the whole item view.
        title.setClickWeb(true);
        title.setText(dataBean.getTitle());
        title.setLinlClick( mainView);

        // The count shows only when it is non-empty and not the string "0". For example, "12" is
        // shown, while "" or "0" hides it. INVISIBLE keeps the view's space, so the views next to
        // it do not move between items with and without comments.
        if (!TextUtils.isEmpty(dataBean.getComments())&&!dataBean.getComments().equals("0")) {
            comment.setVisibility(View.VISIBLE);
            comment.setText(dataBean.getComments());
        } else {
            comment.setVisibility(View.INVISIBLE);
        }

        LRImgLoadUtil.loadByDisplayType(img, dataBean.getIconUrl(), 15);
        dataBean.setLeftTopTagHot(ivLeftTopTag);

        // A new listener replaces the previous one on each bind. After jumping to the item's
        // target, it asks the adapter to rebind this row at its current position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToView(
                        mContext, SpecialColumnViewHolder.this.dataBean, adapter);
                int pos = getAdapterPosition();
                adapter.notifyItemChanged(pos);
            }
        });
    }

    @Override
    public void release() {
        if(img!=null){
            Glide.with(mContext).clear(img);
        }
        if(ivReview!=null){
            Glide.with(mContext).clear(ivReview);
        }
    }

}
