package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.adapter.LeyuViewHolder;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;

import java.util.List;

/**
 * Shows each DisplayDatas as a single large image; tapping an item opens it and redraws that row.
 */
public class PicRvAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<DisplayDatas> mDatas;

    public PicRvAdapter(Context context, List<DisplayDatas> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.one_imglayout, null);

        return new ViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.initDatas(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    private class ViewHolder extends LeyuViewHolder implements View.OnClickListener {
        private LRImageView ivImgShow;  //首页单图
        private LRImageView videoshow;  //视频按钮
        private RelativeLayout layout;
        private DisplayDatas dataBean;

        public ViewHolder(View view, Context context) {
            super(view, context);
            ivImgShow = view.findViewById(R.id.ivImgShow);
            videoshow = view.findViewById(R.id.video_btn);
            layout = view.findViewById(R.id.rlImgLayout);
            view.setOnClickListener(this);
        }

        public void initDatas(DisplayDatas displayDatas) {
            CacheManager.saveIndexItemModel(displayDatas);
            dataBean = displayDatas;

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivImgShow.getLayoutParams();
            // Width is screen width minus 32 and height is half of that, e.g. WIDTH 1080 gives
            // 1048 by 524.
            lp.width = WxApplication.WIDTH - 32;
            lp.height = (WxApplication.WIDTH - 32) / 2;
            ivImgShow.setLayoutParams(lp);

            LRImgLoadUtil.loadByDisplayType(ivImgShow, dataBean.getIconUrl(), 21);
        }

        @Override
        public void onClick(View v) {
            // After jumping, the row is redrawn, which presumably lets its appearance reflect the
            // visit.
            OperationManagementTools.jumpToView(mContext, dataBean, PicRvAdapter.this);
            int adapterPosition = getAdapterPosition();
            notifyItemChanged(adapterPosition);
        }
    }
}
