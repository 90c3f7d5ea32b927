/*
 * Keeps the first child of the activity's content frame sized to the visible window area. A
 * global-layout listener compares the visible bottom edge with the last seen value. When it
 * changes, the child's layout height is set to either the visible height (keyboard shown) or the
 * full root height (keyboard hidden). setNeedSkip(true) turns the adjustment off without removing
 * the listener.
 */
package com.norrilin.nnleraylib.utlis;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏(沉浸式)页面弹出软键盘时,adjustResize不生效的问题(Android bug 5497):
 * 监听内容区域的可见高度,键盘弹出时把内容高度缩到可见区域,收起时恢复。
 * setNeedSkip(true)时不做调整。
 */
public class AndroidBug5497Workaround {

    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private boolean needSkip = false;

    public static AndroidBug5497Workaround assistActivity(Activity activity) {
        return new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        // Assumes the content frame already has a child, so call assistActivity after
        // setContentView.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        // The same LayoutParams object is changed in place later, followed by requestLayout.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    public void setNeedSkip(boolean needSkip) {
        this.needSkip = needSkip;
    }

    private void possiblyResizeChildOfContent() {
        if (needSkip) {
            return;
        }
        int usableHeightNow = computeUsableHeight();
        // Acts only when the visible bottom has changed. Its own requestLayout triggers another
        // global layout, which then returns at once here.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A loss of more than a quarter of the root height is taken as the keyboard. For
            // example, with a root of 2000 and a visible bottom of 1200, the loss of 800 is more
            // than 500, so the height becomes 1200.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 键盘收起
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Returns the bottom edge, not the height, so a status bar at the top does not reduce the
        // value.
        return r.bottom;
    }
}
