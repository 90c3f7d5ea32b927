/*
 * Shows one comment with its content blocks and the replies under it, loading the replies from the
 * network page by page. Callers start it through lauch, and onCreate reads the comment and two
 * identifiers back from the intent. It then builds the views and adapters, fills the header and
 * requests the first page. Pull-down refresh clears the minTime cursor and replaces the reply
 * list, while pull-up appends the next page; both go through getNetData, whose callback updates
 * dataList and the adapter. Tapping a reply that has answers opens another instance of this screen
 * for that reply, and a published reply returned with request code 3 is put at the top.
 */
package valmenex.com.leray.index.acticity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.NaImageView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDetailComent;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray.find.activity.PersonalPageActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.ShareListener;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.view.MultiItemBaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import valmenex.com.leray_new.beanpack.DetailReplyBean;
import valmenex.com.leray_new.layoutcreater.IndexLayoutCreaterManager;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.util.MethodBean_2;

public class DetailReplyActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvLikeCount;
    private TextView tvTime;
    private TextView tvUserName;
    private IndexDetailComent bean;
    private TextView tvAllReplay;
    private VerticalSwipeRefreshLayout svReply;
    private List<IndexDetailPageBean.ContentDatasBean> askContentList;
    private MultiItemBaseRecycleViewAdapter<IndexDetailPageBean.ContentDatasBean> askContentAdapter;
    private NaImageView ivUserIcon;
    private List<IndexDetailComent> dataList;
    private BaseRecycleViewAdapter<IndexDetailComent> replyAdapter;
    private RecyclerView rePlyRv;
    private RecyclerView rvAskContent;
    private String detailID;
    private String pubTime;

    /**
     * The comment is put in a Bundle as a Serializable and the two strings as plain extras;
     * onCreate reads them back under the same three keys.
     */
    public static void lauch(Context context, IndexDetailComent comment, String detailID, String pubTime) {
        Intent intent = new Intent(context, DetailReplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", comment);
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
        // With no comment in the intent, nothing is set up and no request is made, so the screen
        // shows only the bare layout.
        if (bean != null) {
            // Order matters: initView finds the views and creates both adapters, and
            // initAskContent and getNetData use them.
            initView();
            initAskContent();
            getNetData(true);
        }

    }

    /**
     * The header is always rebuilt from the comment passed in the intent, never from server data,
     * so a refresh redraws the same header. The content list is cleared before refilling, so
     * calling this again does not duplicate blocks.
     */
    private void initAskContent() {
        ivUserIcon.loadRoundImageWithDefault(bean.getUser().getHeadImageUrl(), R.drawable.default_head);
        tvUserName.setText(bean.getUser().getNickName());
        tvLikeCount.setText(bean.getLikeCount() + "");
        tvTime.setText(bean.getPostdate());
        tvAllReplay.setText("全部回复（" + bean.getAnswerCount() + ")");
        askContentList.clear();
        askContentList.addAll(bean.getContentDatas());
        askContentAdapter.notifyDataSetChanged();

    }

    private void getNetData(final boolean isRefresh) {
        // The same callback serves refresh and load-more, and isRefresh chooses between replacing
        // and appending. minTime is sent as the cursor and is empty after a pull-down or retry.
        NetWorkFactory_2.getDetailReplyData(this, bean.getId(), minTime, detailID, pubTime, new RequestService.ObjectCallBack<DetailReplyBean>() {
            @Override
            public boolean onObjectCache(BaseBean<DetailReplyBean> responseData) {
                return false;
            }

            @Override
            public void onDone() {

            }

            @Override
            public void onFailed(Throwable t, boolean isOnCallback) {
                // The loading indicator is closed first so it clears on failure as well as
                // success. The empty-data view appears only when no replies are loaded yet, so a
                // failed load-more keeps the current list.
                closeRefresh();
                if (dataList == null || dataList.size() <= 0) {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onWin(BaseBean<DetailReplyBean> responseData) {
                closeRefresh();
                // hasDatas only needs a data object, while hasContents also needs a non-empty
                // reply list. For example, a response with data but zero replies gives hasDatas
                // true and hasContents false: a refresh empties the list, a load-more shows no
                // toast, and minTime stays as it was.
                boolean hasDatas = (responseData != null && responseData.getData() != null) ? true : false;
                boolean hasContents = (responseData != null && responseData.getData() != null && responseData.getData().getReplyData() != null && responseData.getData().getReplyData().size() != 0) ? true : false;
                if (isRefresh) {
                    if (hasDatas) {
                        initAskContent();
                        dataList.clear();
                        if (responseData.getData().getReplyData() != null)
                            dataList.addAll(responseData.getData().getReplyData());
                        replyAdapter.notifyDataSetChanged();
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (hasDatas) {
                        if (responseData.getData().getReplyData() != null)
                            dataList.addAll(responseData.getData().getReplyData());
                        replyAdapter.notifyDataSetChanged();
                    } else {
                        // The toast appears only when the response has no data object at all; a
                        // data object with an empty reply list does not trigger it.
                        showToast("暂无更多数据");
                    }
                }
                // minTime is the paging cursor for the next load
                if (hasContents) {
                    minTime = responseData.getData().getMinTime();
                }


            }
        });
    }

    /**
     * 关闭刷新
     */
    @Override
    protected void closeRefresh() {
        // Both loading cues are reset: the full-screen loading layout is hidden and the swipe
        // spinner is stopped if it is running.
        llLoading.setVisibility(View.GONE);
        //关闭上拉加载更多
        if (svReply.isRefreshing()) {
            svReply.setRefreshing(false);
        }
    }

    private void initView() {
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);

        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty-data view works like a pull-down: it resets the cursor and
                // reloads from the first page.
                minTime = "";
                getNetData(true);
            }
        });
        tvAllReplay = (TextView) findViewById(R.id.allReplay_tv);
        MethodBean_2.setTextViewSize_28(tvAllReplay);
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("回复");
        titleBar.autoSize();

        svReply = (VerticalSwipeRefreshLayout) findViewById(R.id.verComment);
        rePlyRv = (RecyclerView) findViewById(R.id.reply_rv);
        MethodBean.setRvVertical(rePlyRv, mContext);
        // Direction BOTH turns on pull-down refresh and pull-up loading, which map to onRefresh
        // and onUpLoad below.
        svReply.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        svReply.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                minTime = "";
                getNetData(true);
            }

            @Override
            public void onUpLoad() {
                // Load-more leaves minTime as set by the last response that had replies, so the
                // next page continues from there.
                getNetData(false);

            }
        });
        ivUserIcon = (NaImageView) findViewById(R.id.user_icon);
        tvUserName = (TextView) findViewById(R.id.user_name);
        MethodBean_2.setTextViewSize_20(tvUserName);
        tvTime = (TextView) findViewById(R.id.time);
        MethodBean_2.setTextViewSize_20(tvTime);
        tvLikeCount = (TextView) findViewById(R.id.tvLikeCount);
        MethodBean_2.setTextViewSize_18(tvLikeCount);
        rvAskContent = (RecyclerView) findViewById(R.id.rvCommentContent);
        MethodBean.setRvVertical(rvAskContent, this);
        // initAdapter must run after both RecyclerViews are found, because it attaches the
        // adapters to them.
        initAdapter();

    }

    private void initAdapter() {
        askContentList = new ArrayList<>();
        askContentAdapter = IndexLayoutCreaterManager.getInstance()
                .getDetailPostContentAdapter(this, askContentList, 22, new ShareListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        rvAskContent.setAdapter(askContentAdapter);
        askContentAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        dataList = new ArrayList<>();
        // The detailID and pubTime passed here are the same values forwarded to any nested reply
        // screen. The last argument is 3, the same value onActivityResult checks as the request
        // code.
        replyAdapter = IndexLayoutCreaterManager.getInstance().getCommentsAdapter(this, dataList, detailID, pubTime, 3);
        rePlyRv.setAdapter(replyAdapter);
        replyAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only replies with at least one answer open a new screen; a reply with
                // answerCount 0 does nothing when tapped. The new screen gets the same detailID
                // and pubTime.
                if (dataList.get(position).getAnswerCount() > 0)
                    DetailReplyActivity.lauch(DetailReplyActivity.this, dataList.get(position), detailID, pubTime);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 3) {
            if (data != null) {
                // The returned reply is added at index 0 and nothing is refetched, so it appears
                // at the top without changing minTime.
                IndexDetailComent bean = (IndexDetailComent) data.getExtras().getSerializable("publishResultBean");
                if (bean != null) {
                    dataList.add(0, bean);
                    replyAdapter.notifyDataSetChanged();

                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_icon:
                // The personal page opens only when the comment has a user object, using that
                // user's id.
                if (bean.getUser() != null)
                    PersonalPageActivity.lauch(this, bean.getUser().getUserId());
                break;
        }
    }
}
