/*
 * Carries the data for sharing an H5 news page, parsed from a JSON string with Gson. Getters put
 * fallback text in place of a missing title, content or share link.
 */
package com.norrilin.nnleraylib.bean;

import com.google.gson.Gson;

/**
 * H5的分享新闻的实体
 */
public class LyH5Share {
    private String recommendCode;
    private String id;
    private String title;
    private String content;
    private String shareurl;
    private String imageurl;

    /**
     * Gson fills the private fields by name, so JSON keys must match the field names; keys that
     * are absent leave their field null, and for null or empty input Gson returns null.
     */
    public static LyH5Share objectFromData(String str) {

        return new Gson().fromJson(str, LyH5Share.class);
    }

    public String getRoundId() {
        return roundId;
    }

    private String roundId;

    public String getIconshow() {
        return iconshow;
    }

    private String iconshow; //开关

    public String getHomeTeamName() {
        return homeTeamName;
    }

    private String homeTeamName;//主队名字

    public String getAwayTeamName() {
        return awayTeamName;
    }

    private String awayTeamName;//客队名字

    public String getRecommendCode() {
        return recommendCode;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        // The fallback is written back into the field, so later reads keep it; getShareurl only
        // returns its fallback and does not store it.
        if (title == null) {
            title = "星河竞技";
        }
        return title;
    }

    /**
     * As with the title, null content is replaced once and the replacement stays in the field.
     */
    public String getContent() {
        if (content == null) {
            content = "星河竞技";
        }
        return content;
    }

    public String getShareurl() {

        if (shareurl == null) {
            return "https://xinghe.example/";
        }
        return shareurl;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
