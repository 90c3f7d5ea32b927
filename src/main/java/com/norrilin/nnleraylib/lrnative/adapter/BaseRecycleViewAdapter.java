/*
 * A generic RecyclerView adapter where every row is built from one layout id and subclasses fill
 * it in convert. onBindViewHolder takes the item at the position, calls convert, then attaches
 * click and long-click handlers to the row's root view that forward to the optional item
 * listeners. The list is held by reference, so callers change it and then call updateList or
 * updateItem. The string, flag and count fields are plain state set by callers for subclasses to
 * read; only setTitleCount also refreshes the list.
 */
package com.norrilin.nnleraylib.lrnative.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mDataList;
    protected String mCurrent;
    protected String strClick;
    protected int mLayoutId;
    boolean isToutiao;
    public int titleCount;
    private MyItemClickListener myItemClickListener=null;
    private MyItemLongClickListener myItemLongClickListener = null;
    /**
     * Fixed at construction; when true onCreateViewHolder passes null rather than the RecyclerView
     * as the parent to BaseViewHolder.get.
     */
    protected boolean isNull = false;//判断是否需要将itemview设为null
    public int lastSort = -1;
    public String lastTime = "";
    private int selectOptions;

    public BaseRecycleViewAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mLayoutId = layoutId;
        // The caller's list is kept, not copied, so its later edits show up after a notify call.
        this.mDataList = datas;
    }

    public BaseRecycleViewAdapter(Context context, int layoutId, List<T> datas, boolean isNull) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mLayoutId = layoutId;
        this.mDataList = datas;
        this.isNull = isNull;
    }

    public String getStrClick() {
        return strClick;
    }

    public void setToutiao(boolean isToutiao){
        this.isToutiao = isToutiao;
    }

    public boolean isToutiao() {
        return isToutiao;
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * 更新列表
     */
    public void updateList(){
        notifyDataSetChanged();

    }

    /**
     * 更新列表中的部分数据
     * @param position position
     */
    public void updateItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseViewHolder holder;
        if (isNull){
            holder = BaseViewHolder.get(mContext, null, mLayoutId);
        }else {
            holder = BaseViewHolder.get(mContext, parent, mLayoutId);
        }
        return holder;
    }


    public abstract void convert(BaseViewHolder holder, T t);

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // The position is below getItemCount, so a null list never reaches this line because the
        // count is then 0.
        T t = mDataList.get(position);
        convert(holder, t);
        //为ItemView设置监听器
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time and the position comes from
                // getAdapterPosition, so a listener set after binding still fires and moved rows
                // report their current index, which is -1 while an update is pending.
                if (myItemClickListener != null)
                    myItemClickListener.onItemClick(holder.getConvertView(), holder.getAdapterPosition());
            }
        });
        // 设置长按监听
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(myItemLongClickListener != null)
                    return myItemLongClickListener.onItemLongClick(holder.getConvertView(), holder.getAdapterPosition());
                // Without a listener the long press is not consumed, so a normal click can still
                // follow.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList==null?0:mDataList.size();
    }

    public void setOnItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener myItemLongClickListener) {
        this.myItemLongClickListener = myItemLongClickListener;
    }

    public void addCurrentStr(String str){
        mCurrent = str;
    }

    public void setStrClick(String strClick) {
        this.strClick = strClick;
    }

    public void setSelectOptions(int selectOptions) {
        this.selectOptions = selectOptions;
    }

    public int getSelectOptions() {
        return selectOptions;
    }

    /***
     * 设置头条title的数量
     */
    public void setTitleCount(int count) {
        // Bound rows pick up the new count only through the full refresh on the next line.
        titleCount = count;
        notifyDataSetChanged();
    }
}
