/*
 * Callback that receives a list item's data and position.
 */
package com.norrilin.nnleraylib.adapter;

public interface OnItemClickListener<T> {
    void onItemClick(T data, int position);
}
