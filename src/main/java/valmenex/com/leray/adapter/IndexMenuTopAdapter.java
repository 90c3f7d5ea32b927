/*
 * Shows tab entries as scalable rows. A clicked entry is drawn larger with the highlight colour
 * and background; the others are drawn smaller, with a background chosen by position. The colours
 * and drawables sit in adapter fields that each holder's constructor loads from mContext, and
 * RecyclerView always creates a holder before binding, so onBindViewHolder sees them loaded.
 * Clicks go to the listener captured by each holder, while long clicks go to whatever long-click
 * listener the adapter holds at that moment.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import valmenex.com.leray.index.adapter.MyItemLongClickListener;

public class IndexMenuTopAdapter extends RecyclerView.Adapter{

    private List<IndexTabsBean.DataBean> titles;
    private MyItemClickListener mOnItemClickListener;
    private Context mContext;
    private int isClickColor;       //Item变大是文字的颜色
    private int notClickColor;      //Item 没变大时文字的颜色
    private Drawable  longIsClick;           //Item编程的背景
    private Drawable indexNotClick;         //索引0的item文字背景
    private Drawable otherNotClick;         //索引1.2.3.4... item 文字的背景
    private MyItemLongClickListener mOnItemLongClickListener ;

    /**
     * The context is kept so that holders can resolve colours and drawables from it.
     */
    public IndexMenuTopAdapter(List<IndexTabsBean.DataBean> titles, Context context) {
        this.titles = titles;
        this.mContext = context;
    }

    public void setOnItemClickListener(MyItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setmOnItemLongClickListener(MyItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scalable, parent, false);
        // The click listener passed here stays fixed for this holder; a later
        // setOnItemClickListener call reaches only holders created afterwards.
        return new DefaultViewHolder(view,mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       DefaultViewHolder viewHolder = (DefaultViewHolder) holder ;
        viewHolder.tvTitle.setText(titles.get(position).getTabName());
        // Both branches set size, colour and background, so a recycled holder never keeps stale
        // styling from another row.
        if(titles.get(position).isClick()){
            viewHolder.tvTitle.setTextColor(isClickColor);
            // setTextSize(float) takes scaled pixels (sp), so a clicked tab grows from 16 sp to 18
            // sp.
            viewHolder.tvTitle.setTextSize(18);
            viewHolder.tvTitle.setBackground(longIsClick);
        }else{
            viewHolder.tvTitle.setTextSize(16);
            viewHolder.tvTitle.setTextColor(notClickColor);
            // The background of an unclicked tab depends on its position: with positions 0, 1 and
            // 2 all unclicked, they get the gray border, the white border and the white border.
            if(position == 0){
                viewHolder.tvTitle.setBackground(indexNotClick);
            }else {
                viewHolder.tvTitle.setBackground(otherNotClick);
            }
        }
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

    private class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener ,View.OnLongClickListener{

        MyItemClickListener mOnItemClickListener;

        public TextView tvTitle;//Item text


        public DefaultViewHolder(View itemView,MyItemClickListener mOnItemClickListener) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            //item 变大后文本的颜色
            IndexMenuTopAdapter.this.isClickColor = ContextCompat.getColor(mContext,R.color.color_FFD100);

            // Each new holder writes the same resources again into these shared adapter fields, so
            // the values stay the same no matter how many holders exist.
            IndexMenuTopAdapter.this.notClickColor = ContextCompat.getColor(mContext,R.color.text_707070);
            IndexMenuTopAdapter.this.longIsClick = ContextCompat.getDrawable(mContext,R.drawable.data_scalable_yellow);
            IndexMenuTopAdapter.this.indexNotClick = ContextCompat.getDrawable(mContext,R.drawable.text_border_gray);
            IndexMenuTopAdapter.this.otherNotClick = ContextCompat.getDrawable(mContext,R.drawable.text_border_white);
            tvTitle = (TextView) itemView.findViewById(R.id.tvshow);
            RelativeLayout.LayoutParams mlp = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            // setMargins takes raw pixels, so the 25 on each side is in pixels, not dp, and looks
            // different on screens of different density.
            mlp.setMargins(25,25,25,25);
            tvTitle.setLayoutParams(mlp);
            this.mOnItemClickListener = mOnItemClickListener;
        }
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition can be NO_POSITION (-1) during adapter updates, and that
                // value is passed on unchanged.
                mOnItemClickListener.onItemClick(v,getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Unlike the click listener, this one is read from the adapter at the time of the
            // press, so setmOnItemLongClickListener also takes effect on existing rows.
            if(IndexMenuTopAdapter.this.mOnItemLongClickListener != null){
                IndexMenuTopAdapter.this.mOnItemLongClickListener.onItemLongClick(v,getAdapterPosition());
            }
            // Returning false marks the long press as unhandled, so when the finger lifts Android
            // still performs the normal click and onClick runs as well.
            return false;
        }
    }
}
