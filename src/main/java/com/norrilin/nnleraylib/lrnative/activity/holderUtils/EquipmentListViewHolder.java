/*
 * Binds a feed entry as a row with the author's nickname, a title, a comment count and a
 * horizontal strip of its media images, topped by an image-count badge. Each bind stores the entry
 * with CacheManager and gives the strip a new PicRecyclerAdapter. A tap opens the entry through
 * jumpToView and asks the adapter to rebind that position. release cancels Glide loads on the
 * review icon and on the images currently attached in the strip.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.LeRayIndexAdapter;
import com.norrilin.nnleraylib.lrnative.activity.viewmodel.PicRecyclerAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

public class EquipmentListViewHolder extends LeRayViewHolder {


    private LRTextView picnumstvshow, name, title, comment;

    private RecyclerView duotuRv;

    private ImageView ivReview;

    public EquipmentListViewHolder(View itemView) {
        super(itemView);
        picnumstvshow = (LRTextView) itemView.findViewById(R.id.tvIndexRightNum);
        // Alpha 100 out of 255 makes the badge background partly transparent; the view must have a
        // background, or this call fails.
        picnumstvshow.getBackground().setAlpha(100);
        name = (LRTextView) itemView.findViewById(R.id.name);
        title = (LRTextView) itemView.findViewById(R.id.title);
        duotuRv = (RecyclerView) itemView.findViewById(R.id.match_pic);
        MethodBean.setRvHorizontal(duotuRv, itemView.getContext());
        comment = (LRTextView) itemView.findViewById(R.id.new_comment);
        ivReview = (ImageView) itemView.findViewById(R.id.review);
    }

    @Override
    public void initDatas(final DisplayDatas listBean, final LeRayIndexAdapter adapter) {
        if (listBean == null) {
            // A null entry leaves the row showing whatever it was bound to before.
            return;
        }

        // The icon's state comes from getAct(), but its visibility is then decided by the comment
        // count below.
        MethodBean.setItemReView(ivReview, listBean.getAct());

        // Every bind writes the entry to the cache, including rebinds after a tap.
        CacheManager.saveIndexItemModel(listBean);


        // Without a user, the nickname from the previous bind stays on screen.
        if (listBean.getUser() != null) {
            name.setText(listBean.getUser().getNickname());
        }

        title.setText(listBean.getTitle());//标题
        // Comments must be non-null; "0" hides both the count and the review icon, and the else
        // branch shows both again.
        if (listBean.getComments().equals("0")) {
            ivReview.setVisibility(View.INVISIBLE);
            comment.setVisibility(View.INVISIBLE);
        } else {
            comment.setText(listBean.getComments());
            comment.setVisibility(View.VISIBLE);
            ivReview.setVisibility(View.VISIBLE);
        }

        if (listBean.getMediaList() != null && listBean.getMediaList().size() > 0) {
            // A count such as "5图"; without media the badge is cleared.
            picnumstvshow.setText(listBean.getMediaList().size() + "图");
        } else {
            picnumstvshow.setText("");
        }
        // A new adapter is created on every bind and gets the media list exactly as the entry
        // holds it.
        PicRecyclerAdapter picRecyclerAdapter = new PicRecyclerAdapter(listBean.getMediaList());
        duotuRv.setAdapter(picRecyclerAdapter);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToView(mContext, listBean, adapter);
                // Read at click time so the rebind targets the row's current position.
                int adapterPosition = getAdapterPosition();
                adapter.notifyItemChanged(adapterPosition);
            }
        });
    }

    @Override
    public void release() {
        if (ivReview != null) {
            Glide.with(mContext).clear(ivReview);
        }
        if (duotuRv != null) {
            // Only children currently attached to the strip are visited; views held in the
            // RecyclerView's recycle pool are not cleared here.
            for (int i = 0; i < duotuRv.getChildCount(); i++) {
                View child = duotuRv.getChildAt(i);
                if (child != null) {
                    LRImageView matchpic_item = child.findViewById(R.id.matchpic_item);
                    if (matchpic_item != null) {
                        Glide.with(mContext).clear(matchpic_item);
                    }
                }
            }
        }
    }
}
