// Stand-in for the Aliyun svideo common utils' notch check: asks the window for a display cutout
// (Android 9 and later); no vendor-specific checks.
package com.aliyun.svideo.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public class NotchScreenUtil {

    public static boolean checkNotchScreen(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && context instanceof Activity) {
            View decor = ((Activity) context).getWindow().getDecorView();
            WindowInsets insets = decor.getRootWindowInsets();
            return insets != null && insets.getDisplayCutout() != null;
        }
        return false;
    }
}
