/*
 * Runs the normal child layout, but an IndexOutOfBoundsException thrown during it is caught and
 * its stack trace printed instead of ending the app.
 */
package com.norrilin.nnleraylib.lrnative.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 数据和notify不同步时RecyclerView会抛IndexOutOfBoundsException
 * (Inconsistency detected),这里吞掉它,避免崩溃
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // After the catch, this layout pass ends with whatever children it had placed so far.
            e.printStackTrace();
        }
    }
}
