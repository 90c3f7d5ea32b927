/*
 * Both touch overrides return false without calling super, so the pager keeps no drag state and
 * touches go to the current page's children instead.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动切换的ViewPager,只通过setCurrentItem切换页面;
 * 同时避免多点触控时 pointerIndex out of range 的崩溃
 */
public class NoScrollBugViewpager extends ViewPager {

    public NoScrollBugViewpager(Context context) {
        super(context);
    }

    public NoScrollBugViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
