/*
 * Shows DisplayDatas items as answer rows inflated from answer_itemlayout, one AnswerViewHodler
 * each. The holder sizes its block, title and comment views once from the shorter of
 * WxApplication.WIDTH and HEIGHT. initDatas then fills the text on each bind and hides the divider
 * on the last row. A tap passes the bound item and this adapter to
 * OperationManagementTools.jumpToView, then re-binds that row through notifyItemChanged.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.adapter.LeyuViewHolder;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class Q_AListAdapter extends RecyclerView.Adapter {
   private List<DisplayDatas> mData;
   private Context mContext;

   public Q_AListAdapter(Context context, List<DisplayDatas> data) {
      mData = data;
      mContext = context;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      View view = View.inflate(viewGroup.getContext(), R.layout.answer_itemlayout, null);
      AnswerViewHodler answerViewHodler = new AnswerViewHodler(view, mContext);
      return answerViewHodler;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
      AnswerViewHodler hodler = (AnswerViewHodler) viewHolder;
      if (mData != null) {
         // The position is passed so initDatas can tell whether this is the final row.
         hodler.initDatas(mData.get(i), i);
      }
   }

   @Override
   public int getItemCount() {
      return mData.size();
   }

   private class AnswerViewHodler extends LeyuViewHolder implements View.OnClickListener {

      private LRTextView title;
      private LRTextView comment;
      private RelativeLayout layout;
      private View mainView;
      private DisplayDatas dataBean;
      private LRTextView tvDividerAnswer;
      public AnswerViewHodler(View view, Context context) {
         super(view, context);
         mainView = view;
         title = view.findViewById(R.id.recycleritem_answer_title);
         comment = view.findViewById(R.id.recycleritem_answer);
         layout = view.findViewById(R.id.recycleritem_answer_layout);
         RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
         // Width is the shorter of WxApplication.WIDTH and HEIGHT minus a scaled inset. Height is
         // two fifths of that with integer division, e.g. a width of 500 gives a height of 200.
         int width = Math.min(WxApplication.WIDTH, WxApplication.HEIGHT) - MethodBean.calWidth(180);
         layoutParams.width = width;
         layoutParams.height = width * 2 / 5;
         layout.setLayoutParams(layoutParams);
         RelativeLayout.LayoutParams commentParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
         // The title gets half the block height, e.g. 100 when the block is 200.
         commentParams.height = layoutParams.height / 2;
         title.setLayoutParams(commentParams);
         commentParams = (RelativeLayout.LayoutParams) comment.getLayoutParams();
         // Comment width is 41% of the block width, and its height is 27% of that width, truncated
         // at each step. For example, a width of 500 gives 205 and then 55.
         commentParams.width = layoutParams.width * 41 / 100;
         commentParams.height = commentParams.width * 27 / 100;
         comment.setLayoutParams(commentParams);
         tvDividerAnswer = mainView.findViewById(R.id.tvDividerAnswer);
      }

      public void initDatas(DisplayDatas datas, int position) {
         // Saved on every bind, including rebinds after a tap.
         CacheManager.saveIndexItemModel(datas);
         this.dataBean = datas;
         title.setClickWeb(true);
         title.setText(dataBean.getTitle());
         title.setLinlClick(mainView);

         comment.setText(datas.getAnswerCount() + "个回答");
         // Hidden only for the final item and set back to visible otherwise, since a recycled
         // holder may have been the last row before.
         if (position == mData.size() - 1) {
            tvDividerAnswer.setVisibility(View.GONE);
         } else {
            tvDividerAnswer.setVisibility(View.VISIBLE);
         }
      }

      @Override
      public void onClick(View view) {

         // Passes the item from the latest bind and this adapter, then re-binds the tapped row so
         // its views are filled again.
         OperationManagementTools.jumpToView(mContext,dataBean, Q_AListAdapter.this);
         int position = getAdapterPosition();
         notifyItemChanged(position);

      }
   }
}
