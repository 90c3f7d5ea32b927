/*
 * Wraps a list of tabs that reuses IndexTabsBean.DataBean as its element type, next to a time
 * string and a count.
 */
package com.norrilin.nnleraylib.bean.data;

import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;

import java.util.List;

public class DataTabs extends LyBaseBean {

    private String tabsTime;
    /**
     * Stored separately and never derived from tabsList.size(), so the two can disagree unless
     * whoever fills them keeps them in step.
     */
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
