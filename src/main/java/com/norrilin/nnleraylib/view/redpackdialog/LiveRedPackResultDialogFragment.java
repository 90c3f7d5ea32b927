/*
 * Dialog showing the result of a red-pack grab, filled from the RedPackBean given before it is
 * shown. When the dialog's activity is created, it sets up the close button, the sponsor's avatar
 * (a photo, or the nickname drawn as text when there is no photo), name and title, the result
 * line, and a vertical list of users who grabbed a share. Window size and immersive mode depend on
 * the orientation field, which comes from the base class.
 */
package com.norrilin.nnleraylib.view.redpackdialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.adapter.RedPackResultAdapter;
import com.norrilin.nnleraylib.bean.live.RedPackBean;
import com.norrilin.nnleraylib.bean.live.SnatchedUserBean;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包结果:发红包的人、标题、自己抢到的金额(或没抢到的原因)和已抢到的人的列表
 */
public class LiveRedPackResultDialogFragment extends AbsDialogFragment {

    private RedPackBean mRedPackBean;
    private String mStream;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_red_pack_result;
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
        // The dialog is shorter in landscape: 300 dp instead of 360 dp, with width fixed at 280
        // dp.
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

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (orientation == Orientation.LANDSCAPE && getDialog() != null && getDialog().getWindow() != null) {
            fullScreenImmersive(getDialog().getWindow().getDecorView());
        }
        // The close button is wired before the null check, so an empty dialog can still be closed.
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // Without a bean, the rest of the layout keeps its XML defaults.
        if (mRedPackBean == null) {
            return;
        }
        LRImageView avatar = findViewById(R.id.avatar);
        IconTextView avatarText = findViewById(R.id.tv_usericon);
        // With no photo URL, the nickname is drawn in the IconTextView instead of loading an
        // image.
        if (TextUtils.isEmpty(mRedPackBean.getSponsorPhoto())) {
            avatarText.setVisibility(View.VISIBLE);
            avatarText.setIconText26(mRedPackBean.getSponsorNickname());
        } else {
            avatarText.setVisibility(View.GONE);
            LRImgLoadUtil.loadUserHeadImage(avatar, mRedPackBean.getSponsorPhoto());
        }
        ((LRTextView) findViewById(R.id.name)).setText(mRedPackBean.getSponsorNickname());
        ((LRTextView) findViewById(R.id.title)).setText(mRedPackBean.getTitle());
        ((LRTextView) findViewById(R.id.tvMoney)).setText(getResultText(mRedPackBean));
        // A null user list becomes an empty list, so the adapter always receives a non-null list.
        List<SnatchedUserBean> users = mRedPackBean.getSnatchedUsers() == null
                ? new ArrayList<SnatchedUserBean>() : mRedPackBean.getSnatchedUsers();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new RedPackResultAdapter(mContext, users));
    }

    private String getResultText(RedPackBean bean) {
        // The status chooses the message: an expired notice, an all-grabbed notice, or for GRABBED
        // either the amount or an already-grabbed notice. Any other status shows the amount or an
        // empty line. The amount and coin name are joined with no separator, so "5" and a coin
        // name become "5" followed directly by that name.
        switch (bean.getStatus()) {
            case RedPackBean.Status.OUT_OF_DATE:
                return "红包已过期";
            case RedPackBean.Status.ALL_GRABBED:
                return "手慢了，红包已被抢完";
            case RedPackBean.Status.GRABBED:
                return TextUtils.isEmpty(bean.getSnatchedMoney()) ? "你已经抢过这个红包" : bean.getSnatchedMoney() + bean.getCoinName();
            default:
                return TextUtils.isEmpty(bean.getSnatchedMoney()) ? "" : bean.getSnatchedMoney() + bean.getCoinName();
        }
    }
}
