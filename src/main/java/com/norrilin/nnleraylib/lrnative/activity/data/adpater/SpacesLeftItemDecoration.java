/*
 * Adds a DP_4 left gap to each item's offsets, except for the first one.
 */
package com.norrilin.nnleraylib.lrnative.activity.data.adpater;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrilin.nnleraylib.utlis.StyleNumbers;

/**
 * Horizontal row spacing: every item after the first is moved right by DP_4, so the author icons
 * of a match row stand apart.
 */
public class SpacesLeftItemDecoration extends RecyclerView.ItemDecoration {
    private StyleNumbers style = StyleNumbers.getInstance();

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // getChildAdapterPosition returns NO_POSITION (-1) for a view being removed, so that view
        // gets no gap. Position 0 gets none either, so gaps fall only between items.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = style.DP_4;
        }
    }
}
