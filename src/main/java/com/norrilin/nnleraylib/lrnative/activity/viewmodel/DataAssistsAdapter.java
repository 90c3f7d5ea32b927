/*
 * Shows assist rankings in a RecyclerView. The constructor's list replaces the empty default, each
 * holder caches its views once, and initDatas fills the rank, player nickname, team, assist count
 * and avatar for one entry.
 */
package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.data.DataFootBallAssists;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.ArrayList;
import java.util.List;

public class DataAssistsAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this empty default, so a null argument makes getItemCount fail.
     */
    private List<DataFootBallAssists.DataBean.ListBean> mList = new ArrayList<>();

    public DataAssistsAdapter(List<DataFootBallAssists.DataBean.ListBean> list){
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the root in the layout file are
        // not applied.
        View view = View.inflate(parent.getContext(), R.layout.assists_item, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).initDatas(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder{

        private LRTextView ranking, player, goalBoll, team;
        private LRImageView userIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            userIcon = itemView.findViewById(R.id.user_icon);
            ranking = itemView.findViewById(R.id.ranking);
            player = itemView.findViewById(R.id.player);
            goalBoll = itemView.findViewById(R.id.goalboll);
            team = itemView.findViewById(R.id.team);
        }

        public void initDatas(DataFootBallAssists.DataBean.ListBean bean){
            ranking.setText(bean.getRanking());
            player.setText(bean.getPlayer().getNickname());
            // TextUtils.isEmpty is true for both null and empty, so a missing short name falls
            // back to the full team name.
            if(TextUtils.isEmpty(bean.getTeam().getShortName())){
                team.setText(bean.getTeam().getName());
            }else {
                team.setText(bean.getTeam().getShortName());
            }
            goalBoll.setText(bean.getAssisted());
            userIcon.loadRoundImageQuickly(bean.getPlayer().getHeadImageUrl());
        }
    }
}
