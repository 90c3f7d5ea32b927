/*
 * Overlays one player with centered tip panels for network change, first load, error, replay and
 * buffering. Each panel is built on its first show call, added centered through addSubView and
 * given the current theme. After that it is toggled by visibility, not removed. The three private
 * listener fields turn panel button taps into calls on the single OnTipClickListener set by the
 * host. The error panel outranks the network-change panel: showing an error hides it, and while an
 * error is visible the network-change panel is not shown.
 */
package com.norrilin.nnleraylib.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.aliyun.utils.VcPlayerLog;
import com.aliyun.vodplayerview.theme.ITheme;
import com.aliyun.vodplayerview.theme.Theme;

/**
 * 播放提示视图View
 */

public class VideoTipsView extends RelativeLayout implements ITheme {

    private static final String TAG = VideoTipsView.class.getSimpleName();
    private VideoErrorView mVideoErrorView = null;
    /**
     * Kept only for log output.
     */
    private int mErrorCode;
    private VideoReplyView mReplayView = null;
    private VideoLoadingView mNetLoadingView = null;
    private VideoNetChangeView mNetChangeView = null;
    private VideoLoadingView mBufferLoadingView = null;

    private OnTipClickListener mOnTipClickListener = null;
    private OnNetTipShownListener mNetTipShownListener = null;
    /**
     * Read only when the first-load panel is created, so it must be set before the first
     * showNetLoadingTipView call; 0 keeps the default background.
     */
    private int netLoadingResId;


    /**
     * 网络变化监听
     */
    private VideoNetChangeView.OnNetChangeClickListener onNetChangeClickListener = new VideoNetChangeView.OnNetChangeClickListener(){

        // Neither callback here hides the panel, unlike the wrapper in showNetTipView, whose
        // continue action does.
        @Override
        public void onContinuePlay() {
            if(mOnTipClickListener != null){
                mOnTipClickListener.onContinuePlay();
            }
        }

        @Override
        public void onStopPlay() {
            if(mOnTipClickListener != null){
                mOnTipClickListener.onStopPlay();
            }
        }

    };
    /**
     * 错误重试
     */
    private VideoErrorView.OnRetryClickListener onRetryClickListener = new VideoErrorView.OnRetryClickListener(){

        @Override
        public void onRetryClick() {
            if(mOnTipClickListener != null){
                mOnTipClickListener.onRetryPlay();
            }
        }

    };
    /**
     * 重播
     */
    private VideoReplyView.OnReplayClickListener onReplayClickListener = new VideoReplyView.OnReplayClickListener() {


        @Override
        public void onReplay() {
            if(mOnTipClickListener != null){
                mOnTipClickListener.onReplay();
            }
        }
    };
    /**
     * Null until setTheme runs, and panels created before then are passed null; VideoReplyView
     * ignores that value.
     */
    private Theme mCurrentTheme;

    /**
     * 显示网络变化的提示
     */
    public void showNetChangeTipView(){
        if (mNetChangeView == null) {
            mNetChangeView = new VideoNetChangeView(getContext());
            addSubView(mNetChangeView);
        }

        // A visible error panel blocks this tip, and in that case the shown listener is not told
        // either.
        if (mVideoErrorView != null && mVideoErrorView.getVisibility() == View.VISIBLE) {
            return;
        }
        mNetChangeView.setOnNetChangeClickListener(onNetChangeClickListener);
        mNetChangeView.setVisibility(View.VISIBLE);

        // Only this method notifies the shown listener; showNetTipView does not.
        if (mNetTipShownListener != null) {
            mNetTipShownListener.onNetTipShown();
        }
    }

    /**
     * 显示网络变化的提示
     */
    public void showNetTipView(final VideoNetChangeView.OnNetChangeClickListener listener) {

        if (mNetChangeView == null) {
            mNetChangeView = new VideoNetChangeView(getContext());
            addSubView(mNetChangeView);
        }

        if (mVideoErrorView != null && mVideoErrorView.getVisibility() == View.VISIBLE) {
            return;
        }

        mNetChangeView.setVisibility(View.VISIBLE);
        // Wraps the caller's listener so Continue also hides the panel, while Stop leaves it
        // shown. It replaces any listener installed by showNetChangeTipView.
        mNetChangeView.setOnNetChangeClickListener(new VideoNetChangeView.OnNetChangeClickListener() {

            @Override
            public void onContinuePlay() {
                mNetChangeView.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onContinuePlay();
                }
            }

            @Override
            public void onStopPlay() {
                if (listener != null) {
                    listener.onStopPlay();
                }
            }
        });
    }

    /**
     * 显示第一次加载loading
     */
    public void showNetLoadingTipView(){
        if (mNetLoadingView == null){
            mNetLoadingView = new VideoLoadingView(getContext());
            mNetLoadingView.setOnlyLoading();
            // A value of 0 or less means no custom background.
            if (netLoadingResId > 0) {
                mNetLoadingView.setBackgroundResource(netLoadingResId);
            }
            addSubView(mNetLoadingView);
        }

        if (mNetLoadingView.getVisibility() != View.VISIBLE)
            mNetLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示错误
     * @param errorCode 错误码
     * @param errorMsg 错误描述
     * @param errorExtra 错误扩展
     */
    public void showErrorTipView(int errorCode, String errorMsg, String errorExtra){
        if (mVideoErrorView == null) {
            mVideoErrorView = new VideoErrorView(getContext());
            mVideoErrorView.setOnRetryClickListener(onRetryClickListener);
            addSubView(mVideoErrorView);
        }
        // Hiding the network-change tip first keeps the two centered panels from overlapping.
        hideNetChangeTipView();
        mErrorCode = errorCode;
        mVideoErrorView.updateTips(errorCode,errorMsg,errorExtra);
        mVideoErrorView.setVisibility(View.VISIBLE);
        Log.d(TAG," errorCode = " + mErrorCode);
    }

    /**
     * 只显示错误提示信息,不显示错误码
     * @param errorMsg 错误描述
     */
    public void showErrorTipViewWithoutCode(String errorMsg){
        if (mVideoErrorView == null) {
            mVideoErrorView = new VideoErrorView(getContext());
            mVideoErrorView.setOnRetryClickListener(onRetryClickListener);
            addSubView(mVideoErrorView);
        }
        // Uses the same panel and retry listener as showErrorTipView, but it neither hides the
        // network-change tip nor records an error code.
        mVideoErrorView.updateTipsWithoutCode(errorMsg);

        if(mVideoErrorView.getVisibility() != View.VISIBLE){
            mVideoErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示重播View
     */
    public void showReplayTipView(){
        if (mReplayView == null) {
            mReplayView = new VideoReplyView(getContext());
            mReplayView.setOnReplayClickListener(onReplayClickListener);
            addSubView(mReplayView);
        }
        if(mReplayView.getVisibility()!=View.VISIBLE){
            mReplayView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 显示缓冲提示
     */
    public void showBufferLoadingTipView(){
        if (mBufferLoadingView == null) {
            mBufferLoadingView = new VideoLoadingView(getContext());
            addSubView(mBufferLoadingView);
        }
        if(mBufferLoadingView.getVisibility()!=View.VISIBLE){
            mBufferLoadingView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 更新loading百分比
     * @param loadingPercent
     */
    public void updateLoadingPercent(int loadingPercent) {
        // Showing first makes sure mBufferLoadingView exists before its percent is set.
        showBufferLoadingTipView();
        mBufferLoadingView.updateLoadingPercent(loadingPercent);
    }

    public void setNetLoadingResId(int netLoadingResId) {
        this.netLoadingResId = netLoadingResId;
    }

    /**
     * 添加View到中间
     * @param view
     */
    public void addSubView(View view) {
        // Every panel is wrapped to its content and centered, so visible panels stack on top of
        // each other in the middle.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(view, params);

        if (view instanceof ITheme) {
            ((ITheme) view).setTheme(mCurrentTheme);//更新颜色
        }
    }

    /**
     * Each hide call skips panels that are not yet created or not visible, so this works before
     * any panel exists.
     */
    public void hideAll() {
        hideNetChangeTipView();
        hideErrorTipView();
        hideReplayTipView();
        hideBufferLoadingTipView();
        hideNetLoadingTipView();
    }

    /**
     * 隐藏缓冲提示
     */
    public void hideBufferLoadingTipView(){
        if(mBufferLoadingView!=null && mBufferLoadingView.getVisibility()==View.VISIBLE){
            // The percent is reset to 0 so the next show does not start at the old value.
            mBufferLoadingView.updateLoadingPercent(0);
            // Panels are made INVISIBLE rather than GONE, and the show methods make them visible
            // again.
            mBufferLoadingView.setVisibility(INVISIBLE);
        }

    }

    public void hideNetLoadingTipView(){
        if(mNetLoadingView!=null && mNetLoadingView.getVisibility()==View.VISIBLE){
            mNetLoadingView.setVisibility(INVISIBLE);
        }
    }

    /**
     * 隐藏重播Layout
     */
    public void hideReplayTipView(){
        if(mReplayView!=null && mReplayView.getVisibility() == View.VISIBLE){
            mReplayView.setVisibility(INVISIBLE);
        }

    }

    /**
     * 隐藏网络变化提示
     */
    public void hideNetChangeTipView(){
        if(mNetChangeView!=null && mNetChangeView.getVisibility() == View.VISIBLE){
            mNetChangeView.setVisibility(INVISIBLE);
        }
    }

    /**
     * 隐藏错误Layout
     */
    public void hideErrorTipView(){
        if(mVideoErrorView!=null && mVideoErrorView.getVisibility() == View.VISIBLE){
            mVideoErrorView.setVisibility(INVISIBLE);
        }
    }

    /**
     * 错误弹窗是否显示
     * @return
     */
    public boolean isErrorShow() {
        if(mVideoErrorView!=null && mVideoErrorView.getVisibility() == View.VISIBLE){
            return true;
        }

        return false;
    }

    public void hideNetErrorTipView() {
        // Only logs the last stored error code; no panel changes.
        VcPlayerLog.d(TAG," hideNetErrorTipView errorCode = " + mErrorCode);

    }

    /**
     * 设置主题
     * @param theme
     */
    @Override
    public void setTheme(Theme theme) {
        // Stored so panels created later get it through addSubView, while existing children are
        // updated right away.
        mCurrentTheme = theme;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            if (childView instanceof ITheme) {
                ((ITheme) childView).setTheme(theme);
            }
        }
    }


    /**
     * 网络提示显示
     */
    public interface OnNetTipShownListener{
        void onNetTipShown();
    }


    /**
     * 界面按钮点击事件回调
     */
    public interface OnTipClickListener {
        void onContinuePlay();
        void onStopPlay();
        void onRetryPlay();
        void onReplay();
        void onRefreshSts();
    }

    public void setOnTipClickListener(OnTipClickListener listener) {
        mOnTipClickListener = listener;
    }

    public void setOnNetTipShownListener(OnNetTipShownListener listener) {
        mNetTipShownListener = listener;
    }

    /**
     * No panel is created here; the show methods build each one on demand.
     */
    public VideoTipsView(Context context) {
        super(context);
    }

    public VideoTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
