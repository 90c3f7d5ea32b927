/*
 * Shows one circle's feed as a header row followed by posts, with two tabs, all and special, each
 * cached in its own list. Both lists start with the same placeholder header at index 0. The header
 * request runs first, then chains the feed request for the current tab, which either replaces a
 * list (refresh) or appends to it (load more, bounded by the pubtimes of its first and last
 * posts). Scrolling fades the title bar in over the header. The lifecycle methods pause, resume
 * and release the shared video player.
 */
package com.norrilin.nnleraylib.lrnative.activity.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.circle.TeamCircleBean;
import com.norrilin.nnleraylib.bean.circle.TeamCirclePageBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.XRichTextActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.FishDynamicAdapter;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.lrnative.view.WrapContentLinearLayoutManager;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.BitmapProviderFactory;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.video.VideoPlayerManager;
import com.sum.slike.SuperLikeLayout;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists keep a fixed layout: index 0 is always the header row and posts follow from index 1.
 * So a size of 1 means "no posts cached yet", which is what the size checks against 1 rely on.
 */
public class TeamCircleActivity extends BaseActivity implements View.OnClickListener {
    private TeamCircleAdapter adapter;
    private RecyclerView rv;
    private VerticalSwipeRefreshLayout sw;
    private ImageView ivCircleTeamBack;
    private ImageView ivRefresh;
    private ImageView ivLoadBack;
    private RelativeLayout titleLayout;
    /**
     * Cache for the all tab, kept while the special tab is shown, so switching back needs no
     * request.
     */
    private List<TeamCirclePageBean> allList = new ArrayList<>();
    private List<TeamCirclePageBean> goodList = new ArrayList<>();
    private SuperLikeLayout superLikeLayout;
    /**
     * The bean received at launch. It is kept apart from circleBean because publishing still uses
     * this one, even after the header response replaces circleBean.
     */
    private AllCircleDetailListBean intentBean;
    private AllCircleDetailListBean circleBean;
    public static final int ALL_VIEW = 0;
    public static final int SPECIAL_VIEW = 1;
    /**
     * Passed unchanged as the last argument of each feed request.
     */
    public static int onUpDataType;

    /**
     * Current tab, ALL_VIEW or SPECIAL_VIEW. Refresh, load more and the adapter updates all act on
     * the list this selects.
     */
    private int clickPos = ALL_VIEW;
    private View vHalfView;
    private ImageView ivShare;
    public static final String INTENT = "INTENT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_circle);
        // Both lauch overloads attach the bean under INTENT, so the extras are present when the
        // activity starts that way.
        intentBean = (AllCircleDetailListBean) getIntent().getExtras().getSerializable(INTENT);
        // One header object is added to both lists, so writing header data through either list
        // updates the same row object.
        TeamCirclePageBean headData = new TeamCirclePageBean();
        headData.setHeaderData(new TeamCircleBean());
        headData.setDisplayType(1);
        allList.add(headData);
        goodList.add(headData);
        initView();
        if (intentBean != null) {
            circleBean = intentBean;
            titleBar.setTitle(circleBean.getCircleName());
            // The title bar starts fully transparent over the header, and onScrollChanged fades it
            // in.
            titleLayout.setAlpha(0f);
            getHeaderData();
        }
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the size of dy is passed on, and onScrollChanged does not use it. The alpha
                // is recomputed from item positions, so the result does not depend on how far a
                // single scroll event moved.
                int offset = Math.abs(dy);
                onScrollChanged(offset);
            }
        });
    }


    /**
     * Turns nested scrolling back on. selectDynamic turns it off while it swaps lists, and
     * closeRefresh and the feed callback post this on myHandler afterwards.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            rv.setNestedScrollingEnabled(true);
        }
    };

    /**
     * Switches tabs. clickPos is updated before the switch so that getDynamiList(clickPos, ...)
     * fetches for the new tab. Tapping the tab that is already shown does nothing.
     */
    public void selectDynamic(int pos) {
        boolean isSame = clickPos == pos;
        clickPos = pos;
        switch (pos) {
            case ALL_VIEW:
                if (isSame) {
                    return;
                }
                rv.setNestedScrollingEnabled(false);
                // A cached list with more than the header is shown as it is. A list holding only
                // the header triggers a full refresh request instead.
                if (allList.size() > 1) {
                    adapter.setDataList(allList);
                    myHandler.postAtTime(runnable, 1500);
                } else {
                    getDynamiList(clickPos, true);
                }
                break;
            case SPECIAL_VIEW:
                if (isSame) {
                    return;
                }
                rv.setNestedScrollingEnabled(false);
                if (goodList.size() > 1) {
                    adapter.setDataList(goodList);
                    myHandler.postAtTime(runnable, 1500);
                } else {
                    getDynamiList(clickPos, true);
                }
                break;
        }

    }


    /**
     * Fills maxTime from the first post (index 1, after the header) and minTime from the last
     * entry, taking the pubtime of each one's first display item. For a header plus 10 posts,
     * maxTime comes from index 1 and minTime from index 10. With only the header, or when the
     * adapter is in its empty state, both stay "" as the caller set them.
     */
    public void getMaxTimeAndMinTime(List<TeamCirclePageBean> list) {
        if (list == null
                || list.size() <= 1
                || adapter.hasEmpty()) {
            return;
        }
        TeamCirclePageBean itemData = list.get(1);
        if (itemData.getItemBean() == null) {
            return;
        }
        maxTime = itemData.getItemBean().getDisplayDatas().get(0).getPubtime();
        TeamCirclePageBean last = list.get(list.size() - 1);
        minTime = last.getItemBean().getDisplayDatas().get(0).getPubtime();
    }

    /**
     * Requests posts for tab type. With isRefresh true the time bounds stay empty, and the
     * response replaces that tab's posts. With isRefresh false the bounds come from the current
     * tab's list, and new posts are appended. The adapter is changed only for clickPos, so a
     * response for a tab that is no longer shown only fills its cache.
     */
    public void getDynamiList(final int type, final boolean isRefresh) {
        // The bounds are reset on every call, so a refresh never carries over values from an
        // earlier load more.
        minTime = "";
        maxTime = "";
        if (!isRefresh) {
            switch (clickPos) {
                case ALL_VIEW:
                    getMaxTimeAndMinTime(allList);
                    break;
                case SPECIAL_VIEW:
                    getMaxTimeAndMinTime(goodList);
                    break;
            }
        }
        NetWorkFactory_2.getCircleDynamicList(mContext, circleBean.getCircleId(), type, minTime, maxTime, onUpDataType, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> result) {
                return false;
            }

            @Override
            public void onWin(BaseBean<IndexDataBean> result) {
                closeRefresh();
                llLoading.setVisibility(View.GONE);
                // A failure code on an empty adapter shows the empty state and the back button.
                // When posts are already shown, execution continues with hasData false and keeps
                // what is there.
                if (result.getCode() != 200) {
                    if (adapter.getItemCount() <= 0) {
                        rlNullData.setVisibility(View.VISIBLE);
                        ivLoadBack.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                boolean hasData = result != null
                        && result.getCode() == 200
                        && result.getData() != null
                        && result.getData().getList() != null
                        && result.getData().getList().size() > 0;
                if (isRefresh) {
                    if (hasData) {
                        switch (type) {
                            case ALL_VIEW:
                                // The list is rebuilt around its existing header object rather
                                // than cleared. This keeps the header data that getHeaderData
                                // stored at index 0.
                                if (allList.size() <= 0) {
                                    return;
                                }
                                TeamCirclePageBean headBean = allList.get(0);
                                allList.clear();
                                allList.add(headBean);
                                for (int i = 0; i < result.getData().getList().size(); i++) {
                                    TeamCirclePageBean itemBean = new TeamCirclePageBean();
                                    itemBean.setItemBean(result.getData().getList().get(i));
                                    allList.add(itemBean);
                                }
                                break;
                            case SPECIAL_VIEW:
                                if (goodList.size() <= 0) {
                                    return;
                                }
                                TeamCirclePageBean headerBean = goodList.get(0);
                                goodList.clear();
                                goodList.add(headerBean);
                                for (int i = 0; i < result.getData().getList().size(); i++) {
                                    TeamCirclePageBean itemBean = new TeamCirclePageBean();
                                    itemBean.setItemBean(result.getData().getList().get(i));
                                    goodList.add(itemBean);
                                }
                                break;
                        }
                        // One-shot listener: it removes itself, then scrolls to the top after the
                        // replaced list has been laid out. Scrolling before the layout pass would
                        // act on the old rows.
                        rv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                rv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                rv.smoothScrollToPosition(0);
                            }
                        });
                        switch (clickPos) {
                            case ALL_VIEW:
                                adapter.setDataList(allList);
                                break;
                            default:
                                adapter.setDataList(goodList);
                                break;
                        }
                    } else {
                        // Refresh with no posts: the adapter still gets the current tab's list. If
                        // the requested tab already holds posts they stay on screen. Otherwise the
                        // adapter shows its empty state.
                        switch (clickPos) {
                            case ALL_VIEW:
                                adapter.setDataList(allList);
                                break;
                            default:
                                adapter.setDataList(goodList);
                                break;
                        }
                        switch (type) {
                            case ALL_VIEW:
                                if (allList.size() > 1) {
                                    adapter.notifyDataSetChanged();
                                    // These returns skip the runnable post at the end of onWin,
                                    // but closeRefresh above has already posted it.
                                    return;
                                } else {
                                    adapter.setEmpty();
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            case SPECIAL_VIEW:
                                if (goodList.size() > 1) {
                                    adapter.notifyDataSetChanged();
                                    return;
                                } else {
                                    adapter.setEmpty();
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                        }
                    }
                } else {
                    if (hasData) {
                        // beforSize is the number of feed items before the append, not counting
                        // the header. For example, header plus 10 items gives beforSize 10. The
                        // new rows are then subList(11, size), and the adapter inserts them
                        // starting at position 11.
                        int beforData = result.getData().getList().size();
                        int beforSize = 0;
                        switch (type) {
                            case ALL_VIEW:
                                beforSize = allList.size() - 1;
                                for (int i = 0; i < result.getData().getList().size(); i++) {
                                    TeamCirclePageBean itemBean = new TeamCirclePageBean();
                                    itemBean.setItemBean(result.getData().getList().get(i));
                                    allList.add(itemBean);
                                }
                                break;
                            case SPECIAL_VIEW:
                                beforSize = goodList.size() - 1;
                                for (int i = 0; i < result.getData().getList().size(); i++) {
                                    TeamCirclePageBean itemBean = new TeamCirclePageBean();
                                    itemBean.setItemBean(result.getData().getList().get(i));
                                    goodList.add(itemBean);
                                }
                                break;
                        }
                        int mScroll = beforSize;
                        // After the append is laid out, the list scrolls to the last old post, 10
                        // pixels from the top. For a header plus 10 posts, mScroll is 10, which is
                        // the old last post at adapter position 10, so the first new post sits
                        // just below it.
                        rv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                rv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                                if (lm == null) {
                                    return;
                                }
                                // The guard stops a scroll to a position the adapter does not
                                // have, for example when the response was for a tab that is no
                                // longer shown and nothing was inserted.
                                if (adapter != null && adapter.getItemCount() > mScroll) {
                                    ((WrapContentLinearLayoutManager) lm).scrollToPositionWithOffset(mScroll, 10);
                                }
                            }
                        });
                        // Only the newly added tail is handed to the adapter, inserted after the
                        // old rows, so the existing rows are not rebound.
                        if (type == clickPos) switch (clickPos) {
                            case ALL_VIEW:
                                adapter.addData(allList.subList(beforSize + 1, allList.size()), beforSize + 1);
                                break;
                            default:
                                adapter.addData(goodList.subList(beforSize + 1, goodList.size()), beforSize + 1);
                                break;
                        }
                    } else {
                        // The toast text is shown when a load more returns no posts.
                        showToast("暂无更多数据");
                    }
                }
                myHandler.postAtTime(runnable, 1500);
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                llLoading.setVisibility(View.GONE);
                if (adapter.getItemCount() <= 0) {
                    rlNullData.setVisibility(View.VISIBLE);
                    ivLoadBack.setVisibility(View.VISIBLE);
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

    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        myHandler.postAtTime(runnable, 1500);
        if (sw != null) {
            sw.setRefreshing(false);
        }
    }

    /**
     * Runs first on open. A successful response chains getDynamiList for the current tab, so posts
     * are requested only after the header is known. The loading view stays visible across both
     * requests.
     */
    private void getHeaderData() {
        llLoading.setVisibility(View.VISIBLE);
        NetWorkFactory_2.getCircleTopHeader(mContext, circleBean.getCircleId(), new RequestService.ObjectCallBack<TeamCircleBean>() {
            @Override
            public boolean onObjectCache(BaseBean<TeamCircleBean> result) {
                return false;
            }

            @Override
            public void onWin(BaseBean<TeamCircleBean> result) {
                closeRefresh();
                if (result.getCode() != 200) {
                    if (adapter.getItemCount() <= 0) {
                        ivLoadBack.setVisibility(View.VISIBLE);
                        rlNullData.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                boolean hasData = result != null
                        && result.getData() != null;
                if (hasData) {
                    if (allList.size() > 0) {
                        // Writes into index 0 of each list. At first both hold the same object, so
                        // the second write updates that same row.
                        allList.get(0).setHeaderData(result.getData());
                    }
                    if (goodList.size() > 0) {
                        goodList.get(0).setHeaderData(result.getData());
                    }
                    if (result.getData().getCircle() != null) {
                        // The server's circle replaces the launch bean for the later feed requests
                        // and for sharing.
                        circleBean = result.getData().getCircle();
                    }

                    // Resets the adapter's header flag before the feed reload that follows.
                    adapter.setHasSetHeader(false);
                    llLoading.setVisibility(View.VISIBLE);
                    getDynamiList(clickPos, true);
                } else {
                    llLoading.setVisibility(View.GONE);
                    switch (clickPos) {
                        case ALL_VIEW:
                            if (allList.size() > 1) {
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.setEmpty();
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        case SPECIAL_VIEW:
                            if (goodList.size() > 1) {
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.setEmpty();
                                adapter.notifyDataSetChanged();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                llLoading.setVisibility(View.GONE);
                if (adapter.getItemCount() <= 0) {
                    rlNullData.setVisibility(View.VISIBLE);
                    ivLoadBack.setVisibility(View.VISIBLE);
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

    private void initView() {
        superLikeLayout = (SuperLikeLayout) findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(mContext));
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        ivLoadBack = (ImageView) findViewById(R.id.iv_load_back);
        // The back button shown with the error views is placed below the status bar, so it stays
        // reachable when the content fails to load.
        MethodBean.setLayoutMargin(ivLoadBack, style_2.DP_10, style_2.statusBarHeight + style_2.DP_3, 0, 0);
        ivLoadBack.setOnClickListener(this);
        rlNoInternet = (RelativeLayout) findViewById(R.id.ui_RlNotInternet);
        titleLayout = (RelativeLayout) findViewById(R.id.findTitle_bar);
        titleBar = (CustomTitleBar) titleLayout.findViewById(R.id.titleBar);
        titleBar.setIsShowLeftReturn(false);
        titleBar.autoSize();

        RelativeLayout rlCircleTeamBackLayout = (RelativeLayout) findViewById(R.id.rlCircleTeamBackLayout);
        MethodBean.setActionBarHight(rlCircleTeamBackLayout);
        ivCircleTeamBack = (ImageView) findViewById(R.id.ivCircleTeamBack);
        MethodBean.setViewMarginWithRelative(true, ivCircleTeamBack, style_2.actionleftImgWidth_21, style_2.actionleftImgHight_39, style_2.margins_36, 0, 0, 0);
        ivCircleTeamBack.setOnClickListener(this);
        sw = (VerticalSwipeRefreshLayout) findViewById(R.id.swTeamCircle);
        // Both directions are enabled: pulling down calls onRefresh, a full refresh, and pulling
        // up calls onUpLoad, which appends the next page.
        sw.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        sw.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                initData(true);
            }

            @Override
            public void onUpLoad() {
                initData(false);
            }
        });
        rv = (RecyclerView) findViewById(R.id.rvTeamCircle);
        MethodBean.setRvNoExceptionVertical(rv, mContext);
        adapter = new TeamCircleAdapter(this);
        // The adapter calls these to show or hide vHalfView.
        adapter.setClickTabListener(new ClickTabListener() {
            @Override
            public void onShow() {
                vHalfView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHide() {
                vHalfView.setVisibility(View.GONE);
            }
        });
        rv.setAdapter(adapter);
        adapter.setOnLikeListner(new FishDynamicAdapter.OnLikeListner() {
            @Override
            public void onLiikeListener(View view) {
                // The like animation is centred on the tapped view. Its y is converted from screen
                // coordinates into superLikeLayout's coordinates. For example, a 40x40 view at
                // screen (100, 900) with the layout's top at screen y 200 gives launch(120, 720).
                int[] loc = new int[2];
                int[] loc2 = new int[2];
                view.getLocationOnScreen(loc);
                superLikeLayout.getLocationOnScreen(loc2);
                int x = loc[0] + view.getWidth() / 2;
                int y = loc[1] - loc2[1] + view.getHeight() / 2;
                superLikeLayout.launch(x, y);
            }
        });
        findViewById(R.id.ivPublish).setOnClickListener(this);
        ivRefresh = (ImageView) findViewById(R.id.ivRefresh);
        ivRefresh.setOnClickListener(this);
        vHalfView = findViewById(R.id.vHalfView);
        findViewById(R.id.rlShare).setOnClickListener(this);
        ivShare = (ImageView) findViewById(R.id.ivShare);
        findViewById(R.id.rlShare).setVisibility(View.VISIBLE);
    }

    /**
     * The swipe layout and the refresh button route through here, always for the tab currently
     * shown.
     */
    private void initData(boolean isRefresh) {
        getDynamiList(clickPos, isRefresh);
    }

    /**
     * Returns silently when the bean or its circleId is missing, so the activity never starts
     * without a circle to request.
     */
    public static void lauch(Context context, AllCircleDetailListBean allCircleDetailListBean) {
        if (allCircleDetailListBean == null) {
            return;
        }
        if (TextUtils.isEmpty(allCircleDetailListBean.getCircleId())) {
            return;
        }
        Intent intent = new Intent(context, TeamCircleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT, allCircleDetailListBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Builds a minimal bean from the three values. The header response later replaces circleBean
     * with the server's full circle.
     */
    public static void lauch(Context context, String circleId, String circleName, String circlePic) {
        if (TextUtils.isEmpty(circleId)) {
            return;
        }
        AllCircleDetailListBean allCircleDetailListBean = new AllCircleDetailListBean();
        allCircleDetailListBean.setCircleId(circleId);
        allCircleDetailListBean.setCircleName(circleName);
        allCircleDetailListBean.setCirclePic(circlePic);
        Intent intent = new Intent(context, TeamCircleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT, allCircleDetailListBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Once the header row has scrolled off (firstPos > 0), the title is fully opaque with dark
     * icons. While the header is visible, the alpha is how far the header top has moved up,
     * divided by 168dp. Icons and the status bar switch style at alpha 0.5.
     */
    public void onScrollChanged(int t) {
        if (rv.getLayoutManager() == null) {
            return;
        }
        WrapContentLinearLayoutManager lm = (WrapContentLinearLayoutManager) rv.getLayoutManager();
        int firstPos = lm.findFirstVisibleItemPosition();
        int lastPos = lm.findLastVisibleItemPosition();
        if (firstPos > 0) {
            setStatusBarColor(this, 0, false);
            titleLayout.setVisibility(View.VISIBLE);
            titleLayout.setAlpha(1f);
            ivCircleTeamBack.setImageResource(R.drawable.get_back_black);
            ivShare.setImageResource(R.drawable.share3);
        } else {
            // With nothing visible, firstPos is RecyclerView.NO_POSITION, no view is found, top
            // becomes 0 and the title stays transparent.
            View firstVisibleChildView = lm.findViewByPosition(firstPos);
            int top = firstVisibleChildView == null ? 0 : firstVisibleChildView.getTop();
            int itemHeight = MethodBean.dip2px(mContext, 168);
            float distanceStartApprear = itemHeight;
            // This reduces to -top. For example, with the 168dp height being 504px, a top of -252
            // gives alpha 0.5, which still counts as the light style. At -504 or beyond, alpha is
            // capped at 1.
            float distanceNow = distanceStartApprear - (top + itemHeight);
            distanceNow = Math.max(0, distanceNow);
            float scale = distanceNow / distanceStartApprear;
            float alpha = Math.min(1, scale) * 1;
            titleLayout.setAlpha(alpha);
            if (alpha <= 0.5) {
                titleLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                ivCircleTeamBack.setImageResource(R.drawable.get_back_white);
                ivShare.setImageResource(R.drawable.share_livedetail);
                setStatusBarColor(this, 0, true);
            } else {
                ivCircleTeamBack.setImageResource(R.drawable.get_back_black);
                ivShare.setImageResource(R.drawable.share3);
                setStatusBarColor(this, 0, false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoPlayerManager.instance().resumeVideoPlayer(true);
        // When the video finished or the user left it, the row at the player's current position is
        // notified with the release payload so that it resets its player.
        if (VideoPlayerManager.instance().isComplete() || VideoPlayerManager.instance().isLeaved()) {
            if (adapter != null) {
                adapter.notifyItemChanged(VideoPlayerManager.instance().getCurrentVideoPlayerPosition(), VideoPlayerManager.FLAG_RELEASE_VIDEO_PLAYER);
            }
        }
    }

    @Override
    protected void onPause() {
        // The video is paused before the base class handles the pause.
        VideoPlayerManager.instance().pauseVideoPlayer();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // While a video plays, back releases it and resets its row instead of leaving. Only a back
        // press with no video playing closes the activity.
        if (VideoPlayerManager.instance().isCurrentPlaying()) {
            VideoPlayerManager.instance().releaseVideoPlayer();
            if (adapter != null) {
                adapter.notifyItemChanged(VideoPlayerManager.instance().getCurrentVideoPlayerPosition(), VideoPlayerManager.FLAG_RELEASE_VIDEO_PLAYER);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both the header back icon and the error-state back button close the activity.
        if (id == R.id.ivCircleTeamBack || id == R.id.iv_load_back) {
            finish();
        } else if (id == R.id.ivPublish) {
            if (UserDataManager.isLogin()) {
                // Publishing needs a logged-in user and uses the bean the activity was launched
                // with. Users who are not logged in get the login notice instead.
                if (intentBean == null) {
                    return;
                }
                XRichTextActivity.lauch(mContext, intentBean, 4);
            } else {
                OperationManagementTools.noticeLogin(mContext);
            }
        } else if (id == R.id.ivRefresh) {
            // Spins the button and runs a full refresh of the current tab.
            ivRefresh.startAnimation(MethodBean.roundRotate());
            initData(true);
        } else if (id == R.id.rlShare) {
            // Share parameters come from circleBean, so after the header loads they reflect the
            // server's circle. The H5 URL fills three of the six parameters.
            if (circleBean == null) {
                return;
            }
            Platform.ShareParams sp = OperationManagementTools.getShareParams(circleBean.getCircleName(),
                    circleBean.getH5Url(), circleBean.getH5Url(), circleBean.getIntroduction(),
                    circleBean.getH5Url(), circleBean.getCirclePic());
            CustorSharePopuView sharePopup = new CustorSharePopuView(mContext, sp, true, 0);
            sharePopup.setShareID(circleBean.getCircleId());
            sharePopup.setShareType(4);
        }
    }

    /**
     * Public entry point for reloading the current tab from outside this class. It clears the time
     * bounds like any refresh.
     */
    public void refreshDynamic() {
        getDynamiList(clickPos, true);
    }

    @Override
    protected void onDestroy() {
        // Releases the shared player before the activity is destroyed.
        VideoPlayerManager.instance().releaseVideoPlayer();
        super.onDestroy();
    }

    /**
     * Implemented in initView to toggle vHalfView. The adapter holds the instance through
     * setClickTabListener.
     */
    public interface ClickTabListener {
        void onShow();

        void onHide();
    }
}
