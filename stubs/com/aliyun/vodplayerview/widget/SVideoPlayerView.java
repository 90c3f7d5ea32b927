// Stand-in for the Aliyun player-view module's short-video view: keeps the attached player and its
// paused state, passes double taps to the gesture callback, and plays nothing. Playback listeners
// are accepted and never called; the mobile-network warning is not shown.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.vodplayerview.listener.NetChangeOptionsListener;
import com.aliyun.vodplayerview.view.tipsview.NetChangeView;

public class SVideoPlayerView extends FrameLayout {

    public interface GestureCallback {
        void onDoubleTap(MotionEvent e);
    }

    /** State when no player is attached or after reset. */
    private static final int STATE_IDLE = -1;
    private static final int STATE_ATTACHED = 0;

    private AliPlayer mPlayer;
    private int mState = STATE_IDLE;
    private boolean mPaused;
    private boolean mShowNetChangeTips = true;
    private GestureCallback mGestureCallback;
    private final GestureDetector mGestureDetector;

    public SVideoPlayerView(Context context) {
        this(context, null);
    }

    public SVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mGestureCallback != null) {
                    mGestureCallback.onDoubleTap(e);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void initVideoView(AliPlayer player) {
        mPlayer = player;
        mState = STATE_ATTACHED;
        mPaused = false;
    }

    public void setPlayer(AliPlayer player) {
        mPlayer = player;
    }

    public void start() {
        mPaused = false;
    }

    public void pause() {
        if (mState != STATE_IDLE) {
            mPaused = true;
        }
    }

    public boolean isPaused() {
        return mPaused;
    }

    public int getPlayerState() {
        return mState;
    }

    public void reset() {
        mState = STATE_IDLE;
        mPaused = false;
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        mPlayer = null;
        mState = STATE_IDLE;
        mPaused = false;
    }

    public void showLoading() {
    }

    public void setIconPlay(ImageView iconPlay) {
    }

    public void setsVideoSeekBar(SeekBar seekBar) {
    }

    public void setNeverShowNetChangeTips(boolean neverShow) {
        mShowNetChangeTips = !neverShow;
    }

    public void setShouldShowNetChangeTips(boolean show) {
        mShowNetChangeTips = show;
    }

    public boolean shouldShowNetChangeTips() {
        return mShowNetChangeTips;
    }

    public void showMobileNetworkWarning(NetChangeView.OnNetChangeClickListener listener) {
    }

    public void setNetChangeOptionClickListener(NetChangeOptionsListener listener) {
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
    }

    public void setGestureCallback(GestureCallback callback) {
        mGestureCallback = callback;
    }
}
