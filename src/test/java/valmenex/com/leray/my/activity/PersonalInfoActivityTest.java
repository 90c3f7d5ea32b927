/*
 * Tests the profile editor and the screens around it against a local server whose answers for the
 * user update, the code, the login, the city list and the storage role are written before the
 * class runs. Each test stores a user through UserDataManager or signs in through the account
 * screen, builds the activity, drives its views and polls the main looper with real sleeps while
 * the requests and uploads complete. The checks read the server's recorded requests and stored
 * objects, and the user held by UserDataManager. The server is shared by all tests, so counts are
 * compared with a value read before the action, or the latest request is taken.
 */
package valmenex.com.leray.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.luck.picture.lib.config.PictureConfig;
import com.norrilin.nnleraylib.bean.user.UserBean;
import com.norrilin.nnleraylib.lrnative.activity.my.AccountActivity;
import com.norrilin.nnleraylib.net.Apiconst;
import com.norrilin.nnleraylib.utlis.CacheManager;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import backend.Backend;
import valmenex.com.leray.R;
import valmenex.com.leray.TestViews;

/**
 * A new nickname and a region confirmed in the region picker, saved from the
 * title bar, go out as api/UserUpdate; the answered user is stored (keeping the local phone the answer
 * leaves out) and the screen closes. A new avatar picked there shows in place of the initials badge
 * and is put to the storage server's avatar bucket under the signed-in user's id.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    /**
     * Shared by every test; its request list and stored objects grow over the whole class.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        SoLoader.setInTestMode();
        // The answered user has no phone, so the nickname test can show that the locally stored
        // phone is kept.
        write("UserUpdate.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"userId\":\"u1\",\"userToken\":\"tok-1\","
                + "\"nickName\":\"Bella\",\"gender\":\"女\"}}");
        write("CodeGet.json", "{\"code\":200,\"msg\":\"sent\",\"data\":null}");
        // The login answer for the avatar test; its user id u7 sets the uploaded object key
        // memberface/u7.png.
        write("Login.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"userId\":\"u7\",\"userToken\":\"tok-7\","
                + "\"nickName\":\"ann\",\"isPerfect\":true}}");
        // Two provinces, the first with two cities; confirming the picker without moving it is
        // expected to give the first pair, 广东 and 广州.
        write("Citys.json", "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"province\":\"广东\",\"cityGroup\":"
                + "[{\"city\":\"广州\"},{\"city\":\"深圳\"}]},{\"province\":\"浙江\",\"cityGroup\":[{\"city\":\"杭州\"}]}]}");
        // The key, secret and token fields answered to api/AssumeRole for the avatar tests, which
        // put pictures to the storage server.
        write("AssumeRole.json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"accessKeyId\":\"STS.k1\","
                + "\"accessKeySecret\":\"s1\",\"securityToken\":\"t1\"}}");
        backend = new Backend(folder.getRoot());
        System.setProperty("leray.server", backend.url());
        // Reassigned after the property is set so that requests built from this field reach the
        // local server.
        Apiconst.INDEXBASE_URL = Apiconst.getServer();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void newNicknameIsSentAndStored() throws Exception {
        UserBean user = new UserBean();
        user.setUserToken("tok-1");
        user.setUserId("u1");
        user.setNickName("ann");
        // This stored gender is expected to go out as "2" in the update.
        user.setGender("女");
        user.setPhone("13812345678");
        UserDataManager.getInstance().saveUserData(user);
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.etNickName)).setText("Bella");
        // The region picker needs the city list first, so this polls for up to about 10 s until
        // CacheManager holds it.
        for (int i = 0; i < 100 && CacheManager.getCityList() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.findViewById(R.id.rlCountry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is the latest dialog; its finish button must be laid out with a nonzero size
        // and read 完成 before it is clicked.
        TextView done = ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish);
        assertTrue(done.getWidth() > 0 && done.getHeight() > 0);
        assertEquals("完成", done.getText().toString());
        done.performClick();
        // The title-bar tvRight saves; the loop then waits up to about 10 s for the screen to
        // finish.
        activity.findViewById(R.id.tvRight).performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Backend.Request request = null;
        // Keeps the last update request, since earlier tests on the shared server may have sent
        // some.
        for (Backend.Request r : backend.requests()) {
            if (r.path.equals("/api/UserUpdate")) {
                request = r;
            }
        }
        assertNotNull("no api/UserUpdate request", request);
        assertEquals("Bella", request.params.get("nickname"));
        assertEquals("2", request.params.get("gender"));
        assertEquals("广东", request.params.get("province"));
        assertEquals("广州", request.params.get("city"));
        assertTrue(activity.isFinishing());
        UserBean stored = UserDataManager.getInstance().getUserData();
        assertEquals("Bella", stored.getNickName());
        // The answer carries no phone, so 13812345678 is still stored only because the local phone
        // was kept.
        assertEquals("13812345678", stored.getPhone());
    }

    @Test
    public void phoneBoundHereIsStoredInFull() throws Exception {
        UserBean user = new UserBean();
        user.setUserToken("tok-1");
        user.setUserId("u1");
        user.setNickName("ann");
        UserDataManager.getInstance().saveUserData(user);
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();

        // The bind screen is recorded as started for a result, not run; the next lines act out its
        // success by saving the phone and answering RESULT_OK.
        activity.findViewById(R.id.tvBindPhoneNum).performClick();
        ShadowActivity.IntentForResult bind = shadowOf(activity).getNextStartedActivityForResult();
        // what the bind screen does on success: stores the phone, then answers RESULT_OK
        user.setPhone("13912345678");
        UserDataManager.getInstance().saveUserData(user);
        shadowOf(activity).receiveResult(bind.intent, Activity.RESULT_OK, null);
        // The 11-digit 13912345678 is shown as its first 3 and last 3 digits with 5 stars between
        // them.
        assertEquals("139*****678", ((TextView) activity.findViewById(R.id.tvBindPhoneNum)).getText().toString());
        ((EditText) activity.findViewById(R.id.etNickName)).setText("Bella");
        activity.findViewById(R.id.tvRight).performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        // The stored phone stays complete even though the screen shows it masked.
        assertEquals("13912345678", UserDataManager.getInstance().getUserData().getPhone());
    }

    @Test
    public void untouchedProfileWithoutHobbyOrCitySendsNothing() throws Exception {
        UserBean user = new UserBean();
        user.setUserToken("tok-1");
        user.setUserId("u1");
        user.setNickName("ann");
        user.setGender("女");
        UserDataManager.getInstance().saveUserData(user);
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // Read before saving, because the shared server already holds earlier update requests.
        int before = backend.count("/api/UserUpdate");

        TestViews.touch(activity.findViewById(R.id.tvRight));
        // A fixed 1 s wait gives any request time to arrive before the count is compared.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // With nothing changed and no hobby or city set, the screen closes and sends no new
        // update.
        assertEquals(before, backend.count("/api/UserUpdate"));
    }

    @Test
    public void domainAloneIsSent() throws Exception {
        UserBean user = new UserBean();
        user.setUserToken("tok-1");
        user.setUserId("u1");
        user.setNickName("ann");
        UserDataManager.getInstance().saveUserData(user);
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.etDoMain)).setText("ann-home");
        // Only the domain changed, yet the latest request must be the update, with persondomain
        // set.
        TestViews.touch(activity.findViewById(R.id.tvRight));
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Backend.Request request = backend.requests().get(backend.requests().size() - 1);
        assertEquals("/api/UserUpdate", request.path);
        assertEquals("ann-home", request.params.get("persondomain"));
    }

    @Test
    public void unbindCodeButtonTakesNoTapDuringTheCountdown() throws Exception {
        // Two taps; after tap n the test waits up to about 5 s for the count to reach n, so an
        // ignored second tap uses its full wait, and the final count must be 1.
        UnBindPhoneActivity unbind = Robolectric.buildActivity(UnBindPhoneActivity.class).setup().get();
        ((EditText) unbind.findViewById(R.id.bindPhone_et)).setText("13912345678");
        TextView getCode = unbind.findViewById(R.id.bindPhone_code);
        for (int taps = 1; taps <= 2; taps++) {
            TestViews.touch(getCode);
            for (int i = 0; i < 50 && backend.count("/api/CodeGet") < taps; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }

        assertEquals(1, backend.count("/api/CodeGet"));
    }

    @Test
    public void newAvatarReachesTheAvatarBucket() throws Exception {
        // Starts from empty user data and signs in through the account screen, so the stored user
        // comes from the login answer with id u7.
        UserDataManager.getInstance().clearUserData();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        ((EditText) account.findViewById(R.id.account_name_editText)).setText("ann");
        ((EditText) account.findViewById(R.id.account_password_editText)).setText("abc123");
        account.findViewById(R.id.tvLogin).performClick();
        // Polls up to about 10 s until the login answer has been stored as the user.
        for (int i = 0; i < 100 && UserDataManager.getInstance().getUserData() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // newFile fails if the name already exists in the shared folder, so each test uses its own
        // file name.
        File picture = folder.newFile("me.png");
        // These bytes are later compared byte for byte with what the server stored; they are never
        // decoded.
        Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 4, 0, (byte) 0xfc});
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();

        // With no avatar the initials badge tv_usericon shows; once a picture is picked it must be
        // gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_usericon).getVisibility());
        pickAvatar(activity, picture);
        assertEquals("the picked picture is not under the badge", View.GONE, activity.findViewById(R.id.tv_usericon).getVisibility());
        // Waits up to about 10 s for the upload to appear under the bucket app-resource at
        // memberface/ plus the user id u7 and .png.
        for (int i = 0; i < 100 && backend.object("app-resource/memberface/u7.png") == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The stored object must hold exactly the picked file's bytes.
        assertTrue(Arrays.equals(Files.readAllBytes(picture.toPath()), backend.object("app-resource/memberface/u7.png")));
    }

    @Test
    public void destroyedWithoutFinishLeavesNoReceiverRegistered() {
        // Counted first so that receivers registered by the application or earlier tests do not
        // matter.
        int before = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
        ActivityController<PersonalInfoActivity> controller = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
        controller.pause().stop().destroy(); // as on rotation: no finish

        // Destroying without finishing must unregister whatever the screen registered.
        assertEquals(before, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
    }

    @Test
    public void savingWhileTheAvatarUploadsWaitsForIt() throws Exception {
        // User id u1 makes the expected object key memberface/u1.png.
        UserBean user = new UserBean();
        user.setUserToken("tok-1");
        user.setUserId("u1");
        user.setNickName("ann");
        UserDataManager.getInstance().saveUserData(user);
        File picture = folder.newFile("u1.png");
        Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1});
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        pickAvatar(activity, picture);

        // Saving while the upload is still running must not close the screen.
        TestViews.touch(activity.findViewById(R.id.tvRight));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("closed during the upload", activity.isFinishing());
        // Read after the first save tap, so the final check means the second tap alone sent
        // exactly one update.
        int before = backend.count("/api/UserUpdate");
        for (int i = 0; i < 100 && backend.object("app-resource/memberface/u1.png") == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Extra real time after the object is stored, before saving again.
        Thread.sleep(500);
        TestViews.touch(activity.findViewById(R.id.tvRight));
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Exactly one new update request went out, from the save after the upload.
        assertEquals(before + 1, backend.count("/api/UserUpdate"));
    }

    /** Taps the avatar and answers the picker with the picture, as the gallery does. */
    private static void pickAvatar(PersonalInfoActivity activity, File picture) {
        // Tapping ivHeader starts the picker for a result, which Robolectric records instead of
        // running.
        activity.findViewById(R.id.ivHeader).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The selection goes back as a string ArrayList of paths under
        // PictureConfig.EXTRA_RESULT_SELECTION.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(picture.getPath()))));
    }

    /**
     * Writes an answer file that the server returns for api/<name without .json>, encoded as
     * UTF-8.
     */
    private static void write(String name, String json) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
