/*
 * Binds a single-picture index item with a title, comment count, optional video length, tags and a
 * divider line. The constructor sizes views once from the screen dimensions. initDatas refreshes
 * everything per bind and stores the item in dataBean. The row's click listener reads dataBean
 * when clicked, jumps through OperationManagementTools, then asks the adapter to rebind this
 * position. shareMethoud builds share parameters from the same dataBean for a share popup, and
 * release clears Glide requests on the image views that were assigned.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LeRayIndexAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

public class SinglePicViewHolder extends LeRayViewHolder {
    private LRTextView title,comment;
    private LRTextView  tvReplay, tvVideoLength;
    private RelativeLayout rlImage, rlMain;
    /**
     * Item of the latest bind; the click listener and shareMethoud read this field rather than the
     * bind argument, so after recycling they see the current item.
     */
    private DisplayDatas dataBean;
    private LRImageView ivReview;
    private LRImageView ivVideobg;
    private LRImageView ivBigImg;
    private LinearLayout leftBottomTagVideo = null;

    private View mainView,tvLine;

    public SinglePicViewHolder(View view){
super(view);
        mainView = view;
        title = (LRTextView) view.findViewById(R.id.bigpic_title);
        tvVideoLength = (LRTextView) view.findViewById(R.id.tv_video_length);
        tvLine=view.findViewById(R.id.tvPostDetailNewLine);

        MethodBean.setTextViewSize_20(tvVideoLength);
        MethodBean.setViewMarginWithRelative(false, title, 0, 0,0 ,MethodBean.calWidth(26), 0, MethodBean.calWidth(26));
        MethodBean.setTextViewSize_32(title);

        rlImage=(RelativeLayout)view.findViewById(R.id.rlImgLayout);

        // The smaller screen side keeps the width tied to the portrait width even in landscape.
        // The image box is that width minus 52 scaled units, matching rlMain's 26-unit margins on
        // each side.
        int minWidth = Math.min(WxApplication.WIDTH, WxApplication.HEIGHT);
        int rlImgCellLayoutW = minWidth - MethodBean.calWidth(52);
        int rlImgCellLayoutH = StyleNumbers.getInstance().bigimage_height;
        MethodBean.setViewMarginWithRelative(true, rlImage, rlImgCellLayoutW, rlImgCellLayoutH, 0, 0, 0, 0);

        rlMain = (RelativeLayout) view.findViewById(R.id.mainlayout);
        MethodBean.setViewMarginWithLinear(false, rlMain, 0, 0, MethodBean.calWidth(26), 0, MethodBean.calWidth(26), 0);

        comment = (LRTextView) view.findViewById(R.id.new_comment);

        MethodBean.setTextViewSize_26(comment);

this.tvReplay = (LRTextView) view.findViewById(R.id.tvReplay);
MethodBean.setTextViewSize_18(tvReplay);
// Hidden with INVISIBLE so the tag keeps its place in the layout.
tvReplay.setVisibility(View.INVISIBLE);

        tvReplay.setPadding(MethodBean.calWidth(8), MethodBean.calWidth(4), MethodBean.calWidth(8), MethodBean.calWidth(4));

        ivReview=(LRImageView)view.findViewById(R.id.review);

leftBottomTagVideo = (LinearLayout) view.findViewById(R.id.tag_item_bigvideo);
MethodBean.setViewMarginWithRelative(false, leftBottomTagVideo, 0, 0,0 ,MethodBean.calWidth(20), 0, MethodBean.calWidth(20));


    }

    @Override
    public void initDatas(final DisplayDatas item, final int displayType, final LeRayIndexAdapter adapter) {

        // The listener is replaced on each bind but reads dataBean at click time; a null dataBean
        // means nothing has been bound, so the click does nothing.
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dataBean == null) return;
                OperationManagementTools.jumpToView(mContext,dataBean, adapter);
                // The position is read at click time, not captured at bind, so it reflects any
                // moves since the bind.
                int pos = getAdapterPosition();
                adapter.notifyItemChanged(pos);
            }
        });
        MethodBean.setItemReView(ivReview, displayType);
        CacheManager.saveIndexItemModel(item);
        // The title colour depends on the item's clicked flag, which the click handler's rebind of
        // this position refreshes.
        OperationManagementTools.changeClickColor(mContext,item.isCLick(),title);
        this.dataBean = item;
        // Only display type 7 shows ivBigImg, which is looked up here rather than in the
        // constructor. Until a type-7 bind the field stays null, which release allows for.
        if (displayType == 7) {
            tvVideoLength.setVisibility(View.GONE);
            ivBigImg = (LRImageView) itemView.findViewById(R.id.ivBigImg);
            ivBigImg.setVisibility(View.VISIBLE);
            LRImgLoadUtil.loadByDisplayType(ivBigImg, this.dataBean.getIconUrl(), 7);
        }
        title.setClickWeb(true);
        title.setText(item.getTitle());
        title.setLinlClick(mainView);

        // The comment count is left blank when it equals "0"; getComments must not return null.
        if(!item.getComments().equals("0"))comment.setText(item.getComments());
        else comment.setText("");
        ivReview.setVisibility(View.VISIBLE);

        // The video length is hidden first and shown only when the first media entry has a
        // non-empty time, so a recycled row never keeps an old value.
        tvVideoLength.setVisibility(View.GONE);
        if (this.dataBean.getMediaList() != null && this.dataBean.getMediaList().size() > 0) {
            final String videoTime = this.dataBean.getMediaList().get(0).getVideoTime();
            if (!TextUtils.isEmpty(videoTime)) {
                tvVideoLength.setVisibility(View.VISIBLE);
                tvVideoLength.setText(videoTime);
            }
        }
        MethodBean.setIndexSearchTags(leftBottomTagVideo, this.dataBean.getTags(), this.dataBean.getContentTag(), mContext, 1,"", this.dataBean.getTopic(), "");
        // Both branches set the divider because the view is reused across items.
        if(item.isDisplayLine())
            tvLine.setVisibility(View.VISIBLE);
        else tvLine.setVisibility(View.GONE);
    }
    /**
     * The content text falls back to the title when it is empty. The preview image is the icon URL
     * when there is no media, otherwise the first media entry's little image, and the H5 content
     * URL fills three of the share parameters.
     */
    private void shareMethoud(final Context context) {

        if (null != dataBean) {
            final String contentTxt = TextUtils.isEmpty(dataBean.getContentTxt()) ? dataBean.getTitle():dataBean.getContentTxt();
            String litterImage ;
            if(dataBean.getMediaList() == null || dataBean.getMediaList().size() == 0) {
                litterImage = dataBean.getIconUrl();
            } else {
                litterImage =  dataBean.getMediaList().get(0).getLittleImg();
            }

            Platform.ShareParams sp = OperationManagementTools.getShareParams(dataBean.getTitle(),dataBean.getH5ContentUrl(),dataBean.getH5ContentUrl(),contentTxt,dataBean.getH5ContentUrl(),litterImage);

            CustorSharePopuView pp = new CustorSharePopuView(context, sp, false);
            pp.setShareID(dataBean.getId());
            pp.setShareType(0);
            pp.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                @Override
                public void onBack(final String errorInfo) {
                    // An Activity context is used directly, and for a ContextWrapper its base
                    // context is cast to Activity. With neither, activity stays null and no Toast
                    // is shown.
                    Activity activity = null;
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    } else if (context instanceof ContextWrapper) {
                        activity = (Activity) ((ContextWrapper) context).getBaseContext();
                    }
                    if (null == activity) {
                        return;
                    }
                    // The Toast is posted to the UI thread through the Activity rather than shown
                    // from the callback's thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, errorInfo, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
            pp.setOnDisMissListener(new CustorSharePopuView.onPPDisMissListener() {
                @Override
                public void onDissmiss() {
                }
            });
        } else {

                    // With no item bound there is nothing to share, so only an error Toast is
                    // shown.
                    Toast.makeText(context, "分享数据有误!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void release() {
        // Null checks cover image views this class never assigned or has not looked up yet;
        // ivBigImg is set only after a type-7 bind.
        if (ivReview != null) {
            Glide.with(mContext).clear(ivReview);
        }
        if (ivVideobg != null) {
            Glide.with(mContext).clear(ivVideobg);
        }
        if (ivBigImg != null) {
            Glide.with(mContext).clear(ivBigImg);
        }
    }
}
