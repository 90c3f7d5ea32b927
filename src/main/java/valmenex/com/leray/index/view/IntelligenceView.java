/*
 * Shows one news tab as a pull-to-refresh list whose rows come from an adapter built by
 * IndexLayoutCreaterManager over the shared listData. getData asks the network for the tab's
 * items: a pull down (isDown true) sends an empty time and replaces the list, while a pull up
 * sends the stored minTime and appends. A non-empty first page is written to CacheManager under
 * the tab id and type 101, and getCacheData reads that same key back when a first-page request
 * fails while nothing is shown. The empty-data layout also acts as a retry button.
 */
package valmenex.com.leray.index.view;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.LeyuViewJsonBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseView;
import valmenex.com.leray.view.PullToRefreshRecyclerView;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.layoutcreater.IndexLayoutCreaterManager;
import valmenex.com.leray_new.net.NetWorkFactory_2;

import org.xutils.common.Callback;

/**
 * 智能资讯
 */
public class IntelligenceView extends BaseView{
    private View viewRoot;
    private PullToRefreshRecyclerView rvIndexContent = null;
    private RecyclerView.Adapter rvAdapter = null;
    private IndexTabsBean.DataBean tabBean = null;
    /**
     * Backing list for rvAdapter; every change to it is followed by notifyDataSetChanged.
     */
    private List<IndexDataBean.DisplaytypeBean> listData = new ArrayList<>();


    public IntelligenceView(Activity context,IndexTabsBean.DataBean beanObj) {
        super(context);
        tabBean = beanObj;
        initView();
    }

    /**
     * description：初始化View
     */
    private void initView() {
        viewRoot = View.inflate(mContext, R.layout.item_index_nogroup,null);
        rvIndexContent = (PullToRefreshRecyclerView) viewRoot.findViewById(R.id.refresh_nogroup);
        rlNullData = (RelativeLayout) viewRoot.findViewById(R.id.ui_RlNull);
        // Tapping the empty layout hides the list, shows the loading view and fetches the first
        // page again.
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvIndexContent.setVisibility(View.GONE);
                llLoading.setVisibility(View.VISIBLE);
                getData(true);
            }
        });
        // The retry listener above reads llLoading only when clicked, which is after this
        // assignment.
        llLoading = (LinearLayout) viewRoot.findViewById(R.id.ui_Loading);
        rvIndexContent.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
        // BOTH enables pull down for a fresh first page and pull up for the next page.
        rvIndexContent.setMode(PullToRefreshBase.Mode.BOTH);
        MethodBean.setRvVertical(rvIndexContent.getRefreshableView(),getContext());
        rvAdapter = IndexLayoutCreaterManager.getInstance().getIndexContentAdapter
                (getContext(),listData,1,rvIndexContent.getRefreshableView()
            ,null,false,1);
        rvIndexContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                MethodBean.pullTopString(refreshView);
                getData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                MethodBean.pullTopString(refreshView);
                getData(false);
            }
        });
        rvIndexContent.getRefreshableView().setAdapter(rvAdapter);
    }

    /**
     * description：获取数据
     */
    public void getData(final boolean isDown){
        // An empty time asks for the newest items; otherwise minTime, taken from the last
        // successful reply, asks for the page after it.
        NetWorkFactory_2.getIntelligenceData(getContext(),tabBean.getTabId(),isDown?"":minTime,new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public void onWin(BaseBean<IndexDataBean> result) {
                boolean isHasData = false;
                closeRefresh();
                // The refresh spinner is stopped before any branch, so it ends even when the reply
                // is empty.
                if (rvIndexContent.isRefreshing()) {
                    rvIndexContent.onRefreshComplete();
                }
                // A reply counts as data only when result, data and list are all non-null and the
                // list has at least one item.
                if (result != null && result.getData() != null
                        && result.getData().getList() != null
                        && result.getData().getList().size() > 0) {
                    isHasData = true;
                }

                if (isDown) {
                    if (isHasData) {
                        //保存至缓存
                        IndexDataBean indexData = result.getData();
                        // The whole reply is stored as JSON under the tab id and type 101, the
                        // same key getCacheData reads back.
                        CacheManager.saveView(CacheManager.getViewJsonBean(tabBean.getTabId(),new Gson().toJson(result), 101));
                        listData.clear();
                        listData.addAll(indexData.getList());
                        rlNullData.setVisibility(View.GONE);
                        rvIndexContent.setVisibility(View.VISIBLE);
                        rvAdapter.notifyDataSetChanged();
                    } else {
                        // An empty first page leaves items already on screen in place; the empty
                        // layout is shown only when nothing is loaded.
                        if (listData.size() > 0) {
                            return;
                        }
                        rlNullData.setVisibility(View.VISIBLE);
                        rvIndexContent.setVisibility(View.GONE);
                    }
                } else {
                    if (isHasData) {
                        listData.addAll(result.getData().getList());
                        rvIndexContent.setVisibility(View.VISIBLE);
                        rvAdapter.notifyDataSetChanged();
                    } else {
                        showToast("暂无更多数据");
                    }
                }
                // minTime moves only when items arrived, so an empty page-up reply keeps the old
                // cursor for the next attempt.
                if (isHasData) {
                    minTime = result.getData().getMinTime();
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> result) {
                // Returning false means no cached result is used at this point; offline fallback
                // goes through getCacheData in onFailed.
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                if (rvIndexContent.isRefreshing()) {
                    rvIndexContent.onRefreshComplete();
                }
                // The cache is read only for a failed pull down with an empty list; a failed pull
                // up keeps the items already shown.
                if (isDown && listData.size() == 0) {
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

    /**
     * description：获取View
     */
    @Override
    public View getView() {
        return viewRoot;
    }

    private void getCacheData() {
        // Cached items are never added on top of items already shown.
        if (listData.size() > 0) {
            return;
        }
        LeyuViewJsonBean viewJsonBean = CacheManager.getIndexCache(tabBean.getTabId(), 101);
        if (viewJsonBean == null) {
            rvIndexContent.setVisibility(View.GONE);
            rlNullData.setVisibility(View.VISIBLE);
        } else {
            IndexDataBean indexDataBean = IndexDataBean.parJson(viewJsonBean.getResultJson());
            // A cache entry that fails to parse is handled the same way as a missing one, with the
            // empty layout.
            if (indexDataBean == null) {
                rvIndexContent.setVisibility(View.GONE);
                rlNullData.setVisibility(View.VISIBLE);
            } else {
                rlNullData.setVisibility(View.GONE);
                rvIndexContent.setVisibility(View.VISIBLE);
                listData.addAll(indexDataBean.getList());
                rvAdapter.notifyDataSetChanged();
            }
        }
    }

    public void showDialog() {
        // The loading view is made visible only when it exists and is not already showing.
        if (llLoading != null && llLoading.getVisibility() != View.VISIBLE) {
            llLoading.setVisibility(View.VISIBLE);
        }
    }
}
