/*
 * Embeds a WebView built from layout_ytview, loads a page URL with app query parameters appended,
 * and bridges that page and the app through a JavaScript object named yuliao. The page talks back
 * by navigating to valmenex-scheme URLs. MyWebViewClient intercepts these, and processLeyuUri
 * dispatches them to data requests, login, mask toggling or opening another web screen. A data
 * request takes a message from the page, sends it through NetWorkFactory_2 and returns the reply
 * with returnH5Result, which then asks the page for share info after a delay. The flags
 * hasSetH5Info, networkLoading and needRefresh carry state between these callbacks, and onDestroy
 * must run on the main thread for the WebView to be torn down.
 */
package com.norrilin.nnleraylib.lrnative.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.LyH5Data;
import com.norrilin.nnleraylib.bean.LyH5Result;
import com.norrilin.nnleraylib.bean.LyH5Share;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.find.YTWebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.NetworkUtil;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.CertifiUtils;
import com.norrilin.nnleraylib.utlis.LogUtils;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.NestedScrollWebView;
import com.norrilin.nnleraylib.view.WebProgress;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.Set;

import org.xutils.common.Callback;

public class YTView extends BaseView {
    private final String TAG = "YTView";
    private WebView webView;
    private WebProgress progressBar;
    private FrameLayout webViewContainer;
    /**
     * Set when a non-http in-app page is opened from the bridge; onResume consumes it once to tell
     * the page to refresh.
     */
    private boolean needRefresh = false;
    private boolean isLoadFinish = false;
    private final long progressDelay = 500L;
    private String loadUrl;
    /**
     * The URL after loadYTUrl has appended its query parameters; this is what was actually passed
     * to the WebView.
     */
    private String finalLoadUrl;
    private MatchBean matchBean;
    private Date currentDate;
    private LyH5Share lyH5Share;
    /**
     * Reset to 0 when a page finishes while no network is available.
     */
    private int lastProgress;
    /**
     * True while a bridged network request is in flight; while set, onPageFinished leaves hiding
     * the progress bar to the request callbacks.
     */
    private boolean networkLoading;
    /**
     * Becomes true once the page sends /app/postMessage; after that, onPageFinished stops pushing
     * user and match info on its own.
     */
    private boolean hasSetH5Info;
    private LiveMaskCallback liveMaskCallback;
    /**
     * Created with the no-argument Handler constructor, so it posts to the looper of the
     * constructing thread; every delayed UI task in this view goes through it.
     */
    private Handler myHandler;

    /**
     * Serialized by Gson as the argument to yuliao.setH5UserInfo, so the field names are the JSON
     * keys the page reads; registerDate carries milliseconds as a string.
     */
    class H5UserInfo {

        /**
         * userId :
         */

        public String userId;
        /**
         * registerDate : 1551667937000
         */

        public String registerDate;

    }

    /**
     * Serialized by Gson for yuliao.setMatchInfo; the capitalized field names are sent unchanged
     * as JSON keys.
     */
    class H5MatchInfo {

        /**
         * MatchID : 120190313160001
         * SportType : 2
         */

        public String MatchID;
        public int SportType;

    }

    /**
     * The constructor only builds the views; nothing loads until initDatas is called.
     */
    public YTView(Activity mContext, String url) {
        super(mContext);
        this.loadUrl = url;
        rootView = View.inflate(mContext, R.layout.layout_ytview, null);
        // Needs a thread with a Looper, normally the main thread, or Handler construction throws.
        myHandler = new Handler();
        initView();
        // The loading overlay stays up until onPageFinished posts its hide 500 ms after the page
        // finishes.
        if (llLoading != null)
            llLoading.setVisibility(View.VISIBLE);
    }

    public void setMatchBean(MatchBean matchBean) {
        this.matchBean = matchBean;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void initView() {
        progressBar = (WebProgress) rootView.findViewById(R.id.progressbar);
        llLoading = (LinearLayout)rootView.findViewById(R.id.llLoading);
        webViewContainer = (FrameLayout) rootView.findViewById(R.id.webViewContainer);
        // The WebView uses the application context rather than the activity and is added to the
        // container in code, so clearWebView can detach and destroy it.
        webView = new NestedScrollWebView(mContext.getApplicationContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        webViewContainer.addView(webView, params);
        webView.setVerticalScrollBarEnabled(false);//不显示垂直滚动条
        webView.setHorizontalScrollBarEnabled(false);//不显示水平滚动条
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets http images and media load in https pages but blocks http scripts.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // 加速渲染
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        //自适应屏幕
        webView.getSettings().setUseWideViewPort(true);
        // Together with wide-viewport mode, pages are laid out at their own viewport width and
        // then zoomed out to fit the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSaveFormData(true);
        // File access is off, so file URLs cannot be loaded in this view.
        webView.getSettings().setAllowFileAccess(false);
        //定位权限
        webView.getSettings().setGeolocationEnabled(true);
        //启用DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        //启用数据库
        webView.getSettings().setDatabaseEnabled(true);
        //不使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new MyWebViewClient());
    }


    /**
     * Marks the view as loaded and starts loading the URL given to the constructor.
     */
    @Override
    public void initDatas() {

        hasLoad = true;
        loadYTUrl(loadUrl);
    }

    /**
     * 加载url
     */
    private void loadYTUrl(String url) {
        if (url != null) {
            // Example: "/match" becomes
            // "/match?userAgent=valmenex_app_android&baseLanguage=1&t=<millis>&ver=<versionCode>"
            // when the stored language is 1.
            if (!url.contains("userAgent")) {
                if (url.contains("?"))
                    url += "&userAgent=valmenex_app_android";
                else url += "?userAgent=valmenex_app_android";
            }

            if (!url.contains("baseLanguage")) {
                    SharePreUtil sp = new SharePreUtil(mContext);
                    // The language code comes from the "textType" preference, and 1 is used when
                    // none is stored.
                    int languageCode = sp.getValue("textType", 1);
                    url += "&baseLanguage=" + languageCode;
            }

            // The timestamp and version are appended on every call, even if already present, so
            // each load URL differs from the last.
            url += "&t=" + System.currentTimeMillis() + "&ver=" + YTWebViewActivity.versionCode;
        }

        webView.loadUrl(url);
        this.finalLoadUrl = url;
        LogUtils.e(TAG, "webView loadUrl=" + finalLoadUrl);

    }

    final class MyWebViewClient extends WebViewClient {
        /**
         * Request-based overload; it applies the same rules as the String overload below.
         */
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {//需要API24才可以使用
            // Every %2F is turned into a slash before any test, so both the http branch and the
            // valmenex branch see the decoded form.
            String url = request.getUrl().toString().replaceAll("%2F", "/");
            LogUtils.e(TAG, "UrlLoading LOLLIPOP =" + url);
            // For http(s) URLs, a host that has an entry in WxApplication.blacklistMap cancels the
            // navigation by returning true; a URL that cannot be parsed skips this check.
            if (url.startsWith("http")) {
                try {
                    URI uri = new URI(url);
                    String host = uri.getHost();
                    String certificateItem = WxApplication.blacklistMap.get(host);
                    if (certificateItem != null) return true;
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                view.loadUrl(url);
                return false;
            }

            Uri uri = Uri.parse(url);
            String host = uri.getHost();

            // valmenex URLs are always consumed with true, but they are dispatched only when
            // YTWebViewActivity.isTrustedPage accepts the page currently shown.
            if (url.startsWith("valmenex")) {
                if (YTWebViewActivity.isTrustedPage(view)) {
                    processLeyuUri(uri, host);
                }
                return true;
            }

            // Any other scheme falls back to the default WebViewClient handling.
            return super.shouldOverrideUrlLoading(view, request);
        }
        public boolean shouldOverrideUrlLoading(WebView view, String url) {//老版本的使用这个
            url = url.replaceAll("%2F", "/");
            LogUtils.e(TAG, "UrlLoading =" + url);
            if (url.startsWith("http")) {
                try {
                    URI uri = new URI(url);
                    String host = uri.getHost();
                    String certificateItem = WxApplication.blacklistMap.get(host);
                    if (certificateItem != null) return true;
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                view.loadUrl(url);
                return false;
            }

            Uri uri = Uri.parse(url);
            String host = uri.getHost();

            if (url.startsWith("valmenex")) {
                if (YTWebViewActivity.isTrustedPage(view)) {
                    processLeyuUri(uri, host);
                }
                return true;
            }


            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * 处理leyuty://的uri
         */
        private void processLeyuUri(Uri uri, String host) {
            if(TextUtils.isEmpty(host))
                return;
            switch (host.toLowerCase()){
                case "open":
                    String urlPath = uri.getQueryParameter("uri");
                    if(urlPath ==null) return;
                    if (urlPath.startsWith("/app/")) {
                        if ("/app/postMessage".equals(urlPath)) {//获取数据请求数据
                            // Set before fetching, so a page load that finishes later will not
                            // push user and match info a second time.
                            hasSetH5Info = true;
                            String key = uri.getQueryParameter("key");
                            getH5RequestData(key);
                        } else if ("/app/reqLogin".equals(urlPath)) {
                            // A logged-in user's info is pushed straight to the page; otherwise
                            // the login screen opens, and nothing is sent to the page here.
                            if (UserDataManager.isLogin()) {
                                setH5UserInfo();
                            } else {
                                AccountActivity.lauch(mContext);
                            }
                        }else if("/app/setMatchDetailMask".equals(urlPath)){
                            // A missing isShow parameter is read as false, which hides the mask.
                            boolean isShow = uri.getBooleanQueryParameter("isShow", false);
                            if(liveMaskCallback!=null){
                                liveMaskCallback.onMask(isShow);
                            }
                        }

                    } else {
                        StringBuilder urlBuilder = new StringBuilder();
                        Set<String> queryNames = uri.getQueryParameterNames();
                        for (String name : queryNames){
                            if ("uri".equals(name)){
                                continue;
                            }
                            String value = uri.getQueryParameter(name);
                            if (urlBuilder.length() == 0){
                                urlBuilder.append("?");
                            }else{
                                urlBuilder.append("&");
                            }
                            urlBuilder.append(name + "=" + value);
                        }
                        String tempUrl = urlPath + urlBuilder.toString();
                        // An absolute http(s) target opens through lauch. Any other target opens
                        // through lauchYT and flags this page to refresh when it resumes.
                        if (urlPath.startsWith("http:") || urlPath.startsWith("https:")) {
                            YTWebViewActivity.lauch(mContext, tempUrl);
                        } else {
                            YTWebViewActivity.lauchYT(mContext, tempUrl);
                            needRefresh = true;
                        }
                    }
                    break;

            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            isLoadFinish = true;
            // Match info is sent even when no user is logged in, but only if setMatchBean was
            // called first.
            if (!hasSetH5Info){//没有H5调用postMsg请求的发送H5信息，防止H5没发出那个请求
                //发送H5用户信息
                if (UserDataManager.isLogin()) {
                    setH5UserInfo();
                }
                setMatchInfo();
            }
            super.onPageFinished(view, url);
            // Offline, the progress bar is hidden at once instead of after the usual delay.
            if (!NetworkUtil.isNetworkAvailable(mContext)) {
                progressBar.hide();
                lastProgress = 0;
            }

            if (!networkLoading)
                myHandler.postDelayed(progressHide, 500);
            // The loading overlay is hidden 500 ms after every page finish, whether or not a
            // request is in flight.
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (llLoading != null)
                        llLoading.setVisibility(View.GONE);
                }
            }, 500);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                LogUtils.e(TAG, "onReceivedError code=" + error.getErrorCode() + " ;" + error.getDescription() );
            }
            super.onReceivedError(view, request, error);
        }

        /**
         * The proceed-or-cancel decision is handed to CertifiUtils along with the current page
         * URL; super is not called, so this handler alone decides.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            CertifiUtils.OnCertificateOfVerification(handler, view.getUrl());
        }
    }

    /**
     * 获取H5、APP交互数据请求
     */
    private void getH5RequestData(String key) {
        evaluateYuliaoJS("getH5Message", key, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                LyH5Data lyH5Data = LyH5Data.objectFromData(value);
                if (lyH5Data == null || lyH5Data.getUrl() == null)
                    return;
                if (YTWebViewActivity.isNeedLogin(lyH5Data)) {
                    AccountActivity.lauch(mContext);
                    return;
                }
                // A pending progressHide is removed and networkLoading is set, so a page finish
                // during the request will not hide the progress bar early.
                myHandler.removeCallbacks(progressHide);
                networkLoading = true;
                NetWorkFactory_2.sendH5Request(mContext,lyH5Data, new RequestService.ObjectCallBack<JsonElement>() {
                    @Override
                    public void onWin(BaseBean<JsonElement> beanData) {
                        networkLoading = false;
                        // The reply goes back under the request's own key so the page can match it
                        // to its call.
                        returnH5Result(lyH5Data.getKey(), beanData.toJson(JsonElement.class));
                        myHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (progressBar != null)
                                    progressBar.hide();
                            }
                        }, 500);
                    }

                    @Override
                    public void onFailed(Throwable throwable, boolean isOnCallback) {
                        LogUtils.e(TAG, "sendH5Request onFailed=" + throwable.getMessage());
                        networkLoading = false;
                        // A failure carrying exactly this message is wrapped in a BaseBean with
                        // code 500 and the same message before serializing; any other failure
                        // returns the raw message string.
                        if (throwable != null && "\u6ca1\u6709\u7f51\u7edc".equals(throwable.getMessage())) {
                            BaseBean<JsonElement> baseBean = new BaseBean<>();
                            baseBean.setCode(500);
                            baseBean.setMsg("\u6ca1\u6709\u7f51\u7edc");
                            returnH5Result(lyH5Data.getKey(), baseBean.toJson(JsonElement.class));
                        } else
                            returnH5Result(lyH5Data.getKey(), throwable.getMessage());
                        myHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (progressBar != null)
                                    progressBar.hide();
                            }
                        }, 500);
                    }

                    @Override
                    public void onCancel(Callback.CancelledException e) {
                    }

                    @Override
                    public boolean onObjectCache(BaseBean<JsonElement> baseBean) {
                        return false;
                    }

                    @Override
                    public void onDone() {

                    }
                });
            }
        });
    }

    /**
     * 返回H5请求数据
     */
    private void returnH5Result(String key, String s) {
        evaluateYuliaoJS("returnH5Results", new LyH5Result(key, s), null);
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setH5Info();
            }
        }, 500);
    }

    /**
     * Builds a call to yuliao.<funcName>. A null or empty-string param produces a call with no
     * arguments, another String is single-quoted, and any other object becomes a Gson JSON
     * literal. Example: H5MatchInfo with MatchID "1" and SportType 2 gives
     * yuliao.setMatchInfo({"MatchID":"1","SportType":2}). The optional callback receives the
     * script's result string.
     */
    protected void evaluateYuliaoJS(final String funcName, Object param, ValueCallback<String> callback) {
        if (param == null) {
            param = "";
        }
        String js;
        if (param instanceof String) {
            if ("".equals(param))
                js = funcName + "()";
            else
                // 转义后再放入单引号字符串，防止脚本注入
                js = funcName + "('" + ((String) param).replace("\\", "\\\\").replace("'", "\\'") + "')";
            LogUtils.e(TAG, "evaluateJavascript fuc=" + funcName + " ;param=" + param);
        } else {
            // Gson takes the JSON keys from the object's field names.
            js = funcName + "(" + new Gson().toJson(param) + ")";
            LogUtils.e(TAG, "evaluateJavascript fuc=" + funcName + " ;param=" + new Gson().toJson(param));
        }
        webView.evaluateJavascript("javascript:yuliao." + js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                LogUtils.e(TAG, "evaluateJavascript fuc=" + funcName + " ;onReceiveValue=" + s);
                if (callback != null)
                    callback.onReceiveValue(s);
            }
        });
    }

    /**
     * 获取H5给的分享信息
     */
    private void setH5Info() {
        evaluateYuliaoJS("hideH5Navbar", null, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (!TextUtils.isEmpty(value))
                    lyH5Share = LyH5Share.objectFromData(value);
            }
        });
    }

    /**
     * webView通用日期对象
     */
    class H5Date {
        public long date;
    }

    /**
     * 发送时间
     */
    public void setTime(Date time) {
        currentDate = time;
        H5Date date = new H5Date();
        date.date = currentDate.getTime();
        evaluateYuliaoJS("searchH5Data", date, null);

    }

    public Date getCurrentDate() {
        return currentDate;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * 发送比赛信息
     */
    private void setMatchInfo() {
        if (matchBean != null) {
            H5MatchInfo matchInfo = new H5MatchInfo();
            matchInfo.MatchID = matchBean.getMatchId();
            matchInfo.SportType = matchBean.getSportType();
            evaluateYuliaoJS("setMatchInfo", matchInfo, null);
        }
    }

    /**
     * 发送用户信息
     */
    public void setH5UserInfo() {
        UserBean userData = UserDataManager.getInstance().getUserData();
        H5UserInfo h5UserInfo = new H5UserInfo();
        if (UserDataManager.isLogin() && userData != null) {
            h5UserInfo.userId = userData.getUserId();
            String regTime = userData.getRegTime();
            // A 10-digit registration time is treated as seconds and turned into milliseconds:
            // "1551667937" becomes "1551667937000". Other lengths pass through unchanged.
            if (regTime != null && regTime.length() == 10)
                regTime += "000";
            h5UserInfo.registerDate = regTime;
        } else h5UserInfo.userId = "";
        evaluateYuliaoJS("setH5UserInfo", h5UserInfo, null);
    }


    /**
     * 进度条消失
     */
    protected Runnable progressHide = new Runnable() {
        @Override
        public void run() {
            if (progressBar != null)
                progressBar.hide();
        }
    };


    @Override
    public void onDestroy() {
        clearWebView(webView);
        super.onDestroy();
    }

    /**
     * 销毁webView,防止泄露
     */
    private void clearWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        webView.stopLoading();
        if (webView.getHandler() != null) {
            webView.getHandler().removeCallbacksAndMessages(null);
        }
        webView.removeAllViews();
        if (webViewContainer != null) {
            webViewContainer.removeAllViews();
        }
        ViewParent parent = webView.getParent();
        // 移除WebView
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
        }

        // With the clients cleared, no further page callbacks can reach this view once destroy
        // runs.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.setTag(null);
        webView.clearHistory();
        webView.destroy();
    }

    public void setLiveMaskCallback(LiveMaskCallback liveMaskCallback){
        this.liveMaskCallback = liveMaskCallback;
    }

    /**
     * Receives the isShow flag from /app/setMatchDetailMask requests.
     */
    public interface LiveMaskCallback{
        void onMask(boolean isShowMask);
    }

    /**
     * 通知h5刷新数据
     */
    private void h5BackRefresh() {
        evaluateYuliaoJS("BackRefresh",null, null);
    }

    @Override
    public void onResume() {
        if(needRefresh) {
            h5BackRefresh();
            needRefresh = false;
        }
    }
}
