/*
 * Shows article search results for the group name passed in the intent, feeding mList into a
 * HeadlinesAdapter inside a swipe layout that pulls both ways. onCreate stores the extra as the
 * title, wires the views, reveals the loading view and fires a refresh. Pull-down empties the
 * inherited maxTime/minTime cursor and refreshes; pull-up loads more with the cursor as it stands.
 * A request sends the cursor pair, and any response with items replaces it. A refresh with items
 * replaces mList, a load-more with items appends, and either empty case leaves mList untouched.
 */
package valmenex.com.leray.index.acticity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import valmenex.com.leray_new.layoutcreater.adapter.HeadlinesAdapter;
import valmenex.com.leray_new.net.NetWorkFactory_2;

/**
 * description: 搜索更多文章界面
 */

public class SearchNewsMoreActivity extends BaseActivity {

    /**
     * Extra key whose value is used as the title bar text and as the search term in getSearchNews.
     */
    public static final String GROUP_NAME = "GROUP_NAME";
    private String title;
    private VerticalSwipeRefreshLayout verSearchMore;

    /**
     * Filled only by clear and addAll in onWin, each followed by a notifyDataSetChanged on
     * mAdapter.
     */
    private List<IndexDataBean.DisplaytypeBean> mList = new ArrayList<>();
    private HeadlinesAdapter mAdapter;

    public static void lauch(Context context, String groupName) {
        Intent mIntent = new Intent(context, SearchNewsMoreActivity.class);
        mIntent.putExtra(GROUP_NAME, groupName);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_news_more);
        // Must come before initView, which copies title onto the title bar.
        title = getIntent().getStringExtra(GROUP_NAME);
        initView();
        // Relies on initView having assigned llLoading.
        llLoading.setVisibility(View.VISIBLE);
        initData(true);
    }

    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        // Called at the top of both onWin and onFailed so the pull indicator ends on success or
        // failure.
        verSearchMore.setRefreshing(false);
    }

    private void initData(final boolean isRefresh) {
        NetWorkFactory_2.getSearchNews(mContext, title, maxTime, minTime, isRefresh, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> result) {
                return false;
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onWin(BaseBean<IndexDataBean> result) {
                closeRefresh();
                // False for a null result, null data, a null list or a list of size 0.
                boolean isHasData = result != null && result.getData() != null &&
                        result.getData().getList() != null && result.getData().getList().size() > 0;
                if (isRefresh) {
                    if (isHasData) {
                        mList.clear();
                        mList.addAll(result.getData().getList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // No rows came back on refresh, so the empty-data view appears; old rows
                        // stay in mList.
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (isHasData) {
                        mList.addAll(result.getData().getList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // A pull-up that returns nothing only shows a toast; the list and cursor
                        // are unchanged.
                        showToast("暂无更多数据");
                    }
                }
                // Skipped on empty pages, so a repeated pull-up after an empty page sends the same
                // bounds.
                if (isHasData) {
                    maxTime = result.getData().getMaxTime();
                    minTime = result.getData().getMinTime();
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // Failure shows the empty-data view whether it was a refresh or a load-more, and
                // existing rows remain.
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDone() {

            }
        });
    }

    private void initView() {
        //添加自定义标题
        View inflate = findViewById(R.id.llNews_TitleBar);
        titleBar = inflate.findViewById(R.id.titleBar);
        titleBar.setTitle(title);
        titleBar.setBackImg(ContextCompat.getDrawable(mContext, R.drawable.video_back));
        titleBar.autoSize();
        llLoading = findViewById(R.id.ui_Loading);
        rlNullData = findViewById(R.id.ui_RlNull);
        verSearchMore = findViewById(R.id.verSearchMore);
        verSearchMore.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        verSearchMore.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                // Cleared so the refresh request does not carry the bounds of pages already
                // loaded.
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
        MethodBean.setRvVertical(rvSearchMore, mContext);
        mAdapter = new HeadlinesAdapter(mContext, mList, rvSearchMore, 1, null, false);
        rvSearchMore.setAdapter(mAdapter);
    }
}
