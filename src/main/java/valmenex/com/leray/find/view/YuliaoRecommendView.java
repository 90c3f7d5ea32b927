/*
 * Builds the recommendation tab of a feed screen: it inflates a layout, wires pull-to-refresh and
 * load-more to one network fetch, and shows the results through LeRayIndexAdapter. The fields
 * isFirst and isRefresh are set just before each fetch and decide how the reply is handled:
 * whether to send empty time cursors, and whether to replace or append to mList. The fetch mutates
 * mList in place and then notifies the adapter, which was built around that same list. Every fetch
 * outcome ends in closeRefresh, which stops the spinners and shows the empty-data panel when
 * nothing is listed. rootView, the time cursors and hasLoad are inherited fields shared with
 * BaseView.
 */
package valmenex.com.leray.find.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.MenuViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.FishDynamicAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.HeadlinesAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LeRayIndexAdapter;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.BitmapProviderFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sum.slike.SuperLikeLayout;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.find.activity.ExpertJieduActivity;
import valmenex.com.leray.my.activity.MyNewsActivity;

import org.xutils.common.Callback;

/**
 *  描述：预料界面-推荐页
 *
 */
public class YuliaoRecommendView extends BaseView implements View.OnClickListener {

    /**
     * This same list instance is passed to the adapter constructor. The fetch only clears and
     * appends to it and never reassigns it, so the adapter and this view always see the same
     * items.
     */
    private List<IndexDataBean.DisplaytypeBean> mList =  new ArrayList<>();
    private RecyclerView recyclerRecommend;
    private LeRayIndexAdapter notGroupAdapter;
    private IndexTabsBean.DataBean dataBean;
    /**
     * isRefresh makes the request send empty time cursors. isFirst makes a successful reply
     * replace mList and update maxTime instead of appending.
     */
    private boolean isRefresh,isFirst;
    private LinearLayoutManager rvMainManager;
    private SuperLikeLayout superLisk;
    private RelativeLayout uiError;
    private SmartRefreshLayout freshLayout;

    public YuliaoRecommendView(Activity context, IndexTabsBean.DataBean dataBean) {
        super(context);
        this.dataBean = dataBean;
        // The layout must be inflated before initViews, because every lookup there goes through
        // rootView.
        rootView = View.inflate(mContext, R.layout.layout_yuliao_recommend, null);
        initViews();
    }

    private void initViews() {
        // The empty, no-internet and loading panels are all children of the one error container,
        // so they are looked up inside it.
        uiError = rootView.findViewById(R.id.ui_indexdata);
        rlNullData = uiError.findViewById(R.id.ui_RlNull);
        rlNoInternet = uiError.findViewById(R.id.ui_RlNotInternet);
        llLoading = uiError.findViewById(R.id.ui_Loading);

        // Only the empty-data panel gets a retry click here; the no-internet panel has no listener
        // in this class.
        rlNullData.setOnClickListener(this);
        freshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.freshlayout);
        freshLayout.setEnableRefresh(true);//启用下拉刷新
        freshLayout.setEnableLoadMore(true);//启用加载
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down refresh always restarts paging. isFirst replaces mList, and
                // isRefresh sends empty time cursors.
                hasLoad = false;
                isFirst = true;
                isRefresh = true;
                getYuliaoRecommendData();
            }
        });
        freshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more keeps the stored cursors and appends the reply to the end of the list.
                hasLoad = false;
                isFirst = false;
                isRefresh = false;
                getYuliaoRecommendData();
            }
        });
        //滑动listener
        recyclerRecommend = rootView.findViewById(R.id.recyclerRecommend);
        ((SimpleItemAnimator)(recyclerRecommend.getItemAnimator())).setSupportsChangeAnimations(false);//列表item停止刷新
        rvMainManager = MethodBean.setRvNoExceptionVertical(recyclerRecommend,getContext());
        recyclerRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Once scrolling settles, the adapter gets a chance to refresh its
                // online-dependent items. The null check covers scroll events before the adapter
                // is assigned.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (notGroupAdapter != null)
                        notGroupAdapter.notifyDataSetOnlineIfNeed();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int d, int dy) {
                super.onScrolled(recyclerView, d, dy);
            }
        });
        recyclerRecommend.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });

        superLisk = rootView.findViewById(R.id.super_like_layout);
        superLisk.setProvider(BitmapProviderFactory.getHDProvider(mContext));
        notGroupAdapter = new LeRayIndexAdapter(mContext, mList, recyclerRecommend, 6);
        notGroupAdapter.setMenuCallback(new MenuViewHolder.MenuCallback() {
            @Override
            public void showMenuMsg() {
                // The menu entry opens the news screen for a logged-in user and the account screen
                // otherwise.
                if (UserDataManager.isLogin()) {
                    MyNewsActivity.lauch(mContext, true);
                }else{
                    AccountActivity.lauch(mContext);
                }
            }
        });
        notGroupAdapter.setShowTitle(false);
        notGroupAdapter.setNeedScrollMatch(true);
        notGroupAdapter.setExpertYuliaoCallBack(new HeadlinesAdapter.ExpertYuliaoCallBack() {
            @Override
            public void click() {
                ExpertJieduActivity.launch(mContext);
            }
        });
        notGroupAdapter.setOnLikeListner(new FishDynamicAdapter.OnLikeListner() {
            @Override
            public void onLiikeListener(View view) {
                // Example: a like button at screen (100, 500), sized 40x40, under a like layout
                // whose top is at screen y 200, launches the animation at x = 120, y = 320.
                int[] Location = new int[2];
                int[] superParentLocation = new int[2];
                //获得当前控件的坐标
                view.getLocationOnScreen(Location);
                //获取SuperLikeLayout布局的坐标
                superLisk.getLocationOnScreen(superParentLocation);
                //获得点赞控件中心的坐标
                int x = Location[0] + view.getWidth() / 2;
                //因为SuperLikeLayout的坐标是相对于屏幕的，所以需要减掉本身的坐标距离
                int y = Location[1] - superParentLocation[1] + view.getHeight() / 2;
                superLisk.launch(x, y);
            }
        });
        recyclerRecommend.setAdapter(notGroupAdapter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Retry swaps the empty panel for the loading panel and reloads as a manual refresh, so
        // the first page is requested with empty cursors.
        if (id == R.id.ui_RlNull) {//重新请求数据
            rlNullData.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
            initDatas(true);

        }
    }

    @Override
    public void closeRefresh() {
        super.closeRefresh();
        llLoading.setVisibility(View.GONE);
        freshLayout.finishRefresh();
        freshLayout.finishLoadMore();
        // This runs after every outcome, so the empty panel is visible exactly when no item is
        // listed, even if an earlier page loaded and a later one failed.
        rlNullData.setVisibility(mList.isEmpty()?View.VISIBLE:View.GONE);
    }

    @Override
    public void initDatas(boolean isManual) {
        // This calls the no-argument initDatas of the base class, not this overload. Setting
        // hasLoad marks the tab as loaded.
        super.initDatas();
        hasLoad = true;
        isFirst = true;
        isRefresh = isManual;
        // The list jumps to the top first, because a first-page reply replaces all items.
        recyclerRecommend.scrollToPosition(0);
        getYuliaoRecommendData();
    }

    /**
     * This forwards a partial update with a payload for one position, and does nothing before the
     * adapter exists.
     */
    public void notifyRecyclerItemChanged(int position, Object payload){
        if (notGroupAdapter != null) notGroupAdapter.notifyItemChanged(position, payload);
    }

    /**
     * Fetches one page of recommended items. The isFirst and isRefresh flags, set by the caller,
     * decide the mode: a refresh sends both time cursors empty so the server starts from the newest
     * data, and a load-more keeps minTime so the next page follows the last one received.
     */
    private void getYuliaoRecommendData() {
        // Example: on a refresh both cursors go out as "", and on load-more they go out as the
        // stored maxTime and minTime.
        String reqMaxTime = isRefresh ? "" : maxTime;
        String reqMinTime = isRefresh ? "" : minTime;
        // customType is read from shared preferences under "CUSTOMTYPE" and defaults to "".
        String customType = new SharePreUtil(mContext).getValue("CUSTOMTYPE", "");
        NetWorkFactory_2.getYuliaoRecommendData(mContext, dataBean.getTabId(), isFirst, isRefresh, reqMaxTime, reqMinTime, customType, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public void onWin(BaseBean<IndexDataBean> bean) {
                // A reply counts as having data only if the data, its list and at least one entry
                // are present.
                boolean intodata = bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0;
                List<IndexDataBean.DisplaytypeBean> list = new ArrayList<>();
                if (intodata) {
                    for (IndexDataBean.DisplaytypeBean listBean : bean.getData().getList()){
                        //非在线状态下跳过类型为2的条目
                        if (listBean.getDisplayType() == 2 && !WxApplication.isOnline) continue;
                        list.add(listBean);
                    }
                }
                // If nothing is left after filtering, the list stays as it was and the server's
                // message is shown instead.
                if (list.size() > 0) {
                    if (isFirst) mList.clear();
                    // Example: with 10 items listed and 5 new ones, a load-more calls
                    // notifyItemRangeInserted(10, 5).
                    int notifyPosition = mList.size();
                    mList.addAll(list);
                    if (isFirst) {//刷新
                        notGroupAdapter.notifyDataSetChanged();
                    } else {//加载更多
                        notGroupAdapter.notifyItemRangeInserted(notifyPosition, mList.size() - notifyPosition);
                    }
                    // maxTime is taken only from a first page, while minTime moves on with every
                    // page that adds items.
                    if (isFirst)
                        maxTime = bean.getData().getMaxTime();
                    minTime = bean.getData().getMinTime();
                } else {
                    showToast(bean.getMsg());
                }
                closeRefresh();
            }

            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> bean) {
                return false;
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                // On failure or cancel the list is left as it was, but closeRefresh still stops
                // the spinners and updates the empty panel.
                closeRefresh();
            }

            @Override
            public void onCancel(Callback.CancelledException e) {
                closeRefresh();
            }

            @Override
            public void onDone() {

            }
        });

    }


    @Override
    public View getView() {
        // This returns the view inflated in the constructor, which holds the list, the refresh
        // layout and the error panels.
        return rootView;
    }
}
