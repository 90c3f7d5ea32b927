/*
 * Abstract RecyclerView adapter base that keeps a public list of list-bean rows and leaves
 * creating and binding view holders to subclasses. Every mutator changes the list and then calls
 * notifyDataSetChanged, so all visible rows are rebound after each change. Stable ids are turned
 * on in the constructor and are taken from each row object's hashCode.
 */
package com.norrilin.nnleraylib.bean.match;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.norrilin.nnleraylib.lrnative.activity.match.CompertitionHasTopLineBean;

public abstract class CompetitionFootHearAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public List<CompertitionHasTopLineBean.DataBean.ListBean> items = new ArrayList<>();

    public CompetitionFootHearAdapter() {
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
     * Replaces rather than appends: the current rows are cleared first. A null collection leaves
     * both the list and the views untouched.
     */
    public void addAll(List<CompertitionHasTopLineBean.DataBean.ListBean> collection) {
        if (collection != null) {
            items.clear();
            items.addAll(collection);
            notifyDataSetChanged();
        }
    }

    /**
     * Wraps the single row in a one-element list, so after this call the adapter holds only that
     * row.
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
        // Two rows whose hashCode values are equal get the same id. An out-of-range position makes
        // getItem throw IndexOutOfBoundsException.
        return getItem(position).hashCode();
    }

    @Override
    public int getItemCount() {

        return items.size();
    }


}
