/*
 * Does no binding of its own. initData wraps the one bean in a single-item list and runs a new
 * IndexHeaderAdapter2's onBindViewHolder at position 0 against this row's itemView.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.view.View;

import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IndexHeaderAdapter2;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;

import java.util.Collections;

/**
 * Row holder for display type 49, the "专家推荐" strip (layout prospect_layout). The binding is
 * IndexHeaderAdapter2's type-49 binding, run on this row's view.
 */
public class YuLiaoViewHolder extends LeRayViewHolder {

    public YuLiaoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initData(IndexDataBean.DisplaytypeBean displaytypeBean) {
        // A fresh adapter and BaseViewHolder are built on every bind. Position 0 matches the
        // one-element list, so a different position would read past it.
        new IndexHeaderAdapter2(mContext, Collections.singletonList(displaytypeBean), null, 1, null, false)
                .onBindViewHolder(new BaseViewHolder(mContext, itemView, null), 0);
    }
}
