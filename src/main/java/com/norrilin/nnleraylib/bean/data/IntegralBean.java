/*
 * Models a standings response as nested holder classes: the outer bean maps the JSON key "data" to
 * a DataBean. That DataBean carries a structure type code, description and rules text, a web
 * address, two league tables of the same shape and a list of cup stages. parseJson is the entry
 * point: it passes the raw text to BaseBean.fromJson with DataBean as the target and unwraps what
 * comes back. Cup stages nest group headers, per-group entries and fixtures, and fixtures and
 * group headers all refer to the shared TeamBean. Apart from parseJson the classes only store and
 * return fields, and the constant holders name int codes that nothing in this file reads.
 */
package com.norrilin.nnleraylib.bean.data;

import com.google.gson.annotations.SerializedName;
import com.norrilin.nnleraylib.bean.BaseBean;

import java.util.List;

/**
 * Top-level wrapper whose only own state is dataX; everything else inside it is a nested type or a
 * constant holder.
 */
public class IntegralBean extends BaseBean {
    /**
     * 赛事结构类型
     * */
    public class StandingType{
        /**
         * These are compile-time int constants, so Java inlines their values into the code that
         * uses them; changing a value means rebuilding those users too.
         */
        public static final int LEAGUE =0;
        public static final int CUP=1;
    }
    /**
     * The numeric suffixes in these names do not follow the values: GROUPTYPE01 is 1, GROUPTYPE02
     * is 0 and GROUPTYPE03 is 2, so compare against the constant and never against its suffix.
     */
    public class GroupType{
        public static final int GROUPTYPE01 =1;
        public static final int GROUPTYPE02=0;
        public static final int GROUPTYPE03=2;
    }
    /**
     * Six consecutive codes from 0 to 5 with no gaps; SRCORE is spelled as it stands, so a search
     * for the usual spelling will not find its uses.
     */
    public static class MatchDatas{
        public static final int SCREENINGS = 0;
        public static final int WIN = 1;
        public static final int FLAT = 2;
        public static final int NEGATIVE = 3;
        public static final int SRCORE = 4;
        public static final int INTEGRAL = 5;
    }

    @SerializedName("data")
    private DataBean dataX;

    public DataBean getDataX() {
        return dataX;
    }

    public void setDataX(DataBean dataX) {
        this.dataX = dataX;
    }

    /**
     * Returns a DataBean for any result of fromJson: a new empty DataBean when fromJson gives
     * null, otherwise whatever getData holds, cast to DataBean.
     */
    public static DataBean parseJson(String json){
        // A throwaway BaseBean is created only to call fromJson, with DataBean.class passed as the
        // target type.
        BaseBean bean = new BaseBean().fromJson(json,DataBean.class);
        // Only a null bean triggers the fallback. A non-null bean whose getData returns null still
        // hands null to the caller, since casting null succeeds, and a payload of any other type
        // makes the cast throw ClassCastException. Example: if fromJson returns null, the caller
        // gets a fresh DataBean whose standingType is 0 and whose strings and lists are all null.
        return bean==null?new DataBean():(DataBean)bean.getData();
    }

    /**
     * Payload of the response. None of its keys is required, so each object or list getter returns
     * null when its key is absent from the JSON.
     */
    public static class DataBean extends BaseBean {
        /**
         * Because this is an int, a missing key leaves it at 0, which is also the value of
         * StandingType.LEAGUE, so an absent code and an explicit 0 cannot be told apart.
         */
        private int standingType;
        private String stangdingTypeDesc;
        private String competitionRules;
        private String webUrl;
        /**
         * Both table fields have the same layout of header, legend and rows but use separate row
         * classes, so a change to one row class has to be repeated in the other to keep them
         * alike.
         */
        private LeagueMatchListDataBean leagueMatchListData;
        private LeagueMatchListDataWestBean leagueMatchListDataWest;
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

        public List<CupGroupDataBean> getCupGroupData() {
            return cupGroupData;
        }

        public void setCupGroupData(List<CupGroupDataBean> cupGroupData) {
            this.cupGroupData = cupGroupData;
        }

        /**
         * One league table: leagueMatchHeader holds the column titles, matchResult the legend
         * entries and leagueMatchList one row per team. Nothing ties the header length to the
         * length of each row's leagueMatchData, so code that lines them up must check both.
         */
        public static class LeagueMatchListDataBean {
            private List<String> leagueMatchHeader;
            private List<MatchResult> matchResult;
            private List<LeagueMatchListBean> leagueMatchList;

            public List<MatchResult> getMatchResult() {
                return matchResult;
            }

            public void setMatchResult(List<MatchResult> matchResult) {
                this.matchResult = matchResult;
            }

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
            /**
             * Legend entry that pairs a label with a colour string; the second table type uses
             * this class as well.
             */
            public static class MatchResult{
                private String tabName;
                private String tagColor;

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
            /**
             * One team row. rank and teamId are strings even though the sample shows numbers, so
             * sorting by rank needs parsing first, because string order puts "10" before "2".
             */
            public static class LeagueMatchListBean {
                /**
                 * teamName : 皇家马德里
                 * tabColor : #155BCA
                 * teamIcon : https://ns-strategy.cdn.bcebos.com/ns-strategy/upload/fc_big_pic/p1435.png
                 * rank : 1
                 * teamId : 3456
                 * leagueMatchData : [3,1,1,1,3,1,2,3,3,1,1,2,-1,3,1,1,3,0]
                 */

                private String teamName;
                /**
                 * The colour arrives as text such as "#155BCA" and is stored unparsed.
                 */
                private String tabColor;
                private String teamIcon;
                private String rank;
                private String teamId;
                /**
                 * Per-team figures kept as strings; the sample list has 18 entries and includes
                 * -1, so the values are not limited to non-negative counts.
                 */
                private List<String> leagueMatchData;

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
         * A second league table with the same three parts as LeagueMatchListDataBean; it borrows
         * that class's legend type, while its rows use LeagueMatchListBeanX.
         */
        public static class LeagueMatchListDataWestBean {
            private List<String> leagueMatchHeader;
            /**
             * Because the legend class is shared, any change to MatchResult affects both tables.
             */
            private List<LeagueMatchListDataBean.MatchResult> matchResult;
            private List<LeagueMatchListBeanX> leagueMatchList;

            public List<LeagueMatchListDataBean.MatchResult> getMatchResult() {
                return matchResult;
            }

            public void setMatchResult(List<LeagueMatchListDataBean.MatchResult> matchResult) {
                this.matchResult = matchResult;
            }

            public List<String> getLeagueMatchHeader() {
                return leagueMatchHeader;
            }

            public void setLeagueMatchHeader(List<String> leagueMatchHeader) {
                this.leagueMatchHeader = leagueMatchHeader;
            }

            public List<LeagueMatchListBeanX> getLeagueMatchList() {
                return leagueMatchList;
            }

            public void setLeagueMatchList(List<LeagueMatchListBeanX> leagueMatchList) {
                this.leagueMatchList = leagueMatchList;
            }

            /**
             * A field-for-field copy of LeagueMatchListBean kept as its own type; neither class
             * extends the other, so code that handles both kinds of row needs two branches or a
             * conversion.
             */
            public static class LeagueMatchListBeanX {
                /**
                 * teamName : 皇家马德里
                 * tabColor : #155BCA
                 * teamIcon : https://ns-strategy.cdn.bcebos.com/ns-strategy/upload/fc_big_pic/p1435.png
                 * rank : 1
                 * teamId : 3456
                 * leagueMatchData : [3,1,1,1,3,1,2,3,3,1,1,2,-1,3,1,1,3,0]
                 */

                private String teamName;
                private String tabColor;
                private String teamIcon;
                private String rank;
                private String teamId;
                private List<String> leagueMatchData;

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
         * One cup stage: cupGroupName labels it, isGroup is an int flag, cupGroup holds group
         * sections and cupList holds a flat list of fixtures. Either list can be filled or null
         * independently of the other.
         */
        public static class CupGroupDataBean {
            /**
             * cupGroupName : 小组赛分阶段
             * isGroup : 0
             */

            private String cupGroupName;
            /**
             * As an int, this flag defaults to 0 when the key is missing; the sample shows 0 as a
             * real value, so a missing key and an explicit 0 look the same.
             */
            private int isGroup;
            private List<CupGroupBean> cupGroup;

            private List<CupListBean> cupList;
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
             * A single fixture. Date and time arrive as two separate strings, so ordering fixtures
             * needs both combined and parsed.
             */
            public static class CupListBean {
                /**
                 * date : 19-08-02
                 * time : 20:00
                 * competitionState : 0
                 */
                private String date;
                private String time;
                /**
                 * Defaults to 0 when the key is absent, which is the same as the value in the
                 * sample.
                 */
                private int competitionState;
                /**
                 * Both sides use the shared TeamBean, the same type used by the group header and
                 * the section entries.
                 */
                private TeamBean homeTeam;
                private TeamBean awayTeam;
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

            }
            /**
             * One group inside a cup stage: an int header type code, its description text, a
             * header summary in sectionHeaderData and the group's entries in sectionList.
             */
            public static class CupGroupBean {
                /**
                 * sectionHeaderType : 1
                 * sectionHeaderTypeDesc : A组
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
                 * Header summary for a group: a name, an int state code, two teams and sectionData
                 * as a list of string figures. The sample shows five values, but the length is
                 * whatever the JSON supplies.
                 */
                public static class SectionHeaderDataBean {

                    /**
                     * sectionHeaderName : A轮
                     * competitionState : 0
                     * sectionData : [1,0,3,12,0]
                     */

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
                 * An entry under a group section that carries both fixture fields (date, time,
                 * state, two teams) and standings-row fields (teamId, rank, name, icon, score
                 * text, colour, figures), so one class can hold either kind; the fields of the
                 * other kind stay null or 0.
                 */
                public static class SectionListBean {
                    /**
                     * date : 19-08-02
                     * time : 20:00
                     * competitionState : 0
                     */

                    private String date;
                    private String time;
                    private int competitionState;
                    private TeamBean homeTeam;
                    private TeamBean awayTeam;
                    /**
                     * This one list is behind two accessor pairs:
                     * getLeagueMatchData/setLeagueMatchData and getSectionData/setSectionData both
                     * read and write it, so a value set through one pair shows up through the
                     * other.
                     */
                    private List<String> leagueMatchData;
                    private String teamId;
                    private String rank;
                    private String teamName;
                    private String teamIcon;
                    /**
                     * The score is held as a single string, not split into home and away parts.
                     */
                    private String scoreData;
                    private String tabColor;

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

                    /**
                     * An alias of getLeagueMatchData that returns the same leagueMatchData list,
                     * not a separate section list.
                     */
                    public List<String> getSectionData() {
                        return leagueMatchData;
                    }

                    /**
                     * Overwrites leagueMatchData, so calling it after setLeagueMatchData replaces
                     * the list set earlier.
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
    }
    /**
     * Team type shared by fixtures and group headers. It is a non-static inner class of
     * IntegralBean, unlike the payload classes, so creating one in Java code needs an IntegralBean
     * instance, as in outer.new TeamBean().
     */
    public class TeamBean {
        /**
         * teamId : 3456
         * name : 皇家马德里
         * icon : https://ns-strategy.cdn.bcebos.com/ns-strategy/upload/fc_big_pic/p1435.png
         * scoreValue : 17
         * totalScore : 18
         */

        private String teamId;
        /**
         * name and shortName are declared together but are independent fields, each with its own
         * accessors.
         */
        private String name,shortName;
        private String icon;
        private String scoreValue;
        private String totalScore;
        /**
         * dataScore is reachable through two accessor pairs: getDataScore/setDataScore and
         * getScore/setScore both use it.
         */
        private String dataScore;
        /**
         * Id is separate from teamId, and nothing here copies one into the other, so each is
         * filled only from its own key.
         */
        private String Id;

        public String getShortName() {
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
         * Writes dataScore, so setScore(x) and setDataScore(x) have the same effect.
         */
        public void setScore(String dataScore) {
            this.dataScore = dataScore;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * Returns dataScore, not scoreValue or totalScore; the sample lists scoreValue 17 and
         * totalScore 18 as separate figures, each held as a string.
         */
        public String getScore() {
            return dataScore;
        }
    }
}
