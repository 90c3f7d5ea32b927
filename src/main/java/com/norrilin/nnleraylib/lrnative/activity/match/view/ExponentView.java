/*
 * Shows the odds of one index section for a match: a list of average-odds groups at the top and a
 * table of company rows below, inside a pull-to-refresh layout. initDatas requests the section's
 * data once, and onWin fills oddList and lossList, which the two adapters read. onWin also sets
 * the table header labels and stores the detail headers and company tabs in intentBean. Tapping a
 * company row opens ExponentActivity with that company's id, intentBean, the match and the section
 * type. Pull-to-refresh clears hasLoad so that initDatas runs again.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.data.ExponentIntentBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.match.ExponentActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LiveLayoutCreaterManager;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * 每个type的界面
 */
public class ExponentView extends BaseView {
    private LRTextView tvExponentLines;
    private LRTextView tvGroupTitle;//常规并显示常规的那个textview
    /**
     * Each item of this adapter is a whole group list taken from oddList.
     */
    private BaseRecycleViewAdapter<List<LiveDetailDataBean.OddsOtAvgListBean>> oddAdapter;//几个大item
    private BaseRecycleViewAdapter<LiveDetailDataBean.OddsListBean> lossAdapter;//几个大公司
    private RecyclerView rvOdds;//几个大item
    /**
     * Holds at most two entries: the OddsAvgList group first, then the OddsOtAvgList group, each
     * added only when it has more than one item.
     */
    private List<List<LiveDetailDataBean.OddsOtAvgListBean>> oddList = new ArrayList<>();//平均赔率分组
    /**
     * Backs lossAdapter; the positions passed to the row click listener index into it.
     */
    private List<LiveDetailDataBean.OddsListBean> lossList = new ArrayList<>();//大公司和每一行的内容.
    private Activity mContext;
    private int sectionType;//栏目类型
    private LinearLayout llLoss;
    /**
     * Collects what the detail screen needs: the section list from the constructor and, after
     * loading, the detail headers and company tabs.
     */
    private ExponentIntentBean intentBean = new ExponentIntentBean();//为跳转详情界面做准备的
    /**
     * Match whose id and sport type are sent with each request.
     */
    private MatchBean lastBean;
    private LRTextView tvConpany, tvDisc1, tvDisc2, tvDisc3;
    private VerticalSwipeRefreshLayout verExponent;

    /**
     * Builds the views only; no request is made until initDatas is called.
     */
    public ExponentView(Activity mContext, int sectionType, MatchBean lastBean, List<LiveDetailDataBean.ModeDataBean.ListDataBean> list) {
        super(mContext);
        this.mContext = mContext;
        this.sectionType = sectionType;
        this.lastBean = lastBean;
        intentBean.setTypeList(list);
        initView();
    }

    /**
     * A true flag sets the refresh direction to NONE, and false sets it to TOP, the value initView
     * starts with.
     */
    @Override
    public void setRefreshEnabled(boolean isRt) {
        super.setRefreshEnabled(isRt);
        if (isRt) {
            verExponent.setDirection(SuperSwipeRefreshLayout.Direction.NONE);
        } else {
            verExponent.setDirection(SuperSwipeRefreshLayout.Direction.TOP);
        }
    }

    private void initView() {
        rootView = View.inflate(mContext, R.layout.exponent_itemlayout, null);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        // Tapping the empty view retries the request; it does nothing once hasLoad is true.
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDatas();
            }
        });
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        verExponent = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.verExponent);
        tvExponentLines = (LRTextView) rootView.findViewById(R.id.rvExponent_lines);
        verExponent.setDirection(SuperSwipeRefreshLayout.Direction.TOP);
        // hasLoad is cleared first because initDatas returns at once while it is set.
        verExponent.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                hasLoad = false;
                initDatas();
            }

            @Override
            public void onUpLoad() {

            }
        });
        tvGroupTitle = (LRTextView) rootView.findViewById(R.id.tvGroupTitle);
        rvOdds = (RecyclerView) rootView.findViewById(R.id.rvExponent_odds);
        rvOdds.setNestedScrollingEnabled(false);
        MethodBean.setRvVerticalNoScroll(rvOdds, mContext);
        oddAdapter = LiveLayoutCreaterManager.getI().getLiveDetailOddsAdapter(oddList, mContext);
        rvOdds.setAdapter(oddAdapter);

        llLoss = (LinearLayout) rootView.findViewById(R.id.llExponent_loss);
        tvConpany = (LRTextView) rootView.findViewById(R.id.tvExponent_Conpany);
        MethodBean.setTextViewSize_22(tvConpany);
        tvDisc1 = (LRTextView) rootView.findViewById(R.id.tvExponent_Disc1);
        MethodBean.setTextViewSize_22(tvDisc1);
        tvDisc2 = (LRTextView) rootView.findViewById(R.id.tvExponent_Disc2);
        MethodBean.setTextViewSize_22(tvDisc2);
        tvDisc3 = (LRTextView) rootView.findViewById(R.id.tvExponent_Disc3);
        MethodBean.setTextViewSize_22(tvDisc3);

        RecyclerView rv = (RecyclerView) rootView.findViewById(R.id.rvExponent_loss);
        MethodBean.setRvVerticalNoScroll(rv, mContext);
        rv.setNestedScrollingEnabled(false);

        lossAdapter = LiveLayoutCreaterManager.getI().getLiveDetailLossAdapter(lossList, mContext);
        rv.setAdapter(lossAdapter);
        // The clicked position indexes lossList, the same list the adapter shows.
        lossAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                ExponentActivity.lauch(mContext, lossList.get(postion).getCompanyId(), intentBean, lastBean, sectionType);

            }
        });
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Besides the base behaviour, this hides the content layout. onWin shows it again only when a
     * response carries data, so after a failure or a null result it stays hidden.
     */
    @Override
    public void closeRefresh() {
        super.closeRefresh();
        verExponent.setVisibility(View.GONE);
        verExponent.setRefreshing(false);
    }

    @Override
    public void initDatas() {
        // Repeat calls do nothing after a successful load until a refresh clears hasLoad.
        if (hasLoad)
            return;
        // Requests this section's odds by match id, sport type and sectionType.
        NetWorkFactory_2.getLiveDetailExponent(getContext(), lastBean.getMatchId(), lastBean.getSportType(), sectionType, new RequestService.ObjectCallBack<LiveDetailDataBean>() {
            @Override
            public boolean onObjectCache(BaseBean<LiveDetailDataBean> result) {
                return false;
            }

            @Override
            public void onWin(BaseBean<LiveDetailDataBean> result) {
                closeRefresh();
                boolean hasData = true;
                if (result == null || result.getData() == null) {
                    hasData = false;
                }
                if (hasData) {
                    hasLoad = true;
                    verExponent.setVisibility(View.VISIBLE);
                    oddList.clear();
                    LiveDetailDataBean oddsData = result.getData();
                    boolean isOddAvg = false;
                    boolean isOddOtAvg = false;
                    // An average list counts only with more than one item. For example, a list
                    // with exactly one item is not shown and does not count as data.
                    if (oddsData.getOddsAvgList() != null && oddsData.getOddsAvgList().size() > 1) {
                        isOddAvg = true;
                    }
                    if (oddsData.getOddsOtAvgList() != null && oddsData.getOddsOtAvgList().size() > 1) {
                        isOddOtAvg = true;
                    }
                    // The group title is shown only when the OddsAvgList group is present.
                    if (isOddAvg) {
                        oddList.add(oddsData.getOddsAvgList());
                        tvGroupTitle.setVisibility(View.VISIBLE);
                    }
                    if (isOddOtAvg)
                        oddList.add(oddsData.getOddsOtAvgList());
                    // With no qualifying group, the odds list is hidden rather than refreshed.
                    if (oddList.size() > 0) {
                        oddAdapter.notifyDataSetChanged();
                        rvOdds.setVisibility(View.VISIBLE);
                    } else {
                        rvOdds.setVisibility(View.GONE);
                    }
                    boolean isLoss = false;
                    if (oddsData.getOddsList() != null && oddsData.getOddsList().size() > 0)
                        isLoss = true;
                    if (isLoss) {
                        // Header labels: four or more entries fill the company column and three
                        // odds columns. Exactly three hides the third odds column and gives the
                        // other two zero width and equal weight 139, so they share the row. Fewer
                        // than three leaves the labels unchanged.
                        if (oddsData.getOddsHeader() != null) {
                            if (oddsData.getOddsHeader().size() >= 4) {
                                tvDisc3.setVisibility(View.VISIBLE);
                                tvConpany.setText(oddsData.getOddsHeader().get(0));
                                tvDisc1.setText(oddsData.getOddsHeader().get(1));
                                tvDisc2.setText(oddsData.getOddsHeader().get(2));
                                tvDisc3.setText(oddsData.getOddsHeader().get(3));
                            } else if (oddsData.getOddsHeader().size() >= 3) {
                                tvDisc3.setVisibility(View.GONE);
                                tvConpany.setText(oddsData.getOddsHeader().get(0));
                                LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 139f);
                                tvDisc1.setLayoutParams(parms);
                                LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 139f);
                                tvDisc2.setLayoutParams(parm);
                                tvDisc1.setText(oddsData.getOddsHeader().get(1));
                                tvDisc2.setText(oddsData.getOddsHeader().get(2));
                            }

                        }
                        llLoss.setVisibility(View.VISIBLE);
                        // Rows are replaced rather than appended, so a refresh does not duplicate
                        // them.
                        lossList.clear();
                        lossList.addAll(result.getData().getOddsList());
                        // The adapter is told how many header columns exist, matching the three or
                        // four labels set above.
                        if (oddsData.getOddsHeader() != null)
                            lossAdapter.setTitleCount(oddsData.getOddsHeader().size());
                    } else {
                        // When there are no company rows, the empty view is left to the check
                        // below, so average groups with data stay in view.
                        llLoss.setVisibility(View.GONE);
                    }
                    // 三个栏目都为空时显示无数据
                    if (!isOddAvg && !isOddOtAvg && !isLoss) {
                        rlNullData.setVisibility(View.VISIBLE);
                    }

                    // Detail data is stored only when it is non-empty, so an empty field in a
                    // later response keeps the earlier value in intentBean.
                    if (oddsData.getOddsDetailHeader() != null && oddsData.getOddsDetailHeader().size() > 0)
                        intentBean.setTempDetail(oddsData.getOddsDetailHeader());
                    if (oddsData.getOddsDetailCompanyList() != null && oddsData.getOddsDetailCompanyList().size() > 0) {
                        intentBean.setDetailLeftTab(oddsData.getOddsDetailCompanyList());
                    }
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failure only ends refreshing and hides the content. The empty view and hasLoad
                // are left as they were, so a later refresh can retry.
                closeRefresh();
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {
            }
        });
    }
}
