/*
 * Shows a dialog listing red packs for one related id, loaded from the network and extended by
 * live broadcast pushes. Callers set the related id, type, coin name, orientation and callback
 * before showing, because onActivityCreated reads them and returns early when the related id is
 * empty. The adapter shares mRedPackList, so fetch results and pushed packs change that list in
 * place and then refresh the adapter. Tapping a pack opens a rob dialog when it is allowed,
 * otherwise a result dialog. The rob dialog can hide and reshow this dialog through the
 * ActionListener methods. Totals from the last fetch go to the GetRedPackListCallback.
 */
package com.norrilin.nnleraylib.view.redpackdialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.adapter.OnItemClickListener;
import com.norrilin.nnleraylib.adapter.RedPackAdapter;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.live.RedPackBean;
import com.norrilin.nnleraylib.bean.live.RedPackListBean;
import com.norrilin.nnleraylib.bean.match.RedPackPushBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.WordUtil;
import com.norrilin.nnleraylib.view.LRTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xutils.common.Callback;

public class LiveRedPackListDialogFragment extends AbsDialogFragment implements OnItemClickListener<RedPackBean>, LiveRedPackRobDialogFragment.ActionListener {

    private RecyclerView mRecyclerView;
    private LRTextView mCount;
    private RedPackAdapter mRedPackAdapter;
    private RedPackListBean mRedPackListBean;
    private String mRelatedId;
    private String mCoinName;//魔球名
    /**
     * Passed unchanged to the list request; getRedPackList overwrites it.
     */
    private int type;
    /**
     * Set only from a successful list response and passed on to the rob dialog; stays 0 until
     * then.
     */
    private int total = 0;//总红包个数
    private int available = 0;//剩余红包个数
    /**
     * The adapter holds this same list, so it must be cleared and refilled in place, never
     * reassigned.
     */
    private List<RedPackBean> mRedPackList = new ArrayList<>();
    private GetRedPackListCallback mGetRedPackListCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_red_pack_list;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.MyAlertDialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = StyleNumbers.I().DP_280;
        // Landscape uses the shorter height so the dialog fits the reduced screen height.
        params.height = orientation == Orientation.LANDSCAPE ? StyleNumbers.I().DP_300 : StyleNumbers.I().DP_360;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
    public void setCoinName(String coinName) {
        mCoinName = coinName;
    }
    public void setRelatedId(String relatedId) {
        mRelatedId = relatedId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no related id nothing is bound: mCount, mRecyclerView and the adapter stay null, no
        // receiver is registered and nothing is fetched.
        if (TextUtils.isEmpty(mRelatedId)) {
            return;
        }
        // In landscape the window is made non-focusable before it shows, so gaining focus does not
        // bring the system bars back. The flag is cleared in onShow and immersive mode is applied
        // again.
        if (orientation == Orientation.LANDSCAPE) {
            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                fullScreenImmersive(getDialog().getWindow().getDecorView());
                getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        if (getDialog() != null && getDialog().getWindow() != null) {
                            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            fullScreenImmersive(getDialog().getWindow().getDecorView());
                        }
                    }
                });
            }
        }
        IntentFilter intentFilter = new IntentFilter();
        // Listens for the live_hongbao action, which the receiver below turns into a new list
        // item.
        BroadCastUtils.addLiveHongbao(intentFilter);
        BroadCastUtils.regist(getActivity(),mBroadcastReceiver,intentFilter);

        MethodBean.setLayoutSize((LinearLayout)mRootView.findViewById(R.id.ll_title),ViewGroup.LayoutParams.MATCH_PARENT,style_2.DP_70);
        MethodBean.setTextViewSize_44((LRTextView)mRootView.findViewById(R.id.tv_title));
        mCount=(LRTextView)mRootView.findViewById(R.id.count);
        MethodBean.setTextViewSize_28(mCount);
        MethodBean.setMargin(mCount, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,0, style_2.DP_7,0,0,true);
        mRecyclerView=(RecyclerView)mRootView.findViewById(R.id.recyclerView);
        MethodBean.setMargin(mRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,0, style_2.DP_70,0,0,true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRedPackAdapter = new RedPackAdapter(mContext,mRedPackList);
        mRedPackAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mRedPackAdapter);
        // Shows 0 until data arrives, or the last fetched total if a response was already stored.
        mCount.setText(String.format(WordUtil.getString(R.string.red_pack_9), "0"));
        if (mRedPackListBean!=null){
            mCount.setText(String.format(WordUtil.getString(R.string.red_pack_9), String.valueOf(mRedPackListBean.getTotalNum())));
            mRedPackAdapter.notifyDataSetChanged();
        }
        // Refetches every time the activity is created, replacing the list when the response has
        // items.
        getRedPackList(mContext, mRelatedId, type);
    }
    @Override
    public void onDestroy() {
        // The adapter is released and nulled so later network or broadcast callbacks skip the
        // adapter refresh.
        BroadCastUtils.unRegist(getActivity(), mBroadcastReceiver);
        if (mRedPackAdapter != null) {
            mRedPackAdapter.release();
        }
        mRedPackAdapter = null;
        super.onDestroy();
    }

    @Override
    public void onItemClick(final RedPackBean bean, int position) {
        // Only isAllow == 1 opens the rob dialog; any other value shows the result dialog.
        if (bean.getIsAllow() == 1) {
            LiveRedPackRobDialogFragment fragment = new LiveRedPackRobDialogFragment();
            fragment.setActionListener(this);
            fragment.setRedPackBean(bean);
            fragment.setOrientation(orientation);
            fragment.setStream(mRelatedId);
            fragment.setCoinName(mCoinName);
            // total and available come from the last successful fetch, so both are 0 if none has
            // finished yet.
            fragment.setTotalNum(total);
            fragment.setAvailableNum(available);
            fragment.setRedPackAdapter(mRedPackAdapter);
            // Writes the new counts into the tapped bean itself and forwards that bean's totals,
            // not the list-wide ones.
            fragment.setOnRedPackNumUpdateListener(new LiveRedPackRobDialogFragment.OnRedPackNumUpdateListener() {
                @Override
                public void onRedPackNumUpdated(int totalNum, int remainNum) {
                    bean.setRemainNum(remainNum);
                    bean.setTotalNum(totalNum);
                    if (mGetRedPackListCallback != null) {
                        mGetRedPackListCallback.getRedPackListCallback(bean.getTotalNum(), bean.getRemainNum());
                    }
                }
            });
            // Casts the context, so the host activity must be a BaseActivity.
            fragment.show(((BaseActivity)mContext).getSupportFragmentManager(), "LiveRedPackRobDialogFragment");
    } else {
        LiveRedPackResultDialogFragment fragment = new LiveRedPackResultDialogFragment();
        fragment.setStream(mRelatedId);
        fragment.setOrientation(orientation);
        fragment.setRedPackBean(bean);
        fragment.show(((BaseActivity)mContext).getSupportFragmentManager(), "LiveRedPackResultDialogFragment");
    }
    }

    @Override
    public void hide() {
        if (mRootView != null && mRootView.getVisibility() == View.VISIBLE) {
            // INVISIBLE keeps the root's layout space, so show can restore it without a relayout.
            mRootView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void show(boolean refresh) {
        // With refresh, the root becomes visible only after a 300 ms delay posted through the
        // adapter. Otherwise it reappears immediately.
        if (refresh && mRedPackAdapter != null) {
            mRedPackAdapter.postDelay(new Runnable() {
                @Override
                public void run() {
                    if (mRootView != null && mRootView.getVisibility() != View.VISIBLE) {
                        mRootView.setVisibility(View.VISIBLE);
                    }
                }
            }, 300L);
        } else {
            if (mRootView != null && mRootView.getVisibility() != View.VISIBLE) {
                mRootView.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Stores liveUid and type as the current request, so later calls and opened dialogs use them.
     */
    public void getRedPackList(Context context, String liveUid, int type) {
        mRelatedId = liveUid;
        this.type = type;
        NetWorkFactory_2.getRedPackList(context, liveUid, type, new RequestService.ObjectCallBack<RedPackListBean>() {

            @Override
            public void onWin(BaseBean<RedPackListBean> result) {
                // Only code 200 with data updates state. Any other result leaves the totals, count
                // text and list as they were.
                if (result != null && result.getCode() == 200 && result.getData() != null) {
                    mRedPackListBean = result.getData();
                    total = mRedPackListBean.getTotalNum();
                    available = mRedPackListBean.getRemainNum();
                    if (mCount != null) {
                        mCount.setText(String.format(WordUtil.getString(R.string.red_pack_9), String.valueOf(total)));
                    }
                    // A non-empty list replaces the displayed items. An empty or null list keeps
                    // the old items and calls onUserLoginError instead.
                    if (mRedPackListBean.getList() != null && !mRedPackListBean.getList().isEmpty()) {
                        mRedPackList.clear();
                        mRedPackList.addAll(mRedPackListBean.getList());
                        if (mRedPackAdapter != null) {
                            mRedPackAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (mGetRedPackListCallback != null) {
                            mGetRedPackListCallback.onUserLoginError();
                        }
                    }
                }
                // Runs after every onWin, even an unsuccessful one, reporting the last known
                // totals (0 and 0 if none).
                if (mGetRedPackListCallback != null) {
                    mGetRedPackListCallback.getRedPackListCallback(total, available);
                }
            }

            @Override
            public void onDone() {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public boolean onObjectCache(BaseBean<RedPackListBean> result) {
                // Returning false means cached responses are not used in place of a fresh result.
                return false;
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }



    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored, but a null action makes requireNonNull throw.
            if (intent == null) {
                return;
            }
            switch (Objects.requireNonNull(intent.getAction())) {
                case "live_hongbao":
                    if (intent.hasExtra("live_red_pack")) {
                        Serializable serializable = intent.getSerializableExtra("live_red_pack");
                        // Only pushes carrying a DataBean payload are turned into list items.
                        if (serializable instanceof RedPackPushBean.DataBeanX.DataBean) {
                            RedPackPushBean.DataBeanX.DataBean bean = (RedPackPushBean.DataBeanX.DataBean) serializable;
                            RedPackBean redPackBean = new RedPackBean();
                            redPackBean.setId(bean.getId());
                            redPackBean.setMoney(bean.getMoney());
                            redPackBean.setSponsorNickname(bean.getSponsorNickname());
                            redPackBean.setSponsorPhoto(bean.getSponsorPhoto());
                            redPackBean.setSponsorId(bean.getSponsorId());
                            redPackBean.setTitle(bean.getTitle());
                            redPackBean.setTotalNum(bean.getNumber());
                            // Pushed packs are marked allowed, so tapping one opens the rob
                            // dialog.
                            redPackBean.setIsAllow(1);
                            // Inserted at index 0 so the newest pack appears at the top.
                            mRedPackList.add(0, redPackBean);
                            if (mRedPackAdapter != null) {
                                mRedPackAdapter.notifyDataSetChanged();
                            }
                            if (mCount != null) {
                                // After a push the label shows the item count, not the server
                                // total. For example, 5 fetched items plus one push shows 6.
                                mCount.setText(String.format(WordUtil.getString(R.string.red_pack_9), Integer.valueOf(mRedPackAdapter.getItemCount())));
                            }
                        }
                    }
                    break;
            }
        }
    };
    public interface GetRedPackListCallback {
        void getRedPackListCallback(int total, int available);
        void onUserLoginError();
    }

    /**
     * Must be set before the fetch completes, or its totals and the empty-list signal are not
     * delivered.
     */
    public void setGetRedPackListCallback(GetRedPackListCallback getRedPackListCallback) {
        mGetRedPackListCallback = getRedPackListCallback;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }
}
