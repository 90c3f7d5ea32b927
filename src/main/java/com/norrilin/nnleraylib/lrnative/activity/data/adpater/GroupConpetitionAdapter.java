/*
 * Lists the matches of a cup group section, one row per entry with home and away names, logos,
 * score, date and time. Each bind fills the row through initDatas and attaches click listeners to
 * both team names. Each listener opens the team screen with the argument 0 and that side's team
 * id.
 */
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

public class GroupConpetitionAdapter extends RecyclerView.Adapter{
    private Context mConText;
    /**
     * The constructor replaces this empty list with the given one and keeps that reference, so
     * changes to it appear after the adapter is notified.
     */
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
        final ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.initDatas(mList.get(position),position);
        // Listeners are set again on every bind, replacing the ones left on the recycled views.
        viewHolder.homeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the current adapter position, so a list change without a rebind
                // still opens this row's team.
                int p = viewHolder.getAdapterPosition();
                // NO_POSITION covers a holder whose item was removed, and a null team leaves
                // nothing to open, so both cases ignore the click.
                if (p == RecyclerView.NO_POSITION || mList.get(p).getHomeTeam() == null) return;
                OperationManagementTools.skipDataTeamActivity(mConText,0,mList.get(p).getHomeTeam().getTeamId());
            }
        });
        viewHolder.awayName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
       /**
        * pos and the list size go to setRvLine, which handles this row's divider; this runs even
        * when both teams are null.
        */
       public void initDatas(DataLeagueBean.CupGroupDataBean.CupGroupBean.SectionListBean listBean,int pos){
            MethodBean.setRvLine(line,pos,mList.size());
           // With neither team present the method returns before setting any text or logo, so
           // those views keep what they showed before.
           if(listBean.getHomeTeam()==null&&listBean.getAwayTeam()==null){
               return;
           }
           if(listBean.getHomeTeam()!=null&&listBean.getAwayTeam()!=null){
             // With both scores present the text is home:away, so 2 and 1 show 2:1; if either
             // score is empty the text is VS.
             if (!TextUtils.isEmpty(listBean.getHomeTeam().getScore()) && !TextUtils.isEmpty(listBean.getAwayTeam().getScore())) {
                 String mScore = listBean.getHomeTeam().getScore() + ":" + listBean.getAwayTeam().getScore();
                 score.setText(mScore);
             } else {
                 score.setText("VS");
             }
           }else{
               // Exactly one team is null here. The missing team's name is left blank below.
               score.setText("--");
           }
           // Names, date and time are set for every row that has at least one team.
           homeName.setText(listBean.getHomeTeam() != null ? listBean.getHomeTeam().getName() : "");
           awayName.setText(listBean.getAwayTeam() != null ? listBean.getAwayTeam().getName() : "");
           matchDate.setText(listBean.getDate());
           matchTime.setText(listBean.getTime());
           // Logos load only for teams that are present, with home_null and away_null as
           // placeholders.
           if (listBean.getHomeTeam() != null) homeLogo.loadImageQuickly(listBean.getHomeTeam().getIcon(),R.drawable.home_null);
           if (listBean.getAwayTeam() != null) awayLogo.loadImageQuickly(listBean.getAwayTeam().getIcon(),R.drawable.away_null);

        }
    }

}
