/*
 * Holds the details of one live room as a plain mutable record: the room's identity and name, the
 * author's profile and counters, stream addresses, timing strings, several flags and a list of
 * users who favourited it. No method computes or checks anything. Each setter stores its argument
 * as given, and each getter returns the stored value or reference. The class extends BaseBean
 * parameterized with itself and implements Serializable. Its nested FavoriteUsersBean is also
 * Serializable, so the favoriteUsers entries can be written in the same Java serialization stream.
 */
package com.norrilin.nnleraylib.beanxqm;

import com.norrilin.nnleraylib.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure.
 * Adding, removing or retyping a field changes that value, and streams written before the change
 * will not read back into the changed class.
 */
public class LiveDetailsDataBean extends BaseBean<LiveDetailsDataBean> implements Serializable {

    private String roomID;
    private int authorFansCount;
    private int authorHeatDegree;
    /**
     * The boolean fields keep the is prefix in their names, so their getters are spelled
     * isIsFavoriteAuthor and so on. JavaBeans introspection reads that spelling back as a property
     * named isFavoriteAuthor, the same as the field.
     */
    private boolean isFavoriteAuthor;
    private boolean isFavorite;
    private String roomName;
    private int followCount;
    private int areaID;
    private int watchCountTotal;
    private String authorID;
    private String authorName;
    private String authorPhoto;
    /**
     * pullUrl, pullUrl2 and pushUrl are plain strings with no format check. Nothing here chooses
     * between the two pull addresses.
     */
    private String pullUrl;
    private String pullUrl2;
    private String pushUrl;
    private int sportType;
    private boolean isValidate;
    /**
     * Times are held as strings and never parsed here, so their format is whatever the caller
     * stores.
     */
    private String lastPlayTime;
    private String lastStopTime;
    private int type;
    private int heatDegree;
    private boolean isOnline;
    /**
     * Stays null until setFavoriteUsers is called, so callers must handle null as well as an empty
     * list.
     */
    private List<FavoriteUsersBean> favoriteUsers;

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public int getAuthorFansCount() {
        return authorFansCount;
    }

    public void setAuthorFansCount(int authorFansCount) {
        this.authorFansCount = authorFansCount;
    }

    public int getAuthorHeatDegree() {
        return authorHeatDegree;
    }

    public void setAuthorHeatDegree(int authorHeatDegree) {
        this.authorHeatDegree = authorHeatDegree;
    }

    /**
     * Renaming this to isFavoriteAuthor() would make introspection derive the property
     * favoriteAuthor instead, which breaks any property-name mapping that relies on the current
     * spelling.
     */
    public boolean isIsFavoriteAuthor() {
        return isFavoriteAuthor;
    }

    public void setIsFavoriteAuthor(boolean isFavoriteAuthor) {
        this.isFavoriteAuthor = isFavoriteAuthor;
    }

    public boolean isIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getAreaID() {
        return areaID;
    }

    public void setAreaID(int areaID) {
        this.areaID = areaID;
    }

    public int getWatchCountTotal() {
        return watchCountTotal;
    }

    public void setWatchCountTotal(int watchCountTotal) {
        this.watchCountTotal = watchCountTotal;
    }

    public String getAuthorID() {
        return authorID;
    }

    public void setAuthorID(String authorID) {
        this.authorID = authorID;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorPhoto() {
        return authorPhoto;
    }

    public void setAuthorPhoto(String authorPhoto) {
        this.authorPhoto = authorPhoto;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public String getPullUrl2() {
        return pullUrl2;
    }

    public void setPullUrl2(String pullUrl2) {
        this.pullUrl2 = pullUrl2;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public boolean isIsValidate() {
        return isValidate;
    }

    public void setIsValidate(boolean isValidate) {
        this.isValidate = isValidate;
    }

    public String getLastPlayTime() {
        return lastPlayTime;
    }

    public void setLastPlayTime(String lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }

    public String getLastStopTime() {
        return lastStopTime;
    }

    public void setLastStopTime(String lastStopTime) {
        this.lastStopTime = lastStopTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHeatDegree() {
        return heatDegree;
    }

    public void setHeatDegree(int heatDegree) {
        this.heatDegree = heatDegree;
    }

    public boolean isIsOnline() {
        return isOnline;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result are seen by
     * this bean.
     */
    public List<FavoriteUsersBean> getFavoriteUsers() {
        return favoriteUsers;
    }

    /**
     * Keeps the caller's list reference and accepts null. Later edits to that list show up here.
     */
    public void setFavoriteUsers(List<FavoriteUsersBean> favoriteUsers) {
        this.favoriteUsers = favoriteUsers;
    }

    /**
     * Because it is static, it holds no reference to an enclosing LiveDetailsDataBean and can be
     * created and serialized on its own. Both fields are stored as given.
     */
    public static class FavoriteUsersBean implements Serializable {

        private String userID;
        private String userPhoto;

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }
    }
}
