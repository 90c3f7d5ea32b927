/*
 * Abstract base for adapters backed by a list of display-type entries; subclasses supply holder
 * creation and binding. Each mutator changes mDisplaytype and then calls notifyDataSetChanged, so
 * the whole list is redrawn. Stable ids are switched on in the constructor, and each id is derived
 * from the entry's hashCode.
 */
package valmenex.com.leray.adapter;

import android.support.v7.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.norrilin.nnleraylib.bean.index.IndexDataBean;

public abstract class HotRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<IndexDataBean.DisplaytypeBean> mDisplaytype = new ArrayList<>();

    public HotRecyclerAdapter() {
        setHasStableIds(true);
    }

    public void add(IndexDataBean.DisplaytypeBean item) {
        mDisplaytype.add(item);
        notifyDataSetChanged();
    }

    public void add(int location, IndexDataBean.DisplaytypeBean item) {
        mDisplaytype.add(location, item);
        notifyDataSetChanged();
    }

    /**
     * Replaces rather than appends, because the old entries are cleared first. A null list leaves
     * both the contents and the views untouched.
     */
    public void addAll(List<IndexDataBean.DisplaytypeBean> items) {
        if(items!=null){
            mDisplaytype.clear();
            mDisplaytype.addAll(items);
            notifyDataSetChanged();
        }

    }

    public void addAll(IndexDataBean.DisplaytypeBean item) {
        // Wraps the single entry in a list, so afterwards the adapter holds only that entry.
        addAll(Arrays.asList(new IndexDataBean.DisplaytypeBean[]{item}));
    }

    public void clear() {
        mDisplaytype.clear();
        notifyDataSetChanged();
    }

    public void remove(IndexDataBean.DisplaytypeBean item) {
        mDisplaytype.remove(item);
        notifyDataSetChanged();
    }

    public Serializable getItem(int position) {
        return mDisplaytype.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from hashCode, so two entries with equal hash codes get the same stable id.
        return getItem(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return (null != mDisplaytype ? mDisplaytype.size() : 0);
    }
}
