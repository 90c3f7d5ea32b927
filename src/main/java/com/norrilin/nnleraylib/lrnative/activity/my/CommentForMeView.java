/*
 * Shows a swipe-refresh list of comments fetched by NetWorkFactory_2.getToMeComment with type
 * argument 0. Pull-down and a tap on the empty-state view call initDatas(true), which restarts
 * paging and replaces mDataList. Pull-up calls initDatas(false), which pages on from the minTime
 * cursor inherited from BaseView and appends. The adapter renders mDataList, and getView hands out
 * the tree inflated in the constructor.
 */
package com.norrilin.nnleraylib.lrnative.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.user.CommentToMeBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.adapter.CommentAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class CommentForMeView extends BaseView implements View.OnClickListener {
    private View rootView;

    private VerticalSwipeRefreshLayout verComment;
    private RecyclerView rvComment;
    private CommentAdapter rvAdapter;
    private List<CommentToMeBean.ListBean> mDataList = new ArrayList<>();
    private BaseActivity mContext;

    /**
     * Field initializers, including listener, run right after super() returns, so listener is
     * already set when initView passes it to the adapter. initView must run before any load,
     * because the network callbacks use verComment and rvAdapter.
     */
    public CommentForMeView(BaseActivity mContext) {
        super(mContext);
        this.mContext = mContext;
        initView();
    }

    /**
     * The isRefreshing check skips setRefreshing when no pull gesture started the load, as after a
     * tap on the empty-state view.
     */
    @Override
    public void closeRefresh() {
        super.closeRefresh();
        if (verComment.isRefreshing()) {
            verComment.setRefreshing(false);
        }
    }

    /**
     * A refresh sends an empty string instead of minTime so paging restarts. The 0 argument is
     * what sets this request apart from CommentToMeView's, which passes 1.
     */
    @Override
    public void initDatas(final boolean isRefresh) {
        NetWorkFactory_2.getToMeComment(
                mContext,
                isRefresh ? "" : minTime,
                0,
                new RequestService.ObjectCallBack<CommentToMeBean>() {
                    @Override
                    public void onWin(BaseBean<CommentToMeBean> resultBean) {
                        closeRefresh();
                        // hasMore is true only for non-null data with a non-empty list, so null
                        // data and an empty list take the same branches below.
                        boolean hasMore = false;
                        if (resultBean != null && resultBean.getData() != null &&
                                resultBean.getData().getList() != null &&
                                resultBean.getData().getList().size() > 0) {
                            hasMore = true;
                        }
                        CommentToMeBean _commentToMe = resultBean.getData();
                        // A refresh that returns nothing shows the empty-state view but leaves any
                        // old items in mDataList.
                        if (isRefresh) {//刷新
                            if (hasMore) {
                                rlNullData.setVisibility(View.GONE);
                                mDataList.clear();
                                mDataList.addAll(_commentToMe.getList());
                                rvAdapter.notifyDataSetChanged();
                                hasLoad = true;
                            } else {
                                rlNullData.setVisibility(View.VISIBLE);
                            }
                        } else {//加载更多
                            // A load-more that returns nothing only shows a toast, and the list is
                            // left as it is.
                            if (hasMore) {
                                mDataList.addAll(_commentToMe.getList());
                                rvAdapter.notifyDataSetChanged();
                            } else {
                                ((BaseActivity) getContext()).showToast("暂无更多数据");
                            }
                        }

                        // The cursor moves only after a non-empty page, so an empty page leaves it
                        // in place. Example: a refresh returns 10 items with minTime T1. A pull-up
                        // then sends T1 and gets 5 items with T2, so the list holds 15 and the
                        // next pull-up sends T2.
                        if (hasMore) {
                            minTime = resultBean.getData().getMinTime();
                        }
                    }

                    // Failure only stops the spinner. The list, the empty-state view and minTime
                    // keep their values, so pulling again repeats the same request.
                    @Override
                    public void onFailed(Throwable ex, boolean isOnCallback) {
                        closeRefresh();
                    }

                    @Override
                    public void onCancel(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onDone() {

                    }

                    @Override
                    public boolean onObjectCache(BaseBean<CommentToMeBean> result) {
                        return false;
                    }
                });
    }

    private void initView() {
        rootView = View.inflate(mContext, R.layout.layout_comment_frag, null);
        verComment = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.verComment);
        rvComment = (RecyclerView) rootView.findViewById(R.id.rvComment);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        ImageView iv = (ImageView) rlNullData.findViewById(R.id.ivData);
        LRTextView tv = (LRTextView) rlNullData.findViewById(R.id.tvData);
        tv.setText("暂时还没有消息哦~");
        rlNullData.setOnClickListener(this);

        MethodBean.setRvVertical(rvComment, mContext);

        // BOTH enables pull-down, routed to onRefresh, and pull-up, routed to onUpLoad.
        verComment.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        verComment.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                initDatas(true);
            }
            @Override
            public void onUpLoad() {
                initDatas(false);
            }
        });

        // The adapter is built on mDataList. initDatas changes that list and then calls
        // notifyDataSetChanged on rvAdapter.
        rvAdapter = new CommentAdapter(mContext, mDataList);
        rvAdapter.setRemoveListener(listener);
        rvComment.setAdapter(rvAdapter);
    }


    /**
     * When the adapter calls allRemove, only the empty-state view is shown. mDataList is not
     * cleared and nothing is fetched again.
     */
    private RemoveListener listener = new RemoveListener() {
        @Override
        public void allRemove() {
            rlNullData.setVisibility(View.VISIBLE);
        }
    };


    public interface RemoveListener {
        void allRemove();
    }

    @Override
    public View getView() {
        return rootView;
    }


    /**
     * Only clicks from the empty-state view trigger a reload; any other view passed here is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ui_RlNull) {
            initDatas(true);
        }
    }
}
