/*
 * Tests the all-circles screen against a local Backend answering from JSON files. Opened with type
 * 1, the screen lists the circles of the first kind. Following a circle sends api/UserFav, stores
 * the circle with LitePal and turns its icon on, and unfollowing removes the stored row. Tapping a
 * row returns the circle as the result. When CircleTab has no answer, the kinds list falls back to
 * the last one received. Each open waits until the right-hand list holds two circles, and last
 * fails the test when the request it looks for never came.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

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
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Backend;

import static valmenex.com.leray.TestViews.findText;

/**
 * Jobs "visit and follow a circle" and "publish a post: pick its circle": the all-circles screen lists
 * the circles of the first kind (api/CircleTab, api/CirlcleAll); following one sends api/UserFav
 * (FavType 202), stores the circle (LitePal) and turns its icon on; picking one hands it back.
 */
@RunWith(RobolectricTestRunner.class)
public class AllCircleActivityTest {

    @ClassRule
    public static TemporaryFolder answers = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // One kind, t1 Football. CirlcleAll then lists c5 Reds FC and c6 Blues, both with isFlow
        // 0.
        write("CircleTab.json", "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"tabId\":\"t1\",\"tabName\":\"Football\"}]}");
        write("CirlcleAll.json", "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"circleId\":\"c5\",\"circleName\":\"Reds FC\","
                + "\"isFlow\":0},{\"circleId\":\"c6\",\"circleName\":\"Blues\",\"isFlow\":0}]}");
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
        // User data lives in the UserDataManager singleton, so it is cleared after each test.
        UserDataManager.getInstance().clearUserData();
    }

    @Test
    public void followingACircleStoresItAndTurnsItsIconOn() throws Exception {
        // A user holding a token is saved directly instead of signing in through the account
        // screen.
        UserBean me = new UserBean();
        me.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(me);
        RecyclerView circles = open(1).findViewById(R.id.rvAllCircleRight);
        Backend.Request list = last("/api/CirlcleAll");
        // The circles request carries the first kind's id and name and asks for page 1.
        assertEquals("t1", list.params.get("tabId"));
        assertEquals("Football", list.params.get("typeKey"));
        assertEquals("1", list.params.get("page"));

        followFirstCircle(circles);

        Backend.Request fav = last("/api/UserFav");
        assertEquals("c5", fav.params.get("FavID"));
        assertEquals("202", fav.params.get("FavType"));
        assertEquals("false", fav.params.get("isCancel"));
        // The row stored for c5 has isFlow 1 after following, where the answer gave 0.
        assertEquals(1, LitePal.where("circleId = ?", "c5").findFirst(AllCircleDetailListBean.class).getIsFlow());
        ImageView icon = row(circles, 0).findViewById(R.id.ivAllCircleAttention);
        // The icon must be drawn from attention1_red.
        assertEquals(R.drawable.attention1_red, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void unfollowingACircleRemovesItsStoredRow() throws Exception {
        UserBean me = new UserBean();
        me.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(me);
        RecyclerView circles = open(1).findViewById(R.id.rvAllCircleRight);
        followFirstCircle(circles);
        assertNotNull("followed", LitePal.where("circleId = ?", "c5").findFirst(AllCircleDetailListBean.class));

        // Tapping the same icon again sends the unfollow.
        row(circles, 0).findViewById(R.id.ivAllCircleAttention).performClick();
        // Polls until the latest UserFav has isCancel true. It then waits 200 ms more and idles
        // once, so work queued after the answer runs before the row is checked.
        for (int i = 0; i < 100 && !"true".equals(last("/api/UserFav").params.get("isCancel")); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("true", last("/api/UserFav").params.get("isCancel"));
        assertNull("the unfollowed circle is no longer stored",
                LitePal.where("circleId = ?", "c5").findFirst(AllCircleDetailListBean.class));
    }

    @Test
    public void pickingACircleHandsItBack() throws Exception {
        AllCircleActivity activity = open(1);
        // Row 1 is the second circle, c6 Blues.
        View row = row((RecyclerView) activity.findViewById(R.id.rvAllCircleRight), 1);
        // More than 80 px of the row's 320 px means the name is laid out beside the picture and
        // button, not squeezed out.
        assertTrue("the circle's name has the row beside its picture and button",
                row.findViewById(R.id.tvAllCircleName).getWidth() > 80);
        row.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AllCircleDetailListBean picked = (AllCircleDetailListBean) shadowOf(activity).getResultIntent()
                .getSerializableExtra("selectBean");
        assertEquals("c6", picked.getCircleId());
    }

    @Test
    public void offlineTheKindsListedAreTheLastOnesReceived() throws Exception {
        // The original CircleTab answer is put back in finally, so other tests still see Football.
        String kinds = "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"tabId\":\"t1\",\"tabName\":\"Football\"}]}";
        // The first open receives the Football kinds.
        open(1);
        // The second open receives Basketball, which becomes the last kinds received.
        write("CircleTab.json", "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"tabId\":\"t2\",\"tabName\":\"Basketball\"}]}");
        try {
            open(1);
            // With no CircleTab answer file, the third open must still list Basketball and use it
            // as typeKey for CirlcleAll.
            new File(answers.getRoot(), "CircleTab.json").delete();
            RecyclerView offline = open(1).findViewById(R.id.rvAllCircleLeft);
            assertNotNull("the kinds stored last are listed", findText(row(offline, 0), "Basketball"));
            assertEquals("Basketball", last("/api/CirlcleAll").params.get("typeKey"));
        } finally {
            write("CircleTab.json", kinds);
        }
    }

    private AllCircleActivity open(int type) throws Exception {
        AllCircleActivity activity = Robolectric.buildActivity(AllCircleActivity.class,
                new android.content.Intent().putExtra("type", type)).setup().get();
        RecyclerView circles = activity.findViewById(R.id.rvAllCircleRight);
        // Waits up to 100 rounds of 100 ms until the right list holds at least the two circles of
        // the answer.
        for (int i = 0; i < 100 && circles.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** The row at a position, laid out on a tall list (the page's placeholder views leave it little height). */
    /** Taps the follow icon of the first circle listed and waits until circle c5 is stored. */
    private static void followFirstCircle(RecyclerView circles) throws InterruptedException {
        row(circles, 0).findViewById(R.id.ivAllCircleAttention).performClick();
        // Polls LitePal until c5 is stored. The extra idle after the loop runs what was queued
        // after saving, such as the icon change.
        for (int i = 0; i < 100 && LitePal.where("circleId = ?", "c5").findFirst(AllCircleDetailListBean.class) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // A fixed 320 by 2000 size gives the list room to lay out and bind the asked row. Without
        // it, findViewHolderForAdapterPosition has no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void write(String name, String json) throws Exception {
        // Files are overwritten in place, so a test can change an answer between opens.
        Files.write(new File(answers.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static Backend.Request last(String path) {
        Backend.Request found = null;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        // Unlike a plain scan, a missing request fails the test here, with its path in the
        // message.
        assertNotNull("no " + path + " request", found);
        return found;
    }
}
