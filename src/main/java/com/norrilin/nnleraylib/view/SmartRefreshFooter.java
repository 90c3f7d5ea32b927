/*
 * Pull-up footer whose labels switch between simplified and traditional Chinese according to the
 * stored "textType" preference. The labels are chosen again on every state change, before the
 * superclass handles that change.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;

import com.norrilin.nnleraylib.utlis.SharePreUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * 自定义上拉加载更多
 */
public class SmartRefreshFooter extends ClassicsFooter {
    public SharePreUtil mShareUtil;

    public SmartRefreshFooter(Context context) {
        super(context);
        mShareUtil = new SharePreUtil(context);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // The labels are chosen first, so that any text the superclass sets for the new state
        // reads the current language.
        updateSmartText();
        super.onStateChanged(refreshLayout, oldState, newState);
    }

    private void updateSmartText() {
        // A missing preference defaults to 1, the simplified set; any other stored value selects
        // the traditional set.
        if (mShareUtil.getValue("textType", 1) == 1) {
            mTextPulling = "上拉加载更多";
            mTextRelease = "释放立即加载";
            mTextRefreshing = "正在刷新...";
            mTextLoading = "正在加载...";
            mTextFinish = "加载完成";
            mTextFailed = "加载失败";
            mTextNothing = "没有更多数据了";
        } else {
            mTextPulling = "上拉加載更多";
            mTextRelease = "釋放立即加載";
            mTextRefreshing = "正在刷新...";
            mTextLoading = "正在加載...";
            mTextFinish = "加載完成";
            mTextFailed = "加載失敗";
            mTextNothing = "沒有更多數據了";
        }
    }
}
