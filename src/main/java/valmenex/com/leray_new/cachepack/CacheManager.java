/*
 * Caches app data in a LitePal SQLite database so screens can show stored content before the
 * network answers, or without it. Most page payloads are turned into JSON with fastjson, Gson or
 * BeanTool and kept in one LeyuViewJsonBean or SaveDataBean row. Each row is keyed by a tab ID
 * plus a numeric model code, or by a fixed title string, and most saves delete the matching row
 * first so one row per key remains. Click history, followed circles, teams and favourite matches
 * live in their own tables. The cached start-up payload also drives live-tab lookup, search keys
 * and the login-token check, with a network fallback that refreshes it.
 */
package valmenex.com.leray_new.cachepack;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrilin.nnleraylib.extend.WxApplication;

import java.util.ArrayList;
import java.util.List;

import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.user.CityBean;
import com.norrilin.nnleraylib.bean.menu.DataMenuItem;
import com.norrilin.nnleraylib.bean.HistoryRecordCache;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.LeyuViewJsonBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray.bean.PersonDataBean;
import com.norrilin.nnleraylib.bean.SaveDataBean;
import com.norrilin.nnleraylib.bean.user.SpecialColumnListBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import valmenex.com.leray.bean.team.MatchTeamBean;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.bean.menu.IndexAllTab;
import valmenex.com.leray.view.BaseActivity;
import valmenex.com.leray_new.beanpack.IndexStartUp_2;
import com.norrilin.nnleraylib.bean.util.BeanTool;
import valmenex.com.leray_new.net.NetWorkFactory_2;

import org.litepal.LitePal;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;

public class CacheManager {

    /**
     * Builds an unsaved row keyed by tab ID and model code, the pair that saveView deletes by and
     * getIndexCache looks up; tabName stays unset.
     */
    public static LeyuViewJsonBean getViewJsonBean(String tabId, String resultJson, int model) {
        LeyuViewJsonBean bean = new LeyuViewJsonBean();
        bean.setTabID(tabId);
        bean.setResultJson(resultJson);
        bean.setModel(model);
        return bean;
    }
    /**
     * Builds an unsaved row keyed by tab ID with tabName set; model is not assigned here, so
     * saveStrView's delete condition uses whatever model value the bean already holds.
     */
    public static LeyuViewJsonBean getViewJsonBean(String tabName, String resultJson, String tabId) {
        LeyuViewJsonBean bean = new LeyuViewJsonBean();
        bean.setTabID(tabId);
        bean.setResultJson(resultJson);
        bean.setTabName(tabName);
        return bean;
    }
    /**
     * //保存设置页面数据
     */
    public static void saveView(LeyuViewJsonBean bean) {

        try {
            // Deleting every row with the same tabID and model before inserting keeps one cached
            // row per key, so a later findFirst sees the newest payload. Any failure is printed
            // and the save is skipped.
            LitePal.deleteAll(LeyuViewJsonBean.class, "tabID = ? and model = ? ", bean.getTabID(), bean.getModel() + "");
            bean.save();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 保存
     *
     * @param bean
     */
    public static void saveStrView(LeyuViewJsonBean bean) {
        try {
            // Same delete-then-insert as saveView, used for rows built with a tab name.
            LitePal.deleteAll(LeyuViewJsonBean.class, "tabID = ? and model = ? ", bean.getTabID(), bean.getModel() + "");
            bean.save();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * //获取缓存页面数据
     *
     * @param tabID
     * @return
     */
    public static LeyuViewJsonBean getIndexCache(String tabID, int model) {
        LeyuViewJsonBean leyuViewJsonBean = null;
        try {
            // Returns null when no row matches or the query throws; model is bound as a string, so
            // 202 is passed as "202".
            leyuViewJsonBean = LitePal.where("tabID = ? and model = ?", tabID, model + "").findFirst(LeyuViewJsonBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return leyuViewJsonBean;
    }


    /**
     * 保存item 中的数据
     *
     * @param indexItemList
     */
    public static void saveIndexItemModel(final DisplayDatas indexItemList) {

        try {
            // Looks up an existing row for the same contentid first, so re-saving a refreshed item
            // can keep what the user already did with the stored one.
            DisplayDatas displayDatas = LitePal.where("contentid=?", indexItemList.getContentid()).findFirst(DisplayDatas.class);
            Gson gson = new Gson();
            // Tags, media list and user are flattened to Gson JSON strings so they can be stored
            // in plain text columns.
            indexItemList.setTagsJson(gson.toJson(indexItemList.getTags()));
            indexItemList.setImgurlsJson(gson.toJson(indexItemList.getMediaList()));
            indexItemList.setUserJson(gson.toJson(indexItemList.getUser()));
            if (displayDatas != null) {
                // Copies the click flag, click time, upload flag and row id from the stored row;
                // without this, a fresh server copy would overwrite the item as unclicked.
                indexItemList.setCLick(displayDatas.isCLick());
                indexItemList.setClickTime(displayDatas.getClickTime());
                indexItemList.setUpLoad(displayDatas.isUpLoad());
                indexItemList.setId(displayDatas.getId());
                indexItemList.saveOrUpdate("contentid=?", indexItemList.getContentid());
            } else {
                indexItemList.save();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns up to 15 of this user's or this device's history rows, newest click first. Page 1
     * starts at offset 0; any other page starts at (page minus 1) times 15, so page 2 starts at
     * row 15. Returns null if the query throws.
     */
    public static List<HistoryRecordCache> getHistoryList(Context context, int currentPage) {
        List<HistoryRecordCache> caches = null;
        int skipCount = 0;
        if ((currentPage - 1) == 0) {
            skipCount = 0;
        } else {
            skipCount = (currentPage - 1) * 15;
        }
        try {
        // Keyed by historyUserId, the same value saveToSql stores and deleteHistoryAll deletes by,
        // so logging in or out switches which history is returned.
        caches = LitePal.where("userId=?", historyUserId(context)).limit(15).offset(skipCount).order("clickTime Desc").find(HistoryRecordCache.class);
        } catch (Exception e) {
        }
        return caches;
    }


    /**
     * 改变实体类点击状态
     *
     * @param model
     */
    public static void changeItemClickStatus(DisplayDatas model) {
        try {

            // The click flag and current date are set on the passed object before saving, so the
            // caller's instance also shows the click.
            model.setCLick(true);
            model.setClickTime(MethodBean.getDate());
            KeyValue isClick = new KeyValue("isClick", model.isCLick());
            KeyValue clickTime = new KeyValue("clickTime", model.getClickTime());
            // Updates the row with a matching contentid, or inserts one if none exists.
            model.saveOrUpdate("contentid = ?", model.getContentid());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存点击的历史数据
     *
     * @param model
     */
    public static void saveToSql(Context context, DisplayDatas model, int msgType) {
        // A null model is ignored and nothing is written.
        if (model != null) {

            HistoryRecordCache historyRecordCache = new HistoryRecordCache();
            historyRecordCache.setTitle(model.getTitle());
            historyRecordCache.setContentid(model.getContentid());
            historyRecordCache.setImageUrl(model.getIconUrl());
            historyRecordCache.setMsgType(msgType);
            historyRecordCache.setPublishDate(model.getPubtime());
            historyRecordCache.setSportType(model.getSportType());
            historyRecordCache.setTime(model.getClickTime());
            // The whole item is kept as fastjson text next to the summary fields, so the full item
            // can be rebuilt from a history row.
            historyRecordCache.setJsonStr(JSON.toJSONString(model));
            // When logged in, context must be a BaseActivity because of the cast; otherwise the
            // device's single code is the owner key, matching historyUserId.
            if (UserDataManager.isLogin()) {
                historyRecordCache.setUserId(UserDataManager.getInstance().getUserData((BaseActivity) context).getUserId());
            } else {
                historyRecordCache.setUserId(UserDataManager.getInstance().getSingleCode(context));
            }
            historyRecordCache.setRecordFrom("1");
            // Inserts only when this owner has no row for the same contentid and msgType; an
            // existing row is left unchanged, so opening an item again adds no duplicate and keeps
            // the first stored time.
            HistoryRecordCache cache = LitePal.where("userId=? and contentid=? and msgType=?", historyRecordCache.getUserId(), historyRecordCache.getContentid(), historyRecordCache.getMsgType() + "").findFirst(HistoryRecordCache.class);
            if (cache == null) {
                historyRecordCache.save();
            }
        }
    }

    /**
     * 获取数据菜单对象
     *
     * @param model 省份 联赛等
     * @return
     */
    public static DataMenuItem.DataBean getDataMenuTab(IndexTabsBean.DataBean model) {

        // Tab id and tab name must both be present, the same check saveDataMenu applies before
        // writing.
        if (model == null || TextUtils.isEmpty(model.getTabId()) || TextUtils.isEmpty(model.getTabName())) {
            return null;
        }

        // Reads the row saveDataMenu wrote under model 211 for this tab and parses it back with
        // fastjson; returns null when nothing is cached.
        LeyuViewJsonBean bean = LitePal.where("model = ? and tabID = ? ", "211", model.getTabId()).findFirst(LeyuViewJsonBean.class);

        if (bean != null) {
            return JSON.parseObject(bean.getResultJson(), DataMenuItem.DataBean.class);
        }

        return null;

    }


    /**
     * 清除Glide缓存
     *
     * @param context
     */
    public static void clearDbAll(final Context context) {
        try {
            // Glide's disk-cache clear must not run on the main thread, so on the main looper it
            // is moved to a new thread; otherwise it runs directly.
            if (Looper.myLooper() == Looper.getMainLooper()) {

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {

                Glide.get(context).clearDiskCache();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        //清除Glide内存缓存
        try {
            // Glide's memory clear needs the main thread, so a call from a background thread
            // clears only the disk cache.
            if (Looper.myLooper() == Looper.getMainLooper()) {

                Glide.get(context).clearMemory();//清理内存缓存  可以在UI主线程中进行
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存我关注列表
     *
     * @param db_type
     * @param attentList
     */
    public static void saveMeAttentList(int db_type, List<AllCircleDetailListBean> attentList) {
        // Replaces all rows of this displayType: old rows are deleted at once, new ones are saved
        // asynchronously, so a read right after may not yet see every item. A null list throws
        // here.
        LitePal.deleteAll(AllCircleDetailListBean.class, "displayType=?", db_type + "");
        for (AllCircleDetailListBean item : attentList) {
            item.setDisplayType(db_type);
            item.saveAsync();
        }
    }


    /**
     * 获取我关注缓存
     *
     * @return
     */
    public static List<AllCircleDetailListBean> getMeAttentList() {
        List<AllCircleDetailListBean> attentList = null;
        try {
            // Reads only displayType 1, so lists saved under other types are not returned here;
            // returns null if the query fails.
            attentList = LitePal.where("displayType = ?", "1").find(AllCircleDetailListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return attentList;
    }


    /**
     * 保存关注标签
     *
     * @param attentList
     */
    public static void saveAllCircleList(List<AllCircleDetailListBean> attentList, String titleFlag, String tabId) {
        // Stored with titleFlag as tabName and tabId as tabID through the second getViewJsonBean
        // overload.
        saveStrView(getViewJsonBean(titleFlag, JSON.toJSONString(attentList), tabId));
    }

    /**
     * 获取保存的圈子标签
     *
     * @return
     */
    public static List<AllCircleDetailListBean> getAllCircleList(String titleFlag, String tabId) {
        LeyuViewJsonBean bean = LitePal.where("tabID = ? and tabName = ? ", titleFlag, tabId).findFirst(LeyuViewJsonBean.class);
        List<AllCircleDetailListBean> attentList = null;
        if (bean == null) {
            return null;
        } else {
            // An empty payload gives null, the same as a missing row; otherwise BeanTool turns the
            // JSON array into a list.
            if (!TextUtils.isEmpty(bean.getResultJson())) {
                attentList = new BeanTool<AllCircleDetailListBean>().jsonToList(bean.getResultJson(), AllCircleDetailListBean[].class);
            }
        }
        return attentList;
    }

    /**
     * 缓存发帖列表
     *
     * @param publishList
     */
    public static void savePublshList(int tabId, List<IndexDataBean.DisplaytypeBean> publishList) {
        // One row per tabId under the fixed title "savePublshList"; the old row is deleted before
        // the new Gson JSON is inserted.
        LitePal.deleteAll(SaveDataBean.class, "tabID=? and title=?", tabId + "", "savePublshList");
        Gson gson = new Gson();
        String json = gson.toJson(publishList);
        SaveDataBean bean = new SaveDataBean();
        bean.setResultJson(json);
        bean.setTabID(tabId + "");
        bean.setTitle("savePublshList");
        bean.save();

    }

    /**
     * 获取缓存的发帖列表
     *
     * @return
     */
    public static List<IndexDataBean.DisplaytypeBean> getPublishList(int tabId) {

        SaveDataBean bean = LitePal.where("title=? and tabID=?", "savePublshList", tabId + "").findFirst(SaveDataBean.class);
        if (bean != null && !TextUtils.isEmpty(bean.getResultJson())) {
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type, so Gson builds DisplaytypeBean objects
            // rather than maps.
            return gson.fromJson(bean.getResultJson(), new TypeToken<List<IndexDataBean.DisplaytypeBean>>() {
            }.getType());
        }
        return null;


    }


    /**
     * 保存城市列表
     *
     * @param cityBeans
     */
    public static void saveCityList(List<CityBean.DataBean> cityBeans) {
        // Saved under model 55 with an empty tab ID; getCityList looks it up by model alone.
        saveView(getViewJsonBean("", JSON.toJSONString(cityBeans), 55));
    }

    /**
     * 获取城市缓存列表
     *
     * @return
     */
    public static List<CityBean.DataBean> getCityList() {
        // Returns null when nothing is cached, and an empty list when the stored JSON parses to
        // null.
        List<CityBean.DataBean> list = new ArrayList<>();
        LeyuViewJsonBean bean = LitePal.where("model = ?", "55").findFirst(LeyuViewJsonBean.class);
        if (bean == null) {
            return null;
        } else {
            List<CityBean.DataBean> dataBeans = JSON.parseArray(bean.getResultJson(), CityBean.DataBean.class);
            if (dataBeans != null) {
                list.addAll(dataBeans);
            }
        }
        return list;
    }


    /**
     * 缓存发现整个页面数据
     *
     * @param indexDataBean
     */
    public static void saveFindData(IndexDataBean indexDataBean) {
        // The whole page is cached under model 3 with an empty tab ID.
        saveView(getViewJsonBean("", JSON.toJSONString(indexDataBean), 3));
    }

    /**
     * 缓存详情数据
     *
     * @param detailPageBean
     */
    public static void saveDetailInfo(BaseBean<IndexDetailPageBean.DataBean> detailPageBean, int model) {
        // The full response wrapper is stored, not just its data, so getDetailCacheData parses it
        // back as a BaseBean.
        String json = JSON.toJSONString(detailPageBean);
        try {

            // Keyed by detail id plus model: an existing row for the pair is deleted before the
            // insert. A null data object throws inside the try, and then nothing is saved.
            LeyuViewJsonBean bean1 = LitePal.where("contentId = ? and model = ?", detailPageBean.getData().getDetailId(), model + "").findFirst(LeyuViewJsonBean.class);
            if (bean1 != null) {
                LitePal.deleteAll(LeyuViewJsonBean.class, "contentId = ? and model = ?", detailPageBean.getData().getDetailId(), model + "");
            }
            LeyuViewJsonBean bean = new LeyuViewJsonBean();
            bean.setResultJson(json);
            bean.setContentId(detailPageBean.getData().getDetailId());
            bean.setModel(model);
            bean.save();
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * 获取缓存的Detail页面数据
     *
     * @param contentId
     * @return
     */
    public static IndexDetailPageBean.DataBean getDetailCacheData(String contentId, int model) {
        LeyuViewJsonBean bean = LitePal.where("contentId = ? and model = ?", contentId, model + "").findFirst(LeyuViewJsonBean.class);
        if (bean != null) {
            // TypeReference keeps the nested generic type so fastjson rebuilds the data bean; null
            // is returned when the row or its data is missing.
            BaseBean<IndexDetailPageBean.DataBean> wrapper = JSON.parseObject(bean.getResultJson(), new TypeReference<BaseBean<IndexDetailPageBean.DataBean>>() {
            });
            return wrapper != null ? wrapper.getData() : null;
        }
        return null;
    }


    public static void saveFindHomeTeamItem(MatchTeamBean bean) {
        // Asynchronous update-or-insert keyed by the team id.
        bean.saveOrUpdateAsync("id=?", bean.getId());
    }

    public static void delFindHomeTeamItem(MatchTeamBean data) {
        try {
            // Deletes the stored team whose id matches; errors are only printed.
            LitePal.deleteAll(MatchTeamBean.class, "id=?", data.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<MatchTeamBean> getFindHomeTeamList() {
        List<MatchTeamBean> beanList = null;
        try {
            // Returns every stored team, or an empty list when there are none or the query fails,
            // so callers need no null check.
            beanList = LitePal.findAll(MatchTeamBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beanList != null ? beanList : new ArrayList<MatchTeamBean>();
    }


    /**
     * 缓存鱼吧列表
     *
     * @param postDisplaytypeBeans
     */
    public static void setFishPost(List<IndexDataBean.DisplaytypeBean> postDisplaytypeBeans, int fishTabId) {
        // Serialized with BeanTool and stored under model 401 with the fish tab id as tabID;
        // getFishPost parses it back with fastjson.
        String json = BeanTool.I().toJson(postDisplaytypeBeans);
        saveView(getViewJsonBean(fishTabId + "", json, 401));
    }

    /**
     * 获取缓存的鱼吧列表
     *
     * @return
     */
    public static List<IndexDataBean.DisplaytypeBean> getFishPost(int fishTabId) {

        // Returns null for a missing row, empty JSON or a null parse; otherwise a new list holding
        // the parsed posts.
        List<IndexDataBean.DisplaytypeBean> list = new ArrayList<>();
        LeyuViewJsonBean bean = LitePal.where("model = ? and tabID = ?", "401", fishTabId + "").findFirst(LeyuViewJsonBean.class);
        if (bean == null) {
            return null;
        } else {
            String json = bean.getResultJson();
            if (TextUtils.isEmpty(json)) {
                return null;
            } else {
                List<IndexDataBean.DisplaytypeBean> posts = JSON.parseArray(json, IndexDataBean.DisplaytypeBean.class);
                if (posts == null) {
                    return null;
                } else {
                    list.addAll(posts);
                    return list;
                }
            }
        }

    }

    /**
     * 保存圈子标签
     *
     * @param attentList
     */
    public static void saveAllCircleTitle(List<AllCircleDetailListBean> attentList, String titleFlag) {
        // Kept in SaveDataBean under the fixed title "CIRCLE_LEFT" with titleFlag as tabID; an
        // earlier row for that pair is deleted before this one is saved.
        SaveDataBean saveDataBean = new SaveDataBean();
        saveDataBean.setTitle("CIRCLE_LEFT");
        saveDataBean.setTabID(titleFlag);
        saveDataBean.setResultJson(JSON.toJSONString(attentList));
        LitePal.deleteAll(SaveDataBean.class, "title = ? and tabID = ?", "CIRCLE_LEFT", titleFlag);
        saveDataBean.save();
    }

    /**
     * 获取圈子标签
     *
     * @return
     */
    public static List<AllCircleDetailListBean> getAllCircleTitle(String titleFlag) {
        SaveDataBean bean = LitePal.where("title = ? and tabId = ?", "CIRCLE_LEFT", titleFlag).findFirst(SaveDataBean.class);
        // Returns null when there is no row or its payload is empty.
        if (bean == null || TextUtils.isEmpty(bean.getResultJson())) {
            return null;
        } else {
            return JSON.parseArray(bean.getResultJson(), AllCircleDetailListBean.class);
        }

    }

    /**
     * 缓存启动数据
     *
     * @param startUp
     */
    public static void saveStartUp(IndexStartUp_2 startUp) {
        // A single row titled "IndexStartUp_2" holds the whole start-up payload; getIndexList,
        // getSearchKeys, getLiveDetailTab and getMatchTab all read it back through getStartUp.
        Gson gson = new Gson();
        String json = gson.toJson(startUp);

        LitePal.deleteAll(SaveDataBean.class, "title = ? ", "IndexStartUp_2");
        SaveDataBean bean = new SaveDataBean();
        bean.setResultJson(json);
        bean.setTitle("IndexStartUp_2");
        bean.save();
    }

    /**
     * 获取缓存的启动数据
     *
     * @return
     */
    public static IndexStartUp_2 getStartUp() {
        SaveDataBean bean = LitePal.where("title=? ", "IndexStartUp_2").findFirst(SaveDataBean.class);
        // Returns a new empty IndexStartUp_2 rather than null when nothing is cached, so callers
        // can read its fields without first checking for a missing row.
        if (bean == null || TextUtils.isEmpty(bean.getResultJson())) {
            return new IndexStartUp_2();
        } else {
            String resultJson = bean.getResultJson();
            Gson gson = new Gson();
            return gson.fromJson(resultJson, IndexStartUp_2.class);
        }
    }


    /**
     * 保存主页TAB中的数据
     */
    public static void saveIndexTabList(IndexTabsBean.DataBean model, IndexDataBean modelList) {
        if (model != null) {
            String tabName = model.getTabName();
            String tabId = model.getTabId();
            // Saved under model 202 keyed by tab id, and only when the tab has both a name and an
            // id.
            if (!TextUtils.isEmpty(tabName) && !TextUtils.isEmpty(tabId)) {
                saveView(getViewJsonBean(tabId, BeanTool.I().toJson(modelList), 202));
            }
        }
    }

    public static IndexDataBean getIndexList() {

        // Home content comes from the cached start-up payload, not from the per-tab rows; a new
        // empty IndexDataBean is returned when that payload holds none.
        IndexStartUp_2 start = getStartUp();
        IndexDataBean homeData = start.getIndexContData();
        if (homeData == null) {
            return new IndexDataBean();
        } else {
            return homeData;
        }

    }

    /**
     * 保存数据 流程
     */
    public static void saveDataMenu(DataMenuItem.DataBean model, IndexTabsBean.DataBean tabBean) {
        if (tabBean != null) {
            String tabName = tabBean.getTabName();
            String tabId = tabBean.getTabId();
            if (!TextUtils.isEmpty(tabName) && !TextUtils.isEmpty(tabId)) {
                // Saved under model 211 keyed by tab id; getDataMenuTab reads this row back.
                saveView(getViewJsonBean(tabId, BeanTool.I().toJson(model), 211));
            }
        }
    }


    /**
     * 缓存发现达人的列表
     *
     * @param expertBean
     */
    public static void savefindExpert(IndexDataBean expertBean) {
        if (expertBean != null) {
            // Only a non-null bean is cached, under model 301 with an empty tab ID.
            saveView(getViewJsonBean("", JSON.toJSONString(expertBean), 301));
        }
    }

    public static IndexDataBean getFindExpertData() {
        return null;
    }

    /**
     * 达人列表  tabId
     *
     * @param tabId
     */
    public static void savefindExpertMain(String tabId, SpecialColumnListBean columnBean) {
        if (columnBean != null) {
            // Cached under model 302 keyed by the given tab id; a null bean is skipped.
            saveView(getViewJsonBean(tabId, JSON.toJSONString(columnBean), 302));
        }
    }


    /**
     * 获取搜索词点
     *
     * @return
     */
    public static List<String> getSearchKeys() {
        // Returns null when the start-up payload, its config or its search keys are missing, or
        // the key list is empty, so callers handle one absent case.
        IndexStartUp_2 startUp_2 = getStartUp();
        if (startUp_2 == null) return null;
        IndexStartUp_2.ConfigDataBean configData = startUp_2.getConfigData();
        if (configData == null) return null;
        if (configData.getSearchKeys() != null && configData.getSearchKeys().size() > 0) {
            return configData.getSearchKeys();
        } else {
            return null;
        }
    }


    /**
     * 获取所有存的关注
     *
     * @return
     */
    public static List<MatchBean> getMatchItems() {
        // Favourites whose beginTimeStamp is at most now plus 60,000 ms, that is matches already
        // started or starting within a minute; with now at 1,000,000 ms the bound is 1,060,000.
        return LitePal.where("isFav = ? and beginTimeStamp <= ? ", "1", (System.currentTimeMillis() + 60 * 1000) + "").find(MatchBean.class);
    }

    public static List<MatchBean> getStartUpMatch() {
        // Favourites that began at least 15 minutes ago: the bound is now minus 900,000 ms, so now
        // at 1,000,000 gives 100,000.
        return LitePal.where("isFav = ? and beginTimeStamp <= ? ", "1", (System.currentTimeMillis() - 60 * 1000 * 15) + "").find(MatchBean.class);
    }

    public static void removeOutTimeMatch(List<MatchBean> items) {
        // Deletes each given match row in turn.
        for (int x = 0; x < items.size(); x++) {
            items.get(x).delete();
        }
    }

    public static void removeOutTimeMatch(MatchBean bean) {
        bean.delete();
    }

    /**
     * 获取直播Tab
     */
    public static void getLiveDetailTab(BaseActivity context, final LiveTabListener listener) {
        // Uses the cached start-up payload first and falls back to the network when it, its
        // match-detail tabs or their list is missing or empty.
        final IndexStartUp_2 startUp = getStartUp();
        if (startUp == null) {
            getLiveTabFromNet(context, listener);
            return;
        }
        IndexStartUp_2.IndexTabs matchDetailTabs = startUp.getMatchDetailTabs();
        if (matchDetailTabs == null) {
            getLiveTabFromNet(context, listener);
            return;
        }

        List<IndexTabsBean.DataBean> tabsList = matchDetailTabs.getTabsList();
        if (tabsList == null || tabsList.size() <= 0) {
            getLiveTabFromNet(context, listener);
        } else {
            if (listener != null) {
                listener.onDone(tabsList);
            }
            // On the cached path the token check runs here; the network path runs it in onWin
            // after saving.
            checkLogin(startUp);
        }


    }

    /**
     * 页面调用cachemanager 中的方法 执行 token 验证
     *
     * @param startUp
     */
    private static void checkLogin(IndexStartUp_2 startUp) {
        // Without config nothing changes. When config marks the token as lost, the stored profile
        // and in-memory token are cleared; otherwise the token is restored from the stored
        // profile, or cleared if no profile is stored.
        if (startUp == null || startUp.getConfigData() == null) {
            return;
        }
        if (startUp.getConfigData().isTokenIsLose()) {
            UserDataManager.getInstance().clearUserData();
            WxApplication.userToken = "";
        } else {
            PersonDataBean userData = UserDataManager.getInstance().getUserData();
            if (userData != null) {
                WxApplication.userToken = userData.getUserToken();
            } else {
                UserDataManager.getInstance().clearUserData();
                WxApplication.userToken = "";
            }
        }
    }

    /**
     * onDone receives the match-detail tabs; onError is called only when the request fails.
     */
    public interface LiveTabListener {
        public void onError();

        public void onDone(List<IndexTabsBean.DataBean> tabs);
    }

    /**
     * 从网络获取Tab
     */
    public static void getLiveTabFromNet(BaseActivity context, final LiveTabListener listener) {
        // Fetches the start-up payload; on success it refreshes the saved index tabs, replaces the
        // cached start-up row, runs the token check and passes the match-detail tabs on.
        NetWorkFactory_2.getStartUp(context, new RequestService.ObjectCallBack<IndexStartUp_2>() {
            @Override
            public boolean onObjectCache(BaseBean<IndexStartUp_2> startUpBaseBean) {
                return false;
            }

            @Override
            public void onWin(BaseBean<IndexStartUp_2> startUpBaseBean) {

                List<IndexTabsBean.DataBean> tabsList = null;
                // A missing response or data skips all caching, and onDone is then called with
                // null.
                boolean startUpIsNot = startUpBaseBean == null || startUpBaseBean.getData() == null;
                if (!startUpIsNot) {

                    if (startUpBaseBean.getData().getIndexTabs() != null) {
                        if (startUpBaseBean.getData().getIndexTabs().getTabsList() != null && startUpBaseBean.getData().getIndexTabs().getTabsList().size() > 0) {
                            // Index tabs are saved only when their list is non-empty.
                            IndexAllTab.saveIndexTab(startUpBaseBean.getData().getIndexTabs().getTabsList(), "");
                        }
                    }
                    if (startUpBaseBean.getData().getMatchDetailTabs() != null) {

                        if (startUpBaseBean.getData().getMatchDetailTabs().getTabsList() != null && startUpBaseBean.getData().getMatchDetailTabs().getTabsList().size() > 0) {
                            tabsList = startUpBaseBean.getData().getMatchDetailTabs().getTabsList();
                        }
                    }
                    saveStartUp(startUpBaseBean.getData());
                    checkLogin(startUpBaseBean.getData());
                }
                if (listener != null) {
                    // tabsList is null whenever the response had no match-detail tabs, so
                    // listeners must accept a null list.
                    listener.onDone(tabsList);
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A failure reports onError; a cancelled request calls neither listener method.
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onDone() {

            }
        });
    }


    /**
     * 赛事Tab
     *
     * @return
     */
    public static IndexStartUp_2.IndexTabs getMatchTab() {
        // Returns null when the cached start-up payload holds no match tabs.
        if (getStartUp() == null) {
            return null;
        }
        IndexStartUp_2 startUp = getStartUp();
        if (startUp.getMatchTabs() == null) {
            return null;
        }
        return startUp.getMatchTabs();

    }


    /**
     * 清空 历史阅读相关的 数据
     */
    public static void deleteHistoryAll(Context context) {
        // Removes only the current owner's history, using the same key as getHistoryList.
        LitePal.deleteAll(HistoryRecordCache.class, "userId=?", historyUserId(context));
    }

    /** The key saveToSql stores history under: the user id when logged in, else the device code. */
    private static String historyUserId(Context context) {
        return UserDataManager.isLogin() ? UserDataManager.getInstance().getUserData().getUserId() : UserDataManager.getInstance().getSingleCode(context);
    }


}
