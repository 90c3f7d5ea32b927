/*
 * Builds MatchCalendarActivity from an Intent carrying an IndexTabsBean.DataBean tab, against a
 * Backend started fresh for each test on JSON files written into a TemporaryFolder, then checks
 * the requests sent, the listed match and the handling of a late answer. startBackend writes the
 * answer files first and only then starts the Backend on that folder and points Apiconst at it;
 * stopBackend shuts it down after each test. Both tests poll the main looper in real time until
 * the row "湖人 VS 勇士" appears, then look at requests through apiRequests, which keeps only paths
 * under /api/.
 */
package valmenex.com.leray.match.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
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

import java.io.File;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import valmenex.com.leray.R;
import static valmenex.com.leray.TestViews.findText;

/**
 * Opened from the schedule page with its tab, the calendar asks
 * MatchCalendar for the month's match counts and LiveData for today's matches, lists them and opens a
 * match in LiveActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchCalendarActivityTest {

    /**
     * A new empty folder for each test, so answers written by one test never reach another.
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
        // One day with two matches for the month, and for today one list holding match 601 between
        // 湖人 and 勇士, which the app shows as "湖人 VS 勇士".
        answer("MatchCalendar", "[{\"date\":\"2024-06-01\",\"matchCount\":\"2\"}]");
        answer("LiveData", "[{\"list\":[{\"matchId\":\"601\",\"sportType\":1,\"status\":0,"
                + "\"competetionShortName\":\"NBA\",\"home\":{\"name\":\"湖人\"},\"away\":{\"name\":\"勇士\"}}]}]");
        // Started after the answer files are written, on the same folder they live in.
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    /**
     * Wraps the payload in a code 200 envelope and writes it as <name>.json, e.g.
     * answer("MatchCalendar", "[...]") gives MatchCalendar.json whose data field is that array.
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
     * Keeps only /api/ paths, so a raw request such as /slow in the second test does not count as
     * an app request.
     */
    private List<Backend.Request> apiRequests() {
        List<Backend.Request> api = new ArrayList<>();
        for (Backend.Request request : backend.requests()) {
            if (request.path.startsWith("/api/")) {
                api.add(request);
            }
        }
        return api;
    }

    @Test
    public void todaysMatchesAreListedAndOpen() throws Exception {
        IndexTabsBean.DataBean tab = new IndexTabsBean.DataBean();
        tab.setTabId("7");
        // Every API request is later expected to carry this tab's id, "7".
        tab.setTabType(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchCalendarActivity.class)
                .putExtra(MatchCalendarActivity.KEY_DATABEAN, tab);
        MatchCalendarActivity activity = Robolectric.buildActivity(MatchCalendarActivity.class, intent).setup().get();

        TextView row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            Thread.sleep(100);
            // idle() runs what is already posted without moving the clock; the real-time sleep is
            // what lets the answers arrive.
            shadowOf(Looper.getMainLooper()).idle();
            row = findText(activity.getWindow().getDecorView(), "湖人 VS 勇士");
        }
        assertNotNull("today's match listed", row);
        // Read at assertion time; Calendar months count from 0, hence the +1, so in June 2024 the
        // expected month is "2024-06-01".
        java.util.Calendar now = java.util.Calendar.getInstance();
        List<Backend.Request> api = apiRequests();
        // Exactly two: one MatchCalendar request and one LiveData request, with no repeats during
        // start-up.
        assertEquals("month counts and the day's list", 2, api.size());
        for (Backend.Request request : api) {
            assertEquals("7", request.params.get("tabId"));
            if (request.path.equals("/api/MatchCalendar")) {
                assertEquals(String.format("%d-%02d-01", now.get(java.util.Calendar.YEAR),
                        now.get(java.util.Calendar.MONTH) + 1), request.params.get("month"));
            }
        }

        View item = row;
        // Climbs from the text to the direct child of the RecyclerView, which is the item view
        // carrying the click listener; the text must lie inside a RecyclerView.
        while (!(item.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), next.getComponent().getClassName());
        // The match reaches LiveActivity as a serializable MatchBean under "MatchHeaderBean",
        // keeping the id 601 from the LiveData answer.
        assertEquals("601", ((MatchBean) next.getSerializableExtra("MatchHeaderBean")).getMatchId());
    }

    @Test
    public void aLateDayAnswerIsNotListedUnderTheNextMonth() throws Exception {
        IndexTabsBean.DataBean tab = new IndexTabsBean.DataBean();
        tab.setTabId("7");
        tab.setTabType(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchCalendarActivity.class)
                .putExtra(MatchCalendarActivity.KEY_DATABEAN, tab);
        MatchCalendarActivity activity = Robolectric.buildActivity(MatchCalendarActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The same wait as in the first test, so the slow request below starts only once start-up
        // requests are answered.
        for (int i = 0; i < 100 && findText(root, "湖人 VS 勇士") == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("today's match listed", findText(root, "湖人 VS 勇士"));

        // A slow network: the stand-in answers one request at a time, and this one waits for its body.
        URL url = new URL(backend.url());
        try (Socket slow = new Socket(url.getHost(), url.getPort())) {
            // Sends full headers announcing a one-byte body but no body yet, so the Backend stays
            // on this request.
            slow.getOutputStream().write("POST /slow HTTP/1.1\r\nHost: x\r\nContent-Length: 1\r\n\r\n"
                    .getBytes(StandardCharsets.UTF_8));
            slow.getOutputStream().flush();
            // Gives the Backend time to accept the connection before the clicks send their
            // requests behind it.
            Thread.sleep(300);
            // The user taps 今天 (today's list is asked again), then pages to the next month before it arrives.
            findText(root, "今天").performClick();
            // month_right pages the calendar to the next month while today's second answer is
            // still held back.
            activity.findViewById(R.id.month_right).performClick();
            // The missing body byte lets the Backend finish the slow request and then answer the
            // queued ones.
            slow.getOutputStream().write('x');
            slow.getOutputStream().flush();
            // About three seconds of real time with the looper run each round, so the late answer
            // is delivered and handled.
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // Two LiveData requests: one at start-up and one from the 今天 tap; paging to the next month
        // must not add another.
        assertEquals("today's list asked twice", 2, backend.requests().stream()
                .filter(request -> request.path.equals("/api/LiveData")).count());
        // The late answer for today must not be shown once the calendar is on the next month.
        assertNull("no match of the day left under the next month", findText(root, "湖人 VS 勇士"));
    }
}
