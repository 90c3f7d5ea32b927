/*
 * Shows a list of drawable resource ids as image cells in a RecyclerView and reports taps by
 * adapter position. Each holder inflates item_emoji and finds its ImageView. On bind, the holder
 * sets a click listener and sizes the image to StyleNumbers DP_32 on both sides before loading the
 * drawable. The listener field is read at click time, so setOnItemClickListener may come after
 * binding, and a null listener makes taps do nothing.
 */
package com.norrilin.nnleraylib.utlis;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;

import java.util.List;

public class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private MyItemClickListener listener = null;

    private Context mContext;

    private List<Integer> resList;

    public EmojiAdapter(Context context, List<Integer> resList) {
        this.mContext = context;
        this.resList = resList;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder view is inflated with a null parent, so its root gets no layout params from
        // the RecyclerView here.
        View view = View.inflate(mContext, R.layout.item_emoji, null);
        return new EmojiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((EmojiViewHolder) holder).initData(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no items rather than failing.
        if (resList == null) {
            return 0;
        }
        return resList.size();
    }

    private class EmojiViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivItemEmoji;

        public EmojiViewHolder(View view) {
            super(view);
            initView(view);
        }

        private void initView(View view) {
            ivItemEmoji = (ImageView) view.findViewById(R.id.ivItemEmoji);
        }

        private void initData(final int position) {
            // An id of -1 returns before the listener and image are set, so a recycled holder
            // keeps whatever listener and image it last had.
            if (resList.get(position) == -1) {
                return;
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // position is the index captured when this holder was bound.
                        listener.onItemClick(v, position);
                    }
                }
            });
            MethodBean.setLayoutSize(ivItemEmoji, StyleNumbers.I().DP_32, StyleNumbers.I().DP_32);
            ivItemEmoji.setImageDrawable(mContext.getResources().getDrawable(resList.get(position)));
        }
    }
}
