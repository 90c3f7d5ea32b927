/*
 * Base adapter that holds a list of display-type entries and triggers a full refresh after every
 * change; subclasses supply view creation and binding. Stable ids are turned on, and each id comes
 * from the entry's hashCode.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.support.v7.widget.RecyclerView;

import com.norrilin.nnleraylib.bean.index.IndexDataBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class HotRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<IndexDataBean.DisplaytypeBean> mDisplaytype = new ArrayList<>();

    public HotRecyclerAdapter() {
        setHasStableIds(true);
    }

    public void add(IndexDataBean.DisplaytypeBean b) {
        mDisplaytype.add(b);
        notifyDataSetChanged();
    }

    public void add(int location, IndexDataBean.DisplaytypeBean b) {
        mDisplaytype.add(location, b);
        notifyDataSetChanged();
    }

    /**
     * Replaces the current contents instead of appending to them, and a null list leaves the
     * contents untouched.
     */
    public void addAll(List<IndexDataBean.DisplaytypeBean> data) {
        if (data != null) {
            mDisplaytype.clear();
            mDisplaytype.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Also replaces everything, leaving only this one entry in the list.
     */
    public void addAll(IndexDataBean.DisplaytypeBean t) {
        addAll(Arrays.asList(t));
    }

    public void clear() {
        mDisplaytype.clear();
        notifyDataSetChanged();
    }

    public void remove(IndexDataBean.DisplaytypeBean b) {
        mDisplaytype.remove(b);
        notifyDataSetChanged();
    }

    public Serializable getItem(int position) {
        return mDisplaytype.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Entries with equal hash codes get the same id, and stable ids rely on each id being
        // unique among the items shown.
        return getItem(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return mDisplaytype == null ? 0 : mDisplaytype.size();
    }

}
