/*
 * Shows one scrollable list of matches for a sport type and an optional date tab, with
 * pull-to-refresh, an empty view that retries on tap, and competition filters. initDatas fetches
 * the matches and stores them in the shared SaveMapUtils cache under selectKey. It also passes
 * each match through addSelectTab into five grouped tab maps: all, 一级, 北单, 竞彩 and 足彩.
 * saveCurrentScoreTab hands those maps to the cache, switchAllHot turns them into the sxType
 * filter of competition keys, and selectFootMatch rebuilds the displayed mFootList from the cache
 * and that filter. Push callbacks then repaint the visible rows, or change a match's flag and
 * re-sort.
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
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.ScoreComAndResBean;
import com.norrilin.nnleraylib.bean.match.ScoreComBean;
import com.norrilin.nnleraylib.bean.menu.ItemTabBean;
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
 * A BaseView page whose root view is inflated in the constructor. The parent reaches it through
 * getView and drives it through the overridden BaseView callbacks.
 */
public class Foot_ComItemView extends BaseView implements View.OnClickListener {

    /**
     * Date tab this page shows; may be null. With null, the request sends a null date and
     * selectKey carries no date suffix.
     */
    private ItemTabBean netDate;
    private RecyclerView mRecycler;
    private SmartRefreshLayout srRefresh;
    private ScoreFootAdapter footAdapter;

    /**
     * Backing list of the adapter itself, so every clear, add or sort here changes what the
     * RecyclerView draws and must be followed by a notify call.
     */
    private List<MatchBean> mFootList = new ArrayList<>();
    /**
     * Set once in initView; the score-change handlers do nothing while it is still null.
     */
    private LinearLayoutManager linearLayoutManager = null;

    private int mSportType = 0;
    /**
     * Counts only matches that pass the checks in addSelectTab: competition data present and a
     * non-empty short name. It is reset before each load and written to the cache by
     * saveCurrentScoreTab.
     */
    private int matchSum = 0;//赛程数
    /**
     * Cache entry for selectKey. selectFootMatch and switchAllHot reload it from
     * SaveMapUtils.allCaches, so this field is replaced by whatever is stored there.
     */
    private SaveMapUtils.CacheBean cacheBean = new SaveMapUtils.CacheBean();
    /**
     * Active filter mapping keys of the form competitionId,competitionName to their
     * ScoreSelectSaveBean. When a filter is cached, selectFootMatch shows a match only if its
     * competition key is present.
     */
    private HashMap<String, Object> sxType = new HashMap<>();
    /**
     * Copied into the cache together with sxType only by saveCurrentScoreTab(false).
     * selectFootMatch reads the cached value rather than this field.
     */
    public int currentIndex = 0;
    /**
     * Key for both the SaveMapUtils cache and the saved hot-only preference, so two pages with the
     * same key share both.
     */
    private String selectKey;

    public Foot_ComItemView(Activity mContext, ItemTabBean netDate, int sportType) {
        super(mContext);
        this.netDate = netDate;
        this.mSportType = sportType;
        // Example: sport type 1 with a tab titled A and date B gives 赛程_1_A-B; without a tab it
        // stays 赛程_1.
        selectKey = "赛程_" + sportType;
        if (netDate != null)
            selectKey += "_" + netDate.getTitle() + "-" + netDate.getDate();
        // Inflated before initView, which looks up every child through rootView.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.result_itemview, null);
        initView();
        //处理是否选中了只显示热门赛事
        SharePreUtil sharePreUtil = new SharePreUtil(mContext);
        // The BaseView version is called directly here, so sxType is not built yet. With no data
        // loaded, the full hot switch is applied after the first successful load through
        // firstInitHotAll.
        if (sharePreUtil.isMatchListOnlyHot(selectKey)) {
            super.switchAllHot("热门");
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Requests the match list for mSportType and the tab's network date, or null when there is no
     * tab. Every outcome first stops the refresh indicator through closeRefresh.
     */
    @Override
    public void initDatas(final boolean pull) {
        NetWorkFactory_2.LiveScoreMatches(mContext, mSportType, netDate != null ? netDate.getNetDate() : null, 1, "", new RequestService.ObjectCallBack<ScoreComAndResBean>() {
            @Override
            public void onWin(BaseBean<ScoreComAndResBean> bean) {
                closeRefresh();
                // A null response or null payload counts as no data and shows the empty view.
                boolean netOk = bean != null && bean.getData() != null;
                if (netOk) {
                    ScoreComAndResBean data = bean.getData();
                    // An empty list shows the empty view but leaves mFootList and the cache as
                    // they were.
                    if (data.getList() == null || data.getList().size() == 0) {
                        //无数据
                        rlNullData.setVisibility(View.VISIBLE);
                    } else {
                        //有数据
                        SaveMapUtils.clearCurrentMap(selectKey);
                        // A fresh CacheBean is created only when nothing is stored under
                        // selectKey. Otherwise the field's current object is reused and only its
                        // list is replaced.
                        if (SaveMapUtils.allCaches.get(selectKey) == null) {
                            cacheBean = new SaveMapUtils.CacheBean();
                        }
                        cacheBean.setCacheList(data.getList(), 0);
                        // Stored before the loop, so the cache holds the new list; the tab maps
                        // are filled afterwards on the same object's maps.
                        SaveMapUtils.allCaches.put(selectKey, cacheBean);
                        // Reset so the count covers only this response.
                        matchSum = 0;
                        for (MatchBean bean1 : data.getList()) {
                            if (bean1 != null) {
                                // Each non-null match is flagged with 2, grouped into the tab
                                // maps, and registered with PushUtils. Later push events can then
                                // find it by mid through PushUtils.I().getMatch.
                                bean1.setIsMatch(2);
                                addSelectTab(bean1);
                                PushUtils.I().addMatch(bean1, 2);
                            }
                        }
                        // Passing true skips copying sxType into the cache, so a filter already
                        // stored there is kept.
                        saveCurrentScoreTab(true);
                        // Only the first successful load re-applies the saved hot-only choice
                        // through the full switchAllHot, which builds sxType and then displays.
                        // Later loads just re-filter with the cached filter.
                        if (firstInitHotAll) {
                            firstInitHotAll = false;
                            SharePreUtil sharePreUtil1 = new SharePreUtil(mContext);
                            if (sharePreUtil1.isMatchListOnlyHot(selectKey)) {
                                switchAllHot("热门");
                            } else  {

                                selectFootMatch();
                            }
                        } else {
                            selectFootMatch();
                        }
                    }
                } else {
                    rlNullData.setVisibility(View.VISIBLE);//无消息页面
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // The empty view appears only if nothing is displayed yet, so a failed refresh
                // keeps the last list visible.
                closeRefresh();
                if ( mFootList.size() <= 0) {
                    //无网络/数据错误
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<ScoreComAndResBean> bean) {
                return false;
            }
        });
    }

    /**
     * Sorts one match into every tab it qualifies for. A match without competition data or without
     * a short competition name is skipped entirely and not counted. One match can land in several
     * maps: a 竞彩 competition with getLeagueOne() of 1 goes into 竞彩, 一级 and all.
     */
    public void addSelectTab(MatchBean matchBean) {
        if (matchBean.getComp() == null) {
            return;
        }
        ScoreComBean scoreComBean = matchBean.getComp();
        if (scoreComBean == null) {
            return;
        }
        if (TextUtils.isEmpty(matchBean.getCompetetionShortName())) {
            return;
        }
        // Counted before any grouping, so matchSum equals the number of matches that reach the all
        // map.
        matchSum++;
        //北单
        if (scoreComBean.isIsBeiDan()) {
            addBeiDanMap(scoreComBean, matchBean);
        }
        //竞彩
        if (scoreComBean.isIsJC()) {
            addJingCaiMap(scoreComBean, matchBean);
        }
        //足彩
        if (scoreComBean.isIsZuCai()) {
            addZuCaiMap(scoreComBean, matchBean);
        }
        //一级
        if (scoreComBean.getLeagueOne() > 0) {
            addYiJiMap(scoreComBean, matchBean);
        }
        //all
        addAllMap(scoreComBean, matchBean);

    }

    /**
     * Ends both the pull and load-more animations and, one second later, marks the layout as
     * having no more data. It then broadcasts that live refreshing stopped. srRefresh is null only
     * before initView.
     */
    @Override
    public void closeRefresh() {
        super.closeRefresh();
        if (srRefresh != null) {
            srRefresh.finishRefresh();
            srRefresh.finishLoadMore();
            //Handler会有内存泄露的风险
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    srRefresh.setNoMoreData(true);
                }
            }, 1000);
        }
        // Sent even when srRefresh is null.
        BroadCastUtils.sendLiveRefreshStop(mContext);
    }

    /**
     * Re-filters and re-sorts from the cache rather than just redrawing, unlike notifyData.
     */
    @Override
    public void notiftyAdapter() {
        selectFootMatch();
    }

    /**
     * Repaints only the rows on screen with the "fcm" payload, so the adapter can do a partial
     * bind. Example: first visible 3 and last visible 7 give vc = 5, and rows 3 to 7 are notified.
     * If either index is -1 or the last one is beyond mFootList, the whole list is refreshed
     * instead. Nothing happens before initView or while the list is empty.
     */
    @Override
    public void processLiveMatchScroceChanged(String mid) {
        if (footAdapter != null) {
            if (linearLayoutManager != null && mFootList.size() > 0) {
                RecyclerView.LayoutManager layoutManager1 = mRecycler.getLayoutManager();
                if (layoutManager1 instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) layoutManager1;
                    int firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Inclusive count of visible rows. Despite the variable names, these positions
                    // come from findFirstVisibleItemPosition and findLastVisibleItemPosition, so
                    // partly visible rows count too.
                    int vc = lastCompletelyVisibleItemPosition - firstCompletelyVisibleItemPosition + 1;
                    if (firstCompletelyVisibleItemPosition >= 0 && lastCompletelyVisibleItemPosition >= 0 && vc > 0 && lastCompletelyVisibleItemPosition < mFootList.size()) {
                        footAdapter.notifyItemRangeChanged(firstCompletelyVisibleItemPosition, vc, "fcm");
                    } else {
                        footAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Same visible-range repaint as the overload above, for changes not tied to one match.
     */
    @Override
    public void processLiveMatchScroceChanged() {
        if (footAdapter != null) {
            if (linearLayoutManager != null && mFootList.size() > 0) {
                RecyclerView.LayoutManager layoutManager1 = mRecycler.getLayoutManager();
                if (layoutManager1 instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) layoutManager1;
                    int firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int vc = lastCompletelyVisibleItemPosition - firstCompletelyVisibleItemPosition + 1;
                    if (firstCompletelyVisibleItemPosition >= 0 && lastCompletelyVisibleItemPosition >= 0 && vc > 0 && lastCompletelyVisibleItemPosition < mFootList.size()) {
                        footAdapter.notifyItemRangeChanged(firstCompletelyVisibleItemPosition, vc, "fcm");
                    } else {
                        footAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Binds the BaseView state views (empty, no-internet, reload, loading) and sets up the refresh
     * layout and list. It must run before initDatas or any notify method, since those use
     * srRefresh, mRecycler and footAdapter.
     */
    private void initView() {
        RelativeLayout view = (RelativeLayout) rootView.findViewById(R.id.ui_rlTeam);
        // The empty view doubles as a retry button through onClick.
        rlNullData = (RelativeLayout) view.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        rlNoInternet = (RelativeLayout) view.findViewById(R.id.ui_RlNotInternet);
        tvReload = (LRTextView) rlNoInternet.findViewById(R.id.tvReload);
        llLoading = (LinearLayout) view.findViewById(R.id.ui_Loading);
        MethodBean.roundRotate();//进行旋转动画
        srRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.srRefresh);
        // Pull-to-refresh reloads the whole list. Load-more is enabled without a listener here,
        // and closeRefresh later sets no-more-data.
        srRefresh.setEnableRefresh(true);
        //启用上拉加载功能
        srRefresh.setEnableLoadMore(true);//开启加载更多功能
        ///刷新加载监听
        srRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initDatas(true);
            }
        });
        mRecycler = (RecyclerView) rootView.findViewById(R.id.match_lvshow);
        // Kept so the score-change handlers can tell whether the list is ready.
        linearLayoutManager = MethodBean.setRvVertical(mRecycler, mContext);
        // The adapter is given mFootList itself, and item clicks read from it by position.
        // Positions stay valid only while the list and the adapter notifications are kept in step.
        footAdapter = new ScoreFootAdapter(mFootList, mContext, 2);
        footAdapter.setOnItemClickListener(new ScoreFootAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the live page for the tapped match.
                LiveActivity.lauch(mContext, mFootList.get(position));
            }
        });
        mRecycler.setAdapter(footAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the empty view is registered with this listener in initView.
        if (v.getId() == R.id.ui_RlNull) {
            initDatas(true);
        }
    }

    /**
     * Cleared by the first successful load, so the hot-only preference is reapplied once, with
     * data present.
     */
    private boolean firstInitHotAll = true;
    /**
     * Grouped tab maps. Each has one key per sport type: all uses the bare sport type, the others
     * sportType,tabName. Each key maps to groups of competitions titled by first word. None of
     * them is cleared in this class, so reloads merge into the same groups.
     */
    private LinkedHashMap<String, List<ScoreSelectBean>> allTabList = new LinkedHashMap<>();//all
    private LinkedHashMap<String, List<ScoreSelectBean>> yijiTabList = new LinkedHashMap<>();//一级
    private LinkedHashMap<String, List<ScoreSelectBean>> beidanTabList = new LinkedHashMap<>();//北单
    private LinkedHashMap<String, List<ScoreSelectBean>> jingcaiTabList = new LinkedHashMap<>();//竞彩
    private LinkedHashMap<String, List<ScoreSelectBean>> zucaiTabList = new LinkedHashMap<>();//足彩

    /**
     * Adds a match under the 北单 tab in three levels: a group by competition first word, an entry
     * per competition, and the match in that entry's show list. Example: two matches of one
     * competition with first word F give one group F holding one entry whose show list has both.
     * This holds when ScoreSelectBean and ScoreSelectSaveBean equality matches the probes built
     * here.
     */
    private void addBeiDanMap(ScoreComBean comBean, MatchBean matchBean) {
        List<ScoreSelectBean> beiDans = beidanTabList.get(mSportType + "," + "北单");
        // Repeats the caller's flag check, so nothing is added for a competition that is not 北单.
        if (comBean != null && comBean.isIsBeiDan()) {
            // The first match for this sport type creates the list with one group and one entry.
            // That first entry is not given setClick(true), unlike entries created in the else
            // branch.
            if (beiDans == null) {
                beiDans = new ArrayList<>();
                List<MatchBean> matchBeans = new ArrayList<>();
                matchBeans.add(matchBean);
                List<ScoreSelectSaveBean> scoreSelectBeans = new ArrayList<>();
                ScoreSelectSaveBean selectSaveBean = new ScoreSelectSaveBean();
                selectSaveBean.setComName(comBean.getName());
                selectSaveBean.setComId(comBean.getId());
                selectSaveBean.setFirstWord(comBean.getFirstWord());
                selectSaveBean.setShowList(matchBeans);
                scoreSelectBeans.add(selectSaveBean);
                ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
                scoreSelectBean.setScoreList(scoreSelectBeans);
                scoreSelectBean.setStrTitle(comBean.getFirstWord());
                beiDans.add(scoreSelectBean);
                beidanTabList.put(mSportType + "," + "北单", beiDans);
            } else {
                // Builds a full probe group and entry up front. They are either used to find
                // existing ones or inserted as new.
                List<MatchBean> matchBeans = new ArrayList<>();
                matchBeans.add(matchBean);
                List<ScoreSelectSaveBean> scoreSelectBeans = new ArrayList<>();
                ScoreSelectSaveBean selectSaveBean = new ScoreSelectSaveBean();
                selectSaveBean.setComName(comBean.getName());
                selectSaveBean.setComId(comBean.getId());
                selectSaveBean.setFirstWord(comBean.getFirstWord());
                selectSaveBean.setShowList(matchBeans);
                selectSaveBean.setClick(true);
                scoreSelectBeans.add(selectSaveBean);
                ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
                scoreSelectBean.setScoreList(scoreSelectBeans);
                scoreSelectBean.setStrTitle(comBean.getFirstWord());
                // Group found by title: reuse it, and either extend the matching entry or append
                // the probe entry as a new competition.
                if (beiDans.contains(scoreSelectBean)) {
                    scoreSelectBean = beiDans.get(beiDans.indexOf(scoreSelectBean));
                    if (scoreSelectBean != null && scoreSelectBean.getScoreList() != null && scoreSelectBean.getScoreList().contains(selectSaveBean)) {
                        ScoreSelectSaveBean existSaveBean = scoreSelectBean.getScoreList().get(scoreSelectBean.getScoreList().indexOf(selectSaveBean));
                        // A match already in the show list is skipped, so a reload that delivers
                        // the same match does not list it twice.
                        if (existSaveBean.getShowList() != null && !existSaveBean.getShowList().contains(matchBean)) {
                            existSaveBean.getShowList().add(matchBean);
                        }
                    } else {
                        if (scoreSelectBean != null && scoreSelectBean.getScoreList() != null) {
                            scoreSelectBean.getScoreList().add(selectSaveBean);
                        }
                    }
                } else {
                    // No group with this title yet, so the probe group with its single entry is
                    // appended; groups keep first-seen order.
                    beiDans.add(scoreSelectBean);
                }
            }
        }
    }

    /**
     * Same three-level grouping as addBeiDanMap, under the sportType,竞彩 key and guarded by isIsJC.
     */
    private void addJingCaiMap(ScoreComBean comBean, MatchBean matchBean) {
        List<ScoreSelectBean> jingCais = jingcaiTabList.get(mSportType + "," + "竞彩");
        if (comBean != null && comBean.isIsJC()) {
            if (jingCais == null) {
                jingCais = new ArrayList<>();
                List<MatchBean> matchBeans = new ArrayList<>();
                matchBeans.add(matchBean);
                List<ScoreSelectSaveBean> scoreSelectBeans = new ArrayList<>();
                ScoreSelectSaveBean selectSaveBean = new ScoreSelectSaveBean();
                selectSaveBean.setComName(comBean.getName());
                selectSaveBean.setComId(comBean.getId());
                selectSaveBean.setFirstWord(comBean.getFirstWord());
                selectSaveBean.setShowList(matchBeans);
                scoreSelectBeans.add(selectSaveBean);
                ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
                scoreSelectBean.setScoreList(scoreSelectBeans);
                scoreSelectBean.setStrTitle(comBean.getFirstWord());
                jingCais.add(scoreSelectBean);
                jingcaiTabList.put(mSportType + "," + "竞彩", jingCais);
            } else {
                List<MatchBean> matchBeans = new ArrayList<>();
                matchBeans.add(matchBean);
                List<ScoreSelectSaveBean> scoreSelectBeans = new ArrayList<>();
                ScoreSelectSaveBean selectSaveBean = new ScoreSelectSaveBean();
                selectSaveBean.setComName(comBean.getName());
                selectSaveBean.setComId(comBean.getId());
                selectSaveBean.setFirstWord(comBean.getFirstWord());
                selectSaveBean.setShowList(matchBeans);
                selectSaveBean.setClick(true);
                scoreSelectBeans.add(selectSaveBean);
                ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
                scoreSelectBean.setScoreList(scoreSelectBeans);
                scoreSelectBean.setStrTitle(comBean.getFirstWord());
                // The lookup, extend-or-append and new-group paths mirror the 北单 version, so a
                // change there must be made here too.
                if (jingCais.contains(scoreSelectBean)) {
                    scoreSelectBean = jingCais.get(jingCais.indexOf(scoreSelectBean));
                    if (scoreSelectBean != null && scoreSelectBean.getScoreList() != null && scoreSelectBean.getScoreList().contains(selectSaveBean)) {
                        ScoreSelectSaveBean existSaveBean = scoreSelectBean.getScoreList().get(scoreSelectBean.getScoreList().indexOf(selectSaveBean));
                        if (existSaveBean.getShowList() != null && !existSaveBean.getShowList().contains(matchBean)) {
                            existSaveBean.getShowList().add(matchBean);
                        }
                    } else {
                        if (scoreSelectBean != null && scoreSelectBean.getScoreList() != null) {
                            scoreSelectBean.getScoreList().add(selectSaveBean);
                        }
                    }
                } else {
                    jingCais.add(scoreSelectBean);
                }
            }
        }
    }

    /**
     * Same grouping as addBeiDanMap, under sportType,足彩 and guarded by isIsZuCai.
     */
    private void addZuCaiMap(ScoreComBean comBean, MatchBean matchBean) {
        List<ScoreSelectBean> zuCais = zucaiTabList.get(mSportType + "," + "足彩");
        if (comBean != null && comBean.isIsZuCai()) {
            if (zuCais == null) {
                zuCais = new ArrayList<>();
                List<MatchBean> matchBeans = new ArrayList<>();
                matchBeans.add(matchBean);
                List<ScoreSelectSaveBean> scoreSelectBeans = new ArrayList<>();
                ScoreSelectSaveBean selectSaveBean = new ScoreSelectSaveBean();
                selectSaveBean.setComName(comBean.getName());
                selectSaveBean.setComId(comBean.getId());
                selectSaveBean.setFirstWord(comBean.getFirstWord());
                selectSaveBean.setShowList(matchBeans);
                scoreSelectBeans.add(selectSaveBean);
                ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
                scoreSelectBean.setScoreList(scoreSelectBeans);
                scoreSelectBean.setStrTitle(comBean.getFirstWord());
                zuCais.add(scoreSelectBean);
                zucaiTabList.put(mSportType + "," + "足彩", zuCais);
            } else {
                List<MatchBean> matchBeans = new ArrayList<>();
                matchBeans.add(matchBean);
                List<ScoreSelectSaveBean> scoreSelectBeans = new ArrayList<>();
                ScoreSelectSaveBean selectSaveBean = new ScoreSelectSaveBean();
                selectSaveBean.setComName(comBean.getName());
                selectSaveBean.setComId(comBean.getId());
                selectSaveBean.setFirstWord(comBean.getFirstWord());
                selectSaveBean.setShowList(matchBeans);
                selectSaveBean.setClick(true);
                scoreSelectBeans.add(selectSaveBean);
                ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
                scoreSelectBean.setScoreList(scoreSelectBeans);
                scoreSelectBean.setStrTitle(comBean.getFirstWord());
                // Same lookup and merge as the other tab builders: extend an existing competition
                // entry, add a new entry to the group, or add a new group.
                if (zuCais.contains(scoreSelectBean)) {
                    scoreSelectBean = zuCais.get(zuCais.indexOf(scoreSelectBean));
                    if (scoreSelectBean != null && scoreSelectBean.getScoreList() != null && scoreSelectBean.getScoreList().contains(selectSaveBean)) {
                        ScoreSelectSaveBean existSaveBean = scoreSelectBean.getScoreList().get(scoreSelectBean.getScoreList().indexOf(selectSaveBean));
                        if (existSaveBean.getShowList() != null && !existSaveBean.getShowList().contains(matchBean)) {
                            existSaveBean.getShowList().add(matchBean);
                        }
                    } else {
                        if (scoreSelectBean != null && scoreSelectBean.getScoreList() != null) {
                            scoreSelectBean.getScoreList().add(selectSaveBean);
                        }
                    }
                } else {
                    zuCais.add(scoreSelectBean);
                }
            }
        }
    }

    /**
     * Same grouping for the 一级 tab, but with no flag check of its own. addSelectTab calls it only
     * when getLeagueOne() is above 0.
     */
    private void addYiJiMap(ScoreComBean comBean, MatchBean matchBean) {
        List<ScoreSelectBean> yijis = yijiTabList.get(mSportType + "," + "一级");
        if (yijis == null) {
            yijis = new ArrayList<>();
            List<MatchBean> matchBeans = new ArrayList<>();
            matchBeans.add(matchBean);
            List<ScoreSelectSaveBean> scoreSelectBeans = new ArrayList<>();
            ScoreSelectSaveBean selectSaveBean = new ScoreSelectSaveBean();
            selectSaveBean.setComName(comBean.getName());
            selectSaveBean.setComId(comBean.getId());
            selectSaveBean.setFirstWord(comBean.getFirstWord());
            selectSaveBean.setShowList(matchBeans);
            scoreSelectBeans.add(selectSaveBean);
            ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
            scoreSelectBean.setScoreList(scoreSelectBeans);
            scoreSelectBean.setStrTitle(comBean.getFirstWord());
            yijis.add(scoreSelectBean);
            yijiTabList.put(mSportType + "," + "一级", yijis);
        } else {
            List<MatchBean> matchBeans = new ArrayList<>();
            matchBeans.add(matchBean);
            List<ScoreSelectSaveBean> scoreSelectBeans = new ArrayList<>();
            ScoreSelectSaveBean selectSaveBean = new ScoreSelectSaveBean();
            selectSaveBean.setComName(comBean.getName());
            selectSaveBean.setComId(comBean.getId());
            selectSaveBean.setFirstWord(comBean.getFirstWord());
            selectSaveBean.setShowList(matchBeans);
            selectSaveBean.setClick(true);
            scoreSelectBeans.add(selectSaveBean);
            ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
            scoreSelectBean.setScoreList(scoreSelectBeans);
            scoreSelectBean.setStrTitle(comBean.getFirstWord());
            // Existing group: extend the competition's entry or append a new one; otherwise the
            // probe becomes a new group.
            if (yijis.contains(scoreSelectBean)) {
                scoreSelectBean = yijis.get(yijis.indexOf(scoreSelectBean));
                if (scoreSelectBean != null && scoreSelectBean.getScoreList() != null && scoreSelectBean.getScoreList().contains(selectSaveBean)) {
                    ScoreSelectSaveBean existSaveBean = scoreSelectBean.getScoreList().get(scoreSelectBean.getScoreList().indexOf(selectSaveBean));
                    if (existSaveBean.getShowList() != null && !existSaveBean.getShowList().contains(matchBean)) {
                        existSaveBean.getShowList().add(matchBean);
                    }
                } else {
                    if (scoreSelectBean != null && scoreSelectBean.getScoreList() != null) {
                        scoreSelectBean.getScoreList().add(selectSaveBean);
                    }
                }
            } else {
                yijis.add(scoreSelectBean);
            }
        }
    }

    /**
     * Builds the all tab for this sport type, where every match goes into its first-word group. A
     * match whose competition is hot is also placed in a group titled " 热门赛事". That title,
     * including its leading space, must match the one setSXHot compares against, or the hot-only
     * filter finds nothing.
     */
    private void addAllMap(ScoreComBean comBean, MatchBean matchBean) {
        List<ScoreSelectBean> allList = allTabList.get("" + mSportType);
        if (allList != null) {
            // Probe carrying only a title; contains and indexOf rely on ScoreSelectBean equality
            // to find the group for this first word.
            ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
            scoreSelectBean.setStrTitle(comBean.getFirstWord());
            if (allList.contains(scoreSelectBean)) {
                scoreSelectBean = allList.get(allList.indexOf(scoreSelectBean));
                // Probe entry carrying only id and name for the lookup. Its firstWord, show list
                // and click flag are filled in only if it is added as new.
                ScoreSelectSaveBean selectSaveBean = new ScoreSelectSaveBean();
                selectSaveBean.setComName(comBean.getName());
                selectSaveBean.setComId(comBean.getId());
                if (scoreSelectBean != null && scoreSelectBean.getScoreList() != null && scoreSelectBean.getScoreList().contains(selectSaveBean)) {
                    selectSaveBean = scoreSelectBean.getScoreList().get(scoreSelectBean.getScoreList().indexOf(selectSaveBean));
                    if (selectSaveBean.getShowList() != null && !selectSaveBean.getShowList().contains(matchBean)) {
                        selectSaveBean.getShowList().add(matchBean);
                    }
                } else {
                    if (scoreSelectBean != null && scoreSelectBean.getScoreList() != null) {
                        List<MatchBean> matchBeans = new ArrayList<>();
                        matchBeans.add(matchBean);
                        selectSaveBean.setFirstWord(comBean.getFirstWord());
                        selectSaveBean.setShowList(matchBeans);
                        selectSaveBean.setClick(true);
                        scoreSelectBean.getScoreList().add(selectSaveBean);
                    }
                }
            } else {
                // New first-word group: the probe already has its title, so it only gets one
                // clicked entry holding this match.
                List<MatchBean> matchBeans = new ArrayList<>();
                matchBeans.add(matchBean);
                List<ScoreSelectSaveBean> scoreSelectBeans = new ArrayList<>();
                ScoreSelectSaveBean selectSaveBean = new ScoreSelectSaveBean();
                selectSaveBean.setComName(comBean.getName());
                selectSaveBean.setComId(comBean.getId());
                selectSaveBean.setFirstWord(comBean.getFirstWord());
                selectSaveBean.setShowList(matchBeans);
                selectSaveBean.setClick(true);
                scoreSelectBeans.add(selectSaveBean);
                scoreSelectBean.setScoreList(scoreSelectBeans);
                allList.add(scoreSelectBean);
            }

            //热门赛事
            if (comBean.isIsHot()) {
                ScoreSelectBean scoreSelectBean1 = new ScoreSelectBean();
                scoreSelectBean1.setStrTitle(" 热门赛事");
                if (allList.contains(scoreSelectBean1)) {
                    scoreSelectBean1 = allList.get(allList.indexOf(scoreSelectBean1));
                    ScoreSelectSaveBean selectSaveBean = new ScoreSelectSaveBean();
                    selectSaveBean.setFirstWord(comBean.getFirstWord());
                    selectSaveBean.setComName(comBean.getName());
                    selectSaveBean.setComId(comBean.getId());
                    // Within the hot group, entries are matched per competition and a repeated
                    // match is skipped, as in the first-word groups.
                    if (scoreSelectBean1 != null && scoreSelectBean1.getScoreList() != null && scoreSelectBean1.getScoreList().contains(selectSaveBean)) {
                        selectSaveBean = scoreSelectBean1.getScoreList().get(scoreSelectBean1.getScoreList().indexOf(selectSaveBean));
                        if (selectSaveBean.getShowList() != null && !selectSaveBean.getShowList().contains(matchBean)) {
                            selectSaveBean.getShowList().add(matchBean);
                        }
                    } else {
                        if (scoreSelectBean1 != null && scoreSelectBean1.getScoreList() != null) {
                            List<MatchBean> matchBeans = new ArrayList<>();
                            matchBeans.add(matchBean);
                            selectSaveBean.setComName(comBean.getName());
                            selectSaveBean.setComId(comBean.getId());
                            selectSaveBean.setFirstWord(comBean.getFirstWord());
                            selectSaveBean.setShowList(matchBeans);
                            selectSaveBean.setClick(true);
                            scoreSelectBean1.getScoreList().add(selectSaveBean);
                        }
                    }
                } else {
                    List<MatchBean> matchBeans = new ArrayList<>();
                    matchBeans.add(matchBean);
                    ScoreSelectSaveBean selectSaveBean = new ScoreSelectSaveBean();
                    selectSaveBean.setComName(comBean.getName());
                    selectSaveBean.setComId(comBean.getId());
                    selectSaveBean.setFirstWord(comBean.getFirstWord());
                    selectSaveBean.setShowList(matchBeans);
                    selectSaveBean.setClick(true);
                    scoreSelectBean1.getScoreList().add(selectSaveBean);
                    allList.add(scoreSelectBean1);
                }
            }

        } else {
            // First match for this sport type: one group with one entry and no click flag. The
            // list is put into allTabList before the hot handling, so later calls take the branch
            // above.
            allList = new ArrayList<>();
            List<MatchBean> matchBeans = new ArrayList<>();
            matchBeans.add(matchBean);
            List<ScoreSelectSaveBean> scoreSelectBeans = new ArrayList<>();
            ScoreSelectSaveBean selectSaveBean = new ScoreSelectSaveBean();
            selectSaveBean.setComName(comBean.getName());
            selectSaveBean.setComId(comBean.getId());
            selectSaveBean.setFirstWord(comBean.getFirstWord());
            selectSaveBean.setShowList(matchBeans);
            scoreSelectBeans.add(selectSaveBean);
            ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
            scoreSelectBean.setScoreList(scoreSelectBeans);
            scoreSelectBean.setStrTitle(comBean.getFirstWord());
            allList.add(scoreSelectBean);
            allTabList.put("" + mSportType, allList);

            if (comBean.isIsHot()) {
                // The hot group starts as a JSON round-trip copy of the group just built, so it
                // has separate objects. Retitling the copy does not rename the first-word group.
                ScoreSelectBean scoreSelectBean1 = JSON.parseObject(scoreSelectBean.toJson(ScoreSelectBean.class), ScoreSelectBean.class);
                if (scoreSelectBean1 != null) {
                    scoreSelectBean1.setStrTitle(" 热门赛事");
                    if (allList.contains(scoreSelectBean1)) {
                        scoreSelectBean1 = allList.get(allList.indexOf(scoreSelectBean1));
                        if (scoreSelectBean1 != null && scoreSelectBean1.getScoreList() != null && scoreSelectBean1.getScoreList().contains(selectSaveBean)) {
                            selectSaveBean = scoreSelectBean1.getScoreList().get(scoreSelectBean1.getScoreList().indexOf(selectSaveBean));
                            if (selectSaveBean.getShowList() != null && !selectSaveBean.getShowList().contains(matchBean)) {
                                selectSaveBean.getShowList().add(matchBean);
                            }
                        } else {
                            if (scoreSelectBean1 != null && scoreSelectBean1.getScoreList() != null) {
                                scoreSelectBean1.getScoreList().add(selectSaveBean);
                            }
                        }
                    } else {
                        // With only one group in the new list, the retitled copy normally lands
                        // here as a second group.
                        allList.add(scoreSelectBean1);
                    }
                }
            }

        }
    }

    /**
     * Writes the match count and the five tab maps into cacheBean, then stores it under selectKey
     * through SaveMapUtils.setScoreSeletTab with the all flag. The local filter and currentIndex
     * are copied only when all is false, the cache has no filter yet and sxType is non-empty. A
     * non-empty stored filter is therefore never replaced here.
     */
    @Override
    public void saveCurrentScoreTab(boolean all) {
        cacheBean.setSum(matchSum);
        cacheBean.setAllTabList(allTabList);
        cacheBean.setYijiTabList(yijiTabList);
        cacheBean.setBeidanTabList(beidanTabList);
        cacheBean.setZucaiTabList(zucaiTabList);
        cacheBean.setJingcaiTabList(jingcaiTabList);
        if (!all && (cacheBean.getSxType() == null || cacheBean.getSxType().size() == 0) && sxType.size() != 0) {
            cacheBean.setSxType(sxType);
            cacheBean.setCurrentIndex(currentIndex);
        }
        SaveMapUtils.setScoreSeletTab(selectKey, cacheBean,all);
    }

    /**
     * Rebuilds mFootList from the cached list for selectKey. With no cached filter, every cached
     * match is shown. With one, a match is shown only if its competition key id,name is in the
     * filter and it fits the cached index: 0 or 1 accept it, 2 needs a non-empty 竞彩 value, 3 a 北单
     * value and 4 a 足彩 value. Any other index shows nothing.
     */
    private void selectFootMatch() {
        cacheBean = SaveMapUtils.allCaches.get(selectKey);
        // No cache yet: keep whatever is shown, and show the empty view only if the list is
        // already empty.
        if (cacheBean == null) {
            //重新筛选消息页面
            if (mFootList.size() == 0) {
                rlNullData.setVisibility(View.VISIBLE);
            }
        } else {
            // Cleared before filtering, so a null or empty cached list leaves the page blank with
            // the empty view shown.
            mFootList.clear();
            if (cacheBean.getCacheList() != null && cacheBean.getCacheList().size() > 0) {
                if (cacheBean.getSxType() != null) {
                    for (int i = 0; i < cacheBean.getCacheList().size(); i++) {
                        MatchBean matchBean = cacheBean.getCacheList().get(i);
                        if (matchBean != null && matchBean.getComp() != null) {
                            // Example: a match of competition id 12 named X is kept only if the
                            // filter holds the key 12,X, the same form setSXHot writes.
                            if (cacheBean.getSxType().get(matchBean.getComp().getId() + "," + matchBean.getComp().getName()) != null) {
                                switch (cacheBean.getCurrentIndex()) {
                                    case 0:
                                        mFootList.add(matchBean);
                                        break;
                                    case 1:
                                        mFootList.add(matchBean);
                                        break;
                                    case 2:
                                        if (!TextUtils.isEmpty(matchBean.getJc())) {
                                            mFootList.add(matchBean);
                                        }
                                        break;
                                    case 3:
                                        if (!TextUtils.isEmpty(matchBean.getBeiDan())) {
                                            mFootList.add(matchBean);
                                        }
                                        break;
                                    case 4:
                                        if (!TextUtils.isEmpty(matchBean.getZuCai())) {
                                            mFootList.add(matchBean);
                                        }
                                        break;
                                }
                            }
                        }
                    }
                } else {
                    mFootList.addAll(cacheBean.getCacheList());
                }
            }

            // The listener removes itself on its first call, so the jump to position 0 happens
            // once, after the new items are laid out.
            mRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ((LinearLayoutManager) mRecycler.getLayoutManager()).scrollToPositionWithOffset(0,0);
                }
            });

            // Sorted in place with MatchBeanSort.I(0), the same order the push handlers re-apply.
            Collections.sort(mFootList, MatchBean.MatchBeanSort.I(0));

            // Full refresh, since the list content may have changed entirely.
            footAdapter.notifyDataSetChanged();

            // The empty view follows the filtered result, so a filter that matches nothing also
            // shows it.
            if (mFootList.size() <= 0) {
                rlNullData.setVisibility(View.VISIBLE);
            } else {
                rlNullData.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Redraws the current list without re-filtering or re-sorting.
     */
    @Override
    public void notifyData() {
        if (footAdapter != null) {
            footAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Saves whether only hot competitions are wanted, then rebuilds sxType from the cached tab
     * maps. With 热门, only entries from groups titled " 热门赛事" are added; with any other value,
     * every entry of every tab is added. The filter is put into the cache and the list is
     * re-filtered. If nothing is cached for selectKey yet, only the preference is saved.
     */
    @Override
    public void switchAllHot(String all) {
        // BaseView's own handling runs first.
        super.switchAllHot(all);
        //记录当前选择的是热门还是全部
        boolean hot = "热门".equals(all);
        SharePreUtil sharePreUtil = new SharePreUtil(mContext);
        sharePreUtil.saveMatchListOnlyHot(selectKey, hot);

        cacheBean = SaveMapUtils.allCaches.get(selectKey);
        if (cacheBean == null) {
            return;
        }
        // Rebuilt from scratch, so switching from all to hot drops competitions that are not hot.
        sxType.clear();
        // These lookups use the same sport-type keys that the add methods build.
        List<ScoreSelectBean> allList = cacheBean.getAllTabList().get("" + mSportType);
        List<ScoreSelectBean> yiJiList = cacheBean.getYijiTabList().get(mSportType + "," + "一级");
        List<ScoreSelectBean> jingCaiList = cacheBean.getJingcaiTabList().get(mSportType + "," + "竞彩");
        List<ScoreSelectBean> beiDanList = cacheBean.getBeidanTabList().get(mSportType + "," + "北单");
        List<ScoreSelectBean> zuCaiList = cacheBean.getZucaiTabList().get(mSportType + "," + "足彩");

        // Entries are keyed by id,name, so a competition present in several tabs ends up once in
        // the filter.
        setSXHot(hot, allList);
        setSXHot(hot, yiJiList);
        setSXHot(hot, jingCaiList);
        setSXHot(hot, beiDanList);
        setSXHot(hot, zuCaiList);
        // Stored directly in the cache, so selectFootMatch, which reads the cache, sees it at
        // once.
        cacheBean.setSxType(sxType);
        notiftyAdapter();
    }

    /**
     * Adds the entries of one tab list to sxType under the key comId,comName, skipping null lists
     * and null entries. Example: in hot mode, an entry in group F is ignored while the same
     * competition in the hot group is added. In all mode, both are added under one key, and the
     * later one replaces the earlier.
     */
    private void setSXHot(boolean hot, List<ScoreSelectBean> list) {
        if (list != null) {
            for (ScoreSelectBean scoreSelectBean : list) {
                // Exact string comparison, so the leading space written by addAllMap is required.
                boolean isHot = " 热门赛事".equals(scoreSelectBean.getStrTitle());
                List<ScoreSelectSaveBean> scoreList = scoreSelectBean.getScoreList();
                if (scoreList != null) {
                    for (ScoreSelectSaveBean scoreSelectSaveBean : scoreList) {
                        if (scoreSelectSaveBean != null) {
                            if (hot) {
                                if (isHot) {
                                    sxType.put(scoreSelectSaveBean.getComId() + "," + scoreSelectSaveBean.getComName(), scoreSelectSaveBean);
                                }
                            } else {
                                sxType.put(scoreSelectSaveBean.getComId() + "," + scoreSelectSaveBean.getComName(), scoreSelectSaveBean);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles a removal push for match mid. It looks the match up in PushUtils, and only if it is
     * currently displayed, sets its IsFav flag to 2 in both the cached list and mFootList. Both
     * lists are then re-sorted and the list is redrawn.
     */
    @Override
    public void processLiveMatchRemove(String mid) {
        super.processLiveMatchRemove(mid);
        MatchBean matchBean = PushUtils.I().getMatch(mid);
        if (matchBean != null) {
            // Matches not on screen are ignored, so filtered-out ones keep their old flag in the
            // cache.
            if (mFootList.contains(matchBean)) {
                if (cacheBean != null) {
                    int index = cacheBean.getCacheList().indexOf(matchBean);
                    if (index >= 0) {
                        cacheBean.getCacheList().get(index).setIsFav(2);
                        // The cached list is re-sorted too, so a later selectFootMatch starts from
                        // the same order.
                        Collections.sort(cacheBean.getCacheList(), MatchBean.MatchBeanSort.I(0));
                    }
                }
                int index = mFootList.indexOf(matchBean);
                if (index >= 0) {
                    mFootList.get(index).setIsFav(2);
                    Collections.sort(mFootList, MatchBean.MatchBeanSort.I(0));
                    if (footAdapter != null) {
                        footAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Mirror of processLiveMatchRemove for an add push. The flag becomes MatchBean.ATTENTION in
     * the cache and in the displayed list, and both are re-sorted, so the new flag can move the
     * match.
     */
    @Override
    public void processLiveMatchAdd(String mid) {
        super.processLiveMatchAdd(mid);
        MatchBean matchBean = PushUtils.I().getMatch(mid);
        if (matchBean != null) {
            if (mFootList.contains(matchBean)) {
                if (cacheBean != null) {
                    int index = cacheBean.getCacheList().indexOf(matchBean);
                    if (index >= 0) {
                        cacheBean.getCacheList().get(index).setIsFav(MatchBean.ATTENTION);
                        Collections.sort(cacheBean.getCacheList(), MatchBean.MatchBeanSort.I(0));
                    }
                }
                int index = mFootList.indexOf(matchBean);
                if (index >= 0) {
                    mFootList.get(index).setIsFav(MatchBean.ATTENTION);
                    // Re-sorting can move the row, so a full refresh is used rather than a
                    // single-item notify.
                    Collections.sort(mFootList, MatchBean.MatchBeanSort.I(0));
                    if (footAdapter != null) {
                        footAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
