/*
 * Pages a fixed list of prebuilt BaseView objects in a ViewPager. It adds each page's view to the
 * container when the page is instantiated and removes it when the page is destroyed.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.lrnative.view.BaseView;

import java.util.HashMap;
import java.util.List;

public class LiveVpAdapter extends PagerAdapter {

    private List<BaseView> mViewlist;
    private HashMap<Integer, BaseView> exsitViews = new HashMap<>();

    public LiveVpAdapter(List<BaseView> views) {
        this.mViewlist = views;
    }

    @Override
    public int getCount() {
        return mViewlist.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewlist.get(position).getView());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewlist.get(position).getView());
        // The page key returned here is the view itself, which lets isViewFromObject match pages
        // by identity.
        return mViewlist.get(position).getView();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

}
