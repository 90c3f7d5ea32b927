/*
 * Keeps per-type data in one process-wide instance: a map from type id string to DataModel, plus a
 * message count and a DisplayDatas field. I() creates the instance lazily with double-checked
 * locking. The other methods read, replace or remove map entries. getDataMap and
 * getDisplayTypeBeanlist return the live map and list, so edits made through them change the cache
 * directly.
 */
package com.norrilin.nnleraylib.utlis;

import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页各类型数据的缓存管理
 */
public class IndexDataMgr {

    /**
     * volatile lets the unlocked first check in I() see a fully built instance once another thread
     * has published it.
     */
    private volatile static IndexDataMgr mgr;

    public static IndexDataMgr I() {
        if (null == mgr) {
            synchronized (IndexDataMgr.class) {
                if (null == mgr) {
                    mgr = new IndexDataMgr();
                }
            }
        }
        return mgr;
    }

    public int indexMsgCount = 0;
    public DisplayDatas homeTeam = null;

    /**
     * A new DataModel starts at page 1, with an empty dataBeanList, maxTime as an empty string,
     * minTime null and currentLunboColor -1.
     */
    public static class DataModel {
        public IndexDataBean data;
        public List<IndexDataBean.DisplaytypeBean> dataBeanList = new ArrayList<>();
        public boolean hasLunbotu;
        public boolean lunbotuVisible;
        public int page = 1;
        public int loadSize = 0;
        public String minTime;
        public String maxTime = "";
        public boolean isRecycled;
        public boolean hasLoad = false;
        public boolean hasBgColor;//是否有底色
        public int currentLunboColor = -1;//轮播图切换的颜色。开始为-1
        public int scrollY;//recycleview的滑动距离
    }

    private HashMap<String, DataModel> dataMap = new HashMap<>();

    public HashMap<String, DataModel> getDataMap() {
        return dataMap;
    }


    public DataModel getDataModel(String typeID) {
        return dataMap.get(typeID);
    }

    public List<IndexDataBean.DisplaytypeBean> getDisplayTypeBeanlist(String typeID) {
        DataModel dataModel = getDataModel(typeID);
        if (dataModel != null) {
            return dataModel.dataBeanList;
        }
        // null means no model was saved for typeID, which callers must tell apart from a saved
        // model with an empty list.
        return null;
    }

    public void saveDataModel(String typeID, DataModel dataModel) {
        // Saving again under the same typeID replaces the earlier model.
        dataMap.put(typeID, dataModel);
    }

    public void clearDataModel(String typeID) {
        dataMap.remove(typeID);
    }

    public void clearAll() {
        dataMap.clear();
    }
}
