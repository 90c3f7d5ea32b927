/*
 * Checks the second tab of the comments screen, where the empty panel works as a reload trigger
 * and where rows are built from comment data. Tests in this class share one backend over a
 * class-wide answer folder, whose file is rewritten mid-test to change what the next request
 * receives. `count()` tallies the comments calls recorded so far. `waitFor` pumps the main looper
 * until a condition holds or about 10 seconds pass. The second test runs its own backend and
 * folder, so it neither changes the shared answer nor adds to the shared request tally.
 */
package com.norrilin.nnleraylib.lrnative.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import java.util.List;
import java.util.concurrent.Callable;

import backend.Backend;
import valmenex.com.leray.TestViews;

/**
 * On the second tab of my comments screen an empty answer shows the empty
 * panel, and tapping that panel asks api/MyCommemt (type 1, empty cursor) again and lists the rows.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentToMeViewTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // An empty list, so the second tab's first load must show the empty panel.
        write("MyCommemt.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"minTime\":\"\",\"list\":[]}}");
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void tappingTheEmptyPanelReloads() throws Exception {
        UserBean user = new UserBean();
        user.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(user);
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class).setup().get();
        // Switching to the second tab issues its own request, so two calls are expected: the first
        // tab's and this one.
        activity.findViewById(R.id.tvMeCountLayout).performClick();
        waitFor(() -> count() == 2);
        // Child 1 of the ViewPager is taken as the second tab's page; both pages must already be
        // attached for this to find it.
        final View page = ((android.support.v4.view.ViewPager) activity.findViewById(R.id.vpComment)).getChildAt(1);
        final View empty = page.findViewById(R.id.ui_RlNull);
        final RecyclerView list = page.findViewById(R.id.rvComment);
        assertEquals(View.VISIBLE, empty.getVisibility());

        // The file is overwritten in place before the tap, so the reload triggered next gets one
        // row while the earlier answers stay empty.
        write("MyCommemt.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"minTime\":\"70\",\"list\":["
                + "{\"commentType\":2,\"act\":4,\"contentId\":\"601\",\"pubTime\":\"p1\",\"title\":\"Derby preview\","
                + "\"commentData\":{\"id\":\"c1\",\"content\":\"Great read\",\"isValidate\":1}}]}}");
        empty.performClick();
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        List<Backend.Request> requests = backend.requests();
        // Three calls: the first tab, the second tab's empty load, and the reload from the empty
        // panel.
        assertEquals(3, count());
        // The newest recorded request must be the reload, with type 1 for this tab and the cursor
        // reset to empty.
        Backend.Request last = requests.get(requests.size() - 1);
        assertNotNull(last);
        assertEquals("/api/MyCommemt", last.path);
        assertEquals("1", last.params.get("type"));
        assertEquals("", last.params.get("minTime"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void aLikeOnACommentWithoutContentBlocksIsListed() throws Exception {
        // A private folder and backend keep this answer out of the shared file and keep its
        // requests out of `count()`.
        TemporaryFolder own = new TemporaryFolder();
        own.create();
        Files.write(new File(own.getRoot(), "MyCommemt.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":{"
                + "\"minTime\":\"70\",\"list\":[{\"commentType\":1,\"act\":4,\"contentId\":\"601\",\"pubTime\":\"p1\","
                + "\"commentData\":{\"id\":\"c1\",\"content\":\"Nice\",\"isValidate\":1,\"contentDatas\":[],"
                + "\"user\":{\"userId\":\"u7\",\"nickName\":\"Ann\"}}}]}}").getBytes(StandardCharsets.UTF_8));
        Backend ownBackend = new Backend(own.getRoot());
        // The property is pointed at the private backend and INDEXBASE_URL is recomputed, as in
        // the class setup.
        System.setProperty("leray.server", ownBackend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
        try {
            UserBean user = new UserBean();
            user.setUserToken("tok-1");
            UserDataManager.getInstance().saveUserData(user);
            CommentActivity activity = Robolectric.buildActivity(CommentActivity.class).setup().get();
            TestViews.touch(activity.findViewById(R.id.tvMeCountLayout));
            final View page = ((android.support.v4.view.ViewPager) activity.findViewById(R.id.vpComment)).getChildAt(1);
            // The expected text joins the commenter's nickName and the comment content, even
            // though contentDatas is an empty array.
            waitFor(() -> TestViews.findShownText(page, "Ann 的评论:Nice") != null);

            assertNotNull(TestViews.findShownText(page, "Ann 的评论:Nice"));
        } finally {
            ownBackend.stop();
            own.delete();
            System.setProperty("leray.server", backend.url());
            Apiconst.INDEXBASE_URL = Apiconst.getServer();
        }
    }

    /**
     * Counts every recorded /api/MyCommemt call across the whole run of the shared backend.
     */
    private static int count() {
        int n = 0;
        for (Backend.Request r : backend.requests()) {
            if (r.path.equals("/api/MyCommemt")) {
                n++;
            }
        }
        return n;
    }

    /**
     * Returns quietly on timeout; the assertions after it report the failure.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Writes into the shared class folder only; the private backend's answer is written
     * separately.
     */
    private static void write(String name, String json) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
