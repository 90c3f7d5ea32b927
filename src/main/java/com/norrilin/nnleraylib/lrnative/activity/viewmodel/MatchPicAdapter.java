/*
 * Lists picture-gallery items, each with a horizontal strip of images built from its media list.
 * ViewHolder sizes its views once in the constructor. initDatas runs on each bind: it caches the
 * item with CacheManager, fills the title, picture count, comment count and tags, and builds a new
 * PicRecyclerAdapter for the strip. Tapping a picture in the strip opens ImageActivity with that
 * media entry and the whole list. Tapping the row calls OperationManagementTools.jumpToView and
 * then redraws the row. displayerType is passed to MethodBean.setItemReView for both icons.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.ImageActivity;
import com.norrilin.nnleraylib.lrnative.adapter.LeyuViewHolder;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class MatchPicAdapter extends RecyclerView.Adapter {
    private List<DisplayDatas> mDatas;
    private Context mContext;
    private int displayerType = 0;

    public MatchPicAdapter(Context context, List<DisplayDatas> datas, int displayType) {
        this.mContext = context;
        this.mDatas = datas;
        this.displayerType = displayType;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.match_pictrue02, null);
        return new ViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.initDatas(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }


    private class ViewHolder extends LeyuViewHolder implements View.OnClickListener {
        private LRTextView picnumstvshow;
        private LRTextView comment;
        private LRTextView count;
        private LRTextView title;
        private RecyclerView Rv;
        private LinearLayout lltag;
        private DisplayDatas datas;
        private RelativeLayout rootView;
        private ImageView ivReview;
        private ImageView ivComment;
        private View mainView;


        public ViewHolder(View itemView, Context mContext) {
            super(itemView, mContext);
            this.mainView=itemView;
            ivReview = itemView.findViewById(R.id.review);
            MethodBean.setItemReView(ivReview, displayerType);
            rootView = itemView.findViewById(R.id.rll_root_view);
            // Only left and right margins are set, each scaled with calWidth(20).
            MethodBean.setViewMarginWithRelative(false, rootView, 0, 0, MethodBean.calWidth(20), 0, MethodBean.calWidth(20), 0);
            picnumstvshow = itemView.findViewById(R.id.tvIndexRightNum);
            title = itemView.findViewById(R.id.title);
            lltag = itemView.findViewById(R.id.lltag);
            MethodBean.setTextViewSize_32(title);
            MethodBean.setViewMarginWithRelative(false, title, 0, 0, 0, 34, 0, 28);
            Rv = itemView.findViewById(R.id.match_pic);
            MethodBean.setRvHorizontal(Rv, mContext);
            comment = itemView.findViewById(R.id.new_comment);
            MethodBean.setTextViewSize_24(comment);
            ivComment = itemView.findViewById(R.id.iv_comment);
            MethodBean.setItemReView(ivComment, displayerType);
            count = itemView.findViewById(R.id.tv_count);
            MethodBean.setTextViewSize_24(count);
            // The listener reads datas when the click happens, so it acts on whichever item was
            // bound last; notifyItemChanged then rebinds the row through initDatas.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OperationManagementTools.jumpToView(mContext, datas, MatchPicAdapter.this);
                    int position = getAdapterPosition();
                    notifyItemChanged(position);
                }
            });
        }


        public void initDatas(final DisplayDatas bean) {
            CacheManager.saveIndexItemModel(bean);
            this.datas = bean;
            title.setClickWeb(true);
            title.setText(bean.getTitle());
            title.setLinlClick(mainView);
            // size() is never negative, so this branch runs whenever the media list is non-null,
            // even when it is empty. For example, 3 entries give "3图" and a count of "3", while 0
            // entries give "0图" and "0".
            if (bean.getMediaList() != null && bean.getMediaList().size() >= 0) {
                picnumstvshow.setText(bean.getMediaList().size() + "图");
                // A new adapter is built on each bind. The click listener captures bean, so
                // position indexes this item's media list, not that of a later item bound to the
                // same holder.
                PicRecyclerAdapter adapter = new PicRecyclerAdapter(bean.getMediaList());
                adapter.setItemClickListener(new MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        ImageActivity.lauch(mContext, bean.getMediaList().get(position), bean.getMediaList());
                    }
                });
                Rv.setAdapter(adapter);
                count.setVisibility(View.VISIBLE);
                count.setText(bean.getMediaList().size() + "");
            } else {
                // A null media list detaches the strip's adapter, so pictures from the item
                // previously bound to this holder are not shown.
                picnumstvshow.setText("");
                Rv.setAdapter(null);
                count.setVisibility(View.GONE);
            }
            // Both comment views are reset to GONE first and shown only for a count above zero; 0
            // leaves them hidden, and 12 shows "12".
            comment.setVisibility(View.GONE);
            ivComment.setVisibility(View.GONE);
            if (bean.getCommentCount() > 0) {
                ivComment.setVisibility(View.VISIBLE);
                comment.setVisibility(View.VISIBLE);
                comment.setText(String.valueOf(bean.getCommentCount()));
            }
            // Every row gets the same fixed one-element tag list, plus the item's own content tag
            // and topic, with inType 0 and an empty search text.
            List<String> tag = new ArrayList<>();
            tag.add("图集");
            // datas is the same object as bean, assigned at the start of initDatas.
            MethodBean.setIndexSearchTags(lltag, tag, datas.getContentTag(), mContext, 0, "", datas.getTopic(), "");
        }

        @Override
        public void onClick(View v) {
            if (datas != null) {
                OperationManagementTools.jumpToView(mContext, datas, MatchPicAdapter.this);
                int position = getAdapterPosition();
                notifyItemChanged(position);
            }
        }
    }

}
