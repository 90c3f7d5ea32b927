/*
 * Describes one recommended match: ids, date, teams, competition, a result string and two int
 * codes for lottery type and play type. The two derived getters turn those codes into display
 * labels, choosing between football and basketball wording by whether sportType is 0. Unknown
 * codes do not throw; each getter falls back to a fixed label.
 */
package com.norrilin.nnleraylib.bean.yuliao;

import com.norrilin.nnleraylib.bean.BaseBean;

/**
 * 预料推荐中的的比赛
 */

public class YuliaoMatchBean extends BaseBean<YuliaoMatchBean> {
    private String matchID;
    private String matchDate;
    /**
     * Read by both label getters: 0 selects the football wording, and any other value, not only 1,
     * selects the basketball wording.
     */
    private int sportType;
    private String competitionID;//赛事id
    private String competitionName;
    private String homeTeamID;
    private String homeTeamName;
    private String awayTeamID;
    private String awayTeamName;
    private String onTarget;//结果
    private int lotteryType;//彩种，1：竞足/竞篮 2：北单 4：足彩 8：赛足/赛篮
    private int gameType;//玩法，2：让球胜负 4：大小球 8：分差
    private String competitionColor;

    /**
     * Maps gameType to a label. For example, gameType 4 with sportType 1 gives "大小分". gameType 0,
     * or any value other than 2, 4 or 8, skips the switch and gets "胜平负" whatever the sport.
     */
    public String getGameTypeStr() {
        switch (gameType) {
            case 2:
                return sportType == 0 ? "让球胜负" : "让分胜负";
            case 4:
                return sportType == 0 ? "大小球" : "大小分";
            case 8:
                return "分差";
            default:
                break;
        }
        return "胜平负";
    }

    /**
     * Maps lotteryType to a label with the same sportType split. The switch matches exact values,
     * so a combined value such as 3 is not split into 1 and 2. It instead takes the default, which
     * gives the same label as case 1, e.g. "竞篮" when sportType is 2.
     */
    public String getLotteryTypeStr() {
        switch (lotteryType) {
            case 1:
                return sportType == 0 ? "竞足" : "竞篮";
            case 2:
                return "北单";
            case 4:
                return "足彩";
            case 8:
                return sportType == 0 ? "赛足" : "赛篮";
            default:
                break;
        }
        return sportType == 0 ? "竞足" : "竞篮";
    }

    public String getCompetitionColor() {
        return competitionColor;
    }

    public void setCompetitionColor(String competitionColor) {
        this.competitionColor = competitionColor;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public int getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
    }

    public String getMatchID() {
        return matchID;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public String getCompetitionID() {
        return competitionID;
    }

    public void setCompetitionID(String competitionID) {
        this.competitionID = competitionID;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public String getHomeTeamID() {
        return homeTeamID;
    }

    public void setHomeTeamID(String homeTeamID) {
        this.homeTeamID = homeTeamID;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getAwayTeamID() {
        return awayTeamID;
    }

    public void setAwayTeamID(String awayTeamID) {
        this.awayTeamID = awayTeamID;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public String getOnTarget() {
        return onTarget;
    }

    public void setOnTarget(String onTarget) {
        this.onTarget = onTarget;
    }
}
