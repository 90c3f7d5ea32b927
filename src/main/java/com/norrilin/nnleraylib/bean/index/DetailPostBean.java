/*
 * Wraps one row of a detail-page list: viewType picks the row layout, typeTitle is an optional
 * label, and dataObject holds the row's data untyped. Each typed getter checks dataObject with
 * instanceof and casts it, returning null when it holds a different class, so callers pick a
 * getter by viewType and then check for null.
 */
package com.norrilin.nnleraylib.bean.index;

import com.norrilin.nnleraylib.bean.BaseBean;

public class DetailPostBean extends BaseBean {
    /**
     * Row kinds stored in viewType; the values 1 to 6 are distinct so they can serve as layout
     * keys.
     */
    public static final int TYPE_CONTENT_HEADER = 1;
    public static final int TYPE_CONTENT_ITEM = 2;
    public static final int TYPE_CONTENT_BOTTOM = 3;
    public static final int TYPE_RELATED = 4;
    public static final int TYPE_COMMENT = 5;
    public static final int TYPE_NO_COMMENT = 6;

    private int viewType;//决定布局样式
    private String typeTitle;
    private Object dataObject;//对应实例

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public Object getDataObject() {
        return dataObject;
    }

    /**
     * No check here ties the object to viewType; a mismatch shows up only as null from the typed
     * getters.
     */
    public void setDataObject(Object dataObject) {
        this.dataObject = dataObject;
    }

    public IndexDetailPageBean.DataBean.HeadListBean getHeadListBean() {
        if (dataObject instanceof IndexDetailPageBean.DataBean.HeadListBean)
            return (IndexDetailPageBean.DataBean.HeadListBean) this.dataObject;
        else
            return null;
    }

    public IndexDetailPageBean.ContentDatasBean getContentDisplayDatas() {
        if (dataObject instanceof IndexDetailPageBean.ContentDatasBean)
            return (IndexDetailPageBean.ContentDatasBean) this.dataObject;
        else
            return null;
    }

    /**
     * Uses the same type check as getHeadListBean, so one HeadListBean is returned by both
     * getters; header and bottom rows differ only by viewType.
     */
    public IndexDetailPageBean.DataBean.HeadListBean getContentBottomBean() {
        if (dataObject instanceof IndexDetailPageBean.DataBean.HeadListBean)
            return (IndexDetailPageBean.DataBean.HeadListBean) this.dataObject;
        else
            return null;
    }

    public DisplayDatas getRelatedDisplayDatas() {
        if (dataObject instanceof DisplayDatas)
            return (DisplayDatas) this.dataObject;
        else
            return null;
    }

    public IndexDetailComent getComment() {
        if (dataObject instanceof IndexDetailComent)
            return (IndexDetailComent) this.dataObject;
        else
            return null;
    }
}
