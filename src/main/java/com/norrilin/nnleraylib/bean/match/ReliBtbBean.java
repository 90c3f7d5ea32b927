/*
 * Holds a list of ReliDataBean.BtbThermalDatasBean entries plus two flags, isNBA and isHome, each
 * of which stays false until set.
 */
package com.norrilin.nnleraylib.bean.match;

import java.util.List;

public class ReliBtbBean {
    private boolean isNBA = false;
    private boolean isHome = false;

    /**
     * The field is named List but is read and written through getBtbPaths and setBtbPaths. Java
     * still resolves List to the type wherever a type is expected.
     */
    private List<ReliDataBean.BtbThermalDatasBean> List;

    public List<ReliDataBean.BtbThermalDatasBean> getBtbPaths() {
        return List;
    }

    public void setBtbPaths(List<ReliDataBean.BtbThermalDatasBean> btbPaths) {
        List = btbPaths;
    }

    public boolean isNBA() {
        return isNBA;
    }

    public void setNBA(boolean NBA) {
        isNBA = NBA;
    }

    public boolean isHome() {
        return isHome;
    }

    public void setHome(boolean home) {
        isHome = home;
    }
}
