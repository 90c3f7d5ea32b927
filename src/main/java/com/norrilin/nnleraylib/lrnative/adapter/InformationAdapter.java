/*
 * Shows a list of news rows from DisplayDatas, each built from the newslayout layout with a title,
 * icon, tag row, comment count, optional video icon and a separator line. displayType and inType
 * are fixed for the adapter: displayType sets the review mark and video icon, while inType passes
 * through to search highlighting and tag building and changes text size and separator rules. A tap
 * opens the item through OperationManagementTools and then rebinds that row, so setDatas reapplies
 * the read colour. Optional left and right margins replace the default spacing of the bottom area.
 */
package com.norrilin.nnleraylib.lrnative.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class InformationAdapter extends RecyclerView.Adapter {
    private List<DisplayDatas> mList;
    private Context mContext;
    private String searchTitle;
    private int inType;
    private int displayType = 0;
    private StyleNumbers style = StyleNumbers.getInstance();
    /**
     * -1 means unset; initView then uses style.index_comment_26 for the left and style.dip13 for
     * the right margin.
     */
    private int marginLeft = -1;
    private int marginRight = -1;

    public InformationAdapter(Context context, List<DisplayDatas> list, int displayType, int intype, String keyword) {
        this.mList = list;
        this.mContext = context;
        this.searchTitle = keyword;
        this.inType = intype;
        this.displayType = displayType;

    }

    public InformationAdapter(Context context, List<DisplayDatas> list, int displayType, int intype, String keyword, int marginLeft, int marginRight) {
        this.mList = list;
        this.mContext = context;
        this.searchTitle = keyword;
        this.inType = intype;
        this.displayType = displayType;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, while the holder keeps the adapter's context rather than
        // the parent's.
        View itemView = View.inflate(parent.getContext(), R.layout.newslayout, null);
        return new InformationViewHodler(itemView, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InformationViewHodler myHodler = (InformationViewHodler) holder;
        if (position <= mList.size()) {
            myHodler.setDatas(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Unlike getItemCount in BaseRecycleViewAdapter there is no null check, so the list must
        // not be null.
        return mList.size();
    }


    public class InformationViewHodler extends LeyuViewHolder implements View.OnClickListener {
        private DisplayDatas bean;
        LRTextView title;
        private RelativeLayout rlInformationBottom;
        private LinearLayout llTag;
        LRImageView image;
        LRImageView ivVideoIcon = null;
        LRTextView comment;
        private ImageView ivReview;
        private LRTextView tvLine;

        public InformationViewHodler(View inflate, Context mContext) {
            super(inflate, mContext);
            initView(inflate);
        }

        public void initView(View inflate) {
            title = inflate.findViewById(R.id.news_title);
            MethodBean.setTextViewSize_32(title);
            rlInformationBottom = inflate.findViewById(R.id.rlInformationBottom);
            MethodBean.setViewMarginWithRelative(true, rlInformationBottom, 0, style.index_140, marginLeft == -1 ? style.index_comment_26 : marginLeft, style.index_30, marginRight == -1 ? style.dip13 : marginRight, style.index_30);
            llTag = inflate.findViewById(R.id.llBigpicTag);
            image = inflate.findViewById(R.id.news_icon);
            MethodBean.setViewMarginWithRelative(true, image, style.index_210, style.index_140, style.dip13, style.index_30, style.index_comment_26, style.index_30);

            comment = inflate.findViewById(R.id.new_comment);
            MethodBean.setIndexCommentSize(comment);

            // itemView is the same view as inflate, set by the super constructor.
            ivReview = itemView.findViewById(R.id.review);
            MethodBean.setItemReView(ivReview, displayType);
            ivVideoIcon = inflate.findViewById(R.id.ivVideoIcon);
            MethodBean.setVideoPic(ivVideoIcon);
            // Set on creation and set again in setDatas, because an inType 5 row can change the
            // icon to GONE and the holder is then reused.
            if (displayType == 8 || displayType == 9) {
                ivVideoIcon.setVisibility(View.VISIBLE);
            } else {
                ivVideoIcon.setVisibility(View.INVISIBLE);
            }
            tvLine = inflate.findViewById(R.id.tvPostDetailNewLine);
            inflate.setOnClickListener(this);
        }

        public void setDatas(DisplayDatas bean) {
            // Sets the title's read or unread colour.
            OperationManagementTools.changeClickColor(mContext, bean.isCLick(), title);
            // Kept for onClick, which does nothing until a first bind has set it.
            this.bean = bean;
            String titleString = MethodBean.searchSeting(bean.getTitle(), inType, searchTitle);
            if (inType == 2) {
                MethodBean.setTextViewSize_32(title);
                MethodBean.setTextViewSize_22(comment);
            }
            title.setText(titleString);
            LRImgLoadUtil.loadByDisplayType(image, bean.getIconUrl(), 4);
            if (displayType == 8 || displayType == 9) {
                ivVideoIcon.setVisibility(View.VISIBLE);
            } else {
                ivVideoIcon.setVisibility(View.INVISIBLE);
            }
            // A count of "0" is shown as no text; getComments is called without a null check, so
            // it must return a string.
            String strComment = bean.getComments().equals("0") ? "" : bean.getComments();
            // Clears tag views left by the item this recycled holder showed before.
            if (llTag != null) llTag.removeAllViews();
            if (bean.getTags() == null && TextUtils.isEmpty(bean.getContentTag())) {
                MethodBean.setIndexSearchTags(llTag, null, bean.getContentTag(), mContext, inType, searchTitle, bean.getTopic(), strComment);
            } else {
                MethodBean.setIndexSearchTags(llTag, bean.getTags(), bean.getContentTag(), mContext, inType, searchTitle, bean.getTopic(), strComment);
            }
            // For inType 5 the act code, not displayType, decides the video icon: act 8, 9 or 10
            // shows it, any other hides it with GONE.
            if (inType == 5) {
                if (bean.getAct() == 10 || bean.getAct() == 9 || bean.getAct() == 8) {
                    ivVideoIcon.setVisibility(View.VISIBLE);
                } else {
                    ivVideoIcon.setVisibility(View.GONE);
                }
            }
            if (inType == 5) {
                // getAdapterPosition is compared with the last list index, so in a list of 5 only
                // position 4 loses its separator; other inTypes follow the bean's own displayLine
                // flag instead.
                if ((mList.size() - 1 == getAdapterPosition())) {//最后一条隐藏线
                    tvLine.setVisibility(View.GONE);
                } else {
                    tvLine.setVisibility(View.VISIBLE);
                }
            } else {
                if (bean.isDisplayLine()) {
                    tvLine.setVisibility(View.VISIBLE);
                } else {
                    tvLine.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View view) {
            if (bean != null) {
                OperationManagementTools.jumpToView(mContext, bean, InformationAdapter.this);
                // Rebinding this row lets setDatas apply the colour for the bean's click state
                // after the jump.
                int adapterPosition = getAdapterPosition();
                notifyItemChanged(adapterPosition);
            }
        }
    }

}
