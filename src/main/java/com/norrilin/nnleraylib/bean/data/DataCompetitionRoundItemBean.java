/*
 * Describes one match in a competition round list: home and away teams, the match id, a follow
 * flag and a nested ComDataBean with competition and timing fields. replaceMatchBean copies these
 * into a new MatchBean, so round data can be used wherever a MatchBean is expected. ComDataBean's
 * statusX is filled from the JSON key "status" through Gson's SerializedName, while statusALL
 * keeps its own separate field.
 */
package com.norrilin.nnleraylib.bean.data;

import com.google.gson.annotations.SerializedName;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;

public class DataCompetitionRoundItemBean extends BaseBean {

    private ComDataBean comData;
    private TeamBean homeTeam;
    private String matchID;
    private TeamBean awayTeam;
    /**
     * Passed to MatchBean as its fav value by replaceMatchBean.
     */
    private int isAttention;

    public String getMatchID() {
        return matchID;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public ComDataBean getComData() {
        return comData;
    }

    public void setComData(ComDataBean comData) {
        this.comData = comData;
    }

    public TeamBean getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(TeamBean homeTeam) {
        this.homeTeam = homeTeam;
    }


    public TeamBean getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(TeamBean awayTeam) {
        this.awayTeam = awayTeam;
    }

    /**
     * Builds a new MatchBean on each call. Teams, match id and the follow flag are always set.
     * Competition id, names, begin time, sport type and status are set only when comData is
     * present; otherwise the MatchBean keeps whatever defaults it has.
     */
    public MatchBean replaceMatchBean() {
        MatchBean bean = new MatchBean();
        bean.setHome(getHomeTeam());
        bean.setAway(getAwayTeam());
        bean.setMatchId(getMatchID());
        if (getComData() != null) {
            bean.setCompetetionId(getComData().getCompetitionId());
            bean.setCompetetionName(getComData().getCompetitionName());
            bean.setCompetetionShortName(getComData().getCompetitionShortName());
            bean.setBeginTime(getComData().getStartTime());
            bean.setSportType(getComData().getSportType());
            // The value read from the JSON "status" key becomes the MatchBean's all-status value;
            // the statusALL field is not used here.
            bean.setStatusAll(getComData().getStatusX());
        }

        bean.setIsFav(getIsAttention());
        return bean;
    }

    public static class ComDataBean {

        private String competitionId;
        private String competitionName;
        private String competitionShortName;
        private String startTime;
        /**
         * startDate, state, livingTime, statusALL, displayType and style are not carried over by
         * replaceMatchBean, so code that reads the resulting MatchBean sees none of them.
         */
        private String startDate;
        private int state;
        private String livingTime;
        /**
         * Gson fills this from the "status" key, so the JSON name and the Java name differ.
         * Renaming the field keeps the mapping as long as the annotation stays.
         */
        @SerializedName("status")
        private int statusX;
        private int statusALL;
        private int sportType;
        private int displayType;

        private int style;

        public int getStatusALL() {
            return statusALL;
        }

        public void setStatusALL(int statusALL) {
            this.statusALL = statusALL;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public int getSportType() {
            return sportType;
        }

        public void setSportType(int sportType) {
            this.sportType = sportType;
        }

        public int getDisplayType() {
            return displayType;
        }

        public void setDisplayType(int displayType) {
            this.displayType = displayType;
        }

        public String getCompetitionId() {
            return competitionId;
        }

        public void setCompetitionId(String competitionId) {
            this.competitionId = competitionId;
        }

        public String getCompetitionName() {
            return competitionName;
        }

        public void setCompetitionName(String competitionName) {
            this.competitionName = competitionName;
        }

        public String getCompetitionShortName() {
            return competitionShortName;
        }

        public void setCompetitionShortName(String competitionShortName) {
            this.competitionShortName = competitionShortName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getLivingTime() {
            return livingTime;
        }

        public void setLivingTime(String livingTime) {
            this.livingTime = livingTime;
        }

        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }
    }

}
