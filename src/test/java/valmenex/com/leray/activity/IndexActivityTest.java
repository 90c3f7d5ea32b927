/*
 * Launches the index screen and its splash under Robolectric against a local Backend of JSON reply
 * files and a local PushServer, both started once for the class. Each test resets the
 * WxApplication statics the index reads: whether the splash has shown, and any push or link saved
 * for after it. A cold start, with the flag false, hands over to MainActivity6 and finishes. The
 * tests then build a second IndexActivity with the flag set, as the splash would. Replies arrive
 * off the main thread, so idle sleeps in real time and also advances the main looper's clock.
 */
package valmenex.com.leray.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.WebViewActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.SVideoPlayerActivity;
import com.norrilin.nnleraylib.lrnative.activity.match.LiveActivity;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.net.LerayWebSocket;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

import backend.Backend;
import backend.PushServer;
import valmenex.com.leray.R;
import static valmenex.com.leray.TestViews.findShownText;

/**
 * IndexActivity's own jobs: the privacy consent dialog and its terms link, the update check of a
 * store build, content opened from a push or a link, the cold start's first-run guide and advert, and
 * the pushes after the cold start.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    /**
     * Its request log is shared by all tests; find returns the first request on a path.
     */
    private static Backend backend;
    private static PushServer push;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // The url in this reply is the address the terms link must open.
        write("ClauseUrl.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"url\":\"https://terms.example/privacy\"}}");
        write("app/redirect.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"xiaomi\":1}}");
        backend = new Backend(folder.getRoot());
        // Written after the backend exists, because the download link holds the backend's own URL.
        write("app/updateVersion.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"code\":353,\"name\":\"3.5.3\","
                + "\"content\":\"Faster feed\\nFewer bugs\",\"loadUrl\":\"" + backend.url() + "app/leray.apk\"}}");
        // The test checks only that the download was requested, not what it returns.
        write("app/leray.apk.json", "apk bytes");
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
        // Port 0 picks a free port, which is released before the PushServer binds it.
        try (ServerSocket socket = new ServerSocket(0)) {
            push = new PushServer(socket.getLocalPort());
        }
        push.start();
        System.setProperty("leray.push", push.url());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
        push.stop();
    }

    @Before
    public void splashShown() {
        // MainActivity6 sets this before it returns to IndexActivity.
        WxApplication.isMainActivityShowed = true;
        // Cleared so that a push or link left by an earlier test is not replayed in this one.
        WxApplication.indexPushJson = null;
        WxApplication.indexActivityUri = null;
    }

    @After
    public void restoreStatics() {
        // The channel is put back after the update test changes it, and the splash flag is reset
        // with it.
        WxApplication.CHANNEL = "官网";
        WxApplication.isMainActivityShowed = false;
    }

    @Test
    public void consentDialogOpensThePrivacyTermsAndAgreeIsStored() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Five rounds, half a second, give the dialog time to appear.
        idle(5);
        Dialog dialog = shownDialogWith(R.id.tvPermissionCenter);
        assertNotNull("consent dialog shown", dialog);
        // Drops whatever the launch started, so the next started activity can only be the terms
        // page.
        shadowOf(activity).clearNextStartedActivities();

        // The first link in the text (characters 14 to 20) is the privacy policy.
        TextView content = dialog.findViewById(R.id.tvPermissionContent);
        ((Spanned) content.getText()).getSpans(14, 15, ClickableSpan.class)[0].onClick(content);
        Intent next = null;
        // The click fetches the terms URL first, so the test polls up to 100 rounds for the web
        // page to start.
        for (int i = 0; i < 100 && next == null; i++) {
            idle(1);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("terms page opened", next);
        // The request behind the privacy link carries getType 1.
        assertEquals("1", find("/api/ClauseUrl").params.get("getType"));
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://terms.example/privacy", next.getStringExtra("url"));

        // Agreeing closes the dialog and stores strPermission as true in the default preferences.
        dialog.findViewById(R.id.tvPermissionCenter).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("strPermission", false));
    }

    @Test
    public void storeBuildOffersTheNewerVersion() throws Exception {
        // The update check belongs to a store build, so the channel is changed from the default
        // that restoreStatics puts back.
        WxApplication.CHANNEL = "小米";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(IndexActivity.class).setup();
        Dialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            idle(1);
            dialog = shownDialogWith(R.id.version);
        }
        assertNotNull("update dialog shown", dialog);
        assertNotNull(find("/app/redirect.json"));
        assertNotNull(find("/app/updateVersion.json"));
        // The version name 3.5.3 from updateVersion.json follows the label prefix.
        assertEquals("版本号：3.5.3", ((TextView) dialog.findViewById(R.id.version)).getText().toString());

        TextView update = findShownText(dialog.getWindow().getDecorView(), "立即更新");
        assertNotNull("update button shown", update);
        // A nonzero size shows that the button was laid out, not just present in the view tree.
        assertTrue(update.getWidth() > 0 && update.getHeight() > 0);
        update.performClick();
        // The progress dialog shows as soon as the button is clicked, before any download request
        // arrives.
        assertNotNull("download progress shown", shownDialogWith(R.id.progress_percent));
        for (int i = 0; i < 100 && find("/app/leray.apk") == null; i++) {
            idle(1);
        }
        assertNotNull("apk requested", find("/app/leray.apk"));
    }

    @Test
    public void pushOnAColdStartOpensTheShortVideoAfterTheSplash() throws Exception {
        // The splash has not shown yet, so this launch is a cold start.
        WxApplication.isMainActivityShowed = false;
        String push = "{\"Action\":\"PushHotspot\",\"Data\":[{\"DataID\":\"1\",\"Data\":"
                + "{\"Action\":\"leray://Content?cid=501&pd=2020-01-02&dt=51\"}}]}";
        // The push JSON rides on the launch intent under key_pushhotspot.
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class)
                .putExtra("key_pushhotspot", push);
        IndexActivity cold = Robolectric.buildActivity(IndexActivity.class, tapped).setup().get();
        // The cold launch only starts the splash and finishes, so the push has to wait for the
        // second launch.
        assertEquals(MainActivity6.class.getName(),
                shadowOf(cold).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cold.isFinishing());

        // The splash has run and opens IndexActivity again, without the extra.
        WxApplication.isMainActivityShowed = true;
        // This launch has no extra, so the target it opens can only come from the push kept since
        // the cold start: cid 501 becomes contentId and pd 2020-01-02 becomes pubTime.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Intent next = shadowOf(index).getNextStartedActivity();
        assertNotNull("push target opened", next);
        assertEquals(SVideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("contentId"));
        assertEquals("2020-01-02", next.getStringExtra("pubTime"));
        // The push is cleared once used, so a later launch does not open it again.
        assertNull("push handled once", WxApplication.indexPushJson);
    }

    @Test
    public void firstRunStaysOnTheGuideUntilItsButtonOpensTheContentChoice() throws Exception {
        WxApplication.isMainActivityShowed = false;
        IndexActivity cold = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The splash is built from the very intent the cold start sent.
        MainActivity6 splash = Robolectric.buildActivity(MainActivity6.class,
                shadowOf(cold).getNextStartedActivity()).setup().get();
        // Six seconds of idling give any timed step off the splash the chance to fire; the guide
        // must still show and nothing may have started.
        idle(60);
        assertTrue("guide shown", splash.findViewById(R.id.rlGuide).isShown());
        assertNull("nothing opens by itself", shadowOf(splash).getNextStartedActivity());

        // The user swipes to the last page, whose button leads on.
        ((ViewPager) splash.findViewById(R.id.vpGuide)).setCurrentItem(3);
        View button = splash.findViewById(R.id.tvGuide);
        assertTrue(button.isShown());
        button.performClick();
        assertEquals(CustomActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void advertTappedJustAfterItLoadsOpensTheIndexOnce() throws Exception {
        // The advert's start and end times run from 0 to far in the future, so it counts as
        // current; its image URL points back at the backend.
        write("StartUp.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"advertData\":[{\"advertId\":\"1\","
                + "\"nativeType\":\"2\",\"advertImageUrl\":\"" + backend.url() + "ad/\",\"webUrl\":\"https://ad.example\","
                + "\"startTimestamp\":0,\"endTimestamp\":9999999999999}]}}");
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
        new File(folder.getRoot(), "ad").mkdirs();
        // The same image bytes are written under both sizes, so the advert loads whichever size
        // the splash asks for.
        Files.write(new File(folder.getRoot(), "ad/750x1334.jpg.json").toPath(), png);
        Files.write(new File(folder.getRoot(), "ad/1125x2436.jpg.json").toPath(), png);
        // With isFrist false, the splash skips the first-run guide and goes to the advert.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isFrist", false).commit();
        try {
            ActivityController<MainActivity6> controller = Robolectric.buildActivity(MainActivity6.class).setup();
            MainActivity6 splash = controller.get();
            ImageView advert = splash.findViewById(R.id.ivGuide);
            // Up to 300 rounds of 50 ms real sleep, each moving the main clock only 10 ms, keep
            // the splash's own time slow while the image downloads.
            for (int i = 0; i < 300 && advert.getDrawable() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            }
            assertNotNull("advert shown", advert.getDrawable());
            advert.performClick();
            assertEquals(IndexActivity.class.getName(),
                    shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            // The index opens and tells the splash to close; Android destroys it.
            controller.pause().stop().destroy();
            // After the splash is destroyed, six seconds of idling let any delayed start fire;
            // none may open the index a second time.
            idle(60);
            assertNull("index opened once", shadowOf(splash).getNextStartedActivity());
        } finally {
            // Removed so later splashes in this class show no advert.
            new File(folder.getRoot(), "StartUp.json").delete();
        }
    }

    @Test
    public void pushesAreJoinedAndHandledAfterTheColdStart() throws Exception {
        write("WebSocketKey.json", "{\"code\":200,\"msg\":\"ok\",\"data\":\"token1\"}");
        UserBean user = new UserBean();
        user.setUserId("u7");
        user.setUserToken("tok-7");
        // The Notice group is expected to be joined with this user's ID, u7.
        UserDataManager.getInstance().saveUserData(user);
        try {
            WxApplication.isMainActivityShowed = false;
            ActivityController<IndexActivity> cold = Robolectric.buildActivity(IndexActivity.class).setup();
            // The trampoline has finished; Android destroys it.
            cold.pause().stop().destroy();
            WxApplication.isMainActivityShowed = true;
            IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
            // The Notice group's JoinGroup is queued and sent by PushUtils' worker loop.
            String join = "{\"Command\":\"JoinGroup\",\"Action\":\"Notice\",\"IDs\":[\"u7\"]}";
            for (int i = 0; i < 100 && !push.received().contains(join); i++) {
                idle(1);
            }
            assertTrue("notice group joined, got " + push.received(), push.received().contains(join));

            // The t parameter is Derby+tonight; the plus decodes to a space, so the bar shows
            // Derby tonight.
            push.push("[{\"Action\":\"PushHotspot\",\"Data\":[{\"DataID\":\"1\",\"Data\":"
                    + "{\"Action\":\"leray://Content?cid=501&pd=2020-01-02&dt=51&t=Derby+tonight\"}}]}]");
            View root = index.getWindow().getDecorView();
            for (int i = 0; i < 100 && findShownText(root, "Derby tonight") == null; i++) {
                idle(1);
            }
            assertNotNull("hot news bar shown", findShownText(root, "Derby tonight"));
        } finally {
            // The socket is disconnected and the key file removed, so neither carries into other
            // tests.
            LerayWebSocket.getInstance().disconnet();
            new File(folder.getRoot(), "WebSocketKey.json").delete();
        }
    }

    @Test
    public void linkToAMatchOpensTheMatchScreen() throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        // Clears what the launch started, so the next started activity comes from the link alone.
        shadowOf(controller.get()).clearNextStartedActivities();
        // newIntent hands the link to the index that is already running instead of launching a new
        // one.
        controller.newIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("leray://open?act=200&matchId=77&sportType=1")));

        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull("match screen opened", next);
        assertEquals(LiveActivity.class.getName(), next.getComponent().getClassName());
        // The match arrives as a MatchBean built from matchId 77 and sportType 1.
        MatchBean match = (MatchBean) next.getSerializableExtra("MatchHeaderBean");
        assertEquals("77", match.getMatchId());
        assertEquals(1, match.getSportType());
    }

    /**
     * Each round sleeps 100 ms in real time for the network threads, then advances the main clock
     * 100 ms and runs whatever fell due.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Returns the first dialog that holds the view and is still showing, or null; the isShowing
     * check skips dialogs already closed.
     */
    private static Dialog shownDialogWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Returns the first request on the path, or null if none came.
     */
    private static Backend.Request find(String path) {
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                return request;
            }
        }
        return null;
    }

    private static void write(String name, String json) throws Exception {
        File file = new File(folder.getRoot(), name);
        // Parent folders are made first, so nested names such as app/redirect.json can be written.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
