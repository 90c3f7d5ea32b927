/*
 * GridLayoutManager with a switch that can stop vertical scrolling; the switch starts on.
 */
package valmenex.com.leray.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager whose vertical scrolling can be switched off, for a grid shown inside
 * another scrolling list.
 */
public class CustomRecyclerNoScroll extends GridLayoutManager {

    private boolean isScrollEnabled = true;

    public CustomRecyclerNoScroll(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // RecyclerView asks this before it scrolls vertically, so false stops the grid. When the
        // switch is on, the normal answer for the orientation still applies, so a horizontal grid
        // never scrolls vertically.
        return isScrollEnabled && super.canScrollVertically();
    }
}
