/*
 * Shows a grouped list of entries fetched page by page through NetWorkFactory_2.getTranstList,
 * flattening each group into one shared list as a synthetic header row followed by that group's
 * items. Pulling down reloads and replaces the list, while pulling up appends the next page;
 * minTime and maxTime carry the paging position between requests. The same list instance feeds the
 * adapter and the touch listener, so it is only cleared and appended in place. A sticky decoration
 * pins group headers, and tapping one opens SpecialTopicHomeActivity for that group's key. A like
 * in any row plays an animation at that row's view centre inside superLikeLayout.
 */
package com.norrilin.nnleraylib.lrnative.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.FishDynamicAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IndexHeaderAdapter2;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IndexItemLineTouchListener;
import com.norrilin.nnleraylib.lrnative.view.StickyItemDecoration;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.BitmapProviderFactory;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRTextView;
import com.sum.slike.SuperLikeLayout;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 转会界面
 **/

public class TranstActivity extends BaseActivity {


    /**
     * Swipe container that handles both pull directions; closeRefresh stops its spinner after
     * every success or failure.
     */
    private VerticalSwipeRefreshLayout swTranstLayout;
    private int titleHeight;
    /**
     * Overlay that plays the like animation; launch coordinates are relative to this layout's top.
     */
    private SuperLikeLayout superLikeLayout;
    /**
     * Flat row list shared by reference with groupAdapter and the touch listener, so it must be
     * mutated, never reassigned. Header rows (displayType -100) sit before each group's items.
     */
    private List<IndexDataBean.DisplaytypeBean> mList = new ArrayList<>();
    private RelativeLayout rlHeaderItem;
    private LRTextView tvGroupDate;
    private LRTextView tvHeaderTitle;
    private ImageView ivHeaderPicTure;
    private int headerPos = 0;
    private IndexHeaderAdapter2 groupAdapter;

    public static void lauch(Context context){
        Intent intent = new Intent(context, TranstActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transt);
        // initView must run first, because the request callbacks use groupAdapter and
        // swTranstLayout.
        initView();
        initData(true);
    }

    /**
     * Also ends the swipe spinner on top of the base behaviour, for both pull directions.
     */
    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        swTranstLayout.setRefreshing(false);
    }

    /**
     * refresh true replaces the rows and resets the style; false appends them. The selected tag
     * comes from shared preferences under "CUSTOMTYPE", defaulting to an empty string.
     */
    private void initData(final boolean refresh){
        //当前用户选择标签
        String customType =  mShareUtil.getValue("CUSTOMTYPE","");
        NetWorkFactory_2.getTranstList(mContext, minTime, maxTime, refresh, customType, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> result) {
                return false;
            }

            @Override
            public void onWin(BaseBean<IndexDataBean> result) {
                closeRefresh();
                // A result counts as data only if every level is non-null and at least one group
                // exists, so an empty group list is handled like no data.
                boolean isHaveData = (result != null)
                        && (result.getData() != null)
                        &&(result.getData().getGroupData() != null)
                        && result.getData().getGroupData().size()>0;
                if (refresh) {
                    if (isHaveData) {
                        // The list is cleared only once new data has arrived, so a refresh that
                        // returns nothing keeps the old rows on screen.
                        mList.clear();
                        for (IndexDataBean.GroupDataBean bean : result.getData().getGroupData()) {
                            IndexDataBean.DisplaytypeBean headerBean = new IndexDataBean.DisplaytypeBean();//头部分组
                            headerBean.setGroupKey(bean.getGroupKey());
                            headerBean.setGroupDate(bean.getGroupDate());
                            headerBean.setGroupId(bean.getGroupId());
                            headerBean.setGoupName(bean.getGoupName());
                            // -100 marks a synthetic header that carries only group fields. For
                            // example, groups holding 3 and 2 items become 7 rows: H, i, i, i, H,
                            // i, i.
                            headerBean.setDisplayType(-100);
                            mList.add(headerBean);
                            mList.addAll(bean.getList());
                        }
                        groupAdapter.setGroupStyle(result.getData().getStyle());
                        groupAdapter.notifyDataSetChanged();
                        // maxTime advances only on a refresh that returns data, while minTime
                        // advances on any page with data.
                        maxTime = result.getData().getMaxTime();
                    } else {
                        //无数据操作
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                }else{
                    if(isHaveData) {
                        for (IndexDataBean.GroupDataBean bean : result.getData().getGroupData()) {
                            IndexDataBean.DisplaytypeBean headerBean = new IndexDataBean.DisplaytypeBean();//头部分组
                            headerBean.setGroupKey(bean.getGroupKey());
                            headerBean.setGroupDate(bean.getGroupDate());
                            headerBean.setGroupId(bean.getGroupId());
                            headerBean.setGoupName(bean.getGoupName());
                            headerBean.setDisplayType(-100);
                            mList.add(headerBean);
                            mList.addAll(bean.getList());
                        }
                        groupAdapter.notifyDataSetChanged();
                    }else{
                        // A load-more that returns nothing leaves the list unchanged and only
                        // shows a toast.
                        showToast("暂无更多数据");
                    }
                }
                if(isHaveData) {
                    // This becomes the cursor for the next pull-up request.
                    minTime = result.getData().getMinTime();
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                showToast(ex.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException arg0) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    private void initView() {
        //标题
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("转会");
        titleBar.autoSize();

        superLikeLayout = findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(mContext));

        rlNullData = findViewById(R.id.ui_RlNull);
        // Tapping the empty-data panel shows the loader and reloads without clearing minTime,
        // unlike a pull-down refresh.
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llLoading.setVisibility(View.VISIBLE);
                initData(true);
            }
        });
        llLoading = findViewById(R.id.ui_Loading);
        swTranstLayout = findViewById(R.id.swTranstLayout);
        //设置支持上拉加载、下拉刷新
        swTranstLayout.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        swTranstLayout.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SuperSwipeRefreshLayout.Direction direction) {
                //刷新操作
                if (direction == SuperSwipeRefreshLayout.Direction.TOP) {
                    // A pull-down clears the minTime cursor before reloading, but maxTime is kept.
                    minTime = "";
                    initData(true);
                } else if (direction == SuperSwipeRefreshLayout.Direction.BOTTOM) {
                    initData(false);
                }
            }
        });
        //固定顶部悬浮布局
        rlHeaderItem = findViewById(R.id.rlHeaderItem);
        MethodBean.setViewWidthAndHeightRelativeLayout(rlHeaderItem, 0, style_2.detailpost_60);
        tvGroupDate = findViewById(R.id.tvGroupDate);
        tvHeaderTitle = findViewById(R.id.tvGroupTitle);
        ivHeaderPicTure = findViewById(R.id.ivPicTure);
        RecyclerView transtList = findViewById(R.id.rvTranst);
        //设置RecycleView布局方式
        MethodBean.setRvNoExceptionVertical(transtList,mContext);
        // The adapter holds mList itself, so notifyDataSetChanged after in-place edits is enough
        // to redraw.
        groupAdapter = new IndexHeaderAdapter2(mContext, mList, transtList, 1, null, false);
        transtList.setAdapter(groupAdapter);
        // The same decoration instance is handed to the touch listener so it can locate the pinned
        // header when hit-testing taps.
        final StickyItemDecoration decoration = new StickyItemDecoration();
        transtList.addItemDecoration(decoration);
        final IndexItemLineTouchListener touchListener = new IndexItemLineTouchListener(transtList, decoration) {

            @Override
            protected void onHeaderClick(int headerPos) {
                // headerPos indexes mList, and the row there is expected to be a header entry
                // carrying the group key.
                SpecialTopicHomeActivity.lauch(mContext, mList.get(headerPos).getGroupKey());
            }
        };
        touchListener.setDatas(mList);
        transtList.addOnItemTouchListener(touchListener);
        groupAdapter.setOnLikeListner(new FishDynamicAdapter.OnLikeListner() {
            @Override
            public void onLiikeListener(View view) {
                // Example: a view at screen (100, 500) sized 80x40, with the like layout's top at
                // 200, gives centerX = 100 + 40 = 140 and centerY = 500 - 200 + 20 = 320.
                int[] location = new int[2], location2 = new int[2];
                view.getLocationOnScreen(location);
                superLikeLayout.getLocationOnScreen(location2);
                //计算在LikeLayout的中心坐标,用于启动动画
                int centerX = location[0] + view.getWidth() / 2;
                int centerY = location[1] - location2[1] + view.getHeight() / 2;
                superLikeLayout.launch(centerX, centerY);
            }
        });
    }

}
