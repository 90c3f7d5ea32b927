/*
 * Shows a pull-to-refresh list of comments for the given displayType, fetched page by page from
 * the network layer. Pull-down reloads the first page and pull-up appends older items keyed by the
 * minTime cursor; tapping the empty placeholder also reloads. mDataList is shared with
 * CommentAdapter, so every change to it is followed by notifyDataSetChanged. The constructor
 * builds the views through initView, but loading starts only when initData is called.
 */
package valmenex.com.leray.my.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import valmenex.com.leray.bean.CommentAtMeBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray.my.adapter.CommentAdapter;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import valmenex.com.leray_new.net.NetWorkFactory_2;

import org.xutils.common.Callback;

public class CommentView extends BaseView implements View.OnClickListener {

    private Context mContext;
    private CommentAdapter rvAdapter;
    private RecyclerView rvComment;
    private View rootView;
    private VerticalSwipeRefreshLayout verComment;
    /**
     * Backing list handed by reference to CommentAdapter; it is changed in place and never
     * replaced, so the adapter always sees the current items.
     */
    private List<CommentAtMeBean.ListBean> mDataList = new ArrayList<>();
    private int displayType;


    /**
     * Given to the adapter in initView; when the adapter calls allRemove, the empty placeholder is
     * shown again.
     */
    private RemoveListener listener = new RemoveListener() {
        @Override
        public void allRemove() {
            rlNullData.setVisibility(View.VISIBLE);
        }
    };

    public CommentView(Activity mContext, int displayType) {
        super(mContext);
        this.mContext = mContext;
        this.displayType = displayType;
        initView();
    }

    /**
     * Stops the swipe spinner as well as whatever the base class closes. It is called on both
     * success and failure, so the indicator does not stay on.
     */
    public void closeRefresh() {
        super.closeRefresh();
        if (verComment.isRefreshing()) {
            verComment.setRefreshing(false);
        }
    }

    public void initData(final boolean isRefresh) {
        String time = isRefresh ? "" : minTime;                       //第一页传空字符串 否则传最小时间
        NetWorkFactory_2.getMeComment(mContext, time, displayType, new RequestService.ObjectCallBack<CommentAtMeBean>() {
            @Override
            public boolean onObjectCache(BaseBean<CommentAtMeBean> result) {
                return false;
            }

            @Override
            public void onWin(BaseBean<CommentAtMeBean> bean) {
                closeRefresh();
                // True only for a non-null response with a non-empty list; an empty page counts as
                // no data.
                boolean isAdd = bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0;
                CommentAtMeBean faBean = bean != null ? bean.getData() : null;
                // A refresh replaces the list wholesale. An empty refresh shows the placeholder
                // but leaves the old items in mDataList.
                if (isRefresh) {
                    if (isAdd) {
                        rlNullData.setVisibility(View.GONE);
                        mDataList.clear();
                        mDataList.addAll(faBean.getList());
                        rvAdapter.notifyDataSetChanged();
                        // Marks that a first page has loaded; hasLoad, like rlNullData and
                        // minTime, is inherited from BaseView.
                        hasLoad = true;
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Load-more appends to the list, and an empty page means there is nothing
                    // older. The toast casts the view's context, so it must be a BaseActivity.
                    if (isAdd) {
                        mDataList.addAll(faBean.getList());
                        rvAdapter.notifyDataSetChanged();
                    } else {
                        ((BaseActivity) getContext()).showToast("暂无更多数据");
                    }
                }
                // The cursor advances only on a non-empty page, so an empty or failed load keeps
                // minTime for the next pull-up. Example: a refresh returning items with minTime T
                // makes the next onUpLoad send T instead of an empty string.
                if (isAdd) {
                    minTime = bean.getData().getMinTime();
                }
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                // Only the spinner is stopped; the list, the placeholder and minTime stay as they
                // were.
                closeRefresh();
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    private void initView() {
        // Inflated without a parent; getView returns this root for the host to attach.
        rootView = View.inflate(mContext, R.layout.layout_comment_frag, null);
        verComment = ((VerticalSwipeRefreshLayout) rootView.findViewById(R.id.verComment));
        rvComment = ((RecyclerView) rootView.findViewById(R.id.rvComment));
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);                           //信息数据为空提示资源
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        NaImageView ivData = (NaImageView) rlNullData.findViewById(R.id.ivData);
        ivData.setActualImageResource(R.drawable.bg_empty_minecomment);
        rlNullData.setOnClickListener(this);
        MethodBean.setRvVertical(rvComment, mContext);
        // BOTH enables pull-down, which calls onRefresh for the first page, and pull-up, which
        // calls onUpLoad for the next page.
        verComment.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        verComment.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                initData(true);
            }

            @Override
            public void onUpLoad() {
                initData(false);
            }
        });
        // The adapter keeps this same list instance, so the later clear and addAll calls show
        // after notifyDataSetChanged.
        rvAdapter = new CommentAdapter(mContext, mDataList, displayType);
        rvAdapter.setRemoveListener(listener);
        rvComment.setAdapter(rvAdapter);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ui_RlNull) {            //若信息数据为空，提示点击刷新
            initData(true);
        }
    }

    /**
     * Callback the adapter uses to signal that no items remain.
     */
    public interface RemoveListener {
        void allRemove();
    }
}
