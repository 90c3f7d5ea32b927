/*
 * Abstract base for the library's fragments, built around the activity passed to its constructor.
 * The constructor stores that activity and its window's decor view, then calls the setFixAtionSize
 * hook. The base offers a small overlay toast drawn on the decor view, show and hide helpers for
 * the loading and empty-data views, and tracking of the newest and oldest publish times for
 * paging. It also has status-bar styling helpers, a pull-to-refresh header factory and a two-state
 * "hot/all" label. Most other public methods do nothing, so subclasses override only the ones they
 * need.
 */
package com.norrilin.nnleraylib.lrnative.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

/**
 * 基础的fragment
 */
public abstract  class LrBaseFragment extends Fragment {
    /**
     * Set once in the constructor. showToast adds its toast view straight onto this decor view, so
     * the toast draws above all the window's content.
     */
    private ViewGroup decorView;  //decorview用于显示LRtoast

    public static final int AllRefresh = 0;//所有的刷新
    public static final int Refresh = 1; //下拉刷新
    public static final int LoadMore = 2; //加载更多

    public int currentCustom = 0;
    /**
     * maxTime starts as "" and minTime as null. Both stay that way until getMaxTimeAndMinTime or
     * the setters assign them.
     */
    public String maxTime = "";
    public String minTime;
    public int VISIBLE = View.VISIBLE;
    public int GONE = View.GONE;
    protected View rootView;
    protected StyleNumbers style = StyleNumbers.getInstance();
    /**
     * Once this is true, showLoading no longer shows the loading view, so the spinner only appears
     * before the first successful load.
     */
    public boolean hasLoad = false;
    public boolean isLoading = false;
    protected String millinsecond;
    public int currentLoad = 0;
    public int sectionType;

    protected LinearLayout llLoading;

    protected LinearLayout uiLoadError;
    protected RelativeLayout rlNullData;
    protected LRTextView tvNull;
    protected ImageView ivNull;
    protected LRTextView tvReload;
    protected LinearLayout uiNullData;
    protected View rlSearchNull;
    protected LinearLayout uiNoNet;
    protected RelativeLayout rlNoInternet;
    protected Activity mContext;

    public Activity getmContext() {
        return mContext;
    }

    @Override
    public abstract View getView();

    /**
     * 展示LRtoat
     * @param str
     */
    public void showToast(String str){
        // A BaseActivity shows the toast itself. Other activities fall through to the overlay
        // built below.
        if(mContext instanceof BaseActivity){
            ((BaseActivity)mContext).showToast(str);
        }
        else{
            try {
                if (decorView != null) {
                   // Adding views to a finishing or destroyed activity's window is skipped.
                   if( mContext.isFinishing() || mContext.isDestroyed()){
                       return;
                   }
                    // Inflated with a null parent, so addView gives the toast the decor view's
                    // default layout params.
                    final View view = LayoutInflater.from(mContext).inflate(R.layout.view_lrtoast, null);
                    final LRTextView tvToast = (LRTextView) view.findViewById(R.id.lr_toast);
                    tvToast.setText(str);
                    decorView.addView(view); //添加toast
                    // new Handler() binds to the calling thread's Looper, so this path needs a
                    // Looper thread such as the main thread.
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (decorView != null) {
                                // The activity is checked again after the 1500 ms delay, because
                                // it may have started finishing during that time.
                                if( mContext.isFinishing() || mContext.isDestroyed()){
                                    return;
                                }
                                decorView.removeView(view); //移除toast
                            }
                        }
                    }, 1500);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 默认子类实现
     */
    protected void setFixAtionSize() {

    }

    public void saveCurrentScoreTab(boolean isScoreLive) {
    }

    /**
     * 施放数据
     */
    public void clear() {
    }

    /**
     * 加加收藏的数据
     */
    public void addSyntonyList(AllCircleDetailListBean bean) {
    }

    /**
     * 删除收藏的数
     */
    public void delSyntonyList(AllCircleDetailListBean bean) {
    }

    public void initDatas(int type,String eventId) {
    }

    public void initDatas() {
    }

    /**
     * 默认加载show时候不加载数据
     */
    public void initDatas(boolean isLoad) {
    }

    public void initDatas(boolean isLoad, String type) {
    }

    /**
     * 获取当前显示的id
     */
    public String getCurrentSelectKey() {
        return null;
    }

    /**
     * 点击按钮滚动到相应的位置
     */
    public void scrollTop() {

    }

    /**
     * 通知adapter的更新
     */
    public void notiftyAdapter() {
    }

    /**
     * 去更新
     */
    public void sxData() {
    }

    public void showLoading() {
        if (llLoading != null && !hasLoad) {
            llLoading.setVisibility(VISIBLE);
        }
    }

    /**
     * 关闭刷新及关闭无数据
     */
    public void closeRefresh() {
        // Hides the loading view and all three empty-data views. uiLoadError and uiNoNet are left
        // as they are.
        if (llLoading != null) {
            llLoading.setVisibility(GONE);
        }
        if (rlNullData != null) {
            rlNullData.setVisibility(View.GONE);
        }
        if (uiNullData != null) {
            uiNullData.setVisibility(GONE);
        }
        if (rlSearchNull != null) {
            rlSearchNull.setVisibility(GONE);
        }
    }

    /**
     * 更新数据
     */
    public void notifyData() {
    }

    /**
     * 需要对最小时间与最大时间赋值
     *
     * @param list
     */
    public void getMaxTimeAndMinTime(List<IndexDataBean.DisplaytypeBean> list) {
        // Takes maxTime from the first group's first display entry and minTime from the last
        // group's first entry. For example, with three groups, maxTime comes from list[0] and
        // minTime from list[2]. Each group used must have at least one display entry, or get(0)
        // throws. A null or empty list leaves both values unchanged.
        if (list != null && list.size() > 0) {
            maxTime = list.get(0).getDisplayDatas().get(0).getPubtime();
            minTime = list.get(list.size() - 1).getDisplayDatas().get(0).getPubtime();
        }
    }

    public String getMaxTime() {
        return maxTime;
    }

    /**
     * Assigns maxTime from its argument.
     */
    public void setMaxTime(String minTime) {
        maxTime = minTime;
    }

    public void setMinTime(String minTime) {
        this.minTime = minTime;
    }

    public void processLiveMatchAdd(String match_id) {
    }

    public void processLiveMatchRemove(String match_id) {
    }

    public void processLiveMatchScroceChanged(String match_id) {
    }

    public void processLiveMatchScroceChanged() {
    }

    public void notiftyPlayer() {
    }

    /**
     * return true is hasmatch in current tab
     */
    public boolean hasMatch(MatchBean match) {
        // Default answer is false; subclasses that hold matches override it.
        return false;
    }

    public void forResult(int requestCode, int resultCode, Intent data) {

    }

    public LrBaseFragment(FragmentManager fragmentManager, Activity mContext) {
        this.mContext = mContext;
        decorView = (ViewGroup) mContext.getWindow().getDecorView();
        // Called from the base constructor, so an override runs before the subclass's own field
        // initializers and constructor body. Subclass fields still hold their default values at
        // that point.
        setFixAtionSize();

    }


    /**
     * isLight true clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, giving light icons for dark content.
     * false sets it, giving dark icons. On Lollipop and newer the bar is made transparent and
     * content laid out behind it. The light-bar flag only has an effect from API 23. All
     * exceptions are swallowed.
     */
    public static void setStatusBarColor(Activity activity, boolean isLight) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                View decor = window.getDecorView();
                // The flags just set are read back so the light-bar bit is combined with them
                // rather than replacing them.
                int ui = decor.getSystemUiVisibility();
                if (isLight)
                    ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                else
                    ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decor.setSystemUiVisibility(ui);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Only API 19–20 reach this branch, so transparencyBar takes its
                // translucent-status path.
                transparencyBar(activity);
            }
        } catch (Exception e) {
        }
    }

    /**
     * On Lollipop and newer, draws a transparent status bar with content laid out beneath it. On
     * KitKat, uses the translucent-status window flag instead. Older versions are left unchanged.
     */
    public static void transparencyBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public MaterialHeader getMaterialHeader() {
        // Each call builds a new header bound to mContext, coloured with color_FFD100 and white.
        MaterialHeader materialHeader = new MaterialHeader(mContext);
        materialHeader.setColorSchemeResources(R.color.color_FFD100, R.color.white);
        return materialHeader;
    }

    /**
     * Holds one of two labels, "热门" or "全部", and starts as "热门".
     */
    private String allHot = "热门";

    public void switchAllHot(String currentHot) {
        // Passing "热门" stores "全部". Any other value, null included, stores "热门".
        if ("热门".equals(currentHot)) {
            allHot = "全部";
        } else {
            allHot = "热门";
        }
    }

    public String getAllHotString() {
        return allHot;
    }
}
