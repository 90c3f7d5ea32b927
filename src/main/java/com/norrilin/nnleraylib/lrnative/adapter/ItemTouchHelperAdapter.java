package com.norrilin.nnleraylib.lrnative.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * ItemtouchHelper监听接口
 *
 *
 */
public interface ItemTouchHelperAdapter {

    //数据交换
    void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    //数据删除
    void onItemDissmiss(RecyclerView.ViewHolder viewHolder);

    //选中Item
    void onItemSelect(RecyclerView.ViewHolder viewHolder);

    //拖拽结束或取消拖拽操作
    void onItemClear(RecyclerView.ViewHolder viewHolder);
}
