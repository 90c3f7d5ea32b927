/*
 * Opens TeamCircleActivity with a serialized circle bean against a class-wide Backend serving a
 * header, two posts and a follow answer, then reads the requests it made. open waits until the
 * list holds the header row plus both posts; row measures and lays the list out so a row's views
 * can be found and clicked. last returns the newest request for a path, and signedOut clears the
 * stored user after every test so a token saved by the follow test does not carry over.
 */
package com.norrilin.nnleraylib.lrnative.activity.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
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
 * The circle page shows its header (api/CirlcleHome) and posts
 * (api/CirlcleCont); the follow button sends api/UserFav (FavType 202) and turns on.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamCircleActivityTest {

    @ClassRule
    public static TemporaryFolder answers = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // The header's circleName "Reds FC" differs from the intent's "Reds", so the row text
        // shows it came from the CirlcleHome answer.
        write("CirlcleHome.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"circle\":{\"circleId\":\"c5\","
                + "\"circleName\":\"Reds FC\",\"isFlow\":0,\"postCount\":\"2\",\"followCount\":\"7\"}}}");
        // Two posts; with the header row the list is expected to hold 3 items.
        write("CirlcleCont.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"displayType\":1,\"displayDatas\":[{\"title\":\"Match day\",\"contentid\":\"p1\",\"pubtime\":\"2\",\"user\":{\"userId\":\"u3\"}}]},"
                + "{\"displayType\":1,\"displayDatas\":[{\"title\":\"Transfer\",\"contentid\":\"p2\",\"pubtime\":\"1\",\"user\":{\"userId\":\"u3\"}}]}]}}");
        write("UserFav.json", "{\"code\":200,\"msg\":\"ok\",\"data\":null}");
        backend = new Backend(answers.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void signedOut() {
        UserDataManager.getInstance().clearUserData();
    }

    @Test
    public void circleShowsItsHeaderAndPosts() throws Exception {
        RecyclerView list = open().findViewById(R.id.rvTeamCircle);

        // communityId is the circleId from the intent bean, "c5".
        assertEquals("c5", last("/api/CirlcleHome").params.get("communityId"));
        Backend.Request posts = last("/api/CirlcleCont");
        assertEquals("c5", posts.params.get("communityId"));
        assertEquals("0", posts.params.get("getType"));
        // 3 is one header row plus the two posts.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Reds FC", ((TextView) row(list, 0).findViewById(R.id.tvTeamName)).getText().toString());
    }

    @Test
    public void followSendsUserFavAndTurnsTheButtonOn() throws Exception {
        UserBean me = new UserBean();
        me.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(me);
        RecyclerView list = open().findViewById(R.id.rvTeamCircle);
        // The follow button sits in the header row at position 0, so it is found through row
        // rather than the activity.
        final View attent = row(list, 0).findViewById(R.id.ivAttent);
        attent.performClick();
        // Polls until the background is attention2_white, the on state on this page, up to 100 ×
        // 100 ms.
        for (int i = 0; i < 100 && shadowOf(attent.getBackground()).getCreatedFromResId() != R.drawable.attention2_white; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Backend.Request fav = last("/api/UserFav");
        assertEquals("c5", fav.params.get("FavID"));
        // FavType 202 is the circle follow, against 203 on the topic page.
        assertEquals("202", fav.params.get("FavType"));
        assertEquals("false", fav.params.get("isCancel"));
        assertEquals(R.drawable.attention2_white, shadowOf(attent.getBackground()).getCreatedFromResId());
    }

    /**
     * The bean carries only circleId and circleName; it goes in as a Serializable under
     * TeamCircleActivity.INTENT, and the wait for 3 items makes both tests start from a loaded
     * list.
     */
    private TeamCircleActivity open() throws Exception {
        AllCircleDetailListBean circle = new AllCircleDetailListBean();
        circle.setCircleId("c5");
        circle.setCircleName("Reds");
        Bundle extras = new Bundle();
        extras.putSerializable(TeamCircleActivity.INTENT, circle);
        TeamCircleActivity activity = Robolectric.buildActivity(TeamCircleActivity.class,
                new Intent().putExtras(extras)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvTeamCircle);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** The row at a position, laid out on a tall list (the page's placeholder views leave it little height). */
    private static View row(RecyclerView list, int position) {
        // Measured and laid out again on every call; findViewHolderForAdapterPosition returns null
        // for a position not laid out, and reading itemView from it would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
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
