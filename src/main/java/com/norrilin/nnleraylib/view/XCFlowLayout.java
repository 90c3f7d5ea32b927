/*
 * ViewGroup that places visible children left to right with their margins and starts a new line
 * when the next child would pass the usable width. arrange does the line-breaking and fills two
 * parallel lists: the children of each line and each line's height. onMeasure, onLayout and
 * getLines all call it. Line height is either the tallest child plus its margins or the fixed
 * specLineH. Children must carry MarginLayoutParams, which the generateLayoutParams overrides
 * ensure.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局:子视图从左到右排列,排不下换行;
 * setSpecLineH指定每行的固定行高(像素),getLines返回行数
 */
public class XCFlowLayout extends ViewGroup {

    /**
     * Fixed height for every line in pixels; 0 or less means each line takes its tallest child's
     * height.
     */
    private int specLineH = 0;
    /**
     * Rebuilt on every arrange call; index i matches index i of mLineHeights.
     */
    private List<List<View>> mAllViews = new ArrayList<>();
    private List<Integer> mLineHeights = new ArrayList<>();

    public XCFlowLayout(Context context) {
        super(context);
    }

    public XCFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSpecLineH(int specLineH) {
        this.specLineH = specLineH;
        requestLayout();
    }

    /**
     * 还没测量过时,按父布局(或屏幕)宽度先排一次得到行数
     */
    public int getLines() {
        // Width is taken from this view's measured width, then the parent's measured width, then
        // the screen width minus this view's horizontal margins, so a line count is available
        // before the first layout pass.
        int width = getMeasuredWidth();
        if (width <= 0 && getParent() instanceof View) {
            width = ((View) getParent()).getMeasuredWidth();
        }
        if (width <= 0) {
            width = getResources().getDisplayMetrics().widthPixels;
            if (getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();
                width -= lp.leftMargin + lp.rightMargin;
            }
        }
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            // Children are measured again against an exact width and an unspecified height. GONE
            // children are measured too, but arrange skips them.
            measureChildWithMargins(getChildAt(i), widthSpec, 0, heightSpec, 0);
        }
        // This overwrites the line lists; onLayout calls arrange again with the real width, so the
        // last layout is not thrown off.
        arrange(width - getPaddingLeft() - getPaddingRight());
        return mAllViews.size();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        // With an unspecified width the limit is Integer.MAX_VALUE, so every child goes on one
        // line.
        int usableWidth = modeWidth == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : sizeWidth - getPaddingLeft() - getPaddingRight();
        int maxLineWidth = arrange(usableWidth);
        int height = getPaddingTop() + getPaddingBottom();
        for (int h : mLineHeights) {
            height += h;
        }
        int width = maxLineWidth + getPaddingLeft() + getPaddingRight();
        // In EXACTLY mode the given size wins. Otherwise width is the widest line plus padding and
        // height is the sum of line heights plus padding.
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width,
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height);
    }

    /**
     * 按可用宽度把子视图分到各行,返回最宽一行的宽度
     */
    private int arrange(int usableWidth) {
        mAllViews.clear();
        mLineHeights.clear();
        List<View> lineViews = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        int maxLineWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth + childWidth > usableWidth && !lineViews.isEmpty()) {
                mAllViews.add(lineViews);
                // A positive specLineH replaces the real height even when a child is taller. That
                // child is still laid out at its full measured height, so it can spill into the
                // next line.
                mLineHeights.add(specLineH > 0 ? specLineH : lineHeight);
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                lineViews = new ArrayList<>();
                lineWidth = 0;
                lineHeight = 0;
            }
            lineViews.add(child);
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last line is never closed inside the loop, so it is added here; with no visible
        // children both lists stay empty.
        if (!lineViews.isEmpty()) {
            mAllViews.add(lineViews);
            mLineHeights.add(specLineH > 0 ? specLineH : lineHeight);
            maxLineWidth = Math.max(maxLineWidth, lineWidth);
        }
        return maxLineWidth;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Lines are rebuilt from the final width, because measuring may have used a different
        // width than the one the parent assigned.
        arrange(getWidth() - getPaddingLeft() - getPaddingRight());
        int top = getPaddingTop();
        for (int i = 0; i < mAllViews.size(); i++) {
            int left = getPaddingLeft();
            for (View child : mAllViews.get(i)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
                // Children are laid out at their measured size and moved right by their full width
                // plus margins; no extra spacing is added.
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            top += mLineHeights.get(i);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // MarginLayoutParams is needed because arrange and onLayout cast every child's params to
        // it.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for plain LayoutParams makes addView convert them through
        // generateLayoutParams(LayoutParams), so the cast never fails.
        return p instanceof MarginLayoutParams;
    }
}
