/*
 * Holds one basketball match row as a mutable record: competition, round and season ids, both
 * teams' ids, names, photos and total scores, venue, court and umpire, favourite and record flags,
 * and a numeric status. Apart from getStatusName, every accessor just stores or returns a field.
 * getStatusName turns the status code into a Chinese display label by writing it into statusName.
 * That field is marked with LitePal's @Column(ignore = true), which keeps the derived text out of
 * the mapped columns. The class extends BaseBeanXQM parameterized with itself.
 */
package com.norrilin.nnleraylib.beanxqm;

import com.norrilin.nnleraylib.bean.BaseBeanXQM;

import org.litepal.annotation.Column;

public class MatchBasketDataBean extends BaseBeanXQM<MatchBasketDataBean> {

    private String activityID;

    private int matchType;

    private long competitionID;

    /**
     * time is a long and date is a String. The two are stored independently, and nothing here
     * converts one into the other or checks that they agree.
     */
    private long time;

    /**
     * LitePal's ignore flag keeps this field out of the table mapping, so it is not saved with the
     * row. The class has no setter for it, and getStatusName is the only shown code that assigns
     * it.
     */
    @Column(ignore = true)
    private String statusName;
    private long homeTeamID;


    private long awayTeamID;


    private int sportType;
    private int homeScoreAll;


    private String awayTeamPhoto;
    private String homeTeamPhoto;
    private int awayScoreAll;


    private String competitionName;
    private String date;

    private String displayStateName;

    private String stadiumName;

    private String favoriteTime;

    private String favoriteGuid;
    /**
     * The long ids default to 0 when never set, so this class alone cannot tell 0 apart from a
     * missing id.
     */
    private long matchID;
    private long myManageTeamID;

    private String awayTeamName;

    private String homeTeamName;
    private String roundName;


    private long courtId;
    private String courtName;
    private long staffUmpireId;
    private String staffUmpireName;

    /**
     * status is the code that getStatusName translates. matchStatus and applyStatus are separate
     * integers that no method here reads.
     */
    private int status;
    private int matchStatus;
    private String userId;

    private int seasionID;

    /**
     * The boolean fields start with is, but their accessors (isFavorite/setFavorite,
     * isHaveRecord/setHaveRecord, isHaveCollectVideo/setHaveCollectVideo) drop the first is.
     * JavaBeans introspection therefore names these properties favorite, haveRecord and
     * haveCollectVideo, while the fields keep the longer names.
     */
    private boolean isFavorite;
    private boolean isHaveRecord;
    private int cityID;
    private int peopleCountMax;
    private int applyStatus;
    private boolean isHaveCollectVideo;

    /**
     * courtId, courtName, staffUmpireId and staffUmpireName are stored exactly as set, and nothing
     * links an id to its name.
     */
    public long getCourtId() {
        return courtId;
    }

    public void setCourtId(long courtId) {
        this.courtId = courtId;
    }

    public String getCourtName() {
        return courtName;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getStaffUmpireId() {
        return staffUmpireId;
    }

    public void setStaffUmpireId(long staffUmpireId) {
        this.staffUmpireId = staffUmpireId;
    }

    public String getStaffUmpireName() {
        return staffUmpireName;
    }

    public void setStaffUmpireName(String staffUmpireName) {
        this.staffUmpireName = staffUmpireName;
    }

    /**
     * Maps status to a label, caches the label in statusName, then returns it. Codes 0 to 17 each
     * have a label; codes 1 to 8 alternate between a quarter in play and that quarter finished.
     * For example, status 3 writes the second-quarter label and status 4 writes the end of the
     * second quarter. Any other code, such as -1 or 18, returns whatever statusName already held:
     * null on a freshly constructed bean, otherwise the label from the last mapped code.
     */
    public String getStatusName() {
        switch (status) {
            case 0:
                statusName = "未开始";
                break;
            case 1:
                statusName = "第一节";
                break;
            case 2:
                statusName = "第一节完";
                break;
            case 3:
                statusName = "第二节";
                break;
            case 4:
                statusName = "第二节完";
                break;
            case 5:
                statusName = "第三节";
                break;
            case 6:
                statusName = "第三节完";
                break;
            case 7:
                statusName = "第四节";
                break;
            case 8:
                statusName = "第四节完";
                break;
            case 9:
                statusName = "完场";
                break;
            case 10:
                statusName = "加时";
                break;
            case 11:
                statusName = "即时（完）";
                break;
            case 12:
                statusName = "中断";
                break;
            case 13:
                statusName = "取消";
                break;
            case 14:
                statusName = "延期";
                break;
            case 15:
                statusName = "腰斩";
                break;
            case 16:
                statusName = "待定";
                break;
            case 17:
                statusName = "比赛异常";
                break;
            // Leaves statusName untouched, so an unmapped code keeps showing the earlier label.
            // For example, set status 9 and call this method, then set status 20, and the
            // full-time label is still returned.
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
     * Only updates the code. statusName is recomputed on the next getStatusName call, not here.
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
     * matchStatus has no effect on getStatusName, which reads status only.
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
}
