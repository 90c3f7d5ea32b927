/*
 * Shows display items as rows with a title and an icon, inflated from smallandverlayout.
 * InformationViewHodler wires its click listener once in initView, and setDatas fills the row on
 * each bind. A click navigates through jumpToView and then asks the adapter to rebind that row.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.lrnative.adapter.LeyuViewHolder;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LoadImageWithZip;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class AdveraAdapter extends RecyclerView.Adapter  {
    private List<DisplayDatas> mDatas;
    private Context mContext;
    public AdveraAdapter(List<DisplayDatas> datas,Context context) {
        // The list must be non-null, because getItemCount reads its size directly.
        mDatas = datas;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.smallandverlayout, null);
        return new InformationViewHodler(view,mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InformationViewHodler informationViewHodler = (InformationViewHodler) holder;
        if(position <= mDatas.size()){
            informationViewHodler.setDatas(mDatas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public class InformationViewHodler extends LeyuViewHolder implements View.OnClickListener{
        LRTextView title;
        LRImageView image;
        private View mainView;
        private DisplayDatas dataBean;
        public InformationViewHodler(View view,Context context) {
            super(view,context);
            initView(view);

        }

        public void initView(View view){
            mainView = view;
            view.setOnClickListener(this);
            title = (LRTextView) view.findViewById(R.id.news_title);
            image = (LRImageView) view.findViewById(R.id.news_icon);
        }

        public void setDatas(DisplayDatas dataBean){
            CacheManager.saveIndexItemModel(dataBean);
            // The title color is set from the item's clicked flag on every bind, so a row redrawn
            // after a click reflects the flag's current value.
            OperationManagementTools.changeClickColor(mContext,dataBean.isCLick(),title);
            this.dataBean=dataBean;
            title.setClickWeb(true);
            title.setText(dataBean.getTitle());
            title.setLinlClick(mainView);
            LoadImageWithZip.loadImageUrlByDisplayType(image,dataBean.getIconUrl(),19);
        }

        @Override
        public void onClick(View v) {
            // A holder clicked before its first bind has no item, and the click does nothing.
            if (dataBean!=null){
                OperationManagementTools.jumpToView(mContext,dataBean,AdveraAdapter.this);
                int pos = getAdapterPosition();
                // Rebinding runs setDatas again, so changeClickColor reads the clicked flag as it
                // stands after jumpToView.
                notifyItemChanged(pos);
            }

        }
    }

}
