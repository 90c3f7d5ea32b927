/*
 * Holds an item view without binding any data to it; its behavior comes from LeRayViewHolder
 * alone.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.view.View;

import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;

public class NullViewHolder extends LeRayViewHolder {
    public NullViewHolder(View itemView) {
        super(itemView);
    }
}
