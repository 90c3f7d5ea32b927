/*
 * Runs the same list-and-paging flow as CommentForMeView, but sends type argument 1 to
 * NetWorkFactory_2.getToMeComment, uses CommentToMeAdapter, stores a plain Context, and gives the
 * empty-state view an image instead of a label. initDatas(true), from a pull-down or an
 * empty-state tap, restarts with an empty time string and replaces mDataList. initDatas(false),
 * from a pull-up, sends the inherited minTime and appends. Each non-empty page moves minTime on.
 */
package com.norrilin.nnleraylib.lrnative.activity.my;

import android.app.Activity;
import android.content.Context;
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
import com.norrilin.nnleraylib.lrnative.activity.my.adapter.CommentToMeAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class CommentToMeView extends BaseView implements View.OnClickListener {
    private View rootView;

    private VerticalSwipeRefreshLayout verComment;
    private RecyclerView rvComment;
    private CommentToMeAdapter rvAdapter;
    private List<CommentToMeBean.ListBean> mDataList = new ArrayList<>();
    private Context mContext;

    /**
     * listener is initialized before this body runs. initView has to come before initDatas, since
     * the callbacks use verComment and rvAdapter.
     */
    public CommentToMeView(Activity mContext) {
        super(mContext);
        this.mContext = mContext;
        initView();
    }

    /**
     * Called from both network callbacks. setRefreshing(false) is skipped when no pull gesture
     * started the load.
     */
    @Override
    public void closeRefresh() {
        super.closeRefresh();
        if (verComment.isRefreshing()) {
            verComment.setRefreshing(false);
        }
    }

    /**
     * The time argument is an empty string on refresh, which restarts paging, and minTime on
     * load-more. 1 is this view's type argument.
     */
    @Override
    public void initDatas(final boolean isRefresh) {
        NetWorkFactory_2.getToMeComment(
                mContext,
                isRefresh ? "" : minTime,
                1,
                new RequestService.ObjectCallBack<CommentToMeBean>() {
                    @Override
                    public void onWin(BaseBean<CommentToMeBean> resultBean) {
                        closeRefresh();
                        // A null data field, a null list and an empty list all leave hasMore
                        // false.
                        boolean hasMore = false;
                        if (resultBean != null && resultBean.getData() != null &&
                                resultBean.getData().getList() != null &&
                                resultBean.getData().getList().size() > 0) {
                            hasMore = true;
                        }
                        CommentToMeBean _commentToMe = resultBean.getData();
                        // A refresh that returns items clears the old ones first and sets hasLoad.
                        // A refresh that returns none only reveals the empty-state view.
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
                            // Load-more appends to the list; an empty page gives a toast and
                            // changes nothing else.
                            if (hasMore) {
                                mDataList.addAll(_commentToMe.getList());
                                rvAdapter.notifyDataSetChanged();
                            } else {
                                ((BaseActivity) getContext()).showToast("暂无更多数据");
                            }
                        }

                        // Only a non-empty page moves minTime. Example: pages of 8 and then 0
                        // items leave the list at 8 and keep the first page's minTime for the next
                        // pull-up.
                        if (hasMore) {
                            minTime = resultBean.getData().getMinTime();
                        }
                    }

                    // On failure the spinner stops and nothing else changes.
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
        // The layout is inflated with no parent, and from here on the inherited rlNullData and
        // llLoading point into this tree.
        rootView = View.inflate(mContext, R.layout.layout_comment_frag, null);
        verComment = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.verComment);
        rvComment = (RecyclerView) rootView.findViewById(R.id.rvComment);
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        ImageView iv = (ImageView) rlNullData.findViewById(R.id.ivData);
        // Only the picture of the shared empty-state layout is changed here; its text is left as
        // the layout defines it.
        iv.setImageResource(R.drawable.bg_empty_minecomment);
        rlNullData.setOnClickListener(this);

        MethodBean.setRvVertical(rvComment, mContext);

        // BOTH turns on both gestures: pull-down refreshes and pull-up loads more.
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

        // rvAdapter is built on mDataList, which initDatas changes before calling
        // notifyDataSetChanged.
        rvAdapter = new CommentToMeAdapter(mContext, mDataList);
        rvAdapter.setRemoveListener(listener);
        rvComment.setAdapter(rvAdapter);
    }


    /**
     * The field uses CommentForMeView's RemoveListener type. allRemove only shows the empty-state
     * view, without clearing the list or fetching again.
     */
    private CommentForMeView.RemoveListener listener = new CommentForMeView.RemoveListener() {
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
     * Clicks from anything but the empty-state view are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ui_RlNull) {
            initDatas(true);
        }
    }
}
