/*
 * Shows one page of items for a match, loaded from the server with pull-to-refresh and pull-up
 * paging. The request is filtered by this view's `type` and by the parent `FangAnView`'s
 * `chargeParamType`. `initDatas(true)` clears the `minTime` cursor to fetch the first page, and
 * `initDatas(false)` sends the cursor from the last successful response to get the next page.
 * `onWin` fills `datasList`, the same list the adapter renders, and records the server's total.
 * `closeRefresh` then ends the refresh animations, toggles the empty placeholder and reports the
 * total back through `fangAnView.updateDataCount`.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.find.YTWebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.find.YuliaoAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class FangAnListView extends BaseView {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvYuliao;
    private View noLoginView;
    private YuliaoAdapter yuliaoAdapter;
    /**
     * Paging cursor: empty on refresh, then replaced by the `minTime` of each response that has
     * items. If a page comes back empty, the next load-more resends the same value.
     */
    private String minTime;
    /**
     * Filter code sent with every request; `FangAnView` passes 0 to 4, equal to this view's
     * position in its pager.
     */
    private int type = -1;
    private MatchBean dataBean;
    /**
     * This same instance is handed to `YuliaoAdapter`, so it is only changed in place
     * (`clear`/`addAll`) and then the adapter is notified; assigning a new list would leave the
     * adapter showing the old one.
     */
    private List<DisplayDatas> datasList = new ArrayList<>();
    /**
     * The server-reported total, not `datasList.size()`; it survives load-more pages and is reset
     * to 0 only when a refresh returns no items.
     */
    private int totalCount = 0;
    private FangAnView fangAnView;

    /**
     * Inflates `rootView` before `initView`, which looks up its children; no data is requested
     * here, the parent calls `initDatas` when this page is first selected.
     */
    public FangAnListView(Activity activity, int type, MatchBean dataBean,FangAnView fangAnView) {
        super(activity);
        this.type = type;
        this.dataBean = dataBean;
        this.fangAnView = fangAnView;
        rootView = View.inflate(getContext(), R.layout.view_fanganlist,null);
        initView();
    }

    /**
     * Only pull-down refresh is toggled; load-more stays enabled.
     */
    @Override
    public void setRefreshEnabled(boolean enable) {
        super.setRefreshEnabled(enable);
        refreshLayout.setEnableRefresh(enable);
    }


    @Override
    public View getView() {
        return rootView;
    }

    private void initView() {
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.smartrefreshlayout);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Pull-down restarts from the first page, pull-up continues from `minTime`.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                initDatas(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initDatas(true);
            }
        });

        rvYuliao = rootView.findViewById(R.id.recycler_yuliao);
        MethodBean.setRvNoExceptionVertical(rvYuliao, mContext);

        noLoginView = rootView.findViewById(R.id.ui_nologin);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        // Tapping the empty placeholder retries a full refresh.
        rlNullData.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                initDatas(true);
            }
        });
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading2);
        yuliaoAdapter = new YuliaoAdapter(mContext,R.layout.item_yuliao_list,datasList);
        yuliaoAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // `position` indexes `datasList` directly, which holds because the adapter renders
                // this very list.
                YTWebViewActivity.lauchYTYuliaoDetail(mContext,datasList.get(position).getContentid()
                        ,datasList.get(position).getPubtime());
            }
        });
        yuliaoAdapter.setUserClickListener(new YuliaoAdapter.OnUserClickListener() {
            @Override
            public void onClick(int position) {
                // Items without an expert ignore the user tap.
                if (datasList.get(position).getExpert() != null)
                    YTWebViewActivity.lauchYTExpertDetail(mContext,datasList.get(position).getExpert().getId());
            }
        });
        rvYuliao.setAdapter(yuliaoAdapter);
    }

    @Override
    public void initDatas(final boolean isRefresh) {
        super.initDatas(isRefresh);
        // The list itself is cleared only in `onWin`, so a failed refresh keeps the old items on
        // screen.
        if (isRefresh) {
            llLoading.setVisibility(View.VISIBLE);
            minTime = "";
        }
        // `chargeParamType` is read from the parent at call time, so a filter change takes effect
        // on the next request.
        NetWorkFactory_2.liveMatchTips(mContext, dataBean.getMatchId(), dataBean.getSportType(), type, minTime, fangAnView.chargeParamType, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> result) {
                return false;
            }

            @Override
            public void onDone() {

            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                // Failure leaves `datasList`, `minTime` and `totalCount` unchanged, so a later
                // load-more retries the same cursor.
                closeRefresh();
            }

            @Override
            public void onWin(BaseBean<IndexDataBean> bean) {
                // Only the first entry of the response list is read; data counts only if its
                // `displayDatas` is non-empty.
                boolean hasData = bean != null && bean.getData() != null && bean.getData().getList() != null
                        && bean.getData().getList().size() > 0 && bean.getData().getList().get(0).getDisplayDatas() != null
                        && bean.getData().getList().get(0).getDisplayDatas().size() > 0;
                // Example: a refresh returning 10 items with total 25 gives list size 10 and count
                // 25; a following empty load-more leaves 10, 25 and the cursor as they were.
                if (isRefresh) {
                    datasList.clear();
                }
                if (hasData) {
                    hasLoad = true;
                    List<DisplayDatas> datas = bean.getData().getList().get(0).getDisplayDatas();
                    minTime = bean.getData().getMinTime();
                    datasList.addAll(datas);
                    totalCount = bean.getData().getListTotalCount();
                } else {
                    if (isRefresh) {
                        totalCount = 0;
                    }
                }
                yuliaoAdapter.notifyDataSetChanged();
                // Called after the adapter update so the empty-state check sees the new list size.
                closeRefresh();
            }
        });
    }

    @Override
    public void closeRefresh() {
        super.closeRefresh();
        fangAnView.updateDataCount(totalCount);
        llLoading.setVisibility(View.GONE);
        noLoginView.setVisibility(View.GONE);
        if (datasList.size() > 0) {
            rlNullData.setVisibility(View.GONE);
        } else {
            rlNullData.setVisibility(View.VISIBLE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void notifyData() {
        super.notifyData();
        if (yuliaoAdapter != null) {
            yuliaoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the server total rather than the number of loaded rows; `FangAnView` shows it in its
     * title.
     */
    public int getCount() {
        return totalCount;
    }
}
