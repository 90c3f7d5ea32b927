/*
 * Runs the phone-binding screens against a local Backend built on a temporary folder of JSON
 * replies, which records each request so the tests can read its path and parameters. The first
 * test goes from the profile screen through the code request and the bind, and ends at the masked
 * number. Two tests check that the code buttons ignore a second tap during the countdown, and the
 * last checks the app module's own bind screen. The network calls finish off the main thread, so
 * every wait sleeps in real time and then drains the main looper.
 */
package com.norrilin.nnleraylib.lrnative.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountUpgradeActivity;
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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import backend.Backend;
import valmenex.com.leray.TestViews;
import valmenex.com.leray.my.activity.PersonalInfoActivity;

/**
 * On the profile of a user with no phone, the phone row opens the bind screen,
 * which asks api/CodeGet with CodeType 2 and sends api/PhoneBind with phone and regcode; on success
 * the stored user holds the phone and the profile shows it masked.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    /**
     * Eleven digits; the profile shows the first three and the last three with five stars between.
     */
    private static final String PHONE = "13812345678";

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    /**
     * One backend serves every test in the class, so request counts carry over between tests; the
     * countdown tests compare against a count read before they tap.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        write("CodeGet.json", "{\"code\":200,\"msg\":\"sent\",\"data\":null}");
        write("PhoneBind.json", "{\"code\":200,\"msg\":\"bound\",\"data\":null}");
        backend = new Backend(folder.getRoot());
        // The property is set before the base URL is re-read from getServer, so the screens'
        // requests go to this backend.
        System.setProperty("leray.server", backend.url());
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void boundPhoneIsStoredAndShown() throws Exception {
        // The user has a token but no phone, so the profile's phone row leads to binding instead
        // of showing a number.
        UserBean user = new UserBean();
        user.setUserToken("tok-1");
        user.setUserId("u1");
        user.setNickName("ann");
        UserDataManager.getInstance().saveUserData(user);
        PersonalInfoActivity profile = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        profile.findViewById(R.id.personal_bindPhoneLayout).performClick();
        // The bind screen is started for a result; its intent is kept to build that screen and
        // later to hand the result back.
        Intent next = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());

        final BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        ((EditText) bind.findViewById(R.id.bindPhone_et)).setText(PHONE);
        bind.findViewById(R.id.bindPhone_code).performClick();
        // The code request goes out off the main thread, so the test polls until the backend has
        // recorded it.
        waitFor(() -> last("/api/CodeGet") != null);
        assertEquals(PHONE, last("/api/CodeGet").params.get("Phone"));
        assertEquals("2", last("/api/CodeGet").params.get("CodeType"));

        ((EditText) bind.findViewById(R.id.single_forget_etCode)).setText("2468");
        bind.findViewById(R.id.tvUnBindPhone_Next).performClick();
        // Finishing the bind screen marks that the PhoneBind reply has been handled.
        waitFor(bind::isFinishing);

        Backend.Request request = last("/api/PhoneBind");
        assertNotNull("no api/PhoneBind request", request);
        assertEquals(PHONE, request.params.get("phone"));
        assertEquals("2468", request.params.get("regcode"));
        assertTrue(bind.isFinishing());
        assertEquals(PHONE, UserDataManager.getInstance().getUserData().getPhone());
        // The profile gets RESULT_OK for the same intent and updates its row: 13812345678 keeps
        // 138 and 678 and masks the five digits between them.
        shadowOf(profile).receiveResult(next, Activity.RESULT_OK, null);
        assertEquals("138*****678", ((TextView) profile.findViewById(R.id.tvBindPhoneNum)).getText().toString());
    }

    @Test
    public void codeButtonTakesNoTapDuringTheCountdown() throws Exception {
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.bindPhone_et)).setText(PHONE);
        TextView getCode = bind.findViewById(R.id.bindPhone_code);
        int before = backend.count("/api/CodeGet");
        TestViews.touch(getCode);
        // Each round sleeps 100 ms and moves the main clock 100 ms so the countdown ticks; the
        // loop stops once the label reads 59s, so the second tap lands inside the countdown.
        for (int i = 0; i < 100 && !"59s".contentEquals(getCode.getText()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        TestViews.touch(getCode);
        // This wait should run its full ten seconds, which gives any second request time to reach
        // the backend before the count is checked.
        waitFor(() -> backend.count("/api/CodeGet") > before + 1);

        assertEquals("59s", getCode.getText().toString());
        assertEquals(before + 1, backend.count("/api/CodeGet"));
    }

    @Test
    public void upgradeCodeButtonTakesNoTapDuringTheCountdown() throws Exception {
        AccountUpgradeActivity upgrade = Robolectric.buildActivity(AccountUpgradeActivity.class).setup().get();
        ((EditText) upgrade.findViewById(R.id.sign_phone)).setText(PHONE);
        TextView getCode = upgrade.findViewById(R.id.tv_get_code);
        int before = backend.count("/api/CodeGet");
        TestViews.touch(getCode);
        // Unlike the test above, this one waits only for the first request to arrive, not for a
        // label, before it taps again.
        waitFor(() -> backend.count("/api/CodeGet") > before);
        TestViews.touch(getCode);
        waitFor(() -> backend.count("/api/CodeGet") > before + 1);

        assertEquals(before + 1, backend.count("/api/CodeGet"));
    }

    @Test
    public void appBindScreenShowsTheBindTitle() {
        // The app module's screen has the same simple name as the one in this package, so it is
        // named in full.
        valmenex.com.leray.my.activity.BindPhoneActivity bind = Robolectric.buildActivity(valmenex.com.leray.my.activity.BindPhoneActivity.class).setup().get();

        assertNotNull(TestViews.findShownText(bind.getWindow().getDecorView(), "手机绑定"));
        assertEquals(View.GONE, bind.findViewById(R.id.bindPhone_HintLayout).getVisibility());
    }

    /**
     * Checks the condition before each sleep, for at most 100 rounds of 100 ms; when time runs out
     * it returns quietly, and the caller's next assertion reports the failure.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Scans every recorded request and keeps the latest one on the path, or null if none came.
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

    private static void write(String name, String json) throws Exception {
        // The replies are written before startBackend builds the Backend on the folder.
        Files.write(new File(folder.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
