/*
 * Holds a search response, made of a style code and a list of result groups whose entries are
 * IndexDataBean.DisplaytypeBean items. addSearchResult copies into a caller's list only the groups
 * that have something to show.
 */
package com.norrilin.nnleraylib.bean.index;

import com.norrilin.nnleraylib.bean.BaseBean;

import java.util.List;

/**
 * Description：搜索的接口的bean
 */
public class SearchResultBean extends BaseBean {

    private int style;

    private List<GroupDataBean> groupData;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public List<GroupDataBean> getGroupData() {
        return groupData;
    }

    public void setGroupData(List<GroupDataBean> groupData) {
        this.groupData = groupData;
    }


    /**
     * groupData must be set before the call, because the loop dereferences it. grouplist must be
     * non-null and must accept add. Matching groups are appended in their original order after
     * whatever the list already holds.
     */
    public void addSearchResult(List<GroupDataBean> grouplist){
        for (int i=0;i<getGroupData().size();i++){

            GroupDataBean bean=getGroupData().get(i);
            // Checks only the first entry of each group. A group whose list is empty, or whose
            // first entry has null or empty display data, is skipped. A group whose first entry
            // has three display items is added, whatever its later entries hold.
            boolean isSearch=bean.getList()!=null&&bean.getList().size()>0
                    &&bean.getList().get(0).getDisplayDatas()!=null
                    &&bean.getList().get(0).getDisplayDatas().size()>0;
            if (isSearch){
                grouplist.add(bean);
            }
        }

    }

    public static class GroupDataBean {

        private String goupName;
        private String groupDate;
        private String groupKey;
        private List<IndexDataBean.DisplaytypeBean> list;

        public String getGoupName() {
            return goupName;
        }

        public void setGoupName(String goupName) {
            this.goupName = goupName;
        }

        public String getGroupDate() {
            return groupDate;
        }

        public void setGroupDate(String groupDate) {
            this.groupDate = groupDate;
        }

        public String getGroupKey() {
            return groupKey;
        }

        public void setGroupKey(String groupKey) {
            this.groupKey = groupKey;
        }

        public List<IndexDataBean.DisplaytypeBean> getList() {
            return list;
        }

        public void setList(List<IndexDataBean.DisplaytypeBean> list) {
            this.list = list;
        }


    }
}
