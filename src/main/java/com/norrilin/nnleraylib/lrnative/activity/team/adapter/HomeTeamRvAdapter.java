/*
 * Shows teams as round logos in a RecyclerView and marks the team whose isClick flag is set with a
 * rounded background behind its image. A tap on the top layout of an item reports the adapter
 * position to the MyItemClickListener. The selection flag lives in each TeamBean and is only read
 * here.
 */
package com.norrilin.nnleraylib.lrnative.activity.team.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;

import java.util.List;

public class HomeTeamRvAdapter extends RecyclerView.Adapter {
    private List<TeamBean> mList;
    private Context mContext;
    private StyleNumbers style = StyleNumbers.getInstance();
    private MyItemClickListener clickListener;
    /**
     * Overwritten by each onCreateViewHolder call, so it holds only the most recently created
     * holder, not any particular row.
     */
    private ViewHolder holder;

    public HomeTeamRvAdapter(List<TeamBean> list, Context context, MyItemClickListener listener) {
        mList = list;
        mContext = context;
        clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.leaflets, null);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vholder = (ViewHolder) holder;
        // A null list skips binding and leaves the item as inflated.
        if (mList != null) {
            vholder.initDatas(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private final LRImageView imgshow;
        private RelativeLayout topLayout,layout_Image;
        public ViewHolder(View itemView) {
            super(itemView);
            imgshow = (LRImageView) itemView.findViewById(R.id.top_imgshow);
            topLayout = (RelativeLayout) itemView.findViewById(R.id.top_layout);
            layout_Image = (RelativeLayout) itemView.findViewById(R.id.layout_Image);
        }

        public void initDatas(TeamBean teamBean) {
            // Only the top layout is clickable, not the whole item; with a null listener, taps do
            // nothing.
            topLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener!=null){
                        clickListener.onItemClick(v,getAdapterPosition());
                    }
                }
            });
            imgshow.loadRoundImageWithDefault(teamBean.getLogo(), ConstantsBean.DEFAULTE_TEAMICON);
            if (teamBean.isClick()) {
                layout_Image.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_hometeam_radius));
            }else {
                // Clearing the background is needed because holders are recycled: without it, a
                // holder that once showed the selected team would keep the highlight when bound to
                // another team.
                layout_Image.setBackground(null);
            }
        }
    }
}
