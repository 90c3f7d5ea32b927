/*
 * Shows the user's published items grouped by date, with pull-down refresh, pull-up paging by a
 * time cursor, and a local cache per displayType. The cache is used when a request fails while the
 * list is empty. Each group row holds its own nested list, which gets a new MyPublishAdapter on
 * every bind. initDatas fetches and, in its callback, replaces or appends groups, saves refreshed
 * data to the cache and moves minTime on. upDataToDel removes one item locally and rewrites the
 * cache.
 */
package valmenex.com.leray.my.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.my.adapter.MyPublishAdapter;

import org.xutils.common.Callback;

public class MyPublishView extends BaseView {
    /**
     * Declared in this class, so it hides the BaseView field of the same name; getView returns
     * this one.
     */
    private View rootView;
    private VerticalSwipeRefreshLayout pullComent;
    private RecyclerView rvComent;

    private BaseRecycleViewAdapter<IndexDataBean.GroupDataBean> rvAdapter;
    /**
     * Shared with the adapter, so it is changed only in place, each change followed by a notify
     * call.
     */
    private List<IndexDataBean.GroupDataBean> mDataList;

    private int page = 1;

    private BaseActivity mContext;
    /**
     * Passed unchanged to the list request and to both cache calls, so each type keeps its own
     * cache entry.
     */
    private int displayType;


    public MyPublishView(BaseActivity activity, int displayType) {
        super(activity);
        this.mContext = activity;
        this.displayType = displayType;
        mDataList = new ArrayList<>();
        initView();
    }

    @Override
    public void initDatas(final boolean isFresh) {
        // A refresh clears the cursor and sends an empty time; a load-more sends the minTime saved
        // from the last response with data.
        if (isFresh) {
            minTime = "";
        }
        NetWorkFactory_2.getPubLishList(mContext, displayType, isFresh ? "" : minTime, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public void onWin(BaseBean<IndexDataBean> object) {
                closeRefresh();
                // A null response, null data, null groups and an empty group list all count as no
                // data.
                boolean hasData = object != null && object.getData() != null && object.getData().getGroupData() != null && object.getData().getGroupData().size() > 0;
                // Set after any successful response, even an empty one; onFailed clears it again.
                hasLoad = true;
                if (isFresh) {
                    //刷新数据
                    if (hasData) {
                        List<IndexDataBean.GroupDataBean> mDataLists = object.getData().getGroupData();
                        mDataList.clear();
                        mDataList.addAll(mDataLists);
                        // Only a refresh with data overwrites the cache, so appended pages never
                        // reach it and the cache holds just the first page.
                        rvAdapter.notifyDataSetChanged();
                        //缓存数据
                        CacheManager.savePublshList(displayType, mDataList);

                    } else {
                        // The old groups are not cleared here, so an empty refresh shows the empty
                        // layout while the list keeps its contents.
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (hasData) {
                        List<IndexDataBean.GroupDataBean> mDataLists = object.getData().getGroupData();
                        mDataList.addAll(mDataLists);
                        rvAdapter.notifyDataSetChanged();
                    } else {
                        showToast("暂无更多数据");
                    }
                }
                if (hasData) {
                    // The cursor comes from the response itself, not from the last row, and stays
                    // where it was when nothing came back.
                    minTime = object.getData().getMinTime();
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                hasLoad = false;

                // With rows already shown, a failure changes nothing. With none, the cached groups
                // for this displayType are shown, and the empty layout appears only when there are
                // none.
                if (mDataList.size() <= 0) {
                    List<IndexDataBean.GroupDataBean> caches = CacheManager.getPublishList(displayType);
                    if (caches != null && caches.size() > 0) {
                        mDataList.addAll(caches);
                        rvAdapter.notifyDataSetChanged();

                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }

                }

            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> object) {
                return false;
            }
        });
    }

    @Override
    public void closeRefresh() {
        super.closeRefresh();
        pullComent.setRefreshing(false);
        // Every success and failure callback starts here, so the empty layout is hidden before
        // each branch decides whether to show it again.
        rlNullData.setVisibility(View.GONE);
    }

    private void initView() {
        rootView = View.inflate(mContext, R.layout.layout_view_common_recycle, null);

        rlNullData = (RelativeLayout) rootView .findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the empty layout shows the loading layout and retries as a refresh; the
                // swipe gestures call initDatas without it.
                llLoading.setVisibility(View.VISIBLE);
                initDatas(true);
            }
        });

        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);

        pullComent = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.verCommon);
        pullComent.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);

        rvComent = (RecyclerView) rootView.findViewById(R.id.rvCommon);
        MethodBean.setRvNoExceptionVertical(rvComent, mContext);

        pullComent.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                initDatas(true);
            }

            @Override
            public void onUpLoad() {
                initDatas(false);
            }
        });

        rvAdapter = new BaseRecycleViewAdapter<IndexDataBean.GroupDataBean>(mContext, R.layout.push_view_item, mDataList) {
            @Override
            public void convert(BaseViewHolder holder, IndexDataBean.GroupDataBean indexItem) {
                //按日期分组
                LRTextView tv = (LRTextView) holder.getView(R.id.tvTime);
                tv.setText(indexItem.getGroupDate());
                RecyclerView rcView = (RecyclerView) holder.getView(R.id.rcView);
                // The nested list is set up and given a new adapter on every bind, because holders
                // are reused across different groups.
                MethodBean.setRvVerticalNoScroll(rcView, mContext);
                MyPublishAdapter myPublishAdapter = new MyPublishAdapter(indexItem.getList(), mContext);
                rcView.setAdapter(myPublishAdapter);
            }
        };
        rvComent.setAdapter(rvAdapter);

    }

    @Override
    public View getView() {
        return rootView;
    }


    /**
     * 删除
     */
    public void upDataToDel(String contentId) {
        //删除本地数据
            for (int j = 0; j < mDataList.size(); j++) {
                for (int i = 0; i < mDataList.get(j).getList().size(); i++) {
                    // Each item is matched only by the content id of the first entry in its
                    // display data.
                    DisplayDatas display = mDataList.get(j).getList().get(i).getDisplayDatas().get(0);
                    if (display.getContentid().equals(contentId)) {
                        // The break leaves only the inner loop, so the search goes on in later
                        // groups. A group left empty is removed from the list.
                        mDataList.get(j).getList().remove(i);
                        if (mDataList.get(j).getList().isEmpty()) {
                            mDataList.remove(j);
                            rvAdapter.notifyItemRemoved(j);
                            // Stepping back keeps j on the group that slid into the removed slot.
                            // Example: with groups [A, B, C] and B emptied at j=1, C moves to
                            // index 1, j-- gives 0, and the loop's j++ checks index 1 again, which
                            // now holds C.
                            j--;
                        } else {
                            // Only the one group row is rebound, and it rebuilds its nested
                            // adapter from the shortened list.
                            rvAdapter.notifyItemChanged(j);
                        }
                        break;
                    }
                }
            }
        //更新缓存数据
        CacheManager.savePublshList(displayType, mDataList);
        // Empty groups are removed above, so this shows the empty state once every item is gone.
        if (mDataList.size() <= 0) {
            rlNullData.setVisibility(View.VISIBLE);
        }
    }

}
