package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * 球员榜单：每个榜单的名字和上榜球员
 */
public class BollPlayerBean extends LyBaseBean<BollPlayerBean> {
    public static class DataBean {
        private String key;

        public String getKey() {
            return key;
        }

        public static class ValueBean {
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
