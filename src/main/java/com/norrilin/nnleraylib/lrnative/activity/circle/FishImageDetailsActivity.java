/*
 * Shows a detail page followed by further pages, each with its comments, and lets a logged-in user
 * comment or reply. getDetailInfo clears the list and fetches the first page; getComment wraps
 * each page in a FishImageDetailsBean, loads its comments when it has any, and appends it. For the
 * first page only, getComment then calls getAlbumRecommend, which fetches one more page and passes
 * it back to getComment without chaining again. Comment input runs from the adapter's onInput
 * through checkComment, the popup window and commitPush. A receiver registered in initViews and
 * removed in onDestroy marks deleted comments and reloads after login.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.cache.PublishDraftBean;
import com.norrilin.nnleraylib.bean.circle.FishImageDetailsBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDetailComent;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean.DataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.util.TimeUtils;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.FishImageDetailsAdapter;
import com.norrilin.nnleraylib.lrnative.view.CustomCommentWindow;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.NetworkException;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 鱼图详情
 *
 */
public class FishImageDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the launch intent; the same id is sent for the first page and for every later page
     * request.
     */
    private String contentId;
    private String pubTime;
    private RecyclerView recyclerView;
    /**
     * Handed to the adapter at construction; each change below is followed by a notify call on the
     * adapter.
     */
    private List<FishImageDetailsBean> dataList = new ArrayList<>();
    private FishImageDetailsAdapter detailsAdapter;
    /**
     * The most recently opened comment window; onActivityResult forwards results to it.
     */
    private CustomCommentWindow window;
    private SmartRefreshLayout refreshLayout;
    //节点数据
    private DataBean infoBean;

    /**
     * The two extra keys must match those read in initViews.
     */
    public static void lauch(Context ctx, String detailId, String pubTime) {
        Intent intent = new Intent(ctx, FishImageDetailsActivity.class);
        intent.putExtra("contentId", detailId);
        intent.putExtra("pubTime", pubTime);
        ctx.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fish_image_details);

        initViews();
    }

    private void initViews() {
        // The receiver is registered before any view work, covering comment deletion and login,
        // and is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        BroadCastUtils.addCommentDelete(filter);
        BroadCastUtils.addLoginAction(filter);
        BroadCastUtils.regist(this, broadcastReceiver, filter);
        if (getIntent().hasExtra("contentId")) {
            contentId = getIntent().getStringExtra("contentId");
        }

        if (getIntent().hasExtra("pubTime")) {
            pubTime = getIntent().getStringExtra("pubTime");
        }
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        rlNoInternet = (RelativeLayout) findViewById(R.id.rlNoInternet);
        llLoading.setVisibility(View.VISIBLE);


        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("鱼塘");
        titleBar.autoSize();

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setEnableNestedScroll(true);//设置是否启用嵌套滚动
        // Pull-down restarts from the first page through getDetailInfo; pull-up appends one more
        // page through getAlbumRecommend.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getAlbumRecommend();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDetailInfo();
            }
        });
        detailsAdapter = new FishImageDetailsAdapter(mContext, dataList);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        MethodBean.setRvNoExceptionVertical(recyclerView, mContext);
        detailsAdapter.setClickListener(new FishImageDetailsAdapter.ClickListener() {

            @Override
            public void onShare(DisplayDatas data) {

            }

            @Override
            public void onInput(int requestCode, int commentType, String detailId, String pullId, String commentId, int position, String coverUrl, View targetView) {
                // The adapter supplies every argument; the coverUrl value ends up as the publish
                // time sent with the comment.
                checkComment(requestCode, commentType, detailId, pullId, commentId, position, coverUrl, targetView);
            }
        });
        recyclerView.setAdapter(detailsAdapter);
        // Initial load; the loading view shown above stays visible until later code changes it.
        getDetailInfo();
    }

    /**
     * 打开评论输入窗口，用于评论和回复
     *
     * @param commentType 2评论，3回复
     */
    private void checkComment(final int requestCode, final int commentType, final String detailId, final String pullId, final String commentId, final int position, String coverUrl, final View targetView) {
        // A user who is not logged in only gets the login prompt and no window opens.
        if (UserDataManager.isLogin()) {
            final String resultPubTime;
            // coverUrl serves as the publish time for the request; when it is empty, the current
            // time formatted as a string is used instead.
            if (TextUtils.isEmpty(coverUrl)) {
                resultPubTime = TimeUtils.timeStampToString(System.currentTimeMillis(), "yyyy-MM-dd    hh:mm:ss");
            } else {
                resultPubTime = coverUrl;
            }
            // A new window is built on every call and replaces the field, so only the latest one
            // receives forwarded activity results.
            window = new CustomCommentWindow(this, requestCode, commentType, detailId, pullId, commentId, targetView, false);
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // On dismiss the keyboard is hidden and the window is set to keep it hidden,
                    // but only when both the service and the decor view are present.
                    InputMethodManager imm = (InputMethodManager) FishImageDetailsActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    View v = FishImageDetailsActivity.this.getWindow().peekDecorView();
                    if (null != imm && null != v) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        FishImageDetailsActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    }
                }
            });
            window.setCallBack(new CustomCommentWindow.ResultCallBack() {
                @Override
                public void resultCallBack(final Intent data) {
                    // commentType is passed into the requestCode parameter, so commitPush switches
                    // on 2 for a comment and 3 for a reply.
                    commitPush(data, commentType, position, resultPubTime);
                }
            });
        } else {
            OperationManagementTools.noticeLogin(FishImageDetailsActivity.this);
        }
    }


    /**
     * 提交评论或回复
     *
     * @param clickPosition 点击Item的位置
     */
    private void commitPush(final Intent data, final int requestCode, final int clickPosition, String resultPubTime) {
        // A callback with no result intent sends nothing.
        if (data == null) {
            return;
        }
        final String commentId = data.getStringExtra("commentId");
        final String contentJson = data.getStringExtra("contentJson");// 获取写的内容
        String detailId = data.getStringExtra("detailId");

        // Types other than 2 and 3 send no request.
        if (requestCode == 2 || requestCode == 3) {
            NetWorkFactory_2.publishComment(this, detailId, resultPubTime, contentJson, commentId, "CMS", "", new RequestService.ObjectCallBack<IndexDetailComent>() {
                @Override
                public void onWin(BaseBean<IndexDetailComent> objectBaseBean) {
                    // Success needs both a response and a data object; otherwise only the server
                    // message is shown.
                    boolean isRight = objectBaseBean != null && objectBaseBean.getData() != null;
                    if (isRight) {
                        switch (requestCode) {
                            case 2://评论,会返回评论的内容
                                showOperationSucceedToast("评论成功");
                                IndexDetailComent comment = objectBaseBean.getData();
                                // The click position is checked against the list before use. For
                                // example, a comment on the page at position 1 whose count is 4
                                // becomes the first entry of that page's comments, and the count
                                // becomes 5.
                                if (dataList != null && dataList.size() > clickPosition) {
                                    if (dataList.get(clickPosition).getCommentsList() == null) {
                                        dataList.get(clickPosition).setCommentsList(new ArrayList<IndexDetailComent>());
                                    }
                                    dataList.get(clickPosition).getCommentsList().add(0, comment);
                                    dataList.get(clickPosition).getDetailsInfo().setCount(dataList.get(clickPosition).getDetailsInfo().getCount() + 1);
                                }
                                // The adapter is updated through its own method after the list
                                // change above.
                                detailsAdapter.addComment(comment, clickPosition);
                                break;
                            case 3://回复
                                showOperationSucceedToast("回复成功");
                                // A reply updates the shown text from the submitted content, not
                                // from the server response.
                                if (TextUtils.isEmpty(contentJson)) {
                                    return;
                                }
                                //解析回复内容，用第一条更新回复
                                JSONArray jsonArray = null;
                                try {
                                    jsonArray = new JSONArray(contentJson);
                                } catch (JSONException e) {
                                }
                                if (jsonArray == null) {
                                    return;
                                }
                                List<PublishDraftBean> pbList = new ArrayList<>();
                                PublishDraftBean pb;
                                JSONObject jsonObj;
                                int length = jsonArray.length();
                                // Entries that fail to parse or lack a content string are skipped.
                                // For example, [{"content":"a"},{"x":1}] yields one entry, "a".
                                for (int i = 0; i < length; i++) {
                                    try {
                                        jsonObj = jsonArray.getJSONObject(i);
                                        pb = new PublishDraftBean();
                                        pb.setContent(jsonObj.getString("content"));
                                        pbList.add(pb);
                                    } catch (JSONException e) {
                                    }
                                }
                                // The shown text is left as is if no entry parsed.
                                if (pbList.isEmpty()) {
                                    return;
                                }
                                // The commentId comes from the window's result intent, so the
                                // reply text is matched to its comment by that id.
                                detailsAdapter.updateReply(commentId, pbList.get(0).getContent());
                                break;
                            default:
                                if (objectBaseBean != null) {
                                    showToast(objectBaseBean.getMsg());
                                }
                                break;
                        }
                    } else {
                        if (objectBaseBean != null) {
                            showToast(objectBaseBean.getMsg());
                        }
                    }
                }

                @Override
                public boolean onObjectCache(BaseBean<IndexDetailComent> result) {
                    return false;
                }

                @Override
                public void onCancel(Callback.CancelledException cex) {

                }

                @Override
                public void onFailed(Throwable ex, boolean isOnCallback) {
                    // Any request failure is shown to the user as its exception message.
                    showToast(ex.getMessage());
                }

                @Override
                public void onDone() {
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: release the adapter, detach it from the list view, remove the receiver,
        // then clear the context.
        if (detailsAdapter != null) detailsAdapter.onDestroy();
        recyclerView.setAdapter(null);
        BroadCastUtils.unRegist(this, broadcastReceiver);
        mContext = null;
    }

    private void getAlbumRecommend() {
        NetWorkFactory_2.getAlbumRecommend(mContext, contentId, new RequestService.ObjectCallBack<DataBean>() {
            @Override
            public void onWin(BaseBean<DataBean> objectBaseBean) {
                // Both refresh and load-more indicators are closed before the response is
                // inspected.
                closeRefresh();
                boolean isRight = objectBaseBean != null && objectBaseBean.getData() != null;
                // A missing reply body is ignored, so isSuccess is read only on a present bean.
                if (objectBaseBean == null) return;
                // A successful reply with data appends a page with isFirst false, so no further
                // request is chained. A successful reply without data marks the end, which stops
                // further pull-up loading. A failed reply shows its message.
                if (objectBaseBean.isSuccess()) {
                    if (isRight) {
                        //获取评论信息
                        getComment(objectBaseBean.getData(), false);
                    } else {
                        refreshLayout.setNoMoreData(true);//没有更多数据
                    }
                } else {
                    showToast(objectBaseBean.getMsg());
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<DataBean> result) {
                return false;
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    private void getDetailInfo() {
        // The list is emptied before the request returns, and the adapter is told at once.
        dataList.clear();
        // Telling the adapter right away keeps it from showing rows the list no longer holds
        // during the request.
        detailsAdapter.notifyDataSetChanged();
        NetWorkFactory_2.getDetailDataInfo(mContext, contentId, pubTime, new RequestService.ObjectCallBack<DataBean>() {
            @Override
            public void onWin(BaseBean<DataBean> objectBaseBean) {
                closeRefresh();
                boolean isRight = objectBaseBean != null && objectBaseBean.getData() != null;
                // A missing data object shows the empty view even when the server message is also
                // shown below.
                if (isRight) {
                    infoBean = objectBaseBean.getData();
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                }
                // Comments are fetched only when data is present and the reply is marked
                // successful; otherwise any message from the server is shown.
                if (isRight && objectBaseBean.isSuccess()) {
                    //获取评论信息
                    getComment(objectBaseBean.getData(), true);
                } else if (objectBaseBean != null) {
                    showToast(objectBaseBean.getMsg());
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<DataBean> result) {
                return false;
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // Error views appear only if no page has ever loaded: a NetworkException shows the
                // no-connection view, and any other failure shows the empty view.
                if (infoBean == null) {
                    if (ex instanceof NetworkException) {
                        rlNoInternet.setVisibility(View.VISIBLE);
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        // Both indicators are finished because this is reached from both gestures and from the
        // initial load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void getComment(final DataBean infoBean, final boolean isFirst) {
        if (infoBean == null) return;
        // The bean's content id is the page's detail id, which is the value the duplicate checks
        // below compare on.
        final FishImageDetailsBean detailsBean = new FishImageDetailsBean();
        detailsBean.setDetailsInfo(infoBean);
        detailsBean.setContentId(infoBean.getDetailId());

        // Comments are requested only when the page reports a positive count, using its detail id
        // and its head item's publish time; a zero count skips the network and appends the page at
        // once.
        if (infoBean.getCount() > 0) {
            NetWorkFactory_2.getDetailDataCommentsAndReply(mContext, infoBean.getDetailId(), infoBean.getHeadList().getPubTime(), new RequestService.ListCallBack<IndexDetailComent>() {

                @Override
                public void onWin(BaseListBean<IndexDetailComent> objectBaseBean) {
                    closeRefresh();
                    // The comments list stays unset unless the server returns at least one entry.
                    boolean isRight = objectBaseBean != null && objectBaseBean.getData() != null && objectBaseBean.getData().size() > 0;
                    if (isRight) {
                        detailsBean.setCommentsList(objectBaseBean.getData());
                    }
                    // A page already in the list (same content id) is not added again.
                    if (!dataList.contains(detailsBean)) {
                        dataList.add(detailsBean);
                        // The page is appended, so the inserted row is the last index.
                        detailsAdapter.notifyItemRangeInserted(dataList.size() - 1, 1);
                    }
                    // Only the first page triggers one follow-up page, so an initial load shows up
                    // to two pages before any pull-up.
                    if (isFirst) getAlbumRecommend();
                }

                @Override
                public boolean onObjectCache(BaseListBean<IndexDetailComent> result) {
                    return false;
                }

                @Override
                public void onCancel(Callback.CancelledException cex) {

                }

                @Override
                public void onDone() {

                }

                @Override
                public void onFailed(Throwable ex, boolean isOnCallback) {
                    // A failed comment request still appends the page, only without comments, so
                    // the chain to the next page continues.
                    if (!dataList.contains(detailsBean)) {
                        dataList.add(detailsBean);
                        detailsAdapter.notifyItemRangeInserted(dataList.size() - 1, 1);
                    }
                    closeRefresh();
                    if (isFirst) getAlbumRecommend();
                }


            });
        } else {
            if (!dataList.contains(detailsBean)) {
                dataList.add(detailsBean);
                detailsAdapter.notifyItemRangeInserted(dataList.size() - 1, 1);
            }
            closeRefresh();
            // Same tail as the network paths, so a page with no comments behaves like one whose
            // comments loaded.
            if (isFirst) getAlbumRecommend();
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the empty view shows the loading view and reloads from the first page.
        if (v.getId() == R.id.ui_RlNull) {
            llLoading.setVisibility(View.VISIBLE);
            getDetailInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the comment window; any other result code returns here.
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                return;
        }
        if (window != null) {
            window.onActivityResult(requestCode, resultCode, data);
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }

            // Defaults of -1 and an empty id make an intent without extras fall through the checks
            // below.
            int pos = -1;
            String detailId = "";
            switch (intent.getAction()) {
                case "comment_delete":// 评论或回复被删除
                    pos = intent.getIntExtra("pos", -1);
                    detailId = intent.getStringExtra("contentId");
                    // Only positions 0 and 1 in a page's comment list are handled; any other
                    // position, including the default -1, is ignored.
                    if (pos != 0 && pos != 1) {
                        break;
                    }
                    if (TextUtils.isEmpty(detailId)) {
                        break;
                    }
                    // Every page with a matching detail id is checked, not just the first. A page
                    // with one comment and pos 1 is skipped because its list size is not above 1.
                    for (int i = 0; i < dataList.size(); i++) {
                        FishImageDetailsBean mAlbumDetailBean = dataList.get(i);
                        if (mAlbumDetailBean.getDetailsInfo().getDetailId().equals(detailId)) {
                            if (mAlbumDetailBean.getCommentsList() == null || mAlbumDetailBean.getCommentsList().size() <= pos) {
                                continue;
                            }
                            // The comment stays in the list and is only flagged, so positions of
                            // the other comments do not shift.
                            mAlbumDetailBean.getCommentsList().get(pos).setDelete(1);// 在评论列表中更新当前评论的删除状态
                            detailsAdapter.notifyItemRangeChanged(i, 1);
                        }
                    }
                    break;
                case "LOGIN":
                    // After login the whole list is reloaded from the first page.
                    getDetailInfo();
                    break;

            }
        }
    };
}
