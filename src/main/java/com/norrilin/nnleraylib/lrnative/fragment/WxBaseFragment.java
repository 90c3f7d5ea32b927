/*
 * Hosts a Weex page inside a support Fragment. onCreate builds a WXSDKInstance and registers this
 * fragment as its render listener, then calls the subclass hook onStartGender at once. The
 * instance's render override saves templates in WxApplication.WX_PAGE_CACHE. onCreateView inflates
 * a container holding three status overlays (no data, no network, loading) and shows loading
 * first. Render callbacks then either put the Weex root view into the container or switch
 * overlays, and a tap on any overlay retries through onStartGender. The genderFromWeb overloads
 * and genderlocal choose between fetching a page by url and rendering a cached template.
 * Lifecycle, permission and activity result calls are passed to the instance until onDestroy drops
 * it.
 */
package com.norrilin.nnleraylib.lrnative.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

import java.util.HashMap;
import java.util.Map;

public abstract class WxBaseFragment extends Fragment implements IWXRenderListener {

    protected Activity mContext;

    protected String pageName = "";
    protected String pageUrl = "";
    protected String pageVersion = "1";
    private ViewGroup mContainer = null;
    protected RelativeLayout rlNull;            //无数据
    protected RelativeLayout rlNotInternet;     //无网络
    protected LinearLayout llLoading;           //解析中
    protected BroadcastReceiver mBroadcastReceiver;
    /**
     * Package-private so subclasses in this package can fire events on it. It is created in
     * onCreate and set to null in onDestroy, so every use is null-checked.
     */
    WXSDKInstance mWXSDKInstance;

    /**
     * Protected alias of showLoading for subclasses that start a render themselves.
     */
    protected void loadingNow(){
        showLoading();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent because the Fragment attaches the returned view itself. The
        // container argument is not used here.
        mContainer = (ViewGroup) inflater.inflate(R.layout.activity_wxpage, null);
        // Must follow the assignment above, since the overlays are looked up inside mContainer.
        initEmptyView();
        showLoading();
        return mContainer;
    }

    /**
     * A null receiver falls back to DefaultBroadcastReceiver and a null filter to an empty one.
     * The "js_framework_reload" action is always added, which also changes a filter the caller
     * passed in. Registration goes through LocalBroadcastManager, so only in-app local broadcasts
     * arrive.
     */
    public void registerBroadcastReceiver(BroadcastReceiver broadcastReceiver, IntentFilter filter) {
        if (broadcastReceiver != null) {
            mBroadcastReceiver = broadcastReceiver;
        } else {
            mBroadcastReceiver = new DefaultBroadcastReceiver();
        }
        if (filter == null) {
            filter = new IntentFilter();
        }
        filter.addAction("js_framework_reload");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mBroadcastReceiver, filter);
    }

    /**
     * An inner class rather than a static one, so it can call onJSReload on this fragment.
     */
    public class DefaultBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("js_framework_reload".equals(intent.getAction())) {
                onJSReload();
            }
        }
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // Replaces whatever the container holds with the Weex root view. It is sized to
        // WxApplication.WIDTH by indexContentHeight instead of keeping the size Weex gave it. If
        // the container is not inflated yet, the view is not attached.
        if (mContainer != null) {
            mContainer.removeAllViews();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = WxApplication.WIDTH;
            lp.height = WxApplication.indexContentHeight;
            view.setLayoutParams(lp);
            mContainer.addView(view);
        }
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int height, int width) {

    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        // Hides all three overlays so the rendered page is visible.
        closeRefresh();
    }

    @Override
    public void onException(WXSDKInstance instance, String errcode, String msg) {
        // Error code "-1002" shows the no-network overlay, and any other code shows the no-data
        // overlay.
        if("-1002".equals(errcode)){
            showNoNet();
        }else{
            showEmpty();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Anonymous subclass whose render override stores each template passing through it under
        // pageUrl, but only while that key has no non-empty entry. Example: rendering template T
        // for pageUrl "a" stores T, and a later T2 for "a" leaves T in place.
        mWXSDKInstance = new WXSDKInstance(mContext){
            @Override
            public void render(String instanceId, String template, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
                if(TextUtils.isEmpty(WxApplication.WX_PAGE_CACHE.get(pageUrl))){
                    WxApplication.WX_PAGE_CACHE.put(pageUrl,template);
                }
                super.render(instanceId, template, options, jsonInitData, flag);
            }
        };
        // Registered before onStartGender so that callbacks from the first render reach this
        // fragment.
        mWXSDKInstance.registerRenderListener(this);
        // Runs before onCreateView, so the overlay fields are still null here.
        onStartGender();
    }

    /**
     * Subclass hook that starts a render. It is called from onCreate and from each overlay tap.
     */
    public abstract void onStartGender();

    protected void genderlocal(String instanceId,String template,Map<String, Object> options){
        // Renders a template string directly, with no init data, appended asynchronously.
        mWXSDKInstance.render(instanceId, template, options, null, WXRenderStrategy.APPEND_ASYNC);
    }
    protected void genderFromWeb(String instanceId,String url,Map<String, Object> options,String initData){
        // Always fetches by url, passing the caller's init data, and never consults the cache.
        mWXSDKInstance.renderByUrl(instanceId, url, options, initData,WXRenderStrategy.APPEND_ASYNC);
    }
    protected void genderFromWeb(String instanceId,String url,Map<String, Object> options) {
        // The cache is read under url but filled under pageUrl, so a hit needs both to be equal. A
        // non-empty cached template is rendered locally and skips the network fetch.
        if(TextUtils.isEmpty(WxApplication.WX_PAGE_CACHE.get(url))){
            mWXSDKInstance.renderByUrl(instanceId, url, options, null, WXRenderStrategy.APPEND_ASYNC);
        }else{
            genderlocal(instanceId,WxApplication.WX_PAGE_CACHE.get(url),options);
        }

    }

    protected void genderFromWeb(String instanceId,String url) {
        // The only option sent is bundleUrl, and the cache is not consulted.
        HashMap<String,Object> option = new HashMap<>();
        option.put("bundleUrl",url);
        mWXSDKInstance.renderByUrl(instanceId, url, option, null,WXRenderStrategy.APPEND_ASYNC);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityStop();
        }
    }

    public abstract void onJSReload();

    public abstract void onJSRefresh();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWXSDKInstance != null) {
            // The listener is detached before destroying, so no later render callback touches this
            // fragment. Nulling the field makes the later lifecycle forwards skip the instance.
            mWXSDKInstance.registerRenderListener(null);
            mWXSDKInstance.onActivityDestroy();
            mWXSDKInstance = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mWXSDKInstance != null) {
            // Weex gets the result before super passes it on to the Fragment.
            mWXSDKInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    //////////////////////////////////////////////////////全屏幕等待加载控件/////////////////////////////////////////////////////
    private void initEmptyView() {
        // Each overlay retries the render when tapped. The casts require the layout to declare
        // these ids with exactly these view types.
        if (mContainer != null) {
            rlNull = (RelativeLayout) mContainer.findViewById(R.id.ui_RlNull);
            rlNull.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onStartGender();
                }
            });
            rlNotInternet = (RelativeLayout) mContainer.findViewById(R.id.ui_RlNotInternet);
            rlNotInternet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onStartGender();
                }
            });
            llLoading = (LinearLayout) mContainer.findViewById(R.id.ui_Loading);
            llLoading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onStartGender();
                }
            });


        }
    }
    /**
     * 显示无数据视图
     */
    protected void showEmpty() {

        // Every show method null-checks the overlays because subclasses may call them before
        // onCreateView, for example from onStartGender during onCreate.
        if (rlNotInternet != null) {
            rlNotInternet.setVisibility(View.GONE);
        }
        if (rlNull != null) {
            rlNull.setVisibility(View.VISIBLE);
        }
        if (llLoading != null) {
            llLoading.setVisibility(View.GONE);
        }
    }
    /**
     * 显示无网络视图
     */
    protected void showNoNet() {
        if (rlNotInternet != null) {
            rlNotInternet.setVisibility(View.VISIBLE);
        }
        if (rlNull != null) {
            rlNull.setVisibility(View.GONE);
        }
        if (llLoading != null) {
            llLoading.setVisibility(View.GONE);
        }

    }
    /**
     * 显示加载中视图
     */
    protected void showLoading() {
        if (rlNotInternet != null) {
            rlNotInternet.setVisibility(View.GONE);
        }
        if (rlNull != null) {
            rlNull.setVisibility(View.GONE);
        }
        if (llLoading != null) {
            llLoading.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 隐藏无数据，无网络，加载中视图
     */
    protected void closeRefresh() {
        if (rlNotInternet != null) {
            rlNotInternet.setVisibility(View.GONE);
        }
        if (rlNull != null) {
            rlNull.setVisibility(View.GONE);
        }
        if (llLoading != null) {
            llLoading.setVisibility(View.GONE);
        }
    }
}
