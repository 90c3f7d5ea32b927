/*
 * Describes one match entry, with home and away teams, a program and a list of sources, and maps
 * it to xUtils database tables through @Table and @Column annotations. The outer class and each of
 * its four nested classes declare a table of their own. Each annotated field becomes a column
 * under the name given in the annotation, which can differ from the Java field name. Apart from
 * that mapping the classes only store values through getters and setters, and each nested class
 * adds a toString that prints a brace-wrapped summary of some of its fields.
 */
package valmenex.com.leray_new.beanpack;

import com.norrilin.nnleraylib.bean.BaseBean;

import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * The table name is given explicitly, so renaming the class does not change the table it maps to;
 * the same holds for each nested class.
 */
@Table(name = "MatchLiveCacheBean")
public class MatchLiveCacheBean extends BaseBean{
    private int HaveLiveType;

    private int MatchID;

    private String competetionRound;

    @Column(name = "tabId")
    private String tabId;

    /**
     * The Java field is statusX but the column is named status, so SQL and column-based queries
     * must use status while code uses getStatusX()/setStatusX().
     */
    @Column(name = "status")
    private int statusX;

    @Column(name = "groupName")
    private String groupName;

    @Column(name = "weekDay")
    private String weekDay;

    /**
     * millinsecond is a String column, so numeric use needs parsing by the caller, and ordering on
     * it in SQL compares text rather than numbers.
     */
    @Column(name = "millinsecond")
    private String millinsecond;

    /**
     * jsonStr is a plain text column; this class neither builds nor parses it and only stores what
     * a caller sets.
     */
    @Column(name = "jsonStr")
    private String jsonStr;

    /**
     * A contentId column also appears in each nested table below; nothing in these classes fills
     * or matches it, so keeping the values in step is up to the code that sets them.
     */
    @Column(name = "contentId")
    private String contentId;

    //运动类型
    @Column(name = "sportType")
    private int sportType;

    @Column(name = "attetionTime")
    private String attetionTime;

    @Column(name = "competetionId")
    private String competetionId;

    @Column(name = "competetionName")
    private String competetionName;

    @Column(name = "competetionShortName")
    private String competetionShortName;

    /**
     * isFav, hasCollection, hasRecord and isImportance are ints rather than booleans; the class
     * places no limit on their values, and an unset one reads as 0.
     */
    @Column(name = "isFav")
    private int isFav;

    @Column(name = "hasCollection")
    private int hasCollection;

    @Column(name = "hasRecord")
    private int hasRecord;

    @Column(name = "hasPlayedTime")
    private String hasPlayedTime;

    @Column(name = "hasPlayedPart")
    private String hasPlayedPart;

    @Column(name = "beginTime")
    private String beginTime;

    @Column(name = "isImportance")
    private int isImportance;
    /**
     * home, away, program and sources hold objects rather than text or numbers; each of their
     * types is also declared as a table of its own below.
     */
    @Column(name = "home")
    private HomeBean home;
    @Column(name = "away")
    private AwayBean away;
    @Column(name = "program")
    private ProgramBean program;
    /**
     * getSources() returns the stored list reference itself, which stays null until setSources()
     * is called.
     */
    @Column(name = "sources")
    private List<SourcesBean> sources;

    public int getHaveLiveType() {
        return HaveLiveType;
    }

    public void setHaveLiveType(int haveLiveType) {
        HaveLiveType = haveLiveType;
    }

    public int getMatchID() {
        return MatchID;
    }

    public void setMatchID(int matchID) {
        MatchID = matchID;
    }

    public String getCompetetionRound() {
        return competetionRound;
    }

    public void setCompetetionRound(String competetionRound) {
        this.competetionRound = competetionRound;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public int getStatusX() {
        return statusX;
    }

    public void setStatusX(int statusX) {
        this.statusX = statusX;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getMillinsecond() {
        return millinsecond;
    }

    public void setMillinsecond(String millinsecond) {
        this.millinsecond = millinsecond;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public String getAttetionTime() {
        return attetionTime;
    }

    public void setAttetionTime(String attetionTime) {
        this.attetionTime = attetionTime;
    }

    public String getCompetetionId() {
        return competetionId;
    }

    public void setCompetetionId(String competetionId) {
        this.competetionId = competetionId;
    }

    public String getCompetetionName() {
        return competetionName;
    }

    public void setCompetetionName(String competetionName) {
        this.competetionName = competetionName;
    }

    public String getCompetetionShortName() {
        return competetionShortName;
    }

    public void setCompetetionShortName(String competetionShortName) {
        this.competetionShortName = competetionShortName;
    }

    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }

    public int getHasCollection() {
        return hasCollection;
    }

    public void setHasCollection(int hasCollection) {
        this.hasCollection = hasCollection;
    }

    public int getHasRecord() {
        return hasRecord;
    }

    public void setHasRecord(int hasRecord) {
        this.hasRecord = hasRecord;
    }

    public String getHasPlayedTime() {
        return hasPlayedTime;
    }

    public void setHasPlayedTime(String hasPlayedTime) {
        this.hasPlayedTime = hasPlayedTime;
    }

    public String getHasPlayedPart() {
        return hasPlayedPart;
    }

    public void setHasPlayedPart(String hasPlayedPart) {
        this.hasPlayedPart = hasPlayedPart;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public int getIsImportance() {
        return isImportance;
    }

    public void setIsImportance(int isImportance) {
        this.isImportance = isImportance;
    }

    public HomeBean getHome() {
        return home;
    }

    public void setHome(HomeBean home) {
        this.home = home;
    }

    public AwayBean getAway() {
        return away;
    }

    public void setAway(AwayBean away) {
        this.away = away;
    }

    public ProgramBean getProgram() {
        return program;
    }

    public void setProgram(ProgramBean program) {
        this.program = program;
    }

    public List<SourcesBean> getSources() {
        return sources;
    }

    public void setSources(List<SourcesBean> sources) {
        this.sources = sources;
    }

    /**
     * HomeBean and AwayBean below have the same five columns and accessors but map to separate
     * tables, so changing one class does not change the other.
     */
    @Table(name = "HomeBean")
    public static class HomeBean extends BaseBean{
        @Column(name = "contentId")
        private String contentId;
        @Column(name = "teamLogo")
        private String teamLogo;
        @Column(name = "teamName")
        private String teamName;
        @Column(name = "teamId")
        private String teamId;
        @Column(name = "score")
        private int score;

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getTeamLogo() {
            return teamLogo;
        }

        public void setTeamLogo(String teamLogo) {
            this.teamLogo = teamLogo;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        /**
         * Prints teamLogo, teamName, teamId and score but not contentId, and a null String is
         * concatenated as the text null. For example, teamLogo null, teamName "A", teamId "1" and
         * score 2 give {teamLogo='null', teamName='A', teamId='1', score=2}.
         */
        @Override
        public String toString() {
            return "{" +
                    "teamLogo='" + teamLogo + '\'' +
                    ", teamName='" + teamName + '\'' +
                    ", teamId='" + teamId + '\'' +
                    ", score=" + score +
                    '}';
        }
    }
    @Table(name = "AwayBean")
    public static class AwayBean extends BaseBean{
        @Column(name = "contentId")
        private String contentId;
        @Column(name = "teamLogo")
        private String teamLogo;
        @Column(name = "teamName")
        private String teamName;
        @Column(name = "teamId")
        private String teamId;
        @Column(name = "score")
        private int score;

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getTeamLogo() {
            return teamLogo;
        }

        public void setTeamLogo(String teamLogo) {
            this.teamLogo = teamLogo;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        /**
         * Same format as HomeBean.toString(), again leaving out contentId.
         */
        @Override
        public String toString() {
            return "{" +
                    "teamLogo='" + teamLogo + '\'' +
                    ", teamName='" + teamName + '\'' +
                    ", teamId='" + teamId + '\'' +
                    ", score=" + score +
                    '}';
        }
    }
    @Table(name = "ProgramBean")
    public static class ProgramBean extends BaseBean{
        @Column(name = "contentId")
        private String contentId;
        @Column(name = "programId")
        private String programId;
        @Column(name = "programName")
        private String programName;
        @Column(name = "programSubName")
        private String programSubName;
        /**
         * The Java field is background but the column is lefttop_background;
         * getBackground()/setBackground() follow the field name.
         */
        @Column(name = "lefttop_background")
        private String background;

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getProgramId() {
            return programId;
        }

        public void setProgramId(String programId) {
            this.programId = programId;
        }

        public String getProgramName() {
            return programName;
        }

        public void setProgramName(String programName) {
            this.programName = programName;
        }

        public String getProgramSubName() {
            return programSubName;
        }

        public void setProgramSubName(String programSubName) {
            this.programSubName = programSubName;
        }

        /**
         * Labels the background value with its column name lefttop_background rather than the
         * field name, and leaves out contentId. For example, programId "1", programName "N",
         * programSubName null and background "B" print as {programId='1', programName='N',
         * programSubName='null', lefttop_background='B'}.
         */
        @Override
        public String toString() {
            return "{" +
                    "programId='" + programId + '\'' +
                    ", programName='" + programName + '\'' +
                    ", programSubName='" + programSubName + '\'' +
                    ", lefttop_background='" + background + '\'' +
                    '}';
        }
    }
    @Table(name = "SourcesBean")
    public static class SourcesBean extends BaseBean{

        @Column(name = "contentId")
        private String contentId;

        /**
         * isWeb is an int, not a boolean, and the setter stores any value unchanged.
         */
        @Column(name = "isWeb")
        private int isWeb;
        @Column(name = "sourceName")
        private String sourceName;

        /**
         * sourceId is the only column in this file marked isId, so it is the primary key of the
         * SourcesBean table and two sources with the same sourceId refer to the same row.
         */
        @Column(isId = true,name = "sourceId")
        private String sourceId;

        @Column(name = "sourceUrl")
        private String sourceUrl;


        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public int getIsWeb() {
            return isWeb;
        }

        public void setIsWeb(int isWeb) {
            this.isWeb = isWeb;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        /**
         * Prints sourceName, sourceId and sourceUrl but not contentId or isWeb; a null field
         * prints as the text null.
         */
        @Override
        public String toString() {
            return "{" +
                    "sourceName='" + sourceName + '\'' +
                    ", sourceId='" + sourceId + '\'' +
                    ", sourceUrl='" + sourceUrl + '\'' +
                    '}';
        }
    }
}
