/*
 * Describes one circle as shown in lists and kept in local caches. It pairs the server fields (id,
 * name, picture, counts, follow state, H5 link, introduction, background) with client-side state
 * such as save type, timestamp, tab, selection, position and display type. Two beans count as the
 * same circle when their ids match. copyValue overwrites this bean from another, so a cached entry
 * can be refreshed in place while its identity for equals is kept.
 */
package com.norrilin.nnleraylib.bean.circle;

import android.text.TextUtils;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * all圈子列表
 */
public class AllCircleDetailListBean extends LyBaseBean<AllCircleDetailListBean> {
    private String circleType;
    private String circleId;    //圈子id
    private String circleName;  //圈子名称
    private String circlePic;   //圈子头像
    private String followCount; // 粉丝数量
    private String postCount;  //帖子数量
    private int isFlow; //是否关注  0:未关注  1:已关注  2:取消关注
    private int isAttention;
    private String h5Url;
    private int needType;//同步需要的类型 0不改变，1加入， 2删除

    private String introduction;//圈子的简介
    private String circleBackground;

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    private int saveType;//0:编辑状态 1:本地化保存
    /**
     * A plain long with no unit set here; copyValue passes it over unchanged.
     */
    private long currentTime;
    private String tabId;
    private String tabName;

    public int getSaveType() {
        return saveType;
    }

    public void setSaveType(int saveType) {
        this.saveType = saveType;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    private int displayType;//展示类型 1：帖子，2：分类，3：推荐圈子

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    private int pos;//保存当前的位置
    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getTabId() {
        return tabId;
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

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Null and empty ids both come back as "", so equals never meets a null id.
     */
    public String getCircleId() {
        if (TextUtils.isEmpty(circleId)) {
            return "";
        }
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    /**
     * Like the id, a null or empty name is returned as "".
     */
    public String getCircleName() {
        if (TextUtils.isEmpty(circleName)) {
            return "";
        }
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getCirclePic() {
        return circlePic;
    }

    public void setCirclePic(String circlePic) {
        this.circlePic = circlePic;
    }

    public String getCircleType() {
        return circleType;
    }

    public void setCircleType(String circleType) {
        this.circleType = circleType;
    }

    public String getFollowCount() {
        return followCount;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    public String getPostCount() {
        return postCount;
    }

    public void setPostCount(String postCount) {
        this.postCount = postCount;
    }


    public int getIsFlow() {
        return isFlow;
    }

    public void setIsFlow(int isFlow) {
        this.isFlow = isFlow;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getNeedType() {
        return needType;
    }

    public void setNeedType(int needType) {
        this.needType = needType;
    }

    public String getCircleBackground() {
        return circleBackground;
    }

    public void setCircleBackground(String circleBackground) {
        this.circleBackground = circleBackground;
    }

    /**
     * Only the circle id decides equality. For example, a bean with id null and one with id ""
     * both read "" and are equal. instanceof also lets subclasses compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AllCircleDetailListBean)) return false;

        AllCircleDetailListBean that = (AllCircleDetailListBean) o;

        return getCircleId().equals(that.getCircleId());
    }

    /**
     * A constant hash keeps the rule that equal beans share a hash. Hashed collections therefore
     * put every bean under one hash and tell them apart only through equals.
     */
    @Override
    public int hashCode() {
        return 0;
    }
    /**
     * Copies field by field through the getters, so a null or empty id or name from the source
     * arrives here as "". h5Url and isAttention are not copied and keep this bean's own values.
     * beanCurrent must not be null.
     */
    public void copyValue(AllCircleDetailListBean beanCurrent) {
        setIsFlow( beanCurrent.getIsFlow());
        setCirclePic( beanCurrent.getCirclePic());
        setSaveType( beanCurrent.getSaveType());
        setCurrentTime( beanCurrent.getCurrentTime());

        setCircleBackground( beanCurrent.getCircleBackground());
        setTabId( beanCurrent.getTabId());
        setTabName( beanCurrent.getTabName());
        setSelected( beanCurrent.isSelected());

        // Because the id is copied, this bean afterwards equals beanCurrent under equals.
        setCircleId( beanCurrent.getCircleId());
        setCircleName( beanCurrent.getCircleName());
        setCirclePic( beanCurrent.getCirclePic());
        setCircleType( beanCurrent.getCircleType());
        setFollowCount( beanCurrent.getFollowCount());
        setPostCount( beanCurrent.getPostCount());
        setIntroduction( beanCurrent.getIntroduction());
        setNeedType( beanCurrent.getNeedType());
        setPos( beanCurrent.getPos());

        setDisplayType(beanCurrent.getDisplayType());


    }

}
