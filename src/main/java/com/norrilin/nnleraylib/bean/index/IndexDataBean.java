/*
 * Models a feed response that carries either a flat list of display-typed items (list) or grouped
 * items (groupData), together with paging time strings and a style code. parJson builds an
 * instance from a JSON string through BaseBean.fromJson. getNewBean then reads the collection that
 * the style selects and switches off the display line on chosen DisplayDatas entries in place.
 * DisplaytypeBean and GroupDataBean carry the items, while SportType and CommentTypeSize hold only
 * int codes. Call getNewBean after list or groupData has been filled, because it reads them and
 * mutates their nested DisplayDatas.
 */
package com.norrilin.nnleraylib.bean.index;

import android.text.TextUtils;

import com.norrilin.nnleraylib.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.litepal.annotation.Column;

/**
 * @desciption :首页点的推荐-上拉刷新得到数据
 */
public class IndexDataBean extends BaseBean<IndexDataBean> implements Serializable {

    /**
     * These constants make up separate code sets that reuse the same numbers (GUESS and GROUP are
     * both 2; GAME and FINDGROUP are both 3; SPICIALGROUP and SHOPPING are both 4), so compare a
     * value only against the set it belongs to.
     */
    public static final int HOMETEAM = 0;//首页推荐
    public static final int PLEAR = 1;//视频页
    public static final int GUESS = 2;//猜比赛
    public static final int GAME = 3;//赛事咨讯
    public static final int GROUP = 2;//圈子
    @Column(ignore = true)
    public static final int NO_GROUP = 1;//更多资讯
    public static final int FINDGROUP = 3;//发现圈子
    public static final int SPICIALGROUP = 4;//专家
    public static final int SHOPPING = 4;//发现专家
    public static final int PROJECt = 5;//比赛详情结交专家
    public static final int TRANST = 6;//比赛详情转播信息
    /**
     * maxTime and minTime are kept as strings exactly as received; nothing in this class parses or
     * compares them.
     */
    private String maxTime;
    /**
     * getNewBean reads this list only when style is 1, and reads groupData only when style is 2 to
     * 5.
     */
    private List<DisplaytypeBean> list;//直接显示数据
    private String minTime;
    private int listTotalCount;
    private List<GroupDataBean> groupData;//分组数据
    private String strRefresh;

    //推荐style如下:
    //1:表示【赛事】页面和【推荐】页面共用一个接口
    //2:表示圈子
    //3:表示发现圈子
    //4:表示shopping
    //5:表示项目推荐(比赛详情结交专家)
    //6:表示项目推荐(比赛详情转播信息)
    private int style;
    //网页链接地址
    private String webUrl;

    /**
     * Creates an empty BaseBean only as the receiver for fromJson, then unwraps the parsed payload
     * with getData.
     */
    public static IndexDataBean parJson(String jsonStr) {
        BaseBean<IndexDataBean> bean = new BaseBean<>();
        BaseBean<IndexDataBean> data = bean.fromJson(jsonStr, IndexDataBean.class);
        // When fromJson yields null, the method returns null instead of throwing, so callers must
        // null-check the result.
        if (data == null) {
            return null;
        }
        return data.getData();
    }

    public int getListTotalCount() {
        return listTotalCount;
    }

    public String getStrRefresh() {
        return strRefresh;
    }

    public void setStrRefresh(String strRefresh) {
        this.strRefresh = strRefresh;
    }

    public String getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public String getMinTime() {
        return minTime;
    }

    public void setMinTime(String minTime) {
        this.minTime = minTime;
    }

    public List<GroupDataBean> getGroupData() {
        return groupData;
    }

    public void setGroupData(List<GroupDataBean> groupData) {
        this.groupData = groupData;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public List<DisplaytypeBean> getList() {
        return list;
    }

    public void setList(List<DisplaytypeBean> list) {
        this.list = list;
    }

    /**
     * Returns nothing despite its name; it edits the display-line flags of the nested DisplayDatas
     * in place, and a style outside 1 to 5 leaves everything unchanged.
     */
    public void getNewBean() {
        int style = getStyle();
        switch (style) {
            case 1:
                //首页
                if (getList() == null || getList().size() <= 0) {
                    return;
                }
                // -1000 is a sentinel for "no previous item yet", so the first item only seeds
                // displayType and is never compared with anything.
                int displayType = -1000;
                for (int i = 0; i < getList().size(); i++) {
                    DisplaytypeBean displaytypeBean = getList().get(i);
                    // displayType holds the previous item's type, so each item is compared with
                    // the one above it.
                    if (-1000 == displayType) {
                        displayType = displaytypeBean.getDisplayType();
                        continue;
                    }
                    //判断是否是横线
                    boolean isLine = displaytypeBean.getDisplayType() != displayType;
                    if (isLine) {
                        // Only a change into type 25, 26, 41 or 42 hides the line above; a change
                        // into any other type just updates displayType.
                        switch (displaytypeBean.getDisplayType()) {
                            case 25:
                            case 26:
                            case 41:
                            case 42:
                                //分割线的上一条
                                int topPos = i - 1;
                                // i is at least 1 whenever this runs, because index 0 is consumed
                                // by the sentinel branch.
                                if (topPos >= 0) {
                                    DisplaytypeBean topBean = getList().get(topPos);
                                    List<DisplayDatas> topList = topBean.getDisplayDatas();
                                    if (topList != null && topList.size() > 0) {
                                        // Only the last DisplayDatas of the previous item is
                                        // touched; a previous item whose displayDatas is null or
                                        // empty is left alone.
                                        topList.get(topList.size() - 1).setDisplayLine(false);
                                    }
                                }
                                break;
                        }
                    }
                    displayType = displaytypeBean.getDisplayType();
                }
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                // Same early exit as style 1, but for a null or empty groupData.
                if (getGroupData() == null || getGroupData().size() <= 0) {
                    return;
                }
                // groupKey remembers the key of the most recent group that was not treated as a
                // line; it starts empty, so the first group can only match through a non-empty
                // group name.
                String groupKey = "";
                for (GroupDataBean groupData : getGroupData()) {
                    //判断是否是横线
                    boolean isLine = (!TextUtils.isEmpty(groupKey) && groupKey.equals(groupData.getGroupKey())) || !TextUtils.isEmpty(groupData.getGoupName());
                    if (isLine) {
                        //分割线的上一条
                        if (groupData.getList() != null && groupData.getList().size() > 0) {
                            DisplaytypeBean displaytypeBean = groupData.getList().get(groupData.getList().size() - 1);
                            List<DisplayDatas> topList = displaytypeBean.getDisplayDatas();
                            if (topList != null && topList.size() > 0) {
                                topList.get(topList.size() - 1).setDisplayLine(false);
                            }
                        }
                    } else {
                        // groupKey changes only here, so a group treated as a line never replaces
                        // the remembered key; if this stores null, the next comparison fails
                        // because TextUtils.isEmpty(null) is true.
                        groupKey = groupData.getGroupKey();
                    }
                }
                break;
        }
    }

    /**
     * Holds one group's key, name, date and id plus its own item list; getNewBean uses only
     * groupKey, goupName and list.
     */
    public static class GroupDataBean implements Serializable {
        private String groupKey;
        private String goupName;
        private String groupDate;
        private String groupId;
        private List<DisplaytypeBean> list;

        public String getGroupKey() {
            return groupKey;
        }

        public void setGroupKey(String groupKey) {
            this.groupKey = groupKey;
        }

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

        public List<DisplaytypeBean> getList() {
            return list;
        }

        public void setList(List<DisplaytypeBean> list) {
            this.list = list;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }
    }

    /**
     * One feed item: a displayType code, its description and its DisplayDatas entries, plus the
     * same group fields as GroupDataBean.
     */
    public static class DisplaytypeBean implements Serializable {
        private String groupKey;
        private String goupName;
        private String groupDate;
        private String groupId;
        private int displayType;
        private String displayTypeDes;
        private List<DisplayDatas> displayDatas;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        /**
         * Equality depends only on groupKey, so two items with the same key (or both with a null
         * key) count as equal whatever their displayType or data.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DisplaytypeBean that = (DisplaytypeBean) o;
            return Objects.equals(groupKey, that.groupKey);
        }

        public String getGroupKey() {
            return groupKey;
        }

        public void setGroupKey(String groupKey) {
            this.groupKey = groupKey;
        }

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

        public int getDisplayType() {
            return displayType;
        }

        public void setDisplayType(int displayType) {
            this.displayType = displayType;
        }

        public String getDisplayTypeDes() {
            return displayTypeDes;
        }

        public void setDisplayTypeDes(String displayTypeDes) {
            this.displayTypeDes = displayTypeDes;
        }

        public List<DisplayDatas> getDisplayDatas() {
            return displayDatas;
        }

        public void setDisplayDatas(List<DisplayDatas> displayDatas) {
            this.displayDatas = displayDatas;
        }

        /**
         * Uses nothing from this instance; it returns a new one-element list holding the argument,
         * or an empty list when the argument is null.
         */
        public List<DisplaytypeBean> toList(DisplaytypeBean displaytypeBean) {
            List<DisplaytypeBean> displaytypeList = new ArrayList<>();
            if (displaytypeBean != null) {
                displaytypeList.add(displaytypeBean);
            }
            return displaytypeList;
        }
    }

    /**
     * A non-static inner class used only as a holder for int constants, which are reached as
     * IndexDataBean.SportType.MATCH and so on.
     */
    public class SportType {
        public static final int MATCH = 0;
        public static final int WIN = 1;
        public static final int NEGATIVE = 2;
        public static final int HITEGRAL = 3;
        public static final int InOrOut = 4;
        public static final int INTEGRAL = 5;
    }

    /**
     * Picture-count codes from 0 to 3, where MOREPIC covers any count above two.
     */
    public class CommentTypeSize implements Serializable {
        public static final int ZEROPIC = 0;//无图
        public static final int ONEPIC = 1;
        public static final int TWOPIC = 2;
        public static final int MOREPIC = 3;
    }
}
