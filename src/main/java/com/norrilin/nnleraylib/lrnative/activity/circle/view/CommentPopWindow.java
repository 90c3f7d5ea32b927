/*
 * Shows a bottom sheet that lists the comments on one content item, with share, collect, like and
 * input controls below the list. onCreate builds and sizes the views, fills the header from the
 * DisplayDatas, then loads the first page. Pull-to-refresh and load-more both go back through
 * getComment, which pages using the minTime cursor. commentsList is handed to the adapter when the
 * adapter is built, and each change to the list is followed by a notify call. Button taps and
 * reply taps are only forwarded to the Callback, and the host reports results back through
 * updateView, addComment and updateReply.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDetailComent;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.FishDynamicAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.DetailPostAdapter;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.BitmapProviderFactory;
import com.norrilin.nnleraylib.view.LRTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sum.slike.SuperLikeLayout;

import java.util.ArrayList;
import java.util.List;

public class CommentPopWindow extends BottomPopupView implements View.OnClickListener {

    private Context mContext;
    /**
     * May stay null; every use checks it first, so taps do nothing until setCallback is called.
     */
    private Callback callback;
    /**
     * Supplies both the header state read by initData and the content id and pubtime used by every
     * comment request; updateView replaces it.
     */
    private DisplayDatas displayDatas;
    private LRTextView tvTitle, tvLike;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private ImageView ivLike;
    private ImageView ivCollect;
    /**
     * Made visible only for the first load in onCreate; closeRefresh hides it after any outcome.
     */
    private View loadingLayout;

    private View contentLayout;
    private View noCommentLayout;
    private SuperLikeLayout superLikeLayout;
    private BaseRecycleViewAdapter<IndexDetailComent> adapter;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public CommentPopWindow(Context context, DisplayDatas displayDatas) {
        super(context);
        this.mContext = context;
        this.displayDatas = displayDatas;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_svideo_comment;
    }

    public View getContentLayout() {
        return contentLayout;
    }

    @Override
    protected void onShow() {
        super.onShow();

    }


    @Override
    protected int getMaxHeight() {
        // Lets the sheet be as tall as the whole window.
        return XPopupUtils.getWindowHeight(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initView must run first, because initData writes to the views it finds; the loading view
        // is then shown before the first fetch, and closeRefresh hides it again.
        initView();
        initData();
        loadingLayout.setVisibility(View.VISIBLE);
        getComment(true);
    }

    @Override
    protected void onDismiss() {

    }

    private void initView() {
        View llTop = findViewById(R.id.ll_top);
        tvTitle = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recycler_view);

        View llBottom = findViewById(R.id.ll_bottom);
        View llShare = findViewById(R.id.ll_share);
        View llCollect = findViewById(R.id.ll_collect);
        View llLike = findViewById(R.id.ll_like);
        View llInput = findViewById(R.id.ll_input);
        noCommentLayout = findViewById(R.id.ll_nocomment);

        loadingLayout = findViewById(R.id.ui_Loading);

        superLikeLayout = findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(mContext));
        ImageView ivShare = findViewById(R.id.iv_share);
        ivCollect = findViewById(R.id.iv_collect);
        ivLike = findViewById(R.id.iv_like);
        ImageView ivEmoji = findViewById(R.id.iv_emoji);
        ImageView ivInput = findViewById(R.id.iv_input);
        tvLike = findViewById(R.id.tv_like);
        LRTextView tvInput = findViewById(R.id.tv_input);

        contentLayout = findViewById(R.id.ll_content);

        // All sizes come from the StyleNumbers instance in the style field. That field is
        // initialised at declaration, so it is already set when onCreate reaches this point.
        MethodBean.setLayoutMargin(contentLayout, 0, style.DP_125, 0, 0);

        MethodBean.setLayoutSize(llTop, 0, style.DP_45);

        MethodBean.setTextViewSize_32(tvTitle);
        MethodBean.setTextViewSize_24(tvInput);
        MethodBean.setTextViewSize_24(tvLike);

        MethodBean.setLayoutSize(llBottom, 0, style.DP_52);
        MethodBean.setLayoutSize(llShare, style.DP_50, 0);
        MethodBean.setLayoutSize(llCollect, style.DP_50, 0);
        MethodBean.setLayoutSize(llLike, style.DP_50, 0);

        MethodBean.setLayoutSize(ivShare, style.DP_20, style.DP_20);
        MethodBean.setLayoutSize(ivCollect, style.DP_20, style.DP_20);
        MethodBean.setLayoutSize(ivLike, style.DP_20, style.DP_20);
        MethodBean.setLayoutSize(ivEmoji, style.DP_21, style.DP_21);
        MethodBean.setLayoutSize(ivInput, style.DP_16, style.DP_16);

        MethodBean.setLayoutMargin(llInput, style.DP_15, style.DP_10, style.DP_15, style.DP_10);
        llInput.setPadding(style.DP_10, 0, style.DP_10, 0);

        MethodBean.setLayoutMargin(tvInput, style.DP_5, 0, 0, 0);

        MethodBean.setRvNoExceptionVertical(recyclerView, mContext);
        // commentsList is set by its field initialiser during construction, so it is non-null
        // here. Reply taps in the list are passed to callback.onReply with the adapter's arguments
        // unchanged.
        adapter = IndexLayoutCreaterManager.getInstance().getCommentsAdapter(mContext, commentsList, displayDatas.getContentid(), displayDatas.getPubtime(), 1, new DetailPostAdapter.PushCallBack() {
                    @Override
                    public void shouCommentWindow(int type, int pos, String id, String cid, String userName) {
                        if (callback!=null){
                            callback.onReply(type,pos,id,cid,userName);
                        }
                    }
                },
                new FishDynamicAdapter.OnLikeListner() {
                    @Override
                    public void onLiikeListener(View view) {
                        int[] location_thumbs = new int[2];
                        int[] location_item = new int[2];
                        view.getLocationOnScreen(location_thumbs);
                        superLikeLayout.getLocationOnScreen(location_item);

                        // x is the screen x of the tapped view's centre, while y is measured from
                        // the top of superLikeLayout. For example, a 40x40 view at screen (100,
                        // 900) with superLikeLayout's top at screen y 200 gives sx = 100 + 20 =
                        // 120 and sy = 900 - 200 + 20 = 720.
                        int sx = (location_thumbs[0]) + (view.getWidth()) / 2,
                                sy = (location_thumbs[1] - location_item[1]) + (view.getHeight()) / 2;
                        superLikeLayout.launch(sx, sy);

                    }
                });
        recyclerView.setAdapter(adapter);

        llShare.setOnClickListener(this);
        llCollect.setOnClickListener(this);
        llLike.setOnClickListener(this);
        llInput.setOnClickListener(this);
        ivEmoji.setOnClickListener(this);

        findViewById(R.id.ll_root).setOnClickListener(this);
        findViewById(R.id.ll_close).setOnClickListener(this);
        findViewById(R.id.ll_close).setPadding(style.DP_15, 0, style.DP_15, 0);
        MethodBean.setLayoutSize(findViewById(R.id.iv_close), style.DP_15, style.DP_15);

        refreshLayout = findViewById(R.id.smartrefreshlayout);
        // A short first page that does not fill the list cannot trigger load-more, so only
        // pull-to-refresh fetches again in that case.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getComment(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getComment(true);
            }
        });
    }

    private void initData() {
        // Only the value 1 counts as collected here and as liked below; any other value falls to
        // the second branch.
        if (displayDatas.getIsFlow() == 1) {
            ivCollect.setImageResource(R.drawable.icon_collect_r2);
        } else {
            ivCollect.setImageResource(R.drawable.icon_collect_b);
        }
        if (displayDatas.getIsLike() == 1) {
            ivLike.setImageResource(R.drawable.icon_zan_r2);
            tvLike.setTextColor(ContextCompat.getColor(mContext, R.color.color_EA4728));
        } else {
            ivLike.setImageResource(R.drawable.icon_zan_b);
            tvLike.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        }
        int num = displayDatas.getCommentCount();
        if (num > 0) {
            // A count of 5 produces "评论5条"; zero or a negative count shows the bare title without
            // a number.
            tvTitle.setText("评论" + displayDatas.getCommentCount() + "条");
        } else {
            tvTitle.setText("评论");
        }
        if (displayDatas.getLikeCount() > 0) {
            tvLike.setText(String.valueOf(displayDatas.getLikeCount()));

        } else {
            // A like count of zero or less leaves the label empty rather than showing 0.
            tvLike.setText("");
        }
    }

    /**
     * 评论的回复数加一
     */
    public void updateReply(String partId){
        // Scans the list in order, adds one to the answer count of the first comment whose id
        // matches, redraws only that row and stops. If no id matches, nothing changes.
        if (commentsList!=null){
            for (int i = 0; i < commentsList.size(); i++) {
                IndexDetailComent indexDetailComent = commentsList.get(i);
                if (indexDetailComent.getId().equals(partId)){
                    indexDetailComent.setAnswerCount(indexDetailComent.getAnswerCount()+1);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    public void updateView(DisplayDatas displayDatas) {
        // The host calls this after like, collect or count changes so that the header matches the
        // new data.
        this.displayDatas = displayDatas;
        initData();
    }

    public void addComment(IndexDetailComent content) {
        // Re-reads the current displayDatas, so the title count only changes if the held
        // DisplayDatas already reports the new total.
        initData();
        noCommentLayout.setVisibility(View.GONE);
        // New comments go to index 0, so the newest appears first and is scrolled into view.
        commentsList.add(0, content);
        adapter.notifyItemInserted(0);
        recyclerView.scrollToPosition(0);
        // With the new item at the top, the last entry is unchanged unless the list was empty
        // before; in that case the new comment is also the last one and becomes the cursor.
        minTime = commentsList.get(commentsList.size() - 1).getPublishDate();
        closeRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_share) {
            if (callback != null) {
                callback.onShare();
            }
        } else if (v.getId() == R.id.ll_collect) {
            if (callback != null) {
                callback.onCollect();
            }
        } else if (v.getId() == R.id.ll_like) {
            if (callback != null) {
                callback.onLike();
            }
        } else if (v.getId() == R.id.ll_input) {
            if (callback != null) {
                // The input bar passes 21 and the emoji icon passes 22, so the host can tell which
                // control opened the input.
                callback.onInput(21);
            }
        } else if (v.getId() == R.id.iv_emoji) {
            if (callback != null) {
                callback.onInput(22);
            }
        } else if (v.getId() == R.id.ll_root || v.getId() == R.id.ll_close) {
            // Taps on the root area and on the close button both dismiss the sheet.
            dismiss();
        }
    }

    public interface Callback {

        void onInput(int requestCode);

        void onShare();

        void onCollect();

        void onLike();
        /**
         * 回复
         */
        void onReply(int type, int pos, String id, String cid, String userName);
    }

    /**
     * Paging cursor: an empty string asks for the first page, otherwise it holds the postdate of
     * the last loaded comment.
     */
    private String minTime = "";
    private StyleNumbers style = StyleNumbers.getInstance();
    private List<IndexDetailComent> commentsList = new ArrayList<>();

    private void getComment(final boolean refresh) {
        // Resetting the cursor makes the request start from the first page. The old list stays on
        // screen until a response with data arrives.
        if (refresh) {
            minTime = "";
        }
        NetWorkFactory_2.getDetailDataComnments(mContext, displayDatas.getContentid(), displayDatas.getPubtime(), false, minTime, new RequestService.ListCallBack<IndexDetailComent>() {
            @Override
            public void onWin(BaseListBean<IndexDetailComent> pProjectBaseBean) {
                // A null response, null data and an empty list are all treated as no data.
                boolean hasList = pProjectBaseBean != null && pProjectBaseBean.getData() != null && pProjectBaseBean.getData().size() > 0;
                if (hasList) {
                    noCommentLayout.setVisibility(View.GONE);
                    if (refresh) {
                        // The list is cleared only when new data has arrived, so a refresh that
                        // returns nothing leaves the old comments visible.
                        commentsList.clear();
                    }
                    commentsList.addAll(pProjectBaseBean.getData());
                    adapter.notifyDataSetChanged();
                    // After a page of 20 comments, the 20th comment's postdate is what the next
                    // load-more sends.
                    minTime = commentsList.get(commentsList.size() - 1).getPostdate();
                    refreshLayout.setNoMoreData(false);
                } else {
                    // An empty result stops further load-more until a later response with data
                    // calls setNoMoreData(false) again.
                    refreshLayout.setNoMoreData(true);
                }
                closeRefresh();
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                // A failure only ends the indicators; the list and the cursor are unchanged, so
                // the next pull repeats the same request.
                closeRefresh();
            }

            @Override
            public boolean onObjectCache(BaseListBean<IndexDetailComent> pProjectBaseBeanBaseBean) {
                return false;
            }

            @Override
            public void onCancel(org.xutils.common.Callback.CancelledException e) {
            }

            @Override
            public void onDone() {

            }

        });
    }

    /**
     * Runs after every load outcome and after addComment. It ends both the refresh and load-more
     * animations and shows the empty view exactly when the list is empty.
     */
    private void closeRefresh() {
        loadingLayout.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        noCommentLayout.setVisibility(commentsList.isEmpty() ? View.VISIBLE : View.GONE);
    }

}
