/*
 * Shows each DisplayDatas item as a large cover card with a title, a comment count, the video
 * length, tags and an optional divider. When the adapter's display type is 10, tapping the play
 * icon plays the item's first media entry inline, using an AliPlayer that the shared
 * VideoPlayerManager builds. The manager records the position of the current player, and starting
 * a new row sends the previous row a payload refresh carrying FLAG_RELEASE_VIDEO_PLAYER.
 * Recycling, detaching and playback completion release the inline player. The full-screen button
 * opens VideoPlayerActivity, and the more button opens a share popup.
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
import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.ThirdShareBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.video.VideoPlayerActivity;
import com.norrilin.nnleraylib.lrnative.adapter.LeyuViewHolder;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.LogUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.video.VideoControlView;
import com.norrilin.nnleraylib.view.video.VideoPlayerManager;
import com.norrilin.nnleraylib.view.video.VideoPlayerView;

import java.util.List;

/**
 * Keeps the list reference it is given, so the caller's later edits show up after a notify call.
 * Every row uses the same layout and a single view type.
 */
public class BigVideoAdapter extends  RecyclerView.Adapter {
     private List<DisplayDatas> mData;
     private Context mContext;
     /**
      * Fixed for the whole adapter. Type 10 enables inline playback and player release, type 7
      * hides the length label, the player and the play icon, and any other value takes neither
      * branch of initDatas.
      */
     private int mDisplayType;



    public BigVideoAdapter(Context context, List<DisplayDatas> detailsBeans, int displayType) {
        this.mData = detailsBeans;
        this.mContext = context;
        this.mDisplayType = displayType;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout params of the XML root are not applied; the holder
        // constructor sets sizes and margins afterwards through MethodBean.
        View inflate = View.inflate(parent.getContext(), R.layout.bigvideolayout, null);
        // The adapter's own context is passed, not the parent's. The holder uses it for toasts,
        // Glide, the share popup and starting activities.
        BigVideoViewHolder holder = new BigVideoViewHolder(inflate,mContext);
        return holder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if(holder instanceof BigVideoViewHolder){
            BigVideoViewHolder viewHolder = (BigVideoViewHolder) holder;
            // Only display type 10 rows can play inline, so only those release the player.
            if(mDisplayType == 10){
                viewHolder.releasePlayer();
            }
            if (viewHolder.videoBg != null) {
                Glide.with(mContext).clear(viewHolder.videoBg);
            }
            LogUtils.e("clear","bigvideo img");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BigVideoViewHolder viewHolder=(BigVideoViewHolder)holder;
        viewHolder.initDatas(mData.get(position), position);

    }

    /**
     * 局部刷新：恢复封面并隐藏播放器
     * @param holder
     * @param position
     * @param payloads
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Only the first payload is examined. An Integer flag hides the player and shows the
        // cover, and FLAG_RELEASE_VIDEO_PLAYER also drops the player reference and shows the play
        // icon again. A first payload that is not an Integer changes nothing and does not fall
        // back to a full bind.
        if (!payloads.isEmpty() && payloads.get(0) != null) {
            Object item = payloads.get(0);
            if (item instanceof Integer) {
                int flag = (int) item;
                if (holder instanceof BigVideoViewHolder) {
                    BigVideoViewHolder viewHolder = (BigVideoViewHolder) holder;
                    viewHolder.ivCover.setVisibility(View.VISIBLE);
                    viewHolder.mPlayerView.setVisibility(View.GONE);
                    if(flag == VideoPlayerManager.FLAG_RELEASE_VIDEO_PLAYER){
                        viewHolder.mPlayer = null; //播放完清空当前播放session
                        viewHolder.ivPlay.setVisibility(View.VISIBLE);
                        viewHolder.ivPlay.requestLayout();
                    }
                }

            }
        }else{
            // With no payloads, the RecyclerView base implementation forwards to the two-argument
            // onBindViewHolder, so the row gets a full initDatas.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Releasing on detach stops playback as soon as a row leaves the window, before any
        // recycling. A row that is detached and then recycled therefore runs releasePlayer twice.
        if(holder instanceof BigVideoViewHolder){
            BigVideoViewHolder viewHolder = (BigVideoViewHolder) holder;
            if(mDisplayType == 10){
                viewHolder.releasePlayer();
            }
        }
    }


    /**
     * The constructor registers only the screen-mode listener and an anonymous net-tips listener.
     * When playback starts, initPlayerView replaces that net-tips listener with this holder and
     * adds the show-more listener.
     */
    private class BigVideoViewHolder extends LeyuViewHolder implements View.OnClickListener,
            VideoControlView.OnShowMoreClickListener, OnScreenModeClickListener, VideoPlayerView.OnNetTipsOptionClickListener {
        private View mainView;
        private LRTextView title;
        private LRImageView videoBg;
        private LRTextView comment;
        private RelativeLayout rlImage;
        private RelativeLayout rlMain;
        private LRTextView tvReplay;
        private DisplayDatas dataBean;
        private LRImageView ivReview;
        private LinearLayout leftBottomTagVideo = null;
        private LRImageView ivCover;
        private ImageView ivPlay;
        private VideoPlayerView mPlayerView;
        private AliPlayer mPlayer;
        private LRTextView tvVideoLength;
        private View tvLine;



        /**
         * Sizes, margins and text sizes are applied once per holder, not on every bind, and are
         * derived from screen-scaled values in MethodBean and StyleNumbers.
         */
        public BigVideoViewHolder(final View mainView, final Context context) {
            super(mainView,context);
            //初始化LayoutParams
            this.mainView = mainView;
            title = (LRTextView) mainView.findViewById(R.id.bigpic_title);
            tvVideoLength = (LRTextView) mainView.findViewById(R.id.tv_video_length);
            tvLine = mainView.findViewById(R.id.tvPostDetailNewLine);
            MethodBean.setTextViewSize_20(tvVideoLength);
            MethodBean.setViewMarginWithRelative(false, title, 0, 0, 0, MethodBean.calWidth(26), 0, MethodBean.calWidth(26));//外边距
            MethodBean.setTextViewSize_32(title);
            rlImage = (RelativeLayout) mainView.findViewById(R.id.rlImgLayout);
            // The width is the shorter screen side minus calWidth(52), which matches the two
            // calWidth(26) side margins that rlMain gets below, so the image spans the card
            // between them.
            MethodBean.setViewMarginWithRelative(true,rlImage,Math.min(WxApplication.WIDTH,WxApplication.HEIGHT) - MethodBean.calWidth(52), StyleNumbers.getInstance().bigimage_height,0,0,0, 0);

            rlMain = (RelativeLayout) mainView.findViewById(R.id.mainlayout);
            MethodBean.setViewMarginWithLinear(false, rlMain, 0, 0, MethodBean.calWidth(26), 0, MethodBean.calWidth(26), 0);
            comment = (LRTextView) mainView.findViewById(R.id.new_comment);
            MethodBean.setTextViewSize_26(comment);
            tvReplay = (LRTextView) mainView.findViewById(R.id.tvReplay);
            MethodBean.setTextViewSize_18(tvReplay);
            tvReplay.setVisibility(View.INVISIBLE);
            tvReplay.setPadding(MethodBean.calWidth(8),MethodBean.calWidth(4),MethodBean.calWidth(8),MethodBean.calWidth(4));
            ivReview = (LRImageView) mainView.findViewById(R.id.review);
            MethodBean.setItemReView(ivReview, mDisplayType);

            leftBottomTagVideo = (LinearLayout) mainView.findViewById(R.id.tag_item_bigvideo);
            MethodBean.setViewMarginWithRelative(false,leftBottomTagVideo, 0, 0, 0, MethodBean.calWidth(20), 0, MethodBean.calWidth(20));

            mainView.setOnClickListener(this);
            ivCover = (LRImageView) mainView.findViewById(R.id.ivBigImg);
            ivCover.setImageResource(R.drawable.nodata);
            ivCover.setVisibility(View.VISIBLE);
            ivPlay = (ImageView) mainView.findViewById(R.id.iv_play);
            MethodBean.setLayoutSize(ivPlay, StyleNumbers.I().DP_42, StyleNumbers.I().DP_42);
            mPlayerView = (VideoPlayerView) mainView.findViewById(R.id.jcIndexBigVideo);
            MethodBean.setLayoutSize(mPlayerView, 0, StyleNumbers.I().DP_349);
            // Continue sets the static MethodBean.canMobileNetPlayVideo flag, which later
            // initPlayerView calls pass to setNeverShowNetChangeTips.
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
        }





        /**
         * Holders are reused, so the visibility of the play icon, the cover and the player is
         * reset before the display-type branch runs.
         */
        public void initDatas(DisplayDatas data, int position) {
            ivPlay.setVisibility(View.GONE);
            ivCover.setVisibility(View.VISIBLE);
            mPlayerView.setVisibility(View.GONE);
            CacheManager.saveIndexItemModel(data);
            // The title colour follows the item's isCLick state, and onClick rebinds the row after
            // jumping.
            OperationManagementTools.changeClickColor(mContext, data.isCLick(), title);
            dataBean = data;
            switch (mDisplayType) {
                case 10:
                    ivPlay.setVisibility(View.VISIBLE);
                    // A new listener is made on each bind and captures the bind-time position,
                    // which playVideo registers with VideoPlayerManager as the current player
                    // position.
                    ivPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The first media entry is played; a missing or empty media list
                            // shows a toast and nothing plays.
                            if(dataBean.getMediaList()!=null && dataBean.getMediaList().size()>0 && dataBean.getMediaList().get(0)!=null){
                                playVideo(dataBean.getMediaList().get(0), position);
                            }else{
                                ToastUtils.show(mContext, "无法播放此视频，请稍后再试");
                            }
                        }
                    });
                    break;
                // The length label hidden here is made visible again below when the first media
                // entry has a non-empty video time.
                case 7:
                    tvVideoLength.setVisibility(View.GONE);
                    mPlayerView.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.GONE);
                    break;
            }
            //大图
            LRImgLoadUtil.loadByDisplayType(ivCover,dataBean.getIconUrl(),7);
            title.setClickWeb(true);
            title.setText(data.getTitle());
            title.setLinlClick(mainView);

            // This throws if getComments() returns null. A count of "0" clears the text.
            if (!data.getComments().equals("0")) {
                comment.setText(data.getComments());
            } else {
                comment.setText("");
            }

            ivReview.setVisibility(View.VISIBLE);
            String longTime = "";
            // The video length comes only from the first media entry. With no media, the label
            // keeps whatever visibility it already had.
            if(dataBean.getMediaList() != null && dataBean.getMediaList().size() > 0){
                longTime = dataBean.getMediaList().get(0).getVideoTime();
                if(!TextUtils.isEmpty(longTime)){
                    tvVideoLength.setVisibility(View.VISIBLE);
                    tvVideoLength.setText(longTime);
                }
            }

            MethodBean.setIndexSearchTags(leftBottomTagVideo,dataBean.getTags(),dataBean.getContentTag(),mContext,1,"",dataBean.getTopic(),"");

            //添加分隔线
            if(dataBean.isDisplayLine()){
                tvLine.setVisibility(View.VISIBLE);
            }else{
                tvLine.setVisibility(View.GONE);
            }

        }
        //分享方法
        private void shareMethoud() {
            if (dataBean != null) {
                String shareContent = "";
                // The share text is the content text, or the title when the content text is empty.
                // The H5 content URL is passed for every URL argument of getShareParams.
                if(TextUtils.isEmpty(dataBean.getContentTxt())){
                    shareContent = dataBean.getTitle();
                }else{
                    shareContent = dataBean.getContentTxt();
                }
                //分享图片
                Platform.ShareParams params = OperationManagementTools.getShareParams(dataBean.getTitle(), dataBean.getH5ContentUrl(), dataBean.getH5ContentUrl(), shareContent, dataBean.getH5ContentUrl(),
                        dataBean.getMediaList() == null && dataBean.getMediaList().size() > 0 ? dataBean.getIconUrl(): dataBean.getMediaList().get(0).getLittleImg());
                // The popup gets the item id as the share id and share type 0, plus an error
                // callback and an empty dismiss callback.
                CustorSharePopuView sharePopuView = new CustorSharePopuView(mContext, params, false);
                sharePopuView.setShareID(dataBean.getId());
                sharePopuView.setShareType(0);
                sharePopuView.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {

                    @Override
                    public void onBack(final String errorInfo) {
                        // The Activity is found either directly or through the base context of a
                        // ContextWrapper, so the error toast can be posted with runOnUiThread
                        // whichever thread calls onBack.
                        Activity act = null;
                        if (mContext instanceof Activity) {
                            act = (Activity) mContext;
                        } else if (mContext instanceof ContextWrapper) {
                            act = (Activity) ((ContextWrapper) mContext).getBaseContext();
                        }
                        if (act != null) {
                            act.runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(mContext, errorInfo, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    }
                });
                sharePopuView.setOnDisMissListener(new CustorSharePopuView.onPPDisMissListener() {
                    @Override
                    public void onDissmiss() {

                    }
                });
            } else {
                Toast.makeText(mContext, "分享数据有误!", Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        public void onClick(View v) {
            // Opens the item through OperationManagementTools, then rebinds this row in full so
            // that initDatas reapplies the click colour to the title.
            if(dataBean!=null) {
                OperationManagementTools.jumpToView(mContext, dataBean, BigVideoAdapter.this);
                int adapterPosition = getAdapterPosition();
                notifyItemChanged(adapterPosition);
            }
        }

        //设置不仅仅在WIFI播放时的Action
        @Override
        public boolean onContinuePlay() {
            // Sets the shared flag that lets later players skip the mobile-network tip, and
            // returns false to the player view.
            MethodBean.canMobileNetPlayVideo = true;
            return false;
        }

        @Override
        public boolean onStopPlay() {
            // Resets the shared player, then sends this row a release payload, so the partial bind
            // shows the cover and play icon and drops mPlayer.
            VideoPlayerManager.instance().resetVideoPlayer();
            notifyItemChanged(getAdapterPosition(), VideoPlayerManager.FLAG_RELEASE_VIDEO_PLAYER);
            return true;
        }

        /**
         * Safe to call more than once: it pauses and destroys the view, shows the cover and the
         * play button, so a row that is attached again can play again, and drops the player
         * reference. The shared VideoPlayerManager state is not cleared here.
         */
        public void releasePlayer() {
            // The view is paused before onDestroy, then hidden so that the cover shows in its
            // place.
            if(mPlayerView != null){
                mPlayerView.pause();
                mPlayerView.onDestroy();
                mPlayerView.setVisibility(View.GONE);
            }
            if(ivCover != null){
                ivCover.setVisibility(View.VISIBLE);
            }
            if(ivPlay != null){
                ivPlay.setVisibility(View.VISIBLE);
            }

            mPlayer = null;
        }

        @Override
        public void showMore() {
            shareMethoud();
        }

        @Override
        public boolean onScreenModeClick(View view) {
            //记录下播放
            VideoPlayerManager.instance().saveCurrentProgress(mPlayerView.getVideoProgress());
            //这里模拟全屏点击返回,跳转至VideoPlayerActivity
            if(dataBean.getMediaList() != null && dataBean.getMediaList().size() > 0 && dataBean.getMediaList().get(0) != null){
                String shareContent = "";
                if(TextUtils.isEmpty(dataBean.getContentTxt())){
                    shareContent = dataBean.getTitle();
                }else{
                    shareContent = dataBean.getContentTxt();
                }
                // The share data mirrors the share popup: title, H5 content URL, and the content
                // text with the title as fallback.
                ThirdShareBean share = new ThirdShareBean();
                share.setTitle(dataBean.getTitle());
                share.setContentUrl(dataBean.getH5ContentUrl());
                share.setContent(shareContent);
                share.setIconUrl(dataBean.getMediaList() == null && dataBean.getMediaList().size() > 0?dataBean.getIconUrl():dataBean.getMediaList().get(0).getLittleImg());
                VideoPlayerActivity.launch(mContext,dataBean.getId(),share);
            }
            return true;
        }

        /**
         * Runs on every inline play, before the URL source is set, and builds a fresh AliPlayer
         * from the shared manager for this holder's view.
         */
        private void initPlayerView(){
            //设置VideoPlayerView点击事件监听和控件监听
            mPlayerView.setOnShowMoreClickListener(this);
            mPlayerView.setOnNetTipsOptionClickListener(this);
            mPlayerView.setNeverShowNetChangeTips(MethodBean.canMobileNetPlayVideo);
            mPlayerView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
                @Override
                public void onPrepared() {
                    //播放器通知播放器准备就绪事件
                    ivPlay.setVisibility(View.GONE);
                }
            });
            // On completion this holder is reset, and the manager is told to release its player as
            // well.
            mPlayerView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
                @Override
                public void onCompletion() {
                    //播放完毕通知事件
                    releasePlayer();
                    VideoPlayerManager.instance().releaseVideoPlayer();
                }
            });
            //初始化Player
            mPlayer = VideoPlayerManager.instance().buildAliPlayer(mContext);
            // With looping off, playback ends after one pass and the completion listener runs.
            mPlayer.setLoop(false);
            mPlayerView.initVideoView(mPlayer);

            mPlayerView.setControlVisibleChangedListener(new VideoControlView.OnVisibilityChangedListener() {
                @Override
                public void onVisibilityChanged(boolean isShowing) {
                    // The length label is shown only while the control bar is hidden.
                    tvVideoLength.setVisibility(isShowing ? View.GONE : View.VISIBLE);
                }
            });

            mPlayerView.setControlBarCanShow(true);
            mPlayerView.setTitleBarCanShow(false);

            mPlayerView.setPlayButtonImageRes(R.drawable.play,R.drawable.video_click_pause_selector);
            mPlayerView.setPlayButtonSize(StyleNumbers.I().DP_42, StyleNumbers.I().DP_42);
            mPlayerView.setTitleBarTopMargin(StyleNumbers.I().DP_24);
            mPlayerView.setBackButtonImageRes(R.drawable.video_back);

            MethodBean.setLayoutSize(mPlayerView.getControlView().getPlayStateButton(), StyleNumbers.I().DP_16, StyleNumbers.I().DP_16);
            MethodBean.setLayoutSize(mPlayerView.getControlView().getBackButton(), StyleNumbers.I().DP_16, StyleNumbers.I().DP_16);
            MethodBean.setTextViewSize_28(mPlayerView.getControlView().getTitleTextView());

           mPlayerView.getControlView().getScreenCastButton().setPadding(StyleNumbers.I().DP_16, StyleNumbers.I().DP_16, StyleNumbers.I().DP_16, StyleNumbers.I().DP_16);
           mPlayerView.getControlView().getShowMoreButton().setPadding(StyleNumbers.I().DP_16, StyleNumbers.I().DP_16, StyleNumbers.I().DP_16, StyleNumbers.I().DP_16);


        }

        /**
         * Branches on getIsOurSource. A value of 1 plays inline, 2 opens WebViewActivity, and any
         * other value hands the URL to an external viewer.
         */
        private void playVideo(MultiImageBean media, int position){
            if(media.getIsOurSource() == 1){
                mPlayerView.setVisibility(View.VISIBLE);
                initPlayerView();
                UrlSource source = mPlayerView.buildUrlSource(media.getVideoUrl(),dataBean.getIconUrl(),media.getTitle());
                mPlayerView.setUrlSource(source);
                mPlayerView.setContentId(dataBean.getContentid(), dataBean.getPubtime());
                mPlayerView.showLoading();
                mPlayerView.hideOrShowSmallInfoBar(true);
                // The previous position is read before setCurrentVideoPlayer overwrites it, and a
                // negative value means no row was playing.
                int prePlayPosition = VideoPlayerManager.instance().getCurrentVideoPlayerPosition();
                VideoPlayerManager.instance().setCurrentVideoPlayer(mPlayerView, position);
                VideoPlayerManager.instance().setSource(source);
                // Example: row 3 is playing and row 5 is tapped. prePlayPosition is 3, the manager
                // now records 5, and row 3 gets the release payload that restores its cover and
                // play icon.
                if (prePlayPosition >= 0) {
                    notifyItemChanged(prePlayPosition,VideoPlayerManager.FLAG_RELEASE_VIDEO_PLAYER);
                }

            }else if(media.getIsOurSource() == 2){
                WebViewActivity.lauch(mContext, media.getVideoUrl(), media.getTitle(),2);
            }else{
                String webUrl = media.getVideoUrl();
                if(TextUtils.isEmpty(webUrl)) return;
                if(!webUrl.startsWith("http://") && !webUrl.startsWith("https://")){
                    webUrl="http://" + webUrl;
                }
                // Any exception from parsing or starting the activity is swallowed, so a URL that
                // no app can open does nothing.
                try{
                    Uri uri = Uri.parse(webUrl);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(it);
                }catch (Exception e){}
            }
        }
    }
}
