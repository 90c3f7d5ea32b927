/*
 * Renders a titled, horizontally scrolling strip of cards inside a larger list, with one card for
 * each DisplayDatas entry of the bound display-type bean. initData copies the bean's list into the
 * private JiJinRecyclerAdapter, sets the header title and installs a click listener. On a tap,
 * that listener marks the entry as clicked, opens VideoDetailActivity for it and saves it through
 * CacheManager. The adapter passes the listener to each inner ViewHolder, whose item-view click
 * reports the adapter position back. release and onViewRecycled cancel Glide loads on the card
 * images.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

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
import com.norrilin.nnleraylib.lrnative.activity.VideoDetailActivity;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class JiJinViewHolder extends LeRayViewHolder {

    private RelativeLayout rlSpecialLayout;
    private ImageView ivIcon;
    private TextView tvTypeName;
    private RelativeLayout rlMore;
    private TextView tvMore;
    private ImageView ivMore;
    private RecyclerView rvItems;
    /**
     * Created once in the constructor and reused for every bind; initData replaces its contents
     * rather than creating a new adapter.
     */
    private JiJinRecyclerAdapter specialAdapter;
    private View vLine;

    public JiJinViewHolder(View itemView) {
        super(itemView);
        rlSpecialLayout = (RelativeLayout) itemView.findViewById(R.id.rlSpecialLayout);
        //view logo
        ivIcon = (ImageView) itemView.findViewById(R.id.answer_pic);
        //view name
        tvTypeName = (TextView) itemView.findViewById(R.id.tvItemType);
        //view more
        rlMore = (RelativeLayout) itemView.findViewById(R.id.moveLayout);
        tvMore = (TextView) itemView.findViewById(R.id.moveText);
        ivMore = (ImageView) itemView.findViewById(R.id.more_img);
        //recyclerview
        rvItems = (RecyclerView) itemView.findViewById(R.id.answer_recycler);
        vLine = itemView.findViewById(R.id.line);
        //init
        MethodBean.setTextViewSize_32(tvTypeName);
        MethodBean.setViewMarginWithLinear(false, rvItems, 0, 0, 0, 0, 0, 36);
        MethodBean.setRvHorizontal(rvItems, mContext);
        specialAdapter = new JiJinRecyclerAdapter();
        rvItems.setAdapter(specialAdapter);
        rvItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F2F2F2));
        ivIcon.setBackgroundResource(R.drawable.specimens);
    }

    @Override
    public void initData(final IndexDataBean.DisplaytypeBean displayTypeBean) {
        // With no items the strip is emptied and hidden, the title cleared and the "more" area
        // hidden before returning.
        if (displayTypeBean.getDisplayDatas() == null || displayTypeBean.getDisplayDatas().size() == 0) {
            specialAdapter.setNewData(null);
            rvItems.setVisibility(View.GONE);
            tvTypeName.setText("");
            rlMore.setVisibility(View.GONE);
            return;
        }
        specialAdapter.setNewData(displayTypeBean.getDisplayDatas());
        //显示数据
        rvItems.setVisibility(View.VISIBLE);

        // INVISIBLE keeps the "more" area's space in the header, while the empty branch above uses
        // GONE and drops it from layout.
        rlMore.setVisibility(View.INVISIBLE);
        // Default title, used when the bean's description is null or empty (TextUtils.isEmpty
        // treats both alike).
        String typeName = "今日集锦";
        if (TextUtils.isEmpty(displayTypeBean.getDisplayTypeDes()))
            tvTypeName.setText(typeName);
        else
            tvTypeName.setText(displayTypeBean.getDisplayTypeDes());
        MethodBean.setTextViewSize_32(tvTypeName);
        MethodBean.setViewMarginWithLinear(false, rvItems, 0, 0, 0, 0, 0, 36);
        MethodBean.setRvHorizontal(rvItems, mContext);
        MethodBean.setRvHorizontal(rvItems, mContext);
        rvItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F2F2F2));
        ivIcon.setImageResource(R.drawable.specimens);

        // Replaced on every bind so the listener captures the current bean. A tapped position
        // indexes the bean's own list, which lines up with the adapter because setNewData copied
        // every entry in the same order.
        specialAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is never NO_POSITION here because the inner holder's click handler
                // filters that value out.
                DisplayDatas datas = displayTypeBean.getDisplayDatas().get(position);
                // The click status is changed before the detail screen is launched, and the entry
                // is stored to SQL after the launch.
                CacheManager.changeItemClickStatus(datas);
                VideoDetailActivity.lauch(mContext, datas.getContentid(), datas.getPubtime(), datas.getIconUrl(),
                        datas.getTitle());
                CacheManager.saveToSql(mContext, datas, datas.getAct());
            }
        });
    }

    @Override
    public void release() {
        super.release();
        if (rvItems != null) {
            // Only cards currently attached to the strip are reached here; detached ones were
            // already cleared in onViewRecycled.
            int childCount = rvItems.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (rvItems.getChildAt(i) != null) {
                    // findViewById can return null for a child that lacks this id, so each lookup
                    // is checked before Glide is called.
                    LRImageView lrImageView = (LRImageView) rvItems.getChildAt(i).findViewById(R.id.ivJijin);
                    if (lrImageView != null) {
                        Glide.with(mContext).clear(lrImageView);
                    }
                }
            }
        }
    }

    /**
     * Keeps its own list, so later changes to the bean's list do not reach the strip until
     * setNewData is called again.
     */
    private static class JiJinRecyclerAdapter extends RecyclerView.Adapter<JiJinRecyclerAdapter.ViewHolder> {

        /**
         * Starts empty; setNewData and appenData still recreate it if it has become null.
         */
        private List<DisplayDatas> mData = new ArrayList<>();
        private MyItemClickListener itemClickListener;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_index_jijin, parent, false));
            // Each holder copies the listener when it is created and again on every bind.
            holder.mItemClickListener = itemClickListener;
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // This bind-time copy lets a listener set after the holder was created still reach
            // that holder.
            holder.mItemClickListener = itemClickListener;
            // Outer edges get the wider margin. For 3 items: position 0 gets left data_style_26
            // and right 0, position 1 gets left circle_style_16, and position 2 gets left
            // circle_style_16 and right data_style_26. A single item gets data_style_26 on both
            // sides.
            int leftMargin = StyleNumbers.I().circle_style_16;
            if (position == 0)
                leftMargin = StyleNumbers.I().data_style_26;
            int rightMargin = 0;
            if (position == getItemCount() - 1)
                rightMargin = StyleNumbers.I().data_style_26;

            MethodBean.setMargin(holder.itemView, StyleNumbers.I().jijinImageWidth, StyleNumbers.I().jijinheight, leftMargin, 0, rightMargin, 0, true);
            LRImgLoadUtil.loadByDisplayType(holder.ivJijin, mData.get(position).getIconUrl(), 42);
            // The duration comes only from the first media entry; when it is missing or empty, the
            // time view is left as it was.
            if (mData.get(position).getMediaList() != null && mData.get(position).getMediaList().size() > 0) {
                String videoTime = mData.get(position).getMediaList().get(0).getVideoTime();
                if (!TextUtils.isEmpty(videoTime)) {
                    holder.tvVideoTime.setText(videoTime);
                }
            }
            holder.tvJiJin.setText(mData.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            super.onViewRecycled(holder);
            if (holder.ivJijin != null) {
                // Cancels the card's pending Glide load and clears its image before the holder is
                // reused.
                Glide.with(holder.ivJijin).clear(holder.ivJijin);
            }
        }

        public void setOnItemClickListener(MyItemClickListener listener) {
            itemClickListener = listener;
        }

        /**
         * Null or empty input leaves the strip empty, and every call triggers a full
         * notifyDataSetChanged.
         */
        public void setNewData(List<DisplayDatas> data) {
            if (mData == null) {
                mData = new ArrayList<>();
            }
            mData.clear();
            if (data != null && !data.isEmpty()) {
                mData.addAll(data);
            }
            notifyDataSetChanged();
        }

        /**
         * Adds entries after the existing ones and ignores null or empty input. For example, 4
         * existing and 2 new entries give startPosition 4 and a notified range of positions 4 to
         * 5.
         */
        public void appenData(List<DisplayDatas> data) {
            if (data == null || data.isEmpty()) return;
            if (mData == null) {
                mData = new ArrayList<>();
            }
            int startPosition = mData.size();
            mData.addAll(data);
            notifyItemRangeChanged(startPosition, data.size());
        }

        /**
         * Sizes the image container and the image to the same style width and height once, at
         * creation, so bind only has to set margins and content.
         */
        static class ViewHolder extends LeRayViewHolder {

            RelativeLayout rlImage;
            LRImageView ivJijin;
            LRTextView tvJiJin;
            LRTextView tvVideoTime;
            MyItemClickListener mItemClickListener;

            public ViewHolder(View itemView) {
                super(itemView);
                rlImage = (RelativeLayout) itemView.findViewById(R.id.rlJijinImage);
                MethodBean.setViewWidthAndHeightRelativeLayout(rlImage, StyleNumbers.I().jijinImageWidth, StyleNumbers.I().jijinimageheight);
                ivJijin = (LRImageView) itemView.findViewById(R.id.ivJijin);
                MethodBean.setViewWidthAndHeightRelativeLayout(ivJijin, StyleNumbers.I().jijinImageWidth, StyleNumbers.I().jijinimageheight);
                tvJiJin = (LRTextView) itemView.findViewById(R.id.tvJiJin);
                MethodBean.setTextViewSize_26(tvJiJin);
                tvVideoTime = (LRTextView) itemView.findViewById(R.id.tvVideoTime);
                // Installed once per holder; mItemClickListener is read at tap time, so
                // reassignments on later binds take effect.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition can be NO_POSITION (-1) during layout changes, and
                        // such taps are ignored.
                        if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                            mItemClickListener.onItemClick(view, getAdapterPosition());
                    }
                });
            }
        }
    }
}
