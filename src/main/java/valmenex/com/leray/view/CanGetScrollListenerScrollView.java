/*
 * ScrollView that reports each vertical scroll offset to a single listener. onScrollChanged
 * forwards only the new top position, so the listener sees only scrollY and not the horizontal or
 * old values.
 */
package valmenex.com.leray.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Describe : 可以获取滑动位置的自定义ScrollView
 */
public class CanGetScrollListenerScrollView extends ScrollView{
	private OnScrollChangedListener mListener = null;
	
	public CanGetScrollListenerScrollView(Context context) {
		super(context);
	}

	public CanGetScrollListenerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CanGetScrollListenerScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after the superclass has recorded the change, so the listener sees the new offset.
        if (mListener != null) {
        	mListener.onScrollChanged(t);
        }
    }
	
	public void addOnScrollChangedListener(OnScrollChangedListener listener){
		// Replaces any earlier listener rather than adding one, and passing null stops the
		// callbacks.
		mListener = listener;
	}
	
	public interface OnScrollChangedListener {
		void onScrollChanged(int scrollY);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}
}
