/*
 * AppCompatImageView whose zoom, pan and taps are handled by a PhotoViewAttacher created in the
 * constructor. Every way of setting a new image calls attacher.update, which refits the picture
 * and drops any zoom. Click and long-click listeners and the scale limits are passed on to the
 * attacher.
 */
package com.norrilin.nnleraylib.view.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 可缩放的图片视图,缩放和拖动由PhotoViewAttacher处理;mNetUrl记录正在显示的网络图片地址
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Public and not read or written in this class; callers set and read it.
     */
    public String mNetUrl;
    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        attacher = new PhotoViewAttacher(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor can set an image from XML before attacher is assigned, which is
        // why these overrides check for null.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The attacher's touch listener consumes touches while an image is set, so the view's own
        // click handling never runs. The listener is therefore given to the attacher, which calls
        // it on a confirmed single tap.
        attacher.setOnClickListener(l);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        attacher.setOnLongClickListener(l);
    }

    public void setMediumScale(float mediumScale) {
        // Stored as given; nothing checks it against the minimum or maximum scale.
        attacher.setMediumScale(mediumScale);
    }

    public void setMaximumScale(float maximumScale) {
        attacher.setMaximumScale(maximumScale);
    }
}
