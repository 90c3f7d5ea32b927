/*
 * Renders a table whose rows are each a List<String> of cells, shown in a horizontal nested
 * RecyclerView per row. onBindViewHolder copies the row into the holder's dataList and refreshes
 * the nested BaseRecycleViewAdapter, whose convert sizes and styles each cell. The row at adapter
 * position 0 is styled as the header row through the holder's tabType flag. Column widths come
 * from tabWidthList by cell index, never narrower than 40dp.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class AnalysisGigRightAdapter extends RecyclerView.Adapter<AnalysisGigRightAdapter.AnalysisGigRightViewHolder> {
    private List<List<String>> mList;
    private Context mContext;
    private int minWidth;
    private List<Integer> tabWidthList;

    /**
     * Per-column widths in pixels, indexed by cell position. This does not notify the adapter, so
     * new widths apply only to cells bound afterwards.
     */
    public void setTabWidthList(List<Integer> tabWidthList) {
        this.tabWidthList = tabWidthList;
    }

    public AnalysisGigRightAdapter(Context context, List<List<String>> objects) {
        this.mContext = context;
        this.mList = objects;
        // 40dp converted to pixels; this is the lower limit for any column width taken from
        // tabWidthList.
        minWidth = MethodBean.dip2px(context, 40);
    }

    @Override
    public AnalysisGigRightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = View.inflate(mContext, R.layout.analysis_right, null);
        return new AnalysisGigRightViewHolder(contentView);
    }


    @Override
    public void onBindViewHolder(AnalysisGigRightViewHolder holder, int position) {
        // The same dataList instance was passed to strAdapter, so it is cleared and refilled in
        // place rather than replaced, and the nested adapter then redraws it.
        if (holder != null) {
            holder.dataList.clear();
            holder.dataList.addAll(mList.get(position));

            // Position 0 marks the header row. tabType must be set before notifyDataSetChanged
            // because convert reads it.
            if (holder.getAdapterPosition() == 0) {
                holder.tabType = true;

            } else {
                holder.tabType = false;

            }

            holder.strAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {

        return mList.size();
    }


    class AnalysisGigRightViewHolder extends RecyclerView.ViewHolder {
        private List<String> dataList = new ArrayList<>();
        private BaseRecycleViewAdapter<String> strAdapter;
        private RecyclerView rvAnalysisLine;
        private LRTextView tvTitle;
        private View tvAnalysRightLine;
        private boolean tabType = true;

        public AnalysisGigRightViewHolder(View itemView) {
            super(itemView);

            rvAnalysisLine = itemView.findViewById(R.id.rvAnalysisLine);


            MethodBean.setRvHorizontalNoScroll(rvAnalysisLine, mContext);

            // Each cell is widened to max(tabWidthList[cell index], minWidth) when a width exists
            // for that index. Example: a width of 30px with minWidth 60px gives 60px. The title
            // gets DP_40 when longer than 4 characters and DP_30 otherwise. The header row uses
            // textColor_686868 on color_fcfcfc, and other rows use text_111111 on white. The right
            // divider is visible in both cases.
            strAdapter = new BaseRecycleViewAdapter<String>(mContext, R.layout.analysis_rightitem, dataList, true) {


                @Override
                public void convert(BaseViewHolder holder, String title) {
                    if (tabWidthList != null && tabWidthList.size() > holder.getLayoutPosition()) {
                        int w = tabWidthList.get(holder.getLayoutPosition());
                        int width = Math.max(w, minWidth);
                        MethodBean.setLayoutSize(holder.getView(R.id.rootView), width, 0);
                    }

                    // tvTitle and tvAnalysRightLine are fields of the row holder, but each cell's
                    // convert call overwrites them, so they only refer to the most recently bound
                    // cell.
                    tvTitle = (LRTextView) holder.getView(R.id.tvAnalysTitle);
                    MethodBean.setTextViewSize_20(tvTitle);
                    if (title.length() > 4) {
                        MethodBean.setLayoutSize(tvTitle, StyleNumbers.getInstance().DP_40, 0);
                    } else {
                        MethodBean.setLayoutSize(tvTitle, StyleNumbers.getInstance().DP_30, 0);

                    }
                    tvAnalysRightLine = holder.getView(R.id.tvAnalysRightLine);

                    if (tabType) {
                        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.textColor_686868));
                        tvAnalysRightLine.setVisibility(View.VISIBLE);

                        rvAnalysisLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_fcfcfc));

                    } else {
                        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_111111));
                        tvAnalysRightLine.setVisibility(View.VISIBLE);

                        rvAnalysisLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    }
                    tvTitle.setText(title);


                }
            };
            rvAnalysisLine.setAdapter(strAdapter);

        }
    }
}
