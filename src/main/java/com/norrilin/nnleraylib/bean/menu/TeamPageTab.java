/*
 * Describes one tab on a team or player page: an ID, a name, an int type code and a click flag for
 * the selected state. Only tabName and click have setters, so tabId and tabType stay as they were
 * filled in.
 */
package com.norrilin.nnleraylib.bean.menu;

/**
 * 球队、球员页的标签
 */
public class TeamPageTab {
    private String tabId;
    private String tabName;
    private int tabType;
    private boolean click;

    public String getTabId() {
        return tabId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getTabType() {
        return tabType;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

}
