/*
 * Robolectric test that opens IntelligenceIActivity against a backend answering IntelligenceTab
 * with two tabs (ids 7 and 8) and Intelligence with one item. The answers and backend are set up
 * once for the class, with the folder as a class rule, and stopped after all tests. The test polls
 * until the rvIntelli list exists and has rows. It then checks that the tab request was made, that
 * the item request asked for the first tab's id, and that both tabs and the one item are listed.
 */
package com.norrilin.nnleraylib.lrnative.activity.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import backend.Backend;

/**
 * The screen asks api/IntelligenceTab for its tabs, builds one page
 * per tab and the first page asks api/Intelligence for that tab and lists the answered items.
 */
@RunWith(RobolectricTestRunner.class)
public class IntelligenceIActivityTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // Tab ids come as strings; the first, 7, is the one the first page must ask for.
        write("IntelligenceTab.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"tabsList\":["
                + "{\"tabId\":\"7\",\"tabName\":\"Premier\"},{\"tabId\":\"8\",\"tabName\":\"Liga\"}]}}");
        // One display group holding one item, so the list must end with exactly one row.
        write("Intelligence.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"minTime\":\"5\",\"list\":["
                + "{\"displayType\":4,\"displayDatas\":[{\"act\":4,\"contentid\":\"501\",\"title\":\"Injury news\"}]}]}}");
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void firstTabListsItsIntelligence() throws Exception {
        IntelligenceIActivity activity = Robolectric.buildActivity(IntelligenceIActivity.class).setup().get();
        RecyclerView list = null;
        // The list is looked up again on every round, since it may not exist when setup returns.
        // The loop stops once the list exists and has a row, or after 100 rounds.
        for (int i = 0; i < 100 && (list == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            list = activity.findViewById(R.id.rvIntelli);
        }

        Backend.Request tabs = last("/api/IntelligenceTab");
        assertNotNull("no api/IntelligenceTab request", tabs);
        // customValue is sent even when empty.
        assertEquals("", tabs.params.get("customValue"));
        Backend.Request items = last("/api/Intelligence");
        assertNotNull("no api/Intelligence request", items);
        assertEquals("7", items.params.get("tabid"));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.intell_tab_recycleView)).getAdapter().getItemCount());
        assertNotNull("no intelligence list", list);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Returns the last request to path, or null when there is none.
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
