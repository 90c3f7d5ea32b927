/*
 * Lists display items as rows with the author's nickname, a clickable title, a picture-count badge
 * and a nested horizontal RecyclerView of the item's media. Each ViewHolder is built once with its
 * views and click listener. initDatas then fills it on every bind and replaces the nested adapter.
 * Tapping a row passes the bound item and this adapter to OperationManagementTools.jumpToView.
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
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class AdverListRvAdapter extends RecyclerView.Adapter  {
    //上下文环境
    private Context mContext;
    private List<DisplayDatas> mList;
    public AdverListRvAdapter(Context mContext, List<DisplayDatas> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adverlistlayout, null);
        return new ViewHolder(view,mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).initDatas(mList.get(position));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached for it.
        if (mList == null)
            return 0;
        return mList.size();
    }


    private class ViewHolder extends LeyuViewHolder implements View.OnClickListener{

        private LRTextView picnumstvshow,name,title,tvAdverListLine;
        private RecyclerView Rv;

        private View mainView;
        private DisplayDatas dataBean;
        public ViewHolder(View view, Context context) {
            super(view, context);
            view.setOnClickListener(this);
            this.mainView = view;
            picnumstvshow = (LRTextView) view.findViewById(R.id.tvIndexRightNum);
            // Alpha 100 out of 255 makes the badge background translucent.
            picnumstvshow.getBackground().setAlpha(100);
            name = (LRTextView)view.findViewById(R.id.name);
            title = (LRTextView)view.findViewById(R.id.title);
            Rv = (RecyclerView) view.findViewById(R.id.match_pic);
            // The media list is made horizontal once per holder, so binding only needs to swap its
            // adapter.
            MethodBean.setRvHorizontal(Rv,mContext);
            tvAdverListLine = (LRTextView)itemView.findViewById(R.id.tvAdverListLine);
            MethodBean.setRvLine(tvAdverListLine,getAdapterPosition(),mList.size());

        }

        public void initDatas(DisplayDatas dataBean) {
            // Runs on every bind, including when a recycled row is rebound.
            CacheManager.saveIndexItemModel(dataBean);
            this.dataBean=dataBean;

            // The nickname is updated only when the item has a user.
            if (dataBean.getUser()!=null)
                name.setText(dataBean.getUser().getNickname());
            title.setClickWeb(true);
            title.setText(dataBean.getTitle());
            title.setLinlClick(mainView);
            // The picture count is set when media exist and cleared otherwise.
            if (dataBean.getMediaList()!=null&&dataBean.getMediaList().size()>0){
                picnumstvshow.setText(dataBean.getMediaList().size()+"图");
            } else {
                picnumstvshow.setText("");
            }
            // A fresh PicRecyclerAdapter on each bind replaces the one for the item this holder
            // showed before; the media list is passed as is, even when null.
            PicRecyclerAdapter adapter=new PicRecyclerAdapter(dataBean.getMediaList());
            Rv.setAdapter(adapter);
        }

        @Override
        public void onClick(View v) {
            // Uses the item stored by the last initDatas call, so a click before any bind passes
            // null.
            OperationManagementTools.jumpToView(mContext,dataBean,AdverListRvAdapter.this);
        }
    }

}
