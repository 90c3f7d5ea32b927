/*
 * Holds a user's guessing record for a match: match and user IDs, team names, a position value,
 * vote counts for home win, away win and flat, and their total partingSum. The three percentage
 * getters derive each share from those counts on every call. Their backing fields are marked with
 * LitePal's @Column(ignore = true), so they are not stored as columns.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import org.litepal.annotation.Column;

public class GuessingBean extends LyBaseBean<GuessingBean> {

    private String matchId;
    private String userId;
    private int currentPos;
    private String home;
    private String away;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public int getPartingSum() {
        return partingSum;
    }

    public void setPartingSum(int partingSum) {
        this.partingSum = partingSum;
    }

    /**
     * Holds the last result of getdHomeWin; any value passed to setdHomeWin is overwritten the
     * next time the getter runs.
     */
    @Column(ignore = true)
    private float dHomeWin;

    public float getdHomeWin() {
        // Divides in double, then scales to a percentage: homeWin 3 with partingSum 8 gives 0.375,
        // cast to float and multiplied by 100 gives 37.5. With partingSum 0 the double division
        // yields NaN or Infinity instead of throwing.
        return dHomeWin=((float)((double)homeWin/partingSum))*100;
    }

    public void setdHomeWin(float dHomeWin) {
        this.dHomeWin = dHomeWin;
    }

    @Column(ignore = true)
    private float dAwayWin;

    public float getdAwayWin() {
        return dAwayWin=((float)((double)awayWin/partingSum))*100;
    }

    public void setdAwayWin(float dAwayWin) {
        this.dAwayWin = dAwayWin;
    }

    @Column(ignore = true)
    private float dflat;

    public float getDflat() {
        return dflat=((float)((double)flat/partingSum))*100;
    }

    public void setDflat(float dflat) {
        this.dflat = dflat;
    }

    /**
     * The divisor for all three percentage getters. It is set independently, so nothing here
     * forces it to equal homeWin + awayWin + flat.
     */
    private int partingSum;

    private int homeWin;

    private int awayWin;

    private int flat;

    public void setHomeWin(int homeWin) {
        this.homeWin = homeWin;
    }

    public void setAwayWin(int awayWin) {
        this.awayWin = awayWin;
    }

    public void setFlat(int flat) {
        this.flat = flat;
    }

    public int getHomeWin() {
        return homeWin;
    }

    public int getAwayWin() {
        return awayWin;
    }

    public int getFlat() {
        return flat;
    }
}
