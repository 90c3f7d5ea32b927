/*
 * Builds one tab of a team or player detail screen, choosing by tab type between a native
 * pull-to-refresh list and an embedded web page. For tab types 0, 1 and 2, initView inflates the
 * list layout and attaches the dynamics, circle or schedule adapter. getDataTeamBottomShow
 * requests pages, and the per-tab handlers parse the JSON into the backing lists and update the
 * time bounds and page count that the next request sends. Other tab types get a page address in
 * initView, which initData later loads into a nested WebView. The hasLoad flag from the base view
 * stops initData from reloading once content has arrived, and the circle filter and sort menus
 * change getType and orderType and then refresh the list.
 */
package com.norrilin.nnleraylib.lrnative.activity.team.view;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.match.CompetitionBean;
import com.norrilin.nnleraylib.bean.match.PlayerBottomDataBean;
import com.norrilin.nnleraylib.bean.match.PlayerNewsBean;
import com.norrilin.nnleraylib.bean.match.TeamNewsBean;
import com.norrilin.nnleraylib.bean.match.TeamPlayerBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.find.YTWebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.CompetitionAdapter;
import com.norrilin.nnleraylib.lrnative.activity.team.adapter.DataFootballCompetitionAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.FishDynamicAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.HeadlinesAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LeRayIndexAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomDimPopupWindow;
import com.norrilin.nnleraylib.lrnative.view.CustomNestedWebView;
import com.norrilin.nnleraylib.lrnative.view.CustomPopupWindow;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.BitmapProviderFactory;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.video.VideoPlayerManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sum.slike.SuperLikeLayout;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * Extends BaseView, which supplies hasLoad, maxTime, minTime, llLoading, rlNullData and showToast;
 * the loading and paging code below reads and writes these.
 */
public class TeamDataView extends BaseView {

    private View mRootView;
    private LRTextView tvAllDynamic, tvEssenceDynamic;
    private RecyclerView rvMain;
    private SmartRefreshLayout srRefresh;
    private RelativeLayout rlSelectMenu;
    private LRTextView tvSelectRefresh;
    private View vHalfView;
    private CustomPopupWindow popupWindow;
    private LRTextView onNew, onTake;
    /**
     * Backing list of dynamicAdapter. A refresh clears and refills it in place and a load-more
     * appends to it, so the adapter keeps the same list reference and only needs a notify.
     */
    private List<IndexDataBean.DisplaytypeBean> mDynamicList = new ArrayList<>();
    private LeRayIndexAdapter dynamicAdapter;
    private int getType = 0;                // 0 最新动态    1 精彩动态
    public static final int inTime = 0;     // 按发表时间
    public static final int inReply = 1;    // 按回复时间
    /**
     * 0 orders by post time and 1 by reply time, matching inTime and inReply. It is sent with each
     * request, and circleData uses it to label the sort menu.
     */
    private int orderType = 0;       // 排序类型
    public static final int ALL_VIEW = 0;
    public static final int SPECIAL_VIEW = 1;
    private HeadlinesAdapter circleAdapter;
    /**
     * Backing list of circleAdapter. It follows the same replace-on-refresh, append-on-load-more
     * rules as mDynamicList.
     */
    private List<IndexDataBean.DisplaytypeBean> mCircleList = new ArrayList<>();
    /**
     * Backing list of mFootRvAdapter, holding schedule rows flattened from every group of each
     * response. Refresh pages go in at the front and load-more pages at the end.
     */
    private List<CompetitionBean.DataBeanX.DataBean> mComList = new ArrayList<>();
    private List<TeamPlayerBean> mPlayerList = new ArrayList<>();
    private List<TeamNewsBean> mNewsList = new ArrayList<>();
    private List<PlayerNewsBean> mPlayerNewsList = new ArrayList<>();
    private List<PlayerBottomDataBean.ItemListBean> mDataList = new ArrayList<>();
    private BaseRecycleViewAdapter<TeamPlayerBean> playerAdapter;
    private BaseRecycleViewAdapter<TeamNewsBean> newsTeamAdapter;
    private BaseRecycleViewAdapter<PlayerNewsBean> newsPlayerAdapter;
    private BaseRecycleViewAdapter<PlayerBottomDataBean.ItemListBean> dataAdapter;
    private SuperLikeLayout superLikeLayout;

    private int mTabType;             // 标签类型 0动态 1圈子 2赛程 4数据 5球员 6资讯
    private int mSportType;          // 体育类型
    private String mTeamId;          // 球队id
    private int isTeam;              // 是否球队类别 1球员 0 球队
    private Context mContext;
    /**
     * Only dynamicData sets this, to the size of the last non-empty page, and it is sent with the
     * next request; it stays 0 on other tabs.
     */
    private int resultCount = 0;     // 列表返回条数
    private String communityId;      // 社区id
    private String tabId;
    private CompetitionAdapter mBasketRvAdapter;
    private DataFootballCompetitionAdapter mFootRvAdapter;
    public List<CompetitionBean.DataBeanX.DataBean> mBasketCompetitionList = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());

    private SharePreUtil mSharePreUtil;

    private FrameLayout webViewContainer;
    private CustomNestedWebView webview;

    /**
     * Page address for web tabs. initView overwrites the constructor value for every tab type
     * other than 0, 1 and 2, and initWebView then extends it with query parameters.
     */
    private String webUrl;

    /**
     * Stores every argument before calling initView, because building the view reads mTabType,
     * isTeam, mTeamId, mSportType and, for web tabs, mSharePreUtil. Calling initView earlier would
     * leave those unset.
     */
    public TeamDataView(Activity mContext, int mType, int mSportType, String mTeamId, int isTeam, String communityId, String tabId, String webUrl) {
        super(mContext);
        this.webUrl = webUrl;
        this.mContext = mContext;
        this.mTabType = mType;
        this.mSportType = mSportType;
        this.mTeamId = mTeamId;
        this.isTeam = isTeam;
        this.communityId = communityId;
        this.tabId = tabId;
        mSharePreUtil = new SharePreUtil(mContext);
        initView();
    }

    /**
     * Loads the tab once. hasLoad becomes true only after a list handler receives items or a web
     * page starts loading, so an empty or failed first load lets a later call try again.
     * closeRefresh hides the loading view shown here when a response or page load ends.
     */
    public void initData() {
        if (hasLoad) {
            return;
        }
        llLoading.setVisibility(View.VISIBLE);
        // List tabs request their first page in refresh mode; every other tab type was given a web
        // page by initView.
        if (mTabType == 0 || mTabType == 1 || mTabType == 2) {
            getDataTeamBottomShow(true);
        } else {
            loadWebView();
        }
    }

    @Override
    public View getView() {
        // Returns whichever root initView or initWebView inflated last.
        return mRootView;
    }

    /**
     * Builds the view tree: the list layout with its menus for tab types 0 to 2, otherwise a web
     * layout through initWebView. It then looks up the shared loading and error views and, for
     * list tabs, attaches the adapter.
     */
    private void initView() {
        if (mTabType == 0 || mTabType == 1 || mTabType == 2) {
            mRootView = View.inflate(mContext, R.layout.teambottom_view, null);
            View layoutContent = mRootView.findViewById(R.id.layoutContent);
            LinearLayout lldynamic = mRootView.findViewById(R.id.lldynamic);
            layoutContent.setVisibility(View.VISIBLE);
            // The filter bar, with the all/essence tabs and the sort menu, is shown only on the
            // circle tab.
            if (mTabType == 1) {
                lldynamic.setVisibility(View.VISIBLE);
            } else {
                lldynamic.setVisibility(View.GONE);
            }
            RelativeLayout rlAll = (RelativeLayout) mRootView.findViewById(R.id.rlAll);
            tvAllDynamic = mRootView.findViewById(R.id.tvAllDynamic);
            MethodBean.setTextViewSize_24(tvAllDynamic);
            rlAll.setOnClickListener(onItemClick);
            RelativeLayout rlGood = (RelativeLayout) mRootView.findViewById(R.id.rlGood);
            tvEssenceDynamic = mRootView.findViewById(R.id.tvEssenceDynamic);
            MethodBean.setTextViewSize_24(tvEssenceDynamic);
            rlGood.setOnClickListener(onItemClick);
            rlSelectMenu = mRootView.findViewById(R.id.rlSelectMenu);
            tvSelectRefresh = mRootView.findViewById(R.id.tvSelectRefresh);
            MethodBean.setTextViewSize_24(tvSelectRefresh);
            rlSelectMenu.setOnClickListener(onItemClick);
            View mItemView = View.inflate(mContext, R.layout.trigon_popuwindow, null);
            // The sort popup dims the whole activity window by 0.3 while shown. The cast to
            // Activity holds because the constructor takes an Activity.
            popupWindow = new CustomDimPopupWindow(mItemView, StyleNumbers.getInstance().live_style_240, StyleNumbers.getInstance().index_169, true)
                    .setDimRootView((ViewGroup) ((Activity) mContext).getWindow().getDecorView())
                    .setDimAmount(0.3f);
            popupWindow.setOutSideDismiss(R.id.rlMainLayout);
            // Hides the overlay set by setHalfView whenever the popup closes, whether by a menu
            // choice or a tap outside.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (vHalfView != null) {
                        vHalfView.setVisibility(View.GONE);
                    }
                }
            });
            onNew = mItemView.findViewById(R.id.onNew);
            MethodBean.setTextViewSize_24(onNew);
            onNew.setOnClickListener(onItemClick);
            onTake = mItemView.findViewById(R.id.onTake);
            MethodBean.setTextViewSize_24(onTake);
            onTake.setOnClickListener(onItemClick);
            // 点赞动画
            superLikeLayout = mRootView.findViewById(R.id.super_like_layout);
            superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(mContext));
            srRefresh = mRootView.findViewById(R.id.srRefresh);
            srRefresh.setEnableRefresh(true);
            if (mTabType == 0 || mTabType == 1 || mTabType == 2) {
                srRefresh.setEnableLoadMore(true);
            }
            // Pull-down reloads in refresh mode and pull-up asks for the next page. The handlers
            // use this flag to decide whether to replace or append.
            srRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    getDataTeamBottomShow(false);
                }

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    getDataTeamBottomShow(true);
                }
            });
            rvMain = mRootView.findViewById(R.id.match_lvshow);
            rvMain.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                }
            });
            MethodBean.setRvNoExceptionVertical(rvMain, mContext);
            rlNullData = mRootView.findViewById(R.id.ui_RlNull);
            // Tapping the empty view clears hasLoad, so initData fetches again instead of
            // returning at once.
            rlNullData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hasLoad = false;
                    initData();
                }
            });
        } else if (mTabType == 4) {
            // isTeam 0 builds the team data page with teamId; any other value builds the player
            // page with playerId. Both carry the sport type.
            if (isTeam == 0) {
                webUrl = Apiconst.LY_H5_SERVER + "detailPage/index.html#/pages/Detail/TeamData/TeamData?teamId=" + mTeamId + "&sportType=" + mSportType;
            } else {
                webUrl = Apiconst.LY_H5_SERVER + "detailPage/index.html#/pages/Detail/PlayerData/PlayerData?playerId=" + mTeamId + "&sportType=" + mSportType;
            }
            initWebView();
        } else if (mTabType == 5) {
            webUrl = Apiconst.LY_H5_SERVER + "detailPage/index.html#/pages/Detail/TeamPlayerList/TeamPlayerList?teamId=" + mTeamId + "&sportType=" + mSportType;
            initWebView();
        } else if (mTabType == 6) {
            if (isTeam == 0) {
                webUrl = Apiconst.LY_H5_SERVER + "detailPage/index.html#/pages/Detail/TeamProfile/TeamProfile?teamId=" + mTeamId + "&sportType=" + mSportType;
            } else {
                webUrl = Apiconst.LY_H5_SERVER + "detailPage/index.html#/pages/Detail/PlayerProfile/PlayerProfile?playerId=" + mTeamId + "&sportType=" + mSportType;
            }
            initWebView();
        } else if (mTabType == 8) {
            webUrl = Apiconst.LY_H5_SERVER + "detailPage/index.html#/pages/Detail/PlayerSchedule/PlayerSchedule?playerId=" + mTeamId + "&sportType=" + mSportType;
            initWebView();
        } else if (mTabType == 9) {
            /*
             * 球员能力条界面
             * */
            webUrl = Apiconst.LY_H5_SERVER + "detailPage/index.html#/pages/Detail/PlayerAbility/PlayerAbility?playerId=" + mTeamId + "&sportType=" + mSportType;
            initWebView();
        } else {
            // Unknown tab types get an empty address, which makes initWebView show the list layout
            // in its empty state.
            webUrl = "";
            initWebView();
        }
        // These lookups run on whichever root was just inflated, so both the list layout and the
        // web layout must provide these ids; rlNoInternet is used without a null check.
        rlNoInternet = (RelativeLayout) mRootView.findViewById(R.id.ui_RlNotInternet);
        tvReload = (LRTextView) rlNoInternet.findViewById(R.id.tvReload);
        llLoading = (LinearLayout) mRootView.findViewById(R.id.ui_Loading);
        if (mTabType == 0) {
            // The adapter shares mDynamicList, so the handlers only mutate that list and notify.
            // The like listener is attached only when the layout provided the animation view.
            dynamicAdapter = new LeRayIndexAdapter(mContext, mDynamicList, rvMain, 4);
            rvMain.setAdapter(dynamicAdapter);
            if (superLikeLayout != null) {
                dynamicAdapter.setOnLikeListner(new FishDynamicAdapter.OnLikeListner() {
                    @Override
                    public void onLiikeListener(View view) {
                        // Launches the like burst at the tapped view's centre. x is the view's
                        // screen left plus half its width; y is its screen top, minus the
                        // animation layout's screen top, plus half its height. Example: a 40 by 40
                        // view at screen (100, 800) with the layout top at 200 gives x 120 and y
                        // 620.
                        int[] targetItemLocation = new int[2];
                        int[] effectsLocation = new int[2];
                        view.getLocationOnScreen(targetItemLocation);
                        superLikeLayout.getLocationOnScreen(effectsLocation);
                        int x = targetItemLocation[0] + view.getWidth() / 2;
                        int y = targetItemLocation[1] - effectsLocation[1] + view.getHeight() / 2;
                        superLikeLayout.launch(x, y);
                    }
                });
            }
        } else if (mTabType == 1) {
            // The circle tab uses the adapter built by IndexLayoutCreaterManager over mCircleList,
            // with the same like animation as the dynamics tab.
            circleAdapter = IndexLayoutCreaterManager.getInstance().getIndexNotGroupAdapter(mContext, mCircleList, rvMain, null, false, 4);
            rvMain.setAdapter(circleAdapter);
            if (superLikeLayout != null) {
                circleAdapter.setOnLikeListner(new FishDynamicAdapter.OnLikeListner() {
                    @Override
                    public void onLiikeListener(View view) {
                        int[] targetItemLocation = new int[2];
                        int[] effectsLocation = new int[2];
                        view.getLocationOnScreen(targetItemLocation);
                        superLikeLayout.getLocationOnScreen(effectsLocation);
                        int x = targetItemLocation[0] + view.getWidth() / 2;
                        int y = targetItemLocation[1] - effectsLocation[1] + view.getHeight() / 2;
                        superLikeLayout.launch(x, y);
                    }
                });
            }
        } else if (mTabType == 2) {
            // For the schedule tab, the adapter reads mComList. setHeaderItem then replaces the
            // layout manager set earlier and adds sticky group headers.
            mFootRvAdapter = new DataFootballCompetitionAdapter(mComList, mContext);
            rvMain.setAdapter(mFootRvAdapter);
            setHeaderItem(rvMain, mFootRvAdapter);
        }
    }

    /**
     * Shared click handler for the filter tabs and the sort menu. The filter tabs also recolour,
     * so the chosen label is dark and the other grey.
     */
    private View.OnClickListener onItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int i = view.getId();
            if (i == R.id.rlSelectMenu) {
                // The sort button toggles the popup. Opening it also shows the overlay, which the
                // dismiss listener hides again.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(rlSelectMenu);
                    if (vHalfView != null) {
                        vHalfView.setVisibility(View.VISIBLE);
                    }
                }
            } else if (i == R.id.rlAll) {
                selectCircleFilter(ALL_VIEW);
                tvAllDynamic.setTextColor(ContextCompat.getColor(mContext, R.color.color_111111));
                tvEssenceDynamic.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            } else if (i == R.id.onNew) {
                // Each sort choice closes the popup before reloading with the new order.
                popupWindow.dismiss();
                selectCircleOrder(inTime);
            } else if (i == R.id.onTake) {
                popupWindow.dismiss();
                selectCircleOrder(inReply);
            } else if (i == R.id.rlGood) {
                selectCircleFilter(SPECIAL_VIEW);
                tvEssenceDynamic.setTextColor(ContextCompat.getColor(mContext, R.color.color_111111));
                tvAllDynamic.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            }
        }
    };

    private int circleClick = 0;      // 记录动态的点击选项 0最新动态，1精彩动态
    private int ppClick = 0;          // 记录order返回的点击选项 0按发表时间 1按回复时间

    /**
     * Requests one page for the current tab and sends the paging bounds, the refresh flag,
     * resultCount, getType and orderType. It then passes the body to the handler for mTabType; an
     * empty body leaves the lists untouched.
     */
    public void getDataTeamBottomShow(final boolean isRefresh) {
        String mComId = tabId;
        // Tab type 4 sends "0" as the community tab id instead of tabId.
        if (mTabType == 4) {
            mComId = "0";
        }
        NetWorkFactory_2.getTeamTabList(mContext, mTeamId, mSportType, maxTime, minTime, isRefresh, resultCount, isTeam, mTabType, getType, orderType, communityId, mComId, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // closeRefresh runs first because it hides the empty view; the handlers that
                // follow may show it again.
                closeRefresh();
                if (!TextUtils.isEmpty(s)) {
                    switch (mTabType) {
                        case 0:
                            dynamicData(s, isRefresh);
                            break;
                        case 1:
                            circleData(s, isRefresh);
                            break;
                        case 2:
                            competitionData(s, isRefresh);
                            break;
                        case 4:
                            onData(s);
                            break;
                        case 5:
                            playerData(s, isRefresh);
                            break;
                        case 6:
                            // isTeam selects the team news parser or the player news parser.
                            if (isTeam == 0) {
                                newsData(s, isRefresh);
                            } else {
                                newsDataOfPlayter(s, isRefresh);
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                closeRefresh();
                // The empty view is shown after closeRefresh, which would otherwise hide it again;
                // tapping it retries the load.
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                closeRefresh();
            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String s) {
                return false;
            }
        });
    }

    /**
     * Replaces mDataList only when the parsed item list is non-empty. A null bean, missing data,
     * an empty list or any parse exception shows the empty view instead.
     */
    private void onData(String s) {
        boolean hasData = false;
        try {
            PlayerBottomDataBean mBean = JSON.parseObject(s, PlayerBottomDataBean.class);
            if (mBean != null && mBean.getData() != null && mBean.getData().getItemList() != null && mBean.getData().getItemList().size() > 0) {
                hasData = true;
            }
            if (hasData) {
                rlNullData.setVisibility(View.GONE);
                mDataList.clear();
                mDataList.addAll(mBean.getData().getItemList());
                dataAdapter.notifyDataSetChanged();
            } else {
                rlNullData.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            rlNullData.setVisibility(View.VISIBLE);
        }
    }

    private void newsDataOfPlayter(String s, boolean isRefresh) {
        // Player news always replaces the list. The empty view is hidden first and shown again
        // only when the parser returns null or no items.
        List<PlayerNewsBean> mPlayerNews = PlayerNewsBean.getParJson(s);
        boolean hasData = mPlayerNews != null && mPlayerNews.size() > 0 ? true : false;
        rlNullData.setVisibility(View.GONE);
        if (hasData) {
            mPlayerNewsList.clear();
            mPlayerNewsList.addAll(mPlayerNews);
            newsPlayerAdapter.notifyDataSetChanged();
        } else {
            rlNullData.setVisibility(View.VISIBLE);
        }
    }

    /*
     * 资讯
     * */
    private void newsData(String s, boolean isRefresh) {
        // Replaces the team news list with the parsed page, or shows the empty view when the
        // parser returns null or nothing.
        List<TeamNewsBean> mTeamNews = TeamNewsBean.getParJson(s);
        boolean hasData = mTeamNews != null && mTeamNews.size() > 0 ? true : false;
        if (hasData) {
            rlNullData.setVisibility(View.GONE);
            mNewsList.clear();
            mNewsList.addAll(mTeamNews);
            newsTeamAdapter.notifyDataSetChanged();
        } else {
            rlNullData.setVisibility(View.VISIBLE);
        }
    }

    /*
     * 球员
     * */
    private void playerData(String s, boolean isRefresh) {
        // Replaces the player list with a non-empty parsed page. closeRefresh has already hidden
        // the empty view, so only the no-data case touches it.
        List<TeamPlayerBean> mTeamPlayer = TeamPlayerBean.getParJson(s);
        boolean hasData = mTeamPlayer != null && mTeamPlayer.size() > 0 ? true : false;
        if (hasData) {
            mPlayerList.clear();
            mPlayerList.addAll(mTeamPlayer);
            playerAdapter.notifyDataSetChanged();
        } else {
            rlNullData.setVisibility(View.VISIBLE);
        }
    }

    /*
     * 赛程
     * */
    private void competitionData(String s, final boolean isRefresh) {
        List<CompetitionBean.DataBeanX> mCompList = CompetitionBean.getParJson(s);
        // Schedule pages arrive as groups; hasData only checks that a first group exists and holds
        // at least one row.
        boolean hasData = mCompList != null && mCompList.size() > 0 && mCompList.get(0).getDataX() != null && mCompList.get(0).getDataX().size() > 0 ? true : false;
        if (isRefresh) {
            if (hasData) {
                hasLoad = true;
                // On refresh, rows from every group are flattened in order and inserted before the
                // existing rows, so newer pages stack on top rather than replacing the list.
                // Example: list [C, D] with response groups [A] and [B] gives [A, B, C, D].
                List<CompetitionBean.DataBeanX.DataBean> mDatList = new ArrayList<>();
                for (CompetitionBean.DataBeanX dBean : mCompList) {
                    mDatList.addAll(dBean.getDataX());
                }
                mComList.addAll(0, mDatList);
                mFootRvAdapter.notifyDataSetChanged();
            } else {
                // With no new rows, a list that already has items only gets a toast, while an
                // empty list shows the empty view.
                if (mComList != null && mComList.size() > 0) {
                    showToast("暂无更多数据");
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (hasData) {
                // Load-more appends the flattened rows at the end.
                for (CompetitionBean.DataBeanX dBean : mCompList) {
                    mComList.addAll(dBean.getDataX());
                }
                mFootRvAdapter.notifyDataSetChanged();
            } else {
                if (mComList != null && mComList.size() > 0) {
                    showToast("暂无更多数据");
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }
        }

        // Paging bounds come from the ends of the list: maxTime from the first row's group date
        // and minTime from the last. With [A, B, C, D], the next request sends A's date and D's
        // date.
        if (hasData) {
            if (mComList.size() > 0) {
                maxTime = mComList.get(0).getComData().getGroupDate();
                minTime = mComList.get(mComList.size() - 1).getComData().getGroupDate();
            }
        }
    }

    private void circleData(String s, boolean isRefresh) {
        // The sort label is reset on every response to match the orderType that was sent: 1 shows
        // reply order and any other value shows post order.
        if (orderType != 1) {
            tvSelectRefresh.setText("按最新发表");
        } else {
            tvSelectRefresh.setText("按最新回复");
        }
        IndexDataBean resultBean = IndexDataBean.parJson(s);
        boolean hasData = resultBean != null && resultBean.getList() != null && resultBean.getList().size() > 0 ? true : false;
        // Refresh replaces the list and load-more appends. A refresh with no items shows the empty
        // view but keeps the old rows; a load-more with no items only shows a toast.
        if (isRefresh) {
            if (hasData) {
                List<IndexDataBean.DisplaytypeBean> mList = resultBean.getList();
                mCircleList.clear();
                mCircleList.addAll(mList);
                circleAdapter.notifyDataSetChanged();
            } else {
                rlNullData.setVisibility(View.VISIBLE);
            }
        } else {
            if (hasData) {
                List<IndexDataBean.DisplaytypeBean> mList = resultBean.getList();
                mCircleList.addAll(mList);
                circleAdapter.notifyDataSetChanged();
            } else {
                showToast("暂无更多数据");
            }
        }

        // Bounds and hasLoad change only on a non-empty page, so an empty load-more leaves paging
        // where it was.
        if (hasData) {
            hasLoad = true;
            minTime = resultBean.getMinTime();
            maxTime = resultBean.getMaxTime();
        }
    }

    private void dynamicData(String s, boolean isRefresh) {
        IndexDataBean resultBean = IndexDataBean.parJson(s);
        // The refresh layout is made visible once any dynamics response has been parsed.
        srRefresh.setVisibility(View.VISIBLE);
        boolean hasData = resultBean != null && resultBean.getList() != null && resultBean.getList().size() > 0 ? true : false;
        if (isRefresh) {
            if (hasData) {
                List<IndexDataBean.DisplaytypeBean> mList = resultBean.getList();
                mDynamicList.clear();
                mDynamicList.addAll(mList);
                dynamicAdapter.notifyDataSetChanged();
            } else {
                rlNullData.setVisibility(View.VISIBLE);
            }
        } else {
            if (hasData) {
                List<IndexDataBean.DisplaytypeBean> mList = resultBean.getList();
                mDynamicList.addAll(mList);
                dynamicAdapter.notifyDataSetChanged();
            } else {
                showToast("暂无更多数据");
            }
        }

        if (hasData) {
            // Besides the time bounds, this tab stores the page size in resultCount for the next
            // request.
            resultCount = resultBean.getList().size();
            hasLoad = true;
            minTime = resultBean.getMinTime();
            maxTime = resultBean.getMaxTime();
        }
    }

    @Override
    public void closeRefresh() {
        // Ends the pull-to-refresh and load-more animations when the list layout exists, then
        // hides the loading and empty views after the base view's own cleanup. srRefresh is null
        // on web tabs, but llLoading and rlNullData are used without checks.
        super.closeRefresh();
        if (srRefresh != null) {
            srRefresh.finishRefresh();
            srRefresh.finishLoadMore();
        }
        llLoading.setVisibility(View.GONE);
        rlNullData.setVisibility(View.GONE);
    }

    private void setHeaderItem(RecyclerView rvMain, RecyclerView.Adapter adapter) {
        // Attaches sticky group headers built from the football schedule adapter and registers
        // their touch listener; the basketball branch would use mBasketRvAdapter instead.
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));

        StickyRecyclerHeadersDecoration headersDecor = null;
        if (adapter instanceof DataFootballCompetitionAdapter) {
            if (mFootRvAdapter != null)
                headersDecor = new StickyRecyclerHeadersDecoration(mFootRvAdapter);
            final StickyRecyclerHeadersDecoration finalHeadersDecor = headersDecor;
            // Cached header views are dropped whenever the adapter reports a full data change,
            // which is how competitionData notifies. This keeps the headers matched to the
            // regrouped rows.
            mFootRvAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    finalHeadersDecor.invalidateHeaders();
                }
            });
        } else if (adapter instanceof CompetitionAdapter) {
            if (mBasketRvAdapter != null)
                headersDecor = new StickyRecyclerHeadersDecoration(mBasketRvAdapter);
        }
        rvMain.addItemDecoration(headersDecor);
        // The touch listener routes taps on sticky headers to the click handler, which here does
        // nothing.
        StickyRecyclerHeadersTouchListener touchListener =
                new StickyRecyclerHeadersTouchListener(rvMain, headersDecor);
        touchListener.setOnHeaderClickListener(
                new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View header, int position, long headerId) {
                    }
                });
        rvMain.addOnItemTouchListener(touchListener);
    }

    /**
     * 动态筛选：
     */
    private void selectCircleFilter(int clickTag) {
        // Records the chosen filter and reloads in refresh mode. getType changes only when a
        // different option is picked; picking the current one just reloads. Example: from
        // ALL_VIEW, choosing SPECIAL_VIEW sets getType to 1, and choosing it again keeps 1 and
        // refreshes.
        boolean isRefresh = false;
        if (circleClick == clickTag) {
            isRefresh = true;
        }
        circleClick = clickTag;
        switch (clickTag) {
            case ALL_VIEW:
                if (!isRefresh) {
                    getType = 0;
                }
                break;
            case SPECIAL_VIEW:
                if (!isRefresh) {
                    getType = 1;
                }
                break;
        }
        getDataTeamBottomShow(true);
    }

    /**
     * 动态筛选：
     */
    private void selectCircleOrder(int clickTag) {
        // Same pattern for the sort order: orderType changes only on a different choice, and the
        // list always reloads from the top. Choosing inReply after inTime sets orderType to 1, so
        // circleData then labels the menu with reply order.
        boolean isRefresh = false;
        if (ppClick == clickTag) {
            isRefresh = true;
        }
        ppClick = clickTag;
        switch (clickTag) {
            case inTime:
                if (!isRefresh) {
                    orderType = 0;
                }
                break;
            case inReply:
                if (!isRefresh) {
                    orderType = 1;
                }
                break;
        }
        getDataTeamBottomShow(true);
    }

    public void stopPlayer() {
        // Only the dynamics tab creates dynamicAdapter, so on other tabs this does nothing.
        if (dynamicAdapter != null) {
            LinearLayoutManager linearmanager = (LinearLayoutManager) rvMain.getLayoutManager();
            // firstPosition holds the last visible index and lastPosition the first, so the rebind
            // starts at the first visible row with a count of last minus first plus one. Visible
            // rows 3 to 7 give start 3 and count 5.
            int firstPosition = linearmanager.findLastVisibleItemPosition();
            int lastPosition = linearmanager.findFirstVisibleItemPosition();
            // The call passes the visible item range to notifyItemRangeChanged, so those rows are
            // bound again.
            dynamicAdapter.notifyItemRangeChanged(lastPosition, firstPosition - lastPosition + 1);
        }
    }


    /*
     * 加载webView
     * */
    private void initWebView() {
        // Builds the final address and the web layout. The userAgent parameter uses '&' or '?'
        // depending on whether '?' is already present. baseLanguage comes from the stored textType
        // setting (default 1) unless the address already has it, and a timestamp plus the app
        // version end the address. Example: ...TeamData?teamId=7&sportType=1 gains
        // &userAgent=valmenex_app_android&baseLanguage=1, then the t and ver values.
        if (!TextUtils.isEmpty(webUrl)) {
            if (webUrl.contains("?")) {
                webUrl += "&userAgent=valmenex_app_android";
            } else {
                webUrl += "?userAgent=valmenex_app_android";
            }
            if(!webUrl.contains("baseLanguage")){
                webUrl += "&baseLanguage=" + mSharePreUtil.getValue("textType",1);
            }
            webUrl = webUrl + "&t=" + System.currentTimeMillis() + "&ver=" + YTWebViewActivity.versionCode;
            mRootView = View.inflate(mContext, R.layout.custom_webview_layout, null);
            //加载布局
            webViewContainer = (FrameLayout) mRootView.findViewById(R.id.webViewContainer);
            // The WebView is created in code and added to the container at full size, so
            // clearWebView can later empty that container to detach it.
            webview = new CustomNestedWebView(mContext);
            webview.setVerticalScrollBarEnabled(false);
            webview.setHorizontalScrollBarEnabled(false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            webViewContainer.addView(webview, params);

            final ProgressBar progress = (ProgressBar) mRootView.findViewById(R.id.progress);
            progress.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
            // The progress bar shows only while the WebView has no URL yet. When loading ends,
            // gone() hides it and calls closeRefresh, which hides the loading view shown by
            // initData.
            webview.setmLoadStatusCallBack(new CustomNestedWebView.LoadStatusCallBack() {
                @Override
                public void visible() {
                    if (TextUtils.isEmpty(webview.getUrl())) {
                        progress.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void gone() {
                    progress.setVisibility(View.GONE);
                    closeRefresh();
                }
            });
            // The web layout supplies its own empty view, so closeRefresh and the error path also
            // work on web tabs.
            rlNullData = mRootView.findViewById(R.id.ui_RlNull);
        } else {
            // With no address, the list layout is inflated with the filter bar hidden and the
            // empty view showing. webview stays null, so loadWebView only hides the loading view.
            mRootView = View.inflate(mContext, R.layout.teambottom_view, null);
            LinearLayout lldynamic = mRootView.findViewById(R.id.lldynamic);
            lldynamic.setVisibility(View.GONE);
            rlNullData = mRootView.findViewById(R.id.ui_RlNull);
            rlNullData.setVisibility(View.VISIBLE);
        }
    }

    private void loadWebView() {
        // Starts the page load and marks the tab as loaded. Without a WebView or an address, it
        // only hides the loading view and leaves hasLoad false.
        if (webview != null && !TextUtils.isEmpty(webUrl)) {
            webview.loadUrl(webUrl);
            hasLoad = true;
        } else {
            if (llLoading != null) {
                llLoading.setVisibility(View.GONE);
            }
        }
    }

    /*
     * 销毁
     * */
    @Override
    public void onDestroy() {
        // The WebView is released before the base view's own teardown.
        this.clearWebView(webview);
        super.onDestroy();
    }

    /*
     * 视频通知
     * */
    public void notifyReleaseVideo() {
        // Releases the shared player, then notifies the row at the player's position with the
        // release flag as payload. This lets the dynamics adapter rebind only that row, partially.
        VideoPlayerManager.instance().releaseVideoPlayer();
        if (dynamicAdapter != null) {
            dynamicAdapter.notifyItemChanged(VideoPlayerManager.instance().getCurrentVideoPlayerPosition(), VideoPlayerManager.FLAG_RELEASE_VIDEO_PLAYER);
        }
    }

    /*
     *  清除WebView
     * */
    private void clearWebView(WebView webView) {
        // Tears the WebView down in order: stop loading, drop queued handler messages, detach its
        // children and then the view itself, clear its clients, tag and history, then destroy it.
        if (webView == null) {
            return;
        }
        // 只在主线程中清理
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread nothing is cleared, since WebView calls belong to the UI thread.
            return;
        }
        webView.stopLoading();
        if (webView.getHandler() != null) {
            webView.getHandler().removeCallbacksAndMessages(null);
        }
        webView.removeAllViews();
        if (webViewContainer != null)
            webViewContainer.removeAllViews();
        ViewGroup webViewParent = (ViewGroup) webView.getParent();
        if (webViewParent != null) {
            webViewParent.removeView(webView);
        }
        // Clearing the clients and the tag drops the references the WebView holds to callbacks and
        // data before it is destroyed.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.setTag(null);
        webView.clearHistory();
        webView.destroy();
    }

    /*
     * 设置灰色蒙版
     * */
    public void setHalfView(View halfView) {
        // Stores an overlay owned by the host. The sort popup shows it on open and hides it on
        // dismiss, and both of those steps skip it while it is null.
        vHalfView = halfView;
    }
}
