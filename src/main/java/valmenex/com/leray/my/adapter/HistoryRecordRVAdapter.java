/*
 * Lists cached history records in a RecyclerView under sticky date headers. getHeaderId turns each
 * record's time into a long, and consecutive rows with the same value share one header that shows
 * the formatted date. Each row shows a title, an optional picture, a play marker for message types
 * 8, 9 and 10, and a choose area that appears only in delete mode. setAllDelete switches delete
 * mode and rebinds every row. The click listener is handed to each holder when it is created, so
 * it must be set before holders are made.
 */
package valmenex.com.leray.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.bean.HistoryRecordCache;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

import valmenex.com.leray.R;

public class HistoryRecordRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter {

    private Context mContext;
    private List<HistoryRecordCache> mList;
    /**
     * Copied into each holder at creation, not read at click time. Holders created before
     * setOnItemClickListener keep the old value.
     */
    private MyItemClickListener listener;
    /**
     * When true, every bound row shows its choose area. It is changed only through setAllDelete.
     */
    private boolean isDelete = false;

    public HistoryRecordRVAdapter(Context mContext, List<HistoryRecordCache> list) {
        this.mContext = mContext;
        this.mList = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_historyrecord, null);
        return new HistoryListHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HistoryListHolder) holder).initData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    //给RecyclerView增加分组
    //sticky设置分组
    @Override
    public long getHeaderId(int position) {
        // Rows whose times map to the same value fall under one header. The list should keep such
        // rows next to each other.
        return MethodBean.strToDate(mList.get(position).getTime());
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Inflated against the parent without attaching, so the parent's layout params apply to
        // the header root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.historylist_header, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the header
        // view.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };

        return holder;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires the root of historylist_header to be a RelativeLayout.
        RelativeLayout layout = (RelativeLayout) holder.itemView;
        LRTextView tv_header = (LRTextView) layout.findViewById(R.id.date_title);
        MethodBean.setTextViewSize_24(tv_header);
        // The header text comes from the record at the given position, which carries the date
        // shared by its group.
        tv_header.setText(MethodBean.allData4YearDay(mList.get(position).getTime()));
    }


    private class HistoryListHolder extends RecyclerView.ViewHolder {
        private LRImageView ivPlay,ivRecordIcon,ivChoose;
        private LRTextView tvTitle,tvHistoryLine;
        private RelativeLayout rlChooseLayout;
        private MyItemClickListener listener;

        public HistoryListHolder(View view, MyItemClickListener listener1) {
            super(view);
            listener = listener1;
            ivPlay = (LRImageView)view.findViewById(R.id.ivPlay);
            MethodBean.setViewWidthAndHeightRelativeLayout(ivPlay,StyleNumbers.I().data_style_48,StyleNumbers.I().data_style_48);
            ivRecordIcon = (LRImageView)view.findViewById(R.id.ivRecordIcon);
            tvTitle = (LRTextView)view.findViewById(R.id.tvTitle);
            tvHistoryLine = (LRTextView)view.findViewById(R.id.tvHistoryLine);
            MethodBean.setCommentSize(tvTitle);
            ivChoose = (LRImageView)view.findViewById(R.id.ivChoose);
            MethodBean.setViewWidthAndHeightRelativeLayout(ivChoose, StyleNumbers.getInstance().my_style_42, StyleNumbers.getInstance().my_style_42);
            rlChooseLayout = (RelativeLayout)view.findViewById(R.id.rlChooseLayout);
            MethodBean.setViewWidthAndHeightRelativeLayout(rlChooseLayout, StyleNumbers.getInstance().my_style_112, StyleNumbers.getInstance().my_style_140);
        }

        public void initData(final HistoryRecordCache mCache){

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null) {
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
            // Message types 8, 9 and 10 show the play marker. Every other type hides it with GONE,
            // so the icon takes no space.
            if(mCache.getMsgType() == 10 || mCache.getMsgType() == 9 || mCache.getMsgType() == 8){
                ivPlay.setVisibility(View.VISIBLE);
            }else {
                ivPlay.setVisibility(View.GONE);
            }
            // With an empty URL the image view is hidden, so a recycled holder does not show the
            // previous row's picture.
            if(!TextUtils.isEmpty(mCache.getImageUrl())){
                ivRecordIcon.setVisibility(View.VISIBLE);
                ivRecordIcon.loadImageWithInformation(mCache.getImageUrl());
            }else {
                ivRecordIcon.setVisibility(View.INVISIBLE);
            }
            tvTitle.setText(mCache.getTitle());
            // In delete mode the choose area is shown. Otherwise it is hidden and its icon reset
            // to the choice drawable, so a later switch into delete mode starts from that image.
            if(isDelete){
                rlChooseLayout.setVisibility(View.VISIBLE);
            }else {
                rlChooseLayout.setVisibility(View.GONE);
                ivChoose.loadImageWithDefault("", R.drawable.choice);
            }

        }
    }


    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * notifyDataSetChanged rebinds every visible row, so all choose areas appear or vanish
     * together.
     */
    public void setAllDelete(boolean isCheck){
        isDelete = isCheck;
        notifyDataSetChanged();
    }

}
