/*
 * Feeds a ViewPager with the views of a list of BaseView objects. instantiateItem adds each
 * position's view to the container the first time it is asked for and records that position in a
 * map. Later requests return the same view without adding it again, and destroyItem removes
 * nothing, so each page is built once and kept.
 */
package com.norrilin.nnleraylib.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.lrnative.view.BaseView;

import java.util.HashMap;
import java.util.List;

public class BaseViewPagerAdapter extends PagerAdapter {

    public List<? extends BaseView> viewList;
    private HashMap<Integer, BaseView> exsitViews = new HashMap<>();

    public BaseViewPagerAdapter(List<? extends BaseView> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages stay attached so they can be reused by instantiateItem
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A position already in the map has its view in the container already, so adding it again
        // is skipped.
        if (exsitViews.containsKey(position)) {
            return viewList.get(position).getView();
        }
        exsitViews.put(position, viewList.get(position));
        container.addView(viewList.get(position).getView());
        return viewList.get(position).getView();
    }
}
