/*
 * Shows a live football score list that is loaded from the network, cached per key, filtered by
 * competition and refreshed by push events. initDatas fetches matches, stores them in the
 * SaveMapUtils.allCaches entry for currentKey, registers each with PushUtils and groups each into
 * five filter-tab maps through addSelectTab; saveCurrentScoreTab then hands those maps to
 * SaveMapUtils. selectFootMatch rebuilds mFootList from that cache, keeping only matches whose
 * competition key is in the cached filter and that fit the cached tab index. switchAllHot rebuilds
 * the filter from the tab maps before calling it. The processLiveMatch callbacks change flags or
 * status on rows already listed, re-sort with MatchBean.MatchBeanSort.I(0) and notify the adapter
 * for either the visible range or the whole list.
 */
package valmenex.com.leray.view.match.football;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.ScoreComBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import com.norrilin.nnleraylib.view.LRTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.bean.match.ScoreSelectBean;
import valmenex.com.leray.bean.match.ScoreSelectSaveBean;
import valmenex.com.leray.match.adapter.ScoreFootAdapter;
import valmenex.com.leray.util.SaveMapUtils;

import org.xutils.common.Callback;

/**
 * The layout lives in the inherited rootView and is returned from getView; the view is also the
 * click listener for its own empty-state area.
 */
public class Foot_ImmediateView extends BaseView implements View.OnClickListener {
    private RecyclerView mRecycler;
    /**
     * Rows on screen, passed to ScoreFootAdapter once and afterwards only cleared, refilled and
     * sorted in place, never reassigned. The item click handler and the visible-range refreshes
     * read it by adapter position.
     */
    private List<MatchBean> mFootList = new ArrayList<>();
    private ScoreFootAdapter footAdapter;
    private LinearLayoutManager linearLayoutManager = null;
    /**
     * Starts as an empty CacheBean so saveCurrentScoreTab has a target before any load.
     * selectFootMatch and switchAllHot reassign it from SaveMapUtils.allCaches.
     */
    private SaveMapUtils.CacheBean cacheBean = new SaveMapUtils.CacheBean();
    /**
     * Each tab map holds one list under a fixed key: "0" here, and "0,一级", "0,北单", "0,竞彩" and
     * "0,足彩" below. The list holds one ScoreSelectBean per competition first word, and each of
     * those holds one ScoreSelectSaveBean per competition with its matches. Nothing in this class
     * removes entries, so groups persist across reloads. Repeats are kept out only by the contains
     * checks in the add methods.
     */
    private LinkedHashMap<String, List<ScoreSelectBean>> allTabList = new LinkedHashMap<>();
    private LinkedHashMap<String, List<ScoreSelectBean>> yijiTabList = new LinkedHashMap<>();
    private LinkedHashMap<String, List<ScoreSelectBean>> beidanTabList = new LinkedHashMap<>();
    private LinkedHashMap<String, List<ScoreSelectBean>> jingcaiTabList = new LinkedHashMap<>();
    private LinkedHashMap<String, List<ScoreSelectBean>> zucaiTabList = new LinkedHashMap<>();
    /**
     * Filter set keyed "compId,compName", for example "12,Name", with the competition entry as the
     * value. switchAllHot clears and refills it and stores it in the cache, and selectFootMatch
     * checks membership there.
     */
    private HashMap<String, Object> sxType = new HashMap<>();
    /**
     * Tab index, copied into the cache only by a non-forced saveCurrentScoreTab. selectFootMatch
     * reads the cached value: 0 and 1 keep every filtered match, while 2, 3 and 4 also require a
     * non-empty getJc, getBeiDan and getZuCai respectively.
     */
    public int currentIndex = 0;
    /**
     * Key for both the SaveMapUtils.allCaches entry and the stored only-hot preference read
     * through SharePreUtil.
     */
    private String currentKey = "即时_0";
    /**
     * Cleared after the first non-empty load, so only that load applies the stored only-hot
     * preference; later loads go straight to selectFootMatch.
     */
    private boolean firstInitHotAll = true;
    //已经处理完的赛程数量
    private int matchSum = 0;
    /**
     * Title of the extra group that addAllMap creates for hot competitions. setSXHot compares
     * group titles with it using equals, so the leading space must match.
     */
    public static final String STR_HOT = " 热门赛事";

    /**
     * initView must run first because every later method reads the recycler, adapter or
     * empty-state view it assigns.
     */
    public Foot_ImmediateView(Activity context) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.immediate_view, null);
        initView();
        SharePreUtil sharePreUtil = new SharePreUtil(context);
        // The call below reaches only the BaseView implementation, not this class's override, so
        // no filter is built here. The cached filter is built after the first load in initDatas.
        if (sharePreUtil.isMatchListOnlyHot(currentKey)) {
            //切换为显示热门赛事
            super.switchAllHot("热门");
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void notiftyAdapter() {
        // Delegates to selectFootMatch, so switchAllHot's final call rebuilds the rows from the
        // cache it has just updated.
        selectFootMatch();
    }
    /**
     * Example: the cached filter holds "12,Name" and the cached index is 2. A match whose comp has
     * id 12 and name Name is kept only when getJc is non-empty, and a match from a competition
     * missing from the filter is dropped whatever the index. With no cached filter, every cached
     * match is shown.
     */
    private void selectFootMatch() {
        cacheBean = SaveMapUtils.allCaches.get(currentKey);
        //没有缓存
        if (cacheBean == null) {
            // Without a cache, the current rows stay as they are, and the empty state appears only
            // if nothing is listed yet.
            if (mFootList.size() == 0) {
                rlNullData.setVisibility(View.VISIBLE);
            }
            return;
        }
        // The list is cleared only after a cache is found, so a missing cache never empties it.
        mFootList.clear();
        if (cacheBean.getCacheList() != null && cacheBean.getCacheList().size() > 0) {
            if (cacheBean.getSxType() != null) {
                for (int i = 0; i < cacheBean.getCacheList().size(); i++) {
                    MatchBean bean = cacheBean.getCacheList().get(i);
                    // Rows without a competition are skipped because the filter key is built from
                    // its id and name.
                    if (bean == null || bean.getComp() == null) {
                        continue;
                    }
                    if (cacheBean.getSxType().get(bean.getComp().getId() + "," + bean.getComp().getName()) != null) {
                        // An index outside 0 to 4 adds nothing, which leaves the list empty.
                        switch (cacheBean.getCurrentIndex()) {
                            case 0:
                                mFootList.add(bean);
                                break;
                            case 1:
                                mFootList.add(bean);
                                break;
                            case 2:
                                if (!TextUtils.isEmpty(bean.getJc())) {
                                    mFootList.add(bean);
                                }
                                break;
                            case 3:
                                if (!TextUtils.isEmpty(bean.getBeiDan())) {
                                    mFootList.add(bean);
                                }
                                break;
                            case 4:
                                if (!TextUtils.isEmpty(bean.getZuCai())) {
                                    mFootList.add(bean);
                                }
                                break;
                        }
                    }
                }
            } else {
                //有缓存，没有筛选
                mFootList.addAll(cacheBean.getCacheList());
            }
        }
        // One-shot listener: it removes itself on the first layout pass after the data change
        // below and then scrolls to the top. Each rebuild therefore starts at position 0 once the
        // new rows are laid out.
        mRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecycler.getLayoutManager();
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
        // Sorting comes before the notify so that the positions the adapter binds follow the
        // sorted order.
        Collections.sort(mFootList, MatchBean.MatchBeanSort.I(0));
        // Resets the key that processLiveMatchScroceChanged(String) passes to the adapter, before
        // the full refresh.
        footAdapter.scoreKey("");
        footAdapter.notifyDataSetChanged();
        if (mFootList.size() <= 0) {
            rlNullData.setVisibility(View.VISIBLE);
        } else {
            rlNullData.setVisibility(View.GONE);
        }
    }

    /**
     * Both the pull-to-refresh gesture and a tap on the empty state call this with true. The
     * response replaces the cached match list and feeds the tab maps, and then the rows are
     * rebuilt.
     */
    @Override
    public void initDatas(boolean isRefresh) {
        NetWorkFactory_2.getLiveScore(mContext, 0, new RequestService.ListCallBack<MatchBean>() {
            @Override
            public void onWin(BaseListBean<MatchBean> bean) {
                closeRefresh();
                // A null or empty response leaves the cache, tab maps and rows untouched and only
                // shows the empty state.
                if (bean != null && bean.getData() != null && bean.getData().size() != 0) {
                    //清空当前筛选缓存
                    SaveMapUtils.clearCurrentMap(currentKey);
                    //开始处理新的数据逻辑
                    hasLoad = true;
                    // If a cache entry already exists, the current cacheBean object is kept and
                    // put back under currentKey; a fresh CacheBean is created only when there is
                    // none.
                    if (SaveMapUtils.allCaches.get(currentKey) == null) {
                        cacheBean = new SaveMapUtils.CacheBean();
                    }
                    cacheBean.setCacheList(bean.getData(), 0);
                    SaveMapUtils.allCaches.put(currentKey, cacheBean);
                    matchSum = 0;
                    // Each non-null match is marked with setIsMatch(2), grouped into the tab maps
                    // and registered with PushUtils, the same registry the push callbacks below
                    // query with getMatch.
                    for (MatchBean match : bean.getData()) {
                        if (match != null) {
                            match.setIsMatch(2);
                            addSelectTab(match);
                            PushUtils.I().addMatch(match, 2);
                        }
                    }
                    // Runs after the loop so that the saved maps and matchSum cover the whole
                    // response. Passing true skips copying sxType and currentIndex into the cache.
                    saveCurrentScoreTab(true);
                    // Both branches end in selectFootMatch, because switchAllHot rebuilds the
                    // filter from the new tab maps and then calls notiftyAdapter.
                    if (firstInitHotAll) {
                        firstInitHotAll = false;
                        SharePreUtil sharePreUtil = new SharePreUtil(mContext);
                        if (sharePreUtil.isMatchListOnlyHot(currentKey)) {
                            //切换为显示热门赛事
                            switchAllHot("热门");
                        } else {
                            selectFootMatch();
                        }
                    } else {
                        selectFootMatch();
                    }

                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable arg0, boolean isOnCallback) {
                // On failure, rows already listed are kept; only an empty list shows the empty
                // state and clears hasLoad.
                closeRefresh();
                if (mFootList.size() <= 0) {
                    rlNullData.setVisibility(View.VISIBLE);
                    hasLoad = false;
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseListBean<MatchBean> data) {
                return false;
            }
        });
    }

    /**
     * Assigned in initView; closeRefresh checks it for null because it can run before that.
     */
    private SmartRefreshLayout srRefresh;

    /**
     * Ends both the refresh and the load-more animations. The stop broadcast is sent on every
     * call, even when srRefresh is not set.
     */
    @Override
    public void closeRefresh() {
        super.closeRefresh();
        if (srRefresh != null) {
            srRefresh.finishRefresh();
            srRefresh.finishLoadMore();
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one. After 1000 ms it marks the layout as having no more data.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    srRefresh.setNoMoreData(true);//将不会再次触发加载更多事件
                }
            }, 1000);
        }
        BroadCastUtils.sendLiveRefreshStop(mContext);
    }

    /**
     * Applies the cached tab index to the adapter, re-sorts, and then refreshes only the visible
     * rows with the "foot" payload when that range is valid. Otherwise it refreshes everything.
     * The linearLayoutManager field, set in initView, only gates the work, and the manager is read
     * again from the recycler.
     */
    @Override
    public void processLiveMatchScroceChanged() {
        SaveMapUtils.CacheBean cacheBean = SaveMapUtils.allCaches.get(currentKey);
        if (cacheBean != null) {
            footAdapter.setSelectIndex(cacheBean.getCurrentIndex());
        }
        if (footAdapter != null && linearLayoutManager != null && mFootList.size() > 0) {
            Collections.sort(mFootList, MatchBean.MatchBeanSort.I(0));
            RecyclerView.LayoutManager manager = mRecycler.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                //只刷新当前可见的条目
                int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Example: first visible 3 and last visible 9 give an itemCount of 7, so rows 3 to
                // 9 are rebound.
                int itemCount = lastItemPosition - firstItemPosition + 1;

                // If nothing is visible, both positions are RecyclerView.NO_POSITION (-1), and a
                // last position past the end of the list (size 8, last 9) also fails the check;
                // both cases fall back to a full refresh.
                if (firstItemPosition >= 0 && lastItemPosition >= 0 && itemCount > 0 && lastItemPosition < mFootList.size()) {
                    footAdapter.notifyItemRangeChanged(firstItemPosition, itemCount, "foot");
                } else {
                    footAdapter.notifyDataSetChanged();
                }
            } else {
                footAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void processLiveMatchScroceChanged(String key) {
        MatchBean match = PushUtils.I().getMatch(key);
        if (match != null && match.getStatus() == 3) {
            for (int i = 0; i < mFootList.size(); i++) {
                //赛程结束要改变列表里面的值
                if (mFootList.get(i).equals(match)) {
                    mFootList.get(i).setStatusAll(match.getStatusAll());
                    Collections.sort(mFootList, MatchBean.MatchBeanSort.I(0));
                    footAdapter.notifyDataSetChanged();
                    break;
                }
            }
            return;
        }
        footAdapter.scoreKey(key);

        if (footAdapter != null && linearLayoutManager != null && mFootList.size() > 0) {
            Collections.sort(mFootList, MatchBean.MatchBeanSort.I(0));
            RecyclerView.LayoutManager manager = mRecycler.getLayoutManager();
            // Unlike the no-argument overload, a layout manager that is not a LinearLayoutManager
            // gets no refresh here.
            if (manager instanceof LinearLayoutManager) {

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                //只刷新当前可见的条目
                int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                int itemCount = lastItemPosition - firstItemPosition + 1;

                if (firstItemPosition >= 0 && lastItemPosition >= 0 && itemCount > 0 && lastItemPosition < mFootList.size()) {
                    footAdapter.notifyItemRangeChanged(firstItemPosition, itemCount, "fim");
                } else {
                    footAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void processLiveMatchRemove(String key) {
        super.processLiveMatchRemove(key);
        MatchBean matchBean = PushUtils.I().getMatch(key);
        if (matchBean != null && mFootList.contains(matchBean)) {
            //修改赛程缓存
            if (cacheBean != null) {
                // The cached list is updated and sorted too, because selectFootMatch rebuilds
                // mFootList from it, and the flag must survive that rebuild.
                int currentPosition = cacheBean.getCacheList().indexOf(matchBean);
                if (currentPosition >= 0) {
                    cacheBean.getCacheList().get(currentPosition).setIsFav(2);
                    Collections.sort(cacheBean.getCacheList(), MatchBean.MatchBeanSort.I(0));
                }
            }
            int currentPosition = mFootList.indexOf(matchBean);
            if (currentPosition >= 0) {
                mFootList.get(currentPosition).setIsFav(2);
                Collections.sort(mFootList, MatchBean.MatchBeanSort.I(0));
                if (footAdapter != null)
                    footAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void processLiveMatchAdd(String key) {
        super.processLiveMatchAdd(key);
        //当前关注赛程更换
        MatchBean matchBean = PushUtils.I().getMatch(key);
        if (matchBean != null && mFootList.contains(matchBean)) {
            //修改赛程缓存
            if (cacheBean != null) {
                int currentPosition = cacheBean.getCacheList().indexOf(matchBean);
                if (currentPosition >= 0) {
                    cacheBean.getCacheList().get(currentPosition).setIsFav(MatchBean.ATTENTION);
                    Collections.sort(cacheBean.getCacheList(), MatchBean.MatchBeanSort.I(0));
                }
            }
            int currentPosition = mFootList.indexOf(matchBean);
            if (currentPosition >= 0) {
                mFootList.get(currentPosition).setIsFav(MatchBean.ATTENTION);
                Collections.sort(mFootList, MatchBean.MatchBeanSort.I(0));
                if (footAdapter != null)
                    footAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Binds the empty-state, no-network and loading views from the ui_rlTeam container, then sets
     * up refresh and the list. Load-more is enabled here, and closeRefresh later disables it with
     * setNoMoreData.
     */
    private void initView() {
        RelativeLayout rl = (RelativeLayout) rootView.findViewById(R.id.ui_rlTeam);
        rlNullData = (RelativeLayout) rl.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        rlNoInternet = (RelativeLayout) rl.findViewById(R.id.ui_RlNotInternet);
        tvReload = (LRTextView) rlNoInternet.findViewById(R.id.tvReload);
        llLoading = (LinearLayout) rl.findViewById(R.id.ui_Loading);
        MethodBean.roundRotate();

        srRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.srRefresh);
        srRefresh.setEnableRefresh(true);//启用下拉刷新
        srRefresh.setEnableLoadMore(true);//启用加载更多

        srRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initDatas(true);
            }
        });
        mRecycler = (RecyclerView) rootView.findViewById(R.id.match_lvshow);
        // The helper returns the layout manager kept in the field; the scroll-change refreshes
        // skip partial updates while it is null.
        linearLayoutManager = MethodBean.setRvNoExceptionVertical(mRecycler, mContext);
        // The adapter receives mFootList itself, so every later change to this list must be
        // followed by a notify call.
        footAdapter = new ScoreFootAdapter(mFootList, mContext, 0);
        footAdapter.setOnItemClickListener(new ScoreFootAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Negative positions and positions past the end of mFootList are ignored, so the
                // launch only receives a listed match.
                if (position < 0) {
                    return;
                }
                if (mFootList.size() > position)
                    LiveActivity.lauch(mContext, mFootList.get(position));
            }
        });
        mRecycler.setAdapter(footAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the empty-state view registers this listener, so a tap there retries the load.
        switch (v.getId()) {
            case R.id.ui_RlNull:
                initDatas(true);
                break;
        }
    }

    //保存当前数据集合
    public void addSelectTab(MatchBean matchBean) {
        // A match is grouped only when it has a competition and a non-empty short name. The checks
        // that follow repeat these two conditions before the qualifying test.
        if (matchBean.getComp() == null || TextUtils.isEmpty(matchBean.getCompetetionShortName())) {
            return;
        }
        ScoreComBean comp = null;
        comp = matchBean.getComp();
        if (comp == null) {
            return;
        }
        if (TextUtils.isEmpty(matchBean.getCompetetionShortName())) {
            return;
        }
        // The competition must have a first word or at least one category: BeiDan, JC, ZuCai or a
        // positive leagueOne. Example: no first word, all three flags false and leagueOne 0
        // returns here without counting the match.
        if (TextUtils.isEmpty(comp.getFirstWord()) && !comp.isIsBeiDan() && !comp.isIsJC() && !comp.isIsZuCai() && comp.getLeagueOne() <= 0) {
            return;
        }
        // Counted once per qualifying match, however many category maps it joins.
        matchSum++;
        //添加赛事北单集合
        if (comp.isIsBeiDan()) {
            addBeiDanMap(comp, matchBean);
        }

        //竞彩
        if (comp.isIsJC()) {
            addJingCaiMap(comp, matchBean);
        }
        //足彩
        if (comp.isIsZuCai()) {
            addZuCaiMap(comp, matchBean);
        }
        //一级联赛
        if (comp.getLeagueOne() > 0) {
            addYiJiMap(comp, matchBean);
        }
        // Every qualifying match goes into the "0" map. Example: a competition with isIsJC true
        // and leagueOne 2 lands in the 竞彩, 一级 and "0" maps.
        addAllMap(comp, matchBean);
    }

    /**
     * Keeps the "0,一级" list grouped by first word, then by competition. Example: match A of comp 5
     * with first word Y creates the list with group Y holding comp 5 with [A]. Match B of the same
     * comp then finds group Y and comp 5 and appends B, giving [A, B]. A third match of comp 6
     * adds a second entry under Y.
     */
    private void addYiJiMap(ScoreComBean comp, MatchBean matchBean) {
        List<ScoreSelectBean> list = yijiTabList.get("0,一级");
        if (list != null) {
            List<MatchBean> showList = new ArrayList<>();
            showList.add(matchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectSaveBean = new ScoreSelectSaveBean();
            scoreSelectSaveBean.setComName(comp.getName());
            scoreSelectSaveBean.setComId(comp.getId());
            scoreSelectSaveBean.setFirstWord(comp.getFirstWord());
            scoreSelectSaveBean.setShowList(showList);
            scoreSelectSaveBean.setClick(true);
            scoreList.add(scoreSelectSaveBean);
            ScoreSelectBean selectBean = new ScoreSelectBean();
            selectBean.setScoreList(scoreList);
            selectBean.setStrTitle(comp.getFirstWord());
            // contains and indexOf use equals, so the fields compared by ScoreSelectBean.equals
            // and ScoreSelectSaveBean.equals decide which group and entry a match joins.
            if (list.contains(selectBean)) {
                int indexOf = list.indexOf(selectBean);
                ScoreSelectBean selectBean1 = list.get(indexOf);
                if (selectBean1 != null && selectBean1.getScoreList() != null && selectBean1.getScoreList().contains(scoreSelectSaveBean)) {
                    ScoreSelectSaveBean scoreSelectSaveBean1 = selectBean1.getScoreList().get(selectBean1.getScoreList().indexOf(scoreSelectSaveBean));
                    // A match already in the entry's list is not added again, so reloading the
                    // same response does not duplicate rows.
                    if (scoreSelectSaveBean1.getShowList() != null && !scoreSelectSaveBean1.getShowList().contains(matchBean)) {
                        scoreSelectSaveBean1.getShowList().add(matchBean);
                    }
                } else {
                    if (selectBean1 != null && selectBean1.getScoreList() != null) {
                        selectBean1.getScoreList().add(scoreSelectSaveBean);
                    }
                }
            } else {
                // A new first word adds the probe group itself, which already holds this
                // competition and match.
                list.add(selectBean);
            }
        } else {
            // The first call for this map creates the list under the fixed key with one group.
            List<ScoreSelectBean> temp = new ArrayList<>();
            List<MatchBean> showList = new ArrayList<>();
            showList.add(matchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectSaveBean = new ScoreSelectSaveBean();
            scoreSelectSaveBean.setComName(comp.getName());
            scoreSelectSaveBean.setComId(comp.getId());
            scoreSelectSaveBean.setFirstWord(comp.getFirstWord());
            scoreSelectSaveBean.setShowList(showList);
            scoreList.add(scoreSelectSaveBean);
            ScoreSelectBean selectBean = new ScoreSelectBean();
            selectBean.setScoreList(scoreList);
            selectBean.setStrTitle(comp.getFirstWord());
            temp.add(selectBean);
            yijiTabList.put("0,一级", temp);
        }
    }

    /**
     * Same grouping as addYiJiMap, kept under "0,足彩" for competitions flagged ZuCai.
     */
    private void addZuCaiMap(ScoreComBean comp, MatchBean matchBean) {
        List<ScoreSelectBean> list = zucaiTabList.get("0,足彩");
        if (list != null) {
            //筛选条件
            List<MatchBean> showList = new ArrayList<>();
            showList.add(matchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectSaveBean = new ScoreSelectSaveBean();
            scoreSelectSaveBean.setComName(comp.getName());
            scoreSelectSaveBean.setComId(comp.getId());
            scoreSelectSaveBean.setFirstWord(comp.getFirstWord());
            scoreSelectSaveBean.setShowList(showList);
            scoreSelectSaveBean.setClick(true);
            scoreList.add(scoreSelectSaveBean);
            ScoreSelectBean selectBean = new ScoreSelectBean();
            selectBean.setScoreList(scoreList);
            selectBean.setStrTitle(comp.getFirstWord());
            if (list.contains(selectBean)) {
                int indexOf = list.indexOf(selectBean);
                ScoreSelectBean selectBean1 = list.get(indexOf);
                if (selectBean1 != null && selectBean1.getScoreList() != null && selectBean1.getScoreList().contains(scoreSelectSaveBean)) {
                    ScoreSelectSaveBean scoreSelectSaveBean1 = selectBean1.getScoreList().get(selectBean1.getScoreList().indexOf(scoreSelectSaveBean));
                    if (scoreSelectSaveBean1.getShowList() != null && !scoreSelectSaveBean1.getShowList().contains(matchBean)) {
                        scoreSelectSaveBean1.getShowList().add(matchBean);
                    }
                } else {
                    if (selectBean1 != null && selectBean1.getScoreList() != null) {
                        selectBean1.getScoreList().add(scoreSelectSaveBean);
                    }
                }
            } else {
                list.add(selectBean);
            }
        } else {
            List<ScoreSelectBean> temp = new ArrayList<>();
            List<MatchBean> showList = new ArrayList<>();
            showList.add(matchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectSaveBean = new ScoreSelectSaveBean();
            scoreSelectSaveBean.setComName(comp.getName());
            scoreSelectSaveBean.setComId(comp.getId());
            scoreSelectSaveBean.setFirstWord(comp.getFirstWord());
            scoreSelectSaveBean.setShowList(showList);
            scoreList.add(scoreSelectSaveBean);
            ScoreSelectBean selectBean = new ScoreSelectBean();
            selectBean.setScoreList(scoreList);
            selectBean.setStrTitle(comp.getFirstWord());
            temp.add(selectBean);
            zucaiTabList.put("0,足彩", temp);
        }
    }

    /**
     * Same grouping as addYiJiMap, kept under "0,竞彩" for competitions flagged JC.
     */
    private void addJingCaiMap(ScoreComBean comp, MatchBean matchBean) {
        List<ScoreSelectBean> list = jingcaiTabList.get("0,竞彩");
        if (list != null) {
            List<MatchBean> showList = new ArrayList<>();
            showList.add(matchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectSaveBean = new ScoreSelectSaveBean();
            scoreSelectSaveBean.setComName(comp.getName());
            scoreSelectSaveBean.setComId(comp.getId());
            scoreSelectSaveBean.setFirstWord(comp.getFirstWord());
            scoreSelectSaveBean.setShowList(showList);
            scoreSelectSaveBean.setClick(true);
            scoreList.add(scoreSelectSaveBean);
            ScoreSelectBean selectBean = new ScoreSelectBean();
            selectBean.setScoreList(scoreList);
            selectBean.setStrTitle(comp.getFirstWord());
            if (list.contains(selectBean)) {
                int indexOf = list.indexOf(selectBean);
                ScoreSelectBean selectBean1 = list.get(indexOf);
                if (selectBean1 != null && selectBean1.getScoreList() != null && selectBean1.getScoreList().contains(scoreSelectSaveBean)) {
                    ScoreSelectSaveBean scoreSelectSaveBean1 = selectBean1.getScoreList().get(selectBean1.getScoreList().indexOf(scoreSelectSaveBean));
                    if (scoreSelectSaveBean1.getShowList() != null && !scoreSelectSaveBean1.getShowList().contains(matchBean)) {
                        scoreSelectSaveBean1.getShowList().add(matchBean);
                    }
                } else {
                    if (selectBean1 != null && selectBean1.getScoreList() != null) {
                        selectBean1.getScoreList().add(scoreSelectSaveBean);
                    }
                }
            } else {
                list.add(selectBean);
            }
        } else {
            List<ScoreSelectBean> temp = new ArrayList<>();
            List<MatchBean> showList = new ArrayList<>();
            showList.add(matchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectSaveBean = new ScoreSelectSaveBean();
            scoreSelectSaveBean.setComName(comp.getName());
            scoreSelectSaveBean.setComId(comp.getId());
            scoreSelectSaveBean.setFirstWord(comp.getFirstWord());
            scoreSelectSaveBean.setShowList(showList);
            scoreList.add(scoreSelectSaveBean);
            ScoreSelectBean selectBean = new ScoreSelectBean();
            selectBean.setScoreList(scoreList);
            selectBean.setStrTitle(comp.getFirstWord());
            temp.add(selectBean);
            jingcaiTabList.put("0,竞彩", temp);
        }
    }

    /**
     * Builds the "0" list like the category maps, except that the probes carry only the title or
     * only the id and name. Hot competitions are also listed a second time in a group titled
     * STR_HOT, so one competition can appear under its first word and under STR_HOT.
     */
    private void addAllMap(ScoreComBean comp, MatchBean matchBean) {
        List<ScoreSelectBean> list = allTabList.get("0");
        if (list != null) {
            ScoreSelectBean selectBean = new ScoreSelectBean();
            selectBean.setStrTitle(comp.getFirstWord());
            // The probe carries only the title, so the lookup depends on ScoreSelectBean.equals
            // comparing titles.
            if (list.contains(selectBean)) {
                int indexOf = list.indexOf(selectBean);
                ScoreSelectBean selectBean1 = list.get(indexOf);
                ScoreSelectSaveBean scoreSelectSaveBean = new ScoreSelectSaveBean();
                scoreSelectSaveBean.setComName(comp.getName());
                scoreSelectSaveBean.setComId(comp.getId());
                if (selectBean1 != null && selectBean1.getScoreList() != null && selectBean1.getScoreList().contains(scoreSelectSaveBean)) {
                    ScoreSelectSaveBean scoreSelectSaveBean1 = selectBean1.getScoreList().get(selectBean1.getScoreList().indexOf(scoreSelectSaveBean));
                    if (scoreSelectSaveBean1.getShowList() != null && !scoreSelectSaveBean1.getShowList().contains(matchBean)) {
                        scoreSelectSaveBean1.getShowList().add(matchBean);
                    }
                } else {
                    if (selectBean1 != null && selectBean1.getScoreList() != null) {
                        List<MatchBean> showList = new ArrayList<>();
                        showList.add(matchBean);
                        scoreSelectSaveBean.setFirstWord(comp.getFirstWord());
                        scoreSelectSaveBean.setShowList(showList);
                        scoreSelectSaveBean.setClick(true);
                        selectBean1.getScoreList().add(scoreSelectSaveBean);
                    }
                }
            } else {
                List<MatchBean> showList = new ArrayList<>();
                showList.add(matchBean);
                List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
                ScoreSelectSaveBean scoreSelectSaveBean = new ScoreSelectSaveBean();
                scoreSelectSaveBean.setComName(comp.getName());
                scoreSelectSaveBean.setComId(comp.getId());
                scoreSelectSaveBean.setFirstWord(comp.getFirstWord());
                scoreSelectSaveBean.setShowList(showList);
                scoreSelectSaveBean.setClick(true);
                scoreList.add(scoreSelectSaveBean);
                selectBean.setScoreList(scoreList);
                list.add(selectBean);
            }

            // The hot pass runs after the first-word pass, so the same match object is referenced
            // from both groups.
            if (comp.isIsHot()) {
                selectBean = new ScoreSelectBean();
                selectBean.setStrTitle(STR_HOT);
                if (list.contains(selectBean)) {
                    int indexOf = list.indexOf(selectBean);
                    ScoreSelectBean selectBean1 = list.get(indexOf);
                    ScoreSelectSaveBean scoreSelectSaveBean = new ScoreSelectSaveBean();
                    scoreSelectSaveBean.setFirstWord(comp.getFirstWord());
                    scoreSelectSaveBean.setComName(comp.getName());
                    scoreSelectSaveBean.setComId(comp.getId());
                    if (selectBean1 != null && selectBean1.getScoreList() != null && selectBean1.getScoreList().contains(scoreSelectSaveBean)) {
                        ScoreSelectSaveBean scoreSelectSaveBean1 = selectBean1.getScoreList().get(selectBean1.getScoreList().indexOf(scoreSelectSaveBean));
                        if (scoreSelectSaveBean1.getShowList() != null && !scoreSelectSaveBean1.getShowList().contains(matchBean)) {
                            scoreSelectSaveBean1.getShowList().add(matchBean);
                        }
                    } else {
                        if (selectBean1 != null && selectBean1.getScoreList() != null) {
                            List<MatchBean> showList = new ArrayList<>();
                            showList.add(matchBean);
                            scoreSelectSaveBean.setComName(comp.getName());
                            scoreSelectSaveBean.setComId(comp.getId());
                            scoreSelectSaveBean.setFirstWord(comp.getFirstWord());
                            scoreSelectSaveBean.setShowList(showList);
                            scoreSelectSaveBean.setClick(true);
                            selectBean1.getScoreList().add(scoreSelectSaveBean);
                        }
                    }
                } else {
                    List<MatchBean> showList = new ArrayList<>();
                    showList.add(matchBean);
                    ScoreSelectSaveBean scoreSelectSaveBean = new ScoreSelectSaveBean();
                    scoreSelectSaveBean.setComName(comp.getName());
                    scoreSelectSaveBean.setComId(comp.getId());
                    scoreSelectSaveBean.setFirstWord(comp.getFirstWord());
                    scoreSelectSaveBean.setShowList(showList);
                    scoreSelectSaveBean.setClick(true);
                    // The new hot group's entry is added through getScoreList on a freshly built
                    // ScoreSelectBean.
                    selectBean.getScoreList().add(scoreSelectSaveBean);
                    list.add(selectBean);
                }
            }
        } else {
            // The first call creates the list with one first-word group and, for a hot
            // competition, a copy of it.
            List<ScoreSelectBean> temp = new ArrayList<>();
            List<MatchBean> showList = new ArrayList<>();
            showList.add(matchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectSaveBean = new ScoreSelectSaveBean();
            scoreSelectSaveBean.setComName(comp.getName());
            scoreSelectSaveBean.setComId(comp.getId());
            scoreSelectSaveBean.setFirstWord(comp.getFirstWord());
            scoreSelectSaveBean.setShowList(showList);
            scoreList.add(scoreSelectSaveBean);
            ScoreSelectBean selectBean = new ScoreSelectBean();
            selectBean.setScoreList(scoreList);
            selectBean.setStrTitle(comp.getFirstWord());
            temp.add(selectBean);
            allTabList.put("0", temp);
            if (comp.isIsHot()) {
                // The toJson and JSON.parseObject round trip yields a separate ScoreSelectBean.
                // Retitling it to STR_HOT therefore leaves the first-word group already in temp
                // unchanged.
                String tempStr = selectBean.toJson(ScoreSelectBean.class);
                ScoreSelectBean selectBean1 = JSON.parseObject(tempStr, ScoreSelectBean.class);
                if (selectBean1 != null) {
                    selectBean1.setStrTitle(STR_HOT);
                    // temp holds only the first-word group at this point, so the hot copy is added
                    // unless equals matches it to that group.
                    if (temp.contains(selectBean1)) {
                        int indexOf = temp.indexOf(selectBean1);
                        ScoreSelectBean selectBean2 = temp.get(indexOf);
                        if (selectBean2 != null && selectBean2.getScoreList() != null && selectBean2.getScoreList().contains(scoreSelectSaveBean)) {
                            ScoreSelectSaveBean scoreSelectSaveBean1 = selectBean2.getScoreList().get(selectBean2.getScoreList().indexOf(scoreSelectSaveBean));
                            if (scoreSelectSaveBean1.getShowList() != null && !scoreSelectSaveBean1.getShowList().contains(matchBean)) {
                                scoreSelectSaveBean1.getShowList().add(matchBean);
                            }
                        } else {
                            if (selectBean2 != null && selectBean2.getScoreList() != null) {
                                selectBean2.getScoreList().add(scoreSelectSaveBean);
                            }
                        }
                    } else {
                        temp.add(selectBean1);
                    }
                }
            }
        }
    }

    @Override
    public void saveCurrentScoreTab(boolean forceSave) {
        cacheBean.setSum(matchSum);
        cacheBean.setAllTabList(allTabList);
        cacheBean.setYijiTabList(yijiTabList);
        cacheBean.setBeidanTabList(beidanTabList);
        cacheBean.setZucaiTabList(zucaiTabList);
        cacheBean.setJingcaiTabList(jingcaiTabList);
        // The filter and tab index are copied only on a non-forced save, when the cache has no
        // filter yet and sxType is non-empty. A filter already in the cache is therefore never
        // overwritten here.
        if (!forceSave && (cacheBean.getSxType() == null || cacheBean.getSxType().size() == 0) && sxType.size() != 0) {
            cacheBean.setSxType(sxType);
            cacheBean.setCurrentIndex(currentIndex);
        }
        SaveMapUtils.setScoreSeletTab(currentKey, cacheBean, forceSave);
    }

    /**
     * Same grouping as addYiJiMap, kept under "0,北单" for competitions flagged BeiDan.
     */
    private void addBeiDanMap(ScoreComBean comp, MatchBean matchBean) {
        List<ScoreSelectBean> list = beidanTabList.get("0,北单");
        if (list != null) {
            List<MatchBean> showList = new ArrayList<>();
            showList.add(matchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectSaveBean = new ScoreSelectSaveBean();
            scoreSelectSaveBean.setComName(comp.getName());
            scoreSelectSaveBean.setComId(comp.getId());
            scoreSelectSaveBean.setFirstWord(comp.getFirstWord());
            scoreSelectSaveBean.setShowList(showList);
            scoreSelectSaveBean.setClick(true);
            scoreList.add(scoreSelectSaveBean);
            ScoreSelectBean selectBean = new ScoreSelectBean();
            selectBean.setScoreList(scoreList);
            selectBean.setStrTitle(comp.getFirstWord());
            if (list.contains(selectBean)) {
                int indexOf = list.indexOf(selectBean);
                ScoreSelectBean selectBean1 = list.get(indexOf);
                if (selectBean1 != null && selectBean1.getScoreList() != null && selectBean1.getScoreList().contains(scoreSelectSaveBean)) {
                    ScoreSelectSaveBean scoreSelectSaveBean1 = selectBean1.getScoreList().get(selectBean1.getScoreList().indexOf(scoreSelectSaveBean));
                    if (scoreSelectSaveBean1.getShowList() != null && !scoreSelectSaveBean1.getShowList().contains(matchBean)) {
                        scoreSelectSaveBean1.getShowList().add(matchBean);
                    }
                } else {
                    if (selectBean1 != null && selectBean1.getScoreList() != null) {
                        selectBean1.getScoreList().add(scoreSelectSaveBean);
                    }
                }
            } else {
                list.add(selectBean);
            }
        } else {
            List<ScoreSelectBean> temp = new ArrayList<>();
            List<MatchBean> showList = new ArrayList<>();
            showList.add(matchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectSaveBean = new ScoreSelectSaveBean();
            scoreSelectSaveBean.setComName(comp.getName());
            scoreSelectSaveBean.setComId(comp.getId());
            scoreSelectSaveBean.setFirstWord(comp.getFirstWord());
            scoreSelectSaveBean.setShowList(showList);
            scoreList.add(scoreSelectSaveBean);
            ScoreSelectBean selectBean = new ScoreSelectBean();
            selectBean.setScoreList(scoreList);
            selectBean.setStrTitle(comp.getFirstWord());
            temp.add(selectBean);
            beidanTabList.put("0,北单", temp);
        }
    }

    @Override
    public void notifyData() {
        if (footAdapter != null) {
            Collections.sort(mFootList, MatchBean.MatchBeanSort.I(0));
            footAdapter.notifyDataSetChanged();
        }
    }

    //刷新筛选条件数据
    @Override
    public void switchAllHot(String type) {
        // Only the exact type "热门" turns on the only-hot filter; any other value shows every
        // grouped competition.
        super.switchAllHot(type);
        //是否只显示热门赛事
        boolean onlyHot = "热门".equals(type);
        // The preference is saved before the cache check, so it applies to the next first load
        // even when no cache exists yet.
        SharePreUtil sharePreUtil = new SharePreUtil(mContext);
        sharePreUtil.saveMatchListOnlyHot(currentKey, onlyHot);

        cacheBean = SaveMapUtils.allCaches.get(currentKey);
        if (cacheBean == null) {
            return;
        }
        // The filter is rebuilt from scratch from all five cached lists, so stale keys from an
        // earlier choice do not remain.
        sxType.clear();
        List<ScoreSelectBean> tempAll = cacheBean.getAllTabList().get("0");
        List<ScoreSelectBean> tempYiji = cacheBean.getYijiTabList().get("0,一级");
        List<ScoreSelectBean> tempJingcai = cacheBean.getJingcaiTabList().get("0,竞彩");
        List<ScoreSelectBean> tempBeidan = cacheBean.getBeidanTabList().get("0,北单");
        List<ScoreSelectBean> tempZucai = cacheBean.getZucaiTabList().get("0,足彩");
        // Groups titled STR_HOT are created only in the "0" list, so in only-hot mode the other
        // four lists add no keys unless a first word equals that title.
        setSXHot(onlyHot, tempAll);
        setSXHot(onlyHot, tempYiji);
        setSXHot(onlyHot, tempJingcai);
        setSXHot(onlyHot, tempBeidan);
        setSXHot(onlyHot, tempZucai);
        // Stored as the cache's filter before the rebuild, and selectFootMatch reads it back
        // through cacheBean.getSxType.
        cacheBean.setSxType(sxType);
        notiftyAdapter();
    }

    /**
     * With onlyHot false, every non-null competition entry of every group becomes a filter key;
     * with onlyHot true, only entries in groups titled STR_HOT do. Groups with a null score list
     * are skipped.
     */
    private void setSXHot(boolean onlyHot, List<ScoreSelectBean> tempAll) {
        if (tempAll != null) {
            for (ScoreSelectBean allbean : tempAll) {
                boolean isHot = STR_HOT.equals(allbean.getStrTitle());
                List<ScoreSelectSaveBean> tempbeans = allbean.getScoreList();
                if (tempbeans == null) {
                    continue;
                }
                for (ScoreSelectSaveBean tempbean : tempbeans) {
                    if (tempbean == null) {
                        continue;
                    }
                    if (onlyHot && !isHot) {
                    } else {
                        // The key format must match the one selectFootMatch builds from the comp
                        // id and name. A competition found in several lists collapses to one key,
                        // and the last entry put wins.
                        sxType.put(tempbean.getComId() + "," + tempbean.getComName(), tempbean);
                    }
                }
            }
        }
    }

    @Override
    public boolean hasMatch(MatchBean match) {
        if (mFootList.size() > 0) {
            if (TextUtils.isEmpty(match.getKey())) {
                return super.hasMatch(match);
            }
            for (MatchBean matchBean : mFootList) {
                if (match.getKey().equals(matchBean.getKey())) {
                    return true;
                }
            }
        }
        return super.hasMatch(match);
    }
}
