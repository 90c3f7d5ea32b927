/*
 * Binds a list of DisplayDatas to column rows showing the user's nickname and avatar. Each holder
 * keeps the item it last bound; a tap on the row passes that item and this adapter to
 * OperationManagementTools.jumpToView, then rebinds the tapped row.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.lrnative.adapter.LeyuViewHolder;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class ColumnAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference from the constructor; getItemCount reads its size directly.
     */
    private List<DisplayDatas> mData;

    private Context mContext;

    public ColumnAdapter(Context mContext, List<DisplayDatas> mData){
        this.mData = mData;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null root, so the layout params on the layout's root element are not
        // applied by inflate.
        View view = View.inflate(viewGroup.getContext(), R.layout.column_itemlayout,null);

        AnswerViewHodler hodler = new AnswerViewHodler(view,mContext);
        return hodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AnswerViewHodler hodler = (AnswerViewHodler) viewHolder;
        if(mData != null){
            hodler.initDatas(mData.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Acts as the row's click listener as well as its view holder.
     */
    private class AnswerViewHodler extends LeyuViewHolder implements View.OnClickListener{
        private LRTextView name;
        private LRImageView img;
        private RelativeLayout layout;
        private DisplayDatas dataBean;
        private LRTextView tvSpecialistDesc,tvPublishTime;

        public AnswerViewHodler(View view, Context context) {
            super(view,context);
            view.setOnClickListener(this);
            name = (LRTextView) view.findViewById(R.id.column_text);
            img = (LRImageView) view.findViewById(R.id.column_img);
            layout = (RelativeLayout) view.findViewById(R.id.columImage);
            tvSpecialistDesc = (LRTextView) view.findViewById(R.id.tvSpecialistDesc);
            tvPublishTime = (LRTextView) view.findViewById(R.id.tvPublishTime);
        }
        public void initDatas(DisplayDatas dat){
            dataBean = dat;
            // An item without a user clears the name and avatar and returns early, so a recycled
            // holder does not keep the previous item's. dataBean is still updated first, so a click
            // uses the new item.
            if(dataBean.getUser() == null) {
                name.setText("");
                img.setImageDrawable(null);
                return;
            }
            if(dataBean != null && dataBean.getUser() != null){
                // The name is set only for a non-empty nickname.
                if(!TextUtils.isEmpty(dataBean.getUser().getNickname())){
                    name.setText(dataBean.getUser().getNickname());
                }
                // The avatar is loaded through LRImgLoadUtil with display type 13 passed through
                // unchanged.
                LRImgLoadUtil.loadByDisplayType(img,dataBean.getUser().getHeadImageUrl(),13);
            }

        }

        @Override
        public void onClick(View v) {
            // Uses the bean stored by the last initDatas call, so the tap acts on the item the row
            // currently shows.
            OperationManagementTools.jumpToView(mContext,dataBean,ColumnAdapter.this);
            int pos = this.getAdapterPosition();
            // The tapped row is rebound after the jump.
            notifyItemChanged(pos);

        }
    }
}
