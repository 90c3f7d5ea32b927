/*
 * Shows a titled section with a horizontal list of anchors and a "more" link that opens
 * LiveAuthorMoreActivity. The constructor sizes and styles the header and link and makes the list
 * horizontal. Each initData asks FindLayoutCreateManager for a new adapter built from the item's
 * display data, attaches a click handler, and sets the adapter on the list. A tap on an anchor
 * opens its live view through OperationManagementTools.openLive.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.find.LiveAuthorMoreActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.FindLayoutCreateManager;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRTextView;

public class TOPAnchorListViewHolder extends LeRayViewHolder {
    private LRTextView tvTypeName;//类型布局
    private RecyclerView anchorRecycler;
    private LRTextView tvMore;

    public TOPAnchorListViewHolder(View itemView) {
        super(itemView);
        tvTypeName = (LRTextView)itemView.findViewById(R.id.tvItemType);
        // A width of 0 is passed with a height of index_102, which gives the header row its
        // height.
        MethodBean.setLayoutSize(tvTypeName,0,style.index_102);
        tvTypeName.setPadding(style.DP_13,0, style.DP_17,0);
        MethodBean.setTextViewSize_32(tvTypeName);

        anchorRecycler = (RecyclerView) itemView.findViewById(R.id.anchorRecycler);
        MethodBean.setMargin(anchorRecycler,0,0,0,style.DP_12);
        MethodBean.setRvHorizontal(anchorRecycler,mContext);

        tvMore = (LRTextView)itemView.findViewById(R.id.moveText);
        MethodBean.setTextViewSize_24(tvMore);
        MethodBean.setLayoutMargin(tvMore,0,0,style.DP_17,0);
        tvMore.setPadding(style.DP_5,style.DP_5,style.DP_5,style.DP_5);
        tvMore.setOnClickListener(v -> LiveAuthorMoreActivity.launch(mContext));
    }

    @Override
    public void initData(final IndexDataBean.DisplaytypeBean displayTypeBean) {
        tvTypeName.setText(displayTypeBean.getDisplayTypeDes());
        // A new adapter is built and set on every bind, not reused. false is passed as the third
        // argument.
        BaseRecycleViewAdapter<DisplayDatas> authorListAdapter = FindLayoutCreateManager.getInstance().getAuthorListAdapter(mContext, displayTypeBean.getDisplayDatas(), false);
        authorListAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions outside the list are ignored. For example, with 3 items, a position of
                // -1 or 3 returns without opening anything.
                if (position < 0 || position >= displayTypeBean.getDisplayDatas().size()) {
                    return;
                }
                DisplayDatas displayDatas = displayTypeBean.getDisplayDatas().get(position);
                // The item's srcName is passed along with the item, and false is passed as the
                // last argument.
                OperationManagementTools.openLive(mContext, displayDatas, displayDatas.getSrcName(), false);
            }
        });
        anchorRecycler.setAdapter(authorListAdapter);
    }
}
