/*
 * Single-method callback with no arguments or result, for window click notification.
 */
package com.yhao.floatwindow;

public interface OnWindowClickListener {
    void onWindowClick();
}
