/*
 * Models the data behind a match's live-detail page and holds the view code that draws parts of
 * it. The outer bean carries odds lists and a ModeDataBean whose ListDataBean sections each may
 * hold a payload, such as TeamsFromBothSidesDataBean for line-ups and events. Formation drawing
 * runs from setPointView through hasMovement or notMovement into addFootCoach or addBasketCoach,
 * which inflate one marker per player and wire each to the callback given to setHeadCallBack.
 * TeamTechnologyAnalysisBean draws the comparison bars: setLinearLayout sizes bars inside a
 * RelativeLayout, while setLinearLayoutFloat weights them inside a LinearLayout and reads the
 * static lineUser shared by all instances. Marker positions depend on the layout's measured size,
 * so on a fresh layout use the overload that sets a size first and posts the drawing.
 */
package com.norrilin.nnleraylib.bean.match;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.io.Serializable;
import java.util.List;
import android.widget.LinearLayout;
import java.util.ArrayList;
import com.norrilin.nnleraylib.view.match.model.LineUpModel;
import com.norrilin.nnleraylib.bean.user.PlayerBean;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.utlis.StyleNumbers;

/**
 * Section identifiers for the live-detail page. Values are not contiguous, so match on the
 * constant rather than on a position or range.
 */
public class LiveDetailDataBean implements Serializable {
    /**
     * Section type values. The gaps (no 9, nothing from 16 to 18) are real, so a new section needs
     * a value that does not collide with any constant here.
     */
    public static final int FIRST_INFO = 1;//第一层基础信息
    public static final int SCORE_BOARD = 2;//比分板
    public static final int ANALYZE_DATA = 3;//分析、数据
    public static final int ABOUT_CIRCLE = 4;//关于圈文
    public static final int ABOUT_INFO = 5;//关于资讯
    public static final int MATCHRESULT = 6;//赛事盘口、赛事
    public static final int STATISTICS = 7;//技统、联赛
    public static final int MOVEMENT = 8;//动画、球员
    public static final int SUB = 10;//球员中的替换
    public static final int PLAYER = 11;//球员
    public static final int MOTM = 12;//MOTM
    public static final int SHARK = 13;
    public static final int DISTRIBUTE = 14;//rdv数据
    public static final int INJURED = 15;
    public static final int RECENT_RECORD = 19;//推送近期交锋数据和优势技术分析数据
    public static final int PROSPECT = 20;
    /**
     * Passed through unchanged. Nothing in this class reads or builds it.
     */
    private String shareH5Url;
    /**
     * Root of the section tree. ModeDataBean holds the ordered ListDataBean sections, and a
     * section may hold a TeamsFromBothSidesDataBean that draws formations and carries events.
     */
    private ModeDataBean modeData;
    /**
     * Flat list of summary odds rows. It shares its row type with oddsAvgList and with the inner
     * lists of oddList, so one adapter can render all three.
     */
    private List<OddsOtAvgListBean> oddsOtAvgList;
    /**
     * Same row type as oddsOtAvgList but kept as a separate list. The getter hands out the stored
     * list itself, so changes made by a caller show up here.
     */
    private List<OddsOtAvgListBean> oddsAvgList;
    /**
     * Column titles for the odds table, kept as plain strings in the order received.
     */
    private List<String> oddsHeader;
    /**
     * One header list per odds type. See OddsDetailHeaderBean, which pairs an oddsType int with
     * its column names.
     */
    private List<OddsDetailHeaderBean> oddsDetailHeader;
    /**
     * Provider entries for a selector. Each carries its own isClick flag, so selection state lives
     * inside these beans, not in a separate index.
     */
    private List<OddsDetailCompanyListBean> oddsDetailCompanyList;
    /**
     * One row per company, with opening and current prices and a rise or fall marker for each
     * current price.
     */
    private List<OddsListBean> oddsList;
    /**
     * Holds one inner list per group of odds rows, which keeps it separate from the flat
     * oddsOtAvgList and oddsAvgList.
     */
    private List<List<OddsOtAvgListBean>> oddList; //移动欧赔数据
    /**
     * Plain int stored and returned as received. No code in this class branches on it.
     */
    private int modeType;
    /**
     * Static, so one value is shared by every LiveDetailDataBean and every
     * TeamTechnologyAnalysisBean in the process. setLinearLayoutFloat reads it at call time, so
     * set it before drawing a bar. Only 3 changes that method's behaviour, and the default is 0.
     */
    public static int lineUser;//技术统计条的样式：0足球 1篮球 2得分 3失误
    /**
     * Fetched once when the class is initialised. The drawing methods below call
     * StyleNumbers.getInstance() again on each use and do not read this field.
     */
    public static StyleNumbers style = StyleNumbers.getInstance();


    public List<List<OddsOtAvgListBean>> getOddList() {
        return oddList;
    }

    public void setOddList(List<List<OddsOtAvgListBean>> oddList) {
        this.oddList = oddList;
    }

    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public String getShareH5Url() {
        return shareH5Url;
    }

    public void setShareH5Url(String shareH5Url) {
        this.shareH5Url = shareH5Url;
    }


    /**
     * One text line inside a TeamInformationBean block.
     */
    public static class IntelligenceArrBean {
        /**
         * Single line of text, returned exactly as stored, so it may be null.
         */
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * A titled group of text lines shown under a team's information.
     */
    public static class TeamInformationBean {
        /**
         * Heading for the block. The lines under it come from intelligenceArr in list order.
         */
        private String intelligenceName;
        /**
         * The lines shown under intelligenceName. A null list and an empty list are stored as
         * given, and nothing here turns one into the other.
         */
        private List<IntelligenceArrBean> intelligenceArr;

        public String getIntelligenceName() {
            return intelligenceName;
        }

        public void setIntelligenceName(String intelligenceName) {
            this.intelligenceName = intelligenceName;
        }

        public List<IntelligenceArrBean> getIntelligenceArr() {
            return intelligenceArr;
        }

        public void setIntelligenceArr(List<IntelligenceArrBean> intelligenceArr) {
            this.intelligenceArr = intelligenceArr;
        }
    }

    /**
     * One row of past-match odds results. Every field stays in the string form it was received in.
     */
    public static class CompetitionDataOdds {
        /**
         * The four fields here have getters only. Unlike the fields below, they cannot be changed
         * through the class's methods once the object exists.
         */
        private String halfScore;//半场比分
        private String timeInterval;//相隔时间
        private String homeId;//主队id
        private String awayId;//客队id

        public String getHalfScore() {
            return halfScore;
        }

        public String getTimeInterval() {
            return timeInterval;
        }

        public String getHomeId() {
            return homeId;
        }

        public String getAwayId() {
            return awayId;
        }

        /**
         * Identifier of the past match, kept as a string even where it looks numeric, so no
         * parsing happens here.
         */
        private String competitionId;//比赛id
        private String competitionName;//赛事名称
        private String date;//日期
        private String home;//主队
        private String score;//比分
        private String away;//客队
        /**
         * Handicap, total, odd/even and over/under results are display text. No arithmetic is done
         * on them in this class.
         */
        private String let;//让球
        private String total;//总分为
        private String winOrLose;//单变双
        private String bigSmall;//大小

        public String getCompetitionId() {
            return competitionId;
        }

        public void setCompetitionId(String competitionId) {
            this.competitionId = competitionId;
        }

        public String getCompetitionName() {
            return competitionName;
        }

        public void setCompetitionName(String competitionName) {
            this.competitionName = competitionName;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getHome() {
            return home;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getAway() {
            return away;
        }

        public void setAway(String away) {
            this.away = away;
        }

        public String getLet() {
            return let;
        }

        public void setLet(String let) {
            this.let = let;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getWinOrLose() {
            return winOrLose;
        }

        public void setWinOrLose(String winOrLose) {
            this.winOrLose = winOrLose;
        }

        public String getBigSmall() {
            return bigSmall;
        }

        public void setBigSmall(String bigSmall) {
            this.bigSmall = bigSmall;
        }


    }


    /**
     * One team row of a league table, plus the data its expanded view needs. Counts and colours
     * are kept as strings and are passed through unchanged.
     */
    public static class LeagueMatchListBean {
        /**
         * Position in the table, kept as text. Sorting by it would compare strings, so "10" comes
         * before "9".
         */
        private String rank;//排名序号
        private String teamId;//球队id
        private String teamName;//球队名称
        private String teamRecordName;//球队名字
        /**
         * Win, draw and loss counts are strings and are never parsed here. Each has a matching
         * colour string below.
         */
        private String teamRecordWin;//胜利场次
        private String teamRecordTie;//平局场次
        private String teamRecordLost;//输了场次
        /**
         * Colour values for the three counts, passed through as strings. Converting them to a
         * colour is left to the caller.
         */
        private String textColorWin;//胜利场次颜色
        private String textColorTie;//平局场次颜色
        private String textColorLost;//输了场次颜色
        /**
         * Colour of the edge line of the row's expanded view, also kept as an unparsed string.
         */
        private String tabColor;//下面展开视图的边线颜色
        private String teamIcon;//主队图标
        private String awayTeamIcon;//客队图标
        /**
         * Titled groups of text lines for the expanded row. See TeamInformationBean.
         */
        private List<TeamInformationBean> teamInformation;//球队信息
        /**
         * Table as a list of rows, where each inner list holds one row's cell strings. Nothing
         * here checks that the rows have equal length.
         */
        private List<List<String>> leagueMatchData;//表格数据
        /**
         * Column titles for competitionData. Nothing here ties their count to the row length.
         */
        private List<String> competitionHeader;//比赛头
        /**
         * Same row-of-strings shape as leagueMatchData, paired with competitionHeader.
         */
        private List<List<String>> competitionData;
        /**
         * Typed rows of past-match odds, kept alongside the untyped competitionData.
         */
        private List<CompetitionDataOdds> competitionDataOdds;
        /**
         * Three circle fields are stored together and returned unchanged, each possibly null.
         */
        private String circleId;
        private String circleName;
        private String circleIcon;
        /**
         * A plain int flag, copied as received.
         */
        private int isAttention;


        public List<CompetitionDataOdds> getCompetitionDataOdds() {
            return competitionDataOdds;
        }

        public void setCompetitionDataOdds(List<CompetitionDataOdds> competitionDataOdds) {
            this.competitionDataOdds = competitionDataOdds;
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

        public String getAwayTeamIcon() {
            return awayTeamIcon;
        }

        public void setAwayTeamIcon(String awayTeamIcon) {
            this.awayTeamIcon = awayTeamIcon;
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

        public String getTeamRecordName() {
            return teamRecordName;
        }

        public void setTeamRecordName(String teamRecordName) {
            this.teamRecordName = teamRecordName;
        }

        public String getTeamRecordWin() {
            return teamRecordWin;
        }

        public void setTeamRecordWin(String teamRecordWin) {
            this.teamRecordWin = teamRecordWin;
        }

        public String getTeamRecordTie() {
            return teamRecordTie;
        }

        public void setTeamRecordTie(String teamRecordTie) {
            this.teamRecordTie = teamRecordTie;
        }

        public String getTeamRecordLost() {
            return teamRecordLost;
        }

        public void setTeamRecordLost(String teamRecordLost) {
            this.teamRecordLost = teamRecordLost;
        }

        public String getTextColorWin() {
            return textColorWin;
        }

        public void setTextColorWin(String textColorWin) {
            this.textColorWin = textColorWin;
        }

        public String getTextColorTie() {
            return textColorTie;
        }

        public void setTextColorTie(String textColorTie) {
            this.textColorTie = textColorTie;
        }

        public String getTextColorLost() {
            return textColorLost;
        }

        public void setTextColorLost(String textColorLost) {
            this.textColorLost = textColorLost;
        }

        public String getCircleId() {
            return circleId;
        }

        public void setCircleId(String circleId) {
            this.circleId = circleId;
        }

        public String getCircleName() {
            return circleName;
        }

        public void setCircleName(String circleName) {
            this.circleName = circleName;
        }

        public String getCircleIcon() {
            return circleIcon;
        }

        public void setCircleIcon(String circleIcon) {
            this.circleIcon = circleIcon;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public List<List<String>> getLeagueMatchData() {
            return leagueMatchData;
        }

        public void setLeagueMatchData(List<List<String>> leagueMatchData) {
            this.leagueMatchData = leagueMatchData;
        }

        public List<String> getCompetitionHeader() {
            return competitionHeader;
        }

        public void setCompetitionHeader(List<String> competitionHeader) {
            this.competitionHeader = competitionHeader;
        }

        public List<List<String>> getCompetitionData() {
            return competitionData;
        }

        public void setCompetitionData(List<List<String>> competitionData) {
            this.competitionData = competitionData;
        }

        public List<TeamInformationBean> getTeamInformation() {
            return teamInformation;
        }

        public void setTeamInformation(List<TeamInformationBean> teamInformation) {
            this.teamInformation = teamInformation;
        }


    }

    /**
     * Replay content for a match, split into two lists of CollectionDataBean.
     */
    public static class LookBackDataBean {
        /**
         * First of two lists that share the CollectionDataBean type. An entry is expected to use
         * the collect* fields here.
         */
        private List<CollectionDataBean> collectionData;
        /**
         * Second list of the same type, whose entries use the lookPlay* and look* fields.
         */
        private List<CollectionDataBean> lookPlayData;

        public List<CollectionDataBean> getCollectionData() {
            return collectionData;
        }

        public void setCollectionData(List<CollectionDataBean> collectionData) {
            this.collectionData = collectionData;
        }

        public List<CollectionDataBean> getLookPlayData() {
            return lookPlayData;
        }

        public void setLookPlayData(List<CollectionDataBean> lookPlayData) {
            this.lookPlayData = lookPlayData;
        }

        /**
         * One replay entry. The collect* fields and the lookPlay* fields describe two separate
         * uses of the same type.
         */
        public static class CollectionDataBean extends LyBaseBean<CollectionDataBean> {
        /**
         * Cover image fields have getters but no setters, so they can only be changed through
         * field access.
         */
        private String collectImage;//集锦封面
        private String lookImage;//回看封面

        public String getCollectImage() {
            return collectImage;
        }

        public String getLookImage() {
            return lookImage;
        }

            private String collectName;//视频名称
            private String collectSubName;//碎标题
            private String collectUrl;//视频链接
            /**
             * Int flag passed through unchanged. It has no effect on the name fallbacks below.
             */
            private int isOurSource;//是否为自家视频
            /**
             * Name used by the replay list. Its getter turns null or empty into "", while
             * lookSubName stays raw.
             */
            private String lookPlayName;//视频名称
            private String lookPlayUrl;//界面链接
            private String lookSubName;//碎标题
            /**
             * Source lists for each use, typed as MatchBean.SourcesBean. Their getters return null
             * when no sources were set.
             */
            private List<MatchBean.SourcesBean> lookPlaySource;
            private List<MatchBean.SourcesBean> collectSource;
            /**
             * Local UI state only. It starts false on every new instance.
             */
            private boolean isClick = false;//是否点击


            public String getLookSubName() {
                return lookSubName;
            }

            public void setLookSubName(String lookSubName) {
                this.lookSubName = lookSubName;
            }

            public boolean isClick() {
                return isClick;
            }

            /**
             * Toggled by UI code. The value is not checked against any other entry, so more than
             * one entry can be marked at once.
             */
            public void setClick(boolean click) {
                isClick = click;
            }

            public int getIsOurSource() {
                return isOurSource;
            }

            public void setIsOurSource(int isOurSource) {
                this.isOurSource = isOurSource;
            }

            public String getLookPlayName() {
                // Never returns null. A null or empty name becomes "", so callers can concatenate
                // or measure it directly.
                if (TextUtils.isEmpty(lookPlayName)) {
                    return "";
                } else {
                    return lookPlayName;
                }
            }

            public void setLookPlayName(String lookPlayName) {
                this.lookPlayName = lookPlayName;
            }

            /**
             * The URL, sub-name and source getters return the stored value as is, including null,
             * unlike the two name getters with the "" fallback.
             */
            public String getLookPlayUrl() {
                return lookPlayUrl;
            }

            public void setLookPlayUrl(String lookPlayUrl) {
                this.lookPlayUrl = lookPlayUrl;
            }


            public List<MatchBean.SourcesBean> getLookPlaySource() {
                return lookPlaySource;
            }

            public void setLookPlaySource(List<MatchBean.SourcesBean> lookPlaySource) {
                this.lookPlaySource = lookPlaySource;
            }

            public String getCollectName() {
                // Same rule as getLookPlayName: null or empty becomes "".
                if (TextUtils.isEmpty(collectName)) {
                    return "";
                }
                return collectName;
            }

            public void setCollectName(String collectName) {
                this.collectName = collectName;
            }

            /**
             * Raw getter. A missing sub-name comes back as null.
             */
            public String getCollectSubName() {
                return collectSubName;
            }

            public void setCollectSubName(String collectSubName) {
                this.collectSubName = collectSubName;
            }

            public String getCollectUrl() {
                return collectUrl;
            }

            public void setCollectUrl(String collectUrl) {
                this.collectUrl = collectUrl;
            }

            public List<MatchBean.SourcesBean> getCollectSource() {
                return collectSource;
            }

            public void setCollectSource(List<MatchBean.SourcesBean> collectSource) {
                this.collectSource = collectSource;
            }


        }
    }

    /**
     * Top-level mode payload: play status, replay data and the ordered list of sections to show.
     */
    public static class ModeDataBean {
        /**
         * playStatus : 2
         * listData : [{"sectionName":"首页","sectionType": 1}]
         */

        private int playStatus;
        /**
         * Replay payload. It can be null when the mode carries no replay lists.
         */
        private LookBackDataBean lookBackData;


        /**
         * Sections in the order received. Nothing here sorts them, removes duplicates or checks
         * sectionType against the constants in the outer class.
         */
        private List<ListDataBean> listData;

        public LookBackDataBean getLookBackData() {
            return lookBackData;
        }

        public void setLookBackData(LookBackDataBean lookBackData) {
            this.lookBackData = lookBackData;
        }

        public int getPlayStatus() {
            return playStatus;
        }

        public void setPlayStatus(int playStatus) {
            this.playStatus = playStatus;
        }

        public List<ListDataBean> getListData() {
            return listData;
        }

        public void setListData(List<ListDataBean> listData) {
            this.listData = listData;
        }

        /**
         * One section of the detail page. sectionType selects which of the nullable payload fields
         * below is populated.
         */
        public static class ListDataBean implements Serializable {
            /**
             * Each payload field here has a getter but, except for guessingBean, no setter. They
             * are filled only by direct field access, and most stay null for any single section.
             */
            private List<IndexDataBean.DisplaytypeBean> warReport;//战报
            private List<MoveGifDatasBean> gifDatas;//动图集锦
            private List<MatchOddsDatasBean> matchOddsDatas;//赛事盘口
            /**
             * Only payload that also has a setter, so code can attach or replace it after the
             * section is built.
             */
            private GuessingBean guessingBean;//竞猜
            private List<MatchCurrentOddsBean> matchCurrentOdds;//即时指数
            /**
             * Header for the odds detail view. It holds a full LiveDetailDataBean, so the section
             * tree can nest another copy of the whole outer bean.
             */
            private CurrentOddsDetailsHeadBean currentOddsDetailsHead;//指数详情头部
            /**
             * Basketball and football heat-map data sit in separate fields of different types. One
             * section would normally fill at most one of them, though nothing here enforces that.
             */
            private ReliDataBean btbThermalChartDatas;//篮球热区
            private ReliFtbDataBean fbThermalChartDatas;//足球热区

            public List<IndexDataBean.DisplaytypeBean> getWarReport() {
                return warReport;
            }

            public List<MoveGifDatasBean> getGifDatas() {
                return gifDatas;
            }

            public List<MatchOddsDatasBean> getMatchOddsDatas() {
                return matchOddsDatas;
            }

            public GuessingBean getGuessingBean() {
                return guessingBean;
            }

            public void setGuessingBean(GuessingBean guessingBean) {
                this.guessingBean = guessingBean;
            }

            public List<MatchCurrentOddsBean> getMatchCurrentOdds() {
                return matchCurrentOdds;
            }

            public CurrentOddsDetailsHeadBean getCurrentOddsDetailsHead() {
                return currentOddsDetailsHead;
            }

            public ReliDataBean getBtbThermalChartDatas() {
                return btbThermalChartDatas;
            }

            public ReliFtbDataBean getFbThermalChartDatas() {
                return fbThermalChartDatas;
            }

            /**
             * sectionName : 首页
             * sectionType : 1
             */

            private String sectionName;
            /**
             * Int matched by callers against the section constants in LiveDetailDataBean. This
             * bean stores it without checking the value.
             */
            private int sectionType;
            /**
             * Sport of this section, separate from TeamsFromBothSidesDataBean.sportType. The
             * drawing code reads only the latter.
             */
            private int sportType;
            /**
             * Local UI state, initialised to false for every section.
             */
            private boolean click = false;
            /**
             * Second UI flag, independent of click. Its getter is named getDetailClick, not
             * isDetailClick.
             */
            private boolean detailClick = false;
            /**
             * Payload for line-ups, events and comparisons. It is the one section payload that
             * also draws views.
             */
            private TeamsFromBothSidesDataBean teamsFromBothSidesData;
            private List<String> leagueMatchHeader;
            /**
             * Two news lists of the same element type, kept apart so they can go to different
             * places in the layout.
             */
            private List<IndexDataBean.DisplaytypeBean> aboutNews; // 关于新闻
            private List<IndexDataBean.DisplaytypeBean> aboutNews2; // 关于新闻
            private List<LeagueMatchListBean> leagueMatchList;
            /**
             * Prediction content using IndexDetailPageBean's element type, returned as stored.
             */
            private List<IndexDetailPageBean.ContentDatasBean> report;//专家预测

            public List<ProspectData> getProspectData() {
                return prospectData;
            }

            public void setProspectData(List<ProspectData> prospectData) {
                this.prospectData = prospectData;
            }

            /**
             * Declared after its accessors. Field order has no effect on this bean.
             */
            private List<ProspectData> prospectData;

            public List<LeagueMatchListBean> getLeagueMatchList() {
                return leagueMatchList;
            }

            public List<IndexDetailPageBean.ContentDatasBean> getReport() {
                return report;
            }

            public void setReport(List<IndexDetailPageBean.ContentDatasBean> report) {
                this.report = report;
            }

            public void setLeagueMatchList(List<LeagueMatchListBean> leagueMatchList) {
                this.leagueMatchList = leagueMatchList;
            }


            public List<IndexDataBean.DisplaytypeBean> getAboutNews2() {
                return aboutNews2;
            }

            public void setAboutNews2(List<IndexDataBean.DisplaytypeBean> aboutNews2) {
                this.aboutNews2 = aboutNews2;
            }

            public void setAboutNews(List<IndexDataBean.DisplaytypeBean> aboutNews) {
                this.aboutNews = aboutNews;
            }


            public int getSportType() {
                return sportType;
            }

            public void setSportType(int sportType) {
                this.sportType = sportType;
            }

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public int getSectionType() {
                return sectionType;
            }

            public void setSectionType(int sectionType) {
                this.sectionType = sectionType;
            }


            public TeamsFromBothSidesDataBean getTeamsFromBothSidesData() {
                return teamsFromBothSidesData;
            }

            public void setTeamsFromBothSidesData(TeamsFromBothSidesDataBean teamsFromBothSidesData) {
                this.teamsFromBothSidesData = teamsFromBothSidesData;
            }

            public List<String> getLeagueMatchHeader() {
                return leagueMatchHeader;
            }

            public void setLeagueMatchHeader(List<String> leagueMatchHeader) {
                this.leagueMatchHeader = leagueMatchHeader;
            }

            public List<IndexDataBean.DisplaytypeBean> getAboutNews() {
                return aboutNews;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }

            public void setDetailClick(boolean detailClick) {
                this.detailClick = detailClick;
            }

            /**
             * Non-standard getter name for a boolean. Property-based tools that look for
             * isDetailClick will not find it.
             */
            public boolean getDetailClick() {
                return detailClick;
            }


        }

    }

    /**
     * Data for both teams: line-ups, formations, events and technical comparisons, plus the code
     * that draws the formation view.
     */
    public static class TeamsFromBothSidesDataBean {
        /**
         * Score-trend data. See MatchTrendDataBean for its length and period fields.
         */
        private MatchTrendDataBean matchTrendData;//比分走势
        /**
         * Line-up model from the view package, stored and returned unchanged.
         */
        private LineUpModel lineUpModel;//阵容
        /**
         * Getter only. FbPlayerAnalysisBean.replaceFbBean can flatten its home and away lists into
         * playerAnalysis on this same object.
         */
        private FbPlayerAnalysisBean fbPlayerAnalysis;//足球球员统计

        public MatchTrendDataBean getMatchTrendData() {
            return matchTrendData;
        }

        public void setMatchTrendData(MatchTrendDataBean matchTrendData) {
            this.matchTrendData = matchTrendData;
        }

        public LineUpModel getLineUpModel() {
            return lineUpModel;
        }

        public void setLineUpModel(LineUpModel lineUpModel) {
            this.lineUpModel = lineUpModel;
        }

        public FbPlayerAnalysisBean getFbPlayerAnalysis() {
            return fbPlayerAnalysis;
        }
        /**
         * Marked transient, so Java serialization skips it, as does any field-based serializer
         * that honours the modifier. It has no setter-side null check, and a null value simply
         * turns taps into no-ops.
         */
        private transient ClickPlayerHeadCallBack headCallBack;

        /**
         * Markers read the field when tapped, not when drawn. Setting or replacing the callback
         * after setPointView therefore still takes effect for markers already on screen.
         */
        public void setHeadCallBack(ClickPlayerHeadCallBack headCallBack) {
            this.headCallBack = headCallBack;
        }

        //点击阵容中的球员头像，type为点击的球员在列表中的位置
        public interface ClickPlayerHeadCallBack {
            /**
             * type is the tapped marker's index in coordinateBean, and coordinateBean is the whole
             * list drawn for that side, so the receiver can look up neighbours too.
             */
            void clickPlayerHead(int type, List<FormationCoordinateBean> coordinateBean);
        }

        /**
         * 按给定宽高设置阵容布局后再画球员位置
         */
        public void setPointView(final boolean isHome, final RelativeLayout relativeLayout, int width, int height) {
            // Size is applied before anything is drawn. The two-argument overload then reads the
            // layout's real width and height for marker positions.
            MethodBean.setLayoutSize(relativeLayout, width, height);
            // Drawing is deferred to a later turn of the UI thread's message queue. This gives the
            // layout a chance to apply the new size before addFootCoach or addBasketCoach read
            // getWidth and getHeight, which stay 0 until a layout pass has run.
            relativeLayout.post(new Runnable() {
                @Override
                public void run() {
                    // Calls the two-argument overload, not this method, so there is no loop.
                    // isHome and the layout are final so the Runnable can capture them.
                    setPointView(isHome, relativeLayout);
                }
            });
        }


        /**
         * Flattened player list. replaceFbBean overwrites it with a new list holding home entries
         * first and then away entries.
         */
        private List<LivePlayerBean> playerAnalysis;
        /**
         * Elements are the inner class CourseBetter, so each one needs an enclosing
         * LiveDetailDataBean instance when built directly.
         */
        private List<CourseBetter> courseBetter;
        /**
         * Drawing treats 0 as football and every other value as basketball.
         */
        private int sportType;
        /**
         * Home and away headers share one type. Each has setCoachTextView to fill its coach and
         * formation labels.
         */
        private HomeTeamMsgBean homeTeamMsg;
        private HomeTeamMsgBean awayTeamMsg;
        /**
         * Formation data for both sides. setPointView returns without touching the layout when
         * this is null.
         */
        private FormationDemonstrationBean formationDemonstration;
        /**
         * Uses the package-level TeamBean, not the nested TeamBean of this file. See
         * SubstituteLineupBean.
         */
        private SubstituteLineupBean substituteLineup;
        /**
         * Match events. CompetetionSituationBean sorts by numeric situationTime through compareTo.
         */
        private List<CompetetionSituationBean> competetionSituation;
        /**
         * Rows for the comparison bars. Each row draws itself through setLinearLayout or
         * setLinearLayoutFloat.
         */
        private List<TeamTechnologyAnalysisBean> teamTechnologyAnalysis;
        /**
         * Holds home and away player stat lists, named with the h_ and a_ prefixes.
         */
        private PlayerAnalyBean playerAnalysisByPush;

        public PlayerAnalyBean getPlayerAnalysisByPush() {
            return playerAnalysisByPush;
        }

        public void setPlayerAnalysisByPush(PlayerAnalyBean playerAnalysisByPush) {
            this.playerAnalysisByPush = playerAnalysisByPush;
        }

        public List<LivePlayerBean> getPlayerAnalysis() {
            return playerAnalysis;
        }

        public void setPlayerAnalysis(List<LivePlayerBean> playerAnalysis) {
            this.playerAnalysis = playerAnalysis;
        }

        public List<CourseBetter> getCourseBetter() {
            return courseBetter;
        }

        public void setCourseBetter(List<CourseBetter> courseBetter) {
            this.courseBetter = courseBetter;
        }

        public int getSportType() {
            return sportType;
        }

        public void setSportType(int sportType) {
            this.sportType = sportType;
        }

        public HomeTeamMsgBean getHomeTeamMsg() {
            return homeTeamMsg;
        }

        public void setHomeTeamMsg(HomeTeamMsgBean homeTeamMsg) {
            this.homeTeamMsg = homeTeamMsg;
        }

        public HomeTeamMsgBean getAwayTeamMsg() {
            return awayTeamMsg;
        }

        public void setAwayTeamMsg(HomeTeamMsgBean awayTeamMsg) {
            this.awayTeamMsg = awayTeamMsg;
        }

        public FormationDemonstrationBean getFormationDemonstration() {
            return formationDemonstration;
        }

        public void setFormationDemonstration(FormationDemonstrationBean formationDemonstration) {
            this.formationDemonstration = formationDemonstration;
        }

        public SubstituteLineupBean getSubstituteLineup() {
            return substituteLineup;
        }

        public void setSubstituteLineup(SubstituteLineupBean substituteLineup) {
            this.substituteLineup = substituteLineup;
        }

        public List<CompetetionSituationBean> getCompetetionSituation() {
            return competetionSituation;
        }

        public void setCompetetionSituation(List<CompetetionSituationBean> competetionSituation) {
            this.competetionSituation = competetionSituation;
        }

        public List<TeamTechnologyAnalysisBean> getTeamTechnologyAnalysis() {
            return teamTechnologyAnalysis;
        }

        public void setTeamTechnologyAnalysis(List<TeamTechnologyAnalysisBean> teamTechnologyAnalysis) {
            this.teamTechnologyAnalysis = teamTechnologyAnalysis;
        }

        //关于布局
        public void setPointView(boolean isHome, RelativeLayout relativeLayout) {
            // With no formation data at all, the layout is left exactly as it was, not cleared.
            if (getFormationDemonstration() == null)
                return;
            // Children are removed before any branch runs, so both the placeholder path and the
            // player path start from an empty layout.
            relativeLayout.removeAllViews();
            // isHome only picks which side's coordinates to read. The same layout receives the
            // result either way.
            if (isHome) {
                // A missing side, a missing coordinate list or an empty list all count as "no
                // formation". The layout is resized to a fixed box and gets a static placeholder
                // background.
                if (getFormationDemonstration().getHome() == null || getFormationDemonstration().getHome().getFormationCoordinate() == null || getFormationDemonstration().getHome().getFormationCoordinate().size() == 0) {
                    // Placeholder size comes from StyleNumbers. It replaces any size the
                    // four-argument overload set just before.
                    MethodBean.setViewWidthAndHeightRelativeLayout(relativeLayout, StyleNumbers.getInstance().live_style_240, StyleNumbers.getInstance().data_style_160);
                    // Passes this object's sportType field, the same value hasMovement uses.
                    notMovement(relativeLayout, sportType);
                } else {
                    // A non-empty list reaches this point, so the drawing methods never see null
                    // or empty.
                    List<FormationCoordinateBean> list = getFormationDemonstration().getHome().getFormationCoordinate();
                    hasMovement(relativeLayout, sportType, list);
                }
            } else {
                // Same fallback as the home branch, applied to the away side.
                if (getFormationDemonstration().getAway() == null || getFormationDemonstration().getAway().getFormationCoordinate() == null || getFormationDemonstration().getAway().getFormationCoordinate().size() == 0) {
                    MethodBean.setViewWidthAndHeightRelativeLayout(relativeLayout, StyleNumbers.getInstance().live_style_240, StyleNumbers.getInstance().data_style_160);
                    notMovement(relativeLayout, sportType);
                } else {
                    List<FormationCoordinateBean> list = getFormationDemonstration().getAway().getFormationCoordinate();
                    hasMovement(relativeLayout, sportType, list);
                }
            }
        }

        /**
         * Picks the pitch or court background, then places players. sportType 0 is football and
         * anything else is basketball.
         */
        private void hasMovement(RelativeLayout relativeLayout, int sportType, List<FormationCoordinateBean> list) {
            // Background is set before markers are added. Only the exact value 0 selects football.
            if (sportType == 0) {//足球
                relativeLayout.setBackground(ContextCompat.getDrawable(relativeLayout.getContext(), R.drawable.football));
                addFootCoach(relativeLayout, list);
            } else {//篮球
                relativeLayout.setBackground(ContextCompat.getDrawable(relativeLayout.getContext(), R.drawable.basketball));
                addBasketCoach(relativeLayout, list);
            }
        }

        /**
         * Places each football player at a percentage position on the pitch.
         */
        private void addFootCoach(RelativeLayout homeRelativeLayout, List<FormationCoordinateBean> list) {
            // Size is read once before the loop. Until the layout has been measured, getWidth and
            // getHeight return 0, and every player then stacks at the top-left offset.
            int height = homeRelativeLayout.getHeight();
            int width = homeRelativeLayout.getWidth();
            // One marker per entry in list order. The loop index becomes the click index handed to
            // the callback.
            for (int i = 0; i < list.size(); i++) {
                // The view is inflated with no parent, so it has no layout params until addView
                // supplies them.
                View view = View.inflate(homeRelativeLayout.getContext(), R.layout.coach_item, null);
                TextView tvMoveMentPlayer_Clubnumber = (TextView) view.findViewById(R.id.tvMoveMentPlayer_Clubnumber);
                // Text size and box size come from MethodBean and StyleNumbers helpers. The
                // football box uses data_style_50 for both sides, so it is square.
                MethodBean.setTextViewSize_18(tvMoveMentPlayer_Clubnumber);
                MethodBean.setViewWidthAndHeightRelativeLayout(tvMoveMentPlayer_Clubnumber, StyleNumbers.I().data_style_50, StyleNumbers.I().data_style_50);
                // Football badge drawable. The basketball path uses basketball_fu instead.
                tvMoveMentPlayer_Clubnumber.setBackground(ContextCompat.getDrawable(homeRelativeLayout.getContext(), R.drawable.footboll_fu));
                // Reads shirtNo and name straight from TeamModelBeanXX's private fields, which
                // Java allows because both classes are nested in LiveDetailDataBean. Each entry
                // therefore needs a non-null teamModel, or this line throws NullPointerException.
                tvMoveMentPlayer_Clubnumber.setText(list.get(i).getTeamModel().shirtNo);
                TextView tvMoveMentPlayer_Name = (TextView) view.findViewById(R.id.tvMoveMentPlayer_Name);
                tvMoveMentPlayer_Name.setText(list.get(i).getTeamModel().name);
                // The view must be added before getLayoutParams is read. Without a parent the
                // params would be null, and the cast below relies on the parent being a
                // RelativeLayout.
                homeRelativeLayout.addView(view);
                // Each marker gets its listener right after it is added. Order within the loop
                // does not matter for the listener.
                setHeadClick(view, i, list);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                // Coordinates arrive as 0 to 100 percentages. They are converted to fractions
                // here. An empty coordinate yields 0, which is the top or left edge.
                float f = list.get(i).getCoordinateX() / 100;
                // Y goes through the same percent-to-fraction step. For example, y=80 on a
                // 500px-high layout gives 400px before the 12.5dp offset.
                float t = list.get(i).getCoordinateY() / 100;
                // Label width used for centring: the wider of the name's text width and 25dp, so
                // short names still centre on the marker.
                int wi = Math.max(MethodBean.getTextWidth(homeRelativeLayout.getContext(),list.get(i).getTeamModel().name,MethodBean.px2sp(homeRelativeLayout.getContext(),20)),MethodBean.dip2px(homeRelativeLayout.getContext(),25));
                // Worked example: x=50, layout width 1000px, label width 80px gives left =
                // 0.5*1000 - 40 = 460. Top is y% of the height minus 12.5dp, which roughly centres
                // the marker vertically on the point.
                layoutParams.setMargins((int) ( (int)(f * width) -wi/2.0f), (int) (t * height) - MethodBean.dip2px(homeRelativeLayout.getContext(), 12.5f), 0, 0);
                // Writing the params back after setMargins is what asks the parent to lay the
                // marker out at the new offset.
                view.setLayoutParams(layoutParams);
            }
        }

        /**
         * Basketball places players in fixed slots by list index and ignores the server
         * coordinates. Fewer than five entries draws nobody, but the background is still set.
         */
        private void addBasketCoach(RelativeLayout homeRelativeLayout, List<FormationCoordinateBean> list) {
            // Size is read once, as in addFootCoach. Slot fractions multiply these values.
            int height = homeRelativeLayout.getHeight();
            int width = homeRelativeLayout.getWidth();
            // Below five entries the whole loop is skipped, so no marker appears and no click
            // index is wired.
            if (list.size() >= 5) {
                for (int i = 0; i < list.size(); i++) {
                    View view = View.inflate(homeRelativeLayout.getContext(), R.layout.coach_item, null);
                    TextView tvMoveMentPlayer_Clubnumber = (TextView) view.findViewById(R.id.tvMoveMentPlayer_Clubnumber);
                    MethodBean.setTextViewSize_18(tvMoveMentPlayer_Clubnumber);
                    // Basketball box is data_style_50 wide and detailpost_70 tall, so it is not
                    // square like the football one.
                    MethodBean.setViewWidthAndHeightRelativeLayout(tvMoveMentPlayer_Clubnumber, StyleNumbers.I().data_style_50, StyleNumbers.I().detailpost_70);
                    // Basketball badge drawable, paired with the court background set in
                    // hasMovement.
                    tvMoveMentPlayer_Clubnumber.setBackground(ContextCompat.getDrawable(homeRelativeLayout.getContext(), R.drawable.basketball_fu));
                    tvMoveMentPlayer_Clubnumber.setText(list.get(i).getTeamModel().shirtNo);
                    TextView tvMoveMentPlayer_Name = (TextView) view.findViewById(R.id.tvMoveMentPlayer_Name);
                    tvMoveMentPlayer_Name.setText(list.get(i).getTeamModel().name);
                    homeRelativeLayout.addView(view);
                    setHeadClick(view, i, list);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    // The defaults apply to slots 3 and 4, which only set f and so stay on the
                    // 0.45 row.
                    float f = 0;
                    float t = 0.45f;
                    // Slot layout as fractions of width and height: 0 top centre (0.5, 0.1); 1 and
                    // 2 upper left and right (0.25 and 0.75 at 0.25); 3 and 4 lower left and right
                    // (0.3 and 0.7 at 0.45).
                    switch (i) {
                        case 0:
                            f = 0.5f;
                            t = 0.1f;
                            break;
                        case 1:
                            f = 0.25f;
                            t = 0.25f;
                            break;
                        case 2:
                            f = 0.75f;
                            t = 0.25f;
                            break;
                        case 3:
                            f = 0.3f;
                            break;
                        case 4:
                            f = 0.7f;
                            break;
                        // Entries beyond the fifth get f=0 and t=0, so they sit at the top-left
                        // corner.
                        default:
                            t = 0;
                            break;
                    }
                    // Same label-width rule as football, using the wider of the measured name and
                    // 25dp.
                    int wi = Math.max(MethodBean.getTextWidth(homeRelativeLayout.getContext(),list.get(i).getTeamModel().name,MethodBean.px2sp(homeRelativeLayout.getContext(),20)),MethodBean.dip2px(homeRelativeLayout.getContext(),25));
                    // Same centring rule as football: the horizontal fraction times width, minus
                    // half the label width.
                    layoutParams.setMargins((int) ( (int)(f * width)- wi/2.0f), (int) (t * height) - MethodBean.dip2px(homeRelativeLayout.getContext(), 12.5f), 0, 0);
                    // Example for slot 0 on a 600 by 400 layout with a 60px label: left = 300 - 30
                    // = 270, and top = 40px minus 12.5dp in pixels.
                    view.setLayoutParams(layoutParams);
                }
            }
        }

        /**
         * Static placeholder background used when a side has no formation. sportType 0 selects the
         * football image.
         */
        private void setHeadClick(View view, final int index, final List<FormationCoordinateBean> list) {
            // Attaches the tap handler for one marker. The index and list are captured when the
            // marker is drawn, while headCallBack is looked up at tap time, and a tap with no
            // callback set does nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headCallBack != null) {
                        headCallBack.clickPlayerHead(index, list);
                    }
                }
            });
        }

        /**
         * Used when a side has no formation. It only swaps the background and adds no child views,
         * so after removeAllViews in setPointView the layout shows just this image. sportType 0
         * picks the football placeholder, and any other value picks the basketball one.
         */
        private void notMovement(RelativeLayout relativeLayout, int sportType) {
            if (sportType == 0) {
                relativeLayout.setBackground(ContextCompat.getDrawable(relativeLayout.getContext(), R.drawable.zhenrong_foot));
            } else {
                relativeLayout.setBackground(ContextCompat.getDrawable(relativeLayout.getContext(), R.drawable.zhenrong_baseket));
            }
        }

        //阵型画法
        public static class FormationDemonstrationBean {

            /**
             * Either side may be null. setPointView treats a null side the same as an empty
             * coordinate list.
             */
            private HomeBean home;
            private HomeBean away;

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

            /**
             * One side's formation: the list of player positions and a background image reference.
             */
            public static class HomeBean {

                /**
                 * Image reference stored but not read by the drawing code above, which picks its
                 * backgrounds from drawables.
                 */
                private String backGroundImage;//阵型image
                /**
                 * Positions read by setPointView. Null or empty falls back to the placeholder
                 * background.
                 */
                private List<FormationCoordinateBean> formationCoordinate;

                public String getBackGroundImage() {
                    return backGroundImage;
                }

                public void setBackGroundImage(String backgroundImage) {
                    this.backGroundImage = backgroundImage;
                }

                public List<FormationCoordinateBean> getFormationCoordinate() {
                    return formationCoordinate;
                }

                public void setFormationCoordinate(List<FormationCoordinateBean> formationCoordinate) {
                    this.formationCoordinate = formationCoordinate;
                }

            }
        }
    }

    //优势技术
    public static class TeamTechnologyAnalysisBean {

        /**
         * 主客队数据比例条：按数值设置两条的权重，领先的一方高亮；lineUser为3(失误)时数值少的一方高亮
         */
        public void setLinearLayoutFloat(View left, View right) {
            // Goes through the getters, which return "0" for empty values, so computeFloat never
            // receives null.
            float l = computeFloat(getHomeTechnologyDes());
            float r = computeFloat(getAwayTechnologyDes());
            // Both zero, or values that cancel such as -3 and 3, give equal grey halves. Passing
            // weight 0 for both sides would give the bars no share of the space.
            if (l + r == 0) {
                setWeight(left, 1, false);
                setWeight(right, 1, false);
                return;
            }
            // With lineUser 3, fewer is better. Example: home 7, away 19. With lineUser 3 home is
            // highlighted, and with any other value away is. Equal non-zero values make both flags
            // false here, and the l == r checks below highlight both.
            boolean homeBetter = lineUser == 3 ? l < r : l > r;
            boolean awayBetter = lineUser == 3 ? r < l : r > l;
            // Weights are the raw values. For 7 and 19 the left bar gets 7/26 of the row and the
            // right bar 19/26.
            setWeight(left, l, homeBetter || l == r);
            setWeight(right, r, awayBetter || l == r);
        }

        /**
         * Removes every % before parsing, so "45.5%" gives 45.5. Any text parseFloat rejects, such
         * as "1,200", gives 0 instead of an exception.
         */
        private float computeFloat(String num) {
            try {
                return Float.parseFloat(num.replace("%", ""));
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * Casts to LinearLayout.LayoutParams, so this bar must sit directly in a LinearLayout.
         * setTehnologLayout needs a RelativeLayout parent instead.
         */
        private void setWeight(View view, float weight, boolean is) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            // Width 0 lets the weight alone decide the share of the parent's width.
            layoutParams.width = 0;
            layoutParams.weight = weight;
            view.setLayoutParams(layoutParams);
            // Highlight and neutral colours are the same pair that setTehnologLayout uses.
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), is ? R.color.ff8600 : R.color.bcbcbc));
        }

        /**
         * technologyKey : projectile
         * technologyName : 射门
         * homeTechnologyDes : 7
         * awayTechnologyDes : 19
         */

        private String technologyKey;
        /**
         * Label text for the row, returned raw. Only the two value getters below have a fallback.
         */
        private String technologyName;
        /**
         * Values are strings so they can carry a trailing %. computeNum and computeFloat strip it
         * differently.
         */
        private String homeTechnologyDes;
        private String awayTechnologyDes;

        public String getTechnologyKey() {
            return technologyKey;
        }

        public void setTechnologyKey(String technologyKey) {
            this.technologyKey = technologyKey;
        }

        public String getTechnologyName() {
            return technologyName;
        }

        public void setTechnologyName(String technologyName) {
            this.technologyName = technologyName;
        }

        public String getHomeTechnologyDes() {
            // Empty values read as "0", so the bar code always receives a string.
            if (TextUtils.isEmpty(homeTechnologyDes))
                return "0";
            return homeTechnologyDes;
        }

        public void setHomeTechnologyDes(String homeTechnologyDes) {
            this.homeTechnologyDes = homeTechnologyDes;
        }

        /**
         * Same "0" fallback as the home getter, so both bar methods can parse the two values
         * alike.
         */
        public String getAwayTechnologyDes() {
            if (TextUtils.isEmpty(awayTechnologyDes))
                return "0";
            return awayTechnologyDes;
        }

        public void setAwayTechnologyDes(String awayTechnologyDes) {
            this.awayTechnologyDes = awayTechnologyDes;
        }

        /**
         * Sizes the home (left) and away (right) bars and colours the leader. The larger value is
         * highlighted, equal non-zero values highlight both, and 0 against 0 leaves both grey.
         */
        public void setLinearLayout(View left, View right) {
            // Integer parse, unlike setLinearLayoutFloat's float parse. A value like "45.5" goes
            // through the exception path of computeNum.
            int l = computeNum(getHomeTechnologyDes());
            int r = computeNum(getAwayTechnologyDes());
            // Total of both sides. It is the denominator of each bar's share in setTehnologLayout.
            int num = l + r;
            // When the values are equal, 0 is passed as the size, so both bars take the fixed
            // minimum width. Only the colour reflects whether the values are non-zero.
            if (l == r) {
                // Equal values fall here, including 0 against 0. Only the colour differs between
                // those cases.
                boolean is = false;
                if (l == 0) {
                    is = false;
                } else {
                    is = true;
                }
                setTehnologLayout(left, 0, num, is);
                setTehnologLayout(right, 0, num, is);
            } else if (l > r) {
                // A zero side passes 0, which gives it the fixed minimum width rather than a
                // zero-width bar.
                if (r == 0) {
                    // r == 0 and r passed as 0 lead to the same fixed width in setTehnologLayout,
                    // so both branches size the bar alike.
                    setTehnologLayout(right, 0, num, false);
                } else {
                    setTehnologLayout(right, r, num, false);
                }
                // Example: home 19, away 7, total 26. The left bar is 19/26 of the half width and
                // is highlighted. The right bar is 7/26 and stays grey.
                setTehnologLayout(left, l, num, true);
            } else if (l < r) {
                if (l == 0) {
                    setTehnologLayout(left, 0, num, false);
                } else {
                    setTehnologLayout(left, l, num, false);
                }
                // Mirror of the l > r branch: the right bar is highlighted and sized r/num of the
                // half width.
                setTehnologLayout(right, r, num, true);
            } else {
                setTehnologLayout(right, r, num, false);
                setTehnologLayout(left, l, num, false);
            }

        }

        /**
         * Empty or null input yields 0.
         */
        private int computeNum(String num) {
            // Starts at 0, which is also what comes back when parsing fails and there is no %.
            int s = 0;
            if (TextUtils.isEmpty(num)) return s;
            try {
                // Plain integers such as "19" are parsed here.
                s = Integer.parseInt(num);
            } catch (Exception e) {
                // Only the last character is dropped, so "60%" gives 60. If the rest is still not
                // an integer, for example "45.5%", the second parseInt throws from inside the
                // catch block and that exception is not caught here.
                if (num.contains("%")) {
                    s = Integer.parseInt(num.substring(0, num.length() - 1));
                }
            }
            return s;
        }

        /**
         * Sets the bar width from num/numCount and its colour from "is". A zero num or total gets
         * the fixed circle_style_30 width, which also avoids dividing by zero.
         */
        private void setTehnologLayout(View view, int num, int numCount, boolean is) {
            // Casts to RelativeLayout.LayoutParams, so this bar must sit in a RelativeLayout.
            // setWeight needs a LinearLayout parent instead.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            if (num == 0 || numCount == 0) {
                // Fixed width for a zero value, so even 0 shows a short bar.
                layoutParams.width = StyleNumbers.getInstance().circle_style_30;
            } else {
                // Half of the screen width left after two data_style_80 margins and a data_style_4
                // gap.
                int width = (WxApplication.WIDTH - StyleNumbers.getInstance().data_style_80 * 2 - StyleNumbers.getInstance().data_style_4) / 2;
                // Integer arithmetic. With a half width of 400 and 7 of 26, the width is 400*7/26
                // = 107 (2800/26, truncated).
                layoutParams.width = width * num / numCount;
            }
            // Params are written back before the colour is set, so the width change is applied
            // together with the colour.
            view.setLayoutParams(layoutParams);
            // Same highlight and neutral colours as setWeight, chosen only by the flag the caller
            // passes.
            if (is) {
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.ff8600));
            } else {
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.bcbcbc));
            }

        }
    }

    //双方带球队员
    public static class SubstituteLineupBean {
        /**
         * Written fully qualified because the nested TeamBean in this file hides the package-level
         * TeamBean, and the short name would refer to the nested one.
         */
        private List<com.norrilin.nnleraylib.bean.match.TeamBean> home;
        private List<com.norrilin.nnleraylib.bean.match.TeamBean> away;

        public List<com.norrilin.nnleraylib.bean.match.TeamBean> getHome() {
            return home;
        }

        public void setHome(List<com.norrilin.nnleraylib.bean.match.TeamBean> home) {
            this.home = home;
        }

        public List<com.norrilin.nnleraylib.bean.match.TeamBean> getAway() {
            return away;
        }

        public void setAway(List<com.norrilin.nnleraylib.bean.match.TeamBean> away) {
            this.away = away;
        }

    }

    //入球集锦、最近比赛
    public static class CompetetionSituationBean implements Comparable<CompetetionSituationBean> {
        /**
         * Sort key passed through unchanged. compareTo ignores it and orders by situationTime.
         */
        private int sort;//排序
        private String foul;//犯规
        private String timeOut;//暂停
        private int totalFoul;//全场犯规
        /**
         * Local display flags that start false. The server data does not carry them.
         */
        private boolean visibility;//是否显示事件
        private boolean middleVisible;//是否显示中间的时间

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getFoul() {
            return foul;
        }

        public void setFoul(String foul) {
            this.foul = foul;
        }

        public String getTimeOut() {
            return timeOut;
        }

        public void setTimeOut(String timeOut) {
            this.timeOut = timeOut;
        }

        public int getTotalFoul() {
            return totalFoul;
        }

        public void setTotalFoul(int totalFoul) {
            this.totalFoul = totalFoul;
        }

        public void setVisibility(boolean visibility) {
            this.visibility = visibility;
        }

        public void setMiddleVisible(boolean middleVisible) {
            this.middleVisible = middleVisible;
        }
        public boolean isVisibility() {
            return visibility;
        }

        public boolean isMiddleVisible() {
            return middleVisible;
        }
//射手榜，最近比赛
        private List<List<String>> leagueMatchData;//节点

        /**
         * Team or player attached to the event. Its getShowName caches a derived name.
         */
        private PlayerModelBean teamModel;
        /**
         * PlayerBean from the user package, a different type from PlayerModelBean above.
         */
        private PlayerBean playerModel;
        /**
         * Event kind as an int, stored without checks.
         */
        private int situation;
        /**
         * Must hold an integer string, because compareTo parses it on every comparison.
         */
        private String situationTime;
        private String situationDes;
        /**
         * Side of the event as an int, passed through unchanged.
         */
        private int affiliatedTeam;
        private String score;


        public List<List<String>> getLeagueMatchData() {
            return leagueMatchData;
        }

        public void setLeagueMatchData(List<List<String>> leagueMatchData) {
            this.leagueMatchData = leagueMatchData;
        }

        public PlayerModelBean getTeamModel() {
            return teamModel;
        }

        public void setTeamModel(PlayerModelBean teamModel) {
            this.teamModel = teamModel;
        }

        public PlayerBean getPlayerModel() {
            return playerModel;
        }

        public void setPlayerModel(PlayerBean playerModel) {
            this.playerModel = playerModel;
        }

        public int getSituation() {
            return situation;
        }

        public void setSituation(int situation) {
            this.situation = situation;
        }

        public String getSituationTime() {
            return situationTime;
        }

        public void setSituationTime(String situationTime) {
            this.situationTime = situationTime;
        }

        public String getSituationDes() {
            return situationDes;
        }

        public void setSituationDes(String situationDes) {
            this.situationDes = situationDes;
        }

        public int getAffiliatedTeam() {
            return affiliatedTeam;
        }

        public void setAffiliatedTeam(int affiliatedTeam) {
            this.affiliatedTeam = affiliatedTeam;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * Team or player reference attached to a match event.
         */
        public static class PlayerModelBean {

            /**
             * Filled lazily from name. Calling setShowName with a non-empty value overrides the
             * derived one, and setting it empty makes the next read derive it again.
             */
            private String showName;
            private String id;
            private String name;
            private String logo;

            public String getShowName() {
                // Computed on first read and then cached in showName. After that, setName no
                // longer changes the value returned here.
                if (TextUtils.isEmpty(showName)) {
                    showName = MethodBean.splitName(name);
                }
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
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

            private int sportType;
            private int teamOrPlayer;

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

            private int isAttention;

            public int getIsAttention() {
                return isAttention;
            }

            public void setIsAttention(int isAttention) {
                this.isAttention = isAttention;
            }
        }

        /**
         * Parses situationTime on both sides on every comparison. A null or non-integer time
         * throws NumberFormatException, which aborts any sort using this order. Compare "9" and
         * "10" as numbers, not as text.
         */
        @Override
        public int compareTo(CompetetionSituationBean arg0) {
            // Example: this "45" against "9" gives 45 > 9, which returns 1, so an ascending sort
            // puts "9" first. Equal times return 0, and a stable sort such as Collections.sort
            // keeps their incoming order.
            if (Integer.parseInt(situationTime) > Integer.parseInt(arg0.situationTime)) {
                return 1;
            }
            // Both times are parsed a second time here, so each comparison runs up to four parses.
            if (Integer.parseInt(situationTime) < Integer.parseInt(arg0.situationTime)) {
                return -1;
            }
            return 0;
        }
    }

    //主客队和优势
    public class CourseBetter extends LyBaseBean {
        /**
         * home : {"id":"2342418","name":"所有队","logo":"","shirtNo":"11","position":"","sportType":0,"teamOrPlayer":2,"isAttention":0}
         * away : {"id":"2342418","name":"所有队","logo":"","shirtNo":"11","position":"","sportType":0,"teamOrPlayer":2,"isAttention":0}
         */

        private TeamBean home;
        /**
         * Inside this file, TeamBean names the nested inner class, not the package-level TeamBean
         * used by SubstituteLineupBean.
         */
        private TeamBean away;
        //优势技术
        private String technologyName;
        /**
         * Unlike TeamTechnologyAnalysisBean, these getters have no "0" fallback and return null
         * when unset.
         */
        private String homeTechnologyDes;
        private String awayTechnologyDes;

        public String getTechnologyName() {
            return technologyName;
        }

        public void setTechnologyName(String technologyName) {
            this.technologyName = technologyName;
        }

        public String getHomeTechnologyDes() {
            return homeTechnologyDes;
        }

        public void setHomeTechnologyDes(String homeTechnologyDes) {
            this.homeTechnologyDes = homeTechnologyDes;
        }

        public String getAwayTechnologyDes() {
            return awayTechnologyDes;
        }

        public void setAwayTechnologyDes(String awayTechnologyDes) {
            this.awayTechnologyDes = awayTechnologyDes;
        }

        public TeamBean getHome() {
            return home;
        }

        public void setHome(TeamBean home) {
            this.home = home;
        }

        public TeamBean getAway() {
            return away;
        }

        public void setAway(TeamBean away) {
            this.away = away;
        }


    }

    //联赛球队
    public static class LeagueMatchLeftListBean extends LyBaseBean {
        /**
         * Plain record with raw getters. None of its values are parsed or checked here.
         */
        private String id;
        private String name;
        private int sportType;
        private int teamOrPlayer;
        private int isAttention;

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

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

    }

    //最佳阵容
    public class LivePlayerBean extends LyBaseBean {

        /**
         * Typed as the inner TeamModelBean, so building one directly needs a LivePlayerBean
         * instance, which in turn needs a LiveDetailDataBean.
         */
        private TeamModelBean teamModel;
        private String leagueMatchLeftHeader;
        /**
         * Left column entries. Their count is not tied to the number of rows in
         * leagueMatchRightList.
         */
        private List<LeagueMatchLeftListBean> leagueMatchLeftList;
        private List<String> leagueMatchRightHeader;
        /**
         * Rows of cell strings for the right-hand table, with column titles in
         * leagueMatchRightHeader.
         */
        private List<List<String>> leagueMatchRightList;

        public TeamModelBean getTeamModel() {
            return teamModel;
        }

        public void setTeamModel(TeamModelBean teamModel) {
            this.teamModel = teamModel;
        }

        public String getLeagueMatchLeftHeader() {
            return leagueMatchLeftHeader;
        }

        public void setLeagueMatchLeftHeader(String leagueMatchLeftHeader) {
            this.leagueMatchLeftHeader = leagueMatchLeftHeader;
        }

        public List<LeagueMatchLeftListBean> getLeagueMatchLeftList() {
            return leagueMatchLeftList;
        }

        public void setLeagueMatchLeftList(List<LeagueMatchLeftListBean> leagueMatchLeftList) {
            this.leagueMatchLeftList = leagueMatchLeftList;
        }

        public List<String> getLeagueMatchRightHeader() {
            return leagueMatchRightHeader;
        }

        public void setLeagueMatchRightHeader(List<String> leagueMatchRightHeader) {
            this.leagueMatchRightHeader = leagueMatchRightHeader;
        }

        public List<List<String>> getLeagueMatchRightList() {
            return leagueMatchRightList;
        }

        public void setLeagueMatchRightList(List<List<String>> leagueMatchRightList) {
            this.leagueMatchRightList = leagueMatchRightList;
        }


        /**
         * Non-static and nested two levels deep, so creating one needs a LivePlayerBean instance.
         */
        public class TeamModelBean {
            private String id;
            private String name;
            private String logo;
            /**
             * Score is an int here, while other team records in this file keep scores as strings.
             */
            private int score;
            private int teamOrPlayer;
            private int sportType;
            private int isAttention;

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

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getTeamOrPlayer() {
                return teamOrPlayer;
            }

            public void setTeamOrPlayer(int teamOrPlayer) {
                this.teamOrPlayer = teamOrPlayer;
            }

            public int getSportType() {
                return sportType;
            }

            public void setSportType(int sportType) {
                this.sportType = sportType;
            }

            public int getIsAttention() {
                return isAttention;
            }

            public void setIsAttention(int isAttention) {
                this.isAttention = isAttention;
            }
        }
    }

    /**
     * A team's header data: the team, the coach text and the formation text.
     */
    public static class HomeTeamMsgBean {

        /**
         * Fully qualified for the same reason as in SubstituteLineupBean: the nested TeamBean
         * would otherwise be picked.
         */
        private com.norrilin.nnleraylib.bean.match.TeamBean teamModel;
        private String coachModel;
        private String formation;

        public com.norrilin.nnleraylib.bean.match.TeamBean getTeamModel() {
            return teamModel;
        }

        public void setTeamModel(com.norrilin.nnleraylib.bean.match.TeamBean teamModel) {
            this.teamModel = teamModel;
        }

        public String getCoachModel() {
            return coachModel;
        }

        public void setCoachModel(String coachModel) {
            this.coachModel = coachModel;
        }

        public String getFormation() {
            return formation;
        }

        public void setFormation(String formation) {
            this.formation = formation;
        }

        /**
         * Labels keep their prefix even when the value is missing, so the row layout stays the
         * same with or without data.
         */
        public void setCoachTextView(TextView coach, TextView formation) {
            // Checks the fields directly, then reads through the getters. Both return the same
            // stored value.
            if (TextUtils.isEmpty(this.coachModel)) {
                coach.setText("教练: ");
            } else {
                // Example: coachModel "Smith" gives "教练: Smith", and an empty value gives just the
                // prefix with its trailing space.
                coach.setText("教练: " + getCoachModel());
            }
            if (TextUtils.isEmpty(this.formation)) {
                // The parameter named formation hides the field of the same name, so the field is
                // reached as this.formation.
                formation.setText("阵型: ");
            } else {
                formation.setText("阵型: " + getFormation());
            }
        }
    }

    /**
     * Non-static inner class describing a team or player. It needs an enclosing LiveDetailDataBean
     * instance.
     */
    public class TeamBean {

        /**
         * Nested team or player record, different from the package-level TeamBean of the same
         * simple name.
         */
        private String id;
        private String name;
        private String position;
        private String showName;
        private String logo;
        private String shirtNo;
        private int teamOrPlayer;
        private int sportType;
        private int isAttention;

        /**
         * Same lazy caching as PlayerModelBean.getShowName. Once cached, setName no longer affects
         * it until showName is cleared.
         */
        public String getShowName() {
            // Computed once from name and cached in showName, as in PlayerModelBean.
            if (TextUtils.isEmpty(showName)) {
                showName = MethodBean.splitName(name);
            }
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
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

        public String getLogo() {
            return logo;
        }
        /**
         * A missing or failed logo falls back to the default_head drawable.
         */
        public void loadImageView(NaImageView imageView) {
            // Passes the raw logo, which may be null, together with the default drawable.
            imageView.loadRoundImageWithDefault(getLogo(), R.drawable.default_head);
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getShirtNo() {
            return shirtNo;
        }

        public void setShirtNo(String shirtNo) {
            this.shirtNo = shirtNo;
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

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }


        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }

    /**
     * One player marker on the formation view.
     */
    public static class FormationCoordinateBean {

        /**
         * Stored as strings and parsed on read. The values are 0 to 100 percentages of the layout
         * size.
         */
        private String coordinateX;
        private String coordinateY;
        /**
         * Event kind for the marker, stored as received. The drawing code does not read it.
         */
        private int situation;

        public int getSituation() {
            return situation;
        }

        public void setSituation(int situation) {
            this.situation = situation;
        }

        /**
         * Team side as an int. The drawing code picks sides from FormationDemonstrationBean.home
         * or away, not from this field.
         */
        private int affiliatedTeam;
        /**
         * Must be non-null for any entry that gets drawn, because the marker code reads its
         * shirtNo and name directly.
         */
        private TeamModelBeanXX teamModel;

        public int getAffiliatedTeam() {
            return affiliatedTeam;
        }

        public void setAffiliatedTeam(int affiliatedTeam) {
            this.affiliatedTeam = affiliatedTeam;
        }

        public float getCoordinateX() {
            // Empty reads as 0. Text that is not a number throws NumberFormatException from
            // parseFloat.
            if (TextUtils.isEmpty(coordinateX)) return 0;
            return Float.parseFloat(coordinateX);
        }

        public void setCoordinateX(String coordinateX) {
            this.coordinateX = coordinateX;
        }

        /**
         * Same rule as getCoordinateX: empty gives 0, and non-numeric text throws.
         */
        public float getCoordinateY() {
            if (TextUtils.isEmpty(coordinateY)) return 0;
            return Float.parseFloat(coordinateY);
        }

        public void setCoordinateY(String coordinateY) {
            this.coordinateY = coordinateY;
        }

        public TeamModelBeanXX getTeamModel() {
            return teamModel;
        }

        public void setTeamModel(TeamModelBeanXX teamModel) {
            this.teamModel = teamModel;
        }

        /**
         * Player record read field by field by the marker drawing code, which uses only shirtNo
         * and name.
         */
        public static class TeamModelBeanXX {

            private String id;
            private String name;
            private String logo;
            private String shirtNo;
            private String position;
            private int sportType;
            private int teamOrPlayer;
            private int isAttention;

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

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getShirtNo() {
                return shirtNo;
            }

            public void setShirtNo(String shirtNo) {
                this.shirtNo = shirtNo;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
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

            public int getIsAttention() {
                return isAttention;
            }

            public void setIsAttention(int isAttention) {
                this.isAttention = isAttention;
            }
        }
    }

    /**
     * One odds provider in the selector, with local selection state.
     */
    public static class OddsDetailCompanyListBean implements Serializable {
        /**
         * key : 4
         * value : 平博
         */

        private int key;
        /**
         * Display name for the provider, paired with its int key.
         */
        private String value;
        /**
         * Selection flag that starts false and is set by UI code. Nothing clears other entries
         * when one is set.
         */
        private boolean isClick = false;

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    //开头的赔率投注对象
    public static class OddsOtAvgListBean {

        /**
         * One row of summary odds. The prices are strings and are not parsed here.
         */
        private String name;
        private String highNum;
        private String lowNum;
        private String avgNum;
        /**
         * Rise or fall marker as an int, passed through unchanged.
         */
        private int avgNumRiseOrfall;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHighNum() {
            return highNum;
        }

        public void setHighNum(String highNum) {
            this.highNum = highNum;
        }

        public String getLowNum() {
            return lowNum;
        }

        public void setLowNum(String lowNum) {
            this.lowNum = lowNum;
        }

        public String getAvgNum() {
            return avgNum;
        }

        public void setAvgNum(String avgNum) {
            this.avgNum = avgNum;
        }

        public int getAvgNumRiseOrfall() {
            return avgNumRiseOrfall;
        }

        public void setAvgNumRiseOrfall(int avgNumRiseOrfall) {
            this.avgNumRiseOrfall = avgNumRiseOrfall;
        }
    }

    /**
     * Pairs one odds type with its column titles, so each type can carry its own number of
     * columns.
     */
    public static class OddsDetailHeaderBean implements Serializable {
        /**
         * oddsType : 1
         * oddsDetailHeader : ["主队胜","客队胜","走盘率","返还率","凯利主","凯利和","凯利客"]
         */

        private int oddsType;
        private List<String> oddsDetailHeader;

        public int getOddsType() {
            return oddsType;
        }

        public void setOddsType(int oddsType) {
            this.oddsType = oddsType;
        }

        public List<String> getOddsDetailHeader() {
            return oddsDetailHeader;
        }

        public void setOddsDetailHeader(List<String> oddsDetailHeader) {
            this.oddsDetailHeader = oddsDetailHeader;
        }
    }

    /**
     * One company's opening (st*) and current (inst*) odds. Each *RiseOrfall int takes 1, 0 or -1,
     * as in the sample above.
     */
    public static class OddsListBean implements Serializable {
        /**
         * companyId : 2
         * companyName : BET365
         * stHome : 1.04
         * stFlat : 13.00
         * stAway : 21.00
         * instHome : 1.95
         * instHomeRiseOrfall : 1
         * instFlat : 4.5
         * instFlatRiseOrfall : 0
         * instAway : 3.7
         * instAwayRiseOrfall : -1
         */

        private int companyId;
        /**
         * The st* fields hold opening prices and the inst* fields current prices, all as unparsed
         * strings.
         */
        private String companyName;
        private String stHome;
        private String stFlat;
        private String stAway;
        private String instHome;
        /**
         * Each current price has its own marker, so home, draw and away can move independently.
         */
        private int instHomeRiseOrfall;
        private String instFlat;
        private int instFlatRiseOrfall;
        private String instAway;
        private int instAwayRiseOrfall;

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getStHome() {
            return stHome;
        }

        public void setStHome(String stHome) {
            this.stHome = stHome;
        }

        public String getStFlat() {
            return stFlat;
        }

        public void setStFlat(String stFlat) {
            this.stFlat = stFlat;
        }

        public String getStAway() {
            return stAway;
        }

        public void setStAway(String stAway) {
            this.stAway = stAway;
        }

        public String getInstHome() {
            return instHome;
        }

        public void setInstHome(String instHome) {
            this.instHome = instHome;
        }

        public int getInstHomeRiseOrfall() {
            return instHomeRiseOrfall;
        }

        public void setInstHomeRiseOrfall(int instHomeRiseOrfall) {
            this.instHomeRiseOrfall = instHomeRiseOrfall;
        }

        public String getInstFlat() {
            return instFlat;
        }

        public void setInstFlat(String instFlat) {
            this.instFlat = instFlat;
        }

        public int getInstFlatRiseOrfall() {
            return instFlatRiseOrfall;
        }

        public void setInstFlatRiseOrfall(int instFlatRiseOrfall) {
            this.instFlatRiseOrfall = instFlatRiseOrfall;
        }

        public String getInstAway() {
            return instAway;
        }

        public void setInstAway(String instAway) {
            this.instAway = instAway;
        }

        public int getInstAwayRiseOrfall() {
            return instAwayRiseOrfall;
        }

        public void setInstAwayRiseOrfall(int instAwayRiseOrfall) {
            this.instAwayRiseOrfall = instAwayRiseOrfall;
        }
    }

    public ModeDataBean getModeData() {
        return modeData;
    }

    public void setModeData(ModeDataBean modeData) {
        this.modeData = modeData;
    }

    public List<OddsOtAvgListBean> getOddsOtAvgList() {
        return oddsOtAvgList;
    }

    public void setOddsOtAvgList(List<OddsOtAvgListBean> oddsOtAvgList) {
        this.oddsOtAvgList = oddsOtAvgList;
    }

    public List<OddsOtAvgListBean> getOddsAvgList() {
        return oddsAvgList;
    }

    public void setOddsAvgList(List<OddsOtAvgListBean> oddsAvgList) {
        this.oddsAvgList = oddsAvgList;
    }

    public List<String> getOddsHeader() {
        return oddsHeader;
    }

    public void setOddsHeader(List<String> oddsHeader) {
        this.oddsHeader = oddsHeader;
    }

    public List<OddsDetailHeaderBean> getOddsDetailHeader() {
        return oddsDetailHeader;
    }

    public void setOddsDetailHeader(List<OddsDetailHeaderBean> oddsDetailHeader) {
        this.oddsDetailHeader = oddsDetailHeader;
    }

    public List<OddsDetailCompanyListBean> getOddsDetailCompanyList() {
        return oddsDetailCompanyList;
    }

    public void setOddsDetailCompanyList(List<OddsDetailCompanyListBean> oddsDetailCompanyList) {
        this.oddsDetailCompanyList = oddsDetailCompanyList;
    }

    public List<OddsListBean> getOddsList() {
        return oddsList;
    }

    public void setOddsList(List<OddsListBean> oddsList) {
        this.oddsList = oddsList;
    }


    /**
     * A preview video entry. isPlayer is local state, false for each new instance.
     */
    public static class ProspectData extends LyBaseBean<ProspectData> {
        private String collectName;
        private String collectSubName;
        private String collectImage;
        private String collectUrl;
        private String collectTime;
        private String collectSize;
        private int isOurSource;
        private boolean isPlayer = false;

        public boolean isPlayer() {
            return isPlayer;
        }

        public void setPlayer(boolean player) {
            isPlayer = player;
        }

        public String getCollectName() {
            return collectName;
        }

        public void setCollectName(String collectName) {
            this.collectName = collectName;
        }

        public String getCollectSubName() {
            return collectSubName;
        }

        public void setCollectSubName(String collectSubName) {
            this.collectSubName = collectSubName;
        }

        public String getCollectImage() {
            return collectImage;
        }

        public void setCollectImage(String collectImage) {
            this.collectImage = collectImage;
        }

        public String getCollectUrl() {
            return collectUrl;
        }

        public void setCollectUrl(String collectUrl) {
            this.collectUrl = collectUrl;
        }

        public String getCollectTime() {
            return collectTime;
        }

        public void setCollectTime(String collectTime) {
            this.collectTime = collectTime;
        }

        public String getCollectSize() {
            return collectSize;
        }

        public void setCollectSize(String collectSize) {
            this.collectSize = collectSize;
        }

        public int getIsOurSource() {
            return isOurSource;
        }

        public void setIsOurSource(int isOurSource) {
            this.isOurSource = isOurSource;
        }
    }

    /**
     * Non-static inner class holding the home (h_Stat) and away (a_Stat) player statistics lists.
     */
    public class PlayerAnalyBean extends LyBaseBean<PlayerAnalyBean> {
        private List<PlayerStatBean> h_Stat;
        private List<PlayerStatBean> a_Stat;

        public List<PlayerStatBean> getH_Stat() {
            return h_Stat;
        }

        public void setH_Stat(List<PlayerStatBean> h_Stat) {
            this.h_Stat = h_Stat;
        }

        public List<PlayerStatBean> getA_Stat() {
            return a_Stat;
        }

        public void setA_Stat(List<PlayerStatBean> a_Stat) {
            this.a_Stat = a_Stat;
        }
    }

    public static class CurrentOddsDetailsHeadBean implements Serializable {
        /**
         * Holds a whole LiveDetailDataBean plus its own section list, so this type nests the outer
         * bean. Both fields have getters only.
         */
        private LiveDetailDataBean data;
        private List<ModeDataBean.ListDataBean> listData;

        public LiveDetailDataBean getData() {
            return data;
        }

        public List<ModeDataBean.ListDataBean> getListData() {
            return listData;
        }
    }

    public static class LeagueMatchRightListBean implements Serializable {

    }

    /**
     * Read-only row with getters only. sectionType is kept per row, so one list can mix types.
     */
    public static class MatchCurrentOddsBean implements Serializable {
        private int companyId;//公司id
        private String companyName;
        private int sectionType;//指数类型
        private String stHome;//初盘主
        private String stFlat;//初盘平
        private String stAway;//初盘客
        private String instHome;//即时主
        private String instFlat;//即时平
        private String instAway;//即时客

        public int getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getSectionType() {
            return sectionType;
        }

        public String getStHome() {
            return stHome;
        }

        public String getStFlat() {
            return stFlat;
        }

        public String getStAway() {
            return stAway;
        }

        public String getInstHome() {
            return instHome;
        }

        public String getInstFlat() {
            return instFlat;
        }

        public String getInstAway() {
            return instAway;
        }
    }

    /**
     * Timing frame for the score trend: total length, period length, period time and overtime as
     * ints, with scores in data.
     */
    public static class MatchTrendDataBean implements Serializable {
        private int totalLen;//总时长
        private int perLen;//每节长度
        private int perTime;//每节时间
        private int overTime;//加时时间
        /**
         * Score points over time. Each DataBean holds a length position, a period number and both
         * scores.
         */
        private List<DataBean> data;

        public int getTotalLen() {
            return totalLen;
        }

        public void setTotalLen(int totalLen) {
            this.totalLen = totalLen;
        }

        public int getPerLen() {
            return perLen;
        }

        public void setPerLen(int perLen) {
            this.perLen = perLen;
        }

        public int getPerTime() {
            return perTime;
        }

        public void setPerTime(int perTime) {
            this.perTime = perTime;
        }

        public int getOverTime() {
            return overTime;
        }

        public void setOverTime(int overTime) {
            this.overTime = overTime;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One score point. quarter has a setter but no getter.
         */
        public static class DataBean implements Serializable {
            private int len;
            private int quarter;//第几节
            private int homeScore;
            private int awayScore;

            public int getLen() {
                return len;
            }

            public void setLen(int len) {
                this.len = len;
            }

            public void setQuarter(int quarter) {
                this.quarter = quarter;
            }

            public int getHomeScore() {
                return homeScore;
            }

            public void setHomeScore(int homeScore) {
                this.homeScore = homeScore;
            }

            public int getAwayScore() {
                return awayScore;
            }

            public void setAwayScore(int awayScore) {
                this.awayScore = awayScore;
            }
        }
    }

    /**
     * Read-only entry with getters only: title, description, media URL and a thumbnail URL.
     */
    public static class MoveGifDatasBean implements Serializable {
        private String title;
        private String desc;
        private String url;
        private String urlThumbnail;//缩略图

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlThumbnail() {
            return urlThumbnail;
        }
    }

    public static class PlaerDatas implements Serializable {

    }

    /**
     * Per-player box score. Fields are capitalised, but the getters and setters follow the usual
     * bean names, for example getShots for Shots.
     */
    public static class PlayerStatBean implements Serializable {
        private String PlayerId;
        private String Name;
        private int Sort;
        private int Clubnumber;
        /**
         * Time, Foul, Score, PenaltyShootingRate and TimeOut are strings, while most other counts
         * are ints, so callers must not assume a single numeric type.
         */
        private String Time;
        private int Shots;
        private int ShotsAll;
        private int ThreeShots;
        private int ThreeShotsAll;
        private int FreeThrows;
        private int FreeThrowsAll;
        private int ThreePoints;
        private int TwoPoints;
        private int AttackBoard;
        private int DefensiveBoard;
        private int TotalBoards;
        private int Assists;
        private String Foul;
        private int Steals;
        private int Error;
        private int Blocks;
        private int EfficiencyPlusMinus;
        /**
         * Ints used as flags, passed through unchanged. AbsentReason is text that goes with
         * IsEnterTheField.
         */
        private int IsEnterTheField;
        private String AbsentReason;
        private int IsSubstitution;
        private String Score;
        private int PenaltyScore;
        private String PenaltyShootingRate;
        private String TimeOut;

        public String getPlayerId() {
            return PlayerId;
        }

        public void setPlayerId(String PlayerId) {
            this.PlayerId = PlayerId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public int getClubnumber() {
            return Clubnumber;
        }

        public void setClubnumber(int Clubnumber) {
            this.Clubnumber = Clubnumber;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public int getShots() {
            return Shots;
        }

        public void setShots(int Shots) {
            this.Shots = Shots;
        }

        public int getShotsAll() {
            return ShotsAll;
        }

        public void setShotsAll(int ShotsAll) {
            this.ShotsAll = ShotsAll;
        }

        public int getThreeShots() {
            return ThreeShots;
        }

        public void setThreeShots(int ThreeShots) {
            this.ThreeShots = ThreeShots;
        }

        public int getThreeShotsAll() {
            return ThreeShotsAll;
        }

        public void setThreeShotsAll(int ThreeShotsAll) {
            this.ThreeShotsAll = ThreeShotsAll;
        }

        public int getFreeThrows() {
            return FreeThrows;
        }

        public void setFreeThrows(int FreeThrows) {
            this.FreeThrows = FreeThrows;
        }

        public int getFreeThrowsAll() {
            return FreeThrowsAll;
        }

        public void setFreeThrowsAll(int FreeThrowsAll) {
            this.FreeThrowsAll = FreeThrowsAll;
        }

        public int getThreePoints() {
            return ThreePoints;
        }

        public void setThreePoints(int ThreePoints) {
            this.ThreePoints = ThreePoints;
        }

        public int getTwoPoints() {
            return TwoPoints;
        }

        public void setTwoPoints(int TwoPoints) {
            this.TwoPoints = TwoPoints;
        }

        public int getAttackBoard() {
            return AttackBoard;
        }

        public void setAttackBoard(int AttackBoard) {
            this.AttackBoard = AttackBoard;
        }

        public int getDefensiveBoard() {
            return DefensiveBoard;
        }

        public void setDefensiveBoard(int DefensiveBoard) {
            this.DefensiveBoard = DefensiveBoard;
        }

        public int getTotalBoards() {
            return TotalBoards;
        }

        public void setTotalBoards(int TotalBoards) {
            this.TotalBoards = TotalBoards;
        }

        public int getAssists() {
            return Assists;
        }

        public void setAssists(int Assists) {
            this.Assists = Assists;
        }

        public String getFoul() {
            return Foul;
        }

        public void setFoul(String Foul) {
            this.Foul = Foul;
        }

        public int getSteals() {
            return Steals;
        }

        public void setSteals(int Steals) {
            this.Steals = Steals;
        }

        public int getError() {
            return Error;
        }

        public void setError(int Error) {
            this.Error = Error;
        }

        public int getBlocks() {
            return Blocks;
        }

        public void setBlocks(int Blocks) {
            this.Blocks = Blocks;
        }

        public int getEfficiencyPlusMinus() {
            return EfficiencyPlusMinus;
        }

        public void setEfficiencyPlusMinus(int EfficiencyPlusMinus) {
            this.EfficiencyPlusMinus = EfficiencyPlusMinus;
        }

        public int getIsEnterTheField() {
            return IsEnterTheField;
        }

        public void setIsEnterTheField(int IsEnterTheField) {
            this.IsEnterTheField = IsEnterTheField;
        }

        public String getAbsentReason() {
            return AbsentReason;
        }

        public void setAbsentReason(String AbsentReason) {
            this.AbsentReason = AbsentReason;
        }

        public int getIsSubstitution() {
            return IsSubstitution;
        }

        public void setIsSubstitution(int IsSubstitution) {
            this.IsSubstitution = IsSubstitution;
        }

        public String getScore() {
            return Score;
        }

        public void setScore(String Score) {
            this.Score = Score;
        }

        public int getPenaltyScore() {
            return PenaltyScore;
        }

        public void setPenaltyScore(int PenaltyScore) {
            this.PenaltyScore = PenaltyScore;
        }

        public String getPenaltyShootingRate() {
            return PenaltyShootingRate;
        }

        public void setPenaltyShootingRate(String PenaltyShootingRate) {
            this.PenaltyShootingRate = PenaltyShootingRate;
        }

        public String getTimeOut() {
            return TimeOut;
        }

        public void setTimeOut(String TimeOut) {
            this.TimeOut = TimeOut;
        }
    }

    /**
     * Comparison values are doubles here, unlike the string values of TeamTechnologyAnalysisBean.
     * The corner fields are the two exceptions and stay strings.
     */
    public static class TeamTechnologyBean implements Serializable {
        private int type;
        private String technologyName;
        private String companyName;
        private double homeTechnologyDes;
        private double awayTechnologyDes;
        /**
         * Half-time splits for each side, stored apart from the full-match totals. Nothing here
         * checks that they add up.
         */
        private double firstHalfHomeDes;
        private double secondHalfHomeDes;
        private double firstHalfAwayDes;
        private double secondHalfAwayDes;
        private String connerHomeDes;//角球
        private String connerAwayDes;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTechnologyName() {
            return technologyName;
        }

        public void setTechnologyName(String technologyName) {
            this.technologyName = technologyName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public double getHomeTechnologyDes() {
            return homeTechnologyDes;
        }

        public void setHomeTechnologyDes(double homeTechnologyDes) {
            this.homeTechnologyDes = homeTechnologyDes;
        }

        public double getAwayTechnologyDes() {
            return awayTechnologyDes;
        }

        public void setAwayTechnologyDes(double awayTechnologyDes) {
            this.awayTechnologyDes = awayTechnologyDes;
        }

        public double getFirstHalfHomeDes() {
            return firstHalfHomeDes;
        }

        public void setFirstHalfHomeDes(double firstHalfHomeDes) {
            this.firstHalfHomeDes = firstHalfHomeDes;
        }

        public double getSecondHalfHomeDes() {
            return secondHalfHomeDes;
        }

        public void setSecondHalfHomeDes(double secondHalfHomeDes) {
            this.secondHalfHomeDes = secondHalfHomeDes;
        }

        public double getFirstHalfAwayDes() {
            return firstHalfAwayDes;
        }

        public void setFirstHalfAwayDes(double firstHalfAwayDes) {
            this.firstHalfAwayDes = firstHalfAwayDes;
        }

        public double getSecondHalfAwayDes() {
            return secondHalfAwayDes;
        }

        public void setSecondHalfAwayDes(double secondHalfAwayDes) {
            this.secondHalfAwayDes = secondHalfAwayDes;
        }

        public String getConnerHomeDes() {
            return connerHomeDes;
        }

        public void setConnerHomeDes(String connerHomeDes) {
            this.connerHomeDes = connerHomeDes;
        }

        public String getConnerAwayDes() {
            return connerAwayDes;
        }

        public void setConnerAwayDes(String connerAwayDes) {
            this.connerAwayDes = connerAwayDes;
        }
    }

    /**
     * Titled group of comparison rows, each a TeamTechnologyBean.
     */
    public static class SceneControlListBean implements Serializable {
        private String sectionName;
        private String sectionDes;
        private List<TeamTechnologyBean> teamTechnologyAnalysis;

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getSectionDes() {
            return sectionDes;
        }

        public void setSectionDes(String sectionDes) {
            this.sectionDes = sectionDes;
        }

        public List<TeamTechnologyBean> getTeamTechnologyAnalysis() {
            return teamTechnologyAnalysis;
        }

        public void setTeamTechnologyAnalysis(List<TeamTechnologyBean> teamTechnologyAnalysis) {
            this.teamTechnologyAnalysis = teamTechnologyAnalysis;
        }
    }

    /**
     * List of titled groups plus one separate flat list of rows at the top level.
     */
    public static class SceneControlDataBean implements Serializable {
        /**
         * The field and accessor names are spelled scenControlList. A serializer that maps by
         * field name would look for that exact key.
         */
        private List<SceneControlListBean> scenControlList;
        private List<TeamTechnologyBean> teamTechnologyAnalysis;

        public List<SceneControlListBean> getScenControlList() {
            return scenControlList;
        }

        public void setScenControlList(List<SceneControlListBean> scenControlList) {
            this.scenControlList = scenControlList;
        }

        public List<TeamTechnologyBean> getTeamTechnologyAnalysis() {
            return teamTechnologyAnalysis;
        }

        public void setTeamTechnologyAnalysis(List<TeamTechnologyBean> teamTechnologyAnalysis) {
            this.teamTechnologyAnalysis = teamTechnologyAnalysis;
        }
    }

    /**
     * Read-only odds row: name, opening prices and current prices, all as strings.
     */
    public static class MatchOddsDatasBean implements Serializable {
        private String oddsName;
        private String stHome;//初盘主
        private String stFlat;//初盘平
        private String stAway;//初盘客
        private String instHome;//即时主
        private String instFlat;//即时平
        private String instAway;//即时客

        public String getOddsName() {
            return oddsName;
        }

        public String getStHome() {
            return stHome;
        }

        public String getStFlat() {
            return stFlat;
        }

        public String getStAway() {
            return stAway;
        }

        public String getInstHome() {
            return instHome;
        }

        public String getInstFlat() {
            return instFlat;
        }

        public String getInstAway() {
            return instAway;
        }
    }

    //足球球员统计，主客队球员数据
    public static class FbPlayerAnalysisBean implements Serializable {
        /**
         * Home and away player lists use the inner LivePlayerBean type. Either list may be null.
         */
        private List<LivePlayerBean> home;
        private List<LivePlayerBean> away;

        /**
         * 足球没有球员统计时，用主客队的球员数据生成playerAnalysis
         */
        public void replaceFbBean(TeamsFromBothSidesDataBean sidesData, MatchBean matchBean) {
            // Always builds a new list, even when both sides are null. In that case playerAnalysis
            // becomes empty, not null.
            List<LivePlayerBean> list = new ArrayList<>();
            if (home != null) {
                // Home entries go first, then away entries, so an index into the result is only
                // unique within this merged order.
                list.addAll(home);
            }
            if (away != null) {
                list.addAll(away);
            }
            // Replaces sidesData's whole list. Any earlier playerAnalysis is dropped, and
            // sidesData must not be null.
            sidesData.setPlayerAnalysis(list);
        }
    }
}
