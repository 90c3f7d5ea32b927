/*
 * Turns each IndexTabsBean.DataBean tab into an IndexDatasView_news page for a ViewPager. Pages
 * leaving the pager save their data and are pooled in mViews. A new position takes a pooled page
 * first and restores it with its own tab, and builds a fresh page only when the pool is empty.
 * viewMap lets callers reach the live page for a position.
 */
package valmenex.com.leray.index.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IndexDatasView_news;
import com.norrilin.nnleraylib.utlis.UserDataManager;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import valmenex.com.leray.my.activity.MyNewsActivity;

public class IndexViewAdapter extends PagerAdapter {
	private Context mContext;

	/**
	 * Holds only attached pages: instantiateItem adds the position and destroyItem removes it.
	 */
	private HashMap<Integer, IndexDatasView_news> viewMap = new HashMap<>();
	private LinkedList<View> mViews = null;
	private List<IndexTabsBean.DataBean> mTabsList;

	public IndexViewAdapter(Context context, List<IndexTabsBean.DataBean> infos) {
		mContext = context;
		mTabsList = infos;
		mViews = new LinkedList<View>();

	}

	@Override
	public int getCount() {
		if (mTabsList == null) {
			return 0;
		}
		return mTabsList.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View itemView = (View) object;
		container.removeView(itemView);
		ViewHolder holder = (ViewHolder) itemView.getTag();
		holder.indexView.saveIndexData();
		// The view returns to the pool after saveIndexData, so instantiateItem can hand it out
		// again.
		mViews.add(itemView);
		viewMap.remove(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View view;
		ViewHolder holder;
		// A new page is built only when no recycled view is free; a recycled one is rebound to the
		// current tab and position below.
		boolean reused = mViews.size() != 0;
		if (mViews.size() == 0) {
			holder = new ViewHolder();
			holder.indexView = new IndexDatasView_news(mTabsList.get(position),
					(Activity) mContext, position);
			holder.indexView
					.setMsgLaunchCallback(new IndexDatasView_news.MsgLaunchCallback() {
						
						@Override
						public void launch() {
							if(UserDataManager.isLogin()){
								MyNewsActivity.lauch(mContext, false);
							}else{
								AccountActivity.lauch(mContext);
							}
						}
					});
			view = holder.indexView.getView();
			view.setTag(holder);
		} else {
			view = mViews.removeFirst();
			holder = (ViewHolder) view.getTag();
			holder.indexView.hasLoad=false;
		}
		// Restore runs for every reused view, and for a new one when no other page is currently
		// shown.
		if(viewMap.isEmpty() || reused){
			holder.indexView.restoreIndexData(mTabsList.get(position), position);
		}
		viewMap.put(position, holder.indexView);
		container.addView(view);
		return view;
	}

	public IndexDatasView_news getToutiaoView() {
		// Returns null when the page at position 0 is not attached.
		return viewMap.get(0);
	}
	public IndexDatasView_news getView(int posiiton) {
		return viewMap.get(posiiton);
	}

	public HashMap<Integer, IndexDatasView_news> getViewMap() {
		return viewMap;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager rebuild every page on each notifyDataSetChanged, sending
		// all of them through the pool.
		return POSITION_NONE;
	}
	public class ViewHolder {
		public IndexDatasView_news indexView = null;
	}

}
