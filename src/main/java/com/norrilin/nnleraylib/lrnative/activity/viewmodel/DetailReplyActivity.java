/*
 * Shows one comment and the replies to it. dataList keeps the root comment at index 0 and its
 * replies after it. initData(true) reloads the whole list, and initData(false) appends the next
 * page using the inherited minTime cursor. Replies written in a CustomCommentWindow come back
 * through resultCallBack or onActivityResult into commitPush, which posts them and inserts the
 * result just below the root. Tapping a reply that has its own answers opens another instance of
 * this screen for that reply.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.DetailReplyBean;
import com.norrilin.nnleraylib.bean.index.IndexDetailComent;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.DetailPostAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.CustomCommentWindow;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.IndexLayoutCreaterManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.BitmapProviderFactory;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.sum.slike.SuperLikeLayout;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复列表详情
 */

public class DetailReplyActivity extends BaseActivity implements View.OnClickListener{
    /**
     * REPLYLIST is the mode passed to the comments adapter factory in initAdapter.
     */
    public static final int REPLYLIST = 0;  //回复列表
    public static final int DETAILREPLY = 1;  //再回复
    private SuperLikeLayout superLikeLayout;
    private VerticalSwipeRefreshLayout svReply;
    private RecyclerView rePlyRv;
    /**
     * Index 0 is the root comment; the replies follow in the order received, and new posts go in
     * at index 1.
     */
    private List<IndexDetailComent> dataList = new ArrayList<>();
    private IndexDetailComent bean;
    private BaseRecycleViewAdapter<IndexDetailComent> replyAdapter;
    private String detailID;
    private String pubTime;
    private CustomCommentWindow window;

    /**
     * The bean is sent as a Serializable inside a Bundle and the two ids as string extras;
     * onCreate reads the same three keys.
     */
    public static void lauch(Context context, IndexDetailComent bean, String detailID, String pubTime) {
        Intent intent = new Intent(context, DetailReplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        intent.putExtras(bundle);
        intent.putExtra("detailID", detailID);
        intent.putExtra("pubTime", pubTime);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_reply);
        bean = (IndexDetailComent) getIntent().getExtras().getSerializable("bean");
        detailID = getIntent().getStringExtra("detailID");
        pubTime = getIntent().getStringExtra("pubTime");
        // initView must run first because it creates replyAdapter through initAdapter, which the
        // next lines use.
        initView();
        if (null!=bean){
            // The passed-in comment is shown at once, before the network reply, then replaced on
            // refresh.
            dataList.add(bean);
            replyAdapter.notifyDataSetChanged();
            initData(true);
        }else {
            rlNullData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A refresh replaces the list with the root comment and the first page of replies; a load-more
     * only appends replies. Without a root bean it just shows the empty view.
     */
    private void initData( final boolean isRefresh) {
        if (null == bean) {
            closeRefresh();
            rlNullData.setVisibility(View.VISIBLE);
            return;
        }
        // minTime is the paging cursor: both refresh paths reset it before calling, and each page
        // that has replies replaces it with getMinTime().
        NetWorkFactory_2.getDetailReplyData(this, bean.getId(),minTime,detailID,pubTime, new RequestService.ObjectCallBack<DetailReplyBean>() {
            @Override
            public void onWin(BaseBean<DetailReplyBean> TRequest) {
                closeRefresh();
                boolean isData = false;
                if (null != TRequest && null != TRequest.getData()) {
                    isData = true;
                }
                boolean isDataList = false;
                // isData only needs a response body, but isDataList also needs a non-empty reply
                // list, so a refresh can succeed with just the root comment.
                if (null != TRequest && null != TRequest.getData() && null!=TRequest.getData().getReplyData() && TRequest.getData().getReplyData().size() != 0) {
                    isDataList = true;
                }

                if (isRefresh) {
                    if (isData) {
                        DetailReplyActivity.this.dataList.clear();
                        // Falls back to the launched bean when the server sends no commentInfo, so
                        // index 0 still holds a root comment.
                        if (null==TRequest.getData().getCommentInfo()){
                            DetailReplyActivity.this.dataList.add(bean);
                        }else {
                            DetailReplyActivity.this.dataList.add(TRequest.getData().getCommentInfo());
                        }
                        DetailReplyActivity.this.dataList.addAll(TRequest.getData().getReplyData());
                        replyAdapter.notifyDataSetChanged();
                    }else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                }else{
                    if (isDataList){
                        DetailReplyActivity.this.dataList.addAll(TRequest.getData().getReplyData());
                        replyAdapter.notifyDataSetChanged();
                    }else{
                        // A load-more with no replies leaves the list unchanged and only shows a
                        // no-more-data toast.
                        showToast("暂无更多数据");
                    }
                }
                // The cursor moves only when replies arrived; after an empty page the next
                // load-more sends the same minTime again.
                if (isDataList){
                    minTime = TRequest.getData().getMinTime();
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // The empty view is shown only when nothing is listed yet, so a failed load-more
                // keeps the rows already shown.
                if (null==dataList || dataList.size()<=0){
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<DetailReplyBean> TRequest) {



                return false;
            }
        });
    }

    /**
     * Hides the loading view and stops the swipe spinner; every success and failure path calls it
     * first.
     */
    @Override
    protected void closeRefresh() {
        llLoading.setVisibility(View.GONE);
        if (svReply.isRefreshing()) {
            svReply.setRefreshing(false);
        }
    }

    private void initView() {
            llLoading=(LinearLayout)findViewById(R.id.ui_Loading);
            rlNullData=(RelativeLayout) findViewById(R.id.ui_RlNull);
            // Tapping the empty view retries a full refresh from the start.
            rlNullData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    minTime="";
                    initData(true);
                }
            });
        superLikeLayout = (SuperLikeLayout) findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(mContext));
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("回复");
        titleBar.autoSize();
        svReply = (VerticalSwipeRefreshLayout) findViewById(R.id.verComment);
        rePlyRv = (RecyclerView) findViewById(R.id.reply_rv);
        MethodBean.setRvNoExceptionVertical(rePlyRv, mContext);
        // BOTH enables pull-down (onRefresh, full reload) and pull-up (onUpLoad, next page).
        svReply.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        svReply.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                minTime = "";
                initData(true);
            }

            @Override
            public void onUpLoad() {
                initData(false);
            }
        });
        (findViewById(R.id.rlCommentLayout)).setOnClickListener(this);
        //adapter
        initAdapter();
    }


    private void initAdapter() {
        replyAdapter = IndexLayoutCreaterManager.getInstance().getCommentsAdapter(this, dataList,detailID,
                pubTime, REPLYLIST, new DetailPostAdapter.PushCallBack() {
                    @Override
                    public void shouCommentWindow(int id, final int pushType, String commentId,
                                                  String userId, String nickName) {
                        // The window is kept in a field so onBackPressed and onDestroy can dismiss
                        // it.
                        DetailReplyActivity.this.window = new CustomCommentWindow(DetailReplyActivity.this.mContext, id, pushType, commentId, userId, nickName);
                        DetailReplyActivity.this.window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // Hides the soft keyboard when the comment window closes and keeps
                                // it hidden for this window.
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                View view = getWindow().peekDecorView();
                                if (imm != null && view != null) {
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                                }
                            }
                        });
                        window.setCallBack(new CustomCommentWindow.ResultCallBack() {

                            @Override
                            public void resultCallBack(Intent data) {
                                // The pushType given by the adapter is passed through to
                                // commitPush.
                                commitPush(data, pushType);
                            }
                        });
                    }
                }, new FishDynamicAdapter.OnLikeListner() {
                    @Override
                    public void onLiikeListener(View childView) {
                        // Starts the like animation at the tapped view's centre, with y measured
                        // from the top of superLikeLayout. Example: a 40x40 view at screen (100,
                        // 800) and a layout top at screen y 200 give a start of (120, 620).
                        int[] startLocation = new int[2];
                        int[] endLoaction = new int[2];
                        childView.getLocationOnScreen(startLocation);
                        superLikeLayout.getLocationOnScreen(endLoaction);
                        int startX = startLocation[0] + childView.getWidth() / 2;
                        int startY = startLocation[1] - endLoaction[1] + childView.getHeight() / 2;
                        superLikeLayout.launch(startX, startY);
                    }
                });
        rePlyRv.setAdapter(replyAdapter);
        replyAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only replies that have answers of their own open a nested reply screen for that
                // reply.
                if (dataList.get(position).getAnswerCount() > 0) {
                    DetailReplyActivity.lauch(DetailReplyActivity.this,dataList.get(position),detailID,pubTime);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlCommentLayout) {
            //点击评论
            if (UserDataManager.isLogin()) {
                // Replying to the root comment: its id goes in as the last argument, and the same
                // push type 3 is passed to commitPush below.
                window = new CustomCommentWindow(this, 21,
                        3, detailID, "", bean.getId());
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        View view = getWindow().peekDecorView();
                        if (imm != null && view != null) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        }
                    }
                });
                window.setCallBack(new CustomCommentWindow.ResultCallBack() {

                    @Override
                    public void resultCallBack(Intent data) {
                        commitPush(data, 3);
                    }
                });
            } else {
                // A user who is not logged in gets the login prompt instead of the comment window.
                OperationManagementTools.noticeLogin(mContext);
            }
        } else if (id == R.id.user_icon) {
            // Opens the author's profile only when the root comment carries a user.
            if (null!=bean.getUser()){
                PersonalActivity.lauch(this,bean.getUser().getUserId());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The comment window is dismissed after the default back handling, so it does not outlive
        // the screen.
        super.onBackPressed();
        if (null != window) {
            window.diss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != window) {
            window.diss();
        }
    }

    /**
     * Posts the text from the window's result extras with publishComment. On success it puts the
     * returned reply at index 1, just below the root, and adds one to the root's answer count when
     * the root author's id equals the userId extra.
     */
    private void commitPush(Intent data, int pushType) {
        // A null result means nothing was written, so nothing is posted.
        if (data == null)return;
        String contentData = data.getStringExtra("contentJson");
        String commentId = data.getStringExtra("detailId");
        String userId = data.getStringExtra("commentId");
        String nikeName = data.getStringExtra("commentId");
        NetWorkFactory_2.publishComment(this,commentId,pubTime,contentData,bean.getId(),"CMS",bean.getId(), new RequestService.ObjectCallBack<IndexDetailComent>() {
            @Override
            public void onWin(BaseBean<IndexDetailComent> TRequest) {
                boolean isData = false;
                if (null != TRequest && null !=TRequest.getData()) {
                    isData = true;
                }
                if (isData) {
                    if (null!=dataList.get(0) && null!=dataList.get(0).getUser()&& dataList.get(0).getUser().getUserId().equals(userId)){
                        dataList.get(0).setAnswerCount(dataList.get(0).getAnswerCount()+1);
                    }
                    // Index 1 puts the new reply directly under the root comment at index 0, above
                    // the older replies.
                    DetailReplyActivity.this.dataList.add(1, TRequest.getData());
                    replyAdapter.notifyDataSetChanged();
                    showOperationSucceedToast("评论成功");
                } else {
                    // A response with no data shows the server's message instead.
                    showToast(TRequest.getMsg());
                }

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                showToast(ex.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDetailComent> TRequest) {


                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code 6 are ignored here entirely.
        if (requestCode == 6) {
            return;
        }

        if (resultCode != RESULT_OK) {//如果没有结果
            return;
        }

        // An open comment window gets the result and reports back through its own callback.
        // Without one, a result carrying contentJson is posted directly, with requestCode as the
        // push type.
        if (window != null) {
            window.onActivityResult(requestCode, resultCode, data);
        } else {
            if (data != null) {
                if (data.hasExtra("contentJson")) {
                    commitPush(data, requestCode);
                } else {
                    return;
                }
            } else
                return;
        }
    }

}
