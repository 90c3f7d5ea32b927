/*
 * Contract pairing a per-view sticky test with an integer sticky view type.
 */
package com.norrilin.nnleraylib.lrnative.view;

import android.view.View;

public interface StickyView {
    boolean isStickyView(View view);

    int getStickViewType();
}
