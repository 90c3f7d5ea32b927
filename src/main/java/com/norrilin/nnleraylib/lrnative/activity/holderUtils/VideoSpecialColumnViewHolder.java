/*
 * Binds one video entry of an index list to its row views and runs inline playback of that entry.
 * The constructor looks up and sizes the views once. initDatas fills them from a DisplayDatas
 * item, and the play button passes the first media item to playVideo. playVideo either plays it
 * inside the row with an AliPlayer, opens it in WebViewActivity, or hands its URL to another app.
 * The VideoPlayerManager singleton records which row holds the active player, and
 * OnVideoStateChangedListener is told the position of a row whose playback must stop. release and
 * releasePlayer free image loads and player resources when the row is recycled or playback ends.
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
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.video.VideoControlView;
import com.norrilin.nnleraylib.view.video.VideoPlayerManager;
import com.norrilin.nnleraylib.view.video.VideoPlayerView;

/**
 * Also acts as the player view's listener for the more button (opens sharing), for the fullscreen
 * button (opens VideoPlayerActivity) and for the mobile-network prompt once initPlayerView has
 * registered it.
 */
public class VideoSpecialColumnViewHolder extends LeRayViewHolder implements VideoControlView.OnShowMoreClickListener, OnScreenModeClickListener, VideoPlayerView.OnNetTipsOptionClickListener {

    /**
     * Tag strip at the bottom left of the row, filled by MethodBean.setIndexSearchTags on every
     * bind.
     */
    private LinearLayout leftBottomTagVideo = null;
    private View mainView;
    private LRTextView title, tvVideoLength;
    /**
     * Receives an adapter position whenever a row's playback has to stop. It may stay null, in
     * which case nothing is notified.
     */
    private OnVideoStateChangedListener mVideoStateChangedListener;
    private RelativeLayout rlImage;

    public VideoSpecialColumnViewHolder(View mainView) {
        super(mainView);

        this.mainView = mainView;
        title = (LRTextView) mainView.findViewById(R.id.bigpic_title);

        tvVideoLength = (LRTextView) mainView.findViewById(R.id.tv_video_length);
        MethodBean.setTextViewSize_20(tvVideoLength);
        MethodBean.setViewMarginWithRelative(false, title, 0, 0, 0, MethodBean.calWidth(26), 0, MethodBean.calWidth(26));
        MethodBean.setTextViewSize_32(title);
        rlImage = (RelativeLayout) mainView.findViewById(R.id.rlImgLayout);
        // The image area width is the smaller screen side minus 52 scaled units, which matches the
        // 26-unit left and right margins set on rlMain below. Because the smaller side is used,
        // the width is the same in portrait and landscape. For example, with WIDTH 1080 and HEIGHT
        // 1920 the width is 1080 - calWidth(52). The height comes from the shared big-image style
        // value.
        MethodBean.setViewMarginWithRelative(true, rlImage, Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) - MethodBean.calWidth(52), StyleNumbers.getInstance().bigimage_height, 0, 0, 0, 0);
        mPlayerView = (VideoPlayerView) mainView.findViewById(R.id.jcIndexBigVideo);
        ivPlay = (ImageView) mainView.findViewById(R.id.iv_play);
        MethodBean.setLayoutSize(ivPlay, style.DP_42, style.DP_42);
        // Listener used until initPlayerView replaces it with this holder. Continuing sets the
        // global mobile-playback flag so later plays skip the prompt and returns false. Stopping
        // returns true without touching the manager.
        mPlayerView.setOnNetTipsOptionClickListener(new VideoPlayerView.OnNetTipsOptionClickListener() {
            @Override
            public boolean onContinuePlay() {
                MethodBean.canMobileNetPlayVideo = true;
                return false;
            }

            @Override
            public boolean onStopPlay() {
                return true;
            }
        });
        mPlayerView.setOnScreenModeClickListener(this);
        tvName = (LRTextView) mainView.findViewById(R.id.tvName);
        rlMain = (RelativeLayout) mainView.findViewById(R.id.mainlayout);
        MethodBean.setViewMarginWithLinear(false, rlMain, 0, 0, MethodBean.calWidth(26), 0, MethodBean.calWidth(26), 0);
        comment = (LRTextView) mainView.findViewById(R.id.new_comment);
        MethodBean.setTextViewSize_18(comment);
        tvReplay = (LRTextView) mainView.findViewById(R.id.tvReplay);
        MethodBean.setTextViewSize_18(tvReplay);
        //该控件隐藏
        tvReplay.setVisibility(View.INVISIBLE);
        tvReplay.setPadding(MethodBean.calWidth(8), MethodBean.calWidth(4), MethodBean.calWidth(8), MethodBean.calWidth(4));
        ivReview = (ImageView) mainView.findViewById(R.id.review);
        leftBottomTagVideo = (LinearLayout) mainView.findViewById(R.id.tag_item_bigvideo);
        MethodBean.setViewMarginWithRelative(false, leftBottomTagVideo, 0, 0, 0, MethodBean.calWidth(20), 0, MethodBean.calWidth(20));
    }

    @Override
    public void initDatas(final DisplayDatas dataBean, final int colId, final LeRayIndexAdapter indexAdapter) {

        MethodBean.setItemReView(ivReview, colId);
        CacheManager.saveIndexItemModel(dataBean);
        OperationManagementTools.changeClickColor(mContext, dataBean.isCLick(), title);
        this.dataBean = dataBean;
        ivPlay.setVisibility(View.GONE);
        mPlayerView.setVisibility(View.GONE);
        if (dataBean.getUser() != null) {
            tvName.setText(dataBean.getUser().getNickname());
        }
        tvVideoLength.setVisibility(View.VISIBLE);
        // Column 16 shows the cover image with a play button. Column 15 shows the cover only. Both
        // load the image with display type 16, and any other colId leaves ivBigImg untouched.
        switch (colId) {
            case 16:
                ivBigImg = (LRImageView) itemView.findViewById(R.id.ivBigImg);
                ivBigImg.setVisibility(View.VISIBLE);
                LRImgLoadUtil.loadByDisplayType(ivBigImg, this.dataBean.getIconUrl(), 16);
                ivPlay.setVisibility(View.VISIBLE);
                ivPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Playback needs a non-null, non-empty media list whose first element is
                        // non-null. Otherwise the play button stays visible and a toast is shown.
                        if (VideoSpecialColumnViewHolder.this.dataBean.getMediaList() != null && VideoSpecialColumnViewHolder.this.dataBean.getMediaList().size() > 0 && VideoSpecialColumnViewHolder.this.dataBean.getMediaList().get(0) != null) {
                            ivPlay.setVisibility(View.GONE);
                            playVideo(VideoSpecialColumnViewHolder.this.dataBean.getMediaList().get(0));
                        } else {
                            ToastUtils.show(mContext, "无法播放此视频，请稍后再试");
                        }
                    }
                });
                mPlayerView.setVisibility(View.GONE);
                break;
            case 15:
                ivBigImg = (LRImageView) itemView.findViewById(R.id.ivBigImg);
                ivBigImg.setVisibility(View.VISIBLE);
                LRImgLoadUtil.loadByDisplayType(ivBigImg, this.dataBean.getIconUrl(), 16);
                break;
        }
        title.setClickWeb(true);
        title.setText(dataBean.getTitle());
        title.setLinlClick(mainView);

        // getComments must not be null here. A count of "0" clears the text.
        if (!dataBean.getComments().equals("0")) {
            comment.setText(dataBean.getComments());
        } else {
            comment.setText("");
        }

        // The length label is hidden here, which overrides the earlier VISIBLE. It only reappears
        // when the first media item has a non-empty video time, so items with no media list never
        // show a length.
        ivReview.setVisibility(View.VISIBLE);
        tvVideoLength.setVisibility(View.GONE);
        if (this.dataBean.getMediaList() != null && this.dataBean.getMediaList().size() > 0) {
            String videoLeng = this.dataBean.getMediaList().get(0).getVideoTime();
            if (!TextUtils.isEmpty(videoLeng)) {
                tvVideoLength.setVisibility(View.VISIBLE);
                tvVideoLength.setText(videoLeng);
            }
        }

        MethodBean.setIndexSearchTags(leftBottomTagVideo, this.dataBean.getTags(), this.dataBean.getContentTag(), mContext, 0, "", "", "");

        // A tap anywhere on the row passes the current item and adapter to jumpToView. It then
        // asks the adapter to refresh this row's position. The check reads the field rather than
        // the captured parameter, so it uses whatever item the holder holds at tap time.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VideoSpecialColumnViewHolder.this.dataBean != null) {
                    OperationManagementTools.jumpToView(mContext, VideoSpecialColumnViewHolder.this.dataBean, indexAdapter);
                    int positon = getAdapterPosition();
                    indexAdapter.notifyItemChanged(positon);
                }
            }
        });
    }


    /**
     * Builds the share parameters for the bound item. The share text is the body text, or the
     * title when the body is empty. The image is the first media item's small image, or the item's
     * icon when the media list is null or empty. With no bound item, only an error toast is shown.
     */
    private void shareMethoud(final Context mContext) {
        if (dataBean != null) {
            String content = TextUtils.isEmpty(dataBean.getContentTxt()) ? dataBean.getTitle() : dataBean.getContentTxt();
            Platform.ShareParams shareParams = OperationManagementTools.getShareParams(dataBean.getTitle(), dataBean.getH5ContentUrl(), dataBean.getH5ContentUrl(), content, dataBean.getH5ContentUrl(), (dataBean.getMediaList() == null || dataBean.getMediaList().size() == 0) ? dataBean.getIconUrl() : dataBean.getMediaList().get(0).getLittleImg());
            CustorSharePopuView popview = new CustorSharePopuView(mContext, shareParams, false);
            popview.setShareID(dataBean.getId());
            popview.setShareType(3);
            popview.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                @Override
                public void onBack(final String errorInfo) {
                    // The error text may arrive off the UI thread, so the Activity is found first.
                    // It is either the context itself or, for a wrapper, the wrapper's base
                    // context. The toast is then posted through runOnUiThread. When no Activity is
                    // found, the error is dropped.
                    Activity baseAct = null;
                    if (mContext instanceof Activity) {
                        baseAct = (Activity) mContext;
                    } else if (mContext instanceof ContextWrapper) {
                        baseAct = (Activity) ((ContextWrapper) mContext).getBaseContext();
                    }
                    if (baseAct != null) {
                        baseAct.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mContext, errorInfo, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            });
            popview.setOnDisMissListener(new CustorSharePopuView.onPPDisMissListener() {
                @Override
                public void onDissmiss() {

                }
            });
        } else {
            Toast.makeText(mContext, "分享数据有误!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void release() {
        if (ivBigImg != null) {
            Glide.with(mContext).clear(ivBigImg);
        }
        if (ivReview != null) {
            Glide.with(mContext).clear(ivReview);
        }
        if (ivVideobg != null) {
            Glide.with(mContext).clear(ivVideobg);
        }
    }


    @Override
    public boolean onContinuePlay() {
        MethodBean.canMobileNetPlayVideo = true;
        return false;
    }

    @Override
    public boolean onStopPlay() {
        VideoPlayerManager.instance().resetVideoPlayer();
        if (mVideoStateChangedListener != null) {
            mVideoStateChangedListener.onVideoStateChanged(getAdapterPosition());
        }
        return true;
    }

    @Override
    public void releasePlayer() {
        super.releasePlayer();
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
            mPlayerView.reset();
            mPlayerView.setVisibility(View.GONE);
        }
        if (mPlayer != null) {
            mPlayer.release();
        }
        if (ivPlay != null) {
            ivPlay.setVisibility(View.GONE);

        }
    }

    //更多，分享点击事件
    @Override
    public void showMore() {
        shareMethoud(mContext);
    }

    /**
     * 播放器开启全屏点击事件
     */
    @Override
    public boolean onScreenModeClick(View view) {
        if (dataBean.getMediaList() != null && dataBean.getMediaList().size() > 0 && dataBean.getMediaList().get(0) != null) {
            String content = TextUtils.isEmpty(dataBean.getContentTxt()) ? dataBean.getTitle() : dataBean.getContentTxt();
            ThirdShareBean shareBean = new ThirdShareBean();
            shareBean.setTitle(dataBean.getTitle());
            shareBean.setContentUrl(dataBean.getH5ContentUrl());
            shareBean.setContent(content);
            shareBean.setTitleUrl(dataBean.getH5ContentUrl());
            shareBean.setIconUrl((dataBean.getMediaList() == null && dataBean.getMediaList().size() > 0) ? dataBean.getIconUrl() : dataBean.getMediaList().get(0).getLittleImg());
            VideoPlayerManager.instance().saveCurrentProgress(mPlayerView.getVideoProgress());
            VideoPlayerActivity.launch(mContext, dataBean.getId(), shareBean);
        }
        return true;
    }

    /**
     * Set by the list owner. Without it, playVideo and onStopPlay skip all notifications.
     */
    public void setVideoStateChangedListener(OnVideoStateChangedListener mVideoStateChangedListener) {
        this.mVideoStateChangedListener = mVideoStateChangedListener;
    }

    /**
     * Receives the adapter position of the row whose playing state has to be changed.
     */
    public interface OnVideoStateChangedListener {
        void onVideoStateChanged(int position);
    }

    private LRTextView tvName;
    private LRTextView comment;
    private LRTextView tvReplay;
    private LRImageView ivBigImg;
    private LRImageView ivVideobg;
    private ImageView ivPlay;
    private ImageView ivReview;
    private RelativeLayout rlMain;
    private VideoPlayerView mPlayerView;
    /**
     * Created anew by initPlayerView on each inline play and released in releasePlayer.
     */
    private AliPlayer mPlayer;
    /**
     * The item from the latest initDatas call. Every click handler reads this field, not its own
     * captured argument.
     */
    private DisplayDatas dataBean;


    /**
     * Runs before every inline play, so listeners and styling are applied again to the same view
     * each time. The player comes from VideoPlayerManager.buildAliPlayer with looping off. When
     * playback completes, this row is released and then the manager's player, in that order.
     */
    private void initPlayerView() {
        //显示更多控制
        mPlayerView.setOnShowMoreClickListener(this);
        mPlayerView.setOnNetTipsOptionClickListener(this);
        //是否提示移动网络播放视频
        mPlayerView.setNeverShowNetChangeTips(MethodBean.canMobileNetPlayVideo);
        mPlayerView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Once the source is prepared, the loading indicator and the static play button
                // are hidden, leaving only the player visible.
                mPlayerView.hideLoading();
                ivPlay.setVisibility(View.GONE);
            }
        });
        mPlayerView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                releasePlayer();
                VideoPlayerManager.instance().releaseVideoPlayer();
            }
        });

        mPlayer = VideoPlayerManager.instance().buildAliPlayer(mContext);
        mPlayer.setLoop(false);
        mPlayerView.initVideoView(mPlayer);
        mPlayerView.setControlVisibleChangedListener(new VideoControlView.OnVisibilityChangedListener() {
            @Override
            public void onVisibilityChanged(boolean controlVisible) {
                // The length label is always in the opposite state to the control bar: hidden
                // while the controls show and visible when they hide.
                tvVideoLength.setVisibility(controlVisible ? View.GONE : View.VISIBLE);
            }
        });
        //显示底部功能区
        mPlayerView.setControlBarCanShow(true);
        //隐藏头部栏
        mPlayerView.setTitleBarCanShow(false);
        mPlayerView.getControlView().setPlayButtonImageRes(R.drawable.video_click_play_selector, R.drawable.video_click_pause_selector);
        mPlayerView.setTitleBarTopMargin(style.DP_24);
        mPlayerView.setBackButtonImageRes(R.drawable.video_back);
        MethodBean.setLayoutSize(mPlayerView.getControlView().getPlayStateButton(), style.DP_16, style.DP_16);
        MethodBean.setLayoutSize(mPlayerView.getControlView().getBackButton(), style.DP_16, style.DP_16);
        MethodBean.setTextViewSize_28(mPlayerView.getControlView().getTitleTextView());
        mPlayerView.getControlView().getScreenCastButton().setPadding(style.DP_16, style.DP_16, style.DP_16, style.DP_16);
        mPlayerView.getControlView().getShowMoreButton().setPadding(style.DP_16, style.DP_16, style.DP_16, style.DP_16);
    }

    /**
     * getIsOurSource chooses the route. A value of 1 plays inline in this row, 2 opens the URL in
     * WebViewActivity with type 2, and any other value sends the URL to whatever app handles an
     * ACTION_VIEW intent.
     */
    private void playVideo(MultiImageBean image) {
        if (image.getIsOurSource() == 1) {
            mPlayerView.setVisibility(View.VISIBLE);
            initPlayerView();
            // The source is built from the video URL, the item's icon as cover and the media
            // title. It is stored in the manager and set on the view before loading starts.
            UrlSource source = mPlayerView.buildUrlSource(image.getVideoUrl(), dataBean.getIconUrl(), image.getTitle());
            VideoPlayerManager.instance().setSource(source);
            mPlayerView.setUrlSource(source);
            mPlayerView.setContentId(dataBean.getContentid(), dataBean.getPubtime());
            mPlayerView.showLoading();
            mPlayerView.hideOrShowSmallInfoBar(true);
            // The manager's current position is -1 when no row is playing. If another row, say
            // position 3 while this is 5, holds the player, the listener gets 3 before this row
            // registers itself as the current player.
            if (mVideoStateChangedListener != null && VideoPlayerManager.instance().getCurrentVideoPlayerPosition() > -1 && VideoPlayerManager.instance().getCurrentVideoPlayerPosition() != getAdapterPosition()) {
                mVideoStateChangedListener.onVideoStateChanged(VideoPlayerManager.instance().getCurrentVideoPlayerPosition());
            }
            VideoPlayerManager.instance().setCurrentVideoPlayer(mPlayerView, getAdapterPosition());
        } else if (image.getIsOurSource() == 2) {
            WebViewActivity.lauch(mContext, image.getVideoUrl(), image.getTitle(), 2);
        } else {
            String _videoUrl = image.getVideoUrl();
            // An external link with an empty URL is ignored without any message.
            if (TextUtils.isEmpty(_videoUrl)) {
                return;
            }
            if (!(_videoUrl.startsWith("http://") || _videoUrl.startsWith("https://"))) {
                _videoUrl = "http://" + _videoUrl;
            }
            // Any exception from parsing or starting the external activity, such as no app
            // handling the intent, is swallowed, so the tap does nothing.
            try {
                Uri uri = Uri.parse(_videoUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(intent);
            } catch (Exception ex) {

            }
        }
    }
}
