/*
 * Shows a list of team entries, each with rank, round logo, name and the first of its values.
 * Tapping a row opens the team screen with sport type 1. All rows share one layout: text sizes and
 * the square logo size are fixed once per holder, and data is bound per position.
 */
package valmenex.com.leray.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.bean.data.DataFootRightBean;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;
import valmenex.com.leray_new.util.MethodBean_2;

/**
* @Title TeamRightItemAdapter
* @Description 球队帮单 右边列表子适配器
*/
public class TeamRightItemAdapter extends RecyclerView.Adapter {
    private Context context;

    /**
     * Rows in display order; must be non-null, since the count reads its size directly.
     */
    private List<DataFootRightBean.ListBean.GroupDataBean> mList;

    private StyleNumbers style;

    private MyItemClickListener listener;

    public TeamRightItemAdapter(List<DataFootRightBean.ListBean.GroupDataBean> list,Context conn){
        mList = list;
        context = conn;
        // Shared StyleNumbers instance whose data_style_48 sizes the team logo.
        style = StyleNumbers.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the parent's layout parameters apply
        // and RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.datateamofbasket,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.initData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickLisenter(MyItemClickListener listener){
        this.listener = listener;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private NaImageView ivPlayerIcon;
        private TextView tvPlayerName;
        private TextView tvRanking;
        private TextView tvType;

        public ViewHolder(View itemView) {
            super(itemView);
            tvRanking = (TextView)itemView.findViewById(R.id.tvDataTeamRankingOfBasket);
            MethodBean_2.setTextViewSize_26(tvRanking);
            tvPlayerName = (TextView)itemView.findViewById(R.id.tvDataTeamNameOfBasket);
            MethodBean_2.setTextViewSize_26(tvPlayerName);
            ivPlayerIcon = (NaImageView)itemView.findViewById(R.id.ivDataTeamIconOfBasket);
            // Width and height get the same value, keeping the logo square.
            MethodBean.setViewWidthAndHeightRelativeLayout(ivPlayerIcon,style.data_style_48,style.data_style_48);
            tvType = (TextView)itemView.findViewById(R.id.tvDataTeamTypeOfBasket);
            MethodBean_2.setTextViewSize_26(tvType);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The team id is looked up at click time from the holder's current adapter
                    // position, so a moved row still opens its own team.
                    OperationManagementTools.skipDataTeamActivity(context,1,mList.get(getAdapterPosition()).getTeamId());
                }
            });
        }

        /**
         * Ranking and team name are shown as given, and default_head is passed to the logo loader
         * together with the logo address.
         */
        public void initData(DataFootRightBean.ListBean.GroupDataBean orderBean){

            tvRanking.setText(orderBean.getRanking());
            ivPlayerIcon.loadDataHeaderRound(orderBean.getTeamLogo(),R.drawable.default_head);
            tvPlayerName.setText(orderBean.getTeamName());
            // Only the first value is shown; with no values the text is cleared.
            if (orderBean.getValue() != null && orderBean.getValue().size() > 0){
                tvType.setText(orderBean.getValue().get(0));
            } else {
                tvType.setText("");
            }

        }
    }
}
