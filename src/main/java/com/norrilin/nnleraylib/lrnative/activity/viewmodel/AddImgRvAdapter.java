/*
 * Displays up to six MultiImageBean images as square cells in a RecyclerView, each inflated from
 * every_img. onBindViewHolder passes the item at a position to ViewHolder.initDatas. That method
 * sizes the cell from the screen width, loads the big image with rounded corners and marks GIF
 * URLs with a "动图" label. A click opens the image activity with the tapped item and the whole
 * list, so the list given to the constructor must be an ArrayList.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class AddImgRvAdapter extends RecyclerView.Adapter{

    // 上传多图的集合
    private List<MultiImageBean> mList;
    //上下文环境
    private Context mContext;

    public AddImgRvAdapter(Context context,List<MultiImageBean> list) {
        mList = list;
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout root's XML layout parameters, so the
        // LayoutManager supplies default ones for the cell.
        View view = View.inflate(parent.getContext(), R.layout.every_img, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        // Only non-null items are bound; a null entry leaves the recycled holder showing its
        // previous content.
        if (mList.get(position) != null && mList.size() != 0) {
            holder1.initDatas(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Caps the cell count at six whatever the list holds; for example nine images give six
        // items.
        return  mList.size() <= 6 ? mList.size() : 6;
    }

    private class ViewHolder extends RecyclerView.ViewHolder{
        private LRImageView imgshow;
        private RelativeLayout rlSomeImgLayout;
        private LRTextView tvImgType;

        public ViewHolder(View itemView) {
            super(itemView);
            rlSomeImgLayout = (RelativeLayout) itemView.findViewById(R.id.rlSomeImgLayout);
            imgshow = (LRImageView) itemView.findViewById(R.id.ivSomeImg);
            tvImgType = (LRTextView) itemView.findViewById(R.id.tvImgType);
            MethodBean.setTextViewSize_18(tvImgType);
        }


        public void initDatas(MultiImageBean bean) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at bind, so the item
                    // follows the holder if rows shift. The cast to ArrayList throws if the
                    // adapter was given another List type.
                    OperationManagementTools.jumpToImageActivity(mContext,mList.get(getAdapterPosition()),(ArrayList<MultiImageBean>)mList);
                }
            });
            RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams) rlSomeImgLayout.getLayoutParams();
            // Four images use a different base width and explicit margins. Positions 0 and 1 get
            // only a right margin, and later positions also get a top margin of the same scaled
            // size.
            if(mList.size()!=4){
                // Width is a third of the screen minus two scaled 26-unit gaps, and height copies
                // it, giving a square cell.
                params.width = (WxApplication.WIDTH - StyleNumbers.I().getRealSize(26)*2)/3;
                params.height = params.width;
            }else{
                params.width =(WxApplication.WIDTH - StyleNumbers.I().actionleftImgWidth_21*2)/3;
                params.height = params.width;
            if(getAdapterPosition()<=1){
                params.setMargins(0,0,StyleNumbers.I().getRealSize(8),0);
            }else {
                params.setMargins(0,StyleNumbers.I().getRealSize(8),StyleNumbers.I().getRealSize(8),0);
            }
            rlSomeImgLayout.setLayoutParams(params);
        }
            LRImgLoadUtil.loadRoundedCorners(imgshow,bean.getBigImg(),R.drawable.nodata_3_2,300,200,StyleNumbers.I().DP_2);

            if (LRImgLoadUtil.isUrlGif(bean.getBigImg())){
                tvImgType.setVisibility(View.VISIBLE);
                tvImgType.setText("动图");
            }else {
                // INVISIBLE rather than GONE keeps the label's space and hides a label left over
                // from a GIF shown earlier in this recycled holder.
                tvImgType.setVisibility(View.INVISIBLE);
            }
        }
    }
}
