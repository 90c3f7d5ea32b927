// Stand-in for the Aliyun player SDK: accepts the calls, keeps the state the code reads back, plays nothing.
package com.aliyun.player;

import android.view.SurfaceHolder;

import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayer {

    private UrlSource mDataSource;
    private boolean mAutoPlay;
    private boolean mLoop;
    private boolean mMute;
    private long mPosition;
    private SurfaceHolder mDisplay;
    private PlayerConfig mConfig = new PlayerConfig();
    private CacheConfig mCacheConfig;
    private IPlayer.ScaleMode mScaleMode;
    private IPlayer.OnLoadingStatusListener mOnLoadingStatusListener;
    private IPlayer.OnRenderingStartListener mOnRenderingStartListener;
    private IPlayer.OnPreparedListener mOnPreparedListener;
    private IPlayer.OnCompletionListener mOnCompletionListener;
    private IPlayer.OnErrorListener mOnErrorListener;
    private IPlayer.OnInfoListener mOnInfoListener;
    private boolean mStarted;

    public void setDataSource(UrlSource source) {
        mDataSource = source;
        mPosition = 0;
    }

    /** No decoder here: the source is kept, and no frame ever starts. */
    public void prepare() {
    }

    /**
     * Here this only clears the source, display and position, and the object stays usable; the SDK
     * player frees its native player, which must not be used afterwards.
     */
    public void release() {
        mDataSource = null;
        mDisplay = null;
        mPosition = 0;
    }

    /**
     * Here this only stores the position; the SDK player seeks within the media.
     */
    public void seekTo(long position) {
        mPosition = position;
    }

    /**
     * The stored flags and configs here change nothing, because no media is ever decoded.
     */
    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    public boolean isLoop() {
        return mLoop;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public void setDisplay(SurfaceHolder holder) {
        mDisplay = holder;
    }

    public void redraw() {
    }

    public void enableHardwareDecoder(boolean enable) {
    }

    public PlayerConfig getConfig() {
        return mConfig;
    }

    public void setConfig(PlayerConfig config) {
        mConfig = config;
    }

    public void setCacheConfig(CacheConfig cacheConfig) {
        mCacheConfig = cacheConfig;
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        mScaleMode = scaleMode;
    }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener listener) {
        mOnLoadingStatusListener = listener;
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener listener) {
        mOnRenderingStartListener = listener;
    }

    /** Nothing is decoded: start and pause only keep the state; no listener is called. */
    public void start() {
        mStarted = true;
    }

    public void pause() {
        mStarted = false;
    }

    public void stop() {
        mStarted = false;
        mPosition = 0;
    }

    /** No source is ever prepared, so there is no media info. */
    public com.aliyun.player.nativeclass.MediaInfo getMediaInfo() {
        return null;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }
}
