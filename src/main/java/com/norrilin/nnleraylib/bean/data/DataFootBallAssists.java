/*
 * Nested holders for one assists ranking row. Each row holds the rank and assist figure as
 * strings, a player with nickname and avatar URL, and a team with full and short names. The row is
 * reached by its type path, DataBean.ListBean.
 */
package com.norrilin.nnleraylib.bean.data;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

/**
 * 足球助攻榜
 */
public class DataFootBallAssists extends LyBaseBean<DataFootBallAssists> {
    public static class DataBean {
        public static class ListBean {
            /**
             * ranking and assisted are strings, so they are shown as received and need parsing
             * before any sorting or arithmetic.
             */
            private String ranking;
            private String assisted;
            private PlayerBean player;
            private TeamBean team;

            public String getRanking() {
                return ranking;
            }

            public String getAssisted() {
                return assisted;
            }

            public PlayerBean getPlayer() {
                return player;
            }

            public TeamBean getTeam() {
                return team;
            }

            /**
             * Player and team are separate nested objects, and either one is null when the JSON
             * leaves it out.
             */
            public static class PlayerBean {
                private String nickname;
                private String headImageUrl;

                public String getNickname() {
                    return nickname;
                }

                public String getHeadImageUrl() {
                    return headImageUrl;
                }

            }

            /**
             * Both the full name and the short name are kept, so the display code can choose
             * whichever fits the space.
             */
            public static class TeamBean {
                private String name;
                private String shortName;

                public String getName() {
                    return name;
                }

                public String getShortName() {
                    return shortName;
                }

            }
        }
    }
}
