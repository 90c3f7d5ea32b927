/*
 * Builds one tab of a team or player page and keeps its list in step with the server. The
 * constructor stores the tab settings and calls initView, which uses mTabType to choose a layout
 * and attach the matching adapter to one of the backing lists. getDataTeamBottomShow sends the
 * tab, the filter (getType), the order (orderType) and the paging values (maxTime, minTime,
 * resultCount) through NetWorkFactory_2, then routes the response string to the parser for that
 * tab. Each parser refills or extends its list in place, notifies the adapter and, where it pages,
 * stores new cursors. Call initData after construction for the first load; pulls, filter taps and
 * order taps fetch again later.
 */
package valmenex.com.leray.circle.View;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.match.CompetitionBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.match.PlayerBottomDataBean;
import com.norrilin.nnleraylib.bean.match.PlayerNewsBean;
import com.norrilin.nnleraylib.bean.match.TeamNewsBean;
import com.norrilin.nnleraylib.bean.match.TeamPlayerBean;
import valmenex.com.leray.circle.adapter.DataFootballCompetitionAdapter;
import valmenex.com.leray.index.adapter.CompetitionAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import valmenex.com.leray.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomPopupWindow;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import valmenex.com.leray_new.layoutcreater.FindLayoutCreateManager;
import valmenex.com.leray_new.layoutcreater.IndexLayoutCreaterManager;
import valmenex.com.leray_new.layoutcreater.adapter.HeadlinesAdapter;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

import org.xutils.common.Callback;

public class TeamDataView extends BaseView {
    private Context mContext;
    private VerticalSwipeRefreshLayout srRefresh;
    private RecyclerView rvMain;

    private View mRootView;

    private CustomPopupWindow popupWindow;
    private TextView onNew, onTake;
    private RelativeLayout rlSelectMenu;
    private TextView tvAllDynamic, tvEssenceDynamic;
    private TextView tvSelectRefresh;

    private HeadlinesAdapter circleAdapter;
    private HeadlinesAdapter dynamicAdapter;

    /**
     * Backing list for the tab 0 adapter. The adapter is built on this list in initView, so later
     * loads clear and refill it in place rather than replacing it.
     */
    private List<IndexDataBean.DisplaytypeBean> mDynamicList = new ArrayList<>();
    /**
     * Filter sent with each request: 0 for all posts, 1 for the essence view. Only
     * selectCircleFilter changes it.
     */
    private int getType = 0;
    /**
     * Order sent with each request; selectCircleOrder switches it between inTime and inReply, and
     * circleData picks its label from it.
     */
    private int orderType = 0;
 /*0:时间；1：回复*/
    public static final int inTime = 0;
    public static final int inReply = 1;
    /**
     * Positions passed to selectCircleFilter by the two filter tabs; they map to getType 0 and 1.
     */
    public static final int ALL_VIEW = 0;
    public static final int SPECIAL_VIEW = 1;
    private List<IndexDataBean.DisplaytypeBean> mCircleList = new ArrayList<>();
    private List<CompetitionBean.DataBeanX.DataBean> mComList = new ArrayList<>();
    private List<TeamPlayerBean> mPlayerList = new ArrayList<>();
    private List<TeamNewsBean> mNewsList = new ArrayList<>();
    private List<PlayerNewsBean> mPlayerNewsList = new ArrayList<>();
    private List<PlayerBottomDataBean.ItemListBean> mDataList = new ArrayList<>();
    private BaseRecycleViewAdapter<TeamNewsBean> newsTeamAdapter;
    private BaseRecycleViewAdapter<PlayerNewsBean> newsPlayerAdapter;
    private BaseRecycleViewAdapter<TeamPlayerBean> playerAdapter;

    private BaseRecycleViewAdapter<PlayerBottomDataBean.ItemListBean> dataAdapter;

    /**
     * Every argument is stored before initView runs, because initView reads mTabType and isTeam to
     * choose the layout and the adapter.
     */
    public TeamDataView(Activity mContext, int mTabType, int mSportType, String mTeamId, int isTeam, String communityId, String tabId) {
        super(mContext);
        this.mContext = mContext;
        this.mTabType = mTabType;
        this.mSportType = mSportType;
        this.mTeamId = mTeamId;
        this.isTeam = isTeam;
        this.communityId = communityId;
        this.tabId = tabId;
        initView();
    }

    private int mTabType;
    private int mSportType;
    private String mTeamId;
    private int isTeam;
    private String communityId, tabId;
    /**
     * Set true after a successful refresh on tab 2, or after a successful parse on tabs 0 and 1.
     * While it is true, initData does nothing. The other tabs never set it, so initData fetches
     * again on each call for them.
     */
    private boolean hasLoadData = false;

    /**
     * Shows the loading view and asks for a top refresh; pulls and taps call getDataTeamBottomShow
     * directly and skip this guard.
     */
    public void initData() {
        if (hasLoadData) {
            return;
        }
        llLoading.setVisibility(View.VISIBLE);
        getDataTeamBottomShow(true);
    }

    @Override
    public View getView() {
        return mRootView;
    }

    /**
     * Size of the last non-empty page on tab 0, sent with the next request.
     */
    private int resultCount = 0;

    private void initView() {
        switch (mTabType) {
            // Cases 0 and 1 have no statements of their own, so they fall through to the list
            // layout shared with tabs 2, 4, 5 and 6.
            case 0:
            case 1:

            case 2:
            case 4:
            case 5:
            case 6:
                mRootView = View.inflate(mContext, R.layout.teambottom_view, null);
                LinearLayout llDynamic = (LinearLayout) mRootView.findViewById(R.id.lldynamic);
                // The all/essence bar is shown only on tab 1; on the other list tabs its views are
                // still wired but hidden.
                if (mTabType == 1) {
                    llDynamic.setVisibility(View.VISIBLE);
                } else {
                    llDynamic.setVisibility(View.GONE);
                }
                RelativeLayout rlAllView = (RelativeLayout) mRootView.findViewById(R.id.rlAll);
                tvAllDynamic = (TextView) mRootView.findViewById(R.id.tvAllDynamic);
                MethodBean_2.setTextViewSize_24(tvAllDynamic);
                rlAllView.setOnClickListener(onItemClick);
                RelativeLayout rlGoodView = (RelativeLayout) mRootView.findViewById(R.id.rlGood);
                tvEssenceDynamic = (TextView) mRootView.findViewById(R.id.tvEssenceDynamic);
                MethodBean_2.setTextViewSize_24(tvEssenceDynamic);
                rlGoodView.setOnClickListener(onItemClick);

                rlSelectMenu = (RelativeLayout) mRootView.findViewById(R.id.rlSelectMenu);
                tvSelectRefresh = (TextView) mRootView.findViewById(R.id.tvSelectRefresh);
                MethodBean_2.setTextViewSize_24(tvSelectRefresh);
                rlSelectMenu.setOnClickListener(onItemClick);

                // Dropdown holding the two order choices (onNew, onTake); rlSelectMenu opens and
                // closes it.
                View view = View.inflate(mContext, R.layout.trigon_popuwindow, null);
                popupWindow = new CustomPopupWindow(view, StyleNumbers.getInstance().live_style_240, StyleNumbers.getInstance().index_169, true);
                popupWindow.setOutSideDismiss(R.id.rlMainLayout);

                onNew = (TextView) view.findViewById(R.id.onNew);
                MethodBean_2.setTextViewSize_24(onNew);
                onNew.setOnClickListener(onItemClick);
                onTake = (TextView) view.findViewById(R.id.onTake);
                MethodBean_2.setTextViewSize_24(onTake);
                onTake.setOnClickListener(onItemClick);


                srRefresh = (VerticalSwipeRefreshLayout) mRootView.findViewById(R.id.srRefresh);
                // Both pull directions are on: a pull from the top reloads the first page, and a
                // pull from the bottom asks for the next page.
                srRefresh.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
                srRefresh.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh(SuperSwipeRefreshLayout.Direction direction) {
                        if (direction == SuperSwipeRefreshLayout.Direction.TOP) {
                            getDataTeamBottomShow(true);
                        } else if (direction == SuperSwipeRefreshLayout.Direction.BOTTOM) {
                            getDataTeamBottomShow(false);
                        }
                    }
                });
                rvMain = (RecyclerView) mRootView.findViewById(R.id.match_lvshow);
                MethodBean.setRvVertical(rvMain, mContext);
                break;
            // Tab 7 uses a layout with no list or refresh view, so rvMain and srRefresh stay null
            // and no adapter is attached. A response for this tab falls to the default branch in
            // onSuccess and is dropped.
            case 7:
                mRootView = View.inflate(mContext, R.layout.teambottom_notrv_view, null);

                break;

            // Tab 3 and any value outside 0 to 7 get this layout and no adapter.
            default:
                mRootView = View.inflate(mContext, R.layout.null_layout, null);
                break;
        }

        // These state views are looked up in whichever root was inflated, so each of the three
        // layouts must contain them. A tap on the empty view clears hasLoadData so that initData
        // fetches again.
        rlNullData = (RelativeLayout) mRootView.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasLoadData = false;
                initData();
            }
        });
        rlNoInternet = (RelativeLayout) mRootView.findViewById(R.id.ui_RlNotInternet);
        tvReload = (TextView) rlNoInternet.findViewById(R.id.tvReload);
        llLoading = (LinearLayout) mRootView.findViewById(R.id.ui_Loading);

        // Attaches an adapter to rvMain based on the tab. It runs after the first switch, which
        // found rvMain, so only tabs 0, 1, 2, 4, 5 and 6 get one.
        switch (mTabType) {

            case 0:
                dynamicAdapter = (HeadlinesAdapter) IndexLayoutCreaterManager.getInstance().getIndexContentAdapter(mContext, mDynamicList, 1, rvMain, null, false, 4);
                rvMain.setAdapter(dynamicAdapter);
                break;
            case 1:
                circleAdapter = (HeadlinesAdapter) IndexLayoutCreaterManager.getInstance().getIndexContentAdapter(mContext, mCircleList, 1, rvMain, null, false, 4);
                rvMain.setAdapter(circleAdapter);

                break;


            case 2:


                // Competition rows come from mComList. setHeaderItem then swaps in a new
                // LinearLayoutManager and adds sticky group headers.
                mFootRvAdapter = new DataFootballCompetitionAdapter(mComList, mContext);
                rvMain.setAdapter(mFootRvAdapter);
                setHeaderItem(rvMain, mFootRvAdapter);

                break;
            case 4:

                dataAdapter = FindLayoutCreateManager.getInstance().getTeamDataAdapter(mContext, mDataList);
                rvMain.setAdapter(dataAdapter);
                break;
            case 5:
                playerAdapter = FindLayoutCreateManager.getInstance().getTeamPlayerAdapter(mContext, mPlayerList);
                rvMain.setAdapter(playerAdapter);

                break;
            case 6:
                // isTeam 0 means team news and any other value means player news. onSuccess uses
                // the same test to pick the parser, so both places must stay in step.
                if (isTeam == 0) {

                    newsTeamAdapter = FindLayoutCreateManager.getInstance().getTeamNewsAdapter(mContext, mNewsList);
                    rvMain.setAdapter(newsTeamAdapter);
                } else {

                    newsPlayerAdapter = FindLayoutCreateManager.getInstance().getPlayerNewsAdapter(mContext, mPlayerNewsList);
                    rvMain.setAdapter(newsPlayerAdapter);

                }

                break;
            default:
                break;

        }

    }


    /**
     * 加载当前标签页数据
     */

    public void getDataTeamBottomShow(final
                                      boolean isRefresh) {
        // isRefresh is passed to the request and kept for the callback. With true, a parser
        // replaces the list (tab 2 prepends); with false, it appends to the current list.
        NetWorkFactory_2.getTeamTabList(mContext, mTeamId, mSportType, maxTime, minTime, isRefresh, resultCount, isTeam, mTabType
                , getType, orderType, communityId, tabId, new Callback.CacheCallback<String>() {
                    @Override
                    public void onSuccess(String res) {
                        // closeRefresh hides the empty view before parsing, so a parser that then
                        // shows it has the last word. An empty response string leaves every list
                        // as it was, with the empty view hidden.
                        closeRefresh();
                        if (!TextUtils.isEmpty(res)) {
                            switch (mTabType) {
                                case 0:
                                    dynamicData(res, isRefresh);
                                    break;
                                case 1:
                                    circleData(res, isRefresh);

                                    break;


                                case 2:

                                    competitionData(res, isRefresh);
                                    break;
                                case 4:
                                    onData(res, isRefresh);
                                    break;
                                case 5:

                                    playerData(res, isRefresh);
                                    break;
                                case 6:
                                    if (isTeam == 0) {
                                        newsData(res, isRefresh);
                                    } else {
                                        newsDataOfPlayter(res, isRefresh);
                                    }

                                    break;
                                default:
                                    break;

                            }
                        }
                    }

                    // Errors and cancels stop the refresh and loading views, and an error shows the
                    // empty view, which reloads on a tap; onCache returning false lets the network
                    // result be used.
                    @Override
                    public void onError(Throwable arg0, boolean arg1) {
                        closeRefresh();
                        rlNullData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException arg0) {
                        closeRefresh();
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public boolean onCache(String arg0) {
                        return false;
                    }
                });
    }

    /**
     * Tab 4 replaces the whole list on every response, whatever isRefresh says, so a bottom pull
     * reloads the same data instead of adding a page. A parse that returns null shows the empty
     * view.
     */
    private void onData(String res, boolean isRefresh) {
        PlayerBottomDataBean bean = PlayerBottomDataBean.getParJson(res);
        boolean dataSuccess = bean != null ? true : false;
        if (dataSuccess) {
            mDataList.clear();
            mDataList.addAll(bean.getItemList());
            dataAdapter.notifyDataSetChanged();
        } else
            rlNullData.setVisibility(View.VISIBLE);


    }

    /**
     * Player news, used when isTeam is not 0. A null or empty list shows the empty view; otherwise
     * the list is replaced, with no paging.
     */
    private void newsDataOfPlayter(String res, boolean isRefresh) {
        List<PlayerNewsBean> beanList = PlayerNewsBean.getParJson(res);
        boolean dataSuccess = beanList != null && beanList.size() > 0 ? true : false;
        if (dataSuccess) {
            rlNullData.setVisibility(View.GONE);
            mPlayerNewsList.clear();
            mPlayerNewsList.addAll(beanList);
            newsPlayerAdapter.notifyDataSetChanged();
        } else {
            rlNullData.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Team news, used when isTeam is 0; the same replace-or-empty rule as the player news parser.
     */
    private void newsData(String res, boolean isRefresh) {
        List<TeamNewsBean> beanList = TeamNewsBean.getParJson(res);
        boolean dataSuccess = beanList != null && beanList.size() > 0 ? true : false;
        if (dataSuccess) {
            rlNullData.setVisibility(View.GONE);
            mNewsList.clear();
            mNewsList.addAll(beanList);
            newsTeamAdapter.notifyDataSetChanged();
        } else {
            rlNullData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tab 5 roster. The list is replaced on success, and the empty view was already hidden by
     * closeRefresh.
     */
    private void playerData(String res, boolean isRefresh) {
        List<TeamPlayerBean> beanList = TeamPlayerBean.getParJson(res);
        boolean dataSuccess = beanList != null && beanList.size() > 0 ? true : false;

        if (dataSuccess) {
            mPlayerList.clear();
            mPlayerList.addAll(beanList);
            playerAdapter.notifyDataSetChanged();
        } else {
            rlNullData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tab 2 competitions. The response holds groups, and only the first group is checked for rows.
     * A refresh puts every group's rows at the front of mComList without clearing it, while a
     * bottom pull adds them at the end. For example, with [c, d] shown and a refresh returning
     * groups [a] and [b], the list becomes [a, b, c, d].
     */
    private void competitionData(String data, boolean isRefresh) {
        List<CompetitionBean.DataBeanX> listbean = CompetitionBean.getParJson(data);
        boolean dataSuccess = false;
        if (listbean != null && listbean.size() > 0 && listbean.get(0).getDataX() != null && listbean.get(0)
                .getDataX().size() > 0) {
            dataSuccess = true;
        }
        if (isRefresh) {
            if (dataSuccess) {
                hasLoadData = true;
                List<CompetitionBean.DataBeanX.DataBean> lisShow = new ArrayList<>();
                for (CompetitionBean.DataBeanX dataS : listbean) {
                    lisShow.addAll(dataS.getDataX());
                }
                mComList.addAll(0, lisShow);
                mFootRvAdapter.notifyDataSetChanged();
            } else {
                // No new rows: if the list is empty the empty view is shown; otherwise a toast
                // appears and the method returns, so the cursors keep their values.
                if (mComList == null || mComList.size() <= 0) {
                    rlNullData.setVisibility(View.VISIBLE);
                } else {
                    showToast("暂无更多数据");
                    return;
                }

            }

        } else {
            if (dataSuccess) {
                List<CompetitionBean.DataBeanX.DataBean> lisShow = new ArrayList<>();

                for (CompetitionBean.DataBeanX dataS : listbean) {
                    lisShow.addAll(dataS.getDataX());
                }
                mComList.addAll(lisShow);
                mFootRvAdapter.notifyDataSetChanged();
            } else {
                if (mComList == null || mComList.size() <= 0) {
                    rlNullData.setVisibility(View.VISIBLE);
                } else {
                    showToast("暂无更多数据");
                    return;
                }
            }

        }
        // The cursors come from the list ends after merging: maxTime is the group date of the
        // first row and minTime that of the last. With [a, b, c, d], maxTime is a's group date and
        // minTime is d's.
        if (dataSuccess && mComList.size() > 0) {
            maxTime = mComList.get(0).getComData().getGroupDate();
            minTime = mComList.get(mComList.size() - 1).getComData().getGroupDate();
        }
    }

    /**
     * Tab 1 posts. The order label is set from orderType before parsing, so it matches the order
     * that was requested. A refresh clears and refills mCircleList. A bottom pull appends, and an
     * empty page only shows a toast and keeps the rows.
     */
    private void circleData(final String data, boolean isRefresh) {

        if (orderType != 1) {
            tvSelectRefresh.setText("按最新发表");
        } else {
            tvSelectRefresh.setText("按最新回复");
        }

        final IndexDataBean indexDataBean = IndexDataBean.parJson(data);
        boolean dataSuccess = false;
        if (indexDataBean != null && indexDataBean.getList() != null && indexDataBean.getList().size() > 0) {
            dataSuccess = true;
        }
        if (isRefresh) {
            if (dataSuccess) {
                List<IndexDataBean.DisplaytypeBean> listMark = indexDataBean.getList();
                mCircleList.clear();
                mCircleList.addAll(listMark);
                circleAdapter.notifyDataSetChanged();
            } else {
                rlNullData.setVisibility(View.VISIBLE);
            }
        } else {
            if (dataSuccess) {
                List<IndexDataBean.DisplaytypeBean> listMark = indexDataBean.getList();
                mCircleList.addAll(listMark);
                circleAdapter.notifyDataSetChanged();
            } else {
                showToast("暂无更多数据");
            }
        }

        // Cursors are taken from the response itself, not from the list, and are left as they were
        // when the page is empty.
        if (dataSuccess) {
            hasLoadData = true;
            minTime = indexDataBean.getMinTime();
            maxTime = indexDataBean.getMaxTime();
        }

    }


    /**
     * Tab 0 posts, handled like tab 1, but it also makes the refresh layout visible. It stores
     * resultCount as the size of this page, so a page of 10 sends 10 with the next request.
     */
    private void dynamicData(String data, boolean isRefresh) {

        IndexDataBean indexDataBean = IndexDataBean.parJson(data);
        srRefresh.setVisibility(View.VISIBLE);
        boolean dataSuccess = false;
        if (indexDataBean != null && indexDataBean.getList() != null && indexDataBean.getList().size() > 0) {
            dataSuccess = true;
        }
        if (isRefresh) {
            if (dataSuccess) {
                List<IndexDataBean.DisplaytypeBean> list = indexDataBean.getList();
                mDynamicList.clear();
                mDynamicList.addAll(list);
                dynamicAdapter.notifyDataSetChanged();
            } else {
                rlNullData.setVisibility(View.VISIBLE);
            }
        } else {
            if (dataSuccess) {
                List<IndexDataBean.DisplaytypeBean> list = indexDataBean.getList();
                mDynamicList.addAll(list);
                dynamicAdapter.notifyDataSetChanged();
            } else {
                showToast("暂无更多数据");
            }
        }

        if (dataSuccess) {
            resultCount = indexDataBean.getList().size();
            hasLoadData = true;
            minTime = indexDataBean.getMinTime();
            maxTime = indexDataBean.getMaxTime();
        }
    }

    /**
     * Also hides the empty view. srRefresh is null on tab 7, so it is checked first.
     */
    @Override
    public void closeRefresh() {
        super.closeRefresh();
        if (srRefresh != null) {
            srRefresh.setRefreshing(false);
        }
        rlNullData.setVisibility(View.GONE);
    }

    private LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());

    private CompetitionAdapter mBasketRvAdapter;

    private DataFootballCompetitionAdapter mFootRvAdapter;

    public List<CompetitionBean.DataBeanX.DataBean> mBasketCompetitionList = new ArrayList<>();

    /**
     * Swaps in a new vertical layout manager and adds the sticky header decoration with its touch
     * listener. Taps on a header are caught but do nothing.
     */
    private void setHeaderItem(RecyclerView rv, RecyclerView.Adapter rvAdapter) {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        StickyRecyclerHeadersDecoration headerDecor = null;

        if (rvAdapter instanceof DataFootballCompetitionAdapter) {
            if (mFootRvAdapter != null) {
                headerDecor = new StickyRecyclerHeadersDecoration(mFootRvAdapter);
            }

            final StickyRecyclerHeadersDecoration finalHeadersDecor = headerDecor;
            // onChanged fires on notifyDataSetChanged, which competitionData uses. The cached
            // headers are then rebuilt, so their group dates follow the prepended or appended
            // rows.
            mFootRvAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    finalHeadersDecor.invalidateHeaders();
                }
            });

        } else if (rvAdapter instanceof CompetitionAdapter) {
            if (mBasketRvAdapter != null) {
                headerDecor = new StickyRecyclerHeadersDecoration(mBasketRvAdapter);
            }
        }

        rv.addItemDecoration(headerDecor);

        StickyRecyclerHeadersTouchListener touchListener =
                new StickyRecyclerHeadersTouchListener(rv, headerDecor);
        touchListener.setOnHeaderClickListener(
                new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View header, int position, long headerId) {

                    }
                });
        rv.addOnItemTouchListener(touchListener);
    }

    /**
     * One listener for the two order items, the order bar and the two filter tabs. Order items
     * close the dropdown before fetching. The bar toggles the dropdown below itself. Each filter
     * tab fetches, then makes its own label dark and the other grey.
     */
    private View.OnClickListener onItemClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.onNew:
                    popupWindow.dismiss();
                    selectCircleOrder(inTime);
                    break;
                case R.id.onTake:
                    popupWindow.dismiss();
                    selectCircleOrder(inReply);
                    break;
                case R.id.rlSelectMenu:
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    } else {
                        popupWindow.showAsDropDown(rlSelectMenu);
                    }
                    break;
                case R.id.rlAll:
                    selectCircleFilter(ALL_VIEW);
                    tvAllDynamic.setTextColor(ContextCompat.getColor(mContext, R.color.color_111111));
                    tvEssenceDynamic.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                    break;
                case R.id.rlGood:
                    selectCircleFilter(SPECIAL_VIEW);
                    tvEssenceDynamic.setTextColor(ContextCompat.getColor(mContext, R.color.color_111111));
                    tvAllDynamic.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                    break;
            }
        }
    };
    /**
     * Last filter position tapped; it starts at ALL_VIEW, which matches getType 0.
     */
    private int circleClick = 0;

    /**
     * Changes getType only when the tapped position differs from the last one, yet it always
     * reloads the first page. For example, with circleClick 0, tapping the essence tab sets
     * getType to 1 and refreshes; tapping it again refreshes with getType still 1.
     */
    private void selectCircleFilter(int pos) {
        boolean isSame = false;
        if (circleClick == pos) {
            isSame = true;
        }
        circleClick = pos;
        switch (pos) {

            case ALL_VIEW:
                if (!isSame) {
                    getType = 0;
                }
                break;
            case SPECIAL_VIEW:
                if (!isSame) {
                    getType = 1;
                }
                break;
        }
        getDataTeamBottomShow(true);
    }

    /**
     * Last order position chosen; it starts at inTime, which matches orderType 0.
     */
    private int ppClick = 0;


    /**
     * Same pattern as selectCircleFilter, for orderType. The bar label changes only once
     * circleData handles the response.
     */
    private void selectCircleOrder(int pos) {
        boolean isSame = false;
        if (ppClick == pos) {
            isSame = true;
        }
        ppClick = pos;
        switch (pos) {
            case inTime:
                if (!isSame) {
                    orderType = 0;
                }
                break;
            case inReply:
                if (!isSame) {
                    orderType = 1;
                }
                break;
        }
        getDataTeamBottomShow(true);

    }

    /**
     * Only for the headline list of tab 0; it reports the visible range as changed so those rows
     * are rebound. With 3 to 7 visible it passes start 3 and count 5.
     */
    public void stopPlayer() {
        // dynamicAdapter is built only on tab 0, so on other tabs this does nothing.
        if (dynamicAdapter != null) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvMain.getLayoutManager();
            int lastItem = linearLayoutManager.findLastVisibleItemPosition();
            int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
            dynamicAdapter.notifyItemRangeChanged(firstItem, lastItem - firstItem + 1);
        }
    }


}
