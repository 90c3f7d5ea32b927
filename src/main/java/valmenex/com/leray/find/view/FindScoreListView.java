/*
 * Shows the scheduled matches of one sport in a pull-to-refresh list with sticky section headers,
 * and builds the filter groups that a filter screen can read back. A refresh calls
 * getLiveSchedule, and a non-empty reply is flattened into one MatchBean list. saveCache stores
 * that list in FindSaveMapUtils.allCaches under currentKey and sorts every accepted match into the
 * tab maps; selectMatch then reads the entry back and refills matchList. Because selectMatch looks
 * in the shared cache rather than at the reply, saveCache has to run before it, and notiftyAdapter
 * can re-run the filter alone with no request. The empty-state view doubles as a retry button.
 */
package valmenex.com.leray.find.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.match.LiveDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.ScoreComBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.bean.match.ScoreSelectBean;
import valmenex.com.leray.bean.match.ScoreSelectSaveBean;
import valmenex.com.leray.find.adapter.FindScoreAdapter;
import valmenex.com.leray.util.FindSaveMapUtils;

import org.xutils.common.Callback;

/**
 * 比分列表
 */
public class FindScoreListView extends BaseView implements View.OnClickListener {
    /**
     * The list shown by the adapter; it is handed over once in initView and afterwards only
     * cleared and refilled by selectMatch, never reassigned.
     */
    private List<MatchBean> matchList = new ArrayList<>();
    private RecyclerView recyclerView;
    private FindScoreAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Chooses the request and the filter rules: 0 gets the lottery-based filtering and tabs, 1
     * gets the NBA and CBA tabs; currentKey is its string form.
     */
    private int sportType;
    /**
     * The cache entry in use; saveCache fills it and stores it in allCaches, while selectMatch
     * replaces it with whatever allCaches holds for currentKey, which may be null.
     */
    private FindSaveMapUtils.CacheBean cacheBean = new FindSaveMapUtils.CacheBean();
    /**
     * Key into FindSaveMapUtils.allCaches and the map helpers; for sportType 0 it is "0".
     */
    private String currentKey;
    /**
     * Count of the matches that got past addSelectTab's early returns during the last saveCache;
     * it is stored in the cache bean as its sum.
     */
    private int matchSum = 0;
    /**
     * Groups of all accepted matches, keyed by the plain sport number such as "0"; each group has
     * a title and a list of competition entries, each of which carries its matches in a show list.
     */
    private LinkedHashMap<String, List<ScoreSelectBean>> allTabList = new LinkedHashMap<String, List<ScoreSelectBean>>();

    /**
     * Same group structure, but only for first-tier leagues, under the key sportType plus ",一级".
     */
    private LinkedHashMap<String, List<ScoreSelectBean>> yijiTabList = new LinkedHashMap<String, List<ScoreSelectBean>>();
    /**
     * Filled by addBeiDanMap under sportType plus the tag passed in: ",北单" for sportType 0, ",NBA"
     * for sportType 1.
     */
    private LinkedHashMap<String, List<ScoreSelectBean>> beidanTabList = new LinkedHashMap<String, List<ScoreSelectBean>>();
    /**
     * Filled by addJingCaiMap under sportType plus ",竞彩".
     */
    private LinkedHashMap<String, List<ScoreSelectBean>> jingcaiTabList = new LinkedHashMap<String, List<ScoreSelectBean>>();
    /**
     * Filled by addZuCaiMap under sportType plus the tag: ",足彩" for sportType 0, ",CBA" for
     * sportType 1.
     */
    private LinkedHashMap<String, List<ScoreSelectBean>> zucaiTabList = new LinkedHashMap<String, List<ScoreSelectBean>>();

    /**
     * Inflates the root first because initView looks up every child view inside it; the
     * constructor sends no request, so the first load comes from an initDatas call.
     */
    public FindScoreListView(Activity context, int sportType) {
        super(context);
        this.sportType = sportType;
        rootView = View.inflate(mContext, R.layout.layout_findscorelist, null);
        currentKey = String.valueOf(sportType);
        initView();
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Binds the empty and loading views, allows pull-to-refresh only, then wires the adapter and
     * the sticky headers; the adapter must exist before setHeaderItem because the header
     * decoration is built from it.
     */
    private void initView() {
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        MethodBean.setRvNoExceptionVertical(recyclerView, mContext);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        // Loading more is turned off, so the empty onLoadMore below is never relied on.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull always reloads with isRefresh true, which scrolls to the top and clears
                // the cache entry before new data is saved.
                initDatas(true);
            }
        });
        adapter = new FindScoreAdapter(mContext, matchList);
        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The bounds check drops taps whose position lies outside matchList, such as a tap
                // handled after selectMatch shrank the list.
                if (position >= 0 && position < matchList.size()) {
                    LiveActivity.lauch(mContext, matchList.get(position));
                }
            }
        });
        recyclerView.setAdapter(adapter);
        setHeaderItem(recyclerView);
    }

    /**
     * Sets a vertical LinearLayoutManager, then adds the sticky header decoration built on the
     * adapter and a touch listener for header taps; its click handler does nothing.
     */
    private void setHeaderItem(RecyclerView mHeaderRv) {
        mHeaderRv.setLayoutManager(new LinearLayoutManager(getContext()));
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        mHeaderRv.addItemDecoration(headersDecor);
        StickyRecyclerHeadersTouchListener touchListener =
                new StickyRecyclerHeadersTouchListener(mHeaderRv, headersDecor);
        touchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View header, int position, long headerId) {
            }
        });
        mHeaderRv.addOnItemTouchListener(touchListener);

        // Add or remove items will not trigger as notify datasetchange events.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // selectMatch always notifies through notifyDataSetChanged, which reaches this
            // onChanged and makes the decoration rebuild its header views after each refill.
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });

    }

    @Override
    public void initDatas(final boolean isRefresh) {
        if (isRefresh) {
            recyclerView.scrollToPosition(0);
        }
        // hasLoad is a BaseView field; it is set before the request is sent, so it is true even if
        // the request later fails.
        hasLoad = true;

        NetWorkFactory_2.getLiveSchedule(mContext, sportType, new RequestService.ListCallBack<LiveDataBean>() {
            @Override
            public boolean onObjectCache(BaseListBean<LiveDataBean> result) {
                // Returns false for every cached result; only onWin fills the list.
                return false;
            }

            @Override
            public void onWin(BaseListBean<LiveDataBean> result) {
                // A null reply, null data or zero groups skips the cache entirely, so matchList
                // keeps what it held and only the empty view is shown.
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    if (isRefresh) {
                        FindSaveMapUtils.clearCurrentMap(currentKey);
                    }
                    // Flattens the day groups into one list in reply order; groups that are null
                    // or hold no matches are skipped.
                    List<MatchBean> cacheList = new ArrayList<>();
                    for (LiveDataBean dataBean : result.getData()) {
                        if (dataBean != null && dataBean.getList() != null && !dataBean.getList().isEmpty()) {
                            // Matches in a group with no day are added as they are; otherwise each
                            // match is stamped with the group's day and week first, so a group
                            // with day D and three matches yields three matches that each carry D.
                            if (TextUtils.isEmpty(dataBean.getDay())) {
                                cacheList.addAll(dataBean.getList());
                            } else {
                                for (MatchBean liveBean : dataBean.getList()) {
                                    liveBean.setDay(dataBean.getDay());
                                    liveBean.setWeekDay(dataBean.getWeek());
                                    cacheList.add(liveBean);
                                }
                            }
                        }
                    }
                    // Order matters: saveCache stores the list in allCaches and selectMatch reads
                    // it back from there.
                    saveCache(cacheList);
                    selectMatch();
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                }
                // Runs on both branches, so the pull animation also ends after an empty reply.
                closeRefresh();
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failure only stops the refresh animation; matchList and the cache are left as
                // they were, and the empty view appears if the list is empty.
                closeRefresh();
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
     * Rebuilds matchList from the cache entry for currentKey. With no entry the old list stays,
     * and the empty view shows only when that list is empty. With an entry the list is cleared and
     * refilled from the cached list: with no sxType map every cached match is shown, otherwise a
     * match is kept only if its competition's key is in sxType and it passes the rule for
     * currentIndex.
     */
    private void selectMatch() {
        cacheBean = FindSaveMapUtils.allCaches.get(currentKey);
        if (cacheBean == null) {
            if (matchList.size() == 0) {
                rlNullData.setVisibility(View.VISIBLE);
            }
            return;
        }
        matchList.clear();
        if (cacheBean.getCacheList() != null && cacheBean.getCacheList().size() > 0) {
            if (cacheBean.getSxType() != null) {
                for (int i = 0; i < cacheBean.getCacheList().size(); i++) {
                    MatchBean matchBean = cacheBean.getCacheList().get(i);
                    if (matchBean != null && matchBean.getComp() != null && cacheBean.getSxType() != null) {
                        // The key is the competition id, a comma and its name, so a competition
                        // with id 12 and name X is looked up as "12,X"; any non-null value selects
                        // it.
                        if (cacheBean.getSxType().get(matchBean.getComp().getId() + "," + matchBean.getComp().getName()) != null) {
                            // Indexes 0 and 1 keep every selected match. For sportType 0, index 2
                            // also needs a non-empty jc field, 3 a non-empty beiDan field and 4 a
                            // non-empty zuCai field; for other sports, 2 to 4 keep every selected
                            // match. Any other index keeps none.
                            switch (cacheBean.getCurrentIndex()) {
                                case 0:
                                    matchList.add(matchBean);
                                    break;
                                case 1:
                                    matchList.add(matchBean);
                                    break;
                                case 2://竞彩
                                    if (sportType == 0) {
                                        if (!TextUtils.isEmpty(matchBean.getJc())) {
                                            matchList.add(matchBean);
                                        }
                                    } else {
                                        matchList.add(matchBean);
                                    }
                                    break;
                                case 3://北单
                                    if (sportType == 0) {
                                        if (!TextUtils.isEmpty(matchBean.getBeiDan())) {
                                            matchList.add(matchBean);
                                        }
                                    } else {
                                        matchList.add(matchBean);
                                    }
                                    break;
                                case 4://足彩
                                    if (sportType == 0) {
                                        if (!TextUtils.isEmpty(matchBean.getZuCai())) {
                                            matchList.add(matchBean);
                                        }
                                    } else {
                                        matchList.add(matchBean);
                                    }
                                    break;
                            }
                        }
                    }
                }
            } else {
                // No sxType map means no competition filter, so the whole cached list is shown.
                matchList.addAll(cacheBean.getCacheList());
            }
        }

        // Sets the empty view from the result, which also covers a cached list that was empty and
        // added nothing.
        if (matchList.size() > 0) {
            rlNullData.setVisibility(View.GONE);
        } else {
            rlNullData.setVisibility(View.VISIBLE);
        }
        // The adapter gets the current filter index before the full notify that redraws the rows
        // and, through the observer in setHeaderItem, the sticky headers.
        adapter.setSaixuanIndex(cacheBean.getCurrentIndex());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void closeRefresh() {
        // After BaseView's own handling, ends both the refresh and load-more animations and shows
        // the empty view when no match is listed; it never hides that view.
        super.closeRefresh();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (matchList.isEmpty()) {
            rlNullData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // The only view registered here is the empty view, which acts as retry: it stops any
        // running refresh, shows the loading view, then reloads as a refresh.
        switch (view.getId()) {
            case R.id.ui_RlNull:
                closeRefresh();
                llLoading.setVisibility(View.VISIBLE);
                initDatas(true);
                break;
        }
    }

    @Override
    public void notiftyAdapter() {
        // Re-applies the filter from the cache entry without a network request, so a change to the
        // entry's sxType or currentIndex shows up once this is called.
        selectMatch();
    }

    //key=sportType
    private void saveCache(List<MatchBean> result) {
        // Clears the helper's map for currentKey. The current cacheBean field is then reused
        // unless allCaches has no entry for the key, in which case a new CacheBean is made. The
        // list is stored on it with the sport type, and the bean is put under currentKey.
        FindSaveMapUtils.clearCurrentMap(currentKey);
        if (FindSaveMapUtils.allCaches.get(currentKey) == null) {
            cacheBean = new FindSaveMapUtils.CacheBean();
        }
        cacheBean.setCacheList(result, sportType);
        FindSaveMapUtils.allCaches.put(currentKey, cacheBean);
        // matchSum restarts at zero and addSelectTab counts each accepted match, so the sum
        // reflects this list alone; for 10 matches where 2 have an empty competition short name
        // and the rest pass, the sum is 8.
        matchSum = 0;
        for (MatchBean jcZqMatchBean : result) {
            addSelectTab(jcZqMatchBean);
        }
        cacheBean.setSum(matchSum);
        // The five map fields are handed over as they stand, then setScoreSeletTab records the
        // bean for currentKey with the flag true.
        cacheBean.setAllTabList(allTabList);

        cacheBean.setYijiTabList(yijiTabList);
        cacheBean.setBeidanTabList(beidanTabList);
        cacheBean.setZucaiTabList(zucaiTabList);
        cacheBean.setJingcaiTabList(jingcaiTabList);
        FindSaveMapUtils.setScoreSeletTab(currentKey, cacheBean, true);
    }

    /**
     * Files one match into the filter groups. A match with no competition or with an empty
     * competition short name is skipped and not counted. Each accepted match is counted, added to
     * every tab its flags select and always added to the all tab.
     */
    public void addSelectTab(MatchBean jcZqMatchBean) {
        if (jcZqMatchBean.getComp() != null) {
            ScoreComBean comp = jcZqMatchBean.getComp();
            if (comp == null || TextUtils.isEmpty(jcZqMatchBean.getCompetetionShortName())) {
                return;
            }
            if (sportType == 0) {
                // Football only: a competition with an empty first word, none of the three lottery
                // flags and a league-one value of zero or less is dropped before it is counted or
                // grouped.
                if (TextUtils.isEmpty(comp.getFirstWord()) && !comp.isIsBeiDan() && !comp.isIsJC() && !comp.isIsZuCai() && comp.getLeagueOne() <= 0) {
                    return;
                }
            }
            matchSum++;
            // For sportType 0 each set flag adds the match to its own tab, so one match can sit in
            // several tabs; a positive league-one value puts it in the first-tier tab.
            if (sportType == 0) {
                //北单
                if (comp.isIsBeiDan()) {
                    addBeiDanMap(comp, jcZqMatchBean, ",北单");

                }
                //竞彩
                if (comp.isIsJC()) {
                    addJingCaiMap(comp, jcZqMatchBean);
                }
                //足彩
                if (comp.isIsZuCai()) {
                    addZuCaiMap(comp, jcZqMatchBean, ",足彩");

                }
                //一级联赛
                if (comp.getLeagueOne() > 0) {
                    addYiJiMap(comp, jcZqMatchBean);
                }
            } else if (sportType == 1) {
                //竞彩
                if (comp.isIsJC()) {
                    addJingCaiMap(comp, jcZqMatchBean);
                }
                // For sportType 1 the NBA and CBA tabs reuse the Bei Dan and Zu Cai maps with
                // their own tags, so the keys become "1,NBA" and "1,CBA"; the name check ignores
                // case.
                if (comp.getName().equalsIgnoreCase("NBA")) {
                    addBeiDanMap(comp, jcZqMatchBean, ",NBA");

                }
                if (comp.getName().equalsIgnoreCase("CBA")) {
                    addZuCaiMap(comp, jcZqMatchBean, ",CBA");

                }
            }
            //全部
            addAllMap(comp, jcZqMatchBean);
        }

    }

    //添加全部map类型
    private void addAllMap(ScoreComBean comp, MatchBean jcZqMatchBean) {
        // Adds the match to the all tab under the group titled by its competition's first word
        // and, for a hot competition, also under the STR_HOT group of the same list. Groups and
        // entries are found with contains and indexOf on probe beans holding only a title, or a
        // name and id, so the match depends on those beans' equals. A match already in a
        // competition's show list is not added twice.
        List<ScoreSelectBean> scoreSelectBeans = allTabList.get(sportType + "");
        if (scoreSelectBeans != null) {
            //判断scoreSelectBeans是否包含该相同名字的对象
            ScoreSelectBean bean = new ScoreSelectBean();
            // Probe bean: only its title is set, and it stands for the group being looked up.
            bean.setStrTitle(comp.getFirstWord());
            if (scoreSelectBeans.contains(bean)) {
                ScoreSelectBean b = scoreSelectBeans.get(scoreSelectBeans.indexOf(bean));
                ScoreSelectSaveBean bSaveBean = new ScoreSelectSaveBean();
                bSaveBean.setComName(comp.getName());
                bSaveBean.setComId(comp.getId());
                // A competition already in the group gets the match appended to its show list; a
                // new competition gets its own entry, flagged as clicked, holding just this match.
                if (b != null && b.getScoreList() != null && b.getScoreList().contains(bSaveBean)) {
                    ScoreSelectSaveBean existingBean = b.getScoreList().get(b.getScoreList().indexOf(bSaveBean));
                    if (existingBean.getShowList() != null && !existingBean.getShowList().contains(jcZqMatchBean)) {
                        existingBean.getShowList().add(jcZqMatchBean);
                    }

                } else {
                    if (b != null && b.getScoreList() != null) {
                        List<MatchBean> matchBeans = new ArrayList<>();
                        matchBeans.add(jcZqMatchBean);
                        bSaveBean.setFirstWord(comp.getFirstWord());
                        bSaveBean.setShowList(matchBeans);
                        bSaveBean.setClick(true);
                        b.getScoreList().add(bSaveBean);
                    }
                }
            } else {
                // With no group of this title yet, a new group holding one competition with this
                // match is appended, so groups keep the order in which their first match arrived.
                List<MatchBean> cacheList = new ArrayList<>();
                cacheList.add(jcZqMatchBean);
                List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
                ScoreSelectSaveBean bean1 = new ScoreSelectSaveBean();
                bean1.setComName(comp.getName());
                bean1.setComId(comp.getId());
                bean1.setFirstWord(comp.getFirstWord());
                bean1.setShowList(cacheList);
                bean1.setClick(true);
                scoreList.add(bean1);
                bean.setScoreList(scoreList);
                scoreSelectBeans.add(bean);
            }
            //热门

            if (comp.isIsHot()) {
                //判断scoreSelectBeans是否包含该相同名字的对象
                ScoreSelectBean hotBean = new ScoreSelectBean();
                // The hot group lives in the same list as the first-word groups under the title
                // STR_HOT, so a hot match appears under both.
                hotBean.setStrTitle(STR_HOT);
                if (scoreSelectBeans.contains(hotBean)) {
                    ScoreSelectBean b = scoreSelectBeans.get(scoreSelectBeans.indexOf(hotBean));
                    ScoreSelectSaveBean bSaveBean = new ScoreSelectSaveBean();
                    bSaveBean.setFirstWord(comp.getFirstWord());
                    bSaveBean.setComName(comp.getName());
                    bSaveBean.setComId(comp.getId());
                    if (b != null && b.getScoreList() != null && b.getScoreList().contains(bSaveBean)) {
                        ScoreSelectSaveBean existingBean = b.getScoreList().get(b.getScoreList().indexOf(bSaveBean));
                        if (existingBean.getShowList() != null && !existingBean.getShowList().contains(jcZqMatchBean))
                            existingBean.getShowList().add(jcZqMatchBean);
                    } else {
                        if (b != null && b.getScoreList() != null) {
                            List<MatchBean> matchBeans = new ArrayList<>();
                            matchBeans.add(jcZqMatchBean);
                            bSaveBean.setComName(comp.getName());
                            bSaveBean.setComId(comp.getId());
                            bSaveBean.setFirstWord(comp.getFirstWord());
                            bSaveBean.setShowList(matchBeans);
                            bSaveBean.setClick(true);
                            b.getScoreList().add(bSaveBean);
                        }

                    }
                } else {
                    List<MatchBean> cacheList = new ArrayList<>();
                    cacheList.add(jcZqMatchBean);
                    ScoreSelectSaveBean bean1 = new ScoreSelectSaveBean();
                    bean1.setComName(comp.getName());
                    bean1.setComId(comp.getId());
                    bean1.setFirstWord(comp.getFirstWord());
                    bean1.setShowList(cacheList);

                    bean1.setClick(true);
                    hotBean.getScoreList().add(bean1);
                    scoreSelectBeans.add(hotBean);
                }
            }


        } else {
            // First match for this sport: the list is created with one group for the competition's
            // first word and stored under the sport number.
            List<ScoreSelectBean> scoreSelectB = new ArrayList<>();
            List<MatchBean> cacheList = new ArrayList<>();
            cacheList.add(jcZqMatchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean bean1 = new ScoreSelectSaveBean();
            bean1.setComName(comp.getName());
            bean1.setComId(comp.getId());
            bean1.setFirstWord(comp.getFirstWord());
            bean1.setShowList(cacheList);
            scoreList.add(bean1);
            ScoreSelectBean bean = new ScoreSelectBean();
            bean.setScoreList(scoreList);
            bean.setStrTitle(comp.getFirstWord());
            scoreSelectB.add(bean);
            allTabList.put(sportType + "", scoreSelectB);
            if (comp.isIsHot()) {
                // For a hot competition the group is copied through a JSON round trip, which gives
                // a separate object from the first-word group, and the copy is retitled STR_HOT.
                ScoreSelectBean bean2 = JSON.parseObject(bean.toJson(ScoreSelectBean.class), ScoreSelectBean.class);
                if (bean2 != null) {
                    bean2.setStrTitle(STR_HOT);
                    // The copy is appended unless contains reports it already in the list; in that
                    // case the competition entry is merged as in the other branches.
                    if (scoreSelectB.contains(bean2)) {
                        ScoreSelectBean b = scoreSelectB.get(scoreSelectB.indexOf(bean2));
                        if (b != null && b.getScoreList() != null && b.getScoreList().contains(bean1)) {
                            ScoreSelectSaveBean existingBean = b.getScoreList().get(b.getScoreList().indexOf(bean1));
                            if (existingBean.getShowList() != null && !existingBean.getShowList().contains(jcZqMatchBean)) {
                                existingBean.getShowList().add(jcZqMatchBean);
                            }
                        } else {
                            if (b != null && b.getScoreList() != null) {
                                b.getScoreList().add(bean1);
                            }
                        }
                    } else {
                        scoreSelectB.add(bean2);
                    }
                }

            }
        }

    }

    //添加北单map类型
    private void addBeiDanMap(ScoreComBean comp, MatchBean jcZqMatchBean, String tag) {
        // Adds the match to this map under sportType plus tag, so 0 plus ",北单" gives "0,北单". A
        // probe group titled by the first word, holding one competition entry, is built first. If
        // the list has a group with that title, the match or the entry is merged into it;
        // otherwise the probe itself is appended. With no list yet, a new list holding one such
        // group is stored under the key.
        List<ScoreSelectBean> scoreSelectB = beidanTabList.get(sportType + tag);
        if (scoreSelectB != null) {
            List<MatchBean> cacheList = new ArrayList<>();
            cacheList.add(jcZqMatchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean bean1 = new ScoreSelectSaveBean();
            bean1.setComName(comp.getName());
            bean1.setComId(comp.getId());
            bean1.setFirstWord(comp.getFirstWord());
            bean1.setShowList(cacheList);
            bean1.setClick(true);

            scoreList.add(bean1);
            ScoreSelectBean bean = new ScoreSelectBean();
            bean.setScoreList(scoreList);
            bean.setStrTitle(comp.getFirstWord());
            //判断是否包含集合里判断是否包含集合里
            if (scoreSelectB.contains(bean)) {
                ScoreSelectBean b = scoreSelectB.get(scoreSelectB.indexOf(bean));
                // A competition already present only gains the match in its show list, unless it
                // holds it already; otherwise the prepared entry is added to the found group and
                // the rest of the probe is dropped.
                if (b != null && b.getScoreList() != null && b.getScoreList().contains(bean1)) {
                    ScoreSelectSaveBean existingBean = b.getScoreList().get(b.getScoreList().indexOf(bean1));
                    if (existingBean.getShowList() != null && !existingBean.getShowList().contains(jcZqMatchBean)) {
                        existingBean.getShowList().add(jcZqMatchBean);
                    }
                } else {
                    if (b != null && b.getScoreList() != null) {
                        b.getScoreList().add(bean1);
                    }
                }

            } else {
                scoreSelectB.add(bean);
            }
        } else {
            List<ScoreSelectBean> newSelectList = new ArrayList<>();
            List<MatchBean> cacheList = new ArrayList<>();
            cacheList.add(jcZqMatchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean bean1 = new ScoreSelectSaveBean();
            bean1.setComName(comp.getName());
            bean1.setComId(comp.getId());
            bean1.setFirstWord(comp.getFirstWord());
            bean1.setShowList(cacheList);
            scoreList.add(bean1);
            ScoreSelectBean bean = new ScoreSelectBean();
            bean.setScoreList(scoreList);
            bean.setStrTitle(comp.getFirstWord());
            newSelectList.add(bean);
            beidanTabList.put(sportType + tag, newSelectList);
        }
    }

    //添加竞彩map类型
    private void addJingCaiMap(ScoreComBean comp, MatchBean jcZqMatchBean) {
        // Same merge as addBeiDanMap, always keyed by sportType plus ",竞彩".
        List<ScoreSelectBean> scoreSelectB = jingcaiTabList.get(sportType + ",竞彩");
        if (scoreSelectB != null) {
            List<MatchBean> cacheList = new ArrayList<>();
            cacheList.add(jcZqMatchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean bean1 = new ScoreSelectSaveBean();
            bean1.setComName(comp.getName());
            bean1.setComId(comp.getId());
            bean1.setFirstWord(comp.getFirstWord());
            bean1.setShowList(cacheList);
            bean1.setClick(true);
            scoreList.add(bean1);
            ScoreSelectBean bean = new ScoreSelectBean();
            bean.setScoreList(scoreList);
            bean.setStrTitle(comp.getFirstWord());
            //判断是否包含集合里判断是否包含集合里
            if (scoreSelectB.contains(bean)) {
                ScoreSelectBean b = scoreSelectB.get(scoreSelectB.indexOf(bean));
                if (b != null && b.getScoreList() != null && b.getScoreList().contains(bean1)) {
                    ScoreSelectSaveBean existingBean = b.getScoreList().get(b.getScoreList().indexOf(bean1));
                    if (existingBean.getShowList() != null && !existingBean.getShowList().contains(jcZqMatchBean)) {
                        existingBean.getShowList().add(jcZqMatchBean);
                    }

                } else {
                    if (b != null && b.getScoreList() != null) {
                        b.getScoreList().add(bean1);
                    }
                }
            } else {
                scoreSelectB.add(bean);
            }
        } else {
            List<ScoreSelectBean> newSelectList = new ArrayList<>();
            List<MatchBean> cacheList = new ArrayList<>();
            cacheList.add(jcZqMatchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean bean1 = new ScoreSelectSaveBean();
            bean1.setComName(comp.getName());
            bean1.setComId(comp.getId());
            bean1.setFirstWord(comp.getFirstWord());
            bean1.setShowList(cacheList);
            scoreList.add(bean1);
            ScoreSelectBean bean = new ScoreSelectBean();
            bean.setScoreList(scoreList);
            bean.setStrTitle(comp.getFirstWord());
            newSelectList.add(bean);
            jingcaiTabList.put(sportType + ",竞彩", newSelectList);
        }
    }

    //添加足彩map类型
    private void addZuCaiMap(ScoreComBean comp, MatchBean jcZqMatchBean, String tag) {
        // Same merge as addBeiDanMap on the Zu Cai map, keyed by sportType plus the tag: ",足彩" for
        // football, ",CBA" for sportType 1.
        List<ScoreSelectBean> scoreSelectB = zucaiTabList.get(sportType + tag);
        if (scoreSelectB != null) {
            List<MatchBean> cacheList = new ArrayList<>();
            cacheList.add(jcZqMatchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean bean1 = new ScoreSelectSaveBean();
            bean1.setComName(comp.getName());
            bean1.setComId(comp.getId());
            bean1.setFirstWord(comp.getFirstWord());
            bean1.setShowList(cacheList);
            bean1.setClick(true);
            scoreList.add(bean1);
            ScoreSelectBean bean = new ScoreSelectBean();
            bean.setScoreList(scoreList);
            bean.setStrTitle(comp.getFirstWord());
            //判断是否包含集合里判断是否包含集合里
            if (scoreSelectB.contains(bean)) {
                ScoreSelectBean b = scoreSelectB.get(scoreSelectB.indexOf(bean));
                if (b != null && b.getScoreList() != null && b.getScoreList().contains(bean1)) {
                    ScoreSelectSaveBean existingBean = b.getScoreList().get(b.getScoreList().indexOf(bean1));
                    if (existingBean.getShowList() != null && !existingBean.getShowList().contains(jcZqMatchBean)) {
                        existingBean.getShowList().add(jcZqMatchBean);
                    }

                } else {
                    if (b != null && b.getScoreList() != null) {
                        b.getScoreList().add(bean1);
                    }
                }
            } else {
                scoreSelectB.add(bean);
            }
        } else {
            List<ScoreSelectBean> newSelectList = new ArrayList<>();
            List<MatchBean> cacheList = new ArrayList<>();
            cacheList.add(jcZqMatchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean bean1 = new ScoreSelectSaveBean();
            bean1.setComName(comp.getName());
            bean1.setComId(comp.getId());
            bean1.setFirstWord(comp.getFirstWord());
            bean1.setShowList(cacheList);
            scoreList.add(bean1);
            ScoreSelectBean bean = new ScoreSelectBean();
            bean.setScoreList(scoreList);
            bean.setStrTitle(comp.getFirstWord());
            newSelectList.add(bean);
            zucaiTabList.put(sportType + tag, newSelectList);
        }
    }

    //添加一级联赛map类型
    private void addYiJiMap(ScoreComBean comp, MatchBean jcZqMatchBean) {
        // Same merge as addBeiDanMap on the first-tier map, keyed by sportType plus ",一级".
        List<ScoreSelectBean> scoreSelectB = yijiTabList.get(sportType + ",一级");
        if (scoreSelectB != null) {
            List<MatchBean> cacheList = new ArrayList<>();
            cacheList.add(jcZqMatchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean bean1 = new ScoreSelectSaveBean();
            bean1.setComName(comp.getName());
            bean1.setComId(comp.getId());
            bean1.setFirstWord(comp.getFirstWord());
            bean1.setShowList(cacheList);
            bean1.setClick(true);
            scoreList.add(bean1);
            ScoreSelectBean bean = new ScoreSelectBean();
            bean.setScoreList(scoreList);
            bean.setStrTitle(comp.getFirstWord());
            //判断是否包含集合里判断是否包含集合里
            if (scoreSelectB.contains(bean)) {
                ScoreSelectBean b = scoreSelectB.get(scoreSelectB.indexOf(bean));
                if (b != null && b.getScoreList() != null && b.getScoreList().contains(bean1)) {
                    ScoreSelectSaveBean existingBean = b.getScoreList().get(b.getScoreList().indexOf(bean1));
                    if (existingBean.getShowList() != null && !existingBean.getShowList().contains(jcZqMatchBean)) {
                        existingBean.getShowList().add(jcZqMatchBean);
                    }

                } else {
                    if (b != null && b.getScoreList() != null) {
                        b.getScoreList().add(bean1);
                    }
                }
            } else {
                scoreSelectB.add(bean);
            }
        } else {
            List<ScoreSelectBean> newSelectList = new ArrayList<>();
            List<MatchBean> cacheList = new ArrayList<>();
            cacheList.add(jcZqMatchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean bean1 = new ScoreSelectSaveBean();
            bean1.setComName(comp.getName());
            bean1.setComId(comp.getId());
            bean1.setFirstWord(comp.getFirstWord());
            bean1.setShowList(cacheList);
            scoreList.add(bean1);
            ScoreSelectBean bean = new ScoreSelectBean();
            bean.setScoreList(scoreList);
            bean.setStrTitle(comp.getFirstWord());
            newSelectList.add(bean);
            yijiTabList.put(sportType + ",一级", newSelectList);
        }
    }

    /**
     * Title of the hot group in the all tab, matched through contains when looking it up; the
     * leading space is part of the title.
     */
    public static final String STR_HOT = " 热门赛事";
}
