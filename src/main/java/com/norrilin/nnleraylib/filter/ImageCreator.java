/*
 * Loads one image with Glide, scales it down to fit the screen area left after the status bar and
 * a DP_175 band, and passes the results to subclass callbacks. On success the order is preload,
 * then getDisplayImage, then getOrigalImage, and later getSmallImage with filter previews built on
 * a background task. The progress listener registered for the url and listenIndex pair is removed
 * whether the load succeeds or fails.
 */
package com.norrilin.nnleraylib.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.net.ProgressInterceptor;
import com.norrilin.nnleraylib.utlis.BitmapUtil;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.StyleNumbers;

import java.util.HashMap;
import java.util.List;

public abstract class ImageCreator {

    /**
     * path is read only for its stored width and height, which become Glide's override size. A
     * missing key leaves that side at 0, and then no override is applied. For example, a map
     * holding 3000 and 4000 requests a 3000x4000 decode, shaped with CenterInside.
     */
    public void loadImage(Context context, String url, String path,final int listenIndex) {
        HashMap<String, Integer> map = BitmapUtil.getWidthAndHeight(path);
        int width = 0;
        int height = 0;
        if (map.containsKey("width")) {
            width = map.get("width");
        }
        if (map.containsKey("height")) {
            height = map.get("height");
        }
        RequestOptions requestOptions = new RequestOptions();
        // Both caches are off, so every call decodes the image again instead of reusing an earlier
        // result.
        requestOptions
                .transform(new CenterInside())
                .error(R.drawable.img_load_fail)
                .placeholder(R.drawable.img_load_fail)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        if (width > 0 && height > 0) {
            requestOptions.override(width, height);
        }
        Glide.with(context)
                .asDrawable()
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its normal failure handling.
                        ProgressInterceptor.removeListener(url, listenIndex);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // preload is called before any other subclass callback.
                        preload();
                        ProgressInterceptor.removeListener(url, listenIndex);
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        int parentWidth = WxApplication.WIDTH;
                        // The height available for display is the screen height minus DP_175 and
                        // the status bar.
                        int parentHeight = WxApplication.HEIGHT
                                - StyleNumbers.I().DP_175
                                - StyleNumbers.I().statusBarHeight;
                        // A drawable that reports itself opaque gets RGB_565 (2 bytes per pixel);
                        // anything else gets ARGB_8888 (4 bytes per pixel).
                        Bitmap bitmap = Bitmap.createBitmap(width, height, resource.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                        Bitmap result;
                        Matrix matrix;
                        matrix = new Matrix();
                        // Scale down only, so the image fits the available area
                        if (width > parentWidth || height > parentHeight) {
                            float scale = Math.min((float) (parentWidth) / (float) (width), (float) (parentHeight) / (float) (height));
                            if (scale > 1) {
                                scale = 1;
                            }
                            matrix.postScale(scale, scale);
                        }
                        // The result takes the scaled size from the matrix. The drawable is then
                        // drawn with bounds equal to that size, so it fills the result.
                        result = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                        Canvas canvas = new Canvas(result);
                        resource.setBounds(0, 0, result.getWidth(), result.getHeight());
                        resource.draw(canvas);
                        getDisplayImage(result, result.getWidth(), result.getHeight());
                        getOrigalImage(bitmap, resource);
                        // extractThumbnail centre-crops the display bitmap to a DP_64 square. The
                        // filters then run on that small square rather than on the full image.
                        int size = StyleNumbers.getInstance().DP_64;
                        new SmallPicTask().execute(ThumbnailUtils.extractThumbnail(result, size, size));
                        return false;
                    }
                })
                .load(LRImgLoadUtil.getRealLoadUrl4Lisener(url,listenIndex))
                .apply(requestOptions)
                .submit();
    }

    /**
     * doInBackground runs off the main thread. onPostExecute runs on the main thread, so
     * getSmallImage receives its list there, in the same order as FilterDatas.filters.
     */
    private class SmallPicTask extends AsyncTask<Bitmap, Void, List<Bitmap>> {

        @Override
        protected List<Bitmap> doInBackground(Bitmap... bitmaps) {
            return FilterDatas.getSmallPic(WxApplication.getInstance(), bitmaps[0]);
        }

        @Override
        protected void onPostExecute(List<Bitmap> bitmaps) {
            getSmallImage(bitmaps);
        }
    }

    /**
     * newWidth and newHeight are always the bitmap's own width and height after scaling.
     */
    public abstract void getDisplayImage(Bitmap imgBitmap, int newWidth, int newHeight);

    public abstract void getOrigalImage(Bitmap originalImage, Drawable drawable);

    public abstract void getSmallImage(List<Bitmap> smallImages);

    public abstract void preload();
}
