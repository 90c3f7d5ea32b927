/*
 * Keeps one shared map from string keys to AdapterPositionBean entries. The constructor is
 * private, so the map is reached only through the lazily created getInstance. Callers register,
 * remove, clear and look up entries by key.
 */
package valmenex.com.leray.util;

import java.util.HashMap;

import valmenex.com.leray.bean.AdapterPositionBean;

public class IndexAdapterManagerUtil {

    private static IndexAdapterManagerUtil	managerUtil;
    private HashMap<String, AdapterPositionBean> adapterHashMap;

    public static IndexAdapterManagerUtil getInstance(){
        if(managerUtil == null){
            managerUtil = new IndexAdapterManagerUtil();
        }

        return managerUtil;
    }

    private IndexAdapterManagerUtil(){
        adapterHashMap = new HashMap<String, AdapterPositionBean>();
    }

    /**
     * 添加需要重新显示数据的控件
     */
    public void addAdapter(String key, AdapterPositionBean adapterPositionBean){
        adapterHashMap.put(key, adapterPositionBean);
    }

    /**
     * 移除显示数据的控件
     */
    public void removeAdapter(String key){
        adapterHashMap.remove(key);
    }

    /**
     * 清除显示数据的控件
     */
    public void clearAdpter(){
        adapterHashMap.clear();
    }

    /**
     * 获取显示数据的控件以及位置
     */
    public AdapterPositionBean getAdapterBean(String key){
        // Returns null for a key that was never added or has been removed.
        return adapterHashMap.get(key);
    }
}
