/*
 * Intercepts toasts whose text starts with the "tcmd:" prefix and shows them itself, using the
 * view, duration, gravity and offsets set through the chained setters. Any other text is left to
 * the toast library, after the library's style is reset to the one given to setUnintercepStyle.
 */
package com.norrilin.nnleraylib.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.hjq.toast.IToastInterceptor;
import com.hjq.toast.IToastStyle;
import com.hjq.toast.ToastUtils;

public class OperationSucceedToastInterceptor implements IToastInterceptor {
    /**
     * Marker that selects a toast for custom display; it is five characters long, which is why
     * intercept cuts the text from index 5.
     */
    public static final String FLAG = "tcmd:";
    /**
     * 自定义toast
     */
    private View customView;
    /**
     * Toast 显示时长 Toast.LENGTH_LONG 长Toast SHORT 短Toast
     */
    private int mDuration = 0;
    /**
     * Style handed to ToastUtils.initStyle whenever a toast is not intercepted; it stays null
     * until setUnintercepStyle is called.
     */
    private IToastStyle mUninterceptStyle;
    /**
     * 横向偏移,将控件从默认对齐方式进行横向位移
     */
    private int mXOffset = 0;
    /**
     * 竖向偏移,将控件从默认对齐方式进行竖向位移
     */
    private int mYOffset = 0;
    /**
     * Defaults to 0 when setGravity is never called, and is passed to Toast.setGravity together
     * with both offsets.
     */
    private int mGravity;


    @Override
    public boolean intercept(Toast toast, CharSequence text) {
        // TextUtils.isEmpty also accepts null, so a null text falls through to the non-intercepted
        // branch.
        if (!TextUtils.isEmpty(text) && text.toString().startsWith(FLAG)) {
            // Without a custom view the toast keeps its own view, and only its duration, text and
            // position change.
            if (customView != null)
                toast.setView(customView);
            toast.setDuration(mDuration);
            // Drops the prefix, so "tcmd:Saved" is shown as "Saved".
            toast.setText(text.subSequence(5, text.length()));
            toast.setGravity(mGravity, mXOffset, mYOffset);
            toast.show();
            // Returning true reports the toast as handled, so the library does not show it a
            // second time.
            return true;
        }
        ToastUtils.initStyle(mUninterceptStyle);
        return false;
    }

    public OperationSucceedToastInterceptor setView(View view) {
        customView = view;
        return this;
    }

    /**
     * 注释依据{@link Toast#setDuration(int)}
     */
    public OperationSucceedToastInterceptor setDuration(int duration) {
        mDuration = duration;
        return this;
    }

    /**
     * 横向偏移,将控件从默认对齐方式进行横向位移
     */
    public OperationSucceedToastInterceptor setXOffset(int offsetX) {
        mXOffset = offsetX;
        return this;
    }

    /**
     * 竖向偏移,将控件从默认对齐方式进行竖向位移
     */
    public OperationSucceedToastInterceptor setYOffset(int offsetY) {
        mYOffset = offsetY;
        return this;
    }


    /**
     * 设置对齐方式
     */
    public OperationSucceedToastInterceptor setGravity(int gravity){
        mGravity = gravity;
        return this;
    }

    /**
     * 设置被拦截后的显示样式
     */
    public OperationSucceedToastInterceptor setUnintercepStyle(IToastStyle iToastStyle) {
        this.mUninterceptStyle = iToastStyle;
        return this;
    }
}
