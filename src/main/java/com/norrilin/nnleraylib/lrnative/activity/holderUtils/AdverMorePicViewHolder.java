/*
 * View holder for a multi-picture list entry. The constructor finds the views and styles them
 * once. initDatas fills the author name, title and picture count, and puts a fresh
 * PicRecyclerAdapter over the item's media list into the horizontal picture list. release clears
 * Glide loads on the picture rows. A tap anywhere on the item passes the item and the owning
 * LeRayIndexAdapter to OperationManagementTools.jumpToView.
 */
package com.norrilin.nnleraylib.lrnative.activity.holderUtils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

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

/**
 * 多图广告
 */
public class AdverMorePicViewHolder extends LeRayViewHolder {
    private  LRTextView picnumstvshow, tvAdverListLine;
    private  LRTextView title, name;
    private  RecyclerView duotuRv;

    public AdverMorePicViewHolder(View view) {
        super(view);
        picnumstvshow = view.findViewById(R.id.tvIndexRightNum);
        // Background alpha 100 out of 255 leaves the count badge partly transparent.
        picnumstvshow.getBackground().setAlpha(100);
        name = view.findViewById(R.id.name);
        title = view.findViewById(R.id.title);
        duotuRv = view.findViewById(R.id.match_pic);
        // The horizontal layout is set once per holder; initDatas only swaps adapters.
        MethodBean.setRvHorizontal(duotuRv,view.getContext());
        tvAdverListLine = view.findViewById(R.id.tvAdverListLine);
        tvAdverListLine.setVisibility(View.VISIBLE);

    }
    @Override
    public void initDatas(final DisplayDatas listBean, final LeRayIndexAdapter adapter) {
        // A null item returns early and leaves the holder showing its previous content.
        if (listBean==null) {
            return ;
        }
        // Every non-null bound item is handed to CacheManager before it is displayed.
        CacheManager.saveIndexItemModel(listBean);
        // Without a user, name keeps the text from the holder's previous bind.
        if (listBean.getUser() != null)
            name.setText(listBean.getUser().getNickname());
        title.setClickWeb(true);
        title.setText(listBean.getTitle());
        title.setLinlClick(itemView);

        // An empty or null media list clears the count text.
        if (listBean.getMediaList() != null && listBean.getMediaList().size() > 0){
            // The count is the media list size followed by 图; for example, three media entries
            // show 3图.
            picnumstvshow.setText(listBean.getMediaList().size() +"图");
        } else {
            picnumstvshow.setText("");
        }

        // A new adapter is built on each bind and receives the media list as is, even when it is
        // null or empty.
        PicRecyclerAdapter picAdapter = new PicRecyclerAdapter(listBean.getMediaList());

        duotuRv.setAdapter(picAdapter);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationManagementTools.jumpToView(mContext,listBean,adapter);
            }
        });
    }


    @Override
    public void release() {

        //释放图片
        if (duotuRv != null){
            // Visits only the rows currently attached to the picture list, and clears the Glide
            // request on each row's matchpic_item image using the holder's context.
            for (int i=0;i<duotuRv.getChildCount();i++) {
                View childAt = duotuRv.getChildAt(i);
                if (childAt != null) {
                    LRImageView matchpic_item = childAt.findViewById(R.id.matchpic_item);
                    if (matchpic_item != null) {
                        Glide.with(mContext).clear(matchpic_item);
                    }
                }
            }
        }
    }
}
