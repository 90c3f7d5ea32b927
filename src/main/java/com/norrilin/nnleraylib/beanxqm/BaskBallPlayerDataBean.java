/*
 * Models basketball player statistics for one match as three parts: match info, plus a home side
 * and an away side that share the HomeBean type. MatchInfoBean holds ids, competition names, date,
 * a status code, court and umpire objects, per-quarter, total and overtime scores, the winning
 * side and the current quarter. HomeBean holds team identity, a leader, an album id, one team stat
 * object and a list of player stat objects. All members are plain accessors, so nothing is
 * computed or checked when the data is read or replaced.
 */
package com.norrilin.nnleraylib.beanxqm;

import com.google.gson.annotations.SerializedName;
import com.norrilin.nnleraylib.bean.BaseBean;

import java.util.List;

/**
 * Describe: 篮球球员统计数据Bean
 */
public class BaskBallPlayerDataBean extends BaseBean<BaskBallPlayerDataBean> {

    /**
     * Each of the three parts stays null until set, so code that walks into nested scores or
     * player lists needs a null check at each level.
     */
    private MatchInfoBean matchInfo;
    private HomeBean home;
    /**
     * Uses HomeBean too, so away data has the same shape and the same accessors as home data.
     */
    private HomeBean away;

    public MatchInfoBean getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(MatchInfoBean matchInfo) {
        this.matchInfo = matchInfo;
    }

    public HomeBean getHome() {
        return home;
    }

    public void setHome(HomeBean home) {
        this.home = home;
    }

    public HomeBean getAway() {
        return away;
    }

    public void setAway(HomeBean away) {
        this.away = away;
    }

    public static class MatchInfoBean {

        /**
         * The match id is an int here, while EventBasketDataBean stores its match id as a long, so
         * passing a value from there to here needs a cast.
         */
        private int matchID;
        private int competitionRules;
        private String compName;
        private String compNameTitle;
        private String date;
        /**
         * Gson fills statusX from the JSON key "status". The annotation keeps that mapping if the
         * Java field is renamed, and removing it would make Gson look for a key named statusX
         * under its default naming.
         */
        @SerializedName("status")
        private int statusX;
        private CourtBean court;
        private StaffUmpireBean staffUmpire;
        /**
         * Six ScoreBean fields hold the scores of quarters one to four, the total and overtime.
         * Each is a separate object and stays null if its key is absent from the parsed data.
         */
        private ScoreBean scoreOne;
        private ScoreBean scoreTwo;
        private ScoreBean scoreThree;
        private ScoreBean scoreFour;
        private ScoreBean scoreAll;
        private ScoreBean scoreOT;
        /**
         * Stored as raw ints with the quarter below; no mapping to text is done here, unlike the
         * status names in EventBasketDataBean.
         */
        private int winningParty;
        private int quarter;

        public int getMatchID() {
            return matchID;
        }

        public void setMatchID(int matchID) {
            this.matchID = matchID;
        }

        public String getCompName() {
            return compName;
        }

        public void setCompName(String compName) {
            this.compName = compName;
        }

        public String getCompNameTitle() {
            return compNameTitle;
        }

        public void setCompNameTitle(String compNameTitle) {
            this.compNameTitle = compNameTitle;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public StaffUmpireBean getStaffUmpire() {
            return staffUmpire;
        }

        public void setStaffUmpire(StaffUmpireBean staffUmpire) {
            this.staffUmpire = staffUmpire;
        }

        public ScoreBean getScoreOne() {
            return scoreOne;
        }

        public void setScoreOne(ScoreBean scoreOne) {
            this.scoreOne = scoreOne;
        }

        public ScoreBean getScoreTwo() {
            return scoreTwo;
        }

        public void setScoreTwo(ScoreBean scoreTwo) {
            this.scoreTwo = scoreTwo;
        }

        public ScoreBean getScoreThree() {
            return scoreThree;
        }

        public void setScoreThree(ScoreBean scoreThree) {
            this.scoreThree = scoreThree;
        }

        public ScoreBean getScoreFour() {
            return scoreFour;
        }

        public void setScoreFour(ScoreBean scoreFour) {
            this.scoreFour = scoreFour;
        }

        public ScoreBean getScoreAll() {
            return scoreAll;
        }

        public void setScoreAll(ScoreBean scoreAll) {
            this.scoreAll = scoreAll;
        }

        public ScoreBean getScoreOT() {
            return scoreOT;
        }

        public void setScoreOT(ScoreBean scoreOT) {
            this.scoreOT = scoreOT;
        }

        public int getWinningParty() {
            return winningParty;
        }

        public void setWinningParty(int winningParty) {
            this.winningParty = winningParty;
        }

        public CourtBean getCourt() {
            return court;
        }

        public void setCourt(CourtBean court) {
            this.court = court;
        }

        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public int getCompetitionRules() {
            return competitionRules;
        }

        public void setCompetitionRules(int competitionRules) {
            this.competitionRules = competitionRules;
        }

        public int getQuarter() {
            return quarter;
        }

        public void setQuarter(int quarter) {
            this.quarter = quarter;
        }
    }

    public static class HomeBean {

        private int teamID;
        private String teamName;
        private String teamLogo;
        private LeaderBean leader;
        private int albumID;
        /**
         * Holds a single TeamBasketDataBean object, not a list, while playerStatList below holds
         * one PlayerBasketDataBean per entry.
         */
        private TeamBasketDataBean teamStatList;
        private List<PlayerBasketDataBean> playerStatList;

        public int getTeamID() {
            return teamID;
        }

        public void setTeamID(int teamID) {
            this.teamID = teamID;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getTeamLogo() {
            return teamLogo;
        }

        public void setTeamLogo(String teamLogo) {
            this.teamLogo = teamLogo;
        }

        public LeaderBean getLeader() {
            return leader;
        }

        public void setLeader(LeaderBean leader) {
            this.leader = leader;
        }

        public int getAlbumID() {
            return albumID;
        }

        public void setAlbumID(int albumID) {
            this.albumID = albumID;
        }

        public TeamBasketDataBean getTeamStatList() {
            return teamStatList;
        }

        public void setTeamStatList(TeamBasketDataBean teamStatList) {
            this.teamStatList = teamStatList;
        }

        /**
         * Returns the stored list itself, so changes by the caller alter this bean's data; it is
         * null if never set.
         */
        public List<PlayerBasketDataBean> getPlayerStatList() {
            return playerStatList;
        }

        public void setPlayerStatList(List<PlayerBasketDataBean> playerStatList) {
            this.playerStatList = playerStatList;
        }

        /**
         * Nested leader record with an id, a name and a contact string, read through plain
         * accessors.
         */
        public static class LeaderBean {

            private int id;
            private String name;
            private String contact;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getContact() {
                return contact;
            }

            public void setContact(String contact) {
                this.contact = contact;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
