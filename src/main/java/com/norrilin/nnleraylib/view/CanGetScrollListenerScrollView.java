/*
 * A ScrollView that reports each change of its vertical scroll offset to one optional listener.
 * The framework calls onScrollChanged after the view scrolls. The override keeps the base
 * behaviour, then passes on only the new top offset and drops the horizontal and old positions.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CanGetScrollListenerScrollView extends ScrollView {

	/**
	 * Holds at most one listener; null means scroll changes are not reported.
	 */
	private OnScrollChangedListener mListener = null;

	public CanGetScrollListenerScrollView(Context context) {
		super(context);
	}

	public CanGetScrollListenerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CanGetScrollListenerScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mListener != null) {
			mListener.onScrollChanged(t);
		}
	}

	/**
	 * Replaces any earlier listener rather than adding to a list, and passing null stops
	 * reporting.
	 */
	public void addOnScrollChangedListener(OnScrollChangedListener mListener) {
		this.mListener = mListener;
	}

	public interface OnScrollChangedListener {
		public void onScrollChanged(int scrollY);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	
}
