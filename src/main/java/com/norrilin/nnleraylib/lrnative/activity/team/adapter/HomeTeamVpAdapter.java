package com.norrilin.nnleraylib.lrnative.activity.team.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.lrnative.activity.team.view.HomeView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugPagerAdapter;

import java.util.List;

/**
 * Each page is the view of one HomeView, added on instantiate and removed on destroy.
 */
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
        // A position beyond the list is clamped to the last page; for an empty list the result is
        // -1 and nothing is removed.
        int mPosition = mViewList.size() > position ? position : mViewList.size() - 1;
        if (mPosition >= 0)
            container.removeView(mViewList.get(mPosition).getView());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Clamps past-the-end positions to the last page, so an empty list makes this read index
        // -1.
        position = mViewList.size() > position ? position : mViewList.size() - 1;
        container.addView(mViewList.get(position).getView());
        return mViewList.get(position).getView();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager rebuild every page on each data change.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
