/*
 * Hosts a video player in a FrameLayout whose layers, from bottom to top, are the surface, a cover
 * image, a thin progress indicator, the control overlay, a centered play button and a tips layer.
 * It drives the AliPlayer handed to initVideoView. An int field, mPlayerState, is set both by the
 * player's callbacks and by this view's own calls, and it decides what start, pause, resume and
 * taps do. The usual order is initVideoView, buildUrlSource for the cover, then setUrlSource or
 * setUrlSourceOnly. Lifecycle calls are forwarded through pause, onResume, onStop and onDestroy.
 * Player callbacks update the child views first and then reach the caller's listeners.
 */
package com.norrilin.nnleraylib.view.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.listener.OnScreenModeClickListener;
import com.aliyun.vodplayerview.view.interfaces.ViewAction;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.net.NetworkUtil;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;

/**
 * 列表和详情页的视频播放器视图:画面(SurfaceView)、封面、控制层、中间的播放按钮、
 * 底部细进度条和提示层(加载、出错、非WiFi、重播),驱动initVideoView给的AliPlayer。
 * getPlayerState():0空闲 1已设置源 2已准备 3播放中 4暂停 5停止 6播放完成 7出错
 */
public class VideoPlayerView extends FrameLayout {

    /**
     * State codes returned by getPlayerState; startPlay, pause and onResume branch on them.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_STARTED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_STOPPED = 5;
    private static final int STATE_COMPLETION = 6;
    private static final int STATE_ERROR = 7;

    private SurfaceView mSurfaceView;
    /**
     * Kept so a player bound after the surface exists can still get it in initVideoView; null
     * while the surface is destroyed.
     */
    private SurfaceHolder mSurfaceHolder;
    private LRImageView mCoverView;
    private VideoControlView mControlView;
    private PlayerStateView mPlayerStateView;
    private ProgressIndicatorView mProgressIndicatorView;
    private VideoTipsView mTipsView;

    private AliPlayer mAliPlayer;
    private UrlSource mUrlSource;
    private String mCoverUrl;
    private String mContentId;
    private String mPubTime;
    private int mPlayerState = STATE_IDLE;
    private int mCurrentPosition = 0;
    private int mDuration = 0;
    /**
     * Only stored and returned through setTotalPlayTime and getTotalPlayTime.
     */
    private long mTotalPlayTime = 0;
    private AliyunScreenMode mScreenMode = AliyunScreenMode.Small;
    private boolean mNeverShowNetChangeTips = false;
    /**
     * Set by hideOrShowSmallInfoBar; the thin progress bar also needs the overlay hidden and
     * STATE_STARTED.
     */
    private boolean mSmallInfoBarCanShow = false;
    /**
     * When true, onPrepared starts playback at once; setUrlSourceOnly clears it, and pause and
     * onStop clear it while a preparation is still running.
     */
    private boolean mStartOnPrepared = false;
    /**
     * Set while the non-WiFi tip is up after setUrlSource, so Continue prepares the source instead
     * of just calling start.
     */
    private boolean mPrepareAfterNetTip = false;
    /**
     * Remembers across pause and onResume whether playback, or a preparation meant to start, was
     * interrupted.
     */
    private boolean mResumeOnResume = false;

    private IPlayer.OnPreparedListener mOnPreparedListener;
    private IPlayer.OnCompletionListener mOnCompletionListener;
    private IPlayer.OnErrorListener mOnErrorListener;
    private IPlayer.OnRenderingStartListener mOnFirstFrameStartListener;
    private OnNetTipsOptionClickListener mOnNetTipsOptionClickListener;
    private OnScreenModeClickListener mOnScreenModeClickListener;
    private OnFullSmallListener mOnFullSmallListener;
    private VideoControlView.OnVisibilityChangedListener mControlVisibleChangedListener;

    public VideoPlayerView(Context context) {
        super(context);
        init();
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.BLACK);
        mSurfaceView = new SurfaceView(getContext());
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Keeps the player's display in step with the surface's life, since the player can be
        // bound before or after the surface exists.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder = holder;
                if (mAliPlayer != null) {
                    mAliPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (mAliPlayer != null) {
                    mAliPlayer.redraw();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceHolder = null;
                if (mAliPlayer != null) {
                    // Detaches the destroyed surface from the player.
                    mAliPlayer.setDisplay(null);
                }
            }
        });

        // Added after the surface so it covers the picture until the first frame renders.
        mCoverView = new LRImageView(getContext());
        mCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCoverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mProgressIndicatorView = new ProgressIndicatorView(getContext());
        addView(mProgressIndicatorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mProgressIndicatorView.hide(ViewAction.HideType.Normal);

        mControlView = new VideoControlView(getContext());
        addView(mControlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mPlayerStateView = new PlayerStateView(getContext());
        int playSize = StyleNumbers.I().DP_42;
        addView(mPlayerStateView, new LayoutParams(playSize, playSize, Gravity.CENTER));

        // Added last so the tips draw above every other layer.
        mTipsView = new VideoTipsView(getContext());
        addView(mTipsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing before any source is set; otherwise a tap toggles the overlay.
                if (mPlayerState == STATE_IDLE) {
                    return;
                }
                if (mControlView.isShowing()) {
                    mControlView.hide();
                } else {
                    mControlView.show();
                }
            }
        });
        mPlayerStateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPlayerState();
            }
        });
        mControlView.setOnControlListener(new VideoControlView.OnControlListener() {
            @Override
            public void onBackClick() {
                // Back leaves full screen first, and only in small mode falls through to the
                // activity's back handling.
                if (isFullScreenMode()) {
                    changeScreenMode(AliyunScreenMode.Small, false);
                } else {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            }

            @Override
            public void onPlayStateClick() {
                switchPlayerState();
            }

            @Override
            public void onScreenModeClick(View view) {
                // A caller's listener can take over the screen-mode button by returning true;
                // otherwise the mode toggles here.
                if (mOnScreenModeClickListener != null && mOnScreenModeClickListener.onScreenModeClick(view)) {
                    return;
                }
                changeScreenMode(isFullScreenMode() ? AliyunScreenMode.Small : AliyunScreenMode.Full, false);
            }

            @Override
            public void onSeekEnd(int position) {
                seekTo(position);
            }
        });
        mControlView.setOnVisibilityChangedListener(new VideoControlView.OnVisibilityChangedListener() {
            @Override
            public void onVisibilityChanged(boolean show) {
                updateSmallInfoBar();
                if (mControlVisibleChangedListener != null) {
                    mControlVisibleChangedListener.onVisibilityChanged(show);
                }
            }
        });
        mTipsView.setOnTipClickListener(new VideoTipsView.OnTipClickListener() {
            @Override
            public void onContinuePlay() {
                // 监听返回true表示已自己处理
                if (mOnNetTipsOptionClickListener != null && mOnNetTipsOptionClickListener.onContinuePlay()) {
                    return;
                }
                // If the tip came from setUrlSource before any preparation, the source is prepared
                // now; otherwise startPlay continues from the current state.
                mTipsView.hideNetChangeTipView();
                if (mPrepareAfterNetTip) {
                    prepareAndStart();
                } else {
                    startPlay();
                }
            }

            @Override
            public void onStopPlay() {
                if (mOnNetTipsOptionClickListener != null && mOnNetTipsOptionClickListener.onStopPlay()) {
                    return;
                }
                mTipsView.hideNetChangeTipView();
                // stop also shows the cover and the not-playing icons.
                stop();
            }

            @Override
            public void onRetryPlay() {
                // Retry prepares the stored source again from the start, with the loading tip up
                // until onPrepared or the first frame hides it.
                mTipsView.hideErrorTipView();
                showLoading();
                prepareAndStart();
            }

            @Override
            public void onReplay() {
                mTipsView.hideReplayTipView();
                // Rewinds before startPlay; startPlay would also seek to 0 from STATE_COMPLETION,
                // so the restart begins at 0 either way.
                seekTo(0);
                startPlay();
            }

            @Override
            public void onRefreshSts() {
            }
        });
    }

    /**
     * 绑定播放器,播放器的事件由本视图处理后再交给调用方设置的监听
     */
    public void initVideoView(AliPlayer player) {
        // The field is assigned even when null, so passing null unbinds the view and every later
        // player call here is skipped by its null check.
        mAliPlayer = player;
        if (player == null) {
            return;
        }
        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                mPlayerState = STATE_PREPARED;
                // The duration comes from the media info and falls back to 0 when there is none;
                // it sets both the control bar range and the thin indicator.
                MediaInfo mediaInfo = mAliPlayer == null ? null : mAliPlayer.getMediaInfo();
                mDuration = mediaInfo == null ? 0 : mediaInfo.getDuration();
                mControlView.setDuration(mDuration);
                mProgressIndicatorView.setMediaInfo(mediaInfo);
                hideLoading();
                // Auto-starts only when the preparation came from a playing path; setUrlSourceOnly
                // and a lifecycle pause leave the player prepared but not started.
                if (mStartOnPrepared) {
                    startPlay();
                }
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared();
                }
            }
        });
        player.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // The cover stays up until the first frame renders, so the surface is only
                // revealed once it has a picture.
                mCoverView.setVisibility(GONE);
                hideLoading();
                if (mOnFirstFrameStartListener != null) {
                    mOnFirstFrameStartListener.onRenderingStart();
                }
            }
        });
        player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                mPlayerState = STATE_COMPLETION;
                updatePlayStateViews(VideoControlView.PlayState.NotPlaying);
                // Completion shows the replay tip; a later startPlay from STATE_COMPLETION seeks
                // to 0 first.
                mTipsView.showReplayTipView();
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion();
                }
            }
        });
        player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                mPlayerState = STATE_ERROR;
                updatePlayStateViews(VideoControlView.PlayState.NotPlaying);
                hideLoading();
                // The message is fixed; the player's ErrorInfo goes only to the caller's listener.
                mTipsView.showErrorTipViewWithoutCode("视频加载失败，请重试");
                if (mOnErrorListener != null) {
                    mOnErrorListener.onError(errorInfo);
                }
            }
        });
        player.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    // The info's extra value is the playback position, narrowed to int and fed to
                    // both progress bars.
                    mCurrentPosition = (int) infoBean.getExtraValue();
                    mControlView.setVideoPosition(mCurrentPosition);
                    mProgressIndicatorView.setVideoPosition(mCurrentPosition);
                }
            }
        });
        player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                mTipsView.showBufferLoadingTipView();
            }

            @Override
            public void onLoadingEnd() {
                mTipsView.hideBufferLoadingTipView();
            }

            @Override
            public void onLoadingProgress(int percent, float netSpeed) {
                mTipsView.updateLoadingPercent(percent);
            }
        });
        // If the surface was created before the player was bound, it is attached now; otherwise
        // surfaceCreated attaches it.
        if (mSurfaceHolder != null) {
            player.setDisplay(mSurfaceHolder);
        }
    }

    public AliPlayer getPlayer() {
        return mAliPlayer;
    }

    public VideoControlView getControlView() {
        return mControlView;
    }

    /**
     * 生成播放源,封面地址在setUrlSource时显示
     */
    public UrlSource buildUrlSource(String url, String coverUrl, String title) {
        // The cover URL is stored here and loaded only by setSource, so this must run before
        // setUrlSource or setUrlSourceOnly for that cover to appear.
        UrlSource source = new UrlSource();
        source.setUri(url);
        source.setTitle(title);
        mCoverUrl = coverUrl;
        return source;
    }

    /**
     * 设置播放源并开始播放;移动网络下先显示流量提示,选择继续后再播放
     */
    public void setUrlSource(UrlSource source) {
        setSource(source);
        // On an available non-WiFi network the tip replaces the loading view and preparation waits
        // for Continue; with no network or on WiFi it prepares straight away.
        if (shouldShowNetChangeTips()) {
            mPrepareAfterNetTip = true;
            hideLoading();
            mTipsView.showNetChangeTipView();
            return;
        }
        prepareAndStart();
    }

    /**
     * 只设置播放源,不播放(点击播放按钮后再播放)
     */
    public void setUrlSourceOnly(UrlSource source) {
        setSource(source);
        // The player gets the source but is not prepared; the first play click then goes through
        // startPlay's last branch, which prepares and starts.
        mStartOnPrepared = false;
        if (mAliPlayer != null) {
            mAliPlayer.setDataSource(source);
            mPlayerState = STATE_INITIALIZED;
        }
    }

    private void setSource(UrlSource source) {
        mUrlSource = source;
        // Resets the position and clears leftover error and replay tips, so a new source starts
        // from a clean view.
        mCurrentPosition = 0;
        mTipsView.hideErrorTipView();
        mTipsView.hideReplayTipView();
        mControlView.setTitle(source == null ? null : source.getTitle());
        mCoverView.setVisibility(VISIBLE);
        // The cover is loaded only when buildUrlSource or setCoverUri stored a URL; otherwise the
        // cover view shows whatever it already holds.
        if (!TextUtils.isEmpty(mCoverUrl)) {
            mCoverView.loadImageWithDefault(mCoverUrl, R.drawable.nodata);
        }
    }

    private void prepareAndStart() {
        // Cleared before the guards, so the flag never outlives a Continue click even when there
        // is nothing to prepare.
        mPrepareAfterNetTip = false;
        if (mAliPlayer == null || mUrlSource == null) {
            return;
        }
        mStartOnPrepared = true;
        // 加载期间不显示中间的播放按钮
        mPlayerStateView.hide(ViewAction.HideType.Normal);
        // The source is set again every time, so retry, restart after stop and the first play
        // after setUrlSourceOnly all prepare from the same stored source.
        mAliPlayer.setDataSource(mUrlSource);
        mPlayerState = STATE_INITIALIZED;
        mAliPlayer.prepare();
    }

    private boolean shouldShowNetChangeTips() {
        return !mNeverShowNetChangeTips && NetworkUtil.isNetworkAvailable(getContext()) && !NetworkUtil.isWifi(getContext());
    }

    private void switchPlayerState() {
        // Only STATE_STARTED pauses; every other state, including stopped and error, tries to
        // start.
        if (mPlayerState == STATE_STARTED) {
            pausePlay();
        } else {
            startPlay();
        }
    }

    private void startPlay() {
        if (mAliPlayer == null) {
            return;
        }
        // Ready states start at once, with completion rewinding to 0 first; idle, initialized,
        // stopped and error states prepare the stored source again, and an already started player
        // is left alone.
        if (mPlayerState == STATE_PREPARED || mPlayerState == STATE_PAUSED || mPlayerState == STATE_COMPLETION) {
            if (mPlayerState == STATE_COMPLETION) {
                mAliPlayer.seekTo(0);
            }
            mAliPlayer.start();
            mPlayerState = STATE_STARTED;
            mTipsView.hideReplayTipView();
            // Sets the overlay, the center button and the indicator to Playing, which also keeps
            // the screen on.
            updatePlayStateViews(VideoControlView.PlayState.Playing);
        } else if (mPlayerState != STATE_STARTED) {
            showLoading();
            prepareAndStart();
        }
    }

    private void pausePlay() {
        if (mAliPlayer != null && mPlayerState == STATE_STARTED) {
            mAliPlayer.pause();
            mPlayerState = STATE_PAUSED;
            updatePlayStateViews(VideoControlView.PlayState.NotPlaying);
        }
    }

    private void updatePlayStateViews(VideoControlView.PlayState playState) {
        boolean playing = playState == VideoControlView.PlayState.Playing;
        mControlView.setPlayState(playState);
        mPlayerStateView.setPlayState(playState, true);
        mProgressIndicatorView.setPlayState(playState);
        // The screen is kept on only while playing.
        setKeepScreenOn(playing);
        updateSmallInfoBar();
    }

    private void updateSmallInfoBar() {
        // The thin bottom bar takes over from the overlay's seek bar while the overlay is hidden:
        // it is shown only when enabled, with the overlay hidden and the player in STATE_STARTED.
        if (mSmallInfoBarCanShow && !mControlView.isShowing() && mPlayerState == STATE_STARTED) {
            mProgressIndicatorView.show();
        } else {
            mProgressIndicatorView.hide(ViewAction.HideType.Normal);
        }
    }

    /**
     * 生命周期暂停;播放中被暂停的,onResume时继续
     */
    public void pause() {
        // A preparation that should auto-start counts as playing: it is remembered for onResume,
        // and its auto-start is cancelled so playback does not begin while the page is paused.
        boolean preparing = mStartOnPrepared && mPlayerState == STATE_INITIALIZED;
        mResumeOnResume = mPlayerState == STATE_STARTED || preparing;
        if (preparing) {
            mStartOnPrepared = false;
        }
        pausePlay();
    }

    public void onResume() {
        if (mResumeOnResume) {
            // Resume starts directly from paused or prepared; if still preparing, it re-arms
            // auto-start so onPrepared begins playback.
            if (mPlayerState == STATE_PAUSED || mPlayerState == STATE_PREPARED) {
                startPlay();
            } else if (mPlayerState == STATE_INITIALIZED) {
                mStartOnPrepared = true;
            }
        }
        // Cleared every time, so one pause is resumed at most once.
        mResumeOnResume = false;
    }

    /**
     * 停下播放(保留进度),不会在onResume时自动继续
     */
    public void onStop() {
        // Unlike pause, nothing is remembered, so the next onResume does nothing.
        mResumeOnResume = false;
        if (mPlayerState == STATE_INITIALIZED) {
            mStartOnPrepared = false;
        }
        mTipsView.hideNetChangeTipView();
        pausePlay();
    }

    public void stopPlayer() {
        if (mAliPlayer != null) {
            mAliPlayer.stop();
        }
        // The state becomes STOPPED even with no player, so the next startPlay prepares again.
        mPlayerState = STATE_STOPPED;
    }

    public void stop() {
        stopPlayer();
        updatePlayStateViews(VideoControlView.PlayState.NotPlaying);
        hideLoading();
        mCoverView.setVisibility(VISIBLE);
    }

    /**
     * 回到初始界面:封面、未播放状态,清掉提示和进度
     */
    public void reset() {
        // The player is not called here; only this view's fields and children return to their
        // initial look.
        mPlayerState = STATE_IDLE;
        mCurrentPosition = 0;
        mDuration = 0;
        mTipsView.hideAll();
        // The overlay is set directly instead of through updatePlayStateViews, which is why
        // keep-screen-on is cleared separately at the end.
        mControlView.setPlayState(VideoControlView.PlayState.NotPlaying);
        mControlView.setDuration(0);
        mControlView.setVideoPosition(0);
        mControlView.hide();
        mPlayerStateView.reset();
        mProgressIndicatorView.reset();
        mProgressIndicatorView.hide(ViewAction.HideType.Normal);
        mCoverView.setVisibility(VISIBLE);
        setKeepScreenOn(false);
    }

    /**
     * 停止并释放播放器
     */
    public void onDestroy() {
        // The player is stopped, released and dropped, so surface callbacks and later calls no
        // longer reach it; a new player needs initVideoView.
        if (mAliPlayer != null) {
            mAliPlayer.stop();
            mAliPlayer.release();
            mAliPlayer = null;
        }
        mPlayerState = STATE_IDLE;
        mTipsView.hideAll();
        setKeepScreenOn(false);
    }

    public void seekTo(int position) {
        if (mAliPlayer != null) {
            // The position field and both bars update at once instead of waiting for the player's
            // next CurrentPosition info.
            mAliPlayer.seekTo(position);
        }
        mCurrentPosition = position;
        mControlView.setVideoPosition(position);
        mProgressIndicatorView.setVideoPosition(position);
    }

    public boolean isPlaying() {
        return mPlayerState == STATE_STARTED;
    }

    public int getPlayerState() {
        return mPlayerState;
    }

    public int getVideoProgress() {
        return mCurrentPosition;
    }

    public int getDuration() {
        return mDuration;
    }

    /**
     * 恢复播放时是否可以回到保存的进度(播放完成的不回)
     */
    public boolean shouldResumePlaying() {
        // A source that played to the end reports false, so playback restarts from the beginning
        // instead of the saved progress.
        return mUrlSource != null && mPlayerState != STATE_COMPLETION;
    }

    public void showLoading() {
        mTipsView.showNetLoadingTipView();
    }

    public void hideLoading() {
        mTipsView.hideNetLoadingTipView();
    }

    public void hideAllControlView() {
        mControlView.hide();
        mPlayerStateView.hide(ViewAction.HideType.Normal);
        mProgressIndicatorView.hide(ViewAction.HideType.Normal);
        mTipsView.hideAll();
    }

    /**
     * Loads at once with rounded corners; the URL is also stored, so a later setSource loads it
     * again through loadImageWithDefault.
     */
    public void setCoverUri(String url, int pxWidth, int pxHeight, int radius) {
        mCoverUrl = url;
        mCoverView.setVisibility(VISIBLE);
        LRImgLoadUtil.loadRoundedCorners(mCoverView, url, R.drawable.nodata, pxWidth, pxHeight, radius);
    }

    public void setContentId(String contentId, String pubTime) {
        mContentId = contentId;
        mPubTime = pubTime;
    }

    public void setTotalPlayTime(long totalPlayTime) {
        mTotalPlayTime = totalPlayTime;
    }

    public long getTotalPlayTime() {
        return mTotalPlayTime;
    }

    public void setNeverShowNetChangeTips(boolean neverShow) {
        mNeverShowNetChangeTips = neverShow;
    }

    public void setTitleBarCanShow(boolean canShow) {
        mControlView.setTitleBarCanShow(canShow);
    }

    public void setControlBarCanShow(boolean canShow) {
        mControlView.setControlBarCanShow(canShow);
    }

    public boolean isTitleBarShown() {
        return mControlView.isTitleBarShown();
    }

    public void setTitleBarTopMargin(int topMargin) {
        mControlView.setTitleBarTopMargin(topMargin);
    }

    public void setBackButtonImageRes(int resId) {
        mControlView.setBackButtonImageRes(resId);
    }

    public void setAlwaysShowMoreButton(boolean alwaysShow) {
        mControlView.setAlwaysShowMoreButton(alwaysShow);
    }

    /**
     * 中间大播放按钮的播放/暂停图标
     */
    public void setPlayButtonImageRes(int playRes, int pauseRes) {
        mPlayerStateView.setPlayButtonImageRes(playRes, pauseRes);
        // Refreshes the center button at once so the new icons match the current state.
        mPlayerStateView.setPlayState(isPlaying() ? VideoControlView.PlayState.Playing : VideoControlView.PlayState.NotPlaying, true);
    }

    public void setPlayButtonSize(int width, int height) {
        // The cast relies on the FrameLayout.LayoutParams given to this child in init; width and
        // height are in pixels.
        LayoutParams params = (LayoutParams) mPlayerStateView.getLayoutParams();
        params.width = width;
        params.height = height;
        mPlayerStateView.setLayoutParams(params);
    }

    /**
     * 控制层隐藏时是否显示底部细进度条
     */
    public void hideOrShowSmallInfoBar(boolean show) {
        mSmallInfoBarCanShow = show;
        updateSmallInfoBar();
    }

    public boolean isFullScreenMode() {
        return mScreenMode == AliyunScreenMode.Full;
    }

    /**
     * 全屏时页面横屏(isReverse为反向横屏),小屏时竖屏,并回调OnFullSmallListener
     */
    public void changeScreenMode(AliyunScreenMode screenMode, boolean isReverse) {
        // Returns early for the same mode, so orientation and OnFullSmallListener are touched only
        // on a real change.
        if (screenMode == mScreenMode) {
            return;
        }
        mScreenMode = screenMode;
        mControlView.setScreenModeStatus(screenMode);
        mProgressIndicatorView.setScreenModeStatus(screenMode);
        Activity activity = getActivity();
        if (screenMode == AliyunScreenMode.Full) {
            if (activity != null) {
                // Full screen requests landscape, reversed when isReverse is true; small mode
                // requests portrait.
                activity.setRequestedOrientation(isReverse ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            if (mOnFullSmallListener != null) {
                mOnFullSmallListener.onFull();
            }
        } else {
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (mOnFullSmallListener != null) {
                mOnFullSmallListener.onSmall();
            }
        }
        updateSmallInfoBar();
    }

    /**
     * 显示状态栏(全屏时内容仍铺满屏幕)
     */
    public void showSystemUI(boolean isFull) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The layout flags let content extend under the status bar, and in full screen also under
        // the navigation bar, while both bars stay visible because no hide flags are set.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (isFull) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 全屏时隐藏状态栏和导航栏
     */
    public void hideSystemUI(boolean isFull) {
        Activity activity = getActivity();
        // Does nothing outside full screen.
        if (activity == null || !isFull) {
            return;
        }
        // With sticky immersive mode a swipe shows the bars for a while, after which they hide
        // again.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private Activity getActivity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity is found; a non-activity context yields
        // null, and every caller checks for it.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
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

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        mOnFirstFrameStartListener = listener;
    }

    public void setOnNetTipsOptionClickListener(OnNetTipsOptionClickListener listener) {
        mOnNetTipsOptionClickListener = listener;
    }

    public void setOnNetTipShownListener(VideoTipsView.OnNetTipShownListener listener) {
        mTipsView.setOnNetTipShownListener(listener);
    }

    public void setOnScreenModeClickListener(OnScreenModeClickListener listener) {
        mOnScreenModeClickListener = listener;
    }

    public void setOnFullSmallListener(OnFullSmallListener listener) {
        mOnFullSmallListener = listener;
    }

    public void setOnShowMoreClickListener(VideoControlView.OnShowMoreClickListener listener) {
        mControlView.setOnShowMoreClickListener(listener);
    }

    public void setControlVisibleChangedListener(VideoControlView.OnVisibilityChangedListener listener) {
        mControlVisibleChangedListener = listener;
    }

    /**
     * 非WiFi提示的按钮:返回true表示调用方已处理,否则本视图继续播放/停止播放
     */
    public interface OnNetTipsOptionClickListener {
        boolean onContinuePlay();

        boolean onStopPlay();
    }

    /**
     * 切换全屏和小屏
     */
    public interface OnFullSmallListener {
        void onFull();

        void onSmall();
    }
}
