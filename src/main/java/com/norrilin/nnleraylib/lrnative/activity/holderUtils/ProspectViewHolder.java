/*
 * Shows the "program preview" block: a title row with a "more" area above a horizontal strip of
 * preview cards. The constructor builds and styles the views once and attaches one
 * ProspectRecyclerAdapter, which every later bind reuses through setNewData. initData stores the
 * bound block, hides the whole layout when the block has no items, and otherwise sets the title,
 * the cards and the card tap handler. Tapping the "more" area opens SpecialActivity for the block,
 * and tapping a card opens SpecialTopicHomeActivity for that card's subject id. release and the
 * adapter's onViewRecycled cancel Glide image loads on card images.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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

/**
 * 抢先看模块UI
 */
public class ProspectViewHolder extends LeRayViewHolder implements View.OnClickListener {


    /**
     * 栏目名称
     */
    private TextView tvTypeName;

    /**
     * 栏目图标
     */
    private ImageView ivIcon;
    /**
     * 更多
     */
    private TextView tvMore;
    /**
     * 更多
     */
    private ImageView ivMore;
    /**
     * 更多区域
     */
    private RelativeLayout rlMore;
    /**
     * 内容区
     */
    private RecyclerView rvItems;
    /**
     * 分割线
     */
    private View vLine;
    /**
     * Holds the last bound block; both click handlers read it at tap time, so it must be set
     * before any tap can act.
     */
    private IndexDataBean.DisplaytypeBean mDisplayTypeBean;

    /**
     * Created once per holder, so the card list is refilled in place on each bind rather than
     * replaced.
     */
    private ProspectRecyclerAdapter mAdapter;
    /**
     * The outer layout hidden as a whole when a block has no items.
     */
    private RelativeLayout rlSpecialLayout;

    public ProspectViewHolder(View itemView) {
        super(itemView);
        // mContext is set here because the adapter built below and the colour lookup at the end of
        // the constructor both need it before any bind.
        mContext = itemView.getContext();

        rlSpecialLayout = itemView.findViewById(R.id.rlSpecialLayout);

        ivIcon = itemView.findViewById(R.id.answer_pic);
        tvTypeName = itemView.findViewById(R.id.tvItemType);
        rlMore = itemView.findViewById(R.id.moveLayout);
        tvMore = itemView.findViewById(R.id.moveText);
        ivMore = (ImageView) itemView.findViewById(R.id.more_img);
        rvItems = (RecyclerView) itemView.findViewById(R.id.answer_recycler);
        vLine = itemView.findViewById(R.id.line);
        // Only the "more" area gets this holder as its click listener; the title and icon do not
        // react to taps.
        setOnClickListeners();
        mAdapter = new ProspectRecyclerAdapter(mContext);
        // Only the bottom margin is non-zero, style.getRealSize(36), which separates the card
        // strip from what follows.
        MethodBean.setViewMarginWithLinear(false, rvItems, 0, 0, 0, 0, 0, style.getRealSize(36));
        MethodBean.setRvHorizontal(rvItems, mContext);
        MethodBean.setTextViewSize_32(tvTypeName);
        MethodBean.setTextViewSize_24(tvMore);
        ivMore.setImageResource(R.drawable.chakangengduo);
        MethodBean.setLayoutSize(ivMore, style.DP_12, style.DP_12);
        // Gives the 12dp arrow a 1dp left margin and a 17dp right margin, so it sits just after
        // the "more" text.
        MethodBean.setLayoutMargin(ivMore, style.DP_1, 0, style.DP_17, 0);

        ivIcon.setBackgroundResource(R.drawable.jiemu);

        rvItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F2F2F2));
        rvItems.setAdapter(mAdapter);
    }


    @Override
    public void onClick(View view) {
        // Before the first bind mDisplayTypeBean is null and the tap is ignored; after that, the
        // current block's title is passed along with the value 2.
        if (mDisplayTypeBean != null)
            SpecialActivity.lauch(2,mContext, mDisplayTypeBean.getDisplayTypeDes());
    }

    @Override
    public void initData(IndexDataBean.DisplaytypeBean datas) {
        this.mDisplayTypeBean = datas;
        // A null or empty item list hides the entire block, header included, so no empty strip is
        // shown.
        if (datas.getDisplayDatas() == null || datas.getDisplayDatas().size() == 0) {
            rlSpecialLayout.setVisibility(View.GONE);
        } else {
            rlSpecialLayout.setVisibility(View.VISIBLE);
            // A block with an empty or null description falls back to the fixed title "节目抢先看".
            if (TextUtils.isEmpty(datas.getDisplayTypeDes()))
                tvTypeName.setText("节目抢先看");
            else
                tvTypeName.setText(datas.getDisplayTypeDes());
            mAdapter.setNewData(datas.getDisplayDatas());
            // Card holders already created keep the listener they were built with. Each lambda
            // reads the mDisplayTypeBean field at tap time, so an older one still looks up the
            // subject id in the currently bound block.
            mAdapter.setOnItemClickListener((view, position) -> SpecialTopicHomeActivity.lauch(mContext, mDisplayTypeBean.getDisplayDatas().get(position).getSubjectId()));
        }

    }

    @Override
    public void release() {
        // Visits only the cards attached to the strip and cancels Glide loads on their ivJijin
        // views.
        if (rvItems != null) {
            int childCount = rvItems.getChildCount();
            LRImageView ivJijin = null;
            for (int i = 0; i < childCount; i++) {
                // Reset on each pass so a card without that view does not clear the previous
                // card's image again.
                ivJijin = null;
                if (rvItems.getChildAt(i) != null) {
                    ivJijin = rvItems.getChildAt(i).findViewById(R.id.ivJijin);
                    if (ivJijin != null) Glide.with(mContext).clear(ivJijin);
                }
            }
        }
    }

    /**
     * Static nested adapter; it reaches the outer holder only through the listener passed to
     * setOnItemClickListener.
     */
    private static class ProspectRecyclerAdapter extends RecyclerView.Adapter<ProspectRecyclerAdapter.ViewHolder> {
        /**
         * 上下文环境
         */
        private Context mContext;
        /**
         * itewm点击事件监听
         */
        private MyItemClickListener itemClickListener;

        /**
         * 展示数据
         */
        private List<DisplayDatas> mData = new ArrayList<>();

        public ProspectRecyclerAdapter(Context mContext) {
            this.mContext = mContext;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder mHolder = new ViewHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.item_index_prospect, parent, false));
            // The listener is copied into each card holder when the holder is created, so a later
            // setOnItemClickListener call affects only holders created afterwards.
            mHolder.setItemClickListener(itemClickListener);
            return mHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The last card gets a right margin of data_style_26 and the first card a left margin
            // of the same size. With a single card, position 0 is also the last, so the first
            // branch wins and it gets only the right margin.
            if (position == getItemCount() - 1)
                MethodBean.setMargin(holder.itemView, 0, 0, StyleNumbers.I().data_style_26, 0);
            else if (position == 0)
                MethodBean.setMargin(holder.itemView, StyleNumbers.I().data_style_26, 0, 0, 0);
            // Loads the card image from the item's icon URL through loadByDisplayType with display
            // type 41.
            LRImgLoadUtil.loadByDisplayType(holder.ivProspect, mData.get(position).getIconUrl(), 41);
            holder.tvProspectTitle.setText(mData.get(position).getSubName());
            holder.tvProspectContent.setText(mData.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            // Clearing the image on recycle cancels the old item's pending load, so a late result
            // does not appear on a reused card.
            super.onViewRecycled(holder);
            if (holder.ivProspect != null) {
                Glide.with(mContext).clear(holder.ivProspect);
            }
        }

        /**
         * RecyclerView 的Item点击事件
         * 接口实现
         */
        public void setOnItemClickListener(MyItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * Clears the adapter's own list and copies the new items into it, so the caller's list is
         * never changed here.
         */
        public void setNewData(List<DisplayDatas> datas) {
            if (mData == null) mData = new ArrayList<>();
            mData.clear();
            // Null or empty input leaves the list cleared, and the strip shows no cards.
            if (datas == null || datas.isEmpty()) {
            } else mData.addAll(datas);
            // A full refresh, because the whole list may have changed in length and content.
            notifyDataSetChanged();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {

            LRImageView ivProspect;

            LRTextView tvProspectTitle;
            LRTextView tvProspectContent;

            private MyItemClickListener mItemClickLIstener;


            public ViewHolder(View view) {
                super(view);
                ivProspect = view.findViewById(R.id.ivProspect);
                tvProspectTitle = view.findViewById(R.id.tvProspectTitle);
                // Card text sizes are fixed once per holder: 24 for the title, 18 for the content
                // line.
                MethodBean.setTextViewSize_24(tvProspectTitle);
                tvProspectContent = view.findViewById(R.id.tvProspectContent);
                MethodBean.setTextViewSize_18(tvProspectContent);
                //点击事件
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition can be NO_POSITION while a layout is pending, and
                        // such taps are ignored.
                        if (mItemClickLIstener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                            // The position is read again here rather than cached, so it reflects
                            // the card's current place in the adapter.
                            mItemClickLIstener.onItemClick(v, getAdapterPosition());
                        }

                    }
                });
            }

            /**
             * 点击事件接口注册
             */
            public void setItemClickListener(MyItemClickListener mItemClickListener) {
                this.mItemClickLIstener = mItemClickListener;
            }

        }

    }


    /**
     * Only rlMore is wired here; the cards get their tap handling from the adapter listener set in
     * initData.
     */
    private void setOnClickListeners() {
        rlMore.setOnClickListener(this);
    }

}
