/*
 * The page keys are the views themselves. instantiateItem adds the list entry's view and returns
 * it, isViewFromObject compares by identity, and destroyItem removes that same view. The list is
 * held rather than copied, so any change to it has to be followed by notifyDataSetChanged.
 */
package com.norrilin.nnleraylib.lrnative.activity.user.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.lrnative.activity.user.view.CirclePublishView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugPagerAdapter;

import java.util.List;

/**
 * Pages of the personal page: one prebuilt CirclePublishView per tab; the pager only attaches and
 * detaches their views.
 */
public class CirclePersonalAdapter extends CustomBugPagerAdapter {
    private List<CirclePublishView> mViewList;

    public CirclePersonalAdapter(List<CirclePublishView> viewList) {
        mViewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of an exception.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is only detached, never rebuilt; the same CirclePublishView view is added back
        // when the page returns.
        container.removeView(mViewList.get(position).getView());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position).getView());
        return mViewList.get(position).getView();
    }
}
