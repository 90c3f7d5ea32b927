/*
 * Binds a list of match sources to rows that each show a round icon loaded from the source's icon
 * address. On each bind, onBindViewHolder gives the image and a text icon the same DP_17 square
 * size, hides the text icon and starts the load. Only when the load fails does the listener show
 * the text icon carrying the source name, so a row falls back from picture to text.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;

import java.util.List;

public class LivingWatcherAdapter2 extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    /**
     * Kept by reference as the caller passes it; getItemCount and every bind read this same list,
     * so the caller's later changes appear once the adapter is notified.
     */
    private final List<MatchBean.SourcesBean> dataList;
    private StyleNumbers style=StyleNumbers.I();

    public LivingWatcherAdapter2(Context context, List<MatchBean.SourcesBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BaseViewHolder.get(mContext, null, R.layout.item_living_watcher);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        LRImageView img = (LRImageView) holder.getView(R.id.img);
        MethodBean.setLayoutSize(img,style.DP_17,style.DP_17);
        final IconTextView tvIcon = (IconTextView) holder.getView(R.id.tvIcon);
        MethodBean.setLayoutSize(tvIcon,style.DP_17,style.DP_17);
        tvIcon.setVisibility(View.GONE);
        // Both callbacks return false, which in Glide means the listener does not consume the
        // event, so Glide still carries on with its own failure or success handling after this
        // code runs.
        img.loadCircleHeadWithListener(dataList.get(position).getSourceIcon(), new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                // tvIcon is hidden on each bind and made visible only here, so a recycled holder
                // does not keep it shown for later rows whose icon loads.
                tvIcon.setVisibility(View.VISIBLE);
                tvIcon.setIconText12(dataList.get(position).getSourceName());
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });

    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called to read it.
        return dataList==null?0:dataList.size();
    }

}
