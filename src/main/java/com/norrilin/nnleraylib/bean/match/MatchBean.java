/*
 * Models one football (sportType 0) or basketball (sportType 1) match and turns its raw feed
 * fields into the text and styling that list and index rows show. getStatus maps the raw statusAll
 * code to a coarse state (1 in play, 2 not started, 3 finished, 4 abnormal) cached in status, and
 * the formatters and view binders branch on it. storeCache keeps one instance per getKey in a
 * shared map, subscribing new in-play or upcoming matches to socket updates and merging repeats
 * through copyLiveValue. saveJson and getInfoFromJson carry teams and sources through JSON
 * strings, and MatchBeanSort orders lists.
 */
package com.norrilin.nnleraylib.bean.match;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.util.TimeUtils;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.YuYueCallBack;
import com.norrilin.nnleraylib.view.LRTextView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.litepal.LitePal;
import org.litepal.annotation.Column;

/**
 * 赛事bean
 */
public class MatchBean extends LyBaseBean<MatchBean> implements LiveDataBean.LiveListener {

    private String groupName;//分组名称
    private String weekDay;//周几
    private int quarter;//节数
    private String millinsecond;//时间搓
    private String hasPlayedPart;//已进行节
    /**
     * Acts as a fallback id: getMatchId returns it when matchId is empty, and getContentId fills
     * it from getMatchId when it is empty, so either field alone is enough to identify the match.
     */
    private String contentId;
    private List<AuthorsBean> authors;
    private boolean isEnabledQA;
    private ScoreComBean comp;
    /**
     * Every per-sport switch in this class handles only 0 and 1; any other value falls to a
     * default, such as an empty label, false, or a status left unchanged.
     */
    private int sportType;//赛事类型 0足球 1篮球
    private String attetionTime;//关注时间
    /**
     * Used by getKey together with sportType, and by equals and hashCode, so two beans for the
     * same match share one map slot and compare equal.
     */
    private String matchId;
    private String competetionId;
    /**
     * Read through getCompetetionName and getCompetetionShortName, which fall back to compName and
     * compSName; the view binders read competetionShortName directly, without that fallback.
     */
    private String competetionName;//赛事名称，全称，优先
    private String competetionShortName;//赛事简称
    private String compName;//赛事名称，全称
    private String compSName;//赛事简称

    /**
     * Every test in this class compares against ATTENTION only; sendYuyue stores 2 when a
     * reservation is cancelled, so any value other than ATTENTION means not reserved.
     */
    private int isFav;//是否关注 1有
    /**
     * The binders compare it with 2 only, and then show the highlights label with a blue style in
     * place of the time or the finished text.
     */
    private int hasCollection;//集锦 2有
    private int hasRecord;//是否录像
    /**
     * Read through getHasPlayedTime, which falls back to playedTime; the basketball formatters
     * parse the result as whole seconds of play.
     */
    private String hasPlayedTime;//已进行时间
    private String beginTime;//赛事开始时间
    /**
     * beginTS is the string stamp preferred by getBeginTime, getBeginTimeDt and setIndexFootBoll;
     * beginTimeStamp is used when beginTS is empty, and is the only stamp used for sorting, for
     * the no-date clock and for setMatchStatus dates.
     */
    private String beginTS;//赛事时间戳
    private long beginTimeStamp;
    private String matchDate;//赛事日期
    public static final int NOATTENTION = 0, ATTENTION = 1;
    public static final int ACTION_ATTENT = 1, ACTION_CANCEL = 2;
    /**
     * Cached coarse state: 1 in play, 2 not started, 3 finished, 4 abnormal. getStatus rewrites it
     * from statusAll on every call, and footballTime and disPlayBasketOnline can set it to 3;
     * addFootBall and addBasketBall read the field directly, so they see whatever the last of
     * these calls left.
     */
    private int status;//赛事状态
    /**
     * Raw state code from the feed; its meaning depends on sportType. For example 9 is extra time
     * (in play) for football but finished for basketball, and 17 is not started for football but
     * abnormal for basketball.
     */
    private int statusAll;
    private String week;
    private String note;

    /**
     * getHalfSocre returns halfSocre and falls back to half when halfSocre is empty.
     */
    private String half;//半场比分
    private String halfSocre;//半场比分
    /**
     * Excluded from LitePal columns, like away and sources below; these objects are stored through
     * homeJson, awayJson and sourcesJson, which saveJson fills and getInfoFromJson reads back.
     */
    @Column(ignore = true)
    private TeamBean home;
    @Column(ignore = true)
    private TeamBean away;
    @Column(ignore = true)
    private List<SourcesBean> sources;
    /**
     * getCompetetionRound turns a null or empty round into an empty string, so callers can append
     * it without a null check.
     */
    private String competetionRound;//赛事轮次
    private String jc;//竟彩
    private String zuCai;//足彩
    private String beiDan;//北单
    public boolean isTop = false, isBottom = false;
    private boolean isProgram;//是否节目
    public static final String NONE_TIME = "0";
    private String day;
    /**
     * getShareH5Url substitutes a fixed default share address when this is empty;
     * getShareH5UrlOriginal returns the raw value, including null.
     */
    private String shareH5Url;
    /**
     * Passed as the use or position argument of storeCache and copyLiveValue; there only MATCH_USE
     * changes behavior, and only for basketball scores.
     */
    public static final int INDEX_USE = 1, MATCH_USE = 2, SCORE_USE = 3, LIVEDETAIL_USE = 4;//关注使用
    /**
     * copyLiveValue fills each of the three odds fields only while it is still null, so the first
     * non-null odds received stay and later updates never replace them.
     */
    private LiveDetailDataBean.OddsListBean oddsInfo;
    private LiveDetailDataBean.OddsListBean euOddsInfo;
    private LiveDetailDataBean.OddsListBean ballOddsInfo;
    private List<LiveDetailDataBean.ProspectData> prospectList;
    private int isMatch = 1;

    /**
     * copyLiveValue replaces it only while it is empty or "0"; any other value stays fixed.
     */
    private String tipsContCount;//嘉宾专家数量
    private String strResult;
    @Column(ignore = true)
    private int currentIntent = 0;
    /**
     * Millisecond stamp that footballTime counts elapsed minutes from; the second half adds 45 to
     * that count, so it marks the start of the current period. settStartTime only ever raises it.
     */
    private long tStartTime = 0L;
    @Column(ignore = true)
    private long TStartTime = 0L;
    /**
     * copyLiveValue only adopts the incoming value while this is still 0.
     */
    private int hasIntelligence = 0;
    /**
     * Selects the live-type icon in setMatchStatus: 1, 2, 3 and 4 each map to an icon (2 and 4 to
     * the same one), and any other value clears the image.
     */
    private int haveLiveType = 0;
    public int lastStatus = 0;
    /**
     * 赛事比分
     */
    private boolean hasScore = false;//有比分数据
    private boolean hasXjResult = false;//有小结数据
    @Column(ignore = true)
    private int scoreThen = 0;//0未知 1小结 2头条 3今分

    public boolean isHasHomeRed() {
        return hasHomeRed;
    }

    public void setHasHomeRed(boolean hasHomeRed) {
        this.hasHomeRed = hasHomeRed;
    }

    public boolean isHasHomeYellow() {
        return hasHomeYellow;
    }

    public void setHasHomeYellow(boolean hasHomeYellow) {
        this.hasHomeYellow = hasHomeYellow;
    }

    public boolean isHasAwayRed() {
        return hasAwayRed;
    }

    public void setHasAwayRed(boolean hasAwayRed) {
        this.hasAwayRed = hasAwayRed;
    }

    public boolean isHasAwayYellow() {
        return hasAwayYellow;
    }

    public void setHasAwayYellow(boolean hasAwayYellow) {
        this.hasAwayYellow = hasAwayYellow;
    }

    /**
     * 足球红黄数据
     *
     */
    private boolean hasHomeRed = false, hasHomeYellow = false, hasAwayRed = false, hasAwayYellow = false;//有红牌数据

    /**
     * Clears all four card flags, so isHasRed, isHasYellow and isHasRedYellow report false until a
     * flag is set again.
     */
    public void resetCardFlag() {
        hasHomeRed = false;
        hasHomeYellow = false;
        hasAwayRed = false;
        hasAwayYellow = false;
    }

    /**
     * True when either side has its red flag set; isHasRedYellow combines this with isHasYellow.
     */
    public boolean isHasRed() {
        return hasHomeRed || hasAwayRed;
    }

    public boolean isHasYellow() {
        return hasHomeYellow || hasAwayYellow;
    }

    public boolean isHasRedYellow() {
        return isHasRed() || isHasYellow();
    }

    public int getQuarter() {
        return quarter;
    }

    public void setQuarter(int quarter) {
        this.quarter = quarter;
    }

    public boolean isProgram() {
        return isProgram;
    }

    public void setProgram(boolean program) {
        isProgram = program;
    }

    public String getTipsContCount() {
        return tipsContCount;
    }

    public void setTipsContCount(String tipsContCount) {
        this.tipsContCount = tipsContCount;
    }

    public String getJc() {
        return jc;
    }

    public void setJc(String jc) {
        this.jc = jc;
    }

    public String getBeiDan() {
        return beiDan;
    }

    public void setBeiDan(String beiDan) {
        this.beiDan = beiDan;
    }

    public String getZuCai() {
        return zuCai;
    }

    public void setZuCai(String zuCai) {
        this.zuCai = zuCai;
    }

    public int getScoreThen() {
        return scoreThen;
    }

    public void setScoreThen(int scoreThen) {
        this.scoreThen = scoreThen;
    }

    public boolean isHasXjResult() {
        return hasXjResult;
    }

    public void setHasXjResult(boolean hasXjResult) {
        this.hasXjResult = hasXjResult;
    }

    public boolean isHasScore() {
        return hasScore;
    }

    public void setHasScore(boolean hasScore) {
        this.hasScore = hasScore;
    }

    public int getIsMatch() {
        return isMatch;
    }

    public void setIsMatch(int isMatch) {
        this.isMatch = isMatch;
    }

    /**
     * Merges a fresh copy of the same match into this cached instance; storeCache calls it on the
     * existing map entry. Status code, half score, played time, begin stamp, follow flag and note
     * are overwritten; the start time is only raised; scores follow the per-sport rule below;
     * colour, expert count, intelligence flag, ranks and odds only fill gaps.
     */
    public void copyLiveValue(MatchBean newMatch, int position) {
        setStatusAll(newMatch.getStatusAll());
        // A missing team object is created first, so the score assignments below always have a
        // target.
        if (getHome() == null) {
            setHome(new TeamBean());
        }

        if (newMatch.getHome() != null) {
            // Non-basketball sports always take the plain score. Basketball takes the plain score
            // unless position is MATCH_USE; then it takes the first entry of getBtbScore and the
            // whole list, and keeps the old score when that list is null or empty.
            if (sportType != 1) {
                getHome().setScore(newMatch.getHome().getScore());
            } else if (position != MATCH_USE) {
                getHome().setScore(newMatch.getHome().getScore());
            } else if (sportType == 1 && newMatch.getHome().getBtbScore() != null && newMatch.getHome().getBtbScore().size() > 0) {
                getHome().setScore(newMatch.getHome().getBtbScore().get(0));
                getHome().setBtbScore(newMatch.getHome().getBtbScore());
            }
        }

        if (getAway() == null) {
            setAway(new TeamBean());
        }
        // Same three-way score rule as for the home team.
        if (newMatch.getAway() != null) {
            if (sportType != 1) {
                getAway().setScore(newMatch.getAway().getScore());
            } else if (position != MATCH_USE) {
                getAway().setScore(newMatch.getAway().getScore());
            } else if (sportType == 1 && newMatch.getAway().getBtbScore() != null && newMatch.getAway().getBtbScore().size() > 0) {
                getAway().setScore(newMatch.getAway().getBtbScore().get(0));
                getAway().setBtbScore(newMatch.getAway().getBtbScore());
            }
        }


        // These are copied without checks, so a null half score or note in the update replaces the
        // cached one.
        setHalfSocre(newMatch.getHalfSocre());
        setHasPlayedTime(newMatch.getHasPlayedTime());
        // settStartTime ignores the incoming time unless it is later than the one already held.
        settStartTime(newMatch.gettStartTime());
        setBeginTimeStamp(newMatch.getBeginTimeStamp());
        setIsFav(newMatch.getIsFav());
        setNote(newMatch.getNote());
        // The competition colour is taken only when none is set yet, so an existing colour is
        // never replaced.
        if (TextUtils.isEmpty(competitionColor) && !TextUtils.isEmpty(newMatch.competitionColor)) {
            setColor(newMatch.competitionColor);
        }
        // Example: cached "0" and incoming "3" becomes "3"; cached "2" stays "2" whatever arrives.
        if (TextUtils.isEmpty(tipsContCount) || "0".equals(tipsContCount)) {
            tipsContCount = newMatch.tipsContCount;
        }
        if (hasIntelligence == 0) {
            hasIntelligence = newMatch.hasIntelligence;
        }
        // A rank is filled only when the cached one is empty and the incoming one is not; a rank
        // already present is never overwritten.
        if (home != null && newMatch.home != null && TextUtils.isEmpty(home.getRank())) {
            if (!TextUtils.isEmpty(newMatch.home.getRank())) {
                home.setRank(newMatch.home.getRank());
            }
        }
        if (away != null && newMatch.away != null && TextUtils.isEmpty(away.getRank())) {
            if (!TextUtils.isEmpty(newMatch.away.getRank())) {
                away.setRank(newMatch.away.getRank());
            }
        }

        // The incoming odds object itself is stored, so both beans then refer to the same
        // instance.
        if (oddsInfo == null) {
            if (newMatch.oddsInfo != null) {
                oddsInfo = newMatch.oddsInfo;
            }
        }
        if (euOddsInfo == null) {
            if (newMatch.euOddsInfo != null) {
                euOddsInfo = newMatch.euOddsInfo;
            }
        }
        if (ballOddsInfo == null) {
            if (newMatch.ballOddsInfo != null) {
                ballOddsInfo = newMatch.ballOddsInfo;
            }
        }

    }

    /**
     * Calls the superclass clone and adds no copying of its own, so this method does not duplicate
     * the team objects or lists.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }


    public boolean isEnabledQA() {
        return isEnabledQA;
    }

    public boolean isMoreLive() {
        return moreLive;
    }

    public void setMoreLive(boolean moreLive) {
        this.moreLive = moreLive;
    }

    public ScoreComBean getComp() {
        return comp;
    }

    public int getHasIntelligence() {
        return hasIntelligence;
    }

    public void setHasIntelligence(int hasIntelligence) {
        this.hasIntelligence = hasIntelligence;
    }

    public void setComp(ScoreComBean comp) {
        this.comp = comp;
    }

    public List<LiveDetailDataBean.ProspectData> getProspectList() {
        return prospectList;
    }

    public void setProspectList(List<LiveDetailDataBean.ProspectData> prospectList) {
        this.prospectList = prospectList;
    }

    /**
     * The key is getMatchId() plus sport type, such as "123,0", so football and basketball matches with
     * the same id stay distinct.
     */
    public String getKey() {
        return getMatchId() + "," + getSportType();
    }

    /**
     * Stores the same string getKey computes into the key field; getKey recomputes each time and
     * does not read this field.
     */
    public void setKey() {
        this.key = getMatchId() + "," + sportType;
    }

    /**
     * Returns a fixed default share address when none is set, so callers get a non-empty value.
     */
    public String getShareH5Url() {
        if (TextUtils.isEmpty(shareH5Url)) {
            return "https://share.sports.example/";
        }
        return shareH5Url;
    }

    public String getShareH5UrlOriginal() {
        return shareH5Url;
    }

    public LiveDetailDataBean.OddsListBean getOddsInfo() {
        return oddsInfo;
    }

    public void setOddsInfo(LiveDetailDataBean.OddsListBean oddsInfo) {
        this.oddsInfo = oddsInfo;
    }

    public LiveDetailDataBean.OddsListBean getEuOddsInfo() {
        return euOddsInfo;
    }

    public void setEuOddsInfo(LiveDetailDataBean.OddsListBean euOddsInfo) {
        this.euOddsInfo = euOddsInfo;
    }

    public LiveDetailDataBean.OddsListBean getBallOddsInfo() {
        return ballOddsInfo;
    }

    public void setBallOddsInfo(LiveDetailDataBean.OddsListBean ballOddsInfo) {
        this.ballOddsInfo = ballOddsInfo;
    }

    public void setShareH5Url(String shareH5Url) {
        this.shareH5Url = shareH5Url;
    }

    public long gettStartTime() {
        return tStartTime;
    }

    /**
     * Only moves forward: a value replaces the stored one only when it is larger. Example: stored
     * 1000 and new 900 leaves 1000, and passing 0 never resets it.
     */
    public void settStartTime(long tStartTime) {

        if (this.tStartTime < tStartTime) {
            this.tStartTime = tStartTime;
        }
    }

    public int getStatusAll() {
        return statusAll;
    }

    public void setStatusAll(int statusAll) {
        this.statusAll = statusAll;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getHalfSocre() {
        if (TextUtils.isEmpty(halfSocre)) {
            return half;
        }
        return halfSocre;
    }

    public void setHalfSocre(String halfSocre) {
        this.halfSocre = halfSocre;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public long getBeginTimeStamp() {
        return beginTimeStamp;
    }

    public String getBeginTS() {
        return beginTS;
    }

    public void setBeginTS(String beginTS) {
        this.beginTS = beginTS;
    }

    public void setBeginTimeStamp(long beginTimeStamp) {
        this.beginTimeStamp = beginTimeStamp;
    }

    public boolean isNeedUpLoad() {
        return isNeedUpLoad;
    }

    public void setNeedUpLoad(boolean needUpLoad) {
        isNeedUpLoad = needUpLoad;
    }

    /**
     * 是否上传服务器，替换指数界面关注列表
     */
    private boolean isNeedUpLoad = false;

    /**
     * Maps statusAll through the given sport's code table and stores the result in status as a
     * side effect. Basketball: 0 not started, 1 to 8 and 10 in play, 9 and 11 finished. Football:
     * 0 and 17 not started; 1, 2, 3, 7, 8, 9, 11 and 16 in play; 4 and 10 finished. Other codes
     * give 4, and an unknown sport returns status unchanged. MatchBeanSort passes its own sport
     * here.
     */
    public int getStatus(int sportType) {
        switch (sportType) {
            case 1:
                switch (statusAll) {
                    case 0://未开赛
                        status = 2;
                        break;
                    case 1://第一节
                    case 2://第一节 完
                    case 3://第二节
                    case 4://第二节 完
                    case 5://第三节
                    case 6://第三节 完
                    case 7://第四节
                    case 8://第四节 完
                    case 10://+ 加时赛
                        status = 1;
                        break;
                    case 9://完场
                    case 11://完场
                        status = 3;
                        break;
                    // Basketball codes 12 and up land here as abnormal; basketExceptionDispaly
                    // holds their labels.
                    default:
                        status = 4;
                        break;
                }
                break;
            case 0:
                switch (statusAll) {
                    case 0://未开赛
                        status = 2;
                        break;
                    case 1://上半场
                    case 2://中场
                    case 3://下半场
                    case 7://加时
                    case 8://加时
                    case 9://加时
                    case 11://点球大战
                    case 16://金球时间

                        status = 1;
                        break;
                    case 4://完场
                    case 10://完场
                        status = 3;
                        break;
                    // Football code 17 is grouped with not started rather than with the abnormal
                    // codes.
                    case 17:
                        status = 2;
                        break;
                    default:
                        status = 4;
                        break;
                }
                break;
        }

        return status;
    }

    /**
     * 赛事状态 1进行中 2未开赛 3完场 4异常
     */
    public int getStatus() {
        return getStatus(sportType);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getHomeJson() {
        return homeJson;
    }

    /**
     * Serializes the home team with fastjson; a null home leaves the previous homeJson in place
     * rather than clearing it.
     */
    public void setHomeJson() {
        if (home != null) {
            homeJson = JSON.toJSONString(home);
        }
    }

    public String getAwayJson() {
        return awayJson;
    }

    /**
     * As with setHomeJson, a null away keeps the old string.
     */
    public void setAwayJson() {
        if (away != null) {
            awayJson = JSON.toJSONString(away);
        }

    }

    public String getSourcesJson() {
        return sourcesJson;
    }

    /**
     * A null sources list keeps the old sourcesJson.
     */
    public void setSourcesJson() {
        if (sources != null) {
            sourcesJson = JSON.toJSONString(sources);
        }
    }

    public int getHaveLiveType() {
        return haveLiveType;
    }

    public void setHaveLiveType(int haveLiveType) {
        this.haveLiveType = haveLiveType;
    }

    /**
     * Falls back to contentId, so getKey, equality by key and socket subscriptions still work for
     * items that only carry a contentId.
     */
    public String getMatchId() {
        if (TextUtils.isEmpty(matchId)) {
            return contentId;
        }
        return matchId;
    }

    public long getTStartTime() {
        return TStartTime;
    }

    public void setTStartTime(long TStartTime) {
        this.TStartTime = TStartTime;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getCompetetionRound() {
        if (!TextUtils.isEmpty(competetionRound)) return competetionRound;
        return "";
    }

    public void setCompetetionRound(String competetionRound) {
        this.competetionRound = competetionRound;
    }

    /**
     * When contentId is empty it is set from getMatchId and kept, so later calls return the stored
     * value without recomputing.
     */
    public String getContentId() {
        if (TextUtils.isEmpty(contentId)) {
            contentId = "" + getMatchId();
        }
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

    /**
     * Fallback chain: competetionName, then compName, then getCompetetionShortName, which itself
     * tries competetionShortName and then compSName.
     */
    public String getCompetetionName() {
        if (TextUtils.isEmpty(competetionName)) {
            if (TextUtils.isEmpty(compName)) {
                return getCompetetionShortName();
            }
            return compName;
        }
        return competetionName;
    }

    public void setCompetetionName(String competetionName) {
        this.competetionName = competetionName;
    }

    public String getCompetetionShortName() {
        if (TextUtils.isEmpty(competetionShortName)) {
            return compSName;
        }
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

    /**
     * Prefers hasPlayedTime, falls back to playedTime, and turns null or empty into "0", so
     * callers never receive null. Example: hasPlayedTime null and playedTime "" gives "0".
     */
    public String getHasPlayedTime() {
        String time = "0";
        if (TextUtils.isEmpty(hasPlayedTime)) {
            time = playedTime;
        } else {
            time = hasPlayedTime;
        }
        if ("0".equals(time) || TextUtils.isEmpty(time)) {
            time = "0";
        }
        return time;
    }

    /**
     * Read only as the fallback in getHasPlayedTime; this class has no setter for it.
     */
    private String playedTime;

    /**
     * 足球时间展示
     *
     * @param type 0 分值 1 状态+分值 其他 仅状态
     * @return
     */
    public String footballTime(int type) {
        // Builds a football state or minute label from statusAll and the time since tStartTime.
        StringBuilder stringBuilder = new StringBuilder();
        // Milliseconds since the period started, measured against the shared network clock in
        // LyBaseBean.currentNetTime rather than the device clock.
        long disTime = LyBaseBean.currentNetTime - tStartTime;
        // startClock is only tested for emptiness: when the start stamp yields no text, even types
        // 0 and 1 fall back to the state-name labels.
        String startClock = TimeUtils.getTimeByStampSafe("mm:ss", tStartTime);
        // State-name path: taken for any type other than 0 or 1, or when no start clock is
        // available.
        if (!(type == 0||type == 1) || TextUtils.isEmpty(startClock)) {
            switch (statusAll) {
                case 1:
                    stringBuilder.append("上半场");
                    break;
                case 2:
                    stringBuilder.append("中场");
                    break;
                case 3:
                    stringBuilder.append("下半场");
                    break;
                case 7:
                case 8:
                case 9:
                    stringBuilder.append("加时赛");
                    break;
                case 10:
                    stringBuilder.append("完场");
                    // Setting status here means a display call can change the cached state that
                    // addFootBall and addBasketBall later read.
                    status = 3;//完场
                    break;
                case 11:
                    stringBuilder.append("点球大战");
                    break;
                case 16:
                    stringBuilder.append("金球");
                    break;
                default:
                    stringBuilder.append("");
                    break;

            }
        } else {
            // Type 1 prefixes the period name to the minute; type 0 prints the minute alone.
            boolean addBlank = type == 1;
            // Whole minutes, truncated: 150000 ms gives 150 seconds and then 2 minutes.
            long playTime = (disTime / 1000) / 60;
            switch (statusAll) {
                case 1:
                    if (addBlank)
                        stringBuilder.append("上半场 ");
                    // First half: above 45 prints "45+", 1 to 45 print as is, and 0 or less prints
                    // "1". Example: 2760000 ms is 46 minutes, so "45+".
                    if (playTime > 45)
                        stringBuilder.append("45" + "+");
                    else if (playTime > 0) {
                        stringBuilder.append(playTime);
                    } else {
                        stringBuilder.append("1");
                    }
                    break;
                case 2:
                    stringBuilder.append("中场");
                    break;
                case 3:
                    if (addBlank)
                        stringBuilder.append("下半场 ");
                    // Second half counts on from 45, so 10 minutes into the period prints 55;
                    // totals over 90 print "90+", and 0 minutes or less prints "46".
                    playTime = 45 + playTime;
                    if (playTime >= 105) {
                        stringBuilder.append("46");
                    } else if (playTime > 90)
                        stringBuilder.append("90+");
                    else if (playTime > 45) {
                        stringBuilder.append(playTime);
                    } else {
                        stringBuilder.append("46");
                    }
                    break;
                case 7:
                    stringBuilder.append("加时");
                    break;
                case 8:
                    // Shows 91 up to 90 minutes, the value itself from 91 to 105, and "105+"
                    // beyond; unlike the second half, no offset is added to playTime here.
                    if (addBlank)
                        stringBuilder.append("加时赛 ");
                    if (playTime > 105) {
                        stringBuilder.append("105+");
                    } else if (playTime > 90) {
                        stringBuilder.append(playTime);
                    } else {
                        stringBuilder.append("91");
                    }

                    break;
                case 9:
                    if (addBlank)
                        stringBuilder.append("加时赛 ");
                    // Second extra period: "106" up to 105 minutes, the value itself from 106 to
                    // 120, then "120+".
                    if (playTime > 105 && playTime <= 120) {
                        stringBuilder.append(playTime);
                    } else if (playTime > 120) {
                        stringBuilder.append("120+");
                    } else {
                        stringBuilder.append("106");
                    }
                    break;
                case 10:
                    stringBuilder.append("完场");
                    status = 3;//完场
                    break;
                // Penalties get a one-character label in minute mode and the full name in state
                // mode.
                case 11:
                    stringBuilder.append("点");
                    break;
                case 16:
                    stringBuilder.append("金球");
                    break;
                default:
                    stringBuilder.append("");
                    break;
            }
        }
        return stringBuilder.toString();
    }


    /**
     * Formats played seconds as " mm:ss" with a leading space, so it can follow a period name.
     * Example: 754 seconds gives minutes 12 and seconds 34, so " 12:34"; 45 seconds gives "
     * 00:45". Zero, negative or unparsable values give an empty string, since the parse failure is
     * caught and the empty default returned.
     */
    public String basketTime() {
        if (TextUtils.isEmpty(getHasPlayedTime())) return "";
        String time = "";
        try {
            int playedSeconds = Integer.parseInt(getHasPlayedTime());
            if (playedSeconds <= 0) {
                return "";
            }

            String second = "" + playedSeconds % 60;
            if (playedSeconds > 60) {
                String miniute = "" + playedSeconds / 60;
                time = " " + (miniute.length() < 2 ? "0" + miniute : miniute) + ":" +
                        (second.length() < 2 ? "0" + second : second);
            } else {
                time = " 00:" + (second.length() < 2 ? "0" + second : second);
            }
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * Dispatches on sportType: basketball goes to disPlayBasketOnline and football to footballTime
     * with the same type; any other sport gets an empty string.
     */
    public String playTime(int type) {
        switch (sportType) {
            case 1:
                return disPlayBasketOnline(type);
            case 0://足球
                return footballTime(type);
        }
        return "";
    }

    /**
     * 0 (13:17) 1 第一节 13:17 其他 第一节
     */
    public String disPlayBasketOnline(int type) {
        StringBuilder stringBuilder = new StringBuilder();
        switch (type) {
            // Type 0 returns only the clock, whatever the period.
            case 0:
                stringBuilder.append(basketTime());
                break;
            default:
                // Break codes 2, 4, 6 and 8 show the period name with 完 and no clock; codes
                // without a case here, such as 0, 9 and 12 and up, produce an empty string.
                switch (statusAll) {
                    case 1:
                        if (type == 1) {
                            stringBuilder.append("第一节" + basketTime());
                        } else {
                            stringBuilder.append("第一节");
                        }
                        break;
                    case 2:
                        stringBuilder.append("第一节 完");
                        break;
                    case 3:
                        if (type == 1) {
                            stringBuilder.append("第二节" + basketTime());
                        } else {
                            stringBuilder.append("第二节");
                        }
                        break;
                    case 4:
                        stringBuilder.append("第二节 完");
                        break;
                    case 5:
                        if (type == 1) {
                            stringBuilder.append("第三节" + basketTime());
                        } else {
                            stringBuilder.append("第三节");
                        }
                        break;
                    case 6:
                        stringBuilder.append("第三节 完");
                        break;
                    case 7:
                        if (type == 1) {
                            stringBuilder.append("第四节" + basketTime());
                        } else {
                            stringBuilder.append("第四节");
                        }
                        break;
                    case 8:
                        stringBuilder.append("第四节 完");
                        break;
                    case 10:
                        if (type == 1) {
                            stringBuilder.append("加时赛" + basketTime());
                        } else {
                            stringBuilder.append("加时赛");
                        }
                        break;
                    case 11:
                        stringBuilder.append("加时赛 完");
                        // Only code 11 writes status in this method.
                        status = 3;//完场
                        break;
                }
                break;
        }
        return stringBuilder.toString();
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

    /**
     * Caches the formatted text in beginTime: for types other than 3 a non-empty beginTime is
     * returned as is, so the first type used to format it sticks. Type 3 always reformats and
     * overwrites the cache with its own result. Returns "-" only when no stamp is available.
     */
    public String getBeginTime(int type) {
        if (!TextUtils.isEmpty(beginTime) && type != 3) {
            return beginTime;
        }
        if (!TextUtils.isEmpty(beginTS)) {
            beginTime = getShowTime(beginTS, type);
        } else if (!TextUtils.isEmpty(beginTimeStamp + "")) {
            beginTime = getShowTime(beginTimeStamp + "", type);
        } else {
            return "-";
        }
        return beginTime;
    }

    /**
     * Written only by setKey; getKey builds the key afresh and does not read this field.
     */
    private String key;

    /**
     * Like getBeginTime but always reformats for the given type, and also overwrites the cached
     * beginTime.
     */
    public String getBeginTimeDt(int type) {
        if (!TextUtils.isEmpty(beginTS)) {
            beginTime = getShowTime(beginTS, type);
        } else if (!TextUtils.isEmpty(beginTimeStamp + "")) {
            beginTime = getShowTime(beginTimeStamp + "", type);
        } else {
            return "-";
        }
        return beginTime;
    }

    /**
     * Type 4 always gives month-day hour:minute. Otherwise a stamp on yesterday, today or tomorrow
     * gets 昨, 今 or 明 plus hour:minute; other days give month-day, except type 3, which gives
     * hour:minute alone. Example: a stamp for tomorrow evening with type 1 gives 明 followed by the
     * time.
     */
    private String getShowTime(String timeStamp, int showType) {
        if (showType == 4) {
            return IndexShowTime("MM-dd HH:mm", timeStamp);
        } else if (isToday(timeStamp, -1)) { //昨天的日期
            return "昨 " + IndexShowTime("HH:mm", timeStamp);
        } else if (isToday(timeStamp, 0)) {//当天的日期
            return "今 " + IndexShowTime("HH:mm", timeStamp);
        } else if (isToday(timeStamp, 1)) {
            return "明 " + IndexShowTime("HH:mm", timeStamp);
        } else if (showType == 1 || showType == 2) {
            return IndexShowTime("MM-dd", timeStamp);
        } else if (showType == 3) {
            return IndexShowTime("HH:mm", timeStamp);
        } else if (showType == 4) {
            return IndexShowTime("MM-dd HH:mm", timeStamp);
        }
        return IndexShowTime("MM-dd", timeStamp);

    }

    /**
     * Today and tomorrow become words and any other day becomes month-day; yesterday is not
     * singled out here, unlike getShowTime.
     */
    private String getIndexMatchDate(String timeStamp) {
        if (isToday(timeStamp, 0)) {
            return "今天";
        } else if (isToday(timeStamp, 1)) {
            return "明天";
        } else {
            return IndexShowTime("MM-dd", timeStamp);
        }
    }

    private String getIndexMatchTime(String timeStamp) {
        return IndexShowTime("HH:mm", timeStamp);
    }

    /**
     * Parses the string as epoch milliseconds and formats it with SimpleDateFormat in the device's
     * default time zone. A string that does not parse as a long returns an empty string.
     */
    private String IndexShowTime(String formatStr, String time) {
        try {
            int millisDigits = 13;
            int timeLen = 13 - time.length();
            if (timeLen > 0) {
                beginTS = time.substring(0, millisDigits);
            } else if (timeLen < 0) {
                for (int i = 0; i < Math.abs(timeLen); i++) {
                    beginTS = time + "0";
                }
            }
            Date d = new Date(Long.parseLong(time));
            Calendar calendar = Calendar.getInstance();
            TimeZone mTZ = TimeZone.getTimeZone("GMT");
            calendar.setTimeZone(mTZ);
            calendar.setTime(d);
            SimpleDateFormat format = new SimpleDateFormat(formatStr);
            return format.format(d);
        } catch (Exception e) {

        }
        return "";

    }

    /**
     * 判断时间戳是否为今天偏移type天的日期
     */
    private boolean isToday(String timeStamp, int type) {
        try {
            // A non-numeric stamp throws, is caught, and counts as not matching.
            long time = Long.parseLong(timeStamp);
            Calendar thatDay = Calendar.getInstance();
            // Truncates now to local midnight, shifts by type days (-1 yesterday, 1 tomorrow),
            // truncates the stamp the same way and compares the two midnights. Example: type 1
            // with a stamp at 20:00 tomorrow gives equal midnights, so true.
            clearCalendar(thatDay, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
            thatDay.add(Calendar.DATE, type);
            long day = thatDay.getTimeInMillis();
            thatDay.setTimeInMillis(time);
            clearCalendar(thatDay, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
            return day == thatDay.getTimeInMillis();

        } catch (Exception e) {

        }

        return false;
    }

    private boolean moreLive = false;

    /**
     * Sets each listed Calendar field to 0; isToday passes hour, minute, second and millisecond to
     * reach local midnight.
     */
    private static void clearCalendar(Calendar calendar, int... fields) {
        for (int f : fields)
            calendar.set(f, 0);
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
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

    public List<SourcesBean> getSources() {
        return sources;
    }

    public void setSources(List<SourcesBean> sources) {
        this.sources = sources;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getMillinsecond() {
        return millinsecond;
    }

    public void setMillinsecond(String millinsecond) {
        this.millinsecond = millinsecond;
    }

    /**
     * 判断两个实体类是否相等的依据：sportType相同且matchId不为空并相同
     *
     * @param o
     * @return
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MatchBean matchBean = (MatchBean) o;
        return sportType == matchBean.sportType &&
                !TextUtils.isEmpty(matchId) && matchId.equals(matchBean.matchId);
    }

    @Override
    public int hashCode() {
        // The hash covers the same fields as equals: the sport and the matchId.
        return Objects.hash(sportType, matchId);
    }

    /**
     * Puts this match into the shared map under getKey or, when an entry already exists, merges
     * this object's live values into that entry and leaves the map unchanged. The sport step runs
     * first, while the map still lacks the key, so a match is subscribed to live updates only on
     * its first insert.
     */
    @Override
    public void storeCache(ConcurrentHashMap<String, MatchBean> concurrentHashMapTemp, int use) {
        switch (sportType) {
            case 0:
                addFootBall(concurrentHashMapTemp);
                break;
            case 1:
                addBasketBall(concurrentHashMapTemp);
                break;
        }
        // The cached instance absorbs this one via copyLiveValue with use as the position, so
        // references already held to the cached object see the new values.
        if (concurrentHashMapTemp.get(getKey()) == null) {
            concurrentHashMapTemp.put(getKey(), this);
        } else {
            MatchBean matchBean = concurrentHashMapTemp.get(getKey());
            matchBean.copyLiveValue(this, use);
        }
    }


    /**
     * Reads the cached status field, not getStatus, so status must already be current. An in-play
     * or not-started match that is not yet in the map is sent as a one-element id list to
     * sendWebSocketBasketSoccerLive.
     */
    private void addBasketBall(ConcurrentHashMap<String, MatchBean> basketMatchMapTemp) {
        if (status == 1 || status == 2) {//进行中或未开赛的比赛
            if (basketMatchMapTemp.get(getKey()) == null) {//如果赛事还没有加入缓存则加入socket直播队列
                List<String> item = new ArrayList<>();
                item.add(getMatchId());
                PushUtils.I().sendWebSocketBasketSoccerLive(item);
            }
        }
    }

    /**
     * Football counterpart of addBasketBall, with the same status and not-yet-cached rule, sending
     * the id to sendWebSocketSoccerLive.
     */
    private void addFootBall(ConcurrentHashMap<String, MatchBean> footMatchMapTemp) {
        List<String> item = new ArrayList<>();
        if (status == 1 || status == 2) {//进行中或未开赛的比赛
            if (footMatchMapTemp.get(getKey()) == null) {//如果赛事还没有加入缓存则加入socket直播队列
                item.add(getMatchId());
                PushUtils.I().sendWebSocketSoccerLive(item);
            }
        }
    }

    /**
     * 足球异常状态赛事显示
     */
    public String footballExceptionDispaly() {
        StringBuilder footballDispalySb = new StringBuilder();
        switch (statusAll) {
            // Code 4, which getStatus counts as finished, yields an empty string rather than the
            // unknown label.
            case 4:
                break;
            case 5:
                footballDispalySb.append("中断");
                break;
            case 6:
                footballDispalySb.append("取消");
                break;
            case 13:
                footballDispalySb.append("延期");
                break;
            case 14:
                footballDispalySb.append("腰斩");
                break;
            case 15:
                footballDispalySb.append("待定");
                break;
            case 18:
                footballDispalySb.append("比赛异常");
                break;
            case 19:
                footballDispalySb.append("比赛删除");
                break;
            // Any code without a label, including the in-play and not-started codes, gets the
            // unknown-exception text, so the result is only meaningful for abnormal codes.
            default:
                footballDispalySb.append("未知异常");
                break;
        }
        return footballDispalySb.toString();
    }

    /**
     * 篮球异常状态赛事显示。
     */
    public String basketExceptionDispaly() {
        StringBuilder basketDispalySb = new StringBuilder();
        switch (statusAll) {
            case 12:
                basketDispalySb.append("中断");
                break;
            case 13:
                basketDispalySb.append("取消");
                break;
            case 14:
                basketDispalySb.append("延期");
                break;
            case 15:
                basketDispalySb.append("腰斩");
                break;
            case 16:
                basketDispalySb.append("待定");
                break;
            case 17:
                basketDispalySb.append("比赛异常");
                break;
            default:
                basketDispalySb.append("未知异常");
                break;
        }
        return basketDispalySb.toString();
    }

    /**
     * 动态赛事状态显示
     */
    public String exceptionDispaly() {
        switch (sportType) {
            case 0:
                return footballExceptionDispaly();
            case 1:
                return basketExceptionDispaly();
            default:
                return "";
        }
    }

    /**
     * Dispatches to the per-sport check of whether an abnormal match should show its start time
     * instead of a score; unknown sports get false.
     */
    public boolean noBeginDispaly() {
        switch (sportType) {
            case 0:
                return footballNoBeginExceptionDispaly();
            case 1:
                return basketNoBeginExceptionDispaly();
            default:
                return false;
        }
    }

    /**
     * 显示赛事时间且不显示比分，否则显示 - VS -
     * 6取消 13延期 15待定
     */
    public boolean footballNoBeginExceptionDispaly() {
        return statusAll == 6 || statusAll == 13 ||  statusAll == 15 ;
    }

    /**
     * 显示赛事时间且不显示比分，否则显示 - VS -
     * 13取消 14延期 16待定
     */
    public boolean basketNoBeginExceptionDispaly() {
        return statusAll == 13 || statusAll == 14 || statusAll == 16;
    }


    /**
     * Caches hour:minute of beginTimeStamp in beginTimeNoDate. When formatting gives empty text it
     * returns beginTime without caching, so a later call tries again.
     */
    public String getBeginTimeNoDate() {
        if (TextUtils.isEmpty(beginTimeNoDate)) {
            String hourTime = "";
            hourTime = TimeUtils.getTimeByStampSafe("HH:mm", beginTimeStamp);
            if (TextUtils.isEmpty(hourTime)) {
                return beginTime;
            }
            beginTimeNoDate = hourTime;
        }
        return beginTimeNoDate;
    }

    /**
     * Starts empty so the first getBeginTimeNoDate call computes it.
     */
    private String beginTimeNoDate = "";

    /**
     * Binds one list row. Every widget is reset first (colours, dashes, hidden winner icons, empty
     * texts), so a view previously bound to another match shows nothing stale; then the live icon
     * comes from haveLiveType and the branch for getStatus fills the rest. Returns without
     * touching any view when either team is missing.
     */
    public void setMatchStatus(LRTextView matchHscore, LRTextView matchAscore, ImageView liveTypeIcon,
                               LRTextView matchPlayTime, LRTextView matchDate, LRTextView matchTime, View matchIconH,
                               View matchIconA) {
        if (home == null || away == null) {
            return;
        }
        matchHscore.setTextColor(ContextCompat.getColor(matchHscore.getContext(), R.color.color_111111));//字体颜色统一
        matchAscore.setTextColor(ContextCompat.getColor(matchHscore.getContext(), R.color.color_111111));//字体颜色统一
        matchTime.setTextColor(ContextCompat.getColor(matchTime.getContext(), R.color.color_111111));
        matchHscore.setText("-");
        matchAscore.setText("-");
        matchIconH.setVisibility(View.GONE);
        matchIconA.setVisibility(View.GONE);
        matchPlayTime.setText("");
        matchDate.setText("");
        matchTime.setText("");
        matchDate.setVisibility(View.VISIBLE);
        matchTime.setVisibility(View.VISIBLE);
        // Pre-match icon set; the in-play branch below replaces it with a different set for the
        // same type values.
        int type = haveLiveType;
        switch (type) {
            case 1://图文直播
                liveTypeIcon.setImageResource(R.drawable.icon_imglive);
                break;
            case 2//右侧视频
                :
                liveTypeIcon.setImageResource(R.drawable.icon_video);
                break;
            case 3://动画直播
                liveTypeIcon.setImageResource(R.drawable.icon_animlive);
                break;
            case 4//上面视频
                :
                liveTypeIcon.setImageResource(R.drawable.icon_video);
                break;
            default:
                liveTypeIcon.setImageDrawable(null);
        }
        // Calling getStatus here also refreshes the status field that storeCache relies on.
        int status = getStatus();
        switch (status) {
            case 2://未开赛
                matchDate.setText(getIndexMatchDate(beginTimeStamp + ""));//设置日期
                matchTime.setText(getIndexMatchTime(beginTimeStamp + ""));
                break;
            case 1://比赛中
                matchHscore.setText(home.getScore());//设置主队比分
                matchAscore.setText(away.getScore());//设置客队比分
                matchHscore.setTextColor(ContextCompat.getColor(matchHscore.getContext(), R.color.color_fb4b4b));//比赛中，字体颜色设置红色
                matchAscore.setTextColor(ContextCompat.getColor(matchHscore.getContext(), R.color.color_fb4b4b));
                String playedTime = playTime(1);
                if (sportType == 1) {
                    // The trailing minute mark is added only in running periods: basketball codes
                    // 1, 3, 5, 7 and 10 with a played time other than "0", and football codes 1,
                    // 3, 8 and 9 once a start time is known.
                    if ((statusAll == 1 || statusAll == 3 || statusAll == 5 || statusAll == 7 || statusAll == 10) && hasPlayedTime != null && !hasPlayedTime.equals("0"))
                        playedTime = playTime(1) + " '";
                } else {
                    if ((statusAll == 1 || statusAll == 3 || statusAll == 8 || statusAll == 9) && gettStartTime() != 0) {
                        playedTime = playTime(1) + " '";
                    }
                }
                matchPlayTime.setText(playedTime);//设置已进行时间
                matchDate.setVisibility(View.GONE);
                matchTime.setVisibility(View.GONE);
                switch (type) {
                    case 1://图文直播
                        liveTypeIcon.setImageResource(R.drawable.image_text6);
                        break;
                    case 2//右侧视频
                            :
                        liveTypeIcon.setImageResource(R.drawable.live_type_video);
                        break;
                    case 3://动画直播
                        liveTypeIcon.setImageResource(R.drawable.live_anima);
                        break;
                    case 4//上面视频
                            :
                        liveTypeIcon.setImageResource(R.drawable.live_type_video);
                        break;
                    default:
                        liveTypeIcon.setImageDrawable(null);

                }
                break;
            case 3://完场
                matchHscore.setText(home.getScore());
                matchAscore.setText(away.getScore());
                // The winner gets its icon and the loser's score turns grey; a draw greys both.
                // Non-numeric scores skip this, leaving both icons hidden from the reset.
                try {
                    int hscore = Integer.parseInt(home.getScore());
                    int ascore = Integer.parseInt(away.getScore());
                    if (hscore < ascore) {
                        matchIconH.setVisibility(View.GONE);
                        matchIconA.setVisibility(View.VISIBLE);
                        matchHscore.setTextColor(ContextCompat.getColor(matchHscore.getContext(), R.color.color_999999));//灰色字体
                    } else if (hscore > ascore) {
                        matchIconH.setVisibility(View.VISIBLE);
                        matchIconA.setVisibility(View.GONE);
                        matchAscore.setTextColor(ContextCompat.getColor(matchHscore.getContext(), R.color.color_999999));//灰色字体
                    } else {
                        matchIconH.setVisibility(View.GONE);
                        matchIconA.setVisibility(View.GONE);
                        matchHscore.setTextColor(ContextCompat.getColor(matchHscore.getContext(), R.color.color_999999));//灰色字体
                        matchAscore.setTextColor(ContextCompat.getColor(matchHscore.getContext(), R.color.color_999999));//灰色字体
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                matchDate.setText(getIndexMatchDate(beginTimeStamp + ""));
                matchTime.setText(getIndexMatchTime(beginTimeStamp + ""));
                // When highlights exist, they replace the time text and turn it blue.
                if (getHasCollection() == 2) {
                    matchTime.setText("集锦");
                    matchTime.setTextColor(ContextCompat.getColor(matchTime.getContext(), R.color.color_50abff));
                }
                liveTypeIcon.setVisibility(View.GONE);
                break;
            // Abnormal matches show the per-sport exception label in the played-time slot, in
            // grey.
            case 4://异常
                matchPlayTime.setTextColor(ContextCompat.getColor(matchPlayTime.getContext(), R.color.color_999999));
                if (sportType == 0) {
                    matchPlayTime.setText(footballExceptionDispaly());
                } else {
                    matchPlayTime.setText(basketExceptionDispaly());
                }
                break;
            // Reached only when getStatus returns a value outside 1 to 4, which can happen for an
            // unknown sport whose status field was never set.
            default:
                matchPlayTime.setText("未知异常");
                break;
        }
    }

    public String getColor() {
        return competitionColor;
    }

    public void setColor(String tempColor) {
        this.competitionColor = tempColor;
    }


    /**
     * Fills an index-page card: the score slot holds the start time, the live score in red or the
     * final score with the loser greyed, and the state slot with its background shows reservation,
     * the running state, finished or highlights, or the exception label.
     */
    public void setIndexFootBoll(LRTextView index_schedule_score, LRTextView index_schedule_state, LinearLayout bg_layout, LRTextView tv_league) {
        tv_league.setText(competetionShortName);
        index_schedule_score.setTextColor(ContextCompat.getColor(index_schedule_score.getContext(), R.color.color_333333));
        int status = getStatus();
        switch (status) {
            case 2:
                // Prefers beginTS and falls back to beginTimeStamp, then formats with type 0,
                // giving 昨, 今 or 明 plus the time, or a month-day date for other days.
                String ts = "";
                if (!TextUtils.isEmpty(beginTS)) {
                    ts = beginTS;
                } else if (!TextUtils.isEmpty(beginTimeStamp + "")) {
                    ts = beginTimeStamp + "";
                }
                index_schedule_score.setText(getShowTime(ts,0));
                // A reserved match gets white text on blue; any other follow value gets blue text
                // on grey and the reserve prompt.
                if (getIsFav() == MatchBean.ATTENTION) {
                    index_schedule_state.setTextColor(ContextCompat.getColor(index_schedule_state.getContext(), R.color.white));
                    bg_layout.setBackgroundResource(R.drawable.bg_blue_body_radius);
                    index_schedule_state.setText("已预约");
                } else {
                    index_schedule_state.setTextColor(ContextCompat.getColor(index_schedule_state.getContext(), R.color.color_50abff));
                    bg_layout.setBackgroundResource(R.drawable.bg_gray_body_radius);
                    index_schedule_state.setText("预约");
                }
                break;
            case 1:
                if (home != null && away != null) {
                    index_schedule_score.setTextColor(ContextCompat.getColor(index_schedule_score.getContext(), R.color.text_red));
                    index_schedule_score.setText(home.getScore() + " - " + away.getScore());
                }

                bg_layout.setBackgroundResource(R.drawable.bg_red_body_radius);
                index_schedule_state.setTextColor(ContextCompat.getColor(index_schedule_state.getContext(), R.color.white));
                // playTime(3) is the state-name label such as 下半场, not the minute.
                index_schedule_state.setText(playTime(3));
                break;
            case 3:
                // Like the basketball variant, the score is set only when both teams are present.
                if (home != null && away != null) {
                    index_schedule_score.setText(getSpannableScore(index_schedule_score.getContext(), home.getScore(), away.getScore()));
                }
                index_schedule_state.setText("完场");
                bg_layout.setBackgroundResource(R.drawable.bg_gray_body_radius);
                index_schedule_state.setTextColor(ContextCompat.getColor(index_schedule_state.getContext(), R.color.color_50abff));
                if (getHasCollection() == 2) {//已集锦
                    index_schedule_state.setText("集锦");
                    bg_layout.setBackgroundResource(R.drawable.bg_blue_body_radius);
                    index_schedule_state.setTextColor(ContextCompat.getColor(index_schedule_state.getContext(), R.color.white));
                }
                break;
            case 4:
                // Abnormal matches show the start time in the score slot, formatted with type 1
                // and cached in beginTime.
                index_schedule_score.setText(getBeginTime(1));
                index_schedule_state.setTextColor(ContextCompat.getColor(index_schedule_state.getContext(), R.color.color_FF0000));
                index_schedule_state.setText(footballExceptionDispaly());
                break;
            default:
                index_schedule_score.setText("-");
                index_schedule_state.setText("未知异常");
                break;
        }
    }

    /**
     * Basketball counterpart of setIndexFootBoll; it differs in taking the start time from
     * getBeginTime(1) and the in-play label from disPlayBasketOnline(3).
     */
    public void setIndexBasketBoll(LRTextView index_schedule_score, LRTextView index_schedule_state, LinearLayout bg_layout, LRTextView tv_league) {
        tv_league.setText(competetionShortName);
        index_schedule_score.setTextColor(ContextCompat.getColor(index_schedule_score.getContext(), R.color.color_333333));
        int status = getStatus();
        switch (status) {
            case 2:
                index_schedule_score.setText(getBeginTime(1));
                if (getIsFav() == MatchBean.ATTENTION) {
                    index_schedule_state.setTextColor(ContextCompat.getColor(index_schedule_state.getContext(), R.color.white));
                    bg_layout.setBackgroundResource(R.drawable.bg_blue_body_radius);
                    index_schedule_state.setText("已预约");
                } else {
                    index_schedule_state.setTextColor(ContextCompat.getColor(index_schedule_state.getContext(), R.color.color_50abff));
                    bg_layout.setBackgroundResource(R.drawable.bg_gray_body_radius);
                    index_schedule_state.setText("预约");
                }
                break;
            case 1:
                if (getAway() != null && getHome() != null) {
                    index_schedule_score.setTextColor(ContextCompat.getColor(index_schedule_score.getContext(), R.color.text_red));
                    index_schedule_score.setText(home.getScore() + " - " + away.getScore());
                }
                bg_layout.setBackgroundResource(R.drawable.bg_red_body_radius);
                index_schedule_state.setTextColor(ContextCompat.getColor(index_schedule_state.getContext(), R.color.white));
                // Type 3 gives the period name without the clock, and break codes give the 完 form.
                index_schedule_state.setText(disPlayBasketOnline(3));
                break;
            case 3:
                if (home != null && away != null) {
                    index_schedule_score.setText(getSpannableScore(index_schedule_score.getContext(), home.getScore(), away.getScore()));
                }
                index_schedule_state.setText("完场");
                bg_layout.setBackgroundResource(R.drawable.bg_gray_body_radius);
                index_schedule_state.setTextColor(ContextCompat.getColor(index_schedule_state.getContext(), R.color.color_50abff));
                if (getHasCollection() == 2) {
                    index_schedule_state.setText("集锦");
                    bg_layout.setBackgroundResource(R.drawable.bg_blue_body_radius);
                    index_schedule_state.setTextColor(ContextCompat.getColor(index_schedule_state.getContext(), R.color.white));
                }
                break;
            case 4:
                index_schedule_score.setText(getBeginTime(1));
                index_schedule_state.setTextColor(ContextCompat.getColor(index_schedule_state.getContext(), R.color.color_FF0000));
                index_schedule_state.setText(basketExceptionDispaly());
                break;
            default:
                index_schedule_score.setText("-");
                index_schedule_state.setText("未知异常");
                break;
        }
    }

    /**
     * 设置足球数据
     */
    public void setFootBoll(TextView teaView, TextView textStatus, LinearLayout layout, TextView title) {

        title.setText(competetionShortName);

        teaView.setTextColor(ContextCompat.getColor(teaView.getContext(), R.color.color_333333));
        // Same state layout as the index binders but for plain TextViews; the highlights check
        // here uses hasPlayedPart equal to 集锦 instead of hasCollection.
        switch (getStatus()) {
            case 1://进行中
                if (home != null && away != null) {
                    teaView.setTextColor(ContextCompat.getColor(teaView.getContext(), R.color.text_red));
                    teaView.setText(home.getScore() + " - " + away.getScore());
                }
                layout.setBackgroundResource(R.drawable.bg_red_body_radius);
                textStatus.setTextColor(ContextCompat.getColor(textStatus.getContext(), R.color.white));
                textStatus.setText(playTime(3));
                break;
            case 2://未开始
                teaView.setText(getBeginTime(1));
                if (getIsFav() == MatchBean.ATTENTION) {
                    textStatus.setTextColor(ContextCompat.getColor(textStatus.getContext(), R.color.white));
                    layout.setBackgroundResource(R.drawable.bg_blue_body_radius);
                    textStatus.setText("已预约");
                } else {

                    textStatus.setTextColor(ContextCompat.getColor(textStatus.getContext(), R.color.color_50abff));
                    layout.setBackgroundResource(R.drawable.bg_gray_body_radius);
                    textStatus.setText("预约");
                }

                break;
            case 3: //完场
                // Like the in-play branch, home and away are checked for null here.
                if (home != null && away != null) {
                    teaView.setText(home.getScore() + " - " + away.getScore());
                }
                textStatus.setText("完场");
                layout.setBackgroundResource(R.drawable.bg_gray_body_radius);
                textStatus.setTextColor(ContextCompat.getColor(textStatus.getContext(), R.color.color_50abff));
                // Only the styling changes when hasPlayedPart is exactly 集锦; the status text stays
                // 完场.
                if (!TextUtils.isEmpty(getHasPlayedPart()) && (getHasPlayedPart().equals("集锦"))) {
                    textStatus.setBackgroundResource(R.drawable.bg_blue_body_radius);
                    textStatus.setTextColor(ContextCompat.getColor(textStatus.getContext(), R.color.white));
                }
                break;
            case 4:
                teaView.setText("-");
                textStatus.setText(footballExceptionDispaly());
                break;
            default:
                teaView.setText("-");
                textStatus.setText("未知异常");
                break;
        }
    }

    /**
     * Basketball version of setFootBoll; in play it shows the period name from
     * disPlayBasketOnline(3).
     */
    public void setBasketBoll(TextView teaView, TextView textStatus, LinearLayout layout, TextView title) {
        title.setText(competetionShortName);
        teaView.setTextColor(ContextCompat.getColor(teaView.getContext(), R.color.color_333333));
        switch (getStatus()) {
            case 1://进行中
                if (getAway() != null && getHome() != null) {
                    teaView.setTextColor(ContextCompat.getColor(teaView.getContext(), R.color.text_red));
                    teaView.setText(home.getScore() + " - " + away.getScore());
                }
                layout.setBackgroundResource(R.drawable.bg_red_body_radius);
                textStatus.setTextColor(ContextCompat.getColor(textStatus.getContext(), R.color.white));
                textStatus.setText(disPlayBasketOnline(3));
                break;
            case 2://未开始
                teaView.setText(getBeginTime(1));
                if (getIsFav() == MatchBean.ATTENTION) {
                    textStatus.setTextColor(ContextCompat.getColor(textStatus.getContext(), R.color.white));
                    layout.setBackgroundResource(R.drawable.bg_blue_body_radius);
                    textStatus.setText("已预约");
                } else {

                    textStatus.setTextColor(ContextCompat.getColor(textStatus.getContext(), R.color.color_50abff));
                    layout.setBackgroundResource(R.drawable.bg_gray_body_radius);
                    textStatus.setText("预约");
                }

                break;
            case 3: //完场
                if (home != null && away != null) {
                    teaView.setText(home.getScore() + " - " + away.getScore());
                }
                textStatus.setText("完场");
                layout.setBackgroundResource(R.drawable.bg_gray_body_radius);
                textStatus.setTextColor(ContextCompat.getColor(textStatus.getContext(), R.color.color_50abff));
                if (!TextUtils.isEmpty(getHasPlayedPart()) && (getHasPlayedPart().equals("集锦"))) {
                    layout.setBackgroundResource(R.drawable.bg_blue_body_radius);
                    textStatus.setTextColor(ContextCompat.getColor(textStatus.getContext(), R.color.white));
                }
                break;
            case 4:
                teaView.setText("-");
                textStatus.setText(basketExceptionDispaly());
                break;
            default:
                teaView.setText("-");
                textStatus.setText("未知异常");
                break;
        }
    }

    public String getStrResult() {
        return strResult;
    }

    public void setStrResult(String strResult) {
        this.strResult = strResult;
    }

    public void setCurrentIntent(int currentIntent) {
        this.currentIntent = currentIntent;
    }

    public int getCurrentIntent() {
        return currentIntent;
    }

    /**
     * Guard for sendYuyue: set before the request and cleared in both callbacks, so a second call
     * while a request is pending returns at once.
     */
    private boolean isLoading = false;

    public List<AuthorsBean> getAuthors() {
        return authors;
    }

    public void setAuthors(List<AuthorsBean> authors) {
        this.authors = authors;
    }

    /**
     * 预约或取消预约赛事
     *
     * @param listener
     */
    public void sendYuyue(Context mContext, YuYueListener listener) {
        if (isLoading)
            return;//正在预约时返回
        isLoading = true;
        // Programs and matches use different request methods with identical callbacks; the boolean
        // passed is whether the match is reserved now, which is the case the success handler flips
        // to cancelled.
        if (isProgram) {
            OperationManagementTools.requestProgramYuYue(mContext, (isFav == MatchBean.ATTENTION), getMatchId(), sportType, new YuYueCallBack() {
                @Override
                public void success(String content, boolean isGoVip) {
                    if (listener != null) {
                        listener.onDone();
                    }
                    // On success the flag flips: a reserved match becomes 2 and anything else
                    // becomes ATTENTION. Signed-out users get needUpLoad true to mark the change
                    // as still to be uploaded; signed-in users get false.
                    if (isFav == MatchBean.ATTENTION) {
                        setIsFav(2);//取消预约
                        if (WxApplication.isLogin()) {
                            setNeedUpLoad(false);
                        } else {
                            setNeedUpLoad(true);
                        }
                        // PushUtils and a broadcast keyed by getKey are told about the removal;
                        // the add branch below does the same with the add calls.
                        PushUtils.I().updateYuyueMatch(MatchBean.this, false);
                        BroadCastUtils.sendRemoveAttention(mContext, MatchBean.this.getKey());
                    } else {
                        setIsFav(MatchBean.ATTENTION);
                        if (WxApplication.isLogin()) {
                            setNeedUpLoad(false);
                        } else {
                            setNeedUpLoad(true);
                        }
                        PushUtils.I().updateYuyueMatch(MatchBean.this, true);
                        BroadCastUtils.sendAddMatchYuyue(mContext, MatchBean.this.getKey());
                    }
                    // The copy PushUtils holds under the same key is brought in line with this
                    // object, or this object is added when none is found, so later lookups by key
                    // see the new flag.
                    MatchBean cachedMatch = PushUtils.I().getMatch(MatchBean.this.getKey());
                    if (cachedMatch != null) {
                        cachedMatch.setIsFav(MatchBean.this.getIsFav());
                        cachedMatch.setNeedUpLoad(MatchBean.this.isNeedUpLoad());
                    } else {//如果从内存中获取不到赛事 就再次新建赛事保存通知中心赛事管理队列
                        PushUtils.I().addMatch(MatchBean.this, false);
                    }
                    // Both sports put the same key extra. mContext is cast to Activity for the
                    // broadcast, so it must be an Activity or the cast throws.
                    Intent intent = new Intent();
                    switch (MatchBean.this.getSportType()) {
                        case 0:
                            intent.putExtra("LIVEBEAN_KEY", MatchBean.this.getKey());
                            break;
                        case 1:
                            intent.putExtra("LIVEBEAN_KEY", MatchBean.this.getKey());
                            break;
                    }
                    BroadCastUtils.sendMatchAction((Activity) mContext, intent);
                    // isLoading is cleared last, after the listener, the caches and the broadcasts
                    // have been updated.
                    isLoading = false;
                }

                @Override
                public void failed(String failContent, boolean isGoVip) {
                    // On failure only the guard changes; the follow flag stays as it was and the
                    // failure message is shown as a toast.
                    if (listener != null) {
                        listener.onError();
                    }
                    isLoading = false;
                    Toast.makeText(mContext, failContent, Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            // Same flow as the program branch; only the request method differs.
            OperationManagementTools.requestYuYue(mContext, (isFav == MatchBean.ATTENTION), getMatchId(), sportType, new YuYueCallBack() {
                @Override
                public void success(String content, boolean isGoVip) {
                    if (listener != null) {
                        listener.onDone();
                    }
                    if (isFav == MatchBean.ATTENTION) {
                        setIsFav(2);//取消预约
                        if (WxApplication.isLogin()) {
                            setNeedUpLoad(false);
                        } else {
                            setNeedUpLoad(true);
                        }
                        PushUtils.I().updateYuyueMatch(MatchBean.this, false);
                        BroadCastUtils.sendRemoveAttention(mContext, MatchBean.this.getKey());
                    } else {
                        setIsFav(MatchBean.ATTENTION);
                        if (WxApplication.isLogin()) {
                            setNeedUpLoad(false);
                        } else {
                            setNeedUpLoad(true);
                        }
                        PushUtils.I().updateYuyueMatch(MatchBean.this, true);
                        BroadCastUtils.sendAddMatchYuyue(mContext, MatchBean.this.getKey());
                    }
                    MatchBean cachedMatch = PushUtils.I().getMatch(MatchBean.this.getKey());
                    if (cachedMatch != null) {
                        cachedMatch.setNeedUpLoad(MatchBean.this.isNeedUpLoad());
                        cachedMatch.setIsFav(MatchBean.this.getIsFav());
                    } else {//如果从内存中获取不到赛事 就再次新建赛事保存通知中心赛事管理队列
                        PushUtils.I().addMatch(MatchBean.this, false);
                    }
                    Intent intent = new Intent();
                    switch (MatchBean.this.getSportType()) {
                        case 0:
                            intent.putExtra("LIVEBEAN_KEY", MatchBean.this.getKey());
                            break;
                        case 1:
                            intent.putExtra("LIVEBEAN_KEY", MatchBean.this.getKey());
                            break;
                    }
                    BroadCastUtils.sendMatchAction((Activity) mContext, intent);
                    isLoading = false;
                }

                @Override
                public void failed(String failContent, boolean isGoVip) {
                    if (listener != null) {
                        listener.onError();
                    }
                    isLoading = false;
                    Toast.makeText(mContext, failContent, Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * Applies the reserved or not-reserved styling the binders use to a single text view, with the
     * background on that view itself.
     */
    public void setTextStatus(LRTextView tvId) {
        if (getIsFav() == MatchBean.ATTENTION) {
            tvId.setTextColor(ContextCompat.getColor(tvId.getContext(), R.color.white));
            tvId.setBackgroundResource(R.drawable.bg_blue_body_radius);
            tvId.setText("已预约");
        } else {
            tvId.setTextColor(ContextCompat.getColor(tvId.getContext(), R.color.color_50abff));
            tvId.setBackgroundResource(R.drawable.bg_gray_body_radius);
            tvId.setText("预约");
        }
    }


    //转化之后的主客队JSON特征串
    private String homeJson;
    private String awayJson;
    /**
     * Read and written through getColor and setColor; copyLiveValue only fills it while it is
     * empty.
     */
    private String competitionColor;
    private String sourcesJson;


    /**
     * Acts on the argument, not on this, so saveJson(other) refreshes other's JSON strings; each
     * setter skips a null object and keeps its old string.
     */
    public void saveJson(MatchBean matchBean) {
        matchBean.setHomeJson();
        matchBean.setAwayJson();
        matchBean.setSourcesJson();
    }

    /**
     * Rebuilds home, away and sources from the stored strings, replacing whatever objects are set;
     * the sources list is parsed by fastjson using the Type taken from a Gson TypeToken.
     */
    public void getInfoFromJson() {
        setHome(JSON.parseObject(getHomeJson(), TeamBean.class));
        setAway(JSON.parseObject(getAwayJson(), TeamBean.class));
        setSources(JSON.parseObject(getSourcesJson(), new TypeToken<List<SourcesBean>>() {
        }.getType()));
    }

    /**
     * Builds the extra score line for knockout ties. Penalty goals come from getScorePoint and
     * main scores from getScore, each 0 when missing or non-numeric. When both teams have a
     * non-negative getScorePrev the two-leg aggregate adds previous score, penalties and current
     * score; otherwise, with both penalty values present, it shows the shootout and a total.
     * Example: previous 1-2, score 2-1, no penalties gives 两回合 3-3.
     */
    public String getTwoScore() {
        String mTwoScore = "";
        if (home != null && away != null) {
            int pointH = 0, pointA = 0, scoreH = 0, scoreA = 0;
            String pointScore = "";
            if (!TextUtils.isEmpty(home.getScorePoint())) {
                try {
                    pointH = Integer.parseInt(home.getScorePoint());
                    pointScore = "点球 " + pointH;
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(away.getScorePoint())) {
                try {
                    pointA = Integer.parseInt(away.getScorePoint());
                    if (!TextUtils.isEmpty(pointScore)) {
                        pointScore = pointScore + "-" + pointA;
                    }
                } catch (Exception e) {
                }
                // The penalty prefix is taken over only when the away penalty text is non-empty,
                // and it holds both numbers only if the home one parsed too.
                mTwoScore = pointScore;
            }
            if (!TextUtils.isEmpty(home.getScore())) {
                try {
                    scoreH = Integer.parseInt(home.getScore());
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(away.getScore())) {
                try {
                    scoreA = Integer.parseInt(away.getScore());
                } catch (Exception e) {
                }
            }

            // A negative getScorePrev on either side means no previous leg, which selects the
            // penalty-and-total form below.
            if (home.getScorePrev() >= 0 && away.getScorePrev() >= 0) {
                mTwoScore = mTwoScore + "两回合 " + (home.getScorePrev() + pointH + scoreH) + "-" + (away.getScorePrev() + pointA + scoreA);
            } else {
                if (!TextUtils.isEmpty(home.getScorePoint()) && !TextUtils.isEmpty(away.getScorePoint())) {
                    mTwoScore = "点球 " + pointH + "-" + pointA + " 总分 " + (pointH + scoreH) + "-" + (pointA + scoreA);
                }
            }
        }
        return mTwoScore;
    }

    /**
     * 比分文本，输球一方的比分置灰
     */
    private SpannableString getSpannableScore(Context context, String homeScore, String awayScore) {
        SpannableString scoreText = new SpannableString(homeScore + " - " + awayScore);
        ForegroundColorSpan loserSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_707070));
        try {
            int hscore = Integer.parseInt(homeScore);
            int ascore = Integer.parseInt(awayScore);
            if (hscore < ascore) {
                // The home span covers the first homeScore.length() characters and the away span
                // the last awayScore.length(). Example: "1 - 3" greys "1", "3 - 1" greys the
                // trailing "1"; draws and non-numeric scores stay uncoloured.
                scoreText.setSpan(loserSpan, 0, homeScore.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (hscore > ascore) {
                scoreText.setSpan(loserSpan, scoreText.length() - awayScore.length(), scoreText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return scoreText;
    }


    /**
     * Author entry attached to a match; Gson's SerializedName maps the JSON keys matchId and
     * sportType onto the int fields matchIdX and sportTypeX.
     */
    public static class AuthorsBean extends BaseBean<AuthorsBean> implements Serializable {

        private String userId;
        private String photo;
        @SerializedName("matchId")
        private int matchIdX;
        @SerializedName("sportType")
        private int sportTypeX;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getMatchIdX() {
            return matchIdX;
        }

        public void setMatchIdX(int matchIdX) {
            this.matchIdX = matchIdX;
        }

        public int getSportTypeX() {
            return sportTypeX;
        }

        public void setSportTypeX(int sportTypeX) {
            this.sportTypeX = sportTypeX;
        }
    }

    /**
     * One playback source of a match. displayType defaults to VIDEO_TYPE; equality and hashing use
     * name, id, url, isWeb and sourceType but not the icon or displayType, so two sources
     * differing only in those count as the same.
     */
    public static class SourcesBean extends BaseBean implements Cloneable, Serializable {
        public static final int VIDEO_TYPE = 0, ANIMATION_TYPE = 1;
        private String sourceId;
        private String sourceName;
        private String sourceUrl;

        private String sourceIcon;
        private int isWeb;
        private int sourceType;
        private int displayType = VIDEO_TYPE;//0 直播类型

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            SourcesBean that = (SourcesBean) o;
            return isWeb == that.isWeb &&
                    sourceType == that.sourceType &&
                    sourceName.equals(that.sourceName) &&
                    sourceId.equals(that.sourceId) &&
                    sourceUrl.equals(that.sourceUrl);
        }

        @Override
        public int hashCode() {

            return Objects.hash(sourceName, sourceId, sourceUrl, isWeb, sourceType);
        }

        public String getSourceIcon() {
            return sourceIcon;
        }

        public void setSourceIcon(String sourceIcon) {
            this.sourceIcon = sourceIcon;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public int getDisplayType() {
            return displayType;
        }

        public void setDisplayType(int displayType) {
            this.displayType = displayType;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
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

        @Override
        public String toString() {
            return "{" + "sourceName='" + sourceName + '\'' +
                    ", sourceId='" + sourceId + '\'' +
                    ", sourceUrl='" + sourceUrl + '\'' +
                    ", isWeb='" + isWeb + '\'' +
                    '}';
        }
    }


    @Override
    public String toString() {
        return "{" +
                "contentId='" + contentId + '\'' +
                ", sportType=" + sportType +
                ", attetionTime='" + attetionTime + '\'' +
                ", competetionId='" + competetionId + '\'' +
                ", competetionName='" + competetionName + '\'' +
                ", competetionShortName='" + competetionShortName + '\'' +
                ", isFav=" + isFav +
                ", hasCollection=" + hasCollection +
                ", hasRecord=" + hasRecord +
                ", hasPlayedTime='" + hasPlayedTime + '\'' +
                ", hasPlayedPart='" + hasPlayedPart + '\'' +
                ", beginTime='" + beginTime + '\'' +
                ", home=" + home +
                ", away=" + away +
                ", sources=" + sources +
                '}';
    }

    /**
     * Orders matches: followed ones first when favTop is set, then in play, not started, finished
     * and abnormal, with ties inside a group broken by earlier beginTimeStamp first.
     */
    public static class MatchBeanSort implements Comparator<MatchBean> {
        int sportType;
        boolean favTop = false;


        /**
         * No database read: sportType stays 0 and favTop stays false, so followed matches get no
         * priority.
         */
        public static MatchBeanSort I() {
            return new MatchBeanSort();
        }

        public static MatchBeanSort I(int sportType) {
            return new MatchBeanSort(sportType);
        }

        private MatchBeanSort() {
        }

        private MatchBeanSort(int sportType) {
            this.sportType = sportType;
            // Reads the sport's push settings row to decide whether followed matches sort first.
            // findFirst returns null when no row exists; then the setting's default (on) applies.
            ScorePushSetingBean scorePushSetingBeanTemp = LitePal.where("sportType = ?", "" + sportType + "").findFirst(ScorePushSetingBean.class);
            favTop = scorePushSetingBeanTemp == null || scorePushSetingBeanTemp.isTopAttent();
        }

        @Override
        public int compare(MatchBean matchBean, MatchBean matchBean2) {
            if (matchBean == matchBean2) {
                return 0;
            } else if (matchBean == null || matchBean2 == null) {
                return 0;
            }
            // The followed-first rule wins over status: a followed finished match sorts before an
            // unfollowed live one.
            if (favTop) {
                if (matchBean.getIsFav() == MatchBean.ATTENTION && matchBean2.getIsFav() != MatchBean.ATTENTION) {
                    return -1;
                } else if (matchBean.getIsFav() != MatchBean.ATTENTION && matchBean2.getIsFav() == MatchBean.ATTENTION) {
                    return 1;
                }
            }

            // Both matches are classified with this sorter's sportType, not their own, so one list
            // is read with one sport's code table.
            int statusLeft = matchBean.getStatus(sportType);
            int statusRight = matchBean2.getStatus(sportType);

            // Status rank: 1 before 2 before 3 before anything else, and equal ranks fall through
            // to start time. Example: left not started, right finished returns -1, so left comes
            // first.
            if (statusLeft == 1) {//比赛中
                if (statusRight == 1) {//两边都是比赛中的，比开赛时间
                    return sortBeginTime(matchBean, matchBean2);
                } else {
                    return -1;//比赛中放到左边
                }
            } else if (statusLeft == 2) {//未开赛
                if (statusRight == 1) {//比赛中的球 占在左边
                    return 1;
                } else if (statusRight == 2) {
                    return sortBeginTime(matchBean, matchBean2);
                } else {
                    return -1;
                }
            } else if (statusLeft == 3) {//完场
                if (statusRight == 1 || statusRight == 2) {
                    return 1;
                } else if (statusRight == 3) {
                    return sortBeginTime(matchBean, matchBean2);
                } else {
                    return -1;
                }
            } else {
                if (statusRight == 1 || statusRight == 2 || statusRight == 3) {
                    return 1;
                } else {
                    return sortBeginTime(matchBean, matchBean2);
                }
            }
        }

        /**
         * 按照比赛时间排序
         *
         * @param matchBean
         * @param matchBean2
         * @return
         */
        private int sortBeginTime(MatchBean matchBean, MatchBean matchBean2) {
            // An earlier start returns -1 so it comes first; equal stamps return 0.
            if (matchBean2.getBeginTimeStamp() == matchBean.getBeginTimeStamp()) {
                return 0;
            } else if (matchBean2.getBeginTimeStamp() < matchBean.getBeginTimeStamp()) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    /**
     * Callback for sendYuyue: onDone runs on success before the follow flag flips and the caches
     * update, onError runs on failure before the toast.
     */
    public interface YuYueListener {//预约监听器
        void onDone();

        void onError();
    }
}
