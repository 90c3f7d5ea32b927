/*
 * Opens SLivePlayerDetailsActivity2 with liveId "88" against a Backend rebuilt for each test from
 * answers in a per-test temporary folder. The first test polls the window for the streamer's name
 * and the red-packet count, checks the parameters of every room request, then taps the red-packet
 * image while signed out and reads the next started intent. The second deletes the room-detail
 * answer before opening, waits for the first requests to be handled, and taps share to check the
 * page stays open. findShownText and touch come from the shared TestViews helper.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.net.Apiconst;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import backend.Backend;
import valmenex.com.leray.R;
import static valmenex.com.leray.TestViews.findShownText;
import static valmenex.com.leray.TestViews.touch;

/**
 * The room opened with its liveId loads
 * CirlcleLiveDetail and shows the streamer, then asks RedBagList (type 3) for the room's red packets
 * and shows the button with the number still to grab; a signed-out tap on it leads to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class SLivePlayerDetailsActivity2Test {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Before
    public void startBackend() throws Exception {
        // The author name "主播小李" is the text the test searches for to know the streamer header has
        // been filled.
        answer("CirlcleLiveDetail", "{\"id\":\"88\",\"matchID\":\"0\",\"roomName\":\"英超夜话\",\"explain\":\"今晚聊英超\","
                + "\"isOnline\":false,\"author\":{\"authorName\":\"主播小李\",\"fansCount\":1200,\"isFlow\":0}}");
        // Both the summary and the single packet have remainNum 1, so the button is expected to
        // show the text "1".
        answer("RedBagList", "{\"totalNum\":2,\"remainNum\":1,\"list\":[{\"id\":\"r1\",\"title\":\"福利\",\"totalNum\":5,\"remainNum\":1}]}");
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    private void answer(String name, String data) throws Exception {
        Files.write(new File(folder.getRoot(), name + ".json").toPath(),
                ("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stopBackend() {
        // Runs after each test, since every test builds its own Backend.
        backend.stop();
    }

    @Test
    public void roomShowsTheStreamerAndItsRedPackets() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SLivePlayerDetailsActivity2.class)
                .putExtra("liveId", "88").putExtra("fromLiveAuthor", false);
        SLivePlayerDetailsActivity2 activity =
                Robolectric.buildActivity(SLivePlayerDetailsActivity2.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        TextView count = null;
        // Loops until both texts are found; the count is searched only inside btn_red_pack, so a
        // "1" elsewhere on the page cannot satisfy it.
        for (int i = 0; i < 100 && (count == null || findShownText(root, "主播小李") == null); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            count = findShownText(root.findViewById(R.id.btn_red_pack), "1");
        }
        assertNotNull("streamer shown", findShownText(root, "主播小李"));
        assertNotNull("red packets still to grab", count);
        // Checks every request to these paths, not only the last, so a repeated request with other
        // parameters would also fail; relatedType "3" marks the red packets as a live room's.
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals("/api/CirlcleLiveDetail")) {
                assertEquals("88", request.params.get("id"));
            } else if (request.path.equals("/api/RedBagList")) {
                assertEquals("88", request.params.get("relatedID"));
                assertEquals("3", request.params.get("relatedType"));
            }
        }

        // No user is saved in this test, so the tap is made signed out and the next started
        // activity is AccountActivity.
        root.findViewById(R.id.iv_red_pack).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void shareBeforeTheRoomHasLoadedLeavesThePageOpen() throws Exception {
        // The room's detail fails, so the page has nothing to share yet.
        new File(folder.getRoot(), "CirlcleLiveDetail.json").delete();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SLivePlayerDetailsActivity2.class)
                .putExtra("liveId", "88").putExtra("fromLiveAuthor", false);
        SLivePlayerDetailsActivity2 activity =
                Robolectric.buildActivity(SLivePlayerDetailsActivity2.class, intent).setup().get();
        // Waits until the backend has logged any request, then gives 300 ms more of real and
        // looper time so the failed detail answer is handled before the tap.
        for (int i = 0; i < 100 && backend.requests().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        touch(activity.findViewById(R.id.share));
        shadowOf(Looper.getMainLooper()).idle();
        // The page must still be open after a share tap with no room loaded.
        assertFalse(activity.isFinishing());
    }
}
