/*
 * Ranking data read from JSON: a list of header strings, and named groups whose rows hold player
 * and team ids, names, images and a list of value strings. groupTitle is the only row field with a
 * setter, so it is the one value a row can take after parsing.
 */
package com.norrilin.nnleraylib.bean.data;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

/**
 * 数据页右侧的榜单：表头和按组分的排名
 */
public class DataFootRightBean extends LyBaseBean<DataFootRightBean> {
    private List<String> headerData;
    private List<ListBean> list;

    public List<String> getHeaderData() {
        return headerData;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String groupName;
        private List<GroupDataBean> groupData;

        public String getGroupName() {
            return groupName;
        }

        public List<GroupDataBean> getGroupData() {
            return groupData;
        }

        /**
         * Each row carries ids as well as display names and image URLs for both the player and the
         * team.
         */
        public static class GroupDataBean {
            /**
             * This class does not link it to the enclosing groupName; it stays null unless it
             * comes from the JSON or setGroupTitle is called.
             */
            private String groupTitle;
            private String ranking;
            private String playerId;
            private String playerName;
            private String playerIcon;
            private String teamId;
            private String teamName;
            private String teamLogo;
            /**
             * Strings in the order received; null when the JSON has no value array.
             */
            private List<String> value;

            public String getGroupTitle() {
                return groupTitle;
            }

            public void setGroupTitle(String groupTitle) {
                this.groupTitle = groupTitle;
            }

            public String getRanking() {
                return ranking;
            }

            public String getPlayerId() {
                return playerId;
            }

            public String getPlayerName() {
                return playerName;
            }

            public String getPlayerIcon() {
                return playerIcon;
            }

            public String getTeamId() {
                return teamId;
            }

            public String getTeamName() {
                return teamName;
            }

            public String getTeamLogo() {
                return teamLogo;
            }

            public List<String> getValue() {
                return value;
            }

        }
    }
}
