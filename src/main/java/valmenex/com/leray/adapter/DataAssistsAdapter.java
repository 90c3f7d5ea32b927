/*
 * Lists football assist rankings in a RecyclerView with one row per entry. Each row shows the
 * rank, the player's nickname and avatar, the team name and the assist count. onBindViewHolder
 * passes the entry at the position to the holder, which fills the views it found once at creation.
 */
package valmenex.com.leray.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.data.DataFootBallAssists;

/**
 * 助攻Adapter
 */
public class DataAssistsAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this empty list with its argument and keeps that list by reference.
     */
    private List<DataFootBallAssists.DataBean.ListBean> mList = new ArrayList<>();

    public DataAssistsAdapter(List<DataFootBallAssists.DataBean.ListBean> mList) {

        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so the layout_* attributes of the layout's root are not
        // applied.
        View view = View.inflate(parent.getContext(), R.layout.assists_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((ViewHolder)holder).initDatas(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private NaImageView userIcon;
        private TextView player;
        private TextView team;
        private TextView ranking;
        private TextView goalBoll;

        public ViewHolder(View itemView) {

            super(itemView);

            userIcon = (NaImageView) itemView.findViewById(R.id.user_icon);
            ranking = (TextView) itemView.findViewById(R.id.ranking);
            player = (TextView) itemView.findViewById(R.id.player);
            goalBoll = (TextView) itemView.findViewById(R.id.goalboll);
            team = (TextView) itemView.findViewById(R.id.team);
        }

        public void initDatas(DataFootBallAssists.DataBean.ListBean mListBean) {

            ranking.setText(mListBean.getRanking());
            player.setText(mListBean.getPlayer().getNickname());

            // Uses the team's short name and falls back to the full name when the short name is
            // null or empty.
            if (TextUtils.isEmpty(mListBean.getTeam().getShortName())) {

                team.setText(mListBean.getTeam().getName());

            }else {

                team.setText(mListBean.getTeam().getShortName());
            }

            // The assist count goes into the view named goalBoll.
            goalBoll.setText(mListBean.getAssisted());
            userIcon.loadRoundImageQuickly(mListBean.getPlayer().getHeadImageUrl());
        }
    }
}
