/*
 * Shows a list of MultiImageBean items as fixed-size video thumbnails in a RecyclerView. The
 * constructor derives one cell size from the screen, and each holder applies it to its container
 * and image when created. Binding loads only the item's little image, with a default placeholder.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.MultiImageBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class VideoReyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private int width = 240;
	private int height = 140;
	private Context context = null;
	private List<MultiImageBean> mList;
	private MyItemClickListener listener;

	public VideoReyclerAdapter(List<MultiImageBean> list, Context context) {
		// The cell width is a third of the screen's shorter side, so it is the same in either
		// orientation. For example, a 720-pixel short side gives width 240 and a height near 140,
		// with the float product truncated by the int cast. The 240 and 140 field values are
		// overwritten here.
		width= Math.min(WxApplication.WIDTH ,WxApplication.HEIGHT)/3;
		height =(int) (0.5833333f*width);
		this.mList = list;
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated without a parent, so the size comes from the setViewMarginWithRelative calls in
		// the holder rather than from layout params.
		View view = LayoutInflater.from(context).inflate(R.layout.videopic_item, null);
		// The holder copies the listener as it stands at creation time.
		ViewHolder viewHolder = new ViewHolder(view, listener);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,
								 int position) {
		ViewHolder myHolder = (ViewHolder) holder;
		myHolder.setDatas(mList.get(position).getLittleImg());
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private MyItemClickListener itemClickListener;

		private LRImageView img;
		private LRTextView tvTitle;
		private LRImageView play;
		public ViewHolder(View view, MyItemClickListener listener) {
			super(view);
			this.itemClickListener = listener;
			RelativeLayout rl=(RelativeLayout) view.findViewById(R.id.matchpic_item);
			// The container and the image both get the same computed width and height, so every
			// cell has an identical size.
			MethodBean.setViewMarginWithRelative(true,rl,width,height,0,0,0,0);
			img = (LRImageView) view.findViewById(R.id.video_item);
			play = (LRImageView) view.findViewById(R.id.play);

			MethodBean.setViewMarginWithRelative(true,img,width,height,0,0,0,0);
			MethodBean.setViewMarginWithRelative(true,play,MethodBean.calWidth(72),MethodBean.calWidth(72),0,0,0,0);
			// A click listener is registered only when one was set before this holder was created.
			if(itemClickListener != null) {
				view.setOnClickListener(this);
			}
			tvTitle = (LRTextView) view.findViewById(R.id.tv_videotitle);
			MethodBean.setTextViewSize_18(tvTitle);
		}

		public void setDatas(String imgUrl) {
			img.loadImageQuickly(imgUrl, ConstantsBean.DEFAULTE_IMAGE);
		}

		@Override
		public void onClick(View v) {
		}

	}

	/**
	 * This only affects holders created after the call, because each holder keeps its own copy of
	 * the listener from its constructor.
	 */
	public void setItemClickListener(MyItemClickListener myListener) {
		this.listener = myListener;
	}
}
