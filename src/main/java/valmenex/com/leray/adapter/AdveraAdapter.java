/*
 * Shows DisplayDatas entries as rows with a title and an icon, coloring the title by whether the
 * item was already clicked. setDatas caches the item and colors the title from isCLick. onClick
 * navigates, flips the click status and rebinds the row with notifyItemChanged so the new color
 * appears. It then stores the item with its act value through CacheManager.saveToSql.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.modulemanagefactory.LeyuViewHolder;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;

//通用廣告
public class AdveraAdapter extends RecyclerView.Adapter {
    private List<DisplayDatas> mDatas;
    private Context mContext;

    public AdveraAdapter(List<DisplayDatas> mDatas, Context context) {
        this.mDatas = mDatas;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.smallandverlayout, null);
        InformationViewHodler viewHodler = new InformationViewHodler(view,mContext);

        return viewHodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InformationViewHodler hodler = (InformationViewHodler) holder;
        if (position <= mDatas.size())
            hodler.setDatas(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list must be non-null when the adapter is created.
        return mDatas.size();
    }

    public class InformationViewHodler extends LeyuViewHolder implements View.OnClickListener {
        TextView title;
        NaImageView image;
        private DisplayDatas dataBean;
        public InformationViewHodler(View itemView, Context context) {
            super(itemView,context);
            initView(itemView);
        }

        public void initView(View v) {
            v.setOnClickListener(this);
            title = (TextView) v.findViewById(R.id.news_title);
            image = (NaImageView) v.findViewById(R.id.news_icon);
        }



        public void setDatas(DisplayDatas bean) {
            CacheManager.saveIndexItemModel(bean);
            // The title color comes from isCLick. onClick changes that flag through
            // changeItemClickStatus before the row is rebound.
            OperationManagementTools.changeClickColor(mContext, bean.isCLick(), title);
            dataBean = bean;
            title.setText(dataBean.getTitle());
            image.loadImageQuickly(dataBean.getIconUrl());
        }

        @Override
        public void onClick(View view) {
            // dataBean stays null until the first setDatas call, so a click before then does
            // nothing.
            if (dataBean != null) {
                OperationManagementTools.jumpToView(mContext, dataBean);
                CacheManager.changeItemClickStatus(dataBean);
                //刷新当前条目以显示已点击的状态
                int position = getAdapterPosition();
                // Rebinding runs setDatas again, which reapplies the click color and saves the
                // item to the index cache again.
                notifyItemChanged(position);
                CacheManager.saveToSql(mContext, dataBean,dataBean.getAct());
            }
        }
    }
}
