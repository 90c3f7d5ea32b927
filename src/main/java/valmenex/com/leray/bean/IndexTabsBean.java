/*
 * Describes the tab list and the tabs themselves. parTabsJson turns a JSON array into DataBean
 * items and returns an empty list in place of null data. Each DataBean holds a tab's name, type,
 * id, URL and icon, and xUtils annotations map part of those fields onto the indexItem table. The
 * remaining fields, such as current page, date, click flag and type markers, exist only in memory.
 * Sorting DataBean items uses their index field, and TabType lists the tabType codes.
 */
package valmenex.com.leray.bean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.BaseBean;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

public class IndexTabsBean extends BaseBean implements Serializable {

    private List<DataBean> data;

    /**
     * Parses through BaseListBean.json2List and replaces missing data with a new empty ArrayList,
     * so callers can iterate the result without a null check.
     */
    public static List<DataBean> parTabsJson(String json) {
        BaseListBean<DataBean> base = new BaseListBean<>();
        base = base.json2List(json, DataBean.class);
        return base.getData() == null ? new ArrayList<>() : base.getData();
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The override returns this class's own data field, not whatever BaseBean stores, so setData
     * and getData act on the same list.
     */
    @Override
    public List<DataBean> getData() {
        return data;
    }

    @Table(name = "indexItem")
    public static class DataBean extends BaseBean implements Comparable<DataBean>, Serializable {
        @Column(name = "tabName")
        private String tabName;
        @Column(name = "tabType")
        private int tabType;
        @Column(name = "tabId")
        private String tabId;
        @Column(name = "webUrl")
        private String webUrl;
        @Column(name = "isFollow")
        private boolean isFollow = false;
        private boolean isClick = false;
        /**
         * Paging starts at 1, not 0, for any tab built by either constructor.
         */
        private int currentPage = 1;//加载当前页面
        private String currentDate;//当前加载的日期
        private int type = 0; //最近在看的菜单标志
        @Column(name = "index")
        private int index;//index 值
        @Column(name = "completinId")
        private String completionId;//专家获取ID
        @Column(name = "sportType")
        private int sportType;
        private int needType;//最近访问 标志
        @Column(name = "tabIcon")
        private String tabIcon;
        private int groupType;
        private int isCustom;//是否是自定义的栏目
        @Column(name = "tabMobileType")
        private int tabMobileType;


        public int getTabMobileType() {
            return tabMobileType;
        }

        public void setTabMobileType(int tabMobileType) {
            this.tabMobileType = tabMobileType;
        }

        public int getNeedType() {
            return needType;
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

        public void setClick(boolean click) {
            isClick = click;
        }

        /**
         * Sets only the name and click flag, so isFollow stays false, currentPage 1, type 0 and
         * every other field its zero or null default.
         */
        public DataBean(String tabName, boolean isClick) {
            this.tabName = tabName;
            this.isClick = isClick;
        }

        public DataBean() {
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

        /**
         * Shows the name, type, id, URL, the two flags and the paging state. It leaves out index,
         * sportType, tabIcon and the other type markers.
         */
        @Override
        public String toString() {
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

        //按index从小到大排列
        @Override
        public int compareTo(@NonNull DataBean bean) {
            // Orders ascending by index through subtraction: index 2 against index 5 gives -3, so
            // the tab with index 2 sorts first, and equal indexes give 0.
            return getIndex() - bean.getIndex();
        }

        public void setNeedType(int needType) {
            this.needType = needType;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setIsCustom(int isCustom) {
            this.isCustom = isCustom;
        }

        public int getIsCustom() {
            return isCustom;
        }

        public void setGroupType(int groupType) {
            this.groupType = groupType;
        }

        public int getGroupType() {
            return groupType;
        }
    }

    /**
     * tabType数据页的类型
     */
    public static class TabType {
        public static final int HEADLINES = 0;
        public static final int HOT = 1;
        public static final int SPORT = 2;
        public static final int COLUMN = 3;
        public static final int ANSWERS = 4;
        public static final int VIDEO = 5;
        public static final int EQUIPMENT = 6;
        public static final int LIVING = 7;
    }
}
