/*
 * Pages a fixed list of prebuilt views, using each view itself as the page key. hashAdd records
 * which positions are attached, so instantiateItem adds a view to the container at most once until
 * destroyItem detaches it.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

public class GuideAdapter extends PagerAdapter {
    private List<View> viewList;
    private HashMap<Integer, View> hashAdd = new HashMap<>();
    private Context mContext;

    public GuideAdapter(List<View> viewList, Context mContext) {
        super();
        this.viewList = viewList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so no item is ever requested from it.
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: a second call for position 1 before destroyItem finds the map entry and returns
        // the same view without adding it again.
        if (hashAdd.get(position) == null) {
            container.addView(viewList.get(position));
            hashAdd.put(position, viewList.get(position));
        }
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (hashAdd.get(position) != null) {
            hashAdd.remove(position);
        }
        container.removeView(viewList.get(position));
    }
}
