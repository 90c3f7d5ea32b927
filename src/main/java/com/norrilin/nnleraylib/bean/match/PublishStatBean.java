/*
 * Holds one pushed statistics message: an action, a server time kept here as a long rather than a
 * string, and a list of PushStatBean entries stored exactly as set.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

public class PublishStatBean extends LyBaseBean {

    private String Action;
    private long SeverTime;
    private List<PushStatBean> Data;

    public String getAction() {
        return Action;
    }

    public void setAction(String Action) {
        this.Action = Action;
    }

    public long getSeverTime() {
        return SeverTime;
    }

    public void setSeverTime(long SeverTime) {
        this.SeverTime = SeverTime;
    }

    public List<PushStatBean> getData() {
        return Data;
    }

    public void setData(List<PushStatBean> Data) {
        this.Data = Data;
    }

}
