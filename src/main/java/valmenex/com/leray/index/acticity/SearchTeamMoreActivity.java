/*
 * Shows pages of teams found for a search term passed in by lauch, with pull-down refresh, pull-up
 * load-more and a per-row attention toggle. onCreate reads the term, builds the views in initView
 * and loads page 1 through initData, which fills mList and advances page. A tap on a row's icon
 * goes to operDelete, which sends the attention action, flips the row's isAttention flag on
 * success, redraws that row found again by indexOfRow, and sends a broadcast. A tap on the row
 * itself opens the team's data screen.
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
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.NaImageView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import valmenex.com.leray.circle.activity.DataTeamActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.BroadCastUtils;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;

public class SearchTeamMoreActivity extends BaseActivity {

    /**
     * Intent extra key holding the search term; lauch writes it and onCreate reads it.
     */
    public static final String GROUP_NAME = "GROUP_NAME";
    private String title;
    private VerticalSwipeRefreshLayout verSearchMore;
    private RecyclerView rvSearchMore;
    private BaseRecycleViewAdapter mAdapter;
    /**
     * Shared with the adapter, so it is only changed in place and followed by an adapter
     * notification.
     */
    private List<TeamBean> mList = new ArrayList<>();
    /**
     * Page to request on the next pull-up. The first non-empty refresh asks for 1, resets this to
     * 1, then increments it to 2.
     */
    private int page = 1;

    public static void lauch(Context context, String title) {
        Intent intent = new Intent(context, SearchTeamMoreActivity.class);
        intent.putExtra(GROUP_NAME, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_tab_more);
        // Must be read before initView, which puts it in the title bar, and before initData, which
        // sends it as the query.
        title = getIntent().getStringExtra(GROUP_NAME);
        initView();
        initData(true);
    }

    private void initView() {
        titleBar = (CustomTitleBar) findViewById(R.id.llTeam_TitleBar).findViewById(R.id.titleBar);
        titleBar.setTitle(title);
        titleBar.setBackImg(ContextCompat.getDrawable(mContext, R.drawable.video_back));
        titleBar.autoSize();
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);
        verSearchMore = (VerticalSwipeRefreshLayout) findViewById(R.id.verSearchMore);
        // BOTH enables pull-down, handled by onRefresh, and pull-up, handled by onUpLoad.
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
        rvSearchMore = (RecyclerView) findViewById(R.id.rvSearchMore);
        MethodBean.setRvVertical(rvSearchMore, mContext);
        mAdapter = new BaseRecycleViewAdapter<TeamBean>(mContext, R.layout.search_user_item, mList) {
            @Override
            public void convert(final BaseViewHolder holder, final TeamBean userInfo) {
                ImageView ivSearchUserAttent = holder.getView(R.id.ivSearchUserAttent);
                // isAttention 1 shows the attention1_red icon; every other value shows
                // attention_red.
                if (userInfo.getIsAttention() == 1) {
                    ivSearchUserAttent.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention1_red));
                } else {
                    ivSearchUserAttent.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention_red));
                }
                ivSearchUserAttent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, not at bind time, so it follows the
                        // row if items have moved.
                        operDelete(userInfo, holder.getAdapterPosition());
                    }
                });
                NaImageView ivSearchUserIcon = holder.getView(R.id.ivSearchUserIcon);
                ivSearchUserIcon.loadRoundImageWithDefault(userInfo.getLogo(), R.drawable.default_head);
                TextView tvSearchUserName = holder.getView(R.id.tvSearchUserName);
                tvSearchUserName.setText(userInfo.getName());
            }
        };
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows without an id are ignored, since the team screen is opened by that id.
                if (mList.get(position) != null && !(TextUtils.isEmpty(mList.get(position).getId()))) {
                    // The sport type, id and team-or-player value of the tapped row are all passed
                    // on.
                    DataTeamActivity.lauch(mContext, mList.get(position).getSportType(),
                            mList.get(position).getId(), mList.get(position).getTeamOrPlayer());
                }
            }
        });
        rvSearchMore.setAdapter(mAdapter);
    }

    /**
     * Only isAttention values 0 and 1 send a request; 2, 3 and any other value do nothing. The
     * action code is 5 when sportType is 0 and 7 otherwise, and the flag is false for state 0 and
     * true for state 1.
     */
    private void operDelete(final TeamBean userInfo, final int position) {
        int isAttention = userInfo.getIsAttention();
        switch (isAttention) {
            case 0:
                // An empty id skips the request without any message to the user.
                if (!(TextUtils.isEmpty(userInfo.getId()))) {
                    OperationManagementTools.userFarouriteAction(mContext, userInfo.getId(),
                            userInfo.getSportType() == 0 ? 5 : 7, false,
                            new ActionCallBack() {
                                @Override
                                public void onSuccess(String data) {
                                    // The state is written to userInfo itself, and its row is
                                    // looked up again in the current list before being redrawn.
                                    userInfo.setIsAttention(1);
                                    int index = indexOfRow(userInfo);
                                    if (index >= 0) {
                                        mAdapter.notifyItemChanged(index);
                                    }
                                    // Broadcast is sent only after a successful change, so other
                                    // listeners can react to the new state.
                                    BroadCastUtils.sendXiuGaiSearch(mContext);
                                }

                                @Override
                                public void onFailed(String error) {
                                    // On failure the flag is not touched, so the icon keeps its
                                    // old state.
                                    showToast(error);
                                }
                            });

                }
                break;
            case 1:
                if (!(TextUtils.isEmpty(userInfo.getId()))) {
                    OperationManagementTools.userFarouriteAction(mContext, userInfo.getId(),
                            userInfo.getSportType() == 0 ? 5 : 7, true,
                            new ActionCallBack() {
                                @Override
                                public void onSuccess(String data) {
                                    // Mirror of the branch above: a successful request from state
                                    // 1 sets the flag back to 0.
                                    userInfo.setIsAttention(0);
                                    int index = indexOfRow(userInfo);
                                    if (index >= 0) {
                                        mAdapter.notifyItemChanged(index);
                                    }
                                    BroadCastUtils.sendXiuGaiSearch(mContext);
                                }

                                @Override
                                public void onFailed(String error) {
                                    showToast(error);
                                }
                            });

                }
                break;
            case 2:
                break;
            case 3:
                break;
        }
    }

    /**
     * Finds the row by object identity rather than equality. With [A, B, C], B gives 1. If a
     * refresh has since replaced the list with new objects, the result is -1 and the late callback
     * redraws nothing.
     */
    private int indexOfRow(TeamBean row) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) == row) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        verSearchMore.setRefreshing(false);
    }

    private void initData(final boolean isRefresh) {
        // A refresh always requests page 1; a load-more requests the stored page.
        NetWorkFactory_2.getSearchTeamOrPlayer(mContext, title, isRefresh ? 1 : page, new RequestService.ListCallBack<TeamBean>() {
            @Override
            public void onWin(BaseListBean<TeamBean> bean) {
                // A null response, a null list and an empty list all count as no data.
                boolean hasData = bean != null && bean.getData() != null && bean.getData().size() > 0;
                closeRefresh();
                if (isRefresh) {
                    if (hasData) {
                        // A non-empty refresh replaces the list instead of appending to it.
                        mList.clear();
                        mList.addAll(bean.getData());
                        mAdapter.notifyDataSetChanged();
                        page = 1;
                    } else {
                        // An empty refresh keeps old rows and only shows the empty-state view.
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (hasData) {
                        mList.addAll(bean.getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Empty load-more: the user is told there is no more data and the list
                        // stays as it is.
                        showToast("暂无更多数据");
                    }
                }
                // Only non-empty pages advance the counter, so an empty load-more is retried with
                // the same page next time.
                if (hasData) {
                    page += 1;
                }
            }

            @Override
            public boolean onObjectCache(BaseListBean<TeamBean> bean) {
                return false;
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                closeRefresh();
                // Unlike a success, a failure also shows the exception's message; the list and
                // page stay unchanged.
                showToast(e.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }
        });
    }
}
