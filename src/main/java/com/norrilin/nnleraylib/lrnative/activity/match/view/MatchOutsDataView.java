/*
 * Shows a match's detail sections in a RecyclerView and keeps them current as pushed match data
 * arrives. The owner fills the list through addDataList. After that, changeScore,
 * convertBasketStatBean, updateStat and refreshGoal each find sections by section type (6, 7, 22,
 * 29), change their nested beans in place and then notify LiveDetailAdapter. All of them share
 * dataList, the adapter built over it in initViews, and the MatchBean field; changeScore replaces
 * that field and updateStat writes corner and card counts into it. When the list is empty, a
 * tappable placeholder asks the MatchOutsView to reload.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.match.BasketStatBean;
import com.norrilin.nnleraylib.bean.match.GoalBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.PushStatBean;
import com.norrilin.nnleraylib.bean.user.PlayerBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.LiveDetailAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * Extends BaseView, which supplies the rootView, rlNullData, ivNull and tvNull fields filled in
 * here; getView hands out that rootView.
 */
public class MatchOutsDataView extends BaseView implements View.OnClickListener {
    /**
     * Never reassigned, only cleared, refilled and edited in place, so the list handed to the
     * adapter in initViews is always the one holding current data.
     */
    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> dataList = new ArrayList<>();
    private LiveDetailAdapter adapter;
    private RecyclerView rvLiveDetail;
    /**
     * Static, so one value is shared by every instance and outlives any single view. It holds the
     * hasPlayedTime string from the previous changeScore call, starts as "0", and is read only by
     * case 10 of changeScore.
     */
    private static String perTime = "0";
    /**
     * Current match, set by the constructor and replaced by every non-null changeScore call.
     * updateStat reads its key and writes corner, yellow and red counts back into it; refreshGoal
     * reads matchId and sportType from it.
     */
    private MatchBean dataBean;
    private NestedScrollView svLookBack;
    private LiveActivity.OnBackClickLisenter lisenter;
    private BaseActivity mContext;
    /**
     * Parent asked to reload when the empty placeholder is tapped; it may be null, and the click
     * handler checks for that.
     */
    private MatchOutsView matchOutsView;

    /**
     * The fields and rootView must be set before initViews runs, because initViews reads dataBean
     * and mContext and looks every view up in rootView; with a null root each findViewById call
     * would throw.
     */
    public MatchOutsDataView(BaseActivity context, MatchBean matchBean, LiveActivity.OnBackClickLisenter lisenter, MatchOutsView matchOutsView) {
        super(context);
        this.mContext = context;
        dataBean = matchBean;
        this.lisenter = lisenter;
        rootView = View.inflate(context, R.layout.match_outs_data_view, null);
        this.matchOutsView = matchOutsView;
        initViews();
    }

    /**
     * Left empty: content arrives through addDataList and the update methods rather than being
     * loaded here.
     */
    @Override
    public void initDatas() {

    }

    private void initViews() {
        // Placeholder height is the screen height minus StyleNumbers' live_style_420 and the
        // status bar height; for example, 1920 - 840 - 72 = 1008 if those were the values.
        int rvHeight = WxApplication.HEIGHT - StyleNumbers.getInstance().live_style_420 - StyleNumbers.getInstance().statusBarHeight;
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.rlNull);
        MethodBean.setViewWidthAndHeightRelativeLayout(rlNullData, 0, rvHeight);
        ivNull = (ImageView) rootView.findViewById(R.id.ivData);
        tvNull = (LRTextView) rootView.findViewById(R.id.tvData);
        // Tapping the placeholder sets matchOutsView.hasLoad to false and then calls its
        // initDatas, so the reload is driven by the parent rather than by this view.
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (matchOutsView != null) {
                    matchOutsView.hasLoad = false;
                    matchOutsView.initDatas();
                }
            }
        });
        MethodBean.setNullIcon(ivNull, 0, tvNull, "暂无相关数据");
        svLookBack = (NestedScrollView) rootView.findViewById(R.id.svLookBack);

        rvLiveDetail = (RecyclerView) rootView.findViewById(R.id.rvLiveDetailContent);
        MethodBean.setRvVerticalNoScroll(rvLiveDetail, mContext);
        // The adapter receives dataList and the MatchBean at construction; later MatchBean changes
        // reach it only through updateChangeAll in changeScore.
        adapter = new LiveDetailAdapter(mContext, dataList, dataBean);
        // Goal checking is switched on only when status is 3 and sportType is 0 at construction
        // time; later status changes in changeScore never revisit this flag.
        if (dataBean.getStatus() == 3 && dataBean.getSportType() == 0) {
            adapter.setCheckGoal(true);
        }
        rvLiveDetail.setAdapter(adapter);
    }

    /**
     * Replaces the section contents in place. listData must be non-null, because addAll runs on it
     * before any check.
     */
    public void addDataList(List<LiveDetailDataBean.ModeDataBean.ListDataBean> listData) {
        dataList.clear();
        dataList.addAll(listData);
        // A non-empty result hides the placeholder and refreshes the adapter; an empty one shows
        // the placeholder and leaves the adapter untouched.
        if (dataList != null && dataList.size() > 0) {
            rlNullData.setVisibility(View.GONE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            rlNullData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public View getView() {
        // Returns the root inflated in the constructor, the same instance on every call.
        return rootView;
    }

    /**
     * Applies a pushed MatchBean to the sections. Types 7, 22 and 29 just hand the new bean to the
     * adapter, while type 6 gains a trend point and has its per-round rows rebuilt. A null bean is
     * ignored and leaves the stored match unchanged.
     */
    public void changeScore(MatchBean matchBean) {
        if (matchBean == null)
            return;
        // Stored before the loop so that the type 7/22/29 branch passes the new bean to
        // updateChangeAll.
        dataBean = matchBean;
        for (int i = 0; i < dataList.size(); i++) {
            // updateChangeAll runs once per matching section, so a list holding both a type 7 and
            // a type 22 section triggers it twice.
            if (dataList.get(i).getSectionType() == 7 || dataList.get(i).getSectionType() == 22 || dataList.get(i).getSectionType() == 29) {
                Log.e("----->>>", " home red=" + matchBean.getHome().getRed() + "   yellow=" + matchBean.getHome().getYellow() + "  conner=" + matchBean.getHome().getCorner());
                Log.e("----->>>", " away red=" + matchBean.getAway().getRed() + "   yellow=" + matchBean.getAway().getYellow() + "  conner=" + matchBean.getAway().getCorner());
                adapter.updateChangeAll(dataBean);
            }
            // Type 6 sections carry the MatchTrendData points and the situations' leagueMatchData
            // rows that this branch updates.
            if (dataList.get(i).getSectionType() == 6) {
                LiveDetailDataBean.ModeDataBean.ListDataBean listDataBean = dataList.get(i);
                // getTeamsFromBothSidesData must be non-null here, since getMatchTrendData is
                // called on it directly.
                LiveDetailDataBean.MatchTrendDataBean trendData = dataList.get(i).getTeamsFromBothSidesData().getMatchTrendData();
                if (trendData == null) {
                    // Missing trend data is created with defaults: perTime and perLen of 720, four
                    // periods for a totalLen of 2880, and an overTime step of 300. It is attached
                    // to the section, so later calls reuse it and its point list.
                    trendData = new LiveDetailDataBean.MatchTrendDataBean();
                    trendData.setOverTime(300);
                    trendData.setPerLen(720);
                    trendData.setPerTime(720);
                    trendData.setTotalLen(720 * 4);
                    trendData.setData(new ArrayList<>());
                    listDataBean.getTeamsFromBothSidesData().setMatchTrendData(trendData);
                }
                // The point list can be null even when the trend object exists, so it is created
                // before any point is added.
                if (trendData.getData() == null) {
                    trendData.setData(new ArrayList<>());
                }
                // This local is also named dataBean and shadows the MatchBean field; until the end
                // of this if block, every dataBean means the trend point.
                LiveDetailDataBean.MatchTrendDataBean.DataBean dataBean = new LiveDetailDataBean.MatchTrendDataBean.DataBean();
                dataBean.setHomeScore(Integer.valueOf(matchBean.getHome().getScore()));
                dataBean.setAwayScore(Integer.valueOf(matchBean.getAway().getScore()));
                // getStatusAll picks the case. Odd statuses 1, 3, 5 and 7 give quarter n =
                // (status+1)/2 and len = perTime × n − hasPlayedTime. Even statuses 2, 4, 6 and 8
                // give quarter n = status/2 and len = perTime × n.
                switch (matchBean.getStatusAll()) {
                    case 0:
                        // Status 0 drops the point. The null check after the switch then returns
                        // from changeScore, so sections after this one in dataList are not visited
                        // on that call.
                        dataBean = null;
                        break;
                    case 1:
                        dataBean.setQuarter(1);
                        // With perTime 720 and hasPlayedTime "200", len is 720 − 200 = 520; status
                        // 5 with "100" gives 3 × 720 − 100 = 2060.
                        dataBean.setLen(trendData.getPerTime() - Integer.valueOf(matchBean.getHasPlayedTime()));
                        break;
                    case 2:
                        dataBean.setQuarter(1);
                        dataBean.setLen(trendData.getPerTime());
                        break;
                    case 3:
                        dataBean.setQuarter(2);
                        dataBean.setLen(trendData.getPerTime() * 2 - Integer.valueOf(matchBean.getHasPlayedTime()));
                        break;
                    case 4:
                        dataBean.setQuarter(2);
                        dataBean.setLen(trendData.getPerTime() * 2);
                        break;
                    case 5:
                        dataBean.setQuarter(3);
                        dataBean.setLen(trendData.getPerTime() * 3 - Integer.valueOf(matchBean.getHasPlayedTime()));
                        break;
                    case 6:
                        dataBean.setQuarter(3);
                        dataBean.setLen(trendData.getPerTime() * 3);
                        break;
                    case 7:
                        dataBean.setQuarter(4);
                        dataBean.setLen(trendData.getPerTime() * 4 - Integer.valueOf(matchBean.getHasPlayedTime()));
                        break;
                    case 8:
                        dataBean.setQuarter(4);
                        dataBean.setLen(trendData.getPerTime() * 4);
                        break;
                    case 9:
                        // Quarter comes from integer division: 2880/720 = 4 with the defaults, and
                        // still 4 after one extension, since 3180/720 truncates to 4.
                        dataBean.setQuarter(trendData.getTotalLen() / trendData.getPerLen());
                        dataBean.setLen(trendData.getTotalLen());
                        break;
                    case 10:
                        // Considered only when the previous call recorded "0"; it compares the
                        // current hasPlayedTime with overTime and, when they are equal, adds one
                        // overTime to totalLen.
                        if (perTime.equals("0")) {
                            if (matchBean.getHasPlayedTime().equals(trendData.getOverTime())) {
                                trendData.setTotalLen(trendData.getTotalLen() + trendData.getOverTime());
                            }
                        }
                        // Extends totalLen by one overTime while it has not passed four periods.
                        // With the defaults, 2880 ≤ 2880 gives 3180; later calls see 3180 > 2880
                        // and leave it. The change is stored on the shared trendData. len is then
                        // 3180 − hasPlayedTime, for example 3180 − 120 = 3060.
                        if (trendData.getTotalLen() <= trendData.getPerTime() * 4) {
                            trendData.setTotalLen(trendData.getTotalLen() + trendData.getOverTime());
                        }
                        dataBean.setLen(trendData.getTotalLen() - Integer.valueOf(matchBean.getHasPlayedTime()));
                        break;
                    default:
                        break;
                }
                // Recorded before the null return, so status 0 calls still update the static value
                // that case 10 reads next time.
                perTime = matchBean.getHasPlayedTime();
                if (dataBean == null)
                    return;
                // Points are only appended, never removed, so the trend grows by one entry for
                // every changeScore call with a non-zero status.
                trendData.getData().add(dataBean);
                Log.e("----->>>", dataBean.getHomeScore() + "   ans=" + dataBean.getAwayScore() + "  time=" + dataBean.getLen());
                //轮次同步
                if (listDataBean.getTeamsFromBothSidesData() != null &&
                        listDataBean.getTeamsFromBothSidesData().getCompetetionSituation() != null &&
                        listDataBean.getTeamsFromBothSidesData().getCompetetionSituation().size() > 0) {
                    // Rows are rewritten only for situations that already have leagueMatchData;
                    // index 0 takes the home team's btbScore and every other index takes the away
                    // team's.
                    List<LiveDetailDataBean.CompetetionSituationBean> situations = listDataBean.getTeamsFromBothSidesData().getCompetetionSituation();
                    for (int j = 0; j < situations.size(); j++) {
                        LiveDetailDataBean.CompetetionSituationBean situationBean = situations.get(j);
                        if (situationBean.getLeagueMatchData() != null) {
                            if (j == 0) {//主队
                                if (matchBean.getHome() != null && matchBean.getHome().getBtbScore() != null && matchBean.getHome().getBtbScore().size() > 0) {
                                    // The row is btbScore shifted left by one, with element 0
                                    // moved to the end and shifted "0" entries shown as "-". For
                                    // example, ["98","25","0","30"] becomes ["25","-","30","98"];
                                    // element 0 is never replaced by "-".
                                    List<String> rounds = new ArrayList<>();
                                    for (int k = 0; k < matchBean.getHome().getBtbScore().size(); k++) {
                                        if (k < matchBean.getHome().getBtbScore().size() - 1) {
                                            if (matchBean.getHome().getBtbScore().get(k + 1).equals("0")) {
                                                rounds.add("-");
                                            } else {
                                                rounds.add(matchBean.getHome().getBtbScore().get(k + 1));
                                            }
                                        } else {
                                            rounds.add(matchBean.getHome().getBtbScore().get(0));
                                        }
                                    }
                                    // leagueMatchData is cleared and given this single row, so
                                    // earlier rows are dropped on every push; a one-element
                                    // btbScore yields just [element 0].
                                    situationBean.getLeagueMatchData().clear();
                                    situationBean.getLeagueMatchData().add(rounds);
                                }
                            } else {//客队
                                if (matchBean.getAway() != null && matchBean.getAway().getBtbScore() != null && matchBean.getAway().getBtbScore().size() > 0) {
                                    // Same shift-and-dash transformation as for the home team,
                                    // using the away team's btbScore.
                                    List<String> rounds = new ArrayList<>();
                                    for (int k = 0; k < matchBean.getAway().getBtbScore().size(); k++) {
                                        if (k < matchBean.getAway().getBtbScore().size() - 1) {
                                            if (matchBean.getAway().getBtbScore().get(k + 1).equals("0")) {
                                                rounds.add("-");
                                            } else {
                                                rounds.add(matchBean.getAway().getBtbScore().get(k + 1));
                                            }
                                        } else {
                                            rounds.add(matchBean.getAway().getBtbScore().get(0));
                                        }
                                    }
                                    situationBean.getLeagueMatchData().clear();
                                    situationBean.getLeagueMatchData().add(rounds);
                                }
                            }
                        }
                    }
                }
                // The adapter gets the new MatchBean only after the trend point and the rounds are
                // in place.
                adapter.updateChangeAll(matchBean);
            }
        }
    }

    /**
     * Copies basketball team totals into the type 6 and type 7 sections. Type 6 situations are
     * matched to a team by comparing their player model id with each total's team id. Type 7 rows
     * are filled by technology key: H totals go to the home column and A totals to the away
     * column. Each changed section is refreshed with notifyItemChanged, with the section passed as
     * payload.
     */
    public void convertBasketStatBean(BasketStatBean.DataBeanX.DataBean dataBean) {
        if (dataBean == null)
            return;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getSectionType() == 6) {
                // getTeamsFromBothSidesData, its situation list and each situation's
                // getPlayerModel must all be non-null, since they are dereferenced directly.
                List<LiveDetailDataBean.CompetetionSituationBean> dataSources = dataList.get(i).getTeamsFromBothSidesData().getCompetetionSituation();
                for (int j = 0; j < dataSources.size(); j++) {
                    // The A totals are tried first; a situation whose id matches neither team id
                    // is left unchanged.
                    if (dataBean.getA_Stat_Total() != null && dataSources.get(j).getPlayerModel().getId().equals(dataBean.getA_Stat_Total().getTeamId())) {
                        if (dataBean.getA_Stat_Total() != null) {
                            // Foul and timeout are stored as strings via + "", while totalFoul is
                            // passed through as returned.
                            dataSources.get(j).setFoul(dataBean.getA_Stat_Total().getFoul() + "");
                            dataSources.get(j).setTimeOut(dataBean.getA_Stat_Total().getTimeOut() + "");
                            dataSources.get(j).setTotalFoul(dataBean.getA_Stat_Total().getTotalFoul());
                        }
                    } else if (dataSources.get(j).getPlayerModel().getId().equals(dataBean.getH_Stat_Total().getTeamId())) {
                        if (dataBean.getH_Stat_Total() != null) {
                            dataSources.get(j).setFoul(dataBean.getH_Stat_Total().getFoul() + "");
                            dataSources.get(j).setTimeOut(dataBean.getH_Stat_Total().getTimeOut() + "");
                            dataSources.get(j).setTotalFoul(dataBean.getH_Stat_Total().getTotalFoul());
                        }
                    }

                }
                adapter.notifyItemChanged(i, dataList.get(i));
            } else if (dataList.get(i).getSectionType() == 7) {
                // Each row's key is compared with equals, so getTechnologyKey must be non-null;
                // keys not listed below are left untouched.
                List<LiveDetailDataBean.TeamTechnologyAnalysisBean> teamTechnologyAnalysies = dataList.get(i).getTeamsFromBothSidesData().getTeamTechnologyAnalysis();
                for (LiveDetailDataBean.TeamTechnologyAnalysisBean teamTechnologyAnalysis : teamTechnologyAnalysies) {
                    if (teamTechnologyAnalysis.getTechnologyKey().equals("Score")) {//得分
                        if (dataBean.getH_Stat_Total() != null) {
                            teamTechnologyAnalysis.setHomeTechnologyDes(dataBean.getH_Stat_Total().getScore() + "");
                        }
                        if (dataBean.getA_Stat_Total() != null) {
                            teamTechnologyAnalysis.setAwayTechnologyDes(dataBean.getA_Stat_Total().getScore() + "");
                        }
                    } else if (teamTechnologyAnalysis.getTechnologyKey().equals("Shots")) {//出手
                        if (dataBean.getH_Stat_Total() != null) {
                            teamTechnologyAnalysis.setHomeTechnologyDes(dataBean.getH_Stat_Total().getShotsAll() + "");
                        }
                        if (dataBean.getA_Stat_Total() != null) {
                            teamTechnologyAnalysis.setAwayTechnologyDes(dataBean.getA_Stat_Total().getShotsAll() + "");
                        }
                    } else if (teamTechnologyAnalysis.getTechnologyKey().equals("ShootNum")) {//投篮命中
                        if (dataBean.getH_Stat_Total() != null) {
                            teamTechnologyAnalysis.setHomeTechnologyDes(dataBean.getH_Stat_Total().getShots() + "");
                        }
                        if (dataBean.getA_Stat_Total() != null) {
                            teamTechnologyAnalysis.setAwayTechnologyDes(dataBean.getA_Stat_Total().getShots() + "");
                        }
                    } else if (teamTechnologyAnalysis.getTechnologyKey().equals("ThreeShots")) {//三分球出手
                        if (dataBean.getH_Stat_Total() != null) {
                            teamTechnologyAnalysis.setHomeTechnologyDes(dataBean.getH_Stat_Total().getThreeShotsAll() + "");
                        }
                        if (dataBean.getA_Stat_Total() != null) {
                            teamTechnologyAnalysis.setAwayTechnologyDes(dataBean.getA_Stat_Total().getThreeShotsAll() + "");
                        }
                    } else if (teamTechnologyAnalysis.getTechnologyKey().equals("ThreeShotNum")) {//三分投篮命中
                        if (dataBean.getH_Stat_Total() != null) {
                            teamTechnologyAnalysis.setHomeTechnologyDes(dataBean.getH_Stat_Total().getThreeShots() + "");
                        }
                        if (dataBean.getA_Stat_Total() != null) {
                            teamTechnologyAnalysis.setAwayTechnologyDes(dataBean.getA_Stat_Total().getThreeShots() + "");
                        }
                    } else if (teamTechnologyAnalysis.getTechnologyKey().equals("FreeThrows")) {//罚球出手
                        if (dataBean.getH_Stat_Total() != null) {
                            teamTechnologyAnalysis.setHomeTechnologyDes(dataBean.getH_Stat_Total().getFreeThrowsAll() + "");
                        }
                        if (dataBean.getA_Stat_Total() != null) {
                            teamTechnologyAnalysis.setAwayTechnologyDes(dataBean.getA_Stat_Total().getFreeThrowsAll() + "");
                        }
                    } else if (teamTechnologyAnalysis.getTechnologyKey().equals("FreeThrows1")) {//罚球命中/出手
                        if (dataBean.getH_Stat_Total() != null) {
                            teamTechnologyAnalysis.setHomeTechnologyDes(dataBean.getH_Stat_Total().getFreeThrows() + "/" + dataBean.getH_Stat_Total().getFreeThrowsAll());
                        }
                        if (dataBean.getA_Stat_Total() != null) {
                            teamTechnologyAnalysis.setAwayTechnologyDes(dataBean.getA_Stat_Total().getFreeThrows() + "/" + dataBean.getA_Stat_Total().getFreeThrowsAll());
                        }
                    } else if (teamTechnologyAnalysis.getTechnologyKey().equals("FreeThrowNum")) {//罚球命中
                        if (dataBean.getH_Stat_Total() != null) {
                            teamTechnologyAnalysis.setHomeTechnologyDes(dataBean.getH_Stat_Total().getFreeThrows() + "");
                        }
                        if (dataBean.getA_Stat_Total() != null) {
                            teamTechnologyAnalysis.setAwayTechnologyDes(dataBean.getA_Stat_Total().getFreeThrows() + "");
                        }
                    } else if (teamTechnologyAnalysis.getTechnologyKey().equals("Assists")) {//助攻
                        if (dataBean.getH_Stat_Total() != null) {
                            teamTechnologyAnalysis.setHomeTechnologyDes(dataBean.getH_Stat_Total().getAssists() + "");
                        }
                        if (dataBean.getA_Stat_Total() != null) {
                            teamTechnologyAnalysis.setAwayTechnologyDes(dataBean.getA_Stat_Total().getAssists() + "");
                        }
                    } else if (teamTechnologyAnalysis.getTechnologyKey().equals("AttackBoard")) {//进攻篮板
                        if (dataBean.getH_Stat_Total() != null) {
                            teamTechnologyAnalysis.setHomeTechnologyDes(dataBean.getH_Stat_Total().getAttackBoard() + "");
                        }
                        if (dataBean.getA_Stat_Total() != null) {
                            teamTechnologyAnalysis.setAwayTechnologyDes(dataBean.getA_Stat_Total().getAttackBoard() + "");
                        }
                    } else if (teamTechnologyAnalysis.getTechnologyKey().equals("DefensiveBoard")) {//防守篮板
                        if (dataBean.getH_Stat_Total() != null) {
                            teamTechnologyAnalysis.setHomeTechnologyDes(dataBean.getH_Stat_Total().getDefensiveBoard() + "");
                        }
                        if (dataBean.getA_Stat_Total() != null) {
                            teamTechnologyAnalysis.setAwayTechnologyDes(dataBean.getA_Stat_Total().getDefensiveBoard() + "");
                        }
                    } else if (teamTechnologyAnalysis.getTechnologyKey().equals("Steals")) {//抢断
                        if (dataBean.getH_Stat_Total() != null) {
                            teamTechnologyAnalysis.setHomeTechnologyDes(dataBean.getH_Stat_Total().getSteals() + "");
                        }
                        if (dataBean.getA_Stat_Total() != null) {
                            teamTechnologyAnalysis.setAwayTechnologyDes(dataBean.getA_Stat_Total().getSteals() + "");
                        }
                    } else if (teamTechnologyAnalysis.getTechnologyKey().equals("Error")) {//失误
                        if (dataBean.getH_Stat_Total() != null) {
                            teamTechnologyAnalysis.setHomeTechnologyDes(dataBean.getH_Stat_Total().getError() + "");
                        }
                        if (dataBean.getA_Stat_Total() != null) {
                            teamTechnologyAnalysis.setAwayTechnologyDes(dataBean.getA_Stat_Total().getError() + "");
                        }
                    } else if (teamTechnologyAnalysis.getTechnologyKey().equals("Blocks")) {//盖帽
                        if (dataBean.getH_Stat_Total() != null) {
                            teamTechnologyAnalysis.setHomeTechnologyDes(dataBean.getH_Stat_Total().getBlocks() + "");
                        }
                        if (dataBean.getA_Stat_Total() != null) {
                            teamTechnologyAnalysis.setAwayTechnologyDes(dataBean.getA_Stat_Total().getBlocks() + "");
                        }
                    } else if (teamTechnologyAnalysis.getTechnologyKey().equals("TotalBoards")) {//篮板
                        if (dataBean.getH_Stat_Total() != null) {
                            teamTechnologyAnalysis.setHomeTechnologyDes(dataBean.getH_Stat_Total().getTotalBoards() + "");
                        }
                        if (dataBean.getA_Stat_Total() != null) {
                            teamTechnologyAnalysis.setAwayTechnologyDes(dataBean.getA_Stat_Total().getTotalBoards() + "");
                        }
                    } else if (teamTechnologyAnalysis.getTechnologyKey().equals("Foul")) {//犯规
                        if (dataBean.getH_Stat_Total() != null) {
                            teamTechnologyAnalysis.setHomeTechnologyDes(dataBean.getH_Stat_Total().getTotalFoul() + "");
                        }
                        if (dataBean.getA_Stat_Total() != null) {
                            teamTechnologyAnalysis.setAwayTechnologyDes(dataBean.getA_Stat_Total().getTotalFoul() + "");
                        }
                    }
                }
                adapter.notifyItemChanged(i, dataList.get(i));
            }
        }
    }

    //更新技术统计
    public void updateStat() {
        // Reads the cached push stats for this match key and copies each named stat into the first
        // type 7 section only. Nothing happens when the cache has no entry for the key.
        PushStatBean pushStatBeans = CacheManager.getPublshFootStat(dataBean.getKey());
        if (pushStatBeans == null)
            return;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getSectionType() == 7) {
                List<PushStatBean.DataBean> statBeans = pushStatBeans.getData();
                // Every stat is checked against every row, so a stat name with no case, or a row
                // whose key differs, is skipped. A switch on a String throws on null, so
                // getStatName must be non-null.
                for (PushStatBean.DataBean statBean : statBeans) {
                    List<LiveDetailDataBean.TeamTechnologyAnalysisBean> teams = dataList.get(i).getTeamsFromBothSidesData().getTeamTechnologyAnalysis();
                    for (LiveDetailDataBean.TeamTechnologyAnalysisBean teamTechnologyAnalysisBean : teams) {
                        switch (statBean.getStatName()) {
                            case "点球":
                                if (teamTechnologyAnalysisBean.getTechnologyKey().equals("penalty")) {
                                    teamTechnologyAnalysisBean.setHomeTechnologyDes(statBean.getStatHome());
                                    teamTechnologyAnalysisBean.setAwayTechnologyDes(statBean.getStatAway());
                                }
                                break;
                            case "射正":
                                if (teamTechnologyAnalysisBean.getTechnologyKey().equals("onTarget")) {
                                    teamTechnologyAnalysisBean.setHomeTechnologyDes(statBean.getStatHome());
                                    teamTechnologyAnalysisBean.setAwayTechnologyDes(statBean.getStatAway());
                                }
                                break;
                            case "射偏":
                                if (teamTechnologyAnalysisBean.getTechnologyKey().equals("aside")) {
                                    teamTechnologyAnalysisBean.setHomeTechnologyDes(statBean.getStatHome());
                                    teamTechnologyAnalysisBean.setAwayTechnologyDes(statBean.getStatAway());
                                }
                                break;
                            case "进攻":
                                if (teamTechnologyAnalysisBean.getTechnologyKey().equals("attack")) {
                                    teamTechnologyAnalysisBean.setHomeTechnologyDes(statBean.getStatHome());
                                    teamTechnologyAnalysisBean.setAwayTechnologyDes(statBean.getStatAway());
                                }
                                break;
                            case "危险进攻":
                                if (teamTechnologyAnalysisBean.getTechnologyKey().equals("dangerousAttack")) {
                                    teamTechnologyAnalysisBean.setHomeTechnologyDes(statBean.getStatHome());
                                    teamTechnologyAnalysisBean.setAwayTechnologyDes(statBean.getStatAway());
                                }
                                break;
                            case "控球率":
                                if (teamTechnologyAnalysisBean.getTechnologyKey().equals("possession")) {
                                    teamTechnologyAnalysisBean.setHomeTechnologyDes(statBean.getStatHome());
                                    teamTechnologyAnalysisBean.setAwayTechnologyDes(statBean.getStatAway());
                                }
                                break;
                            case "角球":
                                if (teamTechnologyAnalysisBean.getTechnologyKey().equals("corner")) {
                                    teamTechnologyAnalysisBean.setHomeTechnologyDes(statBean.getStatHome());
                                    teamTechnologyAnalysisBean.setAwayTechnologyDes(statBean.getStatAway());
                                    // Corner, yellow and red are also written into the MatchBean
                                    // field, so its home and away counts match the table;
                                    // changeScore logs these same counts.
                                    if (dataBean != null) {
                                        if (dataBean.getHome() != null) {
                                            dataBean.getHome().setCorner(statBean.getStatHome());
                                        }
                                        if (dataBean.getAway() != null) {
                                            dataBean.getAway().setCorner(statBean.getStatAway());
                                        }
                                    }
                                }
                                break;
                            case "黄牌":
                                if (teamTechnologyAnalysisBean.getTechnologyKey().equals("yellowCard")) {
                                    teamTechnologyAnalysisBean.setHomeTechnologyDes(statBean.getStatHome());
                                    teamTechnologyAnalysisBean.setAwayTechnologyDes(statBean.getStatAway());
                                    if (dataBean != null) {
                                        if (dataBean.getHome() != null) {
                                            dataBean.getHome().setYellow(statBean.getStatHome());
                                        }
                                        if (dataBean.getAway() != null) {
                                            dataBean.getAway().setYellow(statBean.getStatAway());
                                        }
                                    }
                                }
                                break;
                            case "红牌":
                                if (teamTechnologyAnalysisBean.getTechnologyKey().equals("redCard")) {
                                    teamTechnologyAnalysisBean.setHomeTechnologyDes(statBean.getStatHome());
                                    teamTechnologyAnalysisBean.setAwayTechnologyDes(statBean.getStatAway());
                                    if (dataBean != null) {
                                        if (dataBean.getHome() != null) {
                                            dataBean.getHome().setRed(statBean.getStatHome());
                                        }
                                        if (dataBean.getAway() != null) {
                                            dataBean.getAway().setRed(statBean.getStatAway());
                                        }
                                    }
                                }
                                break;
                            case "射门":
                                if (teamTechnologyAnalysisBean.getTechnologyKey().equals("shot")) {
                                    teamTechnologyAnalysisBean.setHomeTechnologyDes(statBean.getStatHome());
                                    teamTechnologyAnalysisBean.setAwayTechnologyDes(statBean.getStatAway());
                                }
                                break;
                        }
                    }
                }
                // Only the first type 7 section is updated; break ends the outer loop after
                // notifying it.
                adapter.notifyItemChanged(i, dataList.get(i));
                break;
            }
        }
    }

    //更新进球
    public void refreshGoal() {
        // Rebuilds the situations of the first type 6 section from goal rows stored locally
        // through LitePal for this match and sport type, ordered by Sort ascending.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getSectionType() == 6) {
                try {
                    if (dataList.get(i).getTeamsFromBothSidesData() != null) {
                        // sportType is turned into a string because LitePal's where takes its bind
                        // arguments as strings.
                        List<GoalBean> goals = LitePal.where("matchId = ? and sportType = ?", dataBean.getMatchId(), dataBean.getSportType() + "")
                                .order("Sort asc").find(GoalBean.class);
                        // With no stored goals, the existing situations are kept as they are and
                        // nothing is notified.
                        if (goals != null && goals.size() > 0) {
                            List<LiveDetailDataBean.CompetetionSituationBean> situationBeans = dataList.get(i).getTeamsFromBothSidesData().getCompetetionSituation();
                            // An existing list is cleared and refilled rather than replaced, so
                            // the section keeps the same instance; a null list is created and
                            // attached.
                            if (situationBeans == null) {
                                situationBeans = new ArrayList<>();
                                dataList.get(i).getTeamsFromBothSidesData().setCompetetionSituation(situationBeans);
                            } else {
                                situationBeans.clear();
                            }
                            for (int j = 0; j < goals.size(); j++) {
                                LiveDetailDataBean.CompetetionSituationBean bean = new LiveDetailDataBean.CompetetionSituationBean();
                                // Each GoalBean maps field by field: classify becomes
                                // affiliatedTeam, event becomes situation, minute and playerID
                                // become strings, and a new PlayerBean carries the name and id.
                                // convertBasketStatBean later compares these player model ids with
                                // team ids.
                                bean.setSort(goals.get(j).getSort());
                                bean.setAffiliatedTeam(goals.get(j).getClassify());
                                bean.setScore(goals.get(j).getScore());
                                bean.setSituation(goals.get(j).getEvent());
                                bean.setSituationTime(goals.get(j).getMinute() + "");
                                PlayerBean playerBean = new PlayerBean();
                                playerBean.setName(goals.get(j).getPlayerName());
                                playerBean.setId(goals.get(j).getPlayerID() + "");
                                bean.setPlayerModel(playerBean);
                                situationBeans.add(bean);
                            }
                            // notifyDataSetChanged redraws the whole list, not only this section.
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the query or the mapping is printed and swallowed; a
                    // failure mid-loop leaves the cleared list only partly refilled.
                    e.printStackTrace();
                }
                // break stops after the first type 6 section, even when the query found nothing.
                break;
            }
        }
    }
}
