/*
 * Shows a ranking table of teams in a RecyclerView, one row per entry of the caller's list, with
 * up to two optional rows appended after them. addFooterView supplies a rule text that becomes a
 * footer row, and addDotView supplies match results that become a row holding a horizontal list of
 * dots. getItemCount and getItemViewType decide from strRule and dotList whether those rows exist.
 * The ViewHolder constructor fills footer and dot rows once, while data rows are filled on every
 * bind by initData. Clicking a data row goes to the item listener, and clicking its team area
 * opens that team's page.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 积分排名主页面
 */

public class LeagueAdapter extends RecyclerView.Adapter {
    /**
     * Footer and dot rows only ever sit after all data rows, so the position of a data row is also
     * its index in mList.
     */
    private static final int TYPE_FOOTER = 0;  //说明是带有Footer的
    private static final int TYPE_DOT = 2;  //说明是带有圆点列表的
    private static final int TYPE_NORMAL = 1;
    private List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> mList;
    private Context mContext;
    private MyItemClickListener mListener;
    private View footerView;
    private String mRule;
    /**
     * An empty rule means there is no footer row, and any non-empty text adds one row at the end
     * that shows this text.
     */
    private String strRule = "";
    private StyleNumbers style;
    private View dotView;
    /**
     * addDotView copies results into this list, and the list is handed to the dot row's inner
     * adapter when that row is created.
     */
    private List<DataLeagueBean.MatchResultBean> dotList = new ArrayList<>();

    public LeagueAdapter(List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        style = StyleNumbers.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //进行判断显示类型，来创建返回不同的View
        if (!TextUtils.isEmpty(strRule) && viewType == TYPE_FOOTER) {
            // footerView is stored before the holder is built because the ViewHolder constructor
            // compares its view with this field to choose the footer setup.
            footerView = View.inflate(parent.getContext(), R.layout.data_rvfooter, null);
            ViewHolder holder = new ViewHolder(footerView, mListener);
            return holder;
        } else if (dotList.size() > 0 && viewType == TYPE_DOT) {
            dotView = View.inflate(parent.getContext(), R.layout.rvleague_dot, null);
            return new ViewHolder(dotView, mListener);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.data_player_requlareason_item, null);
            return new ViewHolder(view, mListener);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer and dot rows get their content once, at creation, so binding leaves them alone
        // and an existing holder will not show later changes to strRule or dotList.
        if (getItemViewType(position) == TYPE_FOOTER || getItemViewType(position) == TYPE_DOT) {

        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.initData(mList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // For example, with 10 teams, a rule and some dots there are 12 rows; with only one of the
        // two there are 11; with neither there are 10.
        if (!TextUtils.isEmpty(strRule) && dotList.size() > 0) {
            return mList.size() + 2;
        } else if (!TextUtils.isEmpty(strRule) && dotList.size() <= 0) {
            return mList.size() + 1;
        } else if (TextUtils.isEmpty(strRule) && dotList.size() > 0) {
            return mList.size() + 1;
        } else {
            return mList.size();
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Neither this method nor addDotView notifies the RecyclerView, so they take effect only when
     * the list is next counted and bound, for example when the adapter is set afterwards.
     */
    public void addFooterView(String rule) {
        strRule = rule;
    }

    public void addDotView(List<DataLeagueBean.MatchResultBean> list) {
        dotList.clear();
        dotList.addAll(list);
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 teams, a rule and dots, position 11 is the footer, position 10 is the dot row,
        // and positions 0 to 9 are teams. With only one extra row, position 10 holds it.
        if (!TextUtils.isEmpty(strRule) && dotList.size() > 0) {
            if (position == getItemCount() - 1 && !TextUtils.isEmpty(strRule)) {
                return TYPE_FOOTER;
            } else if (position == getItemCount() - 2 && dotList.size() > 0) {
                return TYPE_DOT;
            } else {
                return TYPE_NORMAL;
            }
        } else {
            if (position == getItemCount() - 1 && !TextUtils.isEmpty(strRule)) {
                return TYPE_FOOTER;
            } else if (position == getItemCount() - 1 && dotList.size() > 0) {
                return TYPE_DOT;
            } else {
                return TYPE_NORMAL;
            }
        }
    }

    /**
     * Serves all three row kinds. The constructor returns early for footer and dot rows, so the
     * team fields are set only on data-row holders, and initData must only run on those.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout teamTabLayout;
        private LRTextView team, tvRankName;
        private LRTextView match;
        private LRTextView hitrate;
        private LRTextView integral;
        private LRTextView ranking;
        private LRTextView tvInletOrOutle, tvScoreLeague;
        private LRImageView teamIcon;
        private int whiteColor, blackColor;
        private MyItemClickListener listener;
        private View tvLine, mainlayout;

        public ViewHolder(View v, MyItemClickListener listener) {
            super(v);
            // For a footer row, the rule text is written once at this point.
            if (v == footerView) {
                LRTextView tvRule = (LRTextView) footerView.findViewById(R.id.tvRule);
                MethodBean.setTextViewSize_26(tvRule);
                tvRule.setText(strRule);
                return;
            }
            // For a dot row, a horizontal inner list that does not scroll is filled from the
            // shared dotList.
            if (v == dotView) {
                RecyclerView recyclerView = (RecyclerView) dotView.findViewById(R.id.rvDot);
                MethodBean.setRvHorizontalNoScroll(recyclerView, mContext);
                recyclerView.setAdapter(CircleLayoutCreaterManager.getInstance().getDotListAdapter(mContext, dotList));
                return;
            }

            // The listener is captured when the holder is created, so setOnItemClickListener must
            // be called before rows are laid out or those rows stay unclickable.
            if (listener != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(view, getAdapterPosition());
                    }
                });
            }
            ranking = v.findViewById(R.id.tvRankingOf_B);
            MethodBean.setTextViewSize_24(ranking);
            team = v.findViewById(R.id.teamtvshow);
            MethodBean.setTextViewSize_24(team);
            match = v.findViewById(R.id.tvMatch);
            MethodBean.setTextViewSize_24(match);
            tvScoreLeague = v.findViewById(R.id.tvScoreLeague);
            MethodBean.setTextViewSize_24(tvScoreLeague);
            hitrate = v.findViewById(R.id.tvHitrate);
            MethodBean.setTextViewSize_24(hitrate);
            integral = v.findViewById(R.id.tvIntegral);
            MethodBean.setTextViewSize_24(integral);
            tvInletOrOutle = v.findViewById(R.id.tvInletOrOutle);
            MethodBean.setTextViewSize_24(tvInletOrOutle);
            teamIcon = v.findViewById(R.id.team_icon);
            MethodBean.setViewWidthAndHeightRelativeLayout(teamIcon, StyleNumbers.getInstance().data_style_48, StyleNumbers.getInstance().data_style_48);
            whiteColor = ContextCompat.getColor(mContext, R.color.white);
            blackColor = ContextCompat.getColor(mContext, R.color.text_111111);
            tvLine = v.findViewById(R.id.line);
            teamTabLayout = v.findViewById(R.id.teamTabLayout);
            // The team page receives the team id of whichever entry this holder shows at click
            // time, read through getAdapterPosition.
            teamTabLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.skipDataTeamActivity(mContext, 0, mList.get(getAdapterPosition()).getTeamId());
                }
            });
            mainlayout = v.findViewById(R.id.mainlayout);
            MethodBean.setLayoutSize(mainlayout, 0, style.DP_50);
            tvRankName = (LRTextView) v.findViewById(R.id.tv_rankname);
            MethodBean.setTextViewSize_24(tvRankName);
            MethodBean.setLayoutSize(tvRankName, 0, style.DP_18);
            tvRankName.setPadding(style.DP_8,0,style.DP_8,0);
        }

        public void initData(DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean leagueMatchDataX, int position) {
            // Each entry needs at least six values in its match data: index 0 for matches, indexes
            // 1 to 3 joined with slashes, index 4 and index 5.
            match.setText(leagueMatchDataX.getLeagueMatchData().get(0));
            // For example, values "5", "2" and "1" at indexes 1 to 3 show as "5/2/1".
            tvScoreLeague.setText(leagueMatchDataX.getLeagueMatchData().get(1) + "/" + leagueMatchDataX.getLeagueMatchData().get(2) + "/" + leagueMatchDataX.getLeagueMatchData().get(3));
            integral.setText(leagueMatchDataX.getLeagueMatchData().get(5));
            tvInletOrOutle.setText(leagueMatchDataX.getLeagueMatchData().get(4));

            ranking.setText(leagueMatchDataX.getRank());
            ranking.setTextColor(blackColor);
            team.setText(leagueMatchDataX.getTeamName());
            teamIcon.loadRoundImageWithDefault(leagueMatchDataX.getTeamIcon(), ConstantsBean.DEFAULTE_TEAMICON);
            // Holders are recycled, so the background goes back to white first. Otherwise a row
            // with no rank color would keep the previous row's color.
            mainlayout.setBackgroundColor(Color.WHITE);
            if (!TextUtils.isEmpty(leagueMatchDataX.getRankNameColor())){
                mainlayout.setBackgroundColor(Color.parseColor(leagueMatchDataX.getRankNameColor()));
            }
            // Without a rank name the label is hidden and the margin is cleared. With one, the
            // margin is set to DP_9 and the label shows the name on a rounded badge.
            if (TextUtils.isEmpty(leagueMatchDataX.getRankName())){
                MethodBean.setLayoutMargin(mainlayout,0,0,0,0);
                tvRankName.setVisibility(View.GONE);
            }else {
                MethodBean.setLayoutMargin(mainlayout,0,style.DP_9,0,0);
                tvRankName.setVisibility(View.VISIBLE);
                tvRankName.setText(leagueMatchDataX.getRankName());
                // The badge is a rectangle with corner radius DP_9, gray by default.
                GradientDrawable gradientdrawable = new GradientDrawable();
                gradientdrawable.setShape(GradientDrawable.RECTANGLE);
                gradientdrawable.setCornerRadius(style.DP_9);
                gradientdrawable.setColor(ContextCompat.getColor(mContext, R.color.color_666666));
                if (!TextUtils.isEmpty(leagueMatchDataX.getTabColor())){
                    // If the tab color cannot be parsed, the exception is swallowed and the badge
                    // stays gray.
                    try {
                        gradientdrawable.setColor(Color.parseColor(leagueMatchDataX.getTabColor()));
                    }catch (Exception e){

                    }
                }
                tvRankName.setBackground(gradientdrawable);
            }

        }
    }
}
