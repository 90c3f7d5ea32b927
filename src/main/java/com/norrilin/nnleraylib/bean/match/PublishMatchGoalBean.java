/*
 * Maps pushed football match events. Data holds one DataBeanX per match, keyed by DataID, and each
 * holds DataBean events with classify, minute, score, an event code and a list of players. The
 * field names are capitalised, unlike the other beans, and no annotation renames them.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

/**
 * 长连接推送的足球比赛事件（FBMatchEvent），每场比赛一组事件
 */
public class PublishMatchGoalBean extends LyBaseBean {
    /**
     * The class extends LyBaseBean with no type argument, unlike the other beans in this package.
     */
    private List<DataBeanX> Data;

    public List<DataBeanX> getData() {
        return Data;
    }

    public static class DataBeanX {
        private String DataID;
        /**
         * The events for the match named by DataID, in the order received.
         */
        private List<DataBean> Data;

        public String getDataID() {
            return DataID;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public static class DataBean {
            private int Classify;
            private int Minute;
            private String Score;
            private int Event;
            /**
             * Each event has a list of players, whereas GoalBean keeps a single playerName and
             * playerID.
             */
            private List<PlayersBean> Players;

            public int getClassify() {
                return Classify;
            }

            public int getMinute() {
                return Minute;
            }

            public String getScore() {
                return Score;
            }

            public int getEvent() {
                return Event;
            }

            public List<PlayersBean> getPlayers() {
                return Players;
            }

            public static class PlayersBean {
                private String PlayerName;

                public String getPlayerName() {
                    return PlayerName;
                }

            }
        }
    }
}
