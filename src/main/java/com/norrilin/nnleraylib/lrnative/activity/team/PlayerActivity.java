/*
 * Shows one player's profile screen for either sport: a collapsing header with personal details
 * and a follow icon, over a tab strip that drives a pager of data pages. onCreate reads the sport
 * type, id and origin flag from the intent. It fills the screen first from a LitePal row cached on
 * an earlier visit, deleting that row, then requests fresh data; a successful response fills the
 * screen again and is saved. initHead and initViewPager both read mTeamMessageBean, so they only
 * run once it is set. selectItem keeps the highlighted tab, presentPos and the loaded page in
 * step.
 */
package com.norrilin.nnleraylib.lrnative.activity.team;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.mainteam.DataTeamMessageBean;
import com.norrilin.nnleraylib.bean.menu.TeamPageTab;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.team.adapter.TeamDataViewAdapter;
import com.norrilin.nnleraylib.lrnative.activity.team.view.TeamDataView;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.FindLayoutCreateManager;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.utlis.ViewUtils;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.xutils.common.Callback;

//球员
public class PlayerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tab strip above the pager, laid out as a grid with one column per tab in initViewPager.
     */
    private RecyclerView gvTabsView;

    private BaseRecycleViewAdapter<TeamPageTab> gvTabsAdapter;

    private String mTeamId;

    /**
     * Read from the sportType extra with default 0; the code treats 1 as the basketball layout and
     * 0 as the football tab set.
     */
    private int mStropType;//all非绿茵即蓝球
    /**
     * Player data currently shown; null until the cache or the network supplies it, and several
     * methods check for null before using it.
     */
    private DataTeamMessageBean mTeamMessageBean;

    /**
     * Pages of the pager, index-aligned with gvTabsList: the tab at position i always selects the
     * view at position i, so both lists must keep the same length and order.
     */
    private List<TeamDataView> mViewList;
    private List<TeamPageTab> gvTabsList;

    private LRTextView tvChineseName, tvEngLishName, tvCountry, tvAge, tvHeight, tvWeight, tvClub, tvNumber, tvPosition, tvTopTitle, tvActionTitle;

    private ImageView ivAttent, ivBack;

    /**
     * Index of the selected tab and page; selectItem clears the old tab's flag at this index
     * before moving it.
     */
    private int presentPos;

    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;

    private LRImageView ivTeamImg, ivCountry;

    private CustomBugViewPager vpDataShow;

    /**
     * True while the app bar is fully collapsed; setAttentColor reads it to pick the icon set that
     * suits the white top bar.
     */
    private boolean isTopPin;

    private View topbarView;

    /**
     * True when this screen was opened from a TeamActivity, so tapping the club returns to that
     * screen instead of opening another.
     */
    private boolean fromTeam;

    /**
     * Does nothing for an empty id. With mVersion 0 the same extras go to TeamActivity instead,
     * which is how the club link opens a team page using the club id as "TeamId".
     */
    public static void lauch(Context mContext, int mStropType, String player_id, int mVersion) {
        if (TextUtils.isEmpty(player_id)) return;
        Intent intent = new Intent(mContext, PlayerActivity.class);
        if (mVersion == 0) intent = new Intent(mContext, TeamActivity.class);
        intent.putExtra("sportType", mStropType);
        intent.putExtra("TeamId", player_id);
        intent.putExtra("fromTeam", mContext instanceof TeamActivity);
        mContext.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar flag is true here, matching the expanded header; the offset listener
        // switches it to false once the bar collapses.
        setStatusBarColor(PlayerActivity.this, 0, true);
        setContentView(R.layout.activity_data_team);
        mViewList = new ArrayList<>();

        gvTabsList = new ArrayList<>();
        presentPos = 0;
        mStropType = getIntent().getIntExtra("sportType", 0);
        mTeamId = getIntent().getStringExtra("TeamId");
        fromTeam = getIntent().getBooleanExtra("fromTeam", false);
        // Views must exist before the cached data is drawn, because initHead and initViewPager
        // write straight into them.
        initView();
        // 先用本地缓存的数据显示，再请求网络
        DataTeamMessageBean mdata = LitePal.where("contentId=? and sportType=?", mTeamId, mStropType + "").findFirst(DataTeamMessageBean.class);
        // Drawing the cached row first gives an immediate screen. Because it is deleted once
        // shown, the next visit finds a row only if this visit's network request succeeds and
        // saves one.
        if (mdata != null) {
            mTeamMessageBean = mdata;
            initHead();
            initViewPager();
            mdata.delete();
        }
        // Always requests fresh data, even after a cache hit; a second initHead and initViewPager
        // then rebuild the screen.
        initData();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    private void initView() {
        // Tapping the empty-data view retries the request.
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        findViewById(R.id.rlBackLayout).setOnClickListener(this);
        ((RelativeLayout) wrongView.findViewById(R.id.rlWrongLayout)).setOnClickListener(this);
        ((LRTextView) wrongView.findViewById(R.id.tvWrongView_notatize)).setOnClickListener(this);

        gvTabsView = (RecyclerView) findViewById(R.id.gvTypeMenu);

        // The adapter is built over gvTabsList itself, so filling that list later and calling
        // notifyDataSetChanged is enough to show the tabs.
        gvTabsAdapter = FindLayoutCreateManager.getInstance().getTeamTabAdapter(R.layout.tvmenu_layout, gvTabsList, mContext);
        gvTabsView.setAdapter(gvTabsAdapter);
        gvTabsAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // A tab tap only moves the pager; the highlight and page loading then follow
                // through onPageSelected and selectItem.
                vpDataShow.setCurrentItem(pos);
            }
        });
        ivTeamImg = findViewById(R.id.ivTeamImg);

        tvChineseName = findViewById(R.id.data_player_chinesename);
        tvEngLishName = findViewById(R.id.data_player_englishname);

        ivAttent = findViewById(R.id.ivAttent);
        MethodBean.setLayoutSize(ivAttent, style_2.data_style_118, style_2.data_style_54);
        ivAttent.setOnClickListener(this);

        vpDataShow = findViewById(R.id.vpBottom);
        vpDataShow.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change, whether by swipe or by tab tap, ends here, which keeps the
                // tab highlight and the loaded page in step.
                selectItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        ivCountry = (LRImageView) findViewById(R.id.iv_country);
        tvCountry = (LRTextView) findViewById(R.id.tv_country);
        tvAge = (LRTextView) findViewById(R.id.tv_age);
        tvHeight = (LRTextView) findViewById(R.id.tv_height);
        tvWeight = (LRTextView) findViewById(R.id.tv_weight);
        tvClub = (LRTextView) findViewById(R.id.tv_club);
        tvNumber = (LRTextView) findViewById(R.id.tv_number);
        tvPosition = (LRTextView) findViewById(R.id.tv_position);

        MethodBean.setTextViewSize_20(tvCountry);
        MethodBean.setTextViewSize_20(tvAge);
        MethodBean.setTextViewSize_20(tvHeight);
        MethodBean.setTextViewSize_20(tvWeight);

        MethodBean.setTextViewSize_24(tvClub);
        MethodBean.setTextViewSize_24(tvNumber);
        MethodBean.setTextViewSize_24(tvPosition);
        MethodBean.setLayoutSize(ivCountry, style_2.DP_15, style_2.DP_15);

        // Default widths for the football layout; the basketball branch at the end of this method
        // overrides three of them, so it has to run after these calls.
        MethodBean.setLayoutSize(tvAge, style_2.DP_65, 0);
        MethodBean.setLayoutSize(tvHeight, style_2.DP_65, 0);
        MethodBean.setLayoutSize(tvWeight, style_2.DP_90, 0);
        MethodBean.setLayoutSize(tvClub, style_2.DP_110, 0);
        MethodBean.setLayoutSize(tvNumber, style_2.DP_80, 0);
        MethodBean.setLayoutSize(tvPosition, style_2.DP_110, 0);
        MethodBean.setLayoutMargin(tvCountry, style_2.DP_2, 0, 0, 0);

        //#####################头部滚动布局
        appBarLayout = findViewById(R.id.appbarlayout);
        collapsingToolbarLayout = findViewById(R.id.collapsinglayout);
        // The minimum height equals the top bar's height (status bar plus DP_40), so collapsing
        // stops with exactly the top bar left visible.
        collapsingToolbarLayout.setMinimumHeight(style_2.statusBarHeight + style_2.DP_40);
        topbarView = findViewById(R.id.rlTeamTitle);
        MethodBean.setLayoutSize(topbarView, 0, style_2.DP_40 + style_2.statusBarHeight);
        // Top padding pushes the bar's content below the status bar, since the bar is drawn behind
        // it.
        topbarView.setPadding(0, style_2.statusBarHeight, 0, 0);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        MethodBean.setLayoutSize(ivBack, ViewUtils.actionleftImgWidth_21, ViewUtils.actionleftImgHight_39);
        MethodBean.setLayoutMargin(ivBack, style_2.DP_13, 0, style_2.DP_10, 0);
        tvTopTitle = (LRTextView) findViewById(R.id.tv_title);

        MethodBean.setLayoutSize(appBarLayout, 0, style_2.DP_202);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // 完全折叠时顶栏变为白底样式
                if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                    isTopPin = true;
                    topbarView.setBackgroundColor(Color.WHITE);
                    ivBack.setImageResource(R.drawable.get_back_black);
                    tvTopTitle.setVisibility(View.VISIBLE);

                    // The follow icon has separate drawables for the two header styles, so it is
                    // redrawn on every change of isTopPin.
                    setAttentColor();
                    setStatusBarColor(mContext, 0, false);
                } else {
                    isTopPin = false;
                    topbarView.setBackgroundColor(Color.TRANSPARENT);
                    ivBack.setImageResource(R.drawable.get_back_white);
                    tvTopTitle.setVisibility(View.GONE);
                    setAttentColor();
                    setStatusBarColor(mContext, 0, true);
                }
            }
        });


        ImageView ivBackground = (ImageView) findViewById(R.id.data_player_background);
        if (mStropType == 1) {
            ivBackground.setImageResource(R.drawable.baseket_background);
        } else {
            ivBackground.setImageResource(R.drawable.foot_background);
        }
        MethodBean.setLayoutSize(findViewById(R.id.ll_country), style_2.DP_90, 0);
        // Basketball hides the country row and gives its width to age, height and weight; initHead
        // likewise skips country data for this type.
        if (mStropType == 1) {
            findViewById(R.id.ll_country).setVisibility(View.GONE);
            MethodBean.setLayoutSize(tvAge, style_2.DP_85, 0);
            MethodBean.setLayoutSize(tvHeight, style_2.DP_70, 0);
            MethodBean.setLayoutSize(tvWeight, style_2.DP_85, 0);
        }

        // The club text is tappable; onClick either returns to the team screen or opens the club's
        // page.
        tvClub.setOnClickListener(this);

    }

    private void initData() {
        // The loading view is shown here; closeRefresh is called first in both onWin and onFailed.
        llLoading.setVisibility(View.VISIBLE);

        NetWorkFactory_2.getDataPageTeamMessage(mContext, mStropType, mTeamId, 1, new RequestService.ObjectCallBack<DataTeamMessageBean>() {
            @Override
            public boolean onObjectCache(BaseBean<DataTeamMessageBean> mbean) {
                return false;
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onWin(BaseBean<DataTeamMessageBean> mBean) {
                closeRefresh();
                // A response with no data leaves any cached content on screen; the empty view
                // appears only if nothing has been shown yet.
                boolean successCondition = mBean != null && mBean.getData() != null;
                if (successCondition) {
                    mTeamMessageBean = mBean.getData();
                    // The response is tagged with the requested id so that onCreate's query on
                    // contentId finds the saved row next time.
                    mTeamMessageBean.setContentId(mTeamId);
                    initHead();
                    initViewPager();
                    mTeamMessageBean.save();
                } else {
                    if (mTeamMessageBean == null) {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // As in onWin, a failure after a cache hit keeps the cached content rather than
                // covering it with the empty view.
                if (mTeamMessageBean == null) rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDone() {
            }
        });
    }

    private void initHead() {
        tvAge.setText(mTeamMessageBean.getAge());
        tvHeight.setText(mTeamMessageBean.getHeight());
        tvWeight.setText(mTeamMessageBean.getWeight());
        // The " >" suffix marks the club as a link.
        tvClub.setText(mTeamMessageBean.getClub() + " >");

        // A shirt number "10" is shown as "10号", one already containing 号 is shown as it is, and
        // an empty one becomes "—".
        if (!TextUtils.isEmpty(mTeamMessageBean.getShirtNo())) {
            if (mTeamMessageBean.getShirtNo().contains("号")) {
                tvNumber.setText(mTeamMessageBean.getShirtNo());
            } else {
                tvNumber.setText(mTeamMessageBean.getShirtNo() + "号");
            }
        } else {
            tvNumber.setText("—");
        }

        // Basketball shows position only. Football also shows the country flag (hidden when there
        // is no photo URL) and joins position and preferred foot as "A/B".
        if (mStropType == 1) {

            tvPosition.setText(mTeamMessageBean.getPosition());
        } else {
            if (TextUtils.isEmpty(mTeamMessageBean.getCountryPhoto())) {
                ivCountry.setVisibility(View.GONE);
            } else {
                ivCountry.loadCenterInside(mTeamMessageBean.getCountryPhoto());
            }
            tvCountry.setText(mTeamMessageBean.getCountry());
            tvPosition.setText(mTeamMessageBean.getPosition() + "/" + mTeamMessageBean.getPreferredFoot());
        }
        tvChineseName.setText(mTeamMessageBean.getName());
        tvTopTitle.setText(mTeamMessageBean.getName());
        tvEngLishName.setText(mTeamMessageBean.getEnName());

        ivTeamImg.loadRoundImageQuickly(mTeamMessageBean.getPhoto(), R.drawable.default_head);

        // Needed because the icon state comes from the bean, which has only just become available.
        setAttentColor();//在初始化头时触发
    }

    /**
     * Chooses among four drawables by follow state (0 or 1) and isTopPin. A null bean counts as
     * not followed; any other value leaves the current image unchanged.
     */
    private void setAttentColor() {
        int mAttetion = 0;
        if (mTeamMessageBean != null) mAttetion = mTeamMessageBean.getIsAttetion();

        switch (mAttetion) {
            case 0:

                if (isTopPin) {
                    ivAttent.setImageResource(R.drawable.attention_red);
                } else
                    ivAttent.setImageResource(R.drawable.attent_no);
                break;
            case 1:

                if (isTopPin) {
                    ivAttent.setImageResource(R.drawable.attention1_red);
                } else
                    ivAttent.setImageResource(R.drawable.attent_ok);
                break;
        }

    }

    /**
     * Runs once for cached data and again for fresh data, so the old page views are destroyed and
     * both lists cleared before rebuilding, which keeps one set of pages.
     */
    private void initViewPager() {
        gvTabsList.clear();
        for (BaseView view : mViewList) {
            view.onDestroy();
        }
        mViewList.clear();
        TeamPageTab tabAd = new TeamPageTab();
        TeamPageTab mdata = new TeamPageTab();
        TeamPageTab tabDianZi = new TeamPageTab();
        TeamPageTab tabQianGui = new TeamPageTab();
        TeamPageTab tabYuanGong = new TeamPageTab();
        TeamPageTab tabQuanZi = new TeamPageTab();
        tabAd.setTabName("资料");
        mdata.setTabName("数据");
        tabDianZi.setTabName("能力值");
        tabQianGui.setTabName("赛季");
        tabYuanGong.setTabName("动态");
        tabQuanZi.setTabName("圈子");
        // Football pairs tabs 资料, 数据, 能力值, 动态, 圈子 with view types 6, 4, 9, 0, 1 and opens on index
        // 2; the other branch swaps in 赛季 with type 8 and opens on index 1.
        if (mStropType == 0) {
            gvTabsList.add(tabAd);
            gvTabsList.add(mdata);
            gvTabsList.add(tabDianZi);
            gvTabsList.add(tabYuanGong);
            gvTabsList.add(tabQuanZi);
            presentPos = 2;


            mViewList.add(new TeamDataView(this, 6, mStropType, mTeamId, 1, mTeamMessageBean.getCommunityId(), "", ""));
            mViewList.add(new TeamDataView(this, 4, mStropType, mTeamId, 1, mTeamMessageBean.getCommunityId(), "", ""));
            mViewList.add(new TeamDataView(this, 9, mStropType, mTeamId, 1, mTeamMessageBean.getCommunityId(), "", ""));
            mViewList.add(new TeamDataView(this, 0, mStropType, mTeamId, 1, mTeamMessageBean.getCommunityId(), "", ""));
            mViewList.add(new TeamDataView(this, 1, mStropType, mTeamId, 1, mTeamMessageBean.getCommunityId(), "", ""));
        } else {
            gvTabsList.add(tabAd);
            gvTabsList.add(mdata);
            presentPos = 1;
            gvTabsList.add(tabQianGui);
            gvTabsList.add(tabYuanGong);
            gvTabsList.add(tabQuanZi);


            mViewList.add(new TeamDataView(this, 6, mStropType, mTeamId, 1, mTeamMessageBean.getCommunityId(), "", ""));
            mViewList.add(new TeamDataView(this, 4, mStropType, mTeamId, 1, mTeamMessageBean.getCommunityId(), "", ""));
            mViewList.add(new TeamDataView(this, 8, mStropType, mTeamId, 1, mTeamMessageBean.getCommunityId(), "", ""));
            mViewList.add(new TeamDataView(this, 0, mStropType, mTeamId, 1, mTeamMessageBean.getCommunityId(), "", ""));
            mViewList.add(new TeamDataView(this, 1, mStropType, mTeamId, 1, mTeamMessageBean.getCommunityId(), "", ""));
        }

        // Grid columns equal the tab count, five in both branches, so all tabs fit in one row.
        MethodBean.setRvGridLayout(gvTabsView, mContext, gvTabsList.size());
        gvTabsAdapter.notifyDataSetChanged();

        // A new adapter replaces the old one, so the pager shows only the views just built.
        TeamDataViewAdapter viewAdapter = new TeamDataViewAdapter(mViewList);
        vpDataShow.setAdapter(viewAdapter);
        vpDataShow.setCurrentItem(presentPos);
        // Calling selectItem directly highlights the default tab and loads its page whether or not
        // setCurrentItem fires onPageSelected.
        selectItem(presentPos);


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void selectItem(int pos) {
        // Ignores positions outside either list, which also covers calls made before any tabs
        // exist.
        if (pos < 0 || pos >= gvTabsList.size() || pos >= mViewList.size()) return;
        // Clears the previous highlight before moving presentPos, so only one tab is flagged at a
        // time.
        gvTabsList.get(presentPos).setClick(false);
        presentPos = pos;
        gvTabsList.get(presentPos).setClick(true);
        gvTabsAdapter.notifyDataSetChanged();

        // Each page loads its own data only when selected, so pages the user never opens make no
        // requests here.
        mViewList.get(presentPos).initData();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.ivAttent) {//关注
            // Following requires login; without one the user is prompted and nothing changes.
            if (!UserDataManager.isLogin()) {
                OperationManagementTools.noticeLogin(mContext);
                return;
            }
            if (mTeamMessageBean == null) return;
            switch (mTeamMessageBean.getIsAttetion()) {
                case 0:
                    if (!TextUtils.isEmpty(mTeamId)) {
                        // The request type depends on the sport: 6 for football (type 0), 8
                        // otherwise.
                        int mType = mStropType == 0 ? 6 : 8;
                        // The fourth argument is false when following and true when unfollowing;
                        // the local state flips only in onSuccess, so a failed request leaves icon
                        // and state unchanged and just shows the message.
                        OperationManagementTools.userFarouriteAction(mContext, mTeamId, mType, false, "", new ActionCallBack() {
                            @Override
                            public void onSuccess(String str) {
                                mTeamMessageBean.setIsAttetion(1);
                                setAttentColor();
                            }

                            @Override
                            public void onFailed(String str) {
                                showToast(str);
                            }
                        });

                    }
                    break;

                case 1:
                    if (!TextUtils.isEmpty(mTeamId)) {
                        int mType = mStropType == 0 ? 6 : 8;
                        OperationManagementTools.userFarouriteAction(mContext, mTeamId, mType, true, "", new ActionCallBack() {
                            @Override
                            public void onSuccess(String str) {
                                mTeamMessageBean.setIsAttetion(0);
                                setAttentColor();
                            }

                            @Override
                            public void onFailed(String str) {
                                showToast(str);
                            }
                        });

                    }
                    break;
            }
        } else if (id == R.id.rlWrongLayout) {
            // The back layout also dismisses wrongView before finishing.
            wrongView.dismiss();
        } else if (id == R.id.rlBackLayout) {
            wrongView.dismiss();
            finish();
        } else if (id == R.id.tv_club) {
            // When this screen was opened from a team page, going back is the same as opening that
            // team, so finish avoids stacking another copy.
            if (fromTeam) {
                finish();
            } else {
                if (mTeamMessageBean != null && !TextUtils.isEmpty(mTeamMessageBean.getClubID())) {
                    // Version 0 makes lauch open TeamActivity with the club id.
                    lauch(mContext, mStropType, mTeamMessageBean.getClubID(), 0);
                }
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Only request code 1 with result code 1 is handled; an empty "result" extra
                // counts as a failed login.
                if (1 == resultCode) {
                    if (TextUtils.isEmpty(data.getStringExtra("result"))) {
                        showToast("登录失败");
                    } else {
                        showToast("登录成功");

                    }
                }

                break;

        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Each page view is destroyed before the activity, the same cleanup initViewPager does
        // before rebuilding.
        if (mViewList != null && mViewList.size() > 0)
            for (BaseView view : mViewList) {
                view.onDestroy();
            }
        super.onDestroy();
    }
}
