/*
 * Exercises the topic list (SpecialActivity) and the transfer list (TranstActivity) against a
 * local Backend serving canned answers for api/FindSubject and api/FindTransfer. The class setup
 * writes both answers, starts the backend and redirects Apiconst's base URL to it. Each test
 * builds its activity, waits with waitForRows() until the list's adapter has rows, then checks the
 * recorded request with last(). It also checks the row count and view types: one header row per
 * answered group, followed by the group's items.
 */
package com.norrilin.nnleraylib.lrnative.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.net.Apiconst;

import org.junit.AfterClass;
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
import java.time.Duration;

import backend.Backend;

/**
 * The topic list (opened from the home menu with
 * subjectType 0) asks api/FindSubject and the transfer list asks api/FindTransfer; each lists every
 * answered group as a header row (type -100) followed by the group's items.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialActivityTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // One group (key s1) with a single entry of displayType 4, giving two rows: the group
        // header and the item. goupName is the key the parsed bean reads, spelled as it stands.
        write("FindSubject.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"style\":1,\"groupData\":["
                + "{\"groupKey\":\"s1\",\"goupName\":\"Derby week\",\"list\":[{\"displayType\":4,\"displayDatas\":"
                + "[{\"act\":4,\"contentid\":\"201\",\"title\":\"Derby preview\"}]}]}]}}");
        // One group with two entries, giving three rows: a header and two items.
        write("FindTransfer.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"style\":1,\"minTime\":\"50\",\"groupData\":["
                + "{\"groupKey\":\"t1\",\"goupName\":\"Summer window\",\"list\":[{\"displayType\":4,\"displayDatas\":"
                + "[{\"act\":4,\"contentid\":\"301\",\"title\":\"Striker signs\"}]},{\"displayType\":4,\"displayDatas\":"
                + "[{\"act\":4,\"contentid\":\"302\",\"title\":\"Keeper leaves\"}]}]}]}}");
        // Started only after both answer files exist.
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        // INDEXBASE_URL is reassigned after the property is set, so both activities' requests
        // reach this backend.
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void topicListShowsTheAnsweredGroups() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialActivity.class);
        // The request is expected to carry subjectType "0" for this extra.
        intent.putExtra("subjectType", SpecialActivity.isSpecial);
        intent.putExtra("strTitle", "专题");
        Activity activity = Robolectric.buildActivity(SpecialActivity.class, intent).setup().get();
        RecyclerView list = waitForRows(activity, R.id.rvSpecial);

        Backend.Request request = last("/api/FindSubject");
        assertNotNull("no api/FindSubject request", request);
        // The first load asks for page 1.
        assertEquals("1", request.params.get("page"));
        assertEquals("0", request.params.get("subjectType"));
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is the group header, with view type -100. Row 1 is the item, whose view type is
        // its displayType, 4.
        assertEquals(-100, list.getAdapter().getItemViewType(0));
        assertEquals(4, list.getAdapter().getItemViewType(1));
    }

    @Test
    public void transferListShowsTheAnsweredGroups() throws Exception {
        // Built with no intent extras; the transfer list needs none to load.
        Activity activity = Robolectric.buildActivity(TranstActivity.class).setup().get();
        RecyclerView list = waitForRows(activity, R.id.rvTranst);

        Backend.Request request = last("/api/FindTransfer");
        assertNotNull("no api/FindTransfer request", request);
        // The first load is sent as a refresh.
        assertEquals("true", request.params.get("isRefresh"));
        // 3 = one group header + two items.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(-100, list.getAdapter().getItemViewType(0));
    }

    /**
     * Polls up to 100 times, sleeping 100 ms and advancing the main looper's clock by 100 ms each
     * round, so delayed posts also run. It assumes setup() already attached an adapter, and
     * returns the list even if it is still empty.
     */
    private static RecyclerView waitForRows(Activity activity, int id) throws Exception {
        RecyclerView list = activity.findViewById(id);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return list;
    }

    /**
     * Latest recorded request on the path, or null when none matched.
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

    private static void write(String name, String json) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
