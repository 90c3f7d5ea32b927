/*
 * Builds a team or player home page: a grid of tab labels above a pager that cannot be swiped,
 * where tab i labels page i. The constructor runs initView. initView picks the tab labels and the
 * matching TeamDataView pages from two flags on the bean, teamOrPlayer and sportType, then wires
 * the grid and the pager together. After that, callers use initData to load the current page, and
 * getView to get the root. currentPos, mTabList and mHomeViewlist share one index space. Every
 * selection change goes through selectPos so that the tab highlight, the grid and the loaded page
 * stay in step.
 */
package com.norrilin.nnleraylib.lrnative.activity.team.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.team.EditHomeTeamActivity;
import com.norrilin.nnleraylib.lrnative.activity.team.adapter.HomeTeamFollowAdapter;
import com.norrilin.nnleraylib.lrnative.activity.team.adapter.TeamDataViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.NoScrollBugViewpager;
import com.norrilin.nnleraylib.view.video.VideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

public class HomeView extends BaseView {


    /**
     * Layout shown instead of any tabs when the bean's id is "-1". It holds the button that opens
     * the home-team picker.
     */
    private RelativeLayout rlNullHomeTeam;

    private Activity context;

    private HomeTeamFollowAdapter mTabAdapter;
    private TeamBean mData;

    /**
     * Index used for both mTabList and mHomeViewlist. It starts at 0 because initView highlights
     * the first tab and the pager opens on page 0.
     */
    private int currentPos = 0;//当前选择项
    private List<TeamBean.TabsBean> mTabList = new ArrayList<>();
    private View mViewRoot;
    private NoScrollBugViewpager homeTeamVp;
    /**
     * Pages in the same order as mTabList. Adding to one list without the other would pair labels
     * with the wrong page.
     */
    private List<TeamDataView> mHomeViewlist = new ArrayList<>();
    private TeamDataViewAdapter viewAdapter;
    /**
     * List handed unchanged to EditHomeTeamActivity when the select button is tapped.
     */
    private List<TeamBean> mAttList;

    /**
     * data and its id must be non-null, because initView calls getId().equals right away. The
     * layout is built here, but no page loads until initData or a page change.
     */
    public HomeView(Activity context, TeamBean data, List<TeamBean> teamBeans) {
        super(context);
        mData = data;
        this.context = context;
        this.mAttList = teamBeans;
        initView();
    }

    /**
     * Loads only the currently selected page, so other pages stay idle until they are selected.
     * The "-1" id shows the empty-home-team layout instead. The size check keeps get(currentPos)
     * from throwing when no pages were built.
     */
    public void initData() {
        if (mData.getId().equals("-1")) {
            rlNullHomeTeam.setVisibility(View.VISIBLE);
            return;
        }
        if (mHomeViewlist.size() > currentPos) {
            mHomeViewlist.get(currentPos).initData();
        } else rlNullData.setVisibility(View.VISIBLE);
    }

    private void initView() {
        // Inflated with no parent. The host attaches the view it gets from getView.
        mViewRoot = View.inflate(getContext(), R.layout.hometeam_basketteam, null);
        RelativeLayout rlHomeTeam = (RelativeLayout) mViewRoot.findViewById(R.id.uiHomeTeam);
        rlNullData = (RelativeLayout) rlHomeTeam.findViewById(R.id.ui_RlNull);
        llLoading = (LinearLayout) rlHomeTeam.findViewById(R.id.ui_Loading);
        rlNoInternet = (RelativeLayout) rlHomeTeam.findViewById(R.id.ui_RlNotInternet);
        rlNullHomeTeam = (RelativeLayout) mViewRoot.findViewById(R.id.rlNullHomeTeamLayout);
        LRTextView tvSelectHomeTeam = (LRTextView) mViewRoot.findViewById(R.id.tvSelectHomeTeam);
        // The context is cast to BaseActivity here and further down, so HomeView must be built
        // with a BaseActivity or the cast throws.
        tvSelectHomeTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击切换主页队伍
                EditHomeTeamActivity.lauch((BaseActivity) context, null, mAttList, 5);
            }
        });

        //顶部菜单
        RecyclerView gridMenu = (RecyclerView) mViewRoot.findViewById(R.id.hometeam_menu);
        MethodBean.setViewWidthAndHeightRelativeLayout(gridMenu, 0, style_2.find_style_74);

        homeTeamVp = (NoScrollBugViewpager) mViewRoot.findViewById(R.id.hometeam_menu_bottom_vp);
        DisplayMetrics dm = new DisplayMetrics();
        ((BaseActivity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Returning here leaves both lists empty and sets no adapter on the grid or the pager.
        // initData and notifyReleaseVideo handle that empty state through their guards.
        if (mData.getId().equals("-1")) {
            rlNullHomeTeam.setVisibility(View.VISIBLE);
            return;
        }
        // Eight labels are built, but each branch below uses only five or six of them.
        TeamBean.TabsBean data = new TeamBean.TabsBean();
        data.setTabName("资料");
        TeamBean.TabsBean data1 = new TeamBean.TabsBean();
        data1.setTabName("数据");
        TeamBean.TabsBean data2 = new TeamBean.TabsBean();
        data2.setTabName("能力值");
        TeamBean.TabsBean data3 = new TeamBean.TabsBean();
        data3.setTabName("赛季");
        TeamBean.TabsBean data4 = new TeamBean.TabsBean();
        data4.setTabName("动态");
        TeamBean.TabsBean data5 = new TeamBean.TabsBean();
        data5.setTabName("圈子");
        TeamBean.TabsBean data6 = new TeamBean.TabsBean();
        data6.setTabName("赛程");
        TeamBean.TabsBean data7 = new TeamBean.TabsBean();
        data7.setTabName("球员");
        // Both lists are emptied before filling so that positions start at 0 and the two lists
        // stay the same length.
        mTabList.clear();
        mHomeViewlist.clear();
        // The third and fifth TeamDataView arguments repeat the branch's sportType and
        // teamOrPlayer flags as 0 or 1. Within a branch, pages must be added in the same order as
        // labels. For example, with both flags 0 the tabs read 动态, 赛程, 数据, 球员, 圈子, 资料 and the page
        // types are 0, 2, 4, 5, 1, 6, so tab 2 (数据) opens type 4.
        if (mData.getTeamOrPlayer() == 0) {
            if (mData.getSportType() == 0) {
                mTabList.add(data4);
                mTabList.add(data6);
                mTabList.add(data1);
                mTabList.add(data7);
                mTabList.add(data5);
                mTabList.add(data);
                //动态
                TeamDataView dynamicView = new TeamDataView(mContext, 0, 0, mData.getId(), 0, mData.getCommunityId(), "", "");
                mHomeViewlist.add(dynamicView);
                //赛程
                TeamDataView scheduleView = new TeamDataView(mContext, 2, 0, mData.getId(), 0, mData.getCommunityId(), "", "");
                mHomeViewlist.add(scheduleView);
                //数据
                TeamDataView teamDateView = new TeamDataView(mContext, 4, 0, mData.getId(), 0, mData.getCommunityId(), "", "");
                mHomeViewlist.add(teamDateView);
                //球员
                TeamDataView playerView = new TeamDataView(mContext, 5, 0, mData.getId(), 0, mData.getCommunityId(), "", "");
                mHomeViewlist.add(playerView);
                //圈子
                TeamDataView postView = new TeamDataView(mContext, 1, 0, mData.getId(), 0, mData.getCommunityId(), "", "");
                mHomeViewlist.add(postView);
                //资料
                TeamDataView teamView = new TeamDataView(mContext, 6, 0, mData.getId(), 0, mData.getCommunityId(), "", "");
                mHomeViewlist.add(teamView);
            } else {
                mTabList.add(data);
                mTabList.add(data1);
                mTabList.add(data6);
                mTabList.add(data7);
                mTabList.add(data4);
                mTabList.add(data5);
                //资料
                TeamDataView teamView = new TeamDataView(mContext, 6, 1, mData.getId(), 0, mData.getCommunityId(), "", "");
                mHomeViewlist.add(teamView);
                //数据
                TeamDataView teamDateView = new TeamDataView(mContext, 4, 1, mData.getId(), 0, mData.getCommunityId(), "", "");
                mHomeViewlist.add(teamDateView);
                //赛程
                TeamDataView scheduleView = new TeamDataView(mContext, 2, 1, mData.getId(), 0, mData.getCommunityId(), "", "");
                mHomeViewlist.add(scheduleView);
                //球员
                TeamDataView playerView = new TeamDataView(mContext, 5, 1, mData.getId(), 0, mData.getCommunityId(), "", "");
                mHomeViewlist.add(playerView);
                //动态
                TeamDataView dynamicView = new TeamDataView(mContext, 0, 1, mData.getId(), 0, mData.getCommunityId(), "", "");
                mHomeViewlist.add(dynamicView);
                //圈子
                TeamDataView postView = new TeamDataView(mContext, 1, 1, mData.getId(), 0, mData.getCommunityId(), "", "");
                mHomeViewlist.add(postView);
            }
        } else {
            if (mData.getSportType() == 0) {
                mTabList.add(data);
                mTabList.add(data1);
                mTabList.add(data2);
                mTabList.add(data4);
                mTabList.add(data5);
                //资料
                TeamDataView teamView = new TeamDataView(mContext, 6, 0, mData.getId(), 1, mData.getCommunityId(), "", "");
                mHomeViewlist.add(teamView);
                //数据
                TeamDataView teamDateView = new TeamDataView(mContext, 4, 0, mData.getId(), 1, mData.getCommunityId(), "", "");
                mHomeViewlist.add(teamDateView);
                //能力值
                TeamDataView abilityView = new TeamDataView(mContext, 9, 0, mData.getId(), 1, mData.getCommunityId(), "", "");
                mHomeViewlist.add(abilityView);
                //动态
                TeamDataView dynamicView = new TeamDataView(mContext, 0, 0, mData.getId(), 1, mData.getCommunityId(), "", "");
                mHomeViewlist.add(dynamicView);
                //圈子
                TeamDataView postView = new TeamDataView(mContext, 1, 0, mData.getId(), 1, mData.getCommunityId(), "", "");
                mHomeViewlist.add(postView);
            } else {
                mTabList.add(data);
                mTabList.add(data1);
                mTabList.add(data3);
                mTabList.add(data4);
                mTabList.add(data5);
                //资料
                TeamDataView teamView = new TeamDataView(mContext, 6, 1, mData.getId(), 1, mData.getCommunityId(), "", "");
                mHomeViewlist.add(teamView);
                //数据
                TeamDataView teamDateView = new TeamDataView(mContext, 4, 1, mData.getId(), 1, mData.getCommunityId(), "", "");
                mHomeViewlist.add(teamDateView);
                //赛季
                TeamDataView seasonView = new TeamDataView(mContext, 8, 1, mData.getId(), 1, mData.getCommunityId(), "", "");
                mHomeViewlist.add(seasonView);
                //动态
                TeamDataView dynamicView = new TeamDataView(mContext, 0, 1, mData.getId(), 1, mData.getCommunityId(), "", "");
                mHomeViewlist.add(dynamicView);
                //圈子
                TeamDataView postView = new TeamDataView(mContext, 1, 1, mData.getId(), 1, mData.getCommunityId(), "", "");
                mHomeViewlist.add(postView);
            }
        }

        // The column count comes from the bean's own getTabs() list, not from mTabList. getTabs()
        // must therefore be non-null.
        MethodBean.setRvGridLayout(gridMenu, context, mData.getTabs().size());
        // Highlights tab 0 to match currentPos and the pager's first page.
        if (mTabList.size() > 0)
            mTabList.get(0).setClick(true);
        // A tab tap only moves the pager. The highlight and the page load follow through
        // onPageSelected, which calls selectPos.
        mTabAdapter = new HomeTeamFollowAdapter(mTabList, context, new MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                homeTeamVp.setCurrentItem(position);
            }
        });
        gridMenu.setAdapter(mTabAdapter);
        viewAdapter = new TeamDataViewAdapter(mHomeViewlist);
        homeTeamVp.setAdapter(viewAdapter);

        homeTeamVp.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            // Every page change, whether from a tab tap or a programmatic move, passes through
            // selectPos.
            @Override
            public void onPageSelected(int i) {
                selectPos(i);
            }
        });
    }

    /**
     * Releases video before the switch, then moves the highlight and loads the new page. pos must
     * be a valid index in both lists. Example: with currentPos 0 and pos 2, tab 0 is cleared, tab
     * 2 is set, the grid redraws and page 2's initData runs.
     */
    private void selectPos(int pos) {
        notifyReleaseVideo();
        mTabList.get(currentPos).setClick(false);
        currentPos = pos;
        mTabList.get(currentPos).setClick(true);
        mTabAdapter.notifyDataSetChanged();
        mHomeViewlist.get(currentPos).initData();
    }

    @Override
    public View getView() {
        // Returns the root inflated in the constructor. It is non-null even when the "-1" early
        // return skipped the tabs.
        return mViewRoot;
    }

    /**
     * Stops the shared player first, then lets the pager's current page release its own video. The
     * checks skip the page step when the pager has no pages or its current item is outside the
     * list.
     */
    public void notifyReleaseVideo() {
        VideoPlayerManager.instance().releaseVideoPlayer();
        if (homeTeamVp != null && mHomeViewlist != null && mHomeViewlist.size() > 0 && homeTeamVp.getCurrentItem() < mHomeViewlist.size()) {
            if (mHomeViewlist.get(homeTeamVp.getCurrentItem()) != null) {
                mHomeViewlist.get(homeTeamVp.getCurrentItem()).notifyReleaseVideo();
            }
        }
    }

    /**
     * Passes the same view to every page. It does nothing when no pages were built.
     */
    public void setHalfView(View halfView) {
        for (TeamDataView dataView : mHomeViewlist) {
            dataView.setHalfView(halfView);
        }
    }
}
