/*
 * Lists tab entries in a swipe-menu RecyclerView: the library asks onCreateContentView for the row
 * body and onCompatCreateViewHolder for the holder that wraps it. Each holder takes the click
 * listener that is current when it is created and forwards row clicks with their position.
 * Followed entries are drawn green and disabled; all others are drawn grey and enabled.
 */
package valmenex.com.leray.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;

public class IndexMenuBottomAdapter extends SwipeMenuAdapter<IndexMenuBottomAdapter.DefaultViewHolder> {

    private List<IndexTabsBean.DataBean> titles;
    private MyItemClickListener mOnItemClickListener;

    public IndexMenuBottomAdapter(List<IndexTabsBean.DataBean> titles) {
        this.titles = titles;
    }

    public void setOnItemClickListener(MyItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        DefaultViewHolder holder = new DefaultViewHolder(realContentView);
        // The listener is copied into the holder at creation, so a later setOnItemClickListener
        // call does not reach holders that already exist.
        holder.mOnItemClickListener = mOnItemClickListener;
        return holder;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        holder.setData(titles.get(position));
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyItemClickListener mOnItemClickListener;

        TextView tvTitle;

        public DefaultViewHolder(View itemView) {
            super(itemView);

            // Every row listens for clicks, but Android does not deliver clicks to a disabled
            // view, so only rows for unfollowed entries reach onClick.
            itemView.setOnClickListener(this);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }

        public void setData(IndexTabsBean.DataBean title) {
            if(title.isFollow()){
                tvTitle.setBackgroundColor(Color.GREEN);
                // Followed rows are disabled; rows that are not followed are enabled again, so a
                // recycled holder that once showed a followed item becomes clickable.
                itemView.setEnabled(false);
            }else{
                tvTitle.setBackgroundColor(Color.GRAY);
                itemView.setEnabled(true);
            }
            tvTitle.setText(title.getTabName());
        }

        @Override
        public void onClick(View v) {
            // This null check covers holders that were created before any listener was set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v,getPosition());
            }
        }
    }
}
