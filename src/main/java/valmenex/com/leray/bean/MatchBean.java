/*
 * Holds one football or basketball match as the server sends it and as it is stored locally. It
 * turns the server code statusAll into display status and text, and binds the match to row views.
 * getStatus maps sportType and statusAll to a local status (1 in play, 2 not started, 3 finished,
 * 4 exceptional) and writes it to the status field. storeCache later reads that field to either
 * cache the bean under getKey() and subscribe it to live pushes, or copy live values into an
 * already cached bean. Teams and sources are carried through JSON string fields written by
 * saveJson and read back by getInfoFromJson. sendYuyue toggles the booking flag isFav through a
 * remote request, then updates the push cache and sends broadcasts.
 */
package valmenex.com.leray.bean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.BaseBean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.bean.util.TimeUtils;
import valmenex.com.leray_new.interfacepack.YuYueCallBack;
import valmenex.com.leray_new.operationmanagetools.BroadCastUtils;
import valmenex.com.leray_new.operationmanagetools.OperationManagementTools;

import org.litepal.annotation.Column;

public class MatchBean extends LyBaseBean<MatchBean> implements LiveDataBean.LiveListener {
    public static final int NOATTENTION = 0;
    public static final int ACTION_ATTENT = 1;
    public static final int ACTION_CANCEL = 2;
    public static final int ATTENTION = 1;
    /**
     * 运动类型 0 足球 1 篮球
     */
    private int sportType;
    /**
     * 关注时间
     */
    private String attetionTime;
    /**
     * 赛事id
     */
    private String competetionId;
    /**
     * 赛事名称
     */
    private String competetionName;
    /**
     * 赛事简称
     */
    private String competetionShortName;
    /**
     * 是否预约，1 已预约
     */
    private int isFav;
    private int hasCollection;
    /**
     * 视频
     */
    private int hasRecord;
    /**
     * 比赛开始多少时间
     */
    private String hasPlayedTime;
    private String hasPlayedPart;
    private String beginTime;
    /**
     * 0无重要赛事，1有重要赛事
     */
    private int isImportance;
    private String note;
    /**
     * 直播源
     */
    @Column(ignore = true)
    private List<SourcesBean> sources;
    /**
     * 半场比分
     */
    private String halfSocre;
    /**
     * 半场比分（halfSocre 为空时使用）
     */
    private String half;
    private String color;

    private int haveLiveType;
    /***************** 本地字段 ***************/
    private String homeJson;

    /**
     * Copies the fields that change during a match from a fresher bean into this one; storeCache
     * uses it to update the cached instance in place. Both beans must have non-null home and away
     * teams, because the scores are written into this bean's existing TeamBean objects rather than
     * by replacing them. The half score is read through getHalfSocre, so the source's half
     * fallback ends up stored in this bean's halfSocre field.
     */
    public void copyLiveValue(MatchBean matchBean) {
        this.setStatusAll(matchBean.getStatusAll());
        this.getHome().setScore(matchBean.getHome().getScore());
        this.getAway().setScore(matchBean.getAway().getScore());
        this.setBeginTime(matchBean.getBeginTime());
        this.setHalfSocre(matchBean.getHalfSocre());
        this.setHasPlayedTime(matchBean.getHasPlayedTime());
        this.settStartTime(matchBean.gettStartTime());
        this.setBeginTimeStamp(matchBean.getBeginTimeStamp());
        this.setIsFav(matchBean.getIsFav());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /* ****
     * 本地根据 statusAll 计算的状态：1 进行中 2 未开始 3 完场 4 异常
     */
    private int status;
    private String matchId;//比赛ID
    private String contentId;
    private long beginTimeStamp;
    /**
     * Start of the current half in milliseconds; footballTime measures elapsed minutes from it,
     * and copyLiveValue carries it across. TStartTime below is a separate field whose name differs
     * only in case, has its own accessors and is marked ignore for LitePal.
     */
    private long tStartTime = 0;//当前半场开始时间戳（毫秒）
    @Column(ignore = true)
    private long TStartTime = 0;
    private String compSName;//赛事简称
    private String playedTime;//比赛时间
    private String compName;//赛事名称
    private String weekDay;//星期
    @Column(ignore = true)
    private TeamBean away;//客队信息
    private String shareH5Url;
    @Column(ignore = true)
    private TeamBean home;//主队信息
    private String beginTS;//比赛开始时间时间戳
    private String matchDate;//比赛日期
    private String competetionRound; //轮次
    private String awayJson;
    private String sourcesJson;
    private int statusAll;//服务端比赛状态码
    public boolean isTop = false;
    public boolean isBottom = false;
    public boolean isFromOther = false;//是否来自其他listview 比如头部
    private boolean isNeedUpLoad = false;//是否在进来到详情页需要刷新直播数据
    private String millinsecond;//毫秒数
    private String groupName;//头部的天数文本
    private String beginTimeNoDate = "";
    /**
     * Guards sendYuyue so one bean has at most one booking request pending: it is set before the
     * request and cleared in both the success and failure callbacks.
     */
    private boolean isLoading = false;
    private LiveDetailDataBean.OddsListBean oddsInfo;//推荐数据

    public List<LiveDetailDataBean.ProspectData> getProspectList() {
        return prospectList;
    }

    public void setProspectList(List<LiveDetailDataBean.ProspectData> prospectList) {
        this.prospectList = prospectList;
    }

    private List<LiveDetailDataBean.ProspectData> prospectList;//足球推荐集合

    /**
     * Cache and broadcast key, built lazily by getKey from the effective match id and the sport
     * type.
     */
    private String key;


    /**
     * Builds the key on first use and keeps it, for example "123,0" for football match 123. If the
     * key is already set, later changes to matchId, contentId or sportType are not reflected until
     * setKey is called.
     */
    public String getKey() {
        if (TextUtils.isEmpty(key)) {
            key = getMatchId() + "," + sportType;
        }
        return key;
    }

    /**
     * Rebuilds the key unconditionally, unlike getKey, which keeps the first non-empty value.
     */
    public void setKey() {
        this.key = getMatchId() + "," + sportType;
    }

    /**
     * Falls back to a fixed default page when no share URL was supplied, so callers get a
     * non-empty string.
     */
    public String getShareH5Url() {
        if (TextUtils.isEmpty(shareH5Url))
            return "https://match.example/";
        return shareH5Url;
    }

    public LiveDetailDataBean.OddsListBean getOddsInfo() {
        return oddsInfo;
    }

    public void setOddsInfo(LiveDetailDataBean.OddsListBean oddsInfo) {
        this.oddsInfo = oddsInfo;
    }

    public void setShareH5Url(String shareH5Url) {
        this.shareH5Url = shareH5Url;
    }

    public long gettStartTime() {
        return tStartTime;
    }

    public void settStartTime(long tStartTime) {
        this.tStartTime = tStartTime;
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

    /**
     * Returns halfSocre when present and otherwise the alternate field half, which may itself be
     * null.
     */
    public String getHalfSocre() {
        if (TextUtils.isEmpty(halfSocre))
            return half;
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
     * Derives the local status from statusAll and also stores it in the status field, which
     * addFootBall, addBasketBall and the view binders read. Calling this before storeCache is what
     * makes the cache decision match the current code. For a sportType other than 0 or 1, neither
     * switch runs and the previously stored status is returned unchanged.
     */
    public int getStatus() {
        switch (sportType) {
            case 0://足球业务逻辑

                switch (statusAll) {
                    // Football code 17 is grouped with 0 as not started.
                    case 17:
                    case 0://未开赛
                        //未开始
                        status = 2;
                        break;

                    case 4://完场
                    case 10:
                        status = 3;
                        break;
                    // The default label sits before the in-play cases, but switch order does not
                    // change matching: only codes not listed anywhere fall here and become status
                    // 4, for example 5, 6, 13, 14 or 15.
                    default:
                        status = 4;
                        break;
                    case 1://上半场
                    case 2://中场
                    case 3://下半场
                    case 11://点球大战
                    case 7://加时赛
                    case 8://加时赛
                    case 9://加时赛
                    case 16:
                        status = 1;
                        break;

                }
                break;
            case 1://篮球业务逻辑
                // Basketball uses its own code table. Every quarter and quarter-break code from 1
                // to 8, plus 10, counts as in play; 9 and 11 are finished; and codes from 12
                // upward are exceptional.
                switch (statusAll) {
                    case 0: //没开始
                        status = 2;
                        break;
                    case 1://第一节
                    case 2://第一节完场
                    case 3://第二节
                    case 4://第二节完场
                    case 5://第三节
                    case 6://第三节完场
                    case 7://第四节
                    case 8://第四节完场
                    case 10://加时赛
                        status = 1;
                        break;
                    case 11://加时赛完场
                    case 9://比赛完毕
                        status = 3;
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
     * 按给定的运动类型计算状态
     */
    public int getStatus(int sportType) {
        // Same mapping as getStatus(), but it takes the sport from the argument instead of the
        // field, so a caller can classify the code under either sport's table. It also overwrites
        // the status field as a side effect.
        switch (sportType) {
            case 0://足球业务逻辑

                switch (statusAll) {
                    case 17:
                    case 0://未开赛
                        //未开始
                        status = 2;
                        break;

                    case 4://完场
                    case 10:
                        status = 3;
                        break;
                    default:
                        status = 4;

                        break;
                    case 1://上半场
                    case 2://中场
                    case 3://下半场
                    case 11://点球大战
                    case 7://加时赛
                    case 8://加时赛
                    case 9://加时赛
                    case 16:
                        status = 1;
                        break;


                }
                break;
            case 1://篮球业务逻辑
                switch (statusAll) {
                    case 0: //未开始
                        status = 2;
                        break;
                    case 1://第一节
                    case 2://第一节完场
                    case 3://第二节
                    case 4://第二节完场
                    case 5://第三节
                    case 6://第三节完场
                    case 7://第四节
                    case 8://第四节完场
                    case 10://加时赛
                        status = 1;
                        break;
                    case 11://加时赛完场
                    case 9://比赛完毕
                        status = 3;
                        break;
                    default:
                        status = 4;
                        break;


                }
                break;

        }
        return status;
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
     * Serialises home only when it is non-null, so a null team leaves the previously stored JSON
     * as it was. setAwayJson and setSourcesJson follow the same rule.
     */
    public void setHomeJson() {
        if (home != null)
            this.homeJson = JSON.toJSONString(home);
    }

    public String getAwayJson() {
        return awayJson;
    }

    public void setAwayJson() {
        if (away != null)
            this.awayJson = JSON.toJSONString(away);
    }

    public String getSourcesJson() {
        return sourcesJson;
    }

    public void setSourcesJson() {
        if (sources != null)
            this.sourcesJson = JSON.toJSONString(sources);
    }

    public int getHaveLiveType() {
        return haveLiveType;
    }

    public void setHaveLiveType(int haveLiveType) {
        this.haveLiveType = haveLiveType;
    }

    /**
     * Falls back to contentId when matchId is empty; the key and the cache, push and booking calls
     * use this id, while equals and hashCode use the raw matchId field.
     */
    public String getMatchId() {

        /**
         * matchId 为空时取 contentId
         */
        if (TextUtils.isEmpty(matchId))
            return contentId;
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


    /**
     * Never returns null: a missing round becomes an empty string.
     */
    public String getCompetetionRound() {
        if (!TextUtils.isEmpty(competetionRound))
            return competetionRound;
        return "";
    }

    public void setCompetetionRound(String competetionRound) {
        this.competetionRound = competetionRound;
    }

    /**
     * When contentId is empty, stores the result of getMatchId, so the two ids back each other up.
     * After this call contentId holds matchId's value for later reads, including equalsOne.
     */
    public String getContentId() {
        if (TextUtils.isEmpty(contentId)) {
            //返回matchId
            contentId = getMatchId() + "";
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
     * Two server field names carry the same value: competetionName is preferred and compName is
     * used when it is empty. getCompetetionShortName applies the same rule with compSName.
     */
    public String getCompetetionName() {
        if (TextUtils.isEmpty(competetionName)) {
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
     * Prefers hasPlayedTime and falls back to playedTime; basketTime parses whichever of the two
     * is returned as a whole number of seconds.
     */
    public String getHasPlayedTime() {
        if (TextUtils.isEmpty(hasPlayedTime)) {
            return playedTime;
        }
        return hasPlayedTime;
    }

    /**
     * 足球比赛阶段文本
     * isTime 为 true 且有开始时间时，上下半场显示已进行的分钟数
     */
    public String footballTime(boolean isTime) {
        // Builds the football phase label, optionally with the running minute computed from the
        // device clock and tStartTime.
        StringBuilder s = new StringBuilder();
        long NowTime = System.currentTimeMillis();
        long startTime = gettStartTime();
        // The formatted value is only tested for emptiness. When it comes back empty, the
        // label-only branch is used even if isTime is true.
        String min = TimeUtils.getTimeByStampSafe("mm:ss", startTime);
        // Label-only branch: every in-play code gets its phase name; all three extra-time codes
        // show the same text; and 10, unknown or pre-match codes give an empty string.
        if (!isTime || TextUtils.isEmpty(min)) {
            switch (statusAll) {
                //上半场
                case 1:
                    s.append("上半场");
                    break;
                //中场
                case 2:
                    s.append("中场");
                    break;
                //下半场
                case 3:
                    s.append("下半场");
                    break;
                case 7:
                    s.append("加时赛");
                    break;
                case 8:
                    s.append("加时赛");
                    break;
                case 9:
                    s.append("加时赛");
                    break;
                // Code 10 shows nothing and also forces the stored status to 3 (finished) as a
                // side effect of building the text.
                case 10:
                    s.append("");
                    status = 3;
                    break;
                case 11:
                    s.append("点球大战");
                    s.append("");
                    break;
                default:
                    s.append("");
                    break;
            }
        } else {
            switch (statusAll) {
                //上半场
                case 1:
                    // Minutes are counted from one: a half that started 10 min 30 s ago gives
                    // 630000 / 1000 / 60 = 10, plus 1 = 11, shown as "上半场 11'". Past 45 the value
                    // is capped as "45'+".
                    long footTime1 = (NowTime - startTime) / 1000 / 60 + 1;
                    if (footTime1 > 45) {
                        s.append("上半场 ");
                        s.append("45'+");
                    } else {
                        s.append("上半场 ");
                        s.append(footTime1);
                        s.append("'");
                    }
                    break;
                //中场
                case 2:
                    s.append("中场");
                    break;
                //下半场
                case 3:
                    // The second half adds 45 to its own elapsed minutes: 20 min in gives 20 + 1 +
                    // 45 = 66, shown as "下半场 66'". Anything above 90 is shown as "90'+".
                    long footTime2 = (NowTime - startTime) / 1000 / 60 + 1 + 45;
                    if (footTime2 > 90) {
                        s.append("下半场 ");
                        s.append("90'+");
                    } else {
                        s.append("下半场 ");
                        s.append(footTime2);
                        s.append("'");
                    }
                    break;
                case 7:
                    s.append("加时赛");
                    break;
                case 8:
                    s.append("加时赛");
                    break;
                case 9:
                    s.append("加时赛");
                    break;
                case 10:
                    s.append("");
                    status = 3;
                    break;
                case 11:
                    s.append("点球大战");
                    s.append("");
                    break;
                default:
                    s.append("");
                    break;
            }
        }
        return s.toString();
    }

    /**
     * 篮球已比赛时间，格式 " mm:ss"
     */
    public String basketTime(boolean isTime) {
        // Returns an empty string when isTime is false, when there is no played time, or when the
        // value is negative or not an integer; the catch covers the parse failure.
        if (!isTime) return "";
        String info = "";
        if (TextUtils.isEmpty(getHasPlayedTime())) return "";
        try {
            // Example: "125" gives 125 % 60 = 5 and 125 / 60 = 2, both padded to two digits, so
            // the result is " 02:05". "45" takes the else branch and gives " 00:45". The leading
            // space lets callers append the result directly after a period name.
            int time = Integer.parseInt(getHasPlayedTime());
            if (time < 0) return "";
            String seconds = time % 60 + "";
            if (time >= 60) {
                String minute = time / 60 + "";
                // Padding only adds one zero to single digits, so 100 minutes or more shows as
                // three digits, for example " 100:00".
                if (minute.length() < 2) minute = "0" + minute;
                if (seconds.length() < 2) seconds = "0" + seconds;
                info = " " + minute + ":" + seconds;
            } else {
                if (seconds.length() < 2) seconds = "0" + seconds;
                info = " 00:" + seconds;
            }
        } catch (Exception e) {
            info = "";
        }
        return info;
    }

    /**
     * Dispatches on sportType; any other sport returns an empty string.
     */
    public String playTime(boolean isTime) {
        String time = "";
        switch (sportType) {
            case 0://足球业务逻辑
                time = footballTime(isTime);
                break;
            case 1://篮球业务逻辑
                time = basketTime(isTime);
                break;

        }
        return time;
    }

    /**
     * Basketball in-play label. Running periods get basketTime appended, and the break codes end
     * in "完". Codes that are not listed, such as 0, 9 and 12 upward, produce an empty string.
     */
    public String disPlayBasketOnline(boolean isTime) {
        StringBuilder stringBuilder = new StringBuilder();
        /**
         * 0--没开赛(待完善)
         1--第一节
         2--第一节完场
         3--第二节
         4--第二节完场
         5--第三节
         6--第三节完场
         7--第四节
         8--第四节完场
         9--比赛完毕
         10--加时赛
         11--加时赛完场
         12--中断
         13--取消
         14--延期
         15--腰斩
         16--待定
         17--比赛异常
         */
        switch (statusAll) {
            case 1:
                stringBuilder.append("第一节" + basketTime(isTime));
                break;
            case 2:
                stringBuilder.append("第一节 完");
                break;
            case 3:
                stringBuilder.append("第二节" + basketTime(isTime));
                break;
            case 4:
                stringBuilder.append("第二节 完");
                break;
            case 5:
                stringBuilder.append("第三节" + basketTime(isTime));
                break;
            case 6:
                stringBuilder.append("第三节 完");
                break;
            case 7:
                stringBuilder.append("第四节" + basketTime(isTime));
                break;
            case 8:
                stringBuilder.append("第四节 完");
                break;
            case 10:
                stringBuilder.append("加时赛" + basketTime(isTime));
                break;
            // Like code 10 in footballTime, code 11 here also sets the stored status to 3 while
            // building the text.
            case 11:
                stringBuilder.append("加时赛 完");
                status = 3;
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
     * An explicit beginTime wins. Otherwise a relative-day label is built from beginTS, and with
     * neither field set the result is an empty string.
     */
    public String getBeginTime() {
        if (TextUtils.isEmpty(beginTime)) {

            if (!TextUtils.isEmpty(beginTS)) {
                //昨今明后
                return getShowTime();
            } else {
                return "";
            }
        }
        return beginTime;
    }

    //昨今明后，其余显示日期
    private String getShowTime() {
        // Checks run from yesterday to the day after tomorrow. The first match picks a
        // one-character day prefix plus "HH:mm"; any other day falls through to "MM-dd HH:mm". For
        // example, a beginTS of 20:00 tomorrow gives "明 20:00".
        if (isToday(beginTS, -1)) {
            return "昨 " + IndexShowTime("HH:mm");
        } else if (isToday(beginTS, 0)) {
            return "今 " + IndexShowTime("HH:mm");
        } else if (isToday(beginTS, 1)) {
            return "明 " + IndexShowTime("HH:mm");
        } else if (isToday(beginTS, 2)) {
            return "后 " + IndexShowTime("HH:mm");
        } else {
            return IndexShowTime("MM-dd HH:mm");
        }
    }

    /**
     * 赛事页面 本地换算时间
     *
     * @param pattern
     * @return
     */
    private String IndexShowTime(String pattern) {
        try {
            // beginTS must be epoch milliseconds as text; a non-numeric value yields an empty
            // string. The formatter uses the device's default locale and time zone, and a new
            // instance is made on each call.
            long nowDate = Long.parseLong(beginTS);
            Date dateTime = new Date(nowDate);
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            return format.format(dateTime);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns true when the day of millis equals today shifted by amount days, comparing both as
     * local midnights. A parse failure returns false, so an unparseable beginTS never matches a
     * relative day.
     */
    private boolean isToday(String millis, int amount) {
        try {
            long time2 = Long.parseLong(millis);
            Calendar calendar = Calendar.getInstance();
            // 清零时分秒毫秒，只保留日期
            clearCalendar(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE,
                    Calendar.SECOND, Calendar.MILLISECOND);

            //amount 为相对今天的天数偏移
            calendar.add(Calendar.DATE, amount);
            // Midnight of the target day: today truncated to 00:00:00.000 and then moved by amount
            // days through Calendar, which handles month and year rollover.
            long time1 = calendar.getTimeInMillis();
            calendar.setTimeInMillis(time2);
            clearCalendar(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE,
                    Calendar.SECOND, Calendar.MILLISECOND);
            return time1 == calendar.getTimeInMillis();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Sets each given field to zero. Here it is used with the hour, minute, second and millisecond
     * fields to truncate a Calendar to the start of its day.
     */
    private static void clearCalendar(Calendar calendar, int... fields) {
        for (int field : fields) {
            calendar.set(field, 0);
        }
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

    public int getIsImportance() {
        return isImportance;
    }

    public void setIsImportance(int isImportance) {
        this.isImportance = isImportance;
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
     * Identity is the sport type plus the raw matchId field, not getMatchId, so two beans that
     * carry only the same contentId are equal only if both matchIds are null. hashCode uses the
     * same two fields, which keeps hash-based collections consistent.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MatchBean dataOne = (MatchBean) o;
        return sportType == dataOne.sportType &&
                Objects.equals(matchId, dataOne.matchId);
    }

    /**
     * An alternate comparison on sport type, raw contentId and competetionId. It is not tied to
     * hashCode, so it is meant for explicit comparisons, not for hash keys.
     */
    public boolean equalsOne(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MatchBean dataTwo = (MatchBean) o;
        return sportType == dataTwo.sportType &&
                Objects.equals(contentId, dataTwo.contentId) &&
                Objects.equals(competetionId, dataTwo.competetionId);
    }

    @Override
    public int hashCode() {

        // The hash covers the same fields as equals: the sport and the raw matchId.
        return Objects.hash(sportType, matchId);
    }

    /**
     * Sends football and basketball to their own cache paths; any other sportType leaves the cache
     * untouched. Both paths read the status field, so getStatus or setStatus must have run first.
     */
    @Override
    public void storeCache(ConcurrentHashMap<String, MatchBean> mItemCache) {
        switch (sportType) {
            case 0:
                addFootBall(mItemCache);
                break;
            case 1:
                addBasketBall(mItemCache);
                break;
        }
    }

    /**
     * For a basketball match that is in play or not started (status 1 or 2), the first bean seen
     * for its key becomes the cached instance and its effective id is sent for live updates. A
     * later bean with the same key is neither stored nor sent again.
     */
    private void addBasketBall(ConcurrentHashMap<String, MatchBean> mItemCache) {
        switch (status) {
            case 1:
            case 2:
                if (mItemCache.get(getKey()) == null) {
                    mItemCache.put(getKey(), this);
                    List<String> battleInstances = new ArrayList<>();
                    battleInstances.add(getMatchId());
                    PushUtils.I().sendWebSocketBasketSoccerLive(battleInstances);
                }
                break;
            // For finished or exceptional matches nothing new is cached or subscribed. If an
            // instance is already cached, it receives this bean's live values through
            // copyLiveValue, so holders of the cached object see the final score.
            default:
                MatchBean bean = mItemCache.get(getKey());
                if (bean != null) {
                    bean.copyLiveValue(this);
                }
                break;
        }
    }

    /**
     * Football counterpart of addBasketBall, differing only in the push call used for the
     * subscription.
     */
    private void addFootBall(ConcurrentHashMap<String, MatchBean> mItemCache) {
        switch (status) {
            case 1:
            case 2:
                // Same rule as the basketball path: the first in-play or upcoming bean per key is
                // cached and its getMatchId() is sent for live pushes.
                if (mItemCache.get(getKey()) == null) {
                    mItemCache.put(getKey(), this);
                    List<String> battleInstances = new ArrayList<>();
                    battleInstances.add(getMatchId());
                    PushUtils.I().sendWebSocketSoccerLive(battleInstances);
                }
                break;
            // Same update-only rule as the basketball path: a cached football bean is refreshed in
            // place, and a match that is not cached stays out of the cache.
            default:
                MatchBean bean = mItemCache.get(getKey());
                if (bean != null) {
                    bean.copyLiveValue(this);
                }
                break;
        }
    }

    /**
     * Text for football codes that getStatus treats as exceptional. Code 4 yields an empty string,
     * and codes without a case, including 16 and 17, read "未知异常".
     */
    public String footballExceptionDispaly() {
        StringBuilder stringBuilder = new StringBuilder();
        switch (statusAll) {
            case 4:
                break;
            case 5:
                stringBuilder.append("中断");
                break;
            case 6:
                stringBuilder.append("取消");
                break;
            case 13:
                stringBuilder.append("延期");
                break;
            case 14:
                stringBuilder.append("腰斩");
                break;
            case 15:
                stringBuilder.append("待定");
                break;
            case 18:
                stringBuilder.append("比赛异常");
                break;
            case 19:
                stringBuilder.append("比赛删除");
                break;
            default:
                stringBuilder.append("未知异常");
                break;
        }
        return stringBuilder.toString();
    }

    /**
     * Basketball uses its own exception codes, 12 to 17, matching the code table listed in
     * disPlayBasketOnline; any other value reads "未知异常".
     */
    public String basketExceptionDispaly() {
        StringBuilder stringBuilder = new StringBuilder();
        switch (statusAll) {
            case 12:
                stringBuilder.append("中断");
                break;
            case 13:
                stringBuilder.append("取消");
                break;
            case 14:
                stringBuilder.append("延期");
                break;
            case 15:
                stringBuilder.append("腰斩");
                break;
            case 16:
                stringBuilder.append("待定");
                break;
            case 17:
                stringBuilder.append("比赛异常");
                break;
            default:
                stringBuilder.append("未知异常");
                break;
        }
        return stringBuilder.toString();
    }

    public String exceptionDispaly() {
        String time = "";
        switch (sportType) {
            case 0://足球业务逻辑
                time = footballExceptionDispaly();
                break;
            case 1://篮球业务逻辑
                time = basketExceptionDispaly();
                break;

        }
        return time;
    }

    /**
     * Caches the "HH:mm" form of beginTimeStamp after the first non-empty result. While formatting
     * yields nothing, it returns beginTime uncached, so a later valid timestamp is still picked
     * up.
     */
    public String getBeginTimeNoDate() {
        if (TextUtils.isEmpty(beginTimeNoDate)) {
            String time = TimeUtils.getTimeByStampSafe("HH:mm", beginTimeStamp);
            if (TextUtils.isEmpty(time)) {
                return beginTime;
            }
            beginTimeNoDate = time;
        }
        return beginTimeNoDate;
    }

    /**
     * 设置足球数据
     */
    public void setFootBoll(TextView teaView, TextView textStatus, LinearLayout layout, TextView title) {

        // Reads the raw competetionShortName field, not the getter, so the compSName fallback does
        // not apply to this title.
        title.setText(competetionShortName);

        // Resets the score colour on each bind, so a red in-play colour from an earlier bind of
        // the same view does not carry over to other states.
        teaView.setTextColor(ContextCompat.getColor(teaView.getContext(), R.color.color_333333));
        // getStatus also refreshes the status field that storeCache relies on.
        switch (getStatus()) {
            case 1://进行中
                if (home != null && away != null) {
                    teaView.setTextColor(ContextCompat.getColor(teaView.getContext(), R.color.text_red));
                    teaView.setText(home.getScore() + " - " + away.getScore());
                }
                layout.setBackgroundResource(R.drawable.bg_red_body_radius);
                textStatus.setTextColor(ContextCompat.getColor(textStatus.getContext(), R.color.white));
                textStatus.setText(playTime(false));
                break;
            case 2://未开始
                teaView.setText(getBeginTime());
                // Only isFav == 1 counts as booked; 0, 2 and any other value show the book option.
                if (getIsFav() == 1) {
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
                // Finished state: shows the score with a gray background. When hasPlayedPart is
                // exactly "集锦", the status text is highlighted with a blue background and white
                // text.
                teaView.setText(home.getScore() + " - " + away.getScore());
                textStatus.setText("完场");
                layout.setBackgroundResource(R.drawable.bg_gray_body_radius);
                textStatus.setTextColor(ContextCompat.getColor(textStatus.getContext(), R.color.color_50abff));
                if (!TextUtils.isEmpty(getHasPlayedPart()) && (getHasPlayedPart().equals("集锦"))) {
                    textStatus.setBackgroundResource(R.drawable.bg_blue_body_radius);
                    textStatus.setTextColor(ContextCompat.getColor(textStatus.getContext(), R.color.white));
                }
                break;
            // Status 4 shows a dash for the score and the football exception label; the default
            // branch covers any other value.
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
     * Basketball version of setFootBoll. The differences: the in-play text comes from
     * disPlayBasketOnline without a clock, finished scores are null-checked, and the "集锦"
     * highlight recolours the whole layout rather than only the status text.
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
                textStatus.setText(disPlayBasketOnline(false));
                break;
            case 2://未开始
                teaView.setText(getBeginTime());
                if (getIsFav() == 1) {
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Lets the caller of sendYuyue react when a booking request finishes; onDone and onError are
     * called before the bean's own state is updated.
     */
    public interface YuYueListener {
        void onError();

        void onDone();
    }

    public void sendYuyue(Context mContext, YuYueListener listener) {
        if(isLoading){
            return;
        }
        // The flag is set before the request so that repeated taps return early until one of the
        // callbacks clears it. The request receives isFav == 1, meaning the match is currently
        // booked and the request cancels that booking.
        isLoading = true;
        //------------------预约赛事
        OperationManagementTools.requestYuYue(mContext, isFav == 1, getMatchId(), sportType,
                new YuYueCallBack() {
                    @Override
                    public void success(String message, boolean isHead) {
                        if (listener != null) {
                            listener.onDone();
                        }
                        // Flips the booking locally after the server confirms it. A booked match
                        // (1) becomes 2 and is removed from the attention list; any other value
                        // becomes 1 and is added. Both branches update PushUtils' booking record
                        // before broadcasting.
                        if (MatchBean.this.isFav == 1) {
                            MatchBean.this.setIsFav(2);
                            PushUtils.I().updateYuyueMatch(MatchBean.this, false);
                            BroadCastUtils.sendRemoveAttention(mContext, MatchBean.this.getKey());
                        } else {
                            MatchBean.this.setIsFav(1);
                            PushUtils.I().updateYuyueMatch(MatchBean.this, true);
                            //通知首页关注预约列表
                            BroadCastUtils.sendAddMatchYuyue(mContext, MatchBean.this.getKey());
                        }
                        // Keeps the copy held by PushUtils under the same key in step with this
                        // bean. When no such copy exists, this bean itself is registered.
                        MatchBean match = PushUtils.I().getMatch(MatchBean.this.getKey());
                        if (match != null) {
                            match.setIsFav(MatchBean.this.getIsFav());
                        } else {
                            PushUtils.I().addMatch(MatchBean.this, false);
                        }
                        // Both sports put the same key under "LIVEBEAN_KEY", so listeners find the
                        // match by the same key that getKey returns.
                        Intent intent = new Intent();
                        switch (MatchBean.this.getSportType()) {
                            case 0:
                                //足球
                                intent.putExtra("LIVEBEAN_KEY", MatchBean.this.getKey());
                                break;
                            case 1:
                                //篮球
                                intent.putExtra("LIVEBEAN_KEY", MatchBean.this.getKey());
                                break;
                        }
                        // mContext must be an Activity, or this cast throws and isLoading is never
                        // cleared.
                        BroadCastUtils.sendMatchAction((Activity) mContext, intent);
                        isLoading = false;
                    }

                    @Override
                    public void failed(String s, boolean isHead) {
                        // On failure, isFav is left unchanged, the guard is released so the user
                        // can retry, and the server message is shown as a toast.
                        if (listener != null) {
                            listener.onError();
                        }
                        isLoading = false;
                        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Standalone booking badge using the same rule and styling as the not-started branches of the
     * two binders.
     */
    public void setTextStatus(TextView tv_status) {
        if (getIsFav() == 1) {
            tv_status.setTextColor(ContextCompat.getColor(tv_status.getContext(), R.color.white));
            tv_status.setBackgroundResource(R.drawable.bg_blue_body_radius);
            tv_status.setText("已预约");
        } else {

            tv_status.setTextColor(ContextCompat.getColor(tv_status.getContext(), R.color.color_50abff));

            tv_status.setBackgroundResource(R.drawable.bg_gray_body_radius);
            tv_status.setText("预约");
        }
    }

    /**
     * Works on the argument, not on this, and should run before the bean is saved. LitePal skips
     * home, away and sources because of their ignore annotation, so they survive only through
     * these JSON fields.
     */
    public void saveJson(MatchBean matchBean) {
        matchBean.setHomeJson();
        matchBean.setAwayJson();
        matchBean.setSourcesJson();
    }

    /**
     * 把json转换成对应的变量
     */
    public void getInfoFromJson() {
        // Inverse of saveJson, to call after loading from LitePal. It parses with fastjson, using
        // a Gson TypeToken only to supply the generic List<SourcesBean> type. A null field yields
        // a null member rather than an empty one.
        setHome(JSON.parseObject(getHomeJson(), TeamBean.class));
        setAway(JSON.parseObject(getAwayJson(), TeamBean.class));
        setSources(JSON.parseObject(getSourcesJson(), new TypeToken<List<SourcesBean>>() {
        }.getType()));
    }

    /**
     * One live stream option. isWeb selects direct playback or web playback, and sourceType is
     * compared against the VIDEO_TYPE and ANIMATION_TYPE constants.
     */
    public static class SourcesBean extends BaseBean implements Cloneable, Serializable {
        //视频
        public static final int VIDEO_TYPE = 0;
        //动画
        public static final int ANIMATION_TYPE = 1;
        private int sourceType;
        private int isWeb; //0 IOS直播链接(直接播放) 1 字段为WEB直播连接web播放
        private String sourceName;//名称
        private String sourceId;//直播源id
        private String sourceUrl;//直播链接

        /**
         * Two sources are equal only when all five fields match; hashCode hashes the same five
         * fields, so duplicate sources collapse in hash sets.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SourcesBean that = (SourcesBean) o;
            return isWeb == that.isWeb &&
                    sourceType == that.sourceType &&
                    Objects.equals(sourceName, that.sourceName) &&
                    Objects.equals(sourceId, that.sourceId) &&
                    Objects.equals(sourceUrl, that.sourceUrl);
        }

        @Override
        public int hashCode() {

            return Objects.hash(sourceName, sourceId, sourceUrl, isWeb, sourceType);
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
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

        /**
         * Omits sourceType, so two sources that differ only in type print identically.
         */
        @Override
        public String toString() {
            return "{" +
                    "sourceName='" + sourceName + '\'' +
                    ", sourceId='" + sourceId + '\'' +
                    ", sourceUrl='" + sourceUrl + '\'' +
                    ", isWeb='" + isWeb + '\'' +
                    '}';
        }
    }

    /**
     * Omits matchId, statusAll and status, so two beans printed the same can still differ by
     * equals or in their live state.
     */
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
                ", isImportance=" + isImportance +
                ", home=" + home +
                ", away=" + away +
                ", sources=" + sources +
                '}';
    }
}
