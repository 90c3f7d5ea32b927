/*
 * Holds one standings response as plain fields: a standing type with its text description, a rules
 * string, a web address, and up to three nested payloads, namely two table-shaped blocks and a
 * list of cup group blocks. Every getter returns exactly what its setter stored and never
 * substitutes a default, so object and list fields read null and int fields read 0 until they are
 * set. Setters keep the caller's list references without copying, so later changes to those lists
 * show through the getters. MatchResultBean entries are shared by every block as a tag color and
 * name pair.
 */
package valmenex.com.leray_new.beanpack;

import java.util.List;

import com.norrilin.nnleraylib.bean.data.IntegralBean;
import com.norrilin.nnleraylib.bean.LyBaseBean;

public class DataLeagueBean extends LyBaseBean {

    /**
     * Kept next to stangdingTypeDesc as a raw int; this class does not check or map its values,
     * and it reads 0 when unset.
     */
    private int standingType;
    /**
     * The field and its accessors share the spelling stangding, so any code reading or writing
     * this value by name must use that exact spelling.
     */
    private String stangdingTypeDesc;
    private String competitionRules;
    private String webUrl;
    /**
     * The table blocks and the cup group list are independent fields; nothing here requires that
     * only one of them is filled, so readers must null-check each one.
     */
    private LeagueMatchListDataBean leagueMatchListData;
    private LeagueMatchListDataWestBean leagueMatchListDataWest;
    /**
     * Stored as the list given to setCupGroupData, so elements added to it later by the caller
     * appear in getCupGroupData as well.
     */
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
     * A table block: a header row of strings, a legend of match result tags, and one row object
     * per team.
     */
    public static class LeagueMatchListDataBean {
        /**
         * Header labels as plain strings; this class does not tie their count to the length of any
         * row's leagueMatchData.
         */
        private List<String> leagueMatchHeader;
        private List<MatchResultBean> matchResult;
        private List<LeagueMatchListBean> leagueMatchList;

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
         * One team row. Rank is held as a String, so ordering rows by rank needs explicit parsing
         * rather than numeric comparison.
         */
        public static class LeagueMatchListBean {

            private String rank;
            private String teamId;
            private String teamIcon;
            private String tabColor;
            private String teamName;
            /**
             * The row's cell values as strings, kept as a raw list with no per-column typing.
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
     * Has the same three fields as LeagueMatchListDataBean but is a separate type, so its rows
     * cannot be passed to code written for the other block without conversion.
     */
    public static class LeagueMatchListDataWestBean {

        private List<String> leagueMatchHeader;
        private List<MatchResultBean> matchResult;
        private List<LeagueMatchListBeanX> leagueMatchList;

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

        public List<LeagueMatchListBeanX> getLeagueMatchList() {
            return leagueMatchList;
        }

        public void setLeagueMatchList(List<LeagueMatchListBeanX> leagueMatchList) {
            this.leagueMatchList = leagueMatchList;
        }

        /**
         * Field for field the same as LeagueMatchListBean, yet a distinct class; code shared by
         * both row kinds has to be written twice or copy the values across.
         */
        public static class LeagueMatchListBeanX {

            private String rank;
            private String teamId;
            private String teamIcon;
            private String tabColor;
            private String teamName;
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
     * One cup group: a name, an int isGroup value, a result legend, a list of sectioned groups
     * (cupGroup) and a flat fixture list (cupList).
     */
    public static class CupGroupDataBean {

        private String cupGroupName;
        /**
         * Stored as an int, not a boolean; the class does not restrict it to 0 and 1, and it reads
         * 0 when unset.
         */
        private int isGroup;
        private List<MatchResultBean> matchResult;
        private List<CupGroupBean> cupGroup;
        /**
         * Its entries use IntegralBean.TeamBean for their teams, while the sections in cupGroup
         * use the TeamBean nested here, so the two lists carry team objects of different types.
         */
        private List<CupListBean> cupList;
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
         * A section with an int header type and its description, one header data object, and a
         * list of section rows.
         */
        public static class CupGroupBean {

            private int sectionHeaderType;
            private String sectionHeaderTypeDesc;
            /**
             * The name TeamBean used inside this nested class resolves to
             * CupGroupDataBean.TeamBean, because that is the nearest enclosing declaration.
             */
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
             * Header for a section: a name, an int competition state, home and away teams, and
             * string cells in sectionData.
             */
            public static class SectionHeaderDataBean {

                private String sectionHeaderName;
                private int competitionState;
                private TeamBean homeTeam;
                private TeamBean awayTeam;
                /**
                 * Unlike SectionListBean, this class gives sectionData a field of its own, so its
                 * getter and setter do not share storage with any other field.
                 */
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
             * A section row that can hold both standings values (rank, icon, name, cells) and
             * fixture values (score, date, time, state, teams); nothing here enforces which group
             * of fields is filled.
             */
            public static class SectionListBean {
                private String teamId;
                private String rank;
                private String teamIcon;
                private String tabColor;
                private String teamName;
                /**
                 * Shared by two accessor pairs: getLeagueMatchData/setLeagueMatchData and
                 * getSectionData/setSectionData all use this one field.
                 */
                private List<String> leagueMatchData;
                private String scoreData;
                private String date;
                private String time;
                /**
                 * Plain int, so an unset state and a state of 0 cannot be told apart from this
                 * field alone.
                 */
                private int competitionState;
                private TeamBean homeTeam;
                private TeamBean awayTeam;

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

                public List<String> getSectionData() {
                    // Returns leagueMatchData; after setLeagueMatchData(a), getSectionData()
                    // returns that same list a.
                    return leagueMatchData;
                }

                public void setSectionData(List<String> sectionData) {
                    // Overwrites leagueMatchData, so calling this replaces whatever
                    // setLeagueMatchData stored earlier, and the reverse is also true.
                    this.leagueMatchData = sectionData;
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

        /**
         * A fixture entry with date and time strings, an int state, and two teams of type
         * IntegralBean.TeamBean.
         */
        public static class CupListBean {
            private String date;
            private String time;
            private int competitionState;
            /**
             * Declared as IntegralBean.TeamBean, so a CupGroupDataBean.TeamBean cannot be assigned
             * here, and code handling both fixture kinds needs separate paths.
             */
            private IntegralBean.TeamBean homeTeam;
            private IntegralBean.TeamBean awayTeam;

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
         * Declared without static, so each instance belongs to an enclosing CupGroupDataBean;
         * creating one in Java code needs an existing outer instance, written as outer.new
         * TeamBean().
         */
        public class TeamBean {
            private String tag;
            private String shortName;
            private String name;
            private String icon;
            /**
             * Backs two accessor pairs: getDataScore/setDataScore and getScore/setScore read and
             * write this same field.
             */
            private String dataScore;
            private String scoreValue;
            /**
             * The capitalised field is read by getId and written by setId; teamId is a separate
             * field, and this class does not keep the two in step.
             */
            private String Id;
            private String teamId;
            private String totalScore;

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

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
                // Assigns without this, which works because the parameter id and the field Id
                // differ in case.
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

            public void setScore(String score) {
                // Writes dataScore, so setScore("2") followed by getDataScore() returns "2"; the
                // most recent call to either setter wins.
                this.dataScore = score;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getScore() {
                // Returns dataScore, the same value as getDataScore.
                return dataScore;
            }
        }

    }

    /**
     * A legend entry: tagColor and tabName are held as plain strings with no format check, and the
     * same type is reused by each table block and each cup group.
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
