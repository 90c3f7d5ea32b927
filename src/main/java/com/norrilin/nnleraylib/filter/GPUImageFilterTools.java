/*
 * Maps a FilterType to a GPUImage filter. Every type gets the same plain GPUImageFilter, and the
 * adjuster leaves it unchanged, so the type only labels an effect.
 */
package com.norrilin.nnleraylib.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * 按滤镜类型生成GPUImage的滤镜
 */
public class GPUImageFilterTools {

    /**
     * 所用的GPUImage里只有基础滤镜GPUImageFilter，各类型都用它
     */
    public static GPUImageFilter createFilterForType(final Context context, final FilterType type) {
        // Neither context nor type is read, so each call returns a new, separate plain filter.
        return new GPUImageFilter();
    }

    public enum FilterType {
        NORMAL, ACV_RIXI, LOOKUP_AMATORKA, ACV_DANLAN, ACV_HUAIJIU, ACV_DANHUANG, ACV_WENNUAN,
        VIGNETTE, SKETCH, TONE_CURVE, GRAYSCALE, ACV_JIAOPIAN
    }

    /**
     * 调节滤镜的强度（0-100）；基础滤镜GPUImageFilter没有可调的参数
     */
    public static class FilterAdjuster {
        private final GPUImageFilter filter;

        public FilterAdjuster(final GPUImageFilter filter) {
            this.filter = filter;
        }

        public void adjust(final int percentage) {
        }
    }
}
