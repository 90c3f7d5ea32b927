// Stand-in for PictureSelector's picked media item: the file path, whether it counts as the
// picker's compressed output, and (never, here) a cropped copy.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String mPath;
    private final boolean mCompressed;

    public LocalMedia(String path, boolean compressed) {
        mPath = path;
        mCompressed = compressed;
    }

    public String getPath() {
        return mPath;
    }

    public boolean isCompressed() {
        return mCompressed;
    }

    /** No cropping is done here. */
    public boolean isCut() {
        return false;
    }

    /**
     * Always null here, while the library returns the cropped copy's path.
     */
    public String getCutPath() {
        return null;
    }
}
