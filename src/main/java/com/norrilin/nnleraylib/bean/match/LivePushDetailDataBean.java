/*
 * Carries one live-match push item, such as a match event or a text commentary line, and persists
 * lists of them. Items are identified by their sort value: compareTo orders by it ascending and
 * equals compares only it, so sorting and duplicate checks agree. saveList upserts each item keyed
 * on match id, sport type and sort, reading the match id through getMatchId, which falls back to
 * contentId when matchId is empty. getStatusName turns matchStatus into a label using the football
 * or basketball code table chosen by sportType.
 */
package com.norrilin.nnleraylib.bean.match;

import android.text.TextUtils;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

/**
 * 数据Data
 * 部分已存数据库
 */

public class LivePushDetailDataBean extends LyBaseBean<LivePushDetailDataBean> implements Comparable<LivePushDetailDataBean> {
    private int eventType;//事件类型，详细见列表
    private String HomeOrAway;//0:客队，1:主队
    private String id; //entity自增长id(赛事后台导入，暂时可忽略)
    private int matchStatus; // 主动赛事状态（上半场、中场，下半场，加时 。具体见标题说明）
    private String quarter; //子赛事id,如竞彩足球子赛事id(唯一标示某一赛事)，
    private String matchId;//如竞彩足球赛事id(一场赛事的唯一标示)
    private String title;
    private String anchorName;//主播名称
    private String anchorIcon;//主播头像
    private String teamScore;//球队得分（主队得分-客队得分）
    private String time; //赛事发生时间（例：12,表示12分钟）
    private String faultNum; //犯规数
    private int liveProgress;//赛事进度（例：11）
    private String content;//文字直播推送内容
    private String contentId;//节点id,文字直播推送唯一表示
    private long sort; //时间戳（排序用 subscribe订阅频道数据专用字段,仅用于排序,唯一id）

    private int sportType = 0;// 0 足球、 1 篮球 、2 看赛3 推荐 4 其他
    /**
     * Holds the label last computed by getStatusName; it has no setter and stays null until a
     * recognised status has been looked up.
     */
    private String statusName; // 状态名称 自己定义的


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHomeOrAway() {
        return HomeOrAway;
    }

    public void setHomeOrAway(String homeOrAway) {
        HomeOrAway = homeOrAway;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuarter() {
        return quarter;
    }

    public void setQuarter(String quarter) {
        this.quarter = quarter;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either makes the getter copy contentId into
     * matchId; the copy is written back, so later calls, including the upsert key in saveList,
     * keep seeing it even if contentId changes afterwards.
     */
    public String getMatchId() {
        if(TextUtils.isEmpty(matchId))
            matchId = contentId;
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorIcon() {
        return anchorIcon;
    }

    public void setAnchorIcon(String anchorIcon) {
        this.anchorIcon = anchorIcon;
    }

    public String getTeamScore() {
        return teamScore;
    }

    public void setTeamScore(String teamScore) {
        this.teamScore = teamScore;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFaultNum() {
        return faultNum;
    }

    public void setFaultNum(String faultNum) {
        this.faultNum = faultNum;
    }

    public int getLiveProgress() {
        return liveProgress;
    }

    public void setLiveProgress(int liveProgress) {
        this.liveProgress = liveProgress;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public static void saveList(List<LivePushDetailDataBean> beanList) {
        if (beanList == null || beanList.size() == 0) return;
        for (LivePushDetailDataBean bean : beanList) {
            // The upsert condition is the triple matchId, sportType and sort, all passed as
            // strings; for example matchId null, contentId "c1", sportType 1 and sort 42 give the
            // arguments "c1", "1", "42", so two items with the same triple match the same
            // condition.
            bean.saveOrUpdate("matchId=? and sportType=? and sort=?", bean.getMatchId(),bean.getSportType()+"",bean.getSort()+"");
        }
    }

    @Override
    public int compareTo(LivePushDetailDataBean bean) {
        // Compares explicitly rather than returning the difference, because subtracting two longs
        // and casting to int could overflow and flip the sign; for example sort 5 against 9
        // returns -1, so sorted lists run from the smallest sort value up.
        if (this.sort > bean.sort) {
            return 1;
        } else if (this.sort < bean.sort) {
            return -1;
        }

        return 0;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LivePushDetailDataBean that = (LivePushDetailDataBean) o;

        // Equality uses sort alone, matching compareTo, so two items with different content but
        // the same sort count as equal, for instance in List.contains or remove.
        return sort == that.sort;

    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getStatusName() {
        // sportType 1 为篮球，其余按足球状态处理
        if (sportType != 1) {
            switch (matchStatus) {
                case LiveType.FootBallType.NOBEGIN:
                case LiveType.FootBallType.WAIST:
                case LiveType.FootBallType.BREAK:
                case LiveType.FootBallType.CANCEL:
                case LiveType.FootBallType.ABNORMAGAME:
                case LiveType.FootBallType.GOLDEGNGOAL:
                case LiveType.FootBallType.DETERMINED:
                case LiveType.FootBallType.DELETE:
                case LiveType.FootBallType.PUTOFF:
                    // States with no running period, such as not started, suspended, cancelled or
                    // postponed, yield an empty label rather than null.
                    statusName = "";
                    break;
                case LiveType.FootBallType.FIRSTHALF:
                    statusName = "上半场";
                    break;
                case LiveType.FootBallType.MIDFIELDER:
                    statusName = "中场";
                    break;
                case LiveType.FootBallType.SECONDHALF:
                    statusName = "下半场";
                    break;
                case LiveType.FootBallType.FULLTIME:
                    statusName = "完场";
                    break;
                case LiveType.FootBallType.OVERTIME:
                    statusName = "加时";
                    break;
                case LiveType.FootBallType.OVERTIME_FIRSTHALF:
                    statusName = "加时赛上半场";
                    break;
                case LiveType.FootBallType.OVERTIME_SECONDHALF:
                    statusName = "加时赛下半场";
                    break;
                case LiveType.FootBallType.PENALTY_KICK:
                    statusName = "点球决战";
                    break;
                // Codes not listed, such as football OVERTIME_FULLTIME or NOBEGIN_1, leave
                // statusName unchanged, so the method returns whatever the last recognised status
                // produced, or null if none has been seen.
                default:
                    break;
            }
        } else {
            switch (matchStatus) {
                case LiveType.BasketBallType.NOBEGIN:
                case LiveType.BasketBallType.BREAK:
                case LiveType.BasketBallType.CANCEL:
                case LiveType.BasketBallType.EXTENSION:
                case LiveType.BasketBallType.WAIST:
                case LiveType.BasketBallType.BEDETERMINED:
                case LiveType.BasketBallType.ABNORMAGAME:
                    statusName = "";
                    break;
                case LiveType.BasketBallType.FIRSTBEGIN:
                    statusName = "第一节";
                    break;
                case LiveType.BasketBallType.FIRSTOVER:
                    statusName = "第一节完";
                    break;
                case LiveType.BasketBallType.SECONDBEGIN:
                    statusName = "第二节";
                    break;
                case LiveType.BasketBallType.SECONDOVER:
                    statusName = "第二节完";
                    break;
                case LiveType.BasketBallType.THIRDBEGIN:
                    statusName = "第三节";
                    break;
                case LiveType.BasketBallType.THIRDOVER:
                    statusName = "第三节完";
                    break;
                case LiveType.BasketBallType.SECTIONIV_BEGIN:
                    statusName = "第四节";
                    break;
                case LiveType.BasketBallType.SECTIONIV_OVER:
                    statusName = "第四节完";
                    break;
                case LiveType.BasketBallType.FINFISH:
                    statusName = "完场";
                    break;
                case LiveType.BasketBallType.OVERTIME:
                    statusName = "加时";
                    break;
                case LiveType.BasketBallType.FINISH_OVERTIME:
                    statusName = "即时（完）";
                    // The second assignment is the one kept, so FINISH_OVERTIME yields an empty
                    // label.
                    statusName = "";
                    break;
                // Unlisted basketball codes likewise keep the previous label.
                default:
                    break;
            }
        }
        return statusName;
    }
}
