/*
 * Binds the special-column block: a more header that opens SpecialListActivity, and a horizontal
 * RecyclerView of items. initData shows the block with a new IndexMoreSpecialListUpAdapter when
 * the bean has items and hides it otherwise. The search position and key go straight to that
 * adapter.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialListActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.IndexMoreSpecialListUpAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SpecialColumnList2ViewHolder extends LeRayViewHolder {
    private RecyclerView rvGrid;
    private LinearLayout llColumnMore;
    private LinearLayout llColumnMainLayout;

    public SpecialColumnList2ViewHolder(View view){
        super(view);
        llColumnMainLayout = (LinearLayout)view.findViewById(R.id.llColumnMainLayout);
        llColumnMore = (LinearLayout)view.findViewById(R.id.llColumnMore);
        llColumnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpecialListActivity.lauch(mContext);
            }
        });
        rvGrid = (RecyclerView)view.findViewById(R.id.rvGrid);
        MethodBean.setRvHorizontal(rvGrid, mContext);
    }

    @Override
    public void initData(IndexDataBean.DisplaytypeBean displayTypeBean,int searchPostion,String key){
        // The items are copied into a new list, so the adapter holds its own list and later
        // changes to the bean's list are not seen.
        List<DisplayDatas> listBeans = new ArrayList<>();

        // A null or empty list hides the whole block with GONE, so it takes no space.
        if (displayTypeBean.getDisplayDatas()!=null && displayTypeBean.getDisplayDatas().size()>0){
            // Set back to VISIBLE explicitly because a recycled holder may have been hidden on an
            // earlier bind.
            llColumnMainLayout.setVisibility(View.VISIBLE);
            listBeans.clear();
            listBeans.addAll(displayTypeBean.getDisplayDatas());
            IndexMoreSpecialListUpAdapter col = new IndexMoreSpecialListUpAdapter(mContext, listBeans,searchPostion,key);
            rvGrid.setAdapter(col);
        }else{
            llColumnMainLayout.setVisibility(View.GONE);
        }

    }
}
