/*
 * Shows a web page in a WebView that is built at runtime, with the header style picked by the
 * "type" extra and the way the page is loaded picked by the "from" extra. The static launchers put
 * the title, the URL, the share fields and optional user fields into the Intent. onCreate copies
 * them into fields, builds the share parameters and calls initView, which sets up the WebView and
 * its two clients and then calls load. Link routing, the loading overlay, the progress bar and
 * full-screen video are handled in the inner clients. For one title, file uploads go out to a
 * picker and come back through onActivityResult to the pending callbacks.
 */
package com.norrilin.nnleraylib.lrnative.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.view.MyWebview;
import com.norrilin.nnleraylib.utlis.CertifiUtils;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.view.LRTextView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.eclipse.jetty.util.UrlEncoded;

@ParallaxBack
public class WebView4TucaoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Values of the "type" extra held in showType: ZhengChang shows the rlTitle header with a back
     * arrow and title text, and Web shows the webTitle bar and the width-based progress bar.
     */
    public static final int ZhengChang = 1;
    public static final int Web = 2;

    private int SystemWidth;

    /**
     * Values of the "from" extra. load() checks them first, and the default of 0 from getIntExtra
     * falls through to the scheme-based branches.
     */
    private static final int FROM_WEB = 2;
    private static final int FROM_TUCAO = 3;

    /**
     * The full-screen video view handed over by onShowCustomView, or null when no video is full
     * screen. It is non-null exactly while a view is attached to videoview.
     */
    private View xCustomView;
    private View noneVideoView= null;
    private FrameLayout videoview;
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    /**
     * Tracks the last orientation seen in onConfigurationChanged: true for portrait, false for
     * landscape.
     */
    private Boolean islandport=true;
    private xWebChromeClient xwebchromeclient=null;
    private RelativeLayout topView=null;


    private MyWebview webView;
    private EditText webTvTitle;
    private String title;
    private String url;
    private String titleUrl;
    private String text;
    private String siteUrl;
    private String imageUrl;
    private Platform.ShareParams shareParams;
    private LinearLayout llLoading;
    private int showType;
    private RelativeLayout rlNotInternet;
    private LRTextView tvReload;
    private RelativeLayout rlNullData;
    private LRTextView tvTitle;
    private FrameLayout webViewContainer;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Pending upload callbacks from the file chooser: the single-Uri form comes from the
     * openFileChooser overloads and the array form from onShowFileChooser. getImageWebView answers
     * one of them and nulls it.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private LRTextView webProbar;
    private RelativeLayout webIvShare;
    /**
     * Selects the load path in load(). It is read from the "from" extra, and only lauch4ToCao sets
     * it.
     */
    private int from = 0;
    private String nickname;
    private String avatar;
    private String openid;

    /**
     * Prefix for proxied loads: the target URL is UTF-8 form-encoded and appended after it.
     */
    private String preHost = "https://proxy.example?url=";

    //带用户信息时使用post请求
    public static void lauch4ToCao(Context mContext , String title,String mUrl, String nickname,
                                   String avatar, String openid) {
        Intent intent = new Intent(mContext, WebView4TucaoActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url", mUrl);
        intent.putExtra("titleUrl", mUrl);
        intent.putExtra("text", mUrl);
        intent.putExtra("siteUrl",mUrl);
        intent.putExtra("imageUrl",mUrl);
        intent.putExtra("from", FROM_TUCAO);
        intent.putExtra("nickname", nickname);
        intent.putExtra("avatar", avatar);
        intent.putExtra("openid", openid);
        intent.putExtra("type", ZhengChang);
        mContext.startActivity(intent);
    }


    /**
     * General launcher. "from" is left unset, so load() decides by scheme: a non-http URL is
     * opened in another app, and anything else goes through preHost.
     */
    public static void lauch(Context mContext , String title,String mUrl,String mTitleUrl,String text,String siteUrl,String imageUrl ,int showType) {
        Intent intent = new Intent(mContext, WebView4TucaoActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url", mUrl);
        intent.putExtra("titleUrl", mTitleUrl);
        intent.putExtra("text", text);
        intent.putExtra("siteUrl",siteUrl);
        intent.putExtra("imageUrl",imageUrl);
        intent.putExtra("type", showType);
        mContext.startActivity(intent);
    }

    /**
     * Note that the URL comes before the title here, unlike the other overload. The title is
     * reused as titleUrl, and the other share fields are empty strings.
     */
    public static void lauch(Context mContext , String mUrl ,String title ,int showType) {
        Intent intent = new Intent(mContext, WebView4TucaoActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url", mUrl);
        intent.putExtra("titleUrl", title);
        intent.putExtra("text", "");
        intent.putExtra("siteUrl","");
        intent.putExtra("imageUrl","");
        intent.putExtra("type", showType);
        mContext.startActivity(intent);
    }


    /**
     * Reads the hidden Window styleable array and calls the hidden
     * ActivityInfo.isTranslucentOrFloating through reflection. Any failure, such as a missing
     * class or method, is caught and reported as false.
     */
    private boolean isTranslucentOrFloating(){
        boolean isTranslucentOrFloating = false;
        try {
            int [] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean)m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isTranslucentOrFloating;
    }
    /**
     * On API 26 exactly, Android throws when a translucent or floating activity asks for a fixed
     * orientation, so such requests are dropped there. The fullscreen-video handlers call this
     * with landscape and portrait, so on that version they may leave the orientation unchanged.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if(android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O){
            if (isTranslucentOrFloating()){
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }
    @Override
    //创建
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 26, the orientation stored in the activity info is cleared through fixOrientation
        // before anything else can request one.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            fixOrientation();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // On Lollipop and later, the translucent flag set just above is removed again in favour of
        // a transparent status bar with a fullscreen-stable layout. Content is therefore drawn
        // under the status bar, and initView offsets the header by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
        }
        setContentView(R.layout.activity_web_view);

        SystemWidth = getResources().getDisplayMetrics().widthPixels;

        noneVideoView = findViewById(R.id.nonVideoLayout);
        videoview = (FrameLayout)findViewById(R.id.videoLayout);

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
        showType = getIntent().getIntExtra("type", ZhengChang);
        // getShareParams always returns a new object, so the null check below always passes and
        // initView runs on every create.
        shareParams = getShareParams(title, url, titleUrl, text, siteUrl, imageUrl);
        if (shareParams!=null) {
            initView();
        }

        MethodBean.keepScreenLongLight(this,true);

    }

    /**
     * Copies the six strings into a fresh share-parameter object as given, nulls included. The
     * share title is what initView shows in tvTitle and compares against the feedback title.
     */
    public static Platform.ShareParams getShareParams(String title, String url, String titleUrl, String text, String siteUrl, String imageUrl) {
        Platform.ShareParams mShareParams = new Platform.ShareParams();
        mShareParams.setTitle(title);
        mShareParams.setUrl(url);
        mShareParams.setTitleUrl(titleUrl);
        mShareParams.setText(text);
        mShareParams.setSiteUrl(siteUrl);
        mShareParams.setImageUrl(imageUrl);
        return mShareParams;
    }

    private void initView(){
        llLoading = (LinearLayout) findViewById(R.id.llLoading);
        rlNotInternet = (RelativeLayout) findViewById(R.id.rlNoInternet);
        tvReload = (LRTextView) findViewById(R.id.tvReload);
        tvReload.setOnClickListener(this);
        rlNullData = (RelativeLayout) findViewById(R.id.rlNull);
        webTvTitle = (EditText) findViewById(R.id.webTvTitle);
        topView = (RelativeLayout)findViewById(R.id.nonVideoAction);
        // Top padding equal to the status bar height keeps the header below the transparent status
        // bar that onCreate set up.
        topView.setPadding(0,style_2.statusBarHeight, 0, 0);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swWebRefresh);
        RelativeLayout title = (RelativeLayout) findViewById(R.id.rlTitle);
        ImageView iv_share = (ImageView) findViewById(R.id.ivShare);
        tvTitle = (LRTextView) findViewById(R.id.tvTitle);
        webIvShare = (RelativeLayout)findViewById(R.id.webIvShare);
        webIvShare.setOnClickListener(this);

        iv_share.setOnClickListener(this);
        RelativeLayout webTitle = (RelativeLayout) findViewById(R.id.webTitle);
    webProbar = (LRTextView) findViewById(R.id.webProbar);

        // A showType other than ZhengChang or Web shows neither header bar and leaves both back
        // buttons without listeners.
        switch (showType) {
            case ZhengChang:
                title.setVisibility(View.VISIBLE);
                ImageView iv_back = (ImageView) findViewById(R.id.ivBack);
                iv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                topView.setBackgroundResource(R.drawable.jianbian_index_bg_white);
                tvTitle.setText(shareParams.getTitle());
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_222222));
                iv_back.setImageResource(R.drawable.get_back_black);
                break;
            case Web:
                topView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                webTitle.setVisibility(View.VISIBLE);
                View webBack = findViewById(R.id.webBack);
                webBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                break;
        }

        //如果是意见反馈,单独设置状态栏
        if("意见反馈".equals(shareParams.getTitle())){
            setStatusBarColor(mContext,0,false);
        }

        webViewContainer = (FrameLayout) findViewById(R.id.webViewContainer);
        // The WebView is created with the application context and added to the container in code.
        // That is why clearWebView can detach and destroy it on its own.
        webView = new MyWebview(getApplicationContext());
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webViewContainer.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        webView.setOnScrollListener(new MyWebview.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
            }
        });
        // Pull-to-refresh may start only when the page is scrolled to the top. Any positive
        // scrollY lets the WebView take the gesture instead.
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                return webView.getScrollY() > 0;
            }
        });

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // The value 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so https pages may load http
            // sub-resources.
            webView.getSettings().setMixedContentMode(0);
        }
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setAllowFileAccess(false);//禁用文件访问
        webView.getSettings().setGeolocationEnabled(true); //启用地理定位
        webView.getSettings().setGeolocationDatabasePath("/data/data/valmenex.com.leray/databases/");
        webView.getSettings().setDomStorageEnabled(true);// 是否允许DOM存储
        xwebchromeclient = new xWebChromeClient();
        // The upload hooks are installed only for the feedback title. With any other title,
        // mOpenFileChooserCallBack stays null, onShowFileChooser falls back to the default, and
        // the older openFileChooser calls do nothing.
        if("意见反馈".equals(this.title)){
            xwebchromeclient.setOpenFileChooserCallBack(new OpenFileChooserCallBack() {
                @Override
                public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
                    // The callback is kept so that onActivityResult can answer it once the picker
                    // returns. Both hooks open the same picker.
                    uploadMessage=uploadMsg;
                    OperationManagementTools.chooseFeedback(mContext, 3, 1, FROM_TUCAO);
                }

                @Override
                public void showFileChooserCallBack(ValueCallback<Uri[]> uploadMessage) {
                    uploadMessageAboveL=uploadMessage;
                    OperationManagementTools.chooseFeedback(mContext, 3, 1, FROM_TUCAO);
                }
            });
        }
        webView.setWebChromeClient(xwebchromeclient);
        webView.setWebViewClient(new MyWebViewClient());
        llLoading.setVisibility(View.VISIBLE);
        webTvTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                webTvTitle.setCursorVisible(hasFocus);
            }
        });

        // The spinner is stopped at once, and progress during the reload is shown by llLoading
        // through onPageStarted instead.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
                load();
            }
        });

        load();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        // Makes the status bar transparent again on every return to the screen, before
        // super.onResume runs.
        setStatusBarColor(mContext,Color.parseColor("#00000000"),false);
        super.onResume();
    }

    /**
     * 加载网页
     */
    private void load(){

        // Gives the WebView focus so the page can take key and text input once it loads.
        webView.requestFocus();
        if(FROM_WEB == from){
            webView.loadUrl(preHost + UrlEncoded.encodeString(url, "utf-8"));
        }//带用户信息时使用post请求
        else if (FROM_TUCAO == from) {
            if(TextUtils.isEmpty(nickname)) {
                webView.loadUrl(url);
            }else {
                String postData = "nickname=" + nickname +
                        "&avatar=" + avatar +
                        "&openid=" + openid;
                webView.postUrl(url, postData.getBytes());
            }
        }
        else if (!TextUtils.isEmpty(shareParams.getUrl()) && !shareParams.getUrl().toLowerCase().startsWith("http")) {
            try {
                Uri uri = Uri.parse(url);
                Intent uriIntent = new Intent(Intent.ACTION_VIEW, uri);
                if (isInstall(uriIntent)) {
                    startActivity(uriIntent);
                    finish();
                } else {
                    Toast.makeText(this, "无法识别的第三方协议", Toast.LENGTH_LONG).show();
                    finish();
                }
            } catch (Exception e) {
                Toast.makeText(this, "无法识别的第三方协议", Toast.LENGTH_LONG).show();
                finish();
            }
        } else {
            // Re-reads the URL from the share parameters, which hold the same launch value, so the
            // url field matches what onPageFinished shows in webTvTitle.
            url = shareParams.getUrl();
            webView.loadUrl(preHost + UrlEncoded.encodeString(url, "utf-8"));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape the header is hidden to give the page the full screen, and it is shown
        // again in portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //设置全屏
            islandport = false;
            topView.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //设置窗口模式
            islandport = true;
            topView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both the reload text and the share icon reload the page, and each shows the loading overlay
     * first.
     */
    @Override
    public void onClick(View v) {
        if (R.id.tvReload == v.getId()) {
            llLoading.setVisibility(View.VISIBLE);
            load();
        } else if (R.id.ivShare == v.getId()) {
            llLoading.setVisibility(View.VISIBLE);
            load();
        }
    }

    /**
     * Asks the package manager for activities that can handle the intent with MATCH_DEFAULT_ONLY.
     * One or more matches counts as installed.
     */
    private boolean isInstall(Intent intent) {
        List<ResolveInfo> appList = getApplication().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (appList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Routes link clicks, drives the loading overlay, and passes certificate errors on.
     */
    final class MyWebViewClient extends WebViewClient {

        /**
         * The framework's default for this overload forwards the request URL to the String
         * overload below, so all link routing lives there.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }


        /**
         * 点击webview页面中的链接就会走这里
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Covers both http and https. A host present in WxApplication.blacklistMap stops the
            // navigation by returning true. If the URI cannot be parsed, the stack trace is
            // printed and the load goes ahead.
            if (url.startsWith("http")) {
                try {
                    URI uri = new URI(url);
                    if (WxApplication.blacklistMap.get(uri.getHost()) != null) { //包含在黑名单列表
                        return true;
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                llLoading.setVisibility(View.VISIBLE);
                // Records the clicked link as the current URL so that onPageFinished shows it and
                // a reload re-requests it. In-page links load directly, not through preHost.
                WebView4TucaoActivity.this.url = url;
                view.loadUrl(url);
                return false;//false 不拦截，true拦截
            }
            //判断链接
            else if (url.startsWith("pptv")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (isInstall(intent)) {
                    startActivity(intent);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            } else if (url.startsWith("weixin")) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (isInstall(intent)) {
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
                return true;
            }
            else return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            llLoading.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the overlay, reveals the share button, and shows the activity's url field in
            // the address box rather than the loaded URL. For a proxied load, the box shows the
            // original target and not the preHost address.
            llLoading.setVisibility(View.GONE);
            webIvShare.setVisibility(View.VISIBLE);
            webTvTitle.setText(WebView4TucaoActivity.this.url);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only the overlay is hidden on a load error; the no-internet layout is not shown from
            // here.
            llLoading.setVisibility(View.GONE);
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // super is not called, so whether the load proceeds or is cancelled is left entirely
            // to CertifiUtils, which gets the handler and the page's current URL.
            CertifiUtils.OnCertificateOfVerification(handler,view.getUrl());
        }
    }

    /**
     * Handles full-screen video, the Web-mode progress bar and file-chooser requests, which it
     * forwards to an optional OpenFileChooserCallBack.
     */
    public class xWebChromeClient extends WebChromeClient {
        private OpenFileChooserCallBack mOpenFileChooserCallBack;

        @Override
        public void onShowCustomView(View view , WebChromeClient.CustomViewCallback callback)
        {
            // Hides the header and the page and forces landscape before the check below, so a
            // second show request still leaves the page hidden.
            topView.setVisibility(View.GONE);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            // if a view already exists then immediately terminate the new one

            webView.setVisibility(View.INVISIBLE);
            // Only one custom view is kept: a new request while one is showing is told at once
            // that it was hidden and is not attached.
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            videoview.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            videoview.setVisibility(View.VISIBLE);

        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            // The width-based bar is used only in Web mode, and other modes ignore progress.
            if (showType != Web) {
                return;
            }
            int newProgress = progress;
            RelativeLayout.LayoutParams mParams1 = (RelativeLayout.LayoutParams) webProbar.getLayoutParams();

            // Width in pixels: 10 below 25%, then progress/100 × screen width, then 0 at 100%,
            // which also hides the overlay. On a 1080-pixel screen, 20 gives 10, 50 gives 540, and
            // 100 gives 0.
            int withVaule = 10; //最小的进度条长度
            if(newProgress >= 25) {
                withVaule = (int)((newProgress/100d) * SystemWidth);
            }
            if(newProgress == 100) {
                withVaule = 0;
                llLoading.setVisibility(View.GONE);
            }
            mParams1.width = withVaule;
            webProbar.setLayoutParams(mParams1);

        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
        }

        @Override
        public void onHideCustomView() {
            // The header comes back even when no custom view is showing. The rest runs only if a
            // view was attached.
            topView.setVisibility(View.VISIBLE);

            if (xCustomView == null)
                return;

            // Reverses onShowCustomView: back to portrait, page visible, custom view detached and
            // field cleared. The stored callback is told last, after the view has left the layout.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            xCustomView.setVisibility(View.INVISIBLE);
            webView.setVisibility(View.VISIBLE);
            videoview.removeView(xCustomView);
            xCustomView = null;
            videoview.setVisibility(View.INVISIBLE);
            xCustomViewCallback.onCustomViewHidden();

        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returns true only when a callback is installed, which takes on the duty to answer
            // filePathCallback. Otherwise the default implementation decides.
            if (null != mOpenFileChooserCallBack) {
                mOpenFileChooserCallBack.showFileChooserCallBack(filePathCallback);
                return true;
            }
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

        /**
         * Not an override: these openFileChooser overloads are the older, hidden WebView entry
         * points for single-file uploads. Without an installed callback they do nothing.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            if (null != mOpenFileChooserCallBack) {
                mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
            }
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, acceptType);
        }

        public void setOpenFileChooserCallBack(OpenFileChooserCallBack mOpenFileChooserCallBack) {
            this.mOpenFileChooserCallBack = mOpenFileChooserCallBack;
        }

    }

    /**
     * Sets the screenOrientation of the activity's private mActivityInfo to UNSPECIFIED through
     * reflection. It returns true on success and false after printing any failure.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo)field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // The scroll listener is detached before the WebView is destroyed. mContext is nulled
        // before super.onDestroy runs.
        if (webView!=null) {
            webView.setOnScrollListener(null);
        }
        clearWebView(webView);
        mContext = null;
        super.onDestroy();

    }
    /**
     * Tears down the runtime WebView in order: stop loading, drop queued handler messages, detach
     * from the container and parent, unset clients and tag, clear history, and destroy last, since
     * the WebView cannot be used after destroy.
     */
    private void clearWebView(WebView w) {
        if (w == null)
            return;

        // only clean up on the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }

        w.stopLoading();
        if (w.getHandler() != null) {
            w.getHandler().removeCallbacksAndMessages(null);
        }
        w.removeAllViews();
        if (webViewContainer != null) {
            webViewContainer.removeAllViews();
        }
        ViewGroup parent = (ViewGroup) w.getParent();
        if (parent != null) {
            parent.removeView(w);
        }
        w.setWebChromeClient(null);
        w.setWebViewClient(null);
        w.setTag(null);
        w.clearHistory();
        w.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results with request code 3 go to the pending upload callback. For RESULT_OK with a null
        // intent or a null list, nothing is answered and the callback stays set.
        if(requestCode == 3){
            if(resultCode == RESULT_OK) {
                if (intent!=null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                    if (selectList != null) {
                        // Each selected path is passed on, but the first one answers and clears
                        // the callback. With two images, the second finds both callbacks null and
                        // is dropped.
                        for(int i = 0;i< selectList.size();i++) {
                            String path = selectList.get(i).getPath();
                            getImageWebView(path);
                        }
                    }
                }
            }
            else if(resultCode == RESULT_CANCELED) {
                getImageWebView(null);
            }

        }
    }

    /**
     * Prefers the array callback and falls back to the single-Uri one. A null or empty path
     * answers with null, which the WebView treats as a cancelled chooser. The callback is nulled
     * afterwards so it is answered only once.
     */
    private void getImageWebView(String path){
        if(! TextUtils.isEmpty(path)) {
            Uri data= getImageContentUri(mContext,new File(path));
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{data});
                uploadMessageAboveL=null;
            } else if (uploadMessage!=null) {
                uploadMessage.onReceiveValue(data);
                uploadMessage=null;
            }
        }else {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL=null;
            } else if (uploadMessage!=null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage=null;
            }
        }
    }

    public Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                , new String[] {MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? "
                , new String[] {filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, ""+id);
        } else {
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }
    /**
     * Hooks that initView installs to take over the two file-chooser entry points: the older
     * single-Uri form and the array form from onShowFileChooser.
     */
    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback);
    }

}
