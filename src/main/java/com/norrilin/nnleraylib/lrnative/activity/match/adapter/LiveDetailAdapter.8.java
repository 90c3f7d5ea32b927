package com.norrilin.nnleraylib.lrnative.activity.match.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;
import java.util.ArrayList;
import java.util.List;

public class LiveDetailAdapter extends RecyclerView.Adapter {

    private BaseActivity mContext;
    private MatchBean mainBean;
    private StyleNumbers style_2 = StyleNumbers.getInstance();

    private List<LiveDetailDataBean.LeagueMatchListBean> historyMainList = new ArrayList<>();
    private List<LiveDetailDataBean.LeagueMatchListBean> historyList = new ArrayList<>();
    private List<LiveDetailDataBean.LeagueMatchListBean> resentList = new ArrayList<>();

    class LiveDetailViewHolder extends RecyclerView.ViewHolder {

        private LRTextView tvSingleNull;
        private View rlSingleNull;
        private RecyclerView rvVertical;
        private BaseRecycleViewAdapter<LiveDetailDataBean.LeagueMatchListBean> historyAdapter;

        private LRTextView tvReliStart;
        private ImageView ivReliStart;

        private boolean hisSameCom = false;
        private boolean hisSameHomeAway = false;
        private boolean history6 = false;
        private boolean history12 = false;

        private boolean resentCom = false;
        private boolean resentHomeAway = false;
        private boolean resent10 = false;
        private boolean resent20 = false;
        private int leftSession = 0;
        private int rightSession = 0;

        // Filters the recent matches of one side (position 1 = away, otherwise home) and stores the result in resentList
        private void resentHomeList(LiveDetailDataBean.LeagueMatchListBean bean, int position) {
            // The cap is 10 only while resent10 is set; any other state, including both flags
            // false, caps at 20.
            int length = resent10 ? 10 : 20;

            // Returns before touching visibility, so on missing data the views keep whatever state
            // they had.
            if (mainBean == null || mainBean.getHome() == null || bean == null) {
                return;
            }
            rlSingleNull.setVisibility(View.GONE);
            rvVertical.setVisibility(View.VISIBLE);
            List<LiveDetailDataBean.CompetitionDataOdds> competitionDataOddsList = new ArrayList<>();
            // The bean is deep-copied through a JSON round trip so that replacing its odds list
            // below leaves the caller's bean and its full list untouched.
            LiveDetailDataBean.LeagueMatchListBean leagueMatchListBean = JSON.parseObject(JSON.toJSONString(bean), LiveDetailDataBean.LeagueMatchListBean.class);
            for (int j = 0; j < bean.getCompetitionDataOdds().size(); j++) {
                LiveDetailDataBean.CompetitionDataOdds item = bean.getCompetitionDataOdds().get(j);
                // Side matching compares the item's home marker: "客" when position is 1, "主" for
                // every other position.
                boolean isSameSide = position == 1 ? "客".equals(item.getHome()) : "主".equals(item.getHome());
                // Four filter combinations: no filter, same side only, same competition only, or
                // both; competition matching uses equals on mainBean's id, so a null id there
                // throws.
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
                // Stops as soon as the cap is reached, so only the first length matching items in
                // list order are kept.
                if (competitionDataOddsList.size() >= length) {
                    break;
                }
            }

            if (leagueMatchListBean != null) {
                leagueMatchListBean.setCompetitionDataOdds(competitionDataOddsList);
                resentList.add(leagueMatchListBean);
                // resentList is appended to, never cleared here, so the entry at index position is
                // read only when enough entries exist; the entry just added is used only if it
                // landed at that index.
                if (resentList != null && resentList.size() > position && resentList.get(position) != null
                        && resentList.get(position).getCompetitionDataOdds() != null) {
                    replaceResentData(resentList.get(position).getCompetitionDataOdds().size(), resentList.get(position));
                }
            }
        }

        /**
         * Sets up the four filter tabs for one block; liveStatus 3 drives the history lists and 19
         * the recent lists, and any other value leaves sessions at 0 and the tabs without text.
         */
        private void initHistoryClick(View view, int liveStatus) {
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

            switch (liveStatus) {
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
            // The colours and drawables are loaded once and shared by all four listeners, so every
            // tab in a selected state shows the same Drawable instance.
            final int clickTvColor = ContextCompat.getColor(mContext, R.color.white);
            final int noClickTvColor = ContextCompat.getColor(mContext, R.color.color_F0BD2E);
            final Drawable istabClick = ContextCompat.getDrawable(mContext, R.drawable.bg_data_tab_selected);
            final Drawable nottabClick = ContextCompat.getDrawable(mContext, R.drawable.bg_stroke_edb01d);

            // Tabs 1 and 2 toggle independently, and each click re-runs the filter for the block's
            // status.
            tvTab1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (liveStatus) {
                        case 3://历史数据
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
                    switch (liveStatus) {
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

            // Tabs 3 and 4 act as a radio pair: selecting one clears the other's background and
            // flag, so at most one of the count limits is active.
            tvTab3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvTab3.setBackground(istabClick);
                    MethodBean.setTextViewSize_22(tvTab3);
                    MethodBean.setTextViewSize_18(tvTab4);
                    tvTab4.setBackground(null);
                    tvTab3.setTextColor(clickTvColor);
                    tvTab4.setTextColor(noClickTvColor);
                    switch (liveStatus) {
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
                    switch (liveStatus) {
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

            // The initial look matches a tab 3 click, and both short-count flags are set whatever
            // the status, so the first filter run uses 6 or 10.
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
            int length = 12;

            // Any state other than history6, including both flags false, falls back to 12 matches.
            if (history6) {
                length = 6;
            } else {
                length = 12;
            }

            // An empty source list or missing home data shows the empty-state text and hides the
            // list, and the cached historyList is left as it was.
            if (mainBean == null || mainBean.getHome() == null || historyMainList.size() == 0) {
                tvSingleNull.setText("暂无历史交锋");
                rlSingleNull.setVisibility(View.VISIBLE);
                rvVertical.setVisibility(View.GONE);
                return;
            }
            rlSingleNull.setVisibility(View.GONE);
            rvVertical.setVisibility(View.VISIBLE);
            // historyList is rebuilt from scratch on every filter change, so it holds at most one
            // merged entry.
            historyList.clear();

            boolean isEnouth = false;
            List<LiveDetailDataBean.CompetitionDataOdds> competitionDataOddsList = new ArrayList<>();
            // Reassigned on each outer pass, so the copy that gets the merged odds is the last
            // league entry visited, while the odds collected span every league up to the cap.
            LiveDetailDataBean.LeagueMatchListBean leagueMatchListBean = new LiveDetailDataBean.LeagueMatchListBean();
            for (int i = 0; i < historyMainList.size() && !isEnouth; i++) {
                LiveDetailDataBean.LeagueMatchListBean leagueMatchListBeanTemp = historyMainList.get(i);
                leagueMatchListBean = JSON.parseObject(JSON.toJSONString(leagueMatchListBeanTemp), LiveDetailDataBean.LeagueMatchListBean.class);
                for (int j = 0; j < leagueMatchListBeanTemp.getCompetitionDataOdds().size(); j++) {
                    LiveDetailDataBean.CompetitionDataOdds itemNoHost = leagueMatchListBeanTemp.getCompetitionDataOdds().get(j);
                    // The boolean is turned into "true"/"false" text to switch on; the default
                    // branch means the filter flag is on.
                    switch ("" + (!hisSameCom) + "") {
                        case "true":
                            switch ("" + (!hisSameHomeAway) + "") {
                                case "true":
                                    competitionDataOddsList.add(itemNoHost);
                                    break;
                                default:
                                    // With the home/away filter on, only items marked "主" are
                                    // kept; unlike the recent view, there is no side parameter
                                    // here.
                                    if ("主".equals(itemNoHost.getHome())) {
                                        competitionDataOddsList.add(itemNoHost);
                                    }
                                    break;
                            }
                            break;
                        default:
                            switch ("" + (!hisSameHomeAway) + "") {
                                case "true":
                                    if (mainBean.getCompetetionId().equals(itemNoHost.getCompetitionId())) {
                                        competitionDataOddsList.add(itemNoHost);
                                    }
                                    break;
                                default:
                                    if (mainBean.getCompetetionId().equals(itemNoHost.getCompetitionId()) && ("主".equals(itemNoHost.getHome()))) {
                                        competitionDataOddsList.add(itemNoHost);
                                    }
                                    break;
                            }
                            break;
                    }
                    // isEnouth ends the outer loop as well, so the total across all leagues never
                    // exceeds length, for example 6 items when history6 is set.
                    if (competitionDataOddsList.size() >= length) {
                        isEnouth = true;
                        break;
                    }
                }
            }

            // No entry is added when nothing matched, which leaves historyList empty and shows the
            // empty state below.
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
            // The adapter may not exist yet on the first call, in which case only the lists and
            // visibility are updated.
            if (historyAdapter != null) {
                historyAdapter.notifyDataSetChanged();
            }
        }


        private void setJingongFangXiang(int leftOrRight) {

            // Only 1 means left to right; every other value, including 0, shows right to left.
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
}
