/*
 * Binds one picture-set item in an index list: title, picture count, up to three thumbnails in a
 * horizontal strip, comment count and a tag row. Tapping a thumbnail marks the item clicked, opens
 * ImageActivity on that picture with the full media list, saves the item through CacheManager and
 * asks the outer LeRayIndexAdapter to rebind this row. Tapping the row itself goes through
 * OperationManagementTools.jumpToView and also rebinds the row. itemViewType picks the tag
 * content, and type 57 hides the count and review icon. release cancels Glide loads on both icons
 * and on the attached thumbnails.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.ImageActivity;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LeRayIndexAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.PicRecyclerAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class MatchPicViewHolder extends LeRayViewHolder {
    private View mainView;
    private ImageView ivReview;
    private RelativeLayout rootView;
    private LRTextView picnumstvshow;
    private LRTextView title;
    private LinearLayout lltag;
    private RecyclerView duotuRv;
    private LRTextView comment;
    private ImageView ivComment;
    private LRTextView count;
    /**
     * The last bound item, read later by the row click listener and by the tag setup.
     */
    private DisplayDatas datas;

    public MatchPicViewHolder(View view) {
        super(view);
        mainView = view;
        ivReview = (ImageView) view.findViewById(R.id.review);
        rootView = (RelativeLayout) view.findViewById(R.id.rll_root_view);
        MethodBean.setViewMarginWithRelative(false, rootView, 0, 0, style.DP_13, 0, style.DP_13, 0);
        picnumstvshow = (LRTextView) view
                .findViewById(R.id.tvIndexRightNum);
        title = (LRTextView) view.findViewById(R.id.title);
        lltag = (LinearLayout) view.findViewById(R.id.lltag);
        MethodBean.setTextViewSize_32(title);
        MethodBean.setViewMarginWithRelative(false, title, 0, 0, 0, 34, 0, 28);
        duotuRv = (RecyclerView) view.findViewById(R.id.match_pic);
        MethodBean.setRvHorizontal(duotuRv, view.getContext());
        comment = (LRTextView) view
                .findViewById(R.id.new_comment);
        MethodBean.setTextViewSize_24(comment);
        ivComment = (ImageView) view
                .findViewById(R.id.iv_comment);
        count = (LRTextView) view
                .findViewById(R.id.tv_count);
        MethodBean.setTextViewSize_24(count);
    }

    @Override
    public void initDatas(final DisplayDatas displayDatas, int itemViewType, final LeRayIndexAdapter adapter) {
        MethodBean.setItemReView(ivReview, itemViewType);
        MethodBean.setItemReView(ivComment, itemViewType);
        // The item is cached on every bind, before any view is filled.
        CacheManager.saveIndexItemModel(displayDatas);
        this.datas = displayDatas;
        title.setClickWeb(true);
        title.setText(displayDatas.getTitle());
        title.setLinlClick(mainView);
        //判断是否被点击，点击后颜色变化
        OperationManagementTools.changeClickColor(mContext, displayDatas.isCLick(), title);
        List<MultiImageBean> tempPicList;

        //**************设置图集信息,最多显示3张***************
        if (displayDatas.getMediaList() != null && displayDatas.getMediaList().size() >= 0) {
            // The label uses the full media count even though the strip shows at most three. With
            // 5 pictures, the label and the count both show 5 while the strip shows 3.
            picnumstvshow.setText(displayDatas.getMediaList().size() + "图");
            tempPicList = new ArrayList<>();
            // Math.min keeps subList in range; 2 pictures give len 2, and 0 pictures give an empty
            // strip.
            int len = Math.min(3, displayDatas.getMediaList().size());
            tempPicList.addAll(displayDatas.getMediaList().subList(0, len));
            // A new adapter is built on each bind, so the thumbnails always match the current
            // item.
            PicRecyclerAdapter picRecyclerAdapter = new PicRecyclerAdapter(tempPicList);
            picRecyclerAdapter.setShowRoundCorner(true);
            picRecyclerAdapter.setItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    CacheManager.changeItemClickStatus(displayDatas);
                    // The strip position also indexes the full media list, because the strip holds
                    // the list's first entries in order.
                    ImageActivity.lauch(mContext, displayDatas.getMediaList().get(position), displayDatas.getMediaList());

                    CacheManager.saveToSql(mContext, displayDatas, displayDatas.getAct());
                    // Rebinding lets the title pick up the changed click color through
                    // changeClickColor.
                    adapter.notifyItemChanged(getAdapterPosition());
                }
            });
            duotuRv.setAdapter(picRecyclerAdapter);
            count.setVisibility(View.VISIBLE);
            count.setText(displayDatas.getMediaList().size() + "");
        }
        //**************恢复评论显示状态*************
        comment.setVisibility(View.GONE);
        ivComment.setVisibility(View.GONE);
        if (displayDatas.getCommentCount() > 0) {
            ivComment.setVisibility(View.VISIBLE);
            comment.setVisibility(View.VISIBLE);
            comment.setText(String.valueOf(displayDatas.getCommentCount()));
        }
        List<String> typeNames = new ArrayList<>();
        // Type 6 passes the picture-set tag and the item's topic; every other type passes no type
        // names and an empty topic.
        if (itemViewType == 6) {
            //显示图集角标
            typeNames.add("图集");
            MethodBean.setIndexSearchTags(lltag, typeNames, datas.getContentTag(), mContext, 0, "", datas.getTopic(), "");
        } else {
            MethodBean.setIndexSearchTags(lltag, null, datas.getContentTag(), mContext, 0, "", "", "");
        }
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToView(mContext, datas, adapter);
                // The position is read after jumpToView, and the whole outer row is then rebound.
                int position = getAdapterPosition();
                adapter.notifyItemChanged(position);
            }
        });

        // Runs after count was made visible above, so type 57 always ends with the count and
        // review icon hidden.
        if (itemViewType == 57) {
            count.setVisibility(View.GONE);
            ivReview.setVisibility(View.GONE);
        }
    }

    @Override
    public void release() {
        if (ivReview != null) {
            Glide.with(mContext).clear(ivReview);
        }
        if (ivComment != null) {
            Glide.with(mContext).clear(ivComment);
        }
        if (duotuRv != null) {
            // Only thumbnails currently attached to the strip are cleared; lookups that return
            // null are skipped.
            for (int i = 0; i < duotuRv.getChildCount(); i++) {
                View childView = duotuRv.getChildAt(i);
                if (childView != null) {
                    LRImageView imageView = (LRImageView) childView.findViewById(R.id.matchpic_item);
                    if (imageView != null) {
                        Glide.with(mContext).clear(imageView);
                    }
                }
            }
        }
    }
}
