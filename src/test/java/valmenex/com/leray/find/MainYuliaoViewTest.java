/*
 * Drives the find page's recommend tab in Robolectric against a local backend. The start-up answer
 * is read from disk and cached on a host activity. MainYuliaoView is then built and initialised on
 * that host, and the test polls the main looper until the recommend RecyclerView fills. The
 * backend and its answer folder are shared by both tests, so a test that rewrites
 * RecommendData.json must put it back. Assertions check the requests the backend recorded, through
 * count and last, and the rows the adapter holds.
 */
package valmenex.com.leray.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static valmenex.com.leray.TestViews.drag;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.norrilin.nnleraylib.bean.index.IndexStartUp_2;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.utlis.CacheManager;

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
import valmenex.com.leray.R;

/**
 * Opening the FIND tab builds the tips page from the cached start-up
 * tipsPondTabs; its recommend tab asks api/RecommendData for that tab and lists the answered items,
 * leaving out type-2 items while the app is offline.
 */
@RunWith(RobolectricTestRunner.class)
public class MainYuliaoViewTest {

    /**
     * Answer folder shared by every test in the class; the backend is started on it, and the tests
     * change what api/RecommendData answers by rewriting or deleting RecommendData.json here.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    /**
     * One backend for the whole class, so its recorded requests pile up across both tests; last
     * and count search all of them, which is why the second test counts before it drags.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // Three items of display types 4, 2 and 4; with the app offline the type-2 item is
        // dropped, which leaves the two rows both tests expect. Its minTime of 10 is what a later
        // load-more is expected to send.
        write("RecommendData.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"maxTime\":\"90\",\"minTime\":\"10\",\"list\":["
                + "{\"displayType\":4,\"displayDatas\":[{\"act\":4,\"contentid\":\"401\",\"title\":\"Pick one\"}]},"
                + "{\"displayType\":2,\"displayDatas\":[{\"act\":4,\"contentid\":\"402\",\"title\":\"Menu\"}]},"
                + "{\"displayType\":4,\"displayDatas\":[{\"act\":4,\"contentid\":\"403\",\"title\":\"Pick two\"}]}]}}");
        backend = new Backend(folder.getRoot());
        // The property is set before Apiconst.getServer is called again and the static base URL is
        // reassigned, so requests made from here on go to the local backend.
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        // Stopped once, after both tests, since they share it.
        backend.stop();
    }

    @Test
    public void findTabListsTheRecommendedTips() throws Exception {
        String startUp = new String(Files.readAllBytes(new File("stubs/backend/answers/StartUp.json").toPath()),
                StandardCharsets.UTF_8);
        // Static flag shared by the app; false is the state in which the type-2 item is left out.
        WxApplication.isOnline = false;
        // A plain screen of the live stack hosts the page (IndexActivity would also start the push
        // socket singletons, which outlive this class); the start-up answer is cached as the splash
        // caches it.
        AccountActivity host = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // Only the data object of the answer is turned into IndexStartUp_2 and cached on the host,
        // so the page finds its tipsPondTabs as it would after the splash.
        CacheManager.saveStartUp(new Gson().fromJson(JsonParser.parseString(startUp).getAsJsonObject().get("data"),
                IndexStartUp_2.class), host);

        // What IndexActivity does when the FIND tab is tapped the first time.
        MainYuliaoView page = new MainYuliaoView(host);
        host.setContentView(page.getView());
        page.initView();
        RecyclerView list = null;
        // At most 100 rounds of a real 100 ms sleep, giving the network thread time to answer, and
        // 100 ms of main-looper time to run what it posted. The list is looked up again each round
        // because it may not exist yet, and the loop ends once it holds any row.
        for (int i = 0; i < 100 && (list == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            list = page.getView().findViewById(R.id.recyclerRecommend);
        }

        // The latest recorded request on that path is the page's first load, so it must carry
        // isFirst true and an empty customValue.
        Backend.Request request = last("/api/RecommendData");
        assertNotNull("no api/RecommendData request", request);
        assertEquals("1", request.params.get("tabId"));
        assertEquals("true", request.params.get("isFirst"));
        assertEquals("", request.params.get("customValue"));
        assertNotNull("no recommend list", list);
        // Items 4, 2, 4 less the offline-dropped type 2 give two rows; position 1 having view type
        // 4 shows that the third item, not the type-2 one, took that place.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(4, list.getAdapter().getItemViewType(1));
    }

    @Test
    public void loadMoreAfterAFailedRefreshAsksForThePageAfterTheShownOnes() throws Exception {
        String startUp = new String(Files.readAllBytes(new File("stubs/backend/answers/StartUp.json").toPath()),
                StandardCharsets.UTF_8);
        WxApplication.isOnline = false;
        AccountActivity host = Robolectric.buildActivity(AccountActivity.class).setup().get();
        CacheManager.saveStartUp(new Gson().fromJson(JsonParser.parseString(startUp).getAsJsonObject().get("data"),
                IndexStartUp_2.class), host);
        MainYuliaoView page = new MainYuliaoView(host);
        host.setContentView(page.getView());
        page.initView();
        // Waits for the two rows of the first answer before anything is changed.
        RecyclerView list = waitForRows(page, 2);
        File answer = new File(folder.getRoot(), "RecommendData.json");
        // The first-page answer is kept so the finally block can put it back, because the other
        // test, whose run order is not fixed, reads the same file.
        byte[] firstPage = Files.readAllBytes(answer.toPath());
        try {
            // The pull-down refresh fails (no answer), so the shown page stays.
            answer.delete();
            // Counting before the drag lets the loop below wait for the refresh request itself
            // rather than stop on an earlier one.
            int asked = count("/api/RecommendData");
            // A positive distance is the pull-down refresh; the negative one further down asks for
            // more.
            drag(list, 600);
            for (int i = 0; i < 100 && count("/api/RecommendData") == asked; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // Extra time after the request lets the missing answer be handled before the row count
            // is checked.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(2, list.getAdapter().getItemCount());

            // A one-item next page with its own minTime of 5; the request checked below must still
            // carry 10, the minTime of the page on screen, showing that the failed refresh left
            // that value alone.
            write("RecommendData.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"maxTime\":\"9\",\"minTime\":\"5\",\"list\":["
                    + "{\"displayType\":4,\"displayDatas\":[{\"act\":4,\"contentid\":\"404\",\"title\":\"Pick three\"}]}]}}");
            drag(list, -600);
            // Two shown rows plus the one answered item make three.
            list = waitForRows(page, 3);

            Backend.Request more = last("/api/RecommendData");
            assertEquals("false", more.params.get("isFirst"));
            assertEquals("10", more.params.get("minTime"));
            assertEquals(3, list.getAdapter().getItemCount());
        } finally {
            // Restores the three-item answer whatever the asserts did.
            Files.write(answer.toPath(), firstPage);
        }
    }

    /**
     * Same polling as the first test, but it stops at the given row count; after 100 rounds it
     * returns whatever it found, possibly null or short, and the caller's asserts report that.
     */
    private static RecyclerView waitForRows(MainYuliaoView page, int rows) throws InterruptedException {
        RecyclerView list = null;
        for (int i = 0; i < 100 && (list == null || list.getAdapter().getItemCount() < rows); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            list = page.getView().findViewById(R.id.recyclerRecommend);
        }
        return list;
    }

    /**
     * Counts recorded requests whose path equals the given one exactly.
     */
    private static int count(String path) {
        int count = 0;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) count++;
        }
        return count;
    }

    /**
     * Returns the last matching request in the order requests() lists them, or null if none
     * matched.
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

    /**
     * Overwrites the named answer in the shared folder, encoded as UTF-8.
     */
    private static void write(String name, String json) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
