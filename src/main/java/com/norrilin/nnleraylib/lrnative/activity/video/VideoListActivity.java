/*
 * onCreate reads the id and title, builds the views, shows the loading view and loads the first
 * page. Pull-down refresh and pull-up load-more both go through initData and one callback. The
 * inherited maxTime and minTime carry the paging bounds between requests: pull-down clears them
 * and each non-empty response replaces them. closeRefresh is overridden so that it also stops the
 * swipe layout.
 */
package com.norrilin.nnleraylib.lrnative.activity.video;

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

/**
 * 视频列表 (feed item type 22): the videos of one list id, paged with the server's time bounds.
 * Pull-down reloads from the start and pull-up appends the next page. It shares its layout with
 * the search "more" list, which has the same title bar and pull-to-refresh list.
 */
public class VideoListActivity extends BaseActivity {
    private List<IndexDataBean.DisplaytypeBean> mList = new ArrayList<IndexDataBean.DisplaytypeBean>();
    private VerticalSwipeRefreshLayout verVideoList;
    private LeRayIndexAdapter mAdapter;
    private String completionId;
    private String title;

    public static void lauch(Context context, String completionId, String title) {
        Intent intent = new Intent(context, VideoListActivity.class);
        // The extra keys "completionid" and "title" must match the keys read in onCreate.
        intent.putExtra("completionid", completionId);
        intent.putExtra("title", title);
        // No FLAG_ACTIVITY_NEW_TASK is added here, unlike AccountActivity.launch, so the context
        // must be an Activity.
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bblist_more);
        completionId = getIntent().getStringExtra("completionid");
        // Read before initView, which puts the title into the title bar.
        title = getIntent().getStringExtra("title");
        initView();
        llLoading.setVisibility(View.VISIBLE);
        // The first load runs in refresh mode, so its result replaces the list instead of being
        // appended to it.
        initData(true);
    }

    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        // Also stops the swipe spinner. It runs on both success and failure, so a finished request
        // always ends the pull gesture.
        verVideoList.setRefreshing(false);
    }

    private void initData(final boolean isRefresh) {
        // Asks for pages of 20, using the current time bounds and the refresh flag.
        NetWorkFactory_2.getIndexVideoList(mContext, completionId, maxTime, minTime, isRefresh, 20, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> baseBean) {
                // The cache callback does nothing with the cached bean.
                return false;
            }

            @Override
            public void onWin(BaseBean<IndexDataBean> baseBean) {
                // Null-safe all the way down; an empty list counts the same as no data.
                boolean isHasData = baseBean != null && baseBean.getData() != null
                        && baseBean.getData().getList() != null && baseBean.getData().getList().size() > 0;
                closeRefresh();
                if (isRefresh) {
                    // A refresh with data replaces the whole list. A refresh with no data leaves
                    // the old rows in place and makes the empty view visible.
                    if (isHasData) {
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
                // The bounds move only when data arrives, so after an empty page the next pull-up
                // asks for the same range again.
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
                // A failure keeps the rows already shown; the empty view appears only if nothing
                // has loaded yet.
                closeRefresh();
                if (mList.isEmpty()) {
                    rlNullData.setVisibility(View.VISIBLE);
                }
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

        verVideoList = (VerticalSwipeRefreshLayout) findViewById(R.id.verSearchMore);
        // BOTH turns on pull-down refresh and pull-up load together.
        verVideoList.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        verVideoList.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                // Clearing the bounds makes the refresh request go out without paging bounds
                // instead of carrying on from the last page.
                maxTime = "";
                minTime = "";
                initData(true);
            }

            @Override
            public void onUpLoad() {
                initData(false);
            }
        });
        RecyclerView rvVideoList = (RecyclerView) findViewById(R.id.rvSearchMore);
        MethodBean.setRvNoExceptionVertical(rvVideoList, mContext);
        // The adapter holds mList itself, so initData has to edit this same list in place and
        // notify. Assigning a new list to mList would cut it off from the adapter.
        mAdapter = new LeRayIndexAdapter(mContext, mList, rvVideoList, 1);
        mAdapter.setToutiao(false);
        rvVideoList.setAdapter(mAdapter);
    }
}
