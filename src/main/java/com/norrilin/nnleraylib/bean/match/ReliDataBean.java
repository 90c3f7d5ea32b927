/*
 * Nested data holders for one match record with a home side and an away side. Both sides are typed
 * as HomeRunDatasBean, so the "Home" in that name does not limit it to the home side. Each side
 * carries its team info, a list of player selections whose element type comes from a nested class
 * of ReliFtbDataBean, and a list of player groups. Each group holds BtbGroupDatasBean entries, and
 * each entry pairs one BtbplayerAnalysisInfoBean stats record with a list of BtbThermalDatasBean
 * points. No class here validates, copies or computes anything, and an object or list field that
 * was never set stays null.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

/**
 * Top-level holder whose only state is the two side references below; each stays null until its
 * setter runs.
 */
public class ReliDataBean extends LyBaseBean<ReliDataBean> {
    private HomeRunDatasBean homeRunDatas;
    /**
     * Uses the same nested type as homeRunDatas, so any field added to HomeRunDatasBean appears on
     * both sides.
     */
    private HomeRunDatasBean awayRunDatas;

    public HomeRunDatasBean getHomeRunDatas() {
        return homeRunDatas;
    }

    public void setHomeRunDatas(HomeRunDatasBean homeRunDatas) {
        this.homeRunDatas = homeRunDatas;
    }

    public HomeRunDatasBean getAwayRunDatas() {
        return awayRunDatas;
    }

    public void setAwayRunDatas(HomeRunDatasBean awayRunDatas) {
        this.awayRunDatas = awayRunDatas;
    }

    /**
     * Per-side container. Nothing inside it records which side it belongs to, so callers know that
     * only from whether they reached it through homeRunDatas or awayRunDatas.
     */
    public static class HomeRunDatasBean {
        private TeamInfoBean teamInfo;
        /**
         * The element type is ReliFtbDataBean.PlayerSelectsBean.PlayersBean, so changing that
         * nested class changes what this list holds.
         */
        private List<ReliFtbDataBean.PlayerSelectsBean.PlayersBean> playerSelects;
        private List<PlayerGroupsBean> playerGroups;

        /**
         * Returns the stored list itself, so edits made through the returned list are seen by
         * every holder of this bean. It is null until setPlayerSelects runs.
         */
        public List<ReliFtbDataBean.PlayerSelectsBean.PlayersBean> getPlayerSelects() {
            return playerSelects;
        }

        public void setPlayerSelects(List<ReliFtbDataBean.PlayerSelectsBean.PlayersBean> playerSelects) {
            this.playerSelects = playerSelects;
        }

        public TeamInfoBean getTeamInfo() {
            return teamInfo;
        }

        public void setTeamInfo(TeamInfoBean teamInfo) {
            this.teamInfo = teamInfo;
        }

        public List<PlayerGroupsBean> getPlayerGroups() {
            return playerGroups;
        }

        public void setPlayerGroups(List<PlayerGroupsBean> playerGroups) {
            this.playerGroups = playerGroups;
        }
    }

    public static class TeamInfoBean {
        private String name;
        private String shortName;
        private String icon;
        /**
         * Kept as a String. BtbplayerAnalysisInfoBean.teamId is also a String, so the two can be
         * compared with equals.
         */
        private String id;
        /**
         * This is a primitive int, so an unset score reads as 0 and cannot be told apart from a
         * real score of 0.
         */
        private int scoreValue;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getScoreValue() {
            return scoreValue;
        }

        public void setScoreValue(int scoreValue) {
            this.scoreValue = scoreValue;
        }
    }

    /**
     * A named group of entries. Its groupId is a String while BtbGroupDatasBean.groupId is an int,
     * so comparing a group with its entries needs a conversion, for example Integer.parseInt("3")
     * to match 3.
     */
    public static class PlayerGroupsBean {
        private String groupId;
        private String groupName;
        private List<BtbGroupDatasBean> btbGroupDatas;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<BtbGroupDatasBean> getBtbGroupDatas() {
            return btbGroupDatas;
        }

        public void setBtbGroupDatas(List<BtbGroupDatasBean> btbGroupDatas) {
            this.btbGroupDatas = btbGroupDatas;
        }
    }

    /**
     * Couples one stats record with a list of position points for the same group. Nothing here
     * ties the record's playerId to the playerId values in those points.
     */
    public static class BtbGroupDatasBean {
        private int groupId;
        private String groupName;
        private BtbplayerAnalysisInfoBean btbplayerAnalysisInfo;
        /**
         * Stays null until set. A null list and an empty list are separate states that readers
         * must each handle.
         */
        private List<BtbThermalDatasBean> btbThermalDatas;

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public BtbplayerAnalysisInfoBean getBtbplayerAnalysisInfo() {
            return btbplayerAnalysisInfo;
        }

        public void setBtbplayerAnalysisInfo(BtbplayerAnalysisInfoBean btbplayerAnalysisInfo) {
            this.btbplayerAnalysisInfo = btbplayerAnalysisInfo;
        }

        public List<BtbThermalDatasBean> getBtbThermalDatas() {
            return btbThermalDatas;
        }

        public void setBtbThermalDatas(List<BtbThermalDatasBean> btbThermalDatas) {
            this.btbThermalDatas = btbThermalDatas;
        }
    }
    /**
     * One position sample: a player, a quarter, and a left/top pair stored as doubles exactly as
     * set, with no range or unit enforced.
     */
    public static class BtbThermalDatasBean {

        /**
         * An int here but a String in BtbplayerAnalysisInfoBean. Linking a point to its stats
         * record means converting one side, for example String.valueOf(12) to compare with "12".
         */
        private int playerId;
        private String playerName;
        private int quarter;
        private double left;
        private double top;
        /**
         * This class defines no values for type; it is stored and returned unchanged.
         */
        private int type;

        public int getPlayerId() {
            return playerId;
        }

        public void setPlayerId(int playerId) {
            this.playerId = playerId;
        }

        public String getPlayerName() {
            return playerName;
        }

        public void setPlayerName(String playerName) {
            this.playerName = playerName;
        }

        public int getQuarter() {
            return quarter;
        }

        public void setQuarter(int quarter) {
            this.quarter = quarter;
        }

        public double getLeft() {
            return left;
        }

        public void setLeft(double left) {
            this.left = left;
        }

        public double getTop() {
            return top;
        }

        public void setTop(double top) {
            this.top = top;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Flat stats record for one player or for a team total, as isTeam marks. Totals and rates are
     * stored fields, not computed ones. Rules such as shots not exceeding shotsAll, or totalBoards
     * equalling attackBoard plus defensiveBoard, hold only if whoever fills the bean keeps them.
     * With attackBoard 3 and defensiveBoard 5, getTotalBoards still returns whatever
     * setTotalBoards was given.
     */
    public static class BtbplayerAnalysisInfoBean {
        /**
         * Held as given; this class does not sort by it.
         */
        private int sort;
        private int clubnumber; //号码
        private int isTeam; //是否为团队数据  1:是
        private String name;
        private String playerId;
        private String teamId;
        /**
         * Kept as a raw String and never parsed here.
         */
        private String time;
        private int shots; //命中投篮
        private int shotsAll; //投篮总数
        private int threeShots; //三分命中数
        private int threeShotsAll; //三分总数
        private int twoShots; //两分命中数
        private int twoShotsAll; //两分总数
        private int freeThrows; //命中罚球
        private int freeThrowsAll; //罚球总数
        /**
         * Not derived from threePoints, twoPoints and penaltyScore. For example, 9, 10 and 3 add
         * up to 22, but getScore returns only the value that was set.
         */
        private int score; //得分
        private int threePoints; //三分得分
        private int twoPoints; //两分得分
        private int attackBoard; //进攻板
        private int defensiveBoard; //防守板
        private int totalBoards; //总板
        private int assists; //助攻
        private int foul; //犯规
        private int steals; //抢断
        private int error; //失误
        private int blocks; //盖帽
        private int efficiencyPlusMinus; //效率
        private int isEnterTheField; //是否首发：1.首发球员，2.替补球员
        private int isSubstitution; //换人下场：0.未下场，1.被换下场
        private int penaltyScore; //罚球得分
        /**
         * A String that is not computed from freeThrows and freeThrowsAll. Making 3 of 4 does not
         * fill this field on its own, and its text format is whatever was set.
         */
        private String penaltyShootingRate; //罚球命中率
        /**
         * This class gives timeOut no meaning; it is an int that defaults to 0.
         */
        private int timeOut;

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getClubnumber() {
            return clubnumber;
        }

        public void setClubnumber(int clubnumber) {
            this.clubnumber = clubnumber;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPlayerId() {
            return playerId;
        }

        public void setPlayerId(String playerId) {
            this.playerId = playerId;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getShots() {
            return shots;
        }

        public void setShots(int shots) {
            this.shots = shots;
        }

        public int getShotsAll() {
            return shotsAll;
        }

        public void setShotsAll(int shotsAll) {
            this.shotsAll = shotsAll;
        }

        public int getThreeShots() {
            return threeShots;
        }

        public void setThreeShots(int threeShots) {
            this.threeShots = threeShots;
        }

        public int getThreeShotsAll() {
            return threeShotsAll;
        }

        public void setThreeShotsAll(int threeShotsAll) {
            this.threeShotsAll = threeShotsAll;
        }

        public int getTwoShots() {
            return twoShots;
        }

        public void setTwoShots(int twoShots) {
            this.twoShots = twoShots;
        }

        public int getTwoShotsAll() {
            return twoShotsAll;
        }

        public void setTwoShotsAll(int twoShotsAll) {
            this.twoShotsAll = twoShotsAll;
        }

        public int getFreeThrows() {
            return freeThrows;
        }

        public void setFreeThrows(int freeThrows) {
            this.freeThrows = freeThrows;
        }

        public int getFreeThrowsAll() {
            return freeThrowsAll;
        }

        public void setFreeThrowsAll(int freeThrowsAll) {
            this.freeThrowsAll = freeThrowsAll;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getThreePoints() {
            return threePoints;
        }

        public void setThreePoints(int threePoints) {
            this.threePoints = threePoints;
        }

        public int getTwoPoints() {
            return twoPoints;
        }

        public void setTwoPoints(int twoPoints) {
            this.twoPoints = twoPoints;
        }

        public int getAttackBoard() {
            return attackBoard;
        }

        public void setAttackBoard(int attackBoard) {
            this.attackBoard = attackBoard;
        }

        public int getDefensiveBoard() {
            return defensiveBoard;
        }

        public void setDefensiveBoard(int defensiveBoard) {
            this.defensiveBoard = defensiveBoard;
        }

        public int getTotalBoards() {
            return totalBoards;
        }

        public void setTotalBoards(int totalBoards) {
            this.totalBoards = totalBoards;
        }

        public int getAssists() {
            return assists;
        }

        public void setAssists(int assists) {
            this.assists = assists;
        }

        public int getFoul() {
            return foul;
        }

        public void setFoul(int foul) {
            this.foul = foul;
        }

        public int getSteals() {
            return steals;
        }

        public void setSteals(int steals) {
            this.steals = steals;
        }

        public int getError() {
            return error;
        }

        public void setError(int error) {
            this.error = error;
        }

        public int getBlocks() {
            return blocks;
        }

        public void setBlocks(int blocks) {
            this.blocks = blocks;
        }

        public int getEfficiencyPlusMinus() {
            return efficiencyPlusMinus;
        }

        public void setEfficiencyPlusMinus(int efficiencyPlusMinus) {
            this.efficiencyPlusMinus = efficiencyPlusMinus;
        }

        public int getIsEnterTheField() {
            return isEnterTheField;
        }

        public void setIsEnterTheField(int isEnterTheField) {
            this.isEnterTheField = isEnterTheField;
        }

        public int getIsSubstitution() {
            return isSubstitution;
        }

        public void setIsSubstitution(int isSubstitution) {
            this.isSubstitution = isSubstitution;
        }

        public int getPenaltyScore() {
            return penaltyScore;
        }

        public void setPenaltyScore(int penaltyScore) {
            this.penaltyScore = penaltyScore;
        }

        public String getPenaltyShootingRate() {
            return penaltyShootingRate;
        }

        public void setPenaltyShootingRate(String penaltyShootingRate) {
            this.penaltyShootingRate = penaltyShootingRate;
        }

        public int getTimeOut() {
            return timeOut;
        }

        public void setTimeOut(int timeOut) {
            this.timeOut = timeOut;
        }

        /**
         * The isTeam accessors sit at the end of the class although the field is declared near the
         * top. They return and set that same flag.
         */
        public int getIsTeam() {
            return isTeam;
        }

        public void setIsTeam(int isTeam) {
            this.isTeam = isTeam;
        }
    }
}
