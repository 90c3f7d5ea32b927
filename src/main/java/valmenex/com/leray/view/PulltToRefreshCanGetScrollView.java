/*
 * Plugs a CanGetScrollListenerScrollView into PullToRefreshBase for vertical pulls, deciding
 * readiness from the scroll offset and from the height of the scroll view's first child.
 */
package valmenex.com.leray.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh around a CanGetScrollListenerScrollView, so the page can follow the scroll
 * offset while it refreshes.
 */
public class PulltToRefreshCanGetScrollView extends PullToRefreshBase<CanGetScrollListenerScrollView> {

    public PulltToRefreshCanGetScrollView(Context context) {
        super(context);
    }

    public PulltToRefreshCanGetScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected CanGetScrollListenerScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new CanGetScrollListenerScrollView(context, attrs);
    }

    @Override
    protected boolean isReadyForPullStart() {
        // A pull from the start is offered only when the view is scrolled fully to the top.
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        View child = getRefreshableView().getChildAt(0);
        if (null != child) {
            // The comparison uses the height of this wrapper. Example: a child of 2000 px and a
            // wrapper of 800 px are ready from scrollY 1200. A child shorter than the wrapper
            // makes the bound negative, so it is always ready.
            return getRefreshableView().getScrollY() >= (child.getHeight() - getHeight());
        }
        // No child means no content, so a pull from the end is never offered.
        return false;
    }
}
