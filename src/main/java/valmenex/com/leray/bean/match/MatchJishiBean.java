/*
 * Holds the data for one match as a mutable bean, with no logic of its own. Each private field is
 * paired with a getter and a setter that read or replace it directly, with no checks and no
 * conversion. Nothing ties fields together or orders the calls, so a caller can fill any subset in
 * any order.
 */
package valmenex.com.leray.bean.match;

import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;

/**
 * The type argument is the class itself, so anything LyBaseBean declares in terms of that
 * parameter resolves to MatchJishiBean.
 */
public class MatchJishiBean extends LyBaseBean<MatchJishiBean> {
    /**
     * matchId is an int while compId is a String, so comparing the two kinds of id needs a
     * conversion in the caller.
     */
    private int matchId;
    private String matchDate;
    private String compId;
    private String color;
    private String compSName;
    private String jc;
    private String beiDan;
    private String zhuChai;
    private String half;
    /**
     * The int fields below default to 0 until set, so a status of 0 can't be told apart from a
     * status that was never filled in.
     */
    private int status;
    private int statusAll;
    /**
     * These flags are ints, and the setters store any value, not only 0 or 1.
     */
    private int isFav;
    private int hasCol;
    private int hasRecord;
    //比赛进行到第几节, a-四节比赛:一至四节以及四个加时, b-篮球独有,上中下半场,加时赛
    private String playedPart;
    /**
     * Both timestamps are longs that default to 0, and their unit is whatever the source supplies,
     * since nothing here converts them.
     */
    private long beginTS;
    private long tStartTime;
    /**
     * The setters keep the passed object itself, and the getters return that same object, so
     * changes made through a getter also show in this bean.
     */
    private TeamBean home;
    private TeamBean away;
    private LiveDetailDataBean.OddsListBean oddsInfo;

    /**
     * 直播或者录像
     */
    private int liveType;
    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCompSName() {
        return compSName;
    }

    public void setCompSName(String compSName) {
        this.compSName = compSName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatusAll() {
        return statusAll;
    }

    public void setStatusAll(int statusAll) {
        this.statusAll = statusAll;
    }

    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }

    public int getHasCol() {
        return hasCol;
    }

    public void setHasCol(int hasCol) {
        this.hasCol = hasCol;
    }

    public int getHasRecord() {
        return hasRecord;
    }

    public void setHasRecord(int hasRecord) {
        this.hasRecord = hasRecord;
    }

    public String getPlayedPart() {
        return playedPart;
    }

    public void setPlayedPart(String playedPart) {
        this.playedPart = playedPart;
    }

    public long getBeginTS() {
        return beginTS;
    }

    public void setBeginTS(long beginTS) {
        this.beginTS = beginTS;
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

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    /**
     * The accessor is spelled TStartTime while the field is tStartTime, so a tool that maps
     * properties from accessor names sees TStartTime rather than the field name.
     */
    public long getTStartTime() {
        return tStartTime;
    }

    public void setTStartTime(long tStartTime) {
        this.tStartTime = tStartTime;
    }

    public LiveDetailDataBean.OddsListBean getOddsInfo() {
        return oddsInfo;
    }

    public void setOddsInfo(LiveDetailDataBean.OddsListBean oddsInfo) {
        this.oddsInfo = oddsInfo;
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

    public String getZhuChai() {
        return zhuChai;
    }

    public void setZhuChai(String zhuChai) {
        this.zhuChai = zhuChai;
    }

    public String getHalf() {
        return half;
    }

    public void setHalf(String half) {
        this.half = half;
    }
}
