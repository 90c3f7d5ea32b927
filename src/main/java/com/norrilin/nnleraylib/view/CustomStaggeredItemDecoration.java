/*
 * Gives each staggered-grid item offsets so that neighbouring items add up to one full space,
 * while the outer columns get a full space against the edge.
 */
package com.norrilin.nnleraylib.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 瀑布流的间距:每个item四周各留一半间距,列与列之间和上下都是space
 */
public class CustomStaggeredItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int spanCount;

    public CustomStaggeredItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer half: an odd space of 15 yields 7 per side, so the gaps become 14.
        int half = space / 2;
        outRect.top = half;
        outRect.bottom = half;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // Full-span items get no side offsets and lie flush with the list edges.
            if (params.isFullSpan()) {
                outRect.left = 0;
                outRect.right = 0;
                return;
            }
            int spanIndex = params.getSpanIndex();
            // 最外侧两列贴边留整间距,中间留一半
            outRect.left = spanIndex == 0 ? space : half;
            // E.g. with space 20 and two columns, column 0 gets left 20 and right 10, column 1
            // gets left 10 and right 20, and the middle gap is 20.
            outRect.right = spanIndex == spanCount - 1 ? space : half;
        } else {
            outRect.left = half;
            outRect.right = half;
        }
    }
}
