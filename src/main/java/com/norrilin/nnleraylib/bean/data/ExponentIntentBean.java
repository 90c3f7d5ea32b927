/*
 * Groups three lists of LiveDetailDataBean element types: company tabs, type entries and detail
 * headers. The class is Serializable so the whole group can travel as one serialized object.
 */
package com.norrilin.nnleraylib.bean.data;

import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes each list and its elements, so every element class must be
 * Serializable or writing fails with NotSerializableException. No serialVersionUID is declared, so
 * the JVM derives one from the class's shape.
 */
public class ExponentIntentBean extends LyBaseBean implements Serializable {

    private List<LiveDetailDataBean.OddsDetailCompanyListBean> detailLeftTab;
    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> typeList;
    private List<LiveDetailDataBean.OddsDetailHeaderBean> tempDetail;

    public List<LiveDetailDataBean.OddsDetailHeaderBean> getTempDetail() {
        return tempDetail;
    }

    public void setTempDetail(List<LiveDetailDataBean.OddsDetailHeaderBean> tempDetail) {
        this.tempDetail = tempDetail;
    }

    public List<LiveDetailDataBean.ModeDataBean.ListDataBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<LiveDetailDataBean.ModeDataBean.ListDataBean> typeList) {
        this.typeList = typeList;
    }

    public void setDetailLeftTab(List<LiveDetailDataBean.OddsDetailCompanyListBean> detailLeftTab) {
        this.detailLeftTab = detailLeftTab;
    }

    public List<LiveDetailDataBean.OddsDetailCompanyListBean> getDetailLeftTab() {
        return detailLeftTab;
    }
}
