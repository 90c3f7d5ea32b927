/*
 * Shows a fixed list of BaseView pages in a ViewPager. Each page's view is added to the container
 * when the pager instantiates that position and removed when the pager destroys it. The added view
 * is returned as the page key, so isViewFromObject can match by identity.
 */
package valmenex.com.leray.adapter.live;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

import valmenex.com.leray.view.BaseView;

public class LiveVpAdapter extends PagerAdapter {
    private List<BaseView> mViewlist;
    private HashMap<Integer, BaseView> exsitViews = new HashMap<>();

    public LiveVpAdapter(List<BaseView> mViewlist) {
        this.mViewlist = mViewlist;
    }

    @Override
    public int getCount() {
        return mViewlist.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewlist.get(position).getView());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // addView throws if the view still has a parent, so destroyItem has to have removed this
        // view before the same position is instantiated again.
        container.addView(mViewlist.get(position).getView());
        return mViewlist.get(position).getView();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
