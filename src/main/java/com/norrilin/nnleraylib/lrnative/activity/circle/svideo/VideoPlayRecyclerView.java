/*
 * The constructor sets up a vertical LinearLayoutManager, a PagerSnapHelper and a scroll listener.
 * selectPage is the one place that decides the current page, and it works from the snapped child
 * view. It is called whenever scrolling goes idle, and on every layout until a page has been
 * chosen. mCurrentPosition and mCurrentView hold the last page reported to the adapter.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle.svideo;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Full-screen vertical pager for short videos: one item per page, snapping like a ViewPager. When
 * a page settles, the VideoPlayAdapter is told which page went out and which page is selected, so
 * only the shown page plays. The first page is selected on the first layout that shows it.
 */
public class VideoPlayRecyclerView extends RecyclerView {
    private LinearLayoutManager mLayoutManager;
    private PagerSnapHelper mSnapHelper;
    private VideoPlayAdapter mAdapter;
    /**
     * NO_POSITION means no page has been reported yet, and onLayout keeps retrying while it holds.
     */
    private int mCurrentPosition = NO_POSITION;
    private View mCurrentView;

    public VideoPlayRecyclerView(Context context) {
        this(context, null);
    }

    public VideoPlayRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        setLayoutManager(mLayoutManager);
        mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state counts, so a page change is reported once the snap has
                // settled and not during a drag or a fling.
                if (newState == SCROLL_STATE_IDLE) {
                    selectPage();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // Any adapter that is not a VideoPlayAdapter leaves mAdapter null, so selectPage returns
        // at once and no page callbacks fire.
        mAdapter = adapter instanceof VideoPlayAdapter ? (VideoPlayAdapter) adapter : null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Before the first page is selected, for example while the adapter is still empty, every
        // layout tries again. After that, this check stops layouts from re-selecting.
        if (mCurrentPosition == NO_POSITION) {
            selectPage();
        }
    }

    private void selectPage() {
        if (mAdapter == null) {
            return;
        }
        // findSnapView returns the child nearest the snap point, or null when there are no
        // children.
        View view = mSnapHelper.findSnapView(mLayoutManager);
        if (view == null) {
            return;
        }
        int position = getChildAdapterPosition(view);
        // If the position is the same but the view is new (the row was rebound to another view),
        // the method goes on. The old view gets onPageOut and the new view gets onPageSelected for
        // that same position.
        if (position == NO_POSITION || (position == mCurrentPosition && view == mCurrentView)) {
            return;
        }
        // The old page is told it left before the new one is told it is shown, so the outgoing
        // video can stop before the next one starts.
        if (mCurrentView != null && mCurrentPosition != NO_POSITION) {
            mAdapter.onPageOut(mCurrentPosition, mCurrentView);
        }
        mCurrentPosition = position;
        mCurrentView = view;
        mAdapter.onPageSelected(position, view);
    }
}
