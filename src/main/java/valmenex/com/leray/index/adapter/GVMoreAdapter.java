/*
 * Fills item_gift_more cells from MoreBean entries, showing each entry's name and passing its
 * getResId value to Glide for the image. It reuses GVGiftAdapter's holder class and layout, so
 * changing either of those also changes these cells; otherwise it recycles views the same way.
 */
package valmenex.com.leray.index.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.bean.MoreBean;

public class GVMoreAdapter extends BaseAdapter {

	private Context mContext;
	private List<MoreBean> moreBeanList;

	public GVMoreAdapter(Context mContext,List<MoreBean> beanList) {
		super();
		this.mContext = mContext;
		this.moreBeanList = beanList;
	}

	@Override
	public int getCount() {
		// A null list reports zero items, as in GVGiftAdapter.
		if(moreBeanList==null){
			return 0;
		}
		return moreBeanList.size();
	}

	@Override
	public Object getItem(int position) {
		return moreBeanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GVGiftAdapter.GVGiftViewHolder holder = null;
		if(convertView==null){
			convertView = View.inflate(mContext,
					R.layout.item_gift_more, null);
			holder = new GVGiftAdapter.GVGiftViewHolder();
			// The holder is filled once per inflated view and saved as its tag, so the lookups by
			// id run only for new views.
			holder.tvGift = (LRTextView) convertView.findViewById(R.id.tvGift);
			holder.ivGift = (LRImageView) convertView.findViewById(R.id.ivGift);
			convertView.setTag(holder);
		}else{
			holder = (GVGiftAdapter.GVGiftViewHolder) convertView.getTag();
		}
		holder.tvGift.setText(moreBeanList.get(position).getName());
		Glide.with(mContext).load(moreBeanList.get(position).getResId()).into(holder.ivGift);
		return convertView;
	}


}
