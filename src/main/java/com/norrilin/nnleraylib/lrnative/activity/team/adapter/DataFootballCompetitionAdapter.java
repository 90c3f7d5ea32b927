/*
 * Fills a RecyclerView with match rows grouped under sticky date headers from the timehop
 * sticky-headers library. Each row shows the competition short name and round, the start date,
 * both team names and icons, and either VS or the first score of each side. Rows whose group date
 * gives the same header id share one header, which shows that group date string. The list and
 * context given to the constructor are read both when binding and later in click handlers, which
 * look the row up again by adapter position. A row tap opens LiveActivity for the match, while a
 * team name or icon tap opens that team's page.
 */
package com.norrilin.nnleraylib.lrnative.activity.team.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.match.CompetitionBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

public class DataFootballCompetitionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so changes made to it elsewhere appear only after the adapter
     * is notified.
     */
    private List<CompetitionBean.DataBeanX.DataBean> mlist;
    private Context mContext;

    public DataFootballCompetitionAdapter(List<CompetitionBean.DataBeanX.DataBean> mlist, Context mContext) {
        this.mlist = mlist;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the root of the item XML are not
        // resolved against the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.data_team_competition_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vholder=(ViewHolder)holder;
        vholder.initData(mlist.get(position));
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * The sticky-header library puts consecutive rows with equal ids under a single header; a null
     * list gives id 0 for every position.
     */
    @Override
    public long getHeaderId(int position) {
        if (mlist == null) {
            return 0;
        }
        // The id is whatever MethodBean.stringToLong1 returns for the row's group-date string, so
        // two rows share a header only when their strings map to the same number.
        return MethodBean.stringToLong1(mlist.get(position).getComData().getGroupDate());
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.competition_header_item, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the header
        // needs no extra fields.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires the root of competition_header_item to be a RelativeLayout; the
        // library passes the position of a row in the group, and that row's raw group date becomes
        // the title.
        RelativeLayout layout = (RelativeLayout) holder.itemView;
        LRTextView dateToday = (LRTextView) layout.findViewById(R.id.date_title);
        dateToday.setGravity(Gravity.CENTER);
        dateToday.setText(mlist.get(position).getComData().getGroupDate());
    }

    /**
     * Listens to the four team views itself, while the whole-row tap gets its own listener in
     * initData, so a tap on a team view goes to a team page rather than to the match.
     */
    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LRTextView tvDataComDate, tvDataComTime, tvDataComScore, tvDataComHomeName = null,tvDataComAwayName = null;
        private LRImageView ivDataComHomeIcon, ivDataComAwayIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        /**
         * Views are looked up and sized once per holder, not once per bind, because holders are
         * reused across rows.
         */
        private void initView(View itemView) {
            tvDataComDate = (LRTextView) itemView.findViewById(R.id.tvDataComDate);
            MethodBean.setTextViewSize_18(tvDataComDate);
            tvDataComTime = (LRTextView) itemView.findViewById(R.id.tvDataComTime);
            MethodBean.setTextViewSize_18(tvDataComTime);
            tvDataComScore = (LRTextView) itemView.findViewById(R.id.tvDataComScore);
            MethodBean.setTextViewSize_22(tvDataComScore);
            tvDataComHomeName = (LRTextView) itemView.findViewById(R.id.tvDataComHomeName);
            MethodBean.setTextViewSize_20(tvDataComHomeName);
            // The name and icon views of both teams share this holder as their listener; onClick
            // tells them apart by view id.
            tvDataComHomeName.setOnClickListener(this);
            tvDataComAwayName = (LRTextView) itemView.findViewById(R.id.tvDataComAwayName);
            MethodBean.setTextViewSize_20(tvDataComAwayName);
            tvDataComAwayName.setOnClickListener(this);
            ivDataComHomeIcon = (LRImageView) itemView.findViewById(R.id.ivDataComHomeIcon);
            ivDataComHomeIcon.setOnClickListener(this);
            ivDataComAwayIcon = (LRImageView) itemView.findViewById(R.id.ivDataComAwayIcon);
            ivDataComAwayIcon.setOnClickListener(this);
        }

        public void initData(CompetitionBean.DataBeanX.DataBean bean) {
            // Set again on every bind, and the row is fetched by getAdapterPosition at tap time
            // rather than taken from bean, so the tap follows the row's current place in the list.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    skipBean(mlist.get(getAdapterPosition()));
                }
            });

            CompetitionBean.DataBeanX.DataBean.ComDataBean comDataBean = bean.getComData();
            TeamBean homeTeamBean = bean.getHomeTeam();
            TeamBean awayTeamBean = bean.getAwayTeam();


            // A null or empty round name becomes an empty string so the label never reads null;
            // for example, short name Cup with no round gives Cup followed by a space.
            String str = comDataBean.getCompetitionRoundName();
            if (TextUtils.isEmpty(str)) {
                str = "";
            }

            tvDataComTime.setText(comDataBean.getCompetitionShortName() + " " + str);
            tvDataComDate.setText(comDataBean.getStartDate());
            tvDataComHomeName.setText(homeTeamBean.getName());
            tvDataComAwayName.setText(awayTeamBean.getName());
            // A state of 0 shows VS; any other state reads element 0 of each team's score list, so
            // both lists need at least one entry, e.g. lists starting with 2 and 1 give 2 - 1.
            if (bean.getComData().getState() == 0) {
                tvDataComScore.setText("VS");
            } else {
                tvDataComScore.setText(String.valueOf(homeTeamBean.getScoreData().get(0)) + " - " + String.valueOf(awayTeamBean.getScoreData().get(0)));
            }
            ivDataComHomeIcon.loadDataHeaderRound(homeTeamBean.getIcon(), R.drawable.default_head );
            ivDataComAwayIcon.loadDataHeaderRound(awayTeamBean.getIcon(), R.drawable.default_head );

        }

        @Override
        public void onClick(View v) {
            // resource ids of a library module are not constants, so no switch here
            int id = v.getId();
            // Home views open the home team and away views the away team, each with the
            // competition's sport type; if comData or that team is null, the tap does nothing.
            if (id == R.id.ivDataComHomeIcon || id == R.id.tvDataComHomeName) {
                if (mlist.get(getAdapterPosition()).getComData() != null && mlist.get(getAdapterPosition()).getHomeTeam() != null)
                    OperationManagementTools.skipDataTeamActivity(mContext, mlist.get(getAdapterPosition()).getComData().getSportType(), mlist.get(getAdapterPosition()).getHomeTeam().getId());
            } else if (id == R.id.ivDataComAwayIcon || id == R.id.tvDataComAwayName) {
                if (mlist.get(getAdapterPosition()).getComData() != null && mlist.get(getAdapterPosition()).getAwayTeam() != null)
                    OperationManagementTools.skipDataTeamActivity(mContext, mlist.get(getAdapterPosition()).getComData().getSportType(), mlist.get(getAdapterPosition()).getAwayTeam().getId());
            }
        }
    }

    /**
     * Builds the argument for LiveActivity from the row: the match id, turned into a string by
     * concatenation (123 becomes "123"), fills both matchId and contentId, and the sport type is
     * set only when comData exists, otherwise it is left unset.
     */
    private void skipBean(CompetitionBean.DataBeanX.DataBean bean) {
        MatchBean matchBean = new MatchBean();
        matchBean.setMatchId("" + bean.getMatchID());
        matchBean.setContentId("" + bean.getMatchID());

        if (bean.getComData() != null) {
            matchBean.setSportType(bean.getComData().getSportType());
        }
        LiveActivity.lauch(mContext, matchBean);
    }


}
