/*
 * Lets the user pick one home team from the teams they follow, shown as a four-column grid whose
 * first row is always a "none" entry with id "-1". The launch intent's list and current home team
 * seed mAttentionList, which the adapter renders directly, so each change to the list is followed
 * by a notify call. A RESULT_OK for request 3002 reloads the list from the server, and add/remove
 * broadcasts keep it in step while the screen is open. Selection lives in each bean's click flag,
 * tracked by currentPos for tapping and by cuttentItem for saving. Save either sends a favourite
 * action through OperationManagementTools or, when "none" is chosen with no earlier home team,
 * only broadcasts the choice, and then closes the screen.
 */
package com.norrilin.nnleraylib.lrnative.activity.team;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.mainteam.HomeTeamTabsBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import org.xutils.common.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeleteHomeTeamActivity extends BaseActivity {
    public static final String broadcastCode = "SeleteHomeTeamActivity";
    /**
     * Home team as last known to the server: set from the intent or a reload and replaced on a
     * successful save; saving "none" while this is set turns into a delete of its id.
     */
    private TeamBean mHomeBean;
    private RecyclerView rvHomeTeam;
    private BaseRecycleViewAdapter<TeamBean> mHomeAdapter;
    /**
     * Backing list handed to the adapter in initView; initData, getNetData, row taps and the
     * receiver all change it in place, so it is never reassigned, only cleared, refilled or
     * edited.
     */
    private List<TeamBean> mAttentionList = new ArrayList<>();
    /**
     * Adapter position of a row bound with its click flag set; it is written during binding, not
     * on tap, and read by upHomeTeamData to pick the team to save. It starts at 0, the "none" row.
     */
    private int cuttentItem = 0;
    //点击的当前位置
    private int currentPos = 0;

    /**
     * The list is cast to Serializable for the extra, so a List implementation that is not
     * serializable fails here with a ClassCastException; both extras are read back under the same
     * keys in initData, and a null home team leaves "none" selected.
     */
    public static void lauch(Activity context, List<TeamBean> mAttentionList, TeamBean homeBean) {
        Intent intent = new Intent(context, SeleteHomeTeamActivity.class);
        intent.putExtra("mUpAattentionList", (Serializable) mAttentionList);
        intent.putExtra("homeTeamId", homeBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selete_home_team);
        // initView has to come first: it creates mHomeAdapter, which initData notifies at its end.
        initView();
        initData();
        IntentFilter filter = new IntentFilter();
        BroadCastUtils.addAttentTeamBean(filter);
        BroadCastUtils.addRemoveTeamBean(filter);
        // Registered here and unregistered in finish(), or in onDestroy when the screen is
        // destroyed without finish(), e.g. on rotation.
        BroadCastUtils.regist(this, broadCast, filter);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Serializable mUpAattentionListSer = getIntent().getSerializableExtra("mUpAattentionList");
        Serializable homeTeamSer = getIntent().getSerializableExtra("homeTeamId");
        List<TeamBean> mUpAattentionList = null;
        TeamBean homeTeamBean = null;

        if (mUpAattentionListSer != null) {
            mUpAattentionList = (List<TeamBean>) mUpAattentionListSer;
        }

        if (homeTeamSer != null) {
            homeTeamBean = (TeamBean) homeTeamSer;
        }

        // Only beans with isTeamLocal() are kept. For example, incoming [X, H, Y] where Y is not
        // local and H is the home team gives [X, H]; H is then removed and put back in front,
        // ending as [none, H, X] with currentPos 1.
        if (mUpAattentionList != null) {
            for (TeamBean bean : mUpAattentionList) {
                if (bean.isTeamLocal()) {
                    mAttentionList.add(bean);
                }
            }
            //移除选中的球队
            int index = -1;
            // Every kept team except the home team loses its click flag, so the single selected
            // row is set by the code below.
            for (int i = 0; i < mAttentionList.size(); i++) {
                //有主队
                if (homeTeamBean != null && mAttentionList.get(i).getId().equals(homeTeamBean.getId())) {
                    index = i;
                } else {
                    mAttentionList.get(i).setClick(false);
                }
            }

            if (index != -1) {
                mAttentionList.remove(index);
            }
        }

        /*在首位添加一个无主队 */
        TeamBean nullBean = new TeamBean();
        nullBean.setId("-1");
        // The home team goes to index 0 here and is pushed to 1 when the "none" entry is put in
        // front, which is why currentPos is 1; without a home team currentPos stays 0 on the
        // "none" row.
        if (homeTeamBean != null) {
            homeTeamBean.setClick(true);
            currentPos = 1;
            mAttentionList.add(0, homeTeamBean);
            mHomeBean = homeTeamBean;
        } else {
            nullBean.setClick(true);
        }

        nullBean.setName("无");
        mAttentionList.add(0, nullBean);

        mHomeAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.getRootView().findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setTitle("你最爱的球队");
        titleBar.autoSize();
        titleBar.setTvRightText("保存", new CustomTitleBar.RightClickListener() {
            @Override
            public void OnRightClickListener(LRTextView lrTextView) {
                // The right-hand title text acts as the save button and is the only caller of
                // upHomeTeamData.
                upHomeTeamData();
            }
        });
        rvHomeTeam = (RecyclerView) findViewById(R.id.rvHomeTeam);
        MethodBean.setRvGridLayout(rvHomeTeam, SeleteHomeTeamActivity.this, 4);
        mHomeAdapter = new BaseRecycleViewAdapter<TeamBean>(SeleteHomeTeamActivity.this, R.layout.item_hometeam_choose, mAttentionList) {
            private RelativeLayout rlchooseMainItem;
            private RelativeLayout rllInside;
            private RelativeLayout rlImage;
            private LRImageView ivSelected;
            private ProgressBar progressBar;
            private LRImageView ivTeamLogo;
            private RelativeLayout rllRightBottom;

            @Override
            public void convert(final BaseViewHolder holder, final TeamBean matchParticipatorBean) {
                rlchooseMainItem = (RelativeLayout) holder.getView(R.id.rlchooseMainItem);
                // Each cell is a quarter of WIDTH wide, matching the four grid columns set above.
                MethodBean.setViewWidthAndHeightRelativeLayout(rlchooseMainItem, WxApplication.WIDTH / 4, 0);

                rllInside = (RelativeLayout) holder.getView(R.id.rlImageInside);
                MethodBean.setViewWidthAndHeightRelativeLayout(rllInside, style_2.find_style_88, style_2.find_style_88);

                ivSelected = (LRImageView) holder.getView(R.id.ivSelected);
                MethodBean.setViewMarginWithRelative(true, ivSelected, style_2.find_style_44, style_2.find_style_44, MethodBean.calWidth(0), MethodBean.calWidth(0), 0, 0);
                progressBar = (ProgressBar) holder.getView(R.id.processing);
                MethodBean.setViewMarginWithRelative(true, progressBar, style_2.find_style_44, style_2.find_style_44, MethodBean.calWidth(0), MethodBean.calWidth(0), 0, 0);
                ivTeamLogo = (LRImageView) holder.getView(R.id.ivTeamLogo);
                MethodBean.setViewWidthAndHeightRelativeLayout(ivTeamLogo, style_2.find_style_88, style_2.find_style_88);
                rlImage = (RelativeLayout) holder.getView(R.id.rlImage);
                MethodBean.setViewMarginWithRelative(true, rlImage, style_2.find_style_122, style_2.find_style_122, 0, MethodBean.calWidth(38), 0, MethodBean.calWidth(16));
                rllRightBottom = (RelativeLayout) holder.getView(R.id.rightbottom);
                MethodBean.setViewMarginWithRelative(true, rllRightBottom, MethodBean.calWidth(137), MethodBean.calWidth(130), 0, MethodBean.calWidth(38), 0, MethodBean.calWidth(16));
                //判断主队的选中状态
                if (matchParticipatorBean.isClick()) {
                    ivSelected.setVisibility(View.VISIBLE);
                    cuttentItem = holder.getAdapterPosition();
                    rlImage.setBackgroundResource(R.drawable.circle_textview_yellow);
                } else {
                    ivSelected.setVisibility(View.INVISIBLE);
                    rlImage.setBackgroundResource(R.drawable.circle_textview_white);
                }

                //第一个不显示球队图标
                if (holder.getAdapterPosition() == 0 && matchParticipatorBean.getId().equals("-1")) {
                    ivTeamLogo.loadRoundImageWithDefault("", R.drawable.logo_not);
                } else {
                    ivTeamLogo.loadRoundImageWithDefault(matchParticipatorBean.getLogo(), ConstantsBean.DEFAULTE_IMAGE);
                }

                holder.getView(R.id.rlImage).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Entries with getTeamOrPlayer() equal to 1 are refused with a toast,
                        // leaving the selection as it was.
                        if (matchParticipatorBean.getTeamOrPlayer() == 1) {
                            showToast("不能设置球员为主队！");
                            return;
                        }

                        // Selection moves by flag: the old row at currentPos is cleared before the
                        // tapped row is set. For example, in [none, A, B, C] with A selected,
                        // tapping C clears index 1, sets index 3, and once the refresh rebinds the
                        // rows cuttentItem becomes 3.
                        mAttentionList.get(currentPos).setClick(false);
                        currentPos = holder.getAdapterPosition();
                        mAttentionList.get(currentPos).setClick(true);
                        mHomeAdapter.updateList();
                    }
                });

                ((LRTextView) holder.getView(R.id.tvTeamName)).setText(matchParticipatorBean.getName());
            }
        };
        rvHomeTeam.setAdapter(mHomeAdapter);

        ((LRTextView) findViewById(R.id.TvSeleteOteher)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseAttentionTeamActivity.lauch(mContext);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for request 3002 reloads the list from the server; any other code or
        // result is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3002:
                    getNetData();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取网络请求数据接口
     */
    private void getNetData() {
        NetWorkFactory_2.getHomeTeamTabs(mContext, new RequestService.ObjectCallBack<HomeTeamTabsBean>() {
            @Override
            public boolean onObjectCache(BaseBean<HomeTeamTabsBean> cache) {
                return false;
            }

            @Override
            public void onWin(BaseBean<HomeTeamTabsBean> result) {
                // A null reply or missing data leaves the current list untouched; the failure,
                // cancel and completion handlers are empty, so an error changes nothing on screen
                // either.
                if (result != null && result.getData() != null) {
                    boolean hasHome = result.getData().getHomeTeam() != null;
                    boolean hasList = result.getData().getList() != null && result.getData().getList().size() > 0;
                    TeamBean home = result.getData().getHomeTeam();
                    // This bean becomes the "none" entry at row 0 and is flagged only when the
                    // reply has no home team.
                    TeamBean bean = new TeamBean();
                    // The old list is cleared so the reply is laid out from scratch.
                    mAttentionList.clear();
                    currentPos = 0;

                    // Layout mirrors initData: home team at 1 and selected, "none" at 0, then
                    // followed teams; unlike initData the server list is taken whole, with no
                    // isTeamLocal filter and no removal of the home team.
                    if (hasHome) {
                        home.setClick(true);
                        currentPos = 1;
                        mHomeBean = home;
                        mAttentionList.add(0, home);
                    } else {
                        bean.setClick(true);
                    }
                    bean.setId("-1");
                    bean.setName("无");
                    //刷新添加一个无主队在首位
                    mAttentionList.add(0, bean);
                    //有关注球队就加入列表
                    if (hasList) {
                        mAttentionList.addAll(result.getData().getList());
                        // Followed teams whose id equals the home team's id are flagged as
                        // selected as well, while currentPos still points at index 1.
                        for (int i = 0; i < mAttentionList.size(); i++) {
                            if (home!=null&& mAttentionList.get(i).getId().equals(home.getId())) {
                                mAttentionList.get(i).setClick(true);
                            }
                        }
                    }
                    mHomeAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    /**
     * 保存主队数据
     */
    private void upHomeTeamData() {
        // The bounds check guards cuttentItem against a list that shrank after the position was
        // recorded, for example after a removal broadcast.
        if (mAttentionList.size() > cuttentItem && mAttentionList.get(cuttentItem) != null) {
            //上传的ID
            String id = mAttentionList.get(cuttentItem).getId();
            boolean isDelecte = false;
            // Choosing "none" has two outcomes: with a saved home team its id is sent as a delete;
            // with none saved, nothing goes to the server and the "none" bean is broadcast
            // directly before closing.
            if (mAttentionList.get(cuttentItem).getId().equals("-1")) {
                if (mHomeBean != null) {
                    id = mHomeBean.getId();
                    isDelecte = true;
                } else {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("intent_HomeBean", mAttentionList.get(cuttentItem));
                    BroadCastUtils.sendSetHomeTeamAction(mContext, mIntent);
                    finish();
                    return;
                }
            }

            // The action code is 9 when getSportType() is 0, and 10 for every other sport type;
            // a delete takes it from the old home team, since the "none" entry has no sport type.
            OperationManagementTools.userFarouriteAction(mContext, id,
                    (isDelecte ? mHomeBean : mAttentionList.get(cuttentItem)).getSportType() == 0 ? 9 : 10, isDelecte, "", new ActionCallBack() {
                        // On success the chosen row becomes mHomeBean and is broadcast as the new
                        // home team, the "none" bean included after a delete, and the screen
                        // closes; on failure it stays open with the error shown, so the user can
                        // retry.
                        @Override
                        public void onSuccess(String message) {
                            showToast(message);
                            mHomeBean = mAttentionList.get(cuttentItem);
                            Intent mIntent = new Intent();
                            mIntent.putExtra("intent_HomeBean", mAttentionList.get(cuttentItem));
                            BroadCastUtils.sendSetHomeTeamAction(mContext, mIntent);
                            finish();
                        }

                        @Override
                        public void onFailed(String error) {
                            showToast(error);
                        }
                    });
        }
    }

    /**
     * Keeps the grid in step with follow changes made elsewhere while this screen is open; both
     * cases act only on beans whose isTeamLocal() is true and match entries by both id and teamId.
     */
    private BroadcastReceiver broadCast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "removeTeamBean":

                    Serializable teambeanSerilizable = intent.getSerializableExtra("removeTeam");
                    if (teambeanSerilizable != null) {
                        TeamBean removeTeamBean = (TeamBean) teambeanSerilizable;
                        if (removeTeamBean.isTeamLocal()) {
                            for (TeamBean db : mAttentionList) {
                                if (db.getId().equals(removeTeamBean.getId()) && db.getTeamId().equals(removeTeamBean.getTeamId())) {
                                    // If the removed team was selected, the selection moves to row
                                    // 0, the "none" entry; a row removed above it moves it up one.
                                    if (db.isClick()) {
                                        // Example: in [none, A, B, C] with B selected at 2,
                                        // removing A moves currentPos to 1, still on B; removing B
                                        // instead flags row 0 and sets currentPos to 0.
                                        mAttentionList.get(0).setClick(true);
                                        currentPos = 0;
                                    } else if (mAttentionList.indexOf(db) < currentPos) {
                                        currentPos--;
                                    }
                                    // The loop breaks right after this removal, because continuing
                                    // a for-each over a list it has just modified could throw
                                    // ConcurrentModificationException.
                                    mAttentionList.remove(db);
                                    mHomeAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }

                    break;

                case "attentTeamBean":
//同步关注到页面
                    Serializable addAattentionSerilizable = intent.getSerializableExtra("AddHomeTeam");
                    if (addAattentionSerilizable != null) {
                        TeamBean addAattentionBean = (TeamBean) addAattentionSerilizable;
                        if (addAattentionBean.isTeamLocal()) {
                            boolean isHave = false;
                            for (TeamBean db : mAttentionList) {
                                if (db.getId().equals(addAattentionBean.getId()) && db.getTeamId().equals(addAattentionBean.getTeamId())) {
                                    isHave = true;
                                    break;
                                }
                            }
                            // New follows are appended after every existing row, so currentPos and
                            // the selection stay valid; a team already present with the same id
                            // and teamId is ignored.
                            if (!isHave) {
                                mAttentionList.add(addAattentionBean);
                                mHomeAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void finish() {
        BroadCastUtils.unRegist(this, broadCast);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // onDestroy also runs after finish(), so a normal close reaches unRegist a second time
        // here.
        BroadCastUtils.unRegist(this, broadCast);
        super.onDestroy();
    }
}
