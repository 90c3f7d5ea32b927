/*
 * Thin progress bar that shows playback position and buffered position against the media duration.
 * Each setter stores its value and redraws the bar, but nothing is drawn until media info is
 * present, and reset() clears it again. Full-screen mode hides the bar and keeps show() from
 * revealing it, a NotPlaying state hides it, and the theme picks the bar drawable.
 */
package com.norrilin.nnleraylib.view.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.vodplayerview.theme.ITheme;
import com.aliyun.vodplayerview.theme.Theme;
import com.aliyun.vodplayerview.view.interfaces.ViewAction;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.norrilin.nnleraylib.R;

public class ProgressIndicatorView extends RelativeLayout implements ViewAction, ITheme {

    private ProgressBar mProgressIndicator;
    private MediaInfo mAliyunMediaInfo;
    /**
     * Position and buffer position use the same units as the media duration, as all three feed one
     * ProgressBar.
     */
    private int mVideoPosition = 0;
    private int mVideoBufferPosition;
    private AliyunScreenMode mScreenMode;
    private VideoControlView.PlayState mPlayState = VideoControlView.PlayState.NotPlaying;

    public ProgressIndicatorView(Context context) {
        super(context);
        init();
    }

    public ProgressIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.alicv_view_progress_indicator, this, true);
        findAllViews();
        setViewListener();
    }

    private void findAllViews() {
        mProgressIndicator = (ProgressBar) findViewById(R.id.progress_indicator);
        // Padding is removed so the bar fills the whole view.
        mProgressIndicator.setPadding(0, 0, 0, 0);
        mProgressIndicator.setProgress(0);
    }

    private void setViewListener() {

    }

    @Override
    public void setTheme(Theme theme) {
        updateProgressIndicatorTheme(theme);
    }

    @Override
    public void reset() {
        // Clearing media info makes later position updates no-ops until setMediaInfo is called
        // again.
        mAliyunMediaInfo = null;
        mProgressIndicator.setProgress(0);
    }

    @Override
    public void show() {
        // In Full screen mode show() does nothing, so the bar stays hidden there.
        if (mScreenMode != AliyunScreenMode.Full) {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void hide(HideType hideType) {
        setVisibility(GONE);
    }

    @Override
    public void setScreenModeStatus(AliyunScreenMode screenMode) {
        mScreenMode = screenMode;
        if (screenMode == AliyunScreenMode.Full) {
            hide(HideType.Normal);
        }
    }

    public void setMediaInfo(MediaInfo mediaInfo) {
        mAliyunMediaInfo = mediaInfo;
        updateProgressIndicator();
    }

    public void setVideoPosition(int position) {
        mVideoPosition = position;
        updateProgressIndicator();
    }

    /**
     * Only NotPlaying changes visibility; other states just redraw the values and do not show the
     * bar.
     */
    public void setPlayState(VideoControlView.PlayState playState) {
        mPlayState = playState;
        if (mPlayState == VideoControlView.PlayState.NotPlaying) {
            hide(HideType.Normal);
        } else {
            updateProgressIndicator();
        }
    }

    public void setVideoBufferPosition(int position) {
        mVideoBufferPosition = position;
        updateProgressIndicator();
    }

    private void updateProgressIndicatorTheme(Theme theme) {
        // Blue is the default for any theme other than Green, Orange or Red, including null.
        Drawable progressDrawable = ContextCompat.getDrawable(getContext(), R.drawable.alicv_info_progress_bg_blue);
        if (theme == Theme.Green) {
            progressDrawable = ContextCompat.getDrawable(getContext(), R.drawable.alicv_info_progress_bg_green);
        } else if (theme == Theme.Orange) {
            progressDrawable = ContextCompat.getDrawable(getContext(), R.drawable.alicv_info_progress_bg_orange);
        } else if (theme == Theme.Red) {
            progressDrawable = ContextCompat.getDrawable(getContext(), R.drawable.alicv_info_progress_bg_red);
        }
        mProgressIndicator.setProgressDrawable(progressDrawable);
    }

    private void updateProgressIndicator() {
        // Example: a duration of 60000 with position 15000 and buffer 30000 fills the main
        // progress a quarter and the secondary progress half.
        if (mAliyunMediaInfo != null) {
            mProgressIndicator.setMax(mAliyunMediaInfo.getDuration());
            mProgressIndicator.setProgress(mVideoPosition);
            mProgressIndicator.setSecondaryProgress(mVideoBufferPosition);
        }
    }
}
