/*
 * Carries the data-library tab list with a time string and a count. tabsCount is a separate field,
 * not derived from tabsList, so the two match only if they are set together.
 */
package valmenex.com.leray.bean;

import java.util.List;

/**
 * Describe:资料库tab
 */

public class DataTabs extends LyBaseBean{
    private String tabsTime;
    private int tabsCount;
    private List<IndexTabsBean.DataBean> tabsList;

    public String getTabsTime() {
        return tabsTime;
    }

    public void setTabsTime(String tabsTime) {
        this.tabsTime = tabsTime;
    }

    public int getTabsCount() {
        return tabsCount;
    }

    public void setTabsCount(int tabsCount) {
        this.tabsCount = tabsCount;
    }

    public List<IndexTabsBean.DataBean> getTabsList() {
        return tabsList;
    }

    public void setTabsList(List<IndexTabsBean.DataBean> tabsList) {
        this.tabsList = tabsList;
    }
}
