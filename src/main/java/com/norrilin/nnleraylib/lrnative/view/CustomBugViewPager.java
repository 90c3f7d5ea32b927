/*
 * Passes touches to ViewPager unchanged. If ViewPager throws IllegalArgumentException in
 * onTouchEvent or onInterceptTouchEvent, the stack trace is printed and false is returned instead
 * of letting the exception propagate.
 */
package com.norrilin.nnleraylib.lrnative.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 处理ViewPager多点触控时 pointerIndex out of range 崩溃的ViewPager
 */
public class CustomBugViewPager extends ViewPager {

    public CustomBugViewPager(Context context) {
        super(context);
    }

    public CustomBugViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Reached only through the catch. Returning false means this event is neither consumed nor
        // intercepted, so it continues to the parent or children as usual.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }
}
