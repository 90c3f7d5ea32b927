/*
 * Shows a paged list of experts, each with a follow toggle, and opens an expert's detail page when
 * a row is tapped. The adapter is bound to dataList, which is changed in place, so notifying the
 * adapter redraws it. Pull-down reloads page 1 and pull-up appends the next page, and the page
 * counter advances only after a response with data. Tapping a toggle sends a follow or unfollow
 * request, then flips the row's state and broadcasts the change. Setting hasChanged to true makes
 * the next onResume reload the list.
 */
package valmenex.com.leray.index.acticity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.utlis.ViewUtils;
import com.norrilin.nnleraylib.view.NaImageView;

import org.xutils.common.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.bean.AttentPerson;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.net.NetworkException;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.BroadCastUtils;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

public class SpecialListActivity extends BaseActivity implements View.OnClickListener {
    private VerticalSwipeRefreshLayout pullRv;
    private RecyclerView rvAllSpecial;
    /**
     * Bound to dataList, so the list is mutated in place and never replaced.
     */
    private BaseRecycleViewAdapter<AttentPerson> adapter;

    private List<AttentPerson> dataList = new ArrayList<>();
    /**
     * Next page for load-more. It stays 1 until a request has returned data, which onFailed uses
     * to tell a first load from a later one.
     */
    private int page = 1;
    /**
     * When true at onResume, a full refresh runs and the flag is cleared first, so it reloads only
     * once.
     */
    public boolean hasChanged = false;

    public static void lauch(Context context) {
        Intent intent = new Intent(context, SpecialListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special);
        initView();

        // The loading view is made visible before the first request is sent.
        llLoading.setVisibility(View.VISIBLE);
        initData(true);
    }

    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        // The spinner is stopped only if it is running.
        if (pullRv.isRefreshing()) {
            pullRv.setRefreshing(false);
        }
    }

    private void initData(final boolean isRefresh) {
        // A refresh always asks for page 1. A load-more asks for the counter's page.
        NetWorkFactory_2.getExpertAll(this, isRefresh ? 1 : page, new RequestService.ListCallBack<AttentPerson>() {
            @Override
            public void onWin(BaseListBean<AttentPerson> objBean) {
                // A response counts only when its list is non-null and non-empty.
                final boolean shouldDispose = objBean != null && objBean.getData() != null && objBean.getData().size() > 0;
                closeRefresh();

                if (isRefresh) {
                    pullRv.setVisibility(View.VISIBLE);
                    if (shouldDispose) {
                        // The old rows are replaced with page 1, and page is reset to 1 so that
                        // the increment below makes the next load-more ask for 2.
                        dataList.clear();
                        dataList.addAll(objBean.getData());
                        adapter.notifyDataSetChanged();
                        page = 1;
                    } else {
                        // An empty refresh keeps the rows already shown and returns before the
                        // empty-data view is displayed.
                        if (dataList.size() > 0)
                            return;
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (shouldDispose) {
                        // Appended rows follow the existing ones. The whole list is redrawn, not
                        // just the new range.
                        dataList.addAll(objBean.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast("暂无更多数据");
                    }
                }

                // Raised only when data arrived, so an empty or failed page is asked for again
                // next time.
                if (shouldDispose) {
                    page++;
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();

                // Only network exceptions change the screen. Any other failure just stops the
                // spinner.
                if (ex instanceof NetworkException) {
                    // A page of 1 means nothing has loaded yet, so the list is swapped for the
                    // no-internet view. Once data is shown, a toast is used instead.
                    if (page == 1) {
                        pullRv.setVisibility(View.GONE);
                        rlNoInternet.setVisibility(View.VISIBLE);
                    } else {
                        showToast("网络出错，请稍后再试...");
                    }
                }
            }

            @Override
            public void onDone() {
            }

            @Override
            public boolean onObjectCache(BaseListBean<AttentPerson> cacheBean) {
                return false;
            }
        });
    }

    private void initView() {
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        rlNoInternet = (RelativeLayout) findViewById(R.id.ui_RlNotInternet);
        tvReload = (TextView) rlNoInternet.findViewById(R.id.tvReload);
        // The reload button inside the no-internet view goes to onClick, and so does a tap on the
        // empty-data view.
        tvReload.setOnClickListener(this);

        ViewUtils.setViewMarginWithRelative(true, (RelativeLayout) findViewById(R.id.mainlayout), WxApplication.WIDTH, ViewUtils.actionHeight_90, 0, style.statusBarHeight, 0, 0);
        ImageView ivBack = (ImageView) findViewById(R.id.ivBack);
        RelativeLayout rlLeft = (RelativeLayout) findViewById(R.id.rlLeft);
        // The left area of the title bar closes the screen.
        rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        MethodBean_2.setHeaderTextSize(tvTitle);
        tvTitle.setText("全部专家");
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));

        pullRv = (VerticalSwipeRefreshLayout) findViewById(R.id.pullSpecialRv);
        pullRv.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        pullRv.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                initData(true);
            }

            @Override
            public void onUpLoad() {
                initData(false);
            }
        });

        rvAllSpecial = (RecyclerView) findViewById(R.id.rvSpecial);
        MethodBean.setRvVertical(rvAllSpecial, mContext);
        adapter = new BaseRecycleViewAdapter<AttentPerson>(mContext, R.layout.item_attention_special, dataList) {
            @Override
            public void convert(final BaseViewHolder holder, final AttentPerson dataBean) {
                NaImageView ivHead = (NaImageView) holder.getView(R.id.ivAttentionPlayerHead);
                ivHead.loadRoundImageWithDefault(dataBean.getHeadImageUrl(), R.drawable.default_head);

                TextView tvPlayerName = (TextView) holder.getView(R.id.tvAttentionPlayerName);
                MethodBean_2.setTextViewSize_26(tvPlayerName);
                tvPlayerName.setText(dataBean.getNickName());

                final ImageView ivPrivateTalk = (ImageView) holder.getView(R.id.ivPrivateTalk);
                // An isFlow of 1 means followed and shows the subscription icon, and any other
                // value shows the unsubscription icon.
                if (dataBean.getIsFlow() != 1) {
                    ivPrivateTalk.setImageResource(R.drawable.unsubscription);
                } else {
                    ivPrivateTalk.setImageResource(R.drawable.subscription);
                }

                ivPrivateTalk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current follow state is read from the row at the holder's position
                        // and passed as a boolean. The 11 is passed as it stands.
                        OperationManagementTools.userFarouriteAction(mContext, dataList.get(holder.getAdapterPosition()).getUserId(), 11, dataList.get(holder.getAdapterPosition()).getIsFlow() == 1, new ActionCallBack() {
                            @Override
                            public void onSuccess(String successStr) {
                                Intent intent = new Intent();
                                // The item bound to this row is used, so the record does not
                                // depend on the row's position when the callback runs.
                                intent.putExtra("Intent_Id", (Serializable) dataBean);
                                // On success the state flips: not followed becomes 1 and followed
                                // becomes 2. The new value goes into the broadcast as
                                // "Intent_isFav" so other screens can update.
                                if (dataBean.getIsFlow() != 1) {
                                    dataBean.setIsFlow(1);
                                    intent.putExtra("Intent_isFav", 1);
                                } else {
                                    dataBean.setIsFlow(2);
                                    intent.putExtra("Intent_isFav", 2);
                                }
                                // Redraws every row so the toggled icon shows the new state.
                                notifyDataSetChanged();
                                BroadCastUtils.sendSubScription(mContext, intent);
                            }

                            @Override
                            public void onFailed(String failedStr) {
                                // 操作失败
                                showToast(failedStr);
                            }
                        });
                    }
                });

                TextView tvCircleComment = (TextView) holder.getView(R.id.tvAllCircleComment);
                MethodBean_2.setTextViewSize_24(tvCircleComment);
                // Text is set only when present and not "0"; otherwise it is cleared so a recycled
                // holder does not keep the previous row's text.
                if (!TextUtils.isEmpty(dataBean.getIntroduce()) && !dataBean.getIntroduce().equals("0"))
                    tvCircleComment.setText(dataBean.getIntroduce());
                else
                    tvCircleComment.setText("");

                TextView tvArticle = (TextView) holder.getView(R.id.tvArcitle);
                MethodBean_2.setTextViewSize_20(tvArticle);
                // The article count is shown even when it is "0", unlike the introduction and fan
                // count, which hide "0".
                if (!TextUtils.isEmpty(dataBean.getArticleCount()))
                    tvArticle.setText("文章 : " + dataBean.getArticleCount());
                else
                    tvArticle.setText("");

                TextView tvFans = (TextView) holder.getView(R.id.tvFanc);
                MethodBean_2.setTextViewSize_20(tvFans);
                // Cleared when missing or "0", so a recycled holder does not show an old count.
                if (!TextUtils.isEmpty(dataBean.getFansCount()) && !dataBean.getFansCount().equals("0"))
                    tvFans.setText("粉丝 : " + dataBean.getFansCount());
                else
                    tvFans.setText("");
            }
        };
        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail page for the tapped expert's user id.
                OperationManagementTools.skipColumnDetailAcitvity(mContext,dataList.get(position).getUserId());
            }
        });
        rvAllSpecial.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // The reload is started before super.onResume.
        if (hasChanged) {
            hasChanged = false;
            initData(true);
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the reload button is handled here, and it refreshes from page 1. Taps on the
            // empty-data view fall through with no action.
            case R.id.tvReload:
                initData(true);
                break;
        }
    }
}
