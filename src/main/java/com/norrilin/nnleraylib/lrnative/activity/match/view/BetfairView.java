/*
 * Shows a match's Betfair market data as three tables: one total table and two trading tables,
 * each with a grey header row and up to three data rows for home, draw and away. The constructor
 * inflates the layout and wires the views. initDatas fetches a LiveMatchBetfairBean by match id;
 * on success it stores the result in betfairBean, and setDatas rebuilds all three containers
 * through setTotalContent, setDealContent1 and setDealContent2. Both pull-to-refresh and tapping
 * the empty-state layout call initDatas again. betfairBean keeps the last good response, so a
 * failed reload shows the empty state only when nothing has loaded yet.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.match.LiveMatchBetfairBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.LRTextView;

import org.xutils.common.Callback;

public class BetfairView extends BaseView implements View.OnClickListener {

    private BaseActivity mContext;
    private MatchBean dataBean;//赛事数据
    /**
     * Last successful response. It stays null until the first good load, and the callbacks check
     * it to decide whether a failure shows the empty layout or leaves earlier tables on screen.
     */
    private LiveMatchBetfairBean betfairBean;
    /**
     * The three content containers are emptied and refilled by setDatas, and each title row is
     * shown or hidden together with its container.
     */
    private LinearLayout layoutTotalTitle,layoutTotalConetent,layoutDealTitle1,layoutDealTitle2
            ,layoutDealConetent1,layoutDealConetent2; //总盈亏 交易盈亏
    private VerticalSwipeRefreshLayout betFairRefresh;


    @Override
    public void setRefreshEnabled(boolean enabled) {
        super.setRefreshEnabled(enabled);
        if (enabled)
            betFairRefresh.setDirection(SuperSwipeRefreshLayout.Direction.NONE);
        else
            betFairRefresh.setDirection(SuperSwipeRefreshLayout.Direction.TOP);
    }

    /**
     * rootView is inflated before initViews because every lookup there goes through it. rootView,
     * rlNullData, llLoading and hasLoad are not declared in this class, so they come from
     * BaseView.
     */
    public BetfairView(BaseActivity mActivity,MatchBean dataBean) {
        super(mActivity);
        this.mContext = mActivity;
        this.dataBean = dataBean;
        rootView = View.inflate(mActivity, R.layout.betfair_view, null);
        initViews();
    }

    private void initViews(){
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        // Tapping the empty-state layout retries the request.
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDatas();
            }
        });
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        betFairRefresh = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.betFairRefresh);
        betFairRefresh.setDirection(SuperSwipeRefreshLayout.Direction.TOP);
        // Direction.TOP on the line above limits the gesture to pull-down, which reloads. onUpLoad
        // is left empty.
        betFairRefresh.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                initDatas();
            }

            @Override
            public void onUpLoad() {
            }
        });
        layoutTotalTitle = (LinearLayout) rootView.findViewById(R.id.layoutTotalTitle);
        // Title rows get a DP_30 height, while the content rows built later get DP_35.
        MethodBean.setLayoutSize(layoutTotalTitle,0,style_2.DP_30);
        layoutDealTitle1 = (LinearLayout) rootView.findViewById(R.id.layoutDealTitle1);
        MethodBean.setLayoutSize(layoutDealTitle1,0,style_2.DP_30);
        layoutDealTitle2 = (LinearLayout) rootView.findViewById(R.id.layoutDealTitle2);
        MethodBean.setLayoutSize(layoutDealTitle2,0,style_2.DP_30);
        layoutTotalConetent = (LinearLayout) rootView.findViewById(R.id.layoutTotalConetent);
        layoutDealConetent1 = (LinearLayout) rootView.findViewById(R.id.layoutDealConetent1);
        layoutDealConetent2 = (LinearLayout) rootView.findViewById(R.id.layoutDealConetent2);

        MethodBean.setTextViewSize_20((TextView) rootView.findViewById(R.id.tvTitle1));
        MethodBean.setTextViewSize_20((TextView) rootView.findViewById(R.id.tvTitle2));
        MethodBean.setTextViewSize_20((TextView) rootView.findViewById(R.id.tvTitle3));
        MethodBean.setTextViewSize_20((TextView) rootView.findViewById(R.id.tvTitle4));
        MethodBean.setTextViewSize_20((TextView) rootView.findViewById(R.id.tvDealTitle1));
        MethodBean.setTextViewSize_20((TextView) rootView.findViewById(R.id.tvDealTitle2));
        MethodBean.setTextViewSize_20((TextView) rootView.findViewById(R.id.tvDealTitle3));
        MethodBean.setTextViewSize_20((TextView) rootView.findViewById(R.id.tvDealTitle4));
    }

    @Override
    public void closeRefresh() {
        super.closeRefresh();
        if (betFairRefresh!=null)
            betFairRefresh.setRefreshing(false);
    }

    @Override
    public void initDatas() {
        // Returns without a request whenever the inherited hasLoad flag is set.
        if (hasLoad)
            return;
        llLoading.setVisibility(View.VISIBLE);
        // The request is keyed by the match id, so dataBean must be non-null here.
        NetWorkFactory_2.getLiveMatchBetfair(mContext, dataBean.getMatchId(),new RequestService.ObjectCallBack<LiveMatchBetfairBean>() {

            @Override
            public void onWin(BaseBean<LiveMatchBetfairBean> result) {
                // Each outcome calls closeRefresh first, so the pull spinner stops whatever the
                // result.
                closeRefresh();
                // Only code 200 with non-null data replaces betfairBean and redraws. A 200 with
                // null data, or any other code, keeps the previous bean and its tables, and shows
                // the empty layout only if nothing was loaded before.
                if (result.getCode() == 200) {
                    if (result.getData()!=null) {
                        betfairBean = result.getData();
                        setDatas();
                    }else
                        if (betfairBean==null)
                            rlNullData.setVisibility(View.VISIBLE);
                } else {
                    // For a non-200 code, the server's message is shown as a toast.
                    showToast(result.getMsg());
                    if (betfairBean==null)
                        rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                if (betfairBean==null)
                    rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {}

            @Override
            public void onDone() {}

            @Override
            public boolean onObjectCache(BaseBean<LiveMatchBetfairBean> result) {
                return false;
            }
        });
    }

    private void setDatas() {
        // Clearing first means repeated refreshes replace the rows instead of stacking duplicates
        // under the old ones.
        layoutTotalConetent.removeAllViews();
        layoutDealConetent1.removeAllViews();
        layoutDealConetent2.removeAllViews();
        // Counts the data rows built. The total section and the deal section each tally their rows
        // into this variable.
        int count =0;
        if (betfairBean.getTotalData()!=null) {
            if (betfairBean.getTotalData().getHomeBetfair() != null) {
                // Home and away rows are labelled with the match's team names, so
                // dataBean.getHome() and getAway() must be non-null whenever those rows exist.
                View view = setTotalContent(betfairBean.getTotalData().getHomeBetfair(), dataBean.getHome().getName());
                layoutTotalConetent.addView(view);
                count++;
            }
            if (betfairBean.getTotalData().getFlatBetfair() != null) {
                count++;
                // The draw row uses the fixed label "平".
                View view = setTotalContent(betfairBean.getTotalData().getFlatBetfair(), "平");
                layoutTotalConetent.addView(view);
            }
            if (betfairBean.getTotalData().getAwayBetfair() != null) {
                count++;
                View view = setTotalContent(betfairBean.getTotalData().getAwayBetfair(), dataBean.getAway().getName());
                layoutTotalConetent.addView(view);

            }
            if (count>0){
                // The header is built after the data rows but inserted at index 0, so it sits on
                // top. Example: home and away present, draw null gives count 2, and the children
                // are header, home, away.
                View view = setTotalContent(null, "");
                layoutTotalConetent.addView(view,0);
                layoutTotalConetent.setVisibility(View.VISIBLE);
                layoutTotalTitle.setVisibility(View.VISIBLE);
            }
            else {
                // With no rows at all, both the title and the container are hidden rather than
                // left as an empty frame.
                layoutTotalConetent.setVisibility(View.GONE);
                layoutTotalTitle.setVisibility(View.GONE);
            }
        }
        if (betfairBean.getDealData()!=null) {
            // 交易数据单独计数
            count = 0;
            // Every data row adds one view to each of the two deal containers, so both tables
            // always have the same rows in the same order.
            if (betfairBean.getDealData().getHomeBetfair() != null) {
                View view = setDealContent1(betfairBean.getDealData().getHomeBetfair(), dataBean.getHome().getName());
                layoutDealConetent1.addView(view);
                view = setDealContent2(betfairBean.getDealData().getHomeBetfair(), dataBean.getHome().getName());
                layoutDealConetent2.addView(view);
                count++;
            }
            if (betfairBean.getDealData().getFlatBetfair() != null) {
                count++;
                View view = setDealContent1(betfairBean.getDealData().getFlatBetfair(), "平");
                layoutDealConetent1.addView(view);
                view = setDealContent2(betfairBean.getDealData().getFlatBetfair(), "平");
                layoutDealConetent2.addView(view);
            }
            if (betfairBean.getDealData().getAwayBetfair() != null) {
                count++;
                View view = setDealContent1(betfairBean.getDealData().getAwayBetfair(), dataBean.getAway().getName());
                layoutDealConetent1.addView(view);
                view = setDealContent2(betfairBean.getDealData().getAwayBetfair(), dataBean.getAway().getName());
                layoutDealConetent2.addView(view);
            }
            if (count>0) {
                // Each deal table gets its own header at index 0, matching its own column set.
                View view = setDealContent1(null, "");
                layoutDealConetent1.addView(view, 0);
                layoutDealConetent1.setVisibility(View.VISIBLE);
                layoutDealTitle1.setVisibility(View.VISIBLE);
                view = setDealContent2(null, "");
                layoutDealConetent2.addView(view, 0);
                layoutDealConetent2.setVisibility(View.VISIBLE);
                layoutDealTitle2.setVisibility(View.VISIBLE);
            }
            else {
                layoutDealConetent1.setVisibility(View.GONE);
                layoutDealTitle1.setVisibility(View.GONE);
                layoutDealConetent2.setVisibility(View.GONE);
                layoutDealTitle2.setVisibility(View.GONE);
            }
        }
        // At this point count holds the deal tally if dealData was non-null, otherwise the total
        // tally, and 0 if both were null. A zero shows the empty layout.
        if (count<=0)
            rlNullData.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one row of the index table: label, profit/loss index, hot/cold index and market
     * index. The row is freshly inflated on each call, so colours set here never carry over
     * between refreshes.
     */
    private View setDealContent2(LiveMatchBetfairBean.DealDataBean.DealBetfairBean bean, String rowLabel){

        View rowView = View.inflate(mContext, R.layout.betfair_deal_conetent_item2, null);
        MethodBean.setLayoutSize(rowView.findViewById(R.id.layoutDealType1),0,style_2.DP_35);
        LRTextView tvDealType1 = (LRTextView) rowView.findViewById(R.id.tvDealType1);
        LRTextView tvDealType2 = (LRTextView) rowView.findViewById(R.id.tvDealType2);
        LRTextView tvDealType3 = (LRTextView) rowView.findViewById(R.id.tvDealType3);
        LRTextView tvDealType4 = (LRTextView) rowView.findViewById(R.id.tvDealType4);
        MethodBean.setTextViewSize_20(tvDealType1);
        MethodBean.setTextViewSize_20(tvDealType2);
        MethodBean.setTextViewSize_20(tvDealType3);
        MethodBean.setTextViewSize_20(tvDealType4);
        // A null bean builds the grey header row with column labels; a non-null bean builds a data
        // row labelled with rowLabel, showing "/" for each empty field.
        if (bean == null){
            tvDealType1.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            tvDealType2.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            tvDealType3.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            tvDealType4.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            tvDealType1.setText("");
            tvDealType2.setText("盈亏指数");
            tvDealType3.setText("冷热指数");
            tvDealType4.setText("市场指数");
        }else {
            tvDealType1.setText(rowLabel);

            if (TextUtils.isEmpty(bean.getProfitLossIndex())){
                tvDealType2.setText("/");
            }else{
                // Sign colouring: an exact "0" keeps the layout's default colour, a leading "-"
                // turns it green, and anything else turns it red. Examples: "-1.5" is green, "2"
                // is red, "0" is default, and "0.0" is red because only the exact string "0" is
                // excluded. The text is set in every case.
                if (!bean.getProfitLossIndex().equals("0"))
                if (bean.getProfitLossIndex().startsWith("-"))
                    tvDealType2.setTextColor(ContextCompat.getColor(mContext,R.color.color_2ac430));
                else
                    tvDealType2.setTextColor(ContextCompat.getColor(mContext,R.color.color_fe0000));
                tvDealType2.setText(""+bean.getProfitLossIndex());
            }
            if (TextUtils.isEmpty(bean.getHotColdIndex())){
                tvDealType3.setText("/");
            }else{
                // The hot/cold index follows the same sign colouring as the profit/loss index.
                if (!bean.getHotColdIndex().equals("0"))
                if (bean.getHotColdIndex().startsWith("-"))
                    tvDealType3.setTextColor(ContextCompat.getColor(mContext,R.color.color_2ac430));
                else
                    tvDealType3.setTextColor(ContextCompat.getColor(mContext,R.color.color_fe0000));
                tvDealType3.setText(""+bean.getHotColdIndex());
            }
            // The market index is never coloured and only falls back to "/" when empty.
            tvDealType4.setText(TextUtils.isEmpty(bean.getMarketIndex())?"/":bean.getMarketIndex());
        }
        return rowView;
    }

    /**
     * 交易数据
     */
    private View setDealContent1(LiveMatchBetfairBean.DealDataBean.DealBetfairBean bean, String rowLabel) {
        // Builds one row of the trading table with five columns: label, price, volume, proportion
        // and bookmaker profit/loss. A null bean gives the grey header row with those column
        // titles.
        View rowView = View.inflate(mContext, R.layout.betfair_deal_conetent_item1, null);
        MethodBean.setLayoutSize(rowView.findViewById(R.id.layoutDealType1),0,style_2.DP_35);
        LRTextView tvDealType1 = (LRTextView) rowView.findViewById(R.id.tvDealType1);
        LRTextView tvDealType2 = (LRTextView) rowView.findViewById(R.id.tvDealType2);
        LRTextView tvDealType3 = (LRTextView) rowView.findViewById(R.id.tvDealType3);
        LRTextView tvDealType4 = (LRTextView) rowView.findViewById(R.id.tvDealType4);
        LRTextView tvDealType5 = (LRTextView) rowView.findViewById(R.id.tvDealType5);
        MethodBean.setTextViewSize_20(tvDealType1);
        MethodBean.setTextViewSize_20(tvDealType2);
        MethodBean.setTextViewSize_20(tvDealType3);
        MethodBean.setTextViewSize_20(tvDealType4);
        MethodBean.setTextViewSize_20(tvDealType5);
        if (bean == null){
            tvDealType1.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            tvDealType2.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            tvDealType3.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            tvDealType4.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            tvDealType5.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            tvDealType1.setText("");
            tvDealType2.setText("价位");
            tvDealType3.setText("交易量");
            tvDealType4.setText("交易比例");
            tvDealType5.setText("庄家盈亏");
        }else {
            tvDealType1.setText(rowLabel);
            // Each empty field shows "/" so that the columns stay aligned.
            tvDealType2.setText(TextUtils.isEmpty(bean.getDealPrice())?"/":bean.getDealPrice());
            tvDealType3.setText(TextUtils.isEmpty(bean.getDealNum())?"/":bean.getDealNum());
            tvDealType4.setText(TextUtils.isEmpty(bean.getDealProbability())?"/":bean.getDealProbability());
            if (TextUtils.isEmpty(bean.getDealProfitLoss())){
                tvDealType5.setText("/");
            }else{
                // The bookmaker profit/loss uses the same sign rule: exact "0" keeps the default
                // colour, "-" is green, and anything else is red.
                if (!bean.getDealProfitLoss().equals("0"))
                if (bean.getDealProfitLoss().startsWith("-"))
                    tvDealType5.setTextColor(ContextCompat.getColor(mContext,R.color.color_2ac430));
                else
                    tvDealType5.setTextColor(ContextCompat.getColor(mContext,R.color.color_fe0000));
                tvDealType5.setText(""+bean.getDealProfitLoss());

            }
        }
        return rowView;
    }

    /**
     * Builds one row of the total table: label, odds, then a price/volume pair from the buy fields
     * and another from the seller fields. That is why the header repeats 价位 and 挂牌量. A null bean
     * gives the grey header row.
     */
    private View setTotalContent(LiveMatchBetfairBean.TotalDataBean.TotalBetfairBean bean, String rowLabel) {
        View rowView = View.inflate(mContext, R.layout.betfair_total_conetent_item, null);
        MethodBean.setLayoutSize(rowView.findViewById(R.id.layoutTotalType),0,style_2.DP_35);
        LRTextView tvType1 = (LRTextView) rowView.findViewById(R.id.tvType1);
        LRTextView tvType2 = (LRTextView) rowView.findViewById(R.id.tvType2);
        LRTextView tvType3 = (LRTextView) rowView.findViewById(R.id.tvType3);
        LRTextView tvType4 = (LRTextView) rowView.findViewById(R.id.tvType4);
        LRTextView tvType5 = (LRTextView) rowView.findViewById(R.id.tvType5);
        LRTextView tvType6 = (LRTextView) rowView.findViewById(R.id.tvType6);
        MethodBean.setTextViewSize_20(tvType1);
        MethodBean.setTextViewSize_20(tvType2);
        MethodBean.setTextViewSize_20(tvType3);
        MethodBean.setTextViewSize_20(tvType4);
        MethodBean.setTextViewSize_20(tvType5);
        MethodBean.setTextViewSize_20(tvType6);

        if (bean == null){
            tvType1.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            tvType2.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            tvType3.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            tvType4.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            tvType5.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            tvType6.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            tvType1.setText("");
            tvType2.setText("赔率");
            tvType3.setText("价位");
            tvType4.setText("挂牌量");
            tvType5.setText("价位");
            tvType6.setText("挂牌量");
        }else {
            tvType1.setText(rowLabel);
            // Each empty field shows "/".
            tvType2.setText(TextUtils.isEmpty(bean.getOdds()) ? "/" : bean.getOdds());
            tvType3.setText(TextUtils.isEmpty(bean.getBuyPrice()) ? "/" : bean.getBuyPrice());
            tvType4.setText(TextUtils.isEmpty(bean.getBuyNum()) ? "/" : bean.getBuyNum());
            tvType5.setText(TextUtils.isEmpty(bean.getSellerPrice()) ? "/" : bean.getSellerPrice());
            tvType6.setText(TextUtils.isEmpty(bean.getSellerNum()) ? "/" : bean.getSellerNum());
        }

        return rowView;
    }

    @Override
    public View getView() {
        // Returns the root inflated in the constructor. The tables are filled only after initDatas
        // succeeds.
        return rootView;
    }

    @Override
    public void onClick(View v) {

    }
}
