/*
 * A ViewPager adapter that shows one page per DataScendView in the list. It adds each item's view
 * to the pager on demand and removes it again when the pager drops that page.
 */
package com.norrilin.nnleraylib.lrnative.activity.data.adpater;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import com.norrilin.nnleraylib.lrnative.activity.data.DataScendView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugPagerAdapter;

/**
 * 滑动二级界面的adapter
 */

public class DatasViewAdapter extends CustomBugPagerAdapter {

    private List<DataScendView> viewList;
    public  DatasViewAdapter(List<DataScendView> viewList){
        this.viewList=viewList;
    }
    @Override
    public int getCount() {
        return viewList.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;

    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page to remove is looked up by position in viewList rather than taken from the
        // object argument. The list must therefore still hold the same views, in the same order,
        // until every page has been destroyed.
        container.removeView(viewList.get(position).getView());

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The returned key is the page view itself, which is what isViewFromObject compares by
        // identity. The view must not already have a parent when it is added.
        container.addView(viewList.get(position).getView());
        return viewList.get(position).getView();
    }

}
