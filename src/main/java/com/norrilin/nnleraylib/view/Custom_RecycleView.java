/*
 * Scrolls a list so that an item already laid out sits in the middle of the view, along whichever
 * axis the layout manager scrolls.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签栏用的RecyclerView:smoothToCenter把某个位置的item滑到中间
 */
public class Custom_RecycleView extends RecyclerView {

    public Custom_RecycleView(Context context) {
        super(context);
    }

    public Custom_RecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Custom_RecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 目标item还没有布局到屏幕上时返回false,调用方先滚动过去再重试
     */
    public boolean smoothToCenter(int position) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        // findViewByPosition only finds attached views, so an item that is off screen yields null
        // and the method returns false.
        View child = layoutManager.findViewByPosition(position);
        if (child == null) {
            return false;
        }
        if (layoutManager.canScrollHorizontally()) {
            int childCenter = (child.getLeft() + child.getRight()) / 2;
            // The scroll distance is how far the item centre lies from the view centre: width 1080
            // and an item spanning 900 to 1100 give centre 1000 and a scroll of 460.
            smoothScrollBy(childCenter - getWidth() / 2, 0);
        } else {
            int childCenter = (child.getTop() + child.getBottom()) / 2;
            smoothScrollBy(0, childCenter - getHeight() / 2);
        }
        return true;
    }
}
