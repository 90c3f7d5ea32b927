/*
 * Shows the paged entries of one topic inside a BaseView. The constructor builds the views and
 * starts the first load. initDatas runs in mode 0 for the first load or retry, mode 1 for refresh
 * and mode 2 for load-more, and the scroll listener starts mode 2. Every mode passes the isLoading
 * guard and makes the same getTopicHome request; its result either replaces mDataList or appends
 * to it, and each non-empty response updates minTime and maxTime. When the view leaves the window,
 * the context and adapter are dropped.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.FishDynamicAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LeRayIndexAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.BitmapProviderFactory;
import com.norrilin.nnleraylib.view.LRTextView;
import com.sum.slike.SuperLikeLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * List of topic entries for one topicName and getType, with pull-refresh and scroll-to-end paging
 * based on the server's minTime and maxTime.
 */
public class HuatiView extends BaseView {
    /**
     * Sent with getType and currentCustom on every request.
     */
    private String topicName;
    private RecyclerView rvHuati;
    private LRTextView tvNoData;
    /**
     * Told when a mode 0 or 1 load finishes, whether it succeeded or failed; may be null.
     */
    private OnRefreshDoneLisetner onRefreshDoneLisetner;
    private LeRayIndexAdapter mAdapter;
    private List<IndexDataBean.DisplaytypeBean> mDataList = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    private LinearLayout loadMore;

    /**
     * Set when scrolling starts a load-more and cleared when any response arrives, so repeated
     * idle events do not queue more loads.
     */
    private boolean isLoadmore = false;
    private int getType;
    private SuperLikeLayout superLikeLayout;
    /**
     * Holds the last vertical scroll delta; a positive value means the last movement went toward
     * the end of the list, which is required before load-more can start.
     */
    private int dyLast = 0;

    public HuatiView(final BaseActivity mContext, int getType, String topicName, int currentCustom, OnRefreshDoneLisetner onRefreshDoneLisetner) {
        super(mContext);
        this.mContext = mContext;
        this.getType = getType;
        this.topicName = topicName;
        this.currentCustom = currentCustom;
        this.onRefreshDoneLisetner = onRefreshDoneLisetner;
        // A response can arrive after detach, which is why the callbacks check mAdapter for null
        // before notifying it.
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                HuatiView.this.mContext = null;
                mAdapter = null;
                rvHuati.setAdapter(null);
            }
        });

        // initView must come first, because initDatas uses llLoading, tvNoData and loadMore, which
        // it finds.
        initView();
        initDatas(0, "");
    }

    private void initView() {
        rootView = View.inflate(mContext, R.layout.huati_view, null);
        rlNullData = rootView.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view clears hasLoad and retries with a mode 0 load.
                hasLoad = false;
                initDatas(0, "");
            }
        });
        llLoading = rootView.findViewById(R.id.ui_Loading);
        loadMore = rootView.findViewById(R.id.loadMore);
        tvNoData = rootView.findViewById(R.id.tvNoData);
        superLikeLayout = rootView.findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(mContext));
        rvHuati = rootView.findViewById(R.id.rvHuati);
        linearLayoutManager = MethodBean.setRvNoExceptionVertical(rvHuati, mContext);
        rvHuati.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // With 20 items, a downward fling that stops with position 19 fully visible starts
                // mode 2; stopping with 18 as the last fully visible item does nothing.
                if (tvNoData.getVisibility()!=View.VISIBLE&&mDataList.size() > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && !isLoadmore) {
                    if (dyLast > 0) {
                        int lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                        if (lastPosition == mDataList.size() - 1) {
                            isLoadmore = true;
                            loadMore.setVisibility(View.VISIBLE);
                            initDatas(2, "");
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                dyLast = dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        rvHuati.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        // The adapter is given mDataList itself, so changes to that list appear after the notify
        // calls in initDatas.
        mAdapter = new LeRayIndexAdapter(mContext, mDataList, rvHuati, 1);
        mAdapter.setToutiao(true);
        rvHuati.setAdapter(mAdapter);
        if (superLikeLayout != null) {
            mAdapter.setOnLikeListner(new FishDynamicAdapter.OnLikeListner() {
                @Override
                public void onLiikeListener(View view) {
                    int[] location_thumbs = new int[2];
                    int[] location_item = new int[2];
                    view.getLocationOnScreen(location_thumbs);
                    superLikeLayout.getLocationOnScreen(location_item);

                    // sx is the screen x of the tapped view's centre, and sy is the centre's y
                    // measured from the top of superLikeLayout.
                    int sx = (location_thumbs[0]) + (view.getWidth()) / 2,
                            sy = (location_thumbs[1] - location_item[1]) + (view.getHeight()) / 2;
                    superLikeLayout.launch(sx, sy);

                }
            });
        }
    }

    @Override
    public void initDatas(final int refresh, String tLastTime) {
        // Allows only one request at a time; any call made while a request is running returns
        // without doing anything.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Mode 0 shows the full loading view, mode 1 only hides the no-data label, and mode 2
        // shows the footer.
        switch (refresh) {
            case 0:
                llLoading.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
                break;
            case 1:
                tvNoData.setVisibility(View.GONE);
                break;
            case 2:
                loadMore.setVisibility(View.VISIBLE);
                break;
        }

        // Only load-more sends minTime and maxTime, so a refresh asks for the latest page and
        // replaces the list with it.
        NetWorkFactory_2.getTopicHome((BaseActivity) mContext, topicName, getType, currentCustom, refresh == 2 ? minTime : "", refresh == 2 ? maxTime : "", new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public void onWin(BaseBean<IndexDataBean> pBaseBean) {
                // Both flags are cleared before anything else, so a new load can start once this
                // response is handled.
                isLoading = false;
                isLoadmore = false;
                boolean hasData = pBaseBean != null && pBaseBean.getData() != null && pBaseBean.getData().getList() != null && pBaseBean.getData().getList().size() > 0;
                closeRefresh();
                switch (refresh) {
                    case 0:
                    case 1:
                        if (onRefreshDoneLisetner != null) {
                            onRefreshDoneLisetner.onDone();
                        }
                        if (hasData) {
                            mDataList.clear();
                            mDataList.addAll(pBaseBean.getData().getList());
                            // The listener removes itself, so the scroll to the top happens once,
                            // after the replaced items have been laid out.
                            rvHuati.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    rvHuati.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    rvHuati.smoothScrollToPosition(0);
                                }
                            });
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // When a refresh returns nothing, the empty view is shown but
                            // mDataList is not cleared.
                            rlNullData.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        if (hasData) {
                            int oldSize = mDataList.size();
                            mDataList.addAll(pBaseBean.getData().getList());
                            if (mAdapter != null) {
                                // With 20 existing items and 10 new ones, positions 20 to 29 are
                                // reported as inserted.
                                mAdapter.notifyItemRangeInserted(oldSize, pBaseBean.getData().getList().size());
                            }
                            rvHuati.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    rvHuati.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    // After layout, scrolls down by the distance
                                    // MethodBean.calWidth(260) returns so that the appended
                                    // entries come into view.
                                    rvHuati.smoothScrollBy(0, MethodBean.calWidth(260));
                                }
                            });
                        } else {
                            // The load-more returned nothing; the list and cursors stay as they
                            // were.
                            showToast("暂无更多数据");
                        }
                        break;
                }
                // Cursors change only on non-empty responses, and only the next mode 2 request
                // sends them.
                if (hasData) {
                    minTime = pBaseBean.getData().getMinTime();
                    maxTime = pBaseBean.getData().getMaxTime();
                }
            }

            @Override
            public void onFailed(Throwable pThrowable, boolean isOnCallback) {
                isLoading = false;
                isLoadmore = false;
                closeRefresh();
                // The empty view appears only if nothing has been loaded yet; a failed load-more
                // leaves the existing entries on screen.
                if (mDataList.size() == 0) {
                    rlNullData.setVisibility(View.VISIBLE);
                }
                switch (refresh) {
                    case 0:
                    case 1:
                        // The listener is also told on failure, so the caller's refresh state ends
                        // either way.
                        if (onRefreshDoneLisetner != null) {
                            onRefreshDoneLisetner.onDone();
                        }
                        break;
                    case 2:
                        break;
                }
            }

            @Override
            public void onCancel(Callback.CancelledException e) {
            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> pBaseBean) {
                return false;
            }
        });
    }

    @Override
    public void closeRefresh() {
        // Also hides the load-more footer after the base class's own cleanup.
        super.closeRefresh();
        loadMore.setVisibility(View.GONE);
    }

    @Override
    public View getView() {
        return rootView;
    }

    public interface OnRefreshDoneLisetner {
        void onDone();
    }
}
