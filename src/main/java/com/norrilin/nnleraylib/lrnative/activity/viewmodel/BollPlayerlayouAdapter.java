/*
 * Backs a list of ranked players. Each ValueBean row shows its value, its rank, the player name,
 * the team name and a round photo. A new row view is inflated on every getView call, and item ids
 * are the positions.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.match.BollPlayerBean;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class BollPlayerlayouAdapter extends BaseAdapter {
	
	private List<BollPlayerBean.DataBean.ValueBean> list=null;

	public BollPlayerlayouAdapter(List<BollPlayerBean.DataBean.ValueBean> list){
		this.list=list;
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
	    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		 // The layout is inflated without a parent, so the XML root's layout params are not
		 // applied, and convertView is ignored.
		 View view= inflater.inflate(R.layout.qiuyuan_item,null);
		 Viewholder vh=new Viewholder(view);
		 // The holder is stored as the view's tag, but getView builds a new holder each time and
		 // never reads the tag back.
		 view.setTag(vh);
		 vh.setDatas(list.get(position));
		 return view;
	}
	private class Viewholder{
    	private LRTextView nametvshow;
    	private LRTextView teamtvshow;
    	private LRImageView bollImg;
    	private LRTextView sumtvshow;
    	private  LRTextView numsshow;
    	public Viewholder(View v){
    		numsshow=(LRTextView)v.findViewById(R.id.numshow);
    		nametvshow=(LRTextView)v.findViewById(R.id.tvRankingOf_B);
    		teamtvshow=(LRTextView)v.findViewById(R.id.teamNametvshow);
    		sumtvshow=(LRTextView)v.findViewById(R.id.sumtvshow);
    		bollImg=(LRImageView)v.findViewById(R.id.boll_Img);
    		
    	}
    	public void setDatas(BollPlayerBean.DataBean.ValueBean bean){
    		// The numshow view gets the value and the sumtvshow view gets the rank.
    		numsshow.setText(bean.getValue());
    		sumtvshow.setText(bean.getRank());
    		nametvshow.setText(bean.getPlayerName());
    		teamtvshow.setText(bean.getTeamName());
    		bollImg.loadRoundImageQuickly(bean.getPlayerPhoto());
    	}
    }
	/**
	 * 获取数据列表
	 */
	public List<BollPlayerBean.DataBean.ValueBean> getDatas() {
		
		// Returns the same list passed to the constructor, not a copy.
		return list;
	}
	
}
