/*
 * A WebView that sets up its settings in both constructors. It turns on JavaScript and DOM
 * storage, fits pages to the view width, turns zoom off and installs a default client.
 */
package com.norrilin.nnleraylib.lrnative.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 内嵌网页(数据、热力图、栏目页):开启JS和DOM存储,页面自适应宽度,链接在本视图内打开
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        initWebViewSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode lets a page's viewport meta tag apply, and a
        // wide page starts zoomed out to the view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        // With a plain WebViewClient set, link navigations load inside this view instead of being
        // handed to another app.
        setWebViewClient(new WebViewClient());
    }
}
