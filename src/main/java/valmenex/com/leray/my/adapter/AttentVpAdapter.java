/*
 * Supplies a pager with a fixed list of BaseView pages. Each page's view is added to the container
 * when the pager builds that position and removed when the pager releases it. The view object
 * itself serves as the page key.
 */
package valmenex.com.leray.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugPagerAdapter;

import java.util.List;

public class AttentVpAdapter extends CustomBugPagerAdapter {


    private Context mContext;
    /**
     * Kept by reference, so destroyItem looks up the same entry that instantiateItem added. The
     * list should not be reordered while pages are on screen.
     */
    private List<BaseView> mList;


    public AttentVpAdapter(Context mContext, List<BaseView> list){
        this.mContext = mContext;
        mList = list;
    }

    /**
     * 返回要滑动的VIew的个数
     */
    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * 判断instantiateItem（）方法返回的Key是否和页面一致
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches only because instantiateItem returns the page view itself. This relies on
        // getView() returning the same object on every call.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (position == 0) {
            container.removeView(mList.get(position).getView());
        } else {
            container.removeView(mList.get(position).getView());
        }
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position == 0) {
            container.addView(mList.get(position).getView());
            return mList.get(position).getView();
        } else {
            container.addView(mList.get(position).getView());
            return mList.get(position).getView();
        }
    }
}
