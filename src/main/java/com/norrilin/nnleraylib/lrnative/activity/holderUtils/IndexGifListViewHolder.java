/*
 * Binds an index row that shows a title above a horizontally scrolling strip of media cards,
 * followed by one extra chat card. initData reads only the first DisplayDatas entry. When that
 * entry has media, it copies the media list, appends a marker bean typed TYPE_CHAT, and builds an
 * adapter that sizes every card to a third of the usable screen width. Tapping a media card opens
 * its post detail; tapping the chat card or the row opens the live screen for the entry's match.
 * When the first entry has no media, the row collapses and hides, and release clears Glide loads
 * on the strip's attached children.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.DetailPostActivity2;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class IndexGifListViewHolder extends LeRayViewHolder {


    private View rootView;
    private LRTextView tvTitle;
    private RecyclerView rvMoveGif;
    /**
     * Type value that marks the appended chat card; convert and the click listener both compare
     * each item's type against it, so a media bean carrying this type would be drawn and handled
     * as the chat card.
     */
    private int TYPE_CHAT = -100;

    public IndexGifListViewHolder(View itemView) {
        super(itemView);

        this.tvTitle = itemView.findViewById(R.id.tvTitle);
        MethodBean.setTextViewSize_32(tvTitle);
        MethodBean.setLayoutMargin(tvTitle, style.DP_13,
                style.DP_14, style.DP_13, style.DP_4);

        rvMoveGif = itemView.findViewById(R.id.rvMoveGif);
        // The strip is configured once here, so each later bind only swaps its adapter.
        MethodBean.setRvHorizontal(rvMoveGif, mContext);
        rootView = itemView.findViewById(R.id.rootView);
    }

    @Override
    public void initData(IndexDataBean.DisplaytypeBean displaytypeBean) {
        // When the display list is null or empty nothing is touched, so the row keeps whatever
        // size and visibility it already had.
        if (displaytypeBean.getDisplayDatas() != null && displaytypeBean.getDisplayDatas().size() > 0) {
            DisplayDatas displayDatas = displaytypeBean.getDisplayDatas().get(0);
            if (displayDatas != null
                    && displayDatas.getMediaList() != null
                    && displayDatas.getMediaList().size() > 0) {
                // Restores match-parent width and wrapped height, undoing the zero size the empty
                // branch sets when this holder was last bound to an entry without media.
                MethodBean.setLayoutSize(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                rootView.setVisibility(View.VISIBLE);
                tvTitle.setText(displayDatas.getTitle());
                //聊天室和内容大小处理
                final List<MultiImageBean> imgList = new ArrayList<>();
                // Copying into a new list lets the chat marker be appended without adding it to
                // the entry's own media list.
                imgList.addAll(displayDatas.getMediaList());

                // The marker is always last, so n media items give n+1 cards and position n is the
                // chat card.
                MultiImageBean chatBean = new MultiImageBean();
                chatBean.setType(TYPE_CHAT);
                imgList.add(chatBean);

                // Three cards fit across: screen width minus two DP_13 outer margins and two DP_5
                // gaps, divided by 3; e.g. if WIDTH is 1080, DP_13 is 39 and DP_5 is 15, (1080 -
                // 78 - 30) / 3 = 324.
                final int layoutW = (WxApplication.WIDTH - style.DP_13*2 - style.DP_5*2)/3;
                // Height keeps the DP_128 to DP_113 ratio, multiplying before dividing so integer
                // division truncates only once; if those constants are 128 and 113, 324 * 128 /
                // 113 = 367.
                final int layoutH = layoutW*style.DP_128/style.DP_113;
                final BaseRecycleViewAdapter<MultiImageBean> adapter = new BaseRecycleViewAdapter<MultiImageBean>(mContext,
                        R.layout.index_gif_item, imgList) {

                    @Override
                    public void onViewRecycled(BaseViewHolder holder) {
                        super.onViewRecycled(holder);
                    }

                    @Override
                    public void convert(BaseViewHolder holder, MultiImageBean item) {

                        View layoutNull = holder.getView(R.id.layoutNull);
                        View layoutGif = holder.getView(R.id.layoutGif);
                        // Both layouts exist in every item view; each branch shows one and hides
                        // the other so a recycled view never shows both at once.
                        if(item.getType() == TYPE_CHAT){
                            layoutNull.setVisibility(View.VISIBLE);
                            layoutGif.setVisibility(View.GONE);

                            MethodBean.setLayoutSize(layoutNull, layoutW, layoutH);
                            // The chat card is last, so it carries the DP_13 trailing margin that
                            // mirrors the DP_13 leading margin of the first media card.
                            MethodBean.setLayoutMargin(layoutNull, style.DP_5, 0,style.DP_13,0);

                            LRTextView tvClickEnter = holder.getView(R.id.clickEnter);
                            MethodBean.setLayoutMargin(tvClickEnter, 0, style.DP_15, 0, style.DP_3);
                            MethodBean.setTextViewSize_22(tvClickEnter);

                            MethodBean.setTextViewSize_18((LRTextView)holder.getView(R.id.tvChatCount));

                        }else {
                            layoutGif.setPadding(0,0,0,style.DP_7);

                            layoutNull.setVisibility(View.GONE);
                            layoutGif.setVisibility(View.VISIBLE);
                            MethodBean.setLayoutSize(layoutGif, layoutW, layoutH);
                            // Only the first card gets the DP_13 left margin and every later card
                            // a DP_5 gap, matching the widths subtracted when layoutW was
                            // computed.
                            if(holder.getLayoutPosition() == 0){
                                MethodBean.setLayoutMargin(layoutGif, style.DP_13,0,0,0);
                            }else {
                                MethodBean.setLayoutMargin(layoutGif, style.DP_5,0,0,0);
                            }

                            LRImageView imageView = holder.getView(R.id.ivGif);

                            MethodBean.setLayoutSize(imageView, 0, style.DP_70);
                            // When the big image URL is empty or null, no load is started for this
                            // card.
                            if(!TextUtils.isEmpty(item.getBigImg())){

                                LRImgLoadUtil.loadRoundedCorners(imageView,
                                        LRImgLoadUtil.getRealLoadUrl(item.getBigImg(), 700, 500),
                                        style.DP_159, style.DP_210, style.DP_2);

                            }
                            //动图标识及外边距
                            MethodBean.setLayoutMargin(holder.getView(R.id.tvImgType),
                                    style.DP_4, style.DP_4, 0, 0);

                            //标题
                            LRTextView tvGifTitle = holder.getView(R.id.tvTitle);
                            MethodBean.setTextViewSize_22(tvGifTitle);

                            MethodBean.setLayoutMargin(tvGifTitle, style.DP_6, style.DP_4, style.DP_6,style.DP_4);
                            tvGifTitle.setText(item.getTitle());

                            //评论
                            MethodBean.setItemReView((ImageView)holder.getView(R.id.ivComment), 0 );
                            LRTextView tvComment = holder.getView(R.id.tvComment);
                            MethodBean.setLayoutMargin(tvComment, 0, 0, style.DP_2,0);
                            MethodBean.setTextViewSize_18(tvComment);

                            tvComment.setText(item.getCommentCount());

                            LRTextView tvTime = holder.getView(R.id.tvTime);
                            MethodBean.setTextViewSize_18(tvTime);
                            // A null or empty match time is written as an empty string, so a
                            // recycled view does not keep the previous card's time.
                            if(TextUtils.isEmpty(item.getMatchTime())){
                                tvTime.setText("");
                            }else {
                                tvTime.setText(item.getMatchTime());
                            }

                        }
                    }
                };

                // A new adapter is built on every bind, so the strip's old items and click
                // listener are replaced together.
                rvMoveGif.setAdapter(adapter);

                adapter.setOnItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // The position indexes imgList, the same list the adapter was built from,
                        // so the last position maps to the chat marker.
                        MultiImageBean imageBean = imgList.get(position);
                        if(imageBean.getType() == TYPE_CHAT){
                            // The live screen opens only when the entry has a match; otherwise a
                            // tap on the chat card does nothing.
                            if(displayDatas.getMatch() != null){
                                LiveActivity.lauch(mContext, displayDatas.getMatch());
                            }
                        }else {
                            // Media cards without an id ignore the tap.
                            if(!TextUtils.isEmpty(imageBean.getId())){
                                DetailPostActivity2.lauch(mContext, imageBean.getPublishDate(), imageBean.getId(), 0);
                            }
                        }
                    }
                });

                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the row outside the strip follows the same rule as the chat card
                        // and needs a match to open the live screen.
                        if(displayDatas.getMatch() != null){
                            LiveActivity.lauch(mContext, displayDatas.getMatch());
                        }
                    }
                });
            }else {
                MethodBean.setLayoutSize(rootView, 0,0,true);
                rootView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void release() {
        if(rvMoveGif != null){
            // Only children currently attached to the strip are visited, so cards already recycled
            // out of view are not cleared here.
            int childCount = rvMoveGif.getChildCount();
            for(int i = 0; i < childCount; i++){
                View pView = rvMoveGif.getChildAt(i);
                if(pView != null){
                    LRImageView ivGif = pView.findViewById(R.id.ivGif);
                    if(ivGif != null){
                        Glide.with(mContext).clear(ivGif);
                    }
                }
            }
        }
    }
}
