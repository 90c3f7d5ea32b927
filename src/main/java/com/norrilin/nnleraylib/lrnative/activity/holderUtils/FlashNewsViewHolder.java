/*
 * Shows a vertically scrolling ticker built from the bean's items. On the first bind it sets the
 * animation and still times and starts auto-scroll. On later binds, while the ticker is running,
 * it stops it and only swaps the list and restarts once the stop callback fires. A tap on an item
 * opens its web URL in YTWebViewActivity when one is present, and otherwise hands the item to
 * OperationManagementTools.jumpToView.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.find.YTWebViewActivity;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.lrnative.view.VerticalTextView;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;

import java.util.List;

public class FlashNewsViewHolder extends LeRayViewHolder {

    private RelativeLayout rlContent;
    private ImageView ivIcon;//标题语垂直文字
    private VerticalTextView tvLooperText;//垂直文字

    public FlashNewsViewHolder(View itemView) {
        super(itemView);
        rlContent = itemView.findViewById(R.id.ll_content);
        MethodBean.setLayoutMargin(rlContent, 0, StyleNumbers.getInstance().DP_10, 0, 0);
        ivIcon = itemView.findViewById(R.id.verticalIcon);
        MethodBean.setLayoutSize(ivIcon, StyleNumbers.getInstance().DP_35, StyleNumbers.getInstance().DP_15);
        tvLooperText = itemView.findViewById(R.id.looperTextView);
        MethodBean.setLayoutSize(tvLooperText, 0, StyleNumbers.getInstance().DP_28);
    }

    @Override
    public void initData(IndexDataBean.DisplaytypeBean bean) {
        super.initData(bean);
        List<DisplayDatas> displayList = bean.getDisplayDatas();
        // isStart decides the path. A stopped ticker is fully configured and started. A running
        // one goes through stopAutoScroll so the list is replaced only after it has stopped.
        if (!tvLooperText.isStart()) {
            tvLooperText.setTextList(displayList);
            tvLooperText.setAnimTime(1000L, 150.0F);
            tvLooperText.setTextStillTime(3000L);
            tvLooperText.startAutoScroll();
        } else {
            // Only the list is replaced and scrolling restarted. The animation and still times set
            // on the first start are not applied again here.
            tvLooperText.stopAutoScroll(new VerticalTextView.OnStopListener() {
                @Override
                public void stop(VerticalTextView verticalTextView) {
                    verticalTextView.setTextList(displayList);
                    verticalTextView.startAutoScroll();
                }
            });
        }
        // Replaced on every bind. The listener captures this bind's displayList, so the tapped
        // position indexes the list being shown after this bind.
        tvLooperText.setOnItemClickListener(new VerticalTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // An item with a non-empty web URL opens that URL. Any other item is passed to
                // jumpToView with no adapter.
                if (!TextUtils.isEmpty(displayList.get(position).getWebUrl())) {
                    YTWebViewActivity.lauchYT(mContext, displayList.get(position).getWebUrl());
                } else {
                    OperationManagementTools.jumpToView(mContext, displayList.get(position), null);
                }
            }
        });
    }

    @Override
    public void release() {
        super.release();
    }

}
