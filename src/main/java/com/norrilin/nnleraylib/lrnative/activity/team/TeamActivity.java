/*
 * Shows one team's detail screen: a collapsing header with the team's name, logo, description and
 * stat boxes, a follow button, and a row of tabs bound to a pager of TeamDataView pages. The
 * launcher passes the sport type and team id as extras. onCreate first paints from a locally
 * cached DataTeamMessageBean, deletes that row, then requests fresh data. The fresh data repaints
 * the header, rebuilds the tabs and pages, and is saved for the next visit. Tabs and pages are
 * parallel lists, and selectItem keeps the highlighted tab, the current page and that page's
 * loading in step. Lifecycle and back-press hooks pass control to the shared video player and the
 * current page.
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
import com.norrilin.nnleraylib.view.video.VideoPlayerManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.xutils.common.Callback;

/**
 * 球队的详情
 */
public class TeamActivity extends BaseActivity implements View.OnClickListener {
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private View topbarView;
    private ImageView ivBack;
    private LRTextView tvTopTitle, tvActionTitle;
    /**
     * True while the app bar is fully collapsed; set by the offset listener and read by
     * setAttentColor to pick the icon variant that suits a white bar.
     */
    private boolean isTopPin;
    /**
     * Team data currently on screen; null until the cache or the network supplies it, which the
     * empty-state and follow logic check before acting.
     */
    private DataTeamMessageBean mTeamMessageBean;
    private LRImageView ivTeamImg;
    private LRTextView tvChineseName, tvEngLishName, playerDetailed;
    private ImageView ivAttent;
    private LRTextView tvZuijin, tvValueTab, tvRank, tvZhanji;  //球队信息展示在三个格子
    /**
     * Pager whose pages are mViewList, index for index with gvTabsList.
     */
    private CustomBugViewPager vpDataShow;
    private List<TeamDataView> mViewList = new ArrayList<>();
    private RecyclerView gvTabsView;
    private BaseRecycleViewAdapter<TeamPageTab> gvTabsAdapter;
    /**
     * Sport type read from the launch intent; 1 takes the basketball branches and every other
     * value takes the football ones.
     */
    private int mStropType;
    private String mTeamId;
    private List<TeamPageTab> gvTabsList = new ArrayList<>();
    /**
     * Index into gvTabsList of the highlighted tab; it stays below six because every rebuild adds
     * six tabs.
     */
    private int presentPos = 0;//当前选择的tab
    /**
     * Set after each successful follow or unfollow.
     */
    private boolean attentionChanged = false; // 关注是否有变化

    /**
     * @param context
     * @param type    0足球 1篮球
     * @param teamId
     */
    public static void lauch(Context context,int type,String teamId, int videoGridLayout) {
        // A missing or empty team id opens nothing, so the screen never starts without an id to
        // query with.
        if (TextUtils.isEmpty(teamId)) {
            return;
        }
        Intent _lauch = new Intent(context,TeamActivity.class);
        // The extra keys here must match the ones onCreate reads back.
        _lauch.putExtra("sportType",type); // 0足球 1篮球
        _lauch.putExtra("TeamId",teamId);
        context.startActivity(_lauch);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.setStatusBarColor(this, Color.TRANSPARENT, true);
        setContentView(R.layout.activity_team);
        // Defaults to 0 (the football branch) when the extra is absent.
        mStropType = getIntent().getIntExtra("sportType",0);
        mTeamId = getIntent().getStringExtra("TeamId");
        initView(); // 初始化view
        // Looks up a row saved by an earlier visit, matching both team id and sport type, so the
        // header can show before the network answers.
        DataTeamMessageBean teamMessageBean = LitePal.where("contentId=? and sportType=?",mTeamId,mStropType+"").findFirst(DataTeamMessageBean.class);
        if (teamMessageBean != null ){
            mTeamMessageBean = teamMessageBean;
            initHead();
            List<TeamPageTab> deatilList = mTeamMessageBean.getTabs();
            // Pages are only built from the cache when it recorded some tabs; the tab set itself
            // is always rebuilt locally by initViewPager.
            if (deatilList != null && deatilList.size() > 0) {
                initViewPager();
            }
            // The cached row is removed once shown; a successful response saves a fresh copy in
            // onWin.
            teamMessageBean.delete();
        }
        // Always runs, whether or not the cache hit, so cached data is only a placeholder.
        initData();
    }

    private void initView(){
        rlNullData = (RelativeLayout)findViewById(R.id.ui_RlNull);
        // Tapping the empty-data layout retries the same request.
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        llLoading = (LinearLayout)findViewById(R.id.ui_Loading) ;

        ((RelativeLayout) wrongView.findViewById(R.id.rlWrongLayout)).setOnClickListener(this);
        ((LRTextView) wrongView.findViewById(R.id.tvWrongView_notatize)).setOnClickListener(this);
        findViewById(R.id.rlBackLayout).setOnClickListener(this);

        gvTabsView = (RecyclerView)findViewById(R.id.gvTypeMenu); // tab 显示
        gvTabsAdapter = FindLayoutCreateManager.getInstance().getTeamTabAdapter(R.layout.tvmenu_layout, gvTabsList,mContext); // tab 的adapter
        gvTabsView.setAdapter(gvTabsAdapter);

        // Tab taps only move the pager; the pager's onPageSelected then calls selectItem, so
        // highlighting and page loading run on one path for taps and swipes alike.
        gvTabsAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                vpDataShow.setCurrentItem(position);
            }
        });
        tvZuijin = (LRTextView)findViewById(R.id.tvZuijin);
        tvValueTab = (LRTextView)findViewById(R.id.tv_value_tab);
        tvRank = (LRTextView)findViewById(R.id.tvRank);
        tvZhanji = (LRTextView)findViewById(R.id.tvZhanji);
        // Placeholder text kept when the response leaves a box unset.
        tvZuijin.setText("暂无");
        tvRank.setText("暂无");
        tvZhanji.setText("暂无");

        // The caption above the first box depends on sport: win rate for basketball, total market
        // value otherwise; initHead fills the matching value.
        if (mStropType == 1){
            tvValueTab.setText("胜率");
        }else {
            tvValueTab.setText("总身价");
        }

        ImageView team_background = (ImageView)findViewById(R.id.team_background);
        if (mStropType==1){ // 篮球
            team_background.setImageResource(R.drawable.baseket_background);
        }else { // 足球
            team_background.setImageResource(R.drawable.foot_background);
        }

        ivTeamImg = (LRImageView)findViewById(R.id.ivTeamIcon);
        tvChineseName = (LRTextView)findViewById(R.id.tvTeamName_Ch);
        tvEngLishName = (LRTextView)findViewById(R.id.tvTeamName_En);
        playerDetailed = (LRTextView)findViewById(R.id.tvTeamExplain);
        ivAttent = (ImageView)findViewById(R.id.ivAttent);
        MethodBean.setViewWidthAndHeightRelativeLayout(ivAttent,style_2.data_style_118,style_2.data_style_54);
        ivAttent.setOnClickListener(this);

        vpDataShow = (CustomBugViewPager)findViewById(R.id.vpBottom);
        vpDataShow.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                selectItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        appBarLayout = (AppBarLayout)findViewById(R.id.appbarlayout); // 顶显示的导航
        collapsingToolbarLayout = (CollapsingToolbarLayout)findViewById(R.id.collapsinglayout);
        // The collapsed bar must still cover the status bar plus the 40dp title row, so the bar
        // stays fully visible when collapsed.
        collapsingToolbarLayout.setMinimumHeight(style_2.statusBarHeight + style_2.DP_40);
        topbarView = findViewById(R.id.rlTeamTitle);
        MethodBean.setLayoutSize(topbarView,0,style_2.statusBarHeight + style_2.DP_40);
        // Top padding pushes the title row below the transparent status bar drawn over by the
        // layout.
        topbarView.setPadding(0,style_2.statusBarHeight,0,0);
        ivBack = (ImageView)findViewById(R.id.iv_back);
        MethodBean.setLayoutSize(ivBack, ViewUtils.actionleftImgWidth_21, ViewUtils.actionleftImgHight_39);
        MethodBean.setLayoutMargin(ivBack,style_2.DP_13,0,style_2.DP_10,0);
        tvTopTitle = (LRTextView)findViewById(R.id.tv_title);

        MethodBean.setLayoutSize(appBarLayout,0,style_2.DP_202);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is negative while scrolling up; once its size reaches the total
                // scroll range the header is fully collapsed. Example: range 300, offset -300
                // gives the white bar, dark back arrow, visible title and dark-variant follow
                // icon; offset -120 restores the transparent look.
                if (Math.abs(i) >= appBarLayout.getTotalScrollRange()){
                    // 移出状态
                    isTopPin = true;
                    topbarView.setBackgroundColor(Color.WHITE);
                    ivBack.setImageResource(R.drawable.get_back_black);
                    tvTopTitle.setVisibility(View.VISIBLE);
                    setAttentColor();
                    setStatusBarColor(mContext, Color.TRANSPARENT, false);
                }else {
                    isTopPin = false;
                    topbarView.setBackgroundColor(Color.TRANSPARENT);
                    ivBack.setImageResource(R.drawable.get_back_white);
                    tvTopTitle.setVisibility(View.GONE);
                    setAttentColor();
                    setStatusBarColor(mContext, Color.TRANSPARENT, true);
                }
            }
        });
    }

    private void initData(){
        // The loading view is cleared by closeRefresh in both the success and failure callbacks.
        llLoading.setVisibility(View.VISIBLE);
        NetWorkFactory_2.getDataPageTeamMessage(mContext, mStropType, mTeamId, 0, new RequestService.ObjectCallBack<DataTeamMessageBean>() {
            @Override
            public boolean onObjectCache(BaseBean<DataTeamMessageBean> result) {
                // Returning false from the cache hook means no cached response is used here; only
                // onWin fills the screen.
                return false;
            }

            @Override
            public void onWin(BaseBean<DataTeamMessageBean> result) {
                closeRefresh();
                boolean hasData = true;
                if (result != null && result.getData() != null) {
                    hasData = true;
                } else {
                    hasData = false;
                }
                // On success the response replaces any cached data, gets this team's id as its
                // contentId so the next onCreate lookup can find it, and is then saved.
                if (hasData){
                    mTeamMessageBean = result.getData();
                    mTeamMessageBean.setContentId(mTeamId);
                    initHead();
                    initViewPager();

                    mTeamMessageBean.save();
                }else {
                    // With no data, the empty layout only appears if nothing was shown from the
                    // cache; cached content stays on screen otherwise.
                    if (mTeamMessageBean == null) {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                closeRefresh();
                // Same rule as an empty response: a network failure only shows the empty layout
                // when there is no cached data.
                if (mTeamMessageBean == null) {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }
        });

    }

    private void initViewPager(){
        // Both lists are cleared first, so a second call (cache then network) rebuilds six tabs
        // and six pages instead of appending.
        gvTabsList.clear();
        mViewList.clear();
        TeamPageTab profile = new TeamPageTab(); // 资料
        profile.setTabName("资料");
        TeamPageTab data = new TeamPageTab();  // 数据
        data.setTabName("数据");
        TeamPageTab powerValue = new TeamPageTab(); // 能力值
        powerValue.setTabName("能力值");
        TeamPageTab season = new TeamPageTab(); // 赛季
        season.setTabName("赛季");
        TeamPageTab news = new TeamPageTab();  // 动态
        news.setTabName("动态");
        TeamPageTab circle = new TeamPageTab();  // 圈子
        circle.setTabName("圈子");
        TeamPageTab schedules = new TeamPageTab();  // 赛程
        schedules.setTabName("赛程");
        TeamPageTab players = new TeamPageTab();  // 球员
        players.setTabName("球员");
        // Each tab is paired by position with a page whose type code is the same in both branches
        // (news 0, circle 1, schedules 2, data 4, players 5, profile 6); only the order differs by
        // sport, so reordering one list means reordering the other the same way.
        if (mStropType==0){
            gvTabsList.add(news);
            gvTabsList.add(schedules);
            gvTabsList.add(data);
            gvTabsList.add(players);
            gvTabsList.add(circle);
            gvTabsList.add(profile);

            mViewList.add(new TeamDataView(this, 0, mStropType, mTeamId, 0, mTeamMessageBean.getCommunityId(),"",""));
            mViewList.add(new TeamDataView(this, 2, mStropType, mTeamId, 0, mTeamMessageBean.getCommunityId(),"",""));
            mViewList.add(new TeamDataView(this, 4, mStropType, mTeamId, 0, mTeamMessageBean.getCommunityId(),"",""));
            mViewList.add(new TeamDataView(this, 5, mStropType, mTeamId, 0, mTeamMessageBean.getCommunityId(),"",""));
            mViewList.add(new TeamDataView(this, 1, mStropType, mTeamId, 0, mTeamMessageBean.getCommunityId(),"",""));
            mViewList.add(new TeamDataView(this, 6, mStropType, mTeamId, 0, mTeamMessageBean.getCommunityId(),"",""));
        }else {
            gvTabsList.add(profile);
            gvTabsList.add(data);
            gvTabsList.add(schedules);
            gvTabsList.add(players);
            gvTabsList.add(news);
            gvTabsList.add(circle);

            mViewList.add(new TeamDataView(this, 6, mStropType, mTeamId, 0,mTeamMessageBean.getCommunityId(),"",""));
            mViewList.add(new TeamDataView(this, 4, mStropType, mTeamId, 0, mTeamMessageBean.getCommunityId(),"",""));
            mViewList.add(new TeamDataView(this, 2, mStropType, mTeamId, 0, mTeamMessageBean.getCommunityId(),"",""));
            mViewList.add(new TeamDataView(this, 5, mStropType, mTeamId, 0, mTeamMessageBean.getCommunityId(),"",""));
            mViewList.add(new TeamDataView(this, 0, mStropType, mTeamId, 0, mTeamMessageBean.getCommunityId(),"",""));
            mViewList.add(new TeamDataView(this, 1, mStropType, mTeamId, 0, mTeamMessageBean.getCommunityId(),"",""));
        }
        //设置单行布局
        MethodBean.setRvGridLayout(gvTabsView,mContext,gvTabsList.size());
        gvTabsAdapter.notifyDataSetChanged();
        // A new adapter is set on every rebuild so the pager shows the freshly built pages.
        TeamDataViewAdapter adapter = new TeamDataViewAdapter(mViewList);
        vpDataShow.setAdapter(adapter);
        // Resets the highlight to the first tab and loads its page; presentPos from an earlier
        // build is still a valid index, since every build has six tabs.
        selectItem(0);
    }

    private void initHead(){
        tvChineseName.setText(mTeamMessageBean.getName());
        tvTopTitle.setText(mTeamMessageBean.getName());
        tvEngLishName.setText(mTeamMessageBean.getEnName());
        ivTeamImg.loadRoundImageWithDefault(mTeamMessageBean.getPhoto(), R.drawable.default_head);
        String explain;
        // A FIFA rank, when present, replaces the whole description. Without it, establish date,
        // country and city that are not empty are joined with slashes and the trailing slash is
        // dropped: date "1900" and city "X" give "1900/X/" and then "1900/X". If all three are
        // empty the text stays "".
        if (TextUtils.isEmpty(mTeamMessageBean.getFifaRank())){
            if (TextUtils.isEmpty(mTeamMessageBean.getEstablishDate())){
                explain = "";
            }else {
                explain = mTeamMessageBean.getEstablishDate() + "/";
            }

            if (!TextUtils.isEmpty(mTeamMessageBean.getCountry())){
                explain = explain + mTeamMessageBean.getCountry() + "/";
            }
            if (!TextUtils.isEmpty(mTeamMessageBean.getCity())){
                explain = explain + mTeamMessageBean.getCity() + "/";
            }
            if (explain.length() > 1) {
                explain = explain.substring(0, explain.length() - 1);
            }
        }else {
            explain = "FIFA世界排名：" + mTeamMessageBean.getFifaRank();
        }
        playerDetailed.setText(explain);
        setAttentColor();
        tvRank.setText(mTeamMessageBean.getRank());
        // Basketball fills the first box with the win rate; an empty rate keeps the placeholder.
        if (mStropType==1){
            if (!TextUtils.isEmpty(mTeamMessageBean.getWinRate())){
                tvZuijin.setText(mTeamMessageBean.getWinRate());
            }
        }else { // 设置球队的身价
            String marketValue = mTeamMessageBean.getMarketValue(); // 设置身价
            if (marketValue != null) {
                // Values longer than four characters are shown in units of ten thousand, truncated
                // to one decimal: "123456" becomes 12.3456 and then "12.3万", while "1234" stays as
                // is. The string must be numeric, or the BigDecimal constructor throws
                // NumberFormatException.
                if (marketValue.length() > 4){
                    BigDecimal bigValue = new BigDecimal(marketValue).divide(new BigDecimal(10000));
                    DecimalFormat format = new DecimalFormat("#.#"); // 保留一位小数
                    format.setRoundingMode(RoundingMode.DOWN); // 不进行四舍五入
                    marketValue = format.format(bigValue) + "万";
                }
                tvZuijin.setText(marketValue);
            }

            // A currency, when given, is appended to the caption.
            if (mTeamMessageBean.getMarketValueCurrency() != null){
                tvValueTab.setText("总身价/"+ mTeamMessageBean.getMarketValueCurrency());
            }
        }
        tvZhanji.setText(mTeamMessageBean.getSeasonRecord());
    }

    private void setAttentColor(){
        // With no team data the icon falls back to the not-followed state.
        int isAttent = 0;
        if (mTeamMessageBean != null){
            isAttent = mTeamMessageBean.getIsAttetion();
        }

        // Values other than 0 and 1 leave the current icon unchanged.
        switch (isAttent){
            case 0:
                if (isTopPin){
                    ivAttent.setImageResource(R.drawable.attention_red);
                }else {
                    ivAttent.setImageResource(R.drawable.attent_no);
                }
                break;
            case 1:
                if (isTopPin){
                    ivAttent.setImageResource(R.drawable.attention1_red);
                }else {
                    ivAttent.setImageResource(R.drawable.attent_ok);
                }
                break;
        }
    }

    private void selectItem(int position){
        // Clears the previous tab before marking the new one, so only one tab is highlighted.
        // Position must be valid in both parallel lists.
        gvTabsList.get(presentPos).setClick(false);
        presentPos =  position;
        gvTabsList.get(position).setClick(true);
        gvTabsAdapter.notifyDataSetChanged();
        // The selected page is asked to load each time it is selected, not only the first time.
        mViewList.get(position).initData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivAttent) { // 关注
            // Following needs a signed-in user; otherwise the login prompt is shown and nothing
            // else happens.
            if (!UserDataManager.isLogin()){
                OperationManagementTools.noticeLogin(mContext);
                return;
            }
            if (mTeamMessageBean == null){
                return;
            }
            switch (mTeamMessageBean.getIsAttetion()){
                case 0:
                    if (!TextUtils.isEmpty(mTeamId)){
                        // The favourite-action type code is 5 for football and 7 for basketball;
                        // the boolean after it is false here to follow and true in the next case
                        // to unfollow.
                        int type = mStropType==0?5:7;
                        OperationManagementTools.userFarouriteAction(mContext, mTeamId, type, false, "", new ActionCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                // Local state and the icon change only after the server call
                                // succeeds; a failure just shows the returned message.
                                mTeamMessageBean.setIsAttetion(1);
                                setAttentColor();
                                attentionChanged = true;
                            }

                            @Override
                            public void onFailed(String failedCallBack) {
                                showToast(failedCallBack);
                            }
                        });
                    }
                    break;
                case 1:
                    if (!TextUtils.isEmpty(mTeamId)){
                        int type = mStropType==0?5:7;
                        OperationManagementTools.userFarouriteAction(mContext, mTeamId, type, true, "", new ActionCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                mTeamMessageBean.setIsAttetion(0);
                                setAttentColor();
                                attentionChanged = true;
                            }

                            @Override
                            public void onFailed(String failedCallBack) {
                                showToast(failedCallBack);
                            }
                        });
                    }
                    break;
            }
        } else if (id == R.id.rlWrongLayout) { // 网络错误
            // Dismissing the network-error view keeps the screen open, while the second error
            // button below also closes it.
            wrongView.dismiss();
        } else if (id == R.id.tvWrongView_notatize) { // 摧毁错误
            wrongView.dismiss();
            finish();
        } else if (id == R.id.rlBackLayout) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result code 1 carries a "result" extra; an empty one is shown as a
        // failed login, anything else as a success.
        if (requestCode == 1) {
            if (1 == resultCode) {
                String result = data.getStringExtra("result");
                if (TextUtils.isEmpty(result)){
                    showToast("登录失败");
                }else {
                    showToast("登录成功");
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While a video plays, back first asks the current page to release its video and consumes
        // the press; the index check guards against a pager position beyond the built pages.
        if (VideoPlayerManager.instance().isCurrentPlaying()) {
            if (mViewList != null  &&  !mViewList.isEmpty()){
                if (vpDataShow != null && vpDataShow.getCurrentItem() < mViewList.size()) {
                    mViewList.get(vpDataShow.getCurrentItem()).notifyReleaseVideo();
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Pauses the shared player before the activity loses focus.
        VideoPlayerManager.instance().pauseVideoPlayer();
        super.onPause();
    }

    @Override
    protected void onResume() {
        VideoPlayerManager.instance().resumeVideoPlayer(true);
        // After resuming, a video that finished or was left is released on the current page
        // instead of staying in its player state.
        if (VideoPlayerManager.instance().isComplete() || VideoPlayerManager.instance().isLeaved()) {
            if (mViewList != null  &&  !mViewList.isEmpty()){
                if (vpDataShow != null && vpDataShow.getCurrentItem() < mViewList.size()) {
                    mViewList.get(vpDataShow.getCurrentItem()).notifyReleaseVideo();
                }
            }
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the shared player and then lets each page tear itself down before the activity
        // is destroyed.
        VideoPlayerManager.instance().releaseVideoPlayer();
        if (mViewList != null && mViewList.size()>0){
            for (BaseView baseView:mViewList){
                baseView.onDestroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
