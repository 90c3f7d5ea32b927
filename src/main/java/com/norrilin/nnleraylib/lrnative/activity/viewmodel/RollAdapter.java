/*
 * Runs an auto-advancing image carousel in a ViewPager, with indicator dots and an optional title.
 * The constructor inflates one page view per item and wires its touch and click handling.
 * instantiateItem reuses those views and calls the subclass's loadImage. setStartRoll adds a page
 * listener and posts runnable on mHandler, which moves one page forward 3 seconds after scrolling
 * goes idle. A touch pauses the carousel and lifting the finger resumes it. onPageSelected calls
 * rvBaseRv unconditionally, so setPoint must run before the first page change.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public abstract class RollAdapter<T> extends PagerAdapter {
	private List<T> mList;
	/**
	 * Titles shown per page. It stays empty unless setTitle runs with showTitle on, and while
	 * empty onPageSelected leaves the title alone.
	 */
	private List<DisplayDatas> strList = new ArrayList<>();
	private Context mContext;
	/**
	 * One flag per item, true only for the selected page. It is the dot adapter's own data list,
	 * so setting flags and notifying rvBaseRv redraws the dots.
	 */
	private List<Boolean> clickPoint = new ArrayList<>();
	private List<View> mViewList = new ArrayList<>();
	private ViewPager mViewpager;
	/**
	 * index is the page last advanced to or seen selected. lastPoint is the previously selected
	 * page, whose dot gets cleared.
	 */
	private int index = 0;
	private int lastPoint = 0;
	/**
	 * Set by stop on touch down so the idle callback does not reschedule while a finger is on a
	 * page. It is cleared by setStartRoll and on cancel.
	 */
	private boolean isStop = false;
	private ViewGroup mViewGroup;
	private boolean showTitle = true;

	/**
	 * Each run advances one page and wraps, e.g. with 4 items index 3 becomes 0. It does not
	 * repost itself. The next post comes when the animated scroll it starts reaches the idle
	 * state.
	 */
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// Removes any other pending copy so only one advance is queued.
			if (mHandler != null && runnable != null) {
				mHandler.removeCallbacks(runnable);
			}
			lastPoint = index % mList.size();
			index++;
			index = index % mList.size();
			mViewpager.setCurrentItem(index,
					true);
		}
	};

	private boolean isToutiao = false;


	public void setShowTitle(boolean showTitle) {
	    this.showTitle = showTitle;
    }

	public RollAdapter(Context context, List<T> list, boolean isToutiao) {
		mContext = context;
		mList = list;
		// The first dot starts selected to match page 0.
		if (mList != null && mList.size() > 0) {
			for (int i = 0; i < mList.size(); i++) {
				if (i == 0) {
					clickPoint.add(true);
				} else {
					clickPoint.add(false);
				}
			}
		}
		this.isToutiao = isToutiao;

		// Nothing is inflated for a null or empty list, and getCount then returns 0.
		if (mList == null || mList.size() == 0) {
			return;
		}
		for (int i = 0; i < mList.size(); i++) {
			View view = LayoutInflater.from(context).inflate(R.layout.rollpicview, null, false);
			// The cast requires every item to be a DisplayDatas whatever T is. Any other type
			// throws ClassCastException here.
			final DisplayDatas itemData = (DisplayDatas) mList.get(i);
			view.setOnTouchListener(new View.OnTouchListener() {
				private float dowX;
				private float downY;
				private long downTime;

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					boolean flag = false;
					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							// Returning true on down is what lets this view receive the matching
							// up event.
							flag = true;
							dowX = event.getX();
							downTime = System.currentTimeMillis();
							downY = event.getY();
							stop();
							break;
						case MotionEvent.ACTION_UP:
							// Each release resumes rolling, with the next advance 3 seconds later.
							setStartRoll(mViewpager);
							// Long click is tested first because it also requires isClick. A
							// release within 50 px on both axes after more than 200 ms is a long
							// click, and a faster one is a click. For example, 300 ms with 10 px
							// of movement gives a long click.
							if (isLongClick(event)) {
								flag = v.performLongClick();
							} else if (isClick(event)) {
								flag = v.performClick();
							}

							break;
						case MotionEvent.ACTION_CANCEL:
							// A cancelled gesture only clears the pause flag. No advance is queued
							// until the next idle scroll state or release.
							isStop = false;
							break;
					}
					return flag;
				}

				private boolean isClick(MotionEvent event) {
					float X = Math.abs(event.getX() - dowX);
					float Y = Math.abs(event.getY() - downY);
					return X < 50 && Y < 50;
				}

				private boolean isLongClick(MotionEvent event) {
					return (System.currentTimeMillis() - downTime > 200) && isClick(event);
				}
			});
			view.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View view) {
					// Items without a content id are shown but ignore taps.
					if (TextUtils.isEmpty(itemData.getContentid())) {
						return;
					}
					// No adapter is passed here, unlike the list adapters, so no row is refreshed
					// afterwards.
					OperationManagementTools.jumpToView(mContext, itemData, null);
				}
			});
			mViewList.add(view);
		}

	}

	public void stop() {
		if (mHandler != null && runnable != null) {
			mHandler.removeCallbacks(runnable);
		}
		isStop = true;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

		// Clears any Glide request on the page image before detaching it, so a pending load does
		// not land in an off-screen view.
		View view1 = mViewList.get(position);
		if (view1 != null) {
			LRImageView ivRoll = view1.findViewById(R.id.ivRoll);
			if (ivRoll != null) {
				Glide.with(mContext).clear(ivRoll);
			}
		}
		container.removeView(mViewList.get(position));
	}

	@Override
	public Object instantiateItem(final ViewGroup container, int position) {
		if (mViewGroup == null)
			mViewGroup = container;
		// Pages reuse the pre-built views by modulo, e.g. with 3 items position 4 maps to view 1.
		final View view = mViewList.get(position % mList.size());

		// loadImage runs on each instantiation, so the subclass fills the image again whenever a
		// page is re-attached.
		loadImage(view, position % mList.size(), mList.get(position % mList.size()), isToutiao);
		container.addView(mViewList.get(position
				% mList.size()));
		return mViewList.get(position
				% mList.size());
	}

	public abstract void loadImage(View itemView, int position, T item, boolean istoutiao);

	/**
	 * Declared after runnable, but runnable reads mHandler only when it runs, after construction
	 * has finished.
	 */
	private MyHandler mHandler = new MyHandler();

	/**
	 * Adds nothing to Handler. It is used only for postDelayed and removeCallbacks.
	 */
	public class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	}


	public void setStartRoll(ViewPager mViewpager1) {
		if (mViewpager1==null){
			return;
		}
		this.mViewpager = mViewpager1;
		isStop = false;
		mViewpager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				index = position;
				// Modulo keeps both indexes inside clickPoint. The old dot is cleared before the
				// new one is set, so one flag stays true.
				clickPoint.set(lastPoint % mList.size(), false);
				lastPoint = position;
				clickPoint.set(lastPoint % mList.size(), true);
				rvBaseRv.notifyDataSetChanged();
				if (strList != null && strList.size() > 0) {
					// Indexed modulo mList.size(), so strList needs at least as many entries as
					// there are pages.
					tvTitle.setText(strList.get(position % mList.size()).getTitle());
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {
				switch (state) {
					case ViewPager.SCROLL_STATE_IDLE:
						// A paused carousel does not reschedule on idle. The next release restarts
						// it through setStartRoll.
						if (isStop) {
							return;
						}
						if (mHandler != null && runnable != null) {
							mHandler.removeCallbacks(runnable);
						}

						mHandler.postDelayed(runnable, 3000);// 每隔3秒循环执行run方法
						break;
					case ViewPager.SCROLL_STATE_DRAGGING:
						// Dragging cancels the pending advance so an automatic page change does
						// not follow the user's swipe.
						if (mHandler != null && runnable != null) {
							mHandler.removeCallbacks(runnable);
						}
						break;
					case ViewPager.SCROLL_STATE_SETTLING:


						break;

					default:
						break;
				}

			}
		});
		if (mList != null && mList.size() != 0) {
			// This first post starts the cycle. Later posts come from the idle state after each
			// scroll.
			mHandler.postDelayed(runnable, 3000);// 每隔3秒循环执行run方法
		}
	}

	private LRTextView tvTitle;

	public void setTitle(LRTextView tvTitle, List<DisplayDatas> strList1) {
	    // With showTitle off, the view and list are not kept, so onPageSelected finds strList
	    // empty and never touches tvTitle.
	    if (showTitle) {
            MethodBean.setTextViewSize_28(tvTitle);
            if (strList1 != null && strList1.size() > 0) {
                tvTitle.setText(strList1.get(0).getTitle());
            }
            this.tvTitle = tvTitle;
            this.strList = strList1;
        }
	}

	private RecyclerView gvPoint;
	private BaseRecycleViewAdapter<Boolean> rvBaseRv;


	public void setPoint(RecyclerView gv) {
		gvPoint = gv;
		MethodBean.setRvHorizontal(gvPoint, gvPoint.getContext());
		// The dot adapter shares clickPoint directly, so the flags set in onPageSelected are
		// exactly what it renders.
		rvBaseRv = new BaseRecycleViewAdapter<Boolean>(gvPoint.getContext(), R.layout.point, clickPoint) {
			@Override
			public void convert(BaseViewHolder helper, Boolean item) {
				LRImageView img = helper.getView(R.id.ivPoint);
				MethodBean.setViewMarginWithRelative(true, img, StyleNumbers.getInstance().roll_point_size, StyleNumbers.getInstance().roll_point_size, 0, 0, 10, 0);
				// Both states load the same drawable. Only the alpha differs: 1 for the current
				// page and 0.4 for the rest.
				if (item) {
					img.loadImageQuickly("", R.drawable.point);
					img.setAlpha(1);
				} else {
					img.loadImageQuickly("", R.drawable.point);
					img.setAlpha((float) 0.4);
				}
			}
		};
		gv.setAdapter(rvBaseRv);
	}



}
