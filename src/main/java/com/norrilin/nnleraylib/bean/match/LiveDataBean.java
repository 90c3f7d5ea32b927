/*
 * Stores a live-list result as an xUtils row keyed by time, with the raw JSON kept in a column,
 * and carries parsed match and program lists plus Gson-mapped nested beans for push payloads and
 * programs. The two static methods merge incoming push data into MatchBean objects held by
 * PushUtils under keys of the form id plus ",0" for football or ",1" for basketball. They set
 * change flags such as hasScore, scoreThen and card flags, then either send a favourite-match
 * notification or broadcast a match action. Callers must pass push data whose match was already
 * cached, or nothing is updated.
 */
package com.norrilin.nnleraylib.bean.match;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.util.TimeUtils;
import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.CacheManager;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * xUtils maps this class to the LiveData table: time is the primary-key column and jsonResult is
 * stored in the column named json.
 */
@Table(name = "LiveData")
public class LiveDataBean extends BaseBean {
    /**
     * Callback that receives a map of MatchBean objects keyed by string, together with the sport
     * type they belong to.
     */
    public interface LiveListener {
        void storeCache(ConcurrentHashMap<String, MatchBean> map, int sportType);
    }

    @Column(isId = true, name = "time")
    private String time;
    @Column(name = "json")
    private String
            jsonResult;// 直播列表结果的json
    private List<MatchBean> list;
    private List<ProgramListBean> programList;
    /**
     * Starts as the empty string rather than null, so callers can compare or concatenate it
     * without a null check.
     */
    private String mac = "";

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    private String week;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getJsonResult() {
        return jsonResult;
    }

    public void setJsonResult(String jsonResult) {
        this.jsonResult = jsonResult;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * 组名称
     */
    private String groupName;
    private String weekDay;

    private String day;
    /**
     * 毫秒数
     */
    private String millinsecond;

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

    public List<MatchBean> getList() {
        return list;
    }

    public void setList(List<MatchBean> list) {
        this.list = list;
    }

    public List<ProgramListBean> getProgramList() {
        return programList;
    }

    public void setProgramList(List<ProgramListBean> programList) {
        this.programList = programList;
    }


    /**
     * Push envelope that carries two MatchBean objects, data and param; it extends the raw
     * LyBaseBean type.
     */
    public static class PushLiveBean extends LyBaseBean {
        private MatchBean data;
        private MatchBean param;

        public MatchBean getParam() {
            return param;
        }

        public void setParam(MatchBean param) {
            this.param = param;
        }

        public MatchBean getData() {
            return data;
        }

        public void setData(MatchBean data) {
            this.data = data;
        }
    }

    /**
     * Gson-mapped program entry. isFav starts at 0 when the JSON omits it.
     */
    public static class ProgramListBean {
        private String id;
        private String name;
        private int isFav=0;

        public int getIsFav() {
            return isFav;
        }

        public void setIsFav(int isFav) {
            this.isFav = isFav;
        }

        private String beginTime;
        private long beginTimeStamp;
        private String tag;
        private boolean isHaveLive;
        private int haveLiveType;
        private int liveStatus;
        @SerializedName("groupName")
        private String groupNameX;
        @SerializedName("weekDay")
        private String weekDayX;
        @SerializedName("millinsecond")
        private String millinsecondX;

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

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public long getBeginTimeStamp() {
            return beginTimeStamp;
        }

        public void setBeginTimeStamp(long beginTimeStamp) {
            this.beginTimeStamp = beginTimeStamp;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public boolean isIsHaveLive() {
            return isHaveLive;
        }

        public void setIsHaveLive(boolean isHaveLive) {
            this.isHaveLive = isHaveLive;
        }

        public int getHaveLiveType() {
            return haveLiveType;
        }

        public void setHaveLiveType(int haveLiveType) {
            this.haveLiveType = haveLiveType;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public String getGroupNameX() {
            return groupNameX;
        }

        public void setGroupNameX(String groupNameX) {
            this.groupNameX = groupNameX;
        }

        public String getWeekDayX() {
            return weekDayX;
        }

        public void setWeekDayX(String weekDayX) {
            this.weekDayX = weekDayX;
        }

        public String getMillinsecondX() {
            return millinsecondX;
        }

        public void setMillinsecondX(String millinsecondX) {
            this.millinsecondX = millinsecondX;
        }

        public int getSportType() {
            return sportType;
        }

        public void setSportType(int sportType) {
            this.sportType = sportType;
        }

        private int sportType;
        private List<SourcesBean> sources;

        public List<SourcesBean> getSources() {
            return sources;
        }

        public void setSources(List<SourcesBean> sources) {
            this.sources = sources;
        }

        /**
         * One playback source for a program; the JSON key "id" is read into idX.
         */
        public static class SourcesBean {
            @SerializedName("id")
            private String idX;
            private String url;
            private String liveRoomID;

            public String getIdX() {
                return idX;
            }

            public void setIdX(String idX) {
                this.idX = idX;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getLiveRoomID() {
                return liveRoomID;
            }

            public void setLiveRoomID(String liveRoomID) {
                this.liveRoomID = liveRoomID;
            }
        }
    }

    /**
     * Merges a football push update into the cached MatchBean and writes it back. Returns the
     * updated bean, or null when there is no cached match or no data. Index 0 of each two-element
     * list is the home side and index 1 is the away side.
     */
    public static MatchBean replaceFootBean(PublishSoccerLiveBean.DataBeanX.DataBean data,
                                            PublishSoccerLiveBean.DataBeanX dataByInfoID,
                                            Context context) {
        // The push cache key is dataID plus ",0" for football; replaceBasketBean uses ",1".
        // A null dataByInfoID returns null before it is dereferenced.
        if (dataByInfoID == null) return null;
        MatchBean bean = PushUtils.I().getMatch(dataByInfoID.getDataID() + ",0");
        // Only matches already present in the push cache are updated; an unknown dataID simply
        // yields null.
        if (bean == null || data == null || dataByInfoID == null) return null;
        // Saves the previous status before it is overwritten; the check near the end uses it to
        // detect a change from 2 to 1.
        bean.lastStatus = bean.getStatusAll();
        // A status of -1 leaves the cached status unchanged.
        if (data.getStatus() != -1) bean.setStatusAll(data.getStatus());
        bean.setHalfSocre(data.getHalf());
        Calendar instance = Calendar.getInstance();
        // The begin timestamp is replaced only when it exceeds the current year number and
        // TimeUtils can format it as "mm:ss" to non-empty text.
        if (data.getDate() > instance.get(Calendar.YEAR) && !TextUtils.isEmpty(TimeUtils.getTimeByStampSafe("mm:ss", data.getDate())))
            bean.setBeginTimeStamp(data.getDate());
        // The start time is accepted only when it formats and lies before
        // LyBaseBean.currentNetTime.
        if (!TextUtils.isEmpty(TimeUtils.getTimeByStampSafe("mm:ss", data.getTStartTime()))
                && LyBaseBean.currentNetTime - data.getTStartTime() > 0)
            bean.settStartTime(data.getTStartTime());
        //先区分主队
        TeamBean homeTeam = bean.getHome();
        // Creates the team when it is missing, so the setters below never act on null.
        if (homeTeam == null) {
            homeTeam = new TeamBean();
            bean.setHome(homeTeam);
        }
        // The two flags record whether scoreAll and score each hold a non-empty home entry; they
        // decide which of the three branches below supplies the home score.
        boolean homeHasTS = data.getScoreAll() != null && data.getScoreAll().size() > 0
                && !TextUtils.isEmpty(data.getScoreAll().get(0));
        boolean homeHasQC = data.getScore() != null && data.getScore().size() > 0
                && !TextUtils.isEmpty(data.getScore().get(0));
        // 两种比分都有时取较大者
        if (homeHasTS && homeHasQC) {
            // If either text is not an integer, the exception is swallowed and the home score
            // keeps its old value.
            try {
                int homeT = Integer.parseInt(data.getScoreAll().get(0));
                int homeQ = Integer.parseInt(data.getScore().get(0));
                int maxHomeScore = homeT;
                // Example: homeT 2 and homeQ 1 give 2; if the cached score was "1", hasScore
                // becomes true and scoreThen becomes 1. When both are 0 the score is stored as "0"
                // without raising a flag.
                if (homeQ >= 1 || homeT >= 1) {
                    maxHomeScore = homeT < homeQ ? homeQ : homeT;
                    if (!(maxHomeScore + "").equals(homeTeam.getScore())) {
                        bean.setHasScore(true);
                        bean.setScoreThen(1);
                    }
                }
                homeTeam.setScore(maxHomeScore + "");
            } catch (Exception e) {

            }
        } else if (homeHasTS) {
            // Flags a goal only when the new value differs from the cached one and is not "0". The
            // cached home score must be non-null here, because equals is called on it.
            if (data.getScoreAll() != null && data.getScoreAll().size() > 0 && !homeTeam.getScore()
                    .equals(data.getScoreAll().get(0)) && !("" + data.getScoreAll().get(0)).equals("0")) {
                bean.setHasScore(true);
                bean.setScoreThen(1);
            }
            homeTeam.setScore(data.getScoreAll().get(0));
        } else if (data.getScore() != null && data.getScore().size() > 0 && homeHasQC) {
            if (!homeTeam.getScore().equals(data.getScore().get(0)) && !("" + data.getScore().get(0)).equals("0")) {
                bean.setHasScore(true);
                bean.setScoreThen(1);
            }
            homeTeam.setScore(data.getScore().get(0));
        }
        // A red-card flag is set only for a non-empty, non-"0" value that differs from the cached
        // one, but the value itself is stored in every case, including empty.
        if (data.getRedCard() != null && data.getRedCard().size() > 0) {
            String scoreRed = data.getRedCard().get(0);
            if (!TextUtils.isEmpty(scoreRed) && !scoreRed.equals("0") && !scoreRed.equals(homeTeam.getRed()))
                bean.setHasHomeRed(true);
            homeTeam.setRed(scoreRed);
        }
        if (data.getYellowCard() != null && data.getYellowCard().size() > 0) {
            String scoreRed = data.getYellowCard().get(0);
            if (!TextUtils.isEmpty(scoreRed) && !scoreRed.equals("0") && !scoreRed.equals(homeTeam.getYellow()))
                bean.setHasHomeYellow(true);
            homeTeam.setYellow(scoreRed);
        }
        // Score point and corner counts are copied without raising any change flag.
        if (data.getScorePoint() != null && data.getScorePoint().size() > 0) {
            String scoreRed = data.getScorePoint().get(0);
            homeTeam.setScorePoint(scoreRed);
        }
        if (data.getCorner() != null && data.getCorner().size() > 0) {
            String scoreRed = data.getCorner().get(0);
            homeTeam.setCorner(scoreRed);
        }
        //客队
        TeamBean awayTeam = bean.getAway();
        if (awayTeam == null) {
            awayTeam = new TeamBean();
            bean.setAway(awayTeam);
        }
        // The away side reads index 1, so each list must have at least two entries.
        boolean awayHasTS = data.getScoreAll() != null && data.getScoreAll().size() > 1
                && !TextUtils.isEmpty(data.getScoreAll().get(1));
        boolean awayHasQC = data.getScore() != null && data.getScore().size() > 1
                && !TextUtils.isEmpty(data.getScore().get(1));
        // 两种比分都有时取较大者
        if (awayHasTS && awayHasQC) {
            // Unlike the home branch, this parsing has no try block, so non-numeric text throws
            // NumberFormatException out of the method before the bean is written back.
            int awayT = Integer.parseInt(data.getScoreAll().get(1));
            int awayQ = Integer.parseInt(data.getScore().get(1));
            int maxAwayScore = awayT;
            if (awayT >= 1 || awayQ >= 1) {
                maxAwayScore = awayT < awayQ ? awayQ : awayT;
                if (!awayTeam.getScore().equals(maxAwayScore + "")) {
                    bean.setHasScore(true);
                    bean.setScoreThen(2);
                }
            }
            awayTeam.setScore(maxAwayScore + "");
        } else if (awayHasTS) {
            if (data.getScoreAll() != null && data.getScoreAll().size() > 1 && !awayTeam.getScore()
                    .equals(data.getScoreAll().get(1)) && !("" + data.getScoreAll().get(1)).equals("0")) {
                bean.setHasScore(true);
                bean.setScoreThen(2);
            }
            awayTeam.setScore(data.getScoreAll().get(1));
        } else if (data.getScore() != null && data.getScore().size() > 1 && awayHasQC) {
            if (!awayTeam.getScore().equals(data.getScore().get(1)) && !("" + data.getScore().get(1)).equals("0")) {
                bean.setHasScore(true);
                bean.setScoreThen(2);
            }
            awayTeam.setScore(data.getScore().get(1));
        }

        if (data.getRedCard() != null && data.getRedCard().size() > 1) {
            String scoreRed = data.getRedCard().get(1);
            if (!TextUtils.isEmpty(scoreRed) && !scoreRed.equals("0") && !scoreRed.equals(awayTeam.getRed()))
                bean.setHasAwayRed(true);
            awayTeam.setRed(scoreRed);
        }
        if (data.getYellowCard() != null && data.getYellowCard().size() > 1) {
            String scoreRed = data.getYellowCard().get(1);
            if (!TextUtils.isEmpty(scoreRed) && !scoreRed.equals("0") && !scoreRed.equals(awayTeam.getYellow()))
                bean.setHasAwayYellow(true);
            awayTeam.setYellow(scoreRed);
        }
        if (data.getScorePoint() != null && data.getScorePoint().size() > 1) {
            String scoreRed = data.getScorePoint().get(1);
            awayTeam.setScorePoint(scoreRed);
        }
        if (data.getCorner() != null && data.getCorner().size() > 1) {
            String scoreRed = data.getCorner().get(1);
            awayTeam.setCorner(scoreRed);
        }
        // When a match marked ATTENTION moves from status 2 to 1 and is still among the cached
        // favourites, it is removed from that cache and a notification carrying the bean is sent.
        if (bean.lastStatus == 2 && bean.getStatus() == 1 && bean.getIsFav() == MatchBean.ATTENTION) {
            MatchBean favMatch = CacheManager.getFavMatch(bean.getMatchId(), bean.getSportType());
            if (favMatch != null) {
                CacheManager.removeOutTimeMatch(favMatch);
                Intent intentTurnOn = new Intent();
                intentTurnOn.putExtra("NOTIFICATION_YUYUE", bean);
                BroadCastUtils.sendNotification(context, intentTurnOn);
            }

        }

        // Writes the bean back under the same key, so the next push for this match is compared
        // against these values.
        PushUtils.I().setMatch(dataByInfoID.getDataID() + ",0", bean);
        return bean;

    }

    /**
     * Merges a basketball push update into the bean cached under infoId + ",1". It returns
     * silently when either the bean or data is missing.
     */
    public static void replaceBasketBean(PublishBasketSoccerLiveBean.DataBeanX.DataBean data, Context context,
                                         String infoId) {
        MatchBean bean = PushUtils.I().getMatch(infoId + ",1");
        if (bean == null || data == null) return;
        // The home score changes only when the cached btbScore list is non-empty and its first
        // entry differs. The whole list is then replaced and the score is set to the new first
        // entry. With an empty cached list, the update is never applied.
        if (data.getAScore() != null && data.getAScore().size() > 0 && bean.getHome() != null) {
            TeamBean home = bean.getHome();
            if (home.getBtbScore() != null && home.getBtbScore().size() > 0) {
                if (!home.getBtbScore().get(0).equals(data.getAScore().get(0))) {
                    bean.setHasScore(true);
                    bean.setScoreThen(1);
                    home.setBtbScore(data.getAScore());
                    home.setScore(home.getBtbScore().get(0));
                }
            }

        }
        if (data.getBScore() != null && data.getBScore().size() > 0 && bean.getAway() != null) {
            TeamBean away = bean.getAway();
            if (away.getBtbScore() != null && away.getBtbScore().size() > 0) {
                if (!away.getBtbScore().get(0).equals(data.getBScore().get(0))) {
                    bean.setHasScore(true);
                    bean.setScoreThen(2);
                    away.setBtbScore(data.getBScore());
                    away.setScore(away.getBtbScore().get(0));
                }
            }
        }
        // Saves the previous status before overwriting it; that value chooses between the
        // notification path and the broadcast path below.
        int lastStatus = bean.getStatusAll();
        bean.setStatusAll(data.getStatus());
        // The elapsed time is stored as text by concatenating the integer with an empty string.
        bean.setHasPlayedTime(data.getTime() + "");
        String xjResult = "";
        // Per the inline labels, statuses 2, 4, 6 and 8 end quarters, 9 ends the match and 11 ends
        // overtime. Any other status clears hasXjResult and leaves strResult as the empty string.
        switch (data.getStatus()) {
            case 2:
                //第一节结束
                bean.setHasXjResult(true);
                xjResult = "第一节结束";
                break;
            case 4:
                //第二节结束
                bean.setHasXjResult(true);
                xjResult = "第二节结束";
                break;
            case 6:
                //第三节结束
                bean.setHasXjResult(true);
                xjResult = "第三节结束";
                break;
            case 8:
                //第四节结束
                bean.setHasXjResult(true);
                xjResult = "第四节结束";
                break;
            case 9:
                //赛事结束
                bean.setHasXjResult(true);
                xjResult = "完场";
                break;
            case 11:
                //加时赛结束
                bean.setHasXjResult(true);
                xjResult = "加时赛结束";
                break;
            default:
                bean.setHasXjResult(false);
                break;

        }
        bean.setStrResult(xjResult);
        Intent intentTurnOn = new Intent();
        // A previous status of 2 sends only the favourite notification. Any other previous status
        // broadcasts a match action, but only when a score or period result was flagged.
        if (lastStatus == 2) {
            if (bean.getIsFav() == MatchBean.ATTENTION) {
                MatchBean favMatch = CacheManager.getFavMatch(bean.getMatchId(), bean.getSportType());
                if (favMatch != null) {
                    CacheManager.removeOutTimeMatch(favMatch);
                    intentTurnOn.putExtra("NOTIFICATION_YUYUE", bean);
                    BroadCastUtils.sendNotification(context, intentTurnOn);
                }
            }
        } else {
            if (bean.isHasScore() || bean.isHasXjResult()) {

                // The extra carries the cache key rather than the bean, so the receiver has to
                // look the match up in PushUtils.
                intentTurnOn.putExtra("LIVEBEAN_KEY", infoId + ",1");
                // The cast requires context to be an Activity whenever this branch runs; any other
                // Context throws ClassCastException.
                BroadCastUtils.sendMatchAction((Activity) context, intentTurnOn);
            }
        }
    }
}
