/*
 * Renders a row of tab labels from a list of tab beans and styles each one as selected or not by
 * its isClick flag. The adapter gives its current click listener to each holder when the holder is
 * created, and the holder forwards taps with the adapter position. So setItemClickListener has to
 * be called before the RecyclerView creates its holders, or those holders get no click handling.
 * The list is held by reference and must be non-null, since getItemCount reads its size directly.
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
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

public class LiveDetailTabAdapter extends RecyclerView.Adapter {

    private List<IndexTabsBean.DataBean> list;
    private LayoutInflater inflater;
    private final Context mContext;
    private MyItemClickListener listener;
    /**
     * Holds only the most recently created holder; each onCreateViewHolder overwrites it.
     */
    private ViewHodler hodler;
    private StyleNumbers style=StyleNumbers.getInstance();

    public LiveDetailTabAdapter(Context mContext, List<IndexTabsBean.DataBean> list) {
        this.list = list;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's layout_ attributes from the XML, so the
        // RecyclerView's layout manager supplies the item's layout params.
        View view = inflater.inflate(R.layout.liv_tab_item, null);
        hodler = new ViewHodler(view,listener);
        return hodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHodler) holder).initData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MyItemClickListener itemClickListener;
        private RelativeLayout rlLiveTabRoot;
        public TextView item,itemColor;

        public ViewHodler(View view, MyItemClickListener itemClickListener) {
            super(view);
            item= (TextView) view.findViewById(R.id.itemTab);
           // Starts at the unselected text size; initData switches between size 26 and 28 on each
           // bind.
           MethodBean_2.setTextViewSize_26(item);
            itemColor= (TextView) view.findViewById(R.id.item_color);
            rlLiveTabRoot= (RelativeLayout) view.findViewById(R.id.rlLiveTabRoot);
            this.itemClickListener = itemClickListener;
            // A null listener here means this row never becomes clickable, even if
            // setItemClickListener is called later.
            if (itemClickListener != null) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            itemClickListener.onItemClick(v, getAdapterPosition());
        }


        public void initData(IndexTabsBean.DataBean dataBean){
            // A selected tab gets black, larger text and a visible colored indicator. The
            // unselected branch resets all three, which matters because holders are recycled
            // between selected and unselected tabs.
            if (dataBean.isClick()) {
                item.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                MethodBean_2.setTextViewSize_28(item);
                itemColor.setVisibility(View.VISIBLE);
                itemColor.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FFD101));
            } else {
                MethodBean_2.setTextViewSize_26(item);
                item.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                // INVISIBLE rather than GONE keeps the indicator's space, so the tab's layout does
                // not shift when the selection changes.
                itemColor.setVisibility(View.INVISIBLE);
            }
            item.setText(dataBean.getTabName());
        }

    }

    public void setItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }


}
