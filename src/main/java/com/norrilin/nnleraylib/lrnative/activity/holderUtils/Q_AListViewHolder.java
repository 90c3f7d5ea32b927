/*
 * Binds a block of question-and-answer items shown as a horizontal RecyclerView, with a "more"
 * link that opens AnswerActivity. The constructor sets the list's layout and the link's handler
 * once, and initDatas hands each new data list to a freshly created Q_AListAdapter.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.user.AnswerActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.Q_AListAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class Q_AListViewHolder extends LeRayViewHolder {

    private RecyclerView q_aListRv;
    private LRTextView answerMove;

    public Q_AListViewHolder(View itemView) {
        super(itemView);
        q_aListRv = itemView.findViewById(R.id.answer_recycler);
        MethodBean.setRvHorizontal(q_aListRv, itemView.getContext());
        answerMove = itemView.findViewById(R.id.awer_move);
        // The link opens AnswerActivity whether or not any data has been bound.
        answerMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnswerActivity.lauch(itemView.getContext());
            }
        });
    }

    @Override
    public void initDatas(List<DisplayDatas> datas) {
        // A new adapter is created on every bind, so a rebind replaces the previous list entirely.
        Q_AListAdapter adapter = new Q_AListAdapter(mContext, datas);
        q_aListRv.setAdapter(adapter);
    }
}
