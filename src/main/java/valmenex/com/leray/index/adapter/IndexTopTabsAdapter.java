/*
 * Renders a row of tabs from IndexTabsBean.DataBean items. Each tab's isClick flag picks its text
 * size and whether its underline is visible. Two lists can feed the adapter: mList, or listNormal
 * when isNormal is true. Nothing in this class assigns isNormal or listNormal, so counting and
 * binding use mList. A tap rebinds every tab and then reports the tapped position to the listener.
 */
package valmenex.com.leray.index.adapter;

import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray_new.util.MethodBean_2;

public class IndexTopTabsAdapter extends RecyclerView.Adapter {

    private final Context context;
    private List<IndexTabsBean.DataBean> mList;
    private MyItemClickListener listener;
    /**
     * Holds only the most recently created holder; each onCreateViewHolder call overwrites it.
     */
    private ViewHodler hodler;

    /**
     * These defaults are replaced in the constructor by dp-based pixel sizes.
     */
    private int lineWidth = 28;
    private int lineHeigt = 6;
    private int isClickLine,notClickLine;








    public IndexTopTabsAdapter(Context context, List<IndexTabsBean.DataBean> list) {
        this.mList = list;
        this.context = context;

        // Both colors read the same resource, tab_isclick. Selected and unselected tabs therefore
        // differ only in text size and underline visibility.
        isClickLine = ContextCompat.getColor(context, R.color.tab_isclick);
        notClickLine = ContextCompat.getColor(context, R.color.tab_isclick);
        // The underline is 2.5dp tall and 14dp wide. MethodBean.dip2px converts these to pixels
        // for the device.
        lineHeigt = MethodBean.dip2px(context,2.5f);
        lineWidth = MethodBean.dip2px(context,14);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_* attributes on the root of index_tab_item
        // are not applied.
        View view  = View.inflate(context, R.layout.index_tab_item,null);
        // The listener is captured when the holder is created. setOnItemClickListener must
        // therefore run before the first holders are made, or those rows get no click handler.
        hodler = new ViewHodler(view,listener);
        return hodler;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHodler hodler = (ViewHodler) holder;
        if(isNormal){//全部分类标签
            hodler.itemColor.setBackgroundColor(ContextCompat.getColor(context,R.color.black));
            hodler.item.setText(listNormal.get(position).getTabName());
            if(listNormal.get(position).isClick()){
                hodler.item.setTextColor(isClickLine);
                MethodBean_2.setTextViewSize_36(hodler.item);
                hodler.itemColor.setVisibility(View.VISIBLE);
            }else {
                MethodBean_2.setTextViewSize_32(hodler.item);
                hodler.item.setTextColor(notClickLine);
                hodler.itemColor.setVisibility(View.INVISIBLE);
            }
        }else {
            hodler.item.setText(mList.get(position).getTabName());
            if(mList.get(position).isClick()){
                hodler.item.setTextColor(isClickLine);
                MethodBean_2.setTextViewSize_36(hodler.item);
                hodler.itemColor.setVisibility(View.VISIBLE);
            }else {
                MethodBean_2.setTextViewSize_32(hodler.item);
                hodler.item.setTextColor(notClickLine);
                hodler.itemColor.setVisibility(View.INVISIBLE);
            }
        }
        // Stores the bound position so onClick reports the row as it is now, not as it was when
        // the holder was created.
        hodler.currentPos = position;
    }



    @Override
    public int getItemCount() {
        // Must count the same list that onBindViewHolder reads, or binding would index past its
        // end.
        return isNormal ? listNormal.size() : mList.size();
    }


    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView item;
        private TextView itemColor;//下面的横线
        private int currentPos = 0;
        private MyItemClickListener itemClickListener;
        public ViewHodler(View itemView, MyItemClickListener listener) {
            super(itemView);
            item = (TextView) itemView.findViewById(R.id.itemTab);
            if(!isNormal){
                // Margin adjustment through MethodBean that applies only in the mList mode.
                MethodBean.setViewMarginWithRelative(false,item,0,0,MethodBean.calWidth(0),0,MethodBean.calWidth(0),0);
            }
            itemColor = (TextView) itemView.findViewById(R.id.item_color);
            // This cast requires item_color to sit inside a RelativeLayout in index_tab_item; any
            // other parent throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemColor.getLayoutParams();
            layoutParams.height = lineHeigt;
            layoutParams.width = lineWidth;
            itemColor.setLayoutParams(layoutParams);

            this.itemClickListener = listener;
            // The click handler is attached only when a listener exists, so onClick can call it
            // without a null check.
            if (itemClickListener != null) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
                // notifyDataSetChanged only schedules a rebind for the next layout pass. Any
                // isClick changes the listener makes inside onItemClick still appear when the tabs
                // redraw.
                notifyDataSetChanged();
                itemClickListener.onItemClick(v, currentPos);
        }
    }




    /*-----------------还有更多标签-------------------*/

    private boolean isNormal = false;
    private List<IndexTabsBean.DataBean> listNormal;

}
