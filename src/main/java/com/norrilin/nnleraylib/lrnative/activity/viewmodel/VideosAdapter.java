/*
 * Renders DisplayDatas items as video cards, binding title, author nickname, comment count,
 * duration and tags, with the card layout chosen by a display type fixed for the whole adapter. In
 * type 16 a play button either starts inline playback through the shared VideoPlayerManager, opens
 * a web view, or hands the URL to another app, depending on the first media item's source flag.
 * Players are torn down whenever a row is detached or recycled, which returns the card to its
 * cover image. Tapping a card jumps through OperationManagementTools and rebinds the row. The
 * full-screen button saves the playback progress in the manager and launches VideoPlayerActivity.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.ThirdShareBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.VideoSpecialColumnViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.video.VideoPlayerActivity;
import com.norrilin.nnleraylib.lrnative.adapter.LeyuViewHolder;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.LoadImageWithZip;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.video.VideoControlView;
import com.norrilin.nnleraylib.view.video.VideoPlayerManager;
import com.norrilin.nnleraylib.view.video.VideoPlayerView;

import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter {
    private List<DisplayDatas> mData;
    private Context mContext;
    /**
     * Selects the branch in initDatas (15 or 16) and the review icon style. The same value applies
     * to every row.
     */
    private int mDisplayType;

    public VideosAdapter(Context context, List<DisplayDatas> data, int displayType) {
        this.mData = data;
        this.mContext = context;
        this.mDisplayType = displayType;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root; the holder sizes its views with explicit MethodBean calls
        // instead.
        View view = View.inflate(parent.getContext(), R.layout.videotyle, null);
        ViewHolder holder = new ViewHolder(view,mContext);
        return holder;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.initDatas(mData.get(position));
    }

    @Override public int getItemCount() {
        return mData.size();
    }

    /**
     * Releasing here as well as on recycle stops playback as soon as a row scrolls off screen, not
     * only when the view is reused.
     */
    @Override public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ViewHolder){
            ViewHolder leyuViewHolder = (ViewHolder) holder;
            leyuViewHolder.releasePlayer();
        }
    }

    @Override public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ViewHolder){
            ViewHolder leyuViewHolder = (ViewHolder) holder;
            leyuViewHolder.releasePlayer();
        }
    }

    /**
     * The holder serves as its own listener for network tips, screen mode and the show-more
     * button. initPlayerView registers it as the tips listener, replacing the anonymous one set in
     * the constructor.
     */
    private class ViewHolder extends LeyuViewHolder implements View.OnClickListener, VideoControlView.OnShowMoreClickListener, OnScreenModeClickListener,
            VideoPlayerView.OnNetTipsOptionClickListener{

        private LRTextView tvVideoLength;
        private DisplayDatas dataBean;
        private View mainView;
        private LinearLayout leftBottomTagVideo = null;
        private LRTextView title;
        private LRImageView ivReview;
        private RelativeLayout rlMain;
        private LRTextView comment;
        private LRTextView tvName;
        private LRImageView ivBigImg;
        private LRTextView tvReplay;
        private VideoPlayerView mPlayerView;
        private ImageView ivPlay;
        /**
         * A new AliPlayer is assigned each time initPlayerView runs. releasePlayer releases
         * whatever instance is held here.
         */
        private AliPlayer mPlayer;
        private RelativeLayout rlImage;
        private VideoSpecialColumnViewHolder.OnVideoStateChangedListener mVideoStateChangedListener;

        public ViewHolder(View itemView,Context context) {
            super(itemView,context);
            mainView = itemView;
            // TODO 初始化控件id
            title = (LRTextView) itemView.findViewById(R.id.bigpic_title);
            tvVideoLength = (LRTextView) itemView.findViewById(R.id.tv_video_length);
            MethodBean.setTextViewSize_20(tvVideoLength);
            MethodBean.setViewMarginWithRelative(false,title,0,0,0, MethodBean.calWidth(26),0, MethodBean.calWidth(26));
            MethodBean.setTextViewSize_32(title);
            rlImage = (RelativeLayout) itemView.findViewById(R.id.rlImgLayout);
            // The image area is as wide as the screen's shorter side minus calWidth(52), which
            // equals the two calWidth(26) side margins given to rlMain below. Its height comes
            // from StyleNumbers.
            MethodBean.setViewMarginWithRelative(true,rlImage,
                    Math.min(WxApplication.WIDTH,WxApplication.HEIGHT)- MethodBean.calWidth(52), StyleNumbers.getInstance().bigimage_height,0,0,0,0);
            mPlayerView = (VideoPlayerView) itemView.findViewById(R.id.jcIndexBigVideo);
            ivPlay = (ImageView) itemView.findViewById(R.id.iv_play);
            MethodBean.setLayoutSize(ivPlay, StyleNumbers.I().DP_42, StyleNumbers.I().DP_42);
            // This listener is used until playback starts. Choosing to continue sets the global
            // flag that initPlayerView later passes to setNeverShowNetChangeTips.
            mPlayerView.setOnNetTipsOptionClickListener(new VideoPlayerView.OnNetTipsOptionClickListener() {
                @Override public boolean onContinuePlay() {
                    MethodBean.canMobileNetPlayVideo = true;
                    return false;
                }

                @Override public boolean onStopPlay() {
                    return true;
                }
            });
            mPlayerView.setOnScreenModeClickListener(this);
            tvName = (LRTextView) itemView.findViewById(R.id.tvName);
            rlMain = (RelativeLayout) itemView.findViewById(R.id.mainlayout);
            MethodBean.setViewMarginWithLinear(false,rlMain,0,0, MethodBean.calWidth(26),0,MethodBean.calWidth(26),0);
            comment = (LRTextView) itemView.findViewById(R.id.new_comment);
            MethodBean.setTextViewSize_18(comment);
            tvReplay = (LRTextView) itemView.findViewById(R.id.tvReplay);
            MethodBean.setTextViewSize_18(tvReplay);
            // The replay label starts hidden; nothing in this adapter shows it.
            tvReplay.setVisibility(View.INVISIBLE);
            tvReplay.setPadding(MethodBean.calWidth(8), MethodBean.calWidth(4), MethodBean.calWidth(8), MethodBean.calWidth(4));

            ivReview = (LRImageView) itemView.findViewById(R.id.review);
            MethodBean.setItemReView(ivReview,mDisplayType);
            leftBottomTagVideo = (LinearLayout) itemView.findViewById(R.id.tag_item_bigvideo);
            MethodBean.setViewMarginWithRelative(false,leftBottomTagVideo,0,0,0, MethodBean.calWidth(20),0,MethodBean.calWidth(20));
            // TODO 初始化点击回调
            itemView.setOnClickListener(this);
        }

        /**
         * Runs on every bind. It caches the item, colours the title by its clicked state, and
         * fills every view. Views are recycled, so any field that is not reset here keeps its
         * value from the previous item.
         */
        public void initDatas(final DisplayDatas dataBean) {
            CacheManager.saveIndexItemModel(dataBean);
            // TODO 颜色
            OperationManagementTools.changeClickColor(mContext,dataBean.isCLick(),title);
            // TODO 给控件赋值
            this.dataBean = dataBean;
            // With no user, the name view is left untouched and may still show an earlier item's
            // nickname.
            if(dataBean.getUser()!=null){
                tvName.setText(dataBean.getUser().getNickname());
            }
            tvVideoLength.setVisibility(View.VISIBLE);
            // Display types other than 15 and 16 leave the big image, play button and player view
            // at their layout defaults.
            switch (mDisplayType) {
                case 15:
                    // A local variable shadows the ivBigImg field in this branch, and the image is
                    // loaded with type 16 sizing.
                    LRImageView ivBigImg = (LRImageView) itemView.findViewById(R.id.ivBigImg);
                    ivBigImg.setVisibility(View.VISIBLE);
                    LoadImageWithZip.loadImageUrlByDisplayType(ivBigImg,this.dataBean.getIconUrl(),16);
                    break;
                case 16:
                    this.ivBigImg = (LRImageView)itemView.findViewById(R.id.ivBigImg);
                    this.ivBigImg.setVisibility(View.VISIBLE);
                    LRImgLoadUtil.loadByDisplayType(this.ivBigImg,this.dataBean.getIconUrl(),16);
                    ivPlay.setVisibility(View.VISIBLE);
                    // The click reads ViewHolder.this.dataBean when it fires, so it plays whatever
                    // item is bound at that moment. It only proceeds if the first media entry
                    // exists; otherwise a toast is shown.
                    ivPlay.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            if (ViewHolder.this.dataBean.getMediaList()
                                    != null &&ViewHolder.this.dataBean.getMediaList().size() >0 &&
                                    ViewHolder.this.dataBean.getMediaList().get(0) != null) {
                                playVideo(ViewHolder.this.dataBean.getMediaList().get(0));
                            } else {
                                ToastUtils.show(mContext,"无法播放此视频，请稍后再试");
                            }

                        }
                    });
                    // The player view stays hidden until playVideo shows it for an inline source.
                    mPlayerView.setVisibility(View.GONE);
                    break;
            }
            // TODO 加载Title
            title.setClickWeb(true);
            title.setText(dataBean.getTitle());
            title.setLinlClick(mainView);
            // TODO 评论数
            if ((!dataBean.getComments().equals("0"))) {
                comment.setText(dataBean.getComments());
            } else {
                comment.setText("");
            }
            ivReview.setVisibility(View.VISIBLE);
            // The VISIBLE setting above is overridden here. The duration label shows only when the
            // first media item has a non-empty video time.
            tvVideoLength.setVisibility(View.GONE);
            if (this.dataBean.getMediaList()
                != null &&this.dataBean.getMediaList().size() >0 ){

                String length = this.dataBean.getMediaList().get(0).getVideoTime();
                if (!TextUtils.isEmpty(length)){
                    tvVideoLength.setVisibility(View.VISIBLE);
                    tvVideoLength.setText(length);
                }
            }
            MethodBean.setIndexSearchTags(leftBottomTagVideo,this.dataBean.getTags(),this.dataBean.getContentTag(),mContext,0,"","","");
        }

        /** 弹出分享的方法 */
        private void shareMethoud() {

            if (this.dataBean != null) {
                String desc = TextUtils.isEmpty(this.dataBean.getContentTxt()) ? this.dataBean.getTitle() : this.dataBean.getContentTxt();
                Platform.ShareParams sp = OperationManagementTools.getShareParams(this.dataBean.getTitle(),this.dataBean.getH5ContentUrl(),this.dataBean.getH5ContentUrl(),desc,this.dataBean.getH5ContentUrl(),
                        this.dataBean.getMediaList() == null || this.dataBean.getMediaList().size() == 0
                                ? this.dataBean.getIconUrl() :this.dataBean.getMediaList().get(0).getLittleImg());

                CustorSharePopuView shareView = new CustorSharePopuView(mContext, sp, false);
                /** 设置分享的数据 和回调接口 */
                shareView.setShareID(this.dataBean.getId());
                // The share popup gets the item id and type 3 before any callbacks are attached.
                shareView.setShareType(3);
                shareView.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                    @Override public void onBack(final String errorInfo) {
                        // Share errors can only be toasted through an Activity, found either
                        // directly or as the base of a ContextWrapper. Any other context means the
                        // error is dropped silently.
                        Activity activity = null;
                        if (mContext instanceof Activity) {
                            activity = (Activity) mContext;
                        } else if (mContext instanceof ContextWrapper
                                && ((ContextWrapper) mContext).getBaseContext() instanceof Activity) {
                            ContextWrapper wrapper = (ContextWrapper) mContext;
                            activity = (Activity) wrapper.getBaseContext();
                        }
                        if (activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override public void run() {
                                    Toast.makeText(mContext,errorInfo,Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });
                shareView.setOnDisMissListener(new CustorSharePopuView.onPPDisMissListener() {

                    @Override public void onDissmiss() {
                    }
                });
            } else {
                Toast.makeText(mContext,"分享数据有误!",Toast.LENGTH_SHORT).show();
            }
        }

            @Override
        public void onClick(View v) {
        // 跳转view
            if (dataBean != null) {
                // Rebinding this row after the jump makes initDatas run again, which refreshes
                // state such as the title's click colour.
                OperationManagementTools.jumpToView(mContext,dataBean,VideosAdapter.this);
                int position = getAdapterPosition();
                notifyItemChanged(position);
            }
        }

        /**
         * Allows mobile-network playback for all later players by setting the global flag.
         */
        @Override public boolean onContinuePlay() {
            MethodBean.canMobileNetPlayVideo = true;
            return false;
        }

        @Override public boolean onStopPlay() {
            // Frees the shared player before notifying the state listener, which is only called if
            // one was assigned.
            VideoPlayerManager.instance().releaseVideoPlayer();
            if (mVideoStateChangedListener != null) {
                mVideoStateChangedListener.onVideoStateChanged(getAdapterPosition());
            }
            return true;

        }

        /**
         * Pauses and destroys the player view, hides it, releases the AliPlayer and shows the play
         * button again, restoring the cover-image state. Each step is null-checked, so it can run
         * on holders that never played.
         */
        public void  releasePlayer(){
            if (mPlayerView != null){
                mPlayerView.pause();
                mPlayerView.onDestroy();
                mPlayerView.setVisibility(View.GONE);
            }
            if (mPlayer != null){
                mPlayer.release();
            }
            if (ivPlay != null){
                ivPlay.setVisibility(View.VISIBLE);
            }
        }

        @Override public void showMore() {
            shareMethoud();
        }

        /**
         * Acts only when the first media entry exists, but returns true in every case. The current
         * progress is stored in VideoPlayerManager before VideoPlayerActivity is launched, so the
         * activity can read it back.
         */
        @Override public boolean onScreenModeClick(View v) {
            //将播放器切换到全屏
            if (dataBean.getMediaList() != null &&dataBean.getMediaList().size()>0 && dataBean.getMediaList().get(0) != null) {
                //这里是点击全屏按钮的逻辑：将视频切换为全屏
                String desc = TextUtils.isEmpty(dataBean.getContentTxt()) ? dataBean.getTitle() : dataBean.getContentTxt();
                ThirdShareBean shareBean = new ThirdShareBean();
                shareBean.setTitle(dataBean.getTitle());
                shareBean.setContentUrl(dataBean.getH5ContentUrl());
                shareBean.setContent(desc);
                shareBean.setIconUrl(dataBean.getMediaList()==null&&dataBean.getMediaList().size() > 0 ? dataBean.getIconUrl()
                        : dataBean.getMediaList().get(0).getLittleImg());
                //保存下当前的进度
                int progress = mPlayerView.getVideoProgress();
                VideoPlayerManager.instance().saveCurrentProgress(progress);
                VideoPlayerActivity.launch(mContext,dataBean.getId(),shareBean);
            }
            return true;
        }

        /**
         * Must run before a source is set, because it builds the player that initVideoView
         * attaches. The prepared callback hides the loading state and play button, and completion
         * tears down both this holder's player and the manager's.
         */
        private void initPlayerView() {
            mPlayerView.setOnShowMoreClickListener(this);
            mPlayerView.setOnNetTipsOptionClickListener(this);
            mPlayerView.setNeverShowNetChangeTips(MethodBean.canMobileNetPlayVideo);
            mPlayerView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
                @Override public void onPrepared() {
                    mPlayerView.hideLoading();
                    ivPlay.setVisibility(View.GONE);
                }
            });
            mPlayerView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
                @Override public void onCompletion() {
                    releasePlayer();
                    VideoPlayerManager.instance().releaseVideoPlayer();
                }
            });
            mPlayer = VideoPlayerManager.instance().buildAliPlayer(mContext);
            mPlayer.setLoop(false);
            mPlayerView.initVideoView(mPlayer);
            mPlayerView.setControlVisibleChangedListener(new VideoControlView.OnVisibilityChangedListener() {
                @Override public void onVisibilityChanged(boolean isVisible) {
                    // The duration label and the control bar are shown one at a time, so they
                    // never overlap.
                    tvVideoLength.setVisibility(isVisible ? View.GONE : View.VISIBLE);
                }
            });
            mPlayerView.setControlBarCanShow(true);
            mPlayerView.setTitleBarCanShow(false);
            mPlayerView.getControlView().setPlayButtonImageRes(R.drawable.video_click_play_selector,
                    R.drawable.video_click_pause_selector);
            mPlayerView.setTitleBarTopMargin(StyleNumbers.I().DP_24);
            mPlayerView.setBackButtonImageRes(R.drawable.video_back);
            //播放和暂停的大小
            MethodBean.setLayoutSize(mPlayerView.getControlView().getPlayStateButton(),StyleNumbers.I().DP_16,StyleNumbers.I().DP_16);
            MethodBean.setLayoutSize(mPlayerView.getControlView().getBackButton(),StyleNumbers.I().DP_16,StyleNumbers.I().DP_16);
            MethodBean.setTextViewSize_28(mPlayerView.getControlView().getTitleTextView());
            mPlayerView.getControlView().getScreenCastButton().setPadding(StyleNumbers.I().DP_16
                    ,StyleNumbers.I().DP_16
                    ,StyleNumbers.I().DP_16
                    ,StyleNumbers.I().DP_16);
            mPlayerView.getControlView().getShowMoreButton().setPadding(StyleNumbers.I().DP_16
                    ,StyleNumbers.I().DP_16
                    ,StyleNumbers.I().DP_16
                    ,StyleNumbers.I().DP_16);
        }

        /**
         * Branches on getIsOurSource: 1 plays inline in this row, 2 opens WebViewActivity, and any
         * other value opens the URL in an external app.
         */
        private void playVideo(MultiImageBean multiImageBean) {

            if (multiImageBean.getIsOurSource() == 1) {
                mPlayerView.setVisibility(View.VISIBLE);
                initPlayerView();
                UrlSource mUrlSource = mPlayerView.buildUrlSource(multiImageBean.getVideoUrl(),dataBean.getIconUrl(),multiImageBean.getTitle());
                VideoPlayerManager.instance().setSource(mUrlSource);
                mPlayerView.setUrlSource(mUrlSource);
                mPlayerView.setContentId(dataBean.getContentid(),dataBean.getPubtime());
                mPlayerView.showLoading();
                mPlayerView.hideOrShowSmallInfoBar(true);
                // A position of -1 means no row holds the shared player. If a different row holds
                // it, that row is rebound before this row registers itself as the current player.
                if (VideoPlayerManager.instance().getCurrentVideoPlayerPosition() > -1
                        && VideoPlayerManager.instance().getCurrentVideoPlayerPosition() != getAdapterPosition()) {
                    notifyItemChanged(VideoPlayerManager.instance().getCurrentVideoPlayerPosition());
                }
                VideoPlayerManager.instance().setCurrentVideoPlayer(mPlayerView, getAdapterPosition());
            }else if (multiImageBean.getIsOurSource() == 2) {
                WebViewActivity.lauch(mContext,multiImageBean.getVideoUrl(),multiImageBean.getTitle(),2);
            } else {//第三方地址
                String videoUrl = multiImageBean.getVideoUrl();
                if(TextUtils.isEmpty(videoUrl)){
                    return;
                }
                if(!videoUrl.startsWith("http://") && !videoUrl.startsWith("https://")){
                    videoUrl = "http://"+videoUrl;
                }
                // Any exception from parsing or starting the activity, such as no app being able
                // to handle the intent, is ignored without feedback.
                try {
                    Uri uri = Uri.parse(videoUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(intent);
                }catch (Exception e){ }
            }
        }

    }


}
