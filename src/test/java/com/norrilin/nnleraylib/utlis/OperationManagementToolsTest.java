/*
 * Calls OperationManagementTools.jumpToView with three hand-made rows that differ only in act
 * code, content id and web address. Each call starts an activity from the same plain Activity, and
 * the test reads that Intent back before making the next call. The router's static queues are
 * cleared after each test, so no row is left for later tests.
 */
package com.norrilin.nnleraylib.utlis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.index.DisplayDatas;
import com.norrilin.nnleraylib.lrnative.activity.VideoDetailActivity;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.SVideoPlayerActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The feed router's other kinds of rows (the news row is driven from the feed in
 * MainIndexViewTest): a video row opens the video article, a short-video row the short-video player,
 * an advert its web page, each with the row's id and time or address.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationManagementToolsTest {

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @After
    public void dropQueuedRows() {
        // The opened screens would take these; none is built here.
        OperationManagementTools.DATABEANS.clear();
        OperationManagementTools.DATAADAPTERS.clear();
    }

    @Test
    public void eachKindOfRowOpensItsScreen() {
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();

        // Act 8 opens the video article, which takes the id under "id". The short-video player
        // below takes it under "contentId".
        OperationManagementTools.jumpToView(feed, row(8, "301", null), null);
        // getNextStartedActivity removes the Intent it returns, so each later call sees only the
        // activity started after it.
        Intent video = shadowOf(feed).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("301", video.getStringExtra("id"));
        assertEquals("2020-01-03 08:00:00", video.getStringExtra("pubTime"));

        OperationManagementTools.jumpToView(feed, row(51, "601", null), null);
        Intent shortVideo = shadowOf(feed).getNextStartedActivity();
        assertEquals(SVideoPlayerActivity.class.getName(), shortVideo.getComponent().getClassName());
        assertEquals("601", shortVideo.getStringExtra("contentId"));
        assertEquals("2020-01-03 08:00:00", shortVideo.getStringExtra("pubTime"));

        // The advert row has an empty id; only its address is carried in the Intent, under "url".
        OperationManagementTools.jumpToView(feed, row(5, "", "https://promo.example/page"), null);
        Intent ad = shadowOf(feed).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("https://promo.example/page", ad.getStringExtra("url"));
    }

    /**
     * Every row gets the same publish time, so each Intent's time can be checked against one
     * string.
     */
    private static DisplayDatas row(int act, String id, String webUrl) {
        DisplayDatas row = new DisplayDatas();
        row.setAct(act);
        row.setContentid(id);
        row.setPubtime("2020-01-03 08:00:00");
        row.setWebUrl(webUrl);
        return row;
    }
}
