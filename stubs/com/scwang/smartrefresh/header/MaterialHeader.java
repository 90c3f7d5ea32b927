// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.header.MaterialHeader).
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A spinning progress circle drawn in the first colour of its colour scheme.
 */
public class MaterialHeader extends ProgressBar {

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public MaterialHeader setColorSchemeResources(int... colorRes) {
        if (colorRes.length > 0) {
            // Only the first colour is used here, while the library's spinner cycles through all
            // the given colours.
            setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes[0])));
        }
        return this;
    }
}
