/*
 * Binds a row of tab labels, each a TabsBean whose isClick flag marks the selected tab. The
 * selected tab gets dark text and a visible underline as wide as its name; the others get grey
 * text and no underline. Taps are passed to a MyItemClickListener with the tapped adapter
 * position. This adapter only reads isClick and never changes it, so a new selection shows up only
 * after the list is updated and rebound.
 */
package com.norrilin.nnleraylib.lrnative.activity.team.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class HomeTeamFollowAdapter extends RecyclerView.Adapter {
    private List<TeamBean.TabsBean> mList;
    private Context mContext;
    private int position = 0;
    private StyleNumbers style = StyleNumbers.getInstance();
    /**
     * Handed to each holder when the holder is created; the holder keeps its own copy of the
     * reference.
     */
    private MyItemClickListener listener;

    public HomeTeamFollowAdapter(List<TeamBean.TabsBean> list, Context context,MyItemClickListener clickListener) {
        mList = list;
        mContext = context;
        listener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.hometeam_scroll_item, null);
        return new ViewHolder(view,listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vholder = (ViewHolder) holder;
        vholder.initDatas(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as no items, so onBindViewHolder is never reached with it.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Replaces only the adapter's field, so holders already created keep calling the previous
     * listener and only holders made afterwards use the new one.
     */
    public void setOnItemClickListener(MyItemClickListener clickListener) {
        this.listener = clickListener;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private LRTextView tvshow,lineShow;
        private RelativeLayout layout;
        private MyItemClickListener listener;

        public ViewHolder(View itemView,MyItemClickListener clickListener) {
            super(itemView);
            listener = clickListener;
            tvshow = (LRTextView) itemView.findViewById(R.id.hometeam_scroll_item_tvshow);
            // Text size and margin are set once per holder, since holders are reused.
            MethodBean.setTextViewSize_28(tvshow);
            MethodBean.setViewMarginWithRelative(true, tvshow, 0, style.find_style_70, 0, 0, 0, 0);
            lineShow = (LRTextView) itemView.findViewById(R.id.hometeam_scroll_item_lines);
        }

        public void initDatas(TeamBean.TabsBean dataBean) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, taps do nothing.
                    if (listener!=null){
                        listener.onItemClick(v,getAdapterPosition());
                    }
                }
            });
            if (dataBean.isClick()){
                lineShow.setVisibility(View.VISIBLE);
                // The underline takes the measured pixel width of the tab name at a 14dp text size
                // and a height of 2dp, recomputed on each bind because each tab name differs.
                int textWidthPx = (int) MethodBean.getTextWidthPx(dataBean.getTabName(), MethodBean.dip2px(mContext, 14));
                MethodBean.setLayoutSize(lineShow, textWidthPx, MethodBean.dip2px(mContext,2));
                tvshow.setTextColor(Color.parseColor("#111111"));
            }else {
                // Hiding the line and resetting the colour here matters because a recycled holder
                // may still carry the selected style from an earlier row.
                lineShow.setVisibility(View.GONE);
                tvshow.setTextColor(Color.parseColor("#686868"));
            }
            tvshow.setText(dataBean.getTabName());
        }
    }

    private View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onItemClick(v,position);
        }
    };
}
