/*
 * Shows one row per display-type entry, and each row is a grid of menu items. Because
 * getItemViewType returns the position, the view type passed to onCreateViewHolder is that row's
 * index. The holder uses that index to pick its entry and attach an IndexMenuAdapter over the
 * entry's display data when it is created, and binding does no further work.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;

import java.util.List;

public class HotAdapter extends RecyclerView.Adapter {

    private List<IndexDataBean.DisplaytypeBean> mList ;
    private Context context;

    public HotAdapter(List<IndexDataBean.DisplaytypeBean> mList) {
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mList.get(viewType).getDisplayType() != 2) {
            MenuViewHolder holder;
            View view = View.inflate(parent.getContext(), R.layout.index_menulayout, null);
            holder = new MenuViewHolder(view, viewType);
            return holder;
        } else {
            MenuViewHolder holder;
            View view = View.inflate(parent.getContext(), R.layout.index_menulayout, null);
            holder = new MenuViewHolder(view, viewType);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own type keeps the row index available when the holder is
        // created; for example, row 3 arrives at onCreateViewHolder as viewType 3.
        return position;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    private class MenuViewHolder extends RecyclerView.ViewHolder {
        /**
         * Here position is the view type, which is the row index into mList.
         */
        public MenuViewHolder(View itemView, int position) {
            super(itemView);
            GridView gridView = (GridView) itemView.findViewById(R.id.menu_gridview);
            gridView.setAdapter(new IndexMenuAdapter(mList.get(position).getDisplayDatas()));
        }
    }
}
