/*
 * Abstract RecyclerView adapter base that must also receive page selected and page out events.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle.svideo;

import android.support.v7.widget.RecyclerView;

public  abstract class VideoPlayAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements OnPageChangeListener {
}
