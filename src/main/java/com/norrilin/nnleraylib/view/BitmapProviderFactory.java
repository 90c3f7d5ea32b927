/*
 * Builds a BitmapProvider from the library Builder with nothing set but the context, so every
 * Builder default applies.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;

import com.sum.slike.BitmapProvider;

/**
 * 点赞动画(SuperLikeLayout)的图片提供者
 */
public class BitmapProviderFactory {

    //高清图
    public static BitmapProvider.Provider getHDProvider(Context context) {
        return new BitmapProvider.Builder(context).build();
    }
}
