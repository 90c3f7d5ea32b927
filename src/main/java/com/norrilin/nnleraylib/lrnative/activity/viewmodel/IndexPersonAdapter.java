/*
 * Shows a row of popular people, each as a circular avatar with a nickname underneath, plus a
 * "more" cell for any item whose user has isMore set. onBindViewHolder chooses setMoreDatas or
 * setDataBean for each item. setDataBean loads the avatar through Glide and, if the load fails,
 * shows an IconTextView built from the nickname instead. The nickname goes through
 * MethodBean.searchSeting with inType and searchTitle and is rendered as HTML. A tap on the image
 * area uses inType to choose the destination: a person's page, the column detail page or the
 * column list.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.SpecialListActivity;
import com.norrilin.nnleraylib.lrnative.adapter.LeyuViewHolder;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;

import java.util.List;

/**
 * 直播赛事下的热门达人
 */
public class IndexPersonAdapter extends RecyclerView.Adapter {
    private List<DisplayDatas> dataList;
    private Context mContext;
    private String searchTitle;
    private int inType;

    public IndexPersonAdapter(Context mContext, List<DisplayDatas> dataList, int inType, String searchTitle) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.inType = inType;
        this.searchTitle = searchTitle;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.column_two_layout, parent, false);
        return new IndexMoreSpecialListUpViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IndexMoreSpecialListUpViewHolder viewHolder = (IndexMoreSpecialListUpViewHolder) holder;
        // Items with a null user return before either branch, so the holder's avatar and name are
        // not changed on this bind.
        if (dataList.get(position).getUser() == null) {
            return;
        }
        // isMore selects the fixed "more" cell, which uses nothing else from the user.
        if (dataList.get(position).getUser().isMore()) {
            viewHolder.setMoreDatas();
        } else {
            viewHolder.setDataBean(dataList.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class IndexMoreSpecialListUpViewHolder extends LeyuViewHolder implements View.OnClickListener {
        private TextView tvColumnName;
        private LRImageView ivColumn;
        private IconTextView tvColumnIcon;
        private DisplayDatas dataBean;
        private RelativeLayout rlColumn;

        public IndexMoreSpecialListUpViewHolder(View itemView, Context context) {
            super(itemView, context);
            ivColumn = (LRImageView) itemView.findViewById(R.id.column_img);
            tvColumnIcon = itemView.findViewById(R.id.tvColumnIcon);
            tvColumnName = (TextView) itemView.findViewById(R.id.column_text);
            MethodBean.setTextViewSize_26(tvColumnName);
            tvColumnName.setSelected(true);
            rlColumn = (RelativeLayout) itemView.findViewById(R.id.columImage);
            MethodBean.setViewMarginWithRelative(true, rlColumn, StyleNumbers.getInstance().index_169, 0, 0,
                    StyleNumbers.getInstance().index_20, 0, StyleNumbers.getInstance().index_20);
            rlColumn.setOnClickListener(this);
        }

        public void setDataBean(final DisplayDatas dataBean) {
            // Hidden first so that a recycled holder whose earlier avatar failed to load does not
            // keep showing the fallback over the new avatar.
            tvColumnIcon.setVisibility(View.GONE);
            this.dataBean = dataBean;
            if (dataBean.getUser() == null) {
                return;
            }
            ivColumn.loadCircleHeadWithListener(dataBean.getUser().getHeadImageUrl(), new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    tvColumnIcon.setVisibility(View.VISIBLE);
                    tvColumnIcon.setIconText(dataBean.getUser().getNickname());
                    return true;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide put the loaded image into the view as usual.
                    return false;
                }
            });
            String searchSeting = MethodBean.searchSeting(dataBean.getUser().getNickname(), inType, searchTitle);
            // The result of searchSeting is parsed as HTML, so any markup it returns is rendered
            // rather than shown as text.
            tvColumnName.setText(Html.fromHtml(searchSeting));
        }

        public void setMoreDatas() {
            // Uses an empty URL with the morepic drawable, and the fixed label meaning "more".
            ivColumn.loadRoundImageQuickly("", R.drawable.morepic);
            tvColumnName.setText("更多");
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.columImage) {
                DisplayDatas bean = dataList.get(getAdapterPosition());
                // Outside inType 1 a tap on a person opens the person's page using the tapped
                // item. Only inType 1 opens the "more" cell and column pages.
                if (inType != 1) {
                    if(bean.getUser() == null || bean.getUser().isMore()) {
                        return;
                    }
                    PersonalActivity.lauch(mContext, bean.getUser().getUserId());
                    return;
                }
                // A null user falls through to the null check below.
                if (bean.getUser() != null && bean.getUser().isMore()) {
                    SpecialListActivity.lauch(mContext);
                    return;
                } else {
                    // Reads the item at the current position again and returns without navigating
                    // when its user is null or has an empty id.
                    if (dataList.get(getAdapterPosition()).getUser() == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(dataList.get(getAdapterPosition()).getUser().getUserId())) {
                        return;
                    }
                    String userId = dataList.get(getAdapterPosition()).getUser().getUserId();
                    // For example, with inType 1 and a user who has an id, this opens that user's
                    // column detail page.
                    OperationManagementTools.skipColumnDetailAcitvity(mContext, userId);
                }
            }
        }
    }
}
