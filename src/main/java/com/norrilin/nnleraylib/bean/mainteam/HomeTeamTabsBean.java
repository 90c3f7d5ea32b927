/*
 * Keeps the user's home team apart from the list of followed teams and players. Both use ListBean,
 * which adds nothing to TeamBean, so the same code can handle either.
 */
package com.norrilin.nnleraylib.bean.mainteam;

import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;

import java.util.List;

/**
 * 我的主队和关注的球队、球员
 */
public class HomeTeamTabsBean extends LyBaseBean<HomeTeamTabsBean> {
    private ListBean homeTeam;
    private List<ListBean> list;

    public ListBean getHomeTeam() {
        return homeTeam;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends TeamBean {
    }
}
