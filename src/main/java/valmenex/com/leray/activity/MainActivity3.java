/*
 * Runs the app's launch screen. On the first run it shows a four-page guide pager with dot
 * indicators and a button to the customization screen; on later runs it shows a startup ad with a
 * skip countdown that leads to IndexActivity. On create it wipes several LitePal cache tables,
 * then runs a chain of calls: fetch network time, then restore device codes, then fetch the live
 * tab list, then pick the ad and prefetch index data for the first custom tab. Ads are chosen by
 * whether LyBaseBean.currentNetTime falls within their time window, and an image size suffix is
 * picked from the screen's real metrics. The Handler callbacks (timeRun and the delayed launches)
 * share maxTime, isFirst and myHandler, and the screen finishes itself when the index or custom
 * screen broadcasts that it has opened.
 */
package valmenex.com.leray.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.cache.LyEtag;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexStartUp_2;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.mainteam.DataTeamMessageBean;
import com.norrilin.nnleraylib.bean.match.GoalBean;
import com.norrilin.nnleraylib.bean.match.LiveDataBean;
import com.norrilin.nnleraylib.bean.match.LivePushDetailDataBean;
import com.norrilin.nnleraylib.bean.match.PushStatBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.menu.IndexAllTab;
import com.norrilin.nnleraylib.bean.user.HxHistoryList;
import com.norrilin.nnleraylib.bean.user.MyNoticeBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.IndexDataMgr;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.adapter.GuideAdapter;
import com.norrilin.nnleraylib.extend.WxApplication;
import valmenex.com.leray.bean.ADBean;
import valmenex.com.leray.bean.MsgOrNoticeCache;
import valmenex.com.leray.util.DeviceUtils;

import org.litepal.LitePal;
import org.xutils.common.Callback;

/**
 * Splash and guide activity; the shared myHandler from BaseActivity drives both the one-second
 * countdown ticks and the delayed start of that countdown after the ad loads.
 */
public class MainActivity3 extends BaseActivity {
    /**
     * Pager for the first-run guide pages; it has one page per drawable in imageArray.
     */
    private ViewPager vpGuide;
    // 页卡视图集合
    private List<View> viewList;
    // 引导适配器
    private GuideAdapter guideAdapter;
    // 分页点图
    private LinearLayout llGuide;
    // 分页点图
    private LRImageView[] ivArray;
    // 滑到末尾 需要显示的按钮
    private LRTextView tvGuide;
    /**
     * Read from the "isFrist" preference in initView, default true; when true the guide pager is
     * shown and lauchLastActivity never starts the countdown.
     */
    private boolean isFirst;
    /**
     * Target of the startup ad image; tapping it stops the countdown and opens IndexActivity with
     * a new, empty ADBean.
     */
    private ImageView ivGuide;
    /**
     * Holds the first-run guide pager; initView makes exactly one of rlGuide and rlGuideLayout
     * visible.
     */
    private RelativeLayout rlGuide;
    private RelativeLayout rlGuideLayout;
    /**
     * Skip button that shows the remaining seconds of the countdown.
     */
    private LRTextView tvSecond;
    private long cacheTime;
    private long maxCacheTime = 3600000L;
    private boolean isShowAdvert = false;

    // 各启动图规格的宽高比
    final double qidong640x960 = 640.0 / 960.0;
    final double qidong640x1136 = 640.0 / 1136.0;
    final double qidong750x1334 = 750.0 / 1334.0;
    final double qidong828x1792 = 828.0 / 1792.0;
    final double qidong1125x2436 = 1125.0 / 2436.0;
    final double qidong1242x2208 = 1242.0 / 2208.0;
    final double qidong1242x2688 = 1242.0 / 2688.0;
    /**
     * For the two specs written width-first as 1520x720 and 2160x1080 the smaller side is still
     * the numerator, so every ratio here is below 1 (720/1520 ≈ 0.474, 1080/2160 = 0.5) and
     * matches a portrait width/height.
     */
    final double qidong1520x720 = 720.0 / 1520.0;
    final double qidong2160x1080 = 1080.0 / 2160.0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already set while the base class's
        // onCreate runs.
        activityName = "MainActivity3";
        super.onCreate(savedInstanceState);
        // Hides the status bar so the splash covers the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Sets the global text type for LRTextView from the "textType" preference, with 1 when it
        // is unset.
        LRTextView.currentTxtType = mContext.mShareUtil.getValue("textType", 1);
        // On API 28 and later, short-edges cutout mode lets the full-screen content extend into
        // the display cutout.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {//9.0
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        // Copies the stored user's token into the app-wide field only when a user record exists;
        // otherwise the field is left as it was.
        if (UserDataManager.getInstance().getUserData() != null) {
            WxApplication.userToken = UserDataManager.getInstance().getUserData().getUserToken();
        }
        initView();

        // Runs before the network time request below, so the one-week LyEtag cutoff uses whatever
        // LyBaseBean.currentNetTime already holds.
        clearCacheData();


        // Everything after this waits for the time request: getCode, then initData, then the ad
        // choice and the index prefetch, all of which compare against LyBaseBean.currentNetTime.
        getNetTime(new NetTimeListener() {
            @Override
            public void onDone() {
                getCode();
            }
        });

        // Finishes this screen once the index or custom screen opens; the receiver is unregistered
        // in onDestroy.
        IntentFilter filter = new IntentFilter();
        BroadCastUtils.addActivityIndexOpen(filter);
        BroadCastUtils.addActivityCustomOpen(filter);
        BroadCastUtils.regist(this, broadcastReceiver, filter);
    }

    /**
     * Prefetches index data for the first tab of the currently chosen custom type and stores the
     * parsed result in IndexDataMgr under that tab id; nothing is shown here.
     */
    public void getIndexToutiao() {
        // The custom type saved under "CUSTOMTYPE", or an empty string when none was saved.
        final String strCurrentCustom = new SharePreUtil(mContext).getValue("CUSTOMTYPE", "");//记下当前选中的
        String tabId = "";
        List<IndexTabsBean.DataBean> tempList = IndexAllTab.getCustomList(strCurrentCustom, IndexAllTab.ISCUSTOM);
        if (tempList != null && tempList.size() > 0)
            tabId = tempList.get(0).getTabId();

        // With no tabs for this custom type there is no tab id, and no request is sent.
        if (TextUtils.isEmpty(tabId)) return;
        final String finalTabId = tabId;
        // Only onWin does any work: the cache hook returns false, and failure, completion and
        // cancel are ignored.
        NetWorkFactory_2.getIndexData(mContext, tabId, "", "", false, 0, 0, strCurrentCustom, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public void onWin(BaseBean<IndexDataBean> t) {
                // Data is accepted only when the response exists, its code is 200 and its data is
                // non-null.
                boolean isOk = t != null && t.getCode() == 200 && t.getData() != null;
                if (isOk) {

                    IndexDataBean data = t.getData();
                    // The return value of getNewBean is not used.
                    data.getNewBean();
                    if (data.getList() == null || data.getList().size() == 0) {
                    } else {

                        boolean hasLunbotu = false;
                        boolean lunbotuVisible = false;
                        boolean hasBgColor = false;
                        int currentLunboColor = -1;

                        // Reuses the model already saved for this tab if there is one; the list is
                        // cleared so entries from an earlier load are not kept.
                        IndexDataMgr.DataModel dataModel = IndexDataMgr.I().getDataModel(finalTabId);
                        if (dataModel == null) dataModel = new IndexDataMgr.DataModel();

                        dataModel.dataBeanList.clear();

                        String strColor;
                        for (IndexDataBean.DisplaytypeBean tempBean : data.getList()) {
                            // Sections with no display items are skipped, but loadSize below
                            // counts the full list; for 5 sections with 1 empty, dataBeanList
                            // holds 4 and loadSize is 5.
                            if (tempBean.getDisplayDatas() == null || tempBean.getDisplayDatas().size() <= 0) continue;


                            //轮播图颜色计算
                            if (tempBean.getDisplayType() == 1) {
                                hasLunbotu = true;
                                lunbotuVisible = true;
                                strColor = tempBean.getDisplayDatas().get(0).getBackgroundColor();
                                if (!TextUtils.isEmpty(strColor)) {
                                    try {
                                        currentLunboColor = Color.parseColor(strColor);
                                        hasBgColor = true;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            dataModel.dataBeanList.add(tempBean);
                        }

                        dataModel.hasLunbotu = hasLunbotu;
                        dataModel.lunbotuVisible = lunbotuVisible;
                        dataModel.hasBgColor = hasBgColor;
                        dataModel.currentLunboColor = currentLunboColor;
                        dataModel.hasLoad = true;
                        dataModel.loadSize = data.getList().size();
                        dataModel.minTime = data.getMinTime();
                        dataModel.maxTime = data.getMaxTime();
                        // The page counter is set to 2 after this first page has been loaded.
                        dataModel.page = 2;
                        dataModel.data = data;
                        dataModel.isRecycled = true;

                        IndexDataMgr.I().saveDataModel(finalTabId, dataModel);
                    }
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> t) {
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });

    }

    /**
     * Deletes every row of the listed tables. It then deletes LyEtag rows whose updateTime is over
     * a week old (7*24*3600*1000 = 604,800,000 ms, which fits in an int). Finally it removes
     * UserBean rows other than the current user's, or all of them when there is no user. Any
     * exception is swallowed, so deletion stops at the failing step without affecting startup.
     */
    private void clearCacheData() {
        try {
            CacheManager.deleteYuyueOutTime();
            //清除缓存
            LitePal.deleteAll(PushStatBean.class);
            LitePal.deleteAll(MyNoticeBean.class);
            LitePal.deleteAll(MsgOrNoticeCache.class);
            LitePal.deleteAll(TeamBean.class);
            LitePal.deleteAll(LivePushDetailDataBean.class);
            LitePal.deleteAll(DataTeamMessageBean.class);
            LitePal.deleteAll(LiveDataBean.class);
            LitePal.deleteAll(GoalBean.class);
            LitePal.deleteAll(HxHistoryList.class);
            LitePal.deleteAll(AllCircleDetailListBean.class);
            LitePal.deleteAll(TeamBean.class);
            LitePal.deleteAll(LyEtag.class, "updateTime < ?", (LyBaseBean.currentNetTime - (7 * 24 * 3600 * 1000)) + "");//一周前的数据
            if (UserDataManager.getInstance().getUserData() != null)
                LitePal.deleteAll(UserBean.class, "userId != ?", UserDataManager.getInstance().getUserData().getUserId());
            else LitePal.deleteAll(UserBean.class);
        } catch (Exception e) {

        }
    }

    /**
     * Restores device identifiers from preferences into WxApplication's static fields. Only the
     * unique code is generated when missing, and it is saved so later launches reuse it; IMEI and
     * ANDROID_ID are only read, with an empty default.
     */
    private void getCode() {
        WxApplication.singleCode = mShareUtil.getValue("UNIQUE_CODE", "");

        WxApplication.IMEI = mShareUtil.getValue("LYIMEI", "");
        WxApplication.ANDROID_ID = mShareUtil.getValue("LYANDROD_ID", "");

        if (TextUtils.isEmpty(WxApplication.singleCode)) {
            WxApplication.singleCode = DeviceUtils.getOnlyCode();
            mShareUtil.setValue("UNIQUE_CODE", WxApplication.singleCode);

        }

        // Continues the startup chain; this is the only caller of initData shown.
        initData();
    }

    /**
     * Whether the tab list loads or not, setAdverImg runs, so startup always moves on. The index
     * prefetch only happens on success, and the returned tab list is not used here.
     */
    private void initData() {

        CacheManager.getLiveTabFromNet(mContext, new CacheManager.LiveTabListener() {
            @Override
            public void onDone(List<IndexTabsBean.DataBean> tabList) {

                setAdverImg();
                getIndexToutiao();
            }

            @Override
            public void onError() {
                setAdverImg();
            }
        });
    }

    /**
     * 设置广告
     */
    private void setAdverImg() {
        // Keeps only ads whose window contains the current time, start and end both inclusive. For
        // example, at time 1000 an ad running 900 to 1100 is kept and one starting at 1001 is
        // skipped. Native type "1" is the full-screen startup ad and "5" is stored for later use;
        // other types are ignored.
        IndexStartUp_2 startUp2 = CacheManager.getStartUp();
        ArrayList<IndexStartUp_2.AdvertDataBean> type1List = new ArrayList<>();
        ArrayList<IndexStartUp_2.AdvertDataBean> type5List = new ArrayList<>();
        long current = LyBaseBean.currentNetTime;
        if (startUp2 != null && startUp2.getAdvertData() != null && startUp2.getAdvertData().size() > 0) {
            for (IndexStartUp_2.AdvertDataBean bean : startUp2.getAdvertData()) {
                if (current < bean.getStartTimestamp() || current > bean.getEndTimestamp()) continue;
                if ("1".equals(bean.getNativeType())) {
                    type1List.add(bean);
                } else if ("5".equals(bean.getNativeType())) {
                    type5List.add(bean);
                }
            }
        }

        IndexStartUp_2.AdvertDataBean type1Best = getBestBean(type1List);
        IndexStartUp_2.AdvertDataBean type5Best = getBestBean(type5List);

        // This check is stricter than the filter above: an ad whose end equals the current time
        // passes the filter but fails here, so the stored URL is cleared. The stored URL is the
        // image URL plus the width-based size suffix.
        if (type5Best != null && LyBaseBean.currentNetTime < type5Best.getEndTimestamp()) {
            mShareUtil.setValue("STARTUP_TYPE5_URL", type5Best.getAdvertImageUrl() + getType5Pix());
        } else {
            mShareUtil.setValue("STARTUP_TYPE5_URL", "");
        }

        String startUpUrl = null;
        if (type1Best != null) {
            startUpUrl = type1Best.getAdvertImageUrl();
        }

        // With no type-1 ad, or one with an empty image URL, the countdown starts at once without
        // loading an image.
        boolean showStart = !TextUtils.isEmpty(startUpUrl);
        if (!showStart) {
            lauchLastActivity();
        } else {
            showAdvert(type1Best);
        }
    }

    /**
     * 获取最佳类型的
     *
     * @param list
     */
    private IndexStartUp_2.AdvertDataBean getBestBean(ArrayList<IndexStartUp_2.AdvertDataBean> list) {
        IndexStartUp_2.AdvertDataBean bestBean = null;
        for (IndexStartUp_2.AdvertDataBean bean : list) {
            if (bestBean == null) {
                bestBean = bean;
                continue;
            }

            if (bean.getStartTimestamp() > bestBean.getStartTimestamp()) {
                bestBean = bean;
                continue;
            }

            if (bean.getStartTimestamp() == bestBean.getStartTimestamp()) {
                if (bean.getEndTimestamp() < bestBean.getEndTimestamp()) {
                    bestBean = bean;
                }
            }
        }
        return bestBean;
    }

    /**
     * Appends the aspect-ratio size suffix to the ad URL, saves the suffix under "getStrPix1", and
     * loads the image into ivGuide with Glide. Whether the load succeeds or fails, the countdown
     * starts one second later on myHandler. Both listener methods return false, so Glide still
     * handles the result itself.
     */
    private void showAdvert(final IndexStartUp_2.AdvertDataBean bean) {
        String strAdver = bean.getAdvertImageUrl();
        String pixels;
        pixels = getStrPix();
        mShareUtil.setValue("getStrPix1", pixels);

        strAdver += pixels;


        Glide.with(mContext).load(strAdver).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lauchLastActivity();
                    }
                }, 1000);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // For example, a 750 px wide image in a 1080 px wide view gives s = 1080/750 =
                // 1.44, applied to both axes so the aspect ratio is kept.
                if (resource != null) {

                    float s = 1;
                    // 按控件宽度缩放图片
                    int bw = resource.getIntrinsicWidth();
                    int bh = resource.getIntrinsicHeight();
                    // Only the width ratio (widthRatio) is applied, so the image is scaled to fill
                    // the view's width; heightRatio is never used.
                    float heightRatio = ivGuide.getHeight() / (float) bh;                            // 纵向缩放比率
                    float widthRatio = ivGuide.getWidth() / (float) bw;                         // 横向缩放比率
                    s = widthRatio;
                    Matrix m = ivGuide.getImageMatrix();
                    m.setScale(s, s);                                               // 重置缩放比
                    ivGuide.setImageMatrix(m);
                    ivGuide.setImageDrawable(resource);
                }

                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lauchLastActivity();
                    }
                }, 1000);
                return false;
            }
        }).apply(RequestOptions.centerInsideTransform()).into(ivGuide);

    }

    /**
     * Returns a two-element array holding the device id and then the MAC address from the Umeng
     * DeviceConfig. A null context or an exception leaves the entries null.
     */
    public static String[] getTestDeviceInfo(Context context) {
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);//设备id
                deviceInfo[1] = DeviceConfig.getMac(context);//设备物理地址Mac
            } catch (Exception e) {
            }
        }
        return deviceInfo;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Unregistering the receiver and clearing every pending Handler message here stops timeRun and
     * the delayed countdown start from running after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        BroadCastUtils.unRegist(this, broadcastReceiver);
        if (myHandler != null)
            myHandler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    /**
     * Binds the views and click handlers, then shows either the guide pager or the ad layout. It
     * must run before any ad or countdown code, because those callbacks use ivGuide and tvSecond.
     */
    private void initView() {
        rlGuideLayout = (RelativeLayout) findViewById(R.id.rlGuideLayout);
        ivGuide = (ImageView) findViewById(R.id.ivGuide);

        tvSecond = (LRTextView) findViewById(R.id.tvSecond);
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping cancels the pending tick so timeRun cannot open IndexActivity a second
                // time.
                myHandler.removeCallbacks(timeRun);
                tvSecond.setVisibility(View.INVISIBLE);

                IndexActivity.lauch(mContext, null);
            }
        });

        ivGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myHandler != null && timeRun != null) {
                    myHandler.removeCallbacks(timeRun);
                }

                ADBean adBean = new ADBean();
                IndexActivity.lauch(mContext, adBean);
            }
        });
        rlGuide = (RelativeLayout) findViewById(R.id.rlGuide);
        vpGuide = (ViewPager) findViewById(R.id.vpGuide);
        llGuide = (LinearLayout) findViewById(R.id.llGuidePoint);

        tvGuide = (LRTextView) findViewById(R.id.tvGuide);
        tvGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last guide page leads to the customization screen instead of the index
                // screen.
                CustomActivity.lauch(mContext);
            }
        });

        isFirst = mShareUtil.getValue("isFrist", true);

        // On the first run the dot views are built right after the pager; the pager's page
        // listener uses ivArray, and it only fires once the user swipes.
        if (isFirst) {
            rlGuideLayout.setVisibility(View.GONE);
            rlGuide.setVisibility(View.VISIBLE);
            initViewPager();
            initPoint();
        } else {
            rlGuide.setVisibility(View.GONE);
            rlGuideLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds which startup spec ratio is closest to the screen's real width/height and maps it to
     * an image suffix. For example, 720x1280 gives 0.5625, nearest 750/1334 ≈ 0.5622 at index 2,
     * so the result is "750x1334.jpg". Only indices 0 and 2 give that suffix; the rest give
     * "1125x2436.jpg". A landscape ratio above 1 is nearest 640/960, index 0. Collections.sort is
     * stable, so on equal distances the lower index wins.
     */
    private String getStrPix() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        double temp = (double) dm.widthPixels / dm.heightPixels;

        double pos2_640x960 = Math.abs(temp - qidong640x960);
        double pos3_640x1136 = Math.abs(temp - qidong640x1136);
        double pos4_750x1334 = Math.abs(temp - qidong750x1334);
        double pos5_828x1792 = Math.abs(temp - qidong828x1792);
        double pos6_1125x2436 = Math.abs(temp - qidong1125x2436);
        double pos7_1242x2208 = Math.abs(temp - qidong1242x2208);
        double pos7_1242x2688 = Math.abs(temp - qidong1242x2688);
        double pos8_1520x720 = Math.abs(temp - qidong1520x720);
        double pos8_2160x1080 = Math.abs(temp - qidong2160x1080);

        Double[] arrayPos = new Double[]{pos2_640x960, pos3_640x1136, pos4_750x1334
                , pos5_828x1792, pos6_1125x2436, pos7_1242x2208, pos7_1242x2688
                , pos8_1520x720, pos8_2160x1080};

        List<QiDongTuBean> posList = new ArrayList<>();
        QiDongTuBean tempBean;
        for (int i = 0; i < arrayPos.length; i++) {
            tempBean = new QiDongTuBean();
            tempBean.pix = arrayPos[i];
            tempBean.pos = i;
            posList.add(tempBean);
        }

        Collections.sort(posList);
        switch (posList.get(0).pos) {
            case 0:
                return "750x1334.jpg";
            case 1:
                return "1125x2436.jpg";
            case 2:
                return "750x1334.jpg";
            case 3:
                return "1125x2436.jpg";
            case 4:
                return "1125x2436.jpg";
            case 5:
                return "1125x2436.jpg";
            case 6:
                return "1125x2436.jpg";
            case 7:
                return "1125x2436.jpg";
            case 8:
                return "1125x2436.jpg";
            default:
                return "750x1334.jpg";
        }
    }

    /**
     * Compares only the raw screen width with 750, 1125 and 1500 px and picks the nearest. For
     * example, width 1080 gives distances 330, 45 and 420, so the result is "1125x584.png"; width
     * 1440 gives "1500x778.png".
     */
    private String getType5Pix() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        double temp = dm.widthPixels;//比例以这个为准

        double pos1_750x389_4_3 = Math.abs(temp - 750.0);
        double pos3_1125x584_4_3 = Math.abs(temp - 1125.0);
        double pos2_1500x778_4_3 = Math.abs(temp - 1500.0);

        Double[] arrayPos = new Double[]{pos1_750x389_4_3, pos3_1125x584_4_3, pos2_1500x778_4_3};

        List<QiDongTuBean> posList = new ArrayList<>();
        QiDongTuBean tempBean;
        for (int i = 0; i < arrayPos.length; i++) {
            tempBean = new QiDongTuBean();
            tempBean.pix = arrayPos[i];
            tempBean.pos = i;
            posList.add(tempBean);
        }

        Collections.sort(posList);
        switch (posList.get(0).pos) {
            case 0:
                return "750x389.png";
            case 1:
                return "1125x584.png";
            case 2:
                return "1500x778.png";
            default:
                return "750x389.png";
        }
    }

    /**
     * 开始跳转
     */
    private void lauchLastActivity() {
        // On the first run nothing happens here, so the guide pager stays until the user acts.
        // Otherwise the skip button appears with the current count and the first tick is scheduled
        // one second later.
        if (!isFirst) {
            tvSecond.setVisibility(View.VISIBLE);
            tvSecond.setText(maxTime + "s跳过");
            myHandler.postDelayed(timeRun, 1000);
        }
    }

    /**
     * Seconds left on the skip countdown; each tick of timeRun lowers it by one.
     */
    private int maxTime = 3;
    /**
     * Each tick first removes any pending copy of itself so only one countdown chain runs. It then
     * decrements maxTime and either reschedules itself or, at zero, opens IndexActivity. Starting
     * at 3, the button shows 3, then 2, then 1, and the third tick (about three seconds in)
     * launches the index screen.
     */
    private Runnable timeRun = new Runnable() {
        @Override
        public void run() {
            if (myHandler == null) return;
            myHandler.removeCallbacks(this);
            maxTime--;
            if (maxTime == 0) {

                IndexActivity.lauch(mContext, null);
                tvSecond.setVisibility(View.INVISIBLE);
            } else {
                myHandler.postDelayed(timeRun, 1000);

                tvSecond.setText(maxTime + "s跳过");
            }
        }
    };

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // Builds one full-size, center-cropped image page for each drawable in imageArray, with
        // the drawable passed as the default image.
        viewList = new ArrayList<View>();
        for (int i = 0; i < imageArray.length; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // 设置图片的背景和图片资源
            LRImageView imageView = new LRImageView(mContext);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.loadImageWithDefault("", imageArray[i]);
            viewList.add(imageView);
        }

        guideAdapter = new GuideAdapter(viewList, mContext);
        // 设置适配器
        vpGuide.setAdapter(guideAdapter);
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Highlights the dot at the selected position and greys the rest; this relies on
                // ivArray having one entry per page, as initPoint builds it.
                for (int i = 0; i < ivArray.length; i++) {
                    if (i == position) {
                        ivArray[i].setBackgroundResource(R.drawable.dot_yellow);
                    } else {
                        ivArray[i].setBackgroundResource(R.drawable.dot_gray);
                    }
                }

                // The button to the customization screen is shown only on the last guide page.
                if (position == imageArray.length - 1) {
                    tvGuide.setVisibility(View.VISIBLE);
                } else {
                    tvGuide.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Creates one 16x16 px dot with a 15 px right margin for each guide image and adds it to
     * llGuide, with the first dot highlighted to match page 0.
     */
    private void initPoint() {
        int imageArrayLength = imageArray.length;
        ivArray = new LRImageView[imageArrayLength];

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
        params.rightMargin = 15;
        for (int j = 0; j < imageArrayLength; j++) {
            LRImageView imageLoadView = new LRImageView(this);
            imageLoadView.setLayoutParams(params);
            ivArray[j] = imageLoadView;
            if (j == 0) {
                // 第一张为选中状态
                ivArray[j].setBackgroundResource(R.drawable.dot_yellow);
            } else {
                ivArray[j].setBackgroundResource(R.drawable.dot_gray);
            }
            llGuide.addView(ivArray[j]);
        }
    }

    // 引导页图片数组
    private int[] imageArray = new int[]{R.drawable.gone, R.drawable.gtwo, R.drawable.gthree, R.drawable.gfour};
    private static final long week = 7 * 24 * 3600 * 1000;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other action, or an intent with no action, is ignored.
            if (intent == null || intent.getAction() == null) return;
            String action = intent.getAction();
            switch (action) {
                case "activity_index_open"://首页打开
                case "activity_custom_open"://定制页打开
                    finish();
                    break;
            }
        }
    };

    /**
     * Switches launcher components through PackageManager: it disables the component named after
     * this activity and enables a second one, both with DONT_KILL_APP so the running process is
     * kept.
     */
    private void setRoundIcon() {
        PackageManager pm = getPackageManager();
        // 关闭别名一
        pm.setComponentEnabledSetting(new ComponentName(this, getPackageName() + ".activity.MainActivity3"),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        // 开启别名二
        pm.setComponentEnabledSetting(new ComponentName(this, getPackageName() + "activity.TestActivity"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Pairs a candidate's distance (pix) with its index (pos). Sorting orders the pairs by
     * ascending distance, so element 0 is the closest match.
     */
    static class QiDongTuBean implements Comparable<QiDongTuBean> {

        public double pix;
        public int pos;

        @Override
        public int compareTo(QiDongTuBean o) {
            if (pix > o.pix) return 1;
            else if (pix == o.pix) return 0;
            else return -1;
        }
    }
}
