/*
 * Shows the list of followed users with pull-down refresh and pull-up paging, plus a per-row
 * button that sends a follow action for that user and drops the row once it succeeds.
 * getNetWorkData makes the request. It is reached from initDatas, which also shows the loading
 * layout, from the swipe listeners directly, and from a tap on the empty layout through onClick.
 * Paging keeps loadPage and the inherited minTime cursor in step, and the cursor is the last row's
 * followed time. mDataList is shared with the adapter and read by both click handlers, so every
 * change to it is made in place and followed by notifyDataSetChanged.
 */
package valmenex.com.leray.my.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;

import org.xutils.common.Callback;

public class AttentionPresonView extends BaseView implements View.OnClickListener {
    /**
     * Root view inflated in initView and returned by getView; this class keeps it here rather than
     * in the inherited rootView.
     */
    private View view;
    private Context mContext;
    private RecyclerView rvAttention;
    private List<UserBean> mDataList;
    private BaseRecycleViewAdapter rvAdapter;


    private VerticalSwipeRefreshLayout verRefresh;

    /**
     * Page sent by the next load-more. A refresh with data resets it to 1, and the increment in
     * onWin makes it 2.
     */
    private int loadPage = 1;//加载页数
    private RelativeLayout nullMainLayout;

    public AttentionPresonView(Activity activity) {
        super(activity);
        this.mContext = activity;
        initView();
    }

    @Override
    public void initDatas(boolean isFresh) {
        // Shows the loading layout before every request made through this method, refresh or
        // load-more; the swipe gestures skip it by calling getNetWorkData directly.
        llLoading.setVisibility(View.VISIBLE);
        getNetWorkData(isFresh);
    }

    /**
     * 请求网络数据
     */
    private void getNetWorkData(final boolean isFresh) {
        // Clearing the cursor makes a refresh start over from the first page rather than continue
        // after the last loaded row.
        if (isFresh) {
            //加载第一页的时候 ，所有的时间都是空
            minTime = "";
        }
        // A refresh always sends page 1; a load-more sends loadPage together with the cursor read
        // from the last row.
        NetWorkFactory_2.getMyAttentPresonList(mContext, 0, isFresh ? 1 : loadPage, minTime, new RequestService.ListCallBack<UserBean>() {
            @Override
            public void onWin(BaseListBean<UserBean> object) {
                // A null response, null data and an empty list all count as no data.
                boolean hasData = object != null && object.getData() != null && object.getData().size() > 0;
                closeRefresh();
                if (isFresh) {
                    //下拉刷新
                    if (hasData) {
                        //有数据
                        mDataList.clear();
                        mDataList.addAll(object.getData());
                        // Reset together with the cursor below, so the next load-more asks for
                        // page 2 after the last row of this page.
                        loadPage = 1;
                        rvAdapter.notifyDataSetChanged();
                        //获取最小的时间
                        minTime = mDataList.get(mDataList.size() - 1).getFlowedTime();
                    } else {
                        // An empty refresh over rows already shown leaves them in place and does
                        // not show the empty layout.
                        if (mDataList.size() > 0) {
                            return;
                        }
                        rlNullData.setVisibility(View.VISIBLE);

                    }
                } else {
                    //上拉加载
                    if (hasData) {
                        //有数据
                        mDataList.addAll(object.getData());
                        // The cursor is read from the end of the whole list, so it always tracks
                        // the last row appended.
                        rvAdapter.notifyDataSetChanged();
                        //获取最小的时间
                        minTime = mDataList.get(mDataList.size() - 1).getFlowedTime();
                    } else {
                        // An empty load-more shows the empty layout only when nothing is listed at
                        // all; otherwise it only tells the user there is no more.
                        if (mDataList.size() <= 0) {
                            rlNullData.setVisibility(View.VISIBLE);

                        } else {
                            showToast("没有更多数据");
                        }

                    }
                }

                if (hasData) {
                    // Advances only when rows came back, so after an empty page or a failure the
                    // next pull-up asks for the same page.
                    loadPage++;
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // A failure keeps existing rows visible; the empty layout appears only for a list
                // that is still empty.
                if (mDataList.size() > 0) {
                    return;
                }
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseListBean<UserBean> object) {
                return false;
            }
        });
    }

    @Override
    public void closeRefresh() {
        super.closeRefresh();
        // After the base cleanup, the spinner is stopped only if it is running.
        if (verRefresh.isRefreshing()) {
            verRefresh.setRefreshing(false);
        }
    }

    private void initView() {
        // The empty and loading layouts both sit inside nullMainLayout, so they are looked up from
        // it rather than from the root.
        view = View.inflate(mContext, R.layout.layout_attention_frag, null);
        //没网、没数据布局
        nullMainLayout = (RelativeLayout) view.findViewById(R.id.attentPresonNullLayout);
        rlNullData = (RelativeLayout) nullMainLayout.findViewById(R.id.ui_RlNull);
        // A tap on the empty layout goes to onClick, which retries as a full refresh.
        rlNullData.setOnClickListener(this);
        llLoading = (LinearLayout) nullMainLayout.findViewById(R.id.ui_Loading);

        ImageView ivAddent = (ImageView) view.findViewById(R.id.ivAddent);
        // The add button in this layout is hidden for this screen.
        ivAddent.setVisibility(View.GONE);

        verRefresh = (VerticalSwipeRefreshLayout) view.findViewById(R.id.verRefresh);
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
        // Created before the adapter, which keeps this same list reference for the life of the
        // view.
        mDataList = new ArrayList<>();
        rvAdapter = new BaseRecycleViewAdapter<UserBean>(mContext, R.layout.item_attention_player, mDataList) {
            @Override
            public void convert(final BaseViewHolder holder, final UserBean dataBean) {
                LRTextView tvAttentionPlayerName = (LRTextView) holder.getView(R.id.tvAttentionPlayerName);
                MethodBean.setTextViewSize_26(tvAttentionPlayerName);
                tvAttentionPlayerName.setText(dataBean.getNickname());

                LRImageView ivAttentionPlayerHead = (LRImageView) holder.getView(R.id.ivAttentionPlayerHead);
                final IconTextView tvIcon = (IconTextView) holder.getView(R.id.tvIcon);
                // Hidden again on every bind because holders are reused; it is shown only if the
                // head image fails to load.
                tvIcon.setVisibility(View.GONE);

                ivAttentionPlayerHead.loadCircleHeadWithListener(dataBean.getHeadImageUrl(), new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        tvIcon.setVisibility(View.VISIBLE);
                        tvIcon.setIconText(dataBean.getNickName());
                        // Returning true tells Glide the failure was handled, so Glide does no
                        // error handling of its own on the target. Returning false from
                        // onResourceReady lets Glide set the loaded image as usual.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });

                //是否关注
                ImageView ivPrivateTalk = (ImageView) holder.getView(R.id.ivPrivateTalk);
                //关注背景图
                MethodBean.setLayoutSize(holder.getView(R.id.rlAttentLayout), style_2.DP_62, style_2.DP_26);
                // The default size of 62 by 26 is set on every bind just before this switch, so a
                // reused row that once had isFlow 2 shrinks back. Value 2 widens it to 88 by 26,
                // and values other than 0, 1 and 2 set no image.
                switch (dataBean.getIsFlow()) {
                    case 0:
                        ivPrivateTalk.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention3));
                        break;
                    case 1:
                        ivPrivateTalk.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention1_red));
                        break;
                    case 2:
                        //设置自定义大小
                        MethodBean.setLayoutSize(holder.getView(R.id.rlAttentLayout), style_2.DP_88, style_2.DP_26);
                        ivPrivateTalk.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention2));
                        break;
                }

                ivPrivateTalk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not at bind time, so it
                        // stays correct after rows above it are removed.
                        deleteOperate(holder.getAdapterPosition());
                    }
                });

            }
        };
        rvAttention.setAdapter(rvAdapter);

        rvAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens the profile of the tapped user, using the position as an index into
                // mDataList.
                PersonalActivity.lauch(mContext, mDataList.get(position).getUserId());
            }
        });

    }

    /**
     * Captures the user object at click time, so the success callback removes that user rather
     * than whatever row then holds the position.
     */
    private void deleteOperate(final int position) {
        final UserBean target = mDataList.get(position);
        // The list is only changed in onSuccess; while the request is in flight the row stays
        // visible.
        OperationManagementTools.userFarouriteAction(mContext,
                target.getUserId(),
                201, true, "", new ActionCallBack() {
                    @Override
                    public void onSuccess(String msg) {
                        showToast(msg);
                        // Removes the user captured when the request was sent, so a list change
                        // that lands before this callback does not shift which row goes.
                        mDataList.remove(target);
                        rvAdapter.notifyDataSetChanged();
                        // When the last row goes, initDatas(false) shows the loading layout and
                        // runs a load-more with the current loadPage and cursor.
                        if (mDataList.size() <= 0) {
                            initDatas(false);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        // On failure only the error is shown and the row stays.
                        showToast(error);
                    }
                });
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the empty layout's id triggers a refresh here.
        if (v.getId() == R.id.ui_RlNull) {
            initDatas(true);
        }
    }

}
