package com.norrilin.nnleraylib.lrnative.activity.match.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.data.ChangePlayer;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.match.CustomPicBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.ReliDataBean;
import com.norrilin.nnleraylib.bean.match.ReliFtbDataBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.ImageActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.adapter.TheCircleAdapter;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.IndexAdViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.team.PlayerActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.HeadlinesAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LeRayIndexAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LiveLayoutCreaterManager;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.share.CustorSharePopuView;
import com.norrilin.nnleraylib.lrnative.view.ShareImageView;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.utlis.LoadImageWithZip;
import com.norrilin.nnleraylib.utlis.LogUtils;
import com.norrilin.nnleraylib.utlis.NumberUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.CommonProgressDialog;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.TrendChartView;
import com.norrilin.nnleraylib.view.VerticalCenterSpan;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LiveDetailAdapter extends RecyclerView.Adapter {

    private StyleNumbers style_2 = StyleNumbers.getInstance();//参数计算类
    private BaseActivity mContext;
    private IndexAdViewHolder.Callback adCallback;
    private boolean adIsInformation;
    private MatchBean mainBean;
    private BaseRecycleViewAdapter<TeamBean> subBasketAdapter;
    private AllTechnologAdapter allTechnologAdapter;
    private BaseRecycleViewAdapter<LiveDetailDataBean.CompetetionSituationBean> resultAdapter;
    private BaseRecycleViewAdapter<LiveDetailDataBean.TeamTechnologyAnalysisBean> technologAdapter;
    private int sportType = 0;//0:足球  1：篮球
    private List<LiveDetailDataBean.LeagueMatchListBean> historyMainList = new ArrayList<>();//存历史交锋数据
    private List<LiveDetailDataBean.LeagueMatchListBean> historyList = new ArrayList<>();//显示的历史交锋数据
    private List<LiveDetailDataBean.LeagueMatchListBean> resentMainList = new ArrayList<>();//存最新战绩数据
    private List<LiveDetailDataBean.LeagueMatchListBean> resentList = new ArrayList<>();//显示的最新战绩数据
    private boolean isFanqiuZhuanhuan = false;
    private List<TeamBean> subuseList = new ArrayList<>();
    private boolean openCheck;

    class LiveDetailViewHolder extends RecyclerView.ViewHolder {

        public LiveDetailDataBean.ModeDataBean.ListDataBean dataBean;
        private LinearLayout match_root_view;
        private RecyclerView recyclerHead;
        private RecyclerView recyclerBody;
        private View layoutSenceControl;
        private View viewSceneLine;
        private ImageView ivSingleNull;
        private RecyclerView rvHorizontal;
        private Switch swLiveDetailVideo;
        private View rlSingleNull;
        private LinearLayout llLiveDetailVideo;
        private LinearLayout llLiveTypeLayout;
        private RelativeLayout llTechnologLayout;
        private TrendChartView lineChar;
        private View layoutChar;
        private LinearLayout llBenChangHR;
        private RelativeLayout headerLayout;
        private LinearLayout llDoubleLive;
        private LinearLayout llGuess;

        private RecyclerView rvSubHome;
        private RecyclerView rvSubAway;
        private RecyclerView rvVertical;
        private View layoutStrength;
        private LRTextView tvHomeStrengthText;
        private LRTextView tvAwayStrengthText;
        private LinearLayout llShare;
        private LRTextView tvSingleNull;
        private RecyclerView rvLiveDetailType;
        private View layoutMark;
        private View foulPauseLayout;
        private LRTextView tvHomeText;
        private LRTextView tvAwayText;
        private LinearLayout rlSaikuangStart;
        private ImageView ivSaikuangEnd;
        private LRTextView tvTitle;
        private LRTextView tvSubHomeTitle;
        private LRTextView tvSubAwayTitle;
        private View rlReliSelect;
        private int selectReliTeam = 0;
        private LinearLayout llBtbReli;
        private LinearLayout llDisributeHeader;
        private LinearLayout llDisributeShowType;
        private LinearLayout llLiveDetail;
        private View llBasketMatch;
        private RelativeLayout rlSubHeaderLayout;
        private RelativeLayout rlSubBasketLayout;
        private RelativeLayout rlCoachMain;
        private RelativeLayout rlCoach;
        private RelativeLayout rlFootCoach;
        private RelativeLayout rlFootCoachbg;
        private RelativeLayout rlBasketCoach;
        private LRTextView tvCoachJL;
        private LRImageView ivCoachIcon;
        private LRImageView ivCoachHomeIcon;
        private LRImageView ivCoachAwayIcon;
        private LRTextView tvCoachHomeName;
        private LRTextView tvCoachAwayName;
        private LRTextView tvCoachHome;
        private LRTextView tvCoachAway;
        private LRTextView tvCoachHomeBZ;
        private LRTextView tvCoachAwayBZ;
        private RelativeLayout rlGuessPing;
        private RelativeLayout rlHistoryLayout;
        private LRTextView tvBenChangHR_Home;
        private LRTextView tvBenChangHR_Away;
        private LinearLayout llZhenrongSelect;
        private LRTextView tvCoachTeam;
        private LRTextView tabGuessPing;
        private LRTextView tvNullItem;
        private LRTextView tvMovementHome;
        private LRTextView tvMovementAway;
        private LRTextView tvTechnologHome;
        private LRTextView tvTechnologAway;
        private LRTextView tvHomPauseCount;
        private LRTextView tvAwayPauseCount;
        private LRTextView tvHomeFoulCount;
        private LRTextView tvAwayFoulCount;
        private LRTextView tvFoulText;
        private LinearLayout llFtbReli;
        private LRTextView tvReliHome;
        private LRTextView tvReliAway;
        private LRTextView tvFtbTab1;
        private LRTextView tvFtbTab2;
        private LRTextView tvFtbTab3;
        private LinearLayout llHR_Home;
        private LinearLayout llHR_Away;
        private ReliDataBean btbReliData;
        private BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean> historyAdapter;

        /**
         * Rebinds one section row. Holders are recycled across section types, so every optional
         * block is hidden and every shared list's adapter is dropped first; each case then shows
         * only the views it fills. An early return leaves the row in this reset state.
         */
        public void initData() {
            MethodBean.setViewMarginWithRelative(false, tvTitle, 0, 0, style_2.index_comment_26, 0, 0, 0);
            if (!TextUtils.isEmpty(dataBean.getSectionName())) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(dataBean.getSectionName());
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            // Reset block: a recycled holder may still carry views that another section type
            // turned on. Any new optional view must also be hidden here, or it leaks into
            // unrelated sections.
            layoutStrength.setVisibility(View.GONE);
            // Shared lists are cleared so a previous section's rows never flash while the new
            // adapter is built.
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
            match_root_view.setVisibility(View.VISIBLE);

            // The section type picks the layout. -2 shows only the empty-item text, and unknown
            // types hide the whole row.
            switch (dataBean.getSectionType()) {
                case 1: {//基本信息
                    headerLayout.setVisibility(View.GONE);
                    llLiveDetail.setVisibility(View.VISIBLE);
                    // Basic info: one card per team, each holding a nested list of intelligence
                    // groups, and each group holding a nested list of lines.
                    BaseRecycleViewAdapter baseAdapter = new BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean>(mContext, R.layout.item_team_info, dataBean.getLeagueMatchList()) {

                        @Override
                        public void convert(BaseViewHolder holder, LiveDetailDataBean.LeagueMatchListBean leagueMatchListBean) {
                            LRTextView tvTeamTitle = holder.getView(R.id.tvTeamTitle);
                            MethodBean.setTextViewSize_28(tvTeamTitle);
                            MethodBean.setLayoutSize(tvTeamTitle, 0, style_2.DP_32);
                            tvTeamTitle.setPadding(style_2.DP_13, 0, style_2.DP_13, 0);
                            RecyclerView recyclerView = holder.getView(R.id.recycler_view);
                            MethodBean.setRvVerticalNoScroll(recyclerView, mContext);
                            // For the home or away team, the data is padded so both the favourable
                            // and the unfavourable group always appear. A group with no lines gets
                            // a single "暂无" line. These placeholders are written into the bound
                            // beans, so they persist on later binds.
                            if (leagueMatchListBean.getTeamId().equals(mainBean.getHome().getId()) ||
                                    leagueMatchListBean.getTeamId().equals(mainBean.getAway().getId())) {
                                if (leagueMatchListBean.getTeamInformation() == null) {
                                    leagueMatchListBean.setTeamInformation(new ArrayList<LiveDetailDataBean.TeamInformationBean>());
                                }
                                if (leagueMatchListBean.getTeamInformation().size() <= 0) {
                                    leagueMatchListBean.getTeamInformation().add(addReportData("有利情报"));
                                    leagueMatchListBean.getTeamInformation().add(addReportData("不利情报"));
                                } else {
                                    boolean haveYouli = false;
                                    boolean haveBuli = false;
                                    // Group names are compared with the exact literals used when
                                    // adding placeholders. A name that differs in any way counts
                                    // as missing, and another placeholder group is appended.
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

                            // Without a team name, the card title falls back to the first group's
                            // name. The padding above guarantees at least one group exists.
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
                                    // Only the favourable and unfavourable groups show a coloured
                                    // heading; every other group hides its heading.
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

                                    // Marks the last group, so that only the very last line of the
                                    // card gets the extra bottom margin.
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
                case 2://比分统计
                    // An empty score list hides the whole section header and skips the score
                    // table.
                    if (dataBean.getLeagueMatchList().size() <= 0) {
                        headerLayout.setVisibility(View.GONE);
                        return;
                    }
                    llLiveDetail.setVisibility(View.VISIBLE);
                    BaseRecycleViewAdapter scoreAdapter = new BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean>(mContext, R.layout.item_livedetail_scoreboard, dataBean.getLeagueMatchList()) {
                        @Override
                        public void convert(BaseViewHolder holder, LiveDetailDataBean.LeagueMatchListBean leagueMatchListBean) {
                            MethodBean.setLayoutMargin(holder.getView(R.id.layout), style_2.DP_13, 0, style_2.DP_13, style_2.DP_13);
                            // Every card except the last shows a divider.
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

                            // The shared header row is inserted at index 0 of a copy of each
                            // team's rows. The source list is left unchanged, and position 0 is
                            // rendered as the grey header line.
                            List<List<String>> lists = new ArrayList<>();
                            lists.addAll(leagueMatchListBean.getLeagueMatchData());
                            lists.add(0, dataBean.getLeagueMatchHeader());
                            rv.setAdapter(new BaseRecycleViewAdapter<List<String>>(mContext, R.layout.layout_recyclerview, lists) {
                                @Override
                                public void convert(BaseViewHolder holder, List<String> strings) {
                                    RecyclerView recyclerView = holder.getView(R.id.rvContent);
                                    recyclerView.setPadding(style_2.DP_13, 0, style_2.DP_13, 0);

                                    // The grid's column count equals the number of cells in the
                                    // row, so header and data rows must have the same length to
                                    // line up.
                                    MethodBean.setRvGridLayout(recyclerView, mContext, strings.size());
                                    recyclerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                                    boolean isFristLine = false;
                                    if (holder.getAdapterPosition() == 0) {
                                        isFristLine = true;
                                        recyclerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.detail_circletitle_fbfbfb));
                                    }
                                    final boolean finalIsFristLine = isFristLine;
                                    recyclerView.setAdapter(new BaseRecycleViewAdapter<String>(mContext, R.layout.item_livedtail_scoretext, strings) {
                                        @Override
                                        public void convert(BaseViewHolder holder, String s) {
                                            MethodBean.setLayoutSize(holder.itemView, 0, style_2.DP_24);
                                            // Only the first cell of each row draws the leading
                                            // line.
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
                case 3://历史交锋
                    // This null check runs after dataBean has already been used above, so it only
                    // guards the code that follows.
                    if (dataBean == null) return;
                    llLiveDetail.setVisibility(View.VISIBLE);
                    rlHistoryLayout.setVisibility(View.VISIBLE);
                    // The history switch is wired before the empty check, so the header and its
                    // controls still appear when there is no data.
                    initHistoryClick(itemView, 3);
                    if (dataBean.getLeagueMatchList() == null || dataBean.getLeagueMatchList().size() <= 0) {
                        rlSingleNull.setVisibility(View.VISIBLE);
                        MethodBean.setNullIcon(ivSingleNull, 0, tvSingleNull, "暂无历史交锋数据");
                        return;
                    }
                    // historyMainList keeps the full set; historySelectList then fills
                    // historyList, the filtered list that is actually displayed.
                    historyMainList.clear();
                    historyMainList.addAll(dataBean.getLeagueMatchList());
                    historySelectList();
                    historyAdapter = LiveLayoutCreaterManager.getI().getHistoryAdapter(mContext, R.layout.item_livedetail_analyzedata, historyList, mainBean, "暂无历史交锋数据",historyMainList);
                    rvVertical.setVisibility(View.VISIBLE);
                    rvVertical.setAdapter(historyAdapter);
                    break;
                case 4: {//论坛帖子
                    llLiveDetail.setVisibility(View.VISIBLE);
                    TheCircleAdapter adapter = new TheCircleAdapter(mContext, dataBean.getLeagueMatchList());
                    rvVertical.setVisibility(View.VISIBLE);
                    rvVertical.setAdapter(adapter);
                    break;
                }
                case 5://相关新闻
                // Sections 5 and 25 share the news layout. With no news, the method returns and
                // only the title header stays.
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
                case 6://赛况
                    // sportType 0 is football and any other value is basketball, as the field's
                    // comment states.
                    if (sportType != 0) {//篮球
                        // The flag is true when situation data exists, despite its name.
                        boolean paoxiantuoNull = (dataBean.getTeamsFromBothSidesData() != null
                                && dataBean.getTeamsFromBothSidesData().getCompetetionSituation() != null
                                && dataBean.getTeamsFromBothSidesData().getCompetetionSituation().size() > 0);
                        if (!paoxiantuoNull) {
                            MethodBean.setNullIcon(ivSingleNull, 6, tvSingleNull, "暂无数据");
                            rlSingleNull.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            // bsSaiKuangs is refilled in place because the match-result adapter is
                            // built on this same list.
                            bsSaiKuangs.clear();
                            bsSaiKuangs.addAll(dataBean.getTeamsFromBothSidesData().getCompetetionSituation());
                            llLiveDetail.setVisibility(View.VISIBLE);
                            llBasketMatch.setVisibility(View.VISIBLE);
                            MethodBean.setViewMarginWithRelative(true, itemView.findViewById(R.id.layoutScore), style_2.DP_296, 0, 0, style_2.DP_7, 0, style_2.DP_7);
                            MethodBean.setLayoutMargin(llBasketMatch, style_2.DP_15, style_2.DP_8, 0, 0);
                            //犯规/暂停拖布局
                            foulPauseLayout.setVisibility(View.VISIBLE);
                            // Index 0 is read as home and index 1 as away, so basketball situation
                            // data is expected to hold both teams in that order.
                            LiveDetailDataBean.CompetetionSituationBean hcs = dataBean.getTeamsFromBothSidesData().getCompetetionSituation().get(0);

                            tvHomPauseCount.setText(hcs.getTimeOut());
                            tvHomeText.setText(hcs.getTeamModel().getName());

                            LiveDetailDataBean.CompetetionSituationBean acs = dataBean.getTeamsFromBothSidesData().getCompetetionSituation().get(1);

                            tvAwayPauseCount.setText(acs.getTimeOut());
                            tvAwayText.setText(acs.getTeamModel().getName());

                            // Status 3 is treated as finished: it shows total fouls for the game,
                            // otherwise fouls for the current period.
                            if (mainBean.getStatus() == 3) {//比赛结束
                                tvFoulText.setText("本场犯规");
                                tvAwayFoulCount.setText(acs.getTotalFoul() + "");
                                tvHomeFoulCount.setText(hcs.getTotalFoul() + "");
                            } else {
                                tvFoulText.setText("本节犯规");
                                tvHomeFoulCount.setText(hcs.getFoul());
                                tvAwayFoulCount.setText(acs.getFoul());
                            }

                            if (dataBean.getTeamsFromBothSidesData().getMatchTrendData() != null
                                    && dataBean.getTeamsFromBothSidesData().getMatchTrendData().getData() != null
                                    && dataBean.getTeamsFromBothSidesData().getMatchTrendData().getData().size() > 0) {
                                //篮球走势
                                layoutChar.setVisibility(View.VISIBLE);
                                MethodBean.setViewMarginWithLinear(true, lineChar, 0, style_2.DP_200, style_2.DP_15, 0, style_2.DP_15, style_2.DP_10);
                                lineChar.setVisibility(View.VISIBLE);
                                LiveDetailDataBean.MatchTrendDataBean matchTrendData = dataBean.getTeamsFromBothSidesData().getMatchTrendData();
                                // perTime is the length of one period, and perSum is the x-axis
                                // span passed to the chart.
                                int perTime = matchTrendData.getPerTime();
                                int perSum = matchTrendData.getTotalLen();//总时长

                                int status = mainBean.getStatusAll();
                                // For status 10 or 11, the span is rebuilt as four periods plus
                                // overtime. For example, perTime 12 and overtime 5 give 12*4+5 =
                                // 53.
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
                        boolean saisituationdata = (dataBean.getTeamsFromBothSidesData() != null
                                && dataBean.getTeamsFromBothSidesData().getCompetetionSituation() != null
                                && dataBean.getTeamsFromBothSidesData().getCompetetionSituation().size() > 0);
                        // Football shows the empty state only when there is no data and the status
                        // is neither 1 nor 3. When status is 1 or 3, the section renders even with
                        // an empty list.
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
                            // fbSaiKuangs is refilled in place, and the list adapter is detached
                            // first so it never sees the list mid-rebuild.
                            fbSaiKuangs.clear();
                            rvVertical.setAdapter(null);
                            for (LiveDetailDataBean.CompetetionSituationBean bean : dataBean.getTeamsFromBothSidesData().getCompetetionSituation()) {
                                // Only these situation codes are listed; all others are dropped
                                // from the timeline.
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
                            resultAdapter = IndexLayoutCreaterManager.getFootMatchResultAdapter(mContext, fbSaiKuangs, mainBean);
                            // The adapter's sort and time state is reset so each rebind starts
                            // grouping from scratch.
                            resultAdapter.lastSort = -1;
                            resultAdapter.lastTime = "";
                            rvVertical.setVisibility(View.VISIBLE);
                            rvVertical.setAdapter(resultAdapter);

                            //有进球时首次打开开关
                            boolean homescoreshow = mainBean.getHome() == null ? false : (TextUtils.isEmpty(mainBean.getHome().getScore()) ? false : new BigDecimal(mainBean.getHome().getScore()).compareTo(new BigDecimal("0")) > 0);
                            boolean awayscoreshow = mainBean.getAway() == null ? false : (TextUtils.isEmpty(mainBean.getAway().getScore()) ? false : new BigDecimal(mainBean.getAway().getScore()).compareTo(new BigDecimal("0")) > 0);
                            // openCheck makes this auto-switch one-shot: the first bind that sees
                            // a goal turns the video switch on, and later binds leave the user's
                            // choice alone.
                            if (openCheck && (homescoreshow || awayscoreshow)) {
                                swLiveDetailVideo.setChecked(true);
                                openCheck = false;
                            }

                            showGoal();

                            llLiveTypeLayout.setVisibility(View.VISIBLE);
                            BaseRecycleViewAdapter<CustomPicBean> baseRecycleViewAdapter = IndexLayoutCreaterManager.getFootMatchResultTypeAdapter(mContext);
                            rvLiveDetailType.setAdapter(baseRecycleViewAdapter);
                        }
                    }
                    break;
                case 7://技术统计
                // Sections 7, 22 and 29 share the technical-stats layout. sectionType is passed to
                // the adapter so it can tell them apart.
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

                    // Basketball only: the raw free-throw rows ("FreeThrows" attempts and
                    // "FreeThrowNum" made) are replaced by two derived rows, "made/attempts" and a
                    // percentage.
                    if (sportType == 1) {
                        if (list!=null && list.size()>0){
                            int throwsIndex = 0;//罚球索引
                            int throwsNumIndex = 0;//罚球命中数索引

                            int currentHomeThrows = 0;//当前主队罚球
                            int currentHomeThrowsLv = 0;//当前主队罚球命中数
                            int currentAwayThrows = 0;//当前客队罚球
                            int currentAwayThrowsLv = 0;//当前客队罚球命中数

                            // When isFanqiuZhuanhuan is set, the search is skipped. Both indexes
                            // then stay 0, and the block below does nothing.
                            if (!isFanqiuZhuanhuan){
                                for (int i = 0; i < list.size(); i++) {
                                    LiveDetailDataBean.TeamTechnologyAnalysisBean bean = list.get(i);
                                    if (bean.getTechnologyKey().equals("FreeThrows")){
                                        // A row whose values do not parse as integers is ignored,
                                        // and its index is not recorded.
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

                            // An index of 0 is treated as "not found", so a free-throw row sitting
                            // at position 0 is only handled if the other row is found elsewhere.
                            if (throwsIndex!=0 || throwsNumIndex!=0){
                                // Removing the lower index first shifts the higher row down by
                                // one. For example, FreeThrows at 3 and FreeThrowNum at 5:
                                // numIndex becomes 4, and remove(3) followed by remove(4) deletes
                                // both original rows.
                                if (throwsIndex<throwsNumIndex){
                                    throwsNumIndex--;
                                }else if (throwsIndex>throwsNumIndex){
                                    throwsIndex--;
                                }
                                list.remove(throwsIndex);
                                // The list is the bean's own list, so this rewrite changes the
                                // data itself, not a copy.
                                list.remove(throwsNumIndex);

                                DecimalFormat df = new DecimalFormat("#.0");

                                LiveDetailDataBean.TeamTechnologyAnalysisBean analysisBean = new LiveDetailDataBean.TeamTechnologyAnalysisBean();
                                LogUtils.d("--------->>111currentHomeThrows=="+currentHomeThrows+" --->>homeThrowsLv="+currentHomeThrowsLv);
                                // The rate is made*100/attempts with one decimal place. For
                                // example, 7 of 9 gives 77.777, shown as "77.8%". Zero attempts
                                // shows "0%" and avoids dividing by zero.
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
                                analysisBean.setTechnologyKey("FreeThrowNum1");
                                // The rate row goes in first at the higher slot, then the count
                                // row at the lower slot. With 3 and 4 from the example, the count
                                // lands at 3 and the rate is pushed to 5, restoring the original
                                // positions.
                                list.add(throwsNumIndex, analysisBean);

                                analysisBean = new LiveDetailDataBean.TeamTechnologyAnalysisBean();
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
                        // lineUser is a static mode read by the stats adapter; it must be set
                        // before the adapter binds. 1 is basketball and 0 is football.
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
                        List<LiveDetailDataBean.TeamTechnologyAnalysisBean> attackList = new ArrayList<>();
                        String attack_homescore = "0";//进攻
                        String attack_awayscore = "0";//进攻
                        String danger_homescore = "0";//危险进攻
                        String danger_awayscore = "0";//危险进攻
                        // Football splits the stats: possession, shots, on-target and off-target
                        // go into the list, while attack and dangerous attack become the top
                        // summary. Both of those default to "0" when absent.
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
                        allTechnologAdapter.addTopType(mainBean, attack_homescore, attack_awayscore, danger_homescore, danger_awayscore);
                        rvVertical.setAdapter(allTechnologAdapter);
                    }

                    break;
                }
                case 8://阵型
                    // The formation pitch is shown only when both sides have at least one
                    // coordinate.
                    boolean isAziliShow = (dataBean.getTeamsFromBothSidesData() != null
                            && dataBean.getTeamsFromBothSidesData().getFormationDemonstration() != null
                            && dataBean.getTeamsFromBothSidesData().getFormationDemonstration().getAway() != null
                            && dataBean.getTeamsFromBothSidesData().getFormationDemonstration().getAway().getFormationCoordinate() != null
                            && dataBean.getTeamsFromBothSidesData().getFormationDemonstration().getAway().getFormationCoordinate().size() > 0
                            && dataBean.getTeamsFromBothSidesData().getFormationDemonstration().getHome() != null
                            && dataBean.getTeamsFromBothSidesData().getFormationDemonstration().getHome().getFormationCoordinate() != null
                            && dataBean.getTeamsFromBothSidesData().getFormationDemonstration().getHome().getFormationCoordinate().size() > 0);

                    // The substitution list needs lineup players. The code reads index 0 as home
                    // and index 1 as away.
                    boolean isLiveShow = dataBean.getTeamsFromBothSidesData() != null && dataBean.getTeamsFromBothSidesData().getLineUpModel() != null
                            && dataBean.getTeamsFromBothSidesData().getLineUpModel().getPlayers() != null
                            && dataBean.getTeamsFromBothSidesData().getLineUpModel().getPlayers().size() > 0;
                    if (isAziliShow) {//显示阵型
                        dataBean.getTeamsFromBothSidesData();
                        rlCoachMain.setVisibility(View.VISIBLE);
                        rlFootCoach.setVisibility(View.GONE);
                        // Tapping a player head on the pitch opens that player's details.
                        dataBean.getTeamsFromBothSidesData().setHeadCallBack(new LiveDetailDataBean.TeamsFromBothSidesDataBean.ClickPlayerHeadCallBack() {
                            @Override
                            public void clickPlayerHead(int position, List<LiveDetailDataBean.FormationCoordinateBean> list) {
                                popPlayerDetails(position, list);
                            }
                        });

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
                            // The basketball court spans the screen minus two side margins, with a
                            // height of 0.9275 of the width. For example, a width of 690 gives a
                            // height of 640.
                            int showWidth = WxApplication.WIDTH - (style_2.data_style_26 * 2);
                            int showHeight = (int) (showWidth * 0.92753625f);
                            bean.setPointView(isClickHome, rlCoach, showWidth, showHeight);
                            MethodBean.setViewMarginWithRelative(true, rlBasketCoach, showWidth, showHeight, style_2.data_style_26, style_2.find_style_18, style_2.data_style_26, 0);
                            rlCoach.setBackground(ContextCompat.getDrawable(mContext, R.drawable.basketball));
                        } else {
                            rlFootCoach.setVisibility(View.VISIBLE);
                            // Sharing the formation: a progress dialog is shown, then the pitch
                            // view is captured 500 ms later on the activity handler. Every failure
                            // path shows a toast and closes the dialog.
                            llShare.setOnClickListener(new View.OnClickListener() {
                                private CommonProgressDialog zrShare;

                                @Override
                                public void onClick(View v) {
                                    // A dialog left from an earlier tap is dismissed before a new
                                    // one is created, so only one is ever open.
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

                                if (!TextUtils.isEmpty(hBean.getCoachModel())) {
                                    String coachModel = hBean.getCoachModel();
                                    // Only the last segment of a coach name joined by "·" or "."
                                    // is kept. For example, "A·B" shows "主教练：B". A name with
                                    // neither separator is prefixed as it is.
                                    if (coachModel.contains("·")) {
                                        String[] split = coachModel.split("·");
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
                                if (!TextUtils.isEmpty(hBean.getFormation())) {
                                    tvCoachHomeBZ.setVisibility(View.VISIBLE);
                                    tvCoachHomeBZ.setText(hBean.getFormation());
                                } else {
                                    // INVISIBLE, not GONE, keeps the layout in place when there is
                                    // no formation string.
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

                            // The football pitch spans the screen minus two DP_13 margins, and its
                            // height is derived from that width.
                            int showWidth1 = WxApplication.WIDTH - style_2.DP_13 - style_2.DP_13;
                            int showHeight1 = (int) (showWidth1 / 0.37206823f);
                            final int finalShowWidth1 = showWidth1;
                            final int finalShowHeight1 = showHeight1;
                            // Players are placed and sharing is enabled only once the pitch has
                            // actually been laid out at the target size. The listener removes
                            // itself at that point, so this runs once per match of sizes.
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

                    // The substitution block runs whether or not the formation is shown. When the
                    // formation is absent, rlCoach is sized to a width/4 strip so the section
                    // still appears.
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
                case 10://替补阵容
                    // Empty state only when both home and away substitute lists are empty or
                    // missing.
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
                                        // The title is disabled around the launch call to block
                                        // repeated taps while it runs.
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
                            // Basketball shows only the home substitute list, copied into
                            // subuseList, which backs the adapter.
                            subuseList.clear();
                            subuseList.addAll(dataBean.getTeamsFromBothSidesData().getSubstituteLineup().getHome());
                            subBasketAdapter = IndexLayoutCreaterManager.getBasketSubAdapter(mContext, subuseList);
                            rvVertical.setAdapter(subBasketAdapter);
                            rvVertical.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 11://球员统计
                    tvTitle.setText("球员统计");
                    // This uses the match's own sportType rather than the adapter's field.
                    if (mainBean.getSportType() != 0) {//篮球
                        // Empty state when there is no push analysis, or when both home and away
                        // stat lists are empty.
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
                            // Index 0 is home and index 1 is away in the list passed to the
                            // adapter; either entry may be empty or null.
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
                                // When the plain football analysis is empty, it is rebuilt from
                                // the football-specific data before the emptiness check below.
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
                case 14:
                    if (dataBean.getLeagueMatchHeader() != null && dataBean.getLeagueMatchHeader().size() > 0) {
                        llDisributeHeader.setVisibility(View.VISIBLE);
                        llDisributeShowType.removeAllViews();
                        // The weight sum equals the column count, and each column gets weight 1,
                        // so header labels share the width evenly.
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
                case 19://近期战绩
                    llLiveDetail.setVisibility(View.VISIBLE);
                    rlHistoryLayout.setVisibility(View.VISIBLE);
                    initHistoryClick(itemView, 19);
                    if (dataBean.getLeagueMatchList() == null || dataBean.getLeagueMatchList().size() <= 0) {
                        rlSingleNull.setVisibility(View.VISIBLE);
                        MethodBean.setNullIcon(ivSingleNull, 0, tvSingleNull, "暂无近期战绩");
                    } else {
                        resentMainList.clear();
                        resentList.clear();

                        // The first two entries are read as home and away recent results; each is
                        // passed through replaceResentData with 10 before display.
                        resentList.addAll(dataBean.getLeagueMatchList());
                        if (resentList.size() > 0) {
                            resentHome = resentList.get(0);
                            LiveDetailDataBean.LeagueMatchListBean bean = resentHome;
                            replaceResentData(10, bean);
                        }
                        if (resentList.size() > 1) {
                            resentAway = resentList.get(1);
                            LiveDetailDataBean.LeagueMatchListBean bean = resentAway;
                            replaceResentData(10, bean);
                        }

                        notifyResent();
                    }
                    break;
                case 20://赛事前瞻
                    tvTitle.setText("前瞻");
                    boolean ffsads = dataBean.getAboutNews2() != null && dataBean.getAboutNews2().size() > 0;
                    if (ffsads) {
                        llLiveDetail.setVisibility(View.VISIBLE);
                        rvVertical.setVisibility(View.VISIBLE);
                        BaseRecycleViewAdapter<IndexDataBean.DisplaytypeBean> adapter = new BaseRecycleViewAdapter<IndexDataBean.DisplaytypeBean>(mContext, R.layout.prospect, dataBean.getAboutNews2()) {
                            @Override
                            public void convert(BaseViewHolder holder, IndexDataBean.DisplaytypeBean displaytypeBean) {
                                // Items without display data bind nothing, so a recycled view
                                // keeps its old content.
                                if (displaytypeBean.getDisplayDatas()!=null && displaytypeBean.getDisplayDatas().size()!=0){
                                    DisplayDatas bean = displaytypeBean.getDisplayDatas().get(0);
                                    // Every item except the last is one unit taller to make room
                                    // for its divider.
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

                                    // Display types 8 and 9 show the play icon.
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
                                // Position is bounds-checked because a click can arrive while the
                                // list is changing.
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
                case 24: {//GIF动图
                    llLiveDetail.setVisibility(View.VISIBLE);
                    rvHorizontal.setVisibility(View.VISIBLE);
                    BaseRecycleViewAdapter<LiveDetailDataBean.MoveGifDatasBean> adapter = new BaseRecycleViewAdapter<LiveDetailDataBean.MoveGifDatasBean>(mContext, R.layout.move_gif_item, dataBean.getGifDatas()) {
                        @Override
                        public void convert(BaseViewHolder holder, LiveDetailDataBean.MoveGifDatasBean moveGifDatasBean) {
                            // The first GIF tile gets a wider left padding than the rest.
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
                                    // Progress may arrive off the UI thread, so updates are posted
                                    // to the view's handler. The ring appears only on the first
                                    // progress update.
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
                            ImageActivity.lauch(mContext,dataBean.getGifDatas().get(position),dataBean.getGifDatas());
                        }
                    });
                    break;
                }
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
                        TeamBean teamBean = dataBean.getTeamsFromBothSidesData().getHomeTeamMsg().getTeamModel();
                        tvHomeStrengthText.setText(teamBean.getName());
                        rvVertical.setVisibility(View.VISIBLE);
                        TeamBean teamBean1 = dataBean.getTeamsFromBothSidesData().getAwayTeamMsg().getTeamModel();
                        tvAwayStrengthText.setText(teamBean1.getName());
                        MethodBean.setViewMarginWithLinear(false, rvVertical, 0, 0, style_2.DP_15, 0, style_2.DP_15, 0);

                        List<LiveDetailDataBean.TeamTechnologyAnalysisBean> data = new ArrayList<>();
                        for (LiveDetailDataBean.TeamTechnologyAnalysisBean bean :
                                dataBean.getTeamsFromBothSidesData().getTeamTechnologyAnalysis()) {
                            // The currency row is skipped from display.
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
                                        String homescore = "" + (Float.parseFloat(bean.getHomeTechnologyDes()) / 10000f);
                                        if (homescore.endsWith(".0")) {
                                            homescore = homescore.substring(0, homescore.indexOf(".0"));
                                        } else if (homescore.endsWith(".00")) {
                                            homescore = homescore.substring(0, homescore.indexOf(".00"));
                                        }
                                        tvHomeScore.setText(homescore + "亿欧");
                                    }
                                } else {
                                    // A comma-separated value is read as win, draw and loss
                                    // counts. For example, "5,3,2" shows "5胜3平2负", and any parts
                                    // beyond the third are ignored.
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
                                            // The score is scaled by 100 and truncated. For
                                            // example, "0.756" shows "75". longValue already
                                            // yields a whole number, so the trims below never
                                            // change it.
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
                                // The Score row uses the larger style and the thick bar pair, with
                                // lineUser 2. FumbleInfo uses mode 3 and every other row mode 0.
                                // lineUser must be set before setLinearLayoutFloat.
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
                case 28://球员热区
                    rlReliSelect.setVisibility(View.VISIBLE);
                    if (sportType != 0) {//篮球
                        llBtbReli.setVisibility(View.VISIBLE);
                        // Basketball heat map: team short names come from the run data, then the
                        // team selection draws the map.
                        btbReliData = dataBean.getBtbThermalChartDatas();
                        boolean isHome = btbReliData.getHomeRunDatas() != null && btbReliData.getHomeRunDatas().getTeamInfo() != null;
                        if (isHome) {
                            tvReliHome.setText(btbReliData.getHomeRunDatas().getTeamInfo().getShortName());
                        }
                        boolean isAway = btbReliData.getAwayRunDatas() != null && btbReliData.getAwayRunDatas().getTeamInfo() != null;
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
                            // Each list is refilled only when new data is present; otherwise it
                            // keeps its previous contents.
                            if (isTeamShow) {
                                reliTeamList.clear();
                                reliTeamList.addAll(reliFtbDataBeans.getTeamSelects());
                            }

                            boolean isPlayerData = reliFtbDataBeans.getPlayerSelects() != null && reliFtbDataBeans.getPlayerSelects().size() > 0;
                            if (isPlayerData) {
                                reliPlayerList.clear();
                                reliPlayerList.addAll(reliFtbDataBeans.getPlayerSelects());
                            }

                            boolean isPathData = reliFtbDataBeans.getPlayerSelects() != null && reliFtbDataBeans.getPlayerSelects().size() > 0;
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

                                // Up to three type tabs take their names in order; missing types
                                // leave their tabs unchanged.
                                if (reliFtbDataBeans.getSelectTypes().get(0) != null) {
                                    tvFtbTab1.setText(reliFtbDataBeans.getSelectTypes().get(0).getName());
                                }
                                if (reliFtbDataBeans.getSelectTypes().size() > 1 && reliFtbDataBeans.getSelectTypes().get(1) != null) {
                                    tvFtbTab2.setText(reliFtbDataBeans.getSelectTypes().get(1).getName());
                                }
                                if (reliFtbDataBeans.getSelectTypes().size() > 2 && reliFtbDataBeans.getSelectTypes().get(2) != null) {
                                    tvFtbTab3.setText(reliFtbDataBeans.getSelectTypes().get(2).getName());
                                }
                            }

                            // The match's own short names override the team names taken from the
                            // heat-map data.
                            if (mainBean != null) {
                                if (mainBean.getHome() != null) {
                                    tvReliHome.setText(mainBean.getHome().getShortName());
                                }
                                if (mainBean.getAway() != null) {
                                    tvReliAway.setText(mainBean.getAway().getShortName());
                                }
                            }

                            // Each bind resets the view to the first type and the first team, with
                            // the first tab highlighted, before drawing.
                            allGone();
                            selectReliType = 0;
                            selectReliTeam = 0;
                            tvFtbTab1.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff8600));
                            selectType();
                        }

                    }
                    break;
                case 30:
                case 31:
                case 32:
                case 33:
                // Sections 27 and 30–33 share the recent-form layout.
                case 27:
                    boolean isShow = dataBean.getTeamsFromBothSidesData() != null && dataBean.getTeamsFromBothSidesData().getTeamTechnologyAnalysis() != null
                            && dataBean.getTeamsFromBothSidesData().getTeamTechnologyAnalysis().size() != 0;
                    if (isShow) {
                        if (!TextUtils.isEmpty(dataBean.getSectionName())) {
                            tvTitle.setVisibility(View.VISIBLE);
                            String sectionName = dataBean.getSectionName();
                            // The "（近10场）" suffix is appended in smaller grey text. Both spans
                            // cover only the suffix, from the end of the name to the end of the
                            // string.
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
                                // Odd rows get a translucent grey background and even rows white,
                                // giving alternating stripes.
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
                                // Empty odds values show "-".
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
                case 35://实时指数
                    // Live odds always show the empty state.
                    rlSingleNull.setVisibility(View.VISIBLE);
                    MethodBean.setNullIcon(ivSingleNull, 0, tvSingleNull, "暂无实时指数");
                    break;
                case -2:
                    match_root_view.setVisibility(View.GONE);
                    tvNullItem.setVisibility(View.VISIBLE);
                    break;
                default:
                    match_root_view.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
