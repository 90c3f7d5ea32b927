/*
 * Shows a pull-to-refresh, load-more list of followed circle posts inside a BaseView. The rows
 * live in mDataList, which the adapter renders and the row click handler reads. Both swipe
 * directions call initDatas, whose callback replaces or appends rows, moves the page counter and
 * shows or hides the empty layout. closeRefresh runs first in every success and failure callback.
 * delItem lets the owner drop one row locally.
 */
package valmenex.com.leray.my.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.HuatiDetailActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.MyLayoutCreateManager;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;

import org.xutils.common.Callback;

/**
 * 被关注的帖子
 */
public class AttentionPostView extends BaseView
{
    /**
     * Set to BOTH directions below: pulling down refreshes, pulling up loads the next page.
     */
    private VerticalSwipeRefreshLayout verRefresh;
    private BaseActivity mContext;
    private BaseRecycleViewAdapter<AllCircleDetailListBean> mAdapter;
    /**
     * Page sent by the next load-more. It starts at the int default 0, a refresh with data sets it
     * to 1 and the increment in onWin then makes it 2.
     */
    private int page;

    /**
     * The adapter is built over this same list, so it is only changed in place (clear, addAll,
     * remove) and each change is followed by a notify call.
     */
    private List<AllCircleDetailListBean> mDataList = new ArrayList<>();

    public AttentionPostView(BaseActivity activity)
    {
        super(activity);
        this.mContext = activity;
        initView();
    }

    private void initView()
    {
        // rootView, llLoading and rlNullData are not declared in this class; they are BaseView
        // fields that getView and closeRefresh use, so this assignment must happen before either
        // is called.
        rootView = View.inflate(mContext, R.layout.attent_post, null);
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        verRefresh = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.verAttentPost);
        verRefresh.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        verRefresh.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2()
        {
            @Override
            public void onRefresh()
            {
                initDatas(true);
            }

            @Override
            public void onUpLoad()
            {
                initDatas(false);
            }
        });

        RecyclerView rvAttentPost = (RecyclerView) rootView.findViewById(R.id.rvAttentPost);
        MethodBean.setRvVertical(rvAttentPost, mContext);
        mAdapter = MyLayoutCreateManager.getAttentPostAdapter(mContext, mDataList);
        mAdapter.setOnItemClickListener(new MyItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                // The click position indexes straight into mDataList because the adapter shows
                // this same list.
                HuatiDetailActivity.lauch(mContext, mDataList.get(position).getCircleName());
            }
        });
        rvAttentPost.setAdapter(mAdapter);
    }

    @Override
    public void closeRefresh()
    {
        super.closeRefresh();
        verRefresh.setRefreshing(false);
    }


    @Override
    public View getView()
    {
        return rootView;
    }

    @Override
    public void initDatas(final boolean isFresh)
    {
        // The loading layout appears only for a refresh with no rows yet; a refresh over existing
        // rows uses the swipe spinner alone.
        if (isFresh && mDataList.size() == 0)
        {
            //首次
            llLoading.setVisibility(View.VISIBLE);
        }
        // A refresh always asks for page 1, whatever page holds. minTime is the inherited value,
        // and this class never changes it.
        NetWorkFactory_2.getMyAttentList(mContext, 2, isFresh ? 1 : page, minTime, new RequestService.ListCallBack<AllCircleDetailListBean>()
        {
            @Override
            public void onWin(BaseListBean<AllCircleDetailListBean> object)
            {
                closeRefresh();
                // A null response, null data and an empty list all count as no data.
                boolean hasData = object != null && object.getData() != null && object.getData().size() > 0;
                if (isFresh)
                {
                    //下拉刷新
                    if (hasData)
                    {
                        //有数据
                        mDataList.clear();
                        mDataList.addAll(object.getData());
                        // Reset to 1 so that the increment below leaves 2, the page the next
                        // load-more fetches.
                        page = 1;
                        mAdapter.notifyDataSetChanged();
                        rlNullData.setVisibility(View.GONE);
                    } else
                    {
                        // An empty refresh over existing rows keeps them and returns without
                        // showing the empty layout.
                        if (mDataList.size() > 0)
                        {
                            return;
                        }
                        rlNullData.setVisibility(View.VISIBLE);

                    }
                } else
                {
                    //上拉加载
                    if (hasData)
                    {
                        //有数据
                        mDataList.addAll(object.getData());
                        mAdapter.notifyDataSetChanged();
                    } else
                    {
                        // An empty load-more leaves the list alone and page unchanged, so the next
                        // pull-up asks for the same page again.
                        showToast("暂无数据");
                    }
                }

                if (hasData)
                {
                    page++;
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback)
            {
                closeRefresh();
                // A failure over existing rows keeps them on screen; only a list that is still
                // empty shows the empty layout.
                if (mDataList.size() > 0)
                {
                    return;
                }
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex)
            {

            }

            @Override
            public void onDone()
            {

            }

            @Override
            public boolean onObjectCache(BaseListBean<AllCircleDetailListBean> object)
            {
                return false;
            }
        });
    }

    /**
     * 删除
     */
    public void delItem(String id)
    {
        // The id is compared against both the circle id and the circle name. The first row
        // matching either is removed, and the break right after it means the index shift from
        // remove is never reached.
        for (int i = 0; i < mDataList.size(); i++)
        {
            if (mDataList.get(i).getCircleId().equals(id) || mDataList.get(i).getCircleName().equals(id))
            {
                mDataList.remove(mDataList.get(i));
                mAdapter.notifyDataSetChanged();
                break;
            }
        }

        // Runs whether or not a row matched, so a call on an already empty list also shows the
        // empty layout.
        if (mDataList.size() == 0)
        {
            rlNullData.setVisibility(View.VISIBLE);
        }
    }

}
