/*
 * Binds one feed entry as a row with a cover image, title, comment count, tags and video length,
 * and plays the entry's first media item when the play button is tapped. Depending on the item's
 * source flag it plays inline, opens a web page, or hands the URL to another app. Inline playback
 * builds a new AliPlayer through the shared VideoPlayerManager and registers this holder's player
 * view and adapter position as the current one. It first passes any other previously playing
 * position to the OnVideoStateChangedListener. Click handlers, sharing and onScreenModeClick all
 * read the dataBean stored by initDatas, and releasePlayer returns the row to its
 * cover-and-play-button state.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.vodplayerview.listener.OnScreenModeClickListener;
import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.ThirdShareBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.video.VideoPlayerActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LeRayIndexAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.video.VideoControlView;
import com.norrilin.nnleraylib.view.video.VideoPlayerManager;
import com.norrilin.nnleraylib.view.video.VideoPlayerView;

public class BigImageVideoHolder extends LeRayViewHolder implements VideoPlayerView.OnFullSmallListener, VideoControlView.OnShowMoreClickListener, VideoPlayerView.OnNetTipsOptionClickListener, OnScreenModeClickListener {
    /**
     * Set through setVideoStateChangedListener; every call site checks it for null, so leaving it
     * unset just skips the notifications.
     */
    private OnVideoStateChangedListener mVideoStateChangedListener;

    /**
     * Receives an adapter position whose video is no longer the current one: the previously
     * playing row when this row starts inline playback, or this row's own position when its user
     * stops playback from the network tip.
     */
    public interface OnVideoStateChangedListener {
        void onVideoStateChanged(int oldPosition);
    }

    public BigImageVideoHolder(View itemView) {
        super(itemView);
        mainView = itemView;
        title = (LRTextView) mainView.findViewById(R.id.bigpic_title);
        tvVideoLength = (LRTextView) mainView.findViewById(R.id.tv_video_length);
        tvLine = mainView.findViewById(R.id.tvPostDetailNewLine);
        MethodBean.setTextViewSize_20(tvVideoLength);

        MethodBean.setViewMarginWithRelative(false, title, 0, 0, 0, MethodBean.calWidth(26), 0, MethodBean.calWidth(26));
        MethodBean.setTextViewSize_32(title);
        rlImage = (RelativeLayout) mainView.findViewById(R.id.rlImgLayout);
        // Width is the shorter screen side, so it does not change with orientation, minus
        // calWidth(52) of inset; the height comes from the shared StyleNumbers instance rather
        // than from the width.
        MethodBean.setViewMarginWithRelative(true, rlImage, Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) - MethodBean.calWidth(52), StyleNumbers.getInstance().bigimage_height, 0, 0, 0, 0);
        rlMain = (RelativeLayout) mainView.findViewById(R.id.mainlayout);
        MethodBean.setViewMarginWithLinear(false, rlMain, 0, 0, MethodBean.calWidth(26), 0, MethodBean.calWidth(26), 0);
        comment = (LRTextView) mainView.findViewById(R.id.new_comment);
        MethodBean.setTextViewSize_26(comment);
        MethodBean.setMargin(comment, 0, 0, style.DP_5, 0);
        tvReplay = (LRTextView) mainView.findViewById(R.id.tvReplay);
        MethodBean.setTextViewSize_18(tvReplay);
        // The replay label starts hidden, and nothing in this class makes it visible again.
        tvReplay.setVisibility(View.INVISIBLE);
        tvReplay.setPadding(MethodBean.calWidth(8), MethodBean.calWidth(4), MethodBean.calWidth(8), MethodBean.calWidth(4));
        ivReview = (LRImageView) mainView.findViewById(R.id.review);
        leftBottomTagVideo = (LinearLayout) mainView.findViewById(R.id.tag_item_bigvideo);
        MethodBean.setViewMarginWithRelative(false, leftBottomTagVideo, 0, 0, 0, MethodBean.calWidth(20), 0, MethodBean.calWidth(20));
        ivCover = (LRImageView) mainView.findViewById(R.id.iv_cover);
        // Placeholder shown until initDatas loads the real cover.
        ivCover.setImageResource(R.drawable.nodata);
        ivPlay = (ImageView) mainView.findViewById(R.id.iv_play);
        MethodBean.setLayoutSize(ivPlay, style.DP_42, style.DP_42);
        mPlayerView = (VideoPlayerView) mainView.findViewById(R.id.video_view);
        MethodBean.setLayoutSize(mPlayerView, 0, style.DP_349);
        // Screen-mode clicks come back to onScreenModeClick, which opens a separate player page
        // instead of switching this view to full screen.
        mPlayerView.setOnScreenModeClickListener(this);

    }
    /**
     * Replaced on every initDatas; the click listeners read this field at click time, so they act
     * on the entry bound most recently.
     */
    private DisplayDatas dataBean;//列表的数据
    private View mainView;
    private RelativeLayout rlImage, rlMain;
    private LRTextView title;//标题
    private LRTextView tvVideoLength ;
    private LRTextView comment;
    private View tvLine;
    private LinearLayout leftBottomTagVideo = null;
    private LRTextView tvReplay;
    private LRImageView ivReview, ivCover;
    private ImageView ivPlay;//播放按钮

    private VideoPlayerView mPlayerView;
    /**
     * Built again on every inline play by initPlayerView and released in releasePlayer.
     */
    private AliPlayer mPlayer;//播放器
    /**
     * Runs on every bind of a recycled row, so it resets the cover and play button to visible and
     * hides the player view, undoing any earlier inline playback state.
     */
    @Override
    public void initDatas(DisplayDatas dataBean, final int position, final LeRayIndexAdapter adapter) {
        //item的点击
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BigImageVideoHolder.this.dataBean != null) {
                    OperationManagementTools.jumpToView(mContext, BigImageVideoHolder.this.dataBean, adapter);
                    // The position is read at click time, not taken from the bind-time argument,
                    // so notifyItemChanged targets where the row is now.
                    int adapterPosition = getAdapterPosition();
                    adapter.notifyItemChanged(adapterPosition);
                }
            }
        });
        MethodBean.setItemReView(ivReview, position);
        OperationManagementTools.changeClickColor(mContext, dataBean.isCLick(), title);
        this.dataBean = dataBean;
        title.setClickWeb(true);
        title.setText(dataBean.getTitle());
        title.setLinlClick(mainView);
        // getComments must be non-null; "0" leaves the count empty but keeps the view visible.
        if (!dataBean.getComments().equals("0")) {
            comment.setText(dataBean.getComments());
        } else {
            comment.setText("");
        }
        ivReview.setVisibility(View.VISIBLE);
        // Only the first media item supplies a length; if it is missing or empty, tvVideoLength
        // keeps whatever visibility and text the row had before.
        if (this.dataBean.getMediaList() != null && this.dataBean.getMediaList().size() > 0) {
            String videotime = this.dataBean.getMediaList().get(0).getVideoTime();
            if (!TextUtils.isEmpty(videotime)) {
                tvVideoLength.setVisibility(View.VISIBLE);
                tvVideoLength.setText(videotime);
            }
        }
        MethodBean.setIndexSearchTags(leftBottomTagVideo, this.dataBean.getTags(), this.dataBean.getContentTag(), mContext, 1, "", this.dataBean.getTopic(), "");
        if (this.dataBean.isDisplayLine()) {
            tvLine.setVisibility(View.VISIBLE);
        } else {
            tvLine.setVisibility(View.GONE);
        }
        // The cover comes from the entry's icon URL passed through getRealLoadUrl, with nodata as
        // the fallback drawable.
        LRImgLoadUtil.loadRoundedCorners(ivCover, LRImgLoadUtil.getRealLoadUrl(this.dataBean.getIconUrl(),750,500),R.drawable.nodata,400,200,style.DP_1);
        ivCover.setVisibility(View.VISIBLE);
        ivPlay.setVisibility(View.VISIBLE);
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first media item is ever played; an absent or empty list, or a null
                // first item, shows a toast saying no video source is available.
                DisplayDatas currentData = BigImageVideoHolder.this.dataBean;
                if (currentData.getMediaList() != null && currentData.getMediaList().size() > 0 && currentData.getMediaList().get(0) != null) {
                    playVideo(currentData.getMediaList().get(0));
                }else{
                    ToastUtils.show(mContext,"非常抱歉，暂无视频源...");
                }
            }
        });
        // Hidden on each bind; playVideo makes it visible again when inline playback starts.
        mPlayerView.setVisibility(View.GONE);
    }
    /**
     * Share text is the content text when non-empty, otherwise the title; the icon is the first
     * media item's little image, or the entry icon when there is no media. The link, the fourth
     * parameter and the H5 URL are all the entry's H5 content URL, and the popup gets the content
     * id and share type 0.
     */
    private void shareMethod(final Context mContext) {
        if (dataBean != null) {
            String shareContent;
            if (!TextUtils.isEmpty(dataBean.getContentTxt())) {
                shareContent = dataBean.getContentTxt();
            } else {
                shareContent = dataBean.getTitle();
            }
            String iconUrl;
            if(dataBean.getMediaList() == null || dataBean.getMediaList().size() == 0) {
                iconUrl = dataBean.getIconUrl();
            }else{
                iconUrl = dataBean.getMediaList().get(0).getLittleImg();
            }

            Platform.ShareParams sp = OperationManagementTools.getShareParams(dataBean.getTitle(), dataBean.getH5ContentUrl(), dataBean.getH5ContentUrl(), shareContent, dataBean.getH5ContentUrl(), iconUrl);
            CustorSharePopuView sharePopup = new CustorSharePopuView(mContext, sp, false);
            sharePopup.setShareID(dataBean.getContentid());
            sharePopup.setShareType(0);
            sharePopup.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                @Override
                public void onBack(final String str) {
                    // Only one level of ContextWrapper is unwrapped to look for an Activity; if
                    // none is found, the message from onBack is dropped.
                    Activity mActivity = null;
                    if (mContext instanceof Activity) {
                        mActivity = (Activity) mContext;
                    } else if (mContext instanceof ContextWrapper) {
                        Context context = ((ContextWrapper) mContext).getBaseContext();
                        if (context instanceof Activity) {
                            mActivity = (Activity) context;
                        }
                    }
                    if (mActivity != null) {
                        // runOnUiThread posts the toast to the main thread whichever thread onBack
                        // is called on.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            });
            sharePopup.setOnDisMissListener(new CustorSharePopuView.onPPDisMissListener() {
                @Override
                public void onDissmiss() {

                }
            });
        } else {
            Toast.makeText(mContext, "分享数据有误!", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onFull() {
    }
    @Override
    public void onSmall() {
    }
    /**
     * The player's show-more button opens the share flow for the bound entry.
     */
    @Override
    public void showMore() {
        shareMethod(mContext);
    }
    @Override
    public boolean onContinuePlay() {
        // This process-wide flag is read by initPlayerView, so every later inline play in any row
        // passes true to setNeverShowNetChangeTips.
        MethodBean.canMobileNetPlayVideo = true;
        return false;
    }
    @Override
    public boolean onStopPlay() {
        // Reports this row's own position, then stops its player view.
        if (mVideoStateChangedListener != null) {
            mVideoStateChangedListener.onVideoStateChanged(getAdapterPosition());
        }
        if (mPlayerView != null) {
            mPlayerView.onStop();
        }
        return true;
    }
    @Override
    public boolean onScreenModeClick(View view) {

        // dataBean must already be bound here; with no usable first media item nothing opens, yet
        // the click is still reported as handled by returning true.
        if (dataBean.getMediaList() != null && dataBean.getMediaList().size() > 0 && dataBean.getMediaList().get(0) != null) {
            // 全屏时单独打开播放页面
            String shareContent;
            if (!TextUtils.isEmpty(dataBean.getContentTxt())) {
                shareContent = dataBean.getContentTxt();
            } else {
                shareContent = dataBean.getTitle();
            }
            // Share text follows the same rule as shareMethod, with share type 0, and the bean is
            // passed with the entry id to VideoPlayerActivity.
            ThirdShareBean shareBean = new ThirdShareBean();
            shareBean.setTitle(dataBean.getTitle());
            shareBean.setContentUrl(dataBean.getH5ContentUrl());
            shareBean.setContent(shareContent);
            shareBean.setShareType(0);
            if(dataBean.getMediaList() == null && dataBean.getMediaList().size()>0) {
                shareBean.setIconUrl(dataBean.getIconUrl());
            }else{
                shareBean.setIconUrl(dataBean.getMediaList().get(0).getLittleImg());
            }
            VideoPlayerActivity.launch(mContext, dataBean.getId(), shareBean);
        }
        return true;
    }
    @Override
    public void release() {
        if (ivReview != null) {
            Glide.with(mContext).clear(ivReview);
        }
        if(ivCover != null){
            Glide.with(mContext).clear(ivCover);
        }
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
    }
    public void setVideoStateChangedListener(OnVideoStateChangedListener videoStateChangedListener) {
        this.mVideoStateChangedListener = videoStateChangedListener;
    }
    @Override
    public void releasePlayer() {
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
            mPlayerView.reset();
            mPlayerView.setVisibility(View.INVISIBLE);
            if(ivCover != null){
                ivCover.setVisibility(View.VISIBLE);
            }
            if(ivPlay != null){
                ivPlay.setVisibility(View.VISIBLE);
            }
        }
        if (mPlayer != null) {
            mPlayer.release();
        }
    }
    /**
     * 初始化播放器
     */
    private void initPlayerView() {
        // Listeners are attached before the player exists; the prepared callback hides the play
        // button once the video is ready.
        mPlayerView.setOnShowMoreClickListener(this);
        mPlayerView.setNeverShowNetChangeTips(MethodBean.canMobileNetPlayVideo);
        mPlayerView.setOnNetTipsOptionClickListener(this);
        mPlayerView.setNeverShowNetChangeTips(MethodBean.canMobileNetPlayVideo);
        mPlayerView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                ivPlay.setVisibility(View.GONE);
            }
        });
        // A fresh player comes from the shared manager on each call, with looping off so playback
        // reaches the completion callback.
        mPlayer = VideoPlayerManager.instance().buildAliPlayer(mContext);

        mPlayer.setLoop(false);

        mPlayerView.initVideoView(mPlayer);
        // The length label and the control bar never show together: the label hides while the
        // controls are visible.
        mPlayerView.setControlVisibleChangedListener(new VideoControlView.OnVisibilityChangedListener() {
            @Override
            public void onVisibilityChanged(boolean show) {
                tvVideoLength.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });
        // On completion the row is reset first, then the manager drops its current player.
        mPlayerView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {//播放完成时调用
                releasePlayer();
                VideoPlayerManager.instance().releaseVideoPlayer();
            }
        });
        mPlayerView.setControlBarCanShow(true);//设置控制面板是否可以显示。
        mPlayerView.setTitleBarCanShow(false);//控制条里面的播放 关闭按钮下面，标题和分享按钮的那个一条
        // 设置中间播放区域的样式
        mPlayerView.setPlayButtonImageRes(R.drawable.play, R.drawable.video_click_pause_selector);
        mPlayerView.setPlayButtonSize(style.DP_42, style.DP_42);
        mPlayerView.setTitleBarTopMargin(style.DP_24);
        mPlayerView.setBackButtonImageRes(R.drawable.video_back);
        // 设置控制栏的样式
        MethodBean.setLayoutSize(mPlayerView.getControlView().getPlayStateButton(), style.DP_16, style.DP_16);//底部的播放暂停按钮大小
        MethodBean.setLayoutSize(mPlayerView.getControlView().getBackButton(), style.DP_16, style.DP_16);
        MethodBean.setTextViewSize_28(mPlayerView.getControlView().getTitleTextView());
        mPlayerView.getControlView().getScreenCastButton().setPadding(style.DP_16, style.DP_16, style.DP_16, style.DP_16);
        mPlayerView.getControlView().getShowMoreButton().setPadding(style.DP_16, style.DP_16, style.DP_16, style.DP_16);

    }
    /**
     * 按视频源类型播放视频
     */
    private void playVideo(MultiImageBean multiImageBean) {
        // Flag 1 plays inline, 2 opens the URL in WebViewActivity with mode 2, and any other value
        // sends the URL to an external viewer.
        if (multiImageBean.getIsOurSource() == 1) {//集成内部播放器
            ivPlay.setVisibility(View.GONE);
            mPlayerView.setVisibility(View.VISIBLE);
            // initPlayerView attaches the new player to the view before the source is built and
            // set.
            initPlayerView();

            // The cover passed with the source is the entry's icon URL, not the media item's
            // little image.
            UrlSource source = mPlayerView.buildUrlSource(multiImageBean.getVideoUrl(), dataBean.getIconUrl(), multiImageBean.getTitle());
            mPlayerView.setUrlSource(source);
            mPlayerView.setContentId(dataBean.getContentid(), dataBean.getPubtime());
            mPlayerView.showLoading();
            mPlayerView.hideOrShowSmallInfoBar(true);
            // 标记上次播放的视频
            if (mVideoStateChangedListener != null && VideoPlayerManager.instance().getCurrentVideoPlayerPosition() > -1
                    && VideoPlayerManager.instance().getCurrentVideoPlayerPosition() != getAdapterPosition()) {
                mVideoStateChangedListener.onVideoStateChanged(VideoPlayerManager.instance().getCurrentVideoPlayerPosition());
            }
            VideoPlayerManager.instance().setCurrentVideoPlayer(mPlayerView, getAdapterPosition());
            VideoPlayerManager.instance().setSource(source);
        } else if (multiImageBean.getIsOurSource() == 2) {
            // 第三方播放器
            WebViewActivity.lauch(mContext, multiImageBean.getVideoUrl(), multiImageBean.getTitle(), 2);
        } else {
            String url = multiImageBean.getVideoUrl();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            Uri uri = null;
            // Any exception, such as no app able to handle the view intent, ends the call
            // silently.
            try {
                uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(intent);
            } catch (Exception e) {
                return;
            }
        }
    }
}
