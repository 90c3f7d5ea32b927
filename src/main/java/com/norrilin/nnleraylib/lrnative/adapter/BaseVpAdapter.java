/*
 * A ViewPager adapter over a fixed list of BaseView pages, where each page object is the page's
 * own View, which isViewFromObject compares by identity. viewList records which pages are
 * currently attached, so a page is added to the container once and removed only if it is attached.
 */
package com.norrilin.nnleraylib.lrnative.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.lrnative.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public class BaseVpAdapter extends PagerAdapter {
    private List<BaseView> mViewlist;
    private List<BaseView> viewList = new ArrayList<>();

    public BaseVpAdapter(List<BaseView> viewList) {
        this.mViewlist = viewList;
    }

    @Override
    public int getCount() {
        return mViewlist.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removal depends on getView returning the same View that instantiateItem added.
        if (viewList.contains(mViewlist.get(position))) {
            container.removeView(mViewlist.get(position).getView());
            viewList.remove(mViewlist.get(position));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (viewList.contains(mViewlist.get(position))) {
            return mViewlist.get(position).getView();
        } else {
            viewList.add(mViewlist.get(position));
            container.addView(mViewlist.get(position).getView());
            return mViewlist.get(position).getView();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
