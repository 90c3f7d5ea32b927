/*
 * A set-only pair of matchID and status with no getters. Callers fill it field by field.
 */
package com.norrilin.nnleraylib.bean.match;

/**
 * 登录后同步到服务器的本地关注比赛
 */
public class SynchronizationMatchBean {
    private String matchID;
    private int status;

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
