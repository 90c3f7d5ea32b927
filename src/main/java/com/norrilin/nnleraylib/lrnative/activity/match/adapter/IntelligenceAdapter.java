/*
 * Pages a list of IntelligenceView objects into a pager. instantiateItem adds each entry's view to
 * the container and returns that same view as the page key, isViewFromObject matches keys by
 * identity, and destroyItem removes the view at that position again.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import com.norrilin.nnleraylib.lrnative.activity.match.view.IntelligenceView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugPagerAdapter;

public class IntelligenceAdapter extends CustomBugPagerAdapter {
    public IntelligenceAdapter(List<IntelligenceView> viewList) {
        this.viewList = viewList;
    }

    /**
     * Public and settable. getCount reports zero pages while it is null.
     */
    public List<IntelligenceView> viewList;

    @Override
    public int getCount() {
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position).getView());
    }

    /**
     * 将当前的 viewpage 添加到 container 中
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position).getView());
        return viewList.get(position).getView();
    }

}
