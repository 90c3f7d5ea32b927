/*
 * Feeds a ListView with search results, where each row shows a round icon and a name from one data
 * entry. The adapter keeps the caller's list itself, so the caller changes that list and then
 * calls updateList to redraw.
 */
package valmenex.com.leray.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.bean.CircleSearchBean;

/**
 * funcatuon：球圈搜索
 */
public class CircleSearchLVAdapter extends BaseAdapter {
    private Context mContext;
    private List<CircleSearchBean.DataBean> dataList;//数据

    /**
     * Stores the reference without copying it; a null list is allowed and shows no rows.
     */
    public CircleSearchLVAdapter(Context context, List<CircleSearchBean.DataBean> searchList) {
        this.mContext=context;
        this.dataList=searchList;
    }



    public void updateList(){
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows nothing instead of failing.
        if (dataList==null){
            return 0;
        }else {
            return dataList.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View conView, ViewGroup viewGroup) {
        CircleSearchViewHolder holder;
        // Inflates the row and caches its two views in a tag holder only for new rows; recycled
        // rows reuse the holder, and both fields are rebound every time, so no old data remains.
        if (conView==null){
            conView=View.inflate(mContext,R.layout.item_circlesearch,null);
            holder=new CircleSearchViewHolder();
            holder.ivCircleSearchHead=(LRImageView)conView.findViewById(R.id.ivCircleSearchHead);
            holder.tvCircleSearchName=(LRTextView)conView.findViewById(R.id.tvCircleSearchName);
            conView.setTag(holder);
        }else{
            holder=(CircleSearchViewHolder)conView.getTag();
        }
        holder.ivCircleSearchHead.loadRoundImageQuickly(dataList.get(i).getIcon());
        holder.tvCircleSearchName.setText(dataList.get(i).getName());
        return conView;
    }

    private class CircleSearchViewHolder{
        private LRImageView ivCircleSearchHead;
        private LRTextView tvCircleSearchName;
    }
}
