/*
 * Glide transformation that rounds the corners of a bitmap by a radius in pixels and can leave
 * chosen corners square. transform paints the source through a clamped BitmapShader as a rounded
 * rectangle. It then repaints a radius-sized square over each excluded corner with the same
 * shader. key joins the radius and the four flags, and hashCode and updateDiskCacheKey both use
 * it, so instances that are equal also share cache entries.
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
 * Glide圆角变换(半径为像素),setExceptCorner指定的角保持直角
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "com.norrilin.nnleraylib.utlis.CornerTransform.1";

    private float radius;
    /**
     * All four flags start false, so every corner is rounded until setExceptCorner is called.
     */
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    public CornerTransform(float radius) {
        this.radius = radius;
    }

    public CornerTransform(Context context, float radius) {
        // The context is not read; the radius is used as pixels exactly as given.
        this(radius);
    }

    /**
     * 为true的角不做圆角
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // The pooled bitmap must carry alpha so the areas cut away outside the rounded corners
        // stay transparent.
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The shader starts at the origin, so any shape drawn with this paint shows the source
        // pixels at the same coordinates.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // 不要圆角的角用直角盖住
        if (exceptLeftTop) {
            // Filling the radius-sized square at a corner with the shader paint puts the source
            // pixels back there, which gives a square corner. With radius 20 the top-left square
            // spans 0 to 20 on both axes.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        return other.radius == radius && other.exceptLeftTop == exceptLeftTop && other.exceptRightTop == exceptRightTop
                && other.exceptLeftBottom == exceptLeftBottom && other.exceptRightBottom == exceptRightBottom;
    }

    @Override
    public int hashCode() {
        return (ID + key()).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + key()).getBytes(CHARSET));
    }

    private String key() {
        // For radius 12 with only the top-left corner excluded, this gives
        // '12.0truefalsefalsefalse'.
        return radius + "" + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }
}
