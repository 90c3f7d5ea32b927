/*
 * Starts one Backend for the class with a single SmallVideoList answer, then opens
 * SVideoPlayerActivity with no extras so it loads its own list. The test polls the window until
 * the title is visible and two SmallVideoList requests were logged; the only video is also the
 * last, so reaching it is expected to ask for the next page. pages collects those requests in log
 * order, and stopBackend puts back the static MethodBean flag the test turns on.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.net.Apiconst;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import static valmenex.com.leray.TestViews.findVisibleText;

/**
 * SVideoPlayerActivity opened without a list (the "more videos"
 * entries) asks api/SmallVideoList for the first page, shows the video's title, and on reaching the
 * last video asks for the next page with the time cursors of the first answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SVideoPlayerActivityTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // One list item with one video (displayType and act 51), so the first video shown is
        // already the last; maxTime and minTime are the cursors the next request must echo.
        Files.write(folder.newFile("SmallVideoList.json").toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":{"
                + "\"maxTime\":\"1577952000\",\"minTime\":\"1577865600\",\"list\":[{\"displayType\":51,\"displayDatas\":["
                + "{\"act\":51,\"contentid\":\"601\",\"pubtime\":\"2020-01-02 08:00:00\",\"title\":\"Skills at training\","
                + "\"user\":{\"userId\":\"9\",\"nickName\":\"Editor\"}}]}]}}").getBytes(StandardCharsets.UTF_8));
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        // The flag is static and outlives this class, so it is reset to false once the class ends.
        MethodBean.canMobileNetPlayVideo = false;
    }

    @Test
    public void firstPageIsShownAndTheLastVideoAsksForTheNext() throws Exception {
        // The user has allowed playing on mobile data, so the first video plays without the warning.
        MethodBean.canMobileNetPlayVideo = true;
        SVideoPlayerActivity activity = Robolectric.buildActivity(SVideoPlayerActivity.class).setup().get();

        TextView title = null;
        // Waits for both conditions, up to 100 × 100 ms, advancing the main looper 100 ms each
        // pass.
        for (int i = 0; i < 100 && (title == null || pages().size() < 2); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            title = findVisibleText(activity.getWindow().getDecorView(), "Skills at training");
        }
        assertNotNull("video title shown", title);
        // A height above zero shows the title was laid out, not only present in the view tree; the
        // @Config screen size gives views real dimensions.
        assertTrue("title laid out", title.getHeight() > 0);
        List<Backend.Request> pages = pages();
        assertFalse("first page asks without cursors", pages.get(0).params.containsKey("maxTime"));
        assertEquals("next page asked", 2, pages.size());
        // The cursors are passed back exactly as the first answer gave them, as strings.
        assertEquals("1577952000", pages.get(1).params.get("maxTime"));
        assertEquals("1577865600", pages.get(1).params.get("minTime"));
    }

    /**
     * Kept in log order, so index 0 is the first page and index 1 the next.
     */
    private static List<Backend.Request> pages() {
        List<Backend.Request> pages = new ArrayList<>();
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals("/api/SmallVideoList")) {
                pages.add(request);
            }
        }
        return pages;
    }
}
