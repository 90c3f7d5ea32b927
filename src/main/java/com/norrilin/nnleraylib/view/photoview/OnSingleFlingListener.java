/*
 * Fling callback returning a boolean, typically whether the fling was consumed.
 */
package com.norrilin.nnleraylib.view.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
