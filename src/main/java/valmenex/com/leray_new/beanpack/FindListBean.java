/*
 * Models one display block of a list: an int displayType, its text description, and a list of
 * DisplayDatasBean items, each holding the fields of one entry. The outer class only stores and
 * returns these values. The one piece of logic is in the nested item, whose two publish-time
 * getters share a fallback that copies pubTime into pubtime when pubtime is empty.
 */
package valmenex.com.leray_new.beanpack;

import android.text.TextUtils;

import com.norrilin.nnleraylib.bean.LyBaseBean;

import java.util.List;

public class FindListBean extends LyBaseBean {

    private int displayType;
    private String displayTypeDes;
    /**
     * The setter stores the very list reference passed in and the getter returns it, so changes
     * made through getDisplayDatas() alter the bean's own list; it stays null until set.
     */
    private List<DisplayDatasBean> displayDatas;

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

    public List<DisplayDatasBean> getDisplayDatas() {
        return displayDatas;
    }

    public void setDisplayDatas(List<DisplayDatasBean> displayDatas) {
        this.displayDatas = displayDatas;
    }

    /**
     * A static nested class, so an item can be created without an outer FindListBean instance;
     * unlike the outer class, it does not extend LyBaseBean.
     */
    public static class DisplayDatasBean {

        private int act;
        private String title;
        private String desc;
        private String pubTimeStr;
        private String contentid;
        private String pubName;
        private int replyPostNum;
        private String menuTypeData;
        private String webUrl;
        private String iconUrl;
        /**
         * pubTime and pubtime are two fields whose names differ only in case; pubtime is what both
         * time getters return, while pubTime is read only as their fallback and has no setter in
         * this class.
         */
        private String pubTime;
        private String pubId;
        private String SubID;
        private String pubtime;
        private String circleName;

        private String transferInfo;

        /**
         * 转推信息
         */
        public String getTransferInfo() {
            return transferInfo;
        }

        public void setTransferInfo(String transferInfo) {
            this.transferInfo = transferInfo;
        }

        /**
         * Returns pubtime, but when TextUtils.isEmpty finds it null or "" it first copies pubTime
         * into it. For example, with pubtime null and pubTime "A", the first call stores and
         * returns "A"; pubtime is now non-empty, so later calls return "A" even if pubTime
         * changes. If both are empty, pubTime's own value, null or "", is returned.
         */
        public String getPubtime() {
            if (TextUtils.isEmpty(pubtime)){
                pubtime = pubTime;
            }
            return pubtime;
        }

        public void setPubtime(String pubtime) {
            this.pubtime = pubtime;
        }

        public String getSubID() {
            return SubID;
        }

        public void setSubID(String subID) {
            SubID = subID;
        }

        public String getPubTimeStr() {
            return pubTimeStr;
        }

        public String getPubId() {
            return pubId;
        }

        public void setPubId(String pubId) {
            this.pubId = pubId;
        }

        public void setPubTimeStr(String pubTimeStr) {
            this.pubTimeStr = pubTimeStr;
        }

        public int getAct() {
            return act;
        }

        public void setAct(int act) {
            this.act = act;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getContentid() {
            return contentid;
        }

        public void setContentid(String contentid) {
            this.contentid = contentid;
        }

        public String getMenuTypeData() {
            return menuTypeData;
        }

        public void setMenuTypeData(String menuTypeData) {
            this.menuTypeData = menuTypeData;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        /**
         * Same fallback as getPubtime(), so the two getters return the same value and either one
         * may write pubtime as a side effect.
         */
        public String getPubTime() {
            if (TextUtils.isEmpty(pubtime)){
                pubtime = pubTime;
            }
            return pubtime;
        }

        /**
         * Writes pubtime, the field both getters read, not pubTime; a value set here is returned
         * as is unless it is null or "", in which case the pubTime fallback applies.
         */
        public void setPubTime(String pubtime) {
            this.pubtime = pubtime;
        }

        public String getPubName() {
            return pubName;
        }

        public void setPubName(String pubName) {
            this.pubName = pubName;
        }

        public int getReplyPostNum() {
            return replyPostNum;
        }

        public void setReplyPostNum(int replyPostNum) {
            this.replyPostNum = replyPostNum;
        }

        public String getCircleName() {
            return circleName;
        }

        public void setCircleName(String circleName) {
            this.circleName = circleName;
        }


    }
}
