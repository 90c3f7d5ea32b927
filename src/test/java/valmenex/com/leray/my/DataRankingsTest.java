/*
 * Opens the data tab of IndexActivity, and the competition screen reached from it, against a
 * Backend started fresh for each test on JSON files in a TemporaryFolder, then checks ranking
 * categories, rows, headers and the request parameters. startBackend writes DataTabs, DataType and
 * DataTeamPlayerRank; each test writes its DataTeamPlayerRankData answer through ranking, and the
 * basketball test overwrites DataTabs and DataType, all before openDataTab builds the activity.
 * Tests wait with waitText, tap list items with tapRow and read parameters from the last request
 * to a path through last.
 */
package valmenex.com.leray.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.SaveDataBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.data.IndexDataActivity;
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
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import backend.Backend;
import valmenex.com.leray.R;
import valmenex.com.leray.activity.IndexActivity;
import valmenex.com.leray.data.DataMatchChooseActivity;
import static valmenex.com.leray.TestViews.findShownText;

/**
 * A competition's player and team rankings, in the data tab's pages
 * (DataScendView) and in the competition screen opened from the data tab's button (IndexDataActivity),
 * list the categories from DataTeamPlayerRank and the ranked rows and header from DataTeamPlayerRankData.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DataRankingsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Before
    public void startBackend() throws Exception {
        // The same football tab goes into tabsList and tabsListFB; its completionId 36 is what the
        // competition screen later sends as competitionId.
        String tab = "{\"tabName\":\"英超\",\"tabId\":\"21\",\"sportType\":0,\"completionId\":\"36\"}";
        answer("DataTabs", "{\"tabsList\":[" + tab + "],\"tabsListFB\":[" + tab + "]}");
        // Two categories: 射手 with displayType 2, shown first, and 球队 with displayType 3; one
        // season, 2024.
        answer("DataType", "{\"tabs\":[{\"tabId\":\"1\",\"tabName\":\"射手\",\"displayType\":2},"
                + "{\"tabId\":\"2\",\"tabName\":\"球队\",\"displayType\":3}],"
                + "\"competitionSeason\":[{\"seasonId\":2024,\"seasonShortName\":\"23/24\",\"displayType\":0}]}");
        // One ranking category whose id "goal" is later sent as tabId and whose title 进球榜 is what
        // tests wait for.
        answer("DataTeamPlayerRank", "[{\"id\":\"goal\",\"title\":\"进球榜\"}]");
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    private void answer(String name, String data) throws Exception {
        Files.write(new File(folder.getRoot(), name + ".json").toPath(),
                ("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Wraps a header and a single row into one group 东部, e.g. header "\"排名\",\"球队\"" gives
     * headerData ["排名","球队"].
     */
    private void ranking(String header, String row) throws Exception {
        answer("DataTeamPlayerRankData", "{\"headerData\":[" + header + "],\"list\":[{\"groupName\":\"东部\",\"groupData\":[" + row + "]}]}");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Up to 100 rounds of a 100 ms real-time sleep plus 100 ms of main looper time, about ten
     * seconds; returns null if the text never shows.
     */
    private static TextView waitText(View root, String text) throws Exception {
        TextView found = null;
        for (int i = 0; i < 100 && found == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            found = findShownText(root, text);
        }
        return found;
    }

    /** Taps the row (of a grid or list) that holds the given text. */
    private static void tapRow(View root, String text, Class<?> list) {
        // The text must be shown, or row is null and the loop below fails.
        View row = findShownText(root, text);
        // Climbs until the parent is of the given list class, so the click goes to the list's own
        // item view, where the item click is handled.
        while (!list.isInstance(row.getParent())) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /**
     * Returns the latest request to the path, so repeated requests are judged by the most recent
     * one; null if none was made.
     */
    private Backend.Request last(String path) {
        Backend.Request found = null;
        for (Backend.Request request : backend.requests()) {
            found = request.path.equals(path) ? request : found;
        }
        return found;
    }

    private IndexActivity openDataTab() throws Exception {
        // Makes IndexActivity take its after-splash path, as in the home feed tests.
        WxApplication.isMainActivityShowed = true;
        SaveDataBean startUp = new SaveDataBean(); // the start-up answer as the splash stored it
        startUp.setTitle("IndexStartUp_2");
        startUp.setResultJson("{\"advertData\":[{}]}");
        // Saved before the activity is built, so start-up finds a stored answer with one empty
        // advert entry.
        startUp.save();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Clicking ll_My brings up the pages the tests read the rankings from.
        activity.findViewById(R.id.ll_My).performClick();
        return activity;
    }

    @Test
    public void teamRankingShowsItsHeader() throws Exception {
        // A three-column header and one team row with one value, 2.6.
        ranking("\"排名\",\"球队\",\"场均进球\"", "{\"ranking\":\"1\",\"teamId\":\"65\",\"teamName\":\"曼城\",\"value\":[\"2.6\"]}");
        View root = openDataTab().getWindow().getDecorView();
        assertNotNull(waitText(root, "进球榜"));
        // Tapping 球队 in the category grid switches to that tab, whose displayType is 3.
        tapRow(root, "球队", GridView.class);
        assertNotNull("team rows", waitText(root, "曼城"));
        assertNotNull("team header", findShownText(root, "场均进球"));
        // displayType comes from the tapped DataType tab, 3, while tabId comes from the ranking
        // category, "goal", not from the DataType tab's own id "2".
        assertEquals("3", last("/api/DataTeamPlayerRankData").params.get("displayType"));
        assertEquals("goal", last("/api/DataTeamPlayerRankData").params.get("tabId"));
    }

    @Test
    public void competitionScreenListsPlayerRanking() throws Exception {
        // A player row; the first DataType tab 射手 is shown by default, so no tap is needed to see
        // it.
        ranking("\"排名\",\"球员\",\"球队\",\"进球\"", "{\"ranking\":\"1\",\"playerId\":\"p9\",\"playerName\":\"哈兰德\",\"teamId\":\"65\",\"value\":[\"27\"]}");
        IndexActivity activity = openDataTab();
        assertNotNull(waitText(activity.getWindow().getDecorView(), "哈兰德"));
        activity.findViewById(R.id.ivEdit).performClick();
        // Clicking ivEdit starts the chooser; its intent is then used to build that activity.
        Intent choose = shadowOf(activity).getNextStartedActivity();
        assertEquals(DataMatchChooseActivity.class.getName(), choose.getComponent().getClassName());
        Activity chooser = Robolectric.buildActivity(DataMatchChooseActivity.class, choose).setup().get();
        // Picking 英超 in the chooser's RecyclerView starts IndexDataActivity with that competition.
        tapRow(chooser.getWindow().getDecorView(), "英超", android.support.v7.widget.RecyclerView.class);
        Intent open = shadowOf(chooser).getNextStartedActivity();
        // Built from the intent the chooser started, so it gets the competition chosen there.
        View screen = Robolectric.buildActivity(IndexDataActivity.class, open).setup().get().getWindow().getDecorView();
        assertNotNull("categories", waitText(screen, "进球榜"));
        assertNotNull("player rows", waitText(screen, "哈兰德"));
        Backend.Request rows = last("/api/DataTeamPlayerRankData");
        assertEquals("2", rows.params.get("displayType"));
        // competitionId carries the tab's completionId, 36, and seasonId the only season, 2024.
        assertEquals("36", rows.params.get("competitionId"));
        assertEquals("2024", rows.params.get("seasonId"));
    }

    @Test
    public void basketballPlayerRankingShowsGroupedRows() throws Exception {
        String tab = "{\"tabName\":\"NBA\",\"tabId\":\"31\",\"sportType\":1,\"completionId\":\"1\"}";
        // Overwrites the football answers with a single basketball tab, sportType 1, and no
        // tabsListFB.
        answer("DataTabs", "{\"tabsList\":[" + tab + "]}");
        // The only category here has displayType 3, and its rows come grouped under 东部.
        answer("DataType", "{\"tabs\":[{\"tabId\":\"1\",\"tabName\":\"球员\",\"displayType\":3}],"
                + "\"competitionSeason\":[{\"seasonId\":2024,\"seasonShortName\":\"23/24\",\"displayType\":0}]}");
        ranking("\"排名\",\"球员\",\"球队\",\"得分\"", "{\"ranking\":\"1\",\"playerId\":\"p1\",\"playerName\":\"詹姆斯\",\"teamName\":\"湖人\",\"value\":[\"30\"]}");
        View root = openDataTab().getWindow().getDecorView();
        assertNotNull("grouped rows", waitText(root, "詹姆斯"));
        // The request carries the tab's sportType, so basketball asks with "1".
        assertEquals("1", last("/api/DataTeamPlayerRankData").params.get("sportType"));
    }
}
