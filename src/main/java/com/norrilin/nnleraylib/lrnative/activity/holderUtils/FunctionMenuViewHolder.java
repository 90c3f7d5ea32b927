/*
 * Binds a horizontal menu strip. Each initData sets a new DefaultItemAnimator and a horizontal
 * layout, builds a new IndexCompetitionMenuAdapter over the bean's items and attaches it, which
 * replaces the adapter from the previous bind. release clears Glide requests on the ivMenuIcon
 * image of each menu item currently attached to the strip.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IndexCompetitionMenuAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.view.LRImageView;

public class FunctionMenuViewHolder extends LeRayViewHolder {
    private RecyclerView rvItems;

    public FunctionMenuViewHolder(View itemView) {
        super(itemView);
        rvItems = itemView.findViewById(R.id.index_menuRv);
    }

    @Override
    public void initData(IndexDataBean.DisplaytypeBean bean) {
        // A null bean leaves the strip with whatever adapter and items it already had.
        if (bean == null) {
            return;
        }
        rvItems.setItemAnimator(new DefaultItemAnimator());
        MethodBean.setRvHorizontal(rvItems, mContext);
        // The bean's list is handed to the adapter directly rather than copied here.
        IndexCompetitionMenuAdapter menuAdapter = new IndexCompetitionMenuAdapter(mContext, bean.getDisplayDatas());
        rvItems.setAdapter(menuAdapter);
    }

    @Override
    public void release() {
        super.release();
        if (rvItems == null) return;
        // The child count is read again on each pass, and only attached children are visited.
        for (int i = 0; i < rvItems.getChildCount(); i++) {
            View view = rvItems.getChildAt(i);
            if (view == null) continue;
            LRImageView img = view.findViewById(R.id.ivMenuIcon);
            if (img == null) continue;
            Glide.with(mContext).clear(img);
        }
    }
}
