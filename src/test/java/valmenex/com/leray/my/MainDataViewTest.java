/*
 * Robolectric tests for the main screen's data tab, run against a local Backend that serves JSON
 * answers from a temporary folder. Before each test, answer() writes the default DataTabs,
 * DataType and DataScoreRank files, then the Backend starts and Apiconst is pointed at it. A test
 * may overwrite an answer before openDataTab, so the changed file is in place before the tab makes
 * its first request. openDataTab opens IndexActivity and touches the tab, waitText polls the main
 * looper until a text appears, and last() reads the recorded request parameters.
 */
package valmenex.com.leray.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.SaveDataBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.team.TeamActivity;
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
import static valmenex.com.leray.TestViews.findShownText;
import static valmenex.com.leray.TestViews.touch;

/**
 * The data tab of the main screen gets its competitions from DataTabs,
 * the first competition's menu and seasons from DataType, and its standings from DataScoreRank
 * (latest season); a team in the table opens its team page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainDataViewTest {

    /**
     * A new folder for each test, so one test's rewritten answers never reach the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Created in startBackend and stopped in stopBackend, once per test.
     */
    private Backend backend;

    @BeforeClass
    public static void noNativeLibraries() {
        // Puts SoLoader in test mode so it loads no native libraries on the JVM.
        SoLoader.setInTestMode();
    }

    @Before
    public void startBackend() throws Exception {
        // The only competition has tabId 21 and completionId 36. The first test expects these as
        // DataType's tabId and DataScoreRank's competitionId.
        answer("DataTabs", "{\"tabsList\":[{\"tabName\":\"英超\",\"tabId\":\"21\",\"sportType\":0,\"completionId\":\"36\"}]}");
        // Two seasons, 2023 and 2024. The standings request is expected to use 2024, the later
        // one.
        answer("DataType", "{\"tabs\":[{\"tabId\":\"1\",\"tabName\":\"积分\",\"displayType\":0}],\"competitionSeason\":["
                + "{\"seasonId\":2023,\"seasonShortName\":\"22/23\",\"displayType\":0},"
                + "{\"seasonId\":2024,\"seasonShortName\":\"23/24\",\"displayType\":0}]}");
        // One standings row whose teamId 19 must reach TeamActivity when the row is tapped.
        answer("DataScoreRank", "{\"leagueMatchListData\":{\"leagueMatchHeader\":[\"赛\",\"胜\",\"平\",\"负\",\"进/失\",\"积分\"],"
                + "\"leagueMatchList\":[{\"teamId\":\"19\",\"teamName\":\"阿森纳\",\"rank\":\"1\","
                + "\"leagueMatchData\":[\"38\",\"28\",\"5\",\"5\",\"91/29\",\"89\"]}]}}");
        // Started after the answers are written. The property must be set before getServer is
        // read, so the base URL is recomputed to point at this backend.
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    /**
     * Wraps data in the code/msg/data envelope and overwrites name.json. For example,
     * answer("DataTabs", X) writes DataTabs.json as {"code":200,"msg":"ok","data":X}.
     */
    private void answer(String name, String data) throws Exception {
        Files.write(new File(folder.getRoot(), name + ".json").toPath(),
                ("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Returns the latest recorded request for the path, or null if there was none, because later
     * matches overwrite earlier ones.
     */
    private Backend.Request last(String path) {
        Backend.Request found = null;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        return found;
    }

    private IndexActivity openDataTab() {
        WxApplication.isMainActivityShowed = true;
        SaveDataBean startUp = new SaveDataBean(); // the start-up answer as the splash stored it
        startUp.setTitle("IndexStartUp_2");
        startUp.setResultJson("{\"advertData\":[{}]}");
        startUp.save();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Runs the main-thread work posted during setup before the tab is touched.
        shadowOf(Looper.getMainLooper()).idle();
        touch(activity.findViewById(R.id.ll_My));
        return activity;
    }

    /**
     * Sleeps in real time so the network thread can answer, and advances the looper so its
     * callbacks run. The 100 rounds of 100 ms allow about ten seconds, and the method returns null
     * if the text never shows.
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

    @Test
    public void firstCompetitionShowsItsStandings() throws Exception {
        IndexActivity activity = openDataTab();
        TextView team = waitText(activity.getWindow().getDecorView(), "阿森纳");
        assertNotNull("standings of the first competition shown", team);
        assertEquals("21", last("/api/DataType").params.get("tabId"));
        Backend.Request rank = last("/api/DataScoreRank");
        assertEquals("36", rank.params.get("competitionId"));
        // 2024 is the later of the two answered seasons.
        assertEquals("2024", rank.params.get("seasonId"));
        assertEquals("0", rank.params.get("displayType"));

        touch(team);
        // Runs the click so the team page's intent is queued before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("19", next.getStringExtra("TeamId"));
    }

    /** Basketball standings with a west block and no rules text: every east team and the west block show. */
    @Test
    public void westBlockWithoutRulesKeepsEveryTeam() throws Exception {
        // Replaces the default competition with a basketball one (sportType 1) before the tab
        // opens.
        answer("DataTabs", "{\"tabsList\":[{\"tabName\":\"NBA\",\"tabId\":\"31\",\"sportType\":1,\"completionId\":\"1\"}]}");
        // The first header cell names the block, and the west header is made by replacing 东部 with
        // 西部.
        String header = "\"leagueMatchHeader\":[\"东部\",\"赛\",\"胜\",\"负\",\"胜率\",\"积分\"],\"leagueMatchList\":[";
        // %% formats to a literal %, so the fifth cell reads 73%.
        String row = "{\"teamId\":\"%s\",\"teamName\":\"%s\",\"rank\":\"%s\",\"leagueMatchData\":[\"82\",\"60\",\"22\",\"73%%\",\"120\"]}";
        answer("DataScoreRank", "{\"leagueMatchListData\":{" + header + String.format(row, "1", "凯尔特人", "1") + ","
                + String.format(row, "2", "尼克斯", "2") + "]},\"leagueMatchListDataWest\":{" + header.replace("东部", "西部")
                + String.format(row, "3", "雷霆", "1") + "]}}");
        View root = openDataTab().getWindow().getDecorView();
        // Waits for the single west team, then checks that the second and last east team is still
        // shown.
        assertNotNull("west block", waitText(root, "雷霆"));
        assertNotNull("last east team", findShownText(root, "尼克斯"));
    }

    /** A cup season whose knockout pair has no away team yet: the pair shows with its home team. */
    @Test
    public void cupPairWithoutAwayTeamShows() throws Exception {
        // displayType 1 on both the tab and the season; the standings request is expected to carry
        // the same value.
        answer("DataType", "{\"tabs\":[{\"tabId\":\"1\",\"tabName\":\"积分\",\"displayType\":1}],\"competitionSeason\":["
                + "{\"seasonId\":2024,\"seasonShortName\":\"23/24\",\"displayType\":1}]}");
        // The pair has a homeTeam but no awayTeam key.
        answer("DataScoreRank", "{\"cupGroupData\":[{\"cupGroupName\":\"1/8决赛\",\"isGroup\":0,\"cupList\":[{\"competitionState\":0,"
                + "\"homeTeam\":{\"name\":\"拜仁\",\"totalScore\":\"0\"},\"date\":\"03-05\",\"time\":\"04:00\"}]}]}");
        View root = openDataTab().getWindow().getDecorView();
        assertNotNull("cup pair", waitText(root, "拜仁"));
        assertEquals("1", last("/api/DataScoreRank").params.get("displayType"));
    }

    /** A cup tie whose teams are not known yet (no header): tapping its home side does nothing. */
    @Test
    public void cupTieWithoutHeaderIgnoresTeamTap() throws Exception {
        answer("DataType", "{\"tabs\":[{\"tabId\":\"1\",\"tabName\":\"积分\",\"displayType\":1}],\"competitionSeason\":["
                + "{\"seasonId\":2024,\"seasonShortName\":\"23/24\",\"displayType\":1}]}");
        // Template for one leg; it is filled twice, with 04-08 and 04-15.
        String leg = "{\"date\":\"%s\",\"time\":\"04:00\",\"competitionState\":0,\"homeTeam\":{\"name\":\"A\"},\"awayTeam\":{\"name\":\"B\"}}";
        // sectionHeaderType 1 with no header object, and two legs in sectionList.
        answer("DataScoreRank", "{\"cupGroupData\":[{\"cupGroupName\":\"1/4决赛\",\"isGroup\":1,\"cupGroup\":[{\"sectionHeaderType\":1,"
                + "\"sectionList\":[" + String.format(leg, "04-08") + "," + String.format(leg, "04-15") + "]}]}]}");
        IndexActivity activity = openDataTab();
        View root = activity.getWindow().getDecorView();
        // The date and time of the first leg, joined by a space.
        assertNotNull("cup tie", waitText(root, "04-08 04:00"));
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the screens started before the tap
        }
        // findViewById returns the first rlHome in the tree.
        touch(root.findViewById(R.id.rlHome));
        shadowOf(Looper.getMainLooper()).idle();
        // null means the tap queued no new screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
