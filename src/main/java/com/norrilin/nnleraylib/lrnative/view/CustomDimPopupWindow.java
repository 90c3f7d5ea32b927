/*
 * Popup window that can darken a root view the caller chooses while it is shown as a drop-down.
 * setDimRootView and setDimAmount configure the dimming and return the window, so calls can be
 * chained. showAsDropDown paints a translucent black drawable into the root view's overlay, and
 * dismiss clears that overlay. With no root view set, it behaves like CustomPopupWindow apart from
 * toggling focusable during showAsDropDown.
 */
package com.norrilin.nnleraylib.lrnative.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.WindowManager;

public class CustomDimPopupWindow extends  CustomPopupWindow {
    //弹框的根布局
    private ViewGroup mRootView;
    //弹框透明度值，默认0.5
    private float mDimAmount = 0.5f;
    //阴影
    private ViewGroupOverlay mOverlay;

    public CustomDimPopupWindow(Context context, int resource) {
        super(context, resource);
    }

    public CustomDimPopupWindow(Context context, int resource, int width, int height) {
        super(context, resource, width, height);
    }

    public CustomDimPopupWindow( View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, false);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Overlay target for the dim; while it is null, no dimming happens.
     */
    public CustomDimPopupWindow setDimRootView(ViewGroup view) {
        mRootView = view;
        return this;
    }

    /**
     * Clamps the value to 0..1; e.g. 1.5 becomes 1.0. The default 0.5 gives an alpha of (int)(255
     * * 0.5) = 127.
     */
    public CustomDimPopupWindow setDimAmount(float amount) {
        mDimAmount = amount;
        //透明度值限制在0到1之间
        if (amount < 0) {
            mDimAmount = 0;
        }
        if (mDimAmount > 1.0f) {
            mDimAmount = 1.0f;
        }
        return this;
    }
    @Override
    public void showAsDropDown(View anchor) {
        //弹出时暂不获取焦点
        setFocusable(false);
        super.showAsDropDown(anchor);
        if (mRootView != null) {
            mOverlay = mRootView.getOverlay();
            ColorDrawable dim = new ColorDrawable(Color.BLACK);
            // The dim covers the root view's size at the moment of showing, so the root must
            // already be laid out; a later resize is not followed.
            dim.setBounds(0, 0, mRootView.getWidth(), mRootView.getHeight());
            dim.setAlpha((int) (255 * mDimAmount));
            mOverlay.add(dim);
        }
        //恢复焦点
        setFocusable(true);
        // update() applies the restored focusable flag to the window that is already showing.
        update();

    }
    @Override
    public void dismiss() {
        super.dismiss();
        if(mOverlay!=null){
            // clear() removes every drawable in the root view's overlay, not only the dim added
            // here.
            mOverlay.clear();
        }

        mOverlay = null;
    }

}
