/*
 * Drives the follows screen against a local HTTP server that answers api/MyAttetion from a JSON
 * file, then checks the requests the server recorded and the row counts the lists show. The class
 * setup writes the answer file, starts the server and points the leray.server setting and
 * Apiconst.INDEXBASE_URL at it, all before any activity is built. Each test stores a user with a
 * token, builds the activity and polls the main looper with real sleeps until a list fills,
 * because the answer comes back asynchronously.
 */
package valmenex.com.leray.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.utlis.BroadCastUtils;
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
import valmenex.com.leray.R;

/**
 * The follows screen opens on the people tab, which asks api/MyAttetion with type
 * 0, page 1 and an empty cursor and lists the answered people.
 */
@RunWith(RobolectricTestRunner.class)
public class AttentionActivityTest {

    /**
     * Holds the answer files; as a class rule it is created before startBackend runs and removed
     * after the class.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    /**
     * One server serves both tests, so its recorded requests pile up across them; the tests search
     * for the last match or take the latest request rather than the first.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Lets SoLoader work under Robolectric without loading native libraries.
        SoLoader.setInTestMode();
        // Two entries, so the people list is expected to hold 2 rows; the server ignores the type
        // parameter, so the circle tab also gets these 2.
        write("MyAttetion.json", "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"userId\":\"u7\",\"nickName\":\"Coach\","
                + "\"flowedTime\":\"40\"},{\"userId\":\"u8\",\"nickName\":\"Scout\",\"flowedTime\":\"30\"}]}");
        backend = new Backend(folder.getRoot());
        // Set before any activity is built; INDEXBASE_URL is then reassigned from getServer() so
        // requests built from that static field also reach this server.
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        // Frees the port once every test in the class is done.
        backend.stop();
    }

    @Test
    public void peopleTabListsTheFollowedPeople() throws Exception {
        UserBean user = new UserBean();
        user.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(user);
        AttentionActivity activity = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvAttention);
        // At most 100 rounds of 100 ms real sleep plus 100 ms of looper time, about 10 s; the loop
        // stops as soon as the adapter holds any row.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        Backend.Request request = null;
        // Keeps the last matching request, since the shared server also holds requests from the
        // other test.
        for (Backend.Request r : backend.requests()) {
            if (r.path.equals("/api/MyAttetion")) {
                request = r;
            }
        }
        assertNotNull("no api/MyAttetion request", request);
        // Type 0 is the people tab and page 1 the first page, as the screen opens.
        assertEquals("0", request.params.get("type"));
        assertEquals("1", request.params.get("page"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void circleFollowedElsewhereLeavesTheNextPageToLoad() throws Exception {
        UserBean user = new UserBean();
        user.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(user);
        AttentionActivity activity = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        activity.findViewById(R.id.tvAttentCircle).performClick();
        // After the tab click, the circle page is the pager's second child, and it has its own
        // rvAttention.
        View page = ((ViewPager) activity.findViewById(R.id.vpAttention)).getChildAt(1);
        RecyclerView circles = page.findViewById(R.id.rvAttention);
        for (int i = 0; i < 100 && circles.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Broadcasts a circle followed somewhere else; the list is expected to add it, 2 answered
        // circles plus 1 gives 3.
        AllCircleDetailListBean followed = new AllCircleDetailListBean();
        followed.setCircleId("c9");
        BroadCastUtils.sendAttentRefresh(activity, "ATTENTION_CIRCLE_ADD", followed);
        // Idling delivers the broadcast before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, circles.getAdapter().getItemCount());

        // a finger pulls the circle list up by 400 px from its end
        circles.scrollBy(0, 10000);
        // The gesture goes down at y 500, makes ten moves of 40 px each up to y 100, then lifts: a
        // 400 px pull on a list already scrolled to its end.
        View pull = page.findViewById(R.id.verRefresh);
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        for (int i = 1; i <= 10; i++) pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, 500 - i * 40, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 10, 100, 0));
        // Waits while the count stays 3; a load of the next page changes it.
        for (int i = 0; i < 100 && circles.getAdapter().getItemCount() == 3; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        // The newest request must be the next-page load: type 1 for circles and page 2, so the
        // added circle did not reset the paging.
        Backend.Request more = backend.requests().get(backend.requests().size() - 1);
        assertEquals("/api/MyAttetion", more.path);
        assertEquals("1", more.params.get("type"));
        assertEquals("2", more.params.get("page"));
    }

    /**
     * Writes an answer file that the server returns for api/<name without .json>, encoded as
     * UTF-8.
     */
    private static void write(String name, String json) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
