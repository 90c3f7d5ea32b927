/*
 * Binds a horizontal row of columns. The constructor makes the RecyclerView horizontal and wires
 * the move layout to open ProfessorActivity. initDatas gives the row a new ColumnAdapter for the
 * bound list on every bind. release clears Glide requests on the column images of the rows
 * currently laid out.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.user.ProfessorActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.ColumnAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.view.LRImageView;

import java.util.List;

public class SpecialColumnList1ViewHolder extends LeRayViewHolder {
    private RelativeLayout rlMove ;
    private RecyclerView columnRv;

    public SpecialColumnList1ViewHolder(final View itemView){
        super(itemView);
        rlMove = (RelativeLayout) itemView.findViewById(R.id.moveLayout);
        columnRv = (RecyclerView)itemView.findViewById(R.id.answer_recycler);
        MethodBean.setRvHorizontal(columnRv, itemView.getContext());
        rlMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfessorActivity.lauch(itemView.getContext());
            }
        });
    }
    @Override
    public void initDatas(List<DisplayDatas> listBeans){

        // A fresh adapter is built on each bind instead of updating the previous one, so no state
        // carries over between items.
        ColumnAdapter specialColumnListAdapter = new ColumnAdapter(mContext, listBeans);
        columnRv.setAdapter(specialColumnListAdapter);

    }

    @Override
    public void release() {
        // Only children attached to the RecyclerView are visited; a child without a column_img
        // view is skipped.
        for (int i = 0; i < columnRv.getChildCount(); i++) {
            View item = columnRv.getChildAt(i);
            if (item != null) {
                LRImageView columnImg = (LRImageView) item.findViewById(R.id.column_img);
                if (columnImg != null) {
                    Glide.with(mContext).clear(columnImg);
                }
            }
        }

    }
}
