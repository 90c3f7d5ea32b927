/*
 * Opens LiveActivity with a war report tab first and the analysis tab second, touches the analysis
 * tab, and checks what its sections list from the LiveDetail answer. All tests share the LiveMatch
 * answer written in startBackend, and each writes its own LiveDetail answer before openAnalysis,
 * so the answer is in place when the tab asks. countShown checks that an entry appears exactly
 * once, which a lookup of the first match cannot tell.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.SaveDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import static valmenex.com.leray.TestViews.findShownText;
import static valmenex.com.leray.TestViews.touch;

/**
 * The live match screen's analysis tab (AnalyzeView, tab type 4): its sections come from
 * LiveDetail (ModeType 4); the injury section lists each team's players and the recent-form section
 * lists each team's own recent matches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AnalyzeViewTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Before
    public void startBackend() throws Exception {
        WxApplication.isOnline = true;
        // Written before the Backend is built. The rule has already created the folder, so the
        // file is there from the first request.
        answer("LiveMatch", "{\"data\":{\"matchId\":\"501\",\"sportType\":0,\"statusAll\":0,"
                + "\"home\":{\"name\":\"阿森纳\"},\"away\":{\"name\":\"切尔西\"}}}");
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    private void answer(String name, String data) throws Exception {
        Files.write(new File(folder.getRoot(), name + ".json").toPath(),
                ("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Up to 100 rounds, each a 100 ms sleep and then a 200 ms run of the main looper; returns the
     * condition's final value after about 10 s.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        return condition.getAsBoolean();
    }

    /**
     * Counts, through the whole view tree, the shown TextViews whose text equals the given text
     * exactly. For example, two team blocks both holding 英超 would give 2. A view inside a hidden
     * ancestor is not counted, since isShown checks the whole parent chain.
     */
    private static int countShown(View view, String text) {
        int n = view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += countShown(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return n;
    }

    /** Opens the match with a war report tab first and the analysis tab second, and taps the analysis tab. */
    private View openAnalysis() throws Exception {
        // The tab list in this JSON decides which tabs the match screen offers and in what order.
        SaveDataBean startUp = new SaveDataBean(); // as the splash stored it
        startUp.setTitle("IndexStartUp_2");
        startUp.setResultJson("{\"matchDetailTabs\":{\"tabsList\":[{\"tabName\":\"战报\",\"tabType\":14,\"tabMobileType\":7},"
                + "{\"tabName\":\"分析\",\"tabType\":4,\"tabMobileType\":7}]}}");
        startUp.save();
        MatchBean fromList = new MatchBean();
        fromList.setMatchId("501");
        fromList.setSportType(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("MatchHeaderBean", fromList);
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits for the label to be shown before touching it, since the tab row fills in while the
        // looper runs.
        assertTrue("analysis tab shown", waitFor(() -> findShownText(root, "分析") != null));
        touch(findShownText(root, "分析"));
        return root;
    }

    @Test
    public void injuryListShowsAPlayerWithoutAStatusCode() throws Exception {
        // An injury entry of four items whose first item, the status code, is empty, followed by
        // player 萨卡, position and injury. The player must still be listed.
        answer("LiveDetail", "{\"modeData\":{\"listData\":[{\"sectionName\":\"伤停\",\"sectionType\":15,"
                + "\"leagueMatchList\":[{\"teamName\":\"阿森纳\",\"leagueMatchData\":[[\"\",\"萨卡\",\"前锋\",\"脚踝\"]]}]}]}}");
        View root = openAnalysis();
        assertTrue("player of a four-item entry listed", waitFor(() -> findShownText(root, "萨卡") != null));
    }

    @Test
    public void recentFormListsEachTeamsOwnMatches() throws Exception {
        // Two teams with different numbers of recent matches: one for 阿森纳 and two for 切尔西.
        answer("LiveDetail", "{\"modeData\":{\"listData\":[{\"sectionName\":\"近期战绩\",\"sectionType\":19,"
                + "\"leagueMatchList\":[{\"teamName\":\"阿森纳\",\"competitionDataOdds\":["
                + "{\"date\":\"2024-01-01\",\"competitionName\":\"英超\",\"home\":\"主\"}]},"
                + "{\"teamName\":\"切尔西\",\"competitionDataOdds\":["
                + "{\"date\":\"2024-02-02\",\"competitionName\":\"足总杯\",\"home\":\"客\"},"
                + "{\"date\":\"2024-03-03\",\"competitionName\":\"联赛杯\",\"home\":\"客\"}]}]}]}}");
        View root = openAnalysis();
        assertTrue("second team's matches listed", waitFor(() -> findShownText(root, "联赛杯") != null));
        // Each competition name occurs once in the answer. A count of 1 for each shows that every
        // team's block holds only its own matches, none repeated and none shown under the other
        // team.
        assertEquals("first team's match listed once", 1, countShown(root, "英超"));
        assertEquals("second team's matches listed once each", 1, countShown(root, "足总杯"));
        assertEquals("second team's matches listed once each", 1, countShown(root, "联赛杯"));
    }
}
