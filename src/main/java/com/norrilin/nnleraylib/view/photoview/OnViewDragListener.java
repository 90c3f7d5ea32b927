/*
 * Callback receiving horizontal and vertical drag offsets for a view.
 */
package com.norrilin.nnleraylib.view.photoview;

public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
