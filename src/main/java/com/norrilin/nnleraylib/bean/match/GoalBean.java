/*
 * Holds one football match event row: minute, score, the classify and event codes, and one player
 * name and player ID. setMatchId and setSportType tag the row, but this class has no getters for
 * them. Unlike the pushed PublishMatchGoalBean, which lists several players per event, this row
 * keeps a single playerName.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.LrLitePalSupport;

/**
 * 足球比赛的进球等事件，按比赛存在本地，Sort是到达的顺序
 */
public class GoalBean extends LrLitePalSupport {
    private String matchId;
    private int sportType;
    /**
     * sort is never derived from the event data. It only changes through setSort, so the ordering
     * depends on whoever sets it.
     */
    private int sort;
    private int classify;
    private int minute;
    private String score;
    private int event;
    private String playerName;
    /**
     * playerID has a getter but no setter, unlike playerName, so it is never assigned through this
     * class.
     */
    private String playerID;

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerID() {
        return playerID;
    }

}
