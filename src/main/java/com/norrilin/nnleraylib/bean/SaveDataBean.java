/*
 * Base bean for locally saved screen state. It keeps a home tab id, a circle page number, cached
 * circle JSON, a title and a tab index held as text. LeyuViewJsonBean extends it. Each accessor
 * only reads or writes its own field.
 */
package com.norrilin.nnleraylib.bean;

/**
 * 本地保存数据
 */
public class SaveDataBean extends LyBaseBean<SaveDataBean> {

    private String tabID;//首页TAB id
    /**
     * An unset page reads 0.
     */
    private int page;//圈子的页码数
    private String resultJson;//b本地圈子 json数据
    private String title;
    /**
     * The index is stored as a String, so callers must parse it themselves.
     */
    private String strCurrent;//本地tab index

    public String getTitle() {
        return title;
    }

    public String getStrCurrent() {
        return strCurrent;
    }

    public void setStrCurrent(String strCurrent) {
        this.strCurrent = strCurrent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTabID() {
        return tabID;
    }

    public void setTabID(String tabID) {
        this.tabID = tabID;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getResultJson() {
        return resultJson;
    }

    public void setResultJson(String resultJson) {
        this.resultJson = resultJson;
    }

    /**
     * A key constant whose value is its own name.
     */
    public static final String CIRCLE_LEFT="CIRCLE_LEFT";
}
