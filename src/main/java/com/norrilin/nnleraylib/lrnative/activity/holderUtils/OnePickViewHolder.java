/*
 * Binds one large-picture row. The constructor sizes the title, image frame, margins and tag strip
 * once, and initDatas fills them from a DisplayDatas that it keeps in dataBean for the row click.
 * A click opens the entry through OperationManagementTools.jumpToView and then asks the adapter to
 * redraw this row. release clears Glide images from both image views.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LeRayIndexAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

public class OnePickViewHolder extends LeRayViewHolder {

    private LRImageView ivBigImg;
    private LRImageView ivReview;
    private LinearLayout leftBottomTagVideo = null;
    private LRTextView comment;
    private LRTextView title;
    private View tvLine;
    /**
     * The click listener reads this field rather than the bind parameter, so a click acts on the
     * entry bound most recently.
     */
    private DisplayDatas dataBean;
    private View mainView;
    public OnePickViewHolder(View itemView) {
        super(itemView);
        mainView=itemView;
        title = itemView.findViewById(R.id.bigpic_title);
        tvLine=itemView.findViewById(R.id.tvPostDetailNewLine);
        // The title gets calWidth(26) left and right margins.
        MethodBean.setViewMarginWithRelative(false,title,0,0,0,MethodBean.calWidth(26),0,MethodBean.calWidth(26));
        MethodBean.setTextViewSize_32(title);

        RelativeLayout rlImgLayout=itemView.findViewById(R.id.rlImgLayout);
        // The image frame's width is the screen's shorter side minus 52 units (26 on each side,
        // matching mainLayout's margins), so it fits in either orientation; its height is the
        // shared bigimage_height.
        MethodBean.setViewMarginWithRelative(true,rlImgLayout,
                Math.min(WxApplication.WIDTH,WxApplication.HEIGHT)-MethodBean.calWidth(52),
                StyleNumbers.getInstance().bigimage_height,0,0,0,0);

        RelativeLayout mainLayout=itemView.findViewById(R.id.mainlayout);
        MethodBean.setViewMarginWithLinear(false,mainLayout,0,0,MethodBean.calWidth(26),0,MethodBean.calWidth(26),0);

        comment = itemView.findViewById(R.id.new_comment);
        MethodBean.setTextViewSize_26(comment);
        LRTextView replay=itemView.findViewById(R.id.tvReplay);
        MethodBean.setTextViewSize_18(replay);
        // The replay label is sized and padded but hidden; INVISIBLE still keeps its space in the
        // layout.
        replay.setVisibility(View.INVISIBLE);
        replay.setPadding(MethodBean.calWidth(8),MethodBean.calWidth(4),MethodBean.calWidth(8),MethodBean.calWidth(4));
        ivReview=itemView.findViewById(R.id.review);
        leftBottomTagVideo =  itemView.findViewById(R.id.tag_item_bigvideo);
        MethodBean.setViewMarginWithRelative(false,leftBottomTagVideo,0,0,0,MethodBean.calWidth(20),0,MethodBean.calWidth(20));
    }

    @Override
    public void initDatas(final DisplayDatas dataBean, final int type, final LeRayIndexAdapter adapter) {
        // Each bind sets a new listener, which replaces the one from the previous bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers a click before the first bind.
                if(OnePickViewHolder.this.dataBean!=null){
                    OperationManagementTools.jumpToView(mContext,OnePickViewHolder.this.dataBean,adapter);
                    // The row is redrawn at its current adapter position once the jump has
                    // started.
                    int position = getAdapterPosition();
                    adapter.notifyItemChanged(position);
                }
            }
        });

        MethodBean.setItemReView(ivReview,type);
        // The entry is cached before its fields are bound.
        CacheManager.saveIndexItemModel(dataBean);
        OperationManagementTools.changeClickColor(mContext,dataBean.isCLick(),title);
        // The entry is stored before the image load, which reads this.dataBean.
        this.dataBean = dataBean;

        // The view is found on each bind rather than in the constructor, which is why release
        // checks it for null.
        ivBigImg = itemView.findViewById(R.id.ivBigImg);
        ivBigImg.setVisibility(View.VISIBLE);
        //加载大图
        LRImgLoadUtil.loadByDisplayType(ivBigImg,this.dataBean.getIconUrl(),7);

        //标题
        title.setClickWeb(true);
        title.setText(dataBean.getTitle());
        title.setLinlClick(mainView);

        //跟帖内容
        if (!dataBean.getComments().equals("0")) {
            comment.setText(dataBean.getComments());
        } else {
            comment.setText("");
        }

        //左下角标签
        ivReview.setVisibility(View.VISIBLE);
        MethodBean.setIndexSearchTags(leftBottomTagVideo, this.dataBean.getTags(),
                this.dataBean.getContentTag(),
                mContext, 1, "", this.dataBean.getTopic(), "");



        // GONE removes the divider's space entirely when the entry has no line.
        if(this.dataBean.isDisplayLine()){
            tvLine.setVisibility(View.VISIBLE);
        }else {
            tvLine.setVisibility(View.GONE);
        }

    }

    @Override
    public void release() {
        // Only views that have been assigned are cleared, so release is harmless before the first
        // bind.
        if (ivReview != null) {
            Glide.with(mContext).clear(ivReview);
        }
        if (ivBigImg != null) {
            Glide.with(mContext).clear(ivBigImg);
        }
    }
}
