/*
 * Builds the player's overlay in code: a top title bar and a bottom control bar inside this
 * RelativeLayout, both hidden when init finishes. Clicks and seek-bar releases go out through
 * OnControlListener and OnShowMoreClickListener. The owning player pushes state back in through
 * setPlayState, setDuration, setVideoPosition and setScreenModeStatus. One mShowing flag, combined
 * with the per-bar canShow flags, decides bar visibility in updateBars. A posted hide runnable
 * hides the overlay five seconds after it is shown during playback; show and setPlayState re-arm
 * it, and hide, a seek drag and detaching cancel it.
 */
package com.norrilin.nnleraylib.view.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.Locale;

/**
 * 播放器的控制层:顶部标题栏(返回、标题、投屏、更多)和底部控制栏
 * (播放/暂停、当前时间、进度条、总时长、全屏切换)。
 * 播放中显示5秒后自动隐藏,显示/隐藏时回调OnVisibilityChangedListener
 */
public class VideoControlView extends RelativeLayout {

    /**
     * Delay in milliseconds before mHideRunnable hides the overlay; it is only scheduled while the
     * play state is Playing.
     */
    private static final long AUTO_HIDE_DELAY = 5000;

    /**
     * 播放状态,决定播放按钮显示播放还是暂停图标
     */
    public enum PlayState {
        Playing, NotPlaying
    }

    private LinearLayout mTitleBar;
    private ImageView mBackButton;
    private LRTextView mTitleTextView;
    private ImageView mScreenCastButton;
    private ImageView mShowMoreButton;
    private LinearLayout mControlBar;
    private ImageView mPlayStateButton;
    private TextView mPositionText;
    private SeekBar mSeekBar;
    private TextView mDurationText;
    private ImageView mScreenModeButton;

    /**
     * Icon shown on the play button when not playing; mPauseRes is shown while Playing, and
     * setPlayButtonImageRes can replace both.
     */
    private int mPlayRes = R.drawable.alivc_playstate_play;
    private int mPauseRes = R.drawable.alivc_playstate_pause;
    private PlayState mPlayState = PlayState.NotPlaying;
    private AliyunScreenMode mScreenMode = AliyunScreenMode.Small;
    /**
     * Per-bar permissions: a bar is visible only when mShowing and its own flag are both true, so
     * clearing a flag hides that bar even while the overlay is shown.
     */
    private boolean mTitleBarCanShow = true;
    private boolean mControlBarCanShow = true;
    /**
     * Forces the more button visible in small screen mode; in full screen it is visible regardless
     * of this flag.
     */
    private boolean mAlwaysShowMoreButton = false;
    /**
     * True from onStartTrackingTouch to onStopTrackingTouch; setVideoPosition ignores player
     * updates meanwhile so the thumb does not jump away from the user's finger.
     */
    private boolean mSeeking = false;
    /**
     * Whether the overlay counts as shown; the bars' real visibility also depends on the canShow
     * flags.
     */
    private boolean mShowing = false;
    private OnVisibilityChangedListener mOnVisibilityChangedListener;
    private OnShowMoreClickListener mOnShowMoreClickListener;
    private OnControlListener mOnControlListener;

    /**
     * One shared instance, so removeCallbacks can cancel whatever hide scheduleHide posted
     * earlier.
     */
    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public VideoControlView(Context context) {
        super(context);
        init();
    }

    public VideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        StyleNumbers style = StyleNumbers.I();
        // The same dp value pads the back and screen-mode buttons, the left edge of the control
        // bar and the left edge of both time texts.
        int padding = style.DP_8;
        // 顶部标题栏
        mTitleBar = new LinearLayout(getContext());
        mTitleBar.setOrientation(LinearLayout.HORIZONTAL);
        mTitleBar.setGravity(Gravity.CENTER_VERTICAL);
        mTitleBar.setBackgroundResource(R.drawable.video_title_bg);
        mBackButton = new ImageView(getContext());
        mBackButton.setImageResource(R.drawable.video_back);
        mBackButton.setPadding(padding, padding, padding, padding);
        mTitleBar.addView(mBackButton, new LinearLayout.LayoutParams(style.DP_40, style.DP_40));
        mTitleTextView = new LRTextView(getContext());
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine(true);
        // Zero width with weight 1 gives the title all space left between the back button and the
        // right-hand buttons.
        mTitleBar.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mScreenCastButton = new ImageView(getContext());
        mScreenCastButton.setImageResource(R.drawable.tv);
        // 没有调用方给投屏按钮接功能,所以不显示
        mScreenCastButton.setVisibility(GONE);
        mTitleBar.addView(mScreenCastButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mShowMoreButton = new ImageView(getContext());
        mShowMoreButton.setImageResource(R.drawable.share_v);
        mTitleBar.addView(mShowMoreButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(ALIGN_PARENT_TOP);
        addView(mTitleBar, titleParams);

        // 底部控制栏
        mControlBar = new LinearLayout(getContext());
        mControlBar.setOrientation(LinearLayout.HORIZONTAL);
        mControlBar.setGravity(Gravity.CENTER_VERTICAL);
        mControlBar.setBackgroundColor(0x66000000);
        mControlBar.setPadding(padding, 0, 0, 0);
        mPlayStateButton = new ImageView(getContext());
        mPlayStateButton.setImageResource(mPlayRes);
        mControlBar.addView(mPlayStateButton, new LinearLayout.LayoutParams(style.DP_16, style.DP_16));
        mPositionText = createTimeText();
        mControlBar.addView(mPositionText);
        mSeekBar = new SeekBar(getContext());
        // Weighted like the title, so the seek bar stretches between the position text and the
        // duration text.
        mControlBar.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mDurationText = createTimeText();
        mControlBar.addView(mDurationText);
        mScreenModeButton = new ImageView(getContext());
        mScreenModeButton.setImageResource(R.drawable.alivc_screen_mode_large);
        mScreenModeButton.setPadding(padding, padding, padding, padding);
        mControlBar.addView(mScreenModeButton, new LinearLayout.LayoutParams(style.DP_40, style.DP_40));
        LayoutParams controlParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        controlParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mControlBar, controlParams);

        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnControlListener != null) {
                    mOnControlListener.onBackClick();
                }
            }
        });
        mShowMoreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShowMoreClickListener != null) {
                    mOnShowMoreClickListener.showMore();
                }
            }
        });
        // show runs after the listener, which has already switched the play state, so the hide
        // timer is re-armed only if playback has just started.
        mPlayStateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnControlListener != null) {
                    mOnControlListener.onPlayStateClick();
                }
                show();
            }
        });
        mScreenModeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnControlListener != null) {
                    mOnControlListener.onScreenModeClick(v);
                }
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the text here; setVideoPosition sets the text itself when
                // it moves the bar.
                if (fromUser) {
                    mPositionText.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mSeeking = true;
                // Cancels auto-hide so the bars stay up for the whole drag.
                removeCallbacks(mHideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mSeeking = false;
                if (mOnControlListener != null) {
                    // The seek is reported once, on release, with the final progress in the same
                    // units that setDuration used for the bar's maximum.
                    mOnControlListener.onSeekEnd(seekBar.getProgress());
                }
                // Re-arms the hide timer that was cancelled when the drag started.
                show();
            }
        });
        // Starts hidden; mShowing is already false, so no visibility callback fires here.
        hide();
    }

    private TextView createTimeText() {
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        textView.setPadding(StyleNumbers.I().DP_8, 0, 0, 0);
        textView.setText(formatTime(0));
        return textView;
    }

    /**
     * Formats milliseconds as minutes:seconds, clamping negatives to 00:00 and never rolling
     * minutes into hours, e.g. 3725000 gives 3725 s, 3725/60 = 62 and 3725%60 = 5, so "62:05".
     */
    private static String formatTime(int ms) {
        int totalSeconds = Math.max(0, ms) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    public ImageView getPlayStateButton() {
        return mPlayStateButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public LRTextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getScreenCastButton() {
        return mScreenCastButton;
    }

    public ImageView getShowMoreButton() {
        return mShowMoreButton;
    }

    /**
     * 底部控制栏播放按钮的播放/暂停图标
     */
    public void setPlayButtonImageRes(int playRes, int pauseRes) {
        mPlayRes = playRes;
        mPauseRes = pauseRes;
        // Applies the new icons to the current state at once instead of waiting for the next
        // setPlayState.
        updatePlayStateButton();
    }

    void setOnControlListener(OnControlListener listener) {
        mOnControlListener = listener;
    }

    void setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        mOnVisibilityChangedListener = listener;
    }

    void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        mOnShowMoreClickListener = listener;
    }

    void setTitle(String title) {
        mTitleTextView.setText(title == null ? "" : title);
    }

    void setBackButtonImageRes(int resId) {
        mBackButton.setImageResource(resId);
    }

    void setTitleBarTopMargin(int topMargin) {
        // Applied as top padding rather than a margin, so the bar's background also covers the
        // added space; the other paddings are kept.
        mTitleBar.setPadding(mTitleBar.getPaddingLeft(), topMargin, mTitleBar.getPaddingRight(), mTitleBar.getPaddingBottom());
    }

    void setTitleBarCanShow(boolean canShow) {
        mTitleBarCanShow = canShow;
        updateBars();
    }

    void setControlBarCanShow(boolean canShow) {
        mControlBarCanShow = canShow;
        updateBars();
    }

    void setAlwaysShowMoreButton(boolean alwaysShow) {
        mAlwaysShowMoreButton = alwaysShow;
        updateBars();
    }

    boolean isTitleBarShown() {
        // A bar whose canShow flag is false stays GONE even while mShowing, so both conditions are
        // checked.
        return mShowing && mTitleBar.getVisibility() == VISIBLE;
    }

    void setPlayState(PlayState playState) {
        mPlayState = playState;
        updatePlayStateButton();
        // Entering Playing while shown starts the five-second countdown; switching to NotPlaying
        // does not cancel a hide that is already pending.
        if (playState == PlayState.Playing && mShowing) {
            scheduleHide();
        }
    }

    void setScreenModeStatus(AliyunScreenMode screenMode) {
        mScreenMode = screenMode;
        // Full screen shows the shrink icon and small mode the enlarge icon; updateBars then
        // re-evaluates the more button, which full screen always shows.
        mScreenModeButton.setImageResource(screenMode == AliyunScreenMode.Full
                ? R.drawable.alivc_screen_mode_small : R.drawable.alivc_screen_mode_large);
        updateBars();
    }

    void setDuration(int duration) {
        // A negative duration gives the bar a maximum of 0, and formatTime clamps the text to
        // 00:00 as well.
        mSeekBar.setMax(Math.max(0, duration));
        mDurationText.setText(formatTime(duration));
    }

    void setVideoPosition(int position) {
        // Skipped during a drag so player position updates do not override the user's choice.
        if (!mSeeking) {
            mSeekBar.setProgress(position);
            mPositionText.setText(formatTime(position));
        }
    }

    private void updatePlayStateButton() {
        // The button shows the action a click will perform: the pause icon while Playing, the play
        // icon otherwise.
        mPlayStateButton.setImageResource(mPlayState == PlayState.Playing ? mPauseRes : mPlayRes);
    }

    private void updateBars() {
        mTitleBar.setVisibility(mShowing && mTitleBarCanShow ? VISIBLE : GONE);
        mControlBar.setVisibility(mShowing && mControlBarCanShow ? VISIBLE : GONE);
        mShowMoreButton.setVisibility(mAlwaysShowMoreButton || mScreenMode == AliyunScreenMode.Full ? VISIBLE : GONE);
    }

    private void scheduleHide() {
        // Removing first leaves at most one hide pending, so repeated calls push the deadline back
        // rather than stacking hides.
        removeCallbacks(mHideRunnable);
        postDelayed(mHideRunnable, AUTO_HIDE_DELAY);
    }

    /**
     * 显示标题栏和控制栏,播放中5秒后自动隐藏
     */
    void show() {
        // The listener fires only on a real hidden-to-shown change; repeated show calls just
        // refresh the bars and the timer.
        boolean changed = !mShowing;
        mShowing = true;
        updateBars();
        if (mPlayState == PlayState.Playing) {
            scheduleHide();
        }
        if (changed && mOnVisibilityChangedListener != null) {
            mOnVisibilityChangedListener.onVisibilityChanged(true);
        }
    }

    void hide() {
        // A pending hide is cancelled so a later show starts a fresh countdown.
        removeCallbacks(mHideRunnable);
        boolean changed = mShowing;
        mShowing = false;
        updateBars();
        if (changed && mOnVisibilityChangedListener != null) {
            mOnVisibilityChangedListener.onVisibilityChanged(false);
        }
    }

    boolean isShowing() {
        return mShowing;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending hide so the runnable does not run after the view has left the window.
        removeCallbacks(mHideRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * 控制层的显示/隐藏
     */
    public interface OnVisibilityChangedListener {
        void onVisibilityChanged(boolean show);
    }

    /**
     * 标题栏的"更多"按钮
     */
    public interface OnShowMoreClickListener {
        void showMore();
    }

    /**
     * 控制层按钮交给播放器视图处理
     */
    interface OnControlListener {
        void onBackClick();

        void onPlayStateClick();

        void onScreenModeClick(View view);

        /**
         * Called once per drag, when the user lets go of the seek bar.
         */
        void onSeekEnd(int position);
    }
}
