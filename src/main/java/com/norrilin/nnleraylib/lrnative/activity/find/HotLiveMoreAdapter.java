/*
 * Turns each DisplaytypeBean of the list into one RecyclerView row whose view type is the bean's
 * displayType. onCreateViewHolder picks a holder class and layout for each type, and unknown types
 * get a NullViewHolder with a placeholder layout. onBindViewHolder passes either the whole group
 * or, for type 55, only the group's first item. The list belongs to the caller, who must call the
 * notify methods after changing it.
 */
package com.norrilin.nnleraylib.lrnative.activity.find;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.HotLiveBigViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.HotLiveViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.NullViewHolder;
import com.norrilin.nnleraylib.lrnative.activity.holderUtils.TOPAnchorListViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.LeRayViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HotLiveMoreAdapter extends RecyclerView.Adapter<LeRayViewHolder> {

    private Context mContext;
    private List<IndexDataBean.DisplaytypeBean> dataList = new ArrayList<>();

    /**
     * Keeps the caller's list reference instead of a copy; the ArrayList created by the field
     * initializer is dropped.
     */
    public HotLiveMoreAdapter(Context mContext,List<IndexDataBean.DisplaytypeBean> dataList) {
        this.mContext = mContext;
        this.dataList.clear();
        this.dataList = dataList;
    }

    @Override
    public LeRayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LeRayViewHolder leraHolder ;
        switch (viewType){
            case 55:
                leraHolder = new HotLiveBigViewHolder(LayoutInflater.from(mContext).inflate(R.layout.hot_live_big,parent,false));
                break;
            case 56:
                leraHolder = new TOPAnchorListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.top_anchor_list,parent,false));
                break;
            case 53:
                leraHolder = new HotLiveViewHolder(LayoutInflater.from(mContext).inflate(R.layout.hot_live_layout,parent,false),false);
                break;
            case -100:
                leraHolder = new NullViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bottom_layout,parent,false));
                break;
            default:
                leraHolder = new NullViewHolder(LayoutInflater.from(mContext).inflate(R.layout.mew_layout,parent,false));
                break;
        }
        // The holder records its view type and context for its own binding code.
        leraHolder.displayType = viewType;
        leraHolder.mContext=mContext;
        return leraHolder;
    }

    @Override
    public void onBindViewHolder(LeRayViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case 53://热门直播
            case 56://主播列表
                holder.initData(dataList.get(position));
                break;
            case 55://热门直播大图
                // Type 55 binds only the first display item, so its group must hold at least one
                // item, and any further items are not shown.
                holder.initData(dataList.get(position).getDisplayDatas().get(0));
                break;
            default:
                // The footer type -100 and unknown types carry no data; their click listener is
                // cleared so a reused view keeps no earlier handler.
                holder.itemView.setOnClickListener(null);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getDisplayType();
    }

    @Override
    public void onViewRecycled(LeRayViewHolder holder) {
        super.onViewRecycled(holder);
        holder.release();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null==dataList?0:dataList.size();
    }
}
