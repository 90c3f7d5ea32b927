/*
 * Shows a pull-to-refresh list of followed matches for one sport, picked by sportType: 0 uses the
 * football list and adapter, 1 the basketball ones. The constructor inflates the layout and binds
 * the views in initView, and nothing is fetched until initDatas runs. initDatas attaches the
 * adapter. On refresh, or while the list is empty, it also requests matches for the current time
 * and fills the list in the callback. A pull or a tap on the empty view calls initDatas(true), and
 * processLiveMatchScroceChanged redraws only the rows on screen.
 */
package valmenex.com.leray.view.match;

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
import com.norrilin.nnleraylib.bean.util.TimeUtils;
import valmenex.com.leray.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.util.MethodBean_2;

import org.xutils.common.Callback;

/**
 * 赛事关注列表
 */

public class AttentionView extends BaseView implements View.OnClickListener {
    /**
     * Shared by both sports; each initDatas call sets on it the adapter that matches sportType.
     */
    private RecyclerView mRecycler;
    /**
     * Backing list for the football adapter, which is built on this same instance, so it is
     * cleared and refilled in place rather than reassigned.
     */
    private List<MatchBean> mFootList = new ArrayList<>();
    /**
     * Backing list for the basketball adapter, handled the same way as mFootList.
     */
    private List<MatchBean> mBasketList = new ArrayList<>();
    /**
     * Created on the first initDatas call with sportType 0 and null until then;
     * processLiveMatchScroceChanged checks for that.
     */
    private ScoreFootAdapter footAdapter;
    private ScoreBasketAdapter basketAdapter;
    private VerticalSwipeRefreshLayout srRefresh;
    /**
     * Set by initView; processLiveMatchScroceChanged does nothing while it is null.
     */
    private LinearLayoutManager linearLayoutManager = null;

    /**
     * 0 selects football and 1 basketball. Any other value attaches no adapter and leaves both
     * lists untouched, though the request is still sent.
     */
    private int sportType = 0;

    /**
     * rootView must be inflated before initView, which looks up every child view from it; no
     * request is made here.
     */
    public AttentionView(Activity activity, int sportType) {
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
                // The adapter and its click listener are made once and reused on later calls.
                if (footAdapter==null){
                    footAdapter = new ScoreFootAdapter(mFootList, mContext, 3);
                    footAdapter.setOnItemClickListener(new ScoreFootAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The click position indexes mFootList directly, so the adapter's rows
                            // must stay in the list's order.
                            LiveActivity.lauch(mContext, mFootList.get(position));
                        }
                    });
                }
                // Set on every call, even when the adapter already exists.
                mRecycler.setAdapter(footAdapter);
                // A list that is already filled is not fetched again unless a refresh is
                // requested. A new request goes out on refresh or while the list is empty.
                if (!isRefresh && mFootList.size() > 0) {
                    // Stops a spinner that may be showing even though no request is sent.
                    closeRefresh();
                    return;
                }
                break;
            case 1:
                if (basketAdapter==null){
                    basketAdapter = new ScoreBasketAdapter(mBasketList, mContext, 3);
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

        // The pattern uses HH, a 24-hour clock, so 15:30 and 03:30 give different strings.
        String format="yyyy-MM-dd HH:mm:ss";
        // The current device time, formatted with the pattern above, is the date sent with the
        // request.
        String date = TimeUtils.timeStampToString(System.currentTimeMillis(),format);
        // The callback runs when the request completes; it captures isRefresh to decide between
        // replacing and appending.
        NetWorkFactory_2.LiveScoreMatches(mContext, sportType,date, 2, new RequestService.ListCallBack<MatchBean>() {
            @Override
            public void onWin(BaseListBean<MatchBean> bean) {
                // The spinner stops first, whatever the response holds.
                closeRefresh();
                // A null bean, null data or an empty list all count as no data and show the empty
                // view instead of changing the list.
                boolean hasData = bean != null && bean.getData() != null && bean.getData().size() != 0;
                // A refresh replaces the list. Without a refresh the request only goes out while
                // the list is empty, so appending has the same effect: an empty list plus 12
                // returned matches gives 12 rows.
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
                        // The rows already shown stay; only the empty view is made visible.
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
                // Only matches whose key PushUtils already holds are passed back to it with false;
                // other matches are not added there.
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
                // The throwable's message is shown as a toast, and rows loaded earlier remain.
                showToast(throwable.getMessage());
                switch (sportType){
                    case 0:
                        // The empty view appears only when nothing was loaded before the failure.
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
        // BaseView's handling runs first, then the pull-to-refresh spinner is stopped; the null
        // check covers calls made before initView has set srRefresh.
        super.closeRefresh();
        if (srRefresh != null) {
            srRefresh.setRefreshing(false);
        }
    }

    /**
     * Notifies the adapter that matches sportType; that adapter must already exist, because it is
     * used without a null check.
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
                // Skipped until initView has set the layout manager, initDatas has built the
                // adapter, and the list has rows.
                if (footAdapter != null && linearLayoutManager != null &&  mFootList.size() > 0) {
                    RecyclerView.LayoutManager lm = mRecycler.getLayoutManager();
                    if (lm instanceof LinearLayoutManager) {
                        LinearLayoutManager myLayout = (LinearLayoutManager) lm;
                        // Both positions are -1 (RecyclerView.NO_POSITION) while no row is laid
                        // out.
                        int start = myLayout.findFirstVisibleItemPosition();
                        int end = myLayout.findLastVisibleItemPosition();
                        // Example: rows 4 to 9 on screen give count 9 - 4 + 1 = 6, so only those
                        // six rows rebind.
                        int count = end - start + 1;
                        if (start >= 0 && end >= 0 && count > 0) {
                            footAdapter.notifyItemRangeChanged(start, count);
                        } else {
                            // With no visible range the whole list is redrawn instead.
                            footAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case 1:
                // Same as the football branch, using the basketball adapter and list.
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
        // The empty, no-network and loading views are looked up inside this container rather than
        // from rootView.
        RelativeLayout rl_rlTeam = (RelativeLayout) rootView.findViewById(R.id.ui_rlTeam);
        rlNullData = (RelativeLayout) rl_rlTeam.findViewById(R.id.ui_RlNull);
        // Tapping the empty view reloads through onClick.
        rlNullData.setOnClickListener(AttentionView.this);
        rlNoInternet = (RelativeLayout) rl_rlTeam.findViewById(R.id.ui_RlNotInternet);
        tvReload = (TextView) rlNoInternet.findViewById(R.id.tvReload);
        llLoading = (LinearLayout) rl_rlTeam.findViewById(R.id.ui_Loading);
        MethodBean_2.roundRotate();
        //下拉刷新控件
        srRefresh = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.srRefresh);
        // Only a pull from the top triggers a refresh.
        srRefresh.setDirection(SuperSwipeRefreshLayout.Direction.TOP);
        srRefresh.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SuperSwipeRefreshLayout.Direction direction) {
                // A pull always sends a fresh request whose result replaces the list.
                initDatas(true);
            }
        });
        mRecycler = (RecyclerView) rootView.findViewById(R.id.match_lvshow);
        // The returned manager is kept only as a readiness marker; processLiveMatchScroceChanged
        // reads the manager back from mRecycler.
        linearLayoutManager = MethodBean.setRvVertical(mRecycler, mContext);
    }

    @Override
    public void onClick(View v) {
        // Only the empty-data view is routed here. It forces a refresh so that an empty list is
        // requested again.
        if (v.getId() == R.id.ui_RlNull) {
            initDatas(true);
        }
    }
}
