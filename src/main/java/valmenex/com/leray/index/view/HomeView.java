/*
 * Builds a home-team page: a row of tab labels in a RecyclerView above a CustomBugViewPager that
 * holds one TeamDataView per tab, all built from the HomeTeamTabsBean.ListBean given to the
 * constructor. Tapping a label moves the pager, and each page change runs selectPos, which moves
 * the highlight flag between tab beans and asks the newly shown TeamDataView to load its data, so
 * a page loads only when it is shown. initData must run after construction to load the first page.
 * The select-team link does nothing until setIntentList has supplied a list.
 */
package valmenex.com.leray.index.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.team.view.TeamDataView;
import com.norrilin.nnleraylib.lrnative.activity.team.adapter.TeamDataViewAdapter;
import valmenex.com.leray.index.acticity.EditHomeTeamActivity;
import valmenex.com.leray.index.adapter.HomeTeamFollowAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import com.norrilin.nnleraylib.bean.mainteam.HomeTeamTabsBean;

public class HomeView extends BaseView {
    private View mViewRoot;
    private Activity context;
    private CustomBugViewPager homeTeamVp;
    private List<HomeTeamTabsBean.ListBean.TabsBean> mTabList = new ArrayList<>();
    private HomeTeamFollowAdapter mTabAdapter;
    private TeamDataViewAdapter viewAdapter;
    private List<TeamDataView> mHomeViewlist = new ArrayList<>();
    /**
     * Index of the selected tab and page; it starts at 0 to match the tab flagged as clicked
     * during initView.
     */
    private int currentPos = 0;
    /**
     * Team list handed to EditHomeTeamActivity; it stays null until setIntentList is called.
     */
    private List<HomeTeamTabsBean.ListBean> mIntentList;
    private RelativeLayout rlNullHomeTeam;
    private HomeTeamTabsBean.ListBean mData;

    public HomeView(Activity context,HomeTeamTabsBean.ListBean data) {
        super(context);
        this.mData = data;
        this.context =  context;
        initView();
    }

    /**
     * 调用接口
     */
    public void initData() {
        // A team id of "-1" shows the rlNullHomeTeam layout instead of loading any page.
        if(mData.getId().equals("-1")){
            rlNullHomeTeam.setVisibility(View.VISIBLE);
        }else if(!mHomeViewlist.isEmpty()){
            mHomeViewlist.get(currentPos).initData();
        }
    }

    private void initView() {
        mViewRoot = View.inflate(getContext(), R.layout.hometeam_basketteam, null);
        RelativeLayout uiHomeTeam = (RelativeLayout) mViewRoot.findViewById(R.id.uiHomeTeam);
        rlNullData = (RelativeLayout) uiHomeTeam.findViewById(R.id.ui_RlNull);
        llLoading = (LinearLayout) uiHomeTeam.findViewById(R.id.ui_Loading);
        rlNoInternet = (RelativeLayout) uiHomeTeam.findViewById(R.id.ui_RlNotInternet);
        rlNullHomeTeam = (RelativeLayout) mViewRoot.findViewById(R.id.rlNullHomeTeamLayout);
        TextView tvSelectHomeTeam = (TextView) mViewRoot.findViewById(R.id.tvSelectHomeTeam);
        tvSelectHomeTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit screen is opened only once setIntentList has provided the list it
                // needs.
                if(mIntentList == null){
                    return;
                }else{
                    EditHomeTeamActivity.lauch((BaseActivity) context,new EditHomeTeamActivity.TeamBean(mData,mIntentList));
                }
            }
        });
        RecyclerView hometeam_menu = (RecyclerView) mViewRoot.findViewById(R.id.hometeam_menu);
        MethodBean.setViewWidthAndHeightRelativeLayout(hometeam_menu, 0, style.find_style_74);
        if (mData != null && mData.getTabs() != null && mData.getTabs().size() > 0) {
            //根据默认tab的设置确定当前可见tab标签的个数，最多为5个
            MethodBean.setRvGridLayout(hometeam_menu,context,mData.getTabs().size()<5?mData.getTabs().size():5);
            // Tabs are copied into mTabList because the tab adapter and selectPos both read and
            // flag this list. The column count above is capped at 5, so 3 tabs give 3 columns and
            // 7 tabs give 5.
            mTabList.clear();
            mTabList.addAll(mData.getTabs());
            // The first tab starts highlighted, matching currentPos 0 and the pager's first page.
            mTabList.get(0).setClick(true);
        }else{
            MethodBean.setRvGridLayout(hometeam_menu,context,5);
        }

        mTabAdapter = new HomeTeamFollowAdapter(mTabList, context, new MyItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Only the pager is moved here; the highlight and the data load follow from
                // onPageSelected calling selectPos.
                homeTeamVp.setCurrentItem(pos);
            }
        });
        hometeam_menu.setAdapter(mTabAdapter);


        homeTeamVp = (CustomBugViewPager) mViewRoot.findViewById(R.id.hometeam_menu_bottom_vp);
        DisplayMetrics dm = new DisplayMetrics();
        ((BaseActivity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeigth = dm.heightPixels;
        // The pager height is the screen height minus the style heights of the action bar, status
        // bar and the two blocks above the pager, so it fills the rest of the screen.
        int viewPagerHeight = screenHeigth - style.actionHeight_90 - style.statusBarHeight
                -style.find_style_144-style.find_style_70;
        MethodBean.setViewMarginWithRelative(true, homeTeamVp, 0, viewPagerHeight, 0, 0, 0, 0);

        // Pages are built in tab order, so pager position i always matches mTabList entry i, which
        // selectPos relies on.
        for(int i=0;i<mTabList.size();i++){
            mHomeViewlist.add(new TeamDataView(context
                    ,mTabList.get(i).getTabType()
                    ,mData.getSportType()
                    ,mData.getId()
                    ,mData.getTeamOrPlayer()
                    ,mData.getCommunityId()
                    ,mTabList.get(i).getTabId(),""));
        }

        viewAdapter = new TeamDataViewAdapter(mHomeViewlist);
        homeTeamVp.setAdapter(viewAdapter);


        homeTeamVp.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and label taps both end here, so the highlight and the data load stay in
                // step with the visible page.
                selectPos(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void selectPos(int pos) {
        // The old tab is unflagged before currentPos changes; done in the other order, the old
        // highlight would stay set.
        mTabList.get(currentPos).setClick(false);
        currentPos = pos;
        mTabList.get(currentPos).setClick(true);
        mTabAdapter.notifyDataSetChanged();
        // The page's data is loaded each time it becomes selected, not when the pager is built.
        mHomeViewlist.get(currentPos).initData();
    }

    @Override
    public View getView() {
        return mViewRoot;
    }


    public void setIntentList(List<HomeTeamTabsBean.ListBean> mIntentList) {
        this.mIntentList = mIntentList;
    }
}
