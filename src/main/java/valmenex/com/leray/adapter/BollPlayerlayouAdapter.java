/*
 * Lists ranked entries of BollPlayerBean.DataBean.ValueBean in a BaseAdapter, with each row
 * showing a value, a rank, a player name, a team name and a round player photo. getView inflates a
 * qiuyuan_item row and wraps it in a Viewholder that looks up those five views. It then tags the
 * row with that holder and binds the entry at that position. getDatas hands back the same list the
 * adapter reads, held by reference from the constructor.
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
import com.norrilin.nnleraylib.bean.match.BollPlayerBean;

public class BollPlayerlayouAdapter extends BaseAdapter{
    private List<BollPlayerBean.DataBean.ValueBean> list=null;

    public BollPlayerlayouAdapter(List<BollPlayerBean.DataBean.ValueBean> valueDatas) {
        list=valueDatas;
    }

    @Override
    public int getCount() {
        // The list must be set before the adapter is used, since the count reads its size
        // directly.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.qiuyuan_item, null);
        Viewholder viewholder = new Viewholder(convertView);
        // Stores the holder as the row's tag; each call still inflates a fresh row and builds a
        // new holder.
        convertView.setTag(viewholder);
        viewholder.setDatas(list.get(position));
        return convertView;
    }

    public List<BollPlayerBean.DataBean.ValueBean> getDatas(){
        return list;
    }

    private class Viewholder {
        private TextView numsshow;
        private TextView nametvshow;
        private TextView teamtvshow;
        private TextView sumtvshow;
        private NaImageView bollImg;


        public Viewholder(View convertView) {
            numsshow = (TextView) convertView.findViewById(R.id.numshow);
            nametvshow = (TextView) convertView.findViewById(R.id.tvRankingOf_B);
            teamtvshow = (TextView) convertView.findViewById(R.id.teamNametvshow);
            sumtvshow = (TextView) convertView.findViewById(R.id.sumtvshow);
            bollImg = (NaImageView) convertView.findViewById(R.id.boll_Img);
        }

        public void setDatas(BollPlayerBean.DataBean.ValueBean valueBean) {
                // The value goes to numshow and the rank to sumtvshow. All four texts and the
                // photo URL are set on every bind, so no field keeps an older entry's data.
                numsshow.setText(valueBean.getValue());
                sumtvshow.setText(valueBean.getRank());
                nametvshow.setText(valueBean.getPlayerName());
                teamtvshow.setText(valueBean.getTeamName());
                bollImg.loadRoundImageQuickly(valueBean.getPlayerPhoto());
        }
    }
}
