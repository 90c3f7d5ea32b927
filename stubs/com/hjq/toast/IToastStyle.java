// Stand-in for hjq ToastUtils (com.hjq.toast.IToastStyle).
package com.hjq.toast;

/**
 * Look of the default toast: a rounded box of text.
 */
public interface IToastStyle {
    /**
     * The library's interface also asks for gravity, offsets and padding; here padding is fixed in
     * ToastUtils and gravity is set only through its setGravity.
     */
    int getBackgroundColor();

    int getTextColor();

    /** Text size in sp. */
    float getTextSize();

    /** Corner radius in px. */
    int getCornerRadius();
}
