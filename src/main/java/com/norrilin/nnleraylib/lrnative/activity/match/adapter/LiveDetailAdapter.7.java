package com.norrilin.nnleraylib.lrnative.activity.match.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.match.GuessingBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.ReliFtbDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LiveLayoutCreaterManager;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.view.X5WebView;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.VerticalCenterSpan;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class LiveDetailAdapter extends RecyclerView.Adapter {
    private StyleNumbers style_2 = StyleNumbers.getInstance();//屏幕分辨率

    /**
     * 0 is football, and only football shows the draw option.
     */
    private int sportType = 0;//足球为0

    private List<LiveDetailDataBean.LeagueMatchListBean> resentMainList = new ArrayList<>();
    private List<LiveDetailDataBean.LeagueMatchListBean> resentList = new ArrayList<>();

    private BaseActivity mContext;

    private MatchBean mainBean;


    class LiveDetailViewHolder extends RecyclerView.ViewHolder {
        public LiveDetailDataBean.ModeDataBean.ListDataBean dataBean;

        private LRTextView tvTitle;//竞猜title
        private RecyclerView rvVertical;

        //竞猜
        private LRImageView ivGuessHomeIcon, ivGuessAwayIcon;

        private LinearLayout llGuess;

        private LRTextView tvGuessHomeFootBall, tvGuessAwayFootBall;

        private LRTextView tabGuessPing;

        private RelativeLayout rlGuessHome, rlGuessAway, rlGuessPing;

        private LRTextView tvGuessHome, tvGuessAway, tvGuessPing;

        private RelativeLayout clickGuessHome, clickGuessAway;

        private View rlSingleNull;
        private LRTextView tvSingleNull;

        //热图
        private X5WebView webFtbReli;

        private LRTextView tvFtbPlayer;

        /**
         * 0 is the home team and 1 is the away team. This value chooses which of the two
         * current-player fields below is read and updated.
         */
        private int selectReliTeam = 0;//选在那个球队为0，主队  1客队
        private int selectHomeReliPlayer = 0;//选择了哪个主队的球员
        private int selectAwayReliPlayer = 0;//选择了哪个客队的球员

        private int selectReliType = 0;//热图为0  1跑尾类型

        private int currentTeamType = 0;//当前主队选择类型  0热图   1跑位  客队一样

        private String currentTeamName = "";//当前球队名字
        private List<ReliFtbDataBean.TeamSelectsBean> reliTeamList = new ArrayList<>();//球队列表
        private List<String> strTeamList = new ArrayList<>();//球队列表
        private List<ReliFtbDataBean.PlayerSelectsBean> reliPlayerList = new ArrayList<>();//球员列表
        private List<ReliFtbDataBean.PlayerSelectsBean.PlayersBean> popPlayerList = new ArrayList<>();//球员列表

        private ReliFtbDataBean.PlayerSelectsBean.PlayersBean currentHomePlayerBean;//当前主队球员
        private ReliFtbDataBean.PlayerSelectsBean.PlayersBean currentAwayPlayerBean;//当前客队球员

        LiveDetailViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Team 0 sets attack direction 1 and team 1 sets direction 2, before the team name and
         * player list are rebuilt.
         */
        private void selectTeam() {
            if (selectReliTeam == 0) {
                setJingongFangXiang(1);
            }
            if (selectReliTeam == 1) {
                setJingongFangXiang(2);
            }
            // The team name is only updated when the entry for the current view type has a team at
            // index selectReliTeam. Otherwise the previous name is kept.
            if (strTeamList.size() > 0) {
                for (ReliFtbDataBean.TeamSelectsBean bean : reliTeamList) {
                    if (bean.getSelectType() == selectReliType) {//判断是否刷新球员球队数据
                        if (bean.getTeams() != null) {
                            if (bean.getTeams().size() > selectReliTeam) {
                                currentTeamType = bean.getSelectType();
                                // This loop ends up reading strTeamList at selectReliTeam, so
                                // strTeamList must be at least as long as that entry's team list.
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
                // popPlayerList is rebuilt from every player group that matches the current type
                // and team name.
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
                        // The chosen player is kept while it is still in the list for this team
                        // and type. Otherwise the first player is chosen.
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
         * Only the first player group that matches the team type and name is used, because the
         * loop breaks after it.
         */
        private void selectplayer() {

            if (reliPlayerList != null) {
                if (reliPlayerList.size() > 0 && !TextUtils.isEmpty(currentTeamName)) {

                    for (ReliFtbDataBean.PlayerSelectsBean bean : reliPlayerList) {
                        if (bean.getSelectType() == currentTeamType) {//判断是否刷新球员球队数据
                            if (bean.getTeamName().equals(currentTeamName)) {

                                if (bean.getPlayers() != null) {
                                    if (bean.getPlayers().size() > 0) {
                                        // Each side is tracked on its own: home players for team 0
                                        // and away players for team 1. A side with no player yet
                                        // gets the first one.
                                        if (selectReliTeam == 0 && currentHomePlayerBean == null) {
                                            currentHomePlayerBean = bean.getPlayers().get(0);
                                            tvFtbPlayer.setText(currentHomePlayerBean == null ? "" : currentHomePlayerBean.getPlayerName());
                                        } else if (selectReliTeam == 1 && currentAwayPlayerBean == null) {
                                            currentAwayPlayerBean = bean.getPlayers().get(0);
                                            tvFtbPlayer.setText(currentAwayPlayerBean == null ? "" : currentAwayPlayerBean.getPlayerName());
                                        } else {
                                            boolean isHasSelectPlayer = false;//是否存在保存的球员位置

                                            for (int i = 0; i < bean.getPlayers().size(); i++) {
                                                // A stored player is found again by name, not by
                                                // object, so a refreshed list still keeps the
                                                // selection.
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

                                            // If the name is no longer present, both saved indices
                                            // go back to 0, so the first player is chosen.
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
                                break;
                            }
                        }
                    }
                }
            }


            // Type 0 loads the heat map page and any other type loads the running map page. The
            // page is reloaded every time a player or team changes.
            if (selectReliType == 0) {
                //设置热图
                webFtbReli.loadUrl("http://mobile.example/myHeatMap2019/Index.html");
            } else {
                //设置跑位
                webFtbReli.loadUrl("http://mobile.example/myRoadMap2019/Index.html");
            }

        }

        private void guessWidthMethoud() {
            final GuessingBean guessBean = dataBean.getGuessingBean();

            // With no guessing data, the empty placeholder is shown and no click listeners or
            // sizes are set.
            if (guessBean == null) {
                rlSingleNull.setVisibility(View.VISIBLE);
                return;
            }
            // Code 1 is away, 0 is home and 2 is draw. The position is read when the click
            // happens, so it follows the holder after it is rebound.
            clickGuessAway.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    // A draw can only be picked in football, even though the tab is clickable.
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

            // The string built from getPartingSum is never empty, so only the greater-than-zero
            // test decides whether the participant count is added to the title.
            if (!TextUtils.isEmpty("" + guessBean.getPartingSum())) {
                if (guessBean.getPartingSum() > 0) {
                    SpannableString spanString = new SpannableString(dataBean.getSectionName() + "（" + guessBean.getPartingSum() + "人参与）");
                    VerticalCenterSpan span = new VerticalCenterSpan(style_2.DP_12);
                    // The span starts right after the section name, so only the bracketed
                    // participant count is vertically centred at DP_12.
                    spanString.setSpan(span, dataBean.getSectionName().length(), spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvTitle.setText(spanString);
                }

            }


            // The row width is the screen width minus side padding, with a small extra allowance
            // added back: 6dp when the draw bar shows, 3dp when it does not. fixedWidth sets aside
            // DP_35 for every visible bar, three for football and two otherwise.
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
            // Each bar gets the fixed minimum plus its percentage share of the free width. For
            // example, with freeWidth 300 and a home win rate of 50, homeWidth is 150 + DP_35. The
            // percentages should add up to about 100 so the bars fill the row.
            int homeWidth = (int) (guessBean.getdHomeWin() * freeWidth / 100.0F) + defaultWidth;
            int awayWidth = (int) (guessBean.getdAwayWin() * freeWidth / 100.0F) + defaultWidth;
            int pingWidth = 0;


            //主负平显示隐藏
            DecimalFormat df = new DecimalFormat("0");
            if (sportType == 0) {
                rlGuessPing.setVisibility(View.VISIBLE);
                rlGuessPing.setBackgroundResource(R.drawable.guess_ping);
                // The draw bar uses the same formula as home and away, and it is only sized and
                // shown when sportType is 0.
                pingWidth = defaultWidth + (int) (freeWidth * guessBean.getDflat() / 100.0F);
                String guessHome = df.format(guessBean.getDflat());
                tvGuessPing.setText(guessHome + "%");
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
            // The stored pick is keyed on both match and user, so each user sees only their own
            // choice. currentPos 0 marks home, 1 marks away and 2 marks draw, matching the codes
            // the click listeners pass to AlterGuess.
            GuessingBean gbean = LitePal.where("matchId = ? and userId=?", mainBean.getMatchId(), UserDataManager.getInstance().getUserData().getUserId()).findFirst(GuessingBean.class);
            if (gbean != null) {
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

        private LiveDetailDataBean.LeagueMatchListBean resentHome = null;
        private LiveDetailDataBean.LeagueMatchListBean resentAway = null;

        //numbers：只取前几场
        private void replaceResentData(int numbers, LiveDetailDataBean.LeagueMatchListBean dataBean) {
            // A team with no match records is left out of resentMainList and keeps whatever record
            // text it already had.
            if (dataBean.getCompetitionDataOdds() == null || dataBean.getCompetitionDataOdds().size() == 0) {
                return;
            }

            // Entries are appended and never cleared here, so calling this again for the same team
            // adds it again.
            resentMainList.add(dataBean);

            int win = 0;
            int ping = 0;
            int lose = 0;
            int jishu = numbers;
            // The count is capped at the number of matches available. For example, numbers 10 with
            // 6 records counts 6 matches.
            if (dataBean.getCompetitionDataOdds().size() < numbers) {
                jishu = dataBean.getCompetitionDataOdds().size();
            }
            for (int i = 0; i < jishu; i++) {
                LiveDetailDataBean.CompetitionDataOdds datas = dataBean.getCompetitionDataOdds().get(i);
                // If a score cannot be split or parsed, both sides stay at -1, so that match is
                // counted as a draw.
                int homescore = -1, awayscore = -1;
                try {
                    String str4[] = datas.getScore().split("-");
                    homescore = Integer.parseInt(str4[0]);
                    awayscore = Integer.parseInt(str4[1]);
                } catch (Exception e) {

                }

                // "主" marks matches where this team played at home, so its goals are the first
                // number in the score. In other matches the comparison is reversed.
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


            // The counts are stored as display text with their suffixes, for example "3胜", "1平",
            // "2负".
            dataBean.setTeamRecordWin(win + "胜");
            dataBean.setTeamRecordTie(ping + "平");
            dataBean.setTeamRecordLost(lose + "负");

        }


        private void notifyResent() {
            // resentList is rebuilt from scratch, home team first and away team second, so the
            // home record always comes first.
            resentList.clear();

            resentHomeList(resentHome, 0);
            resentHomeList(resentAway, 1);

            // With no records, the placeholder text is shown and the list is hidden. The adapter
            // is still set on the list.
            if (resentList.size() > 0) {
                rvVertical.setVisibility(View.VISIBLE);
            } else {
                tvSingleNull.setText("暂无近期战绩");
                rlSingleNull.setVisibility(View.VISIBLE);
                rvVertical.setVisibility(View.GONE);
            }
            BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean> adapter = LiveLayoutCreaterManager.getI().getRecentAdapter(mContext, R.layout.item_livedetail_analyzedata, resentList, mainBean, "暂无近期战绩数据", resentMainList);
            // The list is set up not to scroll on its own, so it can sit inside the outer
            // scrolling list.
            MethodBean.setRvVerticalNoScroll(rvVertical, mContext);
            rvVertical.setAdapter(adapter);
        }

    }


}
