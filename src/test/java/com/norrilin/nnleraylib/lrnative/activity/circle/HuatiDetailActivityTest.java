/*
 * Drives HuatiDetailActivity under Robolectric against a local Backend that serves the JSON files
 * written into a class-wide temporary folder, then reads the requests the page made. startBackend
 * writes the answers and points Apiconst at the backend before any activity is built, so both
 * tests share one server and one growing request log. open launches the page with a topic name and
 * waits for the header's follower text, so each test starts from a loaded page. last then picks
 * the newest request for a path, and signedOut clears the stored user after every test.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Backend;

/**
 * A topic page shows its header (api/TopicHead) and posts (api/TopicHome); following
 * the topic sends api/UserFav (FavType 203), turns the button on and counts one more follower.
 */
@RunWith(RobolectricTestRunner.class)
public class HuatiDetailActivityTest {

    @ClassRule
    public static TemporaryFolder answers = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Puts SoLoader in test mode before any activity is built, since this JVM run has no
        // native libraries to load.
        SoLoader.setInTestMode();
        // The header has isFlow 0 (not yet followed), postCount "12" and followCount "7"; the
        // texts "讨论 : 12", "关注 : 7" and "关注 : 8" checked below all come from these numbers.
        write("TopicHead.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"circleId\":\"h3\",\"circleName\":\"Derby\","
                + "\"isFlow\":0,\"postCount\":\"12\",\"followCount\":\"7\"}}");
        // Two posts of displayType 1, so the post list is expected to reach exactly two items.
        write("TopicHome.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"displayType\":1,\"displayDatas\":[{\"title\":\"Derby preview\",\"contentid\":\"p1\"}]},"
                + "{\"displayType\":1,\"displayDatas\":[{\"title\":\"Derby report\",\"contentid\":\"p2\"}]}]}}");
        write("UserFav.json", "{\"code\":200,\"msg\":\"ok\",\"data\":null}");
        backend = new Backend(answers.getRoot());
        // Order matters: the property is set first so Apiconst.getServer returns the backend's
        // url, which is then stored in the static INDEXBASE_URL.
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void signedOut() {
        // Runs after every test so the token saved by the follow test cannot leave the other test
        // signed in, whatever order JUnit picks.
        UserDataManager.getInstance().clearUserData();
    }

    @Test
    public void topicShowsItsHeaderAndPosts() throws Exception {
        HuatiDetailActivity activity = open();
        ViewPager pages = activity.findViewById(R.id.vpHuati);
        RecyclerView posts = pages.getChildAt(0).findViewById(R.id.rvHuati);
        // Polls up to 100 times with 100 ms sleeps (about 10 s), idling the main looper each time
        // so answers posted back from network threads are applied; stops once two posts are in.
        for (int i = 0; i < 100 && posts.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Both requests carry the name passed in the intent extra, "Derby", not the circleId.
        assertEquals("Derby", last("/api/TopicHead").params.get("topicName"));
        assertEquals("Derby", last("/api/TopicHome").params.get("topicName"));
        assertEquals("讨论 : 12", ((TextView) activity.findViewById(R.id.tvTaolun)).getText().toString());
        assertEquals(2, posts.getAdapter().getItemCount());
    }

    @Test
    public void followingTheTopicCountsOneMoreFollower() throws Exception {
        UserBean me = new UserBean();
        me.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(me);
        HuatiDetailActivity activity = open();
        View attent = activity.findViewById(R.id.ivAttent);
        TextView followers = activity.findViewById(R.id.tvAttent);
        attent.performClick();
        // Waits for the follower text to move from the canned 7 to 8, which shows the follow
        // answer has been handled on the main thread.
        for (int i = 0; i < 100 && !"关注 : 8".equals(followers.getText().toString()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Backend.Request fav = last("/api/UserFav");
        // FavID is the circleId from the TopicHead answer ("h3"), not the topic name the page was
        // opened with.
        assertEquals("h3", fav.params.get("FavID"));
        assertEquals("203", fav.params.get("FavType"));
        assertEquals("false", fav.params.get("isCancel"));
        // The shadow records which drawable resource the background was created from, so the
        // button's on state is checked by resource id.
        assertEquals(R.drawable.attention1_red, shadowOf(attent.getBackground()).getCreatedFromResId());
        assertEquals("关注 : 8", followers.getText().toString());
    }

    private HuatiDetailActivity open() throws Exception {
        HuatiDetailActivity activity = Robolectric.buildActivity(HuatiDetailActivity.class,
                new Intent().putExtra(HuatiDetailActivity.POSTBEAN, "Derby")).setup().get();
        TextView followers = activity.findViewById(R.id.tvAttent);
        // "关注 : 7" is built from followCount "7", so reaching it means TopicHead was answered and
        // shown before the test goes on.
        for (int i = 0; i < 100 && !"关注 : 7".equals(followers.getText().toString()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static void write(String name, String json) throws Exception {
        Files.write(new File(answers.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Scans the whole log and keeps the last exact path match; fails the test with the path in the
     * message when none was made.
     */
    private static Backend.Request last(String path) {
        Backend.Request found = null;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        assertNotNull("no " + path + " request", found);
        return found;
    }
}
