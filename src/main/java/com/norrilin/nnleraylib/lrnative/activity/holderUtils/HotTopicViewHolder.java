/*
 * Fills a topic card with a header, whose more link opens the topic list screen, and a two-column
 * grid of topic titles built from the list given to initDatas. The constructor styles the header
 * and sets up the grid once. Each initDatas call puts a new adapter on that grid. Each cell reads
 * its item's hot count as a set of bit flags to choose the badge drawn after the title. A tap on a
 * cell opens the detail screen for that item's title.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.circle.HuatiDetailActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.HuatiListSelectActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.NumberUtils;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

/**
 *  热门话题 分类ViewHolder
 */
public class HotTopicViewHolder extends LeRayViewHolder {
    private RecyclerView recyclerView;

    public HotTopicViewHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    private void initViews(View itemView) {
        MethodBean.setTextViewSize_32((TextView) itemView.findViewById(R.id.tvAllTalk));
        MethodBean.setLayoutMargin(itemView.findViewById(R.id.layoutTop), style.DP_13, style.DP_12, style.DP_13, style.DP_3);
        recyclerView = itemView.findViewById(R.id.recycler_view);
        MethodBean.setLayoutMargin(recyclerView, style.DP_13, 0, style.DP_13, style.DP_16);
        // The more link needs only the context, not any item data, so it is wired once here rather
        // than on every bind.
        itemView.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HuatiListSelectActivity.lauch(mContext);
            }
        });
        MethodBean.setRvGridLayoutNoScroll(recyclerView, mContext, 2);
    }

    @Override
    public void initDatas(final List<DisplayDatas> displayDatas) {
        // A new adapter is built on each call, so the grid shows exactly the list passed in and
        // keeps nothing from an earlier bind.
        final BaseRecycleViewAdapter<DisplayDatas> adapter = new BaseRecycleViewAdapter<DisplayDatas>(mContext, R.layout.topic_item, displayDatas) {
            @Override
            public void convert(BaseViewHolder holder, DisplayDatas mDisplayDatas) {
                LRTextView view = holder.getView(R.id.tvName);
                MethodBean.setLayoutSize(holder.itemView, 0, style.DP_27);
                MethodBean.setTextViewSize_28(view);
                // Stays 0 when the count text is not numeric, which leads to the last branch: the
                // base icon with no badge.
                int hotCount = 0;
                // The flags take the values 1, 2, 4 and 8. The chain below tests them in this
                // order and shows only the first one that is set. For example, a count of "12" has
                // bits 4 and 8, fails the hot and recommend tests, and gets the new badge.
                int STATUS_HOT = 1;
                int STATUS_RECOMMEND = 1 << 1;
                int STATUS_NEW = 1 << 2;
                int STATUS_ACTIVITY = 1 << 3;
                if (NumberUtils.isNumeric(mDisplayDatas.getHotCount()) || NumberUtils.isNumericFloat(mDisplayDatas.getHotCount())
                ) {
                    // A decimal string such as "1.5" is parsed as a number and its fraction is
                    // dropped.
                    hotCount = (int) Double.parseDouble(mDisplayDatas.getHotCount());
                }
                if ((hotCount & STATUS_HOT) > 0) {
                    // The base icon always goes on the left and the badge, if any, on the right.
                    view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_b, 0, R.drawable.icon_hot_t, 0);
                } else if ((hotCount & STATUS_RECOMMEND) > 0) {
                    view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_b, 0, R.drawable.icon_jian, 0);
                } else if ((hotCount & STATUS_NEW) > 0) {
                    view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_b, 0, R.drawable.icon_new, 0);
                } else if ((hotCount & STATUS_ACTIVITY) > 0) {
                    view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_b, 0, R.drawable.icon_bao, 0);
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_b, 0, 0, 0);
                }
                view.setText(mDisplayDatas.getTitle());
            }
        };
        recyclerView.setAdapter(adapter);
        // position indexes displayDatas, the same list handed to the adapter, so the tapped cell
        // and the item read here match.
        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                StringBuffer sb = new StringBuffer();
                if (!displayDatas.get(position).getTitle().startsWith("#")) {
                    sb.append("#");
                }
                sb.append(displayDatas.get(position).getTitle());
                if (!displayDatas.get(position).getTitle().endsWith("#")) {
                    sb.append("#");
                }
                HuatiDetailActivity.lauch(mContext,displayDatas.get(position).getTitle());
            }
        });
    }

    @Override
    public void release() {
        super.release();
    }
}
