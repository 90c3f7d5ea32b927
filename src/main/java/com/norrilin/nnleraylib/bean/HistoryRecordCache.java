/*
 * Holds one record with a JSON string, a click time, a content id, a title and other fields behind
 * getters and setters. Setting time also stamps clickTime with the current clock. equals and
 * hashCode use only sportType, msgType and contentid, so records that differ only in title, time
 * or clickTime count as the same entry.
 */
package com.norrilin.nnleraylib.bean;

import java.util.Objects;

public class HistoryRecordCache extends LrLitePalSupport{
    private  String jsonStr;
    private long clickTime;
    private String PublishDate;
    private String userId;
    private int sportType;
    private int msgType;
    private String title;
    private String contentid;
    private String imageUrl;
    private String recordFrom;
    private String time;
    /**
     * 点击来源
     */
    public class FromType{
        public static final int INDEXPAGE=1;//首页
    };

    public String getJsonStr() {
        return jsonStr;
    }

    public long getClickTime() {
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public void setPublishDate(String publishDate) {
        PublishDate = publishDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentid() {
        return contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRecordFrom() {
        return recordFrom;
    }

    public void setRecordFrom(String recordFrom) {
        this.recordFrom = recordFrom;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        // clickTime is overwritten here, so a value passed to setClickTime earlier is lost; call
        // setClickTime after setTime to keep a chosen time.
        clickTime=System.currentTimeMillis();
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means a subclass instance never equals a plain HistoryRecordCache,
        // even when the keys match.
        if (o == null || getClass() != o.getClass()) return false;
        HistoryRecordCache that = (HistoryRecordCache) o;
        // Objects.equals makes two null content ids equal; e.g. records with sportType 0, msgType
        // 2 and contentid "7" match whatever their titles.
        return sportType == that.sportType &&
                msgType == that.msgType &&
                Objects.equals(contentid, that.contentid);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal records hash alike and a
        // HashSet keeps only the first one added.
        return Objects.hash(sportType, msgType, contentid);
    }
}
