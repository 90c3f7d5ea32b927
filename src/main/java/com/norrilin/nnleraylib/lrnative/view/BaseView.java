/*
 * Base for page-like views bound to an Activity; subclasses supply the content through getView and
 * override the many empty hooks (data loading, refresh, live-match updates, destroy) that callers
 * invoke on any page alike. The constructor keeps the Activity and its window decor view, which
 * showToast uses to overlay a toast when the Activity is not a BaseActivity. Shared state covers
 * the loading and empty-state views, the hasLoad flag that gates the loading overlay, the pubtime
 * window kept in maxTime and minTime, and a toggled label. Static helpers make the status bar
 * transparent per API level.
 */
package com.norrilin.nnleraylib.lrnative.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;
import com.scwang.smartrefresh.header.MaterialHeader;

import java.util.List;

public abstract class BaseView extends View {
    public static final int AllRefresh = 0;  //刷新
    public static final int Refresh = 1;
    public static final int LoadMore = 2;
    protected ImageView ivNull;
    protected View rootView;
    protected LRTextView tvNull;
    protected StyleNumbers style_2 = StyleNumbers.getInstance();
    protected Activity mContext;
    protected LinearLayout uiNullData, uiNoNet;
    protected LinearLayout uiLoadError;
    protected RelativeLayout rlNoInternet;
    protected RelativeLayout rlNullData;
    protected String millinsecond;
    public int currentCustom = 0;
    public String maxTime = "";
    public String minTime;
    public int sectionType;
    protected LRTextView tvReload;
    protected LinearLayout llLoading;
    /**
     * Captured once in the constructor; toast views are added to and removed from this root.
     */
    private ViewGroup decorView;
    /**
     * Once true, showLoading no longer shows the loading overlay, so later refreshes keep the
     * loaded content visible.
     */
    public boolean hasLoad = false;
    public boolean isLoading = false;

    public int currentLoad = 0;

    protected View rlSearchNull;

    private String allHot = "热门";

    /**
     * setFixAtionSize runs from this constructor, before any subclass constructor body, so an
     * override sees subclass fields still unset.
     */
    public BaseView(Activity activity) {
        super(activity);
        mContext = activity;
        decorView = (ViewGroup) activity.getWindow().getDecorView();
        setFixAtionSize();
    }

    public Activity getmContext() {
        return mContext;
    }

    public abstract View getView();

    protected void setFixAtionSize() {
    }

    public void notiftyAdapter() {
    }

    public void forResult(int requestCode, int resultCode, Intent data) {

    }

    public void notiftyPlayer() {

    }

    public void onResume() {

    }

    /**
     * Inside a BaseActivity the toast is delegated; otherwise a layout is inflated onto the decor
     * view and taken off after 1500 ms. Any exception thrown on this path is caught and ignored.
     */
    public void showToast(final String msg) {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showToast(msg);
        } else {
            try {
                // Skips adding a view to a window that is closing or gone.
                if (decorView == null || mContext.isFinishing() || mContext.isDestroyed()) {
                    return;
                }
                final View view = LayoutInflater.from(mContext).inflate(R.layout.view_lrtoast, null);
                LRTextView lrTextView = view.findViewById(R.id.lr_toast);
                lrTextView.setText(msg);
                decorView.addView(view);
                // A no-argument Handler posts to the looper of the calling thread, so this is
                // expected to be called on the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // mContext is checked again because onDestroy may have nulled it during
                        // the 1500 ms wait.
                        if (decorView == null || mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                            return;
                        }
                        decorView.removeView(view);
                    }
                }, 1500);
            } catch (Exception e) {

            }
        }
    }

    public void initDatas(boolean needLoading) {

    }

    public void initDatas(int i, String key) {
    }

    public void initDatas() {
    }

    public void initDatas(boolean needLoading, String loadMsg) {

    }

    public void notifyData() {

    }

    public void addSyntonyList(AllCircleDetailListBean dataBean) {
    }

    public void delSyntonyList(AllCircleDetailListBean dataBean) {
    }

    //显示Loading界面
    public void showLoading() {
        // Requires a subclass to have set llLoading and no load to have finished yet.
        if (llLoading != null && !hasLoad) {
            llLoading.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides the loading and every empty-state view; each is null-checked because a subclass may
     * not set all of them.
     */
    public void closeRefresh() {
        if (llLoading != null) llLoading.setVisibility(GONE);
        if (rlNullData != null) rlNullData.setVisibility(GONE);
        if (uiNullData != null) uiNullData.setVisibility(GONE);
        if (rlSearchNull != null) rlSearchNull.setVisibility(GONE);

    }

    /**
     * Assumes the list runs newest first and every element has at least one display data entry,
     * otherwise get(0) throws. With three elements whose first entries have pubtimes A, B, C,
     * maxTime becomes A and minTime C; one element gives the same value to both. An empty or null
     * list leaves both unchanged.
     */
    public void getMaxTimeAndMinTime(List<IndexDataBean.DisplaytypeBean> list) {
        if (list != null && list.size() > 0) {
            //获取列表中第一条的pubtime 即最大时间
            maxTime = list.get(0).getDisplayDatas().get(0).getPubtime();
            //获取最后一条的pubtime 即最小时间
            minTime = list.get(list.size() - 1).getDisplayDatas().get(0).getPubtime();
        }
    }

    public String getMaxTime() {
        return this.maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public void setMinTime(String minTime) {
        this.minTime = minTime;
    }

    /**
     * On Lollipop and later, makes the status bar transparent with content drawn under it, then
     * sets or clears the light status bar flag; below Lollipop but on KitKat it falls back to
     * transparencyBar. Exceptions are swallowed.
     */
    public static void setStatusBarColor(Activity activity, boolean isLight) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(0);
                // The layout-stable and layout-fullscreen flags make content draw under the status
                // bar.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                // The flags are read back after the layout flags are set so the light flag is
                // merged into them instead of replacing them.
                View decor = window.getDecorView();
                int ui = decor.getSystemUiVisibility();
                // When true, the light status bar flag is cleared, giving light icons; when false
                // it is set, giving dark icons.
                if (isLight) {
                    ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decor.setSystemUiVisibility(ui);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                transparencyBar(activity);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Unlike setStatusBarColor, this replaces the whole system UI visibility value, so a light
     * status bar flag set earlier is dropped.
     */
    public static void transparencyBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();     //获取窗口视图
            // KitKat has no status bar color call, so a translucent status bar is used instead.
            window.setFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,  WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public boolean hasMatch(MatchBean bean) {
        return false;
    }

    /**
     * Builds a new header on each call with the two colors from resources; callers own the
     * returned instance.
     */
    public MaterialHeader getMaterialHeader() {
        MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeResources(R.color.color_FFD100, R.color.white);
        return header;
    }

    public void processLiveMatchAdd(String matchId) {

    }

    public void processLiveMatchScroceChanged(String matchId) {

    }

    public void processLiveMatchRemove(String matchId) {

    }



    public void processLiveMatchScroceChanged() {

    }

    public void saveCurrentScoreTab(boolean paramBoolean) {

    }

    public void setRefreshEnabled(boolean enabled) {

    }

    public void scrollTop() {

    }

    /**
     * Stores the opposite label of the argument: "热门" yields "全部", and any other value, null
     * included, yields "热门".
     */
    public void switchAllHot(String hot) {
        if ("热门".equals(hot)) {
            allHot = "全部";
        } else {
            allHot = "热门";
        }
    }

    /**
     * Starts as "热门" until switchAllHot is called.
     */
    public String getAllHotString() {
        return allHot;
    }

    /**
     * After this getmContext returns null and a pending toast removal is skipped.
     */
    public void onDestroy() {
        mContext = null;
    }

    public void clear() {

    }

    public String getCurrentSelectKey() {
        return null;
    }

    public void sxData() {
    }
}
