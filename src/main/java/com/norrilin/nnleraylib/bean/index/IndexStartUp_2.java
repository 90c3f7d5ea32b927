/*
 * Holds the startup configuration that the home screen is built from, all read from a single JSON
 * payload. parJsonToBean passes the raw resource id R.raw.start_up to MethodBean.getRaw and parses
 * the returned string with BaseBean.fromJson. It then unwraps the payload through getData. The
 * payload carries bottom tabs, config values, index content, a data tab group, seven IndexTabs
 * groups, custom entries and adverts. The nested classes only hold fields. Every field is marked
 * @Column(ignore = true), so LitePal leaves it out of table mapping, except mainTabs and
 * advertData.
 */
package com.norrilin.nnleraylib.bean.index;

import android.content.Context;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;

import java.util.List;

import org.litepal.annotation.Column;

/**
 * 首页启动接口2
 */

public class IndexStartUp_2 extends BaseBean<IndexStartUp_2> {

    /**
     * Has no ignore mark, so LitePal still treats it as a mapped field, unlike most of the fields
     * below.
     */
    private IndexBottomTab mainTabs;
    @Column(ignore = true)
    private ConfigDataBean configData;

    @Column(ignore = true)
    private  
    IndexDataBean indexContData;

    @Column(ignore = true)
    private DataTabsBean dataTabs;

    @Column(ignore = true)
    private IndexTabs tipsPondTabs;

    @Column(ignore = true)
    private IndexTabs lerayCirlcleTabs;

    @Column(ignore = true)
    private IndexTabs entertainmentCenterTabs;

    @Column(ignore = true)

    private IndexTabs matchScoreTabs;

    @Column(ignore = true)
    private IndexTabs matchTabs;
    @Column(ignore = true)
    private IndexTabs matchDetailTabs;
    @Column(ignore = true)
    private List<CustomData> customData;

    /**
     * Like mainTabs, this list has no ignore mark, so LitePal still considers it for mapping.
     */
    private List<AdvertDataBean> advertData;

    @Column(ignore = true)
    private IndexTabs indexTabs;
    /**
     * Raw string kept alongside customData. It is excluded from LitePal mapping like the other
     * ignored fields.
     */
    @Column(ignore = true)
    private String strCustom;

    public IndexTabs getEntertainmentCenterTabs() {
        return entertainmentCenterTabs;
    }

    public void setEntertainmentCenterTabs(IndexTabs entertainmentCenterTabs) {
        this.entertainmentCenterTabs = entertainmentCenterTabs;
    }

    public IndexTabs getLerayCirlcleTabs() {
        return lerayCirlcleTabs;
    }

    public void setLerayCirlcleTabs(IndexTabs lerayCirlcleTabs) {
        this.lerayCirlcleTabs = lerayCirlcleTabs;
    }

    public IndexTabs getMatchScoreTabs() {
        return matchScoreTabs;
    }

    public void setMatchScoreTabs(IndexTabs matchScoreTabs) {
        this.matchScoreTabs = matchScoreTabs;
    }

    public IndexTabs getTipsPondTabs() {
        return tipsPondTabs;
    }

    public void setTipsPondTabs(IndexTabs tipsPondTabs) {
        this.tipsPondTabs = tipsPondTabs;
    }

    public String getStrCustom() {
        return strCustom;
    }

    public void setStrCustom(String strCustom) {
        this.strCustom = strCustom;
    }

    public IndexBottomTab getMainTabs() {
        return mainTabs;
    }

    public void setMainTabs(IndexBottomTab mainTabs) {
        this.mainTabs = mainTabs;
    }

    /**
     * The Context is needed only to resolve the raw resource. Each call reads and parses the
     * payload again, because nothing is cached in a static field here.
     */
    public static IndexStartUp_2 parJsonToBean(Context context) {

            // The resource id is fixed, so every call parses the same bundled start_up payload
            // rather than a network response.
            String raw = MethodBean.getRaw(context, R.raw.start_up);

            // A throwaway BaseBean instance is created only to reach fromJson. The explicit type
            // argument ties the parse to IndexStartUp_2, which lets getData's result be returned
            // directly as this method's declared type without a cast.
            return new BaseBean< IndexStartUp_2>()
                    .<IndexStartUp_2>fromJson(raw, IndexStartUp_2.class).getData();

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

    public List<AdvertDataBean> getAdvertData() {
        return advertData;
    }

    public void setAdvertData(List<AdvertDataBean> advertData) {
        this.advertData = advertData;
    }

    /**
     * App-wide settings from the startup payload: an online flag, a version string, a download
     * address, a token-lost flag, protocol and share addresses, and a list of search keys. The
     * accessor names keep the doubled "isIs" prefix exactly as written.
     */
    public static class ConfigDataBean {

        private boolean isOnLine;
        private String versionNumber;
        private String androidDownLoad;
        private boolean tokenIsLose;
        private String protocolUrl;
        private String shareAppUrl;
        /**
         * Holds the search keys as a list of plain strings. It is null when the payload omits it,
         * since nothing here sets a default.
         */
        private List<String> searchKeys;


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
     * One custom entry made of a name/value string pair and an integer sport type. The isClick
     * flag is a selection state set through setClick.
     */
    public static class CustomData {

        private String customName;
        private String customValue;
        private int customSportType;
        private boolean isClick;

		public boolean isClick() {
			return isClick;
		}

		public void setClick(boolean isClick) {
			this.isClick = isClick;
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
     * One advert with an id, an image and a link address, a native type string and its schedule.
     * The schedule is held as separate start/end date and time strings, and also as long values.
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
        /**
         * startDateLong and endDateLong have no accessors in this class, unlike startTimestamp and
         * endTimestamp below.
         */
        private long startDateLong;
        private long endDateLong;
        private long startTimestamp;
        private long endTimestamp;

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
     * Same shape as IndexTabs, plus three more tab lists (tabsListHot, tabsListFB, tabsListBtb)
     * that hold the same DataBean type.
     */
    public static class DataTabsBean {
        private List<IndexTabsBean.DataBean> tabsList;
        /**
         * tabsCount and tabsTime are stored separately from the lists. Nothing here keeps
         * tabsCount equal to tabsList.size(), so a payload can make them disagree.
         */
        private int tabsCount;
        private String tabsTime;

        private List<IndexTabsBean.DataBean> tabsListHot;
        private List<IndexTabsBean.DataBean> tabsListFB;
        private List<IndexTabsBean.DataBean> tabsListBtb;

        public List<IndexTabsBean.DataBean> getTabsListHot() {
            return tabsListHot;
        }

        public void setTabsListHot(List<IndexTabsBean.DataBean> tabsListHot) {
            this.tabsListHot = tabsListHot;
        }

        public List<IndexTabsBean.DataBean> getTabsListFB() {
            return tabsListFB;
        }

        public void setTabsListFB(List<IndexTabsBean.DataBean> tabsListFB) {
            this.tabsListFB = tabsListFB;
        }

        public List<IndexTabsBean.DataBean> getTabsListBtb() {
            return tabsListBtb;
        }

        public void setTabsListBtb(List<IndexTabsBean.DataBean> tabsListBtb) {
            this.tabsListBtb = tabsListBtb;
        }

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
     * One tab group: a list of IndexTabsBean.DataBean entries with a time string and a count.
     * Seven fields of the enclosing class use this type, one per screen section.
     */
    public static class IndexTabs {

        private List<IndexTabsBean.DataBean> tabsList;
        private String tabsTime;
        /**
         * Taken as given from the payload. Like DataTabsBean, it is not derived from or checked
         * against tabsList.
         */
        private int tabsCount;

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
