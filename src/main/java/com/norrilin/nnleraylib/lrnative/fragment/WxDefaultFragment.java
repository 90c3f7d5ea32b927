/*
 * Weex page fragment that starts rendering pageUrl in onCreate, so the setters must run before the
 * fragment is created. The page options carry the user token, device code, custom data, source "1"
 * and bottom bar height. Video playback from GSYVideoManager is paused, resumed and released along
 * with the fragment.
 */
package com.norrilin.nnleraylib.lrnative.fragment;

import com.norrilin.nnleraylib.extend.WxApplication;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.HashMap;
import java.util.Map;

public class WxDefaultFragment extends WxBaseFragment {

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setPageVersion(String pageVersion) {
        this.pageVersion = pageVersion;
    }

    @Override
    public void onStartGender() {
        Map<String,Object> option = new HashMap<>();
        option.put("userToken",WxApplication.userToken);
        option.put("deviceCode",WxApplication.singleCode);
        option.put("customData",WxApplication.customMap);
        // The three-argument genderFromWeb renders from the cache when pageUrl already has a
        // template.
        option.put("source","1");
        option.put("bottomHeight",WxApplication.tabBarBottomHeight);
        genderFromWeb(this.pageName, this.pageUrl,option);
    }


    @Override
    public void onResume() {
        if (GSYVideoManager.isPlay()) {
            GSYVideoManager.onResume(false);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        // Videos are released before the base class destroys the Weex instance.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void onJSReload() {

    }

    @Override
    public void onJSRefresh() {

    }
}
