/*
 * Robolectric tests of LiveActivity's tab pages, each against a fresh local Backend started in
 * @Before from that test's temporary folder. answer() writes an API's JSON envelope, and open()
 * writes the LiveMatch answer for match 501, stores the tabs to show through
 * LiveActivityTest.storeStartUp and launches the activity with a MatchBean. Tests then poll the
 * view tree with waitFor and check the query parameters of recorded requests through lastRequest.
 * The Stat push test also starts a PushServer on a free port, points "leray.push" at it, and
 * disconnects the websocket singleton and stops the server in finally.
 */
package com.norrilin.nnleraylib.lrnative.activity.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.match.adapter.LiveDetailAdapter;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.net.LerayWebSocket;
import com.norrilin.nnleraylib.net.PushUtils;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;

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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import static valmenex.com.leray.TestViews.findShownText;

/**
 * The live match screen's tab pages: the war report tab shows the report's body from DetailData,
 * and the in-play page (赛况) lists its stats from LiveDetail and takes the Stat pushes of the websocket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveTabPagesTest {

    /**
     * A per-test folder, so each test's backend serves only the answers that test wrote.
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
        // A static flag, so it is set again before each test.
        WxApplication.isOnline = true;
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        // Recomputed after the property is set, so the app's requests reach this test's backend.
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    /**
     * Wraps data in a code 200 envelope and writes it as name + ".json"; for example
     * answer("LiveDetail", ...) writes LiveDetail.json.
     */
    private void answer(String name, String data) throws Exception {
        Files.write(new File(folder.getRoot(), name + ".json").toPath(),
                ("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Each of up to 100 rounds sleeps 100 ms of real time and moves the main looper's clock 200
     * ms, so delayed posts run too; the result is the condition's last value, which the caller
     * asserts on.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        return condition.getAsBoolean();
    }

    /**
     * Returns the newest request recorded for the path, or null when there is none.
     */
    private Backend.Request lastRequest(String path) {
        Backend.Request found = null;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        return found;
    }

    /**
     * statusAll goes into the LiveMatch answer and tabs is the JSON tab list; both are written
     * before the activity is built.
     */
    private LiveActivity open(int statusAll, String tabs) throws Exception {
        answer("LiveMatch", "{\"data\":{\"matchId\":\"501\",\"sportType\":0,\"statusAll\":" + statusAll + ","
                + "\"home\":{\"name\":\"阿森纳\"},\"away\":{\"name\":\"切尔西\"}}}");
        LiveActivityTest.storeStartUp(tabs);
        MatchBean fromList = new MatchBean();
        fromList.setMatchId("501");
        fromList.setSportType(0);
        // The MatchBean carries only the match id 501 and sport type 0, as a list row would pass
        // it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("MatchHeaderBean", fromList);
        return Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
    }

    @Test
    public void warReportShowsTheReportBody() throws Exception {
        // LiveDetail gives the report's contentID and publishDate, which the war report page then
        // passes on to DetailData.
        answer("LiveDetail", "{\"contentID\":\"c9\",\"publishDate\":\"2024-05-01\"}");
        answer("DetailData", "{\"detailId\":\"c9\",\"contentDatas\":[{\"type\":1,\"content\":\"阿森纳两球取胜\"}]}");
        // Two tabs, tabType 13 and 14; the 战报 tab is the one with tabType 14.
        LiveActivity activity = open(0, "[{\"tabName\":\"数据\",\"tabType\":13,\"tabMobileType\":7},"
                + "{\"tabName\":\"战报\",\"tabType\":14,\"tabMobileType\":7}]");
        View root = activity.getWindow().getDecorView();
        assertTrue("war report tab shown", waitFor(() -> findShownText(root, "战报") != null));
        View tab = findShownText(root, "战报");
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();

        assertTrue("report body from DetailData", waitFor(() -> findShownText(root, "阿森纳两球取胜") != null));
        Backend.Request report = lastRequest("/api/LiveDetail");
        // ModeType is the war report tab's tabType, 14.
        assertEquals("14", report.params.get("ModeType"));
        // SportType comes from the MatchBean's sport type 0.
        assertEquals("0", report.params.get("SportType"));
        Backend.Request detail = lastRequest("/api/DetailData");
        // infoId and publishDate come from the LiveDetail answer: c9 and 2024-05-01.
        assertEquals("c9", detail.params.get("infoId"));
        assertEquals("2024-05-01", detail.params.get("publishDate"));
    }

    @Test
    public void finishedFootballWithoutEventsListsItsStats() throws Exception {
        // Two sections: 6 with empty team data and 7 with possession at 55 and 45.
        answer("LiveDetail", "{\"modeData\":{\"listData\":[{\"sectionName\":\"赛况\",\"sectionType\":6,"
                + "\"teamsFromBothSidesData\":{}},{\"sectionName\":\"技术统计\",\"sectionType\":7,"
                + "\"teamsFromBothSidesData\":{\"teamTechnologyAnalysis\":[{\"technologyKey\":\"possession\","
                + "\"technologyName\":\"控球率\",\"homeTechnologyDes\":\"55\",\"awayTechnologyDes\":\"45\"}]}}]}}");
        // statusAll 4 and a single tab of tabType 9.
        LiveActivity activity = open(4, "[{\"tabName\":\"赛况\",\"tabType\":9,\"tabMobileType\":7}]");
        View root = activity.getWindow().getDecorView();
        // The home value "55" is expected to show as "55%".
        assertTrue("stats of the finished match listed", waitFor(() -> findShownText(root, "55%") != null));
    }

    @Test
    public void inPlayStatsAreListedAndTakeStatPushes() throws Exception {
        answer("LiveDetail", "{\"modeData\":{\"listData\":[{\"sectionName\":\"技术统计\",\"sectionType\":7,"
                + "\"teamsFromBothSidesData\":{\"teamTechnologyAnalysis\":[{\"technologyKey\":\"possession\","
                + "\"technologyName\":\"控球率\",\"homeTechnologyDes\":\"55\",\"awayTechnologyDes\":\"45\"}]}}]}}");
        // The WebSocketKey answer's data is the string "token1".
        answer("WebSocketKey", "\"token1\"");
        backend.PushServer push;
        // Port 0 picks a free port; the socket is closed when the try block ends, before the
        // PushServer starts on that port.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            push = new backend.PushServer(socket.getLocalPort());
        }
        push.start();
        System.setProperty("leray.push", push.url());
        try {
            LiveActivity activity = open(1, "[{\"tabName\":\"赛况\",\"tabType\":9,\"tabMobileType\":7}]");
            View root = activity.getWindow().getDecorView();
            // The handler is on the main looper, so the waitFor loops below run its callbacks.
            PushUtils.I().init(activity, new Handler(Looper.getMainLooper()));
            assertTrue("stats from LiveDetail listed", waitFor(() -> findShownText(root, "55%") != null));
            // The empty-data notice must not show beside rows that have data.
            assertNull("no empty notice beside the data", findShownText(root, "暂无相关数据"));
            View row = findShownText(root, "55%");
            while (!(row.getParent() instanceof RecyclerView && ((RecyclerView) row.getParent()).getAdapter() instanceof LiveDetailAdapter)) row = (View) row.getParent();
            // A positive height no taller than the window shows the row was laid out inside the
            // screen.
            assertTrue("the stats row fits the screen", row.getHeight() > 0 && row.getHeight() <= root.getHeight());
            assertEquals("9", lastRequest("/api/LiveDetail").params.get("ModeType"));
            // The page should send a JoinGroup for the Stat action with the match id 501.
            assertTrue("joined the match's Stat group", waitFor(() -> push.received().contains(
                    "{\"Command\":\"JoinGroup\",\"Action\":\"Stat\",\"IDs\":[\"501\"]}")));

            // A Stat push for match 501 that changes possession to 61 and 39.
            push.push("[{\"Action\":\"Stat\",\"Data\":[{\"DataID\":\"501\",\"Data\":"
                    + "[{\"StatName\":\"控球率\",\"StatHome\":\"61\",\"StatAway\":\"39\"}]}]}]");
            assertTrue("pushed stat shown", waitFor(() -> findShownText(root, "61%") != null
                    && findShownText(root, "39%") != null));
        } finally {
            // The websocket is a singleton, so it is disconnected here to keep it from carrying
            // over into later tests.
            LerayWebSocket.getInstance().disconnet();
            push.stop();
        }
    }

    @Test
    public void playerStatsKeepOneHeaderRowAfterAScoreUpdate() throws Exception {
        // Two sections: team stats, and player stats (11) with the left header 赛事 and the right
        // header 出场.
        answer("LiveDetail", "{\"modeData\":{\"listData\":[{\"sectionName\":\"技术统计\",\"sectionType\":7,"
                + "\"teamsFromBothSidesData\":{\"teamTechnologyAnalysis\":[{\"technologyKey\":\"possession\","
                + "\"technologyName\":\"控球率\",\"homeTechnologyDes\":\"55\",\"awayTechnologyDes\":\"45\"}]}},"
                + "{\"sectionName\":\"球员统计\",\"sectionType\":11,\"teamsFromBothSidesData\":{\"playerAnalysis\":[{"
                + "\"teamModel\":{\"name\":\"萨卡\"},\"leagueMatchLeftHeader\":\"赛事\",\"leagueMatchLeftList\":[{\"name\":\"英超\"}],"
                + "\"leagueMatchRightHeader\":[\"出场\"],\"leagueMatchRightList\":[[\"30\"]]}]}}]}}");
        LiveActivity activity = open(1, "[{\"tabName\":\"赛况\",\"tabType\":9,\"tabMobileType\":7}]");
        View root = activity.getWindow().getDecorView();
        assertTrue("player stats listed", waitFor(() -> findShownText(root, "英超") != null));

        // What the push layer sends when the match's score or status changes.
        BroadCastUtils.sendMatchAction(activity, new Intent().putExtra("LIVEBEAN_KEY", "501,0"));
        // Runs 500 ms of the main looper so the broadcast is handled and the list redrawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A header row added again on the update would make these counts 2 or more.
        assertEquals("one league header row", 1, shownCount(root, "赛事"));
        assertEquals("one stats header row", 1, shownCount(root, "出场"));
    }

    /**
     * Counts shown TextViews whose text equals text exactly; a matching view returns 1 without
     * looking further, and a ViewGroup adds up its children's counts.
     */
    private static int shownCount(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return 1;
        }
        int count = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += shownCount(((ViewGroup) view).getChildAt(i), text);
        }
        return count;
    }
}
