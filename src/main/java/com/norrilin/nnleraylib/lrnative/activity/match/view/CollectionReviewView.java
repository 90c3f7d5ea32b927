/*
 * Lists either collected items or highlight items in a vertical RecyclerView, with type choosing
 * which CollectionDataBean fields feed each row's image and title. The constructor inflates the
 * layout, and initViews builds an adapter over dataList. updatas refills that list and notifies
 * the adapter. Tapping a row passes the item at that position to the listener supplied by
 * LiveActivity.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.lrnative.view.BaseView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class CollectionReviewView extends BaseView {
    private RecyclerView recyclerView;
    private BaseRecycleViewAdapter<LiveDetailDataBean.LookBackDataBean.CollectionDataBean> adapter;
    /**
     * This is the same list instance given to the adapter and read by the click handler, which is
     * why updatas refills it in place instead of assigning a new list.
     */
    private List<LiveDetailDataBean.LookBackDataBean.CollectionDataBean> dataList = new ArrayList<>();
    private int type;//类型：0：收藏 1：精彩回顾
    private LiveActivity.OnBackClickLisenter lisenter;

    public CollectionReviewView(Activity mActivity,int type,LiveActivity.OnBackClickLisenter lisenter) {
        super(mActivity);
        this.mContext = mActivity;
        this.type = type;
        this.lisenter=lisenter;
        rootView = View.inflate(mContext, R.layout.collection_review_view, null);
        initViews();
    }

    private void initViews(){
        rlNullData = (RelativeLayout) rootView.findViewById(R.id.ui_RlNull);
        recyclerView =  (RecyclerView) rootView.findViewById(R.id.recycler_view);
        MethodBean.setLayoutMargin(recyclerView,style_2.DP_8,style_2.DP_8,style_2.DP_8,0);
        MethodBean.setRvNoExceptionVertical(recyclerView,mContext);
        // convert reapplies every size and margin on each bind, since views are recycled between
        // items.
        adapter = new BaseRecycleViewAdapter<LiveDetailDataBean.LookBackDataBean.CollectionDataBean>(mContext, R.layout.collection_review_item, dataList) {
            @Override
            public void convert(BaseViewHolder holder, LiveDetailDataBean.LookBackDataBean.CollectionDataBean item) {
                MethodBean.setLayoutMargin(holder.getView(R.id.layoutContent),0,0,0,style_2.DP_8);
                LRImageView image = (LRImageView) holder.getView(R.id.ivImage);
                MethodBean.setViewMarginWithRelative(true,holder.getView(R.id.layoutImage),style_2.DP_114,
                style_2.DP_76,style_2.DP_7,style_2.DP_7,style_2.DP_8,style_2.DP_7);
                LRTextView tvTitle = (LRTextView) holder.getView(R.id.tvTitle);
                MethodBean.setTextViewSize_32(tvTitle);
                MethodBean.setViewMarginWithRelative(true,tvTitle,0,0,style_2.DP_7,style_2.DP_7,style_2.DP_7,style_2.DP_7);
                MethodBean.setLayoutSize(holder.getView(R.id.iv_play),style_2.DP_15,style_2.DP_21);
                // Titles are built as an optional bracketed sub-name followed by the name.
                // Example: sub-name "Final" with name "Goal" gives "[Final]Goal", and an empty
                // sub-name gives just "Goal".
                if (type==0) {//收藏
                    image.loadImageWithDefault(item.getCollectImage());
                    tvTitle.setText((TextUtils.isEmpty(item.getCollectSubName()) ? "" : ("[" + item.getCollectSubName() + "]")) + item.getCollectName());
                }else if (type==1){//精彩回顾
                    image.loadImageWithDefault(item.getLookImage());
                    tvTitle.setText((TextUtils.isEmpty(item.getLookSubName()) ? "" : ("[" + item.getLookSubName() + "]")) + item.getLookPlayName());
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The listener is optional. When present, it receives the item from dataList at
                // the tapped position.
                if (lisenter!=null)
                    lisenter.onClick(dataList.get(position));
            }
        });
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * 更新数据
     */
    public void updatas(List<LiveDetailDataBean.LookBackDataBean.CollectionDataBean> list){
        // A null or empty list only shows the empty layout and returns, leaving dataList and the
        // rows already displayed unchanged.
        if (list==null||list.size()==0){
            rlNullData.setVisibility(View.VISIBLE);
            return;
        }
        rlNullData.setVisibility(View.GONE);
        // Clearing and then adding keeps the shared list instance, followed by a full adapter
        // refresh.
        dataList.clear();
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
