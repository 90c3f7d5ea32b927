/*
 * Shows a match's live-detail sections in a pull-to-refresh list and fills them from a single
 * network request. initDatas fetches the sections, drops some section types when the app is
 * offline, and replaces the shared list that the adapter was built on. When a user is logged in, a
 * locally stored guessing record can override the guessing data of the first section of type 23.
 * Pulling down calls initDatas again, and each response stops the refresh spinner. The two private
 * converters copy basketball team statistics into technology-analysis entries by key.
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
import com.norrilin.nnleraylib.bean.match.GuessingBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.LiveDetailAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.UserDataManager;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.xutils.common.Callback;

public class LiveDataView extends BaseView {

    /**
     * Swipe layout wrapping the list; only its top (pull-down) direction is used for refreshing.
     */
    private VerticalSwipeRefreshLayout verLiveData;
    private LiveDetailAdapter matchAdapter;
    /**
     * The adapter is given this same list instance, so clearing and refilling it and then calling
     * notifyDataSetChanged is how new data reaches the screen.
     */
    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> mMatchList = new ArrayList<>();
    private MatchBean lastBean;

    public LiveDataView(BaseActivity mContext, MatchBean lastBean) {
        super(mContext);
        // lastBean has to be set before initView runs, because initView passes it to the adapter.
        this.lastBean = lastBean;
        this.mContext = mContext;
        initView();
    }

    @Override
    public void setRefreshEnabled(boolean refreshEnabled) {
        super.setRefreshEnabled(refreshEnabled);
        // TOP lets the user pull down to reload, and NONE turns pulling off entirely.
        if (refreshEnabled) {
            verLiveData.setDirection(SuperSwipeRefreshLayout.Direction.TOP);
        } else {
            verLiveData.setDirection(SuperSwipeRefreshLayout.Direction.NONE);
        }
    }

    protected void initView() {

        // Binds the empty-state and loading views declared in BaseView, so the base class can show
        // and hide them for this layout.
        rootView = View.inflate(mContext, R.layout.livedetail_frag_layout, null);
        rlNullData = rootView.findViewById(R.id.ui_RlNull);
        llLoading = rootView.findViewById(R.id.ui_Loading);
        verLiveData = rootView.findViewById(R.id.verLiveData);

        verLiveData.setDirection(SuperSwipeRefreshLayout.Direction.TOP);
        // Pulling down re-runs the full request. The load-more callback is left empty, so nothing
        // is paged in from the bottom.
        verLiveData.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                initDatas();
            }

            @Override
            public void onUpLoad() {

            }
        });

        RecyclerView rvLiveData = rootView.findViewById(R.id.rvLiveData);
        MethodBean.setRvNoExceptionVertical(rvLiveData, mContext);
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
        // The spinner is cleared only when it is actually running; the base class reset happens
        // first in every case.
        if (verLiveData.isRefreshing()) {
            verLiveData.setRefreshing(false);
        }
    }

    @Override
    public void initDatas() {

        // Requests detail data for this match using its id, its sport type, the constant 13 and
        // the inherited minTime.
        NetWorkFactory_2.getLiveDetailData(getContext(), lastBean.getMatchId(), lastBean.getSportType(), 13, minTime, new RequestService.ObjectCallBack<LiveDetailDataBean>() {

            @Override
            public void onWin(BaseBean<LiveDetailDataBean> bean) {
                // Stops the spinner before anything else, so it ends even when the response turns
                // out to be empty.
                closeRefresh();
                // Each level of the response is null-checked in turn, so a partial response counts
                // as having no data.
                boolean hasData = bean != null && bean.getData() != null && bean.getData().getModeData() != null && bean.getData().getModeData().getListData() != null && bean.getData().getModeData().getListData().size() > 0;
                if (hasData && !WxApplication.isOnline) {
                    // 离线时去掉这几类板块
                    List<LiveDetailDataBean.ModeDataBean.ListDataBean> listData = bean.getData().getModeData().getListData();
                    // Matching sections are gathered first and removed afterwards, because
                    // removing them inside the for-each loop would throw
                    // ConcurrentModificationException.
                    List<LiveDetailDataBean.ModeDataBean.ListDataBean> listDataBeans = new ArrayList<>();
                    for (LiveDetailDataBean.ModeDataBean.ListDataBean listDataBean : listData) {
                        if (listDataBean.getSectionType() == 23 || listDataBean.getSectionType() == 34 || listDataBean.getSectionType() == 3 || listDataBean.getSectionType() == 19) {
                            listDataBeans.add(listDataBean);
                        }
                    }
                    // Filters the response list in place, so the addAll below copies the filtered
                    // sections. For example, types [3, 5, 23] while offline leave only [5].
                    listData.removeAll(listDataBeans);
                    // If every section was filtered out, the code falls through to the empty-state
                    // branch.
                    hasData = listData.size() > 0;
                }

                if (hasData) {
                    // Marks the view as loaded only when at least one section survives.
                    hasLoad = true;
                    mMatchList.clear();
                    mMatchList.addAll(bean.getData().getModeData().getListData());
                    if (WxApplication.isLogin()) {
                        // Takes the newest locally stored guessing record for this match and the
                        // current user.
                        GuessingBean guessingBean = LitePal.where("matchId=? and userId=?", lastBean.getMatchId(), UserDataManager.getInstance().getUserData().getUserId()).findLast(GuessingBean.class);
                        if (guessingBean != null) {
                            for (int i=0;i < mMatchList.size();i++) {
                                if (mMatchList.get(i).getSectionType() == 23) {
                                    GuessingBean guessingBeanLayout = mMatchList.get(i).getGuessingBean();
                                    // The local record replaces the server's record unless all
                                    // three of its counts are less than or equal to the server's.
                                    // For example, a local homeWin of 5 against a server value of
                                    // 4 makes the local record win.
                                    if (!(guessingBean.getHomeWin()<=guessingBeanLayout.getHomeWin() && guessingBean.getAwayWin()<=guessingBeanLayout.getAwayWin() && guessingBean.getPartingSum()<=guessingBeanLayout.getPartingSum())) {
                                        mMatchList.get(i).setGuessingBean(guessingBean);
                                    }
                                    // Only the first section of type 23 is checked.
                                    break;
                                }
                            }
                        }
                    }
                    matchAdapter.notifyDataSetChanged();
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                    // A null response gives the empty view with no toast.
                    if (bean != null) showToast(bean.getMsg());
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // On failure, rows already on screen are kept; the error toast and empty view
                // appear only when nothing has been shown yet.
                if (mMatchList.size() <= 0) {
                    showToast(ex.getMessage());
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
            public boolean onObjectCache(BaseBean<LiveDetailDataBean> result) {
                return false;
            }
        });
    }

    /**
     * 赛程
     *
     * @param lastBean
     */
    public void setMatchResult(MatchBean lastBean) {
        if (lastBean.getSportType() != 0) {
            lastBean.getStatusAll();
        } else {
            lastBean.getStatusAll();
        }
    }

    public void refreshGoal() {
        // Goal refresh is handled entirely by the adapter.
        matchAdapter.refreshGoal();
    }

    public void refreshStat() {
    }

    //刷新客队篮球技术分析
    private void converAwayTeamTechBean(BasketStatBean.DataBeanX.DataBean.TeamStat awayTeamStat, List<LiveDetailDataBean.TeamTechnologyAnalysisBean> teamTechnologyAnalysis) {
        // Each entry whose key matches a case gets the away team's value as a string, and entries
        // with any other key are left unchanged.
        for (LiveDetailDataBean.TeamTechnologyAnalysisBean technologyAnalysisBean : teamTechnologyAnalysis) {
            switch (technologyAnalysisBean.getTechnologyKey()) {
                case "TotalBoards":
                    technologyAnalysisBean.setAwayTechnologyDes(awayTeamStat.getTotalBoards() + "");
                    break;
                case "Foul":
                    technologyAnalysisBean.setAwayTechnologyDes(awayTeamStat.getFoul() + "");
                    break;
                case "Blocks":
                    technologyAnalysisBean.setAwayTechnologyDes(awayTeamStat.getBlocks() + "");
                    break;
                case "Error":
                    technologyAnalysisBean.setAwayTechnologyDes(awayTeamStat.getError() + "");
                    break;
                case "Steals":
                    technologyAnalysisBean.setAwayTechnologyDes(awayTeamStat.getSteals() + "");
                    break;
                case "DefensiveBoard":
                    technologyAnalysisBean.setAwayTechnologyDes(awayTeamStat.getDefensiveBoard() + "");
                    break;
                case "Assists":
                    technologyAnalysisBean.setAwayTechnologyDes(awayTeamStat.getAssists() + "");
                    break;
                // The key "FreeThrowNum" reads getFreeThrows, and the key "ThreeShotNum" below
                // reads getThreeShots.
                case "FreeThrowNum"://罚球
                    technologyAnalysisBean.setAwayTechnologyDes(awayTeamStat.getFreeThrows() + "");
                    break;
                case "ThreeShotNum":
                    technologyAnalysisBean.setAwayTechnologyDes(awayTeamStat.getThreeShots() + "");
                    break;
                case "Score":
                    technologyAnalysisBean.setAwayTechnologyDes(awayTeamStat.getScore() + "");
                    break;
            }
        }
    }

    //刷新主队篮球技术分析
    private void converHomeTeamTechBean(BasketStatBean.DataBeanX.DataBean.TeamStat homeTeamStat, List<LiveDetailDataBean.TeamTechnologyAnalysisBean> teamTechnologyAnalysis) {
        // Works like the away converter, but writes the home-side description of each entry
        // instead.
        for (LiveDetailDataBean.TeamTechnologyAnalysisBean technologyAnalysisBean : teamTechnologyAnalysis) {
            switch (technologyAnalysisBean.getTechnologyKey()) {
                case "TotalBoards":
                    technologyAnalysisBean.setHomeTechnologyDes(homeTeamStat.getTotalBoards() + "");
                    break;
                case "Foul":
                    technologyAnalysisBean.setHomeTechnologyDes(homeTeamStat.getFoul() + "");
                    break;
                case "Blocks":
                    technologyAnalysisBean.setHomeTechnologyDes(homeTeamStat.getBlocks() + "");
                    break;
                case "Error":
                    technologyAnalysisBean.setHomeTechnologyDes(homeTeamStat.getError() + "");
                    break;
                case "Steals":
                    technologyAnalysisBean.setHomeTechnologyDes(homeTeamStat.getSteals() + "");
                    break;
                case "DefensiveBoard":
                    technologyAnalysisBean.setHomeTechnologyDes(homeTeamStat.getDefensiveBoard() + "");
                    break;
                case "Assists":
                    technologyAnalysisBean.setHomeTechnologyDes(homeTeamStat.getAssists() + "");
                    break;
                case "FreeThrowNum"://罚球
                    technologyAnalysisBean.setHomeTechnologyDes(homeTeamStat.getFreeThrows() + "");
                    break;
                case "ThreeShotNum":
                    technologyAnalysisBean.setHomeTechnologyDes(homeTeamStat.getThreeShots() + "");
                    break;
                case "Score":
                    technologyAnalysisBean.setHomeTechnologyDes(homeTeamStat.getScore() + "");
                    break;
            }
        }
    }
}
