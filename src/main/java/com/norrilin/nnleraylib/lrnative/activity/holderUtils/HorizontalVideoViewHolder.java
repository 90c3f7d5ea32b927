/*
 * Shows a titled horizontal strip of small video cards, with a "more" row that opens
 * SVideoPlayerActivity. The constructor styles the header and creates one
 * SmallVideoRecyclerAdapter, which initData refills with the bean's items and a new click
 * listener. Tapping a card launches the player with the full item list, the tapped card's index
 * and this section's own adapter position. notifyVideoData lets outside code refresh a range of
 * cards in place. release and onViewRecycled clear Glide loads on the card thumbnails.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.content.Context;
import android.support.v7.widget.CardView;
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
import com.norrilin.nnleraylib.lrnative.activity.circle.SVideoPlayerActivity;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class HorizontalVideoViewHolder extends LeRayViewHolder {
    private TextView tvTypeName;
    private SmallVideoRecyclerAdapter videoAdapter;
    private RecyclerView rvItems;
    private View vLine;

    public HorizontalVideoViewHolder(View view) {
        super(view);
        RelativeLayout rlSpecialLayout = view.findViewById(R.id.rlSpecialLayout);
        ImageView ivIcon = view.findViewById(R.id.answer_pic);
        tvTypeName = view.findViewById(R.id.tvItemType);
        RelativeLayout moveLayout = view.findViewById(R.id.moveLayout);
        TextView tvMore = view.findViewById(R.id.moveText);
        ImageView ivMore = view.findViewById(R.id.more_img);
        rvItems = view.findViewById(R.id.answer_recycler);
        vLine = view.findViewById(R.id.line);
        MethodBean.setLayoutSize(rlSpecialLayout, 0, StyleNumbers.I().index_102);
        ivIcon.setImageResource(R.drawable.icon_vedio_1);
        MethodBean.setTextViewSize_32(tvTypeName);
        MethodBean.setTextViewSize_24(tvMore);
        ivMore.setImageResource(R.drawable.chakangengduo);
        MethodBean.setLayoutSize(ivMore, StyleNumbers.I().DP_12, StyleNumbers.I().DP_12);
        MethodBean.setLayoutMargin(ivMore, StyleNumbers.I().DP_1, 0, StyleNumbers.I().DP_17, 0);
        // The strip gets a horizontal layout and a bottom margin before its single adapter is
        // attached.
        MethodBean.setRvHorizontal(rvItems, mContext);
        MethodBean.setLayoutMargin(rvItems, 0, 0, 0, StyleNumbers.I().DP_18);
        videoAdapter = new SmallVideoRecyclerAdapter(mContext);
        rvItems.setAdapter(videoAdapter);
        moveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The no-argument launch, used by the "more" row, passes no item data.
                SVideoPlayerActivity.launch(mContext);
            }
        });
    }

    @Override
    public void initData(IndexDataBean.DisplaytypeBean displayTypeBean) {
        // The header title comes from the bean's display-type description, not from a fixed
        // string.
        tvTypeName.setText(displayTypeBean.getDisplayTypeDes());
        videoAdapter.setNewData(displayTypeBean.getDisplayDatas());
        videoAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // getAdapterPosition is this outer section holder's position, read at tap time.
                // pos is the card's index, which matches the bean's list because setNewData copied
                // that list in order.
                SVideoPlayerActivity.launch(mContext, displayTypeBean.getDisplayDatas(), pos, getAdapterPosition());
            }
        });
    }

    /**
     * The payload list is passed as a single payload object. The adapter overrides only the
     * two-argument onBindViewHolder, and RecyclerView's default three-argument version calls it,
     * so each card in the range is fully rebound. For example, positionStart 2 with itemCount 3
     * rebinds cards 2 to 4.
     */
    public void notifyVideoData(int positionStart, int itemCount, List<DisplayDatas> payloads) {
        if (videoAdapter != null) {
            videoAdapter.notifyItemRangeChanged(positionStart, itemCount, payloads);
        }
    }

    @Override
    public void release() {
        super.release();
        if (rvItems == null) return;

        // Only cards attached to the strip are visited, with the count read once. Cards that have
        // already been recycled were cleared in onViewRecycled.
        for (int i = 0, j = rvItems.getChildCount(); i < j; i++) {
            View view = rvItems.getChildAt(i);
            if (view == null) continue;
            LRImageView img = view.findViewById(R.id.ivImage);
            if (img == null) continue;
            Glide.with(mContext).clear(img);
        }
    }

    /**
     * Holds its own copy of the items. The click listener is copied into each holder at creation
     * and again on every bind.
     */
    private static class SmallVideoRecyclerAdapter extends RecyclerView.Adapter<SmallVideoRecyclerAdapter.ViewHolder> {
        private Context mContext;
        private List<DisplayDatas> mData = new ArrayList<>();
        private MyItemClickListener mItemClickListener;

        public SmallVideoRecyclerAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.leray_item_small_video, parent, false);
            ViewHolder smallVideoViewHolder = new ViewHolder(view);
            smallVideoViewHolder.setOnItemClickListener(mItemClickListener);
            return smallVideoViewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Both branches pass the same first four values, DP_210, DP_298, DP_13 and 0. Only the
            // last card passes DP_13 as the fifth value, while every other card passes 0. A list
            // with one card takes this branch, because position 0 equals getItemCount() - 1.
            if (position == getItemCount() - 1) {
                MethodBean.setMargin(holder.itemView,
                        StyleNumbers.I().DP_210,
                        StyleNumbers.I().DP_298,
                        StyleNumbers.I().DP_13,
                        0, StyleNumbers.I().DP_13,
                        0, true);
            } else {
                MethodBean.setMargin(holder.itemView,
                        StyleNumbers.I().DP_210,
                        StyleNumbers.I().DP_298,
                        StyleNumbers.I().DP_13,
                        0,
                        0, 0, true);
            }
            // A card has an image only if the media list is non-empty and the first entry's
            // thumbnail URL is non-empty.
            boolean hasImage = (mData.get(position).getMediaList() != null && mData.get(position).getMediaList().size() > 0);
            // Every bind starts a load into ivImage, using an empty string when there is no
            // thumbnail. This way a reused card always gets a fresh request instead of keeping the
            // previous item's picture.
            if (hasImage && !TextUtils.isEmpty(mData.get(position).getMediaList().get(0).getLittleImg())) {
                LRImgLoadUtil.loadByDisplayType(holder.ivImage, mData.get(position).getMediaList().get(0).getLittleImg(), 54);
            } else {
                LRImgLoadUtil.loadByDisplayType(holder.ivImage, "", 54);
            }
            holder.tvTitle.setText(mData.get(position).getTitle());
            // Reapplied on each bind, so a listener set after the holder was created reaches it
            // when the card is rebound.
            holder.setOnItemClickListener(mItemClickListener);
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            super.onViewRecycled(holder);
            if (holder.ivImage != null) {
                Glide.with(mContext).clear(holder.ivImage);
            }
        }

        public void setOnItemClickListener(MyItemClickListener itemClickListener) {
            this.mItemClickListener = itemClickListener;
        }

        /**
         * Clears and refills the same list. A null or empty argument leaves no cards. Every
         * visible card is then rebound.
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

        /**
         * Extends LeRayViewHolder rather than the plain RecyclerView holder. It keeps the listener
         * the adapter last gave it.
         */
        static class ViewHolder extends LeRayViewHolder {
            CardView cardContainer;
            LRTextView tvTitle;
            LRImageView ivImage;
            private MyItemClickListener itemClickListener;

            public ViewHolder(View itemView) {
                super(itemView);
                cardContainer = itemView.findViewById(R.id.cv_container);
                cardContainer.setRadius(StyleNumbers.I().DP_4);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvTitle.setIgnoreHuati(true);
                tvTitle.setPadding(StyleNumbers.I().DP_8, StyleNumbers.I().DP_5, StyleNumbers.I().DP_8, StyleNumbers.I().DP_8);
                MethodBean.setTextViewSize_26(tvTitle);
                ivImage = itemView.findViewById(R.id.ivImage);
                // The tap reports the card's current adapter position, and only when a listener
                // has been set.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, getAdapterPosition());
                        }
                    }
                });
            }

            public void setOnItemClickListener(MyItemClickListener itemClickListener) {
                this.itemClickListener = itemClickListener;
            }

        }
    }
}
