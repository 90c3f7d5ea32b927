/*
 * Gives Weex pages the cached user profile from UserDataManager and a way to open AccountActivity
 * for login.
 */
package valmenex.com.wxmodule;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import valmenex.com.leray.bean.PersonDataBean;
import valmenex.com.leray_new.cachepack.UserDataManager;

public class WxUserModule extends WXModule {
    @JSMethod
    public void getUserInfo(JSCallback jsCallback){
        PersonDataBean userData = UserDataManager.getInstance().getUserData();
        Map<String, Object> settings = new HashMap<String, Object>();
        // With no cached user the callback gets an empty map, so the page must handle a missing
        // "user" key.
        if (userData != null) {
            settings.put("user", userData);
        }
        // invokeAndKeepAlive keeps the callback registered, so the JS side can be called with it
        // again.
        jsCallback.invokeAndKeepAlive(settings);
    }

    @JSMethod
    public void login(){
        AccountActivity.lauch(mWXSDKInstance.getContext());
    }
}
