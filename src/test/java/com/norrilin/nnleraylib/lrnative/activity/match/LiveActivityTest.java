/*
 * Robolectric tests of LiveActivity, the match screen, against a Backend answering from JSON files
 * in a per-test folder. startBackend writes default LiveMatch and LiveDetail answers, and a test
 * replaces one by calling answer with the same name before it opens the screen. Tabs come from a
 * SaveDataBean titled IndexStartUp_2, written by storeStartUp, which ChatRoomViewTest also calls.
 * Each test runs the main looper between short sleeps until some text appears, and
 * openLineupShowing holds the steps the lineup tests share.
 */
package com.norrilin.nnleraylib.lrnative.activity.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.SaveDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.net.Apiconst;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import static valmenex.com.leray.TestViews.findShownText;
import static valmenex.com.leray.TestViews.touch;

/**
 * A match opened from a list (MatchHeaderBean) is refreshed from LiveMatch, its
 * header shows the teams and score of the answer, the tabs come from the start-up config
 * (matchDetailTabs), and the first tab loads its sections from LiveDetail. With no start-up config stored,
 * the screen takes the detail tabs from StartUp and stores the config.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveActivityTest {

    /**
     * Answer files for the backend, fresh for each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Before
    public void startBackend() throws Exception {
        // Default match: 501, sportType 0, with the two team names the header checks look for.
        answer("LiveMatch", "{\"data\":{\"matchId\":\"501\",\"sportType\":0,\"statusAll\":0,"
                + "\"home\":{\"name\":\"阿森纳\"},\"away\":{\"name\":\"切尔西\"}}}");
        // Default detail: one section whose name the tests wait on to know the first tab has
        // loaded.
        answer("LiveDetail", "{\"modeData\":{\"listData\":[{\"sectionName\":\"伤停情况\",\"sectionType\":15}]}}");
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    /**
     * Overwrites name.json, so a call inside a test replaces the default written by startBackend.
     */
    private void answer(String name, String data) throws Exception {
        Files.write(new File(folder.getRoot(), name + ".json").toPath(),
                ("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The start-up config as the splash stored it: the match-detail tabs. */
    static void storeStartUp(String detailTabs) {
        // Package-private and static so other tests in this package can store the same config;
        // detailTabs is a JSON array placed as matchDetailTabs.tabsList.
        SaveDataBean startUp = new SaveDataBean();
        startUp.setTitle("IndexStartUp_2");
        startUp.setResultJson("{\"matchDetailTabs\":{\"tabsList\":" + detailTabs + "}}");
        startUp.save();
    }

    @Test
    public void matchIsRefreshedAndItsFirstTabLoads() throws Exception {
        // A single tab of tabType 13, the value LiveDetail must get as ModeType.
        storeStartUp("[{\"tabName\":\"数据\",\"tabType\":13,\"tabMobileType\":7}]");
        MatchBean fromList = new MatchBean();
        fromList.setMatchId("501");
        fromList.setSportType(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("MatchHeaderBean", fromList);
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();

        View root = activity.getWindow().getDecorView();
        TextView section = null;
        // Up to 100 rounds of a 100 ms sleep and a looper idle, until the section name is shown.
        for (int i = 0; i < 100 && section == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            section = findShownText(root, "伤停情况");
        }
        assertNotNull("the tab's section is shown", section);
        assertNotNull("home team from LiveMatch", findShownText(root, "阿森纳"));
        assertNotNull("away team from LiveMatch", findShownText(root, "切尔西"));
        // Every LiveMatch and LiveDetail request must carry these values. If there are none, this
        // loop passes, so the shown texts above are what prove the requests happened.
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals("/api/LiveMatch")) {
                assertEquals("501", request.params.get("MatchID"));
                assertEquals("0", request.params.get("sportType"));
            } else if (request.path.equals("/api/LiveDetail")) {
                assertEquals("501", request.params.get("MatchID"));
                assertEquals("13", request.params.get("ModeType"));
            }
        }
    }

    /**
     * The lineup tab (阵容) lists each side's substitutions with their minute, here each side's only change
     * event being a player coming on.
     */
    @Test
    public void lineupShowsTheMinuteOfEachSubstitution() throws Exception {
        // Two sections: the lineup (sectionType 8) with team names, and match events (sectionType
        // 6). The events hold one situation 101 per side: home (affiliatedTeam 1) at minute 60 and
        // away (2) at minute 70.
        answer("LiveDetail", "{\"modeData\":{\"listData\":[{\"sectionName\":\"阵容\",\"sectionType\":8,"
                + "\"teamsFromBothSidesData\":{\"homeTeamMsg\":{\"teamModel\":{\"name\":\"阿森纳\"}},"
                + "\"awayTeamMsg\":{\"teamModel\":{\"name\":\"切尔西\"}}}},{\"sectionName\":\"赛况\",\"sectionType\":6,"
                + "\"teamsFromBothSidesData\":{\"competetionSituation\":["
                + "{\"situation\":101,\"situationTime\":\"60\",\"affiliatedTeam\":1,\"sort\":1,\"playerModel\":{\"id\":\"p1\",\"name\":\"Alpha\"}},"
                + "{\"situation\":101,\"situationTime\":\"70\",\"affiliatedTeam\":2,\"sort\":2,\"playerModel\":{\"id\":\"p3\",\"name\":\"Gamma\"}}]}}]}}");
        View lineup = openLineupShowing("Gamma");
        assertNotNull("substitutions listed", findShownText(lineup, "Gamma"));
        // Each minute is looked up only inside its own side's container, so swapped sides would
        // fail; the minute is shown with a trailing apostrophe, as 60'.
        assertNotNull("home substitution minute", findShownText(lineup.findViewById(R.id.llHR_Home), "60'"));
        assertNotNull("away substitution minute", findShownText(lineup.findViewById(R.id.llHR_Away), "70'"));
    }

    @Test
    public void withNoStoredConfigTheDetailTabsComeFromStartUpOnce() throws Exception {
        // No storeStartUp here, so the screen must ask StartUp, whose matchDetailTabs give the
        // same data tab.
        answer("StartUp", "{\"advertData\":[],\"matchTabs\":{\"tabsList\":[{\"tabName\":\"足球\",\"tabType\":0}]},"
                + "\"matchDetailTabs\":{\"tabsList\":[{\"tabName\":\"数据\",\"tabType\":13,\"tabMobileType\":7}]}}");
        MatchBean fromList = new MatchBean();
        fromList.setMatchId("501");
        fromList.setSportType(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("MatchHeaderBean", fromList);
        // Opens the screen twice with the same intent, and both openings must show the section.
        for (int open = 0; open < 2; open++) {
            View root = Robolectric.buildActivity(LiveActivity.class, intent).setup().get().getWindow().getDecorView();
            TextView section = null;
            for (int i = 0; i < 100 && section == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                section = findShownText(root, "伤停情况");
            }
            assertNotNull("the detail tab's section is shown", section);
        }
        // One StartUp request over both openings shows that the second opening used the config the
        // first one stored.
        long startUps = backend.requests().stream().filter(r -> r.path.equals("/api/StartUp")).count();
        assertEquals("the second opening reads the stored config", 1, startUps);
    }

    /**
     * With the animation source listed before the videos, the video row
     * touched in the chooser plays the address LiveAuthRefresh gives, and 动画 afterwards loads the animation's own.
     */
    @Test
    public void aVideoFromTheChooserLeavesTheAnimationAddress() throws Exception {
        storeStartUp("[{\"tabName\":\"数据\",\"tabType\":13,\"tabMobileType\":7}]");
        // haveLiveType 4 and three sources in this order: the animation (sourceType 1), then two
        // web sources.
        answer("LiveMatch", "{\"data\":{\"matchId\":\"501\",\"haveLiveType\":4,\"home\":{\"name\":\"阿森纳\"},"
                + "\"away\":{\"name\":\"切尔西\"},\"sources\":["
                + "{\"sourceName\":\"动画直播\",\"sourceType\":1,\"sourceUrl\":\"http://127.0.0.1/ani\"},"
                + "{\"sourceName\":\"高清\",\"isWeb\":1,\"sourceUrl\":\"http://127.0.0.1/hd\"},"
                + "{\"sourceName\":\"标清\",\"isWeb\":1,\"sourceUrl\":\"http://127.0.0.1/sd\"}]}}");
        // LiveAuthRefresh answers a signed address, which the player must get instead of the
        // chosen source's sourceUrl.
        answer("LiveAuthRefresh", "[\"http://127.0.0.1/hd-signed\"]");
        MatchBean fromList = new MatchBean();
        fromList.setMatchId("501");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("MatchHeaderBean", fromList);
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits until the button that opens the source chooser is shown.
        for (int i = 0; i < 100 && findShownText(root, "看直播") == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        touch(findShownText(root, "看直播"));
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser is a popup window, so its text is searched in the latest popup's content
        // view, not in the activity's root.
        touch(findShownText(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView(), "高清"));
        AliyunVodPlayerView player = activity.findViewById(R.id.video_view);
        // mSource is a private field of AliyunVodPlayerView read by reflection; the loop waits
        // until it is no longer null.
        for (int i = 0; i < 100 && ReflectionHelpers.getField(player, "mSource") == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("the player gets the refreshed address", "http://127.0.0.1/hd-signed",
                ReflectionHelpers.getField(ReflectionHelpers.getField(player, "mSource"), "mUri"));
        // Goes back from the video, then taps 动画; the animation's WebView is the first child of
        // webViewContainer.
        touch(findShownText(root, "返回"));
        shadowOf(Looper.getMainLooper()).idle();
        touch(findShownText(root, "动画"));
        shadowOf(Looper.getMainLooper()).idle();
        WebView animation = (WebView) ((ViewGroup) activity.findViewById(R.id.webViewContainer)).getChildAt(0);
        // The last URL the WebView loaded must be the animation's own sourceUrl, not the signed
        // video address.
        assertEquals("动画 loads the animation's address", "http://127.0.0.1/ani", shadowOf(animation).getLastLoadedUrl());
    }

    /**
     * Before kickoff the match has no score, and the wait (请稍后) for the shared
     * picture of the formation still ends.
     */
    @Test
    public void sharingTheLineupBeforeKickoffEndsItsWait() throws Exception {
        // statusAll 0 and no score fields: the before-kickoff case.
        answer("LiveMatch", "{\"data\":{\"matchId\":\"501\",\"sportType\":0,\"statusAll\":0,\"matchDate\":\"2024-06-01\","
                + "\"home\":{\"name\":\"阿森纳\"},\"away\":{\"name\":\"切尔西\"}}}");
        // One player at coordinates 50,50 with shirt 9, used for both sides' formation.
        String player = "{\"coordinateX\":\"50\",\"coordinateY\":\"50\",\"teamModel\":{\"name\":\"Alpha\",\"shirtNo\":\"9\"}}";
        answer("LiveDetail", "{\"modeData\":{\"listData\":[{\"sectionName\":\"阵容\",\"sectionType\":8,"
                + "\"teamsFromBothSidesData\":{\"homeTeamMsg\":{\"teamModel\":{\"name\":\"阿森纳\"}},"
                + "\"awayTeamMsg\":{\"teamModel\":{\"name\":\"切尔西\"}},\"formationDemonstration\":{"
                + "\"home\":{\"formationCoordinate\":[" + player + "]},\"away\":{\"formationCoordinate\":[" + player + "]}}}}]}}");
        View lineup = openLineupShowing("Alpha");
        // llShare starts the share, and the latest dialog is taken to be the wait it shows.
        lineup.findViewById(R.id.llShare).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue("请稍后 shown", wait.isShowing());
        // Up to 100 rounds, each giving the looper 200 ms, so delayed steps of the share can run;
        // the wait must close within that time.
        for (int i = 0; i < 100 && wait.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
        assertFalse("the wait for the share picture ends", wait.isShowing());
    }

    /**
     * Opens match 501 with the 数据 and 阵容 tabs, as the score list does, taps 阵容 and waits until the
     * lineup shows name.
     */
    private View openLineupShowing(String name) throws Exception {
        // Tabs 数据 (13) and 阵容 (11); 阵容 is not the first tab, so it has to be tapped.
        storeStartUp("[{\"tabName\":\"数据\",\"tabType\":13,\"tabMobileType\":7},"
                + "{\"tabName\":\"阵容\",\"tabType\":11,\"tabMobileType\":7}]");
        MatchBean fromList = new MatchBean();
        fromList.setMatchId("501");
        fromList.setSportType(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("MatchHeaderBean", fromList);
        View root = Robolectric.buildActivity(LiveActivity.class, intent).setup().get().getWindow().getDecorView();
        // Each round gives the looper 200 ms, until the 阵容 label is shown.
        for (int i = 0; i < 100 && findShownText(root, "阵容") == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
        // The label may not take clicks itself, so the next line climbs to the first ancestor with
        // a click listener.
        View tab = findShownText(root, "阵容");
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        // The name is searched only inside rvZhenRong, so the same text elsewhere on screen does
        // not end the wait.
        View lineup = root.findViewById(R.id.rvZhenRong);
        for (int i = 0; i < 100 && findShownText(lineup, name) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
        // Returned even if the name never appeared; callers assert on what the list shows.
        return lineup;
    }
}
