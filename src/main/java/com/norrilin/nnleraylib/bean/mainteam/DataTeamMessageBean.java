/*
 * Holds the header data of a team or player page in one class. It carries identity, the follow
 * flag, team facts such as founding date and ranks, player facts such as age, club and shirt
 * number, and the page's tabs. Only contentId and isAttetion have setters, so every other field is
 * filled without going through this class's methods. contentId and sportType are the values that
 * tell one stored header from another.
 */
package com.norrilin.nnleraylib.bean.mainteam;

import com.norrilin.nnleraylib.bean.LrLitePalSupport;
import com.norrilin.nnleraylib.bean.menu.TeamPageTab;

import java.util.List;

/**
 * 球队、球员主页的头部资料，按contentId和sportType缓存在本地
 */
public class DataTeamMessageBean extends LrLitePalSupport {
    /**
     * Write-only here, through setContentId; no getter exists in this class.
     */
    private String contentId;
    private int sportType;
    private String communityId;
    private String name;
    private String enName;
    private String photo;
    /**
     * Stored as an int rather than a boolean. setIsAttetion lets callers change it on an
     * already-loaded instance without replacing the whole header.
     */
    private int isAttetion;
    private String establishDate;
    private String country;
    private String countryPhoto;
    private String city;
    /**
     * Ranks, win rate and market value are kept as strings, so they are shown in the format
     * received and no numeric parsing happens here.
     */
    private String fifaRank;
    private String rank;
    private String winRate;
    private String marketValue;
    private String marketValueCurrency;
    private String seasonRecord;
    /**
     * Player fields sit beside the team fields in one class, so a caller must know which kind of
     * page it has before reading them. Fields that were never filled stay null.
     */
    private String age;
    private String height;
    private String weight;
    private String club;
    private String clubID;
    private String shirtNo;
    private String position;
    private String preferredFoot;
    /**
     * getTabs returns this list itself, not a copy, so changing a tab's click or name through it
     * changes the bean.
     */
    private List<TeamPageTab> tabs;

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getName() {
        return name;
    }

    public String getEnName() {
        return enName;
    }

    public String getPhoto() {
        return photo;
    }

    public int getIsAttetion() {
        return isAttetion;
    }

    public void setIsAttetion(int isAttetion) {
        this.isAttetion = isAttetion;
    }

    public String getEstablishDate() {
        return establishDate;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryPhoto() {
        return countryPhoto;
    }

    public String getCity() {
        return city;
    }

    public String getFifaRank() {
        return fifaRank;
    }

    public String getRank() {
        return rank;
    }

    public String getWinRate() {
        return winRate;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public String getMarketValueCurrency() {
        return marketValueCurrency;
    }

    public String getSeasonRecord() {
        return seasonRecord;
    }

    public String getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getClub() {
        return club;
    }

    public String getClubID() {
        return clubID;
    }

    public String getShirtNo() {
        return shirtNo;
    }

    public String getPosition() {
        return position;
    }

    public String getPreferredFoot() {
        return preferredFoot;
    }

    public List<TeamPageTab> getTabs() {
        return tabs;
    }

}
