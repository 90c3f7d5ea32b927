/*
 * Robolectric tests that drive the main screen's competition tab against a local HTTP backend.
 * They check the schedule page's day tabs, the hot-only switch on the followed basketball page,
 * and loading the next page of followed matches when the list is pulled up. Before each test, the
 * answer files are written to a fresh folder and a Backend is started on it. The app is then
 * pointed at that backend, IndexActivity is built, the start-up answer is cached, and the match
 * tab is opened. Every test first finds the shown page of each ViewPager by its layout position.
 */
package valmenex.com.leray.view.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.norrilin.nnleraylib.bean.index.IndexStartUp_2;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.net.LerayWebSocket;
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
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;

import backend.Backend;
import valmenex.com.leray.R;
import valmenex.com.leray.activity.IndexActivity;
import static valmenex.com.leray.TestViews.findShownText;

/**
 * The football and basketball score views' schedule ("赛程") and followed ("关注") pages,
 * reached from the COMPETITION tab of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScorePagesTest {

    /**
     * Each test gets a new folder, so answers rewritten by one test never reach the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;
    private IndexActivity activity;

    @BeforeClass
    public static void noNativeLibraries() {
        // Runs once before any test class code loads libraries through SoLoader, which is why it
        // is a static @BeforeClass method.
        SoLoader.setInTestMode();
    }

    /**
     * Builds one basketball match (sportType 1, statusAll 0, isFav 1) whose id serves as both
     * matchId and comp id. The arguments are spliced in unescaped, so they must hold no quotes or
     * backslashes; match("851", "NBA", true, …) yields "isHot":true.
     */
    private static String match(String id, String comp, boolean hot, String home, String away) {
        return "{\"matchId\":\"" + id + "\",\"sportType\":1,\"statusAll\":0,\"isFav\":1,\"competetionShortName\":\"" + comp
                + "\",\"comp\":{\"id\":\"" + id + "\",\"name\":\"" + comp + "\",\"firstWord\":\"N\",\"isHot\":" + hot + "},"
                + "\"home\":{\"name\":\"" + home + "\",\"red\":\"0\",\"yellow\":\"0\"},\"away\":{\"name\":\"" + away + "\",\"red\":\"0\",\"yellow\":\"0\"}}";
    }

    @Before
    public void openScores() throws Exception {
        // An empty live list, so the followed and schedule pages are fed only by
        // api/LiveScoreMatches.
        answer("LiveScore", "[]");
        // Every list page asks api/LiveScoreMatches; two followed basketball matches, one of a hot competition.
        answer("LiveScoreMatches", "{\"minTime\":\"\",\"list\":[" + match("851", "NBA", true, "湖人", "勇士")
                + "," + match("852", "WCBA", false, "八一", "北京") + "]}");
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        // Reassigned after the property is set, so the static base address takes the value
        // getServer() gives for this run's port.
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
        // The push socket is a shared singleton; this drops any connection left over from an
        // earlier test before the activity is built.
        LerayWebSocket.getInstance().disconnet();
        WxApplication.isMainActivityShowed = true;
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The path is relative to the working directory. The file's data member is parsed into
        // IndexStartUp_2 and cached after setup, so the tab opened below builds its pages from it.
        String startUp = new String(Files.readAllBytes(new File("stubs/backend/answers/StartUp.json").toPath()), StandardCharsets.UTF_8);
        CacheManager.saveStartUp(new Gson().fromJson(JsonParser.parseString(startUp).getAsJsonObject().get("data"),
                IndexStartUp_2.class), activity);
        activity.findViewById(R.id.ll_Match).performClick();
        // Lets the page requests answer and the delayed page building run.
        idle(1500);
    }

    /**
     * Wraps data in the code-200 envelope. The backend reads this file on each request, so
     * rewriting it mid-test changes only the answers to later requests.
     */
    private void answer(String name, String data) throws Exception {
        Files.write(new File(folder.getRoot(), name + ".json").toPath(),
                ("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stopBackend() {
        LerayWebSocket.getInstance().disconnet();
        // The socket is disconnected before the backend stops.
        backend.stop();
    }

    /**
     * Each round sleeps 100 ms of real time, so background network threads can answer, then
     * advances the paused main looper by the same 100 ms. ms/100 is integer division, so idle(150)
     * runs once and idle(50) not at all.
     */
    private static void idle(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Taps the row of the score view's tab strip (即时 赛果 赛程 关注 设置) that shows the given title. */
    private static void tapTab(View scoreView, String title) throws InterruptedException {
        // Throws NullPointerException if the title is not shown. The climb ends at the
        // RecyclerView's direct child, the row item view, and that view is the one clicked.
        View row = findShownText(scoreView.findViewById(R.id.rvScoreTab), title);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle(1500);
    }

    /** The page a pager is on (its pages sit side by side, one pager width apart). */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page at position p sits at left p × width. With currentItem 1 and a 720 px pager,
            // the child whose left is 720 is returned; null comes back if no child matches.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void scheduleDayTabsNameTheWeekdayOfTheirDate() throws Exception {
        View football = shownPage(activity.matchView.vpTabs);
        tapTab(football, "赛程");
        RecyclerView days = shownPage((ViewPager) football.findViewById(R.id.vpScore)).findViewById(R.id.rvResult);
        // The holder for position 1 exists only once that row is bound, so the list is scrolled to
        // it and laid out before it is looked up.
        days.scrollToPosition(1);
        idle(300);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        View tab = days.findViewHolderForAdapterPosition(1).itemView;
        // Calendar.MONTH counts from 0, hence the +1; on 31 December, tomorrow's tab reads
        // "01-01".
        assertEquals(String.format("%02d-%02d", tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH)),
                ((TextView) tab.findViewById(R.id.tvDate)).getText().toString());
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the string: a
        // Monday, 2, gives 一.
        assertEquals("tomorrow's tab names tomorrow's weekday", "周" + "日一二三四五六".charAt(tomorrow.get(Calendar.DAY_OF_WEEK) - 1),
                ((TextView) tab.findViewById(R.id.tvWeek)).getText().toString());
    }

    @Test
    public void followedBasketballPageSwitchesToHotCompetitionsOnly() throws Exception {
        activity.findViewById(R.id.tvBasketTab).performClick();
        idle(500);
        View basketball = shownPage(activity.matchView.vpTabs);
        // The tab title carries the count of the two followed matches answered in openScores.
        tapTab(basketball, "关注(2)");
        View page = shownPage((ViewPager) basketball.findViewById(R.id.vpScore));
        assertNotNull("the followed match is listed", findShownText(page, "湖人"));
        RecyclerView followed = page.findViewById(R.id.match_lvshow);
        assertEquals(2, followed.getAdapter().getItemCount());
        // Catches a row measured to the full height of its parent.
        assertTrue("a score row is no taller than the screen", followed.getChildAt(0).getHeight() < page.getRootView().getHeight());

        TextView hotSwitch = basketball.findViewById(R.id.tvSwitch);
        assertEquals("热门", hotSwitch.getText().toString());
        // Only the match with isHot true (NBA, 湖人) should survive; the WCBA match answered with
        // false is dropped.
        hotSwitch.performClick();
        idle(500); // lays the list out again
        // The switch now offers the way back to all matches.
        assertEquals("全部", hotSwitch.getText().toString());
        assertEquals("only the hot competition's match stays", 1, followed.getAdapter().getItemCount());
        assertNotNull(findShownText(page, "湖人"));
        assertNull(findShownText(page, "八一"));
        // The count in the tab title drops from 2 to 1 with the filter.
        assertNotNull("the tab counts the shown matches", findShownText(basketball.findViewById(R.id.rvScoreTab), "关注(1)"));
    }

    @Test
    public void followedBasketballPageLoadsTheNextPageWhenPulledUp() throws Exception {
        activity.findViewById(R.id.tvBasketTab).performClick();
        idle(500);
        View basketball = shownPage(activity.matchView.vpTabs);
        tapTab(basketball, "关注(2)");
        View page = shownPage((ViewPager) basketball.findViewById(R.id.vpScore));
        RecyclerView followed = page.findViewById(R.id.match_lvshow);
        assertEquals(2, followed.getAdapter().getItemCount());

        // The next page holds one more followed match.
        answer("LiveScoreMatches", "{\"minTime\":\"\",\"list\":[" + match("853", "NBA", true, "快船", "太阳") + "]}");
        // The drag starts at y 700 and moves up 60 px every 20 ms for ten steps, ending at y 100.
        // That is a 600 px pull up, released at 250 ms, with every event sharing down time t.
        View pull = page.findViewById(R.id.srRefresh);
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 700, 0));
        for (int i = 1; i <= 10; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, 700 - 60 * i, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 100, 100, 0));
        idle(1500);
        // The next page is appended, not swapped in: two earlier matches plus the one new one give
        // 3.
        assertEquals(3, followed.getAdapter().getItemCount());
        assertNotNull("the next page's match is listed", findShownText(page, "快船"));
    }
}
