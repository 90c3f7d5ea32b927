// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.header.ClassicsHeader).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * A text line showing the refresh state with the mText* labels a subclass may change.
 */
public class ClassicsHeader extends TextView {
    protected String mTextPulling = "下拉可以刷新";
    protected String mTextRefreshing = "正在刷新...";
    protected String mTextLoading = "正在加载...";
    protected String mTextRelease = "释放立即刷新";
    protected String mTextFinish = "刷新完成";
    protected String mTextFailed = "刷新失败";
    protected String mTextSecondary = "释放进入二楼";
    protected String mTextUpdate = "上次更新 M-d HH:mm";

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(mTextPulling);
    }

    /**
     * mTextRelease, mTextFailed, mTextSecondary and mTextUpdate are never shown here, while the
     * library shows the release and failure texts and a last-update time line.
     */
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        setText(newState == RefreshState.Refreshing ? mTextRefreshing
                : newState == RefreshState.Loading ? mTextLoading
                : oldState == RefreshState.Refreshing ? mTextFinish : mTextPulling);
    }
}
