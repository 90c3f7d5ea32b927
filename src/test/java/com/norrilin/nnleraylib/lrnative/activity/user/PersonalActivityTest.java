/*
 * Exercises PersonalActivity against a local Backend that serves canned JSON from a temporary
 * folder and records every request it receives. The class setup writes the answers for api/Person
 * and api/PersonPost, starts the backend and points Apiconst's base URL at it. Each test signs a
 * user in through UserDataManager and opens the profile of user u7 with open(). It then checks the
 * recorded parameters with last() or count(), and the views. Because answers arrive
 * asynchronously, waitFor() polls while idling the main looper.
 */
package com.norrilin.nnleraylib.lrnative.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.utlis.UserDataManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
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
import java.util.concurrent.Callable;

import backend.Backend;

/**
 * Jobs "view a user's profile" (api/Person, then the posts page api/PersonPost) and "follow"
 * (OperationManagementTools.userFarouriteAction: api/UserFav, then the follow icon), and the share button's
 * pop-up.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    /**
     * One folder serves the whole class. Each answer file must be written here before the request
     * that needs it, which is why followSendsUserFavAndTurnsTheIconOn writes UserFav.json before
     * opening the screen.
     */
    @ClassRule
    public static TemporaryFolder answers = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs before any activity is built in this class.
        SoLoader.setInTestMode();
        // Answers the profile of u7, named Ann, with isFlow 0 and two tabs. The tab with type 3
        // carries count 9, which the profile test expects in tvFansCount.
        write("Person.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"user\":{\"userId\":\"u7\",\"nickName\":\"Ann\","
                + "\"isFlow\":0},\"tabs\":[{\"title\":\"发表\",\"type\":0,\"count\":\"3\"},"
                + "{\"title\":\"粉丝\",\"type\":3,\"count\":\"9\"}]}}");
        // One list entry holding one display item, so the posts adapter ends with exactly one
        // item.
        write("PersonPost.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[{\"displayType\":1,"
                + "\"displayDatas\":[{\"title\":\"First post\",\"contentid\":\"p1\"}]}]}}");
        backend = new Backend(answers.getRoot());
        // The property must be set before Apiconst.getServer() is read. INDEXBASE_URL is then
        // reassigned from it so the activity's requests reach this backend.
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * The signed-in user u1 is not the viewed user u7, so the profile shows someone else's page
     * with a follow button.
     */
    @Before
    public void signedIn() {
        UserBean me = new UserBean();
        me.setUserId("u1");
        me.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(me);
    }

    @After
    public void signedOut() {
        // Clears the stored user so one test's sign-in does not carry into the next.
        UserDataManager.getInstance().clearUserData();
    }

    @Test
    public void profileShowsTheAnsweredUserAndPosts() throws Exception {
        final PersonalActivity activity = open();
        final RecyclerView posts = activity.findViewById(R.id.rvPersonal);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Data has arrived once the posts adapter holds at least one item.
                return posts.getAdapter().getItemCount() > 0;
            }
        });

        // The intent's id extra goes out under two different keys: persionId to api/Person and
        // userId to api/PersonPost.
        assertEquals("u7", last("/api/Person").params.get("persionId"));
        assertEquals("u7", last("/api/PersonPost").params.get("userId"));
        assertEquals("Ann", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        // 9 is the count of the tab with type 3 in the Person answer; the tab with type 0 (count
        // 3) is not what this view shows.
        assertEquals("9", ((TextView) activity.findViewById(R.id.tvFansCount)).getText().toString());
        assertEquals(1, posts.getAdapter().getItemCount());
    }

    @Test
    public void followSendsUserFavAndTurnsTheIconOn() throws Exception {
        write("UserFav.json", "{\"code\":200,\"msg\":\"关注成功\",\"data\":null}");
        PersonalActivity activity = open();
        final ImageView attent = activity.findViewById(R.id.ivAttent);
        // The icon changes only after the api/UserFav answer arrives, so the test polls until the
        // drawable was created from attent_ok.
        activity.findViewById(R.id.ivAttent).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(attent.getDrawable()).getCreatedFromResId() == R.drawable.attent_ok;
            }
        });

        Backend.Request fav = last("/api/UserFav");
        assertNotNull("no api/UserFav request", fav);
        // FavID is the viewed user, and isCancel is false because the Person answer marked u7 as
        // not followed (isFlow 0).
        assertEquals("u7", fav.params.get("FavID"));
        assertEquals("201", fav.params.get("FavType"));
        assertEquals("false", fav.params.get("isCancel"));
        assertEquals(R.drawable.attent_ok, shadowOf(attent.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareOpensTheUsersPopUp() throws Exception {
        PersonalActivity activity = open();
        // No waiting follows the click, so the pop-up must already be showing when the click
        // returns.
        activity.findViewById(R.id.rlShare).performClick();

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no pop-up", popup);
        assertTrue(popup.isShowing());
        // The pop-up's list must hold exactly four entries.
        assertEquals(4, ((RecyclerView) popup.getContentView().findViewById(R.id.rvPopupContent)).getAdapter().getItemCount());
    }

    @Test
    public void followWhenSignedOutOpensTheAccountScreen() throws Exception {
        PersonalActivity activity = open();
        // Signing out after the profile has loaded makes the click take the signed-out branch. The
        // UserFav count is read first, so the final comparison proves the click sent no new
        // request.
        UserDataManager.getInstance().clearUserData();
        int sent = count("/api/UserFav");
        // This is the header's follow button, ivHeaderAttent, not ivAttent.
        activity.findViewById(R.id.ivHeaderAttent).performClick();
        // Runs posted main-thread work so that any started activity is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(sent, count("/api/UserFav"));
    }

    /**
     * Opens the profile of u7 through the id extra; setup() drives the activity through create,
     * start and resume. It waits until tvName shows Ann, meaning the api/Person answer has been
     * applied. It still returns if the wait times out.
     */
    private PersonalActivity open() throws Exception {
        Intent intent = new Intent().putExtra("id", "u7");
        final PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Ann".equals(((TextView) activity.findViewById(R.id.tvName)).getText().toString());
            }
        });
        return activity;
    }

    private static void write(String name, String json) throws Exception {
        Files.write(new File(answers.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Scans every recorded request and keeps the latest one on the path. Returns null when none
     * matched, so callers either assert non-null first or dereference at their own risk.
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
     * Counts the matching requests. Tests compare a count taken before and after an action to show
     * that nothing was sent.
     */
    private static int count(String path) {
        int n = 0;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Checks the condition before each round of a 100 ms sleep plus a main-looper idle, for up to
     * 100 rounds (about 10 seconds). A timeout does not fail here, so the assertions that follow
     * report it.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
