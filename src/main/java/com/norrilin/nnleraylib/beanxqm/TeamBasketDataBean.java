/*
 * Carries one team's basketball line for a match: identity and colours, per-period and total
 * scores, and the same shooting, rebound and other counts as the player bean. Each accessor stores
 * or returns its field unchanged, with no derived totals or checks. Consistency between fields
 * therefore depends entirely on whoever sets them.
 */
package com.norrilin.nnleraylib.beanxqm;

import com.norrilin.nnleraylib.bean.BaseBeanXQM;

public class TeamBasketDataBean extends BaseBeanXQM<TeamBasketDataBean>{

    private int fastBreak;
    private int slamDunk;
    /**
     * The four period scores and overTimeScore are held apart from score, and nothing sums them.
     * Periods 20, 18, 22, 25 with overtime 0 add to 85, yet score shows 85 only if setScore was
     * called with 85.
     */
    private int firstPeriodScore;
    private int secondPeriodScore;
    private int thirdPeriodScore;
    private int fourPeriodScore;
    private int overTimeScore;
    /**
     * A plain int with no bound enforced.
     */
    private int pauseCount;
    /**
     * numberTitleColor and clothesColor are Strings with no parsing or format check here, so any
     * conversion to a colour value happens where they are read.
     */
    private String numberTitleColor;
    private String clothesColor;
    private String teamLogo;
    private String areaName;
    private int homeOrAway;
    /**
     * id is a String while teamID is long, the same split as on the player bean.
     */
    private String id;
    private long teamID;
    private String teamName;
    /**
     * A String here, unlike the int time on the player bean, so the two cannot be compared without
     * conversion.
     */
    private String time;
    private int score;
    /**
     * Made and attempt counts (shots/shootNum, threeShots/threeShotNum, twoShots/twoShotNum,
     * freeThrows/freeThrowsNum) are stored without checking made against attempts. A rate from
     * them must guard against a zero attempt count.
     */
    private int shots;
    private int shootNum;
    private int threeShots;
    private int threeShotNum;
    private int twoShots;
    private int twoShotNum;
    private int freeThrows;
    private int freeThrowsNum;
    /**
     * rebound and totalBoards are separate fields, and so are attackBoard and defensiveBoard. No
     * setter keeps totalBoards equal to the sum of the two board counts.
     */
    private int rebound;
    private int assists;
    private int foul;
    private int steals;
    private int error;
    private int blocks;
    private int attackBoard;
    private int defensiveBoard;
    private int totalBoards;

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

    public int getFirstPeriodScore() {
        return firstPeriodScore;
    }

    public void setFirstPeriodScore(int firstPeriodScore) {
        this.firstPeriodScore = firstPeriodScore;
    }

    public int getSecondPeriodScore() {
        return secondPeriodScore;
    }

    public void setSecondPeriodScore(int secondPeriodScore) {
        this.secondPeriodScore = secondPeriodScore;
    }

    public int getThirdPeriodScore() {
        return thirdPeriodScore;
    }

    public void setThirdPeriodScore(int thirdPeriodScore) {
        this.thirdPeriodScore = thirdPeriodScore;
    }

    public int getFourPeriodScore() {
        return fourPeriodScore;
    }

    public void setFourPeriodScore(int fourPeriodScore) {
        this.fourPeriodScore = fourPeriodScore;
    }

    public int getOverTimeScore() {
        return overTimeScore;
    }

    public void setOverTimeScore(int overTimeScore) {
        this.overTimeScore = overTimeScore;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTeamID() {
        return teamID;
    }

    public void setTeamID(long teamID) {
        this.teamID = teamID;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getHomeOrAway() {
        return homeOrAway;
    }

    public void setHomeOrAway(int homeOrAway) {
        this.homeOrAway = homeOrAway;
    }

    public String getClothesColor() {
        return clothesColor;
    }

    public void setClothesColor(String clothesColor) {
        this.clothesColor = clothesColor;
    }

    public int getPauseCount() {
        return pauseCount;
    }

    public void setPauseCount(int pauseCount) {
        this.pauseCount = pauseCount;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getNumberTitleColor() {
        return numberTitleColor;
    }

    public void setNumberTitleColor(String numberTitleColor) {
        this.numberTitleColor = numberTitleColor;
    }

    /**
     * Returns the stored total only, which may differ from the sum of the period fields.
     */
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getTotalBoards() {
        return totalBoards;
    }

    public void setTotalBoards(int totalBoards) {
        this.totalBoards = totalBoards;
    }

    public int getShots() {
        return shots;
    }

    public void setShots(int shots) {
        this.shots = shots;
    }

    public int getShootNum() {
        return shootNum;
    }

    public void setShootNum(int shootNum) {
        this.shootNum = shootNum;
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

    public void setThreeShotNum(int threeShotNum) {
        this.threeShotNum = threeShotNum;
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

    public int getRebound() {
        return rebound;
    }

    public void setRebound(int rebound) {
        this.rebound = rebound;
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

    public int getAttackBoard() {
        return attackBoard;
    }

    public void setAttackBoard(int attackBoard) {
        this.attackBoard = attackBoard;
    }

    public int getDefensiveBoard() {
        return defensiveBoard;
    }

    /**
     * Setting defensiveBoard leaves totalBoards and rebound unchanged, so those must be updated
     * separately when a board count changes.
     */
    public void setDefensiveBoard(int defensiveBoard) {
        this.defensiveBoard = defensiveBoard;
    }
}
