/*
 * Groups a startup response into one config object and a list of advert entries, each a plain
 * holder whose accessors store and return fields unchanged. getConfigData and getAdvertData return
 * null until set. Nothing here selects an advert or acts on a config flag.
 */
package com.norrilin.nnleraylib.beanxqm;

import com.norrilin.nnleraylib.bean.BaseBeanXQM;

import java.util.List;

public class SplashStartUpBean extends BaseBeanXQM<SplashStartUpBean>{

    private ConfigDataBean configData;
    private List<AdvertDataBean> advertData;

    public ConfigDataBean getConfigData() {
        return configData;
    }

    public void setConfigData(ConfigDataBean configData) {
        this.configData = configData;
    }

    public List<AdvertDataBean> getAdvertData() {
        return advertData;
    }

    public void setAdvertData(List<AdvertDataBean> advertData) {
        this.advertData = advertData;
    }

    /**
     * Startup configuration holder; its boolean fields read false and its Strings null until set.
     */
    public static class ConfigDataBean {

        private boolean isOnLine;
        private String versionNumber;
        private String androidDownLoad;
        private boolean tokenIsLose;
        private String protocolUrl;
        private String shareAppUrl;
        /**
         * The element type is left open as List<?>, so readers must check or cast each element,
         * and only null can be added through this type.
         */
        private List<?> searchKeys;

        /**
         * The accessor names double the "is" prefix (isIsOnLine, setIsOnLine) because the field
         * itself is named isOnLine.
         */
        public boolean isIsOnLine() {
            return isOnLine;
        }

        public void setIsOnLine(boolean isOnLine) {
            this.isOnLine = isOnLine;
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        public void setVersionNumber(String versionNumber) {
            this.versionNumber = versionNumber;
        }

        public String getAndroidDownLoad() {
            return androidDownLoad;
        }

        public void setAndroidDownLoad(String androidDownLoad) {
            this.androidDownLoad = androidDownLoad;
        }

        public boolean isTokenIsLose() {
            return tokenIsLose;
        }

        public void setTokenIsLose(boolean tokenIsLose) {
            this.tokenIsLose = tokenIsLose;
        }

        public String getProtocolUrl() {
            return protocolUrl;
        }

        public void setProtocolUrl(String protocolUrl) {
            this.protocolUrl = protocolUrl;
        }

        public String getShareAppUrl() {
            return shareAppUrl;
        }

        public void setShareAppUrl(String shareAppUrl) {
            this.shareAppUrl = shareAppUrl;
        }

        public List<?> getSearchKeys() {
            return searchKeys;
        }

        public void setSearchKeys(List<?> searchKeys) {
            this.searchKeys = searchKeys;
        }
    }

    /**
     * One advert entry. Start and end are kept twice, as date strings and as long timestamps, and
     * nothing here keeps the two forms in agreement or checks that start comes before end.
     */
    public static class AdvertDataBean {

        private String advertId;
        private String advertImageUrl;
        private String startDate;
        private String endDate;
        private String nativeType;
        private long startTimestamp;
        private long endTimestamp;

        public String getAdvertId() {
            return advertId;
        }

        public void setAdvertId(String advertId) {
            this.advertId = advertId;
        }

        public String getAdvertImageUrl() {
            return advertImageUrl;
        }

        public void setAdvertImageUrl(String advertImageUrl) {
            this.advertImageUrl = advertImageUrl;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getNativeType() {
            return nativeType;
        }

        public void setNativeType(String nativeType) {
            this.nativeType = nativeType;
        }

        /**
         * Reads 0 if never set, so a 0 can mean the value is missing rather than a real instant.
         */
        public long getStartTimestamp() {
            return startTimestamp;
        }

        public void setStartTimestamp(long startTimestamp) {
            this.startTimestamp = startTimestamp;
        }

        public long getEndTimestamp() {
            return endTimestamp;
        }

        public void setEndTimestamp(long endTimestamp) {
            this.endTimestamp = endTimestamp;
        }
    }
}
