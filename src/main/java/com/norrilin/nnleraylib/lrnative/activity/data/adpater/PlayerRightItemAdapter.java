/*
 * Lists a player ranking in a RecyclerView, one row per group entry, showing rank, round player
 * photo, player name, round team logo and one value. The adapter inflates the row with full-width
 * layout params, the ViewHolder constructor finds and sizes its views, and initData binds text and
 * images on every bind. Each bind also installs click handlers: the team logo opens the team data
 * screen, and the player name and photo open PlayerActivity when a player id is present.
 */
package com.norrilin.nnleraylib.lrnative.activity.data.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.data.DataFootRightBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.team.PlayerActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class PlayerRightItemAdapter extends RecyclerView.Adapter{
    /**
     * The constructor replaces this default with the caller's list itself. The count and each bind
     * read that list by position.
     */
    private List<DataFootRightBean.ListBean.GroupDataBean> mList=new ArrayList<>();
    private Context mContext;
    public PlayerRightItemAdapter(List<DataFootRightBean.ListBean.GroupDataBean> mList,Context context) {
        this.mList=mList;
        this.mContext=context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =View.inflate(parent.getContext(),R.layout.data_player_right_type_item,null);
        // View.inflate with a null root gives the row no layout params, so MATCH_PARENT width and
        // WRAP_CONTENT height are set here to make the row span the list.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewholder= (ViewHolder) holder;
        viewholder.initData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder{
        private MyItemClickListener listener;
        private LRTextView ranking;
        private LRImageView userIcon;
        private LRTextView player;
        private LRImageView ivTeamLogo;
        private LRTextView goalboll;
        private LRTextView line;

        public ViewHolder(View view) {
            super(view);
            ranking= (LRTextView) view.findViewById(R.id.ranking);
            MethodBean.setTextViewSize_24(ranking);
            line= (LRTextView) view.findViewById(R.id.line);
            player= (LRTextView) view.findViewById(R.id.player);
            MethodBean.setTextViewSize_24(player);
            ivTeamLogo= (LRImageView)view.findViewById(R.id.ivTeamLogo);
            goalboll= (LRTextView) view.findViewById(R.id.right_goal_boll);
            MethodBean.setTextViewSize_24(goalboll);
            userIcon= (LRImageView) view.findViewById(R.id.user_icon);
            // The click reports getAdapterPosition at click time, not the bound position, and is
            // skipped when the holder's listener is null.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onItemClick(v,getAdapterPosition());
                    }
                }
            });
        }
        /**
         * data is final so the click handlers below capture this row's bean. They are reinstalled
         * on every bind, so a recycled holder opens the entry it currently shows.
         */
        public void initData(final DataFootRightBean.ListBean.GroupDataBean data){
            ivTeamLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the team data screen for this row's team id, with no empty check.
                    OperationManagementTools.skipDataTeamActivity(mContext, 0,data.getTeamId());
                }
            });
            player.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!TextUtils.isEmpty(data.getPlayerId())){
                        // The name and the photo lead to the same player screen, and both skip the
                        // launch when the player id is null or empty.
                        PlayerActivity.lauch(mContext,0,data.getPlayerId(),1);
                    }
                }
            });
            userIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!TextUtils.isEmpty(data.getPlayerId())){
                        PlayerActivity.lauch(mContext,0,data.getPlayerId(),1);
                    }
                }
            });
            // setRvLine receives this row's current position and the list size, so it can treat
            // the divider differently for the last row.
            MethodBean.setRvLine(line,getAdapterPosition(),mList.size());
            ranking.setText(data.getRanking());
            // Round images fall back to the default player and team icon constants.
            userIcon.loadRoundImageWithDefault(data.getPlayerIcon(), ConstantsBean.DEFAULTE_PLARICON);
            ivTeamLogo.loadRoundImageWithDefault(data.getTeamLogo(), ConstantsBean.DEFAULTE_TEAMICON);
            player.setText(data.getPlayerName());
            // Only the first value is shown. When the value list is empty, goalboll is not set and
            // keeps the text from the holder's previous row.
            if(data.getValue().size()>0){
                goalboll.setText(data.getValue().get(0));
            }
        }
    }
}
