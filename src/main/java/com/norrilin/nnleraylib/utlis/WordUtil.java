/*
 * Resolves string resources through Resources taken once from the WxApplication instance when the
 * class loads; the second overload fills in format arguments.
 */
package com.norrilin.nnleraylib.utlis;

import android.content.res.Resources;

import com.norrilin.nnleraylib.extend.WxApplication;

public class WordUtil {

    private static Resources sResources = WxApplication.getInstance().getResources();

    public static String getString(int strId) {
        return sResources.getString(strId);
    }

    public static String getString(int strId, Object... formatArgs) {
        return sResources.getString(strId, formatArgs);
    }
}
