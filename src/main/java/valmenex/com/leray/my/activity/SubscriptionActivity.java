/*
 * Shows a pull-to-refresh list of AttentPerson entries held in mDatalist, which the network
 * callbacks, the row unsubscribe button and a broadcast receiver all change in place before
 * calling notifyDataSetChanged. onCreate builds the views and registers the receiver in initView,
 * then loads page 1 as a refresh. Pulling down reloads page 1, and pulling up requests loadPage,
 * which advances after every non-empty page. Subscription changes made elsewhere arrive as "Sub"
 * broadcasts and are merged into the list without a reload. The receiver is unregistered in
 * finish.
 */
package valmenex.com.leray.my.activity;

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
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.bean.AttentPerson;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialListActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import valmenex.com.leray.view.PullToRefreshRecyclerView;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.BroadCastUtils;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

import org.xutils.common.Callback;

/*
* 我的订阅
* */
public class SubscriptionActivity extends BaseActivity implements View.OnClickListener {

    private PullToRefreshRecyclerView rvSubscription;
    private RelativeLayout rlNullData;
    private BaseRecycleViewAdapter<AttentPerson> mAdapter;
    private List<AttentPerson> mDatalist;
    /**
     * Page sent on load-more. A non-empty refresh sets it to 1 and the increment at the end of
     * onWin then makes it 2, so the next pull-up asks for page 2, then 3, and so on.
     */
    private int loadPage = 1;//加载页码
    /**
     * Extra keys for the "Sub" broadcast: Intent_Id carries the serialized AttentPerson and
     * Intent_isFav an int, where 1 means subscribed.
     */
    public static final String Intent_Id = "Intent_Id";
    public static final String Intent_isFav = "Intent_isFav";
    /**
     * Handles only the "Sub" action; any other action matches no case and is ignored.
     */
    private BroadcastReceiver itemBroastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "Sub"://订阅状态变化
                    AttentPerson personId = (AttentPerson) intent.getSerializableExtra(Intent_Id);
                    // A missing extra yields -1, which refreshSubList treats as a removal because
                    // only 1 adds.
                    int isFav = intent.getIntExtra(Intent_isFav, -1);
                    refreshSubList(personId, isFav);
                    break;
            }
        }
    };

    //刷新订阅列表
    private void refreshSubList(AttentPerson person, int isFav) {
        // A value of 1 puts the person at index 0 so the new subscription shows first; any other
        // value removes the first entry with an equal userId, and a removal with no match leaves
        // the list as it was.
        if (isFav == 1) {
            mDatalist.add(0, person);
        } else {
            for (int i = 0; i < mDatalist.size(); i++) {
                // Matching is by userId, so the person from the broadcast does not have to be the
                // same object that the list holds.
                if (mDatalist.get(i).getUserId().equals(person.getUserId())) {
                    mDatalist.remove(i);
                    break;
                }
            }
        }
        // Checked after both adding and removing, so removing the last entry shows the empty view
        // and adding one hides it.
        if (mDatalist.size() == 0) {
            rlNullData.setVisibility(View.VISIBLE);
        } else {
            rlNullData.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview_common);
        initView();
        initList(true);
    }

    //加载列表 
    private void initList(final boolean isRefresh) {
        // A refresh always asks for page 1; only load-more sends loadPage.
        NetWorkFactory_2.getMeSubscribe(mContext, isRefresh ? 1 : loadPage, new RequestService.ListCallBack<AttentPerson>() {
            @Override
            public void onWin(BaseListBean<AttentPerson> rt) {
                // The spinner is stopped first, so it also stops on the early return further down.
                colsePullRefresh();
                List<AttentPerson> mData = rt.getData();
                boolean isBl = false;
                // isBl is true only when the page holds at least one entry.
                if (rt != null && mData != null && mData.size() > 0) {
                    isBl = true;
                }
                //查询成功
                if (isRefresh) {//刷新
                    // A refresh replaces the list. An empty refresh clears it and shows the empty
                    // view.
                    if (isBl) {
                        mDatalist.clear();
                        mDatalist.addAll(mData);
                        mAdapter.notifyDataSetChanged();
                        // Reset to 1 so that the increment below leaves 2 for the next load-more.
                        loadPage = 1;
                    } else {
                        mDatalist.clear();
                        mAdapter.notifyDataSetChanged();
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {//加载更多
                    if (isBl) {
                        mDatalist.addAll(mData);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An empty load-more with rows already shown returns here, so the rows,
                        // the views and loadPage stay as they are, and the next pull-up asks for
                        // the same page again.
                        if (mDatalist.size() > 0) {
                            return;
                        } else {
                            rlNullData.setVisibility(View.VISIBLE);
                        }

                    }
                }
                // Only a non-empty page hides the empty and no-network views and moves loadPage on
                // by one.
                if (isBl) {
                    rlNullData.setVisibility(View.GONE);
                    rlNoInternet.setVisibility(View.GONE);
                    loadPage++;
                }
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                //查询失败
                colsePullRefresh();
                //已有数据弹 toast，否则显示网络断开
                boolean isHaveData = false;
                // With rows on screen a failure only shows a toast with the exception message.
                // With none it shows the no-network layout, whose tvReload starts a refresh.
                if (mDatalist != null && mDatalist.size() > 0) {
                    isHaveData = true;
                }
                if (isHaveData) {
                    showToast(e.getMessage());
                } else {
                    rlNoInternet.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseListBean<AttentPerson> rt) {
                return false;
            }
        });
    }

    //刷新操作后关闭
    private void colsePullRefresh() {
        // onRefreshComplete is called only while a pull is active; the first load from onCreate is
        // not started by a pull.
        if (rvSubscription.isRefreshing()) {
            rvSubscription.onRefreshComplete();
        }
    }

    /**
     * Starts the screen with no extras; the list always comes from the network.
     */
    public static void lauch(Context mContext) {
        Intent mIntent = new Intent(mContext, SubscriptionActivity.class);
        mContext.startActivity(mIntent);
    }

    private void initView() {
        // The receiver is registered for the subscription action through BroadCastUtils and stays
        // registered until finish.
        IntentFilter intentFilter = new IntentFilter();
        BroadCastUtils.addSubScription(intentFilter);
        BroadCastUtils.regist(this, itemBroastReceiver, intentFilter);

        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        TextView tvTitle = titleBar.getTitle();
        MethodBean_2.setHeaderTextSize(tvTitle);
        tvTitle.setText("我的订阅");
        titleBar.autoSize();

        RelativeLayout rlHead = (RelativeLayout) findViewById(R.id.ui_subcrition);
        rlNullData = (RelativeLayout) rlHead.findViewById(R.id.ui_RlNull);//数据为空
        rlNoInternet = (RelativeLayout) rlHead.findViewById(R.id.ui_RlNotInternet);//无网络
        tvReload = (TextView) rlNoInternet.findViewById(R.id.tvReload);
        // Taps on tvReload go to this activity's onClick, which reloads page 1.
        tvReload.setOnClickListener(this);
        llLoading = (LinearLayout) rlHead.findViewById(R.id.ui_Loading);//加载图

        ImageView ivAddent = (ImageView) findViewById(R.id.ivAddent);
        // The add icon opens SpecialListActivity.
        ivAddent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpecialListActivity.lauch(mContext);
            }
        });
        rvSubscription = (PullToRefreshRecyclerView) findViewById(R.id.rvCommon);
        MethodBean.setRvVertical(rvSubscription.getRefreshableView(), this);
        // BOTH turns on pull-down for a refresh and pull-up for loading more.
        rvSubscription.setMode(PullToRefreshBase.Mode.BOTH);
        rvSubscription.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                initList(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                initList(false);
            }
        });
        // The same list object is passed to the adapter and is never replaced, so changes made to
        // it in place followed by notifyDataSetChanged update the rows.
        mDatalist = new ArrayList<>();
        mAdapter = new BaseRecycleViewAdapter<AttentPerson>(mContext, R.layout.item_allcircle_right, mDatalist) {
            @Override
            public void convert(final BaseViewHolder holder, AttentPerson itemData) {
                NaImageView ivTeamIcon = (NaImageView) holder.getView(R.id.ivTeamIcon);
                ivTeamIcon.loadRoundImageWithDefault(itemData.getHeadImageUrl());
                TextView tvAllCircleName = (TextView) holder.getView(R.id.tvAllCircleName);
                MethodBean_2.setTextViewSize_26(tvAllCircleName);
                tvAllCircleName.setText(itemData.getNickName());
                ImageView ivAllCircleAttention = (ImageView) holder.getView(R.id.ivAllCircleAttention);
                ivAllCircleAttention.setImageResource(R.drawable.subscription);
                ivAllCircleAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //取消订阅
                        int clickPos = holder.getAdapterPosition();
                        // NO_POSITION means the holder is no longer bound to a row, so the tap is
                        // ignored.
                        if (clickPos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // Keeping the object rather than the index lets the later removal find it
                        // by equality, even if rows shift while the request is pending.
                        final AttentPerson clickedBean = mDatalist.get(clickPos);
                        OperationManagementTools.userFarouriteAction(mContext, clickedBean.getUserId(), 11, true, new ActionCallBack() {
                            @Override
                            public void onSuccess(String msg) {
                                // The row picked at click time is removed when the server replies.
                                mDatalist.remove(clickedBean);
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailed(String msg) {
                                // On failure the row stays in the list and only a toast is shown.
                                showToast("取消失败");
                            }
                        });
                    }
                });
                TextView tvAllCircleComment = (TextView) holder.getView(R.id.tvAllCircleComment);
                MethodBean_2.setTextViewSize_24(tvAllCircleComment);
                // An introduction of "0" is treated as absent. The text is cleared when it is
                // absent, so recycled holders do not keep the old text.
                if (!TextUtils.isEmpty(itemData.getIntroduce()) && !itemData.getIntroduce().equals("0")) {
                    tvAllCircleComment.setText(itemData.getIntroduce());
                } else {
                    tvAllCircleComment.setText("");
                }
                TextView tvArcitle = (TextView) holder.getView(R.id.tvArcitle);
                MethodBean_2.setTextViewSize_20(tvArcitle);
                if (!TextUtils.isEmpty(itemData.getArticleCount())) {
                    tvArcitle.setText("文章 : " + itemData.getArticleCount());
                } else {
                    tvArcitle.setText("");
                }
                TextView tvFanc = (TextView) holder.getView(R.id.tvFanc);
                MethodBean_2.setTextViewSize_20(tvFanc);
                // A fan count of "0" is hidden, but an article count of "0" is still shown. Both
                // are cleared when skipped, so recycled views show no stale text.
                if (!TextUtils.isEmpty(itemData.getFansCount()) && !itemData.getFansCount().equals("0")) {
                    tvFanc.setText("粉丝 : " + itemData.getFansCount());
                } else {
                    tvFanc.setText("");
                }
            }
        };
        rvSubscription.getRefreshableView().setAdapter(mAdapter);
        // Opens column detail for the tapped row's userId, and does nothing when the userId is
        // empty.
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                //专栏详情
                if (!TextUtils.isEmpty(mDatalist.get(postion).getUserId())) {
                    OperationManagementTools.skipColumnDetailAcitvity(mContext, mDatalist.get(postion).getUserId());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvReload://网络重新加载
                // A retry is a full refresh from page 1.
                initList(true);
                break;

        }

    }

    @Override
    public void finish() {
        // Unregistered before super.finish(); this is the only place the receiver is unregistered.
        BroadCastUtils.unRegist(this, itemBroastReceiver);
        super.finish();
    }
}
