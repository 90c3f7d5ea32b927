/*
 * Holds title bar sizes computed once by init, and forwards dp conversion and layout-parameter
 * calls unchanged to MethodBean.
 */
package com.norrilin.nnleraylib.utlis;

import android.content.Context;
import android.view.View;

import com.norrilin.nnleraylib.bean.util.MethodBean;

/**
 * 标题栏尺寸与布局工具，init在Application中屏幕宽高取得后调用
 */
public class ViewUtils {

    /**
     * These fields stay 0 until init runs; each then holds MethodBean's result for the number
     * passed in init, e.g. actionHeight_90 holds calHeight(88).
     */
    public static int actionHeight_90;
    public static int actionleftImgHight_39;
    public static int actionleftImgWidth_21;

    public static void init(Context context) {
        actionHeight_90 = MethodBean.calHeight(88);
        actionleftImgHight_39 = MethodBean.calHeight(39);
        actionleftImgWidth_21 = MethodBean.calWidth(21);
    }

    public static int dip2px(Context context, float dpValue) {
        return MethodBean.dip2px(context, dpValue);
    }

    /**
     * The flag and all sizes go to MethodBean as given; this wrapper adds no checks of its own.
     */
    public static void setViewMarginWithRelative(boolean isWidthAndHeight, View view, int width, int height, int marginStart, int marginTop, int marginEnd, int marginBottom) {
        MethodBean.setViewMarginWithRelative(isWidthAndHeight, view, width, height, marginStart, marginTop, marginEnd, marginBottom);
    }

    public static void setViewWidthAndHeightRelativeLayout(View view, int width, int height) {
        MethodBean.setViewWidthAndHeightRelativeLayout(view, width, height);
    }
}
