/*
 * Bundles three LiveDetailDataBean lists (header rows, type entries and the company list for the
 * left tab) into one object that can travel in an Intent. Because it implements Serializable,
 * writing it into an extra serializes every list and every element, and any element type that is
 * not serializable makes that write fail.
 */
package valmenex.com.leray.bean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:欧赔首页和指数公司选择页的intent介质
 */

public class ExponentIntentBean extends LyBaseBean implements Serializable {

    private List<LiveDetailDataBean.OddsDetailHeaderBean> tempDetail;
    private List<LiveDetailDataBean.ModeDataBean.ListDataBean> typeList;
    private List<LiveDetailDataBean.OddsDetailCompanyListBean> detailLeftTab;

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
