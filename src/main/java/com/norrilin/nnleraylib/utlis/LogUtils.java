/*
 * Thin static wrapper over android.util.Log: the one-argument d and e use the fixed TAG, and every
 * call is dropped while isPrintLog is false.
 */
package com.norrilin.nnleraylib.utlis;

import android.util.Log;

/**
 * 日志工具，isPrintLog为false时不输出
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static boolean isPrintLog = true;

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isPrintLog) {
            // String.valueOf turns a null msg into the text "null", so Log never receives null.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isPrintLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
