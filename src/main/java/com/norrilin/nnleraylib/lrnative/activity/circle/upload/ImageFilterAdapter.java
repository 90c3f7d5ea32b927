/*
 * Shows a horizontal strip of filter thumbnails, one row per bitmap, pairing row i with entry i of
 * FilterDatas.filters for its title and marking one row as selected. Clicks pass through the view
 * holder to a listener the owner sets, and that listener decides whether to call setSelected. The
 * adapter never changes the selection by itself. Selection starts at 0, so the first filter shows
 * as chosen until told otherwise.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle.upload;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.filter.FilterDatas;
import com.norrilin.nnleraylib.filter.bean.FilterEffect;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class ImageFilterAdapter extends RecyclerView.Adapter<ImageFilterAdapter.ImageFilterViewHolder> {

    /**
     * Index of the highlighted row. It defaults to 0, so the first entry is selected before any
     * call to setSelected.
     */
    private int selectedPosition;
    private Activity mContext;
    private List<Bitmap> bitmapList = new ArrayList<>();
    private MyItemClickListener myItemClickListener;

    public ImageFilterAdapter(Activity context, List<Bitmap> list) {
        this.mContext = context;
        // Copies the caller's bitmaps into this adapter's own list, so later adds or removes on
        // the caller's list do not change the row count.
        bitmapList.clear();
        bitmapList.addAll(list);
    }


    public void setSelected(int position) {
        this.selectedPosition = position;
        // Rebinds every row, not just the old and new ones, because only the latest selection is
        // stored and the previous row must lose its highlight.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public ImageFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageFilterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.image_filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageFilterViewHolder holder, int position) {
        // The row count comes from bitmapList, so FilterDatas.filters must have at least as many
        // entries as there are thumbnails, or this lookup fails.
        FilterEffect filter = FilterDatas.filters.get(position);
        holder.smallFilter.setImageBitmap(bitmapList.get(position));
        holder.filterName.setText(filter.getTitle());

        // The selected row gets dark title text and a visible check icon. Other rows get grey text
        // and the icon removed from the layout.
        if (selectedPosition == position) {
            holder.filterName.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            holder.iconSelect.setVisibility(View.VISIBLE);
        } else {
            holder.filterName.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            holder.iconSelect.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return bitmapList == null ? 0 : bitmapList.size();
    }

    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        this.myItemClickListener = itemClickListener;
    }

    public class ImageFilterViewHolder extends RecyclerView.ViewHolder {

        private ImageView smallFilter;
        private LRTextView filterName;
        private ImageView iconSelect;

        public ImageFilterViewHolder(View itemView) {
            super(itemView);
            // Forces the thumbnail frame to a square of the DP_64 size, whatever the layout file
            // declares.
            MethodBean.setLayoutSize(itemView.findViewById(R.id.frame_layout), StyleNumbers.getInstance().DP_64,
                    StyleNumbers.getInstance().DP_64);
            smallFilter = (ImageView) itemView.findViewById(R.id.small_filter);
            filterName = (LRTextView) itemView.findViewById(R.id.filter_name);
            MethodBean.setMargin(filterName, 0, StyleNumbers.getInstance().DP_13, 0, StyleNumbers.getInstance().DP_8);
            iconSelect = (ImageView) itemView.findViewById(R.id.icon_select);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myItemClickListener != null) {
                        // Reports the holder's adapter position at click time, not the position it
                        // was first bound at, so recycled holders report the row they currently
                        // show.
                        myItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
