/*
 * Holds one competition's standings payload as plain get/set objects, with no logic beyond the two
 * name fallbacks in TeamBean. The top level carries a numeric standingType with its text, a rules
 * text and a web URL. Beside these sit four shapes of table data: a single table, a West table, a
 * list of named grouped tables and a list of cup groups. The grouped and West shapes reuse
 * LeagueMatchListDataBean's row type, and every shape can carry MatchResultBean entries. Nested
 * objects and lists pass by reference through every setter and getter, with no copying or null
 * checks.
 */
package com.norrilin.nnleraylib.bean.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

/**
 * When Gson builds these objects it matches each field to the JSON key of the same name unless a
 * SerializedName annotation gives another key. Renaming a field, including the spelling of
 * stangdingTypeDesc, therefore changes which key fills it.
 */
public class DataLeagueBean extends LyBaseBean {

    /**
     * An int, so a missing key reads as 0, and callers can't tell that apart from an explicit 0.
     */
    private int standingType;
    /**
     * These three strings pass through unchanged; webUrl is neither checked nor parsed here.
     */
    private String stangdingTypeDesc;
    private String competitionRules;
    private String webUrl;
    /**
     * Any of these four may be null when the payload leaves it out, and nothing here requires
     * exactly one of them to be present.
     */
    private LeagueMatchListDataBean leagueMatchListData;
    private LeagueMatchListDataWestBean leagueMatchListDataWest;
    private List<LeagueMatchListDataGroupBean> leagueMatchListDataGroup;
    private List<CupGroupDataBean> cupGroupData;

    public int getStandingType() {
        return standingType;
    }

    public void setStandingType(int standingType) {
        this.standingType = standingType;
    }

    public String getStangdingTypeDesc() {
        return stangdingTypeDesc;
    }

    public void setStangdingTypeDesc(String stangdingTypeDesc) {
        this.stangdingTypeDesc = stangdingTypeDesc;
    }

    public String getCompetitionRules() {
        return competitionRules;
    }

    public void setCompetitionRules(String competitionRules) {
        this.competitionRules = competitionRules;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public LeagueMatchListDataBean getLeagueMatchListData() {
        return leagueMatchListData;
    }

    public void setLeagueMatchListData(LeagueMatchListDataBean leagueMatchListData) {
        this.leagueMatchListData = leagueMatchListData;
    }

    public LeagueMatchListDataWestBean getLeagueMatchListDataWest() {
        return leagueMatchListDataWest;
    }

    public void setLeagueMatchListDataWest(LeagueMatchListDataWestBean leagueMatchListDataWest) {
        this.leagueMatchListDataWest = leagueMatchListDataWest;
    }

    public List<LeagueMatchListDataGroupBean> getLeagueMatchListDataGroup() {
        return leagueMatchListDataGroup;
    }

    public void setLeagueMatchListDataGroup(List<LeagueMatchListDataGroupBean> leagueMatchListDataGroup) {
        this.leagueMatchListDataGroup = leagueMatchListDataGroup;
    }

    public List<CupGroupDataBean> getCupGroupData() {
        return cupGroupData;
    }

    public void setCupGroupData(List<CupGroupDataBean> cupGroupData) {
        this.cupGroupData = cupGroupData;
    }

    /**
     * One standings table: a list of header strings, a list of team rows and a list of
     * MatchResultBean entries. The same type is nested inside each LeagueMatchListDataGroupBean.
     */
    public static class LeagueMatchListDataBean {
        /**
         * Nothing here ties this list's length to the length of any row's leagueMatchData.
         */
        private List<String> leagueMatchHeader;
        private List<LeagueMatchListBean> leagueMatchList;
        private List<MatchResultBean> matchResult;

        public List<String> getLeagueMatchHeader() {
            return leagueMatchHeader;
        }

        public void setLeagueMatchHeader(List<String> leagueMatchHeader) {
            this.leagueMatchHeader = leagueMatchHeader;
        }

        public List<LeagueMatchListBean> getLeagueMatchList() {
            return leagueMatchList;
        }

        public void setLeagueMatchList(List<LeagueMatchListBean> leagueMatchList) {
            this.leagueMatchList = leagueMatchList;
        }

        public List<MatchResultBean> getMatchResult() {
            return matchResult;
        }

        public void setMatchResult(List<MatchResultBean> matchResult) {
            this.matchResult = matchResult;
        }

        /**
         * One team row, with every value kept as the string it arrived as; rows keep their list
         * order, since nothing here sorts them.
         */
        public static class LeagueMatchListBean {

            private String teamId;
            private String teamName;
            /**
             * A string, so any sort on this field compares text: "10" comes before "2".
             */
            private String rank;
            private String rankName;
            private String rankNameColor;
            private String teamIcon;
            private String tabColor;
            /**
             * A plain list of strings, read alongside leagueMatchHeader by whoever displays it.
             */
            private List<String> leagueMatchData;

            public String getRankNameColor() {
                return rankNameColor;
            }

            public void setRankNameColor(String rankNameColor) {
                this.rankNameColor = rankNameColor;
            }

            public String getRankName() {
                return rankName;
            }

            public void setRankName(String rankName) {
                this.rankName = rankName;
            }

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getTeamId() {
                return teamId;
            }

            public void setTeamId(String teamId) {
                this.teamId = teamId;
            }

            public String getTeamIcon() {
                return teamIcon;
            }

            public void setTeamIcon(String teamIcon) {
                this.teamIcon = teamIcon;
            }

            public String getTabColor() {
                return tabColor;
            }

            public void setTabColor(String tabColor) {
                this.tabColor = tabColor;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public List<String> getLeagueMatchData() {
                return leagueMatchData;
            }

            public void setLeagueMatchData(List<String> leagueMatchData) {
                this.leagueMatchData = leagueMatchData;
            }
        }
    }

    /**
     * Holds the same three parts as LeagueMatchListDataBean and uses the same row type. It is
     * still a separate class, so an instance of one can't be assigned where the other is expected.
     */
    public static class LeagueMatchListDataWestBean {
        private List<String> leagueMatchHeader;
        private List<LeagueMatchListDataBean.LeagueMatchListBean> leagueMatchList;
        private List<MatchResultBean> matchResult;

        public List<MatchResultBean> getMatchResult() {
            return matchResult;
        }

        public void setMatchResult(List<MatchResultBean> matchResult) {
            this.matchResult = matchResult;
        }

        public List<String> getLeagueMatchHeader() {
            return leagueMatchHeader;
        }

        public void setLeagueMatchHeader(List<String> leagueMatchHeader) {
            this.leagueMatchHeader = leagueMatchHeader;
        }

        public List<LeagueMatchListDataBean.LeagueMatchListBean> getLeagueMatchList() {
            return leagueMatchList;
        }

        public void setLeagueMatchList(List<LeagueMatchListDataBean.LeagueMatchListBean> leagueMatchList) {
            this.leagueMatchList = leagueMatchList;
        }
    }

    /**
     * Pairs the group name in grouupName, which is also its JSON key, with a full table.
     */
    public static class LeagueMatchListDataGroupBean {

        private String grouupName;
        /**
         * Maps the JSON key leagueMatchListData onto the field leagueMatchListDataX. The Java
         * field can be renamed freely, but changing this string changes the key that is read.
         */
        @SerializedName("leagueMatchListData")
        private LeagueMatchListDataBean leagueMatchListDataX;

        public String getGrouupName() {
            return grouupName;
        }

        public void setGrouupName(String grouupName) {
            this.grouupName = grouupName;
        }

        public LeagueMatchListDataBean getLeagueMatchListDataX() {
            return leagueMatchListDataX;
        }

        public void setLeagueMatchListDataX(LeagueMatchListDataBean leagueMatchListDataX) {
            this.leagueMatchListDataX = leagueMatchListDataX;
        }
    }

    /**
     * One cup stage: a name, an int flag, its sections in cupGroup, its fixtures in cupList and
     * its MatchResultBean entries.
     */
    public static class CupGroupDataBean {

        private String cupGroupName;
        /**
         * An int, not a boolean; this class gives its values no meaning, and a missing key reads
         * as 0.
         */
        private int isGroup;
        private List<CupGroupBean> cupGroup;
        private List<CupListBean> cupList;
        private List<MatchResultBean> matchResult;

        public List<MatchResultBean> getMatchResult() {
            return matchResult;
        }

        public void setMatchResult(List<MatchResultBean> matchResult) {
            this.matchResult = matchResult;
        }


        public void setCupGroupName(String cupGroupName) {
            this.cupGroupName = cupGroupName;
        }

        public void setIsGroup(int isGroup) {
            this.isGroup = isGroup;
        }

        public void setCupGroup(List<CupGroupBean> cupGroup) {
            this.cupGroup = cupGroup;
        }

        public void setCupList(List<CupListBean> cupList) {
            this.cupList = cupList;
        }

        public String getCupGroupName() {
            return cupGroupName;
        }

        public int getIsGroup() {
            return isGroup;
        }

        public List<CupGroupBean> getCupGroup() {
            return cupGroup;
        }

        public List<CupListBean> getCupList() {
            return cupList;
        }

        /**
         * This is a non-static inner class, so each instance holds a reference to an enclosing
         * CupGroupDataBean, and code outside must create it as outer.new TeamBean(). The section
         * beans below refer to it as plain TeamBean, while CupListBean uses IntegralBean.TeamBean,
         * which is a different type.
         */
        public class TeamBean {

            private String name;
            private String icon;
            /**
             * Backs both getDataScore/setDataScore and getScore/setScore, so either pair reads and
             * writes the same value.
             */
            private String dataScore;
            private String teamId;
            private String shortName;
            /**
             * A capitalised field, so under Gson's default naming its JSON key is "Id" even though
             * the accessors are getId and setId.
             */
            private String Id;
            /**
             * All scores are strings, so any arithmetic means parsing them first and handling null
             * or empty values.
             */
            private String scoreValue;
            private String totalScore;
            private String tag;
            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            // Falls back to the full name when no short name is set
            public String getShortName() {
                // TextUtils.isEmpty treats both null and "" as empty, and the fallback is written
                // back into shortName. For example, with name "Arsenal" and shortName null, this
                // returns "Arsenal" and keeps it, so a later setName no longer changes what this
                // returns.
                if (TextUtils.isEmpty(shortName))
                    shortName = name;
                return shortName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public String getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(String totalScore) {
                this.totalScore = totalScore;
            }

            public String getScoreValue() {
                return scoreValue;
            }

            public void setScoreValue(String scoreValue) {
                this.scoreValue = scoreValue;
            }

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getDataScore() {
                return dataScore;
            }

            public void setDataScore(String dataScore) {
                this.dataScore = dataScore;
            }

            public String getTeamId() {
                return teamId;
            }

            public void setTeamId(String teamId) {
                this.teamId = teamId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            /**
             * An alias of setDataScore.
             */
            public void setScore(String score) {
                this.dataScore = score;
            }

            // Falls back to the short name when no full name is set
            public String getName() {
                // Like getShortName, this stores the fallback. With name "" and shortName "Utd" it
                // returns "Utd", and later reads of name see "Utd". If both are empty, each getter
                // copies the other's empty value, so both stay empty.
                if (TextUtils.isEmpty(name))
                    name = shortName;
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getScore() {
                return dataScore;
            }
        }

        /**
         * One fixture: a state int, date and time as separate raw strings, and the two teams.
         * Nothing here combines or parses the date and time.
         */
        public static class CupListBean {

            private int competitionState;
            /**
             * This is IntegralBean.TeamBean, not the TeamBean declared above, so a team object
             * taken from a section bean can't be passed to these setters.
             */
            private IntegralBean.TeamBean homeTeam;
            private IntegralBean.TeamBean awayTeam;
            private String date;
            private String time;

            public void setDate(String date) {
                this.date = date;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setCompetitionState(int competitionState) {
                this.competitionState = competitionState;
            }

            public void setHomeTeam(IntegralBean.TeamBean homeTeam) {
                this.homeTeam = homeTeam;
            }

            public void setAwayTeam(IntegralBean.TeamBean awayTeam) {
                this.awayTeam = awayTeam;
            }

            public String getDate() {
                return date;
            }

            public String getTime() {
                return time;
            }

            public int getCompetitionState() {
                return competitionState;
            }

            public IntegralBean.TeamBean getHomeTeam() {
                return homeTeam;
            }

            public IntegralBean.TeamBean getAwayTeam() {
                return awayTeam;
            }
        }

        /**
         * One section: a header type int with its text, one header object and the list of rows
         * below it.
         */
        public static class CupGroupBean {
            /**
             * This class gives the int no meaning; a missing key reads as 0.
             */
            private int sectionHeaderType;
            private String sectionHeaderTypeDesc;
            private SectionHeaderDataBean sectionHeaderData;
            private List<SectionListBean> sectionList;

            public void setSectionHeaderType(int sectionHeaderType) {
                this.sectionHeaderType = sectionHeaderType;
            }

            public void setSectionHeaderTypeDesc(String sectionHeaderTypeDesc) {
                this.sectionHeaderTypeDesc = sectionHeaderTypeDesc;
            }

            public void setSectionHeaderData(SectionHeaderDataBean sectionHeaderData) {
                this.sectionHeaderData = sectionHeaderData;
            }

            public void setSectionList(List<SectionListBean> sectionList) {
                this.sectionList = sectionList;
            }

            public int getSectionHeaderType() {
                return sectionHeaderType;
            }

            public String getSectionHeaderTypeDesc() {
                return sectionHeaderTypeDesc;
            }

            public SectionHeaderDataBean getSectionHeaderData() {
                return sectionHeaderData;
            }

            public List<SectionListBean> getSectionList() {
                return sectionList;
            }

            /**
             * A section header that can hold a name, a match state, home and away teams and a list
             * of strings. Here TeamBean resolves to CupGroupDataBean.TeamBean.
             */
            public static class SectionHeaderDataBean {

                private String sectionHeaderName;
                private int competitionState;
                private TeamBean homeTeam;
                private TeamBean awayTeam;
                private List<String> sectionData;

                public void setSectionHeaderName(String sectionHeaderName) {
                    this.sectionHeaderName = sectionHeaderName;
                }

                public void setCompetitionState(int competitionState) {
                    this.competitionState = competitionState;
                }

                public void setHomeTeam(TeamBean homeTeam) {
                    this.homeTeam = homeTeam;
                }

                public void setAwayTeam(TeamBean awayTeam) {
                    this.awayTeam = awayTeam;
                }

                public void setSectionData(List<String> sectionData) {
                    this.sectionData = sectionData;
                }

                public String getSectionHeaderName() {
                    return sectionHeaderName;
                }

                public int getCompetitionState() {
                    return competitionState;
                }

                public TeamBean getHomeTeam() {
                    return homeTeam;
                }

                public TeamBean getAwayTeam() {
                    return awayTeam;
                }

                public List<String> getSectionData() {
                    return sectionData;
                }
            }

            /**
             * Carries both team-row fields (rank, team id, name, icon, colours, leagueMatchData)
             * and fixture fields (date, time, state, scoreData, home and away teams). One class
             * can therefore hold either kind of row, and which fields are filled depends only on
             * the data received.
             */
            public static class SectionListBean {

                private String date;
                private String time;
                private String rank;
                private String teamId;
                private String teamName;
                private String teamIcon;
                private int competitionState;
                /**
                 * A single score string, unlike TeamBean, which keeps several separate score
                 * fields.
                 */
                private String scoreData;

                private String rankName;
                private String rankNameColor;
                private String tabColor;
                private List<String> leagueMatchData;

                private TeamBean homeTeam;
                private TeamBean awayTeam;


                public String getRankNameColor() {
                    return rankNameColor;
                }

                public String getRankName() {
                    return rankName;
                }

                public void setRankName(String rankName) {
                    this.rankName = rankName;
                }

                public String getTabColor() {
                    return tabColor;
                }

                public void setTabColor(String tabColor) {
                    this.tabColor = tabColor;
                }

                public List<String> getLeagueMatchData() {
                    return leagueMatchData;
                }

                public void setLeagueMatchData(List<String> leagueMatchData) {
                    this.leagueMatchData = leagueMatchData;
                }

                public String getScoreData() {
                    return scoreData;
                }

                public void setScoreData(String scoreData) {
                    this.scoreData = scoreData;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public void setCompetitionState(int competitionState) {
                    this.competitionState = competitionState;
                }

                public void setHomeTeam(TeamBean homeTeam) {
                    this.homeTeam = homeTeam;
                }

                public void setAwayTeam(TeamBean awayTeam) {
                    this.awayTeam = awayTeam;
                }

                public String getDate() {
                    return date;
                }

                public String getTime() {
                    return time;
                }

                public int getCompetitionState() {
                    return competitionState;
                }

                public TeamBean getHomeTeam() {
                    return homeTeam;
                }

                public TeamBean getAwayTeam() {
                    return awayTeam;
                }

                public String getTeamId() {
                    return teamId;
                }

                public void setTeamId(String teamId) {
                    this.teamId = teamId;
                }

                // Same backing list as leagueMatchData
                public List<String> getSectionData() {
                    return leagueMatchData;
                }

                /**
                 * Sets the same field as setLeagueMatchData, so whichever of the two is called
                 * last decides what both getters return.
                 */
                public void setSectionData(List<String> leagueMatchData) {
                    this.leagueMatchData = leagueMatchData;
                }

                public void setRank(String rank) {
                    this.rank = rank;
                }

                public void setTeamIcon(String teamIcon) {
                    this.teamIcon = teamIcon;
                }

                public void setTeamName(String teamName) {
                    this.teamName = teamName;
                }

                public String getRank() {
                    return rank;
                }

                public String getTeamIcon() {
                    return teamIcon;
                }

                public String getTeamName() {
                    return teamName;
                }
            }
        }
    }

    /**
     * One entry of a table's matchResult list: a colour string in tagColor and a label in tabName.
     * Each field is read from the JSON key of the same name.
     */
    public static class MatchResultBean {

        private String tagColor;
        private String tabName;

        public String getTagColor() {
            return tagColor;
        }

        public void setTagColor(String tagColor) {
            this.tagColor = tagColor;
        }

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }
    }
}
