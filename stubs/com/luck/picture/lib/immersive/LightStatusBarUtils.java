// Stand-in for PictureSelector's status-bar helper: the last argument asks for dark status-bar
// icons (light status bar), set or cleared on the window's decor view (Android 6 and later); the
// other three flags are not used here.
package com.luck.picture.lib.immersive;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class LightStatusBarUtils {

    public static void setLightStatusBar(Activity activity, boolean flag1, boolean flag2, boolean flag3, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
