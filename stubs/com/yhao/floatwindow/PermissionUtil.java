// Stand-in for FloatWindow (com.yhao.floatwindow.PermissionUtil).
package com.yhao.floatwindow;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class PermissionUtil {

    /**
     * Whether the app may draw over other apps.
     */
    public static boolean hasPermission(Context context) {
        // Below Android 6.0 this stub always answers yes; the library checks the overlay app-op
        // there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
