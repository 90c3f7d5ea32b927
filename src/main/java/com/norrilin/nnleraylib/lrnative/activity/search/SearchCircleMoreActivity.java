/*
 * Shows the full list of circles that match a search key, opened through lauch with a title and
 * the key as intent extras. onCreate reads the extras. initView wires up the title bar, a two-way
 * swipe layout and a row adapter over mList, and then initData(true) loads page 1. Pulling down
 * reloads page 1 and replaces the rows; pulling up asks for the stored page number and appends.
 * Tapping a row opens the circle, and tapping its follow icon goes through operDelete, which
 * changes the follow state on the server and then in mList.
 */
package com.norrilin.nnleraylib.lrnative.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 圈子更多搜索
 */

public class SearchCircleMoreActivity extends BaseActivity {

    /**
     * Intent extra keys shared by lauch and onCreate: the group name becomes the title bar text,
     * and the search key is sent with each request and highlighted in each row.
     */
    public static final String GROUP_NAME = "GROUP_NAME";
    public static final String SEARCH_KEY = "SEARCH_KEY";
    private String title, searchKey;
    private RecyclerView rvSearchMore;
    private BaseRecycleViewAdapter mAdapter;
    private VerticalSwipeRefreshLayout verSearchMore;
    /**
     * Backing list handed to the adapter at construction; loads replace or extend it in place and
     * then notify the adapter, so it must stay the same instance.
     */
    private List<AllCircleDetailListBean> mList = new ArrayList<>();
    /**
     * Next page to request when loading more. A refresh with data resets it to 1, and every
     * non-empty response then adds one, so after the first page it holds 2.
     */
    private int page=1;

    /**
     * Starts the screen from any Context; the group name and key travel as string extras that
     * onCreate reads back.
     */
    public static void lauch(Context context, String groupName, String key) {
        Intent intent = new Intent(context, SearchCircleMoreActivity.class);
        intent.putExtra(GROUP_NAME, groupName);
        intent.putExtra(SEARCH_KEY, key);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_circle_more);
        title = getIntent().getStringExtra(GROUP_NAME);
        searchKey = getIntent().getStringExtra(SEARCH_KEY);
        // initView must run before initData, because the response handlers use the adapter, the
        // swipe layout and the empty view that it looks up.
        initView();
        initData(true);
    }

    private void initView() {
        RelativeLayout rlTitleBar = findViewById(R.id.llBBS_TitleBar);
        titleBar = rlTitleBar.findViewById(R.id.titleBar);
        titleBar.setTitle(title);
        titleBar.autoSize();
        llLoading = findViewById(R.id.ui_Loading);
        rlNullData = findViewById(R.id.ui_RlNull);

        verSearchMore = findViewById(R.id.verSearchMore);
        verSearchMore.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        // With direction BOTH, pull-down calls onRefresh (reload the first page, replacing the
        // rows) and pull-up calls onUpLoad (append the next page).
        verSearchMore.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                maxTime="";
                minTime="";
                initData(true);
            }
            @Override
            public void onUpLoad() {
                initData(false);
            }
        });
        rvSearchMore = findViewById(R.id.rvSearchMore);
        MethodBean.setRvNoExceptionVertical(rvSearchMore,mContext);
        mAdapter = new BaseRecycleViewAdapter<AllCircleDetailListBean>(mContext, R.layout.item_allcircle_right, mList) {

            // Binds one circle: a rounded picture with a default icon, the name with the search
            // key highlighted in red, and a follow icon. The three count views of the shared item
            // layout are hidden here.
            @Override
            public void convert(final BaseViewHolder holder, final AllCircleDetailListBean dataBean) {
                LRImageView ivTeamIcon = holder.getView(R.id.ivTeamIcon);
                ivTeamIcon.loadRoundImageWithDefault(dataBean.getCirclePic(), ConstantsBean.DEFAULTE_USERICON);
                LRTextView tvTeamtName = holder.getView(R.id.tvAllCircleName);
                tvTeamtName.setText(MethodBean.highLightKeyWord(ContextCompat.getColor(mContext,R.color.color_FF0000),dataBean.getCircleName(),searchKey));
                final ImageView ivAttention = holder.getView(R.id.ivAllCircleAttention);

                // An isFlow of 1 picks the attention1_red icon; any other value shows
                // attention_red.
                if (dataBean.getIsFlow() == 1) {
                    ivAttention.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention1_red));
                } else {
                    ivAttention.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention_red));
                }
                // The position is read at click time through getAdapterPosition, so it matches the
                // row's current place in mList. An isFlow of 1 sends isCancel true.
                ivAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataBean.getIsFlow() == 1) {
                            operDelete(holder.getAdapterPosition(), true);
                        } else {
                            operDelete(holder.getAdapterPosition(), false);
                        }
                    }
                });
                LRTextView tvAllCircleComment = holder.getView(R.id.tvAllCircleComment);
                tvAllCircleComment.setVisibility(View.GONE);
                LRTextView tvAllCircleContributeNumber = holder.getView(R.id.tvArcitle);
                tvAllCircleContributeNumber.setVisibility(View.GONE);
                LRTextView tvAllCircleMemberCount = holder.getView(R.id.tvFanc);
                tvAllCircleMemberCount.setVisibility(View.GONE);
            }
        };
        // Rows map one-to-one to mList, so the clicked position picks the circle passed to
        // skipTeamActivity.
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                OperationManagementTools.skipTeamActivity(mContext, mList.get(position));
            }
        });
        rvSearchMore.setAdapter(mAdapter);
    }
    /**
     * Besides running the base class behaviour, stops the swipe layout's spinner, so both pull
     * directions end here.
     */
    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        verSearchMore.setRefreshing(false);;
    }

    /**
     * A refresh always asks for page 1; loading more asks for the stored page.
     */
    private void initData(final boolean isRefresh) {
        int current=isRefresh?1:page;
        NetWorkFactory_2.getSearchCircle(mContext, searchKey,current, new RequestService.ListCallBack<AllCircleDetailListBean>() {
            @Override
            public void onWin(BaseListBean<AllCircleDetailListBean> baseBean) {
                // A null bean, null data and an empty list all count as no data.
                boolean isNull = baseBean == null || baseBean.getData() == null || baseBean.getData().size() <= 0;
                closeRefresh();
                // A refresh with data replaces the rows and sets page to 1. A refresh with no data
                // only shows the empty view, and the old rows stay.
                if (isRefresh) {
                    if (!isNull) {
                        mList.clear();
                        mList.addAll(baseBean.getData());
                        mAdapter.notifyDataSetChanged();
                        page=1;
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!isNull) {
                        // Example: with 20 rows present and 10 arriving, rows 20 to 29 are
                        // announced as inserted instead of redrawing the whole list.
                        int positionStart = mList.size();
                        mList.addAll(baseBean.getData());
                        mAdapter.notifyItemRangeInserted(positionStart, baseBean.getData().size());
                        // The listener removes itself on its first call, so the list scrolls down
                        // by calWidth(80) only once, after the new rows have been laid out.
                        rvSearchMore.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                rvSearchMore.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                rvSearchMore.smoothScrollBy(0, MethodBean.calWidth(80));
                            }
                        });
                    } else {
                        showToast("暂无更多数据");
                    }
                }
                // Trace: a refresh sets page to 1 and this step makes it 2; the next pull-up
                // requests 2 and leaves 3. An empty page leaves the value unchanged, so a later
                // pull-up asks for the same page again.
                if(!isNull){
                    page++;
                }
            }
            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback){
                closeRefresh();
                showToast("加载失败");

            }
            @Override
            public void onCancel(Callback.CancelledException cancelledException){

            }
            @Override
            public void onDone(){

            }
            @Override
            public boolean onObjectCache(BaseListBean<AllCircleDetailListBean> userCircleInfoBaseListBean){
                return false;
            }
        });
    }
    /**
     * Follows or unfollows the circle at position through userFarouriteAction, passing its circle
     * id. The state is read before the call and flipped only on success, 1 becoming 0 and anything
     * else becoming 1. The whole list is then redrawn so the icon updates.
     */
    private void operDelete(final int position, final boolean isCancel) {
        final AllCircleDetailListBean allCircleDetailListBean = mList.get(position);
        final boolean attent = mList.get(position).getIsFlow() == 1;
        OperationManagementTools.userFarouriteAction(mContext, allCircleDetailListBean.getCircleId(), 202, isCancel, "", new ActionCallBack() {
            @Override
            public void onSuccess(String msg) {
                showToast(msg);
                if (attent) {
                    mList.get(position).setIsFlow(0);
                } else {
                    mList.get(position).setIsFlow(1);
                }
                mAdapter.notifyDataSetChanged();
            }
            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        });
    }
}
