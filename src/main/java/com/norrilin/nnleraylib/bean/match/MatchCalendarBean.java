/*
 * Pairs a date with its match count, both kept as strings, so callers must parse them before doing
 * arithmetic or comparing dates.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.LyBaseBean;

public class MatchCalendarBean extends LyBaseBean<MatchCalendarBean> {

    private String date;
    private String matchCount;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(String matchCount) {
        this.matchCount = matchCount;
    }
}
