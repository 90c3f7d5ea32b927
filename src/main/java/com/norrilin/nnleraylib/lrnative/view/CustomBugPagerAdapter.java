package com.norrilin.nnleraylib.lrnative.view;

import android.support.v4.view.PagerAdapter;

/**
 * CustomBugViewPager所用页面适配器的基类
 */
public abstract class CustomBugPagerAdapter extends PagerAdapter {
}
