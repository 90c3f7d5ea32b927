/*
 * Shows the statistics for one competition tab, inside a root layout that is built once in the
 * constructor. getDataShow chooses a network request from the tab's sport type (0 or 1) and the
 * given display type. Each request's callback hides the layout blocks it does not need, shows one
 * content area and installs an adapter. That content area is either a single list (rvMain) or a
 * left/right split (rvLeft for categories, rvRight for their rows). mLeftPalyerList and
 * currentLeftPos are shared by the football and basketball left tabs, and mRightTeamList is shared
 * by both basketball right-hand adapters. Pull-to-refresh and the round buttons rely on the
 * display type, season and round list that earlier calls stored, so getDataShow must run before
 * either is used.
 */
package valmenex.com.leray.index.view;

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
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.adapter.DataCompetitionAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.DataFootBallPlayerLeftDataAdapter;
import valmenex.com.leray.adapter.DataInterGralCupAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.LeagueAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.PlayerRightItemAdapter;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.data.DataCompetitionRoundItemBean;
import com.norrilin.nnleraylib.bean.data.DataCompetitionRoundListBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.DataRightHeaderAdapter;
import valmenex.com.leray.circle.adapter.RegularAdapter;
import valmenex.com.leray.circle.adapter.TeamRightItemAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.X5WebView;
import com.norrilin.nnleraylib.bean.data.DataFootRightBean;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import com.norrilin.nnleraylib.bean.data.DataLeftTabBean;
import valmenex.com.leray_new.layoutcreater.CircleLayoutCreaterManager;
import valmenex.com.leray_new.layoutcreater.adapter.BasketTeamRightItemAdapter;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

import org.xutils.common.Callback;

/**
 * Returns its inflated root through getView, and is its own click listener for the round selector
 * and the last/next round buttons.
 */
public class IndexScendBottomView extends BaseView implements View.OnClickListener {

    private Context mContext;
    private IndexTabsBean.DataBean mTab;
    private View mRootView;
    /**
     * Both refresh layouts replay getDataShow with the stored display type and season, and
     * closeRefresh stops whichever of the two is spinning.
     */
    private SwipeRefreshLayout swSingleRefresh, swCoupleRefresh;
    private RecyclerView rvMain;
    /**
     * rlSingle and rlCouple are the two mutually exclusive content containers. rlNull is the empty
     * state for the whole view, and rlRightNull and rlRightData are the empty and filled states of
     * the right pane.
     */
    private RelativeLayout rlNetWork, rlSingle, rlSingleHeader, rlRight, rlCom, rlNull,
            rlRightData, rlRightNull;
    /**
     * layout4 and layout3 are the right-pane header rows with four and three columns.
     * llRightLoading stays visible from a left-tab selection until its right-pane response
     * arrives.
     */
    private LinearLayout rlCouple, llRightLoading, layout4, layout3, llLeagua;
    //联赛--开始
    private TextView tvRanking, tvTeam, tvIntegral, tvHitrate, tvMatch, tvInletOrOutle;
    //联赛--结束
    //左边类型
    private RecyclerView rvLeft;
    //右边
    private TextView tvRound, tvComNext, tvComLast;
    /**
     * Columns of the four-column header in layout4, filled by position from the response's header
     * list (entries 0 to 3).
     */
    private TextView playerName4, playerTeam4, playerGoal4, playerRank4;
    /**
     * Columns of the three-column header in layout3, filled from header entries 0 to 2.
     */
    private TextView playerName3, playerGoal3, playerRank3;
    /**
     * Previous and next round buttons. selectComRoundItem enables or disables them according to
     * where the current index sits in mComTabList.
     */
    private RelativeLayout rlCompetitionLastRound, rlCompetitionNextRound;
    /**
     * Holds a different adapter depending on sport and display type. Basketball also moves
     * sticky-header decorations on and off it.
     */
    private RecyclerView rvRight;
    //初始化赛程赛果URL
    private X5WebView x5WebView;
    //篮球赛程--开始
    //联赛list
    private List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> mBasketSeanList = new ArrayList<>();
    /**
     * Kept between responses so the footer and result dots in parLeaguaJson can be attached to the
     * adapter most recently created there.
     */
    private LeagueAdapter mLeagueAdapter;
    //篮球赛程--结束
    //篮球球员--开始
    private List<DataLeftTabBean> mLeftPalyerList = new ArrayList<>();//左侧类型
    //左侧选择
    private int currentLeftPos = 0;
    /**
     * Created lazily by the first basketball left-tab response. It wraps the same mLeftPalyerList
     * as leftPlayerDataAdapter, but its click handler calls selectBasketItem.
     */
    private DataFootBallPlayerLeftDataAdapter leftBasketAdapter;
    private DataFootBallPlayerLeftDataAdapter teamLeftItemadapter;
    /**
     * Filled only for football display type 2, and only from the first group of the response.
     */
    private List<DataFootRightBean.ListBean.GroupDataBean> mRightPalyerList = new ArrayList<>();//右侧球员数据
    /**
     * Rows for the basketball player and team adapters and the football team adapter. It is
     * cleared and refilled in place, so adapters created earlier see the new rows after a notify.
     */
    private List<DataFootRightBean.ListBean.GroupDataBean> mRightTeamList = new ArrayList<>();//右侧球队数据
    //篮球球员--结束
    //篮球球队--开始
    private BasketTeamRightItemAdapter mBasketRightTeamAdapter;
    /**
     * Kept so removeRightHeaders can detach one adapter's sticky decoration before the other
     * basketball adapter is put on rvRight.
     */
    private StickyRecyclerHeadersDecoration mPlayerHeadersDecor, mTeamHeadersDecor;
    /**
     * Touch listeners paired with the decorations above. They are added and removed together with
     * them.
     */
    private StickyRecyclerHeadersTouchListener mPlayerTouchListener, mTeamTouchListener;
    //篮球球队--结束

    private List<DataCompetitionRoundListBean.ListDataBean> mComTabList = new ArrayList<>();
    /**
     * Index into mComTabList of the round on screen. The last/next buttons change it with ++ or --
     * before calling selectComRoundItem.
     */
    private int currentRoundIndex;
    /**
     * Starts as the server's current round on each rounds response, then becomes the round id
     * chosen by selectComRoundItem.
     */
    private String currentRoundID;
    private int option = 0;
    /**
     * Matches of the selected round. It is replaced on each non-empty schedule response before a
     * new DataCompetitionAdapter wraps it.
     */
    private List<DataCompetitionRoundItemBean> mComList = new ArrayList<>();

    //显示单条还是两条消息
    private int mDiaplayType;//显示的类型
    /**
     * Stored with mDiaplayType by getDataShow, so refreshes and later left-tab or round requests
     * use the same season.
     */
    private int mSeasonId;//赛季信息

    //足球球员
    private DataFootBallPlayerLeftDataAdapter leftPlayerDataAdapter;
    /**
     * Replaced by a new adapter on each football player response that has data.
     */
    private PlayerRightItemAdapter mFootRightAdapter;
    /**
     * Created once by the first basketball player response, then reused and notified, because its
     * list is refilled in place.
     */
    private DataRightHeaderAdapter mBasketRightPlayerAdapter;


    /**
     * Builds all views at once, but loads no data until getDataShow is called.
     */
    public IndexScendBottomView(Activity activity, IndexTabsBean.DataBean tab) {
        super(activity);
        mContext = activity;
        mTab = tab;
        initView();
    }

    private void initView() {
        //父容器显示单个头,或者两个头
        mRootView = View.inflate(mContext, R.layout.index_scendview, null);
        swSingleRefresh = (SwipeRefreshLayout) mRootView.findViewById(R.id.singleRefresh);
        // Refreshing does not reset the current left tab or round; getDataShow's request path
        // selects them again from the new response.
        swSingleRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataShow(mDiaplayType, mSeasonId);
            }
        });
        swCoupleRefresh = (SwipeRefreshLayout) mRootView.findViewById(R.id.swCoupleRefresh);
        swCoupleRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataShow(mDiaplayType, mSeasonId);
            }
        });
        rvMain = (RecyclerView) mRootView.findViewById(R.id.rvMain);
        MethodBean.setRvVertical(rvMain, mContext);
        rlNetWork = (RelativeLayout) mRootView.findViewById(R.id.rlMain);//整个布局
        rlSingle = (RelativeLayout) mRootView.findViewById(R.id.rlSingle);//无表头的布局
        rlSingleHeader = (RelativeLayout) mRootView.findViewById(R.id.rlMid);
        rlCouple = (LinearLayout) mRootView.findViewById(R.id.rlHorizontalCouple);//两个表头的布局
        rlRightData = (RelativeLayout) mRootView.findViewById(R.id.rlRightData);//右侧的数据
        rlRightNull = (RelativeLayout) mRootView.findViewById(R.id.Right_nullData);//右侧无数据
        llRightLoading = (LinearLayout) mRootView.findViewById(R.id.llRightLoading);
        rlNull = (RelativeLayout) mRootView.findViewById(R.id.ui_RlNull);//为空的布局
        //联赛--开始
        llLeagua = (LinearLayout) mRootView.findViewById(R.id.rlLeagua);//联赛头部
        tvRanking = (TextView) mRootView.findViewById(R.id.tvRankingOf_B);//排名
        MethodBean_2.setTextViewSize_24(tvRanking);
        tvTeam = (TextView) mRootView.findViewById(R.id.tvTeamOf_B);//球队
        MethodBean_2.setTextViewSize_24(tvTeam);
        tvIntegral = (TextView) mRootView.findViewById(R.id.tvIntegral);//积分
        MethodBean_2.setTextViewSize_24(tvIntegral);
        tvHitrate = (TextView) mRootView.findViewById(R.id.tvHitrate); //胜率
        MethodBean_2.setTextViewSize_24(tvHitrate);
        tvMatch = (TextView) mRootView.findViewById(R.id.tvMatch);//赛事
        MethodBean_2.setTextViewSize_24(tvMatch);
        tvInletOrOutle = (TextView) mRootView.findViewById(R.id.tvInletOrOutle);//进失球
        MethodBean_2.setTextViewSize_24(tvInletOrOutle);

        //联赛--结束
        //左边类型
        rvLeft = (RecyclerView) mRootView.findViewById(R.id.rvLeft);//左边
        MethodBean.setViewWidthAndHeightLinearLayout(rvLeft, style.data_style_140, 0);
        MethodBean.setRvVertical(rvLeft, mContext);
        //右边
        rlRight = (RelativeLayout) mRootView.findViewById(R.id.rlRight);

        //球队
        layout3 = (LinearLayout) mRootView.findViewById(R.id.threelayout);
        playerRank3 = (TextView) mRootView.findViewById(R.id.three_ranking);
        MethodBean_2.setTextViewSize_24(playerRank3);
        playerName3 = (TextView) mRootView.findViewById(R.id.three_player);
        MethodBean_2.setTextViewSize_24(playerName3);
        playerGoal3 = (TextView) mRootView.findViewById(R.id.three_right_goal_boll);
        MethodBean_2.setTextViewSize_24(playerGoal3);

        //球员
        layout4 = (LinearLayout) mRootView.findViewById(R.id.fourlayout);
        playerRank4 = (TextView) mRootView.findViewById(R.id.ranking);
        MethodBean_2.setTextViewSize_24(playerRank4);
        playerName4 = (TextView) mRootView.findViewById(R.id.player);
        MethodBean_2.setTextViewSize_24(playerName4);
        playerTeam4 = (TextView) mRootView.findViewById(R.id.team);
        MethodBean_2.setTextViewSize_24(playerTeam4);
        playerGoal4 = (TextView) mRootView.findViewById(R.id.right_goal_boll);
        MethodBean_2.setTextViewSize_24(playerGoal4);
        rvRight = (RecyclerView) mRootView.findViewById(R.id.rvRight);
        MethodBean.setRvVertical(rvRight, mContext);

        //杯赛
        rlCom = (RelativeLayout) mRootView.findViewById(R.id.rlCom);
        MethodBean.setViewWidthAndHeightRelativeLayout(rlCom, 0, style.data_style_96);
        tvRound = (TextView) mRootView.findViewById(R.id.com_round_basket);
        MethodBean_2.setTextViewSize_22(tvRound);
        RelativeLayout rlDataCompetitionRoundSelect = (RelativeLayout) mRootView.findViewById(R.id.rlDataCompetitionRoundSelect);
        MethodBean.setViewWidthAndHeightRelativeLayout(rlDataCompetitionRoundSelect, style.data_style_300, style.data_style_54);
        // The round selector and both round buttons are handled in onClick by view id.
        rlDataCompetitionRoundSelect.setOnClickListener(this);
        rlCompetitionLastRound = (RelativeLayout) mRootView.findViewById(R.id.rlCompetitionLastRound);
        MethodBean.setViewWidthAndHeightRelativeLayout(rlCompetitionLastRound, style.data_style_160, style.data_style_54);
        rlCompetitionLastRound.setOnClickListener(this);
        tvComNext = (TextView) mRootView.findViewById(R.id.tvComNext);
        MethodBean_2.setTextViewSize_22(tvComNext);
        rlCompetitionNextRound = (RelativeLayout) mRootView.findViewById(R.id.rlCompetitionNextRound);
        MethodBean.setViewWidthAndHeightRelativeLayout(rlCompetitionNextRound, style.data_style_160, style.data_style_54);
        rlCompetitionNextRound.setOnClickListener(this);
        tvComLast = (TextView) mRootView.findViewById(R.id.tvComLast);
        MethodBean_2.setTextViewSize_22(tvComLast);

        //初始化赛程赛果URL
        x5WebView = (X5WebView) mRootView.findViewById(R.id.x5WebView);

        //初始化足球球员左侧table
        leftPlayerDataAdapter = CircleLayoutCreaterManager.getInstance().getFootLeftTabAdapter(mLeftPalyerList, mContext, new DataFootBallPlayerLeftDataAdapter.DataPlayerLeftTab() {
            @Override
            public void onClick(DataLeftTabBean leftTabBean, int position) {
                selectFootItem(position);
            }
        });
        // getBasketLeftItem later puts leftBasketAdapter on rvLeft. Both adapters read
        // mLeftPalyerList.
        rvLeft.setAdapter(leftPlayerDataAdapter);
    }


    @Override
    public View getView() {
        return mRootView;
    }

    /**
     * 获取到三个tabs item 决定要走哪个接口
     */
    public void getDataShow(int displayType, int seasonId) {
        // Saved before dispatching, because the refresh listeners and the left-tab and round
        // callbacks read these fields rather than taking arguments.
        mDiaplayType = displayType;
        mSeasonId = seasonId;
        rlSingleHeader.setVisibility(View.VISIBLE);//初始化一下（杯赛和联赛有两个相同的内容）
        // Sport types 0 and 1 each have their own table of display types. Any other sport type
        // makes no request and leaves the view unchanged.
        switch (mTab.getSportType()) {
            case 0:
                //足球
                switch (mDiaplayType) {
                    case 0:
                        //联赛积分榜
                        parLeaguaJson();
                        break;
                    case 1:
                        //杯赛积分排名
                        parCupJson();
                        break;
                    case 2:
                    // Display types 2 and 3 share the left-tab request. selectFootItem then picks
                    // the four-column header for 2 and the three-column header for 3.
                    case 3:
                        //足球的球员和球队统计
                        getFootLeftItem(mDiaplayType, mTab.getSportType(), mTab.getCompletionId(), mSeasonId);
                        break;
                    case 4:
                        //杯赛赛程赛果
                        parCompetitionTabsJson(mDiaplayType, mTab.getSportType(), mTab.getCompletionId(), mSeasonId);
                        break;
                    // Display types 5 and 6 make no request.
                    case 5:
                        //亚盘赔率
                    case 6:
                        //亚盘赔率
                        break;
                    default:
                        // 没有数据的显示
                        //初始化
                        View view = View.inflate(mContext, R.layout.null_layout, null);
                        break;
                }
                break;
            case 1:
                //篮球
                switch (mDiaplayType) {
                    case 0:
                        //联赛积分榜
                        rlSingleHeader.setVisibility(View.GONE);
                        parRegulaList();
                        break;
                    case 1:
                        break;
                    case 2:
                        //杯赛赛程赛果
                        parCompetitionTabsJson(mDiaplayType, mTab.getSportType(), mTab.getCompletionId(), mSeasonId);
                        break;
                    case 3:
                        //球员数据
                    case 4:
                        //球队数据
                        getBasketLeftItem();
                        break;
                    default:
                        break;
                }
                break;
        }

    }

    /**
     * 初始化篮球片位布局
     */
    private void getBasketLeftItem() {
        // Uses the stored display type, competition and season fields rather than parameters,
        // unlike getFootLeftItem.
        NetWorkFactory_2.getDataLeftTabs(mContext, mDiaplayType, mTab.getSportType(), mTab.getCompletionId(), mSeasonId, new RequestService.ListCallBack<DataLeftTabBean>() {
            @Override
            public void onWin(BaseListBean<DataLeftTabBean> result) {
                closeRefresh();
                if (result != null && result.getData() != null && result.getData().size() > 0) {//数据判空
                    // Hides both containers before showing the split layout, so the single list
                    // from an earlier display type does not stay on screen.
                    setCoupleOrSingleVisibity();
                    rlCouple.setVisibility(View.VISIBLE);//左右布局
                    // The list is replaced in place because both left adapters hold this same list
                    // object.
                    mLeftPalyerList.clear();
                    mLeftPalyerList.addAll(result.getData());
                    // On later responses the existing adapter is notified instead of recreated.
                    // The new rows are already in mLeftPalyerList.
                    if (leftBasketAdapter == null) {
                        //设置adaper
                        leftBasketAdapter = CircleLayoutCreaterManager.getInstance().getFootLeftTabAdapter(mLeftPalyerList, mContext, new DataFootBallPlayerLeftDataAdapter.DataPlayerLeftTab() {
                            @Override
                            public void onClick(DataLeftTabBean leftTabBean, int position) {
                                selectBasketItem(position);
                            }
                        });
                        // This replaces the football adapter installed in initView as rvLeft's
                        // adapter.
                        rvLeft.setAdapter(leftBasketAdapter);
                    } else {
                        leftBasketAdapter.notifyDataSetChanged();
                    }
                    // This always opens index 0. selectBasketItem first clears the flag at
                    // currentLeftPos when that position still exists in the new list.
                    selectBasketItem(0);
                } else {//无数据
                    // With no categories only rlNull is made visible; the other blocks keep the
                    // visibility they already had.
                    rlNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onObjectCache(BaseListBean<DataLeftTabBean> result) {
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                showToast(ex.getMessage());
                rlNull.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onDone() {
            }
        });
    }

    /**
     * Marks the tab at position as selected and loads its right-hand data. There is no bounds check
     * on position here, unlike selectFootItem: it must be below mLeftPalyerList.size(). The old
     * flag is cleared only when currentLeftPos is still in the list. leftBasketAdapter must
     * already exist.
     */
    private void selectBasketItem(int position) {
        if (currentLeftPos < mLeftPalyerList.size())
            mLeftPalyerList.get(currentLeftPos).setClick(false);
        currentLeftPos = position;
        mLeftPalyerList.get(currentLeftPos).setClick(true);
        // Redraws the moved selection flag before the request starts. llRightLoading stays up
        // until setRightHeaderVisibity runs in either callback.
        leftBasketAdapter.notifyDataSetChanged();
        llRightLoading.setVisibility(View.VISIBLE);
        // Requests the rows of the selected category by its id, together with the stored display
        // type, competition and season.
        NetWorkFactory_2.getDataRightListToPlayer(mContext, mDiaplayType, mTab.getSportType(), mTab.getCompletionId(), mSeasonId, mLeftPalyerList.get(position).getId(), new RequestService.ObjectCallBack<DataFootRightBean>() {
            @Override
            public void onWin(BaseBean<DataFootRightBean> result) {
                // Resets every right-pane block, including the loading row, so each branch below
                // only has to show what it uses.
                setRightHeaderVisibity();
                if (result != null && result.getData() != null) {
                    rlRightData.setVisibility(View.VISIBLE);
                    // Only a non-empty check. The header branches below read entries by fixed
                    // index, so they need at least four entries for type 3 and three for type 4.
                    boolean isHeader = result.getData().getHeaderData() != null && result.getData().getHeaderData().size() > 0 ? true : false;
                    boolean isData = result.getData().getList() != null && result.getData().getList().size() > 0 ? true : false;
                    // Cleared even without data, so an empty answer does not keep the previous
                    // category's rows.
                    mRightTeamList.clear();
                    // Flattens every group of every list entry into one list and drops groups with
                    // an empty title. For example, titles "A", "" and "B" in the first entry and
                    // "C" in the second give the rows A, B and C.
                    if (isData) {//数据不为空
                        List<DataFootRightBean.ListBean> list = result.getData().getList();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getGroupData() != null && list.get(i).getGroupData().size() > 0) {
                                for (int k = 0; k < list.get(i).getGroupData().size(); k++) {
                                    if (!TextUtils.isEmpty(list.get(i).getGroupData().get(k).getGroupTitle())){
                                        mRightTeamList.add(list.get(i).getGroupData().get(k));
                                    }
                                }
                            }
                        }
                    }
                    // Display type 3 uses the four-column header with the player adapter, and 4
                    // uses the three-column header with the team adapter. Other values show
                    // rlRightData with no header.
                    switch (mDiaplayType) {
                        case 3:
                            layout4.setVisibility(View.VISIBLE);
                            if (isHeader) {//头部有数据
                                List<String> listHeader = result.getData().getHeaderData();
                                // Each column keeps its previous text when its header entry is
                                // empty.
                                if (!TextUtils.isEmpty(listHeader.get(0))) {
                                    playerRank4.setText(listHeader.get(0));
                                }
                                if (!TextUtils.isEmpty(listHeader.get(1))) {
                                    playerName4.setText(listHeader.get(1));
                                }
                                if (!TextUtils.isEmpty(listHeader.get(2))) {
                                    playerTeam4.setText(listHeader.get(2));
                                }
                                if (!TextUtils.isEmpty(listHeader.get(3))) {
                                    playerGoal4.setText(listHeader.get(3));
                                }
                            }
                            // The adapter and its sticky header decoration are created only once.
                            // Later loads reattach them if the team list was shown, then notify,
                            // because mRightTeamList is cleared and refilled in place.
                            if (mBasketRightPlayerAdapter == null) {//设置球员adapter
                                // On first creation the team decoration, if any, is detached
                                // first. setHeaderItem then builds and stores the player
                                // decoration.
                                mBasketRightPlayerAdapter = CircleLayoutCreaterManager.getInstance().getDataRightData(mRightTeamList, mContext);
                                removeRightHeaders(mTeamHeadersDecor, mTeamTouchListener);
                                rvRight.setAdapter(mBasketRightPlayerAdapter);
                                setHeaderItem(rvRight);
                            } else {
                                // Compares references: the decoration is moved only when the team
                                // adapter is the one currently attached.
                                if (rvRight.getAdapter() != mBasketRightPlayerAdapter) {
                                    removeRightHeaders(mTeamHeadersDecor, mTeamTouchListener);
                                    rvRight.setAdapter(mBasketRightPlayerAdapter);
                                    // Reattaches the decoration and touch listener that
                                    // setHeaderItem stored when the player adapter was first
                                    // created.
                                    rvRight.addItemDecoration(mPlayerHeadersDecor);
                                    rvRight.addOnItemTouchListener(mPlayerTouchListener);
                                }
                                mBasketRightPlayerAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 4:
                            // Three-column header: entry 0 is rank, 1 is name and 2 is goal, each
                            // left unchanged when empty.
                            layout3.setVisibility(View.VISIBLE);
                            if (isHeader) {
                                List<String> listHeader = result.getData().getHeaderData();
                                if (!TextUtils.isEmpty(listHeader.get(0))) {
                                    playerRank3.setText(listHeader.get(0));
                                }
                                if (!TextUtils.isEmpty(listHeader.get(1))) {
                                    playerName3.setText(listHeader.get(1));
                                }
                                if (!TextUtils.isEmpty(listHeader.get(2))) {
                                    playerGoal3.setText(listHeader.get(2));
                                }
                            }
                            if (mBasketRightTeamAdapter == null) {
                                // Team and player adapters both wrap mRightTeamList. Switching
                                // between them replaces rvRight's adapter and swaps in that
                                // adapter's decoration.
                                mBasketRightTeamAdapter = CircleLayoutCreaterManager.getInstance().getTeamHeaderRight(mRightTeamList, mContext);
                                removeRightHeaders(mPlayerHeadersDecor, mPlayerTouchListener);
                                rvRight.setAdapter(mBasketRightTeamAdapter);
                                // Builds the team decoration once and stores it in
                                // mTeamHeadersDecor for later swaps.
                                setHeaderItemOfTeam(rvRight);
                            } else {
                                if (rvRight.getAdapter() != mBasketRightTeamAdapter) {
                                    removeRightHeaders(mPlayerHeadersDecor, mPlayerTouchListener);
                                    rvRight.setAdapter(mBasketRightTeamAdapter);
                                    // Reattaches the stored team decoration, which
                                    // removeRightHeaders took off when the player adapter was
                                    // shown.
                                    rvRight.addItemDecoration(mTeamHeadersDecor);
                                    rvRight.addOnItemTouchListener(mTeamTouchListener);
                                }
                                mBasketRightTeamAdapter.notifyDataSetChanged();
                            }
                            break;
                        default:
                            break;
                    }

                } else {
                    rlRightNull.setVisibility(View.VISIBLE);
                    return;
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<DataFootRightBean> result) {
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // The right pane shows its empty state on failure. The left tab stays marked as
                // selected.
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
        });
    }

    /**
     * Gives rvRight a new LinearLayoutManager, adds a sticky-header decoration and touch listener
     * for the team adapter, and stores both for removeRightHeaders. It also registers an observer
     * so that notifyDataSetChanged clears the decoration's cached headers. Only onChanged is
     * observed, so finer-grained notifications leave the headers as they were. Call it once per
     * adapter instance, because each call would add another observer.
     */
    private void setHeaderItemOfTeam(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Add the sticky headers decoration
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mBasketRightTeamAdapter);
        recyclerView.addItemDecoration(headersDecor);

        // Add touch listeners
        StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(recyclerView, headersDecor);
        touchListener.setOnHeaderClickListener(
                new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View header, int position, long headerId) {
                    }
                });
        recyclerView.addOnItemTouchListener(touchListener);
        mTeamHeadersDecor = headersDecor;
        mTeamTouchListener = touchListener;

        mBasketRightTeamAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
    }

    /**
     * 联赛积分排名
     */
    private void parRegulaList() {
        // The same score-rank endpoint also serves parCupJson and parLeaguaJson; the display type
        // and sport type arguments tell the requests apart.
        NetWorkFactory_2.getDataScoreRank(mContext, mDiaplayType, mTab.getSportType(), mTab.getCompletionId(), mSeasonId, new RequestService.ObjectCallBack<DataLeagueBean>() {
            @Override
            public void onWin(BaseBean<DataLeagueBean> result) {
                closeRefresh();
                // Resets the single layout and clears any earlier rlNull before this response's
                // content is decided.
                showSingleHeader();
                // Only the main league list is required. The western conference, rules and header
                // are optional additions.
                if (result != null && result.getData() != null && result.getData().getLeagueMatchListData() != null && result.getData().getLeagueMatchListData().getLeagueMatchList() != null && result.getData().getLeagueMatchListData().getLeagueMatchList().size() > 0) {
                    boolean isWest = result.getData().getLeagueMatchListDataWest() != null;
                    List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> regulaList = result.getData().getLeagueMatchListData().getLeagueMatchList();
                    mBasketSeanList.clear();
                    mBasketSeanList.addAll(regulaList);
                    // A new adapter is built on each response. The optional sections are added to
                    // it before it is attached to rvMain.
                    RegularAdapter rangingAdapter = new RegularAdapter(mBasketSeanList, mContext, mTab);
                    if (isWest) {
                        // Added only when the response has a second conference block; otherwise a
                        // single table is shown.
                        rangingAdapter.addWestView(result.getData().getLeagueMatchListDataWest());
                    }
                    if (result.getData().getCompetitionRules() != null) {
                        rangingAdapter.addFootView(result.getData().getCompetitionRules());
                    }
                    if (result.getData().getLeagueMatchListData().getLeagueMatchHeader() != null && result.getData().getLeagueMatchListData().getLeagueMatchHeader().size() > 0) {
                        rangingAdapter.addHeaderView(result.getData().getLeagueMatchListData().getLeagueMatchHeader());
                    }
                    rvMain.setAdapter(rangingAdapter);
                } else {
                    rlNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<DataLeagueBean> result) {
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                rlRightNull.setVisibility(View.VISIBLE);
                showToast(ex.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onDone() {
            }
        });

    }

    /**
     * 杯赛积分排名
     */
    private void parCupJson() {
        // Hides the round bar and the league header before the request, because cup rankings use
        // neither.
        rlCom.setVisibility(View.GONE);
        llLeagua.setVisibility(View.GONE);
        NetWorkFactory_2.getDataScoreRank(mContext, mDiaplayType, mTab.getSportType(), mTab.getCompletionId(), mSeasonId, new RequestService.ObjectCallBack<DataLeagueBean>() {
            // Belongs to this callback instance, so each request starts with it null.
            private List<DataLeagueBean.CupGroupDataBean> cupList;

            @Override
            public void onWin(BaseBean<DataLeagueBean> result) {
                closeRefresh();
                showSingleHeader();
                if (result != null && result.getData() != null) {
                    // May be null. It is passed to the adapter without a check.
                    cupList = result.getData().getCupGroupData();
                    final DataInterGralCupAdapter interGralCupAdapter = new DataInterGralCupAdapter(cupList, mContext);
                    String footText = result.getData().getCompetitionRules();
                    if (!TextUtils.isEmpty(footText)) {
                        // The rules text becomes a footer only when it is non-empty.
                        interGralCupAdapter.addFootView(footText);
                    }
                    rvMain.setAdapter(interGralCupAdapter);
                } else {
                    rlNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<DataLeagueBean> result) {
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                showToast(ex.getMessage());
                // cupList is set only by onWin on this same callback, so here it is normally still
                // null and the right-pane empty state is shown.
                if (cupList == null || cupList.size() == 0) {
                    rlRightNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onDone() {
            }
        });

    }

    /**
     * 积分榜
     */
    private void parLeaguaJson() {
        NetWorkFactory_2.getDataScoreRank(mContext, mDiaplayType, mTab.getSportType(), mTab.getCompletionId(), mSeasonId, new RequestService.ObjectCallBack<DataLeagueBean>() {
            @Override
            public void onWin(BaseBean<DataLeagueBean> result) {
                // The refresh spinner is stopped and the layout reset only when data arrived. A
                // response without data leaves both as they were.
                if (result != null && result.getData() != null) {
                    closeRefresh();
                    showSingleHeader();
                    llLeagua.setVisibility(View.VISIBLE);
                    DataLeagueBean mDataLeagueBean = result.getData();
                    // A missing match-list block skips the header and the table. The footer and
                    // dots below then apply only to an adapter from an earlier response.
                    boolean isHead = mDataLeagueBean.getLeagueMatchListData() != null ? true : false;
                    if (isHead) {//头部是否有数据
                        DataLeagueBean.LeagueMatchListDataBean leagueMatchListDataBean = mDataLeagueBean.getLeagueMatchListData();
                        List<String> listHeader = new ArrayList<String>();
                        // The header must have at least six entries, because indices 0 to 5 are
                        // read below.
                        if (leagueMatchListDataBean != null && leagueMatchListDataBean.getLeagueMatchHeader() != null && leagueMatchListDataBean.getLeagueMatchHeader().size() > 0) {
                            listHeader = leagueMatchListDataBean.getLeagueMatchHeader();
                            tvMatch.setText(listHeader.get(0));
                            // Joins header entries 1, 3 and 2 with slashes. A header [h0, h1, h2,
                            // h3, h4, h5] shows "h1/h3/h2" here, h5 as the points column and h4 as
                            // the goals column.
                            tvHitrate.setText(listHeader.get(1) + "/" + listHeader.get(3) + "/" + listHeader.get(2));
                            tvIntegral.setText(listHeader.get(5));
                            tvInletOrOutle.setText(listHeader.get(4));
                            tvTeam.setText("球队");
                            tvRanking.setText("排名");
                            // Inside this branch the header is already non-empty, so this only
                            // tests that the match list is non-null. An empty list still gets an
                            // adapter.
                            boolean isData = leagueMatchListDataBean.getLeagueMatchList() != null && leagueMatchListDataBean.getLeagueMatchHeader().size() > 0 ? true : false;
                            if (isData) {
                                List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> regulaList = leagueMatchListDataBean.getLeagueMatchList();
                                // Replaces the retained adapter, so the footer and dots below
                                // attach to the table just built.
                                mLeagueAdapter = CircleLayoutCreaterManager.getInstance().getLeagueAdapter(regulaList, mContext);
                                rvMain.setAdapter(mLeagueAdapter);
                            }
                        }

                    }
                    // mLeagueAdapter is created only inside the header branch above. A footer or
                    // result dots reaching here without that branch use an earlier adapter, or are
                    // skipped while it is null.
                    if (mLeagueAdapter != null && !TextUtils.isEmpty(mDataLeagueBean.getCompetitionRules())) {
                        // Added after the adapter is attached, which is why notifyDataSetChanged
                        // follows.
                        mLeagueAdapter.addFooterView(mDataLeagueBean.getCompetitionRules());
                        mLeagueAdapter.notifyDataSetChanged();
                    }
                    // isHead guards getLeagueMatchListData here, because it may be null.
                    if (mLeagueAdapter != null && isHead && mDataLeagueBean.getLeagueMatchListData().getMatchResult() != null && mDataLeagueBean.getLeagueMatchListData().getMatchResult().size() > 0) {
                        mLeagueAdapter.addDotView(mDataLeagueBean.getLeagueMatchListData().getMatchResult());
                        mLeagueAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public boolean onObjectCache(BaseBean<DataLeagueBean> result) {
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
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
        });
    }

    /**
     * 关闭下拉刷新
     */
    @Override
    public void closeRefresh() {
        // Either layout may be the one refreshing, so both are checked and stopped.
        if (swSingleRefresh != null) {
            if (swSingleRefresh.isRefreshing()) {
                swSingleRefresh.setRefreshing(false);
            }
        }
        if (swCoupleRefresh != null) {
            if (swCoupleRefresh.isRefreshing()) {
                swCoupleRefresh.setRefreshing(false);
            }

        }
    }

    /**
     * 显示单头的布局
     */
    private void showSingleHeader() {
        // Order matters: both containers are hidden, rlSingle is shown, its inner blocks
        // (including rlNull and rvMain) are hidden, and then rvMain is shown. The caller shows its
        // own header block afterwards.
        setCoupleOrSingleVisibity();
        rlSingle.setVisibility(View.VISIBLE);
        setSingleHeaderVisbility();
        rvMain.setVisibility(View.VISIBLE);
    }


    private void getFootLeftItem(int displayType, int sportType, String competitionId, int seasonId) {
        // Takes its arguments from getDataShow, unlike getBasketLeftItem, which reads the stored
        // fields.
        NetWorkFactory_2.getDataLeftTabs(mContext, displayType, sportType, competitionId, seasonId, new RequestService.ListCallBack<DataLeftTabBean>() {
            @Override
            public void onWin(BaseListBean<DataLeftTabBean> result) {
                // Does the same work as closeRefresh, inline.
                if (swSingleRefresh != null) {
                    if (swSingleRefresh.isRefreshing()) {
                        swSingleRefresh.setRefreshing(false);
                    }
                }
                if (swCoupleRefresh != null) {
                    if (swCoupleRefresh.isRefreshing()) {
                        swCoupleRefresh.setRefreshing(false);
                    }

                }
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    setCoupleOrSingleVisibity();
                    rlCouple.setVisibility(View.VISIBLE);
                    mLeftPalyerList.clear();
                    mLeftPalyerList.addAll(result.getData());
                    // Only notifies the football adapter. rvLeft's current adapter is not replaced
                    // here.
                    leftPlayerDataAdapter.notifyDataSetChanged();
                    // Opens the first category. selectFootItem clears the old flag first when
                    // currentLeftPos is still inside the new list.
                    selectFootItem(0);
                } else {
                    rlNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onObjectCache(BaseListBean<DataLeftTabBean> result) {
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                showToast(ex.getMessage());
                rlNull.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onDone() {
            }
        });
    }

    /**
     * 选择足球item
     */
    private void selectFootItem(int position) {
        // Negative positions become 0, and a position past the end returns with nothing changed.
        // For example, an empty list makes any call a no-op.
        if (position < 0) {
            position = 0;
        }
        if (mLeftPalyerList.size() <= position) {
            return;
        }
        // The old flag is cleared only when currentLeftPos is still in range, because a new
        // response can shrink the list.
        if (currentLeftPos < mLeftPalyerList.size())
            mLeftPalyerList.get(currentLeftPos).setClick(false);
        currentLeftPos = position;
        mLeftPalyerList.get(currentLeftPos).setClick(true);
        // Redraws the new selection before the request. The loading row stays up until a callback
        // calls setRightHeaderVisibity.
        leftPlayerDataAdapter.notifyDataSetChanged();
        llRightLoading.setVisibility(android.view.View.VISIBLE);
        // Requests the rows of the tab that is now selected, using the stored display type and
        // season.
        NetWorkFactory_2.getDataRightListToPlayer(mContext, mDiaplayType, mTab.getSportType(), mTab.getCompletionId(), mSeasonId, mLeftPalyerList.get(position).getId(), new RequestService.ObjectCallBack<DataFootRightBean>() {
            @Override
            public void onWin(BaseBean<DataFootRightBean> result) {
                setRightHeaderVisibity();
                if (result != null && result.getData() != null) {
                    rlRightData.setVisibility(android.view.View.VISIBLE);
                    switch (mDiaplayType) {
                        // Display type 2 uses the four-column header and rebuilds the football
                        // player adapter.
                        case 2:
                            layout4.setVisibility(View.VISIBLE);
                            boolean isHeadOfTeam = result.getData().getHeaderData() != null && result.getData().getHeaderData().size() > 0 ? true : false;
                            if (isHeadOfTeam) {//头部有数据
                                List<String> listHeader = result.getData().getHeaderData();
                                // Each column keeps its old text when its header entry is empty.
                                if (!TextUtils.isEmpty(listHeader.get(0))) {
                                    playerRank4.setText(listHeader.get(0));
                                }
                                if (!TextUtils.isEmpty(listHeader.get(1))) {
                                    playerName4.setText(listHeader.get(1));
                                }
                                if (!TextUtils.isEmpty(listHeader.get(2))) {
                                    playerTeam4.setText(listHeader.get(2));
                                }
                                if (!TextUtils.isEmpty(listHeader.get(3))) {
                                    playerGoal4.setText(listHeader.get(3));
                                }
                            }
                            boolean isDataRightPlayer = result.getData().getList() != null && result.getData().getList().size() > 0 ? true : false;
                            // With an empty list the previous rows and adapter on rvRight are left
                            // as they were.
                            if (isDataRightPlayer) {
                                mRightPalyerList.clear();
                                // Only the first group of the response is shown. Null group data
                                // leaves the list empty.
                                if (result.getData().getList().get(0).getGroupData() != null) {
                                    mRightPalyerList.addAll(result.getData().getList().get(0).getGroupData());
                                }
                                // A new adapter is created on every response that has data. No
                                // sticky decoration is used for football.
                                mFootRightAdapter = CircleLayoutCreaterManager.getInstance().getFootPlayerRightAdapter(mRightPalyerList, mContext);
                                rvRight.setAdapter(mFootRightAdapter);
                            }
                            break;
                        case 3:
                            layout3.setVisibility(View.VISIBLE);
                            // Headers with more than three entries are ignored, and the columns
                            // then keep their previous text.
                            boolean isHeadOfMine = result.getData().getHeaderData() != null && result.getData().getHeaderData().size() > 0 && result.getData().getHeaderData().size() <= 3 ? true : false;
                            if (isHeadOfMine) {
                                List<String> headList = result.getData().getHeaderData();
                                playerRank3.setText(headList.get(0));
                                playerName3.setText(headList.get(1));
                                playerGoal3.setText(headList.get(2));
                            }
                            boolean isDataRightTeam = result.getData().getList() != null && result.getData().getList().size() > 0 ? true : false;
                            // The data and empty blocks are switched here because this branch
                            // handles its own empty state.
                            if (isDataRightTeam) {
                                mRightTeamList.clear();
                                mRightTeamList.addAll(result.getData().getList().get(0).getGroupData());
                                rlRightNull.setVisibility(android.view.View.GONE);
                                rlRightData.setVisibility(android.view.View.VISIBLE);
                            } else {
                                mRightTeamList.clear();
                                rlRightData.setVisibility(android.view.View.GONE);
                                rlRightNull.setVisibility(android.view.View.VISIBLE);
                            }
                            // A new adapter is attached even when the list is empty, so rows from
                            // an earlier category disappear.
                            TeamRightItemAdapter teamRightItemAdapter = new TeamRightItemAdapter(mRightTeamList, mContext);
                            rvRight.setAdapter(teamRightItemAdapter);
                            break;
                        default:
                            break;
                    }
                } else {
                    rlRightNull.setVisibility(android.view.View.VISIBLE);
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<DataFootRightBean> result) {
                return false;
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
        });
    }

    /**
     * 判断当前轮次  没有轮次显示空布局
     */
    private void judgeRoundId() {
        // With no current round from the server, the last round in the list is selected.
        if (TextUtils.isEmpty(currentRoundID)) {
            if (mComTabList != null && mComTabList.size() != 0) {
                selectComRoundItem(mComTabList.size() - 1);
            } else {//返回的轮次为空
                rlNull.setVisibility(View.VISIBLE);
            }
        } else {
            // When the last round is the current one it is selected directly; otherwise every
            // round whose id matches is selected in turn. If none match, no round is selected and
            // the round bar keeps its previous text. Callers must ensure mComTabList is non-empty,
            // which parCompetitionTabsJson does by checking isListData.
            if (mComTabList.get(mComTabList.size() - 1).getRoundId().equals(currentRoundID)) {
                selectComRoundItem(mComTabList.size() - 1);
            } else {
                for (int i = 0; i < mComTabList.size(); i++) {
                    if (mComTabList.get(i).getRoundId().equals(currentRoundID)) {
                        selectComRoundItem(i);
                    }
                }
            }
        }
    }


    /**
     * Moves to round roundIndex, updates the enabled state and colors of the last and next
     * buttons, and requests that round's schedule. roundIndex must be inside mComTabList. Every
     * branch sets the enabled state of both buttons.
     */
    private void selectComRoundItem(int roundIndex) {
        //是否是第一个
        if (roundIndex == 0) {
            // With one round, index 0 takes this branch with hasNext false, so both buttons are
            // disabled and grey.
            boolean hasNext = mComTabList.size() > 1;
            rlCompetitionLastRound.setEnabled(false);
            rlCompetitionNextRound.setEnabled(hasNext);
            tvComLast.setTextColor(ContextCompat.getColor(mContext, R.color.color_cccccc));
            tvComNext.setTextColor(ContextCompat.getColor(mContext, hasNext ? R.color.text_111111 : R.color.color_cccccc));
        } else if (roundIndex >= mComTabList.size() - 1) {//是否是最后一个
            rlCompetitionNextRound.setEnabled(false);
            rlCompetitionLastRound.setEnabled(true);
            tvComNext.setTextColor(ContextCompat.getColor(mContext, R.color.color_cccccc));
            tvComLast.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
        } else {
            tvComLast.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
            tvComNext.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
            rlCompetitionLastRound.setEnabled(true);
            rlCompetitionNextRound.setEnabled(true);
        }
        // Stores the index and id before the request, so the next/previous buttons and a later
        // judgeRoundId call work from this round.
        currentRoundIndex = roundIndex;
        currentRoundID = mComTabList.get(currentRoundIndex).getRoundId();
        getDataCompetition(currentRoundID);
        tvRound.setText(mComTabList.get(currentRoundIndex).getRoundName());
    }

    /**
     * 获取杯赛轮次列表
     */
    private void parCompetitionTabsJson(int displayType, int sportType, String competitionId, int seasonId) {
        // Fetches the list of rounds first. The matches of a round come from getDataCompetition
        // once a round is chosen.
        NetWorkFactory_2.getDataCompetitionTabs(mContext, displayType, sportType, competitionId, seasonId, new RequestService.ObjectCallBack<DataCompetitionRoundListBean>() {

            @Override
            public boolean onObjectCache(BaseBean<DataCompetitionRoundListBean> result) {
                return false;
            }

            @Override
            public void onWin(BaseBean<DataCompetitionRoundListBean> result) {
                if (result != null && result.getData() != null) {
                    // Shows the single layout and the round bar even when no rounds come back. In
                    // that case only the empty round list leaves the table untouched.
                    showSingleHeader();
                    rlCom.setVisibility(View.VISIBLE);
                    //是否加载回来轮次
                    boolean isListData = result.getData().getListData() != null && result.getData().getListData().size() > 0;
                    //当前轮次
                    currentRoundID = result.getData().getCurrentRound();
                    if (isListData) {//轮次数据不为空
                        List<DataCompetitionRoundListBean.ListDataBean> roundList = result.getData().getListData();
                        // Replaces the rounds, so a refresh keeps one season's round count.
                        mComTabList.clear();
                        mComTabList.addAll(roundList);
                        judgeRoundId();
                        // When judgeRoundId matched a round it has already requested it, and this
                        // call asks for currentRoundID again. When nothing matched, currentRoundID
                        // is still the server's value.
                        getDataCompetition(currentRoundID);
                    }
                } else {
                    setSingleHeaderVisbility();
                    rlNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Stops refreshing and replaces the single layout's content with the empty state.
                closeRefresh();
                showToast(ex.getMessage());
                setSingleHeaderVisbility();
                rlNull.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onDone() {
            }
        });

    }

    /**
     * 获取杯赛赛程数据
     */
    private void getDataCompetition(String round) {
        // Passes the round id where the other requests pass the display type.
        NetWorkFactory_2.getDataCompetitionList(mContext, round, mTab.getSportType(), mTab.getCompletionId(), mSeasonId, new RequestService.ListCallBack<DataCompetitionRoundItemBean>() {

            @Override
            public boolean onObjectCache(BaseListBean<DataCompetitionRoundItemBean> result) {
                return false;
            }

            @Override
            public void onWin(BaseListBean<DataCompetitionRoundItemBean> result) {
                closeRefresh();
                //判断是否返回赛程数据
                List<DataCompetitionRoundItemBean> list = result != null ? result.getData() : null;
                boolean isContaint = result != null && list != null && list.size() > 0;
                if (isContaint) {
                    mComList.clear();
                    mComList.addAll(list);
                    // Each response gets a new adapter over mComList, which is refilled in place.
                    DataCompetitionAdapter mDataCompetitionAdapter = new DataCompetitionAdapter(mComList, mContext);
                    rvMain.setAdapter(mDataCompetitionAdapter);
                } else {//返回数据为null
                    rlNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                rlNull.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onDone() {
            }
        });
    }


    /**
     * Hides both containers so the caller can make exactly one of them visible.
     */
    private void setCoupleOrSingleVisibity() {
        rlSingle.setVisibility(View.GONE);
        rlCouple.setVisibility(View.GONE);
    }

    /**
     * 设置单表头隐藏
     */
    private void setSingleHeaderVisbility() {
        // Also hides rlNull and rvMain, so callers show the empty state or the list again
        // afterwards as needed.
        rlCom.setVisibility(View.GONE);
        llLeagua.setVisibility(View.GONE);
        x5WebView.setVisibility(View.GONE);
        rlNull.setVisibility(View.GONE);
        rvMain.setVisibility(View.GONE);
    }

    /**
     * 设置右侧表头布局隐藏
     */
    private void setRightHeaderVisibity() {
        // Also hides the loading row and both data states. Callbacks call this first and then show
        // only the blocks that their result needs.
        layout4.setVisibility(View.GONE);
        layout3.setVisibility(View.GONE);
        rlRightNull.setVisibility(View.GONE);
        rlRightData.setVisibility(View.GONE);
        llRightLoading.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlDataCompetitionRoundSelect:
                //选择器
                OperationManagementTools.showRoundPickerView(mContext, currentRoundIndex, mComTabList, new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        setDataComBackgroundColor();
                        selectComRoundItem(position);
                    }
                });
                break;
            case R.id.rlCompetitionLastRound:
                setDataComBackgroundColor();
                // The field is decremented before the call, so 3 becomes 2. The button is disabled
                // at index 0, which keeps the index from going below zero through this path.
                selectComRoundItem(--currentRoundIndex);
                break;
            case R.id.rlCompetitionNextRound:
                setDataComBackgroundColor();
                // Pre-increment, so 2 becomes 3. The button is disabled at the last index.
                selectComRoundItem(++currentRoundIndex);
                break;
            case R.id.tvReload:
                //通知刷新数据
                Intent intent = new Intent("getDataNetData");
                mContext.sendBroadcast(intent);
                break;
            default:
                break;
        }
    }

    private void setDataComBackgroundColor() {

    }

    /**
     * Accepts nulls because a decoration and its listener exist only after that adapter's first
     * header setup.
     */
    private void removeRightHeaders(StickyRecyclerHeadersDecoration decor, StickyRecyclerHeadersTouchListener listener) {
        if (decor != null) {
            rvRight.removeItemDecoration(decor);
        }
        if (listener != null) {
            rvRight.removeOnItemTouchListener(listener);
        }
    }

    /**
     * item的头部点击事件以及监听，没有改动为滚动事件
     *
     * @param recyclerView
     */
    private void setHeaderItem(RecyclerView recyclerView) {
        // Replaces rvRight's layout manager, which is set once when the player adapter is first
        // created.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Add the sticky headers decoration
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mBasketRightPlayerAdapter);
        recyclerView.addItemDecoration(headersDecor);

        // Add touch listeners
        StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(recyclerView, headersDecor);
        touchListener.setOnHeaderClickListener(
                new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View header, int position, long headerId) {
                    }
                });
        recyclerView.addOnItemTouchListener(touchListener);
        // Stored so the team branch can remove them and this branch can add them back when the
        // player adapter returns.
        mPlayerHeadersDecor = headersDecor;
        mPlayerTouchListener = touchListener;

        // Registered once for this adapter instance. notifyDataSetChanged then clears the
        // decoration's cached headers, so stale headers are not drawn after the list is refilled.
        mBasketRightPlayerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
    }


}
