/*
 * Binds a list of DisplayDatas items into a RecyclerView, one newslayout row per item.
 * onCreateViewHolder inflates a row, and InformationViewHodler sizes its views once in initView.
 * onBindViewHolder hands the item at a position to setDatas, which fills the title, image, tags,
 * video icon and divider line. The displayType and inType values, fixed in the constructor, choose
 * the video icon and divider rules, and searchTitle goes with the title into
 * MethodBean.searchSeting. A row click calls OperationManagementTools.jumpToView and then redraws
 * that row, and onViewRecycled clears Glide requests on the row's images.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.LeyuViewHolder;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.LogUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class InformationAdapter extends RecyclerView.Adapter {
    private List<DisplayDatas> mList;
    private Context mContext;
    /**
     * Values 8, 9 and 51 make the video icon VISIBLE, both in initView and again in setDatas; any
     * other value makes it INVISIBLE.
     */
    private int displayType = 0;
    private StyleNumbers style = StyleNumbers.getInstance();
    private String searchTitle;
    /**
     * In setDatas, 2 re-applies title and comment text sizes, 3 and 5 let the item's act value
     * decide the video icon, and 5 also draws the divider by list position instead of by the
     * item's flag.
     */
    private int inType;

    public InformationAdapter(Context context, List<DisplayDatas> datas, int displayType, int inType, String seachTitle) {
        this.mList = datas;
        this.mContext = context;
        this.searchTitle = seachTitle;
        this.inType = inType;
        this.displayType = displayType;
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof InformationViewHodler) {
            InformationViewHodler viewHodler = (InformationViewHodler) holder;
            if (viewHodler.image != null) {
                Glide.with(mContext).clear(viewHodler.image);
            }
            if (viewHodler.ivVideoIcon != null) {
                Glide.with(mContext).clear(viewHodler.ivVideoIcon);
            }
            if (viewHodler.ivReview != null) {
                Glide.with(mContext).clear(viewHodler.ivReview);
            }
            LogUtils.e("clear", "infor img");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so layout_ attributes on the layout's root element are not
        // applied against the parent.
        View view = View.inflate(parent.getContext(), R.layout.newslayout, null);
        return new InformationViewHodler(view, mContext);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InformationViewHodler infoHolder = (InformationViewHodler) holder;
        if (position <= mList.size()) {
            DisplayDatas informationBean = mList.get(position);
            infoHolder.setDatas(informationBean);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class InformationViewHodler extends LeyuViewHolder implements View.OnClickListener {
        LRTextView title;
        LRTextView comment;
        LRImageView image;
        private View mainView;
        private LinearLayout llTag;//有标签
        private RelativeLayout rlInformationBottom;
        private LRTextView tvLine;
        private ImageView ivReview;
        LRImageView ivVideoIcon = null;


        public InformationViewHodler(View itemView, Context mContext) {
            super(itemView, mContext);
            initView(itemView);
        }

        /**
         * Runs once per holder, from the constructor; sizes and margins set here stay for the
         * holder's lifetime, while visibility that depends on the item is set again on every bind.
         */
        public void initView(View itemView) {
            this.mainView = itemView;
            title = itemView.findViewById(R.id.news_title);
            MethodBean.setTextViewSize_32(title);
            rlInformationBottom = itemView.findViewById(R.id.rlInformationBottom);
            MethodBean.setViewMarginWithRelative(true, rlInformationBottom, 0, style.index_140, style.index_comment_26, style.index_30, style.dip13, style.index_30);
            llTag = itemView.findViewById(R.id.llBigpicTag);
            image = itemView.findViewById(R.id.news_icon);//图片   图片大小写死
            MethodBean.setViewMarginWithRelative(true, image, style.index_210, style.index_140, style.dip13, style.index_30, style.index_comment_26, style.index_30);
            comment = itemView.findViewById(R.id.new_comment);
            MethodBean.setIndexCommentSize(comment);
            ivReview = (ImageView) itemView.findViewById(R.id.review);
            MethodBean.setItemReView(ivReview, displayType);
            ivVideoIcon = (LRImageView) itemView.findViewById(R.id.ivVideoIcon);
            MethodBean.setVideoPic(ivVideoIcon);
            if (displayType == 8 || displayType == 9 || displayType == 51) {
                ivVideoIcon.setVisibility(View.VISIBLE);
            } else {
                ivVideoIcon.setVisibility(View.INVISIBLE);
            }
            tvLine = (LRTextView) itemView.findViewById(R.id.tvPostDetailNewLine);
            itemView.setOnClickListener(this);
        }

        private DisplayDatas bean;

        public void setDatas(DisplayDatas bean) {
            OperationManagementTools.changeClickColor(mContext, bean.isCLick(), title);
            this.bean = bean;
            // An empty or null title falls back to the item's content text.
            String sTitle = TextUtils.isEmpty(bean.getTitle()) ? bean.getContentTxt() : bean.getTitle();
            String text = MethodBean.searchSeting(sTitle, inType, searchTitle);
            if (inType == 2) {
                MethodBean.setTextViewSize_32(title);
                MethodBean.setTextViewSize_22(comment);
            }
            title.setClickWeb(true);
            title.setText(text);
            title.setLinlClick(mainView);
            LRImgLoadUtil.loadByDisplayType(image, bean.getIconUrl(), 4);
            // Reapplied on every bind because a recycled holder keeps the visibility left by its
            // previous item.
            if (displayType != 8 && displayType != 9 && displayType != 51) {
                ivVideoIcon.setVisibility(View.INVISIBLE);
            } else {
                ivVideoIcon.setVisibility(View.VISIBLE);
            }
            String strComment = bean.getComments();
            // A count of "0" becomes an empty string before it goes into the tag row;
            // getComments() must not return null here, since equals is called on it.
            if (bean.getComments().equals("0")) {
                strComment = "";
            }
            // Clears tag views left from the item previously bound to this recycled row before the
            // tags are built again.
            if (llTag != null) {
                llTag.removeAllViews();
            }
            // The tag list is passed only when non-empty and the content tag only when non-empty;
            // otherwise null or "" is sent. For example, an empty tag list with content tag "x"
            // takes the second branch with a null list.
            if (bean.getTags() != null && bean.getTags().size() > 0 && !TextUtils.isEmpty(bean.getContentTag())) {
                MethodBean.setIndexSearchTags(llTag, bean.getTags(), bean.getContentTag(), mContext, inType, searchTitle, bean.getTopic(), strComment);
            } else if (!TextUtils.isEmpty(bean.getContentTag())) {
                MethodBean.setIndexSearchTags(llTag, null, bean.getContentTag(), mContext, inType, searchTitle, bean.getTopic(), strComment);
            } else if (bean.getTags() != null && bean.getTags().size() > 0) {
                MethodBean.setIndexSearchTags(llTag, bean.getTags(), "", mContext, inType, searchTitle, bean.getTopic(), strComment);
            } else {
                MethodBean.setIndexSearchTags(llTag, null, "", mContext, inType, searchTitle, bean.getTopic(), strComment);
            }
            // For inType 3 or 5, the item's act overrides displayType: act 8, 9, 10 or 51 shows
            // the icon, any other uses GONE, so the icon takes no space.
            if (inType == 5 || inType == 3) {
                if (bean.getAct() == 10 || bean.getAct() == 9 || bean.getAct() == 8 || bean.getAct() == 51) {
                    ivVideoIcon.setVisibility(View.VISIBLE);
                } else {
                    ivVideoIcon.setVisibility(View.GONE);
                }
            }
            if (inType == 5) {

                // With 4 items, only the holder at adapter position 3 hides its divider.
                if (mList.size() - 1 == getAdapterPosition()) {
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
        public void onClick(View v) {
            // bean is null until the first bind. notifyItemChanged rebinds the row, so setDatas
            // runs again and re-applies the click colour from bean.isCLick().
            if (bean != null) {
                OperationManagementTools.jumpToView(mContext, bean, InformationAdapter.this);
                int position = getAdapterPosition();
                notifyItemChanged(position);
            }
        }
    }


}
