/*
 * A WebView that passes its vertical scroll offset to one optional listener every time the scroll
 * position changes.
 */
package com.norrilin.nnleraylib.lrnative.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 把竖直滚动位置回调出去的WebView
 */
public class MyWebview extends WebView {

    private IScrollListener mScrollListener;

    public MyWebview(Context context) {
        super(context);
    }

    public MyWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(IScrollListener listener) {
        mScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener != null) {
            // Runs after the superclass handling. Only the new top offset t is forwarded; the
            // horizontal and old values are dropped.
            mScrollListener.onScrollChanged(t);
        }
    }

    public interface IScrollListener {
        void onScrollChanged(int scrollY);
    }
}
