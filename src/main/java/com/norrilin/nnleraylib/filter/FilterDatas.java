/*
 * Holds a fixed, ordered list of twelve filter presets and renders a preview bitmap for each of
 * them. The static block fills the list once, when the class loads. getSmallPic walks that list in
 * order, so position i of its result belongs to filters.get(i). The two remaining helpers check
 * bitmaps and collections for null before using them.
 */
package com.norrilin.nnleraylib.filter;

import android.content.Context;
import android.graphics.Bitmap;

import com.norrilin.nnleraylib.filter.bean.FilterEffect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class FilterDatas {
    public static List<FilterEffect> filters = new ArrayList<>();

    static {
        filters.clear();
        filters.add(new FilterEffect("原图", GPUImageFilterTools.FilterType.NORMAL, 0));
        filters.add(new FilterEffect("日系", GPUImageFilterTools.FilterType.ACV_RIXI, 0));
        filters.add(new FilterEffect("鲜明", GPUImageFilterTools.FilterType.LOOKUP_AMATORKA, 0));
        filters.add(new FilterEffect("蔚蓝", GPUImageFilterTools.FilterType.ACV_DANLAN, 0));
        filters.add(new FilterEffect("怀旧", GPUImageFilterTools.FilterType.ACV_HUAIJIU, 0));
        filters.add(new FilterEffect("阳光", GPUImageFilterTools.FilterType.ACV_DANHUANG, 0));
        filters.add(new FilterEffect("温暖", GPUImageFilterTools.FilterType.ACV_WENNUAN, 0));
        filters.add(new FilterEffect("舞台", GPUImageFilterTools.FilterType.VIGNETTE, 0));
        filters.add(new FilterEffect("素描", GPUImageFilterTools.FilterType.SKETCH, 0));
        filters.add(new FilterEffect("白皙", GPUImageFilterTools.FilterType.TONE_CURVE, 0));
        filters.add(new FilterEffect("黑白", GPUImageFilterTools.FilterType.GRAYSCALE, 0));
        filters.add(new FilterEffect("胶片", GPUImageFilterTools.FilterType.ACV_JIAOPIAN, 0));

    }

    /**
     * Reuses a single GPUImage for every filter, clearing the previous image before setting the
     * next one. It returns one filtered copy of the bitmap per entry, twelve in all. ImageCreator
     * calls it from a background task.
     */
    public static List<Bitmap> getSmallPic(Context context, Bitmap bitmap) {
        List<Bitmap> bitmaps = new ArrayList<>();
        GPUImage gpuImage = new GPUImage(context);
        for (FilterEffect filter : filters) {
            gpuImage.deleteImage();
            gpuImage.setFilter(GPUImageFilterTools.createFilterForType(context, filter.getType()));
            gpuImage.setImage(bitmap);
            bitmaps.add(gpuImage.getBitmapWithFilterApplied());
        }
        return bitmaps;
    }

    /**
     * Skips null bitmaps and bitmaps that are already recycled, so calling it twice on the same
     * bitmap is harmless.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Returns false for both null and empty collections.
     */
    public static boolean collectionNotEmpty(Collection collection) {
        return collection != null && collection.size() > 0;
    }
}
