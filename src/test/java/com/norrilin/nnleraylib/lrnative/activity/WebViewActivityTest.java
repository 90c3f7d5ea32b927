/*
 * Robolectric tests of WebViewActivity. A plain Activity calls lauch4Ad, and the intent it started
 * is read back from its shadow to build the screen. The WebView is taken as the first child of
 * webViewContainer. Its shadow then exposes the last loaded URL, the WebViewClient and the
 * DownloadListener, which the tests call directly.
 */
package com.norrilin.nnleraylib.lrnative.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.extend.WxApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An advert opened with WebViewActivity.lauch4Ad loads its page through
 * the page proxy, and a link to a host on WxApplication.blacklistMap (which IndexActivity fills) is not
 * followed while other links are.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @After
    public void clearBlacklist() {
        // blacklistMap is static, so the host is removed after every test to keep it from reaching
        // other tests.
        WxApplication.blacklistMap.remove("ads.example");
    }

    @Test
    public void advertLoadsAndBlacklistedHostsAreBlocked() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.lauch4Ad(caller, "https://promo.example/page?id=1");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Runs the main-looper work queued during setup, so the first page load is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.webViewContainer)).getChildAt(0);
        String loaded = shadowOf(web).getLastLoadedUrl();
        // Ad pages go through the page proxy, which gets the address as its url parameter.
        assertEquals("https://promo.example/page?id=1", Uri.parse(loaded).getQueryParameter("url"));

        // Added after the page has loaded, so only later link handling sees it.
        WxApplication.blacklistMap.put("ads.example", "11");
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue("blocked", client.shouldOverrideUrlLoading(web, "https://ads.example/banner"));
        // A blocked link leaves the last loaded URL at the proxied ad page.
        assertEquals(loaded, shadowOf(web).getLastLoadedUrl());
        assertFalse(client.shouldOverrideUrlLoading(web, "https://news.example/story"));
        // Besides returning false, the client loads an allowed link itself, so it becomes the last
        // loaded URL.
        assertEquals("https://news.example/story", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aDownloadThePageOffersGoesToTheDownloadManager() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.lauch4Ad(caller, "https://promo.example/page?id=1");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.webViewContainer)).getChildAt(0);
        // Calls the listener the page registered, as the WebView would for an APK link of 100
        // bytes.
        shadowOf(web).getDownloadListener().onDownloadStart("https://promo.example/app.apk", "", "",
                "application/vnd.android.package-archive", 100);

        // Exactly one request queued with the system DownloadManager shows the download was handed
        // over.
        assertEquals(1, shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }
}
