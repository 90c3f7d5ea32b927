/*
 * Hosts the app's H5 pages in a WebView that routes links by scheme. It loads http links unless
 * their host is in WxApplication.blacklistMap, sends valmenex links from a page that
 * YTWebViewActivity.isTrustedPage accepts to native screens or requests, and opens pptv links in
 * an installed app. A native request starts in getH5RequestData, which asks the page's
 * yuliao.getH5Message for the request, then goes through NetWorkFactory_2.sendH5Request and
 * returns to the page through returnH5Result. LoadStatusCallBack is shown on each intercepted
 * navigation and hidden on finish or error.
 */
package com.norrilin.nnleraylib.lrnative.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mob.tools.utils.DeviceHelper;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.LyH5Data;
import com.norrilin.nnleraylib.bean.LyH5Result;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.find.YTWebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.activity.team.PlayerActivity;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.CertifiUtils;
import com.norrilin.nnleraylib.utlis.LogUtils;
import com.norrilin.nnleraylib.utlis.UserDataManager;

import java.net.URI;
import java.net.URISyntaxException;

import org.xutils.common.Callback;

public class CustomWebView extends WebView {

    /**
     * Runs after every draw pass, not once per page, because onDraw calls finish on each redraw.
     */
    public interface OnFinishInterface {
        void finish();
    }

    /**
     * visible is called when a navigation is intercepted; gone is called when a page finishes or
     * fails.
     */
    public interface LoadStatusCallBack {
        void gone();

        void visible();
    }

    private OnFinishInterface finishInterface = null;
    private LoadStatusCallBack mLoadStatusCallBack = null;

    /**
     * Does not call initWebViewSettings, so a view built in code keeps default settings and has no
     * custom client until that method is called.
     */
    public CustomWebView(Context context) {
        super(context);
    }

    /**
     * Negative direction means toward the left edge. Example: content 1500 and extent 1000 give
     * range 500; at offset 499 a positive direction returns false because 499 is not below 499. A
     * range of 0 means the content fits, so neither direction scrolls.
     */
    public boolean canScrollHor(int direction) {
        final int offset = computeHorizontalScrollOffset();
        final int range = computeHorizontalScrollRange() - computeHorizontalScrollExtent();
        if (range == 0) {
            return false;
        }
        if (direction < 0) {
            return offset > 0;
        } else {
            return offset < range - 1;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null != finishInterface) {
            finishInterface.finish();
        }
    }

    public void setOnFinishInterface(OnFinishInterface finishInterface) {
        this.finishInterface = finishInterface;
    }

    public void setmLoadStatusCallBack(LoadStatusCallBack mLoadStatusCallBack) {
        this.mLoadStatusCallBack = mLoadStatusCallBack;
    }

    /**
     * Inflation from layout uses this constructor, so views declared in XML get the settings and
     * the client.
     */
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings();
        this.setClickable(true);
    }

    /**
     * Public so that views built with the one-argument constructor can also be set up; its last
     * step installs client.
     */
    public void initWebViewSettings() {
        final WebSettings settings = this.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setDisplayZoomControls(false);
        settings.setSaveFormData(true);// 关于密码保存
        settings.setGeolocationDatabasePath("/data/data/valmenex.com.leray/databases/");

        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Pages are always fetched from the network rather than from the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存

        // Mixed content mode exists only from Lollipop on; older versions keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        this.setWebViewClient(client);
    }

    /**
     * Reads mLoadStatusCallBack at call time, so a callback set after construction still takes
     * effect.
     */
    private WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (null != mLoadStatusCallBack) {
                mLoadStatusCallBack.visible();
            }
            // Encoded slashes are decoded before matching, so uri=%2Fapp%2FpostMessage compares
            // equal to /app/postMessage.
            url = url.replaceAll("%2F", "/");
            LogUtils.e("UrlLoading>", url);
            // 将网页中的链接分为http协议，和app自定义协议
            if (url.startsWith("http")) {
                //拦截HOST
                try {
                    // A host found in blacklistMap cancels the navigation by returning true. A URL
                    // that cannot be parsed is logged and loaded anyway.
                    URI uri = new URI(url);
                    String host = uri.getHost();
                    if (null != WxApplication.blacklistMap.get(host))
                        return true;
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                view.loadUrl(url);
                return false;
            } else {
                Uri uri = null;
                uri = Uri.parse(url);
                String host = uri.getHost();
                if (url.startsWith("valmenex")) {
                    // Commands are acted on only when the host is non-empty and the current page
                    // is accepted as trusted; otherwise the final return true swallows the URL.
                    if (!TextUtils.isEmpty(host) && YTWebViewActivity.isTrustedPage(view)) {
                        switch (host.toLowerCase()) {
                            // Does nothing here, but returning true still stops the navigation.
                            case "goback"://返回
                                break;

                            case "open"://打开－－－
                                String uriStr = uri.getQueryParameter("uri");
                                if (null != uriStr) {
                                    // A uri beginning with /app/ names a native action; any other
                                    // uri is treated as a page address.
                                    if (uriStr.startsWith("/app/")) {
                                        if ("/app/postMessage".equals(uriStr)) {//原生请求
                                            String key = uri.getQueryParameter("key");
                                            getH5RequestData(key);
                                        } else if ("/app/PlayerDetail".equals(uriStr)) {//球员详情
                                            String playerId = uri.getQueryParameter("playerId");
                                            String sportTypeStr = uri.getQueryParameter("sportType");
                                            // Both parameters must be present. A sportType that is
                                            // not a number is logged, and 0 is passed on.
                                            if (!TextUtils.isEmpty(playerId) && !TextUtils.isEmpty(sportTypeStr)) {
                                                int sportType = 0;
                                                try {
                                                    sportType = Integer.parseInt(sportTypeStr);
                                                } catch (NumberFormatException e) {
                                                    e.printStackTrace();
                                                }
                                                PlayerActivity.lauch(getContext(), sportType, playerId, 1);
                                            }
                                        }
                                    } else {
                                        StringBuilder xSB = new StringBuilder();
                                        for (String key : uri.getQueryParameterNames()) {
                                            if ("uri".equals(key))
                                                continue;
                                            String value = uri.getQueryParameter(key);
                                            if (xSB.length() == 0) {
                                                xSB.append("?");
                                            } else {
                                                xSB.append("&");
                                            }
                                            xSB.append(key + "=" + value);
                                        }
                                        String fullUrl = uriStr + xSB;
                                        // Only http or https targets are loaded; other schemes are
                                        // dropped.
                                        if (uriStr.startsWith("http:") || uriStr.startsWith("https:")) {
                                            loadUrl(fullUrl);
                                        }
                                    }
                                }
                                break;
                        }
                    }
                } else if (url.startsWith("pptv")) {
                    // If no installed app handles the link, the default WebViewClient decision
                    // applies.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (isInstall(intent)) {
                        getContext().startActivity(intent);
                    } else {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
            // Reached for handled valmenex and pptv links, so the WebView does not load them
            // itself.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (null != mLoadStatusCallBack) {
                mLoadStatusCallBack.gone();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The handler and the page URL go to CertifiUtils before the default handling runs;
            // the loading state is hidden either way.
            CertifiUtils.OnCertificateOfVerification(handler, view.getUrl());
            super.onReceivedSslError(view, handler, error);
            if (null != mLoadStatusCallBack) {
                mLoadStatusCallBack.gone();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Errors on any resource, not only the main frame, hide the loading state.
            super.onReceivedError(view, request, error);
            if (null != mLoadStatusCallBack) {
                mLoadStatusCallBack.gone();
            }
        }
    };

    /***
     * 向H5返回结果
     *
     * @param key
     * @param result
     */
    private void returnH5Result(String key, String result) {
        // Carries the request key back with the result; evaluateYuliaoJS serialises the object.
        LyH5Result res = new LyH5Result(key, result);
        String fuc = "returnH5Results";
        LogUtils.e("returnH5Result", "result=" + res.toJsonString());
        evaluateYuliaoJS(fuc, res, null);
    }

    /**
     * A null or empty-string argument gives fuc(); any other value is Gson-encoded as the
     * argument. Example: getH5Message with abc runs javascript:yuliao.getH5Message("abc"). The
     * page's return value is logged and passed to callback when one is given.
     */
    protected void evaluateYuliaoJS(final String fuc, Object params, final ValueCallback<String> callback) {
        if (null == params) {
            params = "";
        }
        String param = "";
        if (params instanceof String) {
            if ("".equals(params)) {
                param = fuc + "()";
            } else {
                param = fuc + "(" + new Gson().toJson(params) + ")";
            }
        } else {
            param = fuc + "(" + new Gson().toJson(params) + ")";
        }
        String funString = "javascript:yuliao." + param;//完整的要调用的js方法
        evaluateJavascript(funString, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                LogUtils.e("evaluateJavascript", "fuc=" + fuc + " ;onReceiveValue=" + value);
                if (null != callback) {
                    callback.onReceiveValue(value);
                }
            }
        });
    }

    /**
     * True when at least one activity resolves the intent, checked before startActivity, which
     * would otherwise throw if no app handles it.
     */
    private boolean isInstall(Intent intent) {
        return DeviceHelper.getApplication().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * The page's return value is parsed into LyH5Data. A null result or a missing url ends the
     * exchange without reply.
     */
    private void getH5RequestData(String param) {
        evaluateYuliaoJS("getH5Message", param, new ValueCallback<String>() {
            //设置取得js方法返回值的异步回调接口
            public void onReceiveValue(String value) {
                LyH5Data lyH5Data = LyH5Data.objectFromData(value);
                if (null != lyH5Data && null != lyH5Data.getUrl()) {
                    // Requests that need a signed-in user open AccountActivity instead, and the
                    // page gets no result.
                    if (isNeedLogin(lyH5Data)) {
                        AccountActivity.lauch(getContext());
                        return;
                    }
                    NetWorkFactory_2.sendH5Request(getContext(), lyH5Data, new RequestService.ObjectCallBack<JsonElement>() {
                        @Override
                        public void onWin(BaseBean<JsonElement> result) {
                            // Success sends the whole response bean back as JSON under the
                            // request's key.
                            String bean = result.toJson(JsonElement.class);
                            returnH5Result(lyH5Data.getKey(), bean);
                        }

                        @Override
                        public boolean onObjectCache(BaseBean<JsonElement>
                                                             bean) {//缓存回调（返回false则继续访问网络）
                            // Returning false skips any cached result, so the network is always
                            // queried.
                            return false;
                        }

                        @Override
                        public void onFailed(Throwable ex, boolean isOnCallback) {
                            LogUtils.e("sendH5Request", "onFailed=" + ex.getMessage());
                            // A no-network failure is sent as a bean with code 500 and the same
                            // message; any other failure sends only the exception message.
                            if (null != ex && "没有网络".equals(ex.getMessage())) {
                                BaseBean bean = new BaseBean();
                                bean.setCode(500);
                                bean.setMsg("没有网络");
                                returnH5Result(lyH5Data.getKey(), bean.toJson(JsonElement.class));
                            } else {
                                returnH5Result(lyH5Data.getKey(), ex.getMessage());
                            }
                        }

                        @Override
                        public void onCancel(Callback.CancelledException cex) {

                        }

                        @Override
                        public void onDone() {

                        }
                    });
                }
            }
        });
    }

    /**
     * Only the UserFav url requires login, and only while no user is signed in; every other url
     * returns false.
     */
    private boolean isNeedLogin(LyH5Data lyH5Data) {
        String url = lyH5Data.getUrl();
        if (!UserDataManager.isLogin()) {
            switch (url) {
                case "UserFav"://收藏
                    return true;
            }
        }
        return false;
    }
}
