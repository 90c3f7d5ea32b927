/*
 * Carries one topic entry: its name, introduction and images, counts kept as strings, and two int
 * codes, isFlow and saveType. copyValue lets an existing instance take over another's values in
 * place, so objects that already hold this instance keep their reference and see the new data.
 */
package com.norrilin.nnleraylib.beanxqm;

import com.norrilin.nnleraylib.bean.BaseBean;

/**
 * Describe: 话题社区-话题列表封装Bean
 */
public class CircleThemeListBean extends BaseBean<CircleThemeListBean> {

    private String topicBackground;
    private String topicName;
    private String introduction;
    /**
     * Follower and post counts are strings, so incrementing them after a follow or a post requires
     * parsing.
     */
    private String followCount;
    private String postCount;
    private String topicId;
    private String topicPic;
    private int isFlow;
    private int saveType;

    public int getSaveType() {
        return saveType;
    }

    public void setSaveType(int saveType) {
        this.saveType = saveType;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicPic() {
        return topicPic;
    }

    public void setTopicPic(String topicPic) {
        this.topicPic = topicPic;
    }

    public String getTopicBackground() {
        return topicBackground;
    }

    public void setTopicBackground(String topicBackground) {
        this.topicBackground = topicBackground;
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

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Copies, through the setters, only the nine fields declared in this class, sharing the same
     * String references. A null argument throws NullPointerException at the first getter call.
     */
    public void copyValue(CircleThemeListBean bean) {
        setIsFlow(bean.getIsFlow());
        setSaveType(bean.getSaveType());

        setTopicName(bean.getTopicName());
        setFollowCount(bean.getFollowCount());
        setPostCount(bean.getPostCount());
        setIntroduction(bean.getIntroduction());
        setTopicId(bean.getTopicId());
        setTopicBackground(bean.getTopicBackground());
        setTopicPic(bean.getTopicPic());
    }
}
