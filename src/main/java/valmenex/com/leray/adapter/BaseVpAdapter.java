/*
 * A PagerAdapter over a fixed list of BaseView pages that uses each page's getView result as its
 * key object. viewList tracks which BaseViews are currently attached to the container. As a
 * result, instantiateItem adds a page only once and destroyItem removes only pages it added.
 */
package valmenex.com.leray.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.view.BaseView;

/**
 * 基础vp适配器
 */
public class BaseVpAdapter extends PagerAdapter {
    private List<BaseView> mViewlist;
    private List<BaseView> viewList = new ArrayList<>();
    public BaseVpAdapter(List<BaseView> list) {
        this.mViewlist = list;
    }

    @Override
    public int getCount() {
        return mViewlist.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (viewList.contains(mViewlist.get(position))){
            container.removeView(mViewlist.get(position).getView());
            viewList.remove(mViewlist.get(position));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // An attached view is returned without being added again. Adding a View that already has a
        // parent throws IllegalStateException.
        if (viewList.contains(mViewlist.get(position)))
            return mViewlist.get(position).getView();
         else {
            viewList.add(mViewlist.get(position));
            container.addView(mViewlist.get(position).getView());
            return mViewlist.get(position).getView();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // This matches because instantiateItem returns the View itself as the key.
        return view == o;
    }
}
