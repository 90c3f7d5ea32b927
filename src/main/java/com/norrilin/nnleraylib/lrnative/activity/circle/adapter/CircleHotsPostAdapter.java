/*
 * Renders DisplayDatas as post rows showing the title, publisher name, time and comment count.
 * When inType is 2 and searchTitle is non-empty, a title match that ignores case is highlighted
 * through MethodBean.getSearchHtml. A row tap goes to the listener set by setOnItemClickListener,
 * with the holder's adapter position. A tap on the publisher name opens TeamCircleActivity for
 * that row's circle. The list is shared by reference with the caller.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.find.TeamCircleActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class CircleHotsPostAdapter extends RecyclerView.Adapter {

    private List<DisplayDatas> mList;
    private Context mContext;
    private String searchTitle;
    /**
     * Mode flag; only the value 2 turns on title highlighting.
     */
    private int inType;
    private MyItemClickListener itemClickListener = null;

    public CircleHotsPostAdapter(List<DisplayDatas> dataList, Context mContext, int type, String title) {
        this.mList = dataList;
        this.mContext = mContext;
        inType = type;
        searchTitle = title;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.post_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // getItemCount returns 0 for a null or empty list, so binding runs only when there is
        // data.
        if (mList != null && mList.size() != 0) {
            viewHolder.initDatas(mList.get(position));
        }
    }

    /**
     * Can be set before or after rows are bound, because the row click reads this field at click
     * time.
     */
    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private LRTextView title;
        private LRTextView sendName;
        private LRTextView time;
        private LRTextView replies;
        private ImageView ivReView;
        private LRTextView lines;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (LRTextView) itemView.findViewById(R.id.post_title);
            MethodBean.setTextViewSize_28(title);
            lines = (LRTextView) itemView.findViewById(R.id.lines);
            time = (LRTextView) itemView.findViewById(R.id.post_time);
            MethodBean.setTextViewSize_18(time);
            sendName = (LRTextView) itemView.findViewById(R.id.post_name);
            MethodBean.setTextViewSize_18(sendName);

            replies = (LRTextView) itemView.findViewById(R.id.post_replies);
            MethodBean.setTextViewSize_18(replies);

            ivReView = (ImageView) itemView.findViewById(R.id.post_review);
            MethodBean.setLayoutSize(ivReView, StyleNumbers.I().DP_11, StyleNumbers.I().DP_11);
        }

        public void initDatas(DisplayDatas dataList) {
            // Listeners are attached again on each bind and read the position at click time, so a
            // recycled holder acts on its current row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, a row tap does nothing.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });

            sendName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    // NO_POSITION happens while the row is being removed or has not been laid out;
                    // the tap is ignored then.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    TeamCircleActivity.lauch(mContext, mList.get(pos).getCircle());
                }
            });

            // Hides the divider for the row at the last list position.
            if (mList.size() - 1 == getAdapterPosition()) {
                lines.setVisibility(View.GONE);
            }
            // getTitle() must not be null when highlighting applies, because toLowerCase is called
            // on it. With inType 2 and searchTitle "Go", the title "golang tips" contains "go" and
            // is shown as HTML.
            if(inType == 2 && !TextUtils.isEmpty(searchTitle) && dataList.getTitle().toLowerCase().contains(searchTitle.toLowerCase())){
                String context = MethodBean.getSearchHtml(dataList.getTitle(), searchTitle);
                title.setText(Html.fromHtml(context));
            }else{
                title.setText(dataList.getTitle());
            }
            // A count of "0" clears the text, so a recycled row shows no count.
            if (!dataList.getComments().equals("0")) {
                replies.setText(dataList.getComments());
            } else {
                replies.setText("");
            }
            sendName.setText(dataList.getSrcName());
            time.setText(dataList.getPubTimeStr());
        }
    }
}
