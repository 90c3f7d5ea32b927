/*
 * Holds one circle or tab entry as a getter/setter bean. copyValue overwrites every field declared
 * here with another instance's values, so an existing object can be refreshed in place instead of
 * being replaced. Only getCircleName adds logic: it turns a null or empty name into an empty
 * string. Every other getter returns exactly what was set, and the int and long fields read as 0
 * until set.
 */
package valmenex.com.leray.bean;

import android.text.TextUtils;

public class AllCircleDetailListBean extends LyBaseBean<AllCircleDetailListBean> {

    private String circleId;
    private String circleName;
    private String circlePic;
    private String circleType;
    private String followCount;
    private String postCount;
    private int isFlow;
    private int isAttention;
    private String circleBackground;

    private String tabId;
    private String tabName;
    private boolean selected;

    private int displayType;

    private String introduction;

    private long currentTime;

    private int pos;

    private int needType;

    private int saveType;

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

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getCircleName() {
        // TextUtils.isEmpty covers both null and "", so callers never get null from this getter.
        // For example, a bean whose circleName was never set returns "".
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
 * Copies all eighteen fields declared in this class from bean into this one, field by field
 * through the setters. Strings are shared by reference, which is harmless because they are
 * immutable. Fields inherited from LyBaseBean are not touched here. A null bean throws
 * NullPointerException on the first getter call.
 */
public void copyValue(AllCircleDetailListBean bean){
    setIsFlow(bean.getIsFlow());
    setCirclePic(bean.getCirclePic());
    setSaveType(bean.getSaveType());
    setCurrentTime(bean.getCurrentTime());
    setCircleBackground(bean.getCircleBackground());
    setTabId(bean.getTabId());
    setTabName(bean.getTabName());
    setSelected(bean.isSelected());
    setCircleId(bean.getCircleId());
    // Reads through getCircleName, so a null name in the source arrives here as "". For example,
    // copying from a bean with circleName null leaves this bean with "" rather than null.
    setCircleName(bean.getCircleName());
    setCirclePic(bean.getCirclePic());
    setCircleType(bean.getCircleType());
    setFollowCount(bean.getFollowCount());
    setPostCount(bean.getPostCount());
    setIntroduction(bean.getIntroduction());
    setIsAttention(bean.getIsAttention());
    setNeedType(bean.getNeedType());
    setPos(bean.getPos());
    setDisplayType(bean.getDisplayType());
}
}
