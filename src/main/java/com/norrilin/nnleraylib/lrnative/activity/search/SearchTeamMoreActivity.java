/*
 * Shows a paged list of teams and players that match a search key, with pull-down refresh and
 * pull-up loading. lauch passes a title and the search key as intent extras. onCreate reads them,
 * builds the title bar, swipe layout and adapter, and then loads page 1. Loaded pages land in
 * mList, which the adapter displays. Each row's follow icon calls OperationManagementTools, and on
 * success the row is found again by identity, redrawn, and a broadcast is sent.
 */
package com.norrilin.nnleraylib.lrnative.activity.search;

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

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.team.PlayerActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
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

public class SearchTeamMoreActivity extends BaseActivity {

    /**
     * Extra keys written by lauch and read back in onCreate; GROUP_NAME carries the title bar
     * text.
     */
    public static final String GROUP_NAME = "GROUP_NAME";
    public static final String SEARCH_KEY = "SEARCH_KEY";

    private BaseRecycleViewAdapter mAdapter;
    private VerticalSwipeRefreshLayout verSearchMore;
    //用于存放搜索结果的全部信息
    private List<TeamBean> mList = new ArrayList<>();
    private RecyclerView rvSearchMore;

    private String title;
    private String searchKey;
    /**
     * Next page to request on pull-up. A refresh that returns data resets it to 1, and onWin then
     * increments it, so the first pull-up asks for page 2.
     */
    private int page = 1;


    /**
     * Either string may be null; onCreate stores whatever arrives without checking.
     */
    public static void lauch(Context context, String groupName, String searchKey) {
        Intent intent = new Intent(context, SearchTeamMoreActivity.class);
        intent.putExtra(GROUP_NAME, groupName);
        intent.putExtra(SEARCH_KEY, searchKey);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_tab_more);
        // Both extras must be read before initView uses title and before initData sends searchKey.
        title = getIntent().getStringExtra(GROUP_NAME);
        searchKey = getIntent().getStringExtra(SEARCH_KEY);
        initView();
        initData(true);
    }

    private void initView() {
        // titleBar, llLoading and rlNullData are not declared in this class, so they come from
        // BaseActivity; closeRefresh and the empty view depend on them being set here.
        RelativeLayout rlTitleBar = (RelativeLayout) findViewById(R.id.llTeam_TitleBar);
        titleBar = (CustomTitleBar) rlTitleBar.findViewById(R.id.titleBar);
        titleBar.setTitle(title);
        titleBar.autoSize();
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);

        verSearchMore = (VerticalSwipeRefreshLayout) findViewById(R.id.verSearchMore);
        // BOTH enables both gestures: pull-down calls onRefresh and reloads page 1, while pull-up
        // calls onUpLoad and requests the page held in page.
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
        MethodBean.setRvNoExceptionVertical(rvSearchMore, mContext);
        mAdapter = new BaseRecycleViewAdapter<TeamBean>(mContext, R.layout.search_teamorplayer_item, mList) {
            @Override
            public void convert(final BaseViewHolder holder, final TeamBean userInfo) {

                ImageView ivAttention = (ImageView) holder.getView(R.id.ivSearchUserAttent);
                // An isAttention of 1 shows the attention1_red icon; any other value shows
                // attention_red.
                if (userInfo.getIsAttention() == 1) {
                    ivAttention.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention1_red));
                } else {
                    ivAttention.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.attention_red));
                }
                ivAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the icon is tapped, not when the row is bound,
                        // because rows can move between binding and clicking.
                        operDelete(userInfo, holder.getAdapterPosition());
                    }
                });

                final LRImageView ivIcon = (LRImageView) holder.getView(R.id.ivSearchUserIcon);
                final IconTextView tvIcon = (IconTextView) holder.getView(R.id.tvSearchUserIcon);
                // Visibility is reset on every bind because holders are recycled, and an earlier
                // failed load may have left ivIcon hidden and tvIcon shown.
                ivIcon.setVisibility(View.VISIBLE);
                tvIcon.setVisibility(View.GONE);
                // A teamOrPlayer of 0 loads a rounded logo with team_logo as the default; any
                // other value loads a circular head with a failure listener.
                if (userInfo.getTeamOrPlayer() == 0) {
                    ivIcon.loadRoundImageWithDefault(userInfo.getLogo(), R.drawable.team_logo);
                } else {
                    ivIcon.loadCircleHeadWithListener(userInfo.getLogo(), new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            ivIcon.setVisibility(View.GONE);
                            tvIcon.setVisibility(View.VISIBLE);
                            tvIcon.setIconText(userInfo.getShortName());
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide put the loaded image into the view as
                            // usual.
                            return false;
                        }
                    });
                }
                LRTextView tvName = (LRTextView) holder.getView(R.id.tvSearchUserName);
                tvName.setText(userInfo.getName());
                LRTextView tvPos = (LRTextView) holder.getView(R.id.tvSearchPos);
                // The description view is made visible first and hidden only when desc is empty,
                // so a recycled row never keeps a stale hidden state.
                tvPos.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(userInfo.getDesc())) {
                    tvPos.setVisibility(View.GONE);
                }
                tvPos.setText(userInfo.getDesc());
            }
        };
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only rows with a non-empty id open PlayerActivity, which receives the row's
                // sportType, id and teamOrPlayer.
                if (mList.get(position) != null && !TextUtils.isEmpty(mList.get(position).getId())) {
                    PlayerActivity.lauch(mContext, mList.get(position).getSportType(), mList.get(position).getId(), mList.get(position).getTeamOrPlayer());
                }
            }
        });
        rvSearchMore.setAdapter(mAdapter);
    }

    /**
     * Toggles the follow state of one row. An isAttention of 0 sends a follow request with flag
     * false, 1 sends one with flag true, and any other value does nothing. The type code comes
     * from two fields: a sportType of 0 gives 5 for a team or 6 for a player, and any other
     * sportType gives 7 or 8. For example, sportType 1 with teamOrPlayer 1 gives 8.
     */
    private void operDelete(final TeamBean searchTeam, final int position) {
        switch (searchTeam.getIsAttention()) {
            case 0:
                // With an empty id no request is sent and the icon stays as it is.
                if (!TextUtils.isEmpty(searchTeam.getId())) {
                    int type;
                    if (searchTeam.getSportType() == 0) {
                        if (searchTeam.getTeamOrPlayer() == 0) {
                            type = 5;
                        } else {
                            type = 6;
                        }
                    } else {
                        if (searchTeam.getTeamOrPlayer() == 0) {
                            type = 7;
                        } else {
                            type = 8;
                        }
                    }
                    // The local flag changes only in onSuccess; on failure nothing is updated or
                    // shown, so the icon keeps its old state.
                    OperationManagementTools.userFarouriteAction(mContext, searchTeam.getId(), type, false, "", new ActionCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            // The flag is written to the tapped item itself, and its row is
                            // looked up again in the current list before being redrawn.
                            searchTeam.setIsAttention(1);
                            int index = indexOfRow(searchTeam);
                            if (index >= 0) {
                                mAdapter.notifyItemChanged(index);
                            }
                            // Other screens are notified after each successful change.
                            BroadCastUtils.sendXiuGaiSearch(mContext);
                        }

                        @Override
                        public void onFailed(String result) {
                        }
                    });
                }
                break;
            case 1:
                if (!TextUtils.isEmpty(searchTeam.getId())) {
                    int type;
                    if (searchTeam.getSportType() == 0) {
                        if (searchTeam.getTeamOrPlayer() == 0) {
                            type = 5;
                        } else {
                            type = 6;
                        }
                    } else {
                        if (searchTeam.getTeamOrPlayer() == 0) {
                            type = 7;
                        } else {
                            type = 8;
                        }
                    }
                    OperationManagementTools.userFarouriteAction(mContext, searchTeam.getId(), type, true, "", new ActionCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            // This mirrors the follow branch: the flag is cleared on the tapped
                            // item, and the row is redrawn only if it is still in mList.
                            searchTeam.setIsAttention(0);
                            int index = indexOfRow(searchTeam);
                            if (index >= 0) {
                                mAdapter.notifyItemChanged(index);
                            }
                            BroadCastUtils.sendXiuGaiSearch(mContext);
                        }

                        @Override
                        public void onFailed(String result) {
                        }
                    });

                }
                break;
        }
    }

    /**
     * Returns the index of this exact object in mList, compared with ==, or -1 if it is absent.
     * After a refresh replaces mList with new objects, a callback for an old item gets -1 and no
     * row is redrawn.
     */
    private int indexOfRow(TeamBean row) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) == row) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Adds stopping the swipe spinner to the base behaviour; both onWin and onFailed call it.
     */
    @Override
    protected void closeRefresh() {
        super.closeRefresh();
        verSearchMore.setRefreshing(false);
    }

    /**
     * Loads one page of results. isRefresh true always asks for page 1 and replaces the list;
     * false asks for page and appends.
     */
    private void initData(final boolean isRefresh) {
        int pageNum;
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum = page;
        }
        // The callback runs later, so a refresh and a pull-up can overlap, and each changes mList
        // and page when its reply arrives.
        NetWorkFactory_2.getSearchTeamOrPlayer(mContext, searchKey, pageNum, new RequestService.ListCallBack<TeamBean>() {
            @Override
            public boolean onObjectCache(BaseListBean<TeamBean> result) {
                return false;
            }

            @Override
            public void onWin(BaseListBean<TeamBean> result) {
                // isHand is true only when the result, its data and at least one item are all
                // present.
                boolean isHand = (result != null && result.getData() != null && result.getData().size() > 0);
                closeRefresh();
                if (isRefresh) {
                    if (isHand) {
                        // The list is cleared only once new data has arrived, so an empty refresh
                        // leaves the old rows on screen.
                        mList.clear();
                        mList.addAll(result.getData());
                        mAdapter.notifyDataSetChanged();
                        page = 1;
                    } else {
                        // An empty refresh shows the null-data view and leaves both mList and page
                        // unchanged.
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (isHand) {
                        mList.addAll(result.getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An empty pull-up keeps page as it is, so the next pull-up asks for the
                        // same page again.
                        showToast("暂无更多数据");
                    }
                }
                // Worked trace: a refresh that returns rows sets page to 1, then 2. A pull-up for
                // page 2 that returns rows moves it to 3. An empty reply leaves it unchanged.
                if (isHand) {
                    page++;
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // The spinner is stopped on failure as well, and the error message is shown as a
                // toast; the list and page stay unchanged.
                closeRefresh();
                showToast(ex.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onDone() {
            }

        });
    }
}
