/*
 * Shows the full list of news items that match a search key, launched like the other search
 * screens with a title and a key. Instead of page numbers it pages with the maxTime and minTime
 * fields inherited from BaseActivity. Each non-empty response stores the pair it returns, and the
 * next request sends that pair back together with isRefresh. Pulling down clears both to empty
 * strings and reloads; pulling up appends. Row drawing is left to HeadlinesAdapter, which gets the
 * search key and works over the same mList.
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
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.HeadlinesAdapter;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.CustomTitleBar;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯更多界面
 */

public class SearchNewsMoreActivity extends BaseActivity {

    public static final String GROUP_NAME = "GROUP_NAME";
    public static final String SEARCH_KEY = "SEARCH_KEY";
    private String title, searchKey;
    private HeadlinesAdapter mAdapter;
    /**
     * Shared with HeadlinesAdapter; loads change it in place and then notify the adapter.
     */
    private List<IndexDataBean.DisplaytypeBean> mList = new ArrayList<>();
    private VerticalSwipeRefreshLayout verSearchMore;

    public static void lauch(Context context, String groupName, String key) {
        Intent intent = new Intent(context, SearchNewsMoreActivity.class);
        intent.putExtra(GROUP_NAME, groupName);
        intent.putExtra(SEARCH_KEY, key);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_news_more);
        title = getIntent().getStringExtra(GROUP_NAME);
        searchKey = getIntent().getStringExtra(SEARCH_KEY);
        initView();
        // llLoading is assigned in initView, so it can only be shown after that call.
        llLoading.setVisibility(View.VISIBLE);
        initData(true);

    }

    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        verSearchMore.setRefreshing(false);
        ;
    }

    private void initData(final boolean isRefresh) {
        // The current cursor pair and the refresh flag go with every request; on the first load
        // both cursors hold whatever BaseActivity starts them with.
        NetWorkFactory_2.getSearchNews(mContext, searchKey, maxTime, minTime, isRefresh, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> cacheBean) {
                return false;
            }

            @Override
            public void onWin(BaseBean<IndexDataBean> backBean) {
                closeRefresh();
                // A missing bean, missing data, missing list or empty list all count as no data.
                boolean isNull = backBean == null || backBean.getData() == null || backBean.getData().getList() == null || backBean.getData().getList().size() <= 0;
                // A refresh with data replaces the rows; a refresh with no data only reveals the
                // empty view over what is already shown.
                if (isRefresh) {
                    if (!isNull) {
                        mList.clear();
                        mList.addAll(backBean.getData().getList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Appended items are followed by a full redraw rather than a range insert.
                    if (!isNull) {
                        mList.addAll(backBean.getData().getList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        showToast("暂无更多数据");
                    }
                }
                // Only a non-empty response moves the cursors, so after an empty pull-up the next
                // pull-up sends the same pair again.
                if(!isNull){
                    maxTime=backBean.getData().getMaxTime();
                    minTime=backBean.getData().getMinTime();
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                // A failed load shows the empty view, whatever rows are already listed.
                closeRefresh();
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cancelledException) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    private void initView() {
        RelativeLayout rlTitleBar = findViewById(R.id.llNews_TitleBar);
        titleBar = rlTitleBar.findViewById(R.id.titleBar);
        titleBar.setTitle(title);
        titleBar.autoSize();
        llLoading = findViewById(R.id.ui_Loading);
        rlNullData = findViewById(R.id.ui_RlNull);

        verSearchMore = findViewById(R.id.verSearchMore);
        verSearchMore.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        verSearchMore.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                // Clearing both cursors before the refresh makes the request start from the top
                // instead of continuing from the last pair.
                maxTime = "";
                minTime = "";
                initData(true);
            }

            @Override
            public void onUpLoad() {
                initData(false);
            }
        });
        RecyclerView rvSearchMore = findViewById(R.id.rvSearchMore);
        MethodBean.setRvNoExceptionVertical(rvSearchMore, mContext);
        // The adapter takes the same mList instance, so adding to the list and then notifying is
        // enough to show new items.
        mAdapter = new HeadlinesAdapter(mContext, mList, rvSearchMore, 2, null, false);
        mAdapter.setCurrentSearch(searchKey);
        rvSearchMore.setAdapter(mAdapter);
    }

}
