/*
 * One entry in a paged team circle list. It pairs a TeamCircleBean header with an
 * IndexDataBean.DisplaytypeBean item and carries a display type that starts at 2.
 */
package com.norrilin.nnleraylib.bean.circle;

import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;

/**
 * 圈子的分页
 */
public class TeamCirclePageBean extends LyBaseBean {
    private  TeamCircleBean headerData;

    /**
     * New instances read 2 until setDisplayType is called.
     */
    private int displayType = 2;

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public IndexDataBean.DisplaytypeBean getItemBean() {
        return itemBean;
    }

    public void setItemBean(IndexDataBean.DisplaytypeBean itemBean) {
        this.itemBean = itemBean;
    }
    /**
     * Public, so callers can assign it directly as well as through setItemBean.
     */
    public IndexDataBean.DisplaytypeBean itemBean;
    public TeamCircleBean getHeaderData() {
        return headerData;
    }

    public void setHeaderData(TeamCircleBean headerData) {
        this.headerData = headerData;
    }
}
