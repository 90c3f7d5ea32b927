/*
 * Shows each DisplayDatas item as a large-picture row from bigpiclayout. The ViewHolder sizes and
 * styles its views once in initView. initDatas then loads the image, title, comment text and tags
 * on each bind. Tapping a bound row hands the item and this adapter to
 * OperationManagementTools.jumpToView, then re-binds that row with notifyItemChanged.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.adapter.LeyuViewHolder;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class SinglePicAdapter extends RecyclerView.Adapter {
   private List<DisplayDatas> mData;
   private Context mContext;

   public SinglePicAdapter(Context context, List<DisplayDatas> data) {
      mData = data;
      mContext = context;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      View view = View.inflate(viewGroup.getContext(), R.layout.bigpiclayout, null);
      // The adapter's Context is handed to the holder for tag rendering and navigation.
      return new ViewHolder(view, mContext);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
      ViewHolder hodler = (ViewHolder) viewHolder;
      hodler.initDatas(mData.get(i));
   }

   @Override
   public int getItemCount() {
      return mData.size();
   }

   private class ViewHolder extends LeyuViewHolder implements View.OnClickListener {

      private LRTextView title, tvReplay;
      private RelativeLayout rlImage, rlMain;
      private DisplayDatas dataBean;
      private LRTextView comment, tvVideoLength;
      private LRImageView ivReview;
      private LinearLayout leftBottomTagVideo = null;
      public ViewHolder(View itemView, Context context) {
         super(itemView, context);
         // Sizing and styling happen once per holder, since none of it depends on the item.
         initView();
      }

      private void initView() {
         title = (LRTextView) itemView.findViewById(R.id.bigpic_title);
         tvVideoLength = itemView.findViewById(R.id.tv_video_length);
         MethodBean.setTextViewSize_20(tvVideoLength);
         // Starts invisible, keeping its space. initDatas later sets it GONE, which also frees
         // that space.
         tvVideoLength.setVisibility(View.INVISIBLE);
         MethodBean.setViewMarginWithRelative(false, title, 0, 0, 0, MethodBean.calWidth(26), 0, MethodBean.calWidth(26));
         MethodBean.setTextViewSize_32(title);

         rlImage = (RelativeLayout) itemView.findViewById(R.id.rlImgLayout);
         // Image width is the shorter of WxApplication.WIDTH and HEIGHT minus a scaled inset.
         // Height is a fixed style value, so every row's image area has the same size.
         int width = Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) - MethodBean.calWidth(52);
         MethodBean.setViewMarginWithRelative(true, rlImage, width, StyleNumbers.getInstance().bigimage_height, 0, 0, 0, 0);

         rlMain = (RelativeLayout) itemView.findViewById(R.id.mainlayout);
         MethodBean.setViewMarginWithLinear(false, rlMain, 0, 0, MethodBean.calWidth(26), 0, MethodBean.calWidth(26), 0);

         comment = itemView.findViewById(R.id.new_comment);
         MethodBean.setTextViewSize_18(comment);
         tvReplay = itemView.findViewById(R.id.tvReplay);
         MethodBean.setTextViewSize_18(tvReplay);
         // Styled and padded here but left invisible, and initDatas does not change it.
         tvReplay.setVisibility(View.INVISIBLE);
         tvReplay.setPadding(MethodBean.calWidth(8), MethodBean.calWidth(4), MethodBean.calWidth(8), MethodBean.calWidth(4));
         ivReview = itemView.findViewById(R.id.review);
         MethodBean.setItemReView(ivReview, 9);
         leftBottomTagVideo = itemView.findViewById(R.id.tag_item_bigvideo);
         MethodBean.setViewMarginWithRelative(false, leftBottomTagVideo, 0, 0, 0, MethodBean.calWidth(20), 0, MethodBean.calWidth(20));
         // The whole item view is the tap target, handled by this holder.
         itemView.setOnClickListener(this);
      }

      public void initDatas(DisplayDatas datas) {
         this.dataBean = datas;
         // The image view is looked up on every bind rather than kept in a field.
         LRImageView image = itemView.findViewById(R.id.ivBigImg);
         image.setVisibility(View.VISIBLE);
         image.loadImageWithInformation(dataBean.getIconUrl());
         title.setText(dataBean.getTitle());
         // getComments must not be null. A "0" count clears the text.
         if (!dataBean.getComments().equals("0")) {
            comment.setText(dataBean.getComments());
         } else {
            comment.setText("");
         }
         // Set on every bind so a reused holder always shows the review view and drops the video
         // length.
         ivReview.setVisibility(View.VISIBLE);
         tvVideoLength.setVisibility(View.GONE);
         // Tags come from the item's tag list and content tag. The remaining arguments are fixed
         // for this row type.
         MethodBean.setIndexSearchTags(leftBottomTagVideo, dataBean.getTags(), dataBean.getContentTag(), mContext, 0, "", "", "");

      }

      @Override
      public void onClick(View view) {
         // A tap before the first bind does nothing.
         if (dataBean!=null){
            OperationManagementTools.jumpToView(mContext,dataBean, SinglePicAdapter.this);
            int position = getAdapterPosition();
            notifyItemChanged(position);
         }

      }
   }
}
