/*
 * Shows the user's home team and followed teams and lets the user change both. lauch hands a
 * TeamBean to onCreate through a static field, not the Intent. onCreate adjusts the follow list,
 * initView builds the views, grid adapter and broadcast receiver, and seleteHomeTeamLogo fills
 * them from mIntentBean. Tapping a followed item sends an unfollow request whose callback edits
 * mAttentList, the list the adapter renders. Broadcasts carrying a new home team or a new follow
 * list update mIntentBean and redraw, and the receiver is unregistered in setFinish, which the
 * title bar's left button calls.
 */
package valmenex.com.leray.index.acticity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.NaImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import valmenex.com.leray.view.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.bean.mainteam.HomeTeamTabsBean;
import valmenex.com.leray_new.interfacepack.ActionCallBack;
import valmenex.com.leray_new.operationmanagetools.BroadCastUtils;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

public class EditHomeTeamActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvTeamName;
    private RecyclerView followRv;
    private BaseRecycleViewAdapter mFollowAdapter;
    /**
     * Rows shown by the grid; it is refilled in place with clear and addAll rather than
     * reassigned, so it stays the same instance that was handed to the adapter in initView.
     */
    private List<HomeTeamTabsBean.ListBean> mAttentList = new ArrayList<>();
    private NaImageView ivTeamLogo;
    private RelativeLayout rlNotHomeTeam;
    private TextView ivFollow;
    private RelativeLayout rlHaveHomeTeam;
    private TextView tvBottomFollow;
    private LinearLayout rladdFollow;
    /**
     * Home team shown in the header, or null until one is set; onClick passes it to the picker,
     * and item clicks compare entries against it by reference.
     */
    private HomeTeamTabsBean.ListBean homeTeam;
    private RelativeLayout rlBigCircle;
    private RelativeLayout rlNotAttent;
    /**
     * Extra keys read by the receiver: selectHomeTeam carries a ListBean under intent_HomeBean,
     * and attentTeam carries a whole TeamBean under intent_AttentList.
     */
    public static final String intent_HomeBean = "intent_HomeBean";
    public static final String intent_AttentList = "intent_AttentList";

    /**
     * Hand-off slot between lauch and onCreate; the bean is never put into the Intent, so this
     * field is its only route to the new activity.
     */
    private static TeamBean tempBean;
    /**
     * Screen data; its lists are edited in place by onCreate and by the attentTeam broadcast.
     */
    private TeamBean mIntentBean;

    /**
     * Stores the bean before starting the activity, so it is already set when onCreate reads it.
     */
    public static void lauch(BaseActivity activity, TeamBean bean) {
        Intent intent = new Intent(activity, EditHomeTeamActivity.class);
        tempBean = bean;
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_home_team);
        // Takes the handed-over bean and drops the static reference below, so a second launch
        // never reuses this one. If the activity is recreated without lauch, tempBean is null and
        // the screen closes.
        mIntentBean = tempBean;
        if (mIntentBean == null) {
            finish();
            return;
        }
        // A real home team (id other than "-1") missing from the follow list is inserted at index
        // 0 so it is shown first. contains relies on ListBean's equals, so whether an equal copy
        // counts as present depends on that class.
        if (mIntentBean.mHomeTeam != null && !mIntentBean.mHomeTeam.getId().equals("-1") && !mIntentBean.mAttentList.contains(mIntentBean.mHomeTeam)) {
            //当前关注列表中如果不包含我队，则将我队加到关注列表头
            mIntentBean.mAttentList.add(0, mIntentBean.mHomeTeam);
        } else {
            //否则移除-1的关注
            int removeId = -1;
            // The else branch also runs when the home team is real and already listed. The loop
            // keeps the last index whose id is "-1", so at most one such entry is removed: ids [3,
            // -1, 5, -1] give removeId 3 and leave [3, -1, 5].
            for (int i = 0; i < mIntentBean.mAttentList.size(); i++) {
                if (mIntentBean.mAttentList.get(i).getId().equals("-1")) {
                    removeId = i;
                }
            }
            // removeId is an int, so remove(int) deletes by index, not by object.
            if (removeId != -1) mIntentBean.mAttentList.remove(removeId);
        }
        tempBean = null;
        // initView must run before seleteHomeTeamLogo, which uses the views and mFollowAdapter
        // that initView creates.
        initView();
        seleteHomeTeamLogo();
    }


    private void seleteHomeTeamLogo() {
        if (null == mIntentBean) return;
        // An id of "-1" is handled the same as no home team at all.
        boolean current = mIntentBean.mHomeTeam != null && !mIntentBean.mHomeTeam.getId().equals("-1");
        if (current) {
            // INVISIBLE, unlike GONE, keeps the hidden block's space in the layout, so swapping
            // the two header blocks does not shift the views around them.
            rlNotHomeTeam.setVisibility(View.INVISIBLE);
            rlHaveHomeTeam.setVisibility(View.VISIBLE);
            homeTeam = mIntentBean.mHomeTeam;
            ivTeamLogo.loadRoundImageWithDefault(homeTeam.getLogo(), R.drawable.default_head);
            tvTeamName.setText(homeTeam.getName());
        } else {
            rlHaveHomeTeam.setVisibility(View.INVISIBLE);
            rlNotHomeTeam.setVisibility(View.VISIBLE);
        }


        // A null or empty follow list shows the empty hint and hides both the grid and the add
        // button.
        boolean isHaveOther = mIntentBean.mAttentList != null && mIntentBean.mAttentList.size() > 0;
        if (isHaveOther) {
            List<HomeTeamTabsBean.ListBean> list = mIntentBean.mAttentList;
            rlNotAttent.setVisibility(View.GONE);
            rladdFollow.setVisibility(View.VISIBLE);
            followRv.setVisibility(View.VISIBLE);
            // The follow list is copied into the adapter's own list in place, then updateList is
            // called on the adapter.
            mAttentList.clear();
            mAttentList.addAll(list);
            mFollowAdapter.updateList();
        } else {
            rlNotAttent.setVisibility(View.VISIBLE);
            followRv.setVisibility(View.GONE);
            rladdFollow.setVisibility(View.GONE);
        }
    }

    private void initView() {
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("我的关注");
        titleBar.getRootView().findViewById(R.id.rlLeft)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setFinish();
                    }
                });
        titleBar.autoSize();
        ivTeamLogo = (NaImageView) findViewById(R.id.ivTeamLogo);
        ivTeamLogo.setOnClickListener(this);
        tvTeamName = (TextView) findViewById(R.id.tvTeamName);
        rlNotHomeTeam = (RelativeLayout) findViewById(R.id.rlNotHomeTeam);
        ivFollow = (TextView) findViewById(R.id.ivhomeTeam_Follow);
        ivFollow.setOnClickListener(this);
        rlHaveHomeTeam = (RelativeLayout) findViewById(R.id.rlHaveHomeTeam);
        rlBigCircle = (RelativeLayout) findViewById(R.id.rlBigCircle);
        rlBigCircle.setOnClickListener(this);
        rlNotAttent = (RelativeLayout) findViewById(R.id.notAttentLayout);
        tvBottomFollow = (TextView) findViewById(R.id.follow_btn);
        tvBottomFollow.setOnClickListener(this);

        followRv = (RecyclerView) findViewById(R.id.rvFollowDatas);
        MethodBean.setViewMarginWithLinear(false, followRv, 0, 0, 0, style.find_style_31, 0, 0);
        MethodBean.setRvGridLayout(followRv, mContext, 4);
        rladdFollow = (LinearLayout) findViewById(R.id.rladdFollow);
        rladdFollow.setOnClickListener(this);
        // Each row binds one ListBean: logo with default_head as fallback, name, and sizes and
        // margins from style values. rlImageInside's background is cleared on every bind because
        // RecyclerView reuses row views.
        mFollowAdapter = new BaseRecycleViewAdapter<HomeTeamTabsBean.ListBean>(EditHomeTeamActivity.this,
                R.layout.item_hometeam_choose, mAttentList) {
            @Override
            public void convert(BaseViewHolder holder, final HomeTeamTabsBean.ListBean datas) {
                RelativeLayout rlMainItem = (RelativeLayout) holder.getView(R.id.rlchooseMainItem);
                MethodBean.setViewMarginWithRelative(false, rlMainItem, 0, 0, 0, style.circle_style_27, 0, style.circle_style_27);
                RelativeLayout homeTeamLogo = (RelativeLayout) holder.getView(R.id.rlImage);
                MethodBean.setViewWidthAndHeightRelativeLayout(homeTeamLogo, style.data_style_120, style.data_style_120);

                NaImageView ivTeamLogo = (NaImageView) holder.getView(R.id.ivTeamLogo);
                MethodBean.setViewWidthAndHeightRelativeLayout(ivTeamLogo, style.find_style_88, style.find_style_88);
                ivTeamLogo.loadRoundImageWithDefault(datas.getLogo(), R.drawable.default_head);
                RelativeLayout rlImageInside = (RelativeLayout) holder.getView(R.id.rlImageInside);
                rlImageInside.setBackground(null);
                TextView tvTeamName = (TextView) holder.getView(R.id.tvTeamName);
                MethodBean.setViewMarginWithRelative(false, tvTeamName, 0, 0, 0, style.circle_style_30, 0, 0);
                tvTeamName.setText(datas.getName());
                TextView tvAttentTitle = (TextView) holder.getView(R.id.tvAttentTitle);
                MethodBean_2.setTextViewSize_28(tvAttentTitle);
                TextView tvAttentHint = (TextView) holder.getView(R.id.tvHint);
                MethodBean_2.setTextViewSize_22(tvAttentHint);
            }
        };
        followRv.setAdapter(mFollowAdapter);
        mFollowAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The entry is captured now because the callbacks run later, when the item at this
                // position may differ.
                final HomeTeamTabsBean.ListBean clickedItem = mAttentList.get(position);
                // The sport type picks the action code pair, 5 or 6 for type 0 and 7 or 8 for type
                // 1; getTeamOrPlayer 0 picks the first code of each pair. Any other sport type
                // sends no request.
                switch (mAttentList.get(position).getSportType()) {
                    case 0:
                        OperationManagementTools.userFarouriteAction(mContext, mAttentList.get(position).getId(),
                                mAttentList.get(position).getTeamOrPlayer() == 0 ? 5 : 6, true, new ActionCallBack() {
                                    @Override
                                    public void onSuccess(String data) {
                                        // Runs asynchronously. It removes the entry captured at
                                        // click time, wherever that entry sits when the callback
                                        // arrives.
                                        mAttentList.remove(clickedItem);
                                        // After removal the whole grid is redrawn; once the list
                                        // becomes empty, the add-follow hint is shown as well.
                                        if (mAttentList.size() >= 0) {
                                            mFollowAdapter.notifyDataSetChanged();
                                        }
                                        if (mAttentList.size() == 0) {
                                            //关注列表为0，显示添加关注提示
                                            rlNotAttent.setVisibility(View.VISIBLE);
                                        }
                                        showToast(data);
                                    }

                                    @Override
                                    public void onFailed(String errorInfo) {
                                        showToast(errorInfo);
                                    }
                                });
                        break;
                    case 1:
                        OperationManagementTools.userFarouriteAction(mContext, mAttentList.get(position).getId(),
                                mAttentList.get(position).getTeamOrPlayer() == 0 ? 7 : 8, true, new ActionCallBack() {
                                    @Override
                                    public void onSuccess(String data) {
                                        // Only for sport type 1, unfollowing the team that is the
                                        // current home team also hides the header block and clears
                                        // its name.
                                        if (mIntentBean.mHomeTeam != null && clickedItem.getId().equals(mIntentBean.mHomeTeam.getId())) {
                                            rlHaveHomeTeam.setVisibility(View.GONE);
                                            tvTeamName.setText("");
                                        }
                                        mAttentList.remove(clickedItem);
                                        if (mAttentList.size() >= 0) {
                                            mFollowAdapter.notifyDataSetChanged();
                                        }
                                        if (mAttentList.size() == 0) {
                                            //关注列表为0，显示添加关注提示
                                            rlNotAttent.setVisibility(View.VISIBLE);
                                        }
                                        showToast(data);
                                    }

                                    @Override
                                    public void onFailed(String errorInfo) {
                                        showToast(errorInfo);
                                    }
                                });
                        break;
                }

                //判断移除的是否是主队,修改主队显示
                if (homeTeam != null && mAttentList.get(position) == homeTeam) {
                    rlNotHomeTeam.setVisibility(View.VISIBLE);
                    rlHaveHomeTeam.setVisibility(View.GONE);
                }

                // Sets the grid, empty hint and add button from the current list size.
                if (mAttentList.size() == 0) {
                    rlNotHomeTeam.setVisibility(View.VISIBLE);
                    rlHaveHomeTeam.setVisibility(View.GONE);
                    rlNotAttent.setVisibility(View.VISIBLE);
                    followRv.setVisibility(View.GONE);
                    rladdFollow.setVisibility(View.GONE);
                } else {
                    followRv.setVisibility(View.VISIBLE);
                    rlNotAttent.setVisibility(View.GONE);
                    rladdFollow.setVisibility(View.VISIBLE);
                }
            }
        });
        // One filter holds both actions, so a single receiver handles home-team and follow-list
        // updates; it stays registered until setFinish runs.
        IntentFilter fif = new IntentFilter();
        BroadCastUtils.addSetHomeTeamAction(fif);
        BroadCastUtils.addAttentTeamAction(fif);
        BroadCastUtils.regist(this, broadCast, fif);
    }

    private BroadcastReceiver broadCast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            // Only the "selectHomeTeam" and "attentTeam" actions are handled; any other action
            // does nothing.
            switch (intent.getAction()) {
                case "selectHomeTeam":
                    // 获取数据
                    HomeTeamTabsBean.ListBean mHomeTeam = null;
                    // A missing extra leaves mHomeTeam null, which is shown the same way as id
                    // "-1": the no-home-team block, with an empty name.
                    Serializable homeBean = intent.getSerializableExtra(intent_HomeBean);
                    if (homeBean != null) mHomeTeam = (HomeTeamTabsBean.ListBean) homeBean;
                    // mIntentBean is updated so later redraws through seleteHomeTeamLogo reflect
                    // this selection.
                    mIntentBean.mHomeTeam = mHomeTeam;
                    // 更新球队1（我队）显示
                    if (mHomeTeam == null || mHomeTeam.getId().equals("-1")) {
                        rlHaveHomeTeam.setVisibility(View.INVISIBLE);
                        rlNotHomeTeam.setVisibility(View.VISIBLE);
                        tvTeamName.setText("");
                    } else {
                        rlHaveHomeTeam.setVisibility(View.VISIBLE);
                        rlNotHomeTeam.setVisibility(View.INVISIBLE);
                        // homeTeam is updated here, and mIntentBean.mHomeTeam above, so a later
                        // seleteHomeTeamLogo call keeps this selection.
                        homeTeam = mHomeTeam;
                        ivTeamLogo.loadRoundImageWithDefault(homeTeam.getLogo(), R.drawable.default_head);
                        tvTeamName.setText(homeTeam.getName());
                    }
                    break;
                case "attentTeam":
                    // The received list replaces mIntentBean's list contents only when it is
                    // non-empty; a missing or empty list leaves the screen as it was.
                    // seleteHomeTeamLogo then copies the list into the grid.
                    TeamBean attentBodyBean = (TeamBean) intent.getSerializableExtra(intent_AttentList);
                    if (attentBodyBean != null && attentBodyBean.mAttentList != null && attentBodyBean.mAttentList.size() > 0) {
                        mIntentBean.mAttentList.clear();
                        mIntentBean.mAttentList.addAll(attentBodyBean.mAttentList);
                        seleteHomeTeamLogo();
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // The logo, big circle and follow label all open the home team picker with the follow
        // list. The follow label passes null instead of the current home team.
        switch (v.getId()) {
            case R.id.ivTeamLogo:
            case R.id.rlBigCircle:
            case R.id.ivhomeTeam_Follow:
                SeleteHomeTeamActivity.lauchForResult(this, mAttentList, v.getId() == R.id.ivhomeTeam_Follow ? null : homeTeam);
                break;
            // Both add buttons open the team picker without passing any data; its result comes
            // back through the attentTeam broadcast handled above.
            case R.id.follow_btn:
            case R.id.rladdFollow:
                ChooseAttentionTeamActivity.lauch(mContext);
                break;
        }
    }


    /**
     * Called from the title bar's left button; it unregisters the receiver before finishing so the
     * receiver stops getting updates once the screen is gone.
     */
    private void setFinish() {
        BroadCastUtils.unRegist(this, broadCast);
        EditHomeTeamActivity.this.finish();
    }

    /**
     * Pairs a home team with its follow list and is Serializable so attentTeam broadcasts can
     * carry it. The constructor stores the list reference as given, so edits made in onCreate
     * change the caller's list too.
     */
    public static class TeamBean implements Serializable {
        public HomeTeamTabsBean.ListBean mHomeTeam;
        public List<HomeTeamTabsBean.ListBean> mAttentList;

        public TeamBean(HomeTeamTabsBean.ListBean mHomeTeam, List<HomeTeamTabsBean.ListBean> mAttentList) {
            this.mHomeTeam = mHomeTeam;
            this.mAttentList = mAttentList;
        }
    }
}
