/*
 * Callback for a tap on a view, with its coordinates.
 */
package com.norrilin.nnleraylib.view.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);

}
