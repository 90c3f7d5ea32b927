// Stand-in for the customised PictureSelector's web-image preview screen: that screen is not part
// of this build, so the call opens nothing.
package com.luck.picture.lib;

import android.app.Activity;

import java.util.List;

public class H5ImageActivity {

    public static <T> void lauch(Activity activity, T current, List<T> images) {
    }
}
