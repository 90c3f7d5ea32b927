/*
 * Shows a league table with one row per team, followed by an optional dot row and an optional rule
 * footer. The item count and view types come from mList, from whether strRule is non-empty and
 * from whether dotList has entries. onCreateViewHolder inflates a different layout for each type.
 * The footer and dot views are kept in fields so the shared ViewHolder constructor can tell by
 * identity which kind of row it is building and fill it once. Only team rows are filled on bind.
 * Tapping a row reports its position to the listener, and tapping the team area opens that team's
 * data screen.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.view.CircleTextView;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import valmenex.com.leray_new.layoutcreater.CircleLayoutCreaterManager;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

/**
 * 联赛适配器
 */
public class LeagueAdapter extends RecyclerView.Adapter {

    //列表
    private List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> mList;

    private Context mContext;
    /**
     * Each ViewHolder captures this listener when it is created.
     */
    private MyItemClickListener mListener;
    //脚布局
    private static final int TYPE_FOOTER = 0;
    //普通布局
    private static final int TYPE_NORMAL = 1;
    //小点点布局
    private static final int TYPE_DOT = 2;

    //底部布局
    private View footerView;

    /**
     * Rule text for the footer. An empty string means there is no footer row.
     */
    private String strRule = "";

    private String mRule;
    /**
     * Last inflated dot row. Like footerView, the ViewHolder constructor compares the item view
     * against it by identity.
     */
    private View dotView;

    /**
     * Filled only through addDotView. A non-empty list adds one dot row just before the footer
     * position.
     */
    private List<DataLeagueBean.MatchResultBean> dotList = new ArrayList<>();

    public LeagueAdapter(List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These checks match getItemViewType, so the footer or dot layout is inflated only when
        // that row exists.
        if(!TextUtils.isEmpty(strRule) && viewType==TYPE_FOOTER){
            // footerView is assigned before the ViewHolder is built, which is what makes the
            // identity check in the constructor match.
            footerView =  View.inflate(parent.getContext(),R.layout.data_rvfooter,null);
            return new ViewHolder(footerView,mListener);

        }else if(dotList.size()>0 && viewType == TYPE_DOT){
            dotView =  View.inflate(parent.getContext(),R.layout.rvleague_dot,null);
            return new ViewHolder(dotView,mListener);

        }else {
            View convertView = View.inflate(parent.getContext(), R.layout.data_player_requlareason_item, null);
            return new ViewHolder(convertView, mListener);
        }
    }

    /**
     * Footer and dot rows are filled when their holder is built, so binding touches only team
     * rows, whose positions are below mList.size().
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        //规则或者小点点的情况
        if(getItemViewType(position)==TYPE_FOOTER|| getItemViewType(position)==TYPE_DOT){
        }else{
            //普通情况
            ((ViewHolder)holder).initData(mList.get(position),position);
        }
    }

    /**
     * Team rows, plus one for the footer and one for the dot row when present. For example, 10
     * teams with rule text and 3 dots give 12, while rule text only or dots only give 11.
     */
    @Override
    public int getItemCount() {
        if((!TextUtils.isEmpty(strRule) && dotList.size()>0) ){
            return mList.size()+2;
        }
        //普通加规则||普通的加小点点
        return (!TextUtils.isEmpty(strRule) && dotList.size()<=0)||
                ((TextUtils.isEmpty(strRule) && dotList.size()>0)) ?mList.size()+1:mList.size();
    }

    /**
     * Only holders created after this call get the row click listener.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 添加底部
     */
    public void addFooterView(String contents){
        // No notify call is made here, so the footer appears only once the adapter is refreshed.
        // The text is read when the footer holder is built.
        this.strRule = contents;
    }

    /**
     * Copies the given entries into dotList instead of keeping the caller's list. As with
     * addFooterView, the adapter must be refreshed before the change shows.
     */
    public void addDotView(List<DataLeagueBean.MatchResultBean> leagueMatchData) {
        dotList.clear();
        dotList.addAll(leagueMatchData);
    }

    /**
     * With 10 teams, rule text and dots, positions 0–9 are team rows, 10 is the dot row and 11 is
     * the footer.
     */
    @Override
    public int getItemViewType(int position) {
        //是否是有描述加小点点的形式
        if(!TextUtils.isEmpty(strRule) && dotList.size()>0){
            //最后一个
            if(position == getItemCount()-1 && !TextUtils.isEmpty(strRule))
                return TYPE_FOOTER;
            else if(position == getItemCount()-2 && dotList.size()>0)
                return TYPE_DOT;
            else
                return TYPE_NORMAL;
        }else{//普通加规则||普通的加小点点
            // At most one extra row exists in this branch, so the last position belongs to
            // whichever of rule or dots is set. With neither set, every position is a team row.
            if(position == getItemCount()-1 && !TextUtils.isEmpty(strRule))
                return TYPE_FOOTER;
            else if (position == getItemCount()-1 && dotList.size()>0)
                return TYPE_DOT;
            else
                return TYPE_NORMAL;
        }
    }

    /**
     * Inner class that reads the adapter's footerView, dotView, strRule, dotList, mList and
     * mContext. One class serves all three row kinds, and only team rows set the text view fields.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private CircleTextView ranking;
        private TextView team;
        private TextView match;
        private TextView tvScoreLeague;
        private TextView negative;
        private TextView hitrate;
        private TextView integral;
        private NaImageView teamIcon;
        private int whiteColor;
        private int blackColor;
        private TextView tvLine;
        private MyItemClickListener listener;
        private TextView tvInletOrOutle;


        public ViewHolder(View itemView, final MyItemClickListener listener) {
            super(itemView);
            // Setup is decided by view identity, not by viewType. This relies on
            // onCreateViewHolder assigning the field just before it calls this constructor.
            if(itemView == footerView){
                TextView view = (TextView) footerView.findViewById(R.id.tvRule);
                MethodBean_2.setTextViewSize_26(view);
                // The rule text passes through str4HtmlImg and is appended, not set. It is read
                // once, when the holder is created.
                view.append(MethodBean_2.str4HtmlImg(strRule,view));
            }else if(itemView == dotView){

                RecyclerView rvDot = (RecyclerView) dotView.findViewById(R.id.rvDot);
                    MethodBean.setRvHorizontalNoScroll(rvDot,mContext);
                // The dot adapter is built from dotList once, when this row is created.
                rvDot.setAdapter(CircleLayoutCreaterManager.getInstance().getDotListAdapter(mContext, dotList));

            }else {
                if (listener != null) {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the adapter position at the moment of the tap.
                            listener.onItemClick(v, getAdapterPosition());
                        }
                    });
                }

                ranking = (CircleTextView) itemView.findViewById(R.id.tvRankingOf_B);
                MethodBean_2.setTextViewSize_24(ranking);
                team = (TextView) itemView.findViewById(R.id.teamtvshow);
                MethodBean_2.setTextViewSize_24(team);
                match = (TextView) itemView.findViewById(R.id.tvMatch);
                MethodBean_2.setTextViewSize_24(match);
                tvScoreLeague = (TextView) itemView.findViewById(R.id.tvScoreLeague);
                MethodBean_2.setTextViewSize_24(tvScoreLeague);
                negative = (TextView) itemView.findViewById(R.id.tvNegative);
                MethodBean_2.setTextViewSize_24(negative);
                hitrate = (TextView) itemView.findViewById(R.id.tvHitrate);
                MethodBean_2.setTextViewSize_24(hitrate);
                integral = (TextView) itemView.findViewById(R.id.tvIntegral);
                MethodBean_2.setTextViewSize_24(integral);
                tvInletOrOutle = (TextView) itemView.findViewById(R.id.tvInletOrOutle);
                MethodBean_2.setTextViewSize_24(tvInletOrOutle);

                teamIcon = (NaImageView) itemView.findViewById(R.id.team_icon);
                MethodBean.setViewWidthAndHeightRelativeLayout(teamIcon, StyleNumbers.getInstance().data_style_48, StyleNumbers.getInstance().data_style_48);
                // Colors are resolved once per holder and reused by every initData call.
                whiteColor = ContextCompat.getColor(mContext, R.color.white);
                blackColor = ContextCompat.getColor(mContext, R.color.text_111111);
                tvLine = (TextView) itemView.findViewById(R.id.line);

                RelativeLayout relativeLayout = (RelativeLayout) itemView.findViewById(R.id.teamTabLayout);
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only team rows get this listener, so getAdapterPosition indexes mList
                        // directly. The tapped team's id is passed along with 0.
                        OperationManagementTools.skipDataTeamActivity(mContext, 0,mList.get(getAdapterPosition()).getTeamId());
                    }
                });
            }
        }

        public void initData(DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean bean, int position) {
            if (!TextUtils.isEmpty(bean.getTabColor())) {
                // Color.parseColor returns packed ARGB, which is negative when alpha is 0x80 or
                // more. "#RRGGBB" gets full alpha, so "#FF0000" gives white text on red, while
                // "#40FF0000" is positive and falls back to a white background with dark text.
                // parseColor throws IllegalArgumentException for a string it cannot parse.
                if (Color.parseColor(bean.getTabColor()) < 0) {
                    ranking.setBackgroundColor(Color.parseColor(bean.getTabColor()));
                    ranking.setTextColor(whiteColor);
                } else {
                    ranking.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    ranking.setTextColor(blackColor);
                }
            } else {
                ranking.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                ranking.setTextColor(blackColor);
            }

            // getLeagueMatchData needs at least six entries. Entry 0 fills the match count,
            // entries 1 to 3 are joined with slashes (6, 2 and 2 become "6/2/2"), entry 4 fills
            // tvInletOrOutle and entry 5 fills integral.
            match.setText(bean.getLeagueMatchData().get(0));
            tvScoreLeague.setText(bean.getLeagueMatchData().get(1) + "/" + bean.getLeagueMatchData().get(2) + "/" + bean.getLeagueMatchData().get(3));
            integral.setText(bean.getLeagueMatchData().get(5));
            tvInletOrOutle.setText(bean.getLeagueMatchData().get(4));
            ranking.setText(bean.getRank());
            team.setText(bean.getTeamName());
            // default_head is passed as the default image for the round team icon.
            teamIcon.loadRoundImageWithDefault(bean.getTeamIcon(), R.drawable.default_head);
        }
    }
}
