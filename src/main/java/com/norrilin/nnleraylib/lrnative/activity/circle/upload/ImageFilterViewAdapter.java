/*
 * Feeds a ViewPager from a fixed list of ImageFilterView pages, adding each page's view to the
 * container once and then keeping it there. Views are cached by position and never removed, so
 * every page keeps its state and loaded images when swiped away.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle.upload;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageFilterViewAdapter extends PagerAdapter {

    private List<ImageFilterView> viewList;
    private Context mContext;
    private Map<Integer, View> viewDisPlayList;

    public ImageFilterViewAdapter(Context context, List<ImageFilterView> views) {
        this.viewList = views;
        this.mContext = context;
        viewDisPlayList = new HashMap<>();
    }

    @Override
    public int getCount() {
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A cached view is returned without being added again, because it was never removed from
        // the container.
        if (viewDisPlayList.containsKey(position)) {
            return viewDisPlayList.get(position);
        }
        viewDisPlayList.put(position, viewList.get(position).getView());
        container.addView(viewList.get(position).getView());
        return viewList.get(position).getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //页面不移除，所有页面保持缓存
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
