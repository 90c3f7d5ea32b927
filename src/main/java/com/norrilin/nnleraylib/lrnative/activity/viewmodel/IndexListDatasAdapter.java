/*
 * Lists question entries, each row showing a title and a count, and reports row taps to a
 * MyItemClickListener. The listener is handed to each holder when the holder is created, so
 * setItemClickListener must be called before rows are first created, and holders built without one
 * register no click handler. A tap refreshes the whole list and then passes the view and its
 * position to the listener.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.user.Answer;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class IndexListDatasAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, and getItemCount reads it directly, so it must not be null.
     */
    private List<Answer> list;
    private Context context;
    private MyItemClickListener listener;

    public IndexListDatasAdapter(Context context, List<Answer> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.wenda_layoutitem, parent, false);
        return new ViewHodler(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHodler viewHolder = (ViewHodler) holder;
        if (position > list.size()) {
        } else {
            viewHolder.setDatas(list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 功能描述：RecyclerView条目点击监听
     */
    public void setItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout answer_layout;
        private LRTextView answer_title;
        private LRTextView answer_nums;
        /**
         * This is null when no listener was set before the holder was created. onClick runs only
         * when it is non-null, because the click handler is registered only in that case.
         */
        private MyItemClickListener onclick;

        public ViewHodler(View itemView, MyItemClickListener listener) {
            super(itemView);
            answer_layout = itemView.findViewById(R.id.answer_layout);
            answer_title = itemView.findViewById(R.id.answer_titles);
            answer_nums = itemView.findViewById(R.id.answer_nums);
            this.onclick = listener;
            if (listener != null) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            notifyDataSetChanged();
            // getPosition is the deprecated equivalent of getLayoutPosition on
            // RecyclerView.ViewHolder.
            onclick.onItemClick(v, getPosition());
        }

        public void setDatas(Answer answer) {
            answer_title.setText(answer.getTitle());
            answer_nums.setText(answer.getNums());
        }
    }
}
