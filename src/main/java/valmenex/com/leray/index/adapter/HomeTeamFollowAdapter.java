/*
 * Renders a horizontal row of tab labels from TabsBean entries. The selected tab shows an
 * underline and a distinct text color, while the others hide the underline. Text size and margins
 * from StyleNumbers are applied once when each holder is created. Clicks go through the listener
 * handed to each holder and report the holder's adapter position.
 */
package valmenex.com.leray.index.adapter;

import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.mainteam.HomeTeamTabsBean;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

public class HomeTeamFollowAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<HomeTeamTabsBean.ListBean.TabsBean> mList;
    /**
     * Passed to each ViewHolder when it is created, so holders keep the listener that was current
     * at that moment.
     */
    private MyItemClickListener listener;
    private int position = 0;

    public HomeTeamFollowAdapter(List<HomeTeamTabsBean.ListBean.TabsBean> list, Context context, MyItemClickListener listener) {
        mList = list;
        mContext = context;
        this.listener = listener;
    }

    /**
     * Shared style values read in the ViewHolder constructor, so the instance must be initialised
     * before the first holder is created.
     */
    private StyleNumbers style = StyleNumbers.getInstance();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = View.inflate(parent.getContext(), R.layout.hometeam_scroll_item, null);
        return new ViewHolder(convertView, listener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.initDatas(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Only changes the adapter's field. Holders created earlier keep the listener they were built
     * with, so set this before the list is first laid out.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    private View.OnClickListener itemClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            listener.onItemClick(v, position);
        }
    };

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView lineShow;
        private TextView tvshow;
        private RelativeLayout layout;
        private MyItemClickListener listener;

        /**
         * Styling happens here rather than in initDatas, so it runs once per holder and not on
         * every bind.
         */
        public ViewHolder(View convertView, MyItemClickListener listener) {
            super(convertView);
            this.listener = listener;
            tvshow = (TextView) convertView.findViewById(R.id.hometeam_scroll_item_tvshow);
            MethodBean_2.setTextViewSize_28(tvshow);
            MethodBean.setViewMarginWithRelative(true, tvshow, 0, style.find_style_70, 0, 0, 0, 0);
            lineShow = (TextView) convertView.findViewById(R.id.hometeam_scroll_item_lines);
            MethodBean.setViewMarginWithRelative(true, lineShow, style.find_style_150, style.find_style_4, 0, 0, 0, 0);
        }

        /**
         * getAdapterPosition is read when the click happens, so the position reflects later
         * insertions or removals. It returns RecyclerView.NO_POSITION (-1) if the item has been
         * removed.
         */
        public void initDatas(HomeTeamTabsBean.ListBean.TabsBean bean) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener)
                        listener.onItemClick(v, getAdapterPosition());
                }
            });
            // Both branches set visibility and color because holders are recycled. Skipping the
            // else branch would leave a previously selected look on an unselected tab.
            if (bean.isClick()) {
                lineShow.setVisibility(View.VISIBLE);
                tvshow.setTextColor(Color.parseColor("#111111"));
            } else {
                lineShow.setVisibility(View.INVISIBLE);
                tvshow.setTextColor(Color.parseColor("#686868"));
            }
            tvshow.setText(bean.getTabName());
        }
    }
}
