/*
 * Builds a screen of data tabs: a horizontal tab strip over a pager holding one DataScendView per
 * tab, with a user avatar and an edit button in the header. initView inflates and wires the views,
 * then initData fetches the tab list, caches it in the startup object, rebuilds the pages and
 * selects the first tab. Tab taps and page swipes both end in selectItem, which moves the
 * highlight through the shared mClickItem index and asks that page to load its data. mTabList and
 * viewList are kept index-aligned, so a position from either the strip or the pager addresses
 * both.
 */
package valmenex.com.leray.my;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexStartUp_2;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.data.DataScendView;
import com.norrilin.nnleraylib.lrnative.activity.data.adpater.DatasViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.Custom_RecycleView;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.data.DataMatchChooseActivity;
import valmenex.com.leray.my.activity.MyCenterActivity;
import valmenex.com.leray.my.adapter.DataTabAdapter;

import org.xutils.common.Callback;

public class MainDataView extends BaseView {

    private BaseActivity mContext;
    private Custom_RecycleView TabRv;
    /**
     * Shared by reference with DataTabAdapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<IndexTabsBean.DataBean> mTabList = new ArrayList<>();
    private DataTabAdapter mTabRvAdapter;
    /**
     * Shared by reference with DatasViewAdapter; index i holds the page for mTabList entry i.
     */
    private List<DataScendView> viewList = new ArrayList<>();
    /**
     * Index of the highlighted tab; selectTab uses it to clear the old highlight before setting
     * the new one.
     */
    private int mClickItem = 0;
    private CustomBugViewPager vpBottomView;
    private DatasViewAdapter viewAdapter;
    private LRImageView ivUserIcon;
    private IconTextView tvUserIcon;
    public MainDataView(BaseActivity context) {
        super(context);
        this.mContext = context;
        // initView must run first, because initData and its callback use llLoading, rlNullData,
        // mTabRvAdapter and the pager that initView creates.
        initView();
        initData();
    }

    /**
     * Sets hasLoad before the request returns, so a second call while loading is not blocked by
     * that flag; each successful load rebuilds the pages through initViewPagerSize.
     */
    public void initData() {
        hasLoad = true;
        llLoading.setVisibility(View.VISIBLE);
        // The stored value is passed to getDataTabs as customTypeIds; an empty string is sent when
        // nothing is stored.
        String customTypeIds = mContext.mShareUtil.getValue("CUSTOMTYPE", "");
        NetWorkFactory_2.getDataTabs(mContext, customTypeIds, new RequestService.ObjectCallBack<IndexStartUp_2.DataTabsBean>() {

            @Override
            public void onWin(BaseBean<IndexStartUp_2.DataTabsBean> result) {
                // Only a non-empty tab list counts as success; a null result, null data or zero
                // tabs shows the empty-state layout instead.
                if (result != null && result.getData() != null && result.getData().getTabsList() != null && result.getData().getTabsList().size() > 0) {
                    updateSaveBeans(result.getData());
                    mTabList.clear();
                    // Reset before refilling so selectTab does not clear a highlight at an index
                    // from the old, possibly longer list.
                    mClickItem = 0;
                    mTabList.addAll(result.getData().getTabsList());
                    // Padding is computed before the adapter redraws, so the strip lays out with
                    // the new offset.
                    setTabWidth();
                    mTabRvAdapter.notifyDataSetChanged();
                    // Pages must exist before selectItem(0), which indexes viewList.
                    initViewPagerSize();
                    // The pager already sits on page 0, so no onPageSelected loads the first tab.
                    selectItem(0);
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                }
                closeRefresh();
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // A failed refresh keeps tabs already on screen; the empty state appears only when
                // nothing was loaded before.
                if (mTabList.size() <= 0) {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<IndexStartUp_2.DataTabsBean> result) {
                return false;
            }
        });

    }

    /**
     * Writes the new tabs into the cached startup object, creating one if the cache returns null,
     * so the other fields of a cached object are saved back unchanged and only the data tabs part
     * is replaced.
     */
    private void updateSaveBeans(IndexStartUp_2.DataTabsBean data) {
        IndexStartUp_2 indexStartUp_2 = CacheManager.getStartUp();
        if (indexStartUp_2 == null) {
            indexStartUp_2 = new IndexStartUp_2();
        }
        indexStartUp_2.setDataTabs(data);
        CacheManager.saveStartUp(indexStartUp_2, mContext);
    }

    /**
     * Rebuilds viewList with one page per tab, so pages stay index-aligned with mTabList.
     */
    private void initViewPagerSize() {
        // With no tabs the existing pages are left in place.
        if (mTabList.size() <= 0) {
            return;
        }
        // Detaching the adapter before clearing viewList and attaching it again afterwards makes
        // the pager drop pages built from the old list and read the new one.
        vpBottomView.setAdapter(null);
        viewList.clear();
        for (int i = 0; i < mTabList.size(); i++) {
            viewList.add(new DataScendView(mContext, mTabList.get(i)));
        }
        vpBottomView.setAdapter(viewAdapter);
    }

    private void initView() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.activity_data, null);

        View head_layout = rootView.findViewById(R.id.bg_head_layout);
        // Avatar frame: 28dp square with a grey background and 1dp padding, leaving a thin grey
        // border around the image.
        MethodBean.setLayoutSize(head_layout, style_2.DP_28, style_2.DP_28);
        MethodBean.setLayoutMargin(head_layout, style_2.DP_13, 0, 0, 0);
        head_layout.setBackground(MethodBean.getHeadBgGrey());
        head_layout.setPadding(style_2.DP_1, style_2.DP_1, style_2.DP_1, style_2.DP_1);
        ivUserIcon = (LRImageView) rootView.findViewById(R.id.ivUserIcon);
        tvUserIcon = (IconTextView) rootView.findViewById(R.id.tvUserIcon);
        rootView.findViewById(R.id.rlUserIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCenterActivity.launch(mContext);
            }
        });
        refreshUserIcon();
        rootView.findViewById(R.id.ivEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataMatchChooseActivity.launch(mContext);
            }
        });
        View rlcontent = rootView.findViewById(R.id.rlcontent);
        // A top margin equal to the status bar height keeps the content below the status bar.
        MethodBean.setLayoutMargin(rlcontent, 0, style_2.statusBarHeight, 0, 0);

        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        TabRv = (Custom_RecycleView) rootView.findViewById(R.id.tab_recyclerview);
        MethodBean.setRvHorizontal(TabRv, mContext);
        MethodBean.setViewWidthAndHeightRelativeLayout(TabRv, 0, style_2.DP_47);
        mTabRvAdapter = new DataTabAdapter(mContext, mTabList);
        TabRv.setAdapter(mTabRvAdapter);
        mTabRvAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Moving the pager fires onPageSelected, so tab taps and swipes share the
                // selectItem path instead of selecting here.
                vpBottomView.setCurrentItem(position);
            }
        });
        vpBottomView = (CustomBugViewPager) rootView.findViewById(R.id.datas_frag);
        vpBottomView.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter keeps this viewList instance, which initViewPagerSize later clears and
        // refills.
        viewAdapter = new DatasViewAdapter(viewList);
        vpBottomView.setAdapter(viewAdapter);
    }

    /**
     * Estimates the strip's total width and, when it is narrower than the screen, pads the left so
     * the tabs sit near the middle. Each tab counts calWidth(32) plus its name's width, measured
     * at 18dp text for the first tab and 16dp for the rest.
     */
    private void setTabWidth() {
        float sw = MethodBean.dip2px(mContext, 18f);
        float nw = MethodBean.dip2px(mContext, 16f);
        int selid = MethodBean.calWidth(32);
        float tabWidth = 0;
        for (int i = 0; i < mTabList.size(); i++) {
            IndexTabsBean.DataBean tabBean = mTabList.get(i);
            if (i == 0)
                tabWidth += selid + MethodBean.getTextWidthPx(tabBean.getTabName(), sw);
            else {
                tabWidth += selid + MethodBean.getTextWidthPx(tabBean.getTabName(), nw);
            }
        }
        // Example: if screen width minus the tab total minus live_style_88 comes to 300px, the
        // left padding becomes 150px; at zero or below, the padding is left as it was.
        float freeSpace = (int) (WxApplication.WIDTH - tabWidth - style_2.live_style_88);
        int padLeft = (int) freeSpace;
        int padding = padLeft / 2;
        if (padLeft > 0) {
            TabRv.setPadding(padding, 0, 0, 0);
        }
    }

    /**
     * @param number position
     */
    private void selectItem(int number) {
        // Before any tabs load there are no pages either, so nothing is selected.
        if (mTabList.size() == 0)
            return;
        selectTab(number);
        // The page shows its loading state and fetches again on every selection, so returning to a
        // tab reloads it.
        viewList.get(number).showLoading();
        viewList.get(number).getMenuData();
    }


    private void selectTab(int number) {
        if (mTabList != null && mTabList.size() != 0) {
            // The previous highlight is cleared first; when number equals mClickItem the same tab
            // is cleared and set again.
            mTabList.get(mClickItem).setClick(false);
            mClickItem = number;
            mTabList.get(number).setClick(true);
        }
        // When smoothToCenter returns false, a plain scroll brings the tab toward view and a
        // second centering attempt runs 100 ms later; it reads mClickItem, so a newer selection
        // made in between wins.
        boolean smoothToCenter = TabRv.smoothToCenter(number);
        if (!smoothToCenter) {
            TabRv.smoothScrollToPosition(number);
            TabRv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TabRv.smoothToCenter(mClickItem);
                }
            }, 100);
        }
        // Redraws the strip so the changed click flags show.
        mTabRvAdapter.notifyDataSetChanged();
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Hides the nickname fallback first, then loads the avatar: a default drawable when not logged
     * in or no user is stored, otherwise the user's head image URL.
     */
    public void refreshUserIcon() {
        if (tvUserIcon != null)
            tvUserIcon.setVisibility(View.GONE);
        final UserBean user = UserDataManager.getInstance().getUserData();
        if (!WxApplication.isLogin() || user == null) {
            if (ivUserIcon != null)
                ivUserIcon.loadRoundImageWithDefault("", R.drawable.user_icon);
            return;
        }
        String nickHead = user.getHeadImageUrl();
        if (ivUserIcon != null) {
            ivUserIcon.loadCircleHeadWithListener(nickHead, new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    tvUserIcon.setVisibility(View.VISIBLE);
                    tvUserIcon.setIconText18(user.getNickName());
                    return true;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
        }
    }

    @Override
    public void notifyData() {
        if (viewList.size() <= 0)
            return;
        for (BaseView baseView : viewList) {
            baseView.notifyData();
        }
    }

}
