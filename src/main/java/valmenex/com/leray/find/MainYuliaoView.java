/*
 * Builds a tabbed page with a user avatar button, a top tab strip and a ViewPager with one page
 * for each tab. initView sizes the header and works out the tab spacing from the screen width. It
 * then loads the tab list from the cached start-up data, keeping only type-0 tabs when offline,
 * and 200 ms later initTabs creates the pages. From then on, page changes go through
 * selectSortTab, which releases video, loads a page on its first visit and marks the selected tab.
 * The public refresh, login and live-score methods forward to whichever page fields initTabs
 * filled in, so before that they do nothing.
 */
package valmenex.com.leray.find;

import android.graphics.Rect;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norrilin.nnleraylib.adapter.BaseViewPagerAdapter;
import com.norrilin.nnleraylib.bean.index.IndexStartUp_2;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IndexDatasView_news;
import com.norrilin.nnleraylib.lrnative.adapter.IndexTopTabsAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.ChangeScrollViewpager;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.video.FloatingVideoManager;
import com.norrilin.nnleraylib.view.video.VideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import valmenex.com.leray.find.activity.FindScoreSelectActivity;
import valmenex.com.leray.find.view.CaiquanView;
import valmenex.com.leray.find.view.FindScoreView;
import valmenex.com.leray.find.view.YuliaoRecommendView;
import valmenex.com.leray.match.MainMatchView;
import valmenex.com.leray.my.activity.MyCenterActivity;

public class MainYuliaoView extends BaseView implements View.OnClickListener {

    /**
     * Passed to setStatusBarColor by resumeStatusBarColor; nothing in this class changes it.
     */
    private boolean statusLightText = true;

    private BaseActivity mContext;
    private LRImageView ivUserIcon;
    private IconTextView tvUserIcon;
    private ImageView ivTopbg;
    private ChangeScrollViewpager viewPager;
    private RecyclerView rvTopTab;
    private View btnSaixuan;
    // 头部Tab切换
    private List<IndexTabsBean.DataBean> tabsList;
    private IndexTopTabsAdapter topTabsAdapter;
    // 当前Tab
    private int currentTab = 0;
    // 比分Tab位置
    private int bifenTabPos = -1;

    /**
     * Pages in tab order, filled only by initTabs; it is empty until the delayed initTabs runs.
     */
    private ArrayList<BaseView> viewList = new ArrayList<>();
    private FindScoreView bifenView;
    private YuliaoRecommendView recommendView;
    private CaiquanView caiquanView;
    private IndexDatasView_news caijingView;
    /**
     * Seeded from the CUSTOMTYPE preference in initView, then kept current by the score page's
     * sport-type listener, and passed to FindScoreSelectActivity when the filter is opened.
     */
    private int currentSportType = 0;

    /**
     * Gap given to each tab item, split by the item decoration into nWidthLeft and nWidthRight.
     */
    private int nWidthInterval = 0;
    private int nWidthLeft = 0;
    private int nWidthRight = 0;

    public MainYuliaoView(BaseActivity context){
        super(context);
        this.mContext = context;
        rootView = View.inflate(getContext(), R.layout.findlayout_yuliao, null);
    }

    @Override
    public View getView() {
        return rootView;
    }

    public void initView() {

        View user_iconBgView = rootView.findViewById(R.id.bg_head_layout);
        MethodBean.setLayoutSize(user_iconBgView,style_2.DP_28,style_2.DP_28);

        MethodBean.setLayoutMargin(user_iconBgView,style_2.DP_13,0,0,0);
        user_iconBgView.setBackground(MethodBean.getHeadBgWhite());
        user_iconBgView.setPadding(style_2.DP_1,style_2.DP_1,style_2.DP_1,style_2.DP_1);
        ivUserIcon = (LRImageView) rootView.findViewById(R.id.ivUserIcon);
        tvUserIcon = (IconTextView) rootView.findViewById(R.id.tvUserIcon);
        rootView.findViewById(R.id.rlUserIcon).setOnClickListener(this);
        refreshUserIcon();


        // "leray_2" selects sport type 1; any other value, including the fallback when the key is
        // absent, selects 0.
        String type = mContext.mShareUtil.getValue("CUSTOMTYPE", "");
        switch (type){
            case "leray_2":
                currentSportType = 1;
                break;
            default:
                currentSportType = 0;
                break;
        }

        currentTab = 0;

        ivTopbg = (ImageView) rootView.findViewById(R.id.iv_bg_top);
        btnSaixuan = rootView.findViewById(R.id.btn_saixuan);
        // Spacing assumes four labels at the size-32 width and one at the size-36 width. The space
        // left on the shorter screen side, after two margins on each side, is split into 6 gaps
        // and rounded up. Example: length 600, live 40, hot 50 gives 600 - 160 - 50 = 390, so each
        // gap is 65.
        float fWidthLive = MethodBean.getTextWidth(getContext(), "视频", MethodBean.px2sp(getContext(), MethodBean.calHeight(32)));
        float fWidthHot  = MethodBean.getTextWidth(getContext(), "头条", MethodBean.px2sp(getContext(), MethodBean.calHeight(36)));
        float fWidthLen  = Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) - style_2.circle_style_32*2 - style_2.index_comment_26 * 2;

        float fWidth = fWidthLen - fWidthLive*4 - fWidthHot;
        nWidthInterval = (int) Math.ceil(fWidth / 6);
        // A leftover of 10 px or less, including a negative one when the labels overflow, would
        // give tiny or negative gaps, so a fixed style value is used instead.
        if (fWidth <= 10)
        {
            // 宽度不足时使用默认间距
            nWidthInterval = StyleNumbers.I().index_36;
        }

        rvTopTab = (RecyclerView) rootView.findViewById(R.id.rv_tab);
        RelativeLayout rl_Tab    = (RelativeLayout) rootView.findViewById(R.id.layout_tab);
        MethodBean.setRvHorizontal(rvTopTab, mContext);

        // The tab strip's top margin is the height of a size-20 font plus the menu height.
        int nHeight = (int)MethodBean.getFontHeight(getContext(), "", MethodBean.calSize(20));
        nHeight += style_2.indexmenuheight;

        MethodBean.setViewMarginWithRelative(true, rvTopTab, 0, nHeight, 0, 0, 0, 0);

        MethodBean.setLayoutSize(rl_Tab, 0, style_2.DP_47);
        MethodBean.setLayoutMargin(rl_Tab,0,style_2.statusBarHeight,0,0);
        MethodBean.setLayoutSize(btnSaixuan,style_2.DP_22,style_2.DP_17);
        MethodBean.setLayoutSize(ivTopbg, 0, style_2.DP_195);

        btnSaixuan.setOnClickListener(this);
        rootView.findViewById(R.id.ll_saixuan).setOnClickListener(this);
        viewPager = (ChangeScrollViewpager) rootView.findViewById(R.id.viewpager);
		
		
        //tip 半角适配
        if (nWidthInterval > style_2.index_comment_26)
        {
            nWidthLeft = nWidthInterval - style_2.index_comment_26;
            nWidthRight = style_2.index_comment_26;
        } else {
            nWidthLeft = nWidthInterval;
            nWidthRight = 0;
        }
        rvTopTab.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                // Every item gets the same offsets whatever its position.
                outRect.left = nWidthLeft;
                outRect.right = nWidthRight;
            }
        });

        // 加载Tab数据
        IndexStartUp_2.IndexTabs pond_tabs = CacheManager.getStartUp().getTipsPondTabs();
        // Without cached tabs the method stops here, leaving topTabsAdapter null and no pages
        // built.
        if(pond_tabs == null || pond_tabs.getTabsList()==null){
            return;
        }
        tabsList = pond_tabs.getTabsList();
        // Matching tabs are collected first and removed afterwards, because removing while the
        // for-each runs would throw ConcurrentModificationException. If no type-0 tab remains,
        // setup stops as above.
        if (!WxApplication.isOnline)
        {
            List<IndexTabsBean.DataBean> removeTabs = new ArrayList<>();
            for (IndexTabsBean.DataBean tab: tabsList)
            {
                if (tab.getTabType() != 0)
                {
                    removeTabs.add(tab);
                }
            }
            tabsList.removeAll(removeTabs);
            if (tabsList.isEmpty())
            {
                return;
            }
        }



        // Marks the first tab as selected before the adapter is bound, to match currentTab = 0.
        tabsList.get(0).setClick(true);
        topTabsAdapter = new IndexTopTabsAdapter(mContext, tabsList);
        topTabsAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the pager moves here; the highlight and page loading follow from
                // onPageSelected, which calls selectSortTab.
                viewPager.setCurrentItem(position);
            }
        });
        rvTopTab.setAdapter(topTabsAdapter);

        // Pages are built 200 ms later on this thread's Looper. Until then viewList is empty and
        // hasLoad is false, so onUserLogin returns early and refreshPos does nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initTabs();
            }
        }, 200L);
    }


    private void initTabs()
    {
        // Tab types 0 to 3 each map to one page class; a tab of any other type gets no page.
        for(IndexTabsBean.DataBean oTab:tabsList){
            switch (oTab.getTabType()){
                case 0://推荐
                    recommendView = new YuliaoRecommendView(mContext, oTab);
                    viewList.add(recommendView);
                    break;
                case 1://比分
                    bifenView = new FindScoreView(mContext);
                    bifenView.setSportTypeListener(new MainMatchView.OnSocreSportTypeListener(){
                        @Override
                        public void onClick(int sportType, String sportName) {
                            currentSportType = sportType;
                        }
                    });
                    // Read before the add, so it equals the index the score page receives.
                    bifenTabPos = viewList.size();
                    viewList.add(bifenView);
                    break;
                case 2:
                    caiquanView = new CaiquanView(mContext);
                    viewList.add(caiquanView);
                    break;
                case 3:
                    caijingView = new IndexDatasView_news(oTab, mContext, -1);
                    viewList.add(caijingView);
                    break;
            }
        }

        BaseViewPagerAdapter viewPagerAdapter = new BaseViewPagerAdapter(viewList);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectSortTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Adding a listener does not fire onPageSelected for the page already showing, so the
        // first page is selected by hand before hasLoad marks the view ready.
        selectSortTab(0);
        hasLoad = true;
    }


    private void selectSortTab(final int position){

        // Out-of-range positions, including any call while viewList is still empty, are ignored.
        if(position<0 || position >= viewList.size()){
            return;
        }

        VideoPlayerManager.instance().releaseVideoPlayer();
        // Runs before currentTab is updated, so the page being left is told its video row was
        // released.
        notifyReleaseVideo();
        currentTab = position;
        final BaseView view =  viewList.get(position);
        // Pages load on their first visit only; later visits reuse what the page already holds.
        if(!view.hasLoad){
            view.showLoading();
            view.initDatas(true);
        }

        // All flags are cleared before the chosen one is set, so only one tab is highlighted once
        // the adapter is refreshed below.
        for(IndexTabsBean.DataBean oValue:tabsList){
            oValue.setClick(false);
        }
        IndexTabsBean.DataBean dataBean = tabsList.get(position);
        dataBean.setClick(true);

        // Only the score tab shows the filter button, and entering it closes any floating video
        // window.
        if (dataBean.getTabType() == 1) {
            btnSaixuan.setVisibility(View.VISIBLE);
            // 退出小窗口
            FloatingVideoManager.instance().destroy();
        } else {
            btnSaixuan.setVisibility(View.GONE);
        }
        topTabsAdapter.notifyDataSetChanged();

    }

    public void refreshPos(){
        // viewList is set when the field is declared, so the emptiness check is what guards the
        // call before initTabs.
        if(viewList !=null &&  !viewList.isEmpty()){
            viewList.get(currentTab).initDatas(true);
        }
    }



    @Override
    public void closeRefresh() {
        super.closeRefresh();

    }

    public void closeRefreshAni() {

    }

    /**
     * Hides the fallback text first, then either loads the logged-in user's avatar or shows the
     * default drawable; the null checks cover calls made before initView has found the views.
     */
    public void refreshUserIcon(){

        if(tvUserIcon!=null){
            tvUserIcon.setVisibility(View.GONE);
        }

        final UserBean user = UserDataManager.getInstance().getUserData();
        if(WxApplication.isLogin() && user!=null){
            String imgString = user.getHeadImageUrl();
            if(ivUserIcon!=null){
                ivUserIcon.loadCircleHeadWithListener(imgString, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        // Returning true tells Glide the failure was handled, so no error drawable
                        // is set and the nickname text is shown in its place.
                        tvUserIcon.setVisibility(View.VISIBLE);
                        tvUserIcon.setIconText18(user.getNickName());
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the loaded image into the view as usual.
                        return false;
                    }
                });
            }
        }else{
            if(ivUserIcon!=null){
                ivUserIcon.loadRoundImageWithDefault("", R.drawable.user_icon);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rlUserIcon:
                MyCenterActivity.launch(mContext);
                break;
            case R.id.btn_saixuan:
            case R.id.ll_saixuan:
                // The filter only opens once a score page exists, and it carries the sport type
                // last reported by that page.
                if (bifenView != null) {
                    FindScoreSelectActivity.lauch(mContext, currentSportType);
                }
                break;
        }
    }


    public void resumeStatusBarColor() {
        setStatusBarColor(mContext, statusLightText);
    }

    public void onUserLogin(boolean isLogin) {
        // Does nothing until initTabs has built the pages; after that it reloads the recommend,
        // score and caiquan pages and refreshes the score page's button.
        if(!hasLoad){
            return ;
        }
        if(recommendView!=null){
            recommendView.initDatas();
        }

        if(bifenView !=null){
            bifenView.initDatas();
            bifenView.updateSylBtn();
        }

        if(caiquanView !=null){
            caiquanView.initDatas();
        }
    }

    public void updateTipsExpert(){
        if(bifenView !=null){
            bifenView.updateSylBtn();
        }
    }

    @Override
    public void notifyData() {
        super.notifyData();

        // Null until initView finds cached tabs, so the check avoids a failure when no tabs were
        // loaded.
        if (topTabsAdapter != null) {
            topTabsAdapter.notifyDataSetChanged();
        }

        if(recommendView!=null){
            recommendView.notifyData();
        }

        if(bifenView !=null){
            bifenView.notifyData();
        }

        if(caiquanView !=null){
            caiquanView.notifyData();
        }

        if(caijingView !=null){
            caijingView.notifyData();
        }
    }

    public void notifyBifenSelect() {
        if (bifenView != null) {
                bifenView.notiftyAdapter();
            }
    }

    @Override
    public void processLiveMatchScroceChanged(String matchid) {
        // Live score changes concern only the score page; nothing happens when no tab has type 1.
        if (bifenView != null)
        {
            bifenView.processLiveMatchScroceChanged(matchid);
        }
    }

    @Override
    public void processLiveMatchScroceChanged() {
        if (bifenView != null)
        {
            bifenView.processLiveMatchScroceChanged();
        }
    }

    public void processLiveMatchYuyueRemove(String matchid) {
        if (bifenView != null)
        {
            bifenView.processLiveMatchRemove(matchid);
        }
    }
    public void processLiveMatchYuyueAdd(String matchid) {
        if (bifenView != null)
        {
            bifenView.processLiveMatchAdd(matchid);
        }
    }


    /**
     * Callback that carries a vertical scroll offset.
     */
    public interface ScrollListener {
        void onScroll(int scrollY);
    }


    /**
     * 释放视频播放器
     */
    public void notifyReleaseVideo() {
        // After releasing the shared player, only a recommend page is asked to redraw the row at
        // the player's current position with the release flag; other page types get no notice.
        VideoPlayerManager.instance().releaseVideoPlayer();
        if (viewList != null && viewList.size() > 0) {
            View view = viewList.get(currentTab);
            if (view instanceof YuliaoRecommendView) {
                ((YuliaoRecommendView) view).notifyRecyclerItemChanged(VideoPlayerManager.instance().getCurrentVideoPlayerPosition(), VideoPlayerManager.FLAG_RELEASE_VIDEO_PLAYER);
            }
        }
    }

    /**
     * Left empty because each page loads its own data when selectSortTab first shows it.
     */
    @Override
    public void initDatas() {

    }
}
