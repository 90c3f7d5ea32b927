/*
 * Callback receiving a scale factor plus the focus point coordinates.
 */
package com.norrilin.nnleraylib.view.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
