/*
 * Records one basketball match event: event and match ids, the action with its titles and type, a
 * time value, the team and player involved, and the match status code. getStatusName turns the
 * status code into display text and stores it in statusName. Because of its Column annotation,
 * LitePal leaves statusName out of the table, so the table keeps the status code but not its text.
 * The text is rebuilt on each call for codes 0 to 17. The rest are plain accessors.
 */
package com.norrilin.nnleraylib.beanxqm;

import com.norrilin.nnleraylib.bean.BaseBeanXQM;

import org.litepal.annotation.Column;

/**
 * Describe: 篮球赛事事件数据Bean
 */
public class EventBasketDataBean extends BaseBeanXQM<EventBasketDataBean> {
    /**
     * Ids are longs here, including teamID and playerID further down, unlike the int ids in
     * BaskBallPlayerDataBean.
     */
    private long eventId;
    private long matchId;
    /**
     * Its getter is isPlayerData() and its setter setPlayerData(), following the boolean getter
     * pattern rather than the field name.
     */
    private boolean isPlayerData;
    private String actionTitle;
    private int actionType;
    private String otherTitle;
    /**
     * A long kept apart from the date string below; neither is derived from the other in this
     * class.
     */
    private long time;
    private String subTitle;
    private String date;
    private int homeOrAway;
    private long teamID;
    private long playerID;
    private String teamName;
    private int shirtNo;
    private String playerName;
    private int status;
    /**
     * LitePal skips this field when mapping the table, so a value given to setStatusName is not
     * saved and is lost after reloading from the database.
     */
    @Column(ignore = true)
    private String statusName;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Assigns the label for status 0 to 17 to statusName and returns it, so the call also
     * overwrites any value from setStatusName; for example, status 4 yields "第二节完". For any other
     * status no case runs, and the method returns whatever statusName already held, which is null
     * on a fresh object.
     */
    public String getStatusName() {
        switch (status) {
            case 0: {
                statusName = "未开始";
            }
            break;
            case 1: {
                statusName = "第一节";
            }
            break;
            case 2: {
                statusName = "第一节完";
            }
            break;
            case 3: {
                statusName = "第二节";
            }
            break;
            case 4: {
                statusName = "第二节完";
            }
            break;
            case 5: {
                statusName = "第三节";
            }
            break;
            case 6: {
                statusName = "第三节完";
            }
            break;
            case 7: {
                statusName = "第四节";
            }
            break;
            case 8: {
                statusName = "第四节完";
            }
            break;
            case 9: {
                statusName = "完场";
            }
            break;
            case 10: {
                statusName = "加时";
            }
            break;
            case 11: {
                statusName = "即时（完）";
            }
            break;
            case 12: {
                statusName = "中断";
            }
            break;
            case 13: {
                statusName = "取消";
            }
            break;
            case 14: {
                statusName = "延期";
            }
            break;
            case 15: {
                statusName = "腰斩";
            }
            break;
            case 16: {
                statusName = "待定";
            }
            break;
            case 17: {
                statusName = "比赛异常";
            }
            break;
        }
        return statusName;
    }

    /**
     * A name set here is replaced by the next getStatusName call whenever status is between 0 and
     * 17.
     */
    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public boolean isPlayerData() {
        return isPlayerData;
    }

    public void setPlayerData(boolean playerData) {
        isPlayerData = playerData;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getOtherTitle() {
        return otherTitle;
    }

    public void setOtherTitle(String otherTitle) {
        this.otherTitle = otherTitle;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getShirtNo() {
        return shirtNo;
    }

    public void setShirtNo(int shirtNo) {
        this.shirtNo = shirtNo;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getHomeOrAway() {
        return homeOrAway;
    }

    public void setHomeOrAway(int homeOrAway) {
        this.homeOrAway = homeOrAway;
    }

    public long getTeamID() {
        return teamID;
    }

    public void setTeamID(long teamID) {
        this.teamID = teamID;
    }

    public long getPlayerID() {
        return playerID;
    }

    public void setPlayerID(long playerID) {
        this.playerID = playerID;
    }
}
