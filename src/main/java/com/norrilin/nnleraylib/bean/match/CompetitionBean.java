/*
 * Models a team's or player's fixtures grouped by date. getParJson turns a response string into
 * DataBeanX groups. Each group holds DataBean matches with a match ID, a ComDataBean of
 * competition and time data, and separate home and away team types. Parsing is left to
 * BaseListBean.json2List, and the list comes from its getData.
 */
package com.norrilin.nnleraylib.bean.match;

import com.google.gson.annotations.SerializedName;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

/**
 * 球队、球员的赛程，按日期分组
 */
public class CompetitionBean extends LyBaseBean<CompetitionBean> {

    /**
     * 赛程接口返回的json解析成按日期分的组
     */
    public static List<DataBeanX> getParJson(String str) {
        // A fresh BaseListBean is made on each call, so nothing carries over between parses.
        // getData is called straight on the json2List result, with no check in between.
        BaseListBean<DataBeanX> tBaseListBean = new BaseListBean<>();
        return tBaseListBean.json2List(str, DataBeanX.class).getData();
    }

    public static class DataBeanX {
        /**
         * Gson maps the JSON key "data" onto dataX. The field can be renamed freely, but the
         * annotation string must keep matching the key or the group comes back empty.
         */
        @SerializedName("data")
        private List<DataBean> dataX;

        public List<DataBean> getDataX() {
            return dataX;
        }

        public static class DataBean {
            /**
             * A match is identified by matchID. comData, homeTeam and awayTeam are nested objects
             * that stay null if the response omits them.
             */
            private String matchID;
            private ComDataBean comData;
            private HomeTeamBean homeTeam;
            private AwayTeamBean awayTeam;

            public String getMatchID() {
                return matchID;
            }

            public ComDataBean getComData() {
                return comData;
            }

            public HomeTeamBean getHomeTeam() {
                return homeTeam;
            }

            public AwayTeamBean getAwayTeam() {
                return awayTeam;
            }

            public static class ComDataBean {
                private String competitionName;
                private String competitionShortName;
                private String competitionRoundName;
                private String startDate;
                private String startTime;
                /**
                 * groupDate is a separate field from startDate and startTime; nothing here derives
                 * one from the other.
                 */
                private String groupDate;
                /**
                 * state and sportType are raw int codes. This class only stores them and attaches
                 * no meaning to them.
                 */
                private int state;
                private int sportType;

                public String getCompetitionName() {
                    return competitionName;
                }

                public String getCompetitionShortName() {
                    return competitionShortName;
                }

                public String getCompetitionRoundName() {
                    return competitionRoundName;
                }

                public String getStartDate() {
                    return startDate;
                }

                public String getStartTime() {
                    return startTime;
                }

                public String getGroupDate() {
                    return groupDate;
                }

                public int getState() {
                    return state;
                }

                public int getSportType() {
                    return sportType;
                }

            }

            /**
             * These empty subclasses give the home and away teams distinct types while sharing all
             * of TeamBean's fields.
             */
            public static class HomeTeamBean extends TeamBean {
            }

            public static class AwayTeamBean extends TeamBean {
            }
        }
    }
}
