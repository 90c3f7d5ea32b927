/*
 * Binds a list of match rows to a RecyclerView, each showing start date and time, both teams'
 * names and icons, and a centre label that is either the score or a status word picked from the
 * row's own sport type and status code. Tapping a team name or icon opens that team's data page
 * for the sport set through addItemSportType. Tapping the centre label opens the live screen for
 * the row's match, and other taps on the row go to the item-click listener. Each holder receives
 * the listener when it is created, so set it before rows are first built.
 */
package com.norrilin.nnleraylib.lrnative.activity.data.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.data.DataCompetitionRoundItemBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import java.util.List;

public class DataCompetitionAdapter extends RecyclerView.Adapter {

    private List<DataCompetitionRoundItemBean>mList;
    private Context mContext;
    private MyItemClickListener mLisenter;
    /**
     * Stays -1 until addItemSportType is called; onClick acts only on 0 or 1, so with the default,
     * team taps do nothing. The centre label ignores this field and uses the bean's own sport
     * type.
     */
    private int sport=-1;

    public DataCompetitionAdapter(List<DataCompetitionRoundItemBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout's root layout_* attributes are not applied to the
        // inflated row.
        View view = View.inflate(mContext, R.layout.data_competition_item, null);
        // The holder keeps the listener held at this moment; a later setItemClickLisenter call
        // does not reach holders already created.
        return new ViewHolder(view,mLisenter);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder myHolder = ((ViewHolder) holder);
        myHolder.initData(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setItemClickLisenter(MyItemClickListener listenter) {
        this.mLisenter = listenter;
    }

    public void addItemSportType(int type){
        this.sport=type;
    }
    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private MyItemClickListener listenter;


        private LRTextView tvDataComTime;//时间
        private LRTextView tvDataComDate;//日期
        private LRTextView tvDataComHomeName = null;//主队名字
        private LRTextView tvDataComAwayName = null;//客队名字
        private LRImageView ivDataComHomeIcon;//主队图标
        private LRImageView ivDataComAwayIcon;//客队图标
        private LRTextView tvDataComScore;//比分


        /**
         * Text sizes and click listeners are set once per holder here, not again on each bind.
         */
        public ViewHolder(View view, MyItemClickListener listenter) {
            super(view);
            this.listenter = listenter;

            tvDataComDate = (LRTextView) view.findViewById(R.id.tvDataComDate);
            MethodBean.setTextViewSize_20(tvDataComDate);
            tvDataComTime = (LRTextView) view.findViewById(R.id.tvDataComTime);
            MethodBean.setTextViewSize_20(tvDataComTime);
            tvDataComScore = (LRTextView) view.findViewById(R.id.tvDataComScore);
            MethodBean.setTextViewSize_26(tvDataComScore);

            tvDataComHomeName = (LRTextView) view.findViewById(R.id.tvDataComHomeName);
            MethodBean.setTextViewSize_24(tvDataComHomeName);
            tvDataComHomeName.setOnClickListener(this);
            tvDataComAwayName = (LRTextView) view.findViewById(R.id.tvDataComAwayName);
            MethodBean.setTextViewSize_24(tvDataComAwayName);
            tvDataComAwayName.setOnClickListener(this);

            ivDataComHomeIcon = (LRImageView) view.findViewById(R.id.ivDataComHomeIcon);
            ivDataComHomeIcon.setOnClickListener(this);
            ivDataComAwayIcon = (LRImageView) view.findViewById(R.id.ivDataComAwayIcon);
            ivDataComAwayIcon.setOnClickListener(this);
            tvDataComScore.setOnClickListener(this);
            // Whole-row taps pass getAdapterPosition straight through, which can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed; unlike onClick, this
            // path has no guard.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ViewHolder.this.listenter != null) {
                        ViewHolder.this.listenter.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }

        public void initData(DataCompetitionRoundItemBean bean,int position){

            // The round data and both team beans are dereferenced below, so none of them may be
            // null.
            DataCompetitionRoundItemBean.ComDataBean data=bean.getComData();
            TeamBean homeTeam=bean.getHomeTeam();
            TeamBean awayTeam=bean.getAwayTeam();
            //房开时间
            tvDataComTime.setText(data.getStartTime());
            //房开日期
            tvDataComDate.setText(data.getStartDate());

            //主队
            tvDataComHomeName.setText(homeTeam.getName());
            //客队
            tvDataComAwayName.setText(awayTeam.getName());

            //判断比赛的状态
            int sportType = bean.getComData().getSportType();
            // The same status code maps differently per sport type: status 5 shows the score (for
            // example "2 - 1") under type 1 but the interruption label under type 0. A sport type
            // other than 0 or 1 matches no case, so the score view is not set during this bind.
            switch (sportType){
                case 1:
                    switch (bean.getComData().getStatusALL()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                            // Joins the first entry of each team's score list; home [2, …] and
                            // away [1, …] give "2 - 1". Both lists need at least one entry for
                            // these statuses, or get(0) throws.
                            tvDataComScore.setText(String.valueOf(homeTeam.getScoreData().get(0)) + " - " + String.valueOf(awayTeam.getScoreData().get(0)));
                            break;
                        case 12:
                            tvDataComScore.setText("中断");
                            break;
                        case 13:
                            tvDataComScore.setText("取消");
                            break;
                        case 14:
                            tvDataComScore.setText("延期");
                            break;
                        case 15:
                            tvDataComScore.setText("腰斩");
                            break;
                        case 16:
                            tvDataComScore.setText("待定");
                            break;
                        case 0:
                            // Code 0 shows "VS" instead of a score.
                            tvDataComScore.setText("VS");
                            break;
                        // Any code outside 0–16 falls here and shows the match-error label.
                        default:
                            tvDataComScore.setText("比赛异常");
                            break;
                    }


                    break;

                case 0:
                    switch (bean.getComData().getStatusALL()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 7://完结
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                            //比分
                            tvDataComScore.setText(String.valueOf(homeTeam.getScoreData().get(0)) + " - " + String.valueOf(awayTeam.getScoreData().get(0)));
                            break;
                        // Under type 0, status 16 shows the score, while under type 1 it shows the
                        // pending label.
                        case 16:
                            tvDataComScore.setText(String.valueOf(homeTeam.getScoreData().get(0)) + " - " + String.valueOf(awayTeam.getScoreData().get(0)));
                            break;
                        case 5: //中断
                            tvDataComScore.setText("中断");
                            break;
                        case 6: //取消
                            tvDataComScore.setText("取消");
                            break;
                        case 13: //延期
                            tvDataComScore.setText("延期");
                            break;
                        case 14: //腰斩
                            tvDataComScore.setText("腰斩");
                            break;
                        case 15: //待定
                            tvDataComScore.setText("待定");
                            break;
                        case 0: //未开场
                            tvDataComScore.setText("VS");
                            break;
                        // Code 17 shows "VS" as well, the same as code 0.
                        case 17: //推迟
                            tvDataComScore.setText("VS");
                            break;
                        case 19://删除
                            tvDataComScore.setText("比赛删除");
                            break;
                        default:
                            tvDataComScore.setText("比赛异常");
                            break;
                    }

                    break;
            }

            //主队图标
            ivDataComHomeIcon.loadImageQuickly(homeTeam.getIcon(), R.drawable.home_null);
            //客队图标
            ivDataComAwayIcon.loadImageQuickly(awayTeam.getIcon(), R.drawable.away_null);
        }


        @Override
        public void onClick(View v) {
            int id = v.getId();
            // A removed or not-yet-laid-out row reports -1, and mList.get(-1) would throw, so such
            // taps are dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
        // library R.id values are not constants, so if/else instead of switch
        if (id == R.id.tvDataComHomeName || id == R.id.ivDataComHomeIcon) {
              // Team pages are keyed by the adapter-wide sport value and the home team id of the
              // row at the current adapter position.
              switch (sport){
                  case 0:
                      OperationManagementTools.skipDataTeamActivity(mContext,0,mList.get(getAdapterPosition()).getHomeTeam().getId());
                      break;
                  case 1:
                      OperationManagementTools.skipDataTeamActivity(mContext,1,mList.get(getAdapterPosition()).getHomeTeam().getId());
                      break;
              }
        } else if (id == R.id.tvDataComAwayName || id == R.id.ivDataComAwayIcon) {
                // Same lookup as the home branch, using the away team's id.
                switch (sport){
                    case 0:
                        OperationManagementTools.skipDataTeamActivity(mContext,0,mList.get(getAdapterPosition()).getAwayTeam().getId());
                        break;
                    case 1:
                        OperationManagementTools.skipDataTeamActivity(mContext,1,mList.get(getAdapterPosition()).getAwayTeam().getId());
                        break;
                }
        } else if (id == R.id.tvDataComScore) {
                // The row bean converts itself into the match bean that the live screen is
                // launched with.
                LiveActivity.lauch(mContext,mList.get(getAdapterPosition()).replaceMatchBean());
        }

        }
    }
}
