/*
 * Shows a paged list of hot topics fetched from the network, where pull-down reloads page 1 and
 * pull-up appends the next page. onCreate builds the views and then calls initData(true). The
 * callback in initData either replaces or extends mDataList, which is the list given to the
 * adapter, and then advances page. Tapping a row opens either the input screen or the topic detail
 * screen, depending on the row's circle id. The empty-state layout doubles as a retry button.
 */
package valmenex.com.leray.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.view.CustomTitleBar;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import valmenex.com.leray.find.activity.InputActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import valmenex.com.leray_new.layoutcreater.CircleLayoutCreaterManager;
import valmenex.com.leray_new.net.NetWorkFactory_2;

public class HuatiListSelectActivity extends BaseActivity {
    private VerticalSwipeRefreshLayout verSearchPost;

    private BaseRecycleViewAdapter<AllCircleDetailListBean> mAdapter;
    private List<AllCircleDetailListBean> mDataList = new ArrayList<>();
    /**
     * Next page to request on load-more. After a successful refresh it is set to 1 and then
     * incremented to 2, so load-more asks for page 2, and a successful page 2 moves it to 3.
     */
    private int page;//当前页

    public static void lauch(BaseActivity baseActivity) {
        baseActivity.startActivity(new Intent(baseActivity, HuatiListSelectActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huati_list_select);
        initView();
        // llLoading is assigned inside initView, so that call has to come before this line.
        llLoading.setVisibility(View.VISIBLE);
        initData(true);
    }

    private void initView() {
        titleBar = (CustomTitleBar) findViewById(R.id.barHuatiList);
        titleBar.setTitle("热门话题");
        titleBar.autoSize();
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);
        // Tapping the empty-state layout retries a full refresh from page 1.
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData(true);
            }
        });
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        verSearchPost = (VerticalSwipeRefreshLayout) findViewById(R.id.verHuatiList);
        //这里的Direction设置SwipeRefresh有2个操作
        verSearchPost.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        // With Direction.BOTH, a pull-down calls onRefresh and a pull-up calls onUpLoad.
        verSearchPost.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {//重新加载
                initData(true);
            }

            @Override
            public void onUpLoad() {//加载更多
                initData(false);
            }
        });
        RecyclerView rvHuatiList = (RecyclerView) findViewById(R.id.rvHuatiList);
        MethodBean.setRvVertical(rvHuatiList, mContext);
        mAdapter = CircleLayoutCreaterManager.getInstance().getPostListAdapter(mContext, mDataList);
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A row whose circle id is the string "-1" goes to InputActivity with its bean and
                // the value 5; every other row opens the detail screen by circle name. A null
                // circle id makes equals throw here.
                if (mDataList.get(position).getCircleId().equals("-1")){
                    InputActivity.lauch(mContext,mDataList.get(position), 5);
                }else {
                    HuatiDetailActivity.lauch(mContext, mDataList.get(position).getCircleName());
                }
            }
        });
        rvHuatiList.setAdapter(mAdapter);
    }

    private void initData(final boolean isReresh) {
        // A refresh always asks for page 1; load-more asks for the stored page.
        final int requestPage = isReresh ? 1 : page;
        SharePreUtil sharePreUtil = new SharePreUtil(mContext);
        // The custom type comes from shared preferences under "CUSTOMTYPE", defaulting to an empty
        // string, and is sent with the request.
        String customType = sharePreUtil.getValue("CUSTOMTYPE", "");
        NetWorkFactory_2.getTopicHot(mContext, requestPage, customType, new RequestService.ListCallBack<AllCircleDetailListBean>() {
            @Override
            public void onWin(BaseListBean<AllCircleDetailListBean> baseListBean) {
                // This is true only for a non-null response whose data list is non-empty, so an
                // empty page is handled like having nothing to show.
                boolean dataValidate = baseListBean != null && baseListBean.getData() != null && baseListBean.getData().size() > 0;
                // Stopping the refresh before branching ends the spinner for both full and empty
                // results.
                closeRefresh();
                if (isReresh) {
                    if (dataValidate) {
                        // A refresh replaces the contents of the list. An empty refresh keeps the
                        // old rows and only reveals the empty-state layout.
                        mDataList.clear();
                        mDataList.addAll(baseListBean.getData());
                        mAdapter.notifyDataSetChanged();
                        page = 1;
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (dataValidate) {
                        mDataList.addAll(baseListBean.getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        showToast("暂无更多数据");
                    }
                }
                // page is only advanced when rows arrived, so an empty load-more asks for the same
                // page again next time.
                if (dataValidate) {
                    page++;
                }
            }

            @Override
            public boolean onObjectCache(BaseListBean<AllCircleDetailListBean> entry) {
                return false;
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                closeRefresh();
                // On failure, the empty state appears only when no rows are shown yet; any
                // existing rows stay visible.
                if (mDataList.size() == 0) {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDone() {

            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }
        });
    }

    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        if (verSearchPost != null) {
            verSearchPost.setRefreshing(false);
        }
    }
}
