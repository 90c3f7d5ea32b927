/*
 * Wraps a nested-scrolling WebView with a fixed settings profile and a WebViewClient that filters
 * navigation. http(s) links are checked against a host blacklist, links starting with "valmenex"
 * are handled as in-app commands, and "pptv" links are handed to an installed app. Through the
 * open command with uri /app/postMessage, a page can have the app read a message from JavaScript,
 * send it as a network request and write the answer back through yuliao.returnH5Results. Loading
 * state goes to an optional LoadStatusCallBack, shown when a navigation starts and hidden when a
 * page finishes or fails. Touch handling takes the gesture from the nearest scrollable ancestor on
 * press and gives it back when the page hits an edge.
 */
package com.norrilin.nnleraylib.lrnative.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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
import com.norrilin.nnleraylib.view.NestedScrollWebView;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Set;

import org.xutils.common.Callback;

public class CustomNestedWebView extends NestedScrollWebView {
    private OnFinishInterface finishInterface = null;
    private LoadStatusCallBack mLoadStatusCallBack = null;
    /**
     * Depth limit for findViewParentIfNeeds; with 10 the search visits at most 11 ancestors,
     * because recursion stops only once depth falls below zero.
     */
    private final int MAX_PARENT_DEPTH = 10;
    /**
     * Installed by initWebViewSettings, so every constructor path uses it; its callbacks read
     * mLoadStatusCallBack when they run, so a callback set after construction still takes effect.
     */
    private WebViewClient client = new WebViewClient() {

        @Override
        public void onPageFinished(WebView webView, String url) {

            super.onPageFinished(webView, url);

            // Hides the indicator shown in shouldOverrideUrlLoading; the error and SSL error
            // callbacks hide it as well, so a failed load also clears it.
            if (mLoadStatusCallBack != null) {
                mLoadStatusCallBack.gone();
            }
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {

            super.onReceivedError(webView, request, error);

            if (mLoadStatusCallBack != null) {
                mLoadStatusCallBack.gone();
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {

            CertifiUtils.OnCertificateOfVerification(sslErrorHandler, webView.getUrl());

            super.onReceivedSslError(webView, sslErrorHandler, sslError);

            if (mLoadStatusCallBack != null) {
                mLoadStatusCallBack.gone();
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Shown for every intercepted navigation, whatever branch below handles it.
            if (mLoadStatusCallBack != null) {
                mLoadStatusCallBack.visible();
            }
            String address = url.replaceAll("%2F", "/");
            LogUtils.e("UrlLoading>", address);
            if (address.startsWith("http")) {
                try {
                    URI uri = new URI(address);
                    String host = uri.getHost();
                    // A non-null blacklist entry for the host stops the navigation by returning
                    // true; if the address cannot be parsed as a URI the check is skipped and
                    // loading goes on.
                    if (null != WxApplication.blacklistMap.get(host))
                        return true;
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                // The decoded address, not the original url, is what gets passed to loadUrl.
                view.loadUrl(address);
                return false;//返回false表示此url默认由系统处理,url未加载完成，会继续往下走
            }
            final Uri uri = Uri.parse(address);
            //这里推荐使用域名方式判断
            String host = uri.getHost();
            // Every address with this prefix is consumed by returning true, acted on or not; it
            // runs only when the host is non-empty and YTWebViewActivity.isTrustedPage accepts the
            // view.
            if (address.startsWith("valmenex")) {     //悦聊协议
                if (!TextUtils.isEmpty(host) && YTWebViewActivity.isTrustedPage(view)) {
                    switch (host.toLowerCase()) {
                        // goback is recognised but does nothing; hosts other than goback and open
                        // are ignored the same way.
                        case "goback":   //返回
                            break;
                        case "open":    //打开
                        {
                            String uriStr = uri.getQueryParameter("uri");
                            if (uriStr != null) {
                                // Paths under /app/ select native actions; any other non-null uri
                                // is treated as an external address.
                                if (uriStr.startsWith("/app/")) {   //app内部
                                    if ("/app/postMessage".equals(uriStr)) {
                                        String key = uri.getQueryParameter("key");
                                        // Starts the round trip handled by getH5RequestData: page
                                        // message, network request, reply to the page.
                                        getH5RequestData(key);
                                    } else if ("/app/PlayerDetail".equals(uriStr)) {
                                        String playerId = uri.getQueryParameter("playerId");
                                        String sportType = uri.getQueryParameter("sportType");
                                        if (!TextUtils.isEmpty(playerId) && !TextUtils.isEmpty(sportType)) {
                                            // A non-numeric sportType falls back to 0, while a
                                            // missing playerId or sportType skips the launch
                                            // entirely.
                                            int sport = 0;
                                            try {
                                                sport = Integer.parseInt(sportType);
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                            PlayerActivity.lauch(getContext(), sport, playerId, 1);
                                        }
                                    }
                                } else {   //跳转外部
                                    StringBuilder builder = new StringBuilder();
                                    Set<String> parameterNames = uri.getQueryParameterNames();
                                    for (String name : parameterNames) {
                                        if ("uri".equals(name))
                                            continue;
                                        String value = uri.getQueryParameter(name);
                                        if (builder.length() == 0)
                                            builder.append("?");
                                        else
                                            builder.append("&");
                                        builder.append(name + "=" + value);
                                    }
                                    String fullUrl = uriStr + builder;
                                    // Only http and https targets are loaded; other schemes are
                                    // dropped without notice.
                                    if (uriStr.startsWith("http:") || uriStr.startsWith("https:")) {
                                        loadUrl(fullUrl);
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                return true;
            } else if (address.startsWith("pptv")) {   //PPTV
                // The link is resolved as ACTION_VIEW; if an app handles it, that app is started
                // and the WebView does not load the link, otherwise WebView's default decision
                // applies.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (isInstall(intent)) {
                    getContext().startActivity(intent);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, address);
                }
            }
            // Addresses matching none of the prefixes get the default handling, which lets the
            // WebView load them itself.
            return super.shouldOverrideUrlLoading(view, address);
        }

    };

    public CustomNestedWebView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here, so the settings and client are always applied and the view is
     * clickable.
     */
    public CustomNestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings();
        setClickable(true);
    }


    /**
     * Enables JavaScript, DOM and database storage, file access, zoom with hidden controls, wide
     * viewport with overview mode, multiple windows and geolocation, and allows mixed content on
     * Lollipop and later; it ends by installing client, so a second call re-applies everything.
     */
    @SuppressLint("JavascriptInterface")
    public void initWebViewSettings() {
        WebSettings settings = getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);// 是否可以缩放，默认true
        settings.setBuiltInZoomControls(true);// 是否显示缩放按钮，默认false
        settings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。大视图模式
        settings.setSupportMultipleWindows(true);
        settings.setLoadWithOverviewMode(true);// 和setUseWideViewPort(true)一起解决网页自适应问题
        settings.setAppCacheEnabled(true);// 是否使用缓存
        settings.setDatabaseEnabled(true);// 开启数据库存储
        settings.setGeolocationEnabled(true);// 开启定位
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setDisplayZoomControls(false);
        settings.setSaveFormData(true);
        settings.setGeolocationDatabasePath("/data/data/valmenex.com.leray/databases/");// H5地理位置
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes page loads go to the network instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        setWebViewClient(client);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // finish runs after every draw pass, not once, so the listener must tolerate repeated
        // calls.
        if (this.finishInterface != null)
            this.finishInterface.finish();
    }

    /**
     * Hands a request's outcome back to the page by calling yuliao.returnH5Results with the key
     * and result serialised by Gson, so the page can match the reply to its request.
     */
    private void returnH5Result(String key, String result) {
        LyH5Result r = new LyH5Result(key, result);
        LogUtils.e("returnH5Result", "result=" + r.toJsonString());
        evaluateYuliaoJS("returnH5Results", r, null);
    }

    public void setOnFinishInterface(OnFinishInterface finishInterface) {
        this.finishInterface = finishInterface;
    }

    public void setmLoadStatusCallBack(LoadStatusCallBack mLoadStatusCallBack) {
        this.mLoadStatusCallBack = mLoadStatusCallBack;
    }

    /**
     * Builds a call on the page's yuliao object: null or "" gives "fuc()", another String is
     * quoted as "fuc('abc')", and any other object is passed as Gson JSON, e.g. "fuc({...})". The
     * value evaluateJavascript reports is logged and then forwarded to callback when one is given.
     */
    protected void evaluateYuliaoJS(final String fuc, Object params, final ValueCallback<String> callback) {
        if (params == null) {
            params = "";
        }
        String str = params instanceof String ? ("".equals(params) ? (fuc + "()") : (fuc + "('" + params + "')")) : (fuc + "(" + new Gson().toJson(params) + ")");
        evaluateJavascript("javascript:yuliao." + str, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                LogUtils.e("evaluateJavascript", "fuc=" + fuc + " ;onReceiveValue=" + s);
                if (callback != null) {
                    callback.onReceiveValue(s);
                }
            }
        });
    }

    /**
     * True when at least one activity resolves the intent under MATCH_DEFAULT_ONLY, the same match
     * startActivity uses for an implicit intent.
     */
    private boolean isInstall(Intent intent) {
        return DeviceHelper.getApplication().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Asks the page for the message under key via yuliao.getH5Message and parses the returned JSON
     * into LyH5Data. It then either opens AccountActivity when login is needed or sends the
     * request through NetWorkFactory_2. The reply goes back under the key from the parsed data,
     * not the one passed in.
     */
    private void getH5RequestData(final String key) {
        evaluateYuliaoJS("getH5Message", key, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String json) {
                final LyH5Data lyH5Data = LyH5Data.objectFromData(json);
                // Nothing is sent back to the page when parsing fails or the data has no url.
                if (lyH5Data == null || lyH5Data.getUrl() == null) {
                    return;
                }
                if (isNeedLogin(lyH5Data)) {
                    AccountActivity.lauch(getContext());
                    return;
                }
                NetWorkFactory_2.sendH5Request(getContext(), lyH5Data, new RequestService.ObjectCallBack<JsonElement>() {
                    @Override
                    public void onWin(BaseBean<JsonElement> result) {
                        String res = result.toJson(JsonElement.class);
                        returnH5Result(lyH5Data.getKey(), res);
                    }

                    @Override
                    public void onFailed(Throwable ex, boolean isOnCallback) {
                        LogUtils.e("sendH5Request", "onFailed=" + ex.getMessage());
                        // A failure carrying the no-network message is wrapped as a BaseBean with
                        // code 500 so the page still gets JSON; any other failure returns only the
                        // message text.
                        if (ex != null && "没有网络".equals(ex.getMessage())) {
                            BaseBean baseBean = new BaseBean();
                            baseBean.setCode(500);
                            baseBean.setMsg("没有网络");
                            String res = baseBean.toJson(JsonElement.class);
                            returnH5Result(lyH5Data.getKey(), res);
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

                    @Override
                    public boolean onObjectCache(BaseBean<JsonElement> result) {
                        return false;
                    }
                });
            }
        });
    }

    /**
     * Only the "UserFav" url needs login, and only while UserDataManager reports no user; url is
     * non-null here because getH5RequestData returns earlier on null.
     */
    private boolean isNeedLogin(LyH5Data lyH5Data) {
        String url = lyH5Data.getUrl();
        boolean flag = false;
        if (!UserDataManager.isLogin()) {
            switch (url) {
                case "UserFav":    //用户收藏
                    flag = true;
                    break;
            }
        }
        return flag;
    }

    /**
     * Uses scroll metrics: range is content width minus visible width. With range 600, a negative
     * direction is true while offset > 0 and a positive one while offset < 599; zero range,
     * meaning the content fits, gives false both ways.
     */
    public boolean canScrollHor(int direction) {
        final int offset = computeHorizontalScrollOffset();
        final int range = computeHorizontalScrollRange() - computeHorizontalScrollExtent();
        if (range == 0) return false;
        if (direction < 0) {
            return offset > 0;
        } else {
            return offset < range - 1;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On press the nearest scrollable ancestor is told not to intercept; the request also
        // passes up the parent chain, so this page keeps the gesture until onOverScrolled releases
        // it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //通知所有父容器不要拦截onTouch事件
            ViewParent parent = findViewParentIfNeeds(this, MAX_PARENT_DEPTH);
            if (parent != null)
                parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Walks up from view and returns the first ViewGroup ancestor that can scroll in any
     * direction. Returns null when depth runs out, the chain ends, or a parent is not a ViewGroup.
     */
    private ViewParent findViewParentIfNeeds(View view, int depth) {
        if (depth < 0) {
            return null;
        }
        ViewParent parent = view.getParent();
        if (parent == null) return null;
        if (parent instanceof ViewGroup) {
            View parentView = (View) parent;
            if (!canScrollHorizontally(parentView) && !canScrollVertically(parentView)) {
                return findViewParentIfNeeds(parentView, depth - 1);
            }
            return parent;
        }
        return null;
    }

    /**
     * 判断一个View是否能够水平滚动
     */
    private boolean canScrollHorizontally(View v) {
        // Only the sign of 100 matters; both directions are probed, so a view scrolled to one end
        // still counts as scrollable.
        return v.canScrollHorizontally(100) || v.canScrollHorizontally(-100);
    }

    /**
     * 判断一个View是否能够垂直滚动
     */
    private boolean canScrollVertically(View v) {
        // Below Lollipop this always reports false, so only horizontally scrollable ancestors are
        // found there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        return v.canScrollVertically(100) || v.canScrollVertically(-100);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Once scrolling is clamped at an edge on either axis, the ancestor may intercept again,
        // so a continued drag moves the outer container.
        if (clampedX || clampedY) {
            ViewParent parent = findViewParentIfNeeds(this, MAX_PARENT_DEPTH);
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    public interface OnFinishInterface {
        public void finish();
    }

    public interface LoadStatusCallBack {
        void visible();

        void gone();
    }
}
