/*
 * Shows one circle's page: a header row followed by a feed of posts that can be switched between
 * an all tab and a special tab, each backed by its own list. The static lauch methods pack the
 * circle into the intent, and onCreate unpacks it and loads the header through getHeaderData,
 * whose success starts the first getDynamiList refresh. Both lists share one header bean at index
 * 0 and every list routine keeps it there, so feed items start at index 1. Pull-down replaces a
 * tab's items, pull-up appends more bounded by publish times read from the list, and scrolling
 * fades the title bar in.
 */
package valmenex.com.leray.find.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.view.CustomTitleBar;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.circle.TeamCircleBean;
import com.norrilin.nnleraylib.bean.circle.TeamCirclePageBean;
import valmenex.com.leray.find.adapter.TeamCircleAdapter;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import valmenex.com.leray_new.cachepack.UserDataManager;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;

/**
 * 战队圈的详情页面
 */


public class TeamCircleActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout titleLayout;
    private RecyclerView rvTeamCircle;
    private TeamCircleAdapter adapter;
    private VerticalSwipeRefreshLayout swTeamCircle;
    /**
     * Bundle key under which both lauch overloads store the AllCircleDetailListBean that onCreate
     * reads back.
     */
    public final static String INTENT = "INTENT";
    /**
     * Static, so it is shared by every instance of this screen; it is passed unchanged as the last
     * argument of each feed request.
     */
    public static int onUpDataType = 0;//上拉下拉刷新态度

    /**
     * Feed for the all tab; index 0 is always the header placeholder, so a size of 1 means no
     * posts are loaded yet.
     */
    private List<TeamCirclePageBean> allList = new ArrayList<TeamCirclePageBean>();
    /**
     * Feed for the special tab, built the same way as allList and starting with the same header
     * object.
     */
    private List<TeamCirclePageBean> goodList = new ArrayList<TeamCirclePageBean>();
    /**
     * Tab ids, also sent as the request type, so a reply's type tells which list it belongs to.
     */
    public final static int SPECIAL_VIEW = 1;
    public final static int ALL_VIEW = 0;
    /**
     * Currently shown tab; selectDynamic compares against it to ignore taps on the tab already
     * selected.
     */
    private int clickPos = ALL_VIEW;//默认进来选中的是全部界面
    /**
     * intentBean is what the intent carried, circleBean the copy used for requests; both point to
     * the same object once onCreate runs.
     */
    private AllCircleDetailListBean circleBean, intentBean;


    /**
     * Builds a bean holding only id and name, so the header and feed must be fetched from the id;
     * an empty id returns without starting anything.
     */
    public static void lauch(Context context, String circleId,String title) {
        if (TextUtils.isEmpty(circleId)) {
            return;
        }
        AllCircleDetailListBean bean = new AllCircleDetailListBean();
        bean.setCircleId(circleId);
        bean.setCircleName(title);
        Intent intent = new Intent(context, TeamCircleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT, bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same launch for a caller that already has the bean; a null bean or one without a circle id
     * is dropped silently.
     */
    public static void lauch(Context context, AllCircleDetailListBean bean) {
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.getCircleId())) {
            return;
        }

        Intent intent = new Intent(context, TeamCircleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT, bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_circle);

        // Expects the extras written by lauch; the bean may be null, in which case no title is set
        // and nothing is loaded.
        intentBean = (AllCircleDetailListBean) getIntent().getExtras().getSerializable(INTENT);

        // One placeholder is added to both lists, so header data set on it shows in either tab;
        // display type 1 marks it as the header row.
        TeamCirclePageBean bean = new TeamCirclePageBean();
        bean.setHeaderData(new TeamCircleBean());
        bean.setDisplayType(1);
        allList.add(bean);
        goodList.add(bean);

        // initView must run before the requests below, since their callbacks use the adapter,
        // title bar and refresh layout it creates.
        initView();


        if (intentBean != null) {
            circleBean = intentBean;
            titleBar.setTitle(circleBean.getCircleName());
            // The title bar starts fully transparent over the header and is faded in by
            // onScrollChanged as the header scrolls away.
            titleLayout.setAlpha(0);
            getHeaderData();
        }

        // Every scroll step re-evaluates the title bar's alpha from the position of the first
        // visible row.
        rvTeamCircle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                onScrollChanged(Math.abs(dy));

            }
        });
    }


    /**
     * Switches the adapter to the tapped tab; a tab that already holds posts is just redrawn,
     * while an empty one (header only) triggers a fresh request.
     */
    public void selectDynamic(int pos) {
        boolean isCurrentSelect = false;
        if (clickPos == pos) {
            isCurrentSelect = true;
        }
        clickPos = pos;

        switch (pos) {
            case ALL_VIEW:
                if (!isCurrentSelect) {
                    adapter.setAll(true);
                    if (allList.size() > 1) {
                        adapter.notifyDataSetChanged();
                    } else {
                        getDynamiList(clickPos, true);
                    }
                }
                break;
            case SPECIAL_VIEW:
                if (!isCurrentSelect) {
                    adapter.setAll(false);
                    if (goodList.size() > 1) {
                        adapter.notifyDataSetChanged();
                    } else {
                        getDynamiList(clickPos, true);
                    }
                }
                break;

        }
    }

    //此方法中获取最大时间为元素1是因为第一个已经作为头布局了
    public void getMaxTimeAndMinTime(List<TeamCirclePageBean> list) {
        if (list == null) return;
        if (list.size() <= 1) return;
        if (!adapter.hasEmpty()) {
            if (list.get(1).getItemBean() == null) return;
            maxTime = list.get(1).getItemBean().getDisplayDatas().get(0).getPubtime();
            minTime = list.get(list.size() - 1).getItemBean().getDisplayDatas().get(0).getPubtime();
        }
    }



    /**
     * Loads one tab's feed: isRefresh true replaces the posts after the header, false appends to
     * them. The bounds are cleared first and filled only for load-more, and they are taken from
     * the tab on screen (clickPos) rather than from type.
     */
    public void getDynamiList(final int type, final boolean isRefresh) {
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
            public void onWin(BaseBean<IndexDataBean> bean) {
                closeRefresh();
                // A reply counts as data only with code 200 and a non-empty list; anything else
                // goes to the no-data branches.
                boolean hasData = bean != null && bean.getCode() == 200 && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0;
                if (isRefresh) {
                    if (hasData) {
                        switch (type) {
                            case ALL_VIEW: {
                                // The header is put back first so replaced posts again start at
                                // index 1.
                                if (allList.size() <= 0) return;
                                TeamCirclePageBean headerBean = allList.get(0);
                                allList.clear();
                                allList.add(headerBean);
                                for (int i = 0; i < bean.getData().getList().size(); i++) {
                                    TeamCirclePageBean item = new TeamCirclePageBean();
                                    item.setItemBean(bean.getData().getList().get(i));
                                    allList.add(item);
                                }

                                break;
                            }
                            case SPECIAL_VIEW: {
                                if (goodList.size() <= 0) return;
                                TeamCirclePageBean headerBean = goodList.get(0);
                                goodList.clear();
                                goodList.add(headerBean);
                                for (int i = 0; i < bean.getData().getList().size(); i++) {
                                    TeamCirclePageBean item = new TeamCirclePageBean();
                                    item.setItemBean(bean.getData().getList().get(i));
                                    goodList.add(item);
                                }
                                break;
                            }


                        }

                        adapter.notifyDataSetChanged();
                    } else {


                        // With no new data a tab that still has posts keeps them; a tab with only
                        // the header switches the adapter to its empty state.
                        switch (type) {
                            case ALL_VIEW: {
                                if (allList.size() > 1) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.setEmpty();
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            }
                            case SPECIAL_VIEW: {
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
                } else {
                    if (hasData) {
                        int scroll = 0, postion = 0;
                        postion = bean.getData().getList().size();
                        switch (type) {
                            case ALL_VIEW: {
                                // The scroll target is the old size minus one, the index of the
                                // last old item. For example, header plus 10 items gives size 11
                                // and scroll 10, and 5 new items give postion 5.
                                scroll = allList.size() - 1;
                                for (int i = 0; i < bean.getData().getList().size(); i++) {
                                    TeamCirclePageBean item = new TeamCirclePageBean();
                                    item.setItemBean(bean.getData().getList().get(i));
                                    allList.add(item);
                                }
                                break;
                            }
                            case SPECIAL_VIEW: {
                                scroll = goodList.size() - 1;
                                for (int i = 0; i < bean.getData().getList().size(); i++) {
                                    TeamCirclePageBean item = new TeamCirclePageBean();
                                    item.setItemBean(bean.getData().getList().get(i));
                                    goodList.add(item);
                                }
                                break;
                            }


                        }

                        // finalScroll equals the old list size, the first index of the appended
                        // rows, so with the example above 5 rows are announced from index 11.
                        final int mScroll = scroll;
                        final int finalScroll = scroll + 1;
                        rvTeamCircle.getViewTreeObserver()
                                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        // Removed at once so the scroll happens only for the
                                        // layout that follows this append, not on every later
                                        // layout.
                                        rvTeamCircle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        myHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                LinearLayoutManager layoutManager = (LinearLayoutManager) rvTeamCircle.getLayoutManager();
                                                // Run 100 ms after layout and puts the last old post
                                                // 10 px below the top, so the first new rows show
                                                // just beneath it.
                                                layoutManager.scrollToPositionWithOffset(mScroll, 10);
                                            }
                                        }, 100);

                                    }
                                });
                        // Only the list on screen is notified; a reply for the other tab just fills
                        // that tab's list.
                        if (type == clickPos) adapter.notifyItemRangeInserted(finalScroll, postion);

                    } else {
                        // Load-more with no data leaves the list unchanged and only tells the user
                        // there is nothing more.
                        showToast("暂无更多数据");
                    }
                }

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failed request only stops the refresh spinner; lists and adapter are left as
                // they were.
                closeRefresh();
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> bean) {
                return false;
            }

            @Override
            public void onDone() {
            }
        });
    }

    /**
     * Also stops the swipe layout's spinner; the null check covers calls made before initView has
     * found it.
     */
    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        if (swTeamCircle != null) {
            swTeamCircle.setRefreshing(false);
        }
    }

    /**
     * Fetches the circle header; on success it fills the shared header row in both lists and then
     * refreshes the current tab's feed, so the feed request always follows the header reply.
     */
    private void getHeaderData() {
        NetWorkFactory_2.getCircleTopHeader(mContext, circleBean.getCircleId(), new RequestService.ObjectCallBack<TeamCircleBean>() {
            @Override
            public void onWin(BaseBean<TeamCircleBean> beans) {
                boolean hasData = beans != null && beans.getData() != null;
                closeRefresh();
                if (hasData) {
                    if (allList.size() > 0) {
                        allList.get(0).setHeaderData(beans.getData());
                    }
                    if (goodList.size() > 0) {
                        goodList.get(0).setHeaderData(beans.getData());
                    }
                    // Resets the adapter's header flag so the new header data is bound again on
                    // the next redraw.
                    adapter.setHasSetHeader(false);
                    getDynamiList(clickPos, true);
                } else {
                    // Without header data the empty view is shown only when neither tab has any
                    // post.
                    if (allList.size() > 1 || goodList.size() > 1) {
                        rlNullData.setVisibility(View.GONE);
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public boolean onObjectCache(BaseBean<TeamCircleBean> beans) {
                return false;
            }

            @Override
            public void onDone() {
            }
        });
    }

    /**
     * Finds the views, sets up the title bar and back button, wires the swipe layout, and builds
     * the adapter over both lists.
     */
    private void initView() {
        rlNullData = findViewById(R.id.ui_RlNull);
        llLoading = findViewById(R.id.ui_Loading);
        rlNoInternet = findViewById(R.id.ui_RlNotInternet);

        titleLayout = findViewById(R.id.findTitle_bar);
        titleBar = (CustomTitleBar) titleLayout.findViewById(R.id.titleBar);
        titleBar.setIsShowLeftReturn(false);
        titleBar.autoSize();

        RelativeLayout actionBarLayout = (RelativeLayout) findViewById(R.id.rlCircleTeamBackLayout);
        MethodBean.setActionBarHight(actionBarLayout);
        actionBarLayout.setOnClickListener(this);

        ImageView imageView = findViewById(R.id.ivCircleTeamBack);

        MethodBean.setViewMarginWithRelative(true, imageView, style.actionleftImgWidth_21
                , style.actionleftImgHight_39, style.margins_36, 0, 0, 0);

        /**
         * 下拉刷新控件
         */
        swTeamCircle = (VerticalSwipeRefreshLayout) findViewById(R.id.swTeamCircle);
        // BOTH lets one layout serve pull-down refresh and pull-up load-more, routed by the
        // listener below.
        swTeamCircle.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);

        swTeamCircle.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                initData(true);
            }

            @Override
            public void onUpLoad() {
                initData(false);
            }
        });
        rvTeamCircle = findViewById(R.id.rvTeamCircle);
        MethodBean.setRvVertical(rvTeamCircle, mContext);


        // The adapter gets both lists by reference, so every change to allList or goodList here
        // shows after a notify call.
        adapter = new TeamCircleAdapter(this, allList, goodList);
        rvTeamCircle.setAdapter(adapter);

        findViewById(R.id.ivPublish).setOnClickListener(this);
        findViewById(R.id.ivRefresh).setOnClickListener(this);
    }

    /**
     * Shared entry for swipe gestures and the refresh button; it always loads the tab on screen.
     */
    private void initData(boolean isRefresh) {

        getDynamiList(clickPos, isRefresh);
    }


    /**
     * Sets the title bar's alpha from how far the header row has scrolled up. Once the header is
     * off screen (first visible position above 0) the bar is fully opaque; otherwise dis is minus
     * the header's top, e.g. with titleHeight 600 and top -300 the alpha is 0.5, and at top 0 it
     * is 0 with a transparent background.
     */
    public void onScrollChanged(int y) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvTeamCircle.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();

        if (firstPosition > 0) {
            titleLayout.setVisibility(View.VISIBLE);
            titleLayout.setAlpha(1.0f);
        } else {
            layoutManager.findViewByPosition(firstPosition).getHeight();
            int bannerTop = layoutManager.findViewByPosition(firstPosition).getTop();
            int titleHeight = MethodBean.dip2px(mContext, 215);
            // 头部向上滚出的距离
            int dis = Math.max(0, titleHeight - (titleHeight + bannerTop));
            if (titleHeight > 0) {
                float distance = Math.min(1.0f, dis / (float) titleHeight) * 1.0f;
                titleLayout.setAlpha(distance);
                if (dis <= 0) {
                    titleLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                }
            } else {
                if (bannerTop + titleLayout.getHeight() >= 0) {

                    titleLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                }
            }

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rlCircleTeamBackLayout:
                finish();
                break;
            case R.id.ivPublish:
                // Publishing requires login; without it the user is sent to the login prompt and
                // nothing opens.
                if(!UserDataManager.isLogin()){
                    OperationManagementTools.noticeLogin(mContext);
                    return;
                }
                if(intentBean==null)return;
                // Opens the input screen for this circle using the bean from the intent.
                InputActivity.lauch(mContext,intentBean, 4);

                break;
            case R.id.ivRefresh:
                // The refresh button reloads only the current tab, like a pull-down.
                initData(true);
                break;
        }

    }

    /**
     * Public entry for reloading the current tab from outside the activity, always as a full
     * refresh that keeps the header row.
     */
    public void refreshDynamic(){
        getDynamiList(clickPos,true);
    }

}
