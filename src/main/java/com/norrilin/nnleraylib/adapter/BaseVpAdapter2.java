/*
 * Works the same as BaseViewPagerAdapter but over a List<BaseView>. instantiateItem adds a
 * position's view to the container only the first time and afterwards returns the same view.
 * destroyItem keeps pages attached, so the map and the container stay in step.
 */
package com.norrilin.nnleraylib.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.lrnative.view.BaseView;

import java.util.HashMap;
import java.util.List;

public class BaseVpAdapter2 extends PagerAdapter {
    private List<BaseView> mViewlist;
    private HashMap<Integer, BaseView> exsitViews = new HashMap<>();

    public BaseVpAdapter2(List<BaseView> viewlist) {
        mViewlist = viewlist;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null, because its size is read here
        // without a check.
        return mViewlist.size();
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
        if (exsitViews.containsKey(position)) {
            return mViewlist.get(position).getView();
        }
        exsitViews.put(position, mViewlist.get(position));
        container.addView(mViewlist.get(position).getView());
        return mViewlist.get(position).getView();
    }
}
