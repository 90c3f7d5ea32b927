/*
 * Holds a three-level live-text message. The top object carries an action string, a server time
 * and a list of DataBeanX groups, and each group holds an id plus a list of DataBean rows with
 * match time, side, score, message, sort value, title and quarter. Every class only stores and
 * returns values: nothing orders rows by Sort or guards the lists against null.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Extends the raw LyBaseBean with no type argument, unlike the other match beans. All three
 * classes implement Serializable without a serialVersionUID, so Java derives one from the class
 * shape, and adding or removing a field makes earlier serialized forms unreadable.
 */
public class PublishBtbLiveTxtBean extends LyBaseBean implements Serializable {

    private String Action;
    private long SeverTime;
    private List<DataBeanX> Data;

    public String getAction() {
        return Action;
    }

    public void setAction(String Action) {
        this.Action = Action;
    }

    public long getSeverTime() {
        return SeverTime;
    }

    public void setSeverTime(long SeverTime) {
        this.SeverTime = SeverTime;
    }

    /**
     * Returns the stored list itself, so callers can change it in place; it is null if never set.
     */
    public List<DataBeanX> getData() {
        return Data;
    }

    public void setData(List<DataBeanX> Data) {
        this.Data = Data;
    }

    public static class DataBeanX implements Serializable {

        private String DataID;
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

        public static class DataBean implements Serializable {

            private String MatchTime;
            private String HomeOrAway;
            private String Score;
            private String Msg;
            /**
             * Sort is the only int in a row and defaults to 0, so rows never given a sort value
             * tie at 0.
             */
            private int Sort;
            private String Title;

            private String Quarter;

            public String getQuarter() {
                return Quarter;
            }

            /**
             * The parameter is lower-case while the field is capitalised, so the plain assignment
             * reaches the field without this.
             */
            public void setQuarter(String quarter) {
                Quarter = quarter;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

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

            public String getHomeOrAway() {
                return HomeOrAway;
            }

            public void setHomeOrAway(String HomeOrAway) {
                this.HomeOrAway = HomeOrAway;
            }
        }
    }
}
