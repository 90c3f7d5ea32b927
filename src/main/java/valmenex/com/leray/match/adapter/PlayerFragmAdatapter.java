/*
 * Pages the schedule's match list views: each MatchListView's view is added to the pager on demand
 * and returned as the page key.
 */
package valmenex.com.leray.match.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.lrnative.view.CustomBugPagerAdapter;

import java.util.List;

import valmenex.com.leray.view.match.MatchListView;

/**
 * 赛程中每个栏目的比赛列表页面的适配器
 */
public class PlayerFragmAdatapter extends CustomBugPagerAdapter {

    private List<MatchListView> mList;
    private Context mContext;

    public PlayerFragmAdatapter(List<MatchListView> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // No list means no pages.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check that matches the key returned by instantiateItem.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the page view only; the MatchListView stays in the list, and its view is added
        // again when the page returns.
        container.removeView(mList.get(position).getView());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mList.get(position).getView());
        return mList.get(position).getView();
    }
}
