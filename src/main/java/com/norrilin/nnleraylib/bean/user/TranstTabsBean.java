/*
 * Tab types for the transfer page: CompetitionDataBean for competitions with a logo and TeamList
 * for teams. Both keep a click flag that is read through isClick.
 */
package com.norrilin.nnleraylib.bean.user;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * 转会页的赛事标签和球队标签
 */
public class TranstTabsBean extends LyBaseBean<TranstTabsBean> {
    public static class CompetitionDataBean {
        private String name;
        private String logo;
        /**
         * click has no setter, so a selected state can only come from the parsed data.
         */
        private boolean click;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public boolean isClick() {
            return click;
        }

    }

    public static class TeamList {
        private String teamName;
        private boolean click;

        public String getTeamName() {
            return teamName;
        }

        public boolean isClick() {
            return click;
        }

    }
}
