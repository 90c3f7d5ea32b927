/*
 * Shows one page at a time of users found for a search term passed in by lauch, in a list that
 * supports pull-down refresh and pull-up load-more. onCreate reads the term, builds the views and
 * adapter in initView, then calls initData(true) for the first page. initData and the swipe
 * listener share the page counter and mList, which the adapter renders directly. Each row's follow
 * icon calls operDelete, which sends the follow action and flips the row's isFlow flag once the
 * server reports success.
 */
package valmenex.com.leray.index.acticity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import valmenex.com.leray.find.activity.PersonalPageActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;

public class SearchPlayerMoreActivity extends BaseActivity {

    /**
     * Intent extra key: lauch stores the search term under it and onCreate reads it back into
     * title.
     */
    public static final String GROUP_NAME = "GROUP_NAME";
    private String title;
    private VerticalSwipeRefreshLayout verSearchMore;
    private BaseRecycleViewAdapter mAdapter;
    /**
     * The adapter is built over this same list object, so rows change only by mutating it in place
     * and then notifying the adapter.
     */
    private List<UserBean> mList = new ArrayList<>();
    /**
     * Page to request on the next pull-up. It starts at 0, becomes 2 after the first refresh that
     * returns rows (set to 1, then incremented), and grows by one after each non-empty load-more.
     */
    private int page;


    public static void lauch(Context context, String title) {
        Intent intent = new Intent(context, SearchPlayerMoreActivity.class);
        intent.putExtra(GROUP_NAME, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_player_more);
        // Read before initView and initData, because the title bar shows it and the search request
        // sends it as the query.
        title = getIntent().getStringExtra(GROUP_NAME);
        initView();
        llLoading.setVisibility(View.VISIBLE);
        initData(true);
    }

    /**
     * Runs the base class handling first, then stops the swipe animation; both onWin and onFailed
     * call it, so either outcome ends a pull gesture.
     */
    protected void closeRefresh() {
        super.closeRefresh();
        verSearchMore.setRefreshing(false);
    }

    private void initData(final boolean isRefresh) {
        // A refresh always asks for page 1; a load-more asks for the stored page.
        NetWorkFactory_2.getSearchUsers(mContext, title, isRefresh ? 1 : page, new RequestService.ListCallBack<UserBean>() {
            @Override
            public void onWin(BaseListBean<UserBean> bean) {
                // A null response, a null list and an empty list all count as no data.
                boolean hasData = bean != null && bean.getData() != null && bean.getData().size() > 0;
                closeRefresh();
                if (isRefresh) {
                    if (hasData) {
                        // A non-empty refresh replaces the whole list rather than appending to it.
                        mList.clear();
                        mList.addAll(bean.getData());
                        mAdapter.notifyDataSetChanged();
                        // Reset to 1 here; the increment below then makes it 2, the page the next
                        // pull-up asks for.
                        page = 1;
                    } else {
                        // An empty refresh keeps any rows already shown and only reveals the
                        // empty-state view.
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (hasData) {
                        mList.addAll(bean.getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Tells the user there is no more data; the list is left as it is.
                        showToast("暂无更多数据");
                    }
                }
                // Only non-empty pages advance the counter, so after an empty load-more the next
                // pull-up asks for the same page again.
                if (hasData) {
                    page += 1;
                }
            }

            @Override
            public boolean onObjectCache(BaseListBean<UserBean> bean) {
                return false;
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                // A failure only ends the refresh; the list and page counter stay unchanged.
                closeRefresh();
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    private void initView() {
        titleBar = (CustomTitleBar) findViewById(R.id.llPlayer_TitleBar).findViewById(R.id.titleBar);
        titleBar.setTitle(title);
        titleBar.setBackImg(ContextCompat.getDrawable(mContext, R.drawable.video_back));
        titleBar.autoSize();
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);
        verSearchMore = (VerticalSwipeRefreshLayout) findViewById(R.id.verSearchMore);
        // BOTH enables pull-down, routed to onRefresh, and pull-up, routed to onUpLoad.
        verSearchMore.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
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
        RecyclerView rvHomeIndex = (RecyclerView) findViewById(R.id.rvSearchMore);
        MethodBean.setRvVertical(rvHomeIndex, mContext);
        mAdapter = new BaseRecycleViewAdapter<UserBean>(mContext, R.layout.search_user_item, mList) {
            @Override
            public void convert(BaseViewHolder holder, final UserBean userInfo) {
                ImageView ivSearchUserAttent = holder.getView(R.id.ivSearchUserAttent);
                // isFlow 1 shows the attention1_red icon; any other value shows attention_red.
                if (userInfo.getIsFlow() == 1) {
                    ivSearchUserAttent.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention1_red));
                } else {
                    ivSearchUserAttent.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention_red));
                }
                ivSearchUserAttent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag passed is true exactly when the row's isFlow is 1 at tap time.
                        if (userInfo.getIsFlow() == 1) {
                            operDelete(userInfo, true);
                        } else {
                            operDelete(userInfo, false);
                        }
                    }
                });
                NaImageView ivSearchUserIcon = holder.getView(R.id.ivSearchUserIcon);
                ivSearchUserIcon.loadRoundImageWithDefault(userInfo.getHeadImageUrl(), R.drawable.default_head);
                TextView tvSearchUserName = holder.getView(R.id.tvSearchUserName);
                tvSearchUserName.setText(userInfo.getNickname());
            }
        };
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position indexes mList directly, so the list and the adapter must
                // stay in step.
                PersonalPageActivity.lauch(mContext, mList.get(position).getUserId());
            }
        });
        rvHomeIndex.setAdapter(mAdapter);
    }

    /**
     * Sends the follow action for the user's id with the fixed code 201 and the given flag. On
     * success it shows the returned text and flips isFlow: a true flag sets 2, a false flag sets
     * 1. On failure only the error text is shown and the row keeps its state.
     */
    private void operDelete(final UserBean userInfo, final boolean attent) {
        OperationManagementTools.userFarouriteAction(mContext, userInfo.getUserId(), 201, attent, new ActionCallBack() {
            @Override
            public void onSuccess(String data) {
                showToast(data);
                if (attent) {
                    userInfo.setIsFlow(2);
                } else {
                    userInfo.setIsFlow(1);
                }
                // Every row is rebound, because the changed row's index is not looked up.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String error) {
                showToast(error);
            }
        });
    }
}
