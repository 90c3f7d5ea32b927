/*
 * Keeps a list of sent gifts shown through GiftItemView rows and lets at most two be listed at
 * once. updateList waits on a background thread until fewer than two entries remain. It then hands
 * the change to the adapter's Handler, which adds the gift if absent, records through setNeedSet
 * whether it was added, and refreshes the list.
 */
package valmenex.com.leray.index.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.bean.Gift;
import valmenex.com.leray.index.view.GiftItemView;

public class GiftItemViiewAdapter extends BaseAdapter {

	private Context mContext;
	private List<Gift> sendGiftList;
	/**
	 * Latest count given to updateList; the retry passes this field, so a newer call's count wins.
	 */
	private int num;
	private boolean isNeedSet=true;
	public GiftItemViiewAdapter(Context context,List<Gift> sendGiftList,int num){
		this.mContext = context;
		this.sendGiftList = sendGiftList;
		this.num=num;
	}
	public void updateList(final Gift gift,int num){
		this.num=num;
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// wait until fewer than two gifts are shown
				while(sendGiftList.size()>=2){
				}
				// The list is changed and refreshed on the thread that created the handler.
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						if(sendGiftList.size()>=2){
							// another gift took the free slot first; wait again
							updateList(gift, GiftItemViiewAdapter.this.num);
							return;
						}
						// Sameness is decided by contains, that is by equals; a gift already
						// listed is not added twice and gets setNeedSet(false).
						if(!sendGiftList.contains(gift)){
							sendGiftList.add(gift);
							gift.setNeedSet(true);
						}else{
							gift.setNeedSet(false);
						}
						update();
					}
				});
			}
		}).start();
		
	}
	/**
	 * Built during construction, so it posts to the thread that created the adapter, and that
	 * thread must have a Looper.
	 */
	private Handler handler = new Handler();
	private void update(){
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		if(sendGiftList==null){
			return 0;
		}
		return sendGiftList.size();
	}
	@Override
	public Object getItem(int position) {
		return sendGiftList.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftItemViewHolder holder = null;
		if(convertView==null){
			holder = new GiftItemViewHolder();
			convertView = View.inflate(mContext,R.layout.item_giftitemview, null);
			holder.giftItemView = (GiftItemView) convertView.findViewById(R.id.gift_item);
			convertView.setTag(holder);
		}else{
			holder = (GiftItemViewHolder) convertView.getTag();
		}
		return convertView;
	}
	private class GiftItemViewHolder {
		private GiftItemView giftItemView;
	}
}
