// Stand-in for PictureSelector's config constants (the customised v2 API the code calls).
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Selection mode: several images. */
    public static final int MULTIPLE = 2;

    /**
     * Result-Intent extra read by PictureSelector.obtainMultipleResult: an ArrayList<String> of the
     * picked image files' paths. The device gallery is not part of this build; whoever answers the
     * picker request (a run or a test) puts the paths here.
     */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
