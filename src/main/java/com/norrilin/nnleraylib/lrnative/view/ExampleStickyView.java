/*
 * Treats a view as sticky exactly when its tag is Boolean.TRUE, and reports view type -100.
 */
package com.norrilin.nnleraylib.lrnative.view;

import android.view.View;

public class ExampleStickyView implements StickyView {
    @Override
    public boolean isStickyView(View view) {
        return Boolean.TRUE.equals(view.getTag());
    }

    @Override
    public int getStickViewType() {
        return -100;
    }
}
