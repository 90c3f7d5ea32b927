/*
 * Shows live tip entries as one text row each, displaying only the entry's nick. Text size,
 * margins and row height are applied on every bind using StyleNumbers values, so recycled rows
 * keep the same look.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.circle.CircleLiveChatBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.utlis.StyleNumbers;

import java.util.List;

/**
 * 直播提示信息列表
 */
public class LivingTipsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Null is allowed and gives zero rows in getItemCount.
     */
    private final List<CircleLiveChatBean> dataList;

    private Context mContext;

    private StyleNumbers style;


    public LivingTipsAdapter(Context context, List<CircleLiveChatBean> dataList) {
        this.mContext = context;
        style = StyleNumbers.I();
        this.dataList = dataList;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // One layout for every row, so viewType is unused.
        return BaseViewHolder.get(mContext, null, R.layout.item_live_tip);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView textView = (TextView) holder.getView(R.id.textview);
        MethodBean.setTextViewSize_26(textView);
        MethodBean.setLayoutMargin(textView, style.DP_20, 0, style.DP_10, 0);
        // The width argument is 0 and only the row height is taken from style.DP_31.
        MethodBean.setLayoutSize(holder.getView(R.id.ll_root), 0, style.DP_31);
        // Only the nick of each entry is shown.
        textView.setText(dataList.get(position).getNick());
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }
}
