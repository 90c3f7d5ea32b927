/*
 * A data holder for one match side, either a team or a player, that keeps its identity, names,
 * scores, card and corner values, logo and tabs. Several getters write their fallback back into
 * the field: getShortName, getShowName, getCorner and the generated branch of getLogo. After the
 * first read, that value stays until a setter replaces it. Name getters cascade: getZhtName and
 * getEngName fall back to getName, and getName falls back from name to teamName to "". equals and
 * hashCode both use sportType, isTeamLocal(), id and teamId, so changing any of these on a bean
 * already in a HashSet or HashMap key breaks lookups.
 */
package com.norrilin.nnleraylib.bean.match;

import android.text.TextUtils;

import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;

import java.io.Serializable;
import java.util.List;

public class TeamBean extends LyBaseBean<TeamBean> {
    public static final int NO_ATTENTION = 0;
    public static final int ATTENTION = 1;
    public static final int PROCESSING = 2;
    public static final int FOOTBALL_TEAM = 5;
    public static final int FOOTBALL_PLAYER = 6;
    public static final int BASKETBALL_TEAM = 7;
    public static final int BASKETBALL_PLAYER = 8;

    private String id;
    private String teamId;
    private String teamName;
    private String zhtName;
    private String enName;
    private String score;
    private boolean isClick = false;
    private int isTeam = -1;//-1 默认 1 本队 2 客队
    private String name;
    private String shortName;
    private String scorePoint = "";//比分对应的节点1-6 第几局显示
    private int scorePrev = -1;//比分是否变化
    private int homeOrAway = 0;//主客队 默认 0 为主队 1 为客队
    private String logo;
    private String icon;
    private String desc;
    private int sportType;
    private int teamOrPlayer;
    private int isAttention;
    private String shirtNo;//号码

    private String totalScore ;// 足球 盘数 篮球 篮球 总得分 非必传字段
    private String rank ;// 排名非必传
    private int  scoreValue;//本队 客队 得分值
    private List<Integer> scoreData ;//本队 客队 数据值
    private List<String> btbScore;//比分
    private String communityId;
    private List<TabsBean> tabs;
    private String showName;// 显示的名字
    private String red;
    private String yellow;
    private String corner;// 角球
    private String position;

    /**
     * Returns getLogo(), not the icon field. The icon field only shows through when logo is empty;
     * for example, logo "a.png" and icon "b.png" give "a.png".
     */
    public String getIcon() {
        return getLogo();
    }

    public int getHomeOrAway() {
        return homeOrAway;
    }

    public void setHomeOrAway(int homeOrAway) {
        this.homeOrAway = homeOrAway;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * When shortName is empty, it is set to name, or to the raw teamName if name is empty, and
     * then kept. A later setName does not change the result until setShortName is called. If all
     * three are empty, the result can be null, because teamName is read directly rather than
     * through getName.
     */
    public String getShortName() {
        if (TextUtils.isEmpty(shortName)) {
            if (TextUtils.isEmpty(name)) {
                shortName = this.teamName;
            } else {
                shortName = name;
            }
        }
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getScorePoint() {
        return scorePoint;
    }

    public void setScorePoint(String scorePoint) {
        this.scorePoint = scorePoint;
    }

    public int getScorePrev() {
        return scorePrev;
    }

    public void setScorePrev(int scorePrev) {
        this.scorePrev = scorePrev;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public int getScoreValue() {
        return scoreValue;
    }

    public void setScoreValue(int scoreValue) {
        this.scoreValue = scoreValue;
    }

    public List<Integer> getScoreData() {
        return scoreData;
    }

    public void setScoreData(List<Integer> scoreData) {
        this.scoreData = scoreData;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public List<String> getBtbScore() {
        return btbScore;
    }

    public void setBtbScore(List<String> btbScore) {
        this.btbScore = btbScore;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public List<TabsBean> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabsBean> tabs) {
        this.tabs = tabs;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public TeamBean() {
    }

    public TeamBean(String id) {
        this.id = id;
    }

    /**
     * Maps null or empty to "", so equals and hashCode can call methods on the result without a
     * null check. The field itself stays null, and getLogo reads that raw field.
     */
    public String getId() {
        if (TextUtils.isEmpty(id)) {
            return "";
        } else {
            return id;
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Maps a null or empty score to "".
     */
    public String getScore() {
        if (TextUtils.isEmpty(score)) {
            return "";
        } else {
            return score;
        }
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getIsTeam() {
        return isTeam;
    }
    /**
     * && binds tighter than ||, so the result is true when isTeam is 1, or when isTeam is still
     * the default -1 and teamOrPlayer is 0. For example, isTeam 2 gives false, and isTeam -1 with
     * teamOrPlayer 6 also gives false.
     */
    public boolean isTeamLocal() {
        return getIsTeam() == 1
                || getIsTeam() == -1 && getTeamOrPlayer() == 0;

    }
    public void setIsTeam(int isTeam) {
        this.isTeam = isTeam;
    }

    public String getRed() {
        return red;
    }

    /**
     * Uses the same fallback and caching as getShortName: empty showName becomes name, else
     * teamName, and the chosen value is stored for later reads.
     */
    public String getShowName() {
        if (TextUtils.isEmpty(showName)) {
            if (TextUtils.isEmpty(name)) {
                showName = this.teamName;
            } else {
                showName = name;
            }
        }
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShirtNo() {
        return shirtNo;
    }

    public void setShirtNo(String shirtNo) {
        this.shirtNo = shirtNo;
    }

    /**
     * Maps a null or empty position to "".
     */
    public String getPosition() {
        if (TextUtils.isEmpty(position)) {
            return "";
        } else {
            return position;
        }
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRed(String red) {
        this.red = red;
    }

    public String getYellow() {
        return yellow;
    }

    public void setYellow(String yellow) {
        this.yellow = yellow;
    }

    /**
     * Normalizes an empty value or the string "-1" to "" and stores it. A "-1" passed to setCorner
     * therefore reads back as "".
     */
    public String getCorner() {
        if (TextUtils.isEmpty(corner)||corner.equals("-1")) {
            corner="";
        }
        return corner;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TeamBean teamBean = (TeamBean) o;
        // Equality needs the same sportType, the same isTeamLocal() result and the same id and
        // teamId, compared through the getters so a null id or teamId counts as "" and never
        // throws. hashCode uses the same values, so equal beans share a hash bucket.
        return sportType == teamBean.sportType&&isTeamLocal()==teamBean.isTeamLocal()&&getId().equals(teamBean.getId())&&getTeamId().equals(teamBean.getTeamId());

    }
    /**
     * Combines the same inputs as equals with a multiplier of 31, turning isTeamLocal into 1 or 0.
     * For sportType 1, a local side, and empty id and teamId (where "".hashCode() is 0), the
     * result is ((1*31+1)*31+0)*31+0 = 30752.
     */
    @Override
    public int hashCode() {
        int result = sportType;
        result = 31 * result + (isTeamLocal() ? 1 : 0);
        result = 31 * result + getId().hashCode();
        result = 31 * result + getTeamId().hashCode();
        return result;
    }
    public void setCorner(String corner) {
        this.corner = corner;
    }

    /**
     * Unlike getShortName and getShowName, this getter never returns null. It returns name,
     * otherwise teamName, otherwise "".
     */
    public String getName() {
        if (TextUtils.isEmpty(name)) {
            if(TextUtils.isEmpty(teamName)){
                return "";
            }
            return teamName;
        }
        return name;
    }

    /**
     * An empty zhtName falls back to getName(), so the result is never null.
     */
    public String getZhtName() {
        if (TextUtils.isEmpty(zhtName)) {
            return getName();
        }
        return zhtName;
    }
    /**
     * Reads enName, which is never assigned in this class, so the result is getName() unless
     * enName is filled in some other way.
     */
    public String getEngName() {
        if (TextUtils.isEmpty(enName)) {
            return getName();
        }
        return enName;
    }
    public void setName(String name) {
        this.name = name;
    }

    /**
     * If logo is empty and icon is set, icon is returned without being stored. Otherwise a URL is
     * built from sportType, the constant 2 and the raw id field (which may be null), and stored in
     * logo. After that, a later setIcon no longer affects the result.
     */
    public String getLogo() {
        if (TextUtils.isEmpty(logo)) {
            if(!TextUtils.isEmpty(icon)){
                return icon;
            }
            logo = MethodBean.pingJieImage(sportType,2,id);
        }
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getTeamOrPlayer() {
        return teamOrPlayer;
    }

    public void setTeamOrPlayer(int teamOrPlayer) {
        this.teamOrPlayer = teamOrPlayer;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    /**
     * Maps null or empty to "" so equals and hashCode can compare teamId without a null check.
     */
    public String getTeamId() {
        if (TextUtils.isEmpty(teamId)) {
            return "";
        } else {
            return teamId;
        }
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
    /**
     * A serializable holder for one tab entry; a list of these is attached to a TeamBean through
     * setTabs.
     */
    public static class TabsBean implements Serializable {
        private String tabId;
        private String tabName;
        private int tabType;
        private boolean isClick;
        private String webUrl;

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        public String getTabId() {
            return tabId;
        }

        public void setTabId(String tabId) {
            this.tabId = tabId;
        }

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public int getTabType() {
            return tabType;
        }

        public void setTabType(int tabType) {
            this.tabType = tabType;
        }
    }

}
