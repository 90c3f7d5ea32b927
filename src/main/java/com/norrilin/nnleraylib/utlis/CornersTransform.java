/*
 * Glide transformation that rounds all four corners of a bitmap, with the radius given in dp and
 * converted to pixels once in the constructor. transform draws the source through a clamped shader
 * as a rounded rectangle onto a pooled bitmap of the same size that can hold transparency.
 * Equality and both cache keys depend on the radius alone.
 */
package com.norrilin.nnleraylib.utlis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide四角圆角变换,半径以dp给出
 */
public class CornersTransform extends BitmapTransformation {

    private static final String ID = "com.norrilin.nnleraylib.utlis.CornersTransform.1";

    private float radius;

    public CornersTransform(Context context, float radiusDp) {
        // The radius is density times dp, so 4dp at density 3.0 becomes 12 pixels.
        this.radius = context.getResources().getDisplayMetrics().density * radiusDp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornersTransform && ((CornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // The float radius is appended as text, so 12 pixels adds '12.0' after the ID.
        return (ID + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
