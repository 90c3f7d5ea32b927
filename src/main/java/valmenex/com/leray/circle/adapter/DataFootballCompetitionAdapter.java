/*
 * Lists football matches under sticky date headers. Each row shows the competition short name and
 * round, the start date, both teams' names and icons, and either "VS" or each team's first score.
 * Header ids come from the group date converted to a long, so adjacent rows with the same group
 * date share one header. Tapping a row opens the live screen for its match, and tapping a team's
 * name or icon opens that team's data page.
 */
package valmenex.com.leray.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.match.CompetitionBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

public class DataFootballCompetitionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private List<CompetitionBean.DataBeanX.DataBean> mlist;
    private Context mContext;

    public DataFootballCompetitionAdapter(List<CompetitionBean.DataBeanX.DataBean> mlist, Context context) {
        this.mlist = mlist;
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so layout_* attributes on the layout's root are not applied.
        View view = View.inflate(viewGroup.getContext(), R.layout.data_team_competition_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ViewHolder) viewHolder).initData(mlist.get(i));
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    @Override
    public long getHeaderId(int position) {
        // A null list gives header id 0. Otherwise MethodBean.stringToLong1 converts the row's
        // group date, which requires getComData() to be non-null for every row.
        if (mlist == null) {
            return 0L;
        } else {
            return MethodBean.stringToLong1(mlist.get(position).getComData().getGroupDate());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Inflating against the parent with attachToRoot false gives the header proper layout
        // params without adding it to the parent.
        final View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.competition_header_item, parent, false);
        return new RecyclerView.ViewHolder(headerView) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This relies on the root of competition_header_item being a RelativeLayout.
        RelativeLayout layout = (RelativeLayout) holder.itemView;
        TextView txt = (TextView) layout.findViewById(R.id.date_title);
        txt.setGravity(Gravity.CENTER);
        // The header shows the raw group date string of the row it is bound for.
        txt.setText(mlist.get(position).getComData().getGroupDate());
    }

    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvDataComDate;
        private TextView tvDataComTime;
        private TextView tvDataComScore;
        private TextView tvDataComAwayName = null;
        private TextView tvDataComHomeName;
        private NaImageView ivDataComAwayIcon;
        private NaImageView ivDataComHomeIcon;


        public ViewHolder(View view) {
            super(view);
            this.initView(view);
        }

        private void initView(View view) {
            tvDataComDate = view.findViewById(R.id.tvDataComDate);
            // Text sizes are applied once when the holder is created, not on each bind.
            MethodBean_2.setTextViewSize_18(tvDataComDate);

            tvDataComTime = view.findViewById(R.id.tvDataComTime);
            MethodBean_2.setTextViewSize_18(tvDataComTime);


            tvDataComScore = view.findViewById(R.id.tvDataComScore);
            MethodBean_2.setTextViewSize_22(tvDataComScore);


            tvDataComHomeName = view.findViewById(R.id.tvDataComHomeName);
            MethodBean_2.setTextViewSize_20(tvDataComHomeName);
            // The holder handles name and icon clicks itself, and onClick tells them apart by view
            // id.
            tvDataComHomeName.setOnClickListener(this);

            tvDataComAwayName = view.findViewById(R.id.tvDataComAwayName);
            MethodBean_2.setTextViewSize_20(tvDataComAwayName);
            tvDataComAwayName.setOnClickListener(this);

            ivDataComHomeIcon = view.findViewById(R.id.ivDataComHomeIcon);
            ivDataComHomeIcon.setOnClickListener(this);

            ivDataComAwayIcon = view.findViewById(R.id.ivDataComAwayIcon);
            ivDataComAwayIcon.setOnClickListener(this);
        }

        public void initData(CompetitionBean.DataBeanX.DataBean dataBean) {
            // The listener is reattached on each bind. It looks up the row through
            // getAdapterPosition() when clicked, so it follows the row's current position rather
            // than the bean bound here.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    skipBean(mlist.get(getAdapterPosition()));
                }
            });

            CompetitionBean.DataBeanX.DataBean.ComDataBean comData = dataBean.getComData();
            CompetitionBean.DataBeanX.DataBean.HomeTeamBean homeTeam = dataBean.getHomeTeam();
            CompetitionBean.DataBeanX.DataBean.AwayTeamBean awayTeam = dataBean.getAwayTeam();
            String competitionRoundName = comData.getCompetitionRoundName();
            // A null round name would be concatenated as "null", so it is swapped for "". For
            // example, short name "EPL" with no round shows "EPL ".
            if (TextUtils.isEmpty(competitionRoundName)) {
                competitionRoundName = "";
            }

            tvDataComTime.setText(comData.getCompetitionShortName() + " " + competitionRoundName);
            tvDataComDate.setText(comData.getStartDate());

            tvDataComHomeName.setText(homeTeam.getName());
            tvDataComAwayName.setText(awayTeam.getName());


            // State 0 shows "VS". Any other state shows the first score of each team, so lists [2]
            // and [1] give "2 - 1". An empty score list makes get(0) throw.
            if (dataBean.getComData().getState() == 0) {
                tvDataComScore.setText("VS");
            } else {
                tvDataComScore.setText(homeTeam.getScoreData().get(0) + " - " + awayTeam.getScoreData().get(0));
            }

            ivDataComHomeIcon.loadDataHeaderRound(homeTeam.getIcon(), R.drawable.default_head);
            ivDataComAwayIcon.loadDataHeaderRound(awayTeam.getIcon(), R.drawable.default_head);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Both the away icon and the away name open the team data page for the away team's
                // id, using the match's sport type.
                case R.id.ivDataComAwayIcon:
                case R.id.tvDataComAwayName:
                    if (mlist.get(getAdapterPosition()).getComData() != null && mlist.get(getAdapterPosition()).getHomeTeam() != null) {
                        OperationManagementTools.skipDataTeamActivity(mContext, mlist.get(getAdapterPosition()).getComData().getSportType(), mlist.get(getAdapterPosition()).getAwayTeam().getId());
                    }
                    break;
                // Both the home icon and the home name open the team data page for the home team's
                // id.
                case R.id.ivDataComHomeIcon:
                case R.id.tvDataComHomeName:
                    if (mlist.get(getAdapterPosition()).getComData() != null && mlist.get(getAdapterPosition()).getHomeTeam() != null) {
                        OperationManagementTools.skipDataTeamActivity(mContext, mlist.get(getAdapterPosition()).getComData().getSportType(), mlist.get(getAdapterPosition()).getHomeTeam().getId());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //跳转逻辑
    private void skipBean(CompetitionBean.DataBeanX.DataBean mdatabean) {
        // The match id is converted to a string and used for both the match id and the content id.
        // The sport type is set only when comData exists.
        MatchBean matchbean = new MatchBean();
        matchbean.setMatchId(mdatabean.getMatchID() + "");
        matchbean.setContentId(mdatabean.getMatchID() + "");
        if (mdatabean.getComData() != null) {
            matchbean.setSportType(mdatabean.getComData().getSportType());
        }
        LiveActivity.lauch(mContext, matchbean);
    }
}
