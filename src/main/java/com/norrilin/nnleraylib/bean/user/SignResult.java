/*
 * Holds a sign-in result: the consecutive-day count as an int and the score and currency amounts
 * as strings, with plain accessors.
 */
package com.norrilin.nnleraylib.bean.user;

import com.norrilin.nnleraylib.bean.BaseBean;

public class SignResult extends BaseBean<SignResult> {
    /**
     * Reads 0 when unset; score and lerayCurrency read null.
     */
    private int continueDays;
    private String score;
    private String lerayCurrency;

    public int getContinueDays() {
        return continueDays;
    }

    public void setContinueDays(int continueDays) {
        this.continueDays = continueDays;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLerayCurrency() {
        return lerayCurrency;
    }

    public void setLerayCurrency(String lerayCurrency) {
        this.lerayCurrency = lerayCurrency;
    }
}
