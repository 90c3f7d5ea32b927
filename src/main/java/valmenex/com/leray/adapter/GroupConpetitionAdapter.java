/*
 * Lists the fixtures of one cup section in a RecyclerView, each row showing home and away team
 * names, logos, score, date and time. Binding fills the row from a SectionListBean and attaches
 * name click listeners that open the team screen through
 * OperationManagementTools.skipDataTeamActivity with that team's id. A separator line is styled
 * from the row position and the list size.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

/**
 * PackageName : valmenex.com.leray.adapter
 * 杯赛的积分二级联动
 */
public class GroupConpetitionAdapter extends RecyclerView.Adapter {
    /**
     * The empty ArrayList is replaced by the constructor's argument, so the adapter reads the
     * caller's list directly.
     */
    private List<DataLeagueBean.CupGroupDataBean.CupGroupBean.SectionListBean> mList = new ArrayList<>();
    private Context mConText;
    public GroupConpetitionAdapter(List<DataLeagueBean.CupGroupDataBean.CupGroupBean.SectionListBean> list, Context context){
        this.mList = list;
        this.mConText = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.integral_cups, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The position is passed so initDatas can style the separator for the row's place in the
        // list.
        viewHolder.initDatas(mList.get(position),position);
        // Listeners are set on every bind, replacing those from the row's previous binding.
        viewHolder.homeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the current adapter position, so a list change without a rebind
                // still opens this row's team.
                int p = viewHolder.getAdapterPosition();
                if (p == RecyclerView.NO_POSITION || mList.get(p).getHomeTeam() == null) return;
                OperationManagementTools.skipDataTeamActivity(mConText,0,mList.get(p).getHomeTeam().getTeamId());
            }
        });
        viewHolder.awayName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the home name: a row no longer in the adapter, or one with no away
                // team, ignores the tap.
                int p = viewHolder.getAdapterPosition();
                if (p == RecyclerView.NO_POSITION || mList.get(p).getAwayTeam() == null) return;
                OperationManagementTools.skipDataTeamActivity(mConText,0,mList.get(p).getAwayTeam().getTeamId());
            }
        });
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }

    private class  ViewHolder extends RecyclerView.ViewHolder{
        private TextView homeName;
        private TextView score;
        private TextView awayName;
        private TextView matchDate;
        private TextView matchTime;
        private NaImageView homeLogo;
        private NaImageView awayLogo;
        private TextView line;

        public ViewHolder(View view){
            super(view);
            homeName = (TextView) view.findViewById(R.id.hometeam_name);
            MethodBean_2.setTextViewSize_24(homeName);
            score = (TextView) view.findViewById(R.id.integral_score);
            MethodBean_2.setTextViewSize_24(score);
            awayName = (TextView) view.findViewById(R.id.away_name);
            MethodBean_2.setTextViewSize_24(awayName);
            matchDate = (TextView) view.findViewById(R.id.match_date);
            MethodBean_2.setTextViewSize_24(matchDate);
            matchTime = (TextView) view.findViewById(R.id.match_time);
            MethodBean_2.setTextViewSize_24(matchTime);
            homeLogo = (NaImageView) view.findViewById(R.id.hometeam_logo);
            awayLogo = (NaImageView) view.findViewById(R.id.away_logo);
            line = (TextView) view.findViewById(R.id.line);

        }
        public void initDatas(DataLeagueBean.CupGroupDataBean.CupGroupBean.SectionListBean bean,int position){
            // Receives the row index and the list size, for example 4 and 5 for the last of five
            // rows.
            MethodBean.setRvLine(line,position,mList.size());
            // With only one team present, the score shows "--" and the missing team's name is
            // left blank.
            if (bean.getHomeTeam() != null || bean.getAwayTeam() != null) {
                // With both teams present, a blank score on either side gives "VS"; otherwise the
                // scores are joined, so 2 and 1 give "2:1".
                if (bean.getHomeTeam() != null && bean.getAwayTeam() != null) {
                    if (TextUtils.isEmpty(bean.getHomeTeam().getScore()) || TextUtils.isEmpty(bean.getAwayTeam().getScore())) {
                        score.setText("VS");
                    }else{
                        score.setText(bean.getHomeTeam().getScore()+":"+bean.getAwayTeam().getScore());
                    }
                }else{
                    score.setText("--");
                }
                homeName.setText(bean.getHomeTeam() != null ? bean.getHomeTeam().getName() : "");
                awayName.setText(bean.getAwayTeam() != null ? bean.getAwayTeam().getName() : "");
                // Date and time are set whenever at least one team is present.
                matchDate.setText(bean.getDate());
                matchTime.setText(bean.getTime());
                // Each logo loads only when its team is present.
                if (bean.getHomeTeam() != null) homeLogo.loadImageQuickly(bean.getHomeTeam().getIcon());
                if (bean.getAwayTeam() != null) awayLogo.loadImageQuickly(bean.getAwayTeam().getIcon());
            }
        }
    }
}
