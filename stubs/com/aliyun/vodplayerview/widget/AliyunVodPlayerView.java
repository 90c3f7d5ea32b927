// Stand-in for the Aliyun player-view module's player view: accepts the calls, keeps the source,
// the screen mode and the control bar the code reads back, and plays nothing. Listeners for
// playback events (prepared, info, error, size ...) are accepted and never called, since nothing plays.
// The picture area is black, 16:9 of the width unless the layout gives a height.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.listener.OnRePlayListener;
import com.aliyun.vodplayerview.listener.OnStoppedListener;
import com.aliyun.vodplayerview.theme.Theme;
import com.aliyun.vodplayerview.view.control.ControlView;

public class AliyunVodPlayerView extends RelativeLayout {

    public enum PlayViewType {
    }

    public interface OnPreparingListener {
        void onPreparing();
    }

    public interface OnPlayerViewClickListener {
        void onClick(AliyunScreenMode screenMode, PlayViewType viewType);
    }

    public interface OnFullSmallListener {
        void onfull();

        void onSmall();
    }

    public interface OnNetTipsOptionClickListener {
        boolean onContinuePlay();

        boolean onStopPlay();
    }

    public interface OnShowHideListener {
        void onShow();

        void onHide();
    }

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }

    public interface OnOrientationChangeListener {
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    private final ControlView mControlView;
    private AliyunScreenMode mScreenMode = AliyunScreenMode.Small;
    private UrlSource mSource;
    private OnFullSmallListener mOnFullSmallListener;
    private OnStoppedListener mOnStoppedListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mControlView = new ControlView(context);
        addView(mControlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The screen-mode button switches between small and full, as the back key does in full.
        mControlView.getScreenModeBtn().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeScreenMode(mScreenMode == AliyunScreenMode.Full ? AliyunScreenMode.Small : AliyunScreenMode.Full, false);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 9 / 16, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public ControlView getControView() {
        return mControlView;
    }

    /** The source is kept; no player engine is here, so it is never prepared. */
    public void setLocalSource(UrlSource source) {
        mSource = source;
    }

    /**
     * This and the other empty setters below accept their arguments and change nothing here,
     * because nothing plays.
     */
    public void setAutoPlay(boolean autoPlay) {
    }

    public void setTheme(Theme theme) {
    }

    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
    }

    public void setTitleBarCanShow(boolean canShow) {
    }

    public void setControlBarCanShow(boolean canShow) {
    }

    public void setAlwaysHideInfoBar(boolean alwaysHide) {
    }

    public void setNetLoadingResId(int resId) {
    }

    public void setNetLoadingResId(int resId, boolean show) {
    }

    public void setNeverShowNetTipsView(boolean neverShow) {
    }

    /**
     * Here this only records the mode and tells the full/small listener; the module's player view
     * also rotates the activity and resizes itself for the new mode.
     */
    public void changeScreenMode(AliyunScreenMode mode, boolean isReverse) {
        mScreenMode = mode;
        if (mOnFullSmallListener != null) {
            if (mode == AliyunScreenMode.Full) {
                mOnFullSmallListener.onfull();
            } else {
                mOnFullSmallListener.onSmall();
            }
        }
    }

    public AliyunScreenMode getScreenMode() {
        return mScreenMode;
    }

    public boolean isFullScreenMode() {
        return mScreenMode == AliyunScreenMode.Full;
    }

    /**
     * This is empty here, whereas the module's view changes the system UI visibility flags.
     */
    public void showSystemUI(boolean isFull) {
    }

    public void hideSystemUI(boolean isFull) {
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    public void disableNativeLog() {
    }

    public void stop() {
        mSource = null;
        if (mOnStoppedListener != null) {
            mOnStoppedListener.onStop();
        }
    }

    /**
     * This is empty here, whereas the module's view resumes playback.
     */
    public void onResume() {
    }

    /**
     * This is empty here, whereas the module's view pauses playback.
     */
    public void onStop() {
    }

    public void onDestroy() {
        mSource = null;
    }

    /** Back in full screen returns to small and is handled here (false); otherwise the caller handles it (true). */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mScreenMode == AliyunScreenMode.Full) {
            changeScreenMode(AliyunScreenMode.Small, false);
            return false;
        }
        return true;
    }

    public void setOnFullSmallListener(OnFullSmallListener listener) {
        mOnFullSmallListener = listener;
    }

    public void setOnStoppedListener(OnStoppedListener listener) {
        mOnStoppedListener = listener;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
    }

    public void setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener listener) {
    }

    public void setmOnRePlayListener(OnRePlayListener listener) {
    }

    public void setmOnPreparingListener(OnPreparingListener listener) {
    }

    public void setmOnPlayerViewClickListener(OnPlayerViewClickListener listener) {
    }

    public void setOnNetTipsOptionClickListener(OnNetTipsOptionClickListener listener) {
    }

    public void setOnShowHideListener(OnShowHideListener listener) {
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
    }
}
