/*
 * One entry of the notice centre, used both for a notice category and for a single item inside it.
 * id, title, desc, displayType and noReadCount can also be set after parsing, while time and url
 * can only be read.
 */
package com.norrilin.nnleraylib.bean.user;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * 消息中心的一类通知（系统通知、官方公告等）和通知详情的一条
 */
public class MyNoticeBean extends LyBaseBean<MyNoticeBean> {
    private String id;
    private String title;
    private String desc;
    private int displayType;
    /**
     * noReadCount is text, not a number, so any count comparison must parse it first.
     */
    private String noReadCount;
    private String time;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public String getNoReadCount() {
        return noReadCount;
    }

    public void setNoReadCount(String noReadCount) {
        this.noReadCount = noReadCount;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

}
