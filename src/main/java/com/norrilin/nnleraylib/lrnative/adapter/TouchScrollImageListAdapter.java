/*
 * Shows a list of upload entries as 94dp square images loaded from each entry's local path, and
 * lets the user reorder or remove them by touch. Drag and swipe callbacks from the
 * ItemTouchHelperAdapter side change the same list object the caller passed in, then notify
 * RecyclerView so the rows animate. Image taps go to the listener set through
 * setOnItemClickListener, along with the row's current adapter position.
 */
package com.norrilin.nnleraylib.lrnative.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrbean.UploadFiledBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;

import java.util.Collections;
import java.util.List;

/**
 * 可滑动的展示列表
 */
public class TouchScrollImageListAdapter extends RecyclerView.Adapter<TouchScrollImageListAdapter.TouchScrollImageListViewHolder>
        implements ItemTouchHelperAdapter {

    private BaseActivity mContext;

    /**
     * Held by reference, not copied, so swaps and removals here change the caller's list too.
     * getItemCount treats null as an empty list.
     */
    private List<UploadFiledBean> dataList;
    private StyleNumbers style = StyleNumbers.getInstance();

    private MyItemClickListener myItemClickListener;

    public TouchScrollImageListAdapter(BaseActivity mContext, List<UploadFiledBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public TouchScrollImageListAdapter.TouchScrollImageListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scroll_image_item, parent, false);
        return new TouchScrollImageListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TouchScrollImageListAdapter.TouchScrollImageListViewHolder holder, int position) {
        // Loads from the entry's mLocalUrl and shows img_load_fail if loading fails.
        holder.ivShow.loadImageWithDefault(dataList.get(position).mLocalUrl, R.drawable.img_load_fail);
    }

    public void setOnItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder srcVies, RecyclerView.ViewHolder targetViews) {
        // Positions are read when the move happens, so they reflect any earlier swaps rather than
        // the original bind order.
        int fromPosition = srcVies.getAdapterPosition();
        int toPosition = targetViews.getAdapterPosition();

        // Both bounds are checked; getAdapterPosition() returns NO_POSITION (-1) for a
        // holder being laid out or removed, which fails this test.
        if (fromPosition >= 0 && toPosition >= 0
                && fromPosition < dataList.size() && toPosition < dataList.size()) {
            //更新数据源
            Collections.swap(dataList, fromPosition, toPosition);
            //更新UI
            notifyItemMoved(fromPosition, toPosition);
        }
        // Runs after every move callback, whether or not the bounds check let the swap happen.
        onItemClear(srcVies);
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onItemDissmiss(RecyclerView.ViewHolder viewHolder) {
        // NO_POSITION means the holder is already being removed or re-laid out, so there is no
        // list index to delete.
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        //更新数据源
        dataList.remove(position);
        //更新UI
        notifyItemRemoved(position);
    }

    public class TouchScrollImageListViewHolder extends RecyclerView.ViewHolder {
        private LRImageView ivShow;

        public TouchScrollImageListViewHolder(View view) {
            super(view);
            ivShow = (LRImageView) view.findViewById(R.id.inputItem_show);
            // Every cell is forced to DP_94 by DP_94, whatever size the inflated layout gives it.
            MethodBean.setLayoutSize(ivShow, style.DP_94, style.DP_94);
            ivShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myItemClickListener != null) {
                        // Reads the position at click time so it is still right after drags or
                        // removals. It can be NO_POSITION (-1) if the tap lands while the row is
                        // changing.
                        myItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
