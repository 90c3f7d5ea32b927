/*
 * Shows a paged list of live-detail rows for one match in a RecyclerView, inside a swipe layout
 * that can pull in both directions. initDatas requests data through NetWorkFactory_2 and passes
 * minTime as the position to continue from. A pull-down resets minTime and replaces the rows,
 * while a pull-up keeps minTime and appends. Three fields are shared across the callbacks: hasLoad
 * blocks repeated requests until a listener clears it, isRefresh chooses between replacing and
 * appending, and minTime is read again from the last row after each success. The adapter holds
 * mList itself, so the list is changed in place and then the adapter is notified.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.LiveDetailAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class ReportView extends BaseView {
    private MatchBean lastBean;
    private boolean isPrepared = false;

    private VerticalSwipeRefreshLayout vsrLiveDetail;

    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> mList = new ArrayList<>();
    private LiveDetailAdapter rvAdapter;

    /**
     * Starts as true, so the first load replaces the list instead of appending to it.
     */
    private boolean isRefresh = true;

    public ReportView(BaseActivity mContext, MatchBean lastBean) {
        super(mContext);
        this.lastBean = lastBean;
        this.mContext = mContext;
        initView();
    }

    protected void initView() {
        rootView = View.inflate(mContext, R.layout.report_view, null);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty placeholder shows loading and clears hasLoad so initDatas
                // sends a new request. isRefresh keeps its last value.
                llLoading.setVisibility(View.VISIBLE);
                hasLoad = false;
                initDatas();
            }
        });
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);

        vsrLiveDetail = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.vsrLiveDetail);
        vsrLiveDetail.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                // Pull-down clears minTime and sets isRefresh, so a successful result replaces the
                // whole list.
                hasLoad = false;
                minTime = "";
                isRefresh = true;
                initDatas();
            }

            @Override
            public void onUpLoad() {
                // Pull-up keeps minTime from the last success, so the request continues the list,
                // and the result is appended.
                hasLoad = false;
                isRefresh = false;
                initDatas();
            }
        });

        RecyclerView rvReport = (RecyclerView) rootView.findViewById(R.id.rvReport);

        // Both directions are allowed at first. setRefreshEnabled(false) later narrows this to
        // BOTTOM only.
        vsrLiveDetail.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        MethodBean.setRvNoExceptionVertical(rvReport, getContext());
        // The adapter gets the same mList instance that onWin clears and fills.
        rvAdapter = new LiveDetailAdapter((BaseActivity) mContext, mList, lastBean);

        rvReport.setAdapter(rvAdapter);
    }

    @Override
    public View getView() {

        return rootView;
    }

    @Override
    public void closeRefresh() {
        super.closeRefresh();
        if (vsrLiveDetail != null) vsrLiveDetail.setRefreshing(false);
    }

    @Override
    public void initDatas() {
        // Without a match no request is sent; only the empty placeholder is shown.
        if (lastBean == null) {
            rlNullData.setVisibility(View.VISIBLE);
            return;
        }
        // Requests are skipped while hasLoad is true. Each listener clears it before calling here.
        if (this.hasLoad) return;

        NetWorkFactory_2.getLiveDetailData(getContext(), lastBean.getMatchId(), lastBean.getSportType(), 5, minTime, new RequestService.ObjectCallBack<LiveDetailDataBean>() {
            @Override
            public boolean onObjectCache(BaseBean<LiveDetailDataBean> result) {
                return false;
            }

            @Override
            public void onWin(BaseBean<LiveDetailDataBean> result) {
                closeRefresh();
                // hasData is true only when every level down to the list is non-null and the list
                // has at least one row.
                boolean hasData = result != null && result.getData() != null && result.getData().getModeData() != null && result.getData().getModeData().getListData() != null && result.getData().getModeData().getListData().size() > 0 ? true : false;

                // An empty result leaves hasLoad false, so the next trigger requests again.
                if (hasData) {
                    hasLoad = true;
                }

                // An empty refresh shows the placeholder but leaves any rows already shown.
                if (isRefresh) {
                    if (hasData) {
                        mList.clear();
                        mList.addAll(result.getData().getModeData().getListData());
                        rvAdapter.notifyDataSetChanged();
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (hasData) {
                        // For modeType 5 the new news items are merged into the aboutNews2 list of
                        // the last existing row instead of adding rows; with no row yet, the rows
                        // are added as they are.
                        if (result.getData().getModeType() == 5 && !mList.isEmpty()) {//说明是新闻
                            // Only the last response row's aboutNews2 is merged into the last
                            // existing row. For example, with 3 rows shown and a 2-row response,
                            // row 1 of the response has its aboutNews2 appended to row 2 of mList,
                            // and response row 0 is not added.
                            int lastIndex = result.getData().getModeData().getListData().size() - 1;
                            mList.get(mList.size() - 1).getAboutNews2().addAll(result.getData().getModeData().getListData().get(lastIndex).getAboutNews2());
                        } else {
                            mList.addAll(result.getData().getModeData().getListData());
                        }
                        rvAdapter.notifyDataSetChanged();
                    } else {
                        // An empty pull-up keeps the current rows and only shows a toast.
                        showToast("暂无更多数据");
                    }
                }

                // minTime is read from mList after the merge: it is the pubtime of the first
                // display item in the last aboutNews2 entry of the last row.
                if (hasData)
                    minTime = mList.get(mList.size() - 1).getAboutNews2().get(mList.get(mList.size() - 1).getAboutNews2().size() - 1).getDisplayDatas().get(0).getPubtime();
            }

            @Override
            public void onFailed(Throwable error, boolean isOnCallback) {
                closeRefresh();
                showToast(error.getMessage());
                // A failure while rows are already shown keeps them and shows only the error
                // toast. The placeholder appears only when the list is empty.
                if (mList.size() > 0) {
                    return;
                }
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        super.setRefreshEnabled(enabled);
        // Disabling refresh leaves only the BOTTOM direction, so pull-up loading still works but
        // pull-down does not.
        if (enabled) vsrLiveDetail.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        else vsrLiveDetail.setDirection(SuperSwipeRefreshLayout.Direction.BOTTOM);
    }
}
