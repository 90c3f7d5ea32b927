/*
 * Detects the soft keyboard opening and closing by watching the window's visible height on every
 * global layout of the decor view. The first measurement becomes the baseline. A drop of more than
 * 200 px reports keyBoardShow with the difference, and a rise of more than 200 px reports
 * keyBoardHide; either way the new height becomes the baseline. Callers only use the static
 * setListener, which builds the instance and attaches the callback in one step.
 */
package com.norrilin.nnleraylib.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出/收起:比较根视图可见高度的变化,回调键盘高度
 */
public class SoftKeyBoardListener {

    private View rootView;
    /**
     * Last accepted visible height in pixels; 0 means no layout has been seen yet.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout only records the baseline and reports nothing, because there is
                // no earlier height to compare with.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // 可见高度变小超过200像素,认为键盘弹出
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    // Example: baseline 1920 and visible 1100 gives keyBoardShow(820), and 1100
                    // becomes the baseline; a later return to 1920 gives keyBoardHide(820). A
                    // change of 200 px or less in either direction is ignored and leaves the
                    // baseline as it was.
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    // The baseline moves only when an event is reported, so small resizes build up
                    // against the old value until they pass 200 px.
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // 可见高度变大超过200像素,认为键盘收起
                if (visibleHeight - rootViewVisibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    /**
     * Each call creates a separate instance with its own layout listener on the activity's decor
     * view.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
    }
}
