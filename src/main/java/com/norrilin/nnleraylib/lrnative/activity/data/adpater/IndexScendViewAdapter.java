/*
 * Pages a list of IndexScendBottomView items in a pager. When a page is created, that item's view
 * is added to the container, and when the page is destroyed, the view is removed.
 */
package com.norrilin.nnleraylib.lrnative.activity.data.adpater;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import com.norrilin.nnleraylib.lrnative.activity.data.view.IndexScendBottomView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugPagerAdapter;

public class IndexScendViewAdapter extends CustomBugPagerAdapter {
    private List<IndexScendBottomView> mViewList;
    public IndexScendViewAdapter(List<IndexScendBottomView> list) {
        super();
        mViewList = list;
    }
    @Override
    public int getCount() {

        return mViewList.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Page keys are the views that instantiateItem returns, so matching a page to its view is
        // an identity check.
        return view == object;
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
