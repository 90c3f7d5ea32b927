/*
 * Shows one day's basketball matches for a sport type, fetched from the network, with
 * pull-to-refresh and a tap that opens a live screen. Each successful fetch stores the raw list in
 * the shared cache SaveMapUtils.allCaches under selectKey. It also files every match into four
 * competition maps (all, isJC, NBA, CBA), grouped by the competition's first word, with an extra "
 * 热门赛事" group for hot competitions. selectBasketMatch rebuilds the shown list from the cache,
 * keeping only matches whose "id,name" key is in the cache's filter map. switchAllHot rebuilds
 * that filter from the four maps and saves the hot-only choice per selectKey.
 */
package valmenex.com.leray.view.match.basketball;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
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

public class Basket_ComItemView extends BaseView implements View.OnClickListener {

    /**
     * Set up in initView; the score-change handlers read its layout manager to find the visible
     * rows.
     */
    private RecyclerView mRecycler;
    /**
     * Built over mBasketList in initView; the list is then changed in place and followed by notify
     * calls instead of handing the adapter a new list.
     */
    private ScoreBasketAdapter basketAdapter;
    private SmartRefreshLayout srRefresh;

    /**
     * Keyed by the sport type alone, for example "1". Each value is a list of groups titled by a
     * competition's first word, plus at most one " 热门赛事" group that holds the hot competitions
     * again.
     */
    private LinkedHashMap<String, List<ScoreSelectBean>> allTabList = new LinkedHashMap<>();
    /**
     * Keyed "sportType,NBA" and filled only for competitions whose name equals NBA, ignoring case.
     */
    private LinkedHashMap<String, List<ScoreSelectBean>> beidanTabList = new LinkedHashMap<>();
    /**
     * Keyed "sportType,竞彩" and filled only for competitions whose isIsJC() is true.
     */
    private LinkedHashMap<String, List<ScoreSelectBean>> jingcaiTabList = new LinkedHashMap<>();
    /**
     * Keyed "sportType,CBA" and filled only for competitions whose name equals CBA, ignoring case.
     */
    private LinkedHashMap<String, List<ScoreSelectBean>> zucaiTabList = new LinkedHashMap<>();

    /**
     * Makes the saved hot-only choice apply through this class's switchAllHot only on the first
     * successful load. Later loads just re-run selectBasketMatch with whatever filter the cache
     * holds.
     */
    private boolean firstInitHotAll = true;


    /**
     * Matches on screen, rebuilt by selectBasketMatch from the cached list after filtering and
     * sorting.
     */
    private List<MatchBean> mBasketList = new ArrayList<>();

    private LinearLayoutManager linearLayoutManager = null;
    /**
     * Supplies the date sent to the request and part of selectKey; it may be null, in which case a
     * null date is sent.
     */
    private ItemTabBean netDate;

    /**
     * Sent with every request and used as the prefix of every key in the four competition maps.
     */
    private int mSportType = 1;
    private int showModel;


    /**
     * The key is built before anything reads it. With sportType 1 and a tab titled T for date D,
     * it becomes "赛程_1_T-D"; without a tab it is "赛程_1".
     */
    public Basket_ComItemView(Activity context, ItemTabBean netDate, int sportType, int showModel) {
        super(context);
        this.netDate = netDate;
        this.mSportType = sportType;
        this.showModel = showModel;
        selectKey = "赛程_" + sportType;
        if (netDate != null) {
            selectKey = selectKey + "_" + netDate.getTitle() + "-" + netDate.getDate();
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.result_itemview, null);
        initView();

        // Here the base class's switchAllHot runs, not this class's override. The filter itself is
        // built later, on the first successful load, once the cache exists.
        if (new SharePreUtil(context).isMatchListOnlyHot(selectKey)) {
            super.switchAllHot("热门");
        }
    }

    /**
     * Counts matches that passed addSelectTab's checks in the latest load. It is reset before each
     * pass and saved into the cache as its sum.
     */
    private int matchSum = 0;
    /**
     * Usually replaced by the entry read from SaveMapUtils.allCaches in selectBasketMatch and
     * switchAllHot, so this field and the shared cache often point to the same object.
     */
    private SaveMapUtils.CacheBean cacheBean = new SaveMapUtils.CacheBean();
    /**
     * Filter map keyed "comId,comName", for example "12,NBA". Matches whose competition key is
     * absent are hidden once it is placed in the cache.
     */
    private HashMap<String, Object> sxType = new HashMap<>();
    /**
     * Saved into the cache together with the filter by saveCurrentScoreTab, but only when a filter
     * is being added to a cache that had none.
     */
    public int currentIndex = 0;
    /**
     * Key for this view's entry in SaveMapUtils.allCaches and in SharePreUtil's hot-only setting;
     * built once in the constructor.
     */
    private String selectKey;

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void initDatas(boolean direction) {
        // Empty or missing data shows the empty-data view and leaves the cache and the four maps
        // untouched. Every outcome that reaches onWin or onFailed first stops the refresh
        // animation.
        NetWorkFactory_2.LiveScoreMatches(mContext, mSportType, netDate != null ? netDate.getNetDate() : null, showModel, "", new RequestService.ObjectCallBack<ScoreComAndResBean>() {
            @Override
            public void onWin(BaseBean<ScoreComAndResBean> result) {
                closeRefresh();
                boolean isSuccess = result != null && result.getData() != null;
                if (isSuccess) {
                    ScoreComAndResBean  data = result.getData();
                    // An empty result returns before the cache is cleared, so the previous cache
                    // entry and the list on screen stay as they were.
                    if (data.getList() == null || data.getList().size() == 0) {
                        rlNullData.setVisibility(View.VISIBLE);
                        return;
                    }
                    SaveMapUtils.clearCurrentMap(selectKey);
                    // A new cache object is made only when the shared cache has no entry for this
                    // key. Otherwise the current field object is refilled and put back under the
                    // same key.
                    if (SaveMapUtils.allCaches.get(selectKey) == null) {
                        cacheBean = new SaveMapUtils.CacheBean();
                    }
                    cacheBean.setCacheList(data.getList(), 1);

                    SaveMapUtils.allCaches.put(selectKey, cacheBean);

                    // The four maps are not cleared here, so a refresh merges into them. The
                    // contains checks in the add methods keep a match from being listed twice
                    // under the same competition.
                    matchSum = 0;
                    for (MatchBean matchBean : data.getList()) {
                        if (matchBean != null) {
                            matchBean.setIsMatch(2);
                            addSelectTab(matchBean);
                            // PushUtils is also where processLiveMatchAdd and
                            // processLiveMatchRemove look up matches by id.
                            PushUtils.I().addMatch(matchBean, 2);
                        }
                    }

                    // Passing true skips copying the local filter into the cache, so a fresh load
                    // does not install sxType by itself.
                    saveCurrentScoreTab(true);
                    if (firstInitHotAll) {
                        firstInitHotAll = false;

                        // On the first load the hot-only choice is read again, because the
                        // constructor's call could not build a filter before any cache existed.
                        if (new SharePreUtil(mContext).isMatchListOnlyHot(selectKey)) {
                            Basket_ComItemView.this.switchAllHot("热门");
                        } else {
                            selectBasketMatch();
                        }
                    } else {
                        selectBasketMatch();
                    }


                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable arg0, boolean isOnCallback) {
                closeRefresh();
                // After a failed request the empty-data view is shown only if no matches are on
                // screen, so an earlier list stays visible.
                if (mBasketList.size() <= 0) {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<ScoreComAndResBean> resBeanBaseBean) {
                return false;

            }
        });
    }

    /**
     * Matches with no competition or an empty short name are skipped and not counted. One match
     * can enter up to three maps: all, then isJC, then NBA or CBA.
     */
    public void addSelectTab(MatchBean matchBean) {
        if (matchBean.getComp() != null) {
            ScoreComBean scoreComBean = matchBean.getComp();
            if (scoreComBean == null) return;
            if (TextUtils.isEmpty(matchBean.getCompetetionShortName())) return;
            matchSum++;

            addAllMap(scoreComBean, matchBean);

            if (scoreComBean.isIsJC()) {
                //是否是竞彩赛事
                addJingCaiMap(scoreComBean, matchBean);
            }
            // The name is compared ignoring case, so "nba" and "NBA" both go into the NBA map.
            if (scoreComBean.getName().equalsIgnoreCase("NBA")) {
                //是否是NBA赛事
                addBeiDanMap(scoreComBean, matchBean);
            }
            if (scoreComBean.getName().equalsIgnoreCase("CBA")) {
                //是否是CBA赛事
                addZuCaiMap(scoreComBean, matchBean);
            }
        }
    }


    /**
     * The refresh and load-more spinners stop at once. One second later the layout is marked as
     * having no more data, so pulling up cannot start another load.
     */
    @Override
    public void closeRefresh() {
        super.closeRefresh();
        if (srRefresh != null) {
            srRefresh.finishRefresh();

            srRefresh.finishLoadMore();

            // The Handler has no Looper argument, so it posts to the thread that runs
            // closeRefresh.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    srRefresh.setNoMoreData(true);
                }
            }, 1000);
        }

        BroadCastUtils.sendLiveRefreshStop(mContext);
    }


    @Override
    public void notiftyAdapter() {
        selectBasketMatch();
    }


    /**
     * The match id is not used; every visible row is redrawn with the payload "bcom". For example,
     * first visible 3 and last visible 7 give a count of 5, so rows 3 to 7 are refreshed.
     */
    @Override
    public void processLiveMatchScroceChanged(String matchID) {
        if (basketAdapter != null && linearLayoutManager != null && mBasketList.size() > 0) {
            RecyclerView.LayoutManager layoutManager = mRecycler.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                int lastPosition = linearManager.findLastVisibleItemPosition();
                int firstPosition = linearManager.findFirstVisibleItemPosition();
                int count = lastPosition - firstPosition + 1;
                // findFirstVisibleItemPosition returns -1 when nothing is laid out. That case, or
                // a last position beyond the list, falls back to a full redraw.
                if (firstPosition >= 0 && lastPosition >= 0 && count > 0 && lastPosition < mBasketList.size()) {
                    basketAdapter.notifyItemRangeChanged(firstPosition, count, "bcom");
                } else {
                    basketAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Same visible-range redraw as the overload that takes a match id, for score changes not tied
     * to one match.
     */
    @Override
    public void processLiveMatchScroceChanged() {
        if (basketAdapter != null && linearLayoutManager != null && mBasketList.size() > 0) {
            RecyclerView.LayoutManager layoutManager = mRecycler.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                int lastPosition = linearManager.findLastVisibleItemPosition();
                int firstPosition = linearManager.findFirstVisibleItemPosition();
                int count = lastPosition - firstPosition + 1;
                if (firstPosition >= 0 && lastPosition >= 0 && count > 0 && lastPosition < mBasketList.size()) {
                    basketAdapter.notifyItemRangeChanged(firstPosition, count, "bcom");
                } else {
                    basketAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    private void initView() {
        RelativeLayout rlTeam = rootView.findViewById(R.id.ui_rlTeam);
        rlNullData = rlTeam.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        rlNoInternet = rlTeam.findViewById(R.id.ui_RlNotInternet);
        tvReload = rlNoInternet.findViewById(R.id.tvReload);
        llLoading = rlTeam.findViewById(R.id.ui_Loading);
        // MethodBean.roundRotate is called with no arguments and its result is not used.
        MethodBean.roundRotate();

        srRefresh = rootView.findViewById(R.id.srRefresh);
        srRefresh.setEnableRefresh(true);
        srRefresh.setEnableLoadMore(true);

        // Pull-to-refresh re-runs the full fetch. Load-more is enabled, but closeRefresh marks no
        // more data after each request.
        srRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initDatas(true);
            }
        });


        mRecycler = rootView.findViewById(R.id.match_lvshow);
        // The returned manager is kept only as a non-null check in the score-change handlers. They
        // read the manager back from the RecyclerView.
        linearLayoutManager = MethodBean.setRvVertical(mRecycler, mContext);
        basketAdapter = new ScoreBasketAdapter(mBasketList, mContext, 2);
        basketAdapter.setOnItemClickListener(new ScoreBasketAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mBasketList, which the adapter displays, so a tap opens the
                // match in that row of the current filtered and sorted list.
                LiveActivity.lauch(mContext, mBasketList.get(position));
            }
        });
        mRecycler.setAdapter(basketAdapter);


    }


    @Override
    public void onClick(View v) {
        // Tapping the empty-data view is the retry path; it repeats the same request as
        // pull-to-refresh.
        if (v.getId() == R.id.ui_RlNull) {
            initDatas(true);
        }
    }


    // region 添加数据到各种map中
    private void addBeiDanMap(ScoreComBean scoreComBean, MatchBean matchBean) {
        // The maps are keyed by sport type plus a label, for example "1,NBA" when mSportType is 1.
        // switchAllHot reads these keys with the same sport type.
        List<ScoreSelectBean> beidanTabSelectList = beidanTabList.get(mSportType + "," + "NBA");
        // A group that already exists under this key gets the match added to its competition's
        // show list, or gets a new competition entry. A group not yet in the list is appended
        // whole.
        if (beidanTabSelectList != null) {

            List<MatchBean> showMatchList = new ArrayList<>();
            showMatchList.add(matchBean);

            List<ScoreSelectSaveBean> scoreSelectSaveList = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectSave = new ScoreSelectSaveBean();
            scoreSelectSave.setComName(scoreComBean.getName());
            scoreSelectSave.setComId(scoreComBean.getId());
            scoreSelectSave.setFirstWord(scoreComBean.getFirstWord());
            scoreSelectSave.setShowList(showMatchList);
            // Entries added to an existing list are flagged clicked. The first entry, built in the
            // else branch, has no setClick call.
            scoreSelectSave.setClick(true);
            scoreSelectSaveList.add(scoreSelectSave);
            ScoreSelectBean scoreSelect = new ScoreSelectBean();
            scoreSelect.setScoreList(scoreSelectSaveList);
            scoreSelect.setStrTitle(scoreComBean.getFirstWord());

            if (beidanTabSelectList.contains(scoreSelect)) {
                ScoreSelectBean ss1 = beidanTabSelectList.get(beidanTabSelectList.indexOf(scoreSelect));
                if (ss1 != null && ss1.getScoreList() != null && ss1.getScoreList().contains(scoreSelectSave)) {
                    ScoreSelectSaveBean ssi = ss1.getScoreList().get(ss1.getScoreList().indexOf(scoreSelectSave));
                    // Adding only when the show list lacks the match keeps a refresh that brings
                    // the same match again from listing it twice.
                    if (ssi.getShowList() != null && !ssi.getShowList().contains(matchBean)) {
                        ssi.getShowList().add(matchBean);
                    }
                } else if (ss1 != null && ss1.getScoreList() != null) {
                    ss1.getScoreList().add(scoreSelectSave);
                }
            } else {
                beidanTabSelectList.add(scoreSelect);
            }
        } else {
            // The first match for this key creates the list with one group holding one competition
            // holding one match, then stores it in the map.
            List<ScoreSelectBean> beidanList = new ArrayList<>();
            List<MatchBean> showMatchList = new ArrayList<>();
            showMatchList.add(matchBean);

            List<ScoreSelectSaveBean> scoreSelectSaveList = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectSave = new ScoreSelectSaveBean();
            scoreSelectSave.setComName(scoreComBean.getName());
            scoreSelectSave.setComId(scoreComBean.getId());
            scoreSelectSave.setFirstWord(scoreComBean.getFirstWord());
            scoreSelectSave.setShowList(showMatchList);
            scoreSelectSaveList.add(scoreSelectSave);
            ScoreSelectBean scoreSelect = new ScoreSelectBean();
            scoreSelect.setScoreList(scoreSelectSaveList);
            scoreSelect.setStrTitle(scoreComBean.getFirstWord());
            beidanList.add(scoreSelect);
            beidanTabList.put(mSportType + "," + "NBA", beidanList);
        }
    }

    /**
     * Same steps as addBeiDanMap, under the key "sportType,竞彩" for competitions flagged isIsJC().
     */
    private void addJingCaiMap(ScoreComBean scoreComBean, MatchBean matchBean) {
        List<ScoreSelectBean> jingcaiTabSelectList = jingcaiTabList.get(mSportType + "," + "竞彩");

        if (jingcaiTabSelectList != null) {

            List<MatchBean> showMatchList = new ArrayList<>();
            showMatchList.add(matchBean);

            List<ScoreSelectSaveBean> scoreSelectSaveList = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectSave = new ScoreSelectSaveBean();
            scoreSelectSave.setComName(scoreComBean.getName());
            scoreSelectSave.setComId(scoreComBean.getId());
            scoreSelectSave.setFirstWord(scoreComBean.getFirstWord());
            scoreSelectSave.setShowList(showMatchList);
            scoreSelectSave.setClick(true);
            scoreSelectSaveList.add(scoreSelectSave);
            ScoreSelectBean scoreSelect = new ScoreSelectBean();
            scoreSelect.setScoreList(scoreSelectSaveList);
            scoreSelect.setStrTitle(scoreComBean.getFirstWord());

            // Lookups use contains and indexOf, so whether two groups or competitions count as the
            // same depends on the equals of ScoreSelectBean and ScoreSelectSaveBean.
            if (jingcaiTabSelectList.contains(scoreSelect)) {
                ScoreSelectBean ss1 = jingcaiTabSelectList.get(jingcaiTabSelectList.indexOf(scoreSelect));
                if (ss1 != null && ss1.getScoreList() != null && ss1.getScoreList().contains(scoreSelectSave)) {
                    ScoreSelectSaveBean ssi = ss1.getScoreList().get(ss1.getScoreList().indexOf(scoreSelectSave));
                    if (ssi.getShowList() != null && !ssi.getShowList().contains(matchBean)) {
                        ssi.getShowList().add(matchBean);
                    }
                } else if (ss1 != null && ss1.getScoreList() != null) {
                    ss1.getScoreList().add(scoreSelectSave);
                }
            } else {
                jingcaiTabSelectList.add(scoreSelect);
            }
        } else {
            // First match under this key creates the whole list, one group and one competition
            // entry, and puts it in the map.
            List<ScoreSelectBean> jincaiTabList = new ArrayList<>();
            List<MatchBean> showMatchList = new ArrayList<>();
            showMatchList.add(matchBean);

            List<ScoreSelectSaveBean> scoreSelectSaveList = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectSave = new ScoreSelectSaveBean();
            scoreSelectSave.setComName(scoreComBean.getName());
            scoreSelectSave.setComId(scoreComBean.getId());
            scoreSelectSave.setFirstWord(scoreComBean.getFirstWord());
            scoreSelectSave.setShowList(showMatchList);
            scoreSelectSaveList.add(scoreSelectSave);
            ScoreSelectBean scoreSelect = new ScoreSelectBean();
            scoreSelect.setScoreList(scoreSelectSaveList);
            scoreSelect.setStrTitle(scoreComBean.getFirstWord());

            jincaiTabList.add(scoreSelect);
            jingcaiTabList.put(mSportType + "," + "竞彩", jincaiTabList);

        }
    }

    /**
     * Same steps as addBeiDanMap, under the key "sportType,CBA" for competitions named CBA.
     */
    private void addZuCaiMap(ScoreComBean scoreComBean, MatchBean matchBean) {
        List<ScoreSelectBean> zucaiTabSelectList = zucaiTabList.get(mSportType + "," + "CBA");

        if (zucaiTabSelectList != null) {
            List<MatchBean> showMatchList = new ArrayList<>();
            showMatchList.add(matchBean);

            List<ScoreSelectSaveBean> scoreSelectSaveList = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectSave = new ScoreSelectSaveBean();
            scoreSelectSave.setComName(scoreComBean.getName());
            scoreSelectSave.setComId(scoreComBean.getId());
            scoreSelectSave.setFirstWord(scoreComBean.getFirstWord());
            scoreSelectSave.setShowList(showMatchList);
            scoreSelectSave.setClick(true);
            scoreSelectSaveList.add(scoreSelectSave);
            ScoreSelectBean scoreSelect = new ScoreSelectBean();
            scoreSelect.setScoreList(scoreSelectSaveList);
            scoreSelect.setStrTitle(scoreComBean.getFirstWord());

            if (zucaiTabSelectList.contains(scoreSelect)) {
                ScoreSelectBean ss1 = zucaiTabSelectList.get(zucaiTabSelectList.indexOf(scoreSelect));
                if (ss1 != null && ss1.getScoreList() != null && ss1.getScoreList().contains(scoreSelectSave)) {
                    ScoreSelectSaveBean ssi = ss1.getScoreList().get(ss1.getScoreList().indexOf(scoreSelectSave));
                    if (ssi.getShowList() != null && !ssi.getShowList().contains(matchBean)) {
                        ssi.getShowList().add(matchBean);
                    }
                } else if (ss1 != null && ss1.getScoreList() != null) {
                    ss1.getScoreList().add(scoreSelectSave);
                }
            } else {
                zucaiTabSelectList.add(scoreSelect);
            }
        } else {
            // First CBA match for this sport type creates and stores the list.
            List<ScoreSelectBean> zucaiList = new ArrayList<>();
            List<MatchBean> showMatchList = new ArrayList<>();
            showMatchList.add(matchBean);

            List<ScoreSelectSaveBean> scoreSelectSaveList = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectSave = new ScoreSelectSaveBean();
            scoreSelectSave.setComName(scoreComBean.getName());
            scoreSelectSave.setComId(scoreComBean.getId());
            scoreSelectSave.setFirstWord(scoreComBean.getFirstWord());
            scoreSelectSave.setShowList(showMatchList);
            scoreSelectSaveList.add(scoreSelectSave);
            ScoreSelectBean scoreSelect = new ScoreSelectBean();
            scoreSelect.setScoreList(scoreSelectSaveList);
            scoreSelect.setStrTitle(scoreComBean.getFirstWord());
            zucaiList.add(scoreSelect);
            zucaiTabList.put(mSportType + "," + "CBA", zucaiList);
        }
    }


    /**
     * The match is filed under its first-word group. When the competition is hot, it is also filed
     * under the " 热门赛事" group in the same list, so a hot competition appears twice.
     */
    private void addAllMap(ScoreComBean scoreComBean, MatchBean matchBean) {
        List<ScoreSelectBean> allTabSelectList = allTabList.get(mSportType + "");
        if (allTabSelectList != null) {
            // The probe bean carries only the title; it is used just to find an existing group
            // with the same first word.
            ScoreSelectBean ss = new ScoreSelectBean();
            ss.setStrTitle(scoreComBean.getFirstWord());


            if (allTabSelectList.contains(ss)) {
                ScoreSelectBean ss1 = allTabSelectList.get(allTabSelectList.indexOf(ss));
                // This probe carries only the competition name and id. If it is not found, it is
                // filled in and appended as a new competition in the existing group.
                ScoreSelectSaveBean ssi = new ScoreSelectSaveBean();
                ssi.setComName(scoreComBean.getName());
                ssi.setComId(scoreComBean.getId());
                if (ss1 != null && ss1.getScoreList() != null && ss1.getScoreList().contains(ssi)) {
                    ssi = ss1.getScoreList().get(ss1.getScoreList().indexOf(ssi));
                    if (ssi.getShowList() != null && !ssi.getShowList().contains(matchBean)) {
                        ssi.getShowList().add(matchBean);
                    }
                } else if (ss1 != null && ss1.getScoreList() != null) {
                    List<MatchBean> showMatchList = new ArrayList<>();
                    showMatchList.add(matchBean);
                    ssi.setFirstWord(scoreComBean.getFirstWord());
                    ssi.setShowList(showMatchList);
                    ssi.setClick(true);
                    ss1.getScoreList().add(ssi);
                }
            } else {
                List<ScoreSelectSaveBean> scoreSelectSaveList = new ArrayList<>();

                List<MatchBean> showMatchList = new ArrayList<>();
                showMatchList.add(matchBean);
                ScoreSelectSaveBean scoreSelectSave = new ScoreSelectSaveBean();
                scoreSelectSave.setComName(scoreComBean.getName());
                scoreSelectSave.setComId(scoreComBean.getId());
                scoreSelectSave.setFirstWord(scoreComBean.getFirstWord());
                scoreSelectSave.setShowList(showMatchList);
                scoreSelectSave.setClick(true);
                scoreSelectSaveList.add(scoreSelectSave);
                ss.setScoreList(scoreSelectSaveList);

                allTabSelectList.add(ss);
            }

            // Hot competitions are added to a separate group titled " 热门赛事" with a leading space.
            // setSXHot compares titles against that exact string.
            if (scoreComBean.isIsHot()) {
                ScoreSelectBean scoreSelectHot = new ScoreSelectBean();
                scoreSelectHot.setStrTitle(" 热门赛事");


                if (allTabSelectList.contains(scoreSelectHot)) {
                    ScoreSelectBean ss1 = allTabSelectList.get(allTabSelectList.indexOf(scoreSelectHot));
                    ScoreSelectSaveBean ssi = new ScoreSelectSaveBean();
                    ssi.setFirstWord(scoreComBean.getFirstWord());
                    ssi.setComName(scoreComBean.getName());
                    ssi.setComId(scoreComBean.getId());
                    if (ss1 != null && ss1.getScoreList() != null && ss1.getScoreList().contains(ssi)) {
                        ssi = ss1.getScoreList().get(ss1.getScoreList().indexOf(ssi));
                        if (ssi.getShowList() != null && !ssi.getShowList().contains(matchBean)) {
                            ssi.getShowList().add(matchBean);
                        }
                    } else if (ss1 != null && ss1.getScoreList() != null) {
                        List<MatchBean> showMatchList = new ArrayList<>();
                        showMatchList.add(matchBean);
                        ssi.setComName(scoreComBean.getName());
                        ssi.setComId(scoreComBean.getId());
                        ssi.setFirstWord(scoreComBean.getFirstWord());
                        ssi.setShowList(showMatchList);
                        ssi.setClick(true);
                        ss1.getScoreList().add(ssi);
                    }
                } else {
                    List<MatchBean> showMatchList = new ArrayList<>();
                    showMatchList.add(matchBean);
                    ScoreSelectSaveBean scoreSelectSaveHot = new ScoreSelectSaveBean();
                    scoreSelectSaveHot.setComName(scoreComBean.getName());
                    scoreSelectSaveHot.setComId(scoreComBean.getId());
                    scoreSelectSaveHot.setFirstWord(scoreComBean.getFirstWord());
                    scoreSelectSaveHot.setShowList(showMatchList);
                    scoreSelectSaveHot.setClick(true);
                    // Adds to the score list the new hot group already holds, without assigning a
                    // new list first.
                    scoreSelectHot.getScoreList().add(scoreSelectSaveHot);

                    allTabSelectList.add(scoreSelectHot);

                }
            }


        } else {
            // This local list hides the field of the same name, so the field is written through
            // this.allTabList below.
            List<ScoreSelectBean> allTabList = new ArrayList<>();
            List<MatchBean> showMatchList = new ArrayList<>();
            showMatchList.add(matchBean);

            List<ScoreSelectSaveBean> scoreSelectSaveList = new ArrayList<>();
            ScoreSelectSaveBean scoreSelectSave = new ScoreSelectSaveBean();
            scoreSelectSave.setComName(scoreComBean.getName());
            scoreSelectSave.setComId(scoreComBean.getId());
            scoreSelectSave.setFirstWord(scoreComBean.getFirstWord());
            scoreSelectSave.setShowList(showMatchList);
            scoreSelectSaveList.add(scoreSelectSave);
            ScoreSelectBean scoreSelect = new ScoreSelectBean();
            scoreSelect.setScoreList(scoreSelectSaveList);
            scoreSelect.setStrTitle(scoreComBean.getFirstWord());
            allTabList.add(scoreSelect);
            this.allTabList.put(mSportType + "", allTabList);
            if (scoreComBean.isIsHot()) {
                // The JSON round trip makes a separate copy of the first group, whose lists and
                // beans are new objects. Renaming the copy and adding to its lists then leaves the
                // first-word group unchanged.
                ScoreSelectBean scoreSelectHotJson = JSON.parseObject(scoreSelect.toJson(ScoreSelectBean.class), ScoreSelectBean.class);

                if (scoreSelectHotJson != null) {
                    scoreSelectHotJson.setStrTitle(" 热门赛事");
                    // At this point the list holds only the first-word group. The hot copy is
                    // appended unless equals treats it as that same group.
                    if (allTabList.contains(scoreSelectHotJson)) {
                        ScoreSelectBean scoreSelectHot = allTabList.get(allTabList.indexOf(scoreSelectHotJson));
                        if (scoreSelectHot != null && scoreSelectHot.getScoreList() != null && scoreSelectHot.getScoreList().contains(scoreSelectSave)) {
                            ScoreSelectSaveBean ssi = scoreSelectHot.getScoreList().get(scoreSelectHot.getScoreList().indexOf(scoreSelectSave));
                            if (ssi.getShowList() != null && !ssi.getShowList().contains(matchBean)) {
                                ssi.getShowList().add(matchBean);
                            }
                        } else if (scoreSelectHot != null && scoreSelectHot.getScoreList() != null) {
                            scoreSelectHot.getScoreList().add(scoreSelectSave);
                        }
                    } else {
                        allTabList.add(scoreSelectHotJson);
                    }
                }
            }
        }
    }

    /**
     * Saves the match count and the four maps into the cache before handing the cache to
     * SaveMapUtils under selectKey.
     */
    @Override
    public void saveCurrentScoreTab(boolean isScreenTab) {
        cacheBean.setSum(matchSum);
        cacheBean.setAllTabList(allTabList);
        cacheBean.setBeidanTabList(beidanTabList);
        cacheBean.setZucaiTabList(zucaiTabList);
        cacheBean.setJingcaiTabList(jingcaiTabList);

        // The local filter is copied only outside a fresh load, only when the cache has no filter
        // yet, and only when sxType has entries. A filter already in the cache is never
        // overwritten here.
        if (!isScreenTab && (cacheBean.getSxType() == null || cacheBean.getSxType().size() == 0) && sxType.size() != 0) {
            //如果筛选为空，添加筛选
            cacheBean.setSxType(sxType);
            cacheBean.setCurrentIndex(currentIndex);
        }
        SaveMapUtils.setScoreSeletTab(selectKey, cacheBean, isScreenTab);

    }

    private void selectBasketMatch() {
        // Reloads the cache from the shared map, so a filter or list stored there by other code
        // under the same key is applied as well.
        cacheBean = SaveMapUtils.allCaches.get(selectKey);

        // With no cache entry the current list is kept. The empty-data view appears only if the
        // list is already empty.
        if (cacheBean == null) {
            if (mBasketList.size() == 0) {
                rlNullData.setVisibility(View.VISIBLE);
            }
            return;
        }

        mBasketList.clear();

        if (cacheBean.getCacheList() != null && cacheBean.getCacheList().size() > 0) {
            // A filter that is present but empty keeps no matches at all. Only a null filter shows
            // the whole cached list.
            if (cacheBean.getSxType() != null) {
                for (int i = 0; i < cacheBean.getCacheList().size(); i++) {
                    MatchBean match = cacheBean.getCacheList().get(i);
                    // The key is built as id, comma, name. A competition with id 12 named NBA must
                    // have "12,NBA" in the filter to stay on screen.
                    if (match != null && match.getComp() != null
                            && cacheBean.getSxType().get(match.getComp().getId() + "," + match.getComp().getName()) != null) {
                        mBasketList.add(match);
                    }
                }
            } else {
                mBasketList.addAll(cacheBean.getCacheList());
            }
        }


        // The listener removes itself on its first call, so it scrolls to the top once, after the
        // next layout shows the new list.
        mRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayoutManager layoutManager =
                        (LinearLayoutManager) mRecycler.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(0, 0);// 通过LayoutManager找到想要滑动的位置
            }
        });


        // Sorting happens before the notify, so the adapter draws the final order. The live follow
        // handlers resort with the same comparator.
        Collections.sort(mBasketList, MatchBean.MatchBeanSort.I(1));
        basketAdapter.notifyDataSetChanged();

        // The empty-data view shows whenever filtering leaves nothing, even if the cache holds
        // matches.
        if (mBasketList.size() <= 0) {
            rlNullData.setVisibility(View.VISIBLE);
        } else {
            rlNullData.setVisibility(View.GONE);
        }

    }


    @Override
    public void notifyData() {
        if (basketAdapter != null) {
            basketAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The hot-only choice is saved before the cache is checked, so it is kept even when no data
     * has loaded. It then takes effect on the first successful load.
     */
    @Override
    public void switchAllHot(String typeAll) {
        super.switchAllHot(typeAll);
        boolean isHot = false;
        if ("热门".equals(typeAll)) {
            isHot = true;
        }
        new SharePreUtil(mContext).saveMatchListOnlyHot(selectKey, isHot);


        //以下代码 将cacheBean筛选栏 清空，并设置为热门类型
        cacheBean = SaveMapUtils.allCaches.get(selectKey);
        if (cacheBean == null) return;


        // The filter is rebuilt from scratch on every switch, so competitions from an earlier
        // choice do not carry over.
        sxType.clear();

        //region all
        List<ScoreSelectBean> scoreSelectBeanList = cacheBean.getAllTabList().get(mSportType + "");
        //endregion

        //region 竞彩
        List<ScoreSelectBean> jCCaiList = cacheBean.getJingcaiTabList().get(mSportType + "," + "竞彩");
        //endregion

        //region 北单
        List<ScoreSelectBean> beiDanList = cacheBean.getBeidanTabList().get(mSportType + "," + "NBA");
        //endregion

        //region 足彩
        List<ScoreSelectBean> zuCaiList = cacheBean.getZucaiTabList().get(mSportType + "," + "CBA");
        //endregion

        setSXHot(isHot, scoreSelectBeanList);
        // All four maps feed one filter, so a competition found in more than one map is added
        // once, under its "id,name" key.
        setSXHot(isHot, jCCaiList);
        setSXHot(isHot, beiDanList);
        setSXHot(isHot, zuCaiList);


        // Storing the filter in the cache and then calling notiftyAdapter makes selectBasketMatch
        // apply it right away.
        cacheBean.setSxType(sxType);
        notiftyAdapter();
    }

    /**
     * In hot mode only competitions in groups titled " 热门赛事" enter the filter. Otherwise every
     * competition in every group enters, so the filter covers all listed competitions.
     */
    private void setSXHot(boolean isHot, List<ScoreSelectBean> beanList) {
        if (beanList != null) {
            for (ScoreSelectBean scoreSelectBean : beanList) {
                //判断是否是热门
                boolean isHotTitle = " 热门赛事".equals(scoreSelectBean.getStrTitle()) ? true : false;

                List<ScoreSelectSaveBean> scoreSelectSaveBeanList = scoreSelectBean.getScoreList();
                // Groups with no score list are skipped, so they add nothing to the filter.
                if (scoreSelectSaveBeanList == null) {
                    continue;
                }

                for (ScoreSelectSaveBean scoreSelectSaveBean : scoreSelectSaveBeanList) {
                    if (scoreSelectSaveBean != null) {
                        if (isHot) {
                            if (isHotTitle) {
                                //如果是显示热门，title为热门
                                sxType.put(scoreSelectSaveBean.getComId() + "," + scoreSelectSaveBean.getComName(), scoreSelectSaveBean);
                            }
                        } else {
                            //如果显示所有，直接添加
                            sxType.put(scoreSelectSaveBean.getComId() + "," + scoreSelectSaveBean.getComName(), scoreSelectSaveBean);
                        }
                    }
                }
            }
        }
    }

    /**
     * The match is resolved through PushUtils by id. Nothing changes unless that match is
     * currently on screen.
     */
    @Override
    public void processLiveMatchRemove(String matchID) {
        super.processLiveMatchRemove(matchID);
        MatchBean matchBean = PushUtils.I().getMatch(matchID);

        if (matchBean != null && mBasketList.contains(matchBean)) {

            if (cacheBean != null) {
                // getCacheList is assumed non-null here. A match found in the cached list is
                // marked with follow value 2 and the cached list is resorted, so a later
                // selectBasketMatch keeps that order.
                int index0 = cacheBean.getCacheList().indexOf(matchBean);
                if (index0 >= 0) {
                    cacheBean.getCacheList().get(index0).setIsFav(2);
                    Collections.sort(cacheBean.getCacheList(), MatchBean.MatchBeanSort.I(1));
                }
            }

            // The shown list is updated the same way and fully redrawn, because resorting can move
            // rows.
            int index = mBasketList.indexOf(matchBean);
            if (index >= 0) {
                mBasketList.get(index).setIsFav(2);
                Collections.sort(mBasketList, MatchBean.MatchBeanSort.I(1));

                if (basketAdapter != null) {
                    basketAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Mirrors processLiveMatchRemove, but marks the match as MatchBean.ATTENTION in both the
     * cached list and the shown list.
     */
    @Override
    public void processLiveMatchAdd(String matchID) {
        super.processLiveMatchAdd(matchID);
        MatchBean matchBean = PushUtils.I().getMatch(matchID);
        if (matchBean != null && mBasketList.contains(matchBean)) {
            if (cacheBean != null) {
                int index0 = cacheBean.getCacheList().indexOf(matchBean);
                if (index0 >= 0) {
                    cacheBean.getCacheList().get(index0).setIsFav(MatchBean.ATTENTION);
                    Collections.sort(cacheBean.getCacheList(), MatchBean.MatchBeanSort.I(1));
                }
            }

            // The shown list is resorted and fully redrawn, because the change can move the match
            // to another row.
            int index = mBasketList.indexOf(matchBean);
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
