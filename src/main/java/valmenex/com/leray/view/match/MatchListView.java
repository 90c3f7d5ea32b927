package valmenex.com.leray.view.match;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.LeyuViewJsonBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.match.LiveDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.SLivePlayerDetailsActivity2;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.MatchHeaderAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;

import org.litepal.LitePal;
import org.xutils.common.Callback;

public class MatchListView extends BaseView implements View.OnClickListener  {
    private Context mContext;
    private View mView;
    private LRImageView ivReFresh;
    private RecyclerView mRecycler; //内容recycler
    private LinearLayoutManager linearLayoutManager = null;
    private MatchHeaderAdapter adapter; //内容adapter
    private List<MatchBean> adapterList = new ArrayList<>();//adapter数据源
    private List<LiveDataBean> mainList = new ArrayList<>();//主数据源
    private int currentPos = 0;
    private VerticalSwipeRefreshLayout srRefresh;
    private int page = 1;
    private boolean isFirstLoad = false;
    private String millinsecond;
    private long delayViewTime = 500;
    private IndexTabsBean.DataBean itemTxt;

    public MatchListView(IndexTabsBean.DataBean itemTxt, Activity mContext, int currentPos) {
        super(mContext);
        this.itemTxt = itemTxt;
        this.mContext = mContext;
        this.mView = LayoutInflater.from(mContext).inflate(R.layout.hotsdatasfrag, null);
        this.currentPos = currentPos;
        initView(mView);
    }

    @Override
    public View getView() {
        return mView;
    }

    public void initData() {
        // The loading view is shown every time. Data already held is only redrawn instead of
        // fetched again.
        llLoading.setVisibility(View.VISIBLE);
        srRefresh.setVisibility(View.VISIBLE);
        if (mainList == null || mainList.size() == 0) {
            getInfoFromServer("", true);
        } else {
            closeRefresh();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void closeRefresh() {
        super.closeRefresh();
        if (srRefresh != null) {
            srRefresh.setRefreshing(false);
        }
    }

    //获取直播数据；timestamp时间戳
    private void getInfoFromServer(final String millinsecond, final boolean isFuture) {
        this.millinsecond = millinsecond;
        String code = "";
        // The extra code is sent only when no user is logged in and the tab type is 2.
        if ((UserDataManager.getInstance().getUserData((BaseActivity) mContext) == null) && (itemTxt.getTabType() == 2)) {
            code = WxApplication.singleCode;
        }
        NetWorkFactory_2.getMatchLiveDataNet(mContext, itemTxt.getTabId(), millinsecond, isFuture, code, new RequestService.ListCallBack<LiveDataBean>() {

            @Override
            public boolean onObjectCache(BaseListBean<LiveDataBean> cache) {
                // Returning false means the cached list is not used and the network result is
                // awaited.
                return false;
            }

            @Override
            public void onWin(BaseListBean<LiveDataBean> response) {
                closeRefresh();
                // A missing or empty response shows a toast when rows already exist, and the empty
                // view only when the list has nothing yet.
                boolean isHaveData = (response != null && response.getData() != null && response.getData().size() != 0) ? true : false;
                if (!isHaveData) {
                    if (adapterList.size() > 0) {
                        showToast("暂无更多数据");
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                    return;
                } else {
                    rlNullData.setVisibility(View.GONE);
                }
                if (isHaveData) {
                    //无时间戳的默认数据
                    if (TextUtils.isEmpty(millinsecond)) {
                        mainList.clear();
                        adapterList.clear();
                        mainList.addAll(response.getData());
                        if (mainList != null && mainList.size() > 0) {
                            rlNullData.setVisibility(View.GONE);
                            int currentPos = 0;
                            boolean isFirstPos = true;
                            for (int i = 0; i < mainList.size(); i++) {
                                //先处理正常模式数据
                                List<MatchBean> adapterSubList = mainList.get(i).getList();
                                //列表数据
                                if (mainList.get(i).getProgramList() != null && mainList.get(i).getProgramList().size() > 0) {
                                    // Program entries are turned into MatchBean rows flagged as
                                    // program and added to the group's own match list. The group's
                                    // list object itself is extended.
                                    if (adapterSubList == null) {
                                        adapterSubList = new ArrayList<>();
                                        mainList.get(i).setList(adapterSubList);
                                    }
                                    for (int k = 0; k < mainList.get(i).getProgramList().size(); k++) {
                                        adapterSubList.add(toMatchBean(mainList.get(i).getProgramList().get(k)));
                                    }
                                }

                                // Inside each group, rows are ordered by begin timestamp, so
                                // matches and programs are interleaved by time.
                                Collections.sort(adapterSubList, BY_BEGIN_TIME);
                                for (int j = 0; j < adapterSubList.size(); j++) {
                                    MatchBean mMatchBean = adapterSubList.get(j);
                                    mMatchBean.setWeek(mainList.get(i).getWeek());
                                    mMatchBean.setDay(mainList.get(i).getDay());
                                    // isFirstPos turns false after the first hit, so only the
                                    // earliest live or started match (status 2 or 1) decides the
                                    // scroll target.
                                    if (isFirstPos && (mMatchBean.getStatus() == 2 || mMatchBean.getStatus() == 1)) {
                                        for (int m = 0; m < i; m++) {
                                            // Groups that have programs already hold them in
                                            // their list, because those programs were merged
                                            // into that group's rows.
                                            currentPos += mainList.get(m).getList().size();
                                        }
                                        // The first match whose status is 1 or 2 sets the start
                                        // row. That row is the number of items in all earlier
                                        // groups, plus this match's index, minus 2, clamped at 0.
                                        // For example, earlier groups of 5 and 3 items with j = 1
                                        // give 8 + 1 - 2 = 7, so the match appears about two rows
                                        // below the top.
                                        currentPos = currentPos + j - 2;
                                        isFirstPos = false;
                                        if (currentPos < 0) {
                                            currentPos = 0;
                                        }
                                    }
                                    //加到推送管理中心去
                                    PushUtils.I().addMatch(mMatchBean, 1);
                                }
                                // Marks the first and last row of each day group, used for the
                                // group's top and bottom styling.
                                if (adapterSubList.size() > 0) {
                                    adapterSubList.get(0).isTop = true;
                                    adapterSubList.get(adapterSubList.size() - 1).isBottom = true;
                                }
                                adapterList.addAll(adapterSubList);
                            }
                            adapter.notifyDataSetChanged();
                            final int scrollPosition;
                            if (isFirstPos) {//没有需要定位的赛事
                                // If no match has status 1 or 2, the list opens at its last item.
                                scrollPosition = adapterList.size() - 1;
                            } else {
                                scrollPosition = currentPos;
                            }
                            mRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    if (mRecycler == null) {
                                        return;
                                    }
                                    // The listener removes itself on the first layout pass, so the
                                    // scroll runs once per load. Later layouts do not pull the
                                    // user back.
                                    mRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    // Scrolling is skipped when the recycler is detached, but
                                    // closeRefresh still runs so the spinner always stops.
                                    if (mRecycler.getLayoutManager() != null && (mRecycler.isAttachedToWindow())) {
                                        ((LinearLayoutManager) mRecycler.getLayoutManager()).scrollToPositionWithOffset(scrollPosition, 10);
                                    }
                                    closeRefresh();
                                }
                            });
                        }
                    } else {
                        updateList(response.getData(), isFuture);
                    }
                    BroadCastUtils.sendMatchAction((Activity) listContext, new Intent());
                    // Tab type 2 is re-sorted across all groups by start time after every load.
                    if (itemTxt.getTabType() == 2) {//排序后刷新
                        sortAndRefresh();
                    }
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                    closeRefresh();
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // The local fallback is only used for a full load. Paging failures leave the
                // current list as it is. Stored JSON with model "21" and this tab's id is read
                // back as a list of groups.
                if (TextUtils.isEmpty(millinsecond)) {
                    LeyuViewJsonBean leyuViewJsonBean = null;
                    try {
                        if (itemTxt != null && !TextUtils.isEmpty(itemTxt.getTabId())) {
                            leyuViewJsonBean = LitePal.where("model=? and tabID=?", "21", itemTxt.getTabId()).findFirst(LeyuViewJsonBean.class);
                        }
                        if (leyuViewJsonBean != null && !TextUtils.isEmpty(leyuViewJsonBean.getResultJson())) {
                            List<LiveDataBean> recommendBeanList = new Gson().fromJson(leyuViewJsonBean.getResultJson(), new TypeToken<List<LiveDataBean>>() {
                            }.getType());
                            mainList.clear();
                            adapterList.clear();
                            adapter.notifyDataSetChanged();
                            updateList(recommendBeanList, isFuture);
                        } else {
                            rlNullData.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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

    private void updateList(List<LiveDataBean> list, final boolean isFuture) {
        if (list != null) {
            if (isFuture) {
                mainList.addAll(list);
            } else {
                // Older data from a pull-down is put in front of mainList, so the first group in
                // mainList always holds the earliest timestamp used by the next pull-down.
                mainList.addAll(0, list);
            }
            int scrollPosition = 0;
            boolean isFirstFutre = false;
            for (int i = 0; i < list.size(); i++) {
                List<MatchBean> matchList = list.get(i).getList();
                if (matchList == null) {
                    matchList = new ArrayList<>();
                }
                if (list.get(i).getProgramList() != null && list.get(i).getProgramList().size() > 0) {
                    // Programs are merged into the group's rows and sorted by time, as on the
                    // first load.
                    for (LiveDataBean.ProgramListBean program : list.get(i).getProgramList()) {
                        matchList.add(toMatchBean(program));
                    }
                    Collections.sort(matchList, BY_BEGIN_TIME);
                }
                for (MatchBean matchBean : matchList) {
                    matchBean.setWeek(list.get(i).getWeek());
                    matchBean.setDay(list.get(i).getDay());
                    PushUtils.I().addMatch(matchBean, 1);
                }
                if (matchList.size() > 0) {
                    matchList.get(0).isTop = true;
                    matchList.get(matchList.size() - 1).isBottom = true;
                }
                if (!isFuture) {
                    // Each prepended group goes after the groups of this page already placed, so
                    // the page keeps its order, and scrollPosition counts every prepended item.
                    // The view then returns to the row that was first before the load. For
                    // example, groups of 4 and 3 give indexStart 7, and the scroll goes to row 6.
                    scrollPosition += matchList.size();
                    adapterList.addAll(scrollPosition - matchList.size(), matchList);
                } else {
                    if (!isFirstFutre) {
                        // For appended data, scrollPosition is the old list size, which is the
                        // index of the first new item. It is only set for the first appended
                        // group.
                        scrollPosition = adapterList.size();
                        isFirstFutre = true;
                    }
                    adapterList.addAll(matchList);
                }
            }
            if (adapterList.size() == 0) {
                rlNullData.setVisibility(View.VISIBLE);
            } else {
                rlNullData.setVisibility(View.GONE);
                final int indexStart = scrollPosition;
                final boolean isLoadMoreUp = isFirstFutre;
                mRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (isLoadMoreUp) {
                            LinearLayoutManager llLM = (LinearLayoutManager) mRecycler.getLayoutManager();
                            // The number of rows on screen is subtracted from the start index so
                            // the new items begin near the bottom edge instead of jumping to the
                            // top. For example, indexStart 20 with 6 visible rows scrolls to 14. A
                            // start index at or below the visible count only steps back by one.
                            int itemCounT = llLM.findLastVisibleItemPosition() - llLM.findFirstCompletelyVisibleItemPosition();
                            int finalStartP = indexStart;
                            if (finalStartP > itemCounT) {
                                finalStartP = finalStartP - itemCounT;
                            } else if (finalStartP > 0) {
                                finalStartP = finalStartP - 1;
                            }
                            if ((mRecycler.getLayoutManager()) != null) {
                                ((LinearLayoutManager) mRecycler.getLayoutManager()).scrollToPositionWithOffset(finalStartP, 0);
                            }
                            if (mContext != null) {
                                // Closing the refresh is delayed by delayViewTime and only posted
                                // while the activity can still use its UI.
                                if (((BaseActivity) mContext).canUseUI() && ((BaseActivity) mContext).myHandler != null) {
                                    ((BaseActivity) mContext).myHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            closeRefresh();
                                        }
                                    }, delayViewTime);
                                }
                            }
                        } else {
                            // Steps back one row so the previous first item stays in view, but
                            // never below 0.
                            int finalStartP = indexStart > 0 ? indexStart - 1 : indexStart;
                            if ((mRecycler.getLayoutManager()) != null) {
                                ((LinearLayoutManager) mRecycler.getLayoutManager()).scrollToPositionWithOffset(finalStartP, 0);
                            }
                            if (mContext != null) {
                                ((BaseActivity) mContext).myHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        closeRefresh();
                                    }
                                }, delayViewTime);
                            }
                        }
                    }
                });
                adapter.notifyDataSetChanged();
            }
        }
    }

    /** Orders rows by begin timestamp, earliest first. */
    private static final Comparator<MatchBean> BY_BEGIN_TIME = new Comparator<MatchBean>() {
        @Override
        public int compare(MatchBean o1, MatchBean o2) {
            if (o1.getBeginTimeStamp() > o2.getBeginTimeStamp())
                return 1;
            if (o1.getBeginTimeStamp() < o2.getBeginTimeStamp())
                return -1;
            return 0;
        }
    };

    private MatchBean toMatchBean(LiveDataBean.ProgramListBean mProgramListBean) {
        MatchBean mMatchBean = new MatchBean();
        mMatchBean.setHaveLiveType(mProgramListBean.getHaveLiveType());
        mMatchBean.setCompetetionName(mProgramListBean.getName());
        mMatchBean.setProgram(true);
        mMatchBean.setCompetetionShortName(mProgramListBean.getTag());
        mMatchBean.setBeginTime(mProgramListBean.getBeginTime());
        mMatchBean.setBeginTimeStamp(mProgramListBean.getBeginTimeStamp());
        mMatchBean.setGroupName(mProgramListBean.getGroupNameX());
        mMatchBean.setWeekDay(mProgramListBean.getWeekDayX());
        mMatchBean.setIsFav(mProgramListBean.getIsFav());
        mMatchBean.setSportType(mProgramListBean.getSportType());
        mMatchBean.setStatus(mProgramListBean.getLiveStatus());
        mMatchBean.setMillinsecond(mProgramListBean.getMillinsecondX());
        mMatchBean.setMatchId(mProgramListBean.getId());
        List<MatchBean.SourcesBean> matchList = new ArrayList<>();
        for (LiveDataBean.ProgramListBean.SourcesBean source : mProgramListBean.getSources()) {
            MatchBean.SourcesBean mNewSourcesBean = new MatchBean.SourcesBean();
            mNewSourcesBean.setSourceId(source.getLiveRoomID());
            mNewSourcesBean.setSourceUrl(source.getUrl());
            matchList.add(mNewSourcesBean);
        }
        mMatchBean.setSources(matchList);
        return mMatchBean;
    }

    //监听直播赛事被删除(下架)了
    @Override
    public void processLiveMatchRemove(String key) {
        if (adapterList.size() > 0) {
            for (int i = 0; i < adapterList.size(); i++) {
                // The adapter is notified before the item is removed from the list. Only the first
                // row whose key matches is removed.
                if (adapterList.get(i).getKey().equals(key)) {
                    adapter.notifyItemRemoved(i);
                    adapterList.remove(i);
                    break;
                }
            }
        }
    }

    //监听直播赛事被添加了
    @Override
    public void processLiveMatchAdd(String key) {
        // The in-memory push store is checked first, then the database. The method does nothing if
        // neither has the key.
        MatchBean target = PushUtils.I().getMatch(key);
        if (target == null) {
            target = PushUtils.I().getMatchFromDb(key);
        }
        if (target == null) {
            return;
        }
        // Duplicate detection relies on MatchBean equality. A match already present is not added
        // again, but the list is re-sorted anyway.
        if (!adapterList.contains(target)) {
            adapterList.add(target);
        }
        sortAndRefresh();
        if (adapterList.size() > 0) {
            rlNullData.setVisibility(View.GONE);
        }
    }

    private void sortAndRefresh() {
        //先排个序
        Collections.sort(adapterList, BY_BEGIN_TIME);
        // This pass rebuilds group edges by groupName: a row is top when its group name differs
        // from the row before, and the first row is always top. isBottom ends up false on every
        // row.
        String oneGroupName = "";
        for (int i = 0; i < adapterList.size(); i++) {
            adapterList.get(i).isTop = false;
            adapterList.get(i).isBottom = false;
            if (TextUtils.isEmpty(oneGroupName)) {
                adapterList.get(i).isTop = true;
                adapterList.get(i).isBottom = false;
            } else {
                if (!oneGroupName.equals(adapterList.get(i).getGroupName())) {
                    adapterList.get(i).isTop = true;
                    adapterList.get(i).isBottom = false;
                }
            }
            oneGroupName = adapterList.get(i).getGroupName();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void processLiveMatchScroceChanged() {
        if (adapter != null && linearLayoutManager != null && adapterList.size() > 0) {
            RecyclerView.LayoutManager lm = mRecycler.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) lm;
                int firstVisibleView = llm.findFirstVisibleItemPosition();//获取第一个可见item
                int lastVisibleView = llm.findLastVisibleItemPosition();//获取最后一个可见item
                // Only the visible range is rebound, with the "bisai" payload. When no visible
                // positions are known, the whole list is refreshed instead.
                int count = lastVisibleView - firstVisibleView + 1;
                if (firstVisibleView >= 0 && lastVisibleView >= 0 && count > 0) {
                    adapter.notifyItemRangeChanged(firstVisibleView, count, "bisai");
                } else {
                    adapter.notifyDataSetChanged();
                }
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initView(View view) {
        RelativeLayout teamC = (RelativeLayout) view.findViewById(R.id.ui_rlTeam);
        rlNullData = (RelativeLayout) teamC.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        rlNoInternet = (RelativeLayout) teamC.findViewById(R.id.ui_RlNotInternet);
        tvReload = (LRTextView) rlNoInternet.findViewById(R.id.tvReload);
        llLoading = (LinearLayout) teamC.findViewById(R.id.ui_Loading);
        ivReFresh = (LRImageView) view.findViewById(R.id.ivRefreshMatchLive);
        final RotateAnimation rotateAnimation = MethodBean.roundRotate(500);
        ivReFresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivReFresh.startAnimation(rotateAnimation);
                // The refresh button clears the raw groups first so the full-reload path runs
                // again.
                if (mainList != null && mainList.size() > 0) {
                    mainList.clear();
                }
                getInfoFromServer("", true);
            }
        });
        //下拉刷新
        srRefresh = (VerticalSwipeRefreshLayout) view.findViewById(R.id.srRefresh);
        // BOTH enables pull-down for earlier days and pull-up for later days on the same layout.
        srRefresh.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        srRefresh.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                String startTimestamp = "";
                if (mainList.size() > 0) {
                    // A pull-down asks for data before the first group's timestamp (isFuture
                    // false). A pull-up at the bottom asks for data after the last group's
                    // timestamp.
                    startTimestamp = mainList.get(0).getMillinsecond();
                }
                getInfoFromServer(startTimestamp, false);
            }

            @Override
            public void onUpLoad() {
                String finalTime = "";
                if (mainList.size() > 0) {
                    finalTime = mainList.get(mainList.size() - 1).getMillinsecond();
                }
                getInfoFromServer(finalTime, true);
            }
        });

        mRecycler = (RecyclerView) view.findViewById(R.id.match_lvshow);
        linearLayoutManager = MethodBean.setRvNoExceptionVertical(mRecycler, mContext);
        adapter = new MatchHeaderAdapter(adapterList, mContext, itemTxt.getTabId(), itemTxt.getTabType(), false);
        adapter.setShowRili(true);
        mRecycler.setAdapter(adapter);
        setHeaderItem(mRecycler);
        adapter.setOnItemClickListener(new MatchHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                MatchBean mlistBean = adapterList.get(postion);
                // Rows with sport type 3 do not react to taps.
                if (mlistBean.getSportType() != 3) {
                    if (mlistBean.isProgram() == true) {
                        //跳转节目直播页面
                        String sourceId = "";
                        // A program opens with its first non-empty source id. Without one, a toast
                        // is shown and nothing is launched.
                        for (MatchBean.SourcesBean mSourcesBean : mlistBean.getSources()) {
                            if (!TextUtils.isEmpty(mSourcesBean.getSourceId())) {
                                sourceId = mSourcesBean.getSourceId();
                                break;
                            }
                        }
                        if (TextUtils.isEmpty(sourceId)) {
                            showToast("相关节目视频更新中");
                            return;
                        }
                        SLivePlayerDetailsActivity2.launch(mContext, sourceId);
                    } else {
                        LiveActivity.lauch(mContext, mlistBean);
                    }
                }
            }
        });

    }

    private void setHeaderItem(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(headersDecor);
        StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(recyclerView, headersDecor);
        touchListener.setOnHeaderClickListener(
                new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View header, int position, long headerId) {
                    }
                });
        recyclerView.addOnItemTouchListener(touchListener);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Sticky header positions are cached by the decoration, so a full data change must
                // clear them or the headers would stay stale.
                headersDecor.invalidateHeaders();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ui_RlNull:
                getInfoFromServer("", true);
                break;
        }
    }

    @Override
    public void notifyData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notiftyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
