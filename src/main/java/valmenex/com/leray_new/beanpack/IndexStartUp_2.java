/*
 * Holds the startup configuration bundled with the app as the raw resource start_up. parJsonToBean
 * reads that text, passes it to BaseBean.fromJson together with this class, and returns the data
 * held by the wrapper that comes back. The nested types mirror sections of that payload (tab sets,
 * advert entries, custom entries and app settings) and are reached through the outer getters and
 * setters. Most fields carry LitePal's @Column(ignore = true), so LitePal does not map them to
 * table columns; advertData is the only field declared without it.
 */
package valmenex.com.leray_new.beanpack;

import android.content.Context;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;

import org.litepal.annotation.Column;

/**
 * Extends BaseBean with itself as the type argument, which is what lets parJsonToBean use
 * BaseBean's fromJson and getData to come back with an IndexStartUp_2.
 */
public class IndexStartUp_2 extends BaseBean<IndexStartUp_2> {

    /**
     * matchDetailTabs, indexTabs and matchTabs share the IndexTabs shape.
     */
    @Column(ignore = true)
    private IndexTabs matchDetailTabs;
    @Column(ignore = true)
    private IndexTabs indexTabs;
    @Column(ignore = true)
    private IndexTabs matchTabs;
    /**
     * Has the same three fields as IndexTabs but is its own type, DataTabsBean, so a value here
     * cannot be handed to the IndexTabs fields without copying each field over.
     */
    @Column(ignore = true)
    private DataTabsBean dataTabs;
    /**
     * Uses the library's IndexDataBean directly rather than a type nested in this class.
     */
    @Column(ignore = true)
    private IndexDataBean indexContData;
    @Column(ignore = true)
    private ConfigDataBean configData;
    /**
     * No default is assigned, so this stays null until it is set or filled in from parsed data;
     * callers that iterate it must check for null first.
     */
    @Column(ignore = true)
    private List<CustomData> customData;

    /**
     * Needs a Context only to read the raw resource; there is no caching, so each call reads and
     * parses start_up again and returns a new object.
     */
    public static IndexStartUp_2 parJsonToBean(Context context) {
        String startStr = MethodBean.getRaw(context, R.raw.start_up);
        // This empty wrapper is only the receiver for fromJson; the variable is then replaced by
        // the wrapper fromJson returns, and that wrapper's getData is the result.
        BaseBean<IndexStartUp_2> baseBean = new BaseBean<IndexStartUp_2>();
        baseBean = baseBean.fromJson(startStr, IndexStartUp_2.class);
        return baseBean.getData();
    }

    public IndexTabs getMatchDetailTabs() {
        return matchDetailTabs;
    }

    public void setMatchDetailTabs(IndexTabs matchDetailTabs) {
        this.matchDetailTabs = matchDetailTabs;
    }

    public List<CustomData> getCustomData() {
        return customData;
    }

    public void setCustomData(List<CustomData> customData) {
        this.customData = customData;
    }

    public IndexTabs getIndexTabs() {
        return indexTabs;
    }

    public void setIndexTabs(IndexTabs indexTabs) {
        this.indexTabs = indexTabs;
    }

    public IndexTabs getMatchTabs() {
        return matchTabs;
    }

    public void setMatchTabs(IndexTabs matchTabs) {
        this.matchTabs = matchTabs;
    }

    public DataTabsBean getDataTabs() {
        return dataTabs;
    }

    public void setDataTabs(DataTabsBean dataTabs) {
        this.dataTabs = dataTabs;
    }


    public IndexDataBean getIndexContData() {
        return indexContData;
    }

    public void setIndexContData(IndexDataBean indexContData) {
        this.indexContData = indexContData;
    }

    public ConfigDataBean getConfigData() {
        return configData;
    }

    public void setConfigData(ConfigDataBean configData) {
        this.configData = configData;
    }

    private List<AdvertDataBean> advertData;

    public List<AdvertDataBean> getAdvertData() {
        return advertData;
    }

    public void setAdvertData(List<AdvertDataBean> advertData) {
        this.advertData = advertData;
    }

    /**
     * An advert entry; unlike the other nested types it extends BaseBean, as the outer class does.
     * Start and end are each split into a separate date string and time string, and nothing here
     * parses or compares them.
     */
    public static class AdvertDataBean extends BaseBean<AdvertDataBean> {
        private String advertId;
        private String advertImageUrl;
        private String webUrl;
        private String startDate;
        private String startTime;
        private String endDate;
        private String endTime;

        private String nativeType;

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

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getNativeType() {
            return nativeType;
        }

        public void setNativeType(String nativeType) {
            this.nativeType = nativeType;
        }
    }

    /**
     * A named string value paired with an integer sport type and a click flag; the flag starts
     * false and only setClick changes it.
     */
    public static class CustomData {
        private String customName;
        private String customValue;
        private int customSportType;
        private  boolean isClick;

        /**
         * The accessors are named isClick and setClick, so under the JavaBeans naming rule tools
         * that go through accessors see a property called click, not isClick.
         */
        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        public String getCustomName() {
            return customName;
        }

        public void setCustomName(String customName) {
            this.customName = customName;
        }

        public String getCustomValue() {
            return customValue;
        }

        public void setCustomValue(String customValue) {
            this.customValue = customValue;
        }

        public int getCustomSportType() {
            return customSportType;
        }

        public void setCustomSportType(int customSportType) {
            this.customSportType = customSportType;
        }
    }

    /**
     * App-wide settings read from the startup payload; every setter stores its value as given,
     * with no checks.
     */
    public static class ConfigDataBean {

        private boolean isOnLine;
        private String versionNumber;
        private String androidDownLoad;
        private boolean tokenIsLose;
        private String protocolUrl;
        private String shareAppUrl;
        private List<String> searchKeys;

        /**
         * The getter is named isIsOnLine because the field name already begins with is; it just
         * returns isOnLine.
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

        public List<String> getSearchKeys() {
            return searchKeys;
        }

        public void setSearchKeys(List<String> searchKeys) {
            this.searchKeys = searchKeys;
        }
    }

    /**
     * tabsCount is stored apart from tabsList, and nothing in this class keeps it equal to the
     * list size, so callers should not assume the two match.
     */
    public static class IndexTabs {
        private String tabsTime;
        private int tabsCount;
        /**
         * Elements reuse the library's IndexTabsBean.DataBean type, the same element type that
         * DataTabsBean uses.
         */
        private List<IndexTabsBean.DataBean> tabsList;

        public String getTabsTime() {
            return tabsTime;
        }

        public void setTabsTime(String tabsTime) {
            this.tabsTime = tabsTime;
        }

        public int getTabsCount() {
            return tabsCount;
        }

        public void setTabsCount(int tabsCount) {
            this.tabsCount = tabsCount;
        }

        public List<IndexTabsBean.DataBean> getTabsList() {
            return tabsList;
        }

        public void setTabsList(List<IndexTabsBean.DataBean> tabsList) {
            this.tabsList = tabsList;
        }
    }

    /**
     * Field for field the same as IndexTabs, but a separate class, so converting between the two
     * means copying tabsTime, tabsCount and tabsList by hand.
     */
    public static class DataTabsBean {
        private String tabsTime;
        private int tabsCount;
        private List<IndexTabsBean.DataBean> tabsList;

        public String getTabsTime() {
            return tabsTime;
        }

        public void setTabsTime(String tabsTime) {
            this.tabsTime = tabsTime;
        }

        public int getTabsCount() {
            return tabsCount;
        }

        public void setTabsCount(int tabsCount) {
            this.tabsCount = tabsCount;
        }

        public List<IndexTabsBean.DataBean> getTabsList() {
            return tabsList;
        }

        public void setTabsList(List<IndexTabsBean.DataBean> tabsList) {
            this.tabsList = tabsList;
        }
    }
}
