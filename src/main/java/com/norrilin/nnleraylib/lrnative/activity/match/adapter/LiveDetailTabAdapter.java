/*
 * Draws a horizontal strip of selectable tabs from IndexTabsBean entries, one RecyclerView row per
 * tab. Each bind sizes the tab from screen width, tab count and name length, then styles it as
 * selected or not according to isClick(). Clicks go to MyItemClickListener with the adapter
 * position. The listener is captured when a holder is created, so setItemClickListener must be
 * called before the strip lays out.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.adapter;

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
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class LiveDetailTabAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<IndexTabsBean.DataBean> list;
    private ViewHodler hodler;
    private MyItemClickListener listener;
    private final Context mContext;
    private StyleNumbers style = StyleNumbers.getInstance();

    public LiveDetailTabAdapter(Context context, List<IndexTabsBean.DataBean> list) {
        this.list = list;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.liv_tab_item, null);
        // Each holder gets the listener current at creation; hodler itself keeps only the latest
        // holder.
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

    /**
     * Holders created before this call keep the earlier value, and if that value was null they
     * have no click handler at all.
     */
    public void setItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LRTextView item;
        public LRTextView itemColor;
        private MyItemClickListener itemClickListener;
        private RelativeLayout rlLiveTabRoot;

        public ViewHodler(View view, MyItemClickListener itemClickListener) {
            super(view);
            item = view.findViewById(R.id.itemTab);
            MethodBean.setTextViewSize_28(item);
            itemColor = view.findViewById(R.id.item_color);
            rlLiveTabRoot = view.findViewById(R.id.rlLiveTabRoot);

            this.itemClickListener = itemClickListener;
            if (itemClickListener != null) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition may return RecyclerView.NO_POSITION while adapter updates are
            // pending.
            itemClickListener.onItemClick(v, getAdapterPosition());
        }

        public void initData(IndexTabsBean.DataBean dataBean) {
            // Up to six tabs share the screen width evenly, and beyond that each tab gets a
            // seventh of it. For example, at a width of 1080, 4 tabs get 270 each and 9 tabs get
            // 154.
            int averageWidth = WxApplication.WIDTH / list.size();
            int itemWidth;
            if (list.size() >= 7) {
                itemWidth = WxApplication.WIDTH / 7;
            } else {
                itemWidth = averageWidth;
            }
            // The width is then raised, if needed, to the tab name's width measured at DP_13 plus
            // DP_20, so a long name widens its tab.
            itemWidth = Math.max(itemWidth, (int) (MethodBean.getTextWidthPx(dataBean.getTabName(), style.DP_13) + style.DP_20));
            MethodBean.setLayoutSize(rlLiveTabRoot, itemWidth, 0);

            if (dataBean.isClick()) {
                item.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                MethodBean.setTextViewSize_30(item);
                itemColor.setVisibility(View.VISIBLE);
            } else {
                MethodBean.setTextViewSize_28(item);
                item.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                // INVISIBLE keeps the indicator's space, unlike GONE, so selected and unselected
                // tabs lay out at the same height.
                itemColor.setVisibility(View.INVISIBLE);
            }

            item.setText(dataBean.getTabName());
            MethodBean.setLayoutSize(itemColor, style.DP_15, style.DP_2);
            MethodBean.setLayoutMargin(itemColor, 0, 0, 0, style.DP_3);
        }
    }
}
