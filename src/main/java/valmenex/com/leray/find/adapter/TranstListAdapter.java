/*
 * Shows a list of publish entries in a RecyclerView with sticky headers. Header ids come from each
 * entry's publish time converted by MethodBean.stringToLong, so consecutive entries that convert
 * to the same value share one header. That header's label is the raw publish time of the entry it
 * is bound for. Rows are inflated from item_mypublish and tagged with their position.
 */
package valmenex.com.leray.find.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.bean.user.TranstBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.view.LRTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

import valmenex.com.leray.R;

public class TranstListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list, used by reference; both the row calls and the header calls index it, so
     * it must be non-null and cover every position.
     */
    private List<TranstBean.DisplayDatasBean> mList;
    private Context mContext;

    public TranstListAdapter(Context mContext, List<TranstBean.DisplayDatasBean> dataList) {
        this.mContext = mContext;
        this.mList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View view = View.inflate(mContext, R.layout.item_mypublish, null);
        vh = new TranstListHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TranstListHolder) {
            TranstListHolder viewHolder = (TranstListHolder) holder;
            // The tag holds the bind-time position, so code that reads it gets the index into
            // mList as of the last bind.
            viewHolder.itemView.setTag(position);
            viewHolder.initData(mList.get(position));
        }
    }


    class TranstListHolder extends RecyclerView.ViewHolder {

        public TranstListHolder(View itemView) {
            super(itemView);
        }

        public void initData(TranstBean.DisplayDatasBean bean) {

        }
    }


    @Override
    public long getHeaderId(int position) {
        // The second argument selects the conversion inside stringToLong; entries that convert to
        // equal values fall under one header.
        String date = mList.get(position).getPubtime();
        return MethodBean.stringToLong(date,2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Inflated with the parent but not attached to it, so the header receives the parent's
        // layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RelativeLayout viewHeader = (RelativeLayout) holder.itemView;
        LRTextView tvGroupTitle = viewHeader.findViewById(R.id.tvGroupTitle);
        // Shows the full publish string of this position's entry, not the converted value used as
        // the header id.
        tvGroupTitle.setText(mList.get(position).getPubtime());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
