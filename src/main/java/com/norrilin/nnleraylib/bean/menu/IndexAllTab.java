/*
 * Stores home-page tabs in a LitePal table and rebuilds each group's stored order whenever a fresh
 * tab list arrives. A group string selects the stored groupType: "" maps to 1, "leray_1" to 2 and
 * "leray_2" to 4. isCustom splits each group into custom (1) and non-custom (2) tabs. saveIndexTab
 * looks up each incoming tab's earlier row to carry over its position, deletes the group's rows,
 * then saves non-custom, custom and unseen tabs in that order. getCustomList and getCustomLis2
 * read one group and isCustom value back in indexPos order, and the save override writes the
 * attached TabData before the tab row.
 */
package com.norrilin.nnleraylib.bean.menu;

import com.norrilin.nnleraylib.bean.LrLitePalSupport;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.index.TabData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.annotation.Column;

public class IndexAllTab  extends LrLitePalSupport {
    private String completionId;
    private String tabIcon;
    private String tabName;
    private String tabId;
    private int tabType;
    /**
     * Marked ignore, so the click flag is never stored and a tab loaded from the table always
     * starts with false.
     */
    @Column(ignore = true)
    private boolean click;
    /**
     * Not ignored as a column, but loaded lazily in getTabData and written separately by the save
     * override.
     */
    private TabData tabData;
    /**
     * A value of -1 means no position has been assigned yet; saveIndexSigle overwrites it before
     * every save, and copyBean leaves a copy at -1.
     */
    private int indexPos = -1;
    /**
     * Holds 1, 2 or 4, matching ALL, FOOT and BASKET, but the queries in this class use the
     * literal strings "1", "2" and "4" rather than these constants.
     */
    private int groupType = ALL;
    @Column(ignore = true)
    public final static int ALL = 1;
    @Column(ignore = true)
    public final static int FOOT = 2;
    @Column(ignore = true)
    public final static int BASKET = 4;
    /**
     * Holds ISCUSTOM (1) or NOTCUSTOM (2); the save and query code compares against the literals 1
     * and 2.
     */
    private int isCustom = ISCUSTOM;
    @Column(ignore = true)
    public final static int ISCUSTOM = 1;
    @Column(ignore = true)
    public final static int NOTCUSTOM = 2;
    private int sportType;

    /**
     * Loads the first TabData row whose indexalltab_id column equals this record's base object id,
     * then caches it in the field. If no row exists, it caches an unsaved empty TabData, so
     * callers never get null.
     */
    public TabData getTabData() {
        if(tabData==null){
            tabData = LitePal.where("indexalltab_id = ?", String.valueOf(getBaseObjId())).findFirst(TabData.class);
            if (tabData == null) {
                tabData = new TabData();
            }
        }
        return tabData;
    }

    public void setTabData(TabData tabData) {
        this.tabData = tabData;
    }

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

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean getClick() {
        return this.click;
    }

    /**
     * Sorts ascending by indexPos, so positions 3, -1 and 0 come out as -1, 0, 3. Collections.sort
     * is stable, so tabs with equal positions keep their input order.
     */
    public static class SortIndexTabs implements Comparator<IndexAllTab> {

        @Override
        public int compare(IndexAllTab o, IndexAllTab t1) {
            if(o.getIndexPos()==t1.getIndexPos()){
                return 0;
            }else if(o.getIndexPos()>t1.getIndexPos()){
                return 1;
            }else{
                return -1;
            }
        }
    }








    /**
     * Rebuilds one group. The group must be "", "leray_1" or "leray_2". With any other string no
     * earlier row is found, no rows are deleted, and every tab is appended with the default
     * groupType 1.
     */
    private static void saveIndexSigle(List<IndexTabsBean.DataBean> tabs,String group){
        // A null or empty list returns before any delete, so the group's stored tabs stay as they
        // were.
        if(tabs==null||tabs.size()<=0){
            return;
        }
        // newList takes tabs with no earlier row, CustomList takes earlier custom or non-draggable
        // tabs, and otherList takes the remaining earlier tabs.
        List<IndexAllTab>  newList  = new ArrayList<IndexAllTab>();
        List<IndexAllTab>  CustomList=  new ArrayList<IndexAllTab>() ;
        List<IndexAllTab>  otherList  = new ArrayList<IndexAllTab>();


        for (int i = 0; i < tabs.size(); i++) {
            IndexTabsBean.DataBean dataBean = tabs.get(i);
            IndexAllTab indexAllTab = null;
            switch (group){
                case "":
                    // The earlier row for the same tabId in this group supplies the position to
                    // keep. This lookup must run before the delete further down.
                    indexAllTab =  LitePal.where("groupType=? and tabId=?", "1", tabs.get(i).getTabId()).findFirst(IndexAllTab.class);
                    break;
                case "leray_2":
                    indexAllTab =  LitePal.where("groupType=? and tabId=?", "4", tabs.get(i).getTabId()).findFirst(IndexAllTab.class);
                    break;
                case "leray_1":
                    indexAllTab =  LitePal.where("groupType=? and tabId=?", "2", tabs.get(i).getTabId()).findFirst(IndexAllTab.class);
                    break;
            }

            if (indexAllTab != null) {
                // A tab that was custom stays custom and keeps its old indexPos, while its name,
                // icon and data come fresh from the incoming bean.
                if(indexAllTab.getIsCustom() == 1) {
                    IndexAllTab newTab= new IndexAllTab();
                    newTab.setCompletionId(dataBean.getCompletionId());
                    newTab.setTabIcon(dataBean.getTabIcon());
                    newTab.setTabId(dataBean.getTabId());
                    newTab.setTabName(dataBean.getTabName());
                    newTab.setTabType(dataBean.getTabType());
                    newTab.setIndexPos(indexAllTab.getIndexPos());
                    newTab.setIsCustom(1);
                    newTab.setTabData(dataBean.getTabData());
                    newTab.setSportType(dataBean.getSportType());
                    switch (group){
                        case "":
                            newTab.setGroupType(1);
                            break;
                        case "leray_2":
                            newTab.setGroupType(4);
                            break;
                        case "leray_1":
                            newTab.setGroupType(2);
                            break;
                    }
                    CustomList.add(newTab);
                }else{
                    IndexAllTab newTab= new IndexAllTab();
                    newTab.setCompletionId(dataBean.getCompletionId());
                    newTab.setTabIcon(dataBean.getTabIcon());
                    newTab.setTabId(dataBean.getTabId());
                    newTab.setTabName(dataBean.getTabName());
                    newTab.setTabType(dataBean.getTabType());
                    newTab.setIsCustom(2);
                    newTab.setTabData(dataBean.getTabData());
                    newTab.setIndexPos(indexAllTab.getIndexPos());
                    newTab.setSportType(dataBean.getSportType());
                    switch (group){
                        case "":
                            newTab.setGroupType(1);
                            break;
                        case "leray_2":
                            newTab.setGroupType(4);
                            break;
                        case "leray_1":
                            newTab.setGroupType(2);
                            break;
                    }
                    // A formerly non-custom tab whose new data marks it as not draggable is moved
                    // into the custom list.
                    if(dataBean.getTabData()!=null&&dataBean.getTabData().isCantDrag()){
                        newTab.setIsCustom(1);
                        CustomList.add(newTab);
                    }else {
                        otherList.add(newTab);
                    }
                }

            } else {
                IndexAllTab newTab= new IndexAllTab();
                newTab.setCompletionId(dataBean.getCompletionId());
                newTab.setTabIcon(dataBean.getTabIcon());
                newTab.setTabId(dataBean.getTabId());
                newTab.setTabName(dataBean.getTabName());
                newTab.setTabType(dataBean.getTabType());

                // For a tab seen for the first time, non-draggable or my-channel data makes it
                // custom; missing data makes it non-custom.
                if (dataBean.getTabData() != null) {
                    if(dataBean.getTabData().isCantDrag()||dataBean.getTabData().isMyChannel()){
                        newTab.setIsCustom(1);
                    }else{
                        newTab.setIsCustom(2);
                    }
                } else {
                    newTab.setIsCustom(2);
                }
                newTab.setTabData(dataBean.getTabData());
                newTab.setSportType(dataBean.getSportType());
                switch (group){
                    case "":
                        newTab.setGroupType(1);
                        break;
                    case "leray_2":
                        newTab.setGroupType(4);
                        break;
                    case "leray_1":
                        newTab.setGroupType(2);
                        break;
                }
                newList.add(newTab);
            }
        }

        // All earlier rows of the group are removed only after every lookup has read them, and
        // before the rebuilt rows are saved.
        switch (group){
            case "":
                LitePal.deleteAll(IndexAllTab.class, "groupType=?", "1");
                break;
            case "leray_2":
                LitePal.deleteAll(IndexAllTab.class, "groupType=?", "4");
                break;
            case "leray_1":
                LitePal.deleteAll(IndexAllTab.class, "groupType=?", "2");
                break;
        }

        // Sorting by the old positions and then renumbering closes gaps. For example, old
        // positions 5, 2 and 9 become 0, 1 and 2 in that order.
        if(otherList.size()>0){
            //排好序，入库
            Collections.sort(otherList, new SortIndexTabs());
            for (int i = 0; i < otherList.size(); i++) {
                otherList.get(i).setIndexPos(i);
                otherList.get(i).save();
            }
        }

        // index ends as the last position given to a custom tab, and stays 0 when there are none.
        int index = 0;
        if(CustomList.size()>0){
            //排好序，入库
            Collections.sort(CustomList, new SortIndexTabs());
            // Custom tabs are numbered from 0 on their own, independently of otherList, because
            // the two sets are queried separately by isCustom.
            for (int i = 0; i < CustomList.size(); i++) {
                CustomList.get(i).setIndexPos(i);
                CustomList.get(i).save();
                index = i;
            }


        }

        if(newList.size()>0){
            //新增的，追加入库
            for (int j = 0; j < newList.size(); j++) {
                // New tabs, both custom and non-custom, keep their input order and are numbered
                // from index. With three custom tabs at 0, 1 and 2, index is 2, so two new tabs
                // get positions 2 and 3.
                newList.get(j).setIndexPos(index+j);
                newList.get(j).save();
            }

        }

    }

    /**
     * If the rebuild throws, the stored rows of all three groups are deleted and the rebuild is
     * retried once. An exception on the retry is discarded, so the caller receives no error either
     * way.
     */
    public static void saveIndexTab(List<IndexTabsBean.DataBean> tabs,String group) {
        try {
            saveIndexSigle(tabs,group);
        }catch (Exception e){
            try {
                LitePal.deleteAll(IndexAllTab.class, "groupType=?", "1");
                LitePal.deleteAll(IndexAllTab.class, "groupType=?", "4");
                LitePal.deleteAll(IndexAllTab.class, "groupType=?", "2");
                saveIndexSigle(tabs,group);
            }catch (Exception e2){
            }
        }
    }

    /**
     * Removes every stored tab regardless of group. A failure is only printed.
     */
    public static void deleteAll(){
        try {
            LitePal.deleteAll(IndexAllTab.class);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * An unrecognised group falls through to the default case and reads group 1, but the switch
     * below then leaves groupType unset on the beans. A query exception is swallowed, so both an
     * error and no matching rows give null.
     */
    public static List<IndexTabsBean.DataBean> getCustomList(String group,int isCustom) {
        List<IndexAllTab>  indexAllTabs = null;
        try{
           switch (group){
               case "":
               default:
                   indexAllTabs = LitePal.where("groupType=? and isCustom=?", "1",""+isCustom).order("indexPos asc").find(IndexAllTab.class);
                   break;
               case "leray_2":
                   indexAllTabs = LitePal.where("groupType=? and isCustom=?", "4",""+isCustom).order("indexPos asc").find(IndexAllTab.class);
                   break;
               case "leray_1":
                   indexAllTabs = LitePal.where("groupType=? and isCustom=?", "2",""+isCustom).order("indexPos asc").find(IndexAllTab.class);
                   break;
           }
        }catch (Exception e){
        }
        if(indexAllTabs==null||indexAllTabs.size()==0){
            return null;
        }else{
            List<IndexTabsBean.DataBean> list = new ArrayList<>();
            for (int i = 0; i < indexAllTabs.size(); i++) {
                IndexAllTab indexAllTab = indexAllTabs.get(i);
                IndexTabsBean.DataBean dataBean  = new IndexTabsBean.DataBean();
                dataBean.setCompletionId(indexAllTab.getCompletionId());
                dataBean.setTabIcon(indexAllTab.getTabIcon());
                dataBean.setTabId(indexAllTab.getTabId());
                dataBean.setTabName(indexAllTab.getTabName());
                dataBean.setTabType(indexAllTab.getTabType());
                // Every returned bean is marked custom with 1, even when the rows were read with
                // isCustom 2.
                dataBean.setIsCustom(1);
                // Calling getTabData here triggers a separate TabData lookup for each tab row.
                dataBean.setTabData(indexAllTab.getTabData());
                dataBean.setSportType(indexAllTab.getSportType());
                switch (group){
                    case "":
                       dataBean.setGroupType(1);
                        break;
                    case "leray_2":
                        dataBean.setGroupType(4);
                        break;
                    case "leray_1":
                        dataBean.setGroupType(2);
                        break;
                }
                list.add(dataBean);
            }
            return list;
        }

    }

    /**
     * 混合获取接口
     */
    public static List<IndexAllTab> getCustomLis2(String group, int isCustom) {
        // Returns the stored records themselves in indexPos order, and any unknown group reads
        // group 1. Unlike getCustomList, this method lets query exceptions propagate.
        switch (group) {
            case "":
                return LitePal.where("groupType=? and isCustom=?", "1", "" + isCustom).order("indexPos asc").find(IndexAllTab.class);
            case "leray_2":
                return LitePal.where("groupType=? and isCustom=?", "4", "" + isCustom).order("indexPos asc").find(IndexAllTab.class);
            case "leray_1":
                return LitePal.where("groupType=? and isCustom=?", "2", "" + isCustom).order("indexPos asc").find(IndexAllTab.class);
        }
        return LitePal.where("groupType=? and isCustom=?", "1", "" + isCustom).order("indexPos asc").find(IndexAllTab.class);
    }

    /**
     * Makes an unsaved copy that leaves out indexPos and click. Its fresh TabData carries only the
     * cantDrag and hot flags. getTabData never returns null, so the flag reads cannot hit a null
     * TabData.
     */
    public static IndexAllTab copyBean(IndexAllTab all){
        IndexAllTab indexAllTab = new IndexAllTab();
        indexAllTab.setCompletionId(all.getCompletionId());
        indexAllTab.setTabIcon(all.getTabIcon());
        indexAllTab.setTabId(all.getTabId());
        indexAllTab.setTabName(all.getTabName());
        indexAllTab.setTabType(all.getTabType());
        indexAllTab.setIsCustom(all.getIsCustom());
        indexAllTab.setSportType(all.getSportType());
        TabData tabData = new TabData();
        tabData.setCantDrag(all.getTabData().isCantDrag());
        tabData.setHot(all.getTabData().isHot());
        indexAllTab.setTabData(tabData);
        indexAllTab.setGroupType(all.getGroupType());
        return indexAllTab;
    }

    @Override
    public boolean save(){
        if(tabData!=null){
            tabData.save();
        }
        return super.save();
    }

}
