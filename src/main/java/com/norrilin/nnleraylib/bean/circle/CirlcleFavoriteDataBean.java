/*
 * Plain holder for one favorited post: an id, time, name and photo kept as Strings, plus an int
 * type flag. Each accessor only reads or writes its own field.
 */
package com.norrilin.nnleraylib.bean.circle;

import com.norrilin.nnleraylib.bean.BaseBean;

/**
 * 收藏的帖子
 */
public class CirlcleFavoriteDataBean extends BaseBean {


    private String flowId;
    /**
     * The time is held as text and is never parsed or checked here.
     */
    private String flowTime;
    private String flowName;
    private String flowPhoto;
    /**
     * Left unset, the flag is 0, which the comment reads as 资讯.
     */
    private int flowType;//0为资讯  1为圈子的最新资讯

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getFlowTime() {
        return flowTime;
    }

    public void setFlowTime(String flowTime) {
        this.flowTime = flowTime;
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public String getFlowPhoto() {
        return flowPhoto;
    }

    public void setFlowPhoto(String flowPhoto) {
        this.flowPhoto = flowPhoto;
    }

    public int getFlowType() {
        return flowType;
    }

    public void setFlowType(int flowType) {
        this.flowType = flowType;
    }
}
