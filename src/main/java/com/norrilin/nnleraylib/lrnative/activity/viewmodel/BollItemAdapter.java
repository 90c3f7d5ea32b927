/*
 * Backs a list view in which each BollPlayerBean.DataBean row shows only its key as text. Item ids
 * are the positions, and getView inflates a new row on every call instead of reusing convertView.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.match.BollPlayerBean;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class BollItemAdapter extends BaseAdapter {
	private List<BollPlayerBean.DataBean> list;

	public BollItemAdapter(List<BollPlayerBean.DataBean> list) {
		this.list = list;

	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		// A new holder and view are made for every position, so rows are never recycled.
		ViewHodler hodler=new ViewHodler();
		View view = View.inflate(parent.getContext(), R.layout.bolllistitem, null);
		hodler.initView(view);
		hodler.setDatas(list.get(position).getKey());
		return view;
	}
	private class ViewHodler{
		private LRTextView itemtvshow;
		public void initView(View v){
			itemtvshow=(LRTextView)v.findViewById(R.id.bolllist_item);

		}
		public void setDatas(String key){
			itemtvshow.setText(key);

		}
	}
	/**
	 * 获取数据列表
	 */
	public List<BollPlayerBean.DataBean> getDatas() {
		// Returns the same list passed to the constructor, so edits made through it change what
		// the adapter shows.
		return list;
	}

}
