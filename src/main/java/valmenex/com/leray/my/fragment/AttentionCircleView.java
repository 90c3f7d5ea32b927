/*
 * Shows the circles the user follows in a pull-to-refresh list. initDatas first fills the list
 * from the CacheManager copy, then getNetWorkData fetches page 1 and replaces it, while a pull-up
 * asks for the page held in loadPage and appends. mDataList is the single list the adapter
 * renders, so each change to it is followed by notifyDataSetChanged. Tapping a row's follow icon
 * runs deleteOperate, which drops the circle locally, re-saves the cache and broadcasts the
 * removal, and addSyntonyList and delSyntonyList let callers insert or drop a circle from outside.
 * The empty view rlNullData appears when a load or removal leaves nothing to show, and tapping it
 * reloads.
 */
package valmenex.com.leray.my.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.circle.AllCircleActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;

import org.xutils.common.Callback;

public class AttentionCircleView extends BaseView implements View.OnClickListener {
    private View view;
    private Context mContext;
    private RecyclerView rvAttention;
    private BaseRecycleViewAdapter rvAdapter;
    private List<AllCircleDetailListBean> mDataList;
    private VerticalSwipeRefreshLayout verRefresh;
    /**
     * Next page number for a pull-up load; set to 1 on a successful refresh and then raised by one
     * after every response with data, so it is 2 right after a refresh.
     */
    private int loadPage = 1;

    public AttentionCircleView(Activity context) {
        super(context);
        this.mContext = context;
        initView();
    }

    /**
     * 刷新
     */
    @Override
    public void initDatas(boolean isSqlData) {
        // The cached list is shown at once so the screen has rows while the request runs; a null
        // or empty cache leaves the current list untouched, and the network refresh below runs in
        // either case.
        List<AllCircleDetailListBean> attentList = CacheManager.getMeAttentList();
        boolean isData = attentList != null && attentList.size() > 0;
        if (isData) {
            mDataList.clear();
            mDataList.addAll(attentList);
            rvAdapter.notifyDataSetChanged();
        }
        getNetWorkData(true);
    }


    @Override
    public void closeRefresh() {
        super.closeRefresh();
        if (verRefresh != null) {
            verRefresh.setRefreshing(false);
        }
    }

    /**
     * 获取网络数据
     */
    private void getNetWorkData(final boolean isReresh) {
        // A refresh clears the minTime cursor and always asks for page 1; a load-more asks for
        // loadPage, for example page 2 after one successful refresh.
        if (isReresh) {
            minTime = "";
        }
        int index = isReresh ? 1 : loadPage;
        NetWorkFactory_2.getMyAttentList(mContext, 1, index, minTime, new RequestService.ListCallBack<AllCircleDetailListBean>() {
            @Override
            public void onWin(BaseListBean<AllCircleDetailListBean> bean) {
                closeRefresh();
                boolean isData = bean != null && bean.getData() != null && bean.getData().size() > 0;
                if (isReresh) {
                    // A refresh with data replaces the list, resets loadPage to 1 and stores this
                    // first page in the cache that initDatas reads.
                    if (isData) {
                        mDataList.clear();
                        mDataList.addAll(bean.getData());
                        loadPage = 1;
                        rvAdapter.notifyDataSetChanged();
                        CacheManager.saveMeAttentList(1, bean.getData());
                        rlNullData.setVisibility(View.GONE);
                    } else {
                        // An empty refresh keeps whatever is already shown, such as the cached
                        // list, and returns before the page counter below; the empty view appears
                        // only if there is nothing to keep.
                        if (mDataList.size() > 0) return;
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (isData) {
                        mDataList.addAll(bean.getData());
                        rvAdapter.notifyDataSetChanged();
                    } else
                        showToast("暂无数据");
                }
                // Runs for both refresh and load-more: after a refresh loadPage goes from 1 to 2,
                // and after loading page 2 it becomes 3; an empty page leaves it unchanged, so the
                // next pull-up asks for the same page.
                if (isData) {
                    loadPage += 1;
                }
            }

            @Override
            public boolean onObjectCache(BaseListBean<AllCircleDetailListBean> bean) {
                return false;
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                closeRefresh();
                // A failed request keeps the current rows; only an empty list switches to the
                // empty view.
                boolean isShow = mDataList.size() > 0;
                if (isShow) return;
                rlNullData.setVisibility(View.VISIBLE);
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
     * 初始化
     */
    private void initView() {
        view = View.inflate(mContext, R.layout.layout_attention_frag, null);
        RelativeLayout mConRly = (RelativeLayout) view.findViewById(R.id.attentPresonNullLayout);
        // rlNullData and llLoading are fields inherited from BaseView; tapping the empty view
        // retries through onClick.
        rlNullData = (RelativeLayout) mConRly.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        llLoading = (LinearLayout) mConRly.findViewById(R.id.ui_Loading);
        ImageView ivAddent = (ImageView) view.findViewById(R.id.ivAddent);
        ivAddent.setVisibility(View.VISIBLE);
        ivAddent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllCircleActivity.lauch(mContext, 5);
            }
        });
        verRefresh = (VerticalSwipeRefreshLayout) view.findViewById(R.id.verRefresh);
        // BOTH enables pull-down, which reloads page 1, and pull-up, which loads the next page.
        verRefresh.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        verRefresh.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                getNetWorkData(true);
            }

            @Override
            public void onUpLoad() {
                getNetWorkData(false);
            }
        });
        rvAttention = (RecyclerView) view.findViewById(R.id.rvAttention);
        MethodBean.setRvNoExceptionVertical(rvAttention, mContext);
        mDataList = new ArrayList<>();
        // mDataList is handed to the adapter here and afterwards only changed in place (clear,
        // addAll, add, remove), never reassigned, with notifyDataSetChanged after each change.
        rvAdapter = new BaseRecycleViewAdapter<AllCircleDetailListBean>(mContext, R.layout.item_allcircle_right, mDataList) {
            @Override
            public void convert(BaseViewHolder holder, final AllCircleDetailListBean dataBean) {
                LRImageView ivTeamicon = holder.getView(R.id.ivTeamIcon);
                ivTeamicon.loadRoundImageWithDefault(dataBean.getCirclePic(), ConstantsBean.DEFAULTE_TEAMICON);
                LRTextView tvName = holder.getView(R.id.tvAllCircleName);
                MethodBean.setTextViewSize_26(tvName);
                // Text fields are blanked first because holders are reused, so an optional field
                // left unset would otherwise keep an earlier row's text.
                tvName.setText("");
                tvName.setText(dataBean.getCircleName());
                ImageView ivAttention = holder.getView(R.id.ivAllCircleAttention);
                // isFlow equal to 1 picks the attention1_red icon; any other value picks
                // attention_red.
                if (dataBean.getIsFlow() == 1) {
                    ivAttention.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention1_red));
                } else {
                    ivAttention.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention_red));
                }
                ivAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOperate(dataBean);
                    }
                });
                LRTextView tvComment = holder.getView(R.id.tvAllCircleComment);
                MethodBean.setTextViewSize_24(tvComment);
                tvComment.setText("");
                // An empty introduction or the string "0" shows the placeholder text instead.
                if (!TextUtils.isEmpty(dataBean.getIntroduction()) && !dataBean.getIntroduction().equals("0")) {
                    tvComment.setText(dataBean.getIntroduction());
                } else {
                    tvComment.setText("暂无任何信息");
                }
                LRTextView tvArcitle = holder.getView(R.id.tvArcitle);
                MethodBean.setTextViewSize_20(tvArcitle);
                tvArcitle.setText("");
                // The article count is hidden only when empty, while the fan count below is also
                // hidden when it is "0".
                if (!TextUtils.isEmpty(dataBean.getPostCount())) {
                    tvArcitle.setText("文章 : " + dataBean.getPostCount());
                }
                LRTextView tvFans = holder.getView(R.id.tvFanc);
                MethodBean.setTextViewSize_20(tvFans);
                tvFans.setText("");
                if (!TextUtils.isEmpty(dataBean.getFollowCount()) && !dataBean.getFollowCount().equals("0")) {
                    tvFans.setText("粉丝 : " + dataBean.getFollowCount());
                }
            }
        };
        rvAttention.setAdapter(rvAdapter);
        rvAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // position indexes mDataList directly, the same list the adapter draws from.
                OperationManagementTools.skipTeamActivity(mContext, mDataList.get(position));
            }
        });
    }

    /**
     * 删除圈圈操作
     */
    private void deleteOperate(final AllCircleDetailListBean dataBean) {
        // The circle id goes out with the fixed arguments 202, true and ""; the list changes only
        // in onSuccess, so a failed call leaves the row in place.
        OperationManagementTools.userFarouriteAction(mContext, dataBean.getCircleId(), 202, true, "", new ActionCallBack() {
            @Override
            public void onSuccess(String message) {
                showToast(message);
                // The circle leaves the list before the list is cached, so the cache no longer
                // holds it; the broadcast's later delSyntonyList then finds nothing to remove.
                delSyntonyList(dataBean);
                // mDataList is saved as page 1 of the cache, so the next initDatas starts from the
                // list as it now stands.
                CacheManager.saveMeAttentList(1, mDataList);
                BroadCastUtils.sendAttentRefresh(mContext, "ATTENTION_CIRCLE_DEL", dataBean);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    @Override
    public View getView() {
        return view;
    }

    /**
     * 手动添加一条数据
     */
    @Override
    public void addSyntonyList(AllCircleDetailListBean dataBean) {
        // A null bean is ignored; otherwise the circle goes to the top of the list and the empty
        // view is hidden.
        boolean isData = dataBean != null;
        if (isData) {
            rlNullData.setVisibility(View.GONE);
            mDataList.add(0, dataBean);
            rvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void delSyntonyList(AllCircleDetailListBean dataBean) {
        boolean isData = dataBean != null;
        if (isData) {
            for (AllCircleDetailListBean allCircleDetailListBean : mDataList) {
                // Circles match by circleId rather than object identity, so a bean built elsewhere
                // still finds its row.
                if (allCircleDetailListBean.getCircleId().equals(dataBean.getCircleId())) {
                    mDataList.remove(allCircleDetailListBean);
                    rvAdapter.notifyDataSetChanged();
                    // Leaving the loop right after remove is required, since continuing a for-each
                    // over the changed list would throw ConcurrentModificationException; only the
                    // first match is removed.
                    break;
                }
            }
            // Checked even when nothing matched, so an already empty list also shows the empty
            // view.
            if (mDataList.size() == 0) {
                rlNullData.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ui_RlNull:
                // Tapping the empty view reruns initDatas: cached list first, then a page-1
                // request.
                initDatas(true);
                break;
        }
    }
}
