/*
 * Walks the app by touch from a cold start, with a stub backend and a push server kept up for the
 * whole class. The test only touches and asserts; run advances the main looper and keeps the
 * running list in step with what the app starts and finishes, so shown gives the activity on top.
 * Every touch goes through touchWhole, which first asserts the control lies fully on the screen.
 * dismissGuides and onScreen walk the decor tree, the first to clear overlays, the second to find
 * the visible copy of an id.
 */
package valmenex.com.leray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valmenex.com.leray.TestViews.findShownText;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.lrnative.activity.DetailPostActivity2;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import backend.Backend;
import backend.PushServer;
import valmenex.com.leray.activity.IndexActivity;
import valmenex.com.leray.my.activity.MyCenterActivity;

/**
 * The ways in from the start, by touch, on a phone of 360 x 740 dp: the privacy consent, the first-run
 * guides, the five tabs, a row of the home feed and back, the profile hub from the avatar and the sign-in
 * from there. Each control is touched at its centre and must stand whole on the screen, with a size, and
 * lead where it leads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalkFromStartTest {

    private static Backend backend;
    private static PushServer push;
    /**
     * Live controllers in the order they were started; the last one is the activity on top, and
     * finished ones are taken out by run.
     */
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        backend = new Backend(new File("stubs/backend/answers"));
        System.setProperty("leray.server", backend.url());
        int port;
        // Port 0 lets the system pick a free port; try-with-resources closes the socket before
        // PushServer binds that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        push = new PushServer(port);
        push.start();
        System.setProperty("leray.push", push.url());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
        push.stop();
    }

    @Test
    public void theTabsAndTheSignInAreReachedByTouch() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        // commit writes synchronously, so the value is stored before the first activity is set up.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isFrist", false).commit();
        running.add(Robolectric.buildActivity(IndexActivity.class).setup());
        Activity cold = shown();
        // The splash hands over to a new IndexActivity.
        for (int i = 0; i < 250 && (shown() == cold || !(shown() instanceof IndexActivity)); i++) {
            run(100);
        }
        // Lets the new IndexActivity settle before its consent dialog is taken as the latest one
        // shown.
        run(1000);
        Activity index = shown();
        assertTrue(index instanceof IndexActivity);

        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        touchWhole(findShownText(consent.getWindow().getDecorView(), "同意"));
        run(500);
        assertFalse(consent.isShowing());
        dismissGuides(index);

        ViewPager pages = index.findViewById(R.id.vpMainView);
        // Pairs of tab view id and expected page index; the index tab comes last so the home feed
        // is current when its headline is touched below.
        int[][] tabs = {{R.id.ll_Match, IndexActivity.COMPETITION}, {R.id.ll_My, IndexActivity.MY},
                {R.id.ll_Find, IndexActivity.FIND}, {R.id.ll_Data, IndexActivity.CIRCLE},
                {R.id.ll_Index, IndexActivity.INDEX}};
        for (int[] tab : tabs) {
            touchWhole(index.findViewById(tab[0]));
            run(1000);
            // A page can lay its own guide over the window when first shown, so guides are cleared
            // after each tab.
            dismissGuides(index);
            assertEquals(tab[1], pages.getCurrentItem());
            // onScreen rather than findViewById, since the same id can sit on several pages and
            // only the visible one counts.
            assertNotNull("the avatar shows on page " + tab[1], onScreen(index.getWindow().getDecorView(),
                    R.id.rlUserIcon));
        }

        touchWhole(findShownText(index.getWindow().getDecorView(), "First headline"));
        run(1000);
        Activity detail = shown();
        assertTrue(detail instanceof DetailPostActivity2);
        touchWhole(detail.findViewById(R.id.rlDetailBack));
        run(1000);
        // Reference equality: back must return to the same IndexActivity, not start a new one.
        assertTrue(shown() == index);

        touchWhole(onScreen(index.getWindow().getDecorView(), R.id.rlUserIcon));
        run(1000);
        Activity center = shown();
        assertTrue(center instanceof MyCenterActivity);
        touchWhole(center.findViewById(R.id.tv_login_remind));
        run(1000);
        Activity account = shown();
        assertTrue(account instanceof AccountActivity);
        // These sign-in controls are only checked to stand whole, never touched.
        for (int id : new int[] {R.id.account_name_editText, R.id.account_password_editText, R.id.tvLogin,
                R.id.account_phone_login}) {
            assertWhole(account.findViewById(id));
        }
    }

    /** Runs the main looper, starts each activity the app starts and destroys each that finishes. */
    private void run(long millis) throws Exception {
        // One step per 100 ms asked for, rounded up: 1000 gives 10 steps, 150 gives 2 steps and
        // 200 ms of looper time.
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Real time for threads off the main looper, which idleFor does not advance.
            Thread.sleep(20);
            // Only one started intent is taken per step; intents without a component are skipped
            // and never built.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                running.add(Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
            }
            // Removing through the iterator avoids a concurrent modification of running during the
            // walk.
            for (Iterator<ActivityController<? extends Activity>> it = running.iterator(); it.hasNext(); ) {
                ActivityController<? extends Activity> controller = it.next();
                if (controller.get().isFinishing()) {
                    controller.pause().stop().destroy();
                    it.remove();
                }
            }
        }
    }

    private Activity shown() {
        // Throws if nothing is running, so it is only called after the first activity is set up.
        return running.get(running.size() - 1).get();
    }

    /** A first-run guide lies over the whole window until it is touched away. */
    private void dismissGuides(Activity activity) throws Exception {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Walks from the top layer down and never looks at child 0, the window's own content.
        for (int i = decor.getChildCount() - 1; i > 0; i--) {
            View layer = decor.getChildAt(i);
            // Exact class match, so FrameLayout subclasses are never taken for a guide.
            if (layer.getClass() == FrameLayout.class && layer.isClickable() && layer.isShown()) {
                TestViews.touch(layer);
                run(500);
                // The touch can remove the layer and shift indices, so the scan restarts from the
                // top after the loop's decrement; it ends once no layer matches.
                i = decor.getChildCount();
            }
        }
    }

    /** The view with this id whose part on the screen is not empty. */
    private static View onScreen(View view, int id) {
        // Depth-first in tree order; the first view with the id that is shown and has a non-empty
        // visible rectangle wins.
        if (view.getId() == id && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = onScreen(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void assertWhole(View control) {
        assertNotNull(control);
        assertTrue("0 px: " + control, control.getWidth() > 0 && control.getHeight() > 0);
        Rect shown = new Rect();
        assertTrue("not shown: " + control, control.isShown() && control.getGlobalVisibleRect(shown));
        // Compares areas: a 200 x 100 control fully visible gives 20000 both ways, but with 40 px
        // cut off at the bottom the visible 200 x 60 gives 12000 and fails.
        assertEquals("partly off the screen: " + control, control.getWidth() * control.getHeight(),
                shown.width() * shown.height());
    }

    private static void touchWhole(View control) {
        // Asserting first makes a hidden, empty or clipped control fail before any touch is sent.
        assertWhole(control);
        TestViews.touch(control);
    }
}
