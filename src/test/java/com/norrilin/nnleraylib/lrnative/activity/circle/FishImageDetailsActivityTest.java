/*
 * Robolectric tests that run the album details activity against a local Backend, which answers
 * each API path from a JSON file in a temporary folder. The class setup writes three answers,
 * starts the backend once, and points Apiconst at it through the "leray.server" property before
 * any activity opens. Each test calls open(), which builds the activity for album a1 and runs the
 * main looper until the list holds two rows. Assertions then read recorded requests through last()
 * and laid-out rows through row(). The answer files are shared by every test, so a test that
 * rewrites one restores it in a finally block.
 */
package com.norrilin.nnleraylib.lrnative.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.lrnative.activity.ImageActivity;
import com.norrilin.nnleraylib.net.Apiconst;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import backend.Backend;
import valmenex.com.leray.TestViews;

/**
 * An album opens with its details (api/DetailDataInfo), its
 * comments (api/DetailDataCommentsAndReply) and the next recommended album (api/AlbumRecommend); a tap on
 * a picture opens the image viewer with the album's pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class FishImageDetailsActivityTest {

    /**
     * A class rule, so the folder lives as long as the static backend started once in
     * startBackend.
     */
    @ClassRule
    public static TemporaryFolder answers = new TemporaryFolder();
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Test mode keeps SoLoader from loading native libraries on the JVM.
        SoLoader.setInTestMode();
        // album("a1", "Album one", 1) holds two pictures, a1-1.jpg and a1-2.jpg; this album
        // becomes the first row.
        write("DetailDataInfo.json", "{\"code\":200,\"msg\":\"ok\",\"data\":" + album("a1", "Album one", 1) + "}");
        write("DetailDataCommentsAndReply.json", "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"id\":\"c1\","
                + "\"contentDatas\":[{\"type\":1,\"content\":\"nice\"}]}]}");
        // The recommended album a2 becomes the second row, which open() waits for.
        write("AlbumRecommend.json", "{\"code\":200,\"msg\":\"ok\",\"data\":" + album("a2", "Album two", 0) + "}");
        // The backend answers from the folder's files; aNextAlbumWithoutHeaderDataStillShows
        // rewrites one and expects its next open() to get the new body.
        backend = new Backend(answers.getRoot());
        System.setProperty("leray.server", backend.url());
        // INDEXBASE_URL is recomputed only after the property is set; in the other order, requests
        // would not reach the backend.
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void albumShowsItsPicturesAndTheNextAlbum() throws Exception {
        RecyclerView list = open().findViewById(R.id.recycler_view);

        // Requests pile up across tests on the shared backend, so last() takes the newest one for
        // the path.
        assertEquals("a1", last("/api/DetailDataInfo").params.get("infoId"));
        // publishDate comes from the pubTime extra that open() puts on the intent.
        assertEquals("2020-01-02", last("/api/DetailDataInfo").params.get("publishDate"));
        assertEquals("a1", last("/api/DetailDataCommentsAndReply").params.get("infoId"));
        assertEquals("a1", last("/api/AlbumRecommend").params.get("contentId"));
        // Two rows: album a1 itself and the recommended album a2.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Album one", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        // "1/2" is the first of album a1's two pictures.
        assertEquals("1/2", ((TextView) first.findViewById(R.id.tvPicCount)).getText().toString());
        assertEquals("Album two", ((TextView) row(list, 1).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void tapOnAPictureOpensTheViewerWithTheAlbum() throws Exception {
        FishImageDetailsActivity activity = open();
        // The first row's pager holds one page per picture of album a1.
        ViewPager pager = row((RecyclerView) activity.findViewById(R.id.recycler_view), 0).findViewById(R.id.vpImage);
        pager.getChildAt(0).findViewById(R.id.ivImage).performClick();

        // getNextStartedActivity returns the intent the image click started, or null if none.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ImageActivity.class.getName(), next.getComponent().getClassName());
        // The "image" extra carries the tapped picture's bigImageUrl.
        assertEquals("http://img.example/a1-1.jpg", next.getStringExtra("image"));
        // "MultiMedia" carries both pictures of the album, not just the tapped one.
        assertEquals(2, ((List<?>) next.getSerializableExtra("MultiMedia")).size());
    }

    @Test
    public void aSecondPictureThatCannotBeLoadedShowsTheNoDataImage() throws Exception {
        // The second page's picture cannot be loaded here, so its page should end on the no-data
        // image.
        ViewPager pager = row((RecyclerView) open().findViewById(R.id.recycler_view), 0).findViewById(R.id.vpImage);
        View page = pager.getChildAt(1);
        View progress = page.findViewById(R.id.donut_progress);
        // Polls up to 100 times, 100 ms apart (about 10 s), until the progress ring leaves the
        // screen; idle() runs the load callbacks posted to the main looper.
        for (int i = 0; i < 100 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ivImageNodata).getVisibility());
    }

    @Test
    public void aNextAlbumWithoutHeaderDataStillShows() throws Exception {
        // This answer has no headList, only an id, a count of 0 and one picture; it is written
        // before open() so this test's recommendation request gets it.
        write("AlbumRecommend.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"detailId\":\"a3\",\"count\":0,"
                + "\"contentDatas\":[{\"type\":2,\"bigImageUrl\":\"http://img.example/a3-1.jpg\",\"width\":800,\"height\":600}]}}");
        try {
            RecyclerView list = open().findViewById(R.id.recycler_view);
            assertEquals(2, list.getAdapter().getItemCount());
            // The row for the next album still binds its like text without header data.
            assertEquals("Ta还在等你的赞", ((TextView) row(list, 1).findViewById(R.id.tvLike)).getText().toString());
        } finally {
            // Restores the a2 answer in finally, so later tests see it even if an assertion above
            // failed.
            write("AlbumRecommend.json", "{\"code\":200,\"msg\":\"ok\",\"data\":" + album("a2", "Album two", 0) + "}");
        }
    }

    @Test
    public void loadMoreThatBringsTheSameNextAlbumAddsNoRow() throws Exception {
        FishImageDetailsActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The count before loading more lets the assertion check for exactly one more request.
        int before = backend.count("/api/AlbumRecommend");
        // Scrolls past the end so the refresh layout is at the bottom of the list.
        list.scrollBy(0, 100000); // to the end of the list
        shadowOf(Looper.getMainLooper()).idle();
        // A drag of -600 px pulls up from the bottom to ask for more.
        TestViews.drag(activity.findViewById(R.id.refreshLayout), -600);
        // Waits up to about 10 s of real time for the backend to record the new request; the main
        // looper is not run in this loop.
        for (int i = 0; i < 100 && backend.count("/api/AlbumRecommend") == before; i++) {
            Thread.sleep(100);
        }
        // Ten rounds of sleep and idle let the response reach the main thread and the adapter.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(before + 1, backend.count("/api/AlbumRecommend"));
        // The load-more answer repeats album a2, so the list stays at two rows.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * Opens the album with contentId a1 and pubTime 2020-01-02, then waits until both rows are
     * present or about 10 s pass.
     */
    private FishImageDetailsActivity open() throws Exception {
        Intent intent = new Intent().putExtra("contentId", "a1").putExtra("pubTime", "2020-01-02");
        // setup() drives the activity through create, start, resume and visible.
        FishImageDetailsActivity activity = Robolectric.buildActivity(FishImageDetailsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Responses arrive off the main thread, so each round sleeps and then idles the main
        // looper to deliver them.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** The row at a position, laid out on a tall list (the page's placeholder views leave it little height). */
    private static View row(RecyclerView list, int position) {
        // An exact 320 x 4000 measure lets the RecyclerView bind both rows;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Builds an album's JSON with its id, comment count, a header holding title, publish date and
     * user, and two 800 x 600 pictures named after the id; for example album("a2", "Album two", 0)
     * yields a2-1.jpg and a2-2.jpg.
     */
    private static String album(String id, String title, int comments) {
        return "{\"detailId\":\"" + id + "\",\"count\":" + comments + ",\"headList\":{\"htmlTitle\":\"" + title
                + "\",\"pubTime\":\"2020-01-02\",\"user\":{\"userId\":\"u9\",\"nickName\":\"Cat\"}},\"contentDatas\":["
                + "{\"type\":2,\"bigImageUrl\":\"http://img.example/" + id + "-1.jpg\",\"width\":800,\"height\":600},"
                + "{\"type\":2,\"bigImageUrl\":\"http://img.example/" + id + "-2.jpg\",\"width\":800,\"height\":600}]}";
    }

    private static void write(String name, String json) throws Exception {
        // Files.write with no options creates or truncates, so a rewrite replaces the previous
        // answer whole.
        Files.write(new File(answers.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Scans all recorded requests in order and keeps the last one whose path matches; the
     * assertion fails the test with the path named if there is none.
     */
    private static Backend.Request last(String path) {
        Backend.Request found = null;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        assertNotNull("no " + path + " request", found);
        return found;
    }
}
