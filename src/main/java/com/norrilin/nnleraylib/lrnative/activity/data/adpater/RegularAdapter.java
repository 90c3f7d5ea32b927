/*
 * Shows a league standings list in a RecyclerView, optionally framed by a column-title header at
 * the top, a secondary standings block near the end and an HTML rule note as the last item. The
 * three add methods only store their data. getItemCount adds one slot for each stored extra, and
 * getItemViewType maps each position to a type. onCreateViewHolder inflates the matching layout
 * and keeps it in a field, so the ViewHolder constructor can tell by reference which views to look
 * up and fill. Ordinary rows are filled by ViewHolder.initData, which also opens the team page
 * when the row is tapped.
 */
package com.norrilin.nnleraylib.lrnative.activity.data.adpater;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.data.DataLeagueBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class RegularAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * View type codes: getItemViewType returns them, and onCreateViewHolder and onBindViewHolder
     * branch on them.
     */
    private static int TYPE_NORMAL = 2;
    private static int TYPE_Tv = 1;
    private static int TYPE_Rv = 0;
    private static int TYPE_HEADER = 3;
    private List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> mList;
    /**
     * These hold the most recently inflated footer, west block and header views. The ViewHolder
     * constructor compares its itemView with them, so each one must be assigned before its holder
     * is built.
     */
    private View mTvView;
    private View mRvView;
    private DataLeagueBean.LeagueMatchListDataWestBean westBean;
    /**
     * Footer rule text; null or empty means there is no footer slot.
     */
    private String strRule = null;
    private IndexTabsBean.DataBean mTabBean;
    /**
     * Header column titles; any non-null list, even an empty one, adds a header slot at position
     * 0.
     */
    private List<String> mHeaderList;
    private View mHeanderView;
    private StyleNumbers style;

    public RegularAdapter(List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> mList, Context context, IndexTabsBean.DataBean tabBean) {
        this.mList = mList;
        this.mContext = context;
        style = StyleNumbers.getInstance();
        mTabBean = tabBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each special layout is used only when its data is set; any other case falls through to
        // the regular row layout.
        if (westBean != null && viewType == TYPE_Rv) {
            mRvView = View.inflate(parent.getContext(), R.layout.data_westintegral_rv, null);
            return new ViewHolder(mRvView);
        }else if(!TextUtils.isEmpty(strRule) && viewType == TYPE_Tv){
            mTvView = View.inflate(parent.getContext(), R.layout.data_rvfooter, null);
            return new ViewHolder(mTvView);
        }else if (mHeaderList != null && viewType == TYPE_HEADER) {
            // The header reuses the west block layout, but only its title row is filled and its
            // nested list is not set up here.
            mHeanderView = View.inflate(parent.getContext(), R.layout.data_westintegral_rv, null);
            return new ViewHolder(mHeanderView);
        }else{
            View v = View.inflate(parent.getContext(), R.layout.data_basket_regular, null);
            return new ViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Header, west block and footer are filled once in the constructor. Binding them only
        // clears llRegular's margins when such a block is the first item.
        if(getItemViewType(position) == TYPE_Tv || getItemViewType(position) == TYPE_Rv || getItemViewType(position) == TYPE_HEADER){
            if (position == 0 && (getItemViewType(position) == TYPE_Rv || getItemViewType(position) == TYPE_HEADER)) {
                // llRegular is looked up only for header and west holders; footer holders leave it
                // null.
                if(viewHolder.llRegular != null) {
                    MethodBean.setLayoutMargin(viewHolder.llRegular, 0, 0, 0, 0);
                }
            }
        }else{
            // With a header at position 0, rows move one slot down, so position 1 reads mList
            // index 0.
            if(mHeaderList != null){
                viewHolder.initData(mList.get(position - 1));
            }else {
                viewHolder.initData(mList.get(position));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check comes first so it wins the last slot; with a footer the west block sits
        // one above it at count-2, with no footer it takes the last slot.
        if(position==getItemCount()-1 && !TextUtils.isEmpty(strRule)){
            //尾布局
            return TYPE_Tv;
        }else if (position == getItemCount() - (TextUtils.isEmpty(strRule) ? 1 : 2) && westBean != null) {
            return TYPE_Rv;
        }else if (position == 0 && mHeaderList != null) {
            return TYPE_HEADER;
        }else{
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // isfoot is true when at least one extra is set, isfw when at least two are, and isfwh
        // when all three are. Testing from most to least means each extra adds exactly one slot.
        // Example: 10 teams with a rule and a west block but no header give 12 items: footer at
        // 11, west block at 10, rows at 0 to 9.
        boolean isfoot = (!TextUtils.isEmpty(strRule) || westBean != null || mHeaderList != null ? true : false);
        boolean isfw = (!TextUtils.isEmpty(strRule) && westBean != null ||
                !TextUtils.isEmpty(strRule) && mHeaderList != null ||
                westBean != null && mHeaderList != null);
        boolean isfwh = (!TextUtils.isEmpty(strRule) && westBean != null && mHeaderList != null);

        if (isfwh) {
            return mList.size() + 3;
        } else if (isfw) {
            return mList.size() + 2;
        } else if (isfoot) {
            return mList.size() + 1;
        } else {
            return mList.size();
        }
    }

    /**
     * Only stores the text; nothing here calls a notify method, so the count and types change on
     * the adapter's next layout or refresh. The same holds for the two methods below.
     */
    public void addFootView(String rule) {
        this.strRule = rule;
    }

    public void addWestView(DataLeagueBean.LeagueMatchListDataWestBean bean) {
        this.westBean = bean;
    }

    public void addHeaderView(List<String> headerList) {
        this.mHeaderList = headerList;
    }

    /**
     * One holder class serves all four view types. Which fields get set depends on the view it was
     * built for, and only holders for regular rows have the views initData needs.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private LRTextView ranking;
        private LRTextView team;
        private LRTextView match;
        private LRTextView win;
        private LRTextView hitrate;
        private LRTextView integral;
        private LRImageView teamIcon;
        private int whiteColor = ContextCompat.getColor(mContext, R.color.white);
        private int blackColor;
        private LRTextView tvLine;
        private View mainlayout;
        private LRTextView tvRankName;
        private View llRegular;

        public ViewHolder(View itemView) {
            super(itemView);
            // Footer: the stored rule is turned into a Spanned by MethodBean.str4HtmlImg and
            // appended to the text view.
            if(itemView == mTvView){
                LRTextView tvRule = (LRTextView) mTvView.findViewById(R.id.tvRule);
                MethodBean.setTextViewSize_24(tvRule);
                Spanned strRule = MethodBean.str4HtmlImg(RegularAdapter.this.strRule, tvRule);
                tvRule.append(strRule);
            }else if(itemView == mRvView){
                llRegular = mRvView.findViewById(R.id.llRegular);

                LRTextView tvRegularRank = (LRTextView) mRvView.findViewById(R.id.tvRegularRank);
                MethodBean.setTextViewSize_24(tvRegularRank);
                LRTextView tvRegularIntegral = (LRTextView) mRvView.findViewById(R.id.tvRegularIntegral);
                MethodBean.setTextViewSize_24(tvRegularIntegral);
                LRTextView tvRegularHitrate = (LRTextView) mRvView.findViewById(R.id.tvRegularHitrate);
                MethodBean.setTextViewSize_24(tvRegularHitrate);
                LRTextView tvRegularWin = (LRTextView) mRvView.findViewById(R.id.tvRegularWin);
                MethodBean.setTextViewSize_24(tvRegularWin);
                LRTextView tvRegularMatch = (LRTextView) mRvView.findViewById(R.id.tvRegularMatch);
                MethodBean.setTextViewSize_24(tvRegularMatch);

                // Column titles come from the west bean. When the list is non-empty it needs at
                // least six entries, with entries 2 and 3 shown together split by a slash.
                List<String> headerList = westBean.getLeagueMatchHeader();
                boolean isHeadList = westBean != null && headerList != null && headerList.size() > 0;
                if (isHeadList) {
                    tvRegularRank.setText(headerList.get(0));
                    tvRegularMatch.setText(headerList.get(1));
                    tvRegularWin.setText(headerList.get(2) + "/" + headerList.get(3));
                    tvRegularHitrate.setText(headerList.get(4));
                    tvRegularIntegral.setText(headerList.get(5));
                }

                RecyclerView rvWest = ((RecyclerView) mRvView.findViewById(R.id.rv_west));
                MethodBean.setRvVerticalNoScroll(rvWest, mContext);

                // The nested list is built only when the west bean has rows. It is set up as a
                // non-scrolling vertical list, and a dot view is added from the match result when
                // one is present.
                boolean isWestList = westBean.getLeagueMatchList() != null && westBean.getLeagueMatchList().size() > 0;
                if (isWestList) {
                    List<DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean> listBeans = westBean.getLeagueMatchList();
                    DataWestAdapter westAdapter = new DataWestAdapter(listBeans, mContext);
                    if (westBean.getMatchResult() != null) {
                        westAdapter.addDotView(westBean.getMatchResult());
                    }
                    // The rank-name spacing decoration is added only if none is attached, so
                    // offsets are never doubled on the same list.
                    if(rvWest.getItemDecorationCount() == 0) {
                        rvWest.addItemDecoration(new SpacesItemDecoration(listBeans));
                    }
                    rvWest.setAdapter(westAdapter);
                }

            }else if(itemView == mHeanderView){
                llRegular = mHeanderView.findViewById(R.id.llRegular);

                LRTextView tvRegularRank = (LRTextView) mHeanderView.findViewById(R.id.tvRegularRank);
                MethodBean.setTextViewSize_24(tvRegularRank);
                LRTextView tvRegularIntegral = (LRTextView) mHeanderView.findViewById(R.id.tvRegularIntegral);
                MethodBean.setTextViewSize_24(tvRegularIntegral);
                LRTextView tvRegularHitrate = (LRTextView) mHeanderView.findViewById(R.id.tvRegularHitrate);
                MethodBean.setTextViewSize_24(tvRegularHitrate);
                LRTextView tvRegularWin = (LRTextView) mHeanderView.findViewById(R.id.tvRegularWin);
                MethodBean.setTextViewSize_24(tvRegularWin);
                LRTextView tvRegularMatch = (LRTextView) mHeanderView.findViewById(R.id.tvRegularMatch);
                MethodBean.setTextViewSize_24(tvRegularMatch);

                // Same six-entry layout as the west block titles, read from the list given to
                // addHeaderView.
                boolean isHeadList = mHeaderList != null && mHeaderList.size() > 0;
                if (isHeadList) {
                    tvRegularRank.setText(mHeaderList.get(0));
                    tvRegularMatch.setText(mHeaderList.get(1));
                    tvRegularWin.setText(mHeaderList.get(2) + "/" + mHeaderList.get(3));
                    tvRegularHitrate.setText(mHeaderList.get(4));
                    tvRegularIntegral.setText(mHeaderList.get(5));
                }

            }else {
                // Regular row: caches the cell views, applies size-24 text, and sets the row
                // through setLayoutSize with style.DP_50. The rank-name badge gets a DP_18 size
                // through setLayoutSize and DP_8 side padding.
                ranking = (LRTextView) itemView.findViewById(R.id.tvRankingOf_B);
                MethodBean.setTextViewSize_24(ranking);
                team = (LRTextView) itemView.findViewById(R.id.teamtvshow);
                MethodBean.setTextViewSize_24(team);
                match = (LRTextView) itemView.findViewById(R.id.tvMatch);
                MethodBean.setTextViewSize_24(match);

                win = (LRTextView) itemView.findViewById(R.id.tvWin);
                MethodBean.setTextViewSize_24(win);
                hitrate = (LRTextView) itemView.findViewById(R.id.tvHitrate);
                MethodBean.setTextViewSize_24(hitrate);
                integral = (LRTextView) itemView.findViewById(R.id.tvIntegral);
                MethodBean.setTextViewSize_24(integral);
                teamIcon = (LRImageView) itemView.findViewById(R.id.team_icon);
                blackColor = ContextCompat.getColor(mContext, R.color.text_111111);
                tvLine = (LRTextView) itemView.findViewById(R.id.line);
                mainlayout = itemView.findViewById(R.id.mainlayout);
                MethodBean.setLayoutSize(mainlayout, 0, style.DP_50);

                tvRankName = (LRTextView) itemView.findViewById(R.id.tv_rankname);
                MethodBean.setTextViewSize_24(tvRankName);
                MethodBean.setLayoutSize(tvRankName, 0, style.DP_18);
                tvRankName.setPadding(style.DP_8, 0, style.DP_8, 0);
            }
        }

        /**
         * Fills a regular row with five stat cells from getLeagueMatchData, then rank, team name
         * and logo, background color and the optional rank-name badge.
         */
        public void initData(final DataLeagueBean.LeagueMatchListDataBean.LeagueMatchListBean dataList) {
            // The tap opens the team page with the tab's sport type and this row's team id. The
            // listener is replaced on every bind, so it always points at the row currently shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.skipDataTeamActivity(mContext, mTabBean.getSportType(), dataList.getTeamId());
                }
            });

            // Stats are read by index: 0 is matches, 1 and 2 form a slash pair, 3 is hit rate and
            // 4 is integral. A missing or empty entry shows "-", except the match cell, which is
            // left as it was. If the list is null or empty, no stat cell is touched. Example:
            // ["30","20","null"] gives 30, 20/-, - and -.
            if (dataList.getLeagueMatchData() != null && dataList.getLeagueMatchData().size() > 0) {
                if (dataList.getLeagueMatchData().size() > 0 && !TextUtils.isEmpty(dataList.getLeagueMatchData().get(0))) {
                    match.setText(dataList.getLeagueMatchData().get(0));
                }
                String strWin = "-";
                if (dataList.getLeagueMatchData().size() > 1 && !TextUtils.isEmpty(dataList.getLeagueMatchData().get(1))) {
                    strWin = dataList.getLeagueMatchData().get(1);
                }
                // The literal text "null", in any letter case, counts as missing.
                if (strWin.toLowerCase().equals("null")) {
                    strWin = "-";
                }

                String strLost = "-";
                if (dataList.getLeagueMatchData().size() > 2 && !TextUtils.isEmpty(dataList.getLeagueMatchData().get(2))) {
                    strLost = dataList.getLeagueMatchData().get(2);
                }
                if (strLost.toLowerCase().equals("null")) {
                    strLost = "-";
                }
                win.setText(strWin + "/" + strLost);

                if (dataList.getLeagueMatchData().size() > 3 && !TextUtils.isEmpty(dataList.getLeagueMatchData().get(3))) {
                    hitrate.setText(dataList.getLeagueMatchData().get(3));
                } else {
                    hitrate.setText("-");
                }

                if (dataList.getLeagueMatchData().size() > 4 && !TextUtils.isEmpty(dataList.getLeagueMatchData().get(4))) {
                    integral.setText(dataList.getLeagueMatchData().get(4));
                } else {
                    integral.setText("-");
                }
            }

            ranking.setText(dataList.getRank());
            ranking.setTextColor(blackColor);

            team.setText(dataList.getTeamName());
            teamIcon.loadDataHeaderRound(dataList.getTeamIcon(), ConstantsBean.DEFAULTE_ICON);

            // getItemCount here is the adapter's. The divider is hidden only when this row sits in
            // the final position, which needs no west block or footer after it.
            if (getAdapterPosition() == getItemCount() - 1) {
                tvLine.setVisibility(View.GONE);
            }

            // The row is reset to white first, so a recycled view does not keep an earlier row's
            // color. rankNameColor is tried before tabColor, and a string that Color.parseColor
            // rejects leaves the row white.
            mainlayout.setBackgroundColor(Color.WHITE);
            if(!TextUtils.isEmpty(dataList.getRankNameColor())){
                try {
                    mainlayout.setBackgroundColor(Color.parseColor(dataList.getRankNameColor()));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else if (!TextUtils.isEmpty(dataList.getTabColor())) {
                try {
                    mainlayout.setBackgroundColor(Color.parseColor(dataList.getTabColor()));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // With no rank name, the badge is hidden and the top margin is zero. With a rank name,
            // the row gets a DP_9 top margin and a rounded badge with DP_9 corners, grey unless
            // tabColor parses.
            if(TextUtils.isEmpty(dataList.getRankName())){
                MethodBean.setLayoutMargin(mainlayout, 0, 0, 0, 0);
                tvRankName.setVisibility(View.GONE);
            }else{
                MethodBean.setLayoutMargin(mainlayout, 0, style.DP_9, 0, 0);
                tvRankName.setVisibility(View.VISIBLE);
                tvRankName.setText(dataList.getRankName());

                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.RECTANGLE);
                gd.setCornerRadius(style.DP_9);
                gd.setColor(ContextCompat.getColor(mContext, R.color.color_666666));
                if(!TextUtils.isEmpty(dataList.getTabColor())) {
                    try {
                        gd.setColor(Color.parseColor(dataList.getTabColor()));
                    }catch (Exception e){}
                }
                tvRankName.setBackground(gd);
            }
        }
    }

}
