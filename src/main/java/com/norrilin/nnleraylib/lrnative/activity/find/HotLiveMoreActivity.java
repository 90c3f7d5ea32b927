/*
 * Shows a paged list of display groups loaded from NetWorkFactory_2.getHotCircleLive in a
 * RecyclerView inside a SmartRefreshLayout. A refresh puts page back to 1 and replaces the rows,
 * while a load-more raises page and appends. The activity and HotLiveMoreAdapter share one
 * dataList instance, so each change to it is followed by notifyDataSetChanged. When a new page
 * starts with a group of the same display type as the last row, that group's items are merged into
 * the last row instead of adding a new row. The loading, empty-data and no-internet views come
 * from BaseActivity fields and are switched from the request callbacks.
 */
package com.norrilin.nnleraylib.lrnative.activity.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.live.HotLiveMoreBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.NetworkException;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.LRTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

public class HotLiveMoreActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private LRTextView tvTitle;
    private RecyclerView liveRecycler;
    private SmartRefreshLayout refreshLayout;

    private HotLiveMoreAdapter moreAdapter;
    /**
     * Rows of the list, one per display group; the adapter holds this same instance, and an empty
     * page may add a trailing group of type -100 as a footer row.
     */
    private List<IndexDataBean.DisplaytypeBean> dataList = new ArrayList<>();

    /**
     * One-based page number sent with every request; load-more raises it, refresh sets it to 1,
     * and failed or cancelled load-mores lower it again.
     */
    private int page = 1;

    public static void launch(Context context) {
        Intent intent = new Intent(context, HotLiveMoreActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hot_live_more);
        initViews();
    }

    private void initViews() {
        MethodBean.setViewMarginWithRelative(true, (RelativeLayout) findViewById(R.id.llInputHeader), 0, style_2.DP_45, style_2.DP_4, style_2.statusBarHeight, style_2.DP_13, 0);
        back = findViewById(R.id.back);
        MethodBean.setMargin(back, style_2.DP_8, 0, style_2.DP_8, 0);
        back.setOnClickListener(this);
        tvTitle = findViewById(R.id.tvTitle);
        MethodBean.setTextViewSize_32(tvTitle);
        rlNullData = findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        llLoading = findViewById(R.id.ui_Loading);
        rlNoInternet = findViewById(R.id.rlNoInternet);
        llLoading.setVisibility(View.VISIBLE);

        liveRecycler = findViewById(R.id.live_recycler);
        MethodBean.setRvNoExceptionVertical(liveRecycler, mContext);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the result comes back, and a failed or cancelled
                // load-more lowers it again, so the next pull asks for the same page.
                page++;
                getHotCircleLive(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getHotCircleLive(true);
            }
        });

        // The adapter keeps this list reference, so later changes to dataList appear after a
        // notify call without handing the list over again.
        moreAdapter = new HotLiveMoreAdapter(mContext, dataList);
        liveRecycler.setAdapter(moreAdapter);

        llLoading.setVisibility(View.VISIBLE);
        // The first load is treated as a refresh, so it clears the list and scrolls to the top
        // once data arrives.
        getHotCircleLive(true);
    }

    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.ui_RlNull) {
            // Tapping the empty-data view retries as a refresh, sending whatever value page
            // currently holds.
            llLoading.setVisibility(View.VISIBLE);
            getHotCircleLive(true);
        }
    }


    /**
     * isFresh true replaces the rows with the response and false appends to them; the callbacks
     * also roll back page and switch the loading and error views.
     */
    private void getHotCircleLive(boolean isFresh) {
        NetWorkFactory_2.getHotCircleLive(mContext, page, new RequestService.ObjectCallBack<HotLiveMoreBean>() {
            @Override
            public void onWin(BaseBean<HotLiveMoreBean> response) {
                // The spinners and loading view are cleared on every response, before the code is
                // checked, so they also stop when the server returns an error code.
                closeRefresh();
                llLoading.setVisibility(View.GONE);
                if (response.getCode() == 200) {
                    if (isFresh) {
                        // The list is cleared and the adapter told at once, so no old rows stay
                        // bound even if the new page turns out to be empty.
                        dataList.clear();
                        moreAdapter.notifyDataSetChanged();
                    }
                    if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                        // Worked case: the rows end with a type 53 group holding 4 items, and the
                        // page brings [type 53 with 3 items, type 56]. The 3 items join the last
                        // row, which then holds 7, and only the type 56 group is added as a new
                        // row.
                        if (dataList.size() > 0 && dataList.get(dataList.size() - 1).getDisplayType() == response.getData().getList().get(0).getDisplayType()) {
                            IndexDataBean.DisplaytypeBean dataBean = dataList.get(dataList.size() - 1);
                            if (dataBean.getDisplayDatas() == null) {
                                dataBean.setDisplayDatas(new ArrayList<>());
                            }
                            // The incoming first group may have no display data; nothing is merged
                            // then.
                            if (response.getData().getList().get(0).getDisplayDatas() != null) {
                                dataBean.getDisplayDatas().addAll(response.getData().getList().get(0).getDisplayDatas());
                            }
                            if (response.getData().getList().size() > 1) {
                                // The first incoming group was merged above, so only the groups
                                // after it become new rows.
                                dataList.addAll(response.getData().getList().subList(1, response.getData().getList().size()));
                            }
                        } else {
                            dataList.addAll(response.getData().getList());
                        }
                        moreAdapter.notifyDataSetChanged();

                        // 滚动到顶部
                        if (isFresh) {
                            // The scroll waits for the next layout pass so it runs after the new
                            // rows are laid out; the listener removes itself and so fires once per
                            // refresh.
                            liveRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    liveRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    liveRecycler.scrollToPosition(0);
                                }
                            });
                        }
                    } else {
                        if (dataList != null && dataList.size() > 0) {
                            // An empty page with rows already shown adds one footer row of type
                            // -100; the check on the last row stops repeated load-mores from
                            // stacking footers.
                            if (dataList.get(dataList.size() - 1).getDisplayType() != -100) {
                                IndexDataBean.DisplaytypeBean data = new IndexDataBean.DisplaytypeBean();
                                data.setDisplayType(-100);
                                dataList.add(data);
                                moreAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty response with no rows at all shows the empty-data view
                            // instead of a footer.
                            rlNullData.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // For any code other than 200 the rows stay as they were and only the server
                    // message is shown.
                    showToast(response.getMsg());
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<HotLiveMoreBean> baseBean) {
                return false;
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                // This undoes the increment from onLoadMore; the page > 1 guard keeps page at 1 or
                // higher.
                if (!isFresh && page > 1) {
                    page--;
                }
                closeRefresh();
                llLoading.setVisibility(View.GONE);
                // Error views appear only when no rows are shown, so a failed load-more leaves the
                // existing list visible.
                if (dataList.size() <= 0) {
                    if (throwable instanceof NetworkException) {
                        rlNoInternet.setVisibility(View.VISIBLE);
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onCancel(Callback.CancelledException e) {
                // A cancelled load-more rolls page back like a failure but shows no error view.
                if (!isFresh && page > 1) {
                    page--;
                }
                closeRefresh();
                llLoading.setVisibility(View.GONE);
            }

            @Override
            public void onDone() {
            }
        });
    }
}
