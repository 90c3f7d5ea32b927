/*
 * A full-height bottom popup that lists the comments of one content item. It starts with the
 * comments passed in and loads more from the network, using the post date of the last comment as a
 * paging cursor (minTime). onCreate builds the views and then sets the title. Taps on the input
 * bar, the emoji icon, replies and likes go to a Callback that the host sets. Pull-to-refresh
 * replaces the list and load-more appends to it. The adapter holds the same commentsList, so each
 * change made after the adapter exists is followed by a notify call.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseListBean;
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

@SuppressLint("ViewConstructor")
public class ImageCommentPopWindow extends BottomPopupView implements View.OnClickListener{
    /**
     * contentId and pubtime are sent with each comment request, and count is the total shown in
     * the title.
     */
    private String contentId;
    private String pubtime;
    private int count;
    private View contentLayout;
    private View noCommentLayout;
    private View loadingLayout;
    private SuperLikeLayout superLikeLayout;
    /**
     * Paging cursor, set from the last comment in commentsList and reset to "" by a refresh.
     */
    private String minTime = "";
    private LRTextView tvTitle;
    /**
     * Implemented by the host. onInput receives 21 when the input bar is tapped and 22 when the
     * emoji icon is tapped.
     */
    public interface Callback {
        void onReply(int oldPosition, int position, String content, String sendName, String receiverName);
        void onInput(int showType);
        void onLike();
        void onCollect();
        void onShare();
    }
    private Callback callback;
    /**
     * Stored as given and only read back through getPosition.
     */
    private int position;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private BaseRecycleViewAdapter<IndexDetailComent> adapter;
    private StyleNumbers style = StyleNumbers.getInstance();
    private List<IndexDetailComent> commentsList = new ArrayList<>();
    private Context mContext;

    /**
     * The entries are copied into this popup's own list, so the caller's list object is not the
     * one the adapter shows. If the list is null or empty, minTime stays "".
     */
    public ImageCommentPopWindow(Context context, List<IndexDetailComent> commentsList, String contentId, String pubtime, int count, int position) {
        super(context);
        mContext = context;
        if(commentsList!=null&&commentsList.size()>0){
            this.commentsList.addAll(commentsList);
            minTime = commentsList.get(commentsList.size()-1).getPostdate();
        }
        this.position = position;
        this.contentId = contentId;
        this.pubtime = pubtime;
        this.count = count;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public int getPosition() {
        return position;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_image_details_comment;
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
        // Lets the popup grow to the whole window height.
        return XPopupUtils.getWindowHeight(getContext());
    }

    @Override
    protected void onCreate() {
        // initView must run first, because initData writes to tvTitle, which initView looks up.
        super.onCreate();
        initView();
        initData();
    }
    private void initView() {
        View topLayout = findViewById(R.id.ll_top);
        tvTitle = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recycler_view);
        View bottomLayout = findViewById(R.id.ll_bottom);
        View llInput = findViewById(R.id.ll_input);
        noCommentLayout = findViewById(R.id.ll_nocomment);
        loadingLayout = findViewById(R.id.ui_Loading);
        superLikeLayout = findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(mContext));

        ImageView ivEmoji = findViewById(R.id.iv_emoji);
        ImageView ivInput = findViewById(R.id.iv_input);
        LRTextView tvInput = findViewById(R.id.tv_input);

        contentLayout = findViewById(R.id.ll_content);
        MethodBean.setLayoutMargin(contentLayout,0,style.DP_125,0,0);
        MethodBean.setLayoutSize(topLayout,0,style.DP_45);
        MethodBean.setTextViewSize_32(tvTitle);
        MethodBean.setTextViewSize_24(tvInput);
        MethodBean.setLayoutSize(bottomLayout,0,style.DP_52);
        MethodBean.setLayoutSize(ivEmoji,style.DP_21,style.DP_21);
        MethodBean.setLayoutSize(ivInput,style.DP_16,style.DP_16);
        MethodBean.setLayoutMargin(llInput,style.DP_15,style.DP_10,style.DP_15,style.DP_10);
        llInput.setPadding(style.DP_10,0,style.DP_10,0);
        MethodBean.setLayoutMargin(tvInput,style.DP_5,0,0,0);
        MethodBean.setRvNoExceptionVertical(recyclerView,mContext);
        // The adapter shares commentsList, so any add, insert or clear on it needs a matching
        // notify call.
        adapter = IndexLayoutCreaterManager.getInstance().getCommentsAdapter(mContext, commentsList, contentId, pubtime, 1, new DetailPostAdapter.PushCallBack() {
            @Override
            public void shouCommentWindow(int oldPostion, int position, String name, String tag, String refid) {
                // The arguments are passed by position: name becomes content, tag becomes sendName
                // and refid becomes receiverName.
                if(callback!=null){
                    callback.onReply(oldPostion,position,name,tag,refid);
                }
            }
        }, new FishDynamicAdapter.OnLikeListner() {
            @Override
            public void onLiikeListener(View ivLike) {
                // Starts the like burst at the centre of the tapped icon. y is made relative to
                // superLikeLayout, while x stays a raw screen x. For example, an icon at screen y
                // 800 with height 40 inside a layout at screen y 200 gives y = 800 - 200 + 20 =
                // 620.
                int[] outLocation = new int[2];
                int[] likeLayoutLocation = new int[2];
                ivLike.getLocationOnScreen(outLocation);
                superLikeLayout.getLocationOnScreen(likeLayoutLocation);
                int x = outLocation[0] + ivLike.getWidth()/ 2;
                int y = (outLocation[1] - likeLayoutLocation[1] + ivLike.getHeight()/ 2);
                superLikeLayout.launch(x, y);
            }
        });
        recyclerView.setAdapter(adapter);
        llInput.setOnClickListener(this);
        ivEmoji.setOnClickListener(this);
        findViewById(R.id.ll_root).setOnClickListener(this);
        findViewById(R.id.ll_close).setOnClickListener(this);
        findViewById(R.id.ll_close).setPadding(style.DP_15,0,style.DP_15,0);
        MethodBean.setLayoutSize(findViewById(R.id.iv_close),style.DP_15,style.DP_15);

        refreshLayout = findViewById(R.id.smartrefreshlayout);
        // Load-more stays off while the list is too short to fill the view.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getComment(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getComment(true);
            }
        });

    }
    private void initData() {
        // For example, count 5 gives "评论5条", while 0 or a negative count gives just "评论".
        if(count>0){
            tvTitle.setText("评论"+ count+"条");
        }else{
            tvTitle.setText("评论");
        }
    }
    /**
     * Positions at or past the adapter's item count are ignored.
     */
    public void updateReply(int postion){
        if(adapter!=null&&adapter.getItemCount()>postion){
            adapter.notifyItemChanged(postion);
        }
    }

    /**
     * Adds a newly sent comment at the top and updates the title count. It insertion-notifies
     * position 0 and scrolls there so the comment is visible. The cursor is read from the last
     * element, so it only moves when the list was empty before and the new comment is also the
     * last one. That read uses getPublishDate, whereas the other cursor updates use getPostdate.
     */
    public void addComment(IndexDetailComent sendComent){
        count = count+1;
        initData();
        noCommentLayout.setVisibility(GONE);
        commentsList.add(0,sendComent);
        adapter.notifyItemInserted(0);
        recyclerView.scrollToPosition(0);
        minTime = commentsList.get(commentsList.size()-1).getPublishDate();
        // Hides the loading view and shows or hides the empty view based on the list.
        closeRefresh();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.ll_share){
            if(callback!=null){
                callback.onShare();
            }
        }else if(v.getId()==R.id.ll_collect){
            if(callback!=null){
                callback.onCollect();
            }
        }else if(v.getId()==R.id.ll_like){
            if(callback!=null){
                callback.onLike();
            }
        }else if(v.getId()==R.id.ll_input){
            if(callback!=null){
                callback.onInput(21);
            }
        }else if(v.getId()==R.id.iv_emoji){
            if(callback!=null){
                callback.onInput(22);
            }
        }else if(v.getId()==R.id.ll_root||v.getId()==R.id.ll_close){
            dismiss();
        }
    }



    @Override
    protected void onDismiss() {

    }

    /**
     * Requests comments older than minTime, or the first page when refresh clears it. The list is
     * only cleared once a refresh returns data, so an empty or failed refresh keeps the old
     * comments on screen.
     */
    private void getComment(boolean refresh) {
        if (refresh) {
            minTime = "";
        }
        NetWorkFactory_2.getDetailDataComnments(mContext, contentId, pubtime, false, minTime, new RequestService.ListCallBack<IndexDetailComent>() {
            @Override
            public void onCancel(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
            }

            @Override
            public boolean onObjectCache(BaseListBean<IndexDetailComent> result) {
                return false;
            }

            @Override
            public void onWin(BaseListBean<IndexDetailComent> baseBean) {
                // Null, a null data list or an empty page all count as "no data".
                boolean isHaveData = baseBean != null && baseBean.getData() != null && baseBean.getData().size() > 0;
                if (isHaveData) {
                    noCommentLayout.setVisibility(GONE);
                    if (refresh) {
                        commentsList.clear();
                    }
                    commentsList.addAll(baseBean.getData());
                    adapter.notifyDataSetChanged();
                    // Moves the cursor to the oldest comment now loaded, so the next load-more
                    // continues after it.
                    minTime = commentsList.get(commentsList.size() - 1).getPostdate();
                    refreshLayout.setNoMoreData(false);
                } else {
                    // An empty page turns off further load-more until a later page brings data.
                    refreshLayout.setNoMoreData(true);
                }
                closeRefresh();
            }
        });
    }
    /**
     * Ends both the refresh and load-more indicators, because either one may have started the
     * request. It then shows the empty view exactly when commentsList has no items.
     */
    private void closeRefresh() {
        loadingLayout.setVisibility(GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        noCommentLayout.setVisibility(commentsList.isEmpty() ? VISIBLE : GONE);
    }
}
