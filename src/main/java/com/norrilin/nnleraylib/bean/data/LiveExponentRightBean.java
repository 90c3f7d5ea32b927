/*
 * Holds one odds entry for three outcomes (home, flat and away), each price kept as text next to
 * an int movement flag, plus the change time and an int state. The class is made only of plain
 * accessors over its fields, on top of LyBaseBean.
 */
package com.norrilin.nnleraylib.bean.data;

import com.norrilin.nnleraylib.bean.LyBaseBean;

public class LiveExponentRightBean extends LyBaseBean {
    /**
     * "away": "13.00",
     * "awayRiseOrfall": 1,
     * "changeTime": "07-19 14:24:09",
     * "flat": "5.70",
     * "flatRiseOrfall": 1,
     * "home": "1.12",
     * "homeRiseOrfall": -1
     */

    private String home;
    /**
     * Movement flags are ints; the sample shows 1 and -1, and a missing key leaves the flag at 0.
     */
    private int homeRiseOrfall;
    /**
     * Prices stay as text such as "5.70", keeping trailing zeros, so they must be parsed before
     * they can be compared.
     */
    private String flat;
    private int flatRiseOrfall;
    private String away;
    private int awayRiseOrfall;
    private String changeTime;
    /**
     * oddsState does not appear in the sample, so it stays 0 unless the JSON supplies it.
     */
    private int oddsState;

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public int getHomeRiseOrfall() {
        return homeRiseOrfall;
    }

    public void setHomeRiseOrfall(int homeRiseOrfall) {
        this.homeRiseOrfall = homeRiseOrfall;
    }

    public String getFlat() {
        return flat;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public int getFlatRiseOrfall() {
        return flatRiseOrfall;
    }

    public void setFlatRiseOrfall(int flatRiseOrfall) {
        this.flatRiseOrfall = flatRiseOrfall;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public int getAwayRiseOrfall() {
        return awayRiseOrfall;
    }

    public void setAwayRiseOrfall(int awayRiseOrfall) {
        this.awayRiseOrfall = awayRiseOrfall;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public int getOddsState() {
        return oddsState;
    }

    public void setOddsState(int oddsState) {
        this.oddsState = oddsState;
    }
}
