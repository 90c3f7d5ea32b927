/*
 * Callback for a tap on the photo, with coordinates and image view.
 */
package com.norrilin.nnleraylib.view.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView imageView, float x, float y);
}
