/*
 * Serializable data holder for one media item, filled by JSON parsing, carrying image and video
 * addresses, the item's size and some display text. Setters exist only for type, the two image
 * URLs, the video size, width and height, so those are the only values code can change after
 * parsing.
 */
package com.norrilin.nnleraylib.bean;

import java.io.Serializable;

/**
 * 图片/视频/动图等多媒体项
 */
public class MultiImageBean implements Serializable {

    private String id;
    private String title;
    /**
     * The kinds of item are told apart only by this plain int; no constants for its values are
     * defined in this class.
     */
    private int type;
    private String littleImg;//小图
    private String bigImg;//大图
    private String videoUrl;
    /**
     * Kept as the received text, so it is displayed as is rather than computed from a number.
     */
    private String videoTime;//视频时长
    private String videoSize;
    private int isOurSource;//是否为自家视频
    /**
     * width and height default to 0 when absent, so code that derives an aspect ratio from them
     * must guard against dividing by zero.
     */
    private int width;
    private int height;
    private String matchTime;
    /**
     * Held as a String, so it needs parsing before any arithmetic such as incrementing the count.
     */
    private String commentCount;
    private String publishDate;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLittleImg() {
        return littleImg;
    }

    public void setLittleImg(String littleImg) {
        this.littleImg = littleImg;
    }

    public String getBigImg() {
        return bigImg;
    }

    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public int getIsOurSource() {
        return isOurSource;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getPublishDate() {
        return publishDate;
    }
}
