/*
 * Holds one football match row as a mutable record. It has many of the same fields as
 * MatchBasketDataBean, without the court and umpire ones but with homeLocation, and extends
 * BaseBeanXQM parameterized with itself. Apart from getStatusName, every accessor just stores or
 * returns a field. getStatusName translates the numeric status into a Chinese label from a
 * football-specific table, writes it into statusName and returns it.
 */
package com.norrilin.nnleraylib.beanxqm;

import com.norrilin.nnleraylib.bean.BaseBeanXQM;

public class MatchFootBallBean extends BaseBeanXQM<MatchFootBallBean> {

    /**
     * homeLocation is an int stored as given. Nothing in this class reads it or relates it to
     * homeTeamID.
     */
    private int homeLocation;


    private String activityID;

    private int awayScoreAll;

    private String awayTeamPhoto;

    private int cityID;

    private long competitionID;

    private String competitionName;

    private String date;

    private String displayStateName;

    private String favoriteGuid;

    private String favoriteTime;

    private int homeScoreAll;

    private String homeTeamPhoto;

    /**
     * As in the basketball bean, these booleans are exposed as isFavorite/setFavorite,
     * isHaveCollectVideo/setHaveCollectVideo and isHaveRecord/setHaveRecord. Introspection reads
     * these as the properties favorite, haveCollectVideo and haveRecord.
     */
    private boolean isFavorite;

    private boolean isHaveCollectVideo;

    private boolean isHaveRecord;

    /**
     * matchID and the other long ids default to 0 when never set, and this class does not tell
     * that apart from a real id of 0.
     */
    private long matchID;

    private int matchStatus;

    private int matchType;

    private long myManageTeamID;

    private int peopleCountMax;

    private String roundName;

    private int seasionID;

    private int sportType;

    private String stadiumName;

    private int status;

    private String statusName;

    /**
     * time is a long kept apart from the String date, and no code here converts or cross-checks
     * them.
     */
    private long time;

    private String userId;

    private String homeTeamName;

    private String awayTeamName;

    private long homeTeamID;
    private long awayTeamID;

    private int applyStatus;

    /**
     * The codes differ from the basketball table even where the labels match. Full time is 4 here
     * but 9 there, and the interrupted, cancelled, abandoned and pending labels sit at 5, 6, 14
     * and 15 here against 12, 13, 15 and 16 there. Codes 0 to 9, 11, 13 to 16, 18 and 19 are
     * mapped; for example, 2 gives half-time and 11 gives the penalty-shootout label.
     */
    public String getStatusName() {
        switch (status) {
            case 0:
                statusName = "未开赛";
                break;
            case 1:
                statusName = "上半场";
                break;
            case 2:
                statusName = "中场";
                break;
            case 3:
                statusName = "下半场";
                break;
            case 4:
                statusName = "完场";
                break;
            case 5:
                statusName = "中断";
                break;
            case 6:
                statusName = "取消";
                break;
            case 7:
                statusName = "加时";
                break;
            case 8:
                statusName = "加时赛上半场";
                break;
            case 9:
                statusName = "加时赛下半场";
                break;
            case 11:
                statusName = "点球决战";
                break;
            case 13:
                statusName = "推迟";
                break;
            case 14:
                statusName = "腰斩";
                break;
            case 15:
                statusName = "待定";
                break;
            case 16:
                statusName = "金球";
                break;
            case 18:
                statusName = "比赛异常";
                break;
            case 19:
                statusName = "比赛删除";
                break;
            // Codes 10, 12 and 17, negative codes and codes above 19 land here and leave
            // statusName as it was. The method then returns null on a fresh bean, or else the
            // label from the last mapped code. For example, status 4 followed by status 12 still
            // returns the full-time label.
            default:
                break;
        }
        return statusName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public String getAwayTeamPhoto() {
        return awayTeamPhoto;
    }

    public void setAwayTeamPhoto(String awayTeamPhoto) {
        this.awayTeamPhoto = awayTeamPhoto;
    }

    public int getAwayScoreAll() {
        return awayScoreAll;
    }

    public void setAwayScoreAll(int awayScoreAll) {
        this.awayScoreAll = awayScoreAll;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public long getMatchID() {
        return matchID;
    }

    public void setMatchID(long matchID) {
        this.matchID = matchID;
    }

    public long getHomeTeamID() {
        return homeTeamID;
    }

    public void setHomeTeamID(long homeTeamID) {
        this.homeTeamID = homeTeamID;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public int getHomeScoreAll() {
        return homeScoreAll;
    }

    public void setHomeScoreAll(int homeScoreAll) {
        this.homeScoreAll = homeScoreAll;
    }

    public String getHomeTeamPhoto() {
        return homeTeamPhoto;
    }

    public void setHomeTeamPhoto(String homeTeamPhoto) {
        this.homeTeamPhoto = homeTeamPhoto;
    }

    public long getAwayTeamID() {
        return awayTeamID;
    }

    public void setAwayTeamID(long awayTeamID) {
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

    public long getCompetitionID() {
        return competitionID;
    }

    public void setCompetitionID(long competitionID) {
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

    public boolean isHaveCollectVideo() {
        return isHaveCollectVideo;
    }

    public void setHaveCollectVideo(boolean haveCollectVideo) {
        isHaveCollectVideo = haveCollectVideo;
    }

    public boolean isHaveRecord() {
        return isHaveRecord;
    }

    public void setHaveRecord(boolean haveRecord) {
        isHaveRecord = haveRecord;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changing status does not touch statusName, which catches up only on the next getStatusName
     * call.
     */
    public void setStatus(int status) {
        this.status = status;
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

    /**
     * matchStatus is independent of status and is not read by getStatusName.
     */
    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public long getMyManageTeamID() {
        return myManageTeamID;
    }

    public void setMyManageTeamID(long myManageTeamID) {
        this.myManageTeamID = myManageTeamID;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getActivityID() {
        return activityID;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public int getCityID() {
        return cityID;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public int getPeopleCountMax() {
        return peopleCountMax;
    }

    public void setPeopleCountMax(int peopleCountMax) {
        this.peopleCountMax = peopleCountMax;
    }

    public String getStadiumName() {
        return stadiumName;
    }

    public void setStadiumName(String stadiumName) {
        this.stadiumName = stadiumName;
    }

    public String getFavoriteTime() {
        return favoriteTime;
    }

    public void setFavoriteTime(String favoriteTime) {
        this.favoriteTime = favoriteTime;
    }

    public String getFavoriteGuid() {
        return favoriteGuid;
    }

    public void setFavoriteGuid(String favoriteGuid) {
        this.favoriteGuid = favoriteGuid;
    }

    public int getHomeLocation() {
        return homeLocation;
    }

    public void setHomeLocation(int homeLocation) {
        this.homeLocation = homeLocation;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
