/*
 * Keeps one shared record of the video view now playing in a list, together with its saved
 * progress, resume flag and completion state, and drives that view's pause, resume, seek and
 * release. A page registers its view with setCurrentVideoPlayer, which first releases any
 * different earlier view, so at most one view is held at a time. pauseVideoPlayer and
 * stopVideoPlayer save the position into mProgress, and resumeVideoPlayer later seeks back to it.
 * That resume is skipped if stopVideoPlayer cleared shouldResume or the video was marked complete.
 * buildAliPlayer separately creates list players with the cache and network settings defined here.
 */
package com.norrilin.nnleraylib.view.video;

import android.content.Context;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.view.manager.SVideoPlayerManager;
import com.norrilin.nnleraylib.bean.ConstantsBean;

/**
 * @brief 视频播放资源管理器
 * 同时只保持一个最新使用需要播放的资源
 * 单例模式
 */
public class VideoPlayerManager {


    public static final int FLAG_RELEASE_VIDEO_PLAYER = 10001;

    /* 当前播放位置，处于列表的第几个位置*/
    private int position = -1;
    private UrlSource mSource;
    /**
     * The single registered view. It is null until setCurrentVideoPlayer runs and again after
     * releaseVideoPlayer, and almost every method checks it before use.
     */
    private VideoPlayerView mVideoPlayer;
    /*恢复播放，主要发生在恢复后台后是否继续播放*/
    private boolean shouldResume = true;
    /*恢复播放的位置*/
    private int mProgress;
    /*true:播放完成状态*/
    private boolean isComplete = false;
    /**
     * Only written by setLeaved and cleared on each setCurrentVideoPlayer call; nothing else here
     * reads it.
     */
    private boolean leaved = false;

    private VideoPlayerManager(){ }

    /**
     * Double-checked lazy creation: the volatile field lets the unlocked first check see a fully
     * built object, and the inner check stops two threads that both saw null from each creating
     * one.
     */
    public static VideoPlayerManager instance() {
        if (sInstance == null) {
            synchronized (SVideoPlayerManager.class) {
                if (sInstance == null) {
                    sInstance = new VideoPlayerManager();
                }
            }
        }
        return sInstance;
    }

    private static volatile VideoPlayerManager sInstance;

    public AliPlayer getCurrentVideoPlayer() {
        if (mVideoPlayer != null) {
            return mVideoPlayer.getPlayer();
        }
        return null;
    }

    /**
     * 保存当前page播放的视频资源
     * @param videoPlayer
     * @param position
     */
    public void setCurrentVideoPlayer(VideoPlayerView videoPlayer, int position) {
        // Every registration, even of the same view, clears both flags so the page starts from a
        // playable state.
        setComplete(false);
        setLeaved(false);
        // Only a different view triggers a release. Re-registering the same view keeps its saved
        // progress and also keeps a false shouldResume left by stopVideoPlayer.
        if (mVideoPlayer != videoPlayer) {
            releaseVideoPlayer();
            mVideoPlayer = videoPlayer;
            FloatingVideoManager.instance().destroy();
        }
        this.position = position;
    }

    public int getCurrentVideoPlayerPosition()
    {
        return position;
    }

    /**
     * 保存当前page播放的视频资源
     * @param videoPlayer
     */
    public void setCurrentVideoPlayer(VideoPlayerView videoPlayer) {

        // -1 is the same value position holds before any registration, meaning the view has no
        // list index.
        setCurrentVideoPlayer(videoPlayer,-1);
    }

    /**
     * 暂停播放
     */
    public void suspendVideoPlayer() {
        if (mVideoPlayer != null
                &&mVideoPlayer.isPlaying()) {
            mVideoPlayer.pause();
        }
    }

    /**
     * 判断是否正在播放
     */
    public boolean isCurrentPlaying() {
        // With no view the state is -1, so this returns false.
        return getCurrentPlayerState() == 3;
    }

    /**
     * 判断是否已经prepared
     */
    public boolean isCurrentPrepared() {
        return getCurrentPlayerState() >= 2;
    }

    /**
     * 获取当前播放器的状态
     */
    public int getCurrentPlayerState() {
        return mVideoPlayer != null ? mVideoPlayer.getPlayerState() : -1;
    }

    /**
     * stop播放
     */
    public void stopVideoPlayer() {
        if (mVideoPlayer != null) {
            if (mVideoPlayer.isPlaying()) {
                mVideoPlayer.pause();
            }
            saveProgress();
            // Unlike pauseVideoPlayer, this makes every later resumeVideoPlayer a no-op until
            // releaseVideoPlayer sets the flag back to true.
            shouldResume = false;
        }
    }

    public void pauseVideoPlayer() {
        if (mVideoPlayer != null) {
            if (mVideoPlayer.isPlaying()) {
                mVideoPlayer.pause();
            }
            saveProgress();
        }
    }

    public void resumeVideoPlayer() {
        resumeVideoPlayer(false);
    }

    /**
     * resume播放
     */
    public void resumeVideoPlayer(boolean isPlay) {
        if (mVideoPlayer != null &&shouldResume) {

            // A finished video is stopped and reset instead of resumed, so it does not carry on
            // from the end.
            if (isComplete()) {
                mVideoPlayer.stopPlayer();
                mVideoPlayer.reset();
                return;
            }
            // Only a view in state 4 is resumed. The seek to mProgress needs three things: the
            // caller asked for playback, the saved value is not negative, and the view agrees.
            if (mVideoPlayer.getPlayerState()==4) {
                mVideoPlayer.onResume();
                if (isPlay&&mProgress >= 0 &&mVideoPlayer.shouldResumePlaying()) {
                    mVideoPlayer.seekTo(mProgress);
                }
            }
        }
    }

    public void resetVideoPlayer() {
        if (mVideoPlayer != null) {
            mVideoPlayer.reset();
        }
    }

    /**
     * 释放播放器
     */
    public void releaseVideoPlayer() {
        // With no view registered, the source and saved progress are left untouched.
        if (mVideoPlayer != null) {
            mVideoPlayer.onDestroy();
            mVideoPlayer = null;
            mSource = null;
            mProgress = 0;
            // Re-enables resuming so the next view is not blocked by an earlier stopVideoPlayer.
            shouldResume = true;
        }
    }

    public int getCurrentProgress() {
        return mVideoPlayer != null ? mVideoPlayer.getVideoProgress() : 0;
    }

    public void setCurrentProgress(int progress) {
        if (mVideoPlayer != null) {
            // The seek and the saved value match, so a later resume returns to this point.
            mVideoPlayer.seekTo(progress);
            saveCurrentProgress(progress);
        }
    }

    /**
     * 保存当前播放器的播放进度
     * @param progress 当前播放的位置
     */
    public void saveCurrentProgress(int progress) {
        mProgress = progress;
    }

    /**
     * 获取保存的进度
     */
    public int getSavedProgress() {
        return mProgress;
    }

    /**
     * 保存视频源信息
     * @param source 视频源
     */
    public void setSource(UrlSource source) {
        mSource = source;
    }

    public UrlSource getUrlSource() {
        return mSource;
    }

    /**
     * 创建播放器缓存配置
     */
    public CacheConfig createCacheConfig() {
        //本地缓存初始化
        CacheConfig cacheConfig = new CacheConfig();
        //开启缓存功能
        cacheConfig.mEnable = true;
        //能够缓存的单个文件最大时长
        cacheConfig.mMaxDurationS = 500L;
        //缓存目录的位置
        cacheConfig.mDir = ConstantsBean.CATCH_PATH_VIDEO;
        //缓存目录的最大大小
        cacheConfig.mMaxSizeMB = 200;
        return cacheConfig;
    }


    /**
     * Takes the player's current config, sets the timeout, retry, buffer and stop options on it
     * and returns it. buildAliPlayer then passes it to setConfig to apply it.
     */
    public PlayerConfig configAliPlayer(AliPlayer aliPlayer){
        PlayerConfig config = aliPlayer.getConfig();

        // 网络超时时间,单位毫秒
        config.mNetworkTimeout = 18000;

        // 网络重试次数
        config.mNetworkRetryCount = 10;

        // 直播最大延迟时间 单位毫秒
        config.mMaxDelayTime = 5000;

        // 缓冲区总时长
        config.mMaxBufferDuration = 50000;

        // 高缓冲时长
        config.mHighBufferDuration = 3000;

        // 起播缓冲区时长
        config.mStartBufferDuration = 500;

        // 停止时清除画面
        config.mClearFrameWhenStop = true;

        return config;
    }



    public AliPlayer buildAliPlayer(Context context) {

        // The application context is used, so the player holds no reference to the caller's
        // Activity or other short-lived context.
        AliPlayer aliPlayer = AliPlayerFactory.createAliListPlayer(context.getApplicationContext());
        CacheConfig cacheConfig = createCacheConfig();
        aliPlayer.setCacheConfig(cacheConfig);
        PlayerConfig playerConfig = configAliPlayer(aliPlayer);
        aliPlayer.setConfig(playerConfig);
        //自动播放
        aliPlayer.setAutoPlay(true);
        aliPlayer.setLoop(true);
        //是否开启硬解码
        aliPlayer.enableHardwareDecoder(true);
        return aliPlayer;
    }

    /**
     * Adds the given milliseconds to the view's running total. For example, 3000 plus 500 gives
     * 3500. With no view the value is dropped.
     */
    public void updateWatchedTime(long millisUntilFinished) {

        if(mVideoPlayer != null)
        mVideoPlayer.setTotalPlayTime(mVideoPlayer.getTotalPlayTime() + millisUntilFinished);
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    /**
     * Callers check mVideoPlayer first, because this method uses it without a null check.
     */
    private void saveProgress() {
        // 播放完成时保存总时长
        if (mVideoPlayer.getPlayerState() == 6) {
            saveCurrentProgress(mVideoPlayer.getDuration());
        } else {
            saveCurrentProgress(mVideoPlayer.getVideoProgress());
        }
    }
    public boolean isLeaved() {
        return leaved;
    }
    public void setLeaved(boolean  leaved){
        this.leaved = leaved;
    }
}
