/*
 * Feeds a RecyclerView with one card per CupListBean from an ungrouped cup list, using a single
 * layout and holder. onBindViewHolder calls initDatas to fill names, date, time, logos and score,
 * then sets name click listeners that open a team page through OperationManagementTools. initDatas
 * also shows an arrow beside the side with the higher integer score and hides both on a tie or
 * when a team is missing.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

public class DataIntegralNotGroup extends RecyclerView.Adapter {
    private List<DataLeagueBean.CupGroupDataBean.CupListBean> mList;
    private Context mContext;

    /**
     * Stores the list itself, not a copy, so the caller's later edits appear after a notify call.
     */
    public DataIntegralNotGroup(List<DataLeagueBean.CupGroupDataBean.CupListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder, so the viewType argument is not read.
        View view = View.inflate(parent.getContext(), R.layout.integral_cup, null);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).initDatas(mList.get(position), position);
        ((ViewHolder) holder).homeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the bind-time position and reads mList again when tapped;
                // a missing team or an empty id does nothing.
                if (mList.get(position).getHomeTeam() != null) {
                    if (!TextUtils.isEmpty(mList.get(position).getHomeTeam().getId())) {
                        OperationManagementTools.skipDataTeamActivity(mContext, 0, mList.get(position).getHomeTeam().getId());
                    }
                }
            }
        });
        ((ViewHolder) holder).awayName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guards for the away team.
                if (mList.get(position).getAwayTeam() != null) {
                    if (!TextUtils.isEmpty(mList.get(position).getAwayTeam().getId())) {
                        OperationManagementTools.skipDataTeamActivity(mContext, 0, mList.get(position).getAwayTeam().getId());
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Card holding both teams' names and logos, the score, date, time and one arrow image per
     * side.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        //主队名字
        private TextView homeName;
        //比分
        private TextView score;
        //客队名字
        private TextView awayName;
        //比赛日期
        private TextView matchDate;
        //比赛时间
        private TextView matchTime;
        //主队logo
        private NaImageView homeLogo;
        //客队logo
        private NaImageView awayLogo;
        //mItem分割线
        private TextView line;
        private ImageView tvUpgradeHome;
        private ImageView tvUpgradeAway;

        /**
         * Views are looked up once per holder, and each text view gets
         * MethodBean_2.setTextViewSize_22.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            homeName = (TextView) itemView.findViewById(R.id.hometeam_name);
            MethodBean_2.setTextViewSize_22(homeName);
            score = (TextView) itemView.findViewById(R.id.integral_score);
            MethodBean_2.setTextViewSize_22(score);
            awayName = (TextView) itemView.findViewById(R.id.away_name);
            MethodBean_2.setTextViewSize_22(awayName);
            matchDate = (TextView) itemView.findViewById(R.id.match_time);
            MethodBean_2.setTextViewSize_22(matchDate);
            matchTime = (TextView) itemView.findViewById(R.id.match_date);
            MethodBean_2.setTextViewSize_22(matchTime);
            homeLogo = (NaImageView) itemView.findViewById(R.id.hometeam_logo);
            awayLogo = (NaImageView) itemView.findViewById(R.id.away_logo);
            line = (TextView) itemView.findViewById(R.id.line);
            tvUpgradeHome = (ImageView) itemView.findViewById(R.id.tvUpgradeHome);
            tvUpgradeAway = (ImageView) itemView.findViewById(R.id.tvUpgradeAway);

        }

        /**
         * 初始化数据
         *
         * @param cupListBean
         * @param position
         */

        private void initDatas(final DataLeagueBean.CupGroupDataBean.CupListBean cupListBean, int position) {
            //获得主队分数
            String homeScore = cupListBean.getHomeTeam() == null ? "" : cupListBean.getHomeTeam().getTotalScore();
            //获得客队分数
            String awayScore = cupListBean.getAwayTeam() == null ? "" : cupListBean.getAwayTeam().getTotalScore();
            // Both teams must be present for the scores to be parsed and compared below.
            boolean hasTeams = cupListBean.getHomeTeam() != null && cupListBean.getAwayTeam() != null;

            // State 0 shows VS; any other state joins the raw score strings with a colon, e.g. "3"
            // and "1" give "3:1", and a missing away team gives "3:".
            boolean competitionState = cupListBean.getCompetitionState() == 0;
            if (competitionState) {
                score.setText("VS");
            } else {
                score.setText(homeScore + ":" + awayScore);
            }
            // Both scores must be integer strings even before kickoff, because parseInt runs in
            // every state when both teams are present. A null or non-numeric value throws
            // NumberFormatException. A missing team hides both arrows.
            int homeScoreInt = hasTeams ? Integer.parseInt(homeScore) : 0;
            int awayScoreInt = hasTeams ? Integer.parseInt(awayScore) : 0;
            // Example: 3 against 1 shows only the home arrow, 1 against 3 shows only the away
            // arrow, and 2 against 2 or no teams hides both; every branch sets both arrows, so a
            // recycled card keeps none of its earlier state.
            if (homeScoreInt > awayScoreInt) {
                tvUpgradeAway.setVisibility(View.GONE);
                tvUpgradeHome.setVisibility(View.VISIBLE);
            } else if (homeScoreInt < awayScoreInt) {
                tvUpgradeAway.setVisibility(View.VISIBLE);
                tvUpgradeHome.setVisibility(View.GONE);
            } else {
                tvUpgradeAway.setVisibility(View.GONE);
                tvUpgradeHome.setVisibility(View.GONE);
            }
            // A missing team gives an empty name, and a null icon is passed with R.drawable.nodata
            // as the default image.
            homeName.setText(cupListBean.getHomeTeam() == null ? "" : cupListBean.getHomeTeam().getName());
            awayName.setText(cupListBean.getAwayTeam() == null ? "" : cupListBean.getAwayTeam().getName());
            matchDate.setText(cupListBean.getDate());
            matchTime.setText(cupListBean.getTime());
            homeLogo.loadRoundImageWithDefault(cupListBean.getHomeTeam() == null ? null : cupListBean.getHomeTeam().getIcon(),R.drawable.nodata);
            awayLogo.loadRoundImageWithDefault(cupListBean.getAwayTeam() == null ? null : cupListBean.getAwayTeam().getIcon(),R.drawable.nodata);
        }

    }
}
