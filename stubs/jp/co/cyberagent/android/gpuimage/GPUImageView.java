// Stand-in for GPUImage's view: shows the image set on it, unfiltered (no GL here), scaled to fit
// inside; capture() returns an unfiltered copy of that image.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class GPUImageView extends FrameLayout {

    private final ImageView mImageView;
    private GPUImageFilter mFilter;
    private Bitmap mImage;

    public GPUImageView(Context context) {
        this(context, null);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** CENTER_INSIDE, the only type, is how the image is always shown. */
    public void setScaleType(GPUImage.ScaleType scaleType) {
    }

    public void setFilter(GPUImageFilter filter) {
        mFilter = filter;
    }

    public void setImage(Bitmap bitmap) {
        mImage = bitmap;
        mImageView.setImageBitmap(bitmap);
    }

    public Bitmap capture() throws InterruptedException {
        // Returns at once at the image's own size, while the library renders the view and captures
        // it at its displayed size.
        return mImage == null ? null : GPUImage.copy(mImage);
    }
}
