/*
 * Shows one tab's match schedule as a flat, sticky-header list built from groups of matches
 * fetched from the server. getInfoFromServer drives every load: an empty cursor replaces all data,
 * caches the JSON for the tab and scrolls to the first match with status 1 or 2, while a cursor
 * taken from the first or last group fetches rows that updateList prepends or appends. Two lists
 * are kept in step: list holds the groups as received and supplies the paging cursors, and mList
 * holds the flattened rows the adapter renders and that push updates add to, remove from or
 * re-sort. When a first load fails, the last JSON cached for the tab is read back from the local
 * database instead.
 */
package valmenex.com.leray.match.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.LeyuViewJsonBean;
import com.norrilin.nnleraylib.bean.match.LiveDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray.cache.XsCacheManager;
import com.norrilin.nnleraylib.lrnative.activity.circle.SLivePlayerDetailsActivity2;
import valmenex.com.leray.match.adapter.MatchHeaderAdapter;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.net.PushUtils;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray.view.BaseView;
import valmenex.com.leray.view.ImageLoadView;
import com.norrilin.nnleraylib.lrnative.view.LerayWebChromeClient;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.lrnative.view.X5WebView;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.cachepack.UserDataManager;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.BroadCastUtils;
import valmenex.com.leray_new.util.MethodBean_2;

import org.xutils.common.Callback;
import org.xutils.ex.DbException;

/**
 * 赛程view
 */
@SuppressLint("ViewConstructor") public class MatchView extends BaseView implements View.OnClickListener {
    private Context mContext;
    /**
     * Tab descriptor that supplies the tab id sent with every request and used as the cache key,
     * the tab type checked for singleCode, and the web URL.
     */
    private IndexTabsBean.DataBean itemTxt;
    private View mView;
    private RecyclerView mRecycler;//赛程直播recyclerView
    private VerticalSwipeRefreshLayout srRefresh;//下拉刷新
    private ImageLoadView ivReFresh; //刷新按钮
    private MatchHeaderAdapter adapter;
    /**
     * Flattened rows shown by the adapter; the adapter is built over this same instance, so it is
     * only ever mutated in place and each change must be followed by an adapter notify.
     */
    private List<MatchBean> mList = new ArrayList<MatchBean>();
    /**
     * Groups as returned by the server, each holding its own MatchBean list; the first and last
     * group give the cursors for pulling and loading more.
     */
    private List<LiveDataBean> list = new ArrayList<LiveDataBean>();
    /**
     * Tab position passed to the adapter; when it is 1, every successful load re-sorts all rows by
     * start time.
     */
    private int currentPos = 0;
    private LinearLayoutManager linearLayoutManager = null;
    private int page = 1;

    private boolean isFirstLoad = false;
    /**
     * Delay in milliseconds between scrolling the list and hiding the loading overlay.
     */
    private long delayViewTime = 500;
    /**
     * Cursor of the most recent request; empty means a full first load, and a tap on the
     * empty-data view reuses it.
     */
    private String millinsecond;
    private LinearLayout llDialog;//页面加载效果
    private X5WebView webTab;//当前栏目网页

    /**
     * Direction sent with the request: true for flag 1 (loading rows after the last group), false
     * for flag 2 (rows before the first group).
     */
    private boolean isFuture;

    /**
     * Only inflates the layout and wires the views; nothing is fetched until initData is called.
     */
    public MatchView(IndexTabsBean.DataBean itemTxt, Activity mContext,int currentPos) {
        super(mContext);
        this.itemTxt = itemTxt;
        this.mContext = mContext;
        mView = LayoutInflater.from(mContext).inflate(R.layout.hotsdatasfrag, null);
        this.currentPos = currentPos;
        initView(mView);
    }

    @Override public View getView() {
        return mView;
    }


    /**
     * Returns the very list this view mutates, so callers see later loads and clears.
     */
    public List<LiveDataBean> getList() {
        return list;
    }

    /**
     * 请求服务器数据显示在页面
     */
    public void initData() {
        // The overlay shown here is hidden by dissmissDiaLog after the load or the scroll that
        // follows it.
        llDialog.setVisibility(View.VISIBLE);
        srRefresh.setVisibility(View.VISIBLE);
        // Fetches from the server only when no groups are held; otherwise the rows already in
        // mList are simply redrawn.
        if (list == null || list.size() == 0 ) {
            getInfoFromServer("", 1);
        } else {
            dissmissDiaLog();
            if (adapter!= null){
                adapter.notifyDataSetChanged();
            }

        }

    }

    /***
     * 初始化数据
     */

    private void getInfoFromServer(String millinsecond, final int flag) {
        // Flag 1 asks for later rows and flag 2 for earlier ones; any other value leaves isFuture
        // unchanged.
        switch (flag) {
            case 1:
                isFuture = true;
                break;

            case 2:
                isFuture = false;
                break;
            default:
                break;
        }
        this.millinsecond = millinsecond;
        String singleCode="";

        //如果用户未登陆且tabType为2（收费直播）需要添加singleCode
        if(UserDataManager.getInstance().getUserData((BaseActivity)mContext) == null && itemTxt.getTabType() == 2){
            singleCode = WxApplication.singleCode;
        }
        NetWorkFactory_2.getMatchLiveDataNet(mContext, itemTxt.getTabId(), millinsecond, isFuture,singleCode,
                new RequestService.ListCallBack<LiveDataBean>() {

                    @Override public void onWin(BaseListBean<LiveDataBean> bean) {
                        closeRefreshView(flag);
                        // A null or empty response ends here: a toast if rows are already shown,
                        // else the empty-data view.
                        boolean isAllowNetWork = bean != null && bean.getData() != null && bean.getData().size() != 0;
                        if (!isAllowNetWork) {
                            if (mList.size() > 0) {
                                showToast("暂无更多数据");
                            }else {
                                rlNullData.setVisibility(View.VISIBLE);
                            }
                            dissmissDiaLog();
                            return;
                        }
                        rlNullData.setVisibility(View.GONE);
                        if (isAllowNetWork) {

                            // An empty cursor means a full reload, so the response is cached and
                            // both lists are rebuilt from scratch.
                            if (TextUtils.isEmpty(millinsecond)) {//首次刷新
                                saveViewDataJson(bean.getData());
                                list.clear();
                                mList.clear();
                                //设置list的数据
                                list.addAll(bean.getData());
                                //对list数据做处理
                                if (list != null && list.size() > 0) {
                                    rlNullData.setVisibility(View.GONE);
                                    boolean isFisrtLive = false;
                                    int mFirstLivePosition = 0;

                                    // Walks every row of every group to find the flat index of the
                                    // first match with status 1 or 2, registering each match with
                                    // PushUtils on the way.
                                    for (int j = 0; j < list.size(); j++) {
                                        for (int i = 0; i < list.get(j).getList().size(); i++) {
                                            MatchBean matchBean = list.get(j).getList().get(i);
                                            if (!isFisrtLive && (matchBean.getStatus() == 2 || matchBean.getStatus() == 1)) {
                                                for (int k = 0; k < j; k++) {
                                                    mFirstLivePosition += list.get(k).getList().size();
                                                }
                                                // Backs up two rows so earlier matches stay in view:
                                                // with groups of 3 and 4 rows and the first hit at
                                                // index 1 of the second group, 3 + 1 - 2 = 2; a hit
                                                // at index 0 of the first group gives -2, clamped to
                                                // 0.
                                                mFirstLivePosition += i - 2;
                                                if (mFirstLivePosition < 0) {
                                                    mFirstLivePosition = 0;
                                                }
                                                isFisrtLive = true;
                                            }
                                            PushUtils.I().addMatch(matchBean, 1);
                                        }
                                        List<MatchBean> list2 = list.get(j).getList();
                                        if (list2.size() > 0) {
                                            // Marks the first and last row of each group so the
                                            // adapter can draw group edges.
                                            list2.get(0).isTop = true;
                                            list2.get(list2.size() - 1).isBottom = true;
                                        }
                                        mList.addAll(list.get(j).getList());

                                    }
                                    adapter.notifyDataSetChanged();
                                    // With no match of status 1 or 2, the list scrolls to its last
                                    // row instead.
                                    if (!isFisrtLive) {
                                        mFirstLivePosition = mList.size() - 1;
                                    }

                                    //滚动直播中的比赛到高度为10的地方
                                    final int sizeS = mFirstLivePosition;
                                    // The scroll waits for the next layout so the rows from
                                    // notifyDataSetChanged exist; the listener removes itself so
                                    // it runs once, and the overlay is hidden 500 ms later.
                                    mRecycler.getViewTreeObserver()
                                            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                @Override public void onGlobalLayout() {
                                                    mRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);//防止多次调用
                                                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecycler.getLayoutManager();
                                                    mLayoutManager.scrollToPositionWithOffset(sizeS, 10);
                                                    ((BaseActivity)mContext).myHandler.postDelayed(new Runnable() {
                                                        @Override public void run() {
                                                            dissmissDiaLog();
                                                        }
                                                    }, delayViewTime);
                                                }
                                            });
                                }

                            } else {
                                // A non-empty cursor means paging, so the groups are merged into
                                // the existing lists.
                                updateList(bean.getData(), flag);
                            }
                            // After any non-empty response a match broadcast is sent, and the tab
                            // at position 1 re-sorts all rows by start time, recomputing group
                            // tops.
                            BroadCastUtils.sendMatchAction((Activity) mContext, new Intent());
                            if(currentPos == 1){
                                sortAndRefresh();
                            }
                        } else {
                            rlNullData.setVisibility(View.VISIBLE);
                            dissmissDiaLog();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e, boolean isOnCallback) {
                        dissmissDiaLog();
                        closeRefreshView(flag);
                        //如果失败读取缓存
                        if(TextUtils.isEmpty(millinsecond)){
                            try {
                                // Reads the row saved by saveViewDataJson, matched on model 21 and
                                // this tab's id; a DbException is printed and leaves the list as
                                // it was.
                                LeyuViewJsonBean viewJsonBean = XsCacheManager.getSingleTon().getLocalManager()
                                        .selector(LeyuViewJsonBean.class).where("model", "=", 21)
                                        .and("tabID", "=", itemTxt.getTabId()).findFirst();
                                if(viewJsonBean != null && !TextUtils.isEmpty(viewJsonBean.getResultJson())){
                                    Gson gson = new Gson();
                                    List<LiveDataBean> jsonBeans = gson.fromJson(viewJsonBean.getResultJson(), new TypeToken<List<LiveDataBean>>(){}.getType());
                                    // The cached groups replace whatever list and mList already
                                    // hold, and are then merged in through updateList.
                                    list.clear();
                                    mList.clear();
                                    adapter.notifyDataSetChanged();
                                    updateList(jsonBeans, flag);
                                }else{
                                    rlNullData.setVisibility(View.VISIBLE);
                                }

                            } catch (DbException e1) {
                                e1.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onCancel(Callback.CancelledException cex) {} //取消

                    @Override
                    public boolean onObjectCache(BaseListBean<LiveDataBean> bean) {
                        return false;
                    }

                    @Override
                    public void onDone() {}       //完成
                });
    }

    /**
     * Merges a page of groups: flag 2 places them before existing data, any other flag after it,
     * and the view is then scrolled so the join between old and new rows is visible.
     */
    private void updateList(List<LiveDataBean> bean, final int flag) {
        if (bean != null) {
            if (flag == 2) {
                this.list.addAll(0, bean);
            } else {
                this.list.addAll(bean);
            }
            int position = 0;
            boolean isLoadMoreDown = false;
            //返回比赛列表更新列表进行判断
            for (int m = 0; m < bean.size(); m++) {
                for (MatchBean liveDataBean : bean.get(m).getList()) {
                    PushUtils.I().addMatch(liveDataBean, 1);
                }
                List<MatchBean> list2 = bean.get(m).getList();
                if (list2.size() > 0) {
                    list2.get(0).isTop = true;
                    list2.get(list2.size() - 1).isBottom = true;
                }
                // Each prepended group is inserted after the groups of this page already placed,
                // so the page keeps its order in mList. position counts every prepended row, so it
                // ends on the first row that was there before.
                if (flag == 2) {
                    position += bean.get(m).getList().size();
                    this.mList.addAll(position - bean.get(m).getList().size(), bean.get(m).getList());
                } else {
                    // For appends, position is fixed once at the old row count, so it indexes the
                    // first appended row; if no group comes in, it stays 0 and isLoadMoreDown
                    // stays false, so the list scrolls to its top.
                    if (!isLoadMoreDown) {
                        position = mList.size();
                        isLoadMoreDown = true;
                    }
                    this.mList.addAll(bean.get(m).getList());
                }
            }
            // An empty mList after the merge, such as an empty cached list on a failed first load,
            // shows the empty-data view.
            if (mList.size() == 0) {
                rlNullData.setVisibility(View.VISIBLE);
            } else {
                rlNullData.setVisibility(View.GONE);
                final boolean finalIsLoadMoreDown = isLoadMoreDown;
                final int indexStart = position;
                // The listener is added before notifyDataSetChanged below, so the layout that the
                // notify triggers runs it once with the merged rows in place.
                mRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override public void onGlobalLayout() {
                        mRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);//防止多次调用
                        int sizeS = indexStart;
                        if (finalIsLoadMoreDown) {
                            //向下加载时按可见行数回退，使原有末尾条目仍可见
                            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycler.getLayoutManager();
                            // Steps back by the number of visible rows: with 20 old rows, the last
                            // visible row 12 and the first fully visible row 5, rvLine is 7 and
                            // row 13 is moved to the top, so the old tail stays on screen.
                            int rvLine = layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstCompletelyVisibleItemPosition();
                            if (sizeS > rvLine) {
                                sizeS = sizeS - rvLine;
                            } else if (sizeS > 0) {
                                sizeS--;
                            }
                            ((LinearLayoutManager) mRecycler.getLayoutManager()).scrollToPositionWithOffset(sizeS, 0);
                            ((BaseActivity)mContext).myHandler.postDelayed(new Runnable() {
                                @Override public void run() {
                                    dissmissDiaLog();
                                }
                            }, delayViewTime);
                        } else {
                            // For prepends, position equals the number of new rows: with 6 new
                            // rows, row 5, the last new one, goes to the top with the old first
                            // row just below it.
                            if (sizeS > 0) {
                                sizeS--;
                            }
                            ((LinearLayoutManager) mRecycler.getLayoutManager()).scrollToPositionWithOffset(sizeS, 0);
                            ((BaseActivity)mContext).myHandler.postDelayed(new Runnable() {
                                @Override public void run() {
                                    dissmissDiaLog();
                                }
                            }, delayViewTime);
                        }
                    }
                });

                adapter.notifyDataSetChanged();
            }

        }
    }

    //将服务器获取的Json数据存入到数据库
    private void saveViewDataJson(List<LiveDataBean> jsonBeans){
        // Stores the whole group list as one JSON string keyed by model 21 and the tab id, the
        // same keys the failure path in getInfoFromServer reads back.
        Gson gson = new Gson();
        LeyuViewJsonBean viewJsonBean = new LeyuViewJsonBean();
        viewJsonBean.setModel(21);
        viewJsonBean.setTabID(itemTxt.getTabId());
        viewJsonBean.setResultJson(gson.toJson(jsonBeans));
        CacheManager.saveView(viewJsonBean);
    }

    //对直播比赛数据进行处理，刷新界面
    public void processLiveMatchRemove(int postion,String matchkey){
        // Removes the row directly when the hinted position still holds matchkey; otherwise it
        // falls back to a linear search by key. An empty result shows the empty-data view.
        if (postion < mList.size()) {
            if (mList.get(postion).getKey().equals(matchkey)) {
                mList.remove(postion);
                adapter.notifyItemRemoved(postion);
                adapter.notifyDataSetChanged();
            } else {
                searchRemove(matchkey);
            }
        } else {
            // An out-of-range hint on a non-empty list still searches by key; on an empty list
            // nothing is removed.
            if (mList.size() > 0) {
                searchRemove(matchkey);
            }
        }
        if (mList.size() == 0) {
            rlNullData.setVisibility(View.VISIBLE);
        }
    }

    public void processLiveMatchAdd(String matchkey) {
        // Looks in the PushUtils memory first, then in its database; a key found in neither is
        // ignored.
        MatchBean bean = PushUtils.I().getMatch(matchkey);
        if (bean == null) {
            bean = PushUtils.I().getMatchFromDb(matchkey);
        }
        if (bean == null)
            return;
        // contains relies on the equals of MatchBean, so duplicates are only detected
        // as that method defines them.
        if (!mList.contains(bean)) {
            mList.add(bean);
        }
        // The new row is sorted into place by start time, and the group tops are recomputed so a
        // header appears where a group starts.
        sortAndRefresh();
        if (mList.size() > 0) {
            rlNullData.setVisibility(View.GONE);
        }
    }

    private void sortAndRefresh() {
        // Ascending start time; Collections.sort is stable, so rows with equal times keep their
        // order.
        Collections.sort(mList, new Comparator<MatchBean>() {
            @Override public int compare(MatchBean o1, MatchBean o2) {
                if (o1.getBeginTimeStamp() > o2.getBeginTimeStamp()) {
                    return 1;
                } else {
                    if (o1.getBeginTimeStamp() < o2.getBeginTimeStamp()) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            }
        });

        // Clears both flags on every row and sets isTop on each row whose group name differs from
        // the row before it, or whose previous row had an empty group name: groups A, A, B give
        // tops at rows 0 and 2.
        String lastGroup = "";
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).isTop = false;
            mList.get(i).isBottom = false;
            if (TextUtils.isEmpty(lastGroup)) {
                mList.get(i).isTop = true;
                mList.get(i).isBottom = false;
            } else {
                if (!lastGroup.equals(mList.get(i).getGroupName())) {
                    mList.get(i).isTop = true;
                    mList.get(i).isBottom = false;
                }
            }
            lastGroup = mList.get(i).getGroupName();
        }
        adapter.notifyDataSetChanged();
    }

    private void searchRemove(String matchkey) {
        // Removes only the first row whose key equals matchkey; if none matches, nothing changes
        // and no notify is sent.
        int position = -1;
        for (int j = 0; j < mList.size(); j++) {
            if (mList.get(j).getKey().equals(matchkey)) {
                position = j;
                break;
            }
        }
        if (position >= 0) {
            mList.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyDataSetChanged();
        }
    }

    public void processLiveMatchScroceChanged() {
        // The linearLayoutManager field is only checked for non-null here; positions come from the
        // manager currently set on the RecyclerView, which setHeaderItem replaces.
        if (adapter != null && linearLayoutManager != null && mList.size() > 0) {

            RecyclerView.LayoutManager mLayoutManager = mRecycler.getLayoutManager();
            if (mLayoutManager instanceof LinearLayoutManager) {
                // Only the visible rows are rebound: first 4 and last 9 give count 6, rows 4 to 9.
                // Before layout both calls return -1 and the whole list is refreshed instead.
                int first = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
                int end = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
                int count = end - first + 1;
                if (first >= 0 && end >= 0 && count > 0) {
                    // The payload marks this as a partial change, so the adapter receives it
                    // alongside the positions being rebound.
                    adapter.notifyItemRangeChanged(first, count, "");
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void dissmissDiaLog() {
        if (llDialog.getVisibility() == View.VISIBLE) {
            llDialog.setVisibility(View.GONE);
        }
    }

    //关闭刷新页面
    private void closeRefreshView(int flag) {
        // The flag is ignored; the refresh indicator is stopped for both swipe directions.
        srRefresh.setRefreshing(false);
    }

    //通过网页获取
    private void getInfoFromWeb() {
        // Hides the overlay, drops the web view's cache and loads the tab's URL, then attaches a
        // progress client.
        dissmissDiaLog();
        webTab.clearCache(true);
        webTab.loadUrl(itemTxt.getWebUrl());
        loadProcess(1);
    }

    private void loadProcess(final int flag) {
        // The client passes every progress update on to LerayWebChromeClient; the flag selects
        // nothing here.
        webTab.setWebChromeClient(new LerayWebChromeClient() {
            @Override public void onProgressChanged(WebView view, int newProgress) {
                if (flag == 1) {
                } else {
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    private void initView(final View v) {
        RelativeLayout mRtContent = (RelativeLayout) v.findViewById(R.id.ui_rlTeam);

        rlNullData = (RelativeLayout) mRtContent.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        rlNoInternet = (RelativeLayout) mRtContent.findViewById(R.id.ui_RlNotInternet);
        tvReload = (TextView) rlNoInternet.findViewById(R.id.tvReload);

        llDialog = (LinearLayout) mRtContent.findViewById(R.id.ui_Loading);
        ivReFresh = (ImageLoadView) v.findViewById(R.id.ivRefreshMatchLive);


        // The same rotation animation is reused on every tap of the refresh button.
        final RotateAnimation rotate = MethodBean_2.roundRotate();
        ivReFresh.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {//刷新数据
                ivReFresh.startAnimation(rotate);
                isFuture = false;
                // Clears the groups and reloads with an empty cursor, which rebuilds both lists as
                // on the first load.
                if (list != null && list.size() > 0) list.clear();
                getInfoFromServer("", 1);
            }
        });

        srRefresh = (VerticalSwipeRefreshLayout) v.findViewById(R.id.srRefresh);
        // BOTH enables pulling down for earlier data and pulling up for later data.
        srRefresh.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        //页面上下拉动取更多
        srRefresh.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh(SuperSwipeRefreshLayout.Direction direction) {
                String milliscends = "";
                int index = 2;
                // Pulling down asks for data before the first group, which updateList prepends.
                if (direction == SuperSwipeRefreshLayout.Direction.TOP) {
                    index = 2;
                    if (list.size() > 0) {
                        // The group name is overwritten at once; only the group's millinsecond is
                        // sent as the cursor.
                        milliscends = list.get(0).getGroupName();
                        milliscends = list.get(0).getMillinsecond();
                    }
                } else if (direction == SuperSwipeRefreshLayout.Direction.BOTTOM) {
                    // Pulling up asks for data after the last group, which updateList appends.
                    index = 1;
                    if (list.size() > 0) {
                        milliscends = list.get(list.size() - 1).getGroupName();
                        milliscends = list.get(list.size() - 1).getMillinsecond();
                    }
                }

                // With no groups held, the cursor stays empty and the request is handled as a full
                // first load.
                getInfoFromServer(milliscends, index);
            }

        });
        /***
         * 赛程栏目的数据页面
         */
        mRecycler = (RecyclerView) v.findViewById(R.id.match_lvshow);
        // This manager is replaced by the one set in setHeaderItem just below; the field is used
        // only as a not-null check.
        linearLayoutManager = MethodBean.setRvVertical(mRecycler, mContext);
        // The adapter works on mList itself, so every change to mList in this view shows up on the
        // next notify.
        adapter = new MatchHeaderAdapter(mList, mContext, itemTxt.getTabId(),currentPos);
        mRecycler.setAdapter(adapter);
        setHeaderItem(mRecycler);
        adapter.setOnItemClickListener(new MatchHeaderAdapter.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                // Rows of sport type 3 open the live player by match id; all others open
                // LiveActivity with the whole bean.
                if (mList.get(position).getSportType() == 3) {
                    SLivePlayerDetailsActivity2.launch(mContext, mList.get(position).getMatchId() + "");
                } else {
                    LiveActivity.lauch(mContext, mList.get(position));
                }
            }
        });

        webTab = (X5WebView) v.findViewById(R.id.webTab);

    }

    private void setHeaderItem(RecyclerView mRecyclerView) {
        // Installs the sticky group headers: a decoration drawn from the adapter, a touch listener
        // whose header clicks do nothing, and an observer.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        mRecyclerView.addItemDecoration(headersDecor);

        // Add touch listeners
        StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(mRecyclerView, headersDecor);
        touchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
            @Override public void onHeaderClick(View header, int position, long headerId) {
            }
        });

        mRecyclerView.addOnItemTouchListener(touchListener);

        // Adapter Data Observer
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ui_RlNull:
                // Tapping the empty-data view repeats the last request with its stored cursor; an
                // empty cursor gives a full reload.
                getInfoFromServer(millinsecond, 1);
                break;
            default:
                break;
        }

    }

}
