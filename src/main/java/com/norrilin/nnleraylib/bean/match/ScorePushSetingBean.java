/*
 * Stores the score page settings. The ints pick among the numbered options noted beside each
 * field, and the booleans switch single display and alert options. On a new instance, booleans
 * with an initializer start at that value, the other booleans start false, and every int starts at
 * 0. Setters store whatever they are given, so an int outside its listed options is kept as is.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * 项目描述：比分页设置
 */
public class ScorePushSetingBean extends LyBaseBean<ScorePushSetingBean> {
    /**
     * Starts at 0, which is neither of the listed values 1 and 2, until setSportType runs.
     */
    private int sportType; //球类类型 1.足球，2.篮球
    private int soreLayoutType; //比分页布局：0，列表模式，1，图标模式
    private int matchLayoutType; //比赛默认布局：0，列表模式，1，赔率模式，2，亚盘模式
    /**
     * Defaults to 0, the first listed option, so a new instance starts with that language.
     */
    private int languageType; //语言类型：0,简，1，繁，2，英
    private int tipsType; //提示类型：0，进球自动，1，关注赛事，2，自定义
    private boolean displayRemarks; //是否显示备注名称
    private boolean pushTips; //是否开启赛事消息推送
    /**
     * On a new instance the card and panKou options are on, and basketball score changes are
     * voiced but do not vibrate.
     */
    private boolean showCard = true; //是否显示红黄牌
    private boolean panKou = true; //是否盘口立场显示
    private boolean basketScoreVoice = true; //是否分数变化语音播报
    private boolean basketScoreShock = false;  //分数变化震动
    /**
     * Goal, red card and subsection alerts share one default pattern: voice and popup on, shock
     * off.
     */
    private boolean isGoalVoiceTips = true; //进球推送语音播报
    private boolean isGoalPopTips = true; //进球推送弹框
    private boolean isGoalShockTips = false; //进球推送震动


    private boolean isRedVoiceTips = true; //红牌推送语音播报
    private boolean isRedPopTips = true; //红牌推送弹框
    private boolean isRedShockTips = false; //红牌推送震动

    private boolean isSubsectionVoiceTips = true; //分节推送语音播报
    private boolean isSubsectionPopTips = true; //分节推送弹框
    private boolean isSubsectionShockTips = false; //分节推送震动

    /**
     * Both default to true; this class gives them no further meaning.
     */
    private boolean topAttent = true;
    private boolean teamRank = true;

    /**
     * These equal tipsType options 0 and 1, so getTipsType() == GOALTX_ALL tests for the first
     * option.
     */
    public static final int GOALTX_ALL = 0;//全进球提示
    public static final int GOALTX_ATTENT = 1;//赛事进球

    public boolean isBasketScoreShock() {
        return basketScoreShock;
    }

    public void setBasketScoreShock(boolean basketScoreShock) {
        this.basketScoreShock = basketScoreShock;
    }

    public boolean isGoalVoiceTips() {
        return isGoalVoiceTips;
    }

    /**
     * Accessors here drop the field's "is" prefix. The field isGoalVoiceTips is reached through
     * isGoalVoiceTips() and setGoalVoiceTips(), so names based on the accessors differ from the
     * field names.
     */
    public void setGoalVoiceTips(boolean goalVoiceTips) {
        isGoalVoiceTips = goalVoiceTips;
    }

    public boolean isGoalPopTips() {
        return isGoalPopTips;
    }

    public void setGoalPopTips(boolean goalPopTips) {
        isGoalPopTips = goalPopTips;
    }

    public boolean isGoalShockTips() {
        return isGoalShockTips;
    }

    public void setGoalShockTips(boolean goalShockTips) {
        isGoalShockTips = goalShockTips;
    }

    public boolean isRedVoiceTips() {
        return isRedVoiceTips;
    }

    public void setRedVoiceTips(boolean redVoiceTips) {
        isRedVoiceTips = redVoiceTips;
    }

    public boolean isRedPopTips() {
        return isRedPopTips;
    }

    public void setRedPopTips(boolean redPopTips) {
        isRedPopTips = redPopTips;
    }

    public boolean isRedShockTips() {
        return isRedShockTips;
    }

    public void setRedShockTips(boolean redShockTips) {
        isRedShockTips = redShockTips;
    }

    public int getSoreLayoutType() {
        return soreLayoutType;
    }

    public void setSoreLayoutType(int soreLayoutType) {
        this.soreLayoutType = soreLayoutType;
    }

    public int getMatchLayoutType() {
        return matchLayoutType;
    }

    public void setMatchLayoutType(int matchLayoutType) {
        this.matchLayoutType = matchLayoutType;
    }

    public int getLanguageType() {
        return languageType;
    }

    public void setLanguageType(int languageType) {
        this.languageType = languageType;
    }

    /**
     * Returns the raw int. Option 2, the custom one, has no constant next to GOALTX_ALL and
     * GOALTX_ATTENT.
     */
    public int getTipsType() {
        return tipsType;
    }

    public void setTipsType(int tipsType) {
        this.tipsType = tipsType;
    }

    public boolean isSubsectionVoiceTips() {
        return isSubsectionVoiceTips;
    }

    public void setSubsectionVoiceTips(boolean subsectionVoiceTips) {
        isSubsectionVoiceTips = subsectionVoiceTips;
    }

    public boolean isSubsectionPopTips() {
        return isSubsectionPopTips;
    }

    public void setSubsectionPopTips(boolean subsectionPopTips) {
        isSubsectionPopTips = subsectionPopTips;
    }

    public boolean isSubsectionShockTips() {
        return isSubsectionShockTips;
    }

    public void setSubsectionShockTips(boolean subsectionShockTips) {
        isSubsectionShockTips = subsectionShockTips;
    }

    public boolean isTopAttent() {
        return topAttent;
    }

    public void setTopAttent(boolean topAttent) {
        this.topAttent = topAttent;
    }

    public boolean isTeamRank() {
        return teamRank;
    }

    public void setTeamRank(boolean teamRank) {
        this.teamRank = teamRank;
    }

    public boolean isDisplayRemarks() {
        return displayRemarks;
    }

    public void setDisplayRemarks(boolean displayRemarks) {
        this.displayRemarks = displayRemarks;
    }

    public boolean isPushTips() {
        return pushTips;
    }

    public void setPushTips(boolean pushTips) {
        this.pushTips = pushTips;
    }

    public boolean isBasketScoreVoice() {
        return basketScoreVoice;
    }

    public void setBasketScoreVoice(boolean basketScoreVoice) {
        this.basketScoreVoice = basketScoreVoice;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    /**
     * Returns true on a fresh instance because of the field initializer, unlike displayRemarks and
     * pushTips, which start false.
     */
    public boolean isShowCard() {
        return showCard;
    }

    public void setShowCard(boolean showCard) {
        this.showCard = showCard;
    }

    public boolean isPanKou() {
        return panKou;
    }

    public void setPanKou(boolean panKou) {
        this.panKou = panKou;
    }
}
