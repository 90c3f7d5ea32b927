/*
 * Shows group standings in a RecyclerView, one row per group. Each row carries a header line and a
 * nested list of that group's teams drawn by a LeagueAdapter. Like LeagueAdapter, it can append a
 * footer row with rule text and a row of match-result dots, which are enabled through
 * addFooterView and addDotView and counted by getItemCount and getItemViewType. Footer and dot
 * rows are filled once in the ViewHolder constructor, and group rows are filled on each bind by
 * initData. Clicking a team in a nested list opens that team's page.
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
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.CircleLayoutCreaterManager;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分排名主页面
 */

public class LeagueGroupAdapter extends RecyclerView.Adapter {
    private static final int TYPE_FOOTER = 0;  //说明是带有Footer的
    private static final int TYPE_DOT = 2;  //说明是带有圆点列表的
    private static final int TYPE_NORMAL = 1;
    private List<DataLeagueBean.LeagueMatchListDataGroupBean> mList;
    private Context mContext;
    private MyItemClickListener mListener;
    private View footerView;
    private String mRule;
    /**
     * Any non-empty rule adds a footer row at the end, and an empty one removes it.
     */
    private String strRule = "";
    private View dotView;
    private List<DataLeagueBean.MatchResultBean> dotList = new ArrayList<>();

    public LeagueGroupAdapter(List<DataLeagueBean.LeagueMatchListDataGroupBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //进行判断显示类型，来创建返回不同的View
        if (!TextUtils.isEmpty(strRule) && viewType == TYPE_FOOTER) {
            // The holder constructor recognises a footer by comparing its view with this field, so
            // the field must be assigned before the holder is built.
            footerView = View.inflate(parent.getContext(), R.layout.data_rvfooter, null);
            ViewHolder holder = new ViewHolder(footerView);
            return holder;
        } else if (dotList.size() > 0 && viewType == TYPE_DOT) {
            dotView = View.inflate(parent.getContext(), R.layout.rvleague_dot, null);
            return new ViewHolder(dotView);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.data_league_group_view, null);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer and dot rows were filled when created, so nothing is bound for them here.
        if (getItemViewType(position) == TYPE_FOOTER || getItemViewType(position) == TYPE_DOT) {

        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Extra rows come after all groups, so a group row's position indexes mList directly.
            viewHolder.initData(mList.get(position), position);
        }

    }

    @Override
    public int getItemCount() {
        // For example, three groups plus a rule and dots give 5 rows, and three groups with only
        // one of the two give 4.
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
     * Changing the rule or the dots does not notify the RecyclerView, so set them before the
     * adapter is attached or refresh it afterwards.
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
        // With three groups, a rule and dots, position 4 is the footer and position 3 is the dot
        // row. With only one extra row, position 3 holds it.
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
     * The group fields are filled only for group rows, because footer and dot rows return from the
     * constructor early.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private LRTextView tvMatch;
        private LRTextView tvInletOrOutle;
        private LRTextView tvHitrate;
        private LRTextView tvIntegral;
        private LRTextView tvRanking;
        private LRTextView tvTeam;
        private RecyclerView recyclerView;
        private View line;

        public ViewHolder(View v) {
            super(v);
            if (v == footerView) {
                LRTextView tvRule = (LRTextView) footerView.findViewById(R.id.tvRule);
                MethodBean.setTextViewSize_26(tvRule);
                tvRule.setText(strRule);
                return;
            }
            if (v == dotView) {
                RecyclerView recyclerView = (RecyclerView) dotView.findViewById(R.id.rvDot);
                MethodBean.setRvHorizontalNoScroll(recyclerView, mContext);
                recyclerView.setAdapter(CircleLayoutCreaterManager.getInstance().getDotListAdapter(mContext, dotList));
                return;
            }
            // The check happens when the holder is created, but the click handler reads mListener
            // at click time.
            if (mListener != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onItemClick(view, getAdapterPosition());
                    }
                });
            }
            tvMatch = (LRTextView) v.findViewById(R.id.tvMatch);
            MethodBean.setTextViewSize_24(tvMatch);
            tvRanking = (LRTextView) v.findViewById(R.id.tvRankingOf_B);
            MethodBean.setTextViewSize_24(tvRanking);
            tvTeam = (LRTextView) v.findViewById(R.id.tvTeamOf_B);
            MethodBean.setTextViewSize_24(tvTeam);
            tvIntegral = (LRTextView) v.findViewById(R.id.tvIntegral);
            MethodBean.setTextViewSize_24(tvIntegral);
            tvHitrate = (LRTextView) v.findViewById(R.id.tvHitrate);
            MethodBean.setTextViewSize_24(tvHitrate);
            tvInletOrOutle = (LRTextView) v.findViewById(R.id.tvInletOrOutle);
            MethodBean.setTextViewSize_24(tvInletOrOutle);
            recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
            // The nested team list is vertical and does not scroll itself.
            MethodBean.setRvVerticalNoScroll(recyclerView, mContext);
            line = v.findViewById(R.id.line);
            MethodBean.setLayoutSize(line, 0, StyleNumbers.getInstance().DP_3);

        }

        public void initData(DataLeagueBean.LeagueMatchListDataGroupBean dataList, int position) {
            // The divider is hidden above the first group, so it only separates one group from the
            // next.
            if (position == 0) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            // The header needs at least six entries. Entries 1, 3 and 2 are joined in that order,
            // so "a", "b", "c", "d" at indexes 0 to 3 show "b/d/c".
            List<String> leagueMatchData3 = dataList.getLeagueMatchListDataX().getLeagueMatchHeader();
            tvMatch.setText(leagueMatchData3.get(0));
            tvHitrate.setText(leagueMatchData3.get(1) + "/" + leagueMatchData3.get(3) + "/" + leagueMatchData3.get(2));
            tvIntegral.setText(leagueMatchData3.get(5));
            tvInletOrOutle.setText(leagueMatchData3.get(4));
            tvTeam.setText("球队");
            // The group's name takes the place of the rank column in the header.
            tvRanking.setText(dataList.getGrouupName());
            // On every bind a LeagueAdapter for this group's team list is obtained and attached to
            // the nested list.
            LeagueAdapter leagueAdapter = CircleLayoutCreaterManager.getInstance().getLeagueAdapter(dataList.getLeagueMatchListDataX().getLeagueMatchList(), mContext);
            recyclerView.setAdapter(leagueAdapter);
            // The position reported by the nested adapter indexes this group's team list, and that
            // team's id opens the team page.
            leagueAdapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    OperationManagementTools.skipDataTeamActivity(mContext, 0, dataList.getLeagueMatchListDataX().getLeagueMatchList().get(position).getTeamId());
                }
            });
        }
    }
}
