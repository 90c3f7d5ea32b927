/*
 * Shows the user's subscribed columns in a pull-to-refresh list that pages in both directions.
 * onCreate builds the views and adapter in initView, then initList fetches page 1. Its callback
 * rewrites the shared mDatalist, toggles the empty and no-network overlays, and keeps loadPage as
 * the next page for load-more. Each row can unsubscribe in place, and a registered receiver
 * applies "Sub" broadcasts from elsewhere by inserting or removing rows in the same list. The
 * receiver is registered in initView and unregistered in finish.
 */
package com.norrilin.nnleraylib.lrnative.activity.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialListActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订阅页
 */
public class SubscriptionActivity extends BaseActivity implements  View.OnClickListener{
    /**
     * Adapter bound to mDatalist; every change to that list in this class is followed by
     * notifyDataSetChanged on this adapter.
     */
    private BaseRecycleViewAdapter<UserBean> mAdapter;
    private RelativeLayout rlNullData;
    private RecyclerView rvSub;
    private SuperSwipeRefreshLayout refSub;
    private List<UserBean> mDatalist;
    /**
     * Next page to request on load-more; starts at 1 and advances only after a response that
     * carries rows.
     */
    private int loadPage =1;
    /**
     * Starts this screen from any Context with no extras.
     */
    public static void lauch(Context context){
        Intent intent=new Intent(context, SubscriptionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview_common);
        // initView must run first because the request callbacks use mDatalist, mAdapter and the
        // refresh layout that it creates.
        initView();
        initList(true);
    }

    /**
     * 获取关注专栏列表
     */
    private void initList(final boolean isRefresh) {
        // A refresh always asks for page 1 and a load-more asks for loadPage; both share this
        // callback and branch on isRefresh.
        NetWorkFactory_2.getMeSubscribe(mContext, isRefresh ? 1 : loadPage, new RequestService.ListCallBack<UserBean>() {
            @Override
            public void onWin(BaseListBean<UserBean> bean) {
                colsePullRefresh();
                final List<UserBean> data = bean == null ? null : bean.getData();
                // hasData is true only for a non-null bean whose data list holds at least one row.
                boolean hasData = (bean == null || data == null || data.size() <= 0) ? false : true;
                if (isRefresh) {
                    if (hasData) {
                        // A refresh replaces the current rows; one that returns nothing clears
                        // them and shows the empty view.
                        mDatalist.clear();
                        mDatalist.addAll(data);
                        mAdapter.notifyDataSetChanged();
                        // Reset to 1 here and then raised by the hasData block below, so after a
                        // refresh with rows the next load-more asks for page 2; a refresh with no
                        // rows leaves loadPage as it was.
                        loadPage =1;
                    } else {
                        mDatalist.clear();
                        mAdapter.notifyDataSetChanged();
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (hasData) {
                        mDatalist.addAll(data);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An empty load-more with rows already shown returns early and changes
                        // nothing; an empty response with no rows shown brings up the empty view.
                        if (mDatalist.size() > 0) {
                            return;
                        } else {
                            rlNullData.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Any response with rows hides both overlays and advances loadPage, e.g. loading
                // page 2 makes the next load-more request page 3.
                if (hasData){
                    rlNullData.setVisibility(View.GONE);
                    rlNoInternet.setVisibility(View.GONE);
                    loadPage++;
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                colsePullRefresh();
                // With rows already on screen the error is only toasted so the list stays usable;
                // with none, the no-network overlay and its reload button are shown.
                boolean localHasData = mDatalist != null && mDatalist.size() > 0;
                if (localHasData) {
                    showToast(ex.getMessage());
                } else {
                    rlNoInternet.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onObjectCache(BaseListBean<UserBean> bean) {
                return false;
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    /**
     * Stops the spinner for either pull direction; every response callback calls it first.
     */
    private void colsePullRefresh() {
        if (refSub.isRefreshing())
            refSub.setRefreshing(false);
    }

    private void initView() {
        IntentFilter btype_sub = new IntentFilter();
        BroadCastUtils.addSubScription(btype_sub);
        // Registers the receiver for the subscription filter; finish unregisters it.
        BroadCastUtils.regist(this, itemBroastReceiver, btype_sub);
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        LRTextView tvTitle = titleBar.getTitle();
        MethodBean.setHeaderTextSize(tvTitle);
        tvTitle.setText("我的订阅");
        titleBar.autoSize();
        RelativeLayout inflate = (RelativeLayout) findViewById(R.id.ui_subcrition);
        rlNullData = (RelativeLayout) inflate.findViewById(R.id.ui_RlNull);
        rlNoInternet = (RelativeLayout) inflate.findViewById(R.id.ui_RlNotInternet);
        // tvReload on the no-network overlay is handled by onClick, which refreshes from page 1.
        tvReload = (LRTextView) rlNoInternet.findViewById(R.id.tvReload);
        tvReload.setOnClickListener(this);
        llLoading = (LinearLayout) inflate.findViewById(R.id.ui_Loading);
        ImageView ivAddent = (ImageView) findViewById(R.id.ivAddent);
        ivAddent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpecialListActivity.lauch(mContext);
            }
        });
        refSub = (SuperSwipeRefreshLayout) findViewById(R.id.refCommon);
        // BOTH enables pull-down, which runs onRefresh and loads page 1, and pull-up, which runs
        // onUpLoad and loads the next page.
        refSub.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        rvSub = (RecyclerView) findViewById(R.id.rvCommon);
        MethodBean.setRvNoExceptionVertical(rvSub,this);
        refSub.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                initList(true);
            }

            @Override
            public void onUpLoad() {
                initList(false);
            }
        });
        mDatalist = new ArrayList<>();
        mAdapter = new BaseRecycleViewAdapter<UserBean>(mContext, R.layout.item_allcircle_right, mDatalist) {
            @Override
            public void convert(final BaseViewHolder holder, final UserBean dataBean) {
                LRImageView ivTeamIcon = (LRImageView) holder.getView(R.id.ivTeamIcon);
                final IconTextView tvTeamIcon = (IconTextView) holder.getView(R.id.tvTeamIcon);
                // Hidden on every bind because rows are recycled; only a failed avatar load shows
                // it again, with the nickname as its icon text.
                tvTeamIcon.setVisibility(View.GONE);
                ivTeamIcon.loadCircleHeadWithListener(dataBean.getHeadImageUrl(), new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        tvTeamIcon.setIconText(dataBean.getNickName());
                        tvTeamIcon.setVisibility(View.VISIBLE);
                        // Returning false lets Glide carry on with its own failure handling after
                        // the text fallback is shown.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });
                LRTextView tvAllCircleName = (LRTextView) holder.getView(R.id.tvAllCircleName);
                MethodBean.setTextViewSize_26(tvAllCircleName);
                tvAllCircleName.setText(dataBean.getNickName());

                ImageView ivAllCircleAttention = (ImageView) holder.getView(R.id.ivAllCircleAttention);
                ivAllCircleAttention.setImageResource(R.drawable.subscription);
                ivAllCircleAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than taken from the bind-time
                        // bean, because broadcasts and earlier removals shift rows; NO_POSITION
                        // means the row has no current adapter position, so the click is dropped.
                        int clickPos = holder.getAdapterPosition();
                        if (clickPos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        final UserBean clickedBean = mDatalist.get(clickPos);
                        // Sends the action for this row's user id; the list changes only when the
                        // callback reports success, and a failure keeps the row and shows a toast.
                        OperationManagementTools.userFarouriteAction(mContext, clickedBean.getUserId(), 11,true , "", new ActionCallBack() {
                            @Override
                            public void onSuccess(String response) {
                                // The row picked at click time is removed from the shared list
                                // when the call succeeds.
                                mDatalist.remove(clickedBean);
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailed(String error) {
                                showToast("取消失败");
                            }
                        });
                    }
                });
                LRTextView tvAllCircleComment = (LRTextView) holder.getView(R.id.tvAllCircleComment);
                MethodBean.setTextViewSize_24(tvAllCircleComment);
                tvAllCircleComment.setText("");
                // The text is cleared first so a recycled row never keeps another user's intro;
                // the intro is shown only when it is non-empty and not the string "0".
                if (!TextUtils.isEmpty(dataBean.getIntroduce()) && !dataBean.getIntroduce().equals("0"))
                    tvAllCircleComment.setText(dataBean.getIntroduce());
                LRTextView tvArcitle = (LRTextView) holder.getView(R.id.tvArcitle);
                MethodBean.setTextViewSize_20(tvArcitle);
                // Defaults to 0 and is replaced by the article count when that string is
                // non-empty.
                tvArcitle.setText("文章 : " + 0);
                if (!TextUtils.isEmpty(dataBean.getArticleCount()))
                    tvArcitle.setText("文章 : " + dataBean.getArticleCount());
                LRTextView tvFanc = (LRTextView) holder.getView(R.id.tvFanc);
                MethodBean.setTextViewSize_20(tvFanc);
                // The fan count replaces the 0 default only when it is non-empty and not "0".
                tvFanc.setText("粉丝 : " + 0);
                if (!TextUtils.isEmpty(dataBean.getFansCount()) && !dataBean.getFansCount().equals("0"))
                    tvFanc.setText("粉丝 : " + dataBean.getFansCount());
            }
        };
        rvSub.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Opens the column detail only when the tapped row has a non-empty user id.
                if (!TextUtils.isEmpty(mDatalist.get(postion).getUserId()))
                    OperationManagementTools.skipColumnDetailAcitvity(mContext,mDatalist.get(postion).getUserId());
            }
        });
    }
    /**
     * Extra key under which a "Sub" broadcast carries the changed UserBean.
     */
    public static final String XIUGAI_BEAN="XIUGAI_BEAN";
    private BroadcastReceiver itemBroastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            final String action = intent.getAction();
            // Only the "Sub" action is handled; any other action falls through with no effect.
            switch (action) {
                case "Sub":
                    final UserBean serializableExtra = (UserBean) intent.getSerializableExtra(XIUGAI_BEAN);
                    refreshSubList(serializableExtra);
                    break;
            }
        }
    };
    private void refreshSubList(UserBean serializableExtra) {
        // A getIsFlow of 1 inserts the bean at the top. Any other value removes the first row with
        // the same user id, or nothing if no row matches. Afterwards the empty view follows the
        // list size, e.g. removing the last row shows it.
        if (serializableExtra.getIsFlow()!=1){//取消订阅
            for (int i = 0; i < mDatalist.size(); i++) {
                if (mDatalist.get(i).getUserId().equals(serializableExtra.getUserId())){
                    mDatalist.remove(i);
                    break;
                }
            }
        }else{//添加订阅
            mDatalist.add(0,serializableExtra);
        }
        if (mDatalist.size()==0){
            rlNullData.setVisibility(View.VISIBLE);
        }else{
            rlNullData.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvReload) {
            initList(true);
        }
    }

    @Override
    public void finish() {
        // Unregisters the receiver registered in initView before the activity finishes.
        BroadCastUtils.unRegist(this, itemBroastReceiver);
        super.finish();
    }
}
