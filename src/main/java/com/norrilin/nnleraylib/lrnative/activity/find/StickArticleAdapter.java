/*
 * Lists pinned posts, each row showing the title and text of the first display item of a ListBean,
 * with a fixed fallback text when that text is empty. Every holder sends clicks to one private
 * listener, which reads the list when the click happens and opens the post detail with the first
 * item's publish time and content id. Rows are inflated without a parent, and each row's ID is its
 * position.
 */
package com.norrilin.nnleraylib.lrnative.activity.find;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.circle.TeamCircleBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

/**
 * 置顶文章适配器
 */
public class StickArticleAdapter extends RecyclerView.Adapter{
    private Context mContext;
    /**
     * Held by reference, not copied; getItemCount calls size() on it, so it must not be null.
     */
    private List<TeamCircleBean.TopPostsBean.ListBean> stickList;

    public StickArticleAdapter(Context mContext, List<TeamCircleBean.TopPostsBean.ListBean> stickList) {
        this.mContext = mContext;
        this.stickList = stickList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_* attributes on the root of item_stickarticle are not
        // applied to the row.
        View view = View.inflate(mContext, R.layout.item_stickarticle,null);
        return new StickArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickArticleViewHolder stickArticleViewHolder = (StickArticleViewHolder) holder;
        if (stickArticleViewHolder != null){
            stickArticleViewHolder.initData(stickList.get(position));
        }
    }

    /**
     * One listener serves every holder; it reads stickList at click time, so the position indexes
     * the list as it is then.
     */
    private MyItemClickListener listener = new MyItemClickListener(){
        @Override
        public void onItemClick(View view, int postion) {
            // Nulls in the list, the item, its display items or the first display item all skip
            // the navigation.
            if (stickList != null && stickList.get(postion) != null && stickList.get(postion).getDisplayDatas() != null && stickList.get(postion).getDisplayDatas().get(0) != null){
                OperationManagementTools.skipDetailPostActivity(mContext,stickList.get(postion).getDisplayDatas().get(0).getPubTime(),stickList.get(postion).getDisplayDatas().get(0).getContentId(),0);
            }
        }
    };

    @Override
    public int getItemCount() {
        return stickList.size();
    }

    @Override
    public long getItemId(int position) {
        // The ID equals the position, so an item's ID changes when items before it are inserted or
        // removed.
        return position;
    }

    private class StickArticleViewHolder extends RecyclerView.ViewHolder{

        private LRTextView tvStickTitle, tvStickContent;
        private RelativeLayout rlStickLayout;

        public StickArticleViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        public void initView(View itemView){
            //适配
            StyleNumbers.getInstance();

            //设置item监听
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the row is clicked, not when it is bound, so it
                    // follows later inserts and removals.
                    listener.onItemClick(view,getAdapterPosition());
                }
            });
            tvStickTitle = itemView.findViewById(R.id.tvStickTitle);
            MethodBean.setTextViewSize_28(tvStickTitle);
            tvStickContent = itemView.findViewById(R.id.tvStickContent);
            MethodBean.setTextViewSize_24(tvStickContent);
            rlStickLayout = itemView.findViewById(R.id.rlStickLayout);
        }

        public void initData(TeamCircleBean.TopPostsBean.ListBean listBean){
            // Title and text both come from the first display item, so every bound ListBean needs
            // at least one.
            tvStickTitle.setText(listBean.getDisplayDatas().get(0).getTitle());
            String contentTxt = listBean.getDisplayDatas().get(0).getContentTxt();
            // TextUtils.isEmpty is true for both null and "", so either one shows the fallback
            // text.
            if (TextUtils.isEmpty(contentTxt)){
                tvStickContent.setText("这位大神很懒,没有写下任何内容~~~");
            }else {
                tvStickContent.setText(contentTxt);
            }
        }
    }
}
