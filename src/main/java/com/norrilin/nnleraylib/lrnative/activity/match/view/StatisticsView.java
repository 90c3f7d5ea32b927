/*
 * Shows a match's live statistics rows in a pull-to-refresh RecyclerView and keeps them current.
 * The constructor stores the match and builds the views. initDatas requests the rows for the
 * match's id and sport type, then either refills mMatchList and notifies LiveDetailAdapter or
 * shows the empty panel. Pulling down or tapping the empty panel runs initDatas again.
 * updatePlayerStatis merges pushed per-player numbers into the rows of section type 11 in place
 * and refreshes only those positions, so it only has effect after a load has filled mMatchList.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.match.BasketStatBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.LiveDetailAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class StatisticsView extends BaseView implements View.OnClickListener {
    /**
     * Swipe container whose direction is TOP while pull-to-refresh is allowed and NONE while it is
     * blocked.
     */
    private VerticalSwipeRefreshLayout verLiveData;

    /**
     * Rows backing the adapter. initDatas clears and refills this same list object and
     * updatePlayerStatis edits its entries, so the field is never reassigned.
     */
    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> mMatchList = new ArrayList<>();
    private LiveDetailAdapter matchAdapter;

    /**
     * Match whose id and sport type drive the request; sport type 0 also triggers the extra
     * player-analysis step in initDatas.
     */
    private MatchBean lastBean;

    /**
     * lastBean is assigned before initView runs because initView passes it to the adapter.
     */
    public StatisticsView(BaseActivity mContext, MatchBean matchBean) {
        super(mContext);
        lastBean = matchBean;
        this.mContext = mContext;
        initView();
    }

    @Override
    public void setRefreshEnabled(boolean refreshEnabled) {
        super.setRefreshEnabled(refreshEnabled);
        if (refreshEnabled) {
            verLiveData.setDirection(SuperSwipeRefreshLayout.Direction.TOP);
        } else {
            verLiveData.setDirection(SuperSwipeRefreshLayout.Direction.NONE);
        }
    }

    /**
     * Builds the layout and wires the adapter; it must run before setRefreshEnabled, closeRefresh
     * or initDatas touch verLiveData, rlNullData or matchAdapter.
     */
    protected void initView() {
        rootView = View.inflate(mContext, R.layout.livedetail_frag_layout, null);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        // A tap on the empty panel reaches onClick, which retries the load.
        rlNullData.setOnClickListener(this);
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);

        verLiveData = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.verLiveData);
        verLiveData.setDirection(SuperSwipeRefreshLayout.Direction.TOP);
        // Only the pull-down callback does work; the direction is set to TOP, so the pull-up
        // callback below stays empty.
        verLiveData.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                initDatas();
            }

            @Override
            public void onUpLoad() {

            }
        });
        RecyclerView rvLiveData = (RecyclerView) rootView.findViewById(R.id.rvLiveData);
        MethodBean.setRvNoExceptionVertical(rvLiveData, mContext);
        // The adapter receives mMatchList itself and the match, so later changes to the list only
        // need a notify call.
        matchAdapter = new LiveDetailAdapter((BaseActivity) mContext, mMatchList, lastBean);
        rvLiveData.setAdapter(matchAdapter);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void closeRefresh() {
        super.closeRefresh();
        if (verLiveData.isRefreshing()) {
            verLiveData.setRefreshing(false);
        }
    }

    @Override
    public void initDatas() {
        NetWorkFactory_2.getLiveDetailData(getContext(), lastBean.getMatchId(), lastBean.getSportType(), 12, minTime, new RequestService.ObjectCallBack<LiveDetailDataBean>() {
            @Override
            public void onWin(final BaseBean<LiveDetailDataBean> pBaseBean) {
                // The spinner is cleared first, so it stops whether or not the data is usable.
                closeRefresh();
                // Usable data means every level of the chain is non-null, the list has at least
                // one entry, and that first entry is non-null.
                if (pBaseBean != null && pBaseBean.getData() != null && pBaseBean.getData().getModeData() != null &&
                        pBaseBean.getData().getModeData().getListData() != null && pBaseBean.getData().getModeData().getListData().size() > 0
                        && pBaseBean.getData().getModeData().getListData().get(0) != null) {
                    hasLoad = true;
                    // Clearing before addAll replaces the whole list rather than appending to the
                    // previous load.
                    mMatchList.clear();
                    // For sport type 0 (football, per the comment below) only the first row
                    // carrying team data with an FbPlayerAnalysis is passed to replaceFbBean,
                    // together with the match; the break skips any later row.
                    if (lastBean.getSportType() == 0) {
                        //足球初始化主客队技术统计
                        for (LiveDetailDataBean.ModeDataBean.ListDataBean bean : pBaseBean.getData().getModeData().getListData()) {
                            if (bean.getTeamsFromBothSidesData() != null && bean.getTeamsFromBothSidesData().getFbPlayerAnalysis() != null) {
                                bean.getTeamsFromBothSidesData().getFbPlayerAnalysis().replaceFbBean(bean.getTeamsFromBothSidesData(), lastBean);
                                break;
                            }
                        }
                    }
                    mMatchList.addAll(pBaseBean.getData().getModeData().getListData());
                    matchAdapter.notifyDataSetChanged();
                } else {
                    // The panel appears for every unusable result, but the server message is
                    // toasted only when a level of the chain is null. For example, a response
                    // whose list has size 0 shows the panel without a toast.
                    rlNullData.setVisibility(View.VISIBLE);
                    if (pBaseBean != null && (pBaseBean.getData() == null || pBaseBean.getData().getModeData() == null || pBaseBean.getData().getModeData().getListData() == null)) {
                        showToast(pBaseBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailed(Throwable pThrowable, boolean isOnCallback) {
                // Rows from an earlier load stay on screen; the error toast and empty panel appear
                // only when nothing has been loaded yet.
                closeRefresh();
                if (mMatchList.size() <= 0) {
                    showToast(pThrowable.getMessage());
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel(Callback.CancelledException pCancelledException) {

            }

            @Override
            public boolean onObjectCache(BaseBean<LiveDetailDataBean> pBaseBean) {
                return false;
            }

            @Override
            public void onDone() {

            }
        });
    }

    public void setMatchResult(MatchBean pMatchResultBean) {
        if (pMatchResultBean.getSportType() != 0) {
            pMatchResultBean.getStatusAll();
        } else {
            pMatchResultBean.getStatusAll();
        }
    }

    public void refreshStat() {
    }

    public void refreshGoal() {
        // Forwards to the adapter, which owns the goal refresh logic.
        matchAdapter.refreshGoal();
    }

    /**
     * 设置客队技术统计
     */
    private void converAwayTeamTechBean(BasketStatBean.DataBeanX.DataBean.TeamStat pTeamStat, List<LiveDetailDataBean.TeamTechnologyAnalysisBean> pList) {
        // Each row is matched on its technology key and gets the matching team value as text
        // through the "" + concatenation; a row whose key is not listed keeps its old away text.
        // For example, a row keyed "Assists" with getAssists() of 18 gets away text "18".
        for (LiveDetailDataBean.TeamTechnologyAnalysisBean bean : pList) {
            switch (bean.getTechnologyKey()) {
                case "Score":
                    bean.setAwayTechnologyDes("" + pTeamStat.getScore());
                    break;
                case "ThreeShotNum":
                    bean.setAwayTechnologyDes("" + pTeamStat.getThreeShots());
                    break;
                case "FreeThrowNum":
                    bean.setAwayTechnologyDes("" + pTeamStat.getFreeThrows());
                    break;
                case "Assists":
                    bean.setAwayTechnologyDes("" + pTeamStat.getAssists());
                    break;
                case "DefensiveBoard":
                    bean.setAwayTechnologyDes("" + pTeamStat.getDefensiveBoard());
                    break;
                case "Steals":
                    bean.setAwayTechnologyDes("" + pTeamStat.getSteals());
                    break;
                case "Error":
                    bean.setAwayTechnologyDes("" + pTeamStat.getError());
                    break;
                case "Blocks":
                    bean.setAwayTechnologyDes("" + pTeamStat.getBlocks());
                    break;
                case "Foul":
                    bean.setAwayTechnologyDes("" + pTeamStat.getFoul());
                    break;
                case "TotalBoards":
                    bean.setAwayTechnologyDes("" + pTeamStat.getTotalBoards());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置主队技术统计
     */
    private void converHomeTeamTechBean(BasketStatBean.DataBeanX.DataBean.TeamStat pTeamStat, List<LiveDetailDataBean.TeamTechnologyAnalysisBean> pList) {
        // Same key-to-getter mapping as the away version, but writes the home text of each row, so
        // the two must be kept in step when a key is added.
        for (LiveDetailDataBean.TeamTechnologyAnalysisBean bean : pList) {
            switch (bean.getTechnologyKey()) {
                case "Score":
                    bean.setHomeTechnologyDes("" + pTeamStat.getScore());
                    break;
                case "ThreeShotNum":
                    bean.setHomeTechnologyDes("" + pTeamStat.getThreeShots());
                    break;
                case "FreeThrowNum":
                    bean.setHomeTechnologyDes("" + pTeamStat.getFreeThrows());
                    break;
                case "Assists":
                    bean.setHomeTechnologyDes("" + pTeamStat.getAssists());
                    break;
                case "DefensiveBoard":
                    bean.setHomeTechnologyDes("" + pTeamStat.getDefensiveBoard());
                    break;
                case "Steals":
                    bean.setHomeTechnologyDes("" + pTeamStat.getSteals());
                    break;
                case "Error":
                    bean.setHomeTechnologyDes("" + pTeamStat.getError());
                    break;
                case "Blocks":
                    bean.setHomeTechnologyDes("" + pTeamStat.getBlocks());
                    break;
                case "Foul":
                    bean.setHomeTechnologyDes("" + pTeamStat.getFoul());
                    break;
                case "TotalBoards":
                    bean.setHomeTechnologyDes("" + pTeamStat.getTotalBoards());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ui_RlNull) {
            // The loading view is shown before the request, giving feedback while the retry runs.
            llLoading.setVisibility(View.VISIBLE);
            initDatas();
        }
    }

    /**
     * Pushed numbers only change players already present in the loaded rows; a pushed player with
     * no matching playerId is ignored.
     */
    public void updatePlayerStatis(BasketStatBean.DataBeanX.DataBean pDataBean) {
        // A null push leaves everything unchanged.
        if (pDataBean == null) return;
        // The pushed lists are copied into local lists so the removals below do not alter
        // pDataBean; a null side becomes an empty list.
        List<BasketStatBean.PlayerStat> h_stat = new ArrayList<>();
        if (pDataBean.getH_Stat() != null) {
            h_stat.addAll(pDataBean.getH_Stat());
        }
        List<BasketStatBean.PlayerStat> a_stat = new ArrayList<>();
        if (pDataBean.getA_Stat() != null) {
            a_stat.addAll(pDataBean.getA_Stat());
        }
        // Every row is scanned, and each one with section type 11 is updated and refreshed on its
        // own.
        for (int i = 0; i < mMatchList.size(); i++) {
            //找到比赛的技术统计
            if (mMatchList.get(i).getSectionType() == 11) {
                boolean needUpDate = false;
                // For each home player already shown, the remaining pushed home entries are
                // searched by playerId and every field is copied across. Foul and TimeOut are
                // turned into strings with +"".
                for (LiveDetailDataBean.PlayerStatBean playerStatBean : mMatchList.get(i).getTeamsFromBothSidesData().getPlayerAnalysisByPush().getH_Stat()) {
                    // A null player entry ends the whole method, so the away side and the item
                    // notify for this row are skipped.
                    if (playerStatBean == null) return;
                    for (int j = 0; j < h_stat.size(); j++) {
                        if (playerStatBean != null && playerStatBean.getPlayerId().equals(h_stat.get(j).getPlayerId())) {
                            //替换数据
                            playerStatBean.setSort(h_stat.get(j).getSort());
                            playerStatBean.setClubnumber(h_stat.get(j).getClubnumber());
                            playerStatBean.setTime(h_stat.get(j).getTime());
                            playerStatBean.setShots(h_stat.get(j).getShots());
                            playerStatBean.setShotsAll(h_stat.get(j).getShotsAll());
                            playerStatBean.setThreeShots(h_stat.get(j).getThreeShots());
                            playerStatBean.setThreeShotsAll(h_stat.get(j).getThreeShotsAll());
                            playerStatBean.setFreeThrows(h_stat.get(j).getFreeThrows());
                            playerStatBean.setFreeThrowsAll(h_stat.get(j).getFreeThrowsAll());
                            playerStatBean.setThreePoints(h_stat.get(j).getThreePoints());
                            playerStatBean.setTwoPoints(h_stat.get(j).getTwoPoints());
                            playerStatBean.setAttackBoard(h_stat.get(j).getAttackBoard());
                            playerStatBean.setDefensiveBoard(h_stat.get(j).getDefensiveBoard());
                            playerStatBean.setTotalBoards(h_stat.get(j).getTotalBoards());
                            playerStatBean.setAssists(h_stat.get(j).getAssists());
                            playerStatBean.setFoul(h_stat.get(j).getFoul()+"");
                            playerStatBean.setSteals(h_stat.get(j).getSteals());
                            playerStatBean.setError(h_stat.get(j).getError());
                            playerStatBean.setBlocks(h_stat.get(j).getBlocks());
                            playerStatBean.setEfficiencyPlusMinus(h_stat.get(j).getEfficiencyPlusMinus());
                            playerStatBean.setIsEnterTheField(h_stat.get(j).getIsEnterTheField());
                            playerStatBean.setAbsentReason(h_stat.get(j).getAbsentReason());
                            playerStatBean.setIsSubstitution(h_stat.get(j).getIsSubstitution());
                            playerStatBean.setScore(h_stat.get(j).getScore());
                            playerStatBean.setPenaltyScore(h_stat.get(j).getPenaltyScore());
                            playerStatBean.setPenaltyShootingRate(h_stat.get(j).getPenaltyShootingRate());
                            playerStatBean.setTimeOut(h_stat.get(j).getTimeOut()+"");
                            // Removing the match and stepping j back keeps the next entry from
                            // being skipped. For example, with pushed [A, B] and A matched at j=0,
                            // A is removed, j goes to -1 and then 0, and B is checked next.
                            // Removal also means each pushed entry updates at most one shown
                            // player.
                            h_stat.remove(j);
                            j--;
                        }
                    }
                    // Set as soon as any home player is visited, even if none matched, so a
                    // non-empty home list always causes a redraw.
                    needUpDate = true;
                }
                // The away side repeats the home merge against the pushed away entries, using the
                // same copy, removal and index rules.
                for (LiveDetailDataBean.PlayerStatBean playerStatBean : mMatchList.get(i).getTeamsFromBothSidesData().getPlayerAnalysisByPush().getA_Stat()) {
                    if (playerStatBean == null) return;
                    for (int j = 0; j < a_stat.size(); j++) {
                        if (playerStatBean.getPlayerId().equals(a_stat.get(j).getPlayerId())) {
                            //替换数据
                            playerStatBean.setSort(a_stat.get(j).getSort());
                            playerStatBean.setClubnumber(a_stat.get(j).getClubnumber());
                            playerStatBean.setTime(a_stat.get(j).getTime());
                            playerStatBean.setShots(a_stat.get(j).getShots());
                            playerStatBean.setShotsAll(a_stat.get(j).getShotsAll());
                            playerStatBean.setThreeShots(a_stat.get(j).getThreeShots());
                            playerStatBean.setThreeShotsAll(a_stat.get(j).getThreeShotsAll());
                            playerStatBean.setFreeThrows(a_stat.get(j).getFreeThrows());
                            playerStatBean.setFreeThrowsAll(a_stat.get(j).getFreeThrowsAll());
                            playerStatBean.setThreePoints(a_stat.get(j).getThreePoints());
                            playerStatBean.setTwoPoints(a_stat.get(j).getTwoPoints());
                            playerStatBean.setAttackBoard(a_stat.get(j).getAttackBoard());
                            playerStatBean.setDefensiveBoard(a_stat.get(j).getDefensiveBoard());
                            playerStatBean.setTotalBoards(a_stat.get(j).getTotalBoards());
                            playerStatBean.setAssists(a_stat.get(j).getAssists());
                            playerStatBean.setFoul(a_stat.get(j).getFoul()+"");
                            playerStatBean.setSteals(a_stat.get(j).getSteals());
                            playerStatBean.setError(a_stat.get(j).getError());
                            playerStatBean.setBlocks(a_stat.get(j).getBlocks());
                            playerStatBean.setEfficiencyPlusMinus(a_stat.get(j).getEfficiencyPlusMinus());
                            playerStatBean.setIsEnterTheField(a_stat.get(j).getIsEnterTheField());
                            playerStatBean.setAbsentReason(a_stat.get(j).getAbsentReason());
                            playerStatBean.setIsSubstitution(a_stat.get(j).getIsSubstitution());
                            playerStatBean.setScore(a_stat.get(j).getScore());
                            playerStatBean.setPenaltyScore(a_stat.get(j).getPenaltyScore());
                            playerStatBean.setPenaltyShootingRate(a_stat.get(j).getPenaltyShootingRate());
                            playerStatBean.setTimeOut(a_stat.get(j).getTimeOut()+"");
                            a_stat.remove(j);
                            j--;
                        }
                    }
                    needUpDate = true;
                }
                if (needUpDate) {
                    // Passing the row as payload redraws only this position instead of the whole
                    // list.
                    matchAdapter.notifyItemChanged(i, mMatchList.get(i));
                }
            }
        }
    }
}
