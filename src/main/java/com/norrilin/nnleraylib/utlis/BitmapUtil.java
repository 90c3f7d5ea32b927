/*
 * Two static helpers: one reads an image file's pixel size without decoding the pixels, and one
 * scales a bitmap to an exact size.
 */
package com.norrilin.nnleraylib.utlis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.util.HashMap;

/**
 * 图片尺寸读取与缩放
 */
public class BitmapUtil {

    /**
     * 只读取本地图片的宽高(不加载像素),读不到时返回空的map
     */
    public static HashMap<String, Integer> getWidthAndHeight(String path) {
        HashMap<String, Integer> map = new HashMap<>();
        if (path == null) {
            return map;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // In bounds-only mode, decodeFile returns no bitmap and only fills outWidth and outHeight.
        // A missing or unreadable file leaves them non-positive, so the map stays empty.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth > 0 && options.outHeight > 0) {
            map.put("width", options.outWidth);
            map.put("height", options.outHeight);
        }
        return map;
    }

    /**
     * 把图片缩放到指定宽高
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        Matrix matrix = new Matrix();
        // Width and height are scaled separately, so the aspect ratio can change. For example,
        // 400x200 scaled to 200x200 gives scale factors of 0.5 and 1.0.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        // Builds a new bitmap from the whole source through the matrix, with filtering turned on.
        // The source bitmap is not recycled here.
        return Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
    }
}
