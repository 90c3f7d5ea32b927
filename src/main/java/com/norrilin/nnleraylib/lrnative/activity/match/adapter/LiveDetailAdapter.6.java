package com.norrilin.nnleraylib.lrnative.activity.match.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.ConstantsBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.ReliDataBean;
import com.norrilin.nnleraylib.bean.match.ReliFtbDataBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.view.X5WebView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the live match detail screen. mContext supplies colours for the tab styling and
 * mainBean supplies the team logos.
 */
public class LiveDetailAdapter extends RecyclerView.Adapter {

    private BaseActivity mContext;
    private MatchBean mainBean;

    /**
     * Holds the state of the heat-map and statistics section. Every list here is cleared and
     * refilled in place, so the field references never change.
     */
    class LiveDetailViewHolder extends RecyclerView.ViewHolder {

        /******************* 篮球热力数据 *******************/

        private List<ReliDataBean.BtbThermalDatasBean> btbPaths = new ArrayList<>();
        /**
         * 球队选项数据
         **/
        private List<ReliFtbDataBean.TeamSelectsBean> reliTeamList = new ArrayList<>();
        /**
         * Short team names for the current selectReliType. The home team is put first when there
         * is already another name in the list.
         */
        private List<String> strTeamList = new ArrayList<>();
        /**
         * 当前选中球队index
         **/
        private int currentTeamIndex = 0;
        /**
         * Must be set before selectBtbTeam runs, because that method reads from it without a null
         * check.
         */
        private ReliDataBean btbReliData;
        private List<ReliFtbDataBean.PlayerSelectsBean.PlayersBean> popPlayerList = new ArrayList<>();
        /**
         * Player groups of the team chosen by currentTeamIndex. It is only refilled when the new
         * team has at least one group.
         */
        private List<ReliDataBean.PlayerGroupsBean> btbPlayers = new ArrayList<>();
        /**
         * 当前选中第几节
         **/
        private int currentBtbQ = 5;

        /********************* 足球赛况 **********************/

        /**
         * 当前选择
         **/
        private int selectReliType = 0;

        /********************* 篮球赛况 **********************/

        private LRTextView tvBtbStartExplan1;
        private LRTextView tvBtbStartExplan2;
        private LRTextView tvBtbStartExplan3;
        private LRTextView tvBtbEndExplan1;
        private LRTextView tvBtbEndExplan2;
        private LRTextView tvBtbEndExplan3;

        private LRTextView tvFtbTab1;
        private LRTextView tvFtbTab2;
        private LRTextView tvFtbTab3;

        /**
         * 篮球赛况 球员
         **/
        private LRTextView tvBtbPlayer;
        /**
         * 篮球赛况 队徽
         **/
        private LRImageView ivBtbIcon;
        /**
         * 当前选中客队球员
         **/
        private int currentAwayBtbPlayer = 0;
        /**
         * 当前选中主队球员
         **/
        private int currentHomeBtbPlayer = 0;

        private LRTextView tvBtbQ1;
        private LRTextView tvBtbQ2;
        private LRTextView tvBtbQ3;
        private LRTextView tvBtbQ4;
        private LRTextView tvBtbQ5;
        private LRTextView tvBtbQ6;

        private View lineQ1;
        private View lineQ2;
        private View lineQ3;
        private View lineQ4;
        private View lineQ5;

        private X5WebView webBtbReli;

        private RelativeLayout rlReliExplain;

        private LinearLayout llShemenExplain;
        private LinearLayout llChuanqiuExplain;

        /**
         * Period entries of the current player group. Entry 0 is shown on the last visible tab,
         * and entries 1 to 4 are shown on tvBtbQ1 to tvBtbQ4.
         */
        private List<ReliDataBean.BtbGroupDatasBean> btbQList = new ArrayList<>();

        /** 点击关联球员 **/
        private void selectBtbPlayer(){
            int tempIndex = currentHomeBtbPlayer;
            if (currentTeamIndex == 1){
                tempIndex = currentAwayBtbPlayer;
            }
            if (btbPlayers.size() > tempIndex){
                tvBtbPlayer.setText(btbPlayers.get(tempIndex).getGroupName());
                // A group with id "0" gets the team logo; player groups hide the icon. Team 0 uses
                // the home logo and any other team uses the away logo.
                if (btbPlayers.get(tempIndex).getGroupId().equals("0")){
                    ivBtbIcon.setVisibility(View.VISIBLE);
                    if (currentTeamIndex == 0){
                        ivBtbIcon.loadRoundImageWithDefault(mainBean.getHome().getLogo(), ConstantsBean.DEFEULT_HOMEICON);
                    }else {
                        ivBtbIcon.loadRoundImageWithDefault(mainBean.getAway().getLogo(), ConstantsBean.DEFEULT_AWAYICON);
                    }
                }else {
                    ivBtbIcon.setVisibility(View.GONE);
                }
                tvBtbPlayer.setText(btbPlayers.get(tempIndex).getGroupName());
                if (btbPlayers.get(tempIndex) != null){
                    // When the new group has no period data, btbQList keeps the previous group's
                    // entries, so the tabs go on showing the older periods.
                    if (btbPlayers.get(tempIndex).getBtbGroupDatas() != null &&
                            btbPlayers.get(tempIndex).getBtbGroupDatas().size() > 0){
                        btbQList.clear();
                        btbQList.addAll(btbPlayers.get(tempIndex).getBtbGroupDatas());
                    }
                }
                // The tabs are only relabelled when there are at least five entries. With fewer,
                // the labels stay as they were and no period is selected.
                if (btbQList.size() > 4){
                    tvBtbQ1.setText(btbQList.get(1).getGroupName());
                    tvBtbQ2.setText(btbQList.get(2).getGroupName());
                    tvBtbQ3.setText(btbQList.get(3).getGroupName());
                    tvBtbQ4.setText(btbQList.get(4).getGroupName());
                    lineQ1.setVisibility(View.VISIBLE);
                    lineQ2.setVisibility(View.VISIBLE);
                    lineQ3.setVisibility(View.VISIBLE);
                    tvBtbQ6.setVisibility(View.GONE);
                    // With six entries, entry 5 goes on tvBtbQ5 and entry 0 on tvBtbQ6. With five
                    // entries, entry 0 goes on tvBtbQ5 and tvBtbQ6 stays hidden.
                    if (btbQList.size() == 6){
                        tvBtbQ5.setText(btbQList.get(5).getGroupName());
                        tvBtbQ6.setVisibility(View.VISIBLE);
                        tvBtbQ6.setText(btbQList.get(0).getGroupName());
                        lineQ4.setVisibility(View.VISIBLE);
                        lineQ5.setVisibility(View.VISIBLE);
                    }else if (btbQList.size() == 5){
                        tvBtbQ5.setText(btbQList.get(0).getGroupName());
                        lineQ4.setVisibility(View.VISIBLE);
                        lineQ5.setVisibility(View.GONE);
                    }
                    // Selects entry 0, which sits on the last visible tab.
                    selectBtbQChange(0);
                }
            }
        }

        /** 点击热力图节tab **/
        private void selectBtbQChange(int index){
            if (btbQList.size() <= index){return;}
            // Resets every tab and divider first, so that exactly one tab stays highlighted.
            allBtbChange();
            switch (index){
                case 0:
                    // With six entries, entry 0 sits on tvBtbQ6, so only the divider next to it is
                    // cleared. With five, it sits on tvBtbQ5 and both neighbouring dividers are
                    // cleared.
                    if (btbQList.size()>5){
                        MethodBean.setTextViewSize_26(tvBtbQ6);
                        tvBtbQ6.setBackgroundResource(R.drawable.bg_data_tab_selected);
                        tvBtbQ6.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        lineQ5.setBackground(null);
                    }else {
                        MethodBean.setTextViewSize_26(tvBtbQ5);
                        tvBtbQ5.setBackgroundResource(R.drawable.bg_data_tab_selected);
                        tvBtbQ5.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        lineQ4.setBackground(null);
                        lineQ5.setBackground(null);
                    }
                    break;
                // The dividers on both sides of the chosen tab are cleared, so the selected tab
                // has no divider line next to it.
                case 1:
                    MethodBean.setTextViewSize_26(tvBtbQ1);
                    tvBtbQ1.setBackgroundResource(R.drawable.bg_data_tab_selected);
                    tvBtbQ1.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    lineQ1.setBackground(null);
                    break;
                case 2:
                    MethodBean.setTextViewSize_26(tvBtbQ2);
                    tvBtbQ2.setBackgroundResource(R.drawable.bg_data_tab_selected);
                    tvBtbQ2.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    lineQ1.setBackground(null);
                    lineQ2.setBackground(null);
                    break;
                case 3:
                    MethodBean.setTextViewSize_26(tvBtbQ3);
                    tvBtbQ3.setBackgroundResource(R.drawable.bg_data_tab_selected);
                    tvBtbQ3.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    lineQ2.setBackground(null);
                    lineQ3.setBackground(null);
                    break;
                case 4:
                    MethodBean.setTextViewSize_26(tvBtbQ4);
                    tvBtbQ4.setBackgroundResource(R.drawable.bg_data_tab_selected);
                    tvBtbQ4.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    lineQ3.setBackground(null);
                    lineQ4.setBackground(null);
                    break;
                case 5:
                    MethodBean.setTextViewSize_26(tvBtbQ5);
                    tvBtbQ5.setBackgroundResource(R.drawable.bg_data_tab_selected);
                    tvBtbQ5.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    lineQ4.setBackground(null);
                    lineQ5.setBackground(null);
                    break;
            }
            currentBtbQ = index;
            if (currentBtbQ < btbQList.size()) {
                btbPaths.clear();
                btbPaths.addAll(btbQList.get(currentBtbQ).getBtbThermalDatas());
                if (btbQList.get(currentBtbQ).getBtbplayerAnalysisInfo() != null){
                    ReliDataBean.BtbplayerAnalysisInfoBean temp = btbQList.get(currentBtbQ).getBtbplayerAnalysisInfo();
                    // A zero total shows "--/--" and "-%" rather than dividing by zero. Example: 7
                    // made of 15 gives 46.67, which the "0" pattern prints as "47%".
                    if (temp.getShotsAll() != 0){
                        tvBtbStartExplan1.setText("投篮: " + temp.getShots() + "/" + temp.getShotsAll());
                        float percent = ((float)temp.getShots() / (float) temp.getShotsAll()) * 100f;
                        DecimalFormat decimalFormat = new DecimalFormat("0");
                        tvBtbEndExplan1.setText(decimalFormat.format(percent) + "%");
                    }else {
                        tvBtbStartExplan1.setText("投篮: --/--");
                        tvBtbEndExplan1.setText("-%");
                    }

                    if (temp.getTwoShotsAll() != 0){
                        tvBtbStartExplan2.setText("二分: " + temp.getTwoShots() + "/" + temp.getTwoShotsAll());
                        float percent = ((float)temp.getTwoShots() / (float) temp.getTwoShotsAll()) * 100f;
                        DecimalFormat decimalFormat = new DecimalFormat("0");
                        tvBtbEndExplan2.setText(decimalFormat.format(percent) + "%");
                    }else {
                        tvBtbStartExplan2.setText("二分: --/--");
                        tvBtbEndExplan2.setText("-%");
                    }

                    if (temp.getThreeShotsAll() != 0){
                        tvBtbStartExplan3.setText("三分: " + temp.getThreeShots() + "/" + temp.getThreeShotsAll());
                        float percent = ((float)temp.getThreeShots() / (float) temp.getThreeShotsAll()) * 100f;
                        DecimalFormat decimalFormat = new DecimalFormat("0");
                        tvBtbEndExplan3.setText(decimalFormat.format(percent) + "%");
                    }else {
                        tvBtbStartExplan3.setText("三分: --/--");
                        tvBtbEndExplan3.setText("-%");
                    }
                }else {
                    tvBtbStartExplan1.setText("投篮: --/--");
                    tvBtbEndExplan1.setText("-%");
                    tvBtbStartExplan2.setText("二分: --/--");
                    tvBtbEndExplan2.setText("-%");
                    tvBtbStartExplan3.setText("三分: --/--");
                    tvBtbEndExplan3.setText("-%");
                }
            }
            // The heat-map page loads on every tab change, even when btbQList had no entry to
            // show.
            String pathUrl = "http://www.heatmap.example/yt/?#/pages/Common/BasketballHeatMap/BasketballHeatMap";
            webBtbReli.loadUrl(pathUrl);
        }

        /**
         * Puts all six tabs back to the small text size, no background and the unselected colour.
         * It also restores the colour of all five dividers.
         */
        private void allBtbChange() {
            MethodBean.setTextViewSize_24(tvBtbQ1);
            MethodBean.setTextViewSize_24(tvBtbQ2);
            MethodBean.setTextViewSize_24(tvBtbQ3);
            MethodBean.setTextViewSize_24(tvBtbQ4);
            MethodBean.setTextViewSize_24(tvBtbQ5);
            MethodBean.setTextViewSize_24(tvBtbQ6);
            tvBtbQ1.setBackground(null);
            tvBtbQ2.setBackground(null);
            tvBtbQ3.setBackground(null);
            tvBtbQ4.setBackground(null);
            tvBtbQ5.setBackground(null);
            tvBtbQ6.setBackground(null);
            tvBtbQ1.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
            tvBtbQ2.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
            tvBtbQ3.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
            tvBtbQ4.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
            tvBtbQ5.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
            tvBtbQ6.setTextColor(ContextCompat.getColor(mContext, R.color.color_F0BD2E));
            lineQ1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_EEC132));
            lineQ2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_EEC132));
            lineQ3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_EEC132));
            lineQ4.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_EEC132));
            lineQ5.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_EEC132));
        }

        /**
         * Loads the players of the team given by currentTeamIndex, then shows the stored player of
         * that team. Indices other than 0 and 1 do nothing. If the team has no player groups, the
         * previous team's btbPlayers and popPlayerList stay in place.
         */
        private void selectBtbTeam(){
            switch (currentTeamIndex){
                case 0:
                    if (btbReliData.getHomeRunDatas() != null &&
                            btbReliData.getHomeRunDatas().getPlayerGroups() != null &&
                            btbReliData.getHomeRunDatas().getPlayerGroups().size() > 0){
                        btbPlayers.clear();
                        btbPlayers.addAll(btbReliData.getHomeRunDatas().getPlayerGroups());
                        popPlayerList.clear();
                        popPlayerList.addAll(btbReliData.getHomeRunDatas().getPlayerSelects());
                    }
                    selectBtbPlayer();
                    break;
                case 1:
                    if (btbReliData.getAwayRunDatas() != null &&
                            btbReliData.getAwayRunDatas().getPlayerGroups() != null &&
                            btbReliData.getAwayRunDatas().getPlayerGroups().size() > 0){
                        btbPlayers.clear();
                        btbPlayers.addAll(btbReliData.getAwayRunDatas().getPlayerGroups());
                        popPlayerList.clear();
                        popPlayerList.addAll(btbReliData.getAwayRunDatas().getPlayerSelects());
                    }
                    selectBtbPlayer();
                    break;
            }
        }

        /** 切换更多数据选择tab **/
        private void selectType(){
            // With no team options, strTeamList is left unchanged rather than cleared.
            if (reliTeamList.size() > 0){
                strTeamList.clear();
                for (ReliFtbDataBean.TeamSelectsBean temp:reliTeamList) {
                    if (selectReliType == temp.getSelectType()){
                        if (temp.getTeams() != null && temp.getTeams().size() > 0){
                            for (int i=0; i<temp.getTeams().size(); i++) {
                                if (temp.getTeams().get(i).getHomeOrAway() == 1) {
                                    // The home team goes to the front only when the list already
                                    // holds a name. Otherwise it is just appended.
                                    if (strTeamList.size() > 0) {
                                        strTeamList.add(0, temp.getTeams().get(i).getShortName());
                                    } else {
                                        strTeamList.add(temp.getTeams().get(i).getShortName());
                                    }
                                } else {
                                    strTeamList.add(temp.getTeams().get(i).getShortName());
                                }
                            }
                        }
                    }
                }
            }
            // Hides every legend first, so only one stays visible. A selectReliType outside 0 to 2
            // leaves all of them hidden.
            allExplain();
            switch (selectReliType){
                case 0:
                    rlReliExplain.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    llChuanqiuExplain.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    llShemenExplain.setVisibility(View.VISIBLE);
                    break;
            }
            selectTeam();
        }

        private void allExplain() {
            rlReliExplain.setVisibility(View.GONE);
            llShemenExplain.setVisibility(View.GONE);
            llChuanqiuExplain.setVisibility(View.GONE);
        }

        /**
         * Puts the three football tabs back to the grey unselected colour.
         */
        private void allGone() {
            tvFtbTab1.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff999999));
            tvFtbTab2.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff999999));
            tvFtbTab3.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff999999));
        }
    }

}
