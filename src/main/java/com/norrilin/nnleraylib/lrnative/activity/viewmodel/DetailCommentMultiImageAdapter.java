/*
 * Shows up to three image tiles for one comment. The constructor gathers every non-empty big-image
 * URL from the given list, in order, into bigImageList. Tapping a tile's root layout opens
 * ImageActivity with that tile's URL and the full gathered list, so it can page through all
 * images, not only the three shown.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.ImageActivity;
import com.norrilin.nnleraylib.lrnative.adapter.LeyuViewHolder;
import com.norrilin.nnleraylib.view.LRImageView;

import java.util.ArrayList;
import java.util.List;

public class DetailCommentMultiImageAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<MultiImageBean> imageList;

    /**
     * Built once in the constructor; later changes to imageList do not reach it.
     */
    private ArrayList<String> bigImageList = new ArrayList<>();
    public DetailCommentMultiImageAdapter(Context context, List<MultiImageBean> list){
        mContext = context;
        imageList = list;

        if(imageList != null){
            for(int i=0; i<imageList.size(); i++){
                if(!TextUtils.isEmpty(imageList.get(i).getBigImg())){
                    bigImageList.add(imageList.get(i).getBigImg());
                }
            }
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_detailcomment_imageview, parent, false);
        DetailCommentImageViewHolder holder = new DetailCommentImageViewHolder(view, mContext);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DetailCommentImageViewHolder) holder).initData(imageList.get(position));
    }

    /**
     * Caps the count at three: null gives 0, five images give 3, two images give 2.
     */
    @Override
    public int getItemCount() {
        // at most three images are shown
        if(imageList == null){
            return 0;
        }else if(imageList.size() >= 3){
            return 3;
        }else{
            return imageList.size();
        }
    }

    public class DetailCommentImageViewHolder extends LeyuViewHolder implements View.OnClickListener {
        private LRImageView ivDetailComment;
        private LRImageView ivDetailCommentGif;
        private RelativeLayout llItemRootView;
        private MultiImageBean bean;
        public DetailCommentImageViewHolder(View itemView, Context context) {
            super(itemView, context);

            ivDetailComment = (LRImageView) itemView.findViewById(R.id.ivDetailComment);

            llItemRootView = (RelativeLayout) itemView.findViewById(R.id.llItemRootView);
            llItemRootView.setOnClickListener(this);

            ivDetailCommentGif = (LRImageView) itemView.findViewById(R.id.ivDetailCommentItemGif);
            // onClick only acts on the root layout id, so a click delivered to the gif view itself
            // does nothing.
            ivDetailCommentGif.setOnClickListener(this);
        }

        public void initData(MultiImageBean model){
            this.bean = model;
            // Tiles load the big image URL, with the nodata drawable as the default image.
            ivDetailComment.loadImageWithDefault(model.getBigImg(), R.drawable.nodata);
            MethodBean.setWidthLayoutParams(llItemRootView,4);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.llItemRootView) {
                // With no non-empty big-image URLs there is nothing to page through, so the tap is
                // ignored.
                if(bigImageList.size() > 0){
                    ImageActivity.lauch(mContext, bean.getBigImg(), bigImageList);
                }
            }
        }
    }
}
