/*
 * Shows a row of tab names and marks each tab by whether its DataBean is selected. A selected tab
 * gets black, larger text and a visible yellow bar under it. Other tabs get grey, smaller text
 * with the bar hidden. Taps go to the MyItemClickListener with the row position, and each holder
 * receives the listener when it is created.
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

public class IntellHlistviewAdapter extends RecyclerView.Adapter{

    private List<IndexTabsBean.DataBean> list;

    private LayoutInflater inflater;
    private MyItemClickListener listener;
    /**
     * Holds only the most recently created holder, because each onCreateViewHolder overwrites it.
     */
    private ViewHodler hodler;
    private int paddingRight = 0;
    private final Context mContext;

    public IntellHlistviewAdapter(Context context, List<IndexTabsBean.DataBean> list, int paddingRight) {
        this.list = list;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.paddingRight = paddingRight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView =  inflater.inflate(R.layout.data_tabitem, null);
        hodler = new ViewHodler(convertView, listener);
        return hodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHodler)holder).initData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only holders created after this call receive the listener, so set it before the list is
     * first laid out.
     */
    public void setItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView item;
        public TextView itemColor;
        private MyItemClickListener itemClickListener;

        public ViewHodler(View itemView, MyItemClickListener itemClickListener) {
            super(itemView);

            item = (TextView) itemView.findViewById(R.id.itemTab);
            itemColor = (TextView) itemView.findViewById(R.id.item_color);

            // The margin is scaled with calWidth, so the spacing follows the screen width.
            MethodBean.setViewMarginWithRelative(false,item,0,0,0,0, MethodBean.calWidth(68),0);

            // The bar under the tab is sized once here to 48 by 4 scaled units, by rewriting the
            // RelativeLayout params of item_color.
            int height = MethodBean.calWidth(4);
            int width = MethodBean.calWidth(48);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemColor.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            itemColor.setLayoutParams(layoutParams);

            this.itemClickListener = itemClickListener;
            // The click handler is attached only when a listener exists, which lets onClick call
            // it without a null check.
            if(this.itemClickListener != null) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's position at the moment of the tap, not the
            // position it was bound at.
            itemClickListener.onItemClick(v, getAdapterPosition());
        }

        public void initData(IndexTabsBean.DataBean bean) {

            // Both branches set color, size and bar visibility, so a recycled holder never keeps
            // the look of a tab bound to it earlier.
            if(bean.isClick()) {
                item.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                MethodBean_2.setTextViewSize_28(item);
                itemColor.setVisibility(View.VISIBLE);
                // The bar color is set only for a selected tab. In the other branch the bar is
                // hidden, so its old color never shows.
                itemColor.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_FFD101));
            }else {
                MethodBean_2.setTextViewSize_26(item);
                item.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
                itemColor.setVisibility(View.INVISIBLE);
            }
            item.setText(bean.getTabName());
        }
    }
}
