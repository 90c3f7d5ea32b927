/*
 * Tests the personal hub against a shared Backend serving User.json and SysNotice.json from a
 * class-wide folder. When signed in, the hub asks both endpoints. The tests poll the looper until
 * the answered values show, then check the views, the saved user, and the intent of the message
 * entry. One test rewrites SysNotice.json and restores it in a finally block, because the folder
 * and Backend are shared across tests. Signed out, the hub shows the login prompt, which opens
 * AccountActivity.
 */
package valmenex.com.leray.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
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
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Backend;
import valmenex.com.leray.R;

/**
 * For a signed-in user the hub refreshes the user (api/User) and the notice badge
 * (api/SysNotice), shows the answered name, follow count and unread badge, and its message entry
 * opens the notices; signed out, the login prompt opens the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCenterActivityTest {

    /**
     * Class-wide, so every test reads the same answer files unless one rewrites them.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // The answered nickname, Ann Lee, differs from the saved ann, so the test can see the
        // refresh arrive. flowCount 12 and noReadCount 3 are the values checked on screen.
        write("User.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"userId\":\"u1\",\"userToken\":\"tok-1\","
                + "\"nickName\":\"Ann Lee\",\"flowCount\":\"12\",\"fansCount\":\"4\",\"noReadCount\":\"3\"}}");
        // Default notice answer with three unread notices; tests that change it must restore it.
        write("SysNotice.json", "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"id\":\"n1\",\"displayType\":1,"
                + "\"noReadCount\":\"3\"}]}");
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void signedInHubShowsTheRefreshedUser() throws Exception {
        UserBean user = new UserBean();
        user.setUserToken("tok-1");
        user.setUserId("u1");
        user.setNickName("ann");
        UserDataManager.getInstance().saveUserData(user);
        MyCenterActivity activity = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.tvLogin);
        TextView badge = activity.findViewById(R.id.tv_msgcount);
        // Polls at most 100 rounds until both the refreshed name and the badge are shown, sleeping
        // so the network answers can come in.
        for (int i = 0; i < 100 && !(name.getText().toString().equals("Ann Lee") && badge.isShown()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull("no api/User request", last("/api/User"));
        Backend.Request notice = last("/api/SysNotice");
        assertNotNull("no api/SysNotice request", notice);
        // The notice badge is asked with messageType 1.
        assertEquals("1", notice.params.get("messageType"));
        assertEquals("Ann Lee", name.getText().toString());
        assertEquals("12", ((TextView) activity.findViewById(R.id.tvAttentionNum)).getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        // The answered user replaces the saved one in UserDataManager.
        assertEquals("Ann Lee", UserDataManager.getInstance().getUserData().getNickName());

        activity.findViewById(R.id.ll_sysmsg).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyNewsActivity.class.getName(), next.getComponent().getClassName());
        // The message entry opens the notices with key_system set to true.
        assertTrue(next.getBooleanExtra("key_system", false));
    }

    /** A notice answered without an unread count, then a pushed count: the badge shows the pushed count. */
    @Test
    public void pushedCountWithANoticeWithoutUnreadCountShowsTheBadge() throws Exception {
        // This notice has no noReadCount, so only the pushed count can fill the badge.
        write("SysNotice.json", "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"id\":\"n1\",\"displayType\":1}]}");
        try {
            UserBean user = new UserBean();
            user.setUserToken("tok-1");
            user.setUserId("u1");
            UserDataManager.getInstance().saveUserData(user);
            MyCenterActivity activity = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
            // Reads the private noticeBeanList, which becomes non-null once the notice answer has
            // been handled.
            Field notices = MyCenterActivity.class.getDeclaredField("noticeBeanList");
            notices.setAccessible(true);
            TextView name = activity.findViewById(R.id.tvLogin);
            // Waits for both the notice list and the refreshed name, so the push arrives after
            // both answers.
            for (int i = 0; i < 100 && (notices.get(activity) == null || !name.getText().toString().equals("Ann Lee")); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // Pushes a count of 2 and idles so the receiver updates the badge.
            BroadCastUtils.sendNoticeCount(activity, new Intent().putExtra("notice_count", 2));
            shadowOf(Looper.getMainLooper()).idle();

            TextView badge = activity.findViewById(R.id.tv_msgcount);
            assertEquals(View.VISIBLE, badge.getVisibility());
            assertEquals("2", badge.getText().toString());
        } finally {
            // Restores the default notice answer even if an assertion fails, so later tests see
            // noReadCount 3.
            write("SysNotice.json", "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"id\":\"n1\",\"displayType\":1,"
                    + "\"noReadCount\":\"3\"}]}");
        }
    }

    @Test
    public void signedOutHubOpensSignIn() {
        // Clears the saved user so the hub starts signed out.
        UserDataManager.getInstance().clearUserData();
        MyCenterActivity activity = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View login = activity.findViewById(R.id.tv_login_remind);
        assertEquals(View.VISIBLE, login.getVisibility());
        login.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Returns the last recorded request for the path, or null if there was none.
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
     * Overwrites an answer file in the shared folder; later requests for that endpoint are
     * answered from the new file.
     */
    private static void write(String name, String json) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
