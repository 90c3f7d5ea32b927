/*
 * Shows a refreshable list of expert entries in a RecyclerView, first from cached data and then
 * from the network. onCreate binds the views and adapter, copies any cached list into listData,
 * then requests fresh data. Pull-down calls getHeadlines(true) and pull-up calls
 * getHeadlines(false). listData is the list handed to the adapter, so every response changes it in
 * place and then notifies the adapter. The maxTime/minTime pair sent with each request comes from
 * the last non-empty response, and closeRefresh runs first in every success or failure callback to
 * stop both loading indicators.
 */
package com.norrilin.nnleraylib.lrnative.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.view.CustomTitleBar;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 专业界面
 */
public class ProfessorActivity extends BaseActivity
{
    private IndexTabsBean.DataBean dataBean = new IndexTabsBean.DataBean();// 当前的标签数据
    private RecyclerView.Adapter headlinesAdapter = null;// 头条的适配器

    private RecyclerView mContextRecle = null;

    // 无内容界面
    private View noContent = null;// 没有内容的布局
    /**
     * Loading indicator shown for the first load and for retries from the no-content view;
     * closeRefresh hides it again.
     */
    private View refreshView = null;//刷新控件

    // 数据参数
    private List<IndexDataBean.DisplaytypeBean> listData = new ArrayList<IndexDataBean.DisplaytypeBean>();

    /**
     * Swipe layout used for both pull-down refresh and pull-up loading; closeRefresh resets its
     * refreshing state after each response.
     */
    private VerticalSwipeRefreshLayout rvIndexContent;

    /**
     * Starts this screen from any Context; the extras bundle is empty, so the screen takes no
     * parameters.
     */
    public static void lauch(Context mContext)
    {
        Intent specailTopiIntent = new Intent(mContext, ProfessorActivity.class);
        Bundle bd = new Bundle();
        specailTopiIntent.putExtras(bd);
        mContext.startActivity(specailTopiIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_professor);

        // Order matters: the views and adapter must exist before the cache fills listData and
        // before the request, whose callbacks use rvIndexContent, noContent and the adapter.
        initView();
        initCache();
        getHeadlines(true);
    }

    /**
     * Copies the cached expert list into listData so rows exist before the network answers. With
     * no cache the list stays empty, and a failed or empty first load then shows the no-content
     * view.
     */
    private void initCache()
    {
        IndexDataBean dataBean = CacheManager.getFindExpertData();
        if (dataBean != null)
        {
            listData.addAll(dataBean.getList());
        }
    }

    private void initView()
    {


        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.autoSize();

        mContextRecle = (RecyclerView) findViewById(R.id.pofessor_recycle);
        refreshView = findViewById(R.id.dgRefresh);

        // 没有内容的控制
        noContent = findViewById(R.id.rlNoInternet);
        // Tapping the no-content view retries a full refresh: it hides itself and shows the
        // loading indicator until closeRefresh hides it again.
        noContent.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                noContent.setVisibility(View.GONE);
                refreshView.setVisibility(View.VISIBLE);
                getHeadlines(true);
            }
        });

        // 标签id：-2147483648
        dataBean.setTabId("-2147483648");
        dataBean.setTabType(3);
        dataBean.setClick(true);

        titleBar.autoSize();
        titleBar.setTitle("专栏 ");
        rvIndexContent = (VerticalSwipeRefreshLayout) findViewById(R.id.refresh_professor);
        rvIndexContent.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        MethodBean.setRvNoExceptionVertical(mContextRecle, this);
        // The adapter is given listData, so later edits to that list reach the screen through the
        // notify calls in getHeadlines.
        headlinesAdapter = IndexLayoutCreaterManager.getInstance().getIndexNotGroupAdapter(this, listData, mContextRecle, null, false, 1);

        // BOTH enables pull-down (onRefresh, which replaces the rows) and pull-up (onUpLoad, which
        // appends the next batch).
        rvIndexContent.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        rvIndexContent.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2()
        {

            @Override
            public void onRefresh()
            {

                getHeadlines(true);

            }

            @Override
            public void onUpLoad()
            {

                getHeadlines(false);
            }
        });
        mContextRecle.setAdapter(headlinesAdapter);
        refreshView.setVisibility(View.VISIBLE);
    }

    // 结束刷新控件的显示函数
    @Override
    protected void closeRefresh()
    {
        //关闭刷新动画
        if (refreshView != null && refreshView.getVisibility() == View.VISIBLE)
        {
            refreshView.setVisibility(View.GONE);
        }
        //设置刷新组件状态为刷新结束
        rvIndexContent.setRefreshing(false);
    }

    // 加载数据
    public void getHeadlines(final boolean isRefresh)
    {
        // The stored CUSTOMTYPE preference, or an empty string when unset, is sent with the
        // request.
        String customType = mContext.mShareUtil.getValue("CUSTOMTYPE", "");

        // maxTime and minTime hold the bounds from the last non-empty response, or their starting
        // values before one has arrived.
        NetWorkFactory_2.getExpertList(this, maxTime, minTime, isRefresh, customType, new RequestService.ObjectCallBack<IndexDataBean>()
        {
            @Override
            public void onWin(BaseBean<IndexDataBean> info)
            {
                // Stopping the indicators first means they also end when the response carries no
                // rows.
                closeRefresh();

                // 判断info
                boolean isContined = false;
                // A response counts only if it has a non-empty list; a missing info, data or list
                // is treated the same as zero rows.
                if (info != null && info.getData() != null && info.getData().getList() != null && info.getData().getList().size() > 0)
                {
                    isContined = true;
                }

                if (isRefresh)
                {
                    if (isContined)
                    {
                        IndexDataBean indexDataBean = info.getData();
                        // 保存到文件中
                        CacheManager.savefindExpert(info.getData());
                        // Rows are replaced, not merged, so a refresh drops every row added by
                        // earlier pull-ups; the saved copy is what initCache reads later.
                        listData.clear();
                        listData.addAll(indexDataBean.getList());
                        headlinesAdapter.notifyDataSetChanged();

                    }
                    else
                    {
                        // An empty refresh keeps whatever is already shown, including cached rows,
                        // and shows the no-content view only when the list is empty.
                        if (listData.size() > 0)
                        {
                            headlinesAdapter.notifyDataSetChanged();
                        }
                        else
                        {
                            noContent.setVisibility(View.VISIBLE);
                        }
                    }
                }
                else
                {
                    if (isContined)
                    {
                        // The new rows start at the old list size; for example, 10 old rows and 5
                        // new ones give start 10 and a range of 5 before the adjustment below.
                        int insertBegin = listData.size();
                        listData.addAll(info.getData().getList());
                        int insertItemCounts = info.getData().getList().size();

                        // After the next layout pass, the list scrolls down by
                        // MethodBean.calWidth(80) pixels after a 100 ms delay. The listener
                        // removes itself on its first call, so it fires once per load.
                        mContextRecle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                        {
                            public void onGlobalLayout()
                            {
                                mContextRecle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                mContextRecle.postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        mContextRecle.smoothScrollBy(0, MethodBean.calWidth(80));
                                    }
                                }, 100);
                            }
                        });
                        // With rows already present, the range starts one row earlier. In the
                        // example it becomes start 9, count 5, so the previous last
                        // row is redrawn as well.
                        if (insertBegin > 0)
                        {
                            insertBegin--;
                        }
                        headlinesAdapter.notifyItemRangeInserted(insertBegin, insertItemCounts);
                    }
                    else
                    {
                        // An empty pull-up only shows a toast; the rows and the time bounds stay
                        // unchanged.
                        showToast("暂无更多数据");
                    }
                }
                if (isContined)
                {
                    // Bounds move only on a non-empty response, so an empty or failed request
                    // leaves the next request's bounds as they were.
                    minTime = info.getData().getMinTime();
                    maxTime = info.getData().getMaxTime();
                }

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback)
            {
                // On failure the error message is shown and existing rows stay; the no-content
                // view appears only when listData is empty, and tapping it retries.
                closeRefresh();
                showToast(ex.getMessage());
                if (listData != null && listData.size() > 0)
                {
                    headlinesAdapter.notifyDataSetChanged();
                }
                else
                {
                    noContent.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCancel(Callback.CancelledException cex)
            {

            }

            @Override
            public void onDone()
            {
            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> bean)
            {
                return false;
            }
        });
    }
}
