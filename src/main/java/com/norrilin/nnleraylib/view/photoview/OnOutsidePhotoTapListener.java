/*
 * Callback for a tap that lands outside the shown photo.
 */
package com.norrilin.nnleraylib.view.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
