/*
 * Builds the match report list for one match and one data type. It loads pages from
 * NetWorkFactory_2.getLiveDetailData into mList, and a LiveDetailAdapter renders that list.
 * Pull-down refresh clears the minTime cursor and replaces the rows. Pull-up, enabled only when
 * dataType is 5, keeps the cursor and adds to the rows. initDatas is guarded by the inherited
 * hasLoad flag, so every caller clears it first, and the callback then updates mList, the adapter
 * and, for type 5, the next minTime. Separately, convertBean writes live team totals into
 * already-loaded rows of section type 7.
 */
package valmenex.com.leray.index.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import valmenex.com.leray.bean.BasketStatBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import valmenex.com.leray_new.layoutcreater.adapter.LiveDetailAdapter;
import valmenex.com.leray_new.net.NetWorkFactory_2;

import org.xutils.common.Callback;

/**
 * 战报
 */
public class LiveDetailFragment extends BaseView implements View.OnClickListener {
    private boolean isPrepared = false;
    private VerticalSwipeRefreshLayout vsrLiveDetail;
    /**
     * Rows shown by the adapter; they are changed in place and then followed by a notify call,
     * never reassigned.
     */
    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> mList = new ArrayList<>();
    private LiveDetailAdapter rvAdapter;
    /**
     * True while the pending request is a pull-down refresh (replace the rows) and false for a
     * load-more (add to the rows); the response callback reads it to choose a branch.
     */
    private boolean isRefresh = true;
    private BaseActivity mContext;
    /**
     * Sent with every request; the value 5 also enables pull-up paging and the minTime cursor
     * update after each page.
     */
    private int dataType;
    private MatchBean lastBean;
    /**
     * The fields must be assigned before initView, because initView reads dataType and lastBean;
     * running initView here means the views and the adapter exist before any initDatas call.
     */
    public LiveDetailFragment(BaseActivity context, MatchBean bean, int DataType) {
        super(context);
        this.lastBean = bean;
        this.dataType = DataType;
        mContext = context;
        initView();
    }


    protected void initView() {
        rootView = View.inflate(mContext, R.layout.livedetail_frag_layout, null);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        // Tapping the empty-data view shows the loading view and retries; hasLoad must be cleared
        // first or initDatas would return at once.
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llLoading.setVisibility(View.VISIBLE);
                hasLoad = false;
                initDatas();
            }
        });
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);


        vsrLiveDetail = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.vsrLiveDetail);


        vsrLiveDetail.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                hasLoad = false;
                // An empty minTime makes the request start again from the first page.
                minTime = "";
                isRefresh = true;
                initDatas();
            }

            @Override
            public void onUpLoad() {
                hasLoad = false;
                // minTime is kept, so the request continues from the publish time saved after the
                // last type-5 page.
                isRefresh = false;
                initDatas();
            }
        });

        RecyclerView rvReport = (RecyclerView) rootView.findViewById(R.id.rvReport);

        // Only data type 5 lets the user pull up to load more; every other type can only refresh
        // from the top.
        if (dataType != 5) {
            vsrLiveDetail.setDirection(SuperSwipeRefreshLayout.Direction.TOP);
        } else {
            vsrLiveDetail.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        }


        MethodBean.setRvVertical(rvReport, getContext());
        rvAdapter = new LiveDetailAdapter(mContext, mList, lastBean);
        rvReport.setAdapter(rvAdapter);


    }

    @Override
    public View getView() {
        return rootView;
    }


    @Override
    public void closeRefresh() {
        super.closeRefresh();
        if (vsrLiveDetail != null) {
            vsrLiveDetail.setRefreshing(false);
        }
    }

    @Override
    public void initDatas() {
        // With no match there is nothing to request, so only the empty-data view is shown; hasLoad
        // is left untouched, so later calls end here as well.
        if (lastBean == null) {
            rlNullData.setVisibility(View.VISIBLE);
            return;
        }


        // A request is already in flight or finished; callers that want a new one clear hasLoad
        // first.
        if (hasLoad) return;
        hasLoad = true;


        // minTime is empty on refresh and holds the saved publish time on a type-5 load-more; the
        // callback runs the merge below.
        NetWorkFactory_2.getLiveDetailData(getContext(), lastBean.getMatchId(), lastBean.getSportType(), dataType,

                minTime, new RequestService.ObjectCallBack<LiveDetailDataBean>() {
                    @Override
                    public void onWin(BaseBean<LiveDetailDataBean> bean) {
                        // Stopping the refresh animation first means it ends for both data and
                        // empty responses.
                        closeRefresh();

                        // A page counts as data only when every level from the response down to
                        // the list is non-null and the list has at least one item.
                        boolean hasData = bean != null && bean.getData() != null && bean.getData().getModeData() !=
                                null && bean.getData().getModeData().getListData() != null && bean.getData().getModeData()
                                .getListData().size() > 0;

                        // For mode type 5 the page also counts as empty when its last item has no
                        // aboutNews2 entries, because that nested list is what gets merged and
                        // read for the cursor below.
                        if (hasData&&bean.getData().getModeType()==5){
                            int index = bean.getData().getModeData().getListData().size() - 1;
                            hasData = hasData&&bean.getData().getModeData().getListData().get(index) != null && bean.getData().getModeData
                                    ().getListData().get(index).getAboutNews2() != null && bean.getData().getModeData().getListData().get(index)
                                    .getAboutNews2().size() > 0;
                        }

                        // On refresh, an empty page leaves the old rows in place and only reveals
                        // the empty-data view.
                        if (isRefresh) {
                            if (hasData) {
                                mList.clear();
                                mList.addAll(bean.getData().getModeData().getListData());
                                rvAdapter.notifyDataSetChanged();
                            } else {
                                rlNullData.setVisibility(View.VISIBLE);
                            }

                        } else {
                            if (hasData) {
                                // When mList is still empty, a mode-5 page falls through to the
                                // plain addAll, so its rows become the first rows.
                                if (bean.getData().getModeType()==5 && mList.size() > 0){
                                    int index = bean.getData().getModeData().getListData().size() - 1;



                                    // In mode 5 a load-more page extends the nested news list of
                                    // the last item already shown rather than adding new rows.
                                    // This assumes the last item of mList has a non-null
                                    // aboutNews2.
                                    mList.get(mList.size() - 1).getAboutNews2().addAll(bean.getData().getModeData()
                                            .getListData().get(index).getAboutNews2());
                                }else {
                                    mList.addAll(bean.getData().getModeData().getListData());
                                }

                                rvAdapter.notifyDataSetChanged();
                            } else {
                                // Load-more with nothing new only shows a toast; the existing rows
                                // stay.
                                showToast("暂无更多数据");
                            }
                        }

                        // After a type-5 page, the cursor becomes the pubtime of the first
                        // DisplayDatas of the last news entry in the last row. For example, if
                        // that entry's first item has pubtime T, the next pull-up sends minTime T.
                        // The entry's DisplayDatas list must hold at least one item.
                        if (hasData&&dataType==5){

                            LiveDetailDataBean.ModeDataBean.ListDataBean listDataBean = mList.get(mList.size() - 1);

                            IndexDataBean.DisplaytypeBean displaytypeBean = listDataBean.getAboutNews2().get(listDataBean
                                    .getAboutNews2().size() - 1);
                            DisplayDatas displayDatas = displaytypeBean.getDisplayDatas().get(0);
                            minTime =displayDatas.getPubtime() ;

                        }


                    }

                    @Override
                    public boolean onObjectCache(BaseBean<LiveDetailDataBean> bean) {

                        return false;
                    }

                    @Override
                    public void onFailed(Throwable ex, boolean isOnCallback) {
                        // The error text is always shown, but the empty-data view appears only
                        // when no rows are loaded, so a failed refresh keeps the old rows visible.
                        closeRefresh();
                        showToast(ex.getMessage());
                        if (mList.size() > 0) return;
                        rlNullData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCancel(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onDone() {

                    }
                });
    }

    @Override
    public void onClick(View v) {

    }


    private void converAwayTeamTechBean(BasketStatBean.DataBeanX.DataBean.TeamStat awayStat, List<LiveDetailDataBean
            .TeamTechnologyAnalysisBean> technologyAnalysisBeanList) {

        // Copies the away team's total stats into each technology row, matched by its key; keys
        // not listed keep their previous text.
        for (LiveDetailDataBean.TeamTechnologyAnalysisBean technologyAnalysisBean : technologyAnalysisBeanList) {
            String technologyKey = technologyAnalysisBean.getTechnologyKey();
            // technologyKey must not be null, since switching on a null String throws
            // NullPointerException; values are turned into text by concatenating with an empty
            // string.
            switch (technologyKey) {
                case "TotalBoards":
                    technologyAnalysisBean.setAwayTechnologyDes(awayStat.getTotalBoards() + "");
                    break;
                case "Foul":
                    technologyAnalysisBean.setAwayTechnologyDes(awayStat.getFoul() + "");
                    break;
                case "Blocks":
                    technologyAnalysisBean.setAwayTechnologyDes(awayStat.getBlocks() + "");
                    break;
                case "Error":
                    technologyAnalysisBean.setAwayTechnologyDes(awayStat.getError()

                            + "");
                    break;
                case "Steals":
                    technologyAnalysisBean.setAwayTechnologyDes(awayStat.getSteals() + "");
                    break;
                case "DefensiveBoard":
                    technologyAnalysisBean.setAwayTechnologyDes(awayStat.getDefensiveBoard() + "");
                    break;
                case "Assists":
                    technologyAnalysisBean.setAwayTechnologyDes(awayStat.getAssists() + "");
                    break;
                case "FreeThrowNum":
                    technologyAnalysisBean.setAwayTechnologyDes(awayStat.getFreeThrows() + "");
                    break;
                case "ThreeShotNum":
                    technologyAnalysisBean.setAwayTechnologyDes(awayStat.getThreeShots() + "");
                    break;
                case "Score":
                    technologyAnalysisBean.setAwayTechnologyDes(awayStat.getScore() + "");
                    break;

            }
        }
    }


    /**
     * Writes the home team's totals into the same rows, matched by the same keys as the away-team
     * method. Two keys differ from their getter names: FreeThrowNum reads getFreeThrows and
     * ThreeShotNum reads getThreeShots.
     */
    private void converHomeTeamTechBean(BasketStatBean.DataBeanX.DataBean.TeamStat homeStat, List<LiveDetailDataBean
            .TeamTechnologyAnalysisBean> technologyAnalysisBeanList) {
        for (LiveDetailDataBean.TeamTechnologyAnalysisBean technologyAnalysisBean : technologyAnalysisBeanList) {
            String technologyKey = technologyAnalysisBean.getTechnologyKey();

            switch (technologyKey) {
                case "TotalBoards":
                    technologyAnalysisBean.setHomeTechnologyDes(homeStat.getTotalBoards() + "");
                    break;
                case "Foul":
                    technologyAnalysisBean.setHomeTechnologyDes(homeStat.getFoul() + "");
                    break;
                case "Blocks":
                    technologyAnalysisBean.setHomeTechnologyDes(homeStat.getBlocks() + "");
                    break;
                case "Error":
                    technologyAnalysisBean.setHomeTechnologyDes(homeStat.getError() + "");
                    break;
                case "Steals":
                    technologyAnalysisBean.setHomeTechnologyDes(homeStat.getSteals() + "");
                    break;
                case "DefensiveBoard":
                    technologyAnalysisBean.setHomeTechnologyDes(homeStat.getDefensiveBoard() + "");
                    break;
                case "Assists":
                    technologyAnalysisBean.setHomeTechnologyDes(homeStat.getAssists() + "");
                    break;
                case "FreeThrowNum":
                    technologyAnalysisBean.setHomeTechnologyDes(homeStat.getFreeThrows() + "");
                    break;
                case "ThreeShotNum":
                    technologyAnalysisBean.setHomeTechnologyDes(homeStat.getThreeShots() + "");
                    break;
                case "Score":
                    technologyAnalysisBean.setHomeTechnologyDes(homeStat.getScore() + "");
                    break;

            }


        }
    }




    /**
     * Applies a basketball stat update to rows that are already loaded. Team totals are written
     * only when mList is non-empty and both totals are present. Each row of section type 7 with a
     * non-empty technology list receives the home and away values.
     */
    public void convertBean(BasketStatBean.DataBeanX.DataBean statBean) {

        // True when either side has at least one player stat entry.
        boolean hasPlayerStat = (statBean.getA_Stat() != null && statBean.getA_Stat().size() > 0) || (statBean.getH_Stat() != null && statBean.getH_Stat().size() > 0);


        // Both totals must be present; a single side alone triggers no team update.
        boolean hasTeamTotalStat = statBean.getA_Stat_Total() != null && statBean.getH_Stat_Total() != null;

        if (mList.size() > 0) {
            if (hasTeamTotalStat) {
                boolean hasUpdate = false;
                int updateIndex = 0;
                for (int i = 0; i < mList.size(); i++) {
                    LiveDetailDataBean.ModeDataBean.ListDataBean listDataBean = mList.get(i);
                    if (listDataBean.getSectionType() == 7) {
                        BasketStatBean.DataBeanX.DataBean.TeamStat home_stat_total = statBean.getH_Stat_Total();
                        BasketStatBean.DataBeanX.DataBean.TeamStat away_stat_total = statBean.getA_Stat_Total();
                        if (listDataBean.getTeamsFromBothSidesData() != null && listDataBean.getTeamsFromBothSidesData()
                                .getTeamTechnologyAnalysis() != null && listDataBean.getTeamsFromBothSidesData().getTeamTechnologyAnalysis().size() > 0) {

                            if (home_stat_total != null) {
                                converHomeTeamTechBean(home_stat_total, listDataBean.getTeamsFromBothSidesData()
                                        .getTeamTechnologyAnalysis());
                            }

                            if (away_stat_total != null) {
                                converAwayTeamTechBean(away_stat_total, listDataBean.getTeamsFromBothSidesData()
                                        .getTeamTechnologyAnalysis());
                            }
                            // Only the last matching index is kept. With several type-7 rows,
                            // every one gets new data, but only the last is passed to
                            // notifyItemChanged.
                            hasUpdate = true;
                            updateIndex = i;
                        }
                    }
                }
                if (hasUpdate) {

                    rvAdapter.notifyItemChanged(updateIndex);
                }
            }
        } else {
            if (hasPlayerStat) {
                for (int i = 0; i < mList.size(); i++) {
                    LiveDetailDataBean.ModeDataBean.ListDataBean listDataBean = mList.get(i);
                    if (listDataBean.getSectionType() == 11) {
                        List<BasketStatBean.PlayerStat> home_stat = statBean.getH_Stat();
                        List<BasketStatBean.PlayerStat> away_stat = statBean.getA_Stat();
                        listDataBean.getTeamsFromBothSidesData();

                    }
                }
            }
        }
    }

    public void setMatchResult(MatchBean matchBean) {


        if (matchBean.getSportType() == 0) {


            switch (matchBean.getStatusAll()) {
                case 15:

                    break;
                case 20:

                    break;
                case 25:

                    break;
                case 30:

                    break;
                case 35:

                    break;
                case 40:

                    break;
                case 45:

                    break;
                case 50:

                    break;
                case 55:

                    break;
                case 60:

                    break;
                case 65:

                    break;
                default:

                    break;
            }

        } else {
            switch (matchBean.getStatusAll()) {
                case 42:
                case 43:
                case 44:
                    break;
            }
        }
    }

    /**
     * Passes the goal refresh to the adapter; the adapter exists from the constructor onward.
     */
    public void refreshGoal() {
        rvAdapter.refreshGoal();
    }

    public void refreshStat() {

    }
}
