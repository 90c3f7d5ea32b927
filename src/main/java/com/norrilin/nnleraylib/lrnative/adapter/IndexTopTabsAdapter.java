/*
 * Drives a tab strip: each tab shows its name from a bean and, when the bean's isClick flag is
 * set, larger text and a visible underline. setNormal switches the text colours and underline
 * drawable on a threshold and rebinds everything. A click on a tab first requests a full refresh
 * and then reports the position recorded at bind time to the item listener. Which list is shown,
 * mList or listNormal, follows the isNormal flag in both binding and counting.
 */
package com.norrilin.nnleraylib.lrnative.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class IndexTopTabsAdapter extends RecyclerView.Adapter {
    private List<IndexTabsBean.DataBean> mList;
    private final Context context;
    private MyItemClickListener listener;
    private int linecolor = 0;
    private ViewHodler hodler;
    private List<IndexTabsBean.DataBean> listNormal;
    private boolean isNormal = false;
    private int maxColor = 0;
    private int isClickLine;
    private int notClickLine;

    public IndexTopTabsAdapter(Context context, List<IndexTabsBean.DataBean> list) {
        this.mList = list;
        this.context = context;
        // Starting value of the threshold input; both text colours begin equal, so selected and
        // unselected tabs differ only by size and underline.
        maxColor = 764;
        isClickLine = ContextCompat.getColor(context, R.color.tab_isclick);
        notClickLine = ContextCompat.getColor(context, R.color.tab_isclick);
        linecolor = R.drawable.index_lines_while;

    }

    public void setNormal(int colorMax) {
        maxColor = colorMax;
        // Values above 382 pick black text and the yellow underline, anything else the tab_isclick
        // colour and the white one; for example 500 gives black, while 382 itself gives
        // tab_isclick.
        if (maxColor > 382) {
            isClickLine = ContextCompat.getColor(context, R.color.black);
            notClickLine = ContextCompat.getColor(context, R.color.black);
            linecolor = R.drawable.index_lines_yellow;
        } else {
            isClickLine = ContextCompat.getColor(context, R.color.tab_isclick);
            notClickLine = ContextCompat.getColor(context, R.color.tab_isclick);
            linecolor = R.drawable.index_lines_while;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is handed to the holder here, so setOnItemClickListener must come before
        // holders are created or those holders get no click handler.
        View itemView = View.inflate(context, R.layout.index_tab_item, null);
        hodler = new ViewHodler(itemView, listener);
        return hodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHodler hodler = (ViewHodler) holder;
        if (isNormal) {
            hodler.itemColor.setBackgroundResource(linecolor);
            hodler.item.setText(listNormal.get(position).getTabName());
            // Selected tabs use text size 36 and show the underline; others use size 32 and hide
            // it with INVISIBLE, which keeps its layout space.
            if (listNormal.get(position).isClick()) {
                hodler.item.setTextColor(isClickLine);
                MethodBean.setTextViewSize_36(hodler.item);
                hodler.itemColor.setVisibility(View.VISIBLE);
            } else {
                MethodBean.setTextViewSize_32(hodler.item);
                hodler.item.setTextColor(notClickLine);
                hodler.itemColor.setVisibility(View.INVISIBLE);
            }
        } else {
            hodler.itemColor.setBackgroundResource(linecolor);
            hodler.item.setText(mList.get(position).getTabName());
            if (mList.get(position).isClick()) {
                hodler.item.setTextColor(isClickLine);
                MethodBean.setTextViewSize_36(hodler.item);
                hodler.itemColor.setVisibility(View.VISIBLE);
            } else {
                MethodBean.setTextViewSize_32(hodler.item);
                hodler.item.setTextColor(notClickLine);
                hodler.itemColor.setVisibility(View.INVISIBLE);
            }
        }
        // Stored for onClick, which reports this bind-time index instead of asking for the adapter
        // position.
        hodler.currentPos = position;

    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (isNormal) {
            // A missing list counts as zero rows.
            if (listNormal != null) size = listNormal.size();
        } else {
            if (mList != null) size = mList.size();
        }
        return size;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LRTextView item;
        private LRTextView itemColor;
        private MyItemClickListener itemClickListener;
        private int currentPos = 0;

        public ViewHodler(View itemView, MyItemClickListener listener) {
            super(itemView);
            this.item = itemView.findViewById(R.id.itemTab);
            // isNormal is read once per holder, when it is created, so later changes to it don't
            // alter the margins of existing holders.
            if (!isNormal) {
                MethodBean.setViewMarginWithRelative(false, item, 0, 0, MethodBean.calWidth(0), 0, MethodBean.calWidth(0), 0);
            }
            itemColor = itemView.findViewById(R.id.item_color);

            // The cast requires item_color to sit directly in a RelativeLayout in index_tab_item.
            RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) itemColor.getLayoutParams();
            mParams.height = StyleNumbers.getInstance().DP_2_5;
            mParams.width = StyleNumbers.getInstance().DP_20;
            mParams.topMargin = MethodBean.dip2px(context, 4);
            itemColor.setLayoutParams(mParams);
            this.itemClickListener = listener;
            if (itemClickListener != null) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // notifyDataSetChanged only schedules the rebind, so flags the listener changes in
            // this same call are still shown once layout runs.
            notifyDataSetChanged();
            itemClickListener.onItemClick(v, currentPos);
        }
    }
}
