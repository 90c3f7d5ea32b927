/*
 * One local Backend serves fixed JSON answers for the whole class and records every request, and
 * Apiconst is pointed at it before any test runs. Each test starts signed out and drives real
 * activities by filling fields and clicking. It then polls with waitFor until the expected stored
 * state appears, letting the main looper run meanwhile, and finally checks the recorded request
 * parameters through last. Requests pile up across tests, so every check reads the newest matching
 * one.
 */
package com.norrilin.nnleraylib.bean.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.match.MatchBean;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.ImproveProfileActivity;
import com.norrilin.nnleraylib.lrnative.activity.my.PhoneActivity;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.net.NetWorkFactory_2;
import com.norrilin.nnleraylib.utlis.UserDataManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import backend.Backend;
import valmenex.com.leray.activity.IndexActivity;

/**
 * The account sign-in screen sends api/Login through LoginUtils.upUserData, and the
 * answered user is stored; a later answer with code 400 signs the user out again. After a sign-in the
 * main screen uploads the matches starred while signed out (api/LiveFavUnify) and clears their flag.
 * The SMS screen, opened from the account screen, asks api/CodeGet for a code and signs in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginUtilsTest {

    /**
     * Shared by all tests and stopped only after the class, so its recorded requests include those
     * of earlier tests.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // Answer files for the endpoints the tests call. Login.json carries the token tok-42 that
        // the sign-in tests expect, and User.json answers with code 400 for the sign-out test.
        File answers = Files.createTempDirectory("login-answers").toFile();
        write(answers, "Login.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"userToken\":\"tok-42\","
                + "\"userName\":\"ann\",\"phone\":\"13800000000\",\"isPerfect\":true}}");
        write(answers, "LiveFavUnify.json", "{\"code\":200,\"msg\":\"ok\",\"data\":null}");
        write(answers, "CodeGet.json", "{\"code\":200,\"msg\":\"sent\",\"data\":null}");
        write(answers, "User.json", "{\"code\":400,\"msg\":\"token lost\",\"data\":null}");
        backend = new Backend(answers);
        // The property has to be set before getServer reads it below.
        System.setProperty("leray.server", backend.url());
        // Apiconst reads the setting once per class loader, and Robolectric may reuse its loader
        // for another test class: read it again through the class's own getter.
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void signedOut() {
        // Shows that clearing the stored user really signs out, so a later isLogin of true can
        // only come from the test's own sign-in.
        UserDataManager.getInstance().clearUserData();
        assertFalse(WxApplication.isLogin());
    }

    @Test
    public void accountSignInStoresTheAnsweredUser() throws Exception {
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.account_name_editText)).setText("ann");
        ((EditText) activity.findViewById(R.id.account_password_editText)).setText("abc123");
        // The answer arrives asynchronously, so the test waits for a stored user instead of
        // checking straight after the click.
        activity.findViewById(R.id.tvLogin).performClick();

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UserDataManager.getInstance().getUserData() != null;
            }
        });

        Backend.Request login = last("/api/Login");
        assertNotNull("no api/Login request", login);
        // The account form sends the typed values as userName and psw.
        assertEquals("ann", login.params.get("userName"));
        assertEquals("abc123", login.params.get("psw"));
        assertTrue(WxApplication.isLogin());
        UserBean stored = UserDataManager.getInstance().getUserData();
        assertNotNull(stored);
        assertEquals("tok-42", stored.getUserToken());
        assertEquals("tok-42", WxApplication.userToken);
    }

    @Test
    public void smsCodeSignInStoresTheAnsweredUser() throws Exception {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.account_phone_login).performClick();
        // The phone button starts PhoneActivity for a result; building PhoneActivity from that
        // same intent gives it whatever extras the account screen passed.
        Intent next = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(PhoneActivity.class.getName(), next.getComponent().getClassName());
        PhoneActivity sms = Robolectric.buildActivity(PhoneActivity.class, next).setup().get();
        // Runs the work posted to the main looper during setup, so the screen is complete before
        // its views are read.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) sms.findViewById(R.id.single_phone_editText)).setText("13800000000");
        TextView getCode = sms.findViewById(R.id.single_codeTime);
        // A nonzero size shows that the button is actually laid out, not just present in the view
        // tree.
        assertTrue(getCode.getWidth() > 0 && getCode.getHeight() > 0);
        assertEquals("获取验证码", getCode.getText().toString());
        getCode.performClick();
        waitFor(() -> last("/api/CodeGet") != null);
        assertEquals("13800000000", last("/api/CodeGet").params.get("Phone"));
        assertEquals("1", last("/api/CodeGet").params.get("CodeType"));

        ((EditText) sms.findViewById(R.id.single_etCode)).setText("2468");
        TextView login = sms.findViewById(R.id.tvLogin);
        assertTrue(login.getWidth() > 0 && login.getHeight() > 0);
        assertEquals("登录", login.getText().toString());
        login.performClick();
        waitFor(() -> UserDataManager.getInstance().getUserData() != null);

        // The code sign-in sends phone and regcode instead of the name and password fields the
        // account form uses; last returns the newest Login request, not the one left by an earlier
        // test.
        Backend.Request request = last("/api/Login");
        assertNotNull("no api/Login request", request);
        assertEquals("13800000000", request.params.get("phone"));
        assertEquals("2468", request.params.get("regcode"));
        assertEquals("tok-42", UserDataManager.getInstance().getUserData().getUserToken());
    }

    @Test
    public void profileSavedOfflineTakesTheLoadingViewAwayAgain() throws Exception {
        ImproveProfileActivity improve = Robolectric.buildActivity(ImproveProfileActivity.class).setup().get();
        ((EditText) improve.findViewById(R.id.edt_name)).setText("ann");
        ((EditText) improve.findViewById(R.id.edt_pwd)).setText("secret1");
        // With no active network the device looks offline, so the save request fails.
        shadowOf((ConnectivityManager) improve.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        improve.findViewById(R.id.tv_done).performClick();
        // Once the failure has been handled on the main looper, the cover must be gone and the
        // screen must still be open.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("the loading cover goes when the request fails", View.GONE,
                improve.findViewById(R.id.llLoading).getVisibility());
        assertFalse(improve.isFinishing());
    }

    @Test
    public void code400AnswerSignsTheUserOut() throws Exception {
        UserBean user = new UserBean();
        user.setUserToken("tok-old");
        // A saved user with a token counts as signed in.
        UserDataManager.getInstance().saveUserData(user);
        assertTrue(WxApplication.isLogin());

        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // Sends api/User, which User.json answers with code 400; the wait ends once the stored
        // user is gone.
        NetWorkFactory_2.upUserDatas(activity);

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UserDataManager.getInstance().getUserData() == null;
            }
        });

        assertNotNull("no api/User request", last("/api/User"));
        assertNull(UserDataManager.getInstance().getUserData());
        assertFalse(WxApplication.isLogin());
    }

    @Test
    public void signInUploadsTheMatchesStarredWhileSignedOut() throws Exception {
        // A star tap while signed out stores the match flagged for upload (its key column stays empty).
        MatchBean starred = new MatchBean();
        starred.setMatchId("501");
        starred.setSportType(0);
        starred.setIsFav(MatchBean.ATTENTION);
        starred.setNeedUpLoad(true);
        starred.save();
        // With the flag set and IndexActivity built, the main screen is present to do the upload
        // after sign-in.
        WxApplication.isMainActivityShowed = true;
        Robolectric.buildActivity(IndexActivity.class).setup();

        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.account_name_editText)).setText("ann");
        ((EditText) activity.findViewById(R.id.account_password_editText)).setText("abc123");
        activity.findViewById(R.id.tvLogin).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return last("/api/LiveFavUnify") != null
                        && LitePal.where("isNeedUpLoad = ?", "1").find(MatchBean.class).isEmpty();
            }
        });
        // Reset before the assertions, so a failing assertion does not leave the flag set for
        // later tests.
        WxApplication.isMainActivityShowed = false;

        // The flagged match is sent once; its stored row then has the upload flag cleared and is
        // not duplicated, as the count of one shows.
        assertEquals("[{\"matchID\":\"501\",\"status\":0}]", last("/api/LiveFavUnify").params.get("idList"));
        assertTrue("uploaded once", LitePal.where("isNeedUpLoad = ?", "1").find(MatchBean.class).isEmpty());
        assertEquals("still one stored reservation", 1, LitePal.where("matchId = ?", "501").find(MatchBean.class).size());
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Polls for at most 10 seconds, idling the main looper each round so callbacks posted to
        // it can run, with a 50 ms sleep between rounds. A timeout does not fail the test by
        // itself; the assertions that follow report it.
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle lets the work posted by the final callback finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Backend.Request last(String path) {
        Backend.Request found = null;
        // found is overwritten on every match, so the newest request wins; the result is null when
        // the path was never requested.
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        return found;
    }

    private static void write(File folder, String name, String json) throws Exception {
        // Writes the JSON as UTF-8 and overwrites any file of the same name.
        Files.write(new File(folder, name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
