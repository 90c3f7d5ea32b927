/*
 * Builds and drives a sports data page for one index tab, choosing what to show from the tab's
 * sport type and the selected menu tab's display type. getMenuData loads the menu (tabs and
 * seasons) from the cache and then from the network, and passes each result through sonValuesData
 * and initMenuTabs to clickMenuTab(0). clickMenuTab calls showData, which starts one of the
 * request methods. Their callbacks fill shared lists and set adapters on the single list
 * (rvSingleData) or the left/right pair (rvCoupleLeft, rvRight). Every request reads mSeasonList
 * at seasonPos, so the seasons must be loaded before showData runs. Loading, empty and no-network
 * views are shown and hidden by hand around each request, mostly through closeRefresh and the hide
 * helpers.
 */
package valmenex.com.leray.circle.View;

import android.app.Activity;
import android.content.Context;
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
import valmenex.com.leray.adapter.DataMenuItemAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.LeagueAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.PlayerRightItemAdapter;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.data.DataCompetitionRoundItemBean;
import com.norrilin.nnleraylib.bean.data.DataCompetitionRoundListBean;
import com.norrilin.nnleraylib.bean.data.DataFootPlayerLeftItem;
import com.norrilin.nnleraylib.bean.menu.DataMenuItem;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.LeyuViewJsonBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.DataRightHeaderAdapter;
import valmenex.com.leray.circle.adapter.RegularAdapter;
import valmenex.com.leray.circle.adapter.TeamRightItemAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseView;
import com.norrilin.nnleraylib.view.CustomGridView;
import com.norrilin.nnleraylib.lrnative.view.X5WebView;
import com.norrilin.nnleraylib.bean.data.DataFootRightBean;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import com.norrilin.nnleraylib.bean.data.DataLeftTabBean;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.layoutcreater.CircleLayoutCreaterManager;
import valmenex.com.leray_new.layoutcreater.adapter.BasketTeamRightItemAdapter;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

import org.xutils.common.Callback;

/**
 * A page view built on BaseView. llLoading, rlNoInternet, rlNullData, style and showToast are not
 * declared here, so they are inherited. The class itself is the click listener for the round
 * arrows, the round picker and the reload text of the menu area.
 */
public class DataScendView extends BaseView implements View.OnClickListener {

    /**
     * Root of the inflated datalayout_football layout. getView returns it, so it exists from the
     * end of the constructor onward.
     */
    private View viewRoot = null;
    private TextView tvCompetition;
    /**
     * Backs the menu grid adapter. The list object is never replaced, only cleared and refilled,
     * so dataMenuAdapter keeps seeing the current tabs.
     */
    private List<DataMenuItem.DataBean.TabsBean> mMenuTabs = new ArrayList<>();
    private DataMenuItemAdapter dataMenuAdapter;
    /**
     * The tab whose data is shown. It stays null until clickMenuTab runs, and showData and the
     * refresh listener read its display type without a null check, so a tab must be selected
     * first.
     */
    private DataMenuItem.DataBean.TabsBean currentTab = null;
    /**
     * Seasons from the last menu that carried any. seasonPos indexes into this list and is passed
     * as the season id of every request.
     */
    private List<DataMenuItem.DataBean.CompetitionSeasonBean> mSeasonList = new ArrayList<>();
    private int seasonPos = 0;
    private RecyclerView rvSingleData;
    private IndexTabsBean.DataBean mTabData;
    private LeyuViewJsonBean mTabsSqlBean;
    private LeyuViewJsonBean mShowSqlBean;
    private Context mContext;
    /**
     * Index of the highlighted menu tab. clickMenuTab clears that tab's flag before it moves the
     * index.
     */
    private int mClickItem = 0;
    private RegularAdapter regularAdapter;
    private LeagueAdapter leagueAdapter;
    private RelativeLayout rlNullMenu;
    private RelativeLayout rlNetWorkMenu;
    private int showFlag = 0;
    private DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean mBasketSeanData;
    private LinearLayout llLoadMenu;
    private RelativeLayout rlRightNull;
    private RecyclerView rvRight;
    private boolean tabRefresh = false;
    private RelativeLayout rlSingle;
    private LinearLayout rlCouple;
    private LinearLayout rlLeagua;
    private LinearLayout layout4;
    private LinearLayout layout3;
    private TextView playerRank3;
    private TextView playerName3;
    private TextView playerGoal3;
    private TextView playerRank4;
    private TextView playerName4;
    private TextView playerTeam4;
    private TextView playerGoal4;
    /**
     * Rows of the last league table. The list is copied into a new LeagueAdapter on each
     * successful load.
     */
    private List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> mLeagueBean = new ArrayList<>();
    private TextView tvRanking;
    private TextView tvTeam;
    private TextView tvIntegral;
    private TextView tvMatch;
    private TextView tvScoreLeague;
    private TextView tvInletOrOutle;
    private TextView tvRound;
    private TextView tvComLast;
    private TextView tvComNext;
    private RecyclerView rvCoupleLeft;
    /**
     * Right-hand rows for football display type 2. The list is refilled from the first group of
     * each response.
     */
    private List<DataFootRightBean.ListBean.GroupDataBean> mRightPalyerList = new ArrayList<>();
    private PlayerRightItemAdapter mFootRightAdapter;
    private DataFootBallPlayerLeftDataAdapter leftPlayerDataAdapter;
    /**
     * Left-hand tabs for the football ranking types. It is kept as one instance so
     * leftPlayerDataAdapter can be reused with notifyDataSetChanged.
     */
    private List<DataLeftTabBean> mLeftTabList = new ArrayList<>();
    /**
     * Selected index in mLeftTabList. It survives reloads, which is why selectFootTeamItem checks
     * its range before it clears the old flag.
     */
    private int currentLeftItem = 0;
    /**
     * Right-hand rows shared by football display type 3 and both basketball ranking types. Each
     * response that fills it replaces the contents.
     */
    private List<DataFootRightBean.ListBean.GroupDataBean> mRightTeamList = new ArrayList<>();
    private TeamRightItemAdapter mTRAdapter;
    /**
     * Rounds of the fixtures view, in server order. currentRoundIndex and the arrow buttons index
     * into this list.
     */
    private List<DataCompetitionRoundListBean.ListDataBean> mComRoundList = new ArrayList<>();
    /**
     * Index of the shown round in mComRoundList. The arrow handlers change it, and
     * selectComRoundItem sets it from its argument.
     */
    private int currentRoundIndex;
    /**
     * Id of the shown round. It is first set from the server's current round and then updated on
     * every round selection. Retries and pull-to-refresh reuse it.
     */
    private String currentRoundID;
    /**
     * Fixtures of the shown round, copied into a new DataCompetitionAdapter each time.
     */
    private List<DataCompetitionRoundItemBean> mComList = new ArrayList<>();
    private CustomGridView mGridView;
    private RelativeLayout singleNull;
    private LinearLayout singleRefresh;
    private RelativeLayout rlDate;
    private RelativeLayout rlCompetitionLastRound;
    private RelativeLayout rlCompetitionNextRound;
    private DataFootBallPlayerLeftDataAdapter leftBasketAdapter;
    private LinearLayout llHeaderofBasketTeam;
    private TextView tvRankingOfBasketTeam;
    private TextView tvNameOfBasketTeam;
    private RelativeLayout rlCompetition;
    private LinearLayout rlFourBasket;
    private TextView tvName4;
    private TextView tvReason4;
    private TextView tvDate4;
    private TextView tvType4;
    private TextView tvTypeOfBasketTeam;
    private List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> mBasketSeanList = new ArrayList<>();
    private int mBasketDisplayType;
    private RelativeLayout rlSingleHeadler;
    /**
     * Selected index in mLeftPalyerList for basketball. Like currentLeftItem, it is kept across
     * reloads.
     */
    private int currentLeftPos = 0;
    private List<DataLeftTabBean> mLeftPalyerList = new ArrayList<>();
    private SwipeRefreshLayout swSingleRefresh;
    private LinearLayout llRightRefresh;
    /**
     * Declared for basketball team rows but not read anywhere in this class.
     */
    private List<DataFootPlayerLeftItem.DataBean.ListDataBean.ListBean.GroupDataBean> mBasketList_bTeam = new ArrayList<>();
    /**
     * Cup groups from the last successful cup response. A later failure checks it to decide
     * whether the empty view is needed.
     */
    private List<DataLeagueBean.CupGroupDataBean> cupList;
    /**
     * The sticky-header decoration now on rvRight. It is kept so the next setHeaderItem call can
     * remove it before it adds a new one.
     */
    private StickyRecyclerHeadersDecoration headersDecor;
    private static final int SAVE_SHOW = 2;
    private static final int SAVE_MENU = 1;
    private X5WebView x5WebView;
    private int option;


    /**
     * The layout is inflated and wired here, but no data is requested. The owner must call
     * getMenuData to start loading.
     */
    public DataScendView(Activity context, IndexTabsBean.DataBean dataBean) {
        super(context);
        mContext = context;
        mTabData = dataBean;
        onCreateView();
    }

    /**
     * Inflates the layout, finds every view the class uses, sizes text and margins, and attaches
     * all listeners. The same state views (ui_Loading, ui_RlNull, ui_RlNotInternet) appear in
     * several included blocks, so each is looked up through its own container.
     */
    private void onCreateView() {
        // Both beans are created empty here and are not read again in this class.
        mTabsSqlBean = new LeyuViewJsonBean();
        mShowSqlBean = new LeyuViewJsonBean();
        viewRoot = View.inflate(getContext(), R.layout.datalayout_football, null);
        RelativeLayout ui_dataMain_null = (RelativeLayout) viewRoot.findViewById(R.id.ui_dataMain_null);
        // Loading, no-internet and empty views of the main area. closeMainUI hides all three once
        // the menu request ends.
        llLoading = (LinearLayout) ui_dataMain_null.findViewById(R.id.ui_Loading);
        rlNoInternet = (RelativeLayout) ui_dataMain_null.findViewById(R.id.ui_RlNotInternet);
        rlNullData = (RelativeLayout) ui_dataMain_null.findViewById(R.id.ui_RlNull);
        // The main no-internet container is routed to onClick. Its reload text has a separate
        // listener below that fetches the menu again.
        rlNoInternet.setOnClickListener(this);
        rlNullData.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no tab chosen yet, the menu is fetched again.
                if (currentTab == null) {
                    getMenuData();
                    return;
                }
                // Once a tab exists, the current tab's data is requested again instead of the
                // menu.
                showData();
            }
        });
        // The reload text inside the main no-internet view restarts from the menu, because at that
        // point no tabs may have been loaded.
        TextView tvReload = (TextView) rlNoInternet.findViewById(R.id.tvReload);
        tvReload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getMenuData();
            }
        });
        // The menu tabs sit in a grid. initMenuTabs sets its column count to the tab count, so all
        // tabs share one row.
        mGridView = (CustomGridView) viewRoot.findViewById(R.id.type_gridview);
        dataMenuAdapter = new DataMenuItemAdapter(mMenuTabs, mContext);
        mGridView.setAdapter(dataMenuAdapter);
        RelativeLayout dataMenu_null = (RelativeLayout) viewRoot.findViewById(R.id.ui_dataMenu_null);
        // State views of the data area below the menu. notNetShow and several empty branches show
        // rlNetWorkMenu and rlNullMenu, and showData turns them back into the loader.
        llLoadMenu = (LinearLayout) dataMenu_null.findViewById(R.id.ui_Loading);
        rlNullMenu = (RelativeLayout) dataMenu_null.findViewById(R.id.ui_RlNull);
        rlNetWorkMenu = (RelativeLayout) dataMenu_null.findViewById(R.id.ui_RlNotInternet);
        // This reload text has the same id, tvReload, as the one in the main block, but it has no
        // listener of its own. It is handled by the R.id.tvReload case of onClick, which reruns
        // showData for the current tab.
        TextView reload = (TextView) rlNetWorkMenu.findViewById(R.id.tvReload);
        reload.setOnClickListener(this);
        tvCompetition = (TextView) viewRoot.findViewById(R.id.tvCompetition);
        rlDate = (RelativeLayout) viewRoot.findViewById(R.id.rlDate);
        MethodBean.setViewMarginWithRelative(true, rlDate, style.data_style_148, style.data_style_80, style.data_style_24, 0, style.data_style_34, 0);
        RelativeLayout menuItem = (RelativeLayout) viewRoot.findViewById(R.id.rlMenuItem);
        MethodBean.setViewWidthAndHeightRelativeLayout(menuItem, 0, style.data_style_80);
        // Opens the season picker at the current seasonPos. A pick stores the new index, updates
        // the season label and reloads the current tab, because every request takes its season id
        // from mSeasonList at seasonPos.
        rlDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                OperationManagementTools.showDatePickerView(mContext, seasonPos, mSeasonList, new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        seasonPos = position;
                        tvCompetition.setText(mSeasonList.get(position).getSeasonShortName());
                        showData();
                    }
                });
            }
        });

        //包含的足球/篮球单个数据集合
        rlSingle = (RelativeLayout) viewRoot.findViewById(R.id.rlSingle);
        // Header row of the single list. showSingleView shows it, and the cup and basketball
        // regular-season branches hide it again.
        rlSingleHeadler = (RelativeLayout) viewRoot.findViewById(R.id.rlMid);
        rvSingleData = (RecyclerView) viewRoot.findViewById(R.id.rvMain);
        MethodBean.setRvVertical(rvSingleData, mContext);
        // State views of the single list. singleRefresh also serves as the semi-transparent
        // overlay while a round loads.
        RelativeLayout rlMainNull = (RelativeLayout) viewRoot.findViewById(R.id.ui_data_headertabBottom);
        singleRefresh = (LinearLayout) rlMainNull.findViewById(R.id.ui_Loading);
        singleNull = (RelativeLayout) rlMainNull.findViewById(R.id.ui_RlNull);

        // Tapping the empty view of the single list retries only the fixtures list of
        // currentRoundID. closeRefresh hides the empty view first, then the loader is shown until
        // the response arrives.
        singleNull.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closeRefresh();
                singleRefresh.setVisibility(View.VISIBLE);
                getDataCompetition(currentRoundID);
            }
        });

        swSingleRefresh = (SwipeRefreshLayout) viewRoot.findViewById(R.id.swSingleRefresh);
        // Pull-to-refresh repeats the request that built the visible list. Fixture views (football
        // 4, basketball 2) reload only the current round's matches and keep the round list. Other
        // listed types rerun showData. Basketball types 1 and 4 have no case, so a pull on them
        // requests nothing.
        swSingleRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                switch (mTabData.getSportType()) {
                    case 0://足球刷新
                        switch (currentTab.getDisplayType()) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 5:
                            case 6:
                                showData();
                                break;
                            case 4://赛程
                                getDataCompetition(currentRoundID);
                                break;
                        }
                        break;
                    case 1://篮球刷新
                        switch (currentTab.getDisplayType()) {
                            case 0:
                            case 3:
                                showData();
                                break;
                            case 2://赛程
                                getDataCompetition(currentRoundID);
                                break;
                        }
                        break;
                }
            }
        });

        // Two-column layout: a fixed-width left tab list (width style.data_style_140) and a right
        // list whose rows depend on the selected left tab.
        rlCouple = (LinearLayout) viewRoot.findViewById(R.id.rlCouple);
        rvCoupleLeft = (RecyclerView) viewRoot.findViewById(R.id.rvLeft);
        MethodBean.setViewWidthAndHeightLinearLayout(rvCoupleLeft, style.data_style_140, 0);
        MethodBean.setRvVertical(rvCoupleLeft, mContext);
        // Empty view and loader of the right column. selectFootTeamItem and selectBasketItem show
        // the loader before their request, and closeRefresh hides it.
        rlRightNull = (RelativeLayout) viewRoot.findViewById(R.id.Right_nullData);
        llRightRefresh = (LinearLayout) viewRoot.findViewById(R.id.coupleRightRefresh);
        rvRight = (RecyclerView) viewRoot.findViewById(R.id.rvRight);
        MethodBean.setRvVertical(rvRight, mContext);

        // A tap on a menu tab goes through clickMenuTab, which moves the highlight and loads that
        // tab.
        dataMenuAdapter.setOnItemClickLister(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clickMenuTab(position);
            }
        });

        // Web view that hideSingleHeaderVisbility hides each time showData runs. Nothing in this
        // class shows it.
        x5WebView = (X5WebView) viewRoot.findViewById(R.id.x5WebView);

        // League table header. parLeaguaJson fills these columns from the server header when it
        // has at least six cells.
        rlLeagua = (LinearLayout) viewRoot.findViewById(R.id.rlLeagua);
        tvRanking = (TextView) viewRoot.findViewById(R.id.tvRankingOf_F_Integral);
        MethodBean_2.setTextViewSize_24(tvRanking);
        tvTeam = (TextView) viewRoot.findViewById(R.id.tvTeamOf_F_Integral);
        MethodBean_2.setTextViewSize_24(tvTeam);
        tvIntegral = (TextView) viewRoot.findViewById(R.id.tvIntegral);
        MethodBean_2.setTextViewSize_24(tvIntegral);
        tvScoreLeague = (TextView) viewRoot.findViewById(R.id.tvScoreLeague);
        MethodBean_2.setTextViewSize_24(tvScoreLeague);
        tvMatch = (TextView) viewRoot.findViewById(R.id.tvMatch);
        MethodBean_2.setTextViewSize_24(tvMatch);
        tvInletOrOutle = (TextView) viewRoot.findViewById(R.id.tvInletOrOutle);
        MethodBean_2.setTextViewSize_24(tvInletOrOutle);

        // Three-column header above the right list, used by football display type 3 and basketball
        // display type 4.
        layout3 = (LinearLayout) viewRoot.findViewById(R.id.threelayout);
        playerRank3 = (TextView) viewRoot.findViewById(R.id.three_ranking);
        MethodBean_2.setTextViewSize_24(playerRank3);
        playerName3 = (TextView) viewRoot.findViewById(R.id.three_player);
        MethodBean_2.setTextViewSize_24(playerName3);
        playerGoal3 = (TextView) viewRoot.findViewById(R.id.three_right_goal_boll);
        MethodBean_2.setTextViewSize_24(playerGoal3);

        // Four-column header above the right list, used by football display type 2 and basketball
        // display type 3.
        layout4 = (LinearLayout) viewRoot.findViewById(R.id.fourlayout);
        MethodBean.setViewMarginWithRelative(true, layout4, 0, style.data_style_84, 0, 0, 24, 0);
        playerRank4 = (TextView) viewRoot.findViewById(R.id.ranking);
        MethodBean_2.setTextViewSize_24(playerRank4);
        playerName4 = (TextView) viewRoot.findViewById(R.id.player);
        MethodBean_2.setTextViewSize_24(playerName4);
        playerTeam4 = (TextView) viewRoot.findViewById(R.id.team);
        MethodBean_2.setTextViewSize_24(playerTeam4);
        playerGoal4 = (TextView) viewRoot.findViewById(R.id.right_goal_boll);
        MethodBean_2.setTextViewSize_24(playerGoal4);

        // Fixture round bar: previous arrow, round name with a picker, and next arrow.
        // selectComRoundItem keeps the arrow states and text colors in step with the round index.
        rlCompetition = (RelativeLayout) viewRoot.findViewById(R.id.rlCom);
        tvRound = (TextView) viewRoot.findViewById(R.id.com_round_basket);
        MethodBean_2.setTextViewSize_24(tvRound);

        RelativeLayout linearRound = (RelativeLayout) viewRoot.findViewById(R.id.rlDataCompetitionRoundSelect);
        linearRound.setOnClickListener(this);
        rlCompetitionLastRound = (RelativeLayout) viewRoot.findViewById(R.id.rlCompetitionLastRound);
        rlCompetitionLastRound.setOnClickListener(this);
        tvComNext = (TextView) viewRoot.findViewById(R.id.tvComNext);
        MethodBean_2.setTextViewSize_24(tvComNext);
        rlCompetitionNextRound = (RelativeLayout) viewRoot.findViewById(R.id.rlCompetitionNextRound);
        rlCompetitionNextRound.setOnClickListener(this);
        tvComLast = (TextView) viewRoot.findViewById(R.id.tvComLast);
        MethodBean_2.setTextViewSize_24(tvComLast);
        llHeaderofBasketTeam = (LinearLayout) viewRoot.findViewById(R.id.llHeaderofBasketTeam);
        tvRankingOfBasketTeam = (TextView) viewRoot.findViewById(R.id.tvRankingOfBasketTeam);
        tvNameOfBasketTeam = (TextView) viewRoot.findViewById(R.id.tvNameOfBasketTeam);
        tvTypeOfBasketTeam = (TextView) viewRoot.findViewById(R.id.tvTypeOfBasketTeam);

        // Basketball four-column block. setGoneTopItemView hides it before each right-side load,
        // and nothing in this class fills its texts.
        rlFourBasket = (LinearLayout) viewRoot.findViewById(R.id.b_fourlayout);
        tvName4 = (TextView) viewRoot.findViewById(R.id.tvRankingOf_B);
        tvReason4 = (TextView) viewRoot.findViewById(R.id.reasonshow);
        tvDate4 = (TextView) viewRoot.findViewById(R.id.tvTeamOf_B);
        tvType4 = (TextView) viewRoot.findViewById(R.id.tvTypeOf_B);

    }

    /**
     * Moves the menu highlight and loads the chosen tab. The old flag is cleared only while
     * mClickItem is still in range, because a menu reload may bring fewer tabs: with 3 tabs and
     * mClickItem 2, a reload to 2 tabs skips the clear and then marks tab 0. mTabsBean must
     * already be set by initMenuTabs, since the updated tab list is written back into it last.
     */
    private void clickMenuTab(int position) {
        if (mClickItem < mMenuTabs.size()) {
            mMenuTabs.get(mClickItem).setClick(false);
        }
        mClickItem = position;
        mMenuTabs.get(mClickItem).setClick(true);
        dataMenuAdapter.notifyDataSetChanged();
        currentTab = mMenuTabs.get(position);
        showData();
        mTabsBean.setTabs(mMenuTabs);
    }

    /**
     * 关闭UI
     */
    @Override
    public void closeRefresh() {
        // Hides every loading indicator this class uses, and the single list's empty view. It
        // leaves rlNullMenu, rlNetWorkMenu and rlRightNull alone, so each caller shows those
        // afterwards when needed.
        if (swSingleRefresh.isRefreshing()) {
            swSingleRefresh.setRefreshing(false);
        }

        if (llRightRefresh.getVisibility() == View.VISIBLE) {
            llRightRefresh.setVisibility(View.GONE);
        }

        if (singleRefresh.getVisibility() == View.VISIBLE) {
            singleRefresh.setVisibility(View.GONE);
        }
        if (llLoadMenu.getVisibility() == View.VISIBLE) {
            llLoadMenu.setVisibility(View.GONE);
        }
        if (singleNull.getVisibility() == View.VISIBLE) {
            singleNull.setVisibility(View.GONE);
        }

    }

    /**
     * 根据条件展示不同内容
     * FOOT_BALL = 0;
     * BASKET_BALL = 1;
     */
    public void showData() {
        // The order matters. hideDataShowVisity hides both panels and the menu-area states, and
        // hideSingleHeaderVisbility hides the per-type headers. After that, notDataRefresh can
        // only find rlNetWorkMenu still visible, so after a failed request the next showData swaps
        // the no-network view for the loader.
        hideDataShowVisity();
        hideSingleHeaderVisbility();
        notDataRefresh();
        // Every request below reads the selected season, so without seasons the empty view shows.
        if (mSeasonList.size() == 0) {
            closeRefresh();
            rlNullMenu.setVisibility(View.VISIBLE);
            return;
        }
        // Display types per sport. Football: 0 league table, 1 cup groups, 2 and 3 left-tab
        // rankings, 4 fixtures, and 5 and 6 show only the empty single panel. Basketball: 0
        // regular season, 2 fixtures, and 3 and 4 left-tab rankings. Unlisted values leave every
        // panel hidden.
        switch (mTabData.getSportType()) {
            case 0: //足球
                switch (currentTab.getDisplayType()) {
                    case 0:
                        parLeaguaJson();
                        break;
                    case 1:
                        showSingleView();
                        rlSingleHeadler.setVisibility(View.GONE);
                        parCupJson();
                        break;
                    case 2:
                    case 3:
                        parPlayerLeftJson();
                        break;
                    case 4:
                        // Drops the previous tab's rows from the shared single list so they are
                        // not shown while the round list is requested.
                        rvSingleData.setAdapter(null);
                        showSingleView();
                        parCompetitionTabsJson();
                        break;
                    case 5:
                        showSingleView();
                        break;
                    case 6:
                        showSingleView();
                        break;
                }
                break;
            case 1://篮球
                switch (currentTab.getDisplayType()) {
                    case 0:
                        parBasketRegulaJson();
                        break;
                    case 2:
                        hideDataShowVisity();
                        showSingleView();
                        parCompetitionTabsJson();
                        break;
                    case 3:
                    case 4:
                        hideDataShowVisity();
                        getBasketLeftItem();
                        break;
                }
                break;
        }
    }

    /**
     * 当赛事列表的时候网络变成好的，则数据刷新
     */
    private void notDataRefresh() {
        if (rlNetWorkMenu.getVisibility() == View.VISIBLE || rlNullMenu.getVisibility() == View.VISIBLE) {
            rlNullMenu.setVisibility(View.GONE);
            rlNetWorkMenu.setVisibility(View.GONE);
            llLoadMenu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 篮球数据球员数据
     */
    private void getBasketLeftItem() {
        NetWorkFactory_2.getDataLeftTabs(mContext, currentTab.getDisplayType(), mTabData.getSportType(), mTabData.getCompletionId(), mSeasonList.get(seasonPos).getSeasonId(), new RequestService.ListCallBack<DataLeftTabBean>() {
            @Override
            public boolean onObjectCache(BaseListBean<DataLeftTabBean> cache) {
                return false;
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failure shows the toast and the menu-area no-network view, whose reload text
                // reruns showData.
                notNetShow(ex.getMessage());
            }

            @Override
            public void onWin(BaseListBean<DataLeftTabBean> dataLeftTabBeanBaseListBean) {
                // Clears the menu-area loader and empty view, and hides both panels before one of
                // them is shown again.
                hideDataShowVisity();
                boolean hasData = false;
                if (dataLeftTabBeanBaseListBean != null && dataLeftTabBeanBaseListBean.getData() != null) {
                    if (dataLeftTabBeanBaseListBean.getData().size() > 0) {
                        hasData = true;
                    }
                }
                if (hasData) {
                    rlCouple.setVisibility(View.VISIBLE);
                    mLeftPalyerList.clear();
                    mLeftPalyerList.addAll(dataLeftTabBeanBaseListBean.getData());
                    // The adapter is built once and then only notified, which works because
                    // mLeftPalyerList stays the same list object. Taps on a left item go to
                    // selectBasketItem.
                    if (leftBasketAdapter == null) {
                        leftBasketAdapter = CircleLayoutCreaterManager.getInstance().getFootLeftTabAdapter(mLeftPalyerList, mContext, new DataFootBallPlayerLeftDataAdapter.DataPlayerLeftTab() {
                            @Override
                            public void onClick(DataLeftTabBean mLeftTab, int pos) {
                                selectBasketItem(pos);
                            }
                        });
                        rvCoupleLeft.setAdapter(leftBasketAdapter);
                    } else {
                        leftBasketAdapter.notifyDataSetChanged();
                    }
                    // After each load the first left item is selected, whatever item was selected
                    // before.
                    selectBasketItem(0);
                } else {
                    rlNullMenu.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public View getView() {
        return viewRoot;
    }

    /**
     * 获取菜单数据
     */
    public void getMenuData() {
        DataMenuItem.DataBean dataMenuTab = CacheManager.getDataMenuTab(mTabData);
        if (dataMenuTab != null) {
            sonValuesData(dataMenuTab);
        }
        NetWorkFactory_2.getDataScendMenu(mContext, mTabData.getTabId(), new RequestService.ObjectCallBack<DataMenuItem.DataBean>() {
            @Override
            public boolean onObjectCache(BaseBean<DataMenuItem.DataBean> cache) {
                return false;
            }

            @Override
            public void onDone() {

            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
                // On cancel, the main empty view is shown. Tapping it refetches the menu or
                // reloads the current tab.
                closeMainUI();
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeMainUI();
                // The no-internet view appears only when no tabs are loaded, so a menu already
                // shown from the cache stays usable after a failed refresh.
                if (mMenuTabs == null || mMenuTabs.size() <= 0) {
                    rlNoInternet.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onWin(BaseBean<DataMenuItem.DataBean> result) {
                closeMainUI();
                boolean hasData = false;
                if (result != null && result.getData() != null) {
                    hasData = true;
                }
                if (hasData) {
                    // Only a response with data is written to the cache, so an empty response
                    // leaves the last good menu in place.
                    CacheManager.saveDataMenu(result.getData(), mTabData);
                    sonValuesData(result.getData());
                }
            }
        });
    }

    /**
     * 菜单数据下载
     *
     * @param dataBean
     */
    public void sonValuesData(DataMenuItem.DataBean dataBean) {
        closeMainUI();
        if (dataBean == null) {
            rlNullData.setVisibility(View.VISIBLE);
        } else {
            initMenuTabs(dataBean);
            // The first tab is selected after every menu load that has tabs, which triggers
            // showData for it.
            if (mMenuTabs.size() > 0) {
                clickMenuTab(0);
            }
        }
    }

    /**
     * Menu bean last passed to initMenuTabs. clickMenuTab writes the tab list, with its click
     * flags, back into it.
     */
    private DataMenuItem.DataBean mTabsBean;

    /**
     * Replaces the tabs and seasons from the bean. A missing or empty tab list returns before
     * anything changes. A missing or empty season list returns after the tabs are replaced, so
     * earlier seasons stay in use. The selected season is the last one: with 5 seasons, seasonPos
     * becomes 4 and the label shows that season's short name.
     */
    private void initMenuTabs(DataMenuItem.DataBean dataBean) {
        mTabsBean = dataBean;
        if (mTabsBean == null && mTabsBean.getTabs() == null) {
            return;
        }
        List<DataMenuItem.DataBean.TabsBean> tabs = dataBean.getTabs();
        if (tabs == null || tabs.size() == 0) {
            return;
        }
        mMenuTabs.clear();
        mMenuTabs.addAll(tabs);
        mGridView.setNumColumns(mMenuTabs.size());
        dataMenuAdapter.notifyDataSetChanged();
        List<DataMenuItem.DataBean.CompetitionSeasonBean> competitionSeason = dataBean.getCompetitionSeason();
        if (competitionSeason == null || competitionSeason.size() == 0) {
            return;
        }
        mSeasonList.clear();
        mSeasonList.addAll(competitionSeason);
        seasonPos = mSeasonList.size() - 1;
        tvCompetition.setText(mSeasonList.get(seasonPos).getSeasonShortName());
        MethodBean_2.setTextViewSize_24(tvCompetition);
    }

    /**
     * 关闭主UI
     */
    private void closeMainUI() {
        rlNullData.setVisibility(View.GONE);
        rlNoInternet.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
    }

    /**
     * 隐藏所有展示数据
     */
    private void hideDataShowVisity() {
        rlSingle.setVisibility(View.GONE);
        rlCouple.setVisibility(View.GONE);
        llLoadMenu.setVisibility(View.GONE);
        rlNullMenu.setVisibility(View.GONE);
    }

    /**
     * 展示SingleView
     */
    private void showSingleView() {
        rlSingle.setVisibility(View.VISIBLE);
        rlSingleHeadler.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏单列表的头部
     */
    private void hideSingleHeaderVisbility() {

        rlCompetition.setVisibility(View.GONE);
        rlLeagua.setVisibility(View.GONE);
        x5WebView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlCompetitionLastRound://赛程上一轮
                currentRoundIndex--;
                setDataComBackgroundColor();
                selectComRoundItem(currentRoundIndex);
                break;
            case R.id.rlCompetitionNextRound://赛程下一轮
                currentRoundIndex++;
                setDataComBackgroundColor();
                selectComRoundItem(currentRoundIndex);
                break;
            case R.id.rlDataCompetitionRoundSelect://选择轮数
                // The picker opens at the current round. A pick goes through selectComRoundItem,
                // which also sets currentRoundIndex.
                OperationManagementTools.showRoundPickerView(mContext, currentRoundIndex, mComRoundList, new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        setDataComBackgroundColor();
                        selectComRoundItem(position);
                    }
                });
                break;
            case R.id.tvReload:
                // Reload from the menu-area no-network view: the loader is shown and the current
                // tab is requested again.
                llLoadMenu.setVisibility(View.VISIBLE);
                showData();
                break;

        }
    }

    /**
     * 设置第三级目录背景底色
     */
    private void setDataComBackgroundColor() {
        singleRefresh.setVisibility(View.VISIBLE);
        singleRefresh.setBackgroundColor(ContextCompat.getColor(mContext, R.color.half_transparent));
    }


    /**
     * 联赛/联赛排名
     */
    private void parLeaguaJson() {
        NetWorkFactory_2.getDataScoreRank(mContext, currentTab.getDisplayType(), mTabData.getSportType(), mTabData.getCompletionId(), mSeasonList.get(seasonPos).getSeasonId(), new RequestService.ObjectCallBack<DataLeagueBean>() {
            @Override
            public boolean onObjectCache(BaseBean<DataLeagueBean> cache) {
                return false;
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                notNetShow(ex.getMessage());
            }

            @Override
            public void onWin(BaseBean<DataLeagueBean> result) {
                boolean hasData = false;
                if (result != null && result.getData() != null) {
                    hasData = true;
                }
                if (hasData) {
                    showSingleView();
                    closeRefresh();
                    rlLeagua.setVisibility(View.VISIBLE);
                    DataLeagueBean dataLeagueBean = result.getData();
                    boolean hasListData = false;
                    boolean hasHeader = false;
                    if (dataLeagueBean.getLeagueMatchListData() != null) {
                        hasListData = true;
                        if (dataLeagueBean.getLeagueMatchListData() != null && dataLeagueBean.getLeagueMatchListData().getLeagueMatchHeader() != null &&
                                dataLeagueBean.getLeagueMatchListData().getLeagueMatchHeader().size() > 0) {
                            hasHeader = true;
                        }
                    }

                    // The header needs at least six cells. For a header like [a, b, c, d, e, f],
                    // tvMatch shows a, tvScoreLeague shows "b/c/d", tvInletOrOutle shows e and
                    // tvIntegral shows f. The team and ranking columns get fixed labels. With five
                    // or fewer cells, the header views keep their previous text.
                    if (hasListData && hasHeader) {
                        boolean hasFullHeader = false;
                        if (dataLeagueBean.getLeagueMatchListData().getLeagueMatchHeader() != null && dataLeagueBean.getLeagueMatchListData().getLeagueMatchHeader().size() >= 6) {
                            hasFullHeader = true;
                        }
                        if (hasFullHeader) {//设置头部
                            List<String> header = dataLeagueBean.getLeagueMatchListData().getLeagueMatchHeader();
                            tvMatch.setText(header.get(0));
                            tvScoreLeague.setText(header.get(1) + "/" + header.get(2) + "/" + header.get(3));
                            tvInletOrOutle.setText(header.get(4));
                            tvIntegral.setText(header.get(5));
                            tvTeam.setText("球队");
                            tvRanking.setText("排名");
                        }
                        boolean hasLeagueList = false;
                        if (dataLeagueBean.getLeagueMatchListData().getLeagueMatchList() != null && dataLeagueBean.getLeagueMatchListData().getLeagueMatchHeader().size() > 0) {
                            hasLeagueList = true;
                        }
                        if (hasLeagueList) {
                            mLeagueBean.clear();
                            mLeagueBean.addAll(dataLeagueBean.getLeagueMatchListData().getLeagueMatchList());
                            // A new adapter is built for every successful load and replaces the
                            // one on the shared single list, then the list background is set to
                            // white.
                            leagueAdapter = new LeagueAdapter(mLeagueBean, mContext);
                            rvSingleData.setAdapter(leagueAdapter);
                            rvSingleData.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        }
                    }
                    // The competition rules text is added as a footer only when it is non-empty.
                    if (leagueAdapter != null && !TextUtils.isEmpty(dataLeagueBean.getCompetitionRules())) {
                        leagueAdapter.addFooterView(dataLeagueBean.getCompetitionRules());
                        leagueAdapter.notifyDataSetChanged();
                    }
                    if (leagueAdapter != null && dataLeagueBean.getLeagueMatchListData() != null
                            && dataLeagueBean.getLeagueMatchListData().getMatchResult() != null && dataLeagueBean.getLeagueMatchListData().getMatchResult().size() > 0) {
                        // Match results are passed to the adapter as dot views when the response
                        // has any.
                        leagueAdapter.addDotView(dataLeagueBean.getLeagueMatchListData().getMatchResult());
                        leagueAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }

    /**
     * 设置没网时候的展示
     *
     * @param message
     */
    private void notNetShow(String message) {
        closeRefresh();
        showToast(message);
        rlNetWorkMenu.setVisibility(View.VISIBLE);
    }

    /**
     * 获取积分排名
     */
    private void parPlayerLeftJson() {
        NetWorkFactory_2.getDataLeftTabs(mContext, currentTab.getDisplayType(), mTabData.getSportType(), mTabData.getCompletionId(), mSeasonList.get(seasonPos).getSeasonId(), new RequestService.ListCallBack<DataLeftTabBean>() {
            @Override
            public boolean onObjectCache(BaseListBean<DataLeftTabBean> cache) {
                return false;
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                notNetShow(ex.getMessage());
            }

            @Override
            public void onWin(BaseListBean<DataLeftTabBean> dataLeftTabBeanBaseListBean) {
                boolean hasData = false;
                if (dataLeftTabBeanBaseListBean != null && dataLeftTabBeanBaseListBean.getData() != null) {
                    if (dataLeftTabBeanBaseListBean.getData().size() > 0) {
                        hasData = true;
                    }
                }
                if (hasData) {
                    rlCouple.setVisibility(View.VISIBLE);
                    rvCoupleLeft.setVisibility(View.VISIBLE);
                    mLeftTabList.clear();
                    mLeftTabList.addAll(dataLeftTabBeanBaseListBean.getData());
                    // Built once and then notified, since mLeftTabList is always the same list
                    // object. Taps on a left tab reload the right side through selectFootTeamItem.
                    if (leftPlayerDataAdapter == null) {
                        leftPlayerDataAdapter = CircleLayoutCreaterManager.getInstance().getFootLeftTabAdapter(mLeftTabList, mContext, new DataFootBallPlayerLeftDataAdapter.DataPlayerLeftTab() {
                            @Override
                            public void onClick(DataLeftTabBean mLeftTab, int pos) {
                                selectFootTeamItem(pos);
                            }
                        });
                        rvCoupleLeft.setAdapter(leftPlayerDataAdapter);
                    } else {
                        leftPlayerDataAdapter.notifyDataSetChanged();
                    }
                    selectFootTeamItem(0);
                } else {
                    rlNullMenu.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 选择左边数据框内容
     *
     * @param pos
     */
    private void selectFootTeamItem(int pos) {
        // This works like selectBasketItem, but for the football lists. currentLeftItem is kept
        // across reloads, so its flag is cleared only while it is still in range.
        if (currentLeftItem < mLeftTabList.size())
            mLeftTabList.get(currentLeftItem).setClick(false);
        // The right-side headers and empty view are cleared and the loader is shown before the
        // request, so the old header does not stay above the new rows. The request is keyed by the
        // id of the chosen left tab.
        currentLeftItem = pos;
        mLeftTabList.get(currentLeftItem).setClick(true);
        leftPlayerDataAdapter.notifyDataSetChanged();
        setGoneTopItemView();
        llRightRefresh.setVisibility(View.VISIBLE);
        NetWorkFactory_2.getDataRightListToPlayer(mContext, currentTab.getDisplayType(), mTabData.getSportType(), mTabData.getCompletionId(), mSeasonList.get(seasonPos).getSeasonId(), mLeftTabList.get(pos).getId(), new RequestService.ObjectCallBack<DataFootRightBean>() {
            @Override
            public boolean onObjectCache(BaseBean<DataFootRightBean> cache) {
                return false;
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failure here shows only the right column's empty view and a toast, so the left
                // tabs stay usable.
                closeRefresh();
                rlRightNull.setVisibility(View.VISIBLE);
                showToast(ex.getMessage());
            }

            @Override
            public void onWin(BaseBean<DataFootRightBean> dataRightBeanBaseBean) {
                closeRefresh();
                boolean hasData = false;
                if (dataRightBeanBaseBean != null && dataRightBeanBaseBean.getData() != null) {
                    hasData = true;
                }
                // The layout is chosen from currentTab as it is when the response arrives. Type 2
                // uses the four-column header and the player row adapter, type 3 uses the
                // three-column header and the team row adapter, and any other type shows the
                // right-side empty view.
                switch (currentTab.getDisplayType()) {
                    case 2:
                        if (hasData) {
                            layout4.setVisibility(View.VISIBLE);
                            boolean hasHeader = false;
                            if (dataRightBeanBaseBean.getData().getHeaderData() != null && dataRightBeanBaseBean.getData().getHeaderData().size() > 0) {
                                hasHeader = true;
                            }
                            if (hasHeader) {
                                List<String> header = dataRightBeanBaseBean.getData().getHeaderData();
                                // Each header cell is set only when non-empty. An empty cell keeps
                                // the text from the previous response.
                                if (!TextUtils.isEmpty(header.get(0))) {
                                    playerRank4.setText(header.get(0));
                                }
                                if (!TextUtils.isEmpty(header.get(1))) {
                                    playerName4.setText(header.get(1));
                                }
                                if (!TextUtils.isEmpty(header.get(2))) {
                                    playerTeam4.setText(header.get(2));
                                }
                                if (!TextUtils.isEmpty(header.get(3))) {
                                    playerGoal4.setText(header.get(3));
                                }
                            } else {
                                rlRightNull.setVisibility(View.VISIBLE);
                            }
                            boolean hasList = false;
                            if (dataRightBeanBaseBean.getData().getList() != null && dataRightBeanBaseBean.getData().getList().size() > 0) {
                                hasList = true;
                            }
                            if (hasList) {
                                mRightPalyerList.clear();
                                // Only the first list group's rows are shown. A null group leaves
                                // the list empty, but a new adapter is still set.
                                if (dataRightBeanBaseBean.getData().getList().get(0).getGroupData() != null) {
                                    mRightPalyerList.addAll(dataRightBeanBaseBean.getData().getList().get(0).getGroupData());
                                }
                                mFootRightAdapter = CircleLayoutCreaterManager.getInstance().getFootPlayerRightAdapter(mRightPalyerList, mContext);
                                rvRight.setAdapter(mFootRightAdapter);
                            } else {
                                rlRightNull.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rlRightNull.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3:
                        if (hasData) {
                            layout3.setVisibility(View.VISIBLE);
                            boolean hasHeader = false;
                            // The three-column header is filled only when the server sends at
                            // least three cells, because indexes 0 to 2 are read.
                            if (dataRightBeanBaseBean.getData().getHeaderData() != null && dataRightBeanBaseBean.getData().getHeaderData().size() >= 3) {
                                hasHeader = true;
                            }
                            if (hasHeader) {
                                List<String> header = dataRightBeanBaseBean.getData().getHeaderData();
                                playerRank3.setText(header.get(0));
                                playerName3.setText(header.get(1));
                                playerGoal3.setText(header.get(2));
                            }
                            boolean hasList = false;
                            if (dataRightBeanBaseBean.getData().getList() != null && dataRightBeanBaseBean.getData().getList().size() > 0) {
                                hasList = true;
                            }
                            if (hasList) {
                                mRightTeamList.clear();
                                mRightTeamList.addAll(dataRightBeanBaseBean.getData().getList().get(0).getGroupData());
                                rlRightNull.setVisibility(View.GONE);
                            } else {
                                mRightTeamList.clear();
                                rlRightNull.setVisibility(View.VISIBLE);
                            }
                            // An adapter is set even when the list is empty, so rows from an
                            // earlier left tab do not stay on screen.
                            TeamRightItemAdapter teamRightAdapter = new TeamRightItemAdapter(mRightTeamList, mContext);
                            rvRight.setAdapter(teamRightAdapter);
                        } else {
                            rlRightNull.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        rlRightNull.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * 比赛赛程子集合
     */
    private void parCompetitionTabsJson() {
        NetWorkFactory_2.getDataCompetitionTabs(mContext, currentTab.getDisplayType(), mTabData.getSportType(), mTabData.getCompletionId(), mSeasonList.get(seasonPos).getSeasonId(), new RequestService.ObjectCallBack<DataCompetitionRoundListBean>() {
            @Override
            public boolean onObjectCache(BaseBean<DataCompetitionRoundListBean> cache) {
                return false;
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                notNetShow(ex.getMessage());
            }

            @Override
            public void onWin(BaseBean<DataCompetitionRoundListBean> result) {
                boolean hasData = false;
                if (result != null && result.getData() != null) {
                    hasData = true;
                }
                if (hasData) {
                    rlCompetition.setVisibility(View.VISIBLE);
                    boolean hasRounds = false;
                    if (result.getData().getListData() != null && result.getData().getListData().size() > 0) {
                        hasRounds = true;
                    }
                    // Stored even when the round list is empty. In that case no round is selected
                    // and no match list is requested.
                    currentRoundID = result.getData().getCurrentRound();
                    if (hasRounds) {
                        List<DataCompetitionRoundListBean.ListDataBean> roundList = result.getData().getListData();
                        mComRoundList.clear();
                        mComRoundList.addAll(roundList);
                        judgeRoundId();
                    }
                } else {
                    rlCompetition.setVisibility(View.GONE);
                    rlNullMenu.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 展示轮轮数
     */
    private void judgeRoundId() {
        closeRefresh();
        singleRefresh.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(currentRoundID)) {
            if (mComRoundList.get(mComRoundList.size() - 1).getRoundId().equals(currentRoundID)) {
                selectComRoundItem(mComRoundList.size() - 1);
            } else {
                for (int i = 0; i < mComRoundList.size(); i++) {
                    if (mComRoundList.get(i).getRoundId().equals(currentRoundID)) {
                        selectComRoundItem(i);
                    }
                }
            }
        } else {
            // Reached only with an empty current round id. An empty round list then shows the main
            // empty view.
            if (mComRoundList == null || mComRoundList.size() == 0) {
                rlNullData.setVisibility(View.VISIBLE);
            } else {
                selectComRoundItem(mComRoundList.size() - 1);
            }
        }
    }

    /**
     * 设置轮
     *
     * @param pos
     */
    private void selectComRoundItem(int pos) {
        // The arrows are enabled by position: the previous arrow is off at index 0 and the next
        // arrow is off at the last index. With a single round, pos 0 matches the first branch, so
        // the next arrow is enabled only when more than one round exists.
        if (pos == 0) {
            boolean hasNext = mComRoundList.size() > 1;
            rlCompetitionLastRound.setEnabled(false);
            rlCompetitionNextRound.setEnabled(hasNext);
            tvComLast.setTextColor(ContextCompat.getColor(mContext, R.color.color_cccccc));
            tvComNext.setTextColor(ContextCompat.getColor(mContext, hasNext ? R.color.text_111111 : R.color.color_cccccc));
        } else if (pos >= mComRoundList.size() - 1) {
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
        // The index and id are stored before the request so that arrows, retries and
        // pull-to-refresh all use this round. Example: with 5 rounds, pos 4 takes the second
        // branch, which disables next and enables previous.
        currentRoundIndex = pos;
        currentRoundID = mComRoundList.get(currentRoundIndex).getRoundId();
        getDataCompetition(currentRoundID);
        tvRound.setText(mComRoundList.get(pos).getRoundName());
    }

    /**
     * @param currentRoundID 轮ID
     */
    private void getDataCompetition(String currentRoundID) {
        NetWorkFactory_2.getDataCompetitionList(mContext, currentRoundID, mTabData.getSportType(), mTabData.getCompletionId(), mSeasonList.get(seasonPos).getSeasonId(), new RequestService.ListCallBack<DataCompetitionRoundItemBean>() {
            @Override
            public boolean onObjectCache(BaseListBean<DataCompetitionRoundItemBean> cache) {
                return false;
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // closeRefresh inside notNetShow also hides the round overlay, so a failed round
                // load does not leave the loader on screen.
                notNetShow(ex.getMessage());
            }

            @Override
            public void onWin(BaseListBean<DataCompetitionRoundItemBean> result) {
                closeRefresh();
                boolean hasData = false;
                List<DataCompetitionRoundItemBean> data = result != null ? result.getData() : null;
                if (result != null && data != null && data.size() > 0) {
                    hasData = true;
                }
                if (hasData) {
                    mComList.clear();
                    mComList.addAll(data);
                    DataCompetitionAdapter adapter = new DataCompetitionAdapter(mComList, mContext);
                    adapter.addItemSportType(mTabData.getSportType());
                    rvSingleData.setAdapter(adapter);
                    rvSingleData.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F2F2F2));
                } else {
                    singleNull.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 常规赛篮球数据(常规赛)
     */
    private void parBasketRegulaJson() {
        NetWorkFactory_2.getDataScoreRank(mContext, currentTab.getDisplayType(), mTabData.getSportType(), mTabData.getCompletionId(), mSeasonList.get(seasonPos).getSeasonId(), new RequestService.ObjectCallBack<DataLeagueBean>() {
            @Override
            public boolean onObjectCache(BaseBean<DataLeagueBean> cache) {
                return false;
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                notNetShow(ex.getMessage());
            }

            @Override
            public void onWin(BaseBean<DataLeagueBean> result) {
                hideDataShowVisity();
                showSingleView();
                closeRefresh();
                rlSingleHeadler.setVisibility(View.GONE);
                boolean hasData = false;
                if (result != null && result.getData() != null && result.getData().getLeagueMatchListData() != null && result.getData().getLeagueMatchListData().getLeagueMatchList() != null &&
                        result.getData().getLeagueMatchListData().getLeagueMatchList().size() > 0) {
                    hasData = true;
                }
                if (hasData) {
                    // A second table for the west section is optional and is added only when the
                    // response has one.
                    boolean hasWest = false;
                    if (result.getData().getLeagueMatchListDataWest() != null) {
                        hasWest = true;
                    }
                    List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> regulaBeanList = result.getData().getLeagueMatchListData().getLeagueMatchList();
                    mBasketSeanList.clear();
                    mBasketSeanList.addAll(regulaBeanList);
                    // Every extra (west table, rules footer, header cells) is added to the new
                    // adapter before it is attached to the list.
                    RegularAdapter adapter = new RegularAdapter(mBasketSeanList, mContext, mTabData);
                    if (hasWest)
                        adapter.addWestView(result.getData().getLeagueMatchListDataWest());
                    if (result.getData().getCompetitionRules() != null) {
                        adapter.addFootView(result.getData().getCompetitionRules());
                    }
                    if (result.getData().getLeagueMatchListData().getLeagueMatchHeader() != null && result.getData().getLeagueMatchListData().getLeagueMatchHeader().size() > 0) {
                        adapter.addHeaderView(result.getData().getLeagueMatchListData().getLeagueMatchHeader());
                    }
                    rvSingleData.setAdapter(adapter);
                } else {
                    rlNullMenu.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 获取赛事界面的
     */
    private void parCupJson() {
        NetWorkFactory_2.getDataScoreRank(mContext, currentTab.getDisplayType(), mTabData.getSportType(), mTabData.getCompletionId(), mSeasonList.get(seasonPos).getSeasonId(), new RequestService.ObjectCallBack<DataLeagueBean>() {
            @Override
            public boolean onObjectCache(BaseBean<DataLeagueBean> cache) {
                return false;
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                showToast(ex.getMessage());
                if (cupList == null || cupList.size() == 0) {
                    rlRightNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onWin(BaseBean<DataLeagueBean> result) {
                closeRefresh();
                boolean hasData = false;
                if (result != null && result.getData() != null) {
                    hasData = true;
                }
                if (hasData) {
                    rlLeagua.setVisibility(View.VISIBLE);
                    // The groups replace cupList as they arrive, including a null value, and the
                    // rules text becomes a footer when non-empty.
                    cupList = result.getData().getCupGroupData();
                    DataInterGralCupAdapter adapter = new DataInterGralCupAdapter(cupList, mContext);
                    String competitionRules = result.getData().getCompetitionRules();
                    if (!TextUtils.isEmpty(competitionRules)) {
                        adapter.addFootView(competitionRules);
                    }
                    rvSingleData.setAdapter(adapter);
                } else {
                    rlNullMenu.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 设置头部试图
     *
     * @param mRecyclerView
     * @param adapter
     */
    private void setHeaderItem(RecyclerView mRecyclerView, RecyclerView.Adapter adapter) {

        DataRightHeaderAdapter headerAdapter = null;
        BasketTeamRightItemAdapter bAdapter = null;
        if (adapter instanceof DataRightHeaderAdapter) {
            headerAdapter = (DataRightHeaderAdapter) adapter;
        } else if (adapter instanceof BasketTeamRightItemAdapter) {
            bAdapter = (BasketTeamRightItemAdapter) adapter;
        }
        // A new linear layout manager is set on every call, replacing the one setRvVertical
        // installed.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (headersDecor != null) {
            mRecyclerView.removeItemDecoration(headersDecor);
        }
        headersDecor = new StickyRecyclerHeadersDecoration(headerAdapter != null ? headerAdapter : bAdapter);
        mRecyclerView.addItemDecoration(headersDecor);
        // The touch listener lets the sticky headers receive taps. Its click handler does nothing.
        StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(mRecyclerView, headersDecor);
        touchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View header, int position, long headerId) {
            }
        });
        mRecyclerView.addOnItemTouchListener(touchListener);
        if (headerAdapter != null) {
            headerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });
        } else {
            bAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });
        }
    }


    /**
     * 隐藏右侧的头部信息
     */
    private void setGoneTopItemView() {
        rlFourBasket.setVisibility(View.GONE);
        rlFourBasket.setVisibility(View.GONE);
        layout4.setVisibility(View.GONE);
        layout3.setVisibility(View.GONE);
        rlRightNull.setVisibility(View.GONE);
        llHeaderofBasketTeam.setVisibility(View.GONE);
    }


    /**
     * 篮球专属数据搜索
     *
     * @param pos
     */
    private void selectBasketItem(int pos) {
        // The old selection is cleared before currentLeftPos moves, so only one left item is ever
        // marked as clicked. currentLeftPos is kept across reloads, so its flag is cleared only
        // while it is still a valid index in the refreshed list.
        if (currentLeftPos < mLeftPalyerList.size())
            mLeftPalyerList.get(currentLeftPos).setClick(false);
        currentLeftPos = pos;
        mLeftPalyerList.get(currentLeftPos).setClick(true);
        leftBasketAdapter.notifyDataSetChanged();
        // Only the loader is shown here. The header blocks are cleared in the success callback,
        // unlike selectFootTeamItem, which clears them before the request.
        llRightRefresh.setVisibility(View.VISIBLE);
        NetWorkFactory_2.getDataRightListToPlayer(mContext, currentTab.getDisplayType(), mTabData.getSportType(), mTabData.getCompletionId(), mSeasonList.get(seasonPos).getSeasonId(), mLeftPalyerList.get(pos).getId(), new RequestService.ObjectCallBack<DataFootRightBean>() {
            @Override
            public boolean onObjectCache(BaseBean<DataFootRightBean> cache) {
                return false;
            }

            @Override
            public void onDone() {

            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                rlRightNull.setVisibility(View.VISIBLE);
                showToast(ex.getMessage());
            }

            @Override
            public void onWin(BaseBean<DataFootRightBean> result) {
                closeRefresh();
                boolean hasData = false;
                if (result != null && result.getData() != null) {
                    hasData = true;
                }
                if (hasData) {
                    setGoneTopItemView();
                    boolean hasHeader = false;
                    if (result.getData().getHeaderData() != null && result.getData().getHeaderData().size() > 0) {
                        hasHeader = true;
                    }
                    boolean hasList = false;
                    if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                        hasList = true;
                    }

                    // Flattens every list group into mRightTeamList and keeps only entries with a
                    // non-empty group title. For groups A = [t1, untitled] and B = [t2], the list
                    // becomes [t1, t2]. These titled entries are what the sticky-header adapters
                    // group rows by.
                    if (hasList) {
                        List<DataFootRightBean.ListBean> data = result.getData().getList();
                        mRightTeamList.clear();
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getGroupData() != null && data.get(i).getGroupData().size() > 0) {
                                for (int k = 0; k < data.get(i).getGroupData().size(); k++) {
                                    if (!TextUtils.isEmpty(data.get(i).getGroupData().get(k).getGroupTitle())) {
                                        mRightTeamList.add(data.get(i).getGroupData().get(k));
                                    }
                                }
                            }
                        }
                    }
                    // Basketball type 3 uses the four-column header with a DataRightHeaderAdapter.
                    // Type 4 uses the three-column header, shown only when the header has cells,
                    // with a BasketTeamRightItemAdapter. Both get sticky headers through
                    // setHeaderItem. Other types show no rows.
                    switch (currentTab.getDisplayType()) {
                        case 3:
                            layout4.setVisibility(View.VISIBLE);
                            if (hasHeader) {
                                List<String> header = result.getData().getHeaderData();
                                if (!TextUtils.isEmpty(header.get(0))) {
                                    playerRank4.setText(header.get(0));
                                }
                                if (!TextUtils.isEmpty(header.get(1))) {
                                    playerName4.setText(header.get(1));
                                }
                                if (!TextUtils.isEmpty(header.get(2))) {
                                    playerTeam4.setText(header.get(2));
                                }
                                if (!TextUtils.isEmpty(header.get(3))) {
                                    playerGoal4.setText(header.get(3));
                                }
                            }
                            DataRightHeaderAdapter dataRightData = CircleLayoutCreaterManager.getInstance().getDataRightData(mRightTeamList, mContext);
                            // The list's adapter is cleared before the new one is set, then
                            // setHeaderItem attaches the decoration for that adapter.
                            rvRight.setAdapter(null);
                            rvRight.setAdapter(dataRightData);
                            setHeaderItem(rvRight, dataRightData);
                            break;
                        case 4:
                            if (hasHeader) {
                                layout3.setVisibility(View.VISIBLE);
                                List<String> header = result.getData().getHeaderData();
                                if (!TextUtils.isEmpty(header.get(0))) {
                                    playerRank3.setText(header.get(0));
                                }
                                if (!TextUtils.isEmpty(header.get(1))) {
                                    playerName3.setText(header.get(1));
                                }
                                if (!TextUtils.isEmpty(header.get(2))) {
                                    playerGoal3.setText(header.get(2));
                                }
                            }
                            BasketTeamRightItemAdapter teamHeaderRight = CircleLayoutCreaterManager.getInstance().getTeamHeaderRight(mRightTeamList, mContext);
                            rvRight.setAdapter(null);
                            rvRight.setAdapter(teamHeaderRight);
                            setHeaderItem(rvRight, teamHeaderRight);
                            break;
                        default:
                            break;
                    }
                } else {
                    // A null result shows only the right column's empty view, leaving the left
                    // tabs and their selection as they are.
                    rlRightNull.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
