/*
 * Loads one tab's index feed over the network and shows it either as a flat list (style 1) in
 * rvMain or as a grouped list with sticky headers (styles 2 to 5) in rvGroup. The constructor only
 * builds views. initData(true) refreshes and initData(false) appends the next page, and pull
 * gestures on either refresh layout call it. One callback then updates the shared lists, the time
 * cursors, loadSize and page. On failure, tabs of type 0 fall back once to cached data through
 * getIndexCacheData, and checkData, closeRefresh and the vPlaceholder logic then adjust the empty,
 * loading and spacer views.
 */
package valmenex.com.leray.index.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.net.PushUtils;
import valmenex.com.leray.view.BaseView;
import com.norrilin.nnleraylib.view.ScrollableLayout;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import valmenex.com.leray_new.activity.SpecialTopicHomeActivity;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.layoutcreater.IndexLayoutCreaterManager;
import valmenex.com.leray_new.layoutcreater.adapter.HeadlinesAdapter;
import valmenex.com.leray_new.layoutcreater.adapter.IndexHotsAdapter;
import valmenex.com.leray_new.net.NetWorkFactory_2;

import org.xutils.common.Callback;

/**
 * 新闻类别布局
 */

public class IndexDatasView_news extends BaseView implements View.OnClickListener {
    //无头条
    public static final boolean noToutiao = false;
    //有头条
    public static final boolean isToutiao = true;
    /**
     * The Activity passed to the constructor; it is cast back to Activity for the full-screen
     * video check.
     */
    private Context mContext;
    /**
     * Container of the empty-data, no-internet and loading views; showDialog makes it visible.
     */
    private RelativeLayout uiError;
    private ScrollableLayout slFirstLineContent;
    private RecyclerView rvMain;
    private RecyclerView rvGroup;
    private VerticalSwipeRefreshLayout noGroupRefresh;
    /**
     * The last IndexDataBean from a usable refresh or from the cache; its style decides the branch
     * in every later method, and null means nothing is loaded, so checkData shows the empty view
     * and clear does nothing to the lists.
     */
    private IndexDataBean data;
    private View mRootView;
    private VerticalSwipeRefreshLayout superGroup;
    private IndexTabsBean.DataBean mTabBean;
    /**
     * Cursors copied from each usable response and sent with the next request; both are null
     * before the first success and are not reset by a refresh.
     */
    private String maxTime, minTime;
    /**
     * Created once and reused; it is built over notGroupList itself, so every change to that list
     * is followed by a notify call.
     */
    private HeadlinesAdapter notGroupAdapter;
    private IndexHotsAdapter groupAdapter;
    /**
     * Built on the first setHeaderItem call; being non-null marks that the sticky-header setup is
     * done and must not be repeated.
     */
    private StickyRecyclerHeadersDecoration headersDecor;
    /**
     * Spacer sized to the screen width by style.find_style_88 plus the status bar height, hidden
     * when the first row has display type 1.
     */
    private View vPlaceholder;
    /**
     * Count of rows in the active list, sent with each request; a refresh resets it to 0.
     */
    private int loadSize = 0;
    /**
     * Maps a group's name (style 5) or date (styles 2 to 4) to its group key for header taps; a
     * repeated name or date overwrites the earlier key.
     */
    private HashMap<String, String> groupKeyMap;
    /**
     * All groups' rows flattened in group order, so a row's position here is its adapter position.
     */
    private List<IndexDataBean.DisplaytypeBean> mGroupList = new ArrayList<>();
    /**
     * Set once a cache load has found data, so the cache fallback builds the lists at most once.
     */
    private boolean getCache = false;
    private List<IndexDataBean.DisplaytypeBean> notGroupList = new ArrayList<>();
    /**
     * Index of this tab; 0 is passed to the adapter factory as true.
     */
    private int mViewPos = 0;//当前位置
    /**
     * Page to request; starts at 1, reset to 1 by a refresh and incremented after every usable
     * response.
     */
    private int page = 1;

    /**
     * Stores the tab, context and position and builds the views; no request is made until initData
     * is called.
     */
    public IndexDatasView_news(IndexTabsBean.DataBean bean, Activity mContext, int pos) {
        super(mContext);
        groupKeyMap = new HashMap<>();
        mTabBean = bean;
        this.mContext = mContext;
        mViewPos = pos;
        initView();
    }

    // 初始化内容布局
    private void initView() {
        // Inflated with no parent; getView returns this root for the host to attach.
        mRootView = View.inflate(mContext, R.layout.indexdata_view, null);
        uiError = (RelativeLayout) mRootView.findViewById(R.id.ui_indexdata);
        rlNullData = (RelativeLayout) uiError.findViewById(R.id.ui_RlNull);
        rlNoInternet = (RelativeLayout) uiError.findViewById(R.id.ui_RlNotInternet);
        llLoading = (LinearLayout) uiError.findViewById(R.id.ui_Loading);
        // Tapping the empty-data view retries through onClick.
        rlNullData.setOnClickListener(this);

        vPlaceholder = mRootView.findViewById(R.id.vPlaceholder);
        MethodBean.setViewWidthAndHeightLinearLayout(vPlaceholder, WxApplication.WIDTH, style.find_style_88 + style.statusBarHeight);

        //数据布局
        slFirstLineContent = (ScrollableLayout) mRootView.findViewById(R.id.slFirstLineContent);


        rvMain = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        // When a row holding a jcIndexBigVideo player scrolls out of the list, all videos are
        // released so playback stops; the full-screen check keeps a video that is playing
        // full-screen from being released when its row detaches.
        rvMain.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

                StandardGSYVideoPlayer doIndexBigPlayView = (StandardGSYVideoPlayer) view.findViewById(R.id.jcIndexBigVideo);
                if (doIndexBigPlayView != null) {
                    if (!GSYVideoManager.isFullState((Activity) mContext)) {
                        GSYVideoManager.releaseAllVideos();
                    }
                }
            }
        });

        rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only once scrolling has stopped is the flat adapter asked to apply its pending
                // updates through notifyDataSetOnlineIfNeed.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (notGroupAdapter != null) {
                        notGroupAdapter.notifyDataSetOnlineIfNeed();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        rvGroup = (RecyclerView) mRootView.findViewById(R.id.rvGroup);

        ((SimpleItemAnimator) rvMain.getItemAnimator()).setSupportsChangeAnimations(false);
        MethodBean.setRvVertical(rvMain, getContext());


        ((SimpleItemAnimator) rvGroup.getItemAnimator()).setSupportsChangeAnimations(false);
        MethodBean.setRvVertical(rvGroup, getContext());

        /**
         * 请求数据
         */
        noGroupRefresh = (VerticalSwipeRefreshLayout) mRootView.findViewById(R.id.freshlayout);
        superGroup = (VerticalSwipeRefreshLayout) mRootView.findViewById(R.id.superGroup);

        // Both directions are enabled: a pull from the top refreshes and a pull from the bottom
        // loads the next page. hasLoad is cleared first because initData returns early while it is
        // set.
        noGroupRefresh.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        noGroupRefresh.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SuperSwipeRefreshLayout.Direction direction) {
                hasLoad = false;
                if (direction == (SuperSwipeRefreshLayout.Direction.TOP)) {
                    initData(true);
                } else if (direction == SuperSwipeRefreshLayout.Direction.BOTTOM) {
                    initData(false);
                }
            }
        });

        // Same refresh and load-more wiring as above, for the grouped layout.
        superGroup.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);
        superGroup.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SuperSwipeRefreshLayout.Direction direction) {
                hasLoad = false;
                if (direction == (SuperSwipeRefreshLayout.Direction.TOP)) {
                    initData(true);
                } else if (direction == SuperSwipeRefreshLayout.Direction.BOTTOM) {
                    initData(false);
                }
            }
        });
    }

    /**
     * Shows the error container, and shows the loading view only while nothing has been loaded
     * yet.
     */
    public void showDialog() {
        uiError.setVisibility(View.VISIBLE);
        if (llLoading != null) {
            if (!hasLoad) {
                llLoading.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public View getView() {
        return mRootView;
    }

    /**
     * Requires mTabBean. While hasLoad is set, calls are ignored, so callers clear hasLoad before
     * retrying, as the pull listeners and onClick do.
     */
    public void initData(final boolean isRefresh) {
        if (mTabBean == null) return;
        if (hasLoad) return;

        // A refresh restarts paging at loadSize 0 and page 1 but keeps the previous maxTime and
        // minTime.
        if (isRefresh) {
            loadSize = 0;
            page = 1;
        }
        NetWorkFactory_2.getIndexData(mContext, mTabBean.getTabId(), maxTime, minTime, isRefresh, loadSize, page, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override
            public boolean onObjectCache(BaseBean<IndexDataBean> result) {
                return false;
            }

            @Override
            public void onWin(BaseBean<IndexDataBean> bean) {

                // Refresh indicators are stopped before any branch, so they stop even when the
                // response is not usable.
                closeRefresh();

                // isRequestOk means the response is usable: non-null, code 200 and a non-null data
                // body.
                boolean isRequestOk = false;
                if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                    isRequestOk = true;
                }

                if (isRefresh) {
                    if (isRequestOk) {
                        // hasLoad is set only by a usable refresh, which blocks further initData
                        // calls until a pull or retry clears it.
                        hasLoad = true;
                        data = bean.getData();
                        // Style 1 fills the flat list and styles 2 to 5 fill the grouped list; any
                        // other style leaves both lists as they were.
                        switch (data.getStyle()) {

                            case 1:
                                slFirstLineContent.setVisibility(View.VISIBLE);
                                notGroupList.clear();
                                // At most one entry is removed: the first one with no display
                                // data, after which the loop stops. For example, entries with 2, 0
                                // and 0 items become entries with 2 and 0 items.
                                for (int i = 0; i < data.getList().size(); i++) {
                                    if (data.getList().get(i).getDisplayDatas().size() == 0) {
                                        data.getList().remove(i);
                                        break;
                                    }
                                }

                                notGroupList.addAll(data.getList());
                                saveShareMapMatches(data.getList());

                                boolean hasData = false;
                                hasData = (notGroupList != null) && notGroupList.size() > 0;
                                if (hasData) {
                                    // The existing adapter already holds notGroupList, so a notify
                                    // after clear and addAll is enough.
                                    if (notGroupAdapter != null) {
                                        notGroupAdapter.setNeedScrollMatch(true);
                                        notGroupAdapter.notifyDataSetChanged();
                                    } else {
                                        // The factory result is cast to HeadlinesAdapter, so style
                                        // 1 must yield that adapter type.
                                        notGroupAdapter = (HeadlinesAdapter) IndexLayoutCreaterManager.getInstance().getIndexContentAdapter(mContext, notGroupList, data.getStyle(), rvMain, mTabBean, mViewPos == 0, 1);
                                        notGroupAdapter.setNeedScrollMatch(true);
                                        rvMain.setAdapter(notGroupAdapter);
                                    }
                                }
                                loadSize = notGroupList.size();

                                break;

                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                superGroup.setVisibility(View.VISIBLE);
                                List<IndexDataBean.GroupDataBean> groups = data.getGroupData();
                                boolean hasGroup = false;
                                hasGroup = groups != null && groups.size() > 0;
                                mGroupList.clear();
                                groupKeyMap.clear();
                                // loadSize is zeroed even when no groups come back, so the next
                                // bottom pull sends 0.
                                loadSize = 0;

                                if (hasGroup) {
                                    for (int i = 0; i < groups.size(); i++) {
                                        mGroupList.addAll(groups.get(i).getList());
                                        if (data.getStyle() == 5) {
                                            groupKeyMap.put(groups.get(i).getGoupName(), groups.get(i).getGroupKey());
                                        } else {
                                            groupKeyMap.put(groups.get(i).getGroupDate(), groups.get(i).getGroupKey());
                                        }
                                        saveShareMapMatches(groups.get(i).getList());
                                    }
                                    if (groupAdapter != null) {
                                        groupAdapter.notifyDataSetChanged();
                                    } else {
                                        // The header setup runs only when the adapter is first
                                        // created, because the decoration is bound to this adapter
                                        // instance.
                                        groupAdapter = (IndexHotsAdapter) IndexLayoutCreaterManager.getInstance().getIndexContentAdapter(mContext, mGroupList, data.getStyle(), rvGroup, mTabBean, mViewPos == 0, 1);
                                        rvGroup.setAdapter(groupAdapter);
                                        setHeaderItem(rvGroup);
                                    }
                                    loadSize = mGroupList.size();
                                    // page is set to 1 here and the common step at the end raises
                                    // it to 2, so the first bottom pull after a grouped refresh
                                    // asks for page 2.
                                    page = 1;
                                }
                                break;

                        }

                        if (data.getList() != null) {
                            // For the first two entries only, every match of a display-type-3
                            // entry goes to addMatch whatever its status, while
                            // saveShareMapMatches skips statuses 3 and 4.
                            for (int i = 0; i < 2 && i < data.getList().size(); i++) {//仅取前两个条目
                                IndexDataBean.DisplaytypeBean displaytypeBean = data.getList().get(i);
                                if (displaytypeBean.getDisplayDatas() != null && displaytypeBean.getDisplayType() == 3) {

                                    if (displaytypeBean.getDisplayDatas().size() > 0) {
                                        List<DisplayDatas> displayDatas = displaytypeBean.getDisplayDatas();
                                        for (int k = 0; k < displayDatas.size(); k++) {
                                            PushUtils.I().addMatch(displayDatas.get(k).getMatch(), 1);
                                        }
                                    }
                                }
                            }
                        }
                        boolean hasNoToutiao;
                        // The spacer is hidden when the first row of either list has display type
                        // 1, and shown otherwise.
                        hasNoToutiao = ((notGroupList.size() > 0 && notGroupList.get(0).getDisplayType() == 1)
                                || (mGroupList.size() > 0 && mGroupList.get(0).getDisplayType() == 1));
                        if (hasNoToutiao) {
                            vPlaceholder.setVisibility(View.GONE);
                        } else {
                            vPlaceholder.setVisibility(View.VISIBLE);
                        }

                        // Only a usable refresh response is written to the tab's cache.
                        CacheManager.saveIndexTabList(mTabBean, bean.getData());

                    } else {
                        // An unusable refresh shows the empty view, but checkData runs afterwards
                        // and hides it again if data is still held from an earlier load.
                        rlNullData.setVisibility(View.VISIBLE);
                    }

                } else {

                    // Paging needs data from an earlier refresh; its style, not the new response's
                    // style, picks the branch.
                    if (isRequestOk && data != null) {
                        boolean hasMore;

                        // Paging uses the style stored by the last refresh; when no data is
                        // loaded, the bottom pull is treated as having no more data.
                        switch (data.getStyle()) {
                            case 1:
                                List<IndexDataBean.DisplaytypeBean> list = bean.getData().getList();
                                hasMore = (list != null && list.size() > 0);
                                if (hasMore) {
                                    // New rows are appended after the current ones; with 10 rows
                                    // and 5 new, notifyItemRangeInserted(10, 5) is called.
                                    int nowsize = notGroupList.size();
                                    notGroupList.addAll(list);
                                    if (notGroupAdapter != null) {
                                        notGroupAdapter.notifyItemRangeInserted(nowsize, list.size());
                                    } else {
                                        notGroupAdapter = (HeadlinesAdapter) IndexLayoutCreaterManager.getInstance().getIndexContentAdapter(mContext, notGroupList, data.getStyle(), rvMain, mTabBean, mViewPos == 0, 1);
                                        rvMain.setAdapter(notGroupAdapter);
                                    }
                                    // After the next layout pass the list scrolls down by
                                    // MethodBean.calWidth(80) to reveal the new rows; the listener
                                    // removes itself so it runs once.
                                    rvMain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            rvMain.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            rvMain.smoothScrollBy(0, MethodBean.calWidth(80));
                                        }
                                    });

                                    loadSize = notGroupList.size();
                                } else {
                                    showToast("没有更多数据了");
                                }

                                break;

                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                List<IndexDataBean.GroupDataBean> groups = bean.getData().getGroupData();

                                // An empty or missing group list in the page response counts as
                                // the end of the data.
                                hasMore = (groups != null && groups.size() > 0);
                                if (hasMore) {

                                    int nowgroupsize = mGroupList.size();
                                    for (int i = 0; i < groups.size(); i++) {
                                        mGroupList.addAll(groups.get(i).getList());

                                        if (data.getStyle() == 5) {
                                            groupKeyMap.put(groups.get(i).getGoupName(), groups.get(i).getGroupKey());
                                        } else {
                                            groupKeyMap.put(groups.get(i).getGroupDate(), groups.get(i).getGroupKey());
                                        }
                                        saveShareMapMatches(groups.get(i).getList());

                                        int currentG = groups.get(i).getList().size();
                                    }
                                    groupAdapter.notifyDataSetChanged();
                                    rvMain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            rvMain.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            rvMain.smoothScrollBy(0, MethodBean.calWidth(80));
                                        }
                                    });

                                    loadSize = mGroupList.size();
                                } else {
                                    showToast("没有更多数据了");
                                }
                                break;
                        }
                    } else {
                        // Any unusable response to a bottom pull, or one with nothing loaded yet,
                        // shows the same no-more-data toast.
                        showToast("没有更多数据了");
                    }
                }

                // The cursors and page move on after every usable response, refresh or paging: a
                // style-1 refresh leaves page at 2, and the next bottom pull sends 2 and leaves 3.
                if (isRequestOk) {
                    maxTime = bean.getData().getMaxTime();
                    minTime = bean.getData().getMinTime();
                    page++;
                }
                // Brings the empty view in line with the lists after every response.
                checkData();
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // hasLoad is cleared so the next pull retries.
                hasLoad = false;
                closeRefresh();
                // 如果没有缓存
                if (mTabBean.getTabType() == 0) {
                    if (!getCache) {
                        getIndexCacheData();
                    }
                }


                // The toast shows the exception's message text.
                showToast(ex.getMessage());
                checkData();
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onDone() {
            }
        });

    }

    /**
     * Replaces data with CacheManager.getIndexList and builds only styles 1 and 2, always with new
     * adapters and the first-tab flag set to true.
     */
    private void getIndexCacheData() {
        if (getCache) return;//仅取一次缓存
        // data is overwritten even with null, so an empty cache leaves data null and checkData
        // then shows the empty view.
        data = CacheManager.getIndexList();
        boolean hasData;
        boolean hasGroup;
        if (data != null) {
            closeRefresh();
            switch (data.getStyle()) {
                case 1:
                    notGroupList.clear();
                    notGroupList.addAll(data.getList());
                    saveShareMapMatches(data.getList());
                    hasData = notGroupList != null && notGroupList.size() > 0;
                    if (hasData) {
                        // The flat layout is shown and the grouped one hidden only when cached
                        // rows exist.
                        slFirstLineContent.setVisibility(View.VISIBLE);
                        superGroup.setVisibility(View.GONE);
                        notGroupAdapter = (HeadlinesAdapter) IndexLayoutCreaterManager.getInstance().getIndexContentAdapter(mContext, notGroupList, data.getStyle(), rvMain, mTabBean, true, 1);
                        notGroupAdapter.setNeedScrollMatch(true);
                        rvMain.setAdapter(notGroupAdapter);
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                    break;

                // Only style 2 is built from the cache; styles 3 to 5 build nothing here but still
                // set getCache.
                case 2:
                    superGroup.setVisibility(View.VISIBLE);
                    List<IndexDataBean.GroupDataBean> groups = data.getGroupData();
                    hasGroup = false;
                    hasGroup = groups != null && groups.size() > 0;
                    mGroupList.clear();

                    // groupKeyMap is not refilled here, so header taps on cached groups open only
                    // keys already in the map from a network load.
                    if (hasGroup) {
                        for (int i = 0; i < groups.size(); i++) {
                            mGroupList.addAll(groups.get(i).getList());
                        }
                        groupAdapter = (IndexHotsAdapter) IndexLayoutCreaterManager.getInstance().getIndexContentAdapter(mContext, mGroupList, data.getStyle(), rvGroup, mTabBean, true, 1);
                        rvGroup.setAdapter(groupAdapter);
                        setHeaderItem(rvGroup);
                    } else {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                    break;
            }

            // getCache stays false when the cache is empty, so a later failure tries the cache
            // again.
            getCache = true;
        }


        // Unlike the network path, only the flat list decides the spacer here.
        boolean hasNoToutiao;
        hasNoToutiao = notGroupList.size() > 0 && notGroupList.get(0).getDisplayType() == 1;
        if (hasNoToutiao) {
            vPlaceholder.setVisibility(View.GONE);
        } else {
            vPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds the first entry with display type 3 and passes each of its matches whose status is
     * neither 3 nor 4 to addMatch, then stops; later type-3 entries are ignored. Statuses 1, 3, 4
     * and 2 add two matches. The list must not be null.
     */
    private void saveShareMapMatches(List<IndexDataBean.DisplaytypeBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDisplayType() == 3) {
                for (int j = 0; j < list.get(i).getDisplayDatas().size(); j++) {
                    if (list.get(i).getDisplayDatas().get(j).getMatch().getStatus() != 3
                            && list.get(i).getDisplayDatas().get(j).getMatch().getStatus() != 4) {
                        PushUtils.I().addMatch(list.get(i).getDisplayDatas().get(j).getMatch(), 1);
                    }
                }
                break;
            }
        }
    }

    /**
     * The empty view shows when data is null or when the style-1 or style-2 list is empty; for
     * styles 3 to 5 it is always hidden.
     */
    private void checkData() {
        if ((data == null)) {
            rlNullData.setVisibility(View.VISIBLE);
        } else {
            rlNullData.setVisibility(View.GONE);
            switch (data.getStyle()) {

                case 1:
                    if ((notGroupList == null || notGroupList.size() == 0)) {
                        rlNullData.setVisibility(View.VISIBLE);
                    } else {
                        rlNullData.setVisibility(View.GONE);
                    }
                    break;


                case 2:
                    if ((mGroupList == null || mGroupList.size() == 0)) {
                        rlNullData.setVisibility(View.VISIBLE);
                    } else {
                        rlNullData.setVisibility(View.GONE);
                    }
                    break;
            }


        }
    }

    @Override
    public void closeRefresh() {
        // Unlike showDialog, this does not check llLoading for null.
        llLoading.setVisibility(View.GONE);

        noGroupRefresh.setRefreshing(false);
        superGroup.setRefreshing(false);
    }

    /**
     * The flat list is handled only when it has at least two rows: its first display-type-3 row is
     * notified with its position as a string payload, so the adapter can rebind it partly.
     */
    public void updateMatchList() {
        if (notGroupAdapter != null && notGroupList != null) {
            if (1 < notGroupList.size()) {
                int notifyPos = -1;
                for (int i = 0; i < notGroupList.size(); i++) {
                    if (3 == notGroupList.get(i).getDisplayType()) {
                        notifyPos = i;
                        break;
                    }
                }

                if (-1 != notifyPos) {
                    notGroupAdapter.notifyItemChanged(notifyPos, "" + notifyPos);
                }
            }
        }

        // In the grouped list, the first row whose display data holds an entry with act 3 is
        // rebound in full.
        if (groupAdapter != null && mGroupList != null && mGroupList.size() > 0) {
            int notifyGroupPos = -1;
            for (int i = 0; i < mGroupList.size(); i++) {
                List<DisplayDatas> displayDatas = mGroupList.get(i).getDisplayDatas();
                if (null != displayDatas) {
                    for (int j = 0; j < displayDatas.size(); j++) {
                        if (3 == displayDatas.get(j).getAct()) {
                            notifyGroupPos = i;
                            break;
                        }
                    }

                    if (-1 != notifyGroupPos) {
                        break;
                    }
                }
            }
            if (-1 != notifyGroupPos) {
                groupAdapter.notifyItemChanged(notifyGroupPos);
            }
        }
    }

    /**
     * Runs its body once: it sets a new vertical LinearLayoutManager, adds the sticky-header
     * decoration and a touch listener for header taps, and invalidates cached headers whenever the
     * adapter reports a full data change.
     */
    private void setHeaderItem(RecyclerView rvGroup) {
        if (headersDecor == null) {
            rvGroup.setLayoutManager(new LinearLayoutManager(getContext()));
            headersDecor = new StickyRecyclerHeadersDecoration(groupAdapter);
            rvGroup.addItemDecoration(headersDecor);
            StickyRecyclerHeadersTouchListener stickyRecyclerHeadersTouchListener = new StickyRecyclerHeadersTouchListener(rvGroup, headersDecor);
            stickyRecyclerHeadersTouchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                @Override
                public void onHeaderClick(View header, int position, long headerId) {
                    //组名
                    String key = "";
                    // The header key is the group date for styles 2 to 4 and the group name for
                    // style 5; other styles keep the empty key.
                    switch (data.getStyle()) {

                        case 2:
                        case 3:
                        case 4:
                            key = mGroupList.get(position).getGroupDate();
                            break;
                        case 5:
                            key = mGroupList.get(position).getGoupName();
                            break;
                    }

                    if (position < mGroupList.size()) {
                        // The topic screen opens only when the key maps to a non-empty group key.
                        if (mGroupList.get(position) != null && !TextUtils.isEmpty(groupKeyMap.get(key))) {
                            SpecialTopicHomeActivity.lauch(mContext, groupKeyMap.get(key));
                        }
                    }
                }
            });
            rvGroup.addOnItemTouchListener(stickyRecyclerHeadersTouchListener);

            // Only onChanged is overridden, so headers are rebuilt after notifyDataSetChanged but
            // not after range notifications.
            groupAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });
        }
    }

    /**
     * Empties the list of the current style (1 or 2) and notifies its adapter, then drops data and
     * detaches the flat adapter; the grouped adapter stays attached. Glide's memory cache is
     * cleared in every case.
     */
    public void clear() {
        if (data != null) {
            switch (data.getStyle()) {
                case 1:
                    if (notGroupList != null && notGroupList.size() > 0) {
                        notGroupList.clear();
                        // The notify comes before the adapter is detached below.
                        notGroupAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    if (mGroupList != null && mGroupList.size() > 0) {
                        mGroupList.clear();
                        groupAdapter.notifyDataSetChanged();
                    }
                    break;

            }
            data = null;
            rvMain.setAdapter(null);
            notGroupAdapter = null;
        }
        Glide.get(mContext).clearMemory();
    }


    @Override
    public void onClick(View v) {
        // Retry from the empty view: it shows the loading view and forces a fresh refresh by
        // clearing hasLoad.
        if (v.getId() == R.id.ui_RlNull) {
            rlNullData.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
            hasLoad = false;
            initData(true);
        }
    }

    @Override
    public void notiftyPlayer() {
        if (notGroupAdapter != null) {
            LinearLayoutManager manager = (LinearLayoutManager) rvMain.getLayoutManager();
            int lastIndex = manager.findLastVisibleItemPosition();
            int firstIndex = manager.findFirstVisibleItemPosition();
            notGroupAdapter.notifyItemRangeChanged(firstIndex, lastIndex - firstIndex);
        }
        if (groupAdapter != null) {
            LinearLayoutManager manager = (LinearLayoutManager) rvGroup.getLayoutManager();
            int lastIndex = manager.findLastVisibleItemPosition();
            int firstIndex = manager.findFirstVisibleItemPosition();
            groupAdapter.notifyItemRangeChanged(firstIndex, lastIndex - firstIndex);
        }
    }
}
