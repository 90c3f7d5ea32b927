/*
 * Holds one entry of a pushed statistics message: a DataID and a list of DataBean rows. Each row
 * gives a statistic's name with its home and away values as strings. The rows extend
 * LrLitePalSupport, while the outer class extends LyBaseBean. Values are stored exactly as set and
 * are not parsed into numbers.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.LrLitePalSupport;
import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

/**
 * 比赛推送消息 统计数据
 */
public class PushStatBean extends LyBaseBean<PushStatBean> {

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

    public static class DataBean extends LrLitePalSupport {

        private String StatName;
        /**
         * Home and away values stay strings, so callers that compare them must parse them first.
         */
        private String StatHome;
        private String StatAway;

        public String getStatName() {
            return StatName;
        }

        public void setStatName(String StatName) {
            this.StatName = StatName;
        }

        public String getStatHome() {
            return StatHome;
        }

        public void setStatHome(String StatHome) {
            this.StatHome = StatHome;
        }

        public String getStatAway() {
            return StatAway;
        }

        public void setStatAway(String StatAway) {
            this.StatAway = StatAway;
        }


    }

}
