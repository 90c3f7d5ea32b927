/*
 * A ViewPager adapter with one page per HomeView, using each item's view as both the displayed
 * page and the page key. Every page reports POSITION_NONE, so a data-set change rebuilds all of
 * them.
 */
package valmenex.com.leray.index.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import valmenex.com.leray.index.view.HomeView;

public class HomeTeamVpAdapter extends PagerAdapter {
   private List<HomeView> mViewList;
  public HomeTeamVpAdapter(List<HomeView> views) {
      mViewList=views;
  }

    @Override
    public int getCount() {
         return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
          // Removes the page object itself, so a changed or cleared list is not indexed.
          container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view must not already have a parent, or addView throws IllegalStateException. It is
        // returned as the key, so isViewFromObject can match by identity.
        container.addView(mViewList.get(position).getView());
        return mViewList.get(position).getView();
    }
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every
        // page, so a replaced or reordered mViewList is picked up.
        return POSITION_NONE;
    }
}
