/*
 * Builds the RecyclerView adapters for a match detail screen: injured player groups, per-team
 * segment score rows, value summaries and per-company value tables, source and cast device
 * pickers, recent form and head-to-head groups, and upcoming fixture groups. Each public getter
 * returns an anonymous BaseRecycleViewAdapter whose convert method binds one bean to one row,
 * taking sizes and margins from a StyleNumbers instance and colours from resources. Several group
 * adapters create a new nested child adapter inside every row they bind, so child lists are
 * rebuilt whenever a group row is bound again. getI hands out one lazily created manager, so every
 * adapter built through it shares the scratch lists recentList and historyList.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liuwei.android.upnpcast.device.CastDevice;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.data.LiveExponentRightBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Row state lives only in the anonymous adapters it creates. Each adapter captures the arguments
 * given to its getter, such as the list, the MatchBean and the empty-data tip, and reads them
 * again on every bind. Later changes to those objects therefore appear the next time a row is
 * bound.
 */
public class LiveLayoutCreaterManager {
    /**
     * Source of the scaled sizes, the DP_ and other fields, used for every margin, width and
     * height set below. It is fetched once in the constructor and shared by every adapter this
     * manager builds.
     */
    private StyleNumbers style;
    /**
     * Monitor that guards the lazy creation in getI.
     */
    private static Object lock = new Object();
    /**
     * Instance returned by getI. It is created on the first call and reused afterwards.
     */
    private static LiveLayoutCreaterManager manager;
    /**
     * These lists are owned by the manager, not by a row. getRecentAdapter and getHistoryAdapter
     * clear one of them and refill it for every row they bind, and hand a copy of it to the child
     * adapter they create.
     */
    private List<LiveDetailDataBean.CompetitionDataOdds> recentMainList;
    private List<LiveDetailDataBean.CompetitionDataOdds> recentList;
    private  List<LiveDetailDataBean.CompetitionDataOdds> historyMainList;
    private  List<LiveDetailDataBean.CompetitionDataOdds> historyList;
    private BaseRecycleViewAdapter<LiveDetailDataBean.CompetitionDataOdds> historyAdapter;

    /**
     * Returns the shared manager and creates it on the first call. The null check and the
     * assignment both run inside the lock, so two threads calling at the same moment receive the
     * same instance.
     */
    public static LiveLayoutCreaterManager getI() {
        synchronized (lock) {
            if (manager == null) {
                manager = new LiveLayoutCreaterManager();
            }
        }
        return manager;
    }

    /**
     * Fetches the StyleNumbers instance once and allocates the scratch lists empty. The
     * clear-and-refill steps in the group adapters therefore never meet a null list.
     */
    public LiveLayoutCreaterManager() {
        style = StyleNumbers.I();

        recentMainList = new ArrayList<>();
        recentList = new ArrayList<>();
        historyMainList = new ArrayList<>();
        historyList = new ArrayList<>();
    }

    /**
     * Builds the injury adapter: each group row shows a team name and icon above a non-scrolling
     * child list of players. When titles has at least three entries they label the three header
     * columns. With fewer entries, or null, the headers keep the text from the layout.
     */
    public BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean> getInjuredAdapter(BaseActivity activity, List<LiveDetailDataBean.LeagueMatchListBean> list, List<String> titles) {
        return new BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean>(activity, R.layout.injured_group, list, true) {

            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.LeagueMatchListBean data) {
                // Header labels use the grey resource and player rows the near-black one. Both ids
                // are captured by the child adapter created further down.
                int sty_color = R.color.color_838383;
                int sty_item_color = R.color.color_111111;

                //球队icon
                LRImageView ivInjuredIcon = holder.getView(R.id.ivInjuredIcon);
                LRTextView tvInjuredFirst = holder.getView(R.id.tvInjured_first);
                MethodBean.setTextViewSize_22(tvInjuredFirst);
                MethodBean.setTextColor(tvInjuredFirst, sty_color);
                LRTextView tvInjuredSecond = holder.getView(R.id.tvInjured_second);
                MethodBean.setTextViewSize_22(tvInjuredSecond);
                MethodBean.setTextColor(tvInjuredSecond, sty_color);
                LRTextView tvInjuredThirdly = holder.getView(R.id.tvInjured_thirdly);
                MethodBean.setTextViewSize_22(tvInjuredThirdly);
                MethodBean.setTextColor(tvInjuredThirdly, sty_color);
                LRTextView tvInjuredName = holder.getView(R.id.tvInjuredName);
                if (titles != null && titles.size() >= 3) {
                    tvInjuredFirst.setText(titles.get(0));
                    tvInjuredSecond.setText(titles.get(1));
                    tvInjuredThirdly.setText(titles.get(2));
                }
                // Icon margins are set on every bind. The values come from style, so the gap
                // scales with the screen.
                MethodBean.setLayoutMargin(ivInjuredIcon, style.DP_13, 0, style.DP_8, 0);
                tvInjuredName.setText(data.getTeamName());
                RecyclerView rvInjuredView = holder.getView(R.id.rvInjuredView);
                MethodBean.setRvVerticalNoScroll(rvInjuredView, mContext);
                // A child adapter is made only for a team that has at least one player row. For a
                // null or empty list the nested view gets no new adapter.
                if (data.getLeagueMatchData() != null && data.getLeagueMatchData().size() > 0) {
                    // Each player row is a list of strings read by position. Entry 0 is the avatar
                    // image source and entries 1 to 3 are the three column texts. An optional
                    // entry 4 is a status code that picks the icon.
                    BaseRecycleViewAdapter<List<String>> plarAdapter = new BaseRecycleViewAdapter<List<String>>(mContext, R.layout.injured_groupitem, data.getLeagueMatchData(), true) {
                        @Override
                        public void convert(BaseViewHolder holder, List<String> data) {
                            ImageView ivInjuredType = holder.getView(R.id.ivInjuredType);

                            // The type icon is sized and placed before the length check below, so
                            // even a short row gets its icon layout.
                            MethodBean.setViewMarginWithRelative(true, ivInjuredType, style.DP_17, style.DP_17, 0, 0, style.circle_style_40, 0);
                            LRImageView ivInjuredIcon = holder.getView(R.id.ivInjuredIcon);
                            LRTextView tvInjuredFirst = holder.getView(R.id.tvInjured_first);
                            MethodBean.setTextViewSize_24(tvInjuredFirst);
                            MethodBean.setTextColor(tvInjuredFirst, sty_item_color);
                            LRTextView tvInjuredSecond = holder.getView(R.id.tvInjured_second);
                            MethodBean.setTextViewSize_24(tvInjuredSecond);
                            MethodBean.setTextColor(tvInjuredSecond, sty_item_color);
                            LRTextView tvInjuredThirdly = holder.getView(R.id.tvInjured_thirdly);
                            MethodBean.setTextViewSize_24(tvInjuredThirdly);
                            MethodBean.setTextColor(tvInjuredThirdly, sty_item_color);
                            MethodBean.setViewMarginWithRelative(false, tvInjuredThirdly, 0, 0, 0, 0, style.my_style_112, 0);

                            // Rows with fewer than four entries stop here. Sizes and colours have
                            // been applied by then, but no text or image has been set.
                            if (data == null || data.size() < 4) return;
                            // Loads the avatar at 100 by 100 with corner size DP_2, using
                            // DEFAULTE_PLARICON as the placeholder.
                            LRImgLoadUtil.loadRoundedCornersEtag(ivInjuredIcon, data.get(0), ConstantsBean.DEFAULTE_PLARICON, 100, 100, style.DP_2);
                            tvInjuredFirst.setText(data.get(1));
                            tvInjuredSecond.setText(data.get(2));
                            // An empty or null fourth entry is shown as a dash with leading spaces
                            // instead of blank text.
                            if (TextUtils.isEmpty(data.get(3))) {
                                tvInjuredThirdly.setText("      -");
                            } else {
                                tvInjuredThirdly.setText(data.get(3));
                            }
                            // A row without a fifth entry is switched on an empty string and falls
                            // to the default icon. For example, a row of size 4 gets invaliding1,
                            // a code of "1" gets invaliding and "2" gets suspend.
                            switch (data.size() > 4 ? data.get(4) : "") {
                                case "1": {
                                    ivInjuredType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.invaliding));
                                }
                                break;
                                case "2": {
                                    ivInjuredType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.suspend));
                                }
                                break;
                                default: {
                                    ivInjuredType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.invaliding1));
                                }
                            }
                        }

                    };
                    rvInjuredView.setAdapter(plarAdapter);
                }

            }
        };
    }

    /**
     * Builds the per-team segment rows: up to six segment values from getCompetitionHeader, their
     * total, and a highlight on the first highest segment. Colours depend on whether the row's
     * team id equals the match home team id. The fields below are overwritten on every bind and
     * only hold meaning while convert runs, because the highlight helpers read them by segment
     * index.
     */
    public BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean> getDisributeAdapter(BaseActivity activity, List<LiveDetailDataBean.LeagueMatchListBean> list, MatchBean mBean) {
        return new BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean>(activity, R.layout.disribute_layout, list) {
            // Views of the row currently being bound. They are kept as fields so setNewColor and
            // setOldColor can reach them by index, and they are valid only during the current
            // convert call.
            private LRTextView tvFrist;
            private LRTextView tvSecond;
            private LRTextView tvThirdly;
            private LRTextView tvFourthly;
            private LRTextView tvFifth;
            private LRTextView tvSixth;
            // Bean of the row currently being bound. The highlight helpers read its team id to
            // choose home or away shades.
            private LiveDetailDataBean.LeagueMatchListBean item;

            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.LeagueMatchListBean data) {
                // Fixes the row height to DP_25. A width of 0 is passed with it.
                MethodBean.setLayoutSize(holder.getView(R.id.layout), 0, style.DP_25);
                // Only the last row gets a bottom padding of DP_5. The else branch sets the
                // padding back to zero because holders are reused across positions.
                if (holder.getAdapterPosition() == (list.size() - 1)) {
                    holder.itemView.setPadding(0, 0, 0, style.DP_5);
                } else {
                    holder.itemView.setPadding(0, 0, 0, 0);
                }
                View viewLine = holder.getView(R.id.viewLine);
                MethodBean.setLayoutMargin(viewLine, style.DP_13, 0, 0, 0);
                // item must be assigned before the highlight loop below, since setNewColor and
                // setOldColor decide home or away from it.
                item = data;
                LRTextView tvDisName = holder.getView(R.id.tvDis_name);
                MethodBean.setTextViewSize_22(tvDisName);
                MethodBean.setLayoutMargin(tvDisName, style.DP_8, 0, style.index_22, 0);
                tvDisName.setMaxWidth(style.DP_130);
                tvDisName.setText(data.getTeamName());
                LRTextView tvDisSumScore = holder.getView(R.id.tvDis_sumScore);
                MethodBean.setTextViewSize_22(tvDisSumScore);
                MethodBean.setViewMarginWithRelative(false, tvDisSumScore, 0, 0, style.DP_13, 0, style.index_22, 0);

                tvFrist = holder.getView(R.id.tvDis_frist);
                MethodBean.setTextViewSize_22(tvFrist);
                tvSecond = holder.getView(R.id.tvDis_second);
                MethodBean.setTextViewSize_22(tvSecond);
                tvThirdly = holder.getView(R.id.tvDis_thirdly);
                MethodBean.setTextViewSize_22(tvThirdly);
                tvFourthly = holder.getView(R.id.tvDis_fourthly);
                MethodBean.setTextViewSize_22(tvFourthly);
                tvFifth = holder.getView(R.id.tvDis_fifth);
                MethodBean.setTextViewSize_22(tvFifth);
                tvSixth = holder.getView(R.id.tvDis_sixth);
                MethodBean.setTextViewSize_22(tvSixth);
                // A row counts as the home side only when the match has a home team with a
                // non-null id equal to this row's team id. A missing home team or id means away
                // styling.
                if (mBean.getHome() == null || mBean.getHome().getId() == null || !mBean.getHome().getId().equals(data.getTeamId())) {
                    setAwauColor(tvDisSumScore);
                    setAwayBackColor(tvFrist);
                    setAwayBackColor(tvSecond);
                    setAwayBackColor(tvThirdly);
                    setAwayBackColor(tvFourthly);
                    setAwayBackColor(tvFifth);
                    setAwayBackColor(tvSixth);
                } else {
                    setHomeColor(tvDisSumScore);
                    setHomeBackColor(tvFrist);
                    setHomeBackColor(tvSecond);
                    setHomeBackColor(tvThirdly);
                    setHomeBackColor(tvFourthly);
                    setHomeBackColor(tvFifth);
                    setHomeBackColor(tvSixth);
                }
                // Only the first six values get a column. Any value beyond the sixth is still
                // added to the total, and with fewer than six the remaining columns are left
                // untouched.
                if (data.getCompetitionHeader() != null) {
                    List<String> infos = data.getCompetitionHeader();
                    if (infos.size() > 0)
                        tvFrist.setText(infos.get(0));
                    if (infos.size() > 1)
                        tvSecond.setText(infos.get(1));
                    if (infos.size() > 2)
                        tvThirdly.setText(infos.get(2));
                    if (infos.size() > 3)
                        tvFourthly.setText(infos.get(3));
                    if (infos.size() > 4)
                        tvFifth.setText(infos.get(4));
                    if (infos.size() > 5)
                        tvSixth.setText(infos.get(5));
                    // sumTotal adds every value. maxScore tracks the largest seen so far and
                    // lastSelect the column currently highlighted.
                    int sumTotal = 0;
                    int maxScore = 0;
                    int lastSelect = 0;
                    // Each value is parsed with Integer.parseInt, and the strict less-than keeps
                    // the first of equal maxima. For ["3","7","2","7"], x=0 sets max 3 and
                    // highlights column 0, and x=1 restores column 0 and highlights column 1. At
                    // x=2 and x=3 nothing changes, so column 1 stays highlighted and the total
                    // shows 19. When all values are 0, no column is highlighted.
                    for (int x = 0; x < infos.size(); x++) {
                        sumTotal += Integer.parseInt(infos.get(x));
                        if (maxScore < Integer.parseInt(infos.get(x))) {
                            maxScore = Integer.parseInt(infos.get(x));
                            // Restores the previous leader's base background before the new leader
                            // is painted. On the first hit lastSelect is 0, so column 0 is
                            // restored and then highlighted again if it is the leader.
                            setOldColor(lastSelect);
                            setNewColor(x);
                            lastSelect = x;
                        }
                    }
                    tvDisSumScore.setText(sumTotal + "");
                }
            }

            // Paints the highlight background on the column at index, using the strong home shade
            // or the darker away grey. Indexes outside 0 to 5 change nothing.
            private void setNewColor(int index) {
                boolean isHome = true;
                if (mBean.getHome() == null || mBean.getHome().getId() == null || !mBean.getHome().getId().equals(item.getTeamId())) {
                    isHome = false;
                }
                switch (index) {
                    case 0: {
                        maxTab(isHome, tvFrist);
                    }
                    break;
                    case 1: {
                        maxTab(isHome, tvSecond);
                    }
                    break;
                    case 2: {
                        maxTab(isHome, tvThirdly);
                    }
                    break;
                    case 3: {
                        maxTab(isHome, tvFourthly);
                    }
                    break;
                    case 4: {
                        maxTab(isHome, tvFifth);
                    }
                    break;
                    case 5: {
                        maxTab(isHome, tvSixth);
                    }
                    break;
                }
            }

            private void maxTab(boolean isHome, LRTextView textView) {
                if (isHome) {
                    selectHomeBackColor(textView);
                } else {
                    selectAwayBackColor(textView);
                }
            }

            // Counterpart of setNewColor: it puts the column at index back to the base home or
            // away background. It works out the home test again from item instead of taking it as
            // a parameter, so item must already hold the current row.
            private void setOldColor(int index) {
                boolean isHome = true;

                if (mBean.getHome() == null || mBean.getHome().getId() == null || !mBean.getHome().getId().equals(item.getTeamId())) {
                    isHome = false;
                }
                switch (index) {
                    case 0: {
                        minTab(isHome, tvFrist);
                    }
                    break;
                    case 1: {
                        minTab(isHome, tvSecond);
                    }
                    break;
                    case 2: {
                        minTab(isHome, tvThirdly);
                    }
                    break;
                    case 3: {
                        minTab(isHome, tvFourthly);
                    }
                    break;
                    case 4: {
                        minTab(isHome, tvFifth);
                    }
                    break;
                    case 5: {
                        minTab(isHome, tvSixth);
                    }
                    break;
                }
            }

            private void minTab(boolean isHome, LRTextView textView) {
                if (isHome) {
                    setHomeBackColor(textView);
                } else {
                    setAwayBackColor(textView);
                }
            }

            // The away highlight is a mid grey over a lighter grey base, and the home highlight is
            // the stronger orange over a lighter orange base. The same orange and light grey are
            // also used as text colours for the total.
            private void selectAwayBackColor(LRTextView textView) {
                textView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_bbbbbb));
            }

            private void selectHomeBackColor(LRTextView textView) {
                textView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_Fe7726));
            }

            private void setAwayBackColor(LRTextView textView) {
                textView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_c6c6c6));
            }

            private void setHomeBackColor(LRTextView textView) {
                textView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_Fe955b));
            }

            private void setHomeColor(LRTextView textView) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_Fe7726));
            }

            private void setAwauColor(LRTextView textView) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_c6c6c6));
            }
        };
    }

    /**
     * Builds rows from lists of two or three value beans. Two entries are home and away; three are
     * home, tie and away, and then the tie box is shown. Row 0 is drawn as the current values,
     * with larger bold numbers and movement colours and arrows, and every other row uses the
     * smaller plain style. Each row list needs at least two entries, because index 1 is read
     * unconditionally.
     */
    public BaseRecycleViewAdapter<List<LiveDetailDataBean.OddsOtAvgListBean>> getLiveDetailOddsAdapter(List<List<LiveDetailDataBean.OddsOtAvgListBean>> list, Context context) {
        return new BaseRecycleViewAdapter<List<LiveDetailDataBean.OddsOtAvgListBean>>(context, R.layout.exponent_oddslayout, list, true) {

            @Override
            public void convert(BaseViewHolder holder, List<LiveDetailDataBean.OddsOtAvgListBean> data) {
                LRTextView tvHomeScore = holder.getView(R.id.tvOddHomeScore);
                MethodBean.setTextViewSize_32(tvHomeScore);
                LRTextView tvHomeName = holder.getView(R.id.tvOddHomeName);
                MethodBean.setTextViewSize_18(tvHomeName);
                LRTextView tvHomeHigh = holder.getView(R.id.tvOddHomeHight);
                MethodBean.setTextViewSize_18(tvHomeHigh);
                LRTextView tvHomeLow = holder.getView(R.id.tvOddHomeLow);
                MethodBean.setTextViewSize_18(tvHomeLow);
                ImageView ivHomeType = holder.getView(R.id.ivHomeType);
                ImageView ivHomeTime = holder.getView(R.id.ivHomeTime);

                LRTextView tvAwayScore = holder.getView(R.id.tvOddAwayScore);
                MethodBean.setTextViewSize_32(tvAwayScore);
                LRTextView tvAwayName = holder.getView(R.id.tvOddAwayName);
                MethodBean.setTextViewSize_18(tvAwayName);
                LRTextView tvAwayHigh = holder.getView(R.id.tvOddAwayHight);
                MethodBean.setTextViewSize_18(tvAwayHigh);
                LRTextView tvAwayLow = holder.getView(R.id.tvOddAwayLow);
                MethodBean.setTextViewSize_18(tvAwayLow);
                ImageView ivAwayType = holder.getView(R.id.ivAwayType);

                LRTextView tvTieScore = holder.getView(R.id.tvOddTieScore);

                LRTextView tvTieName = holder.getView(R.id.tvOddTieName);
                MethodBean.setTextViewSize_18(tvTieName);
                LRTextView tvTieHigh = holder.getView(R.id.tvOddTieHight);
                MethodBean.setTextViewSize_18(tvTieHigh);
                LRTextView tvTieLow = holder.getView(R.id.tvOddTieLow);
                MethodBean.setTextViewSize_18(tvTieLow);
                LinearLayout tieLayout = holder.getView(R.id.tieLayout);
                ImageView ivTieType = holder.getView(R.id.ivTieType);

                // For a list of size 3 the middle entry is the tie, so [a, b, c] gives home a, tie
                // b and away c. For size 2, tie stays null and the tie box is hidden further down.
                LiveDetailDataBean.OddsOtAvgListBean home = null;
                LiveDetailDataBean.OddsOtAvgListBean away = null;
                LiveDetailDataBean.OddsOtAvgListBean tie = null;
                if (data.size() <= 2) {
                    home = data.get(0);
                    away = data.get(1);

                } else {
                    home = data.get(0);
                    tie = data.get(1);
                    away = data.get(2);

                }

                //赔率值颜色
                tvHomeHigh.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                tvHomeLow.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                tvAwayHigh.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                tvAwayLow.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                tvTieHigh.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                tvTieLow.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                // All nine numbers are reset to the neutral colour first because holders are
                // reused. Only row 0 then recolours the three averages through setTextColor.
                tvHomeScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                tvAwayScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                tvTieScore.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));

                // Only position 0 calls setTextColor, so only the first row gets movement colours
                // and arrows. The other rows do not touch the arrow views and only switch the time
                // icon and text size.
                if (holder.getAdapterPosition() == 0) {
                    ivHomeTime.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_now));
                    MethodBean.setTextViewSize_42(tvHomeScore);
                    // Fake bold is set on the Paint so that the else branch can turn it off again
                    // when the holder is reused for a later row.
                    tvHomeScore.getPaint().setFakeBoldText(true);
                    MethodBean.setTextViewSize_42(tvAwayScore);
                    tvAwayScore.getPaint().setFakeBoldText(true);
                    MethodBean.setTextViewSize_42(tvTieScore);
                    tvTieScore.getPaint().setFakeBoldText(true);
                    setTextColor(tvHomeScore, home.getAvgNumRiseOrfall(), ivHomeType);
                    setTextColor(tvAwayScore, away.getAvgNumRiseOrfall(), ivAwayType);
                    // Without a tie entry the tie score gets no movement colour, and its box is
                    // hidden below.
                    if (tie != null) {
                        setTextColor(tvTieScore, tie.getAvgNumRiseOrfall(), ivTieType);
                    }
                } else {
                    ivHomeTime.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_first));
                    MethodBean.setTextViewSize_32(tvHomeScore);
                    tvHomeScore.getPaint().setFakeBoldText(false);
                    MethodBean.setTextViewSize_32(tvAwayScore);
                    tvAwayScore.getPaint().setFakeBoldText(false);
                    MethodBean.setTextViewSize_32(tvTieScore);
                    tvTieScore.getPaint().setFakeBoldText(false);
                }

                // Texts are set after sizing and colouring. The high and low values are prefixed
                // with the characters 高 and 低.
                if (home != null) {
                    tvHomeScore.setText(home.getAvgNum());
                    tvHomeName.setText(home.getName());
                    tvHomeHigh.setText("高" + home.getHighNum());
                    tvHomeLow.setText("低" + home.getLowNum());
                }

                if (away != null) {
                    tvAwayScore.setText(away.getAvgNum());
                    tvAwayName.setText(away.getName());
                    tvAwayHigh.setText("高" + away.getHighNum());
                    tvAwayLow.setText("低" + away.getLowNum());
                }
                // Visibility is set in both branches, so a reused holder shows the tie box again
                // when a later row has three entries.
                if (tie != null) {
                    tieLayout.setVisibility(View.VISIBLE);
                    tvTieScore.setText(tie.getAvgNum());
                    tvTieName.setText(tie.getName());
                    tvTieHigh.setText("高" + tie.getHighNum());
                    tvTieLow.setText("低" + tie.getLowNum());
                } else {
                    tieLayout.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Maps a movement code to colours: 1 is red with the rise arrow, 0 is neutral with the arrow
     * hidden, and -1 is green with the decline arrow. Other values change nothing. Cases 1 and -1
     * show the arrow again, as an earlier 0 on the same view may have hidden it.
     */
    private void setTextColor(LRTextView textView, int riseOrfall, ImageView imageView) {
        switch (riseOrfall) {
            case 1: {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.ff3b4a));
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.rise));
                imageView.setVisibility(View.VISIBLE);
            }
            break;
            case 0: {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_333333));
                imageView.setVisibility(View.GONE);
            }
            break;
            case -1: {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_22ac38));
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.decline));
                imageView.setVisibility(View.VISIBLE);
            }
            break;
        }

    }

    /**
     * Builds one table row per company. The first group shows three initial values and the second
     * group three current values with movement colours and arrows. The value "0" is shown as a
     * dash in every cell. Odd positions get the light grey background and even ones white, so the
     * rows alternate starting with white at position 0.
     */
    public BaseRecycleViewAdapter<LiveDetailDataBean.OddsListBean> getLiveDetailLossAdapter(List<LiveDetailDataBean.OddsListBean> list, Context context) {
        return new BaseRecycleViewAdapter<LiveDetailDataBean.OddsListBean>(context, R.layout.livedetail_lossitem, list, false) {
            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.OddsListBean dataBean) {
                if (holder.getAdapterPosition() % 2 == 1) {
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.f9f9f9));

                } else {
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

                }
                LRTextView tvLossName = holder.getView(R.id.tvLossName);
                MethodBean.setTextViewSize_22(tvLossName);
                tvLossName.setText(dataBean.getCompanyName());
                MethodBean.setViewWidthAndHeightLinearLayout(holder.getView(R.id.llDisc1), 0, style.DP_26);

                LRTextView tvDisc1Item1 = holder.getView(R.id.tvDisc1_item1);
                MethodBean.setTextViewSize_22(tvDisc1Item1);
                LRTextView tvDisc1Item2 = holder.getView(R.id.tvDisc1_item2);
                MethodBean.setTextViewSize_22(tvDisc1Item2);
                LRTextView tvDisc1Item3 = holder.getView(R.id.tvDisc1_item3);
                MethodBean.setTextViewSize_22(tvDisc1Item3);

                // equals is called on each returned value, so all six value getters must return
                // non-null strings for a row to bind.
                if (dataBean.getStHome().equals("0")) {
                    tvDisc1Item1.setText("-");
                } else {
                    tvDisc1Item1.setText(dataBean.getStHome());
                }
                RelativeLayout rlDisc2_item2 = holder.getView(R.id.rlDisc2_item2);
                if (dataBean.getStFlat().equals("0")) {
                    tvDisc1Item2.setText("-");
                } else {
                    tvDisc1Item2.setText(dataBean.getStFlat());
                }
                if (dataBean.getStAway().equals("0")) {
                    tvDisc1Item3.setText("-");
                } else {
                    tvDisc1Item3.setText(dataBean.getStAway());
                }

                MethodBean.setViewWidthAndHeightLinearLayout(holder.getView(R.id.llDisc2), 0, style.DP_26);

                LRTextView tvDisc2Item1 = holder.getView(R.id.tvDisc2_item1);
                MethodBean.setTextViewSize_22(tvDisc2Item1);
                LRTextView tvDisc2Item2 = holder.getView(R.id.tvDisc2_item2);
                MethodBean.setTextViewSize_22(tvDisc2Item2);
                LRTextView tvDisc2Item3 = holder.getView(R.id.tvDisc2_item3);
                MethodBean.setTextViewSize_22(tvDisc2Item3);

                ImageView ivDisc2Item1 = holder.getView(R.id.ivDisc2_item1);
                MethodBean.setLayoutSize(ivDisc2Item1, style.DP_5_5, style.DP_8_5);
                ImageView ivDisc2Item2 = holder.getView(R.id.ivDisc2_item2);
                MethodBean.setLayoutSize(ivDisc2Item2, style.DP_5_5, style.DP_8_5);
                ImageView ivDisc2Item3 = holder.getView(R.id.ivDisc2_item3);
                MethodBean.setLayoutSize(ivDisc2Item3, style.DP_5_5, style.DP_8_5);
                // When the adapter's titleCount is 3, the middle column of both groups and its two
                // divider lines are hidden. The side cells and the outer blocks then get the same
                // weight of 139, so the two remaining columns split the width evenly.
                if (titleCount == 3) {
                    tvDisc1Item2.setVisibility(View.GONE);
                    tvDisc1Item1.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 139));
                    tvDisc1Item3.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 139));
                    holder.getView(R.id.line1).setVisibility(View.GONE);
                    holder.getView(R.id.line2).setVisibility(View.GONE);
                    rlDisc2_item2.setVisibility(View.GONE);
                    LinearLayout.LayoutParams paParams1 = new LinearLayout.LayoutParams(0,
                            LinearLayout.LayoutParams.MATCH_PARENT, 139);
                    holder.getView(R.id.rlDisc1).setLayoutParams(paParams1);
                    LinearLayout.LayoutParams paParams = new LinearLayout.LayoutParams(0,
                            LinearLayout.LayoutParams.MATCH_PARENT, 139);
                    holder.getView(R.id.rlDisc3).setLayoutParams(paParams);
                }


                if (dataBean.getInstHome().equals("0")) {
                    tvDisc2Item1.setText("-");
                } else {
                    tvDisc2Item1.setText(dataBean.getInstHome());
                }
                if (dataBean.getInstFlat().equals("0")) {
                    tvDisc2Item2.setText("-");
                } else {
                    tvDisc2Item2.setText(dataBean.getInstFlat());
                }
                if (dataBean.getInstAway().equals("0")) {
                    tvDisc2Item3.setText("-");
                } else {
                    tvDisc2Item3.setText(dataBean.getInstAway());
                }

                // currentType runs after the texts are set, so the movement colour replaces the
                // default text colour of each current value.
                currentType(tvDisc2Item1, ivDisc2Item1, dataBean.getInstHomeRiseOrfall());
                currentType(tvDisc2Item2, ivDisc2Item2, dataBean.getInstFlatRiseOrfall());
                currentType(tvDisc2Item3, ivDisc2Item3, dataBean.getInstAwayRiseOrfall());
            }

            // Uses the same code mapping as the manager's setTextColor, but sets the arrow as the
            // view background rather than its image, and takes colours from the adapter context.
            // Codes other than 1, 0 and -1 leave both the text colour and the arrow unchanged.
            private void currentType(LRTextView textView, ImageView imageView, int type) {
                switch (type) {
                    case 1: {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.ff3b4a));
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rise));
                    }
                    break;
                    case 0: {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                        imageView.setVisibility(View.GONE);
                    }
                    break;
                    case -1: {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.decline));
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_22ac38));
                    }
                    break;
                }
            }
        };
    }

    /**
     * Builds a vertical list of company names. The entry whose isClick flag is set gets a white
     * background and the rest light grey. The flag is read only at bind time, so the caller must
     * notify the adapter after changing it for the colours to update.
     */
    public BaseRecycleViewAdapter<LiveDetailDataBean.OddsDetailCompanyListBean> getExponentLeftAdapter(Context context, List<LiveDetailDataBean.OddsDetailCompanyListBean> list) {
        return new BaseRecycleViewAdapter<LiveDetailDataBean.OddsDetailCompanyListBean>(context, R.layout.exponent_leftlayout, list) {
            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.OddsDetailCompanyListBean dataBean) {
                LRTextView tvLeftItem = holder.getView(R.id.tvExponent_LeftItem);
                tvLeftItem.setText(dataBean.getValue());
                MethodBean.setTextViewSize_20(tvLeftItem);
                if (dataBean.isClick()) {
                    tvLeftItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    tvLeftItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ededed));
                }
            }
        };
    }

    /**
     * Builds rows of three values plus a change time. The middle value is hidden when it is empty
     * or when sport and type are both 1. Each value is coloured by its own movement code through
     * the local setTextColor.
     */
    public BaseRecycleViewAdapter<LiveExponentRightBean> getExponentRightAdapter(Context context, List<LiveExponentRightBean> list, int countTitle, int sport, int type) {
        return new BaseRecycleViewAdapter<LiveExponentRightBean>(context, R.layout.exponent_rightitem, list) {
            @Override
            public void convert(BaseViewHolder holder, LiveExponentRightBean dataBean) {
                LRTextView tvRight1 = holder.getView(R.id.tvExponentRight1);
                MethodBean.setTextViewSize_20(tvRight1);
                tvRight1.setText(dataBean.getHome());
                LRTextView tvRight2 = holder.getView(R.id.tvExponentRight2);
                MethodBean.setTextViewSize_20(tvRight2);
                // Visibility is set in both branches, so a reused holder shows the middle value
                // again when a later row has one.
                if (TextUtils.isEmpty(dataBean.getFlat()) || (sport == 1 && type == 1)) {
                    tvRight2.setVisibility(View.GONE);
                } else {
                    tvRight2.setVisibility(View.VISIBLE);
                    tvRight2.setText(dataBean.getFlat());
                }

                LRTextView tvRight3 = holder.getView(R.id.tvExponentRight3);
                MethodBean.setTextViewSize_20(tvRight3);
                tvRight3.setText(dataBean.getAway());
                setTextColor(tvRight1, dataBean.getHomeRiseOrfall());
                setTextColor(tvRight2, dataBean.getFlatRiseOrfall());
                setTextColor(tvRight3, dataBean.getAwayRiseOrfall());
                LRTextView tvRight4 = holder.getView(R.id.tvExponentRight4);
                MethodBean.setTextViewSize_20(tvRight4);
                tvRight4.setText(MethodBean.strDateSplit(dataBean.getChangeTime()));
            }

            // Text-only variant of the movement colouring, with no arrow to update: 1 is red, 0 is
            // dark and -1 is green. Any other code keeps the current colour.
            private void setTextColor(LRTextView textView, int riseOrfall) {
                switch (riseOrfall) {
                    case 1: {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.ff3b4a));
                    }
                    break;
                    case 0: {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    }
                    break;
                    case -1: {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_22ac38));
                    }
                    break;
                }

            }
        };
    }

    /**
     * Builds the source picker with a row layout supplied by the caller, which must contain
     * ivSource, tvSourceName and tvLine. The divider is hidden only on the last row. A
     * non-negative isWeb gets the normal text colour and an icon, tv for 1 and plugin for any
     * other non-negative value. A negative isWeb removes the icon and uses the blue text colour.
     */
    public BaseRecycleViewAdapter<MatchBean.SourcesBean> getLiveDetailVideoAdapter(BaseActivity context, int lineItem, List<MatchBean.SourcesBean> list) {
        return new BaseRecycleViewAdapter<MatchBean.SourcesBean>(context, lineItem, list) {
            @Override
            public void convert(BaseViewHolder holder, MatchBean.SourcesBean data) {
                ImageView ivSource = holder.getView(R.id.ivSource);
                LRTextView tvSourceName = holder.getView(R.id.tvSourceName);
                tvSourceName.setText(data.getSourceName());
                LRTextView tvLine = holder.getView(R.id.tvLine);
                if (list != null && holder.getAdapterPosition() == (list.size() - 1)) {
                    tvLine.setVisibility(View.GONE);
                } else {
                    tvLine.setVisibility(View.VISIBLE);
                }
                if (data.getIsWeb() >= 0) {
                    tvSourceName.setTextColor(ContextCompat.getColor(mContext, R.color.circle_textcolor));
                    if (data.getIsWeb() == 1) {
                        ivSource.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tv));
                    } else {
                        ivSource.setBackground(ContextCompat.getDrawable(mContext, R.drawable.plugin));
                    }
                } else {
                    ivSource.setBackground(null);
                    tvSourceName.setTextColor(ContextCompat.getColor(mContext, R.color.color_50abff));
                }
            }
        };
    }

    /**
     * Lists CastDevice entries by name, using the same row ids as the source picker with the icon
     * always hidden. The divider is hidden on the last row only, and only when list is non-null.
     */
    public BaseRecycleViewAdapter<CastDevice> getLiveDetailTVAdapter(BaseActivity context, int lineItem, List<CastDevice> list) {
        return new BaseRecycleViewAdapter<CastDevice>(context, lineItem, list) {
            @Override
            public void convert(BaseViewHolder holder, CastDevice data) {
                ImageView ivSource = holder.getView(R.id.ivSource);
                ivSource.setVisibility(View.GONE);
                LRTextView tvSourceName = holder.getView(R.id.tvSourceName);
                tvSourceName.setText(data.getName());
                LRTextView tvLine = holder.getView(R.id.tvLine);
                if (list != null && holder.getAdapterPosition() == (list.size() - 1)) {
                    tvLine.setVisibility(View.GONE);
                } else {
                    tvLine.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    /**
     * Adapter for recent-form groups, one row per team. historyMain is read by the same adapter
     * position to find the team whose recent matches are shown. Each row builds a child adapter
     * over a copy of the shared recentList.
     */
    public BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean> getRecentAdapter(BaseActivity context, int groupItem, List<LiveDetailDataBean.LeagueMatchListBean> list, MatchBean mBean, String no_data_tips, List<LiveDetailDataBean.LeagueMatchListBean> historyMain) {
        return new BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean>(context, groupItem, list) {

            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.LeagueMatchListBean data) {
                // currentItemean is the bean at the same position in historyMain. It stays null
                // when historyMain is null, empty or too short, and the child adapter then sets
                // scores but no team names or result colours.
                LiveDetailDataBean.LeagueMatchListBean currentItemean = null;
                if (historyMain != null && historyMain.size() > 0 && historyMain.size() > holder.getAdapterPosition()) {
                    currentItemean = historyMain.get(holder.getAdapterPosition());
                }
                //近期历史分析
                MethodBean.setLayoutSize(holder.getView(R.id.tvHistoryTab1), style.DP_55, 0);
                MethodBean.setTextViewSize_18((TextView) holder.getView(R.id.tvHistoryTab1));
                MethodBean.setTextViewSize_18((TextView) holder.getView(R.id.tvHistoryHome));
                MethodBean.setTextViewSize_18((TextView) holder.getView(R.id.tvHistoryTab2));
                MethodBean.setTextViewSize_18((TextView) holder.getView(R.id.tvHistoryAway));
                LRTextView tvSpread = holder.getView(R.id.tvSpread);
                LRTextView tvTotal = holder.getView(R.id.tvTotal);
                MethodBean.setTextViewSize_18(tvSpread);
                MethodBean.setTextViewSize_18(tvTotal);
                // Sport type 0 labels the spread column 让球 and hides the total column. Any other
                // type labels them 让分 and 总分.
                if (mBean.getSportType() != 0) {
                    tvSpread.setText("让分");
                    tvTotal.setText("总分");
                } else {
                    tvTotal.setVisibility(View.GONE);
                    tvSpread.setText("让球");
                }
                RelativeLayout rlNull = holder.getView(R.id.rlNull);
                LRTextView tvData = holder.getView(R.id.tvData);
                // The empty-state block is hidden first and shown again only in the no-matches
                // branch, because holders are reused between groups.
                rlNull.setVisibility(View.GONE);
                RecyclerView rvAnalyzeData = holder.getView(R.id.rvAnalyzeData);
                MethodBean.setRvVerticalNoScroll(rvAnalyzeData, mContext);
                LRImageView ivTeamIcon = (LRImageView) holder.getView(R.id.ivTeamIcon);
                ivTeamIcon.setVisibility(View.VISIBLE);

                LRTextView tvHistoryHint = holder.getView(R.id.tvHistoryHint);
                tvHistoryHint.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
                // Each record string has its last character dropped before use, so "3X" becomes
                // "3". The strings must be non-null and non-empty for the substring call to
                // succeed.
                String win = data.getTeamRecordWin().substring(0, data.getTeamRecordWin().length() - 1);
                String tie = data.getTeamRecordTie().substring(0, data.getTeamRecordTie().length() - 1);
                String lost = data.getTeamRecordLost().substring(0, data.getTeamRecordLost().length() - 1);
                int spreadWinCount = 0;
                String winPercent = "0%";
                String bigPercent = "0%";
                // The two rates count entries whose result equals 赢 or 大. With no entries, both
                // stay at the preset "0%".
                if (data.getCompetitionDataOdds() != null && data.getCompetitionDataOdds().size() > 0) {
                    int bigCount = 0;
                    for (LiveDetailDataBean.CompetitionDataOdds odds : data.getCompetitionDataOdds()) {
                        if ("赢".equals(odds.getWinOrLose())) {
                            spreadWinCount += 1;
                        }
                        if ("大".equals(odds.getBigSmall())) {
                            bigCount += 1;
                        }
                    }
                    // The float division keeps the fraction before scaling. For 3 wins in 7
                    // matches, 0.4286 × 100 = 42.86, which Math.round turns into "43%"; integer
                    // division would give 0.
                    winPercent = Math.round((spreadWinCount / (float) data.getCompetitionDataOdds().size()) * 100) + "%";
                    bigPercent = Math.round(bigCount / (float) data.getCompetitionDataOdds().size() * 100) + "%";
                }

                // The label is built as font-tag markup with colours taken from the bean. Sport
                // type 1 swaps in a variant that leaves out the tie count.
                String text = data.getTeamName() + " (<font color='" + data.getTextColorWin() + "'>" + win + "</font>胜<font color='" + data.getTextColorTie() + "'>" + tie + "</font>平<font color='" + data.getTextColorLost() + "'>" + lost + "</font>负" + " 赢盘率<font color='" + data.getTextColorWin() + "'>" + winPercent + "</font>" + " 大球率<font color='" + data.getTextColorWin() + "'>" + bigPercent + "</font>)";
                if (mBean.getSportType() == 1) {
                    text = data.getTeamName() + " (<font color='" + data.getTextColorWin() + "'>" + win + "</font>胜<font color='" + data.getTextColorLost() + "'>" + lost + "</font>负" + " 赢盘率<font color='" + data.getTextColorWin() + "'>" + winPercent + "</font>" + " 大球率<font color='" + data.getTextColorWin() + "'>" + bigPercent + "</font>)";
                }
                tvHistoryHint.setText(text);

                RelativeLayout rlTop = holder.getView(R.id.rlTop);

                // The top block, the middle block and the text block of the shared group layout
                // are not used by this adapter and are always hidden.
                rlTop.setVisibility(View.GONE);
                holder.getView(R.id.llMid).setVisibility(View.GONE);
                holder.getView(R.id.llText).setVisibility(View.GONE);
                if (data.getCompetitionDataOdds() != null && data.getCompetitionDataOdds().size() > 0) {
                    holder.getView(R.id.layoutTitle).setVisibility(View.VISIBLE);
                    int size = data.getCompetitionDataOdds().size();
                    rvAnalyzeData.setVisibility(View.VISIBLE);
                    // The shared recentList is cleared and refilled for this row, and a copy of it
                    // is handed to the new child adapter, so each row keeps its own matches.
                    recentList.clear();
                    recentList.addAll(data.getCompetitionDataOdds());
                    BaseRecycleViewAdapter<LiveDetailDataBean.CompetitionDataOdds> recentAdapter = getLiveDetailRecentAdapter(mContext, R.layout.item_livedetail_competition, new ArrayList<>(recentList), mBean, currentItemean);

                    rvAnalyzeData.setAdapter(recentAdapter);
                } else {
                    holder.getView(R.id.layoutTitle).setVisibility(View.GONE);
                    rvAnalyzeData.setVisibility(View.GONE);
                    rlNull.setVisibility(View.VISIBLE);
                    tvData.setText(no_data_tips);
                }
            }
        };
    }

    /**
     * Builds one row per past match of the group's team: date, optional half-time score,
     * competition, both team names with the final score, and the spread and total results.
     * dataBean and the view fields are refreshed at the start of each bind so that setHistoryName
     * can use them; they are valid only during convert.
     */
    private BaseRecycleViewAdapter<LiveDetailDataBean.CompetitionDataOdds> getLiveDetailRecentAdapter(Context context, int layoutId, List<LiveDetailDataBean.CompetitionDataOdds> list, MatchBean mBean, LiveDetailDataBean.LeagueMatchListBean currentItem) {
        return new BaseRecycleViewAdapter<LiveDetailDataBean.CompetitionDataOdds>(context, layoutId, list) {
            private LiveDetailDataBean.CompetitionDataOdds dataBean;
            private LRTextView tvfirsthalfScore;
            private LRTextView tvLeftName, tvRightName;
            private LRTextView tvLeftScore, tvRightScore;
            private LRTextView tvHistoryLine;

            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.CompetitionDataOdds data) {
                this.dataBean = data;
                LinearLayout llSpread = holder.getView(R.id.llSpread);
                LinearLayout llTotal = holder.getView(R.id.llTotal);
                // Sport type 0 hides the total block, matching the hidden total header in the
                // group row.
                if (mBean.getSportType() == 0) {
                    llTotal.setVisibility(View.GONE);
                }
                MethodBean.setLayoutSize(holder.getView(R.id.llHistoryMatch), style.DP_55, 0);
                LRTextView tvHistoryTime = holder.getView(R.id.tvHistoryTime);
                MethodBean.setTextViewSize_18(tvHistoryTime);
                tvHistoryTime.setText(dataBean.getDate());
                tvfirsthalfScore = holder.getView(R.id.tvfirsthalfScore);
                MethodBean.setTextViewSize_20(tvfirsthalfScore);
                // The half-time score is shown in parentheses only when present. Visibility is set
                // in both branches for reused holders.
                if (TextUtils.isEmpty(data.getHalfScore())) {
                    tvfirsthalfScore.setVisibility(View.GONE);
                } else {
                    tvfirsthalfScore.setVisibility(View.VISIBLE);
                    tvfirsthalfScore.setText("(" + data.getHalfScore() + ")");
                }
                LRTextView tvHistoryMatch = holder.getView(R.id.tvHistoryMatch);
                MethodBean.setTextViewSize_18(tvHistoryMatch);
                tvHistoryMatch.setText(dataBean.getCompetitionName());
                tvLeftName = holder.getView(R.id.tvHistoryHomeName);
                MethodBean.setTextViewSize_20(tvLeftName);
                tvRightName = holder.getView(R.id.tvHistoryAwayName);
                MethodBean.setTextViewSize_20(tvRightName);

                tvLeftScore = holder.getView(R.id.tvHistoryHomeScore);
                MethodBean.setTextViewSize_24(tvLeftScore);
                tvHistoryLine = holder.getView(R.id.tvHistoryLine);
                tvRightScore = holder.getView(R.id.tvHistoryAwayScore);
                MethodBean.setTextViewSize_24(tvRightScore);
                setHistoryName();

                LRTextView tvSpread1 = holder.getView(R.id.tvSpread1);
                MethodBean.setTextViewSize_16(tvSpread1);
                LRTextView tvSpread2 = holder.getView(R.id.tvSpread2);
                MethodBean.setTextViewSize_16(tvSpread2);
                // Spread colour: an empty result or 赢 gets the win colour, 走 the setPingColor
                // colour, and any other text the loss colour. The steps below then switch a cell
                // to grey when it shows the "/" placeholder.
                if (!TextUtils.isEmpty(dataBean.getWinOrLose()) && !dataBean.getWinOrLose().equals("赢")) {
                    if (dataBean.getWinOrLose().equals("走")) {
                        setPingColor(tvSpread1);
                        setPingColor(tvSpread2);
                    } else {
                        setLoseColor(tvSpread1);
                        setLoseColor(tvSpread2);
                    }
                } else {
                    setWinColor(tvSpread1);
                    setWinColor(tvSpread2);
                }

                // A missing line or result is shown as "/" in grey. This overrides the result
                // colour chosen above for that cell only.
                if (TextUtils.isEmpty(dataBean.getLet())) {
                    tvSpread1.setText("/");
                    setAwayColor(tvSpread1);
                } else {
                    tvSpread1.setText(dataBean.getLet());
                }

                if (TextUtils.isEmpty(dataBean.getWinOrLose())) {
                    tvSpread2.setText("/");
                    setAwayColor(tvSpread2);
                } else {
                    tvSpread2.setText(dataBean.getWinOrLose());
                }


                LRTextView tvTotal1 = holder.getView(R.id.tvTotal1);
                MethodBean.setTextViewSize_16(tvTotal1);
                LRTextView tvTotal2 = holder.getView(R.id.tvTotal2);
                MethodBean.setTextViewSize_16(tvTotal2);
                // Total colour follows the same pattern with 大 in place of 赢: empty or 大 gets the
                // win colour, 走 the setPingColor colour, and anything else the loss colour.
                if (!TextUtils.isEmpty(dataBean.getBigSmall()) && !dataBean.getBigSmall().equals("大")) {
                    if (dataBean.getBigSmall().equals("走")) {
                        setPingColor(tvTotal1);
                        setPingColor(tvTotal2);
                    } else {
                        setLoseColor(tvTotal1);
                        setLoseColor(tvTotal2);
                    }
                } else {
                    setWinColor(tvTotal1);
                    setWinColor(tvTotal2);
                }

                if (TextUtils.isEmpty(dataBean.getTotal())) {

                    tvTotal1.setText("/");
                    setAwayColor(tvTotal1);
                } else {
                    tvTotal1.setText(dataBean.getTotal());
                }

                if (TextUtils.isEmpty(dataBean.getBigSmall())) {

                    tvTotal2.setText("/");
                    setAwayColor(tvTotal2);
                } else {
                    tvTotal2.setText(dataBean.getBigSmall());
                }


            }

            //设置历史交战信息
            private void setHistoryName() {
                // Parses the score as two integers split on '-'. Any failure, such as a null
                // score, a missing part or a non-number, is caught and leaves -1, which is shown
                // as a dash. For example, "2-1" gives left 2 and right 1.
                int leftS = -1;
                int rightS = -1;
                try {
                    String[] text = dataBean.getScore().split("-");
                    leftS = Integer.parseInt(text[0]);
                    rightS = Integer.parseInt(text[1]);

                } catch (Exception e) {
                }
                tvLeftScore.setText(-1 == leftS ? "-" : (leftS + ""));
                tvRightScore.setText(-1 == rightS ? "-" : (rightS + ""));
                // Without a group bean only the scores are shown. Names and result colours are not
                // set in that case or when the flags or team name are missing.
                if (currentItem == null)
                    return;
                if (dataBean == null || dataBean.getHome() == null || dataBean.getAway() == null || TextUtils.isEmpty(currentItem.getTeamName())) {
                    return;
                }

                // A home flag of 主 puts the group's team on the left and the opponent from getAway
                // on the right, and a win means left above right. 客 mirrors this, so a win means
                // right above left; with 客 and a score of 1-3, setHomeWin is used.
                if (dataBean.getHome().equals("主")) {
                    tvLeftName.setText(currentItem.getTeamName());
                    setHomeColor(tvLeftName);
                    tvRightName.setText(dataBean.getAway());
                    setAwayColor(tvRightName);
                    // Unparsed scores are both -1, so they fall to the equal branch and get the
                    // setPingColor colour.
                    if (leftS > rightS) {
                        setHomeWin();
                    } else if (leftS < rightS) {
                        setHomeLose();
                    } else {
                        setHomePing();
                    }
                } else if (dataBean.getHome().equals("客")) {
                    tvRightName.setText(currentItem.getTeamName());
                    setHomeColor(tvRightName);
                    tvLeftName.setText(dataBean.getAway());
                    setAwayColor(tvLeftName);
                    if (leftS < rightS) {
                        setHomeWin();
                    } else if (leftS > rightS) {
                        setHomeLose();
                    } else {
                        setHomePing();
                    }
                }

                // The away flag is checked separately after the home flag, with getHome as the
                // opponent's name. When it is 主 or 客, its names and colours replace any set by the
                // block above.
                if (dataBean.getAway().equals("主")) {
                    tvLeftName.setText(currentItem.getTeamName());
                    setHomeColor(tvLeftName);
                    tvRightName.setText(dataBean.getHome());
                    setAwayColor(tvRightName);
                    if (leftS > rightS) {
                        setHomeWin();
                    } else if (leftS < rightS) {
                        setHomeLose();
                    } else {
                        setHomePing();
                    }
                } else if (dataBean.getAway().equals("客")) {
                    tvRightName.setText(currentItem.getTeamName());
                    setHomeColor(tvRightName);
                    tvLeftName.setText(dataBean.getHome());
                    setAwayColor(tvLeftName);
                    if (leftS < rightS) {
                        setHomeWin();
                    } else if (leftS > rightS) {
                        setHomeLose();
                    } else {
                        setHomePing();
                    }
                }

            }

            // Result colours apply to both scores and the separator together: loss uses blue,
            // setHomePing green and win red. Team names use dark for the group's team and grey for
            // the opponent.
            private void setHomeLose() {
                setLoseColor(tvLeftScore);
                setLoseColor(tvRightScore);
                setLoseColor(tvHistoryLine);
            }

            private void setHomePing() {
                setPingColor(tvLeftScore);
                setPingColor(tvRightScore);
                setPingColor(tvHistoryLine);
            }

            private void setHomeWin() {
                setWinColor(tvLeftScore);
                setWinColor(tvRightScore);
                setWinColor(tvHistoryLine);
            }

            private void setHomeColor(LRTextView textView) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }

            private void setAwayColor(LRTextView textView) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            }

            private void setLoseColor(LRTextView textView) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_50abff));
            }

            private void setWinColor(LRTextView textView) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
            }

            private void setPingColor(LRTextView textView) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_2ac430));
            }
        };
    }

    /**
     * Adapter for head-to-head history. It draws a proportional win, tie and loss bar across the
     * screen width and a child list of past meetings over a copy of the shared historyList.
     */
    public BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean> getHistoryAdapter(BaseActivity context, int groupItem, List<LiveDetailDataBean.LeagueMatchListBean> list, MatchBean mBean, String no_data_tips, List<LiveDetailDataBean.LeagueMatchListBean> historyMain) {
        return new BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean>(context, groupItem, list) {
            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.LeagueMatchListBean data) {
                // Looks up the bean at the same position in historyMain, the same way the recent
                // adapter does. When it is null, the child rows only get scores.
                LiveDetailDataBean.LeagueMatchListBean currentItemean = null;
                if (historyMain != null && historyMain.size() > 0 && historyMain.size() > holder.getAdapterPosition()) {
                    currentItemean = historyMain.get(holder.getAdapterPosition());
                }
                MethodBean.setLayoutSize(holder.getView(R.id.tvHistoryTab1), style.DP_55, 0);
                MethodBean.setTextViewSize_18((TextView) holder.getView(R.id.tvHistoryTab1));
                MethodBean.setTextViewSize_18((TextView) holder.getView(R.id.tvHistoryHome));
                MethodBean.setTextViewSize_18((TextView) holder.getView(R.id.tvHistoryTab2));
                MethodBean.setTextViewSize_18((TextView) holder.getView(R.id.tvHistoryAway));
                LRTextView tvSpread = holder.getView(R.id.tvSpread);
                LRTextView tvTotal = holder.getView(R.id.tvTotal);
                MethodBean.setTextViewSize_18(tvSpread);
                MethodBean.setTextViewSize_18(tvTotal);
                if (mBean.getSportType() != 0) {
                    tvSpread.setText("让分");
                    tvTotal.setText("总分");
                } else {
                    tvTotal.setVisibility(View.GONE);
                    tvSpread.setText("让球");
                }
                RelativeLayout rlNull = holder.getView(R.id.rlNull);
                LRTextView tvData = holder.getView(R.id.tvData);
                rlNull.setVisibility(View.GONE);
                RecyclerView rvAnalyzeData = holder.getView(R.id.rvAnalyzeData);
                // Uses a different RecyclerView setup helper from the recent adapter. The list
                // starts hidden and is shown only when the group has matches.
                MethodBean.setRvNoExceptionVertical(rvAnalyzeData, mContext);

                rvAnalyzeData.setVisibility(View.GONE);
                LRTextView tvHistoryHint = holder.getView(R.id.tvHistoryHint);
                // Centred here, while the recent adapter aligns the same hint view to the start.
                tvHistoryHint.setGravity(Gravity.CENTER);

                String win = data.getTeamRecordWin().substring(0, data.getTeamRecordWin().length() - 1);
                String tie = data.getTeamRecordTie().substring(0, data.getTeamRecordTie().length() - 1);
                String lost = data.getTeamRecordLost().substring(0, data.getTeamRecordLost().length() - 1);
                int spreadWinCount = 0;
                String winPercent = "0%";
                String bigPercent = "0%";
                if (data.getCompetitionDataOdds() != null && data.getCompetitionDataOdds().size() > 0) {
                    int bigCount = 0;
                    for (LiveDetailDataBean.CompetitionDataOdds odds : data.getCompetitionDataOdds()) {
                        if ("赢".equals(odds.getWinOrLose())) {
                            spreadWinCount += 1;
                        }
                        if ("大".equals(odds.getBigSmall())) {
                            bigCount += 1;
                        }
                    }
                    winPercent = Math.round((spreadWinCount / (float) data.getCompetitionDataOdds().size()) * 100) + "%";
                    bigPercent = Math.round(bigCount / (float) data.getCompetitionDataOdds().size() * 100) + "%";
                }


                // The hint holds only the team name and the two rates. Win, tie and loss counts
                // are shown in the bar labels below instead.
                tvHistoryHint.setText(data.getTeamName() + " 赢盘率<font color='" + data.getTextColorWin() + "'>" + winPercent + "</font> 大球率<font color='" + data.getTextColorWin() + "'>" + bigPercent + "</font>");


                LRTextView tvHistoryHome = holder.getView(R.id.tvHistory_Home);
                LRTextView tvHistoryAway = holder.getView(R.id.tvHistory_Away);
                LRTextView tvHistoryCurrent = holder.getView(R.id.tvHistory_Current);
                LRTextView tvLost = holder.getView(R.id.tvLost);
                LRTextView tvTie = holder.getView(R.id.tvTie);
                LRTextView tvWin = holder.getView(R.id.tvWin);
                View rlWin = holder.getView(R.id.rlWin);
                View rlTie = holder.getView(R.id.rlTie);
                View rlLost = holder.getView(R.id.rlLost);
                // Bar end labels use the match teams' short names. Each is set only when that team
                // is present.
                if (mBean.getHome() != null) {
                    tvHistoryHome.setText(mBean.getHome().getShortName());
                }
                if (mBean.getAway() != null) {
                    tvHistoryAway.setText(mBean.getAway().getShortName());
                }
                // The heading reads 最近N场交锋, where N is the number of matches; for example, 6
                // matches gives 最近6场交锋.
                if (data.getCompetitionDataOdds() != null && data.getCompetitionDataOdds().size() > 0) {
                    tvHistoryCurrent.setText("最近" + data.getCompetitionDataOdds().size() + "场交锋");
                }
                // Full bar width is the screen width from WxApplication minus DP_26, shared by the
                // three segments.
                int width = WxApplication.WIDTH - style.DP_26;

                int winCount = 0;
                int loseCount = 0;
                int tieCount = 0;
                // Parses the three trimmed counts in the order win, tie, loss. A failure stops at
                // that point: counts parsed before it keep their values and the rest stay 0.
                try {
                    winCount = Integer.parseInt(win);
                    tieCount = Integer.parseInt(tie);
                    loseCount = Integer.parseInt(lost);
                } catch (Exception e) {
                }
                // Summed as a float so that each share below is a fractional division. If all
                // three counts are 0, every segment branch is skipped, so no division by zero
                // happens.
                float sumCount = winCount + tieCount + loseCount;
                // Pattern "0" formats percentages with no decimals using the default half-even
                // rounding. For example, 1 of 3 gives 33.33, shown as "33", and 2 of 3 gives
                // 66.67, shown as "67".
                DecimalFormat decimalFormat = new DecimalFormat("0");
                // The tie segment's background depends on its neighbours. Ties alone get the fully
                // rounded shape; with no wins it gets the start shape, with no losses the end
                // shape, and otherwise the middle shape.
                if (tieCount != 0) {
                    rlTie.setVisibility(View.VISIBLE);
                    tvTie.setText(tieCount + "平");
                    if (tieCount == sumCount) {
                        rlTie.setBackground(ContextCompat.getDrawable(mContext, R.drawable.all_tie_radiu));
                    } else if (winCount == 0) {
                        rlTie.setBackground(ContextCompat.getDrawable(mContext, R.drawable.history_tie_start2));
                    } else if (loseCount == 0) {
                        rlTie.setBackground(ContextCompat.getDrawable(mContext, R.drawable.history_tie_end2));
                    } else {
                        rlTie.setBackground(ContextCompat.getDrawable(mContext, R.drawable.history_tie2));
                    }
                    // Segment width is width × count / sum, truncated to int. With counts 5, 2 and
                    // 3 and a width of 1000 px, the bars are 500, 200 and 300 px and the labels
                    // read 50%, 20% and 30%.
                    MethodBean.setLayoutSize(rlTie, (int) (width * (tieCount / sumCount)), 0);
                    // Replaces the plain text set just above with the coloured label and the
                    // percentage.
                    tvTie.setText("<font color='" + data.getTextColorTie() + "'>" + tie + "</font>平(" + decimalFormat.format((tieCount * 100 / sumCount)) + "%)");
                } else {
                    // With no ties the tie bar is hidden. Sport type 0 still shows a "0平(0%)"
                    // label, while other types hide the label too.
                    if (mBean.getSportType() == 0) {
                        tvTie.setVisibility(View.VISIBLE);
                        tvTie.setText("<font color='" + data.getTextColorTie() + "'>0</font>平(0%)");
                    } else {
                        tvTie.setVisibility(View.GONE);
                    }
                    rlTie.setVisibility(View.GONE);
                }

                if (winCount != 0) {
                    rlWin.setVisibility(View.VISIBLE);
                    // A segment that holds every result uses a fully rounded background instead of
                    // the side shape.
                    if (winCount == sumCount) {
                        rlWin.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_fb4b4b_history));
                    } else {
                        rlWin.setBackground(ContextCompat.getDrawable(mContext, R.drawable.history_win2));
                    }
                    MethodBean.setLayoutSize(rlWin, (int) (width * (winCount / sumCount)), 0);
                    tvWin.setText("<font color='" + data.getTextColorWin() + "'>" + win + "</font>胜(" + decimalFormat.format((winCount * 100 / sumCount)) + "%)");
                } else {
                    tvWin.setText("<font color='" + data.getTextColorWin() + "'>0</font>胜(0%)");
                    rlWin.setVisibility(View.GONE);
                }

                // Loss segment: rounded background when losses are every result, otherwise the
                // side shape; its width and percentage are computed as for the tie and win
                // segments.
                if (loseCount != 0) {
                    rlLost.setVisibility(View.VISIBLE);
                    if (loseCount == sumCount) {
                        rlLost.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_50abff_2));
                    } else {
                        rlLost.setBackground(ContextCompat.getDrawable(mContext, R.drawable.history_lost2));
                    }
                    MethodBean.setLayoutSize(rlLost, (int) (width * (loseCount / sumCount)), 0);
                    // The loss label reads from lost and loseCount, and the text appended after it
                    // is 负.
                    tvLost.setText("<font color='" + data.getTextColorLost() + "'>" + lost + "</font>负(" + decimalFormat.format((loseCount * 100 / sumCount)) + "%)");
                } else {
                    tvLost.setText("<font color='" + data.getTextColorLost() + "'>0</font>负(0%)");
                    rlLost.setVisibility(View.GONE);
                }
                if (data.getCompetitionDataOdds() != null && data.getCompetitionDataOdds().size() > 0) {
                    rvAnalyzeData.setVisibility(View.VISIBLE);
                    holder.getView(R.id.layoutTitle).setVisibility(View.VISIBLE);
                    // Same shared-list rule as recentList: it is cleared and refilled for each row
                    // and a copy is passed to the new child adapter.
                    historyList.clear();
                    historyList.addAll(data.getCompetitionDataOdds());
                    BaseRecycleViewAdapter<LiveDetailDataBean.CompetitionDataOdds> historyAdapter = getLiveDetailHistoryAdapter(mContext, R.layout.item_livedetail_competition, new ArrayList<>(historyList), mBean, currentItemean);
                    rvAnalyzeData.setAdapter(historyAdapter);
                } else {
                    holder.getView(R.id.layoutTitle).setVisibility(View.GONE);
                    rlNull.setVisibility(View.VISIBLE);
                    tvData.setText(no_data_tips);
                }
            }
        };
    }

    /**
     * Uses the same row layout and colouring as the recent child adapter, but the names come from
     * the match itself. The flag from getHome decides whether the match home team sits left (主) or
     * right (客), and getAway is never checked for a flag. currentItem only acts as a gate: when it
     * is null or its team name is empty, names and result colours are not set.
     */
    private BaseRecycleViewAdapter<LiveDetailDataBean.CompetitionDataOdds> getLiveDetailHistoryAdapter(Context context, int layoutId, List<LiveDetailDataBean.CompetitionDataOdds> list, MatchBean mBean, LiveDetailDataBean.LeagueMatchListBean currentItem) {
        return new BaseRecycleViewAdapter<LiveDetailDataBean.CompetitionDataOdds>(context, layoutId, list) {
            private LiveDetailDataBean.CompetitionDataOdds dataBean;
            private LRTextView tvfirsthalfScore;
            private LRTextView tvLeftName, tvRightName;
            private LRTextView tvLeftScore, tvRightScore;
            private LRTextView tvHistoryLine;

            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.CompetitionDataOdds data) {
                this.dataBean = data;
                LinearLayout llSpread = holder.getView(R.id.llSpread);
                LinearLayout llTotal = holder.getView(R.id.llTotal);
                // Sport type 0 hides the total block, as in the recent child adapter.
                if (mBean.getSportType() == 0) {
                    llTotal.setVisibility(View.GONE);
                }
                MethodBean.setLayoutSize(holder.getView(R.id.llHistoryMatch), style.DP_55, 0);
                LRTextView tvHistoryTime = holder.getView(R.id.tvHistoryTime);
                MethodBean.setTextViewSize_18(tvHistoryTime);
                tvHistoryTime.setText(dataBean.getDate());
                tvfirsthalfScore = holder.getView(R.id.tvfirsthalfScore);
                MethodBean.setTextViewSize_20(tvfirsthalfScore);
                if (TextUtils.isEmpty(data.getHalfScore())) {
                    tvfirsthalfScore.setVisibility(View.GONE);
                } else {
                    tvfirsthalfScore.setVisibility(View.VISIBLE);
                    tvfirsthalfScore.setText("(" + data.getHalfScore() + ")");
                }
                LRTextView tvHistoryMatch = holder.getView(R.id.tvHistoryMatch);
                MethodBean.setTextViewSize_18(tvHistoryMatch);
                tvHistoryMatch.setText(dataBean.getCompetitionName());
                tvLeftName = holder.getView(R.id.tvHistoryHomeName);
                MethodBean.setTextViewSize_20(tvLeftName);
                tvRightName = holder.getView(R.id.tvHistoryAwayName);
                MethodBean.setTextViewSize_20(tvRightName);

                tvLeftScore = holder.getView(R.id.tvHistoryHomeScore);
                MethodBean.setTextViewSize_24(tvLeftScore);
                tvHistoryLine = holder.getView(R.id.tvHistoryLine);
                tvRightScore = holder.getView(R.id.tvHistoryAwayScore);
                MethodBean.setTextViewSize_24(tvRightScore);
                setHistoryName();

                LRTextView tvSpread1 = holder.getView(R.id.tvSpread1);
                MethodBean.setTextViewSize_16(tvSpread1);
                LRTextView tvSpread2 = holder.getView(R.id.tvSpread2);
                MethodBean.setTextViewSize_16(tvSpread2);
                // Spread and total colours and the "/" placeholder rules are the same as in the
                // recent child adapter.
                if (!TextUtils.isEmpty(dataBean.getWinOrLose()) && !dataBean.getWinOrLose().equals("赢")) {
                    if (dataBean.getWinOrLose().equals("走")) {
                        setPingColor(tvSpread1);
                        setPingColor(tvSpread2);
                    } else {
                        setLoseColor(tvSpread1);
                        setLoseColor(tvSpread2);
                    }
                } else {
                    setWinColor(tvSpread1);
                    setWinColor(tvSpread2);
                }

                if (TextUtils.isEmpty(dataBean.getLet())) {
                    tvSpread1.setText("/");
                    setAwayColor(tvSpread1);
                } else {
                    tvSpread1.setText(dataBean.getLet());
                }

                if (TextUtils.isEmpty(dataBean.getWinOrLose())) {
                    tvSpread2.setText("/");
                    setAwayColor(tvSpread2);
                } else {
                    tvSpread2.setText(dataBean.getWinOrLose());
                }


                LRTextView tvTotal1 = holder.getView(R.id.tvTotal1);
                MethodBean.setTextViewSize_16(tvTotal1);
                LRTextView tvTotal2 = holder.getView(R.id.tvTotal2);
                MethodBean.setTextViewSize_16(tvTotal2);
                if (!TextUtils.isEmpty(dataBean.getBigSmall()) && !dataBean.getBigSmall().equals("大")) {
                    if (dataBean.getBigSmall().equals("走")) {
                        setPingColor(tvTotal1);
                        setPingColor(tvTotal2);
                    } else {
                        setLoseColor(tvTotal1);
                        setLoseColor(tvTotal2);
                    }
                } else {
                    setWinColor(tvTotal1);
                    setWinColor(tvTotal2);
                }

                if (TextUtils.isEmpty(dataBean.getTotal())) {

                    tvTotal1.setText("/");
                    setAwayColor(tvTotal1);
                } else {
                    tvTotal1.setText(dataBean.getTotal());
                }

                if (TextUtils.isEmpty(dataBean.getBigSmall())) {

                    tvTotal2.setText("/");
                    setAwayColor(tvTotal2);
                } else {
                    tvTotal2.setText(dataBean.getBigSmall());
                }


            }

            //设置历史交战信息
            private void setHistoryName() {
                // Score parsing matches the recent child adapter: a parse failure leaves -1, which
                // is shown as a dash and compares as equal.
                int leftS = -1;
                int rightS = -1;
                try {
                    String[] text = dataBean.getScore().split("-");
                    leftS = Integer.parseInt(text[0]);
                    rightS = Integer.parseInt(text[1]);

                } catch (Exception e) {
                }
                tvLeftScore.setText(-1 == leftS ? "-" : (leftS + ""));
                tvRightScore.setText(-1 == rightS ? "-" : (rightS + ""));
                if (currentItem == null)
                    return;
                // Both flags must be non-empty here, while the recent child adapter only requires
                // them to be non-null.
                if (dataBean == null || TextUtils.isEmpty(dataBean.getHome()) || TextUtils.isEmpty(dataBean.getAway()) || TextUtils.isEmpty(currentItem.getTeamName())) {
                    return;
                }
                if (dataBean.getHome().equals("主")) {
                    // Each name is set only when the match has that team with a non-empty name.
                    // The colour is applied either way.
                    if (mBean.getHome() != null && !TextUtils.isEmpty(mBean.getHome().getName())) {
                        tvLeftName.setText(mBean.getHome().getName());
                    }
                    setHomeColor(tvLeftName);
                    if (mBean.getAway() != null && !TextUtils.isEmpty(mBean.getAway().getName())) {
                        tvRightName.setText(mBean.getAway().getName());
                    }
                    setAwayColor(tvRightName);
                    if (leftS > rightS) {
                        setHomeWin();
                    } else if (leftS < rightS) {
                        setHomeLose();
                    } else {
                        setHomePing();
                    }
                } else if (dataBean.getHome().equals("客")) {
                    if (mBean.getHome() != null && !TextUtils.isEmpty(mBean.getHome().getName())) {
                        tvRightName.setText(mBean.getHome().getName());
                    }
                    setHomeColor(tvRightName);
                    if (mBean.getAway() != null && !TextUtils.isEmpty(mBean.getAway().getName())) {
                        tvLeftName.setText(mBean.getAway().getName());
                    }
                    setAwayColor(tvLeftName);
                    // With 客, the match home team is on the right, so right above left counts as a
                    // win; a score of 0-2 uses setHomeWin.
                    if (leftS < rightS) {
                        setHomeWin();
                    } else if (leftS > rightS) {
                        setHomeLose();
                    } else {
                        setHomePing();
                    }
                }


            }

            // Same colour scheme as the recent child adapter: the scores and separator share the
            // result colour.
            private void setHomeLose() {
                setLoseColor(tvLeftScore);
                setLoseColor(tvRightScore);
                setLoseColor(tvHistoryLine);
            }

            private void setHomePing() {
                setPingColor(tvLeftScore);
                setPingColor(tvRightScore);
                setPingColor(tvHistoryLine);
            }

            private void setHomeWin() {
                setWinColor(tvLeftScore);
                setWinColor(tvRightScore);
                setWinColor(tvHistoryLine);
            }

            private void setHomeColor(LRTextView textView) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }

            private void setAwayColor(LRTextView textView) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            }

            private void setLoseColor(LRTextView textView) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_50abff));
            }

            private void setWinColor(LRTextView textView) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe0000));
            }

            private void setPingColor(LRTextView textView) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_2ac430));
            }


        };

    }

    /**
     * Binds nothing: rows are inflated from lineItem and show the layout's own content, one per
     * list entry.
     */
    public BaseRecycleViewAdapter<LiveDetailDataBean.PlaerDatas> getFootPlayer(BaseActivity context, int lineItem, List<LiveDetailDataBean.PlaerDatas> list) {
        return new BaseRecycleViewAdapter<LiveDetailDataBean.PlaerDatas>(context, lineItem, list) {
            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.PlaerDatas data) {

            }
        };
    }

    /**
     * Builds one group per team, with its icon and name above a full-height, non-scrolling child
     * list of fixtures. Each child row shows the date, the competition and the two team names
     * taken from the bean.
     */
    public BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean> getWeiLaiAdapter(BaseActivity context, List<LiveDetailDataBean.LeagueMatchListBean> list) {
        return new BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean>(context, R.layout.weilai_group, list) {

            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.LeagueMatchListBean data) {
                LRImageView ivIcon = (LRImageView) holder.getView(R.id.ivWlTeamIcon);
                // Team icon at 100 by 100 with corner size DP_2, using the shared placeholder.
                LRImgLoadUtil.loadRoundedCornersEtag(ivIcon, data.getTeamIcon(), ConstantsBean.DEFAULTE_PLARICON, 100, 100, style.DP_2);
                LRTextView tvWlTeamName = holder.getView(R.id.tvWlTeamName);
                tvWlTeamName.setText(data.getTeamName());
                RecyclerView rvWeiLai = holder.getView(R.id.rvWeiLai);
                MethodBean.setRvVerticalFullNoScroll(rvWeiLai, mContext);
                // A new child adapter is created on every bind over the bean's own list, not a
                // copy. Inside it, the parameter data shadows the group bean.
                BaseRecycleViewAdapter<LiveDetailDataBean.CompetitionDataOdds> weilaiAdapter = new BaseRecycleViewAdapter<LiveDetailDataBean.CompetitionDataOdds>(mContext, R.layout.weilai_item, data.getCompetitionDataOdds()) {
                    @Override
                    public void convert(BaseViewHolder holder, LiveDetailDataBean.CompetitionDataOdds data) {
                        LRTextView tvWeilaiTime = holder.getView(R.id.tvWeilaiTime);
                        tvWeilaiTime.setText(data.getDate());

                        LRTextView tvWeilaiCom = holder.getView(R.id.tvWeilaiCom);

                        tvWeilaiCom.setText(data.getCompetitionName());
                        LRTextView tvAwayName = holder.getView(R.id.tvAwayName);
                        LRTextView tvHomeName = holder.getView(R.id.tvHomeName);
                        LRImageView ivAwayIcon = holder.getView(R.id.ivAwayIcon);
                        LRImageView ivHomeIcon = holder.getView(R.id.ivHomeIcon);
                        tvHomeName.setText(data.getHome());
                        tvAwayName.setText(data.getAway());
                    }
                };
                rvWeiLai.setAdapter(weilaiAdapter);
            }
        };
    }

    /**
     * Fixture group variant for a second layout. It adds margins and sizes, shows the time
     * interval, and darkens the side of each fixture that belongs to the group's team.
     */
    public BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean> getWeiLaiComAdapter(BaseActivity context, List<LiveDetailDataBean.LeagueMatchListBean> list) {
        return new BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean>(context, R.layout.weilai_group_foot, list) {

            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.LeagueMatchListBean data) {
                MethodBean.setLayoutMargin(holder.getView(R.id.layoutTeam), style.DP_13, style.DP_9, style.DP_13, style.DP_8);
                MethodBean.setLayoutSize(holder.getView(R.id.layoutTitle), 0, style.DP_24);
                LRTextView tvWlTeamName = holder.getView(R.id.tvWlTeamName);
                tvWlTeamName.setText(data.getTeamName());
                MethodBean.setLayoutMargin(tvWlTeamName, style.DP_8, 0, 0, 0);
                RecyclerView rvFootWeilai = holder.getView(R.id.rvFootWeilai);
                MethodBean.setRvVerticalFullNoScroll(rvFootWeilai, mContext);
                // The child parameter is named odds so that data still refers to the group bean
                // whose team id is compared below.
                rvFootWeilai.setAdapter(new BaseRecycleViewAdapter<LiveDetailDataBean.CompetitionDataOdds>(mContext, R.layout.weilai_item_foot, data.getCompetitionDataOdds()) {
                    @Override
                    public void convert(BaseViewHolder holder, LiveDetailDataBean.CompetitionDataOdds odds) {
                        // Vertical margins of DP_8 on each fixture row, applied on every bind.
                        MethodBean.setLayoutMargin(holder.getView(R.id.ll_content), 0, style.DP_8, 0, style.DP_8);
                        LRTextView tvHome = holder.getView(R.id.tvHome);
                        MethodBean.setTextViewSize_24(tvHome);
                        LRTextView tvMatchTime = holder.getView(R.id.tvMatchTime);
                        MethodBean.setTextViewSize_24(tvMatchTime);
                        LRTextView tvTime = holder.getView(R.id.tvTime);
                        MethodBean.setTextViewSize_24(tvTime);
                        LRTextView tvAway = holder.getView(R.id.tvAway);
                        MethodBean.setTextViewSize_24(tvAway);
                        LRTextView tvMatch = holder.getView(R.id.tvMatch);
                        MethodBean.setTextViewSize_24(tvMatch);
                        tvHome.setText(odds.getHome());
                        tvMatchTime.setText(odds.getDate());
                        tvTime.setText(odds.getTimeInterval());
                        tvAway.setText(odds.getAway());
                        tvMatch.setText(odds.getCompetitionName());
                        // Both names are reset to grey first because holders are reused. Then the
                        // side whose id equals the group's team id is darkened, with home checked
                        // before away. getTeamId must be non-null because equals is called on it.
                        tvAway.setTextColor(ContextCompat.getColor(mContext, R.color.color_757575));
                        tvHome.setTextColor(ContextCompat.getColor(mContext, R.color.color_757575));
                        if (data.getTeamId().equals(odds.getHomeId())) {
                            tvHome.setTextColor(ContextCompat.getColor(mContext, R.color.color_111111));
                        } else if (data.getTeamId().equals(odds.getAwayId())) {
                            tvAway.setTextColor(ContextCompat.getColor(mContext, R.color.color_111111));
                        }
                    }
                });
            }
        };
    }
}
