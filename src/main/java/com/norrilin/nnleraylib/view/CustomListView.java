/*
 * List view that measures at the height of all its rows instead of a scrollable window, for use
 * inside a ScrollView or a similar parent.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 测量时展开全部高度的ListView
 */
public class CustomListView extends ListView {

    public CustomListView(Context context) {
        super(context);

    }
    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }




    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by two so it fits in the 30 size bits of a MeasureSpec, and
        // AT_MOST makes the list sum its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
