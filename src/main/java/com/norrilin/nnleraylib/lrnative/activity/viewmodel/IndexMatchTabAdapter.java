/*
 * Renders a horizontal set of match tabs from IndexTabsBean.DataBean items, one row per item in
 * the caller's list, which the adapter keeps by reference. Each holder takes its click listener
 * when it is created. initData then restyles the tab on every bind from the item's isClick flag: a
 * selected tab gets black text, the larger text size and a visible indicator bar, and any other
 * tab gets grey text, the smaller size and a hidden bar.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

/*
直播赛事Tab
*/
public class IndexMatchTabAdapter extends RecyclerView.Adapter {
    private List<IndexTabsBean.DataBean> list;
    private LayoutInflater inflater;
    private ViewHodler hodler;
    private MyItemClickListener listener;
    private final Context mContext;

    public IndexMatchTabAdapter(Context context, List<IndexTabsBean.DataBean> datas) {
        this.list = datas;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout attributes on the root of match_tab_item are not
        // resolved against the RecyclerView.
        View view = inflater.inflate(R.layout.match_tab_item, null);
        // The listener is read at this moment, so setItemClickListener has to be called before the
        // first layout; holders created earlier keep a null listener and never register for taps.
        hodler = new ViewHodler(view, listener);
        return hodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHodler) holder).initData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MyItemClickListener itemClickListener;
        private RelativeLayout rlLiveTabRoot;
        public LRTextView item, itemColor;

        public ViewHodler(View itemView, MyItemClickListener listener) {
            super(itemView);
            item = itemView.findViewById(R.id.itemTab);
            itemColor = itemView.findViewById(R.id.item_color);
            // Starts at the unselected text size; initData sets the size again on each bind.
            MethodBean.setTextViewSize_26(item);
            MethodBean.setLayoutSize(itemColor, StyleNumbers.I().DP_18, StyleNumbers.I().DP_2_5);
            MethodBean.setLayoutMargin(itemColor, 0, 0, 0, StyleNumbers.I().DP_4);
            itemClickListener = listener;
            if (itemClickListener != null) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            itemClickListener.onItemClick(v, getAdapterPosition());
        }

        public void initData(IndexTabsBean.DataBean bean) {
            // Both branches set colour, size and indicator visibility, so a recycled holder never
            // keeps the previous tab's selected look.
            if (bean.isClick()) {
                item.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                MethodBean.setTextViewSize_28(item);
                itemColor.setVisibility(View.VISIBLE);
            } else {
                item.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                // INVISIBLE rather than GONE keeps the bar's space, so the tab height stays the
                // same whether or not the tab is selected.
                itemColor.setVisibility(View.INVISIBLE);
                MethodBean.setTextViewSize_26(item);
            }
            item.setText(bean.getTabName());
        }
    }
}
