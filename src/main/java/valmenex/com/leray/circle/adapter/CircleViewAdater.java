/*
 * Shows each BaseView's view as one pager page. The first time a position is requested, its view
 * is stored in a position-keyed map and added to the container. Later requests for that position
 * return the stored view without adding it again.
 */
package valmenex.com.leray.circle.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugPagerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleViewAdater extends CustomBugPagerAdapter {

    private Map<Integer, View> viewDisPlayList;
    private List<BaseView> viewList;

    public CircleViewAdater(List<BaseView> viewList) {
        this.viewList = viewList;
        viewDisPlayList = new HashMap<>();

    }

    @Override
    public int getCount() {
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are keyed by the View objects that instantiateItem returns, so reference equality
        // is enough to match a page to its key.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are cached in viewDisPlayList and never removed
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //检测集合存储对象
        if (viewDisPlayList.containsKey(position)) {
            return viewDisPlayList.get(position);
        } else {
            // Only the first request for a position calls addView, so a page's view is attached to
            // the container a single time even though destroyItem never detaches it.
            viewDisPlayList.put(position, viewList.get(position).getView());
            container.addView(viewList.get(position).getView());
        }
        return viewList.get(position).getView();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
