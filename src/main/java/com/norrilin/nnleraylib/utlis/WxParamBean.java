/*
 * A Serializable data bean that carries the page route, web URL, content id, parameter maps, image
 * list and display values for opening a page. It holds values only through plain getters and
 * setters, with no checks or conversion. It declares no serialVersionUID, so changing its fields
 * changes the computed default and breaks reading previously serialized instances.
 */
package com.norrilin.nnleraylib.utlis;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class WxParamBean implements Serializable {

    private String uri;//路由页 梦游唤醒
    private String webUrl;

    private String contentId;//短视频id。在单视频列表时： 是一个id，列表显示id，进入详情跳转到对应视频。 在推荐feeds列表页：
    // 逗号分隔的组合（videoid），进入视频单个详情页进行单个视频展示；进入列表详情，用contenid请求一个接口（获取可滑动播放的列表），然后展示。


    private HashMap<String,Object> matchDic;
    /**
     * Default Java serialization of a HashMap also serializes every value, so each value put here
     * must itself be Serializable or writing the bean throws NotSerializableException.
     */
    private HashMap<String,Object> paramObj;//后台传的额外参数集合
    private String pageType;//首页传
    private String pageName;//页面路由



    private String videoDetailHeadImgUrl;//短视频头像icon

    private String sportType;

    /**
     * Stored as an int defaulting to 0, and passed through unchanged by its getter and setter.
     */
    private int isHorScreen=0;


    public int getImgIndex() {
        return imgIndex;
    }

    public void setImgIndex(int imgIndex) {
        this.imgIndex = imgIndex;
    }

    /**
     * Defaults to 0 and is held separately from imgUrls; nothing here checks it against that
     * list's size.
     */
    private int imgIndex=0;

    /**
     * Holds whatever list reference the setter receives, and is null until it is set.
     */
    private List<String> imgUrls;



    private String origStr;


    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getOrigStr() {
        return origStr;
    }

    public void setOrigStr(String origStr) {
        this.origStr = origStr;
    }

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    /**
     * Declared after its accessors; like the other String fields it stays null until set.
     */
    private String pubTime;


    public String getVideoDetailHeadImgUrl() {
        return videoDetailHeadImgUrl;
    }

    public void setVideoDetailHeadImgUrl(String videoDetailHeadImgUrl) {
        this.videoDetailHeadImgUrl = videoDetailHeadImgUrl;
    }


    public int getIsHorScreen() {
        return isHorScreen;
    }

    public void setIsHorScreen(int isHorScreen) {
        this.isHorScreen = isHorScreen;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public HashMap<String, Object> getMatchDic() {
        return matchDic;
    }

    public void setMatchDic(HashMap<String, Object> matchDic) {
        this.matchDic = matchDic;
    }

    public HashMap<String, Object> getParamObj() {
        return paramObj;
    }

    public void setParamObj(HashMap<String, Object> paramObj) {
        this.paramObj = paramObj;
    }

}
