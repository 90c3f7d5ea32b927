/*
 * A lazily created singleton that keeps the logged-in user as Gson JSON in LitePal SaveDataBean
 * rows, looked up by title. UserBean uses "saveUserData" and UserBeanXQM uses "saveUserDataXQM".
 * Each save or clear also updates the token, and for XQM the id, in WxApplication static fields,
 * so in-memory state follows storage. A separate code string lives in the "SingleCode" preferences
 * file, and an expert-tips flag is held only in memory.
 */
package com.norrilin.nnleraylib.utlis;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norrilin.nnleraylib.bean.SaveDataBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.beanxqm.UserBeanXQM;
import com.norrilin.nnleraylib.extend.WxApplication;

import org.litepal.LitePal;

public class UserDataManager {

    /**
     * Kept only on the singleton instance and never written to storage, so it resets when the
     * process restarts.
     */
    boolean isTipsExpert = false;
    public boolean isTipsExpert() {
        return isTipsExpert;
    }

    public void setTipsExpert(boolean tipsExpert) {
        isTipsExpert = tipsExpert;
    }

    private static UserDataManager manager;

    /**
     * The method is synchronized, so concurrent first calls still create a single instance.
     */
    public synchronized static UserDataManager getInstance() {
        if (null == manager) {
            manager = new UserDataManager();
        }
        return manager;
    }

    public static boolean isLogin() {
        return WxApplication.isLogin();
    }


    /**
     * Same lookup as the no-argument overload, except that exceptions from LitePal or Gson reach
     * the caller instead of turning into null.
     */
    public UserBean getUserData(Context context) {
        SaveDataBean bean = LitePal.where("title=? ", "saveUserData").findFirst(SaveDataBean.class);
        if (null != bean && !TextUtils.isEmpty(bean.getResultJson())) {
            String json = bean.getResultJson();
            Gson gson = new Gson();
            UserBean userBean = gson.fromJson(json, UserBean.class);
            if (null != userBean) {
                return userBean;
            }
        }
        return null;
    }

    public UserBean getUserData() {
        UserBean data = null;
        try {
            // Any failure in the query or the parse is swallowed and null is returned, as it is
            // when no row or JSON exists.
            SaveDataBean bean = LitePal.where("title=? ", "saveUserData").findFirst(SaveDataBean.class);
            if (null != bean && !TextUtils.isEmpty(bean.getResultJson())) {
                String json = bean.getResultJson();
                Gson gson = new Gson();
                UserBean userBean = gson.fromJson(json, UserBean.class);
                if (null != userBean) {
                    data = userBean;
                }
            }
        } catch (Exception e) {
        }
        return data;
    }

    public void saveUserData(UserBean data) {
        try {
            // When the incoming bean has no token, the stored one is carried over. If nothing is
            // stored, getUserData returns null, the call throws inside the try, and nothing is
            // saved.
            if (TextUtils.isEmpty(data.getUserToken())) {
                data.setUserToken(getUserData().getUserToken());
            }
            Gson gson = new Gson();
            String json = gson.toJson(data);
            SaveDataBean bean = new SaveDataBean();
            bean.setTitle("saveUserData");
            bean.setResultJson(json);
            // Updates the row whose title matches, or inserts one, so at most one "saveUserData"
            // record is kept.
            bean.saveOrUpdate("title=? ", "saveUserData");
            // The global token is set only after the row is written, because any earlier exception
            // skips this line.
            WxApplication.userToken = data.getUserToken();
        } catch (Exception e) {

        }
    }

    public String getSingleCode(Context context) {
        // Code reads and writes go to the same "SingleCode" preferences file under key "code"; an
        // empty string is returned when no code is saved.
        SharePreUtil sharePreUtil = new SharePreUtil(context, "SingleCode");
        return sharePreUtil.getValue("code", "");
    }


    public void saveSingleCode(Context context,String code) {
        SharePreUtil sharePreUtil = new SharePreUtil(context, "SingleCode");
        sharePreUtil.setValue("code",code);
    }

    public void clearUserData() {
        // Clears only the token; WxApplication.userId is left as it is for this record type.
        WxApplication.userToken = "";
        LitePal.deleteAll(SaveDataBean.class, "title=? ", "saveUserData");
    }

    //-------------xqmbean
    public void saveUserData(UserBeanXQM data) {
        try {
            // The old access token must be read before the row is deleted below, or there would be
            // nothing left to carry over.
            if (TextUtils.isEmpty(data.getAccessToken())) {
                data.setAccessToken(getXQMUserData().getAccessToken());
            }
            // Globals are emptied and the row deleted before the insert, so a failure after this
            // point leaves both cleared.
            WxApplication.userToken = "";
            WxApplication.userId = "";
            LitePal.deleteAll(SaveDataBean.class, "title=? ", "saveUserDataXQM");
            Gson gson = new Gson();
            String json = gson.toJson(data);
            SaveDataBean bean = new SaveDataBean();
            bean.setTitle("saveUserDataXQM");
            bean.setResultJson(json);
            // save always inserts, and the delete above keeps this to a single XQM row.
            bean.save();
            WxApplication.userToken = data.getAccessToken();
            WxApplication.userId = data.getId();
        } catch (Exception e) {

        }
    }

    public void clearXQMUserData() {
        WxApplication.userToken = "";
        WxApplication.userId = "";
        LitePal.deleteAll(SaveDataBean.class, "title=? ", "saveUserDataXQM");
    }

    public UserBeanXQM getXQMUserData() {
        UserBeanXQM data = null;
        try {
            SaveDataBean bean = LitePal.where("title=? ", "saveUserDataXQM").findFirst(SaveDataBean.class);
            if (null != bean && !TextUtils.isEmpty(bean.getResultJson())) {
                String json = bean.getResultJson();
                Gson gson = new Gson();
                UserBeanXQM userBean = gson.fromJson(json, UserBeanXQM.class);
                if (null != userBean) {
                    data = userBean;
                }
            }
        } catch (Exception e) {
        }
        return data;
    }
}
