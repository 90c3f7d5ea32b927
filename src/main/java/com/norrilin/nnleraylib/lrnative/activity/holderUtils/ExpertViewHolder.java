/*
 * Shows a home-page section made of a header row and a horizontal strip of cards, and hides the
 * whole section when there is nothing to show. The constructor finds and styles the header views
 * once, sets a fixed title, makes the "more" row open ProfessorActivity, and attaches a single
 * ExpertRecyclerAdapter that is reused on every bind. initData copies the bean's list into that
 * adapter and installs a fresh click listener. A tap goes from the card's holder through the
 * adapter's listener to OperationManagementTools.jumpToView, and the tapped card is then rebound.
 * Glide loads on card images are cleared in release for attached cards and in onViewRecycled for
 * recycled ones.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.user.ProfessorActivity;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class ExpertViewHolder extends LeRayViewHolder {
    private ImageView ivIcon;
    private TextView tvTypeName;
    private RecyclerView rvItems;
    private TextView tvMore;
    private ImageView ivMore;
    private View vLine;
    /**
     * Created once in the constructor and fed new data on each bind, so the strip keeps its layout
     * manager and adapter across binds.
     */
    private ExpertRecyclerAdapter specialistAdapter;
    private RelativeLayout rlSpecialLayout;

    public ExpertViewHolder(View itemView) {
        super(itemView);
        rlSpecialLayout = itemView.findViewById(R.id.rlSpecialLayout);
        ivIcon = itemView.findViewById(R.id.answer_pic);
        tvTypeName = itemView.findViewById(R.id.tvItemType);
        RelativeLayout moveLayout = itemView.findViewById(R.id.moveLayout);
        tvMore = itemView.findViewById(R.id.moveText);
        ivMore = itemView.findViewById(R.id.more_img);
        rvItems = itemView.findViewById(R.id.answer_recycler);
        vLine = itemView.findViewById(R.id.line);
        MethodBean.setTextViewSize_32(tvTypeName);
        tvTypeName.setText("专栏");
        MethodBean.setTextViewSize_24(tvMore);
        ivMore.setImageResource(R.drawable.chakangengduo);
        MethodBean.setLayoutSize(ivMore, StyleNumbers.I().DP_12, StyleNumbers.I().DP_12);
        MethodBean.setLayoutMargin(ivMore, StyleNumbers.I().DP_1, 0, StyleNumbers.I().DP_17, 0);
        MethodBean.setViewMarginWithLinear(false, rvItems, 0, 0, 0, 0, 0, StyleNumbers.I().getRealSize(36));
        ivIcon.setImageResource(R.drawable.column2);
        MethodBean.setRvHorizontal(rvItems, mContext);
        specialistAdapter = new ExpertRecyclerAdapter(mContext);
        rvItems.setAdapter(specialistAdapter);
        // The "more" row opens the same screen whatever data is bound.
        moveLayout.setOnClickListener(v -> ProfessorActivity.lauch(mContext));
    }

    @Override
    public void initData(IndexDataBean.DisplaytypeBean displayTypeBean) {
        // On a null or empty list the whole section is hidden and the method returns early, so the
        // adapter keeps its previous rows and click listener.
        if (displayTypeBean.getDisplayDatas() == null ||
                displayTypeBean.getDisplayDatas().size() == 0) {
            rlSpecialLayout.setVisibility(View.GONE);
            return;
        }
        // The holder may be reused after an earlier bind hid the section, so it has to be made
        // visible again here.
        rlSpecialLayout.setVisibility(View.VISIBLE);
        specialistAdapter.setNewData(displayTypeBean.getDisplayDatas());
        // The listener is replaced on every bind, and view holders pick it up each time they are
        // bound, so rows made during an earlier bind get the new listener.
        specialistAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position comes from the card's adapter position, and it indexes the bean's list.
                // This works because setNewData copied that same list in the same order. The
                // adapter is passed along with the item.
                OperationManagementTools.jumpToView(mContext, displayTypeBean.getDisplayDatas().get(position), specialistAdapter);
                // The adapter's list holds the same item objects as the bean's list, so rebinding
                // the tapped card redraws it from the item's current fields.
                specialistAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void release() {
        super.release();
        if (rvItems == null) return;
        // Only cards attached to the strip are visited, with the count read once. Detached or
        // pooled cards are handled by onViewRecycled instead.
        for (int i = 0, j = rvItems.getChildCount(); i < j; i++) {
            View view = rvItems.getChildAt(i);
            if (view == null) continue;
            LRImageView columnImg = view.findViewById(R.id.column_img);
            if (columnImg == null) continue;
            Glide.with(mContext).clear(columnImg);
        }
    }

    /**
     * Keeps its own list, whose contents setNewData replaces. Each holder it creates gets a copy
     * of the current listener.
     */
    private static class ExpertRecyclerAdapter extends RecyclerView.Adapter<ExpertRecyclerAdapter.ViewHolder> {
        private Context mContext;
        private List<DisplayDatas> mData = new ArrayList<>();
        private MyItemClickListener itemClickListener;

        public ExpertRecyclerAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.setOnItemClickListener(itemClickListener);
            // Margins depend on the card's place in the strip. Position 0 gets data_style_26 on
            // the left. The last card gets dip13 on the left and data_style_26 on the right. Every
            // other card gets dip13 on the left. With 3 cards, positions 0, 1 and 2 take the
            // first, third and second branch. With a single card, position 0 takes the first
            // branch, so it gets no right margin.
            if (position == 0) {
                MethodBean.setMargin(holder.itemView, StyleNumbers.I().data_style_26, 0, 0, 0);
            } else if (position == getItemCount() - 1) {
                MethodBean.setMargin(holder.itemView, StyleNumbers.I().dip13, 0,
                        StyleNumbers.I().data_style_26, 0);
            } else {
                MethodBean.setMargin(holder.itemView, StyleNumbers.I().dip13, 0, 0, 0);
            }
            // The head image and name are set only when the item has a user, and the name only
            // when the nickname is non-empty.
            if (mData.get(position).getUser() != null) {
                LRImgLoadUtil.loadUserHeadImage(holder.columnImage, mData.get(position).getUser().getHeadImageUrl());
                if (!TextUtils.isEmpty(mData.get(position).getUser().getNickName())) {
                    holder.tvSpecialListName.setText(mData.get(position).getUser().getNickname());
                }
            }
            holder.tvSpecialistDesc.setText(mData.get(position).getTitle());
            holder.tvPublishTime.setText(mData.get(position).getPubTimeStr());
            // The count is turned into text by string concatenation, for example 12 becomes "12".
            holder.tvSpecialListCount.setText("" + mData.get(position).getCommentCount());
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_specialist, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            // The listener is copied into the holder at creation time and again on every bind,
            // so a later setOnItemClickListener reaches existing holders when they are rebound.
            viewHolder.setOnItemClickListener(itemClickListener);
            return viewHolder;
        }

        public void setOnItemClickListener(MyItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * Clears and refills the same list and never keeps a reference to the caller's list. A
         * null or empty argument leaves the adapter with no cards. notifyDataSetChanged then
         * rebinds every visible card.
         */
        public void setNewData(List<DisplayDatas> newData) {
            if (mData == null) {
                mData = new ArrayList<>();
            }
            mData.clear();
            if (newData != null && !newData.isEmpty()) {
                mData.addAll(newData);
            }
            notifyDataSetChanged();
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            super.onViewRecycled(holder);
            if (holder.ivSpecialListReview != null) {
                Glide.with(mContext).clear(holder.ivSpecialListReview);
            }
            if (holder.columnImage != null) {
                Glide.with(mContext).clear(holder.columnImage);
            }
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * The listener is pushed in by the adapter at creation and on every bind, so the click
             * lambda always reads the latest one.
             */
            private MyItemClickListener mItemClickListener;
            LRImageView columnImage;
            LRTextView tvSpecialListName;
            LRTextView tvSpecialistDesc;
            LRTextView tvPublishTime;
            LRTextView tvSpecialListCount;
            LRImageView ivSpecialListReview;

            public ViewHolder(View itemView) {
                super(itemView);
                tvSpecialListName = itemView.findViewById(R.id.tvSpecialListName);
                MethodBean.setTextViewSize_24(tvSpecialListName);
                tvSpecialistDesc = itemView.findViewById(R.id.tvSpecialistDesc);
                MethodBean.setTextViewSize_28(tvSpecialistDesc);
                tvPublishTime = itemView.findViewById(R.id.tvPublishTime);
                MethodBean.setTextViewSize_18(tvPublishTime);
                tvSpecialListCount = itemView.findViewById(R.id.tvSpecialListCount);
                MethodBean.setIndexCommentSize(tvSpecialListCount);
                ivSpecialListReview = itemView.findViewById(R.id.ivSpecialListReview);
                MethodBean.setLayoutSize(ivSpecialListReview, StyleNumbers.I().DP_8, StyleNumbers.I().DP_8);
                columnImage = itemView.findViewById(R.id.column_img);
                // getAdapterPosition can be NO_POSITION (-1) while a change is pending, and such
                // taps are ignored.
                itemView.setOnClickListener(v -> {
                    if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                });
            }

            public void setOnItemClickListener(MyItemClickListener itemClickListener) {
                this.mItemClickListener = itemClickListener;
            }
        }
    }
}
