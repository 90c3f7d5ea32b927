/*
 * Carries one expert entry for a list: identity and display text, hit and yield figures, tip
 * counts, streak counts, a follower count and several int codes. Most figures, including rank and
 * the hit and tip counts, are held as strings, while the streaks, the new-content count and the
 * codes are ints. Every member is a plain getter or setter with no checks, so nothing is parsed,
 * validated or defaulted here beyond Java's own null and zero.
 */
package com.norrilin.nnleraylib.bean.yuliao;

import com.norrilin.nnleraylib.bean.BaseBean;

import java.util.List;

/**
 * 预料专家(列表中的)
 */

public class YuliaoExpertBean extends BaseBean<YuliaoExpertBean> {

    /**
     * Twelve string fields are declared together here. Numeric-looking values such as hitRate,
     * yieldRate, tipsHitCount and tipsCount stay as text, so any comparison or sum needs parsing
     * first, and each is null until set.
     */
    private String rank, id, name, title, photo, info, hitRate, yieldRate, rate, rateName, tipsHitCount, tipsCount;
    /**
     * Kept as a string, unlike the int tipsContentNewCount below, so the two counts can't be
     * compared without converting one of them.
     */
    private String tipsContentCount;
    private List<String> tags;
    /**
     * An int flag that starts at 0 when never set; no meaning for its values is given in this
     * class.
     */
    private int isFlow;
    private int tipsContentNewCount;
    private int historyConsecutiveHitCount;
    private int tipsConsecutiveHitCount;//连红
    private int fansCount;
    private int expertSportType;
    private int danType;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller show up in this bean; it
     * is null if setTags was never called.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getHitRate() {
        return hitRate;
    }

    public void setHitRate(String hitRate) {
        this.hitRate = hitRate;
    }

    public String getYieldRate() {
        return yieldRate;
    }

    public void setYieldRate(String yieldRate) {
        this.yieldRate = yieldRate;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRateName() {
        return rateName;
    }

    public void setRateName(String rateName) {
        this.rateName = rateName;
    }

    public String getTipsHitCount() {
        return tipsHitCount;
    }

    public void setTipsHitCount(String tipsHitCount) {
        this.tipsHitCount = tipsHitCount;
    }

    public String getTipsCount() {
        return tipsCount;
    }

    public void setTipsCount(String tipsCount) {
        this.tipsCount = tipsCount;
    }

    public int getIsFlow() {
        return isFlow;
    }

    public void setIsFlow(int isFlow) {
        this.isFlow = isFlow;
    }

    public int getTipsConsecutiveHitCount() {
        return tipsConsecutiveHitCount;
    }

    public void setTipsConsecutiveHitCount(int tipsConsecutiveHitCount) {
        this.tipsConsecutiveHitCount = tipsConsecutiveHitCount;
    }

    public int getDanType() {
        return danType;
    }

    public void setDanType(int danType) {
        this.danType = danType;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getTipsContentCount() {
        return tipsContentCount;
    }

    public void setTipsContentCount(String tipsContentCount) {
        this.tipsContentCount = tipsContentCount;
    }

    public int getTipsContentNewCount() {
        return tipsContentNewCount;
    }

    public void setTipsContentNewCount(int tipsContentNewCount) {
        this.tipsContentNewCount = tipsContentNewCount;
    }

    public int getHistoryConsecutiveHitCount() {
        return historyConsecutiveHitCount;
    }

    public void setHistoryConsecutiveHitCount(int historyConsecutiveHitCount) {
        this.historyConsecutiveHitCount = historyConsecutiveHitCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getExpertSportType() {
        return expertSportType;
    }

    public void setExpertSportType(int expertSportType) {
        this.expertSportType = expertSportType;
    }
}
