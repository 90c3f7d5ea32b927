/*
 * Starts the libraries the app needs when the process starts and keeps app-wide state in static
 * fields that the rest of the program reads and writes. onCreate stores the singleton, starts the
 * image, database and HTTP libraries, registers for push, records the screen size and status bar
 * height, creates the WeChat API object and sets up toasts. A lifecycle callback keeps
 * mActivityList matched to the activities that have been created and not yet destroyed. Static
 * helpers answer the login state and the navigation bar's height and presence, caching what they
 * find in static fields.
 */
package com.norrilin.nnleraylib.extend;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.sdk.android.push.CloudPushService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastBlackStyle;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.utlis.LogUtils;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.utlis.ViewUtils;
import com.norrilin.nnleraylib.view.OperationSucceedToastInterceptor;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.litepal.LitePal;
import org.xutils.x;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class WxApplication extends Application {

    /**
     * Filled in onActivityCreated and emptied in onActivityDestroyed. It therefore lists live
     * activities in the order they were created, with the oldest at the head.
     */
    public final LinkedList<Activity> mActivityList = new LinkedList<>();

    /**
     * 10485760 = 10 * 1024 * 1024, so this is 10 MiB.
     */
    public static final int CACHE_SIZE_BYTES = 10485760;
    public static File DIR_CACHE;

    public static boolean isXQM=false;

    public static boolean IS_CHANNEL_611=false;
    public static String CHANNEL="官网";
    public static String CHANNEL_EN="ly611";

    /**
     * 应用状态，true：应用打开，在前台
     */
    public static volatile boolean isAppShow = true;
    public static Map<String, String> WX_PAGE_CACHE = new HashMap<>();
    public static boolean isIndexLive = false;

    public static String singleCode = "";

    /**
     * These fields are set once from the display metrics in onCreate and stay 0 before that.
     * Because nothing reassigns them, they keep the orientation the process started in.
     * ImageCreator uses WIDTH and HEIGHT to limit how large a displayed image can be.
     */
    public static int WIDTH = 0;
    public static int HEIGHT = 0;
    public static int DENSITYDPI = 0;
    public static int tabBarBottomHeight = 0;

    public static int indexContentHeight = 0;//内容栏的高度

    public static int topbarHeight = 0;

    public static String IMEI = "";
    public static String ANDROID_ID = "";
    public static String userToken = "";
    public static String userId = "";
    public static Map<String, String> blacklistMap = new HashMap<>();
    public static Map<String, String> customMap = new HashMap<>();
    public static boolean isWifi = false;
    public static boolean isOnline = false;

    public static int currentShowTab = -1;
    /**
     * 是否是在主页面显示了，false：显示了开屏页，true：显示了主界面，开屏页销毁了
     */
    public static boolean isMainActivityShowed = false;

    public static boolean showAd = true;

    public static boolean showIndexLottery = false;
    public static String indexLotteryImgUrl = null;
    public static Uri indexActivityUri = null;
    public static String indexPushJson = null;//当值不为null时记录了push推送的信息

    /**
     * If a token is already cached, the result is true. Otherwise the saved UserBean decides: null
     * gives false, and a non-null bean has its token copied into userToken so later calls skip the
     * lookup. Then the result is true.
     */
    public static boolean isLogin() {
        if (TextUtils.isEmpty(WxApplication.userToken)) {
            UserBean bean = UserDataManager.getInstance().getUserData();
            if (bean == null) {
                return false;
            }
            WxApplication.userToken = bean.getUserToken();
        }
        return true;
    }

    /**
     * Assigned at the start of onCreate and null before then. SmallPicTask uses it as its Context.
     */
    private static WxApplication instance;

    public static WxApplication getInstance() {
        return instance;
    }

    private IWXAPI iWXapi;

    public IWXAPI getiWXapi() {
        return iWXapi;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so that any code reached from the rest of onCreate, or afterwards, can call
        // getInstance.
        instance = this;

        // What the screens use and nothing else starts: xUtils' http and database, LitePal's tables,
        // Fresco for SimpleDraweeView and Universal Image Loader for the splash.
        x.Ext.init(this);
        LitePal.initialize(this);
        Fresco.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        initCloudChannel(this);

        registerActivityLifecycleCallbacks(ParallaxHelper.getInstance());

        initLifecycle();
        // This field keeps the orientation the process started in.
        WIDTH = getResources().getDisplayMetrics().widthPixels;
        HEIGHT = getResources().getDisplayMetrics().heightPixels;
        DENSITYDPI = getResources().getDisplayMetrics().densityDpi;

        // Looks up the platform's own status_bar_height dimen and stores its pixel size in
        // ACTION_HEIGHT.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        ACTION_HEIGHT = getResources().getDimensionPixelSize(resourceId);
        ViewUtils.init(this);
        // StyleNumbers must be initialised here, before initToastInterceptor runs, because that
        // method reads StyleNumbers.I().DP_217.
        StyleNumbers.getInstance().initNumbers(this);

        // The API object is created without an app id and then registered with one. Until onCreate
        // reaches this line, getiWXapi returns null.
        iWXapi = WXAPIFactory.createWXAPI(this, null);
        iWXapi.registerApp("YOUR_WECHAT_APP_ID");

        //封装 ToastUtils 初始化
        ToastUtils.init(this);

        // Default position for toasts that are not intercepted: bottom centre, with 0 horizontal
        // offset and 100 px vertical offset.
        ToastUtils.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,100);

        //设置样式拦截器
        initToastInterceptor();

        LogUtils.isPrintLog=false;

    }

    /**
     * Status bar height in pixels, filled in onCreate.
     */
    public static int ACTION_HEIGHT = 0;
    /**
     * A value of -1 means the height has not been measured yet. getNavigationBarHeight replaces it
     * on its first call.
     */
    public static int bottomBarHeight = -1;

    /**
     * Reads the platform's navigation_bar_height dimen once and caches it, so later calls return
     * the cached value and ignore their activity argument. If the lookup throws, bottomBarHeight
     * stays -1 and falls back to 130. For example, a device reporting 126 px returns 126 on every
     * call. This method does not check whether the bar is shown; isNavigationBarExist does that.
     */
    public static int getNavigationBarHeight(Activity activity) {
        if (-1 != bottomBarHeight) {
            return bottomBarHeight;
        }
        int resourceId = 0;
        try {
            Resources resources = activity.getResources();
            resourceId = resources.getIdentifier("navigation_bar_height",
                    "dimen", "android");
            bottomBarHeight = resources.getDimensionPixelSize(resourceId);
        } catch (Exception e) {
        }
        if (-1 == bottomBarHeight) {
            bottomBarHeight = 130;
        }
        return bottomBarHeight;
    }

    /**
     * 初始化Toast
     */
    private void initToastInterceptor() {
        // The view is inflated with no parent, so root layout params from the XML are not applied.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.toast_operation_succeed, null);
        // Toasts that the interceptor handles use the inflated view, centred and offset by DP_217,
        // with duration 0. Toasts it lets through get the black style.
        ToastUtils.setToastInterceptor(new OperationSucceedToastInterceptor()
                .setDuration(0)
                .setView(view)
                .setGravity(Gravity.CENTER)
                .setYOffset(StyleNumbers.I().DP_217)
                .setUnintercepStyle(new ToastBlackStyle(getApplicationContext())));
    }

    private static final String NAVIGATION = "navigationBarBackground";

    /**
     * Scans only the decor view's direct children for one whose id resource entry name is
     * navigationBarBackground. It returns false when no such child exists at the time of the call.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // -1 is View.NO_ID. Such views have no resource entry name, so they are skipped
                // before the name lookup.
                if (vp.getChildAt(i).getId() != -1 && NAVIGATION.equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    //初始化cloudchannel，建议在ApplicationCreate中执行
    private void initCloudChannel(Context applicationContext) {
        // init must come before getCloudPushService. register completes asynchronously, and its
        // outcome is only logged.
        PushServiceFactory.init(applicationContext);
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.e("ali", "init cloudchannel success id=" + pushService.getDeviceId());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtils.e("ali", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });

        // Vendor channels are registered after the main push registration. this and
        // applicationContext are the same object when called from onCreate.
        HuaWeiRegister.register(this);
        MiPushRegister.register(applicationContext, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY"); // 初始化小米辅助推
        VivoRegister.register(applicationContext); // 初始化 vivo 辅助推送
    }

    private void initLifecycle() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Paired with the removal in onActivityDestroyed; the two together keep
                // mActivityList accurate.
                mActivityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivityList.remove(activity);
            }
        });
    }

    //是否是调试模式
    public static final boolean isAppTest = false;

    public static final String KEY_PUSHHOTSPOT="key_pushhotspot";
    public static final String GDT_APPID = "YOUR_GDT_APP_ID";
    //开屏广告
    public static final String GDT_SPLASH = "YOUR_GDT_SPLASH_POS_ID";
    public static final String GDT_NATIVE = "YOUR_GDT_NATIVE_POS_ID";
    public static final String GDT_NATIVE_VIDEO = "YOUR_GDT_NATIVE_VIDEO_POS_ID";
    //优量汇    大图
    public static final String GDT_NATIVE_1PIC = "YOUR_GDT_NATIVE_1PIC_POS_ID";
}
