/*
 * Shows one floating window that plays a video with an AliPlayer drawing onto the surface of a
 * FloatingVideoContentView, kept in a single lazily created instance. show() releases any earlier
 * player, stores the URL and start position, then builds the content view, the player and the
 * FloatWindow, in that order, and shows the window. Playback starts only after a permission
 * result: from the permission onSuccess callback, or from onShow once a result has arrived and
 * permission is held. playVideo resolves the URL through a network call before setting it as the
 * data source. Close clicks, onHide and a failed permission all end in destroy().
 */
package com.norrilin.nnleraylib.view.video;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.PermissionUtil;
import com.yhao.floatwindow.ViewStateListener;

import java.util.ArrayList;

import org.xutils.common.Callback;

public class FloatingVideoManager implements SurfaceHolder.Callback, ViewStateListener, FloatingVideoContentView.OnCloseClickListener, View.OnClickListener {
    private static final String TAG = FloatingVideoManager.class.getName();
    /**
     * Supplies the vertical offset of the floating window.
     */
    private StyleNumbers style = StyleNumbers.I();
    /**
     * Activity classes for which destroy(Class) leaves the window in place.
     */
    private Class[] mShownActivity;
    private String mVideoUrl;
    /**
     * Start position handed to seekTo once the source is set; show(url, intent) passes 0.
     */
    private int mVideoProgress;
    private Context mContext;
    private Intent mIntent;
    private AliPlayer mPlayer;
    private FloatingVideoContentView mContentView;
    private PermissionListener mPermissionListener;
    /**
     * Reset to false by each show() and set true by either permission callback, so onShow cannot
     * start playback before the permission result has arrived.
     */
    private boolean isOnPermissionResult = false;

    private FloatingVideoManager() {
        this.mContext = WxApplication.getInstance();
    }

    /**
     * Holder idiom: the instance is created when this class is first loaded, which the JVM does
     * once and thread-safely.
     */
    private static class InstanceHolder {
        static FloatingVideoManager instance = new FloatingVideoManager();
    }

    public static FloatingVideoManager instance() {
        return InstanceHolder.instance;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Surface callbacks can arrive after release() has nulled the player, hence the null
        // checks in all three.
        if (mPlayer != null) {
            mPlayer.setDisplay(holder);
            // Redraws so the current frame appears at once on the new surface.
            mPlayer.redraw();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mPlayer != null) {
            mPlayer.redraw();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mPlayer != null) {
            // Detaches the display so the player stops drawing to a surface that is going away.
            mPlayer.setDisplay(null);
        }
    }

    @Override
    public void onPositionUpdate(int x, int y) {

    }

    @Override
    public void onShow() {
        showLoading();
        if (mContentView != null) {
            mContentView.showMask();
        }
        // Without held permission or a permission result since the last show(), this only shows
        // the spinner and mask; the permission onSuccess callback then starts playback instead.
        if (!PermissionUtil.hasPermission(mContext) || !isOnPermissionResult) {
            return;
        }
        playVideo(mVideoUrl, mVideoProgress);
    }

    @Override
    public void onHide() {
        // Hiding the window tears everything down, the same as a close click.
        destroy();
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onMoveAnimStart() {

    }

    @Override
    public void onMoveAnimEnd() {

    }

    @Override
    public void onBackToDesktop() {

    }

    @Override
    public void onCloseClick(View view) {
        destroy();
    }

    @Override
    public void onClick(View v) {
        final Intent intent = mIntent;
        if (intent == null) {
            return;
        }
        // NEW_TASK is required because mContext is not an activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {

            if (mContentView != null) {
                // Dropping the listener stops later taps from launching the activity again.
                mContentView.setOnClickListener(null);
            }
            mContext.startActivity(intent);
        } else {
            Log.e(TAG, "Cannot resolve current intent");
        }
    }

    public void hide() {
        // Frees the player but keeps the content view and window, so resetPlayer() can build a new
        // player later.
        release();
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide();
        }
    }

    public boolean isWindowShown() {
        return FloatWindow.get() != null && FloatWindow.get().isShowing();
    }

    /**
     * Builds a new surface and player on the existing content view, then plays the stored URL from
     * the stored position; with no content view no player is built, and playVideo sets no source.
     */
    public void resetPlayer() {
        release();
        if (mContentView != null) {
            mContentView.initSurface(this);
            initPlayer(null);
        }
        showLoading();
        playVideo(mVideoUrl, mVideoProgress);
    }

    public void setShownActivity(Class... shownActivity) {
        mShownActivity = shownActivity;
    }

    public void release() {
        hideLoading();
        if (mContentView != null) {
            mContentView.releaseSurface();
        }
        if (mPlayer != null) {
            // Detaches the display before release, and nulling the field makes every later player
            // call a no-op.
            mPlayer.setDisplay(null);
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Destroys the floating window unless the given class is one of the shown activities.
     */
    public void destroy(Class activityCls) {
        // Classes are compared by identity; with no list set, every class leads to destroy().
        if (mShownActivity != null) {
            for (Class cls : mShownActivity) {
                if (cls == activityCls) {
                    return;
                }
            }
        }
        destroy();
    }

    public void destroy() {
        release();
        if (mContentView != null) {
            mContentView.destroyView();
            mContentView = null;
        }
        // Clearing the listener and intent means a listener must be set again for the next show(),
        // and later clicks do nothing.
        mPermissionListener = null;
        mIntent = null;
        FloatWindow.destroy();
    }

    public void show(String url, Intent intent) {
        show(url, 0, intent);
    }

    public void show(String url, int position, Intent intent) {
        // The flag is cleared first so a result from an earlier window cannot enable playback
        // here.
        isOnPermissionResult = false;
        release();
        // An empty or null URL ends here, after the old player has been released.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mVideoUrl = url;
        mVideoProgress = position;
        init(null, intent);
        // FloatWindow.get() returns the window just built in initFloatingView().
        FloatWindow.get().show();
    }

    public FloatingVideoManager setPermissionListener(PermissionListener permissionListener) {
        this.mPermissionListener = permissionListener;
        return this;
    }

    private void init(AliPlayer aliPlayer, Intent intent) {
        this.mIntent = intent;
        initContentView();
        initPlayer(aliPlayer);
        initFloatingView();
    }

    private void initContentView() {
        mContentView = new FloatingVideoContentView(mContext);
        mContentView.setOnClickListener(this);
        mContentView.setOnCloseClickListener(this);
        mContentView.initSurface(this);
    }

    private void initPlayer(AliPlayer aliPlayer) {
        if (aliPlayer == null) {
            // A null argument means a fresh player is built; every call in this class passes null.
            mPlayer = VideoPlayerManager.instance().buildAliPlayer(WxApplication.getInstance());
        } else {
            mPlayer = aliPlayer;
        }
        // Needs mContentView already set, which is why init() builds the content view before the
        // player.
        mPlayer.setDisplay(mContentView.surfaceHolder());
        mPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                if (mContentView != null) {
                    mContentView.hideMask();
                }
                hideLoading();
            }
        });
        mPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                showLoading();
            }

            @Override
            public void onLoadingEnd() {
                hideLoading();
            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }
        });
    }

    private void initFloatingView() {
        // Any earlier window is destroyed first, since FloatWindow.get() is used as the one
        // current window.
        FloatWindow.destroy();
        FloatWindow.with(mContext)
                .setView(mContentView)
                .setWidth(StyleNumbers.I().DP_230)
                .setHeight(StyleNumbers.I().DP_130)
                .setMoveType(2)
                .setPosition(85)
                .setY(-style.DP_100)
                .setMoveStyle(500L, new AccelerateDecelerateInterpolator())
                .setDesktopShow(true)
                .setViewStateListener(this)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onSuccess() {
                        // Playback starts here directly, because onShow may already have returned
                        // while no result had arrived.
                        isOnPermissionResult = true;
                        if (mPermissionListener != null) {
                            mPermissionListener.onSuccess();
                        }
                        showLoading();
                        playVideo(mVideoUrl, mVideoProgress);
                    }

                    @Override
                    public void onFail() {
                        // A failed permission request also counts as a result, then tears the
                        // window down.
                        isOnPermissionResult = true;
                        if (mPermissionListener != null) {
                            mPermissionListener.onFail();
                        }
                        destroy();
                    }
                })
                .build();
    }

    /**
     * Sends the URL as a one-element list; the first entry of the reply becomes the player URI,
     * and an empty or null reply hides the window.
     */
    private void playVideo(String url, final int position) {
        ArrayList<String> list = new ArrayList<>();
        list.add(url);
        NetWorkFactory_2.getMatchNewSource(mContext, list, new RequestService.ListCallBack<String>() {
            @Override
            public void onWin(BaseListBean<String> result) {
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    UrlSource urlSource = new UrlSource();
                    urlSource.setUri(result.getData().get(0));
                    if (mPlayer != null) {
                        if (mContentView != null) {
                            mContentView.hideMask();
                        }
                        mPlayer.setDataSource(urlSource);
                        mPlayer.setAutoPlay(true);
                        mPlayer.prepare();
                        // Any non-negative position seeks, so 0 seeks to the start.
                        if (position >= 0) {
                            mPlayer.seekTo(position);
                        }
                    }
                } else {
                    hide();
                }
            }

            @Override
            public boolean onObjectCache(BaseListBean<String> result) {
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failed lookup frees the player but leaves the window shown.
                release();
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
                // A cancelled lookup only stops the spinner; the player stays without a source.
                hideLoading();
            }

            @Override
            public void onDone() {

            }
        });
    }

    private void showLoading() {
        if (mContentView != null) {
            mContentView.showLoading();
        }
    }

    private void hideLoading() {
        if (mContentView != null) {
            mContentView.hideLoading();
        }
    }
}
