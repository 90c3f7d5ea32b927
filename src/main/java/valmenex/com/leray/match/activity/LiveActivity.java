/*
 * Shows one match's detail screen: a header with teams, score and status, an embedded video
 * player, an animation WebView, and a row of tabs over a ViewPager of content views. onCreate
 * reads the MatchBean passed by lauch and draws the header and tabs from it. getNewInfo then
 * fetches a fresher bean and redraws both. While the screen is open a BroadcastReceiver takes push
 * updates for this match's key and forwards them to the header and to the live, data and chat
 * views that setTabAndViewPager built. dataBean, sourcesBeanList, mTabList, viewList and
 * lastSelectedPosition are shared by all these paths, and finish drops the push subscriptions and
 * the receiver and deletes the stored HxHistoryList rows.
 */
package valmenex.com.leray.match.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.facebook.drawee.drawable.ScalingUtils;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;
import com.norrilin.nnleraylib.view.NaImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import valmenex.com.leray.R;
import valmenex.com.leray.adapter.LiveDetailTabAdapter;
import valmenex.com.leray.adapter.live.LiveVpAdapter;
import com.norrilin.nnleraylib.bean.BaseBean;
import valmenex.com.leray.bean.BasketStatBean;
import com.norrilin.nnleraylib.bean.user.HxHistoryList;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.match.LiveDataBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import valmenex.com.leray.index.fragment.ExponentFragment;
import valmenex.com.leray.index.fragment.LiveDetailFragment;
import valmenex.com.leray.index.fragment.LivePushFragment;
import valmenex.com.leray.index.fragment.LookBackFragment;
import valmenex.com.leray.match.view.AnalyzeView;
import valmenex.com.leray.match.view.ChatRoomView;
import com.norrilin.nnleraylib.net.NetworkUtil;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.net.PushUtils;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import valmenex.com.leray.view.BaseView;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.layoutcreater.LiveLayoutCreaterManager;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.BroadCastUtils;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;

import org.litepal.LitePal;
import org.xutils.common.Callback;

/**
 * Activity that is also the click listener for the header controls; onClick switches on the
 * clicked view's id.
 */
public class LiveActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Drives rotation for gsyVideoPlayer. It starts disabled and the lock listener in initView
     * enables it only while the player's screen lock is off.
     */
    private OrientationUtils orientationUtils;
    private Toolbar rlMainTitleLayout;
    private LinearLayout rlHaveData;
    private RelativeLayout rlHeaderLayout;
    //视频播放器
    private ImageView ivAttention;
    /**
     * Embedded player. Its visibility is the state flag read by onBackPressed, playVideo and
     * clickProspect: playVideo and clickProspect set up a new source only while it is GONE.
     */
    private StandardGSYVideoPlayer gsyVideoPlayer;
    private LinearLayout llWebLoading;
    private WebView webAnimation;
    private RecyclerView rvTab;
    /**
     * Adapter over mTabList; notifyDataSetChanged is called on it after each change of a tab's
     * click flag.
     */
    private LiveDetailTabAdapter tabAdapter;
    /**
     * Pager whose page index equals the index into mTabList and viewList; its page change listener
     * drives all tab switching.
     */
    public ViewPager mViewpager;
    /**
     * Grid manager of the tab row; setTabAndViewPager sets its span count to the number of tabs.
     */
    private GridLayoutManager gridManager;
    /**
     * Set to true in the player's onPrepared callback.
     */
    private boolean isPlay;
    /**
     * Index in mTabList of the tab currently flagged as clicked. changeClick and selectTab clear
     * the flag at this index and set it at the new one, so it has to be a valid index into the
     * current mTabList.
     */
    private int lastSelectedPosition = 0;
    public LiveVpAdapter vpAdapter;
    /**
     * Content views in pager order, rebuilt by setTabAndViewPager and indexed by the same position
     * as mTabList in changeClick and selectTab.
     */
    public List<BaseView> viewList = new ArrayList<>();
    /**
     * Tabs currently shown. The list is cleared and refilled in place, so tabAdapter, which holds
     * this same list, sees the new tabs after notifyDataSetChanged.
     */
    private List<IndexTabsBean.DataBean> mTabList = new ArrayList<>();
    /**
     * Extra key under which a ChatRoom broadcast carries its HxHistoryList message.
     */
    public static final String ConversionItem = "ConversionItem";
    /** * 相关的头部数据信息 */
    private MatchBean dataBean;
    /**
     * Dispatches push broadcasts by action. Match-specific actions are ignored unless their key
     * equals dataBean's key. Updates go to whichever of dataFrag, fragLive and chatFragment
     * setTabAndViewPager created, and each target is null-checked because the tab list may not
     * contain that view.
     */
    private BroadcastReceiver mBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // requireNonNull throws NullPointerException for an intent that has no action, rather
            // than letting a null reach the string switch.
            switch (Objects.requireNonNull(intent.getAction())) {
                case "Match_Goal":
                    // A goal push names its match in the footText extra; a goal for any other
                    // match is ignored.
                    String liveGoal = intent.getStringExtra("footText");
                    if (dataBean.getKey().equals(liveGoal)) {
                        if (dataFrag != null) {
                            dataFrag.refreshGoal();
                        }
                    }
                    break;
                case "Match_Stat":
                    // A stat push names its match in LIVEBEAN_KEY; refreshStat runs only when that
                    // equals this match's key.
                    String statKey = intent.getStringExtra("LIVEBEAN_KEY");
                    if (dataBean.getKey().equals(statKey)) {
                        if (dataFrag != null) {
                            dataFrag.refreshStat();
                        }
                    }
                    break;
                // Match state change for a followed match: replaces the bean when a newer one is
                // stored and redraws the header and the live and data views.
                case "valmenex.com.leray.matchlive.MATCHLIVEATTENTION":
                    String key = null;
                    if (dataBean == null) {
                        return;
                    }
                    // Both sport types read the same extra. Any other sport type leaves key null,
                    // and the empty check below then drops the broadcast.
                    switch (dataBean.getSportType()) {
                        case 0:
                            key = intent.getStringExtra("LIVEBEAN_KEY");
                            break;
                        case 1:
                            key = intent.getStringExtra("LIVEBEAN_KEY");
                            break;
                    }
                    if (TextUtils.isEmpty(key) || !key.equals(dataBean.getKey())) {
                        return;
                    }
                    //走到既可刷新左侧比分，房间
                    MatchBean matchBean = PushUtils.I().getMatch(key);
                    // Takes the newest bean from the PushUtils store when it has one for this key;
                    // otherwise the current dataBean is redrawn as it is.
                    if (matchBean != null) {
                        dataBean = matchBean;
                    }
                    if (dataFrag != null && dataBean != null) {
                        dataFrag.setMatchResult(dataBean);
                    }
                    // The live tab shows the status of the bean chosen above.
                    if (fragLive != null && dataBean != null) {
                        fragLive.statusShow(dataBean);
                    }
                    // setWebSocketTop runs before initTopData. Both call clear() before refilling
                    // sourcesBeanList, so after this branch the list holds each non-animation
                    // source once.
                    setWebSocketTop();
                    initTopData();
                    break;
                // Chat messages are dropped when no chat tab was built.
                case "ChatRoom":
                    if (chatFragment == null)
                        return;
                    Serializable chatMessage = intent.getSerializableExtra(ConversionItem);
                    if (chatMessage != null) {
                        // The extra is cast to HxHistoryList, so a different Serializable under
                        // ConversionItem would throw ClassCastException.
                        HxHistoryList hxHistoryList = (HxHistoryList) chatMessage;
                        chatFragment.refreshList(hxHistoryList);
                    }
                    break;
                case "LIVEDETAIL_LIVETXT":
                    if (fragLive != null) {
                        // Empty or missing text is not forwarded to the live view.
                        String liveTxt = intent.getStringExtra("basketText");
                        if (!TextUtils.isEmpty(liveTxt))
                            fragLive.newsTxt(liveTxt);
                    }
                    break;
                case "LIVEDETAIL_BASKETSTAT":
                    // The extra holds a BasketStatBean.DataBeanX. Only its inner data is passed
                    // on, and only when it is present and a data view exists.
                    Serializable stat = intent.getSerializableExtra("baseket_stat");
                    if (dataFrag != null && stat != null) {
                        BasketStatBean.DataBeanX data = (BasketStatBean.DataBeanX) stat;
                        if (data.getData() != null) {
                            dataFrag.convertBean(data.getData());
                        }
                    }
                    break;
            }
        }
    };
    private RelativeLayout rlNotBeginAnimationLive;
    private RelativeLayout rlNotBeginWatchLive;
    private TextView tvNotBeginHomeName;
    private TextView tvNotBeginAwayName;
    private TextView tvNotBeginType;
    private TextView tvNotBeginTime;
    private NaImageView ivNotBeginHomeLogo;
    private NaImageView ivNotBeginAwayLogo;
    private RelativeLayout rlNoStartBackLayout;
    private TextView tvNotBeginStatus;
    private TextView tvNotBeginLiveScore;
    private TextView tvNotBeginVerticalDivider;
    /**
     * chatFragment, fragLive and dataFrag are set when setTabAndViewPager builds tabs of type 2, 1
     * and 3. Each stays null if the tab list has no tab of that type, which is why the receiver
     * and finish check them before use.
     */
    private ChatRoomView chatFragment;
    private LivePushFragment fragLive;
    //数据
    private LiveDetailFragment dataFrag;
    /**
     * Source picker dialog. Its own dismiss listener sets this field back to null, so a dismissed
     * dialog is never shown again.
     */
    private Dialog videoDialog;
    private BaseRecycleViewAdapter<MatchBean.SourcesBean> videoAdapter;
    /**
     * Video sources offered in the picker: dataBean's sources minus the first entry with
     * sourceType 1.
     */
    private List<MatchBean.SourcesBean> sourcesBeanList = new ArrayList<>();
    /**
     * First source with sourceType 1, loaded into webAnimation when the animation entry is
     * clicked. It keeps its previous value when a later bean has no such source or no sources at
     * all.
     */
    private MatchBean.SourcesBean animationSourcesBean;
    /**
     * Set when a tab of type 6 is built; that view is inserted at the front of viewList.
     */
    private LookBackFragment lookBackFragment = null;
    /**
     * Redraws the competition, time, status, score, attention icon and live/animation buttons from
     * dataBean and rebuilds sourcesBeanList. Unlike initTopData it does not load logos or team
     * names, does not subscribe for an in-progress match and does not call chatFragment.isEnd().
     * For an ended match it does call quitWebSocket.
     */
    private void setWebSocketTop() {
        // The round, when present, is appended directly after the short competition name; a short
        // name "X" with round "5" shows "X5".
        if (TextUtils.isEmpty(dataBean.getCompetetionRound())) {
            tvNotBeginType.setText(dataBean.getCompetetionShortName());
        } else {
            tvNotBeginType.setText(dataBean.getCompetetionShortName() + dataBean.getCompetetionRound());
        }
        tvNotBeginTime.setText(dataBean.getBeginTime(4));
        switch (dataBean.getStatus()) {
            case 1:     //进行中
                if (dataBean.getSportType() == 0) {
                    //足球
                    tvNotBeginStatus.setText(dataBean.footballTime(1));
                } else {
                    tvNotBeginStatus.setText(dataBean.disPlayBasketOnline(1));
                }
                // The score reads "home - away"; home 2 and away 1 show "2 - 1".
                tvNotBeginLiveScore.setText(dataBean.getHome().getScore() + " - " + dataBean.getAway().getScore());
                break;
            case 2:     //未开始
                ivAttention.setVisibility(View.VISIBLE);
                // The attention icon is shown only for a match not yet started. It shows
                // remind_hover when getIsFav equals MatchBean.ATTENTION and remind otherwise.
                if (dataBean.getIsFav() != MatchBean.ATTENTION) {
                    ivAttention.setImageResource(R.drawable.remind);
                } else {
                    ivAttention.setImageResource(R.drawable.remind_hover);
                }
                tvNotBeginStatus.setText("未开始");
                tvNotBeginLiveScore.setText("VS");
                break;
            case 3:     //已结束
                tvNotBeginStatus.setText("已结束");
                tvNotBeginLiveScore.setText(dataBean.getHome().getScore() + " - " + dataBean.getAway().getScore());
                // Each redraw of an ended match calls quitWebSocket again.
                quitWebSocket();
                break;
            case 4:     //异常
                setException();
                break;
        }
        // Any getHaveLiveType value other than 2, 3 or 4 leaves both buttons and the divider as
        // they were.
        switch (dataBean.getHaveLiveType()) {
            case 2:        //只有直播
                rlNotBeginWatchLive.setVisibility(View.VISIBLE);
                tvNotBeginVerticalDivider.setVisibility(View.GONE);
                rlNotBeginAnimationLive.setVisibility(View.GONE);
                break;
            case 3:       //只有动画
                rlNotBeginWatchLive.setVisibility(View.GONE);
                tvNotBeginVerticalDivider.setVisibility(View.GONE);
                rlNotBeginAnimationLive.setVisibility(View.VISIBLE);
                break;
            case 4:       //有直播和动画
                rlNotBeginWatchLive.setVisibility(View.VISIBLE);
                tvNotBeginVerticalDivider.setVisibility(View.VISIBLE);
                rlNotBeginAnimationLive.setVisibility(View.VISIBLE);
                break;
        }
        // Worked example: sources [A type 0, B type 1, C type 1] give animationSourcesBean = B and
        // sourcesBeanList = [A, C]. Only the first type 1 entry is removed. When sources are null
        // or empty the list is left as it was.
        if (dataBean.getSources() != null && dataBean.getSources().size() > 0) {
            int number = -1;
            for (int i = 0; i < dataBean.getSources().size(); i++) {
                if (dataBean.getSources().get(i).getSourceType() == 1) {
                    number = i;
                    animationSourcesBean = dataBean.getSources().get(i);
                    break;
                }
            }
            sourcesBeanList.clear();
            sourcesBeanList.addAll(dataBean.getSources());
            if (number != -1) {
                sourcesBeanList.remove(number);
            }
        }
    }

    /**
     * Starts this activity with the bean stored under the MatchHeaderBean extra, which onCreate
     * reads back. A null bean starts nothing and gives no feedback.
     */
    static public void lauch(Context context, MatchBean dataBean) {
        if (dataBean == null)
            return;
        Intent intent = new Intent(context, LiveActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("MatchHeaderBean", dataBean);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Without the extra the activity finishes at once. initView must run before initTopData and
     * setTabAndViewPager because both write to the views it looks up. The bean from the intent
     * fills the screen until getNewInfo replaces it and redraws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_1);
        Serializable serializable = getIntent().getSerializableExtra("MatchHeaderBean");
        if (serializable == null) {
            finish();
            return;
        }
        // The extra is cast to MatchBean, so lauch is the expected way to start this screen.
        dataBean = (MatchBean) serializable;
        initView();
        initTopData();
        setTabAndViewPager();
        getNewInfo();
    }

    /**
     * Draws the whole header from dataBean and rebuilds sourcesBeanList. It is called from
     * onCreate, from both getNewInfo callbacks and from the attention broadcast. A null bean
     * switches to the empty layout and stops.
     */
    private void initTopData() {
        if (dataBean == null) {
            rlNullData.setVisibility(View.VISIBLE);
            rlHaveData.setVisibility(View.INVISIBLE);
            return;
        }
        // Logo and name are drawn only for a side that exists; nodata is the fallback image.
        if (dataBean.getHome() != null) {
            ivNotBeginHomeLogo.loadRoundImageWithDefault(dataBean.getHome().getLogo(), R.drawable.nodata, ScalingUtils.ScaleType.CENTER_INSIDE);
            tvNotBeginHomeName.setText(dataBean.getHome().getName());
        }
        if (dataBean.getAway() != null) {
            ivNotBeginAwayLogo.loadRoundImageWithDefault(dataBean.getAway().getLogo(), R.drawable.nodata, ScalingUtils.ScaleType.CENTER_INSIDE);
            tvNotBeginAwayName.setText(dataBean.getAway().getName());
        }
        if (TextUtils.isEmpty(dataBean.getCompetetionRound())) {
            tvNotBeginType.setText(dataBean.getCompetetionShortName());
        } else {
            tvNotBeginType.setText(dataBean.getCompetetionShortName() + dataBean.getCompetetionRound());
        }
        tvNotBeginTime.setText(dataBean.getBeginTime(4));
        switch (dataBean.getStatus()) {
            case 1:     //进行中
                if (dataBean.getSportType() == 0) {
                    //足球
                    tvNotBeginStatus.setText(dataBean.footballTime(1));
                } else {
                    tvNotBeginStatus.setText(dataBean.disPlayBasketOnline(1));
                }
                tvNotBeginLiveScore.setText(dataBean.getHome().getScore() + " - " + dataBean.getAway().getScore());
                // Only an in-progress match subscribes for live text and stats, and every call
                // here for such a match calls initWebSocket again.
                initWebSocket();
                break;
            case 2:     //未开始
                ivAttention.setVisibility(View.VISIBLE);
                if (dataBean.getIsFav() != MatchBean.ATTENTION) {
                    ivAttention.setImageResource(R.drawable.remind);
                } else {
                    ivAttention.setImageResource(R.drawable.remind_hover);
                }
                tvNotBeginStatus.setText("未开始");
                tvNotBeginLiveScore.setText("VS");
                break;
            case 3:     //已结束
                tvNotBeginStatus.setText("已结束");
                tvNotBeginLiveScore.setText(dataBean.getHome().getScore() + " - " + dataBean.getAway().getScore());
                // An ended match unsubscribes and, when a chat view exists, calls its isEnd.
                quitWebSocket();
                if (chatFragment != null) {
                    chatFragment.isEnd();
                }
                break;
            case 4:     //异常
                setException();
                break;
        }
        // Same button layout as setWebSocketTop: 2 shows only the watch button, 3 only the
        // animation button, 4 both with the divider between them.
        switch (dataBean.getHaveLiveType()) {
            case 2:
                rlNotBeginWatchLive.setVisibility(View.VISIBLE);
                tvNotBeginVerticalDivider.setVisibility(View.GONE);
                rlNotBeginAnimationLive.setVisibility(View.GONE);
                break;
            case 3:
                rlNotBeginWatchLive.setVisibility(View.GONE);
                tvNotBeginVerticalDivider.setVisibility(View.GONE);
                rlNotBeginAnimationLive.setVisibility(View.VISIBLE);
                break;
            case 4:
                rlNotBeginWatchLive.setVisibility(View.VISIBLE);
                tvNotBeginVerticalDivider.setVisibility(View.VISIBLE);
                rlNotBeginAnimationLive.setVisibility(View.VISIBLE);
                break;
        }
        if (dataBean.getSources() != null && dataBean.getSources().size() > 0) {
            int number = -1;
            for (int i = 0; i < dataBean.getSources().size(); i++) {
                if (dataBean.getSources().get(i).getSourceType() == 1) {
                    number = i;
                    animationSourcesBean = dataBean.getSources().get(i);
                    break;
                }
            }
            // sourcesBeanList is cleared first, so each call to initTopData (from onCreate,
            // getNewInfo or a push) rebuilds the sources instead of appending them again.
            sourcesBeanList.clear();
            sourcesBeanList.addAll(dataBean.getSources());
            if (number != -1) {
                sourcesBeanList.remove(number);
            }
        }
    }

    /**
     * Shows the score and a status text chosen by getStatusAll, using a separate code table for
     * sport type 0. For example 13 shows 延期 for sport type 0 but 取消 for other sport types. A code
     * outside its table leaves the previous status text.
     */
    private void setException() {
        tvNotBeginLiveScore.setText(dataBean.getHome().getScore() + " - " + dataBean.getAway().getScore());
        if (dataBean.getSportType() != 0) {
            switch (dataBean.getStatusAll()) {
                case 12:
                    tvNotBeginStatus.setText("中断");
                    break;
                case 13:
                    tvNotBeginStatus.setText("取消");
                    break;
                case 14:
                    tvNotBeginStatus.setText("延期");
                    break;
                case 15:
                    tvNotBeginStatus.setText("腰斩");
                    break;
                case 16:
                    tvNotBeginStatus.setText("待定");
                    break;
                case 17:
                    tvNotBeginStatus.setText("比赛异常");
                    break;
            }
        } else {
            switch (dataBean.getStatusAll()) {
                case 5:
                    tvNotBeginStatus.setText("中断");
                    break;
                case 6:
                    tvNotBeginStatus.setText("取消");
                    break;
                case 13:
                    tvNotBeginStatus.setText("延期");
                    break;
                case 14:
                    tvNotBeginStatus.setText("腰斩");
                    break;
                case 15:
                    tvNotBeginStatus.setText("待定");
                    break;
                case 18:
                    tvNotBeginStatus.setText("比赛异常");
                    break;
                case 19:
                    tvNotBeginStatus.setText("比赛删除");
                    break;
            }
        }
    }

    /** * 获取单场比赛最new的数据源 */
    private void getNewInfo() {

        // Requests the latest bean for this match id and sport type. On success with no payload
        // the empty layout is shown; otherwise the new bean replaces dataBean and the header and
        // tabs are rebuilt. On failure the bean already held is redrawn and the error message is
        // shown.
        NetWorkFactory_2.getMatchNewInfo(mContext, dataBean.getMatchId(), dataBean.getSportType(), new RequestService.ObjectCallBack<LiveDataBean.PushLiveBean>() {
            @Override
            public void onWin(BaseBean<LiveDataBean.PushLiveBean> baseBean) {
                // A payload counts only when the response, its data and the inner data are all
                // non-null.
                boolean result = (baseBean != null && baseBean.getData() != null && baseBean.getData().getData() != null);
                if (!result) {
                    rlNullData.setVisibility(View.VISIBLE);
                    rlHaveData.setVisibility(View.INVISIBLE);
                    return;
                }
                rlHaveData.setVisibility(View.VISIBLE);
                rlNullData.setVisibility(View.INVISIBLE);
                dataBean = baseBean.getData().getData();
                // A match in progress or not started is added to PushUtils only when no entry with
                // its key exists yet, so the attention broadcast's getMatch(key) can find it.
                if (dataBean.getStatus() == 1 || dataBean.getStatus() == 2) {
                    if (PushUtils.I().getMatch(dataBean.getKey()) == null) {
                        PushUtils.I().addMatch(dataBean, 1);
                    }
                }
                // The redraw is skipped when canUseUI returns false, but dataBean and the push
                // registration have already been updated.
                if (canUseUI()) {
                    initTopData();
                    setTabAndViewPager();
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                // The bean from the intent is still drawn when the request fails; the empty layout
                // is not shown on this path.
                if (dataBean != null) {
                    initTopData();
                    setTabAndViewPager();
                }
                showToast(throwable.getMessage());
            }

            @Override
            public boolean onObjectCache(BaseBean<LiveDataBean.PushLiveBean> baseBean) {
                return false;
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    /**
     * Releases the live-text and stat subscriptions for this match id. Sport type 0 uses the foot
     * releases and every other sport type uses the basket ones. It runs for an ended match and
     * again from finish.
     */
    private void quitWebSocket() {
        if (dataBean == null)
            return;
        List<String> list = new ArrayList<>();
        list.add(dataBean.getMatchId());
        if (dataBean.getSportType() != 0) {
            PushUtils.releaseBasketTxt(list);
            PushUtils.releaseBasketStat(list);
        } else {
            PushUtils.releaseFootTxt(list);
            PushUtils.releaseStat(list);

        }
    }

    /**
     * Subscribes for this match's live text and stats. Sport types 0 and 1 each use their own pair
     * of calls; any other sport type subscribes to nothing.
     */
    private void initWebSocket() {
        List<String> list = new ArrayList<>();
        list.add(dataBean.getMatchId());
        switch (dataBean.getSportType()) {
            case 0:
                PushUtils.I().sendSoccerLiveTxt(list);
                PushUtils.I().sendStat(list);
                break;
            case 1:
                PushUtils.I().sendBtbLiveTxt(list);
                PushUtils.I().sendBasketStat(list);
                break;
        }
    }

    /** * 初始化界面 */
    private void setTabAndViewPager() {
        // Loads the tab definitions through CacheManager and rebuilds mTabList, viewList and the
        // pager from them. A null result leaves everything as it was, and onError does nothing.
        CacheManager.getLiveDetailTab(this, new CacheManager.LiveTabListener() {
            @Override
            public void onDone(List<IndexTabsBean.DataBean> beans) {
                List<IndexTabsBean.DataBean> huigu = new ArrayList<>();
                if (beans != null) {
                    mTabList.clear();
                    for (int i = 0; i < beans.size(); i++) {
                        IndexTabsBean.DataBean bean = beans.get(i);
                        // Odd tabMobileType tabs are always kept; even ones are kept only for an
                        // ended match (status 3) and are moved to the front. Types [1, 2, 3] give
                        // [2, 1, 3] for status 3 and [1, 3] for any other status.
                        if (bean.getTabMobileType() % 2 == 0 && dataBean.getStatus() == 3) {
                            huigu.add(bean);
                        } else if (bean.getTabMobileType() % 2 != 0) {
                            mTabList.add(bean);
                        }
                    }
                    if (huigu.size() > 0) {
                        mTabList.addAll(0, huigu);
                    }
                    // One span per tab places every tab in a single row.
                    gridManager.setSpanCount(mTabList.size());
                    tabAdapter.notifyDataSetChanged();
                    // Each rebuild creates new views. fragLive, chatFragment, dataFrag and
                    // lookBackFragment are overwritten with the new instances, so broadcasts reach
                    // the views the pager now holds.
                    viewList.clear();
                    for (int i = 0; i < mTabList.size(); i++) {
                        switch (mTabList.get(i).getTabType()) {
                            case 1:
                                fragLive = new LivePushFragment(mContext, dataBean);
                                viewList.add(fragLive);
                                break;
                            case 2:
                                chatFragment = new ChatRoomView(mContext, dataBean);
                                viewList.add(chatFragment);
                                break;
                            case 3:
                                // Tab types 3 and 5 both use LiveDetailFragment, told apart by the
                                // last constructor argument. Only the type 3 instance is kept in
                                // dataFrag for push updates.
                                dataFrag = new LiveDetailFragment(mContext, dataBean, 3);
                                viewList.add(dataFrag);
                                break;
                            case 4:
                                viewList.add(new AnalyzeView(mContext, dataBean, prospectLisenter));
                                break;
                            case 5:
                                viewList.add(new LiveDetailFragment(mContext, dataBean, 5));
                                break;
                            case 6:
                                lookBackFragment = new LookBackFragment(mContext, dataBean, huiguLisenter);
                                // The type 6 view is inserted at index 0 instead of appended, so
                                // it sits before any views built earlier in this loop.
                                viewList.add(0, lookBackFragment);
                                break;
                            case 7:
                                viewList.add(new ExponentFragment(mContext, dataBean));
                                break;
                        }
                    }
                    vpAdapter = new LiveVpAdapter(viewList);
                    mViewpager.setAdapter(vpAdapter);
                    // The starting tab depends on status: in progress selects tab type 3, ended
                    // selects type 6, and any other status selects type 4. For that last case,
                    // when prospects exist, the first one is set up with position 0 so it can
                    // start on its own over Wi-Fi.
                    switch (dataBean.getStatus()) {
                        default:
                            selectTab(4);
                            if (dataBean.getProspectList() != null && dataBean.getProspectList().size() > 0) {
                                clickProspect(dataBean.getProspectList().get(0), 0);
                            }
                            break;
                        case 1:
                            selectTab(3);
                            break;
                        case 3:
                            selectTab(6);
                            break;
                    }
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    /** * 模拟点击tab */
    private void selectTab(int tabType) {
        for (int i = 0; i < mTabList.size(); i++) {
            if (mTabList.get(i).getTabType() == tabType) {
                if (i == 0) {
                    currentChildPage = i;
                    /** * NOT DO TAB ITEM CLICK */
                    mTabList.get(lastSelectedPosition).setClick(false);
                    lastSelectedPosition = 0;
                    mTabList.get(lastSelectedPosition).setClick(true);
                    tabAdapter.notifyDataSetChanged();
                    // The page's view shows loading and then loads its data, as changeClick does
                    // for other pages.
                    viewList.get(i).showLoading();
                    viewList.get(i).initDatas();
                } else {
                    mViewpager.setCurrentItem(i);
                }
                break;
            }
        }
    }

    /**
     * Moves the click flag from the previous tab to postion, redraws the tab row, then has that
     * page's view show loading and load its data, so a page reloads each time it is selected. It
     * is reached from onPageSelected, which both tab clicks and swipes trigger.
     */
    private void changeClick(int postion) {
        mTabList.get(lastSelectedPosition).setClick(false);
        lastSelectedPosition = postion;
        mTabList.get(lastSelectedPosition).setClick(true);
        tabAdapter.notifyDataSetChanged();
        viewList.get(postion).showLoading();
        viewList.get(postion).initDatas();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // Registers the push receiver before any data arrives, then binds the header, player,
        // animation WebView, tab row and pager.
        IntentFilter intentFilter = new IntentFilter();
        BroadCastUtils.addChatRoom(intentFilter);
        BroadCastUtils.addMatchTxt(intentFilter);
        BroadCastUtils.addMatchAction(intentFilter);
        BroadCastUtils.addMatchBasketStat(intentFilter);
        BroadCastUtils.addMatchStat(intentFilter);
        BroadCastUtils.addMatchGoal(intentFilter);
        BroadCastUtils.regist(this, mBroadcast, intentFilter);
        tvNotBeginType = (TextView) findViewById(R.id.tvNotBeginType);
        tvNotBeginTime = (TextView) findViewById(R.id.tvNotBeginTime);
        ivNotBeginAwayLogo = (NaImageView) findViewById(R.id.ivNotBeginAwayLogo);
        ivNotBeginHomeLogo = (NaImageView) findViewById(R.id.ivNotBeginHomeLogo);
        tvNotBeginHomeName = (TextView) findViewById(R.id.tvNotBeginHomeName);
        tvNotBeginAwayName = (TextView) findViewById(R.id.tvNotBeginAwayName);
        rlNullData = (RelativeLayout) findViewById(R.id.rlLiveMain);
        // The empty and data layouts both start INVISIBLE; getNewInfo's success callback makes one
        // of them visible.
        rlNullData.setVisibility(View.INVISIBLE);
        rlHaveData = (LinearLayout) findViewById(R.id.rlHasData);
        rlHaveData.setVisibility(View.INVISIBLE);

        //外部辅助的旋转，帮助全屏
        gsyVideoPlayer = (StandardGSYVideoPlayer) findViewById(R.id.jcNotBeginPlayer);
        gsyVideoPlayer.showHeaderView();
        // Sharing is reachable from both the player's share listener and its share image view, and
        // both go to shareMethoud.
        gsyVideoPlayer.setShareListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMethoud();
            }
        });
        gsyVideoPlayer.getShareImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareMethoud();
            }
        });
        orientationUtils = new OrientationUtils(this, gsyVideoPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // build applies these options to gsyVideoPlayer. The callbacks set isPlay on prepare and
        // return to portrait when fullscreen is left, and the lock listener enables rotation only
        // while the player is unlocked.
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        })
                .build(gsyVideoPlayer);

        // The fullscreen button first lets OrientationUtils rotate, then opens the player in
        // window fullscreen.
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                gsyVideoPlayer.startWindowFullscreen(mContext, true, true);
            }
        });
        // The player's back button takes the same path as the system back key.
        gsyVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        llWebLoading = (LinearLayout) findViewById(R.id.noStartWebView);
        webAnimation = (WebView) findViewById(R.id.webNotBeginAnimation);
        WebViewSeting(webAnimation);
        MethodBean.setViewMarginWithRelative(true, webAnimation, 0, style.live_style_420, 0, style.statusBarHeight, 0, 0);
        // A touch down on the animation toggles the toolbar: a visible toolbar is hidden, a hidden
        // one is shown and hideBack is scheduled. Returning true consumes the down event, so the
        // WebView does not receive it.
        webAnimation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (rlMainTitleLayout.getVisibility() == View.VISIBLE) {
                        rlMainTitleLayout.setVisibility(View.GONE);
                    } else {
                        rlMainTitleLayout.setVisibility(View.VISIBLE);
                        hideTitleLayout();
                    }
                    return true;
                }
                return false;
            }
        });
        // When loading reaches 100 the loading layout is swapped for the WebView. Once the loading
        // layout is hidden, later progress changes nothing.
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
        //titleLayout
        RelativeLayout rlLiveTitleLayout = (RelativeLayout) findViewById(R.id.rlLiveTitleLayout);
        MethodBean.setViewMarginWithRelative(true, rlLiveTitleLayout, 0, style.live_style_100, 0, style.statusBarHeight, 0, 0);
        rvTab = (RecyclerView) findViewById(R.id.rvLiveDetail_Tab);
        // The grid starts with 4 spans; setTabAndViewPager later sets the real tab count.
        gridManager = MethodBean.setRvGridLayout(rvTab, mContext, 4);
        tabAdapter = new LiveDetailTabAdapter(this, mTabList);
        // A tab click only moves the pager, and changeClick then runs from onPageSelected.
        // Clicking the tab already shown does not change the page, so that page is not reloaded.
        tabAdapter.setItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mViewpager.setCurrentItem(position);
            }
        });
        rvTab.setAdapter(tabAdapter);
        mViewpager = (ViewPager) findViewById(R.id.vpLiveDetail);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentChildPage follows the pager before the tab flags change.
                currentChildPage = position;
                changeClick(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        ivAttention = (ImageView) findViewById(R.id.ivLiveAttention);
        ivAttention.setOnClickListener(this);
        RelativeLayout rlMore = (RelativeLayout) findViewById(R.id.rlLiveMoreLayout);
        rlMore.setOnClickListener(this);
        rlNoStartBackLayout = (RelativeLayout) findViewById(R.id.rlLiveBackLayout);
        //back
        ImageView ivBack = (ImageView) findViewById(R.id.circleLeftBack);
        MethodBean.setViewWidthAndHeightRelativeLayout(ivBack, style.detailpost_21, style.detailpost_39);
        rlNoStartBackLayout.setOnClickListener(this);
        tvNotBeginStatus = (TextView) findViewById(R.id.tvNotBeginStatus);
        tvNotBeginLiveScore = (TextView) findViewById(R.id.tvNotBeginLiveScore);
        tvNotBeginVerticalDivider = (TextView) findViewById(R.id.tvNotBeginVerticalDivider);
        rlNotBeginWatchLive = (RelativeLayout) findViewById(R.id.rlNotBeginWatchLive);
        rlNotBeginWatchLive.setOnClickListener(this);
        rlNotBeginAnimationLive = (RelativeLayout) findViewById(R.id.rlNotBeginAnimationLive);
        rlNotBeginAnimationLive.setOnClickListener(this);
        rlMainTitleLayout = (Toolbar) findViewById(R.id.rlMainTitleLayout);
        rlHeaderLayout = (RelativeLayout) findViewById(R.id.rlHeaderLayout);

    }
    /**
     * Configures the animation WebView: hardware layer, JavaScript and DOM storage on, zoom with
     * built-in controls, a wide viewport fitted to the screen, file access off, geolocation on,
     * and text zoom fixed at 100 percent.
     */
    private void WebViewSeting(WebView webAnimation) {
        webAnimation.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webAnimation.getSettings().setJavaScriptEnabled(true);
        webAnimation.getSettings().setBuiltInZoomControls(true);
        webAnimation.getSettings().setUseWideViewPort(true);
        webAnimation.getSettings().setLoadWithOverviewMode(true);
        webAnimation.getSettings().setSaveFormData(true);
        webAnimation.getSettings().setAllowFileAccess(false);
        webAnimation.getSettings().setGeolocationEnabled(true);
        webAnimation.getSettings().setGeolocationDatabasePath("/data/data/valmenex.com.leray/databases/");
        webAnimation.getSettings().setDomStorageEnabled(true);
        webAnimation.getSettings().setSupportZoom(true);
        webAnimation.getSettings().setTextZoom(100);

    }


    /**
     * Hides the toolbar only while the animation WebView is GONE. It is posted 1500 ms after a tap
     * shows the toolbar, and the back paths that close the animation remove it.
     */
    private Runnable hideBack = new Runnable() {
        @Override
        public void run() {
            if (webAnimation.getVisibility() == View.GONE) {
                rlMainTitleLayout.setVisibility(View.GONE);
            }
        }
    };

    private void hideTitleLayout() {
        myHandler.postDelayed(hideBack, 1500);
    }

    /**
     * Builds share params from the competition name, the share URL and the text "HomeVsAway"
     * (teams A and B give "AVsB"), then opens the share popup and tells it whether the player is
     * fullscreen. Missing bean, home or away data shows an error toast instead.
     */
    private void shareMethoud() {
        if (dataBean == null || dataBean.getHome() == null || dataBean.getAway() == null) {
            Toast.makeText(mContext, "分享数据有误!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The player title gets a translucent background while the popup is open; the dismiss
        // listener puts video_title_bg back.
        gsyVideoPlayer.setTitleBackgroud(ContextCompat.getDrawable(mContext, R.color.thirty_transparent));
        String text = dataBean.getHome().getName() + "Vs" + dataBean.getAway().getName();
        Platform.ShareParams params = OperationManagementTools.getShareParams(dataBean.getCompetetionName(), dataBean.getShareH5Url(),
                dataBean.getShareH5Url(), text, text, dataBean.getHome().getLogo());
        CustorSharePopuView popuView = new CustorSharePopuView(mContext, params, GSYVideoManager.isFullState(mContext));
        popuView.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
            @Override
            public void onBack(String s) {
                Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
            }
        });
        popuView.setOnDisMissListener(new CustorSharePopuView.onPPDisMissListener() {
            @Override
            public void onDissmiss() {
                gsyVideoPlayer.setTitleBackgroud(ContextCompat.getDrawable(mContext, R.drawable.video_title_bg));
            }
        });
    }

    /**
     * Hides the header, the player and the animation together. Callers that only want to leave
     * playback show the header and toolbar again afterwards.
     */
    private void hideHeaderLayout() {
        rlHeaderLayout.setVisibility(View.GONE);
        gsyVideoPlayer.setVisibility(View.GONE);
        webAnimation.setVisibility(View.GONE);
    }

    /**
     * Back is handled in steps. With the player visible it leaves window fullscreen if the player
     * is in it, otherwise it stops all video, hides the player and shows the header and toolbar
     * again. Without the player it first closes the chat keyboard, then an open animation, and
     * only then releases video and leaves.
     */
    @Override
    public void onBackPressed() {
        if (gsyVideoPlayer.getVisibility() == View.VISIBLE && orientationUtils != null) {
            int type = orientationUtils.getScreenType();
            // Screen type 0 together with a successful backFromWindowFull means the player was in
            // window fullscreen; the screen type is set to 1 and the activity stays open.
            if (type == 0 && GSYVideoManager.backFromWindowFull(this)) {
                orientationUtils.setScreenType(1);
                return;
            }
            GSYVideoManager.releaseAllVideos();
            orientationUtils.setEnable(false);
            // hideHeaderLayout also hides rlHeaderLayout, so the header is shown again right
            // after; in this order only the header stays visible and the player stays hidden.
            hideHeaderLayout();
            rlMainTitleLayout.setVisibility(View.VISIBLE);
            rlHeaderLayout.setVisibility(View.VISIBLE);
        } else {
            boolean result = false;
            if (chatFragment != null) {
                // hideKeyLayout returning true means back was used to close the chat keyboard, so
                // nothing else happens.
                result = chatFragment.hideKeyLayout();
            }
            if (result) {
                //键盘
                return;
            }
            if (webAnimation.getVisibility() == View.VISIBLE) {
                //直播
                hideHeaderLayout();
                rlMainTitleLayout.setVisibility(View.VISIBLE);
                // Removing hideBack stops a pending toolbar hide from firing after the header is
                // back.
                myHandler.removeCallbacks(hideBack);
                rlHeaderLayout.setVisibility(View.VISIBLE);
                return;
            }
            gsyVideoPlayer.setVideoAllCallBack(null);
            GSYVideoManager.releaseAllVideos();
            // From Lollipop on, the normal back handling runs; on older versions finish is posted
            // to myHandler instead of being called directly.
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
     * Player playback is paused together with the activity; onResume resumes it.
     */
    @Override
    protected void onPause() {
        GSYVideoManager.onPause();
        super.onPause();
    }

    /**
     * Teardown on leaving: unregisters the receiver, drops the live subscriptions and the chat
     * room subscription, clears the live view's list, clears the selected tab's click flag and
     * deletes all HxHistoryList rows through LitePal.
     */
    @Override
    public void finish() {
        BroadCastUtils.unRegist(this, mBroadcast);
        quitWebSocket();
        if (dataBean != null) {
            List<String> chatId = new ArrayList<>();
            // The chat room id is the match id followed by the sport type; match id "123" with
            // sport type 1 gives "1231".
            chatId.add(dataBean.getMatchId() + dataBean.getSportType());
            PushUtils.releaseChatRoom(chatId);
        }
        if (fragLive != null) {
            fragLive.clearList();
        }
        // The size check covers a tab list that is still empty or shorter than
        // lastSelectedPosition when finish runs.
        if (mTabList != null && mTabList.size() > lastSelectedPosition)
            mTabList.get(lastSelectedPosition).setClick(false);
        LitePal.deleteAll(HxHistoryList.class);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLiveAttention:
                dataBean.sendYuyue(mContext, null);
                break;
            case R.id.rlLiveBackLayout:
                // The back layout closes an open animation and returns to the header instead of
                // leaving; otherwise it finishes the activity.
                if (webAnimation.getVisibility() == View.VISIBLE) {
                    hideHeaderLayout();
                    myHandler.removeCallbacks(hideBack);
                    rlHeaderLayout.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                break;
            case R.id.rlNotBeginAnimationLive:
            case R.id.rlAnimationLive:
                // The toolbar becomes transparent even when there is no animation URL and the
                // click then does nothing else.
                rlMainTitleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                //使用H5的直播的地址
                if (animationSourcesBean == null || TextUtils.isEmpty(animationSourcesBean.getSourceUrl()))
                    return;
                hideHeaderLayout();
                llWebLoading.setVisibility(View.VISIBLE);
                webAnimation.loadUrl(animationSourcesBean.getSourceUrl());
                break;
            case R.id.rlWatchLive:
            case R.id.rlNotBeginWatchLive:
                // Status 3 and 4 show a toast instead of the picker. Other statuses remove one
                // remaining sourceType 1 entry before offering the list: [A type 0, C type 1]
                // becomes [A] and the picker opens, while [C type 1] becomes empty and the
                // no-source toast shows.
                switch (dataBean.getStatus()) {
                    case 3:
                    case 4:
                        showToast("");
                        showToast("比赛已结束");
                        break;
                    default:
                        if (sourcesBeanList.size() > 0) {
                            //去除动画
                            int number = -1;
                            for (int i = 0; i < sourcesBeanList.size(); i++) {
                                if (sourcesBeanList.get(i).getSourceType() == 1) {
                                    number = i;
                                    break;
                                }
                            }
                            if (number != -1) {
                                sourcesBeanList.remove(number);
                            }
                            if (sourcesBeanList.size() > 0) {
                                //还有视频源
                                initSelectViewDialog();
                            } else {
                                showToast("非常抱歉，暂无视频源...");
                            }
                        } else {
                            showToast("非常抱歉，暂无视频源...");
                        }
                        break;
                }
                break;
            // Sharing from the more layout needs a bean with home and away. The title reads "A VS
            // B", and the share URL is passed where shareMethoud passes its title text a second
            // time.
            case R.id.rlLiveMoreLayout:
                if (dataBean == null || dataBean.getHome() == null || dataBean.getAway() == null)
                    return;
                Platform.ShareParams shareParams = OperationManagementTools.getShareParams(dataBean.getCompetetionName(), dataBean.getShareH5Url(),
                        dataBean.getShareH5Url(), dataBean.getHome().getName() + " VS " + dataBean.getAway().getName(), dataBean.getShareH5Url(), dataBean.getHome().getLogo());
                CustorSharePopuView popuView = new CustorSharePopuView(this, shareParams);
                popuView.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
                    @Override
                    public void onBack(String s) {
                        showToast(s);
                    }
                });
                break;
        }
    }

    /** * 选择直播源的弹出框 */
    private void initSelectViewDialog() {
        if (videoDialog != null && videoDialog.isShowing()) {
            videoDialog.dismiss();
        }
        videoDialog = new Dialog(this);
        videoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                videoDialog = null;
            }
        });
        View rootView = View.inflate(mContext, R.layout.source_dialog_layout, null);
        TextView tvCancel = (TextView) rootView.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoDialog.dismiss();
            }
        });
        RecyclerView rvVideo = (RecyclerView) rootView.findViewById(R.id.rvSource);
        MethodBean.setRvVertical(rvVideo, mContext);
        videoAdapter = LiveLayoutCreaterManager.getI().getLiveDetailVideoAdapter(mContext, R.layout.item_live_source, sourcesBeanList);
        videoAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (videoDialog != null && videoDialog.isShowing()) {
                    videoDialog.dismiss();
                }
                // The dialog is dismissed before playback is set up, so the player appears with
                // the picker closed.
                playVideo(sourcesBeanList.get(position));
            }
        });
        rvVideo.setAdapter(videoAdapter);
        videoDialog.setContentView(rootView);
        videoDialog.setCancelable(true);
        Window dialogWindow = videoDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent); // 设置window背景色透明
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is nine tenths of the display width using integer division: 1080 px gives 1080 /
        // 10 * 9 = 972, and 1085 px also gives 972.
        lp.width = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 10 * 9; // 宽度
        dialogWindow.setAttributes(lp);
        videoDialog.show();
    }

    /**
     * A source with isWeb 1 plays in the embedded player, but only while the player is GONE; while
     * it is visible the choice does nothing. Playback starts on its own only over Wi-Fi. Any other
     * isWeb value opens the source URL in WebViewActivity.
     */
    private void playVideo(MatchBean.SourcesBean bean) {
        if (bean.getIsWeb() == 1) {
            if (gsyVideoPlayer.getVisibility() == View.GONE) {
                //可播放
                hideHeaderLayout();
                gsyVideoPlayer.setUp(bean.getSourceUrl(), true, bean.getSourceName());
                if (NetworkUtil.isWifi(mContext)) {
                    gsyVideoPlayer.startPlayLogic();
                }
                // The toolbar is hidden while the player is shown; onBackPressed shows it again.
                rlMainTitleLayout.setVisibility(View.GONE);
                gsyVideoPlayer.setVisibility(View.VISIBLE);
            }
        } else {
            WebViewActivity.lauch(this, bean.getSourceUrl(), bean.getSourceUrl(), bean.getSourceUrl(), bean.getSourceName(), "", "", 2);
        }
    }

    @Override
    protected void onResume() {
        GSYVideoManager.onResume(false);
        super.onResume();
    }

    /**
     * Releases the orientation listener and all video. The receiver and push cleanup happen in
     * finish, not here.
     */
    @Override
    protected void onDestroy() {
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    /** * 点击预测项 */
    private void clickProspect(LiveDetailDataBean.ProspectData sourcesBean, int postion) {
        switch (sourcesBean.getIsOurSource()) {
            case 1:
                if (gsyVideoPlayer.getVisibility() == View.GONE) {
                    //可播放
                    hideHeaderLayout();
                    gsyVideoPlayer.setUp(sourcesBean.getCollectUrl(), true, sourcesBean.getCollectName());
                    if (NetworkUtil.isWifi(mContext) && postion == 0) {
                        gsyVideoPlayer.startPlayLogic();
                    }
                    rlMainTitleLayout.setVisibility(View.GONE);
                    gsyVideoPlayer.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                WebViewActivity.lauch(mContext, sourcesBean.getCollectUrl(), sourcesBean.getCollectName(), 2);
                break;
        }
    }

    /** * 预测页面的监听 */
    public interface OnProspectClickLisenter {
        /** * 点击了某一项 */
        void onClick(LiveDetailDataBean.ProspectData data);
    }

    /** * 回顾页面的监听 */
    public interface OnBackClickLisenter {
        /** * 点击了某一项 */
        void onClick(LiveDetailDataBean.LookBackDataBean.CollectionDataBean dataBean);
    }

    /**
     * Given to AnalyzeView for tab type 4. Its type is the same-named interface of the library
     * LiveActivity, not the nested one declared above.
     */
    private com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity.OnProspectClickLisenter prospectLisenter = new com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity.OnProspectClickLisenter() {
        @Override
        public void onClick(LiveDetailDataBean.ProspectData data) {
            clickProspect(data, 1);
        }
    };
    /**
     * Given to LookBackFragment. Type 1 stops any video first and always starts playback, without
     * playVideo's Wi-Fi and visibility checks. Type 2 pauses video and opens collectUrl in
     * WebViewActivity, falling back to lookPlayUrl when collectUrl is empty.
     */
    private com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity.OnBackClickLisenter huiguLisenter = new com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity.OnBackClickLisenter() {
        @Override
        public void onClick(LiveDetailDataBean.LookBackDataBean.CollectionDataBean sourcesBean) {
            switch (sourcesBean.getIsOurSource()) {
                case 1:
                    GSYVideoManager.releaseAllVideos();
                    hideHeaderLayout();
                    gsyVideoPlayer.setUp(sourcesBean.getCollectUrl(), true, sourcesBean.getCollectName());
                    gsyVideoPlayer.startPlayLogic();
                    rlMainTitleLayout.setVisibility(View.GONE);
                    gsyVideoPlayer.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    GSYVideoManager.onPause();
                    if (!TextUtils.isEmpty(sourcesBean.getCollectUrl())) {
                        WebViewActivity.lauch(mContext, sourcesBean.getCollectUrl(), sourcesBean.getCollectName(), 2);
                    } else {
                        WebViewActivity.lauch(mContext, sourcesBean.getLookPlayUrl(), sourcesBean.getCollectName(), 2);
                    }
                    break;
            }
        }
    };

    /**
     * Serializable holder of a content id, a sport type, tab data and a match bean. It only stores
     * and returns them, and nothing in this class creates one.
     */
    public static class ForWeexMatchDetail implements Serializable{

        private String contentId;
        private int sportType;
        private TabWeexMatch matchDetailTabs;
        private MatchBean matchDic ;



        public TabWeexMatch getMatchDetailTabs() {
            return matchDetailTabs;
        }

        public void setMatchDetailTabs(TabWeexMatch matchDetailTabs) {
            this.matchDetailTabs = matchDetailTabs;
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

        /**
         * Holds a tab count and a tab list; tabsCount is set on its own and is not derived from
         * tabsList.
         */
        public static class TabWeexMatch implements Serializable{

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
    }
}
