/*
 * A list row holder with no binding code of its own, whose release only defers to LeRayViewHolder.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.view.View;

import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;

public class CircleDynamicViewHolder extends LeRayViewHolder{

    public CircleDynamicViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void release() {
        super.release();
    }
}
