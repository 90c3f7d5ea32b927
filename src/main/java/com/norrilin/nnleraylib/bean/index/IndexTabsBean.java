/*
 * Configures the tabs: a list of DataBean entries that each describe one tab. parTabsJson turns a
 * JSON array string into that list through BaseListBean.json2List, and it returns an empty list
 * instead of null data. DataBean is an xUtils table row ("indexItem"). Only its @Column fields are
 * stored; the rest (selection, paging, date, type, tabData and the fields in the 非持久化 block) live
 * only in memory. compareTo orders entries by index, so sorting a list gives display order.
 * TabType collects the integer module codes 0 to 7.
 */
package com.norrilin.nnleraylib.bean.index;

import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Description：配置tabsbean
 */

public class IndexTabsBean extends BaseBean implements Serializable {

    /**
     * Backs the overridden getData, so callers of the raw-typed BaseBean get this typed list.
     */
    private List<DataBean> data;

    public static List<DataBean> parTabsJson(String tabJson) {

        BaseListBean<DataBean> urlArrayListBaseBean = new
                BaseListBean<DataBean>().<DataBean>json2List(tabJson, DataBean.class);
        // A null list from the parsed wrapper is replaced by a fresh empty ArrayList, so callers
        // can iterate without a null check. Each such call returns a new list, not a shared one.
        return urlArrayListBaseBean.getData() == null ? new ArrayList<DataBean>() : urlArrayListBaseBean.getData();

    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public List<DataBean> getData() {
        return data;
    }

    @Table(name = "indexItem")
    public static class DataBean extends BaseBean implements Comparable<DataBean>, Serializable {

        @Column(name = "tabName")
        private String tabName; //tab的name
        @Column(name = "tabType")
        private int tabType; // 模块id
        @Column(name = "tabId")
        private String tabId;
        @Column(name = "webUrl")
        private String webUrl;
        @Column(name = "tabIcon")
        private String tabIcon;
        //一系列配置
        @Column(name = "index")
        private int index; //展示顺序
        @Column(name = "isFollow")
        private boolean isFollow = false; //是否添加
        private boolean isClick = false; //选择好
        /**
         * A new instance, including one built by either constructor, starts on page 1. Nothing is
         * stored, so a loaded row also starts at 1.
         */
        private int currentPage = 1;//当前页码
        private String currentDate;//当前日期
        @Column(name = "completinId")
        private String completionId; //比赛 id
        @Column(name = "sportType")
        private int sportType; //项目
        @Column(name = "tabMobileType")
        private int tabMobileType; //展示形式枚举

        /**
         * Not a column, and 0 by default.
         */
        private int type = 0;
        private TabData tabData;

        public TabData getTabData() {
            return tabData;
        }

        public void setTabData(TabData tabData) {
            this.tabData = tabData;
        }

        public int getTabMobileType() {
            return tabMobileType;
        }

        public void setTabMobileType(int tabMobileType) {
            this.tabMobileType = tabMobileType;
        }

        /**
         * Declared here, but its setter sits in the non-persistent block below. It has no column
         * either.
         */
        private int needType; //加载图标等特殊类型

        public int getNeedType() {
            return needType;
        }

        public DataBean() {

        }

        /**
         * Builds a tab that only has a name and a selection flag. Every other field keeps its
         * default: isFollow false, currentPage 1, type 0, numeric ids 0.
         */
        public DataBean(String tabName, boolean isClick) {
            this.tabName = tabName;
            this.isClick = isClick;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getTabIcon() {
            return tabIcon;
        }

        public void setTabIcon(String tabIcon) {
            this.tabIcon = tabIcon;
        }

        public String getCompletionId() {
            return completionId;
        }

        public void setCompletionId(String completionId) {
            this.completionId = completionId;
        }

        public int getSportType() {
            return sportType;
        }

        public void setSportType(int sportType) {
            this.sportType = sportType;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public String getCurrentDate() {
            return currentDate;
        }

        public void setCurrentDate(String currentDate) {
            this.currentDate = currentDate;
        }

        public boolean isFollow() {
            return isFollow;
        }

        public void setFollow(boolean follow) {
            isFollow = follow;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean isClick) {
            this.isClick = isClick;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public void setTabType(int tabType) {
            this.tabType = tabType;
        }

        public void setTabId(String tabId) {
            this.tabId = tabId;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getTabName() {
            return tabName;
        }

        public int getTabType() {
            return tabType;
        }

        public String getTabId() {
            return tabId;
        }

        public String getWebUrl() {
            return webUrl;
        }

        @Override
        public String toString() {
            // Prints only the name, type, id, address, follow, click, page and date fields. Index,
            // icon, sport type and the in-memory extras are left out.
            return "DataBean{" +
                    "tabName='" + tabName + '\'' +
                    ", tabType=" + tabType +
                    ", tabId='" + tabId + '\'' +
                    ", webUrl='" + webUrl + '\'' +
                    ", isFollow=" + isFollow +
                    ", isClick=" + isClick +
                    ", currentPage=" + currentPage +
                    ", currentDate='" + currentDate + '\'' +
                    '}';
        }

        @Override
        public int compareTo(DataBean another) {
            // Subtracts the indexes. For example, index 2 against index 5 gives -3, so the entry
            // with index 2 sorts ahead and Collections.sort yields ascending display order.
            return this.getIndex() - another.getIndex();
        }


        /* 非持久化数据------begin */
        public void setNeedType(int needType) {
            this.needType = needType;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        private int groupType;
        public void setIsCustom(int isCustom) {
            this.isCustom = isCustom;
        }

        private int isCustom;

        public int getIsCustom() {
            return isCustom;
        }

        public void setGroupType(int groupType) {
            this.groupType = groupType;
        }
        public int getGroupType() {
            return this.groupType;
        }
        /* 非持久化数据------end */
    }

    /**
     * Integer module codes for DataBean.tabType, numbered 0 to 7 from 头条 to 生活.
     */
    public static class TabType {

        public static final int HEADLINES = 0; // 头条
        public static final int HOT = 1; //热点
        public static final int SPORT = 2; //体育
        public static final int COLUMN = 3; //专栏
        public static final int ANSWERS = 4; // 解惑
        public static final int VIDEO = 5; // 视频
        public static final int EQUIPMENT = 6; // 装备
        public static final int LIVING = 7; // 生活


    }
}
