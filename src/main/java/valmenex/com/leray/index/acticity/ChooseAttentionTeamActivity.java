/*
 * Lets the user follow or unfollow teams, grouped by match kind. initData loads the kinds from the
 * server, the left list picks a kind, the right grid shows that kind's teams, and a horizontal
 * strip shows the followed teams. The grid holds the same TeamBean objects as the selected kind,
 * so a tap marks the shared bean pending; addAttentItem then sends the request, and the
 * AttentionListner callbacks settle the status, copy it to other kinds through changeStatus and
 * refresh the strip. Login or logout broadcasts mark the data stale, and onResume reloads it.
 * Leaving through the finish button or a key press hands the followed list back by broadcast and
 * by activity result.
 */
package valmenex.com.leray.index.acticity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.NaImageView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.mainteam.ChooseAttentionTeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.bean.mainteam.HomeTeamTabsBean;
import com.norrilin.nnleraylib.utlis.CacheManager;
import valmenex.com.leray_new.cachepack.UserDataManager;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.BroadCastUtils;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

public class ChooseAttentionTeamActivity extends BaseActivity {

    private BaseRecycleViewAdapter mLeftItemAdapter, mRightAdapter;
    /**
     * Match kinds returned by the server, each carrying its own list of TeamBean; the selected
     * flag marks the kind whose teams the right grid shows.
     */
    private List<ChooseAttentionTeamBean> mLeftItemList = new ArrayList<ChooseAttentionTeamBean>();
    /**
     * mRightListItem is filled with addAll, so it holds the selected kind's own TeamBean
     * references, and a status change made through the grid also changes that kind's beans.
     * mAttentionList feeds the followed-teams strip and the result built in setFinish.
     */
    private List<TeamBean> mRightListItem = new ArrayList<TeamBean>(),
            mAttentionList = new ArrayList<TeamBean>();
    private RecyclerView rvLeftItem, rvRightItem, rvAlreadyChoose;
    private RelativeLayout rvRightNull;
    private BaseRecycleViewAdapter attentionAdapter;

    private LinearLayout llRightLoading;
    private LinearLayout loadDialog;
    /**
     * Set by the login/logout receiver and consumed by onResume, which clears it and reloads. It
     * is separate from the setFinish parameter of the same name.
     */
    private boolean hasChanged = false;

    /**
     * Receives the tapped team together with its status before the tap (0 or 1), so onSuccess can
     * flip that status and onFailed can put it back.
     */
    public interface AttentionListner {
        void onSuccess(TeamBean mt, int originalAttention);

        void onFailed(TeamBean mt, int originalAttention);
    }

    /**
     * The filter built in onCreate adds the login and logout actions. The receiver only marks the
     * data as stale and leaves the reload to onResume, so nothing is rebuilt while the screen is
     * in the background.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            // Any action other than LOGIN or LOGOUT leaves hasChanged as it was.
            switch (intent.getAction()) {
                case "LOGIN":
                case "LOGOUT":
                    hasChanged = true;
                    break;

            }
        }
    };

    /**
     * Plain start with no result expected; callers that need the list returned by setFinish use
     * the requestCode overload instead.
     */
    public static void lauch(Context from) {
        Intent intent = new Intent(from, ChooseAttentionTeamActivity.class);
        from.startActivity(intent);
    }

    /**
     * Started for a result: setFinish replies with result code -1 (RESULT_OK) and the
     * followed-team extras.
     */
    public static void lauch(BaseActivity from, int requestCode) {
        Intent intent = new Intent(from, ChooseAttentionTeamActivity.class);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_attention_team);
        // initView has to run before initData, because initData shows loadDialog at once and its
        // callback fills the adapters and panels that initView creates.
        initView();
        IntentFilter intentFilter = new IntentFilter();
        BroadCastUtils.addLoginAction(intentFilter);
        BroadCastUtils.addLogoutAction(intentFilter);
        // Unregistered in onDestroy, so every exit path releases the receiver.
        BroadCastUtils.regist(this, broadcastReceiver, intentFilter);
        initData();
    }

    private void initData() {
        // Shown until the request answers; onWin and onFailed both hide it again.
        loadDialog.setVisibility(View.VISIBLE);
        NetWorkFactory_2.getHometeamTab(mContext, new RequestService.ListCallBack<ChooseAttentionTeamBean>() {
            @Override
            public boolean onObjectCache(BaseListBean<ChooseAttentionTeamBean> baseBeanBase) {
                return false;
            }

            @Override
            public void onWin(BaseListBean<ChooseAttentionTeamBean> baseBeanBase) {
                loadDialog.setVisibility(View.GONE);
                // A null bean, null data or an empty list leaves the previous kinds, grid and
                // strip untouched and shows no message.
                boolean isDataUseful = baseBeanBase != null && baseBeanBase.getData() != null
                        && baseBeanBase.getData().size() > 0;
                if (isDataUseful) {
                    mLeftItemList.clear();
                    mLeftItemList.addAll(baseBeanBase.getData());
                    // After each load the first kind is selected again, whatever kind was selected
                    // before. get(0) cannot fail here because isDataUseful required a non-empty
                    // list.
                    mLeftItemList.get(0).setSelected(true);
                    mLeftItemAdapter.notifyDataSetChanged();
                    // Shown here, then hidden again straight away by colseRightView inside
                    // initRightData, since the teams are already in memory.
                    llRightLoading.setVisibility(View.VISIBLE);
                    initRightData(mLeftItemList.get(0).getMatchTeam());
                    // Runs again on each reload and rebuilds the chosen list from the new data.
                    initAttentionAdapter();
                }

            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                loadDialog.setVisibility(View.GONE);
                // The toast shows the literal text onFailed; the throwable itself is not
                // displayed.
                showToast("onFailed");
            }

            @Override
            public void onCancel(Callback.CancelledException e) {

            }

            @Override
            public void onDone() {

            }
        });
    }

    private void initRightData(List<TeamBean> matchTeamBeen) {
        // Hides all three right-hand panels first, so exactly one of them ends up visible. A null
        // or empty list shows the empty panel and leaves the old items in mRightListItem behind
        // the hidden grid.
        colseRightView();
        if (matchTeamBeen != null && matchTeamBeen.size() > 0) {
            rvRightItem.setVisibility(View.VISIBLE);
            mRightListItem.clear();
            mRightListItem.addAll(matchTeamBeen);
            mRightAdapter.updateList();
        } else {
            rvRightNull.setVisibility(View.VISIBLE);
        }
    }

    private void colseRightView() {
        rvRightItem.setVisibility(View.GONE);
        rvRightNull.setVisibility(View.GONE);
        llRightLoading.setVisibility(View.GONE);
    }


    /**
     * 修改左边数据不在当前选中的j竞球类型中同一接口所获的的数据
     * @param item
     */
    private void changeStatus(TeamBean item) {
        // The same team id can appear in several kinds as separate objects. The selected kind is
        // skipped because the grid already changed its bean directly, and every other kind copies
        // the new status onto teams with a matching id. Example: id 9 listed in kinds 0 and 2 with
        // kind 0 selected; following it in the grid also sets kind 2's copy to 1. If no kind is
        // selected, currentSelect stays -1 and every kind is updated.
        int currentSelect = -1;
        for (int i = 0; i < mLeftItemList.size(); i++) {
            if (mLeftItemList.get(i).isSelected()) {
                currentSelect = i;
                break;
            }
        }

        for (int i = 0; i < mLeftItemList.size(); i++) {
            if (i == currentSelect) {
                continue;
            } else {
                for (int j = 0; j < mLeftItemList.get(i).getMatchTeam().size(); j++) {
                    if (mLeftItemList.get(i).getMatchTeam().get(j).getId().equals(item.getId())) {
                        mLeftItemList.get(i).getMatchTeam().get(j).setIsAttention(item.getIsAttention());
                    }
                }
            }
        }
    }

   /**
    * Maps a team id to the last followed bean seen with that id; it is used only to skip duplicate
    * ids when initAttentionAdapter rebuilds the strip.
    */
   private Map<String, TeamBean> mAttentMap = new ArrayMap<>();
    /***
     * 所有关注赛事的条目
     * 不同类型赛事的关注条目并不一样，只能检测关注和非关注两种状态
     * 这里判断条目集合中是否含有该赛事通过赛事的id，只要ID相等，就认为同一条目
     */
    private void initAttentionAdapter() {
        // The strip is rebuilt from scratch from every kind's teams with status 1. Example: id 9
        // followed in kinds 0 and 1 gives one strip entry, the kind 0 object, while the map ends
        // up holding the kind 1 object. Teams in status 2 at reload time are left out.
        mAttentionList.clear();
        mAttentMap.clear();
        for (int i = 0; i < mLeftItemList.size(); i++) {
            for (int j = 0; j < mLeftItemList.get(i).getMatchTeam().size(); j++) {
                if (mLeftItemList.get(i).getMatchTeam().get(j).getIsAttention() == 1) {
                    if (!mAttentMap.containsKey(mLeftItemList.get(i).getMatchTeam().get(j).getId())) {
                        mAttentionList.add(mLeftItemList.get(i).getMatchTeam().get(j));
                    }
                    mAttentMap.put(mLeftItemList.get(i).getMatchTeam().get(j).getId(), mLeftItemList.get(i).getMatchTeam().get(j));
                }
            }
        }
        attentionAdapter.updateList();
    }


    /**
     * Builds the title bar and the three lists: kinds on the left, a team grid on the right and
     * the followed-teams strip. The views looked up here are kept in fields that initData and the
     * callbacks use later.
     */
    private void initView() {
        loadDialog = (LinearLayout) findViewById(R.id.chooseTeamDialog);
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setLeftText("取消");
        titleBar.setTitle("选择关注");
        titleBar.autoSize();
        titleBar.setTvRightText("完成", new CustomTitleBar.RightClickListener() {
            @Override
            public void OnRightClickListener(LRTextView tvRight) {
                // The 完成 button reports CHOOSEATTENTION as true through setFinish.
                setFinish(true);
            }
        });

        rvLeftItem = (RecyclerView) findViewById(R.id.rvMatchKind);
        MethodBean.setRvVertical(rvLeftItem, this);
        mLeftItemAdapter = new BaseRecycleViewAdapter<ChooseAttentionTeamBean>(this, R.layout.one_item, mLeftItemList) {
            // Index of the highlighted kind; the click handler clears every row before selecting
            // the new one, keeping a single selection.
            private int currentPos = 0;

            @Override
            public void convert(BaseViewHolder holder, final ChooseAttentionTeamBean dataBean) {
                MethodBean.setViewWidthAndHeightRelativeLayout((RelativeLayout) holder.getView(R.id.rlLeftItem_hometeam), style.find_style_132, style.find_style_100);
                TextView vLine = (TextView) holder.getView(R.id.left_color);
                MethodBean.setViewWidthAndHeightRelativeLayout(vLine, style.find_style_10, style.find_style_100);
                TextView tvTitle = (TextView) holder.getView(R.id.lvshow_item);
                MethodBean_2.setTextViewSize_28(tvTitle);
                // The title width is the row width find_style_132 minus the find_style_10 width of
                // the colour bar, so the bar and the title fill the row side by side.
                MethodBean.setViewWidthAndHeightRelativeLayout(tvTitle, style.find_style_132 - style.find_style_10, style.find_style_100);
                // The selected kind shows the bar and a white title. Other kinds get a grey title
                // and an INVISIBLE bar, which still takes its space, so titles do not shift when
                // the selection moves.
                if (dataBean.isSelected()) {
                    vLine.setVisibility(View.VISIBLE);
                    tvTitle.setBackgroundResource(R.color.white);
                } else {
                    vLine.setVisibility(View.INVISIBLE);
                    tvTitle.setBackgroundResource(R.color.color_F2F2F2);
                }
                tvTitle.setText(dataBean.getMatchKind());
                tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for (ChooseAttentionTeamBean bean : mLeftItemList) {
                            bean.setSelected(false);
                        }
                        dataBean.setSelected(true);
                        // The position is read at click time, not when the row was bound, so it
                        // matches the list as it is now when the kind is looked up.
                        currentPos = holder.getAdapterPosition();
                        updateList();
                        llRightLoading.setVisibility(View.VISIBLE);
                        initRightData(mLeftItemList.get(currentPos).getMatchTeam());
                    }
                });
            }
        };
        rvLeftItem.setAdapter(mLeftItemAdapter);

        rvRightItem = (RecyclerView) findViewById(R.id.rvMatchTeam);
        rvRightNull = (RelativeLayout) findViewById(R.id.rlNull);
        llRightLoading = (LinearLayout) findViewById(R.id.llLoading);

        MethodBean.setRvGridLayout(rvRightItem, this, 4);
        mRightAdapter = new BaseRecycleViewAdapter<TeamBean>(this,
                R.layout.item_hometeam_choose, mRightListItem) {
            // These view fields belong to the adapter, not to a row, and every convert call
            // reassigns them to the row being bound. The click handler below works only through
            // item and rvHolder.
            private RelativeLayout rllInside = null, rllRightBottom = null;
            private NaImageView ivSelected, ivTeamLogo;
            private RelativeLayout rlImage;
            private TextView tvName;
            private ProgressBar progressBar;

            @Override
            public void convert(BaseViewHolder rvHolder, final TeamBean item) {
                rllInside = (RelativeLayout) rvHolder.getView(R.id.rlImageInside);
                MethodBean.setViewWidthAndHeightRelativeLayout(rllInside, style.find_style_88, style.find_style_88);

                ivSelected = (NaImageView) rvHolder.getView(R.id.ivSelected);
                MethodBean.setViewMarginWithRelative(true, ivSelected, style.find_style_44,
                        style.find_style_44, MethodBean.calWidth(0), MethodBean.calWidth(0), 0, 0);
                progressBar = (ProgressBar) rvHolder.getView(R.id.processing);
                MethodBean.setViewMarginWithRelative(true, progressBar, style.find_style_44,
                        style.find_style_44, MethodBean.calWidth(0), MethodBean.calWidth(0), 0, 0);

                ivTeamLogo = (NaImageView) rvHolder.getView(R.id.ivTeamLogo);
                MethodBean.setViewWidthAndHeightRelativeLayout(ivTeamLogo, style.find_style_88, style.find_style_88);
                ivTeamLogo.loadRoundImageWithDefault(item.getLogo(), R.drawable.nodata);
                rlImage = (RelativeLayout) rvHolder.getView(R.id.rlImage);
                MethodBean.setViewMarginWithRelative(true, rlImage, style.find_style_122,
                        style.find_style_122, 0, MethodBean.calWidth(38), 0, MethodBean.calWidth(16));

                rllRightBottom = (RelativeLayout) rvHolder.getView(R.id.rightbottom);
                MethodBean.setViewMarginWithRelative(true, rllRightBottom, MethodBean.calWidth(137),
                        MethodBean.calWidth(130), 0, MethodBean.calWidth(38), 0, MethodBean.calWidth(16));
                // Status 0 shows a white circle with no tick, 1 (followed) a yellow circle with
                // the tick, and 2 (request pending) a white circle with the spinner. Any other
                // value changes none of these views.
                switch (item.getIsAttention()) {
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
                rvHolder.getView(R.id.rlImage).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Status 2 means a request for this team is still pending, so further taps
                        // are ignored until it settles.
                        if (item.getIsAttention() == 2) {
                            return;
                        }
                        // Logged-out users are sent to the account screen, and the team's status
                        // is not touched.
                        if (!UserDataManager.isLogin()) {//要判断是否已经登录
                            AccountActivity.lauch(mContext);
                            return;
                        }
                        // isAttention is true when the team is currently followed; currentStatus
                        // keeps 0 or 1 so that the callbacks can flip it or restore it.
                        final boolean isAttention = item.getIsAttention() != 0;
                        final int currentStatus = item.getIsAttention();
                        // Setting status 2 before the request shows the spinner and blocks repeat
                        // taps; both refresh calls redraw the row.
                        item.setIsAttention(2);
                        mRightAdapter.notifyDataSetChanged();
                        int pos = rvHolder.getAdapterPosition();
                        updateItem(pos);
                        addAttentItem(item, currentStatus, isAttention, new AttentionListner() {
                            @Override
                            public void onSuccess(TeamBean mt, int originalAttention) {
                                // Status 1 before the tap: the team is marked 0, dropped from the
                                // strip and deleted from the cache. Otherwise it is marked 1,
                                // added to the strip once and saved to the cache. Example: status
                                // 0 before the tap ends as 1, with the team appended to
                                // mAttentionList.
                                if (originalAttention == 1) {//取消赛事
                                    mt.setIsAttention(0);
                                    mAttentionList.remove(mt);
                                    CacheManager.delFindHomeTeamItem(mt);
                                } else {
                                    mt.setIsAttention(1);
                                    if (!mAttentionList.contains(mt)) {
                                        mAttentionList.add(mt);
                                    }
                                    CacheManager.saveFindHomeTeamItem(mt);
                                }
                                attentionAdapter.updateList();
                                changeStatus(mt);
                                mRightAdapter.notifyDataSetChanged();

                                //给首页主队tab发广播
                                Intent intent = new Intent("SeleteHomeTeamActivity");
                                // The broadcast carries only an action string and no extras, and
                                // it is sent after each successful change.
                                sendBroadcast(intent);
                            }

                            @Override
                            public void onFailed(TeamBean mt, int originalAttention) {
                                // Restores the pre-tap status, which clears the spinner;
                                // addAttentItem shows the error toast after this returns.
                                mt.setIsAttention(originalAttention);
                                attentionAdapter.updateList();
                                changeStatus(mt);
                                mRightAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
                tvName = (TextView) rvHolder.getView(R.id.tvTeamName);
                MethodBean_2.setTextViewSize_24(tvName);
                tvName.setText(item.getName());
            }
        };
        rvRightItem.setAdapter(mRightAdapter);

        TextView tvStyle = (TextView) findViewById(R.id.tvAttentStyle);
        MethodBean_2.setTextViewSize_26(tvStyle);
        MethodBean.setViewWidthAndHeightRelativeLayout(tvStyle,style.find_style_132,style.find_style_100);
        rvAlreadyChoose = (RecyclerView) findViewById(R.id.rvAlreadyChoose);
        MethodBean.setRvHorizontal(rvAlreadyChoose, this);
        attentionAdapter = new BaseRecycleViewAdapter<TeamBean>(this,
                R.layout.item_image, mAttentionList) {

            @Override
            public void convert(BaseViewHolder holder, final TeamBean item) {
                NaImageView nivLabel = (NaImageView) holder.getView(R.id.ivAttentionTeam);
                MethodBean.setViewMarginWithRelative(true, (RelativeLayout) holder.getView(R.id.rlImgView),
                        style.find_style_66, style.find_style_66, 0, MethodBean.calWidth(22), MethodBean.calWidth(22), MethodBean.calWidth(22));
                nivLabel.loadRoundImageWithDefault(item.getLogo(), R.drawable.nodata);
            }
        };
        rvAlreadyChoose.setAdapter(attentionAdapter);
    }

    /**
     * Works out an action code before the request. sportType 0 gives 5 for a team (isTeam 1) or 6
     * otherwise, and sportType 1 gives 7 or 8; any other sportType keeps 0. Example: sportType 1
     * with isTeam 0 gives 8. The outcome goes to attentionListner together with the original
     * status.
     */
    private void addAttentItem(final TeamBean matchTeamBean, final int orignalstatus, boolean isFollow, final AttentionListner attentionListner) {
        int actionCode = 0;
        switch (matchTeamBean.getSportType()) {
            case 0:
                actionCode = matchTeamBean.getIsTeam() == 1 ? 5 : 6;
                break;
            case 1:
                actionCode = matchTeamBean.getIsTeam() == 1 ? 7 : 8;
                break;
        }
        OperationManagementTools.userFarouriteAction(mContext, matchTeamBean.getId(), actionCode, isFollow, new ActionCallBack() {
            @Override
            public void onSuccess(String strMsg) {
                if (attentionListner != null) {
                    attentionListner.onSuccess(matchTeamBean, orignalstatus);
                }
            }

            @Override
            public void onFailed(String error) {
                if (attentionListner != null) {
                    attentionListner.onFailed(matchTeamBean, orignalstatus);
                }
                // TextUtils.isEmpty is true for both null and empty text, so either case falls
                // back to the generic 操作失败! message.
                if (TextUtils.isEmpty(error)) {
                    showToast("操作失败!");
                } else {
                    showToast(error);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press, not only back, ends the screen here with CHOOSEATTENTION false; the super
        // call runs after finish has already been requested.
        setFinish(false);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The parameter shadows the field hasChanged, so the reported value is the argument. Each
     * followed team becomes a ListBean that uses its id as both id and communityId, with
     * teamOrPlayer inverted from isTeam: isTeam 1 gives 0 and any other value gives 1. The same
     * intent is broadcast first, then given CHOOSEATTENTION and returned with result code -1.
     */
    private void setFinish(boolean hasChanged) {
        Intent intent = new Intent();
        List<HomeTeamTabsBean.ListBean> listBeen = new ArrayList<>();
        for (TeamBean mat : mAttentionList) {
            HomeTeamTabsBean.ListBean listBean = new HomeTeamTabsBean.ListBean();
            listBean.setCommunityId(mat.getId());
            listBean.setId(mat.getId());
            listBean.setLogo(mat.getLogo());
            listBean.setName(mat.getName());
            listBean.setSportType(mat.getSportType());
            listBean.setTeamOrPlayer(mat.getIsTeam() == 1 ? 0 : 1);
            listBeen.add(listBean);
        }
        intent.putExtra("intent_AttentList", new EditHomeTeamActivity.TeamBean(null, listBeen));
        BroadCastUtils.sendAttentTeamAction(mContext, intent);

        intent.putExtra("CHOOSEATTENTION", hasChanged);
        setResult(-1, intent);
        finish();
    }

    @Override
    protected void onResume() {
        // The flag is cleared before reloading, so a later resume without a new login or logout
        // does not reload again.
        if (hasChanged) {
            hasChanged = false;
            initData();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        BroadCastUtils.unRegist(this, broadcastReceiver);
        super.onDestroy();
    }

}
