/*
 * Drives the system-notice screen and the category message list against a local Backend built over
 * a temporary folder of JSON answer files. It checks both what the screens show and which requests
 * they sent. The class-wide setup writes the answers, starts the Backend and points Apiconst at it
 * before any activity is built, so every test shares one server and one request log. Tests poll
 * with waitFor, which advances the Robolectric main looper between real sleeps, and use last to
 * find the most recent request to a path. The refresh test rewrites the message answer and puts it
 * back in finally, because the folder and its files live for the whole class.
 */
package valmenex.com.leray.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.user.MyNoticeBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.utlis.UserDataManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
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
import java.util.concurrent.Callable;

import backend.Backend;
import valmenex.com.leray.R;
import valmenex.com.leray.TestViews;

/**
 * The notices screen (opened from my center, system only) asks
 * api/SysNotice and puts the answered text and unread count on the matching category row; tapping
 * the row opens that category, which asks api/SysMessaage with the category id and lists the
 * messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MyNewsActivityTest {

    /**
     * A ClassRule, so the folder outlives each test: the single Backend started in startBackend
     * serves from it for the whole class.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Test mode is set before any activity is built, so SoLoader does not try to load native
        // libraries under Robolectric.
        SoLoader.setInTestMode();
        // The notice answer carries id n9 and noReadCount "2". The first test expects that id to
        // be handed to the message screen and that count to appear on tv_count.
        write("SysNotice.json", "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"id\":\"n9\",\"displayType\":1,"
                + "\"desc\":\"Your post was featured\",\"noReadCount\":\"2\"}]}");
        // Two messages, m1 and m2: the count the message list is expected to reach on first load.
        write("SysMessaage.json", "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"id\":\"m1\",\"title\":\"Featured\","
                + "\"time\":\"09:00\"},{\"id\":\"m2\",\"title\":\"Welcome\",\"time\":\"08:00\"}]}");
        // The server property must be set before Apiconst.getServer is read, and its result is
        // assigned to INDEXBASE_URL only after that.
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void noticeRowOpensItsMessages() throws Exception {
        // A user with a token is stored before the screen is built, so the screen starts signed
        // in.
        UserBean user = new UserBean();
        user.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyNewsActivity.class);
        intent.putExtra("key_system", true);
        final MyNewsActivity news = Robolectric.buildActivity(MyNewsActivity.class, intent).setup().get();
        final RecyclerView rows = news.findViewById(R.id.rv_notice);
        // The first row is polled until its tv_msg shows the desc from the SysNotice answer.
        waitFor(() -> ((TextView) rows.getChildAt(0).findViewById(R.id.tv_msg)).getText().toString()
                .equals("Your post was featured"));

        // The latest recorded SysNotice request, or null if the screen never asked.
        Backend.Request notice = last("/api/SysNotice");
        assertNotNull("no api/SysNotice request", notice);
        assertEquals("Your post was featured",
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("2", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_count)).getText().toString());

        // The row tap must start SysMsgActivity, carrying the MyNoticeBean under "data" with the
        // notice's id n9.
        rows.getChildAt(0).performClick();
        Intent next = shadowOf(news).getNextStartedActivity();
        assertEquals(SysMsgActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("n9", ((MyNoticeBean) next.getSerializableExtra("data")).getId());

        // The message screen is built from the very intent the tap started, so the bean arrives as
        // a real tap would deliver it.
        Activity messages = Robolectric.buildActivity(SysMsgActivity.class, next).setup().get();
        final RecyclerView list = messages.findViewById(R.id.rvSystem);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        Backend.Request request = last("/api/SysMessaage");
        assertNotNull("no api/SysMessaage request", request);
        // The category id n9 taken from the notice must come back as the id parameter of
        // api/SysMessaage.
        assertEquals("n9", request.params.get("id"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** Pulling down when one new message came: the newest page lists it with the shown ones, each once. */
    @Test
    public void refreshAfterANewMessageListsEachMessageOnce() throws Exception {
        // Here the message screen is opened directly with a hand-made bean for category n9,
        // without going through the notices screen.
        MyNoticeBean notice = new MyNoticeBean();
        notice.setId("n9");
        notice.setTitle("System");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SysMsgActivity.class).putExtra("data", notice);
        Activity messages = Robolectric.buildActivity(SysMsgActivity.class, intent).setup().get();
        final RecyclerView list = messages.findViewById(R.id.rvSystem);
        // The first load lists m1 and m2 from the class answer.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The new answer puts m3 ahead of m1 and m2. Two rows are already shown and three are
        // fetched: appending the page as it is would give 5 rows, while listing each message once
        // gives 3.
        write("SysMessaage.json", "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"id\":\"m3\",\"title\":\"New\","
                + "\"time\":\"10:00\"},{\"id\":\"m1\",\"title\":\"Featured\",\"time\":\"09:00\"},"
                + "{\"id\":\"m2\",\"title\":\"Welcome\",\"time\":\"08:00\"}]}");
        try {
            // The list is pulled down by 600 through TestViews.drag, as a finger pull would do.
            TestViews.drag(list, 600);
            // Any count above 2 ends the wait, so both 3 and 5 stop it. The assertion that follows
            // is what tells them apart.
            waitFor(() -> list.getAdapter().getItemCount() > 2);
            assertEquals(3, list.getAdapter().getItemCount());
        } finally {
            // The two-message answer is restored even on failure, because the other test in this
            // class reads the same file.
            write("SysMessaage.json", "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"id\":\"m1\",\"title\":\"Featured\","
                    + "\"time\":\"09:00\"},{\"id\":\"m2\",\"title\":\"Welcome\",\"time\":\"08:00\"}]}");
        }
    }

    /**
     * Each round sleeps 100 ms in real time and then runs 100 ms of main-looper time, for up to
     * 100 rounds (about 10 s). On timeout it returns silently, and the caller's assertions then
     * report the failure.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        // The condition is checked before the first sleep, so a condition that is already true
        // returns at once.
        for (int i = 0; i < 100 && !done.call(); i++) {
            // The real sleep gives background request threads time to answer. idleFor then runs
            // the main-thread callbacks and delayed posts that fall due.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Scans the whole request log and overwrites on each match, so the last request to the path
     * wins. It returns null when none matched.
     */
    private static Backend.Request last(String path) {
        Backend.Request found = null;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        return found;
    }

    /**
     * Overwrites the named answer file in the class folder as UTF-8.
     */
    private static void write(String name, String json) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
