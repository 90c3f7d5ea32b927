/*
 * Shows the full result list for one search group. The group name becomes the title bar text, and
 * the search key is sent to NetWorkFactory_2.getSearchBbs. Pull-down refresh clears the inherited
 * maxTime/minTime cursors and replaces mList. Pull-up reuses the cursors from the last non-empty
 * response and appends to mList. The adapter wraps mList from initView on, so every update changes
 * that list in place and then notifies it.
 */
package com.norrilin.nnleraylib.lrnative.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LeRayIndexAdapter;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class SearchBBListMoreActivity extends BaseActivity {
    /**
     * Extra keys written by lauch and read back in onCreate.
     */
    public static final String GROUP_NAME = "GROUP_NAME";
    public static final String SEARCH_KEY = "SEARCH_KEY";
    private List<IndexDataBean.DisplaytypeBean> mList = new ArrayList<IndexDataBean.DisplaytypeBean>();
    private VerticalSwipeRefreshLayout verSearchMore;
    private String title;//分组名称，作为标题
    private String searchKey;//搜索内容
    private LeRayIndexAdapter mAdapter;

    /**
     * 搜索 列表更多界面
     *
     * @param context
     */
    public static void lauch(Context context, String groupName, String searchKey) {
        Intent intent = new Intent(context, SearchBBListMoreActivity.class);
        intent.putExtra(GROUP_NAME, groupName);
        intent.putExtra(SEARCH_KEY, searchKey);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bblist_more);
        // The extras are read before initView, because it puts title into the title bar and
        // searchKey into the adapter.
        title = getIntent().getStringExtra(GROUP_NAME);
        searchKey = getIntent().getStringExtra(SEARCH_KEY);
        initView();
        llLoading.setVisibility(View.VISIBLE);
        initData(true);
    }

    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        verSearchMore.setRefreshing(false);
    }

    private void initData(final boolean isRefresh) {
        NetWorkFactory_2.getSearchBbs(mContext, searchKey, maxTime, minTime, isRefresh, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> baseBean) {
                return false;
            }

            @Override
            public void onWin(BaseBean<IndexDataBean> baseBean) {
                boolean isHasData = baseBean != null && baseBean.getData() != null
                        && baseBean.getData().getList() != null && baseBean.getData().getList().size() > 0;
                closeRefresh();
                // A refresh with data replaces the rows. A refresh without data shows the empty
                // view and keeps the previous rows. A load-more appends, or shows the "no more
                // data" toast when nothing comes back.
                if (isRefresh) {//新数据
                    if (isHasData) {//有数据
                        mList.clear();
                        mList.addAll(baseBean.getData().getList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else if (isHasData) {
                    mList.addAll(baseBean.getData().getList());
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast("暂无更多数据");
                }
                // The cursors move only when data arrives, so after an empty load-more the next
                // pull-up sends the same cursors again.
                if (isHasData) {
                    maxTime = baseBean.getData().getMaxTime();
                    minTime = baseBean.getData().getMinTime();
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                // Failure shows the empty view over any rows already loaded and leaves the cursors
                // unchanged.
                closeRefresh();
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDone() {

            }
        });
    }

    private void initView() {
        RelativeLayout rlTitle = (RelativeLayout) findViewById(R.id.llBBS_TitleBar);
        titleBar = (CustomTitleBar) rlTitle.findViewById(R.id.titleBar);
        titleBar.setTitle(title);
        titleBar.autoSize();
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);

        verSearchMore = (VerticalSwipeRefreshLayout) findViewById(R.id.verSearchMore);
        // BOTH enables pull-down (onRefresh) and pull-up (onUpLoad).
        verSearchMore.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        verSearchMore.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                // Clearing both cursors makes the refresh request send empty strings instead of
                // the previous response's values.
                maxTime = "";
                minTime = "";
                initData(true);
            }

            @Override
            public void onUpLoad() {
                initData(false);
            }
        });
        RecyclerView rvSearchMore = (RecyclerView) findViewById(R.id.rvSearchMore);
        MethodBean.setRvNoExceptionVertical(rvSearchMore, mContext);
        rvSearchMore.setPadding(style_2.data_style_26, 0, style_2.data_style_26, 0);
        // The adapter wraps mList directly; setCurrentSearch gives it the search key before it is
        // attached to the RecyclerView.
        mAdapter = new LeRayIndexAdapter(mContext, mList, rvSearchMore, 2);
        mAdapter.setToutiao(false);
        mAdapter.setCurrentSearch(searchKey);
        rvSearchMore.setAdapter(mAdapter);
    }

}
