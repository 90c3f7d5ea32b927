/*
 * Shows a topic's item feed in a vertical RecyclerView, loading it from
 * NetWorkFactory_2.getTopicHome and paging further when the user scrolls to the bottom. The
 * constructor builds the views and then starts the first load, so initView must run before
 * initDatas touches the views. initDatas takes a mode: 0 is the first load with a spinner, 1 is a
 * refresh, and 2 appends the next page using the minTime and maxTime cursors kept from the last
 * non-empty reply. The isLoading and isLoadmore flags are shared between the scroll listener and
 * the network callbacks so only one request runs at a time.
 */
package valmenex.com.leray.circle.View;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray.view.BaseView;
import valmenex.com.leray_new.layoutcreater.adapter.HeadlinesAdapter;
import valmenex.com.leray_new.net.NetWorkFactory_2;

import org.xutils.common.Callback;

public class HuatiView extends BaseView {

    private BaseActivity mContext;

    private String topicName;

    private int getType;

    private HeadlinesAdapter mAdapter;

    /**
     * Backing list owned by this view and handed to HeadlinesAdapter, so every change here must be
     * followed by an adapter notify call.
     */
    private List<IndexDataBean.DisplaytypeBean> mDataList = new ArrayList<>();

    private LinearLayout loadMore;

    private RecyclerView rvHuati;

    /**
     * Set when the scroll listener starts a page load and cleared in both onWin and onFailed, so a
     * later scroll cannot trigger the load twice.
     */
    private boolean isLoadmore = false;

    /**
     * Vertical delta of the most recent onScrolled call; a positive value means the user was last
     * scrolling down.
     */
    private int dyLast = 0;

    LinearLayoutManager linearLayoutManager;

    private OnRefreshDoneLisetner onRefreshDoneLisetner;

    private TextView tvNoData;

    public HuatiView(BaseActivity context, int type, String topicName, int custom,
                     OnRefreshDoneLisetner onRefreshDoneLisetner) {

        super(context);

        this.mContext = context;

        this.getType = type;

        this.topicName = topicName;

        this.currentCustom = custom;

        this.onRefreshDoneLisetner = onRefreshDoneLisetner;

        initView();

        initDatas(0,"");
    }

    private void initView() {
        rootView = View.inflate(mContext, R.layout.huati_view, null);

        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        // Tapping the empty-state panel retries a full first load.
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasLoad = false;
                initDatas(0,"");
            }
        });

        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        // 加载更多
        loadMore = (LinearLayout) rootView.findViewById(R.id.loadMore);
        tvNoData = (TextView) rootView.findViewById(R.id.tvNoData);
        rvHuati = (RecyclerView) rootView.findViewById(R.id.rvHuati);
        linearLayoutManager = MethodBean.setRvVertical(rvHuati, mContext);
        // Paging starts only when the list has stopped, the no-data text is hidden, items exist,
        // and no page load is running. The last move must also have been downward, and the final
        // item must be fully visible.
        rvHuati.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (tvNoData.getVisibility() != View.VISIBLE) {
                    if (mDataList.size() > 0) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            if (!isLoadmore) {
                                if (dyLast > 0) {
                                    // For example, with 20 items this fires when position 19 is
                                    // completely on screen.
                                    if (linearLayoutManager.findLastCompletelyVisibleItemPosition()
                                            == (mDataList.size() - 1)) {
                                        isLoadmore = true;
                                        loadMore.setVisibility(View.VISIBLE);
                                        initDatas(2,"");
                                    }
                                }
                            }
                        }
                    }
                }

                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                dyLast = dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mAdapter = new HeadlinesAdapter(mContext, mDataList, rvHuati, 1, null, true);
        rvHuati.setAdapter(mAdapter);
    }

    @Override
    public void initDatas(final int type, String minId) {
        if (isLoading){
            return;
        }
        isLoading = true;

        // Case 0 has no break, so a first load also hides tvNoData after showing the spinner.
        switch (type) {
            case 0:
                llLoading.setVisibility(View.VISIBLE);
            case 1:
                tvNoData.setVisibility(View.GONE);
                break;
            case 2:
                loadMore.setVisibility(View.VISIBLE);
                break;
        }

        String requestContent = "";
        // Only paging (type 2) sends minTime and maxTime as the cursors; refreshes send empty
        // strings so the server returns the newest page.
        if (type == 2) {
            requestContent = minTime;
        }
        // For modes 0 and 1 both cursors are empty strings. For mode 2 the call passes minTime and
        // maxTime from the previous non-empty reply.
        NetWorkFactory_2.getTopicHome(mContext, topicName, getType, currentCustom,
                requestContent, type == 2 ? maxTime : "", new RequestService.ObjectCallBack<IndexDataBean>() {


                    @Override
                    public boolean onObjectCache(BaseBean<IndexDataBean> result) {
                        return false;
                    }

                    @Override
                    public void onWin(BaseBean<IndexDataBean> result) {

                        isLoading = false;
                        isLoadmore = false;
                        boolean hasData = false;

                        // hasData is true only when the reply, its data, and its list are all
                        // non-null and the list holds at least one item.
                        if (result != null) {
                            if (result.getData() != null) {
                                if (result.getData().getList() != null) {
                                    if (result.getData().getList().size() > 0) {
                                        hasData = true;
                                    }
                                }
                            }
                        }

                        closeRefresh();


                        switch (type) {
                            case 0:
                            case 1:

                                if (onRefreshDoneLisetner != null) {
                                    onRefreshDoneLisetner.onDone();
                                }

                                // A refresh replaces the whole list rather than merging. An empty
                                // reply keeps the old items and shows the empty-state panel.
                                if (hasData) {
                                    mDataList.clear();
                                    mDataList.addAll(result.getData().getList());
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    rlNullData.setVisibility(View.VISIBLE);
                                }

                                break;
                            case 2:

                                if (hasData) {
                                    // Appended rows are announced as a range starting at the old
                                    // size. For example, 10 existing items plus 5 new ones inserts
                                    // positions 10 to 14.
                                    int oldPos = mDataList.size();
                                    mDataList.addAll(result.getData().getList());
                                    mAdapter.notifyItemRangeInserted(oldPos, result.getData().getList().size());

                                    // Waits for the next layout pass so the new rows exist before
                                    // scrolling. The listener removes itself first so the scroll
                                    // by calWidth(260) happens once per page.
                                    rvHuati.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            rvHuati.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            rvHuati.smoothScrollBy(0, MethodBean.calWidth(260));
                                        }
                                    });

                                } else {
                                    showToast("暂无更多数据");
                                }
                                break;
                        }

                        // The cursors change only when items arrived, so an empty page leaves the
                        // next paging request unchanged.
                        if (hasData) {
                            minTime = result.getData().getMinTime();
                            maxTime = result.getData().getMaxTime();
                        }
                    }

                    @Override
                    public void onFailed(Throwable arg0, boolean isOnCallback) {

                        isLoading = false;
                        isLoadmore = false;

                        closeRefresh();

                        // On failure the existing items stay on screen. The empty-state panel
                        // appears only when nothing has loaded yet.
                        if (mDataList.size() == 0) {
                            rlNullData.setVisibility(View.VISIBLE);
                        }

                        // Only modes 0 and 1 report completion to the listener. A failed page load
                        // just clears its flags.
                        switch (type) {
                            case 0:
                            case 1:

                                if (onRefreshDoneLisetner != null) {
                                    onRefreshDoneLisetner.onDone();
                                }
                                break;
                        }

                    }

                    @Override
                    public void onDone() {

                    }

                    @Override
                    public void onCancel(Callback.CancelledException arg0) {

                    }

                });


    }


    @Override
    public void closeRefresh() {
        super.closeRefresh();

        // The load-more footer is hidden 500 ms later through the activity's handler rather than
        // immediately.
        mContext.myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadMore.setVisibility(View.GONE);
            }
        }, 500);

    }

    @Override
    public View getView() {
        return rootView;
    }


    /**
     * Called after each refresh or first load finishes, whether it succeeded or failed, so the
     * host can end its own refresh indicator.
     */
    public interface OnRefreshDoneLisetner {
        void onDone();
    }

}
