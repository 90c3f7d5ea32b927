/*
 * Builds and drives a sports data screen for one tab: a row of menu tabs, a season picker and one
 * of several content areas, chosen by mTabData's sport type and the selected tab's display type.
 * The content area is a single list with an optional header, a left/right pair of lists, or a
 * round-by-round schedule. getMenuData fetches the menu, sonValuesData and initMenuTabs fill the
 * tabs and seasons, and clickMenuTab selects a tab and calls showData, which starts the request
 * for that display type. Each request callback refills shared lists and adapters, then shows or
 * hides the loading, empty and network panels; closeRefresh hides the loaders. The selected
 * season, the left row saved per tab and the current round are fields shared by these methods, so
 * the menu must be loaded before showData has seasons to request with.
 */
package com.norrilin.nnleraylib.lrnative.activity.data;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.LeyuViewJsonBean;
import com.norrilin.nnleraylib.bean.data.DataCompetitionRoundItemBean;
import com.norrilin.nnleraylib.bean.data.DataCompetitionRoundListBean;
import com.norrilin.nnleraylib.bean.data.DataFootPlayerLeftItem;
import com.norrilin.nnleraylib.bean.data.DataFootRightBean;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import com.norrilin.nnleraylib.bean.data.DataLeftTabBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.menu.DataMenuItem;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.BasketTeamRightItemAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.DataCompetitionAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.DataFootBallPlayerLeftDataAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.DataInterGralCupAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.DataMenuItemAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.DataRightHeaderAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.LeagueAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.LeagueGroupAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.PlayerRightItemAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.RegularAdapter;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.SpacesItemDecoration;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.TeamRightItemAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.CircleLayoutCreaterManager;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.lrnative.view.X5WebView;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.CustomGridView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;

/**
 * A BaseView whose getView returns the layout inflated in the constructor. It is also the click
 * listener for the menu reload button, the round picker and the previous/next round buttons, and
 * onClick tells them apart by view id.
 */
public class DataScendView extends BaseView implements View.OnClickListener {
    //菜单栏
    private CustomGridView mGridView;
    //比赛和赛季
    private LRTextView tvCompetition;
    private RelativeLayout rlDate;
    //主界面内容
    private RelativeLayout rlSingle, rlSingleHeadler;
    private RecyclerView rvSingleData;
    private View rvLayout;
    private VerticalSwipeRefreshLayout swSingleRefresh;
    //左边选项
    private LinearLayout rlCouple;
    /**
     * Left list of the two-column layout; parPlayerLeftJson and getBasketLeftItem fill it, and a
     * tap on a row loads the right list for that row.
     */
    private RecyclerView rvCoupleLeft;
    //联赛
    private LinearLayout rlLeagua, llHeaderofBasketTeam;
    private LRTextView tvRanking, tvTeam, tvScoreLeague, tvIntegral, tvMatch, tvInletOrOutle, tvNameOfBasketTeam, tvRankingOfBasketTeam, tvTypeOfBasketTeam;
    private LinearLayout layout3, layout4, rlFourBasket;
    private LRTextView playerRank3, playerName3, playerGoal3;
    private LRTextView playerTeam4, playerRank4, playerGoal4, playerName4, tvDate4, tvName4, tvReason4, tvType4;
    //赛程
    private RelativeLayout rlCom;
    private LRTextView tvRound, tvComLast, tvComNext;
    //右边
    private RelativeLayout rlRightNull;
    /**
     * Right list of the two-column layout; selectFootTeamItem and selectBasketItem set a new
     * adapter on it for each left row chosen.
     */
    private RecyclerView rvRight;
    private LinearLayout llRightRefresh;

    //数据为Null的
    private RelativeLayout rlNullMenu, rlNetWorkMenu, rlCompetitionLastRound, rlCompetitionNextRound;
    private LinearLayout llLoadMenu;

    private static final int SAVE_MENU = 1;//tab
    private static final int SAVE_SHOW = 2;//show数据

    private View viewRoot = null;

    //菜单
    private List<DataMenuItem.DataBean.TabsBean> mMenuTabs = new ArrayList<>();

    /**
     * Tab descriptor given at construction. Its sport type picks the branch in showData and
     * onRefresh, and its tab id, completion id and sport type go into the requests.
     */
    private IndexTabsBean.DataBean mTabData;
    private Context mContext;
    /**
     * Menu tab chosen last by clickMenuTab. It is null until a menu with tabs has been applied,
     * which is why the empty panel and pull-to-refresh check it before doing anything.
     */
    private DataMenuItem.DataBean.TabsBean currentTab = null;
    private DataMenuItemAdapter dataMenuAdapter;
    private X5WebView x5WebView;
    /**
     * Seasons taken from the menu response. seasonPos indexes into this list; every request reads
     * mSeasonList.get(seasonPos), so showData stops early while the list is empty.
     */
    private List<DataMenuItem.DataBean.CompetitionSeasonBean> mSeasonList = new ArrayList<>();
    /**
     * Index of the chosen season in mSeasonList; initMenuTabs sets it to the last season and the
     * date picker moves it.
     */
    private int seasonPos = 0;
    /**
     * Index in mMenuTabs of the highlighted tab; clickMenuTab clears that tab's flag before moving
     * the index.
     */
    private int mClickItem = 0;
    private int showFlag = 0;
    private boolean tabRefresh = false;
    /**
     * League rows shown by LeagueAdapter; parLeaguaJson refills this list in place, so the spacing
     * decoration built from it keeps seeing current rows.
     */
    private List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> mLeagueBean = new ArrayList<>();
    /**
     * Player rows of the right list for football display type 2, taken from the first group of the
     * response.
     */
    private List<DataFootRightBean.ListBean.GroupDataBean> mRightPalyerList = new ArrayList<>();
    private LeagueAdapter leagueAdapter;
    /**
     * Sticky header decoration currently on rvRight; setHeaderItem removes it before adding a new
     * one.
     */
    private StickyRecyclerHeadersDecoration headersDecor;
    private PlayerRightItemAdapter mFootRightAdapter;
    private List<DataLeftTabBean> mLeftTabList = new ArrayList<>();
    private DataFootBallPlayerLeftDataAdapter leftPlayerDataAdapter;
    /**
     * Index of the selected row in the left list. showData restores it from indexMap for the
     * current tab, and the left-list callbacks set it to 0 when it is past the end of the new
     * list.
     */
    private int currentLeftItem = 0;
    private List<DataFootRightBean.ListBean.GroupDataBean> mRightTeamList = new ArrayList<>();
    /**
     * Rounds with a non-null id from the last round-list response; currentRoundIndex indexes into
     * it.
     */
    private List<DataCompetitionRoundListBean.ListDataBean> mComRoundList = new ArrayList<>();
    /**
     * Matches of the round currently shown in the single list.
     */
    private List<DataCompetitionRoundItemBean> mComList = new ArrayList<>();
    //联赛
    private RegularAdapter regularAdapter;
    /**
     * Basketball standings rows given to RegularAdapter; refilled in place on each load.
     */
    private List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> mBasketSeanList = new ArrayList<>();
    /**
     * Left rows for basketball display types 3 and 4; leftBasketAdapter is built once over this
     * list and later loads only refill it.
     */
    private List<DataLeftTabBean> mLeftPalyerList = new ArrayList<>();
    //篮球
    private DataFootBallPlayerLeftDataAdapter leftBasketAdapter;
    private TeamRightItemAdapter mTRAdapter;
    private List<DataFootPlayerLeftItem.DataBean.ListDataBean.ListBean.GroupDataBean> mBasketList_bTeam = new ArrayList<>();
    //排序
    private List<DataLeagueBean.CupGroupDataBean> cupList;
    private int mBasketDisplayType;//信息展示的类型
    private DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean mBasketSeanData;
    //保存
    private HashMap<String, Integer> indexMap = new HashMap<>();
    /**
     * Round id and its position in mComRoundList. selectComRoundItem sets both together for valid
     * positions, and the next and previous buttons move the index by one before calling it.
     */
    private String currentRoundID;
    private int currentRoundIndex;
    /**
     * Loader and empty panel under the single list; a tap on the empty panel asks for the current
     * round's matches again.
     */
    private LinearLayout singleRefresh;
    private RelativeLayout singleNull;
    /**
     * Menu response last passed to initMenuTabs; clickMenuTab writes the tab list back into it so
     * the new click flags are kept there.
     */
    private DataMenuItem.DataBean mTabsBean;
    private int option;
    private LeyuViewJsonBean mTabsSqlBean, mShowSqlBean;

    /**
     * Stores the activity as the context and keeps the tab data before onCreateView runs, because
     * onCreateView reads mContext for the menu adapter, list setup and text colors.
     */
    public DataScendView(Activity activity, IndexTabsBean.DataBean tabData) {
        super(activity);
        this.mContext = activity;
        this.mTabData = tabData;
        onCreateView();
    }

    /**
     * Inflates the layout, finds each panel and label, sizes them with style_2 dimensions and
     * wires the click and refresh listeners. It loads no data; the menu arrives later through
     * getMenuData or sonValuesData.
     */
    private void onCreateView() {
        mTabsSqlBean = new LeyuViewJsonBean();
        mShowSqlBean = new LeyuViewJsonBean();
        //总的布局
        viewRoot = View.inflate(getContext(), R.layout.datalayout_football, null);
        RelativeLayout mainUI_Null = (RelativeLayout) viewRoot.findViewById(R.id.ui_dataMain_null);
        // llLoading, rlNoInternet and rlNullData are not declared in this class, so they come from
        // BaseView; here they are bound to the main loading, no-network and empty panels.
        llLoading = (LinearLayout) mainUI_Null.findViewById(R.id.ui_Loading);
        rlNoInternet = (RelativeLayout) mainUI_Null.findViewById(R.id.ui_RlNotInternet);
        rlNullData = (RelativeLayout) mainUI_Null.findViewById(R.id.ui_RlNull);
        rlNoInternet.setOnClickListener(this);
        // Tapping the main empty panel rebuilds the current tab, or fetches the menu again when no
        // tab is chosen yet, while the reload button fetches the whole menu again.
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab == null) {
                    getMenuData();
                    return;
                }
                showData();
            }
        });
        LRTextView tvReload = (LRTextView) rlNoInternet.findViewById(R.id.tvReload);
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMenuData();
            }
        });
        //菜单栏
        mGridView = (CustomGridView) viewRoot.findViewById(R.id.type_gridview);
        MethodBean.setLayoutMargin(mGridView, 0, 0, style_2.DP_13, 0);
        dataMenuAdapter = new DataMenuItemAdapter(mMenuTabs, mContext);
        mGridView.setAdapter(dataMenuAdapter);

        RelativeLayout menu_Null = (RelativeLayout) viewRoot.findViewById(R.id.ui_dataMenu_null);
        // The menu area has its own loading, empty and network panels, separate from the main
        // ones; showData and the request callbacks switch these while closeMainUI switches the
        // main ones.
        llLoadMenu = (LinearLayout) menu_Null.findViewById(R.id.ui_Loading);
        rlNullMenu = (RelativeLayout) menu_Null.findViewById(R.id.ui_RlNull);
        rlNetWorkMenu = (RelativeLayout) menu_Null.findViewById(R.id.ui_RlNotInternet);
        LRTextView tvReLoadMenu = (LRTextView) rlNetWorkMenu.findViewById(R.id.tvReload);
        // This reload button goes through onClick, which shows the menu loader and calls showData
        // again for the current tab.
        tvReLoadMenu.setOnClickListener(this);

        tvCompetition = (LRTextView) viewRoot.findViewById(R.id.tvCompetition);
        rlDate = (RelativeLayout) viewRoot.findViewById(R.id.rlDate);

        MethodBean.setLayoutSize(viewRoot.findViewById(R.id.ivImgShow), style_2.DP_9, style_2.DP_5);
        MethodBean.setLayoutMargin(viewRoot.findViewById(R.id.ivImgShow), style_2.DP_6, 0, 0, style_2.DP_8);
        rlDate.setPadding(style_2.DP_7, 0, style_2.DP_7, 0);
        MethodBean.setLayoutSize(rlDate, style_2.DP_68, style_2.DP_25);
        MethodBean.setLayoutMargin(rlDate, style_2.data_style_24, 0, style_2.data_style_34, 0);
        MethodBean.setViewWidthAndHeightRelativeLayout(viewRoot.findViewById(R.id.rlMenuItem), 0, style_2.data_style_80);
        rlDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //日期的选取
                OperationManagementTools.showDatePickerView(mContext, seasonPos, mSeasonList, new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int cPositon) {
                        // A pick moves seasonPos, shows that season's short name and rebuilds the
                        // tab for it, since every request reads the season id at seasonPos.
                        seasonPos = cPositon;
                        tvCompetition.setText(mSeasonList.get(cPositon).getSeasonShortName());
                        showData();
                    }
                });
            }
        });
        rlSingle = (RelativeLayout) viewRoot.findViewById(R.id.rlSingle);
        rlSingleHeadler = (RelativeLayout) viewRoot.findViewById(R.id.rlMid);
        rvLayout = viewRoot.findViewById(R.id.rvLayout);
        rvSingleData = (RecyclerView) viewRoot.findViewById(R.id.rvMain);
        MethodBean.setRvNoExceptionVertical(rvSingleData, mContext);
        RelativeLayout ui_singleNull = (RelativeLayout) viewRoot.findViewById(R.id.ui_data_headertabBottom);
        singleRefresh = (LinearLayout) ui_singleNull.findViewById(R.id.ui_Loading);
        singleNull = (RelativeLayout) ui_singleNull.findViewById(R.id.ui_RlNull);
        // Retrying a round first calls closeRefresh, which also hides this empty panel, then shows
        // the single-list loader and requests the matches of currentRoundID again.
        singleNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeRefresh();
                singleRefresh.setVisibility(View.VISIBLE);
                getDataCompetition(currentRoundID);
            }
        });
        swSingleRefresh = (VerticalSwipeRefreshLayout) viewRoot.findViewById(R.id.swSingleRefresh);
        swSingleRefresh.setDirection(SuperSwipeRefreshLayout.Direction.TOP);
        // Only pulls from the top are handled; other directions reach onRefresh and do nothing.
        swSingleRefresh.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SuperSwipeRefreshLayout.Direction direction) {
                // Pull-to-refresh reloads just the match list for schedule tabs and keeps the
                // chosen round; other display types rebuild the tab through showData. A sport type
                // or display type not listed does nothing, and the spinner is later hidden by the
                // callbacks' closeRefresh.
                if (direction == SuperSwipeRefreshLayout.Direction.TOP) {
                    if (currentTab == null) {
                        return;
                    }
                    // The switch reads the tab's own display type, not the season override that
                    // showData applies to types 0 and 1.
                    int sportType = mTabData.getSportType();
                    // Sport type 0: display type 4 reloads the round with
                    // getDataCompetition(currentRoundID); types 0, 1, 2, 3, 5 and 6 call showData.
                    switch (sportType) {
                        case 0:
                            //足球
                            switch (currentTab.getDisplayType()) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 5:
                                case 6:
                                    showData();
                                    break;
                                case 4:
                                    getDataCompetition(currentRoundID);
                                    break;
                            }
                            break;
                        case 1:
                            //篮球
                            switch (currentTab.getDisplayType()) {
                                // Sport type 1: display type 2 reloads the current round's
                                // matches; types 0, 1, 3 and 4 rebuild the tab.
                                case 2:
                                    getDataCompetition(currentRoundID);
                                    break;
                                case 0:
                                case 1:
                                case 3:
                                case 4:
                                    showData();
                                    break;
                            }
                            break;
                    }
                }
            }
        });
        rlCouple = (LinearLayout) viewRoot.findViewById(R.id.rlCouple);
        //左边View item
        rvCoupleLeft = (RecyclerView) viewRoot.findViewById(R.id.rvLeft);
        // The left list gets a fixed width of style_2.data_style_140; the right list fills the
        // rest.
        MethodBean.setViewWidthAndHeightLinearLayout(rvCoupleLeft, style_2.data_style_140, 0);
        MethodBean.setRvNoExceptionVertical(rvCoupleLeft, mContext);
        //右边item的信息
        rlRightNull = (RelativeLayout) viewRoot.findViewById(R.id.Right_nullData);
        llRightRefresh = (LinearLayout) viewRoot.findViewById(R.id.coupleRightRefresh);
        rvRight = (RecyclerView) viewRoot.findViewById(R.id.rvRight);
        MethodBean.setRvNoExceptionVertical(rvRight, mContext);
        // A tap on a menu tab goes through clickMenuTab, which moves the highlight and calls
        // showData.
        dataMenuAdapter.setOnItemClickLister(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int cPositon) {
                clickMenuTab(cPositon);
            }
        });
        //X5 Web
        x5WebView = (X5WebView) viewRoot.findViewById(R.id.x5WebView);
        //足球联赛
        rlLeagua = (LinearLayout) viewRoot.findViewById(R.id.rlLeagua);
        tvRanking = (LRTextView) viewRoot.findViewById(R.id.tvRankingOf_F_Integral);
        MethodBean.setTextViewSize_24(tvRanking);
        tvTeam = (LRTextView) viewRoot.findViewById(R.id.tvTeamOf_F_Integral);
        MethodBean.setTextViewSize_24(tvTeam);
        tvIntegral = (LRTextView) viewRoot.findViewById(R.id.tvIntegral);
        MethodBean.setTextViewSize_24(tvIntegral);
        tvScoreLeague = (LRTextView) viewRoot.findViewById(R.id.tvScoreLeague);
        MethodBean.setTextViewSize_24(tvScoreLeague);
        tvMatch = (LRTextView) viewRoot.findViewById(R.id.tvMatch);
        MethodBean.setTextViewSize_24(tvMatch);
        tvInletOrOutle = (LRTextView) viewRoot.findViewById(R.id.tvInletOrOutle);
        MethodBean.setTextViewSize_24(tvInletOrOutle);

        layout3 = (LinearLayout) viewRoot.findViewById(R.id.threelayout);
        playerRank3 = (LRTextView) viewRoot.findViewById(R.id.three_ranking);
        MethodBean.setTextViewSize_24(playerRank3);
        playerName3 = (LRTextView) viewRoot.findViewById(R.id.three_player);
        MethodBean.setTextViewSize_24(playerName3);
        playerGoal3 = (LRTextView) viewRoot.findViewById(R.id.three_right_goal_boll);
        MethodBean.setTextViewSize_24(playerGoal3);

        layout4 = (LinearLayout) viewRoot.findViewById(R.id.fourlayout);
        MethodBean.setViewMarginWithRelative(true, layout4, 0, style_2.data_style_84, 0, 0, 0, 0);
        playerRank4 = (LRTextView) viewRoot.findViewById(R.id.ranking);
        MethodBean.setTextViewSize_24(playerRank4);
        playerName4 = (LRTextView) viewRoot.findViewById(R.id.player);
        MethodBean.setTextViewSize_24(playerName4);
        playerTeam4 = (LRTextView) viewRoot.findViewById(R.id.team);
        MethodBean.setTextViewSize_24(playerTeam4);
        playerGoal4 = (LRTextView) viewRoot.findViewById(R.id.right_goal_boll);
        MethodBean.setTextViewSize_24(playerGoal4);
        //篮球赛程
        rlCom = (RelativeLayout) viewRoot.findViewById(R.id.rlCom);
        tvRound = (LRTextView) viewRoot.findViewById(R.id.com_round_basket);
        MethodBean.setTextViewSize_24(tvRound);

        RelativeLayout rlBasketRound = (RelativeLayout) viewRoot.findViewById(R.id.rlDataCompetitionRoundSelect);
        rlBasketRound.setOnClickListener(this);
        rlCompetitionLastRound = (RelativeLayout) viewRoot.findViewById(R.id.rlCompetitionLastRound);
        rlCompetitionLastRound.setOnClickListener(this);
        tvComNext = (LRTextView) viewRoot.findViewById(R.id.tvComNext);
        MethodBean.setTextViewSize_24(tvComNext);
        rlCompetitionNextRound = (RelativeLayout) viewRoot.findViewById(R.id.rlCompetitionNextRound);
        rlCompetitionNextRound.setOnClickListener(this);
        tvComLast = (LRTextView) viewRoot.findViewById(R.id.tvComLast);
        MethodBean.setTextViewSize_24(tvComLast);

        // Both round buttons start disabled and greyed; selectComRoundItem enables them once a
        // round has been picked.
        rlCompetitionLastRound.setEnabled(false);
        rlCompetitionNextRound.setEnabled(false);
        tvComLast.setTextColor(ContextCompat.getColor(mContext, R.color.color_cccccc));
        tvComNext.setTextColor(ContextCompat.getColor(mContext, R.color.color_cccccc));
        //篮球球队排名
        llHeaderofBasketTeam = (LinearLayout) viewRoot.findViewById(R.id.llHeaderofBasketTeam);
        tvRankingOfBasketTeam = (LRTextView) viewRoot.findViewById(R.id.tvRankingOfBasketTeam);
        tvNameOfBasketTeam = (LRTextView) viewRoot.findViewById(R.id.tvNameOfBasketTeam);
        tvTypeOfBasketTeam = (LRTextView) viewRoot.findViewById(R.id.tvTypeOfBasketTeam);
        rlFourBasket = (LinearLayout) viewRoot.findViewById(R.id.b_fourlayout);
        tvName4 = (LRTextView) viewRoot.findViewById(R.id.tvRankingOf_B);
        tvReason4 = (LRTextView) viewRoot.findViewById(R.id.reasonshow);
        tvDate4 = (LRTextView) viewRoot.findViewById(R.id.tvTeamOf_B);
        tvType4 = (LRTextView) viewRoot.findViewById(R.id.tvTypeOf_B);
        MethodBean.setLayoutSize(viewRoot.findViewById(R.id.rlRight), 0, style_2.data_style_84);


    }

    /**
     * Moves the highlight from the previously clicked tab to this one and loads the tab's content.
     * The old flag is cleared first when mClickItem is still a valid index into mMenuTabs. The
     * updated tabs are written back into mTabsBean afterwards.
     */
    private void clickMenuTab(int position) {
        if (mClickItem < mMenuTabs.size()) {
            mMenuTabs.get(mClickItem).setClick(false);
        }
        mClickItem = position;
        // position must be a valid index into mMenuTabs; the grid passes the tapped position and
        // sonValuesData passes 0 only when the list is not empty.
        mMenuTabs.get(position).setClick(true);
        dataMenuAdapter.notifyDataSetChanged();
        currentTab = mMenuTabs.get(position);
        // currentTab is set before showData because every request started from there reads its
        // display type.
        showData();
        // mTabsBean is already set here, since tabs only reach mMenuTabs through initMenuTabs,
        // which stores the menu first.
        mTabsBean.setTabs(mMenuTabs);
    }

    @Override
    public void closeRefresh() {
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

    //展示数据
    public void showData() {
        hideDataShowVisity();
        hideSingleHeaderVisbility();
        notDataRefresh();
        // A tab with no saved row, or no tab at all, starts at row 0.
        if (currentTab != null) {
            if (indexMap.get(currentTab.getTabId()) != null) {
                currentLeftItem = indexMap.get(currentTab.getTabId());
            } else {
                currentLeftItem = 0;
            }
        } else {
            currentLeftItem = 0;
        }
        // With no seasons the menu empty panel is shown and nothing is requested, because every
        // request below reads mSeasonList.get(seasonPos).
        if (mSeasonList.size() == 0) {
            closeRefresh();
            rlNullMenu.setVisibility(VISIBLE);
            return;
        }
        int showType = currentTab.getDisplayType();
        int sportType = mTabData.getSportType();
        // For tab display types 0 and 1 the chosen season's own display type overrides the tab's.
        // For example, a tab of type 0 whose season has display type 1 goes to parCupJson instead
        // of parLeaguaJson.
        int sDisplayType = 0;
        switch (sportType) {
            case 0:
                //足球
                sDisplayType = showType;
                if (showType == 0 || showType == 1) {
                    sDisplayType = mSeasonList.get(seasonPos).getDisplayType();
                }
                // Sport type 0: type 0 loads league standings, 1 loads cup standings, 2 and 3 load
                // the left/right pair, 4 loads rounds, 5 and 6 only show the single area. Any
                // other value leaves everything hidden.
                switch (sDisplayType) {
                    case 0:
                        singleRefresh.setVisibility(View.VISIBLE);
                        parLeaguaJson(sDisplayType);
                        break;
                    case 2:
                    case 3:
                        parPlayerLeftJson();
                        break;
                    case 1:
                        singleRefresh.setVisibility(View.VISIBLE);
                        showSingleView();
                        rlSingleHeadler.setVisibility(View.GONE);
                        parCupJson(sDisplayType);
                        break;
                    case 4:
                        // The old adapter is removed first so rows from the previous tab are not
                        // seen while the rounds load.
                        rvSingleData.setAdapter(null);
                        showSingleView();
                        parCompetitionTabsJson();
                        break;
                    // Types 5 and 6 start no request, so the menu loader turned on by
                    // notDataRefresh stays as it was.
                    case 5:
                        showSingleView();
                        break;
                    case 6:
                        showSingleView();
                        break;
                }
                break;
            case 1:
                //篮球
                sDisplayType = showType;
                if (showType == 0 || showType == 1) {
                    sDisplayType = mSeasonList.get(seasonPos).getDisplayType();
                }
                // Sport type 1: types 0 and 1 load the standings table, 2 loads rounds, 3 and 4
                // load the left/right pair; other values leave the area hidden.
                switch (sDisplayType) {
                    case 0:
                    case 1:
                        singleRefresh.setVisibility(View.VISIBLE);
                        parBasketRegulaJson(sDisplayType);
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
     * If the menu area shows its empty or network panel, both are replaced by the menu loader so a
     * reload is visible; otherwise the loader is left as it is.
     */
    private void notDataRefresh() {
        if (rlNetWorkMenu.getVisibility() == View.VISIBLE || rlNullMenu.getVisibility() == View.VISIBLE) {
            rlNullMenu.setVisibility(View.GONE);
            rlNetWorkMenu.setVisibility(View.GONE);
            llLoadMenu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the left list for basketball display types 3 and 4. On success it clamps
     * currentLeftItem to the new list and selects that row, which requests the right list; an
     * empty result shows the menu empty panel.
     */
    private void getBasketLeftItem() {
        NetWorkFactory_2.getDataLeftTabs(mContext, currentTab.getDisplayType(), mTabData.getSportType(), mTabData.getCompletionId(), mSeasonList.get(seasonPos).getSeasonId(), new RequestService.ListCallBack<DataLeftTabBean>() {
            @Override
            public void onWin(BaseListBean<DataLeftTabBean> bean) {
                hideDataShowVisity();
                // The list counts as present only when the body, its data and at least one row
                // exist.
                boolean isLeft = bean != null && bean.getData() != null && bean.getData().size() > 0;
                if (isLeft) {
                    rlCouple.setVisibility(VISIBLE);
                    mLeftPalyerList.clear();
                    mLeftPalyerList.addAll(bean.getData());
                    // The adapter is created once over mLeftPalyerList; later loads refill that
                    // same list and only notify, so the adapter keeps showing current rows.
                    if (leftBasketAdapter == null) {
                        leftBasketAdapter = CircleLayoutCreaterManager.getInstance().getFootLeftTabAdapter(mLeftPalyerList, listContext, new DataFootBallPlayerLeftDataAdapter.DataPlayerLeftTab() {
                            @Override
                            public void onClick(DataLeftTabBean data, int position) {
                                //选择item
                                selectBasketItem(position);
                            }
                        });
                        rvCoupleLeft.setAdapter(leftBasketAdapter);
                    } else {
                        leftBasketAdapter.notifyDataSetChanged();
                    }
                    // For example, a saved index of 5 with a new list of 3 rows falls back to 0,
                    // so selectBasketItem never reads past the end.
                    if (currentLeftItem >= mLeftPalyerList.size()) {
                        currentLeftItem = 0;
                    }
                    selectBasketItem(currentLeftItem);
                } else {
                    rlNullMenu.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                // Failure hides the loaders, shows the error message as a toast and shows the menu
                // network panel through notNetShow.
                notNetShow(throwable.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseListBean<DataLeftTabBean> resultType) {
                return false;
            }
        });
    }

    @Override
    public View getView() {
        return viewRoot;
    }


    //  菜单
    public void getMenuData() {
        NetWorkFactory_2.getDataScendMenu(mContext, mTabData.getTabId(), new RequestService.ObjectCallBack<DataMenuItem.DataBean>() {
            @Override
            public void onWin(BaseBean<DataMenuItem.DataBean> bean) {
                closeMainUI();
                boolean isMenu = bean != null && bean.getData() != null;
                if (isMenu) {
                    // The response is handed to the cache before it is applied, so the cache gets
                    // the data even if applying it changes nothing on screen.
                    CacheManager.saveDataMenu(bean.getData(), mTabData);
                    sonValuesData(bean.getData());
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                closeMainUI();
                // The no-network panel appears only when no tabs are held yet; after an earlier
                // load the old menu stays usable and the failure is silent.
                if (mMenuTabs == null || mMenuTabs.size() <= 0) {
                    rlNoInternet.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onCancel(Callback.CancelledException e) {
                closeMainUI();
                // A cancelled request shows the main empty panel, whose tap runs showData or, with
                // no tab yet, getMenuData again.
                rlNullData.setVisibility(VISIBLE);
            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<DataMenuItem.DataBean> resultType) {
                return false;
            }
        });
    }

    /**
     * Applies menu data from getMenuData or any other caller. Null shows the main empty panel;
     * otherwise the tabs and seasons are filled and the first tab is selected, which starts
     * showData.
     */
    public void sonValuesData(DataMenuItem.DataBean dataBean) {
        closeMainUI();
        if (dataBean == null) {
            rlNullData.setVisibility(VISIBLE);
            return;
        }
        // initMenuTabs can return early without tabs, so the size check below decides whether
        // anything is selected.
        initMenuTabs(dataBean);
        // The first tab is always selected after a menu load; for example, if tab 2 was
        // highlighted before, clickMenuTab clears it and highlights tab 0.
        if (mMenuTabs.size() > 0) {
            clickMenuTab(0);
        }
    }

    /**
     * Stores the menu, copies its tabs into mMenuTabs and its seasons into mSeasonList. Without
     * tabs it returns before touching either list, and without seasons it keeps the seasons it
     * already had.
     */
    private void initMenuTabs(DataMenuItem.DataBean content) {
        mTabsBean = content;
        if (mTabsBean == null && mTabsBean.getTabs() == null) {
            return;
        }
        List<DataMenuItem.DataBean.TabsBean> tabs = mTabsBean.getTabs();
        if (tabs == null || tabs.size() == 0) {
            return;
        }
        mMenuTabs.clear();
        mMenuTabs.addAll(tabs);
        // The grid gets one column per tab and a width of DP_68 per tab; with 4 tabs it has 4
        // columns and a width of 4 × style_2.DP_68.
        mGridView.setNumColumns(mMenuTabs.size());
        MethodBean.setLayoutSize(mGridView, style_2.DP_68 * mMenuTabs.size(), style_2.DP_25);
        dataMenuAdapter.notifyDataSetChanged();
        // Seasons are read only after the tabs were applied, so a menu without tabs never changes
        // mSeasonList.
        List<DataMenuItem.DataBean.CompetitionSeasonBean> bean = mTabsBean.getCompetitionSeason();
        if (bean == null || bean.size() == 0) {
            return;
        }
        mSeasonList.clear();
        mSeasonList.addAll(bean);
        // The last season is the default; with 3 seasons seasonPos becomes 2 and its short name
        // goes into the label.
        seasonPos = mSeasonList.size() - 1;
        tvCompetition.setText(mSeasonList.get(seasonPos).getSeasonShortName());
        MethodBean.setTextViewSize_26(tvCompetition);
    }

    /**
     * Hides the main loading, no-network and empty panels; each menu callback calls it before
     * deciding which one, if any, to show.
     */
    private void closeMainUI() {
        rlNullData.setVisibility(GONE);
        rlNoInternet.setVisibility(GONE);
        llLoading.setVisibility(GONE);
    }


    /**
     * Hides both content layouts together with the menu loader and menu empty panel; the menu
     * network panel is left unchanged.
     */
    private void hideDataShowVisity() {
        rlSingle.setVisibility(GONE);
        rlCouple.setVisibility(GONE);
        llLoadMenu.setVisibility(GONE);
        rlNullMenu.setVisibility(GONE);
    }

    /**
     * Shows the single-list area and its header; callers hide the header again where a layout has
     * none.
     */
    private void showSingleView() {
        rlSingle.setVisibility(VISIBLE);
        rlSingleHeadler.setVisibility(VISIBLE);
    }


    /**
     * Hides the round bar, the league header and the web view, so each display type shows only the
     * header it turns on itself.
     */
    private void hideSingleHeaderVisbility() {
        rlCom.setVisibility(GONE);
        rlLeagua.setVisibility(GONE);
        x5WebView.setVisibility(GONE);
    }


    /**
     * Handles the views that registered this class as listener, told apart by id; other ids do
     * nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rlDataCompetitionRoundSelect) {
            //轮次选择
            OperationManagementTools.showRoundPickerView(mContext, currentRoundIndex, mComRoundList, new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    setDataComBackgroundColor();
                    selectComRoundItem(position);
                }
            });
        } else if (id == R.id.tvReload) {
            //刷新
            llLoadMenu.setVisibility(VISIBLE);
            // The menu reload rebuilds the current tab rather than fetching the menu again.
            showData();
        } else if (id == R.id.rlCompetitionNextRound) {
            // Next and previous move the index by one. selectComRoundItem disables the button at
            // each end, so from round 0 the previous button cannot be pressed, and it starts no
            // request for an index outside the list.
            currentRoundIndex++;
            setDataComBackgroundColor();
            selectComRoundItem(currentRoundIndex);
        } else if (id == R.id.rlCompetitionLastRound) {
            currentRoundIndex--;
            setDataComBackgroundColor();
            selectComRoundItem(currentRoundIndex);
        }
    }

    /**
     * Shows the single-list loader with the half_transparent color as background; used when the
     * round changes.
     */
    private void setDataComBackgroundColor() {
        singleRefresh.setVisibility(VISIBLE);
        singleRefresh.setBackgroundColor(ContextCompat.getColor(mContext, R.color.half_transparent));
    }

    /**
     * Loads league standings for football display type 0. A grouped response goes to a
     * LeagueGroupAdapter without the league header; otherwise the flat list goes to a new
     * LeagueAdapter under the league header. Rules text becomes a footer and match results become
     * dots when present.
     */
    private void parLeaguaJson(int displayType) {
        NetWorkFactory_2.getDataScoreRank(mContext, displayType, mTabData.getSportType(), mTabData.getCompletionId(), mSeasonList.get(seasonPos).getSeasonId(), new RequestService.ObjectCallBack<DataLeagueBean>() {
            @Override
            public void onWin(BaseBean<DataLeagueBean> bean) {
                closeRefresh();
                boolean isDate = bean != null && bean.getData() != null;
                if (isDate) {
                    showSingleView();
                    DataLeagueBean mDataLeagueBean = bean.getData();
                    // Match results count only when the list data holds at least one result.
                    boolean isMatchResult = mDataLeagueBean.getLeagueMatchListData() != null && mDataLeagueBean.getLeagueMatchListData().getMatchResult() != null && mDataLeagueBean.getLeagueMatchListData().getMatchResult().size() > 0;
                    // A non-empty group list takes priority over the flat league list.
                    boolean isRankList = mDataLeagueBean.getLeagueMatchListDataGroup() != null && mDataLeagueBean.getLeagueMatchListDataGroup().size() > 0;
                    if (isRankList) {
                        //显示分组的排列列表
                        rlSingle.setVisibility(VISIBLE);
                        rlSingleHeadler.setVisibility(View.GONE);
                        LeagueGroupAdapter groupAdapter = CircleLayoutCreaterManager.getInstance().getLeagueGroupAdapter(mDataLeagueBean.getLeagueMatchListDataGroup(), mContext);
                        rvSingleData.setAdapter(groupAdapter);
                        // The footer is added only for non-empty rules text.
                        if (!TextUtils.isEmpty(mDataLeagueBean.getCompetitionRules())) {
                            groupAdapter.addFooterView(mDataLeagueBean.getCompetitionRules());
                            groupAdapter.notifyDataSetChanged();
                        }
                        if (isMatchResult) {
                            groupAdapter.addDotView(mDataLeagueBean.getLeagueMatchListData().getMatchResult());
                            groupAdapter.notifyDataSetChanged();
                        }
                    } else {
                        rlSingle.setVisibility(VISIBLE);
                        rlSingleHeadler.setVisibility(View.VISIBLE);
                        rlLeagua.setVisibility(VISIBLE);
                        // Without list data the header and list are left as they were, and only
                        // the footer and dots below can change.
                        boolean isDataList = mDataLeagueBean.getLeagueMatchListData() != null;
                        if (isDataList) {
                            boolean isTitle = mDataLeagueBean.getLeagueMatchListData() != null && mDataLeagueBean.getLeagueMatchListData().getLeagueMatchHeader() != null && mDataLeagueBean.getLeagueMatchListData().getLeagueMatchHeader().size() > 0;
                            if (isTitle) {
                                // The header needs at least six entries: entry 0 goes to tvMatch,
                                // 1 to 3 are joined with slashes into tvScoreLeague, 4 goes to
                                // tvInletOrOutle and 5 to tvIntegral. For [a,b,c,d,e,f] the score
                                // column reads b/c/d. Team and ranking columns get fixed text.
                                boolean isLeagueHeader = mDataLeagueBean.getLeagueMatchListData().getLeagueMatchHeader() != null && mDataLeagueBean.getLeagueMatchListData().getLeagueMatchHeader().size() >= 6;
                                if (isLeagueHeader) {
                                    List<String> head = mDataLeagueBean.getLeagueMatchListData().getLeagueMatchHeader();
                                    tvMatch.setText(head.get(0));
                                    tvScoreLeague.setText(head.get(1) + "/" + head.get(2) + "/" + head.get(3));
                                    tvInletOrOutle.setText(head.get(4));
                                    tvIntegral.setText(head.get(5));
                                    tvTeam.setText("球队");
                                    tvRanking.setText("排名");
                                }
                                // A new LeagueAdapter is built for every response that has rows.
                                boolean isLeagueMatch = mDataLeagueBean.getLeagueMatchListData().getLeagueMatchList() != null && mDataLeagueBean.getLeagueMatchListData().getLeagueMatchList().size() > 0;
                                if (isLeagueMatch) {
                                    mLeagueBean.clear();
                                    List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> leagueMatchList = mDataLeagueBean.getLeagueMatchListData().getLeagueMatchList();
                                    mLeagueBean.addAll(leagueMatchList);
                                    leagueAdapter = new LeagueAdapter(mLeagueBean, mContext);
                                    // Only one decoration is ever added to rvSingleData; this one
                                    // holds mLeagueBean, which later loads refill in place.
                                    if (rvSingleData.getItemDecorationCount() == 0) {
                                        SpacesItemDecoration decoration = new SpacesItemDecoration(mLeagueBean);
                                        rvSingleData.addItemDecoration(decoration);
                                    }
                                    // This reads the first league row, which the list check above
                                    // guarantees exists.
                                    if (!TextUtils.isEmpty(mLeagueBean.get(0).getRankName())) {
                                        // A rank name on the first row pulls the list up by DP_9
                                        // through a negative top margin; otherwise the margin is
                                        // reset to 0.
                                        MethodBean.setLayoutMargin(rvLayout, 0, -style_2.DP_9, 0, 0);
                                    } else {
                                        MethodBean.setLayoutMargin(rvLayout, 0, 0, 0, 0);
                                    }
                                    rvSingleData.setAdapter(leagueAdapter);
                                    rvSingleData.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                                }
                            }
                        }
                        // The rules footer and result dots are attached to whichever leagueAdapter
                        // was last created, if any.
                        if (leagueAdapter != null && !TextUtils.isEmpty(mDataLeagueBean.getCompetitionRules())) {
                            leagueAdapter.addFooterView(mDataLeagueBean.getCompetitionRules());
                            leagueAdapter.notifyDataSetChanged();
                        }
                        if (leagueAdapter != null && isMatchResult) {
                            leagueAdapter.addDotView(mDataLeagueBean.getLeagueMatchListData().getMatchResult());
                            leagueAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                notNetShow(throwable.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<DataLeagueBean> resultType) {
                return false;
            }
        });
    }

    /**
     * Shared failure path: hides all loaders, shows the error message as a toast and shows the
     * menu network panel, whose reload button calls showData.
     */
    private void notNetShow(String error) {
        closeRefresh();
        showToast(error);
        rlNetWorkMenu.setVisibility(VISIBLE);
    }

    /**
     * Loads the left list for football display types 2 and 3. It builds a new adapter on each
     * load, clamps currentLeftItem to the new list and selects that row to load the right side; an
     * empty result shows the menu empty panel.
     */
    private void parPlayerLeftJson() {
        NetWorkFactory_2.getDataLeftTabs(mContext, currentTab.getDisplayType(), mTabData.getSportType(), mTabData.getCompletionId(), mSeasonList.get(seasonPos).getSeasonId(), new RequestService.ListCallBack<DataLeftTabBean>() {
            @Override
            public void onWin(BaseListBean<DataLeftTabBean> bean) {
                closeRefresh();
                // The list counts as present only when the body, its data and at least one row
                // exist.
                boolean hasData = bean != null && bean.getData() != null && bean.getData().size() > 0;
                if (hasData) {
                    rlCouple.setVisibility(VISIBLE);
                    rvCoupleLeft.setVisibility(VISIBLE);
                    List<DataLeftTabBean> list = bean.getData();
                    mLeftTabList.clear();
                    mLeftTabList.addAll(list);
                    // A tap on a left row selects it through selectFootTeamItem.
                    leftPlayerDataAdapter = CircleLayoutCreaterManager.getInstance().getFootLeftTabAdapter(mLeftTabList, listContext, new DataFootBallPlayerLeftDataAdapter.DataPlayerLeftTab() {
                        @Override
                        public void onClick(DataLeftTabBean data, int poition) {
                            selectFootTeamItem(poition);
                        }
                    });
                    rvCoupleLeft.setAdapter(leftPlayerDataAdapter);
                    // For example, a saved index of 4 with 2 new rows falls back to 0 before the
                    // row is selected.
                    if (currentLeftItem >= mLeftTabList.size()) {
                        currentLeftItem = 0;
                    }
                    selectFootTeamItem(currentLeftItem);
                } else {
                    rlNullMenu.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                closeRefresh();
                notNetShow(throwable.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseListBean<DataLeftTabBean> resultType) {
                return false;
            }
        });
    }

    /**
     * Moves the left highlight from currentLeftItem to position, saves the index for this tab,
     * hides every right-side header and the right empty panel, and requests the right list for the
     * chosen row's id. currentLeftItem must be valid in mLeftTabList when this is called.
     */
    private void selectFootTeamItem(int position) {
        // The old flag is cleared before currentLeftItem changes, so exactly the new row ends up
        // flagged.
        mLeftTabList.get(currentLeftItem).setClick(false);
        currentLeftItem = position;
        mLeftTabList.get(currentLeftItem).setClick(true);
        leftPlayerDataAdapter.notifyDataSetChanged();
        //保存
        if (currentTab != null) {
            // The map keeps a single index per tab id, now the row just chosen.
            if (indexMap.get(currentTab.getTabId()) != null) {
                indexMap.remove(currentTab.getTabId());
            }
            indexMap.put(currentTab.getTabId(), currentLeftItem);
        }
        // Headers are hidden before the request so the header of the previous row is not seen
        // while the new one loads.
        setGoneTopItemView();
        // The right loader stays until closeRefresh in either callback.
        llRightRefresh.setVisibility(VISIBLE);
        // The request sends the id of the row at position, the same row just flagged.
        NetWorkFactory_2.getDataRightListToPlayer(mContext, currentTab.getDisplayType(), mTabData.getSportType(), mTabData.getCompletionId(), mSeasonList.get(seasonPos).getSeasonId(), mLeftTabList.get(position).getId(), new RequestService.ObjectCallBack<DataFootRightBean>() {
            @Override
            public void onWin(BaseBean<DataFootRightBean> bean) {
                closeRefresh();
                boolean hasData = bean != null && bean.getData() != null;
                if (hasData) {
                    // Picks the layout by the tab's display type: 2 fills the four-column header
                    // layout4 and a player adapter, 3 fills the three-column header layout3 and a
                    // team adapter; any other value shows the right empty panel.
                    int displayType = currentTab.getDisplayType();
                    switch (displayType) {
                        case 2:
                            //足球球员数据
                            layout4.setVisibility(VISIBLE);
                            // Header entries 0 to 3 go to the rank, name, team and value labels;
                            // an empty entry keeps that label's previous text.
                            boolean isHeader = (bean.getData().getHeaderData() != null && bean.getData().getHeaderData().size() > 0);
                            if (isHeader) {
                                List<String> strList = bean.getData().getHeaderData();
                                if (!TextUtils.isEmpty(strList.get(0))) {
                                    playerRank4.setText(strList.get(0));
                                }
                                if (!TextUtils.isEmpty(strList.get(1))) {
                                    playerName4.setText(strList.get(1));
                                }
                                if (!TextUtils.isEmpty(strList.get(2))) {
                                    playerTeam4.setText(strList.get(2));
                                }
                                if (!TextUtils.isEmpty(strList.get(3))) {
                                    playerGoal4.setText(strList.get(3));
                                }
                            } else {
                                rlRightNull.setVisibility(VISIBLE);
                            }
                            // Without list rows the right empty panel is shown and the old adapter
                            // stays on rvRight.
                            boolean isdataList = bean.getData().getList() != null && bean.getData().getList().size() > 0;
                            if (isdataList) {
                                // Only the first group list of the response is shown; a null group
                                // list leaves the right list empty.
                                DataFootRightBean.ListBean listBean = bean.getData().getList().get(0);
                                List<DataFootRightBean.ListBean.GroupDataBean> grouplist = listBean.getGroupData();
                                mRightPalyerList.clear();
                                if (grouplist != null) {
                                    mRightPalyerList.addAll(grouplist);
                                }
                                mFootRightAdapter = CircleLayoutCreaterManager.getInstance().getFootPlayerRightAdapter(mRightPalyerList, mContext);
                                rvRight.setAdapter(mFootRightAdapter);
                            } else {
                                rlRightNull.setVisibility(VISIBLE);
                            }
                            break;
                        case 3:
                            //足球球伍数据
                            layout3.setVisibility(VISIBLE);
                            // The team header is filled whenever it has entries; only the first
                            // three are shown. Missing or empty columns are cleared to "", so text
                            // from an earlier item does not remain.
                            boolean isHeader2 = bean.getData().getHeaderData() != null && bean.getData().getHeaderData().size() > 0;
                            // Each column is checked against the list size first, so a header of
                            // one entry fills the rank column and clears the other two.
                            if (isHeader2) {
                                List<String> list = bean.getData().getHeaderData();
                                if (list != null && list.size() > 0 && !TextUtils.isEmpty(list.get(0))) {
                                    playerRank3.setText(list.get(0));
                                } else {
                                    playerRank3.setText("");
                                }
                                if (list != null && list.size() > 1 && !TextUtils.isEmpty(list.get(1))) {
                                    playerName3.setText(list.get(1));
                                } else {
                                    playerName3.setText("");
                                }
                                if (list != null && list.size() > 2 && !TextUtils.isEmpty(list.get(2))) {
                                    playerGoal3.setText(list.get(2));
                                } else {
                                    playerGoal3.setText("");
                                }
                            }
                            // The team list is cleared when no rows come back, so the new adapter
                            // shows nothing and the empty panel covers it.
                            boolean isdataList2 = bean.getData().getList() != null && bean.getData().getList().size() > 0;
                            if (isdataList2) {
                                DataFootRightBean.ListBean listBean = bean.getData().getList().get(0);
                                List<DataFootRightBean.ListBean.GroupDataBean> grouplist = listBean.getGroupData();
                                mRightTeamList.clear();
                                mRightTeamList.addAll(grouplist);
                                rlRightNull.setVisibility(View.GONE);
                            } else {
                                mRightTeamList.clear();
                                rlRightNull.setVisibility(VISIBLE);
                            }
                            // A new adapter is set every time, even over an empty list, so rows of
                            // the previous left item disappear.
                            TeamRightItemAdapter teamRightAdapter = new TeamRightItemAdapter(mRightTeamList, mContext);
                            rvRight.setAdapter(teamRightAdapter);
                            break;
                        default:
                            rlRightNull.setVisibility(VISIBLE);
                            break;
                    }
                } else {
                    rlRightNull.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                closeRefresh();
                // A failed right-list request shows only the right empty panel, with no toast and
                // no network panel.
                rlRightNull.setVisibility(VISIBLE);

            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<DataFootRightBean> resultType) {
                return false;
            }
        });
    }

    /**
     * Loads the round list for schedule tabs (football type 4, basketball type 2). It records the
     * server's current round, keeps the rounds that have an id and calls judgeRoundId to open one;
     * with no rounds it hides the round bar and shows the menu empty panel.
     */
    private void parCompetitionTabsJson() {
        NetWorkFactory_2.getDataCompetitionTabs(mContext, currentTab.getDisplayType(), mTabData.getSportType(), mTabData.getCompletionId(), mSeasonList.get(seasonPos).getSeasonId(), new RequestService.ObjectCallBack<DataCompetitionRoundListBean>() {
            @Override
            public void onWin(BaseBean<DataCompetitionRoundListBean> bean) {
                // Data counts as present only when the body, its data and at least one round
                // exist.
                boolean isData = bean != null && bean.getData() != null && bean.getData().getListData() != null && bean.getData().getListData().size() > 0;
                if (isData) {
                    rlCom.setVisibility(VISIBLE);
                    boolean isList = bean.getData().getListData() != null && bean.getData().getListData().size() > 0;
                    // The current round id is taken before filtering, so judgeRoundId can match it
                    // against the kept rounds.
                    currentRoundID = bean.getData().getCurrentRound();
                    if (isList) {
                        List<DataCompetitionRoundListBean.ListDataBean> roundLists = bean.getData().getListData();
                        mComRoundList.clear();
                        // Rounds without an id are dropped, so every entry in mComRoundList has a
                        // non-null id for the equals calls in judgeRoundId.
                        for (DataCompetitionRoundListBean.ListDataBean round : roundLists) {
                            if (round != null && round.getRoundId() != null) {
                                mComRoundList.add(round);
                            }
                        }
                        judgeRoundId();
                    }
                } else {
                    rlCom.setVisibility(View.GONE);
                    rlNullMenu.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                notNetShow(throwable.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<DataCompetitionRoundListBean> resultType) {
                return false;
            }
        });
    }

    /**
     * Chooses which round to open: the one whose id equals currentRoundID, or the last round when
     * that id is empty or not found. For rounds r1, r2, r3 and current id r2 it opens index 1; for
     * an empty id or r9 it opens index 2.
     */
    private void judgeRoundId() {
        closeRefresh();
        singleRefresh.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(currentRoundID)) {
            // A match on the last round is tested first and skips the scan below.
            if (mComRoundList.get(mComRoundList.size() - 1).getRoundId().equals(currentRoundID)) {
                //等同于最后一个
                selectComRoundItem(mComRoundList.size() - 1);
            } else {
                boolean isCurrentRoundPos = false;
                // The scan does not stop at a match; with duplicate ids each match is opened in
                // turn and the last one stays current.
                for (int i = 0; i < mComRoundList.size(); i++) {
                    if (mComRoundList.get(i).getRoundId().equals(currentRoundID)) {
                        selectComRoundItem(i);
                        isCurrentRoundPos = true;
                    }
                }
                // When no round matched, the last round opens, or the main empty panel shows if
                // the list is empty.
                if (!isCurrentRoundPos) {
                    if (mComRoundList != null && mComRoundList.size() != 0) {
                        selectComRoundItem(mComRoundList.size() - 1);
                    } else {
                        rlNullData.setVisibility(VISIBLE);
                    }
                }
            }
        } else {
            if (mComRoundList != null && mComRoundList.size() != 0) {
                selectComRoundItem(mComRoundList.size() - 1);
            } else {
                rlNullData.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Enables or greys the previous and next buttons for position, then, for a position inside
     * mComRoundList, stores it as the current round, requests its matches and shows its name.
     */
    private void selectComRoundItem(int position) {
        // With 5 rounds, position 0 greys previous and enables next, 4 greys next and enables
        // previous, and 2 enables both; with a single round, position 0 greys both.
        if (position == 0) {
            //置灰上一轮
            rlCompetitionLastRound.setEnabled(false);
            tvComLast.setTextColor(ContextCompat.getColor(mContext, R.color.color_cccccc));
            if (mComRoundList.size() > 1) {
                rlCompetitionNextRound.setEnabled(true);
                tvComNext.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
            } else {
                rlCompetitionNextRound.setEnabled(false);
                tvComNext.setTextColor(ContextCompat.getColor(mContext, R.color.color_cccccc));
            }
        } else if (position == mComRoundList.size() - 1) {
            rlCompetitionNextRound.setEnabled(false);
            rlCompetitionLastRound.setEnabled(true);
            tvComNext.setTextColor(ContextCompat.getColor(mContext, R.color.color_cccccc));
            tvComLast.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
        } else if (position > 0 && position < mComRoundList.size() - 1) {
            tvComLast.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
            tvComNext.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
            rlCompetitionLastRound.setEnabled(true);
            rlCompetitionNextRound.setEnabled(true);
        }
        // A position outside the list stops here, so no request is made and currentRoundID keeps
        // its old value.
        if (position < 0 || position >= mComRoundList.size()) {
            return;
        }
        currentRoundIndex = position;
        currentRoundID = mComRoundList.get(position).getRoundId();
        getDataCompetition(currentRoundID);
        tvRound.setText(mComRoundList.get(position).getRoundName());
    }

    private void getDataCompetition(String currentRoundID) {
        // The top margin is reset because standings may have pulled the list up by DP_9.
        MethodBean.setLayoutMargin(rvLayout, 0, 0, 0, 0);
        NetWorkFactory_2.getDataCompetitionList(mContext, currentRoundID, mTabData.getSportType(), mTabData.getCompletionId(), mSeasonList.get(seasonPos).getSeasonId(), new RequestService.ListCallBack<DataCompetitionRoundItemBean>() {
            @Override
            public void onWin(BaseListBean<DataCompetitionRoundItemBean> bean) {
                closeRefresh();
                // The match list counts as present only when the body is not null and holds at
                // least one match.
                List<DataCompetitionRoundItemBean> listDate = bean != null ? bean.getData() : null;
                boolean isData = bean != null && listDate != null && listDate.size() > 0;
                if (isData) {
                    mComList.clear();
                    mComList.addAll(listDate);
                    // A new adapter is built per round and told the sport type before it is set on
                    // the list.
                    DataCompetitionAdapter adapter = new DataCompetitionAdapter(mComList, listContext);
                    adapter.addItemSportType(mTabData.getSportType());
                    rvSingleData.setAdapter(adapter);
                    rvSingleData.setBackgroundColor(ContextCompat.getColor(listContext, R.color.color_F2F2F2));
                } else {
                    // An empty round shows the single-list empty panel; a tap on it calls this
                    // method again for currentRoundID.
                    singleNull.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                notNetShow(throwable.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseListBean<DataCompetitionRoundItemBean> resultType) {
                return false;
            }
        });
    }

    /**
     * Loads basketball standings for display types 0 and 1. Cup data takes priority: it goes into
     * a DataInterGralCupAdapter with the rules footer and the method returns. Otherwise the league
     * rows go into a RegularAdapter with an optional west block, rules footer and header row.
     */
    private void parBasketRegulaJson(int displayType) {
        NetWorkFactory_2.getDataScoreRank(mContext, displayType, mTabData.getSportType(), mTabData.getCompletionId(), mSeasonList.get(seasonPos).getSeasonId(), new RequestService.ObjectCallBack<DataLeagueBean>() {
            @Override
            public void onWin(BaseBean<DataLeagueBean> bean) {
                hideDataShowVisity();
                showSingleView();
                closeRefresh();
                rlSingleHeadler.setVisibility(View.GONE);
                // League rows count only when every level down to the list exists and the list has
                // at least one row.
                boolean isLeagueBasketRank = bean != null && bean.getData() != null && bean.getData().getLeagueMatchListData() != null && bean.getData().getLeagueMatchListData().getLeagueMatchList() != null && bean.getData().getLeagueMatchListData().getLeagueMatchList().size() > 0;
                // Any non-null cup data counts as a cup, even an empty list, and is then shown
                // instead of league rows.
                boolean isCup = bean != null && bean.getData() != null && bean.getData().getCupGroupData() != null;
                if (isLeagueBasketRank || isCup) {
                    boolean hasWest = false;
                    if (isCup) {
                        cupList = bean.getData().getCupGroupData();
                        DataInterGralCupAdapter adapter = new DataInterGralCupAdapter(cupList, mContext, mTabData.getSportType());
                        String rules = bean.getData().getCompetitionRules();
                        if (!TextUtils.isEmpty(rules)) {
                            adapter.addFootView(rules);
                        }
                        rvSingleData.setAdapter(adapter);
                        return;
                    }
                    // A west block is added when the response carries one at all.
                    if (bean.getData().getLeagueMatchListDataWest() != null) {
                        hasWest = true;
                    }
                    List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> basketSeanBeanList = bean.getData().getLeagueMatchListData().getLeagueMatchList();
                    mBasketSeanList.clear();
                    mBasketSeanList.addAll(basketSeanBeanList);
                    regularAdapter = new RegularAdapter(mBasketSeanList, mContext, mTabData);
                    // hasHeader is false unless the header list has entries.
                    boolean hasHeader = false;
                    if (hasWest) {
                        regularAdapter.addWestView(bean.getData().getLeagueMatchListDataWest());
                    }
                    if (bean.getData().getCompetitionRules() != null) {
                        regularAdapter.addFootView(bean.getData().getCompetitionRules());
                    }
                    // hasHeader records whether a header row was added. The decoration uses it to
                    // offset spacing for that header.
                    if (bean.getData().getLeagueMatchListData().getLeagueMatchHeader() != null && bean.getData().getLeagueMatchListData().getLeagueMatchHeader().size() > 0) {
                        regularAdapter.addHeaderView(bean.getData().getLeagueMatchListData().getLeagueMatchHeader());
                        hasHeader = true;
                    }
                    // Only one decoration is ever added; when this call adds it, it holds
                    // mBasketSeanList, refilled in place on later loads.
                    if (rvSingleData.getItemDecorationCount() == 0) {
                        SpacesItemDecoration decoration = new SpacesItemDecoration(mBasketSeanList);
                        decoration.setHasHeader(hasHeader);
                        rvSingleData.addItemDecoration(decoration);
                    }
                    // The first row exists here because the list was checked non-empty; its rank
                    // name decides the DP_9 upward shift, as in parLeaguaJson.
                    if (!TextUtils.isEmpty(mBasketSeanList.get(0).getRankName())) {
                        MethodBean.setLayoutMargin(rvLayout, 0, -style_2.DP_9, 0, 0);
                    } else {
                        MethodBean.setLayoutMargin(rvLayout, 0, 0, 0, 0);
                    }
                    rvSingleData.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    rvSingleData.setAdapter(regularAdapter);
                } else {
                    // A response with only rules text still shows them, through an adapter over
                    // the cleared row list; with nothing at all the menu empty panel appears.
                    if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getCompetitionRules())) {
                        mBasketSeanList.clear();
                        regularAdapter = new RegularAdapter(mBasketSeanList, mContext, mTabData);
                        regularAdapter.addFootView(bean.getData().getCompetitionRules());
                        rvSingleData.setAdapter(regularAdapter);
                    } else {
                        rlNullMenu.setVisibility(VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                notNetShow(throwable.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<DataLeagueBean> resultType) {
                return false;
            }
        });
    }

    /**
     * Loads cup standings for football when the effective display type is 1. Any non-null body is
     * shown through DataInterGralCupAdapter with the league header visible and the rules as
     * footer; a null body shows the menu empty panel.
     */
    private void parCupJson(int displayType) {
        NetWorkFactory_2.getDataScoreRank(mContext, displayType, mTabData.getSportType(), mTabData.getCompletionId(), mSeasonList.get(seasonPos).getSeasonId(), new RequestService.ObjectCallBack<DataLeagueBean>() {
            @Override
            public void onWin(BaseBean<DataLeagueBean> bean) {
                closeRefresh();
                // Only the body is checked here; the cup group list itself may be null or empty.
                boolean idCup = bean != null && bean.getData() != null;
                if (idCup) {
                    rlLeagua.setVisibility(VISIBLE);
                    // cupList keeps this response so a later failure can tell whether cup data was
                    // ever shown.
                    cupList = bean.getData().getCupGroupData();
                    DataInterGralCupAdapter adapter = new DataInterGralCupAdapter(cupList, mContext, mTabData.getSportType());
                    String rules = bean.getData().getCompetitionRules();
                    if (!TextUtils.isEmpty(rules)) {
                        adapter.addFootView(rules);
                    }
                    rvSingleData.setAdapter(adapter);
                } else {
                    rlNullMenu.setVisibility(VISIBLE);
                }

            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                closeRefresh();
                // After a failure the right empty panel appears only when no cup data was loaded
                // before; otherwise the old list stays on screen.
                if (cupList == null || cupList.size() == 0) {
                    rlRightNull.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<DataLeagueBean> resultType) {
                return false;
            }
        });
    }

    /**
     * Attaches sticky section headers to rvRight for either a DataRightHeaderAdapter or a
     * BasketTeamRightItemAdapter. It sets a new LinearLayoutManager, replaces any earlier header
     * decoration, adds a touch listener whose header click does nothing, and registers an observer
     * that invalidates the cached headers when the adapter reports a change.
     */
    private void setHeaderItem(RecyclerView rvRight, RecyclerView.Adapter adapter) {
        DataRightHeaderAdapter headerAdapter = null;
        BasketTeamRightItemAdapter teamAdapter = null;
        // Exactly one of the two locals ends up non-null; the caller must pass an adapter of one
        // of these two types.
        if (adapter instanceof DataRightHeaderAdapter) {
            headerAdapter = (DataRightHeaderAdapter) adapter;
        } else if (adapter instanceof BasketTeamRightItemAdapter) {
            teamAdapter = (BasketTeamRightItemAdapter) adapter;
        }
        rvRight.setLayoutManager(new LinearLayoutManager(getContext()));
        // The previous decoration is removed first so headers are not drawn twice after several
        // selections.
        if (headersDecor != null) {
            rvRight.removeItemDecoration(headersDecor);
        }
        // The decoration takes whichever of the two adapters was matched above.
        headersDecor = new StickyRecyclerHeadersDecoration(((headerAdapter != null ? headerAdapter : teamAdapter)));
        rvRight.addItemDecoration(headersDecor);
        StickyRecyclerHeadersTouchListener headersTouchListener = new StickyRecyclerHeadersTouchListener(rvRight, headersDecor);
        headersTouchListener.setOnHeaderClickListener(
                new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View header, int position, long headerId) {
                    }
                });
        // The touch listener lets the decoration receive taps on its headers.
        rvRight.addOnItemTouchListener(headersTouchListener);
        //当列表有更新的时候，重新绘制header
        if (headerAdapter != null) {
            // The observer is registered on the adapter passed in, so it watches the list now on
            // rvRight.
            headerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });
        } else
            teamAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });
    }

    /**
     * Hides every right-side header variant and the right empty panel so the next response can
     * show only the one it needs.
     */
    private void setGoneTopItemView() {
        rlFourBasket.setVisibility(GONE);
        rlFourBasket.setVisibility(GONE);
        layout4.setVisibility(GONE);
        layout3.setVisibility(GONE);
        rlRightNull.setVisibility(GONE);
        llHeaderofBasketTeam.setVisibility(GONE);
    }

    /**
     * Basketball counterpart of selectFootTeamItem: moves the highlight, saves the index in
     * indexMap and requests the right list for the chosen row's id. currentLeftItem must be valid
     * in mLeftPalyerList when this is called.
     */
    private void selectBasketItem(int position) {
        // The old flag is cleared before currentLeftItem changes, so only the new row stays
        // flagged.
        mLeftPalyerList.get(currentLeftItem).setClick(false);
        currentLeftItem = position;
        mLeftPalyerList.get(currentLeftItem).setClick(true);
        leftBasketAdapter.notifyDataSetChanged();

        //保存
        if (currentTab != null) {
            if (indexMap.get(currentTab.getTabId()) != null) {
                indexMap.remove(currentTab.getTabId());
            }
            indexMap.put(currentTab.getTabId(), currentLeftItem);
        }
        llRightRefresh.setVisibility(VISIBLE);
        // The request uses the id of the row at position, the row just flagged.
        NetWorkFactory_2.getDataRightListToPlayer(mContext, currentTab.getDisplayType(), mTabData.getSportType(), mTabData.getCompletionId(), mSeasonList.get(seasonPos).getSeasonId(), mLeftPalyerList.get(position).getId(), new RequestService.ObjectCallBack<DataFootRightBean>() {
            @Override
            public void onWin(BaseBean<DataFootRightBean> bean) {
                closeRefresh();
                boolean isRight = bean != null && bean.getData() != null;
                if (isRight) {
                    setGoneTopItemView();
                    // Headers are hidden only after a successful response, unlike the football
                    // version which hides them before the request.
                    boolean hasHeader = bean.getData().getHeaderData() != null && bean.getData().getHeaderData().size() > 0;
                    boolean isList = bean.getData().getList() != null && bean.getData().getList().size() > 0;
                    if (isList) {
                        List<DataFootRightBean.ListBean> listBeans = bean.getData().getList();
                        mRightTeamList.clear();
                        // Groups are flattened into mRightTeamList, keeping only rows with a team
                        // name and giving rows without a group title their group's name. Groups A
                        // (t1, unnamed row) and B (t2) give t1 titled A and t2 titled B.
                        for (int i = 0; i < listBeans.size(); i++) {
                            if (listBeans.get(i).getGroupData() != null && listBeans.get(i).getGroupData().size() > 0) {
                                for (int j = 0; j < listBeans.get(i).getGroupData().size(); j++) {
                                    if (!TextUtils.isEmpty(listBeans.get(i).getGroupData().get(j).getTeamName())) {
                                        DataFootRightBean.ListBean.GroupDataBean groupDataBean = listBeans.get(i).getGroupData().get(j);
                                        // The title is written into the response row itself, so
                                        // the row keeps it once it is in the list.
                                        if (TextUtils.isEmpty(groupDataBean.getGroupTitle())) {
                                            groupDataBean.setGroupTitle(listBeans.get(i).getGroupName());
                                        }
                                        mRightTeamList.add(groupDataBean);
                                    }
                                }

                            }
                        }
                    }
                    // Display 3 uses the four-column header with DataRightHeaderAdapter, 4 the
                    // three-column header with BasketTeamRightItemAdapter; both then get sticky
                    // headers from setHeaderItem. Other types leave the headers hidden and set no
                    // adapter.
                    int displayType = currentTab.getDisplayType();
                    switch (displayType) {
                        case 3:
                            layout4.setVisibility(View.VISIBLE);
                            // Empty header entries keep the label's previous text, as in the
                            // football version.
                            if (hasHeader) {
                                List<String> strings = bean.getData().getHeaderData();
                                if (!TextUtils.isEmpty(strings.get(0))) {
                                    playerRank4.setText(strings.get(0));
                                }
                                if (!TextUtils.isEmpty(strings.get(1))) {
                                    playerName4.setText(strings.get(1));
                                }
                                if (!TextUtils.isEmpty(strings.get(2))) {
                                    playerTeam4.setText(strings.get(2));
                                }
                                if (!TextUtils.isEmpty(strings.get(3))) {
                                    playerGoal4.setText(strings.get(3));
                                }
                            }
                            // A new adapter is built over the flattened list for each selection.
                            DataRightHeaderAdapter headerAdapter = CircleLayoutCreaterManager.getInstance().getDataRightData(mRightTeamList, mContext);
                            rvRight.setAdapter(null);
                            rvRight.setAdapter(headerAdapter);
                            setHeaderItem(rvRight, headerAdapter);
                            break;
                        case 4:
                            //篮球
                            if (hasHeader) {
                                // The three-column header is shown only when header entries exist;
                                // missing or empty entries are cleared to "".
                                layout3.setVisibility(VISIBLE);
                                List<String> list = bean.getData().getHeaderData();
                                if (list != null && list.size() > 0 && !TextUtils.isEmpty(list.get(0))) {
                                    playerRank3.setText(list.get(0));
                                } else {
                                    playerRank3.setText("");
                                }
                                if (list != null && list.size() > 1 && !TextUtils.isEmpty(list.get(1))) {
                                    playerName3.setText(list.get(1));
                                } else {
                                    playerName3.setText("");
                                }
                                if (list != null && list.size() > 2 && !TextUtils.isEmpty(list.get(2))) {
                                    playerGoal3.setText(list.get(2));
                                } else {
                                    playerGoal3.setText("");
                                }
                            }
                            // A new adapter is built over the flattened list, then setHeaderItem
                            // attaches sticky headers to it.
                            BasketTeamRightItemAdapter rightAdapter = CircleLayoutCreaterManager.getInstance().getTeamHeaderRight(mRightTeamList, mContext);
                            rvRight.setAdapter(null);
                            rvRight.setAdapter(rightAdapter);
                            setHeaderItem(rvRight, rightAdapter);
                            break;
                    }
                } else {
                    rlRightNull.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                // A failed right-list request shows only the right empty panel.
                closeRefresh();
                rlRightNull.setVisibility(VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<DataFootRightBean> resultType) {
                return false;
            }
        });
    }

    @Override
    public void notifyData() {
        super.notifyData();
        if (tvRanking != null)
            tvRanking.notifyData();
        if (tvTeam != null)
            tvTeam.notifyData();
        if (tvIntegral != null)
            tvIntegral.notifyData();
        if (tvScoreLeague != null) {
            tvScoreLeague.notifyData();
        }
        if (tvMatch != null)
            tvMatch.notifyData();
        if (tvInletOrOutle != null)
            tvInletOrOutle.notifyData();
        if (tvName4 != null)
            tvName4.notifyData();
        if (playerRank3 != null)
            playerRank3.notifyData();
        if (playerName3 != null)
            playerName3.notifyData();
        if (playerGoal3 != null)
            playerGoal3.notifyData();
        if (tvComNext != null)
            tvComNext.notifyData();
        if (tvComLast != null)
            tvComLast.notifyData();
        if (playerRank4 != null)
            playerRank4.notifyData();
        if (playerName4 != null)
            playerName4.notifyData();
        if (playerTeam4 != null)
            playerTeam4.notifyData();
        if (playerGoal4 != null)
            playerGoal4.notifyData();
        if (tvRound != null)
            tvRound.notifyData();
        if (tvCompetition != null)
            tvCompetition.notifyData();
        // The menu grid redraws so its tab labels refresh as well.
        if (dataMenuAdapter != null) {
            dataMenuAdapter.notifyDataSetChanged();
        }
        // Each list is notified only when it has an adapter, since lists with no content yet have
        // none.
        if (rvSingleData != null && rvSingleData.getAdapter() != null) {
            rvSingleData.getAdapter().notifyDataSetChanged();
        }
        if (rvCoupleLeft != null && rvCoupleLeft.getAdapter() != null) {
            rvCoupleLeft.getAdapter().notifyDataSetChanged();
        }
        if (rvRight != null && rvRight.getAdapter() != null) {
            rvRight.getAdapter().notifyDataSetChanged();
        }
    }
}
