/*
 * Four levels of nested holders whose innermost type,
 * DataBean.ListDataBean.ListBean.GroupDataBean, describes one row of a player stats list: the
 * rank, the player's name and icon, the team name and a list of values.
 */
package com.norrilin.nnleraylib.bean.data;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

/**
 * 球员数据榜的一组
 */
public class DataFootPlayerLeftItem extends LyBaseBean<DataFootPlayerLeftItem> {
    public static class DataBean {
        public static class ListDataBean {
            public static class ListBean {
                public static class GroupDataBean {
                    private String ranking;
                    private String playerName;
                    private String playerIcon;
                    private String teamName;
                    /**
                     * Values stay as strings in the order received, so a reader picks them out by
                     * index.
                     */
                    private List<String> value;

                    public String getRanking() {
                        return ranking;
                    }

                    public String getPlayerName() {
                        return playerName;
                    }

                    public String getPlayerIcon() {
                        return playerIcon;
                    }

                    public String getTeamName() {
                        return teamName;
                    }

                    public List<String> getValue() {
                        return value;
                    }

                }
            }
        }
    }
}
