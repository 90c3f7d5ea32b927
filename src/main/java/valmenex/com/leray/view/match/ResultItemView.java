/*
 * Shows the match results for one date and one sport in a pull-to-refresh list: sport type 0 uses
 * the football list and adapter, 1 the basketball ones. The constructor inflates the layout and
 * calls initView, which binds the views, attaches the adapter for the chosen sport and makes a
 * pull from the top call initDatas(true). initDatas fetches that date's matches, replaces or
 * appends them to the matching list, shows the empty placeholder when nothing arrives, and writes
 * fetched matches already held by PushUtils back into it. processLiveMatchScroceChanged redraws
 * only the rows on screen after live score changes.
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
 * 赛程结果列表
 */


public class ResultItemView extends BaseView implements View.OnClickListener {


    private RecyclerView mRecycler;
    private ScoreFootAdapter footAdapter;
    private ScoreBasketAdapter basketAdapter;
    private VerticalSwipeRefreshLayout srRefresh;

    /**
     * The lists are handed to the adapters in initView and are only cleared or extended in place
     * afterwards, so the adapters keep showing the same list objects.
     */
    private List<MatchBean> mFootList = new ArrayList<>();//足球数据
    private List<MatchBean> mBasketList = new ArrayList<>();//篮球数据
    private LinearLayoutManager linearLayoutManager = null;
    /**
     * mSportType picks the list and adapter pair used by every switch in this class; a value other
     * than 0 or 1 builds no adapter and shows no data. showModel is sent with the request, and the
     * adapters receive it plus one.
     */
    private int mSportType = 0, showModel;
    private String netDate;

    /**
     * The fields are assigned before initView runs, because initView reads mSportType and
     * showModel to build the adapter.
     */
    public ResultItemView(Activity context, String netDate, int mSportType, int showModel) {
        super(context);
        this.netDate = netDate;
        this.mSportType = mSportType;
        this.showModel = showModel;
        rootView = LayoutInflater.from(context).inflate(R.layout.result_itemview, null);
        initView();
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void initDatas(final boolean isRefresh) {
        // isRefresh true makes the fetched matches replace the current list; false appends them
        // after it.
        NetWorkFactory_2.LiveScoreMatches(mContext, mSportType, netDate, showModel, new RequestService.ListCallBack<MatchBean>() {
            @Override
            public void onWin(BaseListBean<MatchBean> bean) {
                // The spinner is stopped first, so it ends whatever the response holds.
                closeRefresh();
                // A null body, null data or an empty list all count as no data: the list is left
                // unchanged, the placeholder is shown and the push step below is skipped.
                boolean isHasData = (bean != null && bean.getData() != null && bean.getData().size() != 0);
                //成功的标准
                if (isRefresh) {//刷新
                    if (isHasData) {
                        switch (mSportType) {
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
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                } else {//加载
                    if (isHasData) {
                        switch (mSportType) {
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
                //判断是否有需要推送的比赛
                if (isHasData) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        MatchBean temp = PushUtils.I().getMatch(bean.getData().get(i).getKey());
                        if (temp != null) {//如果网络请求到的比赛中，有推送比赛list中已经存在的比赛，也就是用户设置了的推送，
                            PushUtils.I().addMatch(bean.getData().get(i), false);//那么需要更新一次最新的bean。更新到push list中
                        }
                    }
                }
            }

            @Override
            public boolean onObjectCache(BaseListBean<MatchBean> bean) {
                return false;
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // The toast shows the error message, and the placeholder appears only while the
                // current sport's list is empty, so matches already on screen stay visible.
                closeRefresh();
                showToast(ex.getMessage());
                switch (mSportType) {
                    case 0:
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
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    @Override
    public void closeRefresh() {
        // Ends the base view's refresh state and, once initView has bound srRefresh, its
        // pull-to-refresh spinner.
        super.closeRefresh();
        if (srRefresh != null)
            srRefresh.setRefreshing(false);
    }

    /**
     * Redraws the whole list for the current sport type.
     */
    private void notiftyAdapter() {
        switch (mSportType) {
            case 0:
                footAdapter.notifyDataSetChanged();
                break;
            case 1:
                basketAdapter.notifyDataSetChanged();
                break;
        }
    }

    /*更新数据，处理比分文字等*/
    @Override
    public void processLiveMatchScroceChanged() {
        // A score change is ignored until initView has built the adapter and the list holds data.
        switch (mSportType) {
            case 0:
                if (footAdapter != null && linearLayoutManager != null && mFootList.size() > 0) {
                    RecyclerView.LayoutManager manager = mRecycler.getLayoutManager();
                    if (manager instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
                        // Both positions are RecyclerView.NO_POSITION (-1) when no row is laid
                        // out, which falls through to the full redraw. Example: rows 3 to 8 on
                        // screen give count 8 - 3 + 1 = 6, so only those six rows rebind.
                        int startPosition = layoutManager.findFirstVisibleItemPosition();
                        int lastPosition = layoutManager.findLastVisibleItemPosition();
                        int count = lastPosition - startPosition + 1;
                        if (startPosition >= 0 && lastPosition >= 0 && count > 0) {
                            footAdapter.notifyItemRangeChanged(startPosition, count);
                        } else {
                            footAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case 1:
                // Same visible-range redraw as the football branch, applied to the basketball
                // adapter.
                if (basketAdapter != null && linearLayoutManager != null && mBasketList.size() > 0) {
                    RecyclerView.LayoutManager manager = mRecycler.getLayoutManager();
                    if (manager instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
                        int startPosition = layoutManager.findFirstVisibleItemPosition();
                        int lastPosition = layoutManager.findLastVisibleItemPosition();
                        int count = lastPosition - startPosition + 1;
                        if (startPosition >= 0 && lastPosition >= 0 && count > 0) {
                            basketAdapter.notifyItemRangeChanged(startPosition, count);
                        } else {
                            basketAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

    /**
     * The placeholder and loading views come from the ui_rlTeam container; the empty-data
     * placeholder also acts as a retry button through onClick.
     */
    private void initView() {
        RelativeLayout rlShow = (RelativeLayout) rootView.findViewById(R.id.ui_rlTeam);
        rlNullData = (RelativeLayout) rlShow.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        rlNoInternet = (RelativeLayout) rlShow.findViewById(R.id.ui_RlNotInternet);
        tvReload = (TextView) rlNoInternet.findViewById(R.id.tvReload);
        llLoading = (LinearLayout) rlShow.findViewById(R.id.ui_Loading);
        MethodBean_2.roundRotate();
        srRefresh = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.srRefresh);
        srRefresh.setDirection(SuperSwipeRefreshLayout.Direction.TOP);
        // Only pulling down from the top is enabled, and it always reloads with isRefresh true,
        // replacing the list.
        srRefresh.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SuperSwipeRefreshLayout.Direction direction) {
                initDatas(true);
            }
        });
        mRecycler = (RecyclerView) rootView.findViewById(R.id.match_lvshow);
        // The layout manager is kept so processLiveMatchScroceChanged can check that the list has
        // been set up.
        linearLayoutManager = MethodBean.setRvVertical(mRecycler, mContext);
        TimeUtils.timeStampToString(System.currentTimeMillis(), "yyyy-MM-dd hh:mm:ss");
        switch (mSportType) {
            case 0:
                // The adapter is built at most once and reads the same list object that initDatas
                // fills, so later data changes only need a notify call.
                if (footAdapter == null) {
                    footAdapter = new ScoreFootAdapter(mFootList, mContext, showModel + 1);
                    footAdapter.setOnItemClickListener(new ScoreFootAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {//跳转到详情页
                            // The row position indexes mFootList directly to pick the match opened
                            // in LiveActivity.
                            LiveActivity.lauch(mContext, mFootList.get(position));
                        }
                    });
                }
                mRecycler.setAdapter(footAdapter);
                // When matches are already present there is nothing to wait for, so the refresh
                // state is ended.
                if (mFootList.size() > 0)
                    closeRefresh();
                break;
            case 1:
                if (basketAdapter == null) {
                    basketAdapter = new ScoreBasketAdapter(mBasketList, mContext, showModel + 1);
                    basketAdapter.setOnItemClickListener(new ScoreBasketAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {//跳转到详情页
                            LiveActivity.lauch(mContext, mBasketList.get(position));
                        }
                    });
                }
                mRecycler.setAdapter(basketAdapter);
                if (mBasketList.size() > 0)
                    closeRefresh();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the empty placeholder retries the request as a full refresh.
        if (v.getId() == R.id.ui_RlNull) {
            initDatas(true);
        }
    }
}
