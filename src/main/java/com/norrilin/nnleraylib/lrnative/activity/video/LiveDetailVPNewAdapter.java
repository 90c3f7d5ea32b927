/*
 * Pager adapter whose pages are the views of a list of BaseView objects: instantiateItem adds the
 * page's view to the container and returns that same view as the page key, isViewFromObject
 * matches pages by identity, and destroyItem removes the view at that position again.
 */
package com.norrilin.nnleraylib.lrnative.activity.video;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugPagerAdapter;

/**
 * 直播详情，新版的VP
 */
public class LiveDetailVPNewAdapter extends CustomBugPagerAdapter {

    private List<BaseView> viewList;

    public LiveDetailVPNewAdapter( List<BaseView> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        if (viewList==null) return 0;
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(viewList.get(position).getView());
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(viewList.get(position).getView());
        return viewList.get(position).getView();

    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as gone after notifyDataSetChanged,
     * so pages are removed and rebuilt from the current list.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
