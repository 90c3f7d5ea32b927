/*
 * Shows a topic section: a header with an icon, the fixed title "专题" and a "more" link, above a
 * horizontal list of topic cards fed by a nested adapter. The constructor builds the header and
 * the list once and creates one adapter that is kept for the holder's life. initData hides the
 * whole section when there are no items. Otherwise it replaces the adapter's data and installs a
 * listener that opens a topic home page using the tapped item's subjectId. release walks the
 * list's attached children and clears the Glide load on each card image.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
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
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialTopicHomeActivity;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class SpecialTopicViewHolder extends LeRayViewHolder {
    private RelativeLayout rlSpecialLayout;//整体
    private ImageView ivIcon;//图标
    private TextView tvTypeName;//类型布局
    private RelativeLayout rlMore;//更多专题UI
    private TextView tvMore;//更多专题UI
    private ImageView ivMore;//更多专题UI
    private RecyclerView rvItems;//专题条目
    /**
     * Created once in the constructor and reused. Each bind only swaps its data and its click
     * listener.
     */
    private SpecialTopicRecyclerAdapter mAdapter;//专题适配器
    private View vLine;


    public SpecialTopicViewHolder(View itemView) {//专题布局
        super(itemView);
        rlSpecialLayout = (RelativeLayout) itemView.findViewById(R.id.rlSpecialLayout);
        MethodBean.setViewMarginWithLinear(true, rlSpecialLayout, 0, style.index_102, 0, 0, 0, 0);

        ivIcon = (ImageView) itemView.findViewById(R.id.answer_pic);
        ivIcon.setImageResource(R.drawable.column);
        tvTypeName = (TextView) itemView.findViewById(R.id.tvItemType);
        MethodBean.setTextViewSize_32(tvTypeName);

        rlMore = (RelativeLayout) itemView.findViewById(R.id.moveLayout);
        // "More" opens SpecialActivity with 0 and the section title, regardless of which items are
        // bound.
        rlMore.setOnClickListener(v ->  SpecialActivity.lauch(0, mContext, "专题"));

        tvMore = (TextView) itemView.findViewById(R.id.moveText);
        MethodBean.setTextViewSize_24(tvMore);

        ivMore = (ImageView) itemView.findViewById(R.id.more_img);
        ivMore.setImageResource(R.drawable.chakangengduo);
        MethodBean.setLayoutSize(ivMore, style.DP_12, style.DP_12);
        MethodBean.setLayoutMargin(ivMore, style.DP_1, 0, style.DP_17, 0);

        rvItems = (RecyclerView) itemView.findViewById(R.id.answer_recycler);
        // The grey list background shows through the gaps that onBindViewHolder leaves between the
        // cards.
        rvItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F2F2F2));

        MethodBean.setViewMarginWithLinear(false, rvItems, 0, 0, 0, 0, 0, style.getRealSize(36));
        MethodBean.setRvHorizontal(rvItems, mContext);
        mAdapter = new SpecialTopicRecyclerAdapter(mContext);
        rvItems.setAdapter(mAdapter);
        vLine = itemView.findViewById(R.id.line);
    }

    @Override
    public void initData(final IndexDataBean.DisplaytypeBean displayTypeBean) {

        // A null or empty list hides the section and returns early. The adapter keeps whatever
        // data it had from the previous bind.
        if((displayTypeBean.getDisplayDatas()==null||displayTypeBean.getDisplayDatas().size()==0)){
            // Set back to VISIBLE below when a later bind has data.
            rlSpecialLayout.setVisibility(View.GONE);
            return;
        }
        rlSpecialLayout.setVisibility(View.VISIBLE);

        tvTypeName.setText("专题");
        mAdapter.setNewData(displayTypeBean.getDisplayDatas());
        // The tapped position indexes displayTypeBean's own list. That list holds the same items,
        // in the same order, as the copy setNewData made just above.
        mAdapter.setItemClickListener((view, position) -> SpecialTopicHomeActivity.lauch(mContext, displayTypeBean.getDisplayDatas().get(position).getSubjectId()));
    }

    /**
     * Static nested adapter. It holds its own list and the context passed in, and it forwards taps
     * to itemClickListener.
     */
    private static class SpecialTopicRecyclerAdapter extends RecyclerView.Adapter<SpecialTopicRecyclerAdapter.ViewHolder> {
        private Context mContext;
        private List<DisplayDatas> mData = null;
        private MyItemClickListener itemClickListener;

        public SpecialTopicRecyclerAdapter(Context context) {
            mData = new ArrayList<>();
            mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder vh = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_index_special1, parent, false));
            // A holder takes the listener present when it is created, and it is set again on each
            // bind so that holders that already exist get the current one.
            vh.setOnItemClickListener(itemClickListener);
            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // All cards get the same zhuantiWidth by zhuantiheight size; only the horizontal
            // margins differ. The first card gets data_style_26 on its left, and the last gets
            // dip13 on its left plus data_style_26 on its right. Cards in between get dip13 on the
            // left only. With a single item, the first branch wins, so that card has no right
            // margin.
            if (position == 0) {
                MethodBean.setMargin(holder.itemView, StyleNumbers.I().zhuantiWidth, StyleNumbers.I().zhuantiheight, StyleNumbers.I().data_style_26, 0
                        , 0, 0, true);
            } else if (position == getItemCount() - 1) {
                MethodBean.setMargin(holder.itemView, StyleNumbers.I().zhuantiWidth, StyleNumbers.I().zhuantiheight, StyleNumbers.I().dip13, 0
                        , StyleNumbers.I().data_style_26, 0, true);
            } else {
                MethodBean.setMargin(holder.itemView, StyleNumbers.I().zhuantiWidth, StyleNumbers.I().zhuantiheight, StyleNumbers.I().dip13, 0
                        , 0, 0, true);
            }
            holder.setOnItemClickListener(itemClickListener);
            LRImgLoadUtil.loadByDisplayType(holder.columnImage, mData.get(position).getIconUrl(),25);
            // The item's subName goes into the description view, and its title goes into
            // tvPublishTime.
            holder.tvSpecialistDesc.setText(mData.get(position).getSubName());
            holder.tvPublishTime.setText(mData.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Sizes, margins and the link-click setup are applied once per created holder, not on each
         * bind.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            LRTextView tvSpecialListName;
            LRTextView tvSpecialistDesc;
            LRTextView tvPublishTime;
            LRTextView tvSpecialListCount;
            LRImageView columnImage;

            public ViewHolder(View itemView) {
                super(itemView);

                tvSpecialListName = (LRTextView) itemView.findViewById(R.id.tvSpecialListName);
                MethodBean.setTextViewSize_24(tvSpecialListName);

                tvSpecialistDesc = (LRTextView) itemView.findViewById(R.id.tvSpecialistDesc);
                MethodBean.setTextViewSize_26(tvSpecialistDesc);
                MethodBean.setViewMarginWithRelative(false, tvSpecialistDesc, 0, 0, StyleNumbers.I().index_14, 0, StyleNumbers.I().index_14, StyleNumbers.I().index_22);

                tvPublishTime = (LRTextView) itemView.findViewById(R.id.tvPublishTime);
                MethodBean.setTextViewSize_22(tvPublishTime);
                MethodBean.setViewMarginWithRelative(false, tvPublishTime, 0, 0, StyleNumbers.I().index_14, 0, StyleNumbers.I().index_14, StyleNumbers.I().index_14);
                tvPublishTime.setClickWeb(true);
                tvPublishTime.setLinlClick(itemView);
                tvSpecialListCount = (LRTextView) itemView.findViewById(R.id.tvSpecialListCount);
                MethodBean.setIndexCommentSize(tvSpecialListCount);
                columnImage = (LRImageView) itemView.findViewById(R.id.column_img);
                MethodBean.setViewMarginWithRelative(true, columnImage,
                        StyleNumbers.I().zhuantiImgWidth, StyleNumbers.I().zhuantiimgheight,
                        StyleNumbers.I().index_14, StyleNumbers.I().index_14, StyleNumbers.I().index_14, StyleNumbers.I().index_22);
                // The listener is read when the tap happens, so it is the one most recently passed
                // in by onCreateViewHolder or onBindViewHolder.
                itemView.setOnClickListener(v -> {
                    // getAdapterPosition() can be -1 during a layout change; such taps are
                    // ignored.
                    if (mItemClickLIstener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mItemClickLIstener.onItemClick(v, getAdapterPosition());
                    }
                });
            }

            private MyItemClickListener mItemClickLIstener;

            public void setOnItemClickListener(MyItemClickListener listener) {
                mItemClickLIstener = listener;
            }
        }

        /**
         * Cancels any pending Glide load on the card image when the holder goes back to the pool,
         * so a late result cannot land on a reused view.
         */
        @Override
        public void onViewRecycled(ViewHolder holder) {
            super.onViewRecycled(holder);
            if(holder.columnImage!=null){
                Glide.with(mContext).clear(holder.columnImage);
            }
        }

        public void setItemClickListener(MyItemClickListener listener) {
            itemClickListener = listener;
        }

        /**
         * The caller's items are copied into mData after clearing it, so later changes to the
         * caller's list do not reach the adapter. A null or empty list leaves the adapter empty. A
         * full notifyDataSetChanged follows in every case.
         */
        public void setNewData(List<DisplayDatas> displayDatas) {
            mData.clear();
            if (displayDatas != null && !displayDatas.isEmpty()) {
                mData.addAll(displayDatas);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void release() {
        super.release();
        if (rvItems != null){
            // Only children currently attached to the list are visited. Holders already sent to
            // the pool were cleared in onViewRecycled. The count is read once before the loop.
            int children = rvItems.getChildCount();
            for (int i = 0;i < children;i++){
                if(rvItems.getChildAt(i)!=null){
                    LRImageView column_img = (LRImageView) rvItems.getChildAt(i).findViewById(R.id.column_img);
                    if(column_img!=null){
                        Glide.with(mContext).clear(column_img);
                    }
                }
            }

        }
    }
}
