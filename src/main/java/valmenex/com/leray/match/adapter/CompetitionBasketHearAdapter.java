/*
 * Keeps the match beans in mList for its subclasses. Each change method edits the list and then
 * calls notifyDataSetChanged, so the whole list rebinds. Item ids come from each bean's hashCode,
 * with stable ids turned on.
 */
package valmenex.com.leray.match.adapter;

import android.support.v7.widget.RecyclerView;

import com.norrilin.nnleraylib.lrnative.activity.match.CompertitionHasTopLineBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class CompetitionBasketHearAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public List<CompertitionHasTopLineBean.DataBean.ListBean> mList = new ArrayList<>();

    public CompetitionBasketHearAdapter() {

        // With stable ids on, getItemId has to return the same value for the same item across data
        // changes.
        setHasStableIds(true);

    }

    public void add(CompertitionHasTopLineBean.DataBean.ListBean model) {
        mList.add(model);
        notifyDataSetChanged();
    }

    public void add(int location, CompertitionHasTopLineBean.DataBean.ListBean model) {
        mList.add(location, model);
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored; otherwise the contents are replaced, not appended.
     */
    public void addAll(List<CompertitionHasTopLineBean.DataBean.ListBean> models) {
        if (models != null) {
            mList.clear();
            mList.addAll(models);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the whole list with this single bean.
     */
    public void addAll(CompertitionHasTopLineBean.DataBean.ListBean model) {
        addAll(Arrays.asList(new CompertitionHasTopLineBean.DataBean.ListBean[]{model}));
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to model and does nothing if there is none.
     */
    public void remove(CompertitionHasTopLineBean.DataBean.ListBean model) {
        mList.remove(model);
        notifyDataSetChanged();
    }

    public CompertitionHasTopLineBean.DataBean.ListBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The id depends on ListBean's hashCode, so two beans with equal hashes get the same id.
        return getItem(position).hashCode();

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
