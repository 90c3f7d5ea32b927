/*
 * Callback for a tap on a list row, given the view and its position.
 */
package com.norrilin.nnleraylib.lrnative.adapter;

import android.view.View;

public interface MyItemClickListener {
    void onItemClick(View view, int position);
}
