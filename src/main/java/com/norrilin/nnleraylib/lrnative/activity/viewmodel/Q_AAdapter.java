/*
 * Binds a list of DisplayDatas to RecyclerView rows inflated from q_alayout, one
 * InformationViewHodler per row. The adapter keeps only the list and Context from the constructor.
 * The holder looks up its views once, fills them in setDatas on each bind, and keeps the bound
 * item. A tap hands that item to OperationManagementTools.jumpToView and then re-binds the row
 * through notifyItemChanged, so setDatas runs again and re-applies the click colour from isCLick.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.LeyuViewHolder;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LoadImageWithZip;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class Q_AAdapter
        extends RecyclerView.Adapter {

    /**
     * Kept by reference, so getItemCount and binding always read the caller's current list.
     */
    private List<DisplayDatas> mDatas;
    private Context mContext;

    public Q_AAdapter(Context context, List<DisplayDatas> mDatas) {
        mContext = context;
        this.mDatas = mDatas;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the XML root's layout params are not resolved against
        // the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.q_alayout, null);
        // The adapter's Context, not the parent's, goes to the holder and is later used for click
        // colour and navigation.
        return new InformationViewHodler(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InformationViewHodler hodler = (InformationViewHodler) holder;
        if (position <= mDatas.size()) {
            hodler.setDatas(mDatas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public class InformationViewHodler extends LeyuViewHolder implements View.OnClickListener {

        LRTextView title;
        LRTextView comment;
        LRImageView image;
        LRTextView type01;
        LRTextView type02;
        private View mainView;
        /**
         * Last item bound to this holder. It is null until the first setDatas, which is why
         * onClick checks it.
         */
        private DisplayDatas dataBean;

        public InformationViewHodler(View view, Context context) {
            super(view, context);
            initView(view);
            // The whole row is the tap target, handled by this holder's onClick.
            view.setOnClickListener(this);
        }

        public void initView(View view) {
            mainView = view;
            title = view.findViewById(R.id.news_title);
            image = view.findViewById(R.id.news_icon);
            comment = view.findViewById(R.id.new_comment);
            type01 = view.findViewById(R.id.conment_type01);
            type02 = view.findViewById(R.id.conment_type02);
            // Done once per holder rather than per bind, since this spacing does not depend on the
            // item.
            MethodBean.setViewMarginWithRelative(false, comment, 0, 0, MethodBean.calWidth(16), MethodBean.calWidth(20), 0, MethodBean.calWidth(20));
        }

        public void setDatas(DisplayDatas dataBean) {
            // Every bind records the item through CacheManager, so scrolling a row back into view
            // saves it again.
            CacheManager.saveIndexItemModel(dataBean);
            // Set on each bind because a recycled holder would otherwise keep the colour of the
            // previous item.
            OperationManagementTools.changeClickColor(mContext, dataBean.isCLick(), title);
            // Stored so onClick acts on the item currently shown, not the one bound first.
            this.dataBean = dataBean;
            title.setClickWeb(true);
            title.setText(dataBean.getTitle());
            title.setLinlClick(mainView);
            LoadImageWithZip.loadImageUrlByDisplayType(image, dataBean.getIconUrl(), 12);
            // The count is concatenated with a fixed suffix, e.g. a count of 5 becomes "5"
            // followed by that suffix.
            comment.setText(dataBean.getAnswerCount() + "回答");
            // Both tag views are reset on every bind, because a recycled holder may still show
            // tags from an earlier row.
            if (dataBean.getTags() == null || dataBean.getTags().size() == 0) {
                type01.setVisibility(View.GONE);
                type02.setVisibility(View.GONE);
            } else {
                int size = dataBean.getTags().size();
                // One tag shows one view; two or more show the first two tags.
                switch (size) {
                    case 0:
                        type01.setVisibility(View.GONE);
                        type02.setVisibility(View.GONE);
                        break;
                    case 1:
                        type01.setVisibility(View.VISIBLE);
                        type01.setText(dataBean.getTags().get(0));
                        type02.setVisibility(View.GONE);
                        break;
                    default:
                        type01.setVisibility(View.VISIBLE);
                        type02.setVisibility(View.VISIBLE);
                        type01.setText(dataBean.getTags().get(0));
                        type02.setText(dataBean.getTags().get(1));
                        break;
                }
            }
        }

        @Override
        public void onClick(View view) {
            if (dataBean != null) {
                OperationManagementTools.jumpToView(mContext, dataBean, Q_AAdapter.this);
                // Position is read at tap time, so it reflects inserts or removals made after the
                // bind.
                int position = getAdapterPosition();
                notifyItemChanged(position);
            }
        }
    }
}
