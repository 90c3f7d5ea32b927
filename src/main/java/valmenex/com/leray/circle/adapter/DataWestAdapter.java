/*
 * Shows the teams of one league table as rows, with an optional rule text row straight after the
 * teams and an optional dot-chart row at the very end. The row type at a position comes from the
 * team count plus whether a rule text and a dot list were set, and getItemCount adds matching
 * extra rows. Footer and dot views are kept in fields so the inner ViewHolder can recognise them
 * by identity and fill them once at creation, while team rows are filled on each bind. Both extras
 * are read when their holders are created, not on bind.
 */
package valmenex.com.leray.circle.adapter;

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

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.view.CircleTextView;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import valmenex.com.leray_new.layoutcreater.CircleLayoutCreaterManager;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

/**
 * 榜单详情，专用于显示东/西联盟详情，点状图
 */

public class DataWestAdapter extends RecyclerView.Adapter {

    /**
     * Rule text for the footer row; null or empty means no footer row.
     */
    private String strRule =null;

    /**
     * Team rows; must be non-null, since the count and binding read its size directly.
     */
    private List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> mList;

    private Context mContext;

    /**
     * Passed into each holder; when null, whole-row clicks are not wired.
     */
    private MyItemClickListener mListener;

    private static final int TYPE_FOOTER = 0;
    /**
     * Most recently inflated footer view, compared by identity in the ViewHolder constructor to
     * pick the footer branch.
     */
    private View footerView;

    private static final int TYPE_NORMAL = 1;

    private static final int TYPE_DOT = 2;
    /**
     * Most recently inflated dot view, matched the same way; a non-null dotList means a dot row
     * exists even when the list is empty.
     */
    private View dotView;
    private List<DataLeagueBean.MatchResultBean> dotList;
    private String mRule;

    /**
     * The list must be non-null; the rule text and dot list are added afterwards through the add
     * methods.
     */
    public DataWestAdapter(List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> list, Context context){

        this.mList=list;

        this.mContext=context;

    }


    /**
     * Each branch also checks the data behind its type, so a type id without that data falls back
     * to a normal team row. Layouts are inflated without a parent.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //脚部
        if (!TextUtils.isEmpty(strRule) && viewType==TYPE_FOOTER){

            // The field is assigned before the holder is built because the ViewHolder constructor
            // tells the footer apart by comparing with it.
            footerView=View.inflate(parent.getContext(), R.layout.data_rvfooter,null);

            return new ViewHolder(footerView,mListener);
        }

        //点状图
        if (dotList!=null && viewType==TYPE_DOT){

            // Same ordering as the footer: assign first so the constructor recognises the dot
            // view.
            dotView=View.inflate(parent.getContext(), R.layout.rvleague_dot,null);

            return new ViewHolder(dotView,mListener);
        }


        //普通
        View view = View.inflate(parent.getContext(), R.layout.data_basket_regular,null);

        return new ViewHolder(view,mListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Footer and dot rows were filled in their constructors, so only team rows bind here. A
        // team row's position equals its list index because both extras come after the teams.
        if (getItemViewType(position)==TYPE_FOOTER || getItemViewType(position)==TYPE_DOT)
            return;

        ViewHolder viewHolder= (ViewHolder) holder;

        viewHolder.initData(mList.get(position));

    }

    @Override
    public int getItemCount() {
        // With a rule and a dotList (even an empty one) there are two extra rows; a rule alone or a
        // dotList alone adds one. Example: 5 teams, a rule and 3 dot results give 7
        // rows.
        if (!TextUtils.isEmpty(strRule) && dotList!=null)
            return mList.size()+2;
        else if (!TextUtils.isEmpty(strRule) && dotList==null ||
                TextUtils.isEmpty(strRule) && dotList!=null)
            return mList.size()+1;
        else
            return mList.size();
    }

    //设置点击事件
    public void setOnItemClickListener(MyItemClickListener listener){
        // Must be set before holders are created, since each holder receives it in its
        // constructor.
        mListener=listener;
    }


    //添加脚部
    public void addFooterView(String rule){

        strRule =rule;
    }

    //添加点状图
    public void addDotView(List<DataLeagueBean.MatchResultBean> list){

        dotList=list;
    }

    /**
     * The dot row is checked first so it takes the last position. Example with 5 teams: rule only
     * gives 6 rows with the footer at 5; dot list only puts the dot row at 5; both put the footer
     * at 5 and the dot row at 6.
     */
    @Override
    public int getItemViewType(int position) {

        //点状图
        if (position==getItemCount()-1 && dotList!=null)
            return TYPE_DOT;

        //脚部：紧跟在球队行之后
        if (position==mList.size() && !TextUtils.isEmpty(strRule))
            return TYPE_FOOTER;

        return TYPE_NORMAL;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private CircleTextView ranking;
        private TextView team;
        private TextView match;
        private TextView win;
        private TextView hitrate;
        private TextView integral;
        private NaImageView teamIcon;
        private TextView tvLine;

        private MyItemClickListener listener;
        private int whiteColor;
        private int blackColor;

        /**
         * Chooses its setup by comparing itemView with the adapter's footerView and dotView. The
         * two extra rows return early and leave the team-row fields null.
         */
        public ViewHolder(View itemView, final MyItemClickListener listener) {
            super(itemView);

            //脚部
            if (itemView==footerView){

                TextView footerTv= (TextView) footerView.findViewById(R.id.tvRule);
                MethodBean_2.setTextViewSize_26(footerTv);
                // The text is set once here, so a later addFooterView call does not change an
                // existing footer holder.
                footerTv.setText(strRule);

                return;
            }

            //点状图
            if (itemView==dotView){

                RecyclerView rvDot= (RecyclerView) dotView.findViewById(R.id.rvDot);
                MethodBean.setRvHorizontalNoScroll(rvDot,mContext);
                // The dot results go to a horizontal, non-scrolling nested list whose adapter
                // comes from CircleLayoutCreaterManager.
                rvDot.setAdapter(CircleLayoutCreaterManager.getInstance().getDotListAdapter(mContext,dotList));

                return;
            }

            if (listener != null) {

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at click time, so the reported position
                        // follows the row's current place in the adapter.
                        listener.onItemClick(v, getAdapterPosition());
                    }
                });
            }
           ranking = (CircleTextView) itemView.findViewById(R.id.tvRankingOf_B);
            MethodBean_2.setTextViewSize_24(ranking);

            team= (TextView) itemView.findViewById(R.id.teamtvshow);
            MethodBean_2.setTextViewSize_24(team);

            match= (TextView) itemView.findViewById(R.id.tvMatch);
            MethodBean_2.setTextViewSize_24(match);

            win=(TextView)itemView.findViewById(R.id.tvWin);
            MethodBean_2.setTextViewSize_24(win);

            hitrate=(TextView)itemView.findViewById(R.id.tvHitrate);
            MethodBean_2.setTextViewSize_24(hitrate);

            integral=(TextView)itemView.findViewById(R.id.tvIntegral);
            MethodBean_2.setTextViewSize_24(integral);

            teamIcon= (NaImageView) itemView.findViewById(R.id.team_icon);

            // Resolved once per holder and reused on each bind when choosing the ranking text
            // colour.
            whiteColor = ContextCompat.getColor(mContext, R.color.white);
            blackColor= ContextCompat.getColor(mContext, R.color.text_111111);

            tvLine = (TextView) itemView.findViewById(R.id.line);

            RelativeLayout rv= (RelativeLayout) itemView.findViewById(R.id.teamTabLayout);
            rv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the team area opens the team screen with sport type 1 and the team
                    // id of the row at its current adapter position.
                    OperationManagementTools.skipDataTeamActivity(mContext,1,mList.get(getAdapterPosition()).getTeamId());
                }
            });
        }

        public void initData(DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean headerBean){

            // Color.parseColor returns an ARGB int, which is negative only when the alpha byte is
            // 0x80 or more. For example, "#FF3366" becomes 0xFFFF3366, which is negative, so the
            // badge takes that colour with white text. "#00FF3366" is positive and keeps the white
            // badge with dark text. A string parseColor cannot read throws
            // IllegalArgumentException.
            if (!TextUtils.isEmpty(headerBean.getTabColor()) &&
                    Color.parseColor(headerBean.getTabColor())<0){//判断是否有颜色值
                ranking.setBackgroundColor(Color.parseColor(headerBean.getTabColor()));
                ranking.setTextColor(whiteColor);
            }else {
                ranking.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
                ranking.setTextColor(blackColor);
            }

            // getLeagueMatchData needs at least five entries: 0 matches, 1 and 2 joined by a
            // slash, 3 hit rate, 4 points. Example: ["10","7","3","70%","21"] shows "7/3" in the
            // win column.
            match.setText(headerBean.getLeagueMatchData().get(0));
            win.setText(headerBean.getLeagueMatchData().get(1)+"/"+headerBean.getLeagueMatchData().get(2));
            hitrate.setText(headerBean.getLeagueMatchData().get(3));
            integral.setText(headerBean.getLeagueMatchData().get(4));

            ranking.setText(headerBean.getRank());
            team.setText(headerBean.getTeamName());
            teamIcon.loadDataHeaderRound(headerBean.getTeamIcon(),R.drawable.default_head);
            if(getAdapterPosition() == mList.size()-1){
                tvLine.setVisibility(View.GONE);
            }
        }


    }
}
