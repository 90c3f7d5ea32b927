package com.norrilin.nnleraylib.lrnative.adapter;

import android.view.View;

/**
 * RecyclerView的item长按监听
 *
 */
public interface MyItemLongClickListener {
    /**
     * 回传长按view和点击的position
     * @param v
     * @param position
     */
    boolean onItemLongClick(View v, int position);
}
