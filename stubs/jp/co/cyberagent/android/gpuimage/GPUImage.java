// Stand-in for GPUImage (replaces the served 1.4.0, whose native code loads on no JVM): no GL or
// native filtering here, so every "filtered" bitmap is an unfiltered copy of the input bitmap.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {

    public enum ScaleType {
        CENTER_INSIDE
    }

    private GPUImageFilter mFilter = new GPUImageFilter();
    private Bitmap mImage;

    /**
     * Ignores the context and checks nothing, while the library's constructor throws
     * IllegalStateException when OpenGL ES 2.0 is missing.
     */
    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        mFilter = filter;
    }

    public void setImage(Bitmap bitmap) {
        mImage = bitmap;
    }

    public void deleteImage() {
        mImage = null;
    }

    /** A copy of the image set with setImage, unfiltered; null when none is set. */
    public Bitmap getBitmapWithFilterApplied() {
        return mImage == null ? null : copy(mImage);
    }

    /** A copy of the given bitmap, unfiltered. */
    public Bitmap getBitmapWithFilterAppliedForOrigal(Bitmap bitmap) {
        return bitmap == null ? null : copy(bitmap);
    }

    static Bitmap copy(Bitmap bitmap) {
        return bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
    }
}
