/*
 * Keeps the logged-in user's profile as one Gson JSON row titled "saveUserData" in LitePal, a
 * per-device code in SharedPreferences, and visitor rows, behind a lazily created singleton.
 * Saving a profile replaces the stored row and sets WxApplication.userToken. CacheManager's
 * checkLogin reads the profile back to restore or clear that token, and it uses the device code as
 * the history key when no one is logged in.
 */
package valmenex.com.leray_new.cachepack;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norrilin.nnleraylib.extend.WxApplication;

import valmenex.com.leray.bean.HxVisitor;
import valmenex.com.leray.bean.PersonDataBean;
import com.norrilin.nnleraylib.bean.SaveDataBean;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import valmenex.com.leray.view.BaseActivity;

import org.litepal.LitePal;

public class UserDataManager {
    /**
     * Created on the first getInstance call; creation happens under a lock on the class so two
     * threads cannot each build one.
     */
    private static UserDataManager manager;

    public static UserDataManager getInstance() {
        synchronized (UserDataManager.class) {
            if (manager == null) {
                manager = new UserDataManager();
            }
        }
        return manager;
    }

    public static boolean isLogin() {
        // Login state comes from the application class, not from whether a profile row exists.
        return WxApplication.isLogin();
    }


    public PersonDataBean getUserData(BaseActivity context) {
        // Returns null when no profile row or an empty payload is stored; otherwise Gson parses
        // the stored JSON.
        SaveDataBean datas = LitePal.where("title=? ", "saveUserData").findFirst(SaveDataBean.class);
        if (datas == null || TextUtils.isEmpty(datas.getResultJson())) {
            return null;
        } else {
            String resultJson = datas.getResultJson();

            Gson gson = new Gson();
            PersonDataBean dataBean = gson.fromJson(resultJson, PersonDataBean.class);
            return dataBean != null ? dataBean : null;
        }
    }

    public PersonDataBean getUserData() {
        // Same lookup and result as the activity overload.
        SaveDataBean datas = LitePal.where("title=? ", "saveUserData").findFirst(SaveDataBean.class);
        if (datas == null || TextUtils.isEmpty(datas.getResultJson())) {
            return null;
        } else {
            String resultJson = datas.getResultJson();

            Gson gson = new Gson();
            PersonDataBean dataBean = gson.fromJson(resultJson, PersonDataBean.class);
            return dataBean != null ? dataBean : null;
        }
    }


    /**
     * 保存用户登录的 值
     *
     * @param resultJson
     */
    public void saveUserData(PersonDataBean resultJson) {
        // Clearing first leaves a single profile row; the token is published to the application
        // only after the save.
        clearUserData();
        Gson gson = new Gson();
        String json = gson.toJson(resultJson);

        SaveDataBean dataBean = new SaveDataBean();
        dataBean.setTitle("saveUserData");
        dataBean.setResultJson(json);
        dataBean.save();

        //login success and return token to the application class
        WxApplication.userToken = resultJson.getUserToken();
    }

    /**
     * 获得用户的唯一ID
     *
     * @return
     */
    public String getSingleCode(Context context) {
        final SharePreUtil sharePreUtil = new SharePreUtil(context, "SingleCode");
        // Reads key "code" from the SharedPreferences file "SingleCode"; an empty string comes
        // back when none has been saved.
        return sharePreUtil.getValue("code", "");
    }

    /**
     * 保存用户的唯一ID
     */
    public void saveSingleCode(Context context, String code) {
        final SharePreUtil sharePreUtil = new SharePreUtil(context, "SingleCode");
        sharePreUtil.setValue("code", code);
    }

    /**
     * 清空用户登录的数据
     */
    public void clearUserData() {
        // Removes only the profile row; the in-memory token is left for the caller to reset, as
        // checkLogin does.
        LitePal.deleteAll(SaveDataBean.class, "title=? ", "saveUserData");
    }


    public void saveHxVisitor(HxVisitor model) {
        if (model != null) {
            // Each call inserts another row, while getHxVisitor reads only the first stored one.
            model.save();
        }
    }

    public HxVisitor getHxVisitor() {
        return LitePal.findFirst(HxVisitor.class);
    }

    public void clearHxVisitor() {
        LitePal.deleteAll(HxVisitor.class);
    }
}
