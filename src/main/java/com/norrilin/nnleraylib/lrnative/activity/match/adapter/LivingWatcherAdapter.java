/*
 * Lists the live audience as round avatar images in a RecyclerView, one per fans-list entry, with
 * default_head as the placeholder. Each bind resizes the image to DP_31 square with a DP_6 end
 * margin, then loads the entry's head image URL.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.circle.CirlcleLiveDetailBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;

import java.util.List;

/**
 * 观众adapter
 */
public class LivingWatcherAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    private StyleNumbers style = StyleNumbers.I();

    private final List<CirlcleLiveDetailBean.AuthorBean.FansListBean> dataList;

    public LivingWatcherAdapter(Context context, List<CirlcleLiveDetailBean.AuthorBean.FansListBean> dataList) {
        mContext = context;
        this.dataList = dataList;

    }



    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BaseViewHolder.get(mContext, null, R.layout.item_living_watcher);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        LRImageView imgView = holder.getView(R.id.img);
        // Size and margin are set on every bind, so a recycled holder always gets the same avatar
        // geometry.
        MethodBean.setLayoutSize(imgView, style.DP_31, style.DP_31);
        MethodBean.setLayoutMargin(imgView, 0, 0, style.DP_6, 0);
        imgView.loadRoundImageWithDefault(dataList.get(position).getHeadImageUrl(), R.drawable.default_head);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of failing.
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }
}
