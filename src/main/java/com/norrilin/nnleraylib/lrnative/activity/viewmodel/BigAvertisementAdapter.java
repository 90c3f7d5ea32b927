/*
 * Shows display items as large picture cards with a title and an advertisement label, inflated
 * from bigpic_avment_layout. BigAverViewHolder fixes the image size and margins once at
 * construction. initDatas fills the title and image on each bind, and a click hands the bound item
 * and this adapter to jumpToView.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.adapter.LeyuViewHolder;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class BigAvertisementAdapter  extends RecyclerView.Adapter {
    private List<DisplayDatas> mDatas;
    private Context mContext;
    public BigAvertisementAdapter(Context context,List<DisplayDatas> list) {
        mDatas = list;
        mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.bigpic_avment_layout, null);
        return new BigAverViewHolder(view,mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BigAverViewHolder holder1 = (BigAverViewHolder) holder;
        if(mDatas!=null){
            holder1.initDatas(mDatas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so binding never runs for it.
        if(mDatas == null){
            return 0;
        }
        return mDatas.size();
    }

    private class BigAverViewHolder extends LeyuViewHolder implements View.OnClickListener{

        private LRImageView img;
        private LRTextView title,tvAdver;
        private View mainView;
        private RelativeLayout rlAdverMainLayout;
        private DisplayDatas dataBean;
        public BigAverViewHolder(View view,Context context) {
            super(view,context);
            mainView = view;
            mainView.setOnClickListener(this);
            title = (LRTextView)view.findViewById(R.id.index_bigpic_title);
            img = (LRImageView)view.findViewById(R.id.index_bigpic);
            // Width follows the shorter screen side, so it stays the same in either orientation.
            // For example, at 1080x1920 it is 1080 - 52 = 1028, where 52 equals the two 26 values
            // passed after it.
            MethodBean.setViewMarginWithRelative(true,img,Math.min(WxApplication.WIDTH, WxApplication.HEIGHT)-52, StyleNumbers.getInstance().bigimage_height,26,26,26,26);
            tvAdver = (LRTextView)view.findViewById(R.id.adver);
            // setPadding takes pixels, so this 8 is not scaled for screen density.
            tvAdver.setPadding(8,8,8,8);
            MethodBean.setViewMarginWithRelative(false,tvAdver,0,0,0,26,0,26);
            rlAdverMainLayout = (RelativeLayout)view.findViewById(R.id.rlAdverMainLayout);
            MethodBean.setViewMarginWithRelative(false,rlAdverMainLayout,0,0,26,0,26,0);
        }


        public void initDatas(DisplayDatas dataBean) {
            // Runs on every bind, including when a recycled card is rebound.
            CacheManager.saveIndexItemModel(dataBean);
            this.dataBean = dataBean;
            title.setClickWeb(true);
            title.setText(dataBean.getTitle());
            title.setLinlClick(mainView);
            LRImgLoadUtil.loadByDisplayType(img,dataBean.getIconUrl(),5);
        }

        @Override
        public void onClick(View v) {
            // A click before the first bind has no item and does nothing.
            if (dataBean!=null)
                OperationManagementTools.jumpToView(mContext,dataBean,BigAvertisementAdapter.this);
        }
    }
}
