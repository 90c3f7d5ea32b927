/*
 * Shows one match's live detail screen: a header with teams, score and status, a tab strip of
 * match pages, and optional embedded video, animation, casting and red-pack features. lauch passes
 * a MatchBean in the intent, and onCreate reads it, wires views and listeners in initView,
 * subscribes to push channels and asks the server for fresh data in getNewInfo. That response
 * replaces dataBean and drives, in order, the header (initTopData), the video source list
 * (setVideoLive) and the tab pages (setTabAndViewPager). Later pushes arrive through mBroadcast,
 * which swaps in the PushUtils copy of the match and refreshes the header and the affected pages.
 * mTabList and viewList are parallel lists indexed by ViewPager position, and sourcesBeanList
 * feeds the source chooser popup.
 */
package com.norrilin.nnleraylib.lrnative.activity.match;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.svideo.common.utils.NotchScreenUtil;
import com.aliyun.vodplayerview.listener.OnRePlayListener;
import com.aliyun.vodplayerview.listener.OnStoppedListener;
import com.aliyun.vodplayerview.theme.Theme;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.bumptech.glide.Glide;
import com.liuwei.android.upnpcast.NLDeviceRegistryListener;
import com.liuwei.android.upnpcast.NLUpnpCastManager;
import com.liuwei.android.upnpcast.controller.CastObject;
import com.liuwei.android.upnpcast.device.CastDevice;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.match.BasketStatBean;
import com.norrilin.nnleraylib.bean.match.LiveDataBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.RedPackPushBean;
import com.norrilin.nnleraylib.bean.match.RefreshMatchSourece;
import com.norrilin.nnleraylib.bean.match.ScorePushSetingBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.user.HxHistoryList;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.HuatiDetailActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.LiveDetailTabAdapter;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.LiveVpAdapter;
import com.norrilin.nnleraylib.lrnative.activity.match.view.AnalyzeView;
import com.norrilin.nnleraylib.lrnative.activity.match.view.ChatRoomView;
import com.norrilin.nnleraylib.lrnative.activity.match.view.CollectionView;
import com.norrilin.nnleraylib.lrnative.activity.match.view.ExponentFragment;
import com.norrilin.nnleraylib.lrnative.activity.match.view.FangAnView;
import com.norrilin.nnleraylib.lrnative.activity.match.view.LiveDataView;
import com.norrilin.nnleraylib.lrnative.activity.match.view.LivePushFragment;
import com.norrilin.nnleraylib.lrnative.activity.match.view.LookBackFragment;
import com.norrilin.nnleraylib.lrnative.activity.match.view.MatchIntelligenceView;
import com.norrilin.nnleraylib.lrnative.activity.match.view.MatchOutsView;
import com.norrilin.nnleraylib.lrnative.activity.match.view.RecommendView;
import com.norrilin.nnleraylib.lrnative.activity.match.view.ReportView;
import com.norrilin.nnleraylib.lrnative.activity.match.view.StatisticsView;
import com.norrilin.nnleraylib.lrnative.activity.match.view.WarReportView;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.activity.team.PlayerActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LiveLayoutCreaterManager;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.MyWebview;
import com.norrilin.nnleraylib.lrnative.view.YTView;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.AndroidBug5497Workaround;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.CertifiUtils;
import com.norrilin.nnleraylib.utlis.HeightUtils;
import com.norrilin.nnleraylib.utlis.NumberUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.ChangeScrollViewpager;
import com.norrilin.nnleraylib.view.Custom_RecycleView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.NestedScrollWebView;
import com.norrilin.nnleraylib.view.ScratchTextView;
import com.norrilin.nnleraylib.view.match.ZhenrongView;
import com.norrilin.nnleraylib.view.redpackdialog.AbsDialogFragment;
import com.norrilin.nnleraylib.view.redpackdialog.LiveRedPackListDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;
import org.xutils.common.Callback;

/**
 * Also listens for cast devices found by NLUpnpCastManager and for red-pack dialog fragments
 * showing or hiding, which change the pager's bottom padding.
 */
public class LiveActivity extends BaseActivity implements View.OnClickListener, NLDeviceRegistryListener.OnRegistryDeviceListener, AbsDialogFragment.LifeCycleListener {
    /**
     * Extra key under which a "ChatRoom" broadcast carries an HxHistoryList message for the chat
     * page.
     */
    public static final String ConversionItem = "ConversionItem";
    private ChatRoomView chatFragment;
    /**
     * Index i of mTabList always describes page i of viewList; setTabAndViewPager drops any tab it
     * cannot build a page for, so the two lists stay aligned with ViewPager positions.
     */
    private List<IndexTabsBean.DataBean> mTabList = new ArrayList<>();
    public ViewPager mViewpager;
    private CollectionView collectionView;
    private MatchOutsView outsFragment;
    private WarReportView warReportFragment;
    private MatchIntelligenceView intelligenceFragment;
    private ZhenrongView zhenrongView;
    private LiveDataView dataFrag;
    private LivePushFragment fragLive;
    public LiveVpAdapter vpAdapter;
    public List<BaseView> viewList = new ArrayList<>();
    private LRTextView tvNotBeginStatus, tvToolbarStatus;
    private LRTextView tvNotBeginType, tvNotBeginTime;
    private LRTextView tvNotBeginLiveScore;
    private LRTextView tvNotBeginAwayName, tvNotBeginHomeName;
    private LRTextView tvNotBeginVerticalDivider;
    private RelativeLayout rlNotBeginWatchLive, rlNotBeginAnimationLive;
    private RelativeLayout rlVideoClick, rlAniClick;
    private Dialog dialog;
    private View line;
    private LRTextView tvToolbarHomeScore, tvToolbarAwayScore;
    private LRImageView ivToolbarAwayLogo, ivToolbarHomeLogo;
    private ImageView ivToolbarBack, ivToolbarMore;
    private View collapsingToolbar;
    private LRImageView ivNotBeginHomeLogo, ivNotBeginAwayLogo;
    private WebView webAnimation;
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    private RelativeLayout rlNoStartBackLayout, rlHeaderLayout, rlTitleHeader, rlViewpager;
    private LRTextView tvRankHome, tvRankAway;
    /**
     * Index in mTabList of the highlighted tab; changeClick clears its click flag before moving
     * it, and finish clears it on exit.
     */
    private int lastSelectedPosition = 0;
    private CoordinatorLayout llLiveMatchLayout;
    private ImageView ivMatchGif;
    private MatchBean dataBean;
    private FrameLayout flVideo;
    private FrameLayout flContent;
    private Custom_RecycleView rvTab;
    private MatchBean.SourcesBean sourcesBean;
    /**
     * Chooses the first tab shown in setTabAndViewPager: 1 selects tab type 15, 2 selects type 18,
     * 3 selects type 21; any other value falls back to a status-based default.
     */
    private int firstOpenIntent;//(1:方案 2:推荐 3:问答 )
    private ImageView ivAttention;
    private AliyunVodPlayerView mAliyunVodPlayerView = null;
    private String mMatchId;
    /**
     * Latest URL handed to the player; playCurrent resolves and casts this same value to a TV, and
     * the replay listener replays it.
     */
    private String mPlayUrl;
    /**
     * Recomputed by updateHeaderTimeVisibility: true while either the video player or the
     * animation page is on screen; the QA page's mask callback reads it.
     */
    private boolean isOnLive;

    private LiveDetailTabAdapter tabAdapter;
    private TranslateAnimation animation;
    private ImageView refreshSourceImg, refreshSourceImgTv;
    private RelativeLayout rllPlayToTv;
    private Animation mAnimation, mAnimationTv;
    private Dialog tvDialog;
    private RecyclerView rvSource;
    private BaseRecycleViewAdapter tvAdapter;
    /**
     * Cast devices found during a search; onDeviceAdded skips duplicates, and the TV dialog
     * adapter reads this same list.
     */
    private List<CastDevice> mDeviceList = new ArrayList<>();
    /**
     * isMatch value taken from the launch bean; getNewInfo writes it onto the fresh bean before
     * handing that bean to PushUtils.
     */
    private int currentIsMatch = 0;
    /**
     * Source whose sourceType is 1; played in the animation WebView rather than listed in the
     * video chooser.
     */
    private MatchBean.SourcesBean animationSourcesBean;
    /**
     * Rows of the video source chooser: the non-animation sources in server order, plus an
     * optional last placeholder with isWeb -2 that opens a topic page instead of playing.
     */
    private List<MatchBean.SourcesBean> sourcesBeanList = new ArrayList<>();
    private StatisticsView statisticsView;
    private LookBackFragment lookBackFragment = null;
    /**
     * Tab order for a finished match; tab types not listed here are left out of that match's tab
     * strip.
     */
    private int[] endTabs = {9, 16, 13, 18, 11, 7, 1};
    private ScorePushSetingBean setBean;
    private LRTextView tvLiveTitle;
    private RelativeLayout rlHeaderTime;
    private YTView funGuessView;
    private LiveRedPackListDialogFragment mRedPackListDialog;
    private View topView;
    /**
     * Latest AppBarLayout offset: 0 when fully expanded, negative as it collapses;
     * computeViewPagerPaddingBottom adds it to the padding.
     */
    private int appbarOffset = 0;
    private AndroidBug5497Workaround bug5497Workaround;
    private RelativeLayout llWebLoading;
    private ImageView ivWebLoding;
    private ImageView ivWebLodeType;
    /**
     * 红包显示按钮
     */
    private View btnRedPack;
    private TextView tvRedPackNum;
    /**
     * 当前比赛直播可用的红包数量
     */
    private int redPackAvailableCount = 0;
    /**
     * 当前比赛直播总的红包数量
     */
    private int redPackTotal = 0;
    private View vCover;
    private ImageView ivScratch;
    /**
     * Also serve as drag limits: left margin stays within [0, WIDTH - wbig] and top margin is kept
     * at or above hbig.
     */
    private int wbig, hbig;//刮刮卡宽高度
    /**
     * Largest top margin the dragged scratch card may take, set in initView to screen height minus
     * 245 density units.
     */
    private int maxFloatTopmargin;
    private View vBackground;
    /**
     * True while the player is in full-screen mode; setShowRedPackButton and the red-pack dialog
     * orientation depend on it.
     */
    private boolean isVideoFullMode = false;
    // 是否需要重新构建红包弹窗
    private boolean rebuildRedPackDialog = false;

    /**
     * A null bean starts nothing; otherwise the bean travels as a Serializable under
     * "MatchHeaderBean", the key onCreate reads back.
     */
    public static void lauch(Context context, MatchBean dto) {
        if (dto == null)
            return;
        Intent intent = new Intent(context, LiveActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("MatchHeaderBean", dto);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private boolean isLoginReturn = false;
    private View topMask;

    /**
     * Order matters here: initView must wire every view before the red-pack setup, push
     * subscriptions and the server request touch them, and getNewInfo runs last because its
     * callback fills the header and tabs. canPlayList is turned off for this screen and turned
     * back on in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_1);
        // The keyboard workaround starts out skipped; changeClick turns it on only while tab type
        // 21 is selected.
        bug5497Workaround = AndroidBug5497Workaround.assistActivity(this);
        bug5497Workaround.setNeedSkip(true);
        canPlayList = false;
        //没有数据就退出
        Serializable matchBean = getIntent().getSerializableExtra("MatchHeaderBean");
        // Without a match bean there is nothing to show, so the screen closes at once, before any
        // view or subscription is set up.
        if (null == matchBean) {
            finish();
            return;
        }
        MethodBean.keepScreenLongLight(this, true);
        dataBean = (MatchBean) matchBean;
        if (dataBean != null)
            mMatchId = dataBean.getMatchId();
        firstOpenIntent = dataBean.getCurrentIntent();
        currentIsMatch = dataBean.getIsMatch();
        // Loads the saved ScorePushSetingBean of this sport type from the LitePal store; it can be
        // null, and it is passed to MethodBean when formatting the match and team names.
        setBean = LitePal.where("sportType = ?", "" + dataBean.getSportType()).findFirst(ScorePushSetingBean.class);
        initView();
        initRedPack();
        initWebSocket();
        prefetchRedPackList();
        getNewInfo();
    }

    /**
     * Re-renders the header from a push-updated dataBean. Status 1 shows play time and the score,
     * 2 shows "未开始" (not started) with VS, 3 shows "已结束" (ended) with the score and drops push
     * subscriptions, and 4 goes to setException. haveLiveType 2, 3 and 4 show the video entry, the
     * animation entry, or both; other values leave those views as they were. Every status except 2
     * reads home and away scores directly, so both teams must be present.
     */
    private void setWebSocketTop() {
        tvNotBeginType.setText(MethodBean.getMatchName(dataBean, setBean));
        tvNotBeginTime.setText(dataBean.getBeginTime(4));
        MethodBean.setTextViewSize_18(tvToolbarStatus);
        switch (dataBean.getStatus()) {
            case 1:
                MethodBean.setTextViewSize_40(tvToolbarStatus);
                if (dataBean.getSportType() != 0) {
                    tvNotBeginStatus.setText(dataBean.playTime(1));
                    tvToolbarStatus.setText("-");
                } else {
                    tvNotBeginStatus.setText(dataBean.playTime(1));
                    tvToolbarStatus.setText("-");
                }
                tvNotBeginLiveScore.setText(dataBean.getHome().getScore() + " - " + dataBean.getAway().getScore());
                tvToolbarHomeScore.setText(dataBean.getHome().getScore());
                tvToolbarAwayScore.setText(dataBean.getAway().getScore());
                break;
            case 2:
                if (dataBean.getIsFav() != MatchBean.ATTENTION) {
                    ivAttention.setImageResource(R.drawable.remind);
                } else {
                    ivAttention.setImageResource(R.drawable.remind_hover);
                }
                tvNotBeginStatus.setText("未开始");
                MethodBean.setTextViewSize_40(tvToolbarStatus);
                tvNotBeginLiveScore.setText("VS");
                tvToolbarStatus.setText("VS");
                tvToolbarHomeScore.setText("");
                tvToolbarAwayScore.setText("");
                break;
            case 3:
                tvNotBeginStatus.setText("已结束");
                tvToolbarStatus.setText("已结束");
                tvNotBeginLiveScore.setText(dataBean.getHome().getScore() + " - " + dataBean.getAway().getScore());
                tvToolbarHomeScore.setText(dataBean.getHome().getScore());
                tvToolbarAwayScore.setText(dataBean.getAway().getScore());
                quitWebSocket();
                break;
            case 4:
                setException();
                break;
        }
        // Values 2, 3 and 4 match those that isMatchHasLive treats as live; 4 also shows the
        // divider between the two entries.
        switch (dataBean.getHaveLiveType()) {
            case 2:
                rlNotBeginWatchLive.setVisibility(View.VISIBLE);
                rlVideoClick.setVisibility(View.VISIBLE);
                tvNotBeginVerticalDivider.setVisibility(View.GONE);
                rlNotBeginAnimationLive.setVisibility(View.GONE);
                rlAniClick.setVisibility(View.GONE);
                break;
            case 3:
                rlNotBeginWatchLive.setVisibility(View.GONE);
                rlVideoClick.setVisibility(View.GONE);
                tvNotBeginVerticalDivider.setVisibility(View.GONE);
                rlNotBeginAnimationLive.setVisibility(View.VISIBLE);
                rlAniClick.setVisibility(View.VISIBLE);
                break;
            case 4:
                rlNotBeginWatchLive.setVisibility(View.VISIBLE);
                rlVideoClick.setVisibility(View.VISIBLE);
                tvNotBeginVerticalDivider.setVisibility(View.VISIBLE);
                rlNotBeginAnimationLive.setVisibility(View.VISIBLE);
                rlAniClick.setVisibility(View.VISIBLE);
                break;
        }
        //获取视频 视频直播
        sourcesBeanList.clear();
        // Copies all sources, then removes only the first sourceType-1 entry and keeps it as the
        // animation source. Example: [video A, animation B, animation C] leaves [A, C] with B as
        // the animation. setVideoLive instead removes every type-1 entry, leaving [A] with C. The
        // adapter is not notified here; addMoreLive notifies it when the chooser next opens.
        if (null != dataBean.getSources() && dataBean.getSources().size() > 0) {
            int aniNum = -1;
            for (int i = 0; i < dataBean.getSources().size(); i++) {
                if (null != dataBean.getSources().get(i) && dataBean.getSources().get(i).getSourceType() == 1) {
                    if (aniNum == -1) {
                        aniNum = i;
                        animationSourcesBean = dataBean.getSources().get(i);
                        break;
                    }
                }
            }

            sourcesBeanList.addAll(dataBean.getSources());
            if (aniNum != -1) {
                sourcesBeanList.remove(aniNum);
            }

        }
        // Adds the "在哪儿看直播" (where to watch live) placeholder row; isWeb -2 makes the chooser open
        // HuatiDetailActivity instead of calling playVideo.
        if (null != dataBean && dataBean.isMoreLive()) {
            MatchBean.SourcesBean sources = new MatchBean.SourcesBean();
            sources.setIsWeb(-2);
            sources.setSourceName("在哪儿看直播");
            sourcesBeanList.add(sources);
        }
    }

    /**
     * Builds a new bottom dialog on every call that lists mDeviceList for casting. Picking a
     * device either casts at once when a device is already connected, or connects first; once
     * connected, onConnetTv calls playCurrent. The device search starts one second after the
     * dialog shows, and each device it finds arrives through onDeviceAdded.
     */
    private void showPlayToTv() {
        tvDialog = new Dialog(mContext);
        View tvView = View.inflate(mContext, R.layout.tv_dialog_layout, null);
        TextView tvCancel = (TextView) tvView.findViewById(R.id.tvCancel);
        TextView tvTip = (TextView) tvView.findViewById(R.id.dlg_title_show);
        tvTip.setText("请选择以下发现的投屏设备");
        RelativeLayout rlRefurbish = (RelativeLayout) tvView.findViewById(R.id.rlVideoList);
        refreshSourceImgTv = (ImageView) tvView.findViewById(R.id.ivRefurbish);
        rlRefurbish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAnimationTv != null) {
                    mAnimationTv.cancel();
                    if (refreshSourceImgTv != null) {
                        refreshSourceImgTv.clearAnimation();
                    }
                }
                // The refresh row restarts the spinning icon animation, cancelling any earlier one
                // first so two never stack.
                mAnimationTv = AnimationUtils.loadAnimation(mContext, R.anim.round_repeat);
                refreshSourceImgTv.startAnimation(mAnimationTv);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvDialog.dismiss();
            }
        });
        rvSource = (RecyclerView) tvView.findViewById(R.id.rvSource);
        // List height is fixed at three rows of 38.5 dp, whatever the number of devices found.
        int rvHeight = MethodBean.dip2px(mContext, 38.5f) * 3;
        MethodBean.setRvNoExceptionVertical(rvSource, mContext);
        // The adapter holds the same mDeviceList instance, so onDeviceAdded only needs to notify
        // it.
        tvAdapter = LiveLayoutCreaterManager.getI().getLiveDetailTVAdapter(mContext, R.layout.item_live_source, mDeviceList);
        tvAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                if (position < 0)
                    return;
                if (null != tvDialog && tvDialog.isShowing()) {
                    tvDialog.dismiss();
                }
                // With a connection already open the current stream is cast directly; otherwise
                // connect is called, and casting follows in onConnetTv.
                if (NLUpnpCastManager.getInstance().isConnected()) {
                    playCurrent();
                } else {
                    NLUpnpCastManager.getInstance().connect(mDeviceList.get(position));
                }

            }
        });
        rvSource.setAdapter(tvAdapter);
        tvDialog.setContentView(tvView);
        tvDialog.setCancelable(true);
        Window window = tvDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.white);
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int rvHeightMax = MethodBean.dip2px(mContext, 300);
        ViewGroup.LayoutParams rvSourceParams = rvSource.getLayoutParams();
        rvSourceParams.height = rvHeight;
        rvSource.setLayoutParams(rvSourceParams);
        Display display = wm.getDefaultDisplay();
        // Stretches the dialog window to the display width so it spans the screen at the bottom.
        lp.width = display.getWidth();
        window.setAttributes(lp);
        if (null != tvDialog && tvDialog.isShowing())
            tvDialog.dismiss();
        tvDialog.show();
        // The search for renderer devices is posted one second after show; 120 is passed through
        // to the search call unchanged.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                NLUpnpCastManager.getInstance().search(NLUpnpCastManager.DEVICE_TYPE_DMR, 120);
            }
        }, 1000);
    }

    /**
     * contains uses CastDevice equality, so a device reported twice is listed once; the adapter
     * exists only after showPlayToTv has run.
     */
    @Override
    public void onDeviceAdded(CastDevice device) {
        if (null != device && !mDeviceList.contains(device)) {
            mDeviceList.add(device);
        }
        if (null != tvAdapter) {
            tvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends mPlayUrl to the server as a one-element list and casts the first URL returned,
     * overwriting mPlayUrl with it. The current time in milliseconds serves as the cast object's
     * id. An empty result casts nothing and shows no toast; a failure hides the player's loading
     * view and shows an error toast.
     */
    private void playCurrent() {
        ArrayList<String> uris = new ArrayList<>();
        uris.add(mPlayUrl);
        NetWorkFactory_2.getMatchNewSource(mContext, uris, new RequestService.ListCallBack<String>() {
            @Override
            public void onWin(BaseListBean<String> result) {
                if (result != null && null != result.getData() && result.getData().size() > 0) {
                    mPlayUrl = result.getData().get(0);
                    // The resolved URL replaces mPlayUrl, so a later cast or replay starts from
                    // the resolved address.
                    NLUpnpCastManager.getInstance().cast(CastObject.newInstance(mPlayUrl, System.currentTimeMillis() + "", ""));
                    showToast("投屏成功");
                }
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                if (null != mAliyunVodPlayerView) {
                    mAliyunVodPlayerView.hideLoading();
                }
                showToast("获取投屏资源失败");
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public boolean onObjectCache(BaseListBean<String> result) {
                return false;
            }

            @Override
            public void onDone() {
            }
        });
    }

    /**
     * Fills the header from dataBean: logos, names, ranks, score or VS, competition and start
     * time, the live indicator gif, the status text and the live entry buttons. It runs after
     * getNewInfo and after every match push. A null bean switches to the empty-data view and hides
     * the tabs and pager. Status 3 also drops push subscriptions and marks the chat page as ended.
     */
    private void initTopData() {
        if (!canUseUI()) {
            return;
        }
        // Empty state: the no-data view replaces the tab strip, divider and pager, which stay in
        // the layout as INVISIBLE.
        if (dataBean == null) {
            rlNullData.setVisibility(View.VISIBLE);
            rvTab.setVisibility(View.INVISIBLE);
            line.setVisibility(View.INVISIBLE);
            mViewpager.setVisibility(View.INVISIBLE);
            return;
        }
        // The PushUtils copy of this match, used only to fill in a missing rank for either team.
        MatchBean pushMatch = PushUtils.I().getMatch(dataBean.getKey());
        if (dataBean.getHome() != null) {
            ivNotBeginHomeLogo.loadImageWithDefault(LRImageView.getRealLoadImage(dataBean.getHome().getLogo(), 300, 300), ConstantsBean.DEFEULT_HOMEICON);
            ivToolbarHomeLogo.loadImageWithDefault(LRImageView.getRealLoadImage(dataBean.getHome().getLogo(), 300, 300), ConstantsBean.DEFEULT_HOMEICON);
            tvNotBeginHomeName.setText(MethodBean.getTeamName(dataBean.getHome(), setBean));
            String homeRank = dataBean.getHome().getRank();
            // 排名为空时使用推送中的比赛数据补全
            if (TextUtils.isEmpty(homeRank) && pushMatch != null && pushMatch.getHome() != null && !TextUtils.isEmpty(pushMatch.getHome().getRank())) {
                homeRank = pushMatch.getHome().getRank();
                // The borrowed rank is written back into dataBean so later header refreshes keep
                // it even if the push copy changes.
                dataBean.getHome().setRank(homeRank);
            }
            if (!TextUtils.isEmpty(homeRank)) {
                tvRankHome.setVisibility(View.VISIBLE);
                // A numeric rank is shown with the competition short name and "第", e.g. rank "3"
                // with short name S gives "S第3"; any other text is shown as it is.
                if (NumberUtils.isNumericFloat(homeRank) || NumberUtils.isNumeric(homeRank)) {
                    tvRankHome.setText(dataBean.getCompetetionShortName() + "第" + homeRank);
                } else {
                    tvRankHome.setText(homeRank);
                }
            } else {
                tvRankHome.setVisibility(View.GONE);
            }
        }
        // isFav 2 shows the plain remind icon; for status 2 the second status switch below sets
        // the icon again by comparing against MatchBean.ATTENTION.
        if (dataBean.getIsFav() == 2) {
            ivAttention.setImageResource(R.drawable.remind);
        } else {
            ivAttention.setImageResource(R.drawable.remind_hover);
        }
        if (dataBean.getAway() != null) {
            ivNotBeginAwayLogo.loadImageWithDefaultCenterInside(LRImageView.getRealLoadImage(dataBean.getAway().getLogo(), 300, 300), ConstantsBean.DEFEULT_AWAYICON);
            ivToolbarAwayLogo.loadImageWithDefaultCenterInside(LRImageView.getRealLoadImage(dataBean.getAway().getLogo(), 300, 300), ConstantsBean.DEFEULT_AWAYICON);
            tvNotBeginAwayName.setText(MethodBean.getTeamName(dataBean.getAway(), setBean));
            String awayRank = dataBean.getAway().getRank();
            if (TextUtils.isEmpty(awayRank) && pushMatch != null && pushMatch.getAway() != null && !TextUtils.isEmpty(pushMatch.getAway().getRank())) {
                awayRank = pushMatch.getAway().getRank();
                dataBean.getAway().setRank(awayRank);
            }
            if (!TextUtils.isEmpty(awayRank)) {
                tvRankAway.setVisibility(View.VISIBLE);
                if (NumberUtils.isNumericFloat(awayRank) || NumberUtils.isNumeric(awayRank)) {
                    tvRankAway.setText(dataBean.getCompetetionShortName() + "第" + awayRank);
                } else {
                    tvRankAway.setText(awayRank);
                }
            } else {
                tvRankAway.setVisibility(View.GONE);
            }
        }
        // Scores need both teams. Status 1 and 3 show "home - away", e.g. "2 - 1"; status 2 shows
        // VS and blank toolbar scores; status 4 is handled by setException further down.
        if (dataBean.getHome() != null && dataBean.getAway() != null) {
            switch (dataBean.getStatus()) {
                case 1:
                case 3:
                    tvNotBeginLiveScore.setText(dataBean.getHome().getScore() + " - " + dataBean.getAway().getScore());
                    tvToolbarHomeScore.setText(dataBean.getHome().getScore());
                    tvToolbarAwayScore.setText(dataBean.getAway().getScore());
                    break;
                case 2:
                    tvNotBeginLiveScore.setText("VS");
                    tvToolbarHomeScore.setText("");
                    tvToolbarAwayScore.setText("");
                    break;
            }
        }
        tvNotBeginType.setText(MethodBean.getMatchName(dataBean, setBean));
        tvNotBeginTime.setText(dataBean.getBeginTimeDt(4));
        updateHeaderTimeVisibility();
        // 比赛进行中才显示动态图标
        if (dataBean.getSportType() != 0) {
            // For sportType other than 0 the gif shows when statusAll is 1, 3, 5, 7 or 10 and the
            // played time is not "0". For sportType 0 it shows when statusAll is 1, 3, 8 or 9 and
            // the start time is non-zero. Every other case hides it, and status 3 hides it again
            // below.
            int statusAll = dataBean.getStatusAll();
            if (statusAll == 1 || statusAll == 3 || statusAll == 5 || statusAll == 7 || statusAll == 10) {
                if (dataBean.getHasPlayedTime().equals("0")) {
                    ivMatchGif.setVisibility(View.INVISIBLE);
                } else {
                    ivMatchGif.setVisibility(View.VISIBLE);
                }
            } else {
                ivMatchGif.setVisibility(View.INVISIBLE);
            }
        } else {
            int statusAll = dataBean.getStatusAll();
            if (statusAll == 1 || statusAll == 3 || statusAll == 8 || statusAll == 9) {
                if (dataBean.gettStartTime() == 0L) {
                    ivMatchGif.setVisibility(View.INVISIBLE);
                } else {
                    ivMatchGif.setVisibility(View.VISIBLE);
                }
            } else {
                ivMatchGif.setVisibility(View.INVISIBLE);
            }
        }
        MethodBean.setTextViewSize_18(tvToolbarStatus);
        // Status text is set after the score block; the toolbar status text is made larger for
        // status 1 and 2 only.
        switch (dataBean.getStatus()) {
            case 1:
                MethodBean.setTextViewSize_40(tvToolbarStatus);
                tvNotBeginStatus.setText(dataBean.playTime(1));
                tvToolbarStatus.setText("-");
                break;
            case 2:
                if (dataBean.getIsFav() != MatchBean.ATTENTION) {
                    ivAttention.setImageResource(R.drawable.remind);
                } else {
                    ivAttention.setImageResource(R.drawable.remind_hover);
                }
                tvNotBeginStatus.setText("未开始");
                MethodBean.setTextViewSize_40(tvToolbarStatus);
                tvToolbarStatus.setText("VS");
                break;
            case 3:
                tvNotBeginStatus.setText("已结束");
                tvToolbarStatus.setText("已结束");
                ivMatchGif.setVisibility(View.INVISIBLE);
                quitWebSocket();
                if (chatFragment != null) {
                    chatFragment.isEnd();
                }
                break;
            case 4:
                setException();
                break;
        }
        // haveLiveType 0 and 1 hide both live entries; 2, 3 and 4 mirror the cases in
        // setWebSocketTop.
        switch (dataBean.getHaveLiveType()) {
            case 0:
            case 1:
                tvNotBeginVerticalDivider.setVisibility(View.GONE);
                rlNotBeginAnimationLive.setVisibility(View.GONE);
                rlAniClick.setVisibility(View.GONE);
                rlNotBeginWatchLive.setVisibility(View.GONE);
                rlVideoClick.setVisibility(View.GONE);
                break;
            case 2:
                rlNotBeginWatchLive.setVisibility(View.VISIBLE);
                rlVideoClick.setVisibility(View.VISIBLE);
                tvNotBeginVerticalDivider.setVisibility(View.GONE);
                rlNotBeginAnimationLive.setVisibility(View.GONE);
                rlAniClick.setVisibility(View.GONE);
                break;
            case 3:
                rlNotBeginWatchLive.setVisibility(View.GONE);
                rlVideoClick.setVisibility(View.GONE);
                tvNotBeginVerticalDivider.setVisibility(View.GONE);
                rlNotBeginAnimationLive.setVisibility(View.VISIBLE);
                rlAniClick.setVisibility(View.VISIBLE);
                break;
            case 4:
                rlNotBeginWatchLive.setVisibility(View.VISIBLE);
                rlVideoClick.setVisibility(View.VISIBLE);
                tvNotBeginVerticalDivider.setVisibility(View.VISIBLE);
                rlNotBeginAnimationLive.setVisibility(View.VISIBLE);
                rlAniClick.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Rebuilds sourcesBeanList from the bean's sources and refreshes the chooser adapter. Every
     * sourceType-1 entry overwrites animationSourcesBean, so the last one wins; every other entry
     * is appended in server order. Runs after getNewInfo and after getLiveSource replaces the
     * bean's sources.
     */
    private void setVideoLive() {
        sourcesBeanList.clear();
        if (null != dataBean.getSources() && dataBean.getSources().size() > 0) {
            for (int i = 0; i < dataBean.getSources().size(); i++) {
                // Example: [animation X, video A, animation Y, video B] yields list [A, B] with Y
                // as the animation source.
                if (null != dataBean.getSources().get(i) && dataBean.getSources().get(i).getSourceType() == 1) {
                    animationSourcesBean = dataBean.getSources().get(i);
                } else {
                    sourcesBeanList.add(dataBean.getSources().get(i));
                }
            }

        }
        // With isMoreLive the placeholder row is appended last; addMoreLive relies on it staying
        // the final entry.
        if (null != dataBean) {
            if (dataBean.isMoreLive()) {
                MatchBean.SourcesBean sources = new MatchBean.SourcesBean();
                sources.setIsWeb(-2);
                sources.setSourceName("在哪儿看直播");
                sourcesBeanList.add(sources);
            } else {
                if (sourcesBeanList.size() >= 1) {
                    if (sourcesBeanList.get(sourcesBeanList.size() - 1).getIsWeb() == -2) {
                        sourcesBeanList.remove(sourcesBeanList.size() - 1);
                    }
                }
            }
        }
        if (null != videoAdapter) {
            videoAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Shows the exception status text chosen by statusAll; the two sports use different codes.
     * Home and away must both be non-null, because the scores are read without checks. A code
     * outside the listed cases leaves the earlier status text on screen.
     */
    private void setException() {
        tvToolbarHomeScore.setText(dataBean.getHome().getScore());
        tvToolbarAwayScore.setText(dataBean.getAway().getScore());
        tvNotBeginLiveScore.setText(dataBean.getHome().getScore() + " - " + dataBean.getAway().getScore());
        // sportType other than 0: 12 interrupted, 13 cancelled, 14 postponed, 15 abandoned, 16
        // undecided, 17 abnormal match.
        if (dataBean.getSportType() != 0) {
            switch (dataBean.getStatusAll()) {
                case 12:
                    tvNotBeginStatus.setText("中断");
                    tvToolbarStatus.setText("中断");
                    break;
                case 13:
                    tvNotBeginStatus.setText("取消");
                    tvToolbarStatus.setText("取消");
                    break;
                case 14:
                    tvNotBeginStatus.setText("延期");
                    tvToolbarStatus.setText("延期");
                    break;
                case 15:
                    tvNotBeginStatus.setText("腰斩");
                    tvToolbarStatus.setText("腰斩");
                    break;
                case 16:
                    tvNotBeginStatus.setText("待定");
                    tvToolbarStatus.setText("待定");
                    break;
                case 17:
                    tvNotBeginStatus.setText("比赛异常");
                    tvToolbarStatus.setText("比赛异常");
                    break;
            }
        } else {
            // sportType 0: 5 interrupted, 6 cancelled, 13 postponed, 14 abandoned, 15 undecided,
            // 18 abnormal match, 19 deleted match.
            switch (dataBean.getStatusAll()) {
                case 5:
                    tvNotBeginStatus.setText("中断");
                    tvToolbarStatus.setText("中断");
                    break;
                case 18:
                    tvNotBeginStatus.setText("比赛异常");
                    tvToolbarStatus.setText("比赛异常");
                    break;
                case 6:
                    tvNotBeginStatus.setText("取消");
                    tvToolbarStatus.setText("取消");
                    break;
                case 13:
                    tvNotBeginStatus.setText("延期");
                    tvToolbarStatus.setText("延期");
                    break;
                case 14:
                    tvNotBeginStatus.setText("腰斩");
                    tvToolbarStatus.setText("腰斩");
                    break;
                case 15:
                    tvNotBeginStatus.setText("待定");
                    tvToolbarStatus.setText("待定");
                    break;
                case 19:
                    tvNotBeginStatus.setText("比赛删除");
                    tvToolbarStatus.setText("比赛删除");
                    break;
            }
        }
    }

    /**
     * Fetches the latest match data and builds the screen from it. On success with data the
     * response bean becomes dataBean, is synced into PushUtils for not-started and live matches,
     * and the header, source list and tabs are built. A non-200 code or a network failure still
     * renders header and tabs from the bean the screen was launched with.
     */
    private void getNewInfo() {
        NetWorkFactory_2.getMatchNewInfo(mContext, dataBean.getMatchId(), dataBean.getSportType(), new RequestService.ObjectCallBack<LiveDataBean.PushLiveBean>() {
            @Override
            public void onWin(BaseBean<LiveDataBean.PushLiveBean> result) {
                // A non-200 code keeps the launch bean and renders it, so the screen is not left
                // blank.
                if (result.getCode() != 200) {
                    initTopData();
                    setTabAndViewPager();
                    return;
                }
                // Code 200 without a nested match shows the empty state and the server message as
                // a toast; no tabs are built.
                boolean isHasLive = result != null && result.getData() != null && result.getData().getData() != null;
                if (!isHasLive) {
                    rlNullData.setVisibility(View.VISIBLE);
                    mViewpager.setVisibility(View.INVISIBLE);
                    rvTab.setVisibility(View.INVISIBLE);
                    line.setVisibility(View.INVISIBLE);
                    if (result != null)
                        showToast(result.getMsg());
                } else {
                    mViewpager.setVisibility(View.VISIBLE);
                    rvTab.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    rlNullData.setVisibility(View.INVISIBLE);
                    // From here on every part of the screen reads the server bean; the launch bean
                    // is no longer referenced.
                    dataBean = result.getData().getData();
                    // Only not-started (2) and live (1) matches are synced into PushUtils, so push
                    // updates can keep reaching them.
                    if (dataBean.getStatus() == 2 || dataBean.getStatus() == 1) {
                        MatchBean matchBean = PushUtils.I().getMatch(dataBean.getKey());
                        if (matchBean == null) {
                            dataBean.setIsMatch(currentIsMatch);
                            PushUtils.I().addMatch(dataBean, 1);
                            Intent intent = new Intent();
                            intent.putExtra("LIVEBEAN_KEY", dataBean.getKey());
                            BroadCastUtils.sendMatchAction(mContext, intent);
                        } else {
                            // An already-tracked match gets the fresh haveLiveType silently, but a
                            // broadcast is sent only when a score or statusAll changed. Example:
                            // tracked home score "1", fresh "2" → the score is copied, bCanSend
                            // turns true and the match action is broadcast with the key.
                            boolean bCanSend = false;
                            List<String> list = new ArrayList<>();
                            list.add(dataBean.getMatchId());
                            matchBean.setHaveLiveType(dataBean.getHaveLiveType());
                            if (dataBean.getHome() != null && dataBean.getAway() != null) {
                                if (dataBean.getHome().getScore() != null) {
                                    if (!dataBean.getHome().getScore().equals(matchBean.getHome().getScore())) {
                                        bCanSend = true;
                                        if (matchBean.getHome() == null) {
                                            TeamBean teamBean = new TeamBean();
                                            matchBean.setHome(teamBean);
                                        }
                                        matchBean.getHome().setScore(dataBean.getHome().getScore());
                                    }
                                }
                                if (dataBean.getAway().getScore() != null) {
                                    if (!dataBean.getAway().getScore().equals(matchBean.getAway().getScore())) {
                                        bCanSend = true;
                                        if (matchBean.getAway() == null) {
                                            TeamBean teamBean = new TeamBean();
                                            matchBean.setAway(teamBean);
                                        }
                                        matchBean.getAway().setScore(dataBean.getAway().getScore());
                                    }
                                }
                            }
                            // A statusAll change alone also triggers the broadcast.
                            if (matchBean.getStatusAll() != dataBean.getStatusAll()) {
                                matchBean.setStatusAll(dataBean.getStatusAll());
                                bCanSend = true;
                            }
                            if (bCanSend) {
                                Intent intent = new Intent();
                                intent.putExtra("LIVEBEAN_KEY", matchBean.getKey());
                                BroadCastUtils.sendMatchAction(mContext, intent);
                            }
                        }
                    }
                    // Order matters: the header reads the new bean, setVideoLive rebuilds the
                    // chooser rows, and only then are tab pages built with this bean.
                    initTopData();
                    setVideoLive();
                    setTabAndViewPager();
                }
            }

            // On failure the refresh icon stops spinning and the existing bean is rendered, then
            // the error message is shown as a toast.
            @Override
            public void onFailed(Throwable result, boolean isOnCallback) {
                if (null != refreshSourceImg) {
                    refreshSourceImg.clearAnimation();
                }
                if (null != dataBean) {
                    initTopData();
                    setTabAndViewPager();
                }
                showToast(result.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<LiveDataBean.PushLiveBean> result) {
                return false;
            }
        });
    }


    /**
     * Releases every push subscription that initWebSocket made for this match: sport-specific ones
     * for sportType 0 or non-zero, then goal and red-pack ones. Called when the match is seen as
     * ended, on socket reconnect and in finish; returns early when there is no bean.
     */
    private void quitWebSocket() {
        if (null == dataBean)
            return;
        List<String> list = new ArrayList<>();
        list.add(dataBean.getMatchId());
        // Any non-zero sport type releases the basketball text and stat channels, even though
        // initWebSocket subscribes them only for type 1.
        if (dataBean.getSportType() != 0) {
            PushUtils.releaseBasketTxt(list);
            PushUtils.releaseBasketStat(list);
        } else {
            PushUtils.I().backWebSocketFbEvent(list);
            PushUtils.releaseFootTxt(list);
            PushUtils.releaseStat(list);
        }
        PushUtils.I().releaseMatchGoal(list);
        PushUtils.I().releaseRedPack(dataBean.getMatchId(), dataBean.getSportType());
    }

    /**
     * Subscribes to this match's push channels keyed by match id; dataBean must already be set.
     * Type 0 gets event, live text and stat channels, type 1 gets text and stat channels, and
     * other types only the shared ones.
     */
    private void initWebSocket() {
        List<String> list = new ArrayList<>();
        list.add(dataBean.getMatchId());
        if (dataBean.getSportType() != 0) {
            if (dataBean.getSportType() == 1) {
                PushUtils.I().sendBtbLiveTxt(list);
                PushUtils.I().sendBasketStat(list);
            }
        } else {
            PushUtils.I().sendWebSocketFbEvent(list);
            PushUtils.I().sendSoccerLiveTxt(list);
            PushUtils.I().sendStat(list);
        }
        // Goal and red-pack channels are subscribed for every sport type; the red-pack channel
        // also takes the sport type.
        PushUtils.I().sendMatchGoal(list);
        PushUtils.I().sendRedPack(dataBean.getMatchId(), dataBean.getSportType());
    }

    /**
     * Results are forwarded only to the page now on screen, found by pager position in viewList;
     * cancelled results and results with no data are dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        // Relies on viewList being indexed by pager position, which setTabAndViewPager keeps true.
        BaseView baseView = viewList.get(mViewpager.getCurrentItem());
        if (baseView != null) {
            baseView.forResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds the tab strip and its pages from the tab definitions that CacheManager returns,
     * filtered by match status, online mode and QA support. Each remaining tab type creates one
     * page view; types without a case are dropped. A new pager adapter is set each time, and the
     * first tab is chosen from firstOpenIntent or the status. A null list from CacheManager leaves
     * the current tabs untouched.
     */
    private void setTabAndViewPager() {
        if (!canUseUI()) {
            return;
        }
        // The callback may run more than once (after getNewInfo and after a failed request), so
        // the tab and page lists are cleared each time.
        CacheManager.getLiveDetailTab(this, new CacheManager.LiveTabListener() {

            @Override
            public void onDone(List<IndexTabsBean.DataBean> remoteTabs) {
                if (null == remoteTabs)
                    return;
                mTabList.clear();
                // Not-started and exception matches (2 and 4) use type mask 4, live matches mask
                // 1, and finished matches the fixed endTabs order.
                switch (dataBean.getStatus()) {
                    case 2:
                        getCurrentTab(4, remoteTabs);
                        break;
                    case 1:
                        getCurrentTab(1, remoteTabs);
                        break;
                    case 3:
                        // 已结束的比赛按固定顺序排列tab
                        List<IndexTabsBean.DataBean> endTabList = new ArrayList<>();
                        endTabList.addAll(remoteTabs);
                        // Takes the first remote tab of each type in endTabs order, removing it
                        // from the copy so it is not matched again. Example: remote types [13, 9,
                        // 2] give [9, 13]; type 2 is absent from endTabs and is left out. The
                        // break right after remove is what keeps the loop from iterating a
                        // modified list.
                        for (int num : endTabs) {
                            for (IndexTabsBean.DataBean dto : endTabList) {
                                if (dto.getTabType() == num) {
                                    mTabList.add(dto);
                                    endTabList.remove(dto);
                                    break;
                                }
                            }
                        }
                        break;
                    case 4:
                        getCurrentTab(4, remoteTabs);
                        break;
                }
                // Finds the index (7), recommend (18) and QA (21) tabs; for repeated types the
                // last occurrence found is the one removed.
                IndexTabsBean.DataBean tab7 = null;
                IndexTabsBean.DataBean tab18 = null;
                IndexTabsBean.DataBean tab21 = null;
                for (IndexTabsBean.DataBean dto1 : mTabList) {
                    if (dto1.getTabType() == 7) {
                        tab7 = dto1;
                    } else if (dto1.getTabType() == 21) {
                        tab21 = dto1;
                    } else if (dto1.getTabType() == 18) {
                        tab18 = dto1;
                    }
                }
                // In offline mode the index and recommend tabs are removed.
                if (!WxApplication.isOnline) {
                    if (tab7 != null) {
                        mTabList.remove(tab7);
                    }
                    if (tab18 != null) {
                        mTabList.remove(tab18);
                    }
                }
                // The QA tab stays only when the match has QA enabled.
                if (tab21 != null) {
                    if (!dataBean.isEnabledQA()) {
                        mTabList.remove(tab21);
                    }
                }
                // viewList is rebuilt in the same order as mTabList, so position i of the pager
                // shows mTabList[i].
                viewList.clear();
                IndexTabsBean.DataBean dto1;
                List<IndexTabsBean.DataBean> delTab = new ArrayList<>();
                // Some pages are kept in fields (chat, live text, outs, data, statistics and more)
                // so broadcasts and back handling can reach them.
                for (int i1 = 0; i1 < mTabList.size(); i1++) {
                    dto1 = mTabList.get(i1);
                    switch (dto1.getTabType()) {
                        case 1:
                            fragLive = new LivePushFragment(mContext, dataBean);
                            viewList.add(fragLive);
                            break;
                        case 2:
                            chatFragment = new ChatRoomView(mContext, dataBean);
                            viewList.add(chatFragment);
                            break;
                        case 4:
                            viewList.add(new AnalyzeView(mContext, dataBean, prospectLisenter));
                            break;
                        case 5:
                            viewList.add(new ReportView(mContext, dataBean));
                            break;
                        case 6:
                            lookBackFragment = new LookBackFragment(mContext, dataBean, huiguLisenter);
                            viewList.add(lookBackFragment);
                            break;
                        case 7:
                            viewList.add(new ExponentFragment(mContext, dataBean));
                            break;
                        case 9:
                            outsFragment = new MatchOutsView(mContext, dataBean, huiguLisenter);
                            viewList.add(outsFragment);
                            break;
                        case 10:
                            intelligenceFragment = new MatchIntelligenceView(mContext, dataBean);
                            viewList.add(intelligenceFragment);
                            break;
                        case 11:
                            zhenrongView = new ZhenrongView(mContext, dataBean);
                            viewList.add(zhenrongView);
                            break;
                        case 12:
                            statisticsView = new StatisticsView(mContext, dataBean);
                            viewList.add(statisticsView);
                            break;
                        case 13:
                            dataFrag = new LiveDataView(mContext, dataBean);
                            viewList.add(dataFrag);
                            break;
                        case 14:
                            warReportFragment = new WarReportView(mContext, dataBean);
                            viewList.add(warReportFragment);
                            break;
                        case 15:
                            viewList.add(new FangAnView(mContext, dataBean));
                            break;
                        case 16:
                            collectionView = new CollectionView(mContext, dataBean, huiguLisenter);
                            viewList.add(collectionView);
                            break;
                        case 18:
                            viewList.add(new RecommendView(mContext, dataBean));
                            break;
                        case 21:
                            // The QA page is an H5 page under Apiconst.LY_H5_SERVER, hosted in a
                            // YTView.
                            funGuessView = new YTView(mContext, Apiconst.LY_H5_SERVER + "guessActivity/index.html#/pages/IntriguingQAHallInnerTab/IntriguingQAHallInnerTab");
                            funGuessView.setMatchBean(dataBean);
                            // While the H5 page shows a mask, pager swipes are blocked, nested
                            // scrolling is switched off when no live view is showing, and topMask
                            // is sized to the pager's on-screen top (location[1]) to cover the
                            // header above it.
                            funGuessView.setLiveMaskCallback(new YTView.LiveMaskCallback() {
                                @Override
                                public void onMask(boolean bShow) {
                                    if (topMask != null) {
                                        if (!isOnLive) {
                                            ((NestedScrollWebView) funGuessView.getWebView()).setNestedScrollingEnabled(!bShow);
                                        }
                                        ((ChangeScrollViewpager) mViewpager).setCanScroll(!bShow);
                                        if (bShow) {
                                            int[] location = new int[2];
                                            rlViewpager.getLocationOnScreen(location);
                                            MethodBean.setLayoutSize(topMask, 0, location[1]);
                                        }
                                        topMask.setVisibility(bShow ? View.VISIBLE : View.GONE);
                                    }
                                }
                            });
                            viewList.add(funGuessView);
                            break;
                        // Types without a page are collected and removed after the loop; removing
                        // them inside the index loop would skip entries.
                        default:
                            delTab.add(mTabList.get(i1));
                            break;
                    }
                }
                // Removal keeps mTabList aligned with viewList before the adapters are refreshed.
                if (delTab.size() > 0) {
                    mTabList.removeAll(delTab);
                }
                tabAdapter.notifyDataSetChanged();
                vpAdapter = new LiveVpAdapter(viewList);
                // Each rebuild gets a fresh adapter so the pager drops the pages of any earlier
                // build.
                mViewpager.setAdapter(vpAdapter);
                // 跳转打开tab
                if (firstOpenIntent == 1) {
                    selectTab(15);//方案
                } else if (firstOpenIntent == 2) {
                    selectTab(18);//推荐
                } else if (firstOpenIntent == 3 && funGuessView != null) {//问答
                    // The QA WebView is resumed before its tab is selected, since onPause pauses
                    // it together with the WebView timers.
                    WebView webView = funGuessView.getWebView();
                    if (webView != null) {
                        webView.onResume();
                        webView.resumeTimers();
                    }
                    selectTab(21);
                } else {
                    // Default selection: the outs tab (9) for live and finished matches, the data
                    // tab (13) otherwise. A requested type that is not in the list leaves the
                    // pager on its current item.
                    switch (dataBean.getStatus()) {
                        case 1:
                        case 3:
                            selectTab(9);
                            break;
                        default:
                            selectTab(13);
                            break;
                    }
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Appends to mTabList the tabs whose tabMobileType bitmask shares a bit with matchType; with
     * matchType 4, tabs with bit 1 are also accepted. Types 10 and 12 are always skipped. When the
     * match is finished, tab 1 is held back and appended last, and tab 11 is skipped for sportType
     * 1.
     */
    private void getCurrentTab(int matchType, List<IndexTabsBean.DataBean> tabList) {
        IndexTabsBean.DataBean lastTab = null;
        for (IndexTabsBean.DataBean dto : tabList) {
            // Types 10 and 12 are never taken from the remote list on this path.
            if (dto.getTabType() == 12 || dto.getTabType() == 10) {
                continue;
            }
            // Example: a mask of 5 passes matchType 1 (5 & 1 = 1) and matchType 4 (5 & 4 = 4); a
            // mask of 4 fails matchType 1.
            if ((dto.getTabMobileType() & matchType) > 0) {
                // Tab 1 is deferred, so for a finished match it is added after every other
                // accepted tab.
                if (dto.getTabType() == 1 && dataBean.getStatus() == 3) {
                    lastTab = dto;
                } else if (dto.getTabType() == 11 && dataBean.getStatus() == 3 && dataBean.getSportType() == 1) {
                    continue;
                } else {
                    mTabList.add(dto);
                }
            } else {
                // Fallback for mask 4 only: a tab with mask 1 fails 1 & 4 = 0 but passes here
                // through 1 & 1.
                if (matchType == 4) {
                    if ((dto.getTabMobileType() & 1) > 0) {
                        if (dto.getTabType() == 1 && dataBean.getStatus() == 3) {
                            lastTab = dto;
                        } else if (dto.getTabType() == 11 && dataBean.getStatus() == 3 && dataBean.getSportType() == 1) {
                            continue;
                        } else {
                            mTabList.add(dto);
                        }
                    }
                }
            }
        }
        // The deferred tab goes last so it appears at the end of the strip.
        if (lastTab != null) {
            mTabList.add(lastTab);
        }
    }

    /**
     * Selects the first tab whose type matches; an unknown type leaves the selection unchanged.
     */
    private void selectTab(int tabType) {
        for (int i = 0; i < mTabList.size(); i++) {
            if (mTabList.get(i).getTabType() == tabType) {
                // Position 0 is handled by hand: the pager already sits at 0, so setCurrentItem
                // would fire no onPageSelected, and the highlight and page loading are done here
                // instead.
                if (i == 0) {
                    currentChildPage = i;
                    mTabList.get(lastSelectedPosition).setClick(false);
                    lastSelectedPosition = 0;
                    mTabList.get(0).setClick(true);
                    tabAdapter.notifyDataSetChanged();
                    viewList.get(i).initDatas();
                } else {
                    // Any other position goes through setCurrentItem, whose onPageSelected
                    // callback runs changeClick.
                    mViewpager.setCurrentItem(i);
                }
                break;
            }
        }
    }

    /**
     * Moves the highlight to position, adjusts padding and the keyboard workaround for the new
     * tab, loads the page's data the first time it is shown, and scrolls the tab strip to center
     * the tab.
     */
    private void changeClick(final int position) {
        mTabList.get(lastSelectedPosition).setClick(false);
        lastSelectedPosition = position;
        mTabList.get(position).setClick(true);
        tabAdapter.notifyDataSetChanged();
        // The chat tab (2) needs its bottom padding recomputed.
        if (mTabList.get(position).getTabType() == 2) {
            updateViewpagerPaddingBottom();
        }
        // The keyboard workaround is active only on the QA tab (21).
        if (mTabList.get(position).getTabType() == 21) {
            bug5497Workaround.setNeedSkip(false);
        } else {
            bug5497Workaround.setNeedSkip(true);
        }
        // Pages load lazily: showLoading and initDatas run only until the page sets hasLoad. The
        // live-text page is the only one called with initDatas(true).
        if (!viewList.get(position).hasLoad) {
            viewList.get(position).showLoading();
            if (viewList.get(position) == fragLive) {
                viewList.get(position).initDatas(true);
            } else {
                viewList.get(position).initDatas();
            }
        }
        // Centering is posted 100 ms later so the strip has taken the adapter change before it
        // scrolls.
        rvTab.postDelayed(new Runnable() {
            @Override
            public void run() {
                rvTab.smoothToCenter(position);
            }
        }, 100);
    }

    /**
     * Wires every view, listener and helper the screen uses; it must run before anything else
     * touches a view field. Also registers the broadcast receiver, creates the animation WebView
     * and the source chooser popup, and sets up the player.
     */
    private void initView() {
        // The filter holds every push action that mBroadcast handles; unRegist in onDestroy undoes
        // the registration.
        IntentFilter intentFilter = new IntentFilter();
        BroadCastUtils.addChatRoom(intentFilter);
        BroadCastUtils.addMatchTxt(intentFilter);
        BroadCastUtils.addMatchAction(intentFilter);
        BroadCastUtils.addMatchBasketStat(intentFilter);
        BroadCastUtils.addMatchStat(intentFilter);
        BroadCastUtils.addMatchGoal(intentFilter);
        BroadCastUtils.addMatchTimeChaned(intentFilter);
        BroadCastUtils.addLoginAction(intentFilter);
        BroadCastUtils.addLogoutAction(intentFilter);
        BroadCastUtils.addSocketReConnect(intentFilter);
        BroadCastUtils.addLiveHongbao(intentFilter);
        BroadCastUtils.addLiveHongbao(intentFilter);
        BroadCastUtils.regist(this, mBroadcast, intentFilter);
        optimizeCutoutScreen();
        flContent = (FrameLayout) findViewById(R.id.fl_content);
        ivScratch = (ImageView) findViewById(R.id.ivScratch);
        // The scratch card is sized wbig×hbig and placed 15 and 82 style units from its edges.
        wbig = style_2.DP_116;
        hbig = style_2.DP_66;
        MethodBean.setViewMarginWithRelative(true, ivScratch, wbig, hbig, 0, 0, style_2.DP_15, style_2.DP_82);
        // Example: with a screen height of 2000 px and 245 density units worth 490 px, the card's
        // top margin can grow to 1510 px.
        maxFloatTopmargin = WxApplication.HEIGHT - MethodBean.getDensitySize(245);
        vCover = findViewById(R.id.v_cover);
        vCover.setVisibility(View.GONE);
        // A long press installs a touch listener that drags the card; lifting the finger removes
        // that listener, so each drag needs a new long press.
        ivScratch.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 长按后允许拖动刮刮卡，松手时保存位置
                ivScratch.setOnTouchListener(new View.OnTouchListener() {
                    // Fields of the anonymous listener carry the finger-to-view offset and the
                    // last clamped margins between events.
                    int xDelta, yDelta, x, y;
                    int leftMargin = 0, topMargin = 0;

                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        x = (int) event.getRawX();
                        y = (int) event.getRawY();
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) ivScratch.getLayoutParams();
                                // xDelta and yDelta keep the finger's offset from the card's
                                // margin so the card does not jump under the finger when moved.
                                xDelta = x - lParams.leftMargin;
                                yDelta = y - lParams.topMargin;
                                break;
                            // On release the last clamped margins are saved to shared preferences
                            // under "leftMargin" and "topMargin".
                            case MotionEvent.ACTION_UP:
                                ivScratch.setOnTouchListener(null);
                                mContext.mShareUtil.setValue("leftMargin", leftMargin);
                                mContext.mShareUtil.setValue("topMargin", topMargin);
                                break;
                            case MotionEvent.ACTION_MOVE:
                                // Fresh params of size wbig×hbig replace the old ones, carrying
                                // only the new margins.
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(wbig, hbig);
                                if (x - xDelta >= WxApplication.WIDTH - wbig) {
                                    layoutParams.leftMargin = WxApplication.WIDTH - wbig;
                                } else if (x - xDelta <= 0) {
                                    layoutParams.leftMargin = 0;
                                } else {
                                    layoutParams.leftMargin = x - xDelta;
                                }
                                // Example: WIDTH 1080, wbig 348 gives a left limit of 732; a raw x
                                // of 900 with xDelta 100 asks for 800 and is clamped to 732. The
                                // top is clamped between hbig and maxFloatTopmargin.
                                if (y - yDelta >= maxFloatTopmargin) {
                                    layoutParams.topMargin = maxFloatTopmargin;
                                } else if (y - yDelta <= hbig) {
                                    layoutParams.topMargin = hbig;
                                } else {
                                    layoutParams.topMargin = y - yDelta;
                                }
                                leftMargin = layoutParams.leftMargin;
                                topMargin = layoutParams.topMargin;
                                ivScratch.setLayoutParams(layoutParams);
                                break;
                        }
                        return true;
                    }
                });
                return true;
            }
        });
        ivScratch.setOnClickListener(this);
        tvRankHome = (LRTextView) findViewById(R.id.tvRankHome);
        tvRankAway = (LRTextView) findViewById(R.id.tvRankAway);
        MethodBean.setTextViewSize_18(tvRankHome);
        MethodBean.setTextViewSize_18(tvRankAway);
        tvNotBeginType = (LRTextView) findViewById(R.id.tvNotBeginType);
        tvNotBeginTime = (LRTextView) findViewById(R.id.tvNotBeginTime);
        ivNotBeginAwayLogo = (LRImageView) findViewById(R.id.ivNotBeginAwayLogo);
        // Tapping either team logo, in the header or the toolbar, opens that team's id in
        // PlayerActivity for the current sport type.
        ivNotBeginAwayLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null && dataBean.getAway() != null)
                    PlayerActivity.lauch(mContext, dataBean.getSportType(), dataBean.getAway().getId(), 0);
            }
        });
        ivToolbarAwayLogo = (LRImageView) findViewById(R.id.ivToolbarAwayLogo);
        ivToolbarAwayLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null && dataBean.getAway() != null)
                    PlayerActivity.lauch(mContext, dataBean.getSportType(), dataBean.getAway().getId(), 0);
            }
        });
        ivNotBeginHomeLogo = (LRImageView) findViewById(R.id.ivNotBeginHomeLogo);
        ivNotBeginHomeLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null && dataBean.getHome() != null)
                    PlayerActivity.lauch(mContext, dataBean.getSportType(), dataBean.getHome().getId(), 0);
            }
        });
        ivToolbarHomeLogo = (LRImageView) findViewById(R.id.ivToolbarHomeLogo);
        ivToolbarHomeLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null && dataBean.getHome() != null)
                    PlayerActivity.lauch(mContext, dataBean.getSportType(), dataBean.getHome().getId(), 0);
            }
        });
        tvNotBeginHomeName = (LRTextView) findViewById(R.id.tvNotBeginHomeName);
        tvNotBeginHomeName.setNoChanged(true);
        MethodBean.setLayoutMargin(tvNotBeginHomeName, style_2.DP_10, style_2.DP_5, 0, 0);
        tvNotBeginAwayName = (LRTextView) findViewById(R.id.tvNotBeginAwayName);
        tvNotBeginAwayName.setNoChanged(true);
        MethodBean.setLayoutMargin(tvNotBeginAwayName, 0, style_2.DP_5, style_2.DP_10, 0);
        MethodBean.setTextViewSize_30(tvNotBeginHomeName);
        MethodBean.setTextViewSize_30(tvNotBeginAwayName);
        // The cast button starts hidden; the player's full-screen callback shows it and its
        // small-screen callback hides it again.
        rllPlayToTv = (RelativeLayout) findViewById(R.id.rlLivePlayToTv);
        rllPlayToTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlayToTv();
            }
        });
        // Sized here once; setVideoLayoutSizeRunnable later overrides the video frame's height.
        rllPlayToTv.setVisibility(View.GONE);
        llLiveMatchLayout = (CoordinatorLayout) findViewById(R.id.llLiveMatchLayout);
        rlNullData = (RelativeLayout) findViewById(R.id.rlNull);
        topView = findViewById(R.id.ll_top);
        MethodBean.setLayoutSize(topView, WxApplication.WIDTH, style_2.live_titleLayout_height);
        flVideo = (FrameLayout) findViewById(R.id.fl_video);
        flVideo.setPadding(0, style_2.statusBarHeight, 0, 0);
        collapsingToolbar = findViewById(R.id.collapsingToolbar);
        vBackground = findViewById(R.id.v_background);
        MethodBean.setLayoutSize(vBackground, WxApplication.WIDTH, style_2.live_titleLayout_height);
        tvLiveTitle = (LRTextView) findViewById(R.id.tvLiveTitle);
        rlHeaderTime = (RelativeLayout) findViewById(R.id.rlHeaderTime);
        llWebLoading = (RelativeLayout) findViewById(R.id.noStartWebView);
        ivWebLoding = (ImageView) findViewById(R.id.ivLoding);
        ivWebLodeType = (ImageView) findViewById(R.id.ivLodeType);
        ivWebLoding.setImageResource(R.drawable.live_ani_load);
        if (dataBean != null) {
            if (dataBean.getSportType() == 0) {
                ivWebLodeType.setImageResource(R.drawable.live_ani_foot);
            } else {
                ivWebLodeType.setImageResource(R.drawable.live_ani_basket);
            }
        }

        webViewContainer = (FrameLayout) findViewById(R.id.webViewContainer);
        // Built in code with the application context and placed in webViewContainer, so
        // clearWebView can detach and destroy it at the end.
        webAnimation = new MyWebview(getApplicationContext());
        webAnimation.setVisibility(View.GONE);
        webAnimation.setVerticalScrollBarEnabled(false); //垂直不显示
        webAnimation.setHorizontalScrollBarEnabled(false); //水平不显示
        // The container is 420 style units high and pushed below the status bar.
        webViewContainer.addView(webAnimation, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        MethodBean.WebViewSeting(webAnimation);
        MethodBean.setLayoutSize(webViewContainer, 0, style_2.live_style_420);
        MethodBean.setLayoutMargin(webViewContainer, 0, style_2.statusBarHeight, 0, 0);
        // Each tap toggles the title bar; when it is shown again, hideTitleLayout schedules a hide
        // 1.5 s later. Returning true for ACTION_DOWN consumes the press before the page itself
        // sees it.
        webAnimation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (rlTitleHeader.getVisibility() == View.VISIBLE) {
                            rlTitleHeader.setVisibility(View.GONE);
                        } else {
                            rlTitleHeader.setVisibility(View.VISIBLE);
                            hideTitleLayout();
                        }
                        return true;
                }
                return false;
            }
        });
        // At 100 % progress the loading overlay gives way to the animation page; nothing changes
        // when the overlay is already hidden.
        webAnimation.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    if (llWebLoading.getVisibility() == View.VISIBLE) {
                        llWebLoading.setVisibility(View.GONE);
                        webAnimation.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        webAnimation.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Certificate errors are decided by CertifiUtils for the page URL rather than by
                // the default WebViewClient handling.
                CertifiUtils.OnCertificateOfVerification(handler, view.getUrl());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        rlTitleHeader = (RelativeLayout) findViewById(R.id.rlLiveTitleLayout);
        rlTitleHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        MethodBean.setMargin(rlTitleHeader, -1, style_2.DP_45, 0, style_2.statusBarHeight, 0, 0, true);
        rvTab = (Custom_RecycleView) findViewById(R.id.rvLiveDetail_Tab);
        MethodBean.setRvHorizontal(rvTab, mContext);
        // The tab adapter holds mTabList itself, so clear, add and remove on that list are
        // reflected after notifyDataSetChanged.
        tabAdapter = new LiveDetailTabAdapter(this, mTabList);
        tabAdapter.setItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < 0)
                    return;
                // A tab tap only moves the pager; highlight and loading follow from
                // onPageSelected.
                mViewpager.setCurrentItem(position);
            }
        });
        rvTab.setAdapter(tabAdapter);
        line = findViewById(R.id.line);
        MethodBean.setLayoutSize(line, -1, style_2.DP_0_5, true);
        rlViewpager = (RelativeLayout) findViewById(R.id.rl_viewpager);
        mViewpager = (ViewPager) findViewById(R.id.vpLiveDetail);
        // Every page change, by swipe or by tap, passes through changeClick.
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentChildPage = position;
                changeClick(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        ivAttention = (ImageView) findViewById(R.id.ivLiveAttention);
        ivAttention.setOnClickListener(this);
        findViewById(R.id.rlLiveMoreLayout).setOnClickListener(this);
        ivToolbarMore = (ImageView) findViewById(R.id.ivToolbarMore);
        ivToolbarMore.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setPadding(0, style_2.statusBarHeight, 0, style_2.DP_7);
        toolbar.setAlpha(0);
        toolbar.setVisibility(View.GONE);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_layout);
        // Fades the toolbar in and the top header out as the app bar collapses, and allows
        // pull-to-refresh on the current page only while the bar is fully expanded.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            int oldOffset = 0;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // appbarOffset is stored before the equality check so
                // computeViewPagerPaddingBottom always sees the latest value.
                appbarOffset = offset;
                if (oldOffset == offset) {
                    return;
                }
                if (rlTitleHeader != null) {
                    rlTitleHeader.setTranslationY(offset);
                }
                // Example: an offset equal to -100 dp gives scale 0.83, so the toolbar shows at
                // alpha 0.83 and the top view at 0.17; past 120 dp the scale exceeds 1.
                float scale = Math.abs(MethodBean.px2dip(mContext, offset) / 120.0f);
                if (scale > 0.7f) {
                    toolbar.setVisibility(View.VISIBLE);
                } else {
                    toolbar.setVisibility(View.GONE);
                }
                toolbar.setAlpha(scale);
                topView.setAlpha(1 - scale);
                /***下拉刷新**/
                int tabPosition = mViewpager.getCurrentItem();
                // The size check covers offset events that arrive before the tab pages exist.
                if (viewList.size() > tabPosition && viewList.get(tabPosition) != null) {
                    if (offset >= 0) {
                        viewList.get(tabPosition).setRefreshEnabled(true);
                    } else {
                        viewList.get(tabPosition).setRefreshEnabled(false);
                    }
                }
                oldOffset = offset;
            }
        });
        // Posted so the app bar, tab strip and divider have been measured before the video frame
        // height is computed.
        appBarLayout.post(setVideoLayoutSizeRunnable);
        rlNoStartBackLayout = (RelativeLayout) findViewById(R.id.rlLiveBackLayout);
        ImageView leftBack = (ImageView) findViewById(R.id.circleLeftBack);
        rlNoStartBackLayout.setPadding(style_2.DP_5, style_2.DP_5, style_2.DP_5, style_2.DP_5);
        MethodBean.setViewWidthAndHeightRelativeLayout(leftBack, style_2.detailpost_21, style_2.detailpost_39);
        rlNoStartBackLayout.setOnClickListener(this);
        ivToolbarBack = (ImageView) findViewById(R.id.ivToolbarBack);
        ivToolbarBack.setOnClickListener(this);
        tvNotBeginStatus = (LRTextView) findViewById(R.id.tvNotBeginStatus);
        tvToolbarStatus = (LRTextView) findViewById(R.id.tvToolbarStatus);
        MethodBean.setTextViewSize_18(tvToolbarStatus);
        MethodBean.setMargin(tvToolbarStatus, style_2.DP_16, 0, style_2.DP_16, 0);
        tvNotBeginLiveScore = (LRTextView) findViewById(R.id.tvNotBeginLiveScore);
        tvToolbarHomeScore = (LRTextView) findViewById(R.id.tvToolbarHomeScore);
        MethodBean.setTextViewSize_40(tvToolbarHomeScore);
        MethodBean.setMargin(tvToolbarHomeScore, style_2.DP_10, 0, 0, 0);
        tvToolbarAwayScore = (LRTextView) findViewById(R.id.tvToolbarAwayScore);
        MethodBean.setTextViewSize_40(tvToolbarAwayScore);
        MethodBean.setMargin(tvToolbarAwayScore, 0, 0, style_2.DP_10, 0);
        tvNotBeginVerticalDivider = (LRTextView) findViewById(R.id.tvNotBeginVerticalDivider);
        rlNotBeginWatchLive = (RelativeLayout) findViewById(R.id.rlNotBeginWatchLive);
        rlNotBeginWatchLive.setOnClickListener(this);
        rlVideoClick = (RelativeLayout)findViewById(R.id.rlVideoClick);
        rlVideoClick.setOnClickListener(this);
        rlNotBeginAnimationLive = (RelativeLayout) findViewById(R.id.rlNotBeginAnimationLive);
        rlNotBeginAnimationLive.setOnClickListener(this);
        rlAniClick = (RelativeLayout) findViewById(R.id.rlAniClick);
        rlAniClick.setOnClickListener(this);
        rlHeaderLayout = (RelativeLayout) findViewById(R.id.rlHeaderLayout);
        MethodBean.setMargin(rlHeaderLayout, 0, style_2.DP_45, 0, 0);
        if (mContext != null) {
            setStatusBarColor(mContext, 0, true);
        }
        if (dataBean != null) {
            setBackGround();
        } else {
            vBackground.setBackgroundResource(R.drawable.backgroundlive);
        }
        // The video source chooser popup, full screen width; while it shows, vCover darkens the
        // page, and dismissing it restores the window alpha and hides the cover.
        videoListView = new PopupWindow(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.source_dialog_layout, null);
        videoListView.setContentView(view);
        videoListView.setWidth(WxApplication.WIDTH);
        videoListView.setFocusable(true);
        videoListView.setOutsideTouchable(true);
        videoListView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.color_20000));
        // Every dismissal path, whether cancel, outside tap or a picked row, ends here.
        videoListView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                vCover.setVisibility(View.GONE);
            }
        });
        LRTextView tvCancel = (LRTextView) view.findViewById(R.id.tvCancel);
        RelativeLayout rlRefurbish = (RelativeLayout) view.findViewById(R.id.rlVideoList);
        refreshSourceImg = (ImageView) view.findViewById(R.id.ivRefurbish);
        // Refresh spins the icon and refetches sources 100 ms later; the getLiveSource callbacks
        // stop the spin.
        rlRefurbish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAnimation != null) {
                    mAnimation.cancel();
                    if (refreshSourceImg != null) {
                        refreshSourceImg.clearAnimation();
                    }
                }
                mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.round_repeat);
                refreshSourceImg.startAnimation(mAnimation);
                // The chooser list refreshes through setVideoLive when the response arrives.
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getLiveSource();
                    }
                }, 100);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoListView.dismiss();
            }
        });

        rvSource = (RecyclerView) view.findViewById(R.id.rvSource);
        // The list is probably empty at this point, so this height is provisional; addMoreLive
        // recomputes it each time the popup opens.
        int rvHeight = 0;
        if (null != sourcesBeanList)
            rvHeight = sourcesBeanList.size() * MethodBean.dip2px(mContext, 38.5f);
        MethodBean.setRvNoExceptionVertical(rvSource, mContext);
        videoAdapter = LiveLayoutCreaterManager.getI().getLiveDetailVideoAdapter(mContext, R.layout.item_live_source, sourcesBeanList);
        // A picked row closes the popup; the placeholder row, or a position past the list end,
        // opens the topic page instead of playing.
        videoAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < 0)
                    return;
                if (videoListView.isShowing()) {
                    videoListView.dismiss();
                }
                // isWeb -2 marks the placeholder added by setVideoLive, setWebSocketTop or
                // addMoreLive.
                if (sourcesBeanList.size() > position && sourcesBeanList.get(position).getIsWeb() != -2) {
                    playVideo(sourcesBeanList.get(position), position);
                } else {
                    HuatiDetailActivity.lauch(mContext, "在哪儿看视频直播");
                }
            }
        });
        rvSource.setAdapter(videoAdapter);
        // Caps the list at 160 dp, about four rows of 38.5 dp.
        int rvHeightMax = MethodBean.dip2px(mContext, 160);
        ViewGroup.LayoutParams rvSourceParams = rvSource.getLayoutParams();
        rvSourceParams.width = WxApplication.WIDTH;
        if (rvHeight > rvHeightMax)
            rvSourceParams.height = rvHeightMax;
        rvSource.setLayoutParams(rvSourceParams);
        if (null != videoListView && videoListView.isShowing())
            videoListView.dismiss();
        ivMatchGif = (ImageView) findViewById(R.id.ivMatchGif);
        // The animated indicator is loaded through Glide once and kept INVISIBLE until initTopData
        // decides the match is in play.
        Glide.with(mContext).load(R.drawable.miao).into(ivMatchGif);
        ivMatchGif.setVisibility(View.INVISIBLE);
        initAliyunPlayerView();
        optimizeCutoutScreen();
        // Registers for cast device discoveries; onDestroy removes the registration.
        NLUpnpCastManager.getInstance().addRegistryDeviceListener(this);
        topMask = findViewById(R.id.top_mask);
    }

    /**
     * Football (sport type 0) gets the football background; any other type gets the basketball
     * one.
     */
    private void setBackGround() {
        if (dataBean.getSportType() == 0) {
            vBackground.setBackgroundResource(R.drawable.bg_living_football);
        } else {
            vBackground.setBackgroundResource(R.drawable.bg_living_basketball);
        }

    }

    /**
     * Refetches only the match's sources and the isMoreLive flag, then rebuilds the chooser list
     * through setVideoLive. Does nothing without a bean or a match id.
     */
    private void getLiveSource() {
        if (null == dataBean || TextUtils.isEmpty(dataBean.getMatchId())) {
            return;
        }
        NetWorkFactory_2.getMatchSources(mContext, dataBean.getMatchId(), dataBean.getSportType(), new RequestService.ObjectCallBack<RefreshMatchSourece>() {
            @Override
            public void onWin(BaseBean<RefreshMatchSourece> result) {
                if (null != refreshSourceImg) {
                    refreshSourceImg.clearAnimation();
                }
                if (null != result && null != result.getData()) {
                    RefreshMatchSourece newSources = result.getData();
                    if (null != dataBean) {
                        // Only these two fields of dataBean are replaced; the rest of the bean is
                        // kept as it was.
                        dataBean.setMoreLive(newSources.isMoreLive());
                        dataBean.setSources(newSources.getSources());
                        setVideoLive();
                    }
                }
            }

            @Override
            public void onFailed(Throwable result, boolean isOnCallback) {
                if (null != refreshSourceImg) {
                    refreshSourceImg.clearAnimation();
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {
            }

            @Override
            public boolean onObjectCache(BaseBean<RefreshMatchSourece> result) {
                return false;
            }
        });
    }

    /**
     * Removing before posting restarts the 1.5 s timer on each tap instead of queuing several
     * hides.
     */
    private void hideTitleLayout() {
        myHandler.removeCallbacks(hideBack);
        myHandler.postDelayed(hideBack, 1500);
    }

    /**
     * Clears the header area before a video or animation is shown: header, player, video frame,
     * animation view, title and time all go, and the app bar stops scrolling. The animation page
     * is hidden here too; its chrome client reveals it once loading finishes.
     */
    private void hideHeaderLayout() {
        rlHeaderLayout.setVisibility(View.GONE);
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setVisibility(View.GONE);
        }
        flVideo.setVisibility(View.GONE);
        webAnimation.setVisibility(View.GONE);
        tvLiveTitle.setVisibility(View.GONE);
        rlHeaderTime.setVisibility(View.GONE);
        // Scroll flags 0 pin the app bar so the player area does not scroll away with the pages.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) appBarLayout.getChildAt(0).getLayoutParams();
        params.setScrollFlags(0);
        rlViewpager.setPadding(0, 0, 0, 0);
        ivAttention.setVisibility(View.GONE);
    }

    /**
     * Restores the normal header after a video or animation ends and cancels any pending title
     * hide.
     */
    private void showNormalHeaderLayout() {
        myHandler.removeCallbacks(hideBack);
        rlHeaderLayout.setVisibility(View.VISIBLE);
        updateHeaderTimeVisibility();
        ivAttention.setVisibility(View.VISIBLE);
        tvLiveTitle.setVisibility(View.GONE);
        rlTitleHeader.setVisibility(View.VISIBLE);
    }

    /**
     * Decides from what is on screen whether live content is showing, and sets isOnLive, the time
     * row and the app bar scroll flags to match.
     */
    private void updateHeaderTimeVisibility() {
        boolean isVideoShowing = mAliyunVodPlayerView != null && mAliyunVodPlayerView.getVisibility() == View.VISIBLE;
        boolean isAnimationShowing = webViewContainer.getVisibility() == View.VISIBLE && webAnimation.getVisibility() == View.VISIBLE;
        isOnLive = isVideoShowing || isAnimationShowing;
        rlHeaderTime.setVisibility(isOnLive ? View.GONE : View.VISIBLE);
        // The changed flags take effect only once the params are set back on the child.
        View child = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) child.getLayoutParams();
        // 直播中头部不随列表滚动
        if (isOnLive) {
            params.setScrollFlags(0);
        } else {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        }
        child.setLayoutParams(params);
    }

    /**
     * Handles both video entry buttons the same way: a finished match shows a toast, otherwise any
     * animation source is dropped from the list and the chooser popup opens. An empty list shows a
     * "no video source" toast instead.
     */
    private View.OnClickListener videoBoxListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.rlVideoClick) {
                // Status 3 is a finished match, so no source is offered.
                if (dataBean.getStatus() == 3) {
                    showToast("比赛已结束");
                } else {
                    // Drops the first sourceType-1 row so the animation source is never listed
                    // among video sources.
                    if (sourcesBeanList.size() > 0) {
                        int aniNum = -1;
                        for (int i = 0; i < sourcesBeanList.size(); i++) {
                            if (null != sourcesBeanList.get(i) && sourcesBeanList.get(i).getSourceType() == 1) {
                                aniNum = i;
                                break;
                            }
                        }
                        if (aniNum != -1) {
                            sourcesBeanList.remove(aniNum);
                        }
                    }

                    // addMoreLive updates the placeholder row and shows the popup only when the
                    // list has rows.
                    addMoreLive();
                    if (sourcesBeanList.size() == 0)
                        showToast("非常抱歉，暂无视频源...");
                }

            } else {
                if (dataBean.getStatus() == 3) {
                    showToast("比赛已结束");
                } else {
                    if (sourcesBeanList.size() > 0) {
                        int aniNum = -1;
                        for (int i = 0; i < sourcesBeanList.size(); i++) {
                            if (null != sourcesBeanList.get(i) && sourcesBeanList.get(i).getSourceType() == 1) {
                                aniNum = i;
                                break;
                            }
                        }
                        if (aniNum != -1) {
                            sourcesBeanList.remove(aniNum);
                        }
                    }
                    addMoreLive();
                    if (sourcesBeanList.size() == 0)
                        showToast("非常抱歉，暂无视频源...");

                }
            }
        }
    };
    /**
     * Opens the animation view: without an animation source URL nothing happens; otherwise the
     * header is cleared, the background turns black, the loading overlay shows and the URL is
     * loaded.
     */
    private View.OnClickListener aniBoxListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            rlTitleHeader.setBackgroundColor(ContextCompat.getColor(LiveActivity.this, R.color.transparent));
            // The animation source is filled by setVideoLive or setWebSocketTop from a
            // sourceType-1 entry.
            if (null == animationSourcesBean || TextUtils.isEmpty(animationSourcesBean.getSourceUrl())) {
                return;
            }
            hideHeaderLayout();
            vBackground.setBackgroundResource(R.color.black);
            llWebLoading.setVisibility(View.VISIBLE);
            // The page stays hidden behind the loading overlay until the chrome client reports 100
            // % progress.
            webAnimation.loadUrl(animationSourcesBean.getSourceUrl());
            rlViewpager.setPadding(0, 0, 0, 0);
        }
    };
    /**
     * Hides the title bar only while the animation view is gone; while the animation is visible
     * the bar is left as it is.
     */
    private Runnable hideBack = new Runnable() {
        @Override
        public void run() {
            if (webAnimation.getVisibility() == View.GONE) {
                rlTitleHeader.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Sets the video frame to the app bar height minus the tab strip and divider, e.g. 900 - 120 -
     * 2 = 778 px; it must run after layout, hence the posts.
     */
    private Runnable setVideoLayoutSizeRunnable = new Runnable() {
        @Override
        public void run() {
            if (flVideo != null) {
                // The three heights are read together, so the frame fills exactly the part of the
                // app bar above the tabs.
                int height = appBarLayout.getHeight() - rvTab.getHeight() - line.getHeight();
                MethodBean.setLayoutSize(flVideo, ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
        }
    };

    /**
     * Back unwinds the screen layer by layer: a visible player, the chat keyboard panel, the
     * animation view, the scratch dialog, then the chat dialog. Only when none of these takes the
     * key does the screen close.
     */
    @Override
    public void onBackPressed() {
        if (null != mAliyunVodPlayerView && mAliyunVodPlayerView.getVisibility() == View.VISIBLE) {
            myHandler.removeCallbacks(hideBack);
            // The player view gets the back key first; its return value decides whether this
            // screen acts further.
            if (mAliyunVodPlayerView.onKeyDown(KeyEvent.KEYCODE_BACK, null)) {
                int orientation = getResources().getConfiguration().orientation;
                // In portrait, back stops and hides the player and brings back the header and
                // padding; in landscape it presses the screen-mode button to leave full screen.
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    mAliyunVodPlayerView.stop();
                    mAliyunVodPlayerView.setVisibility(View.GONE);
                    flVideo.setVisibility(mAliyunVodPlayerView.getVisibility());
                    showNormalHeaderLayout();
                    updateViewpagerPaddingBottom();
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mAliyunVodPlayerView.getControView().getScreenModeBtn().performClick();
                }
            }
            return;
        } else if (chatFragment != null && chatFragment.hideKeyLayout()) {
        } else if (webAnimation.getVisibility() == View.VISIBLE) {
            // Closing the animation brings back the title, header, follow icon and sport
            // background, and cancels any pending title hide.
            webAnimation.setVisibility(View.GONE);
            rlTitleHeader.setVisibility(View.VISIBLE);
            updateHeaderTimeVisibility();
            ivAttention.setVisibility(View.VISIBLE);
            rlHeaderLayout.setVisibility(View.VISIBLE);
            setBackGround();
            myHandler.removeCallbacks(hideBack);
            updateViewpagerPaddingBottom();
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else if (chatFragment != null && chatFragment.hideDialog()) {

        } else {
            // No overlay took the key, so the activity closes normally.
            super.onBackPressed();
            List<String> list = new ArrayList<>();
            list.add(dataBean.getMatchId());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                super.onBackPressed();
            } else {
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Pauses the QA page's WebView and the WebView timers while the screen is hidden; onResume
     * resumes both.
     */
    @Override
    protected void onPause() {
        if (funGuessView != null) {
            WebView webView = funGuessView.getWebView();
            if (webView != null) {
                // pauseTimers acts on every WebView in the process, not only this page.
                webView.onPause();
                webView.pauseTimers();
            }
        }
        super.onPause();
        resetViewPagerPadding();
    }

    /**
     * Tears down subscriptions, chat, cached chat history and the player before the activity
     * finishes; it also runs when onCreate finds no bean.
     */
    @Override
    public void finish() {
        quitWebSocket();
        // Chat rooms are keyed by match id and sport type joined as text, e.g. "123" and 1 give
        // "1231".
        List<String> list = new ArrayList<>();
        if (dataBean != null) {
            list.add(dataBean.getMatchId() + dataBean.getSportType());
        }
        PushUtils.releaseChatRoom(list);
        if (fragLive != null) {
            fragLive.clearList();
        }
        // Clears the click flag on the last highlighted tab bean so it does not stay marked as
        // selected.
        if (mTabList != null && mTabList.size() > lastSelectedPosition)
            mTabList.get(lastSelectedPosition).setClick(false);
        // Removes every stored HxHistoryList row, not only this match's.
        LitePal.deleteAll(HxHistoryList.class);
        // The player listeners are cleared and the field set to null, so callbacks that check for
        // null stop acting on it.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setOnShowHideListener(null);
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        super.finish();
    }

    /**
     * Builds and shows a new bottom dialog with a scratch view on each tap of the card, sizing its
     * texts and margins by the app's style values. The dialog is kept in the dialog field, which
     * onBackPressed and onDestroy use to dismiss it.
     */
    private void showScratchDialog() {
        View scratchView = View.inflate(mContext, R.layout.pop_my_scratch, null);
        LRTextView tvTitle = (LRTextView) scratchView.findViewById(R.id.tvTitle);
        MethodBean.setTextViewSize_32(tvTitle);
        MethodBean.setLayoutMargin(tvTitle, 0, style_2.DP_15, 0, style_2.DP_15);
        ScratchTextView scratchTextView = (ScratchTextView) scratchView.findViewById(R.id.scratch_view);
        MethodBean.setLayoutMargin(scratchTextView, style_2.DP_26, style_2.DP_39, style_2.DP_26, style_2.DP_39);
        TextView tvExplain = (TextView) scratchView.findViewById(R.id.tvExplain);
        MethodBean.setLayoutMargin(tvExplain, style_2.DP_20, style_2.DP_18, style_2.DP_20, style_2.DP_4);
        MethodBean.setTextViewSize_24(tvExplain);
        MethodBean.setTextViewSize_24((TextView) scratchView.findViewById(R.id.tvExplainContent1));
        TextView tvExplainContent2 = (TextView) scratchView.findViewById(R.id.tvExplainContent2);
        MethodBean.setLayoutMargin(tvExplainContent2, 0, style_2.DP_4, 0, style_2.DP_29);
        MethodBean.setTextViewSize_24(tvExplainContent2);
        if (scratchTextView != null) {
            scratchTextView.setRevealListener(new ScratchTextView.IRevealListener() {
                @Override
                public void onRevealPercentChangedListener(ScratchTextView view, float percent) {
                }

                @Override
                public void onRevealed(ScratchTextView view) {
                }
            });
        }
        scratchView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // dialog is assigned here, before the close listener above can run, so that listener
        // always finds it.
        dialog = new AlertDialog.Builder(mContext, R.style.MyAlertDialog).setView(scratchView).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        // The width is applied after show, once the window exists, so the dialog spans the screen.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WxApplication.WIDTH;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Routes every click registered with this activity: back buttons, scratch card, video and
     * animation entries, share, and the follow icon.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlLiveBackLayout || id == R.id.ivToolbarBack) {
            // With the animation visible, back closes it through hideHeaderLayout and then
            // restores the normal header; with a full-screen player it shrinks the player;
            // otherwise it behaves like the system back key.
            if (webAnimation.getVisibility() == View.VISIBLE) {
                hideHeaderLayout();
                myHandler.removeCallbacks(hideBack);
                rlHeaderLayout.setVisibility(View.VISIBLE);
                updateHeaderTimeVisibility();
                ivAttention.setVisibility(View.VISIBLE);
                setBackGround();
                updateViewpagerPaddingBottom();
            } else if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.getVisibility() == View.VISIBLE && mAliyunVodPlayerView.getScreenMode() == AliyunScreenMode.Full) {
                mAliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Small, false);
            } else {
                onBackPressed();
            }
        } else if (id == R.id.ivScratch) {
            showScratchDialog();
        } else if (id == R.id.rlVideoClick || id == R.id.rlNotBeginWatchLive) {
            videoBoxListener.onClick(v);
        } else if (id == R.id.rlAniClick || id == R.id.rlNotBeginAnimationLive) {
            aniBoxListener.onClick(v);
        } else if (id == R.id.rlLiveMoreLayout || id == R.id.ivToolbarMore) {
            // Sharing needs both teams for the title.
            if (dataBean == null || dataBean.getHome() == null || dataBean.getAway() == null) {
                return;
            }
            // Before the match: "competition home VS away time"; live or finished: "competition
            // home score : score away", e.g. "L A 2 : 1 B".
            String shareTitle = dataBean.getCompetetionName() + " " + dataBean.getHome().getName() + " VS " + dataBean.getAway().getName() + " " + dataBean.getBeginTime(4);
            String content = "快人一步来星河球讯看比赛前瞻！";
            // For live and finished matches the share text depends on whether any live entry
            // exists, per isMatchHasLive.
            if (dataBean.getStatus() == 1 || dataBean.getStatus() == 3) {
                shareTitle = dataBean.getCompetetionName() + " " + dataBean.getHome().getName() + " " + dataBean.getHome().getScore() + " : " + dataBean.getAway().getScore() + " " + dataBean.getAway().getName() + " ";
                if (isMatchHasLive()) {
                    content = "快人一步来星河球讯看比赛直播！";
                } else {
                    content = "快人一步来星河球讯看比赛数据！";
                }
            }
            // The match's share H5 URL fills every link slot of the share parameters.
            Platform.ShareParams shareParams = OperationManagementTools.getShareParams(shareTitle, dataBean.getShareH5Url(), dataBean.getShareH5Url(), content, dataBean.getShareH5Url(), null);
            CustorSharePopuView sharePopuView = new CustorSharePopuView(LiveActivity.this, shareParams, true);
            sharePopuView.setShareID(dataBean.getContentId());
            sharePopuView.setShareType(5);
            sharePopuView.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                @Override
                public void onBack(String error) {
                    showToast(error);
                }
            });
        } else if (id == R.id.ivLiveAttention) {
            // The follow icon hands the tap to the match bean's sendYuyue with the current
            // context.
            dataBean.sendYuyue(mContext, null);
        }
    }

    /**
     * Rejoins the chat room and resubscribes the push channels; posted 500 ms after login or
     * socket reconnect, once the old subscriptions have been released.
     */
    private Runnable runableJoin = new Runnable() {
        @Override
        public void run() {
            if (null != chatFragment)
                chatFragment.joinChatRoom(dataBean.getMatchId() + dataBean.getSportType());
            initWebSocket();
        }
    };
    /**
     * Applies push and account broadcasts to this match. Intents are ignored when null or before a
     * bean exists; every match-specific action checks the key or id against dataBean first.
     */
    private BroadcastReceiver mBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (dataBean == null) {
                return;
            }
            // A broadcast without an action throws here instead of falling through to default.
            switch (Objects.requireNonNull(intent.getAction())) {
                // After login the chat room is left and rejoined 500 ms later, the red-pack list
                // is fetched again and the QA page gets the new user info.
                case "LOGIN":
                    // Tells onResume that the QA page was already given user info, so it is not
                    // sent twice.
                    isLoginReturn = true;
                    List<String> list1 = new ArrayList<>();
                    list1.add(dataBean.getMatchId() + dataBean.getSportType());
                    PushUtils.I().releaseChatRoom(list1);
                    myHandler.postDelayed(runableJoin, 500);
                    prefetchRedPackList();
                    if (funGuessView != null) {
                        funGuessView.setH5UserInfo();
                    }
                    break;
                case "LOGOUT":
                    if (funGuessView != null) {
                        funGuessView.setH5UserInfo();
                    }
                    break;
                // Chat messages go straight to the chat page; they are dropped when no chat tab
                // exists.
                case "ChatRoom":
                    if (null == chatFragment)
                        return;
                    Serializable chatMessage = intent.getSerializableExtra(ConversionItem);
                    if (chatMessage != null) {
                        HxHistoryList hxHistoryList = (HxHistoryList) chatMessage;
                        chatFragment.refreshList(hxHistoryList);
                    }
                    break;
                // Basketball stat pushes are applied only when their data id equals this match id;
                // the outs and statistics pages are updated.
                case "LIVEDETAIL_BASKETSTAT":
                    Serializable basketStat = intent.getSerializableExtra("baseket_stat");
                    if (basketStat != null) {
                        BasketStatBean.DataBeanX dataBeanX = (BasketStatBean.DataBeanX) basketStat;
                        if (dataBeanX.getData() != null && dataBeanX.getDataID().equals(dataBean.getMatchId())) {
                            if (outsFragment != null && dataBean != null) {
                                outsFragment.convertBasketStatBean(dataBeanX.getData());
                            }
                            if (statisticsView != null && dataBean != null) {
                                statisticsView.updatePlayerStatis(dataBeanX.getData());
                            }
                        }
                    }
                    break;
                // Clock updates are applied only while the match is live (status 1): the PushUtils
                // copy replaces dataBean, keeping the current share URL when the copy has no
                // original one.
                case "Match_Time_Changed":
                    if (dataBean.getStatus() == 1) {
                        MatchBean matchBean = PushUtils.I().getMatch(dataBean.getKey());
                        if (matchBean != null) {
                            if (TextUtils.isEmpty(matchBean.getShareH5UrlOriginal())) {
                                matchBean.setShareH5Url(dataBean.getShareH5Url());
                            }
                            dataBean = matchBean;
                        }
                        setWebSocketTop();
                        initTopData();
                    }
                    break;
                // Match update push: the key must equal this match's key; sport types other than 0
                // and 1 leave the key empty and return.
                case "valmenex.com.leray.matchlive.MATCHLIVEATTENTION":
                    String key = "";
                    switch (dataBean.getSportType()) {
                        case 0:
                            key = intent.getStringExtra("LIVEBEAN_KEY");
                            break;
                        case 1:
                            key = intent.getStringExtra("LIVEBEAN_KEY");
                            break;
                    }
                    // Once accepted, the push copy becomes dataBean and the data, outs and
                    // live-text pages plus the header are refreshed from it.
                    if (TextUtils.isEmpty(key) || !key.equals(dataBean.getKey())) {
                        return;
                    }
                    MatchBean matchBean = PushUtils.I().getMatch(key);
                    if (matchBean != null) {
                        if (TextUtils.isEmpty(matchBean.getShareH5UrlOriginal())) {
                            matchBean.setShareH5Url(dataBean.getShareH5Url());
                        }
                        dataBean = matchBean;
                    }
                    if (dataFrag != null && dataBean != null) {
                        dataFrag.setMatchResult(dataBean);
                    }
                    if (outsFragment != null && dataBean != null) {
                        outsFragment.changeScore(dataBean);
                    }
                    if (fragLive != null && dataBean != null) {
                        fragLive.statusShow(dataBean);
                    }
                    setWebSocketTop();
                    initTopData();
                    break;
                // The LIVETXT extra is compared with the match key and, when equal, passed to the
                // live-text page.
                case "LIVEDETAIL_LIVETXT":
                    if (fragLive == null) {
                        return;
                    }
                    String liveTxt = intent.getStringExtra("LIVETXT");
                    if (TextUtils.isEmpty(liveTxt)) {
                        return;
                    }
                    // getKey is called on the bean directly, so a bean with a null key would throw
                    // here.
                    if (dataBean.getKey().equals(liveTxt)) {
                        fragLive.newsTxt(liveTxt);
                    }
                    break;
                case "Match_Goal":
                    String liveGoal = intent.getStringExtra("LIVEGOAL");
                    if (dataBean.getKey().equals(liveGoal)) {
                        if (outsFragment != null) {
                            outsFragment.refreshGoal();
                        }
                    }
                    break;
                case "Match_Stat":
                    String statKey = intent.getStringExtra("LIVEBEAN_KEY");
                    if (dataBean.getKey().equals(statKey)) {
                        if (dataFrag != null) {
                            dataFrag.refreshStat();
                        }
                        if (outsFragment != null) {
                            outsFragment.updateStat();
                        }
                    }
                    break;
                // After a socket reconnect the chat room and every subscription are released, then
                // runableJoin restores them 500 ms later.
                case "socket_re_connect":
                    List<String> list = new ArrayList<>();
                    list.add(dataBean.getMatchId() + dataBean.getSportType());
                    PushUtils.I().releaseChatRoom(list);
                    quitWebSocket();
                    myHandler.postDelayed(runableJoin, 500);
                    break;
                // Each red-pack push with a positive number shows the button and adds one to the
                // available count; the next list callback overwrites the count with the server's
                // value.
                case "live_hongbao":
                    if (intent.hasExtra("live_red_pack")) {
                        Serializable redPackageDto = intent.getSerializableExtra("live_red_pack");
                        if (redPackageDto instanceof RedPackPushBean.DataBeanX.DataBean) {
                            // A push with number 0 or less leaves the count as it was but still
                            // refreshes the badge.
                            if (((RedPackPushBean.DataBeanX.DataBean) redPackageDto).getNumber() > 0) {
                                btnRedPack.setVisibility(View.VISIBLE);
                                redPackAvailableCount++;
                            }
                            tvRedPackNum.setText(String.valueOf(redPackAvailableCount));
                            tvRedPackNum.setVisibility(redPackAvailableCount > 0 ? View.VISIBLE : View.GONE);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Handles replay and collection clicks from the look-back, outs and collection pages.
     * isOurSource 1 plays in the embedded player at position -1, preferring lookPlayUrl over
     * collectUrl; 2 opens a web page at collectUrl, or at lookPlayUrl when collectUrl is empty.
     * Other values do nothing.
     */
    private OnBackClickLisenter huiguLisenter = new OnBackClickLisenter() {
        @Override
        public void onClick(LiveDetailDataBean.LookBackDataBean.CollectionDataBean sourcesBean) {
            // Unlike clickProspect, case 1 here starts playback even when the player is already
            // visible.
            switch (sourcesBean.getIsOurSource()) {
                case 1:
                    hideHeaderLayout();
                    if (TextUtils.isEmpty(sourcesBean.getLookPlayUrl())) {
                        playLocalSource(sourcesBean.getCollectUrl(), sourcesBean.getCollectName(), -1);
                    } else {
                        playLocalSource(sourcesBean.getLookPlayUrl(), sourcesBean.getLookPlayName(), -1);
                    }
                    rlTitleHeader.setVisibility(View.GONE);
                    mAliyunVodPlayerView.setVisibility(View.VISIBLE);
                    flVideo.setVisibility(mAliyunVodPlayerView.getVisibility());
                    break;
                // Web replays open WebViewActivity in mode 2 with the collection name as title.
                case 2:
                    if (!TextUtils.isEmpty(sourcesBean.getCollectUrl()))
                        WebViewActivity.lauch(LiveActivity.this.mContext, sourcesBean.getCollectUrl(), sourcesBean.getCollectName(), 2);
                    else {
                        WebViewActivity.lauch(LiveActivity.this.mContext, sourcesBean.getLookPlayUrl(), sourcesBean.getCollectName(), 2);
                    }

                    break;

            }
        }
    };

    /**
     * Callback through which replay and collection pages pass a clicked item back to this screen.
     */
    public interface OnBackClickLisenter {
        void onClick(LiveDetailDataBean.LookBackDataBean.CollectionDataBean sourcesBean);
    }

    /**
     * Callback through which the analysis page passes a clicked preview item; clickProspect
     * handles it.
     */
    public interface OnProspectClickLisenter {
        void onClick(LiveDetailDataBean.ProspectData sourcesBean);
    }


    /**
     * Brings the trailing placeholder row into line with isMoreLive, sizes the chooser and shows
     * it at the bottom. An empty list shows nothing; callers toast in that case.
     */
    private void addMoreLive() {
        if (sourcesBeanList.size() > 0) {
            if (null != dataBean) {
                // The placeholder is added only when missing and removed only when present, so
                // repeated openings never duplicate it.
                if (dataBean.isMoreLive() && sourcesBeanList.get(sourcesBeanList.size() - 1).getIsWeb() != -2) {
                    MatchBean.SourcesBean sources = new MatchBean.SourcesBean();
                    sources.setIsWeb(-2);
                    sources.setSourceName("在哪儿看直播");
                    sourcesBeanList.add(sources);
                } else if (!dataBean.isMoreLive() && sourcesBeanList.get(sourcesBeanList.size() - 1).getIsWeb() == -2) {
                    sourcesBeanList.remove(sourcesBeanList.size() - 1);
                }
            }
            if (null != videoAdapter) {
                videoAdapter.notifyDataSetChanged();
            }
            // Example: 3 rows give a 115.5 dp list and a 191.5 dp popup (115.5 + 37.5 + 38.5); 5
            // rows give a list capped at 160 dp, while the popup, based on the uncapped 192.5 dp,
            // reaches 268.5 dp and is capped at 236 dp.
            int rvHeight = 0;
            if (sourcesBeanList.size() > 0) {
                if (null != sourcesBeanList)
                    rvHeight = sourcesBeanList.size() * MethodBean.dip2px(mContext, 38.5f);
                ViewGroup.LayoutParams rvSourceParams = rvSource.getLayoutParams();
                int rvHeightMax = MethodBean.dip2px(mContext, 160);
                if (rvHeight > rvHeightMax)
                    rvSourceParams.height = MethodBean.dip2px(mContext, 160);
                else
                    rvSourceParams.height = rvHeight;
                rvSource.setLayoutParams(rvSourceParams);
                rvHeightMax = rvHeight + MethodBean.dip2px(mContext, 37.5f) + MethodBean.dip2px(mContext, 38.5f);
                int maxHeight = MethodBean.dip2px(mContext, 236);
                if (rvHeightMax > maxHeight)
                    rvHeightMax = maxHeight;
                videoListView.setHeight(rvHeightMax);
                // Anchored to the root coordinator layout so the popup sits at the bottom of the
                // whole screen.
                videoListView.showAtLocation(llLiveMatchLayout, Gravity.BOTTOM, 0, 0);
                vCover.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Plays one chooser row: isWeb 1 plays in the embedded player, resolved through the server by
     * row position; other rows open the URL in WebViewActivity or in an outside app, depending on
     * displayType.
     */
    private void playVideo(MatchBean.SourcesBean sourcesBean, int position) {
        // The network tips view follows the choice the user last made in the tips dialog, stored
        // in MethodBean.canMobileNetPlayVideo.
        mAliyunVodPlayerView.setNeverShowNetTipsView(MethodBean.canMobileNetPlayVideo);
        // While the player is already visible a new in-app row is ignored; back must hide the
        // player first.
        if (sourcesBean.getIsWeb() == 1) {
            if (mAliyunVodPlayerView.getVisibility() == View.GONE) {
                hideHeaderLayout();
                String title = sourcesBean.getSourceName();
                if (null != dataBean && dataBean.getHome() != null && dataBean.getAway() != null) {
                    title = dataBean.getHome().getName() + " VS " + dataBean.getAway().getName();
                }
                playLocalSource(sourcesBean.getSourceUrl(), title, position);
                mAliyunVodPlayerView.setVisibility(View.VISIBLE);
                flVideo.setVisibility(mAliyunVodPlayerView.getVisibility());
            }
        } else {
            // displayType 0 opens the URL inside the app; any other value sends it to an outside
            // app that handles the view intent.
            if (sourcesBean.getDisplayType() == 0) {
                WebViewActivity.lauch(LiveActivity.this, sourcesBean.getSourceUrl(), sourcesBean.getSourceUrl(), sourcesBean.getSourceUrl(), sourcesBean.getSourceName(), "", "", 2);
            } else {
                String url = sourcesBean.getSourceUrl();
                if (!TextUtils.isEmpty(url)) {
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://" + url;
                    }
                    // Failures while parsing or starting the outside app are swallowed, so a URL
                    // no app can open does nothing.
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        startActivity(intent);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }


    /**
     * Brings back whatever onPause stopped: the player mode, a visible player, the chat page,
     * recommend pages and QA WebViews, then sends user info to a visible QA tab unless the login
     * broadcast just did.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updatePlayerViewMode();
        if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.getVisibility() == View.VISIBLE) {
            mAliyunVodPlayerView.onResume();
        }
        if (chatFragment != null) {
            chatFragment.onResume();
        }
        resetViewPagerPadding();
        // Only RecommendView and YTView pages get resume handling.
        if (viewList != null && viewList.size() > 0) {
            for (BaseView baseView : viewList) {
                if (baseView instanceof RecommendView) {
                    baseView.onResume();
                } else if (baseView instanceof YTView) {
                    WebView webView = ((YTView) baseView).getWebView();
                    if (webView != null) {
                        webView.onResume();
                        webView.resumeTimers();
                    }
                }
            }
        }
        // Reads the tab at the pager's current item; tabs must exist for this index to be valid.
        if (mViewpager != null && mTabList != null && mTabList.size() > 0 && mTabList.get(mViewpager.getCurrentItem()).getTabType() == 21) {
            if (funGuessView != null && UserDataManager.isLogin() && !isLoginReturn) {
                funGuessView.setH5UserInfo();
            }
        }
        // Reset after each resume so only the first resume after a login skips the user info push.
        isLoginReturn = false;
    }

    /**
     * The player gets onStop whenever the activity stops, visible or not.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onStop();
        }
    }

    /**
     * Releases everything this screen registered or created; the page views and the context go
     * last.
     */
    @Override
    protected void onDestroy() {
        // Timers are resumed because pauseTimers in onPause is process-wide and would leave other
        // WebViews in the app paused.
        if (funGuessView != null) {
            WebView webView = funGuessView.getWebView();
            if (webView != null) {
                webView.resumeTimers();
            }
        }
        // Undoes the broadcast registration from initView and the cast listener from initView.
        BroadCastUtils.unRegist(this, mBroadcast);
        NLUpnpCastManager.getInstance().removeRegistryListener(this);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        clearWebView(webAnimation);
        if (chatFragment != null) {
            chatFragment.hideDialog();
        }
        // Restores the flag that onCreate cleared for this screen.
        canPlayList = true;
        if (mViewpager != null) {
            mViewpager.setAdapter(null);
        }
        if (viewList != null && viewList.size() > 0) {
            for (BaseView baseView : viewList) {
                baseView.onDestroy();
            }
        }
        // mContext is cleared only after every page view's onDestroy has run.
        mContext = null;
        super.onDestroy();
    }

    /**
     * Destroys the animation WebView: it returns unless called on the main thread, stops loading,
     * drops pending handler messages, detaches the view, clears its clients, tag and history, then
     * calls destroy.
     */
    private void clearWebView(WebView webView) {
        //第一步：检验工作
        if (webView == null) {
            return;
        }
        // Off the main thread nothing is torn down.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // 只在主线程中销毁
            return;
        }
        //第二步：停止并清空所有事物
        webView.stopLoading();
        // Queued handler messages are dropped before the view is detached and destroyed.
        if (null != webView.getHandler()) {
            webView.getHandler().removeCallbacksAndMessages(null);
        }
        //第三步：清空所有视图
        webView.removeAllViews();
        if (webViewContainer != null) {
            webViewContainer.removeAllViews();
        }

        //第四步：动态移除
        ViewGroup parent = (ViewGroup) webView.getParent();
        // The view is detached before destroy, as WebView requires; an already detached view is
        // skipped.
        if (null != parent) {
            parent.removeView(webView);
        }
        //第五步：各种置空
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.setTag(null);
        webView.clearHistory();
        //第六步：最终销毁/释放资源
        webView.destroy();
    }

    /**
     * Runs once a cast device is connected; the current stream is resolved and cast to it.
     */
    @Override
    public void onConnetTv() {
        super.onConnetTv();
        playCurrent();
    }

    /**
     * Handles preview clicks from the analysis page: isOurSource 1 plays collectUrl in the
     * embedded player when the player is hidden; 2 opens collectUrl in WebViewActivity.
     */
    private void clickProspect(LiveDetailDataBean.ProspectData sourcesBean) {
        switch (sourcesBean.getIsOurSource()) {
            case 1:
                if (mAliyunVodPlayerView.getVisibility() == View.GONE) {
                    hideHeaderLayout();
                    playLocalSource(sourcesBean.getCollectUrl(), sourcesBean.getCollectName(), -1);
                    rlTitleHeader.setVisibility(View.GONE);
                    mAliyunVodPlayerView.setVisibility(View.VISIBLE);
                    flVideo.setVisibility(mAliyunVodPlayerView.getVisibility());
                }
                break;
            case 2:
                WebViewActivity.lauch(LiveActivity.this.mContext, sourcesBean.getCollectUrl(), sourcesBean.getCollectName(), 2);
                break;

        }
    }

    private PopupWindow videoListView;
    private FrameLayout webViewContainer;
    private OnProspectClickLisenter prospectLisenter = new OnProspectClickLisenter() {
        @Override
        public void onClick(LiveDetailDataBean.ProspectData sourcesBean) {
            clickProspect(sourcesBean);
        }
    };
    private BaseRecycleViewAdapter<MatchBean.SourcesBean> videoAdapter;
    private static final int ALL = 0;
    private static final int VIDEO = 1;

    /**
     * Configures the embedded player once: show and hide of its controls drive the page header,
     * full and small screen switch layout and red-pack state, and loading, stop and error events
     * hide the loading view. Auto-play is on and the info bar starts hidden.
     */
    private void initAliyunPlayerView() {
        mAliyunVodPlayerView = (AliyunVodPlayerView) findViewById(R.id.video_view);
        //设置播放器界面显示和隐藏监听。
        mAliyunVodPlayerView.setOnShowHideListener(new AliyunVodPlayerView.OnShowHideListener() {
            // When the controls show, the title returns (with system bars to match the screen
            // mode), the time row stays hidden and the padding is recomputed.
            @Override
            public void onShow() {
                if (null != mAliyunVodPlayerView) {
                    mAliyunVodPlayerView.showSystemUI(mAliyunVodPlayerView.isFullScreenMode());
                }
                rlTitleHeader.setVisibility(View.VISIBLE);
                rlHeaderTime.setVisibility(View.GONE);
                ivAttention.setVisibility(View.VISIBLE);
                updateViewpagerPaddingBottom();
            }

            // When the controls hide during playback, the title, time and follow icon are hidden
            // too; padding is recomputed either way.
            @Override
            public void onHide() {
                if (mAliyunVodPlayerView == null) {
                    return;
                }
                mAliyunVodPlayerView.hideSystemUI(mAliyunVodPlayerView.isFullScreenMode());
                if (mAliyunVodPlayerView.getVisibility() == View.VISIBLE) {
                    rlTitleHeader.setVisibility(View.GONE);
                    rlHeaderTime.setVisibility(View.GONE);
                    ivAttention.setVisibility(View.GONE);
                }
                updateViewpagerPaddingBottom();
            }
        });


        // Continuing on mobile data stores true for later playVideo calls; stopping stores false
        // and goes back, which closes the player.
        mAliyunVodPlayerView.setOnNetTipsOptionClickListener(new AliyunVodPlayerView.OnNetTipsOptionClickListener() {
            @Override
            public boolean onContinuePlay() {
                MethodBean.canMobileNetPlayVideo = true;
                return false;
            }

            // Returning true marks the stop choice as handled by this screen.
            @Override
            public boolean onStopPlay() {
                MethodBean.canMobileNetPlayVideo = false;
                onBackPressed();
                return true;
            }
        });
        // The screen is kept on during playback; the back button, more button and right time text
        // are hidden from the controls.
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.getControView().hideBackButton();
        mAliyunVodPlayerView.getControView().hideMoreButton();
        mAliyunVodPlayerView.getControView().getRightTimeTextView().setVisibility(View.GONE);
        // 设置播放缓存目录
        mAliyunVodPlayerView.setPlayingCache(false, ConstantsBean.CATCH_PATH_LIVE, 60 * 60, 300L);
        //设置主题样式。
        mAliyunVodPlayerView.setTheme(Theme.Blue);
        //设置播放器自动播放
        mAliyunVodPlayerView.setAutoPlay(true);
        //总是隐藏信息栏
        mAliyunVodPlayerView.setAlwaysHideInfoBar(true);
        mAliyunVodPlayerView.setNetLoadingResId(R.drawable.bg_video_loading, true);
        //准备播放
        mAliyunVodPlayerView.setmOnPreparingListener(new AliyunVodPlayerView.OnPreparingListener() {
            // Preparing shows the loading view and prepared hides it, so a slow source shows a
            // spinner until the first frame is ready.
            @Override
            public void onPreparing() {
                mAliyunVodPlayerView.showLoading();
            }
        });
        mAliyunVodPlayerView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                mAliyunVodPlayerView.hideLoading();
            }
        });
        //重新连上网络的监听。
        mAliyunVodPlayerView.setNetConnectedListener(new AliyunVodPlayerView.NetConnectedListener() {
            @Override
            public void onNetUnConnected() {
            }

            @Override
            public void onReNetConnected(boolean isReconnect) {
            }
        });
        //播放停止时触发。
        mAliyunVodPlayerView.setOnStoppedListener(new OnStoppedListener() {
            // Stopping or failing both hide the loading view; an error also brings back the title
            // bar so the user can leave.
            @Override
            public void onStop() {
                mAliyunVodPlayerView.hideLoading();
            }
        });

        //错误代理监听。
        mAliyunVodPlayerView.setOnErrorListener(new IPlayer.OnErrorListener() {
            // The error details are not shown; only the loading view and the title change.
            @Override
            public void onError(ErrorInfo errorInfo) {
                mAliyunVodPlayerView.hideLoading();
                if (rlTitleHeader != null) {
                    rlTitleHeader.setVisibility(View.VISIBLE);
                }
            }
        });
        mAliyunVodPlayerView.setmOnPlayerViewClickListener(new AliyunVodPlayerView.OnPlayerViewClickListener() {
            @Override
            public void onClick(AliyunScreenMode screenMode, AliyunVodPlayerView.PlayViewType viewType) {
            }
        });

        mAliyunVodPlayerView.setOnShowMoreClickListener(new ControlView.OnShowMoreClickListener() {
            @Override
            public void showMore() {

            }
        });

        // Full screen fills the window with the video frame, disables swipe-back, sets the top
        // view height to WxApplication.WIDTH, shows the cast button and moves the title for a
        // cutout. The red-pack dialog is marked for rebuild in the new orientation and the button
        // is refreshed.
        mAliyunVodPlayerView.setOnFullSmallListener(new AliyunVodPlayerView.OnFullSmallListener() {
            @Override
            public void onfull() {
                // The extra true argument is passed through to MethodBean.setLayoutSize as given.
                MethodBean.setLayoutSize(flVideo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

                disableSwipeBack();

                ViewGroup.LayoutParams params = topView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = WxApplication.WIDTH;
                topView.setLayoutParams(params);
                // Casting is offered only in full screen.
                rllPlayToTv.setVisibility(View.VISIBLE);
                changeVideoOptionButtonMargin(true);

                if (null != mAliyunVodPlayerView) {
                    mAliyunVodPlayerView.showSystemUI(true);
                }
                // The dialog is rebuilt on its next opening so it takes the new orientation;
                // rebuilding now would lose nothing, but it would not yet be needed.
                rebuildRedPackDialog = true;
                isVideoFullMode = true;
                setShowRedPackButton();
            }

            // Small screen undoes the full-screen changes: swipe-back is back, the video frame is
            // resized after layout, the top view regains its header height and the cast button
            // hides.
            @Override
            public void onSmall() {
                enableSwipeBack();
                if (appBarLayout != null) {
                    // Posted because the app bar must be laid out again before the frame height
                    // can be read from it.
                    appBarLayout.post(setVideoLayoutSizeRunnable);
                }

                ViewGroup.LayoutParams params = topView.getLayoutParams();
                params.width = WxApplication.WIDTH;
                params.height = style_2.live_titleLayout_height;
                topView.setLayoutParams(params);
                rllPlayToTv.setVisibility(View.GONE);
                changeVideoOptionButtonMargin(false);
                if (null != mAliyunVodPlayerView) {
                    mAliyunVodPlayerView.hideSystemUI(false);
                }

                updateViewpagerPaddingBottom();
                rebuildRedPackDialog = true;
                isVideoFullMode = false;
                setShowRedPackButton();
            }
        });

        mAliyunVodPlayerView.disableNativeLog();

    }

    /**
     * A position of −1 plays the URL directly. Any other position first resolves the URL through
     * the server, and the resolved URL is written back into the chooser's source at that row. A
     * retry then replays through the same path.
     */
    private void playLocalSource(final String url, final String title, final int position) {
        // Nothing plays without a player view or with an empty URL.
        if (null == mAliyunVodPlayerView || TextUtils.isEmpty(url)) {
            return;
        }
        // Direct play: the replay listener is cleared, since a direct URL needs no resolution, and
        // the small info bar is shown with the title.
        if (-1 == position) {
            mAliyunVodPlayerView.setmOnRePlayListener(null);
            mPlayUrl = url;
            UrlSource urlSourcenew = new UrlSource();
            urlSourcenew.setUri(mPlayUrl);
            urlSourcenew.setTitle("");
            tvLiveTitle.setText(title);
            tvLiveTitle.setVisibility(View.VISIBLE);
            rlHeaderTime.setVisibility(View.GONE);
            ivAttention.setVisibility(View.GONE);
            mAliyunVodPlayerView.showLoading();
            mAliyunVodPlayerView.setLocalSource(urlSourcenew);
            // The info bar is shown for direct plays and hidden for resolved ones.
            mAliyunVodPlayerView.setAlwaysHideInfoBar(false);
            mAliyunVodPlayerView.getControView().hideOrShowSmallInfoBar(true);
        } else {
            // Resolved plays hide the info bar before the server call so the earlier title does
            // not show while loading.
            mAliyunVodPlayerView.setAlwaysHideInfoBar(true);
            mAliyunVodPlayerView.getControView().hideOrShowSmallInfoBar(false);
            // Replays go through playLocalSource again with mPlayUrl, now the resolved URL, and
            // the same row position.
            mAliyunVodPlayerView.setmOnRePlayListener(new OnRePlayListener() {
                @Override
                public void rePlay() {
                    playLocalSource(mPlayUrl, title, position);
                }
            });
            mAliyunVodPlayerView.showLoading();
            ArrayList<String> uris = new ArrayList<>();
            uris.add(url);
            NetWorkFactory_2.getMatchNewSource(mContext, uris, new RequestService.ListCallBack<String>() {
                @Override
                public void onWin(BaseListBean<String> result) {
                    if (null != mAliyunVodPlayerView) {
                        mAliyunVodPlayerView.hideLoading();
                    }
                    if (result != null && null != result.getData() && result.getData().size() > 0 && null != mAliyunVodPlayerView) {
                        // The write-back is skipped when the list has since shrunk below position.
                        if (sourcesBeanList.size() > position) {
                            sourcesBeanList.get(position).setSourceUrl(result.getData().get(0));
                        }
                        mPlayUrl = result.getData().get(0);
                        UrlSource urlSourcenew = new UrlSource();
                        urlSourcenew.setUri(mPlayUrl);
                        urlSourcenew.setTitle("");
                        tvLiveTitle.setText(title);
                        tvLiveTitle.setVisibility(View.VISIBLE);
                        rlHeaderTime.setVisibility(View.GONE);
                        ivAttention.setVisibility(View.GONE);
                        mAliyunVodPlayerView.showLoading();
                        mAliyunVodPlayerView.setLocalSource(urlSourcenew);
                    }
                }

                @Override
                public void onFailed(Throwable ex, boolean isOnCallback) {
                    if (null != mAliyunVodPlayerView) {
                        mAliyunVodPlayerView.hideLoading();
                    }
                }

                @Override
                public void onCancel(Callback.CancelledException cex) {

                }

                @Override
                public void onDone() {
                }

                @Override
                public boolean onObjectCache(BaseListBean<String> result) {
                    return false;
                }
            });
        }
    }

    /***
     * 是否是比较错乱的机型
     */
    protected boolean isStrangePhone() {
        // Matches the device code against a fixed set, two of which count only together with a
        // given manufacturer.
        return "mx5".equalsIgnoreCase(Build.DEVICE) || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE) || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
    }

    /**
     * 重新更新视频控制栏的显示
     */
    private void updatePlayerViewMode() {
        // In portrait the fullscreen flag is cleared and system UI made visible again, undoing
        // what full-screen playback set; runs on resume and whenever focus changes.
        if (mAliyunVodPlayerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                ViewGroup.LayoutParams layoutParams = mAliyunVodPlayerView.getLayoutParams();
            }
        }
    }

    /**
     * Focus returns after dialogs and system overlays, so the player mode is checked again then.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updatePlayerViewMode();
    }

    /**
     * Sets the whole window's alpha from 0 to 1; the chooser popup's dismiss listener resets it to
     * 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0

        getWindow().setAttributes(lp);
    }


    /**
     * Set by optimizeCutoutScreen once the decor view is laid out; the margin and padding helpers
     * read it.
     */
    private boolean hasCutout = false;


    /**
     * Detects a cutout and lets content draw into it, then applies the small-screen margins. Runs
     * posted to the decor view because root window insets are only available once the view is
     * attached.
     */
    private void optimizeCutoutScreen() {
        // Posting defers the check until the decor view is attached and has insets.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                // 竖屏下 检测是否有刘海偏移量
                hasCutout = false;
                // From API 28 the window insets report a display cutout directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // 检测是否有刘海偏移量（Display Cutout）
                    hasCutout = getWindow().getDecorView().getRootWindowInsets().getDisplayCutout() != null;
                }

                // When the insets show no cutout, NotchScreenUtil checks the device as a fallback.
                if (!hasCutout) {
                    // 通过NotchScreenUtil检测是否是刘海屏
                    hasCutout = NotchScreenUtil.checkNotchScreen(getApplicationContext());
                }
                // 让内容区域全屏延伸到刘海屏
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // SHORT_EDGES lets the layout extend into the cutout area along the short
                    // edges.
                    WindowManager.LayoutParams lp =
                            getWindow().getAttributes();
                    lp.layoutInDisplayCutoutMode =
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    getWindow().setAttributes(lp);
                }
                // Small-screen margins are applied as soon as hasCutout is known.
                changeVideoOptionButtonMargin(false);
            }
        });
    }

    /**
     * Positions the title bar and pads the video frame for the screen mode and cutout. Full
     * screen: title 24 units from the top, and with a cutout both title and video shift right by
     * the status bar height. Portrait: title below the status bar, and the video padded down by
     * that height only when a cutout exists.
     */
    private void changeVideoOptionButtonMargin(boolean isFullScreen) {
        // In landscape a cutout sits on a side edge, so the offset moves from top to left.
        if (isFullScreen) {
            MethodBean.setLayoutMargin(rlTitleHeader, 0, style_2.DP_24, 0, 0);
            if (hasCutout) {
                MethodBean.setLayoutMargin(rlTitleHeader, style_2.statusBarHeight, style_2.DP_24, 0, 0);
                flVideo.setPadding(style_2.statusBarHeight, 0, 0, 0);
            } else {
                flVideo.setPadding(0, 0, 0, 0);
            }
        } else {
            // Portrait keeps the title below the status bar whether or not a cutout exists.
            if (hasCutout) {
                flVideo.setPadding(0, style_2.statusBarHeight, 0, 0);
                MethodBean.setLayoutMargin(rlTitleHeader, 0, style_2.statusBarHeight, 0, 0);
            } else {
                flVideo.setPadding(0, 0, 0, 0);
                MethodBean.setLayoutMargin(rlTitleHeader, 0, style_2.statusBarHeight, 0, 0);
            }
        }
    }

    /**
     * Recomputes the pager's bottom padding after the next layout pass, once header or dialog
     * changes have settled.
     */
    private void updateViewpagerPaddingBottom() {
        // Posted so the heights read in computeViewPagerPaddingBottom are measured ones.
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                if (appBarLayout == null || rlViewpager == null) {
                    return;
                }
                int bottom = computeViewPagerPaddingBottom();
                rlViewpager.setPadding(0, 0, 0, bottom);
                // Removes any duplicate of this runnable still queued.
                appBarLayout.removeCallbacks(this);
            }
        });
    }

    /**
     * Keyboard tabs (chat 2, QA 21) keep the computed bottom padding; other tabs get none.
     */
    private void resetViewPagerPadding() {
        if (mViewpager != null && mTabList != null && !mTabList.isEmpty()) {
            // Reads the tab at the pager's current item; mTabList must already hold tabs.
            int currentTabType = mTabList.get(mViewpager.getCurrentItem()).getTabType();
            // 有软键盘的tab需要单独处理padding
            boolean hasKeyBoardTab = currentTabType == 2 || currentTabType == 21;
            if (appBarLayout != null) {
                int bottom = computeViewPagerPaddingBottom();
                if (rlViewpager != null) {
                    rlViewpager.setPadding(0, 0, 0, !hasKeyBoardTab ? 0 : bottom);
                }
            }
        }
    }

    /**
     * Returns how far the pager reaches below the screen: app bar height plus pager height minus
     * screen height, plus the (zero or negative) app bar offset. Example: 800 + 1700 - 2200 + 0 =
     * 300 px; with a cutout and an 80 px status bar, 220 px.
     */
    private int computeViewPagerPaddingBottom() {
        // 计算viewpager真实偏移量
        int correctBottom = appBarLayout.getHeight() + rlViewpager.getHeight() - getResources().getDisplayMetrics().heightPixels + appbarOffset;
        // 如果存在刘海 减去状态栏高度
        if (hasCutout) {
            // With a cutout the content also covers the status bar strip, so that height is taken
            // off.
            correctBottom -= style_2.statusBarHeight;
        }
        // The value can be zero or negative when the pager fits on screen.
        return correctBottom;
    }

    /**
     * A red-pack dialog showing changes the space available, so the padding is recomputed.
     */
    @Override
    public void onDialogFragmentShow(AbsDialogFragment fragment) {
        updateViewpagerPaddingBottom();
    }

    /**
     * Hiding the dialog gives the space back, so the padding is recomputed again.
     */
    @Override
    public void onDialogFragmentHide(AbsDialogFragment fragment) {
        updateViewpagerPaddingBottom();
    }

    /**
     * 初始化红包
     */
    private void initRedPack() {
        // Places the red-pack button 64 units plus the status bar height above the bottom edge,
        // sizes its badge and image, and opens the list on tap.
        btnRedPack = findViewById(R.id.btn_red_pack);
        // setShowRedPackButton later decides when the button is visible.
        MethodBean.setMargin(btnRedPack, 0, 0, style_2.DP_9, style_2.DP_64 + style_2.statusBarHeight);
        tvRedPackNum = (TextView) btnRedPack.findViewById(R.id.tv_red_pack_num);
        MethodBean.setTextViewSize_18(tvRedPackNum);
        tvRedPackNum.setPadding(style_2.DP_4, 0, style_2.DP_4, 0);
        tvRedPackNum.setMinWidth(style_2.DP_16);
        MethodBean.setMargin(tvRedPackNum, ViewGroup.LayoutParams.WRAP_CONTENT, style_2.DP_16, style_2.DP_40, 0, 0, 0, true);
        ImageView ivRedPack = (ImageView) btnRedPack.findViewById(R.id.iv_red_pack);
        MethodBean.setMargin(ivRedPack, style_2.DP_48, style_2.DP_62, 0, style_2.DP_2, style_2.DP_4, 0, true);
        ivRedPack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRedPackList();
            }
        });
        initRedPackListDialog();
    }

    /**
     * Creates a new list dialog each call; its callback stores the available and total red-pack
     * counts and refreshes the button and badge.
     */
    private void initRedPackListDialog() {
        mRedPackListDialog = new LiveRedPackListDialogFragment();
        mRedPackListDialog.setLifeCycleListener(this);
        mRedPackListDialog.setGetRedPackListCallback(new LiveRedPackListDialogFragment.GetRedPackListCallback() {

            @Override
            public void onUserLoginError() {

            }

            @Override
            public void getRedPackListCallback(int total, int num) {
                // The server's counts replace any increments made by live_hongbao broadcasts.
                redPackAvailableCount = num;
                redPackTotal = total;
                setShowRedPackButton();
            }
        });
    }

    /**
     * Fetches the red-pack list without showing it, so the button and badge are right before the
     * first tap; runs at start and after login.
     */
    private void prefetchRedPackList() {
        if (mRedPackListDialog == null) {
            initRedPackListDialog();
        }
        // mMatchId comes from the launch bean, so the fetch uses the id the screen was opened
        // with.
        mRedPackListDialog.getRedPackList(mContext, mMatchId, dataBean.getSportType());
    }

    /**
     * 显示红包列表
     */
    private void showRedPackList() {
        // Without a logged-in user the account screen opens instead; -10001 is passed to it as
        // given.
        if (!UserDataManager.isLogin()) {
            // 需要先登录
            AccountActivity.launch(mContext, -10001, true);
        } else {
            // 已经登录
            if (rebuildRedPackDialog) {
                // After a screen mode change the dialog is rebuilt with orientation 1 for full
                // screen or 0 for portrait.
                initRedPackListDialog();
                mRedPackListDialog.setOrientation(isVideoFullMode ? 1 : 0);
                rebuildRedPackDialog = false;
            }
            // The dialog copies the player's system UI flags so it does not bring back hidden bars
            // in full screen.
            mRedPackListDialog.setSystemUiVisibility(mAliyunVodPlayerView.getSystemUiVisibility());
            mRedPackListDialog.setRelatedId(dataBean.getMatchId());
            mRedPackListDialog.setType(dataBean.getSportType());
            mRedPackListDialog.show(getSupportFragmentManager(), "LiveRedPackListDialogFragment");
        }
    }

    /**
     * Example: total 3, available 0 → the badge hides; the button shows in portrait but hides in
     * full screen.
     */
    private void setShowRedPackButton() {
        if (tvRedPackNum != null) {
            if (redPackAvailableCount > 0) {
                tvRedPackNum.setText(String.valueOf(redPackAvailableCount));
                tvRedPackNum.setVisibility(View.VISIBLE);
            } else {
                // 无可用红包
                tvRedPackNum.setVisibility(View.GONE);
            }
        }
        // A total of 0 hides the button in both modes.
        if (btnRedPack != null) {
            if (isVideoFullMode) {
                // 横屏下只有有可用红包才显示红包按钮
                btnRedPack.setVisibility(redPackTotal > 0 && redPackAvailableCount > 0 ? View.VISIBLE : View.GONE);
            } else {
                // 竖屏下只要有红包无论可用与否都显示红包按钮
                btnRedPack.setVisibility(redPackTotal > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Sets the red-pack button's bottom margin: 48 units plus the status bar height, plus the
     * navigation bar height in portrait when a navigation bar exists.
     */
    private void updateRedPackMarginBottom(boolean isFullMode) {
        if (btnRedPack != null) {
            int marginBottom = 0;
            if (isFullMode) {
                // Full screen leaves the navigation bar out of the margin.
                marginBottom = style_2.DP_48 + style_2.statusBarHeight;
            } else {
                marginBottom = style_2.DP_48 + style_2.statusBarHeight;
                // 竖屏下虚拟按键
                int navigationHeight = HeightUtils.isNavigationBarExist(this) ? HeightUtils.getNavigationHeight(this) : 0;
                marginBottom += navigationHeight;
            }
            MethodBean.setMargin(btnRedPack, 0, 0, style_2.DP_9, marginBottom);
        }
    }

    /**
     * 是否有直播
     *
     * @return boolean
     */
    private boolean isMatchHasLive() {
        // Live types 2, 3 and 4 are the same values that show a video or animation entry in the
        // header.
        return dataBean.getHaveLiveType() == 2
                || dataBean.getHaveLiveType() == 3
                || dataBean.getHaveLiveType() == 4;
    }

    private void initVideoTitleView() {
    }

    @Override
    public void onDeviceRemoved(CastDevice device) {
    }

    /**
     * Serializable holder grouping a content id, sport type, match bean and tab list for a match
     * detail screen; it has no behavior beyond its getters and setters.
     */
    public static class ForWeexMatchDetail implements Serializable {
        private String contentId;
        private int sportType;
        private MatchBean matchDic;
        private TabWeexMatch matchDetailTabs;

        public TabWeexMatch getMatchDetailTabs() {
            return matchDetailTabs;
        }

        public void setMatchDetailTabs(TabWeexMatch matchDetailTabs) {
            this.matchDetailTabs = matchDetailTabs;
        }

        public static class TabWeexMatch implements Serializable {
            private int tabsCount;
            private List<IndexTabsBean.DataBean> tabsList;

            public int getTabsCount() {
                return tabsCount;
            }

            public void setTabsCount(int tabsCount) {
                this.tabsCount = tabsCount;
            }

            public List<IndexTabsBean.DataBean> getTabsList() {
                return tabsList;
            }

            public void setTabsList(List<IndexTabsBean.DataBean> tabsList) {
                this.tabsList = tabsList;
            }
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public int getSportType() {
            return sportType;
        }

        public void setSportType(int sportType) {
            this.sportType = sportType;
        }

        public MatchBean getMatchDic() {
            return matchDic;
        }

        public void setMatchDic(MatchBean matchDic) {
            this.matchDic = matchDic;
        }
    }
}
