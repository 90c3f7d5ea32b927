/*
 * Runs a points-mall screen: a collapsing header with the user's avatar, nickname, points and a
 * scrolling notice row sits above a web view that loads a page URL fetched from the server.
 * onCreate builds the views, requests that URL, registers a receiver that redraws the header on
 * refresh broadcasts, and fetches the notices. Scrolling the AppBarLayout fades the title bar
 * through setTopBg, using a collapse distance measured once after layout. Inside the web view,
 * link handling moves later http navigations into a separate web activity and flags needUpdateInfo
 * so onResume can refresh user data. onDestroy unregisters the receiver and tears the web view
 * down.
 */
package com.norrilin.nnleraylib.lrnative.activity.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.BaseBean;
import com.norrilin.nnleraylib.bean.BaseListBean;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.find.YTWebViewActivity;
import com.norrilin.nnleraylib.lrnative.view.VerticalTextView;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.net.RequestService;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
import com.norrilin.nnleraylib.utlis.CertifiUtils;
import com.norrilin.nnleraylib.utlis.StringUtil;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import com.norrilin.nnleraylib.view.CustomTitleBar;
import com.norrilin.nnleraylib.view.IconTextView;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;
import com.norrilin.nnleraylib.view.NestedScrollWebView;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class JfShopActivity extends BaseActivity {

    private AppBarLayout appBarLayout;
    private CustomTitleBar titleBar;
    private LRImageView ivHead;
    private IconTextView tvUserIcon;
    private LRTextView tvName;
    private LRTextView tvJifen;
    /**
     * Collapse distance in pixels over which the title bar fades in; it stays 0 until the layout
     * listener measures it, and setTopBg does nothing while it is 0.
     */
    private int offsetH;


    private NestedScrollWebView webView;
    /**
     * Set after the first http navigation the page triggers, so that navigation loads in place and
     * every later one opens a separate activity.
     */
    private boolean hasFirstLoad;
    /**
     * Set when a link opens in another activity; onResume checks it to refresh user data (such as
     * points) on return.
     */
    private boolean needUpdateInfo;
    private View llNotice;
    private VerticalTextView tvNotice;
    private View llFuli;

    /**
     * Starts the screen from any Context; it takes no extras because the page URL is fetched from
     * the server after creation.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, JfShopActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jf_shop);

        initView();
        getUrl();
        IntentFilter intentFilter = new IntentFilter();
        BroadCastUtils.addRefreshHeaderAction(intentFilter);
        BroadCastUtils.regist(this, broadcastReceiver, intentFilter);
        getNotice();
    }

    @Override
    protected void onResume() {
        // The web view is resumed before super.onResume, undoing the pause and timer stop from
        // onPause.
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
        super.onResume();
        // The flag is cleared whether or not the user is logged in, so user data is requested at
        // most once per return from an opened link.
        if (needUpdateInfo) {
            if (UserDataManager.isLogin()) {
                NetWorkFactory_2.upUserDatas(mContext);
            }
            needUpdateInfo = false;
        }
    }

    @Override
    protected void onPause() {
        // pauseTimers affects JavaScript timers for the whole process, so onResume's resumeTimers
        // is needed to start them again.
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before the web view is destroyed, so a late refresh
        // broadcast cannot update a screen that is being torn down.
        BroadCastUtils.unRegist(this, broadcastReceiver);
        clearWebView(webView);
        super.onDestroy();
    }

    private void initView() {
        setStatusBarColor(mContext,0,true);
        llLoading = findViewById(R.id.llLoading);
        appBarLayout = findViewById(R.id.app_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                setTopBg(verticalOffset);
            }
        });
        // Keeps listening until the header is taller than DP_200 and the welfare row has a height,
        // then removes itself so offsetH is set once; for example, header 600, status bar 60,
        // title bar 90 and welfare row 50 give offsetH 400.
        appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (appBarLayout.getHeight() > style_2.DP_200&&llFuli.getHeight()>0){
                    appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    offsetH = appBarLayout.getHeight() - style_2.statusBarHeight - style_2.actionHeight_90 - llFuli.getHeight();
                }
            }
        });
        titleBar = findViewById(R.id.titlebar);
        // Title bar starts transparent with a white back icon and title; setTopBg swaps these as
        // the header collapses.
        titleBar.setBackground(Color.TRANSPARENT);
        titleBar.setBackImg(ContextCompat.getDrawable(mContext,R.drawable.get_back_white));
        titleBar.setTitle("积分商城");
        titleBar.setTitleColor(Color.WHITE);
        titleBar.autoSize();


        View v = findViewById(R.id.bg_top);
        MethodBean.setLayoutSize(v,0,style_2.DP_225);
        v = findViewById(R.id.banner);
        MethodBean.setLayoutMargin(v,style_2.DP_5,style_2.DP_24,style_2.DP_5,style_2.DP_8);
        MethodBean.setLayoutSize(v,0,style_2.DP_98);

        ivHead = findViewById(R.id.iv_head);
        tvUserIcon = findViewById(R.id.tv_usericon);
        tvName = findViewById(R.id.tv_name);
        tvJifen = findViewById(R.id.tv_jf);
        tvName.setMaxWidth(style_2.DP_200);
        MethodBean.setTextViewSize_34(tvName);
        MethodBean.setTextViewSize_32(tvJifen);

        v = findViewById(R.id.ll_user);
        // The top margin pushes the user row below the status bar and the title bar, plus DP_20 of
        // spacing.
        MethodBean.setLayoutMargin(v,0,style_2.DP_20 +style_2.statusBarHeight + style_2.actionHeight_90,0,0);

        v = findViewById(R.id.ll_head);
        MethodBean.setLayoutSize(v,style_2.DP_50,style_2.DP_50);
        MethodBean.setLayoutMargin(v,style_2.DP_13,0,style_2.DP_11,0);
        MethodBean.setLayoutMargin(ivHead,style_2.DP_2,style_2.DP_2,style_2.DP_2,style_2.DP_2);
        MethodBean.setLayoutMargin(tvUserIcon,style_2.DP_2,style_2.DP_2,style_2.DP_2,style_2.DP_2);
        MethodBean.setLayoutMargin(tvName,0,0,0,style_2.DP_3);
        v = findViewById(R.id.iv_jf);
        MethodBean.setLayoutSize(v,style_2.DP_15,style_2.DP_15);
        MethodBean.setLayoutMargin(tvJifen,style_2.DP_5,0,0,0);
        v = findViewById(R.id.tv_history);
        MethodBean.setLayoutSize(v,style_2.DP_96,style_2.DP_28);
        MethodBean.setTextViewSize_30((TextView) findViewById(R.id.tv_history));
        findViewById(R.id.tv_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YTWebViewActivity.lauchJFExHistory(mContext);
            }
        });

        llFuli = findViewById(R.id.ll_fuli);
        llFuli.setPadding(style_2.DP_13,0,0,style_2.DP_5);
        MethodBean.setLayoutSize(findViewById(R.id.iv_fuli),style_2.DP_17,style_2.DP_17);
        MethodBean.setTextViewSize_30((TextView) findViewById(R.id.tv_fuli));
        MethodBean.setLayoutMargin(findViewById(R.id.tv_fuli),style_2.DP_5,0,0,0);

        // Fills the header from stored user data before any broadcast arrives.
        setUserInfo();

        webView = (NestedScrollWebView) findViewById(R.id.webView);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // The mixed content setting exists only from Lollipop on, so older devices skip it.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setGeolocationDatabasePath("/data/data/valmenex.com.leray/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // Only a WebViewClient is attached; no WebChromeClient is set here.
        webView.setWebViewClient(new MyWebViewClient());

        llNotice = findViewById(R.id.ll_notice);
        tvNotice = findViewById(R.id.looperTextView);
        MethodBean.setLayoutSize(llNotice,0,style_2.DP_32);
        llNotice.setPadding(style_2.DP_13,0,style_2.DP_13,0);
        MethodBean.setLayoutSize(findViewById(R.id.iv_notice),style_2.DP_35,style_2.DP_15);
        MethodBean.setLayoutMargin(tvNotice,style_2.DP_8,0,0,0);
        tvNotice.setAnimTime(1000, 150f);//动画滚动速度(动画时间ms/滚动距离px)
        tvNotice.setTextStillTime(3000);//滚动间隔
    }




    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the REFRESH_HEADER action is handled; intents without an action, and any other
            // action, are ignored.
            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();
                switch (action) {
                    case "REFRESH_HEADER":
                        setUserInfo();
                        break;
                }
            }
        }
    };



    /**
     * Redraws the header from UserDataManager; called at startup and on each REFRESH_HEADER
     * broadcast.
     */
    private void setUserInfo() {
        // Hidden first so a text icon left from an earlier call does not cover a newly loaded
        // avatar.
        tvUserIcon.setVisibility(View.GONE);
        UserBean userBean = UserDataManager.getInstance().getUserData(mContext);
        // With no stored user, points show "-" and the name is cleared; the avatar is not touched.
        if (userBean == null) {
            tvJifen.setText("-");
            tvName.setText("");
            return;
        }
        String strName = "";
        if (TextUtils.isEmpty(userBean.getScore())) {
            tvJifen.setText("-");
        } else {
            // StringUtil.getShortNum shortens the score text shown next to the points icon.
            tvJifen.setText(StringUtil.getShortNum(userBean.getScore()));
        }
        strName = userBean.getNickName();
        if (TextUtils.isEmpty(userBean.getNickName())) {
            strName = "";
        }
        tvName.setText(strName);
        // With no avatar URL but a known name, a text icon built from the name replaces the image;
        // in every other case, including an empty URL with an empty name, the image load is tried.
        if (TextUtils.isEmpty(userBean.getHeadImageUrl())&&!TextUtils.isEmpty(strName)){
            tvUserIcon.setVisibility(View.VISIBLE);
            tvUserIcon.setIconText(strName);
        }else {
            // Effectively final copy so the anonymous listener can read the name.
            String finalStrName = strName;
            ivHead.loadCircleHeadWithListener(userBean.getHeadImageUrl(), new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    // Returning true tells Glide the failure is handled, so it does not apply its
                    // own error drawable and the text icon shows instead.
                    tvUserIcon.setVisibility(View.VISIBLE);
                    tvUserIcon.setIconText(finalStrName);
                    return true;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide put the loaded avatar into the image view as
                    // usual.
                    return false;
                }
            });
        }
    }

    private void setTopBg(int verticalOffset) {
        // Despite its name, this holds the distance scrolled, as a positive number.
        int alpha = Math.abs(verticalOffset);
        if (offsetH > 0) {
            // For example, offsetH 400 and verticalOffset -300 give pro 0.75, a background alpha
            // of (int)(0.75 * 255) = 191, and the dark branch with back icon and title at alpha
            // 0.75.
            float pro = Math.min((float) alpha / offsetH, 1.0f);
            titleBar.setBackground(Color.argb((int) (pro * 255), 255, 255, 255));
            if (pro > 0.6f) {
                setStatusBarColor(mContext,0,false);
                titleBar.setBackImg(ContextCompat.getDrawable(mContext,R.drawable.get_back_black));
                titleBar.setTitleColor(Color.BLACK);
                titleBar.getBack().setAlpha(pro);
                titleBar.getTitle().setAlpha(pro);

            } else {
                // At pro 0.6 or below, for example 0.25 at offset -100, the light icons stay and
                // fade as 1 - pro, here to alpha 0.75.
                setStatusBarColor(mContext,0,true);
                titleBar.setBackImg(ContextCompat.getDrawable(mContext,R.drawable.get_back_white));
                titleBar.setTitleColor(Color.WHITE);
                titleBar.getBack().setAlpha(1.0f-pro);
                titleBar.getTitle().setAlpha(1.0f-pro);
            }
        }
    }
    //处理网页加载的Webview
    final class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Hands over to the base class; the String overload below holds the host, blacklist
            // and first-load rules.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only http and https links get the blacklist and first-load handling; other schemes
            // go to the base class.
            if (url.startsWith("http")) {
                try {
                    URI uri = new URI(url);
                    // A host with any non-null entry in WxApplication.blacklistMap is blocked by
                    // consuming the navigation; an unparsable URL is only logged and then handled
                    // like any other.
                    if (WxApplication.blacklistMap.get(uri.getHost()) != null) {
                        return true;
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                if (hasFirstLoad){
                    // After the first load, each link opens in a separate web activity and the
                    // current page stays as it is.
                    WebViewActivity.lauchReceiveTitleFixInput(mContext,url,true);
                    needUpdateInfo = true;
                    return true;
                }else {
                    // The first navigation shows the loading view and loads the URL in this web
                    // view.
                    llLoading.setVisibility(View.VISIBLE);
                    view.loadUrl(url);
                    hasFirstLoad = true;
                    return false;
                }


            } else {
                return super.shouldOverrideUrlLoading(view,url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The loading view is shown when a page starts and hidden on finish or error, so a
            // page that never finishes keeps it visible.
            llLoading.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            llLoading.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This overload is only called by the system from API 23 on.
            llLoading.setVisibility(View.GONE);
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Whether the load goes on after a certificate error is left to CertifiUtils, given
            // the handler and the current page URL.
            CertifiUtils.OnCertificateOfVerification(handler, view.getUrl());

        }
    }

    public class xWebChromeClient extends WebChromeClient {
    }

    /**
     * Asks the server for the mall page URL and loads it into the web view; a call to loadUrl like
     * this one does not pass through shouldOverrideUrlLoading, so hasFirstLoad is untouched.
     */
    private void getUrl(){
        NetWorkFactory_2.getDuiBaUrl(mContext, "", new RequestService.ObjectCallBack<String>() {
            @Override
            public boolean onObjectCache(BaseBean<String> baseBean) {
                return false;
            }

            @Override
            public void onWin(BaseBean<String> baseBean) {
                String url = baseBean.getData();
                // An empty URL leaves the web view blank with no message.
                if (!TextUtils.isEmpty(url)) {
                    webView.loadUrl(url);
                }
            }
            @Override
            public void onCancel(org.xutils.common.Callback.CancelledException e) {

            }

            @Override
            public void onFailed(Throwable t, boolean isOnCallback) {
                // On failure the error text is shown as a toast and nothing is loaded.
                showToast(t.getMessage());
            }
            @Override
            public void onDone() {

            }
        });
    }

    /**
     * True when at least one activity can handle the intent with MATCH_DEFAULT_ONLY, that is, when
     * an app for it is installed.
     */
    private boolean isInstall(Intent intent) {
        return getApplication().getPackageManager().
                queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    private void clearWebView(WebView mWebview) {
        // Teardown runs only on the main thread; from any other thread the web view is left as it
        // is.
        if ((Looper.myLooper() != Looper.getMainLooper())) {
            return;
        }
        if (mWebview == null) {
            return;
        }
        // Order matters: loading stops and queued handler messages are dropped before the view is
        // detached and destroyed, so no pending work runs on a destroyed view.
        mWebview.stopLoading();
        if (mWebview.getHandler() != null) {
            mWebview.getHandler().removeCallbacksAndMessages(null);
        }
        mWebview.removeAllViews();
        // Detaching from the parent before destroy() removes the view from the hierarchy that
        // still refers to it.
        ViewGroup parent = (ViewGroup) mWebview.getParent();
        if (parent != null) {
            parent.removeView(mWebview);
        }
        // Clearing both clients stops late callbacks from reaching this activity.
        mWebview.setWebChromeClient(null);
        mWebview.setWebViewClient(null);
        mWebview.setTag(null);
        mWebview.clearHistory();
        mWebview.destroy();
    }


    /**
     * Loads exchange notices into the vertical ticker; each string becomes the title of one
     * DisplayDatas entry.
     */
    private void getNotice(){
        NetWorkFactory_2.getExchangeNotice(mContext, new RequestService.ListCallBack<String>() {
            @Override
            public boolean onObjectCache(BaseListBean<String> baseListBean) {
                return false;
            }

            @Override
            public void onWin(BaseListBean<String> baseListBean) {
                // The notice row is shown and scrolling starts only when at least one notice
                // arrives; a null or empty list leaves the row as it is.
                if (baseListBean!=null&&baseListBean.getData()!=null&&baseListBean.getData().size()>0){
                    List<DisplayDatas> list = new ArrayList<>();
                    for (String data:
                            baseListBean.getData()) {
                        DisplayDatas displayDatas = new DisplayDatas();
                        displayDatas.setTitle(data);
                        list.add(displayDatas);
                    }
                    llNotice.setVisibility(View.VISIBLE);
                    tvNotice.setTextList(list);
                    tvNotice.startAutoScroll();
                }
            }

            @Override
            public void onCancel(org.xutils.common.Callback.CancelledException e) {

            }

            // A failed notice request is ignored and the screen works without the ticker.
            @Override
            public void onFailed(Throwable t, boolean isOnCallback) {

            }

            @Override
            public void onDone() {

            }
        });
    }
}
