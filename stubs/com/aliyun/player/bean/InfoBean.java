// Stand-in for the Aliyun player SDK's info event (read through getCode() and getExtraValue()).
package com.aliyun.player.bean;

public class InfoBean {

    /**
     * Nothing sets these here, so getCode always returns null and getExtraValue always returns 0.
     */
    private InfoCode mCode;
    private long mExtraValue;

    public InfoCode getCode() {
        return mCode;
    }

    public long getExtraValue() {
        return mExtraValue;
    }
}
