/*
 * Grid view whose height measure spec is replaced so that it measures at its full content height,
 * for use inside a scrolling parent.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * PackageName : valmenex.com.leray.view
 * Describe :自定义GridView,解决GridView加载不完全问题
 */
public class CustomGridView extends GridView {
    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the mode bits of a
        // MeasureSpec, and AT_MOST lets the grid grow to all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
