/*
 * Robolectric tests of the home screen against a stub Backend that answers from the fixed files in
 * stubs/backend/answers and records each request. Each test builds IndexActivity and waits until
 * "First headline" is visible. The tests then check the recorded IndexData parameters, how the
 * feed lays out its rows, the DetailPostActivity2 intent started by a touch, a fresh IndexData
 * request after a drag, and the tab row's height. waitForText pumps the main looper; feedOf and
 * find look up a view's enclosing list and the first recorded request for a path.
 */
package valmenex.com.leray.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.DetailPostActivity2;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.utlis.OperationManagementTools;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.bean.HistoryRecordCache;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import backend.Backend;
import valmenex.com.leray.TestViews;
import valmenex.com.leray.activity.IndexActivity;
import static valmenex.com.leray.TestViews.findVisibleText;

/**
 * IndexActivity (second pass, after the splash) builds MainIndexView, which
 * asks api/IndexTabs and then api/IndexData for the first top tab and lays out the answered rows in the
 * tab's feed RecyclerView. A touch on a row goes through
 * OperationManagementTools.jumpToView to DetailPostActivity2 with the row's id and time; a drag down
 * asks IndexData again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainIndexViewTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // Serves the checked-in answer files as they are; nothing is written for this class.
        backend = new Backend(new File("stubs/backend/answers"));
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void splashShown() {
        // MainActivity6 sets this before it returns to IndexActivity.
        WxApplication.isMainActivityShowed = true;
    }

    @After
    public void dropQueuedRows() {
        // DetailPostActivity2 would take the tapped row; it is not built here.
        OperationManagementTools.DATABEANS.clear();
        OperationManagementTools.DATAADAPTERS.clear();
        WxApplication.isMainActivityShowed = false;
    }

    @Test
    public void feedShowsTheAnsweredHeadlines() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TextView first = waitForText(activity, "First headline");
        assertNotNull("first headline shown", first);

        Backend.Request indexData = find("/api/IndexData");
        assertNotNull("IndexData asked", indexData);
        // The first top tab's id comes back as "1".
        assertEquals("1", indexData.params.get("tabId"));

        RecyclerView feed = feedOf(first);
        assertNotNull("headline sits in a RecyclerView", feed);
        assertTrue("feed is laid out with a height", feed.getHeight() > 0);
        // The stub answers three rows; at least three children means all of them are laid out
        // without scrolling.
        assertEquals(3, feed.getAdapter().getItemCount());
        assertTrue("feed lays out its rows", feed.getChildCount() >= 3);
        for (String title : new String[]{"First headline", "Second headline", "Third headline"}) {
            TextView text = findVisibleText(feed, title);
            assertNotNull(title + " laid out", text);
            assertTrue(title + " has a height", text.getHeight() > 0);
            View row = feed.findContainingItemView(text);
            // Each row has a height and starts above the feed's bottom edge, so it sits in the
            // visible part of the feed.
            assertTrue(title + " row lies inside the feed", row.getHeight() > 0 && row.getTop() < feed.getHeight());
        }
    }

    @Test
    public void touchingARowOpensTheArticleAndADragDownRefreshes() throws Exception {
        // The user has been through the home guide.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("showGuide", false).commit();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TextView first = waitForText(activity, "First headline");
        assertNotNull("first headline shown", first);
        // Drops activities started during setup, so the next one read is the one started by the
        // touch.
        shadowOf(activity).clearNextStartedActivities();

        TestViews.touch(feedOf(first).findContainingItemView(first));
        // Runs the click handling queued by the touch before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("an activity is started", next);
        assertEquals(DetailPostActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("id"));
        assertEquals("2020-01-01 08:00:00", next.getStringExtra("pubTime"));
        assertEquals(0, next.getIntExtra("showType", -1));
        // The click is kept for the history screen.
        assertNotNull(LitePal.where("contentid = ?", "101").findFirst(HistoryRecordCache.class));

        // Marks how many requests came before the drag; only the requests after this mark are
        // searched.
        int asked = backend.requests().size();
        TestViews.drag(first, 600);
        Backend.Request again = null;
        // Up to 50 rounds. Each waitForText call pumps the looper at least once, and each round
        // keeps the last IndexData request found after the mark.
        for (int i = 0; i < 50 && again == null; i++) {
            waitForText(activity, "First headline");
            for (Backend.Request request : backend.requests().subList(asked, backend.requests().size())) {
                again = request.path.equals("/api/IndexData") ? request : again;
            }
        }
        assertNotNull("IndexData asked again", again);
        // The refresh asks for page "1" again.
        assertEquals("1", again.params.get("page"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabRowHoldsATitleLineOfSize20LessTheScreenRatio() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertNotNull("first headline shown", waitForText(activity, "First headline"));

        // A 720 px short side gives the ratio 0.96: the size-20 title line is measured at 19.04,
        // not 11 (native graphics give real font metrics).
        View tabs = activity.findViewById(valmenex.com.leray.R.id.rvIndexTab);
        // The cast drops the fraction of the measured font height before it is added to the menu
        // height.
        int line = (int) MethodBean.getFontHeight(activity, "", 20 - 720 / 750f);
        assertEquals(StyleNumbers.I().indexmenuheight + line, tabs.getLayoutParams().height);
    }

    /**
     * Returns the view showing the text, or null after 100 rounds of 100 ms, about ten seconds.
     */
    private static TextView waitForText(IndexActivity activity, String text) throws InterruptedException {
        TextView found = null;
        for (int i = 0; i < 100 && found == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            found = findVisibleText(activity.getWindow().getDecorView(), text);
        }
        return found;
    }

    /**
     * Unlike the feed lookup in IndexRowsTest, this takes the nearest RecyclerView ancestor, with
     * or without an id.
     */
    private static RecyclerView feedOf(View view) {
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof RecyclerView) {
                return (RecyclerView) parent;
            }
        }
        return null;
    }

    /**
     * Returns the first recorded request whose path matches exactly, or null if there is none.
     */
    private static Backend.Request find(String path) {
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                return request;
            }
        }
        return null;
    }
}
