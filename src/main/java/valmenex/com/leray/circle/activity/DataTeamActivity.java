/*
 * Shows the profile header and tabbed data pages for a team or a player, chosen by the sport type,
 * id and kind passed to lauch. onCreate first fills the screen from a cached DataTeamMessageBean
 * in LitePal, deletes that row, and then requests fresh data. A successful response redraws the
 * header and tabs and is saved back with contentId set, so it becomes the cache for the next
 * visit. The tab strip and the ViewPager stay in step through presentPos: tapping a tab moves the
 * pager, and each page selection re-highlights the tab and loads that page's TeamDataView. Video
 * playback on those pages follows the activity lifecycle and the back button.
 */
package valmenex.com.leray.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.NaImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.mainteam.DataTeamMessageBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.team.view.TeamDataView;
import com.norrilin.nnleraylib.lrnative.activity.team.adapter.TeamDataViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.bean.menu.TeamPageTab;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import valmenex.com.leray_new.cachepack.UserDataManager;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.layoutcreater.FindLayoutCreateManager;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;

import org.litepal.LitePal;
import org.xutils.common.Callback;

public class DataTeamActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView gvTabsView;
    private TextView tvChineseName;
    private TextView tvEngLishName;
    private TextView playerDetailed;
    private BaseRecycleViewAdapter<TeamPageTab> gvTabsAdapter;
    /**
     * Tabs shown in the strip; the same list is given to gvTabsAdapter and matches mViewList and
     * the pager pages index for index.
     */
    private List<TeamPageTab> gvTabsList = new ArrayList<>();
    private CustomBugViewPager vpDataShow;
    private NaImageView ivAttent;
    /**
     * One page per entry in gvTabsList, rebuilt by initViewPager.
     */
    private List<TeamDataView> mViewList = new ArrayList<>();
    private DataTeamMessageBean mTeamMessageBean;
    private boolean isTeam = false;
    private String mTeamId;//球队ID
    private int teamOrPlayer;//0-球队  其它-球员
    private int mStropType;//0-足球  1-篮球
    private NaImageView ivTeamImg,ivBackGround;
    private TextView tvActionTitle;

    /**
     * The extra keys must match the ones read in onCreate; teamOrPlayer 0 opens the team layout
     * and any other value opens the player layout.
     */
    public static void lauch(Context context, int disciplineType, String teamId, int teamOrPlayer) {
        Intent intent = new Intent(context, DataTeamActivity.class);
        intent.putExtra("sportType", disciplineType);
        intent.putExtra("TeamId", teamId);
        intent.putExtra("isTeam", teamOrPlayer);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_team);
        mStropType = getIntent().getIntExtra("sportType", 0);
        mTeamId = getIntent().getStringExtra("TeamId");
        teamOrPlayer = getIntent().getIntExtra("isTeam", 0);
        if (teamOrPlayer == 0) {
            isTeam = true;
        }
        initView();
        //先显示本地缓存数据
        DataTeamMessageBean oldData = LitePal.where("contentId=? and sportType=?",mTeamId,"" + mStropType).findFirst(DataTeamMessageBean.class);
        // The cached row is looked up by contentId, which the network path sets before save(), so
        // a bean from an earlier visit is shown at once while the request runs.
        if(oldData != null){
            mTeamMessageBean = oldData;
            initHead();
            //初始化Tab数据
            List<TeamPageTab> gvTabsBeenList = mTeamMessageBean.getTabs();
            if (gvTabsBeenList != null && gvTabsBeenList.size() > 0) {
                gvTabsList.clear();
                for(int i=0;i<gvTabsBeenList.size();i++){
                    // Tabs whose name equals the fixed string in this check are dropped, so
                    // gvTabsList can be shorter than the server list; four tabs with one such tab
                    // leave three pages.
                    if(!gvTabsBeenList.get(i).getTabName().equals("数据")){
                        gvTabsList.add(gvTabsBeenList.get(i));
                    }
                }
                // This path refreshes the adapter without calling setRvGridLayout; the grid is
                // only sized when network data arrives.
                gvTabsAdapter.notifyDataSetChanged();
                initViewPager();
            }
            // The row is deleted after it is shown because save() on the fresh bean writes a new
            // row. If the request then fails, no cached row remains for the next visit.
            oldData.delete();
        }
        // The request runs whether or not cached data was found.
        initData();
    }

    /**
     * Index of the highlighted tab. selectItem clears the flag at this index before moving it, so
     * the index must stay within gvTabsList.
     */
    private int presentPos = 0;//当前选中的item
    private void initView() {
        rlNullData = (RelativeLayout) findViewById(R.id.ui_RlNull);
        // The empty-data view retries the request.
        rlNullData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        llLoading = (LinearLayout) findViewById(R.id.ui_Loading);
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        RelativeLayout rlRoot = (RelativeLayout) titleBar.findViewById(R.id.rootView);
        rlRoot.setBackground(null);
        titleBar.autoSize();

        //为异常布局添加点击事件
        RelativeLayout rlWrongLayout = (RelativeLayout) wrongView.findViewById(R.id.rlWrongLayout);
        // Both parts of wrongView go to onClick: the text dismisses it and closes the screen,
        // while the layout only dismisses it.
        rlWrongLayout.setOnClickListener(this);
        TextView textView = (TextView) wrongView.findViewById(R.id.tvWrongView_notatize);
        textView.setOnClickListener(this);

        gvTabsView = (RecyclerView) findViewById(R.id.gvTypeMenu);
        gvTabsAdapter = FindLayoutCreateManager.getInstance().getTeamTabAdapter(R.layout.tvmenu_layout, gvTabsList, mContext);
        gvTabsView.setAdapter(gvTabsAdapter);
        // Tapping a tab only moves the pager; the highlight and the page load follow from
        // onPageSelected calling selectItem.
        gvTabsAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                vpDataShow.setCurrentItem(pos);
            }
        });

        ivTeamImg = (NaImageView) findViewById(R.id.ivTeamImg);
        ivBackGround = (NaImageView) findViewById(R.id.data_player_background);
        tvChineseName = (TextView) findViewById(R.id.data_player_chinesename);
        tvEngLishName = (TextView) findViewById(R.id.data_player_englishname);
        playerDetailed = (TextView) findViewById(R.id.data_player_detailed);
        ivAttent = (NaImageView) findViewById(R.id.ivAttent);
        MethodBean.setViewWidthAndHeightRelativeLayout(ivAttent, style.data_style_118, style.data_style_54);
        ivAttent.setOnClickListener(this);

        vpDataShow = (CustomBugViewPager) findViewById(R.id.vpBottom);
        vpDataShow.addOnPageChangeListener(new CustomBugViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                selectItem(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows the loading view, then fetches the bean for mStropType, mTeamId and teamOrPlayer.
     */
    private void initData() {
        llLoading.setVisibility(View.VISIBLE);
        NetWorkFactory_2.getDataPageTeamMessage(mContext, mStropType, mTeamId, teamOrPlayer, new RequestService.ObjectCallBack<DataTeamMessageBean>() {
            @Override
            public void onWin(BaseBean<DataTeamMessageBean> mT) {
                closeRefresh();
                // A response without data shows the empty view only when nothing was loaded
                // before, so cached content stays visible. A failure shows the empty view either
                // way.
                boolean isContent = (mT != null && mT.getData() != null);
                if (isContent) {
                    mTeamMessageBean = mT.getData();
                    mTeamMessageBean.setContentId(mTeamId);
                    initHead();
                    //初始化Tab数据
                    List<TeamPageTab> gvTabsBeenList = mTeamMessageBean.getTabs();
                    if (gvTabsBeenList != null && gvTabsBeenList.size() > 0) {

                        gvTabsList.clear();
                        for(int i=0;i<gvTabsBeenList.size();i++){
                            if(!gvTabsBeenList.get(i).getTabName().equals("数据")){
                                gvTabsList.add(gvTabsBeenList.get(i));
                            }
                        }

                        // The tab grid is sized by the number of tabs left after filtering.
                        MethodBean.setRvGridLayout(gvTabsView, mContext, gvTabsList.size());
                        gvTabsAdapter.notifyDataSetChanged();

                        initViewPager();
                    }
                    // Stored with contentId equal to mTeamId so the lookup in onCreate finds it
                    // next time; only this success path writes the cache.
                    mTeamMessageBean.save();
                }else{
                    if (mTeamMessageBean == null) {
                        rlNullData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                closeRefresh();
                rlNullData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseBean<DataTeamMessageBean> baseBean) {
                return false;
            }
        });
    }

    private void initViewPager() {
        // Old pages are discarded and one TeamDataView is built per tab. Each page gets its tab
        // type and id plus the sport, id, kind and community id from the current bean.
        mViewList.clear();
        for (TeamPageTab baseData : gvTabsList) {
            mViewList.add(new TeamDataView(DataTeamActivity.this, baseData.getTabType(), mStropType,mTeamId,teamOrPlayer,mTeamMessageBean.getCommunityId(),baseData.getTabId(),""));
        }
        TeamDataViewAdapter adapter = new TeamDataViewAdapter(mViewList);
        vpDataShow.setAdapter(adapter);
        // selectItem indexes both lists with presentPos, so it is skipped if every tab was
        // filtered out and the lists are empty.
        presentPos = 0;
        if (!gvTabsList.isEmpty()) {
            selectItem(0);
        }
    }

    /**
     * Fills the header from mTeamMessageBean, which must be set before this is called.
     */
    private void initHead() {

        tvChineseName.setText(mTeamMessageBean.getName());
        tvEngLishName.setText(mTeamMessageBean.getEnName());
        String detail;
        if (isTeam) {
            detail = "";
            // Teams get a center-cropped image and players a round one; both fall back to
            // default_head.
            ivTeamImg.loadImageWithDefault(mTeamMessageBean.getPhoto(), R.drawable.default_head, ScalingUtils.ScaleType.CENTER_CROP);
            if (!TextUtils.isEmpty(mTeamMessageBean.getEstablishDate())) {
                detail += mTeamMessageBean.getEstablishDate() + "/";
            }
            if(!TextUtils.isEmpty(mTeamMessageBean.getCountry())){
                detail += mTeamMessageBean.getCountry() + "/";
            }
            if (!TextUtils.isEmpty(mTeamMessageBean.getCity())) {
                detail += mTeamMessageBean.getCity() + "/";
            }
            // Each non-empty field adds itself plus "/", and the single trailing "/" is cut here.
            // For a player with age "25", no club and position "F", this gives "25/F". With all
            // fields empty, detail stays "" and the cut is skipped.
            if (detail.length() > 0) {
                detail = detail.substring(0, (detail.length() - 1));
            }
        } else {
            detail = "";
            ivTeamImg.loadRoundImageQuickly(mTeamMessageBean.getPhoto(),R.drawable.default_head);
            if(!TextUtils.isEmpty(mTeamMessageBean.getAge())){
                detail += mTeamMessageBean.getAge() + "/";
            }
            if(!TextUtils.isEmpty(mTeamMessageBean.getClub())){
                detail += mTeamMessageBean.getClub() + "/";
            }
            if (!TextUtils.isEmpty(mTeamMessageBean.getPosition())) {
                detail += mTeamMessageBean.getPosition() + "/";
            }
            if (detail.length() > 0) {
                detail = detail.substring(0, (detail.length() - 1));
            }
        }
        playerDetailed.setText(detail);

        // The follow icon reflects the bean's current flag.
        setAttentColor(mTeamMessageBean.getIsAttetion());
    }

    /**
     * Only 0 and 1 change the icon; any other value leaves the previous image in place.
     */
    private void setAttentColor(int nowIsAttet) {
        switch (nowIsAttet) {
            case 0://未关注
                ivAttent.loadImageWithDefault("", R.drawable.attention_white, ScalingUtils.ScaleType.CENTER_INSIDE);
                break;
            case 1://关注
                ivAttent.loadImageWithDefault("", R.drawable.attention1_white, ScalingUtils.ScaleType.CENTER_INSIDE);
                break;
        }
    }

    /**
     * 选中当前的item
     *
     * @param position 当前选中的item
     */
    private void selectItem(int position) {
        // The old index is cleared before presentPos moves, so only one tab is flagged as clicked
        // at a time.
        gvTabsList.get(presentPos).setClick(false);
        presentPos = position;
        gvTabsList.get(presentPos).setClick(true);
        gvTabsAdapter.notifyDataSetChanged();
        // initData runs on every selection, including a return to a page seen before, so pages
        // load when shown rather than when built.
        mViewList.get(position).initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvWrongView_notatize:
                wrongView.dismiss();
                finish();
                break;
            case R.id.rlWrongLayout:
                wrongView.dismiss();
                break;
            case R.id.ivAttent://关注
                //未登录不操作
                if (!UserDataManager.isLogin()) {
                    OperationManagementTools.noticeLogin(mContext);
                    return;
                }
                // The flag and icon change only after the request succeeds; on failure the message
                // is shown and the state stays as it was.
                switch (mTeamMessageBean.getIsAttetion()) {
                    case 0://关注
                        // With an empty id nothing is sent and no feedback is shown.
                        if (!TextUtils.isEmpty(mTeamId)) {
                            // Type code is 5 when mStropType is 0 and 7 otherwise. The boolean is
                            // false when following and true when unfollowing, matching the success
                            // handlers that set the flag to 1 and 0.
                            OperationManagementTools.userFarouriteAction(mContext, mTeamId, mStropType == 0 ? 5 : 7, false, new ActionCallBack() {
                                @Override
                                public void onSuccess(String msg) {
                                    mTeamMessageBean.setIsAttetion(1);
                                    setAttentColor(1);
                                }

                                @Override
                                public void onFailed(String msg) {
                                    showToast(msg);
                                }
                            });
                        }
                        break;
                    case 1://取消关注
                        if (!TextUtils.isEmpty(mTeamId)) {
                            OperationManagementTools.userFarouriteAction(mContext, mTeamId, mStropType == 0 ? 5 : 7, true, new ActionCallBack() {
                                @Override
                                public void onSuccess(String msg) {
                                    mTeamMessageBean.setIsAttetion(0);
                                    setAttentColor(0);
                                }

                                @Override
                                public void onFailed(String msg) {
                                    showToast(msg);
                                }
                            });
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with requestCode 1 and resultCode 1 is treated as a login return: an empty
        // "result" extra shows a failure toast, and anything else shows a success toast.
        super.onActivityResult(requestCode, resultCode, data);

        // 登录状态
        if (requestCode == 1 && 1 == resultCode) {
            //获取登录传递信息
            String resultData = data.getStringExtra("result");
            //判断是否登录
            if(TextUtils.isEmpty(resultData))
                showToast("登录失败");
            else
                showToast("登录成功");
        }
    }

    /**
     * 为返回按钮添加事件
     */
    @Override
    public void onBackPressed() {
        // Back works in stages. It first leaves full-screen video, then stops any playing video
        // while staying on this screen, and closes the activity only when nothing is playing.
        if (GSYVideoManager.isFullState(mContext)) {
            GSYVideoManager.backFromWindowFull(mContext);
        }else {
            if (GSYVideoManager.isPlay()) {
                GSYVideoManager.releaseAllVideos();
                // Every page's player is stopped, not just the visible one.
                for(int i=0;i<mViewList.size();i++){
                    mViewList.get(i).stopPlayer();
                }
            }else{
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onPause() {
        // Playback pauses and resumes with the activity, and all videos are released when it is
        // destroyed.
        GSYVideoManager.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        GSYVideoManager.onResume(false);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }
}
