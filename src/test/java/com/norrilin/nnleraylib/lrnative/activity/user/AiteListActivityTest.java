/*
 * Tests the @ picker, AiteListActivity, against a local Backend that serves a MyAttetion answer
 * from a folder shared by the whole class. Both tests sign in, empty the stored AiteListBean
 * groups and build the activity. They poll until the rvAiteAll adapter has items, then touch a
 * shown name and check the result intent handed back and the groups LitePal saved. Because the
 * backend and folder outlive each test, the second test rewrites the answer file and restores it
 * in a finally block, and an After hook signs the user out.
 */
package com.norrilin.nnleraylib.lrnative.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.user.AiteListBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.utlis.UserDataManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Backend;
import valmenex.com.leray.TestViews;

/**
 * The @ list shows the users I follow (api/MyAttetion); a touch on one hands its name back
 * to the editor and keeps it as a recent contact (LitePal AiteListBean).
 */
@RunWith(RobolectricTestRunner.class)
public class AiteListActivityTest {

    /**
     * ClassRule gives one folder for the whole class, so an answer file rewritten here is seen by
     * every test until it is restored.
     */
    @ClassRule
    public static TemporaryFolder answers = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // Written before the Backend is created, this answer holds one follow with userId u5.
        Files.write(new File(answers.getRoot(), "MyAttetion.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":"
                + "[{\"userId\":\"u5\",\"nickName\":\"Bob\",\"flowedTime\":\"t5\"}]}").getBytes(StandardCharsets.UTF_8));
        backend = new Backend(answers.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Sign-in is saved through a shared manager instance, so it is cleared after each test to keep
     * it from leaking into the next.
     */
    @After
    public void signedOut() {
        UserDataManager.getInstance().clearUserData();
    }

    @Test
    public void pickingAFollowReturnsItsNameAndKeepsItAsRecent() throws Exception {
        UserBean me = new UserBean();
        me.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(me);
        // Clears every stored group so the saved rows checked below can only come from this test's
        // tap.
        LitePal.deleteAll(AiteListBean.class);
        AiteListActivity activity = Robolectric.buildActivity(AiteListActivity.class).setup().get();
        RecyclerView groups = activity.findViewById(R.id.rvAiteAll);
        // Polls until the list has items, at most 100 rounds of 100 ms.
        for (int i = 0; i < 100 && groups.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Keeps the last MyAttetion request; type 0 and page 1 are the expected first-page
        // parameters.
        Backend.Request request = null;
        for (Backend.Request sent : backend.requests()) {
            if (sent.path.equals("/api/MyAttetion")) {
                request = sent;
            }
        }
        assertNotNull("no api/MyAttetion request", request);
        assertEquals("0", request.params.get("type"));
        assertEquals("1", request.params.get("page"));

        // An extra idle lets pending layout run, so the name is shown before it is looked up and
        // touched.
        shadowOf(Looper.getMainLooper()).idle();
        TestViews.touch(TestViews.findShownText(groups, "Bob"));
        shadowOf(Looper.getMainLooper()).idle();

        // The pick must finish the activity with RESULT_OK and the picked name under the AiteItem
        // extra.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Bob", shadowOf(activity).getResultIntent().getStringExtra("AiteItem"));
        // The recent group stores its users as JSON text, so the check looks for the picked userId
        // inside that text.
        AiteListBean recent = LitePal.where("groupName = ?", "最近联系人").findFirst(AiteListBean.class);
        assertNotNull("recent contacts saved", recent);
        assertTrue(recent.getStrUserListJson(), recent.getStrUserListJson().contains("u5"));
    }

    @Test
    public void pickingAFollowFoundBySearchKeepsTheOtherFollowsStored() throws Exception {
        UserBean me = new UserBean();
        me.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(me);
        LitePal.deleteAll(AiteListBean.class);
        File follows = new File(answers.getRoot(), "MyAttetion.json");
        // The old answer bytes are kept so the finally block can put back the one-follow file for
        // any test that runs later.
        byte[] oneFollow = Files.readAllBytes(follows.toPath());
        Files.write(follows.toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":[{\"userId\":\"u5\",\"nickName\":\"Bob\","
                + "\"flowedTime\":\"t5\"},{\"userId\":\"u6\",\"nickName\":\"Carl\",\"flowedTime\":\"t6\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        try {
            AiteListActivity activity = Robolectric.buildActivity(AiteListActivity.class).setup().get();
            RecyclerView groups = activity.findViewById(R.id.rvAiteAll);
            for (int i = 0; i < 100 && groups.getAdapter().getItemCount() == 0; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            shadowOf(Looper.getMainLooper()).idle();

            ((EditText) activity.findViewById(R.id.etSearch)).setText("Bob");
            // Idling after the search text is set lets the list filter before the touch.
            shadowOf(Looper.getMainLooper()).idle();
            TestViews.touch(TestViews.findShownText(groups, "Bob"));
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("Bob", shadowOf(activity).getResultIntent().getStringExtra("AiteItem"));
            // Even though the search narrowed the list, the stored follows group must still hold
            // the other user id u6, not only the filtered rows.
            AiteListBean stored = LitePal.where("groupName = ?", "我的关注").findFirst(AiteListBean.class);
            assertNotNull("follows saved", stored);
            assertTrue(stored.getStrUserListJson(), stored.getStrUserListJson().contains("u6"));
        } finally {
            Files.write(follows.toPath(), oneFollow);
        }
    }
}
