/*
 * Shows team logos as items in a RecyclerView and marks the selected entry with a rounded
 * background. Clicks on an item's top layout are sent to the given listener with the item's
 * current adapter position. Selection state comes from each ListBean's isClick flag at bind time.
 */
package valmenex.com.leray.index.adapter;

import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.mainteam.HomeTeamTabsBean;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;

public class HomeTeamRvAdapter extends RecyclerView.Adapter {
    private List<HomeTeamTabsBean.ListBean> mList;
    private Context mContext;
    /**
     * Only the most recently created holder is kept here. Binding uses the holder argument
     * instead.
     */
    private ViewHolder holder;
    private MyItemClickListener clickListener;
    private StyleNumbers style = StyleNumbers.getInstance();

    public HomeTeamRvAdapter(List<HomeTeamTabsBean.ListBean> mList, Context mContext, MyItemClickListener myItemClickListener) {
        this.mList = mList;
        this.mContext = mContext;
        this.clickListener = myItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = View.inflate(parent.getContext(), R.layout.leaflets, null);
        holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Binding is skipped when the list is null. getItemCount, however, calls size() without
        // that check.
        if (null != mList) {
            viewHolder.initDatas(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private final NaImageView imgshow;
        private RelativeLayout topLayout;
        private RelativeLayout layout_Image;

        public ViewHolder(View convertView) {
            super(convertView);
            imgshow = (NaImageView) convertView.findViewById(R.id.top_imgshow);
            topLayout = (RelativeLayout) convertView.findViewById(R.id.top_layout);
            layout_Image = (RelativeLayout) convertView.findViewById(R.id.layout_Image);
        }

        public void initDatas(HomeTeamTabsBean.ListBean bean) {
            // Only topLayout receives the click, not the whole item view. getAdapterPosition is
            // read at click time and gives -1 if the item has been removed.
            topLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != clickListener)
                        clickListener.onItemClick(v, getAdapterPosition());
                }
            });

            // Passes the logo and R.drawable.default_head to the image view's round-image loader.
            imgshow.loadRoundImageWithDefault(bean.getLogo(), R.drawable.default_head);
            if (bean.isClick()) {
                layout_Image.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_hometeam_radius));
            } else {
                // The background is cleared explicitly because holders are recycled. Otherwise a
                // row that was once selected would keep the highlight.
                layout_Image.setBackground(null);
            }
        }
    }
}
