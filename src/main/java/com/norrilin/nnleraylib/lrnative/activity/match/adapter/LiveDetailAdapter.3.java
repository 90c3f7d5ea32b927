package com.norrilin.nnleraylib.lrnative.activity.match.adapter;
import android.net.http.SslError;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.view.X5WebView;
import com.norrilin.nnleraylib.utlis.CertifiUtils;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.TrendChartView;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the live match detail list. One holder type binds both football and basketball
 * sections, switching behaviour on sportType (0 or 1 in the shown code). Substitute rows for
 * basketball share one list and one lazily created sub adapter across all holders.
 */
public class LiveDetailAdapter extends RecyclerView.Adapter {
    private StyleNumbers style_2 = StyleNumbers.getInstance();
    private BaseActivity mContext;
    /**
     * Backing list for subBasketAdapter. It is mutated in place, never replaced, so the adapter
     * keeps the same reference.
     */
    private List<TeamBean> subuseList = new ArrayList<>();
    /**
     * Starts at 0, which the team tab handlers treat as the football branch.
     */
    private int sportType = 0;


    /**
     * Holds every view of the detail item. dataBean must be set before any of the team tab
     * listeners run, because they read it directly.
     */
    class LiveDetailViewHolder extends RecyclerView.ViewHolder {
        public LiveDetailDataBean.ModeDataBean.ListDataBean dataBean;
        private RecyclerView rvHorizontal;
        private RecyclerView rvVertical;
        private View llBasketMatch;
        private RelativeLayout rlFootCoach;
        private RelativeLayout rlBasketCoach;
        private RecyclerView rvSubHome;
        private RecyclerView rvSubAway;
        private LRImageView ivHomeStrengthHead;
        private LRImageView ivAwayStrengthHead;
        private RelativeLayout rlSubHeaderLayout;
        private RelativeLayout rlSubBasketLayout;
        private View layoutChar;
        private LinearLayout llLiveDetail;
        private LRTextView tvAwayFoulCount;
        private LRTextView tvAwayPauseCount;
        private TrendChartView lineChar;
        private LinearLayout llShare;

        private LRImageView ivBenChangHR_Home;
        private LRImageView ivBenChangHR_Away;
        private LRTextView tvBenChangHR_Home;
        private LRTextView tvBenChangHR_Away;


        private RelativeLayout rlCoach;
        private RelativeLayout rlFootCoachbg;
        private LRImageView ivCoachHomeIcon;
        private LRTextView tvCoachHomeName;
        private LRTextView tvCoachHome;
        private LRTextView tvCoachAway;
        private LRTextView tvCoachAwayName;
        private LRImageView ivCoachAwayIcon;
        private LRTextView tvCoachHomeBZ;
        private LRTextView tvCoachAwayBZ;
        private View layoutStrength;
        private LinearLayout llDisributeHeader;
        private LinearLayout llDisributeShowType;
        private LinearLayout llBenChangHR;
        private LinearLayout llBenChangHR_Home;
        private LinearLayout llHR_Home;
        private LinearLayout llBenChangHR_Away;
        private LinearLayout llHR_Away;

        private View rlReliSelect;
        private RelativeLayout headerLayout;
        private LRTextView tvAwayText;
        private LRTextView tvAwayStrengthText;
        private LinearLayout llDoubleLive;
        private LinearLayout llGuess;
        private LRTextView tabGuessPing;
        private RelativeLayout rlGuessHome;
        private RelativeLayout rlGuessPing;
        private RelativeLayout rlGuessAway;
        private LRImageView ivGuessHomeIcon;
        private LRImageView ivGuessAwayIcon;
        private LRTextView tvCoachJL;
        private RelativeLayout llTechnologLayout;
        private LRImageView ivTechnologHome;
        private LRImageView ivTechnologAway;
        private LRImageView ivSubHomeIcon;
        private LRImageView ivSubAwayIcon;
        private LinearLayout llZhenrongSelect;

        private LRImageView ivCoachIcon;
        private RelativeLayout clickGuessHome;
        private RelativeLayout clickGuessAway;
        private LinearLayout llFtbReli;
        private LinearLayout llBtbReli;

        private LRTextView tvBtbQ1;
        private LRTextView tvBtbQ2;
        private LRTextView tvBtbQ3;
        private LRTextView tvBtbQ4;
        private LRTextView tvBtbQ5;
        private LRTextView tvBtbQ6;
        private RelativeLayout rlBtbClickPlayer;
        private LRTextView tvBtbPlayer;
        private LRImageView ivBtbIcon;
        private View lineQ1;
        private View lineQ2;
        private View lineQ3;
        private View lineQ4;
        private View lineQ5;
        private LRTextView tvBtbStartExplan1;
        private LRTextView tvBtbEndExplan1;
        private LRTextView tvBtbStartExplan2;
        private LRTextView tvBtbEndExplan2;
        private LRTextView tvBtbStartExplan3;
        private LRTextView tvBtbEndExplan3;


        //下面是足球球员典型事件的使用布局
        private RelativeLayout rlFtbTab1;
        private RelativeLayout rlFtbTab2;
        private RelativeLayout rlFtbTab3;
        private ImageView ivReliStart;


        //球员典型转到页面
        private RelativeLayout rlClickSelectPlayer;
        private RelativeLayout rlCoachMain;
        private RelativeLayout rlReliExplain;
        private LinearLayout llShemenExplain;
        private LinearLayout llChuanqiuExplain;
        private RelativeLayout rlHistoryLayout;


        //无数据的布局
        private View rlSingleNull;
        private ImageView ivSingleNull;

        /**
         * Looks up and sizes every child view once per holder and wires all click and layout
         * listeners. Sizes come from StyleNumbers so they scale with the screen rather than the
         * XML.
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
            MethodBean.setLayoutSize(layoutMark = (View) view.findViewById(R.id.layoutMark), 0, style_2.DP_23);
            ivHomeStrengthHead = (LRImageView) view.findViewById(R.id.ivHomeStrengthHead);
            ivAwayStrengthHead = (LRImageView) view.findViewById(R.id.ivAwayStrengthHead);
            MethodBean.setLayoutMargin(ivHomeStrengthHead, style_2.DP_13, 0, style_2.DP_8, 0);
            MethodBean.setLayoutMargin(ivAwayStrengthHead, style_2.DP_8, 0, style_2.DP_13, 0);

            //状态控制----开始
            layoutSenceControl = view.findViewById(R.id.layoutSceneControl);
            recyclerHead = (RecyclerView) view.findViewById(R.id.recyclerHead);
            recyclerBody = (RecyclerView) view.findViewById(R.id.recyclerBody);
            //状态控制---结束
            viewSceneLine = (View) view.findViewById(R.id.viewSceneLine);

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
            // The switch always starts unchecked for a newly bound holder. Taps go through
            // showGoal rather than a checked-change listener.
            swLiveDetailVideo.setChecked(false);
            swLiveDetailVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showGoal();
                }
            });
            MethodBean.setViewMarginWithLinear(false, swLiveDetailVideo, 0, 0, 0, 0, style_2.index_comment_26, 0);
            //直播轮转双列
            llDoubleLive = (LinearLayout) view.findViewById(R.id.rlDoubleLive);
            rvSubHome = (RecyclerView) view.findViewById(R.id.rvLeftLive);
            MethodBean.setRvVerticalNoScroll(rvSubHome, mContext);
            rvSubAway = (RecyclerView) view.findViewById(R.id.rvRightLive);
            MethodBean.setRvVerticalNoScroll(rvSubAway, mContext);

            rlSaikuangStart = (LinearLayout) view.findViewById(R.id.rlSaikuangStart);
            ivSaikuangEnd = (ImageView) view.findViewById(R.id.ivSaikuangEnd);
            //篮球的数据
            llLiveDetail = (LinearLayout) view.findViewById(R.id.llLiveDetail);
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
            tvMovementHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //阵容切换---具体点击的时候来操作
                    if (!isClickHome) {
                        int attackCode = dataBean.getTeamsFromBothSidesData().getSportType();
                        // 1 表示篮球
                        if (1 == attackCode) {
                            tvMovementHome.setBackgroundResource(R.drawable.bg_data_tab_selected);
                            MethodBean.setTextViewSize_26(tvMovementHome);
                            MethodBean.setTextViewSize_22(tvMovementAway);
                            tvMovementAway.setBackgroundResource(0);
                            tvMovementHome.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                            tvMovementAway.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));

                            isClickHome = true;
                            boolean haveDataShow=dataBean.getTeamsFromBothSidesData() != null;
                            if (haveDataShow) {
                                LiveDetailDataBean.TeamsFromBothSidesDataBean teamsFromBothSidesDataBean = dataBean.getTeamsFromBothSidesData();
                                // The drawing width is the screen width minus data_style_26 on
                                // each side. The height is derived from it by a fixed factor, so a
                                // width of 1000 gives a height of about 927.
                                int width = (WxApplication.WIDTH - (style_2.data_style_26 * 2));
                                // setPointView receives the current isClickHome value, so it must
                                // be called after the flag has been updated above.
                                dataBean.getTeamsFromBothSidesData().setPointView(isClickHome, rlCoach, width, (int) (width * 0.92753625f));
                                // The callback is set again on every switch so that head taps
                                // route to popPlayerDetails for the team now shown.
                                dataBean.getTeamsFromBothSidesData().setHeadCallBack(new LiveDetailDataBean.TeamsFromBothSidesDataBean.ClickPlayerHeadCallBack() {
                                    @Override
                                    public void clickPlayerHead(int type, List<LiveDetailDataBean.FormationCoordinateBean> coordinateBean) {
                                        //点击球员头像，进入详情
                                        popPlayerDetails(type, coordinateBean);
                                    }
                                });//双列阵容
                                // The coach text is built from the home team message without a
                                // null check. The team name and logo below are guarded separately.
                                tvCoachJL.setText("教练:" + teamsFromBothSidesDataBean.getHomeTeamMsg().getCoachModel());//教练
                                boolean isShowTeamIcon= dataBean.getTeamsFromBothSidesData().getHomeTeamMsg() != null && dataBean.getTeamsFromBothSidesData().getHomeTeamMsg().getTeamModel() != null;
                                if (isShowTeamIcon) {
                                    tvMovementHome.setText(teamsFromBothSidesDataBean.getHomeTeamMsg().getTeamModel().getName());
                                    tvCoachTeam.setText(teamsFromBothSidesDataBean.getHomeTeamMsg().getTeamModel().getName());
                                    ivCoachIcon.loadRoundImageWithDefault(teamsFromBothSidesDataBean.getHomeTeamMsg().getTeamModel().getLogo());
                                }
                                //默认显示主队、展示双列数据、展示阵容
                                if (null != dataBean.getTeamsFromBothSidesData().getSubstituteLineup() && null != dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getHome() && dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getHome().size() > 0) {
                                    // subuseList is shared by the whole adapter and handed to
                                    // subBasketAdapter by reference. It is cleared and refilled in
                                    // place so the existing adapter sees the new rows after
                                    // notifyDataSetChanged.
                                    subuseList.clear();
                                    subuseList.addAll(dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getHome());
                                    // The sub adapter is created once on first use, then reused
                                    // for every later switch between home and away.
                                    if (subBasketAdapter != null) {
                                        subBasketAdapter.notifyDataSetChanged();
                                    } else {
                                        subBasketAdapter = IndexLayoutCreaterManager.getBasketSubAdapter(mContext, subuseList);
                                        rvVertical.setAdapter(subBasketAdapter);
                                    }
                                } else {
                                    // An absent or empty substitute list hides the two-column area
                                    // and shows the shared no-data view instead.
                                    llDoubleLive.setVisibility(View.GONE);
                                    rlSingleNull.setVisibility(View.VISIBLE);
                                    // 4 selects the no-data icon style passed to setNullIcon,
                                    // together with the message shown beneath it.
                                    MethodBean.setNullIcon(ivSingleNull, 4, tvSingleNull, "暂无篮球替补阵容数据");
                                }
                            }

                        }
                    }
                }
            });
            tvMovementAway = (LRTextView) view.findViewById(R.id.tvMovementAway);
            MethodBean.setTextViewSize_22(tvMovementAway);
            tvMovementAway.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //阵容切换---具体点击的时候来操作
                    if (isClickHome) {
                        int attackCode = dataBean.getTeamsFromBothSidesData().getSportType();
                        // 1 表示篮球
                        if (1 == attackCode) {
                            MethodBean.setTextViewSize_26(tvMovementAway);
                            MethodBean.setTextViewSize_22(tvMovementHome);
                            tvMovementAway.setBackgroundResource(R.drawable.bg_data_tab_selected);
                            tvMovementHome.setBackgroundResource(0);
                            tvMovementHome.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
                            tvMovementAway.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                            isClickHome = false;
                            boolean haveDataShow=dataBean.getTeamsFromBothSidesData() != null;
                            if (haveDataShow) {
                                LiveDetailDataBean.TeamsFromBothSidesDataBean teamsFromBothSidesDataBean = dataBean.getTeamsFromBothSidesData();
                                // Same size derivation as the home tab, so both teams' formations
                                // are drawn in an area of identical size.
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

                                if (null != dataBean.getTeamsFromBothSidesData().getSubstituteLineup() && null != dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getAway() && dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getAway().size() > 0) {
                                    // Same in-place refill as the home branch, so the single
                                    // subBasketAdapter always shows the currently selected team.
                                    subuseList.clear();
                                    subuseList.addAll(dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getAway());
                                    if (subBasketAdapter != null) {
                                        subBasketAdapter.notifyDataSetChanged();
                                    } else {
                                        subBasketAdapter = IndexLayoutCreaterManager.getBasketSubAdapter(mContext, subuseList);
                                        rvVertical.setAdapter(subBasketAdapter);
                                    }
                                } else {
                                    // An empty or absent away substitute list falls back to the
                                    // no-data view, the same as for home.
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
            MethodBean.setLayoutMargin(rlReliSelect, 0, 0, style_2.DP_13, 0);
            tvReliHome = (LRTextView) view.findViewById(R.id.tvReliHome);
            MethodBean.setLayoutSize(tvReliHome, style_2.DP_80, style_2.DP_20);
            MethodBean.setTextViewSize_24(tvReliHome);
            llFtbReli = (LinearLayout) view.findViewById(R.id.llFtbReli);
            webFtbReli = (X5WebView) view.findViewById(R.id.webFtbReli);
            webFtbReli.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (webFtbReli.getMeasuredWidth() > 0) {
                        // Removed before resizing, because setting the height triggers another
                        // layout pass that would call this listener again.
                        webFtbReli.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Runs only once the web view has a measured width; until then the
                        // listener stays attached and fires again on the next layout pass. The
                        // height keeps a 700:457 ratio of the screen width less 26dp. For example,
                        // WIDTH 1080 at density 3 (26dp = 78px) gives 1002 * 457 / 700 = 654 after
                        // integer division.
                        int height = (WxApplication.WIDTH - MethodBean.dip2px(mContext, 26)) * 457 / 700;
                        //注意是高度,设置宽度无效,系统默认
                        MethodBean.setLayoutSize(webFtbReli, 0, height);
                    }
                }
            });
            webFtbReli.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    CertifiUtils.OnCertificateOfVerification(sslErrorHandler, webView.getUrl());
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // upWebDatas runs before the superclass callback each time a page finishes
                    // loading, including reloads.
                    upWebDatas(webFtbReli);
                    super.onPageFinished(view, url);
                }
            });
            // Web settings are applied after the client is attached here, while the basketball
            // view below applies them first.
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
            rlClickSelectPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击球员
                    clickReliPlayer(0);
                }
            });
            rlFtbTab1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectReliType is set first and allGone resets every tab before the chosen
                    // tab is highlighted. selectType then reads the updated value.
                    selectReliType = 0;
                    allGone();
                    tvFtbTab1.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff8600));
                    selectType();
                }
            });
            rlFtbTab2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same order as the first tab: set the type, reset all tabs, highlight this
                    // one, then refresh.
                    selectReliType = 1;
                    allGone();
                    tvFtbTab2.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff8600));
                    selectType();
                }
            });
            rlFtbTab3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same order as the other tabs, with type 2.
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

            lineQ1 = (View) view.findViewById(R.id.line_q1);
            lineQ2 = (View) view.findViewById(R.id.line_q2);
            lineQ3 = (View) view.findViewById(R.id.line_q3);
            lineQ4 = (View) view.findViewById(R.id.line_q4);
            lineQ5 = (View) view.findViewById(R.id.line_q5);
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

            rlBtbClickPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Argument 1 is the basketball counterpart of the football player click, which
                    // passes 0.
                    clickReliPlayer(1);
                }
            });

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
            tvBtbQ5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fifth tab's meaning depends on how many periods are in btbQList. With
                    // six entries it selects index 5. With five entries it is the last tab and
                    // selects index 0, the same as the sixth tab below. With any other size the
                    // click does nothing.
                    if (btbQList.size() == 6) {
                        selectBtbQChange(5);
                    } else if (btbQList.size() == 5) {
                        selectBtbQChange(0);
                    }

                }
            });
            tvBtbQ6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sixth tab is only meaningful when six periods exist, and it always maps
                    // to index 0.
                    selectBtbQChange(0);
                }
            });
            webBtbReli.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (webBtbReli.getMeasuredWidth() > 0) {
                        webBtbReli.getViewTreeObserver().removeOnGlobalLayoutListener(this);//防止重复调用
                        // Same scheme as the football web view but with a 345:320 ratio. For
                        // example, WIDTH 1080 and 26dp = 78px gives 1002 * 320 / 345 = 929 after
                        // truncation. The multiplication comes before the division so the fraction
                        // is not lost to integer rounding.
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
                    // Same post-load hook as the football web view, applied to the basketball
                    // view.
                    upWebDatas(webBtbReli);
                    super.onPageFinished(view, url);
                }
            });

            tvReliAway = (LRTextView) view.findViewById(R.id.tvReliAway);
            MethodBean.setTextViewSize_22(tvReliAway);
            MethodBean.setLayoutSize(tvReliAway, style_2.DP_80, style_2.DP_20);
            // Styling is applied before the switch, so the selected look changes even when
            // sportType matches no case.
            tvReliHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBean.setTextViewSize_24(tvReliHome);
                    MethodBean.setTextViewSize_22(tvReliAway);
                    tvReliHome.setBackgroundResource(R.drawable.bg_data_tab_selected);
                    tvReliAway.setBackgroundResource(0);
                    tvReliHome.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tvReliAway.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
                    // Tab handling depends on the adapter-wide sportType. 0 updates selectReliTeam
                    // and calls selectTeam; 1 updates currentTeamIndex and calls selectBtbTeam.
                    // Any other value changes only the tab styling.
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
            tvReliAway.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBean.setTextViewSize_24(tvReliAway);
                    MethodBean.setTextViewSize_22(tvReliHome);
                    tvReliAway.setBackgroundResource(R.drawable.bg_data_tab_selected);
                    tvReliHome.setBackgroundResource(0);
                    tvReliHome.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
                    tvReliAway.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    // Away counterpart of the switch above: index 1 selects the away team for both
                    // sport types, and other values change only the styling.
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
            // Event categories are laid out in a grid with 5 columns.
            MethodBean.setRvGridLayout(rvLiveDetailType,mContext,5);
            //无数据的区域
            rlHistoryLayout = (RelativeLayout)view.findViewById(R.id.rlHistoryLayout);

            rlSingleNull=  view.findViewById(R.id.ui_RlNull);
            // The no-data icon and text are looked up inside rlSingleNull, so they belong to that
            // included layout rather than to the item root.
            ivSingleNull = (ImageView) rlSingleNull.findViewById(R.id.ivData);
            tvSingleNull = (LRTextView) rlSingleNull.findViewById(R.id.tvData);
            // The no-data area keeps its own width and is fixed at 140dp high.
            MethodBean.setViewWidthAndHeightRelativeLayout(rlSingleNull,0,style_2.DP_140);

            MethodBean.setTextViewSize_22(tvSingleNull);

        }

        private View foulPauseLayout;//篮球犯规和暂停
        private LinearLayout llLiveTypeLayout;//足球类型布局------是否显示用户点击
        private RecyclerView rvLiveDetailType;//足球赛事事件类别
        private RecyclerView recyclerHead, recyclerBody;
        private View layoutSenceControl;
        private Switch swLiveDetailVideo;
        private LinearLayout llLiveDetailVideo;
        //记录正常布局即状态是否更新，对接详情画面--开始
        private LinearLayout rlSaikuangStart;//比赛进行中的布局
        private ImageView ivSaikuangEnd;//比赛结束的图标
        //记录正常布局即状态是否更新，对接详情画面--结束
        private LinearLayout match_root_view;//整体布局
        private View layoutMark;
    }

    /**
     * Created on the first team switch that has substitute data and reused afterwards. It stays
     * null until then.
     */
    private BaseRecycleViewAdapter<TeamBean> subBasketAdapter;

}
