/*
 * Builds an outer list in which each row is a horizontal, non-scrolling inner list of strings
 * taken from one entry of a list of lists. Each outer holder owns dataList and an inner
 * BaseRecycleViewAdapter built over that same list. onBindViewHolder refills dataList, sets
 * tabType and then notifies the inner adapter, whose convert styles each cell from tabType. Row 0
 * is drawn as a header with grey text and a visible underline; other rows use dark text with no
 * line.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import valmenex.com.leray_new.util.MethodBean_2;

public class AnalysisGigRightAdapter extends RecyclerView.Adapter<AnalysisGigRightAdapter.AnalysisGigRightViewHolder> {
    private Context mContext;
    private List<List<String>> mList;
    //采用的是二级列表的数据
    public AnalysisGigRightAdapter(Context context,List<List<String>> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public AnalysisGigRightViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(mContext, R.layout.analysis_right, null);
        return new AnalysisGigRightViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AnalysisGigRightViewHolder analysisGigRightViewHolder, int i) {
        if (analysisGigRightViewHolder != null){

            // The same list object the inner adapter was built with is cleared and refilled.
            // Assigning a new list to dataList would leave the inner adapter showing the old one.
            analysisGigRightViewHolder.dataList.clear();
            analysisGigRightViewHolder.dataList.addAll(mList.get(i));
            // Only the first row sets tabType to true.
            if (analysisGigRightViewHolder.getAdapterPosition() ==0){
                analysisGigRightViewHolder.tabType = true;
            }else {
                analysisGigRightViewHolder.tabType = false;
            }
            // The notify must come after tabType is set, because convert reads tabType when it
            // rebinds the cells.
            analysisGigRightViewHolder.strAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class AnalysisGigRightViewHolder extends RecyclerView.ViewHolder{
        private RecyclerView  rvAnalysisLine;
        private TextView tvTitle;
        private  View tvAnalysRightLine;
        private List<String> dataList = new ArrayList();
        private BaseRecycleViewAdapter strAdapter ;
        private boolean tabType = true;
        public AnalysisGigRightViewHolder(@NonNull View itemView) {
            super(itemView);
            rvAnalysisLine = (RecyclerView)itemView.findViewById(R.id.rvAnalysisLine);
            MethodBean.setRvHorizontalNoScroll(rvAnalysisLine,mContext );
            strAdapter = new BaseRecycleViewAdapter<String>(mContext,R.layout.analysis_rightitem,dataList,true) {
                @Override
                public void convert(BaseViewHolder holder, String title) {
                    // tvTitle and tvAnalysRightLine are holder fields that each cell overwrites,
                    // so they only point at the cell currently being converted.
                    tvTitle = (TextView) holder.getView(R.id.tvAnalysTitle);
                    // Both branches below call the size-22 helper afterwards, so cells end up at
                    // the size-22 style.
                    MethodBean_2.setTextViewSize_20(tvTitle);
                    tvAnalysRightLine = holder.getView(R.id.tvAnalysRightLine);
                    if (tabType){
                        tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.color_838383));
                        MethodBean_2.setTextViewSize_22(tvTitle);
                        tvAnalysRightLine.setVisibility(View.VISIBLE);
                    }else {
                        tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.text_111111));
                        MethodBean_2.setTextViewSize_22(tvTitle);
                        tvAnalysRightLine.setVisibility(View.GONE);
                    }
                    tvTitle.setText(title);
                }
            };
            rvAnalysisLine.setAdapter(strAdapter);
        }
    }
}
