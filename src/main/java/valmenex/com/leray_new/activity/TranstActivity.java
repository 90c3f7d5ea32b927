/*
 * Shows a scrolling list with sticky section headers that fills itself from a paged network
 * request and supports pull-to-refresh at the top and load-more at the bottom. The layout and
 * adapter are set up first; then initData asks NetWorkFactory_2 for a page using the
 * minTime/maxTime cursors inherited from BaseActivity. The callback flattens each group's entries
 * into mList, which the adapter shares, and then notifies it. A data-change observer makes the
 * header decoration drop its cached headers after each update.
 */
package valmenex.com.leray_new.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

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
import valmenex.com.leray_new.layoutcreater.IndexLayoutCreaterManager;
import valmenex.com.leray_new.layoutcreater.adapter.IndexHotsAdapter;
import valmenex.com.leray_new.net.NetWorkFactory_2;

public class TranstActivity extends BaseActivity {
    private IndexHotsAdapter groupAdapter;
    /**
     * The adapter is given this same list when it is created, so updates must change it in place
     * with clear/addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<IndexDataBean.DisplaytypeBean> mList = new ArrayList<>();
    /**
     * Stays null until setHeaderItem runs, and that null check is what keeps the decoration and
     * listeners from being added twice.
     */
    private StickyRecyclerHeadersDecoration headersDecor;
    private VerticalSwipeRefreshLayout swTranstLayout;

    // 前往当前页面
    public static void lauch(Context context){
        // Carries no extras, so the screen always starts from an empty list and loads its first
        // page in onCreate.
        context.startActivity(new Intent(context,TranstActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transt);
        // Must come before initData, because the request callback uses groupAdapter,
        // swTranstLayout and rlNullData, which initView assigns.
        initView();
        initData(true);
    }

    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        // Stops the spinner whichever direction started it; both result paths call this before
        // they handle data.
        swTranstLayout.setRefreshing(false);
    }

    private void initData(final boolean isOnRefresh){
        // Read again on every request, so a changed stored value takes effect on the next refresh
        // or load-more.
        String customtype = mShareUtil.getValue("CUSTOMTYPE", "");
        NetWorkFactory_2.getTranstList(mContext, minTime, maxTime, isOnRefresh, customtype, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> baseBean) {
                return false;
            }

            @Override
            public void onWin(BaseBean<IndexDataBean> baseBean) {
                closeRefresh();
                // True only when the response has a non-empty group list; a group whose inner list
                // is empty still counts as data.
                boolean hasData = baseBean != null && baseBean.getData() != null && baseBean.getData().getGroupData() != null && baseBean.getData().getGroupData().size() > 0;
                if(isOnRefresh){
                    if(hasData){
                        List<IndexDataBean.GroupDataBean> groupData = baseBean.getData().getGroupData();
                        // Refresh replaces the contents. With groups of 3 and 2 entries, mList
                        // ends with 5 items in group order.
                        mList.clear();
                        for(int i = 0 ; i < groupData.size() ; i ++ ){
                            mList.addAll(groupData.get(i).getList());
                        }
                        groupAdapter.notifyDataSetChanged();
                        // maxTime moves only on a refresh with data, while minTime below moves on
                        // every non-empty page.
                        maxTime = baseBean.getData().getMaxTime();
                    }else {
                        // An empty refresh shows the placeholder but leaves mList as it was, so
                        // rows from earlier still show under it.
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                }else {
                    if(hasData){
                        List<IndexDataBean.GroupDataBean> groupData = baseBean.getData().getGroupData();
                        // Load-more appends. With 5 items already shown and one group of 4
                        // returned, mList grows to 9.
                        for(int i = 0 ; i < groupData.size() ; i ++ ){
                            mList.addAll(groupData.get(i).getList());
                        }
                        groupAdapter.notifyDataSetChanged();
                    }else {
                        // minTime is left unchanged here, so the next bottom pull sends the same
                        // cursor again.
                        showToast("暂无更多数据");
                    }
                }
                if(hasData){
                    // Advances the paging cursor that the next initData call passes to the
                    // request.
                    minTime = baseBean.getData().getMinTime();
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                // Ends the spinner before the toast so a failed request does not leave the list
                // stuck refreshing.
                closeRefresh();
                showToast(throwable.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException e) {}

            @Override
            public void onDone() {}
        });
    }

    private void initView(){
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("转会");
        titleBar.autoSize();
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry runs as a refresh but keeps the current minTime, unlike a top pull,
                // which clears it first.
                llLoading.setVisibility(View.VISIBLE);
                initData(true);
            }
        });
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        // 下拉刷新控件
        swTranstLayout = (VerticalSwipeRefreshLayout) findViewById(R.id.swTranstLayout);
        // BOTH turns on the top pull and the bottom pull; the listener below tells them apart by
        // direction.
        swTranstLayout.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        swTranstLayout.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SuperSwipeRefreshLayout.Direction direction) {
                if(direction == SuperSwipeRefreshLayout.Direction.TOP){
                    // Clears the cursor before the refresh so the request is not tied to the last
                    // page loaded.
                    minTime = "";
                    initData(true);
                }else if(direction == SuperSwipeRefreshLayout.Direction.BOTTOM){
                    initData(false);
                }
            }
        });
        // 滚动列表
        RecyclerView rvTranst = (RecyclerView) findViewById(R.id.rvTranst);
        MethodBean.setRvVertical(rvTranst,mContext);
        // 绑定适配器
        groupAdapter = (IndexHotsAdapter) IndexLayoutCreaterManager.getInstance().getIndexContentAdapter(mContext, mList,
                2, rvTranst, null, false, 3);
        rvTranst.setAdapter(groupAdapter);
        // Must run after setAdapter, since the decoration and data observer are built on
        // groupAdapter.
        setHeaderItem(rvTranst);    // 添加悬浮头部控件
    }

    // ************************************************【Utils】********************************************************

    // 设置标签悬浮
    private void setHeaderItem(RecyclerView rvTranst){
        if(headersDecor == null ){
            // Sets a vertical LinearLayoutManager, replacing any layout manager already on the
            // list.
            rvTranst.setLayoutManager(new LinearLayoutManager(mContext));
            // The decoration asks groupAdapter for header ids and views, so sections follow the
            // adapter's own grouping.
            headersDecor = new StickyRecyclerHeadersDecoration(groupAdapter);
            rvTranst.addItemDecoration(headersDecor);
            StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(rvTranst, headersDecor);
            touchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                @Override
                public void onHeaderClick(View header, int position, long headerId) {}
            });
            rvTranst.addOnItemTouchListener(touchListener);
            // notifyDataSetChanged fires onChanged, so each refresh or append clears stale cached
            // headers before the next draw.
            groupAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });
        }
    }
}
