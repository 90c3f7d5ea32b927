package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.beanxqm.MediaListBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.LoadImageWithZip;
import com.norrilin.nnleraylib.view.LRImageView;

import java.util.List;

public class PicXQMRecyclerAdapter extends RecyclerView.Adapter {
        private List<MediaListBean> mList;
        private MyItemClickListener listener;

        /**
         * The list is held, not copied; a null list yields zero items.
         */
        public PicXQMRecyclerAdapter(List<MediaListBean> list){
            this.mList = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            View item= LayoutInflater.from(parent.getContext()).inflate(R.layout.matchpic_item,null,false);
            item.setLayoutParams(layoutParams);
            ViewHolder holder=new ViewHolder(item,listener);
            return holder;
        }

        @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder= (ViewHolder) holder;
            viewHolder.setDatas(mList.get(position).getLittleImg());
    }

        @Override
        public int getItemCount() {
            if(mList==null) {return 0;}
            return mList.size();
        }

    /**
     * 用户操作接口
     * @param listener
     */
    public void setItemClickListener(MyItemClickListener listener){
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private LRImageView img;
        private MyItemClickListener itemClickListener;// 响应用户点击事件

        public ViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            itemClickListener = listener;
            img= (LRImageView) itemView.findViewById(R.id.matchpic_item);
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)img.getLayoutParams();
            // Uses the shorter screen side so thumbnail size does not change with orientation;
            // three across after 16*3 of spacing, height two thirds of width.
            layoutParams.width = (Math.min(WxApplication.WIDTH,WxApplication.HEIGHT)-16*3)/3;
            layoutParams.height =(int) (layoutParams.width*2.0f)/3;
            // An 8px right margin separates neighbouring thumbnails, including after the last one.
            layoutParams.setMargins(0,0,8,0);
            img.setLayoutParams(layoutParams);
            // Click handling is attached only if a listener was set before this holder was
            // created.
            if (itemClickListener!=null) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(v,getPosition());
        }

        public void setDatas(String smallImage){
            LoadImageWithZip.loadImageUrlByDisplayType(img,smallImage, 6);
        }
    }

}
