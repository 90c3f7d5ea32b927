/*
 * Shows the full list of users that match a search key, launched with a title and a key as intent
 * extras. It follows the same page flow as the circle search screen. initView builds the title
 * bar, the swipe layout and the adapter, and then initData(true) fetches page 1; pull-down reloads
 * and pull-up appends the stored page. Each row shows the avatar, the highlighted nickname and a
 * follow icon. Tapping the icon runs operDelete on that UserBean, and tapping the row opens
 * PersonalActivity for that user.
 */
package com.norrilin.nnleraylib.lrnative.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面 用户更多页面
 */
public class SearchPlayerMoreActivity extends BaseActivity {
    public static final String GROUP_NAME = "GROUP_NAME";
    public static final String SEARCH_KEY = "SEARCH_KEY";
    private String title, searchKey;
    private BaseRecycleViewAdapter mAdapter;
    private List<UserBean> mList = new ArrayList<>();
    private VerticalSwipeRefreshLayout verSearchMore;
    /**
     * Set to 1 by a refresh with data and then raised to 2 by the same response, so the first
     * pull-up requests page 2.
     */
    private int page;

    public static void lauch(Context context, String groupName, String key) {
        Intent intent = new Intent(context, SearchPlayerMoreActivity.class);
        intent.putExtra(GROUP_NAME, groupName);
        intent.putExtra(SEARCH_KEY, key);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_player_more);
        title = getIntent().getStringExtra(GROUP_NAME);
        searchKey = getIntent().getStringExtra(SEARCH_KEY);
        initView();
        // llLoading is looked up in initView, so the loading view can only be shown after that
        // call.
        llLoading.setVisibility(View.VISIBLE);
        initData(true);
    }

    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        verSearchMore.setRefreshing(false);
        ;
    }

    private void initData(final boolean isRefresh) {
        // A refresh always requests page 1; loading more uses the stored page.
        int current = isRefresh ? 1 : page;
        NetWorkFactory_2.getSearchUsers(mContext, searchKey, current, new RequestService.ListCallBack<UserBean>() {

            @Override
            public void onWin(BaseListBean<UserBean> baseBean) {
                // A null bean, null data and an empty list all count as no data.
                boolean isNull = baseBean == null || baseBean.getData() == null || baseBean.getData().size() <= 0;
                closeRefresh();
                // A refresh with data replaces the rows and resets page to 1; a refresh with no
                // data only shows the empty view.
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
                    // Appended users are followed by a full redraw, with no range insert and no
                    // scroll.
                    if (!isNull) {
                        mList.addAll(baseBean.getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        showToast("暂无更多数据");
                    }
                }
                // Only a non-empty response advances the page, so after an empty pull-up the same
                // page is asked for again.
                if(!isNull){
                    page++;
                }
            }

            @Override
            public boolean onObjectCache(BaseListBean<UserBean> cacheBean) {
                return false;
            }

            // A failure only stops the spinner; no message or empty view is shown.
            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                closeRefresh();
            }

            @Override
            public void onCancel(Callback.CancelledException cancelledException) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    private void initView() {
        RelativeLayout rlTitleBar = findViewById(R.id.llPlayer_TitleBar);
        titleBar = rlTitleBar.findViewById(R.id.titleBar);
        titleBar.setTitle(title);
        titleBar.autoSize();
        llLoading = findViewById(R.id.ui_Loading);
        rlNullData = findViewById(R.id.ui_RlNull);
        verSearchMore = findViewById(R.id.verSearchMore);
        verSearchMore.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        // Unlike the news screen, pull-down resets no cursors: page is reset only when the refresh
        // returns data.
        verSearchMore.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                initData(true);
            }

            @Override
            public void onUpLoad() {
                initData(false);
            }
        });
        RecyclerView rvSearchMore = findViewById(R.id.rvSearchMore);
        MethodBean.setRvVertical(rvSearchMore, mContext);
        mAdapter = new BaseRecycleViewAdapter<UserBean>(mContext, R.layout.search_user_item, mList) {

            // Binds one user: the follow icon and its click handler, a circular avatar with a text
            // fallback, and the nickname built with the search key.
            @Override
            public void convert(BaseViewHolder holder, final UserBean userInfo) {
                ImageView attentView = holder.getView(R.id.ivSearchUserAttent);
                // An isFlow of 1 picks the attention1_red icon; any other value, including 2,
                // shows attention_red.
                if (userInfo.getIsFlow() == 1) {
                    attentView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention1_red));
                } else {
                    attentView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention_red));
                }
                // The click handler captures the bound UserBean rather than a position, so the
                // change lands on this object even if the list shifts.
                attentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (userInfo.getIsFlow() == 1) {
                            operDelete(userInfo, true);
                        } else {
                            operDelete(userInfo, false);
                        }
                    }
                });
                LRImageView headView = holder.getView(R.id.ivSearchUserIcon);
                final IconTextView tvSearchUserIco = holder.getView(R.id.tvSearchUserIcon);
                headView.loadCircleHeadWithListener(userInfo.getHeadImageUrl(), new RequestListener() {
                    // When the avatar fails to load, the IconTextView is shown with the user's
                    // nickname. Returning false lets Glide carry on with its normal failure
                    // handling.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        tvSearchUserIco.setVisibility(View.VISIBLE);
                        tvSearchUserIco.setIconText(userInfo.getNickName());
                        return false;
                    }
                    // Returning false lets Glide place the loaded image into the view itself.
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });
                LRTextView tvUserName = holder.getView(R.id.tvSearchUserName);
                // The displayed name comes from MethodBean.getSearchHtml applied to the nickname
                // and the search key.
                tvUserName.setText(MethodBean.getSearchHtml(userInfo.getNickname(), searchKey));
            }
        };
        // Row positions match mList, so the clicked position gives the user id that
        // PersonalActivity opens.
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PersonalActivity.lauch(mContext, mList.get(position).getUserId());
            }
        });
        rvSearchMore.setAdapter(mAdapter);
    }


    /**
     * Follows or unfollows the user through userFarouriteAction with the user id. The follow state
     * is captured before the request. On success isFlow becomes 2 if it was 1 and 1 otherwise, and
     * the whole list is redrawn so convert picks the matching icon.
     */
    private void operDelete(final UserBean userInfo, boolean isCancle) {
        final boolean attent = userInfo.getIsFlow() == 1;
        OperationManagementTools.userFarouriteAction(mContext, userInfo.getUserId(), 201, isCancle, "", new ActionCallBack() {
            @Override
            public void onSuccess(String msg) {
                showToast(msg);
                if (attent) {
                    userInfo.setIsFlow(2);
                } else {
                    userInfo.setIsFlow(1);
                }
                mAdapter.notifyDataSetChanged();
            }

            // On failure the user's isFlow is left unchanged and only the message is shown.
            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        });
    }
}
