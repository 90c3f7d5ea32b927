/*
 * Binds a news list row with a title, thumbnail, comment count in a tag strip, video marker and
 * divider. The constructor fixes sizes and margins once. initDatas picks the title or body text,
 * passes it through MethodBean.searchSeting with the activity type and keyword, loads the icon,
 * and hands tags, topic and comment count to MethodBean.setIndexSearchTags to rebuild the tag
 * strip. The video marker is decided by displayType, except for activity types 3 and 5, where the
 * entry's act value decides it. A row click goes through OperationManagementTools.jumpToView and
 * then refreshes this row, and release clears Glide requests on the three image views.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LeRayIndexAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

/**
 * 详情新闻列表样式
 */

public class InformationViewHodler extends LeRayViewHolder {

    private LRTextView title,  comment;
    private LRImageView image, ivVideoIcon;

    private LinearLayout llTag;
    private ImageView ivReview;
    private View mainView;
    private RelativeLayout rlInformationBottom;
    private LRTextView tvLine;

    public InformationViewHodler(View view) {
        super(view);
        this.mainView = view;
        title = (LRTextView) view.findViewById(R.id.news_title);
        MethodBean.setTextViewSize_32(title);

        rlInformationBottom = (RelativeLayout) view.findViewById(R.id.rlInformationBottom);
        MethodBean.setViewMarginWithRelative(true, rlInformationBottom,
                0,  style.index_140, style.index_comment_26, style.index_30,
                style.dip13, style.index_30);


        llTag = (LinearLayout) view.findViewById(R.id.llBigpicTag);


        image = (LRImageView) view.findViewById(R.id.news_icon);
        MethodBean.setViewMarginWithRelative(true, image,
                style.index_210, style.index_140, style.dip13, style.index_30,
                style.index_comment_26, style.index_30);


        comment = (LRTextView) view.findViewById(R.id.new_comment);
        MethodBean.setIndexCommentSize(comment);

        ivReview = (ImageView) itemView.findViewById(R.id.review);

        ivVideoIcon = (LRImageView) view.findViewById(R.id.ivVideoIcon);
        MethodBean.setVideoPic(ivVideoIcon);

        tvLine = (LRTextView) view.findViewById(R.id.tvPostDetailNewLine);

    }

    //设置标题和图片
    @Override
    public void initDatas(final DisplayDatas dataBean, int displayType, int activityType, String keyword, final LeRayIndexAdapter indexAdapter) {


        // Title color depends on the item's clicked flag; notifyItemChanged in the click handler
        // rebinds the row, which runs this choice again.
        OperationManagementTools.changeClickColor(mContext, dataBean.isCLick(), title);

        //阅读量
        MethodBean.setItemReView(ivReview, displayType);
        // The marker is shown for display types 8, 9 and 51; INVISIBLE rather than GONE keeps its
        // space in the layout.
        if(displayType == 8 || displayType == 9 || displayType == 51){
            ivVideoIcon.setVisibility(View.VISIBLE);
        }else {
            ivVideoIcon.setVisibility(View.INVISIBLE);
        }
        String content = "";
        // Body text is used only when the title is empty or null.
        if (TextUtils.isEmpty(dataBean.getTitle())) {
            content = dataBean.getContentTxt();
        } else {
            content = dataBean.getTitle();
        }

        // Content goes through searchSeting after the title fallback, so the keyword handling
        // applies to whichever text was picked.
        content = MethodBean.searchSeting(content, activityType, keyword);

        // Activity type 2 sets the title and comment text sizes again on each bind.
        if (activityType == 2) {//搜索无文字
            MethodBean.setTextViewSize_32(title);
            MethodBean.setTextViewSize_22(comment);
        }
        title.setClickWeb(true);
        title.setText(content);
        title.setLinlClick(mainView);


        LRImgLoadUtil.loadByDisplayType(image, dataBean.getIconUrl(), 4);

        //设置视频标志
        if(displayType == 8 || displayType == 9 || displayType == 51){
            ivVideoIcon.setVisibility(View.VISIBLE);
        }else {
            ivVideoIcon.setVisibility(View.INVISIBLE);
        }

        //设置评论数量
        String strComment = dataBean.getComments();
        // A count of "0" is passed on as an empty string, so the tag strip receives no count text
        // for it.
        if (strComment.equals("0")) {
            strComment = "";
        } else {
            strComment = dataBean.getComments();
        }

        // Cleared first so views added during the previous bind do not stay beside the new ones.
        if(llTag != null){
            llTag.removeAllViews();
        }


        // The four branches cover every combination of a non-empty tag list and a non-empty
        // content tag; a missing list is passed as null and a missing content tag as an empty
        // string.
        if ((dataBean.getTags() != null && dataBean.getTags().size() > 0) &&
                !TextUtils.isEmpty(dataBean.getContentTag())) {

            MethodBean.setIndexSearchTags(llTag, dataBean.getTags(),
                    dataBean.getContentTag(), mContext,
                    activityType, keyword, dataBean.getTopic(), strComment);

        } else if (!TextUtils.isEmpty(dataBean.getContentTag())) {

            MethodBean.setIndexSearchTags(llTag, null, dataBean.getContentTag(),
                    mContext, activityType, keyword, dataBean.getTopic(), strComment);

        } else if (dataBean.getTags() != null && dataBean.getTags().size() > 0) {

            MethodBean.setIndexSearchTags(llTag, dataBean.getTags(), "",
                    mContext, activityType, keyword, dataBean.getTopic(), strComment);

        } else {

            MethodBean.setIndexSearchTags(llTag, null, "",
                    mContext, activityType, keyword, dataBean.getTopic(), strComment);

        }



        // This runs after the displayType checks, so for activity types 3 and 5 the act value
        // wins: 8, 9, 10 or 51 shows the marker, anything else hides it with GONE.
        if (activityType == 5 || activityType == 3) {
            if(dataBean.getAct() == 10 || dataBean.getAct() == 9 || dataBean.getAct() == 8 || dataBean.getAct() == 51){
                ivVideoIcon.setVisibility(View.VISIBLE);
            }else {
                ivVideoIcon.setVisibility(View.GONE);
            }
        }

        // Set on every bind so a reused row takes the divider state of its new item.
        if(dataBean.isDisplayLine()){
            tvLine.setVisibility(View.VISIBLE);
        }else {
            tvLine.setVisibility(View.GONE);
        }


        // A new listener on each bind captures this item and adapter; getAdapterPosition is read
        // at click time, so the refresh targets the row's current position.
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBean != null) {

                    OperationManagementTools.jumpToView(mContext, dataBean, indexAdapter);
                    indexAdapter.notifyItemChanged(getAdapterPosition());
                }
            }
        });

    }

    @Override
    public void release() {
        if (image != null) {
            Glide.with(itemView.getContext()).clear(image);
        }
        if (ivVideoIcon != null) {
            Glide.with(itemView.getContext()).clear(ivVideoIcon);
        }
        if (ivReview != null) {
            Glide.with(itemView.getContext()).clear(ivReview);
        }
    }
}
