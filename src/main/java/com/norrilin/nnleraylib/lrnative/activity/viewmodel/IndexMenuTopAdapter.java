/*
 * Shows the top menu's tabs as bordered labels, reading the tab name and isClick flag from each
 * IndexTabsBean.DataBean on every bind. Each holder constructor loads the colours and drawables
 * into adapter fields, and onBindViewHolder applies them. A selected tab gets the yellow colour,
 * size 18 and the yellow background. An unselected one gets size 16, the grey text colour, a grey
 * border at position 0 and a white border elsewhere. Taps go to the click listener captured when
 * the holder was made; long presses go to whichever long-click listener the adapter holds at that
 * moment.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemLongClickListener;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class IndexMenuTopAdapter extends RecyclerView.Adapter {
    private List<IndexTabsBean.DataBean> titles;
    private MyItemClickListener mOnItemClickListener;
    private MyItemLongClickListener mOnItemLongClickListener;
    private Context mContext;
    /**
     * Filled in by the DefaultViewHolder constructor, so these keep their defaults until
     * RecyclerView creates the first holder, which always happens before any bind.
     */
    private int isClickColor;
    private int notClickColor;
    private Drawable longIsClick;
    private Drawable indexNotClick;
    private Drawable otherNotClick;

    public IndexMenuTopAdapter(List<IndexTabsBean.DataBean> list, Context mContext) {
        this.titles = list;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setmOnItemLongClickListener(MyItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scalable, parent, false);

        // The current click listener is passed in here; setting a new one later affects only
        // holders created afterwards.
        return new DefaultViewHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        DefaultViewHolder holder = (DefaultViewHolder) viewholder;

        holder.tvTitle.setText(titles.get(position).getTabName());

        if (titles.get(position).isClick()) {
            holder.tvTitle.setTextColor(isClickColor);
            holder.tvTitle.setTextSize(18);
            holder.tvTitle.setBackground(longIsClick);
        } else {
            holder.tvTitle.setTextSize(16);
            holder.tvTitle.setTextColor(notClickColor);
            // Only the first tab uses the grey border when unselected; positions 1 and up all use
            // the white one.
            if (position == 0) {
                holder.tvTitle.setBackground(indexNotClick);
            } else {
                holder.tvTitle.setBackground(otherNotClick);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return titles == null ? 0 : titles.size();
    }

    private class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public LRTextView tvTitle;
        MyItemClickListener mOnItemClickListener;


        public DefaultViewHolder(View view, MyItemClickListener itemClickListener) {
            super(view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            isClickColor = ContextCompat.getColor(mContext, R.color.color_FFD100);
            notClickColor = ContextCompat.getColor(mContext, R.color.text_707070);
            longIsClick = ContextCompat.getDrawable(mContext, R.drawable.data_scalable_yellow);
            indexNotClick = ContextCompat.getDrawable(mContext, R.drawable.text_border_gray);
            otherNotClick = ContextCompat.getDrawable(mContext, R.drawable.text_border_white);
            tvTitle = view.findViewById(R.id.tvshow);
            ViewGroup.LayoutParams lp = tvTitle.getLayoutParams();
            // The cast requires tvshow's parent in item_scalable to be a RelativeLayout;
            // setMargins takes pixels, so every side gets 25 pixels.
            RelativeLayout.LayoutParams rl_lp = (RelativeLayout.LayoutParams) lp;
            rl_lp.setMargins(25, 25, 25, 25);
            tvTitle.setLayoutParams(rl_lp);
            mOnItemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Read from the adapter field at tap time, so the long-click listener may be set or
            // replaced after holders exist.
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.onItemLongClick(v, getAdapterPosition());
            }
            // Returning false leaves the long press unconsumed, so lifting the finger afterwards
            // also delivers onClick.
            return false;
        }
    }

}
