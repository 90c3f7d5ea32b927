/*
 * Image button that shows the play icon while nothing plays and the pause icon while playing.
 * setPlayState stores the state and refreshes the icon: NotPlaying also makes the view visible,
 * Playing hides it only when asked. hideDelay schedules a hide through a Handler that holds the
 * view only weakly.
 */
package com.norrilin.nnleraylib.view.video;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.aliyun.vodplayerview.theme.ITheme;
import com.aliyun.vodplayerview.theme.Theme;
import com.aliyun.vodplayerview.view.interfaces.ViewAction;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.norrilin.nnleraylib.R;

import java.lang.ref.WeakReference;

public class PlayerStateView extends AppCompatImageView implements ITheme, ViewAction {

    /**
     * Delay in milliseconds before the view hides itself after hideDelay().
     */
    private static final long AUTO_HIDE_DELAY = 5000;
    private static final int WHAT_HIDE = 1011;
    private int mPlayRes = R.drawable.alivc_playstate_play;
    private int mPauseRes = R.drawable.alivc_playstate_pause;
    private VideoControlView.PlayState mPlayState = VideoControlView.PlayState.NotPlaying;
    private HideHandler mHideHandler = new HideHandler(this);

    public PlayerStateView(Context context) {
        super(context);
        init(context);
    }

    public PlayerStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayerStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Starts with the play icon; changing the icon resources later takes effect only at the
        // next state update.
        setImageDrawable(ContextCompat.getDrawable(context, mPlayRes));
    }

    @Override
    public void reset() {
        mPlayState = VideoControlView.PlayState.NotPlaying;
        updatePlayStateBtn(true);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide(HideType hideType) {
        setVisibility(GONE);
    }

    @Override
    public void setScreenModeStatus(AliyunScreenMode screenMode) {

    }

    @Override
    public void setTheme(Theme theme) {
    }

    public void hideDelay() {
        // Removing the pending message first restarts the timer, so the view hides 5000 ms after
        // the last call rather than the first.
        mHideHandler.removeMessages(WHAT_HIDE);
        mHideHandler.sendEmptyMessageDelayed(WHAT_HIDE, AUTO_HIDE_DELAY);
    }

    public void setPlayButtonImageRes(int playRes, int pauseRes) {
        this.mPlayRes = playRes;
        this.mPauseRes = pauseRes;
    }

    public void setPlayRes(int playRes) {
        this.mPlayRes = playRes;
    }

    public void setPauseRes(int pauseRes) {
        this.mPauseRes = pauseRes;
    }

    public void setPlayState(VideoControlView.PlayState playState, boolean hideControlView) {
        mPlayState = playState;
        updatePlayStateBtn(hideControlView);
    }

    /**
     * Any state other than NotPlaying or Playing leaves the icon and visibility unchanged.
     */
    private void updatePlayStateBtn(boolean hideControlView) {
        if (mPlayState == VideoControlView.PlayState.NotPlaying) {
            setImageResource(mPlayRes);
            show();
        } else if (mPlayState == VideoControlView.PlayState.Playing) {
            setImageResource(mPauseRes);
            if (hideControlView) {
                hide(HideType.Normal);
            }
        }
    }

    private static class HideHandler extends Handler {
        /**
         * Weak reference so a pending message does not keep the view alive.
         */
        private WeakReference<PlayerStateView> controlViewWeakReference;

        public HideHandler(PlayerStateView controlView) {
            controlViewWeakReference = new WeakReference<>(controlView);
        }

        @Override
        public void handleMessage(Message msg) {
            PlayerStateView controlView = controlViewWeakReference.get();
            // Does nothing if the view was collected or is no longer on screen.
            if (controlView != null && controlView.isShown()) {
                controlView.hide(HideType.Normal);
            }
            super.handleMessage(msg);
        }
    }
}
