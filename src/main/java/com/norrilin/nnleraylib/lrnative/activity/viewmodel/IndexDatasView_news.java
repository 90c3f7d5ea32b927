/*
 * Builds one tab page of an index feed and keeps its data in notGroupList. The page has a header
 * bar, a pull-to-refresh RecyclerView, and error and loading panes. initDatas pages data from
 * NetWorkFactory_2.getIndexData into the list. Style 1 responses append flat display rows. Styles
 * 2 to 5 become a synthetic header row (display type -100) followed by that group's rows.
 * LeRayIndexAdapter, the sticky-header touch listener and ad insertion all read or change this
 * list, so each change is followed by a matching adapter notify call. saveIndexData and
 * restoreIndexData move the list and paging state through IndexDataMgr by tab id, so one view can
 * be reused for another tab.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.user.MyNoticeBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.SVideoPlayerActivity;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.IndexAdViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.search.SearchActivity;
import com.norrilin.nnleraylib.lrnative.activity.team.HomeTeamActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialTopicHomeActivity;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.IndexSuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.lrnative.view.StickyItemDecoration;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.IndexDataMgr;
import com.norrilin.nnleraylib.utlis.NumberUtils;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import com.norrilin.nnleraylib.view.BitmapProviderFactory;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.ScrollableLayout;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.sum.slike.SuperLikeLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * 描述：资讯新闻类首页数据
 */

public class IndexDatasView_news<SoftReference> extends BaseView implements View.OnClickListener{

    /**
     * Passed to notGroupAdapter.setToutiao in setRecyclerViewIsGroup: isToutiao for tab position
     * 0, noToutiao for every other position.
     */
    public static final boolean isToutiao = true;
    public static final boolean noToutiao = false;

    /**
     * Duration in milliseconds of the slide-in animation built by newOpenAni for the refresh tip.
     */
    private final long STR_REFRESH_TX = 300;//刷新提示出现的时间

    private View mRootView;
    private LRTextView tvRefresh1;//刷新提示语textView
    /**
     * Row count of notGroupList after the last successful load. It is sent with each request and
     * reset to 0 on refresh. saveIndexData and restoreIndexData carry it across reuse.
     */
    private int loadSize = 0;//加载更多

    private ScrollableLayout slFirstLineContent;//父控件
    private RelativeLayout uiError;//数据问题父布局
    private IndexSuperSwipeRefreshLayout noGroupRefresh;//刷新，加载更多
    private LeRayIndexAdapter notGroupAdapter;//适配器
    /**
     * The single list of rows behind the adapter, the sticky-header listener and ad insertion.
     * Callers change it in place and then call the matching notify method, because those objects
     * hold positions in it.
     */
    private List<IndexDataBean.DisplaytypeBean> notGroupList = new ArrayList<>();//数据集
    private LRTextView tvIndexMsgCount,tvTeamCount;//消息数目，关注球队场数，数目更新
    private RecyclerView rvMain;//不分组布局
    private RelativeLayout rlSearchLayout;//头部布局
    private LRTextView index_bottom_line;//头部布局底部线
    private LRImageView ivIndexMsg,ivIndexHomeTeam;//消息，关注球队icon
    private ImageView ivIndexSearchIcon;//搜索框iconImageView
    private LRTextView tvIndexMsg,tvIndexHomeTeam;//消息，关注球队LRTextView
    private LRTextView tvIndexSearch;//搜索框LRTextView
    private DisplayDatas homeTeam;//关注球队bean
    private View vRefresh;//刷新提示View
    private IndexDataBean data;//数据bean
    /**
     * -1 until a style-1 load finds a banner row (display type 1) whose first item has a
     * background color that parses. It is reset to -1 on each refresh.
     */
    private int currentLunboColor = -1;//当前轮播图高斯图色值
    /**
     * lunbotuVisible is recomputed on every scroll as whether position 0 is the first visible row.
     * hasLunbotu is set when a style-1 load keeps a non-empty banner row.
     */
    private boolean lunbotuVisible,hasLunbotu;//轮播图是否可见
    private boolean hasBgColor;//轮播图有背景色
    /**
     * Remembers the last mode passed to setSearchColor, so that badge and login updates can
     * repaint the bar the same way.
     */
    private boolean searchBgTransparent =true;//搜索框背景是否透明
    /**
     * Running total of vertical scroll deltas from onScrolled. saveIndexData stores it so
     * restoreIndexData can scrollBy the same amount.
     */
    private int scrollY;

    private StickyItemDecoration stickyItemDecoration;
    private IndexItemLineTouchListener lineTouchListener;

    private int mViewPos = 0;//tab中位置
    private IndexTabsBean.DataBean mTabBean;//tab Bean参数

    private LinearLayoutManager rvMainManager;
    private SuperLikeLayout superLikeLayout;//点赞动画
    private MaxTimeRefreshListenr refreshListenr;
    /**
     * 210 dp converted to pixels. The refresh tip starts this far above its resting place when it
     * slides in.
     */
    private float refreshWindownHeight;

    /**
     * Starts at 1 and goes up by one after each successful response. A refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Blocks overlapping requests. initDatas sets it before calling the network and onWin or
     * onFailed clears it. onClick's retry and restoreIndexData also clear it so a new request can
     * start.
     */
    public boolean isLoadingData = false;

    /**
     * Fades the refresh tip. Each run lowers alpha by 0.04 and posts itself again after 100 ms.
     * When alpha reaches 0 it hides vRefresh, so a fade from 1.0 takes about 25 runs, roughly 2.5
     * seconds.
     */
    private Runnable alphaRunable = new Runnable() {
        @Override
        public void run() {
            // Pending copies are removed first, so only one fade loop is queued even if
            // showRefreshTx runs again during a fade.
            if(mContext != null){
                BaseActivity baseActivity = (BaseActivity) mContext;
                if (baseActivity.myHandler != null) {
                    baseActivity.myHandler.removeCallbacks(alphaRunable);
                }
            }


            // The value is clamped to 0 and the view is set to GONE below, so the loop stops
            // rather than reposting.
            float alpha = (float) (vRefresh.getAlpha() - 0.04);
            if(alpha <= 0){
                vRefresh.setVisibility(View.GONE);
                alpha = 0;
            }else {
                if(mContext != null){
                    BaseActivity baseActivity = (BaseActivity) mContext;
                    if (baseActivity.myHandler != null) {
                        baseActivity.myHandler.postDelayed(alphaRunable,100);
                    }
                }
            }

            vRefresh.setAlpha(alpha);
        }
    };


    /**
     * Number of rows the latest load added. requestNativeAd uses it to place an ad only among
     * those newest rows.
     */
    private int lastRequestSize = 0;
    /**
     * Set at the start of every requestNativeAd call, even when ads are switched off.
     * restoreIndexData then skips requesting another ad.
     */
    private boolean hasRequestAd = false;

    public IndexTabsBean.DataBean getmTabBean() {
        return mTabBean;
    }

    public int getmViewPos() {
        return mViewPos;
    }

    /**
     * 构造方法
     *
     * @param mTabBean 对应tabs bean
     * @param context
     * @param mViewPos 对应上面tabs的positio
     */
    public IndexDatasView_news(IndexTabsBean.DataBean mTabBean,@NonNull Activity context, int mViewPos) {
        super(context);
        this.mTabBean = mTabBean;
        this.mContext = context;
        // initView must run after mContext and mViewPos are set: it inflates with mContext and
        // uses mViewPos for bar visibility and list background.
        this.mViewPos = mViewPos;
        initView();
        // Tabs after position 0 always use the white bar. Tab 0 keeps its layout colors until
        // setSearchColor is called, which initDatas does for logged-out users.
        if (this.mViewPos > 0) {
           setSearchColor(false);
        }
    }


    /**
     * 初始化，页面加载
     */
    public void initView() {
        // The inflate and the lookups are nested in this one statement, so mRootView is assigned
        // before any of the lookups below use it.
        MethodBean.setLayoutMargin(tvTeamCount = (LRTextView) (mRootView = View.inflate(mContext, R.layout.indexdata_view, null)).findViewById(R.id.tvTeamCount), 0, style_2.DP_2, style_2.DP_1, 0 );
        // The error container holds the empty-data, no-internet and loading panes. Only the
        // empty-data pane gets a click listener; in onClick it acts as a retry button.
        rlNullData = (RelativeLayout) (uiError = (RelativeLayout) mRootView.findViewById(R.id.ui_indexdata)).findViewById(R.id.ui_RlNull);
        rlNoInternet = (RelativeLayout) uiError.findViewById(R.id.ui_RlNotInternet);
        llLoading = (LinearLayout) uiError.findViewById(R.id.ui_Loading);
        rlNullData.setOnClickListener(this);


        MethodBean.setLayoutSize(rlSearchLayout = mRootView.findViewById(R.id.rlSearchLayout),0, style_2.DP_45);
        rlSearchLayout.setPadding(style_2.DP_13,style_2.DP_1,style_2.DP_8,style_2.DP_5);
        // A negative position hides the search bar entirely; positions 0 and above show it.
        // restoreIndexData repeats this rule.
        rlSearchLayout.setVisibility(mViewPos >= 0 ? View.VISIBLE : View.GONE);
        index_bottom_line = mRootView.findViewById(R.id.index_bottom_line);
        MethodBean.setLayoutSize(ivIndexMsg = mRootView.findViewById(R.id.ivNocation),style_2.DP_21,style_2.DP_21);
        MethodBean.setLayoutMargin(tvIndexMsgCount = mRootView.findViewById(R.id.tvMsgCount),0,style_2.DP_2,style_2.DP_5,0);
        MethodBean.setTextViewSize_16(tvIndexMsgCount);
        MethodBean.setTextViewSize_18(tvIndexMsg=mRootView.findViewById(R.id.tv_index_msg));

        MethodBean.setLayoutSize(ivIndexHomeTeam=mRootView.findViewById(R.id.ivHomeTeam),style_2.DP_21,style_2.DP_21);
        ivIndexHomeTeam.loadImageWithDefault("",R.drawable.index_teamlogo_w);
        MethodBean.setTextViewSize_18(tvIndexHomeTeam = mRootView.findViewById(R.id.tvHomeTeam));

        MethodBean.setLayoutSize(ivIndexSearchIcon = mRootView.findViewById(R.id.ivImgShow),style_2.DP_14,style_2.DP_14);
        MethodBean.setLayoutMargin(ivIndexSearchIcon,style_2.DP_12,0,style_2.DP_8,0);
        MethodBean.setTextViewSize_24(tvIndexSearch = mRootView.findViewById(R.id.etSearch));
        MethodBean.setLayoutSize(mRootView.findViewById(R.id.llNotification),style_2.DP_28,0);
        MethodBean.setLayoutSize(mRootView.findViewById(R.id.llHomeLayout),style_2.DP_28,0);
        MethodBean.setLayoutMargin(mRootView.findViewById(R.id.llHomeLayout),style_2.DP_5,0,style_2.DP_15,0);
        MethodBean.setLayoutMargin(mRootView.findViewById(R.id.search_layout),0,style_2.DP_2,style_2.DP_5,style_2.DP_3);
        mRootView.findViewById(R.id.search_layout).setOnClickListener(this);
        mRootView.findViewById(R.id.llNotification).setOnClickListener(this);
        mRootView.findViewById(R.id.llHomeLayout).setOnClickListener(this);

        this.slFirstLineContent = mRootView.findViewById(R.id.slFirstLineContent);

        this.rvMain = mRootView.findViewById(R.id.recycler_view);
        this.rvMain.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        this.rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only the idle and dragging states act: idle lets the adapter refresh online data
                // if it needs to and broadcasts idle, dragging broadcasts scroll. The settling
                // state sends nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if(notGroupAdapter != null){
                        notGroupAdapter.notifyDataSetOnlineIfNeed();
                    }
                    BroadCastUtils.sendIndexRecycleIdle(mContext, new Intent());

                } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    BroadCastUtils.sendIndexRecycleScroll(mContext, new Intent());
                }
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                // rvMainManager is assigned later in initView; this is safe because no scroll
                // events arrive before the adapter and layout manager are in place.
                lunbotuVisible = (rvMainManager.findFirstVisibleItemPosition() == 0);
                // Only tab 0 broadcasts tab color changes, since only tab 0 switches between the
                // banner gradient and the white background in getCurrentBgGround.
                if (mViewPos == 0) {
                    BroadCastUtils.sendTabColorChaned(mContext);
                }
            }
        });

        // Tab 0's list is transparent and every other tab's list is white. restoreIndexData
        // applies the same rule when a view is rebound.
        if(mViewPos == 0){
            rvMain.setBackgroundColor(Color.TRANSPARENT);
        }else {
            rvMain.setBackgroundColor(Color.WHITE);
        }
        // This decoration and touch listener are not attached here. setRecyclerViewIsGroup
        // replaces them and attaches new ones only for grouped styles.
        stickyItemDecoration = new StickyItemDecoration();
        (lineTouchListener = new IndexItemLineTouchListener(rvMain, stickyItemDecoration) {
            @Override
            protected void onHeaderClick(int position) {
                // A click on a sticky group header opens the topic page only for styles 4 and 5,
                // using the groupKey of the clicked header row.
                if (data.getStyle() == 4 || data.getStyle() == 5) {
                    SpecialTopicHomeActivity.lauch(mContext, notGroupList.get(position).getGroupKey());
                }

            }
        }).setDatas(notGroupList);
        // The adapter is handed notGroupList itself, so rows added or removed here must be
        // followed by a notify call on it.
        notGroupAdapter = new LeRayIndexAdapter(mContext, notGroupList, rvMain, 1);
        notGroupAdapter.setNeedScrollMatch(true);
        notGroupAdapter.setShowTitle(true);
        notGroupAdapter.setOnLikeListner(new FishDynamicAdapter.OnLikeListner() {

            @Override
            public void onLiikeListener(View v) {
                // Centers the like burst on the tapped view. x is the view's screen center; y is
                // measured from the top of superLikeLayout. For example, a 60x40 view at screen
                // (300, 900) with the layout top at 200 gives x = 330 and y = 720.
                int[] location = new int[2];
                int[] msgLocation = new int[2];
                v.getLocationOnScreen(location);
                superLikeLayout.getLocationOnScreen(msgLocation);
                int x = location[0] + v.getWidth() / 2;
                int y = location[1] - msgLocation[1] + v.getHeight() / 2;
                superLikeLayout.launch(x, y);

            }
        });

        notGroupAdapter.setAdCallback(new IndexAdViewHolder.Callback() {
            @Override
            public void onAdClose(int position) {
                // The size check ignores a close for a position the list no longer has, such as
                // one from a stale holder.
                if(notGroupList.size() > position){
                    notGroupList.remove(position);
                    notGroupAdapter.notifyItemRemoved(position);
                }
            }
        });
        rvMain.setAdapter(notGroupAdapter);
        ((SimpleItemAnimator) rvMain.getItemAnimator()).setSupportsChangeAnimations(false);
        rvMainManager = MethodBean.setRvNoExceptionVertical(rvMain, getContext());
        noGroupRefresh = mRootView.findViewById(R.id.freshlayout);
        noGroupRefresh.setHeaderView(createHeaderView());
        noGroupRefresh.setFooterView(createFooterView());
        noGroupRefresh.setOnPullRefreshListener(new IndexSuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // hasLoad is cleared first because initDatas returns early while it is true. The
                // listener gets the maxTime from before the refresh, since the new one only
                // arrives in onWin.
                hasLoad = false;
                if (refreshListenr != null) {
                    refreshListenr.onRefresh(maxTime);
                }
                initDatas(true);

            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
            }
        });
        noGroupRefresh.setOnPushLoadMoreListener(new IndexSuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more also clears hasLoad, then requests the next page without resetting
                // paging state.
                hasLoad = false;
                initDatas(false);
            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
            }
        });
        vRefresh = mRootView.findViewById(R.id.rlRefreshTx);
        vRefresh.setVisibility(View.GONE);
        tvRefresh1 = (LRTextView) vRefresh.findViewById(R.id.tvRefresh1);
        MethodBean.setTextViewSize_28(tvRefresh1);
        refreshWindownHeight = MethodBean.dip2px(mContext, 210);


        superLikeLayout = (SuperLikeLayout) mRootView.findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(mContext));
    }


    private View createFooterView() {

        View footerView = View.inflate(mContext, R.layout.index_foot_load_view, null);
        ImageView ivLoad = (ImageView) footerView.findViewById(R.id.ivLoad);
        // The spinner rotates about its own center every 800 ms with no end. It starts when the
        // footer is built, not when loading begins.
        RotateAnimation animation =new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(800);
        animation.setRepeatCount(Animation.INFINITE);
        ivLoad.startAnimation(animation);
        return footerView;
    }

    private View createHeaderView() {
        View headerView = View.inflate(mContext, R.layout.index_head_load_view, null);
        LRImageView ivHeader = (LRImageView) headerView.findViewById(R.id.iv);
        // The pull-down header plays a GIF loaded without the memory cache.
        Glide.with(this)
                .asGif()
                .load(R.drawable.dropdown_anim)
                .apply(new RequestOptions()
                        .skipMemoryCache(true)// 不使用内存缓存
                )
                .into(ivHeader);
        return headerView;
    }

    private TranslateAnimation newOpenAni() {
        // Slides from refreshWindownHeight pixels above down to the view's own position.
        TranslateAnimation ta = new TranslateAnimation(0, 0, -refreshWindownHeight, 0);
        ta.setDuration(STR_REFRESH_TX);
        return ta;
    }


    public void showDialog() {
        if(uiError != null){
            uiError.setVisibility(View.VISIBLE);
        }
        // The loading pane appears only when nothing has been loaded yet; the error container is
        // shown either way.
        if (llLoading != null && !hasLoad) {
            llLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取UI
     *
     * @return
     */
    @Override
    public View getView() {
        return mRootView;
    }

    /**
     * 请求数据
     *
     * @param isRefresh 是否是刷新
     */
    @Override
    public void initDatas(boolean isRefresh) {

        // The list scrolls to the top on every refresh call, even when a guard below then skips
        // the request.
        if (isRefresh) {
            scrollToTop(rvMain);
        }
        if (mTabBean == null) {
            return;
        }
        // hasLoad is set by a successful response and blocks implicit reloads, for example from
        // restoreIndexData. Pull, load-more and retry clear it first.
        if (hasLoad) {
            return;
        }
        //每次刷新都将加载更多归0
        if (isRefresh) {
            // A refresh restarts paging at page 1 with offset 0 and forgets the banner state, so a
            // refresh with no banner leaves the banner flags false.
            loadSize = 0;
            page = 1;
            hasLunbotu = false;
            hasBgColor = false;
            lunbotuVisible = false;
            currentLunboColor = -1;
        }

        if (isLoadingData) {
            return;
        } else {
            isLoadingData = true;
        }
        // The request also carries a "CUSTOMTYPE" preference, which is an empty string when unset.
        SharePreUtil preUtil = new SharePreUtil(mContext);
        String customtype = preUtil.getValue("CUSTOMTYPE", "");
        // Tab 0 sends the refresh flag as false while maxTime is still empty. For example, its
        // very first load sends false even though isRefresh is true here; the local isRefresh
        // still drives list clearing below.
        NetWorkFactory_2.getIndexData(mContext, mTabBean.getTabId(), maxTime, minTime, mViewPos == 0 && TextUtils.isEmpty(maxTime) ? false : isRefresh, loadSize, page, customtype, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> baseCacheBean) {
                return false;

            }

            @Override
            public void onWin(BaseBean<IndexDataBean> indexDataBean) {
                // The guard is cleared and the spinners stopped before the response is parsed, so
                // an exception while parsing cannot leave loading stuck.
                isLoadingData = false;

                closeRefresh();
                int lastRequestStart = 0;
                currentLoad++;
                boolean isRequestOk = false;
                // A response counts as successful only with code 200 and a non-null data body;
                // anything else is handled like a failure below.
                if (indexDataBean != null && indexDataBean.getCode() == 200 && indexDataBean.getData() != null) {
                    isRequestOk = true;

                }

                // The list size before this response is the first new position. For a refresh it
                // is reset to 0 once the list is cleared.
                lastRequestStart = notGroupList.size();
                lastRequestSize = 0;
                if (isRequestOk) {
                    boolean noResults = true;
                    data = indexDataBean.getData();
                    hasLoad = true;
                    data.getNewBean();
                    // The refresh tip appears only for a refresh on tab 0, and only when the
                    // server sent non-empty tip text.
                    if (isRefresh && !TextUtils.isEmpty(data.getStrRefresh())
                            && mViewPos == 0) {
                        showRefreshTx();
                    }
                    //style 字段对应的值表示界面布局 1_不分组，其余为分组
                    setRecyclerViewIsGroup();
                    switch (data.getStyle()) {
                        case 1:
                            noResults = (data.getList() == null || data.getList().size() <= 0);
                            if (!noResults) {
                                if (isRefresh) {
                                    // On refresh, matches from the first match row are registered
                                    // for push before the old rows are cleared.
                                    saveShareMapMatches(data.getList());
                                    notGroupList.clear();
                                    loadSize = 0;
                                    lastRequestStart = 0;
                                }
                                for (int i = 0; i < data.getList().size(); i++) {
                                    IndexDataBean.DisplaytypeBean displaytypeBean =  data.getList().get(i);
                                    //去掉banner中的下载
                                    if(displaytypeBean.getDisplayType() == 1 && displaytypeBean.getDisplayDatas() != null && displaytypeBean.getDisplayDatas().size() > 0){
                                        List<DisplayDatas> filterList = new ArrayList<>();
                                        for (DisplayDatas datas : displaytypeBean.getDisplayDatas()) {
                                            if(datas.getAct() == 58){
                                                filterList.add(datas);
                                            }
                                        }
                                        displaytypeBean.getDisplayDatas().removeAll(filterList);
                                    }
                                    // Rows left empty by the filter are dropped. For example, a
                                    // banner whose only items had act 58 adds nothing and does not
                                    // set the banner flags.
                                    if (displaytypeBean.getDisplayDatas() != null && displaytypeBean.getDisplayDatas().size() > 0) {
                                        if(displaytypeBean.getDisplayType() == 1){
                                            hasLunbotu = true;
                                            lunbotuVisible = true;
                                            String color = displaytypeBean.getDisplayDatas().get(0).getBackgroundColor();
                                            if(!TextUtils.isEmpty(color)){
                                                try{
                                                    // hasBgColor is set before parsing, so it stays true
                                                    // even when Color.parseColor rejects the string and
                                                    // currentLunboColor keeps -1.
                                                    hasBgColor = true;
                                                    currentLunboColor = Color.parseColor(color);
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        notGroupList.add(displaytypeBean);
                                        lastRequestSize++;
                                    }
                                }
                            }
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            // Each group adds one header row plus all of its own rows. For
                            // example, two groups of 3 rows add 8 entries.
                            noResults = (data.getGroupData() == null || data.getGroupData().size() <= 0);
                            if (!noResults) {
                                if (isRefresh) {
                                    notGroupList.clear();
                                    loadSize = 0;
                                    lastRequestStart = 0;
                                }
                                for (int i = 0; i < data.getGroupData().size(); i++) {
                                    IndexDataBean.GroupDataBean groupDataBean = data.getGroupData().get(i);
                                    IndexDataBean.DisplaytypeBean header = new IndexDataBean.DisplaytypeBean();
                                    header.setGroupKey(groupDataBean.getGroupKey());
                                    header.setGroupDate(groupDataBean.getGroupDate());
                                    header.setGroupId(groupDataBean.getGroupId());
                                    header.setGoupName(groupDataBean.getGoupName());
                                    header.setDisplayType(-100);
                                    notGroupList.add(header);
                                    notGroupList.addAll(groupDataBean.getList());
                                }
                            }
                            break;
                    }
                    // Example for load-more: the list had 20 rows and 10 are appended. loadSize
                    // becomes 30, lastRequestStart is 20, and rows 20 to 29 are notified as
                    // inserted.
                    if (!noResults && (notGroupList.size() > 0)) {
                        loadSize = notGroupList.size();
                        if (isRefresh) {
                            lastRequestSize = loadSize;
                            // Match scrolling is enabled only for the flat style 1 layout.
                            notGroupAdapter.setNeedScrollMatch(data.getStyle() == 1);
                            notGroupAdapter.notifyDataSetChanged();
                        } else {
                            lastRequestSize = loadSize - lastRequestStart;
                            notGroupAdapter.notifyItemRangeInserted(lastRequestStart, loadSize - lastRequestStart);
                            // After the new rows are laid out, the list nudges down by
                            // calWidth(80) once. The listener removes itself so it fires a single
                            // time.
                            rvMain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    rvMain.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    rvMain.smoothScrollBy(0, MethodBean.calWidth(80));
                                }
                            });
                        }
                        //刷新时把前两项中的比赛加入推送
                        if (isRefresh) {
                            scrollToTop(rvMain);
                            // Only the first two entries of data.getList() are checked, and only
                            // rows of display type 3 with items. Every match in them is registered
                            // with no status filter, unlike saveShareMapMatches.
                            if (data.getList() != null && data.getList().size() >= 2) {
                                for (int i = 0; i < 2; i++) {
                                    IndexDataBean.DisplaytypeBean displaytypeBean = data.getList().get(i);
                                    if (displaytypeBean.getDisplayType() == 3 && displaytypeBean.getDisplayDatas() != null && displaytypeBean.getDisplayDatas().size() > 0) {
                                        List<DisplayDatas> displayDatas = displaytypeBean.getDisplayDatas();
                                        for (int j = 0; j < displayDatas.size(); j++) {
                                            PushUtils.I().addMatch(displayDatas.get(j).getMatch(), 1);
                                        }
                                    }
                                }
                            }

                            //缓存数据
                            CacheManager.saveIndexTabList(mTabBean, indexDataBean.getData());
                        }
                        // An ad request follows every successful load that left rows in the list.
                        requestNativeAd(isRefresh);
                    } else {
                        showToast("没有更多数据了");
                    }
                } else {
                    // A failed refresh shows the empty-data pane; a failed load-more only shows a
                    // toast.
                    if (isRefresh) {
                        rlNullData.setVisibility(View.VISIBLE);
                    } else {
                        showToast("没有更多数据了");
                    }
                }

                // The paging cursors advance on every successful response, including an empty one.
                // The next request then moves on past it.
                if (isRequestOk) {
                    IndexDataBean indexTypeBean = indexDataBean.getData();
                    maxTime = indexTypeBean.getMaxTime();
                    minTime = indexTypeBean.getMinTime();
                    page++;
                }
                checkData();
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Clears both guards so the next pull or retry can send a request. The paging
                // cursors are left unchanged.
                hasLoad = false;
                closeRefresh();
                currentLoad = 0;
                isLoadingData = false;
                mTabBean.getTabType();
                checkData();
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {
            }
        });

        // This runs right after the request is sent, not after it returns. A logged-out user loses
        // the team icon, and the bar is repainted in its remembered mode.
        if (!WxApplication.isLogin()) {
            homeTeam = null;
            setSearchColor(searchBgTransparent);
        }
    }

    /**
     * 刷新后，滚动到顶部
     * @param recyclerView
     */
    private void scrollToTop(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    private void showRefreshTx() {
        // Any running animation is cleared first. The tip is then made fully opaque and visible
        // before the slide starts, so an earlier fade cannot carry over.
        vRefresh.clearAnimation();
        TranslateAnimation ta = newOpenAni();
        vRefresh.setAnimation(ta);
        tvRefresh1.setText(data.getStrRefresh());
        ta.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The fade starts only when the slide ends: 500 ms later through setAlphaLowly,
                // then in 100 ms steps.
                setAlphaLowly();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        vRefresh.setVisibility(View.VISIBLE);
        vRefresh.setAlpha(1);
        ta.start();
    }

    private void setAlphaLowly() {
        if(mContext != null){
            BaseActivity baseActivity = (BaseActivity) mContext;
            // The fade is queued only while the activity reports canUseUI. Otherwise the tip stays
            // visible.
            if (baseActivity.myHandler != null && alphaRunable != null && baseActivity.canUseUI()) {
                baseActivity.myHandler.postDelayed(alphaRunable,500);
            }
        }
    }

    /**
     * 保存ShareMap mathes
     *
     * @param list
     */
    private void saveShareMapMatches(List<IndexDataBean.DisplaytypeBean> list) {
        // Only the first row of display type 3 is handled, because the break ends the outer loop.
        // Matches with status 3 or 4 are not registered.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDisplayType() == 3) {
                for (int j = 0; list.get(i).getDisplayDatas() != null && j < list.get(i).getDisplayDatas().size(); j++) {
                    if (list.get(i).getDisplayDatas().get(j).getMatch() != null &&
                            list.get(i).getDisplayDatas().get(j).getMatch().getStatus() != 3 &&
                            list.get(i).getDisplayDatas().get(j).getMatch().getStatus() != 4) {
                        PushUtils.I().addMatch(list.get(i).getDisplayDatas().get(j).getMatch(), 1);
                    }
                }
                break;
            }
        }

    }

    /**
     * 检查是否显示数据错误的view
     */
    private void checkData() {

        // The empty-data pane shows when no response has been parsed or the list is empty. This
        // method only ever makes the content visible, never hides it.
        if (data == null) {
            rlNullData.setVisibility(View.VISIBLE);
        } else {
            if (notGroupList == null || notGroupList.size() == 0) {
                rlNullData.setVisibility(View.VISIBLE);
            } else {
                slFirstLineContent.setVisibility(View.VISIBLE);
                rlNullData.setVisibility(View.GONE);
            }
        }

    }
    @Override
    public void closeRefresh() {
        // Hides the loading pane and stops both the refresh and the load-more indicators.
        llLoading.setVisibility(View.GONE);
        noGroupRefresh.setLoadMore(false);
        noGroupRefresh.setRefreshing(false);
    }

    /**
     * 更新比赛列表
     */
    public void updateMatchList(){
        if(notGroupAdapter != null){
            // Only the first row of display type 3 is rebound. A list with one row is skipped,
            // since the check needs at least 2 rows.
            if(notGroupList != null && 1 < notGroupList.size()){
                int matchPos = -1;
                for(int i = 0; i < notGroupList.size(); i++){
                    if(3 == notGroupList.get(i).getDisplayType()){
                        matchPos = i;
                        break;
                    }
                }
                if(-1 != matchPos){
                    notGroupAdapter.notifyItemChanged(matchPos);
                }
            }

        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ui_RlNull) {
            // A retry clears both hasLoad and isLoadingData, so initDatas always sends a new
            // refresh request.
            rlNullData.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
            hasLoad = false;
            isLoadingData = false;
            initDatas(true);
        } else if (v.getId() == R.id.search_layout) {
            SearchActivity.lauch(getContext(), "");
        } else if (v.getId() == R.id.llNotification) {
            if(msgLaunchCallback != null){
                msgLaunchCallback.launch();
            }
        } else if (v.getId() == R.id.llHomeLayout) {
            HomeTeamActivity.lauch(mContext);
        }
    }

    @Override
    public void notiftyPlayer() {
        if (notGroupAdapter != null) {
            LinearLayoutManager manager = (LinearLayoutManager) rvMain.getLayoutManager();
            // Rebinds the visible rows with the "player" payload. The count is last minus first;
            // for example, first 3 and last 7 notify 4 rows from 3.
            int endPosition = manager.findLastVisibleItemPosition();
            int startPosition = manager.findFirstVisibleItemPosition();
            notGroupAdapter.notifyItemRangeChanged(startPosition, endPosition - startPosition, "player");
        }
    }

    /**
     * Called on pull-to-refresh with the maxTime held before the new request.
     */
    public interface MaxTimeRefreshListenr {
        void onRefresh(String newMaxtime);
    }

    public void setMaxTimeRefreshListenr(MaxTimeRefreshListenr maxTimeRefreshListenr) {
        this.refreshListenr = maxTimeRefreshListenr;
    }

    public void setLineVisble(int visble) {
            index_bottom_line.setVisibility(visble);
    }


    public void setSearchColor(boolean isTransparent) {
        searchBgTransparent = isTransparent;
        // The transparent white-on-clear look applies only to tab 0. Any other case gets a white
        // bar with grey text and the bottom line shown. The team icon is drawn as a bordered
        // circle when a homeTeam is set.
        if (isTransparent && mViewPos == 0) {
            rlSearchLayout.setBackgroundColor(Color.TRANSPARENT);
            ivIndexMsg.loadImageWithDefault("",R.drawable.index_msg_w);
            tvIndexMsg.setTextColor(Color.WHITE);
            if(homeTeam != null){
                ivIndexHomeTeam.loadCircleWithBorder(homeTeam.getIconUrl(), R.drawable.index_teamlogo_w,style_2.DP_1,Color.WHITE);
            }else {
                ivIndexHomeTeam.loadImageWithDefault("",R.drawable.index_teamlogo_w);
            }
            tvIndexHomeTeam.setTextColor(Color.WHITE);
            ivIndexSearchIcon.setImageResource(R.drawable.index_search_w);
            tvIndexSearch.setTextColor(Color.WHITE);
        } else {
            setLineVisble(View.VISIBLE);
            rlSearchLayout.setBackgroundColor(Color.WHITE);
            ivIndexMsg.loadImageWithDefault("",R.drawable.index_msg_b);
            tvIndexMsg.setTextColor(ContextCompat.getColor(mContext, R.color.color_565656));
            if(homeTeam != null){
                ivIndexHomeTeam.loadCircleWithBorder(homeTeam.getIconUrl(), R.drawable.index_teamlogo_b,style_2.DP_1,Color.WHITE);
            }else {
                ivIndexHomeTeam.loadImageWithDefault("",R.drawable.index_teamlogo_b);
            }
            tvIndexHomeTeam.setTextColor(ContextCompat.getColor(mContext, R.color.color_565656));
            ivIndexSearchIcon.setImageResource(R.drawable.index_search_b);
            tvIndexSearch.setTextColor(ContextCompat.getColor(mContext, R.color.color_565656));

        }
    }

    public void updateMyAttention(IndexDataBean.DisplaytypeBean attentionBean) {
        // Only the first display item of the attention row becomes homeTeam. A null or empty row
        // clears it.
        homeTeam = null;
        if (attentionBean != null && attentionBean.getDisplayDatas() != null && attentionBean.getDisplayDatas().size() > 0) {
            homeTeam = attentionBean.getDisplayDatas().get(0);
        }

        setIndexHomeTeam();
    }


    /**
     * 设置关注的最新赛程
     */
    private void setIndexHomeTeam() {
        // homeTeam is published to IndexDataMgr before the view check, so restoreIndexData on
        // another view can read it later.
        IndexDataMgr.I().homeTeam = homeTeam;
        if (tvTeamCount == null) {
            return;
        }

        tvTeamCount.setVisibility(View.GONE);
        // The badge shows only for a non-empty count other than "0". "5" uses size 18, "42" size
        // 14, and any count of 3 or more characters, such as "120", shows "99+".
        if (homeTeam != null && !TextUtils.isEmpty(homeTeam.getHotCount()) && !"0".equals(homeTeam.getHotCount())) {
            if (homeTeam.getHotCount().length() > 2) {
                tvTeamCount.setText("99+");
                MethodBean.setTextViewSize_12(tvTeamCount);
            } else {
                if (homeTeam.getHotCount().length() > 1) {
                    MethodBean.setTextViewSize_14(tvTeamCount);
                } else {
                    MethodBean.setTextViewSize_18(tvTeamCount);
                }
                tvTeamCount.setText(homeTeam.getHotCount());
            }
            tvTeamCount.setVisibility(View.VISIBLE);

            // Both branches repaint the bar, so the team icon follows homeTeam in the current
            // color mode.
            setSearchColor(searchBgTransparent);
        } else {
            setSearchColor(searchBgTransparent);
        }
    }




    private List<MyNoticeBean> noticeBeanList;

    /**
     * 接口更新消息
     *
     * @param noticeBeanList
     */
    public void updateNotice(List<MyNoticeBean> noticeBeanList) {
        if (tvIndexMsgCount == null) {
            return;
        }
        tvIndexMsgCount.setVisibility(View.GONE);
        // The badge is hidden first. An empty or null list leaves it hidden and keeps the
        // previously stored list.
        if (noticeBeanList == null || noticeBeanList.isEmpty()) {
            return;
        }
        this.noticeBeanList = noticeBeanList;
        // The first count that is neither null nor "0" decides the badge. For example, ["0", "7",
        // "3"] shows 7. If that count does not parse, the badge stays hidden.
        for (int i = 0; i < noticeBeanList.size(); i++) {
            String countMsg = noticeBeanList.get(i).getNoReadCount();
            if (countMsg == null || countMsg.equals("0")) {
                continue;
            }

            int count = 0;
            try {
                count = Integer.parseInt(countMsg);
                setIndexMsgCount(count);
                return;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return;
            }

        }
    }

    private void setIndexMsgCount(int count) {
        // The count is stored in IndexDataMgr so restoreIndexData can show it again. A count of 0
        // or less hides the badge, though the text is still set.
        IndexDataMgr.I().indexMsgCount = count;
        tvIndexMsgCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);

        // 100 and above shows "99+" in size 12, 10 to 99 uses size 14, and lower counts use size
        // 18.
        if (count > 99) {
            tvIndexMsgCount.setText("99+");
            MethodBean.setTextViewSize_12(tvIndexMsgCount);
        } else if (count > 9) {
            MethodBean.setTextViewSize_14(tvIndexMsgCount);
            tvIndexMsgCount.setText(count + "");
        } else {
            MethodBean.setTextViewSize_18(tvIndexMsgCount);
            tvIndexMsgCount.setText(count + "");
        }

    }

    /**
     * The pushed count is added to the first stored non-zero count. For example, stored "7" and
     * push 2 show 9. If no notice list was stored yet, the method returns with the badge hidden
     * and the push ignored.
     */
    public void updateNoticeForPush(int count) {

        if (tvIndexMsgCount == null) {
            return;
        }
        tvIndexMsgCount.setVisibility(View.GONE);

        if (noticeBeanList == null || noticeBeanList.size() <= 0) {
            return;
        }
        for (int i = 0; i < noticeBeanList.size(); i++) {
            String countMsg = noticeBeanList.get(i).getNoReadCount();

            // A null count is skipped here, as in updateNotice.
            if (countMsg == null || countMsg.equals("0")) {
                continue;
            }
            // A stored count that is not numeric stops the loop with only the pushed count. If
            // every stored count is "0", the loop also ends with the pushed count alone.
            if (NumberUtils.isNumericFloat(countMsg) || NumberUtils.isNumeric(countMsg)) {
                count = (int) Double.parseDouble(countMsg) + count;
            }
            break;
        }
        setIndexMsgCount(count);
    }



    /**
     * 获取当前背景
     * @return
     */
    public int getCurrentBgGround() {
        // For tab 0, the banner gradient is returned only while row 0 is a banner (display type 1)
        // and is the first visible row. Tab 0 also gets it before data arrives or without a layout
        // manager; other tabs always get the white gradient.
        if(data != null  && mViewPos == 0){
            RecyclerView.LayoutManager manager = rvMain.getLayoutManager();
            if(manager != null){
                int firstPosition = ((LinearLayoutManager)manager).findFirstVisibleItemPosition();
                if(firstPosition == 0 && notGroupList.size() > 0 && notGroupList.get(0).getDisplayType() == 1){
                    return R.drawable.jianbian_index_bg;
                }else {
                    return R.drawable.jianbian_index_bg_white;
                }
            }else {
                return R.drawable.jianbian_index_bg;
            }
        }else if(mViewPos == 0){
            return R.drawable.jianbian_index_bg;
        }else {
            return R.drawable.jianbian_index_bg_white;
        }

    }

    /**
     * 判断轮播图是否有背景色
     * @return
     */
    public boolean isHasBgColor() {
        return hasBgColor;
    }


    /**
     * 是否有轮播图
     * @return
     */
    public boolean getHasLunbotu() {
        return hasLunbotu;
    }
    /**
     * 获取当前轮播图高斯图色值
     * @return
     */
    public int getCurrentLunboColor(){
        return  currentLunboColor;
    }


    /**
     * 设置当前轮播图高斯图色值
     */
    public void setCurrentLunboColor( int currentColor){
        this.currentLunboColor =  currentColor;
    }
    /**
     * 轮播图是否可见
     * @return visble
     */
    public boolean isLunboVisible(){
        return  lunbotuVisible;
    }


    /**
     * 更新数据
     */
    @Override
    public void notifyData() {
        if (notGroupAdapter != null) {
            // Also asks the search text view to refresh itself.
            notGroupAdapter.notifyDataSetChanged();
        }
        if (tvIndexSearch != null) {
            tvIndexSearch.notifyData();
        }
    }

    private MsgLaunchCallback msgLaunchCallback;

    public void setMsgLaunchCallback(MsgLaunchCallback msgLaunchCallback) {
        this.msgLaunchCallback = msgLaunchCallback;
    }

    public interface MsgLaunchCallback{
        void launch();
    }


    @Override
    public void forResult(int requestCode, int resultCode, Intent data) {
        super.forResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored.
        if(resultCode != Activity.RESULT_OK){
            return;
        }
        switch (requestCode){
            case SVideoPlayerActivity.REQUEST_CODE:
                // A video player result replaces the display items of row groupPosition. It then
                // updates the range from start_pos to end_pos inclusive.
                if(data == null){
                    return;
                }
                List<DisplayDatas> videlist = (List<DisplayDatas>) data.getSerializableExtra("bean_list");
                int groupPosition = data.getIntExtra("groupPosition",-1);
                int startPos = data.getIntExtra("start_pos",0);
                int endPos = data.getIntExtra("end_pos",0);
                // The row index must be within the list. end_pos must also be below the size of
                // the returned list, or subList throws.
                if(null != videlist && videlist.size() >0 && groupPosition >= 0 && notGroupList.size() > 0 && groupPosition < notGroupList.size()){
                    notGroupList.get(groupPosition).setDisplayDatas(videlist);
                    if(notGroupAdapter != null){
                        // For example, start 2 and end 5 give a count of 4 and subList(2, 6).
                        notGroupAdapter.notityVideoDatas(startPos, endPos - startPos + 1, videlist.subList(startPos,endPos+1));
                    }
                }
                break;
        }
    }

    public void saveIndexData() {
        // Nothing is saved until a load has succeeded and rows exist, so an empty snapshot never
        // overwrites a stored one.
        if(!hasLoad || notGroupList.isEmpty()){
            return;
        }
        IndexDataMgr.DataModel dataModel = IndexDataMgr.I().getDataModel(mTabBean.getTabId());
        if(dataModel == null){
            dataModel = new IndexDataMgr.DataModel();
        }
        // The rows, scroll offset, paging cursors and banner state go into the per-tab model.
        // isRecycled marks it for restoreIndexData.
        dataModel.dataBeanList.clear();
        dataModel.dataBeanList.addAll(notGroupList);
        dataModel.scrollY = scrollY;
        dataModel.hasLoad = hasLoad;
        dataModel.loadSize = loadSize;
        dataModel.minTime = minTime;
        dataModel.maxTime = maxTime;
        dataModel.page = page;
        dataModel.currentLunboColor = currentLunboColor;
        dataModel.hasBgColor = hasBgColor;
        dataModel.hasLunbotu = hasLunbotu;
        dataModel.lunbotuVisible = lunbotuVisible;
        dataModel.data = data;
        dataModel.isRecycled = true;
        IndexDataMgr.I().saveDataModel(mTabBean.getTabId(), dataModel);
        // After saving, the view is reset to a neutral state: white list, visible bar, no rows and
        // hasLoad false. This lets it be rebound to another tab.
        rvMain.setBackgroundColor(Color.WHITE);
        rlSearchLayout.setVisibility(View.VISIBLE);
        notGroupList.clear();
        hasLoad = false;
        notGroupAdapter.notifyDataSetChanged();

    }


    public void restoreIndexData(IndexTabsBean.DataBean tabBean, int viewPos) {
        this.mTabBean = tabBean;
        this.mViewPos = viewPos;
        // Rebinding repeats the constructor's rules for bar visibility, bar color and list
        // background for the new position.
        rlSearchLayout.setVisibility(mViewPos >= 0 ? View.VISIBLE : View.GONE);
        if (this.mViewPos > 0) {
            setSearchColor(false);
        }
        if(mViewPos == 0){
            rvMain.setBackgroundColor(Color.TRANSPARENT);
        }else {
            rvMain.setBackgroundColor(Color.WHITE);
        }
        IndexDataMgr.DataModel model = IndexDataMgr.I().getDataModel(mTabBean.getTabId());

        // Without a usable snapshot, a fresh load starts unless this view already holds loaded
        // data. A snapshot that is not marked recycled is left alone.
        if(model == null || model.dataBeanList.isEmpty() || model.data == null){
            if(!hasLoad){
                isLoadingData = false;
                showDialog();
                initDatas(true);
            }
        }else if(model.isRecycled){
            if (llLoading != null) {
                llLoading.setVisibility(View.VISIBLE);
            }
            hasLoad = model.hasLoad;
            loadSize = model.loadSize;
            minTime = model.minTime;
            maxTime = model.maxTime;
            page = model.page;
            currentLunboColor = model.currentLunboColor;
            hasBgColor = model.hasBgColor;
            hasLunbotu = model.hasLunbotu;
            lunbotuVisible = model.lunbotuVisible;
            data = model.data;
            isLoadingData = false;
            // scrollY restarts from 0 because the scrollBy below replays the saved offset.
            scrollY = 0;
            notGroupList.clear();
            notGroupList.addAll(model.dataBeanList);
            notGroupAdapter.setNeedScrollMatch(data.getStyle() == 1);
            setRecyclerViewIsGroup();
            notGroupAdapter.notifyDataSetChanged();
            checkData();
            rvMain.scrollBy(0,model.scrollY);
            closeRefresh();
            // The snapshot is re-saved as not recycled, so a later restore without a new save does
            // not apply it twice.
            model.isRecycled = false;
            IndexDataMgr.I().saveDataModel(mTabBean.getTabId(), model);
            // An ad is requested for the restored rows only if this view has never requested one.
            // The whole list counts as the newest rows for placement.
            if(!hasRequestAd){
                lastRequestSize = notGroupList.size();
                requestNativeAd(true);
            }
        }
        // A logged-out user clears the shared team and message count, so the badges below are
        // hidden.
        if (WxApplication.isLogin()) {
            homeTeam = IndexDataMgr.I().homeTeam;
        } else {
            homeTeam = null;
            IndexDataMgr.I().indexMsgCount = 0;
            IndexDataMgr.I().homeTeam = null;
        }

        setIndexMsgCount(IndexDataMgr.I().indexMsgCount);
        setIndexHomeTeam();
    }

    /**
     * 更新单个条目
     *
     * @param position
     * @param payload
     */
    public void notifyRecyclerItemChanged(int position, Object payload) {
        if (notGroupAdapter != null) {
            notGroupAdapter.notifyItemChanged(position, payload);
        }
    }

    /**
     * 按当前数据的style设置适配器，非不分组时添加吸顶分组头
     */
    private void setRecyclerViewIsGroup(){
        if(data == null){
            return;
        }
        notGroupAdapter.setToutiao(mViewPos == 0 ? isToutiao : noToutiao);
        notGroupAdapter.setTabBean(mTabBean);
        notGroupAdapter.setGroupStyle(data.getStyle());
        // The old decoration and listener are removed each time so repeated calls do not stack
        // them. Style 1 adds nothing back.
        rvMain.removeItemDecoration(stickyItemDecoration);
        rvMain.removeOnItemTouchListener(lineTouchListener);
        if(data.getStyle() == 1){

        }else {
            // Grouped styles get a new decoration and header-click listener bound to notGroupList.
            // The click rule is the same as the one in initView.
            stickyItemDecoration = new StickyItemDecoration();
            (lineTouchListener = new IndexItemLineTouchListener(rvMain, stickyItemDecoration) {
                @Override
                protected void onHeaderClick(int position) {
                    if (data.getStyle() == 4 || data.getStyle() == 5) {
                        SpecialTopicHomeActivity.lauch(mContext, notGroupList.get(position).getGroupKey());
                    }

                }
            }).setDatas(notGroupList);
            rvMain.addItemDecoration(stickyItemDecoration);
            rvMain.addOnItemTouchListener(lineTouchListener);
        }
    }

    /**
     * Ads currently shown, kept so that onResume and onDestroy reach them. After onDestroy it is
     * null, and new ads are no longer inserted.
     */
    private List<NativeUnifiedADData> mAds = new ArrayList<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAds != null) {
            for (NativeUnifiedADData ad : mAds) {
                ad.destroy();
            }
        }
        mAds = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAds != null) {
            for (NativeUnifiedADData ad : mAds) {
                ad.resume();
            }
        }
    }

    private NativeUnifiedAD mAdManager;

    private void requestNativeAd(boolean isRefresh) {
        // hasRequestAd is set even when ads are switched off, so restoreIndexData will not retry.
        hasRequestAd = true;
        if(!WxApplication.showAd){
            return;
        }

        // A refresh destroys and forgets the previous ads, since their rows were cleared with the
        // list.
        if(isRefresh && mAds != null){
            for (NativeUnifiedADData ad : mAds) {
                ad.destroy();
            }
            mAds.clear();
        }
        // The manager is built once per view. Its ad position id is chosen from the tab type at
        // that moment; tab type 5 uses a separate id.
        if (mAdManager == null) {
            String listADPosID = "YOUR_LIST_AD_POS_ID";
            if(mTabBean.getTabType() == 5){
                listADPosID = "YOUR_TAB_TYPE5_AD_POS_ID";
            }
            mAdManager = new NativeUnifiedAD(mContext, listADPosID, new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(final List<NativeUnifiedADData> ads) {
                    // Only the first ad is used, and an ad already in mAds is not inserted again.
                    if(mAds != null && ads != null && ads.size() > 0){
                        NativeUnifiedADData ad = ads.get(0);
                        if (MethodBean.isListHasAd(mAds,ad)) {
                            return;
                        }
                        mAds.add(ad);
                        IndexDataBean.DisplaytypeBean displaytypeBean = new IndexDataBean.DisplaytypeBean();
                        displaytypeBean.setDisplayType(-300);
                        DisplayDatas adData = new DisplayDatas();
                        int posStart = notGroupList.size();
                        int minus = isRefresh ? 6 : 1;
                        // 在最近一次请求到的条目中随机选一个位置插入广告
                        if(lastRequestSize > minus && lastRequestSize <= notGroupList.size()){
                            int randomPos = (int) Math.abs(Math.random() * (lastRequestSize - minus));
                            posStart = notGroupList.size() - randomPos;
                        }
                        adData.setAdListener(new DisplayDatas.ADListener() {
                            @Override
                            public void onClose() {
                                // The close callback looks up the ad row's current index by
                                // identity (equals compares groupKey only), so inserts or
                                // removals in the meantime do not change which row goes.
                                int adPos = -1;
                                for (int k = 0; k < notGroupList.size() && adPos < 0; k++) {
                                    if (notGroupList.get(k) == displaytypeBean) adPos = k;
                                }
                                if (adPos >= 0) {
                                    notGroupList.remove(adPos);
                                    notGroupAdapter.notifyItemRemoved(adPos);
                                }
                            }
                        });
                        adData.setNativeAd(ad);
                        List<DisplayDatas> adDatas = new ArrayList<>();
                        adDatas.add(adData);
                        displaytypeBean.setDisplayDatas(adDatas);
                        // The ad row has display type -300 and a single item that carries the ad
                        // and its close listener.
                        notGroupList.add(posStart,displaytypeBean);
                        notGroupAdapter.notifyItemRangeInserted(posStart,1);

                    }
                }

                @Override
                public void onNoAD(AdError error) {
                }
            });
            mAdManager.setVideoPlayPolicy(1);
            mAdManager.setVideoADContainerRender(1);
        }
        mAdManager.loadData(1);
    }
}
