/*
 * Checks the paging of HotLiveMoreActivity by reading the page parameter of every HotCircleLive
 * request the screen makes. The test starts its own Backend, reaches the screen through
 * HotLiveMoreActivity.launch from a plain caller Activity, and builds it from the intent launch
 * started. Between pulls it writes or deletes the answer file to switch the backend between
 * success and failure, and waitForPages holds each step until its request is logged and answered.
 */
package com.norrilin.nnleraylib.lrnative.activity.find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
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
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import valmenex.com.leray.TestViews;

/**
 * The screen lists api/HotCircleLive page 1, and pulling the list up asks for the
 * next page; a page whose request failed is asked for again on the next pull.
 */
@RunWith(RobolectricTestRunner.class)
public class HotLiveMoreActivityTest {

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    private Backend backend;

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @After
    public void stopBackend() {
        // Runs after each test, since the test itself builds the Backend.
        backend.stop();
    }

    private File lives() {
        return new File(answers.getRoot(), "HotCircleLive.json");
    }

    /**
     * The title doubles as the liveId, so each answer is told apart by one string.
     */
    private void writeLives(String title) throws Exception {
        Files.write(lives().toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[{\"displayType\":53,"
                + "\"displayDatas\":[{\"title\":\"" + title + "\",\"liveId\":\"" + title + "\"}]}]}}")
                .getBytes(StandardCharsets.UTF_8));
    }

    private List<String> pagesAsked() {
        List<String> pages = new ArrayList<>();
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals("/api/HotCircleLive")) pages.add(request.params.get("page"));
        }
        return pages;
    }

    /**
     * The first loop waits up to 10 s for count page requests; the second always idles ten more
     * times, because a request being logged does not mean its answer has been handled.
     */
    private void waitForPages(int count) throws Exception {
        for (int i = 0; i < 100 && pagesAsked().size() < count; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 10; i++) { // the answer reaches the main thread
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        writeLives("Live A");
        backend = new Backend(answers.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        HotLiveMoreActivity.launch(caller);
        Activity screen = Robolectric.buildActivity(HotLiveMoreActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        View list = screen.findViewById(R.id.live_recycler);
        waitForPages(1);

        // With the answer file gone, the backend fails page 2.
        Files.delete(lives().toPath()); // page 2 fails
        TestViews.drag(list, -300);
        waitForPages(2);
        writeLives("Live B");
        TestViews.drag(list, -300);
        waitForPages(3);

        // Page 1 on open, page 2 failing, then page 2 again once the answer is back; "[1, 2, 3]"
        // would mean the page number moved on despite the failure.
        assertEquals("[1, 2, 2]", pagesAsked().toString());
    }
}
