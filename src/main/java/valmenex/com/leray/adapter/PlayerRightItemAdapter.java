/*
 * Renders ranking rows for a data screen: rank, team name, player name, round player icon and the
 * first entry of the row's value list. Each bind attaches fresh click listeners. A tap on the team
 * opens the team screen through OperationManagementTools.skipDataTeamActivity. A tap on the player
 * name or icon opens DataTeamActivity for that player when a player id is present. A divider view
 * is updated from the row's position and the list size.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray.circle.activity.DataTeamActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.bean.data.DataFootRightBean;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

public class PlayerRightItemAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this empty default with its argument, so a null argument leaves a
     * null list and getItemCount would throw.
     */
    private List<DataFootRightBean.ListBean.GroupDataBean> mList=new ArrayList<>();
    private Context mContext;
    public PlayerRightItemAdapter(List<DataFootRightBean.ListBean.GroupDataBean> mList,Context mContext){
        this.mList=mList;
        this.mContext=mContext;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= View.inflate(parent.getContext(),R.layout.data_player_right_type_item,null);
        // Because the row is inflated with a null parent, it gets explicit match-parent width and
        // wrap-content height here.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mholder=(ViewHolder)holder;
            mholder.initData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder{
        private TextView team,player,ranking,line,goalboll;
        private MyItemClickListener listener;
        private NaImageView userIcon;
        public ViewHolder(View itemView) {
            super(itemView);
            ranking= (TextView) itemView.findViewById(R.id.ranking);
            MethodBean_2.setTextViewSize_24(ranking);
            line= (TextView) itemView.findViewById(R.id.line);
            player= (TextView) itemView.findViewById(R.id.player);
            MethodBean_2.setTextViewSize_24(player);
            team= (TextView) itemView.findViewById(R.id.team);
            MethodBean_2.setTextViewSize_24(team);
            goalboll= (TextView) itemView.findViewById(R.id.right_goal_boll);
            MethodBean_2.setTextViewSize_24(goalboll);
            userIcon= (NaImageView) itemView.findViewById(R.id.user_icon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null)
                    {
                        listener.onItemClick(v,getAdapterPosition());
                    }
                }
            });
        }

        public  void initData(final DataFootRightBean.ListBean.GroupDataBean data){
            // The listeners are re-created on every bind, so a recycled row always navigates with
            // the data it now shows.
            team.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OperationManagementTools.skipDataTeamActivity(mContext,0,data.getTeamId());
                }
            });
            player.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or null player id makes the tap do nothing; the icon below applies
                    // the same check.
                    if (!TextUtils.isEmpty(data.getPlayerId())) {
                        DataTeamActivity.lauch(mContext, 0, data.getPlayerId(), 1);
                    }
                }
            });
            userIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(data.getPlayerId()))
                    {
                        DataTeamActivity.lauch(mContext,0,data.getPlayerId(),1);
                    }
                }
            });
            // Gives setRvLine the row's current position and the total row count, for example
            // position 4 and count 5 for the last of five rows.
            MethodBean.setRvLine(line,getAdapterPosition(),mList.size());
            ranking.setText(data.getRanking());
            team.setText(data.getTeamName());
            // default_head is passed as the default image.
            userIcon.loadRoundImageWithDefault(data.getPlayerIcon(),R.drawable.default_head);
            player.setText(data.getPlayerName());
            // getValue() must be non-null. Only the first value is shown, and an empty list leaves
            // the text unchanged.
            if (data.getValue().size()>0){
                goalboll.setText(data.getValue().get(0));
            }
        }
    }

    }
