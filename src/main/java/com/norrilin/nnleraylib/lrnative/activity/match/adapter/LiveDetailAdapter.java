package com.norrilin.nnleraylib.lrnative.activity.match.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.match.GuessingBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.MatchStatAnalysisDataBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.IndexAdViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.xutils.common.Callback;

/**
 * RecyclerView adapter for the live match detail page. Every row uses the same view type and the
 * same holder, and the holder draws itself from the row's ListDataBean in initData.
 */
public class LiveDetailAdapter extends RecyclerView.Adapter {
    private BaseActivity mContext;
    private MatchBean mainBean;
    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> mList;
    private StyleNumbers style_2 = StyleNumbers.getInstance();
    private static final int Q1=1;
    private static final int Q2=2;
    private static final int Q3=3;
    private static final int Q4=4;
    private static final int Q5=5;
    private static final int Q6=0;
    private boolean openCheck;
    private IndexAdViewHolder.Callback adCallback;
    private boolean adIsInformation;
    private AllTechnologAdapter allTechnologAdapter ;
    private BaseRecycleViewAdapter<LiveDetailDataBean.CompetetionSituationBean> resultAdapter;
    private List<LiveDetailDataBean.CompetetionSituationBean> zhenRongUse;
    private BaseRecycleViewAdapter<TeamBean> subBasketAdapter;
    private int sportType=0;
    private BaseRecycleViewAdapter<LiveDetailDataBean.TeamTechnologyAnalysisBean> technologAdapter;
    LiveDetailDataBean.MatchTrendDataBean.DataBean beanAddNewScore;
    private int inteligencePos;
    /**对战情况列表的**/
    private List<LiveDetailDataBean.LeagueMatchListBean> historyMainList = new ArrayList<>();
    private List<LiveDetailDataBean.LeagueMatchListBean> historyList = new ArrayList<>();
    private List<LiveDetailDataBean.LeagueMatchListBean> resentMainList = new ArrayList<>();
    private List<LiveDetailDataBean.LeagueMatchListBean> resentList = new ArrayList<>();
    private boolean isFanqiuZhuanhuan =false;
    private LiveActivity.OnProspectClickLisenter lisenter;
    private List<LiveDetailDataBean.TeamInformationBean> inteligenceList = new ArrayList<LiveDetailDataBean.TeamInformationBean>();
    private List<TeamBean> subuseList = new ArrayList<TeamBean>();




    /**
     * If data is null, mainBean becomes an empty MatchBean so later calls such as getStatus and
     * getMatchId never dereference null. In that case sportType stays 0.
     */
    public LiveDetailAdapter(BaseActivity mContext, List<LiveDetailDataBean.ModeDataBean.ListDataBean> list, MatchBean data) {
        this.mContext = mContext;
        mList = list;
        if (data==null){
            this.mainBean =new MatchBean();
        }else {
            mainBean=data;
            sportType = mainBean.getSportType();
        }
    }
    /**
     * Same null handling as the other constructor, and it also keeps the listener. The list is
     * stored by reference, so getItemCount follows later changes to the caller's list once a
     * notify method is called.
     */
    public LiveDetailAdapter(BaseActivity mContext, List<LiveDetailDataBean.ModeDataBean.ListDataBean> mList, MatchBean data, LiveActivity.OnProspectClickLisenter lisenter) {
        this.mContext = mContext;
        this.mList=mList;
        this.lisenter = lisenter;
        if (data==null){
            this.mainBean =new MatchBean();
        }else {
            mainBean=data;
            sportType = mainBean.getSportType();
        }
    }

    public void setAdCallback(IndexAdViewHolder.Callback adCallback) {
        this.adCallback = adCallback;
    }

    public void setAdIsInformation(boolean adIsInformation) {
        this.adIsInformation = adIsInformation;
    }






    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new LiveDetailViewHolder(View.inflate(mContext, R.layout.item_livedetail_bottom,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                LiveDetailViewHolder viewHolder = (LiveDetailViewHolder) holder;
                viewHolder.dataBean=mList.get(position);
                // The sub-header is hidden on every bind, because recycled holders may still have
                // it visible from an earlier use.
                viewHolder.rlSubHeaderLayout.setVisibility(View.GONE);
                // The first row gets a smaller top margin than the rows below it, DP_2 against
                // DP_8. The other margins are the same for every row.
                if (position == 0) {
                    MethodBean.setViewMarginWithLinear(true,viewHolder.llZhenrongSelect, 0, style_2.DP_28, style_2.DP_17, style_2.DP_2, style_2.DP_17, style_2.DP_10);
                }else {
                    MethodBean.setViewMarginWithLinear(true,viewHolder.llZhenrongSelect, 0, style_2.DP_28, style_2.DP_17, style_2.DP_8, style_2.DP_17, style_2.DP_10);
                }
                viewHolder.initData();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the match and redraws only the given row, so other rows keep the old mainBean until
     * they are rebound.
     */
    public void updateChangeInPosition(int position, MatchBean mData) {
        mainBean = mData;
        this.notifyItemChanged(position);
    }
    public void updateChangeAll(MatchBean mEntity) {
        this.mainBean = mEntity;
        this.notifyDataSetChanged();
    }
    /**
     * Only stores the flag. The adapter does not refresh, so the new value shows on the next bind.
     */
    public void setCheckGoal(boolean b) {
        openCheck =b;
    }
    /**
     * Placeholder intelligence entry with a single "暂无" line, used so a section with no data still
     * shows a row.
     */
    private LiveDetailDataBean.TeamInformationBean addReportData(String title) {
        LiveDetailDataBean.TeamInformationBean bean =new LiveDetailDataBean.TeamInformationBean();
        bean.setIntelligenceName(title);
        List<LiveDetailDataBean.IntelligenceArrBean>list =new ArrayList<>();
        LiveDetailDataBean.IntelligenceArrBean arrBean =new LiveDetailDataBean.IntelligenceArrBean();
        arrBean.setText("暂无");
        list.add(arrBean);
        bean.setIntelligenceArr(list);
        return bean;
}
    /**
     * Builds the scene control sections from the statistics bean. The section order is fixed:
     * attack and defence, corners, half and full time, and events, each over the last 10 matches.
     * Possession, dangerous attacks and attack count go into a separate list. fomBean and both
     * corner kick info objects must not be null.
     */
    private LiveDetailDataBean.SceneControlDataBean getScenControlBean(MatchStatAnalysisDataBean fomBean) {
                LiveDetailDataBean.SceneControlDataBean controlBean =new LiveDetailDataBean.SceneControlDataBean();
                List<LiveDetailDataBean.SceneControlListBean> list= new ArrayList<>();
                LiveDetailDataBean.SceneControlListBean bean =new LiveDetailDataBean.SceneControlListBean();
                bean.setSectionName("攻防特征");
                bean.setSectionDes("（近10场）");
                List<LiveDetailDataBean.TeamTechnologyBean> beanList =new ArrayList<>();
                LiveDetailDataBean.TeamTechnologyBean bean1 =new LiveDetailDataBean.TeamTechnologyBean();
                bean1.setTechnologyName("射门进球效率");
                bean1.setHomeTechnologyDes(fomBean.getHomeScoringEfficiency());
                // Types used here: 0 is a plain home/away value, 1 is a percentage, 2 is corners
                // with an extra text line, and 3 is split by half. The row layout depends on these
                // values.
                bean1.setType(0);
                bean1.setAwayTechnologyDes(fomBean.getAwayScoringEfficiency());
                bean1.setCompanyName("次/球");
                beanList.add(bean1);
                LiveDetailDataBean.TeamTechnologyBean bean2 =new LiveDetailDataBean.TeamTechnologyBean();
                bean2.setTechnologyName("射门次数");
                bean2.setHomeTechnologyDes(fomBean.getHomeShootingTimes());
                bean2.setAwayTechnologyDes(fomBean.getAwayShootingTimes());
                bean2.setType(0);
                bean2.setCompanyName("次");
                beanList.add(bean2);
                LiveDetailDataBean.TeamTechnologyBean bean3 =new LiveDetailDataBean.TeamTechnologyBean();
                bean3.setTechnologyName("被射门失球率");
                bean3.setHomeTechnologyDes(fomBean.getHomeMissedShots());
                bean3.setType(0);
                bean3.setAwayTechnologyDes(fomBean.getAwayMissedShots());
                bean3.setCompanyName("次/球");
                beanList.add(bean3);
                LiveDetailDataBean.TeamTechnologyBean bean4 =new LiveDetailDataBean.TeamTechnologyBean();
                bean4.setTechnologyName("被射门次数");
                bean4.setHomeTechnologyDes(fomBean.getHomeShootedTimes());
                bean4.setAwayTechnologyDes(fomBean.getAwayShootedTimes());
                bean4.setType(0);
                bean4.setCompanyName("次");
                beanList.add(bean4);
                bean.setTeamTechnologyAnalysis(beanList);
                list.add(bean);

                LiveDetailDataBean.SceneControlListBean bean5 =new LiveDetailDataBean.SceneControlListBean();
                bean5.setSectionName("角球");
                bean5.setSectionDes("（近10场）");
                List<LiveDetailDataBean.TeamTechnologyBean> beanList1 = new ArrayList<>();
                LiveDetailDataBean.TeamTechnologyBean bean6 =new LiveDetailDataBean.TeamTechnologyBean();
                bean6.setTechnologyName("场均角球");
                bean6.setHomeTechnologyDes(fomBean.getHomeCornerKickScore());
                bean6.setAwayTechnologyDes(fomBean.getAwayCornerKickScore());
                bean6.setCompanyName("次");
                bean6.setType(2);
                // Gives text like "得角5个 失角+3个" built from the gain and loss counts.
                bean6.setConnerHomeDes("得角" + fomBean.getHomeCornerKickInfo().getCornerGain() + "个 失角+" + fomBean.getHomeCornerKickInfo().getCornerLose() + "个");
                bean6.setConnerAwayDes("得角" + fomBean.getAwayCornerKickInfo().getCornerGain() + "个 失角+" + fomBean.getAwayCornerKickInfo().getCornerLose() + "个");

                beanList1.add(bean6);
                bean5.setTeamTechnologyAnalysis(beanList1);
                list.add(bean5);
                LiveDetailDataBean.SceneControlListBean bean7 =new LiveDetailDataBean.SceneControlListBean();
                bean7.setSectionName("半全场");
                bean7.setSectionDes("（近10场）");
                List<LiveDetailDataBean.TeamTechnologyBean> beanList3 = new ArrayList<>();
                LiveDetailDataBean.TeamTechnologyBean bean10 =new LiveDetailDataBean.TeamTechnologyBean();
                bean10.setTechnologyName("场均进球");
                bean10.setFirstHalfHomeDes(fomBean.getHomeFirstHalfGoal());
                bean10.setSecondHalfHomeDes(fomBean.getHomeSecondHalfGoal());
                bean10.setFirstHalfAwayDes(fomBean.getAwayFirstHalfGoal());
                bean10.setSecondHalfAwayDes(fomBean.getAwaySecondHalfGoal());
                bean10.setType(3);
                beanList3.add(bean10);
                LiveDetailDataBean.TeamTechnologyBean bean11 =new LiveDetailDataBean.TeamTechnologyBean();
                bean11.setTechnologyName("场均失球");
                bean11.setFirstHalfHomeDes(fomBean.getHomeFirstHalfFumble());
                bean11.setSecondHalfHomeDes(fomBean.getHomeSecondHalfFumble());
                bean11.setFirstHalfAwayDes(fomBean.getAwayFirstHalfFumble());
                bean11.setSecondHalfAwayDes(fomBean.getAwaySecondHalfFumble());
                bean11.setType(3);
                beanList3.add(bean11);
                bean7.setTeamTechnologyAnalysis(beanList3);
                list.add(bean7);


                LiveDetailDataBean.SceneControlListBean bean8 =new LiveDetailDataBean.SceneControlListBean();
                bean8.setSectionName("事件统计");
                bean8.setSectionDes("（近10场）");
                List<LiveDetailDataBean.TeamTechnologyBean> beanList2 = new ArrayList<>();
                LiveDetailDataBean.TeamTechnologyBean bean12 =new LiveDetailDataBean.TeamTechnologyBean();
                bean12.setTechnologyName("犯规");
                bean12.setHomeTechnologyDes(fomBean.getHomeFoul());
                bean12.setAwayTechnologyDes(fomBean.getAwayFoul());
                bean12.setType(0);
                bean12.setCompanyName("次");
                beanList2.add(bean12);
                LiveDetailDataBean.TeamTechnologyBean bean13 =new LiveDetailDataBean.TeamTechnologyBean();
                bean13.setTechnologyName("被射门失球率");
                bean13.setHomeTechnologyDes(fomBean.getHomeMissedShots());
                bean13.setAwayTechnologyDes(fomBean.getAwayMissedShots());
                bean13.setType(0);
                bean13.setCompanyName("次");
                beanList2.add(bean13);
                LiveDetailDataBean.TeamTechnologyBean bean14 =new LiveDetailDataBean.TeamTechnologyBean();
                bean14.setTechnologyName("任意球");
                bean14.setHomeTechnologyDes(fomBean.getHomeFreeKick());
                bean14.setAwayTechnologyDes(fomBean.getAwayFreeKick());
                bean14.setType(0);
                bean14.setCompanyName("次");
                beanList2.add(bean14);
                bean8.setTeamTechnologyAnalysis(beanList2);
                list.add(bean8);
                controlBean.setScenControlList(list);


                List<LiveDetailDataBean.TeamTechnologyBean> beanList5 = new ArrayList<>();
                LiveDetailDataBean.TeamTechnologyBean bean18 =new LiveDetailDataBean.TeamTechnologyBean();
                bean18.setTechnologyName("控球率");
                // The rate is turned into a percentage, so 0.55 shows as 55.0 with the "%" unit.
                bean18.setHomeTechnologyDes(fomBean.getHomeControlRate()*100.0);
                bean18.setAwayTechnologyDes(fomBean.getAwayControlRate()*100.0);
                bean18.setType(1);
                bean18.setCompanyName("%");
                beanList5.add(bean18);
                LiveDetailDataBean.TeamTechnologyBean bean19 =new LiveDetailDataBean.TeamTechnologyBean();
                bean19.setTechnologyName("危险进攻");
                bean19.setHomeTechnologyDes(fomBean.getHomeDangerousAttack());
                bean19.setAwayTechnologyDes(fomBean.getAwayDangerousAttack());
                bean19.setType(0);
                bean19.setCompanyName("次");
                beanList5.add(bean19);
                LiveDetailDataBean.TeamTechnologyBean bean20 =new LiveDetailDataBean.TeamTechnologyBean();
                bean20.setTechnologyName("进攻次数");
                bean20.setHomeTechnologyDes(fomBean.getHomeAttackTimes());
                bean20.setAwayTechnologyDes(fomBean.getAwayAttackTimes());
                bean20.setType(0);
                bean20.setCompanyName("次");
                beanList5.add(bean20);
                controlBean.setTeamTechnologyAnalysis(beanList5);

                return controlBean;
}
    /**
     * Submits the user's pick for this match, where type is the pick index stored as currentPos.
     * The checks run in a fixed order: a finished match, then a started match, then login, then an
     * earlier pick saved locally. The request is sent only if every check passes.
     */
    private void AlterGuess(final int type, final int position, final GuessingBean guessBean, final View tabGuess) {
        //如果比赛早已经结束
        if (mainBean.getStatus()==3){
            mContext.showToast("当前比赛已经结束！");
            return;
        }
        if (mainBean.getStatus()==1){
            mContext.showToast("当前比赛已经开始，不能再进行竞猜！");
            return;
        }
        //如果还没登陆
        if (!WxApplication.isLogin()){
            AccountActivity.lauch(mContext);
            return;
        }
        //从本地数据库查询当前用户是否已经进行了该场的竞猜
        GuessingBean bean = LitePal.where("matchId = ? and userId=?", mainBean.getMatchId(), UserDataManager.getInstance().getUserData().getUserId()).findFirst(GuessingBean.class);
        if (bean!=null){
            // The pick codes are 0 for home win, 1 for away win and 2 for draw. Any other stored
            // value gives no toast but still returns without sending a request.
            switch (bean.getCurrentPos()){
                case 0:
                    mContext.showToast("已选择[主队胜]，不允许重复选择！");
                    break;
                case 1:
                    mContext.showToast("已选择[客队胜]，不允许重复选择！");
                    break;
                case 2:
                    mContext.showToast("已选择[平]，不允许重复选择！");
                    break;
            }
            return;
        }
        //向服务器发起请求，设置当前用户对当前场的竞猜
        NetWorkFactory_2.setMatchGuessUpdate(mContext, sportType, type, mainBean.getMatchId(), new RequestService.ObjectCallBack<GuessingBean>() {
            @Override
            public void onWin(BaseBean<GuessingBean> datas) {
                // The background is cleared before the response is checked, so it is cleared even
                // when the response has no data.
                tabGuess.setBackground(null);
                // A null response or null data leaves guessBean unchanged and saves nothing, so
                // the user can try again.
                boolean code = datas != null && datas.getData() != null;
                if (code){
                    GuessingBean data1 = datas.getData();
                    guessBean.setAwayWin(data1.getAwayWin());
                    guessBean.setHomeWin(data1.getHomeWin());
                    guessBean.setHome(mainBean.getHome().getShortName());
                    guessBean.setAway(mainBean.getAway().getShortName());
                    guessBean.setPartingSum(data1.getPartingSum());
                    guessBean.setFlat(data1.getFlat());
                    // The row is refreshed before currentPos, matchId and userId are set. This
                    // works only if the rebind runs later on the main thread. If the order changes
                    // so the bind reads these fields synchronously, it would see stale values.
                    notifyItemChanged(position);
                    guessBean.setCurrentPos(type);
                    guessBean.setMatchId(mainBean.getMatchId());
                    guessBean.setUserId(UserDataManager.getInstance().getUserData().getUserId());
                    // Saving this record is what blocks a second pick for the same match in the
                    // check above.
                    guessBean.save();
                }
            }
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
            }
            @Override
            public void onCancel(Callback.CancelledException cex) {
            }
            @Override
            public void onDone() {
            }
            @Override
            public boolean onObjectCache(BaseBean<GuessingBean> result) {
                // Returning false means a cached response is never used in place of the network
                // result.
                return false;
            }
        });
    }


}
