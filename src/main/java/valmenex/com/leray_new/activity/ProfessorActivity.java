/*
 * Shows an expert list in a RecyclerView backed by one shared list that is first seeded from
 * cached data and then filled from the network. onCreate wires the views, adds any cached items,
 * then requests a refresh. Pull-down calls getHeadlines(true) to replace the list and pull-up
 * calls getHeadlines(false) to append to it. Each request sends the maxTime and minTime cursors,
 * and every non-empty response overwrites them, so paging depends on that update. Failed or empty
 * loads either redraw the existing items or reveal the no-content view, which retries on tap.
 */
package valmenex.com.leray_new.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.view.CustomTitleBar;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.layoutcreater.IndexLayoutCreaterManager;
import valmenex.com.leray_new.net.NetWorkFactory_2;

/**
 * 专家推介,专家推荐列表
 */
public class ProfessorActivity extends BaseActivity {
    private IndexTabsBean.DataBean dataBean = new IndexTabsBean.DataBean();

    private RecyclerView.Adapter headlinesAdapter = null;//头条adapter
    private RecyclerView mContextRecle = null;
    private View noContent = null;
    private View refreshView = null;
    /**
     * The adapter renders this exact list, so it is only changed in place with clear and addAll,
     * and each change is followed by a notify call.
     */
    private List<IndexDataBean.DisplaytypeBean> listData = new ArrayList<>();// 头条数据
    private VerticalSwipeRefreshLayout rvIndexContent;// 加载刷新的组件

    /**
     * Starts the screen with an empty extras bundle, because this list needs no arguments.
     */
    public static void lauch(Context mContext) {
        Intent intent = new Intent(mContext, ProfessorActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Order matters: initView builds the adapter over listData, initCache then adds cached items
     * before the first layout pass so they appear without a notify, and the network refresh runs
     * last.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professor);
        initView();
        initCache();
        getHeadlines(true);
    }

    /**
     * 缓存数据处理
     */
    private void initCache() {
        // With no cache, obj is null and the list stays empty until the network answers; a
        // non-null cache object is expected to hold a non-null list.
        IndexDataBean obj = CacheManager.getFindExpertData();
        if (obj != null) {
            listData.addAll(obj.getList());
        }
    }

    private void initView() {
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.autoSize();
        mContextRecle = (RecyclerView) findViewById(R.id.pofessor_recycle);
        refreshView = findViewById(R.id.dgRefresh);
        noContent = findViewById(R.id.rlNoInternet);
        // Tapping the no-content view swaps it for the loading indicator and retries a full
        // refresh.
        noContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noContent.setVisibility(View.GONE);
                refreshView.setVisibility(View.VISIBLE);
                getHeadlines(true);
            }
        });

        dataBean.setTabId("-2147483648");
        dataBean.setTabType(3);
        dataBean.setClick(true);
        titleBar.autoSize();
        titleBar.setTitle("专家");
        rvIndexContent = (VerticalSwipeRefreshLayout) findViewById(R.id.refresh_professor);
        rvIndexContent.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        //在这里设置头条展示类型，头条只有列表模式
        MethodBean.setRvVertical(mContextRecle, this);
        // The adapter is given listData itself, so later in-place changes to that list are what it
        // shows.
        headlinesAdapter = IndexLayoutCreaterManager.getInstance().getIndexContentAdapter(
                this, listData, 1, mContextRecle, null,
                false, 1
        );
        // 设置 上下拉动
        rvIndexContent.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        // TOP is a pull-down that replaces the list, BOTTOM is a pull-up that appends to it, and
        // any other direction is ignored.
        rvIndexContent.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SuperSwipeRefreshLayout.Direction direction) {
                if (direction == SuperSwipeRefreshLayout.Direction.TOP) {
                    getHeadlines(true);
                } else if (direction == SuperSwipeRefreshLayout.Direction.BOTTOM) {
                    getHeadlines(false);
                }
            }
        });

        mContextRecle.setAdapter(headlinesAdapter);
        refreshView.setVisibility(View.VISIBLE);
    }


    @Override
    protected void closeRefresh() {
        // Hides the loading indicator only if it is showing but always stops the swipe spinner, so
        // both callbacks call this first.
        if (refreshView != null && refreshView.getVisibility() == View.VISIBLE) {
            refreshView.setVisibility(View.GONE);
        }
        rvIndexContent.setRefreshing(false);
    }

    /**
     * 获取头条数据
     *
     * @param isRefresh true 刷新
     */
    public void getHeadlines(final boolean isRefresh) {
        // The stored CUSTOMTYPE preference is sent with every request, with an empty string when
        // it is unset.
        String customTypeStr = mContext.mShareUtil.getValue("CUSTOMTYPE", "");
        NetWorkFactory_2.getExpertList(this, maxTime, minTime, isRefresh, customTypeStr, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                showToast(ex.getMessage());
                // A failure keeps any items already shown; the no-content view appears only when
                // the list is empty.
                if (listData != null && listData.size() > 0) {
                    headlinesAdapter.notifyDataSetChanged();
                } else {
                    noContent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> baseBean) {
                return false;
            }

            @Override
            public void onWin(BaseBean<IndexDataBean> bean) {
                closeRefresh();
                boolean bHaveData = false;
                // A response counts as data only if the bean, its data and a non-empty list are
                // all present, so an empty list is treated the same as no response.
                if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                    bHaveData = true;
                }
                if (isRefresh) {
                    if (bHaveData) {
                        IndexDataBean obj = bean.getData();
                        // Only a non-empty refresh is cached, so an empty reply never overwrites
                        // what initCache reads on the next launch.
                        CacheManager.savefindExpert(bean.getData());
                        listData.clear();
                        listData.addAll(obj.getList());
                        headlinesAdapter.notifyDataSetChanged();
                    } else {
                        //没有数据
                        if (listData.size() > 0) {
                            headlinesAdapter.notifyDataSetChanged();
                        } else {
                            noContent.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (bHaveData) {
                        // The insert starts right after the old tail; when the list
                        // was empty, start stays 0.
                        final int oldSize = listData.size();
                        listData.addAll(bean.getData().getList());
                        // Every new item counts as inserted, whether or not the list was empty.
                        // Example:
                        // old size 10, 5 new items gives start 10, count 5; old size 0, 5 new gives
                        // start 0, count 5.
                        final int addCount = bean.getData().getList().size();
                        // Registered before notifyItemRangeInserted so it catches the layout pass
                        // that call causes; it removes itself to run once, then after 100 ms
                        // scrolls down by MethodBean.calWidth(80) to bring the new rows into view.
                        mContextRecle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                mContextRecle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                mContextRecle.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mContextRecle.smoothScrollBy(0, MethodBean.calWidth(80));
                                    }
                                }, 100);

                            }
                        });
                        headlinesAdapter.notifyItemRangeInserted(oldSize, addCount);
                    } else {
                        showToast("暂无更多数据");
                    }
                }

                // The cursors move only on non-empty results, so after an empty page they keep
                // their values and the next pull-up sends the same request.
                if (bHaveData) {
                    minTime = bean.getData().getMinTime();
                    maxTime = bean.getData().getMaxTime();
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
}
