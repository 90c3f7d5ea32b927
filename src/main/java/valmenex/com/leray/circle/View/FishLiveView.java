/*
 * Shows a paged list of hot circle live items with pull-to-refresh at both ends, inside a parent
 * circle view. Pulling from the top reloads page 1 and replaces the list. Pulling from the bottom
 * requests the next page and appends it. Every request goes through getHotCircleLive, whose
 * callbacks hide the loading and empty views, update mList and roll the page back on failure or
 * cancel. The inherited hasLoad flag gates initDatas, so each trigger in this class clears it
 * before asking for data.
 */
package valmenex.com.leray.circle.View;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.live.HotLiveMoreBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.find.HotLiveMoreAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.NetworkException;
import com.norrilin.nnleraylib.net.RequestService;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.circle.MainCircleView;

import org.xutils.common.Callback;

public class FishLiveView extends BaseView implements
        View.OnClickListener {
    private VerticalSwipeRefreshLayout pullToRecyclerView;
    private RecyclerView recyclerView;
    private HotLiveMoreAdapter adapter;
    private MainCircleView fatherView;
    /**
     * When true, the next successful response replaces mList and scrolls to the top; when false,
     * the response is appended.
     */
    private boolean isRefresh = true;
    /**
     * One-based page number sent with each request; only a top pull resets it to 1.
     */
    private int page = 1;
    /**
     * Passed to the adapter at construction, and every change below is followed by
     * notifyDataSetChanged.
     */
    private List<IndexDataBean.DisplaytypeBean> mList = new ArrayList<>();
    private BaseActivity mContext;

    public FishLiveView(BaseActivity mContext, MainCircleView fatherView) {
        super(mContext);
        this.mContext = mContext;
        this.fatherView = fatherView;
        initView();
    }

    /**
     * Clears hasLoad so the no-argument initDatas call sends a request even after a page has
     * loaded, and stores whether the result replaces or extends the list.
     */
    @Override
    public void initDatas(boolean isReferesh) {
        super.initDatas(isReferesh);
        hasLoad = false;
        this.isRefresh = isReferesh;
        initDatas();
    }

    /**
     * Inflates the layout, looks up the placeholder views and enables refresh gestures from both
     * the top and the bottom.
     */
    private void initView() {
        rootView = View.inflate(mContext, R.layout.fish_live_view, null);
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        rlNoInternet = (RelativeLayout) findViewById(R.id.rlNoInternet);
        pullToRecyclerView = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.pullRecycler);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_video);
        pullToRecyclerView.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        pullToRecyclerView.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SuperSwipeRefreshLayout.Direction direction) {
                hasLoad = false;
                // A top pull resets the page and time bounds and marks the load as a refresh, so
                // the response replaces the list instead of extending it.
                if (direction == SuperSwipeRefreshLayout.Direction.TOP) {
                    hasLoad = false;
                    isRefresh = true;
                    page = 1;
                    clearTime();
                    initDatas();
                } else if (direction == SuperSwipeRefreshLayout.Direction.BOTTOM) {
                    hasLoad = false;
                    isRefresh = false;
                    // The page count goes up before the request and is rolled back if the
                    // request fails or is cancelled.
                    page++;
                    initDatas();
                }
            }
        });

        // The adapter reads mList and the RecyclerView gets a vertical layout before the adapter
        // is attached.
        adapter = new HotLiveMoreAdapter(mContext, mList);
        MethodBean.setRvNoExceptionVertical(recyclerView, mContext);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the empty-data view retries the current page, with the time bounds cleared.
            case R.id.ui_RlNull:
                hasLoad = false;
                clearTime();
                initDatas();
                break;
        }
    }

    /**
     * Requests the current page; each callback first calls closeRefresh, so only the outcome of
     * this request decides which placeholder stays visible.
     */
    private void getHotCircleLive() {
        NetWorkFactory_2.getHotCircleLive(mContext, page, new RequestService.ObjectCallBack<HotLiveMoreBean>() {
            @Override
            public void onWin(BaseBean<HotLiveMoreBean> result) {
                closeRefresh();
                llLoading.setVisibility(View.GONE);
                // A code other than 200 only shows the server message, and the list is left
                // unchanged.
                if (result.getCode() == 200) {
                    // On refresh the old items are cleared before the new page is added, so a top
                    // pull never keeps stale rows.
                    if (isRefresh) {
                        mList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 0) {
                        hasLoad = true;
                        // Merge the first new item into the last existing one when both share a display type
                        if (mList.size() > 0 && mList.get(mList.size() - 1).getDisplayType() == result.getData().getList().get(0).getDisplayType()) {
                            // Example: the last item has type 3 with 4 entries, and the response
                            // is [type 3 with 2 entries, type 5]. The last item now holds 6
                            // entries and only the type-5 item is appended.
                            IndexDataBean.DisplaytypeBean bean = mList.get(mList.size() - 1);
                            if (bean.getDisplayDatas() == null) {
                                bean.setDisplayDatas(new ArrayList<>());
                            }
                            if (result.getData().getList().get(0).getDisplayDatas() != null) {
                                bean.getDisplayDatas().addAll(result.getData().getList().get(0).getDisplayDatas());
                            }
                            if (result.getData().getList().size() > 1) {
                                mList.addAll(result.getData().getList().subList(1, result.getData().getList().size()));
                            }
                        } else {
                            mList.addAll(result.getData().getList());
                        }

                        adapter.notifyDataSetChanged();
                        if (isRefresh) {
                            // The scroll waits for the next layout pass so it runs after the
                            // adapter has redrawn; the listener removes itself so it fires once.
                            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    recyclerView.scrollToPosition(0);
                                }
                            });
                        }
                    } else {
                        // An empty page with items already shown adds the end marker; an empty
                        // first load shows the empty-data view instead.
                        if (mList != null && mList.size() > 0) {
                            // Append a -100 item once to mark the end of the list
                            if (mList.get(mList.size() - 1).getDisplayType() != -100) {
                                IndexDataBean.DisplaytypeBean bean = new IndexDataBean.DisplaytypeBean();
                                bean.setDisplayType(-100);
                                mList.add(bean);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            rlNullData.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<HotLiveMoreBean> result) {
                return false;
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                closeRefresh();
                // Undoes the page++ from a bottom pull. Example: if loading page 3 fails, page
                // goes back to 2, so the next pull asks for 3 again. The page > 1 check keeps it
                // at 1 or more.
                if (!isRefresh && page > 1) {
                    page--;
                }
                llLoading.setVisibility(View.GONE);
                // Error placeholders appear only when nothing is listed; items already loaded stay
                // on screen after a failed request.
                if (mList.size() <= 0) {
                    if (throwable instanceof NetworkException) {
                        rlNoInternet.setVisibility(View.VISIBLE);
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onCancel(Callback.CancelledException e) {
                closeRefresh();
                if (!isRefresh && page > 1) {
                    page--;
                }
                llLoading.setVisibility(View.GONE);
            }

            @Override
            public void onDone() {
            }
        });
    }

    @Override
    public void initDatas() {
        super.initDatas();
        // hasLoad becomes true only after a non-empty successful page, so later calls send no
        // request until a caller clears it.
        if (hasLoad) {
            return;
        }
        getHotCircleLive();
    }

    @Override
    public void closeRefresh() {
        super.closeRefresh();
        pullToRecyclerView.setRefreshing(false);
        if (llLoading.getVisibility() == View.VISIBLE) {
            llLoading.setVisibility(View.GONE);
        }
        rlNullData.setVisibility(View.GONE);
    }

    public void clearTime() {
        // Empties the inherited time bounds; top refresh and the empty-view retry call this before
        // reloading.
        this.minTime = "";
        this.maxTime = "";
    }

    @Override
    public void notifyData() {
        // Redraws all rows from mList without sending a request.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View getView() {
        // Returns the root inflated in initView.
        return rootView;
    }
}
