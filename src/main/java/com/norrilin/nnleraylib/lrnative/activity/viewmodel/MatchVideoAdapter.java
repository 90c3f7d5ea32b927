/*
 * Lists items that each carry a horizontal strip of videos from their media list. The constructor
 * registers the holder as its own row click handler; a click calls
 * OperationManagementTools.jumpToView with the bound item and then redraws the row. initDatas runs
 * on each bind: it caches the item with CacheManager, fills the title and comment text, builds a
 * new VideoReyclerAdapter for the strip, and rebuilds the tag row.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.LeyuViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class MatchVideoAdapter extends RecyclerView.Adapter {
    private List<DisplayDatas> mDatas;
    private Context mContext;

    public MatchVideoAdapter(Context context,List<DisplayDatas> datas){
        this.mContext=context;
        this.mDatas=datas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=View.inflate(parent.getContext(),R.layout.match_pictrue01,null);
        return new ViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder=(ViewHolder)holder;
        viewHolder.initDatas(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDatas==null?0:mDatas.size();
    }


    private class ViewHolder extends LeyuViewHolder implements View.OnClickListener {
        private LRTextView picnumstvshow;
        private LRTextView comment;
        private LRTextView title;
        private RecyclerView Rv;
        private LinearLayout llTags;
        private LinearLayout llBigpicTag;
        private DisplayDatas dataBean;

        public ViewHolder(View itemView, Context mContext) {
            super(itemView, mContext);
            // Registered before any item is bound, which is why onClick checks dataBean for null.
            itemView.setOnClickListener(this);
            picnumstvshow = itemView.findViewById(R.id.tvIndexRightNum);
            title = itemView.findViewById(R.id.title);
            Rv = itemView.findViewById(R.id.match_pic);
            MethodBean.setRvHorizontal(Rv,mContext);
            comment = itemView.findViewById(R.id.new_comment);
            llBigpicTag = (LinearLayout) itemView.findViewById(R.id.llBigpicTag);
            ImageView ivReview = (ImageView) itemView.findViewById(R.id.review);
            // Always uses display type 0, unlike the picture adapter, which passes its own type.
            MethodBean.setItemReView(ivReview,0);
            llTags=(LinearLayout) itemView.findViewById(R.id.lltag);
        }



        public void initDatas(final DisplayDatas dataBean) {
            CacheManager.saveIndexItemModel(dataBean);
            this.dataBean=dataBean;
            title.setText(dataBean.getTitle());
            // The comment text is shown as it comes, with no special case for "0".
            comment.setText(dataBean.getComments());
            // A new adapter is built on every bind from this item's media list, replacing the
            // strip left by the item previously bound to this holder.
            VideoReyclerAdapter adapter =new VideoReyclerAdapter(dataBean.getMediaList(),mContext);
            Rv.setAdapter(adapter);
            adapter.setItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });
            // Tags and content tag are passed unchecked, with inType 0 and empty strings for the
            // search text, topic and comment.
            MethodBean.setIndexSearchTags(llTags,dataBean.getTags(),dataBean.getContentTag(),mContext,0,"","","");
        }

        @Override
        public void onClick(View v) {
            if (dataBean!=null){
                OperationManagementTools.jumpToView(mContext,dataBean, MatchVideoAdapter.this);
                int position = getAdapterPosition();
                notifyItemChanged(position);
            }
        }
    }
}
