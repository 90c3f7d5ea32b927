/*
 * Shows a grid or list of emoji images whose drawable resource ids come from the given list. Each
 * item reports clicks with its bound position to an optional MyItemClickListener. The listener can
 * be set at any time, because it is read when the click happens.
 */
package valmenex.com.leray.index.adapter;

import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import valmenex.com.leray.R;

/**
 * 表情Adapter
 */

public class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Holds drawable resource ids. A null list is treated as empty by getItemCount.
     */
    private List<Integer> resList;
    private MyItemClickListener listener = null;

    public EmojiAdapter(Context context, List<Integer> list) {
        mContext = context;
        resList = list;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's context and no parent, so the item's root layout parameters
        // from XML are not applied against the RecyclerView.
        View convertView = View.inflate(mContext, R.layout.item_emoji, null);
        return new EmojiViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmojiViewHolder viewHolder = (EmojiViewHolder) holder;
        viewHolder.initData(position);
    }


    @Override
    public int getItemCount() {
        return resList == null ? 0 : resList.size();
    }

    private class EmojiViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivItemEmoji;

        public EmojiViewHolder(View convertView) {
            super(convertView);
            initView(convertView);
        }

        private void initView(View convertView) {
            ivItemEmoji = (ImageView) convertView.findViewById(R.id.ivItemEmoji);
        }

        /**
         * The click listener is replaced on every bind and captures that bind's position. If items
         * move without a rebind, the reported position can be stale. The listener field is checked
         * at click time, so a listener set after binding is still used.
         */
        private void initData(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemClick(v, position);
                }
            });
            // Loads the drawable for the resource id at this position through
            // Resources.getDrawable(int).
            ivItemEmoji.setImageDrawable(mContext.getResources().getDrawable(resList.get(position)));
        }
    }
}
