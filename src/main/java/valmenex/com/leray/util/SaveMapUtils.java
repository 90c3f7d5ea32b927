/*
 * Holds a process-wide, insertion-ordered cache of CacheBean objects keyed by a string tag, for
 * score-page match data. A bean is stored the first time its key is passed to setScoreSeletTab.
 * Later calls with save set copy the five tab maps and the sum into that stored bean.
 * clearCurrentMap empties one bean's collections but keeps the bean registered, and clear discards
 * every entry. Each CacheBean carries the tab maps, the current tab index, a sorted match list and
 * a filter map.
 */
package valmenex.com.leray.util;

import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import valmenex.com.leray.bean.match.ScoreSelectBean;

// 首页比分信息的相关存储的工具类
public class SaveMapUtils {
    /**
     * The field is public and static, so any code can read or replace it. clear() swaps in a new
     * map, so code holding the previous reference keeps an emptied map.
     */
    public static LinkedHashMap<String, CacheBean> allCaches = new LinkedHashMap<>();

    // 设置比分的比赛数据的不同tab
    public static void setScoreSeletTab(String key, CacheBean cacheBean, boolean save) {
        // The first call for a key stores the passed bean object itself. Later calls with save
        // false change nothing.
        if (allCaches.get(key) == null) {
            allCaches.put(key, cacheBean);
        } else if (save) {
            // The five tab maps and the sum are copied into the stored bean, and the maps are
            // shared by reference. currentIndex, currentList, cacheList and sxType on the stored
            // bean stay as they were.
            CacheBean cacheBean2 = allCaches.get(key);
            cacheBean2.setAllTabList(cacheBean.getAllTabList());
            cacheBean2.setYijiTabList(cacheBean.getYijiTabList());
            cacheBean2.setJingcaiTabList(cacheBean.getJingcaiTabList());
            cacheBean2.setBeidanTabList(cacheBean.getBeidanTabList());
            cacheBean2.setZucaiTabList(cacheBean.getZucaiTabList());
            cacheBean2.setSum(cacheBean.getSum());
        }
    }

    // 清除当前所有存储的数据信息
    public static void clear() {
        // Emptying the old map before replacing it also clears it for any code that still
        // references it.
        if (allCaches != null) {
            allCaches.clear();
            // After clear allCaches is a new empty map, so later stores and clears still work.
            allCaches = new LinkedHashMap<>();
        }
    }

    // 根据不同的fragment的tag清除不同的数据
    public static void clearCurrentMap(String tag) {
        // An unknown tag does nothing.
        CacheBean bean = allCaches.get(tag);
        // The emptied bean remains under its tag, so a later setScoreSeletTab with save true
        // refills this same object.
        if (bean != null)
            bean.clear();
    }

    /**
     * Holds the score-page state for one tag. Each tab map goes from a string key to a list of
     * ScoreSelectBean, and all collection fields are null until they are set.
     */
    public static class CacheBean extends LyBaseBean<CacheBean> {
        // 当前fragment中Tab所在的位置
        private int currentIndex = 0;
        // 当前需要显示的比赛数据集合
        private LinkedHashMap<String, List<ScoreSelectBean>> currentList;
        // 所有的比赛
        private LinkedHashMap<String, List<ScoreSelectBean>> allTabList;
        // 一级
        private LinkedHashMap<String, List<ScoreSelectBean>> yijiTabList;
        // 北单
        private LinkedHashMap<String, List<ScoreSelectBean>> beidanTabList;
        // 竞彩
        private LinkedHashMap<String, List<ScoreSelectBean>> jingcaiTabList;
        // 足彩
        private LinkedHashMap<String, List<ScoreSelectBean>> zucaiTabList;
        /**
         * Changes only through setSum, which setScoreSeletTab also calls; clear() keeps both sum
         * and currentIndex.
         */
        private int sum;
        /**
         * Created lazily in setCacheList, grown only by appending and emptied in place by clear();
         * it is never reassigned.
         */
        private List<MatchBean> cacheList;
        // 当前存储联赛的信息
        private HashMap<String, Object> sxType;

        public int getCurrentIndex() {
            return currentIndex;
        }

        public void setCurrentIndex(int currentIndex) {
            this.currentIndex = currentIndex;
        }

        /**
         * Until the first setCacheList, this returns a new empty list each time, so additions to
         * it are not kept. Afterwards, it returns the live list.
         */
        public List<MatchBean> getCacheList() {
            if (cacheList == null) {
                return new ArrayList<>();
            }
            return cacheList;
        }

        // 追加比赛后按类型重新排序
        public void setCacheList(List<MatchBean> cacheList, int nowType) {
            if (this.cacheList == null) {
                this.cacheList = new ArrayList<>();

            }
            // Matches are added to what is already cached. Two calls with the same two matches
            // leave four entries, duplicates included. The full list is then re-sorted by the
            // comparator chosen for nowType.
            this.cacheList.addAll(cacheList);
            Collections.sort(this.cacheList, MatchBean.MatchBeanSort.I(nowType));
        }

        // 清除当前的数据
        public void clear() {
            // Collections are emptied in place, not set to null, so maps shared with another bean
            // through setScoreSeletTab are emptied there as well. currentIndex, sum and sxType are
            // left unchanged.
            if (currentList != null) {
                currentList.clear();
            }
            if (allTabList != null) {
                allTabList.clear();
            }
            if (yijiTabList != null) {
                yijiTabList.clear();
            }
            if (beidanTabList != null) {
                beidanTabList.clear();
            }
            if (jingcaiTabList != null) {
                jingcaiTabList.clear();
            }
            if (zucaiTabList != null) {
                zucaiTabList.clear();
            }
            if (cacheList != null) {
                cacheList.clear();
            }
        }

        public LinkedHashMap<String, List<ScoreSelectBean>> getCurrentList() {
            return currentList;
        }

        /**
         * Stores the caller's map object, so clear() on this bean also empties the caller's map.
         */
        public void setCurrentList(LinkedHashMap<String, List<ScoreSelectBean>> currentList) {
            this.currentList = currentList;
        }

        public LinkedHashMap<String, List<ScoreSelectBean>> getAllTabList() {
            return allTabList;
        }

        /**
         * The tab setters keep the given map reference, not a copy.
         */
        public void setAllTabList(LinkedHashMap<String, List<ScoreSelectBean>> allTabList) {
            this.allTabList = allTabList;
        }

        public LinkedHashMap<String, List<ScoreSelectBean>> getYijiTabList() {
            return yijiTabList;
        }

        public void setYijiTabList(LinkedHashMap<String, List<ScoreSelectBean>> yijiTabList) {
            this.yijiTabList = yijiTabList;
        }

        public LinkedHashMap<String, List<ScoreSelectBean>> getBeidanTabList() {
            return beidanTabList;
        }

        public void setBeidanTabList(LinkedHashMap<String, List<ScoreSelectBean>> beidanTabList) {
            this.beidanTabList = beidanTabList;
        }

        public LinkedHashMap<String, List<ScoreSelectBean>> getJingcaiTabList() {
            return jingcaiTabList;
        }

        public void setJingcaiTabList(LinkedHashMap<String, List<ScoreSelectBean>> jingcaiTabList) {
            this.jingcaiTabList = jingcaiTabList;
        }

        public LinkedHashMap<String, List<ScoreSelectBean>> getZucaiTabList() {
            return zucaiTabList;
        }

        public void setZucaiTabList(LinkedHashMap<String, List<ScoreSelectBean>> zucaiTabList) {
            this.zucaiTabList = zucaiTabList;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public HashMap<String, Object> getSxType() {
            return sxType;
        }

        /**
         * clear() and setScoreSeletTab both leave this filter map in place.
         */
        public void setSxType(HashMap<String, Object> sxType) {
            this.sxType = sxType;
        }
    }
}
