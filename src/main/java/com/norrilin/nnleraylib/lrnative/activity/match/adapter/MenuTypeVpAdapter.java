/*
 * Pages through a fixed list of MenuTypeView objects, adding a page's view to the pager on
 * instantiate and removing that same entry's view on destroy.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.view.MenuTypeView;

import java.util.HashMap;
import java.util.List;

public class MenuTypeVpAdapter extends PagerAdapter {

    private List<MenuTypeView> mViewlist;

    private HashMap<Integer, MenuTypeView> exsitViews = new HashMap<>();

    public MenuTypeVpAdapter(List<MenuTypeView> mViewlist) {
        this.mViewlist = mViewlist;
    }

    @Override
    public int getCount() {
        return mViewlist.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // instantiateItem returns the page's view itself as its key, so an identity check is
        // enough to match a view to its page.
        return view == object;
    }


    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        // Looks the view up again by position in the list, the same entry instantiateItem added
        // for this position.
        container.removeView(mViewlist.get(position).getView());
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewlist.get(position).getView());
        return mViewlist.get(position).getView();
    }

}
