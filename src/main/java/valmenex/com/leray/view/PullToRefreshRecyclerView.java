/*
 * Plugs a RecyclerView into PullToRefreshBase for vertical pulls. It creates the inner list with
 * the same attributes and decides whether a pull may start at either end by asking whether the
 * list can still scroll that way.
 */
package valmenex.com.leray.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh around a vertical RecyclerView: pulls from the start when the list is at its
 * top and from the end when it is at its bottom.
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new RecyclerView(context, attrs);
    }

    @Override
    protected boolean isReadyForPullStart() {
        // Direction -1 is upward: when nothing is left to scroll up, the list is at its top. A
        // list that is empty or shorter than the view is ready at both ends.
        return !getRefreshableView().canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return !getRefreshableView().canScrollVertically(1);
    }
}
