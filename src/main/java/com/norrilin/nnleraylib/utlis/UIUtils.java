package com.norrilin.nnleraylib.utlis;

import android.app.Activity;
import android.view.View;

import com.aliyun.svideo.common.utils.NotchScreenUtil;

/**
 * Switches system UI visibility flags on the activity's decor view.
 */
public class UIUtils {

    public UIUtils() {
    }

    public static void hideSystemUI(Activity activity) {
        hideSystemUI(activity, true);
    }

    public static void hideSystemUI(Activity activity, boolean hideNavigation) {
        // The flag values are passed through unchanged to setSystemUiVisibility.
        applySystemUIVisibilityOptions(activity, hideNavigation ? 3846 : 3844);
    }

    public static void showSystemUI(Activity activity, boolean showNavigation) {
        applySystemUIVisibilityOptions(activity, showNavigation ? 3842 : 3840);
    }

    private static void applySystemUIVisibilityOptions(Activity activity, int options) {
        // On notch screens the flags are never applied, so these calls do nothing there.
        if (!NotchScreenUtil.checkNotchScreen(activity)) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(options);
        }
    }
}
