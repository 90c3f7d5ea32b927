/*
 * Callback receiving a rectangle whenever a display matrix changes.
 */
package com.norrilin.nnleraylib.view.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
