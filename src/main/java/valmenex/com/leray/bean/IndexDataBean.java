/*
 * Holds one parsed page of display data: two time bounds, a style code, a web URL, a list of
 * groups, and a flat list of display blocks. parJson builds this object from JSON through the
 * inherited BaseBean wrapper. Each GroupDataBean carries its own DisplaytypeBean list, and each
 * DisplaytypeBean carries DisplayDatas items. The constants and the two constant-only inner
 * classes hold type codes for grouping, page kinds, sport types and picture layouts, and several
 * of these codes share a value.
 */
package valmenex.com.leray.bean;
import com.norrilin.nnleraylib.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.norrilin.nnleraylib.bean.index.DisplayDatas;

import org.litepal.annotation.Column;

public class IndexDataBean extends BaseBean<IndexDataBean> implements Serializable {

    /**
     * Parses the JSON into a BaseBean wrapper with fromJson and returns that wrapper's data, or
     * null when fromJson itself returns null.
     */
    public static IndexDataBean parJson(String json) {
        // This raw instance exists only so that fromJson can be called on it, and the wrapper that
        // call returns replaces it.
        BaseBean<IndexDataBean> base = new BaseBean();
        base = base.fromJson(json, IndexDataBean.class);
        return base == null ? null : base.getData();
    }

    private String maxTime;
    private String minTime;
    /**
     * Two views of the blocks: groupData nests DisplaytypeBean lists inside each group, while list
     * holds them without grouping.
     */
    private List<GroupDataBean> groupData;
    private int style;
    private String webUrl;
    private List<DisplaytypeBean> list;


    public static final int GROUP = 0x002;
    @Column(ignore = true)
    public static final int NO_GROUP = 0x001;

    /**
     * Page codes overlap with each other and with NO_GROUP: PLEAR equals NO_GROUP (1), GAME equals
     * FINDGROUP (3), and SPICIALGROUP equals SHOPPING (4), so the value alone cannot tell which
     * one was meant, and one switch cannot use both of a pair as case labels.
     */
    public static final int PLEAR = 0x001;
    public static final int GUESS = 0x002;
    public static final int GAME = 0x003;
    public static final int SPICIALGROUP = 0x004;
    public static final int PROJECt = 0x005;
    public static final int FINDGROUP = 0x003;
    public static final int HOMETEAM = 0x000;//专栏首页
    public static final int SHOPPING = 0x004;//市场首页

    public class SportType {
        public static final int MATCH = 0x000;
        public static final int WIN = 0x001;
        public static final int NEGATIVE = 0x002;
        public static final int HITEGRAL = 0x003;
        public static final int InOrOut = 0x004;
        public static final int INTEGRAL = 0x005;
    }

    /**
     * Layout codes follow the picture count from the comments: 0 means one large picture, 1 one
     * side picture, 2 two small pictures, 3 three.
     */
    public class CommentTypeSize implements Serializable {
        public static final int ZEROPIC = 0x000;//大图
        public static final int ONEPIC = 0x001;//侧图（一张）
        public static final int TWOPIC = 0x002;//三小图（两张）
        public static final int MOREPIC = 0x003;//三小图（三张）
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


    public static class DisplaytypeBean implements Serializable {
        private String groupKey;
        private String goupName;
        private String groupDate;
        private int displayType;
        private String displayTypeDes;
        private List<DisplayDatas> displayDatas;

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
         * Ignores this instance and wraps the given bean in a new ArrayList, so toList(b) gives
         * [b] and toList(null) gives an empty list rather than null.
         */
        public List<DisplaytypeBean> toList(DisplaytypeBean bean) {
            List<DisplaytypeBean> list = new ArrayList<>();
            if (bean != null)
                list.add(bean);
            return list;
        }
    }

    /**
     * Repeats the group fields of DisplaytypeBean, adds groupId, and owns the list of blocks shown
     * under that group.
     */
    public static class GroupDataBean implements Serializable {
        private String groupKey;
        private String goupName;

        private String groupDate;
        private List<DisplaytypeBean> list;
        private String groupId;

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


}
