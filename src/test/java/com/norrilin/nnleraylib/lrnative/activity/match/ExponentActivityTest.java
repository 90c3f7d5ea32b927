/*
 * Robolectric test that opens the odds tab of basketball match 501 in LiveActivity, taps a company
 * row, and builds ExponentActivity from the intent LiveActivity started. The answers in
 * startBackend describe one odds section (sectionType 2) with two companies, ids 3 and 5. The test
 * taps company 5, so the LiveOdds request must carry companyId 5, SectionType 2, matchId 501 and
 * sportType 1. waitFor and rowOf turn a shown text into the clickable list row that holds it.
 */
package com.norrilin.nnleraylib.lrnative.activity.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.SaveDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.extend.WxApplication;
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

import backend.Backend;
import static valmenex.com.leray.TestViews.findShownText;

/**
 * Odds detail: a company row of a basketball match's odds tab opens ExponentActivity,
 * which shows the section tab and detail header and loads the tapped company's odds history
 * (LiveOdds) for that section.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExponentActivityTest {

    /**
     * Answer files for the backend, fresh for each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Before
    public void startBackend() throws Exception {
        // sportType 1 with statusAll 1 and a score, the basketball match whose odds tab is opened.
        answer("LiveMatch", "{\"data\":{\"matchId\":\"501\",\"sportType\":1,\"statusAll\":1,"
                + "\"home\":{\"name\":\"阿森纳\",\"score\":\"1\"},\"away\":{\"name\":\"切尔西\",\"score\":\"0\"}}}");
        answer("LiveDetail", "{\"modeData\":{\"listData\":[{\"sectionName\":\"欧赔\",\"sectionType\":2}]}}");
        // oddsList gives the two company rows. The oddsDetailHeader entry uses oddsType 2, the
        // same number as the section's sectionType, and oddsDetailCompanyList maps ids 3 and 5 to
        // names.
        answer("LiveMatchOdds", "{\"oddsHeader\":[\"公司\",\"主胜\",\"平\",\"客胜\"],\"oddsList\":["
                + "{\"companyId\":3,\"companyName\":\"威廉希尔\",\"stHome\":\"1.80\",\"stFlat\":\"3.40\",\"stAway\":\"4.20\",\"instHome\":\"1.75\",\"instFlat\":\"3.50\",\"instAway\":\"4.40\"},"
                + "{\"companyId\":5,\"companyName\":\"立博\",\"stHome\":\"1.85\",\"stFlat\":\"3.30\",\"stAway\":\"4.00\",\"instHome\":\"1.90\",\"instFlat\":\"3.20\",\"instAway\":\"4.10\"}],"
                + "\"oddsDetailHeader\":[{\"oddsType\":2,\"oddsDetailHeader\":[\"时间\",\"主胜\",\"平\",\"客胜\"]}],"
                + "\"oddsDetailCompanyList\":[{\"key\":3,\"value\":\"威廉希尔\"},{\"key\":5,\"value\":\"立博\"}]}");
        // A single history row whose away value 3.95 is the text the detail screen is waited on.
        answer("LiveOdds", "[{\"home\":\"1.91\",\"flat\":\"3.25\",\"away\":\"3.95\",\"changeTime\":\"2024-05-01 20:00\"}]");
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
     * Climbs from a view to the ancestor whose parent is a RecyclerView, which is the row's item
     * view that takes the click; the view must lie inside such a row.
     */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Looks once before waiting, then polls up to 100 rounds of a 100 ms sleep and a looper idle;
     * on timeout it returns null, so the caller's click or assert reports it.
     */
    private static TextView waitFor(View root, String text) throws InterruptedException {
        TextView found = findShownText(root, text);
        for (int i = 0; i < 100 && found == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            found = findShownText(root, text);
        }
        return found;
    }

    @Test
    public void companyRowOpensItsOddsHistory() throws Exception {
        // A static flag set before the screen opens; it stays set for any later test in the same
        // process.
        WxApplication.isOnline = true;
        SaveDataBean startUp = new SaveDataBean(); // as the splash stored it
        // Stored under the same title that LiveActivityTest.storeStartUp uses; the tabs are a live
        // tab and the odds tab (tabType 7).
        startUp.setTitle("IndexStartUp_2");
        startUp.setResultJson("{\"matchDetailTabs\":{\"tabsList\":[{\"tabName\":\"直播\",\"tabType\":1,\"tabMobileType\":7},"
                + "{\"tabName\":\"指数\",\"tabType\":7,\"tabMobileType\":7}]}}");
        startUp.save();
        MatchBean fromList = new MatchBean();
        fromList.setMatchId("501");
        fromList.setSportType(1);
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LiveActivity.class).putExtra("MatchHeaderBean", fromList)).setup().get();
        View liveRoot = live.getWindow().getDecorView();
        // Taps the odds tab first; the company rows appear only after that, so the next wait needs
        // it.
        rowOf(waitFor(liveRoot, "指数")).performClick();
        // 立博 is company 5 in the answer, the id the LiveOdds request must carry.
        rowOf(waitFor(liveRoot, "立博")).performClick();

        // Robolectric records the started intent instead of launching it; building
        // ExponentActivity from it hands over the extras that LiveActivity put in.
        Intent next = shadowOf(live).getNextStartedActivity();
        ExponentActivity detail = Robolectric.buildActivity(ExponentActivity.class, next).setup().get();
        View root = detail.getWindow().getDecorView();
        assertNotNull("odds history row", waitFor(root, "3.95"));
        assertNotNull("section tab", findShownText(root, "欧赔"));
        assertNotNull("detail header", findShownText(root, "客胜"));
        // Keeps the last LiveOdds request; if none was made, odds stays null and the asserts below
        // throw.
        Backend.Request odds = null;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals("/api/LiveOdds")) {
                odds = request;
            }
        }
        assertEquals("501", odds.params.get("matchId"));
        assertEquals("5", odds.params.get("companyId"));
        assertEquals("2", odds.params.get("SectionType"));
        assertEquals("1", odds.params.get("sportType"));
    }
}
