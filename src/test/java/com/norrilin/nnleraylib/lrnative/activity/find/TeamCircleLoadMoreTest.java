/*
 * Robolectric tests that open TeamCircleActivity for circle c5 and check the posts list against a
 * local Backend whose answers are JSON files in a temporary folder. Each test writes
 * CirlcleHome.json and CirlcleCont.json before building the backend. It then sets leray.server and
 * Apiconst.INDEXBASE_URL, and only after that starts the activity, so the first requests meet
 * those answers. waitFor runs the main looper until the adapter holds enough rows, and title lays
 * the list out before reading a row. The load-more test rewrites CirlcleCont.json between the
 * first load and the pull, so the second request gets other posts.
 */
package com.norrilin.nnleraylib.lrnative.activity.find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.net.Apiconst;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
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
 * Pulling the list up asks api/CirlcleCont for the posts older
 * than the shown ones (minTime/maxTime from their pubtime) and lists them after the shown ones.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamCircleLoadMoreTest {

    /**
     * A fresh folder per test, so answers written by one test never reach another.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    /**
     * Built inside each test after its answers are written, and stopped by stopBackend after every
     * test.
     */
    private Backend backend;

    @BeforeClass
    public static void noNativeLibraries() {
        // Runs once before any activity is built, so SoLoader is in test mode for every test of
        // the class.
        SoLoader.setInTestMode();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Writes a CirlcleCont answer of two display groups, each holding one post by user u3 whose
     * title and contentid are both the given name and whose pubtime is the given time. Calling it
     * again overwrites the file, so only later requests get the new posts.
     */
    private void posts(String first, String firstTime, String second, String secondTime) throws Exception {
        Files.write(new File(answers.getRoot(), "CirlcleCont.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"displayType\":1,\"displayDatas\":[{\"title\":\"" + first + "\",\"contentid\":\"" + first + "\",\"pubtime\":\"" + firstTime + "\",\"user\":{\"userId\":\"u3\"}}]},"
                + "{\"displayType\":1,\"displayDatas\":[{\"title\":\"" + second + "\",\"contentid\":\"" + second + "\",\"pubtime\":\"" + secondTime + "\",\"user\":{\"userId\":\"u3\"}}]}]}}")
                .getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Counts the recorded requests to /api/CirlcleCont; the first load adds one and each pull-up
     * adds one more.
     */
    private int postRequests() {
        int count = 0;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals("/api/CirlcleCont")) count++;
        }
        return count;
    }

    private static void waitFor(RecyclerView list, int rows) throws Exception {
        // Polls at most 100 times, sleeping 100 ms and then running what is queued on the main
        // looper, so about ten seconds in all. On timeout it returns quietly and the asserts that
        // follow report the failure.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < rows; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The title shown in the row at a position, laid out on a tall list (placeholder views leave it little height). */
    private static String title(RecyclerView list, int position) {
        // Measures exactly 320 by 8000 pixels so every row is laid out; with little height a row
        // gets no holder, and findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 8000);
        // Position 0 is not a post in these tests: the first post sits at position 1, as the
        // asserts below show.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.dynamic_title)).getText().toString();
    }

    @Test
    public void aPostWithoutItsAuthorIsListed() throws Exception {
        // The post below has no user object, which is the case this test covers.
        Files.write(new File(answers.getRoot(), "CirlcleHome.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":"
                + "{\"circle\":{\"circleId\":\"c5\",\"circleName\":\"Reds FC\",\"isFlow\":0}}}").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(answers.getRoot(), "CirlcleCont.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"displayType\":1,\"displayDatas\":[{\"title\":\"Match day\",\"contentid\":\"p1\",\"pubtime\":\"30\"}]}]}}")
                .getBytes(StandardCharsets.UTF_8));
        backend = new Backend(answers.getRoot());
        System.setProperty("leray.server", backend.url());
        // Assigned after leray.server is set, so that the static base URL takes the backend's
        // address; these two lines must stay in this order.
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
        AllCircleDetailListBean circle = new AllCircleDetailListBean();
        circle.setCircleId("c5");
        Bundle extras = new Bundle();
        extras.putSerializable(TeamCircleActivity.INTENT, circle);
        RecyclerView list = Robolectric.buildActivity(TeamCircleActivity.class,
                new Intent().putExtras(extras)).setup().get().findViewById(R.id.rvTeamCircle);
        // Two rows: the row at position 0 plus the one post.
        waitFor(list, 2);
        assertEquals("Match day", title(list, 1));
    }

    @Test
    public void pullingUpListsTheOlderPostsAfterTheShownOnes() throws Exception {
        Files.write(new File(answers.getRoot(), "CirlcleHome.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":"
                + "{\"circle\":{\"circleId\":\"c5\",\"circleName\":\"Reds FC\",\"isFlow\":0}}}").getBytes(StandardCharsets.UTF_8));
        // First answer: pubtimes 30 and 25, newest first, which fill positions 1 and 2.
        posts("Match day", "30", "Transfer", "25");
        backend = new Backend(answers.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
        AllCircleDetailListBean circle = new AllCircleDetailListBean();
        circle.setCircleId("c5");
        Bundle extras = new Bundle();
        extras.putSerializable(TeamCircleActivity.INTENT, circle);
        TeamCircleActivity activity = Robolectric.buildActivity(TeamCircleActivity.class,
                new Intent().putExtras(extras)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvTeamCircle);
        waitFor(list, 3);
        assertEquals("Transfer", title(list, 2));

        // Replaced before the pull, so only the second CirlcleCont request gets these older posts,
        // with pubtimes 5 and 2.
        posts("Old news", "5", "Older news", "2");
        View swipe = activity.findViewById(R.id.swTeamCircle);
        long now = SystemClock.uptimeMillis();
        // A drag from y=1000 up to y=500, sent straight to the swipe layout's onTouchEvent as
        // down, move and up, is the pull-up that asks for more.
        swipe.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        swipe.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 500, 0));
        swipe.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 500, 0));
        // Five rows once the two older posts are appended.
        waitFor(list, 5);

        // The last recorded request is taken as the load-more call; the next line checks there
        // were exactly two CirlcleCont calls.
        Backend.Request more = backend.requests().get(backend.requests().size() - 1);
        assertEquals(2, postRequests());
        assertEquals("c5", more.params.get("communityId"));
        assertEquals("0", more.params.get("getType"));
        // minTime is the oldest shown pubtime (25) and maxTime the newest (30), both taken from
        // the first answer's posts.
        assertEquals("25", more.params.get("minTime"));
        assertEquals("30", more.params.get("maxTime"));
        assertEquals(5, list.getAdapter().getItemCount());
        // The first two posts keep their positions, and the older ones follow at 3 and 4.
        assertEquals("Match day", title(list, 1));
        assertEquals("Transfer", title(list, 2));
        assertEquals("Old news", title(list, 3));
        assertEquals("Older news", title(list, 4));
    }
}
