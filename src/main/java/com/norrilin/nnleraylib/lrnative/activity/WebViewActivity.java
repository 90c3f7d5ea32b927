/*
 * Hosts one in-app browser screen: the static launch helpers pack a page address, a title, share
 * fields, a display type and flags into an Intent, and onCreate reads them back into fields,
 * builds ShareSDK share parameters from them and calls initView, which builds the WebView and then
 * calls load. load uses the from field to choose how the address is opened: through the proxy
 * prefix, as a form POST, directly, or by handing a non-http address to another app.
 * MyWebViewClient filters navigation and drives the loading overlay. xWebChromeClient handles
 * fullscreen video, the progress bar, page titles and file-chooser requests, and onActivityResult
 * later completes the pending file-chooser callbacks. The lifecycle methods pause, resume and
 * finally tear down the WebView.
 */
package com.norrilin.nnleraylib.lrnative.activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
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
import com.norrilin.nnleraylib.lrnative.view.CustomPopupWindow;
import com.norrilin.nnleraylib.lrnative.view.MyWebview;
import com.norrilin.nnleraylib.utlis.AndroidBug5497Workaround;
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
public class WebViewActivity extends BaseActivity implements View.OnClickListener, DownloadListener {
    /**
     * ZhengChang and Web are the values of the "type" extra. initView shows the rlTitle header for
     * ZhengChang and the webTitle header for Web, and onProgressChanged draws the progress bar
     * only for Web.
     */
    public static final int ZhengChang = 1;
    public static final int Web = 2;
    private EditText webTvTitle;
    private RelativeLayout topView = null;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FrameLayout webViewContainer;
    private MyWebview webView;
    private LinearLayout llLoading;
    private RelativeLayout rlNotInternet;
    private LRTextView tvReload;
    private RelativeLayout rlNullData;
    private RelativeLayout webIvShare;
    private LRTextView webProbar;
    /**
     * Starts as the "url" extra and is overwritten with the share-params address in load's default
     * branch. It is never updated on in-page navigation, so the popup actions and onPageFinished
     * always use this launch address, not the current page.
     */
    private String url;
    private String titleUrl;
    private String imageUrl;
    private String text;
    private String title;
    private String siteUrl;
    private String nickname;
    private String avatar;
    private String openid;
    /**
     * Holds the "type" extra, which defaults to ZhengChang when absent. It is read by initView's
     * header switch and by onProgressChanged.
     */
    private int showType;
    private ImageView ivShare;
    private ImageView ivBack;
    private RelativeLayout rlTitle;
    private LRTextView tvTitle;
    private Platform.ShareParams shareParams;

    /******************************************** web组件相关 ********************************************/
    private static final int FROM_NOPROXY = 1;
    private static final int FROM_WEB = 2;
    private static final int FROM_TUCAO = 3;
    private int from = 0;
    /**
     * load puts this prefix in front of the target address after the target is form-encoded as
     * UTF-8, so the whole target travels as the value of the url query parameter.
     */
    private String preHost = "https://proxy.sample.example?url=";
    /**
     * Pending file-chooser callbacks: uploadMessage comes from the single-Uri openFileChooser path
     * and uploadMessageAboveL from onShowFileChooser. getImageWebView answers at most one of them
     * per call, checking the array callback first, and then clears it.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Screen width in pixels, read once in onCreate. onProgressChanged scales the progress bar
     * from it.
     */
    private int SystemWidth;
    /**
     * When true, both ivBack and the system back key step back through WebView history before
     * finishing the activity.
     */
    private boolean needUrlBack;


    /******************************************** 视频播放相关 ********************************************/
    private View xCustomView;
    private View noneVideoView = null;//非全屏播放时的视频播放的view
    private xWebChromeClient xwebchromeclient = null;
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    /**
     * Tracks the last orientation reported to onConfigurationChanged. true means portrait, and the
     * initial value assumes portrait.
     */
    private Boolean islandport = true;
    private FrameLayout videoview;
    /**
     * When true, onReceivedTitle copies each page title into tvTitle.
     */
    private boolean receiveTitle;  //接收h5传来的标题

    /**
     * Opens a ZhengChang page loaded directly with no proxy. The title is also used as titleUrl,
     * and text, siteUrl and imageUrl are empty.
     */
    public static void lauch(Context context, String url, String title, boolean urlBack) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("titleUrl", title);
        intent.putExtra("text", "");
        intent.putExtra("siteUrl", "");
        intent.putExtra("imageUrl", "");
        intent.putExtra("type", ZhengChang);
        intent.putExtra("from", FROM_NOPROXY);
        intent.putExtra("urlBack", urlBack);
        context.startActivity(intent);
    }

    /**
     * Same as lauch, but the title starts empty and receiveTitle is set, so the header text comes
     * from the page's own title.
     */
    public static void lauchReceiveTitle(Context context, String url, boolean urlBack) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", url);
        intent.putExtra("titleUrl", "");
        intent.putExtra("text", "");
        intent.putExtra("siteUrl", "");
        intent.putExtra("imageUrl", "");
        intent.putExtra("type", ZhengChang);
        intent.putExtra("from", FROM_NOPROXY);
        intent.putExtra("receiveTitle", true);
        intent.putExtra("urlBack", urlBack);
        context.startActivity(intent);
    }

    /**
     * Adds fixInput to lauchReceiveTitle, so that onCreate applies AndroidBug5497Workaround to
     * this activity.
     */
    public static void lauchReceiveTitleFixInput(Context context, String url, boolean urlBack) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", url);
        intent.putExtra("titleUrl", "");
        intent.putExtra("text", "");
        intent.putExtra("siteUrl", "");
        intent.putExtra("imageUrl", "");
        intent.putExtra("type", ZhengChang);
        intent.putExtra("from", FROM_NOPROXY);
        intent.putExtra("receiveTitle", true);
        intent.putExtra("fixInput", true);
        intent.putExtra("urlBack", urlBack);
        context.startActivity(intent);
    }

    public static void lauch(Context context, String title, String url, String titleUrl, String text, String siteUrl, String imageUrl, int type) {
        if ((title.equals("用户协议") || title.equals("隐私条款") || title.equals("服务条款")) && url != null) {
            if (LRTextView.currentTxtType == 2) {
                if (url.contains("?")) {
                    url = url + "&baseLanguage=" + LRTextView.currentTxtType;
                } else {
                    url = url + "?baseLanguage=" + LRTextView.currentTxtType;
                }
            }
        }

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("titleUrl", titleUrl);
        intent.putExtra("text", text);
        intent.putExtra("siteUrl", siteUrl);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Also sets no "from" extra, so load's default branch with the proxy applies to http
     * addresses, and the given type chooses the header.
     */
    public static void lauch(Context context, String url, String title, int type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("titleUrl", title);
        intent.putExtra("text", "");
        intent.putExtra("siteUrl", "");
        intent.putExtra("imageUrl", "");
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Every share field is set to the address itself, and FROM_WEB makes load always wrap the
     * address in the proxy prefix.
     */
    public static void lauch4Ad(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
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
     * Reads the Window styleable array from com.android.internal by reflection, obtains those
     * attributes from the current theme, and calls ActivityInfo.isTranslucentOrFloating
     * reflectively. Any exception is printed and the method returns false.
     */
    private boolean isTranslucentOrFloating(){
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window")
                    .get(null);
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
     * On API 26 only, an orientation request is dropped when the theme is translucent or floating,
     * because that platform release throws when such an activity asks for a fixed orientation. All
     * other requests, including the ones from xWebChromeClient, pass through.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 26 the manifest orientation is reset to unspecified through reflection before the
        // layout is set, which pairs with the guard in setRequestedOrientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            fixOrientation();
        }

        // On KitKat the status bar is made translucent. On Lollipop and later that flag is cleared
        // again and replaced by a transparent bar drawn by the window with a fullscreen layout, so
        // on both paths content extends under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Translucent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        setContentView(R.layout.activity_web_view);

        SystemWidth = this.getResources().getDisplayMetrics().widthPixels;

        noneVideoView = findViewById(R.id.nonVideoLayout);
        videoview = (FrameLayout) findViewById(R.id.videoLayout);

        // Missing string extras become null, a missing from becomes 0, and type falls back to
        // ZhengChang. needUrlBack, receiveTitle and fixInput fall back to false.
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
        needUrlBack = getIntent().getBooleanExtra("urlBack", false);

        receiveTitle = getIntent().getBooleanExtra("receiveTitle", false);

        fixInput = getIntent().getBooleanExtra("fixInput", false);
        if (fixInput) {
            AndroidBug5497Workaround.assistActivity(this);
        }

        // initView reads the title and address back from shareParams, so the parameters must be
        // built before initView runs.
        shareParams = getShareParams(title, url, titleUrl, text, siteUrl, imageUrl);
        if (shareParams != null) {
            initView();
        }
        MethodBean.keepScreenLongLight(this, true);
    }

    public static Platform.ShareParams getShareParams(String title, String url, String titleUrl, String text, String siteUrl, String imageUrl) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(title);
        shareParams.setUrl(url);
        shareParams.setTitleUrl(titleUrl);
        shareParams.setText(text);
        shareParams.setSiteUrl(siteUrl);
        shareParams.setImageUrl(imageUrl);
        return shareParams;
    }

    private boolean fixInput;

    /**
     * Binds the views, chooses the header from showType, creates the WebView and adds it to
     * webViewContainer, configures settings and clients, shows the loading overlay and finally
     * calls load. The click listeners installed here depend on webView already being assigned by
     * the time they fire.
     */
    private void initView() {

        llLoading = (LinearLayout) this.findViewById(R.id.llLoading);
        rlNotInternet = (RelativeLayout) this.findViewById(R.id.rlNoInternet);
        tvReload = (LRTextView) this.findViewById(R.id.tvReload);
        tvReload.setOnClickListener(this);
        rlNullData = (RelativeLayout) this.findViewById(R.id.rlNull);
        webTvTitle = (EditText) this.findViewById(R.id.webTvTitle);
        topView = (RelativeLayout)this.findViewById(R.id.nonVideoAction);
        // The top bar is padded down by style_2.statusBarHeight, because onCreate lets content
        // draw under the status bar.
        topView.setPadding(0, style_2.statusBarHeight, 0, 0);
        swipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swWebRefresh);
        rlTitle = (RelativeLayout) this.findViewById(R.id.rlTitle);
        ivShare = (ImageView) this.findViewById(R.id.ivShare);
        tvTitle = (LRTextView) this.findViewById(R.id.tvTitle);
        tvTitle.setMaxWidth(style_2.DP_250);
        webIvShare = (RelativeLayout) this.findViewById(R.id.webIvShare);
        webIvShare.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        RelativeLayout webTitle = (RelativeLayout) this.findViewById(R.id.webTitle);
        webProbar = (LRTextView) this.findViewById(R.id.webProbar);
        // A showType other than the two constants leaves both headers untouched and gives ivBack
        // no listener.
        switch (showType) {
            case ZhengChang:
                rlTitle.setVisibility(View.VISIBLE);
                ivBack = (ImageView) this.findViewById(R.id.ivBack);
                ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same rule as onBackPressed: history is only used when the launcher asked
                        // for urlBack.
                        if (needUrlBack && webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            finish();
                        }
                    }
                });
                topView.setBackgroundResource(R.drawable.jianbian_index_bg_white);
                tvTitle.setText(title);
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_222222));
                ivBack.setImageResource(R.drawable.get_back_black);
                break;
            case Web:
                topView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                webTitle.setVisibility(View.VISIBLE);
                findViewById(R.id.webBack).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                break;
        }

        // shareParams.getTitle() is the launch title, so this darkens nothing for ordinary pages.
        // Only the listed title changes the status bar color here.
        if ("意见反馈".equals(shareParams.getTitle())) {
            setStatusBarColor(mContext, 0, false);
        }

        webViewContainer = (FrameLayout) this.findViewById(R.id.webViewContainer);
        // The WebView is created with the application context and added in code instead of the
        // layout. clearWebView later detaches it from webViewContainer and destroys it.
        webView = new MyWebview(getApplicationContext());
        webView.setVerticalScrollBarEnabled(false); //设置WebView滚动条不可见
        webView.setHorizontalScrollBarEnabled(false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        webViewContainer.addView(webView, layoutParams);
        // The WebView's own scroll-up check is replaced by its scroll offset, so the
        // pull-to-refresh gesture starts only when the page is scrolled to the very top.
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

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSaveFormData(true);
        // File access is off, while DOM storage, geolocation and, from Lollipop on, mixed
        // http/https content are on. Text zoom is fixed at 100 percent, so system font scaling
        // does not resize pages.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setGeolocationDatabasePath("/data/data/valmenex.com.leray/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        xwebchromeclient = new xWebChromeClient();
        // File choosing is wired up only for the listed title. Both callbacks store the pending
        // callback and open the picker, whose result onActivityResult expects under request code
        // 3. For any other title, onShowFileChooser falls back to the default behavior and
        // openFileChooser does nothing.
        if ("意见反馈".equals(title)) {
            xwebchromeclient.setOpenFileChooserCallBack(new OpenFileChooserCallBack() {
                @Override
                public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
                    uploadMessage = uploadMsg;
                    OperationManagementTools.chooseFeedback(mContext, 3, 1, 3);
                }

                @Override
                public void showFileChooserCallBack(ValueCallback<Uri[]> uploadMsg) {
                    uploadMessageAboveL = uploadMsg;
                    OperationManagementTools.chooseFeedback(mContext, 3, 1, 3);
                }
            });
        }
        webView.setWebChromeClient(xwebchromeclient);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setDownloadListener(this);
        llLoading.setVisibility(View.VISIBLE);
        webTvTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                webTvTitle.setCursorVisible(hasFocus);
            }
        });
        // The spinner is hidden at once, and load re-runs the same from-based choice. The loading
        // overlay is not shown on this path, unlike tvReload.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
                load();
            }
        });
        load();
    }

    /**
     * pauseTimers pauses JavaScript timers for every WebView in the process, not just this one.
     * That is why onResume resumes them, and why onDestroy resumes them before the view is
     * destroyed.
     */
    @Override
    protected void onPause() {
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();  //小心这个！！！暂停整个 WebView 所有布局、解析、JS。
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Resets a fully transparent status bar on every resume.
        setStatusBarColor(mContext, Color.parseColor("#00000000"), false);
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
        super.onResume();
    }

    /**
     * FROM_WEB always uses the proxy. FROM_TUCAO loads the address with GET, or POSTs nickname,
     * avatar and openid as a form body when a nickname was passed. Any other from checks the share
     * address case-insensitively for an "http" prefix (so "https" and "HTTP" also count). A
     * non-empty address without that prefix is handed to another app, and the activity finishes
     * whether or not an app resolved it. An empty address loads nothing.
     */
    private void load() {
        webView.requestFocus();
        if (FROM_WEB == from) {
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(preHost + UrlEncoded.encodeString(url, "utf-8"));
            }
        } else if (FROM_TUCAO == from) {
            if (!TextUtils.isEmpty(url)) {
                if (TextUtils.isEmpty(nickname)) {
                    webView.loadUrl(url);
                } else {
                    String postData = "nickname=" + nickname + "&avatar=" + avatar + "&openid=" + openid;
                    webView.postUrl(url, postData.getBytes());
                }
            }
        } else {
            // shareParams.getUrl() and url hold the same value on the first call, so the prefix
            // test and the parse below see the same string.
            if (!TextUtils.isEmpty(shareParams.getUrl()) && !shareParams.getUrl().toLowerCase().startsWith("http")) {
                if (!TextUtils.isEmpty(url)) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (isInstall(intent)) {
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(this, "无法识别的第三方协议", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    } catch (Exception e) {
                        Toast.makeText(this, "无法识别的第三方协议", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
            } else {
                // Copies the share address back into url, so later reloads and the popup actions
                // use it.
                url = shareParams.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    if (FROM_NOPROXY == from) {
                        webView.loadUrl(url);
                    } else {
                        webView.loadUrl(preHost + UrlEncoded.encodeString(url, "utf-8"));
                    }
                }
            }
        }
    }

    /**
     * Only landscape and portrait change anything: landscape hides the top bar and portrait shows
     * it again. islandport records the orientation for onShowCustomView.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            islandport = false;
            topView.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            islandport = true;
            topView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * tvReload and ivShare both show the overlay and reload the page. webIvShare opens a bottom
     * popup with two actions.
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

        if (R.id.webIvShare == v.getId()) {
            final CustomPopupWindow customPopupWindow = new CustomPopupWindow(this, R.layout.web_popup);
            //设置PopupWindow的背景
            customPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.color_ff505050));
            //设置PopupWindow显示在底部
            customPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            customPopupWindow.getView(R.id.ll_open_browser).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customPopupWindow.dismiss();
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    String realUrl = url;
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        realUrl = "http://" + url;
                    }
                    try {
                        Uri uri = Uri.parse(realUrl);
                        //指定它的action为ACTION_VIEW
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                    }

                }
            });
            // Copies the launch address in url, not the currently displayed page.
            customPopupWindow.getView(R.id.ll_copy_to_clip).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    ClipData mclipData = ClipData.newPlainText("Label", url);
                    cm.setPrimaryClip(mclipData);
                    Toast.makeText(WebViewActivity.this, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                    customPopupWindow.dismiss();
                }
            });
        }
    }

    /**
     * True when at least one activity matches the intent with MATCH_DEFAULT_ONLY. Both load and
     * MyWebViewClient use it before calling startActivity.
     */
    private boolean isInstall(Intent intent) {
        return getApplication().getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Every download the page starts goes to startDownload. Only the address is used, and the user
     * agent, disposition, MIME type and length are ignored.
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        startDownload(url);
    }

    /**
     * Enqueues a DownloadManager request whose MIME type is set to the Android package-archive
     * type. The file is saved in this app's external Downloads directory under the fixed name
     * "fileName", and a notification stays visible after completion.
     */
    private void startDownload(String versionUpdateUrl) {
        DownloadManager dManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(versionUpdateUrl));
        request.setMimeType("application/vnd.android.package-archive");
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "fileName");

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        dManager.enqueue(request);
    }

    /**
     * Sets screenOrientation on the Activity's private mActivityInfo to unspecified through
     * reflection. It returns true on success and false, after printing the exception, on failure.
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

    /**
     * Timers are resumed first because pauseTimers in onPause is process-wide. mContext is cleared
     * after clearWebView, so nothing that runs later may use it.
     */
    @Override
    protected void onDestroy() {

        if (webView != null) {
            webView.resumeTimers();
            webView.setOnScrollListener(null);
        }
        clearWebView(webView);
        mContext = null;
        super.onDestroy();
    }

    /**
     * Returns without doing anything when called off the main thread. Loading is stopped and
     * pending handler messages are dropped before the view is detached from its container and
     * parent. The clients are nulled and the history cleared, and destroy comes last, once the
     * view is no longer attached.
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
        if (this.webViewContainer != null) {
            this.webViewContainer.removeAllViews();
        }
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.setTag(null);
        webView.clearHistory();
        webView.destroy();
    }

    /**
     * Only request code 3 is handled. On OK, each selected path is passed to getImageWebView; the
     * first one answers and clears the pending callback, so later paths in the same result find
     * none. On cancel, a null answer releases the waiting chooser.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    if (localMedias != null) {
                        for (int i = 0; i < localMedias.size(); i++) {
                            LocalMedia localMedia = localMedias.get(i);
                            String path = localMedia.getPath();
                            getImageWebView(path);
                        }
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                getImageWebView(null);
            }
        }
    }

    /**
     * A non-empty path is converted to a media content Uri and delivered. An empty or null path
     * delivers null. Either way, the callback that was answered is set to null so it cannot be
     * answered twice.
     */
    private void getImageWebView(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            Uri uri = getImageContentUri(mContext, file);
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
                uploadMessageAboveL = null;
                return;
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
            }
        } else {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
                return;
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
        }
    }

    public Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Decides which navigations stay in the WebView and keeps the loading overlay in step with
     * page loads and errors.
     */
    final class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The platform's default implementation of this overload forwards the request's
            // address to the String overload below, so both entry points apply the same rules.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https addresses whose host is a key in WxApplication.blacklistMap are
            // swallowed. An address that fails to parse skips that check and is still loaded.
            // Allowed addresses show the overlay and are loaded explicitly in this same view.
            if (url.startsWith("http")) {
                try {
                    URI uri = new URI(url);
                    //是否是被拦截的主机名
                    if (WxApplication.blacklistMap.get(uri.getHost()) != null) {
                        //不可访问
                        return true;
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                llLoading.setVisibility(View.VISIBLE);
                view.loadUrl(url);
                return false;
            } else if (url.startsWith("pptv")) {
                Uri uri = Uri.parse(url);
                //指定它的action为ACTION_VIEW
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (isInstall(intent)) {
                    startActivity(intent);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            } else if (url.startsWith("weixin://") || url.startsWith("taobao://") || url.startsWith("alipays://")) {
                try {
                    Uri uri = Uri.parse(url);
                    //指定它的action为ACTION_VIEW
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (isInstall(intent)) {
                        startActivity(intent);
                    }
                } catch (Exception e) {

                }
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Hides the overlay, reveals the share button and writes the launch address, not the
         * finished page's address, into webTvTitle.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            llLoading.setVisibility(View.GONE);
            webIvShare.setVisibility(View.VISIBLE);
            webTvTitle.setText(WebViewActivity.this.url);
            super.onPageFinished(view, url);
        }

        /**
         * Only hides the overlay. rlNotInternet is not shown from this path.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            llLoading.setVisibility(View.GONE);
            super.onReceivedError(view, request, error);
        }

        /**
         * super is not called, so whether to proceed or cancel the SSL error is left entirely to
         * CertifiUtils, which receives the handler and the view's current address.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            CertifiUtils.OnCertificateOfVerification(handler, view.getUrl());
        }
    }

    /**
     * 视频播放器
     */
    public class xWebChromeClient extends WebChromeClient {
        /**
         * Hides the top bar, requests landscape and hides the WebView. If a custom view is already
         * attached, the new one is refused at once through its own callback, with the WebView left
         * hidden. Otherwise the view is added to videoview and remembered, along with its
         * callback, for onHideCustomView.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            topView.setVisibility(View.GONE);
            if (islandport) {
                //竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                //横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            // if a view already exists then immediately terminate the new one
            webView.setVisibility(View.INVISIBLE);
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            videoview.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            videoview.setVisibility(View.VISIBLE);
        }

        /**
         * Set only through setOpenFileChooserCallBack, which initView calls for the listed title.
         * When it is null, all chooser requests fall back or do nothing.
         */
        private OpenFileChooserCallBack mOpenFileChooserCallBack;

        /**
         * Consumes the request and returns true only when a callback is installed; otherwise the
         * default handling decides.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (mOpenFileChooserCallBack != null) {
                mOpenFileChooserCallBack.showFileChooserCallBack(filePathCallback);
                return true;
            }
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

        /**
         * The three openFileChooser overloads all reach this two-argument form, which ignores the
         * request when no callback is installed.
         */
        public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType) {
            if (mOpenFileChooserCallBack != null) {
                mOpenFileChooserCallBack.openFileChooserCallBack(filePathCallback, acceptType);
            }
        }

        public void openFileChooser(ValueCallback<Uri> filePathCallback) {
            this.openFileChooser(filePathCallback, "");
        }

        public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
            this.openFileChooser(filePathCallback, acceptType);
        }

        /**
         * Runs only for the Web type. Below 25 percent the bar is fixed at 10 px; from 25 on it is
         * SystemWidth scaled by progress. At 100 the overlay is hidden and the bar collapses to 0.
         * For example, with a width of 1080 at 50 percent the bar is 540 px, and at 20 percent it
         * is 10 px.
         */
        @Override
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            if (showType != Web) return;
            int provessWidth = 10;
            if(progress >= 25) {
                provessWidth = (int) (SystemWidth * (progress / 100.0));
            }
            if (progress == 100) {
                llLoading.setVisibility(View.GONE);
                provessWidth = 0;
            }

            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) webProbar.getLayoutParams();
            linearParams.width = provessWidth;
            webProbar.setLayoutParams(linearParams);
        }

        /**
         * Always shows the top bar again, even when no custom view is attached. Otherwise it
         * requests portrait, swaps the WebView back in, detaches and forgets the custom view, then
         * notifies the stored callback.
         */
        @Override
        public void onHideCustomView() {
            topView.setVisibility(View.VISIBLE);
            if (xCustomView == null) {
                return;
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            xCustomView.setVisibility(View.INVISIBLE);
            webView.setVisibility(View.VISIBLE);
            videoview.removeView(xCustomView);
            xCustomView = null;
            videoview.setVisibility(View.INVISIBLE);
            xCustomViewCallback.onCustomViewHidden();
        }

        /**
         * The page title is shown only for launches that set receiveTitle; other launches keep the
         * launch title.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (receiveTitle) {
                tvTitle.setText(title);
            }
        }

        public void setOpenFileChooserCallBack(OpenFileChooserCallBack callBack) {
            mOpenFileChooserCallBack = callBack;
        }
    }

    /**
     * Bridges the chrome client's chooser requests to the activity, which stores the pending
     * callback and opens the picker. There is one method for the single-Uri path and one for the
     * Uri-array path.
     */
    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void showFileChooserCallBack(ValueCallback<Uri[]> uploadMsg);
    }

    /**
     * Steps back through WebView history only when the launcher set urlBack and history exists;
     * otherwise it performs the normal back behavior.
     */
    @Override
    public void onBackPressed() {
        if (needUrlBack && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
