/*
 * Shows the user's collected items for one displayType in a pull-to-refresh list backed by
 * HeadlinesAdapter. initSqlData or a pull-down clears the minTime cursor and loads the first page
 * through initData, which replaces mList; a pull-up sends the stored minTime and appends. Each
 * response with data stores its own minTime for the next call. The broadcast receiver and
 * updateItems apply single-item adds and removals to the same mList, and a like tap launches the
 * SuperLikeLayout animation from the tapped thumb.
 */
package valmenex.com.leray.my.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.FishDynamicAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.HeadlinesAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.BitmapProviderFactory;
import com.sum.slike.SuperLikeLayout;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;

import org.xutils.common.Callback;

public class CollectInformationView extends BaseView {

    private View view;
    private RelativeLayout rlNullData;
    private Context mContext;
    private SuperSwipeRefreshLayout refCollect;
    private List<IndexDataBean.DisplaytypeBean> mList;
    private HeadlinesAdapter adapter;
    private SuperLikeLayout superLikeLayout;
    private int displayType;
    private IndexDataBean data;
    /**
     * Reads the bean from the MyCollectBean extra; isCancel true puts it at the top when absent,
     * false removes it when present, and matching relies on the bean's equals through contains and
     * remove.
     */
    private BroadcastReceiver operCollectListBroad = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            IndexDataBean.DisplaytypeBean item = (IndexDataBean.DisplaytypeBean) intent.getSerializableExtra("MyCollectBean");
            if (intent.getBooleanExtra("isCancel", false)) {
                if (!mList.contains(item)) {
                    mList.add(0, item);
                    adapter.notifyDataSetChanged();
                }
            } else if (mList.contains(item)) {
                mList.remove(item);
                adapter.notifyDataSetChanged();
            }
            if (mList.size() == 0) {
                rlNullData.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 刷新新的数据
     */
    public void updateItems(IndexDataBean.DisplaytypeBean item,boolean isForward){
        // Same rule as the receiver: isForward true inserts at position 0 unless already present,
        // false removes; a duplicate add or a removal of an absent item changes nothing.
        if(isForward){
            if(!mList.contains(item)){
                mList.add(0,item);
                adapter.notifyDataSetChanged();
            }
        }else {
            if(mList.contains(item)){
                mList.remove(item);
                adapter.notifyDataSetChanged();
            }
        }
        if(mList.size()==0){
            rlNullData.setVisibility(View.VISIBLE);
        }
    }

    public CollectInformationView(Activity context,int displayType) {
        super(context);
        this.displayType = displayType;
        this.mContext = context;
        initView();
    }

    public void initSqlData() {
        // Clearing minTime makes the request start from the first page.
        minTime = "";
        initData(true);
    }

    private void initData(final boolean isRefresh) {
        // minTime is the paging cursor sent along with displayType; it is emptied before a refresh
        // and replaced from each response that carries data.
        NetWorkFactory_2.getMeCollectList(getContext(), minTime, displayType, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public void onWin(BaseBean<IndexDataBean> bean) {
                closeRefresh();
                boolean isData = bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0;
                // The empty view is hidden on every successful response before the branches decide
                // whether to show it again.
                rlNullData.setVisibility(View.INVISIBLE);
                if(isRefresh){
                    if(isData){
                        data = bean.getData();
                        for (IndexDataBean.DisplaytypeBean mBean : data.getList()) {
                            // Every received item is forced to displayType 4 before it reaches the
                            // adapter, whatever value the response carried.
                            if (mBean.getDisplayType() != 4) {
                                mBean.setDisplayType(4);
                            }
                        }
                        mList.clear();
                        mList.addAll(data.getList());
                        adapter.notifyDataSetChanged();
                    }else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (isData) {
                        data = bean.getData();
                        for (IndexDataBean.DisplaytypeBean mUserBean : data.getList()) {
                            if (mUserBean.getDisplayType() != 4) {
                                mUserBean.setDisplayType(4);
                            }
                        }
                        mList.addAll(data.getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        // With no more data the toast appears only when rows are already shown.
                        boolean isShow = mList.size() > 0;
                        if (isShow) {
                            showToast("暂无更多数据");
                            return;
                        }
                    }
                }
                if(isData){
                    // The next pull-up sends this minTime; an empty response keeps the old cursor,
                    // so a later pull-up repeats the same request.
                    minTime = bean.getData().getMinTime();
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> bean) {
                return false;
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                // A failure only stops the spinner; rows, cursor and empty view stay as they were.
                closeRefresh();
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
    public void closeRefresh() {
        super.closeRefresh();
        // setRefreshing(false) is called only while the refresh indicator is showing.
        if (refCollect.isRefreshing()) {
            refCollect.setRefreshing(false);
        }
    }

    /**
     * 初始化
     */
    private void initView() {
        view = View.inflate(getContext(), R.layout.layout_collect_frag, null);
        superLikeLayout = (SuperLikeLayout) view.findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(mContext));
        refCollect = (SuperSwipeRefreshLayout) view.findViewById(R.id.refCollect);
        RecyclerView rvCollect = (RecyclerView) view.findViewById(R.id.rvCollect);
        rlNullData = (RelativeLayout) view.findViewById(R.id.rlNull);
        refCollect.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        MethodBean.setRvNoExceptionVertical(rvCollect, mContext);
        refCollect.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                // Pull-down resets the cursor itself, as initSqlData does, then reloads; pull-up
                // keeps minTime and appends.
                minTime = "";
                initData(true);
            }

            @Override
            public void onUpLoad() {
                initData(false);
            }
        });
        mList = new ArrayList<>();
        adapter = new HeadlinesAdapter(mContext, mList, rvCollect, 3, null, false);
        rvCollect.setAdapter(adapter);
        adapter.setOnLikeListner(new FishDynamicAdapter.OnLikeListner() {
            @Override
            public void onLiikeListener(View thumb) {
                int[] startLocation = new int[2];
                int[] endLocation = new int[2];
                thumb.getLocationOnScreen(startLocation);
                superLikeLayout.getLocationOnScreen(endLocation);
                // The animation starts at the centre of the tapped thumb, X in screen coordinates
                // and Y relative to the like layout's top: a 40×40 thumb at screen (100, 900) with
                // the layout's top at 200 gives startX = 120 and startY = 900 - 200 + 20 = 720.
                int startX = startLocation[0] + (thumb.getWidth() / 2);
                int startY = startLocation[1] - endLocation[1] + (thumb.getHeight() / 2);
                superLikeLayout.launch(startX, startY);
            }
        });
    }

    @Override
    public View getView() {
        return view;
    }
}
