/*
 * Serializable bag of share parameters, so it can travel in an Intent or Bundle. Most fields are
 * set one by one through setters. titleUrl and site can only be written, not read back, from this
 * class.
 */
package com.norrilin.nnleraylib.bean;

import java.io.Serializable;

/**
 * 第三方分享的参数
 */
public class ThirdShareBean implements Serializable {
    /**
     * There is no setter, so shareId only gets a value through deserialization.
     */
    private String shareId;
    private String title;
    private String titleUrl;
    private String content;
    private String contentUrl;
    private String iconUrl;
    private String site;
    /**
     * Stays 0 until setShareType is called.
     */
    private int shareType;

    public String getShareId() {
        return shareId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }
}
