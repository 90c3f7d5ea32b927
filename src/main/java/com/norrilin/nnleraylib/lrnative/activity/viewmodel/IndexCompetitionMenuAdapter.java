/*
 * Lists menu entries in a swipe-menu recycler view, and each row shows a title and an icon. The
 * swipe-menu base inflates the content through onCreateContentView and wraps it before
 * onCompatCreateViewHolder builds the holder. Binding stores the entry in the holder, records it
 * through CacheManager and fills the views. A tap hands the stored entry, the context and this
 * adapter to OperationManagementTools to navigate.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.lrnative.adapter.LeyuViewHolder;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class IndexCompetitionMenuAdapter extends SwipeMenuAdapter<IndexCompetitionMenuAdapter.DefaultViewHolder> {
    private List<DisplayDatas> menuList;
    private Context mContext;


    public IndexCompetitionMenuAdapter(Context context, List<DisplayDatas> list) {
        // The caller's list is kept, not copied, so changes to it appear after the adapter is
        // notified; a null list counts as empty.
        this.menuList = list;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return menuList == null ? 0 : menuList.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.indexrv_menuitem, parent,
                false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {

        return new DefaultViewHolder(realContentView, mContext);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        holder.initData(menuList.get(position));
    }

    class DefaultViewHolder extends LeyuViewHolder implements View.OnClickListener {
        private LRTextView menuItem;
        private LRImageView ivMenuIcon;
        /**
         * Set on each bind; the click handler dereferences it, so it relies on the row having been
         * bound first.
         */
        private DisplayDatas dataBean;


        public DefaultViewHolder(final View itemView, Context context) {
            super(itemView, context);
            itemView.setOnClickListener(this);
            menuItem = (LRTextView) itemView.findViewById(R.id.menuItem);
            ivMenuIcon = (LRImageView) itemView.findViewById(R.id.ivMenuIcon);
        }

        @Override
        public void onClick(View v) {
            // An act of 0 is replaced by 22 before navigating, and the change is written into the
            // entry itself, so the entry keeps 22 for later taps.
            if (dataBean.getAct() == 0) {
                dataBean.setAct(22);
            }
            OperationManagementTools.jumpToView(mContext, dataBean, IndexCompetitionMenuAdapter.this);
        }

        public void initData(DisplayDatas bean) {
            CacheManager.saveIndexItemModel(bean);
            this.dataBean = bean;
            menuItem.setText(bean.getTitle());
            LRImgLoadUtil.loadByDisplayType(ivMenuIcon, bean.getIconUrl(), 22);
        }
    }

}
