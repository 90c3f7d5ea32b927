/*
 * Weex page fragment that renders only after setmIsReady(true). The onStartGender call made by the
 * base onCreate does nothing while not ready. The first time the fragment is shown through
 * onHiddenChanged while ready, it renders once. lrCompetitionFavEvent pushes a favourite change to
 * the page as a global event, and video playback follows the fragment's lifecycle.
 */
package com.norrilin.nnleraylib.lrnative.fragment;

import com.norrilin.nnleraylib.extend.WxApplication;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.HashMap;
import java.util.Map;

public class WxNoautoFragment extends WxBaseFragment {

    private boolean mIsReady = false;
    /**
     * Set only in onHiddenChanged, so a render started from onCreate or an overlay tap does not
     * count toward it.
     */
    private boolean mHasLoad = false;

    public void setmIsReady(boolean mIsReady) {
        this.mIsReady = mIsReady;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Traced for a first show: hidden is false, mIsReady is true and mHasLoad is false, so
        // mHasLoad becomes true and the render starts. Every later show skips it.
        if(!hidden ){
            if(mIsReady){
                if( !mHasLoad){
                    mHasLoad = true;
                    onStartGender();
                }
            }

        }

    }

    public boolean ismIsReady() {
        return mIsReady;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setPageVersion(String pageVersion) {
        this.pageVersion = pageVersion;
    }

    public void lrCompetitionFavEvent(String matchId,String sportType,int isFav) {

        // Does nothing once onDestroy has cleared the instance. The page receives matchId,
        // sportType and fav under the event name "lrCompetitionFavEvent".
        if(mWXSDKInstance!=null){
            Map<String,Object> params = new HashMap<>();
            params.put("matchId",matchId);
            params.put("sportType",sportType);
            params.put("fav",isFav);
            mWXSDKInstance.fireGlobalEventCallback("lrCompetitionFavEvent",params);
        }
    }
    /**
     * 仅在 mIsReady 为 true 时进行数据加载，视图第一次显示时会调用
     */
    @Override
    public void onStartGender() {
        if(mIsReady){
            // Shows the loading overlay, which also covers retries after an error overlay. Unlike
            // WxDefaultFragment, these options also carry topbarHeight.
            loadingNow();
            Map<String,Object> option = new HashMap<>();
            option.put("userToken",WxApplication.userToken);
            option.put("deviceCode",WxApplication.singleCode);
            option.put("topbarHeight",WxApplication.topbarHeight);
            option.put("customData",WxApplication.customMap);
            option.put("source","1");
            option.put("bottomHeight",WxApplication.tabBarBottomHeight);
            genderFromWeb(this.pageName, this.pageUrl,option);
        }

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
