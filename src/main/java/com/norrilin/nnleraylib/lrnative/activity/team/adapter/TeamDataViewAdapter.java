/*
 * Supplies a list of TeamDataView objects as pager pages. Each position's view is added to the
 * container when the page is instantiated and removed when it is destroyed, and that same view is
 * returned as the page key.
 */
package com.norrilin.nnleraylib.lrnative.activity.team.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import com.norrilin.nnleraylib.lrnative.activity.team.view.TeamDataView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugPagerAdapter;

/**
 * 队伍数据列表适配器
 */

public class TeamDataViewAdapter extends CustomBugPagerAdapter {

    //队伍数据列表
    private List<TeamDataView> mViewList;

    public TeamDataViewAdapter(List<TeamDataView> viewLists){
        mViewList=viewLists;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return mViewList==null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, so an identity comparison is enough.
        return view==object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView(mViewList.get(position).getView());

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        container.addView(mViewList.get(position).getView());

        return mViewList.get(position).getView();
    }

}
