/*
 * Shows a league standings table in a RecyclerView, one row per section entry, with rank, team
 * name and icon, and statistic columns read by index from the entry's sectionData string list. The
 * adapter inflates each row, and the ViewHolder constructor sizes its views once. initData then
 * fills the row on every bind, and tapping the team name opens the team data screen when the entry
 * has a team id. mSportType decides how sectionData is read: type 1 takes points from index 3 and
 * builds a two-part record, while any other value takes points from index 5 and builds a
 * three-part record.
 */
package com.norrilin.nnleraylib.lrnative.activity.data.adpater;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class LeagueMatchAdapter extends  RecyclerView.Adapter{
     private Context mContext;
     /**
      * The constructor replaces this default with the caller's list itself, and every bind, click
      * and count reads that same list by position.
      */
     private List<DataLeagueBean.CupGroupDataBean.CupGroupBean.SectionListBean> mList=new ArrayList<>();
     /**
      * Handed to each ViewHolder only when the holder is created, so setOnItemClickListener has to
      * run before rows are created for them to receive it.
      */
     private MyItemClickListener listener;
    /**
     * 1 selects the two-part record with points at index 3; any other value selects the three-part
     * record with points at index 5.
     */
    private int mSportType =0;

    public LeagueMatchAdapter(List<DataLeagueBean.CupGroupDataBean.CupGroupBean.SectionListBean> mList, Context mContext, int mSportType) {
        this.mList = mList;
        this.mContext = mContext;
        this.mSportType = mSportType;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the row's size comes from the sizing calls in
        // the ViewHolder constructor, not from parent layout params.
        View   view=View.inflate(parent.getContext(), R.layout.leagueitem,null);
        return new ViewHolder(view,listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder= (ViewHolder) holder;
        viewHolder.initData(mList.get(position));
        // The click handler is replaced on every bind, so a recycled holder doesn't keep the
        // previous row's handler; it reads mList again at click time.
        viewHolder.nameshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // A null or empty team id makes the tap do nothing, because TextUtils.isEmpty
               // treats both as empty.
               if(!TextUtils.isEmpty(mList.get(position).getTeamId())){
                   OperationManagementTools.skipDataTeamActivity(mContext, 0,mList.get(position).getTeamId());
               }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Inner (non-static) class, so it reads the adapter's mList, mContext and mSportType directly.
     */
    private class ViewHolder extends  RecyclerView.ViewHolder{
        private LRTextView numshow;
        public LRTextView nameshow;
        private LRTextView Screenings;
        public LRTextView tvMatch;
        private LRTextView win;
        private LRTextView srcore;
        private LRTextView integral;
        private LRImageView imgshow;
        private View mainlayout;
        private MyItemClickListener mlistener;

        private LRTextView line;
        private int whiteColor;
        private int blackColor;
        private LRTextView tvRankName;
        public ViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            this.mlistener=listener;
            mainlayout=itemView.findViewById(R.id.mainlayout);
            // Sizing and text sizes are applied once per holder here, not on each bind, because
            // recycled holders keep them.
            MethodBean.setLayoutSize(mainlayout,0,StyleNumbers.getInstance().DP_50);
            numshow= (LRTextView) itemView.findViewById(R.id.tvRankingOf_B);
            MethodBean.setTextViewSize_24(numshow);
            imgshow= (LRImageView) itemView.findViewById(R.id.team_icon);
            nameshow= (LRTextView) itemView.findViewById(R.id.teamtvshow);
            MethodBean.setTextViewSize_24(nameshow);
            Screenings= (LRTextView) itemView.findViewById(R.id.tvMatch);
            MethodBean.setTextViewSize_24(Screenings);
            tvMatch= (LRTextView) itemView.findViewById(R.id.tvMatch);
            MethodBean.setTextViewSize_24(win);
            win= (LRTextView) itemView.findViewById(R.id.tvWin);
            MethodBean.setTextViewSize_24(win);
            srcore= (LRTextView) itemView.findViewById(R.id.tvInletOrOutle);
            MethodBean.setTextViewSize_24(srcore);
            integral= (LRTextView) itemView.findViewById(R.id.tvIntegral);
            MethodBean.setTextViewSize_24(integral);
            whiteColor = ContextCompat.getColor(mContext,R.color.white);
            blackColor = ContextCompat.getColor(mContext,R.color.black);
            line= (LRTextView) itemView.findViewById(R.id.line);
            tvRankName= (LRTextView) itemView.findViewById(R.id.tv_rankname);
            MethodBean.setTextViewSize_24(tvRankName);
            MethodBean.setLayoutSize(tvRankName,0,StyleNumbers.I().DP_18);
            tvRankName.setPadding(StyleNumbers.I().DP_8,0,StyleNumbers.I().DP_8,0);
        }
        public void initData(DataLeagueBean.CupGroupDataBean.CupGroupBean.SectionListBean data){

                // The divider is hidden only on the last row. The check uses getAdapterPosition,
                // so it follows the holder's current place in the list.
                if(getAdapterPosition()==mList.size()-1){
                    line.setVisibility(View.GONE);
                }else{
                    line.setVisibility(View.VISIBLE);
                }
            // Resetting to opaque white first matters because holders are recycled, and otherwise
            // a previous row's colour would stay. The rank colour wins, and the tab colour is used
            // only when the rank colour is empty. A string that fails to parse, for example "abc",
            // throws inside Color.parseColor, is caught, and leaves the row white.
            mainlayout.setBackgroundColor(0xffffffff);
            if(!TextUtils.isEmpty(data.getRankNameColor())){
                try {
                    mainlayout.setBackgroundColor(Color.parseColor(data.getRankNameColor()));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                if(!TextUtils.isEmpty(data.getTabColor())){
                    try {
                        mainlayout.setBackgroundColor(Color.parseColor(data.getTabColor()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            // Without a rank name the label is hidden and the row gets no top margin. With one, a
            // DP_9 top margin leaves room for the label.
            if(TextUtils.isEmpty(data.getRankName())){
                MethodBean.setLayoutMargin(mainlayout,0,0,0,0);
                tvRankName.setVisibility(View.GONE);
            }else{
                MethodBean.setLayoutMargin(mainlayout,0,StyleNumbers.I().DP_9,0,0);
                tvRankName.setVisibility(View.VISIBLE);
                tvRankName.setText(data.getRankName());
                // Rounded label background, grey (color_666666) by default and replaced by the tab
                // colour when it parses. A parse failure is swallowed and keeps the grey.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(StyleNumbers.I().DP_9);
                gradientDrawable.setColor(ContextCompat.getColor(mContext,R.color.color_666666));
                if(!TextUtils.isEmpty(data.getTabColor())){
                    try {
                        gradientDrawable.setColor(Color.parseColor(data.getTabColor()));
                    }catch (Exception e){

                    }
                }
                tvRankName.setBackground(gradientDrawable);
            }
            numshow.setText(data.getRank());
            nameshow.setText(data.getTeamName()) ;
            imgshow.loadImageQuickly(data.getTeamIcon());
            // When sectionData is null or empty, none of the statistic columns are written here
            // and they keep whatever the holder last showed.
            if(data.getSectionData()!=null&&data.getSectionData().size()>0){
                Screenings.setText(data.getSectionData().get(0));
            }
            // Index 0 goes to tvMatch and index 4 to srcore. Each missing index shows "-". The
            // size>0 check inside is already guaranteed by this outer condition.
            if(data.getSectionData()!=null&&data.getSectionData().size()>0){
                List<String> sectionData=data.getSectionData();
                if(sectionData.size()>0){
                    tvMatch.setText(sectionData.get(0));
                }else{
                    tvMatch.setText("-");
                }
                if(sectionData.size()>4){
                    srcore.setText(sectionData.get(4));
                }else{
                    srcore.setText("-");
                }
                // Worked example for type 1: ["10","6","4","12","80-70"] gives integral "12",
                // score "80-70" and record "6/4".
                if (mSportType ==1) {
                    if(sectionData.size()>3){
                        integral.setText(sectionData.get(3));
                    }else{
                        integral.setText("-");
                    }
                    String win="";
                    if(sectionData.size()>1){
                        win=sectionData.get(1);
                    }else{
                        // With one element or none past index 0, the record starts as "-" and then
                        // gets "/-", giving "-/-".
                        win+="-";
                    }
                    if(sectionData.size()>2){
                        win+="/"+sectionData.get(2);
                    }else{
                        win+="/-";
                    }
                    this.win.setText(win);
                }else {
                    // Worked example for other types: ["10","5","3","2"] gives record "5/3/2".
                    // Integral and score both show "-" because indexes 5 and 4 are absent.
                    if(sectionData.size()>5){
                        integral.setText(sectionData.get(5));
                    }else{
                        integral.setText("-");
                    }
                    String win="";
                    if(sectionData.size()>1){
                        win=sectionData.get(1);
                    }else{
                        win+="-";
                    }
                    if(sectionData.size()>2){
                        win+="/"+sectionData.get(2);
                    }else{
                        win+="/-";
                    }
                    if(sectionData.size()>3){
                        win+="/"+sectionData.get(3);
                    }else{
                        win+="/-";
                    }
                    this.win.setText(win);
                }
            }

        }
    }

    /**
     * Only affects holders created after this call, since onCreateViewHolder passes the current
     * value into each new holder.
     */
    public void setOnItemClickListener(MyItemClickListener listener){
       this.listener = listener;
    }
}
