/*
 * Lets a flag switch the pager's own touch handling on and off, with swiping on by default.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以开关左右滑动的ViewPager,setCanScroll(false)时只能通过setCurrentItem切换
 */
public class ChangeScrollViewpager extends ViewPager {

    private boolean canScroll = true;

    public ChangeScrollViewpager(Context context) {
        super(context);
    }

    public ChangeScrollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled, super is never called, so the pager neither intercepts nor consumes
        // swipes and its child views receive the touches instead.
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }
}
