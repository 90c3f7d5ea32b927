/*
 * Hosts web pages in a WebView activity and bridges them to native code. The static launchers pack
 * a URL, share fields, a header style and an optional source flag into Intent extras. onCreate
 * reads them, builds share parameters and calls initView, which sets up the header and WebView and
 * then calls load to pick a GET, a form POST or a system handler. MyWebViewClient intercepts
 * navigations: xiaoqiumi-scheme URLs become native actions such as finishing, previewing images,
 * proxying network requests or opening a new page. Every call into the page goes through
 * evaluateXiaoQiuMiJS, whose results arrive later through callbacks.
 */
package com.norrilin.nnleraylib.lrnative.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.luck.picture.lib.H5ImageActivity;
import com.luck.picture.lib.immersive.LightStatusBarUtils;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.beanxqm.H5ImageBean;
import com.norrilin.nnleraylib.beanxqm.TokenBean;
import com.norrilin.nnleraylib.beanxqm.UserBeanXQM;
import com.norrilin.nnleraylib.beanxqm.XQMH5Data;
import com.norrilin.nnleraylib.beanxqm.XQMH5Result;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.net.NetWorkFactoryXQM;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.CertifiUtils;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.LRTextView;

import org.xutils.common.Callback;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Subclasses can override onOverrideUrlLoading to take over navigations before the built-in
 * routing, and pageFinished to react after each page load.
 */
public class BaseXQMWebView extends AppCompatActivity implements View.OnClickListener {
    /**
     * Hosts of xiaoqiumi-scheme URLs, matched after the host is lowercased; both goback spellings
     * finish the activity.
     */
    public static final String ACTION_GOBACK = "goback";
    public static final String ACTION_GOBACK_1 = "goback;";
    public static final String ACTION_LOGIN = "login";
    public static final String ACTION_CLICK_LIVE_ITEM = "clickliveitem";
    public static final String ACTION_OPEN = "open";
    /**
     * 小球迷使用的协议
     */
    public static final String XQM_PROTOCOL = "xiaoqiumi";
    /**
     * 小球迷H5页面地址
     */
    public static final String XQM_H5_PAGES = "http://h5.example:811/h5/#/pages/";
    public static final String TAG = "BaseXQMWebView";

    public WebView webView;
    private View noneVideoView = null;
    /**
     * Set by onConfigurationChanged: true after a switch to portrait, false after a switch to
     * landscape.
     */
    private Boolean islandport = true;
    private FrameLayout videoview;
    /**
     * While a page's fullscreen view is shown, this holds that view and the next field holds its
     * callback; both are null otherwise.
     */
    private View xCustomView;
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    private EditText webEtShow;
    private LRTextView webProbar;
    private xWebChromeClient xwebchromeclient = null;
    /**
     * Screen width in pixels, used to size the progress bar as a share of the screen.
     */
    private int SystemWidth;
    private View ivBack;
    private RelativeLayout topView = null;

    /**
     * One of ZhengChang, Web or H5, read from the "type" extra; it picks which header initView
     * shows and whether the progress bar is drawn.
     */
    private int showType;

    /**
     * 正常头部的
     */
    public final static int ZhengChang = 1;
    /**
     * 网址头部的
     */
    public final static int Web = 2;
    public final static int H5 = 3;
    private RelativeLayout rlNullData;
    private RelativeLayout rlNotInternet;
    private LRTextView tvReload;
    public LinearLayout llLoading;
    /**
     * 0 by default; FROM_WEB and FROM_TUCAO select the first two branches in load, and any other
     * value takes the general path.
     */
    private int from = 0;
    private final static int FROM_WEB = 2;
    private final static int FROM_TUCAO = 3;

    /**
     * url starts as the launch extra but is overwritten by every navigation that reaches
     * shouldOverrideUrlLoading, so later readers see the latest intercepted address.
     */
    private String url, title, nickname, avatar, openid;
    private String titleUrl;
    private String text;
    private String siteUrl;
    private String imageUrl;
    private LRTextView tvTitle;
    /**
     * When true, the WebView gets a top margin equal to the status bar height and the page is
     * asked for its navbar color after each load.
     */
    private boolean hasPadding = true;
    private View layoutWebview;

    /**
     * Copies url into every share field and marks the launch as FROM_TUCAO, so load posts
     * nickname, avatar and openid as a form body when nickname is non-empty.
     */
    public static void lauch4ToCao(Context context, String title, String url, String nickname,
                                   String avatar, String openid) {
        if (TextUtils.isEmpty(url))
            return;
        Intent intent = new Intent(context, BaseXQMWebView.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("titleUrl", url);
        intent.putExtra("text", url);
        intent.putExtra("siteUrl", url);
        intent.putExtra("imageUrl", url);
        intent.putExtra("from", FROM_TUCAO);
        intent.putExtra("nickname", nickname);
        intent.putExtra("avatar", avatar);
        intent.putExtra("openid", openid);
        intent.putExtra("type", ZhengChang);
        context.startActivity(intent);
    }

    /**
     * Lets the caller set each share field separately, with the header style given by showType.
     */
    public static void lauch(Context context, String title, String url, String titleUrl, String text, String siteUrl, String imageUrl, int showType) {
        if (TextUtils.isEmpty(url))
            return;
        Intent intent = new Intent(context, BaseXQMWebView.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("titleUrl", titleUrl);
        intent.putExtra("text", text);
        intent.putExtra("siteUrl", siteUrl);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("type", showType);
        context.startActivity(intent);
    }

    /**
     * Takes url before title, and reuses title as the title link while leaving text, site and
     * image empty.
     */
    public static void lauch(Context context, String url, String title, int showType) {
        if (TextUtils.isEmpty(url))
            return;
        Intent intent = new Intent(context, BaseXQMWebView.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("titleUrl", title);
        intent.putExtra("text", "");
        intent.putExtra("siteUrl", "");
        intent.putExtra("imageUrl", "");
        intent.putExtra("type", showType);
        context.startActivity(intent);
    }

    /**
     * Opens the given subclass in H5 mode, with no header bar and empty share fields.
     */
    public static void lauch(Context context, String imUrl, Class<? extends BaseXQMWebView> cls) {
        if (TextUtils.isEmpty(imUrl))
            return;
        Intent intent = new Intent(context, cls);
        intent.putExtra("title", "");
        intent.putExtra("url", imUrl);
        intent.putExtra("titleUrl", "");
        intent.putExtra("text", "");
        intent.putExtra("siteUrl", "");
        intent.putExtra("imageUrl", "");
        intent.putExtra("type", H5);
        context.startActivity(intent);
    }

    /**
     * Same extras as the three-argument class variant plus hasPadding set to true.
     */
    public static void lauch(Context context, String imUrl, boolean transparentUrl, Class<? extends BaseXQMWebView> cls) {
        if (TextUtils.isEmpty(imUrl))
            return;
        Intent intent = new Intent(context, cls);
        intent.putExtra("title", "");
        intent.putExtra("url", imUrl);
        intent.putExtra("titleUrl", "");
        intent.putExtra("text", "");
        intent.putExtra("siteUrl", "");
        intent.putExtra("imageUrl", "");
        intent.putExtra("hasPadding", true);
        intent.putExtra("type", H5);
        context.startActivity(intent);
    }

    /**
     * Uses startActivityForResult so the calling activity receives a result tagged with
     * requestCode when this page closes.
     */
    public static void lauch(Activity activity, String address, int requestCode, Class<? extends BaseXQMWebView> cls) {
        if (TextUtils.isEmpty(address))
            return;
        Intent intent = new Intent(activity, cls);
        intent.putExtra("title", "");
        intent.putExtra("url", address);
        intent.putExtra("titleUrl", "");
        intent.putExtra("text", "");
        intent.putExtra("siteUrl", "");
        intent.putExtra("imageUrl", "");
        intent.putExtra("type", H5);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Always opens this base class in H5 mode.
     */
    public static void lauch(Context context, String address) {
        if (TextUtils.isEmpty(address))
            return;
        Intent intent = new Intent(context, BaseXQMWebView.class);
        intent.putExtra("title", "");
        intent.putExtra("url", address);
        intent.putExtra("titleUrl", "");
        intent.putExtra("text", "");
        intent.putExtra("siteUrl", "");
        intent.putExtra("imageUrl", "");
        intent.putExtra("type", H5);
        context.startActivity(intent);
    }


    /**
     * Marks the launch as FROM_WEB, so load shows the loading overlay and loads the URL exactly as
     * given, without the userAgent query suffix.
     */
    public static void lauch4Ad(Context context, String url) {
        if (TextUtils.isEmpty(url))
            return;
        Intent intent = new Intent(context, BaseXQMWebView.class);
        intent.putExtra("title", url);
        intent.putExtra("url", url);
        intent.putExtra("titleUrl", url);
        intent.putExtra("text", url);
        intent.putExtra("siteUrl", url);
        intent.putExtra("imageUrl", url);
        intent.putExtra("from", FROM_WEB);
        intent.putExtra("type", ZhengChang);
        context.startActivity(intent);
    }

    /**
     * 判断activity背景是否透明或者有浮动属性 属性的id为android.R.attr.windowIsTranslucent或android.R.attr.windowIsFloating
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the hidden Window styleable through reflection and asks ActivityInfo whether
            // the theme is translucent or floating; any failure in this chain leaves the result
            // false, so orientation requests then go through normally.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     *
     *为了兼容沉浸式 使用translucent主题可能会出现的问题
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Only on API 26 exactly, and only for a translucent or floating theme, the request is
        // dropped; this also covers the landscape request made when a page enters fullscreen
        // video.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && isTranslucentOrFloating()) {
            // Android 8.0 上透明或浮动的activity不设置方向
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // android 8.0 Orientation相关问题修改
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Runs before setContentView so the stored orientation is already reset when the
            // window is set up.
            fixOrientation();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4以上 透明状态栏
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            window.setAttributes(winParams);
        }
        // On 5.0 and later the translucent flag set above is cleared again in favour of a
        // transparent status bar with fullscreen layout, so content draws under the status bar;
        // the hasPadding margin makes room for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0以上沉浸式，字体变白
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setContentView(R.layout.activity_xqm_web_view);
        SystemWidth = getResources().getDisplayMetrics().widthPixels;//获得的是像素
        noneVideoView = findViewById(R.id.nonVideoLayout);
        videoview = (FrameLayout) findViewById(R.id.videoLayout);

        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        titleUrl = getIntent().getStringExtra("titleUrl");
        text = getIntent().getStringExtra("text");
        siteUrl = getIntent().getStringExtra("siteUrl");
        imageUrl = getIntent().getStringExtra("imageUrl");
        from = getIntent().getIntExtra("from", 0);
        nickname = getIntent().getStringExtra("nickname");
        avatar = getIntent().getStringExtra("avatar");
        openid = getIntent().getStringExtra("openid");
        // Falls back to the normal titled header when the extra is missing.
        showType = getIntent().getIntExtra("type", ZhengChang);//1为正常，2为网址样式，3为H5
        hasPadding = getIntent().getBooleanExtra("hasPadding", true);

        // getShareParams always returns a new object, so this check always passes and initView
        // always runs.
        shareParams = getShareParams(title, url, titleUrl, text, siteUrl, imageUrl);
        if (shareParams != null) {
            initView();
        }
        //屏幕常亮
        MethodBean.keepScreenLongLight(this, true);
    }

    /**
     * Static so other classes can build the same share parameters without starting this activity.
     */
    public static Platform.ShareParams getShareParams(String title, String url, String titleUrl, String text, String siteUrl, String imageUrl) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(title);
        shareParams.setUrl(url);// 链接地址
        shareParams.setTitleUrl(titleUrl); // 标题的超链接
        shareParams.setText(text);
        shareParams.setSiteUrl(siteUrl); // 分享网址
        shareParams.setImageUrl(imageUrl);
        return shareParams;
    }

    /**
     * Supplies statusBarHeight for the WebView top margin.
     */
    private StyleNumbers style = StyleNumbers.I();

    private void initView() {
        layoutWebview = findViewById(R.id.layout_webview);
        llLoading = (LinearLayout) findViewById(R.id.llLoading);
        rlNotInternet = (RelativeLayout) findViewById(R.id.rlNoInternet);
        tvReload = (LRTextView) findViewById(R.id.tvReload);
        tvReload.setOnClickListener(this);
        rlNullData = (RelativeLayout) findViewById(R.id.rlNull);

        topView = (RelativeLayout) findViewById(R.id.nonVideoAction);
        RelativeLayout rlTitle = (RelativeLayout) findViewById(R.id.rlTitle);
        ImageView ivShare = (ImageView) findViewById(R.id.ivShare);
        tvTitle = (LRTextView) findViewById(R.id.tvTitle);
        ivShare.setOnClickListener(this);
        RelativeLayout webTitle = (RelativeLayout) findViewById(R.id.webTitle);
        webEtShow = (EditText) findViewById(R.id.webEtShow);
        webProbar = (LRTextView) findViewById(R.id.webProbar);

        // Web shows the grey address bar with its own back button, H5 hides the whole top bar, and
        // ZhengChang shows the yellow titled bar; in H5 mode ivBack stays null, so no back
        // listener is attached.
        switch (showType) {
            case Web:
                //网址
                topView.setBackgroundColor(Color.parseColor("#f2f2f2"));//设置浏览器栏背景色
                webTitle.setVisibility(View.VISIBLE);
                ivBack = findViewById(R.id.webBack);
                break;
            case H5:
                topView.setVisibility(View.GONE);
                break;
            case ZhengChang:
                //正常
                rlTitle.setVisibility(View.VISIBLE);
                ivBack = findViewById(R.id.ivBack);
                topView.setBackgroundColor(Color.parseColor("#ffd100"));//设置浏览器栏背景色
                tvTitle.setText(title);
                break;
            default:
                break;
        }
        if (ivBack != null)
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

        if (!TextUtils.isEmpty(shareParams.getTitle())) {
            if (shareParams.getTitle().equals("意见反馈")) {
            }
        }
        webView = (WebView) findViewById(R.id.webView);
        if (hasPadding) {
            //顶部留出状态栏的高度
            MethodBean.setLayoutMargin(webView, 0, style.statusBarHeight, 0, 0);
        }
        // Draws the WebView on a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        // Fixes text zoom at 100 percent so the system font size setting does not rescale page
        // text.
        webView.getSettings().setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Together with overview mode, lays out pages at their viewport width and then fits them
        // to the screen.
        webView.getSettings().setUseWideViewPort(true);//是否支持viewport属性，默认值 false
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setSaveFormData(true);// 保存表单数据
        webView.getSettings().setAllowFileAccess(false);// 禁止访问文件

        webView.getSettings().setGeolocationEnabled(true);// 启用地理定位
        webView.getSettings().setGeolocationDatabasePath("/data/data/valmenex.com.leray/databases/");// 设置定位的数据库路径
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 允许JS自动打开窗口
        // 开启DOM storage API 功能
        webView.getSettings().setDomStorageEnabled(true);
        // Kept in a field because fullscreen video handling relies on the same client instance.
        xwebchromeclient = new xWebChromeClient();
        webView.setWebChromeClient(xwebchromeclient);
        webView.setWebViewClient(new MyWebViewClient());

        load();
    }

    /**
     * Chooses how to open the page from the from field and sets the loading overlay; both the
     * reload and share buttons call it again.
     */
    private void load() {
        Log.e(TAG, url);
        if (FROM_WEB == from) {
            llLoading.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        } else if (FROM_TUCAO == from) {
            llLoading.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(nickname)) {
                webView.loadUrl(url);
            } else {//全民吐槽
                // Builds an application/x-www-form-urlencoded style body from the three values and
                // sends it with postUrl instead of a GET.
                String postData = "nickname=" + nickname + "&avatar=" + avatar + "&openid=" + openid;
                webView.postUrl(url, postData.getBytes());
            }
        } else {
            llLoading.setVisibility(View.GONE);
            // Tags the URL so pages can tell the app apart: a URL without a query gets
            // "?userAgent=xiaoqiumi_app_android", while one ending in "?x=1" gets
            // "&userAgent=xiaoqiumi_app_android" appended.
            if (shareParams.getUrl().contains("?")) {
                shareParams.setUrl(shareParams.getUrl() + "&userAgent=xiaoqiumi_app_android");
            } else {
                shareParams.setUrl(shareParams.getUrl() + "?userAgent=xiaoqiumi_app_android");
            }
            if (TextUtils.isEmpty(shareParams.getUrl())
                    || shareParams.getUrl().toLowerCase().startsWith("http")) {
                webView.loadUrl(shareParams.getUrl());
            } else {
                // A non-http URL is offered to other apps through ACTION_VIEW; the activity
                // finishes whether an app resolves it or not, showing a toast when none does.
                Uri uri = Uri.parse(url);// 非http协议交给系统处理
                Intent intentspy = new Intent(Intent.ACTION_VIEW, uri);
                if (isInstall(intentspy)) {
                    startActivity(intentspy);
                    finish();
                } else {
                    Toast.makeText(BaseXQMWebView.this, "无法识别的第三方协议", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    }

    /**
     * In landscape the header is hidden so content fills the screen, and it returns in portrait;
     * topView is always set because initView runs from onCreate.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 切换了横竖屏
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {// 设置如果为横屏
            islandport = false;
            topView.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            islandport = true;
            topView.setVisibility(View.VISIBLE);
        }
    }

    private Platform.ShareParams shareParams;

    /**
     * Becomes true after the first page load finishes and is never reset; until then the back key
     * uses the default behaviour instead of asking the page.
     */
    private boolean isLoadFinish = false;

    final class MyWebViewClient extends WebViewClient {
        /**
         * Defers to the default implementation, which passes the request URL to the String
         * overload below, so both callback forms share one routing path.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        /**
         * 页面url重定向
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Log.e(TAG, "shouldOverrideUrlLoading url=" + url);
            // Decodes encoded slashes so paths carried in query values can be matched, e.g.
            // "uri=app%2FpreviewImg" becomes "uri=app/previewImg" and the contains check below
            // matches it.
            url = url.replaceAll("%2F", "/").replaceAll("%2f", "/");
            BaseXQMWebView.this.url = url;
            if (TextUtils.isEmpty(url)) {
                return true;
            }
            // The subclass hook runs first; returning true there skips all built-in routing.
            if (onOverrideUrlLoading(view, url))
                return true;
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            // Scheme URLs are always consumed, even when the host is empty or unknown, so the
            // WebView never tries to load them itself.
            if (url.startsWith(XQM_PROTOCOL)) {
                if (!TextUtils.isEmpty(host)) {
                    switch (host.toLowerCase()) {
                        case ACTION_GOBACK:
                        case ACTION_GOBACK_1:
                            finish();
                            break;
                        case ACTION_OPEN:
                            // For image preview the page is asked for the album's photo list as
                            // JSON, and the preview opens at the "index" parameter, or at 0 when
                            // it is missing.
                            String openUri = uri.getQueryParameter("uri");
                            if (openUri != null && openUri.contains("app/previewImg")) {
                                String index = uri.getQueryParameter("index");
                                String albumIndex = uri.getQueryParameter("albumIndex");
                                evaluateXiaoQiuMiJS("returnImgPreview", albumIndex, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String s) {
                                        Log.d("---------->>>", s);
                                        List<H5ImageBean> listPhoto = H5ImageBean.fromJson(s);
                                        H5ImageActivity.lauch(BaseXQMWebView.this
                                                , listPhoto.get(Integer.valueOf(TextUtils.isEmpty(index) ? "0" : index))
                                                , listPhoto);
                                    }
                                });
                            } else if (openUri != null && openUri.contains("app/postMessage")
                                    && !TextUtils.isEmpty(uri.getQueryParameter("key"))) {//网络请求
                                getH5RequestData(uri.getQueryParameter("key"));
                            } else {
                                // Otherwise the first name in the query set is treated as the
                                // target page, and the rest are re-appended as its query; a
                                // repeated name appears once, with its first value.
                                Set<String> parameterNames = uri.getQueryParameterNames();
                                List<String> paramList = new ArrayList<>();
                                for (String key : parameterNames) {
                                    paramList.add(key);
                                }
                                String url1 = uri.getQueryParameter(paramList.get(0));
                                if (TextUtils.isEmpty(url1)) {
                                    break;
                                }
                                // Full http or https addresses are used unchanged; "/match/detail"
                                // and "match/detail" both resolve to XQM_H5_PAGES followed by
                                // "match/detail".
                                if (!url1.startsWith("http:") && !url1.startsWith("https:")) {//全地址的字符串
                                    if (url1.startsWith("/")) {//相对路径
                                        url1 = XQM_H5_PAGES + url1.substring(1);
                                    } else {//文件名
                                        url1 = XQM_H5_PAGES + url1;
                                    }
                                }
                                // Example: "?page=match/detail&id=5&tab=2" becomes the pages base
                                // plus "match/detail?id=5&tab=2", which then opens in
                                // CustomWebViewXQMActivity.
                                StringBuilder addre = new StringBuilder();
                                addre.append(url1);
                                for (int index = 1; index < paramList.size(); index++) {
                                    if (index == 1) {
                                        addre.append("?");
                                    } else {
                                        addre.append("&");
                                    }
                                    addre.append(paramList.get(index) + "=" + uri.getQueryParameter(paramList.get(index)));
                                }
                                BaseXQMWebView.lauch(BaseXQMWebView.this, addre.toString(), CustomWebViewXQMActivity.class);
                            }
                            break;
                        default:
                            break;
                    }
                }
                return true;
            } else if (url.startsWith("http")) {

                // A host with a non-null entry in WxApplication.blacklistMap is swallowed; other
                // http URLs are loaded into this same view.
                if (WxApplication.blacklistMap.get(uri.getHost()) != null)
                    return true;
                view.loadUrl(url);
                return false;
            } else if (url.startsWith("pptv")) {

                // This prefix is handed to an installed app when one resolves it; without one the
                // default handling applies.
                Intent intentspy = new Intent(Intent.ACTION_VIEW, uri);
                if (isInstall(intentspy)) {
                    startActivity(intentspy);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Marks the page as loaded and hides the overlay before running the subclass hook.
            isLoadFinish = true;
            llLoading.setVisibility(View.GONE);
            super.onPageFinished(view, url);
            pageFinished(view, url);
            // Login tokens are pushed only when the finished page's host belongs to this app's H5
            // servers.
            if (isOwnPage(url))
                updataToken();
            UserBeanXQM xQMUserData = UserDataManager.getInstance().getXQMUserData();
            TokenBean tokenBean = new TokenBean();
            if (xQMUserData == null) {
                tokenBean.setRefreshtoken("");
                tokenBean.setUsertoken("");
            } else {
                tokenBean.setUsertoken(xQMUserData.getAccessToken());
                tokenBean.setRefreshtoken(xQMUserData.getRefreshToken());
            }
            // The page reports its navbar color as a JSON value, so a string arrives quoted, e.g.
            // "\"#1a1a1a\"" is trimmed to #1a1a1a, applied as the background, with light status
            // bar text; white, empty or "null" gives a white background and dark status bar text.
            if (hasPadding)
                evaluateXiaoQiuMiJS("changeNavbarColor", null, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        if (TextUtils.isEmpty(s) || s.equals("null")) {
                            layoutWebview.setBackgroundColor(Color.WHITE);
                            LightStatusBarUtils.setLightStatusBar(BaseXQMWebView.this, false, false, true, true);
                        } else {
                            if (s.startsWith("\""))
                                s = s.substring(1, s.length() - 1);
                            Log.d("--->>>onReceiveValue1=", s);
                            if (s.equalsIgnoreCase("#ffffff")) {
                                layoutWebview.setBackgroundColor(Color.WHITE);
                                //当页面主题是白色时，需要将状态栏字体设置为变黑色
                                LightStatusBarUtils.setLightStatusBar(BaseXQMWebView.this, false, false, true, true);
                            } else {
                                layoutWebview.setBackgroundColor(Color.parseColor(s));
                                //当页面主题不是白色时，需要将状态栏字体设置为变白色
                                LightStatusBarUtils.setLightStatusBar(BaseXQMWebView.this, false, false, true, false);
                            }
                        }
                    }
                });
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            // Hides the loading overlay on a failed request so it does not stay over the error
            // page.
            llLoading.setVisibility(View.GONE);
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The proceed or cancel decision for the SSL error is made by CertifiUtils from the
            // handler and the current page URL.
            CertifiUtils.OnCertificateOfVerification(handler, view.getUrl());
        }
    }

    /**
     * Default never consumes; a subclass returns true to take the URL and stop the built-in
     * routing.
     */
    protected boolean onOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    // 登录令牌仅下发给本站H5页面
    private static boolean isOwnPage(String pageUrl) {
        // Compares hosts without regard to case and ignores scheme and port; a URL with no host
        // yields false.
        String pageHost = Uri.parse(pageUrl).getHost();
        return pageHost != null && (pageHost.equalsIgnoreCase(Uri.parse(XQM_H5_PAGES).getHost())
                || pageHost.equalsIgnoreCase(Uri.parse(Apiconst.LY_H5_SERVER).getHost()));
    }

    /**
     * Empty hook called after every finished page, once the loading overlay is hidden.
     */
    protected void pageFinished(WebView view, String url) {
    }

    public class xWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            //用来设置标题的
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {

            // Entering fullscreen video hides the header, requests landscape and hides the WebView
            // behind the video container.
            topView.setVisibility(View.GONE);//全屏时 将自定义的顶部菜单隐藏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            webView.setVisibility(View.INVISIBLE);// 让该View不可见
            // If a fullscreen view is already shown, the new one is dismissed at once through its
            // own callback, so only one is ever attached.
            if (xCustomView != null) {// 不是第一次回调该全屏的方法，则执行它的隐藏方法，并返回
                callback.onCustomViewHidden();
            } else {
                videoview.addView(view);// 向该容器F添加自定义View
                xCustomView = view;
                xCustomViewCallback = callback;
                videoview.setVisibility(View.VISIBLE);// 让该容器可见
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Only the address bar style draws progress.
            if (showType != Web)
                return;
            // Below 25 percent the bar stays 10 pixels wide; from there it tracks the screen
            // share, e.g. 50 percent on a 1080-pixel screen gives 540; at 100 it collapses to 0
            // and the address field shows the latest url.
            int widthProgress = 10;
            if (newProgress >= 25) {
                widthProgress = (int) (SystemWidth * (newProgress / 100d));
            }
            if (newProgress == 100) {
                widthProgress = 0;
                webEtShow.setText(url);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webProbar.getLayoutParams();
            layoutParams.width = widthProgress;
            webProbar.setLayoutParams(layoutParams);
            if (newProgress == 100) {
                llLoading.setVisibility(View.GONE);
            }
        }

        @Override
        public void onHideCustomView() {
            topView.setVisibility(View.VISIBLE);//全屏取消时 将自定义的顶部菜单显示
            // The header is restored even when no fullscreen view was shown.
            if (xCustomView == null)// 不是全屏播放状态
                return;

            // Hide the custom view.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 设置竖屏

            xCustomView.setVisibility(View.INVISIBLE);// 让自定义的View不可见
            webView.setVisibility(View.VISIBLE);// 让原WebView显示

            videoview.removeView(xCustomView);// 把自定义的View从容器里面移除
            xCustomView = null;
            videoview.setVisibility(View.INVISIBLE);// 把容器不可见
            xCustomViewCallback.onCustomViewHidden();// 调用该方法
        }

    }

    /**
     * The reload and share buttons both show the overlay and rerun load.
     */
    @Override
    public void onClick(View v) {
        if (R.id.tvReload == v.getId()) {
            llLoading.setVisibility(View.VISIBLE);
            load();
        }

        if (R.id.ivShare == v.getId()) {
            llLoading.setVisibility(View.VISIBLE);
            load();
        }
    }

    /**
     * True when at least one activity can handle the intent with the default category.
     */
    private boolean isInstall(Intent intentspy) {
        PackageManager manager = getApplication().getPackageManager();
        // 查询所有符合 intent 跳转目标应用类型的应用
        List<ResolveInfo> resolves = manager.queryIntentActivities(intentspy,
                PackageManager.MATCH_DEFAULT_ONLY);
        return resolves.size() > 0;
    }

    /**
     * Proxies a page network request: getH5Message with the key returns the request as JSON,
     * XQMH5Data parses it, NetWorkFactoryXQM sends it, and the error message or response JSON goes
     * back to the page under the same key; an unparseable message stops the flow silently.
     */
    private void getH5RequestData(String message) {
        evaluateXiaoQiuMiJS("getH5Message", message, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                XQMH5Data xqmh5Data = XQMH5Data.objectFromData(s);
                if (xqmh5Data == null)
                    return;
                NetWorkFactoryXQM.sendH5Request(getApplicationContext(), xqmh5Data,
                        new RequestService.ObjectCallBack<JsonElement>() {
                            @Override
                            public void onDone() {

                            }

                            @Override
                            public void onFailed(Throwable ex, boolean isOnCallback) {
                                Log.e("sendH5Request", "onFailed=" + ex.getMessage());
                                returnH5Result(xqmh5Data.getKey(), ex.getMessage());
                            }

                            @Override
                            public boolean onObjectCache(BaseBean<JsonElement> vo) {
                                return false;
                            }

                            @Override
                            public void onCancel(Callback.CancelledException cex) {

                            }

                            @Override
                            public void onWin(BaseBean<JsonElement> bean) {

                                returnH5Result(xqmh5Data.getKey(), bean.toJson(JsonElement.class));
                            }

                        });
            }
        });
    }

    /**
     * Wraps the key and data so the page can match the answer to its pending request; the object
     * reaches the page as a Gson JSON literal.
     */
    private void returnH5Result(String key, String data) {
        XQMH5Result xqmh5Result = new XQMH5Result(key, data);
        Log.e("returnH5Results", "result=" + xqmh5Result.toJsonString());
        evaluateXiaoQiuMiJS("returnH5Results", xqmh5Result, null);
    }

    /**
     * Builds a call on the page's xiaoqiumi object: null or "" gives "fuc()", a String gives
     * "fuc('value')", and any other object is passed as Gson JSON, e.g. ("getH5Message", "k1")
     * runs "xiaoqiumi.getH5Message('k1')".
     */
    private void evaluateXiaoQiuMiJS(final String fuc, Object object, final ValueCallback<String> valueCallback) {

        String args = "";
        if (object == null)
            object = "";
        if (object instanceof String) {
            if (("").equals(object)) {
                args = fuc + "()";
            } else {
                args = fuc + "('" + (String) object + "')";
            }
        } else {
            Gson gson = new Gson();
            args = fuc + "(" + gson.toJson(object) + ")";
        }
        // evaluateJavascript must run on the UI thread; its result is the JSON-encoded return
        // value, or "null" when the function returns nothing.
        webView.evaluateJavascript("javascript:xiaoqiumi." + args, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                Log.e("evaluateJavascript", "fuc=" + fuc + " ;onReceiveValue=" + s);
                if (valueCallback != null)
                    valueCallback.onReceiveValue(s);
            }
        });
    }

    /**
     * After the first load the page decides: a result containing "true" or "null", or an empty
     * one, finishes the activity, and anything else leaves the page to handle back itself; before
     * that the default back behaviour applies.
     */
    @Override
    public void onBackPressed() {
        if (isLoadFinish) {
            evaluateXiaoQiuMiJS("listenBackEvent", null, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    if (s.contains("true") || TextUtils.isEmpty(s) || s.contains("null"))
                        finish();
                }
            });
        } else
            super.onBackPressed();
    }

    /**
     * Sends the access and refresh tokens to the page's LoginRefresh as a JSON object, or empty
     * strings when no user is stored.
     */
    public void updataToken() {
        UserBeanXQM xQMUserData = UserDataManager.getInstance().getXQMUserData();
        TokenBean tokenBean = new TokenBean();
        if (xQMUserData == null) {
            tokenBean.setRefreshtoken("");
            tokenBean.setUsertoken("");
        } else {
            tokenBean.setUsertoken(xQMUserData.getAccessToken());
            tokenBean.setRefreshtoken(xQMUserData.getRefreshToken());
        }
        evaluateXiaoQiuMiJS("LoginRefresh", tokenBean, null);
    }

    /**
     * 解决8.0上Only fullscreen opaque activities can request orientation
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    //回到页面时通知web页面刷新页面
    @Override
    protected void onRestart() {
        // Each return to this activity asks the page to refresh through BackRefresh; the guard
        // skips it when the WebView was never set up.
        super.onRestart();
        if (webView != null) {
            Log.d("--------------------we", webView.getUrl());
            evaluateXiaoQiuMiJS("BackRefresh", null, null);
        }
    }

}
