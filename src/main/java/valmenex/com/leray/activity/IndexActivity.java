/*
 * Hosts the app's main tabbed screen. Five page views sit in a non-swiping pager: home feed,
 * matches, find, circles and the user's data. A custom bottom bar drives the pager, and setSelect
 * repaints the bar, moves the indicator and loads each page on its first visit. Intents, deep-link
 * URIs and push JSON are routed to detail, video, circle or live-match screens. Broadcasts, a
 * one-minute timer and Handler-posted tasks fan events out to the page views. Consent, permission,
 * device-id, update-download, install and daily sign-in flows share state through WxApplication
 * statics, preferences and the inherited myHandler.
 */
package valmenex.com.leray.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.aliyun.vodplayerview.view.manager.SVideoPlayerManager;
import com.google.gson.Gson;
import com.liuwei.android.upnpcast.NLUpnpCastManager;
import com.liuwei.android.upnpcast.controller.CastObject;
import com.norrilin.nnleraylib.adapter.BaseVpAdapter2;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.LeyuViewJsonBean;
import com.norrilin.nnleraylib.bean.OtherVersion;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.index.IndexBottomTab;
import com.norrilin.nnleraylib.bean.index.IndexStartUp_2;
import com.norrilin.nnleraylib.bean.match.LivePushDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.ScorePushSetingBean;
import com.norrilin.nnleraylib.bean.user.ClauseBean;
import com.norrilin.nnleraylib.bean.user.SignResult;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.LoginUtils;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.util.UriBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.DetailPostActivity2;
import com.norrilin.nnleraylib.lrnative.activity.VideoDetailActivity;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.SVideoPlayerActivity;
import com.norrilin.nnleraylib.lrnative.activity.find.TeamCircleActivity;
import com.norrilin.nnleraylib.lrnative.activity.find.YTWebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialTopicHomeActivity;
import com.norrilin.nnleraylib.lrnative.activity.video.VideoListActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.net.LerayWebSocket;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.NetworkUtil;
import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.ExpressionUtil;
import com.norrilin.nnleraylib.utlis.IndexDataMgr;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.utlis.LogUtils;
import com.norrilin.nnleraylib.utlis.NetworkChange;
import com.norrilin.nnleraylib.utlis.NotificationUtils;
import com.norrilin.nnleraylib.utlis.OneClickLoginHelper;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import com.norrilin.nnleraylib.utlis.StringUtil;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.ThreadTool;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.IndexLineView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.LerayNoDataView;
import com.norrilin.nnleraylib.view.NoScrollViewPager;
import com.norrilin.nnleraylib.view.video.FloatingVideoManager;
import com.norrilin.nnleraylib.view.video.VideoPlayerManager;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yhao.floatwindow.Miui;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import valmenex.com.leray.bean.ADBean;
import valmenex.com.leray.bean.VersionBean;
import valmenex.com.leray.circle.MainCircleView;
import valmenex.com.leray.find.MainYuliaoView;
import valmenex.com.leray.index.MainIndexView;
import valmenex.com.leray.match.MainMatchView;
import valmenex.com.leray.my.MainDataView;
import valmenex.com.leray.receiver.LoadingService;
import valmenex.com.leray.util.DeviceUtils;

import org.litepal.LitePal;
import org.xutils.common.Callback;
import org.xutils.common.util.MD5;

/**
 * 主页
 */
public class IndexActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Guards the two clause links in the consent dialog. A tap sets it true, and only a reply
     * carrying a non-empty URL sets it false again, so taps made while a request is pending are
     * ignored.
     */
    private boolean hasClick = false;
    private RelativeLayout ll_Index;
    private RelativeLayout ll_Match;
    private RelativeLayout ll_Find;
    private RelativeLayout ll_My;
    private RelativeLayout ll_Data;
    /**
     * Page indexes in vpMain. They follow the order in which initViewPager adds views: 0 home, 1
     * matches, 2 find, 3 circles, 4 the data view. Both COMPETITION and CIRCLE are also reused as
     * values of the "tab" extra in onNewIntent.
     */
    public static final int INDEX = 0;
    public static final int COMPETITION = 1;
    public static final int FIND = 2;
    public static final int CIRCLE = 3;
    public static final int MY = 4;
    private NoScrollViewPager vpMain;
    private LRTextView tvIndex;
    private LRTextView tvMatch;
    private LRTextView tvFind;
    private LRTextView tvMy;
    private LRTextView tvCircle;

    private Drawable clickIndex;
    private Drawable notClickIndex;
    private Drawable notClickMatch;
    private Drawable clickMatch;
    private Drawable clickFind;
    private Drawable notClickFind;
    private int isClickColor;
    private int notClickColor;
    /**
     * The page at index MY. It is loaded through initData rather than initView the first time it
     * is selected.
     */
    private MainDataView dataView;
    private Drawable clickData;
    private Drawable notClickData;
    /**
     * Root layout whose first global layout pass delays the consent dialog and the user-data
     * upload until the window exists.
     */
    private RelativeLayout rlIndexMain;
    private ImageView indexImage;
    private ImageView matchImage;
    private ImageView findImage;
    private ImageView myImage;
    private ImageView circleImage;
    /**
     * Sliding indicator under the bottom bar. setSelect moves it to the centre of the chosen fifth
     * of the screen width.
     */
    private IndexLineView lineView;
    /**
     * Holds the pages in pager order, so list position equals page index. onActivityResult also
     * iterates it to forward results to every page.
     */
    private List<BaseView> mViewList = new ArrayList<>();
    /**
     * Public so other code can reach the match page. setSelect dereferences it without a null
     * check when COMPETITION is chosen.
     */
    public MainMatchView matchView;
    private MainYuliaoView yuliaoView;
    private MainIndexView indexView;
    private MainCircleView circleView;

    private static final int MATCH_LIST = 1;
    private static final int DATA_DETAIL = 2;
    private static final int WX_WEB = 3;
    private static final int WX_NEWS = 4;
    private static final int WX_VIDEO_DT = 5;
    private static final int WX_BIG_IMG = 6;
    /**
     * Set by newApkFile only when the server reports a higher version code than versionCode. The
     * update dialog and its download button read it afterwards.
     */
    public static VersionBean.DataBean versionBean;
    private List<IndexBottomTab.TabsListBean> bottomTab;
    /**
     * Period of the lerayTimer loop, and also the first delay after onCreate: 60000 ms, one
     * minute.
     */
    private static final long lLerayTime = 60000L;
    /**
     * Local build number. newApkFile compares it with the server's code, and onCreate copies it
     * into YTWebViewActivity.
     */
    public static final int versionCode = 352;
    /**
     * Preference key that becomes true once the consent dialog's accept button is pressed. While
     * true, showPermission returns at once.
     */
    private static final String strPermission = "strPermission";
    /**
     * Static map shared with other classes. It is emptied both when the screen is created and when
     * it finishes.
     */
    public static LinkedHashMap<String, String> customMap = new LinkedHashMap<>();
    private Object circleBean;
    /**
     * Last circle carried by an ATTENTION_CIRCLE_ADD or ATTENTION_CIRCLE_DEL broadcast, cast from
     * the raw extra held in circleBean.
     */
    private AllCircleDetailListBean intentCircleBean;
    /**
     * Handle of the running APK download returned by LoadingService.updateApk. The progress
     * dialog's cancel icon cancels it when it is still active.
     */
    private Callback.Cancelable mCancelable;
    private long firstTime;

    static {
        // Fills the positional icon table handed to LRImageView once, when the class loads. Slots
        // 0, 2 and 6 share the nodata drawable. Because entries are positional, inserting one
        // shifts every later index in the array.
        Integer[] iconResources = new Integer[47];
        Integer noData = R.drawable.nodata;
        iconResources[0] = noData;
        iconResources[1] = R.drawable.default_head;
        iconResources[2] = noData;
        iconResources[3] = R.drawable.home_null;
        iconResources[4] = R.drawable.away_null;
        iconResources[5] = R.drawable.player_header;
        iconResources[6] = noData;
        iconResources[7] = R.drawable.system_messages;
        iconResources[8] = R.drawable.tournament;
        iconResources[9] = R.drawable.playback;
        iconResources[10] = R.drawable.remind2;
        iconResources[11] = R.drawable.remind_hover2;
        iconResources[12] = R.drawable.cartoon6;
        iconResources[13] = R.drawable.image_text2;
        iconResources[14] = R.drawable.live_goal;
        iconResources[15] = R.drawable.live_owngoal;
        iconResources[16] = R.drawable.live_penaltykick;
        iconResources[17] = R.drawable.live_zhugong;
        iconResources[18] = R.drawable.live_fumble;
        iconResources[19] = R.drawable.live_recard;
        iconResources[20] = R.drawable.live_yellowcard;
        iconResources[21] = R.drawable.live_swapin;
        iconResources[22] = R.drawable.live_swapout;
        iconResources[23] = R.drawable.live_punish;
        iconResources[24] = R.drawable.image_text6;
        iconResources[25] = R.drawable.video3;
        iconResources[26] = R.drawable.animation;
        iconResources[27] = R.drawable.live;
        iconResources[28] = R.drawable.function;
        iconResources[29] = R.drawable.breakteamcircle;
        iconResources[30] = R.drawable.pinglun;
        iconResources[31] = R.drawable.start_1;
        iconResources[32] = R.drawable.invaliding;
        iconResources[33] = R.drawable.suspend;
        iconResources[34] = R.drawable.get_back_white;
        iconResources[35] = R.drawable.remind;
        iconResources[36] = R.drawable.remind_hover;
        iconResources[37] = R.drawable.specialtopic_imge;
        iconResources[38] = R.drawable.jijin_hover;
        iconResources[39] = R.drawable.playback_hover;
        iconResources[40] = R.drawable.attention_red;
        iconResources[41] = R.drawable.jijin_noclick;
        iconResources[42] = R.drawable.playback_noclick;
        iconResources[43] = R.drawable.football;
        iconResources[44] = R.drawable.basketball;
        iconResources[45] = R.drawable.basketball_fu;
        iconResources[46] = R.drawable.footboll_fu;
        LRImageView.setIconResource(iconResources);
        // Positional table of empty-state images for LerayNoDataView. The chained assignment makes
        // slots 1 and 2 both use detail_nulldata.
        Integer[] noDataResources = new Integer[16];
        noDataResources[0] = R.drawable.bg_empty_normal;
        noDataResources[2] = noDataResources[1] = R.drawable.detail_nulldata;
        noDataResources[3] = R.drawable.null_f_chatroom;
        noDataResources[4] = R.drawable.null_bchatroom;
        noDataResources[5] = R.drawable.bg_empty_circle;
        noDataResources[6] = R.drawable.video_null;
        noDataResources[7] = R.drawable.collect_null;
        noDataResources[8] = R.drawable.search_null;
        noDataResources[9] = R.drawable.live_txtlive_null;
        noDataResources[10] = R.drawable.not_collect;
        noDataResources[11] = R.drawable.live_player;
        noDataResources[12] = R.drawable.zhishu;
        noDataResources[13] = R.drawable.zhenrong_foot;
        noDataResources[14] = R.drawable.zhenrong_baseket;
        noDataResources[15] = R.drawable.null_notifacation;
        LerayNoDataView.setResource(noDataResources);
    }

    /**
     * 其他Activities 跳转
     */
    public static void lauch(Context context, ADBean bean) {
        // Clears the "isFrist" preference before launching. An ad bean travels as the "adBean"
        // extra only when non-null, and onCreate opens its URL in a web view on top of this
        // screen.
        new SharePreUtil(context).setValue("isFrist", false);
        Intent intent = new Intent(context, IndexActivity.class);
        if (bean != null) {
            intent.putExtra("adBean", bean);
        }
        context.startActivity(intent);
    }

    /**
     * Sends the notification-permission prompt broadcast, but only while WxApplication.isIndexLive
     * is still true. onCreate posts it after a random delay, and finish removes it and sets it to
     * null.
     */
    private Runnable notifyPopRunnable = new Runnable() {
        @Override
        public void run() {
            if (WxApplication.isIndexLive) {
                BroadCastUtils.sendBaseNotifyPop(mContext, new Intent());
            }
        }
    };

    /**
     * Runs on every network change reported by the NetworkChange singleton and recomputes the
     * shared WxApplication.isWifi flag from the current Wi-Fi state.
     */
    private NetworkChange.OnNetWorkChange wifiCallBck = new NetworkChange.OnNetWorkChange() {
        @Override
        public void onChange(int state, int oldState, int newState, int netType, int subType) {
            WxApplication.isWifi = isWifiConnect();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Marks the screen as alive before anything else runs. The overridden finish resets it,
        // and notifyPopRunnable checks it before sending.
        WxApplication.isIndexLive = true;
        activityName = "IndexActivity";
        super.onCreate(savedInstanceState);
        // Until the main activity has been shown, this screen only parks its launch data and hands
        // off. The deep-link URI and the push JSON go into WxApplication statics, MainActivity6 is
        // started, and the screen finishes. The overridden finish then also clears
        // isMainActivityShowed and isIndexLive. A later creation reads the parked values back in
        // the routing block at the end of onCreate.
        if (!WxApplication.isMainActivityShowed) {
            WxApplication.indexActivityUri = getIntent().getData();
            String push = getIntent().getStringExtra("key_pushhotspot");
            if (!TextUtils.isEmpty(push)) {
                WxApplication.indexPushJson = push;
            }
            startActivity(new Intent(this, MainActivity6.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_index);
        // Initialises one-click login and prefetches the phone number only on CPU architectures
        // the helper reports as supported. onDestroy releases the helper.
        if (OneClickLoginHelper.I().isCpuArcSupported()) {
            OneClickLoginHelper.I().init(getApplicationContext());
            OneClickLoginHelper.I().preFetchPhoneNumber(null);
        }
        YTWebViewActivity.versionCode = versionCode;
        // A failure to bind the cast service is swallowed, so casting is simply unavailable. The
        // VIDEO_PLAY broadcast only casts when the manager reports a connection.
        try {
            NLUpnpCastManager.getInstance().bindUpnpCastService(this);
        } catch (Exception e) {
        }
        // Restores the session token from the cached user when the static is empty. onResume
        // repeats the same check.
        if (TextUtils.isEmpty(WxApplication.userToken) && UserDataManager.getInstance().getUserData() != null) {
            WxApplication.userToken = UserDataManager.getInstance().getUserData().getUserToken();
        }
        // First time sync. lerayTimer calls it again on every one-minute tick.
        getNetTime(null);
        bottomTab = CacheManager.getIndexBottom();
        // Maps each cached bottom-tab config to a field by its type: 1 home, 2 match, 3 find, 4
        // circle, 5 my. Other types are ignored, and a repeated type keeps the last entry in the
        // list.
        for (int i = 0; i < bottomTab.size(); i++) {
            switch (bottomTab.get(i).getTabType()) {
                case 1:
                    indexTab = bottomTab.get(i);
                    break;
                case 2:
                    matchTab = bottomTab.get(i);
                    break;
                case 3:
                    findTab = bottomTab.get(i);
                    break;
                case 4:
                    circleTab = bottomTab.get(i);
                    break;
                case 5:
                    myTab = bottomTab.get(i);
                    break;
            }
        }
        LRTextView.initEmojo(this);
        customMap.clear();
        // Starts push handling on myHandler. lerayTimer re-runs this init whenever the socket has
        // stopped and the network is available.
        PushUtils.I().init(mContext, myHandler);
        // Arms the one-minute loop. Its first tick comes 60 s after creation, and each tick
        // schedules the next.
        myHandler.postDelayed(lerayTimer, lLerayTime);
        // Adds six hosts to the shared blacklist map, each with the value "11". onDestroy clears
        // the whole map.
        WxApplication.blacklistMap.put("jak.wgzsf.cn", "11");
        WxApplication.blacklistMap.put("cheng.vcynm.cn", "11");
        WxApplication.blacklistMap.put("shuo.91zixue.cn", "11");
        WxApplication.blacklistMap.put("pos.baidu.com", "11");
        WxApplication.blacklistMap.put("boardx.huanqiu.com", "11");
        WxApplication.blacklistMap.put("activity.clotfun.xyz", "11");
        Serializable adExtra = getIntent().getSerializableExtra("adBean");
        if (adExtra != null) {
            ADBean adBean = (ADBean) adExtra;
            WebViewActivity.lauch4Ad(mContext, adBean.getUrl());
        }
        // Autoplay on Wi-Fi defaults to true. Mobile-network playback is always the inverse of
        // that flag.
        MethodBean.canWifiPlayer = mShareUtil.getValue("canWifiPlayer", true);
        MethodBean.canMobileNetPlayVideo = !MethodBean.canWifiPlayer;
        // Defaults the background-activity check to true only when Miui.rom() is true and the
        // library reports that background activity starts are not allowed. A saved "checkBAP"
        // value overrides this default.
        MethodBean.checkBackgroundActivityPermission = mShareUtil.getValue("checkBAP",
                Miui.rom() && !Miui.checkAllowedStartActivityInBackground(mContext));
        MethodBean.initCustom(mContext);
        // initView must run first. It finds the views, builds the pager and creates the progress
        // and permission dialogs, and setBottomTab, initCLick, upVersion, showPermission and
        // upUserDatas all dereference those objects.
        initView();
        setBottomTab();
        initScoreSeting();
        // A single filter collects every app action that broadcastReceiver handles. Network-state
        // changes use their own filter and go to the NetworkChange singleton. onDestroy
        // unregisters both receivers.
        IntentFilter filter = new IntentFilter();
        BroadCastUtils.addUpdataComment(filter);
        BroadCastUtils.addLiveScoreRefreshAni(filter);
        BroadCastUtils.addYuyueNotification(filter);
        BroadCastUtils.addLoginAction(filter);
        BroadCastUtils.addIndexPageRefresh(filter);
        BroadCastUtils.addCustomRefresh(filter);
        BroadCastUtils.addLogoutAction(filter);
        BroadCastUtils.addNoticeCount(filter);
        BroadCastUtils.addRefreshAllCircle(filter);
        BroadCastUtils.addRefreshFishGz(filter);
        BroadCastUtils.addUpdateNotice(filter);
        BroadCastUtils.addLoginAction(filter);
        BroadCastUtils.addLoadAppTotal(filter);
        BroadCastUtils.addRefreshHeaderAction(filter);
        BroadCastUtils.addMatchAction(filter);
        BroadCastUtils.addSetHomeTeamAction(filter);
        BroadCastUtils.addHxRefresh(filter);
        BroadCastUtils.addAttentAction(filter);
        BroadCastUtils.addInformRefresh(filter);
        BroadCastUtils.addRemoveYuyue(filter);
        BroadCastUtils.addAddYuYue(filter);
        BroadCastUtils.addRemoveWxYuyue(filter);
        BroadCastUtils.addAddWxYuYue(filter);
        BroadCastUtils.addVideoPlay(filter);
        BroadCastUtils.addTabColorChaned(filter);
        BroadCastUtils.addLunboColorChaned(filter);
        BroadCastUtils.addRemoveHuati(filter);
        BroadCastUtils.addHuati(filter);
        BroadCastUtils.addUpdateHomeMyAttention(filter);
        BroadCastUtils.addWIFIStatus(filter);
        BroadCastUtils.addTxtType(filter);
        BroadCastUtils.addRemoveFishImage(filter);
        BroadCastUtils.addNotifyTipsExpert(filter);
        BroadCastUtils.addScoreSettingSaixuan(filter);
        BroadCastUtils.addIndexRecycle(filter);
        BroadCastUtils.regist(this, broadcastReceiver, filter);

        IntentFilter filterNet = new IntentFilter();
        BroadCastUtils.addNETStatus(filterNet);
        BroadCastUtils.regist(this, NetworkChange.getInstance(), filterNet);
        NetworkChange.getInstance().setOnNetWorkChange(wifiCallBck);
        initCLick();
        // Starts the chain storage permission, then phone-state permission, then device ids, then
        // the update check.
        upVersion();//下载版本
        showPermission();
        upUserDatas();
        // Offers the notification prompt only when system notifications are off and preferences
        // say it should pop.
        if (!NotificationUtils.isSysNotifyEnabled(mContext) && mShareUtil.isNeedPopNotify()) {

            Random random = new Random();
            // nextInt(41) yields 0 to 40, so the delay is 20 to 60 seconds. For example, a draw of
            // 17 gives 37 s, posted as 37000 ms.
            int delaySeconds = random.nextInt(41) + 20;
            myHandler.postDelayed(notifyPopRunnable, delaySeconds * 1000);
        }
        // Announces that the home screen is open, 300 ms after creation.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BroadCastUtils.sendActivityIndexOpen(mContext, new Intent());
            }
        }, 300);
        // Routes one launch target in priority order: parked push JSON, then this intent's URI,
        // then the URI parked before the MainActivity6 hand-off. processPush and processH5Uri
        // clear the statics they consume.
        Uri uri = getIntent().getData();
        if (WxApplication.indexPushJson != null) {
            processPush(WxApplication.indexPushJson);
        } else if (uri != null) {
            processH5Uri(uri);
        } else if (WxApplication.indexActivityUri != null) {
            processH5Uri(WxApplication.indexActivityUri);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (WxApplication.indexPushJson != null) {
            processPush(WxApplication.indexPushJson);
        } else {
            if (intent != null) {
                int openType = intent.getIntExtra("tab", INDEX);
                String push = intent.getStringExtra("key_pushhotspot");
                Uri uri = intent.getData();

                if (!TextUtils.isEmpty(push)) {
                    processPush(push);
                } else if (uri != null) {
                    processH5Uri(uri);
                } else {
                    switch (openType) {
                        // A "tab" value of 1 (COMPETITION) opens the circle page and passes 1 on
                        // to circleView.setOpenTab. It does not open the match page.
                        case COMPETITION:
                            if (circleView != null) {
                                circleView.setOpenTab(openType);
                            }
                            vpMain.setCurrentItem(CIRCLE);
                            break;
                        case CIRCLE:
                            vpMain.setCurrentItem(CIRCLE);
                            if (circleView != null) {
                                circleView.openPublish();
                            }
                            break;
                        // The literal 2, which equals FIND, opens the home page's video tab rather
                        // than the find page.
                        case 2:
                            vpMain.setCurrentItem(INDEX);
                            if (indexView != null) {
                                indexView.showVideoTab();
                            }
                            break;
                        // 100 selects a home tab by the "tabId" extra. Any unlisted value falls to
                        // the default branch, which shows the headline tab.
                        case 100:
                            vpMain.setCurrentItem(INDEX);
                            String tabId = intent.getStringExtra("tabId");
                            if (indexView != null) {
                                indexView.showTabById(tabId);
                            }
                            break;
                        default:
                            vpMain.setCurrentItem(INDEX);
                            if (indexView != null) {
                                indexView.showToutiaoTab();
                            }
                            break;
                    }
                }

            }
        }
    }

    /**
     * Opens a screen chosen by the URI's "act" query value. A missing or non-numeric act stays -1
     * and opens nothing. Values 0, 1 and 4 open the post detail with act passed as its type, 5
     * opens the video detail, 100 opens a team circle by "circleID", and 200 opens a live match.
     * The parked URI is cleared afterwards, unless the URI itself was null.
     */
    private void processH5Uri(Uri uri) {
        if (uri == null) {
            return;
        }
        String actStr = uri.getQueryParameter("act");
        int act = -1;
        if (!TextUtils.isEmpty(actStr)) {
            try {
                act = Integer.parseInt(actStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (act == 0 || act == 1 || act == 4 || act == 5) {
                String infoId = uri.getQueryParameter("infoId");
                String publishTime = uri.getQueryParameter("publishDate");
                if (act == 5) {
                    VideoDetailActivity.lauch(mContext, infoId, publishTime, "", "");
                } else {
                    DetailPostActivity2.lauch(mContext, publishTime, infoId, act);
                }
            } else if (act == 100) {
                String circleId = uri.getQueryParameter("circleID");
                TeamCircleActivity.lauch(mContext, circleId, "", "");
            } else if (act == 200) {
                String extraMatchId = uri.getQueryParameter("matchId");
                String sportTypeStr = uri.getQueryParameter("sportType");
                // sportType falls back to 0 when it is absent or not a number. For example,
                // act=200&matchId=7 opens match 7 as sport type 0.
                int extraSportType = 0;
                if (!TextUtils.isEmpty(sportTypeStr)) {
                    try {
                        extraSportType = Integer.parseInt(sportTypeStr);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                MatchBean matchBean = new MatchBean();
                matchBean.setMatchId(extraMatchId);
                matchBean.setSportType(extraSportType);
                LiveActivity.lauch(mContext, matchBean);
            }
        }
        WxApplication.indexActivityUri = null;
    }

    /**
     * Push payloads may be a JSON array or a single object. A failed or empty array parse retries
     * the text as one object, and parsePush ignores a null result. The parked JSON is cleared at
     * the end in every case.
     */
    private void processPush(String push) {
        List<UriBean> pushs = null;
        try {
            pushs = JSON.parseArray(push, UriBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (pushs == null || pushs.size() == 0) {
            UriBean uriBean = null;
            try {
                uriBean = JSON.parseObject(push, UriBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            parsePush(uriBean);
        } else {
            for (int i = 0; i < pushs.size(); i++) {
                parsePush(pushs.get(i));
            }
        }
        WxApplication.indexPushJson = null;
    }

    /**
     * Each data entry whose action is non-empty is parsed as a URI, and only the "Content" host is
     * acted on. The query keys are pd for publish time, cid for content id, dt for display type,
     * mid for match id and st for sport type. A missing dt opens the post detail as type 0.
     */
    private void parsePush(UriBean uriBean) {
        if (uriBean != null && uriBean.getData() != null && uriBean.getData().size() > 0) {
            String action;
            for (int i = 0; i < uriBean.getData().size(); i++) {
                if (uriBean.getData().get(i) == null || uriBean.getData().get(i).getData() == null || TextUtils.isEmpty(uriBean.getData().get(i).getData().getAction())) {
                    continue;
                }
                action = uriBean.getData().get(i).getData().getAction();
                if (!TextUtils.isEmpty(action)) {
                    Uri uri = Uri.parse(action);
                    String host = uri.getHost();
                    switch (host) {
                        case "Content":
                            String pubTime = uri.getQueryParameter("pd");
                            String contentId = uri.getQueryParameter("cid");
                            String dt = uri.getQueryParameter("dt");
                            if (TextUtils.isEmpty(dt)) {
                                showDetailPostActivity(contentId, 0, pubTime);
                            } else {
                                try {
                                    int showType = Integer.parseInt(dt);
                                    // Display type 44 is a match-linked item. It opens the live
                                    // match when mid is present and not "0" and st is numeric.
                                    // Otherwise it falls back to the detail screen.
                                    if (showType != 44) {
                                        showDetailPostActivity(contentId, showType, pubTime);
                                    } else {
                                        String matchId = uri.getQueryParameter("mid");
                                        String sportType = uri.getQueryParameter("st");
                                        if (TextUtils.isEmpty(matchId) || TextUtils.isEmpty(sportType) || "0".equals(matchId)) {
                                            showDetailPostActivity(contentId, showType, pubTime);
                                            // This return also stops processing the remaining
                                            // entries of this push bean. The catch below silently
                                            // skips an entry whose dt is not a number.
                                            return;
                                        } else {
                                            try {
                                                int st = Integer.parseInt(sportType);
                                                showMatch(matchId, st);
                                            } catch (Exception e) {
                                                showDetailPostActivity(contentId, showType, pubTime);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }

                            break;
                    }

                }
            }
        }
    }

    /**
     * Builds the target through openDetailsIntent. The inline DetailPostActivity2 intent is used
     * only if that call returns null.
     */
    private void showDetailPostActivity(String cid, int dt, String pubTime) {

        Intent intent = openDetailsIntent(cid, pubTime, dt);
        if (intent == null) {
            intent = new Intent(mContext, DetailPostActivity2.class);
            intent.putExtra("id", cid);
            intent.putExtra("pubTime", pubTime);
            intent.putExtra("showType", dt);
        }
        startActivity(intent);

    }

    /**
     * Maps a display type to its screen. 51 opens the short-video player. 8, 9 and 10 open the
     * video detail. 23 and 33 open the post detail with showType forced to 4, so dt=33 arrives
     * there as 4. 22 opens a video list keyed by "completionid". 27 opens a special topic by
     * "subID". Every other value opens the post detail with showType 0.
     */
    private Intent openDetailsIntent(String contentId, String pubTime, int dt) {
        Intent intent = null;

        switch (dt) {
            case 51:
                intent = new Intent(mContext, SVideoPlayerActivity.class);
                intent.putExtra("contentId", contentId);
                intent.putExtra("pubTime", pubTime);
                break;
            case 8:
            case 9:
            case 10:
                intent = new Intent(mContext, VideoDetailActivity.class);
                intent.putExtra("id", contentId);
                intent.putExtra("pubTime", pubTime);
                break;
            case 33:
                intent = new Intent(mContext, DetailPostActivity2.class);
                intent.putExtra("id", contentId);
                intent.putExtra("pubTime", pubTime);
                intent.putExtra("showType", 4);
                break;
            case 23:
                intent = new Intent(mContext, DetailPostActivity2.class);
                intent.putExtra("id", contentId);
                intent.putExtra("pubTime", pubTime);
                intent.putExtra("showType", 4);
                break;
            case 22:
                intent = new Intent(mContext, VideoListActivity.class);
                intent.putExtra("completionid", contentId);
                intent.putExtra("title", "");

                break;
            case 27:
                intent = new Intent(mContext, SpecialTopicHomeActivity.class);
                intent.putExtra("subID", contentId);
                break;
            default:
                intent = new Intent(mContext, DetailPostActivity2.class);
                intent.putExtra("id", contentId);
                intent.putExtra("pubTime", pubTime);
                intent.putExtra("showType", 0);
                break;
        }

        return intent;
    }

    /**
     * Passes a bare MatchBean holding only id and sport type inside a Bundle under
     * "MatchHeaderBean", rather than going through LiveActivity.lauch.
     */
    private void showMatch(String matchId, int st) {
        Intent intent = new Intent(this, LiveActivity.class);
        Bundle bundle = new Bundle();
        MatchBean matchHeaderBean = new MatchBean();
        matchHeaderBean.setMatchId(matchId);
        matchHeaderBean.setSportType(st);
        bundle.putSerializable("MatchHeaderBean", matchHeaderBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Shows the daily sign-in reminder only for a logged-in user on a live activity. Three
     * conditions must all hold: the "signremind_state" preference is on (default true), the last
     * reminder time is not today, and the cached user has not signed today. The REFRESH_HEADER
     * broadcast triggers it 2 s later.
     */
    private void showSignRemind() {
        if (isFinishing() || isDestroyed() || !WxApplication.isLogin()) {
            return;
        }
        boolean isTip = mShareUtil.getValue("signremind_state", true);
        long lastSignTime = mShareUtil.getValue("sign_lasttime", 0L);
        boolean todaySign = UserDataManager.getInstance().getUserData(mContext).isTodaySign();
        //true 打开 false 关闭
        if (isTip && !MethodBean.isToday(lastSignTime) && !todaySign) {
            final Dialog dialog = new Dialog(mContext);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.pop_signremind);
            dialog.show();
            View closeView = dialog.findViewById(R.id.iv_close);
            View llRoot = dialog.findViewById(R.id.llroot);
            View ivBtn = dialog.findViewById(R.id.iv_btn);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Makes the dialog window as wide as the screen width cached in WxApplication.WIDTH,
            // on a transparent background so only the layout's own shape shows.
            attributes.width = WxApplication.WIDTH;
            window.setAttributes(attributes);
            MethodBean.setLayoutSize(closeView, style_2.DP_20, style_2.DP_20);
            MethodBean.setLayoutMargin(closeView, style_2.DP_15, style_2.DP_10, style_2.DP_15, style_2.DP_15);
            MethodBean.setLayoutSize(llRoot, style_2.DP_305, style_2.DP_481);
            MethodBean.setLayoutSize(ivBtn, style_2.DP_226, style_2.DP_40);
            MethodBean.setLayoutMargin(ivBtn, 0, 0, 0, style_2.DP_21);
            // The time is stored when the dialog is shown, not when the user signs in. Dismissing
            // it therefore still suppresses the reminder for the rest of the day.
            mShareUtil.setValue("sign_lasttime", System.currentTimeMillis());

            dialog.findViewById(R.id.ll_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            // Dismisses first, then sends the sign request. showSignSuccess opens a second dialog
            // when the request succeeds.
            ivBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    requestSign();
                }
            });
        }
    }

    /**
     * Celebrates a sign-in with the gained points. The dialog closes on any tap on its root or by
     * itself after 2000 ms through myHandler.
     */
    private void showSignSuccess(SignResult data) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.pop_signsuccess);
        dialog.show();

        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WxApplication.WIDTH;
        window.setAttributes(attributes);

        View llContent = dialog.findViewById(R.id.ll_content);
        MethodBean.setLayoutSize(llContent, style_2.DP_350, style_2.DP_232);
        MethodBean.setLayoutMargin(llContent, 0, style_2.DP_185, 0, 0);

        View centerView = dialog.findViewById(R.id.centerview);
        MethodBean.setLayoutSize(centerView, style_2.DP_50, style_2.DP_50);
        MethodBean.setLayoutMargin(centerView, style_2.DP_155, style_2.DP_82, 0, style_2.DP_22);

        LRTextView jfTv = (LRTextView) dialog.findViewById(R.id.tv_jf);
        MethodBean.setTextViewSize_48(jfTv);
        // The text is "+", the shortened score and a two-character unit. The last two characters
        // get a 13 dp size. For example, "+12 积分" has length 6, so the span covers indexes 4 to 6,
        // the unit only.
        SpannableString ss = new SpannableString("+" + StringUtil.getShortNum(data.getScore()) + " 积分");
        int num = ss.length();
        ss.setSpan(new AbsoluteSizeSpan(13, true), num - 2, num, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        jfTv.setText(ss);

        dialog.findViewById(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.cancel();
            }
        }, 2000);
    }

    /**
     * Shows the success dialog only for a successful response that carries data. A failed response
     * shows its message, a null body shows a fixed failure toast, and a transport failure shows
     * the exception's message.
     */
    private void requestSign() {
        NetWorkFactory_2.userSign(mContext, new RequestService.ObjectCallBack<SignResult>() {
            @Override
            public void onWin(BaseBean<SignResult> bean) {
                if (bean != null) {
                    if (bean.isSuccess() && bean.getData() != null) {
                        showSignSuccess(bean.getData());
                    } else {
                        showToast(bean.getMsg());
                    }
                } else {
                    showToast("签到失败");
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public boolean onObjectCache(BaseBean<SignResult> bean) {
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                showToast(ex.getLocalizedMessage());
            }

            @Override
            public void onDone() {

            }
        });
    }

    /**
     * Waits for the first global layout of the root view and removes the listener at once, so it
     * runs only once. Then, if logged in, it uploads user data and checks expert-tip status.
     * Exceptions from those calls are swallowed.
     */
    private void upUserDatas() {
        rlIndexMain.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        rlIndexMain.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (UserDataManager.isLogin()) {
                            try {
                                NetWorkFactory_2.upUserDatas(mContext);
                                NetWorkFactory_2.tipsExpertExists(mContext);
                            } catch (Exception e) {
                            }
                        }
                    }
                });
    }

    /**
     * Decides what the permission dialog's main button does. With 0 it re-runs upVersion; with 1
     * it opens this app's system settings page.
     */
    private int isSavePermiss = 0;//判断权限是否被拒绝过，0：未拒绝过，1：拒绝过

    //显示是否获取权限
    private void showPermission() {
        if (mShareUtil.getValue(strPermission, false)) {
            return;
        }
        final Dialog dialog = new Dialog(mContext);
        View dg = View.inflate(mContext, R.layout.index_permission, null);
        RelativeLayout rlPop = (RelativeLayout) dg.findViewById(R.id.indexPeimissionPP);
        MethodBean.setLayoutSize(rlPop, style_2.DP_270, style_2.DP_389);

        LRTextView tvCancel = (LRTextView) dg.findViewById(R.id.tvPermissionCancel);
        LRTextView tvSearchPermiss = (LRTextView) dg.findViewById(R.id.tvPermissionCenter);
        LRTextView tvContent = (LRTextView) dg.findViewById(R.id.tvPermissionContent);

        String content = "欢迎使用星河运动！我们将通过《隐私政策》和《星河运动APP许可及服务协议》帮助您了解我们手机、使用、存储和共享个人信息的情况，特别是我们所采集的个人信息与用途的对应关系。\n\n此外，您还能了解到您所享有的相关权利及实现途径，以及我们为保护好您的个人信息所采用的安全技术。\n\n如您同意，请点击下方按钮开始接受我们的服务。";
        // A "textType" of 2 selects traditional characters, and the text is converted before any
        // span is applied.
        boolean isTraditional = mShareUtil.getValue("textType", 1) == 2;
        if (isTraditional) {
            //繁体字
            content = ExpressionUtil.changeJ2F(content);
        }
        final SpannableString spannableString = new SpannableString(content);
        // Fetches the privacy clause URL (type 1) and opens it in a web view, titled with the same
        // URL as address. The text is drawn underlined in the 333333 colour.
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_333333));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                if (hasClick) {
                    return;
                }
                hasClick = true;
                NetWorkFactory_2.getClauseUrl(mContext, 1, new RequestService.ObjectCallBack<ClauseBean>() {
                    @Override
                    public void onWin(BaseBean<ClauseBean> bean) {
                        if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getUrl())) {
                            hasClick = false;
                            WebViewActivity.lauch(mContext, "隐私条款", bean.getData().getUrl(), bean.getData().getUrl(), bean.getData().getUrl(), "", "", 1);
                        }
                    }

                    @Override
                    public void onCancel(Callback.CancelledException cex) {

                    }

                    @Override
                    public boolean onObjectCache(BaseBean<ClauseBean> bean) {
                        return false;
                    }

                    @Override
                    public void onFailed(Throwable ex, boolean isOnCallback) {

                    }

                    @Override
                    public void onDone() {

                    }
                });
            }
        };
        // Same flow as the privacy link, but requests clause type 0, the service terms.
        ClickableSpan serviceTermsSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_333333));
                ds.setUnderlineText(true);//设置下划线
            }

            @Override
            public void onClick(View widget) {
                if (hasClick) {
                    return;
                }
                hasClick = true;
                NetWorkFactory_2.getClauseUrl(mContext, 0, new RequestService.ObjectCallBack<ClauseBean>() {
                    @Override
                    public void onWin(BaseBean<ClauseBean> bean) {
                        if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getUrl())) {
                            hasClick = false;
                            WebViewActivity.lauch(mContext, "服务条款", bean.getData().getUrl(), bean.getData().getUrl(), bean.getData().getUrl(), "", "", 1);
                        }
                    }

                    @Override
                    public void onCancel(Callback.CancelledException cex) {

                    }

                    @Override
                    public boolean onObjectCache(BaseBean<ClauseBean> bean) {
                        return false;
                    }

                    @Override
                    public void onFailed(Throwable ex, boolean isOnCallback) {

                    }

                    @Override
                    public void onDone() {

                    }
                });
            }
        };


        // The spans use fixed character ranges, 14 to 20 and 21 to 37, inside content. Editing the
        // text before or inside them moves which characters are clickable.
        spannableString.setSpan(privacyPolicySpan, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(serviceTermsSpan, 21, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A highlight colour of 0 hides the tap highlight. LinkMovementMethod is what routes
        // touches to the ClickableSpans.
        tvContent.setHighlightColor(0);
        tvContent.setText(spannableString);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        dialog.setContentView(dg);
        dialog.getWindow().setGravity(Gravity.CENTER);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSearchPermiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mShareUtil.setValue(strPermission, true);
            }
        });

        // Shows the dialog on the root view's first layout pass, once. A failure to show is
        // swallowed.
        rlIndexMain.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        rlIndexMain.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        try {
                            dialog.show();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * 初始化足球、篮球比分推送的默认设置
     */
    private void initScoreSeting() {
        try {
            ScorePushSetingBean scorePushSeting = LitePal.where("sportType = ?", "0").findFirst(ScorePushSetingBean.class);
            if (scorePushSeting == null) {
                scorePushSeting = new ScorePushSetingBean();
                scorePushSeting.setSportType(0);
                scorePushSeting.setTipsType(0);
                scorePushSeting.setGoalVoiceTips(true);
                scorePushSeting.setGoalPopTips(true);
                scorePushSeting.setRedVoiceTips(true);
                scorePushSeting.setRedPopTips(true);
                scorePushSeting.setShowCard(true);
                scorePushSeting.setTopAttent(true);
                scorePushSeting.setTeamRank(true);
                scorePushSeting.setPanKou(true);
                scorePushSeting.setDisplayRemarks(true);
                scorePushSeting.save();
            }
            scorePushSeting = LitePal.where("sportType = ?", "1").findFirst(ScorePushSetingBean.class);
            if (scorePushSeting == null) {
                scorePushSeting = new ScorePushSetingBean();
                scorePushSeting.setSportType(1);
                scorePushSeting.setTipsType(0);
                scorePushSeting.setBasketScoreVoice(true);
                scorePushSeting.setSubsectionVoiceTips(true);
                scorePushSeting.setSubsectionPopTips(true);
                scorePushSeting.setTopAttent(true);
                scorePushSeting.setTeamRank(true);
                scorePushSeting.setPanKou(true);
                scorePushSeting.setDisplayRemarks(true);
                scorePushSeting.save();
            }
            if (!WxApplication.isOnline) {
                ScorePushSetingBean footSeting = LitePal.where("sportType = ?", "0").findFirst(ScorePushSetingBean.class);
                ScorePushSetingBean basketSeting = LitePal.where("sportType = ?", "1").findFirst(ScorePushSetingBean.class);
                footSeting.setSoreLayoutType(0);
                footSeting.setPanKou(false);
                footSeting.save();
                basketSeting.setSoreLayoutType(0);
                basketSeting.setPanKou(false);
                basketSeting.save();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Bottom-tab configs chosen in onCreate by tab type. Each stays null when the cached list has
     * no entry of that type.
     */
    private IndexBottomTab.TabsListBean indexTab = null;
    private IndexBottomTab.TabsListBean matchTab = null;
    private IndexBottomTab.TabsListBean findTab = null;
    private IndexBottomTab.TabsListBean circleTab = null;
    private IndexBottomTab.TabsListBean myTab = null;


    /**
     * Paints the initial bar state: the home tab highlighted and the other four plain. It runs
     * after initViewPager has already selected page 0.
     */
    private void setBottomTab() {

        indexImage.setBackground(null);
        indexImage.setBackground(clickIndex);
        tvIndex.setTextColor(isClickColor);

        matchImage.setBackground(null);
        matchImage.setBackground(notClickMatch);
        tvMatch.setTextColor(notClickColor);

        findImage.setBackground(null);
        findImage.setBackground(notClickFind);
        tvFind.setTextColor(notClickColor);

        circleImage.setBackground(null);
        circleImage.setBackground(notClickCircle);
        tvCircle.setTextColor(notClickColor);

        myImage.setBackground(notClickData);
        tvMy.setTextColor(notClickColor);

    }

    /**
     * 升级处理
     */
    private void upVersion() {
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            getDeviceID();
                        } else {
                            getDevice();
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        for (int i = 0; i < data.size(); i++) {
                            boolean has = ActivityCompat.shouldShowRequestPermissionRationale(IndexActivity.this, data.get(i));
                            if (data.get(i) == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                                if (has) {
                                    isSavePermiss = 0;
                                    tvCenter.setText("确定");
                                } else {
                                    isSavePermiss = 1;
                                    tvCenter.setText("设置");
                                    //未勾选
                                }
                                permissDiglog.show();
                                break;
                            }
                        }
                    }
                }).start();
    }

    /**
     * Requests phone state for the IMEI. A denial that may still be asked again shows the
     * explanatory dialog in retry mode. A permanent denial carries on to getDeviceID anyway, where
     * a failing IMEI lookup is swallowed.
     */
    private void getDevice() {
        AndPermission.with(IndexActivity.this).runtime().permission(Manifest.permission.READ_PHONE_STATE).onGranted(
                new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        getDeviceID();
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                for (int i = 0; i < data.size(); i++) {
                    boolean has = ActivityCompat.shouldShowRequestPermissionRationale(IndexActivity.this, data.get(i));
                    if (data.get(i) == Manifest.permission.READ_PHONE_STATE) {
                        if (has) {
                            isSavePermiss = 0;
                            tvCenter.setText("确定");
                            tv_quanxian.setText("星河运动需要使用您的设备id来进行标识用户才能继续正常使用");
                            permissDiglog.show();
                        } else {
                            isSavePermiss = 1;
                            getDeviceID();
                        }
                        break;
                    }
                }
            }
        }).start();
    }

    /**
     * Fills three device identifiers once each, only while their static is empty. On API 28 and
     * below, the IMEI becomes MD5(DeviceUtils.getRandom() + IMEI) and is stored under "LYIMEI".
     * ANDROID_ID is hashed the same way, upper-cased and stored under "LYANDROD_ID". singleCode
     * comes from "UNIQUE_CODE" or is generated and saved. The update check follows.
     */
    private void getDeviceID() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            try {
                if (TextUtils.isEmpty(WxApplication.IMEI)) {
                    WxApplication.IMEI = DeviceUtils.getIMEI(IndexActivity.this);// 唯一的设备ID：
                    if (!TextUtils.isEmpty(WxApplication.IMEI)) {
                        WxApplication.IMEI = MD5.md5(DeviceUtils.getRandom() + WxApplication.IMEI);
                        mShareUtil.setValue("LYIMEI", WxApplication.IMEI);
                    }
                }
            } catch (Exception e) {
            }
        }
        try {
            if (TextUtils.isEmpty(WxApplication.ANDROID_ID)) {
                WxApplication.ANDROID_ID = DeviceUtils.getAndroidId(IndexActivity.this);
                if (!TextUtils.isEmpty(WxApplication.ANDROID_ID)) {
                    WxApplication.ANDROID_ID = MD5.md5(DeviceUtils.getRandom() + WxApplication.ANDROID_ID);
                    if (!TextUtils.isEmpty(WxApplication.ANDROID_ID)) {
                        WxApplication.ANDROID_ID = WxApplication.ANDROID_ID.toUpperCase();
                    }
                    mShareUtil.setValue("LYANDROD_ID", WxApplication.ANDROID_ID);
                }
            }
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(WxApplication.singleCode)) {
            WxApplication.singleCode = mShareUtil.getValue("UNIQUE_CODE", "");
            if (TextUtils.isEmpty(WxApplication.singleCode)) {
                WxApplication.singleCode = DeviceUtils.getOnlyCode();
                mShareUtil.setValue("UNIQUE_CODE", WxApplication.singleCode);
            }
        }
        // For channel 611 the update check always runs. For other channels the server decides per
        // store: upApk becomes true only when the flag for the matching WxApplication.CHANNEL
        // equals 1. An unknown channel name never triggers an update.
        if (WxApplication.IS_CHANNEL_611) {
            // Waits 2 s before checking for a new APK. This deferral is shared by both update
            // paths.
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    newApkFile();
                }
            }, 2000);

        } else {
            NetWorkFactory_2.getOtherVersion(mContext, new RequestService.ObjectCallBack<OtherVersion>() {
                @Override
                public void onWin(BaseBean<OtherVersion> bean) {
                    if (bean != null && bean.getData() != null) {
                        OtherVersion model = bean.getData();
                        boolean upApk = false;
                        switch (WxApplication.CHANNEL) {
                            case "小米":
                                if (model.getXiaomi() == 1) {
                                    upApk = true;
                                }
                                break;
                            case "华为":
                                if (model.getHuawei() == 1) {
                                    upApk = true;
                                }
                                break;
                            case "vivo":
                                if (model.getVivo() == 1) {
                                    upApk = true;
                                }
                                break;
                            case "应用宝":
                                if (model.getTengxu() == 1) {
                                    upApk = true;
                                }
                                break;
                            case "360":
                                if (model.getT360() == 1) {
                                    upApk = true;
                                }
                                break;
                        }
                        // myHandler is null once finish has run, and then no update check is
                        // scheduled.
                        if (upApk && myHandler != null) {
                            myHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    newApkFile();
                                }
                            }, 2000);
                        }
                    }
                }

                @Override
                public void onCancel(Callback.CancelledException cex) {

                }

                @Override
                public boolean onObjectCache(BaseBean<OtherVersion> bean) {
                    return false;
                }

                @Override
                public void onFailed(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onDone() {

                }
            });
        }
    }

    /**
     * Ensures the cache directory exists. mkdir creates only the last path level. It then fixes
     * the download target to "611.apk" inside that directory and fetches the version JSON. The
     * dialog appears only when the server code exceeds versionCode: 353 shows it, 352 or lower
     * does nothing. Request errors are only logged.
     */
    private void newApkFile() {
        File file = new File(ConstantsBean.CATCH_PATH_BASE);
        if (!file.exists()) {
            file.mkdir();
        }
        LoadingService.locaUri = ConstantsBean.CATCH_PATH_BASE + File.separator + "611.apk";
        NetWorkFactory_2.getVersionCode(mContext, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    String s = new String(result.getBytes(), "utf-8");
                    if (!TextUtils.isEmpty(result)) {
                        Gson gson = new Gson();
                        VersionBean model = gson.fromJson(s, VersionBean.class);
                        if (model != null && model.getData() != null) {
                            if (versionCode < model.getData().getCode()) {
                                versionBean = model.getData();
                                showDialog();
                            }
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.e("index", ex.getMessage());
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Builds the update dialog from versionBean. A built-in two-line note is used when the server
     * sends no content.
     */
    private void showDialog() {
        final Dialog mdialog = new Dialog(this, R.style.myDialog);
        View view_dialog = getLayoutInflater().inflate(R.layout.version_update, null);
        LRTextView tvVersion = (LRTextView) view_dialog.findViewById(R.id.version);
        RecyclerView recyclerView = (RecyclerView) view_dialog.findViewById(R.id.recycler_view);
        LRTextView btn_update_version_cancel = (LRTextView) view_dialog.findViewById(R.id.left);
        LRTextView btn_update_version_sure = (LRTextView) view_dialog.findViewById(R.id.right);
        MethodBean.setLayoutMargin(view_dialog.findViewById(R.id.ll_txt), style_2.DP_50, style_2.DP_170, style_2.DP_50, 0);
        MethodBean.setLayoutSize(view_dialog.findViewById(R.id.ll_btn), 0, style_2.DP_50);


        tvVersion.setText("版本号：" + versionBean.getName());
        MethodBean.setTextViewSize_26(tvVersion);
        String content = versionBean.getContent();
        if (TextUtils.isEmpty(content)) {
            content = "修复已知bug，提升稳定性\n优化界面，给你更好的体验";
        }
        // Splits notes on CRLF, LFCR, lone CR or LF, or <br> tags with optional space and slash.
        // Empty pieces are dropped, so "a\r\n\r\nb<br/>c" becomes three rows: a, b and c.
        String[] lines = content.split("(\\n\\r)|(\\r\\n)|\\r|\\n|<br\\s*/?>");

        List<String> lineStrs = new ArrayList<>();
        for (String line : lines) {
            if (!TextUtils.isEmpty(line)) {
                lineStrs.add(line);
            }
        }

        MethodBean.setRvNoExceptionVertical(recyclerView, mContext);
        recyclerView.setAdapter(new BaseRecycleViewAdapter<String>(mContext, R.layout.item_appupdate, lineStrs) {
            @Override
            public void convert(BaseViewHolder holder, String item) {
                MethodBean.setLayoutSize(holder.getView(R.id.image), style_2.DP_13, style_2.DP_13);
                LRTextView tvContent = (LRTextView) holder.getView(R.id.tvContent);
                MethodBean.setLayoutMargin(tvContent, style_2.DP_14, 0, 0, 0);
                MethodBean.setTextViewSize_24(tvContent);
                tvContent.setText(item);
            }
        });
        mdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        btn_update_version_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.dismiss();
            }
        });
        // Shows the progress dialog before validating the URL. With a URL present, the download
        // starts, its handle is kept for cancelling, and progress arrives later as LOAD_APP
        // broadcasts.
        btn_update_version_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.dismiss();
                progressDialog.show();
                if (versionBean != null) {
                    if (TextUtils.isEmpty(versionBean.getLoadUrl())) {
                        showToast("apk下载路径出错");
                        return;
                    }
                    showToast("开始下载...");
                    mCancelable = LoadingService.updateApk(IndexActivity.this, versionBean.getLoadUrl());
                }
            }
        });
        mdialog.setCancelable(true);
        mdialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = mdialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        mdialog.setContentView(view_dialog);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The window gets fixed dimension sizes, so the dialog does not follow screen width.
        p.width = style_2.DP_298;
        p.height = style_2.DP_392;
        dialogWindow.setAttributes(p);
        mdialog.show();
    }

    private LRTextView tvCenter;
    private LRTextView tv_quanxian;
    private Dialog permissDiglog;
    /**
     * Request codes routed back through onActivityResult. 505 re-runs the permission flow after
     * the settings screen, and 506 re-checks install permission.
     */
    private final int REQUEST_PERMISSION_SETTING = 505;
    private final int INSTALL_PACKAGES_REQUEST_CODE = 506;

    /**
     * Builds the permission dialog once, from initView, and reuses it. It cannot be cancelled by
     * back or outside taps. The main button retries or opens app settings depending on
     * isSavePermiss, the cancel label does nothing, and the finish label closes this screen.
     */
    private void getPremisstionPPView() {
        permissDiglog = new Dialog(this);
        View layout = View.inflate(mContext, R.layout.layout_wuxian, null);
        tvCenter = (LRTextView) layout.findViewById(R.id.tvCenter);
        tv_quanxian = (LRTextView) layout.findViewById(R.id.tv_quanxian);
        tvCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSavePermiss == 0) {
                    upVersion();
                } else {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                }
                permissDiglog.dismiss();
            }
        });
        LRTextView cancelTextView = (LRTextView) layout.findViewById(R.id.tvCancel);
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        LRTextView zhanghaoTextView = (LRTextView) layout.findViewById(R.id.tvFinish);
        zhanghaoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissDiglog.dismiss();
                IndexActivity.this.finish();
            }
        });
        permissDiglog.setContentView(layout);
        permissDiglog.setCancelable(false);
        Window dialogWindow = permissDiglog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Integer arithmetic gives 90% of the display width, rounded down to a multiple of 9. A
        // 1080 px display gives 108 * 9 = 972, and 1085 px gives the same 972.
        p.width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 10 * 9;
        dialogWindow.setAttributes(p);
    }

    /**
     * Accepts the downloaded APK only if it parses, declares this app's package name and carries
     * signatures. Its signature set must also equal the installed app's. Comparing HashSets
     * ignores order. Any missing piece or exception yields false.
     */
    private boolean isSignedLikeInstalledApp(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed == null || installed.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Verifies the downloaded file first. A mismatch deletes it and shows an error toast. API 26
     * and above uses ACTION_INSTALL_PACKAGE. API 24 and above passes a FileProvider content URI
     * under the app's provider authority, and older levels pass a file URI. The screen finishes
     * after launching the installer.
     */
    protected void installApk() {
        File apkFile = new File(LoadingService.locaUri);
        if (!isSignedLikeInstalledApp(apkFile)) {
            apkFile.delete();
            showToast("下载出错!");
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            i = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        }
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            try {
                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                i.setDataAndType(FileProvider.getUriForFile(mContext, "valmenex.com.leray.provider", apkFile), "application/vnd.android.package-archive");
            } catch (Exception e) {
                Uri url = Uri.parse("https://downloads.example/app/latest.apk");
                i = new Intent(Intent.ACTION_VIEW, url);
                startActivity(i);
            }
        } else {
            i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }

        startActivity(i);
        finish();
    }

    private Dialog progressDialog;
    private RelativeLayout rlprogress;
    private RelativeLayout rlMainProgress;
    private LRTextView mProgressPercent;
    private ImageView cancelDownload;

    /**
     * Builds the non-cancelable download progress dialog once, from initView. The LOAD_APP
     * broadcast widens rlprogress inside rlMainProgress and updates the percent label.
     */
    private void showProgressDialog() {
        progressDialog = new Dialog(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.version_progress, null, false);
        rlprogress = (RelativeLayout) layout.findViewById(R.id.progress);
        rlMainProgress = (RelativeLayout) layout.findViewById(R.id.rlMainProgress);
        mProgressPercent = (LRTextView) layout.findViewById(R.id.progress_percent);
        MethodBean.setTextViewSize_16(mProgressPercent);
        progressDialog.setContentView(layout);
        progressDialog.setCancelable(false);
        cancelDownload = (ImageView) layout.findViewById(R.id.cancel_download);
        cancelDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.dismiss();
                try {
                    if (mCancelable != null && !mCancelable.isCancelled()) {
                        mCancelable.cancel();
                        //取消下载
                    }
                } catch (Callback.CancelledException e) {
                }
            }
        });
        Window dialogWindow = progressDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 10 * 9;
        dialogWindow.setAttributes(p);
    }

    /**
     * Wires the five bottom-bar containers to onClick. ll_Data is the container that selects the
     * CIRCLE page.
     */
    private void initCLick() {
        ll_Index.setOnClickListener(this);
        ll_Match.setOnClickListener(this);
        ll_Data.setOnClickListener(this);
        ll_Find.setOnClickListener(this);
        ll_My.setOnClickListener(this);
    }

    /**
     * Finds and styles the bottom bar and caches both the highlighted and plain drawable of each
     * tab. It also creates the progress and permission dialogs, which later callbacks dereference,
     * and builds the pager.
     */
    private void initView() {
        LRTextView tvCeshiWeex = (LRTextView) findViewById(R.id.tvCeshiWeex);
        tvCeshiWeex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        lineView = (IndexLineView) findViewById(R.id.bsBar_test);
        // Configures the indicator: a 50 dp default diameter, three rate pieces, half height and a
        // 4 dp minimum radius. The dp values are converted to pixels here.
        lineView.setDiameterDefault(MethodBean.dip2px(mContext, 50));
        lineView.setRatePiece(3);
        lineView.setHeightFen(0.5f);
        lineView.setRadiusMin(MethodBean.dip2px(mContext, 4));
        tvIndex = (LRTextView) findViewById(R.id.tvIndex);
        tvMatch = (LRTextView) findViewById(R.id.tvMatch);
        tvFind = (LRTextView) findViewById(R.id.tvFind);
        tvMy = (LRTextView) findViewById(R.id.tvMy);
        // The circle tab's label and icon use the tvData and ivData ids, matching ll_Data in
        // onClick.
        tvCircle = (LRTextView) findViewById(R.id.tvData);
        clickIndex = ContextCompat.getDrawable(mContext, R.drawable.index_hover);
        notClickIndex = ContextCompat.getDrawable(mContext, R.drawable.index);
        notClickMatch = ContextCompat.getDrawable(mContext, R.drawable.match);
        clickMatch = ContextCompat.getDrawable(mContext, R.drawable.match_hover);
        clickFind = ContextCompat.getDrawable(mContext, R.drawable.find_hover);
        notClickFind = ContextCompat.getDrawable(mContext, R.drawable.find);
        tvFind.setTextRes(R.string.find);
        notClickCircle = ContextCompat.getDrawable(mContext, R.drawable.fish);
        clickCircle = ContextCompat.getDrawable(mContext, R.drawable.fish_hover);
        clickData = ContextCompat.getDrawable(mContext, R.drawable.indexdata_hover);
        notClickData = ContextCompat.getDrawable(mContext, R.drawable.indexdata);
        rlIndexMain = (RelativeLayout) findViewById(R.id.rlIndexMain);
        isClickColor = ContextCompat.getColor(mContext, R.color.color_FFD100);
        notClickColor = ContextCompat.getColor(mContext, R.color.color_666666);
        ll_Index = (RelativeLayout) findViewById(R.id.ll_Index);
        ll_Match = (RelativeLayout) findViewById(R.id.ll_Match);
        ll_My = (RelativeLayout) findViewById(R.id.ll_My);
        ll_Find = (RelativeLayout) findViewById(R.id.ll_Find);
        ll_Data = (RelativeLayout) findViewById(R.id.ll_Data);
        StyleNumbers.I();
        findImage = (ImageView) findViewById(R.id.ivFind);
        indexImage = (ImageView) findViewById(R.id.ivIndex);
        matchImage = (ImageView) findViewById(R.id.ivMatch);
        myImage = (ImageView) findViewById(R.id.ivMy);
        circleImage = (ImageView) findViewById(R.id.ivData);

        MethodBean.setTextViewSize_22(tvIndex);
        MethodBean.setTextViewSize_22(tvMatch);
        MethodBean.setTextViewSize_22(tvFind);
        MethodBean.setTextViewSize_22(tvMy);
        MethodBean.setTextViewSize_22(tvCircle);

        showProgressDialog();
        vpMain = (NoScrollViewPager) findViewById(R.id.vpMainView);
        initViewPager();
        getPremisstionPPView();
    }

    /**
     * Creates five fresh page views in pager order and selects page 0 with isInit=true, so it
     * loads even when currentPos is already 0. A one-shot layout listener stores the pager's
     * height in WxApplication.indexContentHeight. CUSTOM_REFRESH calls this again to rebuild every
     * page.
     */
    private void initViewPager() {
        mViewList.clear();
        vpMain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                vpMain.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                WxApplication.indexContentHeight = vpMain.getHeight();
            }
        });
        indexView = new MainIndexView(mContext);
        mViewList.add(indexView);
        matchView = new MainMatchView(mContext);
        mViewList.add(matchView);
        yuliaoView = new MainYuliaoView(mContext);
        mViewList.add(yuliaoView);
        circleView = new MainCircleView(mContext);
        mViewList.add(circleView);
        dataView = new MainDataView(mContext);
        mViewList.add(dataView);
        BaseVpAdapter2 mVpAdapter = new BaseVpAdapter2(mViewList);
        vpMain.setAdapter(mVpAdapter);
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Every page change, including those made by setCurrentItem, goes through setSelect
            // with isInit=false, so reselecting the current page does nothing there.
            @Override
            public void onPageSelected(int position) {
                setSelect(position, false);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        setSelect(0, true);
    }

    /**
     * -1 until the first setSelect, so the initial call never matches a real page.
     */
    private int currentPos = -1;

    /**
     * Home, find and circle support a double-tap refresh. Each tap arms a flag that clears 500 ms
     * later. A tap on the already-current tab while the flag is armed calls refreshPos. For
     * example, tapping home at 0 ms switches or arms the flag, and a tap at 300 ms refreshes.
     * Posting the clear runnable at once means a third tap starts a new cycle. Match and my only
     * switch pages.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_Index:
                if (currentPos != INDEX) {
                    vpMain.setCurrentItem(INDEX);
                } else {
                    if (isIndexRefresh && indexView != null) {
                        if (myHandler != null && indexClickRefresh != null) {
                            myHandler.post(indexClickRefresh);
                        }
                        indexView.refreshPos();
                    }
                }
                if (myHandler != null && indexClickRefresh != null) {
                    myHandler.postDelayed(indexClickRefresh, 500);
                }
                isIndexRefresh = true;
                break;
            case R.id.ll_Match:
                vpMain.setCurrentItem(COMPETITION);
                break;
            case R.id.ll_Find:
                if (currentPos != FIND) {
                    vpMain.setCurrentItem(FIND);
                } else {
                    if (isFindRefresh && yuliaoView != null) {
                        if (myHandler != null && findClickRefresh != null) {
                            myHandler.post(findClickRefresh);
                        }
                        yuliaoView.refreshPos();
                    }
                }
                if (myHandler != null && findClickRefresh != null) {
                    myHandler.postDelayed(findClickRefresh, 500);
                }
                isFindRefresh = true;
                break;
            case R.id.ll_Data:
                if (currentPos != CIRCLE) {
                    vpMain.setCurrentItem(CIRCLE);
                } else {
                    if (isCircleRefresh && circleView != null) {
                        if (myHandler != null && circleClickRefresh != null) {
                            myHandler.post(circleClickRefresh);
                        }
                        circleView.refreshPos();
                    }
                }
                if (myHandler != null && circleClickRefresh != null) {
                    myHandler.postDelayed(circleClickRefresh, 500);
                }
                isCircleRefresh = true;
                break;
            case R.id.ll_My:
                vpMain.setCurrentItem(MY);
                break;
        }
    }

    // 500ms 内再次点击当前底部栏才会刷新对应页面
    private boolean isIndexRefresh = false;
    private boolean isFindRefresh = false;
    private boolean isCircleRefresh = false;
    /**
     * Clears the home double-tap flag and removes any still-pending copy of itself, so queued
     * clears do not pile up.
     */
    private Runnable indexClickRefresh = new Runnable() {
        @Override
        public void run() {
            isIndexRefresh = false;
            if (myHandler != null && indexClickRefresh != null) {
                myHandler.removeCallbacks(indexClickRefresh);
            }
        }
    };
    private Runnable circleClickRefresh = new Runnable() {
        @Override
        public void run() {
            isCircleRefresh = false;
            if (myHandler != null && circleClickRefresh != null) {
                myHandler.removeCallbacks(circleClickRefresh);
            }
        }
    };
    private Runnable findClickRefresh = new Runnable() {
        @Override
        public void run() {
            isFindRefresh = false;
            if (myHandler != null && findClickRefresh != null) {
                myHandler.removeCallbacks(findClickRefresh);
            }
        }
    };

    private Drawable clickCircle;
    private Drawable notClickCircle;

    /**
     * Re-entry guards while a page's first initView runs. They block another init for 300 ms on
     * the match page and 400 ms on the find page.
     */
    private boolean isSelectingMatch = false;
    private boolean isSelectingFind = false;

    /**
     * Every real switch stops video. The floating video is destroyed unless the FIND page is
     * selected, and WxApplication.currentShowTab is reset unless COMPETITION is selected.
     */
    public void setSelect(int pageNum, boolean isInit) {
        // The home floating menu is hidden on every call, even when the same page is reselected
        // and nothing else happens. indexView must already exist here.
        if (indexView.getVisibility() == View.VISIBLE) {
            indexView.hideFloatingMenu();
        }
        if (!isInit && currentPos == pageNum) {
            return;
        }
        currentPos = pageNum;
        if (currentPos != COMPETITION) {
            WxApplication.currentShowTab = -1;
        }
        stopVideo();
        if (currentPos != FIND) {
            FloatingVideoManager.instance().destroy();
        }
        switch (currentPos) {
            case INDEX:
                // The indicator sits at the centre of the chosen fifth: WIDTH/5*k - WIDTH/10 for
                // tab k from 1 to 5, in integer pixels. With WIDTH 1080, home is 216 - 108 = 108
                // and my is 1080 - 108 = 972.
                lineView.setValueSelected(WxApplication.WIDTH / 5 - WxApplication.WIDTH / 10);
                setIndexColor(INDEX);
                if (indexView != null && !indexView.hasLoad) {
                    indexView.initView();
                }
                break;
            case COMPETITION:
                lineView.setValueSelected(WxApplication.WIDTH / 5 * 2 - WxApplication.WIDTH / 10);
                setIndexColor(COMPETITION);
                // The first visit loads the match page. Later visits, or a visit inside the 300 ms
                // guard, publish the page's current sub-tab in WxApplication.currentShowTab
                // instead.
                if (!matchView.hasLoad && !isSelectingMatch && myHandler != null) {
                    isSelectingMatch = true;
                    matchView.initView();
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isSelectingMatch = false;
                        }
                    }, 300);
                } else {
                    WxApplication.currentShowTab = matchView.getCurrentClick();
                }
                break;
            case FIND:
                lineView.setValueSelected(WxApplication.WIDTH / 5 * 3 - WxApplication.WIDTH / 10);
                setIndexColor(FIND);
                if (!getFXView().hasLoad) {
                    if (!isSelectingFind && myHandler != null) {
                        isSelectingFind = true;
                        yuliaoView.initView();

                        myHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isSelectingFind = false;
                            }
                        }, 400);
                    }
                }
                break;
            case CIRCLE:
                lineView.setValueSelected(WxApplication.WIDTH / 5 * 4 - WxApplication.WIDTH / 10);
                setIndexColor(CIRCLE);
                if (!circleView.hasLoad) {
                    circleView.initView();
                }
                break;
            case MY:
                lineView.setValueSelected(WxApplication.WIDTH / 5 * 5 - WxApplication.WIDTH / 10);
                setIndexColor(MY);
                // Makes the status bar transparent and loads the data page on its first visit,
                // through initData rather than initView.
                setStatusBarColor(mContext, Color.parseColor("#00000000"), false);
                if (!dataView.hasLoad) {
                    dataView.initData();
                }
                break;
        }
    }

    /**
     * Pauses the short-video player and asks the home and find pages to release their videos.
     * indexView is called without a null check.
     */
    private void stopVideo() {
        SVideoPlayerManager.instance().pauseVideoPlayer();
        indexView.notifyReleaseVideo();
        if (yuliaoView != null) {
            yuliaoView.notifyReleaseVideo();
        }
    }

    private BaseView getFXView() {
        return yuliaoView;
    }

    /**
     * Tab whose icon is currently highlighted. It is separate from currentPos because
     * setIndexColor has to unpaint the old tab before painting the new one. It starts at 0,
     * matching the first selection.
     */
    private int currentPost = 0;

    /**
     * Unhighlights the previously painted tab and resets its icon animation, then highlights tab i
     * and plays the press animation. Match, circle and my set a transparent status bar, and only
     * my passes true as the last argument. Find restores the find page's own status-bar colour.
     */
    private void setIndexColor(int i) {
        switch (currentPost) {
            case INDEX:
                indexImage.setBackground(notClickIndex);
                tvIndex.setTextColor(notClickColor);
                clearBottomAni(indexImage);
                if (indexView != null) {
                    indexView.changedBgColor(true);
                }
                break;
            case COMPETITION:
                matchImage.setBackground(notClickMatch);
                tvMatch.setTextColor(notClickColor);
                clearBottomAni(matchImage);
                break;
            case FIND:
                findImage.setBackground(notClickFind);
                tvFind.setTextColor(notClickColor);
                clearBottomAni(findImage);
                break;
            case CIRCLE:
                circleImage.setBackground(notClickCircle);
                tvCircle.setTextColor(notClickColor);
                clearBottomAni(circleImage);
                break;
            case MY:
                myImage.setBackground(notClickData);
                tvMy.setTextColor(notClickColor);
                clearBottomAni(myImage);
                break;
        }
        currentPost = i;
        switch (i) {
            case INDEX:
                indexImage.setBackground(clickIndex);
                tvIndex.setTextColor(isClickColor);
                startBottomAni(indexImage);
                if (indexView != null) {
                    indexView.changedBgColor(true);
                }
                break;
            case COMPETITION:
                setStatusBarColor(mContext, Color.parseColor("#00000000"), false);
                matchImage.setBackground(clickMatch);
                tvMatch.setTextColor(isClickColor);
                startBottomAni(matchImage);
                break;
            case FIND:
                findImage.setBackground(clickFind);
                tvFind.setTextColor(isClickColor);
                startBottomAni(findImage);
                if (yuliaoView != null) {
                    yuliaoView.resumeStatusBarColor();
                }
                break;
            case CIRCLE:
                setStatusBarColor(mContext, Color.parseColor("#00000000"), false);
                circleImage.setBackground(clickCircle);
                tvCircle.setTextColor(isClickColor);
                startBottomAni(circleImage);
                break;
            case MY:
                setStatusBarColor(mContext, Color.parseColor("#00000000"), true);
                myImage.setBackground(clickData);
                tvMy.setTextColor(isClickColor);
                startBottomAni(myImage);
                break;
        }
    }

    /**
     * Animates scale back to 1 and vertical offset back to 0 over 200 ms. Failures are swallowed.
     */
    private void clearBottomAni(ImageView imageView) {
        try {
            ObjectAnimator mAnimator2 = ObjectAnimator.ofFloat(imageView, "scaleY", 1);
            ObjectAnimator mAnimator5 = ObjectAnimator.ofFloat(imageView, "scaleX", 1);
            ObjectAnimator mAnimator3 = ObjectAnimator.ofFloat(imageView, "TranslationY", MethodBean.dip2px(mContext, 0));
            AnimatorSet mAnimatorSet = new AnimatorSet();
            mAnimatorSet.playTogether(mAnimator2, mAnimator3, mAnimator5);
            mAnimatorSet.setDuration(200);
            mAnimatorSet.start();
            imageView.clearAnimation();
        } catch (Exception e) {
        }
    }

    /**
     * Over 200 ms, squashes the icon's height from 1 to 0.75 and settles it at 0.9, shrinks its
     * width to 0.9 and animates a vertical offset. All four animators play together. Failures are
     * swallowed.
     */
    private void startBottomAni(ImageView imageView) {
        try {
            ObjectAnimator mAnimator2 = ObjectAnimator.ofFloat(imageView, "scaleY", 1, .75f, .9f);
            ObjectAnimator mAnimator5 = ObjectAnimator.ofFloat(imageView, "scaleX", .9f);
            ObjectAnimator mAnimator3 = ObjectAnimator.ofFloat(imageView, "TranslationY", MethodBean.dip2px(mContext, -1.5f));
            ObjectAnimator mAnimatorY = ObjectAnimator.ofFloat(imageView, "TranslationY", MethodBean.dip2px(mContext, 3));
            AnimatorSet mAnimatorSet = new AnimatorSet();
            mAnimatorSet.playTogether(mAnimator2, mAnimator3, mAnimator5, mAnimatorY);
            mAnimatorSet.setDuration(200);
            mAnimatorSet.start();
        } catch (Exception e) {
        }
    }

    /**
     * 广播接收器
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Dispatches the app's broadcasts to the page views. Most branches check that the target
        // view is non-null, because pages are created in initViewPager and can be rebuilt by
        // CUSTOM_REFRESH.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            MatchBean matchBean;
            switch (action) {
                case "remove_fish_image":
                    String detailsId = intent.getStringExtra("detailsId");
                    if (circleView != null && !TextUtils.isEmpty(detailsId)) {
                        circleView.removeFishImage(detailsId);
                    }
                    break;
                case "SELECT_COM":
                    setSelect(COMPETITION, false);
                    break;
                // Download status comes as KEY_STATUS: 1 is an error (and the default when
                // absent), 2 means finished and leads to the install-permission check, and 3 is
                // progress. A broadcast missing a size carries -1 for total and current.
                case "LOAD_APP":
                    long total = intent.getLongExtra("KEY_TOTAL", -1);
                    long cur = intent.getLongExtra("KEY_CURRENT", -1);
                    int status = intent.getIntExtra("KEY_STATUS", 1);
                    switch (status) {
                        case 1:
                            progressDialog.dismiss();
                            showToast("下载出错!");
                            break;
                        case 2:
                            progressDialog.dismiss();
                            judgeVersion_8();
                            break;
                        case 3:
                            // Progress as a whole percent scales the bar's width. For example, cur
                            // 512 of total 2048 gives 25, so an 800 px track becomes 200 px wide.
                            // The label changes only once the bar is wider than the current label
                            // text measured at textsize_26px.
                            double p = (double) cur / (double) total;
                            int i = (int) (p * 100);
                            RelativeLayout.LayoutParams rparams = (RelativeLayout.LayoutParams) rlprogress.getLayoutParams();
                            rparams.width = (rlMainProgress.getWidth()) * i / 100;
                            rlprogress.setLayoutParams(rparams);

                            String per = mProgressPercent.getText().toString();
                            int iTextWidth = MethodBean.getTextWidth(mContext, per, style_2.textsize_26px);
                            boolean isSetText = false;
                            if (rparams.width > iTextWidth) {
                                isSetText = true;
                            }
                            if (isSetText) {
                                mProgressPercent.setText(i + "%");
                            }
                            break;
                    }
                    break;
                case "SHOW_YUYUENOTIFACATION":
                    matchBean = (MatchBean) intent.getSerializableExtra("NOTIFICATION_YUYUE");
                    if (matchBean != null) {
                        IndexLayoutCreaterManager.showNotification(mContext, matchBean);
                    }
                    break;
                // Clears the cached home data and rebuilds all five pages. After 1 s it selects
                // the home tab named by the intent's "tabId".
                case "CUSTOM_REFRESH":
                    IndexDataMgr.I().clearAll();
                    initViewPager();
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String tabId = intent.getStringExtra("tabId");
                            if (indexView != null) {
                                indexView.showTabById(tabId);
                            }
                        }
                    }, 1000);
                    break;
                // After login, refreshes expert tips, notice push and header, then syncs matches
                // and refreshes notices. It also stores the followed circles and users locally and
                // clears the startup config's token-lost flag. Each page is refreshed for the
                // logged-in state, and the login screen is told to close.
                case "LOGIN":
                    NetWorkFactory_2.tipsExpertExists(mContext);
                    PushUtils.I().sendNoticePush();
                    BroadCastUtils.sendUpdateHeaderAction(mContext);
                    LoginUtils.synchronizationMatch(mContext);
                    BroadCastUtils.sendInformRefresh(mContext);
                    getHuatiAttent();
                    reWriteLoginType();
                    if (indexView != null) {
                        indexView.updateToutiao();
                        indexView.updateNotice();
                        indexView.updateMyAttention();
                    }
                    if (yuliaoView != null) {
                        yuliaoView.onUserLogin(true);
                    }
                    if (circleView != null) {
                        circleView.refreshAllView();
                    }
                    BroadCastUtils.sendRemoveLoginActivity(mContext);
                    break;
                // Text-type change, simplified or traditional. Every bottom-bar label and every
                // page redraws its text.
                case "TXT_TYPE":
                    if (tvCircle != null) {
                        tvCircle.notifyData();
                    }
                    if (tvIndex != null) {
                        tvIndex.notifyData();
                    }
                    if (tvFind != null) {
                        tvFind.notifyData();
                    }
                    if (tvMatch != null) {
                        tvMatch.notifyData();
                    }
                    if (tvMy != null) {
                        tvMy.notifyData();
                    }
                    if (indexView != null) {
                        indexView.notifyData();
                    }
                    if (matchView != null) {
                        matchView.notifTxtData();
                    }
                    if (getFXView() != null) {
                        getFXView().notifyData();
                    }
                    if (circleView != null) {
                        circleView.notifTxtData();
                    }
                    if (dataView != null) {
                        dataView.notifyData();
                    }
                    break;
                case "INDEX_PAGE_REFRESH":
                    if (indexView != null) {
                        indexView.customBean();
                    }
                    break;
                case "notice_tipsexpert":
                    if (yuliaoView != null) {
                        yuliaoView.updateTipsExpert();
                    }
                    break;
                case "LOGOUT":
                    UserDataManager.getInstance().setTipsExpert(false);
                    if (indexView != null) {
                        indexView.updateNotice();
                        indexView.updateMyAttention();
                    }
                    if (yuliaoView != null) {
                        yuliaoView.onUserLogin(false);
                    }
                    if (circleView != null) {
                        circleView.refreshAllView();
                    }
                    break;
                case "notice_update":
                    if (indexView != null) {
                        indexView.updateNotice();
                    }
                    break;
                // Counts of 0 or less, including a missing extra, are ignored.
                case "notice_count_change":
                    int count = intent.getIntExtra("notice_count", 0);
                    if (indexView != null && count > 0) {
                        indexView.updateNoticeForPush(count);
                    }
                    break;
                case "ATTENTION_REMOVE":
                    String removeMatchId = intent.getStringExtra("KEY_ATTENTIONREMOVE");
                    if (matchView != null && !TextUtils.isEmpty(removeMatchId)) {
                        matchView.processLiveMatchYuyueRemove(removeMatchId);
                    }
                    if (yuliaoView != null && !TextUtils.isEmpty(removeMatchId)) {
                        yuliaoView.processLiveMatchYuyueRemove(removeMatchId);
                    }
                    break;
                // Opens the system notification settings when notifications are off. The match id
                // is read from the same "KEY_ATTENTIONREMOVE" extra key used for removal, and a
                // null id is still passed on.
                case "ATTENTION_ADD":
                    if (!NotificationUtils.isSysNotifyEnabled(mContext)) {// 未打开通知
                        NotificationUtils.MySettingAction(getPackageName(), IndexActivity.this);
                    }
                    String addMatchId = intent.getStringExtra("KEY_ATTENTIONREMOVE");
                    if (matchView != null) {
                        matchView.processLiveMatchYuyueAdd(addMatchId);
                    }
                    if (yuliaoView != null) {
                        yuliaoView.processLiveMatchYuyueAdd(addMatchId);
                    }
                    break;
                // Updates match status first. Without a live key, the whole score list is
                // refreshed. With one, that match is refreshed, and a score pop is sent only when
                // the cached match's isMatch is 2 and it is in the match page's score list.
                case "valmenex.com.leray.matchlive.MATCHLIVEATTENTION":
                    processLiveMatchAttention(intent);
                    String liveKey = intent.getStringExtra("LIVEBEAN_KEY");
                    if (matchView != null) {
                        if (TextUtils.isEmpty(liveKey)) {
                            matchView.processLiveMatchScroceChanged();
                            break;
                        }
                        matchView.processLiveMatchScroceChanged(liveKey);
                        MatchBean liveMatch = PushUtils.I().getMatch(liveKey);
                        if (liveMatch != null && liveMatch.getIsMatch() == 2
                                && matchView.isMatchInScoreList(liveMatch)) {
                            BroadCastUtils.sendBaseScorePop(mContext, intent);
                        }
                    }
                    break;
                case "UPDATEMATCH":
                    if (indexView != null) {
                        indexView.changeMatchStatus();
                    }
                    break;
                case "KEY_FISHGZ_MODEL":
                    if (circleView != null) {
                        circleView.refreshFishGz();
                    }
                    break;
                case "KEY_ALLCIRCLE_MODEL":
                    if (circleView != null) {
                        circleView.refreshAllCircle();
                    }
                    break;
                case "REFRESH_HEADER":
                    if (indexView != null) {
                        indexView.refreshUserIcon();
                    }
                    if (circleView != null) {
                        circleView.refreshUserIcon();
                    }
                    if (yuliaoView != null) {
                        yuliaoView.refreshUserIcon();
                    }
                    if (matchView != null) {
                        matchView.refreshUserIcon();
                    }
                    if (dataView != null) {
                        dataView.refreshUserIcon();
                    }
                    // The sign-in reminder follows a header refresh by 2 s. showSignRemind
                    // re-checks login and the activity state when it runs.
                    if (myHandler != null) {
                        myHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showSignRemind();
                            }
                        }, 2000);
                    }

                    break;
                case "update_comment_count":
                    if (intent == null) {
                        return;
                    }
                    String beanType = intent.getStringExtra("inType");
                    if (!TextUtils.isEmpty(beanType) && beanType.equals("circle_tj_top_head")
                            && circleView != null) {
                        circleView.updateCommentCount();
                    }

                    break;
                case "ADD_HUATI":
                    String titleAdd = intent.getStringExtra("HUATI_TITLE");
                    if (circleView != null) {
                        circleView.addHuatiItem(titleAdd);
                        circleView.updateCommentCount();
                    }
                    break;
                case "REMOVE_HUATI":
                    String title = intent.getStringExtra("HUATI_TITLE");
                    if (circleView != null) {
                        circleView.removeHuati(title);
                        circleView.updateCommentCount();
                    }
                    break;
                case "UPDATE_HOME_MY_ATTENTION":
                    if (indexView != null) {
                        indexView.updateMyAttention();
                    }
                    break;
                // Both circle-attention broadcasts keep the raw extra and its cast in fields. A
                // missing extra stops the receiver.
                case "ATTENTION_CIRCLE_ADD":
                    circleBean = intent.getSerializableExtra("ATTENTION_CIRCLE");
                    if (circleBean == null) {
                        return;
                    }
                    intentCircleBean = (AllCircleDetailListBean) circleBean;
                    if (circleView != null) {
                        circleView.addCircleRefresh(intentCircleBean);
                    }
                    break;
                case "LIVE_SCORE_REFRESH":
                    if (matchView != null) {
                        matchView.closeRefreshAni();
                    }
                    if (yuliaoView != null) {
                        yuliaoView.closeRefreshAni();
                    }
                    break;
                case "ATTENTION_CIRCLE_DEL":
                    circleBean = intent.getSerializableExtra("ATTENTION_CIRCLE");
                    if (circleBean == null) {
                        return;
                    }
                    intentCircleBean = (AllCircleDetailListBean) circleBean;
                    if (circleView != null) {
                        circleView.delCircleRefresh(intentCircleBean);
                    }
                    break;
                // When the "AUTO_PLAY_TV" preference is on (default true) and a cast device is
                // connected, the current cast is stopped and the new URL is cast. The current time
                // in milliseconds serves as the item id.
                case "VIDEO_PLAY":
                    if (mShareUtil.getValue("AUTO_PLAY_TV", true)) {
                        String playUrl = intent.getStringExtra("playUrl");
                        String mTitle = intent.getStringExtra("mTitle");
                        if (NLUpnpCastManager.getInstance().isConnected()) {
                            NLUpnpCastManager.getInstance().stop();
                            NLUpnpCastManager.getInstance().cast(CastObject
                                    .newInstance(playUrl, System.currentTimeMillis() + "", mTitle));
                        }
                    }
                    break;
                case "TABCOLORCHANED":
                    if (indexView != null) {
                        indexView.changedBgColor(false);
                    }
                    break;
                case "LUNBO_COLOR_CHANGED":
                    if (indexView != null) {
                        int color = intent.getIntExtra("LUNBO_COLOR_CHANGED", -1);
                        indexView.setLunboColor(color);
                        indexView.changedBgColor(false);
                    }
                    break;
                case "score_setting_saixuan_change":
                    if (matchView != null) {
                        matchView.notiftyAdapter();
                    }
                    break;
                // One handler serves both actions. The lottery animation receives true while
                // scrolling and false when the list goes idle.
                case "index_recycle_scroll":
                case "index_recycle_idle":
                    if (indexView != null) {
                        indexView.lotteryAnim("index_recycle_scroll".equals(intent.getAction()));
                    }
                    break;
                case "HX_LOGIN":
                case "REFRESH_INFORM":
                default:
                    break;
            }

        }
    };

    private void getTVOverLay() {
    }

    /**
     * 退出刷新
     */
    @Override
    public void finish() {
        super.finish();
        WxApplication.isMainActivityShowed = false;
        WxApplication.isIndexLive = false;
        if (myHandler != null) {

            if (notifyPopRunnable != null) {
                myHandler.removeCallbacks(notifyPopRunnable);
                notifyPopRunnable = null;
            }
            if (lerayTimer != null) {
                myHandler.removeCallbacks(lerayTimer);
                lerayTimer = null;
            }
            myHandler = null;
        }
        customMap.clear();
        IndexDataMgr.I().clearAll();
        ThreadTool.I().release();
    }

    private IndexStartUp_2.ConfigDataBean appUpdate;
    private long secondTime;
    // 定时任务：每分钟校时、检查推送连接并刷新比赛状态
    private Runnable lerayTimer = new Runnable() {
        @Override
        public void run() {
            if (myHandler != null) {
                if (lerayTimer != null) {
                    myHandler.removeCallbacks(lerayTimer);
                }
                getNetTime(null);
                if (LerayWebSocket.getInstance().isStop() && NetworkUtil.isNetworkAvailable(mContext)) {
                    PushUtils.I().init(mContext, myHandler);
                }
                processLiveMatch();
                List<MatchBean> yuyueItems = CacheManager.getMatchItems();
                if (yuyueItems != null && yuyueItems.size() > 0) {
                    for (int i = 0; i < yuyueItems.size(); i++) {
                        MatchBean yuyueItem = yuyueItems.get(i);
                        // Expired reminders are dropped from the cache on each pass. The item
                        // still goes through the status check below.
                        CacheManager.removeOutTimeMatch(yuyueItem);
                        int status = yuyueItem.getStatus(yuyueItem.getSportType());
                        if (status == 3 || status == 4) {
                            continue;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("NOTIFICATION_YUYUE", yuyueItem);
                        BroadCastUtils.sendNotification(mContext, intent);
                    }
                }
                myHandler.postDelayed(lerayTimer, lLerayTime);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PERMISSION_SETTING:
                upVersion();
                break;
            case 316:
                if (resultCode == RESULT_OK) {
                    if (yuliaoView != null) {
                        yuliaoView.notifyBifenSelect();
                    }
                }
                break;
            case INSTALL_PACKAGES_REQUEST_CODE:
                judgeVersion_8();
                break;
            case 210:
                for (BaseView view : mViewList) {
                    if (view instanceof MainCircleView) {
                        if (circleView != null) {
                            circleView.forResult(requestCode, resultCode, data);
                        }
                    }
                    if (view instanceof MainIndexView) {
                        if (indexView != null) {
                            indexView.forResult(requestCode, resultCode, data);
                        }
                    }
                }
                break;
            default:
                for (BaseView view : mViewList) {
                    view.forResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    /**
     * On API 26 and above, installs only when the app may request package installs. Otherwise it
     * opens the unknown-sources settings for this package, and on return (code 506) this check
     * runs again. Earlier API levels install directly.
     */
    private void judgeVersion_8() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                installApk();
            } else {
                //请求安装未知应用来源的权限
                Uri packageUri = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        packageUri);
                startActivityForResult(intent, INSTALL_PACKAGES_REQUEST_CODE);
                return;
            }
        } else {
            installApk();
        }

    }

    /**
     * After login, resets the cached startup config's token-lost flag. It saves only when the flag
     * was set, so unchanged configs are not rewritten.
     */
    private void reWriteLoginType() {
        IndexStartUp_2 startUp = CacheManager.getStartUp();
        if (startUp != null) {
            if (startUp.getConfigData() != null && startUp.getConfigData().isTokenIsLose()) {
                startUp.getConfigData().setTokenIsLose(false);
                CacheManager.saveStartUp(startUp, mContext);
            }
        }
    }

    /**
     * Fetches followed circles (type 2, page 1, from minTime). Each one is stored with saveType 2
     * in a task posted to myHandler, unless a row with the same circle id and saveType 2 already
     * exists. The followed-users fetch follows on both success and failure.
     */
    private void getHuatiAttent() {
        NetWorkFactory_2.getMyAttentList(mContext, 2, 1, minTime, new RequestService.ListCallBack<AllCircleDetailListBean>() {
            @Override
            public void onWin(BaseListBean<AllCircleDetailListBean> bean) {
                List<AllCircleDetailListBean> circles = new ArrayList<>();
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    circles.addAll(bean.getData());
                    for (AllCircleDetailListBean circle : circles) {
                        myHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                AllCircleDetailListBean savedCircle = LitePal.where("circleId = ? and saveType = ?", circle.getCircleId(), 2 + "").findFirst(AllCircleDetailListBean.class);
                                if (savedCircle == null) {
                                    circle.setCurrentTime(System.currentTimeMillis());
                                    circle.setSaveType(2);
                                    circle.save();
                                }
                            }
                        });
                    }
                }
                getPresonAttent();
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public boolean onObjectCache(BaseListBean<AllCircleDetailListBean> bean) {
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                getPresonAttent();
            }

            @Override
            public void onDone() {

            }
        });
    }

    /**
     * Stores each followed user not yet saved under the same userId, stamping it with the current
     * time. Failures are ignored.
     */
    private void getPresonAttent() {
        NetWorkFactory_2.getMyAttentPresonList(mContext, 0, 1, minTime, new RequestService.ListCallBack<UserBean>() {
            @Override
            public void onWin(BaseListBean<UserBean> bean) {
                List<UserBean> users = new ArrayList<>();
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    users.addAll(bean.getData());
                    for (UserBean userBean : users) {
                        UserBean savedUser = LitePal.where("userId=? ", userBean.getUserId()).findFirst(UserBean.class);
                        if (savedUser == null) {
                            userBean.setCurrentTime(System.currentTimeMillis());
                            userBean.save();
                        }
                    }
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public boolean onObjectCache(BaseListBean<UserBean> bean) {
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    /**
     * 用户点击返回按钮--退出程序
     */
    private int exitFlag = 1;//短时间内多次返回键容错

    @Override
    public void onBackPressed() {
        if (VideoPlayerManager.instance().isCurrentPlaying() && indexView != null) {
            stopVideo();
        } else {
            if (exitFlag > 1) {
                finish();
            } else {
                if (myHandler != null && exitFlag == 1) {
                    showToast("再按一次退出程序");
                    exitFlag++;
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (myHandler != null) {
                                myHandler.removeCallbacks(this);
                                exitFlag = 1;
                            }
                        }
                    }, 2000);
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SVideoPlayerManager.instance().pauseVideoPlayer();
        VideoPlayerManager.instance().pauseVideoPlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SVideoPlayerManager.instance().resumeVideoPlayer();
        VideoPlayerManager.instance().resumeVideoPlayer(true);
        // A home video that completed or was left while the screen was hidden is stopped rather
        // than resumed.
        if ((VideoPlayerManager.instance().isComplete() || VideoPlayerManager.instance().isLeaved()) && indexView != null) {
            stopVideo();
        }
        if (TextUtils.isEmpty(WxApplication.userToken) && UserDataManager.getInstance().getUserData() != null) {
            WxApplication.userToken = UserDataManager.getInstance().getUserData().getUserToken();
        }
        if (matchView != null) {
            matchView.processLiveMatchScroceChanged();
        }
        if (currentPos == INDEX) {
            if (indexView != null) {
                indexView.changedBgColor(true);
            }
        }
        if (indexView != null) {
            indexView.onResume();
        }

        if (circleView != null) {
            circleView.onResume();
        }

    }

    @Override
    protected void onDestroy() {
        OneClickLoginHelper.I().release();
        SVideoPlayerManager.instance().releaseVideoPlayer();
        VideoPlayerManager.instance().releaseVideoPlayer();
        BroadCastUtils.unRegist(this, broadcastReceiver);
        BroadCastUtils.unRegist(this, NetworkChange.getInstance());
        NetworkChange.getInstance().delOnNetWorkChange(wifiCallBck);
        PushUtils.I().releaseNoticePush();
        PushUtils.I().releasePushHotspot();
        try {
            List<LeyuViewJsonBean> vodBeans = LitePal.where("model=? ", "21").find(LeyuViewJsonBean.class);
            vodBeans.clear();
            LitePal.deleteAll(LivePushDetailDataBean.class);
        } catch (Exception e) {
        }
        PushUtils.I().release();
        WxApplication.blacklistMap.clear();
        WxApplication.WX_PAGE_CACHE.clear();
        ThreadTool.I().release();
        try {
            NLUpnpCastManager.getInstance().unbindUpnpCastService(this);
        } catch (Exception e) {
        }
        FloatingVideoManager.instance().destroy();
        if (indexView != null) {
            indexView.onDestroy();
        }
        if (circleView != null) {
            circleView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Reports whether the Wi-Fi network is currently connected. wifiCallBck uses it to keep
     * WxApplication.isWifi current.
     */
    public boolean isWifiConnect() {  // 判断wifi是否连接状态
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info.isConnected();
    }

    /**
     * Runs at most once per 60000 ms of wall-clock time. The first call always runs because
     * lastUpdateTime starts at 0. It refreshes match status on the home and match pages and sends
     * a "Match_Time_Changed" broadcast.
     */
    public void processLiveMatch() {
        if (System.currentTimeMillis() - lastUpdateTime >= 60000) {
            lastUpdateTime = System.currentTimeMillis();
            if (indexView != null) {
                indexView.changeMatchStatus();
            }
            if (matchView != null) {
                matchView.processLiveMatchScroceChanged();
            }
            if (mContext != null) {
                Intent intent = new Intent("Match_Time_Changed");
                mContext.sendBroadcast(intent);
            }
        }
    }

    private long lastUpdateTime = 0;

    /**
     * For the match named by "LIVEBEAN_KEY", status 3 removes it from the push cache after 60 s.
     * Status 4 refreshes the match page only on the transition, when lastStatus was not already 4.
     * Home match status is refreshed on every call.
     */
    public void processLiveMatchAttention(Intent intent) {
        String liveKey = intent.getStringExtra("LIVEBEAN_KEY");
        if (TextUtils.isEmpty(liveKey)) {
            liveKey = intent.getStringExtra("LIVEBEAN_KEY");
        }
        if (indexView != null) {
            indexView.changeMatchStatus();
        }
        if (!TextUtils.isEmpty(liveKey)) {
            MatchBean matchBean = PushUtils.I().getMatch(liveKey);
            if (matchBean != null && myHandler != null) {
                if (3 == matchBean.getStatus()) {
                    final String removeKey = liveKey;
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PushUtils.I().reMove(removeKey);
                        }
                    }, 60000);
                } else if (4 == matchBean.getStatus()) {
                    if (matchBean.lastStatus != 4) {
                        if (matchView != null) {
                            matchView.refreshStatus();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected boolean isIndexActivity() {
        return true;
    }
}
