/*
 * Robolectric tests of the odds tab in LiveActivity, each against a fresh Backend from a per-test
 * folder. @Before writes default answers for LiveMatch, LiveDetail (a single section of type 1)
 * and LiveMatchOdds (a single company, id 3). A test can overwrite LiveMatchOdds before opening
 * the screen, or in the middle of a test ahead of a refresh. openLiveScreen saves the startup tabs
 * as a SaveDataBean and launches the screen for match 501, waitFor polls for a shown text, and
 * rowOf climbs from a view to its list row.
 */
package com.norrilin.nnleraylib.lrnative.activity.match.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.SaveDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.match.ExponentActivity;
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

import backend.Backend;
import static valmenex.com.leray.TestViews.findShownText;

/**
 * In a match's detail, the odds tab (ExponentFragment, tab type 7, shown online)
 * gets its sections from LiveDetail (ModeType 7), the first section's companies from LiveMatchOdds,
 * lists them under the header, and a company opens ExponentActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExponentFragmentTest {

    /**
     * A per-test folder, so answers rewritten by one test do not reach the next.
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
        // Answers are written before the backend starts; the match is in play (statusAll 1) at
        // 1-0.
        answer("LiveMatch", "{\"data\":{\"matchId\":\"501\",\"sportType\":0,\"statusAll\":1,"
                + "\"home\":{\"name\":\"阿森纳\",\"score\":\"1\"},\"away\":{\"name\":\"切尔西\",\"score\":\"0\"}}}");
        // The single section has type 1, which comes back as sectionType on the LiveMatchOdds
        // request.
        answer("LiveDetail", "{\"modeData\":{\"listData\":[{\"sectionName\":\"欧赔\",\"sectionType\":1}]}}");
        // A four-column header and one company, id 3, with two sets of three odds values.
        answer("LiveMatchOdds", "{\"oddsHeader\":[\"公司\",\"主胜\",\"平\",\"客胜\"],\"oddsList\":[{\"companyId\":3,"
                + "\"companyName\":\"威廉希尔\",\"stHome\":\"1.80\",\"stFlat\":\"3.40\",\"stAway\":\"4.20\","
                + "\"instHome\":\"1.75\",\"instFlat\":\"3.50\",\"instAway\":\"4.40\"}]}");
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

    /** Opens a football match's live screen (match 501) with the tabs the splash stored: 直播 and 指数. */
    private static LiveActivity openLiveScreen() {
        // The static flag is set here since each test opens the screen through this method.
        WxApplication.isOnline = true;
        SaveDataBean startUp = new SaveDataBean(); // as the splash stored it
        startUp.setTitle("IndexStartUp_2");
        // Two tabs, tabType 1 and 7; the second, 指数, is the odds tab.
        startUp.setResultJson("{\"matchDetailTabs\":{\"tabsList\":[{\"tabName\":\"直播\",\"tabType\":1,\"tabMobileType\":7},"
                + "{\"tabName\":\"指数\",\"tabType\":7,\"tabMobileType\":7}]}}");
        startUp.save();
        MatchBean fromList = new MatchBean();
        fromList.setMatchId("501");
        fromList.setSportType(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("MatchHeaderBean", fromList);
        return Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
    }

    /**
     * Returns the ancestor directly inside a RecyclerView, e.g. the tab or company row that holds
     * the given text.
     */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Up to 100 rounds of a 100 ms sleep and a main-looper idle, about 10 s; returns null if the
     * text never shows.
     */
    private static TextView waitFor(View root, String text) throws InterruptedException {
        TextView found = null;
        for (int i = 0; i < 100 && found == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            found = findShownText(root, text);
        }
        return found;
    }

    @Test
    public void oddsTabListsTheCompaniesAndOpensOne() throws Exception {
        LiveActivity activity = openLiveScreen();
        View root = activity.getWindow().getDecorView();

        TextView oddsTab = waitFor(root, "指数");
        assertNotNull("odds tab offered", oddsTab);
        // The tab's text view is clicked through its row.
        rowOf(oddsTab).performClick();
        TextView company = waitFor(root, "威廉希尔");
        assertNotNull("company row shown", company);
        // Non-zero widths show the row and its name were laid out, not only bound.
        assertTrue("company row spans the page", rowOf(company).getWidth() > 0 && company.getWidth() > 0);
        // 1.75 is the company's instHome value.
        assertTrue("odds values shown", findShownText(root, "1.75").getWidth() > 0);
        assertNotNull("header from the answer", findShownText(root, "主胜"));
        // Checks every recorded request to each path, not only the last.
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals("/api/LiveDetail")) {
                assertEquals("7", request.params.get("ModeType"));
            } else if (request.path.equals("/api/LiveMatchOdds")) {
                assertEquals("501", request.params.get("matchId"));
                // sectionType 1 is the type of the one section from LiveDetail.
                assertEquals("1", request.params.get("sectionType"));
                assertEquals("0", request.params.get("sportType"));
            }
        }

        // A click on the company row starts ExponentActivity.
        rowOf(company).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExponentActivity.class.getName(), next.getComponent().getClassName());
        // intent_IdBean carries the companyId 3.
        assertEquals(3, next.getIntExtra("intent_IdBean", 0));
    }

    @Test
    public void averageOddsStayInViewWithoutCompanies() throws Exception {
        // Only average odds and no company list; the empty view must still stay hidden.
        answer("LiveMatchOdds", "{\"oddsAvgList\":[{\"name\":\"主胜\",\"avgNum\":\"1.90\",\"highNum\":\"2.00\",\"lowNum\":\"1.80\"},"
                + "{\"name\":\"客胜\",\"avgNum\":\"3.90\",\"highNum\":\"4.10\",\"lowNum\":\"3.70\"}]}");
        LiveActivity activity = openLiveScreen();
        View root = activity.getWindow().getDecorView();

        rowOf(waitFor(root, "指数")).performClick();
        // 1.90 is the average for 主胜.
        View page = waitFor(root, "1.90");
        assertNotNull("average odds shown", page);
        // Climbs to the first ancestor that contains ui_RlNull, the odds page.
        while (page.findViewById(R.id.ui_RlNull) == null) {
            page = (View) page.getParent();
        }
        assertEquals("no empty view over them", View.GONE, page.findViewById(R.id.ui_RlNull).getVisibility());
    }

    @Test
    public void riseAfterAnUnchangedAverageShowsItsArrow() throws Exception {
        // The home average starts unchanged, with avgNumRiseOrfall 0.
        answer("LiveMatchOdds", "{\"oddsAvgList\":[{\"name\":\"主胜\",\"avgNum\":\"1.90\",\"avgNumRiseOrfall\":0},"
                + "{\"name\":\"客胜\",\"avgNum\":\"3.90\"}]}");
        View root = openLiveScreen().getWindow().getDecorView();
        rowOf(waitFor(root, "指数")).performClick();
        assertNotNull("unchanged average shown", waitFor(root, "1.90"));

        // Rewritten only after the first answer is shown, so only the refresh gets 1.95 with
        // avgNumRiseOrfall 1.
        answer("LiveMatchOdds", "{\"oddsAvgList\":[{\"name\":\"主胜\",\"avgNum\":\"1.95\",\"avgNumRiseOrfall\":1},"
                + "{\"name\":\"客胜\",\"avgNum\":\"3.90\"}]}");
        View pull = root.findViewById(R.id.verExponent); // pulled down to refresh
        long t = SystemClock.uptimeMillis();
        // A synthetic pull: down at y 100, ten moves 60 px apart every 20 ms, then up at y 700
        // after 250 ms, a 600 px drag downward.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 10; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, 100 + 60 * i, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 100, 700, 0));
        View risen = rowOf(waitFor(root, "1.95"));
        // After the rise, the home row's arrow image must be visible.
        assertEquals("rise arrow shown", View.VISIBLE, risen.findViewById(R.id.ivHomeType).getVisibility());
    }
}
