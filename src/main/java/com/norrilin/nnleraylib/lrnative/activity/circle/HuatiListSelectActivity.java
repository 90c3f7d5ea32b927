/*
 * Shows a paged list of hot topics fetched through NetWorkFactory_2.getTopicHot. Pull-down refresh
 * reloads page 1, and pull-up loads the next page. Refresh, load-more and a tap on the empty-data
 * view all go through initData, whose callback replaces or appends rows in mDataList and advances
 * page only when the response carries data. The adapter from CircleLayoutCreaterManager is given
 * mDataList once, so the callback changes that list in place and then calls notifyDataSetChanged.
 * Tapping a row opens either XRichTextActivity or HuatiDetailActivity, chosen by the row's circle
 * id.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.XRichTextActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.CircleLayoutCreaterManager;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import com.norrilin.nnleraylib.view.CustomTitleBar;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

public class HuatiListSelectActivity extends BaseActivity {

    private VerticalSwipeRefreshLayout verSearchPost; //下拉刷新控件
    /**
     * Next page to request on load-more. It starts at 0 and changes only when a response has data:
     * a refresh with data sets it to 1 and then increments it to 2, and each non-empty load-more
     * increments it again.
     */
    private int page;
    private BaseRecycleViewAdapter<AllCircleDetailListBean> mAdapter;
    /**
     * Passed to the adapter once in initView, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<AllCircleDetailListBean> mDataList = new ArrayList<>();

    public static void lauch(Context mContext) {
        Intent itn = new Intent(mContext, HuatiListSelectActivity.class);
        mContext.startActivity(itn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huati_list_select);
        // initView must run before initData, because the callback uses mAdapter, rlNullData and
        // verSearchPost, which initView assigns.
        initView();
        llLoading.setVisibility(View.VISIBLE);
        initData(true);
    }

    private void initView() {
        titleBar = (CustomTitleBar) findViewById(R.id.barHuatiList);
        titleBar.setTitle("热门话题");
        titleBar.autoSize();

        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData(true);
            }
        });

        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        verSearchPost = (VerticalSwipeRefreshLayout) findViewById(R.id.verHuatiList);
        // BOTH enables the pull-down gesture (onRefresh) and the pull-up gesture (onUpLoad), which
        // map to refresh and load-more below.
        verSearchPost.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        verSearchPost.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {

            @Override
            public void onRefresh() {
                initData(true);
            }

            @Override
            public void onUpLoad() {
                initData(false);
            }
        });

        RecyclerView rvHuatiList = (RecyclerView) findViewById(R.id.rvHuatiList);
        MethodBean.setRvVertical(rvHuatiList, mContext);

        mAdapter = CircleLayoutCreaterManager.getInstance().getPostListAdapter(mContext, mDataList);
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores positions outside the current list, for example a tap that arrives after
                // a refresh shrank it.
                if (position < 0 || position >= mDataList.size()) {
                    return;
                }
                // A circle id of "-1" opens XRichTextActivity with the circle name and the
                // constant 5; any other id opens the topic detail by name. getCircleId() must not
                // be null here, because equals is called on it.
                if (mDataList.get(position).getCircleId().equals("-1")) {
                    XRichTextActivity.lauch(mContext, mDataList.get(position).getCircleName(), 5);
                } else {
                    HuatiDetailActivity.lauch(mContext, mDataList.get(position).getCircleName());
                }
            }
        });
        rvHuatiList.setAdapter(mAdapter);
    }


    /**
     * 话题热帖排行
     */
    private void initData(boolean isReresh) {
        // The stored CUSTOMTYPE preference, empty by default, is sent as the type on every
        // request.
        String type = new SharePreUtil(mContext).getValue("CUSTOMTYPE", "");
        // A refresh always asks for page 1 whatever page holds; load-more asks for the current
        // page value.
        NetWorkFactory_2.getTopicHot(mContext, isReresh ? 1 : page, type, new RequestService.ListCallBack<AllCircleDetailListBean>() {

            @Override
            public boolean onObjectCache(BaseListBean<AllCircleDetailListBean> result) {
                // No cached result is applied here; the list changes only in onWin.
                return false;
            }

            @Override
            public void onWin(BaseListBean<AllCircleDetailListBean> result) {
                // A null response or an empty data list counts as no data, so it neither replaces
                // the rows nor advances page.
                boolean hasdata = result != null && result.getData() != null && result.getData().size() > 0;
                closeRefresh();
                // A refresh with data replaces all rows. With 10 items, page is set to 1 and then
                // incremented to 2, so the next pull-up requests page 2. A refresh without data
                // keeps the rows and shows the empty view.
                if(isReresh){
                    if(hasdata){
                        mDataList.clear();
                        mDataList.addAll(result.getData());
                        mAdapter.notifyDataSetChanged();
                        page = 1;
                    }else{
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                }else{
                    if(hasdata){
                        mDataList.addAll(result.getData());
                        mAdapter.notifyDataSetChanged();
                    }else{
                        showToast("暂无更多数据");
                    }
                }
                if(hasdata){
                    page++;
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // On failure the loaded rows stay, page is unchanged, and the empty view appears
                // only when nothing has been loaded yet.
                if(mDataList.size() == 0){
                    rlNullData.setVisibility(View.VISIBLE);
                }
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
    protected void closeRefresh() {
        // Also stops the swipe layout's spinner; the null check covers a call made before initView
        // has assigned it.
        super.closeRefresh();

        if (verSearchPost != null) {
            verSearchPost.setRefreshing(false);
        }
    }
}
