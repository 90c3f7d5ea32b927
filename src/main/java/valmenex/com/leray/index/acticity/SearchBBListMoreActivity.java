/*
 * Lists search results for the group name carried in the launching intent, using a
 * HeadlinesAdapter over mList in a vertical RecyclerView. onCreate reads the extra, builds the
 * views, shows the loading view and sends a refresh request. Pulling down clears the cursor and
 * refreshes; pulling up asks for the next batch. The inherited maxTime and minTime fields act as
 * the paging cursor: each request sends them, and each response that carries items overwrites them
 * with that response's own bounds. Both result callbacks stop the spinner through closeRefresh
 * before touching the list.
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
 * description: 搜索更多班报界面
 */

public class SearchBBListMoreActivity extends BaseActivity {

    /**
     * Intent extra key; its value becomes both the screen title and the search term sent with
     * every request.
     */
    public static final String GROUP_NAME = "GROUP_NAME";

    private String title;
    /**
     * Rows shown by mAdapter; the list is only changed in place (clear, addAll), and each change
     * is followed by notifyDataSetChanged.
     */
    private List<IndexDataBean.DisplaytypeBean> mList = new ArrayList<>();
    private HeadlinesAdapter mAdapter;
    private VerticalSwipeRefreshLayout verSearchMore;

    public static void lauch(Context context, String groupName) {
        Intent mIntent = new Intent(context, SearchBBListMoreActivity.class);
        mIntent.putExtra(GROUP_NAME, groupName);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bblist_more);
        // The title must be read before initView, which puts it on the title bar.
        title = getIntent().getStringExtra(GROUP_NAME);
        initView();
        // llLoading is assigned inside initView, so this line depends on that call coming first.
        llLoading.setVisibility(View.VISIBLE);
        initData(true);
    }

    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        // Stops the pull animation. Both onWin and onFailed call this first, so the spinner stops
        // whatever the outcome.
        verSearchMore.setRefreshing(false);
    }

    private void initData(final boolean isRefresh) {
        NetWorkFactory_2.getSearchBbs(mContext, title, maxTime, minTime, isRefresh, new RequestService.ObjectCallBack<IndexDataBean>() {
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
                // True only for a non-empty list; for example, a response with data whose list has
                // 0 items counts as no data.
                boolean isHasData = result != null && result.getData() != null &&
                        result.getData().getList() != null && result.getData().getList().size() > 0;
                if (isRefresh) {
                    if (isHasData) {
                        mList.clear();
                        mList.addAll(result.getData().getList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (isHasData) {
                        mList.addAll(result.getData().getList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        showToast("暂无更多数据");
                    }
                }
                // The cursor moves only when items arrived, so after an empty page the next
                // pull-up sends the same maxTime and minTime again.
                if (isHasData) {
                    maxTime = result.getData().getMaxTime();
                    minTime = result.getData().getMinTime();
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // Shown for failed refreshes and failed load-mores alike; rows already in mList
                // stay.
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDone() {

            }
        });
    }

    private void initView() {
        //添加自定义标题
        View inflate = findViewById(R.id.llBBS_TitleBar);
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
                // Emptied so the refresh does not send the bounds left behind by earlier pages.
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
