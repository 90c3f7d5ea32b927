// Stand-in for GSYVideoPlayer's standard player view (the modified API the code calls): a frame
// with the header (back, title, share), thumbnail and bottom bar views the code reaches. It keeps
// the url, the title and the window-fullscreen state, and plays nothing.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;

public class StandardGSYVideoPlayer extends FrameLayout {

    private final FrameLayout mThumbContainer;
    private final LinearLayout mHeader;
    private final ImageView mBackButton;
    private final TextView mTitleTextView;
    private final ImageView mShareButton;
    private final LinearLayout mBottomContainer;
    private final ImageView mFullscreenButton;

    private String mUrl;
    private String mTitle;
    private GSYSampleCallBack mVideoAllCallBack;
    private LockClickListener mLockClickListener;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumbContainer = new FrameLayout(context);
        addView(mThumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mHeader = new LinearLayout(context);
        mBackButton = new ImageView(context);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(android.graphics.Color.WHITE);
        mShareButton = new ImageView(context);
        mHeader.addView(mBackButton);
        mHeader.addView(mTitleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mHeader.addView(mShareButton);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mBottomContainer = new LinearLayout(context);
        mFullscreenButton = new ImageView(context);
        mBottomContainer.addView(mFullscreenButton);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomParams.gravity = android.view.Gravity.BOTTOM;
        addView(mBottomContainer, bottomParams);
    }

    /** Keeps the url and shows the title; caching is not done since nothing is fetched. */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
    }

    /** No decoder here: nothing starts and no callback follows. */
    public void startPlayLogic() {
    }

    /**
     * Marks this player as the window-fullscreen player of the context's activity (see
     * GSYVideoManager.isFullState) and reports it to the callback, as entering full screen does.
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The library builds a new full-screen copy of the player in the activity's content view
        // and returns it; this stub creates no view and marks this same player instead.
        if (context instanceof Activity) {
            GSYVideoManager.setFullPlayer((Activity) context, this);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
        }
    }

    /** Called by GSYVideoManager.backFromWindowFull when this player leaves full screen. */
    public void onQuitWindowFullscreen() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        // Always this player here; the library returns the full-screen player while one is shown.
        return this;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getShareImageView() {
        return mShareButton;
    }

    public ViewGroup getmBottomContainer() {
        return mBottomContainer;
    }

    public void setShareListener(OnClickListener listener) {
        mShareButton.setOnClickListener(listener);
    }

    public void hideHeaderView() {
        mHeader.setVisibility(View.GONE);
    }

    public void showHeaderView() {
        mHeader.setVisibility(View.VISIBLE);
    }

    public void hideBottomView() {
        mBottomContainer.setVisibility(View.GONE);
    }

    public void initUIState() {
        mHeader.setVisibility(View.VISIBLE);
        mBottomContainer.setVisibility(View.VISIBLE);
        mThumbContainer.setVisibility(View.VISIBLE);
    }

    public void setTitleBackgroud(Drawable drawable) {
        mHeader.setBackground(drawable);
    }

    public void setThumbImageView(View view) {
        mThumbContainer.removeAllViews();
        if (view != null) {
            mThumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        // Kept but never called in this stub, which has no lock button; the library calls it when
        // the lock button is tapped.
        mLockClickListener = listener;
    }
}
