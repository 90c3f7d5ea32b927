/*
 * Stops the refresh layout from intercepting a gesture once it turns mainly horizontal. The rest
 * of that gesture stays with the children. Vertical and undecided moves go to the superclass's own
 * interception logic.
 */
package com.norrilin.nnleraylib.lrnative.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;

/**
 * 只响应竖直方向滑动的刷新布局，横向滑动交给子View（如ViewPager、横向列表）
 */
public class VerticalSwipeRefreshLayout extends SuperSwipeRefreshLayout {

    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mIsHorizontalDrag;

    public VerticalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                // Each new gesture starts undecided.
                mIsHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once judged horizontal, the gesture stays with the children until UP or CANCEL,
                // even if it later turns vertical.
                if (mIsHorizontalDrag) {
                    return false;
                }
                float distanceX = Math.abs(ev.getX() - mStartX);
                float distanceY = Math.abs(ev.getY() - mStartY);
                // Horizontal means the X travel is past the slop and larger than the Y travel. For
                // example, with a slop of 16, a move of dx 20, dy 5 counts as horizontal, while dx
                // 20, dy 30 does not.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsHorizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsHorizontalDrag = false;
                break;
        }
        // Also reached for DOWN, so the superclass records its own gesture start.
        return super.onInterceptTouchEvent(ev);
    }
}
