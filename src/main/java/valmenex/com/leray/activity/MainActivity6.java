/*
 * Runs the launch screen. On a first run it shows a swipeable guide whose last page leads on.
 * Otherwise it shows a startup advert (an SDK splash ad, or a remote picture or GIF) and then a
 * short countdown before opening the index screen. After onCreate prunes local database tables,
 * control passes from getNetTime to getCode, which settles the device identifiers, and then to
 * initData, which fetches the tab list, calls setAdverImg and, when the tabs load, prefetches the
 * first custom tab's index data into IndexDataMgr. The countdown, the ad listener and onResume all
 * end in startIndex, while the activity finishes only when one of the two registered open
 * broadcasts arrives.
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
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.cache.LyEtag;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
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
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.IndexDataMgr;
import com.norrilin.nnleraylib.utlis.LogUtils;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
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

public class MainActivity6 extends BaseActivity {
    private RelativeLayout rlAdView;
    private SplashAD splashAD;
    private LRTextView tvSecond;
    /**
     * Set when the SDK splash ad is dismissed, even while paused, so onResume can still open the
     * index afterwards.
     */
    private boolean adEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activityName = "MainActivity4";
        super.onCreate(savedInstanceState);
        WxApplication.isMainActivityShowed = true;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // 长屏使用 _x 版本的引导图
        if ((float) WxApplication.HEIGHT / WxApplication.WIDTH >= 1.9F) {
            // For example, a 1080 x 2340 screen gives 2340 / 1080 ≈ 2.17, so the four guide pages
            // switch to the _x drawables; this must happen before initView, which builds the guide
            // pages from imageArray.
            imageArray = new int[]{R.drawable.gone_x, R.drawable.gtwo_x, R.drawable.gthree_x, R.drawable.gfour_x};
        }
        LRTextView.currentTxtType = mContext.mShareUtil.getValue("textType", 1);
        // On API 28 and later the fullscreen content is allowed to extend into the short-edge
        // display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }
        // Copies the saved user's token into WxApplication.userToken only when a user is stored;
        // otherwise the field keeps whatever value it already had.
        if (UserDataManager.getInstance().getUserData() != null) {
            WxApplication.userToken = UserDataManager.getInstance().getUserData().getUserToken();
        }

        initView();
        // Runs before getNetTime is called, so the one-week cutoff inside clearCacheData uses
        // whatever LyBaseBean.currentNetTime holds at this point.
        clearCacheData();

        // The rest of startup is chained from this callback: getCode, then initData, then
        // setAdverImg, which tests advert time windows against LyBaseBean.currentNetTime.
        getNetTime(new NetTimeListener() {
            @Override
            public void onDone() {
                getCode();
            }
        });

        // Either open action finishes this activity through broadcastReceiver; the receiver is
        // unregistered again in onDestroy.
        IntentFilter filter = new IntentFilter();
        BroadCastUtils.addActivityIndexOpen(filter);
        BroadCastUtils.addActivityCustomOpen(filter);
        BroadCastUtils.regist(this, broadcastReceiver, filter);
    }


    /**
     * Loads the cached identifiers into WxApplication and generates UNIQUE_CODE only when none is
     * stored, so the same code is reused on later launches; IMEI and ANDROID_ID are only read back
     * here, never created.
     */
    private void getCode() {
        WxApplication.singleCode = mShareUtil.getValue("UNIQUE_CODE", "");
        WxApplication.IMEI = mShareUtil.getValue("LYIMEI", "");
        WxApplication.ANDROID_ID = mShareUtil.getValue("LYANDROD_ID", "");
        if (TextUtils.isEmpty(WxApplication.singleCode)) {
            String onlyCode = DeviceUtils.getOnlyCode();
            WxApplication.singleCode = onlyCode;
            mShareUtil.setValue("UNIQUE_CODE", onlyCode);
        }
        initData();
    }

    private void initData(){
        // The tab list is loaded before the ad; the index prefetch runs only when tabs load, but
        // the ad runs either way (not on the first run, see setAdverImg).
        CacheManager.getLiveTabFromNet(mContext, new CacheManager.LiveTabListener() {
            @Override
            public void onDone(List<IndexTabsBean.DataBean> listObject) {
                // setAdverImg is called before the prefetch is started, so the advert or countdown
                // does not wait on the index request.
                setAdverImg();
                getIndexToutiao();
            }

            @Override
            public void onError() {
                // When the tab list fails, only the advert path runs and no index data is
                // prefetched.
                setAdverImg();
            }
        });

    }

    /**
     * Keeps the cached startup entries whose window contains the network time, splits them into
     * launch candidates (types 1, 2, 3, 4 and 7) and type 5 entries, and picks the best of each
     * with getBestBean. It stores the type 5 image URL in preferences, then chooses between the
     * SDK ad, a picture advert and the plain countdown.
     */
    private void setAdverImg() {

        IndexStartUp_2 startUp = CacheManager.getStartUp();

        ArrayList<IndexStartUp_2.AdvertDataBean> advertDataList1 = new ArrayList<>(); // 启动图
        ArrayList<IndexStartUp_2.AdvertDataBean> advertDataList2 = new ArrayList<>(); // Type 5

        long currentNetTime = LyBaseBean.currentNetTime;

        if (startUp != null && startUp.getAdvertData() != null && startUp.getAdvertData().size() > 0) {
            for (IndexStartUp_2.AdvertDataBean bean : startUp.getAdvertData()) {

                // Both ends are inclusive: an entry with start 1000 and end 2000 is kept at every
                // network time from 1000 through 2000.
                if (currentNetTime >= bean.getStartTimestamp() && currentNetTime <= bean.getEndTimestamp()) {

                    String nativeType = bean.getNativeType();
                    if (TYPE_PIC_NOJUMP.equals(nativeType) || TYPE_PIC_JUMP.equals(nativeType)
                            || TYPE_GIF_NOJUMP.equals(nativeType) || TYPE_GIF_JUMP.equals(nativeType)
                            || TYPE_SDKAD.equals(nativeType)) {
                        advertDataList1.add(bean);
                    } else if ("5".equals(nativeType)) {
                        advertDataList2.add(bean);
                    } else if (TYPE_LOTTERY.equals(nativeType)) {
                        // 暂时不会显示
                    }

                }
            }
        }

        // 启动图
        launchBest = getBestBean(advertDataList1);

        // Type 5
        IndexStartUp_2.AdvertDataBean bestType5Ad = getBestBean(advertDataList2);
        // Every type 5 candidate already has currentNetTime <= end, so this test only drops one
        // whose end equals the current time. The stored value is the image URL plus a
        // width-matched suffix from getType5Pix, or an empty string, which clears any earlier
        // value.
        if(bestType5Ad!=null&&currentNetTime<bestType5Ad.getEndTimestamp()){
            mShareUtil.setValue("STARTUP_TYPE5_URL",bestType5Ad.getAdvertImageUrl() + getType5Pix());
        }else{
            mShareUtil.setValue("STARTUP_TYPE5_URL","");
        }

        // On the first run the guide is showing and its button is the way out, so no advert or
        // countdown starts.
        if (isFirst) return;
        // With no launch candidate only the countdown runs, so the index opens about three seconds
        // later.
        if (launchBest != null) {
            // An SDK-type best entry uses the splash ad only when WxApplication.showAd is set;
            // otherwise control falls through to typeImgBest, which getBestBean may have set from
            // an image-type entry seen during the same scan.
            if (WxApplication.showAd && launchBest.getNativeType().equals(TYPE_SDKAD)) {
                fetchSplashAD(0);
            } else {
                if(typeImgBest!=null && !TextUtils.isEmpty(typeImgBest.getAdvertImageUrl())){
                    showAdvert(typeImgBest);
                }else {
                    startTimeRun();
                }
            }
        } else {
            startTimeRun();
        }
    }

    /**
     * launchBest is the chosen launch entry; typeImgBest and typeAdBest are filled as side effects
     * of getBestBean.
     */
    IndexStartUp_2.AdvertDataBean launchBest;
    IndexStartUp_2.AdvertDataBean typeImgBest;
    IndexStartUp_2.AdvertDataBean typeAdBest;
    /**
     * Picks the entry with the latest start time and, among equal starts, the earliest end; among
     * fully equal entries the first one wins. For example, starts 100, 300, 300 with ends 900,
     * 800, 700 select the third entry. An empty list returns null.
     */
    private IndexStartUp_2.AdvertDataBean getBestBean(ArrayList<IndexStartUp_2.AdvertDataBean> advertData) {
        IndexStartUp_2.AdvertDataBean best = null;

        for (IndexStartUp_2.AdvertDataBean bean : advertData) {
            if (best == null) {
                best = bean;
            } else if (bean.getStartTimestamp() > best.getStartTimestamp()) {
                best = bean;
            } else if (bean.getStartTimestamp() == best.getStartTimestamp()) {
                if (bean.getEndTimestamp() < best.getEndTimestamp()) {
                    best = bean;
                }
            }

            // The running best is checked after each step: an image type (1 to 4) is copied to
            // typeImgBest and type 7 to typeAdBest. These fields follow the leader at each step,
            // and a list holding neither kind, such as the type 5 list, leaves them unchanged.
            String nativeType = best.getNativeType();
            if (TYPE_PIC_NOJUMP.equals(nativeType) || TYPE_PIC_JUMP.equals(nativeType)
                    || TYPE_GIF_NOJUMP.equals(nativeType) || TYPE_GIF_JUMP.equals(nativeType)) {
                typeImgBest = best;
            }else if (TYPE_SDKAD.equals(nativeType)) {
                typeAdBest = best;
            }
        }

        return best;
    }

    /**
     * Portrait width-to-height ratios of the named screen sizes, for example 640 / 960 = 0.6667
     * and 750 / 1334 ≈ 0.5622; getStrPix measures the device ratio against each of them.
     */
    final double qidong640x960 = 0.6666666666666666;
    final double qidong640x1136 = 0.5633802816901409;
    final double qidong750x1334 = 0.5622188905547226;
    final double qidong828x1792 = 0.46205357142857145;
    final double qidong1125x2436 = 0.4618226600985222;
    final double qidong1242x2208 = 0.5625;
    final double qidong1242x2688 = 0.46205357142857145;
    final double qidong1520x720 = 0.47368421052631576;
    final double qidong2160x1080 = 0.5;

    /**
     * Returns the size suffix appended to the launch advert URL. The device's width-to-height
     * ratio is matched to the nearest constant; only the 640x960 and 750x1334 matches map to
     * 750x1334.jpg, and every other match maps to 1125x2436.jpg.
     */
    private String getStrPix() {
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics reports the whole display, including the areas used by system bars.
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Example: a 1080 x 2340 display gives 0.4615, which is nearest to the 1125x2436 ratio
        // (about 0.0003 away), so the result is 1125x2436.jpg. A 720 x 1280 display gives 0.5625,
        // an exact match for 1242x2208, which also maps to 1125x2436.jpg.
        double current = width / (height * 1.0);

        double delta640x960 = Math.abs(current - qidong640x960);
        double delta640x1136 = Math.abs(current - qidong640x1136);
        double delta750x1334 = Math.abs(current - qidong750x1334);
        double delta828x1792 = Math.abs(current - qidong828x1792);
        double delta1125x2436 = Math.abs(current - qidong1125x2436);
        double delta1242x2208 = Math.abs(current - qidong1242x2208);
        double delta1242x2688 = Math.abs(current - qidong1242x2688);
        double delta1520x720 = Math.abs(current - qidong1520x720);
        double delta2160x1080 = Math.abs(current - qidong2160x1080);

        Double[] delta = {
                delta640x960,
                delta640x1136,
                delta750x1334,
                delta828x1792,
                delta1125x2436,
                delta1242x2208,
                delta1242x2688,
                delta1520x720,
                delta2160x1080};

        ArrayList<QiDongTuBean> list = new ArrayList<>();

        for (int i = 0; i < delta.length; i++) {
            QiDongTuBean bean = new QiDongTuBean();
            bean.pix = delta[i];
            bean.pos = i;
            list.add(bean);
        }

        // Sorting ascending by difference puts the nearest size first. Collections.sort is stable,
        // so equal differences (828x1792 and 1242x2688 share a ratio) keep the lower index.
        Collections.sort(list);

        String img = "";
        switch (list.get(0).pos) {
            case 0:
                img = "750x1334.jpg";
                break;
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                img = "1125x2436.jpg";
                break;
            case 2:
                img = "750x1334.jpg";
                break;
        }

        return img;
    }

    /**
     * Chooses the type 5 image suffix by device width alone, taking the nearest of 750, 1125 and
     * 1500 pixels; a width of 1080 gives differences of 330, 45 and 420, so the result is
     * 1125x584.png.
     */
    private String getType5Pix(){
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        int width = dm.widthPixels;

        Double delta1 = Math.abs(width * 1.0 - 750);
        Double delta2 = Math.abs(width * 1.0 - 1125);
        Double delta3 = Math.abs(width * 1.0 - 1500);

        Double[] delta = {delta1,delta2,delta3};

        ArrayList<QiDongTuBean> list = new ArrayList<>();

        for (int i = 0; i < delta.length; i++) {
            QiDongTuBean bean = new QiDongTuBean();
            bean.pix = delta[i];
            bean.pos = i;
            list.add(bean);
        }

        Collections.sort(list);

        String img = "";
        switch (list.get(0).pos) {
            case 0:
                img = "750x389.png";
                break;
            case 1:
                img = "1125x584.png";
                break;
            case 2:
                img = "1500x778.png";
                break;
        }

        return img;
    }

    /**
     * Either registered action closes this launch screen, since startIndex itself never calls
     * finish; other actions are ignored.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "activity_index_open":
                    case "activity_custom_open":
                        finish();
                        break;
                }
            }
        }
    };

    /**
     * On every launch, empties the listed LitePal tables, drops LyEtag rows older than one week,
     * and drops UserBean rows for anyone but the saved user. All steps share one try block, so an
     * exception stops the remaining deletes and is swallowed.
     */
    private void clearCacheData() {
        try {
            CacheManager.deleteYuyueOutTime();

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

            // 删除一周之前的数据
            long timeDivider = LyBaseBean.currentNetTime - 1000 * 60 * 60 * 24 * 7;
            // The cutoff is in milliseconds: 1000 * 60 * 60 * 24 * 7 = 604,800,000 still fits in
            // an int before it is subtracted from the long time, and it is passed to the where
            // clause as a string.
            LitePal.deleteAll(LyEtag.class, "updateTime < ?", timeDivider + "");

            if(UserDataManager.getInstance().getUserData()!=null){
                // With a saved user only that user's row survives; with no user, every row is
                // deleted.
                LitePal.deleteAll(UserBean.class,"userId != ?",UserDataManager.getInstance().getUserData().getUserId());
            }else {
                LitePal.deleteAll(UserBean.class);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Requests index data for the first custom tab, taken from the CUSTOMTYPE preference, and
     * stores the parsed result in IndexDataMgr under that tab id. Nothing is requested when the
     * custom list yields no tab id.
     */
    public void getIndexToutiao() {

        // This local SharePreUtil shadows the mShareUtil field for the rest of the method.
        SharePreUtil mShareUtil = new SharePreUtil(mContext);

        String sortAllTypes = mShareUtil.getValue("CUSTOMTYPE", "");
        List<IndexTabsBean.DataBean> dataList=IndexAllTab.getCustomList(sortAllTypes,IndexAllTab.ISCUSTOM);
        final String socialActions = dataList != null && dataList.size() > 0 ? dataList.get(0).getTabId() : "";

        if (TextUtils.isEmpty(socialActions)) return;
        NetWorkFactory_2.getIndexData(mContext, socialActions, "", "", false, 0, 0, sortAllTypes, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> baseBean) {
                return false;
            }

            @Override
            public void onWin(BaseBean<IndexDataBean> baseBean) {
                // Only a 200 code with data is used; any other response, as well as failure or
                // cancel, leaves IndexDataMgr untouched.
                boolean success = baseBean != null && baseBean.getCode() == 200 && baseBean.getData() != null;

                if (success) {
                    IndexDataBean indexDataBean = baseBean.getData();
                    indexDataBean.getNewBean();
                    if (indexDataBean.getList() == null || indexDataBean.getList().size() == 0) {
                        return;
                    }


                    int lunboColor = Color.WHITE;
                    // The stored model for this tab is reused when one exists, but its list is
                    // cleared first, so the new result replaces the old one rather than being
                    // appended to it.
                    IndexDataMgr.DataModel dataModel = IndexDataMgr.I().getDataModel(socialActions);
                    if (dataModel == null) {
                        dataModel = new IndexDataMgr.DataModel();
                    }
                    dataModel.dataBeanList.clear();

                    boolean hasLunbotu = false;  // 是否有轮播图
                    boolean lunbotuVisible = false;
                    boolean hasBgColor = false;   // 轮播颜色

                    // Carousel sections (display type 1) first lose their items whose act is 58.
                    // Any section left with no items is not stored at all.
                    for (IndexDataBean.DisplaytypeBean bean : indexDataBean.getList()) {
                        if(bean.getDisplayType() == 1) { // 轮播图类型
                            if (bean.getDisplayDatas() != null && bean.getDisplayDatas().size() > 0) {
                                // 过滤 act 为 58 的数据
                                List<DisplayDatas> filterList = new ArrayList<>();
                                for (DisplayDatas data : bean.getDisplayDatas()) {
                                    if (data.getAct() == 58) {
                                        filterList.add(data);
                                    }
                                }
                                bean.getDisplayDatas().removeAll(filterList);
                            }
                        }

                        if (bean.getDisplayDatas() != null && bean.getDisplayDatas().size() > 0) {

                            if (bean.getDisplayType() == 1) { // 轮播图类型
                                // The first remaining item's background color sets the theme; with
                                // several carousel sections, the last one holding a parseable
                                // color wins.
                                String themeColor = bean.getDisplayDatas().get(0).getBackgroundColor();
                                if (!TextUtils.isEmpty(themeColor)) {
                                    try {
                                        // Color.parseColor throws on a string it rejects. In that
                                        // case the carousel still counts as present and visible,
                                        // but this section does not set hasBgColor or change the
                                        // color.
                                        lunboColor = Color.parseColor(themeColor);
                                        hasLunbotu = true;
                                        lunbotuVisible = true;
                                        hasBgColor = true;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        hasLunbotu = true;
                                        lunbotuVisible = true;
                                    }
                                } else {
                                    hasLunbotu = true;
                                    lunbotuVisible = true;
                                }

                            }
                            dataModel.dataBeanList.add(bean);
                        }
                    }

                    dataModel.hasLunbotu = hasLunbotu;
                    dataModel.lunbotuVisible = lunbotuVisible;
                    dataModel.hasBgColor = hasBgColor;
                    dataModel.currentLunboColor = lunboColor;
                    dataModel.hasLoad = true;
                    // loadSize counts every section returned, including the ones dropped above.
                    // The model is saved with hasLoad set and page set to 2.
                    dataModel.loadSize = indexDataBean.getList().size();
                    dataModel.minTime = indexDataBean.getMinTime();
                    dataModel.maxTime = indexDataBean.getMaxTime();
                    dataModel.page = 2;
                    dataModel.data = indexDataBean;
                    dataModel.isRecycled = true;
                    IndexDataMgr.I().saveDataModel(socialActions, dataModel);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Pairs a difference (pix) with the index of the size it came from, so getStrPix and
     * getType5Pix can sort by difference and still read back which size was nearest.
     */
    static class QiDongTuBean implements Comparable<QiDongTuBean> {
        public double pix;
        public int pos;

        /**
         * Orders ascending by pix, and values that are exactly equal compare as 0.
         */
        @Override
        public int compareTo(QiDongTuBean other) {
            if (this.pix > other.pix) {
                return 1;
            } else if (this.pix == other.pix) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    private static final long week = 7 * 24 * 60 * 60 * 1000L;

    /**
     * Returns the general device id and the MAC from DeviceConfig as a two-element array. Slots
     * that were not filled stay null, which happens when the context is null or a call throws.
     */
    public static String[] getTestDeviceInfo(Context context){
        String[] deviceInfo = new String[2];
        if(context != null){
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            }catch (Exception e) {
            }
        }
        return deviceInfo;
    }

    /**
     * True only between onResume and onPause, so the ad's dismiss callback opens the index only
     * while this screen is in front.
     */
    private boolean canJump = false;

    @Override
    protected void onResume() {
        super.onResume();
        canJump = true;
        // If the ad ended while the screen was paused, the index opens 350 ms after the screen
        // returns to the front.
        if (adEnd && myHandler!=null) {
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startIndex();
                }
            }, 350);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onDestroy() {
        BroadCastUtils.unRegist(MainActivity6.this, broadcastReceiver);
        if(myHandler!=null){
            // Drops the pending countdown and the delayed posts that would start it, so the index
            // is not opened after this activity is destroyed.
            myHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private LRImageView[] ivArray;
    private ImageView ivGuide;
    private LRTextView tvGuide;
    private LinearLayout llGuide;
    private ViewPager vpGuide;
    private GuideAdapter guideAdapter;
    private List<View> viewList;

    private RelativeLayout rlGuide;
    private RelativeLayout rlGuideLayout;
    private boolean isFirst;

    private long maxCacheTime = 1 * 60 * 60 * 1000;

    private boolean isShowAdvert =false;

    /*
     *   8: 彩票图
     *   7: sdk广告
     *   4: gif         跳转web
     *   3: gif         不跳转
     *   2: 图片         跳转web
     *   1: 图片         不跳转
     * */
    private final String TYPE_LOTTERY = "8";
    /**
     * Type codes as strings, compared against each advert's getNativeType; type 5 is matched as a
     * literal in setAdverImg instead.
     */
    private final String TYPE_SDKAD = "7";
    private final String TYPE_PIC_NOJUMP = "1";
    private final String TYPE_PIC_JUMP = "2";
    private final String TYPE_GIF_NOJUMP = "3";
    private final String TYPE_GIF_JUMP = "4";

    private int[] imageArray = {R.drawable.gone, R.drawable.gtwo, R.drawable.gthree, R.drawable.gfour};

    /**
     * Binds the views, wires the advert tap and the guide button, and shows either the guide or
     * the advert layout based on the isFrist preference, which reads as true when it was never
     * stored.
     */
    private void initView() {
        rlAdView = (RelativeLayout) findViewById(R.id.rl_adview);
        rlGuideLayout = (RelativeLayout) findViewById(R.id.rlGuideLayout);
        ivGuide = (ImageView) findViewById(R.id.ivGuide);
        tvSecond = (LRTextView) findViewById(R.id.tvSecond);
        MethodBean.setTextViewSize_28(tvSecond);
        tvSecond.setPadding(style_2.DP_8, style_2.DP_5, style_2.DP_8, style_2.DP_5);
        ivGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the jump types (2 or 4) react. The countdown is cancelled first so it
                // cannot also open the index, and then the index opens with an ADBean carrying the
                // advert's web URL; taps on other types do nothing.
                if (typeImgBest != null) {
                    String nativeType = typeImgBest.getNativeType();
                    if (TYPE_PIC_JUMP.equals(nativeType) || TYPE_GIF_JUMP.equals(nativeType)) {
                        if(myHandler!=null && timeRun!=null){
                            myHandler.removeCallbacks(timeRun);
                        }

                        ADBean adBean = new ADBean();
                        adBean.setUrl(typeImgBest.getWebUrl());
                        IndexActivity.lauch(mContext,adBean);
                    }
                }
            }
        });

        rlGuide = (RelativeLayout) findViewById(R.id.rlGuide);
        vpGuide = (ViewPager) findViewById(R.id.vpGuide);
        llGuide = (LinearLayout) findViewById(R.id.llGuidePoint);
        tvGuide = (LRTextView) findViewById(R.id.tvGuide);
        tvGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tvGuide is visible only on the last guide page, so this button is the way out of
                // the first-run guide.
                CustomActivity.lauch(mContext);
            }
        });

        isFirst = mShareUtil.getValue("isFrist", true);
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


    private void setRoundIcon() {
        PackageManager pm = getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(this, getPackageName() + ".activity.MainActivity3"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(this, getPackageName() + "activity.TestActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Opens the index with no advert payload; this activity stays alive until one of the
     * registered broadcasts finishes it.
     */
    private void startIndex(){
        IndexActivity.lauch(mContext,null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home are consumed here, while every other key goes to the default handling.
        if(keyCode==KeyEvent.KEYCODE_HOME||keyCode==KeyEvent.KEYCODE_BACK){
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Countdown steps left: each run of timeRun lowers it by one and the index opens at 0, so from
     * 3 the index opens about three seconds after the first startTimeRun; onNoAD may lower it to 2
     * first.
     */
    private int maxTime = 3;
    private Runnable timeRun = new Runnable() {
        @Override
        public void run() {

            if(myHandler == null)return;

            // Removing any other pending post of this runnable stops duplicate startTimeRun calls
            // from making the count run down faster.
            myHandler.removeCallbacks(this);
            maxTime--;
            if (maxTime == 0) {
                startIndex();
            } else {
                startTimeRun();
            }
        }
    };

    private void startTimeRun() {
        myHandler.postDelayed(timeRun, 1000);
    }

    private int minSplashTimeWhenNoAD = 2000;

    private long fetchSplashADTime = 0; // 记录拉取广告的时间

    /**
     * 拉取并展示开屏广告。
     *
     * @param fetchDelay 拉取广告的超时时长
     */
    private void fetchSplashAD(int fetchDelay) {
        // The ad container and the skip label are made visible before the request is made.
        rlAdView.setVisibility(View.VISIBLE);
        tvSecond.setVisibility(View.VISIBLE);

        // Start time used by onNoAD, which shortens the fallback countdown when the failure took a
        // second or more.
        fetchSplashADTime = System.currentTimeMillis();

        splashAD = new SplashAD(this, tvSecond, "YOUR_SPLASH_POS_ID", new SplashADListener() {
            @Override
            public void onADDismissed() {
                adEnd = true;
                if (canJump) {
                    startIndex();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                LogUtils.e("TTT", "onNoAD  " + error.getErrorCode() + "-" + error.getErrorMsg());
                // With no ad, falls back to the picture advert from getBestBean if it has an image
                // URL, and otherwise goes straight to the index. Example: a failure 1,500 ms after
                // the fetch sets maxTime to 2, making the picture's countdown one second shorter.
                if (typeImgBest != null && !TextUtils.isEmpty(typeImgBest.getAdvertImageUrl())) {
                    rlAdView.setVisibility(View.GONE);
                    if (System.currentTimeMillis() - fetchSplashADTime >= 1000) { // 拉取广告到失败已超过 1 秒，则缩短之后的等待时间
                        maxTime = 2;
                    }
                    showAdvert(typeImgBest);
                } else {
                    startIndex();
                }
            }

            @Override
            public void onADPresent() {

            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADTick(long l) {
                // Turns the remaining milliseconds into a whole-second count biased upward: 2,300
                // ms gives round(2.8) = 3, and 400 ms gives round(0.9) = 1. In the last 500 ms a
                // post after the remaining time removes the number from the label.
                int temp = Math.round(l / 1000f + 0.5f);
                tvSecond.setBackgroundResource(R.drawable.bg_index_second_radius);
                tvSecond.setText("跳过&nbsp;" + temp);
                if (l < 500) {
                    if(myHandler!=null){
                        myHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tvSecond.setText("跳过&nbsp;&nbsp;&nbsp;");
                            }
                        }, l);
                    }

                }
                LogUtils.d("TTT", "onADTick  " + l + ";t=" + temp);
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADLoaded(long l) {
            }
        }, fetchDelay);

        splashAD.fetchAndShowIn(rlAdView);

    }

    private long cacheTime = 0;

    /**
     * Loads the picture or GIF advert into ivGuide and starts the countdown from the Glide
     * callbacks: one second after success, or at once on failure, so the index still opens when
     * the image cannot load. Nothing happens if the activity is already finishing or destroyed.
     */
    private void showAdvert(IndexStartUp_2.AdvertDataBean data) {

        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }

        String imageUrl = data.getAdvertImageUrl();

        // GIF detection looks only at the URL's ending, before the getStrPix suffix is appended;
        // that suffix is also saved under getStrPix1.
        boolean isGif = imageUrl.toLowerCase().endsWith(".gif");

        String strPix = getStrPix();

        mShareUtil.setValue("getStrPix1", strPix);

        final String url = imageUrl + strPix;

        if (isGif) {
            Glide.with(mContext)
                    .asGif()
                    .load(url)
                    .addListener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            myHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startTimeRun();
                                }
                            }, 0);
                            // Returning false lets Glide carry on with its normal handling of the
                            // failure for the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                            myHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startTimeRun();
                                }
                            }, 1000);
                            return false;
                        }
                    })
                    .apply(RequestOptions.centerCropTransform())
                    .into(ivGuide);
        } else {
            Glide.with(mContext).load(url).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startTimeRun();
                        }
                    }, 0);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (resource != null) {//让图片顶部显示

                        int dw = resource.getIntrinsicWidth();

                        float scale;
                        // Scales the image to the view's width; for example, a 1125-pixel-wide
                        // image in a 1080-pixel-wide view gives a scale of 0.96.
                        scale = (float) ivGuide.getWidth() / (float) dw;

                        Matrix matrix = ivGuide.getImageMatrix();
                        matrix.setScale(scale, scale);
                        ivGuide.setImageMatrix(matrix);
                        ivGuide.setImageDrawable(resource);
                    }

                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startTimeRun();
                        }
                    }, 1000);
                    return false;
                }
            }).apply(RequestOptions.centerInsideTransform()).into(ivGuide); // 让图片居中
        }


    }

    /**
     * Builds one full-screen LRImageView per guide drawable and updates the dot indicator on each
     * page change. ivArray is read in onPageSelected, so initPoint must run before the first
     * swipe, as it does in initView.
     */
    private void initViewPager() {
        viewList = new ArrayList<>();
        for (int x = 0; x < imageArray.length; x++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            LRImageView lrImageView = new LRImageView(mContext);
            lrImageView.setLayoutParams(layoutParams);
            lrImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            lrImageView.loadImageWithDefault("", imageArray[x]);
            viewList.add(lrImageView);
        }

        guideAdapter = new GuideAdapter(viewList, mContext);
        vpGuide.setAdapter(guideAdapter);
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {

                for (int x = 0; x < ivArray.length; x++) {
                    if (x == arg0) {
                        ivArray[x].setBackgroundResource(R.drawable.dot_yellow);
                    } else {
                        ivArray[x].setBackgroundResource(R.drawable.dot_gray);
                    }
                }
                // The exit button appears only on the last page and hides again when the user
                // swipes back.
                if (arg0 == imageArray.length - 1) { //如果是最后一个引导界面
                    tvGuide.setVisibility(View.VISIBLE);
                } else {
                    tvGuide.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Adds one 16 x 16 pixel dot per guide page with a 15-pixel right margin, all sharing one
     * LayoutParams object; the first dot starts highlighted to match page 0.
     */
    private void initPoint() {
        ivArray = new LRImageView[imageArray.length];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(16, 16);
        layoutParams.rightMargin = 15;
        for (int x = 0; x < imageArray.length; x++) {
            LRImageView lrImageView = new LRImageView(this);
            lrImageView.setLayoutParams(layoutParams);
            ivArray[x] = lrImageView;
            if (x == 0) {
                lrImageView.setBackgroundResource(R.drawable.dot_yellow);
            } else {
                lrImageView.setBackgroundResource(R.drawable.dot_gray);
            }
            llGuide.addView(lrImageView);
        }
    }

}
