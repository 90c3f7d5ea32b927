/*
 * Keeps a shared map from string keys to DataAdapterBean entries, reached through the lazily
 * created getInstance. Callers add, remove or clear entries. When an entry is read back, its type
 * flag is first set from the type the caller passes.
 */
package valmenex.com.leray.util;

import java.util.HashMap;

import valmenex.com.leray.bean.DataAdapterBean;

public class DataAdapterManager {

    private static DataAdapterManager dataManager;
    private HashMap<String, DataAdapterBean> adapterHashMap;

    public static DataAdapterManager getInstance() {
        // The constructor is public, so code that calls it directly gets a separate instance with
        // its own map.
        if (dataManager == null) {
            dataManager = new DataAdapterManager();
        }

        return dataManager;
    }

    public DataAdapterManager() {
        adapterHashMap = new HashMap<String, DataAdapterBean>();
    }

    /**
     * 添加需要重新显示数据的控件
     */
    public void addAdapter(String key, DataAdapterBean adapterPositionBean) {
        adapterHashMap.put(key, adapterPositionBean);
    }

    /**
     * 移除显示数据的控件
     */
    public void removeAdapter(String key) {
        adapterHashMap.remove(key);
    }

    /**
     * 清除显示数据的控件
     */
    public void clearAdpter() {
        adapterHashMap.clear();
    }

    private static final int SINGLE = 0x01;
    private static final int COUPLE = 0x02;

    /**
     * 获取显示数据的控件以及位置
     */
    public DataAdapterBean getAdapterBean(String key, int type) {
        // Types 3 and 4 set the bean to COUPLE (2), and any other type, for example 1, sets it to
        // SINGLE (1). The flag is written on the stored bean, so it stays set for later reads. The
        // key must already have been added, because the bean is used before it is returned.
        if (type == 3 || type == 4) {
            adapterHashMap.get(key).setType(COUPLE);
        } else {
            adapterHashMap.get(key).setType(SINGLE);
        }
        return adapterHashMap.get(key);
    }
}
