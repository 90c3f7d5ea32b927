/*
 * Shows index groups as rows, each hosting a nested, non-scrolling list of headline items, and
 * supplies sticky section headers through the StickyRecyclerHeadersAdapter contract. groupType,
 * set together with the data, drives how getHeaderId groups rows into sections and how
 * onBindHeaderViewHolder styles and fills each header. Every bind rebuilds a row's nested
 * HeadlinesAdapter, and its like events are forwarded to the listener set on this adapter. Header
 * taps go to the ClickHeaderItemListener with the row's position.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.util.TimeUtils;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

public class IndexHeaderAdapter extends RecyclerView.Adapter<IndexHeaderAdapter.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private List<IndexDataBean.GroupDataBean> mGroupList;
    private Context mContext;
    /**
     * Passed unchanged, along with rvIntent and mTabBean, to every nested HeadlinesAdapter.
     */
    private int intentType;
    /**
     * This is the layout inflated for each row, and it must contain a RecyclerView with id
     * rvHeader.
     */
    private int layoutId;
    /**
     * Selects the header scheme; 2, 4, 5 and 6 are handled below, and any other value gives every
     * row header id 0 and skips the scheme-specific styling and text.
     */
    private int groupType;
    private RecyclerView rvIntent;
    private IndexTabsBean.DataBean mTabBean;
    private boolean isToutiao;
    private StyleNumbers style = StyleNumbers.getInstance();

    /**
     * This constructor leaves the group list null, so the adapter reports no rows until setDatas
     * supplies both data and a group type.
     */
    public IndexHeaderAdapter(Activity mContext, RecyclerView rvIntent, IndexTabsBean.DataBean mTabBean, boolean isToutiao, int intentType, int layoutId) {
        this.mContext = mContext;
        this.intentType = intentType;
        this.layoutId = layoutId;
        this.rvIntent = rvIntent;
        this.mTabBean = mTabBean;
        this.isToutiao = isToutiao;
    }

    public IndexHeaderAdapter(Context mContext, List<IndexDataBean.GroupDataBean> data, int groupType, RecyclerView rvIntent, IndexTabsBean.DataBean mTabBean, boolean isToutiao, int intentType, int layoutId) {
        this.mContext = mContext;
        mGroupList = data;
        this.layoutId = layoutId;
        this.groupType = groupType;
        this.rvIntent = rvIntent;
        this.mTabBean = mTabBean;
        this.isToutiao = isToutiao;
        this.intentType = intentType;
    }

    /**
     * Replaces the list and the scheme together, then refreshes everything; the list is kept by
     * reference.
     */
    public void setDatas(List<IndexDataBean.GroupDataBean> data, int groupType) {
        mGroupList = data;
        this.groupType = groupType;
        notifyDataSetChanged();
    }

    private ClickHeaderItemListener headerListener;

    public interface ClickHeaderItemListener {
        public void onClick(int position);
    }

    public void setHeaderItemClickListener(ClickHeaderItemListener headerItemClickListener) {
        this.headerListener = headerItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, layoutId, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.initData(mGroupList.get(position));
    }

    @Override

    public long getHeaderId(int position) {
        // Rows with equal ids are drawn under one sticky header, so the id must stay the same
        // within a section. Rows with no group, an empty date, an empty name or the name "轮播图" all
        // get 0, so they share one section.
        long headerTag = 0;
        if (mGroupList.get(position) != null && !TextUtils.isEmpty(mGroupList.get(position).getGroupDate())) {
            if (!TextUtils.isEmpty(mGroupList.get(position).getGoupName())&&!mGroupList.get(position).getGoupName().equals("轮播图")) {// 首先判断有没有轮播图
                switch (groupType) {
                    // Scheme 6 falls through to scheme 2, and both pass the date with the
                    // yyyy-MM-dd pattern to TimeUtils.getStringToDate, so rows with the same date
                    // string get the same id.
                    case 6:

                    case 2:
                        // 时间轴切割的数据
                        headerTag = TimeUtils.getStringToDate(mGroupList.get(position).getGroupDate(), "yyyy-MM-dd");
                        break;
                    case 4:
                        // Scheme 4 needs the group date to be a plain number, and a non-numeric
                        // date throws NumberFormatException here.
                        headerTag = Long.parseLong(mGroupList.get(position).getGroupDate());
                        break;
                    case 5:
                        // Scheme 5 groups rows by name; rows with the same name share its hash, so
                        // two rows both named "A" get id 65.
                        headerTag = mGroupList.get(position).getGoupName().hashCode();
                        break;
                }
                return headerTag;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View headView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_index_head, parent, false);
        return new RecyclerView.ViewHolder(headView) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

        final IndexDataBean.GroupDataBean groupM = mGroupList.get(position);
        LRTextView tvGroupTitle = (LRTextView) holder.itemView.findViewById(R.id.tvGroupTitle);
        LRTextView tvDate = (LRTextView) holder.itemView.findViewById(R.id.tvDate);
        LRTextView tvHeaderMove = (LRTextView) holder.itemView.findViewById(R.id.tvHeaderMove);
        RelativeLayout rlXfHeader = (RelativeLayout) holder.itemView.findViewById(R.id.rlXfHeader);
        ImageView ivPicTure = holder.itemView.findViewById(R.id.ivPicTure);
        // Only schemes 2, 4 and 5 change text sizes and picture visibility here; scheme 6 and any
        // other value skip this step.
        switch (groupType) {
            case 2:
                ivPicTure.setVisibility(View.GONE);
                MethodBean.setTextViewSize_24(tvDate);
                tvDate.setText("");
                break;
            case 4:
            case 5:
                MethodBean.setTextViewSize_32(tvGroupTitle);
                MethodBean.setTextViewSize_24(tvHeaderMove);
                ivPicTure.setVisibility(View.VISIBLE);
                break;
        }
        // The position is captured at bind time because the header holder is not bound by the adapter.
        rlXfHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headerListener != null) {
                    headerListener.onClick(position);
                }
            }
        });
        // Grey is the default background, and schemes 4 and 5 overwrite it with white further
        // down, so this line has to come before that switch.
        rlXfHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ededed));
        // A header with an empty name or the name "轮播图" is hidden and collapsed to zero size, the
        // same rows that getHeaderId sets apart. Every other header gets the style's header
        // height.
        if (!TextUtils.isEmpty(groupM.getGoupName())&&!groupM.getGoupName().equals("轮播图")) {
            MethodBean.setLayoutSize(rlXfHeader, 0, style.detailpost_60);
            rlXfHeader.setVisibility(View.VISIBLE);
        } else {
            rlXfHeader.setVisibility(View.GONE);
            MethodBean.setLayoutSize(rlXfHeader, 0, 0, true);
        }
        // Cleared first, because only schemes 4 and 5 set this label below.
        tvHeaderMove.setText("");
        //头文件赋值
        switch (groupType) {
            case 4:
                tvHeaderMove.setText("专题");
                rlXfHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                tvGroupTitle.setText(groupM.getGoupName());
                break;
            case 5:
                tvHeaderMove.setText("节目");
                rlXfHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                tvGroupTitle.setText(groupM.getGoupName());
                break;
            case 6:
                tvGroupTitle.setText(groupM.getGroupDate());
                tvDate.setText(groupM.getGoupName());
                break;
            case 2:
                // With an empty date, the title becomes the date, a space and the name, so an
                // empty date with the name "A" shows " A".
                if (!TextUtils.isEmpty(groupM.getGroupDate())) {

                    tvGroupTitle.setText(groupM.getGroupDate());
                    tvDate.setText(groupM.getGoupName());
                } else {
                    tvGroupTitle.setText(groupM.getGroupDate() + " " + groupM.getGoupName());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mGroupList == null ? 0 : mGroupList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView rvHeader;

        public ViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {
            rvHeader = (RecyclerView) itemView.findViewById(R.id.rvHeader);
            MethodBean.setRvVerticalFullNoScroll(rvHeader, mContext);
        }

        public void initData(IndexDataBean.GroupDataBean groupDataBean) {
            // Each bind builds a fresh HeadlinesAdapter for the group's list, and any previous
            // adapter is detached first.
            if (rvHeader.getAdapter() != null)
                rvHeader.setAdapter(null);
            HeadlinesAdapter adapter = new HeadlinesAdapter(mContext, groupDataBean.getList(), rvIntent, intentType, mTabBean, false);
            adapter.setShowTitle(true);
            rvHeader.setAdapter(adapter);
            // The outer listener is read when the like event fires, so setOnLikeListner can be
            // called after rows are bound; if none is set, the event is dropped.
            adapter.setOnLikeListner(new FishDynamicAdapter.OnLikeListner() {
                @Override
                public void onLiikeListener(View view) {
                    if (onLikeListner != null) {
                        onLikeListner.onLiikeListener(view);
                    }
                }
            });
        }
    }

    private FishDynamicAdapter.OnLikeListner onLikeListner;

    public void setOnLikeListner(FishDynamicAdapter.OnLikeListner onLikeListner) {
        this.onLikeListner = onLikeListner;
    }
}
