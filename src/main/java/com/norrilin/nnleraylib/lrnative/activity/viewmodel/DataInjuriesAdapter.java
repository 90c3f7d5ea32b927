/*
 * Holds a list of group-data beans for a RecyclerView and calls notifyDataSetChanged after every
 * change. Creating and binding views is left to subclasses. Item ids come from each bean's
 * hashCode, so rows are matched across refreshes by bean hash.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.norrilin.nnleraylib.bean.data.DataFootPlayerLeftItem;

public abstract class DataInjuriesAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public List<DataFootPlayerLeftItem.DataBean.ListDataBean.ListBean.GroupDataBean> items = new ArrayList<DataFootPlayerLeftItem.DataBean.ListDataBean.ListBean.GroupDataBean>();

    /**
     * With stable ids turned on, RecyclerView uses the hash values from getItemId to keep track of
     * rows between full refreshes.
     */
    public DataInjuriesAdapter() {
        setHasStableIds(true);
    }

    public void add(final DataFootPlayerLeftItem.DataBean.ListDataBean.ListBean.GroupDataBean object) {
        items.add(object);
        notifyDataSetChanged();
    }

    public void add(int index, DataFootPlayerLeftItem.DataBean.ListDataBean.ListBean.GroupDataBean object) {
        items.add(index, object);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents rather than appending, because the list is cleared first. A null
     * argument changes nothing and triggers no refresh.
     */
    public void addAll(List<DataFootPlayerLeftItem.DataBean.ListDataBean.ListBean.GroupDataBean> collection) {
        if (collection != null) {
            items.clear();
            items.addAll(collection);
            notifyDataSetChanged();
        }

    }

    /**
     * Goes through addAll(List), so the list ends up holding only this one item.
     */
    public void addAll(DataFootPlayerLeftItem.DataBean.ListDataBean.ListBean.GroupDataBean item) {
        addAll(Arrays.asList(new DataFootPlayerLeftItem.DataBean.ListDataBean.ListBean.GroupDataBean[]{item}));
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void remove(String object) {
        items.remove(object);
        notifyDataSetChanged();
    }

    public DataFootPlayerLeftItem.DataBean.ListDataBean.ListBean.GroupDataBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
