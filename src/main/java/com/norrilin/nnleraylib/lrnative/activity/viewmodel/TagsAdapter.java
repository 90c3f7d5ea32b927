/*
 * Shows each string of a list as one tag inflated from R.layout.index_tags, for ListView-style
 * widgets. getView builds a new view and ViewHolder on every call without reusing convertView, and
 * the holder only finds the tag text view and sets the string.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class TagsAdapter extends BaseAdapter {

	private List<String> mList;
	
	public TagsAdapter(List<String> datas) {
		this.mList=datas;
	}
	
	@Override
	public int getCount() {
		// The list is stored as passed, so the count follows any later changes the caller makes to
		// it.
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view=View.inflate(parent.getContext(), R.layout.index_tags, null);
		ViewHolder holder=new ViewHolder();
		holder.initView(view);
		holder.initDatas(mList.get(position));
		return view;
	}

	private class ViewHolder{
		private LRTextView type;
		
		public void initView(View view) {
			type=(LRTextView) view.findViewById(R.id.tag_item);
		}
		public void initDatas(String string) {
			type.setText(string);
		}
	}
}
