/*
 * Builds a match detail view with a data page and, only for sportType 0 while the app is online,
 * an index page, both held in a ViewPager under a pull-to-refresh layout. Tab clicks and page
 * swipes keep currentPos and the tab styling in step, and each page's initDatas runs the first
 * time it is selected while its hasLoad is false. getData fetches live detail data with mode 9,
 * sends sections of type 35 (odds and their head) to the index page and every other section to the
 * data page, and totals fouls for status 3 matches. The score and stat methods pass updates on to
 * the data page, and closeRefresh clears isLoading and ends the loading and refresh indicators.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.match.BasketStatBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.LiveVpAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.LRTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class MatchOutsView extends BaseView implements View.OnClickListener {


    /**
     * 下拉刷新父布局
     */
    private SmartRefreshLayout refreshLayout;

    private ViewPager viewpager;
    private LiveDetailDataBean netBean;

    /**
     * Index of the selected page, 0 for data and 1 for index; both page selection and tab clicks
     * set it, so a click on the tab already shown can return early.
     */
    private int currentPos;

    /*** 集合 */
    private List<BaseView> viewList = new ArrayList<>();

    /*** 数据界面 */
    private MatchOutsDataView dataView;

    /*** 指数界面 */
    private MatchOutsIndexView indexView;
    /**
     * Tab labels for pages 0 and 1; changeTextCorlor swaps their text size, background and colour.
     */
    private LRTextView tvRealData, tvRealExponent;
    private MatchBean dataBean;

    private LiveActivity.OnBackClickLisenter onBackClickLisenter;

    /**
     * Also turns pull-down on the refresh layout on or off; refreshLayout is assigned in
     * initViews, so this relies on the constructor having finished.
     */
    @Override
    public void setRefreshEnabled(boolean enable) {
        super.setRefreshEnabled(enable);
        refreshLayout.setEnableRefresh(enable);
    }

    /**
     * dataBean must not be null, because initViews reads its sport type and passes it to both
     * pages.
     */
    public MatchOutsView(BaseActivity mContext, MatchBean dataBean, LiveActivity.OnBackClickLisenter onBackClickLisenter) {
        super(mContext);
        this.mContext = mContext;
        this.dataBean = dataBean;
        this.onBackClickLisenter = onBackClickLisenter;
        // rootView has to be inflated before initViews, since every findViewById there goes
        // through it.
        rootView = View.inflate(mContext, R.layout.match_outs_view, null);
        initViews();
    }

    private void initViews() {

        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        tvRealData = (LRTextView) rootView.findViewById(R.id.tvRealData);
        tvRealExponent = (LRTextView) rootView.findViewById(R.id.tvRealExponent);
        MethodBean.setTextViewSize_24(tvRealData);
        MethodBean.setTextViewSize_20(tvRealExponent);
        tvRealData.setOnClickListener(this);
        tvRealExponent.setOnClickListener(this);

        viewpager = (ViewPager) rootView.findViewById(R.id.viewpager);
        // Keeps currentPos and the tab styling in step when the user swipes between pages.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                currentPos = arg0;
                changeTextCorlor(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        //初始化ViewPager页面
        // 数据界面
        dataView = new MatchOutsDataView((BaseActivity) mContext, dataBean, onBackClickLisenter, this);
        // The data page is always added first, so it sits at index 0 and matches tab 0.
        viewList.add(dataView);
        // 指数界面 仅在 sportType 为 0 且在线时显示
        if (dataBean.getSportType() == 0 && WxApplication.isOnline) {
            // The title tabs are shown only when the index page is added; otherwise the pager
            // holds the data page alone and tab index 1 does not exist.
            rootView.findViewById(R.id.layoutTitle).setVisibility(View.VISIBLE);
            MethodBean.setViewMarginWithLinear(true, rootView.findViewById(R.id.layoutTitle), 0, style_2.DP_28, style_2.DP_17, style_2.DP_8, style_2.DP_17, style_2.DP_4);

            indexView = new MatchOutsIndexView((BaseActivity) mContext, dataBean, this);
            viewList.add(indexView);
        } else {
            rootView.findViewById(R.id.layoutTitle).setVisibility(View.GONE);
        }

        viewpager.setAdapter(new LiveVpAdapter(viewList));
        // currentPos is still 0 here, so this styles the data tab as selected and calls
        // dataView.initDatas if that page has not loaded yet.
        changeTextCorlor(currentPos);

        // 刷新父布局
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);//启用下拉刷新
        refreshLayout.setEnableLoadMore(false);//禁用上拉加载
        refreshLayout.setEnableNestedScroll(true);//启用嵌套滚动
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more is disabled above; if it is triggered anyway it is ended at once.
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // isLoading blocks a second request while one is still running; closeRefresh
                // clears it.
                if (isLoading) {
                    return;
                }
                isLoading = true;
                getData();
            }
        });

        // The reload button in the no-internet layout goes to onClick, which clears hasLoad and
        // fetches again.
        rlNoInternet = (RelativeLayout) rootView.findViewById(R.id.ui_RlNotInternet);
        tvReload = (LRTextView) rlNoInternet.findViewById(R.id.tvReload);
        tvReload.setOnClickListener(this);

    }


    @Override
    public void initDatas() {
        // Once data has loaded, a further call only stops the refresh indicator and makes no new
        // request.
        if (hasLoad) {
            closeRefresh();
            return;// 已加载过数据,直接return
        }

        // 如果没数据
        if (dataBean == null && hasLoad) {
            llLoading.setVisibility(View.GONE);
            rlNullData.setVisibility(View.VISIBLE);
            return;
        }

        // The loading view stays visible until closeRefresh hides it, which happens on both
        // success and failure.
        llLoading.setVisibility(View.VISIBLE);
        getData();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvRealData) {
            // setCurrentItem makes the ViewPager fire onPageSelected, which restyles the tabs and
            // loads the page if needed.
            if (currentPos == 0) return;
            currentPos = 0;
            viewpager.setCurrentItem(0);
        } else if (id == R.id.tvRealExponent) {
            if (currentPos == 1) return;
            currentPos = 1;
            viewpager.setCurrentItem(1);
        } else if (id == R.id.tvReload) {
            // hasLoad is cleared first so initDatas fetches again instead of returning early.
            hasLoad = false;
            initDatas();
        }
    }

    /**
     * 切换标签样式,并加载当前页数据
     */
    private void changeTextCorlor(int pos) {
        // Lazy loading: a page's initDatas is called each time it is selected until its own
        // hasLoad becomes true. pos must be a valid index in viewList.
        if (!viewList.get(pos).hasLoad) {
            viewList.get(pos).initDatas();
        }
        // pos 0 selects the data tab; any other value selects the index tab.
        if (pos == 0) {
            MethodBean.setTextViewSize_24(tvRealData);
            MethodBean.setTextViewSize_20(tvRealExponent);
            tvRealData.setBackgroundResource(R.drawable.bg_data_tab_selected);
            tvRealExponent.setBackgroundResource(0);
            tvRealData.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvRealExponent.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
        } else {
            MethodBean.setTextViewSize_24(tvRealExponent);
            MethodBean.setTextViewSize_20(tvRealData);
            tvRealData.setBackgroundResource(0);
            tvRealExponent.setBackgroundResource(R.drawable.bg_data_tab_selected);
            tvRealData.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
            tvRealExponent.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    /*********************************
     * 数据界面联动更新 *
     *********************************/

    public void changeScore(MatchBean bean) {
        // Forwards the new score to the data page; if dataView is null, it scans viewList for a
        // MatchOutsDataView instead. The three methods below use the same pattern.
        if (dataView == null) {
            for (BaseView baseView : viewList) {
                if (baseView == null) continue;
                if (baseView instanceof MatchOutsDataView)
                    ((MatchOutsDataView) baseView).changeScore(bean);
            }
        } else {
            dataView.changeScore(bean);
        }
    }

    /**
     * Passes basketball stat data on to the data page, with the same viewList fallback.
     */
    public void convertBasketStatBean(BasketStatBean.DataBeanX.DataBean dataBean) {
        if (dataView == null) {
            for (BaseView baseView : viewList) {
                if (baseView == null) continue;
                if (baseView instanceof MatchOutsDataView)
                    ((MatchOutsDataView) baseView).convertBasketStatBean(dataBean);
            }
        } else {
            dataView.convertBasketStatBean(dataBean);
        }
    }

    /**
     * Asks the data page to redraw its statistics.
     */
    public void updateStat() {
        if (dataView == null) {
            for (BaseView baseView : viewList) {
                if (baseView == null) continue;
                if (baseView instanceof MatchOutsDataView)
                    ((MatchOutsDataView) baseView).updateStat();
            }
        } else {
            dataView.updateStat();
        }
    }

    /**
     * 刷新主客比分
     */
    public void refreshGoal() {
        // Asks the data page to refresh the home and away scores.
        if (dataView == null) {
            for (BaseView baseView : viewList) {
                if (baseView == null) continue;
                if (baseView instanceof MatchOutsDataView)
                    ((MatchOutsDataView) baseView).refreshGoal();
            }
        } else {
            dataView.refreshGoal();
        }
    }

    /**
     * 请求网络数据
     */
    private void getData() {
        // Requests live detail data for this match with mode 9 and an empty string argument; the
        // response is split between the two pages in onWin.
        NetWorkFactory_2.getLiveDetailData(mContext, dataBean.getMatchId(), dataBean.getSportType(), 9, "", new RequestService.ObjectCallBack<LiveDetailDataBean>() {
            @Override
            public void onWin(BaseBean<LiveDetailDataBean> bean) {
                // The refresh state is closed first, so isLoading and the indicators are reset
                // whatever the response holds.
                closeRefresh();
                // A null bean or payload leaves hasLoad false, so the next initDatas or pull-down
                // requests again.
                if (!(bean == null || bean.getData() == null)) {
                    hasLoad = true;
                    netBean = bean.getData();
                    List<LiveDetailDataBean.ModeDataBean.ListDataBean> dataList = new ArrayList<>();
                    List<LiveDetailDataBean.MatchCurrentOddsBean> indexList = new ArrayList<>();
                    LiveDetailDataBean.CurrentOddsDetailsHeadBean headBean = null;
                    // Assumes the payload's mode data and list are not null. Each section goes
                    // either to the index page (type 35) or to the data page.
                    for (LiveDetailDataBean.ModeDataBean.ListDataBean entity : netBean.getModeData().getListData()) {
                        if (entity.getSectionType() == 35) {// index
                            // Odds from every type 35 section are collected together, while
                            // headBean keeps only the head of the last such section.
                            indexList.addAll(entity.getMatchCurrentOdds());
                            headBean = entity.getCurrentOddsDetailsHead();
                        } else {// 队和数据
                            dataList.add(entity);
                            // 状态为 3 时计算对阵数据的犯规数
                            if (dataBean.getStatus() == 3 && entity.getSectionType() == 6) {
                                if (entity.getTeamsFromBothSidesData().getCompetetionSituation() == null) {
                                    // Without situation data there are no fouls to total, so this
                                    // section is passed on as it is.
                                    continue;
                                }
                                // Foul totals are set separately for the first two sides: an empty
                                // foul string gives 0, otherwise it is parsed, so "7" gives 7. A
                                // list with one entry updates only index 0, and a non-numeric
                                // string makes Integer.valueOf throw NumberFormatException.
                                if (entity.getTeamsFromBothSidesData().getCompetetionSituation().size() > 0) {
                                    String foul = entity.getTeamsFromBothSidesData().getCompetetionSituation().get(0).getFoul();
                                    entity.getTeamsFromBothSidesData().getCompetetionSituation().get(0).setTotalFoul(TextUtils.isEmpty(foul) ? 0 : Integer.valueOf(foul));
                                }
                                if (entity.getTeamsFromBothSidesData().getCompetetionSituation().size() > 1) {
                                    String foul = entity.getTeamsFromBothSidesData().getCompetetionSituation().get(1).getFoul();
                                    entity.getTeamsFromBothSidesData().getCompetetionSituation().get(1).setTotalFoul(TextUtils.isEmpty(foul) ? 0 : Integer.valueOf(foul));
                                }
                            }
                        }
                    }

                    // Each page is null-checked; indexView is null whenever the index tab was not
                    // built.
                    if (dataView != null) dataView.addDataList(dataList);
                    if (indexView != null) indexView.setMatchCurrentOdds(indexList, headBean);
                } else
                    MatchOutsView.this.hasLoad = false;
            }

            @Override
            public boolean onObjectCache(BaseBean<LiveDetailDataBean> bean) {
                return false;
            }

            @Override
            public void onCancel(Callback.CancelledException e) {
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                // hasLoad is cleared so a later reload or pull-down fetches again.
                closeRefresh();
                MatchOutsView.this.hasLoad = false;
                // Only when no response has ever succeeded do the pages get empty lists; after an
                // earlier success they keep the data they already show.
                if (netBean == null) {
                    if (dataView != null) dataView.addDataList(new ArrayList<LiveDetailDataBean.ModeDataBean.ListDataBean>());
                    if (indexView != null) indexView.setMatchCurrentOdds(new ArrayList<LiveDetailDataBean.MatchCurrentOddsBean>(), null);
                }
            }

            @Override
            public void onDone() {
            }
        });
    }

    @Override
    public void closeRefresh() {
        super.closeRefresh();
        // Clearing isLoading lets the next pull-down start a new request.
        isLoading = false;
        llLoading.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

}
