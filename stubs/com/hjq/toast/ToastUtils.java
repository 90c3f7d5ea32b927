// Stand-in for hjq ToastUtils (com.hjq.toast.ToastUtils): one application-wide Android toast.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.ToastBlackStyle;

/**
 * Shows text in one reused Android toast, drawn with the current style, at the set gravity.
 * The interceptor sees each toast first and may show it itself. Calls from other threads are
 * passed to the main thread.
 */
public final class ToastUtils {
    private static Context sContext;
    private static Toast sToast;
    private static IToastInterceptor sInterceptor;
    private static int sGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static int sXOffset;
    private static int sYOffset;
    private static Handler sHandler;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sContext = application;
        sHandler = new Handler(Looper.getMainLooper());
        initStyle(new ToastBlackStyle(application));
    }

    /**
     * Makes a new toast drawn with the given style; later toasts use it.
     */
    public static void initStyle(IToastStyle style) {
        checkInit();
        TextView view = new TextView(sContext);
        view.setId(android.R.id.message);
        view.setTextColor(style.getTextColor());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getTextSize());
        int padH = (int) (24 * sContext.getResources().getDisplayMetrics().density);
        int padV = (int) (12 * sContext.getResources().getDisplayMetrics().density);
        view.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(style.getBackgroundColor());
        background.setCornerRadius(style.getCornerRadius());
        view.setBackground(background);
        Toast toast = new Toast(sContext);
        toast.setView(view);
        toast.setGravity(sGravity, sXOffset, sYOffset);
        sToast = toast;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        checkInit();
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
        sToast.setGravity(gravity, xOffset, yOffset);
    }

    public static void setToastInterceptor(IToastInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    /**
     * Shows the text; long texts (over 20 characters) stay longer.
     */
    public static void show(final CharSequence text) {
        checkInit();
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
            return;
        }
        if (sInterceptor != null && sInterceptor.intercept(sToast, text)) {
            return;
        }
        sToast.setText(text);
        sToast.setDuration(text != null && text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        sToast.show();
    }

    private static void checkInit() {
        if (sContext == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
    }
}
