/*
 * Glide transformation that crops a bitmap to its centred square, paints it as a circle and can
 * stroke a coloured ring around the edge. The border width is converted from dp to pixels once.
 * The width and the colour together decide equality and the cache keys.
 */
package com.norrilin.nnleraylib.utlis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide圆形变换,外圈画borderWidthDp宽、borderColor颜色的边框
 */
public class GlideCircleTransformXQM extends BitmapTransformation {

    private static final String ID = "com.norrilin.nnleraylib.utlis.GlideCircleTransformXQM.1";

    private float borderWidth;
    private int borderColor;

    public GlideCircleTransformXQM(Context context, int borderWidthDp, int borderColor) {
        this.borderWidth = context.getResources().getDisplayMetrics().density * borderWidthDp;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The square side is the shorter edge and the crop is centred, so a 400×300 source gives
        // size 300 with x 50 and y 0.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The circle fills the square and touches all four sides.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        // A border of 0dp draws no ring.
        if (borderWidth > 0) {
            Paint borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so shrinking the radius by half the width keeps the
            // ring inside the bitmap. At size 200 with a 6-pixel border, the ring is drawn at
            // radius 97 and covers 94 to 100.
            canvas.drawCircle(r, r, r - borderWidth / 2, borderPaint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransformXQM && ((GlideCircleTransformXQM) o).borderWidth == borderWidth
                && ((GlideCircleTransformXQM) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        // The float width and int colour are joined after the ID as text.
        return (ID + borderWidth + borderColor).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + borderWidth + borderColor).getBytes(CHARSET));
    }
}
