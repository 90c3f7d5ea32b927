// Part of the Android-PickerView 3.x stand-in (com.bigkoo.pickerview): the dialog the pickers
// share.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

/**
 * A dialog at the bottom of the screen holding a row of wheels (NumberPickers). With a custom
 * layout, the wheels go into its view whose id is named by containerName ("timepicker" or
 * "optionspicker"; the layout's root when there is none) and the CustomListener wires the
 * layout's buttons. Without one, a bar with "取消" (dismiss) and "确定" (return the choice and
 * dismiss) sits above the wheels.
 */
abstract class BasePickerView {
    final View mRoot;
    final TextView mCancel;
    private final LinearLayout mWheels;
    private final Dialog mDialog;

    BasePickerView(Context context, int layoutRes, CustomListener customListener, String containerName) {
        mWheels = new LinearLayout(context);
        mWheels.setOrientation(LinearLayout.HORIZONTAL);
        mWheels.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams full = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (layoutRes != 0) {
            mRoot = LayoutInflater.from(context).inflate(layoutRes, new FrameLayout(context), false);
            ViewGroup container = findByName(mRoot, containerName);
            if (container == null && mRoot instanceof ViewGroup) {
                container = (ViewGroup) mRoot;
            }
            container.addView(mWheels, full);
            mCancel = null;
        } else {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            LinearLayout bar = new LinearLayout(context);
            mCancel = button(context, "取消");
            TextView submit = button(context, "确定");
            bar.addView(mCancel);
            bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
            bar.addView(submit);
            root.addView(bar);
            root.addView(mWheels);
            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            });
            mRoot = root;
        }
        // Shows in a Dialog, unlike Android-PickerView 3.x, which by default adds its view to the
        // activity's content view with a slide-in animation.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mRoot);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (customListener != null) {
            customListener.customLayout(mRoot);
        }
    }

    private static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setText(text);
        return button;
    }

    private static ViewGroup findByName(View view, String name) {
        if (view instanceof ViewGroup && view.getId() != View.NO_ID) {
            try {
                if (name.equals(view.getResources().getResourceEntryName(view.getId()))) {
                    return (ViewGroup) view;
                }
            } catch (Resources.NotFoundException ignored) {
                // an id made in code has no name
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewGroup found = findByName(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each wheel is a platform NumberPicker, unlike Android-PickerView, which draws its own
     * WheelView, so the look and scrolling follow the platform.
     */
    NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(mWheels.getContext());
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mWheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * Hands the current choice to the picker's listener.
     */
    public abstract void returnData();

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
