/*
 * Shows the user's home team and the teams they follow, and lets them remove a follow, choose a
 * home team or add follows. Both inputs arrive as JSON strings in the launching intent. onCreate
 * parses them, puts a real home team at the front of the follow list, then seleteHomeTeamLogo
 * draws the header and the grid. Screens opened from here report changes back through broadcasts,
 * handled by the receiver that initView registers and finish unregisters. Every change to
 * attTeamList is followed by an adapter notify call and a visibility update.
 */
package com.norrilin.nnleraylib.lrnative.activity.team;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.ActionCallBack;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.CommonNoticeDialog;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 编辑主页的关注TeamActivity
 */
public class EditHomeTeamActivity extends BaseActivity implements View.OnClickListener {
    private LRImageView ivTeamLogo;
    private LRTextView tvTeamName;
    private LRTextView ivFollow;
    /**
     * rlHaveHomeTeam and rlNotHomeTeam are mostly toggled as an opposite pair: the filled header
     * when a real home team exists, the placeholder otherwise.
     */
    private RelativeLayout rlHaveHomeTeam, rlNotHomeTeam, rlBigCircle;
    private RelativeLayout rlNotAttent;
    private LRTextView tvBottomFollow;
    private LinearLayout rladdFollow;
    private RecyclerView rvAttent;
    private BaseRecycleViewAdapter mFollowAdapter;
    //两个TeamBean
    private TeamBean homeTeam;
    /**
     * Followed teams. It is never null after onCreate, and when a real home team exists it is
     * usually the first entry.
     */
    private List<TeamBean> attTeamList;
    public static final int CODE = 5;
    /**
     * Guards the delete dialog so only one can be open at a time. It is set when the dialog opens
     * and cleared by the cancel button or a successful delete.
     */
    private boolean isCaozuo = false;

    /**
     * The extra keys "strHome" and "strTeamList" must match the keys onCreate reads. A null team
     * list serializes to a value that leads onCreate to fall back to an empty list.
     */
    public static void lauch(BaseActivity mContext, TeamBean homeTeam, List<TeamBean> attTeamLists, int requestCode) {
        Intent intent = new Intent(mContext, EditHomeTeamActivity.class);
        String strHome = JSON.toJSONString(homeTeam);
        String strAtts = JSON.toJSONString(attTeamLists);
        intent.putExtra("strHome", strHome);
        intent.putExtra("strTeamList", strAtts);
        mContext.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_home_team);
        // Any parse failure is swallowed, which leaves the fields null. The checks below treat a
        // null home team as "no home team" and replace a null list with an empty one.
        try {
            String strHome = getIntent().getStringExtra("strHome");
            homeTeam = JSON.parseObject(strHome, TeamBean.class);
            String strAtts = getIntent().getStringExtra("strTeamList");
            attTeamList = JSON.parseArray(strAtts, TeamBean.class);
        } catch (Exception e) {

        }
        // The list must be non-null before initView builds the adapter over it.
        if (attTeamList == null) {
            attTeamList = new ArrayList<>();
        }
        // initView must run before any setVisibility call, because it is what looks up the views.
        initView();
        //向UI插入数据
        if ((homeTeam == null || homeTeam.getId().equals("-1")) && attTeamList.size() == 0) {
            rlNotAttent.setVisibility(View.VISIBLE);
            rlNotHomeTeam.setVisibility(View.VISIBLE);
            return;
        }
        // contains relies on TeamBean equality. A real home team that is not already followed is
        // inserted at index 0 so it appears first in the grid.
        if (homeTeam != null && !homeTeam.getId().equals("-1") && !attTeamList.contains(homeTeam)) {
            attTeamList.add(0, homeTeam);
        } else {
            if (attTeamList.size() == 0) return;
            // Finds the last entry whose id is "-1" and removes only that one. For example, in [A,
            // "-1", B, "-1"] index 3 is removed and index 1 stays.
            int index = -1;
            for (int i = 0; i < attTeamList.size(); i++) {
                if (attTeamList.get(i).getId().equals("-1")) {
                    index = i;
                }
            }
            if (index != -1) {
                attTeamList.remove(index);
            }
        }
        seleteHomeTeamLogo();
    }

    //根据数据设置主队和关注列表的显示
    private void seleteHomeTeamLogo() {
        boolean isHomeTeam = homeTeam != null && !homeTeam.getId().equals("-1");
        if (isHomeTeam) {
            rlNotHomeTeam.setVisibility(View.INVISIBLE);
            rlHaveHomeTeam.setVisibility(View.VISIBLE);
            //直接从homeTeam中读取信息
            ivTeamLogo.loadRoundImageWithDefault(homeTeam.getLogo(), ConstantsBean.DEFAULTE_ICON);
            tvTeamName.setText(homeTeam.getName());
        } else {
            rlHaveHomeTeam.setVisibility(View.INVISIBLE);
            rlNotHomeTeam.setVisibility(View.VISIBLE);
        }

        boolean isAttent = attTeamList != null && attTeamList.size() > 0;
        if (isAttent) {
            rlNotAttent.setVisibility(View.GONE);
            rvAttent.setVisibility(View.VISIBLE);
            mFollowAdapter.updateList();
        } else {
            rlNotAttent.setVisibility(View.VISIBLE);
            rvAttent.setVisibility(View.GONE);
        }

    }

    /**
     * Binds the views, builds a four-column grid adapter over attTeamList, and registers the
     * receiver for the set-home, add-follow and remove-follow actions. The registration here is
     * undone in finish.
     */
    private void initView() {
        titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("我的关注");
        titleBar.getRootView().findViewById(R.id.rlLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.autoSize();
        ivTeamLogo = findViewById(R.id.ivTeamLogo);
        ivTeamLogo.setOnClickListener(this);
        tvTeamName = findViewById(R.id.tvTeamName);
        rlNotHomeTeam = findViewById(R.id.rlNotHomeTeam);
        ivFollow = findViewById(R.id.ivhomeTeam_Follow);
        ivFollow.setOnClickListener(this);
        rlHaveHomeTeam = findViewById(R.id.rlHaveHomeTeam);
        rlBigCircle = findViewById(R.id.rlBigCircle);
        rlBigCircle.setOnClickListener(this);

        rlNotAttent = findViewById(R.id.notAttentLayout);
        tvBottomFollow = findViewById(R.id.follow_btn);
        tvBottomFollow.setOnClickListener(this);
        rvAttent = findViewById(R.id.rvAttent);
        MethodBean.setViewMarginWithLinear(false, rvAttent, 0, 0, 0, style_2.find_style_31, 0, 0);
        MethodBean.setRvGridLayout(rvAttent, mContext, 4);
        rladdFollow = findViewById(R.id.rladdFollow);
        rladdFollow.setOnClickListener(this);
        // Each cell is sized from style_2 dimension constants. The inner image background is
        // cleared, so only the round logo shows.
        mFollowAdapter = new BaseRecycleViewAdapter<TeamBean>(this, R.layout.item_hometeam_choose, attTeamList) {

            @Override
            public void convert(BaseViewHolder holder, TeamBean team) {
                RelativeLayout rlMain = holder.getView(R.id.rlchooseMainItem);
                MethodBean.setViewMarginWithRelative(false, rlMain, 0, 0, 0, style_2.circle_style_27, 0, style_2.circle_style_27);
                //设置外部图片的长宽
                RelativeLayout rlImage = holder.getView(R.id.rlImage);
                MethodBean.setViewWidthAndHeightRelativeLayout(rlImage, style_2.data_style_120, style_2.data_style_120);
                //内层图片的设置
                LRImageView iv = holder.getView(R.id.ivTeamLogo);
                MethodBean.setViewWidthAndHeightRelativeLayout(iv, style_2.find_style_88, style_2.find_style_88);
                iv.loadRoundImageWithDefault(team.getLogo(), ConstantsBean.DEFAULTE_ICON);
                RelativeLayout rlImageInside = holder.getView(R.id.rlImageInside);
                rlImageInside.setBackground(null);

                //设置文本
                LRTextView tvTeamName = holder.getView(R.id.tvTeamName);
                MethodBean.setViewMarginWithRelative(false, tvTeamName, 0, 0, 0, style_2.circle_style_30, 0, 0);
                tvTeamName.setText(team.getName());
                MethodBean.setTextViewSize_28(holder.getView(R.id.tvAttentTitle));
                MethodBean.setTextViewSize_22(holder.getView(R.id.tvHint));
            }
        };
        rvAttent.setAdapter(mFollowAdapter);
        // Tapping any cell asks whether to unfollow the team at that position.
        mFollowAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                showDelDiaLog(position);
            }


        });

        IntentFilter intentFilter = new IntentFilter();
        BroadCastUtils.addSetHomeTeamAction(intentFilter);
        BroadCastUtils.addAttentTeamBean(intentFilter);
        BroadCastUtils.addRemoveTeamBean(intentFilter);
        BroadCastUtils.regist(this, broadCast, intentFilter);
    }

    /**
     * The favourite type comes from sportType and getTeamOrPlayer(). When sportType is 1, a
     * getTeamOrPlayer() of 0 gives 7 and any other value gives 8. For every other sportType the
     * same choice gives 5 or 6. Example: sportType 2 with getTeamOrPlayer() 1 gives 6.
     */
    private void showDelDiaLog(final int position) {
        if (isCaozuo) return;
        isCaozuo = true;
        final CommonNoticeDialog dialog = new CommonNoticeDialog(mContext);
        dialog.setContent("是否删除关注？").setLeftContent("取消").setOnLeftClickListener(new CommonNoticeDialog.OnDialogClickListener() {
            @Override
            public void OnClick(View view) {
                isCaozuo = false;
                dialog.dismiss();
            }
        }).setRightContent("确定").setOnRightClickListener(new CommonNoticeDialog.OnDialogClickListener() {
            @Override
            public void OnClick(View view) {
                int sportType = attTeamList.get(position).getSportType();
                int favorType = attTeamList.get(position).getTeamOrPlayer() == 0 ? 5 : 6;
                if (sportType == 1) {
                    favorType = attTeamList.get(position).getTeamOrPlayer() == 0 ? 7 : 8;
                }
                // The request is sent with the flag true and an empty string. Nothing changes
                // locally until onSuccess runs.
                OperationManagementTools.userFarouriteAction(mContext, attTeamList.get(position).getId(),
                        favorType, true, "", new ActionCallBack() {
                            @Override
                            public void onSuccess(String dataId) {
                                isCaozuo = false;
                                dialog.dismiss();
                                // Removing the team that is currently the home team also clears
                                // the header back to its placeholder.
                                if (homeTeam != null && attTeamList.get(position).getId().equals(homeTeam.getId())) {
                                    rlHaveHomeTeam.setVisibility(View.GONE);
                                    tvTeamName.setText("");
                                    rlNotHomeTeam.setVisibility(View.VISIBLE);
                                }
                                // The broadcast is sent before the removal, so its payload is the
                                // removed team. This activity also listens for removeTeamBean, so
                                // removeAttentTeam can run again for the same team and find
                                // nothing left in the list.
                                BroadCastUtils.sendRemoveTeamBean(mContext, attTeamList.get(position));
                                attTeamList.remove(position);
                                // When entries remain, the cell is removed with an animated
                                // update. When the list becomes empty, the whole grid is refreshed
                                // and both placeholders are shown.
                                if (attTeamList.size() > 0) {
                                    mFollowAdapter.notifyItemRemoved(position);
                                    rvAttent.setVisibility(View.VISIBLE);
                                    rlNotAttent.setVisibility(View.GONE);
                                } else {
                                    mFollowAdapter.notifyDataSetChanged();
                                    rlNotHomeTeam.setVisibility(View.VISIBLE);
                                    rlHaveHomeTeam.setVisibility(View.GONE);
                                    rlNotAttent.setVisibility(View.VISIBLE);
                                    rvAttent.setVisibility(View.GONE);
                                }

                                // The toast text is whatever string the callback passes as dataId.
                                showToast(dataId);
                            }

                            @Override
                            public void onFailed(final String msg) {
                                showToast(msg);
                            }
                        });
            }
        }).show();
    }

    /**
     * Dispatches on the action string. Each action carries its team as a Serializable extra under
     * its own key: "AddHomeTeam", "intent_HomeBean" or "removeTeam".
     */
    private BroadcastReceiver broadCast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            switch (action) {
                //关注TeamBean接受到一个队
                case "attentTeamBean":
                    Serializable attentTeamBean = intent.getSerializableExtra("AddHomeTeam");
                    if (attentTeamBean != null) {
                        TeamBean teamBean = (TeamBean) attentTeamBean;
                        addAttTeam(teamBean);
                    }
                    break;
                case "selectHomeTeam":
                    //选择一个球队为主队
                    Serializable homeTeamBean = intent.getSerializableExtra("intent_HomeBean");
                    if (homeTeamBean != null) {
                        rlHaveHomeTeam.setVisibility(View.VISIBLE);
                        final TeamBean chooseTeam = (TeamBean) homeTeamBean;
                        addHomeTeam(chooseTeam);
                    } else {
                        // With no team in the extra, only the empty-home placeholder is hidden and
                        // the header is left untouched.
                        rlNotHomeTeam.setVisibility(View.INVISIBLE);
                    }
                    break;
                case "removeTeamBean":
                    Serializable team = intent.getSerializableExtra("removeTeam");
                    if (team != null) {
                        TeamBean removeTeam = (TeamBean) team;
                        removeAttentTeam(removeTeam);
                    }
                    break;
            }
        }
    };

    /**
     * First tries removal by equality. If that finds nothing, it falls back to removing every
     * entry whose local flag, id and teamId all match, so copies that are not equal can still be
     * removed. The home-team header is cleared only when the removed team is local and its id
     * matches the home team.
     */
    private void removeAttentTeam(TeamBean removeTeam) {
        if (attTeamList != null && attTeamList.size() > 0) {
            if (attTeamList.contains(removeTeam)) {
                attTeamList.remove(removeTeam);
                mFollowAdapter.notifyDataSetChanged();
            } else {
                Iterator<TeamBean> iterator = attTeamList.iterator();
                while (iterator.hasNext()) {
                    TeamBean tb = iterator.next();
                    if (tb.isTeamLocal() == removeTeam.isTeamLocal() && tb.getId().equals(removeTeam.getId())
                            && tb.getTeamId().equals(removeTeam.getTeamId())) {
                        iterator.remove();
                        mFollowAdapter.notifyDataSetChanged();
                    }
                }
            }

            // An emptied list switches the grid to the "not following" placeholder.
            if (attTeamList.size() == 0) {
                rvAttent.setVisibility(View.GONE);
                rlNotAttent.setVisibility(View.VISIBLE);
            }
        }

        if (homeTeam != null && removeTeam.isTeamLocal() && removeTeam.getId().equals(homeTeam.getId())) {
            rlHaveHomeTeam.setVisibility(View.GONE);
            tvTeamName.setText("");
            rlNotHomeTeam.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Replaces the home team and redraws the header but leaves attTeamList alone. A null team or
     * one with id "-1" clears the header and shows the placeholder instead.
     */
    private void addHomeTeam(TeamBean homeTeamBean) {
        if (homeTeamBean != null && !homeTeamBean.getId().equals("-1")) {
            rlHaveHomeTeam.setVisibility(View.VISIBLE);
            rlNotHomeTeam.setVisibility(View.INVISIBLE);
            //替换原有数据
            this.homeTeam = homeTeamBean;
            //更新信息
            ivTeamLogo.loadRoundImageWithDefault(homeTeam.getLogo(), ConstantsBean.DEFAULTE_ICON);
            tvTeamName.setText(homeTeam.getName());
        } else {
            rlHaveHomeTeam.setVisibility(View.INVISIBLE);
            rlNotHomeTeam.setVisibility(View.VISIBLE);
            tvTeamName.setText("");
        }


    }

    /**
     * Duplicates are checked first by equality, then by the same local flag, id and teamId match
     * that removeAttentTeam uses. For example, a bean matching on those three fields but carrying
     * a different name counts as already followed and is not added.
     */
    private void addAttTeam(TeamBean teamBean) {
        boolean isContain = attTeamList.contains(teamBean);
        if (!isContain) {
            Iterator<TeamBean> attTeamItertor = attTeamList.iterator();
            while (attTeamItertor.hasNext()) {
                TeamBean attTB = attTeamItertor.next();
                if (attTB.isTeamLocal() == teamBean.isTeamLocal() && attTB.getId().equals(teamBean.getId())
                        && attTB.getTeamId().equals(teamBean.getTeamId())) {
                    isContain = true;
                    break;
                }
            }
        }
        //存在则不加入数据
        if (!isContain) {
            rlNotAttent.setVisibility(View.GONE);
            rvAttent.setVisibility(View.VISIBLE);
            // New follows are appended at the end of the list, after the home team and any
            // existing follows.
            attTeamList.add(teamBean);
            mFollowAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The follow icon opens the home-team chooser with no current team, while the big circle and
     * the logo pass the current homeTeam. The add-follow row and the bottom button both open the
     * same follow chooser.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivhomeTeam_Follow) {
            //前往选择已经关注的球队作为HomeTeam
            SeleteHomeTeamActivity.lauch(this, attTeamList, null);
        } else if (id == R.id.rladdFollow) {
            //前往选择关注
            ChooseAttentionTeamActivity.lauch(mContext);
        } else if (id == R.id.follow_btn) {
            ChooseAttentionTeamActivity.lauch(mContext);
        } else if (id == R.id.rlBigCircle || id == R.id.ivTeamLogo) {
            //打开选择一个主队
            SeleteHomeTeamActivity.lauch(this, attTeamList, homeTeam);
        }
    }

    /**
     * The receiver is unregistered before the activity finishes, which pairs with the registration
     * in initView.
     */
    @Override
    public void finish() {
        BroadCastUtils.unRegist(this, broadCast);
        super.finish();
    }
}
