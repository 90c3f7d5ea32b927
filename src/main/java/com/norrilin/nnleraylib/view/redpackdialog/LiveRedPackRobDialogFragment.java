/*
 * Dialog for grabbing one red pack. When it is created, it tells ActionListener to hide, then
 * shows the sponsor and title. Tapping the open button sends one grab request at a time through
 * NetWorkFactory_2.robRedPack. On a 200 response with data, it copies the outcome onto the bean,
 * updates the remaining count and the list, opens LiveRedPackResultDialogFragment and closes
 * itself. On any other outcome it shows the message if there is one and stays open. onDestroy
 * always calls ActionListener.show, passing whether a grab succeeded.
 */
package com.norrilin.nnleraylib.view.redpackdialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.adapter.RedPackAdapter;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.live.RedPackBean;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import org.xutils.common.Callback;

/**
 * 抢红包:显示发红包的人和红包标题,点"开"去抢(api/SnatchRedBag);
 * 服务器回答后打开结果弹窗,并把剩余数量回调给红包列表。
 * 本弹窗显示时红包列表隐藏,关闭时列表再显示
 */
public class LiveRedPackRobDialogFragment extends AbsDialogFragment {

    private RedPackBean mRedPackBean;
    private String mStream;
    private String mCoinName;
    private int mTotalNum;
    /**
     * Remaining count reported to OnRedPackNumUpdateListener; only a SUCCEED result lowers it.
     */
    private int mAvailableNum;
    private RedPackAdapter mRedPackAdapter;
    private ActionListener mActionListener;
    private OnRedPackNumUpdateListener mOnRedPackNumUpdateListener;
    /**
     * Set once a grab response has been applied; onDestroy passes it on to the list.
     */
    private boolean mRefresh = false;
    /**
     * True from sending a request until the callback's onDone, so repeated taps do not send
     * duplicate grabs.
     */
    private boolean mRobbing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_red_pack_rob;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.MyAlertDialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = StyleNumbers.I().DP_280;
        params.height = orientation == Orientation.LANDSCAPE ? StyleNumbers.I().DP_300 : StyleNumbers.I().DP_360;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public void setRedPackBean(RedPackBean redPackBean) {
        mRedPackBean = redPackBean;
    }

    public void setStream(String stream) {
        mStream = stream;
    }

    public void setCoinName(String coinName) {
        mCoinName = coinName;
    }

    public void setTotalNum(int totalNum) {
        mTotalNum = totalNum;
    }

    public void setAvailableNum(int availableNum) {
        mAvailableNum = availableNum;
    }

    public void setRedPackAdapter(RedPackAdapter redPackAdapter) {
        mRedPackAdapter = redPackAdapter;
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void setOnRedPackNumUpdateListener(OnRedPackNumUpdateListener onRedPackNumUpdateListener) {
        mOnRedPackNumUpdateListener = onRedPackNumUpdateListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (orientation == Orientation.LANDSCAPE && getDialog() != null && getDialog().getWindow() != null) {
            fullScreenImmersive(getDialog().getWindow().getDecorView());
        }
        // The list is hidden on every creation; onDestroy shows it again.
        if (mActionListener != null) {
            mActionListener.hide();
        }
        // Without a bean the dialog closes at once; onDestroy still runs and calls show(false).
        if (mRedPackBean == null) {
            dismissAllowingStateLoss();
            return;
        }
        LRImageView avatar = findViewById(R.id.avatar);
        IconTextView avatarText = findViewById(R.id.tv_usericon);
        if (TextUtils.isEmpty(mRedPackBean.getSponsorPhoto())) {
            avatarText.setVisibility(View.VISIBLE);
            avatarText.setIconText26(mRedPackBean.getSponsorNickname());
        } else {
            avatarText.setVisibility(View.GONE);
            LRImgLoadUtil.loadUserHeadImage(avatar, mRedPackBean.getSponsorPhoto());
        }
        ((LRTextView) findViewById(R.id.name)).setText(mRedPackBean.getSponsorNickname());
        ((LRTextView) findViewById(R.id.title)).setText(mRedPackBean.getTitle());
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        findViewById(R.id.tvOpen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canClick()) {
                    robRedPack();
                }
            }
        });
    }

    private void robRedPack() {
        if (mRobbing) {
            return;
        }
        mRobbing = true;
        NetWorkFactory_2.robRedPack(mContext, mRedPackBean.getId(), new RequestService.ObjectCallBack<RedPackBean>() {
            @Override
            public void onWin(BaseBean<RedPackBean> result) {
                // A non-200 code or missing data counts as failure. The server message is shown if
                // there is one, and the dialog stays open for another tap.
                if (result == null || result.getCode() != 200 || result.getData() == null) {
                    if (result != null && mContext != null && !TextUtils.isEmpty(result.getMsg())) {
                        Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                RedPackBean data = result.getData();
                // 抢过、抢完或过期后,这个红包不能再抢
                mRedPackBean.setIsAllow(0);
                // Fields are copied onto the existing bean instead of replacing it with data, so
                // every holder of that reference sees the new status.
                mRedPackBean.setStatus(data.getStatus());
                mRedPackBean.setSnatchedMoney(data.getSnatchedMoney());
                // A moneyType of 0 counts as absent and keeps the earlier value; a null user list
                // is handled the same way below.
                if (data.getMoneyType() != 0) {
                    mRedPackBean.setMoneyType(data.getMoneyType());
                }
                if (data.getSnatchedUsers() != null) {
                    mRedPackBean.setSnatchedUsers(data.getSnatchedUsers());
                }
                if (data.getStatus() == RedPackBean.Status.SUCCEED) {
                    // Only a successful grab lowers the count, and never below 0: 1 becomes 0, and
                    // 0 stays 0.
                    mAvailableNum = Math.max(0, mAvailableNum - 1);
                }
                if (mOnRedPackNumUpdateListener != null) {
                    // The listener is called for every applied response, even when the count did
                    // not change.
                    mOnRedPackNumUpdateListener.onRedPackNumUpdated(mTotalNum, mAvailableNum);
                }
                if (mRedPackAdapter != null) {
                    mRedPackAdapter.notifyDataSetChanged();
                }
                mRefresh = true;
                // The result dialog is opened before this one is dismissed, so mContext is used
                // while this fragment is still active.
                showResult();
                dismissAllowingStateLoss();
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                if (mContext != null && ex != null && !TextUtils.isEmpty(ex.getMessage())) {
                    Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }

            @Override
            public void onDone() {
                // Clearing the flag here lets a failed or cancelled request be retried with
                // another tap.
                mRobbing = false;
            }

            @Override
            public boolean onObjectCache(BaseBean<RedPackBean> result) {
                // Returning false means a cached response is not used in place of the network
                // result.
                return false;
            }
        });
    }

    private void showResult() {
        // The result dialog needs a FragmentActivity's support fragment manager. In any other
        // context it is silently not shown.
        if (!(mContext instanceof FragmentActivity)) {
            return;
        }
        LiveRedPackResultDialogFragment fragment = new LiveRedPackResultDialogFragment();
        fragment.setStream(mStream);
        // The orientation is passed on so the result dialog uses the same window size and
        // immersive mode.
        fragment.setOrientation(orientation);
        fragment.setRedPackBean(mRedPackBean);
        fragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "LiveRedPackResultDialogFragment");
    }

    @Override
    public void onDestroy() {
        if (mActionListener != null) {
            // Runs however the dialog ends: the close button, a cancel, a missing bean or a
            // successful grab.
            mActionListener.show(mRefresh);
        }
        super.onDestroy();
    }

    /**
     * 红包列表弹窗实现:抢红包弹窗显示时隐藏列表,关闭时再显示(refresh为true时列表已更新)
     */
    public interface ActionListener {
        void hide();

        void show(boolean refresh);
    }

    public interface OnRedPackNumUpdateListener {
        void onRedPackNumUpdated(int totalNum, int remainNum);
    }
}
