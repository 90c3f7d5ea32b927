/*
 * Shows a screen for choosing teams and players to follow. A left column lists tabs loaded from
 * the server. A right pane shows either one 4-column grid of entries or a vertical list of named
 * groups, each with its own grid. A horizontal strip shows the entries already followed. initData
 * fills the tabs, selects the first one, then runs initRight and initAttentionAdapter. Tapping an
 * entry marks it pending (status 2) and sends a request through addAttentItem, whose
 * AttentionListner callback settles the status, refreshes the strip and copies the status to every
 * copy of the entry through changeStatus. A login or logout broadcast only sets a flag, and the
 * next onResume reloads everything.
 */
package com.norrilin.nnleraylib.lrnative.activity.team;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.mainteam.ChooseAttentionTeamBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 关注球队
 */
public class ChooseAttentionTeamActivity extends BaseActivity {

    /**
     * Full-screen loader, visible only while initData waits for the server.
     */
    private LinearLayout loadDialog;
    private RecyclerView rvRightItem;
    private BaseRecycleViewAdapter mLeftItemAdapter;
    /**
     * Tabs shown in the left column; changeStatus and initAttentionAdapter also scan them, so they
     * hold the TeamBean objects that every grid renders.
     */
    private List<ChooseAttentionTeamBean> mLeftItemList = new ArrayList<>();
    /**
     * Backing list of mRightAdapter; it is refilled in place because the adapter keeps a reference
     * to this exact list object.
     */
    private List<TeamBean> mRightListItem = new ArrayList<>();
    /**
     * Backing list of mRightAdapterGroup, refilled in place for the same reason.
     */
    private List<ChooseAttentionTeamBean.GroupBean> mRightListItemGroup = new ArrayList<>();
    /**
     * rvRightItem switches between this adapter (grouped tabs) and mRightAdapter (flat tabs) each
     * time a tab is shown.
     */
    private BaseRecycleViewAdapter mRightAdapterGroup;
    private BaseRecycleViewAdapter mRightAdapter;
    private RelativeLayout rvRightNull;
    private RecyclerView rvLeftItem;
    private LinearLayout llRightLoading;
    private RecyclerView rvAlreadyChoose;
    /**
     * Entries currently followed; the strip renders this list, and the next-step button hands it
     * to the following screen.
     */
    private List<TeamBean> mAttentionList= new ArrayList<>();
    private BaseRecycleViewAdapter attentionAdapter;
    /**
     * 0 when launched through lauch(Context), which sends no extra; any other value turns the
     * screen into a setup step with a next-step button.
     */
    private int startCode;
    private BroadUtils broadUtils;
    /**
     * Set by the receiver on login or logout and cleared by onResume, which then reloads.
     */
    private boolean hasChanged = false;
    /**返回时 是否关注过 队伍*/
    private boolean attentionChanged=false;
    /**
     * Ids already placed in mAttentionList during initAttentionAdapter, used to skip duplicates.
     */
    private Map<String,TeamBean> mAttentMap= new ArrayMap<>();

    public static void lauch(Context mContext) {
        mContext.startActivity(new Intent(mContext, ChooseAttentionTeamActivity.class));
    }

    /**
     * The same value is sent as the extra and as the request code, so the caller's
     * onActivityResult receives it together with the result set in finish.
     */
    public static void lauch(BaseActivity mContext, int startCode) {
        Intent intent=new Intent(mContext, ChooseAttentionTeamActivity.class);
        intent.putExtra("startCode", startCode);
        mContext.startActivityForResult(intent, startCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_attention_team);
        // Read before initView, because initView picks the title bar's right button from this
        // value.
        startCode=getIntent().getIntExtra("startCode", 0);
        initView();
        broadUtils=new BroadUtils();
        IntentFilter intentFilter =new IntentFilter();
        BroadCastUtils.addLoginAction(intentFilter);
        BroadCastUtils.addLogoutAction(intentFilter);
        // Registered here and released in onDestroy, so the flag can be set while another screen,
        // such as the login screen, is on top.
        BroadCastUtils.regist(this, broadUtils, intentFilter);
        initData();
    }

    /**
     * The receiver is unregistered in onDestroy, so every way of leaving the screen releases it.
     * A start code other than 0 always returns result -1.
     */
    @Override
    public void finish() {
        if(startCode!= 0){
            // -1 is the value of Activity.RESULT_OK.
            setResult(-1);
        }
        super.finish();
    }

    /**
     * Shows the loader and requests the tab list for the customer type stored in shared
     * preferences; all right-pane and strip content is rebuilt from the answer.
     */
    private void initData() {
        loadDialog.setVisibility(View.VISIBLE);
        String customType = mContext.mShareUtil.getValue("CUSTOMTYPE", "");
        NetWorkFactory_2.getHometeamTab(mContext,customType,new RequestService.ListCallBack<ChooseAttentionTeamBean>() {
            @Override
            public void onWin(BaseListBean<ChooseAttentionTeamBean> result) {
                loadDialog.setVisibility(View.GONE);
                // Only a non-null result with at least one tab counts; otherwise the loader is
                // hidden and the earlier content stays as it was.
                boolean resultSuccess = result != null && result.getData() != null && result.getData().size() > 0;
                if(resultSuccess){
                    mLeftItemList.clear();
                    mLeftItemList.addAll(result.getData());
                    // The first tab is marked selected so the left column highlights the same tab
                    // that initRight(get(0)) shows below.
                    mLeftItemList.get(0).setSelected(true);
                    // Only each tab's flat matchTeam list is visited here; group participators are
                    // left untouched.
                    for (ChooseAttentionTeamBean leftItem : mLeftItemList) {
                        List<TeamBean> leftItemTeams = leftItem.getMatchTeam();
                        for (TeamBean leftItemTeam : leftItemTeams) {
                            // teamOrPlayer is set to the inverse of isTeam, e.g. isTeam 0 gives
                            // teamOrPlayer 1 and isTeam 1 gives 0.
                            if(leftItemTeam.getIsTeam()==0){
                                leftItemTeam.setTeamOrPlayer(1);
                            }else {
                                leftItemTeam.setTeamOrPlayer(0);
                            }

                        }

                    }
                    mLeftItemAdapter.notifyDataSetChanged();
                    // initRight runs synchronously and calls colseRightView, which hides this
                    // loader again before the frame is drawn.
                    llRightLoading.setVisibility(View.VISIBLE);
                    initRight(mLeftItemList.get(0));
                    // Runs after the tabs are stored because it reads the follow status from
                    // mLeftItemList.
                    initAttentionAdapter();
                }

            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                loadDialog.setVisibility(View.GONE);
                // Failure only hides the loader and shows a toast; no retry happens until the next
                // login or logout change.
                showToast("onFailed");
            }

            @Override
            public void onCancel(org.xutils.common.Callback.CancelledException cancelledException) {

            }

            @Override
            public void onDone() {

            }

            @Override
            public boolean onObjectCache(BaseListBean<ChooseAttentionTeamBean> cached) {
                return false;
            }
        });
    }

    /**
     * Shows a flat tab: it switches the pane to a 4-column grid on mRightAdapter, then shows
     * either the grid or the empty view. A null list and an empty list both lead to the empty
     * view.
     */
    private void initRightDataNormal(List<TeamBean> result) {
        colseRightView();
        MethodBean.setRvGridLayout(rvRightItem,this,4);
        rvRightItem.setAdapter(mRightAdapter);
        if(result!=null&&result.size()>0){
            rvRightItem.setVisibility(View.VISIBLE);
            mRightListItem.clear();
            mRightListItem.addAll(result);
            mRightAdapter.updateList();
        }else {
            rvRightNull.setVisibility(View.VISIBLE);
        }
    }

    /**
     * isGroup 1 selects the grouped layout; any other value shows the flat matchTeam list.
     */
    private void initRight(ChooseAttentionTeamBean chooseAttentionTeamBean) {
        if(chooseAttentionTeamBean.getIsGroup()==1){
            initRightDataGroup(chooseAttentionTeamBean.getGroups());
        }else {
            initRightDataNormal(chooseAttentionTeamBean.getMatchTeam());
        }
    }

    /**
     * Shows a grouped tab as a vertical list, one row per group, with each row holding its own
     * grid; null or empty groups show the empty view.
     */
    private void initRightDataGroup(List<ChooseAttentionTeamBean.GroupBean> groups) {
        colseRightView();
        MethodBean.setRvNoExceptionVertical(rvRightItem,this);
        rvRightItem.setAdapter(mRightAdapterGroup);
        if(groups!=null&&groups.size()>0){
            rvRightItem.setVisibility(View.VISIBLE);
            mRightListItemGroup.clear();
            mRightListItemGroup.addAll(groups);
            mRightAdapterGroup.updateList();
        }else {
            rvRightNull.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Hides the grid, the empty view and the loader, so each initRight call starts from nothing
     * visible and then shows exactly one of grid or empty view.
     */
    private  void colseRightView(){
        rvRightItem.setVisibility(View.GONE);
        rvRightNull.setVisibility(View.GONE);
        llRightLoading.setVisibility(View.GONE);
    }
    /**
     * Copies teamBean's status to every entry with the same id and name in every tab, flat lists
     * and group participators alike. For example, a team listed both in a flat tab and inside a
     * group of another tab is updated in both places, so both grids draw the same state. Matching
     * needs both id and name, while initAttentionAdapter deduplicates by id alone.
     */
    private void changeStatus(TeamBean teamBean){
        for (ChooseAttentionTeamBean leftItem : mLeftItemList) {
            List<TeamBean> matchTeam = leftItem.getMatchTeam();
            List<ChooseAttentionTeamBean.GroupBean> groups = leftItem.getGroups();
            for (TeamBean bean : matchTeam) {
                if(bean.getId().equals(teamBean.getId())&&bean.getName().equals(teamBean.getName())){
                    bean.setIsAttention(teamBean.getIsAttention());
                }
            }
            for (ChooseAttentionTeamBean.GroupBean group : groups) {
                List<TeamBean> participators = group.getMatchParticipator();
                for (TeamBean bean : participators) {
                    if(bean.getId().equals(teamBean.getId())&&bean.getName().equals(teamBean.getName())){
                        bean.setIsAttention(teamBean.getIsAttention());
                    }
                }
            }
        }
    }
    /**
     * Builds the chosen strip from every tab, grouped or not, keeping only status 1 items; the id
     * map stops a team listed in several tabs from being added twice. Both are cleared first, so a
     * reload after login starts from the new data only.
     */
    private void initAttentionAdapter() {
        mAttentionList.clear();
        mAttentMap.clear();
        for (int i = 0; i < mLeftItemList.size(); i++) {
            ChooseAttentionTeamBean chooseAttentionTeamBean = mLeftItemList.get(i);
            // A tab's isGroup value decides which list is scanned: grouped tabs contribute only
            // their participators, and other tabs only their matchTeam.
            if(chooseAttentionTeamBean.getIsGroup()==1){
                List<ChooseAttentionTeamBean.GroupBean> groups = chooseAttentionTeamBean.getGroups();
                if(groups!=null){
                    for (ChooseAttentionTeamBean.GroupBean group : groups) {
                        List<TeamBean> participators = group.getMatchParticipator();
                        if(participators!=null){
                            for (TeamBean teamBean : participators) {
                                if(teamBean.getIsAttention()==1){
                                    if(!mAttentMap.containsKey(teamBean.getId())){
                                        mAttentionList.add(teamBean);
                                        mAttentMap.put(teamBean.getId(), teamBean);
                                    }
                                }
                            }
                        }
                    }
                }
            }else {
                List<TeamBean> teams = chooseAttentionTeamBean.getMatchTeam();
                if(teams!=null){
                    for (TeamBean bean : teams) {
                        if(bean.getIsAttention()==1){
                            if(!mAttentMap.containsKey(bean.getId())){
                                mAttentionList.add(bean);
                                mAttentMap.put(bean.getId(), bean);
                            }
                        }

                    }
                }
            }

        }
        // Redraws the strip from the rebuilt list.
        attentionAdapter.updateList();
    }

    private void initView() {
        loadDialog=(LinearLayout) findViewById(R.id.chooseTeamDialog);

        titleBar= (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("选择关注");
        titleBar.autoSize();
        // Setup mode: the next-step button requires at least one followed entry, then opens the
        // home-team screen with mAttentionList and finishes; the finish also sends the result to
        // the caller.
        if(startCode!= 0){
            titleBar.setTvRightText("下一步", new CustomTitleBar.RightClickListener() {
                @Override
                public void OnRightClickListener(LRTextView textView) {
                    if(mAttentionList.size()==0){
                        showToast("请选择添加一个关注球队或球员！");
                    }else{
                        SeleteHomeTeamActivity.lauch(mContext,mAttentionList,null);
                        finish();
                    }
                }
            });
        }else {
            // Normal mode: the button just closes the screen.
            titleBar.setTvRightText("完成", new CustomTitleBar.RightClickListener() {
                @Override
                public void OnRightClickListener(LRTextView textView) {
                    finish();
                }
            });
        }

        rvLeftItem = (RecyclerView) findViewById(R.id.rvMatchKind);
        MethodBean.setRvVertical(rvLeftItem,this);
        // Left column adapter over mLeftItemList; currentPos keeps the tapped tab's position.
        mLeftItemAdapter = new BaseRecycleViewAdapter<ChooseAttentionTeamBean>(this,R.layout.one_item, mLeftItemList) {
            private int currentPos=0;

            @Override
            public void convert(final BaseViewHolder holder, final ChooseAttentionTeamBean dataBean) {
                RelativeLayout rlLeftItemHometeam= (RelativeLayout) holder.getView(R.id.rlLeftItem_hometeam);
                MethodBean.setViewWidthAndHeightRelativeLayout(rlLeftItemHometeam,
                        style_2.find_style_132,style_2.find_style_100);
                LRTextView left_color = (LRTextView) holder
                        .getView(R.id.left_color);
                MethodBean.setViewWidthAndHeightRelativeLayout(left_color,
                        style_2.find_style_10,style_2.find_style_100);
                LRTextView lvshow_item = (LRTextView) holder
                        .getView(R.id.lvshow_item);
                MethodBean.setTextViewSize_28(lvshow_item);
                // Text width is 132 minus the 10 used by the color bar, so bar and text together
                // fill the 132-wide row.
                MethodBean.setViewWidthAndHeightRelativeLayout(lvshow_item,
                        style_2.find_style_132-style_2.find_style_10,style_2.find_style_100);
                // The selected tab gets the color bar and a white background. INVISIBLE rather
                // than GONE keeps the bar's space, so the text does not shift between states.
                if (dataBean.isSelected()) {
                    left_color.setVisibility(View.VISIBLE);
                    lvshow_item.setBackgroundResource(R.color.white);
                } else {
                    left_color.setVisibility(View.INVISIBLE);
                    lvshow_item
                            .setBackgroundResource(R.color.color_F2F2F2);
                }
                lvshow_item.setText(dataBean.getMatchKind());
                lvshow_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deselect every tab before marking the tapped row, so only one tab is ever
                        // marked selected.
                        for (ChooseAttentionTeamBean leftItem : mLeftItemList) {
                            leftItem.setSelected(false);
                        }
                        dataBean.setSelected(true);
                        // The position is read from the holder at click time, not at bind time, so
                        // it stays correct after the list has changed.
                        currentPos=holder.getAdapterPosition();
                        // Rebinding every row clears the highlight from the previously selected
                        // tab.
                        updateList();
                        llRightLoading.setVisibility(View.VISIBLE);
                        initRight(mLeftItemList.get(currentPos));
                    }
                });

            }
        };
        rvLeftItem.setAdapter(mLeftItemAdapter);
        rvRightItem = (RecyclerView) findViewById(R.id.rvMatchTeam);
        rvRightNull=(RelativeLayout) findViewById(R.id.rlNull);
        llRightLoading=(LinearLayout) findViewById(R.id.llLoading);
        // The flat-grid adapter is built once over mRightListItem; later tabs only refill that
        // list.
        mRightAdapter=getRightAdapter(mRightListItem);
        LRTextView tvAttentStyle= (LRTextView) findViewById(R.id.tvAttentStyle);
        MethodBean.setTextViewSize_26(tvAttentStyle);
        MethodBean.setViewWidthAndHeightRelativeLayout(tvAttentStyle,
                style_2.find_style_132,style_2.find_style_100);
        rvAlreadyChoose= (RecyclerView) findViewById(R.id.rvAlreadyChoose);
        MethodBean.setRvHorizontal(rvAlreadyChoose,this);
        // Strip of followed entries, each shown as a 66x66 round logo.
        attentionAdapter = new BaseRecycleViewAdapter<TeamBean>(this,R.layout.item_image,mAttentionList) {
            @Override
            public void convert(BaseViewHolder holder, TeamBean t) {
                LRImageView ivAttentionTeam = (LRImageView) holder.getView(R.id.ivAttentionTeam);
                RelativeLayout rlImgView= (RelativeLayout) holder.getView(R.id.rlImgView);
                MethodBean.setViewMarginWithRelative(true,rlImgView,
                        style_2.find_style_66,style_2.find_style_66,0,MethodBean.calWidth(22),
                        MethodBean.calWidth(22),MethodBean.calWidth(22));
                ivAttentionTeam.loadRoundImageWithDefault(t.getLogo(), ConstantsBean.DEFAULTE_IMAGE);

            }
        };
        rvAlreadyChoose.setAdapter(attentionAdapter);
        // Each group row, when bound, builds a fresh grid adapter over that group's participators.
        // Those beans are the ones held in mLeftItemList, so taps in a group change the same
        // objects that changeStatus and initAttentionAdapter read.
        mRightAdapterGroup= new BaseRecycleViewAdapter<ChooseAttentionTeamBean.GroupBean>(this, R.layout.item_hometeam_choose_group, mRightListItemGroup) {
            @Override
            public void convert(BaseViewHolder holder, ChooseAttentionTeamBean.GroupBean name) {
                LRTextView tvGroupName= (LRTextView) holder.getView(R.id.tvGroupName);
                RecyclerView rvMatchTeam= (RecyclerView) holder.getView(R.id.rvMatchTeam);
                MethodBean.setRvGridLayout(rvMatchTeam,mContext,4);
                MethodBean.setTextViewSize_24(tvGroupName);
                tvGroupName.setText(name.getGroupName());
                BaseRecycleViewAdapter rightAdapter=getRightAdapter(name.getMatchParticipator());
                rvMatchTeam.setAdapter(rightAdapter);
            }
        };
    }

    /**
     * 添加关注球队
     * @param teamBean
     */
    private void addAttentItem(final TeamBean teamBean,final int orignalstatus,final boolean wasAttentioned, final AttentionListner attentionListner){
        // Picks the favourite type from sport and kind. Sport 0 gives 5 for a team and 6
        // otherwise; sport 1 gives 7 and 8. For example, sportType 1 with isTeam 0 gives 8. Any
        // other sportType leaves the type at 0.
        int attentionType=0;
        int sportType = teamBean.getSportType();
        switch (sportType){
            case 0:
                if(teamBean.getIsTeam()==1){
                    attentionType=5;
                }else {
                    attentionType=6;
                }
                break;
            case 1:
                if(teamBean.getIsTeam()==1){
                    attentionType=7;
                }else {
                    attentionType=8;
                }
                break;
        }
        // Sends the entry id, the type and wasAttentioned. The listener receives the bean with the
        // status it had before the tap, so the caller can choose between follow and unfollow on
        // success and restore the status on failure.
        OperationManagementTools.userFarouriteAction(mContext, teamBean.getId(), attentionType, wasAttentioned,
                "", new ActionCallBack() {
                    @Override
                    public void onSuccess(String successStr) {
                        if(attentionListner!=null){
                            attentionListner.onSuccess(teamBean,orignalstatus);
                        }
                    }

                    @Override
                    public void onFailed(String errStr) {
                        if(attentionListner!=null){
                            attentionListner.onFailed(teamBean,orignalstatus);
                        }
                        // An empty error text falls back to a generic failure message.
                        if(TextUtils.isEmpty(errStr)){
                            showToast("操作失败!");
                        }else {
                            showToast(errStr);
                        }
                    }
                });
    }
    @Override
    protected void onResume() {
        // Reloads once per login or logout. The flag is cleared first, so later resumes do not
        // reload again, and follow states are refreshed for the current user.
        if(hasChanged){
           hasChanged=false;
            initData();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        BroadCastUtils.unRegist(mContext,broadUtils);
        super.onDestroy();
    }

    /**
     * Builds a grid adapter over the given list; it serves both the flat tab grid and every group
     * row's inner grid. The view fields are reassigned on each convert, so they always refer to
     * the row currently being bound.
     */
    private BaseRecycleViewAdapter getRightAdapter(List<TeamBean> mRightListItem) {
        BaseRecycleViewAdapter rightAdapter = new BaseRecycleViewAdapter<TeamBean>(this, R.layout.item_hometeam_choose, mRightListItem) {
            private RelativeLayout rllInside=null,rllRightBottom=null;
            private LRImageView ivSelected;
            private ProgressBar progressBar;
            private LRImageView ivTeamLogo;
            private LRTextView tvName;
            private RelativeLayout rlImage;

            @Override
            public void convert(BaseViewHolder holder, TeamBean t) {

                rllInside= (RelativeLayout) holder.getView(R.id.rlImageInside);
                MethodBean.setViewWidthAndHeightRelativeLayout(rllInside,
                        style_2.find_style_88,style_2.find_style_88);
                ivSelected= (LRImageView) holder.getView(R.id.ivSelected);
                MethodBean.setViewMarginWithRelative(true,ivSelected,
                        style_2.find_style_44,style_2.find_style_44, MethodBean.calWidth(0), MethodBean.calWidth(0),0,0);
                progressBar= (ProgressBar) holder.getView(R.id.processing);
                MethodBean.setViewMarginWithRelative(true,progressBar,
                        style_2.find_style_44,style_2.find_style_44, MethodBean.calWidth(0), MethodBean.calWidth(0),0,0);
                ivTeamLogo= (LRImageView) holder.getView(R.id.ivTeamLogo);
                MethodBean.setViewWidthAndHeightRelativeLayout(ivTeamLogo,
                        style_2.find_style_88,style_2.find_style_88);
                // isTeam chooses which default image shows when the logo cannot be loaded.
                if(t.getIsTeam()==0){
                    ivTeamLogo.loadRoundImageWithDefault(t.getLogo(),ConstantsBean.DEFAULTE_TEAMICON);
                }else {
                    ivTeamLogo.loadRoundImageWithDefault(t.getLogo(),ConstantsBean.DEFAULTE_PLARICON);

                }

                rlImage= (RelativeLayout) holder.getView(R.id.rlImage);
                MethodBean.setViewMarginWithRelative(true,rlImage,
                        style_2.find_style_122,style_2.find_style_122,0,MethodBean.calWidth(38),0,MethodBean.calWidth(16));
                rllRightBottom= (RelativeLayout) holder.getView(R.id.rightbottom);
                MethodBean.setViewMarginWithRelative(true,rllRightBottom,
                        MethodBean.calWidth(137),MethodBean.calWidth(130), 0, MethodBean.calWidth(38),0,MethodBean.calWidth(16));
                // Status 0 is not followed (white circle, no tick), 1 is followed (yellow circle
                // and tick), and 2 is a request in progress (spinner). Any other value changes
                // nothing, so the row keeps whatever state it had when recycled.
                switch (t.getIsAttention()){
                    case 0:
                        rlImage.setBackgroundResource(R.drawable.circle_textview_white);
                        ivSelected.setVisibility(View.INVISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        rlImage.setBackgroundResource(R.drawable.circle_textview_yellow);
                        ivSelected.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        rlImage.setBackgroundResource(R.drawable.circle_textview_white);
                        ivSelected.setVisibility(View.INVISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                }
                holder.getView(R.id.rlImage).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps on a pending entry are ignored, so only one request runs per entry
                        // at a time.
                        if(t.getIsAttention()==2){
                            return;
                        }
                        // Without a login the account screen opens and the status stays unchanged;
                        // the login broadcast later triggers a reload in onResume.
                        if(!UserDataManager.isLogin()){
                            AccountActivity.lauch(mContext);
                            return;
                        }
                        // Status 2 was rejected above, so wasAttentioned is true only for status
                        // 1. The original status is kept to restore it on failure.
                        final boolean wasAttentioned=t.getIsAttention()!=0;
                        final int orignalstatus = t.getIsAttention();
                        // The pending status and both adapter refreshes make the spinner appear
                        // before the request is sent.
                        t.setIsAttention(2);
                        mRightAdapter.notifyDataSetChanged();
                        mRightAdapterGroup.notifyDataSetChanged();
                        int adapterPosition = holder.getAdapterPosition();
                        updateItem(adapterPosition);
                        addAttentItem(t,orignalstatus,wasAttentioned, new AttentionListner() {
                            @Override
                            public void onSuccess(TeamBean teamBean, int orignalstatus) {
                                // A successful tap on a followed entry unfollows it: it is set to
                                // 0, removed from the strip and the cache, and a removal broadcast
                                // is sent. Any other original status follows the entry: it is set
                                // to 1, added to the strip only if absent, saved to the cache, and
                                // broadcast.
                                if(orignalstatus==1){//已关注,关注变成未关注
                                    teamBean.setIsAttention(0);
                                    mAttentionList.remove(teamBean);
                                    CacheManager.delFindHomeTeamItem(teamBean);
                                    //发送广播删除球队或球员
                                    BroadCastUtils.sendRemoveTeamBean(mContext,teamBean);
                                }else {//未关注,未关注变成关注
                                    teamBean.setIsAttention(1);
                                    if(!mAttentionList.contains(teamBean)){
                                        mAttentionList.add(teamBean);
                                    }
                                    CacheManager.saveFindHomeTeamItem(teamBean);
                                    //发送关注属性广播
                                    BroadCastUtils.sendAttentTeamBean(mContext,teamBean);
                                }

                                //更新已添加数据适配器
                                attentionAdapter.updateList();
                                //更改所有包含该球队（球员）的状态
                                changeStatus(teamBean);
                                mRightAdapter.notifyDataSetChanged();
                                mRightAdapterGroup.notifyDataSetChanged();
                                // Records that at least one follow change succeeded on this
                                // screen.
                                attentionChanged=true;
                            }

                            @Override
                            public void onFailed(TeamBean teamBean, int orignalstatus) {
                                    // Failure puts back the pre-tap status everywhere the entry
                                    // appears; addAttentItem has already shown the error toast.
                                    teamBean.setIsAttention(orignalstatus);
                                    attentionAdapter.updateList();
                                    changeStatus(teamBean);
                                    mRightAdapter.notifyDataSetChanged();
                                    mRightAdapterGroup.notifyDataSetChanged();
                            }
                        });
                    }
                });

                tvName = (LRTextView) holder.getView(R.id.tvTeamName);
                MethodBean.setTextViewSize_24(tvName);
                tvName.setText(t.getName());
            }
        };
        return rightAdapter;
    }

    /**
     * Receives the login and logout actions registered in onCreate and only raises hasChanged, so
     * the reload waits until this screen resumes instead of running while it is hidden. Other
     * actions are ignored.
     */
    class BroadUtils extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent==null){
                return;
            }
            String action = intent.getAction();
            switch (action){
                case "LOGIN":
                case "LOGOUT":
                    hasChanged=true;
                    break;
            }
        }
    }
    /**
     * Result callbacks for one follow or unfollow request; both receive the bean and the status it
     * had before the tap.
     */
    public interface AttentionListner{
        void onSuccess(TeamBean teamBean,int orignalstatus);
        void onFailed(TeamBean teamBean,int orignalstatus);
    }
}
