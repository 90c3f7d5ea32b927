/*
 * Shows a football results list for one date tab: it fetches matches, groups them into five filter
 * tab maps, stores them in a shared cache under selectKey, and shows a filtered, sorted subset in
 * a RecyclerView. On a successful fetch, RequestNet resets the count and feeds each match through
 * addSelectTab into the tab maps. It then saves them with saveCurrentScoreTab and displays them
 * through selectFootMatch or switchAllHot. selectFootMatch reads back from SaveMapUtils.allCaches
 * under selectKey, so the cache entry must exist before it runs. switchAllHot rebuilds the
 * competition filter sxType from the cached tab maps, and live push callbacks update scores and
 * follow states in place.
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
import valmenex.com.leray.util.SaveMapUtils.CacheBean;

import org.xutils.common.Callback;

public class Foot_ResultItemView extends BaseView implements View.OnClickListener {
    private RecyclerView mRecycler;

    private SmartRefreshLayout srRefresh;

    /**
     * Each of the five tab maps is used under a single fixed key ("0" here, "0,一级", "0,北单", "0,竞彩"
     * and "0,足彩" for the others). That key holds a list of groups titled by competition first
     * word; each group holds competition entries, and each entry holds the matches shown for it.
     */
    private LinkedHashMap<String, List<ScoreSelectBean>> allTabList;
    private LinkedHashMap<String, List<ScoreSelectBean>> yijiTabList;
    private LinkedHashMap<String, List<ScoreSelectBean>> beidanTabList;
    private LinkedHashMap<String, List<ScoreSelectBean>> jingcaiTabList;
    private LinkedHashMap<String, List<ScoreSelectBean>> zucaiTabList;
    /**
     * Stays true until the first successful fetch, so the saved hot-only preference is applied
     * once, after the cache exists, instead of on every refresh.
     */
    private boolean firstInitHotAll = true;

    private ScoreFootAdapter footAdapter;
    /**
     * Matches currently shown. The adapter is built over this list, and every change here is
     * followed by an adapter notify call.
     */
    private List<MatchBean> mFootList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager = null;
    /**
     * Counts only matches that passed the checks in addSelectTab during the current fetch;
     * saveCurrentScoreTab stores it in the cache.
     */
    private int matchSum = 0;
    /**
     * Replaced by the entry read from SaveMapUtils.allCaches in selectFootMatch and switchAllHot,
     * so after those calls it is the shared cached object, not a private copy.
     */
    private CacheBean cacheBean = new CacheBean();
    /**
     * Competition filter keyed by "compId,compName". selectFootMatch keeps a match only when its
     * competition's key is present here.
     */
    private HashMap<String, Object> sxType = new HashMap<>();
    /**
     * Category index paired with sxType when saveCurrentScoreTab seeds an empty cache;
     * selectFootMatch reads the cached value, not this field.
     */
    public int currentIndex = 0;
    private ItemTabBean netDate;
    /**
     * Key for the shared cache and the hot-only preference, so each fragment id and date tab keeps
     * its own filter state.
     */
    private String selectKey;

    /**
     * Builds selectKey, inflates the layout and wires the views before anything reads the stored
     * preference.
     */
    public Foot_ResultItemView(Activity context, ItemTabBean netDate, int fragId) {
        super(context);
        this.allTabList = new LinkedHashMap<>();
        this.yijiTabList = new LinkedHashMap<>();
        this.beidanTabList = new LinkedHashMap<>();
        this.jingcaiTabList = new LinkedHashMap<>();
        this.zucaiTabList = new LinkedHashMap<>();
        this.netDate = netDate;
        // With fragId 3 and no netDate the key is "赛果_3"; with a title "A" and date "B" it becomes
        // "赛果_3_A-B".
        selectKey = "赛果_" + fragId;
        if(netDate!=null) selectKey = selectKey + "_" + netDate.getTitle()+"-"+netDate.getDate();
        rootView = LayoutInflater.from(context).inflate(R.layout.result_itemview, null);
        initView();
        // Only the base-class switchAllHot runs here, because no cached tab data exists yet;
        // RequestNet applies the full hot filter on its first success.
        if (new SharePreUtil(context).isMatchListOnlyHot(selectKey)) {
            super.switchAllHot("热门");
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * isSwipe is ignored; every call performs a full fetch.
     */
    @Override
    public void initDatas(boolean isSwipe) {
        RequestNet();
    }

    /**
     * Sorts one match into the tab maps. Matches with no competition or an empty competition short
     * name are skipped and not counted, so matchSum can be lower than the fetched list size. Every
     * accepted match goes into the all-matches map, and also into each category map whose flag is
     * set on its competition. A competition flagged for both 北单 and 竞彩, for example, lands in
     * three maps.
     */
    public void addSelectTab(MatchBean matchBean) {
        if(matchBean.getComp()==null){
            return;
        }
        ScoreComBean scoreComBean = matchBean.getComp();
        if (scoreComBean == null) return;
        if (TextUtils.isEmpty(matchBean.getCompetetionShortName())) return;
        matchSum++;
        if (scoreComBean.isIsBeiDan()) addBeiDanMap(scoreComBean, matchBean);
        if (scoreComBean.isIsJC()) addJingCaiMap(scoreComBean, matchBean);
        if (scoreComBean.isIsZuCai()) addZuCaiMap(scoreComBean, matchBean);
        // addYiJiMap has no flag check of its own; this leagueOne > 0 test is its only gate.
        if (scoreComBean.getLeagueOne() > 0) addYiJiMap(scoreComBean, matchBean);
        addAllMap(scoreComBean, matchBean);
    }

    /**
     * Stops both refresh animations at once, then marks the list as having no more data a second
     * later so the load-more footer settles into that state.
     */
    @Override
    public void closeRefresh() {
        super.closeRefresh();
        if (srRefresh != null) {
            srRefresh.finishRefresh();
            srRefresh.finishLoadMore();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    srRefresh.setNoMoreData(true);
                }
            }, 1000);
        }
        //发送广播停止刷新
        BroadCastUtils.sendLiveRefreshStop(mContext);
    }

    /**
     * Re-runs the filter and sort from the cache rather than only redrawing; notifyData is the
     * redraw-only path.
     */
    @Override
    public void notiftyAdapter() {
        selectFootMatch();
    }


    /**
     * The match id is not used: the whole visible window is redrawn with the "faa" payload, which
     * lets the adapter do a partial rebind.
     */
    @Override
    public void processLiveMatchScroceChanged(String id) {
        //更新List里面的比赛
        if (footAdapter == null || linearLayoutManager == null || mFootList.size() <= 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecycler.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            //获取第一个可见view的位置
            int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            //获取最后一个可见view的位置
            int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            // 可见区域的个数
            int visibleCount = lastItemPosition - firstItemPosition + 1;

            // When nothing is laid out the find methods report a negative position, and a stale
            // last position past the list end would address missing rows; both cases fall back to
            // a full refresh.
            if (firstItemPosition >= 0 && lastItemPosition >= 0 && visibleCount > 0 && lastItemPosition < mFootList.size()) {
                footAdapter.notifyItemRangeChanged(firstItemPosition, visibleCount, "faa");
            } else {
                footAdapter.notifyDataSetChanged();
            }
        }


    }

    /**
     * Same visible-window redraw as the overload above, but with the "fresult" payload so the
     * adapter can tell the two update kinds apart.
     */
    @Override
    public void processLiveMatchScroceChanged() {
        //更新List里面的比赛
        if (footAdapter == null || linearLayoutManager == null || mFootList.size() <= 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecycler.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            //获取第一个可见view的位置
            int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            //获取最后一个可见view的位置
            int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            // 可见区域的个数
            int visibleCount = lastItemPosition - firstItemPosition + 1;

            if (firstItemPosition >= 0 && lastItemPosition >= 0 && visibleCount > 0 && lastItemPosition < mFootList.size()) {
                footAdapter.notifyItemRangeChanged(firstItemPosition, visibleCount, "fresult");
            } else {
                footAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Binds the empty, offline and loading views kept by the base class, sets pull-to-refresh to
     * refetch, and attaches the adapter to mFootList.
     */
    private void initView() {
        RelativeLayout rl_team = (RelativeLayout) rootView.findViewById(R.id.ui_rlTeam);
        rlNullData = (RelativeLayout) rl_team.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        rlNoInternet = (RelativeLayout) rl_team.findViewById(R.id.ui_RlNotInternet);
        tvReload = (LRTextView) rlNoInternet.findViewById(R.id.tvReload);
        llLoading = (LinearLayout) rl_team.findViewById(R.id.ui_Loading);
        MethodBean.roundRotate();

        // Only a refresh listener is set; load-more is enabled but has no handler here, and
        // closeRefresh later marks it as having no more data.
        srRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.srRefresh);
        srRefresh.setEnableRefresh(true);//启用刷新
        srRefresh.setEnableLoadMore(true);//启用加载
        srRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                RequestNet();
            }
        });

        mRecycler = (RecyclerView) rootView.findViewById(R.id.match_lvshow);
        linearLayoutManager = MethodBean.setRvVertical(mRecycler, mContext);
        footAdapter = new ScoreFootAdapter(mFootList, mContext, 1);
        footAdapter.setOnItemClickListener(new ScoreFootAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mFootList directly, so the list must not be changed without
                // notifying the adapter, or the click could open the wrong match.
                LiveActivity.lauch(mContext,mFootList.get(position));
            }
        });
        mRecycler.setAdapter(footAdapter);
    }

    /**
     * Tapping the empty-result panel retries the fetch.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ui_RlNull) {
            RequestNet();
        }
    }


    /**
     * Fetches the matches for netDate's date, rebuilds the cache entry under selectKey, regroups
     * every match and then displays them. The callback runs closeRefresh first on both success and
     * failure, so the spinner stops even when the data is empty.
     */
    private void RequestNet() {
        NetWorkFactory_2.LiveScoreMatches(mContext, 0, netDate.getNetDate(), 0, "", new RequestService.ObjectCallBack<ScoreComAndResBean>() {
            @Override
            public void onWin(BaseBean<ScoreComAndResBean> result) {
                closeRefresh();
                boolean needRefresh = false;
                if (result != null && result.getData() != null) needRefresh = true;
                if (needRefresh) {
                    ScoreComAndResBean comAndResBean = result.getData();
                    // An empty list only shows the empty panel; the previous mFootList and cache
                    // are left as they were.
                    if (comAndResBean.getList() == null || comAndResBean.getList().size() == 0) {
                        //展示无赛事
                        rlNullData.setVisibility(View.VISIBLE);
                    } else {
                        // Clears the stored data for this key before the new list is cached and
                        // regrouped.
                        SaveMapUtils.clearCurrentMap(selectKey);

                        // A new CacheBean is made only when none is stored under this key;
                        // otherwise the current cacheBean object is reused and overwritten.
                        if (SaveMapUtils.allCaches.get(selectKey) == null) {
                            cacheBean = new CacheBean();
                        }
                        cacheBean.setCacheList(comAndResBean.getList(), 0);
                        SaveMapUtils.allCaches.put(selectKey, cacheBean);
                        // Reset before the loop so the stored count reflects only this response.
                        matchSum = 0;
                        for (MatchBean matchBean : comAndResBean.getList()) {
                            if (matchBean == null) continue;
                            // Each match is marked with 2 before grouping and before it is handed
                            // to PushUtils, so pushed updates later refer to the same objects held
                            // in the cache.
                            matchBean.setIsMatch(2);
                            addSelectTab(matchBean);
                            PushUtils.I().addMatch(matchBean,2);
                        }
                        // true asks SaveMapUtils to reset the filter and category index for this
                        // key, because the tab maps were just rebuilt.
                        saveCurrentScoreTab(true);
                        // On the first load, the hot preference decides between switchAllHot,
                        // which builds sxType and then displays, and a plain selectFootMatch.
                        // Later refreshes keep whatever filter the cache holds.
                        if (firstInitHotAll) {
                            firstInitHotAll = false;
                            boolean isHotCheck = new SharePreUtil(mContext).isMatchListOnlyHot(selectKey);
                            if (isHotCheck) {
                                switchAllHot("热门");
                            } else {
                                selectFootMatch();
                            }
                        } else {
                            selectFootMatch();
                        }
                    }
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                if (mFootList.size() <= 0) {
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
            public boolean onObjectCache(BaseBean<ScoreComAndResBean> comAndResBeanBaseBean) {
                return false;
            }
        });
    }

    /**
     * Adds a match to the "0,北单" map. It builds a probe group titled by the competition's first
     * word, holding one entry for that competition with this match, and then merges it. With no
     * list under the key, a new list holds the probe. If no equal group exists, the probe is
     * appended. If the group exists but lacks an equal competition entry, the entry is added.
     * Otherwise the match is appended to that entry's showList unless already present. Equality
     * comes from the beans' own equals.
     */
    private void addBeiDanMap(ScoreComBean scoreComBean, MatchBean matchBean) {
        // The list is fetched before the flag checks, which are repeated here even though
        // addSelectTab already checked the same flag.
        List<ScoreSelectBean> firstList = beidanTabList.get("0,北单");
        if (scoreComBean == null) return;
        if (!scoreComBean.isIsBeiDan()) return;
        if (firstList != null) {
            List<MatchBean> matchList = new ArrayList<>();
            matchList.add(matchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean scoreListBean = new ScoreSelectSaveBean();
            scoreListBean.setComName(scoreComBean.getName());
            scoreListBean.setComId(scoreComBean.getId());
            scoreListBean.setFirstWord(scoreComBean.getFirstWord());
            scoreListBean.setShowList(matchList);
            scoreListBean.setClick(true);
            scoreList.add(scoreListBean);
            ScoreSelectBean selectBean = new ScoreSelectBean();
            selectBean.setScoreList(scoreList);
            selectBean.setStrTitle(scoreComBean.getFirstWord());
            if (firstList.contains(selectBean)) {
                ScoreSelectBean selectBean1 = firstList.get(firstList.indexOf(selectBean));
                if (selectBean1 == null || selectBean1.getScoreList() == null || !selectBean1.getScoreList().contains(scoreListBean)) {
                    if (selectBean1 != null && selectBean1.getScoreList() != null)
                        selectBean1.getScoreList().add(scoreListBean);
                } else {
                    ScoreSelectSaveBean scoreSelectBeans = selectBean1.getScoreList().get(selectBean1.getScoreList().indexOf(scoreListBean));
                    // An existing entry without a match list stops the merge; the match is then
                    // not recorded in this map.
                    if (scoreSelectBeans.getShowList() == null) return;

                    if (!scoreSelectBeans.getShowList().contains(matchBean))
                        scoreSelectBeans.getShowList().add(matchBean);
                }
            } else {
                firstList.add(selectBean);
            }
        } else {
            List<ScoreSelectBean> firstList1 = new ArrayList<>();
            List<MatchBean> matchList = new ArrayList<>();
            matchList.add(matchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean scoreListBean = new ScoreSelectSaveBean();
            scoreListBean.setComName(scoreComBean.getName());
            scoreListBean.setComId(scoreComBean.getId());
            scoreListBean.setFirstWord(scoreComBean.getFirstWord());
            scoreListBean.setShowList(matchList);
            scoreList.add(scoreListBean);
            ScoreSelectBean selectBean = new ScoreSelectBean();
            selectBean.setScoreList(scoreList);
            selectBean.setStrTitle(scoreComBean.getFirstWord());
            firstList1.add(selectBean);
            beidanTabList.put("0,北单", firstList1);
        }
    }


    /**
     * Same merge as addBeiDanMap, applied to the "0,竞彩" key for competitions flagged as 竞彩.
     */
    private void addJingCaiMap(ScoreComBean scoreComBean, MatchBean matchBean) {
        List<ScoreSelectBean> firstList = jingcaiTabList.get("0,竞彩");
        if (scoreComBean == null) return;
        if (!scoreComBean.isIsJC()) return;
        if (firstList != null) {
            List<MatchBean> matchList = new ArrayList<>();
            matchList.add(matchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean scoreListBean = new ScoreSelectSaveBean();
            scoreListBean.setComName(scoreComBean.getName());
            scoreListBean.setComId(scoreComBean.getId());
            scoreListBean.setFirstWord(scoreComBean.getFirstWord());
            scoreListBean.setShowList(matchList);
            scoreListBean.setClick(true);
            scoreList.add(scoreListBean);
            ScoreSelectBean selectBean = new ScoreSelectBean();
            selectBean.setScoreList(scoreList);
            selectBean.setStrTitle(scoreComBean.getFirstWord());
            if (firstList.contains(selectBean)) {
                ScoreSelectBean selectBean1 = firstList.get(firstList.indexOf(selectBean));
                if (selectBean1 == null || selectBean1.getScoreList() == null || !selectBean1.getScoreList().contains(scoreListBean)) {
                    if (selectBean1 != null && selectBean1.getScoreList() != null)
                        selectBean1.getScoreList().add(scoreListBean);
                } else {
                    ScoreSelectSaveBean scoreSelectBeans = selectBean1.getScoreList().get(selectBean1.getScoreList().indexOf(scoreListBean));
                    if (scoreSelectBeans.getShowList() == null) return;
                    if (!scoreSelectBeans.getShowList().contains(matchBean))
                        scoreSelectBeans.getShowList().add(matchBean);
                }
            } else {
                firstList.add(selectBean);
            }
        } else {
            List<ScoreSelectBean> firstList1 = new ArrayList<>();
            List<MatchBean> matchList = new ArrayList<>();
            matchList.add(matchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean scoreListBean = new ScoreSelectSaveBean();
            scoreListBean.setComName(scoreComBean.getName());
            scoreListBean.setComId(scoreComBean.getId());
            scoreListBean.setFirstWord(scoreComBean.getFirstWord());
            scoreListBean.setShowList(matchList);
            scoreList.add(scoreListBean);
            ScoreSelectBean selectBean = new ScoreSelectBean();
            selectBean.setScoreList(scoreList);
            selectBean.setStrTitle(scoreComBean.getFirstWord());
            firstList1.add(selectBean);
            jingcaiTabList.put("0,竞彩", firstList1);
        }
    }

    /**
     * Same merge as addBeiDanMap, applied to the "0,足彩" key for competitions flagged as 足彩.
     */
    private void addZuCaiMap(ScoreComBean scoreComBean, MatchBean matchBean) {
        List<ScoreSelectBean> firstList = zucaiTabList.get("0,足彩");
        if (scoreComBean == null) return;
        if (!scoreComBean.isIsZuCai()) return;
        if (firstList != null) {
            List<MatchBean> matchList = new ArrayList<>();
            matchList.add(matchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean scoreListBean = new ScoreSelectSaveBean();
            scoreListBean.setComName(scoreComBean.getName());
            scoreListBean.setComId(scoreComBean.getId());
            scoreListBean.setFirstWord(scoreComBean.getFirstWord());
            scoreListBean.setShowList(matchList);
            scoreListBean.setClick(true);
            scoreList.add(scoreListBean);
            ScoreSelectBean selectBean = new ScoreSelectBean();
            selectBean.setScoreList(scoreList);
            selectBean.setStrTitle(scoreComBean.getFirstWord());
            if (firstList.contains(selectBean)) {
                ScoreSelectBean selectBean1 = firstList.get(firstList.indexOf(selectBean));
                if (selectBean1 == null || selectBean1.getScoreList() == null || !selectBean1.getScoreList().contains(scoreListBean)) {
                    if (selectBean1 != null && selectBean1.getScoreList() != null)
                        selectBean1.getScoreList().add(scoreListBean);
                } else {
                    ScoreSelectSaveBean scoreSelectBeans = selectBean1.getScoreList().get(selectBean1.getScoreList().indexOf(scoreListBean));
                    if (scoreSelectBeans.getShowList() == null) return;
                    if (!scoreSelectBeans.getShowList().contains(matchBean))
                        scoreSelectBeans.getShowList().add(matchBean);
                }
            } else {
                firstList.add(selectBean);
            }
        } else {
            List<ScoreSelectBean> firstList1 = new ArrayList<>();
            List<MatchBean> matchList = new ArrayList<>();
            matchList.add(matchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean scoreListBean = new ScoreSelectSaveBean();
            scoreListBean.setComName(scoreComBean.getName());
            scoreListBean.setComId(scoreComBean.getId());
            scoreListBean.setFirstWord(scoreComBean.getFirstWord());
            scoreListBean.setShowList(matchList);
            scoreList.add(scoreListBean);
            ScoreSelectBean selectBean = new ScoreSelectBean();
            selectBean.setScoreList(scoreList);
            selectBean.setStrTitle(scoreComBean.getFirstWord());
            firstList1.add(selectBean);
            zucaiTabList.put("0,足彩", firstList1);
        }
    }


    /**
     * Same merge as addBeiDanMap under the "0,一级" key, without a flag check; callers must ensure
     * leagueOne > 0.
     */
    private void addYiJiMap(ScoreComBean scoreComBean, MatchBean matchBean) {
        List<ScoreSelectBean> firstList = yijiTabList.get("0,一级");
        if (scoreComBean == null) return;
        if (firstList != null) {
            List<MatchBean> matchList = new ArrayList<>();
            matchList.add(matchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean scoreListBean = new ScoreSelectSaveBean();
            scoreListBean.setComName(scoreComBean.getName());
            scoreListBean.setComId(scoreComBean.getId());
            scoreListBean.setFirstWord(scoreComBean.getFirstWord());
            scoreListBean.setShowList(matchList);
            scoreListBean.setClick(true);
            scoreList.add(scoreListBean);
            ScoreSelectBean selectBean = new ScoreSelectBean();
            selectBean.setScoreList(scoreList);
            selectBean.setStrTitle(scoreComBean.getFirstWord());
            if (firstList.contains(selectBean)) {
                ScoreSelectBean selectBean1 = firstList.get(firstList.indexOf(selectBean));
                if (selectBean1 == null || selectBean1.getScoreList() == null || !selectBean1.getScoreList().contains(scoreListBean)) {
                    if (selectBean1 != null && selectBean1.getScoreList() != null)
                        selectBean1.getScoreList().add(scoreListBean);
                } else {
                    ScoreSelectSaveBean scoreSelectBeans = selectBean1.getScoreList().get(selectBean1.getScoreList().indexOf(scoreListBean));
                    if (scoreSelectBeans.getShowList() == null) return;
                    if (!scoreSelectBeans.getShowList().contains(matchBean))
                        scoreSelectBeans.getShowList().add(matchBean);
                }
            } else {
                firstList.add(selectBean);
            }
        } else {
            List<ScoreSelectBean> firstList1 = new ArrayList<>();
            List<MatchBean> matchList = new ArrayList<>();
            matchList.add(matchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean scoreListBean = new ScoreSelectSaveBean();
            scoreListBean.setComName(scoreComBean.getName());
            scoreListBean.setComId(scoreComBean.getId());
            scoreListBean.setFirstWord(scoreComBean.getFirstWord());
            scoreListBean.setShowList(matchList);
            scoreList.add(scoreListBean);
            ScoreSelectBean selectBean = new ScoreSelectBean();
            selectBean.setScoreList(scoreList);
            selectBean.setStrTitle(scoreComBean.getFirstWord());
            firstList1.add(selectBean);
            yijiTabList.put("0,一级", firstList1);
        }
    }

    /**
     * Adds a match to the all-matches map under key "0", grouped by competition first word like
     * the category maps. When the competition is hot, it also adds the match to an extra group
     * titled " 热门赛事", whose leading space must match the literal checked in setSXHot. A match from
     * a hot competition therefore appears in both its first-word group and the hot group.
     */
    private void addAllMap(ScoreComBean scoreComBean, MatchBean matchBean) {
        List<ScoreSelectBean> listBean = allTabList.get("0");
        if (listBean != null) {
            ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
            scoreSelectBean.setStrTitle(scoreComBean.getFirstWord());
            // The probe holds only a title; the lookup depends on ScoreSelectBean's equals finding
            // the existing first-word group.
            if (listBean.contains(scoreSelectBean)) {
                ScoreSelectBean scoreSelectBeans = listBean.get(listBean.indexOf(scoreSelectBean));
                ScoreSelectSaveBean scoreListBean = new ScoreSelectSaveBean();
                scoreListBean.setComName(scoreComBean.getName());
                scoreListBean.setComId(scoreComBean.getId());
                // The probe entry carries only name and id, so finding an existing competition
                // entry depends on those fields through ScoreSelectSaveBean's equals.
                if (scoreSelectBeans == null || scoreSelectBeans.getScoreList() == null || !scoreSelectBeans.getScoreList().contains(scoreListBean)) {
                    if (scoreSelectBeans != null && scoreSelectBeans.getScoreList() != null) {
                        List<MatchBean> matchList = new ArrayList<>();
                        matchList.add(matchBean);
                        scoreListBean.setFirstWord(scoreComBean.getFirstWord());
                        scoreListBean.setShowList(matchList);
                        scoreListBean.setClick(true);
                        scoreSelectBeans.getScoreList().add(scoreListBean);
                    }
                } else {
                    ScoreSelectSaveBean scoreSelectBeanss = scoreSelectBeans.getScoreList().get(scoreSelectBeans.getScoreList().indexOf(scoreListBean));
                    if (scoreSelectBeanss.getShowList() != null && !scoreSelectBeanss.getShowList().contains(matchBean))
                        scoreSelectBeanss.getShowList().add(matchBean);
                }
            } else {
                List<MatchBean> matchList = new ArrayList<>();
                matchList.add(matchBean);
                List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
                ScoreSelectSaveBean scoreListBean = new ScoreSelectSaveBean();
                scoreListBean.setComName(scoreComBean.getName());
                scoreListBean.setComId(scoreComBean.getId());
                scoreListBean.setFirstWord(scoreComBean.getFirstWord());
                scoreListBean.setShowList(matchList);
                scoreListBean.setClick(true);
                scoreList.add(scoreListBean);
                scoreSelectBean.setScoreList(scoreList);
                listBean.add(scoreSelectBean);
            }
            // Runs after the first-word grouping, so the hot group is updated on every insert for
            // a hot competition, whichever branch above was taken.
            if (scoreComBean.isIsHot()) {
                ScoreSelectBean selectBean = new ScoreSelectBean();
                selectBean.setStrTitle(" 热门赛事");
                if (listBean.contains(selectBean)) {
                    ScoreSelectBean selectBean1 = listBean.get(listBean.indexOf(selectBean));
                    ScoreSelectSaveBean scoreSelectBeans = new ScoreSelectSaveBean();
                    scoreSelectBeans.setFirstWord(scoreComBean.getFirstWord());
                    scoreSelectBeans.setComName(scoreComBean.getName());
                    scoreSelectBeans.setComId(scoreComBean.getId());
                    if (selectBean1 == null || selectBean1.getScoreList() == null || !selectBean1.getScoreList().contains(scoreSelectBeans)) {
                        if (selectBean1 != null && selectBean1.getScoreList() != null) {
                            List<MatchBean> matchList = new ArrayList<>();
                            matchList.add(matchBean);
                            scoreSelectBeans.setComName(scoreComBean.getName());
                            scoreSelectBeans.setComId(scoreComBean.getId());
                            scoreSelectBeans.setFirstWord(scoreComBean.getFirstWord());
                            scoreSelectBeans.setShowList(matchList);
                            scoreSelectBeans.setClick(true);
                            selectBean1.getScoreList().add(scoreSelectBeans);
                        }
                    } else {
                        ScoreSelectSaveBean scoreSelectBeanss = selectBean1.getScoreList().get(selectBean1.getScoreList().indexOf(scoreSelectBeans));
                        // Returning here skips nothing else, since the hot group is the last step
                        // of this method.
                        if (scoreSelectBeanss.getShowList() == null) return;
                        if (!scoreSelectBeanss.getShowList().contains(matchBean))
                            scoreSelectBeanss.getShowList().add(matchBean);
                    }
                } else {
                    List<MatchBean> matchList = new ArrayList<>();
                    matchList.add(matchBean);
                    ScoreSelectSaveBean scoreListBean = new ScoreSelectSaveBean();
                    scoreListBean.setComName(scoreComBean.getName());
                    scoreListBean.setComId(scoreComBean.getId());
                    scoreListBean.setFirstWord(scoreComBean.getFirstWord());
                    scoreListBean.setShowList(matchList);
                    scoreListBean.setClick(true);
                    selectBean.getScoreList().add(scoreListBean);
                    listBean.add(selectBean);
                }
            }
        } else {
            List<ScoreSelectBean> listBean2 = new ArrayList<>();
            List<MatchBean> matchList = new ArrayList<>();
            matchList.add(matchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean scoreListBean = new ScoreSelectSaveBean();
            scoreListBean.setComName(scoreComBean.getName());
            scoreListBean.setComId(scoreComBean.getId());
            scoreListBean.setFirstWord(scoreComBean.getFirstWord());
            scoreListBean.setShowList(matchList);
            scoreList.add(scoreListBean);
            ScoreSelectBean selectBean = new ScoreSelectBean();
            selectBean.setScoreList(scoreList);
            selectBean.setStrTitle(scoreComBean.getFirstWord());
            listBean2.add(selectBean);
            allTabList.put("0", listBean2);
            if (scoreComBean.isIsHot()) {
                // The hot group is a JSON round-trip copy of the first-word group, retitled, so it
                // holds its own entry and match lists; a later append to one group does not change
                // the other.
                ScoreSelectBean jsonParseBean = JSON.parseObject(selectBean.toJson(ScoreSelectBean.class), ScoreSelectBean.class);
                // A failed copy leaves the map without a hot group for this first match; the match
                // is still in its first-word group.
                if (jsonParseBean == null)
                    return;
                jsonParseBean.setStrTitle(" 热门赛事");
                if (listBean2.contains(jsonParseBean)) {
                    ScoreSelectBean selectBean1 = listBean2.get(listBean2.indexOf(jsonParseBean));
                    if (selectBean1 == null || selectBean1.getScoreList() == null || !selectBean1.getScoreList().contains(scoreListBean)) {
                        if (selectBean1 != null && selectBean1.getScoreList() != null) {
                            selectBean1.getScoreList().add(scoreListBean);
                        }
                    } else {
                        ScoreSelectSaveBean scoreSelectBeans = selectBean1.getScoreList().get(selectBean1.getScoreList().indexOf(scoreListBean));
                        if (scoreSelectBeans.getShowList() == null) return;
                        if (!scoreSelectBeans.getShowList().contains(matchBean))
                            scoreSelectBeans.getShowList().add(matchBean);
                    }
                } else {
                    listBean2.add(jsonParseBean);
                }
            }
        }
    }

    /**
     * Copies the count and all five tab maps into cacheBean, then stores it under selectKey. When
     * no reset is requested, an empty cached filter is seeded from the local sxType and
     * currentIndex, but only if sxType has entries. A filter already in the cache is never
     * overwritten on this path.
     */
    @Override
    public void saveCurrentScoreTab(boolean needResetSxTypeAndCurrentIndex) {
        cacheBean.setSum(matchSum);
        cacheBean.setAllTabList(allTabList);
        cacheBean.setYijiTabList(yijiTabList);
        cacheBean.setBeidanTabList(beidanTabList);
        cacheBean.setZucaiTabList(zucaiTabList);
        cacheBean.setJingcaiTabList(jingcaiTabList);
        if (!needResetSxTypeAndCurrentIndex) {
            if (cacheBean.getSxType() == null || cacheBean.getSxType().size() == 0) {
                if (sxType.size() != 0) {
                    cacheBean.setSxType(sxType);
                    cacheBean.setCurrentIndex(currentIndex);
                }
            }
        }
        SaveMapUtils.setScoreSeletTab(selectKey, cacheBean, needResetSxTypeAndCurrentIndex);
    }

    /**
     * Rebuilds mFootList from the cache for selectKey. With no cache entry the current list is
     * kept, and the empty panel is shown only if that list is empty. When the cache has a filter,
     * a match is kept only if its "compId,compName" key is in sxType and it fits the cached
     * category index. Without a filter, every cached match is shown.
     */
    private void selectFootMatch() {
        cacheBean = SaveMapUtils.allCaches.get(selectKey);
        if (cacheBean == null) {
            if (mFootList.size() == 0)
                //展示无赛事
                rlNullData.setVisibility(View.VISIBLE);
            return;
        }
        mFootList.clear();
        if (cacheBean.getCacheList() != null && cacheBean.getCacheList().size() > 0) {
            if (cacheBean.getSxType() != null) {
                for (int i = 0; i < cacheBean.getCacheList().size(); i++) {
                    MatchBean matchBean = cacheBean.getCacheList().get(i);
                    if (matchBean == null) continue;
                    if(matchBean.getComp()==null) continue;
                    if (cacheBean.getSxType().get(matchBean.getComp().getId() + "," + matchBean.getComp().getName()) == null) continue;
                    // Indexes 0 and 1 keep every filtered match, while 2, 3 and 4 need a non-empty
                    // 竞彩, 北单 or 足彩 field. Any other index drops all matches. Example: sxType holds
                    // "12,Foo", a match of competition 12 "Foo" has an empty jc, and the index is
                    // 2, so the match is dropped.
                    switch (cacheBean.getCurrentIndex()) {
                        case 0:
                            mFootList.add(matchBean);
                            break;
                        case 1:
                            mFootList.add(matchBean);
                            break;
                        case 2:
                            if (!TextUtils.isEmpty(matchBean.getJc()))
                                mFootList.add(matchBean);
                            break;
                        case 3:
                            if (!TextUtils.isEmpty(matchBean.getBeiDan()))
                                mFootList.add(matchBean);
                            break;
                        case 4:
                            if (!TextUtils.isEmpty(matchBean.getZuCai()))
                                mFootList.add(matchBean);
                            break;
                    }
                }
            } else {
                mFootList.addAll(cacheBean.getCacheList());
            }
        }
        // A one-shot layout listener removes itself and scrolls to the top after the next layout
        // pass, so the reset applies to the new contents rather than the old.
        mRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayoutManager manager = (LinearLayoutManager) mRecycler.getLayoutManager();
                manager.scrollToPositionWithOffset(0, 0);
            }
        });
        // Sorting comes after filtering and before the notify, so the adapter binds the final
        // order.
        Collections.sort(mFootList, MatchBean.MatchBeanSort.I(0));
        footAdapter.notifyDataSetChanged();
        if (mFootList.size() <= 0) {
            //展示无赛事
            rlNullData.setVisibility(View.VISIBLE);
        } else {
            rlNullData.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws rows without re-filtering; use notiftyAdapter when the cache or filter changed.
     */
    @Override
    public void notifyData() {
        if (footAdapter != null) footAdapter.notifyDataSetChanged();
    }

    /**
     * Saves the hot-only choice for selectKey before checking the cache, so the preference
     * persists even when no data has loaded yet. It then rebuilds sxType from all five cached tab
     * maps and stores it as the cache's filter. Finally it re-filters through notiftyAdapter.
     */
    @Override
    public void switchAllHot(String type) {
        super.switchAllHot(type);
        // Any type other than "热门" turns hot-only off, so every competition entry goes into the
        // filter.
        boolean isHot = "热门".equals(type);
        SharePreUtil preUtil = new SharePreUtil(mContext);
        preUtil.saveMatchListOnlyHot(selectKey, isHot);
        cacheBean = SaveMapUtils.allCaches.get(selectKey);
        if (cacheBean == null) return;
        // Cleared first so competitions from a previous mode do not stay in the filter.
        sxType.clear();
        List<ScoreSelectBean> allMaps = cacheBean.getAllTabList().get("0");
        List<ScoreSelectBean> yijiMaps = cacheBean.getYijiTabList().get("0,一级");
        List<ScoreSelectBean> jingcaiMaps = cacheBean.getJingcaiTabList().get("0,竞彩");
        List<ScoreSelectBean> beidanMaps = cacheBean.getBeidanTabList().get("0,北单");
        List<ScoreSelectBean> zucaiMaps = cacheBean.getZucaiTabList().get("0,足彩");
        setSXHot(isHot, allMaps);
        setSXHot(isHot, yijiMaps);
        setSXHot(isHot, jingcaiMaps);
        setSXHot(isHot, beidanMaps);
        setSXHot(isHot, zucaiMaps);
        cacheBean.setSxType(sxType);
        notiftyAdapter();
    }

    /**
     * Adds competition entries to sxType under the same "compId,compName" key that selectFootMatch
     * checks. In hot mode only entries in groups titled " 热门赛事" are added. Otherwise every entry
     * in every group is added. A competition found in several maps or groups maps to one key, so
     * the last entry seen wins.
     */
    private void setSXHot(boolean isHot, List<ScoreSelectBean> tabBeanList) {
        if (tabBeanList != null) {
            for (ScoreSelectBean scoreSelectBean : tabBeanList) {
                boolean isHotTab = " 热门赛事".equals(scoreSelectBean.getStrTitle());
                List<ScoreSelectSaveBean> scoreSelectBeanList = scoreSelectBean.getScoreList();
                if (scoreSelectBeanList != null) {
                    for (ScoreSelectSaveBean scoreSelectSaveBean : scoreSelectBeanList) {
                        if (scoreSelectSaveBean != null) {
                            if (isHot) {
                                if (isHotTab) {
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
     * Handles a removed follow for a pushed match: the PushUtils copy must be in the shown list,
     * or nothing changes. Both the cached list and mFootList get follow state 2 and are re-sorted
     * with the comparator used by selectFootMatch. The cache is updated first so a later re-filter
     * from the cache keeps the change.
     */
    @Override
    public void processLiveMatchRemove(String matchId) {
        super.processLiveMatchRemove(matchId);
        MatchBean match = PushUtils.I().getMatch(matchId);

        if(match!=null&&mFootList.contains(match)){
            //同步缓存
            if(cacheBean!=null){
                int cacheIndex=cacheBean.getCacheList().indexOf(match);
                if(cacheIndex>=0) {
                    cacheBean.getCacheList().get(cacheIndex).setIsFav(2);
                    Collections.sort(cacheBean.getCacheList(), MatchBean.MatchBeanSort.I(0));
                }
            }
            //更新比赛列表中的收藏状态
            int index=mFootList.indexOf(match);
            if(index>=0) {
                mFootList.get(index).setIsFav(2);
                Collections.sort(mFootList, MatchBean.MatchBeanSort.I(0));
                if (footAdapter != null) footAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Mirror of processLiveMatchRemove that sets MatchBean.ATTENTION. It updates the cached list
     * first and then the shown list, re-sorting each so the order matches a fresh selectFootMatch.
     */
    @Override
    public void processLiveMatchAdd(String matchId) {
        super.processLiveMatchAdd(matchId);
        MatchBean match = PushUtils.I().getMatch(matchId);

        if(match!=null&&mFootList.contains(match)){
            //同步缓存
            if(cacheBean!=null){
                int cacheIndex=cacheBean.getCacheList().indexOf(match);
                if(cacheIndex>=0) {
                    cacheBean.getCacheList().get(cacheIndex).setIsFav(MatchBean.ATTENTION);
                    Collections.sort(cacheBean.getCacheList(), MatchBean.MatchBeanSort.I(0));
                }
            }
            //更新比赛列表中的收藏状态
            int index=mFootList.indexOf(match);
            if(index>=0) {
                mFootList.get(index).setIsFav(MatchBean.ATTENTION);
                Collections.sort(mFootList, MatchBean.MatchBeanSort.I(0));
                if (footAdapter != null) footAdapter.notifyDataSetChanged();
            }
        }
    }

}
