package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.CornerTransform;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;

import java.util.List;

/**
 * 图片条目的适配器
 */

public class PicRecyclerAdapter extends RecyclerView.Adapter{
    /**
     * Can be null; getItemCount then reports 0 and no binding happens.
     */
    private List<MultiImageBean> mList;
    private MyItemClickListener listener;

    public PicRecyclerAdapter(List<MultiImageBean> mList){
        this.mList = mList;
    }
    private boolean showRoundCorner;
    public void setShowRoundCorner(boolean roundCorner){
        showRoundCorner=roundCorner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View item= LayoutInflater.from(parent.getContext()).inflate(R.layout.matchpic_item,null,false);
        item.setLayoutParams(layoutParams);
        PicViewHolder holder=new PicViewHolder(item,listener);
        return holder;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PicViewHolder viewHolder= (PicViewHolder) holder;
        String url=mList.get(position).getLittleImg();
        // A single image gets no margin; with showRoundCorner its four corner flags are all false.
        if(getItemCount()==1){
            MethodBean.setLayoutMargin(viewHolder.img,0,0,0,0);
            if (showRoundCorner){
                CornerTransform cornerTransform=LRImgLoadUtil.getCornerTransform(viewHolder.mContext,false,false,false,false,StyleNumbers.I().DP_3);
                LRImgLoadUtil.load(viewHolder.img, url,cornerTransform);
            }else{
                LRImgLoadUtil.load(viewHolder.img,url);
            }
        }else{
            // The last image of several has no right margin; the others keep DP_5 as a gap.
            if(position==(getItemCount()-1)){
                MethodBean.setLayoutMargin(viewHolder.img,0,0,0,0);
                if (showRoundCorner){
                    CornerTransform cornerTransform=LRImgLoadUtil.getCornerTransform(viewHolder.mContext,true,false,true,false,StyleNumbers.I().DP_3);
                    LRImgLoadUtil.load(viewHolder.img, url,cornerTransform);
                }else{
                    LRImgLoadUtil.load(viewHolder.img,url);
                }
            }else{
                MethodBean.setLayoutMargin(viewHolder.img,0,0, StyleNumbers.I().DP_5,0);
                // Only the first image gets its own corner pattern; middle images load without
                // rounding even when showRoundCorner is set.
                if (showRoundCorner&&position==0){
                    CornerTransform cornerTransform=LRImgLoadUtil.getCornerTransform(viewHolder.mContext,false,true,false,true,StyleNumbers.I().DP_3);
                    LRImgLoadUtil.load(viewHolder.img, url,cornerTransform);
                }else{
                    LRImgLoadUtil.load(viewHolder.img,url);
                }
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        PicViewHolder viewHolder= (PicViewHolder) holder;
        // Clears the pending Glide load so a recycled view does not receive the image of its
        // previous row.
        Glide.with(viewHolder.itemView.getContext()).clear(viewHolder.img);
    }

    @Override
    public int getItemCount() {
        if(mList==null) {
            return 0;
        }
        return mList.size();
    }

    /**
     * 用户操作接口
     * @param listener
     */
    public void setItemClickListener(MyItemClickListener listener){
        this.listener = listener;
    }

    class PicViewHolder extends LeRayViewHolder implements View.OnClickListener{
        private LRImageView img;
        private MyItemClickListener itemClickListener;// 响应用户点击事件

        public PicViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            itemClickListener = listener;
            img= (LRImageView) itemView.findViewById(R.id.matchpic_item);
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)img.getLayoutParams();
            // Three thumbnails per row: screen width minus two DP_13 side paddings and two DP_5
            // gaps, divided by 3; height is two thirds of width, e.g. width 300 gives height 200.
            layoutParams.width = (WxApplication.WIDTH - style.DP_13 * 2 - style.DP_5 * 2)/3;
            layoutParams.height =(int) (layoutParams.width*2.0f)/3;
            img.setLayoutParams(layoutParams);
            // The listener is captured when the holder is created, so setItemClickListener must be
            // called before views are created for clicks to be wired.
            if (itemClickListener!=null) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(v,getPosition());
        }
    }
}
