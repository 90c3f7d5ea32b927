/*
 * Drives the comments screen against a local HTTP backend and checks both the request it sends and
 * the rows it shows. Before any test, a canned JSON answer is written into a class-wide temporary
 * folder under the endpoint's name, and a `Backend` is started over that folder. The base URL is
 * then pointed at that backend. The test saves a signed-in user, builds the activity and polls
 * until rows appear. It then scans the recorded requests for the comments call.
 */
package com.norrilin.nnleraylib.lrnative.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import backend.Backend;

/**
 * My comments screen (from my center) opens on its first tab, which asks
 * api/MyCommemt with type 0 and an empty cursor and lists the answered comments.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Keeps SoLoader from loading native libraries, which a JVM test run cannot do.
        SoLoader.setInTestMode();
        // Two list entries, so a correct load ends with exactly two adapter items; the minTime of
        // "70" is the next-page cursor and is not requested here.
        write("MyCommemt.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"minTime\":\"70\",\"list\":["
                + "{\"act\":4,\"contentId\":\"601\",\"title\":\"Derby preview\",\"addTime\":\"10:00\","
                + "\"commentData\":{\"id\":\"c1\",\"content\":\"Great read\",\"user\":{\"userId\":\"u2\",\"nickName\":\"bo\"}}},"
                + "{\"act\":4,\"contentId\":\"602\",\"title\":\"Cup draw\",\"addTime\":\"09:00\","
                + "\"commentData\":{\"id\":\"c2\",\"content\":\"Tough group\",\"user\":{\"userId\":\"u3\",\"nickName\":\"cy\"}}}]}}");
        backend = new Backend(folder.getRoot());
        // The property is set first and INDEXBASE_URL re-assigned afterwards, so the app's calls
        // are recorded in backend.requests().
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void firstTabListsMyComments() throws Exception {
        UserBean user = new UserBean();
        user.setUserToken("tok-1");
        // The token is saved before the activity is built so that anything read during setup
        // already sees a signed-in user.
        UserDataManager.getInstance().saveUserData(user);
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvComment);
        // Polls up to 100 times, about 10 seconds: the sleep lets the network thread answer, and
        // idleFor advances the paused main looper by 100 ms so posted callbacks and delays run.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        Backend.Request request = null;
        // Keeps the last matching request, so a repeated load is judged by its latest parameters.
        for (Backend.Request r : backend.requests()) {
            if (r.path.equals("/api/MyCommemt")) {
                request = r;
            }
        }
        assertNotNull("no api/MyCommemt request", request);
        assertEquals("0", request.params.get("type"));
        // The first page is asked with an empty cursor, not the "70" from the answer.
        assertEquals("", request.params.get("minTime"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    private static void write(String name, String json) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
