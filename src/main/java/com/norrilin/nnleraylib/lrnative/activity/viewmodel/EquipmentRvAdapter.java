/*
 * Shows equipment-library entries as rows with author, title, an icon image and a comment count.
 * The adapter keeps the caller's list and passes each item to the holder's setDatas when the row
 * is bound. setDatas fills the views, saves the item through CacheManager and colours the title
 * from the item's click flag. A row click hands the stored item to
 * OperationManagementTools.jumpToView and then rebinds that row, so the title colour is worked out
 * again.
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
import com.norrilin.nnleraylib.utlis.LoadImageWithZip;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

/**
 * 装备库适配器
 */
public class EquipmentRvAdapter extends RecyclerView.Adapter {


    private List<DisplayDatas> mDatas;
    private Context mContext;

    public EquipmentRvAdapter(Context mContext, List<DisplayDatas> mDatas) {

        this.mDatas = mDatas;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = View.inflate(parent.getContext(), R.layout.equipmentlayout, null);
        return new InformationViewHodler(itemView, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InformationViewHodler viewHodler = (InformationViewHodler) holder;
        if (position <= mDatas.size()) {
            viewHodler.setDatas(mDatas.get(position));
        }


    }

    @Override
    public int getItemCount() {
        // Unlike a null-checked count, this needs a non-null list from the constructor.
        return mDatas.size();
    }


    public class InformationViewHodler extends LeyuViewHolder implements View.OnClickListener {

        /**
         * Stays null until the first setDatas call. onClick checks for that before it acts.
         */
        private DisplayDatas dataBean;
        LRTextView name;
        LRTextView title;
        LRImageView image;
        LRTextView type01;
        LRTextView type02;
        LRImageView ivReview;
        LRTextView comment;

        public InformationViewHodler(View view, Context context) {
            super(view, context);
            initView(view);
        }

        public void initView(View view) {

            view.setOnClickListener(this);
            this.name = (LRTextView) view.findViewById(R.id.name);
            this.title = (LRTextView) view.findViewById(R.id.news_title);
            this.image = (LRImageView) view.findViewById(R.id.news_icon);
            this.comment = (LRTextView) view.findViewById(R.id.new_comment);
            MethodBean.setTextViewSize_20(comment);
            // itemView is the same view passed to the constructor, so the lookup matches the other
            // findViewById calls.
            this.ivReview = (LRImageView) itemView.findViewById(R.id.review);
            // Sets only top and bottom margins, both scaled through calWidth(20); the start and
            // end margins are zero.
            MethodBean.setLayoutMargin(ivReview, 0, MethodBean.calWidth(20), 0, MethodBean.calWidth(20));


        }



        public void setDatas(final DisplayDatas dataBean) {

            MethodBean.setItemReView(ivReview, dataBean.getAct());
            CacheManager.saveIndexItemModel(dataBean);
            // The title colour comes from the item's click flag each time the row is bound. The
            // rebind in onClick therefore shows the item's current state.
            OperationManagementTools.changeClickColor(mContext, dataBean.isCLick(), title);
            this.dataBean = dataBean;


            if (dataBean.getUser() != null)
                name.setText(dataBean.getUser().getNickname());

            title.setText(dataBean.getTitle());
            LoadImageWithZip.loadImageUrlByDisplayType(image, dataBean.getIconUrl(), 17);

            // A count of exactly "0" hides only the count text. The review icon keeps the
            // visibility set through setItemReView.
            if (dataBean.getComments().equals("0")) {
                comment.setVisibility(View.INVISIBLE);
            } else {
                comment.setText(dataBean.getComments());
                comment.setVisibility(View.VISIBLE);
            }
        }



        @Override
        public void onClick(View view) {
            if (dataBean != null) {

                OperationManagementTools.jumpToView(mContext, dataBean, EquipmentRvAdapter.this);
                int adapterPosition = getAdapterPosition();
                // Rebinds this row so setDatas reads the item's click flag again and recolours the
                // title.
                notifyItemChanged(adapterPosition);

            }
        }
    }
}
