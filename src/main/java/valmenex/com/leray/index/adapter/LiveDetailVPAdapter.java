/*
 * Pages a list of CommentView items in a pager. Each item's view is added to the container when
 * its page is created and removed when the page is destroyed. A null list gives zero pages, and
 * the returned page key is the view itself.
 */
package valmenex.com.leray.index.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import valmenex.com.leray.my.fragment.CommentView;
import com.norrilin.nnleraylib.lrnative.view.CustomBugPagerAdapter;

public class LiveDetailVPAdapter extends CustomBugPagerAdapter {

    private Context mContext;
    private List<CommentView> views;

    public LiveDetailVPAdapter(List<CommentView> views, Context mContext) {
        super();
        this.mContext = mContext;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity works because instantiateItem returns the same view object it added.
        return arg1 == arg0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position).getView());//删除页卡
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {    //这个方法用来实例化页卡
        container.addView(views.get(position).getView());//添加页卡
        return views.get(position).getView();
    }
}
