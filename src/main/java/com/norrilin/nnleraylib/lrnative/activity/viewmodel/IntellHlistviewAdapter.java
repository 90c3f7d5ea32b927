/*
 * Shows a horizontal row of tabs from IndexTabsBean.DataBean items, with each tab's text style and
 * underline bar taken from the item's isClick flag. setItemClickListener has to be called before
 * holders are created, because each ViewHodler copies the listener in its constructor. The holder
 * registers its click handler only if that listener is non-null. Clicks report the view and its
 * adapter position to that listener.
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
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class IntellHlistviewAdapter extends RecyclerView.Adapter {
    private List<IndexTabsBean.DataBean> list;
    private LayoutInflater inflater;
    /**
     * Holds the paddingRight argument from the constructor. Nothing shown here reads it.
     */
    private int paddingRight = 0;
    private final Context mContext;
    /**
     * Holds only the most recently created holder; each onCreateViewHolder call overwrites it.
     */
    private ViewHodler hodler;
    private MyItemClickListener listener;

    public IntellHlistviewAdapter(Context context, List<IndexTabsBean.DataBean> list, int paddingRight) {
        this.list = list;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.paddingRight = paddingRight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTyep) {
        View view = inflater.inflate(R.layout.data_tabitem, null);
        hodler = new ViewHodler(view, listener);
        return hodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHodler hodler = (ViewHodler) holder;
        IndexTabsBean.DataBean datas = list.get(position);
        hodler.initData(datas);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holders that already exist keep the listener they were built with, so a later call affects
     * only new holders.
     */
    public void setItemClickListener(MyItemClickListener listener){
        this.listener=listener;
    }

    public class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LRTextView item;
        public LRTextView itemColor;
        private MyItemClickListener itemClickListener;

        public ViewHodler(View itemView,MyItemClickListener listener) {
            super(itemView);
            item = itemView.findViewById(R.id.itemTab);
            itemColor = itemView.findViewById(R.id.item_color);
            // Sizes are scaled with MethodBean.calWidth: a margin of 68 on the tab text and a 48
            // by 4 bar under it.
            MethodBean.setViewMarginWithRelative(false, item, 0, 0, 0, 0, MethodBean.calWidth(68), 0);
            int height= MethodBean.calWidth(4);
            int width=MethodBean.calWidth(48);
            RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)itemColor.getLayoutParams();
            params.height=height;
            params.width=width;
            itemColor.setLayoutParams(params);
            this.itemClickListener=listener;
            if (itemClickListener!=null){
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() is negative when the holder no longer has an adapter position,
            // and such clicks are ignored.
            if (getAdapterPosition()>=0){
                itemClickListener.onItemClick(v,getAdapterPosition());
            }
        }

        public void initData(IndexTabsBean.DataBean datas) {
            // A selected tab gets black text at size 28 and a color_FFD101 bar; the others get
            // color_666666 text at size 26 and an INVISIBLE bar, which still takes up layout
            // space, so the text does not shift between states.
            if (datas.isClick()) {
                item.setTextColor(ContextCompat.getColor(mContext,R.color.black));
                MethodBean.setTextViewSize_28(item);
                itemColor.setVisibility(View.VISIBLE);
                itemColor.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_FFD101));
            } else {
                MethodBean.setTextViewSize_26(item);
                item.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                itemColor.setVisibility(View.INVISIBLE);
            }
            item.setText(datas.getTabName());

        }

    }
}
