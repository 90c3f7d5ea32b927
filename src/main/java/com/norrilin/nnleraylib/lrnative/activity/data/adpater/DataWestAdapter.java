/*
 * Fills a RecyclerView with league standing rows, optionally followed by a footer row showing rule
 * text and a last row holding a horizontal list of match-result dots. addFooterView and addDotView
 * store the rule and dot list that getItemCount, getItemViewType and onCreateViewHolder read, so
 * they must be called before the list is laid out. The inner holder tells row kinds apart by
 * comparing its view with the footer and dot views the adapter has just inflated. It fills those
 * two rows once when it is created, and only team rows are bound again on each bind.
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
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.CircleLayoutCreaterManager;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class DataWestAdapter extends RecyclerView.Adapter {

    /**
     * View type codes; the footer and dot rows are extra positions placed after all team rows.
     */
    private final static int TYPE_FOOTER = 0;
    private final static int TYPE_NORMAL = 1;
    private final static int TYPE_DOT=2;

    /**
     * Team rows, one per position from 0 to size minus one, kept as the reference passed to the
     * constructor.
     */
    private List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> mList;

    /**
     * Rule text for the footer; null or empty means there is no footer row.
     */
    private String strRule = null;
    /**
     * The footer and dot views most recently inflated; the holder constructor compares its item
     * view against these to pick its role.
     */
    private View footerView;
    private View dotView;
    private MyItemClickListener mListener;
    private Context mContext;
    private String mRule;
    private StyleNumbers style=StyleNumbers.getInstance();

    /**
     * Match results for the dot row; null means no dot row, while an empty list still adds the
     * row.
     */
    private List<DataLeagueBean.MatchResultBean> dotList;

    public DataWestAdapter(List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> list,Context context){
        this.mList=list;
        this.mContext=context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch stores the inflated view in a field before building the holder, because the
        // holder's constructor identifies its role by comparing against that field.
        if (!TextUtils.isEmpty(strRule)&&viewType == TYPE_FOOTER) {
            footerView=View.inflate(parent.getContext(), R.layout.data_rvfooter,null);
            return new ViewHolder(footerView,mListener);
        }else if(dotList!=null&&viewType==TYPE_DOT){
            dotView=View.inflate(parent.getContext(), R.layout.rvleague_dot,null);
            return new ViewHolder(dotView,mListener);
        }
        View view = View.inflate(parent.getContext(),
                R.layout.data_basket_regular, null);
        return new ViewHolder(view,mListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer and dot rows get their content once in the holder constructor, so only team rows
        // are rebound; position indexes mList directly because the extra rows always come after
        // the team rows.
        if (getItemViewType(position)!=TYPE_FOOTER&&getItemViewType(position)!=TYPE_DOT){
                ((ViewHolder)holder).initData(mList.get(position));
            }
    }

    @Override
    public int getItemCount() {
        // The count adds two when a rule is set and the dot list is non-null, even if it is empty.
        // Example: 10 rows, a rule and 3 dots give 12; 10 rows and only a rule give 11.
        if(!TextUtils.isEmpty(strRule)&&dotList!=null){
            return mList.size() + 2;
        }else if(!TextUtils.isEmpty(strRule) &&dotList==null||TextUtils.isEmpty(strRule) &&dotList!=null){
            return mList.size() + 1;
        }else{
            return mList.size();
        }

    }

    public void setOnItemClickListener(MyItemClickListener listener){
        this.mListener=listener;
    }

    //Adapter增加Footer(自定义)
    public void addFooterView(String rule){
        this.strRule = rule;
    }

    /**
     * Passing null removes the dot row from the count and the view types; passing any list, even
     * an empty one, adds the row.
     */
    public void addDotView(List<DataLeagueBean.MatchResultBean> list){
        this.dotList=list;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the dot row, and only when dotList is non-null.
        // The position right after the team rows is the footer when a rule is set.
        if (position == getItemCount() - 1&&dotList!= null) {
            return TYPE_DOT;
        }
        // With 10 team rows, a rule and dots, the count is 12, so 11 is the dot row and 10 reaches
        // this check as the footer; with no dots the footer is position 10 and is also the last.
        if (position == mList.size() && !TextUtils.isEmpty(strRule)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    /**
     * Holds one row of any of the three kinds; only team rows look up their child views, so
     * initData must only run on a team-row holder.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{
        private LRTextView match;
        private LRTextView win;
        private LRTextView hitrate;
        private LRTextView integral;
        private LRTextView ranking;
        private LRTextView team,tvLine;
        private LRTextView tvRankName;
        private LRImageView teamIcon;
        private MyItemClickListener listener;
        private int whiteColor;
        private int blackColor;
        private View mainlayout;
        public ViewHolder(View itemView,final MyItemClickListener listener) {
            super(itemView);
            // Identity comparison with the view onCreateViewHolder just inflated; the footer text
            // and the dot adapter are set here once and are not refreshed on later binds.
            if(itemView==footerView){
                LRTextView tvRule=(LRTextView)footerView.findViewById(R.id.tvRule);
                MethodBean.setTextViewSize_26(tvRule);
                tvRule.setText(strRule);
            }else if(itemView==dotView){
                RecyclerView recyclerView=(RecyclerView)dotView.findViewById(R.id.rvDot);
                // The inner list is horizontal and does not scroll, and it is fed the dot list
                // through the manager's adapter.
                MethodBean.setRvHorizontalNoScroll(recyclerView,mContext);
                recyclerView.setAdapter(CircleLayoutCreaterManager.getInstance().getDotListAdapter(mContext, dotList));
            }else{
                // Whole-row clicks report the holder's current adapter position, so they stay
                // correct after items move without a rebind.
                if (listener != null) {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onItemClick(view,getAdapterPosition());
                        }
                    });
                }
                this.ranking=(LRTextView) itemView.findViewById(R.id.tvRankingOf_B);
                MethodBean.setTextViewSize_24(ranking);
                this.team=(LRTextView) itemView.findViewById(R.id.teamtvshow);
                MethodBean.setTextViewSize_24(team);
                this.match=(LRTextView) itemView.findViewById(R.id.tvMatch);
                MethodBean.setTextViewSize_24(match);
                this.win=(LRTextView) itemView.findViewById(R.id.tvWin);
                MethodBean.setTextViewSize_24(win);
                this.hitrate=(LRTextView) itemView.findViewById(R.id.tvHitrate);
                MethodBean.setTextViewSize_24(hitrate);
                this.integral=(LRTextView) itemView.findViewById(R.id.tvIntegral);
                MethodBean.setTextViewSize_24(integral);
                this.teamIcon=(LRImageView)itemView.findViewById(R.id.team_icon);
                // Colors are resolved once per holder; blackColor is applied to the rank text on
                // every bind.
                whiteColor= ContextCompat.getColor(mContext,R.color.white);
                blackColor= ContextCompat.getColor(mContext,R.color.text_111111);
                tvLine=(LRTextView)itemView.findViewById(R.id.line);
                RelativeLayout teamTabLayout=(RelativeLayout)itemView.findViewById(R.id.teamTabLayout);
                // Tapping the team area opens the team screen with the argument 1 and the team id
                // of the row at the current adapter position.
                teamTabLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OperationManagementTools.skipDataTeamActivity(mContext,1,mList.get(getAdapterPosition()).getTeamId());
                    }
                });
                this.mainlayout=itemView.findViewById(R.id.mainlayout);
                // Sets the row height to DP_50 and the rank-name tag height to DP_18, with DP_8
                // padding on both sides.
                MethodBean.setLayoutSize(mainlayout,0,style.DP_50);
                this.tvRankName=(LRTextView)itemView.findViewById(R.id.tv_rankname);
                MethodBean.setTextViewSize_24(tvRankName);
                MethodBean.setLayoutSize(tvRankName,0,style.DP_18);
                tvRankName.setPadding(style.DP_8,0,style.DP_8,0);
            }
        }

        /**
         * Reads leagueMatchData by index into the match, win/loss, hitrate and integral views, so
         * that list needs at least five entries.
         */
        public void initData(DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean matchBeans){
            match.setText(matchBeans.getLeagueMatchData().get(0));
            String winCountStr=matchBeans.getLeagueMatchData().get(1);
            String loseCountStr=matchBeans.getLeagueMatchData().get(2);
            // An empty string or the text null in any letter case becomes a dash, so wins 12 and
            // losses NULL display as 12/-.
            if(TextUtils.isEmpty(winCountStr)||winCountStr.toLowerCase().equals("null")){
                winCountStr="-";
            }
            if(TextUtils.isEmpty(loseCountStr)||loseCountStr.toLowerCase().equals("null")){
                loseCountStr="-";
            }
            win.setText(winCountStr+"/"+loseCountStr);
            hitrate.setText(matchBeans.getLeagueMatchData().get(3));
            integral.setText(matchBeans.getLeagueMatchData().get(4));
            ranking.setText(matchBeans.getRank());
            ranking.setTextColor(blackColor);
            team.setText(matchBeans.getTeamName());
            teamIcon.loadDataHeaderRound(matchBeans.getTeamIcon(), ConstantsBean.DEFAULTE_TEAMICON);
            // getItemCount here is the adapter's; the divider is hidden only when this team row is
            // the last position, which happens when there is no footer or dot row.
            if(getAdapterPosition()==getItemCount()-1){
                tvLine.setVisibility(View.GONE);
            }
            // Reset to white first because holders are reused; a non-empty rankNameColor then
            // replaces it.
            mainlayout.setBackgroundColor(Color.WHITE);
            if(!TextUtils.isEmpty(matchBeans.getRankNameColor())){
                mainlayout.setBackgroundColor(Color.parseColor(matchBeans.getRankNameColor()));
            }
            // Without a rank name the tag is hidden and the row has no top margin; with one, the
            // row is pushed down by DP_9 and the tag shows on a rounded rectangle.
            if(TextUtils.isEmpty(matchBeans.getRankName())){
                MethodBean.setLayoutMargin(mainlayout,0,0,0,0);
                tvRankName.setVisibility(View.GONE);
            }else{
                MethodBean.setLayoutMargin(mainlayout,0,style.DP_9,0,0);
                tvRankName.setVisibility(View.VISIBLE);
                tvRankName.setText(matchBeans.getRankName());
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setCornerRadius(style.DP_9);
                // Grey is the default fill; a parseable tabColor replaces it, and a string that
                // Color.parseColor rejects leaves the grey in place.
                drawable.setColor(ContextCompat.getColor(mContext,R.color.color_666666));
                if(!TextUtils.isEmpty(matchBeans.getTabColor())){
                    try{
                        drawable.setColor(Color.parseColor(matchBeans.getTabColor()));
                    }catch (Exception e){

                    }
                }
                tvRankName.setBackground(drawable);
            }
        }
    }
}
