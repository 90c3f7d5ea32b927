/*
 * Renders tabs from tab entries, each with a label and a colour bar beneath it. The constructor
 * works out the bar size in pixels once, and each holder sizes its bar from those fields when it
 * is created. Binding reads each entry's click flag: a flagged tab gets black text and a visible
 * bar, others get color_666666 text and a hidden bar. Clicks reach the listener only if it was set
 * before the holder was made, because each holder captures the listener at creation.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import valmenex.com.leray_new.util.MethodBean_2;

public class IndexMatchTabAdapter extends RecyclerView.Adapter{
    private MyItemClickListener listener ;
    private List<IndexTabsBean.DataBean> list ;
    private IndexMatchTabAdapter.ViewHodler hodler;
    private final Context mContext;
    private LayoutInflater inflater;
    /**
     * These defaults are replaced in the constructor before any holder can read them.
     */
    private int lineWidth = 28;
    private int lineHeigt = 6;

    public IndexMatchTabAdapter(Context context, List<IndexTabsBean.DataBean> list){
        this.list = list;
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        // Holders copy these two fields into the bar's layout parameters, so both must be set
        // before onCreateViewHolder runs.
        lineHeigt = MethodBean.dip2px(context,2);
        lineWidth = MethodBean.calWidth(20);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.index_tab_item,null);
        hodler = new IndexMatchTabAdapter.ViewHodler(view,listener);
        return hodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IndexMatchTabAdapter.ViewHodler hodler = (IndexMatchTabAdapter.ViewHodler) holder;
        hodler.initData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setItemClickListener(MyItemClickListener listener){
        this.listener = listener;
    }
    public class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener{
        private MyItemClickListener itemClickListener;
        /** item tab*/
        public TextView item;
        /** item 下面的颜色条*/
        public TextView itemColor;
        private RelativeLayout rlLiveTabRoot ;
        public ViewHodler(View view,MyItemClickListener itemClickListener){
            super(view);
            item = (TextView) view.findViewById(R.id.itemTab);

            // 设置字体大小
            itemColor = (TextView)view.findViewById(R.id.item_color);
            MethodBean_2.setTextViewSize_26(item);
            // The cast holds only while item_color sits directly inside a RelativeLayout in
            // index_tab_item; otherwise this throws ClassCastException.
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) itemColor.getLayoutParams(); // 取控件textView当前的布局参数
            linearParams.height = lineHeigt;// 获取底部线的高度
            linearParams.width = lineWidth; // 获取底部线的长度
            // A gap of 6 dp, converted through dip2px, separates the bar from the label.
            linearParams.topMargin = MethodBean.dip2px(mContext,6) ;
            itemColor.setLayoutParams(linearParams);
            this.itemClickListener = itemClickListener;
            if(this.itemClickListener != null){
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) while the adapter is updating, and the
            // listener receives that value unchanged.
            itemClickListener.onItemClick(view,getAdapterPosition());
        }

        public void initData(IndexTabsBean.DataBean bean) {
            // Unflagged tabs keep their bar INVISIBLE rather than GONE, so the bar still takes up
            // space and every tab has the same height whether flagged or not.
            if(bean.isClick()){
                item.setTextColor(ContextCompat.getColor(mContext,R.color.black));
                itemColor.setVisibility(View.VISIBLE);
                itemColor.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_FFD101));
            }else{
                item.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
                itemColor.setVisibility(View.INVISIBLE);
            }
            item.setText(bean.getTabName());
        }
    }

}
