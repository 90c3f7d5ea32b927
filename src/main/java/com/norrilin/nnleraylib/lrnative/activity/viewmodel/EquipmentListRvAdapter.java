/*
 * Shows equipment-library recommendation posts as rows of author, title, comment count and a
 * horizontal strip of media thumbnails. The adapter keeps the caller's list and hands each item to
 * the row holder's initDatas when the row is bound. initDatas fills the views, saves the item
 * through CacheManager and stores it on the holder. A row click then passes that stored item to
 * OperationManagementTools.jumpToView and asks the adapter to rebind the same row.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.LeyuViewHolder;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

/**
 * 装备库的推荐列表
 */
public class EquipmentListRvAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is held by reference, so changes the caller makes are seen on the next
     * bind or count. A null list reports zero rows.
     */
    private List<DisplayDatas> mDatas;
    private Context mContext;


    public EquipmentListRvAdapter(Context mContext, List<DisplayDatas> mDatas) {

        this.mContext = mContext;
        this.mDatas = mDatas;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout's root layout parameters are not applied from the
        // RecyclerView.
        View itemView = View.inflate(parent.getContext(), R.layout.equipmentlistlayout, null);
        return new ViewHolder(itemView, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = ((ViewHolder) holder);
        viewHolder.initDatas(mDatas.get(position));

    }


    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }


    private class ViewHolder extends LeyuViewHolder implements View.OnClickListener {

        /**
         * The item from the last initDatas call, which onClick uses. A recycled holder therefore
         * always acts on the row it currently shows.
         */
        private DisplayDatas dataBean;
        private LRImageView ivReview;
        private LRTextView title;
        private LRTextView name;
        private LRTextView picnumstvshow;
        private LRTextView comment;
        private RecyclerView Rv;

        public ViewHolder(View itemView, Context mContext) {
            super(itemView, mContext);
            itemView.setOnClickListener(this);
            picnumstvshow = (LRTextView) itemView.findViewById(R.id.tvIndexRightNum);
            // Drawable alpha runs from 0 to 255, so 100 makes the badge background about 40%
            // opaque.
            picnumstvshow.getBackground().setAlpha(100);
            name = (LRTextView) itemView.findViewById(R.id.name);
            title = (LRTextView) itemView.findViewById(R.id.title);
            Rv = (RecyclerView) itemView.findViewById(R.id.match_pic);
            // The nested thumbnail list is set up once per holder and reused for each item bound
            // to it.
            MethodBean.setRvHorizontal(Rv, mContext);
            this.comment = (LRTextView) itemView.findViewById(R.id.new_comment);
            ivReview = (LRImageView) itemView.findViewById(R.id.review);

        }


        public void initDatas(DisplayDatas dataBean){
            MethodBean.setItemReView(ivReview, dataBean.getAct());
            // Every bind writes the item through CacheManager, so scrolling back over a row saves
            // it again.
            CacheManager.saveIndexItemModel(dataBean);
            this.dataBean = dataBean;
            if (dataBean.getUser() != null)
                name.setText(dataBean.getUser().getNickname());

            title.setText(dataBean.getTitle());

            // Only the exact string "0" hides the review icon and count. Any other value, such as
            // "12", shows both views with that text.
            if (dataBean.getComments().equals("0")) {
                ivReview.setVisibility(View.INVISIBLE);
                comment.setVisibility(View.INVISIBLE);
            } else {
                comment.setText(dataBean.getComments());
                comment.setVisibility(View.VISIBLE);
                ivReview.setVisibility(View.VISIBLE);
            }

            // The count badge shows the media count for a non-empty media list and is cleared
            // otherwise.
            if (dataBean.getMediaList()!=null&&dataBean.getMediaList().size()>0){
                // For example, three media entries give the text "3图".
                picnumstvshow.setText(dataBean.getMediaList().size()+"图");
            } else {
                picnumstvshow.setText("");
            }

            // A new thumbnail adapter replaces the old one on each bind, so a recycled row never
            // shows the previous item's pictures. The list is passed even when it is null or
            // empty.
            PicRecyclerAdapter adapter = new PicRecyclerAdapter(dataBean.getMediaList());
            Rv.setAdapter(adapter);
        }




        @Override
        public void onClick(View view) {

            OperationManagementTools.jumpToView(mContext, dataBean, EquipmentListRvAdapter.this);
            int adapterPosition = getAdapterPosition();
            // Rebinding the clicked row runs initDatas again, so the row shows any change
            // jumpToView made to dataBean.
            notifyItemChanged(adapterPosition);


        }
    }
}
