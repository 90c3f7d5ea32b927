/*
 * Lets MultiItemTypeSupport map each position and its data item to a view type, and each view type
 * to a layout id, which is then passed to BaseViewHolder.get to build the holder.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;

import java.util.List;

/**
 * 多种布局的列表适配器:每个item的类型和布局由MultiItemTypeSupport决定
 */
public abstract class MultiItemBaseRecycleViewAdapter<T> extends BaseRecycleViewAdapter<T> {

    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemBaseRecycleViewAdapter(Context context, List<T> datas, boolean isNull, MultiItemTypeSupport<T> multiItemTypeSupport) {
        // No single layout id applies here, so -1 is passed; layouts come from the support object
        // for each view type.
        super(context, -1, datas, isNull);
        mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiItemTypeSupport.getItemViewType(position, mDataList.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = mMultiItemTypeSupport.getLayoutId(viewType);
        // When isNull is set, BaseViewHolder.get receives null instead of the parent.
        return BaseViewHolder.get(mContext, isNull ? null : parent, layoutId);
    }
}
