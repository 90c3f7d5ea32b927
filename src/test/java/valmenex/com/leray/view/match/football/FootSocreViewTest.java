/*
 * Robolectric tests of the football score page against two local servers: Backend answers the HTTP
 * requests from files, and PushServer stands in for the push socket and records what the app
 * sends. Setup writes the answers, starts both servers on free ports, and publishes their
 * addresses as system properties. It then drops the shared socket, so the app's next socket
 * connects to this run's push server. Each test builds IndexActivity, caches a start-up answer,
 * and opens the match tab. waitFor then polls, pumping the main looper, until the expected rows,
 * requests or pushed scores appear.
 */
package valmenex.com.leray.view.match.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.norrilin.nnleraylib.bean.index.IndexStartUp_2;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.net.LerayWebSocket;
import com.norrilin.nnleraylib.utlis.CacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.PushServer;
import valmenex.com.leray.R;
import valmenex.com.leray.activity.IndexActivity;
import static valmenex.com.leray.TestViews.findShownText;

/**
 * The scores tab of the main screen builds its pages from the cached start-up
 * matchScoreTabs; the football page's "即时" list asks api/LiveScore for sport type 0, lists the answered
 * matches, joins their SoccerLive push group, and a SoccerLive push changes the listed score.
 */
@RunWith(RobolectricTestRunner.class)
public class FootSocreViewTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;
    private PushServer push;

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Before
    public void startBackend() throws Exception {
        // Match 601 is live (statusAll 1) at home 1, away 0, which the row should show as "1-0".
        // Match 602 has statusAll 0.
        answer("LiveScore", "[{\"matchId\":\"601\",\"sportType\":0,\"status\":1,\"statusAll\":1,"
                + "\"competetionShortName\":\"英超\",\"comp\":{\"id\":\"9\",\"name\":\"英超\",\"firstWord\":\"Y\"},"
                + "\"home\":{\"name\":\"阿森纳\",\"score\":\"1\",\"red\":\"0\",\"yellow\":\"0\"},\"away\":{\"name\":\"切尔西\",\"score\":\"0\",\"red\":\"0\",\"yellow\":\"0\"}},"
                + "{\"matchId\":\"602\",\"sportType\":0,\"status\":2,\"statusAll\":0,"
                + "\"competetionShortName\":\"英超\",\"comp\":{\"id\":\"9\",\"name\":\"英超\",\"firstWord\":\"Y\"},"
                + "\"home\":{\"name\":\"利物浦\",\"score\":\"0\",\"red\":\"0\",\"yellow\":\"0\"},\"away\":{\"name\":\"埃弗顿\",\"score\":\"0\",\"red\":\"0\",\"yellow\":\"0\"}}]");
        // Any client asking api/WebSocketKey gets the JSON string "token1".
        answer("WebSocketKey", "\"token1\"");
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
        int port;
        // Binding port 0 lets the system pick a free port; the socket is closed again, so
        // PushServer can bind that same port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        push = new PushServer(port);
        push.start();
        System.setProperty("leray.push", push.url());
        LerayWebSocket.getInstance().disconnet(); // the next instance takes this run's address
    }

    private void answer(String name, String data) throws Exception {
        Files.write(new File(folder.getRoot(), name + ".json").toPath(),
                ("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stopBackend() throws Exception {
        // The socket closes first, then the push server, then the HTTP backend.
        LerayWebSocket.getInstance().disconnet();
        push.stop();
        backend.stop();
    }

    private interface Condition {
        boolean met();
    }

    /**
     * At most 100 rounds of a 100 ms real sleep plus a 100 ms looper advance, about 10 s. A
     * condition already met returns at once without idling, and the final check lets one met in
     * the last round still pass.
     */
    private static boolean waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.met(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return condition.met();
    }

    private boolean joined(String matchId) {
        // Plain text matching on the raw messages: a message counts if it holds the quoted
        // JoinGroup, SoccerLive and match id tokens anywhere in it.
        for (String message : push.received()) {
            if (message.contains("\"JoinGroup\"") && message.contains("\"SoccerLive\"")
                    && message.contains("\"" + matchId + "\"")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void liveListShowsTheAnsweredMatchesAndTheirPushedScore() throws Exception {
        WxApplication.isMainActivityShowed = true;
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The splash caches the start-up answer; its matchScoreTabs are Football, Basketball, Schedule.
        String startUp = new String(Files.readAllBytes(new File("stubs/backend/answers/StartUp.json").toPath()),
                StandardCharsets.UTF_8);
        CacheManager.saveStartUp(new Gson().fromJson(JsonParser.parseString(startUp).getAsJsonObject().get("data"),
                IndexStartUp_2.class), activity);

        activity.findViewById(R.id.ll_Match).performClick();
        // This advances only looper time and does no real sleep, so network answers are not
        // awaited here; the waitFor calls below wait for them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // pages are built after 200 ms
        final View scores = activity.matchView.getView();
        // The tab text comes from the cached start-up tab name, not from a resource string.
        assertEquals("Football", ((TextView) scores.findViewById(R.id.tvFootTab)).getText().toString());

        // The live match sorts first.
        assertTrue("the live match is listed", waitFor(() -> findShownText(scores, "阿森纳") != null));
        assertNotNull(findShownText(scores, "切尔西"));
        assertNotNull("the live score is shown", findShownText(scores, "1-0"));
        View row = findShownText(scores, "阿森纳");
        // Climbs from the label to the row item view, whose parent is the list holding every
        // answered match.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertEquals("both answered matches are listed", 2, ((RecyclerView) row.getParent()).getAdapter().getItemCount());
        assertTrue("a score row is no taller than the screen", row.getHeight() < row.getRootView().getHeight());
        // The basketball page asks the same endpoint with sportType 1; the football page with 0.
        List<String> sportTypes = new ArrayList<>();
        // requests() returns a copy, and params merge the query string with any form body, so
        // sportType is found however it is sent.
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals("/api/LiveScore")) {
                sportTypes.add(request.params.get("sportType"));
            }
        }
        // The check uses contains, not equality, because the basketball page asks the same
        // endpoint.
        assertTrue("api/LiveScore sportType 0, got " + sportTypes, sportTypes.contains("0"));

        // The listed matches are subscribed on the push socket; a SoccerLive push with a goal updates the row.
        assertTrue("JoinGroup SoccerLive for 601, got " + push.received(), waitFor(() -> joined("601")));
        // A push for DataID 601 with Score ["2", "0"] should replace the shown "1-0" with "2-0".
        push.push("[{\"Action\":\"SoccerLive\",\"Data\":[{\"DataID\":\"601\",\"Data\":{\"Status\":1,\"Score\":[\"2\",\"0\"]}}]}]");
        assertTrue("the pushed score is shown", waitFor(() -> findShownText(scores, "2-0") != null));
    }

    @Test
    public void finishedMatchWithoutAnAwayTeamIsListed() throws Exception {
        // Rewritten before the activity is built, so the first request already gets this answer: a
        // finished match with a home object and no away object.
        answer("LiveScore", "[{\"matchId\":\"603\",\"sportType\":0,\"status\":3,\"statusAll\":4,"
                + "\"competetionShortName\":\"英超\",\"comp\":{\"id\":\"9\",\"name\":\"英超\",\"firstWord\":\"Y\"},"
                + "\"home\":{\"name\":\"阿森纳\",\"score\":\"2\",\"red\":\"0\",\"yellow\":\"0\"}}]");
        WxApplication.isMainActivityShowed = true;
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Only the football page, so the match is listed once.
        CacheManager.saveStartUp(new Gson().fromJson("{\"matchScoreTabs\":{\"tabsList\":["
                + "{\"tabId\":\"1\",\"tabName\":\"Football\",\"tabType\":0}]}}", IndexStartUp_2.class), activity);

        activity.findViewById(R.id.ll_Match).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // pages are built after 200 ms
        final View scores = activity.matchView.getView();
        assertTrue("the finished match is listed", waitFor(() -> findShownText(scores, "阿森纳") != null));
        // The missing away team's score is expected to show as 0 beside the home score of 2.
        assertNotNull("its score is shown", findShownText(scores, "2-0"));
    }
}
