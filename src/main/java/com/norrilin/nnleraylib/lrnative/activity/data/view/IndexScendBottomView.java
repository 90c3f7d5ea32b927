/*
 * Shows one tab's sports data panel. The tab's sport type and a display type decide which
 * standings, cup table, round schedule or player and team ranking is requested and how it is laid
 * out. The constructor inflates and wires every view, and getDataShow stores its arguments and
 * sends one request. Each callback then fills one of three areas: a single vertical list, a
 * two-pane layout with categories on the left and rankings on the right, or a round selector above
 * a fixture list. The left category list, the selected left index, the round list and the current
 * round index and ID are state shared by the callbacks and the click handlers. A left item or a
 * round can therefore only be selected after its list has been loaded. Both pull-to-refresh
 * layouts call getDataShow again with the last stored arguments.
 */
package com.norrilin.nnleraylib.lrnative.activity.data.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.data.DataCompetitionRoundItemBean;
import com.norrilin.nnleraylib.bean.data.DataCompetitionRoundListBean;
import com.norrilin.nnleraylib.bean.data.DataFootRightBean;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import com.norrilin.nnleraylib.bean.data.DataLeftTabBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.BasketTeamRightItemAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.DataCompetitionAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.DataFootBallPlayerLeftDataAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.DataInterGralCupAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.DataRightHeaderAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.LeagueAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.LeagueGroupAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.PlayerRightItemAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.RegularAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.SpacesItemDecoration;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.TeamRightItemAdapter;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.CircleLayoutCreaterManager;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.X5WebView;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * Acts as its own click listener for the round picker and the previous and next round buttons, so
 * onClick tells them apart by view ID.
 */
public class IndexScendBottomView extends BaseView implements View.OnClickListener {
    private View mRootView;
    private Context mContext;
    private RecyclerView rvMain;//二级tab,右侧主列表
    /**
     * The tab supplies the sport type that picks the football (0) or basketball (1) branch, and
     * the competition ID sent with every request.
     */
    private IndexTabsBean.DataBean mTab;
    /**
     * These hold the last arguments passed to getDataShow, so either refresh listener can repeat
     * the same request. mDiaplayType may be overwritten there by mSeasonIdDisplayType.
     */
    private int mDiaplayType, mSeasonId, mSeasonIdDisplayType;
    private RelativeLayout rlNetWork;//主布局
    private RelativeLayout rlSingle;//single布局
    private SwipeRefreshLayout swSingleRefresh;//竖向下拉刷新
    private SwipeRefreshLayout swCoupleRefresh;//横向下拉刷新
    private RelativeLayout rlSingleHeader;//single头部排名，球队，积分
    private LinearLayout rlCouple;//couple布局
    private RecyclerView rvLeft;//横向左侧列表
    private RecyclerView rvRight;//横向右侧列表
    private RelativeLayout rlRight;//横向右侧 得分未空头
    private LinearLayout layout3, layout4;//为布局 横向右侧
    private LRTextView playerRank3, playerName3, playerGoal3, playerRank4, playerName4, playerTeam4, playerGoal4;//横向右侧 得分未空头 /射手榜 当前赛季文字
    private LRTextView tvRound;//轮次名字
    private LinearLayout llRightLoading;//横向右侧大loading
    private LinearLayout llLeagua;//联赛积分榜布局
    /**
     * Backing list for the basketball regular-season adapter. It is cleared and refilled in place,
     * so the item decoration built over it sees later responses too.
     */
    private List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> mBasketSeanList = new ArrayList<>();
    private LeagueAdapter mLeagueAdapter;
    private RelativeLayout rlRightData;//横向右侧list
    private RelativeLayout rlRightNull;//横向右侧nullData
    /**
     * Left category list shared by whichever left adapter is attached to rvLeft. Each item's click
     * flag marks the highlighted entry.
     */
    private List<DataLeftTabBean> mLeftPalyerList = new ArrayList<>();
    /**
     * leftPlayerDataAdapter is created and attached in initView for the football path.
     * leftBasketAdapter is created on the first non-empty basketball left response and then
     * replaces it on rvLeft.
     */
    private DataFootBallPlayerLeftDataAdapter leftPlayerDataAdapter, leftBasketAdapter, teamLeftItemadapter;//左面的teamAdapter
    /**
     * Index into mLeftPalyerList of the highlighted entry. A refill can leave it past the end of a
     * shorter list, so the select methods check it against the size before clearing its flag.
     */
    private int currentLeftPos = 0;
    /**
     * Right-hand rows for football player rankings. Only the first group of a response is copied
     * into it.
     */
    private List<DataFootRightBean.ListBean.GroupDataBean> mRightPalyerList = new ArrayList<>();
    private PlayerRightItemAdapter mFootRightAdapter;//球员右面的列表
    private BasketTeamRightItemAdapter mBasketRightTeamAdapter;
    /**
     * Right-hand rows for the basketball rankings and the football team ranking. In the basketball
     * path it holds every group of every list flattened into one sequence.
     */
    private List<DataFootRightBean.ListBean.GroupDataBean> mRightTeamList = new ArrayList<>();
    private DataRightHeaderAdapter mBasketRightPlayerAdapter;//篮球球员右面的列表
    private RelativeLayout rlCom;//赛程轮次选择布局
    private LRTextView tvRanking, tvTeam, tvIntegral, tvHitrate, tvMatch, tvInletOrOutle;//积分榜表头文字
    private RelativeLayout rlCompetitionLastRound, rlCompetitionNextRound;//上一轮，下一轮
    private LRTextView tvComLast, tvComNext;//轮次文字
    private List<DataCompetitionRoundListBean.ListDataBean> mComTabList = new ArrayList<>();//所有轮次
    /**
     * Position in mComTabList of the round on screen. The previous and next buttons step it by one
     * before calling selectComRoundItem, and the round picker opens at it.
     */
    private int currentRoundIndex;
    private int option = 0;
    private List<DataCompetitionRoundItemBean> mComList = new ArrayList<>();//当前轮次赛程
    private String currentRoundID;//当前轮次ID
    /**
     * Cup groups from the last successful cup response. A failed refresh uses it to decide whether
     * a table is already on screen.
     */
    private List<DataLeagueBean.CupGroupDataBean> cupList;
    private X5WebView x5WebView;

    /**
     * The context must be an Activity. initView runs at once, so every view field is set before
     * getDataShow can be called, but nothing is requested until getDataShow runs.
     */
    public IndexScendBottomView(Activity context, IndexTabsBean.DataBean mTab) {
        super(context);
        this.mContext = context;
        this.mTab = mTab;
        initView();
    }

    /**
     * Finds every view once, sizes text and boxes through MethodBean, registers listeners, and
     * attaches the football left adapter. All later methods only toggle visibility and swap
     * adapters on these views.
     */
    private void initView() {
        mRootView = View.inflate(mContext, R.layout.index_scendview, null);
        RelativeLayout mainNullLayout = (RelativeLayout) mRootView.findViewById(R.id.mainNullLayout);
        rlNullData = (RelativeLayout) mainNullLayout.findViewById(R.id.ui_RlNull);
        llLoading = (LinearLayout) mainNullLayout.findViewById(R.id.ui_Loading);
        swSingleRefresh = (SwipeRefreshLayout) mRootView.findViewById(R.id.singleRefresh);
        // Both refresh layouts repeat getDataShow with the stored fields. Before the first call
        // those are all 0, which for a football tab replaces 0 with the fallback 0 and loads the
        // league standings.
        swSingleRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataShow(mDiaplayType, mSeasonId, mSeasonIdDisplayType);
            }
        });
        swCoupleRefresh = (SwipeRefreshLayout) mRootView.findViewById(R.id.swCoupleRefresh);
        swCoupleRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataShow(mDiaplayType, mSeasonId, mSeasonIdDisplayType);
            }
        });
        // rvMain is the single-pane list. Standings, cup groups and round fixtures take turns as
        // its adapter.
        rvMain = (RecyclerView) mRootView.findViewById(R.id.rvMain);
        MethodBean.setRvVertical(rvMain, mContext);
        rlNetWork = (RelativeLayout) mRootView.findViewById(R.id.rlMain);
        rlSingle = (RelativeLayout) mRootView.findViewById(R.id.rlSingle);
        rlSingleHeader = (RelativeLayout) mRootView.findViewById(R.id.rlMid);
        rlCouple = (LinearLayout) mRootView.findViewById(R.id.rlHorizontalCouple);
        rlRightData = (RelativeLayout) mRootView.findViewById(R.id.rlRightData);
        rlRightNull = (RelativeLayout) mRootView.findViewById(R.id.Right_nullData);
        llRightLoading = (LinearLayout) mRootView.findViewById(R.id.llRightLoading);
        llLeagua = (LinearLayout) mRootView.findViewById(R.id.rlLeagua);

        tvRanking = (LRTextView) mRootView.findViewById(R.id.tvRankingOf_B);
        MethodBean.setTextViewSize_24(tvRanking);
        tvTeam = (LRTextView) mRootView.findViewById(R.id.tvTeamOf_B);
        MethodBean.setTextViewSize_24(tvTeam);
        tvIntegral = (LRTextView) mRootView.findViewById(R.id.tvIntegral);
        MethodBean.setTextViewSize_24(tvIntegral);
        tvHitrate = (LRTextView) mRootView.findViewById(R.id.tvHitrate);
        MethodBean.setTextViewSize_24(tvHitrate);
        tvMatch = (LRTextView) mRootView.findViewById(R.id.tvMatch);
        MethodBean.setTextViewSize_24(tvMatch);
        tvInletOrOutle = (LRTextView) mRootView.findViewById(R.id.tvInletOrOutle);
        MethodBean.setTextViewSize_24(tvInletOrOutle);
        //couple
        rvLeft = (RecyclerView) mRootView.findViewById(R.id.rvLeft);
        // The left category list gets a fixed width from style_2.data_style_140; the right pane
        // takes the rest of the row.
        MethodBean.setViewWidthAndHeightLinearLayout(rvLeft, style_2.data_style_140, 0);
        MethodBean.setRvVertical(rvLeft, mContext);
        rlRight = (RelativeLayout) mRootView.findViewById(R.id.rlRight);
        MethodBean.setLayoutSize(rlRight, 0, style_2.data_style_84);
        layout3 = (LinearLayout) mRootView.findViewById(R.id.threelayout);
        playerRank3 = (LRTextView) mRootView.findViewById(R.id.three_ranking);
        MethodBean.setTextViewSize_24(playerRank3);
        playerName3 = (LRTextView) mRootView.findViewById(R.id.three_player);
        MethodBean.setTextViewSize_24(playerName3);
        playerGoal3 = (LRTextView) mRootView.findViewById(R.id.three_right_goal_boll);
        MethodBean.setTextViewSize_24(playerGoal3);
        layout4 = (LinearLayout) mRootView.findViewById(R.id.fourlayout);
        playerRank4 = (LRTextView) mRootView.findViewById(R.id.ranking);
        MethodBean.setTextViewSize_24(playerRank4);
        playerName4 = (LRTextView) mRootView.findViewById(R.id.player);
        MethodBean.setTextViewSize_24(playerName4);
        playerTeam4 = (LRTextView) mRootView.findViewById(R.id.team);
        MethodBean.setTextViewSize_24(playerTeam4);
        playerGoal4 = (LRTextView) mRootView.findViewById(R.id.right_goal_boll);
        MethodBean.setTextViewSize_24(playerGoal4);
        rvRight = (RecyclerView) mRootView.findViewById(R.id.rvRight);
        MethodBean.setRvVertical(rvRight, mContext);

        // rlCom holds the round name, the round picker and the previous and next buttons. It is
        // shown only by the round schedule path.
        rlCom = (RelativeLayout) mRootView.findViewById(R.id.rlCom);
        MethodBean.setViewWidthAndHeightRelativeLayout(rlCom, 0, style_2.data_style_96);
        tvRound = (LRTextView) mRootView.findViewById(R.id.com_round_basket);
        MethodBean.setTextViewSize_22(tvRound);
        //选择轮次布局
        RelativeLayout rlRound = (RelativeLayout) mRootView.findViewById(R.id.rlDataCompetitionRoundSelect);
        MethodBean.setViewWidthAndHeightRelativeLayout(rlRound, style_2.data_style_300, style_2.data_style_54);
        rlRound.setOnClickListener(IndexScendBottomView.this);

        rlCompetitionLastRound = (RelativeLayout) mRootView.findViewById(R.id.rlCompetitionLastRound);
        MethodBean.setViewWidthAndHeightRelativeLayout(rlCompetitionLastRound, style_2.data_style_160, style_2.data_style_54);
        rlCompetitionLastRound.setOnClickListener(IndexScendBottomView.this);
        tvComNext = (LRTextView) mRootView.findViewById(R.id.tvComNext);
        MethodBean.setTextViewSize_22(tvComNext);
        rlCompetitionNextRound = (RelativeLayout) mRootView.findViewById(R.id.rlCompetitionNextRound);
        MethodBean.setViewWidthAndHeightRelativeLayout(rlCompetitionNextRound, style_2.data_style_160, style_2.data_style_54);
        rlCompetitionNextRound.setOnClickListener(IndexScendBottomView.this);
        tvComLast = (LRTextView) mRootView.findViewById(R.id.tvComLast);
        MethodBean.setTextViewSize_22(tvComLast);
        // Both round buttons start disabled. selectComRoundItem enables them once a round list is
        // known, so currentRoundIndex cannot move before rounds exist.
        rlCompetitionLastRound.setEnabled(false);
        rlCompetitionNextRound.setEnabled(false);
        x5WebView = (X5WebView) mRootView.findViewById(R.id.x5WebView);

        // The football left adapter is built here so getFootLeftItem only has to notify it after
        // refilling mLeftPalyerList. A tap on a row goes to selectFootItem with that row's
        // position.
        leftPlayerDataAdapter = CircleLayoutCreaterManager.getInstance().getFootLeftTabAdapter(mLeftPalyerList, mContext, new DataFootBallPlayerLeftDataAdapter.DataPlayerLeftTab() {
            @Override
            public void onClick(DataLeftTabBean dataLeftTabBean, int position) {
                selectFootItem(position);
            }
        });
        rvLeft.setAdapter(leftPlayerDataAdapter);
    }

    @Override
    public View getView() {
        // Returns the root inflated in initView, which owns every view this class touches.
        return mRootView;
    }

    //获取接口数据
    public void getDataShow(int mDiaplayType, int mSeasonId, int mSeasonIdDisplayType) {
        // Stores the arguments, shows the table header and the loading view, then sends one
        // request chosen by sport type and display type. Example: football with display type 1 and
        // fallback 4 runs with 4 and loads round tabs. Football with display type 3 keeps 3 and
        // loads left tabs for the two-pane layout.
        this.mDiaplayType = mDiaplayType;
        this.mSeasonId = mSeasonId;
        this.mSeasonIdDisplayType = mSeasonIdDisplayType;
        rlSingleHeader.setVisibility(View.VISIBLE);
        llLoading.setVisibility(View.VISIBLE);
        switch (mTab.getSportType()) {
            case 0://足球
                // Display types 0 and 1 defer to the season's own display type. The replaced value
                // is stored, so a later refresh passes it straight back in, for example 4 rather
                // than 1.
                if (this.mDiaplayType == 0 || this.mDiaplayType == 1) {
                    this.mDiaplayType = this.mSeasonIdDisplayType;
                }
                switch (this.mDiaplayType) {
                    case 0:
                        parLeaguaJson();
                        break;
                    case 1:
                        parCupJson();
                        break;
                    // Football types 2 and 3 share the left-tab request. The stored type later
                    // picks the right-hand layout in selectFootItem: 2 gives the four-column
                    // player ranking and 3 the three-column team ranking.
                    case 2:
                    case 3:
                        getFootLeftItem(this.mDiaplayType, mTab.getSportType(), mTab.getCompletionId(), this.mSeasonId);
                        break;
                    case 4:
                        parCompetitionTabsJson(this.mDiaplayType, mTab.getSportType(), mTab.getCompletionId(), this.mSeasonId);
                        break;
                    // Display types 5 and 6 send no request.
                    case 5:
                    case 6:
                        break;
                    default:
                        View.inflate(mContext, R.layout.null_layout, null);
                        break;
                }
                break;
            // For basketball the mapping differs from football. 0 is the regular-season list
            // without the table header, 1 is cup groups, 2 is round fixtures, and 3 and 4 are left
            // tabs. Any other value sends nothing.
            case 1://篮球
                if (this.mDiaplayType == 0 || this.mDiaplayType == 1) {
                    this.mDiaplayType = this.mSeasonIdDisplayType;
                }
                switch (this.mDiaplayType) {
                    case 0:
                        rlSingleHeader.setVisibility(View.GONE);
                        parRegulaList();
                        break;
                    case 1:
                        parCupJson();
                        break;
                    case 2:
                        parCompetitionTabsJson(this.mDiaplayType, mTab.getSportType(), mTab.getCompletionId(), this.mSeasonId);
                        break;
                    case 3:
                    case 4:
                        getBasketLeftItem();
                        break;
                }
                break;
        }
    }

    private void getBasketLeftItem() {
        // Requests the basketball left categories using the stored display type and season, so it
        // must run after getDataShow has set them.
        NetWorkFactory_2.getDataLeftTabs(mContext, mDiaplayType, mTab.getSportType(), mTab.getCompletionId(), mSeasonId, new RequestService.ListCallBack<DataLeftTabBean>() {
            @Override
            public void onWin(BaseListBean<DataLeftTabBean> result) {
                // Every outcome first stops any refresh spinner, so a pull to refresh ends whether
                // the list is empty or not.
                closeRefresh();
                // A null result, null data or an empty list counts as no data and shows the shared
                // null view instead of the two-pane layout.
                boolean pass = result != null && result.getData() != null && result.getData().size() > 0;
                if (pass) {
                    setCoupleOrSingleVisibity();
                    rlCouple.setVisibility(View.VISIBLE);
                    // The shared list is refilled in place because the left adapter holds a
                    // reference to it and only needs a notify.
                    mLeftPalyerList.clear();
                    mLeftPalyerList.addAll(result.getData());
                    // The basketball adapter is made once and bound to the shared list. Later
                    // responses reuse it through notifyDataSetChanged.
                    if (leftBasketAdapter == null) {
                        leftBasketAdapter = CircleLayoutCreaterManager.getInstance().getFootLeftTabAdapter(mLeftPalyerList, listContext, new DataFootBallPlayerLeftDataAdapter.DataPlayerLeftTab() {
                            @Override
                            public void onClick(DataLeftTabBean dataLeftTabBean, int position) {
                                selectBasketItem(position);
                            }
                        });
                        rvLeft.setAdapter(leftBasketAdapter);
                    } else {
                        leftBasketAdapter.notifyDataSetChanged();
                    }
                    // Selecting entry 0 right after a load loads the right-hand ranking for the
                    // first category without a tap.
                    selectBasketItem(0);
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failure shows the exception message and the null view; the left list is left
                // as it was.
                closeRefresh();
                showToast(ex.getMessage());
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseListBean<DataLeftTabBean> result) {
                return false;
            }
        });
    }

    private void selectBasketItem(int position) {
        // position must be a valid index in mLeftPalyerList; unlike selectFootItem it is not
        // clamped. The old flag is cleared only when currentLeftPos still fits the list. Example:
        // after a refill from five items to two, an old index of 4 is skipped and only the new
        // item is flagged.
        if (currentLeftPos < mLeftPalyerList.size())
            mLeftPalyerList.get(currentLeftPos).setClick(false);
        currentLeftPos = position;
        mLeftPalyerList.get(position).setClick(true);
        leftBasketAdapter.notifyDataSetChanged();
        // The right-side loading view covers the pane until the response arrives;
        // setRightHeaderVisibity hides it again.
        llRightLoading.setVisibility(View.VISIBLE);
        // The right-hand request uses the selected category's ID together with the stored display
        // type, competition and season.
        NetWorkFactory_2.getDataRightListToPlayer(mContext, mDiaplayType, mTab.getSportType(), mTab.getCompletionId(), mSeasonId, mLeftPalyerList.get(position).getId(), new RequestService.ObjectCallBack<DataFootRightBean>() {
            @Override
            public void onWin(BaseBean<DataFootRightBean> result) {
                // Every response first hides both header rows, the data view, the null view and
                // the loading view, so only the views turned on below stay visible.
                setRightHeaderVisibity();
                boolean pass = result != null && result.getData() != null;
                if (pass) {
                    rlRightData.setVisibility(View.VISIBLE);
                    // Header strings are optional. When absent, the header text views keep
                    // whatever text they already had.
                    boolean headerpass = result.getData().getHeaderData() != null && result.getData().getHeaderData().size() > 0;
                    boolean pass_2 = result.getData().getList() != null && result.getData().getList().size() > 0;
                    // The list is cleared first, so a response without groups leaves it empty
                    // for the check below.
                    mRightTeamList.clear();
                    if (pass_2) {
                        List<DataFootRightBean.ListBean> listBeenList = result.getData().getList();
                        for (int i = 0; i < listBeenList.size(); i++) {
                            // Each list's groups are flattened into mRightTeamList. A group with
                            // an empty title takes the name of the list it belongs to, and the
                            // response objects are changed in place. Example: lists with 3 and 2
                            // groups give 5 entries, and the titles feed the sticky headers.
                            if (listBeenList.get(i).getGroupData() != null && listBeenList.get(i).getGroupData().size() > 0) {
                                for (int j = 0; j < listBeenList.get(i).getGroupData().size(); j++) {
                                    boolean pass_3 = TextUtils.isEmpty(listBeenList.get(i).getGroupData().get(j).getGroupTitle());
                                    if (pass_3) {
                                        listBeenList.get(i).getGroupData().get(j).setGroupTitle(listBeenList.get(i).getGroupName());
                                    }
                                }
                                mRightTeamList.addAll(listBeenList.get(i).getGroupData());
                            }
                        }
                    }
                    // An empty result after flattening shows the right null view. An attached
                    // adapter is still notified so it drops the rows it showed before the clear.
                    boolean pass_4 = mRightTeamList.size() == 0;
                    if (pass_4) {//为空
                        if (rvRight.getAdapter() != null) rvRight.getAdapter().notifyDataSetChanged();
                        rlRightNull.setVisibility(View.VISIBLE);
                    } else {//不为空
                        // Type 3 uses the four-column header row and the player adapter. Type 4
                        // uses the three-column row and the team adapter. Other types leave only
                        // the data container visible.
                        switch (mDiaplayType) {
                            case 3:
                                layout4.setVisibility(View.VISIBLE);
                                if (headerpass) {
                                    List<String> data = result.getData().getHeaderData();
                                    // Entries 0 to 3 are read once the header list is non-empty,
                                    // so this branch expects at least four strings. An empty
                                    // string keeps the previous label.
                                    boolean pass_5 = !TextUtils.isEmpty(data.get(0));
                                    if (pass_5) {
                                        playerRank4.setText(data.get(0));
                                    }
                                    boolean pass_6 = !TextUtils.isEmpty(data.get(1));
                                    if (pass_6) {
                                        playerName4.setText(data.get(1));
                                    }
                                    boolean pass_7 = !TextUtils.isEmpty(data.get(2));
                                    if (pass_7) {
                                        playerTeam4.setText(data.get(2));
                                    }
                                    boolean pass_8 = !TextUtils.isEmpty(data.get(3));
                                    if (pass_8) {
                                        playerGoal4.setText(data.get(3));
                                    }
                                }
                                // The adapter is created once over mRightTeamList, and the
                                // sticky-header setup runs only then because it binds a decoration
                                // to this adapter instance. Later selections just notify.
                                if (mBasketRightPlayerAdapter == null) {
                                    mBasketRightPlayerAdapter = CircleLayoutCreaterManager.getInstance().getDataRightData(mRightTeamList, mContext);
                                    rvRight.setAdapter(mBasketRightPlayerAdapter);
                                    setHeaderItem(rvRight);
                                } else
                                    mBasketRightPlayerAdapter.notifyDataSetChanged();
                                break;
                            case 4://需要header布局
                                layout3.setVisibility(View.VISIBLE);
                                if (headerpass) {
                                    List<String> data = result.getData().getHeaderData();
                                    // The three-column row reads header entries 0 to 2 and skips
                                    // empty strings in the same way.
                                    boolean pass_5 = !TextUtils.isEmpty(data.get(0));
                                    if (pass_5) {
                                        playerRank3.setText(data.get(0));
                                    }
                                    boolean pass_6 = !TextUtils.isEmpty(data.get(1));
                                    if (pass_6) {
                                        playerName3.setText(data.get(1));
                                    }
                                    boolean pass_7 = !TextUtils.isEmpty(data.get(2));
                                    if (pass_7) {
                                        playerGoal3.setText(data.get(2));
                                    }
                                }
                                // Same one-time pattern as the player adapter, with the team
                                // sticky-header setup bound to the team adapter.
                                if (mBasketRightTeamAdapter == null) {
                                    mBasketRightTeamAdapter = CircleLayoutCreaterManager.getInstance().getTeamHeaderRight(mRightTeamList, mContext);
                                    rvRight.setAdapter(mBasketRightTeamAdapter);
                                    setHeaderItemOfTeam(rvRight);
                                } else
                                    mBasketRightTeamAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                } else {
                    rlRightNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failed right-hand request resets the pane, shows its null view and a toast.
                // The left selection stays as set.
                setRightHeaderVisibity();
                rlRightNull.setVisibility(View.VISIBLE);
                showToast(ex.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<DataFootRightBean> result) {
                return false;
            }
        });
    }

    private void setHeaderItemOfTeam(RecyclerView recyclerView) {
        // Add the sticky headers decoration
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mBasketRightTeamAdapter);
        recyclerView.addItemDecoration(headersDecor);

        // Add touch listeners
        StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(recyclerView, headersDecor);
        // Header taps are caught but do nothing, so the touch listener only keeps touches on a
        // pinned header from reaching the rows beneath.
        touchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View header, int position, long headerId) {

            }
        });
        recyclerView.addOnItemTouchListener(touchListener);
        // Cached header views are dropped on every notifyDataSetChanged, so pinned headers follow
        // the new group titles after another category is selected.
        mBasketRightTeamAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
    }

    //常规赛
    private void parRegulaList() {
        // Loads the basketball regular-season table. Only a non-empty league list counts as
        // success; a response with only rules text takes the second branch below.
        NetWorkFactory_2.getDataScoreRank(mContext, mDiaplayType, mTab.getSportType(), mTab.getCompletionId(), mSeasonId, new RequestService.ObjectCallBack<DataLeagueBean>() {
            @Override
            public void onWin(BaseBean<DataLeagueBean> result) {
                boolean pass = result != null && result.getData() != null && result.getData().getLeagueMatchListData() != null
                        && result.getData().getLeagueMatchListData().getLeagueMatchList() != null
                        && result.getData().getLeagueMatchListData().getLeagueMatchList().size() > 0;

                closeRefresh();
                if (pass) {
                    // A second table, when present, is appended to the same adapter through
                    // addWestView, so both appear in one list.
                    boolean hasSecond = result.getData().getLeagueMatchListDataWest() != null;
                    List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> leagueMatchListDataBeen = result.getData().getLeagueMatchListData().getLeagueMatchList();
                    mBasketSeanList.clear();
                    mBasketSeanList.addAll(leagueMatchListDataBeen);
                    // A new adapter is built for each response over the shared list. Footer rules
                    // and header strings are added before the adapter is attached.
                    RegularAdapter mAdapter = new RegularAdapter(mBasketSeanList, mContext, mTab);
                    if (hasSecond) mAdapter.addWestView(result.getData().getLeagueMatchListDataWest());

                    if (result.getData().getCompetitionRules() != null) {
                        mAdapter.addFootView(result.getData().getCompetitionRules());
                    }
                    boolean hasHeader = false;
                    if (result.getData().getLeagueMatchListData().getLeagueMatchHeader() != null && result.getData().getLeagueMatchListData().getLeagueMatchHeader().size() > 0) {
                        hasHeader = true;
                        mAdapter.addHeaderView(result.getData().getLeagueMatchListData().getLeagueMatchHeader());
                    }
                    // The spacing decoration is added only on the first load. Its header flag
                    // stays as set by that response, and later loads rely on the decoration
                    // reading the same refilled list.
                    if (rvMain.getItemDecorationCount() == 0) {
                        SpacesItemDecoration decoration = new SpacesItemDecoration(mBasketSeanList);
                        decoration.setHasHeader(hasHeader);
                        rvMain.addItemDecoration(decoration);
                    }

                    // The first row's rank name decides the layout: when present, the refresh
                    // layout is pulled up by style_2.DP_9; otherwise its margins are reset. The
                    // success check above guarantees row 0 exists.
                    boolean rankNamePass = !TextUtils.isEmpty(mBasketSeanList.get(0).getRankName());
                    if (rankNamePass) {
                        MethodBean.setLayoutMargin(swSingleRefresh, 0, -style_2.DP_9, 0, 0);
                    } else {
                        MethodBean.setLayoutMargin(swSingleRefresh, 0, 0, 0, 0);
                    }
                    rvMain.setAdapter(mAdapter);
                } else {
                    // With no rows but with rules text, an empty adapter showing only the rules
                    // footer is attached, so the user still sees the rules.
                    if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getCompetitionRules())) {
                        mBasketSeanList.clear();
                        RegularAdapter mAdapter = new RegularAdapter(mBasketSeanList, mContext, mTab);
                        mAdapter.addFootView(result.getData().getCompetitionRules());
                        rvMain.setAdapter(mAdapter);
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                showToast(ex.getMessage());
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<DataLeagueBean> result) {
                return false;
            }
        });
    }

    //小组赛
    private void parCupJson() {
        // The round bar and the league header are hidden before the request, so they stay hidden
        // whatever the response.
        rlCom.setVisibility(View.GONE);
        llLeagua.setVisibility(View.GONE);
        NetWorkFactory_2.getDataScoreRank(mContext, mDiaplayType, mTab.getSportType(), mTab.getCompletionId(), mSeasonId, new RequestService.ObjectCallBack<DataLeagueBean>() {
            @Override
            public void onWin(BaseBean<DataLeagueBean> result) {
                closeRefresh();
                showSingleHeader();
                // Only non-null data is required. cupList may be null or empty and is handed to
                // the adapter as it is.
                boolean pass = result != null && result.getData() != null;
                if (pass) {
                    cupList = result.getData().getCupGroupData();
                    DataInterGralCupAdapter mCupAdapter = new DataInterGralCupAdapter(cupList, mContext, mTab.getSportType());
                    String competitionRules = result.getData().getCompetitionRules();
                    if (!TextUtils.isEmpty(competitionRules)) {
                        mCupAdapter.addFootView(competitionRules);
                    }
                    rvMain.setAdapter(mCupAdapter);
                    // The cup list gets its own background color, which stays on rvMain after
                    // another mode takes the list.
                    rvMain.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F2F2F2));
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                showToast(ex.getMessage());
                // On failure the null view is shown only when no cup groups were loaded earlier,
                // so a failed refresh keeps the last table on screen.
                if (cupList == null || cupList.size() == 0) {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<DataLeagueBean> result) {
                return false;
            }
        });
    }

    //足球联赛
    private void parLeaguaJson() {
        // Loads football league data. When group tables are present they are shown instead of the
        // single league table. A response with null data changes nothing on screen.
        NetWorkFactory_2.getDataScoreRank(mContext, mDiaplayType, mTab.getSportType(), mTab.getCompletionId(), mSeasonId, new RequestService.ObjectCallBack<DataLeagueBean>() {
            @Override
            public void onWin(BaseBean<DataLeagueBean> result) {
                boolean pass = result != null && result.getData() != null;
                if (pass) {
                    closeRefresh();
                    showSingleHeader();
                    DataLeagueBean o = result.getData();
                    // dotPass is true when the response carries match results; they are later
                    // added through addDotView to whichever adapter is shown.
                    boolean dotPass = o.getLeagueMatchListData() != null && o.getLeagueMatchListData().getMatchResult() != null && o.getLeagueMatchListData().getMatchResult().size() > 0;
                    boolean cupDataPass = o.getLeagueMatchListDataGroup() != null && o.getLeagueMatchListDataGroup().size() > 0;
                    // In group mode the fixed table header is hidden, because the group adapter
                    // draws its own headers. Rules and match results are appended to that adapter.
                    if (cupDataPass) {
                        rlSingleHeader.setVisibility(View.GONE);
                        LeagueGroupAdapter leagueGroupAdapter = CircleLayoutCreaterManager.getInstance().getLeagueGroupAdapter(o.getLeagueMatchListDataGroup(), mContext);
                        rvMain.setAdapter(leagueGroupAdapter);
                        if (!TextUtils.isEmpty(o.getCompetitionRules())) {
                            leagueGroupAdapter.addFooterView(o.getCompetitionRules());
                            leagueGroupAdapter.notifyDataSetChanged();
                        }
                        if (dotPass) {
                            leagueGroupAdapter.addDotView(o.getLeagueMatchListData().getMatchResult());
                            leagueGroupAdapter.notifyDataSetChanged();
                        }
                    } else {
                        llLeagua.setVisibility(View.VISIBLE);
                        boolean pass_2 = o.getLeagueMatchListData() != null;
                        // The six header strings fill the fixed header in a set order. With
                        // entries h0 to h5, tvMatch shows h0, tvHitrate shows "h1/h3/h2",
                        // tvIntegral shows h5 and tvInletOrOutle shows h4. The list therefore
                        // needs at least six entries.
                        boolean pass_3 = pass_2 && o.getLeagueMatchListData() != null
                                && o.getLeagueMatchListData().getLeagueMatchHeader() != null
                                && o.getLeagueMatchListData().getLeagueMatchHeader().size() > 0;
                        if (pass_3) {
                            List<String> list = o.getLeagueMatchListData().getLeagueMatchHeader();
                            tvMatch.setText(list.get(0));
                            tvHitrate.setText(list.get(1) + "/" + list.get(3) + "/" + list.get(2));
                            tvIntegral.setText(list.get(5));
                            tvInletOrOutle.setText(list.get(4));

                            // Team and ranking headers use fixed labels rather than strings from
                            // the response.
                            tvTeam.setText("球队");
                            tvRanking.setText("排名");

                            boolean pass_4 = o.getLeagueMatchListData().getLeagueMatchList() != null && o.getLeagueMatchListData().getLeagueMatchList().size() > 0;
                            if (pass_4) {
                                List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> mLeagueList = o.getLeagueMatchListData().getLeagueMatchList();
                                // The adapter is kept in a field so the rules footer and match
                                // results below attach to the same instance. The decoration is
                                // added once, and the rank-name margin rule matches the basketball
                                // list.
                                mLeagueAdapter = CircleLayoutCreaterManager.getInstance().getLeagueAdapter(mLeagueList, mContext);
                                if (rvMain.getItemDecorationCount() == 0) {
                                    rvMain.addItemDecoration(new SpacesItemDecoration(mLeagueList));
                                }
                                boolean rankNamePass = !TextUtils.isEmpty(mLeagueList.get(0).getRankName());
                                if (rankNamePass) {
                                    MethodBean.setLayoutMargin(swSingleRefresh, 0, -style_2.DP_9, 0, 0);
                                } else {
                                    MethodBean.setLayoutMargin(swSingleRefresh, 0, 0, 0, 0);
                                }
                                rvMain.setAdapter(mLeagueAdapter);
                            }
                        }
                        if (!TextUtils.isEmpty(o.getCompetitionRules())) {
                            // mLeagueAdapter survives between responses. So a placeholder adapter
                            // over an empty list is built only when no league adapter has ever
                            // been made; otherwise the older instance receives the footer.
                            if (mLeagueAdapter == null) {
                                mLeagueAdapter = CircleLayoutCreaterManager.getInstance().getLeagueAdapter(new ArrayList<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean>(), mContext);
                                rvMain.setAdapter(mLeagueAdapter);
                            }
                            mLeagueAdapter.addFooterView(o.getCompetitionRules());
                            mLeagueAdapter.notifyDataSetChanged();
                        }

                        if (dotPass) {
                            // Match results follow the same rule: they attach to the existing
                            // league adapter, or to a new empty one when none exists yet.
                            if (mLeagueAdapter == null) {
                                mLeagueAdapter = CircleLayoutCreaterManager.getInstance().getLeagueAdapter(new ArrayList<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean>(), mContext);
                                rvMain.setAdapter(mLeagueAdapter);
                            }
                            mLeagueAdapter.addDotView(o.getLeagueMatchListData().getMatchResult());
                            mLeagueAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failure stops refreshing, shows the right-pane null view and a toast. The
                // single list keeps its previous content.
                closeRefresh();
                rlRightNull.setVisibility(View.VISIBLE);
                showToast(ex.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<DataLeagueBean> result) {
                return false;
            }
        });
    }

    /**
     * Stops the base view's refresh state and then any running spinner on both refresh layouts.
     * Each callback calls it so a pull to refresh ends whichever layout started it.
     */
    @Override
    public void closeRefresh() {
        super.closeRefresh();
        if (swSingleRefresh != null && swSingleRefresh.isRefreshing())
            swSingleRefresh.setRefreshing(false);
        if (swCoupleRefresh != null && swCoupleRefresh.isRefreshing())
            swCoupleRefresh.setRefreshing(false);
    }

    /**
     * Switches to the single pane: it hides both panes, hides every single-pane section, then
     * shows only rvMain. Callers turn their own section back on afterwards, as
     * parCompetitionTabsJson does with rlCom.
     */
    private void showSingleHeader() {
        setCoupleOrSingleVisibity();
        rlSingle.setVisibility(View.VISIBLE);
        setSingleHeaderVisbility();
        rvMain.setVisibility(View.VISIBLE);
    }

    //获取足球联赛或杯赛 球员 球队 左side
    private void getFootLeftItem(int cupPlayer, int footBasket, String completionId, int mSeasonId) {
        // Requests the football left categories. cupPlayer is the display type (2 or 3), and it
        // also decides the right-hand layout once an item is selected.
        NetWorkFactory_2.getDataLeftTabs(mContext, cupPlayer, footBasket, completionId, mSeasonId, new RequestService.ListCallBack<DataLeftTabBean>() {
            @Override
            public void onWin(BaseListBean<DataLeftTabBean> result) {
                closeRefresh();
                if (swSingleRefresh != null && swSingleRefresh.isRefreshing())
                    swSingleRefresh.setRefreshing(false);
                if (swCoupleRefresh != null && swCoupleRefresh.isRefreshing())
                    swCoupleRefresh.setRefreshing(false);
                // A null or empty result shows the shared null view. Otherwise the two-pane layout
                // replaces whatever was shown.
                boolean pass = result != null && result.getData() != null && result.getData().size() > 0;
                if (pass) {
                    setCoupleOrSingleVisibity();
                    rlCouple.setVisibility(View.VISIBLE);
                    mLeftPalyerList.clear();
                    mLeftPalyerList.addAll(result.getData());
                    // The football adapter attached in initView is notified over the refilled
                    // shared list, and entry 0 is then selected to load its right-hand ranking.
                    leftPlayerDataAdapter.notifyDataSetChanged();
                    selectFootItem(0);
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failure leaves the left list as it was and shows the null view with the error
                // message.
                showToast(ex.getMessage());
                closeRefresh();
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseListBean<DataLeftTabBean> result) {
                return false;
            }
        });
    }

    private void selectFootItem(int position) {
        // A negative position is treated as 0, and a position past the end returns before any
        // request. An empty list therefore loads nothing. Example: position -1 with three items
        // selects item 0.
        if (position < 0) position = 0;
        if (mLeftPalyerList.size() <= position) return;
        if (currentLeftPos < mLeftPalyerList.size())
            mLeftPalyerList.get(currentLeftPos).setClick(false);
        currentLeftPos = position;
        mLeftPalyerList.get(position).setClick(true);
        leftPlayerDataAdapter.notifyDataSetChanged();
        llRightLoading.setVisibility(View.VISIBLE);
        NetWorkFactory_2.getDataRightListToPlayer(mContext, mDiaplayType, mTab.getSportType(), mTab.getCompletionId(), mSeasonId, mLeftPalyerList.get(position).getId(), new RequestService.ObjectCallBack<DataFootRightBean>() {
            @Override
            public void onWin(BaseBean<DataFootRightBean> result) {
                // As in the basketball path, each response starts from a fully hidden right pane.
                setRightHeaderVisibity();
                boolean pass = result != null && result.getData() != null;
                if (pass) {
                    rlRightData.setVisibility(View.VISIBLE);
                    // Type 2 shows the four-column player header and the first group's rows. Type
                    // 3 shows the three-column team header. The display type comes from the stored
                    // field, not from the clicked item.
                    switch (mDiaplayType) {
                        case 2:
                            layout4.setVisibility(View.VISIBLE);
                            boolean pass_3 = result.getData().getHeaderData() != null && result.getData().getHeaderData().size() > 0;
                            if (pass_3) {
                                List<String> listClThird = result.getData().getHeaderData();
                                if (!TextUtils.isEmpty(listClThird.get(0))) {
                                    playerRank4.setText(listClThird.get(0));
                                }
                                if (!TextUtils.isEmpty(listClThird.get(1))) {
                                    playerName4.setText(listClThird.get(1));
                                }
                                if (!TextUtils.isEmpty(listClThird.get(2))) {
                                    playerTeam4.setText(listClThird.get(2));
                                }
                                if (!TextUtils.isEmpty(listClThird.get(3))) {
                                    playerGoal4.setText(listClThird.get(3));
                                }
                            }
                            // Only the first list's group data is shown. A new player adapter is
                            // attached for every response, even when that group was null and the
                            // list stays empty.
                            boolean pass_4 = result.getData().getList() != null && result.getData().getList().size() > 0;
                            if (pass_4) {
                                mRightPalyerList.clear();
                                if (result.getData().getList().get(0).getGroupData() != null) {
                                    mRightPalyerList.addAll(result.getData().getList().get(0).getGroupData());
                                }
                                mFootRightAdapter = CircleLayoutCreaterManager.getInstance().getFootPlayerRightAdapter(mRightPalyerList, mContext);
                                rvRight.setAdapter(mFootRightAdapter);
                            }
                            break;
                        case 3://需要header布局
                            layout3.setVisibility(View.VISIBLE);
                            // The three-column header is applied only when it has between one and
                            // three entries, and entries 0, 1 and 2 are read.
                            boolean pass_5 = result.getData().getHeaderData() != null && result.getData().getHeaderData().size() > 0 && result.getData().getHeaderData().size() <= 3;
                            if (pass_5) {
                                List<String> listClThird = result.getData().getHeaderData();
                                playerRank3.setText(listClThird.get(0));
                                playerName3.setText(listClThird.get(1));
                                playerGoal3.setText(listClThird.get(2));
                            }
                            boolean pass_6 = result.getData().getList() != null && result.getData().getList().size() > 0;
                            // A non-empty list swaps the null view for the data view, and an empty
                            // one does the reverse. A fresh team adapter is attached in both
                            // cases, so the old rows always disappear.
                            if (pass_6) {
                                mRightTeamList.clear();
                                mRightTeamList.addAll(result.getData().getList().get(0).getGroupData());
                                rlRightNull.setVisibility(View.GONE);
                                rlRightData.setVisibility(View.VISIBLE);
                            } else {
                                mRightTeamList.clear();
                                rlRightData.setVisibility(View.GONE);
                                rlRightNull.setVisibility(View.VISIBLE);
                            }
                            TeamRightItemAdapter teamRightItemAdapter = new TeamRightItemAdapter(mRightTeamList, mContext);
                            rvRight.setAdapter(teamRightItemAdapter);
                            break;
                    }
                } else {
                    rlRightNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                setRightHeaderVisibity();
                rlRightNull.setVisibility(View.VISIBLE);
                showToast(ex.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<DataFootRightBean> result) {
                return false;
            }
        });
    }

    //根据当前轮次ID选中对应轮次
    private void judgeRoundId() {
        // Selects the round whose ID matches currentRoundID, or the last round when no ID is
        // known. With a known ID the list must be non-empty, since its last entry is read.
        // Example: rounds a, b, c with current b; c does not match, and the loop selects index 1.
        if (!TextUtils.isEmpty(currentRoundID)) {
            boolean isLastRound = mComTabList.get(mComTabList.size() - 1).getRoundId().equals(currentRoundID);
            if (isLastRound) {//如果是最后一轮，这个id应该和所有轮次最后一个id相同
                selectComRoundItem(mComTabList.size() - 1);
            } else {//如果不是最后一轮，循环所有轮次，取得和这个id一样的轮次位置
                // The loop does not stop at a match, so with duplicate IDs each match triggers a
                // selection and the last one stays on screen. When nothing matches, no round is
                // loaded.
                for (int i = 0; i < mComTabList.size(); i++) {
                    String roundId = mComTabList.get(i).getRoundId();
                    if (roundId.equals(currentRoundID)) {
                        selectComRoundItem(i);
                    }
                }
            }
        } else {
            if (mComTabList == null || mComTabList.size() == 0) {
                rlNullData.setVisibility(View.VISIBLE);
            } else {
                selectComRoundItem(mComTabList.size() - 1);
            }
        }
    }

    private void selectComRoundItem(int roundIndex) {
        //根据轮次位置设置上一轮/下一轮是否可用（状态+字体颜色），位置有效时获取轮次id并加载该轮次赛程
        if (roundIndex == 0) {
            rlCompetitionLastRound.setEnabled(false);
            tvComLast.setTextColor(ContextCompat.getColor(mContext, R.color.color_cccccc));
            if (mComTabList.size() > 1) {
                rlCompetitionNextRound.setEnabled(true);
                tvComNext.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
            } else {
                rlCompetitionNextRound.setEnabled(false);
                tvComNext.setTextColor(ContextCompat.getColor(mContext, R.color.color_cccccc));
            }
        } else if (roundIndex == mComTabList.size() - 1) {
            rlCompetitionNextRound.setEnabled(false);
            tvComNext.setTextColor(ContextCompat.getColor(mContext, R.color.color_cccccc));
            rlCompetitionLastRound.setEnabled(true);
            tvComLast.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
        } else if (roundIndex > 0 && roundIndex < mComTabList.size() - 1) {
            tvComLast.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
            tvComNext.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
            rlCompetitionLastRound.setEnabled(true);
            rlCompetitionNextRound.setEnabled(true);
        }
        // An index outside the list changes only the button states. Otherwise the index, the round
        // ID and the round name are updated and that round's fixtures are requested.
        if (roundIndex >= 0 && roundIndex < mComTabList.size()) {
            currentRoundIndex = roundIndex;
            currentRoundID = mComTabList.get(roundIndex).getRoundId();
            getDataCompetition(currentRoundID);
            String roundName = mComTabList.get(roundIndex).getRoundName();
            tvRound.setText(roundName);
        }
    }

    /**
     * The cup argument is the display type sent with the request; footBasket is the sport type.
     */
    private void parCompetitionTabsJson(int cup, final int footBasket, String completionId, int mSeasonId) {
        NetWorkFactory_2.getDataCompetitionTabs(mContext, cup, footBasket, completionId, mSeasonId, new RequestService.ObjectCallBack<DataCompetitionRoundListBean>() {
            @Override
            public void onWin(BaseBean<DataCompetitionRoundListBean> result) {
                // Success needs a non-empty round list; without it the single-pane sections are
                // hidden and the null view is shown.
                boolean pass = result != null && result.getData() != null && result.getData().getListData() != null
                        && result.getData().getListData().size() > 0;
                closeRefresh();
                if (pass) {
                    showSingleHeader();
                    rlCom.setVisibility(View.VISIBLE);
                    boolean pass_2 = result.getData().getListData() != null && result.getData().getListData().size() > 0;
                    // The server's current round ID is stored before the list is refilled, so
                    // judgeRoundId can look it up among the new rounds.
                    currentRoundID = result.getData().getCurrentRound();
                    if (pass_2) {
                        List<DataCompetitionRoundListBean.ListDataBean> listData = result.getData().getListData();
                        mComTabList.clear();
                        mComTabList.addAll(listData);
                        judgeRoundId();
                    }
                } else {
                    setSingleHeaderVisbility();
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failure only stops the spinners; the screen keeps whatever was shown before.
                closeRefresh();
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<DataCompetitionRoundListBean> result) {
                return false;
            }
        });
    }

    private void getDataCompetition(String currentRoundID) {
        // The main loading view is shown for every round change, including taps on the previous
        // and next buttons.
        if (llLoading != null) llLoading.setVisibility(View.VISIBLE);
        NetWorkFactory_2.getDataCompetitionList(mContext, currentRoundID, mTab.getSportType(), mTab.getCompletionId(), mSeasonId, new RequestService.ListCallBack<DataCompetitionRoundItemBean>() {
            @Override
            public void onWin(BaseListBean<DataCompetitionRoundItemBean> result) {
                closeRefresh();
                // The result is read null-safely, so a null response and an empty list both end in
                // the null view.
                List<DataCompetitionRoundItemBean> mComTeamList = result != null ? result.getData() : null;
                boolean pass = result != null && mComTeamList != null && mComTeamList.size() > 0;
                if (pass) {
                    mComList.clear();
                    mComList.addAll(mComTeamList);
                    // A new adapter is built over the shared round list for each response. A row
                    // tap converts that row to a match and opens the live screen only when the
                    // conversion gives a non-null match.
                    DataCompetitionAdapter mAdapter = new DataCompetitionAdapter(mComList, listContext);
                    mAdapter.setItemClickLisenter(new MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            MatchBean bean = mComList.get(position).replaceMatchBean();
                            if (bean != null) {
                                LiveActivity.lauch(listContext, bean);
                            }
                        }
                    });
                    rvMain.setAdapter(mAdapter);
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // On failure the null view appears but closeRefresh is not called here.
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseListBean<DataCompetitionRoundItemBean> result) {
                return false;
            }
        });
    }

    private void setCoupleOrSingleVisibity() {
        // Hides both panes; callers then show the one they need, so the single and two-pane
        // layouts never show together.
        rlSingle.setVisibility(View.GONE);
        rlCouple.setVisibility(View.GONE);
    }

    private void setSingleHeaderVisbility() {
        // Hides every section of the single pane, including the web view, which no shown path
        // turns back on.
        rlCom.setVisibility(View.GONE);
        llLeagua.setVisibility(View.GONE);
        x5WebView.setVisibility(View.GONE);
        rvMain.setVisibility(View.GONE);
    }

    //右侧头布局 header显示控制
    private void setRightHeaderVisibity() {
        // Resets the right pane before each response is applied. The branches then turn on only
        // the header row, data view or null view they need.
        layout4.setVisibility(View.GONE);
        layout3.setVisibility(View.GONE);
        rlRightNull.setVisibility(View.GONE);
        rlRightData.setVisibility(View.GONE);
        llRightLoading.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The next and previous buttons are disabled at the ends by selectComRoundItem, so
        // stepping currentRoundIndex by one stays within the round list while rounds are loaded.
        int id = v.getId();
        if (id == R.id.rlDataCompetitionRoundSelect) {
            // The picker opens at the current round over the shared round list. The chosen
            // position goes straight to selectComRoundItem, which ignores out-of-range values.
            OperationManagementTools.showRoundPickerView(mContext, currentRoundIndex, mComTabList, new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    setDataComBackgroundColor();
                    selectComRoundItem(position);
                }
            });
        } else if (id == R.id.tvReload) {
            // The reload tap sends a broadcast with the "getDataNetData" action instead of calling
            // getDataShow directly, so whatever receives it decides what reloads.
            Intent intent = new Intent("getDataNetData");
            mContext.sendBroadcast(intent);
        } else if (id == R.id.rlCompetitionNextRound) {
            currentRoundIndex++;
            setDataComBackgroundColor();
            selectComRoundItem(currentRoundIndex);
        } else if (id == R.id.rlCompetitionLastRound) {
            currentRoundIndex--;
            setDataComBackgroundColor();
            selectComRoundItem(currentRoundIndex);
        }
    }

    private void setDataComBackgroundColor() {
    }

    private void setHeaderItem(RecyclerView recyclerView) {
        // Mirrors setHeaderItemOfTeam for the basketball player adapter. It must be called once,
        // after that adapter is created, so only one decoration is bound to it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mBasketRightPlayerAdapter);
        recyclerView.addItemDecoration(headersDecor);
        StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(recyclerView, headersDecor);
        touchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View header, int position, long headerId) {

            }
        });
        recyclerView.addOnItemTouchListener(touchListener);
        // Pinned headers are rebuilt after each notifyDataSetChanged on the player adapter, so
        // they follow the new group titles when another category is selected.
        mBasketRightPlayerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
    }
}
