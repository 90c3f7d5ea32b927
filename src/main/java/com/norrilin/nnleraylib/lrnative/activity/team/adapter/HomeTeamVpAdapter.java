/*
 * Pages a ViewPager through the views of a list of HomeView objects, adding each page's view on
 * demand and using that view as the page key. Returning POSITION_NONE makes the pager rebuild
 * every page on notifyDataSetChanged.
 */
package com.norrilin.nnleraylib.lrnative.activity.team.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.lrnative.activity.team.view.HomeView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugPagerAdapter;

import java.util.List;

public class HomeTeamVpAdapter extends CustomBugPagerAdapter {
    private List<HomeView> mViewList;
    public HomeTeamVpAdapter(List<HomeView> viewList) {
        mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page object itself, so a changed or cleared list is not indexed.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A position past the end falls back to the last page; with 3 views, a request for
        // position 4 uses index 2.
        position = mViewList.size() > position ? position : mViewList.size() - 1;
        container.addView(mViewList.get(position).getView());
        return mViewList.get(position).getView();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
