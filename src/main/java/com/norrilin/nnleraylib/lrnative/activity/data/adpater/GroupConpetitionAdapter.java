package com.norrilin.nnleraylib.lrnative.activity.data.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists cup group fixtures. Tapping a home or away name opens that team's page.
 */
public class GroupConpetitionAdapter extends RecyclerView.Adapter{
    private Context mConText;
    private List<DataLeagueBean.CupGroupDataBean.CupGroupBean.SectionListBean> mList = new ArrayList<>();

    public GroupConpetitionAdapter(List<DataLeagueBean.CupGroupDataBean.CupGroupBean.SectionListBean > list,Context context){
        this.mList=list;
        this.mConText = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.integral_cups, null);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.initDatas(mList.get(position),position);
        viewHolder.homeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click captures the bind-time position, not getAdapterPosition. If the list
                // changes without a rebind, the click can open a different row's team.
                OperationManagementTools.skipDataTeamActivity(mConText,0,mList.get(position).getHomeTeam().getTeamId());
            }
        });
        viewHolder.awayName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.skipDataTeamActivity(mConText,0,mList.get(position).getAwayTeam().getTeamId());
            }
        });
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }
    private class ViewHolder extends RecyclerView.ViewHolder{
        private LRImageView homeLogo,awayLogo;
        private LRTextView homeName,awayName,score,matchDate,matchTime;
        private LRTextView line;
        public ViewHolder(View view) {
            super(view);
            homeName = (LRTextView) view.findViewById(R.id.hometeam_name);
            MethodBean.setTextViewSize_24(homeName);
            score = (LRTextView) view.findViewById(R.id.integral_score);
            MethodBean.setTextViewSize_24(score);
            awayName = (LRTextView) view.findViewById(R.id.away_name);
            MethodBean.setTextViewSize_24(awayName);
            matchDate = (LRTextView) view.findViewById(R.id.match_date);
            MethodBean.setTextViewSize_24(matchDate);
            matchTime = (LRTextView) view.findViewById(R.id.match_time);
            MethodBean.setTextViewSize_24(matchTime);
            homeLogo = (LRImageView) view.findViewById(R.id.hometeam_logo);
            awayLogo = (LRImageView) view.findViewById(R.id.away_logo);
            line= (LRTextView) view.findViewById(R.id.line);

        }
       public void initDatas(DataLeagueBean.CupGroupDataBean.CupGroupBean.SectionListBean listBean,int pos){
            // The divider is set before the early return below, so rows with neither team still
            // get their line state.
            MethodBean.setRvLine(line,pos,mList.size());
           // When both teams are missing, the text fields keep whatever a recycled holder showed
           // before.
           if(listBean.getHomeTeam()==null&&listBean.getAwayTeam()==null){
               return;
           }
           if(listBean.getHomeTeam()!=null&&listBean.getAwayTeam()!=null){
             if (!TextUtils.isEmpty(listBean.getHomeTeam().getScore()) && !TextUtils.isEmpty(listBean.getAwayTeam().getScore())) {
                 String mScore = listBean.getHomeTeam().getScore() + ":" + listBean.getAwayTeam().getScore();
                 score.setText(mScore);
             } else {
                 // Both teams are present but a score is missing, meaning the match has not been
                 // played, so "VS" is shown.
                 score.setText("VS");
             }
           }else{
               // Exactly one team is null here. The calls on both teams that follow will then
               // throw a NullPointerException for that row.
               score.setText("--");
           }
           homeName.setText(listBean.getHomeTeam().getName());
           awayName.setText(listBean.getAwayTeam().getName());
           matchDate.setText(listBean.getDate());
           matchTime.setText(listBean.getTime());
           homeLogo.loadImageQuickly(listBean.getHomeTeam().getIcon(),R.drawable.home_null);
           awayLogo.loadImageQuickly(listBean.getAwayTeam().getIcon(),R.drawable.away_null);

        }
    }

}
