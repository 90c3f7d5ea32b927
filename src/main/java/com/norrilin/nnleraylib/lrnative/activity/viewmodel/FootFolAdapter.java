/*
 * Abstract RecyclerView adapter base that holds a public list of list-bean rows and leaves
 * creating and binding view holders to subclasses. Each mutator edits the list and then calls
 * notifyDataSetChanged, so the whole list is redrawn. Stable ids are enabled in the constructor
 * and come from each row's hashCode.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.norrilin.nnleraylib.lrnative.activity.match.CompertitionHasTopLineBean;

public abstract class FootFolAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public List<CompertitionHasTopLineBean.DataBean.ListBean> items = new ArrayList<>();

    public FootFolAdapter() {
        setHasStableIds(true);
    }

    public void add(CompertitionHasTopLineBean.DataBean.ListBean object) {
        items.add(object);
        notifyDataSetChanged();
    }

    public void add(int index, CompertitionHasTopLineBean.DataBean.ListBean object) {
        items.add(index, object);
        notifyDataSetChanged();
    }

    /**
     * Clears the existing rows before adding, so this replaces the contents. A null argument
     * changes nothing and triggers no redraw.
     */
    public void addAll(List<CompertitionHasTopLineBean.DataBean.ListBean> collection) {
        if (collection != null) {
            items.clear();
            items.addAll(collection);
            notifyDataSetChanged();
        }
    }

    /**
     * Arrays.asList builds a one-element list, so the adapter ends up holding only this row.
     */
    public void addAll(CompertitionHasTopLineBean.DataBean.ListBean item) {
        addAll(Arrays.asList(item));
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void remove(CompertitionHasTopLineBean.DataBean.ListBean object) {
        items.remove(object);
        notifyDataSetChanged();
    }

    public CompertitionHasTopLineBean.DataBean.ListBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Equal hashCode values give equal ids. A position outside the list makes getItem throw
        // IndexOutOfBoundsException.
        return getItem(position).hashCode();
    }

    @Override
    public int getItemCount() {

        return items.size();
    }


}
