/*
 * A nested holder, DataBean to ListBean to CompetitionBean. Nearly every field is read-only
 * through getters. Only noLinesPos and isAttention have setters, so those are the only values that
 * can be changed after the object is filled.
 */
package com.norrilin.nnleraylib.lrnative.activity.match;

import com.norrilin.nnleraylib.bean.match.TeamBean;

/**
 * Match list data for the competition list adapters: each ListBean is one match row, with its
 * competition info and both teams (names and scoreData: full, half, red, yellow, corners).
 */
public class CompertitionHasTopLineBean {

    public static class DataBean {

        public static class ListBean {
            private CompetitionBean competition;
            private TeamBean homeTeam;
            private TeamBean awayTeam;
            /**
             * Written through setNoLinesPos; this class has no getter for it.
             */
            private int noLinesPos;

            public CompetitionBean getCompetition() {
                return competition;
            }

            public TeamBean getHomeTeam() {
                return homeTeam;
            }

            public TeamBean getAwayTeam() {
                return awayTeam;
            }

            public void setNoLinesPos(int noLinesPos) {
                this.noLinesPos = noLinesPos;
            }

            public static class CompetitionBean {
                /**
                 * Start and live times are kept as raw Strings, so any parsing or formatting is
                 * done by whatever displays them.
                 */
                private String startTime;
                private String competetionName;
                private int state;//0 未开始
                private String livingTime;
                private int isAttention;//0 未关注 1 已关注
                /**
                 * Kept as a String, so turning it into a colour is up to the code that draws the
                 * line.
                 */
                private String leftLineColor;

                public String getStartTime() {
                    return startTime;
                }

                public String getCompetetionName() {
                    return competetionName;
                }

                public int getState() {
                    return state;
                }

                public String getLivingTime() {
                    return livingTime;
                }

                public int getIsAttention() {
                    return isAttention;
                }

                /**
                 * Changes only this in-memory object, so a row rebound from it shows the new
                 * follow state. The values follow the 0/1 meaning noted on the field.
                 */
                public void setIsAttention(int isAttention) {
                    this.isAttention = isAttention;
                }

                public String getLeftLineColor() {
                    return leftLineColor;
                }
            }
        }
    }
}
