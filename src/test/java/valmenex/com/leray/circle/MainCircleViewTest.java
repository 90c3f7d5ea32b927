/*
 * Opens the CIRCLE tab page in a plain Host activity against a local Backend that answers each api
 * path from a file in the class-wide answers folder and records the requests. CirlcleData.json and
 * AlbumList.json are written before the backend starts and are shared by all tests. A test that
 * changes one of them saves its bytes and writes them back in finally, and CirlcleTopData.json is
 * deleted after use. Helpers poll the main looper in 100 ms steps, up to 100 times, until the
 * awaited rows show. They also lay out a list tall enough to hold the row asked for and find the
 * newest request for a path.
 */
package valmenex.com.leray.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.XRichTextActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.FishImageDetailsActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import backend.Backend;
import valmenex.com.leray.R;
import valmenex.com.leray.TestViews;
import static valmenex.com.leray.TestViews.findShownText;
import static valmenex.com.leray.TestViews.findText;

/**
 * The CIRCLE tab page asks for its tabs (api/CircleTopTab),
 * builds the recommended page and shows the posts of api/CirlcleData; a touch on a tab of the tab strip
 * opens its page: the album page lists api/AlbumList and opens the tapped album; 发布 opens the publish
 * pop-up, whose 日记 entry opens the diary editor.
 */
@RunWith(RobolectricTestRunner.class)
public class MainCircleViewTest {

    /** The circle tab's tabs answer: Followed (type 1), then Recommended (type 2). */
    private static final String FOLLOWED_AND_RECOMMENDED_TABS = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"tabsList\":["
            + "{\"tabId\":\"1\",\"tabName\":\"Followed\",\"tabType\":1},"
            + "{\"tabId\":\"2\",\"tabName\":\"Recommended\",\"tabType\":2}]}}";

    /**
     * Shared folder of answers; files left by one test are seen by the next.
     */
    @ClassRule
    public static TemporaryFolder answers = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // As in the other circle tests, SoLoader runs in test mode so that no native library is
        // loaded.
        SoLoader.setInTestMode();
        // The default feed: two recommended posts, each with a user, which the tests count on as
        // two rows.
        write("CirlcleData.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"minTime\":\"t1\",\"maxTime\":\"t9\",\"list\":["
                + "{\"displayType\":1,\"displayDatas\":[{\"title\":\"Post one\",\"contentid\":\"p1\",\"user\":{\"userId\":\"u3\"}}]},"
                + "{\"displayType\":1,\"displayDatas\":[{\"title\":\"Post two\",\"contentid\":\"p2\",\"user\":{\"userId\":\"u3\"}}]}]}}");
        // The default album list: one album with a pubtime and a user, later checked through the
        // album detail's extras.
        write("AlbumList.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[{\"displayType\":1,\"displayDatas\":"
                + "[{\"title\":\"Album one\",\"contentid\":\"a1\",\"pubtime\":\"2020-01-02\",\"user\":{\"userId\":\"u9\"}}]}]}}");
        // The backend starts after the default answers exist, and the server property is set
        // before Apiconst reads its base URL.
        backend = new Backend(answers.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void circleTabShowsTheRecommendedPosts() throws Exception {
        write("CircleTopTab.json", FOLLOWED_AND_RECOMMENDED_TABS);
        // Waits for at least one row; the first feed request must carry an empty minTime.
        RecyclerView posts = recommendedPosts(1);

        assertNotNull("circle tab request", last("/api/CircleTopTab"));
        Backend.Request feed = last("/api/CirlcleData");
        assertNotNull("no api/CirlcleData request", feed);
        assertEquals("", feed.params.get("minTime"));
        assertNotNull(posts);
        // Both posts of CirlcleData.json must be listed.
        assertEquals(2, posts.getAdapter().getItemCount());
        assertEquals("Post one", ((TextView) row(posts, 0).findViewById(R.id.dynamic_title)).getText().toString());
    }

    @Test
    public void recommendedPostWithoutAUserIsShown() throws Exception {
        write("CircleTopTab.json", FOLLOWED_AND_RECOMMENDED_TABS);
        File answer = new File(answers.getRoot(), "CirlcleData.json");
        // The default feed is saved so that finally can put it back for the tests that follow.
        byte[] posts = Files.readAllBytes(answer.toPath());
        // A single post with no user object must still produce a row with its title.
        write("CirlcleData.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"minTime\":\"t1\",\"maxTime\":\"t9\",\"list\":["
                + "{\"displayType\":1,\"displayDatas\":[{\"title\":\"Post three\",\"contentid\":\"p3\"}]}]}}");
        try {
            RecyclerView list = recommendedPosts(1);
            assertNotNull(list);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("Post three", ((TextView) row(list, 0).findViewById(R.id.dynamic_title)).getText().toString());
        } finally {
            Files.write(answer.toPath(), posts);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void albumTabOpensTheTappedAlbum() throws Exception {
        write("CircleTopTab.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"tabsList\":["
                + "{\"tabId\":\"6\",\"tabName\":\"图集\",\"tabType\":6},"
                + "{\"tabId\":\"2\",\"tabName\":\"推荐\",\"tabType\":2}]}}");
        Host activity = openCircleTab();
        // The screen is drawn before the tabs arrive, as on a phone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView tabs = activity.findViewById(R.id.rv_tab);
        // The tab strip fills once the CircleTopTab answer is back; up to 100 rounds of 100 ms are
        // allowed.
        for (int i = 0; i < 100 && tabs.getChildCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further half second lets the strip be laid out, which the height check below needs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue("tab strip height " + tabs.getHeight(), tabs.getHeight() > 0);
        assertNotNull(findShownText(tabs, "推荐"));
        // The 图集 label, the first tab here, is touched as a finger would touch it.
        TestViews.touch(findShownText(tabs, "图集"));
        RecyclerView albums = null;
        // The album list is polled until its adapter has rows, since the AlbumList answer arrives
        // on another thread.
        for (int i = 0; i < 100 && (albums == null || albums.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            albums = activity.findViewById(R.id.rv_video);
        }
        // Page 0 is the 图集 tab, so the pager must have followed the touch.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.find_vp)).getCurrentItem());
        assertNotNull("no api/AlbumList request", last("/api/AlbumList"));
        assertEquals(1, albums.getAdapter().getItemCount());
        row(albums, 0).findViewById(R.id.ivImage).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        // Other activities may have been started first, so the queue is drained until the album
        // detail's intent turns up or the queue runs out.
        while (next != null && !FishImageDetailsActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("album detail opened", next);
        // The extras must carry the contentid and the pubtime of the AlbumList answer.
        assertEquals("a1", next.getStringExtra("contentId"));
        assertEquals("2020-01-02", next.getStringExtra("pubTime"));
    }

    @Test
    public void publishDiaryEntryOpensTheDiaryEditor() throws Exception {
        write("CircleTopTab.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"tabsList\":["
                + "{\"tabId\":\"2\",\"tabName\":\"Recommended\",\"tabType\":2}]}}");
        UserBean user = new UserBean();
        user.setUserToken("tok-1");
        // A saved user with a token counts as logged in; finally clears it so that other tests run
        // logged out.
        UserDataManager.getInstance().saveUserData(user);
        try {
            Host activity = openCircleTab();
            activity.findViewById(R.id.layoutPush).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The publish pop-up is not in the activity's tree, so it is taken from the
            // application's latest popup window.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue("publish pop-up shown", popup.isShowing());
            // The clickable entry is the parent of the 日记 label; a zero size would mean it was
            // never laid out.
            View entry = (View) findText(popup.getContentView(), "日记").getParent();
            assertTrue("日记 entry laid out", entry.getWidth() > 0 && entry.getHeight() > 0);
            entry.performClick();

            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(XRichTextActivity.class.getName(), next.getComponent().getClassName());
            // The diary entry must pass INPUT_TYPE 1; -1 would mean the extra is missing.
            assertEquals(1, next.getIntExtra(XRichTextActivity.INPUT_TYPE, -1));
        } finally {
            UserDataManager.getInstance().clearUserData();
        }
    }

    @Test
    public void recommendedPageListsThePinnedGroupsAfterAnEmptyTopGroup() throws Exception {
        write("CircleTopTab.json", FOLLOWED_AND_RECOMMENDED_TABS);
        // topPosts is empty and hotPosts holds one pinned entry; the empty group coming first must
        // not stop the one after it.
        write("CirlcleTopData.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"groupData\":["
                + "{\"groupKey\":\"topPosts\",\"list\":[]},"
                + "{\"groupKey\":\"hotPosts\",\"list\":[{\"displayType\":23,\"displayDatas\":"
                + "[{\"title\":\"Pinned\",\"contentid\":\"p0\",\"user\":{\"userId\":\"u3\"}}]}]}]}}");
        try {
            // Three rows are awaited, which is the count of the one pinned entry plus the two
            // CirlcleData posts.
            RecyclerView posts = recommendedPosts(3);
            assertNotNull(posts);
            assertEquals(3, posts.getAdapter().getItemCount());
        } finally {
            // The file is removed so that later tests run without this answer.
            new File(answers.getRoot(), "CirlcleTopData.json").delete();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void albumWithoutAUserShowsNoNameOfTheAlbumBefore() throws Exception {
        write("CircleTopTab.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"tabsList\":["
                + "{\"tabId\":\"2\",\"tabName\":\"推荐\",\"tabType\":2},"
                + "{\"tabId\":\"6\",\"tabName\":\"图集\",\"tabType\":6}]}}");
        File answer = new File(answers.getRoot(), "AlbumList.json");
        byte[] albums = Files.readAllBytes(answer.toPath());
        // This album has a user with a nickname, which the row shows in tvName.
        write("AlbumList.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[{\"displayType\":1,\"displayDatas\":"
                + "[{\"title\":\"Album one\",\"contentid\":\"a1\",\"user\":{\"userId\":\"u9\",\"nickName\":\"Nine\"}}]}]}}");
        try {
            Host activity = openCircleTab();
            RecyclerView list = null;
            for (int i = 0; i < 100 && (list == null || list.getAdapter().getItemCount() == 0); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                list = activity.findViewById(R.id.rv_video);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals("Nine", ((TextView) row(list, 0).findViewById(R.id.tvName)).getText().toString());
            // The refreshed answer has an album without a user; after the pull-down the first row
            // must show an empty name instead of Nine from the album before.
            write("AlbumList.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[{\"displayType\":1,\"displayDatas\":"
                    + "[{\"title\":\"Album two\",\"contentid\":\"a2\"}]}]}}");
            pullDownUntilFirstRowShows(list, R.id.tvTitle, "Album two");
            assertEquals("Album two", ((TextView) row(list, 0).findViewById(R.id.tvTitle)).getText().toString());
            assertEquals("", ((TextView) row(list, 0).findViewById(R.id.tvName)).getText().toString());
        } finally {
            Files.write(answer.toPath(), albums);
        }
    }

    @Test
    public void postWithoutPicturesShowsNoPicturesOfThePostBefore() throws Exception {
        write("CircleTopTab.json", FOLLOWED_AND_RECOMMENDED_TABS);
        File answer = new File(answers.getRoot(), "CirlcleData.json");
        byte[] posts = Files.readAllBytes(answer.toPath());
        // This post has one picture in mediaList, so llImage holds one child.
        write("CirlcleData.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"minTime\":\"t1\",\"maxTime\":\"t9\",\"list\":["
                + "{\"displayType\":1,\"displayDatas\":[{\"title\":\"Post four\",\"contentid\":\"p4\",\"user\":{\"userId\":\"u3\"},"
                + "\"mediaList\":[{\"littleImg\":\"pic4.jpg\",\"width\":100,\"height\":100}]}]}]}}");
        try {
            RecyclerView list = recommendedPosts(1);
            assertEquals("Post four", ((TextView) row(list, 0).findViewById(R.id.dynamic_title)).getText().toString());
            assertEquals(1, ((ViewGroup) row(list, 0).findViewById(R.id.llImage)).getChildCount());
            // The refreshed post has no mediaList; its row must hide llImage or leave it empty
            // rather than keep the picture of Post four.
            write("CirlcleData.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"minTime\":\"t1\",\"maxTime\":\"t9\",\"list\":["
                    + "{\"displayType\":1,\"displayDatas\":[{\"title\":\"Post five\",\"contentid\":\"p5\",\"user\":{\"userId\":\"u3\"}}]}]}}");
            pullDownUntilFirstRowShows(list, R.id.dynamic_title, "Post five");
            assertEquals("Post five", ((TextView) row(list, 0).findViewById(R.id.dynamic_title)).getText().toString());
            View pictures = row(list, 0).findViewById(R.id.llImage);
            assertTrue("pictures of the post before shown", pictures.getVisibility() != View.VISIBLE
                    || ((ViewGroup) pictures).getChildCount() == 0);
        } finally {
            Files.write(answer.toPath(), posts);
        }
    }

    @Test
    public void resultBeforeTheTabsArriveIsNotForwarded() throws Exception {
        write("CircleTopTab.json", FOLLOWED_AND_RECOMMENDED_TABS);
        Host activity = openCircleTab();
        // A second MainCircleView on the same activity: forResult() is called right after
        // initView(), before its tab answer has arrived.
        MainCircleView circle = new MainCircleView(activity);
        circle.initView();
        circle.forResult(1, Activity.RESULT_OK, new Intent());
        ViewPager pager = circle.getView().findViewById(R.id.find_vp);
        // Once the tabs arrive, that view's pager must still get an adapter with both tabs.
        for (int i = 0; i < 100 && pager.getAdapter() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, pager.getAdapter().getCount());
    }

    /**
     * The CIRCLE tab page as IndexActivity builds it (new MainCircleView(activity), then initView() when
     * the tab is first selected), on a plain screen: the main screen itself would also start the app's
     * push worker and websocket, which outlive a test.
     */
    public static class Host extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            MainCircleView circle = new MainCircleView(this);
            setContentView(circle.getView());
            // initView() runs after the view has become the content view, so activity.findViewById
            // in the tests reaches its views.
            circle.initView();
        }
    }

    private static Host openCircleTab() {
        // setup() runs the Host through create, start and resume, so initView() has already been
        // called when this returns.
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    /** Opens the circle tab and waits until its recommended page lists at least rows rows; null if it never shows. */
    private static RecyclerView recommendedPosts(int rows) throws InterruptedException {
        Host activity = openCircleTab();
        RecyclerView posts = null;
        // Stops once the list has the asked number of rows or after 100 rounds; a list with fewer
        // rows, or null, is still returned.
        for (int i = 0; i < 100 && (posts == null || posts.getAdapter().getItemCount() < rows); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // fish_circle_recy is also used by the followed page, so the list is looked up under
            // the parent of rlRefreshTx rather than across the whole activity.
            View recommended = activity.findViewById(R.id.rlRefreshTx);
            posts = recommended == null ? null : (RecyclerView) ((View) recommended.getParent()).findViewById(R.id.fish_circle_recy);
        }
        return posts;
    }

    /** The row at a position, laid out on a tall list (the page's placeholder views leave it little height). */
    private static View row(RecyclerView list, int position) {
        // Exact 320×2000 px specs give every test row room, so findViewHolderForAdapterPosition
        // finds a bound holder; it returns null for a row that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls list down as a finger does and waits until the view id of its first row shows text. */
    private static void pullDownUntilFirstRowShows(RecyclerView list, int id, String text) throws InterruptedException {
        // After the 400 px drag the loop polls until the first row's view shows the text, for at
        // most 100 rounds, and never fails by itself.
        TestViews.drag(list, 400);
        for (int i = 0; i < 100 && !text.equals(((TextView) row(list, 0).findViewById(id)).getText().toString()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void write(String name, String json) throws Exception {
        // Unlike the write() of the other circle test, name already carries .json and json is the
        // whole answer, envelope included.
        Files.write(new File(answers.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static Backend.Request last(String path) {
        Backend.Request found = null;
        // The last match wins; the result is null if the path was never requested.
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        return found;
    }
}
