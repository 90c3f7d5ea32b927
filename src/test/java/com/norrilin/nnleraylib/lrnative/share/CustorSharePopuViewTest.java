/*
 * Exercises CustorSharePopuView built directly on a bare Activity, with a local Backend that
 * answers api/ShareSuccess. open() builds the sheet with share id post-9 and type 0, and wires two
 * listeners into the message and completed fields. The tests then read those fields alongside the
 * recorded requests. One test clicks the WeChat entry and expects the failure message with no
 * report sent. The other calls the private shareSuccess through reflection and expects the report
 * and the completion callback.
 */
package com.norrilin.nnleraylib.lrnative.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.net.Apiconst;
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

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Backend;
import cn.sharesdk.framework.Platform;

/**
 * The share sheet's own part. ShareSDK is a stand-in that reports every share as
 * failed, so a WeChat share ends in the sheet's failure message and nothing is reported; the handler the
 * SDK calls on a completed share (shareSuccess) reports api/ShareSuccess and tells the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class CustorSharePopuViewTest {

    @ClassRule
    public static TemporaryFolder answers = new TemporaryFolder();
    private static Backend backend;
    /**
     * Set by the BackInfoListener and the share callback in open(). JUnit builds a new instance
     * per test, so each test starts from null and false.
     */
    private String message;
    private boolean completed;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // Only api/ShareSuccess is answered.
        Files.write(new File(answers.getRoot(), "ShareSuccess.json").toPath(),
                "{\"code\":200,\"msg\":\"ok\",\"data\":null}".getBytes(StandardCharsets.UTF_8));
        backend = new Backend(answers.getRoot());
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void signedIn() {
        UserBean me = new UserBean();
        // A stored user with only a token.
        me.setUserToken("tok-1");
        UserDataManager.getInstance().saveUserData(me);
    }

    @After
    public void signedOut() {
        UserDataManager.getInstance().clearUserData();
    }

    @Test
    public void failedWechatShareShowsTheMessageAndReportsNothing() throws Exception {
        // Counted before the click, so the final comparison proves no report was sent.
        int reported = count("/api/ShareSuccess");
        open();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("share sheet shown", sheet);
        RecyclerView items = sheet.getContentView().findViewById(R.id.rvPopupContent);
        // An exact size makes the sheet's list bind its rows, so the view holder at position 3
        // exists.
        items.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 320, 2000);
        items.findViewHolderForAdapterPosition(3).itemView.performClick(); // 微信
        shadowOf(Looper.getMainLooper()).idle();
        // Gives background work time to finish before the message and counts are read.
        Thread.sleep(300);

        assertEquals("分享失败", message);
        assertFalse(completed);
        assertEquals(reported, count("/api/ShareSuccess"));
    }

    @Test
    public void completedShareIsReported() throws Exception {
        CustorSharePopuView share = open();
        // shareSuccess is private, so it is reached by reflection; its int argument is sent as
        // sharePlatform.
        Method done = CustorSharePopuView.class.getDeclaredMethod("shareSuccess", int.class);
        done.setAccessible(true);
        done.invoke(share, 2); // what the WeChat listener's onComplete calls
        // Polls up to 100 times at 100 ms, idling the main looper, until the report is recorded.
        for (int i = 0; i < 100 && last("/api/ShareSuccess") == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Backend.Request report = last("/api/ShareSuccess");
        assertNotNull("no api/ShareSuccess request", report);
        // id comes from setShareID, shareType from setShareType(0), and sharePlatform is the 2
        // passed to shareSuccess.
        assertEquals("post-9", report.params.get("id"));
        assertEquals("0", report.params.get("shareType"));
        assertEquals("2", report.params.get("sharePlatform"));
        assertTrue(completed);
    }

    /** The sheet as a detail page builds it: the content id, share type 0, and a listener for the messages. */
    private CustorSharePopuView open() {
        // A bare Activity is enough as the sheet's host.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle("Match report");
        params.setUrl("http://share.example/post-9");
        CustorSharePopuView share = new CustorSharePopuView(host, params, false);
        share.setShareID("post-9");
        share.setShareType(0);
        share.setBackInfoListener(new CustorSharePopuView.BackInfoListener() {
            @Override
            public void onBack(String info) {
                message = info;
            }
        });
        share.setOnCallBackListener(new CustorSharePopuView.OnShareCallBackListener() {
            @Override
            public void onSuess() {
                completed = true;
            }

            // Left empty; neither test asserts on it.
            @Override
            public void onError() {
            }
        });
        return share;
    }

    /**
     * Counts recorded requests on the path.
     */
    private static int count(String path) {
        int n = 0;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Latest recorded request on the path, or null when none matched.
     */
    private static Backend.Request last(String path) {
        Backend.Request found = null;
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        return found;
    }
}
