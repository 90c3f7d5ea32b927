/*
 * Shows a scrolling discovery list under a title bar that fades in as the list scrolls, with a
 * user avatar button in the corner. The constructor only inflates the layout; initView binds the
 * views and, 400 ms later, attaches the scroll and pull-to-refresh listeners, creates the adapter
 * over findList and starts the first load. initDatas fetches the groups through NetWorkFactory_2,
 * copies them into findList in place and caches them, or shows the empty-data layout. Until that
 * delayed step runs, rvAdapter is null, so setHomeTeamPic and notifyData check for it before
 * touching the list.
 */
package valmenex.com.leray.find;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.FindAdapter2;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.VerticalSwipeRefreshLayout;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.CanGetScrollListenerScrollView;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.my.activity.MyCenterActivity;

import org.xutils.common.Callback;

public class MainFindView extends BaseView implements View.OnClickListener,
        CanGetScrollListenerScrollView.OnScrollChangedListener {
    private BaseActivity mContext;
    private RecyclerView rvFind;
    /**
     * The adapter is built over this same instance, so loads must clear and refill it rather than
     * assign a new list.
     */
    private List<IndexDataBean.GroupDataBean> findList = new ArrayList<>();
    private FindAdapter2 rvAdapter;
    private VerticalSwipeRefreshLayout scrollFind;
    private String strCustom;
    private RelativeLayout titleLayout;
    private CustomTitleBar titleBar;
    /**
     * Starts true to match the fully transparent title bar at the top of the list;
     * resumeStatusBarColor re-applies whichever value the last scroll left here.
     */
    private boolean statusLightText = true;
    private LRImageView ivUserIcon;
    private IconTextView tvUserIcon;

    public MainFindView(BaseActivity context) {
        super(context);
        mContext = context;
        // Only inflates the layout; no child view is bound until initView runs.
        rootView = View.inflate(getContext(), R.layout.findlayout2, null);
    }

    public void initView() {
        ivUserIcon = (LRImageView) rootView.findViewById(R.id.ivUserIcon);
        MethodBean.setViewMarginWithRelative(true, ivUserIcon, style_2.DP_28, style_2.DP_28,
                style_2.DP_7, 0, style_2.DP_7, 0);
        ivUserIcon.setOnClickListener(this);
        tvUserIcon = (IconTextView) rootView.findViewById(R.id.tvUserIcon);
        MethodBean.setViewMarginWithRelative(true, tvUserIcon, style_2.DP_28, style_2.DP_28,
                style_2.DP_7, 0, style_2.DP_7, 0);
        tvUserIcon.setOnClickListener(this);
        refreshUserIcon();
        // hasLoad, rlNullData, rlNoInternet, llLoading and isLoading are not declared here and are
        // set as inherited state.
        hasLoad = true;
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(this);
        rlNoInternet = (RelativeLayout) rootView.findViewById(R.id.ui_RlNotInternet);
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        llLoading.setVisibility(View.VISIBLE);

        titleLayout = (RelativeLayout) rootView.findViewById(R.id.findTitle_bar);
        titleBar = (CustomTitleBar) rootView.findViewById(R.id.titleBar);
        // The title bar starts invisible; onScrollChanged raises its alpha once the first item
        // moves under it.
        titleLayout.setAlpha(0);
        titleBar.setTitle("发现");
        titleBar.setBackImg(null);
        titleBar.autoSize();
        rvFind = (RecyclerView) rootView.findViewById(R.id.rv_find_index);
        scrollFind = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.findCanScrollView);
        // The Handler is bound to the looper of the thread calling initView. Everything below,
        // including the adapter and the first request, happens only after the 400 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                rvFind.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override public void onScrollStateChanged(RecyclerView recyclerView,
                            int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // onScrollChanged ignores its argument and works from the first visible
                        // item, so only the fact that it runs on each scroll step matters.
                        onScrollChanged(Math.abs(dy));
                    }
                });

                scrollFind.setOnRefreshListener(new SuperSwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh(SuperSwipeRefreshLayout.Direction direction) {
                        if (direction == SuperSwipeRefreshLayout.Direction.TOP) {
                            // A pull from the top is dropped while a request is still in flight,
                            // so overlapping loads don't both rewrite findList.
                            if (!isLoading) {
                                initDatas();
                            }
                        } else {
                            // A pull from the bottom does nothing, so no further pages are loaded.
                            if (direction == SuperSwipeRefreshLayout.Direction.BOTTOM) {

                            }
                        }
                    }
                });
                MethodBean.setRvVertical(rvFind, getContext());
                rvAdapter = new FindAdapter2(findList, mContext);
                rvFind.setAdapter(rvAdapter);
                initDatas();
            }
        }, 400);
    }

    @Override public View getView() {
        return rootView;
    }

    @Override public void closeRefresh() {
        super.closeRefresh();
        // Guarded because the callback can call this before the refresh layout is bound or while
        // no refresh spinner is showing.
        if (scrollFind != null && scrollFind.isRefreshing()) {
            scrollFind.setRefreshing(false);
        }
    }

    @Override public void initDatas() {
        // Read again on every load, so a changed CUSTOMTYPE value takes effect on the next
        // refresh.
        strCustom = mContext.mShareUtil.getValue("CUSTOMTYPE", "");
        isLoading = true;
        NetWorkFactory_2.getFindData(getContext(), strCustom, new RequestService.ObjectCallBack<IndexDataBean>() {
            @Override public void onWin(BaseBean<IndexDataBean> bean) {
                closeRefresh();
                isLoading = false;
                // Counts as data only with a non-null body and at least one group.
                boolean hasData = bean != null
                        && bean.getData() != null
                        && bean.getData().getGroupData() != null
                        && bean.getData().getGroupData().size() > 0;
                if (hasData) {
                    IndexDataBean retBean = bean.getData();
                    // Cleared and refilled only on success, so a failed or empty reply never wipes
                    // the groups already shown.
                    findList.clear();
                    CacheManager.saveFindData(retBean);
                    findList.addAll(retBean.getGroupData());
                    rvAdapter.notifyDataSetChanged();
                } else {
                    // An empty reply shows the empty-data layout even when earlier groups are
                    // still listed.
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override public void onFailed(Throwable e, boolean isOnCallback) {
                closeRefresh();
                isLoading = false;
                // A failure after a good load keeps the old list and shows no empty layout.
                if (findList.size() != 0) return;
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override public boolean onObjectCache(BaseBean<IndexDataBean> bean) {
                return false;
            }

            @Override public void onCancel(Callback.CancelledException e) {

            }

            @Override public void onDone() {

            }
        });
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ui_RlNull:
                llLoading.setVisibility(View.VISIBLE);
                // Unlike the pull-to-refresh path, a tap here starts a load without checking
                // isLoading.
                initDatas();
                break;
            case R.id.ivUserIcon:
            case R.id.tvUserIcon:
                MyCenterActivity.launch(mContext);
                break;
        }
    }

    //根据列表滚动位置调整标题栏透明度和状态栏文字颜色
    @Override public void onScrollChanged(int l) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvFind.getLayoutManager();
        int pos = layoutManager.findFirstVisibleItemPosition();
        // Any first visible item past index 0 means the header item has left the screen, so the
        // bar is fully opaque and the dark-text flag is stored.
        if (pos > 0) {
            titleLayout.setVisibility(View.VISIBLE);
            titleLayout.setAlpha(1);
            setStatusBarColor(mContext, false);
            statusLightText = false;
        } else {
            // Position here is 0 or less; a list left with no item attached reports its scroll at
            // -1 with no view to measure, and then the title bar stays as it is.
            if (layoutManager.findViewByPosition(pos) == null) return;
            layoutManager.findViewByPosition(pos).getHeight();
            int top = layoutManager.findViewByPosition(pos).getTop();
            int dh = top + titleLayout.getHeight();
            int titleH = titleLayout.getHeight();

            // Since dh is top + titleH, dd works out to max(0, -top): how far the first item's top
            // has moved above the list. With titleH 100 and top -40, dd is 40 and the alpha 0.4;
            // with top 0, dd is 0 and the bar stays transparent.
            int dd = Math.max(0, titleH - dh);

            // Skipped while the title bar has not been measured, which would divide by zero.
            if (titleH > 0) {
                float scaleTitle = (float) dd / titleH;
                // Clamps the alpha. For example, top -150 with titleH 100 gives dd 150 and 1.5,
                // which becomes 1.
                scaleTitle = scaleTitle > 1 ? 1.0f : scaleTitle;
                titleLayout.setAlpha(scaleTitle);
                // dd is an int, so this holds only when dd is 0, that is with the list exactly at
                // its top.
                if (dd < 0.5) {
                    setStatusBarColor(mContext, true);
                    statusLightText = true;
                } else {
                    setStatusBarColor(mContext, false);
                    statusLightText = false;
                }
            }
        }
    }

    public void resumeStatusBarColor() {
        setStatusBarColor(mContext, statusLightText);
    }

    //用所选主队替换第二组首项的图标和标题
    public void setHomeTeamPic(TeamBean bean) {
        if (rvAdapter == null) return;
        // Needs at least two groups and a non-empty item list in the second.
        if (findList.size() <= 1) return;
        // The changed item lives in findList, so the next successful initDatas replaces it with
        // fresh server data and this method must be called again.
        if (findList.get(1).getList() == null) return;
        if (findList.get(1).getList().size() <= 0) return;
        List<DisplayDatas> mData = findList.get(1).getList().get(0)
                .getDisplayDatas();
        // A team with id "-1" or the name "无" leaves the entry unchanged.
        if (mData != null && mData.size() > 0 && !bean.getId().equals("-1") && !bean.getName()
                .equals("无")) {
            // Keeps the entry's previous icon and title before overwriting them.
            strHomeIcon = mData.get(0).getIconUrl();
            strHomeName = mData.get(0).getTitle();
            mData.get(0).setIconUrl(bean.getLogo());
            mData.get(0).setTitle(bean.getName());
            rvAdapter.notifyDataSetChanged();
        }
    }

    private String strHomeIcon;
    private String strHomeName;

    //回到顶部并刷新，如果当前已在顶部就不刷新
    public void refreshPos() {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) rvFind.getLayoutManager();
            if (layoutManager == null) return;
            int pos = layoutManager.findFirstVisibleItemPosition();
            // An empty list reports -1, not 0, so it still scrolls and reloads; any exception from
            // the layout manager is only printed.
            if (pos == 0) return;
            rvFind.smoothScrollToPosition(0);
            initDatas();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void notifyData() {
        if (rvAdapter != null) {
            rvAdapter.notifyDataSetChanged();
        }
    }

    public void refreshUserIcon() {
        // The text fallback is hidden first and shown again only when the image fails to load.
        if (tvUserIcon != null) tvUserIcon.setVisibility(View.GONE);
        UserBean user = UserDataManager.getInstance().getUserData();
        // This is reached before the views are bound as well, hence the null checks on each view.
        if (!WxApplication.isLogin() || user == null) {
            if (ivUserIcon != null) {
                ivUserIcon.loadRoundImageWithDefault("", R.drawable.user_icon);
            }
            return;
        }
        String imgHead = user.getHeadImageUrl();
        if (ivUserIcon != null) {
            ivUserIcon.loadCircleHeadWithListener(imgHead, new RequestListener() {
                @Override public boolean onLoadFailed(GlideException e, Object o, Target target,
                        boolean b) {
                    // Glide reports the load failure here, and the nickname text is shown in place
                    // of the picture.
                    tvUserIcon.setVisibility(View.VISIBLE);
                    tvUserIcon.setIconText18(user.getNickName());
                    // Returning true tells Glide the failure is handled, so the target does not
                    // apply its own failure handling.
                    return true;
                }

                @Override
                public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource,
                        boolean b) {
                    // Returning false lets Glide set the loaded image on the view as usual.
                    return false;
                }
            });
        }
    }
}
