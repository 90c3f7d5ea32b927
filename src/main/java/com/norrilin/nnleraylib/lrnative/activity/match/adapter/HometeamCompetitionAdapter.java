/*
 * Base RecyclerView adapter over a list of CompetitionBean.DataBeanX.DataBean rows, leaving view
 * creation and binding to subclasses. Each mutator changes items and then calls
 * notifyDataSetChanged, so the whole list is redrawn rather than single rows.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import com.norrilin.nnleraylib.bean.match.CompetitionBean;

public abstract class HometeamCompetitionAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Not assigned here; a subclass or caller must give it a list before add, getItem or
     * getItemCount run, or they throw NullPointerException.
     */
    public List<CompetitionBean.DataBeanX.DataBean> items;

    public HometeamCompetitionAdapter() {
        // Provide stable ids.
        setHasStableIds(true);
    }

    public void add(CompetitionBean.DataBeanX.DataBean post) {
        items.add(post);
        notifyDataSetChanged();
    }

    public void add(int position, CompetitionBean.DataBeanX.DataBean post) {
        items.add(position, post);
        notifyDataSetChanged();
    }

    public void addAll(List<CompetitionBean.DataBeanX.DataBean> newPosts) {
        items.addAll(newPosts);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void remove(String item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    public CompetitionBean.DataBeanX.DataBean getItem(int position) {
        return items.get(position);
    }

    /**
     * Stable ids come from the row's hashCode, so two rows with equal hashes share one id.
     */
    @Override
    public long getItemId(int position) {
        return getItem(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
