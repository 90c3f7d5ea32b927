/*
 * Glide bitmap transformation that shrinks an image by a whole-number factor and then blurs it in
 * place. transform draws the source through a scaled Canvas into a pooled ARGB_8888 bitmap and
 * copies its pixels into an int array. It then runs three rounds of a horizontal and then vertical
 * sliding-window average through boxBlur, which uses clamp and index to walk rows or columns of
 * that flat array. equals, hashCode and updateDiskCacheKey all depend only on radius and sampling,
 * so Glide treats transformations with the same pair as one cache entry.
 */
package com.norrilin.nnleraylib.utlis;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide模糊变换:先按sampling缩小,再做radius半径的模糊(三次盒式模糊,接近高斯模糊)
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.norrilin.nnleraylib.utlis.BlurTransformation.1";
    /**
     * A factor of 1 keeps the source size; the one-argument constructor uses it.
     */
    private static final int DEFAULT_DOWN_SAMPLING = 1;

    private int radius;
    private int sampling;

    public BlurTransformation(int radius) {
        this(radius, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        // Sampling below 1 is raised to 1, so the later divisions by sampling never hit zero; 0
        // and -2 both become 1.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output size comes from the source size and sampling, not from outWidth and
        // outHeight. A 1000×600 source with sampling 4 gives 250×150, and each side is kept at
        // least 1 pixel.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling by 1/sampling makes drawing the full source at the origin fill the smaller
        // bitmap, and the filter flag smooths the reduction.
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        // The radius is capped at the larger side of the reduced bitmap; a radius of 0 or less
        // returns just the downscaled copy.
        int r = Math.min(radius, Math.max(width, height));
        if (r < 1) {
            return bitmap;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        // 三次盒式模糊,每次半径取radius/3
        int boxRadius = Math.max(1, r / 3);
        // Each round blurs rows from pixels into temp, then columns from temp back into pixels, so
        // pixels holds the result after every round. With radius 25 the box radius is 8, and each
        // window spans 17 pixels.
        for (int i = 0; i < 3; i++) {
            boxBlur(pixels, temp, width, height, boxRadius, true);
            boxBlur(temp, pixels, width, height, boxRadius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 一维滑动窗口的盒式模糊,horizontal为false时按列处理
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int r, boolean horizontal) {
        // In row mode, lines counts rows and length is the row width; in column mode the two swap.
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = r * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, green = 0, blue = 0;
            // The window starts centred on position 0. Indices outside the line are clamped to the
            // edge pixel, so the edge colour is repeated rather than treated as black.
            for (int i = -r; i <= r; i++) {
                int c = in[index(line, clamp(i, length), width, horizontal)];
                a += c >>> 24;
                red += (c >> 16) & 0xFF;
                green += (c >> 8) & 0xFF;
                blue += c & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                // Each channel is averaged with integer division. Alpha is read with an unsigned
                // shift, so it stays between 0 and 255.
                out[index(line, i, width, horizontal)] = ((a / window) << 24) | ((red / window) << 16) | ((green / window) << 8) | (blue / window);
                // After position i is written, the window slides one step: the pixel at i - r
                // leaves and the one at i + r + 1 enters, both clamped. Each output therefore
                // costs the same work whatever the radius.
                int cOut = in[index(line, clamp(i - r, length), width, horizontal)];
                int cIn = in[index(line, clamp(i + r + 1, length), width, horizontal)];
                a += (cIn >>> 24) - (cOut >>> 24);
                red += ((cIn >> 16) & 0xFF) - ((cOut >> 16) & 0xFF);
                green += ((cIn >> 8) & 0xFF) - ((cOut >> 8) & 0xFF);
                blue += (cIn & 0xFF) - (cOut & 0xFF);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        // Rows are stored one after another, so row mode steps by 1 and column mode steps by
        // width.
        return horizontal ? line * width + i : i * width + line;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(CHARSET));
    }
}
