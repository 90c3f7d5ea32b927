/*
 * Shows a row of tab labels in a RecyclerView, one item per IndexTabsBean.DataBean. Each holder
 * sizes its label and indicator once at creation. On every bind it applies either the selected
 * look (darker color, size-36 text, visible indicator) or the unselected look, chosen by the
 * item's isClick flag. Clicks only report the current adapter position to the listener given to
 * setOnItemClickListener. The adapter never changes isClick itself, so the caller must update the
 * flags and refresh the adapter.
 */
package valmenex.com.leray.my.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

import valmenex.com.leray.R;

public class DataTabAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private List<IndexTabsBean.DataBean> mTabList;
    private MyItemClickListener onItemClickListener;

    public DataTabAdapter(BaseActivity activity, List<IndexTabsBean.DataBean> list){
        this.mContext = activity;
        this.mTabList = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout params from the XML are not applied.
        View view = View.inflate(mContext, R.layout.data_tabitem, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).initData(mTabList.get(position));
    }

    @Override
    public int getItemCount() {
        return mTabList.size();
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        private final LRTextView tvItem;

        private final LRTextView tvColor;

        /**
         * Both colors are resolved once per holder and reused on every bind.
         */
        private final int notClickColor;
        private final int isClickColor;

        public ViewHolder(View itemView) {
            super(itemView);
            notClickColor = ContextCompat.getColor(mContext, R.color.color_535353);
            isClickColor = ContextCompat.getColor(mContext, R.color.color_222222);
            tvItem = (LRTextView) itemView.findViewById(R.id.itemTab);
            MethodBean.setViewMarginWithRelative(false,tvItem,0,0,0,0, MethodBean.calWidth(32),0);
            tvColor = (LRTextView) itemView.findViewById(R.id.item_color);
            // The cast requires item_color to sit inside a RelativeLayout in data_tabitem.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvColor.getLayoutParams();
            params.height = StyleNumbers.getInstance().DP_2_5;
            params.width = StyleNumbers.getInstance().DP_15;
            tvColor.setLayoutParams(params);
        }


        public void initData(final IndexTabsBean.DataBean dataTabs){

            // A new listener is set on each bind. The listener field is read at click time, so one
            // set after binding still takes effect.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener!=null){
                        // getAdapterPosition is read when the click happens, not captured at bind
                        // time, so it stays right after items shift.
                        onItemClickListener.onItemClick(itemView,getAdapterPosition());
                    }
                }
            });
            tvItem.setText(dataTabs.getTabName());
            // Each branch sets color, size and indicator visibility, so a recycled holder never
            // keeps the previous tab's look.
            if(dataTabs.isClick()){
                tvItem.setTextColor(isClickColor);
                MethodBean.setTextViewSize_36(tvItem);
                tvColor.setVisibility(View.VISIBLE);
            }else {
                MethodBean.setTextViewSize_32(tvItem);
                tvItem.setTextColor(notClickColor);
                tvColor.setVisibility(View.INVISIBLE);
            }
        }
    }


    public void setOnItemClickListener(MyItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MyItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }



}
