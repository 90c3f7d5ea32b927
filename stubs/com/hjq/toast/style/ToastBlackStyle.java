// Stand-in for hjq ToastUtils (com.hjq.toast.style.ToastBlackStyle).
package com.hjq.toast.style;

import android.content.Context;

import com.hjq.toast.IToastStyle;

/**
 * White text on a translucent black rounded box.
 */
public class ToastBlackStyle implements IToastStyle {
    private final float mDensity;

    public ToastBlackStyle(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public int getBackgroundColor() {
        return 0xCC000000;
    }

    @Override
    public int getTextColor() {
        return 0xEEFFFFFF;
    }

    @Override
    public float getTextSize() {
        return 14;
    }

    @Override
    public int getCornerRadius() {
        return (int) (8 * mDensity);
    }
}
