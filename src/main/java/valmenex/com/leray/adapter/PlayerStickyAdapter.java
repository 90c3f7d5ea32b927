/*
 * Abstract base for adapters over a public list of MatchBean, with stable ids taken from each
 * item's hashCode. Every mutator calls notifyDataSetChanged after changing the list. The list is
 * never created here, so player must be assigned before any method touches it.
 */
package valmenex.com.leray.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import com.norrilin.nnleraylib.bean.match.MatchBean;

public abstract class PlayerStickyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public List<MatchBean> player;
    public PlayerStickyAdapter()
    {
        setHasStableIds(true);
    }
    public void add(MatchBean object) {
        player.add(object);
        notifyDataSetChanged();
    }
    public void add(int index, MatchBean object) {
        player.add(index,object);
        notifyDataSetChanged();
    }
    /**
     * Replaces the whole contents; a null collection leaves both the list and the display
     * unchanged.
     */
    public void addAll(List<MatchBean> collection) {
        if (collection != null) {
            player.clear();
            player.addAll(collection);
            notifyDataSetChanged();
        }
    }
    /**
     * Wraps one item, so the contents become just that item.
     */
    public void addAll(MatchBean items) {
        addAll(Arrays.asList(items));
    }
    public void clear() {
        player.clear();
        notifyDataSetChanged();
    }
    public void remove(String object) {
        player.remove(object);
        notifyDataSetChanged();
    }
    public MatchBean getItem(int position) {
        return player.get(position);
    }
    @Override
    public long getItemId(int position) {
        return getItem(position).hashCode();
    }
    @Override
    public int getItemCount() {
        return player.size();
    }
}
