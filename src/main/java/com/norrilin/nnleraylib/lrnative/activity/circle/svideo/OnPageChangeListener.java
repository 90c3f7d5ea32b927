package com.norrilin.nnleraylib.lrnative.activity.circle.svideo;

import android.view.View;

/**
 * 当前选中某个页面的监听
 */
public interface OnPageChangeListener {
    /**
     * 页面选中
     *
     * @param position
     */
    void onPageSelected(int position, View currentView);


    /**
     * 页面被换出
     *
     * @param position
     */
    void onPageOut(int position, View currentView);
}
