/*
 * Builds a league table as a vertical list: an optional column-title row at the top, one row per
 * team, an optional west block and an optional rule text row at the end. getItemCount adds one row
 * for each extra that is set. getItemViewType puts the header at 0, the rule row last and the west
 * block just before it, and onBindViewHolder shifts team positions by one when a header exists.
 * Extra views are kept in fields so the inner ViewHolder can spot them by identity and fill them
 * once when created; the west block hands its own teams to a nested DataWestAdapter. Tapping a
 * team row opens the team screen with the sport type of the tab bean.
 */
package valmenex.com.leray.circle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

/**
 * 榜单详情适配器
 */

public class RegularAdapter extends RecyclerView.Adapter {


    //普通
    private static int TYPE_NORMAL = 2;

    //尾部、左上角说明
    private static int TYPE_Tv = 1;

    //顶部
    private static int TYPE_HEADER = 3;

    //西联盟
    private static int TYPE_Rv = 0;

    private String strRule = null; //左上角说明

    private List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> mList;//赛区列表

    private Context mContext;

    private View mTvView;   //左上角view

    private View mHeanderView;  //头部view

    private List<String> mHeaderList;   //头部额外添加，可不加，上面表头属性

    private DataLeagueBean.LeagueMatchListDataWestBean westBean;   //西联盟

    private View mRvView;   //西联盟view相关

    /**
     * Tab data whose sport type is passed along when a team row is tapped.
     */
    private IndexTabsBean.DataBean mTabBean;

    /**
     * The list must be non-null; the header, west block and rule row are added afterwards through
     * the add methods.
     */
    public RegularAdapter(List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> list, Context context,IndexTabsBean.DataBean bean) {

        mList = list;

        mContext = context;

        mTabBean=bean;

    }

    /**
     * Type ids are checked together with their data, so a type without its data falls back to an
     * ordinary team row. The header and the west block reuse the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        //西联盟
        if (westBean!=null && viewType==TYPE_Rv){

            // Stored before creating the holder because the ViewHolder constructor branches on
            // identity with this field; the header and rule views below follow the same order.
            mRvView=View.inflate(parent.getContext(), R.layout.data_westintegral_rv,null);

            return new ViewHolder(mRvView);
        }

        //尾部
        if (!TextUtils.isEmpty(strRule) && viewType == TYPE_Tv) {

            mTvView = View.inflate(parent.getContext(), R.layout.data_rvfooter, null);

            return new ViewHolder(mTvView);
        }

        //头部
        if (mHeaderList!=null && viewType==TYPE_HEADER){
            mHeanderView=View.inflate(parent.getContext(), R.layout.data_westintegral_rv,null);
            return new ViewHolder(mHeanderView);
        }

        //普通
        View view = View.inflate(parent.getContext(), R.layout.data_basket_regular, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        // Extra rows were filled when their holders were built, so only team rows bind here.
        if (getItemViewType(position)==TYPE_Tv ||
                getItemViewType(position)==TYPE_Rv || getItemViewType(position)==TYPE_HEADER)
            return;

        // With a header at position 0, team rows start at 1. Example: with a header present,
        // position 3 binds mList.get(2).
        if (mHeaderList!=null) {
            viewHolder.initData(mList.get(position-1));
        }else {
            viewHolder.initData(mList.get(position));
        }

    }

    /**
     * Checked from the end backwards. Example with 10 teams and all three extras: 13 rows, with
     * the header at 0, teams at 1 to 10, the west block at 11 and the rule row at 12. Without the
     * rule, the west block takes the last position, 11 of 12.
     */
    @Override
    public int getItemViewType(int position) {

        //尾部
        if (position == getItemCount() - 1 && !TextUtils.isEmpty(strRule))
            return TYPE_Tv;

        //西联盟
        if (position==getItemCount()-(TextUtils.isEmpty(strRule) ? 1 : 2) && westBean!=null)
            return TYPE_Rv;

        //顶部
        if (position==0 && mHeaderList!=null)
            return TYPE_HEADER;

        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {

        boolean isFoot = false; //至少有一个附加项

        boolean isDotView=false;    //至少有两个附加项

        boolean isHeanderView=false;    //三个附加项都有

        // Taken together, the three flags add one row per extra present: a non-empty rule, a
        // non-null west bean and a non-null header list. Example: a rule and a header with 4 teams
        // give 6 rows.
        if (!TextUtils.isEmpty(strRule) || westBean!=null || mHeaderList!=null)
            isFoot = true;

        if (!TextUtils.isEmpty(strRule) && westBean!=null ||
                !TextUtils.isEmpty(strRule) && mHeaderList!=null || westBean!=null && mHeaderList!=null)
            isDotView=true;

        if (!TextUtils.isEmpty(strRule) && westBean!=null && mHeaderList!=null)
            isHeanderView=true;

        if (isHeanderView)
            return mList.size() + 3;

        if (isDotView)
            return mList.size()+2;

        if (isFoot)
            return mList.size() + 1;
        else
            return mList.size();
    }

    //添加尾部
    public void addFootView(String rule) {

        // Read by the rule row's holder when it is created, so it should be set before that row is
        // first shown.
        strRule = rule;
    }

    //添加西联盟
    public void addWestView(DataLeagueBean.LeagueMatchListDataWestBean westBean){

        // Read only when the west block holder is created; a later change does not reach an
        // existing block.
        this.westBean=westBean;

    }

    //添加顶部
    public void addHeaderView(List<String> list){

        // When non-empty, the list needs at least six entries: 0 rank, 1 matches, 2 and 3 joined
        // by a slash, 4 hit rate, 5 points.
        mHeaderList=list;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView ranking;
        private TextView team;
        private TextView match;
        private TextView win;
        private TextView hitrate;
        private TextView integral;
        private NaImageView teamIcon;
        private TextView tvLine;

        /**
         * Field initialisers run before the constructor body, so every holder, extras included,
         * resolves white; blackColor is set only for team rows.
         */
        private int whiteColor = ContextCompat.getColor(mContext, R.color.white);
        private int blackColor;

        /**
         * Picks its setup by comparing itemView with mTvView, mRvView and mHeanderView. The three
         * extras return early and leave the team-row fields null.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            //尾部
            if (itemView==mTvView){

                TextView tv= (TextView) mTvView.findViewById(R.id.tvRule);

                MethodBean_2.setTextViewSize_24(tv);

                // The rule is passed through MethodBean_2.str4HtmlImg with the target view and
                // appended after any text the layout already holds; this runs once per rule-row
                // holder.
                tv.append(MethodBean_2.str4HtmlImg(strRule,tv));

                return;
            }

            //西联盟
            if (itemView==mRvView){

                TextView rank= (TextView) mRvView.findViewById(R.id.tvRegularRank);
                MethodBean_2.setTextViewSize_24(rank);

                TextView integral=(TextView) mRvView.findViewById(R.id.tvRegularIntegral);
                MethodBean_2.setTextViewSize_24(integral);

                TextView hitrate=(TextView) mRvView.findViewById(R.id.tvRegularHitrate);
                MethodBean_2.setTextViewSize_24(hitrate);

                TextView total=(TextView) mRvView.findViewById(R.id.tvRegularWin);
                MethodBean_2.setTextViewSize_24(total);

                TextView match= (TextView) mRvView.findViewById(R.id.tvRegularMatch);
                MethodBean_2.setTextViewSize_24(match);

                // westBean is non-null here because mRvView is inflated only while it is set. A
                // non-empty header list must hold six entries in the same order as mHeaderList.
                List<String> tvlist = westBean.getLeagueMatchHeader();//获取西联盟属性字段，可以不要

                if (westBean!=null && tvlist!=null && tvlist.size()>0){

                    rank.setText(tvlist.get(0));
                    match.setText(tvlist.get(1));
                    total.setText(tvlist.get(2)+"/"+tvlist.get(3));
                    hitrate.setText(tvlist.get(4));
                    integral.setText(tvlist.get(5));
                }


                // The west teams go to a nested, non-scrolling vertical list driven by a
                // DataWestAdapter, and match results, when present, become its dot row. With no
                // west teams the nested list gets no adapter.
                RecyclerView rv= (RecyclerView) mRvView.findViewById(R.id.rv_west);
                MethodBean.setRvVerticalNoScroll(rv,mContext);

                boolean isList=false;

                if (westBean.getLeagueMatchList()!=null && westBean.getLeagueMatchList().size()>0)
                    isList=true;

                if (isList){

                    List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> list=westBean.getLeagueMatchList();

                    DataWestAdapter adapter=new DataWestAdapter(list,mContext);

                    if (westBean.getMatchResult()!=null)
                        adapter.addDotView(westBean.getMatchResult());

                    rv.setAdapter(adapter);
                }

                return;
            }

            //头部
            if (itemView==mHeanderView){

                TextView rank= (TextView) mHeanderView.findViewById(R.id.tvRegularRank);
                MethodBean_2.setTextViewSize_24(rank);

                TextView integral=(TextView) mHeanderView.findViewById(R.id.tvRegularIntegral);
                MethodBean_2.setTextViewSize_24(integral);

                TextView hitrate=(TextView) mHeanderView.findViewById(R.id.tvRegularHitrate);
                MethodBean_2.setTextViewSize_24(hitrate);

                TextView total=(TextView) mHeanderView.findViewById(R.id.tvRegularWin);
                MethodBean_2.setTextViewSize_24(total);

                TextView match= (TextView) mHeanderView.findViewById(R.id.tvRegularMatch);
                MethodBean_2.setTextViewSize_24(match);


                boolean isList=false;

                if (mHeaderList!=null && mHeaderList.size()>0)
                    isList=true;

                // With a null or empty list the titles keep the layout's own text.
                if (isList){

                    rank.setText(mHeaderList.get(0));
                    match.setText(mHeaderList.get(1));
                    total.setText(mHeaderList.get(2)+"/"+mHeaderList.get(3));
                    hitrate.setText(mHeaderList.get(4));
                    integral.setText(mHeaderList.get(5));

                }

                return;
            }

            ranking = (TextView) itemView.findViewById(R.id.tvRankingOf_B);
            MethodBean_2.setTextViewSize_24(ranking);

            team = (TextView) itemView.findViewById(R.id.teamtvshow);
            MethodBean_2.setTextViewSize_24(team);

            match = (TextView) itemView.findViewById(R.id.tvMatch);
            MethodBean_2.setTextViewSize_24(match);

            win = (TextView) itemView.findViewById(R.id.tvWin);
            MethodBean_2.setTextViewSize_24(win);

            hitrate = (TextView) itemView.findViewById(R.id.tvHitrate);
            MethodBean_2.setTextViewSize_24(hitrate);

            integral = (TextView) itemView.findViewById(R.id.tvIntegral);
            MethodBean_2.setTextViewSize_24(integral);

            teamIcon = (NaImageView) itemView.findViewById(R.id.team_icon);

            blackColor = ContextCompat.getColor(mContext, R.color.text_111111);

            tvLine = (TextView) itemView.findViewById(R.id.line);
        }

        /**
         * The click handler is set on each bind so it refers to the entry just bound. It reads the
         * tab bean's sport type, so mTabBean must be non-null when a row is tapped.
         */
        public void initData(final DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean dataList) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    OperationManagementTools.skipDataTeamActivity(mContext,mTabBean.getSportType(),dataList.getTeamId());
                }
            });

            // getLeagueMatchData needs at least five entries: 0 matches, 1 and 2 joined by a
            // slash, 3 hit rate, 4 points. Example: ["12","8","4","67%","24"] shows "8/4".
            match.setText(dataList.getLeagueMatchData().get(0));

            win.setText(dataList.getLeagueMatchData().get(1) + "/" + dataList.getLeagueMatchData().get(2));

            hitrate.setText(dataList.getLeagueMatchData().get(3));

            integral.setText(dataList.getLeagueMatchData().get(4));

            ranking.setText(dataList.getRank());

            // Same colour rule as DataWestAdapter: parseColor gives a negative int only with alpha
            // 0x80 or more. For example, "#1E90FF" yields 0xFF1E90FF, so the badge takes it with
            // white text; otherwise the badge stays white with dark text.
            if (!TextUtils.isEmpty(dataList.getTabColor()) &&
                    Color.parseColor(dataList.getTabColor()) < 0) {//判断是否有颜色值
                ranking.setBackgroundColor(Color.parseColor(dataList.getTabColor()));
                ranking.setTextColor(whiteColor);
            } else {
                ranking.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                ranking.setTextColor(blackColor);
            }

            team.setText(dataList.getTeamName());

            teamIcon.loadDataHeaderRound(dataList.getTeamIcon(), R.drawable.default_head);

            if (getAdapterPosition() == mList.size() - 1) {
                tvLine.setVisibility(View.GONE);
            }
        }


    }
}
