// Stand-in for FloatWindow (com.yhao.floatwindow.FloatWindow): one floating window over other
// apps.
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * with(context)...build() makes the window, get() returns it and destroy() removes it. The
 * window is a system overlay (shown over other apps too) placed by gravity (setPosition) and
 * offset by setY towards the screen's inside from that edge. show() adds it when the app may
 * draw over other apps: the ViewStateListener hears onShow and, on the first show, the
 * PermissionListener hears onSuccess; without that permission the PermissionListener hears
 * onFail. The window is not dragged.
 */
public class FloatWindow {
    private static FloatWindow sWindow;

    private final Builder mBuilder;
    private final WindowManager mWindowManager;
    private boolean mShowing;
    private boolean mPermissionReported;

    private FloatWindow(Builder builder) {
        mBuilder = builder;
        mWindowManager = (WindowManager) builder.mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** The window built last, or null once destroyed. */
    public static FloatWindow get() {
        return sWindow;
    }

    public static void destroy() {
        FloatWindow window = sWindow;
        sWindow = null;
        if (window != null) {
            window.remove();
            if (window.mBuilder.mViewStateListener != null) {
                window.mBuilder.mViewStateListener.onDismiss();
            }
        }
    }

    public void show() {
        if (mShowing) {
            return;
        }
        // No permission is asked for here, and onFail is reported at once; the library opens a
        // permission request and then reports its outcome.
        if (!PermissionUtil.hasPermission(mBuilder.mContext)) {
            if (mBuilder.mPermissionListener != null) {
                mBuilder.mPermissionListener.onFail();
            }
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(mBuilder.mWidth, mBuilder.mHeight,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = mBuilder.mGravity;
        params.y = (mBuilder.mGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? -mBuilder.mY : mBuilder.mY;
        mWindowManager.addView(mBuilder.mView, params);
        mShowing = true;
        if (mBuilder.mViewStateListener != null) {
            mBuilder.mViewStateListener.onShow();
        }
        if (!mPermissionReported) {
            mPermissionReported = true;
            if (mBuilder.mPermissionListener != null) {
                mBuilder.mPermissionListener.onSuccess();
            }
        }
    }

    public void hide() {
        if (mShowing) {
            remove();
            if (mBuilder.mViewStateListener != null) {
                mBuilder.mViewStateListener.onHide();
            }
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    private void remove() {
        if (mShowing) {
            mShowing = false;
            mWindowManager.removeView(mBuilder.mView);
        }
    }

    public static class Builder {
        private final Context mContext;
        private View mView;
        private int mWidth = WindowManager.LayoutParams.WRAP_CONTENT;
        private int mHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        private int mGravity = Gravity.TOP | Gravity.LEFT;
        private int mY;
        private ViewStateListener mViewStateListener;
        private PermissionListener mPermissionListener;

        private Builder(Context context) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public Builder setHeight(int height) {
            mHeight = height;
            return this;
        }

        public Builder setY(int y) {
            mY = y;
            return this;
        }

        /** Gravity of the window on the screen (see Position). */
        public Builder setPosition(int position) {
            mGravity = position;
            return this;
        }

        /** The window is not dragged, so it has no move type. */
        public Builder setMoveType(int moveType) {
            return this;
        }

        /** The window is not dragged, so it has no move animation. */
        public Builder setMoveStyle(long duration, TimeInterpolator interpolator) {
            return this;
        }

        /** The window is a system overlay, so it stays on the desktop either way. */
        public Builder setDesktopShow(boolean show) {
            return this;
        }

        public Builder setViewStateListener(ViewStateListener listener) {
            mViewStateListener = listener;
            return this;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            mPermissionListener = listener;
            return this;
        }

        public void build() {
            // Replaces the window built before; the library keeps its windows by tag and throws
            // when a window with the same tag already exists.
            sWindow = new FloatWindow(this);
        }
    }
}
