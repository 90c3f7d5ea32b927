/*
 * Lets the user pick one favourite team from a grid and save it. The followed teams and the
 * current home team arrive as intent extras. They are rebuilt into one list with a placeholder
 * entry (id "-1", name 无) at index 0 and the home team, if any, at index 1. The adapter draws a
 * tick on whichever entry has its click flag set, and a tap moves that flag. Returning from the
 * team chooser with request code 3002 rebuilds the list from a network reply. The save button
 * sends the ticked entry's id, broadcasts it and closes the screen.
 */
package valmenex.com.leray.index.acticity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.NaImageView;

import org.xutils.common.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.net.RequestService;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.bean.mainteam.HomeTeamTabsBean;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.net.NetWorkFactory_2;
import valmenex.com.leray_new.operationmanagetools.BroadCastUtils;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;

public class SeleteHomeTeamActivity extends BaseActivity {

    private RecyclerView rvHomeTeam;
    private BaseRecycleViewAdapter<HomeTeamTabsBean.ListBean> mHomeAdapter;
    public static final String broadcastCode = "SeleteHomeTeamActivity";

    /**
     * Adapter position of the last bound cell whose click flag was set; upHomeTeamData treats the
     * entry at this index as the user's choice.
     */
    private int cuttentItem = 0;
    /**
     * Index in mAttentionList of the entry that currently holds the click flag: 0 for the
     * placeholder, or 1 when a home team was inserted. The tap handler clears the flag at this
     * index before flagging the tapped cell, so it must stay in step with the list.
     */
    private int currentPos = 0;
    /**
     * Current home team, taken from the extras, from a network reply, or from a successful save.
     */
    private HomeTeamTabsBean.ListBean mHomeBean;

    /**
     * Packs the list and the home team under the same keys initData reads back. The cast requires
     * the caller's List to be Serializable; otherwise it throws ClassCastException.
     */
    public static void lauchForResult(Activity context, List<HomeTeamTabsBean.ListBean> mAttentionList, HomeTeamTabsBean.ListBean mHomeBean) {
        Intent intent = new Intent(context, SeleteHomeTeamActivity.class);
        intent.putExtra("mUpAattentionList", (Serializable) mAttentionList);
        intent.putExtra("homeTeamId", mHomeBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selete_home_team);
        // initView must run first, because initData ends by notifying mHomeAdapter, which initView
        // creates.
        initView();
        initData();
    }

    /**
     * Backing list for the grid; it is filled and cleared in place and never reassigned.
     */
    private List<HomeTeamTabsBean.ListBean> mAttentionList = new ArrayList<>();

    /**
     * Builds the list as placeholder, then home team, then the rest. Example: extras [A, B, H, C]
     * with home team H. The loop unflags A and B, stops at H (index 2) and removes it. Inserting
     * gives [无, H, A, B, C] with currentPos 1. Because the loop breaks at the match, C keeps
     * whatever click flag it arrived with. Without a home team, every entry is unflagged, the
     * placeholder is flagged and currentPos stays 0.
     */
    private void initData() {

        Serializable list = this.getIntent().getSerializableExtra("mUpAattentionList");
        Serializable id = this.getIntent().getSerializableExtra("homeTeamId");

        List<HomeTeamTabsBean.ListBean> mSmallAttentionList = null;
        HomeTeamTabsBean.ListBean hometeam = null;

        // Unchecked casts: an extra holding another type fails here with ClassCastException.
        if (list != null) mSmallAttentionList = (List<HomeTeamTabsBean.ListBean>) list;
        if (id != null) hometeam = (HomeTeamTabsBean.ListBean) id;

        if (mSmallAttentionList != null) {
            mAttentionList.addAll(mSmallAttentionList);
            // the home team is taken out here and put back at the top below
            int m = -1;
            for (int i = 0; i < mAttentionList.size(); i++) {

                if (hometeam != null) {
                    if (mAttentionList.get(i).getId().equals(hometeam.getId())) {
                        m = i;
                        break;
                    }
                }
                mAttentionList.get(i).setClick(false);
            }
            if (m != -1) {
                mAttentionList.remove(m);
            }
        }

        // The id "-1" is what convert checks to show the no-team logo for the placeholder.
        HomeTeamTabsBean.ListBean defaultBean = new HomeTeamTabsBean.ListBean();
        defaultBean.setId("-1");

        if (hometeam != null) {
            hometeam.setClick(true);
            // Set to 1 because the placeholder is inserted ahead of the home team at index 0
            // further down, pushing the home team to index 1.
            currentPos = 1;
            mAttentionList.add(0, hometeam);
            mHomeBean = hometeam;
        } else {
            defaultBean.setClick(true);
        }
        defaultBean.setName("无");
        mAttentionList.add(0, defaultBean);
        mHomeAdapter.notifyDataSetChanged();
    }

    private void initView() {
        titleBar = (CustomTitleBar) this.findViewById(R.id.titleBar);
        // The back arrow calls the overridden finish below, so it sets RESULT_OK like a save does.
        titleBar.setBackImg(ContextCompat.getDrawable(this, R.drawable.get_back2));
        View view = titleBar.getRootView();
        view.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        titleBar.setTitle("你最爱的球队");
        titleBar.autoSize();
        titleBar.setTvRightText("保存", new CustomTitleBar.RightClickListener() {
            @Override
            public void OnRightClickListener(LRTextView view) {
                upHomeTeamData();
            }
        });
        rvHomeTeam = (RecyclerView) findViewById(R.id.rvHomeTeam);
        // The grid has four columns, which matches the item width of WxApplication.WIDTH / 4 set
        // in convert.
        MethodBean.setRvGridLayout(rvHomeTeam, this, 4);
        // The view fields below only hold the views of the cell currently being bound and are
        // reassigned on each convert call.
        mHomeAdapter = new BaseRecycleViewAdapter<HomeTeamTabsBean.ListBean>(this, R.layout.item_hometeam_choose, mAttentionList) {

            private RelativeLayout rllInside;
            private NaImageView ivSelected;
            private ProgressBar progressBar;
            private NaImageView ivTeamLogo;
            private RelativeLayout rlImage;
            private RelativeLayout rllRightBottom;

            @Override
            public void convert(final BaseViewHolder holder, final HomeTeamTabsBean.ListBean matchParticipatorBean) {
                RelativeLayout rlchooseMainItem = (RelativeLayout) holder.getView(R.id.rlchooseMainItem);
                MethodBean.setViewWidthAndHeightRelativeLayout(rlchooseMainItem, WxApplication.WIDTH / 4, 0);
                rllInside = (RelativeLayout) holder.getView(R.id.rlImageInside);
                MethodBean.setViewWidthAndHeightRelativeLayout(rllInside, style.find_style_88, style.find_style_88);
                ivSelected = (NaImageView) holder.getView(R.id.ivSelected);
                MethodBean.setViewMarginWithRelative(true, ivSelected, style.find_style_44, style.find_style_44, MethodBean.calWidth(0), MethodBean.calWidth(0), 0, 0);
                progressBar = (ProgressBar) holder.getView(R.id.processing);
                MethodBean.setViewMarginWithRelative(true, progressBar, style.find_style_44, style.find_style_44, MethodBean.calWidth(0), MethodBean.calWidth(0), 0, 0);
                ivTeamLogo = (NaImageView) holder.getView(R.id.ivTeamLogo);
                MethodBean.setViewWidthAndHeightRelativeLayout(ivTeamLogo, style.find_style_88, style.find_style_88);
                rlImage = (RelativeLayout) holder.getView(R.id.rlImage);
                MethodBean.setViewMarginWithRelative(true, rlImage, style.find_style_122, style.find_style_122, 0, MethodBean.calWidth(38), 0, MethodBean.calWidth(16));
                rllRightBottom = (RelativeLayout) holder.getView(R.id.rightbottom);
                MethodBean.setViewMarginWithRelative(true, rllRightBottom, MethodBean.calWidth(137), MethodBean.calWidth(130), 0, MethodBean.calWidth(38), 0, MethodBean.calWidth(16));


                // Binding a flagged cell records its position in cuttentItem. The saved choice is
                // therefore the flagged entry that was bound most recently, not read directly from
                // currentPos.
                if (matchParticipatorBean.isClick()) {
                    ivSelected.setVisibility(View.VISIBLE);
                    cuttentItem = holder.getAdapterPosition();
                } else {
                    ivSelected.setVisibility(View.INVISIBLE);
                }

                // The placeholder is only recognised when it sits at position 0 and has id "-1";
                // every other entry loads its own logo, with a fallback image.
                if (holder.getAdapterPosition() == 0 && matchParticipatorBean.getId().equals("-1")) {
                    ivTeamLogo.loadRoundImageWithDefault("", R.drawable.logo_not);
                } else {
                    ivTeamLogo.loadRoundImageWithDefault(matchParticipatorBean.getLogo(), R.drawable.nodata);
                }
                final View rlImageView = holder.getView(R.id.rlImage);
                rlImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Entries whose getTeamOrPlayer value is 1 are rejected with a toast, and
                        // the current selection is left unchanged.
                        if (matchParticipatorBean.getTeamOrPlayer() == 1) {
                            showToast("不能设置球员为主队！");
                            return;
                        }
                        // Moves the single flag. Example: currentPos 1 (home team) and a tap at
                        // position 3. Entry 1 is cleared, entry 3 is flagged and currentPos
                        // becomes 3.
                        mAttentionList.get(currentPos).setClick(false);
                        currentPos = holder.getAdapterPosition();
                        mAttentionList.get(currentPos).setClick(true);
                        mHomeAdapter.updateList();
                    }
                });
                TextView tvTeamName = (TextView) holder.getView(R.id.tvTeamName);
                tvTeamName.setText(matchParticipatorBean.getName());
            }
        };
        rvHomeTeam.setAdapter(mHomeAdapter);
        TextView TvSeleteOteher = (TextView)findViewById(R.id.TvSeleteOteher);
        TvSeleteOteher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 3002 is the one onActivityResult checks before reloading.
                ChooseAttentionTeamActivity.lauch(mContext,3002);
            }
        });
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("mUpAattentionList", (Serializable) mAttentionList);
        data.putExtra("homeTeamId", mHomeBean);
        this.setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 3002 triggers a reload; any other result leaves the list
        // as it is.
        if (resultCode == RESULT_OK && requestCode == 3002) {
            getNetData();
        }
    }

    private void getNetData() {
        // Rebuilds the list from the server reply with the same layout as initData. The failure,
        // cancel and done callbacks do nothing, so the old list stays on screen if the request
        // fails. A null reply or null data is likewise ignored.
        NetWorkFactory_2.getHomeTeamTabs(mContext,new RequestService.ObjectCallBack<HomeTeamTabsBean>() {
            @Override
            public void onWin(BaseBean<HomeTeamTabsBean> bean) {
                if (bean != null && bean.getData() != null){
                    boolean IsHomeTeam = bean.getData().getHomeTeam() != null ? true : false;
                    // The reply's list is only used when it is non-null and non-empty.
                    boolean IsList = bean.getData().getList() != null && bean.getData().getList().size() > 0 ? true : false;
                    HomeTeamTabsBean.ListBean letdHomeTeam = bean.getData().getHomeTeam();
                    HomeTeamTabsBean.ListBean defaultBean = new HomeTeamTabsBean.ListBean();
                    // The old list is cleared so the reply is laid out from scratch.
                    mAttentionList.clear();
                    // Reset to the placeholder's index and raised to 1 only when the reply names a
                    // home team, matching where that team is inserted.
                    currentPos = 0;
                    if (IsHomeTeam){
                        letdHomeTeam.setClick(true);
                        currentPos = 1;
                        mHomeBean = letdHomeTeam;
                        mAttentionList.add(0, letdHomeTeam);
                    }else {
                        defaultBean.setClick(true);
                    }
                    defaultBean.setId("-1");
                    defaultBean.setName("无");
                    mAttentionList.add(0, defaultBean);
                    if(IsList) {
                        // The returned list may contain the home team again. Any entry with a
                        // matching id is skipped so the home team appears only once.
                        for (HomeTeamTabsBean.ListBean item : bean.getData().getList()) {
                            if (letdHomeTeam != null && item.getId().equals(letdHomeTeam.getId())) {
                                continue;
                            }
                            // Every other entry is unflagged, so the home team or the placeholder
                            // is the only ticked cell after the reload.
                            item.setClick(false);
                            mAttentionList.add(item);
                        }

                    }
                    mHomeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onObjectCache(BaseBean<HomeTeamTabsBean> bean) {
                return false;
            }

            @Override
            public void onDone() {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }

    private void upHomeTeamData() {
        // Saves the entry at cuttentItem; a sport type of 0 maps to action code 9 and any other
        // value to 10. On success the entry becomes mHomeBean, is broadcast under
        // "intent_HomeBean", and the screen closes. On failure only the message is shown and the
        // screen stays open. Choosing the placeholder sends its id "-1".
        OperationManagementTools.userFarouriteAction(mContext, mAttentionList.get(cuttentItem).getId(),
                mAttentionList.get(cuttentItem).getSportType() == 0 ? 9 : 10, false, new ActionCallBack() {
                    @Override
                    public void onSuccess(String msg) {
                        showToast(msg);
                        mHomeBean = mAttentionList.get(cuttentItem);
                        Intent intent1 = new Intent();
                        intent1.putExtra("intent_HomeBean", (Serializable) mAttentionList.get(cuttentItem));
                        BroadCastUtils.sendSetHomeTeamAction(mContext, intent1);
                        finish();
                    }

                    @Override
                    public void onFailed(String msg) {
                        showToast(msg);

                    }

                });
    }

}
