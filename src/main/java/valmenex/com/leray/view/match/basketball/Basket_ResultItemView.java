/*
 * Shows a pull-to-refresh list of basketball results for one sport type and, optionally, one date
 * tab. initDatas fetches matches through NetWorkFactory_2, stores them in the static
 * SaveMapUtils.allCaches entry under selectKey, registers each with PushUtils and groups them into
 * four competition-filter maps, which saveCurrentScoreTab writes onto that entry.
 * selectBasketMatch rebuilds the shown mBasketList from the entry: it keeps the matches whose
 * competition key is in the entry's filter map, sorts them and refreshes the adapter. switchAllHot
 * rebuilds that filter from the grouped tabs, and push callbacks redraw visible scores or change a
 * match's isFav value in both the cache and the shown rows.
 */
package valmenex.com.leray.view.match.basketball;

import android.app.Activity;
import android.os.Build;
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
import valmenex.com.leray.match.adapter.ScoreBasketAdapter;
import valmenex.com.leray.util.SaveMapUtils;

import org.xutils.common.Callback;

/**
 * The empty, no-network and loading views assigned in initView are fields inherited from BaseView.
 * Every rebuild of the shown rows goes through selectBasketMatch.
 */
public class Basket_ResultItemView extends BaseView implements View.OnClickListener {
    /**
     * Created once in initView over mBasketList. The other methods only notify it after
     * mBasketList has been refilled or reordered.
     */
    private ScoreBasketAdapter basketAdapter;
    private RecyclerView mRecycler;
    private SmartRefreshLayout srRefresh;

   
    /**
     * Competition filter groups keyed by the sport type alone, for example "2" when mSportType is
     * 2. Each group is a ScoreSelectBean titled with a competition's first word, plus a group
     * titled " 热门赛事" for competitions flagged hot. Each entry in a group holds one competition's
     * id, name and matches.
     */
    private LinkedHashMap<String, List<ScoreSelectBean>> allTabList = new LinkedHashMap<>();
    /**
     * Same grouping, filled by addBeiDanMap only for competitions named NBA (any letter case),
     * under the key mSportType + ",NBA".
     */
    private LinkedHashMap<String, List<ScoreSelectBean>> beidanTabList = new LinkedHashMap<>();
    /**
     * Filled by addJingCaiMap for competitions with isIsJC set, under the key mSportType + ",竞彩".
     */
    private LinkedHashMap<String, List<ScoreSelectBean>> jingcaiTabList = new LinkedHashMap<>();
    /**
     * Filled by addZuCaiMap for competitions named CBA (any letter case), under the key mSportType
     * + ",CBA".
     */
    private LinkedHashMap<String, List<ScoreSelectBean>> zucaiTabList = new LinkedHashMap<>();
    /**
     * May be null. The request then sends no date, and selectKey gets no title/date suffix.
     */
    private ItemTabBean netDate;
    /**
     * True until the first response that carries matches. Only that response consults the stored
     * hot-only flag; later responses reuse whatever filter the cache entry already holds.
     */
    private boolean firstInitHotAll = true;

    /**
     * Rows shown by the adapter. selectBasketMatch rebuilds them from the cache entry, and the
     * push handlers reorder them in place.
     */
    private List<MatchBean> mBasketList = new ArrayList<>();

    /**
     * Set in initView. The score-change handlers return early while it is null.
     */
    private LinearLayoutManager linearLayoutManager = null;
    private int mSportType = 0;
    /**
     * Reset to zero on each response with matches and raised once per match that addSelectTab
     * accepts. It therefore counts only matches with a competition and a non-empty short name.
     * saveCurrentScoreTab stores it on the cache entry.
     */
    private int matchSum = 0;
    /**
     * Replaced by the instance held in SaveMapUtils.allCaches under selectKey whenever
     * selectBasketMatch or switchAllHot runs. After a load, it refers to the shared cache entry.
     */
    private SaveMapUtils.CacheBean cacheBean = new SaveMapUtils.CacheBean();//缓存map

    /**
     * Filter from "competitionId,competitionName" to its ScoreSelectSaveBean. switchAllHot
     * rebuilds it and sets it on the cache entry, and selectBasketMatch keeps only matches whose
     * key is present.
     */
    private HashMap<String, Object> sxType = new HashMap<>();
    /**
     * Copied onto the cache entry by saveCurrentScoreTab, only when that call also copies sxType.
     */
    public int currentIndex = 0;
    /**
     * Key of this view's cache entry and of its stored hot-only flag. With sport type 2 and no
     * netDate it is "赛果_2"; with a tab titled T dated D it is "赛果_2_T-D".
     */
    private String selectKey;
    /**
     * Passed unchanged to the match request.
     */
    private int showModel;

    public Basket_ResultItemView(Activity activity, ItemTabBean netDate, int type, int showModel) {
        super(activity);
        this.netDate = netDate;
        this.mSportType = type;
        this.showModel = showModel;
        // selectKey must be complete before the stored hot-only flag is read below.
        selectKey = "赛果_" + mSportType;
        if (netDate != null) {
            selectKey = selectKey + "_" + netDate.getTitle() + "-" + netDate.getDate();
        }
        rootView = LayoutInflater.from(activity).inflate(R.layout.result_itemview, null);
        initView();
        // When the flag is stored, only the base class's switchAllHot runs here, not this class's
        // override. No cache entry is read before data exists; the hot filter itself is applied
        // after the first load through firstInitHotAll.
        if (new SharePreUtil(activity).isMatchListOnlyHot(selectKey)) {
            super.switchAllHot("热门");
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void initDatas(boolean isRefresh) {
        // The date argument is netDate.getNetDate(), or null when no date tab was given.
        NetWorkFactory_2.LiveScoreMatches(this.mContext, this.mSportType, this.netDate != null ? this.netDate.getNetDate() : null, showModel, "", new RequestService.ObjectCallBack<ScoreComAndResBean>() {
            @Override
            public void onWin(BaseBean<ScoreComAndResBean> result) {
                // Runs first on every successful response, including empty ones, so the refresh
                // indicator always stops.
                closeRefresh();
                if (result != null && result.getData() != null) {
                    ScoreComAndResBean bean = result.getData();
                    // An empty list returns before the cache entry is touched, so the previous
                    // entry and the rows already shown stay as they were.
                    if (bean.getList() == null || bean.getList().size() == 0) {
                        rlNullData.setVisibility(View.VISIBLE);
                        return;
                    }
                    // A new CacheBean is made only when no entry exists under selectKey. Otherwise
                    // the field's current instance is reused, refilled and put back under the same
                    // key.
                    SaveMapUtils.clearCurrentMap(selectKey);
                    if (SaveMapUtils.allCaches.get(selectKey) == null) {
                        cacheBean = new SaveMapUtils.CacheBean();
                    }
                    cacheBean.setCacheList(bean.getList(), 1);
                    SaveMapUtils.allCaches.put(selectKey, cacheBean);
                    // matchSum restarts here because addSelectTab increments it once per accepted
                    // match.
                    matchSum=0;
                    for (MatchBean matchBean : bean.getList()) {
                        if (matchBean != null) {
                            // Each non-null match is flagged with setIsMatch(2), grouped into the
                            // filter maps and registered with PushUtils. The push handlers below
                            // find it through PushUtils getMatch.
                            matchBean.setIsMatch(2);
                        
                            addSelectTab(matchBean);
                        
                            PushUtils.I().addMatch(matchBean, 2);
                        }
                    }
                    // Passing true stores the maps and count on the entry without copying sxType.
                    saveCurrentScoreTab(true);

                    // Example: with the stored hot-only flag on, the first load calls
                    // switchAllHot("热门"), which builds a hot-only filter and ends in
                    // selectBasketMatch. Every later load goes straight to selectBasketMatch with
                    // the entry's existing filter.
                    if (firstInitHotAll) {
                        firstInitHotAll = false;
                        if (new SharePreUtil(mContext).isMatchListOnlyHot(selectKey)) {
                            switchAllHot("热门");
                        } else {
                            selectBasketMatch();
                        }
                    } else {
                        selectBasketMatch();
                    }

                } else {
                    // A response without data shows the empty view without clearing the current
                    // rows.
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // After a failed request, the empty view appears only when no rows are shown, so a
                // failed pull-to-refresh keeps the old list visible.
                closeRefresh();
                if (mBasketList.size() <= 0) {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<ScoreComAndResBean> result) {
                return false;
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }
        });
    }

    /**
     * 添加到赛事和北单数据
     *
     * @param matchBean
     */
    public void addSelectTab(MatchBean matchBean) {
        // Matches without a competition, or with an empty competition short name, are skipped
        // entirely, so they are neither counted nor grouped.
        if (matchBean.getComp() != null) {
            ScoreComBean comBean = matchBean.getComp();
            if (comBean == null) {
                return;
            }
            if (TextUtils.isEmpty(matchBean.getCompetetionShortName())) {
                return;
            }
            matchSum++;
         
            // Every accepted match goes into the all-competitions map. The other three maps
            // receive it only when the competition is flagged isIsJC, or is named NBA or CBA
            // ignoring case, so one match can land in several maps.
            addAllMap(comBean, matchBean);
            if (comBean.isIsJC()) {
                addJingCaiMap(comBean, matchBean);
            }
            if (comBean.getName().equalsIgnoreCase("NBA")) {
                addBeiDanMap(comBean, matchBean);
            }
            if (comBean.getName().equalsIgnoreCase("CBA")) {
                addZuCaiMap(comBean, matchBean);
            }

        }
    }

    @Override
    public void closeRefresh() {
        // Stops the refresh and load-more animations, and a second later sets no-more-data on the
        // layout. It then broadcasts that the live refresh has stopped.
        super.closeRefresh();
        if (srRefresh != null) {

            srRefresh.finishRefresh();
            srRefresh.finishLoadMore();
            // The no-argument Handler binds to the calling thread's looper, so closeRefresh must
            // be called on a thread that has one, such as the main thread.
            Handler handler = new Handler();
            Runnable r = new Runnable() {
                public void run() {
                    srRefresh.setNoMoreData(true);
                }
            };
            handler.postDelayed(r, 1000);
        }
        BroadCastUtils.sendLiveRefreshStop(mContext);
    }


    @Override
    public void notiftyAdapter() {
        // Re-applies the cache entry's filter and sort order through selectBasketMatch instead of
        // only redrawing.
        selectBasketMatch();
    }

    /**
     * 比分改变(单场)
     *
     * @param matchId
     */
    @Override
    public void processLiveMatchScroceChanged(String matchId) {
        // Rebinds every visible row with the payload "result". Example: first visible 3 and last
        // visible 7 give visibleSize 5, so rows 3 to 7 are rebound.
        if (basketAdapter == null || linearLayoutManager == null || mBasketList.size() <= 0)
            return;
        RecyclerView.LayoutManager layoutManager = mRecycler.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager lin = (LinearLayoutManager) layoutManager;
            int firstVisibleItemPosition = lin.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = lin.findLastVisibleItemPosition();
            int visibleSize = lastVisibleItemPosition - firstVisibleItemPosition + 1;
            // A negative position, an empty range, or a last position at or beyond the list size
            // falls back to a full notifyDataSetChanged.
            if (firstVisibleItemPosition < 0 || lastVisibleItemPosition < 0 || visibleSize <= 0 || lastVisibleItemPosition >= mBasketList.size()) {
                basketAdapter.notifyDataSetChanged();
            } else {
                basketAdapter.notifyItemRangeChanged(firstVisibleItemPosition, visibleSize, "result");
            }
        }
    }

    /**
     * 比分改变(全部)
     */
    @Override
    public void processLiveMatchScroceChanged() {
        // Same visible-range refresh as the single-match variant, but with the payload "bas". It
        // returns early when nothing is shown or initView has not run.
        if (basketAdapter == null || linearLayoutManager == null || mBasketList.size() <= 0)
            return;
        RecyclerView.LayoutManager layoutManager = mRecycler.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager lin = (LinearLayoutManager) layoutManager;
            int firstVisibleItemPosition = lin.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = lin.findLastVisibleItemPosition();
            int visibleSize = lastVisibleItemPosition - firstVisibleItemPosition + 1;
            if (firstVisibleItemPosition < 0 || lastVisibleItemPosition < 0 || visibleSize <= 0 || lastVisibleItemPosition >= mBasketList.size()) {
                basketAdapter.notifyDataSetChanged();
            } else {
                basketAdapter.notifyItemRangeChanged(firstVisibleItemPosition, visibleSize, "bas");
            }
        }
    }

    /**
     * Looks up the state views, wires pull-to-refresh to initDatas(true), and attaches the adapter
     * built over mBasketList.
     */
    private void initView() {
        RelativeLayout rlAll = (RelativeLayout) rootView.findViewById(R.id.ui_rlTeam);
        rlNullData = (RelativeLayout) rlAll.findViewById(R.id.ui_RlNull);
        // Tapping the empty view reaches onClick, which reloads.
        rlNullData.setOnClickListener(this);
        rlNoInternet = (RelativeLayout) rlAll.findViewById(R.id.ui_RlNotInternet);
        tvReload = (LRTextView) rlNoInternet.findViewById(R.id.tvReload);
        llLoading = (LinearLayout) rlAll.findViewById(R.id.ui_Loading);
        MethodBean.roundRotate();

        srRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.srRefresh);
        srRefresh.setEnableRefresh(true);
        srRefresh.setEnableLoadMore(true);
        srRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initDatas(true);
            }
        });

        mRecycler = (RecyclerView) rootView.findViewById(R.id.match_lvshow);
        // setRvVertical returns the layout manager kept in linearLayoutManager; the score handlers
        // check that field for null.
        linearLayoutManager = MethodBean.setRvVertical(mRecycler, mContext);
        basketAdapter = new ScoreBasketAdapter(mBasketList, mContext, 1);
        basketAdapter.setOnItemClickListener(new ScoreBasketAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Negative positions are ignored. Other positions index mBasketList directly, so
                // mBasketList must match the adapter's rows.
                if (position < 0) {
                    return;
                }
                LiveActivity.lauch(mContext, mBasketList.get(position));
            }
        });
        mRecycler.setAdapter(basketAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the empty view is registered with this listener in initView. Tapping it reloads the
        // list.
        if (v.getId() == R.id.ui_RlNull) {
            initDatas(true);
        }
    }

   

    

    //    **************************************   筛选逻辑      ************************************************  //

    private void addBeiDanMap(ScoreComBean comBean, MatchBean matchBean) {
        // A candidate group is built first: it is titled with the competition's first word and
        // holds one entry for this competition with this match. The lookup uses contains and
        // indexOf, so it depends on the equals methods of ScoreSelectBean and ScoreSelectSaveBean.
        List<ScoreSelectBean> list = beidanTabList.get(mSportType + ",NBA");
        if (list != null) {

            ScoreSelectBean selectBean = new ScoreSelectBean();
            List<MatchBean> matchList1 = new ArrayList<>();
            matchList1.add(matchBean);
            List<ScoreSelectSaveBean> scoreList1 = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectBean = new ScoreSelectSaveBean();
            scoreSelectBean.setComName(comBean.getName());
            scoreSelectBean.setComId(comBean.getId());
            scoreSelectBean.setFirstWord(comBean.getFirstWord());
            scoreSelectBean.setShowList(matchList1);
            scoreSelectBean.setClick(true);
            scoreList1.add(scoreSelectBean);
            selectBean.setScoreList(scoreList1);
            selectBean.setStrTitle(comBean.getFirstWord());


            // If both group and entry are found, the match is appended only when absent, so
            // repeated loads do not duplicate it within an entry. If the group is found without
            // the entry, the candidate entry is added. If no group is found, the whole candidate
            // group is added.
            if (list.contains(selectBean)) {
                ScoreSelectBean selectBean1 = list.get(list.indexOf(selectBean));
                if (selectBean1 != null && selectBean1.getScoreList() != null && selectBean1.getScoreList().contains(scoreSelectBean)) {
                    ScoreSelectSaveBean saveBean = selectBean1.getScoreList().get(selectBean1.getScoreList().indexOf(scoreSelectBean));
                    if (saveBean.getShowList() != null) {
                        if (!saveBean.getShowList().contains(matchBean))
                            saveBean.getShowList().add(matchBean);
                    }
                } else {
                    if (selectBean1 != null && selectBean1.getScoreList() != null) {
                        selectBean1.getScoreList().add(scoreSelectBean);
                    }
                }
            } else {
                list.add(selectBean);
            }
        } else {
            // The first match for this key creates the list with one group and one entry. That
            // entry is not given setClick(true), unlike entries added through the branch above.
            List<ScoreSelectBean> beidanList = new ArrayList<>();
            List<MatchBean> matchList = new ArrayList<>();
            matchList.add(matchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean bean = new ScoreSelectSaveBean();
            bean.setComName(comBean.getName());
            bean.setComId(comBean.getId());
            bean.setFirstWord(comBean.getFirstWord());
            bean.setShowList(matchList);
            scoreList.add(bean);

            ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
            scoreSelectBean.setScoreList(scoreList);
            scoreSelectBean.setStrTitle(comBean.getFirstWord());
            beidanList.add(scoreSelectBean);
            beidanTabList.put(mSportType + ",NBA", beidanList);
        }
    }

    /**
     * Same find-or-add steps as addBeiDanMap, on jingcaiTabList under mSportType + ",竞彩".
     */
    private void addJingCaiMap(ScoreComBean comBean, MatchBean matchBean) {
        List<ScoreSelectBean> list = jingcaiTabList.get(mSportType + ",竞彩");
        if (list != null) {

            ScoreSelectBean selectBean = new ScoreSelectBean();
            List<MatchBean> matchList1 = new ArrayList<>();
            matchList1.add(matchBean);
            List<ScoreSelectSaveBean> scoreList1 = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectBean = new ScoreSelectSaveBean();
            scoreSelectBean.setComName(comBean.getName());
            scoreSelectBean.setComId(comBean.getId());
            scoreSelectBean.setFirstWord(comBean.getFirstWord());
            scoreSelectBean.setShowList(matchList1);
            scoreSelectBean.setClick(true);
            scoreList1.add(scoreSelectBean);
            selectBean.setScoreList(scoreList1);
            selectBean.setStrTitle(comBean.getFirstWord());


            if (list.contains(selectBean)) {
                ScoreSelectBean selectBean1 = list.get(list.indexOf(selectBean));
                if (selectBean1 != null && selectBean1.getScoreList() != null && selectBean1.getScoreList().contains(scoreSelectBean)) {
                    ScoreSelectSaveBean saveBean = selectBean1.getScoreList().get(selectBean1.getScoreList().indexOf(scoreSelectBean));
                    if (saveBean.getShowList() != null) {
                        if (!saveBean.getShowList().contains(matchBean))
                            saveBean.getShowList().add(matchBean);
                    }
                } else {
                    if (selectBean1 != null && selectBean1.getScoreList() != null) {
                        selectBean1.getScoreList().add(scoreSelectBean);
                    }
                }
            } else {
                list.add(selectBean);
            }
        } else {
            // The first-match branch mirrors addBeiDanMap's, again without setClick(true) on the
            // entry.
            List<ScoreSelectBean> jingCaiList = new ArrayList<>();
            List<MatchBean> matchList = new ArrayList<>();
            matchList.add(matchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean bean = new ScoreSelectSaveBean();
            bean.setComName(comBean.getName());
            bean.setComId(comBean.getId());
            bean.setFirstWord(comBean.getFirstWord());
            bean.setShowList(matchList);
            scoreList.add(bean);

            ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
            scoreSelectBean.setScoreList(scoreList);
            scoreSelectBean.setStrTitle(comBean.getFirstWord());

            jingCaiList.add(scoreSelectBean);

            jingcaiTabList.put(mSportType + ",竞彩", jingCaiList);

        }
    }

    /**
     * Same find-or-add steps as addBeiDanMap, on zucaiTabList under mSportType + ",CBA".
     */
    private void addZuCaiMap(ScoreComBean comBean, MatchBean matchBean) {
        List<ScoreSelectBean> list = zucaiTabList.get(mSportType + ",CBA");
        if (list != null) {

            ScoreSelectBean selectBean = new ScoreSelectBean();
            List<MatchBean> matchList1 = new ArrayList<>();
            matchList1.add(matchBean);
            List<ScoreSelectSaveBean> scoreList1 = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectBean = new ScoreSelectSaveBean();
            scoreSelectBean.setComName(comBean.getName());
            scoreSelectBean.setComId(comBean.getId());
            scoreSelectBean.setFirstWord(comBean.getFirstWord());
            scoreSelectBean.setShowList(matchList1);
            scoreSelectBean.setClick(true);
            scoreList1.add(scoreSelectBean);
            selectBean.setScoreList(scoreList1);
            selectBean.setStrTitle(comBean.getFirstWord());


            if (list.contains(selectBean)) {
                ScoreSelectBean selectBean1 = list.get(list.indexOf(selectBean));
                if (selectBean1 != null && selectBean1.getScoreList() != null && selectBean1.getScoreList().contains(scoreSelectBean)) {
                    ScoreSelectSaveBean saveBean = selectBean1.getScoreList().get(selectBean1.getScoreList().indexOf(scoreSelectBean));
                    if (saveBean.getShowList() != null) {
                        if (!saveBean.getShowList().contains(matchBean))
                            saveBean.getShowList().add(matchBean);
                    }
                } else {
                    if (selectBean1 != null && selectBean1.getScoreList() != null) {
                        selectBean1.getScoreList().add(scoreSelectBean);
                    }
                }
            } else {
                list.add(selectBean);
            }
        } else {
            // The first-match branch mirrors the other two maps'.
            List<ScoreSelectBean> zucaiList = new ArrayList<>();
            List<MatchBean> matchList = new ArrayList<>();
            matchList.add(matchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean bean = new ScoreSelectSaveBean();
            bean.setComName(comBean.getName());
            bean.setComId(comBean.getId());
            bean.setFirstWord(comBean.getFirstWord());
            bean.setShowList(matchList);
            scoreList.add(bean);

            ScoreSelectBean scoreSelectBean = new ScoreSelectBean();
            scoreSelectBean.setScoreList(scoreList);
            scoreSelectBean.setStrTitle(comBean.getFirstWord());

            zucaiList.add(scoreSelectBean);

            zucaiTabList.put(mSportType + ",CBA", zucaiList);
        }
    }

    /**
     * 全部筛选列表
     *
     * @param comBean
     * @param matchBean
     */
    private void addAllMap(ScoreComBean comBean, MatchBean matchBean) {
        // The key is the sport type as text, for example "2".
        List<ScoreSelectBean> list = allTabList.get(mSportType + "");
        if (list != null) {
            // The group candidate carries only its title, and the entry candidate below carries
            // only name and id. Both act as lookup keys through equals. The entry's first word,
            // match list and click flag are set only when it is actually added.
            ScoreSelectBean selectBean = new ScoreSelectBean();
            selectBean.setStrTitle(comBean.getFirstWord());
            if (list.contains(selectBean)) {
                ScoreSelectBean selectBean1 = list.get(list.indexOf(selectBean));
                ScoreSelectSaveBean scoreSelectBean = new ScoreSelectSaveBean();
                scoreSelectBean.setComName(comBean.getName());
                scoreSelectBean.setComId(comBean.getId());
                if (selectBean1 != null && selectBean1.getScoreList() != null && selectBean1.getScoreList().contains(scoreSelectBean)) {
                    ScoreSelectSaveBean saveBean = selectBean1.getScoreList().get(selectBean1.getScoreList().indexOf(scoreSelectBean));
                    if (saveBean.getShowList() != null) {
                        if (!saveBean.getShowList().contains(matchBean))
                            saveBean.getShowList().add(matchBean);
                    }
                } else {
                    if (selectBean1 != null && selectBean1.getScoreList() != null) {
                        List<MatchBean> matchList1 = new ArrayList<>();
                        matchList1.add(matchBean);
                        scoreSelectBean.setFirstWord(comBean.getFirstWord());
                        scoreSelectBean.setShowList(matchList1);
                        scoreSelectBean.setClick(true);
                        selectBean1.getScoreList().add(scoreSelectBean);
                    }
                }
            } else {
                List<MatchBean> matchList1 = new ArrayList<>();
                matchList1.add(matchBean);
                List<ScoreSelectSaveBean> scoreList1 = new ArrayList<>();
                ScoreSelectSaveBean scoreSelectBean = new ScoreSelectSaveBean();
                scoreSelectBean.setComName(comBean.getName());
                scoreSelectBean.setComId(comBean.getId());
                scoreSelectBean.setFirstWord(comBean.getFirstWord());
                scoreSelectBean.setShowList(matchList1);
                scoreSelectBean.setClick(true);
                scoreList1.add(scoreSelectBean);
                selectBean.setScoreList(scoreList1);
                list.add(selectBean);
            }
            // A hot competition is recorded a second time under the group titled " 热门赛事" (with a
            // leading space), using the same find-or-add steps. setSXHot tests this same title
            // string.
            if (comBean.isIsHot()) {

                ScoreSelectBean selectBean1 = new ScoreSelectBean();
                selectBean1.setStrTitle(" 热门赛事");
                if (list.contains(selectBean1)) {
                    ScoreSelectBean selectBean2 = list.get(list.indexOf(selectBean1));
                    ScoreSelectSaveBean scoreSelectBean = new ScoreSelectSaveBean();
                    scoreSelectBean.setFirstWord(comBean.getFirstWord());
                    scoreSelectBean.setComName(comBean.getName());
                    scoreSelectBean.setComId(comBean.getId());
                    if (selectBean2 != null && selectBean2.getScoreList() != null && selectBean2.getScoreList().contains(scoreSelectBean)) {
                        ScoreSelectSaveBean saveBean = selectBean2.getScoreList().get(selectBean2.getScoreList().indexOf(scoreSelectBean));
                        if (saveBean.getShowList() != null) {
                            if (!saveBean.getShowList().contains(matchBean))
                                saveBean.getShowList().add(matchBean);
                        }
                    } else {
                        if (selectBean2 != null && selectBean2.getScoreList() != null) {
                            List<MatchBean> matchList1 = new ArrayList<>();
                            matchList1.add(matchBean);
                            scoreSelectBean.setComName(comBean.getName());
                            scoreSelectBean.setComId(comBean.getId());
                            scoreSelectBean.setFirstWord(comBean.getFirstWord());
                            scoreSelectBean.setShowList(matchList1);
                            scoreSelectBean.setClick(true);
                            selectBean2.getScoreList().add(scoreSelectBean);
                        }
                    }
                } else {
                    // When no hot group exists yet, a new one holding this competition's entry is
                    // appended after the other groups.
                    List<MatchBean> matchList1 = new ArrayList<>();
                    matchList1.add(matchBean);
                    ScoreSelectSaveBean scoreSelectBean = new ScoreSelectSaveBean();
                    scoreSelectBean.setComName(comBean.getName());
                    scoreSelectBean.setComId(comBean.getId());
                    scoreSelectBean.setFirstWord(comBean.getFirstWord());
                    scoreSelectBean.setShowList(matchList1);
                    scoreSelectBean.setClick(true);
                    selectBean1.getScoreList().add(scoreSelectBean);
                    list.add(selectBean1);
                }
            }
        } else {
            // First match for this sport type: the list starts with the competition's group,
            // holding one entry with one match.
            List<ScoreSelectBean> selectList = new ArrayList<>();
            List<MatchBean> matchList = new ArrayList<>();
            matchList.add(matchBean);
            List<ScoreSelectSaveBean> scoreList = new ArrayList<>();
            ScoreSelectSaveBean bean = new ScoreSelectSaveBean();
            bean.setComName(comBean.getName());
            bean.setComId(comBean.getId());
            bean.setFirstWord(comBean.getFirstWord());
            bean.setShowList(matchList);
            scoreList.add(bean);

            ScoreSelectBean scoreSelectBean = new ScoreSelectBean();

            scoreSelectBean.setScoreList(scoreList);
            scoreSelectBean.setStrTitle(comBean.getFirstWord());

            selectList.add(scoreSelectBean);

            allTabList.put(mSportType + "", selectList);

            if (comBean.isIsHot()) {
                // For a hot competition, the group is serialised with toJson and parsed back by
                // fastjson, which yields a separate ScoreSelectBean. That copy is then retitled "
                // 热门赛事".
                ScoreSelectBean hotGroup = JSON.parseObject(scoreSelectBean.toJson(ScoreSelectBean.class), ScoreSelectBean.class);
                if (hotGroup != null) {
                    hotGroup.setStrTitle(" 热门赛事");
                    // selectList holds only the group just added, so this lookup finds a hot group
                    // only if ScoreSelectBean.equals treats the two as equal. Otherwise the copy
                    // is appended as a second group.
                    if (selectList.contains(hotGroup)) {
                        ScoreSelectBean existingHotGroup = selectList.get(selectList.indexOf(hotGroup));
                        if (existingHotGroup != null && existingHotGroup.getScoreList() != null && existingHotGroup.getScoreList().contains(bean)) {
                            ScoreSelectSaveBean saveBean = existingHotGroup.getScoreList().get(existingHotGroup.getScoreList().indexOf(bean));
                            if (saveBean.getShowList() != null) {
                                if (!saveBean.getShowList().contains(matchBean)) {
                                    saveBean.getShowList().add(matchBean);
                                }
                            }
                        } else {
                            if (existingHotGroup != null && existingHotGroup.getScoreList() != null) {
                                existingHotGroup.getScoreList().add(bean);
                            }
                        }
                    } else {
                        selectList.add(hotGroup);
                    }
                }
            }
        }
    }

    @Override
    public void saveCurrentScoreTab(boolean callList) {
        // Writes the count and the four maps onto cacheBean. The entry then goes to
        // SaveMapUtils.setScoreSeletTab with the same callList flag.
        cacheBean.setSum(matchSum);
        cacheBean.setAllTabList(allTabList);
        cacheBean.setBeidanTabList(beidanTabList);
        cacheBean.setZucaiTabList(zucaiTabList);
        cacheBean.setJingcaiTabList(jingcaiTabList);
        // sxType and currentIndex are copied only when callList is false, the entry has no filter
        // yet and this view's filter is non-empty. An existing filter on the entry is never
        // replaced here, and after a load (callList true) nothing is copied.
        if (!callList && (cacheBean.getSxType() == null || cacheBean.getSxType().size() == 0) && sxType.size() != 0) {
            cacheBean.setSxType(sxType);
            cacheBean.setCurrentIndex(currentIndex);
        }
        SaveMapUtils.setScoreSeletTab(selectKey, cacheBean, callList);
    }

    private void selectBasketMatch() {
        // Always rereads the shared entry, so the field follows whatever SaveMapUtils.allCaches
        // holds for selectKey.
        cacheBean = SaveMapUtils.allCaches.get(selectKey);
        // Without an entry, the current rows are left as they are, and the empty view is shown
        // only if there are none.
        if (cacheBean == null) {
            if (mBasketList.size() == 0) {
                rlNullData.setVisibility(View.VISIBLE);
            }
            return;
        }
        mBasketList.clear();
        if (cacheBean.getCacheList() != null && cacheBean.getCacheList().size() > 0) {
            // A non-null filter keeps only matches whose "competitionId,competitionName" key is in
            // it; a competition with id 5 named NBA needs the key "5,NBA". A non-null but empty
            // filter therefore shows no rows, and a null filter shows every cached match.
            if (cacheBean.getSxType() != null) {
                // Streams need API 24 (N). The loop below gives the same result on older devices.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cacheBean.getCacheList().stream().filter(matchBean -> matchBean != null &&
                            matchBean.getComp() != null &&
                            cacheBean.getSxType().get(matchBean.getComp().getId() + "," + matchBean.getComp().getName()) != null)
                            .forEach(matchBean -> mBasketList.add(matchBean));
                } else {
                    for (int i = 0; i < cacheBean.getCacheList().size(); i++) {
                        MatchBean bean = cacheBean.getCacheList().get(i);
                        if (bean != null && bean.getComp() != null
                                && cacheBean.getSxType().get(bean.getComp().getId() + "," + bean.getComp().getName()) != null) {
                            mBasketList.add(bean);
                        }
                    }
                }
            } else {
                mBasketList.addAll(cacheBean.getCacheList());
            }
        }

        // One-shot listener: it removes itself on the first layout pass after the adapter refresh,
        // then scrolls to the top. Every re-filter therefore starts at row 0.
        mRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayoutManager manager = (LinearLayoutManager) mRecycler.getLayoutManager();
                manager.scrollToPositionWithOffset(0, 0);
            }
        });
        // Rows are ordered by MatchBean.MatchBeanSort.I(1) before the adapter is told. The push
        // handlers keep this same order when they re-sort.
        Collections.sort(mBasketList, MatchBean.MatchBeanSort.I(1));
        basketAdapter.notifyDataSetChanged();
        // The empty view follows the filtered result, so it also appears when the filter excludes
        // every cached match.
        if (mBasketList.size() <= 0) {
            rlNullData.setVisibility(View.VISIBLE);
        } else {
            rlNullData.setVisibility(View.GONE);
        }
    }


    @Override
    public void notifyData() {
        // Only redraws; unlike notiftyAdapter, it neither re-filters nor re-sorts.
        if (basketAdapter != null) {
            basketAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void switchAllHot(String type) {
        super.switchAllHot(type);

        // Only the exact value "热门" selects hot-only; any other type selects all competitions. The
        // choice is saved under selectKey before the cache check, so it persists even when no data
        // has loaded yet.
        boolean isHotOnly = "热门".equals(type);
        new SharePreUtil(mContext).saveMatchListOnlyHot(selectKey, isHotOnly);

        cacheBean = SaveMapUtils.allCaches.get(selectKey);
        if (cacheBean == null) return;
        // The filter is rebuilt from scratch on each call.
        sxType.clear();

        // The tab maps are read with keys built on this view's sport type, the same keys the add
        // methods store the lists under; any missing list is passed on as null
        // and setSXHot skips it.
        List<ScoreSelectBean> allTabList = cacheBean.getAllTabList().get(mSportType + "");
        List<ScoreSelectBean> jctList = cacheBean.getJingcaiTabList().get(mSportType + ",竞彩");
        List<ScoreSelectBean> bdList = cacheBean.getBeidanTabList().get(mSportType + ",NBA");
        List<ScoreSelectBean> zcList = cacheBean.getZucaiTabList().get(mSportType + ",CBA");

        setSXHot(isHotOnly, allTabList);
        setSXHot(isHotOnly, jctList);
        setSXHot(isHotOnly, bdList);
        setSXHot(isHotOnly, zcList);

        // The rebuilt map becomes the entry's filter, and notiftyAdapter applies it through
        // selectBasketMatch.
        cacheBean.setSxType(sxType);
        notiftyAdapter();
    }

    /**
     * Adds every competition entry in the list to sxType; in hot-only mode, it adds only entries
     * inside the " 热门赛事" group. Keys use "comId,comName", the form selectBasketMatch builds from
     * each match's competition, so a competition found in several groups or lists overwrites one
     * key. Example: in hot-only mode, competition 5 "NBA" inside " 热门赛事" adds "5,NBA", while the
     * same competition in a group titled "N" adds nothing.
     */
    private void setSXHot(boolean isHotOnly, List<ScoreSelectBean> list) {
        if (list != null) {
            for (ScoreSelectBean bean : list) {
                boolean isHotComp = " 热门赛事".equals(bean.getStrTitle());
                List<ScoreSelectSaveBean> comList = bean.getScoreList();
                if (comList != null) {
                    for (ScoreSelectSaveBean beanCom : comList) {
                        if (beanCom != null) {
                            if (!isHotOnly || isHotComp) {
                                sxType.put(beanCom.getComId() + "," + beanCom.getComName(), beanCom);
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public void processLiveMatchRemove(String matchId) {
        super.processLiveMatchRemove(matchId);
        // The match is looked up by id through PushUtils. Nothing changes unless that object is
        // among the shown rows, as compared by MatchBean.equals.
        MatchBean matchB = PushUtils.I().getMatch(matchId);

        if (matchB != null && mBasketList.contains(matchB)) {
            if (cacheBean != null) {
                // The matching element in the entry's cache list gets isFav 2 and is re-sorted
                // too, so the next selectBasketMatch rebuild keeps the change.
                int index = cacheBean.getCacheList().indexOf(matchB);
                if (index >= 0) {
                    cacheBean.getCacheList().get(index).setIsFav(2);
                    Collections.sort(cacheBean.getCacheList(), MatchBean.MatchBeanSort.I(1));
                }
            }

            // The shown row gets the same value, and the rows are re-sorted with the comparator
            // selectBasketMatch uses before a full redraw.
            int index = mBasketList.indexOf(matchB);
            if (index >= 0) {
                mBasketList.get(index).setIsFav(2);
                Collections.sort(mBasketList, MatchBean.MatchBeanSort.I(1));
                if (basketAdapter != null) {
                    basketAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void processLiveMatchAdd(String matchId) {
        super.processLiveMatchAdd(matchId);
        // Mirror of processLiveMatchRemove, setting isFav to MatchBean.ATTENTION instead of 2.
        MatchBean matchB = PushUtils.I().getMatch(matchId);

        // As with removal, only a match already shown is updated. The cache list and the shown
        // rows are each re-sorted so both keep the MatchBeanSort.I(1) order.
        if (matchB != null && mBasketList.contains(matchB)) {
            if (cacheBean != null) {
                int index = cacheBean.getCacheList().indexOf(matchB);
                if (index >= 0) {
                    cacheBean.getCacheList().get(index).setIsFav(MatchBean.ATTENTION);
                    Collections.sort(cacheBean.getCacheList(), MatchBean.MatchBeanSort.I(1));
                }
            }

            int index = mBasketList.indexOf(matchB);
            if (index >= 0) {
                mBasketList.get(index).setIsFav(MatchBean.ATTENTION);
                Collections.sort(mBasketList, MatchBean.MatchBeanSort.I(1));
                if (basketAdapter != null) {
                    basketAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
