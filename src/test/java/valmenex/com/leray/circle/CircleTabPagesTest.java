/*
 * Drives the circle tab's pages against a local Backend that answers each api path from a JSON
 * file in the class-wide answers folder and records every request it gets. Each test writes its
 * answers with write() and opens a MainCircleViewTest.Host through openTabs() or open(). It then
 * lets the main looper and the network catch up with idle(), touches lists with pullUp(),
 * pullDown() or showTabAgain(), and checks adapter counts or request parameters. Answers stay in
 * the folder between tests, so a test that needs a request to fail deletes that file first.
 */
package valmenex.com.leray.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.lrnative.activity.find.TeamCircleActivity;
import com.norrilin.nnleraylib.lrnative.view.CustomBugViewPager;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.utlis.UserDataManager;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import backend.Backend;
import valmenex.com.leray.R;

/**
 * The circle page lists api/CirlcleAll and pulls page 2, the follow popup of an empty
 * followed feed follows what stays checked, loaded pages are not appended again when their tab is shown again,
 * and a failed api/CircleTopTab shows the empty view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CircleTabPagesTest {
    /**
     * Envelope that every answer from write() starts with; write() adds the closing brace, so data
     * must be one complete JSON value.
     */
    private static final String OK = "{\"code\":200,\"msg\":\"ok\",\"data\":";
    /**
     * One folder for the whole class: the backend serves from it, and files written by one test
     * are still there for the next unless overwritten or deleted.
     */
    @ClassRule
    public static TemporaryFolder answers = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Test mode keeps SoLoader from loading real native libraries, which are not there under
        // Robolectric.
        SoLoader.setInTestMode();
        backend = new Backend(answers.getRoot());
        // The server address is published before Apiconst is asked for it, and INDEXBASE_URL is
        // reassigned so that the app's requests go to this backend.
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    /**
     * Stops the backend once every test in the class has run.
     */
    @AfterClass
    public static void stopBackend() { backend.stop(); }

    @Test
    public void circlePageListsTheCirclesAndLoadsMoreOnPull() throws Exception {
        // openTabs(1, 7) makes the second tab of type 7, the page whose circle_recylce list is
        // filled from these two answers.
        write("CircleTab", "[{\"tabId\":\"t0\",\"tabName\":\"Mine\"},{\"tabId\":\"t1\",\"tabName\":\"Football\"}]");
        write("CirlcleAll", "[{\"circleId\":\"c1\",\"circleName\":\"Circle one\"}]");
        MainCircleViewTest.Host activity = openTabs(1, 7);
        RecyclerView circles = activity.findViewById(R.id.circle_recylce);
        assertEquals(1, circles.getAdapter().getItemCount());
        View row = circles.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Circle one", ((TextView) row.findViewById(R.id.tvAllCircleName)).getText().toString());
        // Tapping a circle row must start TeamCircleActivity, read back from the shadow's queue of
        // started activities.
        row.performClick();
        assertEquals(TeamCircleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The first load was page 1, so pulling up from the end must ask CirlcleAll for page 2.
        pullUp(activity, circles);
        assertEquals("2", last("/api/CirlcleAll").params.get("page"));
    }

    @Test
    public void followRecommendationFollowsOnlyTheCheckedCircles() throws Exception {
        // The tests count a saved token as logged in. The followed feed answers an empty list, and
        // that is what brings up the follow popup with the two HotCircleTopic circles.
        login();
        write("CirlcleDataAttention", "{\"minTime\":\"\",\"maxTime\":\"\",\"list\":[]}");
        write("CirlcleFavoriteData", "[]");
        write("HotCircleTopic", "[{\"circleId\":\"c7\",\"circleName\":\"Hot one\"},{\"circleId\":\"c8\",\"circleName\":\"Hot two\"}]");
        write("UserFavMore", "\"ok\"");
        openTabs(8, 1);
        // The popup is not in the activity's view tree, so it is taken from the application's
        // latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView circles = popup.getContentView().findViewById(R.id.recycler_view);
        ((CheckBox) circles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox)).setChecked(false);
        // Row 0 (c7) was unchecked above, so pressing follow must send only c8 in FavIDs.
        popup.getContentView().findViewById(R.id.btn_follow).performClick();
        // idle(20) gives the UserFavMore request up to two seconds of real and looper time.
        idle(20);
        assertEquals("FavIDs=c8&FavType=202&isCancel=false", last("/api/UserFavMore").body);
    }

    @Test
    public void liveTabShownAgainDoesNotAddItsLastPageTwice() throws Exception {
        // First page: one group of displayType 55 with one entry, so the live list starts at one
        // row.
        write("HotCircleLive", "{\"list\":[{\"displayType\":55,\"displayDatas\":[{\"title\":\"Live one\",\"contentid\":\"L1\"}]}]}");
        MainCircleViewTest.Host activity = openTabs(1, 4);
        RecyclerView lives = activity.findViewById(R.id.rv_video);
        // The next page holds one 53 entry and one 55 entry; once appended the list has 1 + 2 = 3
        // rows.
        write("HotCircleLive", "{\"list\":[{\"displayType\":53,\"displayDatas\":[{\"title\":\"Live two\",\"contentid\":\"L2\"}]},"
                + "{\"displayType\":55,\"displayDatas\":[{\"title\":\"Live three\",\"contentid\":\"L3\"}]}]}");
        pullUp(activity, lives);
        assertEquals(3, lives.getAdapter().getItemCount());
        // Leaving the page and coming back must not append the loaded page again, so the count
        // stays 3.
        showTabAgain(activity);
        assertEquals(3, lives.getAdapter().getItemCount());
    }

    @Test
    public void followedFeedShownAgainDoesNotAddTheNewestPageBelow() throws Exception {
        login();
        write("CirlcleFavoriteData", "[]");
        // The first page has one post and the pulled page one older post, so the feed should hold
        // 1 + 1 = 2 rows.
        write("CirlcleDataAttention", "{\"minTime\":\"t1\",\"maxTime\":\"t9\",\"list\":[{\"displayType\":1,\"displayDatas\":"
                + "[{\"title\":\"Newest\",\"contentid\":\"g1\",\"user\":{\"userId\":\"u3\"}}]}]}");
        MainCircleViewTest.Host activity = openTabs(8, 1);
        RecyclerView posts = activity.findViewById(R.id.fish_circle_recy);
        write("CirlcleDataAttention", "{\"minTime\":\"t0\",\"maxTime\":\"t9\",\"list\":[{\"displayType\":1,\"displayDatas\":"
                + "[{\"title\":\"Older\",\"contentid\":\"g0\",\"user\":{\"userId\":\"u3\"}}]}]}");
        pullUp(activity, posts);
        assertEquals(2, posts.getAdapter().getItemCount());
        // Showing the tab again must keep both rows and add nothing below them.
        showTabAgain(activity);
        assertEquals(2, posts.getAdapter().getItemCount());
    }

    @Test
    public void failedTabRequestShowsTheEmptyView() throws Exception {
        // Without CircleTopTab.json the tab request fails, and the page must show ui_RlNull.
        new File(answers.getRoot(), "CircleTopTab.json").delete();
        // open() is called directly because openTabs() would write the file back.
        MainCircleViewTest.Host activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ui_RlNull).getVisibility());
    }

    @Test
    public void circleKindWithNoCirclesListsNoneOfTheKindBefore() throws Exception {
        write("CircleTab", "[{\"tabId\":\"t0\",\"tabName\":\"Mine\"},{\"tabId\":\"t1\",\"tabName\":\"Football\"}]");
        write("CirlcleAll", "[{\"circleId\":\"c1\",\"circleName\":\"Circle one\"}]");
        MainCircleViewTest.Host activity = openTabs(1, 7);
        RecyclerView circles = activity.findViewById(R.id.circle_recylce);
        assertEquals(1, circles.getAdapter().getItemCount());
        // The next CirlcleAll answer is empty; choosing kind 0 in the left list must clear the
        // circles of the kind shown before.
        write("CirlcleAll", "[]");
        RecyclerView kinds = activity.findViewById(R.id.find_circle_leftRv);
        kinds.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(20);
        assertEquals(0, circles.getAdapter().getItemCount());
    }

    @Test
    public void failedCircleRefreshDoesNotListTheCirclesTwice() throws Exception {
        write("CircleTab", "[{\"tabId\":\"t0\",\"tabName\":\"Mine\"},{\"tabId\":\"t1\",\"tabName\":\"Football\"}]");
        write("CirlcleAll", "[{\"circleId\":\"c1\",\"circleName\":\"Circle one\"}]");
        MainCircleViewTest.Host activity = openTabs(1, 7);
        RecyclerView circles = activity.findViewById(R.id.circle_recylce);
        // With CirlcleAll.json gone the refresh fails, and the one circle already listed must stay
        // single.
        new File(answers.getRoot(), "CirlcleAll.json").delete();
        pullDown(activity, circles);
        assertEquals(1, circles.getAdapter().getItemCount());
    }

    @Test
    public void failedLivePageIsAskedForAgain() throws Exception {
        write("HotCircleLive", "{\"list\":[{\"displayType\":55,\"displayDatas\":[{\"title\":\"Live one\",\"contentid\":\"L1\"}]}]}");
        MainCircleViewTest.Host activity = openTabs(1, 4);
        RecyclerView lives = activity.findViewById(R.id.rv_video);
        // This pull-up fails, so the page counter must not move on: the retry after the answer is
        // back still asks for page 2 and adds its one row, 1 + 1 = 2.
        new File(answers.getRoot(), "HotCircleLive.json").delete();
        pullUp(activity, lives);
        write("HotCircleLive", "{\"list\":[{\"displayType\":53,\"displayDatas\":[{\"title\":\"Live two\",\"contentid\":\"L2\"}]}]}");
        pullUp(activity, lives);
        assertEquals("2", last("/api/HotCircleLive").params.get("page"));
        assertEquals(2, lives.getAdapter().getItemCount());
    }

    @Test
    public void livePageStartingWithAnEmptyGroupOfTheLastKindAddsItsOtherGroups() throws Exception {
        write("HotCircleLive", "{\"list\":[{\"displayType\":55,\"displayDatas\":[{\"title\":\"Live one\",\"contentid\":\"L1\"}]}]}");
        MainCircleViewTest.Host activity = openTabs(1, 4);
        RecyclerView lives = activity.findViewById(R.id.rv_video);
        // A 55 group with no displayDatas leads this page; the 53 entry after it must still be
        // appended, giving 2 rows.
        write("HotCircleLive", "{\"list\":[{\"displayType\":55},"
                + "{\"displayType\":53,\"displayDatas\":[{\"title\":\"Live two\",\"contentid\":\"L2\"}]}]}");
        pullUp(activity, lives);
        assertEquals(2, lives.getAdapter().getItemCount());
    }

    /**
     * Writes a CircleTopTab answer with two tabs, A of tabType first and B of tabType second, then
     * opens the page; e.g. openTabs(8, 1) gives types 8 and 1.
     */
    private static MainCircleViewTest.Host openTabs(int first, int second) throws Exception {
        write("CircleTopTab", "{\"tabsList\":[{\"tabId\":\"1\",\"tabName\":\"A\",\"tabType\":" + first + "},"
                + "{\"tabId\":\"2\",\"tabName\":\"B\",\"tabType\":" + second + "}]}");
        return open();
    }

    /**
     * Moves the pager to page 0 and back to page 1, so the second tab's page is shown again. One
     * idle round lets the first switch settle, and twenty let any reload answer.
     */
    private static void showTabAgain(MainCircleViewTest.Host activity) throws Exception {
        CustomBugViewPager pager = activity.findViewById(R.id.find_vp);
        pager.setCurrentItem(0);
        idle(1);
        pager.setCurrentItem(1);
        idle(20);
    }

    private static MainCircleViewTest.Host open() throws Exception {
        // setup() takes the activity through create, start and resume; thirty idle rounds let the
        // tab request and the first page requests answer.
        MainCircleViewTest.Host activity = Robolectric.buildActivity(MainCircleViewTest.Host.class).setup().get();
        idle(30);
        return activity;
    }

    /** Pulls a list up from its end, as a finger does. */
    private static void pullUp(MainCircleViewTest.Host activity, RecyclerView list) throws Exception {
        // The decor is measured and laid out at 720×1280 px, which is the configured 360×640 dp at
        // xhdpi, so the list has a real size and position for the touch.
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        // Scrolling far past the end puts the list at its last row before the drag.
        list.scrollBy(0, 10000);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The finger goes down at the list's centre, in window coordinates.
        float x = at[0] + list.getWidth() / 2f, y = at[1] + list.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 40 px each, 10 ms apart, carry the finger 400 px up, and ACTION_UP ends the
        // gesture there at 120 ms.
        for (int i = 1; i <= 10; i++) activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 400, 0));
        idle(20);
    }

    /** Pulls a list down from its top, as a finger does. */
    private static void pullDown(MainCircleViewTest.Host activity, RecyclerView list) throws Exception {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // Starting a quarter of the way down leaves room for the 400 px drag downward; there is no
        // scroll first, so the list is pulled from wherever it stands.
        float x = at[0] + list.getWidth() / 2f, y = at[1] + list.getHeight() / 4f;
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * 40, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + 400, 0));
        idle(20);
    }

    private static void login() {
        UserBean user = new UserBean();
        user.setUserToken("tok-1");
        // The saved user is never cleared in this class, so tests run after this one may run
        // logged in.
        UserDataManager.getInstance().saveUserData(user);
    }

    private static void idle(int times) throws Exception {
        // Each round sleeps 100 ms of real time, so requests answered on other threads can post
        // back, then runs the main looper 100 ms ahead.
        for (int i = 0; i < times; i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); }
    }

    private static void write(String name, String data) throws Exception {
        // Wraps data in the OK envelope and stores it as name.json; e.g. write("UserFavMore",
        // "\"ok\"") stores {"code":200,"msg":"ok","data":"ok"}.
        Files.write(new File(answers.getRoot(), name + ".json").toPath(), (OK + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    private static Backend.Request last(String path) {
        Backend.Request found = null;
        // Walks every recorded request and keeps the last one for the path, so the newest wins;
        // null if none matched.
        for (Backend.Request request : backend.requests()) if (request.path.equals(path)) found = request;
        return found;
    }
}
