/*
 * Tests that the collection screen asks api/MyCollect for the news tab and lists the answer.
 * MyCollect.json is written once into a class-wide folder that a shared Backend serves, and
 * Apiconst is pointed at that Backend. A token-only user is saved first, then the activity opens
 * and the test polls until the list fills. The request parameters, the row count and the row's
 * view type are then checked.
 */
package valmenex.com.leray.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.facebook.soloader.SoLoader;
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
import valmenex.com.leray.R;

/**
 * The collection screen opens on its news tab, which asks api/MyCollect with
 * collectType 1 and lists the answered items, each shown in the news layout (type 4).
 */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // One list entry with displayType 8 holding a single item with act 4. The adapter is
        // expected to map it to view type 4, and minTime 30 is the answer's value, not the
        // request's.
        write("MyCollect.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"minTime\":\"30\",\"list\":["
                + "{\"displayType\":8,\"displayDatas\":[{\"act\":4,\"contentid\":\"801\",\"title\":\"Saved story\"}]}]}}");
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        // Recomputed after the property is set, so requests go to this Backend.
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void newsTabListsTheCollectedItems() throws Exception {
        UserBean user = new UserBean();
        user.setUserToken("tok-1");
        // Without a saved token the screen would not count as signed in.
        UserDataManager.getInstance().saveUserData(user);
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvCollect);
        // Waits up to 100 rounds of 100 ms, sleeping so the network thread can answer and idling
        // so results reach the adapter.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        Backend.Request request = null;
        // The last api/MyCollect request wins, and it stays null if none was made.
        for (Backend.Request r : backend.requests()) {
            if (r.path.equals("/api/MyCollect")) {
                request = r;
            }
        }
        assertNotNull("no api/MyCollect request", request);
        assertEquals("1", request.params.get("collectType"));
        // The first page is asked with an empty minTime, even though the answer returns 30.
        assertEquals("", request.params.get("minTime"));
        assertEquals(1, list.getAdapter().getItemCount());
        // The first row uses view type 4, the news layout.
        assertEquals(4, list.getAdapter().getItemViewType(0));
    }

    private static void write(String name, String json) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
