// Stand-in for Weex's page instance: there is no JS engine in this build, so every render reports
// an exception to the render listener (posted to the main thread) and no view is created; global
// events have no JS listener to reach. Lifecycle calls are accepted.
package com.taobao.weex;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import com.taobao.weex.common.WXRenderStrategy;

public class WXSDKInstance {

    /** Error code reported for every render: no Weex engine is here. */
    private static final String NO_ENGINE_CODE = "-1";
    private static final String NO_ENGINE_MSG = "no Weex engine in this build";

    private final Context mContext;
    private IWXRenderListener mRenderListener;

    public WXSDKInstance(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        mRenderListener = listener;
    }

    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        reportNoEngine();
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        reportNoEngine();
    }

    private void reportNoEngine() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mRenderListener != null) {
                    mRenderListener.onException(WXSDKInstance.this, NO_ENGINE_CODE, NO_ENGINE_MSG);
                }
            }
        });
    }

    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
    }

    /**
     * These lifecycle calls are empty here; the Weex instance passes each one on to its modules
     * and components.
     */
    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
