/*
 * Holds one pushed live-score message: an action string and a server time at the top, then a list
 * of entries. Each entry pairs a DataID with one DataBean of match state, such as date, status,
 * half, note, start time and string lists for score, corners, cards and score points. The classes
 * only store what their setters receive; nothing is computed or checked. Getters return the stored
 * references, so changing a list read from here also changes this bean.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

/**
 * 比赛推送消息 直播比分
 */
public class PublishSoccerLiveBean extends LyBaseBean<PublishSoccerLiveBean> {

    private String Action;
    /**
     * SeverTime is written only through its setter; this class declares no getter for it, so code
     * holding this bean cannot read it back from here.
     */
    private String SeverTime;
    private List<DataBeanX> Data;

    public String getAction() {
        return Action;
    }

    public void setAction(String Action) {
        this.Action = Action;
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

    /**
     * One pushed entry. DataID and Data are set independently, so either may be null if it was
     * never set.
     */
    public static class DataBeanX {

        private String DataID;
        private DataBean Data;

        public String getDataID() {
            return DataID;
        }

        public void setDataID(String DataID) {
            this.DataID = DataID;
        }

        public DataBean getData() {
            return Data;
        }

        public void setData(DataBean Data) {
            this.Data = Data;
        }

        public static class DataBean {
            private long Date;
            /**
             * Starts at -1 rather than Java's default 0. getStatus therefore returns -1 until a
             * status is set, and a real 0 stays distinguishable from no value.
             */
            private int Status = -1;
            private String Half;
            private String Note;
            /**
             * The list fields stay null until they are set, so callers reading them must handle
             * null as well as an empty list.
             */
            private List<String> ScorePoint;
            private List<String> Corner;
            /**
             * Date and TStartTime are plain longs that default to 0 when unset; they are stored in
             * whatever unit the sender supplied.
             */
            private long TStartTime;
            private List<String> Score;
            private List<String> RedCard;
            private List<String> YellowCard;
            private List<String> ScoreAll;

            public long getDate() {
                return Date;
            }

            public void setDate(long Date) {
                this.Date = Date;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getHalf() {
                return Half;
            }

            public void setHalf(String Half) {
                this.Half = Half;
            }

            public String getNote() {
                return Note;
            }

            public void setNote(String Note) {
                this.Note = Note;
            }

            public List<String> getScorePoint() {
                return ScorePoint;
            }

            public void setScorePoint(List<String> ScorePoint) {
                this.ScorePoint = ScorePoint;
            }

            public List<String> getCorner() {
                return Corner;
            }

            public void setCorner(List<String> Corner) {
                this.Corner = Corner;
            }

            public long getTStartTime() {
                return TStartTime;
            }

            public void setTStartTime(long TStartTime) {
                this.TStartTime = TStartTime;
            }

            public List<String> getScore() {
                return Score;
            }

            public void setScore(List<String> Score) {
                this.Score = Score;
            }

            public List<String> getRedCard() {
                return RedCard;
            }

            public void setRedCard(List<String> RedCard) {
                this.RedCard = RedCard;
            }

            public List<String> getYellowCard() {
                return YellowCard;
            }

            public void setYellowCard(List<String> YellowCard) {
                this.YellowCard = YellowCard;
            }

            public List<String> getScoreAll() {
                return ScoreAll;
            }

            public void setScoreAll(List<String> ScoreAll) {
                this.ScoreAll = ScoreAll;
            }
        }
    }
}
