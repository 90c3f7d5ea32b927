/*
 * Generic RecyclerView adapter that shows a list using one item layout. It creates holders through
 * BaseViewHolder.get and lets subclasses bind one item in convert. On every bind it installs click
 * and long-click listeners that report the holder's current adapter position. The list reference
 * is kept as given, so callers change that list and then call updateList or updateItem.
 */
package valmenex.com.leray.view;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import valmenex.com.leray.index.adapter.MyItemLongClickListener;

public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder>{

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected int mLayoutId;
    protected List<T> mDataList;
    /**
     * When true, holders are created with null passed in place of the parent view.
     */
    protected boolean isNull=false;
    private MyItemClickListener myItemClickListener = null;

    private MyItemLongClickListener myItemLongClickListener = null;
    public BaseRecycleViewAdapter(Context context, int layoutId, List<T> dataList) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mLayoutId = layoutId;
        mDataList = dataList;
    }
   public BaseRecycleViewAdapter(Context context, int layoutId, List<T> dataList,boolean isNull) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mLayoutId = layoutId;
        mDataList = dataList;
        this.isNull=isNull;
    }
    public void updateList(){
        notifyDataSetChanged();
    }
    public void updateItem(int position){
        notifyItemChanged(position);
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = isNull?BaseViewHolder.get(mContext, null, mLayoutId):BaseViewHolder.get(mContext, parent, mLayoutId);
        return viewHolder ;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // Listeners are set again on every bind and read the adapter position at click time, so an
        // item that moves after binding still reports its current index.
        convert(holder, mDataList.get(position));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(holder.getConvertView(), holder.getAdapterPosition());
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (myItemLongClickListener != null) {
                    return myItemLongClickListener.onItemLongClick(holder.getConvertView(), holder.getAdapterPosition());
                }
                // Without a long-click listener the event is left unconsumed.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();
    }
    public abstract void convert(BaseViewHolder holder, T item);
    protected String mCurrent;
    public void setOnItemClickListener(MyItemClickListener listener) {
        myItemClickListener = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        myItemLongClickListener = listener;
    }
    /**
     * Only stores the value in mCurrent; the base class itself never reads it.
     */
    public void addCurrentStr(String current){
        mCurrent=current;
    }

}
