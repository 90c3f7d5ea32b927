/*
 * Runs the main screen's schedule page against a per-test Backend whose LiveTabs, LiveData and
 * LiveFav answers are written before it starts; no user is stored. scheduleRow opens the scores
 * tab as the tab bar does, polls until a text shows, and climbs to that text's RecyclerView row.
 * The tests then tap the row's star. The first test follows a reserved match from the LiveFav
 * request through the stored record to the notification the minute timer posts. The second test
 * has ProgramFav refuse and checks that the refusal is shown as a toast and that a second tap
 * sends again.
 */
package valmenex.com.leray.view.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.net.Apiconst;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import backend.Backend;
import valmenex.com.leray.R;
import valmenex.com.leray.activity.IndexActivity;
import static valmenex.com.leray.TestViews.findShownText;

/**
 * The star on a schedule row sends LiveFav, the reserved match
 * is stored (isFav 1, to upload later when signed out), and once it starts the main screen's minute
 * timer posts a notification that opens the match in LiveActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchListViewTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Before
    public void startBackend() throws Exception {
        // A single tab with id 7, so the schedule loads only that tab's days.
        answer("LiveTabs", "{\"tabsList\":[{\"tabName\":\"热门\",\"tabType\":2,\"tabId\":\"7\"}]}");
        // A match not started yet (statusAll 0) that begins now.
        answer("LiveData", "[{\"week\":\"周六\",\"day\":\"06-01\",\"millinsecond\":\"1717200000000\",\"list\":["
                + "{\"matchId\":\"501\",\"sportType\":0,\"statusAll\":0,\"beginTimeStamp\":" + System.currentTimeMillis()
                + ",\"groupName\":\"06-01\",\"home\":{\"name\":\"阿森纳\"},\"away\":{\"name\":\"切尔西\"}}]}]");
        // LiveFav answers with null data, so only its code 200 matters.
        answer("LiveFav", "null");
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        // INDEXBASE_URL is assigned only after the property points at this test's Backend.
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    /**
     * Wraps data in a code-200 envelope and writes it to the file named after the endpoint. For
     * example, answer("LiveFav", "null") writes {"code":200,"msg":"ok","data":null} to
     * LiveFav.json.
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
     * One polling step: a real 100 ms for background threads, then 100 ms of main-looper time.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Opens the scores tab's schedule page as IndexActivity's tab bar does, and returns the row that shows text once listed. */
    private static View scheduleRow(String text) throws InterruptedException {
        // The flag is set before the activity is built.
        WxApplication.isMainActivityShowed = true;
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.ll_Match).performClick();
        // Half a second of looper time lets the tab's pages be built before matchView is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View scores = activity.matchView.getView();
        // tvLiveTab switches the scores page to its schedule.
        scores.findViewById(R.id.tvLiveTab).performClick();
        TextView shown = null;
        for (int i = 0; i < 100 && shown == null; i++) {
            idle();
            shown = findShownText(scores, text);
        }
        assertNotNull(text + " is listed", shown);
        View row = shown;
        // The climb stops when the parent is the list, so the returned view is the whole row
        // holding the star, not just the text.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void starReservesTheMatchAndItsStartIsNotified() throws Exception {
        View row = scheduleRow("阿森纳");

        row.findViewById(R.id.ivLiveAttention).performClick();
        MatchBean stored = null;
        // LitePal is polled for a record with matchId 501 and isFav 1, both passed as string
        // arguments.
        for (int i = 0; i < 100 && stored == null; i++) {
            idle();
            stored = LitePal.where("matchId = ? and isFav = ?", "501", "1").findFirst(MatchBean.class);
        }
        assertNotNull("reserved match stored", stored);
        // With no user stored, the record is flagged for upload.
        assertTrue("signed out: kept for upload after login", stored.isNeedUpLoad());
        // The last LiveFav request must be a reservation (isCancel false) for match 501 in sport
        // type 0.
        Backend.Request fav = null;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals("/api/LiveFav")) {
                fav = request;
            }
        }
        assertEquals("501", fav.params.get("matchId"));
        assertEquals("0", fav.params.get("sportType"));
        assertEquals("false", fav.params.get("isCancel"));

        // The minute timer finds the started match and posts the reminder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is polled for, since it may be posted only after further looper work.
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        for (int i = 0; i < 100 && posted.isEmpty(); i++) {
            idle();
            posted = shadowOf(manager).getAllNotifications();
        }
        // Exactly one notification: the one reserved match is reminded once.
        assertEquals(1, posted.size());
        // The notification's content intent must open LiveActivity with match 501 under
        // MatchHeaderBean.
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(LiveActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("501", ((MatchBean) open.getSerializableExtra("MatchHeaderBean")).getMatchId());
        // After the reminder no record matches matchId 501 with isFav 1, so a later tick finds
        // nothing to remind.
        assertNull("reminded once", LitePal.where("matchId = ? and isFav = ?", "501", "1").findFirst(MatchBean.class));
    }

    @Test
    public void refusedProgramReservationIsToldAndCanBeTriedAgain() throws Exception {
        // A program not started yet, beside no match; the server refuses its reservation (code 500).
        answer("LiveData", "[{\"week\":\"周六\",\"day\":\"06-01\",\"millinsecond\":\"1717200000000\",\"list\":[],"
                + "\"programList\":[{\"id\":\"p7\",\"name\":\"足球之夜\",\"sportType\":0,\"beginTimeStamp\":"
                + (System.currentTimeMillis() + 3600000) + ",\"groupName\":\"06-01\",\"sources\":[]}]}]");
        // Written directly rather than through answer, because answer always writes code 200 and
        // this reply needs 500 with the refusal message.
        Files.write(new File(folder.getRoot(), "ProgramFav.json").toPath(),
                "{\"code\":500,\"msg\":\"预约人数已满\",\"data\":null}".getBytes(StandardCharsets.UTF_8));
        View row = scheduleRow("足球之夜");

        row.findViewById(R.id.ivLiveAttention).performClick();
        // Polls until any toast has been shown.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            idle();
        }
        // The toast shows the server's msg text unchanged.
        assertEquals("预约人数已满", ShadowToast.getTextOfLatestToast());
        // A second tap on the same star must send another request, so the refusal must leave the
        // star tappable.
        row.findViewById(R.id.ivLiveAttention).performClick();
        for (int i = 0; i < 100 && programFavs() < 2; i++) {
            idle();
        }
        assertEquals("the star can be tapped again", 2, programFavs());
    }

    /**
     * Counts every request to /api/ProgramFav, so each tap made shows up as one.
     */
    private int programFavs() {
        int count = 0;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals("/api/ProgramFav")) {
                count++;
            }
        }
        return count;
    }
}
