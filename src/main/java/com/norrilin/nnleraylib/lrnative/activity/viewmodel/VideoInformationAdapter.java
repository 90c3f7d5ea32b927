/*
 * Shows video news rows built from R.layout.index_videoinformationlayout: title, thumbnail, play
 * icon and comment count. Base sizes kept in adapter fields are scaled by MethodBean once, by the
 * first holder, and every holder's initView then uses the scaled values. setDatas fills a row,
 * records it through CacheManager and colours the title by the item's click flag. A click passes
 * the item to OperationManagementTools.jumpToView and rebinds the row, so changes to the item show
 * up.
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
import com.norrilin.nnleraylib.lrnative.adapter.LeyuViewHolder;
import com.norrilin.nnleraylib.utlis.CacheManager;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class VideoInformationAdapter extends RecyclerView.Adapter {
	private List<DisplayDatas> mDatas;
	private Context mContext;
	/**
	 * Holds only the most recently created holder.
	 */
	private InformationViewHodler hodler;
	/**
	 * These start as unscaled base values and hold scaled pixel sizes once the first holder has
	 * been built.
	 */
	private int xjWidth=210;
	private int xjHeight=140;
	private int xjMarLeft=26;
	private int xjMarTop=30;
	private float titleTextSize=14;
	/**
	 * Guards the one-time scaling. Without it, each new holder would scale the already-scaled
	 * fields again, and sizes would compound with every holder created.
	 */
	private boolean sizesScaled;
	
	public VideoInformationAdapter(Context context, List<DisplayDatas> datas) {
		this.mContext=context;
		this.mDatas=datas;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view=View.inflate(parent.getContext(), R.layout.index_videoinformationlayout,null);
		hodler=new InformationViewHodler(view, mContext);
		return hodler;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		InformationViewHodler viewHodler=(InformationViewHodler) holder;
		if (position<=mDatas.size()) {
			viewHodler.setDatas(mDatas.get(position));
		}
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so no rows are bound.
		if (mDatas==null) {
			return 0;
		}
		return mDatas.size();
	}

	/**
	 * An inner class so its constructor can read and write the adapter's size fields and onClick
	 * can call notifyItemChanged.
	 */
	private class InformationViewHodler extends LeyuViewHolder implements View.OnClickListener {
		
		LRTextView title,comment;
		LRImageView image,playBtn;
		RelativeLayout imgLayout;
		private DisplayDatas dataBean;
		public InformationViewHodler(View itemView,Context context) {
			super(itemView,context);
			// These fields belong to the adapter, so they are scaled only once, by the first holder.
			if (!sizesScaled) {
				xjWidth=MethodBean.calWidth(xjWidth);
				xjHeight=MethodBean.calWidth(xjHeight);;
				xjMarLeft=MethodBean.calWidth(xjMarLeft);;
				xjMarTop=MethodBean.calWidth(xjMarTop);;
				titleTextSize=MethodBean.calSize(titleTextSize);
				sizesScaled=true;
			}
			initView(itemView);
		}

		public void initView(View view) {
			imgLayout=(RelativeLayout) view.findViewById(R.id.news_layout);
			// The thumbnail box gets the scaled width and height, plus margins taken from the
			// scaled left and top values.
			MethodBean.setViewMarginWithRelative(true, imgLayout, xjWidth, xjHeight, 0,
					xjMarTop, xjMarLeft,xjMarTop);// 视频宽高
			title=(LRTextView) view.findViewById(R.id.news_title);
			title.setTextSize(titleTextSize);
			image=(LRImageView) view.findViewById(R.id.news_icon);
			playBtn=(LRImageView) view.findViewById(R.id.paly);
			comment=(LRTextView) view.findViewById(R.id.new_comment);
			MethodBean.setIndexCommentSize(comment);
			// The whole row is clickable, not only the image or the title.
			view.setOnClickListener(this);
		}


		public void setDatas(DisplayDatas dataBean) {
			this.dataBean=dataBean;
			CacheManager.saveIndexItemModel(dataBean);
			// The title colour follows isCLick on every bind, so a rebind after a click picks up a
			// changed flag.
			OperationManagementTools.changeClickColor(mContext, dataBean.isCLick(), title);
			title.setText(dataBean.getTitle());
			image.loadImageQuickly(dataBean.getIconUrl());
			comment.setText(dataBean.getComments());
		}

		@Override
		public void onClick(View v) {
			// dataBean stays null until the first setDatas, so a click before any bind does
			// nothing.
			if (dataBean!=null) {

				OperationManagementTools.jumpToView(mContext,dataBean,VideoInformationAdapter.this);
				int position=this.getAdapterPosition();
				notifyItemChanged(position);//自动根据position改变
			}
		}
	}

}
