// Stand-in for SuperSwipeRefreshLayout (com.king.view.superswiperefreshlayout), in the form the
// code calls: Direction, setDirection, setRefreshing, isRefreshing and two listener types.
package com.king.view.superswiperefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds its content (the first child). Pulling the content down while it is at its top
 * refreshes (Direction.TOP); pulling it up while it is at its end loads more (Direction.BOTTOM),
 * as far as setDirection allows and while enabled. The content follows the finger by half the
 * distance; releasing after a pull of more than 64dp calls the listeners and the layout stays
 * refreshing until setRefreshing(false). setRefreshing(true) starts a refresh from the top.
 */
public class SuperSwipeRefreshLayout extends FrameLayout {

    public enum Direction {
        TOP, BOTTOM, BOTH, NONE
    }

    public interface OnRefreshListener {
        void onRefresh(Direction direction);
    }

    public interface OnRefreshListener2 {
        void onRefresh();

        void onUpLoad();
    }

    private final int mTouchSlop;
    private final int mTrigger;
    private Direction mDirection = Direction.TOP;
    private boolean mRefreshing;
    private OnRefreshListener mListener;
    private OnRefreshListener2 mListener2;
    private float mDownY;
    private int mPull;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setDirection(Direction direction) {
        mDirection = direction;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2 listener) {
        mListener2 = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing && !mRefreshing) {
            // The library's setRefreshing(true) only shows its indicator; this stub instead calls
            // the listeners at once with TOP, so a refresh begun from code is reported to them.
            start(Direction.TOP);
        } else {
            mRefreshing = refreshing;
        }
    }

    private void start(Direction direction) {
        mRefreshing = true;
        if (mListener != null) {
            mListener.onRefresh(direction);
        }
        if (mListener2 != null) {
            if (direction == Direction.TOP) {
                mListener2.onRefresh();
            } else {
                mListener2.onUpLoad();
            }
        }
    }

    /** 1 for a pull down that may refresh, -1 for a pull up that may load more, else 0. */
    private int pullDirection(float dy) {
        if (mRefreshing || getChildCount() == 0 || !isEnabled()) {
            return 0;
        }
        View content = getChildAt(0);
        if (dy > mTouchSlop && (mDirection == Direction.TOP || mDirection == Direction.BOTH) && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -mTouchSlop && (mDirection == Direction.BOTTOM || mDirection == Direction.BOTH) && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mPull == 0) {
            mPull = pullDirection(ev.getY() - mDownY);
        }
        return mPull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPull == 0) {
                    mPull = pullDirection(dy);
                }
                if (mPull != 0) {
                    // This stub draws no progress indicator; only the content is moved, by half
                    // the pull.
                    getChildAt(0).setTranslationY((mPull > 0 ? Math.max(dy, 0) : Math.min(dy, 0)) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPull != 0) {
                    getChildAt(0).setTranslationY(0);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) / 2 >= mTrigger) {
                        start(mPull > 0 ? Direction.TOP : Direction.BOTTOM);
                    }
                }
                mPull = 0;
                break;
        }
        return true;
    }
}
