/*
 * Lists match rounds, one row per DataCompetitionRoundItemBean, showing date, time, both teams'
 * names and icons, and either "VS" or a score. Row clicks go to a MyItemClickListener. Taps on a
 * team's name or icon open that team's data screen through OperationManagementTools, using the
 * sport code set by addItemSportType. The listener must be set before rows are created, because
 * each holder copies it at creation. The sport code is read at tap time.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.data.DataCompetitionRoundItemBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;
import valmenex.com.leray_new.util.MethodBean_2;

public class DataCompetitionAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<DataCompetitionRoundItemBean> mList;
    private MyItemClickListener mLisenter;
    /**
     * Sport code passed on when a team is opened. Only 0 and 1 lead anywhere, so at the default -1
     * team taps do nothing.
     */
    private int sport = -1;

    public DataCompetitionAdapter(List<DataCompetitionRoundItemBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item layout's root layout params are not applied here.
        View v = View.inflate(mContext, R.layout.data_competition_item, null);
        ViewHolder holder = new ViewHolder(v, mLisenter);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).initData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Each ViewHolder keeps the listener it was given at creation, so calling this later does not
     * reach holders that already exist.
     */
    public void setItemClickLisenter(MyItemClickListener myItemClickListener) {
        this.mLisenter = myItemClickListener;
    }

    public void addItemSportType(int sportType){
        this.sport = sportType;
    }


    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private MyItemClickListener listenter;
        private TextView tvDataComDate;
        private TextView tvDataComTime;
        private TextView tvDataComHomeName;
        private TextView tvDataComAwayName = null;
        private NaImageView ivDataComHomeIcon;
        private NaImageView ivDataComAwayIcon;
        private TextView tvDataComScore;


        public ViewHolder(View v, final MyItemClickListener lisenter) {
            super(v);
            listenter = lisenter;
            tvDataComDate = (TextView) v.findViewById(R.id.tvDataComDate);
            // Text sizes are fixed once per holder here, not on every bind.
            MethodBean_2.setTextViewSize_20(tvDataComDate);
            tvDataComTime = (TextView) v.findViewById(R.id.tvDataComTime);
            MethodBean_2.setTextViewSize_20(tvDataComTime);
            tvDataComScore = (TextView) v.findViewById(R.id.tvDataComScore);
            MethodBean_2.setTextViewSize_26(tvDataComScore);
            tvDataComHomeName = (TextView) v.findViewById(R.id.tvDataComHomeName);
            MethodBean_2.setTextViewSize_24(tvDataComHomeName);
            // Name and icon views share the holder's onClick, which picks home or away by view id.
            // The row's own click goes to the anonymous listener below.
            tvDataComHomeName.setOnClickListener(this);
            tvDataComAwayName = (TextView) v.findViewById(R.id.tvDataComAwayName);
            MethodBean_2.setTextViewSize_24(tvDataComAwayName);
            tvDataComAwayName.setOnClickListener(this);
            ivDataComHomeIcon = (NaImageView) v.findViewById(R.id.ivDataComHomeIcon);
            ivDataComHomeIcon.setOnClickListener(this);
            ivDataComAwayIcon = (NaImageView) v.findViewById(R.id.ivDataComAwayIcon);
            ivDataComAwayIcon.setOnClickListener(this);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener makes row taps do nothing.
                    if (listenter != null) {
                        listenter.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }


        public void initData(DataCompetitionRoundItemBean bean, int pos) {
            // Each bean needs comData and both teams, since their getters are called directly.
            DataCompetitionRoundItemBean.ComDataBean comDataBean = bean.getComData();
            TeamBean homeTeam = bean.getHomeTeam();
            TeamBean awayTeam = bean.getAwayTeam();
            tvDataComTime.setText(comDataBean.getStartTime());
            tvDataComDate.setText(comDataBean.getStartDate());
            tvDataComHomeName.setText(homeTeam.getName());
            tvDataComAwayName.setText(awayTeam.getName());
            // State 0 shows "VS". Any other state shows the first score entry of each team; for
            // example, home [2] and away [1] give "2 - 1".
            if (bean.getComData().getState() == 0) {
                tvDataComScore.setText("VS");
            } else {
                tvDataComScore.setText(String.valueOf(homeTeam.getScoreData().get(0)) + " - " + String.valueOf(awayTeam.getScoreData().get(0)));
            }
            ivDataComHomeIcon.loadRoundImageWithDefault(homeTeam.getIcon(), R.drawable.default_head);
            ivDataComAwayIcon.loadRoundImageWithDefault(awayTeam.getIcon(), R.drawable.default_head);
        }

        @Override
        public void onClick(View v) {
            // A home name or icon tap opens the home team, and an away tap opens the away team.
            // The row is looked up again by its current adapter position, if it still has one.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.tvDataComHomeName:
                case R.id.ivDataComHomeIcon:
                    // The sport code is passed through unchanged as the second argument. Codes
                    // other than 0 and 1 match no case, so nothing opens.
                    switch (sport) {
                        case 0:
                            // mList is read again at tap time, so the team id comes from the bean
                            // at the row's current position.
                            OperationManagementTools.skipDataTeamActivity(mContext, 0, mList.get(getAdapterPosition()).getHomeTeam().getId());
                            break;
                        case 1:
                            OperationManagementTools.skipDataTeamActivity(mContext, 1, mList.get(getAdapterPosition()).getHomeTeam().getId());
                            break;
                    }
                    break;
                case R.id.tvDataComAwayName:
                case R.id.ivDataComAwayIcon:
                    switch (sport) {
                        case 0:
                            OperationManagementTools.skipDataTeamActivity(mContext, 0, mList.get(getAdapterPosition()).getAwayTeam().getId());
                            break;
                        case 1:
                            OperationManagementTools.skipDataTeamActivity(mContext, 1, mList.get(getAdapterPosition()).getAwayTeam().getId());
                            break;
                    }
                    break;
            }
        }
    }

}
