/*
 * Supplies one cell per Gift, showing the gift's name and loading its picture URL with Glide.
 * getView inflates item_gift_more only when it is given no recycled view. It then keeps the two
 * child views in a GVGiftViewHolder stored as the view's tag and rebinds text and image on every
 * call.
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
import valmenex.com.leray.bean.Gift;

public class GVGiftAdapter extends BaseAdapter {

	private Context mContext;
	private List<Gift> giftList;

	public GVGiftAdapter(Context mContext,List<Gift> beanList) {
		super();
		this.mContext = mContext;
		this.giftList = beanList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getItem and getView are never asked for a position.
		if(giftList==null){
			return 0;
		}
		return giftList.size();
	}

	@Override
	public Object getItem(int position) {
		return giftList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GVGiftViewHolder holder = null;
		if(convertView==null){
			convertView = View.inflate(mContext,
					R.layout.item_gift_more, null);
			holder = new GVGiftViewHolder();
			holder.ivGift = (LRImageView) convertView
					.findViewById(R.id.ivGift);
			holder.tvGift = (LRTextView) convertView
					.findViewById(R.id.tvGift);
			convertView.setTag(holder);
		}else{
			holder = (GVGiftViewHolder) convertView.getTag();
		}
		holder.tvGift.setText(giftList.get(position).getName());
		// Glide is handed the recycled ImageView, so it replaces any earlier load into that view.
		Glide.with(mContext).load(giftList.get(position).getPicUrl()).into(holder.ivGift);
		return convertView;
	}

	/**
	 * Static, so GVMoreAdapter builds it too; both adapters then rely on the same two ids in
	 * item_gift_more.
	 */
	static public class GVGiftViewHolder {
		LRImageView ivGift;
		LRTextView tvGift;
	}
}
