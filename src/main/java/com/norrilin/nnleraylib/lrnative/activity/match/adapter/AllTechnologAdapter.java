/*
 * Shows match technical statistics in a RecyclerView, with an optional header of two pie charts
 * plus card and corner counts above one row per statistic. addTopType stores the header data and
 * sets hasTopData. getItemCount, getItemViewType and onBindViewHolder then shift every statistic
 * row down by one, so adapter position p maps to mList index p-1. TopViewHolder reads the
 * adapter's shared attack, dangerous-attack and mainBean fields when it binds.
 * AllTechnologViewHolder fills one row from a TeamTechnologyAnalysisBean and lets that bean size
 * the two comparison bars.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.view.PieChart;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class AllTechnologAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Statistic rows in display order; the header is not part of this list and is counted
     * separately.
     */
    private List<LiveDetailDataBean.TeamTechnologyAnalysisBean> mList;
    private BaseActivity mContext;
    /**
     * Becomes true only through addTopType with a non-null bean, and nothing resets it, so once a
     * header is added it stays for the adapter's lifetime.
     */
    private boolean hasTopData = false;
    private StyleNumbers style = StyleNumbers.getInstance();
    private MatchBean mainBean;
    /**
     * Counts held as text for the header charts; they are parsed to int when the header binds, and
     * null or empty is read as 0.
     */
    private String attackCountHome, attackCountAway, dangerousAttackCountHome, dangerousAttackCountAway;

    public AllTechnologAdapter(BaseActivity context, List<LiveDetailDataBean.TeamTechnologyAnalysisBean> list) {
        this.mList = list;
        this.mContext = context;
    }

    /**
     * Type 0 inflates a statistic row; any other type inflates the header layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.alltechnolog_item, parent, false);
            return new AllTechnologViewHolder(contentView);
        } else {
            View headView = LayoutInflater.from(parent.getContext()).inflate(R.layout.alltechnolog_top, parent, false);
            return new TopViewHolder(headView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ordinary rows subtract one from the position when a header is present. Example: 5
        // statistics with a header give 6 items, and position 5 maps to index 4, the last row,
        // which gets the extra DP_21 bottom padding. Every other row gets top padding only.
        if (getItemViewType(position) == 0) {
            AllTechnologViewHolder viewHolder = (AllTechnologViewHolder) holder;
            int index = hasTopData ? position - 1 : position;
            if (index == mList.size() - 1) {
                holder.itemView.setPadding(0, style.DP_14, 0, style.DP_21);
            } else {
                holder.itemView.setPadding(0, style.DP_14, 0, 0);
            }
            viewHolder.initData(mList.get(index));
        } else {
            TopViewHolder topViewHolder = (TopViewHolder) holder;
            topViewHolder.initData();
        }
    }

    /**
     * Only position 0 can be the header (type 1), and only when header data was added; every other
     * position is a statistic row (type 0).
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && hasTopData) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        if (hasTopData) {
            return mList.size() + 1;
        }
        return mList.size();
    }

    /**
     * Holds one statistic row: a title, the home and away values, and two bar views whose widths
     * the bound bean sets.
     */
    private class AllTechnologViewHolder extends RecyclerView.ViewHolder {
        private LRTextView tvAllTlTitle, tvAllTlHomeNums, tvAllTlAwayNums;
        private TextView tvAllTlHomeLine, tvAllTlAwayLine;

        public AllTechnologViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        /**
         * Both bars start at width 0 with DP_4 height, and the away bar gets a DP_3 margin. Their
         * final widths come from setLinearLayoutFloat during binding.
         */
        private void initView() {
            tvAllTlTitle = itemView.findViewById(R.id.tvAllTlTitle);
            tvAllTlHomeNums = itemView.findViewById(R.id.tvAllTlHomeNums);
            tvAllTlAwayNums = itemView.findViewById(R.id.tvAllTlAwayNums);
            tvAllTlHomeLine = itemView.findViewById(R.id.tvAllTlHomeLine);
            tvAllTlAwayLine = itemView.findViewById(R.id.tvAllTlAwayLine);
            MethodBean.setViewWidthAndHeightLinearLayout(tvAllTlHomeLine, 0, style.DP_4);
            MethodBean.setViewMarginWithLinear(true, tvAllTlAwayLine, 0, style.DP_4, style.DP_3, 0, 0, 0);
        }

        public void initData(LiveDetailDataBean.TeamTechnologyAnalysisBean itemBean) {
            tvAllTlTitle.setText(itemBean.getTechnologyName());

            // Only the statistic keyed "possession" gets a percent sign appended to both sides;
            // every other key shows the raw text.
            if (itemBean.getTechnologyKey().equals("possession")) {
                tvAllTlHomeNums.setText(itemBean.getHomeTechnologyDes() + "%");
                tvAllTlAwayNums.setText(itemBean.getAwayTechnologyDes() + "%");
            } else {
                tvAllTlHomeNums.setText(itemBean.getHomeTechnologyDes());
                tvAllTlAwayNums.setText(itemBean.getAwayTechnologyDes());
            }

            if (!itemBean.getAwayTechnologyDes().contains("%")) {
                itemBean.getHomeTechnologyDes().contains("%");
            }
            // Writes a static field of LiveDetailDataBean, which all beans share. It is set on
            // every bind, before the bean sizes the bars.
            LiveDetailDataBean.lineUser = 2;

            itemBean.setLinearLayoutFloat(tvAllTlHomeLine, tvAllTlAwayLine);
        }
    }

    /**
     * Header row showing two pie charts that compare home and away attack counts and
     * dangerous-attack counts, with each side's red card, yellow card and corner numbers.
     */
    private class TopViewHolder extends RecyclerView.ViewHolder {
        private PieChart pieStartType, pieEndType;
        private LRTextView tvHomeStart, tvStartType, tvAwayStart, tvHomeEnd, tvEndType, tvAwayEnd;
        private LRTextView redCardStart, yellowCardStart, cornerCardStart;
        private LRTextView redCardEnd, yellowCardEnd, cornerCardEnd;

        public TopViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        /**
         * Fixes the header's spacing in code: top padding, the margins around the divider and the
         * card labels, 43dp square pie charts, and 24-size type for the two chart captions.
         */
        private void initView() {
            itemView.setPadding(0, style.DP_12, 0, 0);
            MethodBean.setLayoutMargin(itemView.findViewById(R.id.viewLine), style.DP_15, style.DP_16, style.DP_15, style.DP_2);
            pieStartType = itemView.findViewById(R.id.pieStartType);
            pieEndType = itemView.findViewById(R.id.pieEndType);
            tvHomeStart = itemView.findViewById(R.id.tvHomeStart);
            tvStartType = itemView.findViewById(R.id.tvStartType);
            tvAwayStart = itemView.findViewById(R.id.tvAwayStart);
            tvHomeEnd = itemView.findViewById(R.id.tvHomeEnd);
            tvEndType = itemView.findViewById(R.id.tvEndType);
            MethodBean.setTextViewSize_24(tvEndType);
            MethodBean.setTextViewSize_24(tvStartType);
            tvAwayEnd = itemView.findViewById(R.id.tvAwayEnd);

            redCardStart = itemView.findViewById(R.id.redCardStart);
            MethodBean.setLayoutMargin(redCardStart, 0, style.DP_18, style.DP_8, 0);

            yellowCardStart = itemView.findViewById(R.id.yellowCardStart);
            cornerCardStart = itemView.findViewById(R.id.cornerCardStart);
            MethodBean.setLayoutMargin(cornerCardStart, style.DP_8, 0, 0, 0);

            redCardEnd = itemView.findViewById(R.id.redCardEnd);
            MethodBean.setLayoutMargin(redCardEnd, style.DP_8, 0, 0, 0);

            yellowCardEnd = itemView.findViewById(R.id.yellowCardEnd);
            cornerCardEnd = itemView.findViewById(R.id.cornerCardEnd);
            MethodBean.setLayoutMargin(cornerCardEnd, 0, 0, style.DP_8, 0);
            MethodBean.setViewWidthAndHeightLinearLayout(pieStartType, style.DP_43, style.DP_43);
            MethodBean.setViewWidthAndHeightLinearLayout(pieEndType, style.DP_43, style.DP_43);

            MethodBean.setLayoutMargin(tvHomeStart, 0, style.DP_18, style.DP_3, 0);
            MethodBean.setLayoutMargin(tvAwayStart, style.DP_3, style.DP_18, 0, 0);
            MethodBean.setLayoutMargin(tvHomeEnd, 0, style.DP_18, style.DP_1, 0);
            MethodBean.setLayoutMargin(tvAwayEnd, style.DP_1, style.DP_18, 0, 0);
        }

        /**
         * Builds each chart with two entries, home first and away second. The larger side gets
         * color_ff8600 and the smaller gets color_c0c0c0. Example: home 12, away 8 gives (12,
         * color_ff8600) and (8, color_c0c0c0). On a tie, each side is coloured on its own: a
         * non-zero value gets color_ff8600 and a zero gets color_c0c0c0.
         */
        public void initData() {
            //初始化圆饼统计图数据
            ArrayList<PieChart.Entry> attackEntries = new ArrayList<>();

            //进攻
            String homeAttacksText = "0";
            if (!TextUtils.isEmpty(attackCountHome)) {
                homeAttacksText = attackCountHome;

            }
            // Integer.parseInt throws NumberFormatException for text that is not a plain integer,
            // so any non-empty count stored by addTopType must be numeric.
            int homeAttacks = Integer.parseInt(homeAttacksText);

            String awayAttacksText = "0";
            if (!TextUtils.isEmpty(attackCountAway)) {
                awayAttacksText = attackCountAway;
            }
            int awayAttacks = Integer.parseInt(awayAttacksText);
            if (homeAttacks > awayAttacks) {
                attackEntries.add(new PieChart.Entry(homeAttacks, R.color.color_ff8600));
                attackEntries.add(new PieChart.Entry(awayAttacks, R.color.color_c0c0c0));
            } else if (homeAttacks < awayAttacks) {
                attackEntries.add(new PieChart.Entry(homeAttacks, R.color.color_c0c0c0));
                attackEntries.add(new PieChart.Entry(awayAttacks, R.color.color_ff8600));
            } else {
                if (homeAttacks == 0) {
                    attackEntries.add(new PieChart.Entry(homeAttacks, R.color.color_c0c0c0));

                } else {
                    attackEntries.add(new PieChart.Entry(homeAttacks, R.color.color_ff8600));
                }
                if (awayAttacks == 0) {
                    attackEntries.add(new PieChart.Entry(awayAttacks, R.color.color_c0c0c0));

                } else {
                    attackEntries.add(new PieChart.Entry(awayAttacks, R.color.color_ff8600));
                }
            }


            // The attack chart gets its entries before the dangerous-attack values are parsed.
            pieStartType.setData(attackEntries);

            //危险进攻
            ArrayList<PieChart.Entry> dangerousAttackEntries = new ArrayList<>();
            String homeDangerousAttacksText = "0";
            if (!TextUtils.isEmpty(dangerousAttackCountHome)) {
                homeDangerousAttacksText = dangerousAttackCountHome;
            }
            int homeDangerousAttacks = Integer.parseInt(homeDangerousAttacksText);

            String awayDangerousAttacksText = "0";
            if (!TextUtils.isEmpty(dangerousAttackCountAway)) {
                awayDangerousAttacksText = dangerousAttackCountAway;
            }
            int awayDangerousAttacks = Integer.parseInt(awayDangerousAttacksText);
            if (homeDangerousAttacks > awayDangerousAttacks) {
                dangerousAttackEntries.add(new PieChart.Entry(homeDangerousAttacks, R.color.color_ff8600));
                dangerousAttackEntries.add(new PieChart.Entry(awayDangerousAttacks, R.color.color_c0c0c0));
            } else if (homeDangerousAttacks < awayDangerousAttacks) {
                dangerousAttackEntries.add(new PieChart.Entry(homeDangerousAttacks, R.color.color_c0c0c0));
                dangerousAttackEntries.add(new PieChart.Entry(awayDangerousAttacks, R.color.color_ff8600));
            } else {
                if (homeDangerousAttacks == 0) {
                    dangerousAttackEntries.add(new PieChart.Entry(homeDangerousAttacks, R.color.color_c0c0c0));

                } else {
                    dangerousAttackEntries.add(new PieChart.Entry(homeDangerousAttacks, R.color.color_ff8600));
                }
                if (awayDangerousAttacks == 0) {
                    dangerousAttackEntries.add(new PieChart.Entry(awayDangerousAttacks, R.color.color_c0c0c0));

                } else {
                    dangerousAttackEntries.add(new PieChart.Entry(awayDangerousAttacks, R.color.color_ff8600));
                }
            }

            // The labels show the raw stored strings, not the parsed values, so an empty count
            // shows blank text here while the chart treats it as 0.
            tvHomeStart.setText(attackCountHome);
            tvAwayStart.setText(attackCountAway);
            tvHomeEnd.setText(dangerousAttackCountHome);
            tvAwayEnd.setText(dangerousAttackCountAway);
            pieEndType.setData(dangerousAttackEntries);

            // Each side's card and corner labels are filled only if that side's team object
            // exists; otherwise they keep whatever text they already had.
            if (mainBean != null && mainBean.getHome() != null) {
                redCardStart.setText(mainBean.getHome().getRed());
                yellowCardStart.setText(mainBean.getHome().getYellow());
                cornerCardStart.setText(mainBean.getHome().getCorner());
            }

            if (mainBean != null && mainBean.getAway() != null) {
                redCardEnd.setText(mainBean.getAway().getRed());
                yellowCardEnd.setText(mainBean.getAway().getYellow());
                cornerCardEnd.setText(mainBean.getAway().getCorner());
            }
        }
    }

    /**
     * Ignores the whole call when mainBean is null, so the counts are not stored either. It does
     * not notify the adapter, so the extra header item only shows after the caller triggers a
     * rebind.
     */
    public void addTopType(MatchBean mainBean, String attackCountHome, String attackCountAway, String dangerousAttackCountHome, String dangerousAttackCountAway) {
        if (mainBean != null) {
            hasTopData = true;
            this.mainBean = mainBean;
            this.attackCountHome = attackCountHome;
            this.attackCountAway = attackCountAway;
            this.dangerousAttackCountHome = dangerousAttackCountHome;
            this.dangerousAttackCountAway = dangerousAttackCountAway;
        }
    }
}
