/*
 * Lists team standings rows for one group. Each row shows the ranking, a round team logo, the team
 * name and the first of the row's values, and a tap opens that team's page. Every row uses a
 * single layout. Each holder looks up its views and sets its click handler once in the
 * constructor, while initData rebinds the text and image for whichever row the holder is showing.
 */
package com.norrilin.nnleraylib.lrnative.activity.data.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.data.DataFootRightBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class TeamRightItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<DataFootRightBean.ListBean.GroupDataBean> mList;
    private StyleNumbers style;
    private MyItemClickListener listener;

    public TeamRightItemAdapter(List<DataFootRightBean.ListBean.GroupDataBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
        style = StyleNumbers.getInstance();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params without adding it to the parent.
        View v = LayoutInflater.from(context).inflate(R.layout.datateamofbasket, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).initData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // Exactly one item per list entry, with no header or footer slots; mList must be non-null.
        return mList.size();
    }

    public void setOnItemClickLisenter(MyItemClickListener listener) {
        this.listener = listener;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private LRTextView tvRanking;
        private LRTextView tvPlayerName;
        private LRImageView ivPlayerIcon;
        private LRTextView tvType;

        public ViewHolder(View itemView) {
            super(itemView);
            tvRanking = (LRTextView) itemView.findViewById(R.id.tvDataTeamRankingOfBasket);
            // Ranking, name and type cells share the size-26 text style, and the logo is sized to
            // data_style_48 in both directions.
            MethodBean.setTextViewSize_26(tvRanking);

            tvPlayerName = (LRTextView) itemView.findViewById(R.id.tvDataTeamNameOfBasket);
            MethodBean.setTextViewSize_26(tvPlayerName);

            ivPlayerIcon = (LRImageView) itemView.findViewById(R.id.ivDataTeamIconOfBasket);
            MethodBean.setViewWidthAndHeightRelativeLayout(ivPlayerIcon, style.data_style_48, style.data_style_48);

            tvType = (LRTextView) itemView.findViewById(R.id.tvDataTeamTypeOfBasket);
            MethodBean.setTextViewSize_26(tvType);

            // The click listener is set once per holder rather than on every bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row is read from the holder's adapter position at tap time, so the
                    // listener set in the constructor stays correct after rebinding. The sport
                    // type is passed as the fixed value 1.
                    OperationManagementTools.skipDataTeamActivity(context,1,mList.get(getAdapterPosition()).getTeamId());
                }
            });
        }

        public void initData(DataFootRightBean.ListBean.GroupDataBean dataBean) {
            // The logo falls back to ConstantsBean.DEFAULTE_TEAMICON through loadDataHeaderRound.
            tvRanking.setText(dataBean.getRanking());
            ivPlayerIcon.loadDataHeaderRound(dataBean.getTeamLogo(),ConstantsBean.DEFAULTE_TEAMICON);
            tvPlayerName.setText(dataBean.getTeamName());
            // Only the first value is shown; with no values the text is cleared.
            if(dataBean.getValue()!=null && dataBean.getValue().size()>0){
                tvType.setText(dataBean.getValue().get(0));
            } else {
                tvType.setText("");
            }
        }
    }
}
