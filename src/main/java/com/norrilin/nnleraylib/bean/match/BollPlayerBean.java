/*
 * Groups ranked player entries under named boards. Each DataBean pairs a key with its ValueBean
 * entries, and each entry carries a stat value, rank, player name, team name and photo.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

/**
 * 球员榜单：每个榜单的名字和上榜球员
 */
public class BollPlayerBean extends LyBaseBean<BollPlayerBean> {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String key;
        /**
         * The board's entries, kept in the order received; getValue returns the stored list.
         */
        private List<ValueBean> value;

        public String getKey() {
            return key;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public static class ValueBean {
            /**
             * Both value and rank are strings, so the stat is shown as sent, and any sorting by
             * rank would need parsing first.
             */
            private String value;
            private String rank;
            private String playerName;
            private String teamName;
            private String playerPhoto;

            public String getValue() {
                return value;
            }

            public String getRank() {
                return rank;
            }

            public String getPlayerName() {
                return playerName;
            }

            public String getTeamName() {
                return teamName;
            }

            public String getPlayerPhoto() {
                return playerPhoto;
            }

        }
    }
}
