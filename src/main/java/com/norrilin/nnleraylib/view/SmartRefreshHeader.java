/*
 * Pull-down header that picks simplified or traditional Chinese labels from the stored "textType"
 * preference on every state change. It then lets the superclass handle that change.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;

import com.norrilin.nnleraylib.utlis.SharePreUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class SmartRefreshHeader extends ClassicsHeader {
    public SharePreUtil mShareUtil;

    public SmartRefreshHeader(Context context) {
        super(context);
        mShareUtil = new SharePreUtil(context);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // The labels are reassigned before super runs, so a language change stored between pulls
        // shows on the next state.
        updateSmartText();
        super.onStateChanged(refreshLayout, oldState, newState);
    }

    private void updateSmartText() {
        // 1, or a missing value, selects simplified text; any other stored number selects
        // traditional.
        if (mShareUtil.getValue("textType", 1) == 1) {
            mTextPulling = "下拉可以刷新";
            mTextRefreshing = "正在刷新...";
            mTextLoading = "正在加载...";
            mTextRelease = "释放立即刷新";
            mTextFinish = "刷新完成";
            mTextFailed = "刷新失败";
            mTextSecondary = "释放进入二楼";
            // Both branches use the same update-time pattern, so only the other labels differ by
            // language.
            mTextUpdate = "上次更新 M-d HH:mm";
        } else {
            mTextPulling = "下拉可以刷新";
            mTextRefreshing = "正在刷新...";
            mTextLoading = "正在加載...";
            mTextRelease = "釋放立即刷新";
            mTextFinish = "刷新完成";
            mTextFailed = "刷新失敗";
            mTextSecondary = "釋放進入二樓";
            mTextUpdate = "上次更新 M-d HH:mm";
        }
    }
}
