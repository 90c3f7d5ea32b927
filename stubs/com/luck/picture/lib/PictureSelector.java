// Stand-in for PictureSelector (the customised v2 API the code calls): the device gallery is not
// part of this build. A request goes out through PictureSelectionModel.forResult; the answer's
// Intent carries the picked files' paths (PictureConfig.EXTRA_RESULT_SELECTION), which
// obtainMultipleResult hands back as LocalMedia. They count as compressed output when the
// request asked for compression; nothing is cropped.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

public class PictureSelector {

    static boolean sLastRequestCompress;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        // The extra holds plain path strings here, while the library puts a serializable list of
        // LocalMedia under the same key.
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (paths != null) {
            for (String path : paths) {
                result.add(new LocalMedia(path, sLastRequestCompress));
            }
        }
        return result;
    }
}
