/*
 * Drives the start-up request end to end against a local Backend serving the shared answer folder.
 * The listener sets a flag, which the test polls while it drains the main looper. Then it checks
 * the recorded StartUp request, the online flag, and the tabs, start-up data and bottom items that
 * CacheManager kept. The expected names and counts come from the StartUp answer in that folder, so
 * changing that file means changing these asserts.
 */
package com.norrilin.nnleraylib.utlis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.index.IndexStartUp_2;
import com.norrilin.nnleraylib.bean.index.IndexTabsBean;
import com.norrilin.nnleraylib.bean.menu.IndexAllTab;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.net.Apiconst;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import backend.Backend;

/**
 * The splash's start-up call (CacheManager.getLiveTabFromNet) with the answer
 * stubs/backend/answers/StartUp.json stores the start-up data and the home tabs, which
 * IndexAllTab.getCustomList reads back in order.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheManagerStartUpTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // The path is relative to the working directory, which is the module root when run from
        // the build.
        backend = new Backend(new File("stubs/backend/answers"));
        System.setProperty("leray.server", backend.url());
        // Apiconst reads the setting once per class loader, and Robolectric may reuse its loader
        // for another test class: read it again through the class's own getter.
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void startUpStoresTheHomeTabs() throws Exception {
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // A one-element array lets the anonymous listener set the flag, since a captured local
        // must be effectively final.
        final boolean[] done = new boolean[1];
        // Set true first, so the later assertFalse shows the start-up call itself cleared it.
        WxApplication.isOnline = true;
        CacheManager.getLiveTabFromNet(activity, new CacheManager.LiveTabListener() {
            @Override
            public void onDone(List<IndexTabsBean.DataBean> liveList) {
                done[0] = true;
            }

            @Override
            public void onError() {
            }
        });
        // Gives the call up to 10 s, draining the main looper every 50 ms so callbacks posted
        // there can run.
        long end = System.currentTimeMillis() + 10000;
        while (!done[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("listener not called", done[0]);

        Backend.Request startUp = null;
        // There is no break, so if StartUp was requested more than once the last request is the
        // one checked.
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals("/api/StartUp")) {
                startUp = request;
            }
        }
        assertNotNull("no api/StartUp request", startUp);
        assertEquals("", startUp.params.get("customValue"));
        assertFalse(WxApplication.isOnline);

        // Reads back the list the start-up call stored. The order must be Home, Football,
        // Basketball, and only the first tab is checked for being fixed in place.
        List<IndexTabsBean.DataBean> tabs = IndexAllTab.getCustomList("", IndexAllTab.ISCUSTOM);
        assertNotNull("no home tabs stored", tabs);
        assertEquals(3, tabs.size());
        assertEquals("Home", tabs.get(0).getTabName());
        assertTrue(tabs.get(0).getTabData().isCantDrag());
        assertEquals("Football", tabs.get(1).getTabName());
        assertEquals("Basketball", tabs.get(2).getTabName());
        assertEquals("3", tabs.get(2).getTabId());
        assertEquals(1, tabs.get(2).getSportType());

        IndexStartUp_2 cached = CacheManager.getStartUp();
        assertNotNull(cached.getIndexTabs());
        assertEquals(3, cached.getIndexTabs().getTabsList().size());
        // The bottom items and the first-use string come from the same StartUp answer.
        assertEquals(5, CacheManager.getIndexBottom().size());
        assertEquals("", CacheManager.getFristStr());
    }
}
