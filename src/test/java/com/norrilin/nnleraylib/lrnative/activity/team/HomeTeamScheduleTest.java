/*
 * Drives the home-team screen end to end against a local Backend that serves JSON answer files
 * written into a per-test temporary folder. Each test writes its answers, starts the backend and
 * points the app's base URL at it, signs a user in, and launches HomeTeamActivity through an
 * AccountActivity host. It then polls the main looper until the expected text shows. The shared
 * waitFor helper and the backend's request log let each test check both what was displayed and
 * which parameters reached /api/TeamSchedule.
 */
package com.norrilin.nnleraylib.lrnative.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.utlis.UserDataManager;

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

import backend.Backend;
import static valmenex.com.leray.TestViews.findShownText;

/**
 * The home team's 赛程 tab (TeamDataView page 2) lists the TeamSchedule answer
 * under its sticky date header (rows are laid out with it); the header layout must be the RelativeLayout
 * the adapter casts it to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTeamScheduleTest {

    /**
     * A fresh folder per test holds the answer files, and JUnit deletes it afterwards, so answers
     * never carry over from one test to the next.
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
        // Answers are written before the Backend is created. The home team here has id 36 and
        // sportType 0, which the schedule test later expects back as the teamId and sportType
        // parameters.
        answer("SelectTabsData", "{\"homeTeam\":{\"id\":\"36\",\"name\":\"阿森纳\",\"sportType\":0,\"teamOrPlayer\":0,"
                + "\"communityId\":\"c9\",\"tabs\":[{},{},{},{},{},{}]},\"list\":[]}");
        answer("TeamDynamic", "{\"list\":[]}");
        answer("TeamSchedule", "[{\"data\":[{\"matchID\":\"9\",\"comData\":{\"competitionShortName\":\"英超\","
                + "\"competitionRoundName\":\"1\",\"startDate\":\"01-01\",\"groupDate\":\"2020年01月\",\"state\":0,\"sportType\":0},"
                + "\"homeTeam\":{\"id\":\"36\",\"name\":\"阿森纳\"},\"awayTeam\":{\"id\":\"40\",\"name\":\"切尔西\"}}]}]");
        // The property is set first and INDEXBASE_URL is re-read from getServer after it, in that
        // order. The base URL is a static field and would otherwise keep whatever server it held
        // before this test.
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    /**
     * Wraps data in the code 200 envelope and saves it as the name plus .json, the same name the
     * tests later look for as the /api/ path.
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
     * Polls at most 100 times, sleeping 100 ms and idling the main looper each time, about 10
     * seconds in all. It returns quietly on timeout, so the assertions after it are what fail.
     */
    private static void waitFor(View root, String text) throws InterruptedException {
        for (int i = 0; i < 100 && findShownText(root, text) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void comingBackFromTheTeamChooserShowsOnlyTheReloadedPages() throws Exception {
        // A saved token makes the user count as signed in before any screen is built.
        UserBean user = new UserBean();
        user.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(user);
        AccountActivity host = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // lauch only records an intent on the host; that intent is taken from the shadow and built
        // into a real activity by hand.
        HomeTeamActivity.lauch(host);
        HomeTeamActivity activity = Robolectric.buildActivity(HomeTeamActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(root, "赛程");
        ViewPager pages = activity.findViewById(R.id.hometeam_vp);
        assertEquals(1, pages.getChildCount());

        activity.onActivityResult(301, Activity.RESULT_OK, null); // the chooser was opened with startCode
        // Keeps polling only while the adapter reports no pages; if the pages are already back it
        // does not wait at all.
        for (int i = 0; i < 100 && pages.getAdapter().getCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Exactly one page must remain after the reload, attached and visible.
        assertEquals(1, pages.getAdapter().getCount());
        assertEquals(1, pages.getChildCount());
        assertTrue(pages.getChildAt(0).isShown());
    }

    @Test
    public void scheduleTabListsMatchesUnderDateHeader() throws Exception {
        UserBean user = new UserBean();
        user.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(user);
        AccountActivity host = Robolectric.buildActivity(AccountActivity.class).setup().get();
        HomeTeamActivity.lauch(host);
        HomeTeamActivity activity = Robolectric.buildActivity(HomeTeamActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(root, "赛程");
        View tab = findShownText(root, "赛程");
        // Climbs from the label up to the view whose parent is the RecyclerView, so the click goes
        // to the row item itself rather than to the inner text view.
        while (!(tab.getParent() instanceof RecyclerView)) {
            tab = (View) tab.getParent();
        }
        tab.performClick(); // a row of the home page's tab strip
        // The away team's name appears only once the schedule answer is bound, so it marks the tab
        // as loaded.
        waitFor(root, "切尔西");

        // Keeps the last request with that path, because the loop overwrites the match each time.
        Backend.Request request = null;
        for (Backend.Request r : backend.requests()) {
            if (r.path.equals("/api/TeamSchedule")) {
                request = r;
            }
        }
        assertEquals("36", request.params.get("teamId"));
        assertEquals("0", request.params.get("sportType"));
        assertEquals("false", request.params.get("isFuture"));
        assertNotNull("match row", findShownText(root, "切尔西"));
        // The competition short name and round name from comData are expected joined by a single
        // space.
        assertNotNull(findShownText(root, "英超 1"));
    }
}
