/*
 * Holds one dated group of matches plus the matches in it. Two getters derive display text from
 * stored strings and cache it in the object. getDateAndWeek builds a label from headDate and
 * headWeek and keeps it in the dateAndWeek builder. MatchInfosBean.getStartHours cuts the clock
 * part out of date and keeps it in startHours. All other accessors store and return fields
 * unchanged. Both deriving getters read their source fields on the first call, so those fields
 * must be set before then.
 */
package com.norrilin.nnleraylib.beanxqm;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.norrilin.nnleraylib.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MatchListDataBean extends BaseBean<MatchListDataBean> implements Serializable{

    /**
     * Cache for getDateAndWeek. It stays empty until the first call that finds a three-part
     * headDate, is then filled once, and is returned on every later call. A later setHeadDate or
     * setHeadWeek therefore does not change the label.
     */
    private StringBuilder dateAndWeek = new StringBuilder();
    private String headDate;
    private String beforeDate;
    private String displayDate;
    private String afterDate;
    private String headWeek;
    private List<MatchInfosBean> matchInfos;


    /**
     * Splits headDate on "-". For exactly three parts it joins them with the year, month and day
     * characters, three spaces, then headWeek; e.g. headDate "1-2-3" and headWeek "W" give "1年2月3日
     * W". A headDate with any other number of parts is returned unchanged and nothing is cached,
     * so each such call splits again. headDate must be non-null on the first call, and a null
     * headWeek appends the text "null".
     */
    public String getDateAndWeek() {
        if(TextUtils.isEmpty(dateAndWeek)){
            String[] splits = headDate.split("-");
            if(splits.length == 3){
                dateAndWeek.append(splits[0]);
                dateAndWeek.append("年");
                dateAndWeek.append(splits[1]);
                dateAndWeek.append("月");
                dateAndWeek.append(splits[2]);
                dateAndWeek.append("日");
                dateAndWeek.append("   ");
                dateAndWeek.append(headWeek);
                return dateAndWeek.toString();
            }else{
                return headDate;
            }
        }else{
            return dateAndWeek.toString();
        }
    }

    public String getHeadDate() {
        return headDate;
    }

    public void setHeadDate(String headDate) {
        this.headDate = headDate;
    }

    public String getHeadWeek() {
        return headWeek;
    }

    public void setHeadWeek(String headWeek) {
        this.headWeek = headWeek;
    }

    public String getBeforeDate() {
        return beforeDate;
    }

    public void setBeforeDate(String beforeDate) {
        this.beforeDate = beforeDate;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    public String getAfterDate() {
        return afterDate;
    }

    public void setAfterDate(String afterDate) {
        this.afterDate = afterDate;
    }

    public List<MatchInfosBean> getMatchInfos() {
        return matchInfos;
    }

    public void setMatchInfos(List<MatchInfosBean> matchInfos) {
        this.matchInfos = matchInfos;
    }



    public static class MatchInfosBean implements Serializable{

        /**
         * Reads and writes the JSON key "status" into statusX, so the wire name differs from the
         * Java field name; the accessors use statusX.
         */
        @SerializedName("status")
        private int statusX;
        private int matchID;
        private int seasionID;
        private int sportType;
        private int competitionID;
        private String competitionName;
        private String date;
        private String roundName;
        private int homeTeamID;
        private String homeTeamName;
        private String homeScoreAll;
        private int awayTeamID;
        private String awayTeamName;
        private String awayScoreAll;
        private int matchStatus;
        private boolean isFavorite;
        private int applyStatus;
        private boolean isHaveCollectVideo;
        private boolean isHaveRecord;
        private String displayStateName;
        /**
         * There is no setter. getStartHours fills this lazily from date, unless deserialization
         * already put a non-empty value here, in which case that value is returned as is.
         */
        private String startHours;

        public String getHomeScoreAll() {
            return homeScoreAll;
        }

        public void setHomeScoreAll(String homeScoreAll) {
            this.homeScoreAll = homeScoreAll;
        }

        public String getAwayScoreAll() {
            return awayScoreAll;
        }

        public void setAwayScoreAll(String awayScoreAll) {
            this.awayScoreAll = awayScoreAll;
        }

        public int getSportType() {
            return sportType;
        }

        public void setSportType(int sportType) {
            this.sportType = sportType;
        }

        public int getMatchID() {
            return matchID;
        }

        public void setMatchID(int matchID) {
            this.matchID = matchID;
        }

        public int getHomeTeamID() {
            return homeTeamID;
        }

        public void setHomeTeamID(int homeTeamID) {
            this.homeTeamID = homeTeamID;
        }

        public String getHomeTeamName() {
            return homeTeamName;
        }

        public void setHomeTeamName(String homeTeamName) {
            this.homeTeamName = homeTeamName;
        }

        public int getAwayTeamID() {
            return awayTeamID;
        }

        public void setAwayTeamID(int awayTeamID) {
            this.awayTeamID = awayTeamID;
        }

        public String getAwayTeamName() {
            return awayTeamName;
        }

        public void setAwayTeamName(String awayTeamName) {
            this.awayTeamName = awayTeamName;
        }

        public String getRoundName() {
            return roundName;
        }

        public void setRoundName(String roundName) {
            this.roundName = roundName;
        }

        public int getCompetitionID() {
            return competitionID;
        }

        public void setCompetitionID(int competitionID) {
            this.competitionID = competitionID;
        }

        public String getCompetitionName() {
            return competitionName;
        }

        public void setCompetitionName(String competitionName) {
            this.competitionName = competitionName;
        }

        public int getSeasionID() {
            return seasionID;
        }

        public void setSeasionID(int seasionID) {
            this.seasionID = seasionID;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public boolean isIsHaveCollectVideo() {
            return isHaveCollectVideo;
        }

        public void setIsHaveCollectVideo(boolean isHaveCollectVideo) {
            this.isHaveCollectVideo = isHaveCollectVideo;
        }

        public boolean isIsHaveRecord() {
            return isHaveRecord;
        }

        public void setIsHaveRecord(boolean isHaveRecord) {
            this.isHaveRecord = isHaveRecord;
        }

        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public String getDisplayStateName() {
            return displayStateName;
        }

        public void setDisplayStateName(String displayStateName) {
            this.displayStateName = displayStateName;
        }

        public int getMatchStatus() {
            return matchStatus;
        }

        public void setMatchStatus(int matchStatus) {
            this.matchStatus = matchStatus;
        }

        public boolean isIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(boolean isFavorite) {
            this.isFavorite = isFavorite;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(int applyStatus) {
            this.applyStatus = applyStatus;
        }

        /**
         * Returns startHours if it is non-empty; otherwise, when date is non-empty, derives it
         * once and stores it. A date holding both a space and a colon yields its second
         * space-separated token cut before the last colon: "x 10:30:00" gives "10:30" and "x
         * 10:30" gives "10". Any other non-empty date is stored whole. When both are empty it
         * returns startHours unchanged (null or empty) and tries again on the next call.
         */
        public String getStartHours() {
            if(TextUtils.isEmpty(startHours) && !TextUtils.isEmpty(date) ){
                if(date.contains(" ") && date.contains(":")){
                    String[] split = date.split(" ");
                    String mTime = split[1];
                    // lastIndexOf drops only the final colon group, so a token with a single colon
                    // keeps just its first field.
                    mTime = mTime.substring(0,mTime.lastIndexOf(":"));
                    startHours = mTime;
                }else{
                    startHours = date;
                }
            }
            return startHours;
        }

    }
}
