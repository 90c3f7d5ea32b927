/*
 * Shows one tab's feed in a RecyclerView with pull-down refresh and pull-up load-more, and
 * launches an effect on superLikeLayout from the centre of a liked item. getData(true) sends an
 * empty time to get the newest page, replaces listData and caches the raw response under the tab
 * id; getData(false) sends minTime from the last successful page and appends. When a refresh fails
 * with nothing on screen, getCacheData fills the list from the cached JSON or shows the empty
 * view. listData is given to the adapter and only changed in place.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.LeyuViewJsonBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.FishDynamicAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.HeadlinesAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.view.BitmapProviderFactory;
import com.sum.slike.SuperLikeLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

// 资讯列表界面
public class IntelligenceView extends BaseView {
    /**
     * Backing list passed to the adapter; cleared and refilled in place so the adapter keeps the
     * same object.
     */
    private List<IndexDataBean.DisplaytypeBean> listData;
    private VerticalSwipeRefreshLayout verIntelli;
    private RecyclerView rvIntelli = null;
    private HeadlinesAdapter rvAdapter = null;
    private IndexTabsBean.DataBean tabBean = null;
    private SuperLikeLayout superLikeLayout;
    private View viewRoot;

    public IntelligenceView(Activity context, IndexTabsBean.DataBean tabBean) {
        super(context);
        this.listData = new ArrayList<IndexDataBean.DisplaytypeBean>();
        this.tabBean = tabBean;
        initView();
    }

    private void initView() {
        // 获取view
        viewRoot = View.inflate(mContext, R.layout.item_index_nogroup, null);

        verIntelli = (VerticalSwipeRefreshLayout) viewRoot.findViewById(R.id.verIntelli);
        rvIntelli = (RecyclerView) viewRoot.findViewById(R.id.rvIntelli);
        rlNullData = (RelativeLayout) viewRoot.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the empty view hides the list and shows loading; only a refresh
                // that returns data makes the list visible again.
                verIntelli.setVisibility(View.GONE);
                llLoading.setVisibility(View.VISIBLE);
                getData(true);
            }
        });
        superLikeLayout = (SuperLikeLayout) viewRoot.findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(mContext));

        llLoading = (LinearLayout) viewRoot.findViewById(R.id.ui_Loading);

        // 下拉刷新
        verIntelli.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        // BOTH direction enables the two callbacks below: onRefresh for pull-down and onUpLoad for
        // pull-up.
        verIntelli.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        MethodBean.setRvNoExceptionVertical(rvIntelli, getContext());
        // The shared manager builds the adapter over listData; the other arguments are passed
        // through unchanged.
        rvAdapter = IndexLayoutCreaterManager.getInstance().getIndexNotGroupAdapter(getContext(), listData, rvIntelli, null, false, 1);
        verIntelli.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                getData(true);
            }

            @Override
            public void onUpLoad() {
                getData(false);
            }
        });
        rvIntelli.setAdapter(rvAdapter);
        rvAdapter.setOnLikeListner(new FishDynamicAdapter.OnLikeListner() {
            @Override
            public void onLiikeListener(View view) {
                int[] position = new int[2];
                int[] supLikePostion = new int[2];
                view.getLocationOnScreen(position);
                superLikeLayout.getLocationOnScreen(supLikePostion);
                // x stays a screen coordinate: a view at left 40 with width 60 gives 70.
                int startx = position[0] + view.getWidth() / 2;
                // y is made relative to superLikeLayout by subtracting its screen top: view top
                // 800, height 100, layout top 200 gives 800 - 200 + 50 = 650.
                int stary = position[1] - supLikePostion[1] + view.getHeight() / 2;

                superLikeLayout.launch(startx, stary);
            }
        });
        rvIntelli.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    @Override
    public void closeRefresh() {
        super.closeRefresh();
        if (verIntelli != null)
            verIntelli.setRefreshing(false);
    }

    // 获取数据
    public void getData(final boolean isRefresh) {
        // An empty time asks for the newest page; load-more passes the minTime saved from the
        // previous successful response.
        String time = "";
        if (isRefresh) {
            time = "";
        } else {
            time = minTime;
        }
        NetWorkFactory_2.getIntelligenceData(getContext(), tabBean.getTabId(), time, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public void onWin(BaseBean<IndexDataBean> data) {
                closeRefresh();

                boolean hasData = data != null
                        && data.getData() != null
                        && data.getData().getList() != null
                        && data.getData().getList().size() > 0;

                if (isRefresh) {
                    if (hasData) {
                        IndexDataBean indexDataBean = data.getData();
                        //缓存数据
                        LeyuViewJsonBean jsonBean = CacheManager.getViewJsonBean(tabBean.getTabId(), new Gson().toJson(data), 101);
                        CacheManager.saveView(jsonBean);
                        listData.clear();
                        listData.addAll(indexDataBean.getList());
                        // closeRefresh has hidden the empty and loading views; a retry hid the list.
                        verIntelli.setVisibility(View.VISIBLE);
                        rvAdapter.notifyDataSetChanged();
                    } else {
                        // A refresh with no data keeps the current list and shows the empty view
                        // only when nothing is displayed.
                        if (listData.size() > 0) return;
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (hasData) {
                        listData.addAll(data.getData().getList());
                        rvAdapter.notifyDataSetChanged();
                    } else {
                        // Load-more with nothing new only shows a toast and leaves the list as it
                        // is.
                        showToast("暂无更多数据");
                    }
                }
                if (hasData) {
                    // minTime only advances on a non-empty page, so an empty reply does not move
                    // the paging point.
                    minTime = data.getData().getMinTime();
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> data) {
                return false;
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                closeRefresh();
                // Only a failed refresh with an empty list falls back to the cache; a failed
                // load-more just stops the spinner.
                if (isRefresh && listData.size()==0){
                    getCacheData();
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

    @Override
    public View getView() {
        return viewRoot;
    }

    private void getCacheData() {
        // Guards against adding cached items on top of a list that already has content.
        if (listData.size()>0) return;
        closeRefresh();
        LeyuViewJsonBean jsonBean = CacheManager.getIndexCache(tabBean.getTabId(), 101);
        if (jsonBean == null) {
            rlNullData.setVisibility(View.VISIBLE);
        } else {
            // Unparseable cached JSON shows the empty view instead of a list.
            IndexDataBean dataBean = IndexDataBean.parJson(jsonBean.getResultJson());
            if (dataBean == null) {
                rlNullData.setVisibility(View.VISIBLE);
                return;
            }

            rlNullData.setVisibility(View.GONE);
            // minTime is not set from cached data, so a later load-more uses whatever value was
            // already held.
            listData.addAll(dataBean.getList());
            rvAdapter.notifyDataSetChanged();
        }
    }

    public void showDialog() {
        // Only shows the loading view once it exists and is not already visible.
        if (llLoading != null&&llLoading.getVisibility()!=View.VISIBLE)
            llLoading.setVisibility(View.VISIBLE);
    }

}
