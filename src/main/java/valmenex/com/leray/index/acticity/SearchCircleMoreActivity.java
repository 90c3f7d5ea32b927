/*
 * Shows circle search results for the intent's group name one page at a time, and lets the user
 * follow or unfollow each circle in place. onCreate reads the extra and builds a
 * BaseRecycleViewAdapter whose convert binds each AllCircleDetailListBean, then requests page 1.
 * Pull-down requests page 1 again; pull-up requests the stored page counter. The page field holds
 * the paging state: it is set to 1 after a refresh with data and incremented after any response
 * with data. Tapping the follow icon goes through operDelete, which on success flips the row's
 * isAttention locally and rebinds.
 */
package valmenex.com.leray.index.acticity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.view.NaImageView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;

/**
 * description: 搜索更多圈子界面
 */

public class SearchCircleMoreActivity extends BaseActivity {

    public static final String GROUP_NAME = "GROUP_NAME";

    private String title;
    private RecyclerView rvSearchMore;
    private List<AllCircleDetailListBean> mList = new ArrayList<>();
    private BaseRecycleViewAdapter mAdapter;
    private VerticalSwipeRefreshLayout verSearchMore;
    /**
     * Number of the next page a pull-up asks for. Trace: the first refresh returns items, so page
     * is set to 1 and then incremented to 2. The pull-up then asks for 2 and, if items come back,
     * page becomes 3. An empty response leaves it unchanged.
     */
    private int page = 1;

    public static void lauch(Context context, String groupName) {
        Intent mIntent = new Intent(context, SearchCircleMoreActivity.class);
        mIntent.putExtra(GROUP_NAME, groupName);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_circle_more);
        // Read before initView, because initView puts this value on the title bar.
        title = getIntent().getStringExtra(GROUP_NAME);
        initView();
        initData(true);
    }

    private void initView() {
        //添加自定义标题
        View inflate = findViewById(R.id.llBBS_TitleBar);
        titleBar = inflate.findViewById(R.id.titleBar);
        titleBar.setTitle(title);
        titleBar.setBackImg(ContextCompat.getDrawable(mContext, R.drawable.video_back));
        titleBar.autoSize();
        llLoading = findViewById(R.id.ui_Loading);
        rlNullData = findViewById(R.id.ui_RlNull);
        verSearchMore = findViewById(R.id.verSearchMore);
        verSearchMore.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        verSearchMore.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                maxTime = "";
                minTime = "";
                initData(true);
            }

            @Override
            public void onUpLoad() {
                initData(false);
            }
        });

        rvSearchMore = findViewById(R.id.rvSearchMore);
        MethodBean.setRvVertical(rvSearchMore, mContext);
        // convert runs for each bound row and sets every view it touches on every branch. This
        // matters because holders are reused, and a skipped branch would show values left over
        // from another circle.
        mAdapter = new BaseRecycleViewAdapter<AllCircleDetailListBean>(mContext, R.layout.item_allcircle_right, mList) {
            @Override
            public void convert(final BaseViewHolder holder, final AllCircleDetailListBean dataBean) {
                NaImageView naImageView = holder.getView(R.id.ivTeamIcon);
                naImageView.loadRoundImageWithDefault(dataBean.getCirclePic(), R.drawable.default_head);
                holder.setText(R.id.tvAllCircleName, dataBean.getCircleName());
                ImageView ivAllCircleAttention = holder.getView(R.id.ivAllCircleAttention);
                // Only the value 1 selects attention1_red; any other value selects attention_red.
                if (dataBean.getIsAttention() == 1) {
                    ivAllCircleAttention.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention1_red));
                } else {
                    ivAllCircleAttention.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention_red));
                }
                ivAllCircleAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isAttention is read at tap time, not bind time, so after a successful
                        // toggle the next tap sends the opposite request. getAdapterPosition
                        // likewise gives the row's index at the moment of the tap.
                        if (dataBean.getIsAttention() == 1) {
                            operDelete(holder.getAdapterPosition(), true);
                        } else {
                            operDelete(holder.getAdapterPosition(), false);
                        }
                    }
                });
                TextView tvAllCircleComment = holder.getView(R.id.tvAllCircleComment);
                // A null or empty introduction falls back to a placeholder text.
                if (!TextUtils.isEmpty(dataBean.getIntroduction())) {
                    tvAllCircleComment.setText(dataBean.getIntroduction());
                } else {
                    tvAllCircleComment.setText("暂无任何说明");
                }
                TextView tvArcitle = holder.getView(R.id.tvArcitle);
                // TextUtils.isEmpty treats null and an empty string alike, so a missing count
                // shows as 0 instead of the text null.
                if (!TextUtils.isEmpty(dataBean.getPostCount())) {
                    tvArcitle.setText("文章 : " + dataBean.getPostCount());
                } else {
                    tvArcitle.setText("文章 : 0");
                }
                TextView tvFanc = holder.getView(R.id.tvFanc);
                if (!TextUtils.isEmpty(dataBean.getFollowCount())) {
                    tvFanc.setText("粉丝 : " + dataBean.getFollowCount());
                } else {
                    tvFanc.setText("粉丝 : 0");
                }
            }
        };

        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position indexes the same mList the adapter binds from.
                OperationManagementTools.skipTeamActivity(mContext, mList.get(position));
            }
        });
        rvSearchMore.setAdapter(mAdapter);
    }

    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        verSearchMore.setRefreshing(false);
    }

    private void initData(final boolean isRefresh) {
        // A refresh always asks for page 1; a load-more asks for the stored counter.
        NetWorkFactory_2.getSearchCircle(mContext, title, isRefresh ? 1 : page, new RequestService.ListCallBack<AllCircleDetailListBean>() {
            @Override
            public boolean onObjectCache(BaseListBean<AllCircleDetailListBean> allCircleDetailListBeanList) {
                return false;
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onWin(BaseListBean<AllCircleDetailListBean> result) {
                boolean isHasData;
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    isHasData = true;
                } else {
                    isHasData = false;
                }
                closeRefresh();
                if (isRefresh) {
                    if (isHasData) {
                        mList.clear();
                        mList.addAll(result.getData());
                        mAdapter.notifyDataSetChanged();
                        // Resetting to 1 here, followed by the increment below, leaves page at 2
                        // after any refresh that returned items.
                        page = 1;
                    } else {
                        // An empty refresh shows the empty-data view and keeps the earlier rows
                        // and the page counter.
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (isHasData) {
                        // Index where the new rows start. With 20 rows and 10 new ones,
                        // notifyItemRangeInserted(20, 10) binds only rows 20 to 29 instead of
                        // redrawing the whole list.
                        int oldPosition = mList.size();
                        mList.addAll(result.getData());
                        mAdapter.notifyItemRangeInserted(oldPosition, result.getData().size());

                        // Waits for the layout pass that places the inserted rows and removes
                        // itself so it fires once. It then scrolls down by MethodBean.calWidth(80)
                        // pixels.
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
                if (isHasData) {
                    // Applies to both branches: only responses with items advance the page.
                    page++;
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // A failure only shows a toast; mList, the empty-data view and page keep their
                // state.
                showToast("加载失败");
            }

            @Override
            public void onDone() {

            }
        });
    }

    /**
     * position is the row index taken at tap time. isDelete is true when the row's isAttention is
     * 1. Both, together with the circle id and 202, go straight to userFarouriteAction.
     */
    private void operDelete(final int position, final boolean isDelete) {
        AllCircleDetailListBean dataBean = mList.get(position);
        // The state is captured before the request, so on success the row is set to the opposite
        // of its value at tap time; for example, 1 becomes 0 and anything else becomes 1.
        final boolean attent = mList.get(position).getIsAttention() == 1;
        //关注或取消关注圈子
        OperationManagementTools.userFarouriteAction(mContext, dataBean.getCircleId(), 202, isDelete, new ActionCallBack() {
            @Override
            public void onSuccess(String msg) {
                showToast(msg);
                //操作成功后，更新数据
                if (attent)
                    mList.get(position).setIsAttention(0);
                else
                    mList.get(position).setIsAttention(1);
                // A full notify reruns convert for every row, which redraws the toggled follow
                // icon.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg) {
                // On failure isAttention is left untouched, so the icon keeps its old state.
                showToast(msg);
            }
        });
    }
}
