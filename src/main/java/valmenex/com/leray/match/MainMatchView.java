/*
 * Hosts the match screen: a pager that cannot be swiped, holding up to three pages (football
 * scores, basketball scores and the match schedule), with a header tab strip and a sliding
 * indicator above it. The constructor only inflates the layout. initView wires the header, then
 * after a delay builds the page list, either from the cached startup tab config or in a default
 * order. It records each page's pager index in vpFootPos, vpBasketPos and vpMatchPos, then
 * restores the last chosen tab. Push updates, tab clicks and selectTab all route through those
 * index fields, which stay -1 for any page that was never built.
 */
package valmenex.com.leray.match;

import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norrilin.nnleraylib.adapter.BaseVpAdapter2;
import com.norrilin.nnleraylib.bean.index.IndexStartUp_2;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.index.TabData;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import valmenex.com.leray.match.activity.MatchCalendarActivity;
import valmenex.com.leray.match.activity.ScoreSelectActivity;
import valmenex.com.leray.my.activity.MyCenterActivity;
import valmenex.com.leray.view.match.MatchView;
import valmenex.com.leray.view.match.basketball.BasketScoreView;
import valmenex.com.leray.view.match.football.FootSocreView;

public class MainMatchView extends BaseView implements View.OnClickListener {

    /**
     * Activity used to inflate the layout, build the pages, launch other screens and resolve
     * colors.
     */
    private BaseActivity mContext;
    private RelativeLayout rlLeft;
    private ImageView ivLeft;
    private View vAniTab,llTopTab;
    public NoScrollViewPager vpTabs;
    private LRTextView tvFootTab,tvBasketTab,tvLiveTab,tvLiveData;
    /**
     * Pager index of the football page, or -1 when no such page exists; the push routing and
     * selectTab both treat -1 as "absent".
     */
    private int vpFootPos = -1;
    private int vpBasketPos = -1;
    private int vpMatchPos = -1;

    /**
     * Besides 0 for football and 1 for basketball, selectTab sets 2 for the schedule page. The
     * value is passed to the score filter screen.
     */
    private int currentSportType = 0;//当前足球篮球
    /**
     * Overwritten from the current score page on every filter click, so this initial value is
     * never sent as it stands.
     */
    private String currentKey = "即时_0";//记录选择的哪一个tab的赛事

    /**
     * Last tab reported by the schedule page through OnMatchTabListener; while it is null, the
     * calendar button does nothing.
     */
    private IndexTabsBean.DataBean calendarBean;

    /**
     * Pages in pager order, so a page's list index is its pager position; only the delayed
     * runnable in initView fills it.
     */
    private List<BaseView> mViewList = new ArrayList<>();
    private MatchView matchView;//比赛
    private BasketScoreView basketScoreView;//篮球比分
    private FootSocreView footSocreView;//足球比分

    /**
     * Pager position of the selected tab; it starts at 0 and is only changed by selectTab, which
     * rejects negative values.
     */
    private int currentClick = 0;
    /**
     * Width in pixels of one header tab; it sizes the tab strip and sets the indicator offset of
     * each tab.
     */
    private int topTabWidth;

    private LRImageView ivUserIcon;
    private IconTextView tvUserIcon;

    private View hotLive,hotFoot,hotBasket;

    private View tabFoot,tabBasket,tabLive;

    /**
     * Only inflates the layout, so every child-view field stays null until initView runs.
     */
    public MainMatchView(BaseActivity mContext){
        super(mContext);
        this.mContext = mContext;
        rootView = View.inflate(mContext, R.layout.activity_menu_plaer,null);
    }

    //刷新比赛状态
    @Override
    public void processLiveMatchScroceChanged(){
        // Passes the refresh on to every page, whatever its sport.
        if(mViewList.size()>0){
            for(int i=0;i<mViewList.size();i++){
                mViewList.get(i).processLiveMatchScroceChanged();
            }
        }
    }

    //刷新比赛状态
    @Override
    public void processLiveMatchScroceChanged(String matchId){
        // Looks the match up in the PushUtils cache. A match with isMatch 1 triggers a full
        // refresh of the schedule page. Otherwise, sport type 0 goes to the football page and
        // sport type 1 to the basketball page, passing the id along. Any other sport type is
        // dropped. The size checks also skip pages that have not been built yet.
        if(TextUtils.isEmpty(matchId))return;
        MatchBean matchBean = PushUtils.I().getMatch(matchId);
        if(matchBean!=null){
            if(matchBean.getIsMatch() == 1){
                if(vpMatchPos>-1&&mViewList.size()>vpMatchPos) {
                    mViewList.get(vpMatchPos).processLiveMatchScroceChanged();
                }
            }else{
                if(matchBean.getSportType() == 0){
                    if(vpFootPos>-1&&mViewList.size()>vpFootPos) {
                        mViewList.get(vpFootPos).processLiveMatchScroceChanged(matchId);
                    }
                }else if(matchBean.getSportType() == 1){
                    if(vpBasketPos>-1&&mViewList.size()>vpBasketPos) {
                        mViewList.get(vpBasketPos).processLiveMatchScroceChanged(matchId);
                    }
                }
            }
        }
    }

    /**
     * The tvFootTab check stands in for "initView has run"; labels are refreshed first, then every
     * page.
     */
    public void notifTxtData(){
        if(tvFootTab!=null){
            tvFootTab.notifyData();
            if(tvBasketTab!=null) tvBasketTab.notifyData();
            if(tvLiveTab!=null) tvLiveTab.notifyData();
            if(tvLiveData!=null) tvLiveData.notifyData();

            if (mViewList.size()>0){
                for (BaseView view : mViewList){
                    view.notifyData();
                }
            }
        }
    }

    //刷新比赛状态
    public void refreshStatus(){
        // Only the two score pages are refreshed here; the schedule page is not.
        if(footSocreView != null) footSocreView.notifyData();
        if(basketScoreView != null) basketScoreView.notifyData();
    }



    /**
     * Hides the nickname fallback first, so a stale one is cleared before a new load. When logged
     * in with user data, the circular avatar is loaded. When logged out, an empty url falls back
     * to the default drawable.
     */
    public void refreshUserIcon(){
        if(tvUserIcon!=null){
            tvUserIcon.setVisibility(View.GONE);
        }
        final UserBean user = UserDataManager.getInstance().getUserData();
        if(WxApplication.isLogin()&&user!=null){
            String headurl = user.getHeadImageUrl();
            if(ivUserIcon!=null){
                ivUserIcon.loadCircleHeadWithListener(headurl, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        // Returning true tells Glide the failure is handled, so the nickname text
                        // is shown instead of any Glide error image.
                        tvUserIcon.setVisibility(View.VISIBLE);
                        tvUserIcon.setIconText18(user.getNickName());
                        return true;
                    }
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide place the loaded image into the view as
                        // usual.
                        return false;
                    }
                });
            }
        }else{

            if(ivUserIcon!=null){
                ivUserIcon.loadRoundImageWithDefault("",R.drawable.user_icon);
            }
        }
    }




    /**
     * Must run after the constructor and before anything that touches child views or mViewList.
     */
    public void initView() {
        View bgHead = rootView.findViewById(R.id.bg_head_layout);
        MethodBean.setLayoutSize(bgHead, style_2.DP_28, style_2.DP_28);
        MethodBean.setLayoutMargin(bgHead, style_2.DP_13, 0,0,0);
        bgHead.setBackground(MethodBean.getHeadBgGrey());
        bgHead.setPadding(style_2.DP_1,style_2.DP_1,style_2.DP_1,style_2.DP_1);

        ivUserIcon = (LRImageView) rootView.findViewById(R.id.ivUserIcon);
        tvUserIcon = (IconTextView) rootView.findViewById(R.id.tvUserIcon);
        View rlUserIcon = rootView.findViewById(R.id.rlUserIcon);
        rlUserIcon.setOnClickListener(this);

        refreshUserIcon();

        // The loading layout is hidden after 500 ms on a timer, whether or not any page data has
        // arrived by then.
        hasLoad = true;
        llLoading = (LinearLayout) rootView.findViewById(R.id.ui_Loading);
        llLoading.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                llLoading.setVisibility(View.GONE);
            }
        },500);

        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);

        // These tab containers are hidden when a tab config exists and shown again one by one for
        // each configured type.
        tabFoot = rootView.findViewById(R.id.ll_FootTab);
        tabBasket = rootView.findViewById(R.id.ll_BasketTab);
        tabLive = rootView.findViewById(R.id.ll_LiveTab);

        hotFoot = rootView.findViewById(R.id.ivFootTab);
        hotBasket = rootView.findViewById(R.id.ivBasketTab);
        hotLive = rootView.findViewById(R.id.ivLiveTab);
        MethodBean.setLayoutSize(hotFoot,style_2.DP_10,style_2.DP_12); //10 12
        MethodBean.setLayoutSize(hotBasket,style_2.DP_10,style_2.DP_12); //10 12
        MethodBean.setLayoutSize(hotLive,style_2.DP_10,style_2.DP_12); //10 12

        RelativeLayout rlMainMatchHeaderLayout = (RelativeLayout) rootView.findViewById(R.id.rlMainMatchHeaderLayout);
        MethodBean.setViewMarginWithRelative(true,rlMainMatchHeaderLayout
                ,0,style_2.actionHeight_90,0, style_2.statusBarHeight,0,0);

        vAniTab = rootView.findViewById(R.id.vAniTab);

        tvFootTab = (LRTextView) rootView.findViewById(R.id.tvFootTab);
        tvFootTab.setOnClickListener(this);
        MethodBean.setTextViewSize_32(tvFootTab);

        tvBasketTab = (LRTextView) rootView.findViewById(R.id.tvBasketTab);
        tvLiveData = (LRTextView) rootView.findViewById(R.id.tvLiveData);
        tvBasketTab.setOnClickListener(this);
        MethodBean.setTextViewSize_32(tvBasketTab);

        rlLeft = (RelativeLayout) rootView.findViewById(R.id.rlLeft);
        ivLeft = (ImageView) rootView.findViewById(R.id.ivLeftIcon);
        MethodBean.setLayoutSize(ivLeft, style_2.DP_23, style_2.DP_23);
        rlLeft.setOnClickListener(this);
        // The left button is shown only when WxApplication.isOnline is set at the time initView
        // runs.
        rlLeft.setVisibility(WxApplication.isOnline?View.VISIBLE:View.GONE);

        tvLiveTab = (LRTextView) rootView.findViewById(R.id.tvLiveTab);
        tvLiveTab.setOnClickListener(this);
        MethodBean.setTextViewSize_32(tvLiveTab);

        vpTabs = (NoScrollViewPager) rootView.findViewById(R.id.vpMatch);

        topTabWidth = style_2.DP_61;
        llTopTab = rootView.findViewById(R.id.ll_topmid);
        // The initial strip width covers three tabs; it is resized to the real page count once the
        // pages are built.
        MethodBean.setLayoutSize(llTopTab,topTabWidth*3,style_2.DP_28);
        MethodBean.setLayoutSize(vAniTab,topTabWidth,0);

        tvFootTab.setText("足球");
        tvBasketTab.setText("篮球");
        tvLiveTab.setText("比赛");

        mViewList.clear();

        // Pages are built 200 ms later, so calls made before then see an empty mViewList and skip
        // their work.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                IndexStartUp_2 indexStartUp = CacheManager.getStartUp();

                // The config is used only when every level is present and the tab list is
                // non-empty; otherwise the default three-page order is built.
                boolean isHasMatchScoreTabs = indexStartUp!=null&&indexStartUp.getMatchScoreTabs()!=null&&indexStartUp.getMatchScoreTabs().getTabsList()!=null&&indexStartUp.getMatchScoreTabs().getTabsList().size()>0;

                if(isHasMatchScoreTabs){

                    tabFoot.setVisibility(View.GONE);
                    tabBasket.setVisibility(View.GONE);
                    tabLive.setVisibility(View.GONE);

                    // Each page's index is the list size just before it is added, so the pager
                    // follows the config order. For example, types [2, 0] give vpMatchPos 0 and
                    // vpFootPos 1, leave vpBasketPos at -1 and keep the basketball tab hidden.
                    // Unknown types add no page. A repeated type adds another page and moves the
                    // index field to the newest one.
                    List<IndexTabsBean.DataBean> tabsList = indexStartUp.getMatchScoreTabs().getTabsList();
                    for (int i=0;i<tabsList.size();i++){
                        IndexTabsBean.DataBean dataBean = tabsList.get(i);
                        TabData tabData = dataBean.getTabData();
                        int tabType = dataBean.getTabType();
                        //0足球 1篮球 2赛程
                        if(tabType == 0){
                            tvFootTab.setText(dataBean.getTabName());
                            if(tabData!=null&&tabData.isHot()){
                                hotFoot.setVisibility(View.VISIBLE);
                            }
                            vpFootPos = mViewList.size();
                            footSocreView = new FootSocreView(mContext);
                            mViewList.add(footSocreView);
                            tabFoot.setVisibility(View.VISIBLE);
                        }else if(tabType == 1){
                            tvBasketTab.setText(dataBean.getTabName());
                            if(tabData!=null&&tabData.isHot()){
                                hotBasket.setVisibility(View.VISIBLE);
                            }
                            vpBasketPos = mViewList.size();
                            basketScoreView = new BasketScoreView(mContext);
                            mViewList.add(basketScoreView);
                            tabBasket.setVisibility(View.VISIBLE);
                        }else if(tabType == 2){
                            tvLiveTab.setText(dataBean.getTabName());
                            if(tabData!=null&&tabData.isHot()){
                                hotLive.setVisibility(View.VISIBLE);
                            }
                            vpMatchPos = mViewList.size();
                            // The schedule page reports its chosen tab here, and the calendar
                            // button later opens that tab.
                            matchView = new MatchView(mContext,new OnMatchTabListener(){
                                @Override
                                public void onTab(IndexTabsBean.DataBean dataBean) {
                                    calendarBean = dataBean;
                                }
                            });
                            mViewList.add(matchView);

                            tabLive.setVisibility(View.VISIBLE);
                        }

                    }

                }else{
                    //初始化页面
                    footSocreView = new FootSocreView(mContext);
                    mViewList.add(footSocreView);
                    vpFootPos = 0;

                    basketScoreView = new BasketScoreView(mContext);
                    mViewList.add(basketScoreView);
                    vpBasketPos = 1;

                    matchView = new MatchView(mContext,new OnMatchTabListener(){
                        @Override
                        public void onTab(IndexTabsBean.DataBean dataBean) {
                            calendarBean = dataBean;
                        }
                    });
                    mViewList.add(matchView);
                    vpMatchPos = 2;
                }


                // The strip gets one tab width per page; for example, two configured pages give 2
                // × DP_61.
                MethodBean.setLayoutSize(llTopTab,topTabWidth*mViewList.size(),style_2.DP_28);

                BaseVpAdapter2 adapter = new BaseVpAdapter2(mViewList);
                vpTabs.setAdapter(adapter);

                SharePreUtil sharePreUtil = new SharePreUtil(mContext);
                // A saved index beyond the page count falls back to 0; for example, a saved 2 with
                // only two pages selects 0. With no pages at all, nothing is selected.
                int tab = sharePreUtil.getValue("score_last_tab",0);
                if(tab >= mViewList.size()) tab = 0;
                if(mViewList.size()>0) selectTab(tab);
            }
        },200);

    }

    public void closeRefreshAni() {

    }

    //通知各页面移除该比赛
    public void processLiveMatchYuyueRemove(String matchId){
        // Every page receives the removal, including the schedule page.
        if(mViewList.size()>0){
            for(int i=0;i<mViewList.size();i++){
                mViewList.get(i).processLiveMatchRemove(matchId);
            }
        }
    }

    //通知各页面添加该比赛
    public void processLiveMatchYuyueAdd(String matchId){
        if(mViewList.size()>0){
            for(int i=0;i<mViewList.size();i++){
                mViewList.get(i).processLiveMatchAdd(matchId);
            }
        }
    }

    /**
     * Returns true as soon as any page other than the schedule page holds the match, and false
     * when none does or the list is still empty.
     */
    public boolean isMatchInScoreList(MatchBean matchBean) {
        for (BaseView view : mViewList){
            if (view instanceof MatchView){
                //赛程页不参与比分列表的查找
            }else{
                if (view.hasMatch(matchBean)){
                    return true;
                }
            }
        }
        return false;
    }

    public interface OnSocreSportTypeListener{
        void onClick(int type,String key);
    }

    /**
     * Callback the schedule page uses to report the tab it has selected.
     */
    public interface OnMatchTabListener{
        void onTab(IndexTabsBean.DataBean dataBean);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.rlUserIcon:
                MyCenterActivity.launch(mContext);
                break;
            case R.id.rlLeft:
                // The schedule page is found by its own position, wherever tab type 2 appears in
                // the list.
                if(vpTabs.getCurrentItem() == vpMatchPos){
                    if(calendarBean!=null){
                        MatchCalendarActivity.launch(mContext,calendarBean);
                    }
                }else {
                    // The key comes from the current score page, and every bracketed group is
                    // removed before it is sent. For example, "即时(12)" becomes "即时".
                    currentKey = getCurrentSelectKey();
                    //去掉()
                    if(!TextUtils.isEmpty(currentKey)){
                        currentKey = currentKey.replaceAll("(\\([^)]*\\))", "");
                    }
                    ScoreSelectActivity.lauch(mContext,currentSportType,currentKey);
                }
                break;
            case R.id.tvFootTab:
                // Clicking the current tab does nothing. If the sport has no page, its index is -1
                // and selectTab returns at once.
                if(currentClick == vpFootPos)return;
                selectTab(vpFootPos);
                break;
            case R.id.tvBasketTab:
                if(currentClick == vpBasketPos)return;
                selectTab(vpBasketPos);
                break;
            case R.id.tvLiveTab:
                if(currentClick == vpMatchPos)return;
                selectTab(vpMatchPos);
                break;
            case R.id.rlData:
                OperationManagementTools.skipDataActivity(getContext());
                break;
            default:
                break;
        }
    }

    public int getCurrentClick() {
        return currentClick;
    }

    /**
     * Saves the index to WxApplication.currentShowTab and to preferences, and slides the
     * indicator. It then styles the tab that matches one of the three page indices. An index that
     * matches none of them gets only the indicator move and the saved value. The pager is moved
     * only if it is not already showing the index; on the first call the pager is at 0, so
     * selecting 0 only restyles.
     */
    private void selectTab(int position){
        if(position<0)return;
        currentClick = position;
        WxApplication.currentShowTab = currentClick;
        playTabAni(currentClick);
        SharePreUtil sharePreUtil = new SharePreUtil(mContext);
        sharePreUtil.setValue("score_last_tab",currentClick);
        if(currentClick == vpFootPos){
            MethodBean.setTextViewSize_34(tvFootTab);
            MethodBean.setTextViewSize_32(tvBasketTab);
            MethodBean.setTextViewSize_32(tvLiveTab);
            tvFootTab.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            tvBasketTab.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            tvLiveTab.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            ivLeft.setImageResource(R.drawable.icon_funnel);
            currentSportType = 0;
            if(vpTabs.getCurrentItem() == currentClick) return;
            vpTabs.setCurrentItem(currentClick);
        }else if(currentClick == vpBasketPos){
            MethodBean.setTextViewSize_32(tvFootTab);
            MethodBean.setTextViewSize_34(tvBasketTab);
            MethodBean.setTextViewSize_32(tvLiveTab);
            tvFootTab.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            tvBasketTab.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            tvLiveTab.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            ivLeft.setImageResource(R.drawable.icon_funnel);
            currentSportType = 1;
            if(vpTabs.getCurrentItem() == currentClick) return;
            vpTabs.setCurrentItem(currentClick);
        }else if(currentClick == vpMatchPos){
            // The schedule tab swaps the left icon to a calendar, matching onClick, which opens
            // the calendar rather than the score filter while this page is shown.
            currentSportType = 2;
            MethodBean.setTextViewSize_32(tvFootTab);
            MethodBean.setTextViewSize_32(tvBasketTab);
            MethodBean.setTextViewSize_34(tvLiveTab);
            tvFootTab.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            tvBasketTab.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            tvLiveTab.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            ivLeft.setImageResource(R.drawable.icon_calendar);

            if(vpTabs.getCurrentItem() == currentClick) return;
            vpTabs.setCurrentItem(currentClick);
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void notiftyAdapter(){
        for (BaseView view : mViewList){
            view.notiftyAdapter();
        }
    }

    @Override
    public String getCurrentSelectKey() {
        // Returns the football page's key when the current page is football, and the basketball
        // page's key for any other page; onClick calls it only when the schedule page is not
        // current.
        if(mViewList.get(currentClick) instanceof FootSocreView){
            return footSocreView.getCurrentSelectKey();
        }else {
            return basketScoreView.getCurrentSelectKey();
        }
    }

    //标签指示条的平移动画
    private float lastAniX = 0;
    /**
     * Animates from the previous offset to selectItem × topTabWidth. For example, going from tab 0
     * to tab 2 moves from 0 to 2 × DP_61 in 100 ms.
     */
    private void playTabAni(int selectItem){
        float currentAniX = selectItem*topTabWidth;

        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, lastAniX, Animation.ABSOLUTE, currentAniX,
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f);
        translateAnimation.setDuration(100);
        // The animation leaves the view's layout position unchanged, so without fill-after the
        // indicator would snap back to the first tab.
        translateAnimation.setFillAfter(true);//true:停在动画结束位置
        translateAnimation.setRepeatCount(0);
        vAniTab.startAnimation(translateAnimation);

        // Keeps the end offset so the next animation starts where this one stopped.
        lastAniX = currentAniX;
    }

}
