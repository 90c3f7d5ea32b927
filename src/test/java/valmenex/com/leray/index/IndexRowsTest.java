/*
 * Robolectric tests that run the home feed and other list screens against a stub Backend that
 * answers with JSON files kept in a temporary folder. The class setup writes those files: a feed
 * with one row per entry of FEED_TYPES and two generated items each, plus answers for an article,
 * its related news and the user's posts. It then starts Backend on the folder and points the app's
 * server setting at it. Each test builds an activity, pumps the main looper in 100 ms steps until
 * an expected title is visible, then checks adapter counts, view types and bound holders. Tests
 * that need another feed overwrite IndexData.json and write the saved bytes back in a finally
 * block, so later tests see the full feed again.
 */
package valmenex.com.leray.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrilin.nnleraylib.bean.index.IndexDataBean;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.match.TeamBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.DetailPostActivity2;
import com.norrilin.nnleraylib.lrnative.adapter.BaseRecycleViewAdapter;
import com.norrilin.nnleraylib.lrnative.adapter.BaseViewHolder;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.UserDataManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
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
import java.util.List;

import backend.Backend;
import valmenex.com.leray.R;
import valmenex.com.leray.activity.IndexActivity;
import valmenex.com.leray.my.activity.OrderActivity;
import valmenex.com.leray.my.activity.PublishActivity;
import static valmenex.com.leray.TestViews.findVisibleText;

/**
 * Rows bound with data: the home feed answers one row of every display type its adapter
 * (LeRayIndexAdapter) lays out, two items each, and every row is scrolled to and bound; the article's
 * related news, my posts and my reservations are bound through their own screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IndexRowsTest {

    /**
     * Display types answered by the generated feed, in feed order: 48 entries, with gaps such as
     * 29, 30 and 34, and two negative types. feedBindsEveryRowType expects one adapter item per
     * entry, and the view type at each position to equal the entry at the same index.
     */
    private static final int[] FEED_TYPES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
            21, 22, 23, 24, 25, 26, 27, 28, 31, 32, 33, 36, 37, 38, 40, 41, 42, 43, 44, 47, 48, 49, 51, 53, 54, 57,
            -100, -300};

    /**
     * As a class rule the folder exists before startBackend runs and is deleted after the last
     * test; every answer file is written into it.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    /**
     * Shared by all tests of the class: started once in startBackend and stopped once in
     * stopBackend.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Test mode keeps SoLoader from loading native libraries, which the JVM test runner cannot
        // do.
        SoLoader.setInTestMode();
        // Copies four fixed answers unchanged, keeping their relative paths; write creates the app
        // subfolder for the two names that contain one.
        for (String name : new String[]{"StartUp.json", "IndexTabs.json", "app/redirect.json", "app/updateVersion.json"}) {
            write(name, new String(Files.readAllBytes(new File("stubs/backend/answers", name).toPath()), StandardCharsets.UTF_8));
        }
        // The feed's list body: the ternary puts a comma before every row but the first. For type
        // 5 a row reads
        // {"displayType":5,...,"groupKey":"g5",...,"displayDatas":[item(5,1),item(5,2)]}, so its
        // titles are "Row 5 item 1" and "Row 5 item 2".
        StringBuilder rows = new StringBuilder();
        for (int type : FEED_TYPES) {
            rows.append(rows.length() == 0 ? "" : ",").append("{\"displayType\":").append(type)
                    .append(",\"displayTypeDes\":\"Type ").append(type).append("\",\"groupKey\":\"g").append(type)
                    .append("\",\"goupName\":\"Group ").append(type).append("\",\"displayDatas\":[")
                    .append(item(type, 1)).append(",").append(item(type, 2)).append("]}");
        }
        // Article answer for DetailPostActivity2: one heading with an author and a single text
        // content block.
        write("DetailDataInfo.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"count\":1,\"headList\":"
                + "{\"htmlTitle\":\"Cup final report\",\"pubTime\":\"2020-01-01 08:00:00\",\"user\":{\"userId\":\"9\",\"nickName\":\"Editor\"}},"
                + "\"contentDatas\":[{\"type\":1,\"content\":\"The match ended two to one.\"}]}}");
        // Related news holds two type-4 items; articleRelatedNewsRowsAreBound looks for the second
        // title after scrolling to the end of the list.
        write("DetailDataRelatedNews.json", "{\"code\":200,\"msg\":\"ok\",\"data\":[" + item(4, 1) + "," + item(4, 2) + "]}");
        // My posts: one date group whose one list row holds two items. The first item is item(9,1)
        // with its act changed from 4 to 9. The replace hits only the leading "act":4, because
        // item writes that field once.
        write("UserPost.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"minTime\":\"1\",\"groupData\":[{\"groupDate\":"
                + "\"2020-01-01\",\"goupName\":\"Posts\",\"list\":[{\"displayType\":4,\"groupDate\":\"2020-01-01\","
                + "\"displayDatas\":[" + item(9, 1).replace("\"act\":4", "\"act\":9") + "," + item(4, 2) + "]}]}]}}");
        // The full feed, written after the rows are built; tests that swap it read these bytes
        // back to restore them.
        write("IndexData.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"style\":1,\"list\":[" + rows + "]}}");
        // Backend is started only after every answer file exists, and it serves files from the
        // folder root.
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        // The base URL is a static field, set once for the whole class after the server property
        // is in place.
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    /**
     * Builds one display item carrying every field the row layouts may read. The id is the
     * absolute type, then "0", then n: type 12 with n 2 gives "1202", and type -100 with n 1 gives
     * "10001". Only type 31 gets a circle object. The title "Row <type> item <n>" keeps the sign
     * of the type, and that title is what the tests search for.
     */
    private static String item(int type, int n) {
        String id = Math.abs(type) + "0" + n;
        // Image and video URLs are empty strings, so no network fetch is set off for them.
        String media = "{\"id\":\"m" + id + "\",\"title\":\"Clip " + id + "\",\"type\":1,\"littleImg\":\"\",\"bigImg\":\"\","
                + "\"videoUrl\":\"\",\"videoTime\":\"01:00\",\"width\":640,\"height\":360}";
        return "{\"act\":4,\"contentid\":\"" + id + "\",\"id\":\"" + id + "\",\"title\":\"Row " + type + " item " + n + "\","
                + "\"desc\":\"About " + id + "\",\"pubtime\":\"2020-01-01 08:00:00\",\"pubTime\":\"2020-01-01 08:00:00\","
                + "\"pubTimeStr\":\"08:00\",\"iconUrl\":\"\",\"SrcURL\":\"\",\"srcName\":\"Source\",\"imgCount\":\"2\","
                + "\"answerCount\":\"3\",\"videoCount\":2,\"hitsCount\":\"10\",\"commentCount\":5,\"likeCount\":3,"
                + "\"hotCount\":\"9\",\"price\":\"10\",\"subjectId\":\"s" + id + "\",\"subjectName\":\"Subject " + id + "\","
                + "\"communityId\":\"c" + id + "\",\"communityName\":\"Circle " + id + "\",\"competetionId\":\"1\","
                + "\"completName\":\"League\",\"homeTeamName\":\"Home\",\"awayTeamName\":\"Away\",\"homeTeamScore\":\"1\","
                + "\"awayTeamScore\":\"0\",\"startDate\":\"2020-01-01\",\"startTime\":\"08:00\",\"livingTime\":\"45\","
                + "\"contentTxt\":\"Text " + id + "\",\"contentTag\":\"Tag\",\"statusString\":\"Live\",\"topic\":\"Topic\","
                + "\"topics\":[\"Topic\"],\"tags\":[\"One\",\"Two\"],\"backgroundColor\":\"#336699\","
                + "\"user\":{\"userId\":\"u" + id + "\",\"nickName\":\"User " + id + "\",\"headImageUrl\":\"\"},"
                + "\"expert\":{\"id\":\"e" + id + "\",\"name\":\"Expert " + id + "\",\"title\":\"Pundit\",\"photo\":\"\","
                + "\"hitRate\":\"60\",\"tags\":[\"Hot\"]},"
                + "\"teamOrPlayer\":{\"id\":\"t" + id + "\",\"teamId\":\"t" + id + "\",\"name\":\"Team " + id + "\","
                + "\"teamName\":\"Team " + id + "\",\"logo\":\"\",\"icon\":\"\"},"
                + (type == 31 ? "\"circle\":{\"circleId\":\"c" + id + "\",\"circleName\":\"Circle " + id + "\",\"circlePic\":\"\"}," : "")
                + "\"mediaList\":[" + media + "," + media + "]}";
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Runs before each test: raises the splash flag and saves a user with id 7 and token tok-1, so
     * screens bound to the current user, such as my posts, have one to use.
     */
    @Before
    public void splashShownAndSignedIn() {
        // MainActivity6 sets this before it returns to IndexActivity.
        WxApplication.isMainActivityShowed = true;
        UserBean user = new UserBean();
        user.setUserId("7");
        user.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(user);
    }

    @After
    public void dropQueuedRows() {
        // These static lists outlive an activity inside the same JVM; clearing them keeps rows
        // queued by one test from reaching the next.
        OperationManagementTools.DATABEANS.clear();
        OperationManagementTools.DATAADAPTERS.clear();
        WxApplication.isMainActivityShowed = false;
    }

    @Test
    public void feedBindsEveryRowType() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        RecyclerView feed = null;
        // Polls up to 100 times at 100 ms each, about ten seconds in all. It looks first for the
        // type-4 row's title and then for the type-1 row's title, and climbs from the title to the
        // feed.
        for (int i = 0; i < 100 && feed == null; i++) {
            idle(100);
            TextView first = findVisibleText(activity.getWindow().getDecorView(), "Row 4 item 1");
            feed = first == null ? null : feedOf(first);
            if (feed == null) {
                View banner = findVisibleText(activity.getWindow().getDecorView(), "Row 1 item 1");
                feed = banner == null ? null : feedOf(banner);
            }
        }
        assertNotNull("feed shown", feed);
        // 48 items: each answered row becomes exactly one adapter item, none dropped or merged.
        assertEquals(FEED_TYPES.length, feed.getAdapter().getItemCount());
        for (int position = 0; position < FEED_TYPES.length; position++) {
            // Rows below the screen have no holder until they are scrolled to, so each position is
            // brought on screen and the looper is pumped before its holder is looked up.
            feed.scrollToPosition(position);
            idle(100);
            RecyclerView.ViewHolder holder = feed.findViewHolderForAdapterPosition(position);
            assertNotNull("row of type " + FEED_TYPES[position] + " bound", holder);
            // The adapter's view type for each row must equal the displayType it was answered
            // with.
            assertEquals(FEED_TYPES[position], holder.getItemViewType());
            // For these two types, checks that the row's own first item title is shown inside that
            // holder, beyond checking that the holder exists.
            if (FEED_TYPES[position] == 27 || FEED_TYPES[position] == 37) {
                // The topic banner and the hot-topics grid are handed their items and show the titles.
                assertNotNull("type " + FEED_TYPES[position] + " titles shown",
                        findVisibleText(holder.itemView, "Row " + FEED_TYPES[position] + " item 1"));
            }
            // Under the w360dp-h640dp-xhdpi qualifiers the screen is 640 dp × 2 = 1280 px high, so
            // no bound row may be taller than 1280 px.
            assertTrue("row of type " + FEED_TYPES[position] + " fits the screen",
                    holder.itemView.getHeight() <= activity.getResources().getDisplayMetrics().heightPixels);
        }
    }

    @Test
    public void feedWithAnEmptyMatchRowShowsTheOtherRows() throws Exception {
        File answer = new File(folder.getRoot(), "IndexData.json");
        // The full feed is saved here and written back in the finally block, even when an
        // assertion fails.
        byte[] allRows = Files.readAllBytes(answer.toPath());
        // The type-3 row has no displayDatas at all. It comes before a type-4 row that has one
        // item.
        write("IndexData.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"style\":1,\"list\":["
                + "{\"displayType\":3,\"groupKey\":\"g3\"},"
                + "{\"displayType\":4,\"groupKey\":\"g4\",\"displayDatas\":[" + item(4, 1) + "]}]}}");
        try {
            IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
            TextView row = null;
            for (int i = 0; i < 100 && row == null; i++) {
                idle(100);
                row = findVisibleText(activity.getWindow().getDecorView(), "Row 4 item 1");
            }
            assertNotNull("row shown", row);
            // Only the type-4 row is counted, so the row without data adds no adapter item.
            assertEquals(1, feedOf(row).getAdapter().getItemCount());
        } finally {
            Files.write(answer.toPath(), allRows);
        }
    }

    @Test
    public void articleRelatedNewsRowsAreBound() throws Exception {
        // The extras name the first generated item, with id "101", and its publication time;
        // showType 0 matches what a feed tap sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailPostActivity2.class)
                .putExtra("id", "101").putExtra("pubTime", "2020-01-01 08:00:00").putExtra("showType", 0);
        DetailPostActivity2 activity = Robolectric.buildActivity(DetailPostActivity2.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Polls until the list holds four or more items, or about ten seconds have passed.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 4; i++) {
            idle(100);
        }
        // Scrolls to the last item so the related news rows at the end get bound.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(100);
        assertNotNull("related news shown", findVisibleText(list, "Row 4 item 2"));
    }

    @Test
    public void myPostsAndReservationsAreBound() throws Exception {
        // PublishActivity loads the UserPost.json answer for the signed-in user saved in the
        // setup.
        PublishActivity posts = Robolectric.buildActivity(PublishActivity.class).setup().get();
        TextView post = null;
        for (int i = 0; i < 100 && post == null; i++) {
            idle(100);
            post = findVisibleText(posts.getWindow().getDecorView(), "Row 9 item 1");
        }
        assertNotNull("my post shown", post);
        // The second item of the same list row must be shown as well.
        assertNotNull("second post shown", findVisibleText(posts.getWindow().getDecorView(), "Row 4 item 2"));

        // Saves two reservations locally before OrderActivity is built, so they are there when the
        // screen reads its list. They get ids 901 and 902 and timestamps 1577865600001 and
        // 1577865600002; setMillinsecond receives the same numbers as strings.
        for (int i = 1; i <= 2; i++) {
            MatchBean match = new MatchBean();
            match.setContentId("90" + i);
            match.setIsFav(1);
            match.setBeginTimeStamp(1577865600000L + i);
            match.setMillinsecond("157786560000" + i);
            match.setGroupName("Day " + i);
            match.setWeekDay("Week " + i);
            TeamBean home = new TeamBean();
            home.setName("Home " + i);
            match.setHome(home);
            match.setHomeJson();
            TeamBean away = new TeamBean();
            away.setName("Away " + i);
            match.setAway(away);
            match.setAwayJson();
            match.save();
        }
        OrderActivity reservations = Robolectric.buildActivity(OrderActivity.class).setup().get();
        idle(100);
        View decor = reservations.getWindow().getDecorView();
        // Draws the whole window into an off-screen bitmap of its own size, so the list goes
        // through a draw pass before its holders are checked.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        RecyclerView list = reservations.findViewById(R.id.rvOrder);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second reservation must have a bound holder, not only an adapter item.
        assertNotNull("reservation row bound", list.findViewHolderForAdapterPosition(1));
    }

    @Test
    public void feedBindsPostWithoutUser() throws Exception {
        // A post row whose item has no user object and no other fields but an id, a title and a
        // time.
        feedShows("{\"displayType\":23,\"displayDatas\":[{\"act\":4,\"contentid\":\"2301\","
                + "\"title\":\"Post without user\",\"pubtime\":\"2020-01-01 08:00:00\"}]}", "Post without user");
    }

    @Test
    public void feedBindsHotTopicWithDecimalCount() throws Exception {
        // hotCount is "1.5", not a whole number.
        feedShows("{\"displayType\":37,\"displayDatas\":[{\"title\":\"Decimal topic\",\"hotCount\":\"1.5\"}]}",
                "Decimal topic");
    }

    @Test
    public void feedBindsSmallVideoWithoutUserOrMedia() throws Exception {
        // mediaList is empty and no user is given.
        feedShows("{\"displayType\":51,\"displayDatas\":[{\"act\":4,\"contentid\":\"5101\","
                + "\"title\":\"Clip without user or media\",\"mediaList\":[]}]}", "Clip without user or media");
    }

    @Test
    public void feedBindsExpertColumnWithoutUser() throws Exception {
        // The first item has only a title. The title searched for comes from the second item's
        // user.
        feedShows("{\"displayType\":14,\"displayDatas\":[{\"title\":\"No user\"},"
                + "{\"user\":{\"userId\":\"1401\",\"nickName\":\"Column writer\"}}]}", "Column writer");
    }

    @Test
    public void groupedListBindsTheCustomModuleRow() throws Exception {
        // Parsed straight into the feed's row beans with Gson, so the adapter is fed without any
        // network answer.
        List<IndexDataBean.DisplaytypeBean> rows = new Gson().fromJson("[{\"displayType\":14,\"displayDatas\":"
                + "[{\"user\":{\"userId\":\"1401\",\"nickName\":\"Column writer\"}}]}]",
                new TypeToken<List<IndexDataBean.DisplaytypeBean>>() { }.getType());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The content adapter is built directly by IndexLayoutCreaterManager instead of by a
        // screen. The list is set as the activity's content afterwards so that it gets laid out.
        list.setAdapter(valmenex.com.leray_new.layoutcreater.IndexLayoutCreaterManager.getInstance()
                .getIndexContentAdapter(activity, rows, 2, list, null, false, 1));
        activity.setContentView(list);
        idle(100);
        assertNotNull("column writer shown", findVisibleText(list, "Column writer"));
    }

    @Test
    public void matchEventRowRecycledFromAnEmptyEventIsShown() throws Exception {
        // The first event has only a time. The second has a team and a player.
        List<LiveDetailDataBean.CompetetionSituationBean> events = new Gson().fromJson("[{\"situationTime\":\"10\"},"
                + "{\"situationTime\":\"20\",\"affiliatedTeam\":1,\"playerModel\":{\"name\":\"萨卡\"}}]",
                new TypeToken<List<LiveDetailDataBean.CompetetionSituationBean>>() { }.getType());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseRecycleViewAdapter<LiveDetailDataBean.CompetetionSituationBean> adapter =
                valmenex.com.leray_new.layoutcreater.IndexLayoutCreaterManager.getFootMatchResultAdapter(activity, events);
        // One holder is bound to position 0 and then to position 1, as a recycled row would be.
        // The player event's result layout must be visible after that, so nothing left over from
        // the empty event may hide it.
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("event with a player shown", View.VISIBLE, holder.getView(R.id.resultLayout).getVisibility());
    }

    /** Answers the home feed with the given rows only, and waits until the title is shown. */
    private static void feedShows(String rows, String title) throws Exception {
        File feed = new File(folder.getRoot(), "IndexData.json");
        byte[] all = Files.readAllBytes(feed.toPath());
        // Writes a feed made only of the given rows; the finally block writes the saved full feed
        // back.
        write("IndexData.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"style\":1,\"list\":[" + rows + "]}}");
        try {
            IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
            TextView shown = null;
            for (int i = 0; i < 100 && shown == null; i++) {
                idle(100);
                shown = findVisibleText(activity.getWindow().getDecorView(), title);
            }
            assertNotNull(title + " shown", shown);
        } finally {
            Files.write(feed.toPath(), all);
        }
    }

    /**
     * Sleeps in real time so Backend's answer can arrive on its own thread, then moves the paused
     * main looper's clock forward by the same amount, so posted and delayed tasks due in that time
     * run.
     */
    private static void idle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Creates missing parent folders for names such as app/redirect.json. Files.write with no
     * options replaces an existing file's content, as the tests that swap feeds need.
     */
    private static void write(String name, String content) throws Exception {
        File file = new File(folder.getRoot(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Returns the nearest RecyclerView ancestor that has an id, skipping any that have none;
     * returns null when the view has no such ancestor.
     */
    private static RecyclerView feedOf(View view) {
        for (android.view.ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof RecyclerView && ((View) parent).getId() != View.NO_ID) {
                return (RecyclerView) parent;
            }
        }
        return null;
    }
}
