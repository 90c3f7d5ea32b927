/*
 * Turns a start-up tab into the lottery-circle type, caches it, and builds MainYuliaoView on a
 * host activity with the app online. It then checks the circles and posts that api/JCCircle
 * answers. The answer file is rewritten between the first load and the refresh tap, so the circle
 * row must show only what the second answer holds. Tapping that circle must open
 * TeamCircleActivity for it. The backend and answer folder are shared by the class.
 */
package valmenex.com.leray.find.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.norrilin.nnleraylib.bean.circle.AllCircleDetailListBean;
import com.norrilin.nnleraylib.bean.index.IndexStartUp_2;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.find.TeamCircleActivity;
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
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import backend.Backend;
import valmenex.com.leray.R;
import valmenex.com.leray.find.MainYuliaoView;

/**
 * The lottery-circle tab (tab type 2) lists the circles api/JCCircle
 * answers above its posts; after the refresh button, the circle row shows the newly answered
 * circles and a tap on one opens that circle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CaiquanViewTest {

    /**
     * Holds JCCircle.json, which answer rewrites; the backend is started on this folder.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // The first answer exists before the backend starts, so the page's first request gets the
        // old circle.
        answer("c1", "Old circle", "501");
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void refreshShowsAndOpensTheNewCircles() throws Exception {
        // Every tab object ending in tabType 0 is switched to type 2, which makes the page build
        // the lottery-circle tab.
        String startUp = new String(Files.readAllBytes(new File("stubs/backend/answers/StartUp.json").toPath()),
                StandardCharsets.UTF_8).replace("\"tabType\":0}", "\"tabType\":2}");
        // Set online for this test and put back to false at its end, because the static flag is
        // shared.
        WxApplication.isOnline = true;
        AccountActivity host = Robolectric.buildActivity(AccountActivity.class).setup().get();
        CacheManager.saveStartUp(new Gson().fromJson(JsonParser.parseString(startUp).getAsJsonObject().get("data"),
                IndexStartUp_2.class), host);
        MainYuliaoView page = new MainYuliaoView(host);
        host.setContentView(page.getView());
        page.initView();
        // A fixed 20 rounds of a real 100 ms sleep plus 100 ms of looper time, about two seconds,
        // instead of polling for a result.
        idle(20);
        RecyclerView list = page.getView().findViewById(R.id.rvCaiquan);
        assertNotNull("no api/JCCircle request", backend.requests().stream()
                .filter(r -> r.path.equals("/api/JCCircle")).findFirst().orElse(null));
        // Two rows: the circle row on top and the one answered post.
        assertEquals(2, list.getAdapter().getItemCount());

        // Rewritten before the refresh tap, so the refresh gets circle c2 with post 502.
        answer("c2", "New circle", "502");
        page.getView().findViewById(R.id.ivRefresh).performClick();
        idle(20);
        // Position 0 of the outer list is the circle row; its inner rvCircle holds one circle
        // after the refresh, so the new answer replaced the old circle instead of being added to
        // it.
        RecyclerView circles = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.rvCircle);
        assertEquals(1, circles.getAdapter().getItemCount());
        TextView name = circles.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvCaiquanCircleTitle);
        assertEquals("New circle", name.getText().toString());

        // The tap must start TeamCircleActivity carrying the tapped circle's bean, whose id is c2.
        circles.getLayoutManager().findViewByPosition(0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TeamCircleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c2", ((AllCircleDetailListBean) next.getSerializableExtra(TeamCircleActivity.INTENT)).getCircleId());
        WxApplication.isOnline = false;
    }

    private static void idle(int times) throws Exception {
        for (int i = 0; i < times; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Writes a JCCircle answer with one hot post, minTime 10 and maxTime 90, by user p1, and one
     * circle with the given id and name.
     */
    private static void answer(String circleId, String circleName, String postId) throws Exception {
        String json = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"hotPosts\":{\"minTime\":\"10\",\"maxTime\":\"90\",\"list\":["
                + "{\"displayType\":4,\"displayDatas\":[{\"act\":4,\"contentid\":\"" + postId + "\",\"title\":\"Post\","
                + "\"user\":{\"userId\":\"p1\",\"nickName\":\"Poster\"}}]}]},"
                + "\"circles\":[{\"circleId\":\"" + circleId + "\",\"circleName\":\"" + circleName + "\",\"postCount\":\"7\"}]}}";
        Files.write(new File(folder.getRoot(), "JCCircle.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
