/*
 * Shows a list of BollDatas entries as player rows in a BaseAdapter; each row shows a number,
 * name, team, goal count and a round image loaded from the entry's URL.
 */
package valmenex.com.leray.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import valmenex.com.leray.bean.BollDatas;

/**
 * 球员
 */
public class ContentItemAdapter extends BaseAdapter {

	/**
	 * Held by reference; getDatas returns this same list, so edits made through it change the rows
	 * once the view refreshes.
	 */
	private List<BollDatas> list = null;

	public ContentItemAdapter(List<BollDatas> list) {

		this.list = list;
	}

	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so an id follows the slot, not the entry, when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Viewholder viewholder =null;
		View itemLayout = null;

			// Each call builds a new row and holder and tags the holder onto the row; convertView
			// is not read.
			itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.qiuyuan_item, null);
			viewholder = new Viewholder(itemLayout);
			itemLayout.setTag(viewholder);
			viewholder.setDatas(list.get(position));

		return itemLayout;
	}

	private class Viewholder {

		// 序号位
		private TextView numsshow;
		// 球队位
		private TextView teamtvshow;
		// 姓名位
		private TextView nametvshow;
		// 进球数
		private TextView sumtvshow;
		private NaImageView bollImg;

		public Viewholder(View itemLayout) {

			numsshow = (TextView) itemLayout.findViewById(R.id.numshow);
			nametvshow = (TextView) itemLayout.findViewById(R.id.tvRankingOf_B);
			teamtvshow = (TextView) itemLayout.findViewById(R.id.teamNametvshow);
			sumtvshow = (TextView) itemLayout.findViewById(R.id.sumtvshow);
			bollImg = (NaImageView) itemLayout.findViewById(R.id.boll_Img);
		}

		public void setDatas(BollDatas entity){

			numsshow.setText(entity.getNum());
			sumtvshow.setText(entity.getSum());
			nametvshow.setText(entity.getName());
			teamtvshow.setText(entity.getTeam_Name());
			bollImg.loadRoundImageQuickly(entity.getImgurl());
		}
	}

	public List<BollDatas> getDatas(){
		return list;
	}
}
