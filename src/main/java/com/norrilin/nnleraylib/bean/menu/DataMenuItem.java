/*
 * Describes one competition's second-level menu on the data page. DataBean holds the tabs and the
 * seasons to choose from, each with an int displayType. Each tab also has a click flag for the
 * selected state, set on the client. The outer class declares no fields of its own.
 */
package com.norrilin.nnleraylib.bean.menu;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

/**
 * 数据页某个赛事的二级菜单：标签和可选的赛季
 */
public class DataMenuItem extends LyBaseBean<DataMenuItem> {
    public static class DataBean {
        /**
         * Tabs in display order. getTabs returns the stored list, so setting click on an item
         * changes the bean itself.
         */
        private List<TabsBean> tabs;
        private List<CompetitionSeasonBean> competitionSeason;

        public List<TabsBean> getTabs() {
            return tabs;
        }

        public void setTabs(List<TabsBean> tabs) {
            this.tabs = tabs;
        }

        public List<CompetitionSeasonBean> getCompetitionSeason() {
            return competitionSeason;
        }

        public void setCompetitionSeason(List<CompetitionSeasonBean> competitionSeason) {
            this.competitionSeason = competitionSeason;
        }

        public static class TabsBean {
            private String tabId;
            private String tabName;
            /**
             * displayType is an int code stored as given; this class does not interpret it.
             */
            private int displayType;
            /**
             * click marks the selected tab. Nothing here enforces a single selection, so a caller
             * that selects one tab must clear the others itself.
             */
            private boolean click;

            public String getTabId() {
                return tabId;
            }

            public void setTabId(String tabId) {
                this.tabId = tabId;
            }

            public String getTabName() {
                return tabName;
            }

            public void setTabName(String tabName) {
                this.tabName = tabName;
            }

            public int getDisplayType() {
                return displayType;
            }

            public void setDisplayType(int displayType) {
                this.displayType = displayType;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }

        }

        public static class CompetitionSeasonBean {
            /**
             * seasonId is an int while tabId is a string, so the two kinds of ID are not
             * interchangeable.
             */
            private int seasonId;
            private String seasonName;
            /**
             * Both a full and a short season name are kept, and every season field has a setter.
             */
            private String seasonShortName;
            private int displayType;

            public int getSeasonId() {
                return seasonId;
            }

            public void setSeasonId(int seasonId) {
                this.seasonId = seasonId;
            }

            public String getSeasonName() {
                return seasonName;
            }

            public void setSeasonName(String seasonName) {
                this.seasonName = seasonName;
            }

            public String getSeasonShortName() {
                return seasonShortName;
            }

            public void setSeasonShortName(String seasonShortName) {
                this.seasonShortName = seasonShortName;
            }

            public int getDisplayType() {
                return displayType;
            }

            public void setDisplayType(int displayType) {
                this.displayType = displayType;
            }

        }
    }
}
