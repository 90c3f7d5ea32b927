/*
 * Pages a fixed list of prebuilt collection views. Each page adds the view its
 * CollectInformationView holds and uses that view as its own key, so pages are reattached rather
 * than rebuilt as the user swipes.
 */
package valmenex.com.leray.index.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.lrnative.view.CustomBugPagerAdapter;

import java.util.List;

import valmenex.com.leray.my.fragment.CollectInformationView;

/**
 * 我的收藏中各个收藏类型页面的适配器
 */
public class CollectInformationAdapter extends CustomBugPagerAdapter {

    private List<CollectInformationView> mList;
    private Context mContext;

    public CollectInformationAdapter(List<CollectInformationView> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added; the view stays in the list for reuse.
        container.removeView(mList.get(position).getView());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mList.get(position).getView());
        return mList.get(position).getView();
    }
}
