/*
 * Shows the matches of one cup stage as rows inside a nested list. Each row has the two team names
 * and logos, a score cell, and markers that show which side has the higher total score.
 * onBindViewHolder hands the entry to the holder's initDatas, then wires taps on either team name
 * to OperationManagementTools.skipDataTeamActivity with that team's id. The list and context come
 * from the constructor. DataInterGralCupAdapter creates this adapter for groups whose isGroup
 * value is 0.
 */
package com.norrilin.nnleraylib.lrnative.activity.data.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class DataIntegralNotGroup extends RecyclerView.Adapter {
    /**
     * Match entries in display order. The list may be null, in which case getItemCount reports
     * zero rows.
     */
    private List<DataLeagueBean.CupGroupDataBean.CupListBean> mList;
    private Context mContext;

    public DataIntegralNotGroup(List<DataLeagueBean.CupGroupDataBean.CupListBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without a parent, so it gets no layout params from the RecyclerView.
        View view = View.inflate(viewGroup.getContext(), R.layout.integral_cup, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The click listeners below are replaced on every bind. They capture the bound position
        // and read mList at that index when tapped, not when bound.
        holder.initDatas(mList.get(position), position);
        holder.homeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does nothing when the team object is missing or its id is empty, so rows
                // for undecided opponents cannot be opened.
                if (mList.get(position).getHomeTeam() != null && !TextUtils.isEmpty(mList.get(position).getHomeTeam().getId())) {
                    OperationManagementTools.skipDataTeamActivity(mContext, 0, mList.get(position).getHomeTeam().getId());
                }
            }
        });

        holder.awayName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mList.get(position).getAwayTeam() != null && !TextUtils.isEmpty(mList.get(position).getAwayTeam().getId())) {
                    OperationManagementTools.skipDataTeamActivity(mContext, 0, mList.get(position).getAwayTeam().getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the row's views and applies the shared text sizes once per created row, so binding
     * only has to set content.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private LRImageView awayLogo;
        private LRImageView homeLogo;
        private LRTextView homeName;
        private LRTextView score;
        private LRTextView awayName;
        private LRTextView line;
        private ImageView tvUpgradeHome;
        private ImageView tvUpgradeAway;

        public ViewHolder(View itemView) {
            super(itemView);
            homeName = (LRTextView) itemView.findViewById(R.id.hometeam_name);
            MethodBean.setTextViewSize_22(homeName);
            score = (LRTextView) itemView.findViewById(R.id.integral_score);
            MethodBean.setTextViewSize_22(score);
            awayName = (LRTextView) itemView.findViewById(R.id.away_name);
            MethodBean.setTextViewSize_22(awayName);
            homeLogo = (LRImageView) itemView.findViewById(R.id.hometeam_logo);
            awayLogo = (LRImageView) itemView.findViewById(R.id.away_logo);
            line = (LRTextView) itemView.findViewById(R.id.line);
            tvUpgradeHome = (ImageView) itemView.findViewById(R.id.tvUpgradeHome);
            tvUpgradeAway = (ImageView) itemView.findViewById(R.id.tvUpgradeAway);
        }


        /**
         * A missing team shows an empty name and the default logo, and hides both markers.
         */
        private void initDatas(DataLeagueBean.CupGroupDataBean.CupListBean data, int position) {
            // Scores are kept as strings so they can go straight into the "home:away" text. The
            // same strings are parsed below to choose a marker.
            String homeScore = data.getHomeTeam() == null ? "" : data.getHomeTeam().getTotalScore();
            String awayScore = data.getAwayTeam() == null ? "" : data.getAwayTeam().getTotalScore();
            // Numeric comparison runs only when both sides exist. Otherwise both values stay 0.
            boolean hasTeams = data.getHomeTeam() != null && data.getAwayTeam() != null;
            if (data.getCompetitionState() == 0) {//未开始
                score.setText("VS");
            } else {
                // For example, totals "3" and "1" show as "3:1".
                score.setText(homeScore+":"+awayScore);
            }
            // Tracing "3" against "1": homeint 3 is greater than awayint 1, so the first branch
            // runs. Equal totals such as "2:2" reach the else branch and hide both markers.
            int homeint = hasTeams ? Integer.parseInt(homeScore) : 0;
            int awayint = hasTeams ? Integer.parseInt(awayScore) : 0;
            if (homeint>awayint){
                tvUpgradeAway.setVisibility(View.GONE);
                tvUpgradeHome.setVisibility(View.VISIBLE);
            }else if (homeint<awayint){
                tvUpgradeAway.setVisibility(View.VISIBLE);
                tvUpgradeHome.setVisibility(View.GONE);
            }else {
                tvUpgradeAway.setVisibility(View.GONE);
                tvUpgradeHome.setVisibility(View.GONE);
            }
            homeName.setText(data.getHomeTeam() == null ? "" : data.getHomeTeam().getName());
            awayName.setText(data.getAwayTeam() == null ? "" : data.getAwayTeam().getName());
            homeLogo.loadRoundImageWithDefault(data.getHomeTeam() == null ? null : data.getHomeTeam().getIcon(), R.drawable.nodata);
            awayLogo.loadRoundImageWithDefault(data.getAwayTeam() == null ? null : data.getAwayTeam().getIcon(), R.drawable.nodata);

        }
    }
}
