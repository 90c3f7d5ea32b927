/*
 * Shows the user's followed football matches in a pull-to-refresh list that pages further back
 * each time it loads more. Each page from NetWorkFactory_2.LiveScoreMatches is stored as the cache
 * entry for currentKey in SaveMapUtils.allCaches. Each match is also filed into five filter maps
 * (all, first-tier, 北单, 竞彩, 足彩), and selectFootMatch then copies the favourited matches that pass
 * the cached filter into mFootList, which footAdapter renders. switchAllHot rebuilds the
 * competition filter sxType from those maps and redraws. Push callbacks add or remove single rows,
 * and AttentionCallback receives the row count after each change.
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
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.util.TimeUtils;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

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

/*
* 关注
* */
public class Foot_AttentionView extends BaseView implements View.OnClickListener {
    /**
     * Title of the group that collects hot competitions inside the all-tab list; setSXHot matches
     * groups by exact string equality, so the leading space is part of the key.
     */
    public static final String STR_HOT = " 热门赛事";
    /**
     * Receives mFootList.size() after every load, failure, filter change and push add or remove;
     * may be null, and each call site checks for that.
     */
    private AttentionCallback attentionCallback;
    private SmartRefreshLayout srRefresh;
    private ScoreFootAdapter footAdapter;
    private RecyclerView mRecycler;
    /**
     * Rows shown on screen; footAdapter is built around this same list object, so every change
     * here must be followed by a notify call on the adapter.
     */
    private List<MatchBean> mFootList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager = null;
    /**
     * Key for both the SaveMapUtils.allCaches entry and the SharePreUtil hot-only flag; every
     * cache and preference access in this view goes through it.
     */
    private String currentKey = "关注_0";
    /**
     * Cache entry for currentKey; selectFootMatch and switchAllHot reassign it from
     * SaveMapUtils.allCaches, so it can become null when no entry exists.
     */
    private SaveMapUtils.CacheBean cacheBean = new SaveMapUtils.CacheBean();
    /**
     * Filter tree for all matches: key "0" maps to groups titled by competition first word, each
     * holding one ScoreSelectSaveBean per competition with that competition's matches, plus a
     * STR_HOT group for hot competitions.
     */
    private LinkedHashMap<String, List<ScoreSelectBean>> allTabList = new LinkedHashMap<>();
    /**
     * The four category maps share one shape, each holding a single list under its own key
     * ("0,一级", "0,北单", "0,竞彩", "0,足彩").
     */
    private LinkedHashMap<String, List<ScoreSelectBean>> yijiTabList = new LinkedHashMap<>();
    private LinkedHashMap<String, List<ScoreSelectBean>> beidanTabList = new LinkedHashMap<>();
    private LinkedHashMap<String, List<ScoreSelectBean>> jingcaiTabList = new LinkedHashMap<>();
    private LinkedHashMap<String, List<ScoreSelectBean>> zucaiTabList = new LinkedHashMap<>();
    /**
     * Active competition filter keyed "compId,compName"; setSXHot fills it and it is handed to
     * cacheBean, where selectFootMatch admits a match only if its competition key is present.
     */
    private HashMap<String, Object> sxType = new HashMap<>();
    /**
     * Number of addSelectTab calls that got past its checks since the last refresh; it is saved as
     * the cache sum.
     */
    private int matchSum = 0;
    /**
     * True until the first successful load; that load applies the stored hot-only flag once, and
     * later loads skip this step.
     */
    private boolean firstInitHotAll = true;
    /**
     * Set when a load-more returns nothing and cleared on refresh; closeRefresh applies it to the
     * footer after a delay.
     */
    private boolean noMoreData = false;
    /**
     * Category index saved into the cache together with sxType in saveCurrentScoreTab;
     * selectFootMatch reads the index back from the cache, not from this field.
     */
    public int currentIndex = 0;

    /**
     * Calls super.switchAllHot rather than this class's override, so constructing the view neither
     * writes the preference nor builds a filter; the full hot filter is applied after the first
     * load through firstInitHotAll.
     */
    public Foot_AttentionView(Activity context) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.immediate_view, null);
        initView();

        SharePreUtil sharePreUtil = new SharePreUtil(context);
        boolean isHot = sharePreUtil.isMatchListOnlyHot(currentKey);
        if (isHot) {
            super.switchAllHot("热门");
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void initDatas(boolean isRefresh) {
        // Current wall-clock time formatted as yyyy-MM-dd HH:mm:ss; it is sent with every request,
        // for refresh and load-more alike.
        String addTime = TimeUtils.timeStampToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // A refresh resets the paging cursor, counter, end flag and rows, and notifies at once so
        // the RecyclerView never holds positions beyond the emptied list.
        if (isRefresh) {
            minTime = "";
            matchSum = 0;
            noMoreData = false;
            mFootList.clear();
            footAdapter.notifyDataSetChanged();
        }
        // minTime is the paging cursor: empty on refresh, otherwise the value the previous page
        // returned, so each load-more continues where the last one stopped.
        NetWorkFactory_2.LiveScoreMatches(mContext, 0, addTime, 2, minTime, new RequestService.ObjectCallBack<ScoreComAndResBean>() {
            @Override
            public boolean onObjectCache(BaseBean<ScoreComAndResBean> result) {
                return false;
            }

            @Override
            public void onWin(BaseBean<ScoreComAndResBean> result) {
                // Stops the header and footer animations first, so every branch below leaves the
                // spinners finished.
                closeRefresh();
                // A null result, null data, null list and an empty list are all handled the same
                // way as no data.
                boolean hasData = result != null &&
                        result.getData() != null &&
                        result.getData().getList() != null &&
                        result.getData().getList().size() > 0;

                // With no data, a refresh shows the empty placeholder and clears hasLoad, while a
                // load-more shows the "暂无更多数据" toast and switches paging off; the callback still
                // receives the current row count.
                if (!hasData) {
                    if (isRefresh) {
                        hasLoad = false;
                        rlNullData.setVisibility(View.VISIBLE);
                    } else {
                        showToast("暂无更多数据");
                        noMoreData = true;
                        srRefresh.setNoMoreData(true);
                    }
                    if (attentionCallback != null) {
                        attentionCallback.update(mFootList.size());
                    }
                    return;
                }

                // The cursor moves only when the server sends a non-empty minTime; otherwise the
                // previous cursor is kept for the next load-more.
                if (!TextUtils.isEmpty(result.getData().getMinTime())) {
                    minTime = result.getData().getMinTime();
                }
                ScoreComAndResBean scoreComAndResBean = result.getData();
                boolean createMap = false;
                // A refresh clears the stored entry for currentKey, and createMap tells
                // selectFootMatch to replace the rows instead of appending.
                if (isRefresh) {
                    createMap = true;
                    hasLoad = true;
                    SaveMapUtils.clearCurrentMap(currentKey);
                }
                // A new CacheBean is made only when no entry exists; otherwise the current field
                // object is reused and put back under currentKey, replacing whatever object the
                // map held.
                if (SaveMapUtils.allCaches.get(currentKey) == null)
                    cacheBean = new SaveMapUtils.CacheBean();
                cacheBean.setCacheList(scoreComAndResBean.getList(), 0);
                SaveMapUtils.allCaches.put(currentKey, cacheBean);

                // Each non-null match is flagged with setIsMatch(2), filed into the filter maps
                // and registered with PushUtils.I().addMatch; null entries are skipped.
                for (MatchBean cache : scoreComAndResBean.getList()) {
                    if (cache != null) {
                        cache.setIsMatch(2);
                        addSelectTab(cache);
                        PushUtils.I().addMatch(cache, 2);
                    }
                }
                // Stores the rebuilt filter maps and match count in the cache before the list is
                // built; passing true leaves any existing filter untouched.
                saveCurrentScoreTab(true);
                // On the first load a stored hot-only flag routes through switchAllHot, which
                // rebuilds sxType and fills the list through notiftyAdapter; otherwise, and on
                // every later load, selectFootMatch uses whatever filter the cache already holds.
                if (firstInitHotAll) {
                    firstInitHotAll = false;
                    SharePreUtil sharePreUtil = new SharePreUtil(mContext);
                    boolean isHotAll = sharePreUtil.isMatchListOnlyHot(currentKey);
                    if (isHotAll) {
                        switchAllHot("热门");
                    } else {
                        selectFootMatch(createMap);
                    }
                } else {
                    selectFootMatch(createMap);
                }
                if (attentionCallback != null) {
                    attentionCallback.update(mFootList.size());
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // The placeholder is shown only when nothing is on screen, so a failed load-more
                // keeps the rows already loaded.
                closeRefresh();
                if (mFootList.size() <= 0) {
                    rlNullData.setVisibility(View.VISIBLE);
                    hasLoad = false;
                }
                if (attentionCallback != null) {
                    attentionCallback.update(mFootList.size());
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

    /**
     * Ends both the pull-down and load-more animations, then broadcasts that the live refresh
     * stopped; it runs on success, empty result and failure alike.
     */
    @Override
    public void closeRefresh() {
        super.closeRefresh();
        if (srRefresh != null) {
            srRefresh.finishRefresh();
            srRefresh.finishLoadMore();
            // finishLoadMore runs first. One second later paging is switched off only when a
            // load-more returned nothing. The Handler is made on the calling thread, so this must
            // run on the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    srRefresh.setNoMoreData(noMoreData);
                }
            }, 1000);
        }
        BroadCastUtils.sendLiveRefreshStop(mContext);
    }

    @Override
    public void processLiveMatchScroceChanged() {
        // Nothing to refresh before the view is wired up or while the list is empty.
        if (footAdapter == null || linearLayoutManager == null || mFootList.size() <= 0) return;
        RecyclerView.LayoutManager layoutManager = mRecycler.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager fllm = (LinearLayoutManager) layoutManager;
            int firstPosition = fllm.findFirstVisibleItemPosition();//获取第一个可见view的位置
            int lastPosition = fllm.findLastVisibleItemPosition();//获取最后一个可见view的位置
            int count = lastPosition - firstPosition + 1;
            // Example: first visible 3 and last visible 7 give count 5, so rows 3 to 7 are
            // rebound. When nothing is laid out the positions are -1, and a last position past the
            // list also falls back to a full notifyDataSetChanged.
            if (firstPosition >= 0 && lastPosition >= 0 && count > 0 && lastPosition < mFootList.size()) {
                footAdapter.notifyItemRangeChanged(firstPosition, count, "fat");
            } else {
                footAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Looks up the views and wires refresh, paging and row taps; the placeholder fields assigned
     * here come from BaseView.
     */
    private void initView() {
        RelativeLayout rlTeam = (RelativeLayout) rootView.findViewById(R.id.ui_rlTeam);

        rlNullData = (RelativeLayout) rlTeam.findViewById(R.id.ui_RlNull);
        // Tapping the empty placeholder retries the load; see onClick.
        rlNullData.setOnClickListener(this);
        rlNoInternet = (RelativeLayout) rlTeam.findViewById(R.id.ui_RlNotInternet);
        tvReload = (LRTextView) rlNoInternet.findViewById(R.id.tvReload);
        llLoading = (LinearLayout) rlTeam.findViewById(R.id.ui_Loading);
        MethodBean.roundRotate();

        srRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.srRefresh);
        // Pulling down calls initDatas(true) and pulling up calls initDatas(false); the two differ
        // only in whether the rows and cursor are reset.
        srRefresh.setEnableRefresh(true);
        srRefresh.setEnableLoadMore(true);
        srRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initDatas(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initDatas(true);
            }
        });
        mRecycler = (RecyclerView) rootView.findViewById(R.id.match_lvshow);
        // The returned layout manager is kept so processLiveMatchScroceChanged can check that the
        // list is set up.
        linearLayoutManager = MethodBean.setRvVertical(mRecycler, mContext);
        // The adapter reads mFootList directly, so it always shows the current contents of the
        // list after each notify.
        footAdapter = new ScoreFootAdapter(mFootList, mContext, 3);
        footAdapter.setOnItemClickListener(new ScoreFootAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions outside the current list, such as -1, are ignored instead of opening
                // LiveActivity.
                if (position < 0 || position >= mFootList.size()) return;
                LiveActivity.lauch(mContext, mFootList.get(position));
            }
        });
        mRecycler.setAdapter(footAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the empty placeholder is handled, and tapping it runs a full refresh.
        switch (v.getId()) {
            case R.id.ui_RlNull:
                initDatas(true);
                break;
        }
    }


    @Override
    public void notiftyAdapter() {
        mFootList.clear();
        footAdapter.notifyDataSetChanged();
        selectFootMatch(false);
        if (attentionCallback != null) {
            attentionCallback.update(mFootList.size());
        }
    }

    /**
     * Copies favourited matches from the currentKey cache into mFootList. With a filter, a match
     * needs its competition in sxType and must pass the category index; without one, every
     * favourited match is taken. contains() skips rows already shown, so repeated calls only
     * append new matches. refresh=true replaces the rows and scrolls to the top.
     */
    private void selectFootMatch(boolean refresh) {
        cacheBean = SaveMapUtils.allCaches.get(currentKey);
        // With no cache entry the rows are left as they are, and the placeholder appears only for
        // a refresh that finds an empty list.
        if (cacheBean == null) {
            if (mFootList.size() == 0 && refresh) {
                rlNullData.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (refresh) {
            mFootList.clear();
        }
        // Size after the optional clear, used for the inserted range; for example, 10 rows before
        // and 4 added gives notifyItemRangeInserted(10, 4).
        int oldSize = mFootList.size();
        if (cacheBean.getCacheList() != null && cacheBean.getCacheList().size() > 0) {
            if (cacheBean.getSxType() != null) {
                for (int i = 0; i < cacheBean.getCacheList().size(); i++) {
                    MatchBean matchBean = cacheBean.getCacheList().get(i);
                    if (matchBean != null && matchBean.getComp() != null) {
                        // The key is built as id + "," + name, the same format setSXHot uses with
                        // comId and comName; competition 12 named X must appear as "12,X".
                        if (cacheBean.getSxType().get(matchBean.getComp().getId() + "," + matchBean.getComp().getName()) != null
                                && matchBean.getIsFav() == MatchBean.ATTENTION) {
                            //已关注的比赛按当前选中的分类过滤
                            int currentIndex = cacheBean.getCurrentIndex();
                            // The index comes from the cache and shadows the field. Cases 0 and 1
                            // admit any filtered match, while 2, 3 and 4 also need a non-empty jc,
                            // beiDan or zuCai value; any other index adds nothing.
                            switch (currentIndex) {
                                case 0:
                                    if (!mFootList.contains(matchBean)) {
                                        mFootList.add(matchBean);
                                    }
                                    break;
                                case 1:
                                    if (!mFootList.contains(matchBean)) {
                                        mFootList.add(matchBean);
                                    }
                                    break;
                                case 2:
                                    if (!TextUtils.isEmpty(matchBean.getJc()) && !mFootList.contains(matchBean)) {
                                        mFootList.add(matchBean);
                                    }
                                    break;
                                case 3:
                                    if (!TextUtils.isEmpty(matchBean.getBeiDan()) && !mFootList.contains(matchBean)) {
                                        mFootList.add(matchBean);
                                    }
                                    break;
                                case 4:
                                    if (!TextUtils.isEmpty(matchBean.getZuCai()) && !mFootList.contains(matchBean)) {
                                        mFootList.add(matchBean);
                                    }
                                    break;
                            }
                        }
                    }
                }
            } else {
                // With no filter, every cached match whose isFav equals MatchBean.ATTENTION is
                // shown, in cache order.
                for (MatchBean matchBean : cacheBean.getCacheList()) {
                    if (matchBean.getIsFav() == MatchBean.ATTENTION) {
                        if (!mFootList.contains(matchBean)) {
                            mFootList.add(matchBean);
                        }
                    }
                }
            }
        }
        // The placeholder is tied to the final row count, so a filter that excludes everything
        // shows it even when the cache holds matches.
        if (mFootList.size() <= 0) {
            rlNullData.setVisibility(View.VISIBLE);
        } else {
            rlNullData.setVisibility(View.GONE);
            if (refresh) {
                // A one-shot layout listener scrolls to the top after the layout that
                // notifyDataSetChanged triggers. It is registered before the notify and removes
                // itself first, so it fires only once.
                mRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        ((LinearLayoutManager) mRecycler.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    }
                });
                footAdapter.notifyDataSetChanged();
            } else {
                // When the list was not cleared, appended rows are announced and the rows on
                // screen are refreshed, so the scroll position is kept.
                if (mFootList.size() > oldSize) {
                    footAdapter.notifyItemRangeInserted(oldSize, mFootList.size() - oldSize);
                }
                processLiveMatchScroceChanged();
            }
        }
    }

    /**
     * Files one match into the filter maps. It needs a competition and a non-empty short name, and
     * a competition with no first word must be 北单, 竞彩 or 足彩, or have leagueOne above 0. Every
     * accepted match goes into the all map as well as each category it qualifies for; for example,
     * a 竞彩 and 北单 competition with leagueOne 1 lands in four maps plus the all map.
     */
    public void addSelectTab(MatchBean matchBean) {
        if (matchBean.getComp() != null) {
            ScoreComBean comBean;
            comBean = matchBean.getComp();
            if (comBean == null) {
                return;
            }
            if (TextUtils.isEmpty(matchBean.getCompetetionShortName())) {
                return;
            }
            if (TextUtils.isEmpty(comBean.getFirstWord())) {
                //既不属于北单、竞彩、足彩，也不属于一级联赛，则不需要这个赛事
                if (!comBean.isIsBeiDan() && !comBean.isIsJC() && !comBean.isIsZuCai() && comBean.getLeagueOne() <= 0) {
                    return;
                }
            }
            // Counts every accepted call, so the same match delivered by two pages is counted
            // twice, even though the show lists skip duplicates.
            matchSum++;
            if (comBean.isIsBeiDan()) {
                addBeiDanMap(comBean, matchBean);
            }
            if (comBean.isIsJC()) {
                addJingCaiMap(comBean, matchBean);
            }
            if (comBean.isIsZuCai()) {
                addZuCaiMap(comBean, matchBean);
            }
            if (comBean.getLeagueOne() > 0) {
                addYiJiMap(comBean, matchBean);
            }
            addAllMap(comBean, matchBean);
        }
    }

    /**
     * 把所有的比赛加入map
     *
     * @param comBean
     * @param matchBean
     */
    private void addAllMap(ScoreComBean comBean, MatchBean matchBean) {
        // The first match ever filed finds no "0" entry and takes the branch that creates the
        // list.
        List<ScoreSelectBean> scoreSelectBeanList = allTabList.get("0");
        if (scoreSelectBeanList != null) {
            ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
            scoreSelectBean.setStrTitle(comBean.getFirstWord());
            // When the first-word group exists, the match is appended to its competition entry, or
            // a new entry marked clicked is created for that competition.
            if (scoreSelectBeanList.contains(scoreSelectBean)) {
                scoreSelectBean = scoreSelectBeanList.get(scoreSelectBeanList.indexOf(scoreSelectBean));
                ScoreSelectSaveBean scoreSelectSaveBean = new ScoreSelectSaveBean();
                scoreSelectSaveBean.setComName(comBean.getName());
                scoreSelectSaveBean.setComId(comBean.getId());
                if (scoreSelectBean != null && scoreSelectBean.getScoreList() != null && scoreSelectBean.getScoreList().contains(scoreSelectSaveBean)) {
                    scoreSelectSaveBean = scoreSelectBean.getScoreList().get(scoreSelectBean.getScoreList().indexOf(scoreSelectSaveBean));
                    if (scoreSelectSaveBean.getShowList() != null && !scoreSelectSaveBean.getShowList().contains(matchBean)) {
                        scoreSelectSaveBean.getShowList().add(matchBean);
                    }
                } else if (scoreSelectBean != null && scoreSelectBean.getScoreList() != null) {
                    List<MatchBean> newMatchList = new ArrayList<>();
                    newMatchList.add(matchBean);
                    scoreSelectSaveBean.setFirstWord(comBean.getFirstWord());
                    scoreSelectSaveBean.setShowList(newMatchList);
                    scoreSelectSaveBean.setClick(true);
                    scoreSelectBean.getScoreList().add(scoreSelectSaveBean);
                }
            } else {
                // No group has this first word yet, so the title-only probe becomes the new group
                // with a single competition entry.
                List<MatchBean> newMatchList = new ArrayList<>();
                newMatchList.add(matchBean);
                List<ScoreSelectSaveBean> newLeftBeans = new ArrayList<>();
                ScoreSelectSaveBean newrightBean = new ScoreSelectSaveBean();
                newrightBean.setComName(comBean.getName());
                newrightBean.setComId(comBean.getId());
                newrightBean.setFirstWord(comBean.getFirstWord());
                newrightBean.setShowList(newMatchList);
                newrightBean.setClick(true);
                newLeftBeans.add(newrightBean);
                scoreSelectBean.setScoreList(newLeftBeans);
                scoreSelectBeanList.add(scoreSelectBean);
            }
            // Hot competitions are filed a second time under the STR_HOT group, using the same
            // find-or-create steps, so setSXHot in hot mode can find them there.
            if (comBean.isIsHot()) {
                ScoreSelectBean hotTld = new ScoreSelectBean();
                hotTld.setStrTitle(STR_HOT);
                if (scoreSelectBeanList.contains(hotTld)) {
                    hotTld = scoreSelectBeanList.get(scoreSelectBeanList.indexOf(hotTld));
                    ScoreSelectSaveBean newrightBean = new ScoreSelectSaveBean();
                    newrightBean.setFirstWord(comBean.getFirstWord());
                    newrightBean.setComName(comBean.getName());
                    newrightBean.setComId(comBean.getId());
                    if (hotTld != null && hotTld.getScoreList() != null && hotTld.getScoreList().contains(newrightBean)) {
                        newrightBean = hotTld.getScoreList().get(hotTld.getScoreList().indexOf(newrightBean));
                        if (newrightBean.getShowList() != null && !newrightBean.getShowList().contains(matchBean)) {
                            newrightBean.getShowList().add(matchBean);
                        }
                    } else if (hotTld != null && hotTld.getScoreList() != null) {
                        List<MatchBean> newMatchList = new ArrayList<>();
                        newMatchList.add(matchBean);
                        newrightBean.setComName(comBean.getName());
                        newrightBean.setComId(comBean.getId());
                        newrightBean.setFirstWord(comBean.getFirstWord());
                        newrightBean.setShowList(newMatchList);
                        newrightBean.setClick(true);
                        hotTld.getScoreList().add(newrightBean);
                    }
                } else {
                    List<MatchBean> newMatchList = new ArrayList<>();
                    newMatchList.add(matchBean);
                    ScoreSelectSaveBean newrightBean = new ScoreSelectSaveBean();
                    newrightBean.setComName(comBean.getName());
                    newrightBean.setComId(comBean.getId());
                    newrightBean.setFirstWord(comBean.getFirstWord());
                    newrightBean.setShowList(newMatchList);
                    newrightBean.setClick(true);
                    hotTld.getScoreList().add(newrightBean);
                    // The probe, retitled STR_HOT, is appended as the hot group.
                    scoreSelectBeanList.add(hotTld);
                }
            }
        } else {
            // Creates the "0" list with a single group for this match's first word.
            List<ScoreSelectBean> selectBeans = new ArrayList<>();
            List<MatchBean> newMatchList = new ArrayList<>();
            newMatchList.add(matchBean);
            List<ScoreSelectSaveBean> newLeftBeans = new ArrayList<>();
            ScoreSelectSaveBean newrightBean = new ScoreSelectSaveBean();
            newrightBean.setComName(comBean.getName());
            newrightBean.setComId(comBean.getId());
            newrightBean.setFirstWord(comBean.getFirstWord());
            newrightBean.setShowList(newMatchList);
            newLeftBeans.add(newrightBean);
            ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
            scoreSelectBean.setScoreList(newLeftBeans);
            scoreSelectBean.setStrTitle(comBean.getFirstWord());
            selectBeans.add(scoreSelectBean);
            allTabList.put("0", selectBeans);

            if (comBean.isIsHot()) {
                // Copies the group by serializing it with toJson and parsing it back with
                // fastjson, so retitling the copy as the hot group leaves the first-word group
                // unchanged.
                ScoreSelectBean selectBeanHot = JSON.parseObject(scoreSelectBean.toJson(ScoreSelectBean.class), ScoreSelectBean.class);
                if (selectBeanHot != null) {
                    selectBeanHot.setStrTitle(STR_HOT);
                    if (selectBeans.contains(selectBeanHot)) {
                        selectBeanHot = selectBeans.get(selectBeans.indexOf(selectBeanHot));
                        if (selectBeanHot != null && selectBeanHot.getScoreList() != null && selectBeanHot.getScoreList().contains(newrightBean)) {
                            newrightBean = selectBeanHot.getScoreList().get(selectBeanHot.getScoreList().indexOf(newrightBean));
                            if (newrightBean.getShowList() != null && !newrightBean.getShowList().contains(matchBean)) {
                                newrightBean.getShowList().add(matchBean);
                            }
                        } else if (selectBeanHot != null && selectBeanHot.getScoreList() != null) {
                            selectBeanHot.getScoreList().add(newrightBean);
                        }
                    } else {
                        selectBeans.add(selectBeanHot);
                    }
                }
            }
        }
    }

    /**
     * 北单
     *
     * @param comBean
     * @param matchBean
     */
    private void addBeiDanMap(ScoreComBean comBean, MatchBean matchBean) {
        // All 北单 groups sit in one list under the key "0,北单".
        List<ScoreSelectBean> scoreSelectBeans = beidanTabList.get("0,北单");
        if (comBean != null && comBean.isIsBeiDan()) {
            if (scoreSelectBeans != null) {
                List<MatchBean> newMatchList = new ArrayList<>();
                newMatchList.add(matchBean);
                List<ScoreSelectSaveBean> newLeftBeans = new ArrayList<>();
                ScoreSelectSaveBean newrightBean = new ScoreSelectSaveBean();
                newrightBean.setComName(comBean.getName());
                newrightBean.setComId(comBean.getId());
                newrightBean.setFirstWord(comBean.getFirstWord());
                newrightBean.setShowList(newMatchList);
                newrightBean.setClick(true);
                newLeftBeans.add(newrightBean);
                ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
                scoreSelectBean.setScoreList(newLeftBeans);
                scoreSelectBean.setStrTitle(comBean.getFirstWord());
                if (scoreSelectBeans.contains(scoreSelectBean)) {
                    scoreSelectBean = scoreSelectBeans.get(scoreSelectBeans.indexOf(scoreSelectBean));
                    // An existing competition entry gets the match appended unless it is already
                    // there; otherwise the prepared entry is added to the group.
                    if (scoreSelectBean != null && scoreSelectBean.getScoreList() != null && scoreSelectBean.getScoreList().contains(newrightBean)) {
                        newrightBean = scoreSelectBean.getScoreList().get(scoreSelectBean.getScoreList().indexOf(newrightBean));
                        if (newrightBean.getShowList() != null && !newrightBean.getShowList().contains(matchBean)) {
                            newrightBean.getShowList().add(matchBean);
                        }
                    } else if (scoreSelectBean != null && scoreSelectBean.getScoreList() != null) {
                        scoreSelectBean.getScoreList().add(newrightBean);
                    }
                } else {
                    // No group has this title yet, so the probe, already holding its one entry, is
                    // stored as a new group.
                    scoreSelectBeans.add(scoreSelectBean);
                }
            } else {
                // The first 北单 match creates the list and its first group.
                List<ScoreSelectBean> selectBeans = new ArrayList<>();
                List<MatchBean> newMatchList = new ArrayList<>();
                newMatchList.add(matchBean);
                List<ScoreSelectSaveBean> newLeftBeans = new ArrayList<>();
                ScoreSelectSaveBean newrightBean = new ScoreSelectSaveBean();
                newrightBean.setComName(comBean.getName());
                newrightBean.setComId(comBean.getId());
                newrightBean.setFirstWord(comBean.getFirstWord());
                newrightBean.setShowList(newMatchList);
                newLeftBeans.add(newrightBean);
                ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
                scoreSelectBean.setScoreList(newLeftBeans);
                scoreSelectBean.setStrTitle(comBean.getFirstWord());
                selectBeans.add(scoreSelectBean);
                beidanTabList.put("0,北单", selectBeans);
            }
        }
    }

    /**
     * 竞彩
     *
     * @param comBean
     * @param matchBean
     */
    private void addJingCaiMap(ScoreComBean comBean, MatchBean matchBean) {
        List<ScoreSelectBean> scoreSelectBeans = jingcaiTabList.get("0,竞彩");
        if (comBean != null && comBean.isIsJC()) {
            if (scoreSelectBeans != null) {
                List<MatchBean> newMatchList = new ArrayList<>();
                newMatchList.add(matchBean);
                List<ScoreSelectSaveBean> newLeftBeans = new ArrayList<>();
                ScoreSelectSaveBean newrightBean = new ScoreSelectSaveBean();
                newrightBean.setComName(comBean.getName());
                newrightBean.setComId(comBean.getId());
                newrightBean.setFirstWord(comBean.getFirstWord());
                newrightBean.setShowList(newMatchList);
                newrightBean.setClick(true);
                newLeftBeans.add(newrightBean);
                ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
                scoreSelectBean.setScoreList(newLeftBeans);
                scoreSelectBean.setStrTitle(comBean.getFirstWord());
                // Either merges into the existing first-word group or keeps the probe as a new
                // group.
                if (scoreSelectBeans.contains(scoreSelectBean)) {
                    scoreSelectBean = scoreSelectBeans.get(scoreSelectBeans.indexOf(scoreSelectBean));
                    if (scoreSelectBean != null && scoreSelectBean.getScoreList() != null && scoreSelectBean.getScoreList().contains(newrightBean)) {
                        newrightBean = scoreSelectBean.getScoreList().get(scoreSelectBean.getScoreList().indexOf(newrightBean));
                        if (newrightBean.getShowList() != null && !newrightBean.getShowList().contains(matchBean)) {
                            newrightBean.getShowList().add(matchBean);
                        }
                    } else if (scoreSelectBean != null && scoreSelectBean.getScoreList() != null) {
                        scoreSelectBean.getScoreList().add(newrightBean);
                    }
                } else {
                    scoreSelectBeans.add(scoreSelectBean);
                }
            } else {
                // The first 竞彩 match creates the list.
                List<ScoreSelectBean> selectBeans = new ArrayList<>();
                List<MatchBean> newMatchList = new ArrayList<>();
                newMatchList.add(matchBean);
                List<ScoreSelectSaveBean> newLeftBeans = new ArrayList<>();
                ScoreSelectSaveBean newrightBean = new ScoreSelectSaveBean();
                newrightBean.setComName(comBean.getName());
                newrightBean.setComId(comBean.getId());
                newrightBean.setFirstWord(comBean.getFirstWord());
                newrightBean.setShowList(newMatchList);
                newLeftBeans.add(newrightBean);
                ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
                scoreSelectBean.setScoreList(newLeftBeans);
                scoreSelectBean.setStrTitle(comBean.getFirstWord());
                selectBeans.add(scoreSelectBean);
                jingcaiTabList.put("0,竞彩", selectBeans);
            }
        }
    }

    /**
     * 足彩
     *
     * @param comBean
     * @param matchBean
     */
    private void addZuCaiMap(ScoreComBean comBean, MatchBean matchBean) {
        List<ScoreSelectBean> scoreSelectBeans = zucaiTabList.get("0,足彩");
        if (comBean != null && comBean.isIsZuCai()) {
            if (scoreSelectBeans != null) {
                List<MatchBean> newMatchList = new ArrayList<>();
                newMatchList.add(matchBean);
                List<ScoreSelectSaveBean> newLeftBeans = new ArrayList<>();
                ScoreSelectSaveBean newrightBean = new ScoreSelectSaveBean();
                newrightBean.setComName(comBean.getName());
                newrightBean.setComId(comBean.getId());
                newrightBean.setFirstWord(comBean.getFirstWord());
                newrightBean.setShowList(newMatchList);
                newrightBean.setClick(true);
                newLeftBeans.add(newrightBean);
                ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
                scoreSelectBean.setScoreList(newLeftBeans);
                scoreSelectBean.setStrTitle(comBean.getFirstWord());
                // Either merges into the existing group or stores the probe as a new group.
                if (scoreSelectBeans.contains(scoreSelectBean)) {
                    scoreSelectBean = scoreSelectBeans.get(scoreSelectBeans.indexOf(scoreSelectBean));
                    if (scoreSelectBean != null && scoreSelectBean.getScoreList() != null && scoreSelectBean.getScoreList().contains(newrightBean)) {
                        newrightBean = scoreSelectBean.getScoreList().get(scoreSelectBean.getScoreList().indexOf(newrightBean));
                        if (newrightBean.getShowList() != null && !newrightBean.getShowList().contains(matchBean)) {
                            newrightBean.getShowList().add(matchBean);
                        }
                    } else if (scoreSelectBean != null && scoreSelectBean.getScoreList() != null) {
                        scoreSelectBean.getScoreList().add(newrightBean);
                    }
                } else {
                    scoreSelectBeans.add(scoreSelectBean);
                }
            } else {
                // The first 足彩 match creates the list.
                List<ScoreSelectBean> selectBeans = new ArrayList<>();
                List<MatchBean> newMatchList = new ArrayList<>();
                newMatchList.add(matchBean);
                List<ScoreSelectSaveBean> newLeftBeans = new ArrayList<>();
                ScoreSelectSaveBean newrightBean = new ScoreSelectSaveBean();
                newrightBean.setComName(comBean.getName());
                newrightBean.setComId(comBean.getId());
                newrightBean.setFirstWord(comBean.getFirstWord());
                newrightBean.setShowList(newMatchList);
                newLeftBeans.add(newrightBean);
                ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
                scoreSelectBean.setScoreList(newLeftBeans);
                scoreSelectBean.setStrTitle(comBean.getFirstWord());
                selectBeans.add(scoreSelectBean);
                zucaiTabList.put("0,足彩", selectBeans);
            }
        }
    }

    /**
     * 一级
     *
     * @param comBean
     * @param matchBean
     */
    private void addYiJiMap(ScoreComBean comBean, MatchBean matchBean) {
        List<ScoreSelectBean> scoreSelectBeans = yijiTabList.get("0,一级");
        if (comBean == null) {
            return;
        }
        if (scoreSelectBeans != null) {
            List<MatchBean> newMatchList = new ArrayList<>();
            newMatchList.add(matchBean);
            List<ScoreSelectSaveBean> newLeftBeans = new ArrayList<>();
            ScoreSelectSaveBean newrightBean = new ScoreSelectSaveBean();
            newrightBean.setComName(comBean.getName());
            newrightBean.setComId(comBean.getId());
            newrightBean.setFirstWord(comBean.getFirstWord());
            newrightBean.setShowList(newMatchList);
            newrightBean.setClick(true);
            newLeftBeans.add(newrightBean);
            ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
            scoreSelectBean.setScoreList(newLeftBeans);
            scoreSelectBean.setStrTitle(comBean.getFirstWord());
            // Either merges into the existing group or stores the probe as a new group.
            if (scoreSelectBeans.contains(scoreSelectBean)) {
                scoreSelectBean = scoreSelectBeans.get(scoreSelectBeans.indexOf(scoreSelectBean));
                if (scoreSelectBean != null && scoreSelectBean.getScoreList() != null && scoreSelectBean.getScoreList().contains(newrightBean)) {
                    newrightBean = scoreSelectBean.getScoreList().get(scoreSelectBean.getScoreList().indexOf(newrightBean));
                    if (newrightBean.getShowList() != null && !newrightBean.getShowList().contains(matchBean)) {
                        newrightBean.getShowList().add(matchBean);
                    }
                } else if (scoreSelectBean != null && scoreSelectBean.getScoreList() != null) {
                    scoreSelectBean.getScoreList().add(newrightBean);
                }
            } else {
                scoreSelectBeans.add(scoreSelectBean);
            }
        } else {
            // The first first-tier match creates the list.
            List<ScoreSelectBean> selectBeans = new ArrayList<>();
            List<MatchBean> newMatchList = new ArrayList<>();
            newMatchList.add(matchBean);
            List<ScoreSelectSaveBean> newLeftBeans = new ArrayList<>();
            ScoreSelectSaveBean newrightBean = new ScoreSelectSaveBean();
            newrightBean.setComName(comBean.getName());
            newrightBean.setComId(comBean.getId());
            newrightBean.setFirstWord(comBean.getFirstWord());
            newrightBean.setShowList(newMatchList);
            newLeftBeans.add(newrightBean);
            ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
            scoreSelectBean.setScoreList(newLeftBeans);
            scoreSelectBean.setStrTitle(comBean.getFirstWord());
            selectBeans.add(scoreSelectBean);
            yijiTabList.put("0,一级", selectBeans);
        }
    }

    @Override
    public void saveCurrentScoreTab(boolean isSave) {
        // Null when selectFootMatch or switchAllHot found no cache entry for currentKey; then
        // nothing is saved.
        if (cacheBean == null) {
            return;
        }
        cacheBean.setSum(matchSum);
        cacheBean.setAllTabList(allTabList);
        cacheBean.setYijiTabList(yijiTabList);
        cacheBean.setBeidanTabList(beidanTabList);
        cacheBean.setZucaiTabList(zucaiTabList);
        cacheBean.setJingcaiTabList(jingcaiTabList);
        // Only a call with isSave false can seed the filter, and only when the cache has none yet
        // and sxType is non-empty. onWin passes true, so a load never replaces the stored filter.
        if (!isSave && (cacheBean.getSxType() == null || cacheBean.getSxType().size() == 0)) {
            if (sxType.size() != 0) {
                cacheBean.setSxType(sxType);
                cacheBean.setCurrentIndex(currentIndex);
            }
        }
        SaveMapUtils.setScoreSeletTab(currentKey, cacheBean, isSave);
    }

    @Override
    public void processLiveMatchRemove(String matchId) {
        if (mFootList.size() > 0) {
            for (int i = 0; i < mFootList.size(); i++) {
                // matchId is compared with getKey(), so callers must pass the match key.
                if (mFootList.get(i).getKey().equals(matchId)) {
                    mFootList.remove(i);
                    footAdapter.notifyItemRemoved(i);
                    if (mFootList.size() == 0) {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                    if (attentionCallback != null){
                        attentionCallback.update(mFootList.size());
                    }
                    // Stops after the first hit, so only one row is removed and no index is used
                    // after the list shifts.
                    break;
                }
            }
        }
        if (cacheBean != null && cacheBean.getCacheList() != null && cacheBean.getCacheList().size() > 0) {
            for (MatchBean match : cacheBean.getCacheList()) {
                if (match.getKey().equals(matchId)) {
                    match.setIsFav(2);
                    break;
                }
            }
        }
    }

    @Override
    public void processLiveMatchAdd(String matchId) {
        MatchBean cache = PushUtils.I().getMatch(matchId);
        if (cache != null) {
            if (!mFootList.contains(cache)) {
                mFootList.add(cache);
                // Sorting can move any row, so a full notifyDataSetChanged follows instead of a
                // single insert.
                sortAndRefresh();
                footAdapter.notifyDataSetChanged();
                rlNullData.setVisibility(View.GONE);
                if (attentionCallback != null){
                    attentionCallback.update(mFootList.size());
                }
            }
        }
    }

    /**
     * Only reorders the list with MatchBean.MatchBeanSort.I(0); callers must notify the adapter
     * themselves.
     */
    private void sortAndRefresh() {
        Collections.sort(this.mFootList, MatchBean.MatchBeanSort.I(0));
    }

    @Override
    public void notifyData() {
        if (footAdapter != null) {
            footAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void switchAllHot(String type) {
        super.switchAllHot(type);
        boolean isHot = false;
        if ("热门".equals(type)) {
            isHot = true;
        }
        SharePreUtil sharePreUtil = new SharePreUtil(mContext);
        sharePreUtil.saveMatchListOnlyHot(currentKey, isHot);

        cacheBean = SaveMapUtils.allCaches.get(currentKey);
        if (cacheBean == null) {
            return;
        }

        // The previous selection is dropped, and the same map object is handed to the cache below.
        sxType.clear();

        List<ScoreSelectBean> scoreSelectBeans_all = null;
        if (cacheBean.getAllTabList() != null) {
            scoreSelectBeans_all = cacheBean.getAllTabList().get("0");
        }

        List<ScoreSelectBean> scoreSelectBeans_yiji = null;
        if (cacheBean.getYijiTabList() != null) {
            scoreSelectBeans_yiji = cacheBean.getYijiTabList().get("0");
        }

        List<ScoreSelectBean> scoreSelectBeans_jingcai = null;
        if (cacheBean.getJingcaiTabList() != null) {
            scoreSelectBeans_jingcai = cacheBean.getJingcaiTabList().get("0");
        }

        List<ScoreSelectBean> scoreSelectBeans_beidan = null;
        if (cacheBean.getBeidanTabList() != null) {
            scoreSelectBeans_beidan = cacheBean.getBeidanTabList().get("0");
        }

        List<ScoreSelectBean> scoreSelectBeans_zucai = null;
        if (cacheBean.getZucaiTabList() != null) {
            scoreSelectBeans_zucai = cacheBean.getZucaiTabList().get("0");
        }

        // The result is the union over all five lists; a competition that appears in several lists
        // gives one key, because sxType is a map.
        setSXHot(isHot, scoreSelectBeans_all);
        setSXHot(isHot, scoreSelectBeans_yiji);
        setSXHot(isHot, scoreSelectBeans_jingcai);
        setSXHot(isHot, scoreSelectBeans_beidan);
        setSXHot(isHot, scoreSelectBeans_zucai);

        cacheBean.setSxType(sxType);
        notiftyAdapter();
    }

    /**
     * Adds a "comId,comName" key for each competition entry. In all mode every entry qualifies; in
     * hot mode only entries under the STR_HOT group do. For example, with hot on, competition 5
     * "X" in group "E" is skipped, while competition 7 "Y" under STR_HOT adds "7,Y". A null list
     * is ignored.
     */
    private void setSXHot(boolean isHot, List<ScoreSelectBean> scoreSelectBeans) {
        if (scoreSelectBeans != null) {
            for (ScoreSelectBean scoreSelectBean : scoreSelectBeans) {
                boolean isHotTitle = false;
                if (STR_HOT.equals(scoreSelectBean.getStrTitle())) {
                    isHotTitle = true;
                }
                List<ScoreSelectSaveBean> scoreSelectSaveBeans = scoreSelectBean.getScoreList();
                if (scoreSelectSaveBeans != null) {
                    for (ScoreSelectSaveBean saveBean : scoreSelectSaveBeans) {
                        if (saveBean != null) {
                            //如果是热门且不是热门赛事,不加
                            if (!(isHot && !isHotTitle)) {
                                sxType.put(saveBean.getComId() + "," + saveBean.getComName(), saveBean);
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the count updates.
     */
    public void setAttentionCallback(AttentionCallback attentionCallback) {
        this.attentionCallback = attentionCallback;
    }

    /**
     * Listener for the number of rows currently shown.
     */
    public interface AttentionCallback {
        void update(int num);
    }
}
