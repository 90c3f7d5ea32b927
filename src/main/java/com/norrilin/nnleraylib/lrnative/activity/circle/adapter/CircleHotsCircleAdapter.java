/*
 * Binds a list of DisplayDatas to circle cells inflated from column_two_layout, each showing the
 * circle picture and the circle name. Part of the name that matches currentTitle is highlighted
 * with HTML built by MethodBean.getSearchHtml. Null entries keep their slot but are hidden.
 * Tapping a cell opens TeamCircleActivity for that entry's circle. The list is held by reference,
 * so callers that change it must notify the adapter.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.find.TeamCircleActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class CircleHotsCircleAdapter extends RecyclerView.Adapter {

    private List<DisplayDatas> mList;
    private Context mContext;

    private MyItemClickListener itemClickListener = null;
    /**
     * Search text to highlight in names; null or empty turns highlighting off.
     */
    private final String currentTitle;

    public CircleHotsCircleAdapter(List<DisplayDatas> mList, Context mContext, String currentTitle) {
        this.mList = mList;
        this.mContext = mContext;
        this.currentTitle = currentTitle;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View  view = LayoutInflater.from(parent.getContext()).inflate(R.layout.column_two_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Null entries are hidden, so a recycled holder shows no old content.
        if (mList.get(position) != null) {
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.setDatas(mList.get(position));
            viewHolder.itemView.setTag(position);
        } else {
            viewHolder.itemView.setVisibility(View.INVISIBLE);
            viewHolder.itemView.setTag(null);
        }
    }

    @Override
    public int getItemCount() {

        // Null entries are counted too, because each one keeps its slot as an invisible cell.
        return mList.size();
    }

    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LRImageView img;
        private LRTextView name;
        private RelativeLayout rlColumn;
        public ViewHolder(View view) {
            super(view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the item at click time through getAdapterPosition, so the click
                    // follows the holder's current row; null entries do nothing.
                    DisplayDatas item = mList.get(getAdapterPosition());
                    if (item != null) {
                        TeamCircleActivity.lauch(mContext, item.getCircle());
                    }
                }
            });

            img = (LRImageView) view.findViewById(R.id.column_img);
            name = (LRTextView) view.findViewById(R.id.column_text);
            MethodBean.setTextViewSize_26(name);

            rlColumn = (RelativeLayout) view.findViewById(R.id.columImage);
            MethodBean.setViewMarginWithRelative(true,  rlColumn, StyleNumbers.getInstance().index_169, 0,
                    0, StyleNumbers.getInstance().index_20,
                    0, StyleNumbers.getInstance().index_20);
        }

        /**
         * Fills the views only when the entry has a circle, and sets the name only when it is
         * non-empty.
         */
        public void setDatas(DisplayDatas bean) {
            if (bean.getCircle() != null) {
                LRImgLoadUtil.loadByDisplayType(img, bean.getCircle().getCirclePic(), 31);
                if (!TextUtils.isEmpty(bean.getCircle().getCircleName())) {
                    // Matching ignores case. With currentTitle "ab" and the name "XAbY", the
                    // lowercased name "xaby" contains "ab", so the name is rendered from
                    // getSearchHtml as HTML; any other name is shown as plain text.
                    if(!TextUtils.isEmpty(currentTitle) && bean.getCircle().getCircleName().toLowerCase().contains(currentTitle.toLowerCase())){
                        String context = MethodBean.getSearchHtml(bean.getCircle().getCircleName(), currentTitle);
                        name.setText(Html.fromHtml(context));
                    }else{
                        name.setText(bean.getCircle().getCircleName());
                    }
                }
            }
        }
    }
}
