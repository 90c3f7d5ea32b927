/*
 * Shows the logged-in user's home team and followed teams as pages of a view pager. Page 0 is the
 * home team and page i+1 is the i-th followed team; a horizontal tab row of followed teams sits
 * above the pager. onCreate wires the views, picks an initial empty-or-filled layout from the
 * local cache, then fetches tabs from the network, whose callback fills mHomeBean and
 * mAttentionList and rebuilds the pages. currPos is the selected page index shared by the tab
 * click listener, the page-change listener, selectTabs and the broadcast receiver, so all of them
 * must keep the page-0-is-home offset. Broadcasts about follows, the home team and login set
 * homeTeamChanged, which makes finish send an update broadcast.
 */
package com.norrilin.nnleraylib.lrnative.activity.team;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.mainteam.HomeTeamTabsBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.activity.team.adapter.HomeTeamRvAdapter;
import com.norrilin.nnleraylib.lrnative.activity.team.adapter.HomeTeamVpAdapter;
import com.norrilin.nnleraylib.lrnative.activity.team.view.HomeView;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.FindLayoutCreateManager;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.NoScrollBugViewpager;
import com.norrilin.nnleraylib.view.video.VideoPlayerManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeTeamActivity extends BaseActivity {

    private LRTextView rvTitleBarRightText;
    private NoScrollBugViewpager homeTeamVp;//首页球队
    private RelativeLayout rlNoAttent,rlHomeTeam,rlHomePic;
    private RecyclerView rvAtention;
    private LRTextView tvOpen;
    private LRImageView homePic;
    private HomeTeamRvAdapter rvAtentionAdapter;
    private HomeTeamVpAdapter vpAdapter;
    /**
     * Request code for the choose-team screen; onActivityResult treats it, or any RESULT_OK, as a
     * reason to reload.
     */
    private int startCode = 301;
    private List<TeamBean> mAttentionList = new ArrayList<>();
    private TeamBean mHomeBean;
    /**
     * Currently selected pager page; 0 is the home team and n means mAttentionList.get(n - 1).
     */
    private int currPos = 0;

    private View vHalfView;//半透明埋
    private StyleNumbers style = StyleNumbers.getInstance();
    public static final String intent_HomeBean = "intent_HomeBean";
    /**
     * Tab positions index mAttentionList, so tab pos maps to pager page pos + 1; tapping the
     * second followed team (pos 1) opens page 2.
     */
    private MyItemClickListener itemClickLisenter = new MyItemClickListener() {
        @Override
        public void onItemClick(View v, int pos) {
            homeTeamVp.setCurrentItem(pos+1);
        }
    };

    /**
     * Set when follows or the home team change while this screen is open; finish reads it to
     * broadcast an update to other screens.
     */
    private boolean homeTeamChanged;

    private BroadcastReceiver broadCast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            // Unknown actions leave actionType at -1, which matches no case in the second switch
            // and so do nothing.
            int actionType = -1;
            switch (action) {
                case "attentTeamBean"://关注新的球队
                    actionType = 0;
                    break;
                case "removeHomeTeam"://取消主队
                    actionType = 1;
                    break;
                case "selectHomeTeam"://修改主队
                    actionType = 2;
                    break;
                case "LOGIN"://登录
                    actionType = 3;
                    break;
                case "removeTeamBean"://移除已关注的球队
                    actionType = 4;
                    break;
                case "LOGOUT"://退出
                    actionType = 5;
                    break;
            }
            switch (actionType) {
                case 0:
                case 1:
                case 2:
                case 3:
                    // Follow, home-team and login changes only mark the screen as changed; the
                    // pages are not rebuilt here.
                    homeTeamChanged = true;
                    break;
                case 4:
                    Serializable object = intent.getSerializableExtra("removeTeam");
                    if (object == null) {
                        return;
                    }
                    TeamBean bean = (TeamBean) object;
                    // Removal shifts the pages after the removed team down by one, so currPos is
                    // adjusted to keep the same team selected. Example: list [A, B, C] with
                    // currPos 3 (C); removing B at i = 1 gives currPos 2, still C. If B's own page
                    // 2 was selected, selection falls back to the home page 0.
                    if(mAttentionList.contains(bean)) {
                        for (int i = 0; i < mAttentionList.size(); i++) {
                            if(mAttentionList.get(i).equals(bean)) {
                                if(currPos == i + 1) {
                                    //重置主队
                                    currPos = 0;
                                }else if(currPos > i + 1) {
                                    currPos--;
                                }
                                mAttentionList.remove(bean);
                                break;
                            }
                        }
                    }
                    if (rvAtentionAdapter != null)
                        rvAtentionAdapter.notifyDataSetChanged();

                    // An id of "-1" marks a placeholder home team, so pages are rebuilt only if a
                    // real home team or at least one followed team remains; otherwise the empty
                    // layout is shown.
                    if((mHomeBean != null && !mHomeBean.getId().equals("-1")) || mAttentionList.size() != 0)
                        addViewPagerView();
                    else {
                        rlHomeTeam.setVisibility(View.GONE);
                        rlNoAttent.setVisibility(View.VISIBLE);
                        currPos = 0;
                    }
                    homeTeamChanged = true;
                    break;
                case 5:
                    // Logout only swaps to the empty layout; the lists and pages are left as they
                    // are.
                    rlNoAttent.setVisibility(View.VISIBLE);
                    rlHomeTeam.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Opens this screen only for a logged-in user; otherwise the account screen is opened instead.
     */
    public static void lauch(Context activity) {
        if(UserDataManager.isLogin()) {
            Intent intent = new Intent(activity, HomeTeamActivity.class);
            activity.startActivity(intent);
        }else {
            AccountActivity.lauch(activity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hometeam);
        // initView must run first because showView and initDatas use the views it looks up.
        initView();
        showView();
        llLoading.setVisibility(View.VISIBLE);
        initDatas();
    }

    private void showView() {
        // The cached list only decides which layout shows before the network response arrives; its
        // teams are not loaded into the pages.
        List<TeamBean> teamBeen = CacheManager.getFindHomeTeamList();//获取本地缓存数据
        if( teamBeen != null && teamBeen.size() > 0) {
            rlHomeTeam.setVisibility(View.VISIBLE);
        }else {
            rlNoAttent.setVisibility(View.VISIBLE);
        }
    }

    private void initDatas() {
        NetWorkFactory_2.getHomeTeamTabs(mContext, new RequestService.ObjectCallBack<HomeTeamTabsBean>() {
            @Override
            public void onWin(BaseBean<HomeTeamTabsBean> bean) {
                closeRefresh();
                // A missing body or data shows the empty layout; a home team with id "-1" counts
                // as no home team.
                boolean isEmty = bean == null || bean.getData() == null;
                if(!isEmty) {
                    boolean isEmptyHome = bean.getData().getHomeTeam() == null || bean.getData().getHomeTeam().getId().equals("-1");
                    boolean isEmptyAttentList = bean.getData().getList() == null || bean.getData().getList().size() <= 0;
                    if( isEmptyHome && isEmptyAttentList) {//无关注
                        rlHomeTeam.setVisibility(View.GONE);
                        rlNoAttent.setVisibility(View.VISIBLE);
                    }else {//有关注
                        rlHomeTeam.setVisibility(View.VISIBLE);
                        rlNoAttent.setVisibility(View.GONE);
                        if(!isEmptyHome) {// 有主队
                            mHomeBean = bean.getData().getHomeTeam();
                            // An empty id is replaced with the "-1" placeholder so later
                            // getId().equals("-1") checks treat it as no home team.
                            if(TextUtils.isEmpty(mHomeBean.getId())) {
                                mHomeBean.setId("-1");
                            }
                            homePic.loadRoundImageWithDefault(mHomeBean.getLogo(),R.drawable.logo_not);
                        }else {
                            // Without a home team, a placeholder bean with id "-1" still fills
                            // page 0, so followed teams always start at page 1.
                            mHomeBean = new TeamBean();
                            mHomeBean.setId("-1");
                            homePic.loadRoundImageWithDefault("",R.drawable.logo_not);
                        }
                        mHomeBean.setClick(true);
                        if(!isEmptyAttentList) {//有关注
                            // The fetched list replaces the old contents in place, because the tab
                            // adapter was given this same list object in initView and is then
                            // notified.
                            mAttentionList.clear();
                            mAttentionList.addAll(bean.getData().getList());
                            rvAtentionAdapter.notifyDataSetChanged();
                        }
                        // Rebuilds the pages and reselects currPos; visibilityView then sets the
                        // final layout and the edit button text.
                        addViewPagerView();
                        visibilityView(!isEmptyHome,!isEmptyAttentList);
                    }
                }else {
                    rlNoAttent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel(org.xutils.common.Callback.CancelledException e) {
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onFailed(Throwable e, boolean isOnCallback) {
                closeRefresh();
            }

            @Override
            public boolean onObjectCache(BaseBean<HomeTeamTabsBean> bean) {
                return false;
            }
        });
    }

    /**
     * Callers pass true first when a home team exists and true second when followed teams exist.
     * Either one shows the team layout with the "编辑" button; neither shows the empty layout with
     * no button text.
     */
    private void visibilityView(boolean isEmptyHome, boolean isEmptyAttentList) {
        rlHomeTeam.setVisibility(View.GONE);
        rlNoAttent.setVisibility(View.GONE);
        if(isEmptyHome) {// 有主队
            rlHomeTeam.setVisibility(View.VISIBLE);
            rvTitleBarRightText.setText("编辑");
        }else if( isEmptyAttentList) {//有关注
            rlHomeTeam.setVisibility(View.VISIBLE);
            rvTitleBarRightText.setText("编辑");
        }else {//无关注
            rlNoAttent.setVisibility(View.VISIBLE);
            rvTitleBarRightText.setText("");
        }
    }

    /**
     * 添加viewpager
     */
    private void addViewPagerView() {
        // Page order must match currPos: the home bean first, then followed teams in list order.
        // Each HomeView also receives the whole followed list.
        List<HomeView> viewList = new ArrayList<>();
        if(mHomeBean != null) {
            viewList.add(new HomeView(mContext,mHomeBean, mAttentionList));
        }
        //有关注的团队
        if (mAttentionList.size() > 0) {
            for (TeamBean bean : mAttentionList) {
                viewList.add(new HomeView(mContext,bean, mAttentionList));
            }
        }
        // Clamps a stale selection after the list shrank; for example, currPos 4 with only 3 pages
        // becomes 0.
        if(currPos >= viewList.size()) {
            currPos = 0;
        }
        // mViewList is refilled in place rather than replaced because the pager adapter was
        // created with this list object; after the first call only notifyDataSetChanged runs.
        mViewList.clear();
        mViewList.addAll(viewList);
        for (HomeView view:mViewList) {
            view.setHalfView(vHalfView);
        }
        if (homeTeamVp.getAdapter() != null)
            homeTeamVp.getAdapter().notifyDataSetChanged();
        else {
            vpAdapter = new HomeTeamVpAdapter(mViewList);
            homeTeamVp.setAdapter(vpAdapter);
        }
        // Syncs the tab highlight and loads data for the selected page.
        selectTabs(currPos);
    }

    private void initView() {
        vHalfView = findViewById(R.id.vHalfView);
        rlNoAttent = (RelativeLayout) findViewById(R.id.rlNoAttent);
        rlHomeTeam = (RelativeLayout) findViewById(R.id.rlHomeTeam);
        llLoading = (LinearLayout) findViewById(R.id.llLoading);

        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("主队");
        titleBar.autoSize();
        rvTitleBarRightText = titleBar.getTvRightText();
        // Opens the edit screen with request code 5, which onActivityResult uses to schedule a
        // reload in onResume.
        rvTitleBarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditHomeTeamActivity.lauch(HomeTeamActivity.this,mHomeBean, mAttentionList,5);
            }
        });
        homeTeamVp = (NoScrollBugViewpager) findViewById(R.id.hometeam_vp);
        //切换页面时同步顶部选中状态
        homeTeamVp.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {

            public void onPageScrollStateChanged(int arg0) {
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int pos) {
                selectTabs(pos);
            }
        });
        LRTextView imgTitle = (LRTextView) findViewById(R.id.img_title);
        MethodBean.setTextViewSize_26(imgTitle);
        LRTextView imgText = (LRTextView) findViewById(R.id.img_text);
        MethodBean.setTextViewSize_24(imgText);
        LRTextView tvOpen = (LRTextView) findViewById(R.id.tvOpen);
        MethodBean.setTextViewSize_24(tvOpen);
        //顶部已关注球队列表
        rvAtention = (RecyclerView) findViewById(R.id.team_top_recycler);
        MethodBean.setRvHorizontal(rvAtention,mContext);
        // The adapter is given mAttentionList itself, which the rest of the activity mutates in
        // place and then notifies.
        rvAtentionAdapter = FindLayoutCreateManager.getInstance().getHomeTeamTabsAdapter(mAttentionList,mContext, itemClickLisenter);
        rvAtention.setAdapter(rvAtentionAdapter);

        rlHomePic = (RelativeLayout) findViewById(R.id.rlhome_pic);
        homePic = (LRImageView) findViewById(R.id.home_pic);
        RelativeLayout homeTabLayout = (RelativeLayout) findViewById(R.id.homeTabLayout);
        homeTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home tab sits outside the followed-team row and always selects page 0.
                homeTeamVp.setCurrentItem(0);
            }
        });
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting the choose-team screen with startCode makes its return trigger a reload
                // in onActivityResult.
                if(UserDataManager.isLogin()) {
                    ChooseAttentionTeamActivity.lauch(mContext,startCode);
                }else {
                    AccountActivity.lauch(mContext);
                }
            }
        });
        // The receiver is registered here and unregistered in onDestroy, so it stays active while
        // the activity is in the background.
        IntentFilter filter = new IntentFilter();
        BroadCastUtils.addLoginAction(filter);
        BroadCastUtils.addLogoutAction(filter);
        BroadCastUtils.addSetHomeTeamAction(filter);
        BroadCastUtils.addRemoveHomeTeamAction(filter);
        BroadCastUtils.addAttentTeamBean(filter);
        BroadCastUtils.addRemoveTeamBean(filter);
        BroadCastUtils.regist(this,broadCast,filter);
    }

    private void selectTabs(int pos) {
        // Clears every tab highlight first so at most one followed team is marked.
        for (TeamBean bean : mAttentionList) {
            bean.setClick(false);
        }
        currPos = pos;
        // Page 0 highlights the home tab background instead of a tab in the row.
        if (pos == 0) {
            rlHomePic.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_hometeam_radius));
            if(currPos < mAttentionList.size()) {
                mAttentionList.get(currPos).setClick(false);
                rvAtentionAdapter.notifyDataSetChanged();
            }
            mViewList.get(0).initData();
        }else {
            // Page pos shows followed team pos - 1, so that tab is marked.
            mAttentionList.get(pos - 1).setClick(true);
            rlHomePic.setBackground(null);
            rvAtentionAdapter.notifyDataSetChanged();
            //页面数不足时回到主队
            if(mViewList.size() < currPos) {
                currPos = 0;
                homeTeamVp.setCurrentItem(0);
            }else {
                mViewList.get(currPos).initData();
            }
        }
    }

    @Override
    public void onPause() {
        // Pauses any playing video when leaving; onResume resumes it.
        VideoPlayerManager.instance().pauseVideoPlayer();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // While a video plays, back releases the current page's video instead of closing, so a
        // second press is needed to leave.
        if (VideoPlayerManager.instance().isCurrentPlaying()) {
            notifyReleaseVideo();
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5 is the edit screen's request code; the reload waits for onResume.
        if(5 == requestCode){
            dataRefresh= true;
        }
        // Either the choose-team return or any successful result clears the lists and pages and
        // notifies both adapters so nothing stale shows, then refetches.
        if(requestCode == startCode || resultCode == Activity.RESULT_OK) {
            rlHomeTeam.setVisibility(View.GONE);
            rlNoAttent.setVisibility(View.GONE);
            if(mAttentionList != null || ( mHomeBean != null && !mHomeBean.getId().equals("-1"))) {
                rlHomeTeam.setVisibility(View.VISIBLE);
                mAttentionList.clear();
                mViewList.clear();//移除有关注的球队
                if(rvAtentionAdapter != null)
                    rvAtentionAdapter.notifyDataSetChanged();
                if (vpAdapter != null)
                    vpAdapter.notifyDataSetChanged();
                initDatas();
            }else {
                rlNoAttent.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        VideoPlayerManager.instance().releaseVideoPlayer();
        BroadCastUtils.unRegist(this,broadCast);
        super.onDestroy();
    }

    private boolean dataRefresh = false;
    @Override
    protected void onResume() {
        // The flag is cleared after use so only one refetch runs per return from the edit screen.
        if (dataRefresh) {
            initDatas();
        }
        dataRefresh = false;
        VideoPlayerManager.instance().resumeVideoPlayer(true);
        // A finished or abandoned video is released so the page does not keep holding it.
        if (VideoPlayerManager.instance().isComplete()||
                VideoPlayerManager.instance().isLeaved()) {
            notifyReleaseVideo();
        }
        super.onResume();
    }

    @Override
    public void finish() {
        // Other screens are told to refresh only when something changed while this one was open.
        if(homeTeamChanged) {
            BroadCastUtils.sendUpdateHomeMyAttention(mContext);
        }
        super.finish();
    }

    private void notifyReleaseVideo() {
        // Every step is guarded because back can be pressed before pages exist or while the pager
        // index is outside mViewList.
        if (homeTeamVp != null && mViewList != null && mViewList.size() > 0 && homeTeamVp.getCurrentItem() < mViewList.size() && mViewList.get(homeTeamVp.getCurrentItem()) != null) {
            mViewList.get(homeTeamVp.getCurrentItem()).notifyReleaseVideo();
        }
    }

    /**
     * Declared last but initialized with the other fields when the instance is created, so it is
     * non-null for all methods.
     */
    private List<HomeView> mViewList = new ArrayList<>();
}
