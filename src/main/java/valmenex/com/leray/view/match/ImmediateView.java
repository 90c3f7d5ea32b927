/*
 * Shows the live-score list for one sport in a pull-to-refresh RecyclerView; sportType 0 uses the
 * football list and adapter, 1 the basketball ones. Construction inflates the layout and binds the
 * views; nothing is fetched until initDatas runs. initDatas attaches the adapter and, when
 * refreshing or when its list is empty, calls NetWorkFactory_2.getLiveScore. The callback fills
 * the list, shows the empty view when nothing arrives, and passes back to PushUtils each match it
 * already holds. Score changes redraw only the visible rows, and a pull or a tap on the empty view
 * sends a new request.
 */
package valmenex.com.leray.view.match;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import valmenex.com.leray.match.adapter.ScoreBasketAdapter;
import valmenex.com.leray.match.adapter.ScoreFootAdapter;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.net.PushUtils;
import valmenex.com.leray.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.util.MethodBean_2;

import org.xutils.common.Callback;

/**
 * 即时 无论是篮球还是足球本类都可以适用(赛程列表 仅需要判断篮球和足球即可 无论是赛程界面还是列表界面本类都可以进行使用)
 * 数据源会随时被覆盖
 */
@SuppressLint("ViewConstructor")
public class ImmediateView extends BaseView implements View.OnClickListener {
    /**
     * One RecyclerView for both sports; initDatas sets the adapter for the current sportType each
     * time.
     */
    private RecyclerView mRecycler;
    /**
     * Backing list of the football adapter, which is built on this same instance, so it is only
     * cleared and refilled, never reassigned.
     */
    private List<MatchBean> mFootList = new ArrayList<>();
    /**
     * Backing list of the basketball adapter, kept the same way.
     */
    private List<MatchBean> mBasketList = new ArrayList<>();
    /**
     * Null until the first initDatas call with sportType 0; processLiveMatchScroceChanged checks
     * for that.
     */
    private ScoreFootAdapter footAdapter;
    private ScoreBasketAdapter basketAdapter;
    private VerticalSwipeRefreshLayout srRefresh;
    /**
     * Assigned in initView; null means the views are not ready, and score updates are ignored.
     */
    private LinearLayoutManager linearLayoutManager = null;

    /**
     * 0 means football and 1 basketball. Other values attach no adapter and never touch either
     * list, yet the request is still made.
     */
    private int sportType = 0;

    /**
     * initView finds every child view through rootView, so the layout is inflated first; the first
     * load waits for initDatas.
     */
    public ImmediateView(Activity activity, int sportType) {
        super(activity);
        this.sportType=sportType;
        rootView = LayoutInflater.from(activity).inflate(R.layout.immediate_view, null);
        initView();
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void initDatas(boolean isRefresh) {
        switch (sportType){
            case 0:
                // The adapter and its click listener are built once and then reused.
                if (footAdapter==null){
                    footAdapter = new ScoreFootAdapter(mFootList, mContext, 0);
                    footAdapter.setOnItemClickListener(new ScoreFootAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The row position indexes mFootList directly, so the adapter must
                            // show the list in its own order.
                            LiveActivity.lauch(mContext, mFootList.get(position));
                        }
                    });
                }
                // Set again on every call, even when the adapter already exists.
                mRecycler.setAdapter(footAdapter);
                // A filled list is not fetched again unless a refresh is requested. A request is
                // sent on refresh or while the list is empty.
                if (!isRefresh && mFootList.size() > 0) {
                    // Stops any spinner still showing, although no request is sent.
                    closeRefresh();
                    return;
                }
                break;
            case 1:
                if (basketAdapter==null){
                    basketAdapter = new ScoreBasketAdapter(mBasketList, mContext, 0);
                    basketAdapter.setOnItemClickListener(new ScoreBasketAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            LiveActivity.lauch(mContext, mBasketList.get(position));
                        }
                    });
                }
                mRecycler.setAdapter(basketAdapter);
                if (!isRefresh && mBasketList.size() > 0) {
                    closeRefresh();
                    return;
                }
                break;
        }

        // Only the context and sport type go with the request; the callback captures isRefresh to
        // choose between replacing and appending.
        NetWorkFactory_2.getLiveScore(mContext, sportType, new RequestService.ListCallBack<MatchBean>() {
            @Override
            public void onWin(BaseListBean<MatchBean> bean) {
                // The spinner is stopped before the response is looked at.
                closeRefresh();
                // A null bean, null data or an empty list all count as empty; the empty view is
                // shown and the list keeps its rows.
                boolean hasData = bean != null && bean.getData() != null && bean.getData().size() != 0;
                // A refresh replaces the list. Otherwise the request was only sent because the
                // list was empty, so appending equals replacing: 0 rows plus 8 returned matches
                // gives 8.
                if (isRefresh) {
                    if (hasData) {
                        switch (sportType){
                            case 0:
                                mFootList.clear();
                                mFootList.addAll(bean.getData());
                                footAdapter.notifyDataSetChanged();
                                break;
                            case 1:
                                mBasketList.clear();
                                mBasketList.addAll(bean.getData());
                                basketAdapter.notifyDataSetChanged();
                                break;
                        }
                    } else {
                        // Old rows are not cleared here; only the empty view becomes visible.
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (hasData) {
                        switch (sportType){
                            case 0:
                                mFootList.addAll(bean.getData());
                                footAdapter.notifyDataSetChanged();
                                break;
                            case 1:
                                mBasketList.addAll(bean.getData());
                                basketAdapter.notifyDataSetChanged();
                                break;
                        }
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                }
                // Matches whose key PushUtils already holds are handed back to it with false;
                // matches it does not hold are skipped.
                if (hasData) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if (PushUtils.I().getMatch(bean.getData().get(i).getKey()) != null) {
                            // 更新列表 不播报
                            PushUtils.I().addMatch(bean.getData().get(i),false);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                closeRefresh();
                // The failure message appears as a toast, and loaded rows stay on screen.
                showToast(throwable.getMessage());
                switch (sportType){
                    case 0:
                        // The empty view is shown only if the list had nothing before the failure.
                        if (mFootList.size() <= 0) {
                            rlNullData.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        if (mBasketList.size() <= 0) {
                            rlNullData.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseListBean<MatchBean> bean) {
                return false;
            }
        });
    }


    @Override
    public void closeRefresh() {
        // BaseView's own handling runs first, then the swipe spinner is stopped; the null check
        // covers calls made before initView sets srRefresh.
        super.closeRefresh();
        if (srRefresh != null) {
            srRefresh.setRefreshing(false);
        }
    }

    /**
     * Notifies the adapter for the current sportType; it has no null check, so initDatas must have
     * built that adapter first.
     */
    private void notiftyAdapter() {
        switch (sportType) {
            case 0:
                footAdapter.notifyDataSetChanged();
                break;
            case 1:
                basketAdapter.notifyDataSetChanged();
                break;
        }
    }

    // 比分变化时只刷新可见的条目
    @Override
    public void processLiveMatchScroceChanged() {
        switch (sportType){
            case 0:
                // Does nothing until the layout manager is set, the adapter exists and the list
                // has rows.
                if (footAdapter != null && linearLayoutManager != null &&  mFootList.size() > 0) {
                    RecyclerView.LayoutManager lm = mRecycler.getLayoutManager();
                    if (lm instanceof LinearLayoutManager) {
                        LinearLayoutManager myLayout = (LinearLayoutManager) lm;
                        // RecyclerView returns -1 (NO_POSITION) for both when no row is laid out.
                        int start = myLayout.findFirstVisibleItemPosition();
                        int end = myLayout.findLastVisibleItemPosition();
                        // For example, rows 10 to 15 visible give count 15 - 10 + 1 = 6, so only
                        // those six rows are rebound.
                        int count = end - start + 1;
                        if (start >= 0 && end >= 0 && count > 0) {
                            footAdapter.notifyItemRangeChanged(start, count);
                        } else {
                            // When no visible range can be found, the full list is redrawn.
                            footAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case 1:
                // Mirrors the football branch with the basketball adapter and list.
                if (basketAdapter != null && linearLayoutManager != null &&  mBasketList.size() > 0) {
                    RecyclerView.LayoutManager lm = mRecycler.getLayoutManager();
                    if (lm instanceof LinearLayoutManager) {
                        LinearLayoutManager myLayout = (LinearLayoutManager) lm;
                        int start = myLayout.findFirstVisibleItemPosition();
                        int end = myLayout.findLastVisibleItemPosition();
                        int count = end - start + 1;
                        if (start >= 0 && end >= 0 && count > 0) {
                            basketAdapter.notifyItemRangeChanged(start, count);
                        } else {
                            basketAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

    private void initView() {
        // The empty, no-network and loading views live inside this container and are found through
        // it.
        RelativeLayout rl_rlTeam = (RelativeLayout) rootView.findViewById(R.id.ui_rlTeam);
        rlNullData = (RelativeLayout) rl_rlTeam.findViewById(R.id.ui_RlNull);
        // A tap on the empty view reloads the list through onClick.
        rlNullData.setOnClickListener(ImmediateView.this);
        rlNoInternet = (RelativeLayout) rl_rlTeam.findViewById(R.id.ui_RlNotInternet);
        tvReload = (TextView) rlNoInternet.findViewById(R.id.tvReload);
        llLoading = (LinearLayout) rl_rlTeam.findViewById(R.id.ui_Loading);
        MethodBean_2.roundRotate();
        //下拉刷新控件
        srRefresh = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.srRefresh);
        // Refresh is triggered only by pulling down from the top.
        srRefresh.setDirection(SuperSwipeRefreshLayout.Direction.TOP);
        srRefresh.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SuperSwipeRefreshLayout.Direction direction) {
                // Every pull makes a new request whose result replaces the list.
                initDatas(true);
            }
        });
        mRecycler = (RecyclerView) rootView.findViewById(R.id.match_lvshow);
        // The returned manager only marks the list as ready; processLiveMatchScroceChanged reads
        // the manager back from mRecycler.
        linearLayoutManager = MethodBean.setRvVertical(mRecycler, mContext);
    }

    @Override
    public void onClick(View v) {
        // Only the empty-data view reaches this branch; it forces a refresh so an empty list is
        // requested again.
        if (v.getId() == R.id.ui_RlNull) {
            initDatas(true);
        }
    }
}
