/*
 * Holds one pushed text-commentary message: an action and a server time, then a list of entries in
 * which each DataID carries a list of DataBean events. Each event keeps match time, message, score
 * and title as strings, and event type, sort order and home-or-away as ints. Values are stored as
 * given, with no checks or ordering applied.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

/**
 * 比赛推送消息 文字直播
 */
public class PublishSoccerLiveTxtBean extends LyBaseBean {


    private String Action;
    private String SeverTime;
    private List<DataBeanX> Data;

    public String getAction() {
        return Action;
    }

    public void setAction(String Action) {
        this.Action = Action;
    }

    public String getSeverTime() {
        return SeverTime;
    }

    public void setSeverTime(String SeverTime) {
        this.SeverTime = SeverTime;
    }

    public List<DataBeanX> getData() {
        return Data;
    }

    public void setData(List<DataBeanX> Data) {
        this.Data = Data;
    }

    public static class DataBeanX {

        private String DataID;
        /**
         * Unlike the live-score bean, each entry here holds a list of events rather than a single
         * one. The list is null until it is set.
         */
        private List<DataBean> Data;

        public String getDataID() {
            return DataID;
        }

        public void setDataID(String DataID) {
            this.DataID = DataID;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        public static class DataBean {

            private String MatchTime;
            private String Msg;
            private int EventType;//	事件类型（文字直播）
            /**
             * Sort is only stored; this bean never orders its list by it, so any ordering is left
             * to the code that reads the events.
             */
            private int Sort;//	事件排序
            private String Score;
            /**
             * Int fields default to 0 when not set, so a 0 cannot be told apart from a missing
             * value here.
             */
            private int HomeOrAway;
            private String Title;

            public String getMatchTime() {
                return MatchTime;
            }

            public void setMatchTime(String MatchTime) {
                this.MatchTime = MatchTime;
            }

            public String getMsg() {
                return Msg;
            }

            public void setMsg(String Msg) {
                this.Msg = Msg;
            }

            public int getEventType() {
                return EventType;
            }

            public void setEventType(int EventType) {
                this.EventType = EventType;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public String getScore() {
                return Score;
            }

            public void setScore(String Score) {
                this.Score = Score;
            }

            public int getHomeOrAway() {
                return HomeOrAway;
            }

            public void setHomeOrAway(int HomeOrAway) {
                this.HomeOrAway = HomeOrAway;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }
        }
    }
}
