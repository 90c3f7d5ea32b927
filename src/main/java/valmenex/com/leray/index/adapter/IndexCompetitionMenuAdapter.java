/*
 * Shows a list of DisplayDatas as rows of a swipe-menu RecyclerView, each with a title and a round
 * icon. onCreateContentView inflates the row layout, onCompatCreateViewHolder wraps it in a
 * DefaultViewHolder, and each bind hands the row's item to initData. A tap on the row sends the
 * bound item to OperationManagementTools.jumpToView.
 */
package valmenex.com.leray.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.norrilin.nnleraylib.view.NaImageView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.modulemanagefactory.LeyuViewHolder;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;

/**
 * 首页圆形图标
 */

public class IndexCompetitionMenuAdapter extends SwipeMenuAdapter<IndexCompetitionMenuAdapter.DefaultViewHolder> {

    private List<DisplayDatas> menuList;
    private Context mContext;
    public IndexCompetitionMenuAdapter(Context context, List<DisplayDatas> menuList){
        this.menuList = menuList;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return menuList == null ? 0 : menuList.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.indexrv_menuitem, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView,mContext);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // Runs for every bind, including rebinds while scrolling, so initData and its cache call
        // repeat for the same item.
        holder.initData(menuList.get(position));
    }


    class DefaultViewHolder extends LeyuViewHolder implements View.OnClickListener {
        private TextView menuItem;
        private NaImageView ivMenuIcon;
        private DisplayDatas dataBean;

        public DefaultViewHolder(View itemView, Context context) {
            super(itemView, context);

            // The whole row is the click target, not just the icon or title.
            itemView.setOnClickListener(this);
            menuItem = (TextView) itemView.findViewById(R.id.menuItem);
            ivMenuIcon = (NaImageView) itemView.findViewById(R.id.ivMenuIcon);
        }

        @Override
        public void onClick(View view) {
            // An act of 0 is replaced with 22 before the jump. This changes the shared
            // DisplayDatas object, so later clicks and binds of the same item see 22.
            if(dataBean.getAct() == 0){
                dataBean.setAct(22);
            }

            OperationManagementTools.jumpToView(mContext,dataBean);
        }

        public void initData(DisplayDatas dataBean) {
            // The item is stored through CacheManager.saveIndexItemModel on each bind, before the
            // holder keeps it for onClick.
            CacheManager.saveIndexItemModel(dataBean);
            this.dataBean = dataBean;
            dataBean.getTitle();
            menuItem.setText(dataBean.getTitle());
            // Falls back to R.drawable.nodata and crops the image to fill the round view.
            ivMenuIcon.loadRoundImageWithDefault(dataBean.getIconUrl(), R.drawable.nodata, ScalingUtils.ScaleType.CENTER_CROP);
        }
    }
}
