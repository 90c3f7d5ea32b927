/*
 * Binds DisplayDatas news items to a RecyclerView as rows with an icon, author nickname, title and
 * comment count. setDatas caches each item and colours the title by its clicked state; a tap opens
 * the item, updates its clicked state in CacheManager, redraws the row so the new colour shows,
 * and saves it to SQL with its act value.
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
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray_new.cachepack.CacheManager;
import valmenex.com.leray_new.modulemanagefactory.LeyuViewHolder;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

/**
 * PackageName : valmenex.com.leray.adapter
 */
public class EquipmentRvAdapter extends RecyclerView.Adapter {
    private List<DisplayDatas> mDatas;
    private Context mContext;

    public EquipmentRvAdapter(Context context, List<DisplayDatas> mDatas) {
        this.mDatas = mDatas;
        this.mContext = context;
    }
    @Override
    public int getItemCount() {
        // mDatas must be non-null; its size is read without a check.
        return mDatas.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.equipmentlayout, null);
        return new InformationViewHodler(view,mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InformationViewHodler hodler = (InformationViewHodler) holder;
        if (position <= mDatas.size()){
            hodler.setDatas(mDatas.get(position));
        }
    }
    public class InformationViewHodler extends LeyuViewHolder implements View.OnClickListener {
        private DisplayDatas dataBean;
        NaImageView image;
        TextView name;
        TextView title;
        TextView type01;
        TextView type02;
        TextView comment;
        NaImageView ivReview;

        public InformationViewHodler(View itemView, Context context) {
            super(itemView, context);
            initView(itemView);
        }
        public void initView(View view){
            view.setOnClickListener(this);
            name = (TextView) view.findViewById(R.id.name);
            title = (TextView) view.findViewById(R.id.news_title);
            image = (NaImageView) view.findViewById(R.id.news_icon);
            comment = (TextView)view.findViewById(R.id.new_comment);
            MethodBean_2.setTextViewSize_20(comment);
            // itemView is the view passed to super, so this lookup reads the same layout as the
            // others.
            ivReview = (NaImageView)itemView.findViewById(R.id.review);
            MethodBean.setViewMarginWithRelative(true,ivReview, StyleNumbers.getInstance().index_comment_25,StyleNumbers.getInstance().index_comment_26,0,MethodBean.calWidth(20),0,MethodBean.calWidth(20));
        }

        public void setDatas(DisplayDatas dataBean){
            CacheManager.saveIndexItemModel(dataBean);
            // The title colour follows isCLick on every bind, which is how the notifyItemChanged
            // in onClick recolours a tapped row.
            OperationManagementTools.changeClickColor(mContext,dataBean.isCLick(),title);
            this.dataBean = dataBean;
            if (dataBean.getUser() != null){
                name.setText(dataBean.getUser().getNickname());
            }
            title.setText(dataBean.getTitle());
            image.loadImageQuickly(dataBean.getIconUrl());
            // A count of exactly "0" hides the count text with INVISIBLE, keeping its space; the
            // review icon stays visible.
            if (dataBean.getComments().equals("0")) {
                comment.setVisibility(View.INVISIBLE);
            } else {
                comment.setText(dataBean.getComments());
                comment.setVisibility(View.VISIBLE);
            }
        }
        @Override
        public void onClick(View v) {
            // A row tapped before its first setDatas does nothing.
            if (dataBean != null){
                OperationManagementTools.jumpToView(mContext,dataBean);
                CacheManager.changeItemClickStatus(dataBean);
                // notifyItemChanged makes RecyclerView rebind this row, and setDatas then re-reads
                // the click state and recolours the title.
                int position = getAdapterPosition();
                notifyItemChanged(position);
                CacheManager.saveToSql(mContext,dataBean,dataBean.getAct());
            }
        }
    }
}
