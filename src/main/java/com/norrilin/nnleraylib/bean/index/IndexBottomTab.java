/*
 * List of bottom tabs, each carrying only an int type. Both levels are Serializable, so the whole
 * list can be passed in an Intent or a Bundle.
 */
package com.norrilin.nnleraylib.bean.index;

import java.io.Serializable;
import java.util.List;

/**
 * 启动接口下发的底部导航标签
 */
public class IndexBottomTab implements Serializable {
    private List<TabsListBean> tabsList;

    public List<TabsListBean> getTabsList() {
        return tabsList;
    }

    public static class TabsListBean implements Serializable {
        private int tabType;

        public int getTabType() {
            return tabType;
        }

    }
}
