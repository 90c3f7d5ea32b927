/*
 * A RecyclerView decoration for a LinearLayoutManager that, on each frame, finds the nearest
 * section-header item at or above the first visible position. It binds that header into one
 * private ViewHolder and draws it over the top of the list. When the next header scrolls up into
 * it, the drawn header is shifted up by the overlap. The shift also sets the visible bottom edge
 * that getmStickyItemViewHeight reports. An adapter data observer clears the bound position, so
 * any data change causes a rebind on the next draw.
 */
package com.norrilin.nnleraylib.lrnative.view;

import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表吸顶:类型为StickyView.getStickViewType()(-100)的节头滚出顶部后画在列表顶部,
 * 下一个节头上来时把它推上去。
 * getmStickyItemViewHeight()是吸顶视图当前露出的底边,getmBindDataPosition()是它对应的数据位置
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private StickyView mStickyView = new ExampleStickyView();
    private RecyclerView.ViewHolder mStickyViewHolder;
    private int mStickyItemViewHeight = 0;
    private int mBindDataPosition = -1;
    private RecyclerView.Adapter mObservedAdapter;
    /**
     * Any change notification resets the bound position to -1. The next onDrawOver then binds
     * again even if the header position is the same, picking up changed content.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mBindDataPosition = -1;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mBindDataPosition = -1;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mBindDataPosition = -1;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mBindDataPosition = -1;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mBindDataPosition = -1;
        }
    };

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Needs a linear layout manager for findFirstVisibleItemPosition. An empty or missing
        // adapter hides the header and reports zero height.
        if (adapter == null || !(parent.getLayoutManager() instanceof LinearLayoutManager) || adapter.getItemCount() == 0) {
            mStickyItemViewHeight = 0;
            return;
        }
        // Switching adapters moves the observer to the new one and drops the holder, because the
        // holder was created by the old adapter.
        if (adapter != mObservedAdapter) {
            if (mObservedAdapter != null) {
                mObservedAdapter.unregisterAdapterDataObserver(mDataObserver);
            }
            adapter.registerAdapterDataObserver(mDataObserver);
            mObservedAdapter = adapter;
            mStickyViewHolder = null;
            mBindDataPosition = -1;
        }
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        int stickyPosition = -1;
        // Searches backwards from the first visible item. Math.min guards against a first position
        // beyond the item count. When nothing is visible, first is NO_POSITION (-1) and the loop
        // does not run.
        for (int i = Math.min(first, adapter.getItemCount() - 1); i >= 0; i--) {
            if (adapter.getItemViewType(i) == mStickyView.getStickViewType()) {
                stickyPosition = i;
                break;
            }
        }
        // No header at or above the top means nothing to pin.
        if (stickyPosition < 0) {
            mStickyItemViewHeight = 0;
            mBindDataPosition = -1;
            return;
        }
        if (mStickyViewHolder == null) {
            // Created once per adapter and reused. It is never attached to the RecyclerView; it is
            // only measured, laid out and drawn here.
            mStickyViewHolder = adapter.createViewHolder(parent, mStickyView.getStickViewType());
        }
        View stickyView = mStickyViewHolder.itemView;
        if (mBindDataPosition != stickyPosition) {
            // Binding happens only when the header position changes or data changed, not every
            // frame.
            adapter.bindViewHolder(mStickyViewHolder, stickyPosition);
            mBindDataPosition = stickyPosition;
        }
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // The holder is detached, so it is measured and laid out by hand: full padded width and
        // its own natural height.
        stickyView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int stickyHeight = stickyView.getMeasuredHeight();
        stickyView.layout(0, 0, width, stickyHeight);
        // 下一个节头碰到吸顶视图时把它往上推
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The first header-type child below the pinned one decides the push. A child not yet
            // bound (NO_POSITION) can still match through isStickyView.
            if (position > stickyPosition && (mStickyView.isStickyView(child)
                    || (position != RecyclerView.NO_POSITION && adapter.getItemViewType(position) == mStickyView.getStickViewType()))) {
                // Pushes only while that header's top is inside the pinned area. For example,
                // stickyHeight 120 and child top 80 give an offset of -40, so the pinned header is
                // drawn 40px higher.
                if (child.getTop() > 0 && child.getTop() < stickyHeight) {
                    offset = child.getTop() - stickyHeight;
                }
                // Only the nearest following header is examined.
                break;
            }
        }
        // The visible bottom of the pinned header: 120 + (-40) = 80 in the example above.
        mStickyItemViewHeight = stickyHeight + offset;
        c.save();
        // Moves right by the list's left padding and up by the push offset. Top padding is not
        // added.
        c.translate(parent.getPaddingLeft(), offset);
        stickyView.draw(c);
        c.restore();
    }

    public int getmStickyItemViewHeight() {
        return mStickyItemViewHeight;
    }

    public int getmBindDataPosition() {
        return mBindDataPosition;
    }
}
