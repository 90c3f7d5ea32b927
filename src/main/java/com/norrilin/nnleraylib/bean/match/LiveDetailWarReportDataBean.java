/*
 * Holds a content ID and a publish date as plain strings on a bean typed to itself through
 * BaseBean, with no parsing or validation.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.BaseBean;

public class LiveDetailWarReportDataBean extends BaseBean<LiveDetailWarReportDataBean> {

    private String contentID;
    private String publishDate;

    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }
}
