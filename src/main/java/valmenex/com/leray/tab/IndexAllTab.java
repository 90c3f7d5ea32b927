/*
 * Stores home-page tabs as LitePal rows, one set per group (all, football, basketball), and merges
 * each fresh server list into the stored set. saveIndexTab looks up every incoming tab in its
 * group and sorts it into a custom, non-custom or new list. It then deletes the group's rows and
 * saves the three lists with renumbered indexPos values. getCustomList and getCustomLis2 read one
 * group back, filtered by the custom flag and ordered by indexPos; the first converts rows to
 * server beans. The string keys "", "leray_1" and "leray_2" map to the stored ints ALL, FOOT and
 * BASKET in each method that takes a key.
 */
package valmenex.com.leray.tab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.norrilin.nnleraylib.bean.index.IndexTabsBean;

import org.litepal.LitePal;
import org.litepal.annotation.Column;

/**
 * One persisted tab row; the static constants and click are excluded from the table, and indexPos
 * orders tabs within one group.
 */
public class IndexAllTab extends LrLitePalSupport {

    /**
     * Holds ALL, FOOT or BASKET; it stays ALL when saveIndexTab gets a key it does not recognise,
     * because no setter is called then.
     */
    private int groupType=1;//分组类型（1：全部，2：足球，4：篮球）
    private String tabId;
    private String tabName;
    private String tabIcon;
    private int tabType;
    private String completionId;
    private int sportType;
    /**
     * Holds ISCUSTOM or NOTCUSTOM and starts as ISCUSTOM.
     */
    private int isCustom=1; //是否自定义（1：是；2：否）

    /**
     * -1 means no position yet; saveIndexTab overwrites it with a position counted from 0 before
     * every save.
     */
    private int indexPos = -1;

    @Column(ignore = true)
    public static final int ISCUSTOM=1;//自定义
    @Column(ignore = true)
    public static final int NOTCUSTOM=2;//非自定义
    @Column(ignore = true)  //分组类型：全部
    public static final int ALL=1;
    @Column(ignore = true)  //分组类型：足球
    public static final int FOOT=2;
    @Column(ignore = true)  //分组类型：篮球
    public static final int BASKET=4;

    public int getIndexPos() {
        return indexPos;
    }

    public void setIndexPos(int indexPos) {
        this.indexPos = indexPos;
    }

    public int getIsCustom() {
        return isCustom;
    }

    public void setIsCustom(int isCustom) {
        this.isCustom = isCustom;
    }

    public String getTabId() {
        return tabId;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getTabIcon() {
        return tabIcon;
    }

    public void setTabIcon(String tabIcon) {
        this.tabIcon = tabIcon;
    }

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public String getCompletionId() {
        return completionId;
    }

    public void setCompletionId(String completionId) {
        this.completionId = completionId;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    /**
     * Excluded from the table, so it is in-memory UI state only and reads back as false on any
     * object loaded by a query.
     */
    @Column(ignore = true)
    private boolean click;

    public void setClick(boolean click) {
        this.click = click;
    }
    public boolean getClick() {
        return click;
    }



    /**
     * 功能描述：保存首页标签，保留已有标签的排序与自定义状态
     *
     * @param list 服务端返回的标签
     * @param groupType 分组（""：全部，"leray_1"：足球，"leray_2"：篮球）
     */
    public static void saveIndexTab(List<IndexTabsBean.DataBean> list,String groupType) {
        // A null or empty list returns without touching the table, so the stored tabs survive an
        // empty response.
        if (list != null && list.size() > 0) {
            //保存新增子集
            List<IndexAllTab> addIndexTabList = new ArrayList<>();
            List<IndexAllTab> indexTabListC = new ArrayList<>();//自定义保存
            List<IndexAllTab> indexTabList = new ArrayList<>();
            for (int n = 0; n < list.size(); n++) {
                IndexAllTab bean4 = null;
                IndexTabsBean.DataBean allTabBean = list.get(n);
                // The lookup must run before the group is deleted further down, because the old
                // row supplies the position and custom flag to carry over. Any key other than the
                // three leaves bean4 null, so the tab is treated as new.
                switch (groupType){
                    case "":
                        bean4=LitePal.where("groupType=? and tabId=?", ALL+"",list.get(n).getTabId())
                                .findFirst(IndexAllTab.class);
                        break;
                    case "leray_1":
                        bean4=LitePal.where("groupType=? and tabId=?", FOOT+"",list.get(n).getTabId())
                                .findFirst(IndexAllTab.class);
                        break;
                    case "leray_2":
                        bean4=LitePal.where("groupType=? and tabId=?", BASKET+"",list.get(n).getTabId())
                                .findFirst(IndexAllTab.class);
                        break;
                    default:
                        break;
                }

                if (bean4!=null){
                    // A matched tab keeps its stored custom flag, and its old indexPos is copied
                    // only to serve as the sort key when the lists are renumbered below.
                    if (bean4.getIsCustom()==ISCUSTOM){//是否客户自定义（自定义的按原标准返回）
                        // A new unsaved instance is built instead of reusing bean4, so that save()
                        // below inserts a row after the group's old rows are gone.
                        IndexAllTab indexAllTabBean = new IndexAllTab();
                        indexAllTabBean.setCompletionId(allTabBean.getCompletionId());
                        indexAllTabBean.setTabIcon(allTabBean.getTabIcon());
                        indexAllTabBean.setTabId(allTabBean.getTabId());
                        indexAllTabBean.setTabName(allTabBean.getTabName());
                        indexAllTabBean.setTabType(allTabBean.getTabType());
                        indexAllTabBean.setIndexPos(bean4.getIndexPos());
                        indexAllTabBean.setIsCustom(ISCUSTOM);
                        indexAllTabBean.setSportType(allTabBean.getSportType());
                        switch (groupType){
                            case "":
                                indexAllTabBean.setGroupType(ALL);
                                break;
                            case "leray_1":
                                indexAllTabBean.setGroupType(FOOT);
                                break;
                            case "leray_2":
                                indexAllTabBean.setGroupType(BASKET);
                                break;
                            default:
                                break;
                        }
                        indexTabListC.add(indexAllTabBean);
                    }else {//非自定义
                        IndexAllTab indexAllTabBean = new IndexAllTab();
                        indexAllTabBean.setCompletionId(allTabBean.getCompletionId());
                        indexAllTabBean.setTabIcon(allTabBean.getTabIcon());
                        indexAllTabBean.setTabId(allTabBean.getTabId());
                        indexAllTabBean.setTabName(allTabBean.getTabName());
                        indexAllTabBean.setTabType(allTabBean.getTabType());
                        indexAllTabBean.setIsCustom(NOTCUSTOM);
                        indexAllTabBean.setIndexPos(bean4.getIndexPos());
                        indexAllTabBean.setSportType(allTabBean.getSportType());
                        switch (groupType){
                            case "":
                                indexAllTabBean.setGroupType(ALL);
                                break;
                            case "leray_1":
                                indexAllTabBean.setGroupType(FOOT);
                                break;
                            case "leray_2":
                                indexAllTabBean.setGroupType(BASKET);
                                break;
                            default:
                                break;
                        }
                        indexTabList.add(indexAllTabBean);
                    }
                }else { //新增子集
                    IndexAllTab indexAllTabBean = new IndexAllTab();
                    indexAllTabBean.setCompletionId(allTabBean.getCompletionId());
                    indexAllTabBean.setTabIcon(allTabBean.getTabIcon());
                    indexAllTabBean.setTabId(allTabBean.getTabId());
                    indexAllTabBean.setTabName(allTabBean.getTabName());
                    indexAllTabBean.setTabType(allTabBean.getTabType());
                    indexAllTabBean.setIsCustom(ISCUSTOM);
                    indexAllTabBean.setSportType(allTabBean.getSportType());
                    switch (groupType){
                        case "":
                            indexAllTabBean.setGroupType(ALL);
                            break;
                        case "leray_1":
                            indexAllTabBean.setGroupType(FOOT);
                            break;
                        case "leray_2":
                            indexAllTabBean.setGroupType(BASKET);
                            break;
                        default:
                            break;
                    }
                    addIndexTabList.add(indexAllTabBean);
                }
            }

            // Clears the whole group, so stored tabs missing from the server list are dropped;
            // with an unknown key nothing is deleted and rows are only added.
            switch (groupType){
                case "":
                    LitePal.deleteAll(IndexAllTab.class,"groupType=?",ALL+"");
                    break;
                case "leray_1":
                    LitePal.deleteAll(IndexAllTab.class,"groupType=?",FOOT+"");
                    break;
                case "leray_2":
                    LitePal.deleteAll(IndexAllTab.class,"groupType=?",BASKET+"");
                    break;
                default:
                    break;
            }

            // Non-custom tabs are renumbered from 0 in their old order: for example, stored
            // positions 4, 1, 7 become 1, 0, 2 for the same three tabs.
            if (indexTabList.size()>0){
                Collections.sort(indexTabList, new SortIndexTabs());
                for (int i = 0; i < indexTabList.size(); i++) {
                    indexTabList.get(i).setIndexPos(i);
                    indexTabList.get(i).save();
                }
            }
            //新增标签排在已有自定义标签之后
            int sumP = 0;
            // Custom tabs are renumbered the same way, and sumP records their count so that new
            // tabs start right after them.
            if (indexTabListC.size()>0) {
                Collections.sort(indexTabListC,new SortIndexTabs());
                sumP = indexTabListC.size();
                for (int j = 0; j < indexTabListC.size(); j++) {
                    indexTabListC.get(j).setIndexPos(j);
                    indexTabListC.get(j).save();
                }

            }

            // New tabs are appended in server order: with three custom tabs, two new tabs get
            // positions 3 and 4.
            if (addIndexTabList.size()>0){
                for (int k = 0; k < addIndexTabList.size(); k++) {
                    addIndexTabList.get(k).setIndexPos(sumP+k);
                    addIndexTabList.get(k).save();
                }
            }
        }
    }


    /**
     * Orders tabs by indexPos ascending and returns 0 on ties, so Collections.sort keeps equal
     * positions in their list order.
     */
    public static class SortIndexTabs implements Comparator<IndexAllTab> {
        @Override
        public int compare(IndexAllTab tabA, IndexAllTab tabB) {
            if (tabA.getIndexPos() == tabB.getIndexPos()) {
                return 0;
            } else if (tabA.getIndexPos() > tabB.getIndexPos()) {
                return 1;
            } else {
                return -1;
            }

        }
    }

    /**
     * 按分组查询自定义或非自定义的标签
     * @param groupType 分组（""：全部，"leray_1"：足球，"leray_2"：篮球）
     * @param type 是否自定义（1：是；2：否）
     * @return 无数据时返回null
     */
    public static List<IndexTabsBean.DataBean> getCustomList(String groupType, int type) {

        List<IndexAllTab> dataBeanList;

        // Unknown keys fall back to the ALL group here, while saveIndexTab treats them as having
        // no stored row.
        switch (groupType){
            case "leray_2":
                dataBeanList= LitePal.where("groupType=? and isCustom=?", BASKET+"",type+"")
                        .order("indexPos asc")
                        .find(IndexAllTab.class);
                break;
            case "leray_1":
                dataBeanList= LitePal.where("groupType=? and isCustom=?", FOOT+"",type+"")
                        .order("indexPos asc")
                        .find(IndexAllTab.class);
                break;
            case "":
                dataBeanList= LitePal.where("groupType=? and isCustom=?",ALL+"",type+"")
                        .order("indexPos asc")
                        .find(IndexAllTab.class);
                break;
            default:
                dataBeanList= LitePal.where("groupType=? and isCustom=?", ALL+"",type+"")
                        .order("indexPos asc")
                        .find(IndexAllTab.class);
                break;
        }


        // Returns null rather than an empty list when nothing matches, so callers must check for
        // null.
        if (dataBeanList!=null && dataBeanList.size() != 0) {

            List<IndexTabsBean.DataBean> tabsBeans = new ArrayList<>();
            for (int i = 0; i < dataBeanList.size(); i++) {

                IndexAllTab dataBean = dataBeanList.get(i);
                // indexPos is not copied; the order of the returned list, taken from the indexPos
                // asc query, carries the position.
                IndexTabsBean.DataBean tabsBean = new IndexTabsBean.DataBean();
                tabsBean.setCompletionId(dataBean.getCompletionId());
                tabsBean.setTabIcon(dataBean.getTabIcon());
                tabsBean.setTabId(dataBean.getTabId());
                tabsBean.setTabName(dataBean.getTabName());
                tabsBean.setTabType(dataBean.getTabType());
                tabsBean.setIsCustom(ISCUSTOM);
                tabsBean.setSportType(dataBean.getSportType());
                switch (groupType){
                    case "":
                        tabsBean.setGroupType(ALL);
                        break;
                    case "leray_1":
                        tabsBean.setGroupType(FOOT);
                        break;
                    case "leray_2":
                        tabsBean.setGroupType(BASKET);
                        break;
                    default:
                        break;
                }
                tabsBeans.add(tabsBean);
            }
            return tabsBeans;
        }else {
            return null;
        }
    }

    /**
     * Runs the same query as getCustomList but returns the stored entities unconverted, handing
     * back the query result as is rather than mapping an empty result to null.
     */
    public static List<IndexAllTab> getCustomLis2(String groupType, int type){
        List<IndexAllTab> dataBeanList;
        switch (groupType){
            case "leray_2":
                dataBeanList= LitePal.where("groupType=? and isCustom=?", BASKET+"",type+"")
                        .order("indexPos asc")
                        .find(IndexAllTab.class);
                break;
            case "leray_1":
                dataBeanList= LitePal.where("groupType=? and isCustom=?", FOOT+"",type+"")
                        .order("indexPos asc")
                        .find(IndexAllTab.class);
                break;
            case "":
                dataBeanList= LitePal.where("groupType=? and isCustom=?",ALL+"",type+"")
                        .order("indexPos asc")
                        .find(IndexAllTab.class);
                break;
            default:
                dataBeanList= LitePal.where("groupType=? and isCustom=?", ALL+"",type+"")
                        .order("indexPos asc")
                        .find(IndexAllTab.class);
                break;
        }
        return dataBeanList;
    }



    /**
     * Copies every persisted field except indexPos, which stays -1, and click, which stays false.
     * The copy is a new unsaved object, so saving it adds a row instead of changing dataBean's.
     */
    public static IndexAllTab copyBean(IndexAllTab dataBean){
        IndexAllTab indexAllTabBean = new IndexAllTab();
        indexAllTabBean.setCompletionId(dataBean.getCompletionId());
        indexAllTabBean.setTabIcon(dataBean.getTabIcon());
        indexAllTabBean.setTabId(dataBean.getTabId());
        indexAllTabBean.setTabName(dataBean.getTabName());
        indexAllTabBean.setTabType(dataBean.getTabType());
        indexAllTabBean.setIsCustom(dataBean.getIsCustom());
        indexAllTabBean.setSportType(dataBean.getSportType());
        indexAllTabBean.setGroupType(dataBean.getGroupType());
        return indexAllTabBean;
    }
}
