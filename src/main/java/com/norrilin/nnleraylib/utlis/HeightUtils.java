/*
 * Reads screen and navigation-bar sizes in pixels for a Context. getScreenHeight uses the resource
 * display metrics, while getRealHeight and isNavigationBarExist query the default display's real
 * metrics. getNavigationHeight reads the platform's dimension resource.
 */
package com.norrilin.nnleraylib.utlis;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 屏幕、真实屏幕和底部导航栏的高度
 */
public class HeightUtils {

    /**
     * 应用可用的屏幕高度(不含导航栏)
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 整个屏幕的真实高度(含状态栏和导航栏)
     */
    public static int getRealHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics reports the full physical display, unlike the resource metrics used by
        // getScreenHeight.
        display.getRealMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 系统导航栏高度
     */
    public static int getNavigationHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns 0 when the platform dimension is not found. Otherwise it returns the size
        // configured in resources, so it says nothing about whether a bar is drawn;
        // isNavigationBarExist answers that.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 真实高度比可用高度大时,说明屏幕上有导航栏
     */
    public static boolean isNavigationBarExist(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Width is compared as well, so a bar on the side in landscape also counts. For example, a
        // real height of 2340 against a usable 2201 gives true.
        return realMetrics.heightPixels - metrics.heightPixels > 0 || realMetrics.widthPixels - metrics.widthPixels > 0;
    }
}
