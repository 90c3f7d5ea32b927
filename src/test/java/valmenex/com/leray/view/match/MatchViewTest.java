/*
 * Drives MatchView, the schedule page of the main screen's scores tab, against a per-test Backend
 * whose LiveTabs and LiveData answers are written before each test. openSchedule opens the tab as
 * the tab bar does and polls until the home team of match 501 shows; rowOf climbs from a text to
 * its list row. The tests check the LiveData request parameters and the intents that a row tap and
 * the calendar button start. Through pullDownSchedule they also check how the days a pull-down
 * returns are placed ahead of the day already shown. LiveData is rewritten after the first load,
 * so only the pull receives the earlier days.
 */
package valmenex.com.leray.view.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;
import com.norrilin.nnleraylib.bean.index.IndexStartUp_2;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.utlis.CacheManager;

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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import backend.Backend;
import valmenex.com.leray.TestViews;
import valmenex.com.leray.R;
import valmenex.com.leray.activity.IndexActivity;
import valmenex.com.leray.match.activity.MatchCalendarActivity;
import static valmenex.com.leray.TestViews.findShownText;

/**
 * On the scores tab of the main screen, the schedule page (MatchView) loads
 * its tabs from LiveTabs, its first tab's days from LiveData, shows the matches under their day, opens a
 * match in LiveActivity and hands the tab to the calendar screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchViewTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Before
    public void startBackend() throws Exception {
        // A single tab with id 7: the tabId the LiveData request and the calendar intent are
        // expected to carry.
        answer("LiveTabs", "{\"tabsList\":[{\"tabName\":\"热门\",\"tabType\":2,\"tabId\":\"7\"}]}");
        // One day holding match 501, whose home team is the text openSchedule waits for.
        answer("LiveData", "[{\"week\":\"周六\",\"day\":\"06-01\",\"millinsecond\":\"1717200000000\",\"list\":["
                + "{\"matchId\":\"501\",\"sportType\":0,\"status\":0,\"beginTimeStamp\":1717250000000,"
                + "\"groupName\":\"06-01\",\"competetionName\":\"英超\",\"millinsecond\":\"1717200000000\","
                + "\"home\":{\"name\":\"阿森纳\"},\"away\":{\"name\":\"切尔西\"}}]}]");
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    private void answer(String name, String data) throws Exception {
        Files.write(new File(folder.getRoot(), name + ".json").toPath(),
                ("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Climbs parents until the parent is a RecyclerView, so the result is the list's row that owns
     * the given view.
     */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void scheduleShowsTheDaysMatchesAndOpensThem() throws Exception {
        WxApplication.isMainActivityShowed = true;
        WxApplication.isOnline = true; // StartUp's configData.isOnLine: shows the calendar button
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View scores = openSchedule(activity);
        // The last LiveData request is kept, in case the page asked more than once.
        Backend.Request liveData = null;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals("/api/LiveData")) {
                liveData = request;
            }
        }
        assertEquals("7", liveData.params.get("tabId"));
        // The first load is expected to ask for coming days, isFuture true.
        assertEquals("true", liveData.params.get("isFuture"));

        // The click goes to the whole row that holds the home team's text.
        rowOf(findShownText(scores, "阿森纳")).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", ((MatchBean) next.getSerializableExtra("MatchHeaderBean")).getMatchId());

        // rlLeft is the calendar button; it is expected to hand the current tab to
        // MatchCalendarActivity.
        scores.findViewById(R.id.rlLeft).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchCalendarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", ((IndexTabsBean.DataBean) next.getSerializableExtra(MatchCalendarActivity.KEY_DATABEAN)).getTabId());
    }

    @Test
    public void calendarOpensFromTheScheduleTabWhereverTheServerPutsIt() throws Exception {
        WxApplication.isMainActivityShowed = true;
        WxApplication.isOnline = true;
        // The start-up data is saved after the activity is built. Its schedule tab has id 3, yet
        // the calendar intent is still expected to carry 7, the tab the page loaded from LiveTabs.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The start-up's score tabs put the schedule first and football after it.
        CacheManager.saveStartUp(new Gson().fromJson("{\"matchScoreTabs\":{\"tabsList\":["
                + "{\"tabId\":\"3\",\"tabName\":\"赛程\",\"tabType\":2},"
                + "{\"tabId\":\"1\",\"tabName\":\"足球\",\"tabType\":0}]}}", IndexStartUp_2.class), activity);
        View scores = openSchedule(activity);

        scores.findViewById(R.id.rlLeft).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchCalendarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", ((IndexTabsBean.DataBean) next.getSerializableExtra(MatchCalendarActivity.KEY_DATABEAN)).getTabId());
    }

    /** Opens the scores tab's schedule page as IndexActivity's tab bar does, and waits until it lists the day's match. */
    private static View openSchedule(IndexActivity activity) throws InterruptedException {
        activity.findViewById(R.id.ll_Match).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // pages are built after 200 ms
        View scores = activity.matchView.getView();
        // tvLiveTab switches the scores page to its schedule, which sends the LiveData request.
        scores.findViewById(R.id.tvLiveTab).performClick();
        TextView home = null;
        // Up to 100 rounds of a 100 ms sleep plus 100 ms of looper time.
        for (int i = 0; i < 100 && home == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            home = findShownText(scores, "阿森纳");
        }
        // Fails the calling test here when the match never shows.
        assertNotNull("the day's match is listed", home);
        return scores;
    }

    /**
     * Opens the schedule page of a single 足球 tab, has the server answer the days before with liveData, pulls
     * the list down as a finger does and returns it scrolled to its top.
     */
    private RecyclerView pullDownSchedule(String liveData) throws Exception {
        // LiveTabs is rewritten before the activity is built, so the page loads a single tab with
        // id 8.
        answer("LiveTabs", "{\"tabsList\":[{\"tabName\":\"足球\",\"tabType\":1,\"tabId\":\"8\"}]}");
        WxApplication.isMainActivityShowed = true;
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View scores = openSchedule(activity);
        // Rewritten after the first load, so 06-01 stays shown while the pull's request gets the
        // earlier days.
        answer("LiveData", liveData);
        // The row's parent is the schedule list itself.
        RecyclerView list = (RecyclerView) rowOf(findShownText(scores, "阿森纳")).getParent();
        // A 600 pull through TestViews.drag, as a finger would make.
        TestViews.drag(list, 600);
        // No condition is polled here. The pull's request and merge get a fixed 30 rounds (about 3
        // s) before the list is checked.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Scrolling to the top lays out the earliest rows, so findShownText and topOf can reach
        // them.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list;
    }

    /**
     * Returns the view's y position on screen; a smaller value means higher up.
     */
    private static int topOf(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    @Test
    public void pullingDownPutsTheEarlierDaysInTheirOrder() throws Exception {
        // Pulling down asks for the days before: 05-30 and 05-31, in time order.
        RecyclerView list = pullDownSchedule("[{\"week\":\"周四\",\"day\":\"05-30\",\"millinsecond\":\"1717027200000\",\"list\":["
                + "{\"matchId\":\"502\",\"sportType\":0,\"status\":3,\"beginTimeStamp\":1717070000000,"
                + "\"groupName\":\"05-30\",\"home\":{\"name\":\"利物浦\"},\"away\":{\"name\":\"埃弗顿\"}}]},"
                + "{\"week\":\"周五\",\"day\":\"05-31\",\"millinsecond\":\"1717113600000\",\"list\":["
                + "{\"matchId\":\"503\",\"sportType\":0,\"status\":3,\"beginTimeStamp\":1717160000000,"
                + "\"groupName\":\"05-31\",\"home\":{\"name\":\"曼城\"},\"away\":{\"name\":\"热刺\"}}]}]");
        assertEquals(3, list.getAdapter().getItemCount());
        TextView first = findShownText(list, "利物浦");
        TextView second = findShownText(list, "曼城");
        assertNotNull(first);
        assertNotNull(second);
        assertTrue("05-30 above 05-31", topOf(first) < topOf(second));
        assertTrue("05-31 above 06-01", topOf(second) < topOf(findShownText(list, "阿森纳")));
    }

    @Test
    public void pullingDownListsAnEarlierDayOfOnlyPrograms() throws Exception {
        // The day before holds a program and no match list.
        RecyclerView list = pullDownSchedule("[{\"week\":\"周五\",\"day\":\"05-31\",\"millinsecond\":\"1717113600000\",\"programList\":["
                + "{\"id\":\"p7\",\"name\":\"足球之夜\",\"sportType\":0,\"beginTimeStamp\":1717160000000,"
                + "\"groupName\":\"05-31\",\"sources\":[]}]}]");
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull("the program is listed", findShownText(list, "足球之夜"));
    }
}
