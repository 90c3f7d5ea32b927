// Stand-in for XPopup (com.lxj.xpopup.util.XPopupUtils).
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    /**
     * Height of the window's display in pixels.
     */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
