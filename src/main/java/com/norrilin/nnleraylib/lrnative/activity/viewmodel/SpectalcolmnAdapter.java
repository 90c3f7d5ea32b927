/*
 * Shows a list of DisplayDatas as big-image column cards built from R.layout.columnstyle.
 * onCreateViewHolder makes a ViewHolder whose constructor finds the child views and fixes their
 * margins and sizes once. onBindViewHolder hands the row's item to initDatas, which fills the
 * nickname, title, comment count, image and top-left tag and records the item through
 * CacheManager. A click passes the last bound item and this adapter to
 * OperationManagementTools.jumpToView, then redraws that row.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.adapter.LeyuViewHolder;
import com.norrilin.nnleraylib.lrnative.view.RotateTextView;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.LRImgLoadUtil;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class SpectalcolmnAdapter extends RecyclerView.Adapter{

	/**
	 * The caller's list is stored as passed, not copied, so changes the caller makes to it show up
	 * here only after the matching RecyclerView notify call.
	 */
	private List<DisplayDatas> mDatas;
	private Context mContext;

	public SpectalcolmnAdapter(Context context,List<DisplayDatas> datas) {
		this.mDatas=datas;
		this.mContext=context;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating with a null root means the layout_ attributes on the XML root are not resolved
		// against the parent, which is why the holder sets its own margins and sizes in code.
		View view=View.inflate(parent.getContext(), R.layout.columnstyle, null);
		// The holder gets the adapter's context rather than the parent's; it is the context later
		// handed to jumpToView.
		return new ViewHolder(view,mContext);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder=(ViewHolder) holder;
		// With a null list nothing is bound and the holder keeps whatever it showed before.
		if (mDatas!=null) {
			viewHolder.initDatas(mDatas.get(position));
		}
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	/**
	 * An inner (non-static) class, so onClick can reach SpectalcolmnAdapter.this and call
	 * notifyItemChanged on it.
	 */
	private class ViewHolder extends LeyuViewHolder implements View.OnClickListener {
		private LRImageView img;
		private DisplayDatas dataBean;
		private LRTextView title,comment ,type01,type02;
		private View mainView;
		private RelativeLayout rlMainLayout,rlMid;
		private RotateTextView ivLeftTopTag;
		private LRTextView name,tvLine;
		private ImageView ivReview;

		public ViewHolder(View itemView,Context context) {
			super(itemView,context);
			// The listener is attached once per holder and reads dataBean only when clicked, so it
			// always acts on the row bound most recently.
			itemView.setOnClickListener(this);
			this.mainView=itemView;
			rlMainLayout=(RelativeLayout) itemView.findViewById(R.id.rlMainLayout);
			tvLine=(LRTextView) itemView.findViewById(R.id.tvLine);
			MethodBean.setViewMarginWithRelative(false, tvLine, 0, 0, 0, StyleNumbers.getInstance().index_22, 0, 0);
			rlMid = (RelativeLayout) itemView.findViewById(R.id.rlMid);
			MethodBean.setViewMarginWithRelative(false, rlMainLayout, 0, 0,  MethodBean.calWidth(26), StyleNumbers.getInstance().index_22,  MethodBean.calWidth(26), 0);

			
			name = (LRTextView) itemView.findViewById(R.id.name);
			title = (LRTextView) itemView.findViewById(R.id.bigpic_title);
			img = (LRImageView) itemView.findViewById(R.id.ivBigImg);
			// The image width is the shorter screen side minus calWidth(52), which matches the two
			// calWidth(26) side margins given to rlMainLayout. Using the shorter side keeps the
			// width the same in portrait and landscape.
			MethodBean.setViewMarginWithRelative(true, img, Math.min(WxApplication.WIDTH,WxApplication.HEIGHT) - MethodBean.calWidth(52), StyleNumbers.getInstance().bigimage_height, 0, 0, 0, 0);

			ivLeftTopTag = (RotateTextView) itemView.findViewById(R.id.ivleftTopTag);

			ivReview  = (ImageView) itemView.findViewById(R.id.review);
			MethodBean.setViewMarginWithRelative(true, ivReview, StyleNumbers.getInstance().index_comment_25, StyleNumbers.getInstance().index_comment_26, 0, MethodBean.calWidth(20), 0, 0);

			comment = (LRTextView) itemView.findViewById(R.id.new_comment);
			MethodBean.setTextViewSize_26(comment);
			MethodBean.setLayoutMargin(comment, 0, StyleNumbers.I().DP_16, 0, 0);
			MethodBean.setIndexCommentSize(name);
			MethodBean.setViewMarginWithRelative(false, comment, 0, 0,MethodBean.calWidth(16), MethodBean.calWidth(20), MethodBean.dip2px(mContext,4), 0);
			type01 =(LRTextView) itemView.findViewById(R.id.conment_type01);
			type02=(LRTextView) itemView.findViewById(R.id.conment_type02);
		}

		public void initDatas(DisplayDatas dataBean) {
			MethodBean.setItemReView(ivReview, dataBean.getAct());

			// Every bind records the item through CacheManager, including rebinds caused by
			// notifyItemChanged after a click.
			CacheManager.saveIndexItemModel(dataBean);
			this.dataBean = dataBean;
			// The name is set when a user exists and cleared otherwise, so a reused holder does
			// not keep the previous row's nickname.
			if (dataBean.getUser()!=null) {
				name.setText(dataBean.getUser().getNickname());
			} else {
				name.setText("");
			}
			/**网络跳转**/
			title.setClickWeb(true);
			title.setText(dataBean.getTitle());
			title.setLinlClick(mainView);
			
            // The count shows only when it is non-empty and not "0". For example, "12" is shown,
            // while null, "" or "0" hide the view with INVISIBLE, which still keeps its space in
            // the layout.
            if (!TextUtils.isEmpty(dataBean.getComments()) && !dataBean.getComments().equals("0")) {
            	
                comment.setVisibility(View.VISIBLE);
                comment.setText(dataBean.getComments());
                
            } else {
            	
                comment.setVisibility(View.INVISIBLE);
                
			}
			LRImgLoadUtil.loadByDisplayType(img, dataBean.getIconUrl(), 15);
			// The item draws its own hot tag onto ivLeftTopTag, so what the tag shows depends on
			// DisplayDatas, not on this holder.
			dataBean.setLeftTopTagHot(ivLeftTopTag);
		
		}

		@Override
		public void onClick(View v) {
			// jumpToView receives the adapter. The rebind that follows makes any change the jump
			// made to the item show in this row.
			OperationManagementTools.jumpToView(mContext,dataBean,SpectalcolmnAdapter.this);
			int position=this.getAdapterPosition();
			notifyItemChanged(position);//自动根据position改变
		}
	
	}
}
