/*
 * Persists and reads back app data in the local LitePal database, mostly as JSON strings inside
 * shared rows. LeyuViewJsonBean rows are keyed by tabID (or contentId) plus a model number, and
 * SaveDataBean rows by a title plus tabID. Most saves delete the rows under their key before
 * inserting, so a later findFirst returns the newest copy. Each save method has a read counterpart
 * that must use the same key and the same JSON library; for example, saveDataMenu writes model 211
 * and getDataMenuTab parses it. The startup configuration stored by saveStartUp backs getStartUp,
 * which in turn feeds the index list, search keys, bottom tabs, match tabs and live detail tabs.
 * getLiveTabFromNet refreshes that configuration from the network and then updates the login
 * state.
 */
package com.norrilin.nnleraylib.utlis;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.HistoryRecordCache;
import com.norrilin.nnleraylib.bean.LeyuViewJsonBean;
import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.SaveDataBean;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.index.IndexBottomTab;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.index.IndexDetailPageBean;
import com.norrilin.nnleraylib.bean.index.IndexStartUp_2;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.PushStatBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.menu.DataMenuItem;
import com.norrilin.nnleraylib.bean.menu.IndexAllTab;
import com.norrilin.nnleraylib.bean.user.CityBean;
import com.norrilin.nnleraylib.bean.user.SpecialColumnListBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.BeanTool;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;

/**
 * All members are static, so callers use the class directly with no instance or shared in-memory
 * state; every value lives in the database rows it reads and writes.
 */
public class CacheManager {
    /**
     * Builds an unsaved row whose key is the tabID plus the given model. saveView relies on that
     * pair to find and replace older copies.
     */
    public static LeyuViewJsonBean getViewJsonBean(String tabID, String jsonStr, int model) {
        LeyuViewJsonBean jsonBean = new LeyuViewJsonBean();
        jsonBean.setTabID(tabID);
        jsonBean.setResultJson(jsonStr);
        jsonBean.setModel(model);
        return jsonBean;
    }

    /**
     * This overload sets tabName instead of model, so the model keeps the entity's default.
     * getAllCircleList later looks these rows up by tabID and tabName.
     */
    public static LeyuViewJsonBean getViewJsonBean(String tabName, String jsonStr, String tabID) {
        LeyuViewJsonBean jsonBean = new LeyuViewJsonBean();
        jsonBean.setTabID(tabID);
        jsonBean.setResultJson(jsonStr);
        jsonBean.setTabName(tabName);
        return jsonBean;
    }

    /**
     * Deletes every row with the same tabID and model before inserting, which keeps at most one
     * row per key for getIndexCache and the other model-based readers. Any database error is only
     * printed, so the caller cannot tell whether the row was stored.
     */
    public static void saveView(LeyuViewJsonBean jsonBean) {
        try {
            // The model is turned into a string because LitePal's where arguments are strings. For
            // example, model 202 is matched as "202".
            LitePal.deleteAll(LeyuViewJsonBean.class, "tabID = ? and model = ? ", jsonBean.getTabID(), jsonBean.getModel() + "");
            jsonBean.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveStrView(LeyuViewJsonBean jsonBean) {
        try {
            LitePal.deleteAll(LeyuViewJsonBean.class, "tabID = ? and model = ? ", jsonBean.getTabID(), jsonBean.getModel() + "");
            jsonBean.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页数据的缓存
     */
    public static LeyuViewJsonBean getIndexCache(String tabId, int model) {
        try {
            return LitePal.where("tabID = ? and model = ?", tabId, model + "").findFirst(LeyuViewJsonBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 首页点击item，改变以点击状态
     */
    public static void saveIndexItemModel(DisplayDatas displayDatas) {

        // The contentid is both the lookup key and the update condition, so without it the item is
        // neither matched nor saved.
        if (displayDatas.getContentid() == null) return;
        try {
            // Looks for an existing row first, so click state saved earlier by
            // changeItemClickStatus is not lost when fresh server data is stored again.
            DisplayDatas oldDatas = LitePal.where("contentid=?",displayDatas.getContentid()).findFirst(DisplayDatas.class);
            Gson gson = new Gson();
            // Tags, media list and user are stored as Gson JSON strings in their own fields.
            displayDatas.setTagsJson(gson.toJson(displayDatas.getTags()));
            displayDatas.setImgurlsJson(gson.toJson(displayDatas.getMediaList()));
            displayDatas.setUserJson(gson.toJson(displayDatas.getUser()));
            if(oldDatas!=null){
                // Click flag, click time and upload flag are copied from the stored row. A fresh
                // server object would otherwise reset an item the user already opened.
                displayDatas.setCLick(oldDatas.isCLick());
                displayDatas.setClickTime(oldDatas.getClickTime());
                displayDatas.setUpLoad(oldDatas.isUpLoad());
                // Reusing the stored id and filtering on contentid makes saveOrUpdate update the
                // existing row rather than insert a duplicate.
                displayDatas.setId(oldDatas.getId());
                displayDatas.saveOrUpdate("contentid=?",displayDatas.getContentid());
            }else{
                displayDatas.save();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<HistoryRecordCache> getHistoryList(Context context, int currentPage) {
        List<HistoryRecordCache> historyList;
        // Pages are 15 rows each, and any page of 1 or below starts at offset 0. For example, page
        // 3 gives (3 - 1) * 15 = 30, so rows 31 to 45 are returned, newest clickTime first.
        int offset = currentPage <= 1 ? 0 : (currentPage - 1) * 15;
        try {
            // Only this user's or this device's records are read, under the key saveToSql stores.
            historyList = LitePal.where("userId=?", historyUserId(context)).limit(15).offset(offset).order("clickTime Desc").find(HistoryRecordCache.class);
        } catch (Exception e) {
            Log.e("my_historyList", "历史记录获取出错了！");
            // A failed query yields null rather than an empty list, so callers must check for
            // null.
            historyList = null;
        }
        return historyList;
    }


    /**
     * 首页数据，点击改变数据状态
     */
    public static void changeItemClickStatus(DisplayDatas data) {
        try {
            // Marks the item as opened now, then saveOrUpdate writes every row whose contentid
            // matches, or inserts the item if none does.
            data.setCLick(true);
            data.setClickTime(MethodBean.getDate());
            new KeyValue("isClick", data.isCLick());
            new KeyValue("clickTime", data.getClickTime());
            data.saveOrUpdate("contentid = ?", data.getContentid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the user is logged in, the context must be a BaseActivity, because it is cast to one to
     * read the user data.
     */
    public static void saveToSql(Context context, DisplayDatas datas, int msgType) {
        if (datas == null) return;

        HistoryRecordCache historyCache = new HistoryRecordCache();
        historyCache.setTitle(datas.getTitle());// 标题
        historyCache.setContentid(datas.getContentid());// 内容
        historyCache.setImageUrl(datas.getIconUrl());
        // msgType is part of the duplicate check below, so the same content can be recorded once
        // for each message type.
        historyCache.setMsgType(msgType);
        historyCache.setPublishDate(datas.getPubtime());// 发表时间
        historyCache.setSportType(datas.getSportType());
        historyCache.setTime(datas.getClickTime());// 点击的时间
        // Written with Gson, as HistoryRecordActivity reads it back: fastjson would store the
        // getters' display values (pubTimeStr), which fail to format a second time.
        historyCache.setJsonStr(new Gson().toJson(datas));
        if (UserDataManager.isLogin()) {
            UserBean userData = UserDataManager.getInstance().getUserData((BaseActivity) context);
            historyCache.setUserId(userData.getUserId());
        } else {
            historyCache.setUserId(UserDataManager.getInstance().getSingleCode(context));
        }
        // The source marker "1" is set on every record written here.
        historyCache.setRecordFrom("1");//区分数据来源

        // A record is only inserted when no row has the same user, content and message type. An
        // existing record keeps its original time rather than being refreshed.
        HistoryRecordCache record = LitePal.where("userId=? and contentid=? and msgType=?", historyCache.getUserId(), historyCache.getContentid(), historyCache.getMsgType() + "").findFirst(HistoryRecordCache.class);
        if (record == null) {
            historyCache.save();
        }
    }
    //-----------------------------------------------------------------------------------------------

    /**
     * 通过主页标签，找到对应的数据菜单标签
     */
    public static DataMenuItem.DataBean getDataMenuTab(IndexTabsBean.DataBean dataTab) {

        // Applies the same guard as saveDataMenu, which refuses to store a menu for a tab with an
        // empty name or id, so no row could exist for such a tab.
        if (dataTab == null || TextUtils.isEmpty(dataTab.getTabId()) || TextUtils.isEmpty(dataTab.getTabName()))
            return null;

        // Model 211 is the model that saveDataMenu writes. The JSON written there by BeanTool is
        // parsed here with fastjson into the same bean type.
        LeyuViewJsonBean leyuViewJsonBean = LitePal.where("model = ? and tabID = ? ", "211", dataTab.getTabId()).findFirst(LeyuViewJsonBean.class);

        if (leyuViewJsonBean == null) return null;
        return JSON.parseObject(leyuViewJsonBean.getResultJson(), DataMenuItem.DataBean.class);
    }

    /**
     * Despite the name, only Glide's image caches are cleared here; no database table is touched.
     */
    public static void clearDbAll(final Context context) {
        //清除图库的缓存
        try {
            // Glide's clearDiskCache must not run on the main thread, so a main-thread caller gets
            // a new worker thread, while a caller on another thread clears the disk cache
            // directly.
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
        try {
            // Glide's clearMemory must run on the main thread, so the memory cache is left alone
            // when this method is called from a background thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //--------------------------------------------------------------------------------------
    public static void saveMeAttentList(int displayType, List<AllCircleDetailListBean> list) {
        LitePal.deleteAll(AllCircleDetailListBean.class, "displayType=?", displayType + "");
        for (AllCircleDetailListBean detailListBean : list) {
            detailListBean.setDisplayType(displayType);
            // Saving is asynchronous and row by row, so a read right after this call may see only
            // part of the list.
            detailListBean.saveAsync();
        }
    }

    /**
     * Reads only displayType 1, so lists saved under other display types are not returned here.
     * Returns null if the query fails.
     */
    public static List<AllCircleDetailListBean> getMeAttentList() {
        List<AllCircleDetailListBean> circleDetailListBeans = null;
        try {
            circleDetailListBeans = LitePal.where("displayType = ?", "1").find(AllCircleDetailListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return circleDetailListBeans;
    }

    public static void saveAllCircleList(List<AllCircleDetailListBean> list, String title, String tabId) {
        // Stored as fastjson text under the tab id, with the title as tabName, which is the pair
        // getAllCircleList queries.
        saveStrView(getViewJsonBean(title, JSON.toJSONString(list), tabId));
    }

    public static List<AllCircleDetailListBean> getAllCircleList(String tabId, String title) {
        LeyuViewJsonBean viewJsonBean = LitePal.where("tabID = ? and tabName = ? ", tabId, title).findFirst(LeyuViewJsonBean.class);
        if (viewJsonBean == null) return null;

        String jsonStr = viewJsonBean.getResultJson();
        if (TextUtils.isEmpty(jsonStr)) return null;

        BeanTool<AllCircleDetailListBean> tool = new BeanTool<>();
        // Deserialized through an array class, which gives BeanTool the concrete element type.
        return tool.jsonToList(jsonStr, AllCircleDetailListBean[].class);
    }

    //---------------------------------------------------------------------------------------------------
    public static void savePublshList(int displayType, List<IndexDataBean.GroupDataBean> list) {
        // The tabID key joins the display type and the user id as text; for example, type 2 and
        // user "abc" give "2abc". This keeps lists separate per user, and getPublishList must
        // rebuild the same key. A user must be present, because getUserData() is dereferenced.
        LitePal.deleteAll(SaveDataBean.class, "tabID=? and title=? ", displayType + UserDataManager.getInstance().getUserData().getUserId(), "savePublshList");
        String jsonStr = new Gson().toJson(list);
        SaveDataBean saveDataBean = new SaveDataBean();
        saveDataBean.setResultJson(jsonStr);
        saveDataBean.setTabID(displayType + UserDataManager.getInstance().getUserData().getUserId());
        saveDataBean.setTitle("savePublshList");
        saveDataBean.save();
    }

    /**
     * Keeps one stat row per codeId by deleting older rows with the same codeId and title before
     * saving.
     */
    public static void savePublshFootStat(String codeId, PushStatBean statBean) {
        LitePal.deleteAll(SaveDataBean.class, "tabID=? and title=? ", codeId, "savePublshFootStat");
        String jsonStr = new Gson().toJson(statBean);
        SaveDataBean saveDataBean = new SaveDataBean();
        saveDataBean.setResultJson(jsonStr);
        saveDataBean.setTabID(codeId);
        saveDataBean.setTitle("savePublshFootStat");
        saveDataBean.save();
    }

    public static PushStatBean getPublshFootStat(String codeId) {
        SaveDataBean bean = LitePal.where("tabID=? and title=? ", codeId, "savePublshFootStat").findLast(SaveDataBean.class);
        if (bean == null) return null;
        if (TextUtils.isEmpty(bean.getResultJson())) return null;
        // Written with Gson above, so it is read with Gson using the same bean type.
        return new Gson().fromJson(bean.getResultJson(), new TypeToken<PushStatBean>() {
        }.getType());
    }

    public static List<IndexDataBean.GroupDataBean> getPublishList(int type) {

        // Reads the row savePublshList wrote for this type and the current user. It returns null
        // when nothing is stored or the JSON is empty.
        SaveDataBean bean = LitePal.where("title=? and tabID=?", "savePublshList", type + UserDataManager.getInstance().getUserData().getUserId()).findFirst(SaveDataBean.class);
        if (bean == null) return null;
        if (TextUtils.isEmpty(bean.getResultJson())) return null;
        return new Gson().fromJson(bean.getResultJson(), new TypeToken<List<IndexDataBean.GroupDataBean>>() {
        }.getType());
    }

    //----------------------------------------------------------------------------
    public static void saveCityList(List<CityBean.DataBean> list) {
        // The city list is stored under model 55 with an empty tabID, so saveView keeps a single
        // copy, which getCityList reads by model alone.
        saveView(getViewJsonBean("", JSON.toJSONString(list), 55));
    }

    /**
     * Returns null when no list was ever saved, but an empty list when the stored JSON does not
     * parse into a list.
     */
    public static List<CityBean.DataBean> getCityList() {
        List<CityBean.DataBean> dataBeans = new ArrayList<>();
        LeyuViewJsonBean jsonBean = LitePal.where("model = ?", 55 + "").findFirst(LeyuViewJsonBean.class);
        if (jsonBean == null) return null;
        List<CityBean.DataBean> list = JSON.parseArray(jsonBean.getResultJson(), CityBean.DataBean.class);
        if (list != null) {
            dataBeans.addAll(list);
        }
        return dataBeans;
    }

    //-------------------------------------------------------------------------------
    public static void saveFindData(IndexDataBean up) {
        // Stored under model 3 with an empty tabID, so each call replaces the previous copy.
        saveView(getViewJsonBean("", JSON.toJSONString(up), 3));
    }

    public static IndexDataBean getFindExpertData() {
        return null;
    }

    //-------------------------------------------------------------------------------------------------
    public static void saveDetailInfo(BaseBean<IndexDetailPageBean.DataBean> baseBean, int model) {
        // The whole wrapper is serialized, not just its data, and getDetailCacheData unwraps it
        // again. baseBean and its data must be non-null; the JSON is built outside the try block.
        String json = JSON.toJSONString(baseBean);
        try {
            // Rows are keyed by contentId and model rather than tabID, so detail pages with
            // different ids do not replace each other.
            LeyuViewJsonBean jsonBean = LitePal.where("contentId = ? and model = ?", baseBean.getData().getDetailId(), model + "").findFirst(LeyuViewJsonBean.class);
            if (jsonBean != null) {
                LitePal.deleteAll(LeyuViewJsonBean.class, "contentId = ? and model = ?", baseBean.getData().getDetailId(), model + "");
            }

            LeyuViewJsonBean leyuViewJsonBean = new LeyuViewJsonBean();
            leyuViewJsonBean.setResultJson(json);
            leyuViewJsonBean.setContentId(baseBean.getData().getDetailId());
            leyuViewJsonBean.setModel(model);
            leyuViewJsonBean.save();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static IndexDetailPageBean.DataBean getDetailCacheData(String contentId, int model) {
        IndexDetailPageBean.DataBean bean = null;
        try {
            LeyuViewJsonBean jsonBean = LitePal.where("contentId = ? and model = ?", contentId, model + "").findFirst(LeyuViewJsonBean.class);
            if (jsonBean == null) return null;
            // A TypeReference keeps the generic data type, so fastjson builds the inner bean
            // rather than a plain map.
            BaseBean<IndexDetailPageBean.DataBean> wrapper = JSON.parseObject(jsonBean.getResultJson(), new TypeReference<BaseBean<IndexDetailPageBean.DataBean>>() {
            });
            // Any parse or query failure falls through to a null result, with no log.
            bean = wrapper != null ? wrapper.getData() : null;
        } catch (Exception e) {
        }
        return bean;
    }

    //---------------------------------------------------------------------------------------------------------
    public static void saveFindHomeTeamItem(TeamBean bean) {
        // Inserts the team or updates the stored row with the same id, on a background thread.
        bean.saveOrUpdateAsync("id=?", bean.getId());
    }

    public static void delFindHomeTeamItem(TeamBean bean) {
        try {
            LitePal.deleteAll(TeamBean.class, "id=?", bean.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<TeamBean> getFindHomeTeamList() {
        List<TeamBean> beans = null;
        try {
            beans = LitePal.findAll(TeamBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Never returns null: an empty table or a failed query both give an empty list.
        return beans == null ? new ArrayList<TeamBean>() : beans;
    }

    //---------------------------------------------------------------------------------------------------------
    public static void setFishPost(List<IndexDataBean.DisplaytypeBean> list, int previewId) {
        // Serialized with BeanTool but read back with fastjson's parseArray in getFishPost, so
        // both must agree on field names.
        String json = BeanTool.I().toJson(list);
        // The preview id, turned into text, is the tabID and 401 is the model, so each preview id
        // keeps one list.
        saveView(getViewJsonBean(previewId + "", json, 401));
    }

    /**
     * Returns null when nothing is stored, the JSON is empty or it does not parse; otherwise it
     * returns a new copy of the parsed list.
     */
    public static List<IndexDataBean.DisplaytypeBean> getFishPost(int previewId) {
        List<IndexDataBean.DisplaytypeBean> list = new ArrayList<>();
        LeyuViewJsonBean viewJsonBean = LitePal.where("model = ? and tabID = ?", 401 + "", previewId + "").findFirst(LeyuViewJsonBean.class);
        if (viewJsonBean == null) return null;
        String jsonStr = viewJsonBean.getResultJson();
        if (TextUtils.isEmpty(jsonStr)) return null;
        List<IndexDataBean.DisplaytypeBean> displaytypeBeans = JSON.parseArray(jsonStr, IndexDataBean.DisplaytypeBean.class);
        if (displaytypeBeans != null) {
            list.addAll(displaytypeBeans);
        } else {
            return null;
        }

        return list;
    }
    //---------------------------------------------------------------------------------------------------------

    /**
     * 圈子左侧列表
     */
    public static void saveAllCircleTitle(List<AllCircleDetailListBean> list, String tabID) {
        String circldteList = JSON.toJSONString(list);
        SaveDataBean saveDataBean = new SaveDataBean();
        saveDataBean.setTitle("CIRCLE_LEFT");
        saveDataBean.setTabID(tabID);
        saveDataBean.setResultJson(circldteList);
        // Earlier rows for this tab are deleted first, so getAllCircleTitle reads the latest list.
        LitePal.deleteAll(SaveDataBean.class, "title = ? and tabID = ?", "CIRCLE_LEFT", tabID);
        saveDataBean.save();
    }

    /**
     * Reads the latest list saveAllCircleTitle stored for this tab id, or null when there is none
     * or its JSON is empty.
     */
    public static List<AllCircleDetailListBean> getAllCircleTitle(String TABID) {


        SaveDataBean bean = LitePal.where("title = ? and tabId = ?", "CIRCLE_LEFT", TABID).findFirst(SaveDataBean.class);
        if (bean != null && !TextUtils.isEmpty(bean.getResultJson())) {
            return JSON.parseArray(bean.getResultJson(), AllCircleDetailListBean.class);
        } else {
            return null;
        }

    }

    //-----------------------------------------------------------------------------
    public static void saveStartUp(IndexStartUp_2 startUp, BaseActivity activity) {
        // Only one startup row is kept, because every row with this title is deleted before the
        // insert.
        String json = new Gson().toJson(startUp);
        LitePal.deleteAll(SaveDataBean.class, "title = ? ", "IndexStartUp_2");
        SaveDataBean saveDataBean = new SaveDataBean();
        // The current CUSTOMTYPE preference is stored next to the config; getFristStr returns it
        // later.
        String custom = new SharePreUtil(activity).getValue("CUSTOMTYPE", "");
        saveDataBean.setStrCurrent(custom);
        saveDataBean.setResultJson(json);
        saveDataBean.setTitle("IndexStartUp_2");
        saveDataBean.save();
    }

    /**
     * Never returns null: when nothing is cached, an empty config object is returned, so callers
     * get null from its getters instead.
     */
    public static IndexStartUp_2 getStartUp() {
        SaveDataBean saveDataBean = LitePal.where("title=? ", "IndexStartUp_2").findFirst(SaveDataBean.class);
        IndexStartUp_2 startUp;
        if (saveDataBean != null && !TextUtils.isEmpty(saveDataBean.getResultJson())) {
            Gson gson = new Gson();
            startUp = gson.fromJson(saveDataBean.getResultJson(), IndexStartUp_2.class);
        } else {
            startUp = new IndexStartUp_2();
        }
        return startUp;
    }

    /**
     * Returns the custom type saved with the startup config, or "" when no startup JSON is stored.
     */
    public static String getFristStr() {
        SaveDataBean saveDataBean = LitePal.where("title=? ", "IndexStartUp_2").findFirst(SaveDataBean.class);
        if (saveDataBean != null && !TextUtils.isEmpty(saveDataBean.getResultJson())) {
          return saveDataBean.getStrCurrent();
        } else {
            return "";
        }
    }
    //-----------------------------------------------------------------------------
    public static void saveIndexTabList(IndexTabsBean.DataBean tab, IndexDataBean indexDataBean) {
        // A tab without both a name and an id is ignored, and nothing is stored for it.
        if (tab == null) return;
        String tabName = tab.getTabName();
        String tabId = tab.getTabId();
        if (TextUtils.isEmpty(tabName) || TextUtils.isEmpty(tabId)) return;

        // Stored under the tab id with model 202, replacing the previous copy for that tab.
        saveView(getViewJsonBean(tabId, BeanTool.I().toJson(indexDataBean), 202));
    }

    /**
     * Reads the index content from the cached startup config rather than from the model 202 rows,
     * and returns an empty bean instead of null.
     */
    public static IndexDataBean getIndexList() {
        IndexDataBean dataBean = getStartUp().getIndexContData();
        return (dataBean == null) ? new IndexDataBean() : dataBean;

    }

    //---------------------------------------------------------------------------------------------------------
    public static void saveDataMenu(DataMenuItem.DataBean dataMenu, IndexTabsBean.DataBean tab) {
        if (tab == null) return;
        String tabName = tab.getTabName();
        String tabId = tab.getTabId();
        if (TextUtils.isEmpty(tabName) || TextUtils.isEmpty(tabId)) return;

        // Written under model 211 with the tab id, which is the key getDataMenuTab reads.
        saveView(getViewJsonBean(tabId, BeanTool.I().toJson(dataMenu), 211));
    }

    //---------------------------------------------------------------------------------------------------------
    public static void savefindExpert(IndexDataBean indexDataBean) {
        if (indexDataBean == null) return;
        // Uses an empty tabID with model 301, so only one copy is kept.
        saveView(getViewJsonBean("", JSON.toJSONString(indexDataBean), 301));
    }

    public static void savefindExpertMain(String tabId, SpecialColumnListBean columnListBean) {
        if (columnListBean == null) return;
        // Kept per tab id under model 302.
        saveView(getViewJsonBean(tabId, JSON.toJSONString(columnListBean), 302));
    }

    //---------------------------------------------------------------------------------------------------------
    public static List<String> getSearchKeys() {
        IndexStartUp_2 up = getStartUp();
        if (up == null) return null;
        IndexStartUp_2.ConfigDataBean configData = up.getConfigData();
        if(configData==null) return null;
        if (configData.getSearchKeys() != null && configData.getSearchKeys().size() > 0)
            return configData.getSearchKeys();
        return null;
    }

    public static List<MatchBean> getMatchItems() {

        // Selects favorite matches whose start time is at or before one minute from now. For
        // example, at time T a match starting at T + 30 s is included, but one at T + 2 min is
        // not.
        return LitePal.where("isFav = ? and beginTimeStamp <= ? ", "1", (System.currentTimeMillis() + 60 * 1000) + "").find(MatchBean.class);
    }

    public static void deleteYuyueOutTime() {
        try {
            // Uses the network time held in LyBaseBean instead of the device clock, and removes
            // favorites that started 15 minutes or more ago and are flagged for upload. Any error
            // is ignored.
            long fifteenMin = LyBaseBean.currentNetTime - 15 * 60 * 1000;
            LitePal.deleteAll(MatchBean.class, "isFav = ? and beginTimeStamp <= ? and isNeedUpLoad=?", "1", fifteenMin + "", "1");
        }catch (Exception e){

        }
    }

    public static MatchBean getFavMatch(String scheduleId, int spdierType) {
        MatchBean matchBean = null;
        try {
            // Returns the stored favorite for this match and sport type, or null when none exists
            // or the query fails.
            matchBean = LitePal.where("matchId = ? and sportType = ? and isFav = ?", scheduleId, spdierType + "", "1").findFirst(MatchBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return matchBean;
    }

    public static void removeOutTimeMatch(MatchBean bean) {

        bean.delete();
    }

    //----------------------------------------------------------------------------------------------------
    public static List<IndexBottomTab.TabsListBean> getIndexBottom() {
        // Returns the bottom tabs from the cached startup config, or an empty list when none are
        // present.
        IndexBottomTab mainTabs = getStartUp().getMainTabs();
        if (mainTabs == null || mainTabs.getTabsList() == null || mainTabs.getTabsList().size() == 0) {
            return new ArrayList<>();
        }
        return mainTabs.getTabsList();
    }

    /**
     * Receives the match detail tabs. onDone can receive null when the network reply holds none,
     * and onError is called when the request fails.
     */
    public interface LiveTabListener {
        void onDone(List<IndexTabsBean.DataBean> liveList);

        void onError();
    }

    //-----------------------------------------------------------------------------------------------
    public static void getLiveDetailTab(final BaseActivity activity, final LiveTabListener listener) {
        final IndexStartUp_2 startUp = getStartUp();
        if (startUp == null) {
            getLiveTabFromNet(activity, listener);
            return;
        }
        IndexStartUp_2.IndexTabs detailTabs = startUp.getMatchDetailTabs();
        if (detailTabs == null) {
            getLiveTabFromNet(activity, listener);
            return;
        }
        final List<IndexTabsBean.DataBean> tabsList = detailTabs.getTabsList();
        if (tabsList != null && tabsList.size() > 0) {
            if (listener != null)
                listener.onDone(tabsList);
            // Runs after the listener, so the token check uses the same cached config that
            // supplied the tabs.
            checkLogin(startUp);
        } else {
            getLiveTabFromNet(activity, listener);
        }
    }

    /**
     * A config that reports the token as lost signs the user out. Otherwise the stored user's
     * token is copied into WxApplication, or the user data is cleared when no user is stored.
     */
    private static void checkLogin(IndexStartUp_2 startUp) {
        if (startUp != null && startUp.getConfigData() != null) {
            Log.e("checkLogin",startUp.getConfigData().isTokenIsLose()+"");
            if (startUp.getConfigData().isTokenIsLose()) {
                UserDataManager.getInstance().clearUserData();
            } else {
                UserBean userData = UserDataManager.getInstance().getUserData();
                Log.e("checkLogin",userData+"");
                if (userData != null) {
                    WxApplication.userToken = userData.getUserToken();
                } else {
                    UserDataManager.getInstance().clearUserData();
                }
            }
        }
    }

    public static void getLiveTabFromNet(final BaseActivity context, final LiveTabListener listener) {
        // The same CUSTOMTYPE preference is sent with the request and stamped on the result, so
        // the cached config records which custom type it was fetched for.
        final String customType = context.mShareUtil.getValue("CUSTOMTYPE", "");
        NetWorkFactory_2.getStartUp(context, customType, new RequestService.ObjectCallBack<IndexStartUp_2>() {
            @Override
            public void onWin(BaseBean<IndexStartUp_2> result) {
                List<IndexTabsBean.DataBean> list = null;
                if (result != null && result.getData() != null) {
                    IndexStartUp_2.ConfigDataBean configData = result.getData().getConfigData();
                    if (configData != null) {
                        WxApplication.isOnline = configData.isIsOnLine();
                        // When IS_CHANNEL_611 is set, the app is marked online whatever the server
                        // reported.
                        if(WxApplication.IS_CHANNEL_611){
                            WxApplication.isOnline = true;

                        }
                    }
                    result.getData().setStrCustom(customType);

                    if (result.getData().getIndexTabs() != null && result.getData().getIndexTabs().getTabsList() != null && result.getData().getIndexTabs().getTabsList().size() > 0) {
                        List<IndexTabsBean.DataBean> tabsList = result.getData().getIndexTabs().getTabsList();
                        // Home tabs are saved separately through IndexAllTab, together with the
                        // custom type, before the whole config is cached.
                        IndexAllTab.saveIndexTab(tabsList,customType);
                    }
                    if (result.getData().getMatchDetailTabs() != null && result.getData().getMatchDetailTabs().getTabsList() != null && result.getData().getMatchDetailTabs().getTabsList().size() > 0) {
                        list = result.getData().getMatchDetailTabs().getTabsList();

                    }

                    // The fresh config replaces the cached one before checkLogin, so later
                    // getStartUp calls see the same data the login check used.
                    CacheManager.saveStartUp(result.getData(), context);
                    CacheManager.checkLogin(result.getData());
                }
                // The listener is told even when the reply held no data, with a null list in that
                // case.
                if (listener != null) {
                    listener.onDone(list);
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                if (listener != null)
                    listener.onError();
            }

            @Override
            public void onDone() {

            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }


            @Override
            public boolean onObjectCache(BaseBean<IndexStartUp_2> result) {
                return false;
            }
        });
    }

    /**
     * Returns the match tabs from the cached startup config, or null when it has none.
     */
    public static IndexStartUp_2.IndexTabs getMatchTab() {
        if (getStartUp() == null) return null;
        IndexStartUp_2 startUp2 = getStartUp();
        if (startUp2.getMatchTabs() == null) return null;
        return startUp2.getMatchTabs();
    }
    /**
     * Deletes only the history of the current user, or of this device when logged out, using the
     * same key that saveToSql and getHistoryList use.
     */
    public static void deleteHistoryAll(Context context) {
        LitePal.deleteAll(HistoryRecordCache.class, "userId=?", historyUserId(context));
    }

    /** The key saveToSql stores history under: the user id when logged in, else the device code. */
    private static String historyUserId(Context context) {
        return UserDataManager.isLogin() ? UserDataManager.getInstance().getUserData(context).getUserId() : UserDataManager.getInstance().getSingleCode(context);
    }

}
