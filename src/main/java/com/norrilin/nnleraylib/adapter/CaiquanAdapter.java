/*
 * Adapts a list of CaiquanBean.CaiquanUseBean to a RecyclerView, one row per entry. Each row is
 * inflated from caiquan_item and wrapped in a plain holder that keeps no child views.
 */
package com.norrilin.nnleraylib.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.yuliao.CaiquanBean;

import java.util.List;

public class CaiquanAdapter extends RecyclerView.Adapter<CaiquanAdapter.CaiquanHolder> {
    private Activity mContext;
    private List<CaiquanBean.CaiquanUseBean> mList;
    public CaiquanAdapter(Activity context,List<CaiquanBean.CaiquanUseBean> list){
        mContext = context;
        mList = list;
    }

    @Override
    public CaiquanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The null root means the parent does not supply the layout_ attributes of the item's root
        // view.
        View v = View.inflate(mContext, R.layout.caiquan_item,null);
        return new CaiquanHolder(v);
    }

    @Override
    public void onBindViewHolder(CaiquanHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The list must not be null, or the row count cannot be read.
        return mList.size();
    }

    public class CaiquanHolder extends RecyclerView.ViewHolder{
        public CaiquanHolder(View itemView) {
            super(itemView);
        }
    }
}
