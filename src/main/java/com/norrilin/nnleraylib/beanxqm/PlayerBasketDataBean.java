/*
 * Carries one player's basketball line for a match: identity, links to team and match, attendance,
 * and many per-player counts. Every accessor stores or returns its field unchanged, with no
 * derivation, range check or cross-field rule. Totals and ratios are therefore only as consistent
 * as the values put in. Unset int and long fields read 0 and String fields read null.
 */
package com.norrilin.nnleraylib.beanxqm;

import com.norrilin.nnleraylib.bean.BaseBeanXQM;

public class PlayerBasketDataBean extends BaseBeanXQM<PlayerBasketDataBean>{

    /**
     * onTime, playingTime and time are three separate timing fields (long, long, int). None is
     * computed from another, and this class fixes no unit for them.
     */
    private long onTime;
    /**
     * The record id is a String while playerID, matchId and teamID are long, so the two kinds of
     * key are not interchangeable.
     */
    private String id;
    private long playerID;
    private int shirtNo;
    private String playerName;
    private String areaId;
    private String areaName;
    /**
     * twoShots and twoShotNum are stored independently, as are freeThrows and freeThrowsNum; no
     * code here checks one against the other.
     */
    private int twoShots;
    private int twoShotNum;
    /**
     * An int rather than a boolean, so it can hold more than two states; this class assigns the
     * values no meaning.
     */
    private int isEnterTheField;
    private String absentReason;
    private boolean isSubstitution;
    private String position;
    private int freeThrows;
    private int freeThrowsNum;
    /**
     * attackBoard, defensiveBoard, totalBoards and rebound are four independent fields. No setter
     * recomputes totalBoards or rebound from the others, so a change to one leaves the rest as
     * they were.
     */
    private int attackBoard;
    private int defensiveBoard;
    private int totalBoards;
    private int assists;
    private int foul;
    private int steals;
    private int error;
    private int blocks;
    private int score;
    private int fastBreak;
    private int slamDunk;
    private int efficiencyPlusMinus;

    private long matchId;
    private int rebound;
    private String teamName;
    /**
     * A raw int that also appears on the team bean; no constant or check here limits its values.
     */
    private int homeOrAway;
    private long teamID;
    private String date;
    private long playingTime;//球员的上场时间
    private int time;


    /**
     * A rate built from shots over shootNum, or threeShots over threeShotNum, has to handle a zero
     * attempt count, because an unset int field is 0.
     */
    private int shootNum;//投篮数
    private int shots;//投篮成功数
    private int threeShots;//三分命中数
    private int threeShotNum;//三分投篮数
    private String photo;


    public long getOnTime() {
        return onTime;
    }

    public void setOnTime(long onTime) {
        this.onTime = onTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getPlayerID() {
        return playerID;
    }

    public void setPlayerID(long playerID) {
        this.playerID = playerID;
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

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getTwoShots() {
        return twoShots;
    }

    public void setTwoShots(int twoShots) {
        this.twoShots = twoShots;
    }

    public int getTwoShotNum() {
        return twoShotNum;
    }

    public void setTwoShotNum(int twoShotNum) {
        this.twoShotNum = twoShotNum;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }



    public int getFreeThrows() {
        return freeThrows;
    }

    public void setFreeThrows(int freeThrows) {
        this.freeThrows = freeThrows;
    }

    public int getFreeThrowsNum() {
        return freeThrowsNum;
    }

    public void setFreeThrowsNum(int freeThrowsNum) {
        this.freeThrowsNum = freeThrowsNum;
    }

    public int getAttackBoard() {
        return attackBoard;
    }

    public void setAttackBoard(int attackBoard) {
        this.attackBoard = attackBoard;
    }

    public int getDefensiveBoard() {
        return defensiveBoard;
    }

    public void setDefensiveBoard(int defensiveBoard) {
        this.defensiveBoard = defensiveBoard;
    }

    public int getTotalBoards() {
        return totalBoards;
    }

    public void setTotalBoards(int totalBoards) {
        this.totalBoards = totalBoards;
    }

    public int getAssists() {
        return assists;
    }

    public void setAssists(int assists) {
        this.assists = assists;
    }

    public int getFoul() {
        return foul;
    }

    public void setFoul(int foul) {
        this.foul = foul;
    }

    public int getSteals() {
        return steals;
    }

    public void setSteals(int steals) {
        this.steals = steals;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public int getBlocks() {
        return blocks;
    }

    public void setBlocks(int blocks) {
        this.blocks = blocks;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getFastBreak() {
        return fastBreak;
    }

    public void setFastBreak(int fastBreak) {
        this.fastBreak = fastBreak;
    }

    public int getSlamDunk() {
        return slamDunk;
    }

    public void setSlamDunk(int slamDunk) {
        this.slamDunk = slamDunk;
    }

    public int getEfficiencyPlusMinus() {
        return efficiencyPlusMinus;
    }

    public void setEfficiencyPlusMinus(int efficiencyPlusMinus) {
        this.efficiencyPlusMinus = efficiencyPlusMinus;
    }

    /**
     * Returns the raw int as stored. A caller treating it as a flag has to decide which values
     * count as having entered the field.
     */
    public int getIsEnterTheField() {
        return isEnterTheField;
    }

    public void setIsEnterTheField(int isEnterTheField) {
        this.isEnterTheField = isEnterTheField;
    }

    public String getAbsentReason() {
        return absentReason;
    }

    public void setAbsentReason(String absentReason) {
        this.absentReason = absentReason;
    }

    /**
     * The accessor pair drops the field's "is" prefix on the setter: the getter is
     * isSubstitution() and the setter is setSubstitution(boolean).
     */
    public boolean isSubstitution() {
        return isSubstitution;
    }

    public void setSubstitution(boolean substitution) {
        isSubstitution = substitution;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public int getRebound() {
        return rebound;
    }

    public void setRebound(int rebound) {
        this.rebound = rebound;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getPlayingTime() {
        return playingTime;
    }

    public void setPlayingTime(long playingTime) {
        this.playingTime = playingTime;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getShootNum() {
        return shootNum;
    }

    public void setShootNum(int shootNum) {
        this.shootNum = shootNum;
    }

    public int getShots() {
        return shots;
    }

    public void setShots(int shots) {
        this.shots = shots;
    }

    public int getThreeShots() {
        return threeShots;
    }

    public void setThreeShots(int threeShots) {
        this.threeShots = threeShots;
    }

    public int getThreeShotNum() {
        return threeShotNum;
    }

    /**
     * Like every other count setter here, this accepts any int, including negatives and values
     * above the matching attempt count.
     */
    public void setThreeShotNum(int threeShotNum) {
        this.threeShotNum = threeShotNum;
    }
}
