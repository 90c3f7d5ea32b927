/*
 * Detects taps on a RecyclerView and reports, through onHeaderClick, only those that land on a
 * header row, meaning a row whose display type is -100. A GestureDetector fed from
 * onInterceptTouchEvent does the detection. A tap inside the sticky header drawn by the
 * StickyItemDecoration is mapped to the row that decoration is showing. Rows must be supplied with
 * setDatas, and until then no tap is reported.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.lrnative.view.StickyItemDecoration;

import java.util.List;

/**
 * 设定监听的是否为 节头 是否为可点击的。
 */
public abstract class IndexItemLineTouchListener implements RecyclerView.OnItemTouchListener {

    private final RecyclerView mRecyclerView;
    private final GestureDetector mTapDetector;
    private List<IndexDataBean.DisplaytypeBean> mGroupList;
    private StickyItemDecoration mDecor;

    public void setDatas(List<IndexDataBean.DisplaytypeBean> datas) {
        mGroupList = datas;
    }

    public IndexItemLineTouchListener(RecyclerView recyclerView, StickyItemDecoration decor) {
        mTapDetector = new GestureDetector(recyclerView.getContext(), new SingleTapDetector());
        mRecyclerView = recyclerView;
        mDecor = decor;
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent ev) {
        // A true result comes from onDoubleTap, or from onSingleTapUp finding a header row. It
        // takes the gesture away from the rows, while every other event passes through.
        if (mTapDetector.onTouchEvent(ev)) {
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        return;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        return;
    }

    protected abstract void onHeaderClick(int itemPosition);

    private class SingleTapDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // find the view under the pointer, if any
            View itemView = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (itemView != null) {
                int itemPosition = mRecyclerView.getChildAdapterPosition(itemView);
                // Taps above the sticky height hit the pinned header, so the decoration's bound
                // position replaces the row under the finger; with a sticky height of 60, a tap at
                // y=20 reports the decoration's position.
                if (e.getY() < mDecor.getmStickyItemViewHeight())
                    itemPosition = mDecor.getmBindDataPosition();
                // Negative positions, such as the -1 returned for a view with no adapter position,
                // and positions past the end of the data are ignored.
                if (itemPosition >= 0 && mGroupList != null && mGroupList.size() > itemPosition && mGroupList.get(itemPosition).getDisplayType() == -100) {
                    onHeaderClick(itemPosition);
                    return true;
                }
            }
            return false;
        }
    }
}
