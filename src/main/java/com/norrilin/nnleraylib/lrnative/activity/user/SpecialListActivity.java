/*
 * Shows a pull-to-refresh, paged list of users fetched from the network, each row with an avatar,
 * a name, an intro, article and fan counts, and a follow toggle. initData requests a page and
 * either replaces the list (refresh) or appends to it (load more), while page holds the next page
 * number to fetch. Tapping a row's follow icon calls OperationManagementTools, updates that row's
 * UserBean in place and broadcasts the bean. itemBroastReceiver applies follow changes broadcast
 * elsewhere, using skipBroadCast to ignore the broadcast this screen just sent, and onResume
 * reloads page one when hasChanged was set.
 */
package com.norrilin.nnleraylib.lrnative.activity.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.NetworkException;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.ViewUtils;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

public class SpecialListActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView rvAllSpecial;
    /**
     * The adapter is built over this same list instance, so rows change only when this list is
     * mutated and a notify call follows.
     */
    private List<UserBean> dataList = new ArrayList<>();
    private BaseRecycleViewAdapter<UserBean> adapter;
    private VerticalSwipeRefreshLayout pullRv;
    /**
     * Next page to request on load-more; it stays 1 until the first non-empty response, which is
     * what onFailed uses to tell whether anything has been shown yet.
     */
    private int page = 1;
    /*为true时在onResume中重新加载*/
    public boolean hasChanged = false;

    public static void lauch(Context activity) {
        activity.startActivity(new Intent(activity, SpecialListActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Unregistered at destroy so no broadcast arrives after the list is gone.
        BroadCastUtils.unRegist(this, itemBroastReceiver);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special);
        initView();
        // The loading view is made visible before the first request; the refresh indicator is
        // stopped through closeRefresh when a response arrives.
        llLoading.setVisibility(View.VISIBLE);
        initData(true);

        // The filter is filled by BroadCastUtils and registered after the first request starts;
        // the matching unregister is in onDestroy.
        IntentFilter itemFilter = new IntentFilter();
        BroadCastUtils.addSubScription(itemFilter);
        BroadCastUtils.regist(this, itemBroastReceiver, itemFilter);
    }

    @Override
    protected void closeRefresh() {
        // Stops the pull-to-refresh spinner as well, for both pull-down and pull-up; called first
        // in both onWin and onFailed.
        super.closeRefresh();
        if (pullRv.isRefreshing()) {
            pullRv.setRefreshing(false);
        }
    }

    private void initData(final boolean isRefresh) {
        // A refresh always asks for page 1 regardless of the current page; load-more asks for the
        // stored page.
        NetWorkFactory_2.getExpertAll(this, isRefresh ? 1 : page, new RequestService.ListCallBack<UserBean>() {
            @Override
            public void onWin(BaseListBean<UserBean> baseListBean) {
                closeRefresh();
                // A null bean, a null data list and an empty list are all treated the same way, as
                // no data.
                boolean noMoreData = baseListBean == null || (baseListBean != null && (baseListBean.getData() == null ||
                        baseListBean.getData().size() <= 0));
                if (isRefresh) {
                    pullRv.setVisibility(View.VISIBLE);
                    if (noMoreData) {
                        // An empty refresh keeps any rows already shown instead of clearing them;
                        // the empty-state view appears only when nothing was ever loaded.
                        if (dataList.size() > 0)
                            return;
                        rlNullData.setVisibility(View.VISIBLE);
                    } else {
                        dataList.clear();
                        dataList.addAll(baseListBean.getData());
                        adapter.notifyDataSetChanged();
                        // Reset to 1 here and incremented below, so after a successful refresh
                        // page is 2. For example, refresh, then two load-mores, request pages 1, 2
                        // and 3 and leave page at 4.
                        page = 1;
                    }
                } else {
                    if (noMoreData) {
                        showToast("\u6682\u65e0\u66f4\u591a\u6570\u636e");
                    } else {
                        dataList.addAll(baseListBean.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
                // Only a non-empty response advances page, so an empty load-more retries the same
                // page next time.
                if (!noMoreData) {
                    page++;
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                closeRefresh();
                // Only NetworkException gets feedback; other failures just stop the spinner.
                if (throwable instanceof NetworkException) {
                    // page is still 1 only if no page has loaded yet, so the whole list is swapped
                    // for the no-internet view; otherwise the loaded rows stay and only a toast is
                    // shown.
                    if (page == 1) {
                        pullRv.setVisibility(View.GONE);
                        rlNoInternet.setVisibility(View.VISIBLE);
                    } else {
                        showToast("\u7f51\u7edc\u51fa\u9519\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
                    }
                }
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseListBean<UserBean> baseListBean) {
                return false;
            }
        });
    }

    private void initView() {
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        rlNoInternet = (RelativeLayout) findViewById(R.id.ui_RlNotInternet);
        tvReload = (LRTextView) rlNoInternet.findViewById(R.id.tvReload);
        tvReload.setOnClickListener(this);

        RelativeLayout mainView = (RelativeLayout) findViewById(R.id.mainlayout);
        ViewUtils.setViewMarginWithRelative(true, mainView, WxApplication.WIDTH, ViewUtils.actionHeight_90, 0, style_2.statusBarHeight, 0, 0);
        ImageView ivBack = (ImageView) findViewById(R.id.ivBack);
        RelativeLayout rlLeft = (RelativeLayout) findViewById(R.id.rlLeft);
        rlLeft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        LRTextView tvTitle = (LRTextView) findViewById(R.id.tvTitle);
        MethodBean.setHeaderTextSize(tvTitle);
        tvTitle.setText("\u5168\u90e8\u4e13\u680f");
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));

        pullRv = (VerticalSwipeRefreshLayout) findViewById(R.id.pullSpecialRv);
        // BOTH enables pull-down, which calls onRefresh and reloads page 1, and pull-up, which
        // calls onUpLoad and appends the next page.
        pullRv.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        pullRv.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            public void onRefresh() {
                initData(true);
            }

            public void onUpLoad() {
                initData(false);
            }
        });

        rvAllSpecial = (RecyclerView) findViewById(R.id.rvSpecial);
        MethodBean.setRvVertical(rvAllSpecial, mContext);

        adapter = new BaseRecycleViewAdapter<UserBean>(mContext, R.layout.item_attention_special, dataList) {
            @Override
            public void convert(final BaseViewHolder holder, final UserBean dataBean) {
                LRImageView ivHead = (LRImageView) holder.getView(R.id.ivAttentionPlayerHead);
                final IconTextView tvIcon = (IconTextView) holder.getView(R.id.tvAttentionPlayerHead);
                // Rows are recycled, so the fallback icon is hidden on every bind and shown again
                // only if this avatar fails to load.
                tvIcon.setVisibility(View.GONE);
                ivHead.loadCircleHeadWithListener(dataBean.getHeadImageUrl(), new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        tvIcon.setIconText(dataBean.getNickName());
                        tvIcon.setVisibility(View.VISIBLE);
                        // Returning true tells Glide the failure is handled, so the target's own
                        // failure handling is skipped and the nickname icon stands in for the
                        // avatar.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });

                LRTextView tvName = (LRTextView) holder.getView(R.id.tvAttentionPlayerName);
                MethodBean.setTextViewSize_26(tvName);
                tvName.setText("");
                tvName.setText(dataBean.getNickName());

                ImageView ivPrivateTalk = (ImageView) holder.getView(R.id.ivPrivateTalk);
                // getIsFlow() of 1 means followed and any other value means not followed; the
                // click handler below writes 1 or 2.
                boolean isvisitorLogined = dataBean.getIsFlow() == 1;
                if (!isvisitorLogined) {
                    ivPrivateTalk.setImageResource(R.drawable.unsubscription);
                } else {
                    ivPrivateTalk.setImageResource(R.drawable.subscription);
                }
                ivPrivateTalk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user and the current follow state are read through
                        // getAdapterPosition() at click time, while the bean updated in onSuccess
                        // is the one captured at bind.
                        OperationManagementTools.userFarouriteAction(mContext, dataList.get(holder.getAdapterPosition()).getUserId(), 11, dataList.get(holder.getAdapterPosition()).getIsFlow() == 1, "", new ActionCallBack() {
                            @Override
                            public void onSuccess(String data) {
                                Intent mIntent = new Intent();
                                boolean isFlowed = dataBean.getIsFlow() == 1;
                                if (!isFlowed) {
                                    dataBean.setIsFlow(1);
                                    try {
                                        // Fan counts are strings; a count that does not parse is
                                        // left unchanged, since the exception is swallowed. For
                                        // example, "5" becomes "6" on follow.
                                        int i = Integer.parseInt(dataBean.getFansCount()) + 1;
                                        dataBean.setFansCount(i + "");
                                    } catch (Exception e) {
                                    }
                                } else {
                                    dataBean.setIsFlow(2);
                                    try {
                                        // A count of exactly "0" is not decremented on unfollow,
                                        // so an unfollow never writes "-1" from zero.
                                        if (!dataBean.getFansCount().equals("0")) {
                                            int i = Integer.parseInt(dataBean.getFansCount()) - 1;
                                            dataBean.setFansCount(i + "");
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                                // The row is redrawn to show the new icon and fan count, then the
                                // updated bean is broadcast for other screens.
                                notifyItemChanged(holder.getAdapterPosition());
                                mIntent.putExtra("XIUGAI_BEAN", dataBean);
                                // Must be set before sending, because this screen's own receiver
                                // also gets the broadcast and clears the flag when it does.
                                skipBroadCast = true;
                                BroadCastUtils.sendSubScription(mContext, mIntent);
                            }

                            @Override
                            public void onFailed(String data) {
                                showToast(data);
                            }
                        });
                    }
                });
                LRTextView tvComment = (LRTextView) holder.getView(R.id.tvAllCircleComment);
                MethodBean.setTextViewSize_24(tvComment);
                // Cleared first so that a recycled row does not keep the previous user's intro
                // when this one is empty or "0".
                tvComment.setText("");
                if (!TextUtils.isEmpty(dataBean.getIntroduce()) && !dataBean.getIntroduce().equals("0"))
                    tvComment.setText(dataBean.getIntroduce());

                LRTextView tvArticle = (LRTextView) holder.getView(R.id.tvArcitle);
                MethodBean.setTextViewSize_20(tvArticle);
                // Cleared first for the same reason, since the article line is filled only when a
                // count is present.
                tvArticle.setText("");
                if (!TextUtils.isEmpty(dataBean.getArticleCount()))
                    tvArticle.setText("\u6587\u7ae0 : " + dataBean.getArticleCount());

                LRTextView tvFans = (LRTextView) holder.getView(R.id.tvFanc);
                MethodBean.setTextViewSize_20(tvFans);
                tvFans.setText("");
                tvFans.setText("\u7c89\u4e1d : " + dataBean.getFansCount());
            }
        };
        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The row position indexes dataList directly to open that user's column detail
                // screen.
                OperationManagementTools.skipColumnDetailAcitvity(mContext, dataList.get(postion).getUserId());
            }
        });
        rvAllSpecial.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // The flag is cleared before reloading so that the reload happens only once per change;
        // the reload runs before super.onResume().
        if (hasChanged) {
            hasChanged = false;
            initData(true);
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvReload) {
            initData(true);
        }
    }

    /**
     * 本页自己发出的订阅广播无需再处理，发送前先打此标
     */
    private boolean skipBroadCast;
    private BroadcastReceiver itemBroastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            String action = intent.getAction();
            switch (action) {
                case "Sub":
                    // The first "Sub" broadcast after a local toggle is taken to be this screen's
                    // own broadcast, which onSuccess has already applied, so it is dropped and the
                    // flag is reset.
                    if (skipBroadCast) {
                        skipBroadCast = false;
                        return;
                    }
                    UserBean data = (UserBean) intent.getSerializableExtra("XIUGAI_BEAN");
                    if (data == null)
                        return;
                    // Only the first row with a matching userId is updated, and only its follow
                    // state is copied; the fan count is not taken from the broadcast bean.
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).getUserId().equals(data.getUserId())) {
                            dataList.get(i).setIsFlow(data.getIsFlow());
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                    break;
            }
        }
    };
}
