/*
 * Shows a three-column grid of live authors loaded page by page from
 * NetWorkFactory_2.getCirlcleLiveAuthors. Only the first group of each response is used: its
 * display items are appended to displayDatasList, which the adapter from FindLayoutCreateManager
 * reads. A refresh sets page to 1 and clears the list, while a load-more raises page; an empty
 * load-more page marks the refresh layout as having no more data. closeRefresh runs after every
 * success and failure, stops both animations and shows the empty-data view whenever the list is
 * empty. Tapping a cell opens that item's live through OperationManagementTools.
 */
package com.norrilin.nnleraylib.lrnative.activity.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.live.HotLiveMoreBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.FindLayoutCreateManager;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

public class LiveAuthorMoreActivity extends BaseActivity {

    /**
     * One-based page sent with each request; onLoadMore raises it and onFailed lowers it after a
     * failed load-more.
     */
    private int page = 1;

    private CustomTitleBar titleBar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private BaseRecycleViewAdapter<DisplayDatas> adapter;

    /**
     * The grid's only data; the adapter and the click handler both read this one instance.
     */
    private List<DisplayDatas> displayDatasList = new ArrayList<>();

    public static void launch(Context context) {
        Intent intent = new Intent(context, LiveAuthorMoreActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_author_more);
        initView();
        llLoading.setVisibility(View.VISIBLE);
        initData(true);
    }

    private void initView(){
        titleBar = findViewById(R.id.titlebar);
        titleBar.setTitle("主播榜");
        titleBar.autoSize();

        rlNullData = findViewById(R.id.ui_RlNull);
        llLoading = findViewById(R.id.ui_Loading);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, and onFailed lowers it again if the
                // request fails.
                page++;
                initData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initData(true);
            }
        });
        recyclerView = findViewById(R.id.recycler_view);
        // Three cells per row.
        MethodBean.setRvGridLayout(recyclerView,mContext,3);
        adapter = FindLayoutCreateManager.getInstance().getAuthorListAdapter(mContext,displayDatasList,true);
        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Positions outside the list, such as -1, are ignored so a stale click cannot
                // index past the current data.
                if (postion >= 0 && postion<displayDatasList.size()){
                    DisplayDatas displayDatas = displayDatasList.get(postion);
                    OperationManagementTools.openLive(mContext,displayDatas,displayDatas.getSrcName(),true);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initData(boolean isRefresh){
        NetWorkFactory_2.getCirlcleLiveAuthors(mContext, page, new RequestService.ObjectCallBack<HotLiveMoreBean>() {
            @Override
            public void onWin(BaseBean<HotLiveMoreBean> response) {
                // isNull is true for a null response, null data, a null or empty group list, or a
                // first group whose display items are null or empty. Groups after the first are
                // never read.
                boolean isNull = response==null||response.getData()==null||response.getData().getList()==null||response.getData().getList().size()<=0||response.getData().getList().get(0).getDisplayDatas()==null||response.getData().getList().get(0).getDisplayDatas().size()<=0;
                // A refresh clears the list even when the response is empty, so an empty refresh
                // leaves no rows and closeRefresh then shows the empty-data view.
                if (isRefresh){
                    displayDatasList.clear();
                    adapter.notifyDataSetChanged();
                }
                if (!isNull){
                    displayDatasList.addAll(response.getData().getList().get(0).getDisplayDatas());
                    adapter.notifyDataSetChanged();
                }else {
                    // Only an empty load-more marks the end of the data; an empty refresh does
                    // not.
                    if (!isRefresh){
                        refreshLayout.setNoMoreData(true);
                    }
                }
                // Runs after the list is updated so the empty-data view matches the new contents.
                closeRefresh();
            }

            @Override
            public boolean onObjectCache(BaseBean<HotLiveMoreBean> baseBean) {
                return false;
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                // Undoes the increment from onLoadMore; on a refresh page is already 1 and stays
                // there.
                if (!isRefresh){
                    page--;
                }
                closeRefresh();
            }

            @Override
            public void onCancel(Callback.CancelledException e) {
            }

            @Override
            public void onDone() {
            }
        });
    }

    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Both success and failure pass through here, so the empty-data view always follows the
        // list: with 0 items it shows, with 1 or more it hides.
        if (displayDatasList.isEmpty()){
            rlNullData.setVisibility(View.VISIBLE);
        }else {
            rlNullData.setVisibility(View.GONE);
        }
    }
}
