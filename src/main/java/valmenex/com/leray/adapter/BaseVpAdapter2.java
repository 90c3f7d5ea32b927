/*
 * A PagerAdapter over a BaseView list that adds each page's view to the container once and never
 * removes it. destroyItem is empty, so every page that has been visited stays attached. exsitViews
 * is keyed by position, so instantiateItem for a position already seen just returns that page's
 * view.
 */
package valmenex.com.leray.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

import valmenex.com.leray.view.BaseView;

public class BaseVpAdapter2 extends PagerAdapter {
    private List<BaseView> mViewlist;
    private HashMap<Integer,BaseView> exsitViews = new HashMap<>();
    public BaseVpAdapter2(List<BaseView> list) {
        this.mViewlist = list;
    }

    @Override
    public int getCount() {
        return mViewlist.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (exsitViews.containsKey(position))
            return mViewlist.get(position).getView();
         else {
            exsitViews.put(position,mViewlist.get(position));
            container.addView(mViewlist.get(position).getView());
            return mViewlist.get(position).getView();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
