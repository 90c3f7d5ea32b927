/*
 * Renders the live match detail screen as a RecyclerView whose rows are sections. Each row is a
 * ListDataBean, and its sectionType picks which block of the one shared item layout is shown.
 * Binding hands the bean to LiveDetailViewHolder, whose initData hides every block and then fills
 * one, usually by building a child adapter for rvVertical or rvHorizontal from the bean and from
 * mainBean, the match shared by all rows. Tabs and pickers change holder and adapter fields and
 * refill lists in place before redrawing. The heat-map sections reload a fixed web page, and each
 * finished load pushes the selected data in through a JavaScript call. Guessing goes through
 * AlterGuess, which checks match status, login and a local LitePal record before it posts the
 * choice to the server and saves the result.
 */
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
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import com.alibaba.fastjson.JSON;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.gson.Gson;
import com.norrilin.nnleraylib.adapter.BaseVpAdapter2;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.data.ChangePlayer;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.match.CustomPicBean;
import com.norrilin.nnleraylib.bean.match.ReliBtbBean;
import com.norrilin.nnleraylib.bean.match.ReliDataBean;
import com.norrilin.nnleraylib.bean.match.ReliFtbDataBean;
import com.norrilin.nnleraylib.bean.user.PlayerBean;
import com.norrilin.nnleraylib.lrnative.activity.ImageActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.adapter.TheCircleAdapter;
import com.norrilin.nnleraylib.lrnative.activity.team.PlayerActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.HeadlinesAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LeRayIndexAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LiveLayoutCreaterManager;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.lrnative.view.ShareImageView;
import com.norrilin.nnleraylib.lrnative.view.X5WebView;
import com.norrilin.nnleraylib.utlis.CertifiUtils;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.utlis.LoadImageWithZip;
import com.norrilin.nnleraylib.utlis.LogUtils;
import com.norrilin.nnleraylib.utlis.NumberUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.CommonProgressDialog;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.TrendChartView;
import com.norrilin.nnleraylib.view.VerticalCenterSpan;
import com.norrilin.nnleraylib.view.match.model.MatchPlayerDetaisView;
import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * RecyclerView adapter for the live match detail page. Every row uses the same view type and the
 * same holder, and the holder draws itself from the row's ListDataBean in initData.
 *
 * Adapter for the live match detail list. One holder type binds both football and basketball
 * sections, switching behaviour on sportType (0 or 1 in the shown code). Substitute rows for
 * basketball share one list and one lazily created sub adapter across all holders.
 *
 * Adapter for the live match detail list. The nested holder keeps the selection state for the
 * heat-map and route-map views and the goal-only filter.
 *
 * Adapter for the live match detail screen. mContext supplies colours for the tab styling and
 * mainBean supplies the team logos.
 */
public class LiveDetailAdapter extends RecyclerView.Adapter {
    /**
     * Used as the Context for every inflate, colour and drawable lookup, and also for toasts, for
     * the delayed share job through its myHandler, and for the window that anchors the
     * player-detail popup.
     */
    private BaseActivity mContext;
    /**
     * Never null after construction, because both constructors put an empty MatchBean in place of
     * a null argument. Most sections read the home and away teams, the status and the match id
     * from it at bind time, so replacing it only shows up in rows that are bound again.
     */
    private MatchBean mainBean;
    /**
     * Held by reference, not copied, and getItemCount reads its size on every call. A caller that
     * changes this list must also call one of the notify methods, or RecyclerView and the list
     * will disagree about positions.
     */
    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> mList;
    /**
     * Shared StyleNumbers instance whose DP_* and style fields supply every pixel size, margin and
     * padding that this adapter and its holders set in code.
     */
    private StyleNumbers style_2 = StyleNumbers.getInstance();
    private static final int Q1=1;
    private static final int Q2=2;
    private static final int Q3=3;
    private static final int Q4=4;
    private static final int Q5=5;
    private static final int Q6=0;
    /**
     * One-shot request to turn on the goal-only switch. The football situation section checks the
     * switch and then clears this flag only when either team has a score above zero, so a request
     * made before any goal waits for a later bind.
     */
    private boolean openCheck;
    /**
     * Handed to the LeRayIndexAdapter built by the news sections (5 and 25) at bind time. A value
     * set after a row is bound only reaches that row on its next bind.
     */
    private IndexAdViewHolder.Callback adCallback;
    /**
     * Forwarded to the same news adapter as adCallback, and read at the same moment.
     */
    private boolean adIsInformation;
    /**
     * Rebuilt on every bind of a football statistics section, so it always refers to the adapter
     * of the last such row that was bound.
     */
    private AllTechnologAdapter allTechnologAdapter ;
    /**
     * The football situation adapter last created in section 6. showGoal resets its lastSort and
     * lastTime before redrawing, and because the field lives on the adapter, a second situation
     * row would take it over.
     */
    private BaseRecycleViewAdapter<LiveDetailDataBean.CompetetionSituationBean> resultAdapter;
    private List<LiveDetailDataBean.CompetetionSituationBean> zhenRongUse;
    /**
     * Shared by every holder and always backed by subuseList. The basketball lineup tabs reuse it
     * through notifyDataSetChanged, or create it and attach it to their own rvVertical when it is
     * still null. Section 10 always replaces it with a new instance.
     */
    private BaseRecycleViewAdapter<TeamBean> subBasketAdapter;
    /**
     * Starts at 0, which the team tab handlers treat as the football branch.
     *
     * 0 is football, and only football shows the draw option.
     */
    private int sportType=0;
    /**
     * Adapter for basketball technical statistics, replaced on each bind of sections 7, 22 or 29
     * when sportType is 1.
     */
    private BaseRecycleViewAdapter<LiveDetailDataBean.TeamTechnologyAnalysisBean> technologAdapter;
    LiveDetailDataBean.MatchTrendDataBean.DataBean beanAddNewScore;
    private int inteligencePos;
    /**对战情况列表的**/
    private List<LiveDetailDataBean.LeagueMatchListBean> historyMainList = new ArrayList<>();
    /**
     * Filtered view handed to the history adapter. historySelectList clears it and adds at most
     * one merged bean, so the same list instance keeps backing that adapter.
     */
    private List<LiveDetailDataBean.LeagueMatchListBean> historyList = new ArrayList<>();
    /**
     * Collects every bean passed to replaceResentData and is given to the recent and history
     * adapters as their main list. It is cleared only when section 19 binds.
     */
    private List<LiveDetailDataBean.LeagueMatchListBean> resentMainList = new ArrayList<>();
    /**
     * First holds section 19's raw rows so the home and away beans can be picked out. notifyResent
     * then clears it and refills it with filtered copies, and the recent adapter displays those.
     */
    private List<LiveDetailDataBean.LeagueMatchListBean> resentList = new ArrayList<>();
    /**
     * Only read by the basketball statistics branch. While it is false, the FreeThrows and
     * FreeThrowNum rows are searched for and rewritten into a ratio row and a percentage row.
     */
    private boolean isFanqiuZhuanhuan =false;
    private LiveActivity.OnProspectClickLisenter lisenter;
    private List<LiveDetailDataBean.TeamInformationBean> inteligenceList = new ArrayList<LiveDetailDataBean.TeamInformationBean>();
    /**
     * Backing list of subBasketAdapter. It is always cleared and refilled in place rather than
     * reassigned, so the shared adapter keeps showing the current substitutes after
     * notifyDataSetChanged.
     */
    private List<TeamBean> subuseList = new ArrayList<TeamBean>();




    /**
     * Keeps the activity, the row list and the match. With a null match it uses an empty MatchBean
     * and leaves sportType at 0, so every branch then behaves as football. sportType is copied
     * only here, so later calls to updateChangeInPosition or updateChangeAll replace the match but
     * do not switch sports.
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
     * Same as the three-argument constructor, and also keeps the prospect click listener that
     * LiveActivity passes in.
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

    /**
     * Must be called before the news sections are bound, since the value is copied into each news
     * adapter when it is built.
     */
    public void setAdCallback(IndexAdViewHolder.Callback adCallback) {
        this.adCallback = adCallback;
    }

    /**
     * Like setAdCallback, this value is copied at bind time, so set it before the rows appear.
     */
    public void setAdIsInformation(boolean adIsInformation) {
        this.adIsInformation = adIsInformation;
    }






    /**
     * There is one view type, so every row gets the same heavy layout and the holder switches
     * blocks on and off. The layout is inflated with a null parent, so the root's own layout
     * attributes from XML are not applied.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new LiveDetailViewHolder(View.inflate(mContext, R.layout.item_livedetail_bottom,null));
    }

    /**
     * Stores the row bean on the holder before initData runs, because initData and every listener
     * installed in initView read dataBean at the moment they run. Position 0 gets a smaller fourth
     * margin value on the lineup tab bar than the other rows (DP_2 against DP_8).
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                LiveDetailViewHolder viewHolder = (LiveDetailViewHolder) holder;
                // A recycled holder may still hold the bean of a different section until this
                // assignment replaces it.
                viewHolder.dataBean=mList.get(position);
                viewHolder.rlSubHeaderLayout.setVisibility(View.GONE);
                if (position == 0) {
                    MethodBean.setViewMarginWithLinear(true,viewHolder.llZhenrongSelect, 0, style_2.DP_28, style_2.DP_17, style_2.DP_2, style_2.DP_17, style_2.DP_10);
                }else {
                    MethodBean.setViewMarginWithLinear(true,viewHolder.llZhenrongSelect, 0, style_2.DP_28, style_2.DP_17, style_2.DP_8, style_2.DP_17, style_2.DP_10);
                }
                // Rebuilds the whole row. A holder keeps its views across section types, so
                // initData has to reset them first.
                viewHolder.initData();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the match for every row but rebinds only one position. Other rows keep showing
     * values from the previous MatchBean until they are bound again.
     */
    public void updateChangeInPosition(int position, MatchBean mData) {
        mainBean = mData;
        this.notifyItemChanged(position);
    }
    /**
     * Replaces the match and rebinds every row, so all sections recompute from the new MatchBean.
     * sportType still keeps the value taken at construction.
     */
    public void updateChangeAll(MatchBean mEntity) {
        this.mainBean = mEntity;
        this.notifyDataSetChanged();
    }
    /**
     * Only arms openCheck. The switch itself changes the next time a football situation row is
     * bound and either team's score is above zero.
     */
    public void setCheckGoal(boolean checkGoal) {
        openCheck =checkGoal;
    }
    /**
     * Builds a placeholder intelligence group with the given title and one item whose text is the
     * "none yet" marker. Section 1 uses it so that the home and away teams always show both the
     * favourable and unfavourable groups, even when the server leaves one out.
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
     * Handles a tap on a guess option, where type 0 is a home win, 1 an away win and 2 a draw, the
     * same codes that the saved record's currentPos uses. The checks run in this order and each
     * one ends the call: match ended, match started, not logged in, a guess already stored
     * locally. Only after all of them is the server request made. On success the shared
     * GuessingBean is updated and saved, so the next attempt stops at the local check.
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
            // A stored record always blocks the guess. A currentPos outside 0 to 2 shows no toast,
            // but the method still returns.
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
                // Clears the tapped option's background as soon as any response arrives, even one
                // that carries no data.
                tabGuess.setBackground(null);
                boolean hasData = datas != null && datas.getData() != null;
                if (hasData){
                    GuessingBean serverGuess = datas.getData();
                    guessBean.setAwayWin(serverGuess.getAwayWin());
                    guessBean.setHomeWin(serverGuess.getHomeWin());
                    guessBean.setHome(mainBean.getHome().getShortName());
                    guessBean.setAway(mainBean.getAway().getShortName());
                    guessBean.setPartingSum(serverGuess.getPartingSum());
                    guessBean.setFlat(serverGuess.getFlat());
                    // Only schedules a rebind, which happens later. The currentPos, matchId and
                    // userId set below are therefore already stored when guessWidthMethoud reads
                    // the LitePal record again.
                    notifyItemChanged(position);
                    guessBean.setCurrentPos(type);
                    guessBean.setMatchId(mainBean.getMatchId());
                    guessBean.setUserId(UserDataManager.getInstance().getUserData().getUserId());
                    // Persists the guess with LitePal. The duplicate check at the top of this
                    // method and the highlight in guessWidthMethoud both rely on this saved
                    // record.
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
                return false;
            }
        });
    }

    /**
     * Holds every view of the detail item. dataBean must be set before any of the team tab
     * listeners run, because they read it directly.
     *
     * Holds the state of the heat-map and statistics section. Every list here is cleared and
     * refilled in place, so the field references never change.
     */
	class LiveDetailViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Also sets the attack-direction label in selectTeam (0 is left to right, 1 is right to
		 * left) and picks which current player bean upWebDatas and selectplayer compare names
		 * against.
		 */
		private int selectReliTeam = 0;// 0：主队  1：客队
		/**
		 * Index into popPlayerList that the football picker highlights for the home side.
		 * selectplayer recomputes it by matching names, and resets it to 0 when the name is not
		 * found.
		 */
		private int selectHomeReliPlayer = 0;//选择了哪个主队的球员
		/**
		 * Away-side counterpart of selectHomeReliPlayer, kept separately so switching teams does
		 * not lose the other side's choice.
		 */
		private int selectAwayReliPlayer = 0;//选择了哪个客队的球员
        /********************* 足球赛况 **********************/

        /**
         * 当前选择
         **/
		private int selectReliType = 0;// 足球热点图页面选择的类型List下标
		/**
		 * Copied from the matching team group's select type in selectTeam. selectplayer filters
		 * player groups by it instead of by selectReliType.
		 */
		private int currentTeamType = 0;//当前主队选择类型  0热图   1跑位  客队一样
		/**
		 * Stays empty until selectTeam finds a team for the current tab and side. selectplayer
		 * does nothing while it is empty, and upWebDatas keeps only path entries whose team name
		 * equals it.
		 */
		private String currentTeamName = "";//当前球队名字
		/**
		 * Football run and path entries for every type, team and player. upWebDatas filters this
		 * list on every page load instead of keeping a prefiltered copy.
		 */
		private List<ReliFtbDataBean.BallPathDataBean> reliPathList = new ArrayList<>();
		/**
		 * Type names added in the same order as typeList.
		 */
		private List<String> strTypeList = new ArrayList<>();
		/**
		 * Indexed directly by selectReliType in upWebDatas. The selected tab therefore needs a
		 * matching entry, and section 28 fills the list in server order.
		 */
		private List<ReliFtbDataBean.SelectTypesBean> typeList = new ArrayList<>();
        /**
         * 球队选项数据
         **/
		private List<ReliFtbDataBean.TeamSelectsBean> reliTeamList = new ArrayList<>();//球队列表
		/**
		 * Team short names for the current type, rebuilt by selectType with the home team
		 * (homeOrAway 1) moved to the front. Index 0 is then home and index 1 away, matching
		 * selectReliTeam.
		 */
		private List<String> strTeamList = new ArrayList<>();//球队列表
		/**
		 * Player groups for every type and team. selectTeam and selectplayer pick the group that
		 * matches the current type and team name.
		 */
		private List<ReliFtbDataBean.PlayerSelectsBean> reliPlayerList = new ArrayList<>();//球员列表
		/**
		 * Players offered by the picker dialog, shared by the football and basketball heat maps.
		 * clickReliPlayer returns without a dialog while it is empty.
		 */
		private List<ReliFtbDataBean.PlayerSelectsBean.PlayersBean> popPlayerList = new ArrayList<>();//球员列表

		private RecyclerView recyclerHead;
		private RecyclerView recyclerBody;
        //记录正常布局即状态是否更新，对接详情画面--结束
		private LinearLayout match_root_view;//整体布局

		/**
		 * Basketball heat data taken from section 28. selectBtbTeam dereferences it, and section
		 * 28 only calls selectBtbTeam after a non-null value is stored here.
		 */
		private ReliDataBean btbReliData;
		private TrendChartView lineChar;

		/**
		 * Set by onBindViewHolder before initData. Listeners read it when they fire, so they
		 * always see the bean of the latest bind.
		 */
		public LiveDetailDataBean.ModeDataBean.ListDataBean dataBean;

		/**
		 * Built over historyList in section 3. historySelectList only notifies it, and skips that
		 * when the field is still null, because the list it shows is refilled in place.
		 */
		private BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean> historyAdapter;
		private LiveDetailDataBean.LeagueMatchListBean historyBean;
		/**
		 * First row of the recent-record data, treated as the home side. notifyResent rebuilds its
		 * filtered copy from this bean every time a filter changes.
		 */
		private LiveDetailDataBean.LeagueMatchListBean resentHome = null;
		/**
		 * Second row of the recent-record data, treated as the away side. It stays null when the
		 * section has only one row.
		 */
		private LiveDetailDataBean.LeagueMatchListBean resentAway = null;
		/**
		 * Which team's basketball lineup is shown. The tab listeners act only when the tapped side
		 * differs from it, and it is passed to setPointView so the court draws that team.
		 */
		private boolean isClickHome = true;
		/**
		 * Basketball situation entries copied from the bean. It is refilled in place and given to
		 * the basketball result adapter.
		 */
		private List<LiveDetailDataBean.CompetetionSituationBean> bsSaiKuangs = new ArrayList<>();// 篮球赛况
		/**
		 * Football situation entries that pass section 6's code filter. showGoal sets visibility
		 * flags on these same beans, and resultAdapter draws them.
		 */
		private List<LiveDetailDataBean.CompetetionSituationBean> fbSaiKuangs = new ArrayList<>();// 足球赛况
		private int currentProspect = 0;
		/**
		 * Player groups of the selected basketball team. selectBtbPlayer reads the entry at the
		 * current player index, and its group data fills btbQList.
		 */
		private List<ReliDataBean.PlayerGroupsBean> btbPlayers=new ArrayList<>();
        /**
         * 当前选中球队index
         **/
		private int currentTeamIndex=0;
        /**
         * 当前选中第几节
         **/
		private int currentBtbQ=5;
		private String strCurrentQ="";
        /**
         * 当前选中主队球员
         **/
		private int currentHomeBtbPlayer=0;
        /**
         * 当前选中客队球员
         **/
		private int currentAwayBtbPlayer=0;
        /******************* 篮球热力数据 *******************/
		private List<ReliDataBean.BtbThermalDatasBean> btbPaths=new ArrayList<>();
		/**
		 * Period groups of the selected player, replaced only when the player has group data.
		 * Index 0 goes to the last visible period tab and indexes 1 to 4 go to the first four.
		 */
		private List<ReliDataBean.BtbGroupDatasBean> btbQList=new ArrayList<>();
		/**
		 * The chosen home player in either sport. The pickers compare it with popPlayerList using
		 * contains, and football filters compare its name.
		 */
		private ReliFtbDataBean.PlayerSelectsBean.PlayersBean currentHomePlayerBean;//当前主队球员
		/**
		 * The chosen away player, used the same way as currentHomePlayerBean.
		 */
		private ReliFtbDataBean.PlayerSelectsBean.PlayersBean currentAwayPlayerBean;//当前客队球员

		private View foulPauseLayout;//篮球犯规和暂停
		private RelativeLayout headerLayout;
		private LRImageView ivHomeStrengthHead;
		private LRImageView ivAwayStrengthHead;
		private LRTextView tvHomeStrengthText;
		private LRTextView tvAwayStrengthText;
		private LRTextView tvHomeText;
		private LRTextView tvAwayText;
		private LRTextView tvFoulText;
		private LRTextView tvAwayFoulCount, tvHomeFoulCount, tvHomPauseCount, tvAwayPauseCount;

		private View layoutStrength;
		private View layoutMark;
		private View layoutChar;
		private View lineQ1, lineQ2, lineQ3, lineQ4, lineQ5;
		private View layoutSenceControl;
		private LRTextView tvSingleNull;
        //无数据的布局
		private View rlSingleNull;
		private View viewSceneLine;
		/**
		 * Football and basketball guess buttons. guessWidthMethoud paints the one matching the
		 * saved guess, and AlterGuess clears the tapped one's background when the server answers.
		 */
		private RelativeLayout clickGuessAway, clickGuessHome;
        //记录正常布局即状态是否更新，对接详情画面--开始
		private LinearLayout rlSaikuangStart;//比赛进行中的布局
		private View rlReliSelect;
		private ImageView ivSingleNull, ivReliStart, ivSaikuangEnd;
		private RelativeLayout rlReliExplain;
		private View llBasketMatch;
		private LinearLayout llShemenExplain, llChuanqiuExplain, llGuess, llDisributeHeader,
				llDisributeShowType, llLiveTypeLayout;
		private RecyclerView rvLiveDetailType, rvVertical, rvHorizontal;
		private LRImageView ivTechnologHome, ivTechnologAway;
        /**
         * 篮球赛况 球员
         **/
		private LRTextView tvTechnologHome, tvTechnologAway, tvNullItem, tvBtbPlayer, tvFtbPlayer;
		private RelativeLayout llTechnologLayout;
		private LinearLayout llZhenrongSelect;// 阵容选择
		private LRTextView tabGuessPing, tvGuessPing;
		private RelativeLayout rlGuessPing, rlGuessHome, rlGuessAway;
        //球员典型转到页面
		private RelativeLayout rlClickSelectPlayer, rlBtbClickPlayer;
		/**
		 * Basketball heat-map page. Its onPageFinished pushes the current period data, so every
		 * data change is applied by reloading the page.
		 */
		private X5WebView webBtbReli;
        //热图
		private X5WebView webFtbReli;
		private RelativeLayout rlHistoryLayout;
        //竞猜
		private LRImageView ivGuessHomeIcon, ivGuessAwayIcon;
		private LRTextView tvGuessHome, tvGuessHomeFootBall, tvGuessAway, tvGuessAwayFootBall;

		private LinearLayout llBtbReli, llFtbReli;
		private LinearLayout llHR_Home, llHR_Away, llBenChangHR_Home, llBenChangHR_Away, llBenChangHR,
				llDoubleLive, llShare;
		private LRImageView ivBenChangHR_Home, ivBenChangHR_Away;
		private LRTextView tvBenChangHR_Home, tvBenChangHR_Away;

		private LRImageView ivSubHomeIcon, ivSubAwayIcon;
		private LRTextView tvMovementHome, tvMovementAway, tvSubHomeTitle, tvSubAwayTitle;
		private RelativeLayout rlSubHeaderLayout;
		private LinearLayout llLiveDetail, llLiveDetailVideo;
		private RecyclerView rvSubHome, rvSubAway;
		private RelativeLayout rlSubBasketLayout;
		private Switch swLiveDetailVideo;
        /**
         * 篮球赛况 队徽
         **/
		private LRImageView ivBtbIcon;

        //下面是足球球员典型事件的使用布局
		private RelativeLayout rlFtbTab1, rlFtbTab2, rlFtbTab3;
		private LRTextView tvFtbTab1, tvFtbTab2, tvFtbTab3;
		private RelativeLayout rlFootCoach;
		private RelativeLayout rlFootCoachbg;

		private LRTextView tvReliAway, tvReliHome;
		private LRTextView tvReliStart;
		private LRTextView tvBtbQ1, tvBtbQ2, tvBtbQ3, tvBtbQ4, tvBtbQ5, tvBtbQ6;
        /********************* 篮球赛况 **********************/
		private LRTextView tvBtbStartExplan1, tvBtbStartExplan2, tvBtbStartExplan3;
		private LRTextView tvBtbEndExplan1, tvBtbEndExplan2, tvBtbEndExplan3;

		private LRTextView tvTitle;//竞猜title
		private LRTextView tvDes;

		private LRImageView ivCoachIcon, ivCoachHomeIcon, ivCoachAwayIcon;
		private LRTextView tvCoachJL, tvCoachTeam;
		private LRTextView tvCoachHome, tvCoachHomeName, tvCoachHomeBZ, tvCoachAway, tvCoachAwayName, tvCoachAwayBZ;
		private RelativeLayout rlCoach, rlCoachMain, rlBasketCoach;

		private boolean hisSameCom=false;
		private boolean hisSameHomeAway=false;
		private boolean history6=false;
		private boolean history12=false;
		private boolean resentCom=false;
		private boolean resentHomeAway=false;
		private boolean resent10=false;
		private boolean resent20=false;
		private int leftSession=0;
		private int rightSession=0;

		/**
		 * Looks up every view and installs every listener once per holder. After that, each bind
		 * only goes through initData, so listeners must read state from fields when they fire
		 * rather than capture it here.
		 */
		public LiveDetailViewHolder(View view) {
			super(view);
			initView(view);
		}


        /**
         * Finds views and applies fixed sizes, margins and text sizes. It also installs listeners
         * for the lineup tabs, heat-map tabs, period tabs, player pickers and goal switch. Every
         * listener calls back into holder methods that read dataBean and the selection fields at
         * click time.
         */
        private void initView(View view) {
            layoutStrength = view.findViewById(R.id.layoutStrength);
            layoutChar = view.findViewById(R.id.layoutChar);
            MethodBean.setLayoutMargin(layoutChar, style_2.DP_15, 0, style_2.DP_15, 0);
            tvHomeText = (LRTextView) view.findViewById(R.id.tvHomeText);
            tvAwayText = (LRTextView) view.findViewById(R.id.tvAwayText);
            MethodBean.setTextViewSize_22(tvHomeText);
            MethodBean.setTextViewSize_22(tvAwayText);
            tvHomeStrengthText = (LRTextView) view.findViewById(R.id.tvHomeStrengthText);
            tvAwayStrengthText = (LRTextView) view.findViewById(R.id.tvAwayStrengthText);
            MethodBean.setTextViewSize_28(tvHomeStrengthText);
            MethodBean.setTextViewSize_28(tvAwayStrengthText);
            MethodBean.setTextViewSize_20((TextView) view.findViewById(R.id.tvInitialPlate));//初盘
            MethodBean.setTextViewSize_20((TextView) view.findViewById(R.id.tvInstantPlate));//即时
            MethodBean.setLayoutSize(view.findViewById(R.id.viewName), style_2.DP_43, 0);
            MethodBean.setLayoutSize(layoutMark = view.findViewById(R.id.layoutMark), 0, style_2.DP_23);
            ivHomeStrengthHead = (LRImageView) view.findViewById(R.id.ivHomeStrengthHead);
            ivAwayStrengthHead = (LRImageView) view.findViewById(R.id.ivAwayStrengthHead);
            MethodBean.setLayoutMargin(ivHomeStrengthHead, style_2.DP_13, 0, style_2.DP_8, 0);
            MethodBean.setLayoutMargin(ivAwayStrengthHead, style_2.DP_8, 0, style_2.DP_13, 0);

            //状态控制----开始
            layoutSenceControl = view.findViewById(R.id.layoutSceneControl);
            recyclerHead = (RecyclerView) view.findViewById(R.id.recyclerHead);
            recyclerBody = (RecyclerView) view.findViewById(R.id.recyclerBody);
            //状态控制---结束
            viewSceneLine = view.findViewById(R.id.viewSceneLine);

            layoutSenceControl = view.findViewById(R.id.layoutSceneControl);

            recyclerHead = (RecyclerView) view.findViewById(R.id.recyclerHead);
            recyclerBody = (RecyclerView) view.findViewById(R.id.recyclerBody);

            lineChar = (TrendChartView) view.findViewById(R.id.lineChar);

            //犯规暂停的布局
            foulPauseLayout = view.findViewById(R.id.foulPauseLayout);
            MethodBean.setLayoutMargin(foulPauseLayout, style_2.DP_15, style_2.DP_10, style_2.DP_15, style_2.DP_9);
            tvHomeFoulCount = (LRTextView) view.findViewById(R.id.tvHomeFoulCount);
            MethodBean.setTextViewSize_28(tvHomeFoulCount);
            MethodBean.setViewMarginWithRelative(true, tvHomeFoulCount, 0, style_2.DP_28, style_2.DP_8, 0, 0, 0);
            tvAwayFoulCount = (LRTextView) view.findViewById(R.id.tvAwayFoulCount);
            MethodBean.setTextViewSize_28(tvAwayFoulCount);
            MethodBean.setLayoutMargin(tvAwayFoulCount, 0, 0, style_2.DP_8, 0);
            tvHomPauseCount = (LRTextView) view.findViewById(R.id.tvHomPauseCount);
            MethodBean.setTextViewSize_28(tvHomPauseCount);
            MethodBean.setViewMarginWithRelative(true, tvHomPauseCount, 0, style_2.DP_28, style_2.DP_8, 0, 0, 0);

            tvAwayPauseCount = (LRTextView) view.findViewById(R.id.tvAwayPauseCount);
            MethodBean.setLayoutMargin(tvAwayPauseCount, 0, 0, style_2.DP_8, 0);
            MethodBean.setTextViewSize_28(tvAwayPauseCount);

            tvFoulText = (LRTextView) view.findViewById(R.id.tvFoulText);
            MethodBean.setTextViewSize_24(tvFoulText);
            MethodBean.setTextViewSize_24((TextView) view.findViewById(R.id.tvPauseText));
            match_root_view = (LinearLayout) view.findViewById(R.id.match_root_view);

            //设置文本信息
            headerLayout = (RelativeLayout) view.findViewById(R.id.rlLiveDetailHeaderLayout);
            MethodBean.setLayoutSize(headerLayout, 0, style_2.DP_32);
            tvTitle = (LRTextView) view.findViewById(R.id.tvLiveDetailTitle);
            llShare = (LinearLayout) view.findViewById(R.id.llShare);
            MethodBean.setLayoutSize(llShare, 0, style_2.DP_32);
            tvNullItem = (LRTextView) view.findViewById(R.id.tvNullItem);
            MethodBean.setTextViewSize_28(tvTitle);
            tvDes = (LRTextView) view.findViewById(R.id.tvDes);
            MethodBean.setTextViewSize_24(tvDes);
            MethodBean.setLayoutSize(view.findViewById(R.id.layoutGuess), 0, style_2.DP_24);
            MethodBean.setLayoutSize(view.findViewById(R.id.layoutPercent), 0, style_2.DP_24);
            llBasketMatch = view.findViewById(R.id.llBasketMatch);
            //竞猜
            llGuess = (LinearLayout) view.findViewById(R.id.llGuess);
            tabGuessPing = (LRTextView) view.findViewById(R.id.tabGuessPing);//默认的

            rlGuessHome = (RelativeLayout) view.findViewById(R.id.rlGuessHome);
            rlGuessPing = (RelativeLayout) view.findViewById(R.id.rlGuessPing);
            rlGuessAway = (RelativeLayout) view.findViewById(R.id.rlGuessAway);

            tvGuessHome = (LRTextView) view.findViewById(R.id.tvGuessHome);
            MethodBean.setTextViewSize_24(tvGuessHome);
            tvGuessPing = (LRTextView) view.findViewById(R.id.tvGuessPing);
            MethodBean.setTextViewSize_24(tvGuessPing);
            tvGuessAway = (LRTextView) view.findViewById(R.id.tvGuessAway);
            MethodBean.setTextViewSize_24(tvGuessAway);
            ivGuessHomeIcon = (LRImageView) view.findViewById(R.id.ivGuessHomeIcon);
            ivGuessAwayIcon = (LRImageView) view.findViewById(R.id.ivGuessAwayIcon);
            //足球竞猜的点击
            clickGuessHome = (RelativeLayout) view.findViewById(R.id.clickGuessHome);
            tvGuessHomeFootBall = (LRTextView) view.findViewById(R.id.tvGuessHomeFootBall);
            clickGuessAway = (RelativeLayout) view.findViewById(R.id.clickGuessAway);
            tvGuessAwayFootBall = (LRTextView) view.findViewById(R.id.tvGuessAwayFootBall);

            //直播轮转
            llLiveDetailVideo = (LinearLayout) view.findViewById(R.id.llLiveDetailVideo);
            swLiveDetailVideo = (Switch) view.findViewById(R.id.swLiveDetailVideo);
            // Starts unchecked for each new holder. Section 6 may check it later through
            // openCheck.
            swLiveDetailVideo.setChecked(false);
            // A click listener fires only on user taps, not on setChecked. Section 6 therefore
            // calls showGoal itself after changing the switch in code.
            swLiveDetailVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showGoal();
                }
            });
            MethodBean.setViewMarginWithLinear(false, swLiveDetailVideo, 0, 0, 0, 0, style_2.index_comment_26, 0);
            //直播轮转双列
            llDoubleLive = (LinearLayout) view.findViewById(R.id.rlDoubleLive);
            // Left column of the football substitutes. It is set up as a vertical list and only
            // filled by section 10.
            rvSubHome = (RecyclerView) view.findViewById(R.id.rvLeftLive);
            MethodBean.setRvVerticalNoScroll(rvSubHome, mContext);
            rvSubAway = (RecyclerView) view.findViewById(R.id.rvRightLive);
            MethodBean.setRvVerticalNoScroll(rvSubAway, mContext);

            rlSaikuangStart = (LinearLayout) view.findViewById(R.id.rlSaikuangStart);
            ivSaikuangEnd = (ImageView) view.findViewById(R.id.ivSaikuangEnd);
            //篮球的数据
            llLiveDetail = (LinearLayout) view.findViewById(R.id.llLiveDetail);
            // Main child list for most sections. initData removes its adapter on every bind, so
            // each section attaches a new one.
            rvVertical = (RecyclerView) view.findViewById(R.id.rvVertical);//篮球垂直头部
            MethodBean.setRvVerticalNoScroll(rvVertical, mContext);
            rvHorizontal = (RecyclerView) view.findViewById(R.id.rvHorizontal);//水平的布局
            MethodBean.setRvHorizontal(rvHorizontal, mContext);

            llTechnologLayout = (RelativeLayout) view.findViewById(R.id.llTechnologLayout);
            llTechnologLayout.setPadding(style_2.DP_15, 0, style_2.DP_15, 0);
            ivTechnologHome = (LRImageView) view.findViewById(R.id.ivTechnologHome);
            tvTechnologAway = (LRTextView) view.findViewById(R.id.tvTechnologAway);
            tvTechnologHome = (LRTextView) view.findViewById(R.id.tvTechnologHome);
            ivTechnologAway = (LRImageView) view.findViewById(R.id.ivTechnologAway);
            rlSubHeaderLayout = (RelativeLayout) view.findViewById(R.id.rlSubFootBallLayout);
            rlSubBasketLayout = (RelativeLayout) view.findViewById(R.id.rlSubBasketLayout);//头部切换
            MethodBean.setLayoutSize(rlSubBasketLayout, 0, style_2.DP_24);
            MethodBean.setLayoutMargin(rlSubBasketLayout, 0, style_2.DP_6, 0, 0);
            tvSubHomeTitle = (LRTextView) view.findViewById(R.id.tvHomeTitle);//主队
            MethodBean.setTextViewSize_22(tvSubHomeTitle);
            MethodBean.setViewMarginWithRelative(false, tvSubHomeTitle, 0, 0, style_2.DP_6, 0, 0, 0);
            ivSubHomeIcon = (LRImageView) view.findViewById(R.id.ivSubHomeIcon);
            MethodBean.setLayoutMargin(rlSubHeaderLayout, style_2.DP_13, style_2.DP_10, style_2.DP_13, 0);
            ivSubAwayIcon = (LRImageView) view.findViewById(R.id.ivSubAwayIcon);
            tvSubAwayTitle = (LRTextView) view.findViewById(R.id.tvAwayTitle);
            MethodBean.setTextViewSize_22(tvSubAwayTitle);
            MethodBean.setViewMarginWithRelative(false, tvSubAwayTitle, 0, 0, 0, 0, style_2.DP_6, 0);
            llZhenrongSelect = (LinearLayout) view.findViewById(R.id.llZhenrongSelect);
            tvMovementHome = (LRTextView) view.findViewById(R.id.tvMovementHome);//阵容---主队
            MethodBean.setTextViewSize_26(tvMovementHome);
            // Switches a basketball lineup back to the home team. It acts only when the away team
            // is currently shown and the bean's teams data has sportType 1. It restyles both tabs,
            // redraws the court for home, reinstalls the head-tap callback, fills the coach labels
            // and refills the shared substitute list.
            tvMovementHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //阵容切换---具体点击的时候来操作
                    if (!isClickHome) {
                        int teamsSportType = dataBean.getTeamsFromBothSidesData().getSportType();
                        // 1 表示篮球
                        if (1 == teamsSportType) {
                            tvMovementHome.setBackgroundResource(R.drawable.bg_data_tab_selected);
                            MethodBean.setTextViewSize_26(tvMovementHome);
                            MethodBean.setTextViewSize_22(tvMovementAway);
                            tvMovementAway.setBackgroundResource(0);
                            tvMovementHome.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                            tvMovementAway.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));

                            // Set before the court is redrawn, because setPointView receives this
                            // flag to choose the team.
                            isClickHome = true;
                            boolean haveDataShow=dataBean.getTeamsFromBothSidesData() != null;
                            if (haveDataShow) {
                                LiveDetailDataBean.TeamsFromBothSidesDataBean teamsFromBothSidesDataBean = dataBean.getTeamsFromBothSidesData();
                                // Court width is the screen width minus twice data_style_26, and
                                // height is width × 0.92753625. For example, a 1080 px screen with
                                // data_style_26 at 39 gives 1002 × 929.
                                int width = (WxApplication.WIDTH - (style_2.data_style_26 * 2));
                                // Redraws player points for the newly selected side into rlCoach
                                // at the computed size.
                                dataBean.getTeamsFromBothSidesData().setPointView(isClickHome, rlCoach, width, (int) (width * 0.92753625f));
                                // Installs the callback again so that tapping a head on the
                                // redrawn court opens popPlayerDetails with the tapped type and
                                // coordinate list.
                                dataBean.getTeamsFromBothSidesData().setHeadCallBack(new LiveDetailDataBean.TeamsFromBothSidesDataBean.ClickPlayerHeadCallBack() {
                                    @Override
                                    public void clickPlayerHead(int type, List<LiveDetailDataBean.FormationCoordinateBean> coordinateBean) {
                                        //点击球员头像，进入详情
                                        popPlayerDetails(type, coordinateBean);
                                    }
                                });//双列阵容
                                tvCoachJL.setText("教练:" + teamsFromBothSidesDataBean.getHomeTeamMsg().getCoachModel());//教练
                                boolean isShowTeamIcon= dataBean.getTeamsFromBothSidesData().getHomeTeamMsg() != null && dataBean.getTeamsFromBothSidesData().getHomeTeamMsg().getTeamModel() != null;
                                if (isShowTeamIcon) {
                                    tvMovementHome.setText(teamsFromBothSidesDataBean.getHomeTeamMsg().getTeamModel().getName());
                                    tvCoachTeam.setText(teamsFromBothSidesDataBean.getHomeTeamMsg().getTeamModel().getName());
                                    ivCoachIcon.loadRoundImageWithDefault(teamsFromBothSidesDataBean.getHomeTeamMsg().getTeamModel().getLogo());
                                }
                                //默认显示主队、展示双列数据、展示阵容
                                if (null != dataBean.getTeamsFromBothSidesData().getSubstituteLineup() && null != dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getHome() && dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getHome().size() > 0) {
                                    // Clearing and refilling in place keeps the list instance that
                                    // subBasketAdapter already holds, so notifyDataSetChanged
                                    // shows the new side.
                                    subuseList.clear();
                                    subuseList.addAll(dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getHome());
                                    // Created once for the whole adapter and attached only to the
                                    // holder that first needs it. Later switches just notify it.
                                    if (subBasketAdapter != null) {
                                        subBasketAdapter.notifyDataSetChanged();
                                    } else {
                                        subBasketAdapter = IndexLayoutCreaterManager.getBasketSubAdapter(mContext, subuseList);
                                        rvVertical.setAdapter(subBasketAdapter);
                                    }
                                } else {
                                    llDoubleLive.setVisibility(View.GONE);
                                    rlSingleNull.setVisibility(View.VISIBLE);
                                    MethodBean.setNullIcon(ivSingleNull, 4, tvSingleNull, "暂无篮球替补阵容数据");
                                }
                            }

                        }
                    }
                }
            });
            tvMovementAway = (LRTextView) view.findViewById(R.id.tvMovementAway);
            MethodBean.setTextViewSize_22(tvMovementAway);
            // Switches a basketball lineup to the away team, the mirror of the home listener. It
            // acts only while home is shown and the teams data has sportType 1, then redraws the
            // court for away and refills the substitutes from the away list.
            tvMovementAway.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //阵容切换---具体点击的时候来操作
                    if (isClickHome) {
                        int teamsSportType = dataBean.getTeamsFromBothSidesData().getSportType();
                        // 1 表示篮球
                        if (1 == teamsSportType) {
                            MethodBean.setTextViewSize_26(tvMovementAway);
                            MethodBean.setTextViewSize_22(tvMovementHome);
                            tvMovementAway.setBackgroundResource(R.drawable.bg_data_tab_selected);
                            tvMovementHome.setBackgroundResource(0);
                            tvMovementHome.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
                            tvMovementAway.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                            // Flipped before setPointView so the court is redrawn for the away
                            // team.
                            isClickHome = false;
                            boolean haveDataShow=dataBean.getTeamsFromBothSidesData() != null;
                            if (haveDataShow) {
                                LiveDetailDataBean.TeamsFromBothSidesDataBean teamsFromBothSidesDataBean = dataBean.getTeamsFromBothSidesData();
                                // Same sizing as the home tab: width is the screen width minus
                                // twice data_style_26, and height is that times 0.92753625.
                                int width = (WxApplication.WIDTH - (style_2.data_style_26 * 2));
                                dataBean.getTeamsFromBothSidesData().setPointView(isClickHome, rlCoach, width, (int) (width * 0.92753625f));
                                dataBean.getTeamsFromBothSidesData().setHeadCallBack(new LiveDetailDataBean.TeamsFromBothSidesDataBean.ClickPlayerHeadCallBack() {
                                    @Override
                                    public void clickPlayerHead(int type, List<LiveDetailDataBean.FormationCoordinateBean> coordinateBean) {
                                        //点击球员头像，进入详情
                                        popPlayerDetails(type, coordinateBean);
                                    }
                                });//双列阵容
                                tvCoachJL.setText("教练:" + teamsFromBothSidesDataBean.getAwayTeamMsg().getCoachModel());//教练

                                if (dataBean.getTeamsFromBothSidesData().getAwayTeamMsg() != null && dataBean.getTeamsFromBothSidesData().getAwayTeamMsg().getTeamModel() != null) {
                                    tvMovementHome.setText(teamsFromBothSidesDataBean.getHomeTeamMsg().getTeamModel().getName());
                                    tvCoachTeam.setText(teamsFromBothSidesDataBean.getAwayTeamMsg().getTeamModel().getName());
                                    ivCoachIcon.loadRoundImageWithDefault(teamsFromBothSidesDataBean.getAwayTeamMsg().getTeamModel().getLogo());
                                }

                                // With no away substitutes, the double column is hidden and the
                                // empty message is shown instead of keeping the home list.
                                if (null != dataBean.getTeamsFromBothSidesData().getSubstituteLineup() && null != dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getAway() && dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getAway().size() > 0) {
                                    subuseList.clear();
                                    subuseList.addAll(dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getAway());
                                    if (subBasketAdapter != null) {
                                        subBasketAdapter.notifyDataSetChanged();
                                    } else {
                                        subBasketAdapter = IndexLayoutCreaterManager.getBasketSubAdapter(mContext, subuseList);
                                        rvVertical.setAdapter(subBasketAdapter);
                                    }
                                } else {
                                    llDoubleLive.setVisibility(View.GONE);
                                    rlSingleNull.setVisibility(View.VISIBLE);
                                    MethodBean.setNullIcon(ivSingleNull, 4, tvSingleNull, "暂无篮球替补阵容数据");
                                }

                            }
                        }
                    }
                }
            });
            //足球替补阵容
            rlReliSelect = view.findViewById(R.id.rlReliSelect);//替补区域----足球
            // The heat-map team selector. Section 28 is the only section that shows it.
            MethodBean.setLayoutMargin(rlReliSelect, 0, 0, style_2.DP_13, 0);
            tvReliHome = (LRTextView) view.findViewById(R.id.tvReliHome);
            MethodBean.setLayoutSize(tvReliHome, style_2.DP_80, style_2.DP_20);
            MethodBean.setTextViewSize_24(tvReliHome);
            llFtbReli = (LinearLayout) view.findViewById(R.id.llFtbReli);
            webFtbReli = (X5WebView) view.findViewById(R.id.webFtbReli);
            // Sets the web view's height once it has a measured width, and removes the listener so
            // it runs only once. Height = (screen width − 26 dp) × 457 / 700 in integer
            // arithmetic. For example, 1080 px at density 3 gives (1080 − 78) × 457 / 700 = 654.
            webFtbReli.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (webFtbReli.getMeasuredWidth() > 0) {
                        webFtbReli.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int height = (WxApplication.WIDTH - MethodBean.dip2px(mContext, 26)) * 457 / 700;
                        //注意是高度,设置宽度无效,系统默认
                        MethodBean.setLayoutSize(webFtbReli, 0, height);
                    }
                }
            });
            // Passes SSL errors to CertifiUtils with the page URL, which decides what the handler
            // does.
            webFtbReli.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    CertifiUtils.OnCertificateOfVerification(sslErrorHandler, webView.getUrl());
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    upWebDatas(webFtbReli);
                    super.onPageFinished(view, url);
                }
            });
            MethodBean.WebViewSeting(webFtbReli);

            rlFtbTab1 = (RelativeLayout) view.findViewById(R.id.rlFtbTab1);
            tvFtbTab1 = (LRTextView) view.findViewById(R.id.tvFtbTab1);
            rlFtbTab2 = (RelativeLayout) view.findViewById(R.id.rlFtbTab2);
            tvFtbTab2 = (LRTextView) view.findViewById(R.id.tvFtbTab2);
            rlFtbTab3 = (RelativeLayout) view.findViewById(R.id.rlFtbTab3);
            tvFtbTab3 = (LRTextView) view.findViewById(R.id.tvFtbTab3);
            tvFtbPlayer = (LRTextView) view.findViewById(R.id.tvFtbPlayer);
            tvReliStart = (LRTextView) view.findViewById(R.id.tvReliStart);
            ivReliStart = (ImageView) view.findViewById(R.id.ivStart);
            rlReliExplain = (RelativeLayout) view.findViewById(R.id.rlReliExplain);
            llShemenExplain = (LinearLayout) view.findViewById(R.id.llShemenExplain);
            llChuanqiuExplain = (LinearLayout) view.findViewById(R.id.llChuanqiuExplain);
            rlClickSelectPlayer = (RelativeLayout) view.findViewById(R.id.rlClickSelectPlayer);
            // Opens the player picker in football item style (mode 0, names only).
            rlClickSelectPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击球员
                    clickReliPlayer(0);
                }
            });
            // The first data-type tab. It stores type 0, greys all three tabs, highlights this
            // one, then calls selectType, which rebuilds teams and players and reloads the page.
            rlFtbTab1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectReliType = 0;
                    allGone();
                    tvFtbTab1.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff8600));
                    selectType();
                }
            });
            // Second type tab. It is handled like the first with type index 1, which also shows
            // the passing explanation panel.
            rlFtbTab2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectReliType = 1;
                    allGone();
                    tvFtbTab2.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff8600));
                    selectType();
                }
            });
            // Third type tab, with type index 2, which shows the shooting explanation panel.
            rlFtbTab3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectReliType = 2;
                    allGone();
                    tvFtbTab3.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff8600));
                    selectType();
                }
            });
            //篮球最佳球员
            llBtbReli = (LinearLayout) view.findViewById(R.id.llBtbReli);
            webBtbReli = (X5WebView) view.findViewById(R.id.webBtbReli);
            //用来存储展示的单前区域---根据具体的区域
            tvBtbQ1 = (LRTextView) view.findViewById(R.id.tvBtbQ1);
            tvBtbQ2 = (LRTextView) view.findViewById(R.id.tvBtbQ2);
            tvBtbQ3 = (LRTextView) view.findViewById(R.id.tvBtbQ3);
            tvBtbQ4 = (LRTextView) view.findViewById(R.id.tvBtbQ4);
            tvBtbQ5 = (LRTextView) view.findViewById(R.id.tvBtbQ5);
            tvBtbQ6 = (LRTextView) view.findViewById(R.id.tvBtbQ6);

            rlBtbClickPlayer = (RelativeLayout) view.findViewById(R.id.rlBtbClickPlayer);//点击球员的布局
            tvBtbPlayer = (LRTextView) view.findViewById(R.id.tvBtbPlayer);//数据---点击球员的名字
            ivBtbIcon = (LRImageView) view.findViewById(R.id.ivBtbIcon);//点击转换图片

            // Separator lines between period tabs. selectBtbQChange clears the background of the
            // lines next to the selected tab.
            lineQ1 = view.findViewById(R.id.line_q1);
            lineQ2 = view.findViewById(R.id.line_q2);
            lineQ3 = view.findViewById(R.id.line_q3);
            lineQ4 = view.findViewById(R.id.line_q4);
            lineQ5 = view.findViewById(R.id.line_q5);
            MethodBean.setLayoutSize(lineQ1, style_2.DP_1, style_2.DP_11);
            MethodBean.setLayoutSize(lineQ2, style_2.DP_1, style_2.DP_11);
            MethodBean.setLayoutSize(lineQ3, style_2.DP_1, style_2.DP_11);
            MethodBean.setLayoutSize(lineQ4, style_2.DP_1, style_2.DP_11);
            MethodBean.setLayoutSize(lineQ5, style_2.DP_1, style_2.DP_11);

            tvBtbStartExplan1 = (LRTextView) view.findViewById(R.id.tvBtbStartExplan1);
            tvBtbEndExplan1 = (LRTextView) view.findViewById(R.id.tvBtbEndExplan1);
            tvBtbStartExplan2 = (LRTextView) view.findViewById(R.id.tvBtbStartExplan2);
            tvBtbEndExplan2 = (LRTextView) view.findViewById(R.id.tvBtbEndExplan2);
            tvBtbStartExplan3 = (LRTextView) view.findViewById(R.id.tvBtbStartExplan3);
            tvBtbEndExplan3 = (LRTextView) view.findViewById(R.id.tvBtbEndExplan3);

            // Opens the picker in the fuller item style (photo, position, shirt number) for
            // basketball.
            rlBtbClickPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickReliPlayer(1);
                }
            });

            // Each of the first four tabs selects its own btbQList index directly.
            tvBtbQ1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectBtbQChange(1);
                }
            });
            tvBtbQ2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectBtbQChange(2);
                }
            });
            tvBtbQ3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectBtbQChange(3);
                }
            });
            tvBtbQ4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectBtbQChange(4);
                }
            });
            // With six groups this tab shows index 5. With five groups it shows index 0, matching
            // how selectBtbPlayer labels the tab. Any other count makes the tap do nothing.
            tvBtbQ5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btbQList.size() == 6) {
                        selectBtbQChange(5);
                    } else if (btbQList.size() == 5) {
                        selectBtbQChange(0);
                    }

                }
            });
            // Only visible when there are six groups, and it then holds index 0.
            tvBtbQ6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectBtbQChange(0);
                }
            });
            // Same one-time sizing as the football view, but Height = (screen width − 26 dp) × 320
            // / 345. For example, 1002 px of width gives 320640 / 345 = 929.
            webBtbReli.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (webBtbReli.getMeasuredWidth() > 0) {
                        webBtbReli.getViewTreeObserver().removeOnGlobalLayoutListener(this);//防止重复调用
                        int height = (WxApplication.WIDTH - MethodBean.dip2px(mContext, 26)) * 320 / 345;
                        //注意是高度,设置宽度无效,系统默认
                        MethodBean.setLayoutSize(webBtbReli, 0, height);
                    }
                }
            });
            MethodBean.WebViewSeting(webBtbReli);
            webBtbReli.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    CertifiUtils.OnCertificateOfVerification(sslErrorHandler, webView.getUrl());
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    upWebDatas(webBtbReli);
                    super.onPageFinished(view, url);
                }
            });

            tvReliAway = (LRTextView) view.findViewById(R.id.tvReliAway);
            MethodBean.setTextViewSize_22(tvReliAway);
            MethodBean.setLayoutSize(tvReliAway, style_2.DP_80, style_2.DP_20);
            // Home team tab for both heat maps. It restyles the two tabs, then switches on the
            // adapter-level sportType: 0 sets the football side and runs selectTeam, and 1 sets
            // the basketball side and runs selectBtbTeam. Any other sport only restyles the tabs.
            tvReliHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBean.setTextViewSize_24(tvReliHome);
                    MethodBean.setTextViewSize_22(tvReliAway);
                    tvReliHome.setBackgroundResource(R.drawable.bg_data_tab_selected);
                    tvReliAway.setBackgroundResource(0);
                    tvReliHome.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tvReliAway.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
                    switch (LiveDetailAdapter.this.sportType) {
                        case 0:
                            selectReliTeam = 0;
                            selectTeam();
                            break;
                        case 1:
                            currentTeamIndex = 0;
                            selectBtbTeam();
                            break;
                    }

                }
            });
            // Away team tab, the mirror of the home tab, storing side 1 for whichever sport is
            // active.
            tvReliAway.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBean.setTextViewSize_24(tvReliAway);
                    MethodBean.setTextViewSize_22(tvReliHome);
                    tvReliAway.setBackgroundResource(R.drawable.bg_data_tab_selected);
                    tvReliHome.setBackgroundResource(0);
                    tvReliHome.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
                    tvReliAway.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    switch (LiveDetailAdapter.this.sportType) {
                        case 0:
                            selectReliTeam = 1;
                            selectTeam();
                            break;
                        case 1:
                            currentTeamIndex = 1;
                            selectBtbTeam();
                            break;
                    }
                }
            });
            llDisributeHeader = (LinearLayout) view.findViewById(R.id.llDisributeHeader);
            llDisributeShowType = (LinearLayout) view.findViewById(R.id.llDisributeHeader_showType);
            // Court area used by both the formation drawing and the head-tap popup. Sections 8 and
            // the lineup tabs redraw it through setPointView.
            rlCoach = (RelativeLayout) view.findViewById(R.id.rlCoach);//双列阵容区域
            rlFootCoachbg = (RelativeLayout) view.findViewById(R.id.rlFootCoachbg);
            rlCoachMain = (RelativeLayout) view.findViewById(R.id.rlCoachMain);
            llBenChangHR = (LinearLayout) view.findViewById(R.id.llBenChangHR);//足球荣誉
            LRTextView tvBenchangTitle = (LRTextView) view.findViewById(R.id.tvBenchangTitle);
            MethodBean.setTextViewSize_28(tvBenchangTitle);
            MethodBean.setLayoutSize(tvBenchangTitle, 0, style_2.DP_32);
            tvBenchangTitle.setPadding(style_2.DP_13, 0, style_2.DP_13, 0);

            llBenChangHR_Home = (LinearLayout) view.findViewById(R.id.llBenChangHR_Home);
            MethodBean.setLayoutMargin(llBenChangHR_Home, 0, style_2.DP_10, 0, style_2.DP_5);
            ivBenChangHR_Home = (LRImageView) view.findViewById(R.id.ivBenChangHR_Home);
            MethodBean.setLayoutMargin(ivBenChangHR_Home, style_2.DP_13, 0, style_2.DP_8, 0);

            tvBenChangHR_Home = (LRTextView) view.findViewById(R.id.tvBenChangHR_Home);
            llHR_Home = (LinearLayout) view.findViewById(R.id.llHR_Home);

            llBenChangHR_Away = (LinearLayout) view.findViewById(R.id.llBenChangHR_Away);
            MethodBean.setLayoutMargin(llBenChangHR_Away, 0, style_2.DP_10, 0, style_2.DP_5);
            ivBenChangHR_Away = (LRImageView) view.findViewById(R.id.ivBenChangHR_Away);
            MethodBean.setLayoutMargin(ivBenChangHR_Away, style_2.DP_13, 0, style_2.DP_8, 0);

            tvBenChangHR_Away = (LRTextView) view.findViewById(R.id.tvBenChangHR_Away);
            llHR_Away = (LinearLayout) view.findViewById(R.id.llHR_Away);
            rlFootCoach = (RelativeLayout) view.findViewById(R.id.rlFootCoach);//足球教练
            rlBasketCoach = (RelativeLayout) view.findViewById(R.id.rlBasketCoach);//蓝球的教练

            ivCoachIcon = (LRImageView) view.findViewById(R.id.ivCoachIcon);//教练所在球队的图片
            tvCoachTeam = (LRTextView) view.findViewById(R.id.tvCoachTeam);
            tvCoachJL = (LRTextView) view.findViewById(R.id.tvCoachJL);
            ivCoachHomeIcon = (LRImageView) view.findViewById(R.id.ivCoachHomeIcon);
            tvCoachHomeName = (LRTextView) view.findViewById(R.id.tvCoachHomeName);
            MethodBean.setTextViewSize_24(tvCoachHomeName);
            tvCoachHome = (LRTextView) view.findViewById(R.id.tvCoachHome);
            MethodBean.setTextViewSize_24(tvCoachHome);

            ivCoachAwayIcon = (LRImageView) view.findViewById(R.id.ivCoachAwayIcon);
            tvCoachAwayName = (LRTextView) view.findViewById(R.id.tvCoachAwayName);
            MethodBean.setTextViewSize_24(tvCoachAwayName);
            tvCoachAway = (LRTextView) view.findViewById(R.id.tvCoachAway);
            MethodBean.setTextViewSize_24(tvCoachAway);

            tvCoachHomeBZ = (LRTextView) view.findViewById(R.id.tvCoachHomeBZ);
            MethodBean.setTextViewSize_24(tvCoachHomeBZ);
            tvCoachAwayBZ = (LRTextView) view.findViewById(R.id.tvCoachAwayBZ);
            MethodBean.setTextViewSize_24(tvCoachAwayBZ);


            llLiveTypeLayout = (LinearLayout)view.findViewById(R.id.llLiveTypeLayout);
            MethodBean.setViewMarginWithLinear(false,llLiveTypeLayout,0,0,style_2.DP_12,style_2.DP_13,style_2.DP_12,0);
            rvLiveDetailType = (RecyclerView)view.findViewById(R.id.rvLiveDetailType);
            // Five-column grid for the football situation legend that section 6 fills.
            MethodBean.setRvGridLayout(rvLiveDetailType,mContext,5);
            //无数据的区域
            rlHistoryLayout = (RelativeLayout)view.findViewById(R.id.rlHistoryLayout);

            // The empty-state holder. Its inner image and text are looked up once here and reused
            // by every section's empty message.
            rlSingleNull=  view.findViewById(R.id.ui_RlNull);
            ivSingleNull = (ImageView) rlSingleNull.findViewById(R.id.ivData);
            tvSingleNull = (LRTextView) rlSingleNull.findViewById(R.id.tvData);
            MethodBean.setViewWidthAndHeightRelativeLayout(rlSingleNull,0,style_2.DP_140);

            MethodBean.setTextViewSize_22(tvSingleNull);

        }



        /**
         * Opens a bottom dialog listing popPlayerList. pickerSportType only chooses the row style:
         * 0 shows names, anything else adds photo, position and shirt number. What a tap does
         * depends on the adapter-level sportType. The current side's stored player is highlighted
         * only if it is still in the list, otherwise the first row is.
         */
        private void clickReliPlayer(int pickerSportType) {
            // Returns with no dialog when there are no players, for example before any heat data
            // has been bound.
            if (popPlayerList.size() <= 0)
                return;

            // 初始化 弹窗控件
            View contentView = View.inflate(mContext, R.layout.layout_reli_player_select, null);
            final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.MyAlertDialog).setView(contentView).create();

            RecyclerView rvPlayers = (RecyclerView) contentView.findViewById(R.id.rvPlayers);
            MethodBean.setRvNoExceptionVertical(rvPlayers, mContext);

            LRTextView tvClose = (LRTextView) contentView.findViewById(R.id.tvClose);

            LRTextView tvTitle = (LRTextView) contentView.findViewById(R.id.tvTitle);
            MethodBean.setLayoutSize(tvTitle, 0, style_2.DP_52);
            MethodBean.setTextViewSize_28(tvTitle);
            MethodBean.setLayoutSize(tvClose, 0, style_2.DP_57);
            MethodBean.setTextViewSize_32(tvClose);

            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            rvPlayers.setPadding(style_2.DP_15, 0, style_2.DP_15, 0);

            // 初始化 弹窗 适配器
            BaseRecycleViewAdapter<ReliFtbDataBean.PlayerSelectsBean.PlayersBean> mPopAdapter;
            if (pickerSportType == 0) {
                mPopAdapter = new BaseRecycleViewAdapter<ReliFtbDataBean.PlayerSelectsBean.PlayersBean>(mContext, R.layout.ft_player_select_item, popPlayerList) {
                    @Override
                    public void convert(BaseViewHolder viewholder, ReliFtbDataBean.PlayerSelectsBean.PlayersBean playersBean) {
                        LRTextView tvName = (LRTextView) viewholder.getView(R.id.tvName);
                        MethodBean.setTextViewSize_28(tvName);
                        tvName.setText(playersBean.getPlayerName());
                        MethodBean.setLayoutSize(tvName, 0, style_2.DP_30);

                        // Highlights the row whose position equals the adapter's select option,
                        // which is set further down before the first draw.
                        if (getSelectOptions() == viewholder.getAdapterPosition()) {
                            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.ff8600));
                        } else {
                            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_111111));
                        }

                    }
                };
            } else {
                mPopAdapter = new BaseRecycleViewAdapter<ReliFtbDataBean.PlayerSelectsBean.PlayersBean>(mContext, R.layout.player_select_item, popPlayerList) {
                    @Override
                    public void convert(BaseViewHolder viewholder, ReliFtbDataBean.PlayerSelectsBean.PlayersBean playersBean) {
                        LRImageView ivHead = (LRImageView) viewholder.getView(R.id.ivHead);
                        MethodBean.setViewMarginWithLinear(true, ivHead, style_2.DP_30, style_2.DP_30, 0, style_2.DP_6, style_2.DP_8, style_2.DP_6);
                        ivHead.loadImageWithInformation(playersBean.getPhoto(), R.drawable.player_header, style_2.DP_2);

                        LRTextView tvName = (LRTextView) viewholder.getView(R.id.tvName);
                        MethodBean.setTextViewSize_28(tvName);
                        tvName.setText(playersBean.getPlayerName());

                        LRTextView tvPosition = (LRTextView) viewholder.getView(R.id.tvPosition);
                        MethodBean.setTextViewSize_24(tvPosition);
                        MethodBean.setViewMarginWithLinear(true, tvPosition, style_2.DP_40, 0, style_2.DP_10, 0, style_2.DP_16, 0);
                        tvPosition.setText(playersBean.getPosition());

                        LRTextView tvShirtNo = (LRTextView) viewholder.getView(R.id.tvShirtNo);
                        MethodBean.setTextViewSize_24(tvShirtNo);
                        if (!TextUtils.isEmpty(playersBean.getShirtNo())) {
                            tvShirtNo.setText(playersBean.getShirtNo() + "号");
                        }

                        // Basketball entries whose player id is "0" hide both the shirt number and
                        // the position.
                        if (sportType == 1 && playersBean.getPlayerID().equals("0")) {
                            tvShirtNo.setVisibility(View.GONE);
                            tvPosition.setVisibility(View.GONE);
                        } else {
                            tvShirtNo.setVisibility(View.VISIBLE);
                            tvPosition.setVisibility(View.VISIBLE);
                        }
                        if (getSelectOptions() == viewholder.getAdapterPosition()) {
                            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.ff8600));
                            tvPosition.setTextColor(ContextCompat.getColor(mContext, R.color.ff8600));
                            tvShirtNo.setTextColor(ContextCompat.getColor(mContext, R.color.ff8600));
                        } else {
                            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_111111));
                            tvPosition.setTextColor(ContextCompat.getColor(mContext, R.color.color_111111));
                            tvShirtNo.setTextColor(ContextCompat.getColor(mContext, R.color.color_111111));
                        }
                    }
                };
            }
            rvPlayers.setAdapter(mPopAdapter);
            // Stores the tapped index and bean for the current side and updates the label. It then
            // calls selectplayer or selectBtbPlayer, which recompute their state and reload the
            // heat-map page, and closes the dialog.
            mPopAdapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (sportType == 0) {
                        if (selectReliTeam == 0) {
                            selectHomeReliPlayer = position;
                            // Kept as a bean as well as an index, because selectplayer later finds
                            // the player again by name in a group that may be ordered differently.
                            currentHomePlayerBean = popPlayerList.get(position);
                            tvFtbPlayer.setText(currentHomePlayerBean.getPlayerName());
                        } else {
                            selectAwayReliPlayer = position;
                            currentAwayPlayerBean = popPlayerList.get(position);
                            tvFtbPlayer.setText(currentAwayPlayerBean.getPlayerName());
                        }
                        selectplayer();
                    } else {
                        if (currentTeamIndex == 0) {
                            currentHomeBtbPlayer = position;
                            currentHomePlayerBean = popPlayerList.get(position);
                            tvBtbPlayer.setText(currentHomePlayerBean.getPlayerName());
                        } else {
                            currentAwayBtbPlayer = position;
                            currentAwayPlayerBean = popPlayerList.get(position);
                            tvBtbPlayer.setText(currentAwayPlayerBean.getPlayerName());
                        }
                        selectBtbPlayer();
                    }
                    dialog.dismiss();
                }

            });
            // The stored index is trusted only when the stored bean is still in popPlayerList.
            // This covers a team or type change that rebuilt the list since the last pick.
            if (sportType == 0) {
                if (selectReliTeam == 0 && currentHomePlayerBean != null && popPlayerList.contains(currentHomePlayerBean)) {
                    mPopAdapter.setSelectOptions(selectHomeReliPlayer);
                } else if (selectReliTeam == 1 && currentAwayPlayerBean != null && popPlayerList.contains(currentAwayPlayerBean)) {
                    mPopAdapter.setSelectOptions(selectAwayReliPlayer);
                } else {
                    mPopAdapter.setSelectOptions(0);
                }
            } else {
                if (currentTeamIndex == 0 && currentHomePlayerBean != null && popPlayerList.contains(currentHomePlayerBean)) {
                    mPopAdapter.setSelectOptions(currentHomeBtbPlayer);
                } else if (currentTeamIndex == 1 && currentAwayPlayerBean != null && popPlayerList.contains(currentAwayPlayerBean)) {
                    mPopAdapter.setSelectOptions(currentAwayBtbPlayer);
                } else {
                    mPopAdapter.setSelectOptions(0);
                }
            }
            // Redraws after the select option is set, so the highlight shows on the first layout.
            mPopAdapter.notifyDataSetChanged();
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
            // Width and height are applied after show(), giving a full-screen-wide sheet DP_422
            // tall at the bottom.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = WxApplication.WIDTH;
            params.height = style_2.DP_422;
            dialog.getWindow().setAttributes(params);
        }


        /**
         * Pushes the current selection into a heat-map page once it has loaded. Basketball sends
         * one JSON object: an NBA flag (true when the competition id parses as 3), the side, and
         * the period points. Football needs path data, keeps only entries of the selected type,
         * team and player, and sends either all their run points or the whole entries. Sports
         * other than 0 and 1 send nothing.
         */
        private void upWebDatas(WebView wvReli) {
            if (sportType != 0) {
                if (sportType == 1) {
                    boolean isHome = currentTeamIndex == 0;
                    boolean isNBA = false;
                    // A competition id that is not a number falls into the catch block and is sent
                    // as not NBA.
                    try {
                        isNBA = (Integer.parseInt(mainBean.getCompetetionId()) == 3);
                    } catch (Exception e) {
                        isNBA = false;
                    }
                    ReliBtbBean reliBtbBean = new ReliBtbBean();
                    reliBtbBean.setNBA(isNBA);
                    reliBtbBean.setHome(isHome);
                    reliBtbBean.setBtbPaths(btbPaths);
                    // Gson serialises the bean straight into the JavaScript argument, so the page
                    // receives an object literal rather than a string.
                    wvReli.loadUrl("javascript:yuliao.setBasketballHeatMap(" + new Gson().toJson(reliBtbBean) + ");");
                }
            } else {
                // With no football paths there is nothing to draw and the page is left as loaded.
                if (reliPathList == null || reliPathList.size() <= 0)
                    return;

                // Tab 0 draws a heat map from the run points of the matching entries. Every other
                // tab draws routes from the entries themselves.
                if (selectReliType == 0) {// 热点图

                    List<ReliFtbDataBean.BallPathDataBean.RunDataBean> hotSources = new ArrayList<>();
                    for (ReliFtbDataBean.BallPathDataBean bean : reliPathList) {
                        // The selected tab's select type comes from typeList, so the filter
                        // depends on typeList having an entry at selectReliType.
                        if (bean.getSelectType() == typeList.get(selectReliType).getSelectType() && bean.getTeamName().equals(currentTeamName)) {
                            // Entries without run data add nothing to the heat map.
                            if (bean.getRunData() == null)
                                continue;
                            if (selectReliTeam == 0 && bean.getPlayerName().equals(currentHomePlayerBean.getPlayerName())) {
                                hotSources.addAll(bean.getRunData());
                            }

                            if (selectReliTeam == 1 && bean.getPlayerName().equals(currentAwayPlayerBean.getPlayerName())) {
                                hotSources.addAll(bean.getRunData());
                            }
                        }
                    }
                    // Serialised with fastjson. An empty match list still sends "[]", which the
                    // page receives as no points.
                    String hotData = JSON.toJSONString(hotSources);
                    wvReli.loadUrl("javascript:HeatMap.drawHeatMap(" + hotData + ");");
                } else {// 路线图

                    List<ReliFtbDataBean.BallPathDataBean> hotSources = new ArrayList<>();
                    for (ReliFtbDataBean.BallPathDataBean bean : reliPathList) {
                        if (bean.getSelectType() == typeList.get(selectReliType).getSelectType() && bean.getTeamName().equals(currentTeamName)) {
                            if (selectReliTeam == 0 && bean.getPlayerName().equals(currentHomePlayerBean.getPlayerName())) {
                                hotSources.add(bean);
                            }

                            if (selectReliTeam == 1 && bean.getPlayerName().equals(currentAwayPlayerBean.getPlayerName())) {
                                hotSources.add(bean);
                            }
                        }
                    }
                    String hotData = JSON.toJSONString(hotSources);
                    wvReli.loadUrl("javascript:RoadMap.drawRoadMap(" + hotData + ");");
                }

            }

        }


        /**
         * Opens a full-screen popup whose ViewPager has one MatchPlayerDetaisView per formation
         * entry, built from the match and that entry's team id. Pages load lazily: initDatas runs
         * when a page is selected for the first time. The starting page is loaded by hand, because
         * no selection callback fires when setCurrentItem does not change the page, for example
         * when startPage is 0.
         */
        private void popPlayerDetails(int startPage, List<LiveDetailDataBean.FormationCoordinateBean> formationModel) {
            View contentView = View.inflate(mContext, R.layout.pop_player_details, null);
            final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Tapping anywhere on the popup content closes it, as does the close button.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            ViewPager viewpager = (ViewPager) contentView.findViewById(R.id.viewpager);
            viewpager.setPadding(0, style_2.DP_20, 0, 0);

            MethodBean.setLayoutMargin(viewpager, 0, style_2.DP_93, 0, 0);
            contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            // Shown from the top of the activity's decor view, DP_93 down, matching the
            // ViewPager's top margin.
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.TOP, 0, style_2.DP_93);

            // One page per formation entry. The index passed as startPage must be a valid page, since
            // it is used as the starting item.
            final List<MatchPlayerDetaisView> mList = new ArrayList<MatchPlayerDetaisView>();
            // 每支球队一页
            for (LiveDetailDataBean.FormationCoordinateBean bean : formationModel) {
                // Every formation entry needs a team model, because its id becomes the page's team
                // id.
                mList.add(new MatchPlayerDetaisView(mContext, mainBean.getSportType(), mainBean.getMatchId(), bean.getTeamModel().getId()));
            }
            viewpager.setAdapter(new BaseVpAdapter2(new ArrayList<com.norrilin.nnleraylib.lrnative.view.BaseView>(mList)));
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    final MatchPlayerDetaisView view = mList.get(position);
                    if (!view.hasLoad)
                        view.initDatas();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }
            });
            // startPage must be a valid page index. The view fetched next is taken from
            // getCurrentItem, not from startPage.
            viewpager.setCurrentItem(startPage);
            MatchPlayerDetaisView view = mList.get(viewpager.getCurrentItem());
            if (!view.hasLoad)
                view.initDatas();
        }


        /**
         * Applies the goal-only switch to the football situation beans, then redraws. Checked:
         * only situations 0, 1, 2 and 8 are visible, and their middle part only when they belong
         * to team 1 or 2. Unchecked: everything is visible. Both passes first give team-0 entries
         * that have a named player the team of the entry before them, so they land on a side.
         */
        private void showGoal() {
            if (fbSaiKuangs == null)
                return;
            if (swLiveDetailVideo.isChecked()) {
                // Carries the previous entry's team forward, starting at 1. For example, [team 2
                // goal, team 0 entry with a player name] gives the second entry team 2.
                int homeOrAway = 1;
                for (LiveDetailDataBean.CompetetionSituationBean bean : fbSaiKuangs) {
                    if (bean.getAffiliatedTeam() == 0) {
                        if (bean.getPlayerModel() != null && !TextUtils.isEmpty(bean.getPlayerModel().getName())) {
                            bean.setAffiliatedTeam(homeOrAway);
                        }
                    }
                    // Every flag is reset before the filter is applied, so unchecking after
                    // checking has no flags left over from the earlier pass.
                    bean.setVisibility(false);
                    bean.setMiddleVisible(false);
                    if (bean.getSituation() == 0 || bean.getSituation() == 1 || bean.getSituation() == 2 || bean.getSituation() == 8) {
                        bean.setVisibility(true);
                        if (bean.getAffiliatedTeam() == 1 || bean.getAffiliatedTeam() == 2) {
                            bean.setMiddleVisible(true);
                        }
                    }
                    // Takes the team as it is after the update. A team-0 entry without a player
                    // name passes 0 on to the next entry.
                    homeOrAway = bean.getAffiliatedTeam();
                }
            } else {
                int homeOrAway = 1;
                for (LiveDetailDataBean.CompetetionSituationBean bean : fbSaiKuangs) {
                    if (bean.getAffiliatedTeam() == 0) {
                        if (bean.getPlayerModel() != null && !TextUtils.isEmpty(bean.getPlayerModel().getName())) {
                            bean.setAffiliatedTeam(homeOrAway);
                        }
                    }
                    bean.setVisibility(true);
                    bean.setMiddleVisible(true);
                    homeOrAway = bean.getAffiliatedTeam();
                }
            }

            // Resets lastSort and lastTime to the values section 6 uses when it creates the
            // adapter, so the redraw starts from the same state as a fresh bind.
            if (resultAdapter != null) {
                resultAdapter.lastSort = -1;
                resultAdapter.lastTime = "";
                resultAdapter.notifyDataSetChanged();
            }

        }


        /**
         * Rebuilds one section row. The title shows the section name when there is one. Every
         * block and child list is then reset, and the switch on sectionType turns on the one block
         * for this section and attaches its adapter. Sections without data show rlSingleNull with
         * their own icon and message. Some cases return early and leave the rest hidden.
         */
        public void initData() {
            // Resets the title margin each bind, because section 10 changes it.
            MethodBean.setViewMarginWithRelative(false, tvTitle, 0, 0, style_2.index_comment_26, 0, 0, 0);
            if (!TextUtils.isEmpty(dataBean.getSectionName())) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(dataBean.getSectionName());
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            // A holder can be reused for any section type, so everything a previous section showed
            // is hidden here. Without this, blocks from the old section would stay visible under
            // the new one.
            layoutStrength.setVisibility(View.GONE);
            // The four child lists lose their adapters so that an empty section does not keep
            // drawing the rows of the section bound before it.
            rvVertical.setAdapter(null);
            rvHorizontal.setAdapter(null);
            rvSubHome.setAdapter(null);
            rvSubAway.setAdapter(null);
            MethodBean.setMargin(rvVertical, 0, 0, 0, 0);
            headerLayout.setVisibility(View.VISIBLE);
            rvVertical.setVisibility(View.GONE);
            llGuess.setVisibility(View.GONE);
            rvHorizontal.setVisibility(View.GONE);
            rlSingleNull.setVisibility(View.GONE);
            lineChar.setVisibility(View.GONE);
            layoutChar.setVisibility(View.GONE);
            rlSubHeaderLayout.setVisibility(View.GONE);
            rlSubBasketLayout.setVisibility(View.GONE);
            layoutMark.setVisibility(View.GONE);
            llTechnologLayout.setVisibility(View.GONE);
            rlCoachMain.setVisibility(View.GONE);
            llBenChangHR.setVisibility(View.GONE);
            llZhenrongSelect.setVisibility(View.GONE);
            rlReliSelect.setVisibility(View.GONE);
            llFtbReli.setVisibility(View.GONE);
            llBtbReli.setVisibility(View.GONE);
            llDisributeHeader.setVisibility(View.GONE);
            llLiveDetail.setVisibility(View.GONE);
            foulPauseLayout.setVisibility(View.GONE);
            llBasketMatch.setVisibility(View.GONE);
            rlHistoryLayout.setVisibility(View.GONE);
            rlSaikuangStart.setVisibility(View.GONE);
            ivSaikuangEnd.setVisibility(View.GONE);
            tvNullItem.setVisibility(View.GONE);
            rlGuessPing.setVisibility(View.GONE);
            tabGuessPing.setVisibility(View.GONE);
            llShare.setVisibility(View.GONE);
            layoutSenceControl.setVisibility(View.GONE);
            recyclerHead.setVisibility(View.GONE);
            recyclerBody.setVisibility(View.GONE);
            viewSceneLine.setVisibility(View.GONE);
            // Made visible again because section -2 and unknown sections hide it.
            match_root_view.setVisibility(View.VISIBLE);

            switch (dataBean.getSectionType()) {
                // Team information as three nested lists: teams, then intelligence groups, then
                // items. For the home and away teams it makes sure both the favourable and
                // unfavourable groups exist and each has at least one item, adding placeholders as
                // needed. Other teams get a single neutral placeholder group when they have none.
                case 1: {//基本信息
                    headerLayout.setVisibility(View.GONE);
                    llLiveDetail.setVisibility(View.VISIBLE);
                    BaseRecycleViewAdapter baseAdapter = new BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean>(mContext, R.layout.item_team_info, dataBean.getLeagueMatchList()) {

                        @Override
                        public void convert(BaseViewHolder holder, LiveDetailDataBean.LeagueMatchListBean leagueMatchListBean) {
                            LRTextView tvTeamTitle = holder.getView(R.id.tvTeamTitle);
                            MethodBean.setTextViewSize_28(tvTeamTitle);
                            MethodBean.setLayoutSize(tvTeamTitle, 0, style_2.DP_32);
                            tvTeamTitle.setPadding(style_2.DP_13, 0, style_2.DP_13, 0);
                            RecyclerView recyclerView = holder.getView(R.id.recycler_view);
                            MethodBean.setRvVerticalNoScroll(recyclerView, mContext);
                            // Only teams whose id matches the match's home or away id get the
                            // two-group treatment.
                            if (leagueMatchListBean.getTeamId().equals(mainBean.getHome().getId()) ||
                                    leagueMatchListBean.getTeamId().equals(mainBean.getAway().getId())) {
                                if (leagueMatchListBean.getTeamInformation() == null) {
                                    leagueMatchListBean.setTeamInformation(new ArrayList<LiveDetailDataBean.TeamInformationBean>());
                                }
                                // Checks run before adding, so binding the same bean again does
                                // not add the placeholders twice even though they are written into
                                // the bean.
                                if (leagueMatchListBean.getTeamInformation().size() <= 0) {
                                    leagueMatchListBean.getTeamInformation().add(addReportData("有利情报"));
                                    leagueMatchListBean.getTeamInformation().add(addReportData("不利情报"));
                                } else {
                                    boolean haveYouli = false;
                                    boolean haveBuli = false;
                                    for (LiveDetailDataBean.TeamInformationBean teamInformationBean : leagueMatchListBean.getTeamInformation()) {
                                        if (teamInformationBean.getIntelligenceName().equals("有利情报")) {
                                            haveYouli = true;
                                            if (teamInformationBean.getIntelligenceArr() == null) {
                                                teamInformationBean.setIntelligenceArr(new ArrayList<LiveDetailDataBean.IntelligenceArrBean>());
                                            }
                                            if (teamInformationBean.getIntelligenceArr().size() <= 0) {
                                                LiveDetailDataBean.IntelligenceArrBean bean = new LiveDetailDataBean.IntelligenceArrBean();
                                                bean.setText("暂无");
                                                teamInformationBean.getIntelligenceArr().add(bean);
                                            }
                                        } else if (teamInformationBean.getIntelligenceName().equals("不利情报")) {
                                            haveBuli = true;
                                            if (teamInformationBean.getIntelligenceArr() == null) {
                                                teamInformationBean.setIntelligenceArr(new ArrayList<LiveDetailDataBean.IntelligenceArrBean>());
                                            }
                                            if (teamInformationBean.getIntelligenceArr().size() <= 0) {
                                                LiveDetailDataBean.IntelligenceArrBean bean = new LiveDetailDataBean.IntelligenceArrBean();
                                                bean.setText("暂无");
                                                teamInformationBean.getIntelligenceArr().add(bean);
                                            }
                                        }
                                    }
                                    if (!haveYouli) {
                                        leagueMatchListBean.getTeamInformation().add(addReportData("有利情报"));
                                    }
                                    if (!haveBuli) {
                                        leagueMatchListBean.getTeamInformation().add(addReportData("不利情报"));
                                    }
                                }
                            } else {
                                if (leagueMatchListBean.getTeamInformation() == null) {
                                    leagueMatchListBean.setTeamInformation(new ArrayList<LiveDetailDataBean.TeamInformationBean>());
                                }
                                if (leagueMatchListBean.getTeamInformation().size() <= 0) {
                                    leagueMatchListBean.getTeamInformation().add(addReportData("中立情报"));
                                }
                            }

                            // Falls back to the first group's name when the team name is empty.
                            // The code above has already made sure the group list is not empty.
                            if (TextUtils.isEmpty(leagueMatchListBean.getTeamName())) {
                                tvTeamTitle.setText(leagueMatchListBean.getTeamInformation().get(0).getIntelligenceName());
                            } else {
                                tvTeamTitle.setText(leagueMatchListBean.getTeamName());
                            }

                            BaseRecycleViewAdapter baseAdapter = new BaseRecycleViewAdapter<LiveDetailDataBean.TeamInformationBean>(mContext, R.layout.item_firstinfo_teaminfo, leagueMatchListBean.getTeamInformation()) {

                                @Override
                                public void convert(BaseViewHolder holder, LiveDetailDataBean.TeamInformationBean teamInformationBean) {
                                    LRTextView tvFirstInfoTitle = holder.getView(R.id.tvFirstInfoTitle);
                                    MethodBean.setTextViewSize_28(tvFirstInfoTitle);
                                    MethodBean.setLayoutMargin(tvFirstInfoTitle, style_2.DP_15, style_2.DP_12, style_2.DP_15, 0);
                                    String title = teamInformationBean.getIntelligenceName();

                                    tvFirstInfoTitle.setText(title);
                                    // Only the favourable and unfavourable titles are shown, each
                                    // in its own colour. Any other group title is hidden.
                                    if (title.equals("有利情报")) {
                                        tvFirstInfoTitle.setVisibility(View.VISIBLE);
                                        tvFirstInfoTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_e84b5b));
                                    } else if (title.equals("不利情报")) {
                                        tvFirstInfoTitle.setVisibility(View.VISIBLE);
                                        tvFirstInfoTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_50abff));
                                    } else {
                                        tvFirstInfoTitle.setVisibility(View.GONE);
                                        tvFirstInfoTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                                    }

                                    // Marks the last group, so that its last item gets a DP_12
                                    // bottom margin and the block ends with spacing.
                                    final boolean isLast = holder.getAdapterPosition() == leagueMatchListBean.getTeamInformation().size() - 1;

                                    RecyclerView recyclerView = holder.getView(R.id.rvFirstInfoTeamInfo);
                                    MethodBean.setRvVertical(recyclerView, mContext);

                                    BaseRecycleViewAdapter baseAdapter = new BaseRecycleViewAdapter<LiveDetailDataBean.IntelligenceArrBean>(mContext, R.layout.item_specificinfo, teamInformationBean.getIntelligenceArr()) {
                                        @Override
                                        public void convert(BaseViewHolder holder, LiveDetailDataBean.IntelligenceArrBean intelligenceArrBean) {
                                            LRTextView tvSpecificInfo = holder.getView(R.id.tvSpecificInfo);
                                            if (isLast && holder.getAdapterPosition() == teamInformationBean.getIntelligenceArr().size() - 1) {
                                                MethodBean.setLayoutMargin(tvSpecificInfo, style_2.DP_15, style_2.DP_10, style_2.DP_15, style_2.DP_12);
                                            } else {
                                                MethodBean.setLayoutMargin(tvSpecificInfo, style_2.DP_15, style_2.DP_10, style_2.DP_15, 0);
                                            }
                                            MethodBean.setTextViewSize_24(tvSpecificInfo);
                                            tvSpecificInfo.setCompoundDrawablePadding(style_2.DP_6);
                                            tvSpecificInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.oval_111111_alpha_50_size_4, 0, 0, 0);
                                            MethodBean.setTextViewSize_22(tvSpecificInfo);
                                            tvSpecificInfo.setText(intelligenceArrBean.getText());
                                        }
                                    };
                                    recyclerView.setAdapter(baseAdapter);
                                }
                            };
                            recyclerView.setAdapter(baseAdapter);
                        }
                    };
                    rvVertical.setVisibility(View.VISIBLE);
                    rvVertical.setAdapter(baseAdapter);
                    break;
                }
                // Score tables, one per team. Each table copies the team's rows and puts the
                // section's shared header row first. Each row becomes a grid with one column per
                // cell. An empty team list hides the header and leaves the section blank.
                case 2://比分统计
                    if (dataBean.getLeagueMatchList().size() <= 0) {
                        headerLayout.setVisibility(View.GONE);
                        return;
                    }
                    llLiveDetail.setVisibility(View.VISIBLE);
                    BaseRecycleViewAdapter scoreAdapter = new BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean>(mContext, R.layout.item_livedetail_scoreboard, dataBean.getLeagueMatchList()) {
                        @Override
                        public void convert(BaseViewHolder holder, LiveDetailDataBean.LeagueMatchListBean leagueMatchListBean) {
                            MethodBean.setLayoutMargin(holder.getView(R.id.layout), style_2.DP_13, 0, style_2.DP_13, style_2.DP_13);
                            // Dividers separate teams. The last team's divider is INVISIBLE rather
                            // than GONE, so it still takes up its space.
                            if (holder.getAdapterPosition() != dataBean.getLeagueMatchList().size() - 1) {
                                holder.getView(R.id.tvTenDivider).setVisibility(View.VISIBLE);
                            } else {
                                holder.getView(R.id.tvTenDivider).setVisibility(View.INVISIBLE);
                            }
                            LRImageView ivFirstInfoTeamIcon = holder.getView(R.id.ivFirstInfoTeamIcon);
                            MethodBean.setLayoutMargin(ivFirstInfoTeamIcon, 0, 0, style_2.DP_8, 0);

                            LRTextView tvFirstInfoTeamName = holder.getView(R.id.tvFirstInfoTeamName);
                            MethodBean.setTextViewSize_22(tvFirstInfoTeamName);
                            tvFirstInfoTeamName.setText(leagueMatchListBean.getTeamName());
                            RecyclerView rv = holder.getView(R.id.rvFirstInfo);
                            MethodBean.setRvVerticalNoScroll(rv, mContext);

                            // Works on a copy so the header inserted at index 0 never ends up in
                            // the bean's own data.
                            List<List<String>> lists = new ArrayList<>();
                            lists.addAll(leagueMatchListBean.getLeagueMatchData());
                            lists.add(0, dataBean.getLeagueMatchHeader());
                            rv.setAdapter(new BaseRecycleViewAdapter<List<String>>(mContext, R.layout.layout_recyclerview, lists) {
                                @Override
                                public void convert(BaseViewHolder holder, List<String> strings) {
                                    RecyclerView recyclerView = holder.getView(R.id.rvContent);
                                    recyclerView.setPadding(style_2.DP_13, 0, style_2.DP_13, 0);

                                    // The column count comes from this row's length, so the header
                                    // and the data rows line up only when they have the same
                                    // number of cells.
                                    MethodBean.setRvGridLayout(recyclerView, mContext, strings.size());
                                    recyclerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                                    boolean isFristLine = false;
                                    // Row 0 is the header and gets the grey background and smaller
                                    // text.
                                    if (holder.getAdapterPosition() == 0) {
                                        isFristLine = true;
                                        recyclerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.detail_circletitle_fbfbfb));
                                    }
                                    final boolean finalIsFristLine = isFristLine;
                                    recyclerView.setAdapter(new BaseRecycleViewAdapter<String>(mContext, R.layout.item_livedtail_scoretext, strings) {
                                        @Override
                                        public void convert(BaseViewHolder holder, String s) {
                                            MethodBean.setLayoutSize(holder.itemView, 0, style_2.DP_24);
                                            if (holder.getAdapterPosition() == 0) {
                                                holder.getView(R.id.line).setVisibility(View.VISIBLE);
                                            } else {
                                                holder.getView(R.id.line).setVisibility(View.GONE);
                                            }
                                            LRTextView tvScoreTitle = holder.getView(R.id.tvScoreTitle);
                                            if (finalIsFristLine) {
                                                MethodBean.setTextViewSize_20(tvScoreTitle);
                                                tvScoreTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff999999));
                                            } else {
                                                MethodBean.setTextViewSize_24(tvScoreTitle);
                                                tvScoreTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff333333));
                                            }

                                            tvScoreTitle.setText(s);
                                        }
                                    });
                                }
                            });
                        }
                    };
                    rvVertical.setVisibility(View.VISIBLE);
                    rvVertical.setAdapter(scoreAdapter);
                    break;
                // Head-to-head section. initHistoryClick installs the four filter tabs and makes 6
                // matches the default. The data is copied into historyMainList and filtered into
                // historyList, then an adapter is built over the filtered list and the full list.
                case 3://历史交锋
                    if (dataBean == null) return;
                    llLiveDetail.setVisibility(View.VISIBLE);
                    rlHistoryLayout.setVisibility(View.VISIBLE);
                    initHistoryClick(itemView, 3);
                    if (dataBean.getLeagueMatchList() == null || dataBean.getLeagueMatchList().size() <= 0) {
                        rlSingleNull.setVisibility(View.VISIBLE);
                        MethodBean.setNullIcon(ivSingleNull, 0, tvSingleNull, "暂无历史交锋数据");
                        return;
                    }
                    historyMainList.clear();
                    historyMainList.addAll(dataBean.getLeagueMatchList());
                    // Runs before this bind's adapter is built. On a first bind historyAdapter is
                    // still null, so the notify inside is skipped, and the new adapter reads the
                    // already filled historyList.
                    historySelectList();
                    historyAdapter = LiveLayoutCreaterManager.getI().getHistoryAdapter(mContext, R.layout.item_livedetail_analyzedata, historyList, mainBean, "暂无历史交锋数据",historyMainList);
                    rvVertical.setVisibility(View.VISIBLE);
                    rvVertical.setAdapter(historyAdapter);
                    break;
                // Forum posts, passed straight to TheCircleAdapter with no empty check.
                case 4: {//论坛帖子
                    llLiveDetail.setVisibility(View.VISIBLE);
                    TheCircleAdapter adapter = new TheCircleAdapter(mContext, dataBean.getLeagueMatchList());
                    rvVertical.setVisibility(View.VISIBLE);
                    rvVertical.setAdapter(adapter);
                    break;
                }
                // News (5 and 25). Nothing is shown at all when the list is empty, not even the
                // empty view.
                case 5://相关新闻
                case 25:
                    if (dataBean.getAboutNews2() == null || dataBean.getAboutNews2().size() <= 0) {
                        return;
                    }
                    llLiveDetail.setVisibility(View.VISIBLE);
                    LeRayIndexAdapter baseAdapter1 = new LeRayIndexAdapter(mContext, dataBean.getAboutNews2(), rvVertical, 3);
                    baseAdapter1.setAdCallback(adCallback);
                    baseAdapter1.setAdIsInformation(adIsInformation);
                    rvVertical.setVisibility(View.VISIBLE);
                    rvVertical.setAdapter(baseAdapter1);
                    break;
                // Match situation. Basketball needs at least one situation entry. It reads entries
                // 0 and 1 as home and away for the timeouts and fouls, then adds a trend chart
                // when trend data exists, and lists all entries.
                case 6://赛况
                    if (sportType != 0) {//篮球
                        // The flag is true when situation data exists.
                        boolean hasSituationData = (dataBean.getTeamsFromBothSidesData() != null
                                && dataBean.getTeamsFromBothSidesData().getCompetetionSituation() != null
                                && dataBean.getTeamsFromBothSidesData().getCompetetionSituation().size() > 0);
                        if (!hasSituationData) {
                            MethodBean.setNullIcon(ivSingleNull, 6, tvSingleNull, "暂无数据");
                            rlSingleNull.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            bsSaiKuangs.clear();
                            bsSaiKuangs.addAll(dataBean.getTeamsFromBothSidesData().getCompetetionSituation());
                            llLiveDetail.setVisibility(View.VISIBLE);
                            llBasketMatch.setVisibility(View.VISIBLE);
                            MethodBean.setViewMarginWithRelative(true, itemView.findViewById(R.id.layoutScore), style_2.DP_296, 0, 0, style_2.DP_7, 0, style_2.DP_7);
                            MethodBean.setLayoutMargin(llBasketMatch, style_2.DP_15, style_2.DP_8, 0, 0);
                            //犯规/暂停拖布局
                            foulPauseLayout.setVisibility(View.VISIBLE);
                            LiveDetailDataBean.CompetetionSituationBean hcs = dataBean.getTeamsFromBothSidesData().getCompetetionSituation().get(0);

                            tvHomPauseCount.setText(hcs.getTimeOut());
                            tvHomeText.setText(hcs.getTeamModel().getName());

                            LiveDetailDataBean.CompetetionSituationBean acs = dataBean.getTeamsFromBothSidesData().getCompetetionSituation().get(1);

                            tvAwayPauseCount.setText(acs.getTimeOut());
                            tvAwayText.setText(acs.getTeamModel().getName());

                            // After the match (status 3) the total fouls are shown. During it the
                            // current-period fouls are shown.
                            if (mainBean.getStatus() == 3) {//比赛结束
                                tvFoulText.setText("本场犯规");
                                tvAwayFoulCount.setText(acs.getTotalFoul() + "");
                                tvHomeFoulCount.setText(hcs.getTotalFoul() + "");
                            } else {
                                tvFoulText.setText("本节犯规");
                                tvHomeFoulCount.setText(hcs.getFoul());
                                tvAwayFoulCount.setText(acs.getFoul());
                            }

                            // The trend chart is shown only when trend points exist.
                            if (dataBean.getTeamsFromBothSidesData().getMatchTrendData() != null
                                    && dataBean.getTeamsFromBothSidesData().getMatchTrendData().getData() != null
                                    && dataBean.getTeamsFromBothSidesData().getMatchTrendData().getData().size() > 0) {
                                //篮球走势
                                layoutChar.setVisibility(View.VISIBLE);
                                MethodBean.setViewMarginWithLinear(true, lineChar, 0, style_2.DP_200, style_2.DP_15, 0, style_2.DP_15, style_2.DP_10);
                                lineChar.setVisibility(View.VISIBLE);
                                LiveDetailDataBean.MatchTrendDataBean matchTrendData = dataBean.getTeamsFromBothSidesData().getMatchTrendData();
                                int perTime = matchTrendData.getPerTime();
                                int perSum = matchTrendData.getTotalLen();//总时长

                                int status = mainBean.getStatusAll();
                                // Statuses 10 and 11 replace the total length with four periods
                                // plus overtime. For example, 12-minute periods with 5 minutes of
                                // overtime give 53.
                                if (status == 10 || status == 11) {
                                    perSum = perTime * 4 + matchTrendData.getOverTime();
                                }

                                lineChar.setData(matchTrendData.getData(),perSum, perTime, matchTrendData.getOverTime());
                            }


                            BaseRecycleViewAdapter saikuangadapter = IndexLayoutCreaterManager.getBasketMatchResultAdapter(mContext, bsSaiKuangs);
                            rvVertical.setVisibility(View.VISIBLE);
                            rvVertical.setAdapter(saikuangadapter);
                        }

                    } else {//足球
                        // Football shows the situation block when entries exist, or when the match
                        // has started (1) or ended (3) even with no entries.
                        boolean saisituationdata = (dataBean.getTeamsFromBothSidesData() != null
                                && dataBean.getTeamsFromBothSidesData().getCompetetionSituation() != null
                                && dataBean.getTeamsFromBothSidesData().getCompetetionSituation().size() > 0);
                        if (!saisituationdata && (mainBean.getStatus() != 1 && mainBean.getStatus() != 3)) {
                            MethodBean.setNullIcon(ivSingleNull, 0, tvSingleNull, "暂无赛况信息");
                            rlSingleNull.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            llLiveDetailVideo.setVisibility(View.VISIBLE);
                            llLiveDetail.setVisibility(View.VISIBLE);
                            rlSaikuangStart.setVisibility(View.VISIBLE);
                            if (mainBean.getStatus() == 3) {//比赛结束
                                ivSaikuangEnd.setVisibility(View.VISIBLE);
                            }
                            // The old adapter is detached before the shared list is cleared and
                            // refilled, so it never draws the list while it changes.
                            fbSaiKuangs.clear();
                            rvVertical.setAdapter(null);
                            // Keeps only the listed situation codes. setLiveType has icons for
                            // most of them, and 15 is also kept.
                            if (saisituationdata)
                            for (LiveDetailDataBean.CompetetionSituationBean bean : dataBean.getTeamsFromBothSidesData().getCompetetionSituation()) {
                                if (bean.getSituation() == 0
                                        || bean.getSituation() == 2
                                        || bean.getSituation() == 1
                                        || bean.getSituation() == 103
                                        || bean.getSituation() == 8
                                        || bean.getSituation() == 4
                                        || bean.getSituation() == 3
                                        || bean.getSituation() == 101
                                        || bean.getSituation() == 102
                                        || bean.getSituation() == 5
                                        || bean.getSituation() == 15) {
                                    fbSaiKuangs.add(bean);
                                }
                            }
                            // A new adapter is built each bind and stored on the adapter-level
                            // field that showGoal uses. lastSort and lastTime then start from -1
                            // and empty.
                            resultAdapter = IndexLayoutCreaterManager.getFootMatchResultAdapter(mContext, fbSaiKuangs, mainBean);
                            resultAdapter.lastSort = -1;
                            resultAdapter.lastTime = "";
                            rvVertical.setVisibility(View.VISIBLE);
                            rvVertical.setAdapter(resultAdapter);

                            //有进球时首次打开开关
                            boolean homescoreshow = mainBean.getHome() == null ? false : (TextUtils.isEmpty(mainBean.getHome().getScore()) ? false : new BigDecimal(mainBean.getHome().getScore()).compareTo(new BigDecimal("0")) > 0);
                            boolean awayscoreshow = mainBean.getAway() == null ? false : (TextUtils.isEmpty(mainBean.getAway().getScore()) ? false : new BigDecimal(mainBean.getAway().getScore()).compareTo(new BigDecimal("0")) > 0);
                            // Turns the switch on only the first time a goal is seen after
                            // setCheckGoal(true), then clears the flag so later binds leave the
                            // user's choice alone.
                            if (openCheck && (homescoreshow || awayscoreshow)) {
                                swLiveDetailVideo.setChecked(true);
                                openCheck = false;
                            }

                            // Called even when the switch is off, so the beans' flags always match
                            // the switch before the list is drawn.
                            showGoal();

                            llLiveTypeLayout.setVisibility(View.VISIBLE);
                            BaseRecycleViewAdapter<CustomPicBean> baseRecycleViewAdapter = IndexLayoutCreaterManager.getFootMatchResultTypeAdapter(mContext);
                            rvLiveDetailType.setAdapter(baseRecycleViewAdapter);
                        }
                    }
                    break;
                // Technical statistics (7, 22 and 29). Basketball rewrites the free-throw rows and
                // lists everything. Football lists only possession, shots, shots on target and the
                // aside key, and moves the attack and dangerous-attack values into a header.
                case 7://技术统计
                case 22:
                case 29: {
                    if (dataBean.getTeamsFromBothSidesData() == null || dataBean.getTeamsFromBothSidesData().getTeamTechnologyAnalysis() == null
                            || dataBean.getTeamsFromBothSidesData().getTeamTechnologyAnalysis().size() <= 0) {
                        rlSingleNull.setVisibility(View.VISIBLE);
                        MethodBean.setNullIcon(ivSingleNull, 5, tvSingleNull, "暂无数据统计");
                        return;
                    }
                    llLiveDetail.setVisibility(View.VISIBLE);
                    llTechnologLayout.setVisibility(View.VISIBLE);
                    List<LiveDetailDataBean.TeamTechnologyAnalysisBean> list = dataBean.getTeamsFromBothSidesData().getTeamTechnologyAnalysis();

                    MethodBean.setViewMarginWithLinear(false, rvVertical, 0, 0, style_2.DP_15, style_2.DP_5, style_2.DP_15, 0);

                    // Basketball replaces the FreeThrows and FreeThrowNum rows with a
                    // "made/attempted" row and a percentage row. These changes are written into
                    // the bean's own list.
                    if (sportType == 1) {
                        if (list!=null && list.size()>0){
                            int throwsIndex = -1;//罚球索引
                            int throwsNumIndex = -1;//罚球命中数索引

                            int currentHomeThrows = 0;//当前主队罚球
                            int currentHomeThrowsLv = 0;//当前主队罚球命中数
                            int currentAwayThrows = 0;//当前客队罚球
                            int currentAwayThrowsLv = 0;//当前客队罚球命中数

                            // When isFanqiuZhuanhuan is set, the search is skipped. Both indexes
                            // then stay -1, and the block below does nothing.
                            if (!isFanqiuZhuanhuan){
                                for (int i = 0; i < list.size(); i++) {
                                    LiveDetailDataBean.TeamTechnologyAnalysisBean bean = list.get(i);
                                    if (bean.getTechnologyKey().equals("FreeThrows")){
                                        // A value that is not a number leaves that index at -1, so
                                        // the rewrite below is skipped and both rows are shown as
                                        // sent.
                                        try {
                                            currentHomeThrows = Integer.parseInt(bean.getHomeTechnologyDes());
                                            currentAwayThrows = Integer.parseInt(bean.getAwayTechnologyDes());
                                            throwsIndex = i;//找到罚球索引
                                        }catch (Exception e){}

                                    }else if (bean.getTechnologyKey().equals("FreeThrowNum")){
                                        try {
                                            currentHomeThrowsLv = Integer.parseInt(bean.getHomeTechnologyDes());
                                            currentAwayThrowsLv = Integer.parseInt(bean.getAwayTechnologyDes());
                                            throwsNumIndex = i;//罚球命中数索引
                                        }catch (Exception e){}
                                    }
                                }
                            }

                            // An index of -1 means "not found", so both free-throw rows must be
                            // found before the list is rewritten.
                            if (throwsIndex>=0 && throwsNumIndex>=0){
                                // The higher index is removed first so the lower row does not
                                // shift, then the higher index is moved down by one for the
                                // inserts below. For example, FreeThrows at 3 and FreeThrowNum at
                                // 5: remove(5) and remove(3) delete both original rows, and
                                // numIndex becomes 4.
                                list.remove(Math.max(throwsIndex, throwsNumIndex));
                                list.remove(Math.min(throwsIndex, throwsNumIndex));
                                if (throwsIndex<throwsNumIndex){
                                    throwsNumIndex--;
                                }else if (throwsIndex>throwsNumIndex){
                                    throwsIndex--;
                                }

                                // One decimal place. For example, 2 made of 3 gives 66.7%, and 7
                                // of 10 gives 70.0%.
                                DecimalFormat df = new DecimalFormat("#.0");

                                LiveDetailDataBean.TeamTechnologyAnalysisBean analysisBean = new LiveDetailDataBean.TeamTechnologyAnalysisBean();
                                LogUtils.d("--------->>111currentHomeThrows=="+currentHomeThrows+" --->>homeThrowsLv="+currentHomeThrowsLv);
                                // Zero attempts would mean dividing by zero, so "0%" is written
                                // instead.
                                if (currentHomeThrows!=0){
                                    analysisBean.setHomeTechnologyDes(df.format((currentHomeThrowsLv*100f / currentHomeThrows))+"%");
                                }else {
                                    LogUtils.d("--------->>113currentHomeThrows==0");
                                    analysisBean.setHomeTechnologyDes("0%");
                                }
                                LogUtils.d("--------->>114currentHomeThrows=="+currentAwayThrows+" --->>homeThrowsLv="+currentAwayThrowsLv);
                                if (currentAwayThrows!=0){
                                    analysisBean.setAwayTechnologyDes(df.format((currentAwayThrowsLv*100f / currentAwayThrows))+"%");
                                }else {
                                    LogUtils.d("--------->>115currentHomeThrows=="+0);
                                    analysisBean.setAwayTechnologyDes("0%");
                                }
                                analysisBean.setTechnologyName("罚球命中率");
                                // The new keys differ from the searched ones. Binding the same
                                // bean again finds neither key and does not convert the rows a
                                // second time.
                                analysisBean.setTechnologyKey("FreeThrowNum1");
                                list.add(throwsNumIndex, analysisBean);

                                analysisBean = new LiveDetailDataBean.TeamTechnologyAnalysisBean();
                                // For example, 7 made of 10 is shown as "7/10".
                                analysisBean.setHomeTechnologyDes(currentHomeThrowsLv + "/" + currentHomeThrows);
                                analysisBean.setAwayTechnologyDes(currentAwayThrowsLv + "/" + currentAwayThrows);
                                analysisBean.setTechnologyName("罚球");
                                analysisBean.setTechnologyKey("FreeThrows1");
                                list.add(throwsIndex, analysisBean);
                            }
                        }

                        if (mainBean != null && mainBean.getHome() != null) {
                            tvTechnologHome.setText(mainBean.getHome().getName());
                        }
                        if (mainBean != null && mainBean.getAway() != null) {
                            tvTechnologAway.setText(mainBean.getAway().getName());
                        }
                        // A static flag on LiveDetailDataBean, set before the adapter is built. It
                        // is global, so it holds whatever the last bound section set: 1 here, 0
                        // for football, and 2 or 3 in the strength section.
                        LiveDetailDataBean.lineUser = 1;

                        technologAdapter = IndexLayoutCreaterManager.getTechnologAdapter(mContext, list, dataBean.getSectionType());
                        rvVertical.setVisibility(View.VISIBLE);
                        rvVertical.setAdapter(technologAdapter);
                    } else {
                        if (mainBean != null && mainBean.getHome() != null) {
                            tvTechnologHome.setText(mainBean.getHome().getName());
                        }
                        if (mainBean != null && mainBean.getAway() != null) {
                            tvTechnologAway.setText(mainBean.getAway().getName());
                        }
                        LiveDetailDataBean.lineUser = 0;
                        // Football splits the rows: four keys go to the list, attack and dangerous
                        // attack go to the header, and any other key is dropped.
                        List<LiveDetailDataBean.TeamTechnologyAnalysisBean> attackList = new ArrayList<>();
                        // Defaults of "0" are used when the statistics have no attack or
                        // dangerous-attack row.
                        String attack_homescore = "0";//进攻
                        String attack_awayscore = "0";//进攻
                        String danger_homescore = "0";//危险进攻
                        String danger_awayscore = "0";//危险进攻
                        for (LiveDetailDataBean.TeamTechnologyAnalysisBean bean : list) {
                            if (bean.getTechnologyKey().equals("possession")
                                    || bean.getTechnologyKey().equals("shot")
                                    || bean.getTechnologyKey().equals("onTarget")
                                    || bean.getTechnologyKey().equals("aside")) {
                                attackList.add(bean);
                            } else if (bean.getTechnologyKey().equals("attack")) {
                                attack_homescore = bean.getHomeTechnologyDes();
                                attack_awayscore = bean.getAwayTechnologyDes();
                            } else if (bean.getTechnologyKey().equals("dangerousAttack")) {
                                danger_homescore = bean.getHomeTechnologyDes();
                                danger_awayscore = bean.getAwayTechnologyDes();
                            }
                        }

                        allTechnologAdapter = IndexLayoutCreaterManager.getAllTechnologAdapter(mContext, attackList);
                        rvVertical.setVisibility(View.VISIBLE);
                        // The header is added with the match and the four extracted values before
                        // the adapter is attached.
                        allTechnologAdapter.addTopType(mainBean, attack_homescore, attack_awayscore, danger_homescore, danger_awayscore);
                        rvVertical.setAdapter(allTechnologAdapter);
                    }

                    break;
                }
                // Lineups. The formation is drawn only when both teams have formation coordinates.
                // The substitution lists appear when the line-up model has players. With no
                // formation, a sport-specific empty message is shown.
                case 8://阵型
                    boolean isFormationShow = (dataBean.getTeamsFromBothSidesData() != null
                            && dataBean.getTeamsFromBothSidesData().getFormationDemonstration() != null
                            && dataBean.getTeamsFromBothSidesData().getFormationDemonstration().getAway() != null
                            && dataBean.getTeamsFromBothSidesData().getFormationDemonstration().getAway().getFormationCoordinate() != null
                            && dataBean.getTeamsFromBothSidesData().getFormationDemonstration().getAway().getFormationCoordinate().size() > 0
                            && dataBean.getTeamsFromBothSidesData().getFormationDemonstration().getHome() != null
                            && dataBean.getTeamsFromBothSidesData().getFormationDemonstration().getHome().getFormationCoordinate() != null
                            && dataBean.getTeamsFromBothSidesData().getFormationDemonstration().getHome().getFormationCoordinate().size() > 0);

                    boolean isLiveShow = dataBean.getTeamsFromBothSidesData() != null && dataBean.getTeamsFromBothSidesData().getLineUpModel() != null
                            && dataBean.getTeamsFromBothSidesData().getLineUpModel().getPlayers() != null
                            && dataBean.getTeamsFromBothSidesData().getLineUpModel().getPlayers().size() > 0;
                    if (isFormationShow) {//显示阵型
                        dataBean.getTeamsFromBothSidesData();
                        rlCoachMain.setVisibility(View.VISIBLE);
                        rlFootCoach.setVisibility(View.GONE);
                        // A tapped head opens the player pages for the list given, starting at the
                        // given position.
                        dataBean.getTeamsFromBothSidesData().setHeadCallBack(new LiveDetailDataBean.TeamsFromBothSidesDataBean.ClickPlayerHeadCallBack() {
                            @Override
                            public void clickPlayerHead(int position, List<LiveDetailDataBean.FormationCoordinateBean> list) {
                                popPlayerDetails(position, list);
                            }
                        });

                        // Basketball shows the team tab bar and the court background, fills the
                        // coach and team labels, then draws the side chosen by isClickHome on a
                        // court sized width × width × 0.92753625.
                        if (sportType != 0) {//篮球

                            MethodBean.setViewMarginWithLinear(true, llZhenrongSelect, 0, style_2.DP_28, style_2.DP_17, style_2.DP_8, style_2.DP_17, style_2.DP_10);
                            llZhenrongSelect.setVisibility(View.VISIBLE);

                            rlBasketCoach.setVisibility(View.VISIBLE);
                            rlCoach.setBackground(ContextCompat.getDrawable(mContext, R.drawable.basketball));

                            LiveDetailDataBean.TeamsFromBothSidesDataBean bean = dataBean.getTeamsFromBothSidesData();
                            boolean isHome = bean.getHomeTeamMsg() != null && bean.getHomeTeamMsg().getTeamModel() != null;

                            if (bean.getHomeTeamMsg() != null) {
                                tvCoachJL.setText("教练:" + bean.getHomeTeamMsg().getCoachModel());
                            }
                            if (isHome) {
                                tvMovementHome.setText(bean.getHomeTeamMsg().getTeamModel().getName());
                                tvCoachTeam.setText(bean.getHomeTeamMsg().getTeamModel().getName());
                                ivCoachIcon.loadRoundImageWithDefault(bean.getHomeTeamMsg().getTeamModel().getLogo());
                            }

                            boolean isAway = bean.getAwayTeamMsg() != null && bean.getAwayTeamMsg().getTeamModel() != null;
                            if (isAway) {
                                tvMovementAway.setText(bean.getAwayTeamMsg().getTeamModel().getName());
                            }
                            int showWidth = WxApplication.WIDTH - (style_2.data_style_26 * 2);
                            int showHeight = (int) (showWidth * 0.92753625f);
                            bean.setPointView(isClickHome, rlCoach, showWidth, showHeight);
                            MethodBean.setViewMarginWithRelative(true, rlBasketCoach, showWidth, showHeight, style_2.data_style_26, style_2.find_style_18, style_2.data_style_26, 0);
                            rlCoach.setBackground(ContextCompat.getDrawable(mContext, R.drawable.basketball));
                        } else {
                            // Football shows the pitch card and a share button that turns the card
                            // into an image.
                            rlFootCoach.setVisibility(View.VISIBLE);
                            llShare.setOnClickListener(new View.OnClickListener() {
                                // Kept per listener, so a second tap closes the previous progress
                                // dialog before opening a new one.
                                private CommonProgressDialog zrShare;

                                @Override
                                public void onClick(View v) {
                                    if (zrShare != null) {
                                        zrShare.dismiss();
                                        zrShare = null;
                                    }
                                    zrShare = new CommonProgressDialog(mContext);
                                    zrShare.setCancelable(true);
                                    zrShare.setCanceledOnTouchOutside(true);
                                    zrShare.setContent("请稍后.正在生成分享图片!");
                                    zrShare.show();

                                    if (mContext.myHandler != null) {
                                        // Waits 500 ms before turning rlFootCoachbg into a bitmap.
                                        // The image is then built by ShareImageView, whose
                                        // callback opens the share popup with the file path. Every
                                        // failure shows the same toast and closes the dialog.
                                        mContext.myHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mainBean != null) {
                                                    Bitmap bitmap = MethodBean.getViewBitMap(rlFootCoachbg);
                                                    if (bitmap != null) {
                                                        new ShareImageView(mContext, bitmap, mainBean, dataBean.getSectionName(), new ShareImageView.OnChangeListener() {
                                                            @Override
                                                            public void changeImage(String filePath, View view) {
                                                                if (view != null && !TextUtils.isEmpty(filePath)) {
                                                                    zrShare.dismiss();
                                                                    CustorSharePopuView sharePopUpView = new CustorSharePopuView(mContext, true, filePath);
                                                                    sharePopUpView.setShareID(mainBean.getContentId());
                                                                    sharePopUpView.setShareType(6);
                                                                    sharePopUpView.setOnCallBackListener(new CustorSharePopuView.OnShareCallBackListener() {
                                                                        @Override
                                                                        public void onError() {
                                                                        }

                                                                        @Override
                                                                        public void onSuess() {
                                                                        }
                                                                    });
                                                                } else {
                                                                    mContext.showToast("生成图片失败、请重试！");
                                                                    zrShare.dismiss();
                                                                }
                                                            }
                                                        });
                                                    } else {
                                                        mContext.showToast("生成图片失败、请重试！");
                                                        zrShare.dismiss();
                                                    }
                                                } else {
                                                    mContext.showToast("生成图片失败、请重试！");
                                                    zrShare.dismiss();
                                                }

                                            }
                                        }, 500);
                                    } else {
                                        mContext.showToast("生成图片失败、请重试！");
                                        zrShare.dismiss();
                                    }
                                }
                            });

                            if (dataBean.getTeamsFromBothSidesData().getHomeTeamMsg() != null) {
                                LiveDetailDataBean.HomeTeamMsgBean hBean = dataBean.getTeamsFromBothSidesData().getHomeTeamMsg();
                                if (hBean.getTeamModel() != null) {//主队
                                    TeamBean homeTeamModel = hBean.getTeamModel();
                                    ivCoachHomeIcon.loadRoundImageWithDefault(homeTeamModel.getLogo());
                                    tvCoachHomeName.setText(homeTeamModel.getName());
                                }

                                // Keeps the last part of the coach name after "·" or "." and
                                // prefixes the head-coach label. For example, "A·B·C" becomes the
                                // label plus "C".
                                if (!TextUtils.isEmpty(hBean.getCoachModel())) {
                                    String coachModel = hBean.getCoachModel();
                                    if (coachModel.contains("·")) {
                                        String[] split = coachModel.split("·");
                                        // split drops trailing empty strings, so a name made only
                                        // of separators gives an empty array and the raw name is
                                        // kept.
                                        if (split != null && split.length > 0) {
                                            coachModel = "主教练：" + split[split.length - 1];//只取最后一段
                                        } else {
                                            coachModel = hBean.getCoachModel();
                                        }
                                    } else if (coachModel.contains(".")) {
                                        String[] split = coachModel.split("\\.");
                                        if (split != null && split.length > 0) {
                                            coachModel = "主教练：" + split[split.length - 1];
                                        } else {
                                            coachModel = hBean.getCoachModel();
                                        }
                                    } else {
                                        coachModel = "主教练：" + coachModel;
                                    }
                                    tvCoachHome.setText(coachModel);
                                }
                                // With no formation text the label becomes INVISIBLE, keeping its
                                // space so the row does not shift.
                                if (!TextUtils.isEmpty(hBean.getFormation())) {
                                    tvCoachHomeBZ.setVisibility(View.VISIBLE);
                                    tvCoachHomeBZ.setText(hBean.getFormation());
                                } else {
                                    tvCoachHomeBZ.setVisibility(View.INVISIBLE);
                                }

                                LiveDetailDataBean.HomeTeamMsgBean aBean = dataBean.getTeamsFromBothSidesData().getAwayTeamMsg();
                                if (aBean.getTeamModel() != null) {//客队
                                    TeamBean awayTeamModel = aBean.getTeamModel();
                                    ivCoachAwayIcon.loadRoundImageWithDefault(awayTeamModel.getLogo());
                                    tvCoachAwayName.setText(awayTeamModel.getName());
                                }

                                if (!TextUtils.isEmpty(aBean.getCoachModel())) {
                                    String coachModel = aBean.getCoachModel();
                                    if (coachModel.contains("·")) {
                                        String[] split = coachModel.split("·");
                                        if (split != null && split.length > 0) {
                                            coachModel = "主教练：" + split[split.length - 1];//只取最后一段
                                        } else {
                                            coachModel = aBean.getCoachModel();
                                        }
                                    } else if (coachModel.contains(".")) {
                                        String[] split = coachModel.split("\\.");
                                        if (split != null && split.length > 0) {
                                            coachModel = "主教练：" + split[split.length - 1];
                                        } else {
                                            coachModel = aBean.getCoachModel();
                                        }
                                    } else {
                                        coachModel = "主教练：" + coachModel;
                                    }
                                    tvCoachAway.setText(coachModel);
                                }
                                if (!TextUtils.isEmpty(aBean.getFormation())) {
                                    tvCoachAwayBZ.setVisibility(View.VISIBLE);
                                    tvCoachAwayBZ.setText(aBean.getFormation());
                                } else {
                                    tvCoachAwayBZ.setVisibility(View.INVISIBLE);
                                }
                            }

                            // Pitch width is the screen width minus two DP_13 margins, and height
                            // = width / 0.37206823. For example, 1002 px of width gives a height
                            // of 2693.
                            int showWidth1 = WxApplication.WIDTH - style_2.DP_13 - style_2.DP_13;
                            int showHeight1 = (int) (showWidth1 / 0.37206823f);
                            final int finalShowWidth1 = showWidth1;
                            final int finalShowHeight1 = showHeight1;
                            // Keeps listening through layout passes until the card has exactly the
                            // computed size. It then removes itself, shows the share button and
                            // draws the players onto a pitch of that size.
                            rlFootCoach.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    if (rlFootCoach.getWidth()==finalShowWidth1 && rlFootCoach.getHeight()==finalShowHeight1){
                                        rlFootCoach.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                        llShare.setVisibility(View.VISIBLE);
                                        rlCoach.setBackground(ContextCompat.getDrawable(mContext, R.drawable.football));
                                        dataBean.getTeamsFromBothSidesData().setPointView(isClickHome, rlCoach, finalShowWidth1, finalShowHeight1);
                                    }
                                }
                            });
                            MethodBean.setViewMarginWithRelative(true, rlFootCoach, showWidth1, showHeight1, style_2.data_style_26, style_2.find_style_18, style_2.data_style_26, 0);
                            // Substitutions: the first line-up entry fills the home list and the
                            // second fills the away list.
                            if (isLiveShow) {
                                //--------------------替换上场
                                llBenChangHR.setVisibility(View.VISIBLE);
                                List<ChangePlayer> cplayers = dataBean.getTeamsFromBothSidesData().getLineUpModel().getPlayers();
                                if (cplayers.get(0) != null) {
                                    ChangePlayer changePlayer = cplayers.get(0);
                                    tvBenChangHR_Home.setText(changePlayer.getTeamName());
                                    addHuanRen(llHR_Home, changePlayer);
                                }
                                if (cplayers.get(1) != null) {
                                    ChangePlayer changePlayer = cplayers.get(1);
                                    tvBenChangHR_Away.setText(changePlayer.getTeamName());
                                    addHuanRen(llHR_Away, changePlayer);
                                }
                            }
                        }
                    } else {
                        if (sportType != 0) {
                            rlSingleNull.setVisibility(View.VISIBLE);
                            llZhenrongSelect.setVisibility(View.GONE);
                            MethodBean.setNullIcon(ivSingleNull, 4, tvSingleNull, "暂无首发阵容数据");
                        } else {
                            rlSingleNull.setVisibility(View.VISIBLE);
                            llZhenrongSelect.setVisibility(View.GONE);
                            MethodBean.setNullIcon(ivSingleNull, 3, tvSingleNull, "暂无首发阵容数据");
                        }
                    }

                    // Runs for both sports whenever line-up players exist, and resizes the court
                    // to width × width / 4. addHuanRen clears its layout first, so filling the
                    // lists again after the football branch does not add rows twice.
                    if (isLiveShow) {
                        //--------------------替换上场
                        int showWidth2 = WxApplication.WIDTH - (style_2.data_style_26 * 2);
                        MethodBean.setViewMarginWithRelative(true, rlCoach, showWidth2, showWidth2 / 4, style_2.data_style_26, 0, style_2.data_style_26, 0);
                        rlCoachMain.setVisibility(View.VISIBLE);
                        llBenChangHR.setVisibility(View.VISIBLE);
                        List<ChangePlayer> cplayers = dataBean.getTeamsFromBothSidesData().getLineUpModel().getPlayers();
                        if (cplayers.get(0) != null) {
                            ChangePlayer changePlayer = cplayers.get(0);
                            tvBenChangHR_Home.setText(changePlayer.getTeamName());
                            addHuanRen(llHR_Home, changePlayer);
                        }
                        if (cplayers.get(1) != null) {
                            ChangePlayer changePlayer = cplayers.get(1);
                            tvBenChangHR_Away.setText(changePlayer.getTeamName());
                            addHuanRen(llHR_Away, changePlayer);
                        }
                    }
                    break;
                // Substitutes. Football shows two columns with team titles that open the team's
                // player screen. Basketball fills the shared substitute list with the home side
                // and makes a new shared adapter, replacing the one the lineup tabs update.
                case 10://替补阵容
                    if (((dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getHome() == null
                            || dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getHome().size() <= 0)
                            && (dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getAway() == null
                            || dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getAway().size() <= 0))) {
                        llDoubleLive.setVisibility(View.GONE);
                        rlSingleNull.setVisibility(View.VISIBLE);
                        MethodBean.setNullIcon(ivSingleNull, 7, tvSingleNull, "暂无替补阵容数据");
                    } else {
                        if (sportType == 0) {
                            rlSubHeaderLayout.setVisibility(View.VISIBLE);
                            MethodBean.setViewMarginWithRelative(false, tvTitle, 0, 0, style_2.data_style_26, 0, 0, style_2.find_style_18);
                            llDoubleLive.setVisibility(View.VISIBLE);
                            if (dataBean.getTeamsFromBothSidesData().getHomeTeamMsg() != null && dataBean.getTeamsFromBothSidesData().getHomeTeamMsg().getTeamModel() != null) {
                                TeamBean homeBean = dataBean.getTeamsFromBothSidesData().getHomeTeamMsg().getTeamModel();
                                tvSubHomeTitle.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tvSubHomeTitle.setEnabled(false);
                                        PlayerActivity.lauch(mContext, homeBean.getSportType(), homeBean.getId(), 0);
                                        tvSubHomeTitle.setEnabled(true);
                                    }
                                });
                                tvSubHomeTitle.setText(homeBean.getName());
                            }
                            if (dataBean.getTeamsFromBothSidesData().getAwayTeamMsg() != null && dataBean.getTeamsFromBothSidesData().getAwayTeamMsg().getTeamModel() != null) {
                                TeamBean awayBean = dataBean.getTeamsFromBothSidesData().getAwayTeamMsg().getTeamModel();
                                tvSubAwayTitle.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tvSubAwayTitle.setEnabled(false);
                                        PlayerActivity.lauch(mContext, awayBean.getSportType(), awayBean.getId(), 0);
                                        tvSubAwayTitle.setEnabled(true);
                                    }
                                });
                                tvSubAwayTitle.setText(awayBean.getName());
                            }

                            if (dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getAway() != null
                                    && dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getAway().size() > 0) {
                                BaseRecycleViewAdapter baseAdapter = IndexLayoutCreaterManager.getLiveRightSubAdapter(mContext, dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getAway());
                                rvSubAway.setAdapter(baseAdapter);
                            }

                            if (dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getHome() != null
                                    && dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getHome().size() > 0) {
                                BaseRecycleViewAdapter baseAdapter = IndexLayoutCreaterManager.getLiveLeftSubAdapter(mContext, dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getHome());
                                rvSubHome.setAdapter(baseAdapter);
                            }
                        } else {
                            rlSubBasketLayout.setVisibility(View.VISIBLE);
                            llLiveDetail.setVisibility(View.VISIBLE);
                            subuseList.clear();
                            if (dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getHome() != null)
                            subuseList.addAll(dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getHome());
                            // Replaces the shared adapter, so from now on the lineup tabs notify
                            // this new instance over the same subuseList.
                            subBasketAdapter = IndexLayoutCreaterManager.getBasketSubAdapter(mContext, subuseList);
                            rvVertical.setAdapter(subBasketAdapter);
                            rvVertical.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                // Player statistics. Basketball is chosen by the match's own sportType here, not
                // the adapter field, and needs at least one side with data.
                case 11://球员统计
                    tvTitle.setText("球员统计");
                    if (mainBean.getSportType() != 0) {//篮球
                        if (dataBean.getTeamsFromBothSidesData() == null || (dataBean.getTeamsFromBothSidesData().getPlayerAnalysisByPush() == null
                                || ((dataBean.getTeamsFromBothSidesData().getPlayerAnalysisByPush().getH_Stat() == null
                                || dataBean.getTeamsFromBothSidesData().getPlayerAnalysisByPush().getH_Stat().size() <= 0)
                                && (dataBean.getTeamsFromBothSidesData().getPlayerAnalysisByPush().getA_Stat() == null
                                || dataBean.getTeamsFromBothSidesData().getPlayerAnalysisByPush().getA_Stat().size() <= 0)))) {
                            rlSingleNull.setVisibility(View.VISIBLE);
                            MethodBean.setNullIcon(ivSingleNull, 0, tvSingleNull, "暂无球员信息");
                        } else {
                            llLiveDetail.setVisibility(View.VISIBLE);
                            List<List<LiveDetailDataBean.PlayerStatBean>> list = new ArrayList<>();
                            list.add(dataBean.getTeamsFromBothSidesData().getPlayerAnalysisByPush().getH_Stat());
                            list.add(dataBean.getTeamsFromBothSidesData().getPlayerAnalysisByPush().getA_Stat());
                            BaseRecycleViewAdapter playerAnalysisAdapter = IndexLayoutCreaterManager.getPlayerAnalysisAdapter(mContext, list, mainBean);
                            rvVertical.setVisibility(View.VISIBLE);
                            rvVertical.setAdapter(playerAnalysisAdapter);
                        }
                    } else {
                        if (dataBean.getTeamsFromBothSidesData() == null) {
                            rlSingleNull.setVisibility(View.VISIBLE);
                            MethodBean.setNullIcon(ivSingleNull, 0, tvSingleNull, "暂无球员信息");
                        } else {
                            if (dataBean.getTeamsFromBothSidesData().getPlayerAnalysis() == null
                                    || dataBean.getTeamsFromBothSidesData().getPlayerAnalysis().size() <= 0) {
                                // When football has no player analysis, replaceFbBean converts the
                                // raw football analysis using the teams data and the match. The
                                // check below then runs on the converted result.
                                if (dataBean.getTeamsFromBothSidesData().getFbPlayerAnalysis() != null) {
                                    dataBean.getTeamsFromBothSidesData().getFbPlayerAnalysis().replaceFbBean(dataBean.getTeamsFromBothSidesData(), mainBean);
                                }
                            }
                            if (dataBean.getTeamsFromBothSidesData().getPlayerAnalysis() != null
                                    && dataBean.getTeamsFromBothSidesData().getPlayerAnalysis().size() > 0) {
                                llLiveDetail.setVisibility(View.VISIBLE);
                                BaseRecycleViewAdapter fbPlayerAdapter = IndexLayoutCreaterManager.getFbPlayerAdapter(mContext, dataBean.getTeamsFromBothSidesData().getPlayerAnalysis());
                                rvVertical.setVisibility(View.VISIBLE);
                                rvVertical.setAdapter(fbPlayerAdapter);
                            } else {
                                rlSingleNull.setVisibility(View.VISIBLE);
                                MethodBean.setNullIcon(ivSingleNull, 0, tvSingleNull, "暂无球员信息");
                            }
                        }

                    }

                    break;
                case 12://MOTM最佳球员
                    if (dataBean.getTeamsFromBothSidesData() == null || dataBean.getTeamsFromBothSidesData().getCourseBetter() == null
                            || dataBean.getTeamsFromBothSidesData().getCourseBetter().size() <= 0) {
                        rlSingleNull.setVisibility(View.VISIBLE);
                        MethodBean.setNullIcon(ivSingleNull, 5, tvSingleNull, "暂无数据统计");
                    } else {
                        llLiveDetail.setVisibility(View.VISIBLE);
                        BaseRecycleViewAdapter motmAdapter = IndexLayoutCreaterManager.getMotmAdapter(mContext, dataBean.getTeamsFromBothSidesData().getCourseBetter());
                        rvVertical.setVisibility(View.VISIBLE);
                        rvVertical.setAdapter(motmAdapter);
                    }
                    break;
                case 13://战报
                    if (dataBean.getWarReport() == null || dataBean.getWarReport().size() <= 0) {
                        rlSingleNull.setVisibility(View.VISIBLE);
                        MethodBean.setNullIcon(ivSingleNull, 0, tvSingleNull, "暂无战报");
                    } else {
                        llLiveDetail.setVisibility(View.VISIBLE);
                        HeadlinesAdapter indexNotGroupAdapter = IndexLayoutCreaterManager.getInstance().getIndexNotGroupAdapter(mContext, dataBean.getWarReport(), rvVertical, null, false, 3);
                        rvVertical.setVisibility(View.VISIBLE);
                        rvVertical.setAdapter(indexNotGroupAdapter);
                    }
                    break;
                // Distribution. A header row is built with one equal-weight text per header entry
                // and weightSum set to the count. For example, four headers each get a quarter of
                // the width.
                case 14:
                    if (dataBean.getLeagueMatchHeader() != null && dataBean.getLeagueMatchHeader().size() > 0) {
                        llDisributeHeader.setVisibility(View.VISIBLE);
                        // Views added by earlier binds are removed before the headers are rebuilt.
                        llDisributeShowType.removeAllViews();
                        llDisributeShowType.setWeightSum(dataBean.getLeagueMatchHeader().size());
                        for (int i = 0; i < dataBean.getLeagueMatchHeader().size(); i++) {
                            LRTextView tv = new LRTextView(mContext);
                            MethodBean.setTextViewSize_22(tv);
                            tv.setGravity(Gravity.START | Gravity.BOTTOM);
                            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_bbbbbb));
                            tv.setText(dataBean.getLeagueMatchHeader().get(i));
                            llDisributeShowType.addView(tv);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            params.weight = 1;
                            tv.setLayoutParams(params);
                        }
                    }

                    if (dataBean.getLeagueMatchList() != null && dataBean.getLeagueMatchList().size() > 0) {
                        llLiveDetail.setVisibility(View.VISIBLE);
                        BaseRecycleViewAdapter disributeAdapter = LiveLayoutCreaterManager.getI().getDisributeAdapter(mContext, dataBean.getLeagueMatchList(),mainBean);
                        rvVertical.setVisibility(View.VISIBLE);
                        rvVertical.setAdapter(disributeAdapter);
                    }
                    break;
                case 15://伤停
                    if (dataBean.getLeagueMatchList() == null || dataBean.getLeagueMatchList().size() <= 0) {
                        rlSingleNull.setVisibility(View.VISIBLE);
                        MethodBean.setNullIcon(ivSingleNull, 7, tvSingleNull, "暂无伤停情况数据");
                    } else {
                        llLiveDetail.setVisibility(View.VISIBLE);
                        BaseRecycleViewAdapter injuredAdapter = LiveLayoutCreaterManager.getI().getInjuredAdapter(mContext, dataBean.getLeagueMatchList(), dataBean.getLeagueMatchHeader());
                        rvVertical.setVisibility(View.VISIBLE);
                        rvVertical.setAdapter(injuredAdapter);
                    }
                    break;
                // Recent form. The first two rows become home and away, each is scored over its
                // first 10 matches, and notifyResent builds the filtered list for the current
                // tabs.
                case 19://近期战绩
                    llLiveDetail.setVisibility(View.VISIBLE);
                    rlHistoryLayout.setVisibility(View.VISIBLE);
                    initHistoryClick(itemView, 19);
                    if (dataBean.getLeagueMatchList() == null || dataBean.getLeagueMatchList().size() <= 0) {
                        rlSingleNull.setVisibility(View.VISIBLE);
                        MethodBean.setNullIcon(ivSingleNull, 0, tvSingleNull, "暂无近期战绩");
                    } else {
                        resentMainList.clear();
                        // resentMainList is cleared only here. replaceResentData appends to it
                        // again each time notifyResent rescores the filtered copies.
                        resentList.clear();

                        resentList.addAll(dataBean.getLeagueMatchList());
                        if (resentList.size() > 0) {
                            resentHome = resentList.get(0);
                            replaceResentData(10, resentHome);
                        }
                        if (resentList.size() > 1) {
                            resentAway = resentList.get(1);
                            replaceResentData(10, resentAway);
                        }

                        notifyResent();
                    }
                    break;
                // Preview articles. Each row shows only the first display item of its entry. The
                // last row is DP_93 tall with no divider, and the others are DP_94 with one.
                case 20://赛事前瞻
                    tvTitle.setText("前瞻");
                    boolean hasAboutNews = dataBean.getAboutNews2() != null && dataBean.getAboutNews2().size() > 0;
                    if (hasAboutNews) {
                        llLiveDetail.setVisibility(View.VISIBLE);
                        rvVertical.setVisibility(View.VISIBLE);
                        BaseRecycleViewAdapter<IndexDataBean.DisplaytypeBean> adapter = new BaseRecycleViewAdapter<IndexDataBean.DisplaytypeBean>(mContext, R.layout.prospect, dataBean.getAboutNews2()) {
                            @Override
                            public void convert(BaseViewHolder holder, IndexDataBean.DisplaytypeBean displaytypeBean) {
                                if (displaytypeBean.getDisplayDatas()!=null && displaytypeBean.getDisplayDatas().size()!=0){
                                    DisplayDatas bean = displaytypeBean.getDisplayDatas().get(0);
                                    if (holder.getAdapterPosition()!=dataBean.getAboutNews2().size()-1){
                                        holder.getView(R.id.viewLine).setVisibility(View.VISIBLE);
                                        MethodBean.setLayoutSize(holder.itemView,0,style_2.DP_94);
                                    }else{
                                        holder.getView(R.id.viewLine).setVisibility(View.GONE);
                                        MethodBean.setLayoutSize(holder.itemView,0,style_2.DP_93);
                                    }
                                    LRTextView tvTitle1 = holder.getView(R.id.tvTitle);
                                    MethodBean.setLayoutMargin(tvTitle1,style_2.DP_15,style_2.DP_11,0,0);
                                    MethodBean.setTextViewSize_32(tvTitle1);
                                    tvTitle1.setText(bean.getTitle());

                                    LRImageView ivImage = holder.getView(R.id.ivImage);
                                    ImageView ivPlayIcon = holder.getView(R.id.ivPlayIcon);
                                    MethodBean.setViewWidthAndHeightRelativeLayout(ivPlayIcon,style_2.DP_32,style_2.DP_32);
                                    MethodBean.setViewWidthAndHeightRelativeLayout(ivImage,style_2.DP_104,style_2.DP_69);
                                    MethodBean.setLayoutMargin(holder.getView(R.id.layoutImage)
                                            ,style_2.DP_12,style_2.DP_12,style_2.DP_15, style_2.DP_12);

                                    LoadImageWithZip.loadImageUrlByDisplayType(ivImage,bean.getIconUrl(),4);

                                    // Display types 8 and 9 show the play icon. Others hide it
                                    // with INVISIBLE, so the image keeps its place.
                                    if (displaytypeBean.getDisplayType() == 8 || displaytypeBean.getDisplayType() == 9) {//显示play按钮
                                        ivPlayIcon.setVisibility(View.VISIBLE);
                                    } else {
                                        ivPlayIcon.setVisibility(View.INVISIBLE);
                                    }

                                    LinearLayout llTag = holder.getView(R.id.llTag);
                                    MethodBean.setLayoutMargin(llTag,style_2.DP_15,0,0,0);

                                    if (llTag!=null){
                                        llTag.removeAllViews();
                                    }
                                    if (bean.getTags()!=null || !TextUtils.isEmpty(bean.getContentTag())){
                                        MethodBean.setIndexSearchTags(llTag,bean.getTags(),bean.getContentTag(),mContext,0,"",bean.getTopic(),bean.getCommentCount()+"");
                                    }else{
                                        MethodBean.setIndexSearchTags(llTag,null,bean.getContentTag(),mContext,0,"",bean.getTopic(),bean.getCommentCount()+"");
                                    }
                                }
                            }
                        };

                        adapter.setOnItemClickListener(new MyItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The position is checked against the list first, because the
                                // click can arrive after the list has changed.
                                if (position>=0 && position<dataBean.getAboutNews2().size()){
                                    IndexDataBean.DisplaytypeBean displaytypeBean = dataBean.getAboutNews2().get(position);
                                    if (displaytypeBean.getDisplayDatas()!=null && displaytypeBean.getDisplayDatas().size()>0){
                                        DisplayDatas bean = displaytypeBean.getDisplayDatas().get(0);
                                        if (bean!=null){
                                            OperationManagementTools.jumpToView(mContext, bean, adapter );
                                        }
                                    }
                                }
                            }
                        });

                        rvVertical.setAdapter(adapter);
                    } else {
                        rlSingleNull.setVisibility(View.VISIBLE);
                        MethodBean.setNullIcon(ivSingleNull, 6, tvSingleNull, "暂无比赛前瞻数据");
                    }

                    break;
                case 21://未来赛程
                    if (dataBean.getLeagueMatchList() == null || dataBean.getLeagueMatchList().size() <= 0) {
                        rlSingleNull.setVisibility(View.VISIBLE);
                    } else {
                        llLiveDetail.setVisibility(View.VISIBLE);
                        BaseRecycleViewAdapter weiLaiComAdapter = LiveLayoutCreaterManager.getI().getWeiLaiComAdapter(mContext, dataBean.getLeagueMatchList());
                        rvVertical.setVisibility(View.VISIBLE);
                        rvVertical.setAdapter(weiLaiComAdapter);
                    }
                    break;
                case 23:
                    guessWidthMethoud();
                    break;
                // GIF strip. The first item has a wider left padding. The progress ring stays
                // hidden until the loader reports progress, and it hides again when loading
                // finishes or fails.
                case 24: {//GIF动图
                    llLiveDetail.setVisibility(View.VISIBLE);
                    rvHorizontal.setVisibility(View.VISIBLE);
                    BaseRecycleViewAdapter<LiveDetailDataBean.MoveGifDatasBean> adapter = new BaseRecycleViewAdapter<LiveDetailDataBean.MoveGifDatasBean>(mContext, R.layout.move_gif_item, dataBean.getGifDatas()) {
                        @Override
                        public void convert(BaseViewHolder holder, LiveDetailDataBean.MoveGifDatasBean moveGifDatasBean) {
                            if (holder.getAdapterPosition()==0){
                                holder.itemView.setPadding(style_2.DP_12,style_2.DP_10,0,0);
                            }else{
                                holder.itemView.setPadding(style_2.DP_8,style_2.DP_10,0,0);
                            }
                            DonutProgress loadingLayout = holder.getView(R.id.donut_progress);
                            LoadImageWithZip.initDonutProgressParams(loadingLayout,mContext);
                            LRImageView ivImage = holder.getView(R.id.ivImage);
                            LRTextView tvTime = holder.getView(R.id.tvTime);
                            MethodBean.setTextViewSize_18(tvTime);
                            MethodBean.setLayoutMargin(tvTime,style_2.DP_8,0,0,0);
                            LRTextView tvImgType = holder.getView(R.id.tvImgType);
                            MethodBean.setTextViewSize_18(tvImgType);
                            MethodBean.setLayoutMargin(tvImgType,0,0,style_2.DP_8, style_2.DP_6);
                            tvTime.setText(moveGifDatasBean.getDesc());

                            LRTextView tvTitle = holder.getView(R.id.tvTitle);
                            MethodBean.setLayoutMargin(tvTitle,0,style_2.DP_4,0,style_2.DP_11);
                            MethodBean.setTextViewSize_22(tvTitle);
                            MethodBean.setViewWidthAndHeightLinearLayout(tvTitle,style_2.DP_131, 0);
                            tvTitle.setText(moveGifDatasBean.getTitle());

                            MethodBean.setViewWidthAndHeightLinearLayout(holder.getView(R.id.gifLayout),style_2.DP_139,style_2.DP_85);

                            loadingLayout.setVisibility(View.GONE);

                            ivImage.loadImg(moveGifDatasBean.getUrlThumbnail(), 6, new LRImageView.LoadImgListenerBack() {
                                @Override
                                public void onProgress(final int progress) {
                                    // Progress is posted to the ring's own handler so it is
                                    // updated on the view's thread. A detached ring has no handler
                                    // and the update is skipped.
                                    if (loadingLayout!=null && loadingLayout.getHandler()!=null){
                                        loadingLayout.getHandler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (loadingLayout.getVisibility()==View.GONE){
                                                    loadingLayout.setVisibility(View.VISIBLE);
                                                }
                                                loadingLayout.setProgress(progress);
                                                loadingLayout.setDonut_progress(String.valueOf(progress));
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onDone(int status, int progress) {
                                    loadingLayout.setVisibility(View.GONE);
                                }

                                @Override
                                public void onFail() {
                                    loadingLayout.setVisibility(View.GONE);
                                }
                            });
                        }
                    };
                    rvHorizontal.setAdapter(adapter);

                    adapter.setOnItemClickListener(new MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Opens the image screen with the tapped item and the full list.
                            ImageActivity.lauch(mContext,dataBean.getGifDatas().get(position),dataBean.getGifDatas());
                        }
                    });
                    break;
                }
                // Team strength. MarketValueCurrency rows are skipped. The other values are
                // formatted by key: market value as a number of 亿欧 (hundreds of millions of
                // euros), comma lists as wins/draws/losses, Score as a whole number, and anything
                // else as a count of goals.
                case 26://实力
                    if ((dataBean.getTeamsFromBothSidesData() == null
                            || dataBean.getTeamsFromBothSidesData().getTeamTechnologyAnalysis() == null
                            || dataBean.getTeamsFromBothSidesData().getTeamTechnologyAnalysis().size() <= 0)) {
                        rlSingleNull.setVisibility(View.VISIBLE);
                        MethodBean.setNullIcon(ivSingleNull, 6, tvSingleNull, "暂无数据");
                    } else {
                        layoutStrength.setVisibility(View.VISIBLE);
                        llLiveDetail.setVisibility(View.VISIBLE);
                        MethodBean.setLayoutMargin(layoutStrength, 0, style_2.DP_14, 0, style_2.DP_5);
                        // Reads the home and away team models without checks, so this section
                        // depends on both team messages being present.
                        TeamBean homeTeamModel = dataBean.getTeamsFromBothSidesData().getHomeTeamMsg().getTeamModel();
                        tvHomeStrengthText.setText(homeTeamModel.getName());
                        rvVertical.setVisibility(View.VISIBLE);
                        TeamBean awayTeamModel = dataBean.getTeamsFromBothSidesData().getAwayTeamMsg().getTeamModel();
                        tvAwayStrengthText.setText(awayTeamModel.getName());
                        MethodBean.setViewMarginWithLinear(false, rvVertical, 0, 0, style_2.DP_15, 0, style_2.DP_15, 0);

                        List<LiveDetailDataBean.TeamTechnologyAnalysisBean> data = new ArrayList<>();
                        for (LiveDetailDataBean.TeamTechnologyAnalysisBean bean :
                                dataBean.getTeamsFromBothSidesData().getTeamTechnologyAnalysis()) {
                            if (bean.getTechnologyKey().equals("MarketValueCurrency")) {
                                continue;
                            }
                            data.add(bean);
                        }

                        rvVertical.setAdapter(new BaseRecycleViewAdapter<LiveDetailDataBean.TeamTechnologyAnalysisBean>(mContext, R.layout.strength_item, data) {
                            @Override
                            public void convert(BaseViewHolder holder, LiveDetailDataBean.TeamTechnologyAnalysisBean bean) {
                                holder.itemView.setPadding(0, 0, 0, style_2.DP_10);
                                LRTextView tvTechnologTitle = holder.getView(R.id.tvTechnologTitle);
                                LinearLayout lllineMainLayout = holder.getView(R.id.lllineMainLayout);
                                MethodBean.setTextViewSize_24(tvTechnologTitle);
                                tvTechnologTitle.setText(bean.getTechnologyName());
                                LRTextView tvHomeScore = holder.getView(R.id.tvHomeScore);
                                MethodBean.setViewMarginWithRelative(true, tvHomeScore, 0, 0, 0, 0, style_2.data_style_26, 0);
                                MethodBean.setTextViewSize_24(tvHomeScore);
                                //主队技术统计
                                if (bean.getTechnologyKey().equals("MarketValue")) {//市值
                                    if (TextUtils.isEmpty(bean.getHomeTechnologyDes())) {
                                        tvHomeScore.setText("0亿欧");
                                    } else {
                                        // Divides by 10000 and drops a ".0" ending. For example,
                                        // "25000" gives "2.5亿欧" and "30000" gives "3亿欧".
                                        String homescore = "" + (Float.parseFloat(bean.getHomeTechnologyDes()) / 10000f);
                                        if (homescore.endsWith(".0")) {
                                            homescore = homescore.substring(0, homescore.indexOf(".0"));
                                        } else if (homescore.endsWith(".00")) {
                                            homescore = homescore.substring(0, homescore.indexOf(".00"));
                                        }
                                        tvHomeScore.setText(homescore + "亿欧");
                                    }
                                } else {
                                    // A comma list is read as win, draw and loss in that order.
                                    // For example, "3,1,2" becomes 3 wins, 1 draw, 2 losses, and
                                    // parts after the third are ignored.
                                    if (bean.getHomeTechnologyDes().contains(",")) {
                                        String[] split = bean.getHomeTechnologyDes().split(",");
                                        StringBuffer bf = new StringBuffer();
                                        for (int i = 0; i < split.length; i++) {
                                            if (i == 0) {
                                                bf.append(split[i] + "胜");
                                            } else if (i == 1) {
                                                bf.append(split[i] + "平");
                                            } else if (i == 2) {
                                                bf.append(split[i] + "负");
                                            }
                                        }
                                        tvHomeScore.setText(bf);
                                    } else if (bean.getTechnologyKey().equals("Score")) {
                                        String score = "0";
                                        if (!TextUtils.isEmpty(bean.getHomeTechnologyDes())) {
                                            // Multiplies by 100 and keeps the whole part. For
                                            // example, "0.857" gives "85".
                                            score = String.valueOf(((new BigDecimal(bean.getHomeTechnologyDes())).multiply(new BigDecimal(100))).longValue());
                                        }
                                        if (score.endsWith(".0")) {
                                            score = score.substring(0, score.indexOf(".0"));
                                        } else if (score.endsWith(".00")) {
                                            score = score.substring(0, score.indexOf(".00"));
                                        }
                                        tvHomeScore.setText(score);
                                    } else {
                                        tvHomeScore.setText(NumberUtils.formatBigNum(bean.getHomeTechnologyDes()) + "球");
                                    }
                                }

                                //客队技术统计
                                LRTextView tvAwayScore = holder.getView(R.id.tvAwayScore);
                                MethodBean.setViewMarginWithRelative(false, tvAwayScore, 0, 0, style_2.index_comment_26, 0, 0, 0);
                                MethodBean.setTextViewSize_24(tvAwayScore);
                                if (bean.getTechnologyKey().equals("MarketValue")) {//市值
                                    if (TextUtils.isEmpty(bean.getAwayTechnologyDes())) {
                                        tvAwayScore.setText("0亿欧");
                                    } else {
                                        String awayscore = "" + (Float.parseFloat(bean.getAwayTechnologyDes()) / 10000f);
                                        if (awayscore.endsWith(".0")) {
                                            awayscore = awayscore.substring(0, awayscore.indexOf(".0"));
                                        } else if (awayscore.endsWith(".00")) {
                                            awayscore = awayscore.substring(0, awayscore.indexOf(".00"));
                                        }

                                        tvAwayScore.setText(awayscore + "亿欧");
                                    }
                                } else {
                                    if (bean.getAwayTechnologyDes().contains(",")) {
                                        String[] split = bean.getAwayTechnologyDes().split(",");
                                        StringBuffer bf = new StringBuffer();
                                        for (int i = 0; i < split.length; i++) {
                                            if (i == 0) {
                                                bf.append(split[i] + "胜");
                                            } else if (i == 1) {
                                                bf.append(split[i] + "平");
                                            } else if (i == 2) {
                                                bf.append(split[i] + "负");
                                            }
                                        }
                                        tvAwayScore.setText(bf);
                                    } else if (bean.getTechnologyKey().equals("Score")) {
                                        String score = "0";
                                        if (!TextUtils.isEmpty(bean.getAwayTechnologyDes())) {
                                            score = String.valueOf(((new BigDecimal(bean.getAwayTechnologyDes())).multiply(new BigDecimal(100))).longValue());
                                        }
                                        if (score.endsWith(".0")) {
                                            score = score.substring(0, score.indexOf(".0"));
                                        } else if (score.endsWith(".00")) {
                                            score = score.substring(0, score.indexOf(".00"));
                                        }
                                        tvAwayScore.setText(score);
                                    } else {
                                        tvAwayScore.setText(NumberUtils.formatBigNum(bean.getAwayTechnologyDes()) + "球");
                                    }
                                }

                                MethodBean.setViewWidthAndHeightLinearLayout(lllineMainLayout, 0, style_2.DP_4);
                                View lllineMainLayoutFirst = holder.getView(R.id.lllineMainLayoutFirst);
                                // The Score row gets the larger fonts and the separate first-row
                                // bar with lineUser 2. FumbleInfo uses 3 and every other row 0,
                                // each set just before that row's bars are laid out.
                                if (bean.getTechnologyKey().equals("Score")) {
                                    MethodBean.setTextViewSize_32(tvTechnologTitle);
                                    MethodBean.setTextViewSize_40(tvHomeScore);
                                    MethodBean.setTextViewSize_40(tvAwayScore);
                                    View vHomeLineFirst = holder.getView(R.id.vHomeLineFirst);
                                    View vAwayLineFirst = holder.getView(R.id.vAwayLineFirst);

                                    lllineMainLayout.setVisibility(View.GONE);
                                    lllineMainLayoutFirst.setVisibility(View.VISIBLE);

                                    LiveDetailDataBean.lineUser = 2;
                                    MethodBean.setViewWidthAndHeightLinearLayout(vHomeLineFirst, 0, style_2.DP_6);
                                    MethodBean.setViewWidthAndHeightLinearLayout(vAwayLineFirst, 0, style_2.DP_6);
                                    bean.setLinearLayoutFloat(vHomeLineFirst, vAwayLineFirst);
                                } else {
                                    lllineMainLayoutFirst.setVisibility(View.GONE);
                                    lllineMainLayout.setVisibility(View.VISIBLE);

                                    View vHomeLine = holder.getView(R.id.vHomeLine);
                                    View vAwayLine = holder.getView(R.id.vAwayLine);
                                    if (bean.getTechnologyKey().equals("FumbleInfo")) {
                                        LiveDetailDataBean.lineUser = 3;
                                    } else {
                                        LiveDetailDataBean.lineUser = 0;
                                    }
                                    bean.setLinearLayoutFloat(vHomeLine, vAwayLine);
                                }
                            }
                        });
                    }
                    break;
                // Heat maps. Basketball labels the team tabs and selects the stored side when data
                // exists. Football copies the team, player, path and type lists (each only when
                // not empty) and labels up to three type tabs. It then resets to the first tab and
                // the home side, and selectType reloads the page.
                case 28://球员热区
                    rlReliSelect.setVisibility(View.VISIBLE);
                    if (sportType != 0) {//篮球
                        llBtbReli.setVisibility(View.VISIBLE);
                        btbReliData = dataBean.getBtbThermalChartDatas();
                        boolean isHome = btbReliData != null && btbReliData.getHomeRunDatas() != null && btbReliData.getHomeRunDatas().getTeamInfo() != null;
                        if (isHome) {
                            tvReliHome.setText(btbReliData.getHomeRunDatas().getTeamInfo().getShortName());
                        }
                        boolean isAway = btbReliData != null && btbReliData.getAwayRunDatas() != null && btbReliData.getAwayRunDatas().getTeamInfo() != null;
                        if (isAway) {
                            tvReliAway.setText(btbReliData.getAwayRunDatas().getTeamInfo().getShortName());
                        }

                        if (btbReliData != null) {
                            selectBtbTeam();
                        }

                    } else {
                        llFtbReli.setVisibility(View.VISIBLE);
                        ReliFtbDataBean reliFtbDataBeans = dataBean.getFbThermalChartDatas();
                        if (reliFtbDataBeans != null) {
                            boolean isTeamShow = reliFtbDataBeans.getTeamSelects() != null && reliFtbDataBeans.getTeamSelects().size() > 0;
                            // Empty server lists leave the previous contents in place, because
                            // these lists are only cleared when new data replaces them.
                            if (isTeamShow) {
                                reliTeamList.clear();
                                reliTeamList.addAll(reliFtbDataBeans.getTeamSelects());
                            }

                            boolean isPlayerData = reliFtbDataBeans.getPlayerSelects() != null && reliFtbDataBeans.getPlayerSelects().size() > 0;
                            if (isPlayerData) {
                                reliPlayerList.clear();
                                reliPlayerList.addAll(reliFtbDataBeans.getPlayerSelects());
                            }

                            boolean isPathData = reliFtbDataBeans.getBallPathData() != null && reliFtbDataBeans.getBallPathData().size() > 0;
                            if (isPathData) {
                                reliPathList.clear();
                                reliPathList.addAll(reliFtbDataBeans.getBallPathData());
                            }

                            if (reliFtbDataBeans.getSelectTypes() != null && reliFtbDataBeans.getSelectTypes().size() > 0) {
                                strTypeList.clear();
                                typeList.clear();
                                for (ReliFtbDataBean.SelectTypesBean type : reliFtbDataBeans.getSelectTypes()) {
                                    strTypeList.add(type.getName());
                                    typeList.add(type);
                                }

                                if (reliFtbDataBeans.getSelectTypes().get(0) != null) {
                                    // Only the first three types get a tab. A fourth type has no
                                    // tab that can select it.
                                    tvFtbTab1.setText(reliFtbDataBeans.getSelectTypes().get(0).getName());
                                }
                                if (reliFtbDataBeans.getSelectTypes().size() > 1 && reliFtbDataBeans.getSelectTypes().get(1) != null) {
                                    tvFtbTab2.setText(reliFtbDataBeans.getSelectTypes().get(1).getName());
                                }
                                if (reliFtbDataBeans.getSelectTypes().size() > 2 && reliFtbDataBeans.getSelectTypes().get(2) != null) {
                                    tvFtbTab3.setText(reliFtbDataBeans.getSelectTypes().get(2).getName());
                                }
                            }

                            if (mainBean != null) {
                                if (mainBean.getHome() != null) {
                                    tvReliHome.setText(mainBean.getHome().getShortName());
                                }
                                if (mainBean.getAway() != null) {
                                    tvReliAway.setText(mainBean.getAway().getShortName());
                                }
                            }

                            // Each bind restarts at tab 0 for the home side. The chosen player
                            // beans stay, and are reused if they are still in the rebuilt lists.
                            allGone();
                            selectReliType = 0;
                            selectReliTeam = 0;
                            tvFtbTab1.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff8600));
                            selectType();
                        }

                    }
                    break;
                // Scene statistics (27, 30 to 33). The title gets a suffix meaning "last 10
                // matches" with a vertical-centre span and a grey span that cover only the suffix.
                // For example, a 4-character name styles characters 4 to 10.
                case 30:
                case 31:
                case 32:
                case 33:
                case 27:
                    boolean isShow = dataBean.getTeamsFromBothSidesData() != null && dataBean.getTeamsFromBothSidesData().getTeamTechnologyAnalysis() != null
                            && dataBean.getTeamsFromBothSidesData().getTeamTechnologyAnalysis().size() != 0;
                    if (isShow) {
                        if (!TextUtils.isEmpty(dataBean.getSectionName())) {
                            tvTitle.setVisibility(View.VISIBLE);
                            String sectionName = dataBean.getSectionName();
                            SpannableString styledText = new SpannableString(sectionName + "（近10场）");
                            styledText.setSpan(new VerticalCenterSpan(style_2.DP_12), sectionName.length(), styledText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_999999)), sectionName.length(), styledText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvTitle.setText(styledText);

                        }
                        llLiveDetail.setVisibility(View.VISIBLE);
                        rvVertical.setVisibility(View.VISIBLE);
                        rvVertical.setAdapter(IndexLayoutCreaterManager.getSceneTeamTechnologyAdapter(mContext, dataBean.getTeamsFromBothSidesData().getTeamTechnologyAnalysis(),dataBean.getSectionType()));
                    } else {
                        MethodBean.setNullIcon(ivSingleNull, 6, tvSingleNull, "暂无直播数据");
                        rlSingleNull.setVisibility(View.VISIBLE);
                    }
                    break;
                // Pre-match odds. Odd rows get a translucent grey background and even rows white,
                // and each missing value is shown as "-".
                case 34://赛前指数
                    if (dataBean.getMatchOddsDatas() == null || dataBean.getMatchOddsDatas().size() <= 0) {
                        rlSingleNull.setVisibility(View.VISIBLE);
                        MethodBean.setNullIcon(ivSingleNull, 0, tvSingleNull, "暂无赛前指数");
                    } else {
                        layoutMark.setVisibility(View.VISIBLE);
                        llLiveDetail.setVisibility(View.VISIBLE);
                        BaseRecycleViewAdapter baseAdapter3 = new BaseRecycleViewAdapter<LiveDetailDataBean.MatchOddsDatasBean>(mContext, R.layout.per_competion_mark_item, dataBean.getMatchOddsDatas()) {
                            @Override
                            public void convert(BaseViewHolder holder, LiveDetailDataBean.MatchOddsDatasBean matchOddsDatasBean) {
                                MethodBean.setLayoutSize(holder.itemView, 0, style_2.DP_26);
                                if (holder.getAdapterPosition() % 2 == 1) {
                                    holder.itemView.setBackgroundColor(Color.parseColor("#80f8f8f8"));
                                } else {
                                    holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                                }

                                LRTextView tvName = holder.getView(R.id.tvName);
                                MethodBean.setTextViewSize_24(tvName);
                                MethodBean.setLayoutSize(tvName, style_2.DP_43, 0);
                                tvName.setText(matchOddsDatasBean.getOddsName());
                                LRTextView tvStHome = holder.getView(R.id.tvStHome);
                                MethodBean.setTextViewSize_24(tvStHome);
                                LRTextView tvStFlat = holder.getView(R.id.tvStFlat);
                                MethodBean.setTextViewSize_24(tvStFlat);
                                LRTextView tvStAway = holder.getView(R.id.tvStAway);
                                MethodBean.setTextViewSize_24(tvStAway);

                                LRTextView tvInstHome = holder.getView(R.id.tvInstHome);
                                MethodBean.setTextViewSize_24(tvInstHome);
                                LRTextView tvInstFlat = holder.getView(R.id.tvInstFlat);
                                MethodBean.setTextViewSize_24(tvInstFlat);
                                LRTextView tvInstAway = holder.getView(R.id.tvInstAway);
                                MethodBean.setTextViewSize_24(tvInstAway);
                                tvStHome.setText(TextUtils.isEmpty(matchOddsDatasBean.getStHome()) ? "-" : matchOddsDatasBean.getStHome());
                                tvStFlat.setText(TextUtils.isEmpty(matchOddsDatasBean.getStFlat()) ? "-" : matchOddsDatasBean.getStFlat());
                                tvStAway.setText(TextUtils.isEmpty(matchOddsDatasBean.getStAway()) ? "-" : matchOddsDatasBean.getStAway());

                                tvInstHome.setText(TextUtils.isEmpty(matchOddsDatasBean.getInstHome()) ? "-" : matchOddsDatasBean.getInstHome());
                                tvInstFlat.setText(TextUtils.isEmpty(matchOddsDatasBean.getInstFlat()) ? "-" : matchOddsDatasBean.getInstFlat());
                                tvInstAway.setText(TextUtils.isEmpty(matchOddsDatasBean.getInstAway()) ? "-" : matchOddsDatasBean.getInstAway());

                            }
                        };
                        rvVertical.setVisibility(View.VISIBLE);
                        rvVertical.setAdapter(baseAdapter3);
                    }
                    break;
                // Always shows the empty message, whatever data the bean carries.
                case 35://实时指数
                    rlSingleNull.setVisibility(View.VISIBLE);
                    MethodBean.setNullIcon(ivSingleNull, 0, tvSingleNull, "暂无实时指数");
                    break;
                // Hides the whole row content and shows only the null-item text.
                case -2:
                    match_root_view.setVisibility(View.GONE);
                    tvNullItem.setVisibility(View.VISIBLE);
                    break;
                // An unknown section type hides the content, leaving only the empty row.
                default:
                    match_root_view.setVisibility(View.GONE);
                    break;
            }
        }


        /** 点击关联球员 **/
        private void selectBtbPlayer(){
            // Uses the index stored for the current side, so each team remembers its own player.
            int playerIndex = currentHomeBtbPlayer;
            if (currentTeamIndex == 1){
                playerIndex = currentAwayBtbPlayer;
            }
            // An index past the end of the groups leaves everything as it was, including the
            // loaded page.
            if (btbPlayers.size() > playerIndex){
                tvBtbPlayer.setText(btbPlayers.get(playerIndex).getGroupName());
                // A group whose id is "0" shows the team logo, with a separate default image for
                // home and away. Other groups hide the logo.
                if (btbPlayers.get(playerIndex).getGroupId().equals("0")){
                    ivBtbIcon.setVisibility(View.VISIBLE);
                    if (currentTeamIndex == 0){
                        ivBtbIcon.loadRoundImageWithDefault(mainBean.getHome().getLogo(), ConstantsBean.DEFEULT_HOMEICON);
                    }else {
                        ivBtbIcon.loadRoundImageWithDefault(mainBean.getAway().getLogo(), ConstantsBean.DEFEULT_AWAYICON);
                    }
                }else {
                    ivBtbIcon.setVisibility(View.GONE);
                }
                tvBtbPlayer.setText(btbPlayers.get(playerIndex).getGroupName());
                if (btbPlayers.get(playerIndex) != null){
                    // btbQList is replaced only when the group has data. Otherwise the previous
                    // player's periods stay in place.
                    if (btbPlayers.get(playerIndex).getBtbGroupDatas() != null &&
                            btbPlayers.get(playerIndex).getBtbGroupDatas().size() > 0){
                        btbQList.clear();
                        btbQList.addAll(btbPlayers.get(playerIndex).getBtbGroupDatas());
                    }
                }
                // Tabs are relabelled only with five or six groups. Indexes 1 to 4 go to the first
                // four tabs. With six, tab 5 gets index 5 and tab 6 gets index 0. With five, tab 5
                // gets index 0 and tab 6 stays hidden.
                if (btbQList.size() > 4){
                    tvBtbQ1.setText(btbQList.get(1).getGroupName());
                    tvBtbQ2.setText(btbQList.get(2).getGroupName());
                    tvBtbQ3.setText(btbQList.get(3).getGroupName());
                    tvBtbQ4.setText(btbQList.get(4).getGroupName());
                    lineQ1.setVisibility(View.VISIBLE);
                    lineQ2.setVisibility(View.VISIBLE);
                    lineQ3.setVisibility(View.VISIBLE);
                    tvBtbQ6.setVisibility(View.GONE);
                    if (btbQList.size() == 6){
                        tvBtbQ5.setText(btbQList.get(5).getGroupName());
                        tvBtbQ6.setVisibility(View.VISIBLE);
                        tvBtbQ6.setText(btbQList.get(0).getGroupName());
                        lineQ4.setVisibility(View.VISIBLE);
                        lineQ5.setVisibility(View.VISIBLE);
                    }else if (btbQList.size() == 5){
                        tvBtbQ5.setText(btbQList.get(0).getGroupName());
                        lineQ4.setVisibility(View.VISIBLE);
                        lineQ5.setVisibility(View.GONE);
                    }
                    // Always selects index 0 after relabelling, which also reloads the page with
                    // that group's points.
                    selectBtbQChange(0);
                }
            }
        }


        /** 点击热力图节tab **/
        private void selectBtbQChange(int index){
            // An index with no group is ignored, for example tab 5 when only five groups exist.
            if (btbQList.size() <= index){return;}
            allBtbChange();
            switch (index){
                // Index 0 sits in the last visible tab: tab 6 when there are six groups, tab 5
                // when there are five. Its neighbouring lines are cleared to match.
                case 0:
                    if (btbQList.size()>5){
                        MethodBean.setTextViewSize_26(tvBtbQ6);
                        tvBtbQ6.setBackgroundResource(R.drawable.bg_data_tab_selected);
                        tvBtbQ6.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        lineQ5.setBackground(null);
                    }else {
                        MethodBean.setTextViewSize_26(tvBtbQ5);
                        tvBtbQ5.setBackgroundResource(R.drawable.bg_data_tab_selected);
                        tvBtbQ5.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        lineQ4.setBackground(null);
                        lineQ5.setBackground(null);
                    }
                    break;
                case 1:
                    MethodBean.setTextViewSize_26(tvBtbQ1);
                    tvBtbQ1.setBackgroundResource(R.drawable.bg_data_tab_selected);
                    tvBtbQ1.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    lineQ1.setBackground(null);
                    break;
                case 2:
                    MethodBean.setTextViewSize_26(tvBtbQ2);
                    tvBtbQ2.setBackgroundResource(R.drawable.bg_data_tab_selected);
                    tvBtbQ2.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    lineQ1.setBackground(null);
                    lineQ2.setBackground(null);
                    break;
                case 3:
                    MethodBean.setTextViewSize_26(tvBtbQ3);
                    tvBtbQ3.setBackgroundResource(R.drawable.bg_data_tab_selected);
                    tvBtbQ3.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    lineQ2.setBackground(null);
                    lineQ3.setBackground(null);
                    break;
                case 4:
                    MethodBean.setTextViewSize_26(tvBtbQ4);
                    tvBtbQ4.setBackgroundResource(R.drawable.bg_data_tab_selected);
                    tvBtbQ4.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    lineQ3.setBackground(null);
                    lineQ4.setBackground(null);
                    break;
                case 5:
                    MethodBean.setTextViewSize_26(tvBtbQ5);
                    tvBtbQ5.setBackgroundResource(R.drawable.bg_data_tab_selected);
                    tvBtbQ5.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    lineQ4.setBackground(null);
                    lineQ5.setBackground(null);
                    break;
            }
            currentBtbQ = index;
            if (currentBtbQ < btbQList.size()) {
                // Copies the group's points into btbPaths, which upWebDatas sends after the page
                // below finishes loading.
                btbPaths.clear();
                btbPaths.addAll(btbQList.get(currentBtbQ).getBtbThermalDatas());
                if (btbQList.get(currentBtbQ).getBtbplayerAnalysisInfo() != null){
                    ReliDataBean.BtbplayerAnalysisInfoBean playerAnalysisInfo = btbQList.get(currentBtbQ).getBtbplayerAnalysisInfo();
                    // Zero attempts show dashes instead of dividing by zero.
                    if (playerAnalysisInfo.getShotsAll() != 0){
                        tvBtbStartExplan1.setText("投篮: " + playerAnalysisInfo.getShots() + "/" + playerAnalysisInfo.getShotsAll());
                        // The percentage is rounded to a whole number by the "0" pattern. For
                        // example, 7 of 15 gives 46.67, shown as "47%".
                        float percent = ((float)playerAnalysisInfo.getShots() / (float) playerAnalysisInfo.getShotsAll()) * 100f;
                        DecimalFormat decimalFormat = new DecimalFormat("0");
                        tvBtbEndExplan1.setText(decimalFormat.format(percent) + "%");
                    }else {
                        tvBtbStartExplan1.setText("投篮: --/--");
                        tvBtbEndExplan1.setText("-%");
                    }

                    if (playerAnalysisInfo.getTwoShotsAll() != 0){
                        tvBtbStartExplan2.setText("二分: " + playerAnalysisInfo.getTwoShots() + "/" + playerAnalysisInfo.getTwoShotsAll());
                        float percent = ((float)playerAnalysisInfo.getTwoShots() / (float) playerAnalysisInfo.getTwoShotsAll()) * 100f;
                        DecimalFormat decimalFormat = new DecimalFormat("0");
                        tvBtbEndExplan2.setText(decimalFormat.format(percent) + "%");
                    }else {
                        tvBtbStartExplan2.setText("二分: --/--");
                        tvBtbEndExplan2.setText("-%");
                    }

                    if (playerAnalysisInfo.getThreeShotsAll() != 0){
                        tvBtbStartExplan3.setText("三分: " + playerAnalysisInfo.getThreeShots() + "/" + playerAnalysisInfo.getThreeShotsAll());
                        float percent = ((float)playerAnalysisInfo.getThreeShots() / (float) playerAnalysisInfo.getThreeShotsAll()) * 100f;
                        DecimalFormat decimalFormat = new DecimalFormat("0");
                        tvBtbEndExplan3.setText(decimalFormat.format(percent) + "%");
                    }else {
                        tvBtbStartExplan3.setText("三分: --/--");
                        tvBtbEndExplan3.setText("-%");
                    }
                }else {
                    tvBtbStartExplan1.setText("投篮: --/--");
                    tvBtbEndExplan1.setText("-%");
                    tvBtbStartExplan2.setText("二分: --/--");
                    tvBtbEndExplan2.setText("-%");
                    tvBtbStartExplan3.setText("三分: --/--");
                    tvBtbEndExplan3.setText("-%");
                }
            }
            String pathUrl = "http://www.heatmap.example/yt/?#/pages/Common/BasketballHeatMap/BasketballHeatMap";
            // Reloading the fixed page is what makes onPageFinished send the new period data.
            webBtbReli.loadUrl(pathUrl);
        }


        /**
         * Resets all six period tabs to the unselected text size, background and colour, and all
         * five separator lines to their coloured background. The selected tab is then styled on
         * top of this.
         */
        private void allBtbChange() {
            MethodBean.setTextViewSize_24(tvBtbQ1);
            MethodBean.setTextViewSize_24(tvBtbQ2);
            MethodBean.setTextViewSize_24(tvBtbQ3);
            MethodBean.setTextViewSize_24(tvBtbQ4);
            MethodBean.setTextViewSize_24(tvBtbQ5);
            MethodBean.setTextViewSize_24(tvBtbQ6);
            tvBtbQ1.setBackground(null);
            tvBtbQ2.setBackground(null);
            tvBtbQ3.setBackground(null);
            tvBtbQ4.setBackground(null);
            tvBtbQ5.setBackground(null);
            tvBtbQ6.setBackground(null);
            tvBtbQ1.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
            tvBtbQ2.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
            tvBtbQ3.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
            tvBtbQ4.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
            tvBtbQ5.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
            tvBtbQ6.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
            lineQ1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_EEC132));
            lineQ2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_EEC132));
            lineQ3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_EEC132));
            lineQ4.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_EEC132));
            lineQ5.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_EEC132));
        }


        /**
         * Copies the chosen side's player groups and picker list, but only when that side has
         * groups, then reselects that side's stored player. A side with no groups keeps the other
         * side's data on screen.
         */
        private void selectBtbTeam(){
            switch (currentTeamIndex){
                case 0:
                    if (btbReliData.getHomeRunDatas() != null &&
                            btbReliData.getHomeRunDatas().getPlayerGroups() != null &&
                            btbReliData.getHomeRunDatas().getPlayerGroups().size() > 0){
                        btbPlayers.clear();
                        btbPlayers.addAll(btbReliData.getHomeRunDatas().getPlayerGroups());
                        popPlayerList.clear();
                        popPlayerList.addAll(btbReliData.getHomeRunDatas().getPlayerSelects());
                    }
                    selectBtbPlayer();
                    break;
                case 1:
                    if (btbReliData.getAwayRunDatas() != null &&
                            btbReliData.getAwayRunDatas().getPlayerGroups() != null &&
                            btbReliData.getAwayRunDatas().getPlayerGroups().size() > 0){
                        btbPlayers.clear();
                        btbPlayers.addAll(btbReliData.getAwayRunDatas().getPlayerGroups());
                        popPlayerList.clear();
                        popPlayerList.addAll(btbReliData.getAwayRunDatas().getPlayerSelects());
                    }
                    selectBtbPlayer();
                    break;
            }
        }


        /** 切换更多数据选择tab **/
        private void selectType(){
            if (reliTeamList.size() > 0){
                strTeamList.clear();
                for (ReliFtbDataBean.TeamSelectsBean teamSelect:reliTeamList) {
                    if (selectReliType == teamSelect.getSelectType()){
                        if (teamSelect.getTeams() != null && teamSelect.getTeams().size() > 0){
                            for (int i=0; i<teamSelect.getTeams().size(); i++) {
                                // The home team (homeOrAway 1) is put at the front. For example,
                                // teams [away, home] become [home, away], so index 0 always means
                                // home.
                                if (teamSelect.getTeams().get(i).getHomeOrAway() == 1) {
                                    if (strTeamList.size() > 0) {
                                        strTeamList.add(0, teamSelect.getTeams().get(i).getShortName());
                                    } else {
                                        strTeamList.add(teamSelect.getTeams().get(i).getShortName());
                                    }
                                } else {
                                    strTeamList.add(teamSelect.getTeams().get(i).getShortName());
                                }
                            }
                        }
                    }
                }
            }
            // Hides all three explanation panels before showing the one for the current type.
            allExplain();
            switch (selectReliType){
                case 0:
                    rlReliExplain.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    llChuanqiuExplain.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    llShemenExplain.setVisibility(View.VISIBLE);
                    break;
            }
            selectTeam();
        }


        private void allExplain() {
            rlReliExplain.setVisibility(View.GONE);
            llShemenExplain.setVisibility(View.GONE);
            llChuanqiuExplain.setVisibility(View.GONE);
        }


        private void allGone() {
            tvFtbTab1.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff999999));
            tvFtbTab2.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff999999));
            tvFtbTab3.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff999999));
        }


        /**
         * Sets the attack-direction label for the side, then stores the team name at the side's
         * index when the matching type has enough teams. The picker list is rebuilt from that
         * team's players, the side's player is kept if still present or set to the first, and
         * selectplayer finishes the job.
         */
        private void selectTeam() {
            if (selectReliTeam == 0) {
                setJingongFangXiang(1);
            }
            if (selectReliTeam == 1) {
                setJingongFangXiang(2);
            }
            if (strTeamList.size() > 0) {
                for (ReliFtbDataBean.TeamSelectsBean bean : reliTeamList) {
                    if (bean.getSelectType() == selectReliType) {//判断是否刷新球员球队数据
                        if (bean.getTeams() != null) {
                            if (bean.getTeams().size() > selectReliTeam) {
                                currentTeamType = bean.getSelectType();
                                // The loop only ends up assigning strTeamList at the side's index,
                                // so a side index beyond the team count leaves the previous name.
                                for (int i = 0; i < bean.getTeams().size(); i++) {
                                    if (selectReliTeam == i) {
                                        currentTeamName = strTeamList.get(selectReliTeam);

                                    }
                                }
                            }
                        }
                    }
                }
            }


            if (reliPlayerList.size() > 0) {
                // Cleared only when player data exists. Otherwise the previous picker list stays.
                popPlayerList.clear();
                for (ReliFtbDataBean.PlayerSelectsBean bean : reliPlayerList) {
                    if (selectReliType == bean.getSelectType()) {//判断是否刷新球员球队数据
                        if (bean.getTeamName().equals(currentTeamName)) {//已获取当前现实球队名字
                            if (bean.getPlayers() != null) {
                                if (bean.getPlayers().size() > 0) {
                                    popPlayerList.addAll(bean.getPlayers());
                                }
                            }
                        }
                    }
                }


                if (selectReliTeam == 0) {
                    if (popPlayerList.size() > 0) {
                        // contains keeps the current choice when the same bean is still in the
                        // rebuilt list, and otherwise falls back to the first player.
                        if (currentHomePlayerBean == null || !popPlayerList.contains(currentHomePlayerBean)) {
                            currentHomePlayerBean = popPlayerList.get(0);
                        }
                    }
                    tvFtbPlayer.setText(currentHomePlayerBean == null ? "" : currentHomePlayerBean.getPlayerName());
                } else if (selectReliTeam == 1) {
                    if (popPlayerList.size() > 0) {
                        if (currentAwayPlayerBean == null || !popPlayerList.contains(currentAwayPlayerBean)) {
                            currentAwayPlayerBean = popPlayerList.get(0);
                        }
                    }
                    tvFtbPlayer.setText(currentAwayPlayerBean == null ? "" : currentAwayPlayerBean.getPlayerName());
                }

            }

            selectplayer();

        }


        /**
         * Finds the player group for the current type and team. If the side has no player yet, the
         * first one is taken. Otherwise the stored player is found by name and the index recorded.
         * It then loads the heat page for tab 0 or the route page for other tabs, and the page's
         * load callback pushes the filtered data.
         */
        private void selectplayer() {

            if (reliPlayerList != null) {
                if (reliPlayerList.size() > 0 && !TextUtils.isEmpty(currentTeamName)) {

                    for (ReliFtbDataBean.PlayerSelectsBean bean : reliPlayerList) {
                        if (bean.getSelectType() == currentTeamType) {//判断是否刷新球员球队数据
                            if (bean.getTeamName().equals(currentTeamName)) {

                                if (bean.getPlayers() != null) {
                                    if (bean.getPlayers().size() > 0) {
                                        if (selectReliTeam == 0 && currentHomePlayerBean == null) {
                                            currentHomePlayerBean = bean.getPlayers().get(0);
                                            tvFtbPlayer.setText(currentHomePlayerBean == null ? "" : currentHomePlayerBean.getPlayerName());
                                        } else if (selectReliTeam == 1 && currentAwayPlayerBean == null) {
                                            currentAwayPlayerBean = bean.getPlayers().get(0);
                                            tvFtbPlayer.setText(currentAwayPlayerBean == null ? "" : currentAwayPlayerBean.getPlayerName());
                                        } else {
                                            boolean isHasSelectPlayer = false;//是否存在保存的球员位置

                                            for (int i = 0; i < bean.getPlayers().size(); i++) {
                                                if (selectReliTeam == 0 && bean.getPlayers().get(i).getPlayerName().equals(currentHomePlayerBean.getPlayerName())) {
                                                    isHasSelectPlayer = true;
                                                    selectHomeReliPlayer = i;
                                                    break;
                                                } else if (selectReliTeam == 1 && bean.getPlayers().get(i).getPlayerName().equals(currentAwayPlayerBean.getPlayerName())) {
                                                    isHasSelectPlayer = true;
                                                    selectAwayReliPlayer = i;
                                                    break;
                                                }
                                            }

                                            // When the name is not found, both sides' indexes
                                            // reset to 0, so the first player of the group is
                                            // chosen for the current side.
                                            if (!isHasSelectPlayer) {
                                                selectHomeReliPlayer = 0;
                                                selectAwayReliPlayer = 0;
                                            }

                                            if (selectReliTeam == 0) {
                                                currentHomePlayerBean = bean.getPlayers().get(selectHomeReliPlayer);
                                            } else if (selectReliTeam == 1) {
                                                currentAwayPlayerBean = bean.getPlayers().get(selectAwayReliPlayer);
                                            }
                                        }
                                    }
                                }
                                // Stops at the first group matching type and team. Later groups
                                // with the same keys are never read.
                                break;
                            }
                        }
                    }
                }
            }


            if (selectReliType == 0) {
                //设置热图
                webFtbReli.loadUrl("http://mobile.example/myHeatMap2019/Index.html");
            } else {
                //设置跑位
                webFtbReli.loadUrl("http://mobile.example/myRoadMap2019/Index.html");
            }

        }


        /**
         * Guess section. With no guess bean only the empty view shows. Otherwise the three buttons
         * are wired (draw only in football), and the title gets the participant count. Bar widths
         * are split by percentage, and the user's saved guess is highlighted when logged in.
         */
        private void guessWidthMethoud() {
            final GuessingBean guessBean = dataBean.getGuessingBean();

            if (guessBean == null) {
                rlSingleNull.setVisibility(View.VISIBLE);
                return;
            }
            clickGuessAway.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so the rebind AlterGuess requests
                    // hits the row's current position.
                    AlterGuess(1, getAdapterPosition(), guessBean, clickGuessAway);
                }
            });
            clickGuessHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlterGuess(0, getAdapterPosition(), guessBean, clickGuessHome);
                }
            });
            tabGuessPing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sportType == 0) {
                        AlterGuess(2, getAdapterPosition(), guessBean, tabGuessPing);
                    }
                }
            });
            llGuess.setVisibility(View.VISIBLE);


            if (sportType == 0) {
                tabGuessPing.setVisibility(View.VISIBLE);
            }

            if (mainBean.getHome() != null) {
                ivGuessHomeIcon.loadRoundImageWithDefault(mainBean.getHome().getLogo(), ConstantsBean.DEFAULTE_TEAM_HOME);
            } else {
                ivGuessHomeIcon.loadRoundImageWithDefault("", ConstantsBean.DEFAULTE_TEAM_HOME);
            }

            if (mainBean.getAway() != null) {
                ivGuessAwayIcon.loadRoundImageWithDefault(mainBean.getAway().getLogo(), ConstantsBean.DEFAULTE_TEAM_AWAY);
            } else {
                ivGuessAwayIcon.loadRoundImageWithDefault("", ConstantsBean.DEFAULTE_TEAM_AWAY);
            }

            if (!TextUtils.isEmpty("" + guessBean.getPartingSum())) {
                // The participant count is added to the title only when it is above zero.
                if (guessBean.getPartingSum() > 0) {
                    SpannableString spanString = new SpannableString(dataBean.getSectionName() + "（" + guessBean.getPartingSum() + "人参与）");
                    VerticalCenterSpan span = new VerticalCenterSpan(style_2.DP_12);
                    spanString.setSpan(span, dataBean.getSectionName().length(), spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvTitle.setText(spanString);
                }

            }


            // Total width is the screen width minus DP_26, plus 6 dp for football's three bars or
            // 3 dp for basketball's two. Each bar gets DP_35 as a minimum, and the rest is shared
            // by percentage. For example, 1080 px, DP_26 = 78, 6 dp = 18 and DP_35 = 105 give free
            // width 705, so 50/25/25 make bars of 457, 281 and 281.
            int rlTotalWidth = WxApplication.WIDTH - style_2.DP_26;
            int defaultWidth = style_2.DP_35;
            int fixedWidth;
            if (sportType == 0) {
                rlTotalWidth = rlTotalWidth + MethodBean.dip2px(mContext, 6);
                fixedWidth = defaultWidth * 3;
            } else {
                rlTotalWidth = rlTotalWidth + MethodBean.dip2px(mContext, 3);
                fixedWidth = defaultWidth * 2;
            }
            //按比例分配的剩余宽度
            float freeWidth = rlTotalWidth - fixedWidth;
            int homeWidth = (int) (guessBean.getdHomeWin() * freeWidth / 100.0F) + defaultWidth;
            int awayWidth = (int) (guessBean.getdAwayWin() * freeWidth / 100.0F) + defaultWidth;
            int pingWidth = 0;


            //主负平显示隐藏
            DecimalFormat df = new DecimalFormat("0");
            if (sportType == 0) {
                rlGuessPing.setVisibility(View.VISIBLE);
                rlGuessPing.setBackgroundResource(R.drawable.guess_ping);
                pingWidth = defaultWidth + (int) (freeWidth * guessBean.getDflat() / 100.0F);
                String guessPing = df.format(guessBean.getDflat());
                tvGuessPing.setText(guessPing + "%");
                MethodBean.setLayoutSize(rlGuessPing, pingWidth, 0);
            } else {
                rlGuessPing.setVisibility(View.GONE);
            }

            tvGuessHomeFootBall.setText("主胜");
            tvGuessAwayFootBall.setText("客胜");

            rlGuessHome.setBackgroundResource(R.drawable.guess_home);
            rlGuessAway.setBackgroundResource(R.drawable.guess_away);


            MethodBean.setLayoutSize(rlGuessHome, homeWidth, 0);
            String guessHome = df.format(guessBean.getdHomeWin());
            tvGuessHome.setText(guessHome + "%");
            MethodBean.setLayoutSize(rlGuessAway, awayWidth, 0);
            String guessaway = df.format(guessBean.getdAwayWin());
            tvGuessAway.setText(guessaway + "%");

            tvGuessHomeFootBall.setTextColor(ContextCompat.getColor(mContext, R.color.color_fb4b4b));
            tabGuessPing.setTextColor(ContextCompat.getColor(mContext, R.color.color_2ac430));
            tvGuessAwayFootBall.setTextColor(ContextCompat.getColor(mContext, R.color.color_50abff));
            //当前竞猜位置
            if (!WxApplication.isLogin()) {
                return;
            }
            GuessingBean gbean = LitePal.where("matchId = ? and userId=?", mainBean.getMatchId(), UserDataManager.getInstance().getUserData().getUserId()).findFirst(GuessingBean.class);
            if (gbean != null) {
                // currentPos 0 highlights home, 1 away and 2 draw, the same codes AlterGuess
                // saves.
                int currentPos = gbean.getCurrentPos();
                if (currentPos != 0) {
                    if (currentPos != 1) {
                        if (currentPos == 2) {
                            tabGuessPing.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                            tabGuessPing.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_fb4b4b_radius1));
                        }
                    } else {
                        tvGuessAwayFootBall.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        clickGuessAway.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_fb4b4b_radius1));
                    }
                } else {
                    tvGuessHomeFootBall.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    clickGuessHome.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_fb4b4b_radius1));
                }

            }

        }


        //numbers：只取前几场
        private void replaceResentData(int numbers, LiveDetailDataBean.LeagueMatchListBean dataBean) {
            // Scores a team's form over its first numbers matches (or fewer if the list is
            // shorter) and writes the win, draw and loss counts back onto the bean. The bean is
            // also appended to resentMainList, unless it has no matches, in which case nothing
            // happens.
            if (dataBean.getCompetitionDataOdds() == null || dataBean.getCompetitionDataOdds().size() == 0) {
                return;
            }

            resentMainList.add(dataBean);

            int win = 0;
            int ping = 0;
            int lose = 0;
            int jishu = numbers;
            if (dataBean.getCompetitionDataOdds().size() < numbers) {
                jishu = dataBean.getCompetitionDataOdds().size();
            }
            for (int i = 0; i < jishu; i++) {
                LiveDetailDataBean.CompetitionDataOdds datas = dataBean.getCompetitionDataOdds().get(i);
                // A score that does not split into two numbers leaves both at -1, which counts as
                // a draw.
                int homescore = -1, awayscore = -1;
                try {
                    String scoreParts[] = datas.getScore().split("-");
                    homescore = Integer.parseInt(scoreParts[0]);
                    awayscore = Integer.parseInt(scoreParts[1]);
                } catch (Exception e) {

                }

                // "主" marks the team as home in that match, so a higher first number is a win.
                // Otherwise the comparison is reversed. For example, "2-1" as home is a win, and
                // as away a loss.
                if (datas.getHome().equals("主")) {
                    if (homescore > awayscore) {
                        win++;
                    } else if (homescore < awayscore) {
                        lose++;
                    } else {
                        ping++;
                    }
                } else {
                    if (homescore < awayscore) {
                        win++;
                    } else if (homescore > awayscore) {
                        lose++;
                    } else {
                        ping++;
                    }
                }


            }


            dataBean.setTeamRecordWin(win + "胜");
            dataBean.setTeamRecordTie(ping + "平");
            dataBean.setTeamRecordLost(lose + "负");

        }



        /**
         * Rebuilds the recent list from the stored home and away beans with the current filters.
         * It shows the empty view when nothing passes, and attaches a new adapter each time.
         */
        private void notifyResent() {
            resentList.clear();

            resentHomeList(resentHome, 0);
            resentHomeList(resentAway, 1);

            if (resentList.size() > 0) {
                rvVertical.setVisibility(View.VISIBLE);
            } else {
                tvSingleNull.setText("暂无近期战绩");
                rlSingleNull.setVisibility(View.VISIBLE);
                rvVertical.setVisibility(View.GONE);
            }
            BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean> adapter = LiveLayoutCreaterManager.getI().getRecentAdapter(mContext, R.layout.item_livedetail_analyzedata, resentList, mainBean, "暂无近期战绩数据", resentMainList);
            MethodBean.setRvVerticalNoScroll(rvVertical, mContext);
            rvVertical.setAdapter(adapter);
        }


        // Filters the recent matches of one side (position 1 = away, otherwise home) and stores the result in resentList
        private void resentHomeList(LiveDetailDataBean.LeagueMatchListBean bean, int position) {
            // 10 matches when the 10-match tab is active, otherwise 20.
            int length = resent10 ? 10 : 20;

            if (mainBean == null || mainBean.getHome() == null || bean == null) {
                return;
            }
            rlSingleNull.setVisibility(View.GONE);
            rvVertical.setVisibility(View.VISIBLE);
            List<LiveDetailDataBean.CompetitionDataOdds> competitionDataOddsList = new ArrayList<>();
            // A JSON round trip gives a separate copy, so filtering replaces the copy's matches
            // and leaves the source bean's full list for later filter changes.
            LiveDetailDataBean.LeagueMatchListBean leagueMatchListBean = JSON.parseObject(JSON.toJSONString(bean), LiveDetailDataBean.LeagueMatchListBean.class);
            for (int j = 0; j < bean.getCompetitionDataOdds().size(); j++) {
                LiveDetailDataBean.CompetitionDataOdds item = bean.getCompetitionDataOdds().get(j);
                // For the away side (position 1) a match counts as the same side when marked "客",
                // and for home when marked "主".
                boolean isSameSide = position == 1 ? "客".equals(item.getHome()) : "主".equals(item.getHome());
                if (!resentCom) {
                    if (!resentHomeAway) {
                        competitionDataOddsList.add(item);
                    } else if (isSameSide) {
                        competitionDataOddsList.add(item);
                    }
                } else {
                    if (!resentHomeAway) {
                        if (mainBean.getCompetetionId().equals(item.getCompetitionId())) {
                            competitionDataOddsList.add(item);
                        }
                    } else if (mainBean.getCompetetionId().equals(item.getCompetitionId()) && isSameSide) {
                        competitionDataOddsList.add(item);
                    }
                }
                // Stops once the limit is reached, so the list keeps the earliest matches in
                // server order.
                if (competitionDataOddsList.size() >= length) {
                    break;
                }
            }

            if (leagueMatchListBean != null) {
                leagueMatchListBean.setCompetitionDataOdds(competitionDataOddsList);
                resentList.add(leagueMatchListBean);
                // The copy is found again by position, which assumes home was added before away.
                // When only the away bean exists it sits at index 0, and the position check skips
                // the rescoring.
                if (resentList != null && resentList.size() > position && resentList.get(position) != null
                        && resentList.get(position).getCompetitionDataOdds() != null) {
                    replaceResentData(resentList.get(position).getCompetitionDataOdds().size(), resentList.get(position));
                }
            }
        }


        /**
         * Sets up the four filter tabs for one block; sectionType 3 drives the history lists and 19
         * the recent lists, and any other value leaves sessions at 0 and the tabs without text.
         */
        private void initHistoryClick(View view, int sectionType) {
            // Listeners are installed again on every bind, each capturing this bind's sectionType.
            // Tabs 1 and 2 toggle the same-competition and same-side filters. Tabs 3 and 4 pick
            // the shorter or longer count. Every tap refilters history or recent data straight
            // away.
            final LRTextView tvTab1 = view.findViewById(R.id.tvLiveHistory_Tab1);
            MethodBean.setTextViewSize_18(tvTab1);
            MethodBean.setLayoutSize(tvTab1, style_2.DP_48, style_2.DP_20);
            MethodBean.setLayoutSize(view.findViewById(R.id.tabLayout3), style_2.DP_104, style_2.DP_20);

            final LRTextView tvTab2 = view.findViewById(R.id.tvLiveHistory_Tab2);
            MethodBean.setTextViewSize_18(tvTab2);
            MethodBean.setLayoutSize(tvTab2, style_2.DP_48, style_2.DP_20);

            final LRTextView tvTab3 = view.findViewById(R.id.tvLiveHistory_Tab3);
            MethodBean.setTextViewSize_22(tvTab3);

            final LRTextView tvTab4 = view.findViewById(R.id.tvLiveHistory_Tab4);
            MethodBean.setTextViewSize_18(tvTab4);

            // Section 3 labels the count tabs 6 and 12 matches, and section 19 labels them 10 and
            // 20.
            switch (sectionType) {
                case 3://历史数据
                    leftSession = 6;
                    rightSession = 12;
                    tvTab3.setText("近6场");
                    tvTab4.setText("近12场");
                    break;
                case 19://近期数据
                    leftSession = 10;
                    rightSession = 20;
                    tvTab3.setText("近10场");
                    tvTab4.setText("近20场");
                    break;
            }
            final int clickTvColor = ContextCompat.getColor(mContext, R.color.white);
            final int noClickTvColor = ContextCompat.getColor(mContext, R.color.color_F0BD2E);
            final Drawable istabClick = ContextCompat.getDrawable(mContext, R.drawable.bg_data_tab_selected);
            final Drawable nottabClick = ContextCompat.getDrawable(mContext, R.drawable.bg_stroke_edb01d);

            tvTab1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (sectionType) {
                        case 3://历史数据
                            // The filter flag lives on the holder, so it survives rebinds while
                            // the tab's look is only restyled when tapped.
                            hisSameCom = !hisSameCom;
                            if (hisSameCom) {
                                MethodBean.setTextViewSize_22(tvTab1);
                                tvTab1.setBackground(istabClick);
                                tvTab1.setTextColor(clickTvColor);
                            } else {
                                MethodBean.setTextViewSize_18(tvTab1);
                                tvTab1.setBackground(nottabClick);
                                tvTab1.setTextColor(noClickTvColor);
                            }
                            historySelectList();
                            break;
                        case 19://近期数据
                            resentCom = !resentCom;
                            if (resentCom) {
                                MethodBean.setTextViewSize_22(tvTab1);
                                tvTab1.setBackground(istabClick);
                                tvTab1.setTextColor(clickTvColor);
                            } else {
                                MethodBean.setTextViewSize_18(tvTab1);
                                tvTab1.setBackground(nottabClick);
                                tvTab1.setTextColor(noClickTvColor);
                            }
                            notifyResent();
                            break;
                    }
                }
            });

            tvTab2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (sectionType) {
                        case 3://历史数据
                            hisSameHomeAway = !hisSameHomeAway;
                            if (hisSameHomeAway) {
                                MethodBean.setTextViewSize_22(tvTab2);
                                tvTab2.setBackground(istabClick);
                                tvTab2.setTextColor(clickTvColor);
                            } else {
                                MethodBean.setTextViewSize_18(tvTab2);
                                tvTab2.setBackground(nottabClick);
                                tvTab2.setTextColor(noClickTvColor);
                            }
                            historySelectList();
                            break;
                        case 19://近期数据
                            resentHomeAway = !resentHomeAway;
                            if (resentHomeAway) {
                                MethodBean.setTextViewSize_22(tvTab2);
                                tvTab2.setBackground(istabClick);
                                tvTab2.setTextColor(clickTvColor);
                            } else {
                                MethodBean.setTextViewSize_18(tvTab2);
                                tvTab2.setBackground(nottabClick);
                                tvTab2.setTextColor(noClickTvColor);
                            }
                            notifyResent();
                            break;
                    }
                }
            });

            tvTab3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Styles tab 3 as selected and tab 4 as not before refiltering, so the visible
                    // state matches the flags that the filter reads.
                    tvTab3.setBackground(istabClick);
                    MethodBean.setTextViewSize_22(tvTab3);
                    MethodBean.setTextViewSize_18(tvTab4);
                    tvTab4.setBackground(null);
                    tvTab3.setTextColor(clickTvColor);
                    tvTab4.setTextColor(noClickTvColor);
                    switch (sectionType) {
                        case 3://历史数据
                            history6 = true;
                            history12 = false;
                            historySelectList();
                            break;
                        case 19://近期数据
                            resent10 = true;
                            resent20 = false;
                            notifyResent();
                            break;
                    }
                }
            });

            tvTab4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MethodBean.setTextViewSize_22(tvTab4);
                    MethodBean.setTextViewSize_18(tvTab3);
                    tvTab4.setBackground(istabClick);
                    tvTab3.setBackground(null);
                    tvTab4.setTextColor(clickTvColor);
                    tvTab3.setTextColor(noClickTvColor);
                    switch (sectionType) {
                        case 3://历史数据
                            history12 = true;
                            history6 = false;
                            historySelectList();
                            break;
                        case 19://近期数据
                            resent20 = true;
                            resent10 = false;
                            notifyResent();
                            break;
                    }
                }
            });

            // Each bind resets the count tabs to the shorter option and sets history6 and resent10
            // to match. The toggles of tabs 1 and 2 are left as they were.
            MethodBean.setTextViewSize_22(tvTab3);
            MethodBean.setTextViewSize_18(tvTab4);
            tvTab3.setBackground(istabClick);
            tvTab4.setBackground(null);
            tvTab3.setTextColor(clickTvColor);
            tvTab4.setTextColor(noClickTvColor);
            history6 = true;
            resent10 = true;
        }


        private void historySelectList() {
            // 6 matches when the 6-match tab is active, otherwise 12.
            int length = 12;

            if (history6) {
                length = 6;
            } else {
                length = 12;
            }

            // With no match, no home team or no head-to-head rows, the empty view replaces the
            // list.
            if (mainBean == null || mainBean.getHome() == null || historyMainList.size() == 0) {
                tvSingleNull.setText("暂无历史交锋");
                rlSingleNull.setVisibility(View.VISIBLE);
                rvVertical.setVisibility(View.GONE);
                return;
            }
            rlSingleNull.setVisibility(View.GONE);
            rvVertical.setVisibility(View.VISIBLE);
            historyList.clear();

            boolean isEnouth = false;
            List<LiveDetailDataBean.CompetitionDataOdds> competitionDataOddsList = new ArrayList<>();
            LiveDetailDataBean.LeagueMatchListBean leagueMatchListBean = new LiveDetailDataBean.LeagueMatchListBean();
            // Walks every row and gathers the matches that pass into one list, stopping at the
            // limit. The result is a single bean: the JSON copy of the last row visited, holding
            // the gathered matches from all rows.
            for (int i = 0; i < historyMainList.size() && !isEnouth; i++) {
                LiveDetailDataBean.LeagueMatchListBean leagueMatchListBeanTemp = historyMainList.get(i);
                leagueMatchListBean = JSON.parseObject(JSON.toJSONString(leagueMatchListBeanTemp), LiveDetailDataBean.LeagueMatchListBean.class);
                for (int j = 0; j < leagueMatchListBeanTemp.getCompetitionDataOdds().size(); j++) {
                    LiveDetailDataBean.CompetitionDataOdds item = leagueMatchListBeanTemp.getCompetitionDataOdds().get(j);
                    // Switching on the text of a boolean works like an if/else: "true" means the
                    // filter is off and everything passes.
                    switch ("" + (!hisSameCom) + "") {
                        case "true":
                            switch ("" + (!hisSameHomeAway) + "") {
                                case "true":
                                    competitionDataOddsList.add(item);
                                    break;
                                default:
                                    if ("主".equals(item.getHome())) {
                                        competitionDataOddsList.add(item);
                                    }
                                    break;
                            }
                            break;
                        default:
                            switch ("" + (!hisSameHomeAway) + "") {
                                case "true":
                                    // The same-competition filter compares the match's competition
                                    // id with each match's. When the same-side filter is also on,
                                    // only matches marked "主" pass.
                                    if (mainBean.getCompetetionId().equals(item.getCompetitionId())) {
                                        competitionDataOddsList.add(item);
                                    }
                                    break;
                                default:
                                    if (mainBean.getCompetetionId().equals(item.getCompetitionId()) && ("主".equals(item.getHome()))) {
                                        competitionDataOddsList.add(item);
                                    }
                                    break;
                            }
                            break;
                    }
                    if (competitionDataOddsList.size() >= length) {
                        isEnouth = true;
                        break;
                    }
                }
            }

            // Only a non-empty result is kept. It is scored with replaceResentData, which also
            // appends it to resentMainList.
            if (leagueMatchListBean != null && competitionDataOddsList.size() > 0) {
                leagueMatchListBean.setCompetitionDataOdds(competitionDataOddsList);
                historyList.add(leagueMatchListBean);
                if (historyList.get(0) != null && historyList.get(0).getCompetitionDataOdds() != null) {
                    replaceResentData(historyList.get(0).getCompetitionDataOdds().size(), historyList.get(0));
                }
            }
            if (historyList.size() > 0) {
                rvVertical.setVisibility(View.VISIBLE);
            } else {
                tvSingleNull.setText("暂无历史交锋");
                rlSingleNull.setVisibility(View.VISIBLE);
                rvVertical.setVisibility(View.GONE);
            }
            // The adapter was built over historyList, so a notify is enough to show the refilled
            // list.
            if (historyAdapter != null) {
                historyAdapter.notifyDataSetChanged();
            }
        }



        private void setJingongFangXiang(int leftOrRight) {

            // 1 shows the left-to-right label and image. Any other value shows right to left.
            switch (leftOrRight) {
                case 1://左往右
                    tvReliStart.setText("进攻方向从左往右");
                    ivReliStart.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.reli_end));
                    break;
                default://右往左
                    ivReliStart.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.reli_start));
                    tvReliStart.setText("进攻方向从右往左");
                    break;
            }
        }
	}


	private void setLiveType(int val, ImageView view) {
		// goals = 0,penalty = 1,ownGoals = 2,yellowCards = 3,redCards = 4,punish
		// = 5,fumble = 8
		view.setImageDrawable(null);
		switch (val) {
		case 0:
			// "进球";
			view.setImageResource(R.drawable.live_goal);
			break;
		case 1:
			// "点球";
			view.setImageResource(R.drawable.live_penaltykick);
			break;
		case 2:
			// "乌龙球";
			view.setImageResource(R.drawable.live_owngoal);
			break;
		case 3:
			// "黄牌";
			view.setImageResource(R.drawable.live_yellowcard);
			break;
		case 4:
			// "红牌";
			view.setImageResource(R.drawable.live_recard);
			break;
		case 5:
			// "罚点球";
			view.setImageResource(R.drawable.live_punish);
			break;
		case 8:
			// "失误";
			view.setImageResource(R.drawable.live_fumble);
			break;
		case 101:
			// "换人（上）";
			view.setImageResource(R.drawable.live_swapin);
			break;
		case 102:
			// "换人（下）";
			view.setImageResource(R.drawable.live_swapout);
			break;
		case 103:
			// "助攻";
			view.setImageResource(R.drawable.live_zhugong);
			break;

		}
	}

	/**
	 * Builds one row per substitution, taking the largest of the incoming, outgoing and time list
	 * sizes. For example, 3 incoming, 2 outgoing and 4 times give 4 rows. A side missing in a row
	 * keeps empty texts and the default player image. Null change items return before the layout
	 * is cleared, so earlier rows stay.
	 */
	private void addHuanRen(LinearLayout layout, ChangePlayer playersDatas) {
		// 换人列表
		if (playersDatas.getChangeItems() == null) {
			return;
		}
		// Clearing first means that filling the same layout twice, as section 8 can, leaves one
		// set of rows.
		layout.removeAllViews();
		ChangePlayer.ChangeItem changeItem = playersDatas.getChangeItems();

		int count = 0;
		int timeCount = changeItem.getChangeTime().size();
		int downCount = changeItem.getDownPlayer().size();
		int upCount = changeItem.getUpPlayer().size();

		count = Math.max(upCount, downCount);
		if (count < timeCount) {
			count = timeCount;
		}
		for (int i = 0; i < count; i++) {
			View huanrenView = View.inflate(mContext, R.layout.changge_playerlayout, null);
			LRTextView tvUpName = (LRTextView) huanrenView.findViewById(R.id.tvChangeUpName);
			MethodBean.setTextViewSize_18(tvUpName);
			LRTextView tvUpPos = (LRTextView) huanrenView.findViewById(R.id.tvChangeUpPos);
			MethodBean.setTextViewSize_18(tvUpPos);
			LRTextView tvDownName = (LRTextView) huanrenView.findViewById(R.id.tvChangeDownName);
			MethodBean.setTextViewSize_18(tvDownName);
			LRTextView tvDownPos = (LRTextView) huanrenView.findViewById(R.id.tvChangeDownPos);
			MethodBean.setTextViewSize_18(tvDownPos);
			LRImageView upIcon = (LRImageView) huanrenView.findViewById(R.id.ivChangeUp);

			ImageView eventIcon1 = (ImageView) huanrenView.findViewById(R.id.ivUp1);
			ImageView eventIcon2 = (ImageView) huanrenView.findViewById(R.id.ivUp2);
			ImageView eventIcon3 = (ImageView) huanrenView.findViewById(R.id.ivUp3);
			ImageView eventIcon4 = (ImageView) huanrenView.findViewById(R.id.ivUp4);
			ImageView eventIcon5 = (ImageView) huanrenView.findViewById(R.id.ivUp5);
			ImageView eventIcon6 = (ImageView) huanrenView.findViewById(R.id.ivUp6);
			ImageView eventIcon7 = (ImageView) huanrenView.findViewById(R.id.ivUp7);
			ImageView eventIcon8 = (ImageView) huanrenView.findViewById(R.id.ivUp8);

			ImageView eventIconDown1 = (ImageView) huanrenView.findViewById(R.id.ivDown1);
			ImageView eventIconDown2 = (ImageView) huanrenView.findViewById(R.id.ivDown2);
			ImageView eventIconDown3 = (ImageView) huanrenView.findViewById(R.id.ivDown3);
			ImageView eventIconDown4 = (ImageView) huanrenView.findViewById(R.id.ivDown4);
			ImageView eventIconDown5 = (ImageView) huanrenView.findViewById(R.id.ivDown5);
			ImageView eventIconDown6 = (ImageView) huanrenView.findViewById(R.id.ivDown6);
			ImageView eventIconDown7 = (ImageView) huanrenView.findViewById(R.id.ivDown7);
			ImageView eventIconDown8 = (ImageView) huanrenView.findViewById(R.id.ivDown8);
			String picUrl = "";

			if (changeItem.getUpPlayer().size() > i && changeItem.getUpPlayer().get(i) != null) {
				PlayerBean upPlayer = changeItem.getUpPlayer().get(i);

				// 上场球员

				String upName = upPlayer.getName();
				// Keeps the last part after "." and then, when present, after "·", which takes
				// priority. For example, "J.Smith" shows "Smith".
				String[] nameArrays = upPlayer.getName().split("\\.");
				if (nameArrays != null && nameArrays.length > 0) {
					upName = nameArrays[nameArrays.length - 1];
				}
				if (upPlayer.getName().contains("·")) {
					String[] nameArrays2 = upPlayer.getName().split("·");
					if (nameArrays2 != null && nameArrays2.length > 0) {
						upName = nameArrays2[nameArrays2.length - 1];
					}
				}
				tvUpName.setText(upName);

				if (upPlayer.getStrPictrue() != null && upPlayer.getStrPictrue().size() > 0) {
					List<String> photoList = upPlayer.getStrPictrue();
					// At most eight event icons per player. Indexes past 7 match no case and are
					// dropped.
					for (int index = 0; index < photoList.size(); index++) {
						switch (index) {
						case 0:
							ChangePlayer.setThingImage(eventIcon1, photoList.get(index), mContext);
							break;
						case 1:
							ChangePlayer.setThingImage(eventIcon2, photoList.get(index), mContext);
							break;
						case 2:
							ChangePlayer.setThingImage(eventIcon3, photoList.get(index), mContext);
							break;
						case 3:
							ChangePlayer.setThingImage(eventIcon4, photoList.get(index), mContext);
							break;
						case 4:
							ChangePlayer.setThingImage(eventIcon5, photoList.get(index), mContext);
							break;
						case 5:
							ChangePlayer.setThingImage(eventIcon6, photoList.get(index), mContext);
							break;
						case 6:
							ChangePlayer.setThingImage(eventIcon7, photoList.get(index), mContext);
							break;
						case 7:
							ChangePlayer.setThingImage(eventIcon8, photoList.get(index), mContext);
							break;
						}

					}
				}

				picUrl = upPlayer.getLogo();
				String pos = "";
				if (!TextUtils.isEmpty(upPlayer.getShirtNo())) {
					// Shirt number and position share one label. For example, shirt 7 and position
					// FW show the number with the shirt mark, three spaces, then FW.
					pos += upPlayer.getShirtNo() + "号   ";
				}
				if (!TextUtils.isEmpty(upPlayer.getPosition())) {
					pos += upPlayer.getPosition();
				}

				tvUpPos.setText(pos);
			}

			// Loaded even when the incoming slot is empty. picUrl is then empty and the default
			// player image is shown.
			upIcon.loadImageWithDefault(picUrl, ConstantsBean.DEFAULTE_PLARICON);

			// 下场球员
			String picDownUrl = "";
			LRImageView downIcon = (LRImageView) huanrenView.findViewById(R.id.ivChangeDown);
			if (changeItem.getDownPlayer().size() > i && changeItem.getDownPlayer().get(i) != null) {
				PlayerBean downPlayer = changeItem.getDownPlayer().get(i);
				if (downPlayer.getStrPictrue() != null && downPlayer.getStrPictrue().size() > 0) {
					List<String> photoList = downPlayer.getStrPictrue();
					for (int index = 0; index < photoList.size(); index++) {
						switch (index) {
						case 0:
							ChangePlayer.setThingImage(eventIconDown1, photoList.get(index), mContext);
							break;
						case 1:
							ChangePlayer.setThingImage(eventIconDown2, photoList.get(index), mContext);
							break;
						case 2:
							ChangePlayer.setThingImage(eventIconDown3, photoList.get(index), mContext);
							break;
						case 3:
							ChangePlayer.setThingImage(eventIconDown4, photoList.get(index), mContext);
							break;
						case 4:
							ChangePlayer.setThingImage(eventIconDown5, photoList.get(index), mContext);
							break;
						case 5:
							ChangePlayer.setThingImage(eventIconDown6, photoList.get(index), mContext);
							break;
						case 6:
							ChangePlayer.setThingImage(eventIconDown7, photoList.get(index), mContext);
							break;
						case 7:
							ChangePlayer.setThingImage(eventIconDown8, photoList.get(index), mContext);
							break;

						}

					}
				}
				String downName = downPlayer.getName();
				String[] nameArrays = downPlayer.getName().split("\\.");
				if (nameArrays != null && nameArrays.length > 0) {
					downName = nameArrays[nameArrays.length - 1];
				}
				if (downPlayer.getName().contains("·")) {
					String[] nameArrays2 = downPlayer.getName().split("·");
					if (nameArrays2 != null && nameArrays2.length > 0) {
						downName = nameArrays2[nameArrays2.length - 1];
					}
				}
				String pos = "";
				picDownUrl = downPlayer.getLogo();
				tvDownName.setText(downName);
				if (!TextUtils.isEmpty(downPlayer.getShirtNo())) {
					pos += downPlayer.getShirtNo() + "号   ";
				}
				if (!TextUtils.isEmpty(downPlayer.getPosition())) {
					pos += downPlayer.getPosition();
				}

				tvDownPos.setText(pos);
			}

			downIcon.loadImageWithDefault(picDownUrl, ConstantsBean.DEFAULTE_PLARICON);

			// 时间
			LRTextView tvTime = (LRTextView) huanrenView.findViewById(R.id.tvTime);
			MethodBean.setTextViewSize_18(tvTime);
			// The minute is shown with an apostrophe. For example, 63 becomes "63'".
			if (changeItem.getChangeTime().size() > i && changeItem.getChangeTime().get(i) != null) {
				tvTime.setText(changeItem.getChangeTime().get(i).getStrTime() + "'");
			}

			layout.addView(huanrenView);
		}

	}

	public void refreshGoal() {

	}
}
