/*
 * Base holder for rows that need a context, keeping the one passed in rather than the item view's.
 */
package com.norrilin.nnleraylib.lrnative.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class LeyuViewHolder extends RecyclerView.ViewHolder {
    protected Context mContext;
    public LeyuViewHolder(View inflate, Context mContext) {
        super(inflate);
        this.mContext=mContext;
    }
}
