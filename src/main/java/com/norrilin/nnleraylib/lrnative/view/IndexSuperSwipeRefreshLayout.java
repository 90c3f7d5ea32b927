/*
 * Lays out three children: the content view (the first child that is neither header nor footer),
 * the header placed just above it and the footer placed just below it. All three move together by
 * one vertical offset, mOffset. Touch interception starts a drag only when the content can scroll
 * no further in that direction and a matching listener is set. onTouchEvent turns finger movement
 * into mOffset and reports it to the listener. On release, the offset either settles at the header
 * or footer height and fires onRefresh or onLoadMore, or animates back to zero. While refreshing
 * or loading, no new drag is accepted until setRefreshing(false) or setLoadMore(false).
 */
package com.norrilin.nnleraylib.lrnative.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 首页列表的下拉刷新/上拉加载布局:布局里的第一个子视图是内容(列表),
 * setHeaderView/setFooterView给出头部和底部视图。
 * 内容到顶后继续下拉露出头部,拉过头部高度松手开始刷新(onRefresh);
 * 内容到底后继续上拉露出底部,拉过底部高度松手开始加载(onLoadMore)。
 * setRefreshing(false)/setLoadMore(false)结束并收回
 */
public class IndexSuperSwipeRefreshLayout extends ViewGroup {

    /**
     * Finger movement is halved: a 200px drag gives an offset of 100px.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATE_DURATION = 200;

    /**
     * Cached by getTarget on first lookup and never cleared, so the content child is fixed once it
     * has been found.
     */
    private View mTarget;
    private View mHeaderView;
    private View mFooterView;
    private OnPullRefreshListener mPullRefreshListener;
    private OnPushLoadMoreListener mPushLoadMoreListener;
    private boolean mRefreshing = false;
    private boolean mLoadMore = false;
    private int mTouchSlop;
    /**
     * Y of the gesture start. Intercepting shifts it by the touch slop so the pull starts from
     * zero instead of jumping.
     */
    private float mInitialY;
    private boolean mIsBeingDragged;
    /**
     * 内容的竖直偏移:大于0时露出头部,小于0时露出底部
     */
    private float mOffset = 0;
    private ValueAnimator mAnimator;

    public IndexSuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public IndexSuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View headerView) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = headerView;
        if (headerView != null) {
            addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setFooterView(View footerView) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = footerView;
        if (footerView != null) {
            addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mPullRefreshListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        mPushLoadMoreListener = listener;
    }

    /**
     * Showing animates to the full header height from wherever the offset is now. Hiding animates
     * back only while the header side is showing (offset > 0), so a visible footer is left alone.
     */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        if (refreshing) {
            animateOffsetTo(headerHeight());
        } else if (mOffset > 0) {
            animateOffsetTo(0);
        }
    }

    /**
     * Mirror of setRefreshing for the footer side. Hiding resets only a negative offset.
     */
    public void setLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
        if (loadMore) {
            animateOffsetTo(-footerHeight());
        } else if (mOffset < 0) {
            animateOffsetTo(0);
        }
    }

    /**
     * Takes the first child that is neither header nor footer. Headers and footers are appended by
     * addView, so content declared earlier is found first.
     */
    private View getTarget() {
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeaderView && child != mFooterView) {
                    mTarget = child;
                    break;
                }
            }
        }
        return mTarget;
    }

    /**
     * Uses the measured height, so it is 0 before the first measure pass. A release then triggers
     * refresh at any positive offset.
     */
    private int headerHeight() {
        return mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
    }

    private int footerHeight() {
        return mFooterView == null ? 0 : mFooterView.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass sets this layout's own size. The children are then measured inside the
        // padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View target = getTarget();
        if (target != null) {
            // The content fills the padded area exactly. The header and footer get the full width
            // and whatever height they ask for, since their height spec is UNSPECIFIED.
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        int wrap = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (mHeaderView != null) {
            mHeaderView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), wrap);
        }
        if (mFooterView != null) {
            mFooterView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), wrap);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View target = getTarget();
        if (target != null) {
            target.layout(left, top, left + width, top + height);
        }
        if (mHeaderView != null) {
            // The header sits entirely above the top padding edge, hidden until it is translated.
            // An offset equal to its height brings it fully into view. For example, a 150px header
            // laid at top-150..top moves to top..top+150.
            mHeaderView.layout(left, top - headerHeight(), left + width, top);
        }
        if (mFooterView != null) {
            // The footer sits just below the content, revealed by a negative offset.
            mFooterView.layout(left, top + height, left + width, top + height + footerHeight());
        }
        // Re-applies the current offset after every layout, so a pull in progress survives a
        // relayout.
        applyOffset();
    }

    /**
     * Translation only: it moves the views without relayout, so it is cheap to call on every move
     * event and animation frame.
     */
    private void applyOffset() {
        View target = getTarget();
        if (target != null) {
            target.setTranslationY(mOffset);
        }
        if (mHeaderView != null) {
            mHeaderView.setTranslationY(mOffset);
        }
        if (mFooterView != null) {
            mFooterView.setTranslationY(mOffset);
        }
    }

    private boolean canChildScrollUp() {
        return getTarget() != null && getTarget().canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        return getTarget() != null && getTarget().canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any gesture during refresh or load is left to the children. Without content there is
        // nothing to pull.
        if (!isEnabled() || mRefreshing || mLoadMore || getTarget() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mInitialY;
                // A downward drag beyond the slop is taken over only when the content is already
                // at its top. Otherwise the content keeps scrolling.
                if (dy > mTouchSlop && !canChildScrollUp() && mPullRefreshListener != null) {
                    mIsBeingDragged = true;
                    mInitialY += mTouchSlop;
                } else if (dy < -mTouchSlop && !canChildScrollDown() && mPushLoadMoreListener != null) {
                    mIsBeingDragged = true;
                    mInitialY -= mTouchSlop;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while busy also refuses ACTION_DOWN, so the rest of that gesture does
        // not come here.
        if (!isEnabled() || mRefreshing || mLoadMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                // Offset from the gesture start, damped by DRAG_RATE. Positive means pulling down,
                // negative means pushing up.
                float offset = (ev.getY() - mInitialY) * DRAG_RATE;
                if (offset > 0 && mPullRefreshListener != null && !canChildScrollUp()) {
                    // Capped at half the view height: a 1000px layout shows at most 500px of
                    // header.
                    mOffset = Math.min(offset, getHeight() / 2f);
                    applyOffset();
                    mPullRefreshListener.onPullDistance((int) mOffset);
                    // True once releasing here would start a refresh.
                    mPullRefreshListener.onPullEnable(mOffset >= headerHeight());
                } else if (offset < 0 && mPushLoadMoreListener != null && !canChildScrollDown()) {
                    mOffset = Math.max(offset, -getHeight() / 2f);
                    applyOffset();
                    mPushLoadMoreListener.onPushDistance((int) -mOffset);
                    mPushLoadMoreListener.onPushEnable(-mOffset >= footerHeight());
                } else {
                    // The direction is not allowed (content can scroll, or no listener), so the
                    // content snaps back to its rest position.
                    mOffset = 0;
                    applyOffset();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                // Releasing at or past the header height starts a refresh, which holds the header
                // open until setRefreshing(false). A shorter pull animates back to zero.
                if (mOffset > 0 && mOffset >= headerHeight() && mPullRefreshListener != null) {
                    setRefreshing(true);
                    mPullRefreshListener.onRefresh();
                } else if (mOffset < 0 && -mOffset >= footerHeight() && mPushLoadMoreListener != null) {
                    setLoadMore(true);
                    mPushLoadMoreListener.onLoadMore();
                } else {
                    animateOffsetTo(0);
                }
                return true;
        }
        // Other actions, such as extra pointers, fall through to the default handling.
        return super.onTouchEvent(ev);
    }

    private void animateOffsetTo(float to) {
        if (mAnimator != null) {
            // Cancelling first keeps two animations from writing mOffset at the same time. The new
            // animation starts from the current offset, so there is no jump.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, to);
        mAnimator.setDuration(ANIMATE_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        mAnimator.start();
    }

    /**
     * onPullDistance gets the current header offset in pixels. onPullEnable says whether releasing
     * now would refresh.
     */
    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    /**
     * Same as the pull listener, but the distance is positive for the footer side.
     */
    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }
}
